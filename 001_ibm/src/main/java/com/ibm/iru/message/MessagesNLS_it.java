/*
 * Supplies Italian text for numbered installer messages as a standard Java resource bundle: each
 * key maps to a message pattern, and most patterns begin with their own id followed by a colon.
 * Nothing here formats or loads anything itself. The inherited ResourceBundle machinery calls
 * getContents the first time a key is looked up on a bundle instance and answers later lookups
 * from what it built then. The static getMessages method hands out the same table to code that
 * wants to walk every entry without going through a bundle lookup. The numbered placeholders such
 * as {0} and {1} are filled by the caller. The returned text is the raw pattern.
 */
package com.ibm.iru.message;

import java.util.ListResourceBundle;

/**
 * The class follows the ResourceBundle naming rule where the "_it" suffix marks the Italian
 * language, so a getBundle call for that locale can resolve to this class. Its only job is to
 * supply the key/value table that ListResourceBundle needs. A getString call for a key absent from
 * the table falls through to any parent bundle the loader attached. If that also lacks the key, it
 * ends in MissingResourceException rather than returning null. Callers should treat keys as stable
 * identifiers, because renaming one breaks every lookup that uses it.
 */
public class MessagesNLS_it extends ListResourceBundle {
	private static final String copyright0 = "Materiali su licenza - Proprietà di IBM";
	private static final String copyright1 = "5724-J10";
	private static final String copyright2 = "(C) Copyright IBM Corp. 2004, 2005 Tutti i diritti riservati.";
	private static final String copyright3 = "Limitazioni previste per gli utenti del Governo degli Stati Uniti - L'uso, la duplicazione o la divulgazione sono limitati dal GSA ADP Schedule Contract con la IBM Corp.";

