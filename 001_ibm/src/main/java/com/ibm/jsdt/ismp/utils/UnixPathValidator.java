package com.ibm.jsdt.ismp.utils;

import com.installshield.util.LocalizedStringResolver;

/**
 * Checks a UNIX destination path: absolute, no double slash, and none of the characters the
 * installer's scripts cannot take in a path.
 */
public class UnixPathValidator
{
	/** The characters Windows paths may not hold either, with the backslash in place of the slash. */
	private static final String NOT_ALLOWED = ":<>*?;\"|\\";

	/**
	 * @param path the destination path
	 * @param resource the resource bundle of the messages
	 * @return the localized error text, or null if the path is valid
	 */
	public String validatePath(String path, String resource) {
		if (path.length() == 0) {
			return LocalizedStringResolver.resolve(resource, "Must have at least 1 character", new String[] {path});
		}
		if (path.charAt(0) != '/') {
			return LocalizedStringResolver.resolve(resource, "The first character has to be a /", new String[] {path});
		}
		if (path.indexOf("//") != -1) {
			return LocalizedStringResolver.resolve(resource, "Character not allowed //", new String[] {path});
		}
		for (int i = 0; i < path.length(); i++) {
			if (NOT_ALLOWED.indexOf(path.charAt(i)) != -1) {
				return LocalizedStringResolver.resolve(resource, "Character not allowed for Unix", new String[] {String.valueOf(path.charAt(i)), path});
			}
		}
		return null;
	}

}
