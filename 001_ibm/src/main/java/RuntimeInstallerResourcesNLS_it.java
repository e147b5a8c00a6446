/*
 * Supplies Italian texts for an installer: validation errors, progress and log lines, panel titles
 * and labels, and help text for response-file options, each stored under a fixed lookup key. The
 * class extends ListResourceBundle, which reads the two-column table returned by getContents on
 * the first lookup and answers getString and getObject from its own lookup map after that.
 * ResourceBundle.getBundle picks this class for Italian locales because the class name carries the
 * _it suffix. Most values begin with an IRU code and use java.text.MessageFormat syntax, with {n}
 * argument slots and doubled apostrophes. The table is the only state, and nothing in it changes
 * after construction.
 */
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class by reflection, so it must stay public and keep its
 * implicit public no-arg constructor. A key that is not in this table is looked up in the parent
 * bundles that getBundle chains behind it. If no bundle in the chain has the key, getString throws
 * MissingResourceException. getBundle caches the instance it creates, so the table is normally
 * built once for each class loader and locale.
 */
public class RuntimeInstallerResourcesNLS_it extends ListResourceBundle 
{

	// NLS_CHARSET=UTF-8	
    
    static final private String copyright0 = "Materiali su licenza - Proprietà di IBM"; 
		static final private String copyright1 = "5724-J10" ;
		static final private String copyright2 = "(C) Copyright IBM Corp. 2004, 2005 Tutti i diritti riservati.";
		/**
		 * The two literals are joined with + into a single compile-time constant. The text reads
		 * on from the " - " at the end of the first literal straight into the second sentence.
		 */
		static final private String copyright3 = "Limitazioni previste per gli utenti del Governo degli Stati Uniti - " + 
                                                   "L'uso, la duplicazione o la divulgazione sono limitati dal GSA ADP Schedule Contract con la IBM Corp.";

	
    private Object fContents[][] = {
    
            { "WrongOS", "IRU10800: " +
				"Il programma di installazione che si sta eseguendo non è compatibile con il sistema operativo." },

			{ "StopInstallPanelTitle", "Arresta l''installazione" },

			{ "Must have at least 1 character", "IRU10801: " +
        "Il nome directory deve includere almeno un carattere." },			
    
			{ "Path must have at least 1 character", "IRU18004: " +
				"Il percorso {0} deve includere almeno un carattere." },			

			{ "The first character has to be a /", "IRU10802: " +
        "Il primo carattere del nome della directory deve essere una barra (/). Nome directory utilizzato: \"{0}\"." },
            
			{ "Must have at least 3 characters.", "IRU10803: " +
        "Il nome directory deve contenere almeno tre caratteri. Nome directory utilizzato: \"{0}\"." },       
			
			{ "The first letter has to be a letter", "IRU10804: " +
        "Il primo carattere del nome della directory deve essere una lettera di unità valida. Nome directory utilizzato: \"{0}\"." },  
            
			{ "The second character has to be a :", "IRU10805: " +
        "Il secondo carattere del nome della directory deve essere i due punti (:). Nome directory utilizzato: \"{0}\"." }, 
            
			{ "The third character has to be a \\", "IRU10806: " +
        "Il terzo carattere del nome della directory deve essere una barra rovesciata (\\). Nome directory utilizzato: \"{0}\"." },  
            
			{ "Character not allowed", "IRU10807: " +
        "I seguenti caratteri non sono ammessi nel nome della directory:\n" + 
        "': ' '< '  '> '  '* '  '? ' '; ' '\" '  '| ' '/ '\n" +
        "Nome directory utilizzato: \"{0}\"." },						
						        
			{ "Character not allowed \\\\", "IRU10808: " +
        "Le doppie barre rovesciate (\\\\) non sono consentite nel nome della directory. Nome directory utilizzato: \"{0}\"." },        
            
			{ "insufficient space", "IRU10809: " +
        "La directory selezionata non contiene spazio sufficiente.  Selezionare un''altra ubicazione. Directory selezionata: \"{0}\"." }, 
			
			{ "destinationDescription", "IRU10810: " +
        "La directory temporanea non dispone di spazio sufficiente. Fare clic su Sfoglia per selezionare un''altra posizione temporanea." },                     
                       
			{ "Confirm create directory", "IRU10811: " +
        "La directory non esiste.  Si desidera crearla?" },			
			
		
			{ "MaxCharsInDestination", "IRU10818: " +
        "La directory di destinazione deve contenere un massimo di quaranta caratteri. Nome directory utilizzato: \"{0}\"." },   
			
			{ "Character not allowed for Unix", "IRU10812: " +
        "Il carattere \"{0}\" non è valido nel percorso di destinazione. Percorso destinazione utilizzato: \"{1}\"." },
			
			{ "Character not allowed //", "IRU10813: " +
        "Le doppie barre (//) non sono consentite nel nome della directory. Nome directory utilizzato: \"{0}\"." },
        
			{ "Directory cannot be created", "IRU10814: " +
        "Non è possibile creare la directory. Selezionare un''altra ubicazione. Directory selezionata: \"{0}\"." },		
  
	     /*
      	Features
      */ 	 
			
            { "Typical Install"        ,"Installazione tipica" },
            { "Custom Install"         ,"Installazione personalizzata" },
            { "Deployer Install"       ,"Sola installazione della procedura guidata di distribuzione" },            
            { "FeatureSelectionHeading", "Selezionare la funzione che si desidera installare:" },
                        
            
            { "Typical Install Desc"    , "Entrambi i programmi di installazione IBM Express Runtime developer e deployment sono installati.  Spazio richiesto: {0}GB - {1}GB" },
            { "Custom Install Desc"    , "Installa strumenti di sviluppo e documentazione di IBM Express Runtime. E'' possibile selezionare le aree di lavoro da installare e le piattaforme su cui distribuire le applicazioni middleware. Questo tipo di installazione è consigliato per utenti avanzati.  Spazio richiesto: {0}GB - {1}GB"},
            { "Deployer Install Desc"  , "Solo il programma di installazione IBM Express Runtime deployment è installato.  Spazio richiesto: {0}GB - {1}GB" },
						{ "WindowsDeploymentPackages"	, "Middleware per Windows"},
						{ "LinuxDeploymentPackages"		, "Middleware per Linux"},
            { "OS400DeploymentPackages", "Middleware per OS/400 (i5/OS)"},
            { "PowerLinuxDeploymentPackages", "Middleware per Linux su POWER"},
	          { "Workspace"  , "Express Runtime developer Workspace" },
						{ "WindowsSampleWorkspace"	, "Spazio di lavoro di esempio - Windows"},
						{ "LinuxSampleWorkspace"		, "Spazio di lavoro di esempio - Linux"},
						            
            { "RuntimeTypicalAndCustomFeaturePanelText"  , "L''installazione fornisce la strumentazione e la documentazione incluse in IBM Express Runtime . E'' possibile risparmiare spazio e tempo di installazione solo selezionando di installare middleware per le piattaforme prescelte."},
			{ "RuntimeDeploymentWizardOnlyFeaturePanelText"  , "L''installazione fornisce la procedura guidata di distribuzione e la documentazione incluse in IBM Express Runtime. E'' possibile risparmiare spazio e tempo di installazione solo selezionando di installare middleware per le piattaforme prescelte." },			
            { "MiddlewareSelectionPanel" , "Selezionare il middleware per le piattaforme sulle quali si desidera effettuare la distribuzione. È possibile risparmiare spazio e tempo di installazione scegliendo di installare il middleware solo per le piattaforme prescelte. Se, in seguito, si desidera distribuire il middleware su altre piattaforme, lanciare di nuovo questo programma di installazione e selezionare il middleware aggiuntivo."},
            { "MMR Installer"          , "{0} - Programma di installazione" },
            { "MMR Uninstaller"        , "{0} - Programma di disinstallazione" },
            
        { "freeSpace", "Spazio libero disponibile nella directory di installazione specificata: " },
        { "Warning", "Messaggio di avvertenza" },

        { "yes",  "Sì" },
        { "no",   "No" },
        { "Error", "Errore" },       
            
         { "IBM MidMarket Runtime", "IBM Express Runtime" }, 
            
         { "Doc folder",   "Documentazione"},            
         { "First Steps",  "Primi passi"},
         { "License shortcut",  "Accordo di licenza"},     
         { "About shortcut",  "Informazioni su"},
         { "Solution Developer",  "Express Runtime Developer" },
         { "MMR Docs",  "Documentazione del prodotto"},    
         { "Start Sol Deployer",  "Procedura guidata di distribuzione"},    
                        
         { "InstallLang", "IRU10815: " +
           "Lingua di installazione = {0}" },               
         { "InstallDir", "IRU10816: " +
           "Directory di installazione = {0}" },    
         { "Complete", "IRU10817: " + 
           "Installazione completata." },  
                 
         { "UninstallLang", "IRU10840: " +
           "Lingua di disinstallazione = {0}" },               
         { "UninstallDir", "IRU10819: " +
           "Directory di disinstallazione = {0}" },    
         { "UnInstall Complete", "IRU10820: " + 
           "Disinstallazione completata. Consultare eventuali messaggi di errore di questo file di log." },                 
                        
         { "ProductInstalled", "IRU10821: " +
           "Una versione del programma IBM Express Runtime è già installata. Fare clic su Avanti per sostituire la versione installata o fare clic su Annulla per uscire dall''installazione." },             
           
					{ "LaunchFirstSteps" , "Avvia il pannello Primi passi"},  
					
					{ "FixPackAgent"		 , "IBM Installation Agent, Versione 3.1 Fix Pack"},
					{ "FixPackIR"  	 		 , "IBM Express Runtime, Versione 2.1 Fix Pack"},
					{ "ProductFixPack"   , "{0} Fix Pack {1}"},						

          { "IRNotInstalled", "IRU10824: " + 
            "Il prodotto IBM Express Runtime di base non è installato sul computer." },
          
          { "AgentNotInstalled", "IRU10825: " + 
            "Il prodotto IBM Installation Agent di base non è installato sul computer." },			
										
          { "IncorrectIRIFixInstall", "IRU10826: " +
            "Questa correzione non si applica alla versione installata del prodotto IBM Express Runtime di base." },			
						
          { "IncorrectAgentIFixInstall", "IRU10827: " +
            "Questa correzione non viene applicata alla versione installata del prodotto IBM Installation Agent di base." },						
						
        	// Response File Key constants		
		      { "KeyGenerationTitle" , "Generazione password" },
          { "SkipCreateKeyDoc" , "Questa opzione viene utilizzata per saltare la " +
                                 "generazione della password. La gestione password fornisce la sicurezza, " +
			                             "il controllo e l''autenticazione per tutte le richieste di installazione. " +
			                             "Ad esempio, per saltare la generazione della password, impostare il valore " + 
                                 "dell''opzione su true: <indent>-W passwordSetter.skipSetPassword=true</indent>" },			
		      { "CreateKeyPasswordTitle" , "Password di sicurezza" },
          { "CreateKeyPasswordDoc" , "Questa opzione viene utilizzata per impostare una password di sicurezza per " +
									                   "proteggere la comunicazione tra la procedura guidata di distribuzione e " + 
                                     "IBM Installation Agent sul computer di destinazione. Ad esempio, per " +           
									                   "impostare la password su \"password\", utilizzare " +
			                                   "<indent>-W passwordSetter.password=password</indent>" },		
		      { "RunLevelsTitle" , "Livelli di esecuzione" },
		      { "RunLevelsDoc" , "I livelli di esecuzione richiesti dal sistema. " +
                             "L''installazione del servizio IIA richiede almeno un livello di esecuzione " +
                             "sui sistemi UNIX. Fornire i numeri del livello desiderato separati da virgole, " +
                             "come nell''esempio seguente <indent>-W startService.runLevels=\"3,5\"</indent>" },	
		      { "IIAServiceInputPanelUsernameTitle" , "Nome utente servizio IIA" },
		      { "IIAServiceInputPanelUsernameDoc" , "Il nome utente utilizzato per eseguire il servizio. " +
						                                 "L''installazione del servizio IIA richiede un nome utente e una password sulle piattaforme Windows. " +
						                                 "Occorre fornire un nome utente che disponga dell''autorizzazione del responsabile locale. " +
                                                     "Ad esempio <indent>-W startService.userName=\"Administrator\"</indent>" },
		      { "IIAServiceInputPanelPasswordTitle" , "Password servizio IIA" },
		      { "IIAServiceInputPanelPasswordDoc" , "La password utilizzata per eseguire il servizio. " +
                                              "L''installazione del servizio IIA richiede una password sulle piattaforme Windows. " +
                                              "Occorre fornire la password corrispondente al nome utente sopra fornito. " + 
                                              "<indent>-W startService.password=\"password\"</indent>" },      		
		      { "ReplaceExistingResponseTitle" , "Sostituzione file esistenti" },
          { "ReplaceExistingResponseDoc" , "Memorizza la risposta utente laddove si desidera sostituire un file esistente sul computer. I possibili valori sono: " +
                                         "\"yesToAll\", \"yes\", \"noToAll\", e  \"no\". Ad esempio, per sostituire i file esistenti, utilizzare" +
                                         "<indent>-G replaceExistingResponse=\"yesToAll\"</indent>" } ,
		      { "ReplaceNewerResponseTitle" , "Sostituzione file più recenti" },
		      { "ReplaceNewerResponseDoc" , "Memorizza la risposta utente per l''azione da eseguire per la sostituzione di un file se è " +
                                          "più nuovo del file che si sta installando. I possibili valori sono: \"yesToAll\", \"yes\", \"noToAll\", e  \"no\". Ad " +
                                          "esempio, per sostituire tutti i file più recenti, utilizzare <indent>-G replaceNewerResponse=\"yesToAll\"</indent>" },
		      { "CreateDirectoryResponseTitle" , "Creazione Directory" },
		      { "CreateDirectoryResponseDoc" , "Memorizza la risposta dell''utente per l''azione da eseguire " +
                                           "per la creazione della directory di destinazione quando non esiste già. I possibili valori sono: \"yes\" e \"no\". Ad esempio, per creare " +
                                           "una directory che non esiste, utilizzare <indent>-G createDirectoryResponse=\"yes\"</indent>" },		
		      { "RemoveExistingResponseTitle" , "Rimozione dei file esistenti" },
		      { "RemoveExistingResponseDoc" , "Memorizza la risposta utente laddove si desidera rimuovere un file esistente " +
                                            "sul computer. I possibili valori sono: \"yesToAll\", \"yes\", \"noToAll\", e  \"no\". Ad esempio, per " + 
                                            "rimuovere tutti i file, utilizzare <indent>-G removeExistingResponse=\"yesToAll\"</indent>" },
		      { "RemoveModifiedResponseTitle" , "Rimozione file modificati" },
		      { "RemoveModifiedResponseDoc" , "Memorizza la risposta utente laddove si desidera rimuovere un file che è stato modificato " +
                                            "da quando è stato installato l''ultima volta. I possibili valori sono: \"yesToAll\", " +
                                            "\"yes\", \"noToAll\", e  \"no\". Ad esempio, per rimuovere tutti i file modificati, utilizzare " +
                                            "<indent>-G removeModifiedResponse=\"yesToAll\"</indent>" },     
                                            
		      { "EclipseProductsTitle" , "Prodotti Eclipse" },
		      { "EclipseProductsDoc" , "Consente all''utente di selezionare l''ubicazione del prodotto o " + 
                                         "dei prodotti Eclipse per installare l''estensione Express Runtime " +
                                         "Developer. Le chiavi dovrebbero essere virgola delimitata da nessuno " +
                                         "spazio tra le chiavi. Le seguenti chiavi sono valide per IR v2.1:" +
                                         "<enum><value>Product: IBM Rational Application Developer</value>" +
                                         "<value>Key: SOFTWARE\\IBM\\Rational Software Development Platform\\3.0\\product\\" + 
                                                           "com.ibm.rational.application.developer.product</value>" +
                                         "<value>OS: Windows</value>" + 
                                         "<value>######################################################</value>" +                                         
                                         "<value>Product: IBM Rational Software Architect</value>" +
                                         "<value>Key: SOFTWARE\\IBM\\Rational\\Software Development Platform\\products\\"+
                                                           "com.ibm.rational.software.architect</value>" +
                                         "<value>OS: Windows</value>" + 
                                         "<value>######################################################</value>" +                                         
                                         "<value>Product: IBM Rational Web Developer</value>" +
                                         "<value>Key: SOFTWARE\\IBM\\Rational Software Development Platform\\3.0\\product" + 
                                                           "\\com.ibm.rational.web.developer.product</value>" +
                                         "<value>OS: Windows</value>" + 
                                         "<value>######################################################</value>" +                                                                                                     
                                         "<value>Product: IBM Rational Application Developer</value>" +
                                         "<value>Key: /etc/IBM/Rational/SoftwareDevelopmentPlatform/products/" +
                                                           "com.ibm.rational.application.developer</value>" +
                                         "<value>OS: Linux</value>" + 
                                         "<value>######################################################</value>" +  
                                         "<value>Product: IBM Rational Software Architect</value>" +
                                         "<value>Key: /etc/IBM/Rational/SoftwareDevelopmentPlatform/products/" + 
                                                            "com.ibm.rational.software.architect</value>" +
                                         "<value>OS: Linux</value>" + 
                                         "<value>######################################################</value>" +    
                                         "<value>Product: IBM Rational Web Developer</value>" +
                                         "<value>Key: /etc/IBM/Rational/SoftwareDevelopmentPlatform/products/com.ibm.rational.web.developer</value>" +
                                         "<value>OS: Linux</value>" + 
                                         "<value>######################################################</value>" +    
                                         "Ad esempio, se Rational Application Developer è già installato in Windows, " +                                         
                                                       "utilizzare <indent>-W eclipseProductListings.eclipseProducts=\"" + 
                                         "SOFTWARE\\IBM\\Rational Software Development Platform\\3.0\\product" + 
                                                                        "\\com.ibm.rational.application.developer.product\"</indent>" +
                                         "</enum>" },
		      { "SilentInstallTitle" , "Specifica che l''installazione può essere eseguita silenziosamente." },
		      { "SilentInstallDoc" , "Si richiede l''opzione -silent per una installazione corretta con un file di risposta. Occorre rimuovere i commenti " +
                                     "dell''opzione -silent prima di eseguire l''installazione con questo file di risposta." },
            
            { "MigrationResponseTitle" , "Migrazione" },
            { "MigrationResponseDoc" , "Migra la versione precedente di IIA verso la versione corrente.  Le password di sicurezza della versione precedente verranno conservate. Per migrare alla versione corrente, impostare: " + 
                                       "<indent>-W migration.navigationOptions=3</indent>" + 
                                       "Se non si desidera migrare alla versione corrente, impostare: " +
                                       "<indent>-W migration.navigationOptions=4</indent>"} ,    
		      { "RuntimeInstallationModeTitle", "Sostituzione file esistenti" },
		      { "RuntimeInstallationModeDoc", "La seguente opzione opera la selezione tra due modalità di installazione: " +
                                            "<enum><value>IBM Express Runtime Installation</value> " + 
                                            "<value>IBM Middleware Deployment</value></enum> " +
                                            "L''opzione IBM Express Runtime Installation aiuta ad installare tutta la strumentazione e la " +
                                            "documentazione inclusa in IBM Express Runtime. L''opzione IBM Middleware Deployment avvia " + 
                                            "la procedura guidata di distribuzione che aiuta ad installare i prodotti IBM Middleware. " +
                                            "<BR> Per eseguire un''installazione IBM Express Runtime, rimuovere i commenti sulla seguente linea: " +
                                            "<BR>-W installationPath.userSelection=1 " +
                                            "<BR> Per eseguire una distribuzione IBM Middleware, rimuovere i commenti sulla seguente linea: " +
                                            "<BR>-W installationPath.userSelection=2 <BR> Le sezioni che seguono questo si applicano solo ad un " +
                                            "IBM Express Runtime Installation."},
                                            
          {"shutdown infocenter"      , "Chiusura documentazione InfoCenter..." },  
          		
          { "IIAFixpackInstalled", "IRU10828: " + 
            "Lo stesso livello o il livello superiore della fixpack di IBM Installation Agent è già installato. Fare clic su Annulla per uscire dall''installazione." },
          { "HigherLevelFixpackInstalled", "IRU10829: " + 
            "Un pacchetto di correzione di più alto livello è già installato. Fare clic su Annulla per uscire dall''installazione." },
            
          { "StopIIA", "IRU10830: " + 
            "Arresto di IBM Installation Agent..." },
            
		  { "RollbackTitle", "{0} Rollback per la fixpack {1}"}, 
		  { "InstallLogEntry", "Voci del log per {0}"}, 
		  { "RollbackInstallLogEntry", "Voci del log per il rollback {0} dalla fixpack {1}"},
		  

          { "DataFilesOverwritting", "IRU10831: " + 
            "I seguenti file di dati dell''utente sono aggiornati da questa fixpack: {1}  Questi file sono copiati nella directory di backup nel file {0}." +
            " Questi file sono copiati individualmente nel relativo percorso originale per un rapido accesso." },
            
          { "ErrorBackingSomeFiles", "IRU10832: " + 
            "Si è verificato un errore durante la copia di questi file: {0}. Se si desidera continuare, è possibile copiare " + 
            "manualmente questi file, sebbene non sia richiesta questa azione." },
            
          { "ErrorBackingAllFiles", "IRU10833: " + 
            "Si è verificato un errore durante la copia di questi file: {0}.  Se si desidera continuare, è possibile copiare manualmente " +
            "questi file, sebbene non sia richiesta questa azione. Nota: l''utente non è in grado di eseguire il rollback di questa fixpack " +
            "a causa di questo errore. Viene rimosso qualsiasi rollback precedente." },            
            
		   { "ErrorBackingFiles_Approve", "I file sono stati salvati o non devono essere salvati." }, 
		   { "ErrorBackingFiles_Disapprove", "Impossibile salvare i file. Non continuare." }, 
		    
          { "NeedToRestoreFiles", "IRU10834: " + 
            "Impossibile eseguire il rollback dei seguenti file poiché si è verificato un errore durante l''installazione della fixpack: {0}. Se si " +
            "desidera continuare, è possibile ripristinare manualmente questi file se vengono copiati come consigliato durante l''installazione della fixpack." },            
            
            
              
   		  { "NeedToRestoreFiles_Approve", "Il ripristino dei file è completo oppure non è necessario." }, 
          { "NeedToRestoreFiles_Disapprove", "Impossibile completare il ripristino dei file. Non continuare." },            
             
          { "ErrorDuringRollback", "IRU10835: " + 
            "Si è verificato un errore durante il rollback della fixpack.  Contattare il supporto." },                    
   
          { "RollbackPreview", "IRU10836: " + 
            "Questa installazione di rollback ripristina il prodotto al livello precedente, {0}.  Fare clic su Avanti " +
		        "per continuare con il rollback oppure fare clic su Annulla per interrompere il rollback." },                    
            
          { "RollbackComplete", "IRU10837: " + 
            "Il rollback è completo." },                       
            
          { "DataFilesBackup", "IRU10838: " + 
            "Sono stati modificati i seguenti file di dati dell''utente a causa dell''installazione della fixpack. " +
            "Selezionare i file su cui eseguire il backup in un nuovo file {0} ubicato nella directory Runtime21.  " +
            "Per i file non selezionati nel seguente elenco, le modifiche andranno perse." },               
            
          { "ZipFileNotFound", "IRU10839: " + 
            "Il file {0} non è stato trovato." },  
            
	  { "RollbackWelcome", "<STRONG><FONT size=\"+1\">Benvenuti nell''installazione guidata InstallShield per {0}</FONT></STRONG>" + 
		                       "<p>L''installazione guidata InstallShield Wizard eseguirà il rollback di {1} al livello precedente." + 
		                       "<br>Per continuare, selezionare Avanti." +
		                       "<blockquote>{2}" +
		                       "<br>{3}" +
		                       "<br>{4}" +
		                       "</blockquote>" }, 

          { "RuntimeTitle", "IBM Express Runtime"},                 
          { "AgentTitle"  , "IBM Installation Agent"},                 
            
          { "SourceFileNotFound", "IRU10907: " + 
            "Impossibile trovare e rinominare il file {0}." },                        

		  { "SourceFileCopied", "IRU10841: " + 
            "Il file {0} viene rinominato in {2} e viene rilevato nella directory {1}." },                      

		  { "SourceFileNotCopied", "IRU10842: " + 
            "Impossibile rinominare il file {0}. Il file può essere aperto o corrotto, oppure la directory " + 
            "potrebbe non essere scrivibile." },        
            		  
		  { "ErrorReadingRollbackFp", "IRU10843: " + 
            "Le informazioni richieste per il file {0} non possono essere rilevate. È possibile continuare con " + 
            "l''installazione di questo fixpack; tuttavia, l''utente potrebbe non essere in grado di eseguire il " + 
            "rollback di questo fixpack o qualsiasi fixpack precedente installato sul computer." },                          
        
		  { "ErrorReadingRollbackRb", "IRU10844: " + 
            "Le informazioni richieste per il file {0} non possono essere rilevate, quindi non è possibile " + 
            "eseguire il rollback della fixpack. Contattare il supporto." },        
            
          { "NoFeaturesToUpdate", "IRU10937: " + 
            "Non vi sono funzioni da aggiornare.  Fare clic su Annulla per uscire dall''installazione." },            
            
          { "DeveloperWillBeInstalled", "IRU10938: " + 
            "IBM Express Runtime è già installato con le seguenti funzioni: " + 
            " <blockquote>Procedura guidata di distribuzione (Deployment Wizard)<br></blockquote>" +  
	          "Fare clic su avanti per installare la funzione Express Runtime, oppure fare clic su Annulla per uscire " + 
	          "dall''installazione." },               
            
          { "FixedRuntimeWithDeveloperInstalledAndNotAllMiddleware", "IRU10939: " + 
            "IBM Express Runtime è già installata con le seguenti funzioni: " +
            " <blockquote>Express Runtime developer<br>Deployment Wizard<br></blockquote>" +   
            "Fare clic su Avanti per selezionare middleware aggiuntivi da installare, o fare clic su Annulla per " + 
            "uscire dall''installazione." },   
            
          { "SelectFeaturesToAdd", "Selezionare le funzioni da aggiungere alla versione installata di IBM Express Runtime. " + 
                        "E'' possibile risparmiare spazio e tempo di installazione solo selezionando di installare middleware per " + 
                        "le piattaforme prescelte." },            
            
          { "FixpackAlreadyInstalled", "IRU10940: " + 
            "Questo pacchetto di correzione è già installato.  Fare clic su Avanti per aggiornare il prodotto con " + 
            "la fixpack o fare clic su Annulla per uscire dall''installazione." },                
            
          { "RollbackToPreviousInstance", "IRU10941: " + 
            "La Fixpack {0} è stata installata più volte.  Questo rollback di installazione ritorna solo " + 
            "al livello del prodotto installato prima dell''ultima applicazione della fixpack." },                
            
          { "NO_ADMIN_AUTHORITY_UNINSTALL_IR", "IRU10845: " +
          "L''ID utente corrente non dispone dell''autorizzazione di amministratore.  " +
          "Solo gli utenti dotati di autorità di amministratore possono disinstallare IBM Express Runtime." },                      
   
          { "ValidTaskFileNotSpecified", "IRU10846: " + 
            "File dei task {0} non trovato nella directory dei task dell''immagine di Solution Launcher." },                
            
          { "InvalidTaskFileExtension", "IRU10944: " + 
            "Il file dei task {0} non dispone di un''estensione valida.  I file di task devono avere estensione .xml." },                
            
            
          { "Agent Installer", "IBM Installation Agent, Versione {0} Programma di installazione" },
          { "Agent Uninstaller", "IBM Installation Agent, Versione {0} Programma di disinstallazione" },    
          { "Agent Title", "IBM Installation Agent, Versione {0}" },          
          { "Runtime Title", "IBM Express Runtime, Versione {0}" },
          { "Runtime Installer", "IBM Express Runtime, Versione {0} Programma di installazione" },
          { "Runtime Uninstaller", "IBM Express Runtime, Versione {0} Programma di disinstallazione" },
          
          { "CurrentRuntimeWithDeveloperInstalled", "IRU10847: " + 
            "Questa versione del programma IBM Express Runtime è già installata con le seguenti funzioni: " + 
            " <blockquote>Express Runtime developer<br> Deployment Wizard<br></blockquote>" + 
            "Fare clic su Avanti per sostituire la versione installata, o fare clic su Annulla per uscire " + 
            "dall''installazione." },                           
            
          { "CurrentRuntimeWithoutDeveloperInstalled", "IRU10848: " + 
            "Questa versione del programma IBM Express Runtime è già installata con le seguenti funzioni: " + 
            "<blockquote>Deployment Wizard<br></blockquote>" + 
            "Fare clic su Avanti per sostituire la versione installata, o fare clic su Annulla per uscire " + 
            "dall''installazione." },                                
            
          { "PreviousRuntimeWithDeveloperInstalled", "IRU10849: " + 
            "IBM Express Runtime, Versione {0} è già installata con le seguenti funzioni: " + 
            "<blockquote>Express Runtime developer<br> Deployment Wizard<br></blockquote>" + 
            "Fare clic su Avanti per eseguire un aggiornamento ad una nuova versione, o fare clic su Annulla per " + 
            "uscire dall''applicazione." },                            
            
          { "PreviousRuntimeWithoutDeveloperInstalled", "IRU10850: " + 
            "IBM Express Runtime, Versione {0} è già installata con le seguenti funzioni: " +
            "<blockquote>Deployment Wizard<br></blockquote>" + 
            "Fare clic su Avanti per eseguire l''aggiornamento ad una nuova versione, o fare clic su Annulla " + 
            "per uscire dall''installazione." },                         
                         
          { "LaterRuntimeInstalled", "IRU10851: " + 
            "IBM Express Runtime, Versione {0} è già installata su questa macchina. Questa versione non può " + 
            "essere installata sull''ultima versione. Fare clic su Annulla per uscire dall''installazione." },
            
          { "BackupSuccess", "IRU10852: " + 
            "È stato completato un backup dell''area di lavoro nel file: {0}." },
            
            
          { "ErrorBackingUpWorkspace", "IRU10853: " + 
            "Si è verificato un errore in fase di backup dei file dell''area di lavoro.  Se le " + 
            "seguenti directory sono presenti nella cartella Runtime, effettuarne il backup prima di continuare:" + 
            " SolutionEnabler/workspace, SolutionEnabler/WindowsSampleWorkspace, e SolutionEnabler/LinuxSampleWorkspace." },
                                                           
          { "ForceFeaturesToInstall", "IRU10854: " + 
            "Le seguenti funzioni non sono state selezionate, ma devono essere aggiornate in quanto facevano " + 
            "parte della precedente installazione: " },      
            
          { "DeployerInstallSilentUpgrade", "IRU10855: " + 
            "Si è scelto di aggiornare solo Deployment Wizard.  Tuttavia, poiché  Express Runtime developer " + 
            "è installato, occorre scegliere tra una installazione Developer Tipico o Personalizzato.  " + 
            "L''installazione è annullata." },            
            
          { "DeployerInstallInteractiveUpgrade", "IRU10856: " + 
            "Si è scelto di aggiornare solo Deployment Wizard. Tuttavia, poiché  Express Runtime developer " + 
            "è installato, occorre scegliere tra una installazione Developer Tipico o Personalizzato." +
            "  Fare clic su Indietro per scegliere un tipo di impostazione alternativo, o fare clic su " + 
            "Annulla per uscire dall''installazione." },                   
            
          { "InvalidRuntimeDestination", "IRU10857: " + 
            "IBM Express Runtime è già installato in una directory oltre a quella specificata nel file di risposta. " + 
            " Non è possibile installare IBM Express Runtime in più ubicazioni.  L''installazione è annullata." },
            
          { "AgentInstallationInProgressDuringInstallation", "IRU10858: " + 
            "IBM Installation Agent è in fase di utilizzo. Attendere il completamento dell''installazione della " + 
            "soluzione prima di modificare la versione dell''agente." },    
            
          { "CheckWorkbench", "Prodotto IBM WebSphere Studio Workbench" },               
            
          { "InvalidEclipseWBDest", "IRU10908: "  + 
            "Non vi è alcun prodotto Eclipse nell''ubicazione specificata." },    
            
          { "IncorrectEclipseWBVer", "IRU10859: "  + 
            "Il prodotto Eclipse Workbench selezionato non è supportato per il plug-in di Express Runtime developer." },  
            
          { "LogLocation", "Il file di log installazione, {1}, verrà ubicato in {0}" },               
          { "backupLocation", "Il file di backup file, {1}, verrà localizzato in {0}" }, 
          { "RequiredSpace", "Spazio totale richiesto: {0} MB" },      
               
          { "SEPlugin", "Il file di collegamento di Express Runtime Developer è installato in  {0}" },    
          
          { "NoFeaturesSelected", "IRU10860: "  + 
            "Per proseguire con l''installazione, occorre selezionare almeno una funzione." },       
        
          { "TypicalTextDisplay", "Poiché le dimensioni delle immagini middleware sono abbastanza grandi. " +
              "Il Tipo Impostazione Tipica consente all''utente di scegliere l''immagine middleware " +
              "basata su piattaforma." },                                    
        
					{ "InstallingRWD"		 , "Installazione in corso di Rational Web Developer 6.0"},
					
        					
					{ "SolutionDeveloperNotConfiguredPanelLabel"  , 
													"Questa versione di IBM Express Runtime è già installata con la funzione " +
													"Express Runtime developer. Tuttavia, Express Runtime Developer non è configurato " + 
													"correttamente. L''ambiente di sviluppo Eclipse in cui è stato installato è stato rimosso. <br><br> " +										
													"Si desidera riconfigurare Express Runtime developer e ripristinarlo su un " +
													"punto di ripristino, oppure continuare con l''installazione standard?" },

					{ "SolutionDeveloperNotConfiguredPanelRadio1"	, "Riconfigurare Express Runtime Developer"},			
					{ "SolutionDeveloperNotConfiguredPanelRadio2"	, "Installazione Standard"},					
					               
					{ "PPATitle" , "Solution Launcher per componenti middleware" },        
                                                                                                                      
					{ "NoEclipseSelected"	  , "Occorre selezionare un prodotto Eclipse."},  
					{ "NoEclipseSelectedTitle" , "Avvertenza: Nessun prodotto Eclipse selezionato" },                          
            
					{ "EmptyEclipseDir"  , "Occorre specificare una directory."},        
					{ "EmptyEclipseDirTitle" , "Avvertenza: Nessuna directory specificata" },             
            
					{ "TempSpaceError"      , "Non c''è sufficiente spazio disco temporaneo su {0} per installare il prodotto.  " +
									                  "Liberare dello spazio in questa ubicazione e riavviare l''installazione. " + 
									                  "In alternativa, è possibile eseguire l''installazione del prodotto da una " +
									                  "richiesta comandi, specificando una nuova ubicazione di spazio disco temporanea. " +
									                  "Per specificare un''ubicazione alternativa, eseguire l''installazione del prodotto " +
									                  "utilizzando -is:tempdir &lt;location&gt; come un''opzione riga di comando, dove " +
									                  "&lt;location&gt; è il percorso completo della nuova ubicazione spazio disco temporanea.  " +
									                  "Per un''ulteriore descrizione su come specificare un''ubicazione alternativa, consultare la " + 
									                  "sezione Installazione della documentazione del prodotto." },
				{ "Express Title", "IBM Express Runtime, Versione {0}" }, 
				{ "ExpressProductName", "IBM Express Runtime"}, 
				{ "Product Title", "{0}, Versione {1}" },        
				{ "Product Installer", "{0} - Programma di installazione" },
				{ "Product Uninstaller", "{0} - Programma di disinstallazione" },

				{ "ProductStarted", "IRU10949: " +
					"{0} avviato correttamente." },

				{ "LauncherSCPropFileNotFound", "IRU10861: " + 
					"Il file {0} non è stato trovato." },

				{ "SpacesInDestPath", "IRU10862: " + 
									  "Il nome directory non può contenere spazi. Nome directory utilizzato: \"{0}\"." },

				{ "ProductService", "Servizio {0}" },

				{ "ProductAlreadyInstalled", "IRU10863: " + 
									 		"{0} è già installato sul computer di destinazione."},

				{ "ProductNotMigrated", "IRU10864: " + 
												"Una versione precedente di {0} è installata su questa macchina. " + 
												"Non è stata richiesta alcuna migrazione e l''installazione è stata terminata."},

				{ "Migrate Product", "Una versione precedente di {0} è installata su questa macchina. " + 
								 		" Fare clic su Avanti per aggiornare la versione o su Annulla per terminare " +
								 		"l''installazione." },

				{ "Migrate Product Silent", "IRU10865: " + 
												 "{0} verrà aggiornato alla versione {1}."},

				{ "InvalidProductDestination", "IRU10866: " + 
												  "{0} è già installato in una directory oltre a quella specificata nel file di " + 
												  "risposta.  Non è possibile installare in più ubicazioni.  L''installazione è stata interrotta." },

                { "ConsoleAgentTitle", "Console Agent per IBM Express Runtime"},
                { "DependentProgramsStillRegistered", "IRU10867: " +
										"Impossibile disinstallare Console Agent.  "+
										"I seguenti prodotti sono registrati per utilizzare Console Agent e devono essere disinstallati per primi: {0}"},
				{ "RWD_Install_Error", "IRU10868: " + 
												"Installazione di Rational Web Developer 6.0 non completata.  Consultare il file di log " +
												"ubicato in {0} per ulteriori dettagli." + 
											"  Eseguire il programma di installazione ancora una volta per ritentare o per eseguire il plug-in con" +
											" un altro prodotto Eclipse."},
				{ "LaterVersionAlreadyInstalled", "IRU10869: " + 
			                                   "Una versione corrente o più recente di {0} è installata.  " +
			                                   "Fare clic su Annulla per terminare l''installazione."},
				{ "OlderVersionInstalled",  "IRU10902: " + 
	                                        "È installata una versione più vecchia di Integrated Solutions Console."},
				{ "NewerVersionInstalled",  "IRU10870: " + 
		                                    "È installata una versione più recente di Integrated Solutions Console."},
				{ "InternalError", "IRU10871: " + 
		                                    "Si è verificato un errore interno.  Contattare il supporto prodotto."},
				{ "CantfindApplicationServer",  "IRU10872: : " + 
	                                        "Impossibile localizzare il server delle applicazioni utilizzando il percorso {0}."},
				{ "ISC_CannotStart",  "IRU10873: " + 
	                                        "Impossibile avviare Integrated Solutions Console.  Controllare i file di log in {0}."},
				{ "IR_ConsoleLogLocation",  "IRU10874: " + 
	                                        "File di log aggiuntivi per Integrated Solutions Console sono reperibili nella directory temporanea di sistema e in {0}"},
				{ "ISCInstallSuccessful",  "IRU10875: " + 
		                                    "Installazione di Integrated Solutions Console completata.  Reperibile in \n {0}"},
				{ "ISCInstallFailed",  "IRU10923: " + 
					                                "L''installazione di IBM Express Runtime console non è riuscita. Consultare il file di log {0} per ulteriori informazioni."},
				{ "CurrentVersionInstalled",  "IRU10879: " + 
				   	                                 "La versione corrente di Integrated Solutions Console è già installata."},
				{ "ISCNotInstalled",  "IRU10880: " + 
				   	                                 "Integrated Solutions Console non è installata su questo computer."},
				{ "SecurityIsNotEnabled",  "IRU10881: " + 
				   	                                 "Sicurezza non abilitata sull''installazione del WebSphere Application Server specificato."},
				{ "SecuritySetUsingOS",  "IRU10882: " + 
				   	                                 "La sicurezza che utilizza il sistema operativo locale è abilitata sull''installazione del WebSphere Application Server specificato."},
				{ "SecuritySetUsingDB",  "IRU10883: " + 
				   	                                 "La sicurezza che utilizza il registro utente database è abilitata sull''installazione del WebSphere Application Server specificato."},
				{ "SecuritySetUsingLDAP",  "IRU10884: " + 
				   	                                 "La sicurezza che utilizza LDAP è abilitata sull''installazione del WebSphere Application Server specificato."},
								 	
				{ "ConsoleTitle", "Console  per IBM Express Runtime"},
				{ "ModuleSelection", "IRU10885: " + 
									 "È necessario fare una selezione prima di continuare il processo di installazione." },    
	           	{ "Console Installer", "Console per IBM Express Runtime, Versione {0} Programma di installazione" },
	            { "Console Uninstaller", "Console per IBM Express Runtime, Versione {0} Programma di disinstallazione" }, 
	            { "Console Title", "Console per IBM Express Runtime, Versione {0}" },
	            { "ConsoleTitleWithoutVersion", "Console  per IBM Express Runtime"},
	            { "PortInUse", "IRU10886: " +
	            			   "Il numero porta {0} è attualmente in uso."},
	            { "ErrorDeployingModule", "IRU10887: " + 
					"Errore durante la distribuzione del modulo {0}." },
				{ "ErrorDeployingDBModule", "IRU10909: " + 
						"Errore durante la distribuzione del modulo di database." },
				{ "ModuleAlreadyDeployed", "IRU10948: " + 
					"Il modulo {0} è già stato distribuito." },
				{ "DatabaseModuleAlreadyDeployed", "IRU10934: " + 
						"Il modulo di database è stato già distribuito." },
	            { "MozillaNotFound", "IRU10900: " + 
	            		"Una versione del browser Web Mozilla non è stata trovata sul computer locale; impossibile amministrare la console dal computer locale." },
	            { "RestartISC", "IRU10901: " + 
            			"Occorre riavviare Integrated Solutions Console prima che le modifiche abbiano effetto."},
	            { "ConsoleHostnameInvalid", "IRU10904: " +
	            		"Il nome host {0} specificato nel file di risposta non corrisponde al nome host completo di questo computer." +
	            		" Il programma di installazione terminerà."},
	            { "ConsolePluginUninstallFailed", "IRU10950: " +
	            "La disinstallazione del plug-in {0} non è riuscita. " +
	            " Eseguire {1} per disinstallare il plug-in."},
            { "DB2MgmtExt Title", "Management Extension, Versione {0} per IBM DB2 Universal Database Express" },
            { "DB2MgmtExt Installer", "Programma di installazione Management Extension, Versione {0}" },
            { "DB2MgmtExt Uninstaller", "Programma di disinstallazione Management Extension, Versione {0}" },
            { "DB2MgmtExtWithoutTitle", "Management Extension per IBM DB2" }, 
            { "DB2NotInstalled", "IRU10888: " +
            		"Il prerequisito, IBM DB2, Versione 8.2 non è installato.  Installare questo prerequisito, quindi richiamare di nuovo questo programma di installazione." },
            { "DB2PathNotFound", "IRU10889: " +
             		"Impossibile determinare il percorso di installazione per IBM DB2, Versione 8.2.  " +
             				"Assicurarsi che IBM DB2, Versione 8.2 sia correttamente installato e quindi richiamare di nuovo questo programma di installazione." },
             { "IRIIANotInstalled", "IRU10890: " +
           			"IBM Express Runtime o IBM Installation Agent devono essere installati su questa macchina per poter installare" + 
           			" il prodotto. Installare una di queste applicazioni e quindi richiamare di nuovo questo programma di installazione." },
            { "DB2MEPortsMayHaveChanged", "IRU10932: " +
          		"Management Extension per DB2 esiste già sul computer di destinazione.  " +
          				"Se si cambiano le porte utilizzate in precedenza da Management Extension per DB2, occorre aggiornare i numeri " +
          				 "di porta in Express Runtime console per la nuova installazione."},
            { "DetailedPortInUse", "IRU10892: " +
         			"La porta {1}: {0}, è attualmente in uso." },
            { "GenericPortInUse", "IRU10893: " +
        	    	"Le porte richieste da questo programma di installazione sono attualmente in uso." + 
        	    	"  Per ulteriori informazioni consultare il file di log. " },
            { "GenericMissingField", "IRU10894: " +
    	    	"Non sono stati specificati i valori richiesti da questo programma di installazione." + 
    	    		"  Per ulteriori informazioni consultare il file di log. " },
            { "MissingUserName", "IRU10895: " +
    	    	"Non è stato specificato un valore valido per l''ID utente per {0}." + 
    	    	"  Specificare un valore valido per questo campo e quindi richiamare di nuovo questo programma di installazione." },
            { "MissingPassword", "IRU10896: " +
    	    	"Non è stato specificato un valore valido per la password per {0}." + 
    	    	" Specificare un valore valido per questo campo e quindi richiamare di nuovo questo programma di installazione." },
   	     	{ "DB2PathChanged", "IRU10898: " +
    	     	"L''ubicazione di installazione di DB2 utilizzata per configurare DB2 Management Extension è cambiata. " +
	     		"Fare clic su Avanti per riconfigurare Management Extension per IBM DB2 per la nuova ubicazione di " +
    	     		"installazione di DB2. " +
				"Fare clic su Annulla per uscire dall''installazione ed eseguire una disinstallazione ed una reinstallazione complete."},
   	     	{ "EwasNotStarted", "IRU10921: " +
	     		"Impossibile avviare WebSphere Application Server incorporato. Fare riferimento alla documentazione del prodotto " +
	     		"per possibili cause e risoluzioni."},
   	     	{ "ConsoleAgentNotStarted", "IRU10922: " +
    		"Impossibile avviare console agent. Fare riferimento alla documentazione del prodotto " +
    		"per possibili cause e risoluzioni."},
   	     	{ "ConsoleAgentConfigurationIgnored", "IRU10933: " +
		    "Console agent esiste sul computer di destinazione e la reinstallazione non è richiesta. " +
		    "I dati di configurazione di console agent specificati nel file di risposta verranno ignorati."},
			{ "InstallSuccessfull", "IRU10910: " +
            		"Installazione completata."},
            { "InstallFailed", "IRU10911: " +
        		"Installazione non completata. Consultare {0} per i dettagli."},
        		{ "EWAS_WIN_API_NO_ADMIN_AUTHORITY", "IRU10912: " +
        			"Solo un utente appartenente al gruppo responsabile locale " + 
        			"o un responsabile di dominio può abilitare la sicurezza SSL per questo prodotto.  " +
        			"Specificare un utente che soddisfi tale requisito."  },                                          				                  
            { "UserPasswordMismatch", "IRU10913: " +
                		"ID utente e password specificati per {0} non corrispondono. Specificare un ID utente ed una password validi."  },			                 
            { "GenericInvalidData", "IRU10914: " +
               "Sono stati specificati dati utente non validi. Per ulteriori informazioni consultare il file di log." },			                 
             { "DB2PathMismatch", "IRU10915: " +
  			 "L''ubicazione di installazione di DB2 per l''installazione iniziale era {0}, ma ora è {1}. Management Extension per IBM" +
  			 " DB2 verrà riconfigurato per la nuova ubicazione di installazione di IBM DB2."  },		
             { "AgentNotRemoved", "IRU10916: " +
			 "Console agent è ancora richiesto da altri prodotti; pertanto non verrà disinstallato."  },	              
             { "MissingDestination", "IRU10917: " +
             		"Non è stata specificata una directory di destinazione valida. " +
             		"Specificare una directory di destinazione valida e quindi richiamare di nuovo questo programma di installazione."},		
             { "DifferentDestinationUsed", "IRU10918: " +
            		 "La directory di destinazione specificata non è stata utilizzata poiché è stato trovato un Management Extension in {0}. " +
            		 "Verrà invece utilizzata questa destinazione."  },			                                            					
            
	    {"IHSMgmtExt Title", "Management Extension, Versione {0} per IBM HTTP Server"},
            { "IHSMgmtExt Installer", "Programma di installazione Management Extension, Versione {0}" },
            { "IHSMgmtExt Uninstaller", "Programma di disinstallazione Management Extension, Versione {0}" },
            { "IHSMgmtExtWithoutTitle", "Management Extension per IHS" }, 
	    { "CustomIHSPresummaryMessage", "È stato selezionato di disinstallare Management Extension per l''istanza {0} di IHS"},
	    { "CustomIHSSummaryMessage", "Management Extension per l''istanza {0} di IHS è stata disinstallata.  Selezionare Fine per uscire dall''installazione guidata." },
	    { "CertificateCreationFailed", "IRU10905: " + 
	    		"Creazione certificato non riuscita."},
	    { "JaasLogonServiceInstallationFailed", "IRU10906: " + 
	    	 "Installazione servizio JaasLogon non riuscita."	},
	    { "InstallRWD", "Installa IBM Rational Web Developer"},	    
		{ "InstallRWDLabel", "Installa ed utilizza il prodotto incluso IBM Rational Web Developer 6.0 con l''installazione IBM Express Runtime."},	    
		{ "PluginToEclipse", "Utilizza un prodotto Eclipse installato su questa ubicazione:"},	  
		    { "UndetectedEclipse", "Utilizza un prodotto Eclipse installato su questa ubicazione:"},	      
		{ "BrowserButton", "Sfoglia"},	  
		{ "SelectEclipseProduct", "Si richiede un prodotto Eclipse 3.0 valido, installato, per l''ambiente di sviluppo."},	  
		{ "SelectEclipseProductRationalInstalled", "IBM Rational Web Developer è installato sul computer e soddisfa " +
				"i requisiti per l''ambiente di sviluppo. È possibile utilizzare la versione installata di IBM Rational Web " +
		"Developer oppure è possibile specificare un altro prodotto basato su Eclipse 3.0."},
			{ "MissingLicense", "IRU10924: " + 
				"Non è stato trovato un file licenza valido.  Fornire un file licenza valido e ricominciare di nuovo l''installazione."},
				
			{ "WASMgmtExt Title", "Management Extension, Versione {0} per IBM WebSphere Application Server Express"},        
			{ "WASMgmtExtWithoutTitle", "Management Extension per IBM WebSphere Application Server - Express"},	    
			{ "MgmtExt Installer", "Programma di installazione Management Extension, Versione {0}"},
			{ "MgmtExt Uninstaller", "Programma di disinstallazione Management Extension, Versione {0}"},
        { "ProdNotInstalled", "IRU10925:  "+ 
                            "Il prerequisito {0}, Versione {1}, non è installato nell''ubicazione specificata; installare tale prerequisito  " + 
        	    			"e quindi richiamare di nuovo questo programma di installazione."  }, 			
        	    			
        { "GENERIC_WIN_API_NO_ADMIN_AUTHORITY", "IRU10926:  "+ 
						   	  "Solo un utente appartenente al gruppo responsabile locale o un responsabile di dominio può installare " +
		 			  		  "o disinstallare questo prodotto."}, 			
        { "GENERIC_NO_ROOT_AUTHORITY", "IRU10927:  "+
						   "Autorizzazione insufficiente per installare o disinstallare questo prodotto.  " +
						   "L''installazione richiede un livello di autorizzazione pari a root."}, 
         { "SERVER_STOPED_SUCCESS", "IRU10928:  "+
				    "Il server è stato arrestato correttamente per il profilo {0}."}, 			
         { "SERVER_STOPED_FAILED", "IRU10929:  " +
				    "Si è verificato un problema durante l''arresto del server; controllare il log stopServer del profilo corrente. {0}"}, 			
					
				{ "SERVER_STARTED_SUCCESS", "IRU10930:  " +
				    "Il server è stato avviato correttamente per il profilo {0}."}, 			
       { "SERVER_STARTED_FAILED", "IRU10931:  " +
				    "Si è verificato un problema durante l''avvio del server; controllare il log startServer del profilo corrente. {0}"}, 
								{ "WAS_RESTART_MESSAGE", "Occorre riavviare WebSphere Application Server Express affinché le modifiche" + 
									" abbiano effetto. Immettere il proprio Id utente e la password."}, 
	                    { "FixpackShouldBeReinstalled", "IRU10942: " +
	    			       "Pacchetto di correzione {0} già installato. Reinstallare il pacchetto di correzione per assicurarsi che tutte le funzioni siano aggiornate."}, 				                    				
	                    { "KeyInvalidCharacter", "IRU10943: " +
	    			       "La password contiene almeno un carattere non valido."},	                
	               { "UserIdPasswordTitle", "Immettere ID utente e password per {0}."},	
	               { "Embedded_WAS", "WebSphere Application Server incorporato"},
	               { "WASExpress", "IBM WebSphere Application Server Express"},
	               { "ConsoleAgent", "Agente console"},
	               
					{ "USER_WIN_API_NO_ADMIN_AUTHORITY", "IRU10945: "+ 
      			   "L''utente {0} specificato non appartiene ad un gruppo responsabile locale " +
      			   "o non è un responsabile di dominio."}, 
      		      { "SystemUserDoesNotExist", "IRU10946: "+ 
				    "L''utente {0} specificato non esiste sul computer."}, 	
       			{ "WaitWhileDeveloperConfigured"	, "Configurazione di Express Runtime Developer"},
       			{ "StepXofY", "{0} - Fase {1} di {2}"},
       			{ "InvalidHostname", "IRU10947: " +
               				"{0} non è un nome host completo.  " +
               				"Fare riferimento alla documentazione del prodotto per l''impostazione della macchina con un nome host completo."}, 	
      		 { "FilesInstalledInSubfolder", "I file sono installati nella la sottocartella {0}." },
      		{ "ConditionFailed", "IRU10951: " +					
				"Le seguenti condizioni non hanno avuto esito positivo: "}, 
      		{ "SeeLogFileForDetails",  "Consultare il file di log ubicato in {0} per ulteriori dettagli."},
      		{ "UseTheInstalled", "Utilizzare il {0} installato."},
      		{ "ReturnCode", "IRU10952: " +					
				"Codice di ritorno: {0}"}, 
      		{ "ProcessOutput", "IRU10953: " +					
      		"Output del processo: {0}"}, 			 
      		{ "ModuleSelectionUninstall",  "IRU10954: " +
 			"Occorre operare una selezione prima di continuare con il processo di disinstallazione."},
      		{ "MB", "MB"}, 
      		{ "GB", "GB"},
	               
	            
              { "DetectedComponents",  "Le Fix pack sono disponibili per i seguenti componenti. "+
            		  "Selezionare i componenti da aggiornare:"},
            		  
           { "RollbackComponents",  "I seguenti componenti sono stati aggiornati. Selezionare "+
           		 "i componenti per tornare alla versione installata precedentemente."},
           { "WASInstanceLabel",  "Ubicazione:"},
           { "WASSecurityCheckboxLabel",  "WebSphere Application Server - Express è sicura."},
           
           { "UserIdPasswordRequired",  "Selezionare l''ubicazione d WebSphere Application " + 
           		"Server - Express per aggiornarla.  Se si è configurato WebSphere Application Server - Express, fornire l''ID utente e la password:"},
           	    { "UserIdPasswordRequiredRollback",  "Per tornare a WebSphere Application Server - Express Management Extension, selezionare l''ubicazione dove WebSphere Application " + 
           		"Server - Express è installato.  Se si è configurato WebSphere Application Server - Express, fornire l''ID utente e la password:"},
           { "WASMgmtExtFixpackTitle",  "Management Extension Fix Pack per IBM WebSphere Application Server - Express"},
           { "DB2MgmtExtFixpackTitle",  "Management Extension Fix Pack per IBM DB2 Express"},
           { "ConsoleAgentFixpackTitle",  "Console Agent Fix Pack per IBM Express Runtime"},    
           { "IIAFixpackTitle",  "Fix pack per IBM Installation Agent, versione {0}"},
           { "IIARollbackTitle",  "Rollback per IBM Installation Agent, versione {0} Fix pack"},       	                         		          
           
           
           { "NoWASMgmtExtInstalledForThisInstance", "IRU10955: " + 
        		   "Non c''è Management Extension installata per questa istanza di WebSphere Application Server -Express."},                 	                         		          
           { "DB2MgmtExtNotInstalled", "IRU10956: " + 
        		   "DB2 Management Extension non è installato su questo computer."},                 	                         		          
           { "ConsoleAgentNotInstalled", "IRU10957: " + 
        		   "Console Agent non è installato su questo computer."},                 	                         		          
           
           
           { "ConsoleSmartFixpackWelcome", "<STRONG><FONT size=\"+1\">Benvenuti nell''installazione guidata</FONT></STRONG>" + 
		                       "<p>L''installazione guidata installa gli aggiornamenti nei componenti IBM Express Runtime." + 
		                       "<br>Per continuare, selezionare Avanti." +
		                       "<blockquote>{0}" +
		                       "<br>{1}" +
		                       "<br>{2}" +
		                       "</blockquote>" }, 	                                                          
		           { "ConsoleSmartRollbackWelcome", "<STRONG><FONT size=\"+1\">Benvenuti nell''installazione guidata</FONT></STRONG>" + 
		                       "<p>L''installazione guidata torna ai componenti IBM Express Runtime." + 
		                       "<br>Per continuare, selezionare Avanti." +
		                       "<blockquote>{0}" +
		                       "<br>{1}" +
		                       "<br>{2}" +
		                       "</blockquote>" },                             
	                          { "ConsoleSmartCommonEntry", "File comuni Management Extension"}, 
	                          { "ConsoleSmartFixpackPreviewEntry", "{0} aggiorna:" + 
	                                                               "<blockquote>Da: {1}, A: {2}</blockquote><br>"}, 
	                          { "ConsoleSmartRollbackPreviewEntry", "{0} torna:" + 
                                                                    "<blockquote>Da: {1}, A: {2}</blockquote><br>"},
                              { "ConsoleSmartFixpackPreviewPostText", "Fare clic su Avanti per aggiornare."},  		          
                              { "ConsoleSmartRollbackPreviewPostText", "Fare clic su Avanti per iniziare il roll back."},                                            		          
                              { "NoUpgradesNeeded", "IRU18007: " +  
                	  "Non sono disponibili aggiornamenti per nessuno dei componenti rilevati di Express Runtime."},                 	                         		          
                              { "MustSelectComponent", "Selezionare un componente per procedere."},
                              { "MustSelectComponentSilentFP", "IRU10958: " + 
            		  "L''installazione è terminata poiché nessun componente è stato selezionato, oppure le " +
            		  "fix pack che si sono selezionate sono già installate."}, 
            		  
                              { "MustSelectComponentSilentRB", "IRU10959: " + 
            		  "Il roll back è terminato poiché nessun componente è stato selezionato, oppure le " +
            		  "components pack che si sono selezionate sono già installate."}, 
           { "MustSpecifyUserIdAndPasswordSilentInstall", "IRU10960: "+ 
               "L''installazione è terminata poiché l''ID utente o la password {0} non sono stati specificati."},
           { "MustSpecifyUserIdAndPasswordSilentRollback", "IRU10961: "+ 
               "Rollback è terminato poiché l''ID utente o la password {0} non sono stati specificati."},               
           { "WASDoesNotNeedToBeUpdated", "IRU10962: "+ 
      		   				"Management Extension per WebSphere Application Server - Express non necessita di aggiornamento." +
      		   				"  L''installazione è stata interrotta."},
           { "WASDoesNotNeedToBeRolledBack", "IRU10963: "+ 
   		   					"Management Extension per l''installazione di WebSphere Application Server - Express non " +
   		   					"necessita dell''operazione di roll back.  Il rollback è stato interrotto."},
           { "WASLocationInvalid", "IRU10964: "+ 
		   			 "O l''ubicazione di WebSphere Application Server - Express non è valida oppure Management Extension non è installato."}, 
		        { "ConsoleSmartFixpackPostSummaryEntry", "IRU10965: "+ 
			   			 "L''installazione di {0} fix pack ha avuto esito negativo. Per informazioni su {0} consultare {1}."
		+ "<br><br>"}, 		              
		   				{ "ConsoleSmartRollbackPostSummaryEntry", "IRU10966: "+ 
			   			 "Il rollback di {0} ha avuto esito negativo. Per informazioni su {0} consultare {1}."
		   					+ "<br><br>"}, 	                                  	    
	      { "NoRollbacksNeeded",  "IRU10967: " +  
	         	    	  "I rollback non sono disponibili  per nessuno dei componenti Express Runtime."}, 
		     { "FixPackOverallInfo",  "IRU10968: " +  
		     		"Per informazioni sull''installazione delle fix pack consultare {0}."},       
		     { "RollBackOverallInfo",  "IRU10969: " +  
	 		"per informazioni su rollback consultare {0}."},       
	 		{ "LabelUserID",  "ID utente:"},       
	 		{ "LabelPassword",  "Password:"},
	 		{ "ConsoleSmartFixpackTitle",  "Programma di installazione Componenti di IBM Express " +
	 				"Runtime System Management, Versione {0} Fix Pack {1}"},       
	 		{ "ConsoleSmartRollbackTitle",  "Programma di installazione Rollback dei componenti di " +
	 				"IBM Express Runtime System Management, Versione {0} per Fix Pack {1}"},   
	 		{ "ERComponentsTitle",  "Componenti System Management di IBM Express Runtime, Versione {0}"},       
	 		{ "InstallUpgradesFor",  "Installazione degli aggiornamenti per {0}"},       
	 		{ "RollBackUpgradesFor",  "Roll back aggiornamenti per {0}"},
	 		  { "ConsoleRunningCheckFixPack",  "IRU10970: " + 
						"È necessario che la console di Express Runtime sia in "+
						"esecuzione prima di poter applicare un Fixpack. "+ 
						"Per maggiori informazioni, fare riferimento al file readme."},
	 		
	 		  { "ConsoleRunningCheckRollback",  "IRU10971: "+
						"È necessario che la console di Express Runtime sia in "+
						"esecuzione prima di poter applicare un Rollback. "+
						"Per maggiori informazioni, fare riferimento al file readme."},      
	 		 { "ConsoleWrongUserIDPassword", "IRU10972: "+ 
					     "L''ID utente e la password e dell''amministratore di Express Runtime non sono riconosciute. " + 
					     "Inserire un ID utente e una password validi."}, 
			 { "ErrorReplacingModule", "IRU10973: "+
					     "Si è verificato un errore durante la sostituzione del modulo {0}. "+ 
					     "Per maggiori informazioni, fare riferimento al file readme."},
			 { "ErrorReplacingDBModule", "IRU10935: "+
				     "Si è verificato un errore durante la sostituzione del modulo di database. "+ 
				     "Per maggiori informazioni, fare riferimento al file readme."},
			 { "ErrorRemovingModule", "IRU10974: "+
					     "Si è verificato un errore durante la rimozione del modulo {0}. "+ 
					     "Per maggiori informazioni, fare riferimento al file readme."},
			 { "ErrorRemovingDBModule", "IRU10936: "+
				     "Si è verificato un errore durante la rimozione del modulo di database. "+ 
				     "Per maggiori informazioni, fare riferimento al file readme."},
	 		 { "RuntimeInstalled", "IRU10975: "+
						"IBM Express Runtime, Versione {0} è installato su questo computer " +
						"e deve essere disinstallato prima che inizi l''installazione.  Fare clic " +
						"su Annulla per uscire dall''installazione."},
	 		 { "UpgradeVersion", "IRU10976: "+
						"{0} Versione {1} è installato su questo computer.  Fare clic su Avanti " +
						"per aggiornare la versione o su Annulla per terminare l''installazione"},
			 { "Upgrade silent fail", "IRU18000: "+	
					"{0} non verrà aggiornato."},
			{ "Upgrade silent", "IRU18001: "+	
				"{0} verrà aggiornato."},
			{ "InvalidLocaleSpecified", "IRU10977: "+	
				"L''impostazione internazionale {0} non è valida o non è supportata. Utilizzo del valore predefinito " +
				"dell''impostazione internazionale del computer."},
			{ "ComputerLocaleNotSupported", "IRU10978: "+	
				"L''impostazione internazionale {0} del computer non è supportata. Utilizzare il valore predefinito Inglese."},
			{ "IBM Installation Agent", "IBM Installation Agent"},
			{ "isAgentInstalled_agent", "IRU08018: "+
					"IBM Installation Agent è già installato sul computer di destinazione. Fare clic su Annulla per uscire." },
			{ "agent installed silent", "IRU08118: "+
					"IBM Installation Agent è già installato sul computer di destinazione; pertanto l''installazione è stata terminata." },
			{ "InvalidAgentDestination", "IRU08140: "+
					"Installation agent è già installato in una directory oltre a quella specificata nel file di risposta. " +
					" Non è possibile installare l''agente di installazione in più destinazioni.  L''installazione è stata interrotta." },
			 { "NO_ADMIN_AUTHORITY_UNINSTALL", "IRU08088: "+
					   "L''ID utente corrente non dispone dell''autorizzazione di amministratore.  " +
					   "Solo gli utenti dotati di autorità da amministratore possono disinstallare IBM Installation Agent." },
			 { "SystemRequirement", "IRU08103: "+
					   "I requisiti di sistema non sono stati soddisfatti. Per ulteriori informazioni sui " +
					   "requisiti di sistema, consultare la documentazione del prodotto." },
			 { "Migrate agent", "Su questa macchina è installata una versione precedente di IBM Installation Agent. " + 
										" Fare clic su Avanti per aggiornare la versione o su Annulla per terminare l''installazione."   },
			 { "Creatingkeys",  "Impostazione password..."},
			 
			 { "KeyCreated",  "IRU08029: Le password sono state impostate."}, 
			 { "KeyNotCreated",  "IRU08030: Le password non sono state impostate."},              		

			 { "Key Manager",  "Gestione password" },
			 { "License Agreement",  "Accordo di licenza" },
			 { "IIA Log",  "Log" },
			 { "IIA First Steps",  "Primi passi" },
			 { "Overview",  "Documentazione del prodotto" },
			 { "About",  "Informazioni su" },	
			 { "IIA Uninstall",  "Disinstallazione"},	
			 { "IIAService",  "IBM Installation Agent Service"},
			 
			 { "BlankField", "IRU08043: "+ "Il campo ID utente non può essere vuoto." }, 	 
			 { "MoreThan20Characters", "IRU08048: "+ "L''ID utente non può superare i 20 caratteri." }, 
			 { "InvalidUserNameCharacters", "IRU08049: "+ "Il carattere {0} non è consentito nell''ID utente." }, 
			 { "NotAdminUser", "IRU08047: "+	"L''ID utente immesso non dispone dell''autorizzazione di amministratore."},	 
			 { "PassMessage1", "IRU08044: "+ "Sono richiesti entrambi i campi delle password." }, 
			 { "PassMessage2", "IRU08045: "+ "Le password non corrispondono." }, 
			 { "NoSpaceAllowed", "IRU08083: "+ "La password non può contenere spazi." },
			 { "UserNamePaswordMissMatch", "IRU08042: "+ "La password immessa non è valida." },
			 { "WinServiceInputHeader",  "L''installazione di IBM Installation Agent Service richiede un ID utente ed una password per il servizio. " +
			 		 "Immettere un nome utente che dispone dell''autorizzazione di amministratore e la password per questo utente." },
			 { "LabelUserName",  "Nome utente:"},
			 { "LabelPass1",  "Immetti password:"},
			 { "LabelPass2",  "Conferma password:"},
			 { "Help",  "Per ulteriori informazioni sulla protezione e l''autenticazione dell''installazione, consultare " + 
			            "l''information center di IBM Installation Agent."},
			 { "IIA v3.0",  "IBM Installation Agent V3.0"},
				 
			 { "AtLeastOneCheckBox",  "IRU08040: "+ "Occorre selezionare almeno un livello di esecuzione."},
			 { "LabelRunLevel",  "Livello di esecuzione"},
			 { "UnixServiceInputHeader",  "È possibile impostare IBM Installation Agent Service per utilizzare uno " +
			 			"o più dei seguenti livelli di esecuzione sul computer.  Selezionare i livelli di esecuzione." },	
			 { "Message1",  "IRU08012: "+ "Sono necessarie entrambe le password." }, 
			 { "Message2",  "IRU08013: "+ "Le password non corrispondono." },  
			 { "Header",  "È necessario fornire una password per proteggere e autenticare tutte le richieste " +
			 		"che provengono dalla procedura guidata di distribuzione e sono indirizzate a " +
			 		"IBM Installation Agent su questo computer. Questa password deve corrispondere a " +
			 		"quella specificata sul computer in cui è installata la procedura guidata di distribuzione. È possibile " + 
			 		"inserire la password in un momento successivo utilizzando il collegamento Gestione " +
			 		"password dalla cartella del programma IBM Installation Agent." }, 
			 { "ByPass",  " Ignorare l''impostazione della password "}, 
			 { "Label1",  "Inserire la password:"}, 
			 { "Label2",  "Verificare password:"},
		   { "AbortedInstallation",  "IRU08112: L''installazione è stata interrotta."},
		   				 { "TempDirNotCreated",  "IRU08139: Impossibile creare la directory temporanea {0}."},
	                   { "ErrorReadingLicenseFile",  "IRU08137: Si è verificato un errore durante la lettura del file delle licenze.  " + 
					    "La codifica di {0} potrebbe non corrispondere a quella specificata nel file " +
					    "delle risposte.  Il testo dell''eccezione è riportato di seguito." },		
				 { "OneClickLicenseCounter",  "Licenza {0} di {1}"},	
				 { "RegistryUpdated",  "IRU08035: Il registro di Windows è stato aggiornato."}, 
				 { "SERVICE_SUCCESS",  "IRU08050: Installazione di {0} riuscita."}, 
				 
	              { "SERVICE_FAILURE", "IRU08053: " + 
	              					 "Installazione di {0} non riuscita."},
	              					 
	              { "WIN_API_SCM_CONNECT_FAILED", "IRU08052: " + 
	              			  		"Impossibile collegarsi al service control manager per installare {0}."},
	              					 
	              { "WIN_API_SERVICE_EXISTS", "IRU08054: " + 
	              			  		 "{0} esiste già."},
	              					 
	              { "WIN_API_CHANGE_SERVICE_FAILED", "IRU08055: " + 
	              			  		 "Aggiornamento di {0} non riuscito."},

	              { "UNRECOGNIZED_PLATFORM", "IRU08056: " +
	              				"Questo sistema operativo non è supportato."},
	              					 
	             { "INVALID_HOME_DIRECTORY", "IRU08057: " + 
	             					"È stata specificata una directory non valida per l''installazione di {0}."},	
	             					
	             { "START_SERVICE_FAILED", "IRU08058: " + 
	             					 "Impossibile avviare {0}."},
	             					 
	             { "WIN98_SERVICE_REGISTER_FAILED", "IRU08059: " + 
	              					 "Non è stato possibile aggiungere la voce di registro per il servizio Windows 98."},        					 

	             { "INF_FILE_WRITE_FAILED", "IRU08060: " + 
	             					 "Impossibile scrivere il file di informazioni di configurazione del servizio."},
	             					 
	             { "NULL_WINDOWS_USERID", "IRU08062: " + 
	             					 "L''installazione di {0} richiede un ID utente."},
	             					 
	             { "NULL_RUNLEVEL", "IRU08063: " + 
	             					 "L''installazione di {0} richiede un livello di esecuzione."},
	             					 
	             { "ADMIN_USER_CREATION_FAILED", "IRU08065: " + 
	             					 "Non è stato possibile creare un utente per {0}."},
	             					 
	             { "GENERIC_SERVICE_INSTALL_ERROR", "IRU08066: " + 
	             					 "Si sono verificati degli errori durante l''installazione di {0}."},
	             					 
	             { "INVALID_RUN_LEVEL_SET", "IRU08068: " + 
	             					 "Impostato livello di esecuzione non valido per l''installazione di {0}."},
	             					 
	             { "RC_FILE_NOT_FOUND", "IRU08069: " + 
	             					 "Il file rc non è stato trovato per l''installazione di {0}."},
	             					 
	             { "CANNOT_INSTALL_SCRIPT", "IRU08070: " + 
	             					 "Impossibile installare lo script per l''installazione di {0}."},
	             					 
	             { "GET_CURRENT_RUNLEVEL_FAILED", "IRU08071: " + 
	             					 "Non è stato possibile richiamare il livello di esecuzione corrente per l''installazione di {0}."},
	             					 
	             { "NO_SERVICE_START_FOR_LEVEL", "IRU08072: " + 
	             					 "Impossibile avviare {0} per questo livello di esecuzione."},
	             					 
	             { "LINK_CREATION_FAILED", "IRU08073: " + 
	             					 "Non è stato possibile creare un collegamento."},
	             					 
	             { "SERVICES_KEY_REMOVAL_FAILED", "IRU08074: " + 
	             					 "Non è stato possibile rimuovere la password {0}."},
	             					 
	             { "STOP_SERVICE_FAILED", "IRU08075: " + 
	             					 "Non è stato possibile arrestare {0}."},
	             					 
	             { "SYMLINK_REMOVAL_ERROR", "IRU08077: " + 
	             					 "Non è stato possibile rimuovere un collegamento simbolico per {0}."},
	             					 
	             { "SCRIPT_REMOVAL_ERROR", "IRU08078: " + 
	             					 "Non è stato possibile rimuovere un file script per {0}."}, 
	             					 
	             { "InstallService", "IRU08046: " +		
								 "Installazione in corso di {0} ..."}, 							 
				 { "UNINSTALL_SERVICE_SUCCESS", "IRU08079: " + 
	         					 "Disinstallazione di {0} riuscita."},
	              
				 { "UninstallService", "IRU08067: " +		
								 "Disinstallazione di {0} in corso ..."}, 

				 { "SolutionDeveloperInstalled", "IRU08133: " +		
							 "Express Runtime Developer è già installato su questa macchina." }, 
							 
				 { "LicenseFilesNotFound", "IRU08136: " +		
							 "Solution launcher non è stato in grado di individuare il seguente file licenza - {0}.  " + 
							 "Rivolgersi al fornitore della soluzione." }, 							 
				 { "missingSolutionsFile", "IRU08123: " +		
							 "Il file di soluzione non è stato trovato; Contattare il fornitore di soluzioni" }, 							 
							 
					{ "loadDeployer", 	"Preparazione della procedura guidata di distribuzione..."},
					
					{ "ValidDirectoryForSolutionFileNotSpecified",	
						"Ricercare un''ubicazione per installare i file temporanei, i file delle soluzioni e i file di log, quindi fare clic su Avanti." },	
					{ "UserSelection", "Selezione utente: {0}"},
					{ "CAValidPortFound",  "IRU18002: "+
							"Verrà conservata la porta della precedente versione di Console Agent. " + 
							"La porta è stata impostata su {0}"}, 
				{ "SOAPPortFound", "IRU18003: " +
							"Verrà conservata la porta SOAP di una versione di {0} installata. " +
							"La porta è stata impostata su {1}" },
							
				{ "InvalidSolutionLauncherTemp", "IRU18005: " + 
					"Il percorso {0} non ha spazio sufficiente per i file di installazione temporanei.  " +
					"Fare riferimento alla documentazione del prodotto per istruzioni sull''esecuzione " +
					"dell''installazione con un''ubicazione temporanea alternativa." }, 
					
				{ "InvalidSolutionLauncherPreferredTemp", "IRU18006: " + 
					"Il seguente errore si è verificato durante il tentativo di convalidare " +
					"l''ubicazione di installazione specificata {0}:  {1}" }, 
													
				{ "ChooseSolutionLauncherOrStandardInstallPanelLabel",	"Scegliere una delle seguenti opzioni di installazione:" },
				{ "RuntimeInstallationOption", "Installare Express Runtime" },
				{ "OEMSelectionLabel", "Questa opzione installa Express Runtime Developer" + 
					", la procedura guidata di distribuzione e i componenti middleware di IBM." },
				{ "OEMSelectionWOutDeveloperLabel", "Questa opzione installa la procedura guidata di distribuzione e i componenti middleware di IBM." },
				{ "IBMMiddlewareInstallationOption", "Installare solo i componenti IBM middleware" },
				{ "MiddlewareSelectionLabel", "Questa opzione installa DB2 UDB - Express 8.2, " + 
					"Informix Dynamic Server 10.0, WebSphere Application Server - " + 
					"Express 6.0.2, IBM HTTP Server 6.0.2 e la console di Express Runtime 2.1.1." },
				{ "IBMDevToolsOption", "Installare il kit di strumenti di Express Runtime per lo sviluppo applicativo"},
				{ "ADTSelectionLabel", "Questa opzione installa IBM Rational Web Developer 6.0, DB2 UDB - Express 8.2 e " +
					"WebSphere Application Server - Express 6.0.2 con gli esempi di sviluppo." },
				{ "IBMMiddlewareInstallationPreinstallSummaryText", "La procedura guidata di distribuzione è pronta per l''installazione. " +
					"Una volta installata la procedura guidata di distribuzione, è possibile utilizzarla per installare il seguente middleware su uno " +
					"o più computer di destinazione: <ul><li>DB2 UDB - Express 8.2</li> <li>Informix Dynamic Server 10.0</li> <li>WebSphere Application " +
					"Server - Express 6.0.2</li> <li>IBM HTTP Server 6.0.2</li> <li>Console di Express Runtime 2.1.1</li></ul> <BR><BR>Fare clic su Avanti " +
					"per installare la procedura guidata di distribuzione."},					
				{ "PPAInstallProgress1", "file necessari per i componenti middleware di IBM" },
				{ "PPAInstallProgress2", "Installazione della procedura guidata di distribuzione " },
				{ "PPAInstallFinished", "L''installazione della procedura guidata di distribuzione " +
					"è completata. A questo punto, è possibile distribuire: <ul><li>DB2 UDB - Express 8.2" +
					"</li> <li>Informix Dynamic Server 10.0</li> <li>WebSphere Application Server " +
					"- Express 6.0.2</li> <li>IBM HTTP Server 6.0.2</li> <li>Console di Express " +
					"Runtime 2.1.1</li></ul> <br><br>Fare clic su Fine per avviare la procedura guidata di distribuzione." },
				{ "ADTInstallationPreinstallSummaryText", "La procedura guidata di distribuzione è pronta per l''installazione." +
					" Una volta completata l''installazione della procedura di distribuzione, è possibile distribuire il " +
					"kit di strumenti di Express Runtime per lo sviluppo applicativo.<BR><BR>" + 
					"Fare clic su Avanti per iniziare l''installazione della procedura guidata di distribuzione." },
				{ "ADTInstallProgress1", "file necessari per il kit di strumenti di Express Runtime per lo sviluppo applicativo" },
				{ "ADTInstallProgress2", "Installazione della procedura guidata di distribuzione per distribuire il " +
					"kit di strumenti di Express Runtime per lo sviluppo applicativo" },
				{ "ADTInstallFinished", "L''installazione della procedura guidata di distribuzione è completata." + 
					" È ora possibile distribuire il kit di strumenti di Express Runtime per lo sviluppo applicativo. " +
					"<br><br>La procedura guidata di distribuzione guida l''utente attraverso la configurazione e " +
					"la distribuzione del kit di strumenti di Express Runtime per lo sviluppo applicativo. " +
					"<br><br>Fare clic su Termina per avviare la procedura guidata di distribuzione." },
				{ "ADTTitle", "Kit di strumenti per lo sviluppo applicativo di Solution Launcher"},
				{ "RWDExtractStatusText", "Estrazione dei file di Rational Web Developer 6.0..." },
				{ "OneAndOnlyOne", "È stato selezionato più " +
					"di un tipo di installazione. Modificare il file di risposta per selezionarne uno solo." },
				{ "AtLeastOneInstallSelection", "È necessario selezionare una sola opzione di installazione." },
				
            {"IDSMgmtExt Title", "Management Extension, Versione {0} per Informix Dynamic Server"},
            { "IDSMgmtExtWithoutTitle", "Management Extension per IDS" }, 
            { "MgmtExtUninstall", "Selezionare l''istanza di {0} per la quale si desidera disinstallare Management Extension." },
            { "SpecifyDirTitle", "Errore: {0} Ubicazione" },
            { "SpecifyDir", "IRU10920: È necessario scegliere un''ubicazione {0}" },
            { "CustomIDSPresummaryMessage", "È stato scelto di disinstallare Management Extension per l''istanza {0} di IDS"},
            { "CustomIDSSummaryMessage", "Management Extension per l''istanza {0} di IDS è stata disinstallata.  Selezionare Fine per uscire dall''installazione guidata." },
            {"MissingInstallResources", "Il programma di installazione non può localizzare le risorse richieste per le voci disabilitate. Consultare il file readme per informazioni sull''installazione dei componenti richiesti dalle voci disabilitate, altrimenti procedere con l''installazione selezionata." },
            { "MissingInstallResourcesEclipse", "Il programma di installazione non può localizzare le risorse richieste per installare IBM Rational Web Developer.  Consultare il file readme per le informazioni di installazione di IBM Rational Web Developer, altrimenti selezionare un prodotto basato su Eclipse già installato e procedere con l''installazione." },
            { "MissingInstallResourcesCancel", "Il programma di installazione non può localizzare le risorse richieste per procedere con l''installazione.  Per maggiori informazioni, consultare il file readme." },
            { "MissingInstallResourceslog", "IRU10981: Per la seguente selezione di funzione, mancano una o più cartelle: {0}." },
            { "MissingInstallFolder", "IRU10980: Manca la seguente cartella risorse: {0}." },
            
            { "RWDAlreadyInUse",  "IBM Rational Web Developer è installato sul computer e soddisfa i requisiti per l''ambiente di " +
            		"sviluppo; tuttavia, il Rational Web Developer rilevato viene utilizzato da un''altra istanza dell''ambiente di sviluppo. " +
            			     "È necessario specificare un altro prodotto basato su Eclipse, oppure annullare questa installazione di Express Runtime." }, 
            { "eclipseAlreadyInUse",  "Il prodotto basato su Eclipse selezionato, soddisfa i requisiti per l''ambiente di sviluppo; tuttavia, viene utilizzato da un''altra istanza dell''ambiente di sviluppo.  È necessario specificare un altro prodotto basato su Eclipse, oppure annullare questa installazione." },
            {"UninstallAdditionalConsoleComponents", "Disinstallare i componenti addizionali richiesti per la console di Express Runtime." },
            {"UninstallConsoleConfiguration", "Attendere le operazioni di configurazione del programma di disinstallazione della console Express Runtime." }, 
            {"BackingUpWorkspaceFiles", "Back up dei file dell''area di lavoro di Express Runtime." },
            { "NoCmdsSpecified", "IRU18011: " +
            	"Non sono stati specificati comandi." },
            { "ImproperCAUserForIDS",  "IRU18012: " +
            "L''ID utente di console agent fornito non dispone dei diritti utente di Windows adatti per poter gestire il " +
	     		 "database Informix.  È stato restituito il codice di errore {0} di Windows.  Consultare l''InfoCenter per maggiori dettagli." }, 
            { "SAT Title", "IBM Solution Assembly Toolkit , Versione {0}" },
            { "SAT Installer", "Programma di installazione IBM Solution Assembly Toolkit, Versione {0}" },
            { "SAT Uninstaller", "Programma di disinstallazione IBM Solution Assembly Toolkit, Versione {0}" },          
            { "SAT" ,"IBM Solution Assembly Toolkit"},
            { "LaterSATInstalled", "IRU18013: " +
            	      "IBM Solution Assembly Toolkit, Versione {0} è già installato su questo computer. " +
            		  "Questa versione non può sovrascrivere una versione successiva. " + 
            		  "Fare clic su Annulla per uscire dall''installazione." },
            {"LaterSATversionWODeveloper", "IRU18014: " +
             	      "IBM Solution Assembly Toolkit, Versione {0} è già installato su questo computer. " +
             		  "Se si sceglie di continuare, developer verrà installato ma sarà necessario riapplicare il fixpack." },          
            {"SATInstallationOption", "Installazione di IBM Solution Assembly Toolkit" },          
            {"TypicalSATInstallDesc", "Sia IBM Solution Assembly Toolkit Developer che la procedura guidata di distribuzione sono installati.  Spazio richiesto: {0} MB - {1} MB"},
            {"DeployerSATInstallDesc", "È installata solo la procedura guidata di distribuzione di IBM Solution Assembly Toolkit.  Spazio richiesto: {0} MB - {1} MB"},
            { "SATTitle", "IBM Solution Assembly Toolkit"},
            { "SATversionWODeveloper", "IRU18015: " +
        	"IBM Solution Assembly Toolkit, Versione {0} è già installato su questo computer. Se si " +
        	 "sceglie di continuare, developer verrà installato." },          
        	{ "SATInstalled", "IRU18016: " +
         	"IBM Solution Assembly Toolkit, Versione {0} è già installato su questo computer. Se si " +
         	"sceglie di continuare, il file di collegamento Eclipse verrà ricreato." },
        	 { "SolutionSATDeveloper", "IBM Solution Assembly Toolkit Developer"},
        	 {"DeveloperSATWillBeInstalled", "IRU18017: " + 
                 "IBM Solution Assembly Toolkit è già installato con le seguenti funzioni: " + 
                 " <blockquote>Procedura guidata di distribuzione <br></blockquote>" + 
     	         "Fare clic su Avanti per installare la funzione IBM Solution Assembly Toolkit Developer oppure fare clic su Annulla per uscire " + 
     	         "dall''installazione." },             
        	{"CurrentRuntimeWithSATDeveloperInstalled", "IRU18018: " + 
        	"Questa versione del programma di IBM Solution Assembly Toolkit è già installata con le seguenti funzioni: " + 
        	" <blockquote>IBM Solution Assembly Toolkit Developer<br> Procedura guidata di distribuzione <br></blockquote>" + 
        	"Fare clic su Avanti per sostituire la versione installata oppure fare clic su Annulla per uscire " + 
        	"dall''installazione." },                           
        	{"CurrentRuntimeWithoutSATDeveloperInstalled", "IRU18018: " + 
        	"Questa versione del programma di IBM Solution Assembly Toolkit è già installata con le seguenti funzioni: " + 
        	" <blockquote>Procedura guidata di distribuzione <br></blockquote>" + 
        	"Fare clic su Avanti per sostituire la versione installata oppure fare clic su Annulla per uscire " + 
        	"dall''installazione." },      
        	{ "IncorrectEclipseSATVer", "IRU18020: "  + 
        	"Il prodotto Eclipse Workbench selezionato non è supportato per il plug-in di IBM Solution Assembly Toolkit Developer." },  
        	{ "SATSolutionDeveloperNotConfiguredPanelLabel",  							
							"Questa versione di IBM Solution Assembly Toolkit è già installata con la funzione " +
							"IBM Solution Assembly Toolkit Developer. Tuttavia, IBM Solution Assembly Toolkit Developer " +
							"non è configurato correttamente. L''ambiente di sviluppo Eclipse in cui è stato installato è stato rimosso." + 									
							" <br><br> Si desidera riconfigurare IBM Solution Assembly Toolkit Developer e ripristinarlo su un " +
							"punto di ripristino, oppure continuare con l''installazione standard?" },					
            	{ "SATSolutionDeveloperNotConfiguredPanelRadio1"	, "Riconfigura IBM Solution Assembly Toolkit Developer"},
            	{"InstallIESLabel", "Installare un ambiente Eclipse come parte di IBM Solution Assembly Toolkit."},
            	{"InstallIESDescription", "Installare un ambiente Eclipse come parte di IBM Solution Assembly Toolkit."},
            	{"SelectEclipseLabel", "Selezionare un altro ambiente Eclipse."},
            	{"SelectEclipseDescription", "Installare il plug-in Eclipse di IBM Solution Assembly Toolkit che si desidera utilizzare insieme ad altri prodotti basati su Eclipse."},
            	{"SelectEclipseProductGeneric", "Selezionare uno dei seguenti ambienti Eclipse da utilizzare con IBM Solution Assembly Toolkit:"},
            	{ "SelectRWDProductGeneric", "Utilizzare il prodotto IBM Rational Web Developer installato."},
            	{"SelectEclipseProductBrowse", "Selezionare un ambiente Eclipse da utilizzare con IBM Solution Assembly Toolkit:"},
                { "RuntimeInPathTitle",      "Specificata destinazione non valida" },
                { "RuntimeInPath",  "IRU18022: " + "Il nome directory non può contenere {0} nel percorso. " },
                { "RAC", "IBM Rational Agent Controller"},
                
                { "RACNotStarted", "IRU18008: " + "Impossibile avviare Rational Agent Controller. Fare " +
                		"riferimento alla documentazione del prodotto per le possibili cause e per " +
                		"istruzioni su come risolvere il problema." },
                		
                { "RACPreReqNotFound", "IRU18009: " + "È necessario installare {0} per eseguire Rational " +
                		"Agent Controller.  Contattare l''amministratore del sistema per l''assistenza " + 
                		"durante l''installazione e fare riferimento alla documentazione del prodotto per " +
                		"istruzioni su come arrestare e avviare Console Agent." },
                		
                 { "ExistingRACfound", "IRU18010: " + "Su questo computer è stata rilevata una versione " +
                		"più vecchia di IBM Rational Agent Controller.  Disinstallare Agent Controller e " + 
                		"installare Management Extension." },
                		
				{ "CannotDetermineCAUserRights", "IRU18021: " + "Il sistema non è in grado di stabilire i diritti utente " +
        				"di Windows esatti affinché l''ID utente di console agent fornito gestisca il database Informix." +
        				"  Per ulteriori informazioni, fare riferimento a Express Runtime Console InfoCenter." },  
        				
        		{ "SolutionLauncherProgressBarText",	
        				"Files temporanei da preparare per la distribuzione della soluzione" },
        		{ "ConsoleAgentTitleVpd", "Console Agent per IBM Express Runtime"},
        		{ "ConsoleTitleNoTranslation", "Console per Express Runtime {0}" }
    };
    
	/**
	 * ListResourceBundle calls this method when it builds its lookup map, which happens on the
	 * first getObject, getString or getKeys call on this instance. The value for each key is then
	 * served from that map, not from this array.
	 */
	public Object[][] getContents() {
		// The field itself is returned, not a copy. An edit to the array made after the first
		// lookup would not reach later lookups, because the map has already been filled from the
		// array.
		return fContents;
	}
}
