/*
 * Supplies the Italian text for numbered installation and deployment messages and merges it with
 * the Italian entries inherited from the superclass. The static messages table holds key and text
 * pairs, and getMessages hands that same array out. The first call to getContents asks the
 * superclass for its contents. It then builds one combined array with the inherited rows first and
 * this class's rows after them, and stores it in the static contents field. Every later call, from
 * any instance, returns that stored array. No call order is required, because whichever call to
 * getContents comes first does the build.
 */
package com.ibm.iru.message;

import com.ibm.jsdt.support.CBN_SupportNls_it;

/**
 * Adds the messages table to the inherited contents by overriding getContents. The combined array
 * lives in a static field, so every instance of this class shares one copy of it and the build
 * cost is paid once per loaded class rather than once per instance.
 */
public class MessagesNLS_it extends CBN_SupportNls_it {

    /**
     * Private notice constant written in Italian. It lives outside the messages table, so it never
     * appears among the keys or texts that getContents or getMessages return. Because it is
     * private, only this class can refer to it by name.
     */
    private static final String copyright0 = "Materiali su licenza - Proprietà di IBM";
    
    /**
     * A bare code string kept as a private constant beside the other notice strings. It is not a
     * row of the messages table, so no lookup by key can reach it, and changing it does not alter
     * the merged contents.
     */
    private static final String copyright1 = "5724-J10";
    
    /**
     * Another private notice constant. Like the others it is a compile-time constant string, so
     * any use inside this class would see the literal value directly; it plays no part in building
     * or returning the contents array.
     */
    private static final String copyright2 = "(C) Copyright IBM Corp. 2004, 2007 Tutti i diritti riservati.";
    
