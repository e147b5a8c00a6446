package com.ibm.jsdt.support;

import java.util.ListResourceBundle;

/** 
 * Class CBN_SupportMessagesNls_de 
 * 
 * This class extends ListResourceBundle and provides a set of message key/value
 * pairs in German.
 * 
 * The key contains the message key with its associated prefix.  The value
 * contains the corresponding text to be displayed if a message is to be
 * placed at that specific location in the code. 
 * 
 * If a message has no key/value pair defined in this class, the parent bundle
 * of the default locale is used as a fallback.  If no message exists for a
 * specific key at all, an exception is thrown at runtime.
 * 
 */
public class CBN_SupportMessagesNls_de extends ListResourceBundle {



	/** Variable containing Copyright information. **/
	private static final String copyright = "(C) Copyright Example Vendor 2002, 2007. ";

	
	/**
	 * This method returns the key/message pairs for a specific language.
	 * 
	 * @return key/message pairs for a specific language.
	 */
	@Override
	public Object[][] getContents() {

		// The same static array is returned without a copy. ListResourceBundle reads it on the
		// first lookup, builds its own key map from it and keeps that map for the bundle's life.
		// Later changes to the array are not seen by a bundle instance that has already loaded.
		// Each row must be a String key followed by its text. Keys match only when spelled exactly
		// as the callers use them, including the spaces in keys such as "Need Service Pack". A key
		// spelled differently here is never found through this bundle, so the lookup falls back to
		// the parent bundle's text. If two rows share a key, the later row wins when the map is
		// built.
		return messages;
		
	}

	/**
	 * This method returns the key/message pairs for a specific language.
	 * 
	 * @return key/message pairs for a specific language.
	 */
	public static Object[][] getMessages() {

		// This hands out the same array object that getContents uses, not a copy, so anything
		// written into it through this method is seen by every caller. Reading the array directly
		// skips the ResourceBundle lookup entirely: there is no locale choice and no fallback to a
		// parent bundle for keys that are missing here. The texts keep their {0} and {1}
		// placeholders, so callers must fill in the arguments themselves.
		return messages;
		
	}
	
