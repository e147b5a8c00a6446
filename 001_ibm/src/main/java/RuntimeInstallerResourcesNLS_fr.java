/*
 * Supplies the French text for an installer's messages, window titles, labels and response-file
 * help as a ListResourceBundle. Each row of the contents table pairs a lookup key with its French
 * value, and getContents hands the table to the base class, which builds its key-to-value map from
 * it. Values that carry {n} placeholders are written for java.text.MessageFormat, which fills them
 * with the caller's arguments. Every apostrophe is written as a doubled quote because
 * MessageFormat treats a single quote as an escape. The bundle has no state beyond the table and
 * nothing needs to be called in any particular order.
 */
import java.util.ListResourceBundle;

/**
 * The _fr suffix lets ResourceBundle.getBundle choose this class for French locales when given the
 * base name without the suffix. Because the class is in the default package, that base name has no
 * package prefix. getBundle creates the bundle through the implicit public no-argument
 * constructor, so the class must stay public and must not gain only constructors that take
 * arguments. Any key missing here is looked up in the parent bundle, if getBundle attached one,
 * before a MissingResourceException is thrown.
 */
public class RuntimeInstallerResourcesNLS_fr extends ListResourceBundle
{
   /**
    * Private static text constant. It is not one of the rows in contents, so getString, getObject
    * and getKeys never return it.
    */
   final private static String copyright0 = "Eléments sous licence - Propriété d'IBM";
   
   /**
    * Another private static constant. It sits outside the contents table, so no key lookup on this
    * bundle can reach it.
    */
   final private static String copyright1 = "5724-J10";
   
   /**
    * Private text constant held only as a field. It is not a key/value row and is never part of
    * what getContents returns.
    */
   final private static String copyright2 = "(C) Copyright IBM Corp. 2004, 2005 All Rights Reserved.";
    
   /**
    * The three literals joined with + form a single compile-time constant string. Like the other
    * notice fields, it is outside the lookup table.
    */
   final private static String copyright3 = "US Government Users Restricted Rights - "
		                                  + "Use, duplication or disclosure restricted by "
		                                  + "GSA ADP Schedule Contract with IBM Corp." ;
   
