/*
 * Supplies the Italian message text for a resource table by joining the rows inherited from
 * MainManagerUtilitiesNLS with this class's own key-to-text rows. The static messages array holds
 * two-element rows: the first element is the lookup key and the second is the user-facing text,
 * which usually starts with an IRU code and may carry numbered placeholders. On its first call,
 * getContents builds one combined static array with the parent's rows first and these rows after
 * them, then returns that same array on every later call. getMessages exposes the local table on
 * its own, and getContents reads the local rows through it rather than through the field.
 */
package com.ibm.jsdt.main;

/**
 * 
 * Misc Resource Strings
 * 
 * 
 */
public class MainManagerMessagesNLS_it extends MainManagerUtilitiesNLS {
	/**
	 * Private compile-time constant holding a notice string. It is not a row of the message table,
	 * so it never appears in what getContents returns.
	 */
	private static final String copyright = "(C) Copyright IBM Corporation 2002, 2005. ";
	/**
	 * A second private constant string. Like the notice above, it sits outside the key/value table
	 * and is never copied into the merged contents.
	 */
	private static final String copyright1 = "5724-J10";

	/**
	 * Each row must have exactly two elements, because getContents copies only index 0 as the key
	 * and index 1 as the value. Keys are matched exactly as written, including spaces, punctuation
	 * and trailing characters. For example, "Character not allowed : " ends with a space,
	 * "WantExitDeployer?" includes the question mark, and "The third character has to be a \\"
	 * ends in a single backslash once the Java escape is applied. Key names and IRU codes do not
	 * follow each other: "logMessage49" maps to IRU06048, and IRU00073 is listed before IRU00070.
	 * No code here relies on rows being ordered by either key or code.
	 */
	static final Object[][] messages = { { "installation successful",
			"IRU00000: Distribuzione riuscita." },
			{ "group tooltip installation failed",
					"IRU00001: Distribuzione non riuscita." },
			{ "PEFileError",
					"IRU00002: Non esistono file definiti per questo software." },
			{
					"Validation failed",
					"IRU00003: Il percorso specificato non contiene i file necessari per creare il pacchetto di distribuzione." },
			{ "invalid directory",
					"IRU00004: La directory specificata non è valida." },
			{
					"BuildComplete",
					"IRU00005: Il processo di creazione di un pacchetto di distribuzione è stato completato correttamente." },
			{ "Action Handler Not Found",
					"IRU00006: Errore durante l'elaborazione del comando {0}." },
			{ "Suite Error",
					"IRU00007: Il file delle soluzioni {0} non esiste." },
			{
					"Build file not found",
					"IRU00008: Il file {0} non è stato trovato nei seguenti percorsi di ricerca: {1} o {2}." },
			{
					"BuildCancelled",
					"IRU00009: Il processo di creazione di un pacchetto di distribuzione è stato annullato." },
			{ "Build location empty",
					"IRU00010: Non è stata specificata la radice dell'immagine del software." },
			{
					"Out of space",
					"IRU00011: Non è stato possibile creare il pacchetto di distribuzione nel percorso per il pacchetto di distribuzione per la seguente ragione: {0}." },
			{ "Build Images Path Invalid",
					"IRU00012: Il percorso per il pacchetto di distribuzione non è valido." },
			{ "Com Socket Created on Port",
					"IRU00013: E' stato creato un socket di comunicazione sulla porta {0}." },
			{ "logMessage85", "IRU00015: La porta {0} non è disponibile." },
			{ "logMessage86",
					"IRU00016: Impossibile creare il file di log durante il tentativo di registrazione {0}." },
			{ "logMessage94",
					"IRU00017: Il file di log per questa applicazione non esiste." },
			{
					"logMessage145",
					"IRU00018: {0} è un nome file non valido oppure l'accesso in scrittura è stato negato." },
			{ "Missing Capability-Contact Suite Vendor",
					"IRU00019: La funzione {0} non era inclusa nella soluzione." },
			{ "KeyMakerMessage1",
					"<html>IRU00020: <b>È necessaria una password.</b></html>" },
			{ "KeyMakerMessage2",
					"<html>IRU00021: <b>Le password non corrispondono.</b></html>" },
			{
					"Exit ConfirmationA",
					"IRU00023: Uscendo ora, la distribuzione corrente verrà interrotta. Si desidera uscire ora dalla procedura guidata di distribuzione?" },
			{
					"Stop Installation Warning",
					"<html>IRU00025: Interrompendo ora l'installazione, la distribuzione terminerà in modo anomalo su un computer di destinazione. Si desidera interrompere l'installazione ora?</html>" },
			{
					"Restart Message",
					"IRU00028: Occorre riavviare la procedura guidata di distribuzione per applicare le modifiche relative al numero di porta." },
			{
					"Client Limitation Explanation",
					"IRU00029: Impossibile aggiungere più di 100 computer a ciascuna attività." },
			{ "re-enter GroupName",
					"IRU00033: Il nome del gruppo immesso non è valido." },
			{
					"re-enter MachineName",
					"IRU00034: Il computer di destinazione specificato, {0}, è già incluso nell'elenco." },
			{ "re-enter MachineID",
					"IRU00035: L'etichetta dell'icona immessa non è valida." },
			{ "All fields required",
					"IRU00036: Non sono state immesse le informazioni per un campo obbligatorio." },
			{
					"NotConfigurable",
					"IRU00039: Non è possibile visualizzare o modificare i parametri di distribuzione per questo software." },
			{
					"Cannot add target",
					"IRU00040: Il computer di destinazione specificato {0} è incluso nell'elenco dei computer di destinazione selezionati come {1}." },
			{
					"logMessage104",
					"IRU00044: Il nome host deve iniziare con un carattere alfabetico (A-Z).  L'indirizzo IP deve iniziare con un carattere numerico (0-9)." },
			{ "logMessage105",
					"IRU00045: Un nome host non può terminare con un punto (.)." },
			{
					"logMessage106",
					"IRU00046: Un nome host non può terminare con un trattino (-)." },
			{
					"logMessage108",
					"IRU00048: Un nome host può contenere solo caratteri alfanumerici (A-Z, 0-9), un trattino (-), o un punto (.)." },
			{
					"logMessage109",
					"IRU00049: Il punto (.) può essere utilizzato solo come delimitatore in un nome host." },
			{
					"logMessage110",
					"IRU00050: Un indirizzo IP deve essere composto da 4 numeri separati da punti (.)." },
			{
					"logMessage111",
					"IRU00051: Ogni numero in un indirizzo IP deve essere compreso tra 0 e 255, inclusi." },
			{
					"logMessage112",
					"IRU00052: Un indirizzo IP può contenere solo caratteri numerici (0-9) e utilizzare i punti(.) come delimitatori." },
			{
					"token error",
					"IRU00053: Il numero di token specificato non corrisponde al numero previsto per il gruppo di risorse {0} con chiave {1}.  Il numero di token previsto è {2}." },
			{
					"abstraction key error",
					"IRU00054: Il gruppo di risorse {0} con la chiave {1} non è valido per l'oggetto di astrazione." },
			{
					"bundle key error",
					"IRU00055: La chiave {1} fornita non è valida per il gruppo di risorse {0}." },
			{ "bundle error",
					"IRU00056: Il nome del gruppo di risorse {0} non è valido." },
			{
					"token abstraction error",
					"IRU00057: Mancano le astrazioni token per un messaggio nel gruppo di risorse {0} con la chiave {1}. I token mancanti sono {2}." },
			{
					"no software for group",
					"<html>IRU00058: Attualmente non vi è alcun pacchetto software disponibile per questo sistema operativo in questa lingua. Si desidera continuare?</html>" },
			{
					"no software for group without adding application",
					"<html>IRU00059: No è disponibile alcun pacchetto software per questa combinazione di sistema operativo e lingua.</html>" },
			{
					"OriginalConfigFileNotSame",
					"IRU00066: Un altro processo ha modificato la soluzione. Si desidera sovrascrivere le modifiche?" },
			{
					"OriginalConfigFileNeedsToBeSaved",
					"IRU00067: Si desidera salvare le modifiche prima di uscire?" },
			{
					"SaveAsOverWrite",
					"IRU00068: Un file con lo stesso nome esiste già.  Si desidera sovrascrivere il file?" },
			{ "InvalidOSConfigFileName",
					"IRU00069: Il nome file specificato non è valido." },
			{
					"WantExitDeployer?",
					"IRU00072: Si desidera uscire dalla procedura guidata di distribuzione?" },
			{
					"LauncherExitUninstallsDeployer",
					"IRU00073: La chiusura di solution launcher ha reso la procedura guidata di distribuzione impossibile da installare.  Si desidera continuare?" },
			{
					"Cannot save",
					"IRU00070: Il file {0} non può essere salvato in una directory di sola lettura.  Selezionare una diversa directory per il salvataggio." },
			{
					"AutoSave turned off",
					"IRU00071: Il file di soluzione {0} si trova in un'ubicazione di sola lettura.  La procedura guidata di distribuzione non sarà in grado di salvare alcuna modifica apportata alla soluzione.  Per salvare le modifiche, aprire il file di soluzione da un'altra ubicazione." },
			{
					"logMessage119",
					"IRU00087: Impossibile caricare la guida; le impostazioni relative alla guida{0} non sono state trovate." },
			{ "Helpset not found",
					"IRU00088: Le impostazioni della guida non sono state trovate." },
			{ "ErrFileLoad",
					"IRU00089: Impossibile caricare il file {0}." },
			{ "logMessage64",
					"IRU00090: Opzione comando -{0} non valida." },
			{
					"logMessage65",
					"IRU00091: L'opzione comando -{0} richiede {1} argomenti e ne sono stati forniti {2}." },
			{
					"logMessage66",
					"IRU00092: occorre che un trattino (-) preceda ciascuna opzione comando." },
			{ "logMessage67",
					"IRU00093: Opzione comando -{0} obbligatoria." },
			{ "logMessage68",
					"IRU00094: Un trattino (-) non è un'opzione comando valida." },
			{
					"logMessage69",
					"IRU00095: L'opzione comando -{0} richiede {1} argomenti e solo 1 argomento è stato fornito." },
			{ "logMessage128",
					"IRU00096: L'argomento {0} non è valido per l'opzione -{1}." },
			{
					"logMessage127",
					"IRU00097: Per ulteriori dettagli, consultare il file di log {0}." },
			{
					"logMessage135",
					"IRU00098: Utilizzare l'opzione -phrase o -display, ma non entrambe." },
			{
					"logMessage120",
					"IRU00099: I parametri di distribuzione non sono configurati per l'attività {0}." },
			{
					"logMessage121",
					"IRU00100: Non sono stati creati tutti i pacchetti di distribuzione per l'attività {0}." },
			{
					"logMessage122",
					"IRU00101: Non esiste l'attività d'installazione {0} per la soluzione {1}." },
			{
					"logMessage123",
					"IRU00102: Il numero dell'attività {0} non ha un nome host di destinazione definito." },
			{ "logMessage124",
					"IRU00103: Non esiste alcun software per l'attività {0}." },
			{
					"logMessage125",
					"IRU00104: Non è stato possibile creare il pacchetto di distribuzione {0}." },
			{ "logMessage140",
					"IRU00105: Si è verificato un errore durante l'elaborazione dell'insieme di file." },
			{ "logMessage141",
					"IRU00106: Sia il numero di versione sia almeno un nome file sono obbligatori." },
			{
					"logMessage142",
					"IRU00107: Il software {0} non è stato rimosso poiché è richiesto da un altro software." },
			{ "logMessage136",
					"IRU00108: Il percorso per il pacchetto di distribuzione {0} non esiste." },
			{
					"logMessage137",
					"IRU00109: Il file delle soluzioni {0} non supporta la lingua {1}." },
			{ "logMessage138",
					"IRU00110: Il software {0} non supporta la lingua {1}." },
			{
					"logMessage139",
					"IRU00111: Non è stato possibile aprire la soluzione {0}. \n {1}" },
			{ "invale serfile",
					"IRU00112: La soluzione {0} non è valida." },
			{
					"logMessage146",
					"IRU00113: L'applicazione {0} non supporta il sistema operativo {1}." },
			{ "empty task group",
					"IRU00114: Tutti i gruppi di attività devono contenere almeno un'attività.." },
			{
					"Server port unavailable",
					"IRU00301: La porta di dati configurata per la procedura guidata di distribuzione non è disponibile." },
			{ "Spin_Button_XRange",
					"IRU00302: Il valore {0} supera l'intervallo {1} - {2}." },
			{
					"Com_Port_Configured_ISI",
					"IRU00303: La procedura guidata di distribuzione è configurata per utilizzare il numero di porta {0} come porta di comunicazione.  Questa porta viene già utilizzata da un altro processo." },
			{ "com port assigned",
					"IRU00304: La porta di comunicazione {0} è già assegnata." },
			{
					"One Click Exit Message",
					"IRU00308: Si desidera uscire?  Le modifiche non verranno salvate." },
			{
					"Error Retrieving System Environment",
					"IRU00309: Le informazioni sull'ambiente di sistema aggiornate per le variabili potrebbero non essere richiamate dal registro. Verranno utilizzati i valori iniziali dell'ambiente." },
			{
					"Build Images Path Not Accessible",
					"IRU00115: Non si dispone di accesso di scrittura al percorso per il pacchetto di distribuzione {0}." },
			{
					"Can Not Remove Jar",
					"IRU00116: Il percorso del pacchetto di distribuzione {0} è di sola lettura, pertanto il pacchetto o i pacchetti di distribuzione non possono essere rimossi." },
			{
					"Invalid Deployment Package Path",
					"IRU00117: Il percorso del pacchetto di distribuzione salvato non è valido.  Il percorso predefinito {0} è stato ripristinato." },
			{
					"Back Level Agent",
					"IRU00118: La versione della procedura guidata di distribuzione {0} ha rilevato la versione agente {1} che non è compatibile." },
			{
					"IIALogShortCutWarrning",
					"IRU00119: AVVERTENZA: Il file di log è superiore a 2MB. Solo gli ultimi 2MB di informazioni di log vengono visualizzati di seguito. Consultare IRU_IIA.log per ulteriori informazioni. \n\n" },
			{
					"oneOrTwoOptionsRequired",
					"IRU00120: Specificare l'attributo -{0} o l'attributo -{1}, o entrambi gli attributi, quando si richiama l'attività {2}." },
			{ "optionIgnored",
					"IRU00121: L'opzione comando -{0} non verrà utilizzata." },
			{ "JAR BuildComplete",
					"IRU00122: File Jar {0} creato correttamente." },
			{
					"User Does Not Have Admin Authority",
					"IRU00123: L'utente {0} non dispone dell'autorità {1}.  E' necessario disporre dell'autorità {1} per eseguire le attività." },
			{
					"One Click Layout Properties Error",
					"IRU00124: Impossibile caricare il file {0}.  Impossibile creare i pacchetti di distribuzione." },
			{
					"Build Task GetSourcePath",
					"IRU00125: I file richiesti per assemblare {0} non sono reperibili nel percorso {1}." },
			{
					"Build Task InputNeeded",
					"IRU00126: Non è possibile reperire nel percorso {0} i file richiesti per assemblare uno o più pacchetti di distribuzione." },
			{
					"No Windows Admin Privileges",
					"IRU00127: L'ID utente {0} non appartiene al gruppo Amministratori locale o non dispone dei privilegi assegnati a tale gruppo.  Per eseguire l'attività desiderata, occorre appartenere al gruppo Amministratori locale oppure disporre dei privilegi assegnati a tela gruppo." },
			{ "logMessage174",
					"IRU00128: Si è verificato un problema in fase di avvio del sistema di guida." },
			{
					"i5osUserLacksAuthority",
					"IRU00129: L'utente {0} deve disporre delle autorizzazioni speciali *ALLOBJ, *SAVSYS, *JOBCTL, *SERVICE, *SPLCTL, *SECADM, *AUDIT, *IOSYSCFG per eseguire questa attività." },
			{
					"ShouldSaveNewConfiguration",
					"IRU00130: La configurazione della soluzione è stata modificata. Si desidera salvare le modifiche?" },
			{
					"genericFileCopyError",
					"IRU00131: Un errore si è verificato durante la copia  dei file richiesta dalla soluzione.  Consultare {0} per i dettagli." },
			{ "The first letter has to be a letter",
					"IRU02000: Il primo carattere della stringa unità deve essere un carattere alfabetico (A-Z)." },
			{ "The second character has to be a :",
					"IRU02001: Il secondo carattere della stringa unità deve essere rappresentato dai due punti(:)." },
			{ "The third character has to be a \\",
					"IRU02002: Il terzo carattere della stringa unità deve essere una barra retroversa (\\)." },
			{ "Character not allowed : ",
					"IRU02003: Il carattere {0} non è consentito." },
			{ "Must have at least 4 characters.",
					"IRU02004: Specificare l'unità ed il nome della cartella, ad esempio,  c:\\Software." },
			{ "Must have no more than 100 characters.",
					"IRU02005: L'unità ed il percorso specificati contengono troppi caratteri." },
			{ "Invalid_value",
					"IRU02006: La voce {0} non è valida per {1}." },
			{ "Missing_value",
					"IRU02007: Un valore valido per {0} non è stato trovato." },
			{ "Invalid_prefix",
					"IRU02008: Il prefisso {0} non è valido per {1}." },
			{ "Missing_prefix",
					"IRU02009: Un prefisso richiesto per {0} non è stato trovato." },
			{ "Invalid_suffix",
					"IRU02010: Il suffisso {0} non è valido per {1}." },
			{ "Missing_suffix",
					"IRU02011: Un suffisso richiesto per {0} non è stato trovato." },
			{ "Invalid_substring",
					"IRU02012: La sottostringa {0} non è valida per {1}." },
			{ "Missing_substring",
					"IRU02013: Una sottostringa richiesta per {0} non è stata trovata." },
			{ "Invalid_character",
					"IRU02014: Il carattere {0} non è valido per {1}." },
			{ "Missing_character",
					"IRU02015: Un carattere richiesto per {0} non è stato trovato." },
			{ "Invalid_outside_range",
					"IRU02016: La voce per {2} non è compresa nell'intervallo {0} - {1}." },
			{ "Invalid_inside_range",
					"IRU02017: La voce per {2} è compresa nell'intervallo {0} - {1}." },
			{ "SelectionInvalid", "IRU02018: La selezione non è valida." },
			{ "StringTooLong",
					"IRU02019: La lunghezza massima è {0} caratteri." },
			{ "StringTooShort",
					"IRU02020: La lunghezza minima è {0} caratteri." },
			{ "PasswordMatchError",
					"IRU02021: I campi non corrispondono." },
			{
					"invalid inifile",
					"IRU02022: Il file delle soluzioni {0} non esiste o non è possibile scrivervi." },
			{
					"logMessage158",
					"IRU02023: Tipi di variabili incompatibili tentano di condividere la variabile \"{0}\"." },
			{
					"Application Configuration Required",
					"IRU02024: E' necessario configurare le seguenti applicazioni prima di distribuire questa attività:\n{0}\nSi desidera eseguire la procedura guidata di distribuzione per effettuare immediatamente la loro configurazione?" },
			{
					"Invalid Parameter",
					"IRU02025: Uno o più parametri di configurazione contiene valori non validi. Ciascun parametro non valido è contrassegnato con una X rossa. Correggere gli errori e continuare." },
			{ "Invalid Deployer Config",
					"IRU03060: File di configurazione non valido." },
			{
					"Deployer Not Ready Text",
					"IRU03063: Non si è pronti a distribuire. Tornare indietro e verificare di avere completato tutti i passi precedenti" },
			{ "InstallSuccessPrefix",
					"IRU03000: Distribuzione riuscita per {0}." },
			{ "InstallFailurePrefix",
					"IRU03001: Distribuzione non riuscita per {0}." },
			{
					"TimeoutPrefix",
					"IRU03002: La procedura guidata di distribuzione ha superato il tempo a disposizione in attesa che {0} completasse la distribuzione." },
			{ "No security key",
					"IRU03057: La password della procedura guidata di distribuzione non è stata definita." },
			{
					"Handshake failure",
					"IRU03003: IBM Installation Agent eseguito sul computer {0} è utilizzato da un'altra istanza della procedura guidata di distribuzione." },
			{
					"Authenication failure",
					"IRU03004: Le password per la procedura guidata della distribuzione e il computer di destinazione {0} non corrispondono." },
			{
					"Signing failure",
					"IRU03005: Si è  verificato un problema durante il confronto delle password per la procedura guidata di distribuzione e il computer di destinazione." },
			{ "no keys on target",
					"IRU03065: La password del computer di destinazione {0} non è stata definita." },
			{ "Generic failure", "IRU03006: Errore sul computer {0}." },
			{ "Installation interrupted by user",
					"IRU03007: Il processo di distribuzione è terminato." },
			{ "AllRpmsInstalled",
					"IRU03008: Tutti gli RPM sono già installati." },
			{ "Rpm Already installed",
					"IRU03009: RPM {0} è già installato." },
			{ "Rpm is installing",
					"IRU03010: Avvio in corso della distribuzione per RPM {0}." },
			{
					"DNS resolution error",
					"IRU03011: Il nome host del computer di destinazione non può essere risolto dal server nomi di dominio (DNS)." },
			{
					"Agent connect failure",
					"IRU03012: La procedura guidata di distribuzione non ha potuto connettersi ad IBM Installation Agent sul computer di destinazione." },
			{ "Agent connection lost",
					"IRU03013: La connessione al computer {0} si è interrotta." },
			{ "installation failed", "IRU03014: Distribuzione non riuscita." },
			{ "Data Socket Created on Port",
					"IRU03015: E' stato creato un socket di dati sulla porta {0}." },
			{
					"Port_Configured_ISI",
					"IRU03016: La procedura guidata di distribuzione è configurata per utilizzare il numero di porta {0} come porta di dati. Questa porta viene già utilizzata da un altro processo." },
			{ "ProgrammerError",
					"IRU03017: Si è verificato un errore di programmazione interno." },
			{ "Installation Complete",
					"IRU03018: La distribuzione dell'attività è stata completata." },
			{ "Installation Unsuccessful",
					"IRU03019: Distribuzione dell'attività non riuscita." },
			{
					"OsMismatch",
					"IRU03020: Il sistema operativo del computer di destinazione non corrisponde al sistema operativo dell'attività." },
			{
					"cannot connect webserver",
					"IRU03021: Il computer di destinazione  non è riuscito ad ottenere il software dal server di staging." },
			{ "installBegun", "IRU03022: Distribuzione in corso per {0}." },
			{ "Already Installed",
					"IRU03023: La distribuzione di {0} non è stata eseguita." },
			{ "Files not exec", "IRU03024: {0} non è un file eseguibile." },
			{
					"error unpacking",
					"IRU03025: Si è verificato un errore durante l'apertura del pacchetto di distribuzione per {0}." },
			{
					"cannot find jar",
					"IRU03026: Il computer di destinazione non ha trovato il pacchetto di distribuzione {0}." },
			{ "GetJar Failure",
					"IRU03027: Il computer di destinazione non ha ricevuto il pacchetto di distribuzione {0}." },
			{ "OsSerializedMachine",
					"IRU03028: Il sistema operativo previsto per il computer di destinazione è {0}." },
			{ "OsInstallMachine",
					"IRU03029: Il sistema operativo del computer di destinazione è {0}." },
			{
					"AddAppGetJarFailure",
					"IRU03030: Il computer di destinazione non può ricevere informazioni sulla configurazione delle applicazioni personalizzate." },
			{
					"Deployment cancelled for alias",
					"IRU03031: {0} è lo stesso computer di destinazione di {1}.  Distribuzione al computer di destinazione {0} annullata." },
			{ "Install Failure With Error",
					"IRU03061: Distribuzione non riuscita per {0}: {1}" },
			{ "IIA_RECONNECT_FAILED",
					"IRU00060: Impossibile ristabilire le comunicazioni con il server di staging." },
			{
					"IIA_RECONNECT_SUCCEEDED",
					"IRU00061: Comunicazioni con il server di staging ristabilite con esito positivo." },
			{
					"IIA_WILL_RESTART",
					"IRU00062: Il computer di destinazione verrà riavviato durante la distribuzione di {0}.  Si riceverà una notifica quando verrà riavviato il computer di destinazione." },
			{ "IIA_HAS_RESTARTED",
					"IRU00063: Il computer di destinazione è stato riavviato." },
			{
					"Agent not responding",
					"IRU03064: IBM Installation Agent sul computer di destinazione non risponde.  La distribuzione è terminata." },
			{ "Previously Installed",
					"IRU03066: {0} è già installato sul computer di destinazione." },
			{ "GetJarFailureOutOfSpace",
					"IRU03070: Impossibile ricevere o aprire i file richiesti sul computer di destinazione: {0}" },
			{ "InvalidSerFileSelected",
					"IRU03071: Il file .ser selezionato non è valido." },
			{ "invalidKeyStore",
					"IRU03072: File di memorizzazione delle chiavi non valido." },
			{
					"remoteAgentVersion",
					"IRU03073: Il computer di destinazione {0} esegue la versione {1} di IBM Installation Agent." },
			{
					"remoteDeployerVersion",
					"IRU03074: La procedura guidata della distribuzione sul server di gestione {0} è la versione {1}." },
			{
					"No user Program Log Message",
					"IRU03075: File jar del programma utente {0} non trovato.  La distribuzione di {1} non è stata eseguita." },
			{
					"invalidDeploymentPrompt",
					"IRU03804: Prompt di distribuzione non valido. Contattare il Deployer di soluzioni. La distribuzione verrà arrestata." },
			{
					"Invalid Size #",
					"IRU04001: Le dimensioni del software devono essere superiori a 0 e non possono contenere valori decimali." },
			{ "Directory doesn't exist",
					"IRU04002: La directory radice specificata non esiste." },
			{ "Invalid_File", "IRU04004: {0} non è un file valido." },
			{
					"File_Name_Used",
					"IRU04005: Il nome del pacchetto di distribuzione specificato è già utilizzato dal software personalizzato {0}." },
			{
					"Log file requirements",
					"IRU04007: Se si sceglie un file di log come metodo di risposta, tutti i campi di input sono obbligatori." },
			{
					"AddAppGeneralException",
					"IRU04009: Il software personalizzato non è stato aggiunto poiché si è verificato un errore." },
			{
					"Invalid add app in config",
					"IRU04010: La configurazione che sta per essere aperta contiene il seguente software di personalizzazione le cui risorse non sono disponibili: {0}. Si desidera rimuovere il software personalizzato dalla configurazione?" },
			{
					"Custom app loading error",
					"IRU04011: Si è verificato un errore durante il caricamento del seguente software personalizzato: {0}." },
			{ "Same_Name",
					"IRU04012: Il software personalizzato con il nome \"{0}\" esiste già." },
			{ "Empty File",
					"IRU04013: Il campo nome file per {0} deve contenere un valore." },
			{ "Invalid File Name Character",
					"IRU04014: Il nome del file di traccia {0} non può contenere un carattere \"{1}\"." },
			{
					"Invalid File Size",
					"IRU04015: {0} è un valore non valido per la dimensione massima del file {1}." },
			{
					"Trace File Maxed Out",
					"IRU04016: Il file di registrazione di traccia {0} ha raggiunto la dimensione massima del file specificata.  Successive informazioni di traccia non vengono registrate." },
			{ "Invalid number of arguments",
					"IRU04017: Il numero di argomenti specificato non è valido." },
			{ "Bad suite",
					"IRU04018: Il valore specificato per la soluzione {0} non è valido." },
			{
					"Bad targetSuite",
					"IRU04019: Il valore specificato per la soluzione di destinazione {0} non è valido." },
			{
					"Bad iniFile",
					"IRU04020: Il valore specificato per il file di configurazione {0} non è  valido." },
			{ "Unexpected error",
					"IRU04021: Si è verificato un errore non previsto durante la migrazione." },
			{
					"Bad configKey",
					"IRU04022: Il valore specificato per la chiave di configurazione {0} non è valido." },
			{ "Invalid iniFile format",
					"IRU04023: Il formato del file di configurazione non è valido." },
			{
					"Group with unsupported os",
					"IRU04024: Il gruppo {0} non è stato migrato in quanto il sistema operativo {1} non è supportato nella soluzione di destinazione." },
			{
					"Group with unsupported language",
					"IRU04025: Il gruppo {0} non è stato migrato perché la lingua {1} non è supportata nella soluzione di destinazione." },
			{
					"Group with unsupported software",
					"IRU04026: Il prodotto {0} non è stato migrato per il gruppo {1} perché non è supportato nella soluzione di destinazione." },
			{
					"Computer with unsupported software",
					"IRU04027: Il prodotto {0} non è stato migrato per il computer {1} perché non è supportato nella soluzione di destinazione." },
			{
					"Error setting sbs flag",
					"IRU04028: Si è verificato un errore durante l'impostazione dell'indicatore SBSSolution." },
			{ "Group contents",
					"IRU04029: Il gruppo {0} contiene i seguenti computer: {1}." },
			{ "logMessage1",
					"IRU06001: Il programma non è stato avviato correttamente." },
			{ "logMessage2", "IRU06002: Si è verificata un'eccezione Java." },
			{ "logMessage3", "IRU06003: Si è verificata un'eccezione SAX." },
			{
					"logMessage4",
					"IRU06004: Si è verificata un'eccezione di stack vuoto: File XML non valido." },
			{
					"logMessage5",
					"IRU06005: Errore durante il richiamo del metodo {0} per la classe {1}." },
			{ "logMessage6",
					"IRU06006: Errore durante l'accesso al constructor." },
			{ "logMessage7",
					"IRU06007: Impossibile avviare il programma di gestione della creazione." },
			{ "logMessage8",
					"IRU06008: Impossibile caricare il file manifest per la locale{0}." },
			{
					"logMessage9",
					"IRU06009: Impossibile creare il file delle applicazioni binario {1} dal wrapper di applicazione {0}." },
			{ "logMessage10",
					"IRU06010: Il file di risposta {0} non è stato aggiunto." },
			{ "logMessage11",
					"IRU06011: Impossibile trovare la chiave {0} nel gruppo {1}." },
			{ "logMessage12",
					"IRU06012: La dimensione dell'installazione specificata non è valida." },
			{ "logMessage13",
					"IRU06013: La variabile non è stata aggiunta." },
			{ "logMessage14",
					"IRU06014: Il file delle applicazione binario non è stato creato." },
			{
					"logMessage15",
					"IRU06015: Il file delle applicazioni binario {1} è stato creato dal wrapper di applicazione {0}." },
			{ "logMessage16",
					"IRU06016: Impossibile abilitare la convalida dello schema." },
			{ "logMessage17",
					"IRU06017: Il documento XML è pronto per l'elaborazione." },
			{ "logMessage18",
					"IRU06018: Il file binario {0} è stato creato correttamente." },
			{ "logMessage20",
					"IRU06020: Il documento XML è in fase di elaborazione." },
			{ "logMessage21",
					"IRU06021: Elaborazione del documento XML terminata." },
			{
					"logMessage22",
					"IRU06022: Impossibile trovare la serie di file {0} per la lingua {1}." },
			{ "logMessage23",
					"IRU06023: La lingua {0} non è supportata." },
			{ "logMessage24",
					"IRU06024: Impossibile creare il file manifest {0}." },
			{ "logMessage25", "IRU06025: Avvertenza SAX per {0}: {1}" },
			{ "logMessage26", "IRU06026: Errore SAX per {0}: {1}" },
			{ "logMessage27", "IRU06027: Errore SAX irreversibile per {0}: {1}" },
			{ "logMessage28",
					"IRU06028: {0} non è un sistema operativo valido." },
			{ "logMessage30",
					"IRU06030: Non è stato possibile aggiungere il software {0} alla soluzione." },
			{
					"logMessage31",
					"IRU06031: Non è stato possibile tradurre il tag XML <{0}> in {1}." },
			{
					"logMessage36",
					"IRU06036: Il programma di creazione delle soluzioni sta leggendo il file delle applicazioni binario {0}." },
			{ "logMessage37",
					"IRU06037: Il contenuto del file delle applicazioni binario {0} non è valido." },
			{
					"logMessage38",
					"IRU06038: Il file {0} non è un file delle applicazioni binario valido." },
			{
					"logMessage40",
					"IRU06040: I dati \"{0}\" specificati per l'elemento {1} non sono validi." },
			{ "logMessage41",
					"IRU06041: Il jar esterno {0} non è stato trovato." },
			{
					"logMessage42",
					"IRU06042: Il valore specificato per il jar esterno {0} non è un file .jar." },
			{
					"logMessage43",
					"IRU06043: Il programma di entrata è stato già utilizzato nella soluzione. {0}" },
			{ "logMessage44",
					"IRU06044: Impossibile aggiungere il programma di entrata alla soluzione." },
			{
					"logMessage45",
					"IRU06045: Il programma di uscita è stato già utilizzato nella soluzione. {0}" },
			{ "logMessage46",
					"IRU06046: Impossibile aggiungere il programma di uscita alla soluzione." },
			{
					"logMessage47",
					"IRU06047: I dati predefiniti \"{0}\" per la variabile condivisa {1} sono stati rimossi." },
			{ "logMessage49", "IRU06048: Il file {0} non è stato trovato." },
			{
					"logMessage50",
					"IRU06049: Impossibile aggiungere il software {0} alla soluzione." },
			{
					"logMessage51",
					"IRU06050: Non è stato possibile aggiungere il software {0} alla soluzione perché la soluzione non esiste. " },
			{ "logMessage52",
					"IRU06051: Il valore dell'attributo timeout per il programma di entrata deve essere superiore a 0." },
			{ "logMessage53",
					"IRU06052: Il valore dell'attributo timeout per il programma principale deve essere superiore a 0." },
			{ "logMessage54",
					"IRU06053: Il valore dell'attributo timeout per il programma di uscita deve essere superiore a 0." },
			{
					"logMessage55",
					"IRU06054: Il software {0} non può essere specificato come un prerequisito perché non esiste." },
			{
					"logMessage56",
					"IRU06055: Il software {0} non può essere specificato come un consumatore perché non esiste." },
			{
					"logMessage57",
					"IRU06056: Il software {0} non può essere specificato come un provider perché non esiste." },
			{
					"logMessage58",
					"IRU06057: L'applicazione {0} non può essere specificata come un conflitto perché non esiste." },
			{ "logMessage59",
					"IRU06058: Occorre specificare una lingua di traduzione come valore predefinito." },
			{
					"logMessage60",
					"IRU06059: Non sono ammesse più lingue di traduzione come valore predefinito." },
			{
					"logMessage62",
					"IRU06061: L'elemento {0} specifica l'attributo translatedKey ma contiene anche dati dell'elemento. Non è possibile includerli entrambi." },
			{ "logMessage63",
					"IRU06062: Si richiede un elemento logMessage con l'attributo tipo {0}." },
			{ "logMessage70",
					"IRU06069: {0} è obbligatorio per il tipo programma {1}." },
			{ "logMessage71",
					"IRU06070: {0} è un nome host duplicato nel gruppo {1}." },
			{ "logMessage72",
					"IRU06071: {0} è un nome computer duplicato nel gruppo {1}." },
			{
					"logMessage73",
					"IRU06072: Non è stato specificato l'elenco dei file dei supporti per la lingua {0}. E' necessario specificare almeno un fileset per ciascuna lingua." },
			{ "logMessage74",
					"IRU06073: Il software {0} non esiste nel gruppo {1}." },
			{ "logMessage75",
					"IRU06074: Il software {0} esiste già sul computer {1}." },
			{
					"logMessage76",
					"IRU06075: Il software {0} non esiste nella soluzione per questo sistema operativo e per questa lingua." },
			{
					"logMessage77",
					"IRU06076: Il nome della variabile {0} non è valido per il software {1}." },
			{ "logMessage78",
					"IRU06077: L'input {0} non è valido per la variabile {1}." },
			{
					"logMessage79",
					"IRU06078: Il sistema operativo {0} non è supportato da Solution Enabler." },
			{ "logMessage80",
					"IRU06079: {0} è un nome gruppo duplicato." },
			{ "logMessage81",
					"IRU06080: Il software {0} esiste già nel gruppo {1}" },
			{
					"logMessage87",
					"IRU06086: Impossibile specificare un attributo programName quando il valore dell'attributo programType è \"rpm\"." },
			{
					"logMessage88",
					"IRU06087: L'elemento <argument> non è valido quando il valore dell'attributo programType è \"rpm\"." },
			{ "logMessage89",
					"IRU06088: Tutti gli attributi del nome gruppo devono contenere almeno 1 carattere." },
			{ "logMessage90",
					"IRU06089: Il sistema operativo {1} non è supportato dalla soluzione {0}." },
			{ "logMessage91",
					"IRU06090: La lingua {0} non è supportata dalla procedura guidata di distribuzione." },
			{ "logMessage92",
					"IRU06091: La lingua {1} non è supportata dalla soluzione {0}." },
			{
					"logMessage93",
					"IRU06092: L'elemento <rpmPackages> non è valido quando il valore dell'attributo programType non è \"rpm\"." },
			{
					"logMessage95",
					"IRU06094: Tutti gli attributi del nome host del computer devono contenere almeno 1 carattere." },
			{
					"logMessage96",
					"IRU06095: L'elemento solutionFileName deve essere specificato nella riga comandi o nel wrapper di soluzione." },
			{ "logMessage97",
					"IRU06096: Tutti gli attributi del nome computer devono contenere almeno 1 carattere." },
			{
					"logMessage98",
					"IRU06097: La procedura guidata di distribuzione non può salvare le modifiche apportate al file delle soluzioni." },
			{ "logMessage99",
					"IRU06098: Non ci sono computer nell'attività su cui eseguire la distribuzione." },
			{ "logMessage100",
					"IRU06099: Il file {0} deve avere un'estensione .xml." },
			{ "logMessage168",
					"IRU06161: Il file {0} deve avere un'estensione .sxml." },
			{ "logMessage169",
					"IRU06162: Il file {0} deve avere un'estensione .axml." },
			{ "Prepend Current Dir",
					"IRU06100: Valore predefinito del file {0}." },
			{
					"logMessage143",
					"IRU06130: Il programma di analisi SAX {0} non si trova nel percorso classi." },
			{ "logMessage113",
					"IRU06109: Non è stato identificato alcun computer." },
			{
					"logMessage114",
					"IRU06110: L'attributo specificato {0} è in conflitto con l'attributo {1}." },
			{
					"logMessage115",
					"IRU06111: La lingua specificata come valore predefinito per l'elemento <translationLanguages> deve anche essere inclusa come un elemento <language>." },
			{
					"logMessage129",
					"IRU06129: Impossibile trovare la chiave {0} nel gruppo {1} per la locale {2}." },
			{
					"logMessage147",
					"IRU06131: Il file di soluzioni binario {1} è stato creato dal wrapper di soluzione {0}." },
			{
					"logMessage148",
					"IRU06132: Gli attributi {0} e {1} non possono essere entrambi true per l'elemento {2}." },
			{ "Deployer duplicate group",
					"IRU06133: L'attività d'installazione {0} esiste già." },
			{
					"logMessage149",
					"IRU06134: E' necessario specificare un valore valido per l'attributo {0}." },
			{
					"logMessage150",
					"IRU06135: Il valore \"{0}\" dell'elemento 'argument' non deve includere spazi vuoti." },
			{
					"logMessage151",
					"IRU06136: L'applicazione {0} non supporta la lingua specificata nell'attività." },
			{ "logMessage156",
					"IRU06140: L'attività {0} non esiste nella soluzione." },
			{ "logMessage157",
					"IRU06141: L'attività {0} non è un'attività di installazione." },
			{
					"Cannot add directory",
					"IRU06145: {0} è una directory e non può essere aggiunta al pacchetto di distribuzione.  Per ulteriori informazioni contattare il fornitore della soluzione." },
			{
					"Progress Bar Error",
					"IRU06150: Creazione pacchetto di distribuzione non riuscita. Per ulteriori informazioni fare riferimento al file di log. " },
			{ "Invalid Shared Name",
					"IRU06146: {0} è un nome condiviso non valido." },
			{
					"Shared Boolean Variable Invalid",
					"IRU06147: La variabile booleanVariable {0} condivisa non può presentare informazioni di convalida." },
			{ "Invalid Uneditable Variable",
					"IRU06148: La variabile hidden o readonly {0} deve presentare dati validi." },
			{
					"Invalid Uneditable Shared Variable",
					"IRU06149: La variabile hidden o readonly {0} deve presentare dati validi o essere condivisa con una variabile modificabile." },
			{
					"Builder Version XML Invalid",
					"IRU06152: Il builderVersion XML di {0} non corrisponde alla versione corrente di {1}." },
			{
					"Builder Version SER Invalid",
					"IRU06153: Il builderVersion del file .SER di {0} non corrisponde alla versione corrente di {1}." },
			{ "builderMissingUserJar",
					"IRU06155: Manca il pacchetto di distribuzione richiesto {0}." },
			{
					"builderFilesExist",
					"IRU06156: Il pacchetto di distribuzione esiste già; specificare l'opzione -replace per sovrascriverlo." },
			{
					"builderNoUserPrograms",
					"IRU06157: Non è necessario creare un pacchetto di distribuzione programmi utente perché non sono stati specificati programmi utente nel wrapper di applicazione.  Il pacchetto di distribuzione dei programmi utente non viene creato." },
			{ "logMessage165",
					"IRU06158: Accesso negato alla directory {0} ed al suo contenuto." },
			{ "logMessage166",
					"IRU06159: La radice dell'immagine software {0} non esiste." },
			{ "logMessage167",
					"IRU06160: La radice dell'immagine software {0} è vuota." },
			{
					"logMessage170",
					"IRU06175: L'elemento {0} specifica l'attributo {1} ma contiene anche dati dell'elemento. Non è possibile includerli entrambi." },
			{
					"logMessage171",
					"IRU06176: L'attributo variableName si riferisce alla variabile {0}, che non è definita nel file di applicazione XML." },
			{ "logMessage172",
					"IRU06177: La radice programmi utente {0} non esiste." },
			{ "logMessage173",
					"IRU06178: La radice programmi utente {0} è vuota." },
			{
					"Task has no applications",
					"IRU06179: L'attività {0} deve contenere almeno un'applicazione." },
			{ "Invalid Install Time",
					"IRU06180: Il tempo d'installazione specificato non è valido." },
			{ "Deprecated XML Attribute",
					"IRU06181: L'attributo XML {0} è screditato." },
			{ "Deprecated XML Element",
					"IRU06182: L'elemento XML {0} è screditato." },
			{
					"Invalid UTF Data In File",
					"IRU06183: Il file {0} contiene dati non UTF non validi." },
			{
					"Invalid UTF Data In Element",
					"IRU06184: L'elemento {0} nel file {1} contiene dati non UTF non validi che iniziano al carattere {2}." },
			{
					"cantBeTrue",
					"IRU06186: L'attributo {0} non può essere true per l'elemento {1}." },
			{
					"requiredForReboot",
					"IRU06187: L'attributo {0} deve essere impostato su {1} quando viene indicato un riavvio iniziato del programma." },
			{
					"incorrectValidationData",
					"IRU06188: I dati inputValidation specificati per {0} non sono consentiti con {1}." },
			{
					"choiceListEmpty",
					"IRU06189: L'elenco a discesa {0} non contiene voci." },
			{ "Validator Not Found",
					"IRU06192: La classe del programma di convalida {0} non è stata trovata." },
			{ "Validator Not Serializeable",
					"IRU06193: La classe del programma di convalida {0} non è serializzabile." },
			{
					"Validator Does Not Implement Interface",
					"IRU06194: La classe del programma di convalida {0} non implementa l'interfaccia {1}." },
			{
					"keyMustBeUppercase",
					"IRU06195: La chiave variabile di ambiente {0} sarà in maiuscolo." },
			{
					"deploymentPromptInvalid",
					"IRU06196: Il prompt di distribuzione non è valido. Verificare che gli argomenti di distribuzione siano corretti: {0}" },
			{
					"Jar file Missing from CD",
					"IRU06191: I dischi della soluzione non contengono il file {0}, necessario per la distribuzione di {1}. La distribuzione verrà annullata. Per l'assistenza, contattare il fornitore della soluzione." },
			{ "appBuildFailed",
					"IRU06142: Non è stato possibile generare l'applicazione {0}.  Per informazioni dettagliate, consultare {1}" },
			{ "solBuildFailed",
					"IRU06143: Non è stato possibile generare la soluzione {0}.  Per informazioni dettagliate, consultare {1}" },
			{ "appDoesntExist",
					"IRU06144: L'applicazione cui fa riferimento {0} non esiste." },
			{ "logMessage153",
					"IRU06137: L'applicazione {0} esiste già nell'attività." },
			{ "logMessage154", "IRU06138: {0} non è un id applicazione valido." },
			{ "logMessage155", "IRU06139: {0} non è un id soluzione valido." },
			{
					"invalid deployment package name",
					"IRU06154: {0} non è un nome di pacchetto di distribuzione valido." },
			{
					"No user programs list",
					"IRU06151: E' stato specificato un preDeploymentChecker.  Occorre specificare i file programma utente necessari per eseguire il preDeploymentChecker." },
			{ "Multiple language filesets",
					"IRU06185: Un'applicazione può non contenere elementi fileSet con lingue diverse." },
			{ "No Ser File Exist",
					"IRU06163: Il file delle soluzioni {0} non esiste." },
			{ "Not an install task",
					"IRU06164: L'attività {0} nella soluzione {1} non è un'attività di installazione." },
			{ "Task no exist",
					"IRU06165: L'attività {0} non esiste nella soluzione {1}." },
			{
					"Task Factory PM Not Found",
					"IRU06166: L'applicazione {0} non esiste nel numero di attività {1} nella soluzione {2}." },
			{ "Duplicate Install Task Numbers",
					"IRU06167: Il numero di attività {0} è già stato aggiunto nel taskSet per la soluzione {1}." },
			{
					"This variable is NOT VALID",
					"IRU06168: La variabile {0} non esiste nell'applicazione {1}." },
			{ "Task Factory Variable Validation Failed!!!",
					"IRU06169: Convalida variabile non riuscita." },
			{
					"The Task Factory ignores this input value",
					"IRU06170: La variabile {0} nell'applicazione {1} nel numero di attività {2} nella soluzione {3} non è modificabile.  Il valore immesso {4} verrà ignorato." },
			{ "Invalid Element Data",
					"IRU06171: L'elemento <{0}> non può essere vuoto." },
			{
					"this is a success for command line install task",
					"IRU06172: L'attività {0} nella soluzione {1} è stata distribuita correttamente." },
			{
					"this is a failure for command line install task",
					"IRU06173: L'attività {0} nella soluzione {1} non è riuscita." },
			{
					"Tasks Selected By Deployment Wizard",
					"IRU06174: Le attività selezionate contengono variabili non configurate nascoste o di sola lettura.  La procedura guidata di distribuzione ha selezionato automaticamente la seguente o le seguenti attività per consentire la configurazione di tali variabili prima della distribuzione: " },
			{
					"DuplicateTaskIds",
					"IRU06190: Più di un'attività utilizza l'ID attività {0}.  Gli ID dell'attività devono essere univoci." },
			{ "IIAMessage1",
					"IRU07000: IBM Installation Agent è in ascolto sulla porta {0}." },
			{ "IIAMessage2",
					"IRU07001: Non è stato possibile avviare IBM Installation Agent. RC={0}" },
			{ "IIAInstallation Unsuccessful",
					"IRU07002: La distribuzione della soluzione non è riuscita." },
			{
					"IIAcannot connect webserver",
					"IRU07003: IBM Installation Agent non ha ricevuto il pacchetto di distribuzione." },
			{ "IIA Log Version",
					"IRU07004: IBM Installation Agent, Versione {0}, è in fase di avvio." },
			{ "logMessage82",
					"IRU07011: Impossibile avviare IBM Installation Agent." },
			{ "logMessage83",
					"IRU07012: Il valore specificato per communicationPort non è valido." },
			{
					"logMessage84",
					"IRU07013: Il collegamento di comunicazione tra il computer di destinazione ed il server di staging non è riuscito." },
			{ "logMessage152",
					"IRU07014: IBM Installation Agent è terminato." },
			{ "iiaAlreadyStopped",
					"IRU07015: IBM Installation Agent è in esecuzione." } };

