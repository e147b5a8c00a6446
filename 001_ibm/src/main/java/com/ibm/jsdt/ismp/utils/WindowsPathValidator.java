package com.ibm.jsdt.ismp.utils;

import com.installshield.util.LocalizedStringResolver;

/**
 * Checks a Windows (or OS/2) destination path: a drive letter, a colon and a backslash, then no
 * characters Windows file names may not hold and no double backslash.
 */
public class WindowsPathValidator
{
	/** Characters not allowed after the drive ("C:\"). */
	private static final String NOT_ALLOWED = ":<>*?;\"|/";

	/**
	 * @param path the destination path
	 * @param resource the resource bundle of the messages
	 * @return the localized error text, or null if the path is valid
	 */
	public String validatePath(String path, String resource) {
		String key = null;
		if (path.length() == 0) {
			key = "Must have at least 1 character";
		} else if (path.length() < 3) {
			key = "Must have at least 3 characters.";
		} else if (!Character.isLetter(path.charAt(0))) {
			key = "The first letter has to be a letter";
		} else if (path.charAt(1) != ':') {
			key = "The second character has to be a :";
		} else if (path.charAt(2) != '\\') {
			key = "The third character has to be a \\";
		} else if (path.indexOf("\\\\") != -1) {
			key = "Character not allowed \\\\";
		} else {
			for (int i = 3; i < path.length() && key == null; i++) {
				if (NOT_ALLOWED.indexOf(path.charAt(i)) != -1) {
					key = "Character not allowed";
				}
			}
		}
		return key == null ? null : LocalizedStringResolver.resolve(resource, key, new String[] {path});
	}
}
