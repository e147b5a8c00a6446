package com.ibm.iru.message;

import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.common.message.MessageTokenPropertySet;
import com.ibm.jsdt.common.message.SearchStructure;

/**
 * Fixed table describing the substitution tokens of each message, looked up by bundle name,
 * message key and token position through one shared search structure. Instances come only from
 * getMessageTokenAbstraction(), and the instance methods read the static structure that the
 * constructor builds.
 */
public class IRUMessageTokenAbstraction {
	/**
	 * Created on first call to getMessageTokenAbstraction(); null until then.
	 */
	private static IRUMessageTokenAbstraction messageTokenAbstraction = null;
	/**
	 * Assigned only in the constructor. It is static, so each construction replaces the structure
	 * for every caller.
	 */
	private static SearchStructure messageTokenAbstractionSearchStructure;

	/**
	 * Each row is keyed by bundle, message key and token position. The same message key appears
	 * under several bundles; "10003" is under RB_NAMES[1], [2] and [4]. The bundle name is
	 * therefore part of every lookup. Within one bundle and key, positions count up from 0 with no
	 * gaps, so the number of rows equals the token count. Lookups return the first matching row,
	 * so a repeated bundle, key and position would hide the later row.
	 */
	static protected final MessageTokenPropertySet[] messageTokenAbstractions = {
		// Each entry: RB name, MsgID, Index, Token, Required, tokenDescription
		
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[0], "Character not allowed for Unix", 0,
				"character", true, "invalid character"),
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[0], "InstallLang", 0, "locale", true,
				"install language"),
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[0], "InstallDir", 0, "path", true,
				"install directory"),
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[0], "UninstallLang", 0, "locale", true,
				"Uninstall language"),
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[0], "UninstallDir", 0, "path", true,
				"Uninstall directory"),

		// routeutil properties

		// following entries correspond to IRUMessageAbstraction.RB_NAMES[1]
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[1], "10000", 0, "command", true, "command executed"), 
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[1], "10001", 0, "exception", true, "exception received from submitted command"), 
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[1], "10003", 0, "sourcefile", true, "file source"), 
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[1], "10003", 1, "targetfile", true, "file target"), 
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[1], "10004", 0, "sourcefile", true, "file source"), 
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[1], "10004", 1, "targetfile", true, "file target"), 
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[1], "10010", 0, "ReturnCode", true, "Command Return Code"), 
		// 11000 Basic
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[1], "11004", 0, "PortType", true, "Port Type"), 
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[1], "11004", 1, "PortNumber", true, "Port Number"), 
		
		// 11000 os400
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[1], "11018", 0, "AppServer", true, "Application Server"),
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[1], "11019", 0, "AppServer", true, "Application Server"),
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[1], "11020", 0, "AppServer", true, "Application Server"),
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[1], "11023", 0, "PortRange", true, "OS400 Range of Ports"),
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[1], "11023", 1, "HTTPPort", true, "HTTP Port"),
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[1], "11200", 0, "OS400Release1", true, "OS400 Current Release"),
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[1], "11200", 1, "OS400Release2", true, "OS400 Target Release"),
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[1], "11201", 0, "OS400Release1", true, "OS400 Old Release"),
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[1], "11202", 0, "OS400Prod", true, "OS400 Missing Product"),
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[1], "11203", 0, "AppServer", true, "OS400 Duplicate AppServer"),

		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[1], "11204", 0, "OS400HTTPRootOld", true, "OS400 Current HTTP Root"),
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[1], "11204", 1, "OS400HTTPRootNew", true, "OS400 New HTTP Root"),
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[1], "11205", 0, "AppServer", true, "OS400 Application Server Name"),
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[1], "11206", 0, "AppServer", true, "OS400 Application Server Name"),
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[1], "11207", 0, "OS400HTTPConfigPath", true, "OS400 HTTP Config File Path"), 
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[1], "11208", 0, "OS400HTTPConfigPath", true, "OS400 HTTP Config File Path"), 
		
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[1], "11209", 0, "OS400HTTPRootOld", true, "OS400 Root Directory"), 
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[1], "11210", 0, "OS400HTTPRootOld", true, "OS400 Root Directory"), 
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[1], "11211", 0, "OS400QSYSMember", true, "OS400 QSYS File Member"),
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[1], "11212", 0, "OS400QSYSMember", true, "OS400 QSYS File Member"),
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[1], "11213", 0, "AppServer", true, "OS400 Application Server Name"),

		// following entries correspond to IRUMessageAbstraction.RB_NAMES[2]
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[2], "10000", 0, "command", true, "command executed"), 
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[2], "10001", 0, "exception", true, "exception received from submitted command"), 
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[2], "10003", 0, "sourcefile", true, "file source"), 
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[2], "10003", 1, "targetfile", true, "file target"), 
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[2], "10004", 0, "sourcefile", true, "file source"), 
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[2], "10004", 1, "targetfile", true, "file target"), 
		// following entries correspond to IRUMessageAbstraction.RB_NAMES[3]
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[3], "S0000", 0, "command", true, "command executed"), 
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[3], "S0001", 0, "exception", true, "exception received from submitted command"),
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[3], "S0003", 0, "sourcefile", true, "file source"), 
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[3], "S0003", 1, "targetfile", true, "file target"), 
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[3], "S0004", 0, "sourcefile", true, "file source"), 
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[3], "S0004", 1, "targetfile", true, "file target"), 
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[3], "S0010", 0, "ReturnCode", true, "Command Return Code"), 
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[3], "S1404", 0, "ProfileName", true, "Profile Name"), 
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[3], "S1405", 0, "User", true, "User Name"), 
		// following entries correspond to IRUMessageAbstraction.RB_NAMES[4]
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[4], "10000", 0, "command", true, "command executed"), 
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[4], "10001", 0, "exception", true, "exception received from submitted command"), 
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[4], "10003", 0, "sourcefile", true, "file source"), 
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[4], "10003", 1, "targetfile", true, "file target"), 
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[4], "10004", 0, "sourcefile", true, "file source"), 
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[4], "10004", 1, "targetfile", true, "file target"), 

		// following entries correspond to IRUMessageAbstraction.RB_NAMES[5]
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[5], "token error", 0, "resourceBundleName", true, "RESOURCE BUNDLE NAME"),
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[5], "token error", 1, "resourceBundleKey", true, "RESOURCE BUNDLE KEY"),
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[5], "token error", 2, "2", false, "EXPECTED TOKENS"),
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[5], "abstraction key error", 0, "resourceBundleName", true, "RESOURCE BUNDLE NAME"),
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[5], "abstraction key error", 1, "resourceBundleKey", true, "RESOURCE BUNDLE KEY"),
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[5], "bundle key error", 0, "resourceBundleName", true, "RESOURCE BUNDLE NAME"),
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[5], "bundle key error", 1, "resourceBundleKey", true, "RESOURCE BUNDLE KEY"),
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[5], "bundle error", 0, "resourceBundleName", true, "RESOURCE BUNDLE NAME"),
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[5], "token abstraction error", 0, "resourceBundleName", true, "RESOURCE BUNDLE NAME"),
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[5], "token abstraction error", 1, "resourceBundleKey", true, "RESOURCE BUNDLE KEY"),
		new MessageTokenPropertySet(IRUMessageAbstraction.RB_NAMES[5], "token abstraction error", 2, "0 1", false, "MISSING TOKENS")

	};
			


	/**
	 * Constructor of object. This is a singleton.
	 */
	private IRUMessageTokenAbstraction() {
		// Building the search structure here means the static field is set before any instance
		// method can use it.
		super();
		// The field names must follow the same order as the values passed to buildCompositeKey in
		// the lookups below: bundle, key, then id.
		messageTokenAbstractionSearchStructure = new SearchStructure(messageTokenAbstractions,
				MessageManager.buildCompositeKey("resourceBundle", "resourceBundleKey", "id"), true);
	}

	/**
	 * @return the singleton instance of this class.
	 */
	static protected IRUMessageTokenAbstraction getMessageTokenAbstraction() {
		// Lazy creation, so the table is indexed only when first needed.
		if (messageTokenAbstraction == null) {
			messageTokenAbstraction = new IRUMessageTokenAbstraction();
		}

		return messageTokenAbstraction;
	}

	/**
	 * Retrieves the Message Property Token Set corresponding to the input resource bundle, resource bundle key, and token number.  If no
	 * such set found then returns null.
	 * @param resourceBundle - the resource bundle name.
	 * @param resourceBundleKey - the resource bundle key.
	 * @param id -  the token number.
	 * @return the Message Property Token Set corresponding to the input resource bundle, resource bundle key, and token number.  If no
	 * such set found then returns null.
	 */
	protected MessageTokenPropertySet getMessageTokenPropertySet(String resourceBundle, String resourceBundleKey, int id) {
		// id + "" turns a position of 1 into "1", so the int and String overloads build the same
		// key.
		return getMessageTokenPropertySet(MessageManager.buildCompositeKey(resourceBundle, resourceBundleKey, id + ""));
	}

	/**
	 * Retrieves the Message Property Token Set corresponding to the input resource bundle, resource bundle key, and token number.  If no
	 * such set found then returns null.
	 * @param resourceBundle - the resource bundle name.
	 * @param resourceBundleKey - the resource bundle key.
	 * @param id -  the token number.
	 * @return the Message Property Token Set corresponding to the input resource bundle, resource bundle key, and token number.  If no
	 * such set found then returns null.
	 */
	protected MessageTokenPropertySet getMessageTokenPropertySet(String resourceBundle, String resourceBundleKey, String id) {
		// The id must be written the way the int overload writes it. "1" finds the second token,
		// while a value such as "01" builds a different key.
		return getMessageTokenPropertySet(MessageManager.buildCompositeKey(resourceBundle, resourceBundleKey, id));
	}

	/**
	 * Retrieves the Message Property Token Set corresponding to the input keys passed into the method.
	 * @param keys - String array of keys.
	 * @return the Message Property Token Message set.  If no such message set found, then returns null.
	 */
	protected MessageTokenPropertySet getMessageTokenPropertySet(String[] keys) {
		// Returns null when no row matches all keys. The cast then passes null through unchanged.
		return (MessageTokenPropertySet) getMessageTokenAbstractionSearchStructure().getFirstPropertySet(keys);
	}

	/**
	 * Retrieves the token size for the input resource bundle name and resource bundle key.
	 * @param resourceBundle - the resource bundle name.
	 * @param resourceBundleKey - the resource bundle key.
	 * @return the token size corresponding to the input resource bundle and resource bundle key.
	 */
	protected int getTokenSize(String resourceBundle, String resourceBundleKey) {
		// Only bundle and key are given, so every position of that message matches. For
		// RB_NAMES[1] with "10003" that is two rows, positions 0 and 1; for RB_NAMES[5] with
		// "token error" it is three.
		return getTokenSize(MessageManager.buildCompositeKey(resourceBundle, resourceBundleKey));
	}

	/**
	 * Retrieves the token size corresponding to the String array of keys.
	 * @param keys - a String array of keys.
	 * @return the token size corresponding to the input keys.
	 */
	protected int getTokenSize(String[] keys) {
		// A message with no rows gives 0, the same as a message that takes no tokens.
		return getMessageTokenAbstractionSearchStructure().getNumberOfMatchingKeys(keys);
	}

	/**
	 * @return the MessageTokenAbstractionSearchStructure.
	 */
	private SearchStructure getMessageTokenAbstractionSearchStructure() {
		// Non-null only after the constructor has run, which every instance method can rely on.
		return messageTokenAbstractionSearchStructure;
	}

	/**
	 * Determines if an input resource bundle name, resource bundle key, and token location is valid.
	 * @param resourceBundle - the resource bundle name to look for.
	 * @param resourceBundleKey - the resource bundle key to look for.
	 * @param id - the token location to validate.
	 * @return true, if the input resource bundle name, resource bundle key, and token number is valid.  false, if key not found or key found by
	 * token number does not match the input token number.
	 */
	protected boolean isKeyValid(String resourceBundle, String resourceBundleKey, int id) {
		// A position past the last row is invalid. For RB_NAMES[1] with "10003", positions 0 and 1
		// pass and 2 fails.
		return isKeyValid(MessageManager.buildCompositeKey(resourceBundle, resourceBundleKey, id + ""));
	}

	/**
	 * Determines if an input resource bundle name, resource bundle key, and token location is valid.
	 * @param resourceBundle - the resource bundle name to look for.
	 * @param resourceBundleKey - the resource bundle key to look for.
	 * @param id - the token location to validate.
	 * @return true, if the input resource bundle name, resource bundle key, and token number is valid.  false, if key not found or key found by
	 * token id does not match the input token id.
	 */
	protected boolean isKeyValid(String resourceBundle, String resourceBundleKey, String id) {
		// The String id is matched as given, with no conversion, so it must be written the same
		// way as the int form.
		return isKeyValid(MessageManager.buildCompositeKey(resourceBundle, resourceBundleKey, id));
	}

	/**
	 * Determines if an input key is valid based on the input String array of keys.
	 * @param keys - a string array of keys.
	 * @return true, if the keys are valid.
	 */
	protected boolean isKeyValid(String[] keys) {
		// Valid means at least one row matches every key. The row's Required flag is not checked
		// here, so optional rows such as position 2 of "token error" also count as valid.
		return getMessageTokenAbstractionSearchStructure().getFirstPropertySet(keys) != null;
	}

}
