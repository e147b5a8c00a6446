package com.ibm.lex.lap.lapimport;

/**
 * The locales licence texts of the licence acceptance process come in, named by their Java locale
 * ids.
 */
public class LocaleManager {

    public static final String CZECH = "cs";
    public static final String ENGLISH = "en";
    public static final String GERMAN = "de";
    public static final String ITALIAN = "it";
    public static final String JAPANESE = "ja";
    public static final String KOREAN = "ko";
    public static final String FRENCH = "fr";
    public static final String POLISH = "pl";
    public static final String PORTUGUESE = "pt_BR";
    public static final String SPANISH = "es";
    public static final String SIMPLIFIED_CHINESE = "zh";
    public static final String TRADITIONAL_CHINESE = "zh_TW";
    public static final String TURKISH = "tr";
}