	/*
	 * Object array holding message values 
	 */
	static final Object[][] messages = {                               
		
	        { "Install_Succeeded", "IRU03031: Die Implementierung f\u00fcr {0} war erfolgreich."},

	        { "Install_InProgress", "IRU03032: Die Implementierung f\u00fcr {0} l\u00e4uft."},
	        
	        { "Install_Failed",  "IRU03033: Die Implementierung f\u00fcr {0} ist fehlgeschlagen."},

	        { "Already_Installed",  "IRU03034: {0} ist bereits auf dem Zielsystem installiert."},
	        
	        { "Missing_Prerequisite",  "IRU03035: Die Vorbedingung {0} ist nicht auf dem Zielsystem installiert."},
	        
	        { "Port_Unavailable",  "IRU03036: Der erforderliche Port {0} ist nicht verf\u00fcgbar."},
	        
	        { "File_Read_Failed",  "IRU03037: Das Implementierungsprogramm konnte Datei {0} nicht lesen."},
	        
	        { "File_Update_Failed",  "IRU03038: Das Implementierungsprogramm konnte Datei {0} nicht aktualisieren."},
	        
	        { "Group_User_Create_Failed",  "IRU03039: Das Implementierungsprogramm konnte den Benutzer oder die Gruppe nicht erstellen."},
	        
	        { "Not_Enough_Space",  "IRU03040: Auf {0} ist nicht gen\u00fcgend freier Plattenspeicherplatz f\u00fcr die Installation vorhanden."},
	        
	        { "Invalid_Path",  "IRU03041: Das Implementierungsprogramm kann nicht in Pfad {0} schreiben."},
	        
	        { "Install_Conflict",  "IRU03042: {0} konnte nicht installiert werden, da {1} bereits installiert ist."},
	        
	        { "Need Service Pack",  "IRU03043: {0} erfordert Windows NT Service Pack {1} oder h\u00f6her."},
	        
	        { "Svc_Pack_Number",  "IRU03044: Das Windows NT Service Pack ist {0}."},
	        
	        { "Cant_Get_SvcPk",  "IRU03045: Das Installationsprogramm konnte die Service-Pack-Nummer von Windows NT nicht feststellen."},
	       
	        { "Not_Installed",  "IRU03046: {0} ist nicht installiert."},

	        { "Svc_Pack_Number_2k",  "IRU03047: Das Windows 2000 Service Pack ist {0}."},
	        
	        { "Need_Service_Pack_2k",  "IRU03048: {0} erfordert Windows 2000 Service Pack {1} oder h\u00f6her."},
	        
	        { "Cant_Get_SvcPk_2k",  "IRU03049: Das Installationsprogramm konnte die Service-Pack-Nummer von Windows 2000 nicht feststellen."},
	        
	        { "File_Update_Success",  "IRU03050: Datei {0} wurde erfolgreich aktualisiert."},
	        
	        { "UserID_Password_Success",  "IRU03051: Die angegebene Benutzer-ID {0} und das Kennwort wurden erfolgreich erstellt."},
	        
	        { "UserID_Password_exist",  "IRU03052: Die angegebene Benutzer-ID {0} und das Kennwort sind auf dem Zielsystem bereits vorhanden."},
	        
	        { "File_Copy_Success",  "IRU03053: Die Datei {0} wurde erfolgreich an die Position {1} kopiert."},
	        
	        { "File_Copy_Failed",  "IRU03054: Die Datei {0} konnte nicht an die Position {1} kopiert werden."},
	        
	        {"Incorrect Invocation", "IRU03055: Fehlerhafter Aufruf."},

	        {"Invalid User Password", "IRU03056: Das Kennwort f\u00fcr Benutzer {0} ist nicht g\u00fcltig."},
	        
	        {"IE6 not installed", "IRU03058: Internet Explorer 6.0 ist nicht installiert."},
	        
	        {"REQUIRED_VERSION_PRODUCT", "IRU03059: Mindestvoraussetzung ist {0} Version {1}."},
	        

	        /**
	         * This defines a message to be delivered when a Deployer method is invoked which
	         * isn't supported in the specification version being used by the Package/Suite implementation
	         * program.
	         * @param {0} The name of the method invoked that isn't supported by the Package/Suite.
	         * @param {1} The version in which the invoked method became available.
	         */

			{ "BACK_LEVEL_JSDT",  "IRU03800: Die Methode {0} ist in Spezifikationsversion {1} nicht verf\u00fcgbar."},
			
	        /**
	         * This defines a message to be delivered when a Package/Suite implementation program
	         * invokes a method supported in a newer version of this specification, using an older
	         * version of the specification.  To solve this, a new version of the Deployer must
	         * be used.
	         * 
	         * @param {0} The name of the method invoked that isn't supported by the version of the Deployer being used.
	         * @param {1} The version in which the invoked method became available.
	         */

	        { "BACK_LEVEL_DEPLOYER",  "IRU03801: Die Methode {0} ist in der aktuellen Spezifikationsversion des Implementierungsassistenten nicht verf\u00fcgbar. Dazu m\u00fcssen Sie einen Implementierungsassistenten der Spezifikationsversion {1} oder h\u00f6her verwenden."},

	        /**
	         * This defines a message that marks the start of an appended log file section.
	         * @param {0} The log file.
	         */

	        { "LOG_FILE_APPEND_BEGIN",  "\n******************************************************************************************************\n*** IRU03802: Start von Protokolldatei {0}\n******************************************************************************************************\n"},

	        

	        /**
	         * This defines a message that marks the end of an appended log file section.
	         * @param {0} The log file.
	         */

	        { "LOG_FILE_APPEND_END",  "\n******************************************************************************************************\n*** IRU03803: Ende von Protokolldatei {0}\n******************************************************************************************************"},

	        
	        // DB2
	        
	        { "Instance_Exists", "CBN01000: Der angeforderte DB2-Instanzname {0} ist bereits vorhanden."},

	        { "New_Inst_Name", "CBN01001: Geben Sie einen neuen Benutzernamen f\u00fcr die DB2-Instanz an " +
                                     "und wiederholen Sie die Installation."},
                                     
	        { "WebSphere failure", "CBN01100: IBM WebSphere Application Server wurde nicht "+
	        						"erfolgreich installiert."},
	        						
	        { "WAS Fixpack complete", "CBN01101: Installation von WebSphere Fixpack 4 ist beendet."},
	        
	        { "Upgrading WAS", "CBN01102: Upgrade von WebSphere Application Server wird durchgef\u00fchrt..."},
	        
	        { "Copying JDK files", "CBN01103: JDK-Dateien werden an die Upgradeposition kopiert..."},
	        
	        { "Upgrading JDK", "CBN01104: Upgrade von JDK wird durchgef\u00fchrt..."},

	        { "Copying upgraded JDK Files", "CBN01105: Aufger\u00fcstete JDK-Dateien werden kopiert..."},
	        
	        { "Cleaning up JDK", "CBN01106: JDK-Upgradedateien werden bereinigt..."},
	        
	        { "IHS_not_installed", "CBN01107: IBM HTTP Server 1.3.12 ist nicht installiert."},
	        
	        { "Installing servlet files", "CBN01108: Servlet-Dateien werden unter {0} installiert."},
	        
	        { "Upgrading_JDBC_driver", "CBN01200: Upgrade von DB2 JDBC-Treiber wird durchgef\u00fchrt..."},
	        
	        { "Installing_WAS_fixpack", "CBN01201: WebSphere Application Server Advanced Edition 4.0 Fixpack 2 "+
	        							"wird ausgef\u00fchrt..."},
	        
	        { "WAS_fixpack_failure", "CBN01202: WebSphere Application Server Advanced Edition 4.0 Fixpack 2 " +
	        							"wurde nicht erfolgreich installiert."},
	        							
	        { "Upgrading_IHS", "CBN01203: Upgrade von IHS wird durchgef\u00fchrt..."},
	        
	        { "Installing_GSKIT", "CBN01204: GSKIT wird installiert..."},
	        
	        { "Installing_Connector_Arch", "CBN01205: Connector Architecture for WAS 4.0.2 wird installiert ..."},
	        
	        { "WAS_402_Fixpack_complete", "CBN01206: Installation von WebSphere Fixpack 4 ist beendet."},
	        
	        { "Starting App Server", "CBN01300: {0}-Anwendungsserver wird gestartet."},
	        
	        { "Starting Enterprise App", "CBN01301: {0}-Unternehmensanwendung wird gestartet."},
	        
	        { "INSTALL_TPWS_END_POINT", "CBN01400: Endpunkt von Install Touch Point Web Service wird ge\u00e4ndert in {0}. "},
	        
	        { "INVOKING_PROXY", "CBN01401: Install Touch Point Web Service Proxy wird gestartet."},
	        
	        { "STATUS_RETURNED", "CBN01402: Install Touch Point Web Service hat folgenden Status zur\u00fcckgegeben: {0}."},
	        
	        { "INSTALL_TPWS_SUCCESSFUL", "CBN01403: Install Touch Point Web Service war erfolgreich."},
	        
	        { "INSTALL_TPWS_FAILED", "CBN01404: Install Touch Point Web Service ist mit folgender Ausnahmebedingung fehlgeschlagen: {0}."},
	        
	        { "JARNAME_NOT_SPECIFIED", "CBN01405: Der JAR-Dateiname wurde im Direktaufruf f\u00fcr die Anwendungsimplementierung nicht angegeben."},
	        
	        /**
	         * This defines a message delivered when a command is invoked.
	         * @param {0} The actual command being invoked.
	         */
	        { "COMMAND_INVOKED",  "IRU10000: Der folgende Befehl wurde ausgegeben: {0}"},
	        
	        /**
	         * This defines a message to be delivered when a log file could not be found.
	         * @param {0} The name of the file that is missing.
	         */
	        {"LOG_FILE_NOT_FOUND", "IRU10032: Protokolldatei {0} wurde nicht gefunden"},


	        /**
	         * This defines a message to be delivered when a file could not be found. 
	         * @param {0} The full path and filename of the file that could not be found.
	         */
	        {"FILE_NOT_FOUND", "IRU10036: Datei {0} wurde nicht gefunden"},


	        /**
	         * This defines a message to be delivered when a directory could not be found. 
	         * @param {0} The full path of the directory that could not be found.
	         */
	        {"DIRECTORY_NOT_FOUND", "IRU10037: Verzeichnis {0} wurde nicht gefunden"},

	        /**
	         * This defines a message for when an exception occurs that does not fit into another category.
	         * @param {0} The exception.
	         */
	        {"EXCEPTION", "IRU03805: Es ist eine Ausnahmebedingung aufgetreten.\n Ausnahmebedingung: {0}"},
	        
	        /**
	         * This defines a message for when a command is built.
	         * @param {0} The command.
	         */
	        {"COMMAND_BUILT", "IRU03806: Der Befehl wurde f\u00fcr {0} erstellt"},
	        
	        /**
	         * This defines a message for when a command produces output.
	         * @param {0} The output.
	         */
	        {"COMMAND_OUTPUT", "IRU03807: Der Befehl hat die folgende Ausgabe generiert: {0}"},
	        
	        /**
	         * This defines a message for when a return code occurs.
	         * @param {0} The return code.
	         */
	        {"COMMAND_RETURN_CODE", "IRU03808: Vom Prozess zur\u00fcckgegebener R\u00fcckkehrcode: {0}"},
	        

	        /**
	         * This defines a message to be displayed when a non-Express version of WebSphere Application Server
	         * appears to already be installed.
	         */
	        {"WAS_NON_EXPRESS_VERSION", "IRU03809: Auf dem System wurde ein weiteres WebSphere Application Server-Produkt festgestellt."},


	        /**
	         * This defines a message to be displayed when reading a file encounters an error.
	         * @param {0} The full path and name of the file being read.
	         * @param {1} The full text of the error to be displayed.
	         */
	        {"READ_FILE_ERROR", "IRU03810: Fehler beim Lesen von Datei {0} \n {1}."},


	        /**
	         * This defines a message to be displayed when the WebSphere Application Server - Express
	         * installation was only partially successful.
	         */
	        { "WAS_PARTIAL_INSTALLATION", "IRU03811: Die Installation von WebSphere Application Server - Express {0} war nur zum Teil erfolgreich: Die Installation wurde abgeschlossen, es wurden jedoch nicht alle Dateien korrekt konfiguriert. \u00dcberpr\u00fcfen Sie die Protokolldatei auf weitere Informationen."},


	        /**
	         * This defines a message that identifies a return value.
	         */
	        { "RETURN_VALUE", "IRU03812: R\u00fcckgabewert = "},
	        
		};

}
