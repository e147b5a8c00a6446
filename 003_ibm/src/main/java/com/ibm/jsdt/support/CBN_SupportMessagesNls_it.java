/*
 * Supplies the Italian text for the support messages as a ListResourceBundle, so Java's
 * resource-bundle lookup can pick it for Italian locales by adding the _it suffix to the base name
 * CBN_SupportMessagesNls. The class holds a single static key/value table. Both the instance
 * method that the bundle machinery calls and a static accessor return that same table. Each value
 * is a message pattern that starts with its message code and may hold positional placeholders such
 * as {0} and {1}, which are filled with arguments when the message is formatted.
 */
package com.ibm.jsdt.support;

import java.util.ListResourceBundle;

/**
 * The superclass does the key lookup, so a caller asking for a key reaches the matching row below
 * through the standard getString or getObject calls. A key with no row here is looked up in the
 * parent bundle, which the lookup chain resolves from the base name.
 */
public class CBN_SupportMessagesNls_it extends ListResourceBundle {
	/**
	 * This string is a private constant and is not one of the rows returned as bundle contents.
	 */
	private static final String copyright = "(C) Copyright IBM Corporation 2002, 2007. ";

	/**
	 * Each row is a two-element array holding the key first and the localized pattern second. Keys
	 * are matched exactly, including case and embedded spaces: "Need Service Pack" and
	 * "Need_Service_Pack_2k" are separate keys. The stray trailing comma inside the
	 * Group_User_Create_Failed row is legal in a Java array initializer and still leaves two
	 * elements. The two LOG_FILE_APPEND rows embed newline escapes, so each prints as a block of
	 * several lines: a line of asterisks, the begin or end line with the file name in {0}, and
	 * another line of asterisks. RETURN_VALUE has no placeholder and ends in "= ", so any value
	 * must be added to it outside the pattern. Patterns that use two arguments, such as
	 * Install_Conflict or File_Copy_Failed, expect the arguments in the order their placeholders
	 * are numbered.
	 */
	static final Object[][] messages = new Object[][]{
			
			{ "Install_Succeeded" , "IRU03031: Distribuzione riuscita per {0}." },
			{ "Install_InProgress" , "IRU03032: Distribuzione in corso per {0}." },
			{ "Install_Failed" , "IRU03033: Distribuzione non riuscita per {0}." },
			{ "Already_Installed" , "IRU03034: {0} è già installato sul computer di destinazione." },
			{ "Missing_Prerequisite" , "IRU03035: Il prerequisito {0} non è installato sul computer di destinazione." },
			{ "Port_Unavailable" , "IRU03036: La porta richiesta {0} non è disponibile." },
			{ "File_Read_Failed" , "IRU03037: Il Deployer non ha potuto leggere il file {0}." },
			{ "File_Update_Failed", "IRU03038: Il Deployer non ha potuto aggiornare il file {0}." },
			{ "Group_User_Create_Failed", "IRU03039: Il Deployer non ha potuto creare l'utente o il gruppo.", },
			{ "Not_Enough_Space", "IRU03040: Non vi è sufficiente disco libero disponibile su {0} per l'installazione." },
			{ "Invalid_Path", "IRU03041: Il Deployer non ha potuto scrivere sul percorso {0}." },
			{ "Install_Conflict", "IRU03042: non è stato possibile installare {0} perché {1} è già installato." },
			{ "Need Service Pack", "IRU03043: {0} richiede Windows NT Service Pack {1} o superiore." },
			{ "Svc_Pack_Number", "IRU03044: Windows NT Service Pack è {0}." },
			{ "Cant_Get_SvcPk", "IRU03045: Il programma d'installazione non è stato in grado di ottenere il numero di Windows NT Service Pack." },
			{ "Not_Installed", "IRU03046: {0} non è installato." },
			{ "Svc_Pack_Number_2k", "IRU03047: Windows 2000 Service Pack è {0}." },
			{ "Need_Service_Pack_2k", "IRU03048: {0} richiede Windows 2000 Service Pack {1} o superiore." },
			{ "Cant_Get_SvcPk_2k", "IRU03049: Il programma d'installazione non è stato in grado di ottenere il numero di Windows 2000 Service Pack." },
			{ "File_Update_Success", "IRU03050: File {0} aggiornato correttamente." },
			{ "UserID_Password_Success", "IRU03051: L'ID utente specificato {0} e la password sono stati creati correttamente." },
			{ "UserID_Password_exist", "IRU03052: L'ID utente specificato {0} e la password esistono già sul computer di destinazione." },
			{ "File_Copy_Success", "IRU03053: Il file {0} è stato copiato correttamente nell'ubicazione {1}." },
			{ "File_Copy_Failed", "IRU03054: Non è stato possibile copiare il file {0} nell'ubicazione {1}." },
			{ "Incorrect Invocation", 	 "IRU03055: Comando non corretto." },
			{ "Invalid User Password", "IRU03056: La password per l'utente {0} non è valida." },
			{ "IE6 not installed", "IRU03058: Internet Explorer 6.0 non è installato." },
			{ "REQUIRED_VERSION_PRODUCT", "IRU03059: Si richiede un minimo di {0} versione {1}." },
			
			
			{ "BACK_LEVEL_JSDT",  "IRU03800: Il metodo {0} non è disponibile con la versione della specifica {1}."},
			{ "BACK_LEVEL_DEPLOYER", "IRU03801: Il metodo {0} non è disponibile con la versione della specifica della procedura guidata di distribuzione. Per garantire l'esito positivo, utilizzare la procedura guidata di distribuzione con una versione della specifica {1} o successiva."},
			{ "LOG_FILE_APPEND_BEGIN", "\n******************************************************************************************************\n*** IRU03802: Inizio file di log {0}\n******************************************************************************************************\n"},
			{ "LOG_FILE_APPEND_END", "\n******************************************************************************************************\n*** IRU03803: Fine file di log {0}\n******************************************************************************************************"},


	     	{ "Instance_Exists", "CBN01000: Il nome istanza DB2 richiesto {0} esiste già." },
	     	{ "New_Inst_Name", "CBN01001: Specificare un nuovo nome utente per l'istanza DB2 e ritentare l'installazione." },
	     	{ "WebSphere failure", "CBN01100: IBM WebSphere Application Server installato non correttamente." },
			{ "WAS Fixpack complete", "CBN01101: Installazione di WebSphere Fixpack 4 completata." },
			{ "Upgrading WAS", "CBN01102: Aggiornamento di WebSphere Application Server..." },
			{ "Copying JDK files", "CBN01103: Copia file JDK per aggiornamento ubicazione..." },
			{ "Upgrading JDK", "CBN01104: Aggiornamento di JDK..." },
			{ "Copying upgraded JDK Files", "CBN01105: Copia file JDK aggiornati..." },
			{ "Cleaning up JDK", "CBN01106: Pulizia dei file JDK aggiornati..." },
			{ "IHS_not_installed", "CBN01107: IBM HTTP Server 1.3.12 non installato." },
			{ "Installing servlet files", "CBN01108: Installazione file servlet su {0}." },
			
			{ "Upgrading_JDBC_driver", "CBN01200: Aggiornamento driver DB2 JDBC..." },
			{ "Installing_WAS_fixpack", "CBN01201: Applicazione di WebSphere Application Server Advanced Edition 4.0 Fixpack 2..." },
			{ "WAS_fixpack_failure", "CBN01202: WebSphere Application Server Advanced Edition 4.0 Fixpack 2 installato non correttamente." },
			
			{ "Upgrading_IHS", "CBN01203: Aggiornamento IHS..." },
			{ "Installing_GSKIT", "CBN01204: Installazione GSKIT..." },
			{ "Installing_Connector_Arch", "CBN01205: Installazione di Connector Architecture per WAS 4.0.2 ..." },
			{ "WAS_402_Fixpack_complete", "CBN01206: Installazione di WebSphere Fixpack 4 completata." },
						
			{ "Starting App Server", "CBN01300: Avvio di {0} Application Server." },
			{ "Starting Enterprise App", "CBN01301: Avvio di applicazione aziendale {0}." },
			
			//Install Touch Point Web Service
			{ "INSTALL_TPWS_END_POINT", "CBN01400: Modifica del punto finale di Install Touch Point Web Service in {0}. " },
			{ "INVOKING_PROXY", "CBN01401: Install Touch Point Web Service Proxy in fase di avvio." },
			{ "STATUS_RETURNED", "CBN01402: Install Touch Point Web Service ritornato al seguente stato: {0}." },
			{ "INSTALL_TPWS_SUCCESSFUL", "CBN01403: Install Touch Point Web Service ha avuto esito positivo." },
			{ "INSTALL_TPWS_FAILED", "CBN01404: Install Touch Point Web Service non è riuscito con la seguente eccezione: {0}." },
			{ "JARNAME_NOT_SPECIFIED", "CBN01405: Il nome del file jar non è stato specificato nell'acceleratore di distribuzione dell'applicazione." },
			
			{ "COMMAND_INVOKED", "IRU10000: È stato emesso il seguente comando:{0}" },
			{ "LOG_FILE_NOT_FOUND", "IRU10032: File log {0} non trovato" },
			{ "FILE_NOT_FOUND", "IRU10036: File {0} non trovato" },
			{ "DIRECTORY_NOT_FOUND", "IRU10037: Directory {0} non trovata" },
			
			{ "EXCEPTION" , "IRU03805: Si è verificata un'eccezione.\n Eccezione: {0}" },
			{ "COMMAND_BUILT" , "IRU03806: Il commando è creato per {0}" },
			{ "COMMAND_OUTPUT" , "IRU03807: Il commando ha generato il seguente output:  {0}" },
			{ "COMMAND_RETURN_CODE" , "IRU03808: Il processo ha restituito RC: {0}" },
			
			{ "WAS_NON_EXPRESS_VERSION", "IRU03809: È stato rilevato un altro prodotto WebSphere Application Server sul computer."},
			{ "READ_FILE_ERROR", "IRU03810: Errore durante la lettura del file {0} \n {1}."},
			{ "WAS_PARTIAL_INSTALLATION", "IRU03811: L'installazione di WebSphere Application Server - Express {0} è parzialmente riuscita: l'installazione è stata completata, ma non tutti i file sono configurati correttamente. Controllare il file di log per ulteriori dettagli."},
			{ "RETURN_VALUE", "IRU03812: Valore di ritorno = " },
	     			     	
	};

	/**
	 * ListResourceBundle calls this method to build its key lookup, so every row in the table
	 * becomes a key of this bundle.
	 */
	@Override
	public Object[][] getContents() {
		// The same static array object is returned on every call, not a fresh copy.
		return messages;
	}

	/**
	 * This gives static access to the same table without building the bundle through
	 * ResourceBundle.getBundle, for example to walk every key and pattern directly.
	 */
	public static Object[][] getMessages() {
		// The array returned here is the same object that getContents returns, so both methods see
		// the same rows.
		return messages;
	}
}
