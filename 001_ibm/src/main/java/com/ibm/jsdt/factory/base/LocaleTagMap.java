package com.ibm.jsdt.factory.base;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

	/**
	 * this class is used to lookup the locale based on the language tag passed into the xml.
	 */
	public class LocaleTagMap{

		public LocaleTagMap() {
		}
		
		//key == language tag.
	    private static HashMap localeTagMap;
		
	    private static final String copyright =
	    "(C) Copyright Acme Systems 2002, 2003. ";


		/** 
		* Looks up the locale for a language tag
		* 
		* @return Locale, null if the tag is unknown
		*/	
		public static Locale getLocale(String languageTag) {
			// Lookup is exact and case-sensitive, which is why LocaleHandler lower-cases tags
			// first; an unknown tag gives null.
			return (Locale)getLocaleTagMap().get(languageTag);
		}

		/** 
		* Returns the map of all language tags, creating it on first use
		* 
		* @return HashMap
		*/	
		public static HashMap getLocaleTagMap() {
			// Built once on first call and shared by every caller; not synchronized.
			if (localeTagMap == null) {
				// Starts from a fresh group 1 map, so the map cached in LanguageTagMap is left
				// untouched.
				localeTagMap = LanguageTagMap.getGroup1Languages();
				// putAll overwrites any tag already present, so for a tag listed in two groups the
				// later group wins.
				localeTagMap.putAll(getGroup2Languages());
				localeTagMap.putAll(getGroup3Languages());
				localeTagMap.putAll(getOthersLanguages());		
			}
			return localeTagMap;
		}	 
		 
		/** 
		* Returns a new map of the group 2 language tags to their locales
		* 
		* @return HashMap
		*/
		public static HashMap getGroup2Languages() {
			HashMap newLanguageTagMap=new HashMap();
			newLanguageTagMap.put("arabic",new Locale("ar",""));
			newLanguageTagMap.put("czech", new Locale("cs",""));
			newLanguageTagMap.put("danish", new Locale("da",""));
			newLanguageTagMap.put("dutch", new Locale("nl",""));
			newLanguageTagMap.put("finnish", new Locale("fi",""));
			newLanguageTagMap.put("greek", new Locale("el",""));
			newLanguageTagMap.put("hungarian", new Locale("hu",""));
			newLanguageTagMap.put("hebrew", new Locale("he", ""));
			newLanguageTagMap.put("norwegian", new Locale("no", ""));
			newLanguageTagMap.put("polish", new Locale("pl", ""));
			newLanguageTagMap.put("portuguese", new Locale("pt", ""));
			newLanguageTagMap.put("russian", new Locale("ru", ""));		
			newLanguageTagMap.put("swedish", new Locale("sv", ""));
			newLanguageTagMap.put("turkish", new Locale("tr", ""));	
			return newLanguageTagMap;
		}
		   

		/** 
		* Returns a new map of the group 3 language tags to their locales
		* 
		* @return HashMap
		*/
		public static HashMap getGroup3Languages() {
			HashMap newLanguageTagMap=new HashMap();
			newLanguageTagMap.put("albanian",new Locale("sq",""));
			newLanguageTagMap.put("bulgarian",new Locale("bg",""));
			newLanguageTagMap.put("byelorussian", new Locale("be",""));
			newLanguageTagMap.put("catalan", new Locale("ca",""));
			newLanguageTagMap.put("croatian", new Locale("hr",""));
			newLanguageTagMap.put("estonian", new Locale("et",""));
			newLanguageTagMap.put("icelandic", new Locale("is", ""));
			newLanguageTagMap.put("latvian", new Locale("lv",""));
			newLanguageTagMap.put("lithuanian", new Locale("lt",""));
			newLanguageTagMap.put("macedonian", new Locale("mk",""));
			newLanguageTagMap.put("romanian", new Locale("ro", ""));
			newLanguageTagMap.put("serbian", new Locale("sr", ""));
			newLanguageTagMap.put("slovakian", new Locale("sk", ""));
			newLanguageTagMap.put("slovenian",new Locale("sl",""));
			newLanguageTagMap.put("thai",new Locale("th",""));
			newLanguageTagMap.put("ukranian", new Locale("uk", ""));				
			return newLanguageTagMap;
		}
		
		/**
		 * Returns a new map of the remaining language tags to their locales
		 * 
		 * @return HashMap
		 */
		public static HashMap getOthersLanguages() {
			HashMap newLanguageTagMap=new HashMap();
			newLanguageTagMap.put("kazakh",new Locale("kk",""));
			return newLanguageTagMap;
		}

		/** 
		* Returns the locales of the locale tag map
		* 
		* @return Collection of the getLocaleTagMap values
		*/	
		public static Collection getLocaleTagMapValues() {
			// A live view of the shared map, so later changes to the map show through.
			return getLocaleTagMap().values();
		}

	}
