/*
 * French-language message catalogue for an installation and deployment tool: it maps numeric
 * message keys, plus two name keys, to French text for command results, file operations, version
 * checks, port conflicts and install outcomes. The whole catalogue lives in one static two-column
 * table. The Java resource-bundle machinery reads that table through getContents when a French
 * locale is requested. The static getMessages accessor hands out the same table for direct use. No
 * state changes after class initialisation, so calls can come in any order.
 */
package com.ibm.iru.message;

import java.util.ListResourceBundle;

/**
 * The _fr suffix is the standard resource-bundle naming rule: ResourceBundle.getBundle with this
 * class's base name and a French locale resolves to this class. Extending ListResourceBundle means
 * the only duty is supplying key/value pairs through getContents. Key lookup, caching and fallback
 * to a parent bundle come from the library. A key absent here goes to the parent bundle in the
 * chain, if one exists. If no bundle has the key, getString throws MissingResourceException.
 */
public class MessagesNLS_fr extends ListResourceBundle {

	/**
	 * These four legal-notice strings are private constants and are not rows of the message table.
	 * No getString or getObject call on the bundle can return them, and getContents and
	 * getMessages never expose them.
	 */
	private static final String copyright0 = "Eléments sous licence - Propriété d'IBM";
	private static final String copyright1 = "5724-J10";
	private static final String copyright2 = "(C) Copyright IBM Corp. 2004, 2005 All Rights Reserved.";
	private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	static final Object[][] messages = { 
			{ "10000",	"IRU10000 : La commande suivante a été émise :\n {0}" },
			{ "10001",	"IRU10001 : Une exception s'est produite lors de l'exécution de la commande.\n Exception : {0}" },
			{ "10002",	"IRU10002 : L'extraction des propriétés a échoué." },
			{ "10003",	"IRU10003 : La copie du fichier {0} dans {1} a abouti" },
			{ "10004",	"IRU10004 : La copie du fichier {0} dans {1} a échoué" },
			{ "10005",	"IRU10005 : Décompression du fichier {0} en cours" },
			{ "10006",	"IRU10006 : La décompression du fichier {0} a abouti." },
			{ "10007",	"IRU10007 : La décompression du fichier {0} a échoué." },
			{ "10010",	"IRU10010 : La commande a échoué avec le code retour {0}." },
			{ "10011",	"IRU10011 : La commande a abouti." },
			{ "10015",	"IRU10015 : IBM HTTP Server est un produit prérequis." },
			{ "10021",	"IRU10021 : Erreur de mise à jour du fichier de réponses." },
			{ "10023",	"IRU10023 : Le port {0} est en cours d'utilisation." },
			{ "10024",	"IRU10024 : Erreur de lecture du fichier {0} \n {1}" },
			{ "10025",	"IRU10025 : Le programme utilisateur {0} attendait {1} arguments, or, {2} ont été reçus." }, 
			{ "10026",	"IRU10026 : L'argument {0} du programme utilisateur a utilisé la valeur par défaut {1}." }, 
			{ "10027",	"IRU10027 : La même version de l'application est déjà installée sur l'ordinateur mais l'option d'ajout de fonction sur une version en cours est sélectionnée.  Le déploiement va se poursuivre."}, 
			{ "10028",	"IRU10028 : Des valeurs requises sont manquantes pour l'ID utilisateur et/ou le mot de passe de maintenance."},
			{ "10029",	"IRU10029 : L'ID utilisateur spécifié, {0}, n'existe pas sur le système cible."}, 
			{ "10030",	"IRU10030 : L'installation de {0} ne peut pas se poursuivre en raison d'un conflit avec {1}, qui est installé sur l'ordinateur cible."}, 
			{ "10031",	"IRU10031 : Un message d'avertissement a été émis lors de l'installation.  Consultez les fichiers journaux pour plus d'informations."}, 
			{ "10032",	"IRU10032 : Fichier journal {0} introuvable" }, 
			{ "10033", 	"IRU10033 : Erreur de mise à jour du fichier {0} \n {1}" }, 
			{ "10034",	"IRU10034 : Le système d'exploitation n'est pas pris en charge par ce produit." }, 
			{ "10035",	"IRU10035 : Impossible d'arrêter le sous-système {0} avec un retard de {1} et l'option {2}." }, 
			{ "10036",	"IRU10036 : Fichier {0} introuvable" }, 
			{ "10037",	"IRU10037 : Répertoire {0} introuvable" },
			{ "10038",	"IRU10038 : Impossible de créer le groupe {0}" },
			{ "10039",	"IRU10039 : Impossible de créer l'utilisateur {0}" },
			{ "10040",	"IRU10040 : Impossible d'ajouter l'utilisateur {0} au groupe {1}" },
			{ "10041",	"IRU10041 : Le module prérequis {0} ou version suivante n'est pas installé sur l'ordinateur cible." },

			{ "11001",	"IRU11001 : L'installation de WebSphere Application Server - Express a abouti." },
			{ "11002",	"IRU11002 : L'installation de WebSphere Application Server - Express a échoué." },
			{ "11004",	"IRU11004 : Affectation du port {0} = {1}." }, 
			{ "11009",	"IRU11009 : Démarrage de WebSphere Application Server - Express en cours." }, 
			{ "11010",	"IRU11010 : Arrêt de WebSphere Application Server - Express en cours." }, 
			{ "11014",	"IRU11014 : WebSphere Application Server - Express a été démarré." }, 
			{ "11015",	"IRU11015 : WebSphere Application Server - Express a été arrêté." }, 
			{ "11016",	"IRU11016 : Le démarrage de WebSphere Application Server - Express a échoué." }, 
			{ "11017",	"IRU11017 : L'arrêt de WebSphere Application Server - Express a échoué." }, 
			{ "11018",	"IRU11018 : La création de WebSphere Application Server - Express {0} a abouti." }, 
			{ "11019",	"IRU11019 : La création de WebSphere Application Server - Express {0} a échoué."}, 
			{ "11020",	"IRU11020 : Il existe déjà un serveur WebSphere Application Server - Express appelé {0} sur l'ordinateur cible.  Indiquez le nom d'un serveur qui n'existe pas."}, 
			{ "11023",	"IRU11023 : La série de ports WebSphere Application Server {0} chevauche le port du serveur HTTP {1}."}, 
			{ "11025",	"IRU11025 : La configuration de WebSphere Application Server - Express a échoué.  Le produit WebSphere Application Server - Express {0} n'est pas installé sur l'ordinateur cible."}, 
			{ "11026",	"IRU11026 : La configuration de WebSphere Application Server - Express a échoué. Le niveau d'édition doit être {0} ou suivant."}, 
			{ "11031",	"IRU11031 : L'installation du serveur WebSphere Application Server - Express a abouti.  Toutefois, le test de vérification a échoué.  Consultez le fichier journal pour plus de détails."}, 
			{ "11032",	"IRU11032 : Les instructions préconisent d'ignorer les conflits de ports."}, 
			{ "11037",	"IRU11037 : Le répertoire d'installation de WebSphere Application Server - Express {0} existe déjà."}, 
			{ "11039",	"IRU11039 : Une autre version de WebSphere Application Server - Express est déjà installée dans le répertoire cible.  La version détectée est {0} et la version à installer est {1}."},
			{ "11040",	"IRU11040 : Le déploiement a échoué car le produit {0}, option {1} n'est pas installé. "},
			{ "11044",	"IRU11044 : Mise à niveau de WebSphere Application Server - Express de la version {0} à la version {1}."},
			{ "11045",	"IRU11045 : Une erreur s'est produite lors de la sauvegarde du profil {0} de WebSphere Application Server.  Consultez le fichier journal pour plus de détails."}, 
			{ "11046",	"IRU11046 : Une version inconnue de WebSphere Application Server - Express a été détectée sur cet ordinateur pendant la tentative d'installation de la version {0}.  Consultez le fichier journal pour plus de détails."},
			{ "11047",	"IRU11047 : Un autre produit WebSphere Application Server a été détecté sur l'ordinateur. "},

			{ "11100",	"IRU11100 : Mise à niveau de DB2 UDB Express de la version {0} à la version {1}." },
			{ "11101",	"IRU11101 : La version de DB2 UDB Express doit être spécifiée sous la forme de V.R.M, la valeur fournie est {1}." },
			{ "11102",	"IRU11102 : Aucun ID de satellite n'est spécifié.  Vous devez fournir un ID de satellite ou désélectionner l'option de synchronisation de satellite." },
			{ "11103",	"IRU11103 : Valeurs requises manquantes pour l'ID utilisateur et/ou le mot de passe d'administration de DB2. Ces valeurs sont requises si une valeur est spécifiée dans l'une des zones suivantes : ID utilisateur d'administration de DB2, Mot de passe d'administration de DB2 et Domaine utilisateur d'administration de DB2." },
			{ "11104",	"IRU11104 : Valeurs requises manquantes pour le nom ou le mot de passe d'utilisateur de base de données de métadonnées de DB2.  Vous devez indiquer des valeurs dans ces deux zones ou les laisser à blanc." },
			{ "11105",	"IRU11105 : Valeurs requises manquantes dans les zones de nom ou d'adresse électronique de contact administratif.  Vous devez indiquer des valeurs dans ces deux zones ou les laisser à blanc." },
			{ "11106",	"IRU11106 : Une ou plusieurs valeur(s) requise(s) manquante(s) pour le nom d'utilisateur isolé, le mot de passe isolé, le nom de groupe isolé ou le répertoire principal isolé de DB2.  Vous devez indiquer une valeur pour toutes ces zones ou les laisser à blanc." },
			{ "11107",	"IRU11107 : Une ou plusieurs valeur(s) requise(s) manquante(s) pour le nom de base de données, le nom de schéma ou le nom d'instance du catalogue d'outils DB2.  Vous devez indiquer une valeur pour toutes ces zones ou les laisser à blanc." },
			{ "11108",	"IRU11108 : Une ou plusieurs valeur(s) requise(s) manquante(s) pour le nom de serveur ou de répertoire d'installation client de base de données DB2 Informix.  Vous devez indiquer une valeur pour toutes ces zones ou les laisser à blanc." },
			{ "11109",	"IRU11109 : Une version plus récente de DB2 UDB a été détectée. La version détectée sur l'ordinateur est {0}." },
			{ "11110",	"IRU11110 : Mise à niveau de DB2 UDB Express à partir d'une version inconnue vers {0}." },
			{ "11111",	"IRU11111 : Cette installation DB2 UDB Express est destinée au noyau Linux de niveau {0}.  Le noyau Linux version {1} est détecté.  Le déploiement a été annulé." },
			{ "11112",	"IRU11112 : La mise à niveau de DB2 UDB Express va avoir lieu. Pour des détails sur la migration, consultez le centre d'aide et d'information DB2." },

			{ "11200",	"IRU11200 : Le niveau d'édition d'HTTP Server pour OS/400 {0} n'est pas installé.  Le niveau d'édition de l'OS/400 sur le système cible est {1}."},
			{ "11201",	"IRU11201 : L'OS/400 doit avoir le niveau d'édition {0} ou suivant."},
			{ "11202",	"IRU11202 : La configuration d'IBM HTTP Server de l'OS/400 a échoué. Le produit IBM HTTP Server {0} n'est pas installé sur le système cible."},
			{ "11203",	"IRU11203 : Un serveur IBM HTTP Server nommé {0} est déjà défini sur le système cible.  Indiquez le nom d'un serveur qui n'existe pas."},
			{ "11204",	"IRU11204 : Le répertoire principal {0} du serveur IBM HTTP Server existe déjà.  Affectation du nom {1} au répertoire et création d'un nouveau répertoire principal."},
			{ "11205",	"IRU11205 : La configuration du serveur IBM HTTP Server de l'OS/400 {0} a abouti."},
			{ "11206",	"IRU11206 : La configuration du serveur IBM HTTP Server de l'OS/400 {0} a échoué."},
			{ "11207",	"IRU11207 : La configuration du fichier de configuration du serveur IBM HTTP Server de l'OS/400 {0} a abouti."},
			{ "11208",	"IRU11208 : La configuration du fichier de configuration du serveur IBM HTTP Server de l'OS/400 {0} a échoué."},
			{ "11209",	"IRU11209 : La création du répertoire {0} a abouti."},
			{ "11210",	"IRU11210 : La création du répertoire {0} a échoué."},
			{ "11211",	"IRU11211 : La configuration du fichier d'instance du serveur IBM HTTP Server de l'OS/400 {0} a abouti."},
			{ "11212",	"IRU11212 : La configuration du fichier d'instance du serveur IBM HTTP Server de l'OS/400 {0} a échoué."},
			{ "11213",	"IRU11213 : La configuration du serveur IBM HTTP Server de l'OS/400 a échoué.  Le serveur WebSphere Application Server appelé {0} n'existe pas sur le système cible."},
			{ "11216",	"IRU11216 : Mise à niveau d'IBM HTTP Server à partir de la version {0} vers {1}."},
			{ "11217",	"IRU11217 : L'installation d'IBM HTTP Server a abouti."},
			{ "11218",	"IRU11218 : L'installation d'IBM HTTP Server a échoué. Consultez les messages ou les journaux système précédents pour en savoir plus."},
			{ "11219",	"IRU11219 : Cette version d'IBM HTTP Server est déjà installée sur {0}."},
			{ "11220",	"IRU11220 : Une version plus récente d'IBM HTTP Server a été détectée. La version détectée sur l'ordinateur est {0}."},
			{ "11221",	"IRU11221 : Version d'IBM HTTP Server inconnue déjà installée."},
			{ "11222",	"IRU11222 : Mise à niveau d'IBM HTTP Server à partir d'une version inconnue vers {0}."},
			{ "11223",	"IRU11223 : La mise à niveau d'IBM HTTP Server à partir de l'édition {0} vers {1} n'est pas prise en charge."},
			{ "11224",	"IRU11224 : Un mot de passe utilisateur de service est obligatoire lorsque l'ID utilisateur de service n'est pas spécifié pour une exécution en tant que système local."},
			{ "11225",	"IRU11225 : Le démarrage d'IBM HTTP Server a échoué."},
			{ "11226",	"IRU11226 : L'arrêt d'IBM HTTP Server a échoué."},
			{ "11227",	"IRU11227 : Le démarrage d'IBM HTTP Administration Server a échoué."},
			{ "11228",	"IRU11228 : L'arrêt d'IBM HTTP Administration Server a échoué."},

			{ "11301",	"IRU11301 : Une version plus récente des modules d'extension du serveur Web pour IBM WebSphere Application Server - Express a été détectée sur le système : {0}."},
			{ "11302",	"IRU11302 : Vous devez indiquer le nom d'hôte ou l'emplacement d'installation du serveur IBM WebSphere Application Server."},
			{ "11303",	"IRU11303 : Un fichier plugin-cfg.xml existant a été trouvé. Des étapes de configuration manuelles doivent être exécutées après l'installation."},
			{ "11304",	"IRU11304 : Le fichier de signature d'IBM WebSphere Application Server - Express est introuvable sur {0}."},
			{ "11306",	"IRU11306 : Le fichier httpd.conf d'IBM HTTP Server est introuvable sur {0}."},
			{ "11307",	"IRU11307 : La version d'IBM HTTP Server installée {0} n'est pas valide pour cette version de module d'extension du serveur Web pour IBM WebSphere Application Server."},
			{ "11308",	"IRU11308 : Une version plus récente d'IBM HTTP Server a été détectée sur le système : {0}."},
			{ "11309",	"IRU11309 : La version d'IBM WebSphere Express Application Server - Express installée sur ce système, {0}, n'est pas admise pour cette version des modules d'extension du serveur Web pour IBM WebSphere Application Server."},
			{ "11310",	"IRU11310 : Une version plus récente d'IBM WebSphere Application Server - Express a été détectée sur le système : {0}."},
			{ "11311",	"IRU11311 : Une version plus ancienne des modules d'extension du serveur Web pour IBM WebSphere Application Server {0} a été détectée dans le répertoire cible. Une mise à niveau aura lieu."},
			{ "11312",	"IRU11312 : Une erreur s'est produite lors de la vérification de la version du serveur IBM HTTP Server installée sur ce système. La version {0} comporte un format non reconnu. La version {1} est requise."},
			{ "11313",	"IRU11313 : Une erreur s'est produite lors de la vérification de la version d'IBM WebSphere Application Server - Express installée sur l'ordinateur. La version {0} comporte un format non reconnu. La version {1} est requise."},
			{ "11314",	"IRU11314 : Une erreur s'est produite lors de la vérification de la version des modules d'extension du serveur Web pour IBM WebSphere Application Server installée sur l'ordinateur. La version {0} comporte un format non reconnu."},
			{ "11315",	"IRU11315 : Aucune installation d'IBM WebSphere Application Server - Express admise n'a été détectée."},
			{ "11316",	"IRU11316 : Plusieurs installations d'IBM WebSphere Application Server - Express ont été détectées. L'installation à utiliser n'est pas mentionnée dans les paramètres de configuration."},
			{ "11317",	"IRU11317 : Plusieurs installations d'IBM WebSphere Application Server - Express ont été détectées mais l'installation spécifiée, {0}, est introuvable."},
			{ "11318",	"IRU11318 : Le répertoire d'installation de serveur WebSphere Application Server - Express, {0}, a été détecté et sera utilisé à la place du répertoire spécifié, {1}."},
			{ "11320",	"IRU11320 : L'installation des modules d'extension du serveur Web pour IBM WebSphere Application Server {0} a partiellement abouti.  Consultez le fichier journal pour plus de détails sur l'installation."},
			{ "11321",	"IRU11321 : L'installation des modules d'extension du serveur Web pour IBM WebSphere Application Server requiert des étapes de configuration manuelles.  Consultez le fichier journal pour plus de détails sur l'installation."},
			{ "11322",	"IRU11322 : L'installation des modules d'extension du serveur Web pour IBM WebSphere Application Server {0} a abouti."},
			{ "11323",	"IRU11323 : L'installation de l'utilitaire d'installation de mise à niveau des modules d'extension du serveur Web pour IBM WebSphere Application Server {0} a échoué.  Consultez le fichier journal pour plus de détails sur l'installation."},
			{ "11324",	"IRU11324 : L'installation de l'utilitaire d'installation de mise à niveau des modules d'extension du serveur Web pour IBM WebSphere Application Server {0} a abouti."},
			{ "11325",	"IRU11325 : L'installation des modules d'extension du serveur Web pour IBM WebSphere Application Server {0} a échoué.  Consultez le fichier journal pour plus de détails sur l'installation."},
			{ "11326",	"IRU11326 : Une erreur s'est produite lors de la sauvegarde de l'utilitaire d'installation de mise à niveau des modules d'extension existants du serveur Web pour IBM WebSphere Application Server - Express."},
			{ "11327",	"IRU11327 : L'arrêt d'IBM HTTP Server a échoué.  IBM HTTP Server doit être arrêté avant toute mise à niveau des modules d'extension du serveur Web pour IBM WebSphere Application Server - Express."},

			{ "11400",	"IRU11400 : Si l'option Sécurité a été sélectionnée sous Utilisateurs, recensez les noms d'utilisateur (séparés par des virgules) pouvant se connecter à IBM Rational Agent Controller." },
			{ "11401",	"IRU11401 : Si CUSTOM est spécifié pour la fonction d'accès hôte, les ordinateurs (séparés par des virgules) pouvant être connectés à IBM Rational Agent Controller doivent être recensés pour la liste d'hôtes." },
			{ "11402",	"IRU11402 : Le programme exécutable d'environnement d'exécution Java (JRE) {0} n'existe pas." },
			{ "11403",	"IRU11403 : L'installation d'IBM Rational Web Developer a abouti." },
			{ "11404",	"IRU11404 : L'installation d'IBM Rational Web Developer a échoué." },
			{ "11405",	"IRU11405 : L'installation d'IBM Rational Agent Controller a abouti." },
			{ "11406",	"IRU11406 : L'installation d'IBM Rational Agent Controller a échoué." },
			{ "11407",	"IRU11407 : Si IBM Rational Agent Controller est sélectionné, un environnement d'exécution Java doit être spécifié." },
			{ "11408",	"IRU11408 : IBM Rational Web Developer est déjà installé." },
			{ "11409",	"IRU11409 : IBM Rational Agent Controller est déjà installé." },
			{ "11410",	"IRU11410 : IBM Rational Web Developer et/ou IBM Rational Agent Controller doivent être sélectionnés pour l'installation." },
			{ "11411",	"IRU11411 : Une autre version d'IBM Rational Web Developer a été détectée pendant la tentative d'installation de la version {0}.  La version {1} est déjà installée sur l'ordinateur." },
			{ "11412",	"IRU11412 : Une autre version d'IBM Rational Agent Controller a été détectée pendant la tentative d'installation de la version {0}.  La version {1} est déjà installée sur l'ordinateur." },

			{ "RADNAME",	"IBM Rational Application Developer" },
			{ "RSANAME",	"IBM Rational Software Architect" },

			{ "11500",	"IRU11500 : Informix Dynamic Server version {0} a été détectée sur l'ordinateur cible. La version existante ne prend en charge aucune mise à niveau. Indiquez un autre répertoire d'installation." },
			{ "11501",	"IRU11501 : Une version plus récente d'Informix Dynamic Server a été détectée. La version détectée sur l'ordinateur est {0}." },
			{ "11502",	"IRU11502 : Une demande de réinstallation a été soumise, mais le nom de serveur spécifié est différent de celui du serveur existant. L'installation utilisera le nom de serveur existant." },
			{ "11503",	"IRU11503 : Pour utiliser un nom de serveur spécifié, utilisez un autre répertoire d'installation." },
			{ "11504",	"IRU11504 : Le nom de serveur spécifié {0} existe déjà sur l'ordinateur. Indiquez un nom de serveur unique." },
			{ "11505",	"IRU11505 : Une demande de réinstallation a été soumise, mais la version d'Informix Dynamic Server, {0}, ne peut pas être réinstallée sur la version {1}." },
			{ "11506",	"IRU11506 : Le nombre maximal (256) d'instances d'Informix Dynamic Server a été détecté sur l'ordinateur cible. Aucune autre instance ne peut être installée." },
			{ "11507",	"IRU11507 : Le numéro de port spécifié n'est pas unique. Le numéro de port utilisé pour le serveur spécifié est {0}." },
			{ "11508",	"IRU11508 : Impossible d'identifier la version d'Informix Dynamic Server installée dans le répertoire spécifié. Indiquez un autre répertoire d'installation." },
			{ "11509",	"IRU11509 : Mise à niveau d'Informix Dynamic Server de la version {0} à la version {1}." },
			{ "11510",	"IRU11510 : Plusieurs instances d'Informix Dynamic Server ont été détectées dans le répertoire spécifié. Réinstallation ou mise à niveau impossible." },
			{ "11511",	"IRU11511 : Informix Dynamic Server est partiellement désinstallé dans le répertoire spécifié. Vous ne pouvez pas installer Informix Dynamic Server dans un répertoire dans lequel il est partiellement désinstallé. Indiquez un autre répertoire d'installation." },
			{ "11512",	"IRU11512 : Pour connaître les étapes de mise à niveau manuelle d'Informix Dynamic Server, consultez le guide de migration d'Informix Dynamic Server." },
			{ "11513",	"IRU11513 : L'unité d'installation spécifiée {0} n'est pas au format NTFS. L'unité sur laquelle est installé Informix Dynamic Server doit être un système de fichiers NTFS." },
			{ "11514",	"IRU11514 : L'installation du supplément de langues internationales a abouti." },
			{ "11515",	"IRU11515 : L'installation du supplément de langues internationales a échoué." },

			{ "15000",	"IRU15000 : Integrated Solutions Console n'est pas installé sur cet ordinateur." } ,
			{ "15001",	"IRU15001 : La version en cours d'Integrated Solutions Console est installée sur ce système." } ,
			{ "15002",	"IRU15002 : Une version précédente d'Integrated Solutions Console est installée sur ce système." } ,
			{ "15003",	"IRU15003 : Une version plus récente d'Integrated Solutions Console est installée sur ce système." } ,
			{ "15004",	"IRU15004 : Une version DB2 UDB Express entre {0} et {1} est prérequise." } ,
			{ "15006",	"IRU15006 : L'ID utilisateur spécifié pour l'installation du service d'agent de console, {0}, n'existe pas sur le système cible." } ,
			{ "15007",	"IRU15007 : L'ID utilisateur et le mot de passe spécifiés pour {0} ne correspondent pas." } ,
			{ "15008",	"IRU15008 : L'installation de l'extension de gestion de la console pour {0} a abouti." } ,
			{ "15009",	"IRU15009 : L'installation de l'extension de gestion de la console pour {0} a échoué. Consultez les messages ou les journaux système précédents pour en savoir plus." } ,
			{ "15010",	"IRU15010 : La version {0} de WebSphere Application Server - Express est introuvable à l'emplacement requis, {1}." } ,
			{ "15011",	"IRU15011 : L'ID utilisateur {0} spécifié pour l'administration du serveur WebSphere Application Server n'existe pas sur le système cible." } ,
			{ "15014",	"IRU15014 : Une version plus ancienne, {0}, de l'extension de gestion de la console pour WebSphere Application Server - Express est installée sur cet ordinateur." } ,
			{ "15015",	"IRU15015 : Une version plus récente, {0}, de l'extension de gestion de la console pour WebSphere Application Server - Express est installée sur cet ordinateur." } ,
			{ "15016",	"IRU15016 : Une version inconnue, {0}, de l'extension de gestion de la console pour WebSphere Application Server - Express est installée sur cet ordinateur." } ,
			{ "15019",	"IRU15019 : Une version plus ancienne, {0}, de l'extension de gestion de la console pour DB2 UDB Express est installée sur cet ordinateur." } ,
			{ "15020",	"IRU15020 : Une version plus récente, {0}, de l'extension de gestion de la console pour DB2 UDB Express est installée sur cet ordinateur." } ,
			{ "15021",	"IRU15021 : Une version inconnue, {0}, de l'extension de gestion de la console pour DB2 UDB Express est installée sur cet ordinateur." } ,
			{ "15024",	"IRU15024 : Une version plus ancienne, {0}, de l'extension de gestion de la console pour IBM HTTP Server est installée sur cet ordinateur." } ,
			{ "15025",	"IRU15025 : Une version plus récente, {0}, de l'extension de gestion de la console pour IBM HTTP Server est installée sur cet ordinateur." } ,
			{ "15026",	"IRU15026 : Une version inconnue, {0}, de l'extension de gestion de la console pour IBM HTTP Server est installée sur cet ordinateur." } ,
			{ "15027",	"IRU15027 : La version {0} d'IBM HTTP Server est introuvable à l'emplacement requis : {1}." } ,
			{ "15028",	"IRU15028 : L'édition {0} de DB2 UDB Express détectée sur le système n'est pas compatible avec cette version d'extension de gestion de la console.  L'édition requise est : {1}." } ,
			{ "15029",	"IRU15029 : Une version précédente, {0}, d'Express Runtime Console est installée sur ce système.  Mise à niveau vers la version {1}." } ,
			{ "15030",	"IRU15030 : Une version plus récente d'Express Runtime Console est installée sur ce système alors que vous tentez d'installer la version {0}. La version détectée est {1}" } ,
			{ "15031",	"IRU15031 : Des extensions de gestion de la console ont été détectées sur l'ordinateur cible dans : {0}. L'installation utilisera {0}."} ,
			{ "15032",	"IRU15032 : Express Runtime Console est installé et il manque Integrated Solution Console.  Désinstallez Express Runtime Console."} ,
			{ "15033",	"IRU15033 : L'ID administrateur d'Express Runtime Console {0} et le mot de passe ne correspondent pas à l'ID et au mot de passe existants de la console."} ,
			{ "15034",	"IRU15034 : La liste d'hôtes de reconnaissance a été mise à jour pour Express Runtime Console à l'aide des paramètres de configuration de cette solution."} ,
			{ "15035",	"IRU15035 : Une erreur s'est produite lors de la mise à jour de la liste d'hôtes de reconnaissance pour Express Runtime Console."} ,
			{ "15036",	"IRU15036 : La liste d'hôtes de reconnaissance n'a pas eu besoin d'être mise à jour pour Express Runtime Console à l'aide des paramètres de configuration de cette solution."} ,
			{ "15037",	"IRU15037 : Une version inconnue d'Express Runtime Console est installée sur ce système alors que vous tentez d'installer la version {0}. La version détectée est {1}" } ,
			{ "15038",	"IRU15038 : L'installation de l'extension de gestion de la console pour IBM WebSphere Application Server - Express a échoué. Consultez les messages ou les journaux système précédents pour en savoir plus." } ,
			{ "15039",	"IRU15039 : L'installation de l'extension de gestion de la console pour IBM WebSphere Application Server - Express a abouti." } ,
			{ "15040",	"IRU15040 : Une version plus ancienne, {0}, de l'extension de gestion de la console pour Informix Dynamic Server est installée sur cet ordinateur." } ,
			{ "15041",	"IRU15041 : Une version plus récente, {0}, de l'extension de gestion de la console pour Informix Dynamic Server est installée sur cet ordinateur." } ,
			{ "15042",	"IRU15042 : Une version inconnue, {0}, de l'extension de gestion de la console pour Informix Dynamic Server est installée sur cet ordinateur." } ,
			{ "15043",	"IRU15043 : Informix Dynamic Server n'est pas installé dans le répertoire spécifié." } ,
			{ "15044",	"IRU15044 : Le nom Informix Dynamic Server spécifié est incorrect." } ,
			{ "15045",	"IRU15045 : La version d'Informix Dynamic Server installée, {0}, n'est pas prise en charge." } ,
			{ "15046",	"IRU15046 : Une version plus ancienne de l'extension de gestion de la console a été détectée sur cet ordinateur pendant la tentative d'installation de la version {0}. La version installée est {1}."} ,
			{ "15047",	"IRU15047 : Une version plus récente de l'extension de gestion de la console a été détectée sur cet ordinateur pendant la tentative d'installation de la version {0}. La version installée est {1}."} ,
			{ "15048",	"IRU15048 : Une version inconnue de l'extension de gestion de la console a été détectée sur cet ordinateur pendant la tentative d'installation de la version {0}. La version installée est {1}."} ,
			{ "15049",	"IRU15049 : La version de DB2 UDB Express détectée sur l'ordinateur, {0}, est incompatible avec cette version de l'extension de gestion de la console. Les versions requises doivent être celles comprises entre {1} et {2}."} ,
			{ "15050",	"IRU15050 : La version {0} de Rational Agent Controller détectée sur l'ordinateur n'est pas prise en charge avec cette version de l'extension de gestion de la console. Les versions prises en charge sont celles comprises entre {1} et {2}."} ,

	};

	/**
	 * Returns the array of resources.
	 * 
	 * @return Object[][] - An array of objects containing the key/message pairs.
	 */
    public Object[][] getContents() {
        // ListResourceBundle calls this when it first needs a key and builds its lookup map from
        // the rows returned. Delegating to the static accessor keeps the bundle instance and
        // direct static callers reading the very same table. Any row added to messages is
        // therefore visible both through the bundle API and through getMessages, with no second
        // list to keep in sync.
        return getMessages();
    }

    /**
     * Gives the French table without going through ResourceBundle.getBundle or any locale
     * resolution. Callers get exactly these rows, with no parent-bundle fallback. A missing key is
     * then simply absent from the array rather than raising MissingResourceException.
     */
    public static Object[][] getMessages() {
        // Returns the static array object itself, not a copy. Every caller, and the bundle built
        // from getContents, shares the one table, so a write into its rows through this reference
        // is seen by every later reader.
        return messages;
    }
}
