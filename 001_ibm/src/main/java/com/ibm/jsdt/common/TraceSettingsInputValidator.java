/*
 * Checks trace settings input. validateFileName returns the first disallowed character for the
 * current platform, or 0 when there is none, and validateFileSize accepts only positive whole
 * numbers.
 */
package com.ibm.jsdt.common;

import java.util.Arrays;

/**
 * Validates the file name and file size entered for trace settings.
 */
public class TraceSettingsInputValidator {

	private static final String copyright = "(C) Copyright Acme Ltd 2005. ";

	public char validateFileName(String fileName) {

		char badCharacter = 0;
		char[] unixBadChars = { '!', '"', '#', '$', '%', '&', '\'', '(', ')', '*', ',', ':', ';', '<', '=', '>', '?', '@', '[', '\\', ']', '^', '`', '{', '|', '}', '~', '/', };
		char[] windowsBadChars = { '"', '*', '/', ':', ';', '<', '>', '?', '|', '\\' };

		if (BeanUtils.isWindows()) {
			badCharacter = findInvalidCharacters(fileName, windowsBadChars);
		}
		// On a platform that neither check matches, 0 is returned.
		if (BeanUtils.isLinux()|| BeanUtils.isAix()) {
			badCharacter = findInvalidCharacters(fileName, unixBadChars);
		}
		return badCharacter;

	}

	public boolean validateFileSize(String fileSize) {

		int defaultSize = 1;
		int value = -1;

		try {
			// Null, "abc" or "" fail to parse and keep -1, so they give false, as does "0"; "5"
			// gives true.
			value = Integer.parseInt(fileSize);

		} catch (java.lang.NumberFormatException e) {
		}
		if (value<=0) {
			return false;
		}else{
			return true;
		}
	}

	private char findInvalidCharacters(String input, char[] disallowedCharacters) {
		char badchar = 0;

		char[] sortedInput = input.toCharArray();
		java.util.Arrays.sort(sortedInput);

		// Each character is found by binary search, and the first hit in list order wins. For
		// "a?b*" on Windows, '*' is checked before '?', so '*' is returned.
		for (int i = 0; i < disallowedCharacters.length && badchar == 0; i++) {

			if (java.util.Arrays.binarySearch(sortedInput, disallowedCharacters[i]) >= 0) {
				badchar = disallowedCharacters[i];
			}
		}

		return badchar;

	}

}
