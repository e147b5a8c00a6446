/*
 * Supplies the Korean texts of a set of installation and deployment support messages as a
 * ListResourceBundle, so that java.util.ResourceBundle can return them for a Korean locale, chosen
 * by the _ko suffix on the class name. All texts sit in one static two-column table. getContents
 * hands that table to the ListResourceBundle machinery, which looks entries up by their String
 * key. getMessages hands the very same array to code that reads it without going through
 * ResourceBundle. Many texts carry numbered placeholders such as {0} and {1}, which nothing here
 * fills in, so the caller must format them after lookup.
 */
package com.ibm.jsdt.support;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means that lookup, key enumeration and fallback to a parent bundle
 * all come from the superclass, and this class only has to supply its rows through getContents. A
 * key missing from the table is looked for in a parent bundle if the lookup chain has one.
 * getString throws MissingResourceException when no bundle in the chain holds the key.
 */
public class CBN_SupportMessagesNls_ko extends ListResourceBundle {
    /**
     * ResourceBundle.getBundle creates bundle classes by reflection and needs a public constructor
     * with no arguments. The body stays empty because the superclass builds its lookup from
     * getContents rather than from anything set here.
     */
    public CBN_SupportMessagesNls_ko(){
	}
	/**
	 * Each row pairs a String key at index 0 with its Korean text at index 1; ListResourceBundle
	 * expects exactly this shape and throws NullPointerException on a null key or value when it
	 * loads the rows. Keys match exactly, spaces and case included, so "Need Service Pack" and
	 * "Need_Service_Pack_2k" differ in separator as well as suffix. Most texts begin with a
	 * message id such as IRU03031 or CBN01000. The two LOG_FILE_APPEND entries instead wrap their
	 * id in newlines and asterisk rules, and RETURN_VALUE has no placeholder and ends after the
	 * equals sign, leaving the caller to append the value.
	 */
	static final Object[][] messages = { {"Install_Succeeded", "IRU03031: {0}\uc758 \uc804\uac1c\uc5d0 \uc131\uacf5\ud588\uc2b5\ub2c8\ub2e4."},
										 {"Install_InProgress",  "IRU03032: {0}\uc758 \uc804\uac1c\uac00 \uc9c4\ud589 \uc911\uc785\ub2c8\ub2e4."},
										 {"Install_Failed",      "IRU03033: {0}\uc758 \uc804\uac1c\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
										 {"Already_Installed",   "IRU03034: {0}\uc740(\ub294) \ub300\uc0c1 \ucef4\ud4e8\ud130\uc5d0 \uc774\ubbf8 \uc124\uce58\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
										 {"Missing_Prerequisite","IRU03035: {0} \uc804\uc81c\uc870\uac74\uc774 \ub300\uc0c1 \ucef4\ud4e8\ud130\uc5d0 \uc124\uce58\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4."},
										 {"Port_Unavailable",    "IRU03036: {0} \ud544\uc218 \ud3ec\ud2b8\ub97c \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
										 {"File_Read_Failed",    "IRU03037: \uc804\uac1c \ud504\ub85c\uadf8\ub7a8\uc774 {0} \ud30c\uc77c\uc744 \uc77d\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
										 {"File_Update_Failed",  "IRU03038: \uc804\uac1c \ud504\ub85c\uadf8\ub7a8\uc774 {0} \ud30c\uc77c\uc744 \uac31\uc2e0\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
										 {"Group_User_Create_Failed","IRU03039: \uc804\uac1c \ud504\ub85c\uadf8\ub7a8\uc774 \uc0ac\uc6a9\uc790 \ub610\ub294 \uadf8\ub8f9\uc744 \uc791\uc131\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
										 {"Not_Enough_Space",    "IRU03040: \uc124\uce58\uc5d0 \ub300\ud55c \ucda9\ubd84\ud55c \ub514\uc2a4\ud06c \uc5ec\uc720 \uacf5\uac04\uc774 {0}\uc5d0\uc11c \uc0ac\uc6a9 \uac00\ub2a5\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
										 {"Invalid_Path",        "IRU03041: \uc804\uac1c \ud504\ub85c\uadf8\ub7a8\uc774 {0} \uacbd\ub85c\uc5d0 \uc4f8 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
										 {"Install_Conflict",    "IRU03042: {1}\uc774(\uac00) \uc774\ubbf8 \uc124\uce58\ub418\uc5c8\uc73c\ubbc0\ub85c {0}\uc744(\ub97c) \uc124\uce58\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
										 {"Need Service Pack",   "IRU03043: {0}\uc5d0\ub294 Windows NT \uc11c\ube44\uc2a4 \ud329 {1} \uc774\uc0c1\uc774 \ud544\uc694\ud569\ub2c8\ub2e4."},
										 {"Svc_Pack_Number",        "IRU03044: Windows NT \uc11c\ube44\uc2a4 \ud329\uc740 {0}\uc785\ub2c8\ub2e4."},
										 {"Cant_Get_SvcPk",      "IRU03045: \uc124\uce58 \ud504\ub85c\uadf8\ub7a8\uc774 Windows NT \uc11c\ube44\uc2a4 \ud329 \ubc88\ud638\ub97c \ud655\ubcf4\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
										 {"Not_Installed",       "IRU03046: {0}\uc774(\uac00) \uc124\uce58\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4."},
										 {"Svc_Pack_Number_2k",      "IRU03047: Windows 2000 \uc11c\ube44\uc2a4 \ud329\uc740 {0}\uc785\ub2c8\ub2e4."},
										{"Need_Service_Pack_2k",                        "IRU03048: {0}\uc5d0\ub294 Windows 2000 \uc11c\ube44\uc2a4 \ud329 {1} \uc774\uc0c1\uc774 \ud544\uc694\ud569\ub2c8\ub2e4." },
										{"Cant_Get_SvcPk_2k",            "IRU03049: \uc124\uce58 \ud504\ub85c\uadf8\ub7a8\uc774 Windows 2000 \uc11c\ube44\uc2a4 \ud329 \ubc88\ud638\ub97c \ud655\ubcf4\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4." },
										 {"File_Update_Success", "IRU03050: {0} \ud30c\uc77c\uc744 \uc131\uacf5\uc801\uc73c\ub85c \uac31\uc2e0\ud588\uc2b5\ub2c8\ub2e4."},
										 // user specified the username and password
										 {"UserID_Password_Success", "IRU03051: \uc9c0\uc815\ud55c \uc0ac\uc6a9\uc790 ID {0} \ubc0f \uc554\ud638\uac00 \uc131\uacf5\uc801\uc73c\ub85c \uc791\uc131\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
										 // user specified the username and password but already exists
										 {"UserID_Password_exist", "IRU03052: \uc9c0\uc815\ud55c \uc0ac\uc6a9\uc790 ID {0} \ubc0f \uc554\ud638\uac00 \ub300\uc0c1 \ucef4\ud4e8\ud130\uc5d0 \uc774\ubbf8 \uc874\uc7ac\ud569\ub2c8\ub2e4."},
										 {"File_Copy_Success",   "IRU03053: {0} \ud30c\uc77c\uc774 {1} \uc704\uce58\ub85c \uc131\uacf5\uc801\uc73c\ub85c \ubcf5\uc0ac\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
										 {"File_Copy_Failed",    "IRU03054: {0} \ud30c\uc77c\uc744 {1} \uc704\uce58\ub85c \ubcf5\uc0ac\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
										 {"Incorrect Invocation",     "IRU03055: \uc798\ubabb\ub41c \ud638\ucd9c."},
									     {"Invalid User Password", "IRU03056: {0} \uc0ac\uc6a9\uc790\uc758 \uc554\ud638\uac00 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
	                                     {"IE6 not installed", "IRU03058: Internet Explorer 6.0\uc774 \uc124\uce58\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4."},
	                                     // minimum required version of a product
	                                     {"REQUIRED_VERSION_PRODUCT", "IRU03059: \ucd5c\uc18c {0} \ubc84\uc804 {1}\uc774(\uac00) \ud544\uc694\ud569\ub2c8\ub2e4."},
	                                     // BACK LEVEL JSDT MESSAGE
	                                     {"BACK_LEVEL_JSDT", "IRU03800: {0} \uba54\uc18c\ub4dc\ub294 \uc2a4\ud399 \ubc84\uc804 {1}\uc5d0\uc11c \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
	                                     // BACK LEVEL DEPLOYER MESSAGE
	                                     {"BACK_LEVEL_DEPLOYER", "IRU03801: {0} \uba54\uc18c\ub4dc\ub294 \ud604\uc7ac \uc804\uac1c \ub9c8\ubc95\uc0ac \uc2a4\ud399 \ubc84\uc804\uc5d0\uc11c \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc131\uacf5\ud558\ub824\uba74 \uc2a4\ud399 \ubc84\uc804 {1} \uc774\uc0c1\uc758 \uc804\uac1c \ub9c8\ubc95\uc0ac\ub97c \uc0ac\uc6a9\ud558\uc2ed\uc2dc\uc624."},
	                                     // Beginning of logging file
	                                     {"LOG_FILE_APPEND_BEGIN", "\n******************************************************************************************************\n*** IRU03802: \ub85c\uadf8 \ud30c\uc77c \uc2dc\uc791 {0}\n******************************************************************************************************\n"},
	                                     // End of logging file
	                                     {"LOG_FILE_APPEND_END", "\n******************************************************************************************************\n*** IRU03803: \ub85c\uadf8 \ud30c\uc77c \ub05d {0}\n******************************************************************************************************" },
	                                     {"Instance_Exists",                "CBN01000: \uc694\uccad\ub41c DB2 \uc778\uc2a4\ud134\uc2a4 \uc774\ub984 {0}\uc774(\uac00) \uc774\ubbf8 \uc874\uc7ac\ud569\ub2c8\ub2e4."},
	                                     {"New_Inst_Name", "CBN01001: DB2 \uc778\uc2a4\ud134\uc2a4\uc758 \uc0c8 \uc0ac\uc6a9\uc790 \uc774\ub984\uc744 \uc9c0\uc815\ud55c \ud6c4 \uc124\uce58\ub97c \ub2e4\uc2dc \ud558\uc2ed\uc2dc\uc624."},
	                                     {"WebSphere failure",                "CBN01100: IBM WebSphere Application Server \uc124\uce58\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
	                                     {"WAS Fixpack complete", "CBN01101: WebSphere \uc218\uc815\ud329 4 \uc124\uce58\uac00 \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
	                                     {"Upgrading WAS", "CBN01102: WebSphere Application Server \uc5c5\uadf8\ub808\uc774\ub4dc \uc911..."},
	                                     {"Copying JDK files", "CBN01103: JDK \ud30c\uc77c\uc744 \uc5c5\uadf8\ub808\uc774\ub4dc \uc704\uce58\ub85c \ubcf5\uc0ac \uc911..."},
	                                     {"Upgrading JDK", "CBN01104: JDK \uc5c5\uadf8\ub808\uc774\ub4dc \uc911..."},
	                                     {"Copying upgraded JDK Files", "CBN01105: \uc5c5\uadf8\ub808\uc774\ub4dc\ub41c JDK \ud30c\uc77c \ubcf5\uc0ac \uc911..."},
	                                     {"Cleaning up JDK", "CBN01106: JDK \uc5c5\uadf8\ub808\uc774\ub4dc \ud30c\uc77c \uc815\ub9ac \uc911..."},
	                                     {"IHS_not_installed", "CBN01107: IBM HTTP Server 1.3.12\uac00 \uc124\uce58\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4."},
	                                     {"Installing servlet files", "CBN01108: {0}\uc5d0 servlet \ud30c\uc77c \uc124\uce58 \uc911."},
	                                     {"Upgrading_JDBC_driver", "CBN01200: DB2 JDBC \ub4dc\ub77c\uc774\ubc84 \uc5c5\uadf8\ub808\uc774\ub4dc \uc911..."},
	                                     {"Installing_WAS_fixpack", "CBN01201: WebSphere Application Server Advanced Edition 4.0 \uc218\uc815\ud329 2 \uc801\uc6a9 \uc911..."},
	                                     {"WAS_fixpack_failure", "CBN01202: WebSphere Application Server Advanced Edition 4.0 \uc218\uc815\ud329 2 \uc124\uce58\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
	                                     {"Upgrading_IHS", "CBN01203: IHS \uc5c5\uadf8\ub808\uc774\ub4dc \uc911..."},
	                                     {"Installing_GSKIT", "CBN01204: GSKIT \uc124\uce58 \uc911..."},
	                                     {"Installing_Connector_Arch", "CBN01205: Connector Architecture for WAS 4.0.2 \uc124\uce58 \uc911..."},
	                                     {"WAS_402_Fixpack_complete", "CBN01206: WebSphere \uc218\uc815\ud329 4 \uc124\uce58\uac00 \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
	                                     {"Starting App Server", "CBN01300: {0} Application Server \uc2dc\uc791 \uc911."},
	                                     {"Starting Enterprise App", "CBN01301: {0} Enterprise Application \uc2dc\uc791 \uc911."},
	                                     {"INSTALL_TPWS_END_POINT", "CBN01400: Install Touch Point Web Service \uc5d4\ub4dc\ud3ec\uc778\ud2b8\ub97c {0}(\uc73c)\ub85c \ubcc0\uacbd \uc911. "},
	                                     {"INVOKING_PROXY", "CBN01401: Install Touch Point Web Service \ud504\ub85d\uc2dc\ub97c \uc2dc\uc791 \uc911\uc785\ub2c8\ub2e4."},
	                                     {"STATUS_RETURNED", "CBN01402: Install Touch Point Web Service\uc5d0\uc11c \ub2e4\uc74c\uacfc \uac19\uc740 \uc0c1\ud0dc\ub97c \ub9ac\ud134\ud588\uc2b5\ub2c8\ub2e4. {0}."},
	                                     {"INSTALL_TPWS_SUCCESSFUL", "CBN01403: Touch Point Web Service \uc124\uce58\uc5d0 \uc131\uacf5\ud588\uc2b5\ub2c8\ub2e4."},
	                                     {"INSTALL_TPWS_FAILED", "CBN01404: Touch Point Web Service \uc124\uce58\uac00 \ub2e4\uc74c\uacfc \uac19\uc740 \uc608\uc678\ub85c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. {0}."},
	                                     {"JARNAME_NOT_SPECIFIED", "CBN01405: jar \ud30c\uc77c \uc774\ub984\uc774 \uc751\uc6a9\ud504\ub85c\uadf8\ub7a8 \uc804\uac1c \uac00\uc18d\uae30\uc5d0 \uc9c0\uc815\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4. "},
	                                     {"COMMAND_INVOKED", "IRU10000: \ub2e4\uc74c\uacfc \uac19\uc740 \uba85\ub839\uc774 \ubc1c\ud589\ub418\uc5c8\uc2b5\ub2c8\ub2e4.{0}"},
	                       {"LOG_FILE_NOT_FOUND", "IRU10032: \ub85c\uadf8 \ud30c\uc77c {0}\uc774(\uac00) \uc5c6\uc74c"},
	                        {"FILE_NOT_FOUND", "IRU10036: {0} \ud30c\uc77c\uc774 \uc5c6\uc74c"},
	                        {"DIRECTORY_NOT_FOUND", "IRU10037: {0} \ub514\ub809\ud1a0\ub9ac\uac00 \uc5c6\uc74c"},
	                        {"EXCEPTION",
									"IRU03805: \uc608\uc678\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4.\n \uc608\uc678: {0}" },
								{"COMMAND_BUILT",
								"IRU03806: \uba85\ub839\uc774 {0}\uc6a9\uc73c\ub85c \ube4c\ub4dc\ub418\uc5c8\uc2b5\ub2c8\ub2e4." },
								{"COMMAND_OUTPUT",
								"IRU03807: \uba85\ub839\uc774 \ub2e4\uc74c \uacb0\uacfc\ubb3c\uc744 \uc0dd\uc131\ud588\uc2b5\ub2c8\ub2e4. {0}" },
								{"COMMAND_RETURN_CODE",
								"IRU03808: \ucc98\ub9ac \ub9ac\ud134 RC: {0}" },
								{"WAS_NON_EXPRESS_VERSION",
								 "IRU03809: \ucef4\ud4e8\ud130\uc5d0\uc11c \ub2e4\ub978 WebSphere Application Server \uc81c\ud488\uc744 \ubc1c\uacac\ud588\uc2b5\ub2c8\ub2e4." },
								{"READ_FILE_ERROR",
								"IRU03810: {0} \ud30c\uc77c\uc744 \uc77d\ub294 \uc911\uc5d0 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. \n {1}." },
						        {"WAS_PARTIAL_INSTALLATION",
								 "IRU03811: WebSphere Application Server - Express {0} \uc124\uce58\uac00 \ubd80\ubd84\uc801\uc73c\ub85c \uc131\uacf5\ud588\uc2b5\ub2c8\ub2e4. \uc124\uce58\uac00 \uc644\ub8cc\ub418\uc5c8\uc73c\ub098 \ubaa8\ub4e0 \ud30c\uc77c\uc774 \uc62c\ubc14\ub974\uac8c \uad6c\uc131\ub418\uc9c0\ub294 \uc54a\uc558\uc2b5\ub2c8\ub2e4. \uc138\ubd80\uc0ac\ud56d\uc740 \ub85c\uadf8 \ud30c\uc77c\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624."},
						        {"RETURN_VALUE",
								 "IRU03812: \ub9ac\ud134\uac12 = "},
						        };
	/**
	 * Called by ListResourceBundle itself, which turns the returned rows into its key-to-text
	 * lookup, so a change to this method's result changes what every ResourceBundle lookup on this
	 * class returns. The array is returned as is, not copied, so the same object reaches both the
	 * superclass and the callers of getMessages. Example: getString("Install_Conflict") on this
	 * bundle yields the IRU03042 text, in which {1} appears before {0}. If the caller formats it
	 * with java.text.MessageFormat, substitution goes by index, not by position, so the first
	 * argument still fills {0} wherever it sits in the sentence.
	 */
	public Object[][] getContents(){
		return messages;
	}

	/**
	 * Gives static access to the same table for code that wants the raw rows without locating the
	 * bundle through ResourceBundle.getBundle. No locale resolution or parent fallback applies on
	 * this path, so the caller sees only the Korean entries of this class, and a missing key shows
	 * up as an absent row rather than a MissingResourceException. Because the shared array is
	 * returned directly, callers must treat it and its rows as read-only. A write into it would
	 * alter the table for every later reader of the array, including later calls to getContents.
	 */
	public static Object[][] getMessages(){
		return messages;
	}
}
