package com.ibm.jsdt.factory.base;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.TraceLogger;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

/**
 * this class is used to lookup the locale based on the language tag passed into the xml.
 */
public class LanguageTagMap {
    //~ Static fields/initializers /////////////////////////////////////////////////////////////////////////////////////////////

    private static final String copyright = "(C) Copyright Acme Systems 2002, 2005. ";

    //~ Instance fields ////////////////////////////////////////////////////////////////////////////////////////////////////////

    private static HashMap languageTagMap;

    //~ Constructors ///////////////////////////////////////////////////////////////////////////////////////////////////////////

    public LanguageTagMap() {
        super();
    }

    //~ Static fields /////////////////////////////////////////////////////////////////////////////////////////////////////////

    public static final String DEFAULT_LANGUAGE = "default"; //$NON-NLS-1$

    //~ Methods ////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public static Locale getLocale(String languageTag) {
        // Covers only the group 1 tags; lookup is case-sensitive and an unknown tag gives null.
        return (Locale) getLanguageTagMap().get(languageTag);
    }

    /**
     * Returns a new map of the group 1 language tags to their locales
     *
     * @return  HashMap
     *
     */
    public static HashMap getGroup1Languages() {
        // A new map on every call, so LocaleTagMap can extend its copy without altering the map
        // cached here.
        HashMap newLanguageTagMap = new HashMap();
        newLanguageTagMap.put(DEFAULT_LANGUAGE,
                              new Locale("xx", "")); //$NON-NLS-1$
        newLanguageTagMap.put("english",
                              Locale.ENGLISH); //$NON-NLS-1$
        newLanguageTagMap.put("german", Locale.GERMAN); //$NON-NLS-1$
        newLanguageTagMap.put("spanish", new Locale("es", "")); //$NON-NLS-1$ //$NON-NLS-2$
        newLanguageTagMap.put("french", Locale.FRENCH); //$NON-NLS-1$
        newLanguageTagMap.put("italian", Locale.ITALIAN); //$NON-NLS-1$
        newLanguageTagMap.put("japanese", Locale.JAPANESE); //$NON-NLS-1$
        newLanguageTagMap.put("korean", Locale.KOREAN); //$NON-NLS-1$
        newLanguageTagMap.put("brazilianportuguese", new Locale("pt", "BR")); //$NON-NLS-1$ //$NON-NLS-2$
        newLanguageTagMap.put("simplifiedchinese", new Locale("zh", "")); //$NON-NLS-1$ //$NON-NLS-2$
        newLanguageTagMap.put("traditionalchinese", new Locale("zh", "TW")); //$NON-NLS-1$ //$NON-NLS-2$
        return newLanguageTagMap;
    }

    /**
     * Returns the language tag map, creating it on first use
     *
     * @return  HashMap
     *
     */
    public static HashMap getLanguageTagMap() {
        // Created once and shared; not synchronized.
        if (languageTagMap == null) {
            languageTagMap = getGroup1Languages();
        }
        return languageTagMap;
    }

    /**
     * Returns the locales of the language tag map
     *
     * @return  Collection of the getLanguageTagMap values
     *
     */
    public static Collection getLanguageTagMapValues() {
        return getLanguageTagMap().values();
    }

    public static Locale getValidLocale(String locale) {
        TraceLogger.getInstance().trace(new Object[] { locale });
        Locale validLocale = Locale.ENGLISH;
        // Input is cut to five characters, e.g. "pt_BR.UTF-8" becomes "pt_BR" and matches
        // Locale("pt","BR"); shorter input such as "de" is kept whole. The argument must not be
        // null.
        if (locale.length() >= 5) { //compare at most the first five characters, like "pt_BR"
            locale = locale.substring(0, 5);
        }
        for (Iterator it = getLanguageTagMapValues().iterator(); it.hasNext(); /* NOP */) {
            Locale listLocale = (Locale) it.next();
            // A match of the full form ends the search; otherwise the bare language, or a language
            // with a region matching a locale without a country, is taken, and the last such match
            // in hash order wins. Input with no match gives English.
            if (locale.equals(listLocale.toString())) {
                validLocale = listLocale;
                break;
            }
            if (locale.equals(listLocale.getLanguage())
                || (listLocale.getCountry().length() == 0 && locale.startsWith(listLocale.getLanguage() + "_"))) {
                validLocale = listLocale;
            }
        }
        return validLocale;
    }

    /**
     * This method accepts a Locale and returns a Locale that is actually valid for this installation.
     *
     * @param toTest Locale
     * @return Locale
     */
    public static Locale getValidLocale(Locale toTest) {
        return getValidLocale(BeanUtils.getLangStringForLocale(toTest));
    }
}
