/*
 * Supplies the French texts for the support code's deployment and installation messages as a Java
 * ListResourceBundle. When French is the requested locale, ResourceBundle.getBundle finds this
 * class by its base name plus the _fr suffix and builds it through the public no-argument
 * constructor. On the first key lookup, ListResourceBundle calls getContents and indexes the
 * static key/text table. Most texts carry a message identifier such as IRU03033 or CBN01100, and
 * many contain numbered placeholders such as {0} and {1} that the caller fills in. getMessages
 * hands out the same table without any locale lookup.
 */
package com.ibm.jsdt.support;

import java.util.ListResourceBundle;

/**
 * French messages for the support code.
 *
 * @see java.util.ResourceBundle
 */
public class CBN_SupportMessagesNls_fr extends ListResourceBundle {

   /**
    * Compile-time constant that holds the notice text in the class. The trailing NON-NLS marker
    * tells Eclipse's string externalization checks that this literal is not a translatable
    * message. The marker numbers count string literals on the line, so each key/text row below
    * carries two markers.
    */
   private static final String copyright = "(C) Copyright Example Corporation 2002, 2007. "; //$NON-NLS-1$

   /**
    * message key / message text pairs
    */
   static final Object[][] messages =
   {
      // Common Code Errors
      {"Install_Succeeded", "IRU03031 : Le d\u00e9ploiement a abouti pour {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
      {"Install_InProgress", "IRU03032 : D\u00e9ploiement en cours pour {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
      {"Install_Failed", "IRU03033 : Le d\u00e9ploiement a \u00e9chou\u00e9 pour {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
      {"Already_Installed", "IRU03034 : {0} est d\u00e9j\u00e0 install\u00e9 sur l'ordinateur cible."}, //$NON-NLS-1$ //$NON-NLS-2$
      {"Missing_Prerequisite", "IRU03035 : Le {0} pr\u00e9requis n'est pas install\u00e9 sur l'ordinateur cible." }, //$NON-NLS-1$ //$NON-NLS-2$
      {"Port_Unavailable", "IRU03036 : Le port {0} requis est indisponible." }, //$NON-NLS-1$ //$NON-NLS-2$
      {"File_Read_Failed", "IRU03037 : Le d\u00e9ployeur n'a pas pu lire le fichier {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
      {"File_Update_Failed", "IRU03038 : Le d\u00e9ployeur n'a pas pu mettre \u00e0 jour le fichier {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
      {"Group_User_Create_Failed", "IRU03039 : Le d\u00e9ployeur n'a pas pu cr\u00e9er l'utilisateur ou le groupe." }, //$NON-NLS-1$ //$NON-NLS-2$
      {"Not_Enough_Space", "IRU03040 : L'espace disque disponible est insuffisant pour l'installation sur {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
      {"Invalid_Path", "IRU03041 : Le d\u00e9ployeur ne peut pas \u00e9crire dans le chemin d'acc\u00e8s {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
      {"Install_Conflict", "IRU03042 : Echec de l'installation de {0} car {1} est d\u00e9j\u00e0 install\u00e9." }, //$NON-NLS-1$ //$NON-NLS-2$

      {"Need Service Pack", "IRU03043 : {0} requiert Windows NT Service Pack {1} ou sup\u00e9rieur." }, //$NON-NLS-1$ //$NON-NLS-2$
      {"Svc_Pack_Number", "IRU03044 : Windows NT Service Pack est {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
      {"Cant_Get_SvcPk", "IRU03045 : Le programme d'installation n'est pas parvenu \u00e0 obtenir le num\u00e9ro de Windows NT Service Pack." }, //$NON-NLS-1$ //$NON-NLS-2$
      {"Not_Installed", "IRU03046 : {0} n'est pas install\u00e9." }, //$NON-NLS-1$ //$NON-NLS-2$

      {"Svc_Pack_Number_2k", "IRU03047 : Windows 2000 Service Pack est {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
      {"Need_Service_Pack_2k", "IRU03048 : {0} requiert Windows 2000 Service Pack {1} ou sup\u00e9rieur." }, //$NON-NLS-1$ //$NON-NLS-2$
      {"Cant_Get_SvcPk_2k", "IRU03049 : Le programme d'installation n'est pas parvenu \u00e0 obtenir le num\u00e9ro de Windows 2000 Service Pack." }, //$NON-NLS-1$ //$NON-NLS-2$

      // Common Code Status Messages
      {"File_Update_Success", "IRU03050 : La mise \u00e0 jour du fichier {0} a abouti." }, //$NON-NLS-1$ //$NON-NLS-2$
      {"UserID_Password_Success", "IRU03051 : L'ID utilisateur {0} et le mot de passe indiqu\u00e9s ont \u00e9t\u00e9 cr\u00e9\u00e9s." }, //$NON-NLS-1$ //$NON-NLS-2$
      {"UserID_Password_exist", "IRU03052 : L'ID utilisateur {0} et le mot de passe existent d\u00e9j\u00e0 sur l'ordinateur cible." }, //$NON-NLS-1$ //$NON-NLS-2$
      {"File_Copy_Success", "IRU03053 : Le fichier {0} a \u00e9t\u00e9 copi\u00e9 dans l'emplacement {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
      {"File_Copy_Failed", "IRU03054 : Le fichier {0} n'a pas pu \u00eatre copi\u00e9 dans l'emplacement {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
      {"Incorrect Invocation", "IRU03055 : Appel incorrect." }, //$NON-NLS-1$ //$NON-NLS-2$
      {"Invalid User Password", "IRU03056 : Le mot de passe de l'utilisateur {0} n'est pas valide." }, //$NON-NLS-1$ //$NON-NLS-2$

      {"IE6 not installed", "IRU03058 : Internet Explorer 6.0 n'est pas install\u00e9." }, //$NON-NLS-1$ //$NON-NLS-2$
      {"REQUIRED_VERSION_PRODUCT", "IRU03059 : Un minimum de {0} version {1} est requis." }, //$NON-NLS-1$ //$NON-NLS-2$

      {"BACK_LEVEL_JSDT",                          "IRU03800 : La m\u00e9thode {0} est indisponible avec la version de sp\u00e9cification {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
      {"BACK_LEVEL_DEPLOYER",                      "IRU03801 : La m\u00e9thode {0} est indisponible avec la version de sp\u00e9cification de l'assistant de d\u00e9ploiement actuel. Pour assurer le bon fonctionnement, utilisez un assistant de d\u00e9ploiement avec une version de sp\u00e9cification de {1} ou ult\u00e9rieure." }, //$NON-NLS-1$ //$NON-NLS-2$
      {"LOG_FILE_APPEND_BEGIN",                    "\n******************************************************************************************************\n"+ //$NON-NLS-1$ //$NON-NLS-2$
                                                   "*** IRU03802 : D\u00e9but du fichier journal {0}\n"+ //$NON-NLS-1$
                                                   "******************************************************************************************************\n"}, //$NON-NLS-1$
      {"LOG_FILE_APPEND_END",                      "\n******************************************************************************************************\n"+ //$NON-NLS-1$ //$NON-NLS-2$
                                                   "*** IRU03803 : Fin du fichier journal {0}\n"+ //$NON-NLS-1$
                                                   "******************************************************************************************************"}, //$NON-NLS-1$

      {"Instance_Exists", "CBN01000 : Le nom d'instance DB2 {0} demand\u00e9 existe d\u00e9j\u00e0." }, //$NON-NLS-1$ //$NON-NLS-2$
      {"New_Inst_Name", "CBN01001 : Indiquez un nouveau nom d'utilisateur pour l'instance DB2 et retentez l'installation." }, //$NON-NLS-1$ //$NON-NLS-2$

      {"WebSphere failure", "CBN01100 : Echec de l'installation d'IBM WebSphere Application Server."}, //$NON-NLS-1$ //$NON-NLS-2$
      {"WAS Fixpack complete", "CBN01101 : Installation de WebSphere Fixpack 4 termin\u00e9e."}, //$NON-NLS-1$ //$NON-NLS-2$
      {"Upgrading WAS", "CBN01102 : Mise \u00e0 niveau de WebSphere Application Server en cours..."}, //$NON-NLS-1$ //$NON-NLS-2$
      {"Copying JDK files", "CBN01103 : Copie en cours des fichiers JDK dans l'emplacement mis \u00e0 niveau..."}, //$NON-NLS-1$ //$NON-NLS-2$
      {"Upgrading JDK", "CBN01104 : Mise \u00e0 niveau JDK..."}, //$NON-NLS-1$ //$NON-NLS-2$
      {"Copying upgraded JDK Files", "CBN01105 : Copie en cours des fichiers JDK mis \u00e0 niveau..."}, //$NON-NLS-1$ //$NON-NLS-2$
      {"Cleaning up JDK", "CBN01106 : Nettoyage en cours des fichiers JDK mis \u00e0 niveau..."}, //$NON-NLS-1$ //$NON-NLS-2$
      {"IHS_not_installed", "CBN01107 : IBM HTTP Server 1.3.12 n'est pas install\u00e9."}, //$NON-NLS-1$ //$NON-NLS-2$
      {"Installing servlet files", "CBN01108 : Installation des fichiers de servlet dans {0}."}, //$NON-NLS-1$ //$NON-NLS-2$

      {"Upgrading_JDBC_driver", "CBN01200 : Mise \u00e0 niveau du pilote DB2 JDBC en cours..."}, //$NON-NLS-1$ //$NON-NLS-2$
      {"Installing_WAS_fixpack", "CBN01201 : Application en cours de WebSphere Application Server Advanced Edition 4.0 Fixpack 2..."}, //$NON-NLS-1$ //$NON-NLS-2$
      {"WAS_fixpack_failure", "CBN01202 : Echec de l'installation de WebSphere Application Server Advanced Edition 4.0 Fixpack 2."}, //$NON-NLS-1$ //$NON-NLS-2$
      {"Upgrading_IHS", "CBN01203 : Mise \u00e0 niveau d'IHS en cours..."}, //$NON-NLS-1$ //$NON-NLS-2$
      {"Installing_GSKIT", "CBN01204 : Installation de GSKIT..."}, //$NON-NLS-1$ //$NON-NLS-2$
      {"Installing_Connector_Arch", "CBN01205 : Installation de Connector Architecture for WAS 4.0.2 en cours..."}, //$NON-NLS-1$ //$NON-NLS-2$
      {"WAS_402_Fixpack_complete", "CBN01206 : Installation de WebSphere Fixpack 4 termin\u00e9e."}, //$NON-NLS-1$ //$NON-NLS-2$

      {"Starting App Server", "CBN01300 : D\u00e9marrage de {0} Application Server."}, //$NON-NLS-1$ //$NON-NLS-2$
      {"Starting Enterprise App", "CBN01301 : D\u00e9marrage de {0} Enterprise Application."}, //$NON-NLS-1$ //$NON-NLS-2$
      {"INSTALL_TPWS_END_POINT", "CBN01400 : Modification du noeud final de l'installation du service Web Touch Point vers {0}. "}, //$NON-NLS-1$ //$NON-NLS-2$
      {"INVOKING_PROXY", "CBN01401 : D\u00e9marrage du proxy de l'installation du service Web Touch Point."}, //$NON-NLS-1$ //$NON-NLS-2$
      {"STATUS_RETURNED", "CBN01402 : L'installation du service Web Touch Point a retourn\u00e9 le statut suivant : {0}."}, //$NON-NLS-1$ //$NON-NLS-2$
      {"INSTALL_TPWS_SUCCESSFUL", "CBN01403 : L'installation du service Web Touch Point a abouti."}, //$NON-NLS-1$ //$NON-NLS-2$
      {"INSTALL_TPWS_FAILED", "CBN01404 : Echec de l'installation du service Web Touch Point avec l'exception suivante : {0}."}, //$NON-NLS-1$ //$NON-NLS-2$
      {"JARNAME_NOT_SPECIFIED", "CBN01405 : Le nom du fichier jar n'a pas \u00e9t\u00e9 indiqu\u00e9 dans l'acc\u00e9l\u00e9rateur de d\u00e9ploiement de l'application."}, //$NON-NLS-1$ //$NON-NLS-2$

    //............................................................................................
    // Common Code/General Messages
      {"COMMAND_INVOKED", "IRU10000 : La commande suivante a \u00e9t\u00e9 \u00e9mise : {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
      {"LOG_FILE_NOT_FOUND", "IRU10032 : Fichier journal {0} introuvable" }, //$NON-NLS-1$ //$NON-NLS-2$
      {"FILE_NOT_FOUND", "IRU10036 : Fichier {0} introuvable" }, //$NON-NLS-1$ //$NON-NLS-2$
      {"DIRECTORY_NOT_FOUND", "IRU10037 : R\u00e9pertoire {0} introuvable" }, //$NON-NLS-1$ //$NON-NLS-2$

      {"EXCEPTION", "IRU03805 : Une exception s'est produite.\n Exception : {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
      {"COMMAND_BUILT", "IRU03806 : La commande est g\u00e9n\u00e9r\u00e9e pour {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
      {"COMMAND_OUTPUT", "IRU03807 : La commande a g\u00e9n\u00e9r\u00e9 la sortie suivante :  {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
      {"COMMAND_RETURN_CODE", "IRU03808 : Code retour renvoy\u00e9 par le processus : {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
      {"WAS_NON_EXPRESS_VERSION", "IRU03809 : Un autre produit WebSphere Application Server a \u00e9t\u00e9 d\u00e9tect\u00e9 sur l'ordinateur." }, //$NON-NLS-1$ //$NON-NLS-2$
      {"READ_FILE_ERROR", "IRU03810 : Erreur de lecture du fichier {0} \n {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
      {"WAS_PARTIAL_INSTALLATION", "IRU03811 : L'installation de WebSphere Application Server - Express {0} n'est qu'en partie achev\u00e9e :  l'installation est termin\u00e9e, mais certains fichiers ne sont pas correctement configur\u00e9s. Consultez le fichier journal pour plus d'informations." }, //$NON-NLS-1$ //$NON-NLS-2$
      {"RETURN_VALUE", "IRU03812 : Valeur de retour = " }, //$NON-NLS-1$ //$NON-NLS-2$


   };

   /**
    * constructor - creates and initializes a new instance of this class.
    *
    */
   public CBN_SupportMessagesNls_fr()
   {
      // ResourceBundle.getBundle creates the bundle by reflection, so this constructor must stay
      // public and take no arguments. The superclass constructor does not read the table;
      // ListResourceBundle builds its key map from getContents only when the first key is looked
      // up.
      super();
   }

   /**
    * getContents - returns the messages for this class
    *
    * @return messages - the messages for this class
    */
   public Object[][] getContents()
   {
      // ListResourceBundle reads each row as a String key at index 0 and its value at index 1. A
      // null key or value makes loading fail with a NullPointerException. Keys are matched
      // exactly, including spaces and case, so "Need Service Pack" and "Need_Service_Pack_2k" are
      // separate entries that callers must spell as written. For example,
      // getString("Install_Failed") returns the French text with {0} still in place. A caller that
      // formats it with a product name such as Example gets "IRU03033 : Le déploiement a échoué
      // pour Example." Keys missing here fall back to the parent bundle chosen by getBundle,
      // normally the base-name bundle. Texts with a leading newline, such as
      // LOG_FILE_APPEND_BEGIN, keep it when returned.
      return messages;
   }

   /**
    * getMessages - returns the messages for this class
    *
    * @return messages - the messages for this class
    */
   public static Object[][] getMessages()
   {
      // Gives direct access to the French table without creating a bundle, resolving a locale or
      // chaining to a parent bundle. A key that exists only in the base bundle therefore does not
      // appear in this array. The array returned here is the one getContents hands to
      // ListResourceBundle, so callers should treat its rows as read-only. Each row is a
      // two-element array of key then text, in declaration order. A caller searching for a key has
      // to compare the first element of each row itself, because no map is built here.
      return messages;
   }
}