    /**
     * The longest notice constant, again private, static and final and kept apart from the message
     * rows. Editing or removing these notice fields has no effect on the array that getContents
     * builds, which reads only the superclass contents and the messages table.
     */
    private static final String copyright3 = "Limitazioni previste per gli utenti del Governo degli Stati Uniti - L'utilizzo, la duplicazione o la divulgazione sono limitati dal GSA ADP Schedule Contract con la IBM Corp.";

    
    /**
     * Each row has exactly two cells, a String key and its Italian text, and getContents copies
     * only those two cells. Most keys are five-digit numbers that repeat the number after the IRU
     * prefix of their own text, for example key 10036 with text starting IRU10036. Two keys are
     * words that map to plain product names. Placeholders such as {0}, {1} and {2} stand for
     * arguments filled in elsewhere, and some texts contain \n line breaks. Rows are grouped by
     * the commented ranges but not sorted; key 15054, a pipe-separated Host and Porta pair, comes
     * last.
     */
    static final Object[][] messages =  {														 
        // 10000 - 11000 General messages
        {"10000", "IRU10000: È stato emesso il seguente comando:\n {0}"},
        {"10001", "IRU10001: Eccezione durante l'emissione del comando.\n Eccezione: {0}"},
        {"10002", "IRU10002: Richiamo proprietà non riuscito."},
        {"10003", "IRU10003: La copia del file {0} in {1} è stata effettuata correttamente."},
        {"10004", "IRU10004: La copia del file {0} in {1} non è riuscita."},
        {"10005", "IRU10005: Decompressione file {0}."},
        {"10006", "IRU10006: File {0} esploso correttamente."},
        {"10007", "IRU10007: Impossibile eseguire la decompressione del file {0}."},      
        {"10010", "IRU10010: Comando non completato con codice di ritorno {0}."},
        {"10011", "IRU10011: Comando eseguito correttamente."},
        {"10044", "IRU10044: Il comando ha restituito il seguente output - {0}"},

        {"10015", "IRU10015: IBM HTTP Server è un prodotto prerequisito."},

        {"10021", "IRU10021: Errore durante l'aggiornamento del file di risposte."},
        
        {"10023", "IRU10023: La porta {0} è fase di utilizzo."},
        {"10024", "IRU10024: Errore durante la lettura del file {0} \n {1}."},
        {"10025", "IRU10025: Il programma utente {0} si aspettava  {1} argomenti ma ne ha ricevuti solo {2}."},
        {"10026", "IRU10026: Il numero di argomenti del programma utente {0} ha utilizzato un valore predefinito di {1}."},

        {"10027", "IRU10027: La stessa versione dell'applicazione è già installata sul computer ma è stata selezionata l'opzione Aggiungi nuova funzione alla versione attualmente installata.  La distribuzione continuerà."},
        
        {"10028", "IRU10028: Valori richiesti mancanti per l'ID utente o la password del servizio oppure per entrambi."},
        {"10029", "IRU10029: L'ID utente specificato, {0}, non esiste sul computer di destinazione."},      
        {"10030", "IRU10030: L'installazione di {0} non può continuare perché è presente un conflitto con {1}, installato sul computer di destinazione."},
        
        {"10031", "IRU10031: Un messaggio di attenzione è stato ricevuto durante l'installazione.  Per maggiori informazioni, consultare i log."},
        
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

        {"10042", "IRU10042: Il valore richiesto per la directory di installazione non è specificato."},
        {"10043", "IRU10043: Specificare una directory di installazione che sia vuota o che non esista."},
        {"10045", "IRU10045: L'unità {0}, specificata come parte del percorso dell'installazione, non esiste."},

        {"10046", "IRU10046: È necessario riavviare il computer per completare l'installazione."},
        
        {"10047", "IRU10047: Il file di licenza {0} non è riuscito nella registrazione."},

        {"10048", "IRU10048: Si è verificato un errore durante la cancellazione della directory di installazione iniziale {0} di Update Installer."},

        {"10049", "IRU10049: Non è stata rilevata una versione di {0} su {1}."},
        
        {"10050", "IRU10050: Il fix pack versione {0} non può essere installato su {1} versione {2}."},

        ////////////////////////////////////////////////////////////////////////////////////////////    
        // 11000 - 11100 messages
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
        
        {"11026", "IRU11026: Configurazione di WebSphere Application Server - Express non completata. Il livello della release deve essere {0} o successivo."},

        {"11031", "IRU11031: WebSphere Application Server - Express è stato installato correttamente.  Tuttavia, il test di verifica non è riuscito.  Consultare la registrazione per ulteriori informazioni."},

        {"11032", "IRU11032: Istruito per ignorare i conflitti di porta."},
        
        {"11037", "IRU11037: La directory di installazione di WebSphere Application Server - Express {0} esiste già."},
        
        {"11039", "IRU11039: Un'altra versione di WebSphere Application Server - Express è già installata nella directory di destinazione.  La versione trovata è {0} mentre quella da installare è {1}."},

        {"11040", "IRU11040: La distribuzione non è riuscita perché il prodotto {0}, opzione {1} non è installato. "},

        {"11044", "IRU11044: Aggiornamento di WebSphere Application Server - Express dalla versione {0} alla versione {1}."},

        {"11045", "IRU11045: Si è verificato un errore durante il backup del profilo WebSphere Application Server {0}.  Consultare il log per ulteriori dettagli."},

        {"11046", "IRU11046: È stata rilevata una versione sconosciuta di WebSphere Application Server - Express su questo computer durante il tentativo di installare la versione {0}.  Consultare il log per i dettagli."},

        {"11047", "IRU11047: È stato rilevato un altro prodotto WebSphere Application Server su questo computer."},
        
        {"11048", "IRU11048: WebSphere Application Server - Express {0} non supporta aggiornamento o declassamento. Specificare una directory di installazione che sia vuota o che non esista. Fare riferimento al centro informazioni di WebSphere Application Server - Express {0} per maggiori dettagli."},

        {"11049", "IRU11049: Aggiornamento edizione di prova di WebSphere Application Server - Express {0} alla versione con licenza. Notare che funzioni ulteriori non possono essere installate durante questo aggiornamento. Installare qualsiasi ulteriore funzione dopo l'aggiornamento."},

        {"11050", "IRU11050: Installazione funzione esempi sopra l'installazione esistente di WebSphere Application Server - Express {0}."},

        {"11051", "IRU11051: L'installazione di WebSphere Application Server - Express {0}  è parzialmente riuscita: l'installazione è stata completata, ma non tutti i file sono configurati correttamente. Controllare il file di log per ulteriori dettagli."},

        {"11052", "IRU11052: La definizione server Web non viene creata perché almeno uno dei parametri del server Web, tutti richiesti per definire un server Web, è mancante."},

        {"11053", "IRU11053: Almeno uno dei seguenti parametri, entrambi sono richiesti per abilitare la sicurezza amministrativa di WebSphere Application Server - Express, è mancante: ID utente o password."},

        {"11054", "IRU11054: La password per nome utente Esempi è obbligatoria se la sicurezza amministrativa è abilitata su WebSphere Application Server - Express."},

        {"11055", "IRU11055: Una porta di avvio viene richiesta quando una nuova istanza di WebSphere Application Server - Express viene creata."},

        {"11056", "IRU11056: Gli script di WebSphere Application Server-Express non sono stati trovati. "},

        {"11057", "IRU11057: Il server WebSphere Application Server-Express è attualmente protetto. La distribuzione continua con nuove impostazioni di sicurezza. "},

        {"11058", "IRU11058: Gli script di WebSphere Application Server-Express non sono riusciti. "},

        {"11059", "IRU11059: L'ID utente o la password, o entrambi non sono stati forniti per l'identità del server di WebSphere Application Server-Express memorizzata in un repository."},

        {"11060", "IRU11060: Il server WebSphere Application Server-Express non è riuscito a riavviarsi. Riavviare il server manualmente."},

        {"11061", "IRU11061: Il server WebSphere Application Server-Express non è in esecuzione."},

        {"11062", "IRU11062: Il server WebSphere Application Server-Express è stato riavviato correttamente."},

        {"11063", "IRU11063: Il server WebSphere Application Server-Express è attualmente non protetto. La distribuzione continua con nuove impostazioni di sicurezza."},

        {"11064", "IRU11064: La porta amministratore WebSphere Application Server - Express è {0}.  La porta host è {1}."},
        
        {"11065", "IRU11065: La configurazione IBM HTTP Server per WebSphere Application Server - Express non è stata eseguita perché il prodotto {0} non è installato.  La distribuzione di altre applicazioni continua."},

        {"11066", "IRU11066: Arrestare il server {0} per aggiornare l'edizione di prova di WebSphere Application Server - Express {1} alla versione con licenza o per installare la funzione esempi sopra l'installazione esistente di WebSphere Application Server - Express {1}."},

        {"11067", "IRU11067: WebSphere Application Server - Express non può collegarsi al server remoto Web senza una password ed un ID utente validi.  L'ID utente, la password, o entrambi non sono stati forniti."},

        {"11068", "IRU11068: La versione richiesta o successiva di WebSphere Application Server - Express è già installata.  La versione installata è {0}."},

        {"11069", "IRU11069: L'estrazione del fix pack Update Installer for WebSphere Application Server - Express non è riuscita."},

        {"11070", "IRU11070: L'installazione del fix pack Update Installer for WebSphere Application Server - Express non è riuscita."},

        {"11071", "IRU11071: La copia del file fix pack WebSphere Application Server - Express per l'installazione non è riuscita."},

        {"11072", "IRU11072: Installazione del fix pack WebSphere Application Server - Express non riuscita."},

        {"11073", "IRU11073: L'istanza WebSphere Application Server - Express {0} non si è arrestata."},

        {"11074", "IRU11074: Nel file log {0} sono stati scritti avvisi per l'installazione del fix pack WebSphere Application Server - Express."},

        {"11075", "IRU11075: Aggiornamento di WebSphere Application Server - Express {0} trial edition alla versione con licenza {1}. Notare che funzioni ulteriori non possono essere installate durante questo aggiornamento. Installare qualsiasi ulteriore funzione dopo l'aggiornamento."},

        {"11076", "IRU11076: Il fix pack versione {0} non può essere installato su WebSphere Application Server - Express versione {1} ."},

        {"11077", "IRU11077: Non è stata rilevata una versione di WebSphere Application Server - Express su {0}."},
        
        {"11078", "IRU11078: Impossibile trovare il file del fix pack con estensione .pak."},

        {"11079", "IRU11079: Impossibile trovare il file del fix pack con il nome previsto. Il prefisso del nome file previsto è {0}."},

        {"11080", "IRU11080: Impossibile arrestare WebSphere Application Server - Express predefinito per il profilo {0}."},


        ////////////////////////////////////////////////////////////////////////////////////////////    
        // 11100 - 11200 messages - DB2 Express
        {"11100", "IRU11100: Aggiornamento di DB2 UDB Express dalla versione {0} alla versione {1}."},
        {"11101", "IRU11101: La versione DB2 UDB Express deve essere specificata come V.R.M, il valore fornito è {1}."},
        {"11102", "IRU11102: Non è stato fornito alcun ID Satellite.  Occorre fornire un ID satellite o annullare la selezione della Sincronizzazione Satellite."},
        {"11103", "IRU11103: Valori obbligatori mancanti per l'ID utente amministrazione DB2, la password amministratore DB2 o entrambi. Questi valori sono obbligatori se uno qualsiasi dei seguenti campi presenta un valore: ID utente amministrazione DB2, password amministratore DB2 e dominio utente amministrazione DB2."},
        {"11104", "IRU11104: Valori obbligatori mancanti per il nome utente database metadati DB2 o per la password utente database metadati DB2.  Occorre fornire un valore per entrambi i campi o lasciarli entrambi vuoti."},
        {"11105", "IRU11105: Valori obbligatori mancanti per i campi nome contatto amministrativo o e-mail contatto amministrativo.  Occorre fornire un valore per entrambi i campi o lasciarli entrambi vuoti."},
        {"11106", "IRU11106: Uno o più valori obbligatori mancanti per nome utente protetto DB2, password utente protetto DB2, nome gruppo protetto DB2, o directory principale protetta DB2.  Occorre fornire valori per tutti i campi o lasciarli tutti vuoti."},
        {"11107", "IRU11107: Uno o più valori obbligatori mancanti per nome database del catalogo degli strumenti DB2,nome schema del catalogo degli strumenti DB2, o nome istanza del catalogo degli strumenti DB2.  Occorre fornire un valore per tutti i campi o lasciarli tutti vuoti."},
        {"11108", "IRU11108: Uno o più valori obbligatori mancanti per nome server d i database Informix DB2 o directory di installazione client database Informix DB2.  Occorre fornire un valore per tutti i campi o lasciarli tutti vuoti."},

        {"11109", "IRU11109: È stata rilevata una versione più recente di DB2 UDB Express. La versione rilevata sul computer è {0}."},

        {"11110", "IRU11110: Aggiornamento di DB2 UDB Express da una versione sconosciuta a {0}."},

        {"11111", "IRU11111: Questa installazione di DB2 UDB Express è destinata al livello kernel Linux {0}.  È stato rilevato un kernel Linux versione {1}.  Distribuzione annullata."},

        {"11112", "IRU11112: L'installazione dell'aggiornamento DB2 UDB Express non verrà eseguita. Per informazioni sulla migrazione, fare riferimento al centro informazioni DB2."},

        {"11114", "IRU11114: Una copia di DB2 Express versione {0} esiste già nel percorso specificato. Specificare una directory che sia vuota o che non esista."},

        {"11115", "IRU11115: Specificare un valore per il nome copia di DB2 Express da fornire a questa installazione di DB2 Express."},

        {"11116", "IRU11116: Specificare un valore per il nome istanza di DB2 Express. Il nome istanza deve essere univoco tra tutte le copie DB2."},

        {"11117", "IRU11117: Il nome copia {0} DB2 Express specificato esiste già. Specificare un diverso nome copia DB2."},

        {"11118", "IRU11118: Il nome istanza {0} DB2 Express specificato esiste già. Specificare un diverso nome istanza DB2."},

        {"11119", "IRU11119: Specificare un valore per il nome utente istanza di DB2 Express. L'istanza di DB2 Express utilizza il nome utente per collegarsi al computer."},

        {"11120", "IRU11120: Specificare un valore per la password utente dell'istanza di DB2 Express."},

        {"11121", "IRU11121: Specificare un valore per il nome gruppo dell'istanza di DB2 Express."},

        {"11122", "IRU11122: Specificare un valore per la directory home dell'istanza di DB2 Express."},
          
        {"11123", "IRU11123: Un utente DAS (DB2 Express Administration Server) esiste già sul computer. Soltanto un utente DAS per computer è valido. Ulteriori informazioni sull'utente DAS non vengono utilizzate. L'utente DAS corrente è {0}."},

        {"11124", "IRU11124: Il nome utente DAS (DB2 Express Administration Server) non può essere uguale all'utente istanza DB2. Fornire un diverso nome utente DAS."},

        {"11125", "IRU11125: L'utente istanza specificato {0} esiste già come un utente istanza per un'altra copia DB2. Specificare un diverso nome utente."},

        {"11126", "IRU11126: L'utente specificato DAS (DB2 Express Administration Server) {0} esiste già come un utente istanza DB2 nel computer. L'utente DAS non può essere uguale ad un utente istanza. Queste informazioni sull'utente DAS non vengono utilizzate."},

        {"11127", "IRU11127: Uno o più valori obbligatori per nome utente DAS (DB2 Express Administration Server), password utente DAS, nome gruppo DAS, o directory home DAS sono mancanti. Fornire un valore per tutti i campi o lasciarli tutti vuoti."},

        {"11128", "IRU11128: La porta {0} viene attualmente utilizzata.  Specificare un'altra porta da utilizzare con DB2 Express."},

        {"11129", "IRU11129: Livello di aggiornamento Linux {0} è stato trovato sul computer. È necessario che si trovi al livello di aggiornamento {1} o superiore per installare DB2 Express {2}."},

        {"11130", "IRU11130: Uno o più database locali non sono pronti per la migrazione. La migrazione non può essere avviata fino a che non saranno pronti i database locali. Controllare il file log {0} per maggiori dettagli."},
          
        {"11131", "IRU11131: Per migrare una versione precedente di DB2, selezionare l'opzione di migrazione nella scheda \"Avanzate\" nella Procedura guidata di distribuzione."},

        {"11132", "IRU11132: Il nome della copia DB2 specificato non esiste nel percorso di installazione. Il nome della copia utilizzato è {0}."},

        {"11133", "IRU11133: DB2 - Express {0} non supporta l'aggiornamento o il declassamento. Specificare una directory di installazione che sia vuota o che non esista. Per ulteriori dettagli fare riferimento al centro informazioni di DB2 - Express {0}."},

        {"11134", "IRU11134: La directory specificata non contiene l'installazione di DB2 Express. Specificare ladirectory che contiene DB2 Express versione {0}."},

        {"11135", "IRU11135: Si è verificato un errore durante il controllo della versione di DB2 Express installata sul computer. La versione {0} ha un formato non riconosciuto."},
          
        ////////////////////////////////////////////////////////////////////////////////////////////    
        // 11200 - 11300 messages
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

        {"11229", "IRU11229: La versione IBM HTTP Server {0} non supporta reinstallazione, aggiornamento, o declassamento. Specificare una directory di installazione che sia vuota o inesistente. Fare riferimento al centro informazioni di IBM HTTP Server per maggiori dettagli."},

        {"11230", "IRU11230: Sia un ID utente che una password sono obbligatori se viene utilizzata la console amministrativa di WebSphere per autenticarsi all'IBM HTTP Administration Server."},
   
        {"11231", "IRU11231: L'installazione di IBM HTTP Server Versione {0} è parzialmente riuscita: l'installazione è stata completata ma non tutti i file sono configurati correttamente. Controllare il file di log per ulteriori dettagli."},

        {"11232", "IRU11232: Specificare sia un ID utente che un nome gruppo per eseguire l'ulteriore impostazione amministrativa per IBM HTTP Server."},

        {"11233", "IRU11233: Per cambiare le porte del server amministrazione o HTTP, modificare i numeri porta per HTTP in <installation directory>/conf/httpd.conf o per il server amministrazione in <installation directory>/conf/admin.conf."},

        {"11234", "IRU11234: La procedura guidata di distribuzione potrebbe non aggiungere il nome server all'elenco dei server disponibili nel file httpd.conf di IBM HTTP Server in {0}."},

        {"11235", "IRU11235: Il servizio IBM HTTP Server non è stato installato correttamente."},

        {"11236", "IRU11236: Il servizio IBM HTTP Administration Server non è stato installato correttamente."},

        {"11237", "IRU11237: Il percorso di installazione di IBM HTTP Server è richiesto per installare il fix pack per il plugin WebSphere."},

        ////////////////////////////////////////////////////////////////////////////////////////////
        // 11300-11400 - Web Server Plugins for WebSphere messages
        {"11301", "IRU11301: Una versione più recente dei plug-in del server Web per IBM WebSphere Application Server è stata trovata sul computer: {0}."},

        {"11302", "IRU11302: È necessario immettere il nome host di IBM WebSphere Application Server - Express o l'ubicazione dell'installazione."},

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

        {"11318", "IRU11318: La directory di installazione di IBM WebSphere Application Server - Express {0} è stata rilevata e verrà utilizzata al posto della directory specificata {1}."},

        {"11320", "IRU11320: I plug-in del server per l'installazione di IBM WebSphere Application Server {0} sono parzialmente riusciti: l'installazione è stata completata ma non tutti i file sono configurati correttamente. Controllare il file di log per ulteriori dettagli."},

        {"11321", "IRU11321: L'installazione dei plug-in del server Web per IBM WebSphere Application Server richiede fasi di configurazione manuale.  Controllare il file di log per informazioni relative all'installazione."},

        {"11322", "IRU11322: L'installazione dei plug-in del server Web per IBM WebSphere Application Server {0} è stata completata correttamente."},

        {"11323", "IRU11323: L'installazione del programma di installazione degli aggiornamenti per i plug-in del server Web per IBM WebSphere Application Server {0} non è riuscita.  Controllare il file di log per informazioni relative all'installazione."},

        {"11324", "IRU11324: L'installazione del programma di installazione degli aggiornamenti per i plug-in del server Web per IBM WebSphere Application Server {0} è stata completata correttamente."},

        {"11325", "IRU11325: L'installazione dei plug-in del server Web per IBM WebSphere Application Server {0} non è riuscita.  Controllare il file di log per informazioni relative all'installazione."},

        {"11326", "IRU11326: Si è verificato un errore durante il backup dei plug-in esistenti del server Web per il programma di installazione degli aggiornamenti di IBM WebSphere Application Server - Express."},

        {"11327", "IRU11327: Non è stato possibile arrestare IBM HTTP Server.  IBM HTTP Server deve essere arrestato prima di tentare un aggiornamento dei plug-in del server Web per IBM WebSphere Application Server - Express."},

        {"11328", "IRU11328: I plug-in del server Web per la directory di installazione di IBM WebSphere Application Server {0} esistono già."},

        {"11329", "IRU11329: Una versione meno recente dei plug-in del server Web per IBM WebSphere Application Server {0} esiste nella directory di installazione; non è possibile installare i plug-in su una versione precedente."},
                   
        {"11330", "IRU11330: Il plug-in non può essere installato senza una versione valida, installata di IBM WebSphere Application Server - Express."},                            

        {"11331", "IRU11331: I plug-in del server Web per l'installazione di IBM WebSphere Application Server potrebbero richiedere passi di configurazione manuale.  Controllare il file di log per informazioni relative all'installazione."},
        
        ////////////////////////////////////////////////////////////////////////////////////////////
        // 11400- 11500 Rational Web Developer messages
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

        ////////////////////////////////////////////////////////////////////////////////////////////
        // 11500-11700 Informix Dynamic Server & Express messages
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

        {"11516", "IRU11516: Il percorso root per lo spazio del database non deve esistere sul computer."},

        {"11517", "IRU11517: Informix Dynamic Server - Express è stato installato correttamente.  Tuttavia, il test di verifica non è riuscito.  Consultare la registrazione per ulteriori informazioni."},

        {"11518", "IRU11518: Il server Informix Dynamic Server - Express non viene riconfigurato quando viene eseguita una reinstallazione. La reinstallazione aggiorna solo i file binari."},

        {"11519", "IRU11519: È richiesto un nome server per installare Informix Dynamic Server - Express."},

        {"11520", "IRU11520: Un numero server associato al nome server {0} non è stato trovato."},

        {"11521", "IRU11521: Il numero porta utilizzato per il server specificato è {0}."},

        {"11522", "IRU11522: Impossibile arrestare Informix Dynamic Server - Express."},

        {"11523", "IRU11523: Impossibile avviare Informix Dynamic Server - Express."},        

        ////////////////////////////////////////////////////////////////////////////////////////////
        // 15000-15100 Console Management Extension Messages
        {"15000", "IRU15000: Integrated Solutions Console non è installato su questo computer."},
        {"15001", "IRU15001: La versione corrente di Integrated Solutions Console è installata su questo computer."},
        {"15002", "IRU15002: Una versione precedente di Integrated Solutions Console è installata su questo computer."},
        {"15003", "IRU15003: Una versione più recente di Integrated Solutions Console è installata su questo computer."},      

        {"15004", "IRU15004: Una versione di DB2 UDB Express tra {0} e {1} è obbligatoria come prerequisito."},
        
        {"15006", "IRU15006: L'ID utente specificato per l'installazione del servizio Console Agent, {0}, non esiste sul computer di destinazione."},
        {"15007", "IRU15007: ID utente e password specificati per {0} non corrispondono."},
        {"15008", "IRU15008: Installazione di Console Management Extension per {0} completata."},
        {"15009", "IRU15009: Installazione di Console Management Extension per {0} non completata. Per ulteriori dettagli, controllare i messaggi precedenti o i log del computer."},

        
        {"15010", "IRU15010: WebSphere Application Server - Express versione: {0} non è stato trovato nella posizione obbligatoria: {1}."},
        {"15011", "IRU15011: L'ID utente specificato per la gestione di WebSphere Application Server, {0}, non esiste sul computer di destinazione."},

        {"15014", "IRU15014: Una versione meno recente, {0}, di Console Management Extension per WebSphere Application Server - Express è installata su questo computer."},
        {"15015", "IRU15015: Una versione più recente, {0}, di Console Management Extension per WebSphere Application Server - Express è installata su questo computer."},
        {"15016", "IRU15016: Una versione sconosciuta, {0}, di Console Management Extension per WebSphere Application Server - Express è installata su questo computer."},        

        {"15019", "IRU15019: Una versione meno recente, {0}, di Console Management Extension per DB2 UDB Express è installata su questo computer."},
        {"15020", "IRU15020: Una versione più recente, {0}, di Console Management Extension per DB2 UDB Express è installata su questo computer."},
        {"15021", "IRU15021: Una versione sconosciuta, {0}, di Console Management Extension per DB2 UDB Express è installata su questo computer."},        

        {"15024", "IRU15024: Una versione meno recente, {0}, di Console Management Extension per IBM HTTP Server è installata su questo computer."},
        {"15025", "IRU15025: Una versione più recente, {0}, di Console Management Extension per IBM HTTP Server è installata su questo computer."},
        {"15026", "IRU15026: Una versione sconosciuta, {0}, di Console Management Extension per IBM HTTP Server è installata su questo computer."},                
        
        {"15027", "IRU15027: IBM HTTP Server versione: {0} non trovato nella posizione obbligatoria: {1}."},

        {"15028", "IRU15028: La release di DB2 UDB Express trovata installata sul computer, {0}, non è compatibile con questa versione di Console Management Extension.  La rilascio richiesta è: {1}."},
        
        {"15029", "IRU15029: Una versione meno recente, {0}, di Express Runtime Console è installata su questo computer.  Aggiornare alla versione {1}."},
        {"15030", "IRU15030: Una versione più recente, {0} di Express Runtime Console è installata su questo computer mentre si tenta di installare la versione {1}."},

        {"15031", "IRU15031: Console Management Extension rilevate sul computer di destinazione in: {0}. L'installazione utilizzerà {0}."},
        {"15032", "IRU15032: Express Runtime Console è installato e non dispone di Integrated Solution Console.  Disinstallare Express Runtime Console."},

        {"15033", "IRU15033: L'ID amministratore di Express Runtime Console {0} e la password non corrispondono all'ID e alla password esistenti della console."},
        {"15034", "IRU15034: L'elenco di rilevamento host è stato aggiornato per Express Runtime Console utilizzando le impostazioni di configurazione di questa soluzione."},
        {"15035", "IRU15035: Si è verificato un errore durante l'aggiornamento dell'elenco di rilevamento host per Express Runtime Console."},
        {"15036", "IRU15036: Non è stato necessario aggiornare l'elenco di rilevamento host per Express Runtime Console utilizzando le impostazioni di configurazione di questa soluzione."},
        {"15037", "IRU15037: Una versione sconosciuta di Express Runtime Console è installata su questo computer mentre si tenta di installare la versione {1}. La versione trovata è {0}."},        
        {"15038", "IRU15038: Installazione di Console Management Extension per IBM WebSphere Application Server - Express non riuscita. Per ulteriori dettagli, controllare i messaggi precedenti o i log del computer."},
        {"15039", "IRU15039: Installazione di Console Management Extension per IBM WebSphere Application Server - Express completata correttamente."},

        {"15040", "IRU15040: Una versione meno recente, {0}, di Console Management Extension per Informix Dynamic Server è installata su questo computer."},
        {"15041", "IRU15041: Una versione più recente, {0}, di Console Management Extension per Informix Dynamic Server è installata su questo computer."},
        {"15042", "IRU15042: Una versione sconosciuta, {0}, di Console Management Extension per Informix Dynamic Server è installata su questo computer."},        
        {"15043", "IRU15043: Informix Dynamic Server non è installato nella directory specificata"},
        {"15044", "IRU15044: Il nome di Informix Dynamic Server specificato non è corretto"},
        {"15045", "IRU15045: La versione di Informix Dynamic Server installata, {0}, non è supportata"},

        {"15046", "IRU15046: È stata rilevata una versione meno recente di Console Management Extension su questo computer durante il tentativo di installare la versione {0}. La versione installata è {1}."},        
        {"15047", "IRU15047: È stata rilevata una versione più recente di Console Management Extension su questo computer durante il tentativo di installare la versione {0}. La versione installata è {1}."},        
        {"15048", "IRU15048: È stata rilevata una versione sconosciuta di Console Management Extension su questo computer durante il tentativo di installare la versione {0}. La versione installata è {1}."},

        {"15049", "IRU15049: La versione di DB2 UDB Express trovata sul computer, {0}, non è compatibile con questa versione di Console Management Extension. Le versioni richieste sono comprese nell'intervallo da {1} a {2}."},        

        {"15050", "IRU15050: La versione {0} di Rational Agent Controller rilevata sul computer non è supportata con questa versione di Console Management Extension. Le versioni supportate sono comprese nell'intervallo da {1} a {2}."},        
        {"15051", "IRU15051: Il nome di Informix Dynamic Server non è specificato."},
        {"15052", "IRU15052: L'installazione dell'estensione gestione console è riuscita."}, 
        {"15053", "IRU15053: L'installazione dell'estensione gestione console non è riuscita. Consultare i messaggi precedenti o i log di sistema per maggiori dettagli."},  

        {"15055", "IRU15055: L'host di destinazione Console Agent attivo è {0}."},
        {"15056", "IRU15056: La versione del middleware supportato dalla console Express Runtime non è installata sul computer di destinazione. Pertanto, l'installazione dell'estensione di gestione non è necessaria. "},

        {"15057", "IRU15057: Non esistono moduli Express Runtime installati con una versione precedente di Express Runtime Console.  Rimuovere i moduli manualmente, o selezionare l'opzione di rimuovere i moduli automaticamente nel pannello di configurazione per continuare la distribuzione."},        
        {"15058", "IRU15058: È necessario avere credenziali appropriate per rimuovere i moduli da Express Runtime Console legacy.  Fornire password e ID utente legacy nel pannello di configurazione avanzata."},        
        {"15059", "IRU15059: È necessario avere credenziali sistema operativo appropriate per installare Express Runtime Console.  Fornire password e ID utente nel pannello di configurazione."},
        {"15060", "IRU15060: L'installazione della console di Express Runtime è riuscita."}, 
        {"15061", "IRU15061: L'installazione della console di Express Runtime non è riuscita. Consultare i messaggi precedenti o i log di sistema per maggiori dettagli."},  
        {"15062", "IRU15062: La distribuzione del modulo {0} nella console di Express Runtime è riuscita."},  
        {"15063", "IRU15063: La distribuzione del modulo {0} nella console di Express Runtime non è riuscita."},          
        {"15064", "IRU15064: Il modulo {0} è già stato distribuito nella console di Express Runtime.  Nessun lavoro ulteriore viene richiesto."},         

        {"15065", "IRU15065: I file log di installazione non sono stati trovati in {0}."},       
        {"15066", "IRU15066: I contenuti della directory {0} sono stati copiati in {1}."},                
        {"15067", "IRU15067: Sistema operativo non valido: {0} specificato per la distribuzione estensione gestione."},
        {"15068", "IRU15068: Informazioni specificate non valide per la distribuzione estensione gestione."},
        {"15069", "IRU15069: La distribuzione dell'estensione gestione alla(e) macchina(e) di destinazione con middleware non è riuscita.  Consultare il file di log per ulteriori dettagli."},
        {"15070", "IRU15070: L'estensione gestione è stata distribuita correttamente alla(e) macchina(e) di destinazione con middleware."},
        {"15071", "IRU15071: Uno o più valori richiesti per il nome host di Websphere Application Server - Express, il sistema operativo di Websphere Application Server - Express, il nome utente di Websphere Application Server - Express, o la password di Websphere Application Server - Express sono mancanti.  Occorre fornire un valore per tutti i campi o lasciarli tutti vuoti."},           
        {"15072", "IRU15072: Uno o più valori richiesti per il nome host di IBM HTTP Server, il sistema operativo di IBM HTTP Server, il nome utente di IBM HTTP Server, o la password di IBM HTTP Server sono mancanti.  Occorre fornire un valore per tutti i campi o lasciarli tutti vuoti."},         
        {"15073", "IRU15073: Uno o più valori richiesti per il nome host di DB2 - Express, il sistema operativo di DB2 - Express, il nome utente di DB2 - Express, o la password di DB2 - Express sono mancanti.  Occorre fornire un valore per tutti i campi o lasciarli tutti vuoti."},         
        {"15074", "IRU15074: Uno o più valori richiesti per il nome host di Informix Dynamic Server, il sistema operativo di Informix Dynamic Server, il nome utente di Informix Dynamic Server, o la password di Informix Dynamic Server sono mancanti.  Occorre fornire un valore per tutti i campi o lasciarli tutti vuoti."},                 
        {"15075", "IRU15075: La connessione all'agente console non può essere ristabilita.  Riavviare la connessione manualmente dal computer dove l'estensione gestione è installata."},

        {"15076", "IRU15076: La versione {0} della console di IBM Express Runtime è già installata. L'installazione non si verificherà."},
        {"15077", "IRU15077: Si è verificato un errore durante l'esecuzione del rilevamento risorsa automatico sulla destinazione {0}: {1}"},
        {"15078", "IRU15078: Si è verificato un errore durante il trasferimento dell'applicazione e dei file adattatore log alla destinazione {0}: {1}"},
        {"15079", "IRU15079: Output dall'esecuzione rilevamento risorsa automatico sulla destinazione {0}: {1}"},
        {"15080", "IRU15080: Console Agent è stato riavviato correttamente.  L'estensione gestione non verrà installata."},
        {"15081", "IRU15081: Console Agent non è stato riavviato correttamente.  L'estensione gestione verrà installata."},
        {"15082", "IRU15082: La Console per Express Runtime non è riuscita ad avviarsi. Fare riferimento alla documentazione del prodotto per possibili cause e risoluzioni di tali problemi."},
        {"15083", "IRU15083: Rilevazione automatica della risorsa sulla destinazione {0} eseguita correttamente."},
        {"15084", "IRU15084: Il trasferimento di applicazione e file adattatori log alla destinazione {0} è stato eseguito correttamente."},
        {"15085", "IRU15085: Le definizioni dei problemi di Express Runtime non hanno potuto essere caricate in questa occasione.  Utilizzare l'attività  Aggiorna definizione dei problemi nel pannello prima di attivare il controllo dei problemi.  Fare riferimento alle definizioni dei problemi nel catalogo dei sintomi che si trova in {0}. {1}"},
        {"15086", "IRU15086: Le definizioni dei problemi di Express Runtime sono state caricate correttamente dalla posizione {0}."},
        {"15087", "IRU15087: Express Runtime Console versione {0} è installato su questo computer. Disinstallare questa versione prima di installare Express Runtime Console versione {1}."},

        {"15054", "IRU15054: Host={0}|Porta={1}|"},
    };


