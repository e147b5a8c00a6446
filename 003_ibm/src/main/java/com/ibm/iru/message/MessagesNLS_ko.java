package com.ibm.iru.message;

import java.util.ListResourceBundle;

/**
 * Korean installer messages, keyed by message number.
 */
public class MessagesNLS_ko extends ListResourceBundle 
{
	private static final String copyright0 = "Licensed Materials - Property of IBM";
	private static final String copyright1 = "5724-J10";
	private static final String copyright2 = "(C) Copyright IBM Corp. 2004, 2005 All Rights Reserved.";
	private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	static final Object[][] messages={
		/* Execution Errors              10000-10019*/
		// File operations error messages     10020-10039
		// WebSphere Application Server - Express install messages 11000-11099
		// DB2 UDB install error messages      11100-11199
		// IBM HTTP Server for OS/400  messages           11200-11299
		// WAS plug-in for IBM HTTP Server  messages      11300-11399
		//11500-11599     Informix DB Server installer error messages
		// The Integrated Solution console installer used error codes.        15000-15999	

		// Execution Errors
		{"10000", "IRU10000: \ub2e4\uc74c\uacfc \uac19\uc740 \uba85\ub839\uc774 \ubc1c\ud589\ub418\uc5c8\uc2b5\ub2c8\ub2e4.\n {0}"},
		{"10001", "IRU10001: \uba85\ub839\uc744 \ubc1c\ud589\ud558\ub294 \uc911\uc5d0 \uc608\uc678\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4.\n \uc608\uc678: {0}"},
		{"10002", "IRU10002: \ub4f1\ub85d \uc815\ubcf4 \uac00\uc838\uc624\uae30\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
		
		//             file operations error messages
		{"10003", "IRU10003: {0} \ud30c\uc77c\uc744 {1}\uc5d0 \ubcf5\uc0ac\ud588\uc2b5\ub2c8\ub2e4."},
		{"10004", "IRU10004: {0} \ud30c\uc77c\uc744 {1}\uc73c(\ub85c) \ubcf5\uc0ac\ud558\ub294 \ub370 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
		{"10005", "IRU10005: {0} \ud30c\uc77c \uc555\ucd95 \uc911\uc785\ub2c8\ub2e4."}, 
		{"10006", "IRU10006: {0} \ud30c\uc77c \uc555\ucd95 \ud574\uc81c\ub97c \uc644\ub8cc\ud588\uc2b5\ub2c8\ub2e4."},
		{"10007", "IRU10007: {0} \ud30c\uc77c \uc555\ucd95 \ud574\uc81c\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},

		// exec outputs
		{"10010", "IRU10010: \uba85\ub839\uc774 {0} \ub9ac\ud134 \ucf54\ub4dc\ub85c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
		{"10011", "IRU10011: \uba85\ub839\uc774 \uc131\uacf5\ud588\uc2b5\ub2c8\ub2e4."},

		// record errors
		{"10015", "IRU10015: IBM HTTP Server\ub294 \uc0ac\uc804\uc124\uce58 \uc81c\ud488\uc785\ub2c8\ub2e4."},
		{"10021", "IRU10021: \uc751\ub2f5 \ud30c\uc77c \uac31\uc2e0 \uc624\ub958."},
		{"10023", "IRU10023: {0} \ud3ec\ud2b8\uac00 \uc0ac\uc6a9 \uc911\uc785\ub2c8\ub2e4."},
		{"10024", "IRU10024: {0} \ud30c\uc77c \uc77d\uae30 \uc911 \uc624\ub958 \n {1}"},
		{"10025", "IRU10025: {0} \uc0ac\uc6a9\uc790 \ud504\ub85c\uadf8\ub7a8\uc5d0 {1} \uc778\uc218\uac00 \ud544\uc694\ud558\ub098 {2}\ub9cc\uc744 \uc218\uc2e0\ud588\uc2b5\ub2c8\ub2e4."},
		{"10026", "IRU10026: \uc0ac\uc6a9\uc790 \ud504\ub85c\uadf8\ub7a8 \uc778\uc218 \ubc88\ud638 {0}\uc5d0\uc11c \uae30\ubcf8\uac12 {1}\uc744(\ub97c) \uc0ac\uc6a9\ud588\uc2b5\ub2c8\ub2e4."},

		{"10027", "IRU10027: \ub3d9\uc77c\ud55c \ubc84\uc804\uc758 \uc751\uc6a9\ud504\ub85c\uadf8\ub7a8\uc774 \uc774\ubbf8 \ucef4\ud4e8\ud130\uc5d0 \uc124\uce58\ub418\uc5b4 \uc788\uc9c0\ub9cc \ud604\uc7ac \uc124\uce58\ub41c \ubc84\uc804\uc5d0 \uc0c8 \uae30\ub2a5 \ucd94\uac00 \uc635\uc158\uc774 \uc120\ud0dd\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \uc804\uac1c\uac00 \uacc4\uc18d\ub429\ub2c8\ub2e4."},

		// Silent error messages 10028 -10030
		{"10028", "IRU10028: \uc11c\ube44\uc2a4 \uc0ac\uc6a9\uc790 ID, \uc554\ud638 \ub610\ub294 \ub458 \ubaa8\ub450\uc5d0 \ud544\uc218 \uac12\uc774 \ub204\ub77d\ub418\uc5c8\uc2b5\ub2c8\ub2e4."}, 
		{"10029", "IRU10029: \uc9c0\uc815\ud55c \uc0ac\uc6a9\uc790 ID, {0}\uc740(\ub294) \ub300\uc0c1 \uc2dc\uc2a4\ud15c\uc5d0 \uc874\uc7ac\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
		{"10030", "IRU10030: \ub300\uc0c1 \ucef4\ud4e8\ud130\uc5d0 \uc124\uce58\ub418\uc5b4 \uc788\ub294 {1}\uacfc(\uc640) \ucda9\ub3cc\ud558\uae30 \ub54c\ubb38\uc5d0 {0} \uc124\uce58\ub97c \uacc4\uc18d\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},

		//     Silent error message - 10031
		{"10031", "IRU10031: \uc124\uce58 \uc911\uc5d0 \uacbd\uace0 \uba54\uc2dc\uc9c0\uac00 \uc218\uc2e0\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \uc815\ubcf4\ub294 \ub85c\uadf8 \ud30c\uc77c\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624. "}, 
		
		//file operations error messages
		{"10032", "IRU10032: \ub85c\uadf8 \ud30c\uc77c {0}\uc774(\uac00) \uc5c6\uc74c"},
		{"10033", "IRU10033: {0} \ud30c\uc77c \uac31\uc2e0 \uc911 \uc624\ub958 \ubc1c\uc0dd \n {1}"},
		{"10034", "IRU10034: \uc774 \uc81c\ud488\uc5d0\uc11c \uc9c0\uc6d0\ub418\uc9c0 \uc54a\ub294 \uc6b4\uc601 \uccb4\uc81c\uc785\ub2c8\ub2e4. "},
		{"10035", "IRU10035: {1} \ubc0f \uc635\uc158 {2}\uc758 \uc9c0\uc5f0\uc73c\ub85c {0} \ud558\uc704 \uc2dc\uc2a4\ud15c\uc744 \uc885\ub8cc\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. "},

		// copy file not found
		{"10036", "IRU10036: {0} \ud30c\uc77c\uc774 \uc5c6\uc74c"},

		//	The {0} directory does not exist
		{"10037", "IRU10037: {0} \ub514\ub809\ud1a0\ub9ac\uac00 \uc5c6\uc74c"},

		// 	Error adding {0} group
		{"10038", "IRU10038: {0} \uadf8\ub8f9\uc744 \uc791\uc131\ud560 \uc218 \uc5c6\uc74c"},

		//	Error adding {0} user
		{"10039", "IRU10039: {0} \uc0ac\uc6a9\uc790\ub97c \uc791\uc131\ud560 \uc218 \uc5c6\uc74c"},

		//	Error adding {0} user to {1} Group
		{"10040", "IRU10040: {0} \uc0ac\uc6a9\uc790\ub97c {1} \uadf8\ub8f9\uc5d0 \ucd94\uac00\ud560 \uc218 \uc5c6\uc74c"},

		//  	{0}-prereq package(s) detected on the system is not installed
		{"10041", "IRU10041: \uc804\uc81c\uc870\uac74 \ud328\ud0a4\uc9c0 {0} \uc774\uc0c1\uc774 \ub300\uc0c1 \ucef4\ud4e8\ud130\uc5d0 \uc124\uce58\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4. "},



		/********************************************************************************************
		 * Begin WebSphere Application Server - Express installation messages.
		 *******************************************************************************************/
		// Setup log message for successful installation.
		{"11001", "IRU11001: WebSphere Application Server - Express \uc124\uce58\ub97c \uc644\ub8cc\ud588\uc2b5\ub2c8\ub2e4."},
		// Setup log message for unsuccessful installation.
		{"11002", "IRU11002: WebSphere Application Server - Express \uc124\uce58\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
		// Informational message for each port assignment.  Format: <port property> = <assigned port>.
		{"11004", "IRU11004: \ud3ec\ud2b8 \ud560\ub2f9 {0} = {1}."},
		// Silent message: server is starting.
		{"11009", "IRU11009: WebSphere Application Server - Express\ub97c \uc2dc\uc791 \uc911\uc785\ub2c8\ub2e4."},
		// Silent message: server is stopping.
		{"11010", "IRU11010: WebSphere Application Server - Express\ub97c \uc911\uc9c0 \uc911\uc785\ub2c8\ub2e4."},
		// Setup log message: server started.
		{"11014", "IRU11014: WebSphere Application Server - Express\ub97c \uc2dc\uc791\ud588\uc2b5\ub2c8\ub2e4."},
		// Setup log message: server stopped.
		{"11015", "IRU11015: WebSphere Application Server - Express\ub97c \uc911\uc9c0\ud588\uc2b5\ub2c8\ub2e4."},
		// Setup log message: generic service failed to start.
		{"11016", "IRU11016: WebSphere Application Server - Express\ub97c \uc2dc\uc791\ud558\ub294 \ub370 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
		// Setup log message: generic service failed to stop.
		{"11017", "IRU11017: WebSphere Application Server - Express\ub97c \uc911\uc9c0\ud558\ub294 \ub370 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
		// Silent/setup log message: {0} was created successfully.
		{"11018", "IRU11018: WebSphere Application Server - Express {0} \uc791\uc131\uc744 \uc644\ub8cc\ud588\uc2b5\ub2c8\ub2e4."},
		// Setup log message: creating {0} failed.
		{"11019", "IRU11019: WebSphere Application Server - Express {0} \uc791\uc131\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
		{"11020", "IRU11020: \ub300\uc0c1 \uc2dc\uc2a4\ud15c\uc5d0 {0}(\uc774)\ub77c\ub294 WebSphere Application Server - Express\uac00 \uc774\ubbf8 \uc874\uc7ac\ud569\ub2c8\ub2e4. \uc5c6\ub294 \uc11c\ubc84 \uc774\ub984\uc744 \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624. "},
		// WAS port range overlaps the HTTP Server port.
		{"11023", "IRU11023: WebSphere Application Server \ud3ec\ud2b8 {0}\uc758 \ubc94\uc704\ub294 HTTP Server \ud3ec\ud2b8 {1}\uacfc(\uc640) \uacb9\uce69\ub2c8\ub2e4. "},
		// Silent mode configuration error: product not installed on the target system.
		{"11025", "IRU11025: WebSphere Application Server - Express \uad6c\uc131\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. WebSphere Application Server - Express \uc81c\ud488 {0}\uc740(\ub294) \ub300\uc0c1 \uc2dc\uc2a4\ud15c\uc5d0 \uc124\uce58\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4. "},
		// Silent mode version error: version is not high enough.
		{"11026", "IRU11026: WebSphere Application Server - Express \uad6c\uc131\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. \ub9b4\ub9ac\uc2a4\uac00 \ub9b4\ub9ac\uc2a4 \ub808\ubca8 {0} \uc774\uc0c1\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4."},
		// Install completed but the verification test failed.
		{"11031", "IRU11031: WebSphere Application Server - Express \uc124\uce58\uac00 \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \uadf8\ub7ec\ub098 \ud655\uc778 \ud14c\uc2a4\ud2b8\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \ub85c\uadf8\ub97c \ucc38\uc870\ud558\uc2ed\uc2dc\uc624."},
		// Port conflicts are being ignored as instructed.
		{"11032", "IRU11032: \ud3ec\ud2b8 \ucda9\ub3cc\uc744 \ubb34\uc2dc\ud558\ub3c4\ub85d \uc9c0\uc2dc\ubc1b\uc558\uc2b5\ub2c8\ub2e4."},
		// Installation directory already exists.
		{"11037", "IRU11037: WebSphere Application Server - Express \uc124\uce58 \ub514\ub809\ud1a0\ub9ac {0}\uc774(\uac00) \uc774\ubbf8 \uc874\uc7ac\ud569\ub2c8\ub2e4."},

		// Another version of this product already exists on the system.		
		{"11039", "IRU11039: \ub2e4\ub978 \ubc84\uc804\uc758 WebSphere Application Server - Express\uac00 \ub300\uc0c1 \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc774\ubbf8 \uc124\uce58\ub418\uc5b4 \uc788\uc2b5\ub2c8\ub2e4. \ubc1c\uacac\ub41c \ubc84\uc804\uc740 {0}\uc774\uba70 \uc124\uce58\ud560 \ubc84\uc804\uc740 {1}\uc785\ub2c8\ub2e4."},
		
		// Prereq was not installed on support feature.		
		{"11040", "IRU11040: {0} \uc81c\ud488, {1} \uc635\uc158\uc774 \uc124\uce58\ub418\uc5b4 \uc788\uc9c0 \uc54a\uc73c\ubbc0\ub85c \uc804\uac1c\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. "},
		
		// Silent mode message to inform the user that an upgrade from an old version is being performed.            
		{"11044", "IRU11044: WebSphere Application Server - Express\ub97c {0} \ubc84\uc804\uc5d0\uc11c {1} \ubc84\uc804\uc73c\ub85c \uc5c5\uadf8\ub808\uc774\ub4dc\ud569\ub2c8\ub2e4. "},
		
		// Let user know that an error has occured during backup of WAS profile. 
		{"11045", "IRU11045: WebSphere Application Server \ud504\ub85c\ud30c\uc77c {0} \ubc31\uc5c5 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \ub85c\uadf8\ub97c \ucc38\uc870\ud558\uc2ed\uc2dc\uc624. "},
		
		// An unknown version of the product was found on this computer.
		{"11046", "IRU11046: {0} \ubc84\uc804\uc744 \uc124\uce58\ud558\ub294 \uc911 \uc774 \ucef4\ud4e8\ud130\uc5d0 WebSphere Application Server - Express\uc758 \uc54c \uc218 \uc5c6\ub294 \ubc84\uc804\uc774 \uc788\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \ub85c\uadf8\ub97c \ucc38\uc870\ud558\uc2ed\uc2dc\uc624. "},
		
		// WXIP Illegal Install Message
		{"11047", "IRU11047: \ucef4\ud4e8\ud130\uc5d0\uc11c \ub2e4\ub978 WebSphere Application Server \uc81c\ud488\uc744 \ubc1c\uacac\ud588\uc2b5\ub2c8\ub2e4."},

		/********************************************************************************************
		 * End WebSphere Application Server - Express installation messages.
		 *******************************************************************************************/

		/********************************************************************************************
		 * Begin DB2 UDB Express installation messages.
		 *******************************************************************************************/
		// Automatic upgrade
		{"11100", "IRU11100: DB2 UDB Express \ubc84\uc804 {0}\uc5d0\uc11c \ubc84\uc804 {1}(\uc73c)\ub85c \uc5c5\uadf8\ub808\uc774\ub4dc\ud569\ub2c8\ub2e4. "},

		// Incorrect version parameter
		{"11101", "IRU11101: DB2 UDB Express \ubc84\uc804\uc740 V.R.M\uc73c\ub85c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4. \uc81c\uacf5\ub41c \uac12\uc740 {1}\uc785\ub2c8\ub2e4. "},

		// Satellite ID not entered while satellite synchronization is selected.
		{"11102", "IRU11102: Satellite ID\ub97c \uc785\ub825\ud558\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4. satellite ID\ub97c \uc785\ub825\ud558\uac70\ub098 Satellite \ub3d9\uae30\ud654\ub97c \uc120\ud0dd \ucde8\uc18c\ud574\uc57c \ud569\ub2c8\ub2e4."},

		// DB2 Administration User ID,  DB2 Administration Password  or both not entered
		{"11103", "IRU11103: DB2 \uad00\ub9ac \uc0ac\uc6a9\uc790 ID, DB2 \uad00\ub9ac\uc790 \uc554\ud638 \ub610\ub294 \ubaa8\ub450\uc5d0 \ud544\uc694\ud55c \uac12\uc774 \ub204\ub77d\ub418\uc5c8\uc2b5\ub2c8\ub2e4. DB2 \uad00\ub9ac \uc0ac\uc6a9\uc790 ID, DB2 \uad00\ub9ac\uc790 \uc554\ud638 \ubc0f DB2 \uad00\ub9ac \uc0ac\uc6a9\uc790 \ub3c4\uba54\uc778 \ud544\ub4dc\uc5d0 \uac12\uc774 \uc788\ub294 \uacbd\uc6b0 \ud544\uc218\uc785\ub2c8\ub2e4. "},

		// DB2 Metadata database user name and or DB2 Metadata database user password not entered
		{"11104", "IRU11104: DB2 \uba54\ud0c0\ub370\uc774\ud130 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc0ac\uc6a9\uc790 \uc774\ub984 \ub610\ub294 DB2 \uba54\ud0c0\ub370\uc774\ud130 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc0ac\uc6a9\uc790 \uc554\ud638\uc5d0 \ud544\uc694\ud55c \uac12\uc774 \ub204\ub77d\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \ub450 \ud544\ub4dc \ubaa8\ub450\uc5d0 \uac12\uc744 \uc785\ub825\ud558\uac70\ub098 \ubaa8\ub450 \uacf5\ubc31\uc73c\ub85c \ub450\uc5b4\uc57c \ud569\ub2c8\ub2e4."},	
		
		// Administration Contact and or Administration Contact E-mail not entered
		{"11105", "IRU11105: \uad00\ub9ac \ub2f4\ub2f9\uc790 \ub610\ub294 \uad00\ub9ac \ub2f4\ub2f9\uc790 \uc804\uc790 \uc6b0\ud3b8 \ud544\ub4dc\uc5d0 \ud544\uc694\ud55c \uac12\uc774 \ub204\ub77d\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \ub450 \ud544\ub4dc \ubaa8\ub450\uc5d0 \uac12\uc744 \uc785\ub825\ud558\uac70\ub098 \ubaa8\ub450 \uacf5\ubc31\uc73c\ub85c \ub450\uc5b4\uc57c \ud569\ub2c8\ub2e4."},		
		
		// DB2 Instance user name, DB2 Instance user password or DB2 instance home directory not entered
		{"11106", "IRU11106: DB2 \ubd84\ub9ac \uc0ac\uc6a9\uc790 \uc774\ub984, DB2 \ubd84\ub9ac \uc0ac\uc6a9\uc790 \uc554\ud638, DB2 \ubd84\ub9ac \uadf8\ub8f9 \uc774\ub984 \ub610\ub294 DB2 \ubd84\ub9ac \ud648 \ub514\ub809\ud1a0\ub9ac\uc5d0 \ud544\uc694\ud55c \ud558\ub098 \uc774\uc0c1\uc758 \uac12\uc774 \ub204\ub77d\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \ubaa8\ub4e0 \ud544\ub4dc\uc5d0 \uac12\uc744 \uc785\ub825\ud558\uac70\ub098 \ubaa8\ub450 \uacf5\ubc31\uc73c\ub85c \ub450\uc5b4\uc57c \ud569\ub2c8\ub2e4."},	
		
		// DB2 Tools catalog database name, DB2 Tools catalog schema name or DB2 Tools catalog instance name not entered
		{"11107", "IRU11107: DB2 \ub3c4\uad6c \uce74\ud0c8\ub85c\uadf8 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc774\ub984, DB2 \ub3c4\uad6c \uce74\ud0c8\ub85c\uadf8 \uc2a4\ud0a4\ub9c8 \uc774\ub984 \ub610\ub294 DB2 \ub3c4\uad6c \uce74\ud0c8\ub85c\uadf8 \uc778\uc2a4\ud134\uc2a4 \uc774\ub984\uc5d0 \ud544\uc694\ud55c \ud558\ub098 \uc774\uc0c1\uc758 \uac12\uc774 \ub204\ub77d\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \ubaa8\ub4e0 \ud544\ub4dc\uc5d0 \uac12\uc744 \uc785\ub825\ud558\uac70\ub098 \ubaa8\ub450 \uacf5\ubc31\uc73c\ub85c \ub450\uc5b4\uc57c \ud569\ub2c8\ub2e4."},	
		
		// DB2 DiscoveryInformix database servername or DB2 DiscoveryInformix database client installpath not entered
		{"11108", "IRU11108: DB2 Informix \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc11c\ubc84 \uc774\ub984 \ub610\ub294 DB2 Informix \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud074\ub77c\uc774\uc5b8\ud2b8 \uc124\uce58 \ub514\ub809\ud1a0\ub9ac\uc5d0 \ud544\uc694\ud55c \ud558\ub098 \uc774\uc0c1\uc758 \uac12\uc774 \ub204\ub77d\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \ubaa8\ub4e0 \ud544\ub4dc\uc5d0 \uac12\uc744 \uc785\ub825\ud558\uac70\ub098 \ubaa8\ub450 \uacf5\ubc31\uc73c\ub85c \ub450\uc5b4\uc57c \ud569\ub2c8\ub2e4."},	
		 
		// A newer version of DB2 UDB was found on the system
		{"11109", "IRU11109: \ub354 \ucd5c\uc2e0 \ubc84\uc804\uc758 DB2 UDB\ub97c \ubc1c\uacac\ud588\uc2b5\ub2c8\ub2e4. \uc2dc\uc2a4\ud15c\uc5d0\uc11c \ubc1c\uacac\ub41c \ubc84\uc804\uc740 {0}\uc785\ub2c8\ub2e4. "},

		// Upgrade to unknown version
		{"11110", "IRU11110: DB2 \uc11c\ubc84\ub97c \uc54c \uc218 \uc5c6\ub294 \ubc84\uc804\uc5d0\uc11c {0}(\uc73c)\ub85c \uc5c5\uadf8\ub808\uc774\ub4dc\ud569\ub2c8\ub2e4. "},

		// Linux kernel level does not match the required level
		{"11111", "IRU11111: \uc774 DB2 UDB Express \uc124\uce58\ub294 Linux \ucee4\ub110 \ub808\ubca8 {0}\uc6a9\uc785\ub2c8\ub2e4. Linux \ucee4\ub110 \ubc84\uc804 {1}\uc774(\uac00) \ubc1c\uacac\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \uc804\uac1c\uac00 \ucde8\uc18c\ub418\uc5c8\uc2b5\ub2c8\ub2e4. "},
		
		{"11112", "IRU11112: DB2 UDB Express \uc5c5\uadf8\ub808\uc774\ub4dc \uc124\uce58\uac00 \uc218\ud589\ub429\ub2c8\ub2e4. \uc774\uc8fc \uc815\ubcf4\ub294 DB2 \uc815\ubcf4 \uc13c\ud130\ub97c \ucc38\uc870\ud558\uc2ed\uc2dc\uc624. "},

		/********************************************************************************************
		 * End DB2 UDB Express installation messages.
		 *******************************************************************************************/

		/********************************************************************************************
		 * Begin IBM HTTP Server for OS/400 installation messages.
		 *******************************************************************************************/
		// SNIR release not installed on the system
		{"11200", "IRU11200: OS/400\uc6a9 IBM HTTP Server \ub9b4\ub9ac\uc2a4 \ub808\ubca8 {0}\uc774(\uac00) \uc124\uce58\ub418\uc5b4 \uc788\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4. \ub300\uc0c1 \uc2dc\uc2a4\ud15c\uc758 OS/400 \ub9b4\ub9ac\uc2a4 \ub808\ubca8\uc740 {1}\uc785\ub2c8\ub2e4. "},
		
		// SNIR release is not the correct level
		{"11201", "IRU11201: OS/400 \ub9b4\ub9ac\uc2a4\uac00 \ub9b4\ub9ac\uc2a4 \ub808\ubca8 {0} \uc774\uc0c1\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4. "},
		
		// IHS for System i50 feature prerequisite failed:  IHS for System i Base not installed.
		{"11202", "IRU11202: OS/400 IBM HTTP Server \uad6c\uc131\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. IBM HTTP server \uc81c\ud488 {0}\uc774(\uac00) \ub300\uc0c1 \uc2dc\uc2a4\ud15c\uc5d0 \uc124\uce58\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4. "},

		// User-defined IHS Server name already exists.
		{"11203", "IRU11203: {0}(\uc774)\ub77c\ub294 IBM HTTP Server\uac00 \ub300\uc0c1 \uc2dc\uc2a4\ud15c\uc5d0 \uc774\ubbf8 \uc815\uc758\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \uc5c6\ub294 \uc11c\ubc84 \uc774\ub984\uc744 \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624. "},

		// Root directory already exists; it is renamed and a new one is created.
		{"11204", "IRU11204: IBM HTTP Server \ub8e8\ud2b8 \ub514\ub809\ud1a0\ub9ac {0}\uc774(\uac00) \uc774\ubbf8 \uc788\uc2b5\ub2c8\ub2e4. \ub514\ub809\ud1a0\ub9ac\uc758 \uc774\ub984\uc744 {1}(\uc73c)\ub85c \ubc14\uafb8\uace0 \uc0c8 \ub8e8\ud2b8 \ub514\ub809\ud1a0\ub9ac\ub97c \uc791\uc131 \uc911\uc785\ub2c8\ub2e4."},

		// IBM HTTP Server for OS/400 config script success.
		{"11205", "IRU11205: OS/400 IBM HTTP Server {0} \uad6c\uc131\uc744 \uc644\ub8cc\ud588\uc2b5\ub2c8\ub2e4. "},
		
		// IBM HTTP Server for OS/400 config script fail.
		{"11206", "IRU11206: OS/400 IBM HTTP Server {0} \uad6c\uc131\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. "},

		// IBM HTTP Server for OS/400 template config script success.
		{"11207", "IRU11207: OS/400 IBM HTTP Server \uad6c\uc131 \ud30c\uc77c {0} \uad6c\uc131\uc744 \uc644\ub8cc\ud588\uc2b5\ub2c8\ub2e4. "},

		// IBM HTTP Server for OS/400 template config script fail.
		{"11208", "IRU11208: OS/400 IBM HTTP Server \uad6c\uc131 \ud30c\uc77c {0} \uad6c\uc131\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. "},

		// IBM HTTP Server for OS/400 {0} directory success
		{"11209", "IRU11209: {0} \ub514\ub809\ud1a0\ub9ac \uc791\uc131\uc744 \uc644\ub8cc\ud588\uc2b5\ub2c8\ub2e4."},

		// IBM HTTP Server for OS/400 {0} directory fail
		{"11210", "IRU11210: {0} \ub514\ub809\ud1a0\ub9ac \uc791\uc131\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},

		// IBM HTTP Server for OS /400 server instance template config script success
		{"11211", "IRU11211: OS/400 IBM HTTP Server \uc778\uc2a4\ud134\uc2a4 \ud30c\uc77c {0} \uad6c\uc131\uc744 \uc644\ub8cc\ud588\uc2b5\ub2c8\ub2e4. "},

		// IBM HTTP Server for OS/400 server instance config script fail
		{"11212", "IRU11212: OS/400 IBM HTTP Server \uc778\uc2a4\ud134\uc2a4 \ud30c\uc77c {0} \uad6c\uc131\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. "},





		//ASense 
		// Unable to configure IBM HTTP Server for OS/400 because the Application Server instance specified does not exist.
		{"11213", "IRU11213: OS/400 IBM HTTP Server \uad6c\uc131\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. \ub300\uc0c1 \ucef4\ud4e8\ud130\uc5d0 {0} \uc774\ub984\uc758 WebSphere Application Server\uac00 \uc5c6\uc2b5\ub2c8\ub2e4. "},

		// ADE Role:  Upgrading IBM HTTP Server from one version to another.
		{"11216", "IRU11216: IBM HTTP Server\ub97c \ubc84\uc804 {0}\uc5d0\uc11c {1}(\uc73c)\ub85c \uc5c5\uadf8\ub808\uc774\ub4dc \uc911\uc785\ub2c8\ub2e4."},

		// ADE Role:  Confirm IBM HTTP Server for OS/400 install was successful.                   
		{"11217", "IRU11217: IBM HTTP Server \uc124\uce58\ub97c \uc644\ub8cc\ud588\uc2b5\ub2c8\ub2e4."},

		// ADE Role:  Confirm IBM HTTP Server for OS/400 install failed.                           
		{"11218", "IRU11218: IBM HTTP Server \uc124\uce58\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc774\uc804 \uba54\uc2dc\uc9c0 \ub610\ub294 \uc2dc\uc2a4\ud15c \ub85c\uadf8\ub97c \uc810\uac80\ud558\uc2ed\uc2dc\uc624. "},

		// ADE Role:  This version of IBM HTTP Server is already installed.
		{"11219", "IRU11219: \uc774 \ubc84\uc804\uc758 IBM HTTP Server\uac00 \uc774\ubbf8 {0}\uc5d0 \uc124\uce58\ub418\uc5b4 \uc788\uc2b5\ub2c8\ub2e4."},      
		
		// ADE Role:  Detected a version of IBM HTTP Server that is greater than the version being installed.
		{"11220", "IRU11220: \ub354 \ucd5c\uc2e0 \ubc84\uc804\uc758 IBM HTTP Server\ub97c \ubc1c\uacac\ud588\uc2b5\ub2c8\ub2e4. \uc2dc\uc2a4\ud15c\uc5d0\uc11c \ubc1c\uacac\ub41c \ubc84\uc804\uc740 {0}\uc785\ub2c8\ub2e4. "},       
		
		// ADE Role:  Detected a version of IBM HTTP Server that can't determine if it is newer or older.
		{"11221", "IRU11221: \uc54c \uc218 \uc5c6\ub294 \ubc84\uc804\uc758 IBM HTTP Server\uac00 \uc774\ubbf8 \uc124\uce58\ub418\uc5b4 \uc788\uc2b5\ub2c8\ub2e4."},       
		
		// ADE Role:  Upgrade to unknown version of IBM HTTP Server.
		{"11222", "IRU11222: IBM HTTP Server\ub97c \uc54c \uc218 \uc5c6\ub294 \ubc84\uc804\uc5d0\uc11c {0}(\uc73c)\ub85c \uc5c5\uadf8\ub808\uc774\ub4dc \uc911\uc785\ub2c8\ub2e4."},       
		
		// ADE Role:  Unable to upgrade IBM HTTP Server for OS/400 to specified SNIR version. 
		{"11223", "IRU11223: {0} \ub9b4\ub9ac\uc2a4\uc5d0\uc11c {1}(\uc73c)\ub85c IBM HTTP Server\ub97c \uc5c5\uadf8\ub808\uc774\ub4dc\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},    
		
		// ADE Role:  Service user ID not specified to run as localSystem and there is no user password specified.
		{"11224", "IRU11224: \uc11c\ube44\uc2a4 \uc0ac\uc6a9\uc790 ID\uac00 localSystem\uc73c\ub85c \uc2e4\ud589\ub418\ub3c4\ub85d \uc9c0\uc815\ub418\uc9c0 \uc54a\uc740 \uacbd\uc6b0 \uc11c\ube44\uc2a4 \uc0ac\uc6a9\uc790 \uc554\ud638\ub294 \ud544\uc218\uc785\ub2c8\ub2e4. "},
		
		// ADE Role:  IHS service was not able to be started.
		{"11225", "IRU11225: IBM HTTP Server \uc2dc\uc791\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. "},
		
		// ADE Role:  IHS service was not able to be stopped.  
		{"11226", "IRU11226: IBM HTTP Server \uc911\uc9c0\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. "},
		
		// ADE Role:  IHS Administration service was not able to be started.
		{"11227", "IRU11227: IBM HTTP Administration Server \uc2dc\uc791\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. "},
		
		// ADE Role:  IHS Administration service was not able to be stopped.
		{"11228", "IRU11228: IBM HTTP Administration Server \uc911\uc9c0\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. "},

		/********************************************************************************************
		 * End IBM HTTP Server for OS/400 installation messages.
		 *******************************************************************************************/


		/********************************************************************************************
		 * Begin WAS Web Server Plugin for IBM HTTP Server installation messages.
		 *******************************************************************************************/
		// New version of IBM WAS plugin found.
		{"11301", "IRU11301: IBM WebSphere Application Server - Express\uc758 \uc6f9 \uc11c\ubc84 \ud50c\ub7ec\uadf8\uc778 \uc0c8 \ubc84\uc804\uc774 {0} \ucef4\ud4e8\ud130\uc5d0 \uc788\uc2b5\ub2c8\ub2e4. "},

		// New host name or install location for WAS for Plugin and an error has occured.
		{"11302", "IRU11302: IBM WebSphere Application Server \ud638\uc2a4\ud2b8 \uc774\ub984 \ub610\ub294 \uc124\uce58 \uc704\uce58\ub97c \uc785\ub825\ud574\uc57c \ud569\ub2c8\ub2e4. "},

		// Found an existing plug-in-cfg file.  Require post install config for this install.
		{"11303", "IRU11303: \uae30\uc874\uc758 plugin-cfg.xml \ud30c\uc77c\uc744 \ubc1c\uacac\ud588\uc2b5\ub2c8\ub2e4. \uc124\uce58 \ud6c4\uc5d0 \uc218\ub3d9 \uad6c\uc131 \ub2e8\uacc4\ub97c \uc644\ub8cc\ud574\uc57c \ud569\ub2c8\ub2e4."},

		// Signer certificate for IBM WAS plugin not found on an Iseries system.
		{"11304", "IRU11304: IBM WebSphere Application Server - Express \uc11c\uba85 \ud30c\uc77c\uc774 {0}\uc5d0 \uc5c6\uc2b5\ub2c8\ub2e4. "},

		// httpd.conf went missing at runtime (when attempting to bind the plugin).
		{"11306", "IRU11306: IBM HTTP Server httpd.conf \ud30c\uc77c\uc774 {0}\uc5d0 \uc5c6\uc2b5\ub2c8\ub2e4. "},

		// IBM WAS Plugin Feature: Incorrect version of IBM HTTP Server installed.
		{"11307", "IRU11307: \uc124\uce58\ub41c IBM HTTP Server \ubc84\uc804 {0}\uc740(\ub294) \uc774 IBM WebSphere Application Server\uc758 \uc6f9 \uc11c\ubc84 \ud50c\ub7ec\uadf8\uc778 \ubc84\uc804\uc5d0\uc11c\ub294 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. "},

		// IBM WAS Plugin: Feature New Levels of IBM HTTP Server found.
		{"11308", "IRU11308: IBM HTTP Server\uc758 \uc0c8 \ubc84\uc804\uc774 {0} \uc2dc\uc2a4\ud15c\uc5d0 \uc788\uc2b5\ub2c8\ub2e4. "},

		{"11309", "IRU11309: \uc2dc\uc2a4\ud15c\uc5d0 \uc124\uce58\ub41c IBM WebSphere Express Application Server - Express \ubc84\uc804 {0}(\uc774)\uac00 \uc774 IBM WebSphere Application Server\uc758 \uc6f9 \uc11c\ubc84 \ud50c\ub7ec\uadf8\uc778 \ubc84\uc804\uc5d0 \uc720\ud6a8\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. "},
		{"11310", "IRU11310: IBM WebSphere Application Server - Express\uc758 \uc0c8 \ubc84\uc804\uc774 \uc2dc\uc2a4\ud15c\uc5d0 \uc788\uc2b5\ub2c8\ub2e4: {0}. "},
		{"11311", "IRU11311:IBM WebSphere Application Server\uc758 \uc6f9 \uc11c\ubc84 \ud50c\ub7ec\uadf8\uc778 \uc774\uc804 \ubc84\uc804 {0}\uc774(\uac00) \ub300\uc0c1 \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc788\uc2b5\ub2c8\ub2e4. \uc5c5\uadf8\ub808\uc774\ub4dc\uac00 \uc218\ud589\ub429\ub2c8\ub2e4. "},
		{"11312", "IRU11312: \uc774 \uc2dc\uc2a4\ud15c\uc5d0 \uc124\uce58\ub41c IBM HTTP Server\uc758 \ubc84\uc804\uc744 \uc810\uac80\ud558\ub294 \uc911\uc5d0 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. {0} \ubc84\uc804\uc740 \uc778\uc2dd\ub418\uc9c0 \uc54a\ub294 \ud615\uc2dd\uc785\ub2c8\ub2e4. {1} \ubc84\uc804\uc740 \ud544\uc218\uc785\ub2c8\ub2e4. "},
		{"11313", "IRU11313: \uc2dc\uc2a4\ud15c\uc5d0 \uc124\uce58\ub41c IBM WebSphere Application Server - Express \ubc84\uc804\uc744 \uc810\uac80\ud558\ub294 \uc911\uc5d0 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. {0} \ubc84\uc804\uc740 \uc778\uc2dd\ub418\uc9c0 \uc54a\ub294 \ud615\uc2dd\uc785\ub2c8\ub2e4. {1} \ubc84\uc804\uc740 \ud544\uc218\uc785\ub2c8\ub2e4. "},
		{"11314", "IRU11314: \uc2dc\uc2a4\ud15c\uc5d0 \uc124\uce58\ub41c IBM WebSphere Application Server\uc758 \uc6f9 \uc11c\ubc84 \ud50c\ub7ec\uadf8\uc778 \ubc84\uc804\uc744 \uc810\uac80\ud558\ub294 \uc911\uc5d0 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. {0} \ubc84\uc804\uc740 \uc778\uc2dd\ub418\uc9c0 \uc54a\ub294 \ud615\uc2dd\uc785\ub2c8\ub2e4. "},
		{"11315", "IRU11315: \uc62c\ubc14\ub978 IBM WebSphere Application Server - Express \uc124\uce58\uac00 \uc5c6\uc2b5\ub2c8\ub2e4. "},
		// error_cfg_duplicate_installs
		{"11316", "IRU11316: IBM WebSphere Application Server - Express\uc758 \ub2e4\uc911 \uc124\uce58\uac00 \ubc1c\uacac\ub418\uc5c8\uc73c\uba70 \uad6c\uc131 \ub9e4\uac1c\ubcc0\uc218\uac00 \uc0ac\uc6a9\ud560 \uc124\uce58\ub97c \uc9c0\uc815\ud558\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4. "},

		// error_cfg_selected_duplicate_not_found
		{"11317", "IRU11317: IBM WebSphere Application Server - Express\uc758 \ub2e4\uc911 \uc124\uce58\uac00 \ubc1c\uacac\ub418\uc5c8\uc73c\ub098 \uc9c0\uc815\ub41c \uc124\uce58 {0}\uc774(\uac00) \uc5c6\uc2b5\ub2c8\ub2e4. "},

		// error_cfg_corrected_duplicate_name	 
		{"11318", "IRU11318: IBM WebSphere Application Server - Express \uc124\uce58 \ub514\ub809\ud1a0\ub9ac {0}\uc774(\uac00) \ubc1c\uacac\ub418\uc5c8\uc73c\uba70 \uc9c0\uc815\ub41c {1} \ub514\ub809\ud1a0\ub9ac \ub300\uc2e0\uc5d0 \uc0ac\uc6a9\ub429\ub2c8\ub2e4. "},

		// master log notice: The WAS WEB SERVER plugin was only partially installed.
		{"11320", "IRU11320: IBM WebSphere Application Server\uc758 \uc6f9 \uc11c\ubc84 \ud50c\ub7ec\uadf8\uc778 {0} \uc124\uce58\uac00 \ubd80\ubd84\uc801\uc73c\ub85c \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \uc124\uce58\uc5d0 \ub300\ud55c \uc790\uc138\ud55c \uc815\ubcf4\ub294 \ub85c\uadf8 \ud30c\uc77c\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624."},

		// master log notice: The web server plugin string indicates an deferred configuration
		{"11321", "IRU11321: IBM WebSphere Application Server\uc758 \uc6f9 \uc11c\ubc84 \ud50c\ub7ec\uadf8\uc778 \uc124\uce58 \uc2dc \uc218\ub3d9 \uad6c\uc131 \ub2e8\uacc4\uac00 \ud544\uc694\ud569\ub2c8\ub2e4. \uc124\uce58\uc5d0 \ub300\ud55c \uc790\uc138\ud55c \uc815\ubcf4\ub294 \ub85c\uadf8 \ud30c\uc77c\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624."},

		// master log notice:  The web server plugin has been installed
		{"11322", "IRU11322: \uc124\uce58\ub41c IBM WebSphere Application Server\uc758 \uc6f9 \uc11c\ubc84 \ud50c\ub7ec\uadf8\uc778 {0} \uc124\uce58\ub97c \uc644\ub8cc\ud588\uc2b5\ub2c8\ub2e4. "},

		// master log notice:  The web server plugin fixpack install failed
		{"11323", "IRU11323: IBM WebSphere Application Server\uc758 \uc6f9 \uc11c\ubc84 \ud50c\ub7ec\uadf8\uc778 {0}\uc5d0 \ub300\ud55c \uac31\uc2e0 \uc124\uce58 \ud504\ub85c\uadf8\ub7a8 \uc124\uce58\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. \uc124\uce58\uc5d0 \ub300\ud55c \uc790\uc138\ud55c \uc815\ubcf4\ub294 \ub85c\uadf8 \ud30c\uc77c\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624."},

		// master log notice: The web server plugin fixpack has been installed
		{"11324", "IRU11324: IBM WebSphere Application Server\uc758 \uc6f9 \uc11c\ubc84 \ud50c\ub7ec\uadf8\uc778 {0}\uc5d0 \ub300\ud55c \uac31\uc2e0 \uc124\uce58 \ud504\ub85c\uadf8\ub7a8 \uc124\uce58\ub97c \uc644\ub8cc\ud588\uc2b5\ub2c8\ub2e4. "},

		// master log notice:  The web server plugin install failed
		{"11325", "IRU11325: IBM WebSphere Application Server\uc758 \uc6f9 \uc11c\ubc84 \ud50c\ub7ec\uadf8\uc778 {0} \uc124\uce58\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. \uc124\uce58\uc5d0 \ub300\ud55c \uc790\uc138\ud55c \uc815\ubcf4\ub294 \ub85c\uadf8 \ud30c\uc77c\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624."},

		// master log notice:  Error while backing up the existing web server plugin fixpack.
		{"11326", "IRU11326: \uae30\uc874 IBM WebSphere Application Server - Express\uc758 \uc6f9 \uc11c\ubc84 \ud50c\ub7ec\uadf8\uc778 \uac31\uc2e0 \uc124\uce58 \ud504\ub85c\uadf8\ub7a8 \ubc31\uc5c5 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. "},

		// WAS Web server plugin 
		{"11327", "IRU11327: IBM HTTP Server \uc911\uc9c0\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. IBM WebSphere Application Server - Express\uc758 \uc6f9 \uc11c\ubc84 \ud50c\ub7ec\uadf8\uc778\uc744 \uc5c5\uadf8\ub808\uc774\ub4dc\ud558\ub824\uba74 \uba3c\uc800 IBM HTTP Server\ub97c \uc911\uc9c0\ud574\uc57c \ud569\ub2c8\ub2e4. "},

		/********************************************************************************************
		 * End IWAS Web Server Plugin for IBM HTTP Server messages.
		 *******************************************************************************************/


		/********************************************************************************************
		 * Begin IBM Rational Web Developer and Agent Controller messages.
		 *******************************************************************************************/
		// User input - OS users for Agent Controller security
		{"11400", "IRU11400: \ubcf4\uc548\uc774 \uc120\ud0dd\ub418\uba74, \uc0ac\uc6a9\uc790 \uc544\ub798\uc5d0\uc11c IBM Rational Agent Controller\uc5d0 \uc5f0\uacb0\ud560 \uc218 \uc788\ub294 \uc27c\ud45c\ub85c \uad6c\ubd84\ub418\ub294 \uc0ac\uc6a9\uc790 \ubaa9\ub85d\uc744 \uc785\ub825\ud569\ub2c8\ub2e4. "},
		{"11401", "IRU11401: \ud638\uc2a4\ud2b8 \uc561\uc138\uc2a4\uac00 \uc0ac\uc6a9\uc790 \uc815\uc758\ub85c \uc9c0\uc815\ub418\uba74, \ud638\uc2a4\ud2b8 \ubaa9\ub85d\uc5d0 IBM Rational Agent Controller\uc5d0 \uc5f0\uacb0\ud560 \uc218 \uc788\ub294 \uc27c\ud45c\ub85c \uad6c\ubd84\ub418\ub294 \uc2dc\uc2a4\ud15c \ubaa9\ub85d\uc774 \uc9c0\uc815\ub418\uc5b4\uc57c \ud569\ub2c8\ub2e4. "},
		
		// Java Runtime Environment program requirements
		{"11402", "IRU11402: JRE(Java run-time environment) \uc2e4\ud589 \ud504\ub85c\uadf8\ub7a8 {0}\uc774(\uac00) \uc5c6\uc2b5\ub2c8\ub2e4."},
		
		// IBM Rational Web Developer feature install on Windows
		{"11403", "IRU11403: IBM Rational Web Developer \uc124\uce58\ub97c \uc644\ub8cc\ud588\uc2b5\ub2c8\ub2e4."},
		{"11404", "IRU11404: IBM Rational Web Developer \uc124\uce58\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. "},

		// IBM Agent Controller feature install on Windows
		{"11405", "IRU11405: IBM Rational Agent Controller \uc124\uce58\ub97c \uc644\ub8cc\ud588\uc2b5\ub2c8\ub2e4. "},
		{"11406", "IRU11406: IBM Rational Agent Controller \uc124\uce58\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. "},
		
		// IBM Agent Controller supporting JRE
		{"11407", "IRU11407: IBM Rational Agent Controller\ub97c \uc120\ud0dd\ud55c \uacbd\uc6b0 JRE(Java run-time environment)\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4. "},
		
		// Unable to install IWD because IWD was previously installed.
		{"11408", "IRU11408: IBM Rational Web Developer\uac00 \uc774\ubbf8 \uc124\uce58\ub418\uc5c8\uc2b5\ub2c8\ub2e4. "},
		
		// Unable to install IADC because IADC was previously installed.
		{"11409", "IRU11409: IBM Rational Agent Controller\uac00 \uc774\ubbf8 \uc124\uce58\ub418\uc5c8\uc2b5\ub2c8\ub2e4. "},

		// IWD, IADC or both must be selected for install.
		{"11410", "IRU11410: IBM Rational Web Developer, IBM Rational Agent Controller \ub610\ub294 \ub458 \ub2e4 \uc124\uce58 \uc2dc \uc120\ud0dd\ud574\uc57c \ud569\ub2c8\ub2e4. "},
		
		// Found a different version of IWD when trying to install.
		{"11411", "IRU11411: {0} \ubc84\uc804\uc744 \uc124\uce58\ud558\ub294 \uc911 IBM Rational Web Developer\uc758 \ub2e4\ub978 \ubc84\uc804\uc744 \ubc1c\uacac\ud588\uc2b5\ub2c8\ub2e4. {1} \ubc84\uc804\uc740 \uc774\ubbf8 \ucef4\ud4e8\ud130\uc5d0 \uc124\uce58\ub418\uc5c8\uc2b5\ub2c8\ub2e4. "},
		
		// Found a different version of IADC when trying to install.
		{"11412", "IRU11412: {0} \ubc84\uc804\uc744 \uc124\uce58\ud558\ub294 \uc911 IBM Rational Agent Controller\uc758 \ub2e4\ub978 \ubc84\uc804\uc744 \ubc1c\uacac\ud588\uc2b5\ub2c8\ub2e4. {1} \ubc84\uc804\uc740 \uc774\ubbf8 \ucef4\ud4e8\ud130\uc5d0 \uc124\uce58\ub418\uc5c8\uc2b5\ub2c8\ub2e4. "},
		
		// RadProductName
		{"RADNAME", "IBM Rational Application Developer"},
	
		// RsaProductName
		{"RSANAME", "IBM Rational Software Architect"},
	
		/******************************* End IBM Rational Web Developer and Agent Controller messages. *****************************************/

		/********************************************************************************************
		 * Begin Informix Dynamic Server installation messages.
		 *******************************************************************************************/

		// Existing Informix Dynamic Server version found; upgrade not supported
		{"11500", "IRU11500: \uc2dc\uc2a4\ud15c\uc5d0 Informix Dynamic Server \ubc84\uc804 {0}\uc744(\ub97c) \ubc1c\uacac\ud588\uc2b5\ub2c8\ub2e4. \uae30\uc874 \ubc84\uc804\uc5d0\uc11c\ub294 \uc5c5\uadf8\ub808\uc774\ub4dc\ub97c \uc9c0\uc6d0\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \ub2e4\ub978 \uc124\uce58 \ub514\ub809\ud1a0\ub9ac\ub97c \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624. "},
		
		// Found a newer version Informix Dynamic Server
		{"11501", "IRU11501: \ub354 \ucd5c\uc2e0 \ubc84\uc804\uc758 Informix Dynamic Server\ub97c \ubc1c\uacac\ud588\uc2b5\ub2c8\ub2e4. \ucef4\ud4e8\ud130\uc5d0\uc11c \ubc1c\uacac\ub41c \ubc84\uc804\uc740 {0}\uc785\ub2c8\ub2e4. "},
		
		// Reinstall required and different server name specified
		{"11502", "IRU11502: \uc7ac\uc124\uce58 \uc694\uccad\uc744 \uc81c\ucd9c\ud588\uc9c0\ub9cc \uc9c0\uc815\ub41c \uc11c\ubc84 \uc774\ub984\uc774 \uae30\uc874 \uc11c\ubc84 \uc774\ub984\uacfc \ub2e4\ub985\ub2c8\ub2e4. \uc124\uce58 \uc2dc \uae30\uc874 \uc11c\ubc84 \uc774\ub984\uc744 \uc0ac\uc6a9\ud569\ub2c8\ub2e4. "},
		
		// Reinstall required and different install path specified
		{"11503", "IRU11503: \uc9c0\uc815\ub41c \uc11c\ubc84 \uc774\ub984\uc744 \uc0ac\uc6a9\ud558\ub824\uba74 \ub2e4\ub978 \uc124\uce58 \ub514\ub809\ud1a0\ub9ac\ub97c \uc0ac\uc6a9\ud558\uc2ed\uc2dc\uc624. "},

		// Reinstall required and server name specified in use
		{"11504", "IRU11504: \uc9c0\uc815\ub41c \uc11c\ubc84 \uc774\ub984 {0}\uc740(\ub294) \uc774\ubbf8 \ucef4\ud4e8\ud130\uc5d0 \uc788\uc2b5\ub2c8\ub2e4. \uace0\uc720\ud55c \uc11c\ubc84 \uc774\ub984\uc744 \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624. "},
		
		// Reinstall required -- to install new server
		{"11505", "IRU11505: \uc7ac\uc124\uce58 \uc694\uccad\uc744 \uc81c\ucd9c\ud588\uc9c0\ub9cc Informix Dynamic Server \ubc84\uc804 {0}\uc744(\ub97c) {1} \ubc84\uc804\uc5d0\uc11c \ub2e4\uc2dc \uc124\uce58\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. "},
		
		// Instance limit reached
		{"11506", "IRU11506: \ub300\uc0c1 \ucef4\ud4e8\ud130\uc5d0\uc11c Informix Dynamic Server\uc758 \ucd5c\ub300 \uc218(256)\ub97c \ubc1c\uacac\ud588\uc2b5\ub2c8\ub2e4. \ucd94\uac00 \uc778\uc2a4\ud134\uc2a4\ub97c \uc124\uce58\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. "},
		
		// Port not be available
		{"11507", "IRU11507: \uc9c0\uc815\ub41c \ud3ec\ud2b8 \ubc88\ud638\uac00 \uace0\uc720\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \uc9c0\uc815\ub41c \uc11c\ubc84\uc5d0\uc11c \uc0ac\uc6a9\ud558\ub294 \ud3ec\ud2b8 \ubc88\ud638\ub294 {0}\uc785\ub2c8\ub2e4. "},
		
		// Directory does not contain the Informix Dynamic Server
		{"11508", "IRU11508: \uc9c0\uc815\ub41c \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc124\uce58\ub41c Informix Dynamic Server \ubc84\uc804\uc744 \uc2dd\ubcc4\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \ub2e4\ub978 \uc124\uce58 \ub514\ub809\ud1a0\ub9ac\ub97c \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624. "},
		 
		// Upgrade from one version to another
		{"11509", "IRU11509: Informix Dynamic Server\ub97c {0} \ubc84\uc804\uc5d0\uc11c {1} \ubc84\uc804\uc73c\ub85c \uc5c5\uadf8\ub808\uc774\ub4dc\ud569\ub2c8\ub2e4. "},
		 
		// Multi-instance of Informix Dynamic Server has been found in specified directory
		{"11510", "IRU11510: Informix Dynamic Server\uc758 \ub2e4\uc911 \uc778\uc2a4\ud134\uc2a4\uac00 \uc9c0\uc815\ub41c \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc788\uc2b5\ub2c8\ub2e4. \uc7ac\uc124\uce58 \ub610\ub294 \uc5c5\uadf8\ub808\uc774\ub4dc\ub97c \uc218\ud589\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. "},
		 
		// Uninstalled Informix Dynamic Server detected -- cannot install Informix Dynamic Server to an uninstalled location
		{"11511", "IRU11511: \ubd80\ubd84\uc801\uc73c\ub85c Informix Dynamic Server\uac00 \uc9c0\uc815\ub41c \ub514\ub809\ud1a0\ub9ac\uc5d0\uc124\uce58 \uc81c\uac70\ub429\ub2c8\ub2e4. \ubd80\ubd84\uc801\uc73c\ub85c \uc124\uce58 \uc81c\uac70\ub41c \ub514\ub809\ud1a0\ub9ac\uc5d0 Informix Dynamic Server\ub97c \uc124\uce58\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \ub2e4\ub978 \uc124\uce58 \ub514\ub809\ud1a0\ub9ac\ub97c \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624. "},
		
		// Message from Informix Dynamic Server installer to Express installer that manual migration is required
		{"11512", "IRU11512: Informix Dynamic Server\uc758 \uc218\ub3d9 \uc5c5\uadf8\ub808\uc774\ub4dc\ub97c \uc218\ud589\ud558\ub294 \ub2e8\uacc4\ub294 Informix Dynamic Server migration guide\ub97c \ucc38\uc870\ud558\uc2ed\uc2dc\uc624. "},
		 
		// Informix Dynamic Server installation drive is not NTFS
		{"11513", "IRU11513: \uc9c0\uc815\ub41c \uc124\uce58 \ub4dc\ub77c\uc774\ube0c {0}\uc774(\uac00) NTFS\ub85c \ud615\uc2dd\ud654\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4. Informix Dynamic Server\uc5d0\uc11c\ub294 \uc124\uce58 \ub4dc\ub77c\uc774\ube0c\uac00 NTFS \ud30c\uc77c \uc2dc\uc2a4\ud15c\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4. "},
		 
		// International language pack installer succeeded
		{"11514", "IRU11514: \uad6d\uc81c \uc5b8\uc5b4 \ubcf4\uc644 \uc124\uce58\ub97c \uc644\ub8cc\ud588\uc2b5\ub2c8\ub2e4. "},
		
		// International language pack installer failed
		{"11515", "IRU11515: \uad6d\uc81c \uc5b8\uc5b4 \ubcf4\uc644 \uc124\uce58\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. "},

		/********************************************************************************************
		 * End Informix Dynamic Server installation messages.
		 * ConsoleInstall Related messages -- from 15000 - 15999.
		 * 
		 *******************************************************************************************/

		// Integrated Solutions Console is not installed on this machine.
		{"15000", "IRU15000: \uc774 \ucef4\ud4e8\ud130\uc5d0 Integrated Solution Console\uc774 \uc124\uce58\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4. "},

		// Found current version of Integrated Solutions Console on this machine.
		{"15001", "IRU15001: Integrated Solution Console\uc758 \ud604\uc7ac \ubc84\uc804\uc774 \uc774 \ucef4\ud4e8\ud130\uc5d0 \uc124\uce58\ub418\uc5c8\uc2b5\ub2c8\ub2e4. "},

		// Found prior version of Integrated Solutions Console on this machine.   
		{"15002", "IRU15002: Integrated Solution Console\uc758 \uc774\uc804 \ubc84\uc804\uc774 \uc774 \ucef4\ud4e8\ud130\uc5d0 \uc124\uce58\ub418\uc5c8\uc2b5\ub2c8\ub2e4. "},

		// Found new version of Integrated Solutions Console on this machine.   
		{"15003", "IRU15003: Integrated Solution Console\uc758 \uc0c8 \ubc84\uc804\uc774 \uc774 \ucef4\ud4e8\ud130\uc5d0 \uc124\uce58\ub418\uc5c8\uc2b5\ub2c8\ub2e4. "},     

		// Need to install DB2 UDB Express version
		{"15004", "IRU15004: \uc804\uc81c\uc870\uac74\uc73c\ub85c {0} - {1} \uc0ac\uc774\uc758 DB2 UDB Express \ubc84\uc804\uc774 \ud544\uc694\ud569\ub2c8\ub2e4. "},

		{"15006", "IRU15006: \ucf58\uc194 \uc5d0\uc774\uc804\ud2b8 \uc11c\ube44\uc2a4\uc5d0 \uc9c0\uc815\ub41c {0} \uc0ac\uc6a9\uc790 ID\uac00 \ub300\uc0c1 \ucef4\ud4e8\ud130\uc5d0 \uc5c6\uc2b5\ub2c8\ub2e4. "},

		{"15007", "IRU15007: {0}\uc5d0 \ub300\ud574 \uc9c0\uc815\ud55c \uc0ac\uc6a9\uc790 ID \ubc0f \uc554\ud638\uac00 \uc77c\uce58\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
		
		{"15008", "IRU15008: {0}\uc5d0 \ub300\ud55c \ucf58\uc194 \uad00\ub9ac \ud655\uc7a5 \uc124\uce58\ub97c \uc644\ub8cc\ud588\uc2b5\ub2c8\ub2e4. "},

		{"15009", "IRU15009: {0}\uc5d0 \ub300\ud55c \ucf58\uc194 \uad00\ub9ac \ud655\uc7a5 \uc124\uce58\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc774\uc804 \uba54\uc2dc\uc9c0 \ub610\ub294 \uc2dc\uc2a4\ud15c \ub85c\uadf8\ub97c \uc810\uac80\ud558\uc2ed\uc2dc\uc624. "},

		// The WAS_HOME directory Not found
		{"15010", "IRU15010: WebSphere Application Server - Express \ubc84\uc804: {0}\uc774(\uac00) \ud544\uc218 \uc704\uce58 {1}\uc5d0 \uc5c6\uc2b5\ub2c8\ub2e4. "},

		// The WAS user ID Not Found
		{"15011", "IRU15011: WebSphere Application Server\ub97c \uad00\ub9ac\ud558\uae30 \uc704\ud574 \uc9c0\uc815\ub41c {0} \uc0ac\uc6a9\uc790 ID\uac00 \ub300\uc0c1 \uc2dc\uc2a4\ud15c\uc5d0 \uc5c6\uc2b5\ub2c8\ub2e4. "},
		
		// ADE Message:   Found a prior version of WAS CDC console on this machine.
		{"15014", "IRU15014: WebSphere Application Server - Express\uc758 \ucf58\uc194 \uad00\ub9ac \ud655\uc7a5\uc758 \uc774\uc804 \ubc84\uc804, {0}\uc774(\uac00) \uc774 \uc2dc\uc2a4\ud15c\uc5d0 \uc124\uce58\ub418\uc5c8\uc2b5\ub2c8\ub2e4. "},

		// ADE Message:   Found a newer version of WAS CDC console on this machine.
		{"15015", "IRU15015: WebSphere Application Server - Express\uc758 \ucf58\uc194 \uad00\ub9ac \ud655\uc7a5 \uc0c8\ub85c\uc6b4 \ubc84\uc804, {0}\uc774(\uac00) \uc774 \uc2dc\uc2a4\ud15c\uc5d0 \uc124\ud53c\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		
		// ADE Message:  Found an unknown version of WAS CDC console on this machine 
		{"15016", "IRU15016: WebSphere Application Server - Express\uc758 \ucf58\uc194 \uad00\ub9ac \ud655\uc7a5\uc758 \uc54c \uc218 \uc5c6\ub294 \ubc84\uc804, {0}\uc774(\uac00) \uc774 \uc2dc\uc2a4\ud15c\uc5d0 \uc124\uce58\ub418\uc5c8\uc2b5\ub2c8\ub2e4. "},

		// ADE Message:   Found a prior version of the DB2 UDB Express console extension 
		{"15019", "IRU15019: DB2 UDB Express\uc758 \ucf58\uc194 \uad00\ub9ac \ud655\uc7a5\uc758 \uc774\uc804 \ubc84\uc804, {0}\uc774(\uac00) \uc774 \uc2dc\uc2a4\ud15c\uc5d0 \uc124\uce58\ub418\uc5c8\uc2b5\ub2c8\ub2e4. "},

		// ADE Message:   Found a newer version of the DB2 UDB Express console extension 
		{"15020", "IRU15020: DB2 UDB Express\uc758 \ucf58\uc194 \uad00\ub9ac \ud655\uc7a5\uc758 \uc0c8\ub85c\uc6b4 \ubc84\uc804, {0}\uc774(\uac00) \uc774 \uc2dc\uc2a4\ud15c\uc5d0 \uc124\uce58\ub418\uc5c8\uc2b5\ub2c8\ub2e4. "},

		// ADE Message:   Found an unknown version of the DB2 UDB Express console extension 
		{"15021", "IRU15021: DB2 UDB Express\uc758 \ucf58\uc194 \uad00\ub9ac \ud655\uc7a5\uc5d0 \ub300\ud55c \uc54c \uc218 \uc5c6\ub294 \ubc84\uc804, {0}\uc774(\uac00) \uc774 \uc2dc\uc2a4\ud15c\uc5d0 \uc124\uce58\ub418\uc5c8\uc2b5\ub2c8\ub2e4. "},

		// ADE Message:  Found a prior version of the IHS admin console extension
		{"15024", "IRU15024: IBM HTTP Server\uc6a9 \ucf58\uc194 \uad00\ub9ac \ud655\uc7a5\uc758 \uc774\uc804 \ubc84\uc804, {0}\uc774(\uac00) \uc774 \uc2dc\uc2a4\ud15c\uc774 \uc124\uce58\ub418\uc5c8\uc2b5\ub2c8\ub2e4. "},

		// ADE Message:  Found that IHS admin console is new version of Installing IHS admin console
		{"15025", "IRU15025: IBM HTTP Server\uc6a9 \ucf58\uc194 \uad00\ub9ac \ud655\uc7a5 \uc0c8 \ubc84\uc804, {0}\uc774(\uac00) \uc774 \uc2dc\uc2a4\ud15c\uc5d0 \uc124\uce58\ub418\uc5c8\uc2b5\ub2c8\ub2e4. "},

		// ADE Message:  Found an unknown version of the IHS admin console extension
		{"15026", "IRU15026: IBM HTTP Server\uc6a9 \uad00\ub9ac \ud655\uc7a5\uc758 \uc54c \uc218 \uc5c6\ub294 \ubc84\uc804, {0}\uc774(\uac00) \uc774 \uc2dc\uc2a4\ud15c\uc5d0 \uc124\uce58\ub418\uc5c8\uc2b5\ub2c8\ub2e4. "},

		// ADE Message:   To verify if the IHS admin console install location value is incorrect (Installer)
		{"15027", "IRU15027: IBM HTTP Server \ubc84\uc804 {0}\uc774(\uac00) \ud544\uc218 \uc704\uce58 {1}\uc5d0 \uc5c6\uc2b5\ub2c8\ub2e4. "},

		// ADE Message:   To verify if the installed version of Console is compatible with the version of DB2 UDB Express console
		{"15028", "IRU15028: \uc2dc\uc2a4\ud15c\uc5d0 \uc124\uce58\ub418\uc5b4 \uc788\ub294 DB2 UDB Express, \ub9b4\ub9ac\uc2a4 {0}\uc740(\ub294)\uc774 \ucf58\uc194 \uad00\ub9ac \ud655\uc7a5 \ubc84\uc804\uacfc \ud638\ud658\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \ud544\uc218 \ub9b4\ub9ac\uc2a4\ub294 {1}\uc785\ub2c8\ub2e4. "},

		// ADE Message: Found that Express Runtime console is prior version 
		{"15029", "IRU15029: Express Runtime \ucf58\uc194\uc758 \uc774\uc804 \ubc84\uc804, {0}\uc774(\uac00) \uc774 \ucef4\ud4e8\ud130\uc5d0 \uc124\uce58\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \ubc84\uc804 {1}\ub85c \uc5c5\uadf8\ub808\uc774\ub4dc \uc911\uc785\ub2c8\ub2e4."},

		// ADE Message:   Found a newer version of Express Runtime console
		{"15030", "IRU15030: {0} \ubc84\uc804\uc744 \uc124\uce58\ud558\ub294 \uc911 Express Runtime \ucf58\uc194\uc758 \uc0c8 \ubc84\uc804\uc774 \uc774 \ucef4\ud4e8\ud130\uc5d0 \uc124\uce58\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \ucc3e\uc740 \ubc84\uc804\uc740 {1}\uc785\ub2c8\ub2e4. "},

		// ADE Message:   To find CDC installed version compatible with CDC console version
		{"15031", "IRU15031: {0}\uc758 \ub300\uc0c1 \ucef4\ud4e8\ud130\uc5d0\uc11c \ucf58\uc194 \uad00\ub9ac \ud655\uc7a5\uc744 \ubc1c\uacac\ud588\uc2b5\ub2c8\ub2e4. \uc124\uce58\uc5d0\uc11c {0}\uc744(\ub97c) \uc0ac\uc6a9\ud569\ub2c8\ub2e4. "},

		// ADE Message:  Express Runtime console installed but Integrated Solution Console is missing.
		{"15032", "IRU15032: Express Runtime \ucf58\uc194\uc774 \uc124\uce58\ub418\uc5c8\uc9c0\ub9cc Integrated Solution Console\uc774 \ub204\ub77d\ub418\uc5c8\uc2b5\ub2c8\ub2e4. Express Runtime \ucf58\uc194\uc744 \uc124\uce58 \uc81c\uac70\ud558\uc2ed\uc2dc\uc624. "},

		// ADE Message:	When the console admin user id and password differed from the prior console id and password (must be the same).
    	{"15033", "IRU15033: Express Runtime \ucf58\uc194 \uad00\ub9ac\uc790 ID {0} \ubc0f \uc554\ud638\uac00 \uae30\uc874 \ucf58\uc194 ID \ubc0f \uc554\ud638\uc640 \uc77c\uce58\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. "},

		// ADE message: Discovery host list refreshed with this solution's configuration settings.
		{"15034", "IRU15034: \uc774 \uc194\ub8e8\uc158\uc758 \uad6c\uc131 \uc124\uc815\uc744 \uc0ac\uc6a9\ud558\uc5ec Express Runtime \ucf58\uc194\uc5d0\uc11c \ubc1c\uacac \ud638\uc2a4\ud2b8 \ubaa9\ub85d\uc774 \uac31\uc2e0\ub418\uc5c8\uc2b5\ub2c8\ub2e4. "},

		// ADE Message:  Error attempting to refresh the runtime provider list
		{"15035", "IRU15035: Express Runtime \ucf58\uc194\uc758 \ubc1c\uacac \ud638\uc2a4\ud2b8 \ubaa9\ub85d\uc744 \uac31\uc2e0\ud558\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. "},

		// ADE Message:  Allow the user to optionally update the runtime provider list with the configuration keys
		{"15036", "IRU15036: \uc774 \uc194\ub8e8\uc158\uc758 \uad6c\uc131 \uc124\uc815\uc744 \uc0ac\uc6a9\ud558\uc5ec Express Runtime \ucf58\uc194\uc5d0\uc11c \ubc1c\uacac \ud638\uc2a4\ud2b8 \ubaa9\ub85d\uc744 \uac31\uc2e0\ud558\uc9c0 \uc54a\uc544\uc544 \ub429\ub2c8\ub2e4. "},

		// ADE Message:  Found an unknown version of Express Runtime console
		{"15037", "IRU15037: {0} \ubc84\uc804\uc744 \uc124\uce58\ud558\ub294 \uc911 \uc774 \ucef4\ud4e8\ud130\uc5d0 Express Runtime \ucf58\uc194\uc758 \uc54c \uc218 \uc5c6\ub294 \ubc84\uc804\uc774 \uc124\uce58\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \ucc3e\uc740 \ubc84\uc804\uc740 {1}\uc785\ub2c8\ub2e4. "},

		// ADE Message:  An error was encountered installing the ACE console extension
		{"15038", "IRU15038: IBM WebSphere Application Server - Express\uc758 \ucf58\uc194 \uad00\ub9ac \ud655\uc7a5 \uc124\uce58\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc774\uc804 \uba54\uc2dc\uc9c0 \ub610\ub294 \uc2dc\uc2a4\ud15c \ub85c\uadf8\ub97c \uc810\uac80\ud558\uc2ed\uc2dc\uc624. "},

		// ADE Message:  ACE console extension installed
		{"15039", "IRU15039: IBM WebSphere Application Server - Express\uc758 \ucf58\uc194 \uad00\ub9ac \ud655\uc7a5 \uc124\uce58\ub97c \uc644\ub8cc\ud588\uc2b5\ub2c8\ub2e4. "},

		// Informix Console Extension messages  
		//  Found a prior version of Informix console on this machine.
		{"15040", "IRU15040: Informix Dynamic Server\uc758 \ucf58\uc194 \uad00\ub9ac \ud655\uc7a5 \uc774\uc804 \ubc84\uc804, {0}\uc774(\uac00) \uc774 \ucef4\ud4e8\ud130\uc5d0 \uc124\uce58\ub418\uc5c8\uc2b5\ub2c8\ub2e4. "},

		// Found a newer version of Informix console on this machine.
		{"15041", "IRU15041: Informix Dynamic Server\uc758 \ucf58\uc194 \uad00\ub9ac \ud655\uc7a5 \uc0c8 \ubc84\uc804, {0}\uc774(\uac00) \uc774 \ucef4\ud4e8\ud130\uc5d0 \uc124\uce58\ub418\uc5c8\uc2b5\ub2c8\ub2e4. "},

		// Found that Informix Console is not known version of MA Console
		{"15042", "IRU15042: Informix Dynamic Server\uc758 \ucf58\uc194 \uad00\ub9ac \ud655\uc7a5\uc5d0\uc11c \uc54c \uc218 \uc5c6\ub294 \ubc84\uc804, {0}\uc774(\uac00) \uc774 \ucef4\ud4e8\ud130\uc5d0 \uc124\uce58\ub418\uc5c8\uc2b5\ub2c8\ub2e4. "},

		// Verify whether Informix dynamic server is installed or not
		{"15043", "IRU15043: \uc9c0\uc815\ub41c \ub514\ub809\ud1a0\ub9ac\uc5d0 Informix Dynamic Server\uac00 \uc124\uce58\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4. "},

		// The Informix server instance name is invalid
		{"15044", "IRU15044: \uc9c0\uc815\ub41c Informix Dynamic Server \uc774\ub984\uc774 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. "},

		// Installed Informix Dynamic Server version is not supported
		{"15045", "IRU15045: \uc124\uce58\ub41c Informix Dynamic Server \ubc84\uc804, {0}\uc740(\ub294) \uc9c0\uc6d0\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. "},

		// ADE Message:   Installing of previous version of CDC console 
		{"15046", "IRU15046: {0} \ubc84\uc804\uc744 \uc124\uce58\ud558\ub294 \uc911 \uc774 \ucef4\ud4e8\ud130\uc5d0 \ucf58\uc194 \uad00\ub9ac \ud655\uc7a5\uc758 \uc774\uc804 \ubc84\uc804\uc774 \uc788\uc2b5\ub2c8\ub2e4. \uc124\uce58\ub41c \ubc84\uc804\uc740 {1}\uc785\ub2c8\ub2e4. "},
		
		// ADE Message:  Installing of new version of CDC console 
		{"15047", "IRU15047: {0} \ubc84\uc804\uc744 \uc124\uce58\ud558\ub294 \uc911 \uc774 \ucef4\ud4e8\ud130\uc5d0 \ucf58\uc194 \uad00\ub9ac \ud655\uc7a5\uc758 \uc0c8 \ubc84\uc804\uc774 \uc788\uc2b5\ub2c8\ub2e4. \uc124\uce58\ub41c \ubc84\uc804\uc740 {1}\uc785\ub2c8\ub2e4. "},

		// ADE Message:  Found an unknown version of CDC console
		{"15048", "IRU15048: {0} \ubc84\uc804\uc744 \uc124\uce58\ud558\ub294 \uc911 \uc774 \ucef4\ud4e8\ud130\uc5d0 \ucf58\uc194 \uad00\ub9ac \ud655\uc7a5\uc758 \uc54c \uc218 \uc5c6\ub294 \ubc84\uc804\uc774 \uc788\uc2b5\ub2c8\ub2e4. \uc124\uce58\ub41c \ubc84\uc804\uc740 {1}\uc785\ub2c8\ub2e4. "},

		// Installed DB2 UDB Express version is not compatible with this console extension
		{"15049", "IRU15049: \ucef4\ud4e8\ud130\uc5d0 \uc788\ub294 DB2 UDB Express \ubc84\uc804, {0}\uc740(\ub294) \ucf58\uc194\uad00\ub9ac \ud655\uc7a5\uc758 \uc774 \ubc84\uc804\uacfc \ud638\ud658\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \ud544\uc218 \ubc84\uc804 \ubc94\uc704\ub294 {1} - {2} \uc0ac\uc774\uc785\ub2c8\ub2e4. "},
		
		// Installed Rational Agent Controller version is not compatible with this console extension
		{"15050", "IRU15050: \ucef4\ud4e8\ud130\uc5d0 \uc788\ub294 Rational Agent Controller\uc758 \ubc84\uc804 {0}\uc740(\ub294) \ucf58\uc194 \uad00\ub9ac \ud655\uc7a5\uc758 \uc774 \ubc84\uc804\uacfc \ud638\ud658\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \uc9c0\uc6d0\ub418\ub294 \ubc84\uc804 \ubc94\uc704\ub294 {1} - {2} \uc0ac\uc774\uc785\ub2c8\ub2e4. "},

		/******************************* End IBM Consoles messages. *****************************************/

	};

	/*
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents() {
		// ListResourceBundle calls this method itself. It returns the same shared table that
		// getMessages exposes, so both paths see one set of rows.
		return getMessages();
	}
	/**
	 * This hands out the live array itself, not a copy. The final modifier on the field only fixes
	 * the reference; the rows inside can still be changed. Any change a caller makes is seen by
	 * every later caller of this method. But it is not seen by bundle lookups once
	 * ListResourceBundle has already built its map, so the two views can then disagree.
	 */
	public static Object[][] getMessages() {
		// Read-only callers can walk all pairs from here, for example to list every code. They
		// should not write into the rows.
		return messages;
	}
}
