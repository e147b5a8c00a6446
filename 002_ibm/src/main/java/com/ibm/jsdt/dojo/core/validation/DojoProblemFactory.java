/*
 * Loads Dojo validation message templates from the resource bundle
 * `com.ibm.jsdt.dojo.core.validation.messages` for one locale into two maps keyed by problem id.
 * Keys that begin with "replace" fill the replacement map, and all other keys fill the plain map.
 * `getLocalizedMessage` and `replaceMessage` mask the id, look up a template, and pass it to
 * `getMessage`, which fills `{n}` placeholders from the problem arguments. Both constructors go
 * through `setLocale`, so the maps are loaded before any lookup.
 */
package com.ibm.jsdt.dojo.core.validation;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.wst.jsdt.core.compiler.CharOperation;

public class  DojoProblemFactory {
	private Locale locale;
	public static final String REPLACE_KEY = "replace";
	private static final char[] DOUBLE_QUOTES = "''".toCharArray();
	private static final char[] SINGLE_QUOTE = "'".toCharArray();

	/**
	 * Templates whose bundle key starts with "replace", stored under the rest of the key; for
	 * example "replace123" is stored as "123".
	 */
	HashMap replaceMessages = new HashMap();
	/**
	 * All other templates, keyed by the bundle key string; lookups use `String.valueOf` of the
	 * masked id.
	 */
	HashMap messages = new HashMap();
	ResourceBundle bundle = null;
	

	/**
	 * Default constructor
	 */
	public DojoProblemFactory() {
		this(Locale.getDefault());
	}
	
	/**
	 * Constructor with a locale
	 * 
	 * @param loc
	 */
	public DojoProblemFactory(Locale loc) {
		setLocale(loc);
	}
	
	/**
	 * Set locale to be used
	 * 
	 * @param locale
	 */
	public void setLocale(Locale locale){
		// This is an identity check: the same `Locale` instance skips the reload, while an equal
		// but different instance reloads the bundle.
		if (locale == this.locale)
			return;

		this.locale = locale;
		loadMessageTemplates(locale);
		// TODO: must answer all the others cached message
		
	}

	/**
	 * Answers the localized message for a problem id, bound to the given arguments
	 * 
	 * @param id
	 * @param problemArguments
	 * @return the bound message
	 */
	public final String getLocalizedMessage(int id, String[] problemArguments) {
		// Only the low 24 bits are kept; for example 0x20000050 becomes 80 and is looked up under
		// "80".
		id &= 0xffffff;

		String message = (String) messages.get(String.valueOf(id));
		// A missing template yields a readable diagnostic rather than null.
		if (message == null)
			return "Unable to retrieve the error message for problem id: " + id + ". Check compiler resources."; //$NON-NLS-1$ //$NON-NLS-2$

		
		return getMessage(message, id, problemArguments);
	}

	
	public final String replaceMessage(int id, String[] problemArguments) {
		id &= 0xffffff;
		String message = (String) replaceMessages.get (String.valueOf(id));
		// Null tells the caller there is no replacement, so it should keep the existing message.
		if (message != null)
			return getMessage(message, id, problemArguments);
		
		return null;
	}

	/**
	 * This is where the message is being constructed
	 * @param id
	 * @param problemArguments
	 * @return the message with its arguments bound
	 */
	private String getMessage(String message, int id, String[] problemArguments) {
		// Doubled single quotes collapse to one before binding, so "isn''t" becomes "isn't".
		char[] messageWithNoDoubleQuotes = CharOperation.replace(message.toCharArray(), DOUBLE_QUOTES, SINGLE_QUOTE);
		// TODO: is this branch really necessary?
		if (problemArguments == null)
			return new String(messageWithNoDoubleQuotes);

		int length = messageWithNoDoubleQuotes.length;
		int start = 0, end = length;
		StringBuffer output = null;
		// Substitute each {n} placeholder with the matching argument
		while (true) {
			// Each pass copies the text up to the next '{' and binds one placeholder. For example,
			// "Type {0} isn't found" with ["Foo"] gives "Type Foo isn't found".
			if ((end = CharOperation.indexOf('{', messageWithNoDoubleQuotes, start)) > -1) {
				if (output == null)
					output = new StringBuffer(length + problemArguments.length * 20);

				output.append(messageWithNoDoubleQuotes, start, end - start);
				if ((start = CharOperation.indexOf('}', messageWithNoDoubleQuotes, end + 1)) > -1) {
					int index = -1;
					String argId = new String(messageWithNoDoubleQuotes, end + 1,
							start - end - 1);
					try {
						index = Integer.parseInt(argId);
						output.append(problemArguments[index]);
					}
					catch (NumberFormatException nfe) {
						// When the text inside the braces is not a number, the characters after
						// '{' through '}' are copied unchanged.
						output.append(messageWithNoDoubleQuotes, end + 1, start - end);
					}
					catch (ArrayIndexOutOfBoundsException e) {
						// An index outside the argument array abandons binding and returns the id,
						// the raw template and every argument, with null shown as "null".
						StringBuffer args = new StringBuffer(10);
						for (int i = 0; i < problemArguments.length; i++) {
							if (i > 0) args.append(", "); //$NON-NLS-1$
							args.append(problemArguments[i] != null ? problemArguments[i].toString() : "null"); //$NON-NLS-1$
						}
						return "Cannot bind message for problem (id: " + (id & 0xffffff) + ") \"" + message + "\" with arguments: {" + args.toString() + "}"; //$NON-NLS-3$ //$NON-NLS-2$ //$NON-NLS-1$
					}
					// Resumes the scan just past the closing brace.
					start++;
					continue;
				}
				// A '{' with no closing '}' copies the rest from that brace on and ends the loop.
				output.append(messageWithNoDoubleQuotes, end, length - end);
			} else {
				// A template with no placeholder at all is returned without building a buffer.
				if (output == null)
					return new String(messageWithNoDoubleQuotes);
				output.append(messageWithNoDoubleQuotes, start, length - start);
			}
			return new String(output.toString());
		}
	}
	
	
	public void loadMessageTemplates (Locale loc) {
			String bundleName = "com.ibm.jsdt.dojo.core.validation.messages";
			try {
				bundle = ResourceBundle.getBundle(bundleName, loc);
			} catch (MissingResourceException missingResourceException) {
				System.out.println("Missing resource : " + bundleName.replace('.', '/') + ".properties for locale " + loc); //$NON-NLS-1$//$NON-NLS-2$
				// A missing bundle is logged and rethrown, so constructing the factory fails.
				throw missingResourceException;
			}
			Enumeration keys = bundle.getKeys();
			while (keys.hasMoreElements()) {
				
				String key = (String) keys.nextElement();
				// Keys whose value cannot be read as a string are skipped.
				try {
					String msg = bundle.getString(key);
					if (key.startsWith(REPLACE_KEY)) {
						key = key.substring(REPLACE_KEY.length());
						replaceMessages.put(key, msg);
					}
					else
						messages.put(key, msg);
				} catch (NumberFormatException e) {
				} catch (MissingResourceException e) {
				}
			}	    		
	}
	
}