   /**
    * Key/value table, one row per message, each row being {key, French text}. Lookups match the
    * key string exactly, so keys written as English sentences must not be reworded or
    * re-punctuated. In the key ending in "\\", the escape stands for one backslash at runtime, and
    * "\\\\" stands for two. Both cells of every row must be non-null, because ListResourceBundle
    * rejects null keys and null values with a NullPointerException. Row order has no effect on
    * lookups. For "SourceFileCopied", MessageFormat.format with the arguments
    * ("a.txt","dir","b.txt") places a.txt at {0}, dir at {1} and b.txt at {2}, even though the
    * placeholders appear in the order {0}, {2}, {1}. Several values contain HTML tags or entities
    * such as &lt;, and those display as intended only where the consumer renders HTML. A doubled
    * quote becomes one apostrophe only after MessageFormat processes the text, while getString
    * returns the text exactly as stored.
    */
   private Object contents[][] =
   {
      {
         "WrongOS", "IRU10800: Le programme d''installation que vous "
                    + "exécutez n''est pas compatible avec le système d''exploitation." 
      },
      
      {
         "StopInstallPanelTitle", "Arrêt de l''installation"
      },
      
      {
         "Must have at least 1 character", "IRU10801: Le nom de répertoire doit "
                                           + "comporter au moins un caractère." 
      },
      
      {
         "Path must have at least 1 character", "IRU18004: Le chemin {0} doit "
                                                + "comporter au moins un caractère."
      },
      
      {
         "The first character has to be a /", "IRU10802: Le nom de répertoire doit"
                                              + " commencer par une barre "
                                              + "oblique (/). Nom de répertoire utilisé : \"{0}\"."
      },
      
      {
         "Must have at least 3 characters.", "IRU10803: Le nom de répertoire doit "
                                             + "comporter au moins trois caractères."
                                             + " Nom de répertoire utilisé : \"{0}\"."
      },
      
      {
         "The first letter has to be a letter", "IRU10804: Le nom de répertoire doit"
                                                + " commencer par un identificateur"
                                                + " d''unité admis. Nom de répertoire "
                                                + "utilisé : \"{0}\"."
      },
      
      {
         "The second character has to be a :", "IRU10805: Le deuxième caractère du "
                                               + "nom de répertoire doit être le signe deux-points (:). "
                                               + "Nom de répertoire utilisé : \"{0}\"."
      },
      
      {
         "The third character has to be a \\", "IRU10806: Le troisième caractère du "
                                               + "nom de répertoire doit être une "
                                               + "barre oblique (\\). Nom de "
                                               + "répertoire utilisé : \"{0}\"."
      },
      
      {
         "Character not allowed", "IRU10807: Les caractères suivants ne sont "
                                  + "pas autorisés dans le nom de répertoire :\n"
                                  + "': ' '< '  '> '  '* '  '? ' '; ' '\" '  '| '  '/ '\n"
                                  + "Nom de répertoire utilisé : \"{0}\"."
      },
      
      {
         "Character not allowed \\\\", "IRU10808: Les doubles barres obliques (\\\\) "
                                       + "ne sont pas autorisées dans le nom de"
                                       + " répertoire. Nom de répertoire utilisé : \"{0}\"."
      },
      
      {
         "insufficient space", "IRU10809: Le répertoire que vous avez sélectionné "
                               + "ne comporte pas suffisamment d''espace. "
                               + " Effectuez une autre sélection. Répertoire "
                               + "sélectionné : \"{0}\"."
      },
      
      {
         "destinationDescription", "IRU10810: Le répertoire temporaire ne comporte"
                                   + " pas suffisamment d''espace. Cliquez "
                                   + "sur Parcourir pour sélectionner un autre "
                                   + "emplacement temporaire."
      },
      
      {
         "Confirm create directory", "IRU10811: Le répertoire n''existe pas. "
                                     + " Voulez-vous le créer ?"
      },
      
      {
         "MaxCharsInDestination", "IRU10818: Le répertoire de destination peut "
                                  + "contenir quarante caractères au maximum."
                                  + " Nom de répertoire utilisé : \"{0}\"."
      },
      
      {
         "Character not allowed for Unix", "IRU10812: Le caractère \"{0}\" n''est "
                                           + "pas admis dans le chemin de destination."
                                           + " Chemin de destination utilisé : \"{1}\"."
      },
      
      {
         "Character not allowed //", "IRU10813: Les doubles barres obliques (//) "
                                     + "ne sont pas admises dans le nom de"
                                     + " répertoire. Nom de répertoire utilisé : \"{0}\"."
      },
      
      {
         "Directory cannot be created", "IRU10814: Impossible de créer le répertoire."
                                        + " Effectuez une autre sélection. Répertoire "
                                        + "sélectionné : \"{0}\"."
      },
      
      {
         "Typical Install", "Installation standard"
      },
      
      {
         "Custom Install", "Installation personnalisée"
      },
      
      {
         "Deployer Install", "Installation de l''assistant de déploiement uniquement"
      },
      
      {
         "FeatureSelectionHeading", "Sélectionnez les options à installer :"
      },
      
      {
         "Typical Install Desc", "Permet d''installer l''assistant de déploiement et "
                                 + "IBM Express Runtime Developer. "
                                 + " Espace requis : {0} Go - {1} Go"
      },
      
      {
         "Custom Install Desc", "Permet d''installer les outils de développement et la"
                                + " documentation d''IBM Express Runtime. Vous "
                                + "pouvez sélectionner les espaces de travail "
                                + "à installer et les plateformes sur lesquelles "
                                + "déployer les applications intermédiaires. "
                                + "Ce type d''installation est recommandé pour les "
                                + "utilisateurs avancés. "
                                + " Espace requis : {0} Go - {1} Go"
      },
      
      {
         "Deployer Install Desc", "Permet d''installer l''assistant de déploiement "
                                  + "d''IBM Express Runtime uniquement. "
                                  + " Espace requis : {0} Go - {1} Go"
      },
      
      {
         "WindowsDeploymentPackages", "Logiciel intermédiaire pour Windows"
      },
      
      {
         "LinuxDeploymentPackages", "Logiciel intermédiaire pour Linux"
      },
      
      {
         "OS400DeploymentPackages", "Logiciel intermédiaire pour OS/400 (i5/OS)"
      },
      
      {
         "PowerLinuxDeploymentPackages", "Logiciel intermédiaire pour Linux sous POWER"
      },
      
      {
         "Workspace", "Espace de travail d''Express Runtime Developer"
      },
      
      {
         "WindowsSampleWorkspace", "Espace de travail des modèles Windows"
      },
      
      {
         "LinuxSampleWorkspace", "Espace de travail des modèles Linux"
      },
      
      {
         "RuntimeTypicalAndCustomFeaturePanelText", "L''installation fournit les "
                                                    + "outils et la "
                                                    + "documentation inclus avec "
                                                    + "IBM Express Runtime. Vous"
                                                    + " pouvez gagner de l''espace"
                                                    + " et réduire la durée "
                                                    + "d''installation en choisissant "
                                                    + "d''installer uniquement les "
                                                    + "logiciels intermédiaires "
                                                    + "pour les plateformes que vous ciblez."
      },
      
      {
         "RuntimeDeploymentWizardOnlyFeaturePanelText", "L''installation fournit "
                                                        + "l''assistant de déploiement "
                                                        + "et la documentation inclus "
                                                        + "avec IBM Express Runtime. "
                                                        + "Vous pouvez gagner de l''espace "
                                                        + "et réduire la durée d''installation "
                                                        + "en choisissant d''installer "
                                                        + "uniquement les logiciels intermédiaires "
                                                        + "pour les plateformes que vous ciblez."
      },
      
      {
         "MiddlewareSelectionPanel", "Sélectionnez le logiciel intermédiaire approprié "
	                             + "aux plateformes sur lesquelles vous souhaitez "
		                     + "effectuer le déploiement. Vous pouvez gagner de "
		                     + "l''espace et réduire la durée d''installation en "
		                     + "choisissant d''installer uniquement les logiciels "
		                     + "intermédiaires pour les plateformes que vous ciblez. "
		                     + "Si, ultérieurement, vous souhaitez redéployer des "
		                     + "logiciels intermédiaires sur des plateformes supplémentaires, "
		                     + "vous ne pourrez le faire qu''en lançant de nouveau ce "
		                     + "programme d''installation et en sélectionnant les "
		                     + "logiciels intermédiaires supplémentaires."
      },
      
      {
         "MMR Installer", "Programme d''installation de {0}"
      },
      
      {
         "MMR Uninstaller", "Programme de désinstallation de {0}"
      },
      
      {
         "freeSpace", "Espace disponible dans l''emplacement d''installation spécifié : "
      },
      
      {
         "Warning", "Message d''avertissement"
      },
      
      {
         "yes", "Oui"
      },
      
      {
         "no", "Non"
      },
      
      {
         "Error", "Erreur"
      },
      
      {
         "IBM MidMarket Runtime", "IBM Express Runtime"
      },
      
      {
         "Doc folder", "Documentation"
      },
      
      {
         "First Steps", "Premiers pas"
      },
      
      {
         "License shortcut", "Contrat de licence"
      },
      
      {
         "About shortcut", "Informations produit"
      },
      
      {
         "Solution Developer", "Express Runtime Developer"
      },
      
      {
         "MMR Docs", "Documentation produit"
      },
      
      {
         "Start Sol Deployer", "Assistant de déploiement"
      },
      
      {
         "InstallLang", "IRU10815: Langue d''installation = {0}"
      },
      
      {
         "InstallDir", "IRU10816: Répertoire d''installation = {0}"
      },
      
      {
         "Complete", "IRU10817: L''installation est terminée."
      },
      
      {
         "UninstallLang", "IRU10840: Langue d''installation = {0}"
      },
      
      {
         "UninstallDir", "IRU10819: Répertoire de désinstallation = {0}"
      },
      
      {
         "UnInstall Complete", "IRU10820: La désinstallation est terminée. "
                               + "Consultez les messages d''erreur dans ce fichier journal."
      },
      
      {
         "ProductInstalled", "IRU10821: Une version d''IBM Express Runtime "
            		        + "est déjà installée. Cliquez sur Suivant pour "
            		        + "remplacer la version installée, ou sur Annuler "
            		        + "pour quitter l''installation."
      },
      
      {
         "LaunchFirstSteps", "Lancer le panneau Premiers pas"
      },
      
      {
         "FixPackAgent", "IBM Installation Agent, version 3.1, groupe de correctifs"
      },
      
      {
         "FixPackIR", "IBM Express Runtime, groupe de correctifs version 2.1"
      },
      
      {
         "ProductFixPack", "{0} Groupe de correctifs {1}"
      },
      
      {
         "IRNotInstalled", "IRU10824: Le produit IBM Express Runtime de base "
                           + "n''est pas installé sur l''ordinateur."
      },
      
      {
         "AgentNotInstalled", "IRU10825: Le produit IBM Installation Agent "
                              + "de base n''est pas installé sur l''ordinateur."
      },
      
      {
         "IncorrectIRIFixInstall", "IRU10826: Ce correctif ne s''applique pas"
                                   + " à la version installée du produit "
                                   + "IBM Express Runtime de base."
      },
      
      {
         "IncorrectAgentIFixInstall", "IRU10827: Ce correctif ne s''applique pas"
                                      + " à la version installée du produit "
                                      + "IBM Installation Agent."
      },
      
      {
         "KeyGenerationTitle", "Génération du mot de passe"
      },
      
      {
         "SkipCreateKeyDoc", "Option utilisée pour ignorer la génération du mot de "
                             + "passe. Le système de gestion des mots de passe fournit "
                             + "des fonctions de sécurité, de contrôle et d''authentification "
                             + "pour toutes les demandes d''installation. Par exemple, "
                             + "pour ignorer la génération du mot de passe, définissez "
                             + "true pour la valeur de l''option : "
                             + "<indent>-W passwordSetter.skipSetPassword=true</indent>"
      },
        
      {
         "CreateKeyPasswordTitle", "Mot de passe de sécurité"
      },
      
      {
         "CreateKeyPasswordDoc", "Cette option permet de définir un mot de passe de"
                                 + " sécurité en vue de sécuriser les communications"
                                 + " entre l''assistant de déploiement et IBM Installation "
                                 + "Agent sur l''ordinateur cible. Par exemple, pour "
                                 + "définir \"password\" pour le mot de passe, utilisez "
                                 + "<indent>-W passwordSetter.password=password</indent>"
      },
      
      {
         "RunLevelsTitle", "Niveaux d''exécution"
      },
      
      {
         "RunLevelsDoc", "Niveaux d''exécution requis par le service. L''installation "
                         + "de service IIA nécessite au moins un niveau "
                         + "d''exécution sur les systèmes UNIX. Indiquez les "
                         + "niveaux souhaités en les séparant par des virgules, "
                         + "comme dans l''exemple suivant : "
                         + "<indent>-W startService.runLevels=\"3,5\"</indent>"
      },
      
      {
         "IIAServiceInputPanelUsernameTitle", "Nom d''utilisateur de service IIA"
      },
      
      {
         "IIAServiceInputPanelUsernameDoc", "Nom d''utilisateur utilisé pour exécuter"
                                            + " le service. L''installation de service"
                                            + " IIA nécessite un nom d''utilisateur et"
                                            + " un mot de passe sur les plateformes"
                                            + " Windows. Vous devez indiquer un nom"
                                            + " d''utilisateur disposant des droits "
                                            + "d''administrateur local. Par exemple, "
                                            + "<indent>-W startService.userName=\"Administrator\"</indent>"
      },
      
      {
         "IIAServiceInputPanelPasswordTitle", "Mot de passe de service IIA"
      },
      
      {
         "IIAServiceInputPanelPasswordDoc", "Mot de passe utilisé pour exécuter le "
                                            + "service. L''installation de service IIA"
                                            + " nécessite un mot de passe sur les "
                                            + "plateformes Windows. Vous devez indiquer "
                                            + "le mot de passe correspondant au nom"
                                            + " d''utilisateur spécifié ci-dessus. "
                                            + "<indent>-W startService.password=\"password\"</indent>"
      },
      
      {
         "ReplaceExistingResponseTitle", "Remplacement des fichiers existants"
      },
      
      {
         "ReplaceExistingResponseDoc", "Permet de stocker la réponse de l''utilisateur"
                                       + " concernant le remplacement ou non d''un"
                                       + " fichier existant sur l''ordinateur. Les "
                                       + "valeurs possibles sont : \"yesToAll\", "
                                       + "\"yes\", \"noToAll\" et \"no\". Par exemple, "
                                       + "pour remplacer tous les fichiers existants, "
                                       + "utilisez <indent>-G replaceExistingResponse=\"yesToAll\"</indent>"
      },
      
      {
         "ReplaceNewerResponseTitle", "Remplacement des fichiers plus récents"
      },
      
      {
         "ReplaceNewerResponseDoc", "Permet de stocker la réponse de l''utilisateur "
                                    + "concernant le remplacement ou non d''un fichier si celui-ci "
                                    + "est plus récent que le fichier en cours "
                                    + "d''installation. Les valeurs possibles "
                                    + "sont : \"yesToAll\", \"yes\", \"noToAll\" et"
                                    + " \"no\". Par exemple, pour remplacer tous"
                                    + " les fichiers plus récents, utilisez "
                                    + "<indent>-G replaceNewerResponse=\"yesToAll\"</indent>"
      },
      
      {
         "CreateDirectoryResponseTitle", "Création de répertoire"
      },
      
      {
         "CreateDirectoryResponseDoc", "Permet de stocker la réponse de l''utilisateur"
                                       + " concernant la création ou non du répertoire"
                                       + " de destination si celui-ci n''existe pas. "
                                       + "Les valeurs possibles sont : \"yes\" and "
                                       + "\"no\". Par exemple, pour créer un répertoire"
                                       + " non existant, utilisez "
                                       + "<indent>-G createDirectoryResponse=\"yes\"</indent>"
      },
      
      {
         "RemoveExistingResponseTitle", "Retrait des fichiers existants"
      },
      
      {
         "RemoveExistingResponseDoc", "Permet de stocker la réponse de l''utilisateur "
                                      + "concernant la suppression ou non d''un fichier "
                                      + "existant sur l''ordinateur. Les valeurs "
                                      + "possibles sont : \"yesToAll\", \"yes\", "
                                      + "\"noToAll\" et \"no\". Par exemple, pour "
                                      + "retirer tous les fichiers, utilisez "
                                      + "<indent>-G removeExistingResponse=\"yesToAll\"</indent>"
      },
      
      {
         "RemoveModifiedResponseTitle", "Retrait des fichiers modifiés"
      },
      
      {
         "RemoveModifiedResponseDoc", "Permet de stocker la réponse de l''utilisateur"
                                      + " concernant le retrait ou non d''un fichier ayant été modifié "
                                      + "depuis son installation. Les valeurs possibles"
                                      + " sont : \"yesToAll\", \"yes\", \"noToAll\" "
                                      + "et \"no\". Par exemple, pour retirer tous les"
                                      + " fichiers modifiés, utilisez "
                                      + "<indent>-G removeModifiedResponse=\"yesToAll\"</indent>"
      },
      
      {
         "EclipseProductsTitle", "Produits Eclipse"
      },
      
      {
         "EclipseProductsDoc", "Permet à l''utilisateur de sélectionner l''emplacement"
                               + " de registre des produits de type Eclipse pour "
                               + "installer l''extension d''Express Runtime Developer. "
                               + "Les clés doivent être séparées par des virgules, "
                               + "sans espace. Les clés suivantes sont admises pour IR v2.1 :" 
                               + "<enum>"
                               + "<value>Produit : IBM Rational Application Developer</value>"
                               + "<value>Clé : SOFTWARE\\IBM\\Rational Software Development Platform\\3.0\\product\\com.ibm.rational.application.developer.product</value>" 
                               + "<value>SE : Windows</value>" 
                               + "<value>######################################################</value>"          
                               + "<value>Produit : IBM Rational Software Architect</value>"
                               + "<value>Clé : SOFTWARE\\IBM\\Rational\\Software Development Platform\\products\\com.ibm.rational.software.architect</value>"
                               + "<value>SE : Windows</value>"
                               + "<value>######################################################</value>"
                               + "<value>Produit : IBM Rational Web Developer</value>"
                               + "<value>Clé : SOFTWARE\\IBM\\Rational Software Development Platform\\3.0\\product\\com.ibm.rational.web.developer.product</value>"
                               + "<value>SE : Windows</value>"
                               + "<value>######################################################</value>"
                               + "<value>Produit : IBM Rational Application Developer</value>"
                               + "<value>Clé : /etc/IBM/Rational/SoftwareDevelopmentPlatform/products/com.ibm.rational.application.developer</value>"
                               + "<value>SE : Linux</value>"
                               + "<value>######################################################</value>"
                               + "<value>Produit : IBM Rational Software Architect</value>"
                               + "<value>Clé : /etc/IBM/Rational/SoftwareDevelopmentPlatform/products/com.ibm.rational.software.architect</value>"
                               + "<value>SE : Linux</value>"
                               + "<value>######################################################</value>"
                               + "<value>Produit : IBM Rational Web Developer</value>"
                               + "<value>Clé : /etc/IBM/Rational/SoftwareDevelopmentPlatform/products/com.ibm.rational.web.developer</value>"
                               + "<value>SE : Linux</value>"
                               + "<value>######################################################</value>"
                               + "Par exemple, si Rational Application Developer "
                               + "est déjà installé sous Windows, utilisez "
                               + "<indent>-W eclipseProductListings.eclipseProducts=\"SOFTWARE\\IBM\\Rational Software Development Platform\\3.0\\product\\com.ibm.rational.application.developer.product\"</indent>"
                               + "</enum>"
      },
      
      {
            "SilentInstallTitle", "Indication de l''installation en mode silencieux"
      },
      
      {
            "SilentInstallDoc", "L''option -silent est requise pour que l''installation "
                                + "aboutisse et génère un fichier de réponses. Vous "
                                + "devez retirer les marques de mise en commentaire qui "
                                + "précèdent l''option -silent avant d''exécuter "
                                + "l''installation avec ce fichier de réponses."
      },
    
      {
    		  "MigrationResponseTitle", "Migration"
      },
      
      {
    		  "MigrationResponseDoc", "Permet de migrer la version précédente d''IIA vers "
    			                    + "la version en cours.  Les mots de passe de sécurité "
    			                    + "de la version précédente seront conservés. Pour "
    			                    + "procéder à la migration vers le jeu de version en cours : "
    			                    + "<indent>-W migration.navigationOptions=3</indent>"
    			                    + "Si vous ne souhaitez pas procéder à la migration vers le "
    			                    + "jeu de version en cours : <indent>-W migration.navigationOptions=4</indent>"
      },
      
      {
    		  "RuntimeInstallationModeTitle", "Remplacement des fichiers existants"
      },
      
      {
    		  "RuntimeInstallationModeDoc", "L''option suivante permet de choisir entre "
    			                            + "deux modes d''installation : "
    			                            + "<enum>"
    			                            + "<value>Installation d''IBM Express Runtime</value> "
    			                            + "<value>Déploiement des logiciels intermédiaires IBM</value>"
    			                            + "</enum> "
    		  								+ "L''aide sur l''option Installation d''IBM "
    		  								+ "Express Runtime vous aide à installer tous "
    		  								+ "les outils et la documentation inclus avec "
    		  								+ "IBM Express Runtime. L''option Déploiement "
    		  								+ "des logiciels intermédiaires IBM vous permet "
    		  								+ "de lancer l''assistant de déploiement afin "
    		  								+ "de vous aider à installer les produits "
    		  								+ "intermédiaires IBM. <BR> Pour effectuer une "
    		  								+ "installation d''IBM Express Runtime, retirez "
    		  								+ "les marques de mise en commentaire devant "
    		  								+ "la ligne suivante : <BR>-W "
    			                            + "installationPath.userSelection=1 <BR> Pour "
    			                            + "effectuer un déploiement des logiciels "
    			                            + "intermédiaires IBM, retirez les marques "
    			                            + "de mise en commentaire devant la ligne "
    			                            + "suivante : <BR>-W installationPath."
    			                            + "userSelection=2 <BR> Les sections qui suivent "
    			                            + "ces lignes concernent uniquement une "
    			                            + "installation d''IBM Express Runtime."
      },
     
      {
    	     "shutdown infocenter", "Fermeture du centre de documentation..."                           					
      },
      
      {
             "IIAFixpackInstalled","IRU10828: Un niveau identique ou supérieur "
		                           +"de correctifs d''IBM Installation Agent est"
		                           + " déjà installé. Cliquez sur Annuler pour "
		                           + "quitter l''installation."
      },
      
      {	     
    	     "HigherLevelFixpackInstalled","IRU10829: Un niveau supérieur du"
                                           + " groupe de correctifs est déjà installé."
                                           + " Cliquez sur Annuler pour quitter l''installation."                    					
      },
      
      {	     
    	     "StopIIA","IRU10830: Arrêt d''IBM Installation Agent..."                    					
      },
      
     { "RollbackTitle", "Annulation de {0} pour les correctifs {1}" },
      
     { "InstallLogEntry", "Entrées de journal pour {0}" },
      
     { "RollbackInstallLogEntry", "Entrées de journal pour l''annulation de "
                                   + "{0} à partir des correctifs {1}" },
      
     { "DataFilesOverwritting", "IRU10831: Les fichiers de données utilisateur "
                                 + "suivants sont mis à jour par ces correctifs : {1}. "
                                 + "Ces fichiers sont sauvegardés dans le répertoire "
                                 + "de sauvegarde du fichier {0}. Ces fichiers sont "
                                 + "également sauvegardés individuellement dans leur "
                                 + "emplacement d''origine pour permettre un accès rapide." },
      
     { "ErrorBackingSomeFiles", "IRU10832: Une erreur s''est produite au cours "
                                 + "de la sauvegarde de ces fichiers : {0}. "
                                 + "Si vous souhaitez continuer, vous pouvez "
                                 + "sauvegarder ces fichiers manuellement, bien "
                                 + "que cette action ne soit pas requise." },
      
     { "ErrorBackingAllFiles", "IRU10833: Une erreur s''est produite au cours "
                               + "de la sauvegarde de ces fichiers : {0}. "
                               + " Si vous souhaitez continuer, vous pouvez "
                               + "sauvegarder ces fichiers manuellement, bien "
                               + "que cette action ne soit pas requise. "
                               + "Remarque : Vous ne pouvez pas annuler ces "
                               + "correctifs en raison de cette erreur. Toute "
                               + "annulation précédente est supprimée." },
      
     { "ErrorBackingFiles_Approve", "Les fichiers ont été sauvegardés ou "
                                    + "n''ont pas besoin de l''être." },
      
     { "ErrorBackingFiles_Disapprove", "Les fichiers ne peuvent pas être sauvegardés. Ne continuez pas." },
      
     { "NeedToRestoreFiles", "IRU10834: Les fichiers suivants ne peuvent pas "
                              + "être annulés car une erreur de sauvegarde "
                              + "s''est produite lors de l''installation du groupe "
                              + "de correctifs : {0}. Si vous souhaitez continuer, "
                              + "vous pouvez restaurer ces fichiers manuellement "
                              + "si vous les avez sauvegardés comme il vous a "
                              + "été suggéré de le faire lors de l''installation "
                              + "des correctifs." },
      
     { "NeedToRestoreFiles_Approve", "La restauration des fichiers est terminée "
                                     + "ou n''est pas nécessaire." },
      
     { "NeedToRestoreFiles_Disapprove", "La restauration des fichiers ne peut "
                                        + "pas se terminer. Ne continuez pas." },
      
     { "ErrorDuringRollback", "IRU10835: Une erreur s''est produite lors "
                              + "de l''annulation des correctifs.  Prenez "
                              + "contact avec le service." },
      
     { "RollbackPreview", "IRU10836: L''annulation de cette installation "
                          + "restaure le précédent niveau du produit, {0}.  "
                          + "Cliquez sur Suivant pour continuer l''annulation "
                          + "ou sur Annuler pour l''arrêter." },
      
     { "RollbackComplete", "IRU10837: L''annulation est terminée." },
      
     { "DataFilesBackup", "IRU10838: Vous avez modifié les fichiers de "
                          + "données utilisateur suivants depuis l''installation "
                          + "des correctifs. Sélectionnez les fichiers que vous "
                          + "souhaitez sauvegarder dans un nouveau fichier {0} "
                          + "situé dans le répertoire Runtime21.  Pour les fichiers "
                          + "non sélectionnés dans la liste ci-dessous, vos "
                          + "modifications seront perdues." },
      
     { "ZipFileNotFound", "IRU10839: Le fichier {0} est introuvable." },
     
     { "RollbackWelcome", "<STRONG><FONT size=\"+1\">Bienvenue dans l''assistant d''installation InstallShield pour {0}</FONT></STRONG><p>L''assistant d''installation InstallShield va annuler {1} et rappeler son niveau précédent.<br>Pour continuer, cliquez sur Suivant.<blockquote>{2}<br>{3}<br>{4}</blockquote>" },
     
     { "RuntimeTitle", "IBM Express Runtime" },
    
     { "AgentTitle", "IBM Installation Agent" },
     
     { "SourceFileNotFound", "IRU10907: Le fichier {0} est introuvable et ne peut pas être renommé." },
     
     { "SourceFileCopied", "IRU10841: Le fichier {0} est renommé en {2} "
                           + "et se trouve dans le répertoire {1}." },
     
     { "SourceFileNotCopied", "IRU10842: Le fichier {0} ne peut pas être "
                              + "renommé. Il est peut-être ouvert ou endommagé, "
                              + "ou le répertoire n''est pas accessible en écriture." },
     
     { "ErrorReadingRollbackFp", "IRU10843: Les informations requises pour "
                                 + "le fichier {0} sont introuvables. Vous "
                                 + "pouvez poursuivre l''installation de ces "
                                 + "correctifs. Cependant, vous ne pourrez "
                                 + "peut-être pas annuler ces correctifs ni "
                                 + "tout autre correctif installé précédemment "
                                 + "sur l''ordinateur." },
     
     { "ErrorReadingRollbackRb", "IRU10844: Les informations requises pour "
                                 + "le fichier {0} sont introuvables. Par "
                                 + "conséquent, vous ne pouvez pas annuler "
                                 + "les correctifs. Prenez contact avec le service." },
     
     {"NoFeaturesToUpdate", "IRU10937: Il n''existe aucune fonction à mettre "
                            + "à jour.  Cliquez sur Annuler pour quitter "
                            + "l''installation." },
      
     {"DeveloperWillBeInstalled", "IRU10938: IBM Express Runtime est déjà installé " 
                                  + "avec les fonctions suivantes : "
                                  + "<blockquote>Assistant de déploiement<br></blockquote>"
                                  + "Cliquez sur Suivant pour installer la fonction "
                                  + "Express Runtime Developer, ou cliquez sur "
                                  + "Annuler pour quitter l''installation." },
      
     {"FixedRuntimeWithDeveloperInstalledAndNotAllMiddleware", "IRU10939: IBM Express Runtime "
    		                                                   + "est déjà installé avec les "
    		                                                   + "fonctions suivantes : "
                                                      	       + "<blockquote>Express Runtime Developer<br>"
                                                      	       + "Assistant de déploiement<br>"
                                                      	       + "</blockquote>Cliquez sur Suivant pour "
                                                      	       + "sélectionner d''autres logiciels intermédiaires ou cliquez sur Annuler"
                                                      	       + " pour quitter l''installation."
                                                      	       
     },
                                                    	
    {"SelectFeaturesToAdd", "Sélectionnez les fonctions à ajouter à la version "
    	                     + "installée d''IBM Express Runtime. Vous pouvez "
    	                     + "gagner de l''espace et réduire la durée d''installation "
    	                     + "en choisissant d''installer uniquement les logiciels "
    	                     + "intermédiaires pour les plateformes que vous ciblez." 
    	                     
    },
    
    {"FixpackAlreadyInstalled", "IRU10940: Ce groupe de correctifs est déjà installé. " 
                                 + " Cliquez sur Suivant pour mettre à jour le produit "
                                 + "avec ce groupe de correctifs ou cliquez sur Annuler "
                                 + "pour quitter l''installation."
                                 
    },
    
    {"RollbackToPreviousInstance", "IRU10941: Le groupe de correctifs {0} a été installé plusieurs "
    		                        + "fois.  L''annulation de cette installation permet de "
    		                        + "récupérer uniquement le niveau de produit installé avant "
    		                        + "le dernier groupe de correctifs que vous avez installé." 
    		                        
    }, 
             
     {"NO_ADMIN_AUTHORITY_UNINSTALL_IR", "IRU10845: L''ID utilisateur en cours ne dispose "
    	                                 + "pas des droits d''administration.  Seuls les utilisateurs "
    	                                 + "disposant des droits d''administration peuvent désinstaller "
    	                                 + "IBM Express Runtime."
    	 
    },
   
     { "ValidTaskFileNotSpecified", "IRU10846: Le fichier de tâches {0} est introuvable dans le répertoire des "
    		                        + "tâches de l''image du programme de lancement de solution." 
    		                        
    },
	  
	{ "InvalidTaskFileExtension", "IRU10944: Le suffixe du fichier de tâches {0} est incorrect.  "
		                           + "Le suffixe de ce fichier doit être .xml."
		                              
	},
	   
   	{ "Agent Installer", "Programme d''installation d''IBM Installation Agent, "
                        + "version {0}"
         
    },
    
    { "Agent Uninstaller", "Programme de désinstallation d''IBM Installation "
                        + "Agent, version {0}"
         
    },
	   
   { "Agent Title", "IBM Installation Agent, version {0}"
	   
   },
   
   { "Runtime Title", "IBM Express Runtime, version {0}"
	   
   },
   
   { "Runtime Installer", "Programme d''installation d''IBM Express Runtime, version {0}"
		   
    },
    
    { "Runtime Uninstaller", "Programme de désinstallation d''IBM Express Runtime, version {0}"
        
    },
	   
    {"CurrentRuntimeWithDeveloperInstalled","IRU10847: Cette version "
	                              	        + "d''IBM Express Runtime est déjà installée avec les "
	                              	        + "fonctions suivantes : " 
	                              	        + " <blockquote>Express Runtime Developer<br>"
	                              	        + "Assistant de déploiement<br></blockquote>"
	                              	        + "Cliquez sur Suivant pour remplacer la version installée "
	                              	        + "ou cliquez sur Annuler pour quitter l''installation."
	                              	    
    },
     
     {"CurrentRuntimeWithoutDeveloperInstalled","IRU10848: Cette version "
    	                              	        + "d''IBM Express Runtime est déjà installée avec les "
    	                              	        + "fonctions suivantes : "
    	                              	        + "<blockquote>Assistant de déploiement<br></blockquote>"
    	                              	        + "Cliquez sur Suivant pour remplacer la version installée "
    	                              	        + "ou cliquez sur Annuler pour quitter l''installation."
		                              	    
    },
    
    {"PreviousRuntimeWithDeveloperInstalled","IRU10849: IBM Express Runtime, version {0} "
                                            + "est déjà installé avec les "
                                            + "fonctions suivantes : "
                                      	    + "<blockquote>Express Runtime Developer<br>"
                                      	    + "Assistant de déploiement<br></blockquote>"
                                      	    + "Cliquez sur Suivant pour passer à la nouvelle version ou cliquez sur Annuler pour "
                                      	    + "quitter l''installation."
                                      	
     },
     
    {"PreviousRuntimeWithoutDeveloperInstalled","IRU10850: IBM Express Runtime, version {0} "
                                                + "est déjà installé avec les "
                                                + "fonctions suivantes : "
                                                  	    + "<blockquote>Assistant de déploiement"
                                                  	    + "<br></blockquote>Cliquez sur Suivant "
                                                  	    + "pour passer à la nouvelle version ou cliquez sur Annuler pour "
                                                  	    + "quitter l''installation."
                                                  	
     },
                                           
     { "LaterRuntimeInstalled","IRU10851: IBM Express Runtime, version {0} est "
                               + "déjà installé sur ce poste. Cette version ne "
                               + "peut pas être installée par dessus une version "
                               + "plus récente. Cliquez sur Annuler pour quitter "
                               + "l''installation."
         
     }, 
     
     { "BackupSuccess", "IRU10852: Une sauvegarde de votre espace de travail "
                         + "a été créée dans le fichier : {0}."
         
     }, 
     
     { "ErrorBackingUpWorkspace", "IRU10853: Une erreur s''est produite lors de "
    			 			        + "la sauvegarde des fichiers de l''espace de travail.  "
    			 			        + "Si les répertoires suivants existent dans le dossier " 
    			 			        + "Runtime, sauvegardez-les avant de poursuivre : "
    			 			        + "SolutionEnabler/workspace, SolutionEnabler/WindowsSampleWorkspace "
    			 			        + "et SolutionEnabler/LinuxSampleWorkspace." 
    			 			      
     },
     
    { "ForceFeaturesToInstall", "IRU10854: Les fonctions suivantes n''ont pas été "
          					      + "sélectionnées, mais elles doivent être "
          					      + "mises à niveau car elles font partie d''une "
          					      + "installation antérieure. "
          					   
    },
                                           
    { "DeployerInstallSilentUpgrade", "IRU10855: Vous avez choisi de mettre "
                        		      + "à niveau uniquement l''assistant de déploiement.  "
                        		      + "Toutefois, Express Runtime étant installé, " 
                        		      + "vous devez choisir de procéder à une installation "
                        		      + "standard ou personnalisée.  L''installation est annulée."
                        		   
    },
    
    { "DeployerInstallInteractiveUpgrade", "IRU10856: Vous avez choisi de mettre "
                                            + "à niveau uniquement l''assistant de déploiement. "
                                            + "Toutefois, Express Runtime étant installé, " 
                                            + "vous devez choisir de procéder à une installation "
                                            + "standard ou personnalisée.  Cliquez sur Précédent "
                                            + "pour choisir un autre type d''installation ou sur "
                                            + "Annuler pour quitter l''installation."
    },
    
    { "InvalidRuntimeDestination", "IRU10857: IBM Express Runtime est déjà installé "
			 	 	 	 		 + "dans un répertoire autre que celui spécifié dans "
			 	 	 	 		 + "le fichier de réponses.  Vous ne pouvez pas "
			 	 	 	 		 + "installer IBM Express Runtime à plusieurs endroits. "
			 	 	 	 		 + " L''installation est annulée."
			 	 	 	 		}, 
			 	 	 	 		
    { "AgentInstallationInProgressDuringInstallation", "IRU10858: IBM Installation Agent est en cours d''utilisation. "
    			    + "Attendez la fin de l''installation de la solution avant de modifier la version de l''agent." 
    },
    
    { "CheckWorkbench", "Produit IBM WebSphere Studio Workbench" 
    },
		 	 	 	
	{"InvalidEclipseWBDest", "IRU10908: Aucun produit de type Eclipse ne figure à l''emplacement indiqué."	
	},

    {"IncorrectEclipseWBVer", "IRU10859: Le produit Eclipse Workbench sélectionné " 
                               + "n''est pas pris en charge pour le module d''extension " 
                               + "Express Runtime Developer." 
                                 
	},		 	 	 			   
	   
	{ "LogLocation", "Le fichier journal d''installation {1} figurera dans {0}"   			 									 	 	 				 	 	 	 		
	},    
	   
	{ "backupLocation", "Le fichier de sauvegarde {1} figurera dans {0}"   			 									 	 	 				 	 	 	 		
	},    
	
	{ "RequiredSpace", "Espace total requis : {0} Mo"   			 									 	 	 				 	 	 	 		
	},    
	
	{ "SEPlugin", "Le fichier de lien Express Runtime Developer est installé dans {0}"   			 									 	 	 				 	 	 	 		
	},
	
	{ "NoFeaturesSelected", "IRU10860: Pour continuer l''installation, vous devez "
			               + "sélectionner au moins une fonction."    
	},
			 	 	 	
	{ "TypicalTextDisplay", "La taille des images de logiciel intermédiaire est " 
                       + "volumineuse. Le type d''installation standard permet à l''utilisateur de "
                       + "choisir l''image de logiciel intermédiaire en fonction de la plateforme."    
	},
	
	{ "InstallingRWD", "Installation de Rational Web Developer 6.0"    
	},
	
	{ "SolutionDeveloperNotConfiguredPanelLabel", "Cette version d''IBM Express Runtime "
  			 		                +  "est déjà installée avec la fonction Express Runtime "
  			 		                + "Developer. Toutefois, Express Runtime Developer "
  			 		                + "n''est pas correctement configuré. L''environnement "
  			 		                + "de développement Eclipse dans lequel il a été "
  			 		                + "installé a été enlevé. <br><br> Souhaitez-vous "
  			 		                + "reconfigurer Express Runtime Developer et le faire"
  			 		                + " passer à un état de travail ou poursuivre "
  			 		                + "l''installation standard ?" 
  	},	
	
    { "SolutionDeveloperNotConfiguredPanelRadio1", "Reconfigurer Express Runtime Developer" 
	},
	
	{ "SolutionDeveloperNotConfiguredPanelRadio2", "Installation standard" 
	},
	
	{ "PPATitle", "Programme de lancement de solution pour les composants " 
	    + "intermédiaires" 
	},
	
	{ "NoEclipseSelected", "Vous devez sélectionner un produit de type Eclipse." 
	},
	
	{ "NoEclipseSelectedTitle", "Avertissement : Aucun produit de type Eclipse " 
	    + "sélectionné" 
	},

	{ "EmptyEclipseDir", "Vous devez spécifier un répertoire." 
	},
	
	{ "EmptyEclipseDirTitle", "Avertissement : Aucun répertoire spécifié" 
	},

	 { "TempSpaceError","L''espace disque temporaire est insuffisant sur {0} pour "
    		 + "permettre l''installation du produit.  Libérez de l''espace à cet emplacement "
    		 + "et relancez l''installation. Sinon, vous pouvez exécuter l''installation "
    		 + "du produit à partir d''une invite de commande en spécifiant l''emplacement "
    		 + "de l''espace disque temporaire. Pour ce faire, exécutez l''installation "
    		 + "du produit en spécifiant l''option -is:tempdir &lt;location&gt; en ligne de "
    		 + "commande, où &lt;location&gt; est le chemin d''accès complet au nouvel "
    		 + "emplacement d''espace disque temporaire.  Pour en savoir plus sur la "
    		 + "spécification d''un autre emplacement, reportez-vous à la section Installation "
    		 + "de la documentation livrée avec le produit."
   },
	 
   {"Express Title", "IBM Express Runtime, version {0}"
			   
    },
		
   { "ExpressProductName", "IBM Express Runtime"
			   
   },

   {"Product Title", "{0}, version {1}"
        
    },
    
   { "Product Installer", "Programme d''installation de {0}"
        
   },
   
   { "Product Uninstaller", "Programme de désinstallation de {0}"
       
   },
             
   {"ProductStarted", "IRU10949: Le démarrage de {0} a abouti."
        
   },
   
   { "LauncherSCPropFileNotFound" , "IRU10861: Le fichier {0} est introuvable." 
	    
   },
				
   { "SpacesInDestPath", "IRU10862: Le nom de répertoire ne peut contenir aucun espace. Nom de répertoire utilisé : \"{0}\"." 
	    
   },
   
   { "ProductService", "Maintenance de {0}" 
       
   },
   
   { "ProductAlreadyInstalled", "IRU10863: {0} est déjà installé sur l''ordinateur cible." 
       
   },

   { "ProductNotMigrated", "IRU10864: Une version précédente de {0} est installée "
                            + "sur cette machine. Aucune migration n''a été demandée. "
                            + "Par conséquent, l''installation a été interrompue." 
       
   },
   
   { "Migrate Product", "Une version précédente de {0} est installée sur cette machine.  Cliquez sur Suivant pour installer la nouvelle version, ou sur Annuler pour mettre fin à l''installation."
       
   },
   
   { "Migrate Product Silent", "IRU10865: {0} va être mis à niveau vers la version {1}."
	       
   },
   
   { "InvalidProductDestination", "IRU10866: {0} est déjà installé "
                                   + "dans un répertoire autre que celui spécifié "
                                   + "dans le fichier de réponses.  Vous ne pouvez "
                                   + "pas l''installer à plusieurs endroits.  L''installation a été interrompue."
	    
   },
   
   { "ConsoleAgentTitle", "Agent de console pour IBM Express Runtime" },
    		   
   { "DependentProgramsStillRegistered", "IRU10867: L''agent de console ne peut pas "
                                          + "être désinstallé.  Les produits suivants sont "
                                          + "enregistrés pour l''utilisation de l''agent de "
                                          + "console et, par conséquent, ils doivent "
                                          + "être préalablement désinstallés : {0}" 
    		                            
   },

   { "RWD_Install_Error", "IRU10868: L''installation de Rational Web Developer 6.0 a"
 	                       + " échoué.  Consultez le fichier journal situé dans {0} pour "
 	                       + "en savoir plus.  Exécutez le programme d''installation à nouveau "
 	                       + "pour renouveler cette tentative d''installation ou pour procéder "
 	                       + "à l''installation dans un autre produit de type Eclipse." 
 		           },

   { "LaterVersionAlreadyInstalled", "IRU10869: Une version en cours ou "
                                      + "plus récente de {0} est installée.  Cliquez sur Annuler pour mettre fin à l''installation."
	       
   },
   
   { "OlderVersionInstalled", "IRU10902: Une version plus ancienne "
                               + "d''Integrated Solutions Console est installée."
	       
   },
   
   { "NewerVersionInstalled", "IRU10870: Une version plus récente "
                               + "d''Integrated Solutions Console est installée."
	       
   },
   
   { "InternalError", "IRU10871: Une erreur interne s''est produite.  "
                       + "Prenez contact avec le service produit." 
	       
   },
  
   { "CantfindApplicationServer", "IRU10872: Impossible de localiser le "
                                   + "serveur d''applications dans {0}." 
	       
   },

   { "ISC_CannotStart", "IRU10873: Impossible de démarrer Integrated "
                         + "Solutions Console.  Consultez les fichiers "
                         + "journal dans {0}." 
                            		                            
   },

   { "IR_ConsoleLogLocation", "IRU10874: D''autres fichiers journal "
                               + "pour Integrated Solutions Console se "
                               + "trouvent dans le répertoire temporaire "
                               + "système et dans {0}"
                 		                 
   },

   { "ISCInstallSuccessful", "IRU10875: L''installation d''Integrated "
                              + "Solutions Console a abouti.  Ce produit "
                              + "se trouve dans \n {0}" 
		           },

   {  "ISCInstallFailed", "IRU10923: L''installation d''Express Runtime Console"
                           + " a échoué. Consultez le fichier journal {0} pour en savoir plus." 
	    
   },
	 
   { "CurrentVersionInstalled", "IRU10879: La version en cours d''Integrated "
                                 + "Solutions Console est déjà installée." 	       
   },

   { "ISCNotInstalled", "IRU10880: Integrated Solutions Console n''est pas "
                         + "installé sur cet ordinateur." 
		           },

    {"SecurityIsNotEnabled", "IRU10881: La sécurité n''est pas activée sur "
                              + "l''installation WebSphere Application Server "
                              + "spécifiée." 
                            		                            
    },

    {"SecuritySetUsingOS", "IRU10882: La sécurité via le système d''exploitation "
                            + "local est activée sur l''installation WebSphere "
                            + "Application Server spécifiée." 
                 		                 
    },

    {"SecuritySetUsingDB", "IRU10883: La sécurité via un registre d''utilisateurs "
                            + "de base de données est activée sur l''installation "
                            + "WebSphere Application Server spécifiée." 
                         },
    
    {"SecuritySetUsingLDAP", "IRU10884: La sécurité via LDAP est activée sur "
                              + "l''installation WebSphere Application Server "
                              + "spécifiée." },

  {"ConsoleTitle", "Console pour IBM Express Runtime" },
  
  {"ModuleSelection", "IRU10885: Vous devez effectuer une sélection avant de poursuivre le processus d''installation." },

  {"Console Installer", "Programme d''installation de Console pour IBM Express Runtime, version {0}"
	 
  },
  
  { "Console Uninstaller", "Programme de désinstallation de Console pour IBM Express Runtime, version {0}"
		 
  },
  
  { "Console Title", "Console pour IBM Express Runtime, version {0}"
		 
  },
  
  { "ConsoleTitleWithoutVersion","Console pour IBM Express Runtime"
	 
  },

  { "PortInUse","IRU10886: Le port numéro {0} est en cours d''utilisation." 
		  	 	 												
  },
  
  {"ErrorDeployingModule","IRU10887: Erreur lors du déploiement du module {0}."
	  		  	 	 												
  },
  
  {"ErrorDeployingDBModule", "IRU10909: Erreur lors du déploiement du module de base de données."
																
  },
  
  {"ModuleAlreadyDeployed", "IRU10948: Le module {0} a déjà été déployé."
																
  },
  
  {  "DatabaseModuleAlreadyDeployed", "IRU10934: Le module de base de données a déjà été déployé."
      
  },
    
  {"MozillaNotFound",  "IRU10900: Aucune version du navigateur Web Mozilla n''a été trouvée sur l''ordinateur local. Vous ne pouvez pas administrer la console à partir de l''ordinateur local."
	  		  	 	 												
  },

  {"RestartISC","IRU10901: Vous devez redémarrer Integrated Solutions Console pour que les modifications soient prises en compte." 
	  		  	 	 	
  },

  {"ConsoleHostnameInvalid","IRU10904: Le nom d''hôte {0} spécifié dans le fichier de "
	                        + "réponses ne correspond pas au nom d''hôte qualifié complet de cet ordinateur. "
	                        + "Le programme d''installation va s''arrêter." 
	  		  	 	 												
  },

 { "ConsolePluginUninstallFailed", "IRU10950: La désinstallation du module d''extension {0}"
		                           + " a échoué.  Exécutez {1} pour le désinstaller."   
	  		  	 	 												
 },

  {"DB2MgmtExt Title", "Management Extension, version {0} pour IBM DB2 Universal Database Express"
			 
  },
		  	 	
  {"DB2MgmtExt Installer", "Programme d''installation de Management Extension, version {0}"
			 
  },
		  	 	
  {"DB2MgmtExt Uninstaller", "Programme de désinstallation de Management Extension, version {0}"
				 	 
  },
		  	 	
  {"DB2MgmtExtWithoutTitle","Management Extension pour IBM DB2"
				 
  },

  {"DB2NotInstalled", "IRU10888: Le produit prérequis, IBM DB2, version 8.2, n''est pas installé. "
	                  + " Veuillez installer ce produit prérequis avant de relancer ce programme d''installation."
			 
  },

  {"DB2PathNotFound", "IRU10889: Le chemin d''installation pour IBM DB2, version 8.2 n''a pas pu "
	                  + "être déterminé.  Assurez-vous qu''IBM DB2, version 8.2 est correctement "
	                  + "installé avant de relancer ce programme d''installation."
			 
  },

  {"IRIIANotInstalled", "IRU10890: IBM Express Runtime ou IBM Installation Agent doit être "
	                   + "installé sur ce poste pour que ce produit puisse être installé. "
	                   + "Installez l''une de ces applications, puis relancez ce programme d''installation." 
			 
  },
  
  {"DB2MEPortsMayHaveChanged", "IRU10932: Management Extension pour DB2 existe déjà sur l''ordinateur "
	                        + "cible.  Si vous modifiez les ports utilisés précédemment par Management Extension "
	                        + "pour DB2, vous devez mettre à jour les numéros de port dans Express Runtime Console "
	                        + "pour la nouvelle installation." 
			 
  },

  {"DetailedPortInUse", "IRU10892: Le port {1}, numéro {0}, est en cours d''utilisation." 
			 
  },

  {"GenericPortInUse", "IRU10893: Les ports requis par ce programme d''installation sont en "
                       + "cours d''utilisation.  Consultez le fichier journal pour plus de détails. " 
			 
  },
		  	 				
  {"GenericMissingField", "IRU10894: Les valeurs requises par ce programme d''installation n''ont pas été spécifiées.  Consultez le "
                           + "fichier journal pour plus de détails. " 
			 
  },

  {"MissingUserName", "IRU10895: Aucune valeur d''ID utilisateur admise "
                         + "n''a été spécifiée pour {0}.  Indiquez une valeur admise pour cette zone, puis relancez ce programme d''installation." 
			 
  },
		  	 	
  {"MissingPassword", "IRU10896: Aucune valeur de mot de passe admise "
                         + "n''a été spécifiée pour {0}. Indiquez une "
                         + "valeur admise pour cette zone, puis relancez ce programme d''installation." 
			 
  },
   
  { "DB2PathChanged", "IRU10898: L''emplacement d''installation de DB2 utilisé "
        		         + "pour configurer DB2 Managment Extension a été modifié. "
        		         + "Cliquez sur Suivant afin de reconfigurer Management "
        		         + "Extension pour IBM DB2 pour le nouvel emplacement "
        		         + "d''installation de DB2. Cliquez sur Annuler pour quitter "
        		         + "le programme d''installation et effectuer une nouvelle "
        		         + "procédure de désinstallation et de réinstallation complète." 
        		                
  },
  
  {"EwasNotStarted", "IRU10921: Echec du démarrage du serveur intégré Embedded WebSphere Application Server. "
                         + "Reportez-vous à la documentation produit afin de connaître les causes possibles "
                         + "et la procédure de résolution à mettre en oeuvre." 
			 
  },

  {"ConsoleAgentNotStarted", "IRU10922: Le démarrage de l''agent de console a échoué. "
                              + "Reportez-vous à la documentation produit afin de connaître "
                              + "les causes possibles et la procédure de résolution à mettre en oeuvre."

  },
  
  {"ConsoleAgentConfigurationIgnored", "IRU10933: L''agent de console existe sur l''ordinateur cible ; la réinstallation "
	  								   + "n''est pas nécessaire. Les données de configuration de l''agent de console spécifiées dans le fichier de réponses"
	  								   + " seront ignorées."
  },
  
  {  "InstallSuccessfull", "IRU10910: L''installation a abouti."
  },
	  	  		
  {  "InstallFailed", "IRU10911: L''installation a échoué. Consultez {0} pour en savoir plus."
	   
  },
		  							
  {"EWAS_WIN_API_NO_ADMIN_AUTHORITY", "IRU10912: Seul un utilisateur appartenant au groupe d''administrateurs local ou un administrateur "
	                                    + "de domaine peut activer la sécurité SSL pour ce produit.  Indiquez un utilisateur répondant à ces critères."  
  },

  {"UserPasswordMismatch", "IRU10913: L''ID utilisateur et le mot de passe spécifiés pour {0} ne correspondent pas. Indiquez un ID utilisateur et un mot de passe admis." 
  },

  {"GenericInvalidData", "IRU10914: Les données utilisateur indiquées sont incorrectes. Consultez le fichier journal pour plus de détails."
  },
  
  { "DB2PathMismatch", "IRU10915: L''emplacement de l''installation initiale de DB2 était {0}. Désormais, il s''agit de {1}. "
	  			         + "Management Extension pour IBM DB2 sera reconfiguré pour le nouvel emplacement d''installation d''IBM DB2."
 
  }, 
  
  { "AgentNotRemoved", "IRU10916: L''agent de console est toujours requis par d''autres produits. Il ne sera pas désinstallé."
	  			         
  },	
  
  { "MissingDestination", "IRU10917: Aucun répertoire de destination admis n''a été spécifié. Indiquez un répertoire de destination "
          			     + "admis, puis relancez ce programme d''installation." 
  },

  { "DifferentDestinationUsed", "IRU10918: Le répertoire de destination spécifié n''a pas été utilisé car une version de Management "
          			        + "Extension a été détectée sur {0}. Ce répertoire de destination sera utilisé à la place."
  },
		  	 	
   {"IHSMgmtExt Title", "Management Extension, version {0} pour IBM HTTP Server"
			 
   },
		  	 	
   {"IHSMgmtExt Installer", "Programme d''installation de Management Extension, version {0}"
			 
   },
		  	 	
   {"IHSMgmtExt Uninstaller", "Programme de désinstallation de Management Extension, version {0}"
				 	 
   },
		  	 	
   {"IHSMgmtExtWithoutTitle","Management Extension pour IHS"
				 
   },
   { "CustomIHSPresummaryMessage",
  			 "Vous avez choisi de désinstaller Management Extension pour l''instance {0} d''IHS"
           },

   { "CustomIHSSummaryMessage",
  			 "La version de Management Extension pour l''instance {0} d''IHS a "
  			+ "été désinstallée.  Cliquez sur Fin pour quitter l''assistant."
           },
  {"CertificateCreationFailed",  "IRU10905: La création de certificat a échoué."
  },
	 
  {"JaasLogonServiceInstallationFailed",  "IRU10906: L''installation du service JaasLogon a échoué."
  },
  {"InstallRWD",  "Installer IBM Rational Web Developer"
	  },
  
  { "InstallRWDLabel",  "Installer et utiliser le produit IBM Rational Web Developer 6.0 inclus avec l''installation d''IBM Express Runtime."
   },
  { "PluginToEclipse",  "Utiliser un produit de type Eclipse installé à "
          	  + "l''emplacement suivant :"
  },
  
  { "UndetectedEclipse",  "Utiliser un produit de type Eclipse installé à "
      + "l''emplacement suivant :"
 },
 
 { "BrowserButton",  "Parcourir"
 },
  
  { "SelectEclipseProduct",  "Un produit de type Eclipse 3.0 admis doit être installé pour l''environnement de développement."
  },
  
  { "SelectEclipseProductRationalInstalled",  "IBM Rational Web Developer est installé sur votre ordinateur et répond aux "
        	  + "exigences de l''environnement de développement. "
        	  + "Vous pouvez utiliser la version installée d''IBM Rational Web Developer, "
        	  + "ou indiquer un autre produit installé basé sur Eclipse 3.0."
  },
  { "MissingLicense", "IRU10924: Aucun fichier de licence admis n''a été trouvé.  Indiquez un fichier de licence admis et relancez l''installation." 
  },
  
  {"WASMgmtExt Title", "Management Extension, version {0} pour IBM WebSphere Application Server Express"
 			 
  },
  
  {"WASMgmtExtWithoutTitle","Management Extension pour IBM WebSphere Application Server - Express"
			 
  },
  
  {"MgmtExt Installer", "Programme d''installation de Management Extension, version {0}"
      	 
  }, 
  
  {"MgmtExt Uninstaller", "Programme de désinstallation de Management Extension, version {0}"
		 	 
  },
  
  {"ProdNotInstalled", "IRU10925:  Le produit prérequis, {0}, version {1}, n''est pas installé à l''emplacement indiqué. Installez ce produit prérequis, puis relancez ce programme d''installation." 
 			 
  },
  
  {"GENERIC_WIN_API_NO_ADMIN_AUTHORITY", "IRU10926: Seul un utilisateur appartenant au groupe d''administrateurs local "
	                                    + "ou un administrateur de domaine peut installer ou désinstaller ce produit."  
  },

  {"GENERIC_NO_ROOT_AUTHORITY", "IRU10927: Droits insuffisants pour installer ou désinstaller ce produit. "
                                 + " L''installation requiert des droits d''accès root." 
  },
 
  {"SERVER_STOPED_SUCCESS", "IRU10928: L''arrêt du serveur a abouti pour le profil {0}."
  },		
  
  {"SERVER_STOPED_FAILED", "IRU10929: Un incident s''est produit lors de "
                            + "l''arrêt du serveur. Vérifiez le journal "
                            + " stopServer pour le profil en cours. {0}" 
  },
  
  {"SERVER_STARTED_SUCCESS", "IRU10930: Le démarrage du serveur a abouti pour le profil {0}."
  },		
  
  {"SERVER_STARTED_FAILED", "IRU10931: Un incident s''est produit lors du"
                             + " démarrage du serveur. Vérifiez le journal "
                             + "startServer pour le profil en cours. {0}" 
  },
  
  {"WAS_RESTART_MESSAGE", "Vous devez redémarrer WebSphere Application Server Express pour que les modifications soient prises en compte. Entrez votre ID utilisateur et mot de passe."
  },
  
  {"FixpackShouldBeReinstalled", "IRU10942: Le groupe de correctifs {0} est déjà installé. " 
                                 + "Réinstallez le groupe de correctifs et assurez-vous que tous "
                                 + "les dispositifs sont mis à jour."
                                 
  },
  
  {"KeyInvalidCharacter", "IRU10943: Le mot de passe contient au moins un caractère incorrect."
  },
  
  {"UserIdPasswordTitle", "Indiquez l''ID utilisateur et le mot de passe pour {0}."	                                 
  },
  
  {"Embedded_WAS","WebSphere Application Server intégré"
  },
  
  {"WASExpress","IBM WebSphere Application Server Express"
  },
      
  { "ConsoleAgent", "Agent de console"
	       
   },
   
   {"USER_WIN_API_NO_ADMIN_AUTHORITY", "IRU10945: L''utilisateur {0}"
  	                                    + " spécifié n''appartient pas au groupe d''administrateurs local "
  	                                    + "ou n''est pas un administrateur de domaine."  
  },
  
  { "SystemUserDoesNotExist", "IRU10946: L''utilisateur {0} spécifié n''existe pas sur l''ordinateur." 
	       
   },

   { "WaitWhileDeveloperConfigured", "Configuration d''Express Runtime Developer"
        
   },
   
   { "StepXofY", "{0} - Etape {1} sur {2}"
        
   },
   
   {"InvalidHostname","IRU10947: {0} n''est pas un nom d''hôte qualifié complet."
	                                              + "  Reportez-vous à la documentation produit afin de savoir "
	                                              + "comment configurer votre machine avec un nom d''hôte qualifié complet." 
      },
      	  	 	
  {"FilesInstalledInSubfolder", "Les fichiers sont placés dans le sous-répertoire {0}."
      },

  {"ConditionFailed", "IRU10951: La condition suivante a échoué : "
  },

  {"SeeLogFileForDetails", "Consultez le fichier journal situé dans {0} pour en savoir plus."
  },
  
  { "UseTheInstalled", "Utiliser l''application {0} installée"
  },
  
  { "ReturnCode", "IRU10952: Code retour : {0}"
  },
  
  { "ProcessOutput", "IRU10953: Sortie du processus : {0}"
  },
  
  { "ModuleSelectionUninstall","IRU10954: Vous devez effectuer une sélection avant de poursuivre le processus de désinstallation."   
  },
  
  { "MB","Mo"
  },
  
  { "GB","Go"
  },
  
  { "DetectedComponents","Des groupes de correctifs sont disponibles pour les composants suivants. "
	  						+ "Sélectionnez les composants à mettre à jour :"   
  },
  
  { "RollbackComponents","Les composants suivants ont été mis à niveau. Sélectionnez les composants "
	  						+ "à annuler pour rappeler la version précédemment installée."   
  },
  
  { "WASInstanceLabel","Emplacement :"   
  },
  
  { "WASSecurityCheckboxLabel","WebSphere Application Server - Express est sécurisé."   
  },
  
  { "UserIdPasswordRequired","Sélectionnez l''emplacement de WebSphere Application Server - "
	  						 +	"Express à mettre à niveau.  "
	  						 + "Si vous avez configuré WebSphere Application Server - Express pour qu''il soit sécurisé, indiquez l''ID utilisateur et le mot de passe :" 
  },
  
  { "UserIdPasswordRequiredRollback","Pour annuler Management Extension pour WebSphere Application Server - Express, "
	  							    + "sélectionnez l''emplacement d''installation de WebSphere Application Server - Express.  Si vous avez configuré "
	  							    + "WebSphere Application Server - Express pour qu''il soit sécurisé, indiquez l''ID utilisateur et le mot de passe :" 
  },
  
  { "WASMgmtExtFixpackTitle","Groupe de correctifs Management Extension pour IBM WebSphere "
	  						+ "Application Server - Express"   
  },
  
  { "DB2MgmtExtFixpackTitle","Groupe de correctifs Management Extension pour IBM DB2 Express"   
  },
  
  { "ConsoleAgentFixpackTitle","Groupe de correctifs d''Agent de console pour IBM Express Runtime"   
  },
  
  { "IIAFixpackTitle","Groupe de correctifs pour IBM Installation Agent, version {0}"   
  },
  
  { "IIARollbackTitle","Groupe de correctifs d''annulation pour IBM Installation Agent, version {0}"   
  },
  
  { "NoWASMgmtExtInstalledForThisInstance","IRU10955: Aucune version de Management "
	  									   + "Extension n''est installée pour cette instance de WebSphere Application Server - Express."   
  },
  
  { "DB2MgmtExtNotInstalled","IRU10956: L''extension de gestion DB2 (Management Extension) n''est pas "
	  						+ "installée sur cet ordinateur."   
  },
  
  { "ConsoleAgentNotInstalled","IRU10957: L''agent de console n''est pas installé sur cet ordinateur."   
  },
  
  { "ConsoleSmartFixPackWelcome","<STRONG><FONT size=\"+1\">Bienvenue dans l''assistant d''installation InstallShield"
	  						+ "</FONT></STRONG><p>L''assistant d''installation InstallShield installe des mises "
	  						+ "à niveau sur les composants IBM Express Runtime.<br>"
	  						+ "Pour continuer, cliquez sur Suivant."
	  						+ "<blockquote>{0}<br>{1}<br>{2}</blockquote>"   
  },
  
  { "ConsoleSmartRollbackWelcome","<STRONG><FONT size=\"+1\">Bienvenue dans l''assistant InstallShield"
	  						+ "</FONT></STRONG><p>"
	  						+ "L''assistant InstallShield annule les composants IBM Express Runtime.<br>"
	  						+ "Pour continuer, cliquez sur Suivant."
	  						+ "<blockquote>{0}<br>{1}<br>{2}</blockquote>"   
  },
  
  { "ConsoleSmartCommonEntry","Fichiers communs de Management Extension"   
  },
  
  { "ConsoleSmartFixpackPreviewEntry","Mise à niveau de {0} :" 
	  								+  "<blockquote>De : {1} vers : {2}</blockquote><br>"   
  },
  
  { "ConsoleSmartRollbackPreviewEntry","Annulation de {0} :" 
	  								+  "<blockquote>De : {1} vers : {2}</blockquote><br>"   
  },
  
  { "ConsoleSmartFixpackPreviewPostText","Cliquez sur Suivant pour commencer la mise à niveau."   
  },
  
  { "ConsoleSmartRollbackPreviewPostText","Cliquez sur Suivant pour commencer l''annulation."   
  },
  
  { "NoUpgradesNeeded","IRU18007: Aucune mise à niveau n''est disponible pour les composants Express Runtime détectés."   
  },
  
  { "MustSelectComponent","Vous devez sélectionner un composant pour continuer."   
  },
  
  { "MustSelectComponentSilentFP","IRU10958: L''installation s''est arrêtée car aucun composant n''a été sélectionné ou les groupes de correctifs que vous avez choisis sont déjà installés."   
  },
  
  { "MustSelectComponentSilentRB","IRU10959: L''annulation s''est arrêtée car aucun composant n''a été sélectionné ou les composants que vous avez choisis ne requièrent aucune annulation."   
  },
  
  { "MustSpecifyUserIdAndPasswordSilentInstall","IRU10960: L''installation s''est arrêtée "
	  							       + "car l''ID utilisateur ou le mot de passe {0} n''a pas été spécifié."   
  },
  
  { "MustSpecifyUserIdAndPasswordSilentRollback","IRU10961: L''annulation s''est arrêtée "
	  							       + "car l''ID utilisateur ou le mot de passe {0} n''a pas été spécifié."   
  },
  
  { "WASDoesNotNeedToBeUpdated","IRU10962: Management Extension pour WebSphere Application Server - Express n''a pas besoin d''être mis à niveau.  L''installation a été interrompue."   
  },
  
  { "WASDoesNotNeedToBeRolledBack","IRU10963: L''installation de Management Extension pour l''installation de WebSphere Application Server - Express n''a pas besoin d''être annulée.  L''annulation a été interrompue."   
  },
  
  { "WASLocationInvalid","IRU10964: L''emplacement de WebSphere Application "
	  					+ "Server - Express spécifié est incorrect ou Management Extension n''est pas installé."   
  },
  
  { "ConsoleSmartFixpackPostSummaryEntry","IRU10965: L''installation du groupe de correctifs {0} a échoué. "
	  							+ "Pour toute information sur {0}, voir {1}.<br><br>" 
  },
  
  { "ConsoleSmartRollbackPostSummaryEntry","IRU10966: L''annulation de {0} a échoué. "
	  							+ "Pour toute information sur {0}, voir {1}.<br><br>"   
  },
  
  { "NoRollbacksNeeded","IRU10967: Aucune annulation n''est disponible pour les composants Express Runtime détectés."   
  },
  
  { "FixPackOverallInfo","IRU10968: Pour toute information sur l''installation "
	  					+ "de groupe de correctifs globale, voir {0}."   
  },
  
  { "RollBackOverallInfo","IRU10969: Pour toute information sur l''annulation globale, voir {0}."   
  },
  
  { "LabelUserID","ID utilisateur :"    
  },
  
  { "LabelPassword","Mot de passe :"   
  },
  
  { "ConsoleSmartFixpackTitle","Programme d''installation des composants "
	  							+ "de gestion de système IBM Express Runtime, "
	  							+ "version {0} Groupe de correctifs {1}"   
  },
  
  { "ConsoleSmartRollbackTitle","Programme d''installation de l''annulation "
	  							+ "des composants de gestion de système "
	  							+ "IBM Express Runtime, version {0} pour "
	  							+ "le groupe de correctifs {1}"   
  },
  
  { "ERComponentsTitle","Composants de gestion de système IBM Express Runtime, version {0}"   
  },
  
  { "InstallUpgradesFor","Installation des mises à niveau pour {0}"   
  },
  
  { "RollBackUpgradesFor","Annulation des mises à niveau pour {0}"   
  },
  
  { "ConsoleRunningCheckFixPack","IRU10970: Console pour Express Runtime doit "
	  							+ "être en cours d''exécution pour que vous puissiez appliquer "
	  							+ "un groupe de correctifs. Consultez le fichier Lisez-moi pour plus d''informations."   
  },
  
  { "ConsoleRunningCheckRollback","IRU10971: Console pour Express Runtime doit "
	  							+ "être en cours d''exécution pour que vous puissiez appliquer "
	  							+ "une annulation. Consultez le fichier Lisez-moi pour plus d''informations."   
  },
  
  { "ConsoleWrongUserIDPassword","IRU10972: L''ID et/ou le mot de passe "
	  							+ "administrateur Console pour Express Runtime ne sont reconnus. "
	  							+ "Indiquez un ID utilisateur et un mot de passe corrects."   
  },
  
  { "ErrorReplacingModule","IRU10973: Erreur lors du remplacement du "
	  						+ "module {0}. Consultez le fichier Lisez-moi pour plus d''informations."   
  },
  
  { "ErrorReplacingDBModule","IRU10935: Erreur lors du remplacement "
	  						+ "du module de base de données. Consultez le fichier Lisez-moi pour plus d''informations."   
  },
  
  { "ErrorRemovingModule","IRU10974: Erreur lors du retrait du module {0}. Consultez le fichier Lisez-moi pour plus d''informations."   
  },
  
  { "ErrorRemovingDBModule","IRU10936: Erreur lors du retrait du module de base de données. Consultez le fichier Lisez-moi pour plus d''informations."   
  },
  
  {"RuntimeInstalled", "IRU10975: IBM Express Runtime, version {0}, est déjà installé sur cet ordinateur et doit être désinstallé pour que l''installation puisse commencer.  Cliquez sur Annuler pour quitter l''installation."
  },

  {"UpgradeVersion", "IRU10976: {0} version {1} est déjà installé sur cet ordinateur.  Cliquez sur Suivant pour installer la nouvelle version, ou sur Annuler pour mettre fin à l''installation."
  },
  
  { "Upgrade silent fail", "IRU18000: {0} ne va pas être mis à niveau vers une nouvelle version."   
  },
  
  { "Upgrade silent", "IRU18001: {0} va être mis à niveau vers une nouvelle version."
  
  },
  
  { "InvalidLocaleSpecified","IRU10977: Le paramètre régional {0} est incorrect ou n''est pas pris en charge. C''est le paramètre local par défaut qui va être utilisé."
  },
  
  { "ComputerLocaleNotSupported","IRU10978: Le paramètre régional {0} n''est pas pris en charge. C''est l''anglais qui va être utilisé par défaut."
  },
  
  { "IBM Installation Agent","IBM Installation Agent"
  },
    
  { "isAgentInstalled_agent","IRU08018: IBM Installation Agent est déjà installé sur l''ordinateur cible. Cliquez sur Annuler pour quitter."
  },
  
  { "agent installed silent","IRU08118: IBM Installation Agent est déjà installé sur l''ordinateur cible ; l''installation a été interrompue."
  },
  
  { "InvalidAgentDestination","IRU08140: Installation Agent est déjà installé dans un répertoire autre que celui spécifié dans le fichier de réponses.  Vous ne pouvez pas installer Installation Agent à plusieurs endroits.  L''installation a été interrompue."
  },
  
  { "NO_ADMIN_AUTHORITY_UNINSTALL","IRU08088: L''ID utilisateur en cours ne dispose pas des droits d''administration.  Seuls les utilisateurs disposant des droits d''administration peuvent désinstaller IBM Installation Agent."
  },
  
  { "SystemRequirement","IRU08103: La configuration système requise n''est pas remplie. Pour obtenir de plus amples informations à ce sujet, reportez-vous à la documentation du produit."
  },
  
  { "Migrate agent","Une version antérieure du programme IBM Installation Agent est installée sur cet ordinateur.  Cliquez sur Suivant pour installer la nouvelle version, ou sur Annuler pour mettre fin à l''installation."
  },
  
  { "Creatingkeys","Définition des mots de passe..."
  },
  
  { "KeyCreated","IRU08029: Les mots de passe ont été définis."
  },
  
  { "KeyNotCreated","IRU08030: Les mots de passe n''ont pas été définis."
  },
  
  { "Key Manager","Gestion des mots de passe"
  },
  
  { "License Agreement","Contrat de licence"
  },
  
  { "IIA Log","Journal"
  },
  
  { "IIA First Steps","Premiers pas"
  },
  
  { "Overview","Documentation produit"
  },
  
  { "About","Informations produit"
  },
  
  { "IIA Uninstall","Désinstallation"
  },
  
  { "IIAService","Service IBM Installation Agent"
  },
  
  { "BlankField","IRU08043: La zone d''ID utilisateur ne doit pas être vide."
  },
  
  { "MoreThan20Characters","IRU08048: L''ID utilisateur ne doit pas comporter plus de 20 caractères."
  },
  
  { "InvalidUserNameCharacters","IRU08049: Le caractère {0} n''est pas admis dans l''ID utilisateur."
  },
  
  { "NotAdminUser","IRU08047: L''ID utilisateur que vous avez entré ne dispose pas des droits d''administration."
  },
  
  { "PassMessage1","IRU08044: Les deux zones de mot de passe sont requises."
  },
  
  { "PassMessage2","IRU08045: Les mots de passe ne correspondent pas."
  },
  
  { "NoSpaceAllowed","IRU08083: Le mot de passe ne doit comporter aucun espace."
  },
  
  { "UserNamePaswordMissMatch","IRU08042: Le mot de passe que vous avez entré est incorrect."
  },
  
  { "WinServiceInputHeader","L''installation du service IBM Installation Agent nécessite un ID utilisateur et un mot de passe d''accès au service. Entrez un nom d''utilisateur disposant des droits d''administration, ainsi que le mot de passe associé à cet utilisateur."
  },
  
  { "LabelUserName","Nom d''utilisateur :"
  },
  
  { "LabelPass1","Mot de passe :"
  },
  
  { "LabelPass2","Confirmation du mot de passe :"
  },
  
  { "Help","Pour plus d''informations sur les fonctions de sécurité et d''authentification "
	       + "pour l''installation, reportez-vous au centre de documentation IBM Installation Agent."
  },
  
  { "IIA v3.0","IBM Installation Agent V3.0"
  },
  
  
  { "AtLeastOneCheckBox","IRU08040: Vous devez sélectionner au moins un niveau d''exécution."
  },
  
  { "LabelRunLevel","Niveau d''exécution"
  },
  
  { "UnixServiceInputHeader","Le service IBM Installation Agent peut être défini pour "
	  						 + "utiliser un ou plusieurs des niveaux d''exécution ci-dessous sur "
	  						 + "votre ordinateur.  Faites votre choix parmi les niveaux d''exécution."
  },
  
  { "Message1","IRU08012: Les deux mots de passe sont requis."
  },
  
  { "Message2","IRU08013: Les mots de passe ne correspondent pas."
  },
  
  { "Header","Vous devez fournir un mot de passe pour sécuriser et authentifier toutes "
	         + "les demandes provenant de l''assistant de déploiement et destinées à IBM "
	         + "Installation Agent sur cet ordinateur. Ce mot de passe doit correspondre "
	         + "à celui spécifié sur l''ordinateur sur lequel l''assistant de déploiement "
	         + "est installé. Vous pouvez indiquer le mot de passe ultérieurement en "
	         + "utilisant le raccourci Gestion des mots de passe dans le dossier programme "
	         + "IBM Installation Agent."
  },
  
  { "ByPass"," Omettre la définition du mot de passe "
  },
  
  { "Label1","Mot de passe :"
  },
  
  { "Label2","Vérification du mot de passe :"
  },
  
  { "AbortedInstallation","IRU08112: L''installation a été interrompue."
  },
  
  { "TempDirNotCreated","IRU08139: Impossible de créer le répertoire temporaire {0}."
  },
  
  { "ErrorReadingLicenseFile","IRU08137: Une erreur s''est produite lors de la lecture du "
	  						+"fichier de licence.  Le codage de {0} ne correspond peut-être pas au "
	  						+ "codage indiqué dans le fichier de réponses.  L''exception est "
	  						+ "affichée ci-après."
  },
  
  { "OneClickLicenseCounter","Licence {0} de {1}"
  },
  
  { "RegistryUpdated","IRU08035: La base de registres de Windows a été mise à jour."
  },
  
  { "SERVICE_SUCCESS","IRU08050: L''installation de {0} a abouti."
  },
  
  { "SERVICE_FAILURE","IRU08053: L''installation de {0} a échoué."
  },
  
  { "WIN_API_SCM_CONNECT_FAILED","IRU08052: Connexion impossible au gestionnaire de "
	  							+"configuration des services pour l''installation de {0}."
  },
  
  { "WIN_API_SERVICE_EXISTS","IRU08054: {0} existe déjà."
  },
  
  { "WIN_API_CHANGE_SERVICE_FAILED","IRU08055: La mise à jour de {0} a échoué."
  },
  
  { "UNRECOGNIZED_PLATFORM","IRU08056: Ce système d''exploitation n''est pas pris en charge."
  },
  
  { "INVALID_HOME_DIRECTORY","IRU08057: Le répertoire spécifié pour l''installation "
	  						+ "de {0} est incorrect."
  },
  
  { "START_SERVICE_FAILED","IRU08058: Impossible de démarrer {0}."
  },
  
  { "WIN98_SERVICE_REGISTER_FAILED","IRU08059: Impossible d''ajouter l''entrée de "
	  							   + "registre pour le service Windows 98."
  },
  
  { "INF_FILE_WRITE_FAILED","IRU08060: Impossible d''écrire dans le fichier des "
	  					    + "informations de configuration du service."
  },
  
  { "NULL_WINDOWS_USERID","IRU08062: L''installation de {0} nécessite un ID utilisateur."
  },
  
  { "NULL_RUNLEVEL","IRU08063: L''installation de {0} requiert un niveau d''exécution."
  },
  
  { "ADMIN_USER_CREATION_FAILED","IRU08065: Aucun utilisateur créé pour {0}."
  },
  
  { "GENERIC_SERVICE_INSTALL_ERROR","IRU08066: Des erreurs se sont produites lors "
	  							   + "de l''installation de {0}."
  },
  
  { "INVALID_RUN_LEVEL_SET","IRU08068: Niveau d''exécution incorrect défini pour l''installation de {0}."
  },
  
  { "RC_FILE_NOT_FOUND","IRU08069: Fichier rc pour l''installation de {0} introuvable."
  },
  
  { "CANNOT_INSTALL_SCRIPT","IRU08070: Impossible d''installer le script pour l''installation de {0}."
  },
  
  { "GET_CURRENT_RUNLEVEL_FAILED","IRU08071: Impossible d''obtenir le niveau d''exécution"
	  							+ " en cours pour l''installation de {0}."
  },
  
  { "NO_SERVICE_START_FOR_LEVEL","IRU08072: Impossible de démarrer {0} pour ce niveau d''exécution."
  },
  
  { "LINK_CREATION_FAILED","IRU08073: Impossible de créer un lien."
  },
  
  { "SERVICES_KEY_REMOVAL_FAILED","IRU08074: Impossible de supprimer le mot de passe {0}."
  },
  
  { "STOP_SERVICE_FAILED","IRU08075: Impossible d''arrêter {0}."
  },
  
  { "SYMLINK_REMOVAL_ERROR","IRU08077: Impossible de supprimer un lien symbolique pour {0}."
  },
  
  { "SCRIPT_REMOVAL_ERROR","IRU08078: Impossible de supprimer le fichier script pour {0}."
  },
  
  { "InstallService","IRU08046: Installation de {0}..."
  },
  
  { "UNINSTALL_SERVICE_SUCCESS","IRU08079: La désinstallation de {0} a abouti."
  },
  
  { "UninstallService","IRU08067: Désinstallation de {0}..."
  },
  
  { "SolutionDeveloperInstalled","IRU08133: Express Runtime Developer est déjà installé sur ce poste."
  },
  
  {"LicenseFilesNotFound","IRU08136: Le programme de lancement de solution n''a pas pu localiser "
	  					  +"le fichier de licence suivant : {0}.  Adressez-vous au fournisseur de la solution."
  },
  
  { "missingSolutionsFile","IRU08123: Le fichier de la solution est introuvable. Contactez votre fournisseur de solutions."
  },
  
  { "loadDeployer","Préparation de l''assistant de déploiement..."
  },
  
  { "ValidDirectoryForSolutionFileNotSpecified", "Cliquez sur Parcourir pour sélectionner le répertoire dans "
      		 + "lequel installer les fichiers temporaires, les fichiers "
			 + "de solution et les fichiers journaux, puis cliquez sur Suivant."
  },
  
  { "UserSelection", "Sélection utilisateur : {0}"
  },
      
  { "CAValidPortFound", "IRU18002: Le port de la version préalablement installée "
                        + "de l''agent de console va être conservé. Le port a été défini par {0}" 
  },
  
  { "SOAPPortFound", "IRU18003: Le port SOAP d''une version précédemment installée de {0} va être conservé. Le port a été défini par {1}" 
  },
  
  { "InvalidSolutionLauncherTemp", "IRU18005: Le chemin {0} ne dispose pas de suffisamment d''espace pour les fichiers d''installation temporaires.  "
                                   + "Pour plus d''informations sur l''exécution de l''installation avec un autre emplacement temporaire, "
                                   + "reportez-vous à la documentation du produit." 
  },
  
  { "InvalidSolutionLauncherPreferredTemp", "IRU18006: L''erreur suivante s''est produite lors de la tentative de validation de "
                                            + "l''emplacement d''installation spécifié {0} : {1}" 
  },
    
  { "ChooseSolutionLauncherOrStandardInstallPanelLabel", "Choisissez l''une des options d''installation suivantes :" 
  },
    
  { "RuntimeInstallationOption", "Installer Express Runtime" 
  },
    
  { "OEMSelectionLabel", "Cette option permet d''installer Express Runtime "
                         + "Developer, l''assistant de déploiement, et les composants "
                         + "intermédiaires IBM." 
  },
  
  { "OEMSelectionWOutDeveloperLabel", "Cette option permet d''installer "
                                      + "l''assistant de déploiement et le composants "
                                      + "intermédiaires IBM." 
  },
    
    
  { "IBMMiddlewareInstallationOption", "Installer les composants intermédiaires IBM uniquement" 
  },
    
  { "MiddlewareSelectionLabel", "Cette option permet d''installer DB2 UDB - Express 8.2, Informix "
                                 + "Dynamic Server 10.0, WebSphere Application Server - Express 6.0.2, "
                                 + "IBM HTTP Server 6.0.2 et Express Runtime Console 2.1.1." 
  },
  
  { "IBMDevToolsOption", "Installer Express Runtime Application Development Toolkit" 
  },
    
  { "ADTSelectionLabel", "Cette option permet d''installer IBM Rational Web "
                         + "Developer 6.0, DB2 UDB - Express 8.2 et WebSphere "
                         + "Application Server - Express 6.0.2 avec des modèles de développement." 
  },
  
  { "IBMMiddlewareInstallationPreinstallSummaryText", "L''assistant de déploiement est prêt "
                                                      + "pour l''installation. Une fois que "
                                                      + "l''assistant de déploiement est installé, "
                                                      + "vous pouvez l''utiliser pour installer "
                                                      + "les composants intermédiaires suivants sur "
                                                      + "un ou plusieurs ordinateurs cible : "
                                                      + "<ul><li>DB2 UDB - Express 8.2</li> "
                                                      + "<li>Informix Dynamic Server 10.0</li> "
                                                      + "<li>WebSphere Application Server - Express 6.0.2</li>"
                                                      + " <li>IBM HTTP Server 6.0.2</li> "
                                                      + "<li>Express Runtime Console 2.1.1</li></ul> "
                                                      + "<BR><BR>Cliquez sur Suivant pour installer l''assistant de déploiement." 
  },
  
  { "PPAInstallProgress1", "fichiers requis pour les composants intermédiaires IBM" 
  },
    
  { "PPAInstallProgress2", "Installation de l''assistant de déploiement " 
  },
    
  { "PPAInstallFinished", "L''installation de l''assistant de déploiement est "
                          + "terminée. Vous pouvez à présent déployer : " 
                          + "<ul><li>DB2 UDB - Express 8.2</li> <li>Informix Dynamic Server 10.0</li>"
                          + " <li>WebSphere Application Server - Express 6.0.2</li> <li>IBM HTTP Server 6.0.2</li> "
                          + "<li>Express Runtime Console 2.1.1</li></ul> <br><br>Cliquez sur Fin pour lancer "
                          + "l''assistant de déploiement." 
  },
  { "ADTInstallationPreinstallSummaryText", "L''assistant de déploiement est prêt "
                                            + "pour l''installation. Une fois cette "
                                            + "installation terminée, vous pouvez "
                                            + "déployer Express Runtime Application "
                                            + "Development Toolkit."
                                            + "<BR><BR>Cliquez sur Suivant pour lancer "
                                            + "l''installation de l''assistant de déploiement."  
  },
    
  { "ADTInstallProgress1", "fichiers requis pour Express Runtime Application " 
                           + "Development Toolkit" 
  },
    
  { "ADTInstallProgress2", "Installation de l''assistant de déploiement "
                           + "pour déployer Express Runtime Application "
                           + "Development Toolkit" 
  },
    
  { "ADTInstallFinished", "L''installation de l''assistant de déploiement est "
                          + "terminée. Vous pouvez à présent déployer Express "
                          + "Runtime Application Development Toolkit. <br><br>"
                          + "L''assistant de déploiement vous guide lors des étapes de "
                          + "configuration et de déploiement d''Express Runtime "
                          + "Application Development Toolkit. <br><br>Cliquez sur "
                          + "Fin pour lancer l''assistant de déploiement." 
  },
    
  { "ADTTitle", "Programme de lancement de solution pour Application " 
                + "Development Toolkit" 
  },
  
  { "RWDExtractStatusText", "Extraction des fichiers pour Rational Web Developer 6.0..." 
  },
  
  { "OneAndOnlyOne", "Vous avez sélectionné plusieurs types d''installation. "
                     + "Modifiez le fichier de réponses afin de n''en sélectionner qu''un." 
  },
  
  { "AtLeastOneInstallSelection", "Vous devez sélectionner une option d''installation." 
  },
  
  { "IDSMgmtExt Title", "Management Extension, version {0} pour Informix Dynamic Server" 
  },
    		  	 	
  { "IDSMgmtExtWithoutTitle", "Management Extension pour IDS" 
  },
    			 	 	
  { "MgmtExtUninstall", "Sélectionnez l''instance de {0} pour laquelle vous souhaitez "
                        + "désinstaller l''extension de gestion (Management Extension)." 
  },
    
  { "SpecifyDirTitle", "Erreur : Emplacement {0}" 
  },
    
  { "SpecifyDir", "IRU10920: Vous devez sélectionner un emplacement {0}." 
  },
    
  { "CustomIDSPresummaryMessage", "Vous avez choisi de désinstaller "
                                  + "Management Extension pour l''instance {0} d''IDS." 
  },
    
  { "CustomIDSSummaryMessage", "La version de Management Extension pour l''instance "
                                + "{0} d''IDS a été désinstallée.  Cliquez sur Fin pour "
                                + "quitter l''assistant." 
  },
  
  { "MissingInstallResources", "Le programme d''installation ne parvient pas "
                               + "à localiser les ressources requises pour les "
                               + "éléments désactivés. Consultez le fichier Lisez-moi "
                               + "pour obtenir des informations sur l''installation des "
                               + "composants requis par les éléments désactivés. Sinon, "
                               + "poursuivez l''installation sélectionnée." 
  },
    
  { "MissingInstallResourcesEclipse", "Le programme d''installation "
                                      + "ne parvient pas à localiser les ressources "
                                      + "requises pour installer IBM Rational Web Developer. "
                                      + " Consultez le fichier Lisez-moi pour obtenir "
                                      + "des informations sur l''installation "
                                      + "d''IBM Rational Web Developer. Sinon, "
                                      + "sélectionnez un produit de type Eclipse "
                                      + "installé et poursuivez l''installation." 
  },
    
  { "MissingInstallResourcesCancel", "Le programme d''installation ne parvient "
                                     + "pas à localiser les ressources requises "
                                     + "pour poursuivre l''installation.  Consultez "
                                     + "le fichier Lisez-moi pour plus d''informations." 
  },
    
  { "MissingInstallResourceslog", "IRU10981: Un ou plusieurs dossiers sont absents "
                                  + "pour la sélection de fonctions suivante : {0}." 
  },
    
  { "MissingInstallFolder", "IRU10980: Le dossier de ressource suivant est absent : {0}." 
  },

  { "RWDAlreadyInUse", "IBM Rational Web Developer est installé sur votre "
                       + "ordinateur et répond aux exigences de l''environnement "
                       + "de développement. Cependant, la version de Rational "
                       + "Web Developer qui a été détectée est utilisée par une "
                       + "autre instance de l''environnement de développement. "
                       + "Vous devez spécifier un autre produit de type Eclipse "
                       + "ou annuler cette installation d''Express Runtime." 
  },
    
  { "eclipseAlreadyInUse", "Le produit de type Eclipse que vous avez sélectionné"
                           + " répond aux exigences de l''environnement de "
                           + "développement. Cependant, il est utilisé par une autre "
                           + "instance de l''environnement de développement.  Vous "
                           + "devez spécifier un autre produit de type Eclipse "
                           + "ou annuler cette installation." 
  },

    
  { "UninstallAdditionalConsoleComponents", "Désinstallation des composants "
                                             + "supplémentaires requis pour Express "
                                             + "Runtime Console." 
  },
    
  { "UninstallConsoleConfiguration", "Veuillez attendre l''exécution des étapes "
                                      + "de configuration du programme de désinstallation "
                                      + "d''Express Runtime Console." 
  },                                           
  
  { "BackingUpWorkspaceFiles", "Sauvegarde des fichiers en cours de l''espace "
                                + "de travail Express Runtime." 
  },    
  
  { "NoCmdsSpecified", "IRU18011: Aucune commande n''a été indiquée." 
  },                                            
    
  { "ImproperCAUserForIDS", "IRU18012: L''ID utilisateur d''agent de console fourni "
                            + "ne dispose pas des droits d''utilisateur Windows "
                            + "nécessaires pour gérer une base de données Informix. "
                            + " Le code d''erreur Windows {0} a été renvoyé.  Pour "
                            + "plus d''informations, consultez le centre de documentation." 
  },                                            
    
  { "SAT Title", "IBM Solution Assembly Toolkit, version {0}" 
  },

  { "SAT Installer", "Programme d''installation d''IBM Solution Assembly Toolkit, version {0}" 
  },
      
  { "SAT Uninstaller", "Programme de désinstallation d''IBM Solution Assembly Toolkit, version {0}" 
  },
      
  { "SAT", "IBM Solution Assembly Toolkit" 
  },
  
  { "LaterSATInstalled", "IRU18013: IBM Solution Assembly Toolkit, version "
                         + "{0} est déjà installé sur cet ordinateur. Cette version "
                         + "ne peut pas remplacer une version plus récente. Cliquez "
                         + "sur Annuler pour quitter l''installation." 
  },
      
  { "LaterSATversionWODeveloper", "IRU18014: IBM Solution Assembly Toolkit, version "
                                  + "{0} est déjà installé sur cet ordinateur. Si "
                                  + "vous choisissez de continuer, Developper sera "
                                  + "installé mais vous devrez appliquer de nouveau le correctif."
  },
    
  { "SATInstallationOption", "Installer IBM Solution Assembly Toolkit" 
  },
    
  { "TypicalSATInstallDesc", "IBM Solution Assembly Toolkit Developer et l''assistant de "
                             + "déploiement sont installés.  Espace requis : {0} Mo - {1} Mo"
  },
      
  { "DeployerSATInstallDesc", "Seul l''assistant de déploiement d''IBM Solution Assembly Toolkit "
                              + "est installé.  Espace requis : {0} Mo - {1} Mo"
  },
      
  { "SATTitle", "IBM Solution Assembly Toolkit"
  },
    
  { "SATversionWODeveloper", "IRU18015: IBM Solution Assembly Toolkit, version "
                             + "{0} est déjà installé sur cet ordinateur. Si vous "
                             + "choisissez de continuer, Developer sera installé."
  },   
      
  { "SATInstalled", "IRU18016: IBM Solution Assembly Toolkit, version {0} est "
                    + "déjà installé sur cet ordinateur. Si vous choisissez de "
                    + "continuer, le fichier de liens Eclipse sera installé."
  },    
      
  { "SolutionSATDeveloper", "IBM Solution Assembly Toolkit Developer"
  },
      
  { "DeveloperSATWillBeInstalled", "IRU18017: IBM Solution Assembly Toolkit "
                                   + "est déjà installé avec les fonctions suivantes : "
                        	       + " <blockquote>Assistant de déploiement<br></blockquote>"
                        	       + "Cliquez sur Suivant pour installer IBM Solution "
                        	       + "Assembly Toolkit Developer ou sur Annuler pour "
                        	       + "quitter le programme d''installation." 
  },
  
  { "CurrentRuntimeWithSATDeveloperInstalled", "IRU18018: Cette version d''IBM "
                                               + "Solution Assembly Toolkit est "
                                               + "déjà installée avec les fonctions suivantes :  "
                        	                   + "<blockquote>IBM Solution Assembly Toolkit Developer"
                        	                   + "<br>Assistant de déploiement<br></blockquote>"
                        	                   + "Cliquez sur Suivant pour remplacer la version "
                        	                   + "installée ou sur Annuler pour quitter le "
                        	                   + "programme d''installation." 
  },
      
  { "CurrentRuntimeWithoutSATDeveloperInstalled", "IRU18019: Cette version d''IBM "
                                          + "Solution Assembly Toolkit est déjà "
                                          + "installée avec les fonctions suivantes : "
                        	              + " <blockquote>Assistant de déploiement<br></blockquote>"
                        	              + "Cliquez sur Suivant pour remplacer la version "
                        	              + "installée ou sur Annuler pour quitter le "
                        	              + "programme d''installation." 
  },        
      
  { "IncorrectEclipseSATVer", "IRU18020: Le produit Eclipse Workbench sélectionné "
                              + "n''est pas pris en charge pour le module d''extension "
                              + "IBM Solution Assembly Toolkit Developer." 
  },    
    
  { "SATSolutionDeveloperNotConfiguredPanelLabel", "Cette version d''IBM "
                                                   + "Solution Assembly "
                                                   + "Toolkit est déjà installée "
                                                   + "avec la fonction IBM "
                                                   + "Solution Assembly Toolkit "
                                                   + "Developer. Toutefois, IBM "
                                                   + "Solution Assembly Toolkit "
                                                   + "Developer n''est pas "
                                                   + "correctement configuré. "
                                                   + "L''environnement de "
                                                   + "développement Eclipse dans "
                                                   + "lequel il a été installé a "
                                                   + "été enlevé. <br><br> "
                                                   + "Souhaitez-vous reconfigurer "
                                                   + "IBM Solution Assembly Toolkit"
                                                   + " Developer et le replacer "
                                                   + "dans un état fonctionnel "
                                                   + "ou poursuivre l''installation "
                                                   + "standard ?" 
  }, 
                        
  { "SATSolutionDeveloperNotConfiguredPanelRadio1",
                              "Reconfigurer IBM Solution Assembly Toolkit "
                              + "Developer" 
  },
                        
  { "InstallIESLabel", "Installer un environnement Eclipse dans le cadre d''IBM Solution Assembly Toolkit."
  },
  
  { "InstallIESDescription", "Permet d''installer un environnement Eclipse "
                             + "dans le cadre d''IBM Solution Assembly Toolkit." 
  }, 
      
  { "SelectEclipseLabel", "Sélectionner un autre environnement Eclipse."
  },
      
  { "SelectEclipseDescription", "Permet d''installer le module d''extension "
                                + "IBM Solution Assembly Toolkit Eclipse que "
                                + "vous pouvez utiliser avec d''autres produits de type Eclipse."
  }, 
      
   { "SelectEclipseProductGeneric", "Sélectionnez l''un des environnements Eclipse "
                                    + "suivants en vue de son utilisation avec "
                                    + "IBM Solution Assembly Toolkit :"
  },
      
  { "SelectRWDProductGeneric", "Utilisez l''application IBM Rational Web Developer installée."
  }, 
  
   { "SelectEclipseProductBrowse", "Sélectionnez un environnement Eclipse en vue "
                                   + "de son utilisation avec IBM Solution Assembly "
                                   + "Toolkit :"
  },
      
  { "RuntimeInPathTitle", "R\u00e9pertoire de destination indiqu\u00e9 incorrect" 
  },

  { "RuntimeInPath", "IRU18022: Le nom de répertoire ne peut pas contenir "
                     + "{0} dans son chemin." 
  },
            
  { "RAC", "IBM Rational Agent Controller" 
  },
  
   { "RACNotStarted", "IRU18008: Echec du démarrage de Rational Agent Controller. "
                      + "Reportez-vous à la documentation produit afin de connaître "
                      + "les causes possibles et la procédure de résolution à mettre en oeuvre." 
  },
      
  {"RACPreReqNotFound", "IRU18009: Vous devez installer {0} pour pouvoir exécuter "
                        + "Rational Agent Controller.  Veuillez prendre contact avec "
                        + "un administrateur système pour obtenir de l''aide pour "
                        + "l''installation et reportez-vous à la documentation produit "
                        + "pour savoir comment démarrer et arrêter l''agent de console." 
  },
                 
  {"ExistingRACfound", "IRU18010: Une version plus ancienne d''IBM Rational Agent "
                       +  "Controller a été détectée sur l''ordinateur.  Veuillez "
                       +  "désinstaller Agent Controller, puis réinstaller cette "
                       +  "extension de gestion (Management Extension)." 
  }, 
           
  { "CannotDetermineCAUserRights", "IRU18021: Le système ne peut pas déterminer les "
                                   + "droits d''utilisateur Windows corrects permettant "
                                   + "à l''ID utilisateur d''agent de console fourni de "
                                   + "gérer une base de données Informix.  Pour plus "
                                   + "d''informations, consultez le centre de documentation Express Runtime Console." 
  },             
      
  { "SolutionLauncherProgressBarText", "fichiers temporaires à préparer pour "
                                        + "le déploiement de la solution" 
  },                 
        
  { "ConsoleAgentTitleVpd", "Agent de console pour IBM Express Runtime" 
  }, 
        
  { "ConsoleTitleNoTranslation", "Console pour Express Runtime {0}"
  }
 }; 
   
   /**
    * ListResourceBundle calls this hook to fill its lookup map, so it must return a non-null array
    * of two-element rows whose first element is a String key. The base class reads the table when
    * the bundle is first used and then serves getString and getObject from the map it built. It
    * does not scan this array again on later lookups.
    */
   public Object[][]getContents()
   {
      // Returns the instance's own table, not a copy. Each bundle object carries its own array
      // because the field is not static.
      return contents;
   }
   
}
