package com.ibm.jsdt.common;

import com.ibm.jsdt.productdef.CustomValidator;

import java.io.Serializable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * 
 * Input validation tests
 */

public class W32InputTester implements com.ibm.jsdt.productdef.CustomValidator, Serializable {

	private static final String copyright1 = "Licensed Materials - Property of Acme Ltd. 5724-A57 5724-J10";

	private static final String copyright2 = "(C) Copyright Acme Ltd 2000, 2003. All Rights Reserved.";

	private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	String sInput = null;

	private static int sizeOfBadCharArray = 10;

	private transient ResourceBundle rb = null;

	// Resource bundle holding the validation messages.
	static final String sRB_PATH = new String("com.ibm.jsdt.main.MainManagerNLS");

	//	Characters not allowed after the drive prefix.
	static final char[] badCharacters = { ':', '<', '>', '*', '?', '"', '|', '/', '\t', '.' };

	private int Min = 4;

	private int Max = 9999;

	public W32InputTester() {
		setResourceBundle(getServerLocale());
	}

	/**
	 * The input must be a String. Returns null when it is valid, otherwise a message.
	 */
	public String validate(Object input) {
		sInput = (String) input;
		return checker();
	}

	String checker() {

		// Checks run in order: length bounds, drive letter, colon, backslash, then the remaining
		// characters.
		if (sInput.length() < Min) {
			// These strings are bundle keys; an absent key comes back as "Missing String: " plus
			// the key.
			return getResourceString("Must have at least 4 characters.");
		} else if (sInput.length() > Max) {
			return getResourceString("Must have no more than 100 characters.");
		} else if (!isLetter(sInput.charAt(0))) {
			return getResourceString("The first letter has to be a letter");
		} else

			if (sInput.charAt(1) != ':') {
				return getResourceString("The second character has to be a :");
			} else if (sInput.charAt(2) != '\\') {
				return getResourceString("The third character has to be a \\");
			} else

				for (int i = 3; i < sInput.length(); i++) {

					// Only the first sizeOfBadCharArray entries of badCharacters are checked.
					for (int s = 0; s < sizeOfBadCharArray; s++) {

						if (sInput.charAt(i) == badCharacters[s]) {
							char[] bad = { badCharacters[s] };
							return getResourceString("Character not allowed : ", new String(bad));

						} else if (sInput.indexOf("\\\\") != -1) {
							return getResourceString("Character not allowed : ", new String("\\\\"));
						}
					}

				}
		return null;
	}

	/**
	 * Determines whether the character passed is an alphabetic letter.
	 * @param c input character
	 * @return true if the character is between A-Z or a-z (not locale specific alpha chars)
	 */
	
	boolean isLetter(char c) {
		boolean b = false;
		char x = c;
		
		// 65 to 90 is A to Z and 97 to 122 is a to z, ASCII only.
		if (x > 64 && x < 91) {
			b = true;
		}
		
		if (x > 96 && x < 123) {
			b = true;
		}
		return b;
	}

	/**
	 * Sets the minimum input length.
	 * @param i input int
	 */
	
	
	void setMin(int i) {
		// checker reads the first three characters right after the length test, so Min must stay
		// at least 3.
		Min = i;
	}
	
	/**
	 * Sets the maximum input length.
	 * @param i
	 */
	
	void setMax(int i) {
		Max = i;
	}

	//	Set the resource bundle
	boolean setResourceBundle(Locale locale) {
		boolean ret = true;
		try {

			rb = ResourceBundle.getBundle(sRB_PATH, locale);

		} catch (Exception ex) {
			System.err.println(ex.toString());
			ret = false;
		}
		return ret;
	}

	//	Locale used for the resource bundle
	Locale getServerLocale() {

		return Locale.getDefault();
	}

	//
	//	Retrieve resource bundle string
	public String getResourceString(String errorCode, String vars) {
		String ret = null;

		// Each comma-separated part becomes its own substitution argument. As in the one-argument
		// form, a missing key gives "Missing String: " plus the key.
		StringTokenizer tok = new StringTokenizer(vars, ",");
		String[] newVars = new String[tok.countTokens()];
		int i = 0;
		while (tok.hasMoreTokens()) {
			newVars[i++] = tok.nextToken();
		}

		try {
			ret = getResourceBundle().getString(errorCode);

		} catch (Exception ex) {
			//	Return a placeholder message if the message ID isn't found.
			return new String("Missing String: " + errorCode);
		}

		//		Substitute the passed variables into the message
		ret = ResourceStringManager.getFormattedString(ret, newVars);
		return ret;
	}

	// get resource bundle string
	public String getResourceString(String errorCode) {
		String ret = null;

		try {
			ret = getResourceBundle().getString(errorCode);
		} catch (Exception ex) {
			ret = new String("Missing String: " + errorCode);
		}

		return ret;

	}

	public ResourceBundle getResourceBundle() {
		// rb is transient, so after deserialization it is null and reloaded on first use.
		if (rb == null)
			setResourceBundle(getServerLocale());
		return rb;
	}

	public static void main(String[] args) {

		W32InputTester t = new W32InputTester();

		System.out.println(t.validate("c:\\*"));

		System.exit(0);
	}

}
