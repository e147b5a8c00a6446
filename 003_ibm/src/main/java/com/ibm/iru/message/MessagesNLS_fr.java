/*
 * Holds French message text for an installer and deployment tool as a table of key and text pairs.
 * getContents serves this table appended after the rows inherited from CBN_SupportNls_fr. The
 * first getContents call, holding a lock on the class object, builds one combined array of
 * inherited rows followed by local rows and stores it in a static field. Every later call returns
 * that same array. getMessages hands out the local table alone, without the inherited rows. No
 * call order is required: whichever caller reaches getContents first triggers the build.
 */
package com.ibm.iru.message;

import com.ibm.jsdt.support.CBN_SupportNls_fr;

/**
 * Overrides the inherited getContents so that a lookup through this class sees both the parent's
 * rows and the entries below. Both the messages table and the contents cache are static, so all
 * instances of this class share one table and one merged result per loaded class. Creating more
 * instances never rebuilds anything. A subclass inherits getContents, but the getMessages call
 * inside it is static, so it still reads this class's table rather than one declared in the
 * subclass.
 */
public class MessagesNLS_fr extends CBN_SupportNls_fr {
	/**
	 * These four string constants carry a legal notice and a program number as text inside the
	 * compiled class. getContents reads only the messages and contents fields, so changing these
	 * constants has no effect on message lookup.
	 */
	private static final String copyright0 = "Eléments sous licence - Propriété d'IBM";
	private static final String copyright1 = "5724-J10";
	private static final String copyright2 = "(C) Copyright IBM Corp. 2004, 2007 All Rights Reserved.";
	private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Each row is a two-element array: a key string and the French text returned for it. Most keys
	 * are five-digit codes whose text begins with IRU followed by the same code, so the code stays
	 * visible whatever the language. RADNAME and RSANAME instead map to bare product names. The
	 * {n} markers are indexed placeholders left for whoever formats the text; nothing here fills
	 * them. Rows are grouped by product rather than sorted: 10044 follows 10011, and 15054 is
	 * last. The trailing comma inside the 11502 row adds no element.
	 */
	static final Object[][] messages = { 

	/* General installation messages */
	{
		"10000", "IRU10000 : La commande suivante a été émise :\n {0}" },
	{
		"10001", "IRU10001 : Une exception s'est produite lors de l'exécution de la commande.\n Exception : {0}" }, 
	{
		"10002", "IRU10002 : l'obtention des propriétés a échoué." }, 
	{
		"10003", "IRU10003 : La copie du fichier {0} dans {1} a abouti." }, 
	{
		"10004", "IRU10004 : La copie du fichier {0} dans {1} a échoué." }, 
	{
		"10005", "IRU10005 : Décompression du fichier {0}." }, 
	{
		"10006", "IRU10006 : La décompression du fichier {0} a abouti." }, 
	{
		"10007", "IRU10007 : La décompression du fichier {0} a échoué." }, 
	{
		"10010", "IRU10010 : La commande a échoué avec le code retour {0}." }, 
	{
		"10011", "IRU10011 : La commande a abouti." }, 
	{
		"10044", "IRU10044 : La commande a renvoyé le résultat suivant - {0}" }, 
	{
		"10015", "IRU10015 : IBM HTTP Server est un produit prérequis." },
	{ 
		"10021", "IRU10021 : Erreur de mise à jour du fichier de réponses." }, 
	{
		"10023", "IRU10023 : Le port {0} est en cours d'utilisation." },
	{
		"10024", "IRU10024 : Erreur lors de la lecture du fichier {0} \n {1}." },
	{
		"10025", "IRU10025 : Le programme utilisateur {0} attendait {1} arguments alors que {2} seulement ont été reçus." },
	{
		"10026", "IRU10026 : L'argument {0} du programme utilisateur a utilisé la valeur par défaut {1}." },
	{
		"10027", "IRU10027 : La même version de l'application est déjà installée sur l'ordinateur mais l'option d'ajout de fonction sur une version en cours est sélectionnée.  Le déploiement va se poursuivre." },
	{
		"10028", "IRU10028 : Des valeurs requises sont manquantes pour l'ID utilisateur et/ou le mot de passe de maintenance." },
	{
		"10029", "IRU10029 : L'ID utilisateur spécifié, {0}, n'existe pas sur le système cible." },
	{
		"10030", "IRU10030 : L'installation de {0} ne peut pas se poursuivre en raison d'un conflit avec {1}, qui est installé sur l'ordinateur cible." },
	{
		"10031", "IRU10031 : Un message d'avertissement a été émis lors de l'installation.  Consultez les journaux pour plus d'informations." },
	{
		"10032", "IRU10032 : Fichier journal {0} introuvable" },
	{ 
		"10033", "IRU10033 : Erreur de mise à jour du fichier {0} \n {1}" },
	{
		"10034", "IRU10034 : Le système d'exploitation n'est pas pris en charge par ce produit." },
	{
		"10035", "IRU10035 : Impossible d'arrêter le sous-système {0} avec un retard de {1} et l'option {2}." },
	{
		"10036", "IRU10036 : Fichier {0} introuvable" },
	{
		"10037", "IRU10037 : Répertoire {0} introuvable" },
	{
		"10038", "IRU10038 : Impossible de créer le groupe {0}" },
	{
		"10039", "IRU10039 : Impossible de créer l'utilisateur {0}" },
	{
		"10040", "IRU10040 : Impossible d'ajouter l'utilisateur {0} au groupe {1}" },
	{
		"10041", "IRU10041 : Le module prérequis {0} ou version suivante n'est pas installé sur l'ordinateur cible." },
	{ 
		"10042", "IRU10042 : La valeur requise pour le répertoire d'installation n'est pas spécifiée." },
	{
		"10043", "IRU10043 : Spécifiez un répertoire d'installation vide ou inexistant." },
	{
		"10045", "IRU10045 : L'unité {0}, spécifiée dans le chemin de cette installation, n'existe pas." },
	{
		"10046", "IRU10046 : Pour terminer cette installation, vous devez redémarrer l'ordinateur." },
	{ 
		"10047", "IRU10047 : L'enregistrement du fichier de licence {0} a échoué." },
	{ 
		"10048", "IRU10048 : Une erreur s'est produite lors du nettoyage du répertoire d'installation de l'utilitaire d'installation de mise à niveau {0}." }, 
	{
		"10049", "IRU10049 : Aucune version de {0} ne peut être détectée à {1}." }, 
	{
		"10050", "IRU10050 : Le groupe de correctifs version {0} ne peut pas être installé sur {1} version {2}." }, 

	/* Messages for WebSphere Application Server - Express messages */
	{
		"11001", "IRU11001 : L'installation de WebSphere Application Server - Express a abouti." },
	{
		"11002", "IRU11002 : L'installation de WebSphere Application Server - Express a échoué." }, 
	{
		"11004", "IRU11004 : Affectation du port {0} = {1}." }, 
	{
		"11009", "IRU11009 : Démarrage de WebSphere Application Server - Express en cours." }, 
	{
		"11010", "IRU11010 : Arrêt de WebSphere Application Server - Express en cours." }, 
	{
		"11014", "IRU11014 : WebSphere Application Server - Express a été démarré." }, 
	{
		"11015", "IRU11015 : WebSphere Application Server - Express a été arrêté." }, 
	{
		"11016", "IRU11016 : Le démarrage de WebSphere Application Server - Express a échoué." }, 
	{
		"11017", "IRU11017 : L'arrêt de WebSphere Application Server - Express a échoué." }, 
	{
		"11018", "IRU11018 : La création de WebSphere Application Server - Express {0} a abouti." }, 
	{
		"11019", "IRU11019 : La création de WebSphere Application Server - Express {0} a échoué." }, 
	{
		"11020", "IRU11020 : Il existe déjà un serveur WebSphere Application Server - Express appelé {0} sur l'ordinateur cible.  Indiquez le nom d'un serveur qui n'existe pas." }, 
	{
		"11023", "IRU11023 : La série de ports WebSphere Application Server {0} chevauche le port du serveur HTTP {1}." }, 
	{
		"11025", "IRU11025 : La configuration de WebSphere Application Server - Express a échoué.  Le produit WebSphere Application Server - Express {0} n'est pas installé sur l'ordinateur cible." }, 
	{
		"11026", "IRU11026 : La configuration de WebSphere Application Server - Express a échoué. Le niveau d'édition doit être {0} ou suivant." },
	{
		"11031", "IRU11031 : L'installation du serveur WebSphere Application Server - Express a abouti  mais le test de vérification a échoué.  Consultez le fichier journal pour plus de détails." }, 
	{
		"11032", "IRU11032 : Les instructions préconisent d'ignorer les conflits de ports." }, 
	{
		"11037", "IRU11037 : Le répertoire d'installation de WebSphere Application Server - Express {0} existe déjà." }, 
	{
		"11039", "IRU11039 : Une autre version de WebSphere Application Server - Express est déjà installée dans le répertoire cible.  La version détectée est {0} et la version à installer est {1}." }, 
	{
		"11040", "IRU11040 : Le déploiement a échoué car le produit {0}, option {1} n'est pas installé. " }, 
	{
		"11044", "IRU11044 : Mise à niveau de WebSphere Application Server - Express de la version {0} à la version {1}." }, 
	{
		"11045", "IRU11045 : Une erreur s'est produite lors de la sauvegarde du profil {0} de WebSphere Application Server.  Consultez le fichier journal pour plus de détails." }, 
	{
		"11046", "IRU11046 : Une version inconnue de WebSphere Application Server - Express a été détectée sur cet ordinateur pendant la tentative d'installation de la version {0}.  Consultez le fichier journal pour plus de détails." },
	{ 
			"11047", "IRU11047 : Un autre produit WebSphere Application Server a été détecté sur l'ordinateur." }, 
	{
		"11048", "IRU11048 : Mise à niveau ou rétromigration non prise en charge par WebSphere Application Server - Express {0}. Spécifiez un répertoire d'installation vide ou inexistant. Consultez le centre de documentation WebSphere Application Server - Express {0} pour plus d'informations." },
	{ 
		"11049", "IRU11049 : Mise à niveau de la version de démonstration de WebSphere Application Server - Express {0} vers la version sous licence. Sachez qu'aucune fonction supplémentaire ne peut être installée durant ce processus. Installez les fonctions supplémentaires souhaitées après la mise à niveau." }, 
	{
		"11050", "IRU11050 : Installation des exemples de fonction par dessus l'installation existante de WebSphere Application Server - Express {0}." }, 
	{
		"11051", "IRU11051 : L'installation de WebSphere Application Server - Express {0} n'a que partiellement abouti ; le processus est terminé mais tous les fichiers ne sont pas configurés correctement. Consultez le fichier journal pour plus d'informations." }, 
	{
		"11052", "IRU11052 : La définition de serveur Web ne sera pas créée car il manque au moins l'un des paramètres de serveur Web alors qu'ils sont tous requis pour définir un serveur Web." }, 
	{
		"11053", "IRU11053 : Il manque l'ID utilisateur et/ou le mot de passe alors que ces deux paramètres sont requis pour activer la sécurité administrative de WebSphere Application Server - Express." },
	{
		"11054", "IRU11054 : Un mot de passe est requis pour le nom d'utilisateur samples si la sécurité administrative est activée sur WebSphere Application Server - Express." },
	{
		"11055", "IRU11055 : Un port de démarrage est requis quand vous créez une nouvelle instance de WebSphere Application Server - Express." },
	{
		"11056", "IRU11056 : Scripts WebSphere Application Server-Express introuvables. " }, 
	{
		"11057", "IRU11057 : Le serveur WebSphere Application Server-Express est actuellement sécurisé. Poursuite du déploiement avec de nouveaux paramètres de sécurité. " }, 
	{
		"11058", "IRU11058 : Les scripts WebSphere Application Server-Express ont échoué. " }, 
	{
		"11059", "IRU11059 : L'ID utilisateur, le mot de passe, ou les deux, n'ont pas été fournis pour l'identité du serveur WebSphere Application Server-Express stockée dans un référentiel." }, 
	{
		"11060", "IRU11060 : Le serveur WebSphere Application Server-Express n'a pas réussi à redémarrer. Relancez-le manuellement." }, 
	{
		"11061", "IRU11061 : Le serveur WebSphere Application Server-Express ne s'exécute pas." }, 
	{
		"11062", "IRU11062 : Le serveur WebSphere Application Server-Express a redémarré correctement." }, 
	{
		"11063", "IRU11063 : Le serveur WebSphere Application Server-Express n'est pas actuellement sécurisé. Poursuite du déploiement avec de nouveaux paramètres de sécurité." }, 
	{
		"11064", "IRU11064 : Le port d'administration de WebSphere Application Server - Express est {0}.  Le port hôte est {1}." }, 
	{
		"11065", "IRU11065 : La configuration d'IBM HTTP Server pour WebSphere Application Server - Express n'a pas été effectuée car le produit {0} n'est pas installé.  Poursuite du déploiement des autres applications." }, 
	{
		"11066", "IRU11066 : Arrêtez le serveur {0} pour mettre à niveau la version de démonstration de WebSphere Application Server - Express {1} vers la version sous licence ou pour installer les exemples de fonction par dessus l'installation WebSphere Application Server - Express {1} existante." }, 
	{
		"11067", "IRU11067 : WebSphere Application Server - Express ne peut pas se connecter au serveur Web distant sans un ID utilisateur et un mot de passe corrects.  L'ID utilisateur et/ou le mot de passe n'ont pas été fournis."},
	{
		"11068", "IRU11068 : La version requise ou supérieure de WebSphere Application Server - Express est déjà installée.  La version installée est {0}." }, 
	{
		"11069", "IRU11069 : L'extraction de l'utilitaire d'installation de mise à niveau pour le groupe de correctifs de WebSphere Application Server - Express a échoué." }, 
	{
		"11070", "IRU11070 : L'installation de l'utilitaire d'installation de mise à niveau pour le groupe de correctifs de WebSphere Application Server - Express a échoué." },
	{
		"11071", "IRU11071 : Impossible de copier le fichier de groupe de correctifs de WebSphere Application Server - Express pour l'installation." }, 
	{
		"11072", "IRU11072 : Impossible d'installer le groupe de correctifs de WebSphere Application Server - Express." }, 
	{
		"11073", "IRU11073 : L'arrêt de l'instance de serveur WebSphere Application Server - Express {0} a échoué." }, 
	{
		"11074", "IRU11074 : Un ou plusieurs avertissements ont été consignés dans le fichier journal {0} pour l'installation de groupe de correctifs WebSphere Application Server - Express." },
	{
		"11075", "IRU11075 : Mise à niveau de la version de démonstration de WebSphere Application Server - Express {0} vers la version sous licence {1}. Sachez qu'aucune fonction supplémentaire ne peut être installée durant ce processus. Installez les fonctions supplémentaires souhaitées après la mise à niveau." },
	{
		"11076", "IRU11076 : Le groupe de correctifs version {0} ne peut pas être installé sur WebSphere Application Server - Express version {1} ." }, 
	{
		"11077", "IRU11077 : Aucune version de WebSphere Application Server - Express ne peut être détectée à {0}." }, 
	{
		"11078", "IRU11078 : Le fichier du groupe de correctifs avec l'extension .pak est introuvable." }, 
	{
		"11079", "IRU11079 : Le fichier du groupe de correctifs avec le nom attendu est introuvable. Le préfixe de nom de fichier  attendu est {0}." }, 
	{
		"11080", "IRU11080 : Impossible d'arrêter la version par défaut WebSphere Application Server - Express pour le profil {0}." }, 

	/* DB2 UDB Express messages */
	{
		"11100", "IRU11100 : Mise à niveau de DB2 UDB Express de la version {0} à la version {1}." },
	{
		"11101", "IRU11101 : La version de DB2 UDB Express doit être spécifiée sous la forme de V.R.M, la valeur fournie est {1}." },
	{
		"11102", "IRU11102 : Aucun ID de satellite n'est spécifié.  Vous devez fournir un ID de satellite ou désélectionner l'option de synchronisation de satellite." }, 
	{
		"11103", "IRU11103 : Valeurs requises manquantes pour l'ID utilisateur et/ou le mot de passe d'administration de DB2. Ces valeurs sont requises si une valeur est spécifiée dans l'une des zones suivantes : ID utilisateur d'administration de DB2, Mot de passe d'administration de DB2 et Domaine utilisateur d'administration de DB2." },
	{
		"11104", "IRU11104 : Valeurs requises manquantes pour le nom ou le mot de passe d'utilisateur de base de données de métadonnées de DB2.  Vous devez indiquer des valeurs dans ces deux zones ou les laisser à blanc." },
	{ 
		"11105", "IRU11105 : Valeurs requises manquantes dans les zones de nom ou d'adresse électronique de contact administratif.  Vous devez indiquer des valeurs dans ces deux zones ou les laisser à blanc." }, 
	{
		"11106", "IRU11106 : Une ou plusieurs valeur(s) requise(s) manquante(s) pour le nom d'utilisateur isolé, le mot de passe isolé, le nom de groupe isolé ou le répertoire principal isolé de DB2.  Vous devez indiquer des valeurs pour toutes les zones ou les laisser toutes vides." },
	{
		"11107", "IRU11107 : Une ou plusieurs valeur(s) requise(s) manquante(s) pour le nom de base de données, le nom de schéma ou le nom d'instance du catalogue d'outils DB2.  Vous devez indiquer une valeur pour toutes ces zones ou les laisser à blanc." },
	{
		"11108", "IRU11108 : Une ou plusieurs valeur(s) requise(s) manquante(s) pour le nom de serveur ou de répertoire d'installation client de base de données DB2 Informix.  Vous devez indiquer une valeur pour toutes ces zones ou les laisser à blanc." },
	{
		"11109", "IRU11109 : Une version plus récente de DB2 UDB Express a été détectée. La version détectée sur l'ordinateur est {0}." },
	{
		"11110", "IRU11110 : Mise à niveau de DB2 UDB Express à partir d'une version inconnue vers {0}." }, 
	{
		"11111", "IRU11111 : Cette installation DB2 UDB Express est destinée au noyau Linux de niveau {0}.  Le noyau Linux version {1} est détecté.  Le déploiement a été annulé." }, 
	{
		"11112", "IRU11112 : La mise à niveau de DB2 UDB Express va avoir lieu. Pour des détails sur la migration, consultez le centre d'aide et d'information DB2." }, 
	{
		"11114", "IRU11114 : Une copie de DB2 Express version {0} existe déjà dans l'emplacement indiqué. Spécifiez un répertoire d'installation vide ou inexistant." }, 
	{
		"11115", "IRU11115 : Spécifiez une valeur pour le nom de la copie DB2 Express que vous voulez donner à cette installation de DB2 Express." }, 
	{
		"11116", "IRU11116 : Spécifiez une valeur pour le nom d'instance DB2 Express. Ce nom doit être unique pour toutes les copies DB2." },
	{
		"11117", "IRU11117 : Le nom de la copie DB2 Express {0} spécifié existe déjà. Indiquez un autre nom de copie DB2." },
	{
		"11118", "IRU11118 : Le nom d'instance DB2 Express {0} spécifié existe déjà. Indiquez un autre nom d'instance DB2." },
	{ 
		"11119", "IRU11119 : Spécifiez une valeur pour le nom d'utilisateur d'instance DB2 Express. Cette instance se sert du nom d'utilisateur pour se connecter à l'ordinateur." }, 
	{
		"11120", "IRU11120 : Spécifiez une valeur pour le mot de passe utilisateur d'instance DB2 Express." }, 
	{
		"11121", "IRU11121 : Spécifiez une valeur pour le nom de groupe de l'instance DB2 Express." }, 
	{
		"11122", "IRU11122 : Spécifiez une valeur pour le répertoire principal de l'instance DB2 Express." }, 
	{
		"11123", "IRU11123 : Un utilisateur DAS (DB2 Express Administration Server) existe déjà sur l'ordinateur. Un seul utilisateur DAS par ordinateur est autorisé. Les informations relatives à l'utilisateur DAS supplémentaire ne sont pas utilisées. L'utilisateur DAS actuel est {0}." }, 
	{
		"11124", "IRU11124 : Le nom d'utilisateur DAS (DB2 Express Administration Server) ne peut pas être le même que celui de l'utilisateur de l'instance DB2. Indiquez un autre nom d'utilisateur DAS." },
	{
		"11125", "IRU11125 : L'utilisateur d'instance {0} spécifié existe déjà comme utilisateur d'instance pour une autre copie DB2. Indiquez un autre nom d'utilisateur." },
	{
		"11126", "IRU11126 : L'utilisateur DAS (DB2 Express Administration Server) {0} spécifié existe déjà en tant qu'utilisateur d'instance DB2 sur l'ordinateur. L'utilisateur DAS ne peut pas être aussi utilisateur d'instance. Les informations relatives à l'utilisateur DAS ne sont pas utilisées." },
	{
		"11127", "IRU11127 : Une ou plusieurs valeurs requises manquent pour le nom d'utilisateur DAS (DB2 Express Administration Server), le mot de passe d'utilisateur DAS, le nom de groupe DAS ou le répertoire principal DAS. Indiquez une valeur pour toutes ces zones ou laissez-les toutes vides." },
	{
		"11128", "IRU11128 : Le port {0} est en cours d'utilisation.  Spécifiez un autre port à utiliser avec DB2 Express." },
	{
		"11129", "IRU11129 : Niveau de mise à jour Linux {0} trouvé sur l'ordinateur. Le niveau de mise à jour requis est {1} ou supérieur pour installer DB2 Express {2}." }, 
	{
		"11130", "IRU11130 : Une ou plusieurs bases de données locales ne sont pas prêtes pour la migration. Cette dernière ne peut pas démarrer tant que toutes les bases de données locales ne sont pas prêtes. Consultez le fichier journal {0} pour plus de détails." },
	{
		"11131", "IRU11131 : Pour faire migrer une version antérieure de DB2, sélectionnez l'option de migration dans l'onglet \"Avancée\" de l'assistant de déploiement." }, 
	{
		"11132", "IRU11132 : Le nom de copie DB2 indiqué n'existe pas dans l'emplacement d'installation. Le nom de copie utilisé est {0}." }, 
	{
		"11133", "IRU11133 : Mise à niveau ou rétromigration non prise en charge par DB2 - Express {0}. Spécifiez un répertoire d'installation vide ou inexistant. Pour plus de détails, consultez le centre de documentation DB2 - Express {0}."},
	{
		"11134", "IRU11134 : Le répertoire spécifié ne contient pas l'installation de DB2 Express. indiquez un répertoire contenant DB2 Express version {0}."},
	{ 
		"11135", "IRU11135 : une erreur s'est produite lors de la vérification de la version de DB2 Express installée sur l'ordinateur. La version {0} comporte un format non reconnu."}, 

	/* IBM HTTP Server messages */
	{
		"11200", "IRU11200 : Le niveau d'édition d'HTTP Server pour OS/400 {0} n'est pas installé.  Le niveau d'édition de l'OS/400 sur le système cible est {1}." }, 
	{
		"11201", "IRU11201 : L'OS/400 doit avoir le niveau d'édition {0} ou suivant." }, 
	{
		"11202", "IRU11202 : La configuration d'IBM HTTP Server de l'OS/400 a échoué. Le produit IBM HTTP Server {0} n'est pas installé sur le système cible." }, 
	{
		"11203", "IRU11203 : Un serveur IBM HTTP Server nommé {0} est déjà défini sur le système cible.  Indiquez le nom d'un serveur qui n'existe pas." }, 
	{
		"11204", "IRU11204 : Le répertoire principal {0} du serveur IBM HTTP Server existe déjà.  Affectation du nom {1} au répertoire et création d'un nouveau répertoire principal." }, 
	{
		"11205", "IRU11205 : La configuration du serveur IBM HTTP Server de l'OS/400 {0} a abouti." }, 
	{
		"11206", "IRU11206 : La configuration du serveur IBM HTTP Server de l'OS/400 {0} a échoué." }, 
	{
		"11207", "IRU11207 : La configuration du fichier de configuration du serveur IBM HTTP Server de l'OS/400 {0} a abouti." }, 
	{
		"11208", "IRU11208 : La configuration du fichier de configuration du serveur IBM HTTP Server de l'OS/400 {0} a échoué." }, 
	{
		"11209", "IRU11209 : La création du répertoire {0} a abouti." }, 
	{
		"11210", "IRU11210 : La création du répertoire {0} a échoué." }, 
	{
		"11211", "IRU11211 : La configuration du fichier d'instance du serveur IBM HTTP Server de l'OS/400 {0} a abouti." }, 
	{
		"11212", "IRU11212 : La configuration du fichier d'instance du serveur IBM HTTP Server de l'OS/400 {0} a échoué." }, 
	{
		"11213", "IRU11213 : La configuration du serveur IBM HTTP Server de l'OS/400 a échoué.  Le serveur WebSphere Application Server appelé {0} n'existe pas sur le système cible." }, 
	{
		"11216", "IRU11216 : Mise à niveau d'IBM HTTP Server à partir de la version {0} vers {1}." }, 
	{
		"11217", "IRU11217 : L'installation d'IBM HTTP Server a abouti." }, 
	{
		"11218", "IRU11218 : L'installation d'IBM HTTP Server a échoué. Consultez les messages ou les journaux système précédents pour en savoir plus." }, 
	{
		"11219", "IRU11219 : Cette version d'IBM HTTP Server est déjà installée sur {0}." }, 
	{
		"11220", "IRU11220 : Une version plus récente d'IBM HTTP Server a été détectée. La version détectée sur l'ordinateur est {0}." }, 
	{
		"11221", "IRU11221 : Version d'IBM HTTP Server inconnue déjà installée." }, 
	{
		"11222", "IRU11222 : Mise à niveau d'IBM HTTP Server à partir d'une version inconnue vers {0}." }, 
	{
		"11223", "IRU11223 : La mise à niveau d'IBM HTTP Server à partir de l'édition {0} vers {1} n'est pas prise en charge." }, 
	{
		"11224", "IRU11224 : Un mot de passe utilisateur de service est obligatoire lorsque l'ID utilisateur de service n'est pas spécifié pour une exécution en tant que système local." }, 
	{
		"11225", "IRU11225 : Le démarrage d'IBM HTTP Server a échoué." }, 
	{
		"11226", "IRU11226 : L'arrêt d'IBM HTTP Server a échoué." }, 
	{
		"11227", "IRU11227 : Le démarrage d'IBM HTTP Administration Server a échoué." }, 
	{
		"11228", "IRU11228 : L'arrêt d'IBM HTTP Administration Server a échoué." }, 
	{
		"11229", "IRU11229 : IBM HTTP Server Version {0} ne prend pas en charge la réinstallation, la mise à niveau ou la rétromigration. Spécifiez un répertoire d'installation vide ou inexistant. Consultez le centre de documentation IBM HTTP Server pour plus d'informations." }, 
	{
		"11230", "IRU11230 : Un ID utilisateur et un mot de passe sont requis si vous choisissez d'utiliser la console d'administration WebSphere pour vous authentifier à IBM HTTP Administration Server." }, 
	{
		"11231", "IRU11231 : L'installation d'IBM HTTP Server Version {0} n'a que partiellement abouti ; le processus est terminé mais tous les fichiers ne sont pas configurés correctement. Consultez le fichier journal pour plus d'informations." }, 
	{
		"11232", "IRU11232 : Spécifiez à la fois un ID utilisateur et un nom de groupe afin d'exécuter la procédure de configuration administrative complémentaire pour IBM HTTP Server." }, 
	{
		"11233", "IRU11233 : Pour changer les ports du serveur HTTP ou du serveur d'administration, modifiez les numéros de port pour HTTP dans <répertoire_installation>/conf/httpd.conf ou pour le serveur d'administration dans <répertoire_installation>/conf/admin.conf." }, 
	{
		"11234", "IRU11234 : L'assistant de déploiement n'a pas pu ajouter le nom du serveur à la liste des serveurs disponibles du fichier httpd.conf d'IBM HTTP Server dans {0}." }, 
	{
		"11235", "IRU11235 : Le service IBM HTTP Server n'a pas été installé correctement." }, 
	{
		"11236", "IRU11236 : Le service IBM HTTP Administration Server n'a pas été installé correctement." }, 
	{
		"11237", "IRU11237 : L'emplacement d'installation d'IBM HTTP Server est requis pour l'installation du groupe de correctifs pour le module d'extension WebSphere." }, 

	/* Web server plug-ins for WebSphere Application Server messages */
	{
		"11301", "IRU11301 : Une version plus récente des modules d'extension de serveur Web pour IBM WebSphere Application Server a été détectée sur l'ordinateur : {0}." },
	{
		"11302", "IRU11302 :  Vous devez indiquer le nom d'hôte ou l'emplacement d'installation du serveur IBM WebSphere Application Server - Express."}, 
	{
		"11303", "IRU11303 : Un fichier plugin-cfg.xml existant a été trouvé. Des étapes de configuration manuelles doivent être exécutées après l'installation."}, 
	{
		"11304", "IRU11304 : Le fichier de signature d'IBM WebSphere Application Server - Express est introuvable sur {0}."}, 
	{
		"11306", "IRU11306 : Le fichier httpd.conf d'IBM HTTP Server est introuvable sur {0}." },
	{
		"11307", "IRU11307 : La version d'IBM HTTP Server installée {0} n'est pas valide pour cette version de module d'extension du serveur Web pour IBM WebSphere Application Server." },
	{
		"11308", "IRU11308 : Une version plus récente d'IBM HTTP Server a été détectée sur le système : {0}." },
	{
		"11309", "IRU11309 : La version d'IBM WebSphere Express Application Server - Express installée sur ce système, {0}, n'est pas admise pour cette version des modules d'extension de serveur Web pour IBM WebSphere Application Server." },
	{
		"11310", "IRU11310 : Une version plus récente d'IBM WebSphere Application Server - Express a été détectée sur le système : {0}." },
	{
		"11311", "IRU11311 : Une version plus ancienne des modules d'extension du serveur Web pour IBM WebSphere Application Server {0} a été détectée dans le répertoire cible. Une mise à niveau aura lieu." }, 
	{
		"11312", "IRU11312 : Une erreur s'est produite lors de la vérification de la version du serveur IBM HTTP Server installée sur ce système. La version {0} comporte un format non reconnu. La version {1} est requise."}, 
	{
		"11313", "IRU11313 : Une erreur s'est produite lors de la vérification de la version d'IBM WebSphere Application Server - Express installée sur l'ordinateur. La version {0} comporte un format non reconnu. La version {1} est requise."}, 
	{
		"11314", "IRU11314 : Une erreur s'est produite lors de la vérification de la version des modules d'extension du serveur Web pour IBM WebSphere Application Server installée sur l'ordinateur. La version {0} comporte un format non reconnu."}, 
	{
		"11315", "IRU11315 : Aucune installation d'IBM WebSphere Application Server - Express admise n'a été détectée."}, 
	{
		"11316", "IRU11316 : Plusieurs installations d'IBM WebSphere Application Server - Express ont été détectées. L'installation à utiliser n'est pas mentionnée dans les paramètres de configuration."}, 
	{
		"11317", "IRU11317 : Plusieurs installations d'IBM WebSphere Application Server - Express ont été détectées mais l'installation spécifiée, {0}, est introuvable."}, 
	{
		"11318", "IRU11318 : Le répertoire d'installation d'IBM WebSphere Application Server - Express, {0}, a été détecté et sera utilisé à la place du répertoire spécifié, {1}."}, 
	{
		"11320", "IRU11320 : L'installation des modules d'extension de serveur pour IBM WebSphere Application Server {0} n'a que partiellement abouti ; le processus est terminé mais tous les fichiers ne sont pas configurés correctement. Consultez le fichier journal pour plus d'informations."}, 
	{
		"11321", "IRU11321 : L'installation des modules d'extension du serveur Web pour IBM WebSphere Application Server requiert des étapes de configuration manuelles.  Consultez le fichier journal pour plus de détails sur l'installation."}, 
	{
		"11322", "IRU11322 : L'installation des modules d'extension du serveur Web pour IBM WebSphere Application Server {0} a abouti."}, 
	{
		"11323", "IRU11323 : L'installation de l'utilitaire d'installation de mise à niveau des modules d'extension du serveur Web pour IBM WebSphere Application Server {0} a échoué.  Consultez le fichier journal pour plus de détails sur l'installation."}, 
	{
		"11324", "IRU11324 : L'installation de l'utilitaire d'installation de mise à niveau des modules d'extension du serveur Web pour IBM WebSphere Application Server {0} a abouti."}, 
	{
		"11325", "IRU11325 : L'installation des modules d'extension du serveur Web pour IBM WebSphere Application Server {0} a échoué.  Consultez le fichier journal pour plus de détails sur l'installation."}, 
	{
		"11326", "IRU11326 : Une erreur s'est produite lors de la sauvegarde de l'utilitaire d'installation de mise à niveau des modules d'extension de serveur Web existants pour IBM WebSphere Application Server - Express."}, 
	{
		"11327", "IRU11327 : L'arrêt d'IBM HTTP Server a échoué.  IBM HTTP Server doit être arrêté avant toute mise à niveau des modules d'extension du serveur Web pour IBM WebSphere Application Server - Express."}, 
	{
		"11328", "IRU11328 : Le répertoire d'installation des modules d'extension de serveur Web pour IBM WebSphere Application Server {0} existe déjà."}, 
	{
		"11329", "IRU11329 : Le répertoire d'installation comporte une version plus ancienne des modules d'extension de serveur Web pour IBM WebSphere Application Server {0} ; vous ne pouvez pas installer les modules d'extension sur une version précédente."}, 
	{
		"11330", "IRU11330 : Un module d'extension ne peut être installé sans une version valide et installée d'IBM WebSphere Application Server - Express."}, 
	{
		"11331", "IRU11331 : Les modules d'extension de serveur Web pour l'installation d'IBM WebSphere Application Server peuvent requérir des étapes de configuration  manuelle.  Consultez le fichier journal pour plus de détails sur l'installation."}, 

	/* Rational Web Developer and Rational Agent Controller messages */
	{
		"11400", "IRU11400 : Si l'option Sécurité a été sélectionnée sous Utilisateurs, recensez les noms d'utilisateur (séparés par des virgules) pouvant se connecter à IBM Rational Agent Controller." }, 
	{
		"11401", "IRU11401 : Si CUSTOM est spécifié pour la fonction d'accès hôte, les ordinateurs (séparés par des virgules) pouvant être connectés à IBM Rational Agent Controller doivent être recensés pour la liste d'hôtes." }, 
	{
		"11402", "IRU11402 : Le programme exécutable d'environnement d'exécution Java (JRE) {0} n'existe pas." }, 
	{
		"11403", "IRU11403 : L'installation d'IBM Rational Web Developer a abouti." }, 
	{
		"11404", "IRU11404 : L'installation d'IBM Rational Web Developer a échoué." }, 
	{
		"11405", "IRU11405 : L'installation d'IBM Rational Agent Controller a abouti." }, 
	{
		"11406", "IRU11406 : L'installation d'IBM Rational Agent Controller a échoué." }, 
	{
		"11407", "IRU11407 : Si IBM Rational Agent Controller est sélectionné, un environnement d'exécution Java doit être spécifié." },
	{ 
		"11408", "IRU11408 : IBM Rational Web Developer est déjà installé." }, 
	{
		"11409", "IRU11409 : IBM Rational Agent Controller est déjà installé." }, 
	{
		"11410", "IRU11410 : IBM Rational Web Developer et/ou IBM Rational Agent Controller doivent être sélectionnés pour l'installation." }, 
	{
		"11411", "IRU11411 : Une autre version d'IBM Rational Web Developer a été détectée pendant la tentative d'installation de la version {0}.  La version {1} est déjà installée sur l'ordinateur." }, 
	{
		"11412", "IRU11412 : Une autre version d'IBM Rational Agent Controller a été détectée pendant la tentative d'installation de la version {0}.  La version {1} est déjà installée sur l'ordinateur." }, 

	/* Product names */
	{
		"RADNAME", "IBM Rational Application Developer" }, 
		{
		"RSANAME", "IBM Rational Software Architect" }, 

	/* Begin Informix Dynamic Server Installer Messages */
	{
		"11500", "IRU11500 : Informix Dynamic Server version {0} a été détectée sur l'ordinateur cible. La version existante ne prend en charge aucune mise à niveau. Indiquez un autre répertoire d'installation." }, 
	{
		"11501", "IRU11501 : Une version plus récente d'Informix Dynamic Server a été détectée. La version détectée sur l'ordinateur est {0}." }, 
	{
		"11502", "IRU11502 : Une demande de réinstallation a été soumise, mais le nom de serveur spécifié est différent de celui du serveur existant. L'installation utilisera le nom de serveur existant.", }, 
	{
		"11503", "IRU11503 : Pour utiliser un nom de serveur spécifié, utilisez un autre répertoire d'installation." }, 
	{
		"11504", "IRU11504 : Le nom de serveur spécifié {0} existe déjà sur l'ordinateur. Indiquez un nom de serveur unique." }, 
	{
		"11505", "IRU11505 : Une demande de réinstallation a été soumise, mais la version d'Informix Dynamic Server, {0}, ne peut pas être réinstallée sur la version {1}." }, 
	{
		"11506", "IRU11506 : Le nombre maximal (256) d'instances d'Informix Dynamic Server a été détecté sur l'ordinateur cible. Aucune autre instance ne peut être installée." }, 
	{
		"11507", "IRU11507 : Le numéro de port spécifié n'est pas unique. Le numéro de port utilisé pour le serveur spécifié est {0}." }, 
	{
		"11508", "IRU11508 : Impossible d'identifier la version d'Informix Dynamic Server installée dans le répertoire spécifié. Indiquez un autre répertoire d'installation." }, 
	{
		"11509", "IRU11509 : Mise à niveau d'Informix Dynamic Server de la version {0} à la version {1}." }, 
	{
		"11510", "IRU11510 : Plusieurs instances d'Informix Dynamic Server ont été détectées dans le répertoire spécifié. Réinstallation ou mise à niveau impossible." }, 
	{
		"11511", "IRU11511 : Informix Dynamic Server est partiellement désinstallé dans le répertoire spécifié. Vous ne pouvez pas installer Informix Dynamic Server dans un répertoire dans lequel il est partiellement désinstallé. Indiquez un autre répertoire d'installation." }, 
	{
		"11512", "IRU11512 : Pour connaître les étapes de mise à niveau manuelle d'Informix Dynamic Server, consultez le guide de migration d'Informix Dynamic Server." }, 
	{
		"11513", "IRU11513 : L'unité d'installation spécifiée {0} n'est pas au format NTFS. L'unité sur laquelle est installé Informix Dynamic Server doit être un système de fichiers NTFS." }, 
	{
		"11514", "IRU11514 : L'installation du supplément de langues internationales a abouti." }, 
	{
		"11515", "IRU11515 : L'installation du supplément de langues internationales a échoué." }, 
	{
		"11516", "IRU11516 : Le chemin racine pour l'espace de base de données doit exister sur l'ordinateur." }, 
	{
		"11517", "IRU11517 : L'installation d'Informix Dynamic Server - Express a abouti  mais le test de vérification a échoué.  Consultez le fichier journal pour plus de détails." }, 
	{
		"11518", "IRU11518 : Le serveur Informix Dynamic Server - Express n'est pas reconfiguré quand une réinstallation est exécutée. Cette procédure ne met à jour que les fichiers binaires." }, 
	{
		"11519", "IRU11519 : Un nom de serveur est requis pour installer Informix Dynamic Server - Express." }, 
	{
		"11520", "IRU11520 : Un nom de serveur associé au nom de serveur {0} n'a pas pu être extrait." }, 
	{
		"11521", "IRU11521 : Le numéro de port utilisé pour le serveur spécifié est {0}." }, 
	{
		"11522", "IRU11522 : L'arrêt d'Informix Dynamic Server - Express a échoué." }, 
	{
		"11523", "IRU11523 : Le démarrage d'Informix Dynamic Server - Express a échoué." }, 

	/* End Informix Dynamic Server Installer Messages */

	/* Messages for Integrated Solutions Console messages */
	{
		"15000", "IRU15000 : Integrated Solutions Console n'est pas installé sur cet ordinateur." }, 
	{
		"15001", "IRU15001 : La version en cours d'Integrated Solutions Console est installée sur ce système." }, 
	{
		"15002", "IRU15002 : Une version précédente d'Integrated Solutions Console est installée sur ce système." }, 
	{
		"15003", "IRU15003 : Une version plus récente d'Integrated Solutions Console est installée sur ce système." }, 
	{
		"15004", "IRU15004 : Une version DB2 UDB Express entre {0} et {1} est prérequise." }, 
	{
		"15006", "IRU15006 : L'ID utilisateur spécifié pour l'installation du service d'agent de console, {0}, n'existe pas sur le système cible." }, 
	{
		"15007", "IRU15007 : L'ID utilisateur et le mot de passe spécifiés pour {0} ne correspondent pas." }, 
	{
		"15008", "IRU15008 : L'installation de l'extension de gestion de console pour {0} a abouti." }, 
	{
		"15009", "IRU15009 : L'installation de l'extension de gestion de console pour {0} a échoué. Consultez les messages ou les journaux système précédents pour en savoir plus." }, 
	{
		"15010", "IRU15010 : La version {0} de WebSphere Application Server - Express est introuvable à l'emplacement requis, {1}." }, 
	{
		"15011", "IRU15011 : L'ID utilisateur {0} spécifié pour l'administration du serveur WebSphere Application Server n'existe pas sur le système cible." }, 
	{
		"15014", "IRU15014 : Une version plus ancienne, {0}, de l'extension de gestion de console pour WebSphere Application Server - Express est installée sur cet ordinateur." }, 
	{
		"15015", "IRU15015 : Une version plus récente, {0}, de l'extension de gestion de console pour WebSphere Application Server - Express est installée sur cet ordinateur." }, 
	{
		"15016", "IRU15016 : Une version inconnue, {0}, de l'extension de gestion de console pour WebSphere Application Server - Express est installée sur cet ordinateur." }, 
	{
		"15019", "IRU15019 : Une version plus ancienne, {0}, de l'extension de gestion de console pour DB2 UDB Express est installée sur cet ordinateur." }, 
	{
		"15020", "IRU15020 : Une version plus récente, {0}, de l'extension de gestion de console pour DB2 UDB Express est installée sur cet ordinateur." }, 
	{
		"15021", "IRU15021 : Une version inconnue, {0}, de l'extension de gestion de console pour DB2 UDB Express est installée sur cet ordinateur." }, 
	{
		"15024", "IRU15024 : Une version plus ancienne, {0}, de l'extension de gestion de console pour IBM HTTP Server est installée sur cet ordinateur." }, 
	{
		"15025", "IRU15025 : Une version plus récente, {0}, de l'extension de gestion de console pour IBM HTTP Server est installée sur cet ordinateur." }, 
	{
		"15026", "IRU15026 : Une version inconnue, {0}, de l'extension de gestion de console pour IBM HTTP Server est installée sur cet ordinateur." }, 
	{
		"15027", "IRU15027 : La version {0} d'IBM HTTP Server est introuvable à l'emplacement requis : {1}." }, 
	{
		"15028", "IRU15028 : L'édition {0} de DB2 UDB Express détectée sur le système n'est pas compatible avec cette version d'extension de gestion de console.  L'édition requise est : {1}." }, 
	{
		"15029", "IRU15029 : Une version précédente, {0}, d'Express Runtime Console est installée sur ce système.  Mise à niveau vers la version {1}." }, 
	{
		"15030", "IRU15030 : Une version plus récente, {0} d'Express Runtime Console est installée sur cet ordinateur alors que vous tentez d'installer la version {1}." }, 
	{
		"15031", "IRU15031 : Des extensions de gestion de la console ont été détectées sur l'ordinateur cible dans : {0}. L'installation utilisera {0}." }, 
	{
		"15032", "IRU15032 : Express Runtime Console est installé et il manque Integrated Solution Console.  Désinstallez Express Runtime Console." }, 
	{
		"15033", "IRU15033 : L'ID administrateur d'Express Runtime Console {0} et le mot de passe ne correspondent pas à l'ID et au mot de passe existants de la console."}, 
	{
		"15034", "IRU15034 : La liste d'hôtes de reconnaissance a été mise à jour pour Express Runtime Console à l'aide des paramètres de configuration de cette solution." }, 
	{
		"15035", "IRU15035 : Une erreur s'est produite lors de la mise à jour de la liste d'hôtes de reconnaissance pour Express Runtime Console." }, 
	{
		"15036", "IRU15036 : La liste d'hôtes de reconnaissance n'a pas eu besoin d'être mise à jour pour Express Runtime Console à l'aide des paramètres de configuration de cette solution." }, 
	{
		"15037", "IRU15037 : Une version inconnue d'Express Runtime Console est installée sur ce système alors que vous tentez d'installer la version {1}. La version détectée est {0}." }, 
	{
		"15038", "IRU15038 : L'installation de l'extension de gestion de console pour IBM WebSphere Application Server - Express a échoué. Consultez les messages ou les journaux système précédents pour en savoir plus." }, 
	{
		"15039", "IRU15039 : L'installation de l'extension de gestion de console pour IBM WebSphere Application Server - Express a abouti." }, 
	{
		"15040", "IRU15040 : Une version plus ancienne, {0}, de l'extension de gestion de console pour Informix Dynamic Server est installée sur cet ordinateur." }, 
	{
		"15041", "IRU15041 : Une version plus récente, {0}, de l'extension de gestion de console pour Informix Dynamic Server est installée sur cet ordinateur." }, 
	{
		"15042", "IRU15042 : Une version inconnue, {0}, de l'extension de gestion de console pour Informix Dynamic Server est installée sur cet ordinateur." }, 
	{
		"15043", "IRU15043 : Informix Dynamic Server n'est pas installé dans le répertoire spécifié." }, 
	{
		"15044", "IRU15044 : Le nom Informix Dynamic Server spécifié est incorrect." }, 
	{
		"15045", "IRU15045 : La version d'Informix Dynamic Server installée, {0}, n'est pas prise en charge." }, 
	{
		"15046", "IRU15046 : Une version plus ancienne de l'extension de gestion de console a été détectée sur cet ordinateur pendant la tentative d'installation de la version {0}. La version installée est {1}." },
	{
		"15047", "IRU15047 : Une version plus récente de l'extension de gestion de console a été détectée sur cet ordinateur pendant la tentative d'installation de la version {0}. La version installée est {1}." }, 
	{
		"15048", "IRU15048 : Une version inconnue de l'extension de gestion de console a été détectée sur cet ordinateur pendant la tentative d'installation de la version {0}. La version installée est {1}." }, 
	{
		"15049", "IRU15049 : La version de DB2 UDB Express détectée sur l'ordinateur, {0}, est incompatible avec cette version de l'extension de gestion de console. Les versions requises doivent être celles comprises entre {1} et {2}." }, 
	{
		"15050", "IRU15050 : La version {0} de Rational Agent Controller détectée sur l'ordinateur n'est pas prise en charge avec cette version de l'extension de gestion de console. Les versions prises en charge sont celles comprises entre {1} et {2}." }, 
	{
		"15051", "IRU15051 : Le nom Informix Dynamic Server n'est pas spécifié." }, 
	{
		"15052", "IRU15052 : L'installation de l'extension de gestion de console a abouti." }, 
	{
		"15053", "IRU15053 : L'installation de l'extension de gestion de console a échoué. Consultez les messages ou les journaux système précédents pour plus de détails." }, 
	{
		"15055", "IRU15055 : L'hôte cible de l'agent de console actif est {0}." }, 
	{
		"15056", "IRU15056 : La version du logiciel intermédiaire pris en charge par la console Express Runtime console n'est pas installée sur l'ordinateur cible. Par conséquent, l'installation de l'extension de gestion n'est pas nécessaire." }, 
	{
		"15057", "IRU15057 : Il n'y a pas de modules Express Runtime installés avec une version précédente d'Express Runtime Console.  Supprimez les modules manuellement, ou sélectionnez l'option de suppression automatique des modules dans le panneau de configuration pour poursuivre le déploiement." }, 
	{
		"15058", "IRU15058 : Des justificatifs adéquats sont nécessaires pour supprimer des modules d'une console Express Runtime existante.  Entrez dans le panneau de configuration avancé le mot de passe et l'ID utilisateur adéquat." }, 
	{
		"15059", "IRU15059 : Des justificatifs propres au système d'exploitation sont nécessaires pour installer Express Runtime.  Entrez un mot de passe et un ID utilisateur dans le panneau de configuration." }, 
	{
		"15060", "IRU15060 : L'installation de la console Express Runtime a abouti." }, 
	{
		"15061", "IRU15061 : L'installation de la console Express Runtime a échoué. Consultez les messages ou les journaux système précédents pour plus de détails." }, 
	{ 
		"15062", "IRU15062 : Le déploiement de {0} module dans la console Express Runtime a abouti." }, 
	{
		"15063", "IRU15063 : Le déploiement de {0} module dans la console Express Runtime a échoué." }, 
	{
		"15064", "IRU15064 : {0} module est déjà déployé dans la console Express Runtime.  Aucun travail supplémentaire n'est requis." },
	{ 
		"15065", "IRU15065 : Aucun fichier d'historique d'installation n'a été trouvé dans {0}." }, 
	{
		"15066", "IRU15066 : Le contenu de {0} répertoire a été copié dans {1}."}, 
	{
		"15067", "IRU15067 : Système d'exploitation non valide : {0} spécifié pour le déploiement de l'extension de gestion."}, 
	{
		"15068", "IRU15068 : Informations non valides spécifiées pour le déploiement de l'extension de gestion."}, 
	{
		"15069", "IRU15069 : Echec lors du déploiement de l'extension de gestion vers la ou les machines cible avec logiciel intermédiaire.  Consultez le fichier journal pour plus de détails."}, 
	{
		"15070", "IRU15070 : L'extension de gestion a été correctement déployée sur la ou les machines cible avec logiciel intermédiaire."}, 
	{
		"15071", "IRU15071 : Il manque une ou plusieurs valeurs requises pour Nom d'hôte WebSphere Application Server - Express, Système d'exploitation Websphere Application Server - Express, Nom d'utilisateur Websphere Application Server - Express ou Mot de passe Websphere Application Server - Express.  Vous devez indiquer une valeur pour toutes ces zones ou les laisser à blanc."}, 
	{
		"15072", "IRU15072 : Il manque une ou plusieurs valeurs requises pour Nom d'hôte IBM HTTP Server, Système d'exploitation IBM HTTP Server, Nom d'utilisateur IBM HTTP Server ou Mot de passe IBM HTTP Server.  Vous devez indiquer une valeur pour toutes ces zones ou les laisser à blanc."}, 
	{
		"15073", "IRU15073 : Il manque une ou plusieurs valeurs requises pour Nom d'hôte DB2 Express, Système d'exploitation DB2 Express, Nom d'utilisateur DB2 Express ou Mot de passe DB2 Express.  Vous devez indiquer une valeur pour toutes ces zones ou les laisser à blanc."}, 
	{
		"15074", "IRU15074 : Il manque une ou plusieurs valeurs requises pour Nom d'hôte Informix Dynamic Server, Système d'exploitation Informix Dynamic Server, Nom d'utilisateur Informix Dynamic Server ou Mot de passe Informix Dynamic Server.  Vous devez indiquer une valeur pour toutes ces zones ou les laisser à blanc."}, 
	{
		"15075", "IRU15075 : La connexion à l'agent de console ne peut pas être rétablie.  Redémarrez la connexion manuellement à partir de l'ordinateur sur lequel l'extension de gestion est installée."}, 
	{ 
		"15076", "IRU15076 : La version {0} de la console IBM Express Runtime est déjà installée. L'installation ne sera pas effectuée."}, 
	{
		"15077", "IRU15077 : Une erreur s'est produite lors de l'exécution d'une reconnaissance de ressource automatique sur la cible {0} : {1}"}, 
	{
		"15078", "IRU15078 : Une erreur s'est produite lors du transfert de l'application et des fichiers d'adaptateur de journal vers la cible : {0}: {1}"}, 
	{
		"15079", "IRU15079 : Résultat de l'exécution de la reconnaissance de ressource automatique sur la cible {0}: {1}"}, 
	{
		"15080", "IRU15080 : L'agent de console a redémarré correctement.  L'extension de gestion ne sera pas installée."}, 
	{
		"15081", "IRU15081 : L'agent de console n'a pas redémarré.  L'extension de gestion sera installée."}, 
	{
		"15082", "IRU15082 : La console pour Express Runtime n'a pas réussi à démarrer. Reportez-vous à la documentation produit afin de connaître les causes possibles et la procédure de résolution à mettre en oeuvre pour résoudre ce type de problèmes."}, 
	{
		"15083", "IRU15083 : Une reconnaissance de ressource automatique a été effectuée sur la cible {0}."}, 
	{
		"15084", "IRU15084 : Le transfert de l'application et des fichiers d'adaptateur de journal vers la cible {0} a été effectué."}, 
	{
		"15085", "IRU15085 : Les définitions d'incident d'Express Runtime n'ont pas pu être chargées.  Utilisez la tâche Mettre à jour les définitions d'incident du tableau de bord avant d'activer le contrôle des incidents.  Consultez les définitions d'incidents dans le catalogue des symptômes, dans {0}. {1}"}, 
	{
		"15086", "IRU15086 : Les définitions d'incidents Express Runtime ont été chargées correctement à partir de l'emplacement {0}."}, 
	{
		"15087", "IRU15087 : Express Runtime Console version {0} est installé sur cet ordinateur. Désinstallez cette version avant d'installer Express Runtime Console version {1}."}, 
	{
		"15054", "IRU15054 : Hôte={0}|Port={1}|" }
	};

