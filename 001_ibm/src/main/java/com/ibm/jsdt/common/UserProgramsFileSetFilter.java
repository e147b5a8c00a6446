package com.ibm.jsdt.common;

import com.ibm.jsdt.factory.base.LanguageTagMap;
import com.ibm.jsdt.factory.packagebuilder.FileList;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;

import java.io.File;
import java.util.Iterator;
import java.util.regex.Pattern;

/**
 * UserProgramsFileSetFilter is responsible for filtering the files that go into
 * a user's jar. This class includes the patterns and methods needed to determine
 * whether a file should be included.
 *
 */
public class UserProgramsFileSetFilter {

	private static final String copyright0 = "Licensed Materials - Property of Acme Ltd";
	private static final String copyright1 = "5724-J10";
	private static final String copyright2 = "(C) Copyright Acme Ltd 2005 All Rights Reserved.";
	private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	/**
	 * These are built once at class load from the language, locale and operating-system maps.
	 */
	public static String languageRegex = getRegexStringFromIterator(LanguageTagMap.getGroup1Languages().keySet().iterator());
	public static String localeRegex = getRegexStringFromIterator(LanguageTagMap.getGroup1Languages().values().iterator());
	public static String operatingSystemRegex = getRegexStringFromIterator(OperatingSystemIdentifier.getSchemaNameToSuffixMap().values().iterator());

	/**
	 * The \1 back-reference requires the file's base name to equal the top directory, as in
	 * "App/com/ibm/cbf/Nls/App.properties". The locale suffix is optional.
	 */
	private static Pattern appProperties1 = Pattern.compile("([\\w]+)/com/ibm/cbf/Nls/\\1_?(" + localeRegex + ")?\\.properties");
	private static Pattern appProperties2 = Pattern.compile("com/ibm/cbf/Nls/[\\w]+_?(" + localeRegex + ")?\\.properties");
	private static Pattern solutionProperties = Pattern.compile("com/ibm/suites/[\\w]+_?(" + localeRegex + ")?\\.properties");
	private static Pattern appManifest = Pattern.compile("[\\w]+/(" + languageRegex + ")/(MANIFEST|USERPROGRAMS)\\.MF");
	private static Pattern userProgramsJar = Pattern.compile("userPrograms/[\\w]+\\.xx\\.userPrograms\\.(jar|nsijt)(\\.tmp)?");
	private static Pattern externalSupportJars = Pattern.compile("externalSupportJars/[\\w]+/.*\\.(jar|class)");
	private static Pattern newClasses = Pattern.compile("com/ibm/jsdt/productdef/.*\\.class");
	/**
	 * Matches "App/App_application.ser" and "App/App_<suffix>.ser", where the directory equals the name before the underscore.
	 */
	private static Pattern appSerFile = Pattern.compile("([\\w]+)/\\1_(application|" + operatingSystemRegex +")\\.ser");
	private static Pattern appTranslationFile = Pattern.compile("[\\w]+/[\\w]+_(" + languageRegex + ")\\.xml");
	private static Pattern appLogFiles = Pattern.compile("[\\w]+/log/[\\w]+Builder\\.log");
	private static Pattern graphicsFiles = Pattern.compile("graphics/.*");

	/**
	 * Joins the entries with "|": keys "en" and "fr" give "en|fr", and an empty iterator gives "".
	 * Entries are inserted unquoted, so any regex characters in them take effect.
	 */
	public static String getRegexStringFromIterator(Iterator it){
		String s = "";
		while (it.hasNext()){
			if (s.length()>0){
				s += "|";
			}
			s += it.next().toString();
		}
		return s;
	}

	/**
	 * Lists the files under a directory (the bin folder of an application project) that go into the
	 * user's jar, by their paths relative to the directory.
	 * @param directory the directory
	 * @param list the list to add the files to, or null for a new one
	 * @return the list
	 */
	public static FileList getAutoFileList(File directory, FileList list) {
		if (list == null) {
			list = new FileList();
		}
		addAutoFiles(directory, "", list);
		return list;
	}

	private static void addAutoFiles(File directory, String prefix, FileList list) {
		File[] files = directory.listFiles();
		if (files != null) {
			for (File file : files) {
				String name = prefix + file.getName();
				if (file.isDirectory()) {
					addAutoFiles(file, name + "/", list);
				} else if (shouldAddToUserJar(name)) {
					list.addFile(name);
				}
			}
		}
	}

	/**
	 * Decides whether a file should be included in the user's jar. Returns true if the file should be
	 * included, and false otherwise.
	 * @param filename
	 * @return true if the file matches none of the excluded patterns
	 */
	public static boolean shouldAddToUserJar(String filename) {
		// matches() needs the whole path to match. The first matching pattern excludes the file,
		// and the later patterns are skipped.
		boolean safeToAdd = true;
		if (safeToAdd)
			safeToAdd = !appProperties1.matcher(filename).matches();
		if (safeToAdd)
			safeToAdd = !appProperties2.matcher(filename).matches();
		if (safeToAdd)
			safeToAdd = !solutionProperties.matcher(filename).matches();
		if (safeToAdd)
			safeToAdd = !appManifest.matcher(filename).matches();
		if (safeToAdd)
			safeToAdd = !userProgramsJar.matcher(filename).matches();
		if (safeToAdd)
			safeToAdd = !externalSupportJars.matcher(filename).matches();
		if (safeToAdd)
			safeToAdd = !newClasses.matcher(filename).matches();
		if (safeToAdd)
			safeToAdd = !appSerFile.matcher(filename).matches();
		if (safeToAdd)
			safeToAdd = !appTranslationFile.matcher(filename).matches();
		if (safeToAdd)
			safeToAdd = !appLogFiles.matcher(filename).matches();
		if (safeToAdd)
			safeToAdd = !graphicsFiles.matcher(filename).matches();
		return safeToAdd;
	}

}