    /**
     * Cache for the merged table, shared by all instances because it is static. It stays null
     * until the first getContents call fills it, and the null value is the only signal that a
     * build is still needed. Resetting it to null would make the next call rebuild it from the
     * current superclass contents and messages table.
     */
    static Object [][] contents=null;

    /**
     * Only delegates to the superclass constructor. Nothing is loaded or merged here; the combined
     * table is built lazily on the first getContents call, so creating an instance costs no more
     * than creating the superclass.
     */
    public MessagesNLS_it() {
        super();
    }
    
    /**
     * Returns the inherited contents followed by this bundle's messages; the
     * combined table is built on first use and cached.
     */
    @Override
    public Object[][] getContents() {
        // The null test is the only thing that starts a build. Every call after the first returns
        // the same array without copying anything again. The check and build are synchronized on
        // the class.
        synchronized (MessagesNLS_it.class) {
        // Runs while holding the class lock, so two threads that both call getContents first
        // cannot each allocate and fill a separate array. The second thread to enter finds
        // contents already set and skips straight to the return.
        if (contents==null){           
            // The size is the inherited row count plus this class's row count, and each row is
            // allocated with two null cells to be filled below. For example, 40 inherited rows and
            // 300 own rows give 340 rows. Indexes 0 to 39 then take the inherited rows and indexes
            // 40 to 339 take this table. The loops call super.getContents() again on each pass, so
            // the superclass must return the same number of rows every time or the indexes will no
            // longer line up with this size.
            contents = new Object[super.getContents().length+getMessages().length][2];

            // Inherited rows go first and keep their original order and positions. Any code that
            // relies on where an entry sits in the array sees the superclass entries exactly as
            // the superclass lists them.
            for (int i=0; i<super.getContents().length; i++) {
                // Copies the key reference from the inherited row. The row must have at least one
                // cell, and the key object itself is shared with the superclass's array rather
                // than duplicated.
                contents[i][0] = super.getContents()[i][0];
                // Copies the text reference from the second cell, so each inherited row needs at
                // least two cells or this line throws ArrayIndexOutOfBoundsException. Any cells
                // after the second are left out of the merged array.
                contents[i][1] = super.getContents()[i][1];
            }

            // Walks this class's own table through the static getMessages accessor, which returns
            // the same array as the messages field. Rows keep the order they have in the literal,
            // including the final 15054 row.
            for (int i=0; i<MessagesNLS_it.getMessages().length; i++) {
                // Offsets each target index by the inherited row count so this table starts right
                // after the last inherited row. With 40 inherited rows, messages[0] lands at index
                // 40 and messages[5] at index 45. If a key also exists in the inherited table, the
                // merged array holds both rows, and the one this class adds comes later.
                contents[i+super.getContents().length][0] = MessagesNLS_it.getMessages()[i][0];
                // Copies the Italian text beside its key in the same target row, so key and text
                // always stay paired at one index.
                contents[i+super.getContents().length][1] = MessagesNLS_it.getMessages()[i][1];
            }

        } 
        }
        // Returns the cached array itself, not a copy. Any caller that writes into it changes what
        // every later call returns. After the first build, this line is all a call does apart from
        // taking the lock and checking for null.
        return contents;
    }
 
    /**
     * Static accessor for this class's own rows only, without the inherited ones. It returns the
     * messages array itself, so it can be called without an instance and its result is the same
     * object getContents reads when it builds the merged table.
     */
    public static Object[][] getMessages() {
        return messages;
    }
}