	/**
	 * Lazily built merged table shared by every instance; null means not yet built. It is written
	 * only inside the synchronized block in getContents, and nothing in this class sets it back to
	 * null, so it is built at most once per loaded class. Later calls return the stored array
	 * without rebuilding. Entries replaced in messages or in the parent's table after the first
	 * build are therefore not reflected here.
	 */
	static Object[][] contents = null;

	/* Built once on first use: the inherited support messages followed by this bundle's messages. */
	@Override
	public Object[][] getContents() {
		// Locks on the class object rather than on this instance, because the cache is static and
		// different instances may call getContents at the same time from different threads.
		// Without the lock, two threads could both see null and each allocate an array, and one
		// could return a half-filled array that the other has just stored. Holding the lock across
		// the null check and the whole fill means a second caller waits until the rows are
		// complete, then sees a non-null field and skips the build.
		synchronized (MessagesNLS_fr.class) {
		// Only the first caller inside the lock does the copy; each later caller finds the field
		// already set and goes straight to the return. The check sits inside the synchronized
		// block so that reading the field and deciding to build happen while no other thread can
		// be writing it.
		if (contents == null) {
			// Allocates one two-element row per inherited entry plus one per local entry. For
			// example, if the parent returns 3 rows and messages holds 300, the array gets 303
			// rows, indexes 0 to 302. The field is assigned before any row is filled, which is why
			// the fill stays inside the lock. messages is final and initialised, so only a null
			// from super.getContents() could throw NullPointerException here. That would happen
			// before the assignment, leaving the field null so the next call tries again.
			contents = new Object[super.getContents().length + getMessages().length][2];
			// Copies the inherited rows first, so they keep their own indexes 0 to S-1, where S is
			// the parent's row count. The loop bound and each copy call super.getContents() again
			// rather than holding one reference. The build therefore assumes that method returns
			// the same number of rows in the same order every time. With a parent returning 0
			// rows, the loop body never runs and local rows start at index 0.
			for (int i = 0; i < super.getContents().length; i++) {
				// Copies the key column, the first element of the parent's row i. Only the
				// references move: the key objects are shared with the parent's table, which
				// causes no interference for strings because they cannot change.
				contents[i][0] = super.getContents()[i][0];
				// Copies the text column. Any element beyond index 1 in a parent row is not
				// carried over, and a parent row shorter than two elements would make this read
				// throw ArrayIndexOutOfBoundsException.
				contents[i][1] = super.getContents()[i][1];
			}
			// Appends the local rows after the inherited ones, in table order. Row j of messages
			// lands at index j + S. With S = 3, the 10000 entry at j = 0 goes to index 3 and the
			// entry at j = 1 goes to index 4. getMessages() is a static call, so this always reads
			// this class's messages table even when getContents runs on a subclass instance.
			for (int j = 0; j < getMessages().length; j++) {
				// The offset expression calls super.getContents() once more per row, so it must
				// give the same length the first loop used for the rows to land right after the
				// inherited ones. If a key appears both in the parent's rows and in messages, both
				// rows end up in the array. This loop does nothing to remove or rank duplicates.
				contents[j + super.getContents().length][0] = getMessages()[j][0];
				// Copies the French text. Local rows are written as key and text pairs, so indexes
				// 0 and 1 carry everything each row holds.
				contents[j + super.getContents().length][1] = getMessages()[j][1];
			}
		}
		}
		// Returns the cached array itself, not a copy, so every caller and every instance receives
		// the same object, and a caller that writes into it changes what all later callers see.
		// The return sits after the lock is released. Each caller has already passed through the
		// synchronized block, so the rows written by the building thread are visible to it.
		return contents;
	}

	/**
	 * Exposes the local table alone, without the inherited rows that getContents prepends, and
	 * without triggering or touching the cache. It is static, so it can be called without an
	 * instance, and a subclass cannot redirect the call getContents makes to it. The final
	 * modifier on messages fixes only the reference, so writes into its rows before the first
	 * getContents call change what the merged table receives.
	 */
	public static Object[][] getMessages() {
		// Returns the field's reference directly, so the outer array and every row array are
		// shared with this class. contents holds its own row arrays, whose two elements were
		// copied one by one from these rows.
		return messages;
	}
}