	/**
	 * Cache for the merged parent-plus-local table, shared by every instance of this class because
	 * it is static. It stays null until the first getContents call fills it. After that it keeps
	 * pointing to the same array for the life of the loaded class, so the merge work is done only
	 * once.
	 */
	static Object[][] contents = null;

	/*
	 * @see ResourceBundle.getContents
	 */
	public Object[][] getContents() {
		// The null test makes the build lazy and one-time. Once contents is assigned, later calls
		// skip the copying entirely. This means any rows the parent returns differently after the
		// first call are never picked up. The check and the assignment on the next line are two
		// separate steps with no lock around them.
		if (contents == null) {
			// The combined size is the parent's row count plus this class's row count, and every
			// row is allocated with exactly two slots for key and value. For example, if the
			// parent supplies 40 rows and messages holds 300, the new array has 340 rows: indexes
			// 0 to 39 are reserved for the parent and 40 to 339 for the local rows. Because the
			// row arrays are new, a later write into contents[i] never touches the parent's own
			// row objects.
			contents = new Object[super.getContents().length
					+ getMessages().length][2];

			// Copy the super's name/value pairs
			for (int i = 0; i < super.getContents().length; i++) {
				// Parent rows keep their original indexes, so parent row i becomes merged row i.
				// The loop bound and both copy statements call super.getContents() again on each
				// pass, so the result assumes the parent returns arrays of the same length every
				// time. Only the references to the key and value objects are copied, so the merged
				// table and the parent point to the same strings.
				contents[i][0] = super.getContents()[i][0];
				// Copies the parent's value into column 1 of the same merged row. Anything beyond
				// index 1 in a parent row is left behind, because the destination rows were
				// allocated two wide.
				contents[i][1] = super.getContents()[i][1];
			}

			// Copy the new name/value pairs
			for (int i = 0; i < getMessages().length; i++) {
				// Local rows are shifted past the parent block by adding the parent's row count to
				// the index. With a 40-row parent, messages[0] (key "installation successful")
				// lands at merged index 40, and messages[5] (key "BuildComplete") lands at 45.
				// getMessages is static, so this call always binds to this class's table, even
				// when invoked from within an instance method. If a key exists in both tables,
				// both rows are kept, with the parent's row at the lower index.
				contents[i + super.getContents().length][0] = getMessages()[i][0];
				// Copies the Italian text into column 1 of the shifted row, keeping the key and
				// its text together at the same merged index.
				contents[i + super.getContents().length][1] = getMessages()[i][1];
			}
		}
		// Every call returns the same shared array reference, not a fresh copy. A change that any
		// caller makes to a row of the returned array is therefore seen by all later callers and
		// by every instance of this class.
		return contents;

	}

	/**
	 * Returns the field itself, so the caller gets the same array object that getContents copies
	 * from. Because the merge copies only references and happens only once, a change to a row's
	 * value made through this array before the first getContents call is carried into the merged
	 * table. The same kind of change made after that first call is not reflected in the merged
	 * rows, since those rows are separate arrays that already hold the old references.
	 */
	public static Object[][] getMessages() {
		return messages;
	}

}
