package com.ibm.jsdt.eclipse.main;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

/**
 * Map from lower case language names to their corresponding Locales.
 */

public class LocaleTagMap{

	private static final String copyright = "(C) Copyright Acme Software 2004, 2006.";
	/**
	 * Built on first use and shared; every caller gets this same mutable map.
	 */
	private static HashMap localeTagMap;
	
	/**
	 * All of the locale language names must be lower case and
	 * should not contain any spaces or dashes
	 */
	public static final String DEFAULT_LANGUAGE = "";

	/**
	 * Use this method to access the Locale for a corresponding language name
	 * 	
	 * @param language - language name for a specific language
	 * @return Locale - Locale for the given language name, or null if unknown
	 */	
	public static Locale getLocale(String language) {
		// Exact-key lookup. "Brazilian Portuguese" finds nothing, while "brazilianportuguese"
		// does. Unknown names return null.
		return (Locale)getLocaleTagMap().get(language);
	}

	/**
	 * Creates the map for all valid languages and Locales on first use. Later
	 * calls return the already created map.
	 * 
	 * @return HashMap - the hashmap that contains all the valid languages and corresponding Locales 
	 */	
	public static HashMap getLocaleTagMap() {
		if (localeTagMap == null) {
			// The group 1 map itself becomes the shared map. Later groups are merged into it, and
			// a repeated key would take the later group's Locale.
			localeTagMap = getGroup1Languages();
			localeTagMap.putAll(getGroup2Languages());
			localeTagMap.putAll(getGroup3Languages());
			localeTagMap.putAll(getOtherLanguages());
		}
		return localeTagMap;
	}

	/**
	 * <p>Creates and returns a HashMap of valid locales (to be used internally by IRU). 
	 * This list should be kept in synch with translation groups 1.
	 * 
	 * <p>Note: All of the locale language names must be lower case and
	 * should not contain any spaces or dashes.
	 * 
	 * The default language "" maps to the placeholder Locale "xx".
	 * 
	 * @return {@link HashMap} - valid locales (to be used internally by IRU).
	 */	
	public static HashMap getGroup1Languages() {
		HashMap tagMap = new HashMap();
				
		// All of the locale language names must be lower case and
		//	should not contain any spaces or dashes
		tagMap.put(DEFAULT_LANGUAGE, new Locale("xx",""));
		tagMap.put("english",Locale.ENGLISH);
		tagMap.put("german",Locale.GERMAN);
		tagMap.put("spanish",new Locale("es",""));
		tagMap.put("french",Locale.FRENCH);
		tagMap.put("italian",Locale.ITALIAN);
		tagMap.put("japanese",Locale.JAPANESE);
		tagMap.put("korean",Locale.KOREAN);
		// Kept separate from the plain "portuguese" entry in group 2, which has no country.
		tagMap.put("brazilianportuguese", new Locale("pt","BR"));
		// These constants carry a country as well as a language (zh_CN and zh_TW).
		tagMap.put("simplifiedchinese",Locale.SIMPLIFIED_CHINESE);
		tagMap.put("traditionalchinese",Locale.TRADITIONAL_CHINESE);
		return tagMap;
	}

	/**
	 * Creates and returns a HashMap of valid locales (to be used internally by IRU). 
	 * This list should be kept in synch with translation groups 2.
	 * 
	 * <p>Note: All of the locale language names must be lower case and
	 * should not contain any spaces or dashes.
	 * 
	 * @return {@link HashMap} - valid locales (to be used internally by IRU). 
	 */	
	public static HashMap getGroup2Languages() {
		HashMap tagMap = new HashMap();
				
		// All of the locale language names must be lower case and
		//	should not contain any spaces or dashes
		tagMap.put("arabic", new Locale("ar", ""));
		tagMap.put("czech", new Locale("cs", ""));
		tagMap.put("danish", new Locale("da", ""));
		tagMap.put("dutch", new Locale("nl", ""));
		tagMap.put("finnish", new Locale("fi", ""));
		tagMap.put("greek", new Locale("el", ""));		
		tagMap.put("hungarian", new Locale("hu", ""));		
		tagMap.put("hebrew", new Locale("he", ""));		
		tagMap.put("norwegian", new Locale("no", ""));
		tagMap.put("polish", new Locale("pl", ""));
		tagMap.put("portuguese", new Locale("pt", ""));
		tagMap.put("russian", new Locale("ru", ""));		
		tagMap.put("swedish", new Locale("sv", ""));		
		tagMap.put("turkish", new Locale("tr", ""));				
		return tagMap;
	}

	/**
	 * Creates and returns a HashMap of valid locales (to be used internally by IRU). 
	 * This list should be kept in synch with translation groups 3.
	 * 
	 * <p>Note: All of the locale language names must be lower case and
	 * should not contain any spaces or dashes.
	 * 
	 * @return {@link HashMap} - valid locales (to be used internally by IRU).
	 */	
	public static HashMap getGroup3Languages() {
		HashMap tagMap = new HashMap();
				
		// All of the locale language names must be lower case and
		//	should not contain any spaces or dashes
		tagMap.put("albanian", new Locale("sq", ""));
		tagMap.put("bulgarian", new Locale("bg", ""));
		tagMap.put("byelorussian", new Locale("be", ""));
		tagMap.put("catalan", new Locale("ca", ""));		
		tagMap.put("croatian", new Locale("hr", ""));
		tagMap.put("estonian", new Locale("et", ""));
		tagMap.put("icelandic", new Locale("is", ""));
		tagMap.put("latvian", new Locale("lv", ""));
		tagMap.put("lithuanian", new Locale("lt", ""));		
		tagMap.put("macedonian", new Locale("mk", ""));
		tagMap.put("romanian", new Locale("ro", ""));
		tagMap.put("serbian", new Locale("sr", ""));
		tagMap.put("slovakian", new Locale("sk", ""));
		tagMap.put("slovenian", new Locale("sl", ""));		
		tagMap.put("thai", new Locale("th", ""));
		// Lookups must use the key exactly as spelled here.
		tagMap.put("ukranian", new Locale("uk", ""));		
		return tagMap;
	}

	/**
	 * All other languages which do not fit into one of the above language
	 * groups.
	 * 
	 * <p>Note: All of the locale language names must be lower case and
	 * should not contain any spaces or dashes
	 * 
	 * @return {@link HashMap}	- valid locales not assigned to a Translation group (to be used internally by IRU).
	 */	
	public static HashMap getOtherLanguages() {
		HashMap tagMap = new HashMap();
				
		// All of the locale language names must be lower case and
		//	should not contain any spaces or dashes
		tagMap.put("kazakh", new Locale("kk", ""));
		return tagMap;
	}

	
	/**
	 * Gets a list of all Locales known to IRU.
	 * 
	 * @return {@link Collection} - list of all Locales known to IRU.
	 */
	public static Collection getLocaleTagMapValues(){
		// This is a view backed by the shared map, not a separate copy.
		return getLocaleTagMap().values();
	}
}
