package com.ibm.jsdt.factory.base;

import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * The Class TranslationLanguageHandler. <p>An <CODE>ElementHandler</CODE> to handle translation languages.
 */
public class TranslationLanguageHandler extends LocaleHandler {
	private static final String copyright = "(C) Copyright Sample Vendor 2001, 2004. ";
	private boolean isDefault = false;
	private int numDefaultLanguages = 0;
	private HashMap translationLanguages;
	private String defaultLanguage;
/**
 * Instantiates a new <CODE>TranslationLanguageHandler</CODE>.
 *
 * @param controller the <CODE>BuildController</CODE> requesting the build.
 * @param factory the <CODE>Factory</CODE> being built.
 */
public TranslationLanguageHandler(BuildController controller, Factory factory) {
	super(controller, factory);
}
/**
 * Get a map of attributes to methods.
 * @return  a HashMap
 */
 public Map getAttributesMethodMap()
 {
     // The "default" attribute is dispatched by name to handleDefault. A new map is built on each
     // call.
     HashMap map = new HashMap();
     map.put("default", "handleDefault");
     return map;
 }
 /**
  * Records a single language tag and its locale as a translation language.
  * @param languageTag    the single language tag
  * @param locale       the locale associated with the translation language
  */
 public void processLocale(String languageTag, Locale locale) {
     getTranslationLanguages().put(languageTag, locale);
 }
 
 /**
  * Get the HashMap containing the Translation languages
  * @return  a HashMap of language tags and Locales
  */
 public HashMap getTranslationLanguages(){
     // Taken from the factory on first use and cached for later calls.
     if (translationLanguages == null)
         translationLanguages = factory.getTranslationLanguages();
     
     return translationLanguages;
 }
 
public void handleDefault(String defaultLanguage) {
    // Every default attribute is counted, but only the last value is kept. handle checks the
    // count.
    numDefaultLanguages++;
    this.defaultLanguage = defaultLanguage;
}
/**
 * Handles the end of the translation languages elements processing.
 *
 * @param requireDefault a <CODE>boolean</CODE> flag specifying whether a default Translation language is required.
 * @param language the default language.
 */
public void handle(boolean requireDefault, String language) {

    TraceLogger.getInstance().trace(new Object[] {new Boolean(requireDefault), language});

    // run the inherited language handling first
    super.handle(requireDefault, language);
    // Exactly one default is required: none gives logMessage59 and more than one gives
    // logMessage60, both with the exit flag set.
    if (requireDefault) {
        //ensure default language attribute exists
        if (numDefaultLanguages == 0) {
            //no default attribute was specified
        	JSDTMessage message = MessageManager.getPopulatedJMO("logMessage59",
                			  							"TranslationLanguageHandler",
                			  								 1);
			message.setExitFlag(true);
        	MessageDisplayer.displayMessage(message);
        }
        else if (numDefaultLanguages > 1) {
            //more than one default attribute was specified
        	JSDTMessage message = MessageManager.getPopulatedJMO("logMessage60",
                					  							"TranslationLanguageHandler",
                											 1);
			message.setExitFlag(true);
        	MessageDisplayer.displayMessage(message);
        }
        else //single default
        {

            boolean keyFound = false;
            Iterator languages = getTranslationLanguages().values().iterator();

            while (languages.hasNext() && !keyFound) {
                // Only the first two characters of each locale's string form are compared, for
                // example "en" from en_US. So each locale string needs at least two characters.
                String currentLanguage = languages.next().toString().substring(0,2);
                if (getLocale(defaultLanguage) != null && currentLanguage.compareTo(getLocale(defaultLanguage).getLanguage( )) == 0) {
                    // The language tag is stored, not its Locale. The loop stops at the first
                    // match.
                    factory().setDefaultTranslationLanguage(defaultLanguage);
                    keyFound = true;
                }
            }

            // The default's language matched none of the translation languages.
            if (!keyFound) {
                // default translation language not found in translation languages list
            	JSDTMessage message = MessageManager.getPopulatedJMO("logMessage115",
                					  							"TranslationLanguageHandler",
                													1);
				message.setExitFlag(true);
        		MessageDisplayer.displayMessage(message);
            }
        }
    }

}  // end handle()

public Locale getLocale(String languageTag)
 {
     // The cast requires the LanguageTagMap entries to be Locale objects.
     return (Locale)LanguageTagMap.getLanguageTagMap().get(languageTag);
 }
    
}
