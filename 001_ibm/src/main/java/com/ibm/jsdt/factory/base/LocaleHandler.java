package com.ibm.jsdt.factory.base;

import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;

import java.util.Locale;
import java.util.Vector;

/**
 * This class is a subclass for all handlers that deal with processing xml based on locale values.  It serves the small
 * purpose of converting locale tags into actually locale values, and then processing the locale information based on the
 * method implemented in LocaleHandler subclasses
 */
public abstract class LocaleHandler extends FactoryHandler {

    private static final String copyright =
    "(C) Copyright Acme Systems 2001, 2004. ";

    private Vector translationLanguages;
    /**
     * Creates the handler for the given controller and factory.
     *
     */
    public LocaleHandler(BuildController controller, Factory factory) {
        //All other initializing will be handled by the FactoryHandler constructor
        super(controller, factory);
    }

    /**
     * Looks up the locale for a language tag
     *
     * @param  languageTag  String
     *
     * @return  Locale, null if the tag is unknown
     */
    public Locale getLocale(String languageTag) {
        // Uses the full tag set of LocaleTagMap, not only the group 1 languages of LanguageTagMap.
        return LocaleTagMap.getLocale(languageTag);
    }

    /**
     * the handle method converts the element data into a locale and passes it to processLocale
     */
    public void handle(String localeString) {
        TraceLogger.getInstance().trace(new Object[] { localeString });
        //Convert the element string into a locale and process thru method in subclass
        if (localeString.length() > 0) {
            // Lower-cased because every map key is lower case, so "French" matches "french".
            Locale locale = getLocale(localeString.toLowerCase());
            if (locale == null) {
                // An unknown tag is reported and processLocale is not called.
                MessageDisplayer.displayMessage(MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "logMessage23", "LocaleHandler", //$NON-NLS-1$
                                                                                               0,
                                                                                               new String[] { localeString }));

            } else {
                // Subclasses receive the lower-cased tag, not the raw element data.
                processLocale(localeString.toLowerCase(), locale);
            }
        }
    }

    /**
     * This is the method that is overridden by all locale subclasses to which the handle passes their processing
     */
    protected abstract void processLocale(String languageTag, Locale locale);

    protected String getBundlePackage() {
        return "";
    }
}