	static final Object[][] messages = {

			{"10000", "IRU10000: È stato emesso il seguente comando:\n {0}"},
			{"10001", "IRU10001: Eccezione durante l'emissione del comando.\n Eccezione: {0}"},
			{"10002", "IRU10002: Errore nel richiamo delle proprietà"},
			{"10003", "IRU10003: La copia del file {0} in {1} è stata completata"},
			{"10004", "IRU10004: La copia del file {0} in {1} non è stata completata"},
			{"10005", "IRU10005: Decompressione del {0}"},
			{"10006", "IRU10006: File {0} esploso correttamente."},
			{"10007", "IRU10007: Impossibile eseguire la decompressione del file {0}."},
			{"10010", "IRU10010: Comando non completato con codice di ritorno {0}."},
			{"10011", "IRU10011: Comando eseguito correttamente."},
			{"10015", "IRU10015: IBM HTTP Server è un prodotto prerequisito."},
			{"10021", "IRU10021: Errore durante l'aggiornamento del file di risposta."},
			{"10023", "IRU10023: La porta {0} è fase di utilizzo."},
			{"10024", "IRU10024: Errore di lettura file {0} \n {1}"},
			{"10025", "IRU10025: Il programma utente {0} si aspettava {1} argomenti ma ne ha ricevuti solo {2}."},
			{"10026", "IRU10026: Il numero di argomenti del programma utente {0} ha utilizzato un valore predefinito di {1}."},
			{"10027", "IRU10027: La stessa versione dell'applicazione è già installata sul computer ma è stata selezionata l'opzione Aggiungi nuova funzione alla versione attualmente installata.  La distribuzione continuerà."},
			{"10028", "IRU10028: Valori richiesti mancanti per l'ID utente o la password del servizio oppure per entrambi."},
			{"10029", "IRU10029: L'ID utente specificato, {0}, non esiste sul computer di destinazione."},
			{"10030", "IRU10030: L'installazione di {0} non può continuare perché è presente un conflitto con {1}, installato sul computer di destinazione."},
			{"10031", "IRU10031: Un messaggio di attenzione è stato ricevuto durante l'installazione.  Controllare i file di log per ulteriori informazioni."},
			{"10032", "IRU10032: File log {0} non trovato"},
			{"10033", "IRU10033: Errore durante l'aggiornamento del file {0} \n {1}"},
			{"10034", "IRU10034: Il sistema operativo  non è supportato per questo prodotto."},
			{"10035", "IRU10035: Impossibile terminare il sottosistema {0} con un ritardo di {1} e l'opzione {2}."},
			{"10036", "IRU10036: File {0} non trovato"},
			{"10037", "IRU10037: Directory {0} non trovata"},
			{"10038", "IRU10038: Impossibile creare il gruppo {0}"},
			{"10039", "IRU10039: Impossibile creare l'utente {0}"},
			{"10040", "IRU10040: Impossibile aggiungere l'utente {0} al gruppo {1}"},
			{"10041", "IRU10041: Il pacchetto prerequisito {0} o superiore non è installato sul computer di destinazione."},
		
			{"11001", "IRU11001: Installazione di WebSphere Application Server - Express completata."},
			{"11002", "IRU11002: Installazione di WebSphere Application Server - Express non completata."},
			{"11004", "IRU11004: Assegnazione porta {0} = {1}."},
			{"11009", "IRU11009: Avvio di WebSphere Application Server - Express."},
			{"11010", "IRU11010: Arresto di WebSphere Application Server - Express."},
			{"11014", "IRU11014: WebSphere Application Server - Express avviato."},
			{"11015", "IRU11015: WebSphere Application Server - Express arrestato."},
			{"11016", "IRU11016: Impossibile avviare WebSphere Application Server - Express."},
			{"11017", "IRU11017: Impossibile arrestare WebSphere Application Server - Express."},
			{"11018", "IRU11018: La creazione di WebSphere Application Server - Express {0} è stata completata."},
			{"11019", "IRU11019: La creazione di WebSphere Application Server - Express {0} non è stata completata."},
			{"11020", "IRU11020: Sul computer di destinazione esiste già un WebSphere Application Server - Express denominato {0}.  Specificare il nome di un server che non sia già esistente."},
			{"11023", "IRU11023: L'intervallo di porte di WebSphere Application Server {0} si sovrappone alla porta del server HTTP {1}."},
			{"11025", "IRU11025: Configurazione di WebSphere Application Server - Express non completata.  Il prodotto WebSphere Application Server - Express {0} non è installato sul computer di destinazione."},
			{"11026", "IRU11026: Configurazione di WebSphere Application Server - Express non completata. La release deve essere a livello {0} o successivo."},
			{"11031", "IRU11031: WebSphere Application Server - Express è stato installato correttamente.  Tuttavia la prova di verifica non è   riuscita.  Consultare la registrazione per ulteriori informazioni."},
			{"11032", "IRU11032: Istruito per ignorare i conflitti di porta."},
			{"11037", "IRU11037: La directory di installazione di WebSphere Application Server - Express {0} esiste già."},
			{"11039", "IRU11039: Un'altra versione di WebSphere Application Server - Express è già installata nella directory di destinazione.  La versione trovata è {0} mentre quella da installare è {1}."},
			{"11040", "IRU11040: La distribuzione non è riuscita perché il prodotto {0}, opzione {1} non è installato. "},
			{"11044", "IRU11044: Aggiornamento di WebSphere Application Server - Express dalla versione {0} alla versione {1}."},
			{"11045", "IRU11045: Si è verificato un errore durante il backup del profilo WebSphere Application Server {0}.  Consultare il log per ulteriori dettagli."},
			{"11046", "IRU11046: È stata rilevata una versione sconosciuta di WebSphere Application Server - Express su questo computer durante il tentativo di installare la versione {0}.  Consultare il log per i dettagli."},
			{"11047", "IRU11047: È stato rilevato un altro prodotto WebSphere Application Server su questo computer."},
	
			
			{"11100", "IRU11100: Aggiornamento di DB2 UDB Express dalla versione {0} alla versione {1}."},
			{"11101", "IRU11101: La versione DB2 UDB Express deve essere specificata come V.R.M, il valore fornito è {1}."},
			{"11102", "IRU11102: Non è stato fornito alcun ID Satellite.  Occorre fornire un ID satellite o annullare la selezione della Sincronizzazione Satellite."},
			{"11103", "IRU11103: Valori obbligatori mancanti per l'ID utente amministrazione DB2, la password amministratore DB2 o entrambi. Questi valori sono obbligatori se uno qualsiasi dei seguenti campi presenta un valore: ID utente amministrazione DB2, password amministratore DB2 e dominio utente amministrazione DB2."},
			{"11104", "IRU11104: Valori obbligatori mancanti per il nome utente database metadati DB2 o per la password utente database metadati DB2.  Occorre fornire un valore per entrambi i campi o lasciarli entrambi vuoti."},
			{"11105", "IRU11105: Valori obbligatori mancanti per i campi nome contatto amministrativo o e-mail contatto amministrativo.  Occorre fornire un valore per entrambi i campi o lasciarli entrambi vuoti."},
			{"11106", "IRU11106: Uno o più valori obbligatori mancanti per nome utente protetto DB2, password utente protetto DB2, nome gruppo protetto DB2, o directory principale protetta DB2.  Occorre fornire un valore per tutti i campi o lasciarli tutti vuoti."},
			{"11107", "IRU11107: Uno o più valori obbligatori mancanti per nome database del catalogo degli strumenti DB2,nome schema del catalogo degli strumenti DB2, o nome istanza del catalogo degli strumenti DB2.  Occorre fornire un valore per tutti i campi o lasciarli tutti vuoti."},
			{"11108", "IRU11108: Uno o più valori obbligatori mancanti per nome server d i database Informix DB2 o directory di installazione client database Informix DB2.  Occorre fornire un valore per tutti i campi o lasciarli tutti vuoti."},
			{"11109", "IRU11109: È stata rilevata una versione più recente di UDB DB2. La versione rilevata sul computer è {0}."},
			{"11110", "IRU11110: Aggiornamento di DB2 UDB Express da una versione sconosciuta a {0}."},
			{"11111", "IRU11111: Questa installazione di DB2 UDB Express è destinata al livello kernel Linux {0}.  È stato rilevato un kernel Linux versione {1}.  Distribuzione annullata."},
			{"11112", "IRU11112: L'installazione dell'aggiornamento DB2 UDB Express non verrà eseguita. Per informazioni sulla migrazione, fare riferimento al centro informazioni DB2."},
			
			{"11200", "IRU11200: IBM HTTP Server per OS/400 livello di release {0} non installato.  Il livello di release di OS/400 sul sistema di destinazione è {1}."},
			{"11201", "IRU11201: La release di OS/400 deve essere al livello {0} o successivo."},
			{"11202", "IRU11202: Configurazione di IBM HTTP Server per OS/400 non riuscita. Il prodotto IBM HTTP Server {0} non è installato sul computer di destinazione."},
			{"11203", "IRU11203: Un IBM HTTP Server denominato {0} è già definito sul computer di destinazione.  Specificare un nome server che non sia già esistente."},
			{"11204", "IRU11204: La directory root di IBM HTTP Server {0} esiste già.  La directory viene rinominata in {1} e viene creata una nuova directory root."},
			{"11205", "IRU11205: Configurazione di IBM HTTP Server {0} per OS/400  completata correttamente."},
			{"11206", "IRU11206: Configurazione di IBM HTTP Server {0} per OS/400 non riuscita."},
			{"11207", "IRU11207: Configurazione del file di configurazione di IBM HTTP Server {0} per OS/400 completata correttamente."},
			{"11208", "IRU11208: Configurazione del file di configurazione di IBM HTTP Server {0} per OS/400 non riuscita."},
			{"11209", "IRU11209: Creazione della directory {0} completata."},
			{"11210", "IRU11210: Creazione della directory {0} non completata."},
			{"11211", "IRU11211: Configurazione del file istanza di IBM HTTP Server {0} per OS/400 completata correttamente."},
			{"11212", "IRU11212: Configurazione del file istanza di IBM HTTP Server {0} per OS/400 non riuscita."},
			{"11213", "IRU11213: Configurazione di IBM HTTP Server per OS/400 non riuscita.  Il WebSphere Application Server denominato {0} non esiste sul computer di destinazione."},
			{"11216", "IRU11216: Aggiornamento di IBM HTTP Server dalla versione {0} alla {1}."},
			{"11217", "IRU11217: Installazione di IBM HTTP Server completata."},
			{"11218", "IRU11218: Installazione di IBM HTTP Server non completata. Per ulteriori informazioni, controllare i messaggi precedenti o i log del computer."},
			{"11219", "IRU11219: Questa versione di IBM HTTP Server è già installata su {0}."},
			{"11220", "IRU11220: È stata rilevata una versione più recente di IBM HTTP Server. La versione rilevata sul computer è {0}."},
			{"11221", "IRU11221: Versione sconosciuta di IBM HTTP Server già installata."},
			{"11222", "IRU11222: Aggiornamento di IBM HTTP Server da una versione sconosciuta a {0}."},
			{"11223", "IRU11223: Aggiornamento di IBM HTTP Server dalla release {0} a {1} non supportato."},
			{"11224", "IRU11224: Una password utente di servizio è obbligatoria quando l'ID utente di servizio non viene specificato per l'esecuzione come localSystem."},
			{"11225", "IRU11225: Non è stato possibile avviare IBM HTTP Server."},
			{"11226", "IRU11226: Non è stato possibile arrestare IBM HTTP Server."},
			{"11227", "IRU11227: Non è stato possibile avviare IBM HTTP Administration Server."},
			{"11228", "IRU11228: Non è stato possibile arrestare IBM HTTP Administration Server."},

			
			{"11301", "IRU11301: Una versione più recente dei plug-in del server Web per IBM WebSphere Application Server - Express è stata trovata sul computer: {0}."},
			{"11302", "IRU11302: È necessario immettere il nome host o la posizione di installazione di IBM WebSphere Application Server."},
			{"11303", "IRU11303: È stato trovato un file plugin-cfg.xml esistente. Dopo l'installazione devono essere completate fasi di configurazione manuale."},
			{"11304", "IRU11304: Il file della firma di IBM WebSphere Application Server - Express non è stato trovato in {0}."},
			{"11306", "IRU11306: Il file httpd.conf di IBM HTTP Server non è stato trovato in {0}."},
			{"11307", "IRU11307: La versione installata di IBM HTTP Server {0} non è valida per questa versione del plug-in del server Web per IBM WebSphere Application Server."},
			{"11308", "IRU11308: Una versione più recente di IBM HTTP Server è stata trovata sul computer: {0}."},
			{"11309", "IRU11309: La versione di IBM WebSphere Application Server - Express installata su questo computer, {0}, non è valida per questa versione dei plug-in del server Web per IBM WebSphere Application Server."},
			{"11310", "IRU11310: Una versione più recente di IBM WebSphere Application Server - Express è stata trovata sul computer: {0}."},
			{"11311", "IRU11311: Una versione meno recente dei plug-in del server Web per IBM WebSphere Application Server {0} è stata trovata nella directory di destinazione. Verrà eseguito un aggiornamento."},
			{"11312", "IRU11312: Si è verificato un errore durante il controllo della versione di IBM HTTP Server installata su questo computer. La versione {0} ha un formato non riconosciuto. È richiesta la versione {1}."},
			{"11313", "IRU11313: Si è verificato un errore durante il controllo della versione di IBM WebSphere Application Server - Express installata sul computer. La versione {0} ha un formato non riconosciuto. È richiesta la versione {1}."},
			{"11314", "IRU11314: Si è verificato un errore durante il controllo della versione dei plug-in del server Web per IBM WebSphere Application Server installata sul computer. La versione {0} ha un formato non riconosciuto."},
			{"11315", "IRU11315: Non è stata trovata un'installazione valida di IBM WebSphere Application Server - Express."},
			{"11316", "IRU11316: Sono state rilevate più installazioni di IBM WebSphere Application Server - Express, i parametri di configurazione non specificavano quale installazione utilizzare."},
			{"11317", "IRU11317: Sono state rilevate installazioni multiple di IBM WebSphere Application Server - Express, ma l'installazione {0} specificata non è stata trovata."},
			{"11318", "IRU11318: La directory di installazione di IBM WebSphere Application Server - Express, {0}, è stata rilevata e verrà utilizzata al posto della directory specificata, {1}."},
			{"11320", "IRU11320: L'installazione dei plug-in del server Web per IBM WebSphere Application Server {0} è stata completata parzialmente.  Controllare il file di log per informazioni relative all'installazione."},
			{"11321", "IRU11321: L'installazione dei plug-in del server Web per IBM WebSphere Application Server richiede fasi di configurazione manuale.  Controllare il file di log per informazioni relative all'installazione."},
			{"11322", "IRU11322: L'installazione dei plug-in del server Web per IBM WebSphere Application Server {0} è stata completata correttamente."},
			{"11323", "IRU11323: L'installazione del programma di installazione degli aggiornamenti per i plug-in del server Web per IBM WebSphere Application Server {0} non è riuscita.  Controllare il file di log per informazioni relative all'installazione."},
			{"11324", "IRU11324: L'installazione del programma di installazione degli aggiornamenti per i plug-in del server Web per IBM WebSphere Application Server {0} è stata completata correttamente."},
			{"11325", "IRU11325: L'installazione dei plug-in del server Web per IBM WebSphere Application Server {0} non è riuscita.  Controllare il file di log per informazioni relative all'installazione."},
			{"11326", "IRU11326: Si è verificato un errore durante il backup del programma di installazione degli aggiornamenti esistente per i plug-in del server Web per IBM WebSphere Application Server - Express."},
			{"11327", "IRU11327: Non è stato possibile arrestare IBM HTTP Server.  IBM HTTP Server deve essere arrestato prima di tentare un aggiornamento dei plug-in del server Web per IBM WebSphere Application Server - Express."},
			
			
			{"11400", "IRU11400: Se è stata selezionata la sicurezza, in Utenti, digitare un elenco separato da virgole degli utenti autorizzati a collegarsi a IBM Rational Agent Controller."},
			{"11401", "IRU11401: Se l'accesso all'host viene specificato come CUSTOM, è necessario specificare un elenco separato da virgole di computer autorizzati a collegarsi a IBM Rational Agent Controller come elenco host."},
			{"11402", "IRU11402: Il programma eseguibile JRE (Java run-time environment) {0} non esiste."},
			{"11403", "IRU11403: L'installazione di IBM Rational Web Developer è stata completata correttamente."},
			{"11404", "IRU11404: L'installazione di IBM Rational Web Developer non è riuscita."},
			{"11405", "IRU11405: L'installazione di IBM Rational Agent Controller è stata completata correttamente."},
			{"11406", "IRU11406: L'installazione di IBM Rational Agent Controller non è riuscita."},
			{"11407", "IRU11407: Se viene selezionato IBM Rational Agent Controller, è necessario specificare un ambiente di runtime Java (JRE)."},
			{"11408", "IRU11408: IBM Rational Web Developer è già installato."},
			{"11409", "IRU11409: IBM Rational Agent Controller è già installato."},
			{"11410", "IRU11410: È necessario selezionare IBM Rational Web Developer o IBM Rational Agent Controller o entrambi per l'installazione."},
			{"11411", "IRU11411: È stata rilevata una versione diversa di IBM Rational Web Developer durante il tentativo di installare la versione {0}.  La versione {1} è già installata sul computer."},
			{"11412", "IRU11412: È stata rilevata una versione diversa di IBM Rational Agent Controller durante il tentativo di installare la versione {0}.  La versione {1} è già installata sul computer."},
			{"RADNAME", "IBM Rational Application Developer"},
			{"RSANAME", "IBM Rational Software Architect"},
			
			{"11500", "IRU11500: Informix Dynamic Server versione {0} è stato rilevato sul computer di destinazione. La versione esistente non supporta un aggiornamento. Specificare un'altra directory di installazione."},
			{"11501", "IRU11501: È stata rilevata una versione più recente di Informix Dynamic Server. La versione rilevata sul computer è {0}."},
			{"11502", "IRU11502: È stata trasmessa una richiesta di reinstallazione, ma il nome server specificato non coincide con un nome server esistente. L'installazione utilizzerà il nome del server esistente."},
			{"11503", "IRU11503: Per utilizzare un nome server specificato, scegliere un'altra directory di installazione."},
			{"11504", "IRU11504: Il nome server specificato {0} è già presente sul computer. Specificare un nome server univoco."},
			{"11505", "IRU11505: È stata trasmessa una richiesta di reinstallazione, ma la versione {0} di Informix Dynamic Server non può essere reinstallata sulla versione {1}."},
			{"11506", "IRU11506: Il numero massimo (256) di Informix Dynamic Server è stato rilevato sul computer di destinazione. Non è possibile installare ulteriori istanze."},
			{"11507", "IRU11507: Il numero di porta specificato non è univoco. Il numero di porta utilizzato per il server specificato è {0}."},
			{"11508", "IRU11508: Impossibile identificare la versione di Informix Dynamic Server installata nella directory specificata. Specificare un'altra directory di installazione."},
			{"11509", "IRU11509: Aggiornamento di Informix Dynamic Server dalla versione {0} alla versione {1}."},
			{"11510", "IRU11510: Sono state rilevate istanze multiple di Informix Dynamic Server nella directory specificata. Impossibile eseguire la reinstallazione o l'aggiornamento."},
			{"11511", "IRU11511: Informix Dynamic Server è parzialmente disinstallato nella directory specificata. Non è possibile installare Informix Dynamic Server in una directory in cui sia parzialmente disinstallato. Specificare un'altra directory di installazione."},
			{"11512", "IRU11512: Per i passi necessari a eseguire un'aggiornamento manuale di Informix Dynamic Server, fare riferimento alla guida per la migrazione di Informix Dynamic Server."},
			{"11513", "IRU11513: L'unità di installazione specificata {0} non è formattata come NTFS. Informix Dynamic Server richiede che l'unità di installazione sia un file system NTFS."},
			{"11514", "IRU11514: L'installazione di International Language Supplement è stata completata correttamente."},
			{"11515", "IRU11515: L'installazione di International Language Supplement non è stata completata correttamente."},
			{"15000", "IRU15000: Integrated Solutions Console non è installato su questo computer." },
			{"15001", "IRU15001: La versione corrente di Integrated Solutions Console è installata su questo computer." },
			{"15002", "IRU15002: Una versione precedente di Integrated Solutions Console è installata su questo computer." },
			{"15003", "IRU15003: Una versione più recente di Integrated Solutions Console è installata su questo computer." },
			{"15004", "IRU15004: Una versione di DB2 UDB Express tra {0} e {1} è obbligatoria come prerequisito." },
			{"15006", "IRU15006: L'ID utente specificato per l'installazione del servizio Console Agent, {0}, non esiste sul computer di destinazione." },
			{"15007", "IRU15007: ID utente e password specificati per {0} non corrispondono." },
			{"15008", "IRU15008: Installazione di Console Management Extension per {0} completata." },
			{"15009", "IRU15009: Installazione di Console Management Extension per {0} non completata. Per ulteriori dettagli, controllare i messaggi precedenti o i log del computer." },
			{"15010", "IRU15010: WebSphere Application Server - Express versione: {0} non è stato trovato nella posizione obbligatoria: {1}." },
			{"15011", "IRU15011: L'ID utente specificato per la gestione di WebSphere Application Server, {0}, non esiste sul computer di destinazione." },
			{"15014", "IRU15014: Una versione meno recente, {0}, di Console Management Extension per WebSphere Application Server - Express è installata su questo computer." },
			{"15015", "IRU15015: Una versione più recente, {0}, di Console Management Extension per WebSphere Application Server - Express è installata su questo computer." },
			{"15016", "IRU15016: Una versione sconosciuta, {0}, di Console Management Extension per WebSphere Application Server - Express è installata su questo computer." },
			{"15019", "IRU15019: Una versione meno recente, {0}, di Console Management Extension per DB2 UDB Express è installata su questo computer." },
			{"15020", "IRU15020: Una versione più recente, {0}, di Console Management Extension per DB2 UDB Express è installata su questo computer." },
			{"15021", "IRU15021: Una versione sconosciuta, {0}, di Console Management Extension per DB2 UDB Express è installata su questo computer." },
			{"15024", "IRU15024: Una versione meno recente, {0}, di Console Management Extension per IBM HTTP Server è installata su questo computer." },
			{"15025", "IRU15025: Una versione più recente, {0}, di Console Management Extension per IBM HTTP Server è installata su questo computer." },
			{"15026", "IRU15026: Una versione sconosciuta, {0}, di Console Management Extension per IBM HTTP Server è installata su questo computer." },
			{"15027", "IRU15027: IBM HTTP Server versione: {0} non trovato nella posizione obbligatoria: {1}." },
			{"15028", "IRU15028: La release di DB2 UDB Express trovata installata sul computer, {0}, non è compatibile con questa versione di Console Management Extension.  La release richiesta è: {1}." },
			{"15029", "IRU15029: Una versione meno recente, {0}, di Express Runtime Console è installata su questo computer.  Aggiornare alla versione {1}." },
			{"15030", "IRU15030: Una versione più recente di Express Runtime Console è installata su questo computer mentre si tenta di installare la versione {0}. La versione rilevata è {1}" },
			{"15031", "IRU15031: Console Management Extension rilevate sul computer di destinazione in: {0}. L'installazione utilizzerà {0}." },
			{"15032", "IRU15032: Express Runtime Console è installato e non dispone di Integrated Solution Console.  Disinstallare Express Runtime Console." },
			{"15033", "IRU15033: L'ID amministratore di Express Runtime Console {0} e la password non corrispondono all'ID e alla password esistenti della console." },
			{"15034", "IRU15034: L'elenco di rilevamento host è stato aggiornato per Express Runtime Console utilizzando le impostazioni di configurazione di questa soluzione." },
			{"15035", "IRU15035: Si è verificato un errore durante l'aggiornamento dell'elenco di rilevamento host per Express Runtime Console." },
			{"15036", "IRU15036: Non è stato necessario aggiornare l'elenco di rilevamento host per Express Runtime Console utilizzando le impostazioni di configurazione di questa soluzione." },
			{"15037", "IRU15037: Una versione sconosciuta di Express Runtime Console è installata su questo computer mentre si tenta di installare la versione {0}. La versione rilevata è {1}" },
			{"15038", "IRU15038: Installazione di Console Management Extension per IBM WebSphere Application Server - Express non riuscita. Per ulteriori dettagli, controllare i messaggi precedenti o i log del computer." },
			{"15039", "IRU15039: Installazione di Console Management Extension per IBM WebSphere Application Server - Express completata correttamente." },
			{"15040", "IRU15040: Una versione meno recente, {0}, di Console Management Extension per Informix Dynamic Server è installata su questo computer." },
			{"15041", "IRU15041: Una versione più recente, {0}, di Console Management Extension per Informix Dynamic Server è installata su questo computer." },
			{"15042", "IRU15042: Una versione sconosciuta, {0}, di Console Management Extension per Informix Dynamic Server è installata su questo computer." },
			{"15043", "IRU15043: Informix Dynamic Server non è installato nella directory specificata" },
			{"15044", "IRU15044: Il nome di Informix Dynamic Server specificato non è corretto" },
			{"15045", "IRU15045: La versione di Informix Dynamic Server installata, {0}, non è supportata" },
			{"15046", "IRU15046: È stata rilevata una versione meno recente di Console Management Extension su questo computer durante il tentativo di installare la versione {0}. La versione installata è {1}." },
			{"15047", "IRU15047: È stata rilevata una versione più recente di Console Management Extension su questo computer durante il tentativo di installare la versione {0}. La versione installata è {1}."  },
			{"15048", "IRU15048: È stata rilevata una versione sconosciuta di Console Management Extension su questo computer durante il tentativo di installare la versione {0}. La versione installata è {1}." },
			{"15049", "IRU15049: La versione di DB2 UDB Express trovata sul computer, {0}, non è compatibile con questa versione di Console Management Extension. Le versioni richieste sono comprese nell'intervallo da {1} a {2}." },
			{"15050", "IRU15050: La versione {0} di Rational Agent Controller rilevata sul computer non è supportata con questa versione di Console Management Extension. Le versioni supportate sono comprese nell'intervallo da {1} a {2}." },
	
	};

	/**
	 * @see ListResourceBundle#getContents()
	 */
    @Override
	public Object[][] getContents() {
		// ListResourceBundle calls this lazily and copies the rows into its own lookup map once
		// per bundle instance. After that first lookup, a change to the array does not reach that
		// instance. Delegating to getMessages keeps one source for the table, so the bundle path
		// and the static path always see the same rows.
		return getMessages();
	}

	  /**
	   * Returns the message table of this bundle.
	   *
	   * @return The messages of this class
	   */
	  public static Object[][] getMessages() {
	    // This method is static so the table can be read without creating or loading a bundle, for
	    // example to enumerate every key. Each call returns the identical array object rather than
	    // a copy, so callers that only read it see the current rows.
	    return messages;
	  }
  
}
