package com.ibm.jsdt.ismp.wizard.actions;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.util.Locale;

/**
 * When executed, this action determines the locale of the target machine and checks
 * to see if it is one of the translated locales; if it is not, then it defaults the
 * locale to "en".
 * 
 */
public class ResolveLocaleAction extends WizardAction {
    private static final String copyright = "(C) Copyright IBM Corporation 2005.";

    /**
     * This stays null until execute has run.
     */
    private String locale; //The locale of the target machine
    private String[] translatedLocales = new String[0]; //The list of locales the product is translated to

    /** Default Constructor */
    public ResolveLocaleAction() {
        super();
    }

    /** 
     * Get the list of locales that this product has translated.
     * @return the translatedLocales
     */
    public String[] getTranslatedLocales() {
        return translatedLocales;
    }

    /**
     * Set the list of locales that this product has translated.
     * @param translatedLocales the translatedLocales to set
     */
    public void setTranslatedLocales(String[] translatedLocales) {
        this.translatedLocales = translatedLocales;
    }

    /** @return the locale of the target machine */
    public String getLocale() {
        return locale;
    }

    /** 
     * set the locale of the machine, or "en" if the machine locale
     * is not one of the translated locales.
     */
    private void setLocale() {
        this.locale = getMachineLocale();
    }

    /**
     * Determines the language of the machine locale (keeping the country for
     * zh_TW and pt_BR) and returns it if it is one of the translated locales.
     * 
     * @return the machine language, the language and country for zh_TW and pt_BR,
     *         or "en" if the locale is not translated.
     */
    private String getMachineLocale() {
        String javaLocaleVal = "en";
        String translatedTo = "en";
        // This is the default locale of the JVM at the moment execute runs.
        Locale machineLocale = Locale.getDefault();
        boolean foundMatch = false;

        javaLocaleVal = machineLocale.toString();

        // Only zh_TW and pt_BR keep their country part. For example, "fr_CA" gives "fr", "zh_CN"
        // gives "zh", and "zh_TW" stays "zh_TW".
        if (javaLocaleVal.startsWith("zh_TW"))
            translatedTo = "zh_TW";
        else if (javaLocaleVal.startsWith("pt_BR"))
            translatedTo = "pt_BR";
        else if (javaLocaleVal.indexOf("_") != -1)
            translatedTo = javaLocaleVal.substring(0, javaLocaleVal.indexOf("_"));
        else
            translatedTo = javaLocaleVal;

        // Matching is exact and case-sensitive. An empty list always gives "en".
        for (int i = 0; i < translatedLocales.length; i++) {
            if (translatedTo.equals(translatedLocales[i])) {
                foundMatch = true;
                break;
            }
        }

        // The fallback "en" is returned even when "en" is not in the translated list.
        if (foundMatch)
            javaLocaleVal = translatedTo;
        else
            javaLocaleVal = "en";

        return javaLocaleVal;
    }

    /**
     * See ISMP parent class documentation.
     * 
     * @param evt
     */
    public void execute(WizardBeanEvent evt) {
        setLocale();
    }
}
