/*
 * Supplies French text for the deployment tool's user interface as a table of two-element rows,
 * each pairing an English lookup key with its French value. The static resources array holds this
 * class's rows. getContents builds a single combined table on its first call: the inherited rows
 * come first, followed by every row of resources. It keeps that table in the static contents
 * field, so later calls return the same array without copying again. The rows are fixed at class
 * initialisation, and the only state that changes is the one-time fill of the cache.
 */
package com.ibm.jsdt.main;

/**
 * This class is the French translations for the MainManager class.
 * <p>
 */
public class MainManagerNLS_fr extends MainManagerMessagesNLS_fr {
    private static final String copyright = "(C) Copyright IBM Corporation 1999, 2005. " //$NON-NLS-1$
            ;

    private static final String copyright1 = "5724-J10"; //$NON-NLS-1$

    /**
     * Rows of this class, each a two-element array whose first entry is the lookup key and whose
     * second is the text returned for it. Non-ASCII letters are written as Unicode escapes, so the
     * source stays plain ASCII while the strings hold accented French characters. Values with
     * placeholders such as {0} or {1} are kept verbatim for the code that fills them in. Values
     * built with + across several lines are joined into one constant string at compile time.
     * getContents expects every row to have exactly two entries, because it reads only indexes 0
     * and 1 of each row.
     */
    static final Object[][] resources = {
    { "Title", "Assistant de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "General Settings", "Pr\u00e9f\u00e9rences" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Suite Installation", "D\u00e9ploiement de solution" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "IIASubTitle", "IBM Installation Agent" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Work title", "Gestion des logiciels personnalis\u00e9s" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "KeyMakerTitle", "Gestion des mots de passe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "InvalidFileNameTitleBar", "Nom de fichier incorrect" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SaveAsTitleBar", "Enregistrer sous" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SaveTitleBar", "Enregistrer" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Create a Group", "Ajouter un groupe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Create a Group with a group name", "Ajouter un groupe - {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "installation in progress", "D\u00e9ploiement en cours" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Stop Title", "Arr\u00eat du d\u00e9ploiement en cours" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "ActionHandler", "ActionHandler" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Client Limitation Exceeded", "Limite du nombre de clients d\u00e9pass\u00e9e" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Error in Configuration", "Incident li\u00e9 \u00e0 la configuration" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Loading", "Chargement en cours" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Delete Machines", "Supprimer des ordinateurs" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Delete Groups", "Supprimer des groupes" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "FILE_NOT_FOUND", "Fichier introuvable" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Invalid Deployment Package Path Title", "Chemin incorrect pour le module de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "invale serfile", "Fichier .SER incorrect" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Machine Details", "Configuration de l'ordinateur - {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Machine Software Config Title", "Assistant de d\u00e9ploiement - {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Machine Details without hostname", "Configuration de l'ordinateur" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Group_Title", "Configuration du groupe - {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Group_Title_No_Name", "Configuration du groupe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Brazilian_Portuguese", "Portugais (Br\u00e9sil)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Simplified_Chinese", "Chinois simplifi\u00e9" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Traditional_Chinese", "Chinois traditionnel" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Error", "Erreur" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Success", "R\u00e9ussite" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Error in host name", "Nom h\u00f4te" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "License Agreement", "{0} - Contrat de licence" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Error Performing Action", "Erreur lors de l'op\u00e9ration" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Add Computers to a Group", "Ajouter des ordinateurs \u00e0 un groupe - {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Add Software to a Group", "Ajouter des logiciels \u00e0 un groupe - {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "no software title", "Aucun logiciel pour le groupe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Add Application", "Ajouter des logiciels personnalis\u00e9s" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Add Application with name", "Ajouter des logiciels personnalis\u00e9s - {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Missing Add App Resources", "Ressources de logiciels personnalis\u00e9s manquantes" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Title", "Assistant de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Main Instruction Label", "<html>L'assistant de d\u00e9ploiement va vous aider \u00e0 configurer chaque t\u00e2che, puis \u00e0 d\u00e9ployer votre solution.<BR><BR>Remarques :<ul><li>Pour configurer une t\u00e2che, cliquez deux fois sur la ligne correspondante dans la table.</li><li>Pour d\u00e9ployer une t\u00e2che, s\u00e9lectionnez la ligne correspondante, cliquez dessus avec le bouton droit de la souris et s\u00e9lectionnez \"D\u00e9ployer la t\u00e2che\".</li>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Main Instruction Label Deploy Column", "<li>Si la colonne D\u00e9ploiement est s\u00e9lectionn\u00e9e, la t\u00e2che est configur\u00e9e pour le d\u00e9ploiement ; sinon, la t\u00e2che ne sera pas d\u00e9ploy\u00e9e</li></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Preferences Menu", "~Pr\u00e9f\u00e9rences..." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Copy Menu", "~Copier" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Copy All Menu", "Co~pier tout" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Configure Task Menu", "Configurer la ~t\u00e2che" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Deploy Menu", "~D\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Deployment Wizard Menu", "~Assistant de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Deploy Solution Menu", "D\u00e9marrer le d\u00e9pl~oiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Stop Deployment Menu", "Arr\u00eate~r le d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Deploy Task Menu", "D\u00e9ployer la ~t\u00e2che" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Task Tool Tip", "Pour plus d'options, cliquez avec le bouton droit de la souris sur une t\u00e2che" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Deploy From Selected Task Menu", "D\u00e9~marrer le d\u00e9ploiement \u00e0 partir de la t\u00e2che s\u00e9lectionn\u00e9e" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer File Recent Menu", "R\u00e9o~uvrir" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer File Recent Clear", "~Effacer la liste" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer File Open", "~Ouvrir..." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Perform Task", "Effectuer la t\u00e2che {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer View Task", "Consulter la t\u00e2che {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer View Task Menu Item", "Consulter ~la t\u00e2che" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Perform Task Menu Item", "E~ffectuer la t\u00e2che" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "View Menu", "Afficha~ge" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Messages Menu Item", "~Messages" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Deploy Master Log Menu", "Journal m~a\u00eetre..." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "System Display Button", "Utiliser les param\u00e8tres d'affichage accessibles" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Diagnostic Trace Title", "Options de trace de diagnostic" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Enable Support Trace", "Activer la trace de la structure de support" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Enable SE Trace", "Activer la trace de l'assistant de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "File Size", "Taille de fichier" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Max File Size", "Taille maximale du fichier :" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "MB", "Mo" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Trace Description", "L'activation d'une trace de diagnostic peut r\u00e9duire les performances syst\u00e8me de fa\u00e7on significative.  Demandez une trace uniquement pour l'identification et la r\u00e9solution d'incidents.<br><br>Remarque : La trace est activ\u00e9e uniquement pour cette session d'assistant de d\u00e9ploiement." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "File Name", "Nom du fichier journal :" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Enable Trace Confirmation", "Les performances du syst\u00e8me seront consid\u00e9rablement ralenties pendant l'ex\u00e9cution de la trace de diagnostic." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Enable Trace Confirmation Title", "Confirmation de l'activation de la trace" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Continue", "Poursuivre" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Thread Name = ", "Nom d'unit\u00e9 d'ex\u00e9cution = " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Return Value = ", "Valeur renvoy\u00e9e = " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Support Trace File", "Fichier de trace de structure de support" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployment wizard trace", "Assistant de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Solution Enabler Trace File", "Fichier de trace d'assistant de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Enable Se Trace Desc", "-{0} : Active la trace de l'assistant de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Enable Support Trace Desc", "-{0} : Active la trace de la structure de support" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Support Trace File Desc", "-{0} : D\u00e9finit le fichier de trace de la structure de support" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Se Trace File Desc", "-{0} : D\u00e9finit le fichier de trace de l'assistant de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Max Se Trace Size Desc", "-{0} : D\u00e9finit la taille maximale du fichier de trace de l'assistant de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Max Support Trace Size Desc", "-{0} : D\u00e9finit la taille maximale du fichier de trace de la structure de support" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Diagnostic Trace Desc", "Cliquez sur Trace de diagnostic pour indiquer le niveau de trace souhait\u00e9 ainsi que d'autres options de trace." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Diagnostic Trace", "Trace de diagnostic" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Troubleshooting", "Identification et r\u00e9solution des incidents" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Display Settings", "Param\u00e8tres d'affichage" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Click system settings", "Cliquez sur Param\u00e8tres d'affichage syst\u00e8me pour passer des param\u00e8tres de l'assistant de d\u00e9ploiement par d\u00e9faut aux param\u00e8tres d'affichage de votre ordinateur et inversement." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Arguments", "Arguments :" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Build ID", "ID de compilation :" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "JVM", "JVM :" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Solution ID", "ID de solution :" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Save", "Enregistrer" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Show Messages", "Messages >>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Hide Messages", "Messages <<" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Path Description", "Le chemin d'acc\u00e8s au module de d\u00e9ploiement est l'emplacement dans lequel tous les fichiers du module de d\u00e9ploiement sont stock\u00e9s." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Packagae Path", "Chemin d'acc\u00e8s au module de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Preferences", "Pr\u00e9f\u00e9rences de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Path", "Chemin d'acc\u00e8s" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Com Ports", "Ports de communication" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Browse", "Parcourir..." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Status", "Etat de {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Messages", "Messages de {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Status Description", "Pour afficher les d\u00e9tails d'un message, appuyez sur le bouton \"Afficher les d\u00e9tails\" ou cliquez deux fois sur le message." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Target Computer", "Cible" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "View Details", "Afficher les d\u00e9tails" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Close", "Fermer" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Summary", "R\u00e9capitulatif de {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Configuration", "Configuration de la t\u00e2che {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Configure Instruction Label", "<html>Le r\u00e9capitulatif suivant indique l'\u00e9tat de chacun des \u00e9l\u00e9ments de configuration mentionn\u00e9s dans le cadre de gauche.<ul><li>Pour mettre \u00e0 jour ou modifier un \u00e9l\u00e9ment de configuration, cliquez dessus dans le cadre de gauche.</li></ul></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Buttons Instruction Label", "<html>Cliquez sur <b>OK</b> pour appliquer les modifications et fermer la fen\u00eatre. Cliquez sur <b>Valider</b> pour appliquer les modifications sans fermer la fen\u00eatre.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Parameters", "Param\u00e8tres de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Parameters Instruction Label", "<html>Cette section contient les param\u00e8tres de d\u00e9ploiement de chaque logiciel ou application contenu dans la t\u00e2che en cours.<br><ul><li>Pour personnaliser ces param\u00e8tres pour un logiciel ou une application, cliquez sur l'\u00e9l\u00e9ment correspondant dans le cadre de gauche.</li></ul></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Package", "Module de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Package Instruction Label", "<html>Un module de d\u00e9ploiement est n\u00e9cessaire pour chaque logiciel ou application contenu dans la t\u00e2che en cours.<ul><li>Pour en cr\u00e9er un pour un logiciel ou une application, cliquez sur l'\u00e9l\u00e9ment correspondant dans le cadre de gauche.</li></ul></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Hostname Not Set", "Nom(s) d'h\u00f4te cible \u00e0 cr\u00e9er" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Parameters Not Configured", "Param\u00e8tres de d\u00e9ploiement non configur\u00e9s pour" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Packages Not Created", "Modules de d\u00e9ploiement non cr\u00e9\u00e9s pour :" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Hostname", "Nom d'h\u00f4te" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Ready", "Pr\u00eat" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Computer Target", "Cible de l'ordinateur :" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "not ready", "Non pr\u00eat" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "deployment packages", "Modules de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer No Variables", "Il n'y a aucun param\u00e8tre de d\u00e9ploiement \u00e0 configurer pour cette application." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Package Build Panel", "Panneau de module de d\u00e9ploiement {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Variable Configuration Panel", "Panneau de configuration de la variable {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Task Config Tree", "Arborescence de configuration de t\u00e2che" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer All Software Configured", "Tous les logiciels sont configur\u00e9s pour cette t\u00e2che." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Config Summary Panel", "Panneau du r\u00e9capitulatif de la configuration" }, //$NON-NLS-1$ //$NON-NLS-2$

                                                   //NON-Wizard Hostname
    { "Deployer Hostname Panel", "Panneau des noms d'h\u00f4te" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Task # - Task Description, Set Hostname for Targets", "<html><p align= center><font size = 3><b>T\u00e2che {0} - {1}<BR>D\u00e9finir des noms d'h\u00f4te pour les cibles</b></font></p><html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Task # - Task Description", "<html><p align= center><font size = 3><b>T\u00e2che {0} - {1}</b></font></p><html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Target Hostnames", "Ordinateurs cible s\u00e9lectionn\u00e9s :" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Target Hostname", "Nom d'h\u00f4te cible :" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "New Target Hostnames", "Nouveau nom d'h\u00f4te cible" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Hostname Panel OS Textfield", "Zone de texte pour le syst\u00e8me d'exploitation" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Hostname Panel OS Label", "REMARQUE : Cette t\u00e2che ne peut \u00eatre d\u00e9ploy\u00e9e que sur le syst\u00e8me d'exploitation suivant" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Hostname Instruction", "Saisissez un nouveau nom d'h\u00f4te cible et cliquez sur <b>Ajouter</b>.<ul><li>Vous pouvez \u00e9galement s\u00e9lectionner un nom d'h\u00f4te cible dans une liste de noms pr\u00e9c\u00e9demment d\u00e9finis. Pour ce faire, cliquez sur <b>Ajouter \u00e0 partir de la liste</b>.</li></ul></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Single Hostname Instruction", "<html><b>Entrez le nom d'h\u00f4te cible de cette t\u00e2che.</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Hostname Label", "Nouveau nom d'h\u00f4te :" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Add From List", "Ajouter \u00e0 partir de la liste..." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Hostname Title", "Nom d'ordinateur cible incorrect" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Hostname List", "Liste des noms d'h\u00f4te" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Possible Hostname List", "Liste des noms d'h\u00f4te possibles" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Hostname Textfield", "Zone de texte du nom d'h\u00f4te" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Available Hostname List", "Liste des noms d'h\u00f4te disponibles" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Add From List Title", "Ajouter \u00e0 partir de la liste" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "localhost this computer", "{0} (cet ordinateur)" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Deployer Create Package", "Cr\u00e9er le module" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Application Built", "Ce module de d\u00e9ploiement a d\u00e9j\u00e0 \u00e9t\u00e9 cr\u00e9\u00e9." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Create Package Instruction", "Cliquez sur \"Cr\u00e9er le module\" pour g\u00e9n\u00e9rer le module." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Package Title", "<html><p align= center><font size = 3><b>T\u00e2che {0} - Module de d\u00e9ploiement {1}</b></font></p><html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Task Application Combination", "T\u00e2che {0} - {1}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Task # - Task Description, Configure application", "<html><p align= center><font size = 3><b>T\u00e2che {0} - {1}<BR>Configurer {2}</b></font></p><html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Deployment Wizard", "Assistant de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Deploy Solution", "D\u00e9marrer le d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Stop Deployment", "Arr\u00eater le d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Deployable Task Table", "Table des t\u00e2ches d\u00e9ployables" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Task Message Details", "D\u00e9tails des messages relatifs aux t\u00e2ches" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Completed Task", "Cette t\u00e2che est termin\u00e9e" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer deploy manual task title", "Ex\u00e9cuter la t\u00e2che manuelle" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer configure manual task title", "Afficher les d\u00e9tails de la t\u00e2che manuelle" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Manual task instructions", "Instructions relatives aux t\u00e2ches manuelles :" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Manual task complete", "Terminer la t\u00e2che manuelle ?" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Task Column", "T\u00e2che" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Select Install Column", "D\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Ready Column", "Pr\u00eat pour le d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Target Column", "Cible" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Description Column", "Description" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Status Column", "Etat" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Completed Column", "Termin\u00e9" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Start From Task", "D\u00e9marrer le d\u00e9ploiement \u00e0 partir de la t\u00e2che {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Configure Task", "Configurer la t\u00e2che {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Deploy Task", "D\u00e9ployer la t\u00e2che {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Wizard Title", "Assistant de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$

    //SEWizard
    { "Default Deployer Wizard Welcome Text Unspecified", "<html>L'assistant de d\u00e9ploiement vous aide \u00e0 fournir les informations n\u00e9cessaires au d\u00e9ploiement de {0}.  L'assistant de d\u00e9ploiement vous aide \u00e0 ex\u00e9cuter les t\u00e2ches suivantes :  <ul><li>S\u00e9lectionner des t\u00e2ches \u00e0 d\u00e9ployer</li><li>Sp\u00e9cifier des ordinateurs cible</li><li>Configurer des param\u00e8tres de d\u00e9ploiement pour les t\u00e2ches</li><li>V\u00e9rifier les informations r\u00e9capitulatives pour les t\u00e2ches</li><ul>Pour commencer l'ex\u00e9cution de l'assistant de d\u00e9ploiement, cliquez sur <b>Suivant</b>.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Default Deployer Wizard Welcome Text Unspecified LocalHost Only", "<html>L'assistant de d\u00e9ploiement vous aide \u00e0 fournir les informations n\u00e9cessaires au d\u00e9ploiement de {0}.  L'assistant de d\u00e9ploiement vous aide \u00e0 ex\u00e9cuter les t\u00e2ches suivantes : <ul><li>S\u00e9lectionner les t\u00e2ches \u00e0 d\u00e9ployer</li><li>Configurer les param\u00e8tres de d\u00e9ploiement pour les t\u00e2ches</li><li>V\u00e9rifier les informations r\u00e9capitulatives sur les t\u00e2ches</li><ul>Pour commencer l'ex\u00e9cution de l'assistant de d\u00e9ploiement, cliquez sur <b>Suivant</b>.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Ready to Deploy", "Pr\u00eat pour le d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Ready to Deploy Text",
    "<html>Vous \u00eates maintenant pr\u00eat \u00e0 d\u00e9ployer la solution.  <ul><li>Cliquez sur <b>D\u00e9ployer</b> pour enregistrer toutes les modifications et d\u00e9ployer la solution maintenant. </li><li>Cliquez sur <b>Valider</b> pour enregistrer toutes les modifications.</li><li>Cliquez sur <b>Annuler</b> pour sortir de l'assistant de d\u00e9ploiement sans d\u00e9ployer la solution.</li></ul>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Almost Ready to Deploy", "Enregistrer les modifications" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Almost Ready to Deploy Text", "Vous \u00eates presque pr\u00eat pour le d\u00e9ploiement.  Cliquez sur Suivant pour enregistrer vos modifications et passer \u00e0 la derni\u00e8re \u00e9tape" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Not Ready", "Non pr\u00eat pour le d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$

    {"Exit Without Save", "Quitter l'assistant de d\u00e9ploiement"}, //$NON-NLS-1$ //$NON-NLS-2$ 
    {"Uninstall deployment wizard", "D\u00e9sinstallation de l'assistant de d\u00e9ploiement"}, //$NON-NLS-1$ //$NON-NLS-2$
    {
    "Exit Without Save Text", "Des modifications ont peut-\u00eatre \u00e9t\u00e9 effectu\u00e9es depuis la derni\u00e8re sauvegarde.  Voulez-vous quitter l'assistant de d\u00e9ploiement sans effectuer de sauvegarde ?" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Tasks Selected By Deployment Wizard Title", "T\u00e2ches s\u00e9lectionn\u00e9es" }, //$NON-NLS-1$ //$NON-NLS-2$

                                                                                       //Default Wizard Panel Information
    { "Default Deployer Wizard Welcome Title", "Assistant de d\u00e9ploiement : Bienvenue dans l'assistant de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$ 
    {
    "Default Deployer Wizard Welcome Text",
    "<HTML>L'assistant de d\u00e9ploiement vous aide \u00e0 fournir les informations n\u00e9cessaires au d\u00e9ploiement d'une solution.<br>L'assistant de d\u00e9ploiement permet d'ex\u00e9cuter les t\u00e2ches suivantes : <ul><li>S\u00e9lectionner des t\u00e2ches \u00e0 d\u00e9ployer</li><li>Sp\u00e9cifier des ordinateurs cible</li><li>Configurer des param\u00e8tres de d\u00e9ploiement pour les t\u00e2ches</li><li>V\u00e9rifier les informations r\u00e9capitulatives pour les t\u00e2ches</li></ul>Pour continuer l'ex\u00e9cution de l'assistant de d\u00e9ploiement, cliquez sur <b>Fichier > Ouvrir</b>, et s\u00e9lectionnez une solution \u00e0 d\u00e9ployer. Une fois que vous avez s\u00e9lectionn\u00e9 une solution, cliquez sur <b>Suivant</b>.</HTML>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Configuration", "Configuration de {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "install task no targets", "Aucune cible d\u00e9finie" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "deployabe not started", "Non d\u00e9marr\u00e9e" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "deployable successful", "Le d\u00e9ploiement a abouti" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "deployable failed", "Echec du d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "deployable in progress", "D\u00e9ploiement en cours" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "targets defined", "Cibles de {0} d\u00e9finies" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "deployable queued", "Mis en file d'attente" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "manual task", "T\u00e2che manuelle" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "button1", "Ajouter un groupe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "button2", "Ajouter des ordinateurs \u00e0 un groupe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "button3", "Ajouter des logiciels \u00e0 un groupe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "button4", "D\u00e9marrer le d\u00e9ploiement pour un groupe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "button5", "Arr\u00eater le d\u00e9ploiement pour un groupe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "button6", "D\u00e9marrer le d\u00e9ploiement pour un ordinateur" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "tipButton1", "Cliquez sur ce bouton pour ajouter un nouveau groupe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "tipButton2", "Cliquez sur ce bouton pour associer des ordinateurs au groupe s\u00e9lectionn\u00e9" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "tipButton3", "Cliquez sur ce bouton pour choisir ou cr\u00e9er un module de d\u00e9ploiement et modifier les param\u00e8tres de d\u00e9ploiement des produits logiciels" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "tipButton4", "Cliquez sur ce bouton pour lancer le d\u00e9ploiement sur TOUS les ordinateurs du groupe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "tipButton5", "Cliquez sur ce bouton pour lancer le d\u00e9ploiement sur un ou plusieurs ordinateurs s\u00e9lectionn\u00e9s" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "tipButton6", "Cliquez sur ce bouton pour interrompre de fa\u00e7on anormale le processus de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "tipButton23Disabled", "S\u00e9lectionnez un groupe pour activer la t\u00e2che" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "tipButton4Disabled", "S\u00e9lectionnez un groupe pr\u00eat pour le d\u00e9ploiement afin d'activer la t\u00e2che" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "click to view contents", "Cliquez avec le bouton droit de la souris pour ouvrir un menu contextuel." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Task One", "<html><b>T\u00e2che 1 : S\u00e9lectionnez 'Ajouter un groupe' dans la barre d'outils pour d\u00e9marrer.</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Task Two", "<html><b>T\u00e2che 2 : S\u00e9lectionnez 'Ajouter des ordinateurs \u00e0 un groupe' dans la barre d'outils pour d\u00e9marrer.</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Task Three", "<html><b>T\u00e2che 3 : S\u00e9lectionnez 'Ajouter des logiciels \u00e0 un groupe' dans la barre d'outils pour d\u00e9marrer.</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "< Back", "< Pr\u00e9c\u00e9dent" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Next >", "Suivant >" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Help", "Aide" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Finish", "Fin" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Exit", "Quitter" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Confirm", "Confirmer" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Cancel", "Annuler" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Ok", "OK" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Apply", "Valider" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Yes", "Oui" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "No", "Non" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Browse", "Parcourir" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "AGREE", "J'accepte" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "DISAGREE", "Je refuse" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "PrintButton", "Imprimer" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Created", "Cr\u00e9\u00e9" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Not Created", "Non cr\u00e9\u00e9" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Not Configured", "Non configur\u00e9" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Add", "Ajouter" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Remove Application", "Retirer" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Edit Application", "Modifier" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "List Machines", "Ordinateurs associ\u00e9s a ce groupe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "List Software", "Logiciels ajout\u00e9s \u00e0 ce groupe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "List Machine Software", "Modification des param\u00e8tres de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "List Messages", "Messages de d\u00e9ploiement pour ce groupe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Machine Information", "Propri\u00e9t\u00e9s" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Messages from Computer", "Seulement ceux concernant cet ordinateur" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Exit Configuration", "Messages de sortie du programme" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Start Install", "D\u00e9marrer le d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Stop Install", "Arr\u00eater le d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Properties", "Propri\u00e9t\u00e9s" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Duplicate", "Dupliquer" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Delete", "Supprimer" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Select All", "~S\u00e9lectionner tout" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Clear All", "E~ffacer" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Untitled", "Sans titre" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "FileMenu", "~Fichier" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SaveMenu", "~Enregistrer" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SaveAsMenu", "Enregistrer ~sous..." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SettingsMenu", "~Pr\u00e9f\u00e9rences" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "KeyManagerMenu", "Gestionnaire de ~mots de passe..." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "ExitMenu", "Sor~tie" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "CreateMenu", "~Ajouter" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Add Group Menu", "Ajouter un ~groupe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Add Computer to Group Menu", "Ajouter un ~ordinateur" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Add Computer", "Ajouter un ordinateur" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Add Application to Group Menu", "Ajouter un ~logiciel" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "GroupMenu", "~Groupe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "ComputerMenu", "~Ordinateur" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Install Menu", "D\u00e9marrer le d\u00e9ploie~ment" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Stop Install Menu", "Arr\u00eater le d\u00e9ploieme~nt" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Properties Menu", "~Propri\u00e9t\u00e9s" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Duplicate Menu", "~Dupliquer" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Add Software", "Ajouter un logiciel" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Add Group", "Ajouter un groupe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Delete Menu", "Su~pprimer" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Select All Menu", "~S\u00e9lectionner tout" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Populate Message Table Menu", "Remplir la table des messages" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SoftwareMenu", "~Logiciels" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Build All Packages Menu", "Cr\u00e9er tous les ~modules de d\u00e9ploiement du groupe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Build Package for Selected Software Menu", "Cr\u00e9er le module de d\u00e9ploiement du logiciel s\u00e9lectionn\u00e9" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Remove all built packages for this group Menu", "Supprimer tous les modules de d\u00e9ploiement du ~groupe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Remove built package for selected software Menu", "Supprimer le module de d\u00e9ploiement du logiciel s\u00e9lectionn\u00e9" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Delete all software Menu", "Supprim~er tous les logiciels d'un groupe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "AddAppCategoryMenu", "~Logiciel personnalis\u00e9" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Add Menu", "~Ajouter" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Remove Application Menu", "~Retirer" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Edit Application Menu", "~Editer" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Variable Configuration Help", "Aide \u00e0 la configuration de variables" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Build All Packages", "Cr\u00e9er tous les modules de d\u00e9ploiement du groupe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Build Package for Selected Software", "Cr\u00e9er le module de d\u00e9ploiement du logiciel s\u00e9lectionn\u00e9" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Remove all built packages for this group", "Supprimer tous les modules de d\u00e9ploiement du groupe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Remove built package for selected software", "Supprimer le module de d\u00e9ploiement du logiciel s\u00e9lectionn\u00e9" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Delete all software", "Supprimer tous les logiciels du groupe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Delete selected software", "Supprimer les logiciels s\u00e9lectionn\u00e9s" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Remove built package", "Supprimer le module de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "HelpMenu", "~Aide" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "User's Guide Menu", "Rubri~ques d'aide..." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "About Menu", "A pr~opos de..." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Network Builder", "~Groupes" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Machines", "Ordinateurs" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Computer", "Ordinateur" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Software", "Logiciels" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Configured", "Configur\u00e9" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Parameters", "Param\u00e8tres" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Built", "Module de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Messages", "Messages" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Time/Date", "Date/Heure" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Time", "Dur\u00e9e" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Message", "Message" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Details", "D\u00e9tails" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Remove", "Retirer" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Clear", "Effacer tous les messages" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Clear File", "Effacer le fichier" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "No Software", "Aucun logiciel" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Group Count", "{0} Groupe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Groups Count", "{0} Groupes" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Machine Count", "{0} Ordinateur" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Machines Count", "{0} Ordinateurs" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Build", "Cr\u00e9er" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Configure", "Configurer" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Unbuild", "Supprimer le module de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Save and add another", "Enregistrer et ajouter" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Seek and add another", "Localiser les ordinateurs" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "DriveButton", "Unit\u00e9 :" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "DirectoryButton", "R\u00e9pertoire s\u00e9lectionn\u00e9 :" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "VerifyPassword", "V\u00e9rification du mot de passe :" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Progress bar for Group", "Progression pour le groupe : {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Progress bar for Machine", "Progression pour l'ordinateur : {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "MP_Messages for Computer", "<html>Messages pour l'ordinateur <b>{0}</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Messages for Computer", "<html> Messages pour l'ordinateur {0}.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Machine Host Name : ", "<html>Nom d'h\u00f4te : <b>*</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Machine ID : ", "<html>Libell\u00e9 de l'ic\u00f4ne :</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Label1", "<html>Syst\u00e8me d'exploitation : <b>*</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Label2", "<html>Langue : <b>*</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Label3", "<html>Nom du groupe : <b>*</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Label5", "<html>Description : </html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Linux 2.0+", "Linux" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SunOS 2.5+", "Solaris 2.5+" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Windows 2000 5.0+", "Windows 2000" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Windows 95 4.0+", "Windows 95" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Windows 98 4.0+", "Windows 98" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "AIX 4.0+", "AIX 4.0+" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Windows NT 4.0+", "Windows NT" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Windows XP 5.1+", "Windows XP" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OS/2 4.52+", "OS/2" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OS/400 5.1+", "OS/400" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "HP-UX 11.0+", "HP-UX" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Power Linux 2.0+", "Linux sous POWER" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Windows", "Windows" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Linux", "Linux" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SunOS", "SunOS" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "AIX", "AIX" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OS/400", "OS/400 (i5/OS)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "HP-UX", "HP-UX" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "LinuxOnPOWER", "Linux sous POWER" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Step 1 of 1", "Etape 1 sur 1" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Step 1 of 2", "Etape 1 sur 2" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Step 2 of 2", "Etape 2 sur 2" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Step 1 of 3", "Etape 1 sur 3" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Step 2 of 3", "Etape 2 sur 3" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Step 3 of 3", "Etape 3 sur 3" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Step 1 of 5", "Etape 1 sur 5" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Step 2 of 5", "Etape 2 sur 5" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Step 3 of 5", "Etape 3 sur 5" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Step 4 of 5", "Etape 4 sur 5" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Step 5 of 5", "Etape 5 sur 5" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "FindInstruction", "Parmi les ordinateurs suivants, choisissez celui \u00e0 ajouter \u00e0 ce groupe en cochant la case qui figure en regard de son nom. Une fois vos s\u00e9lections effectu\u00e9es, cliquez sur <b>Fin</b> pour continuer." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "TopNode", "Ordinateurs d\u00e9tect\u00e9s par Auto Discovery" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Copyright warning", "<html>Vous devez lire et accepter les termes de ce copyright avant de poursuivre le d\u00e9ploiement.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Default Prompt", "Indiquez le chemin de l'image du logiciel pour ce produit (l'unit\u00e9 de CD-ROM ou le point de montage, par exemple)." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "TradeMark", "(c)Copyright, IBM Corporation, 1999,2001.  All rights reserved.  All rights reserved. AIX et IBM sont des marques d'International Business Machines Corporation aux Etats-Unis. Linux est une marque de Linus Torvalds. Microsoft, Windows, Windows NT et Active Desktop sont des marques de Microsoft Corporation. Java et Solaris sont des marques de Sun Microsystems, Incorporated. D'autres soci\u00e9t\u00e9s sont propri\u00e9taires des autres marques, noms de produits ou logos qui pourraient appara\u00eetre dans ce document." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Continue and Add Computers to the Group", "Continuer et ajouter des ordinateurs \u00e0 ce groupe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Continue and Add Applications to the Group", "Continuer et ajouter des logiciels \u00e0 ce groupe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Install Software Now", "D\u00e9ployer le logiciel maintenant" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Group Continue Tip", "<html>Vous pouvez \u00e9galement ajouter des groupes en proc\u00e9dant comme suit : s\u00e9lectionnez un groupe, cliquez sur le bouton droit de la souris et s\u00e9lectionnez l'option <b>Dupliquer</b> du menu contextuel. Les groupes dupliqu\u00e9s disposent des m\u00eames ordinateurs que ceux du groupe d'origine.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Machine Continue Tip", "<html>Vous pouvez \u00e9galement ajouter des ordinateur en proc\u00e9dant comme suit : s\u00e9lectionnez un ordinateur, cliquez sur le bouton droit de la souris et s\u00e9lectionnez l'option <b>Dupliquer</b> du menu contextuel.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Finish msg 1", "<html>Vous \u00eates pr\u00eat pour le d\u00e9ploiement. Souhaitez-vous d\u00e9ployer le logiciel que vous avez s\u00e9lectionn\u00e9 pour ce groupe maintenant ?</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Finish msg 2", "<html>Vous pouvez d\u00e9ployer le logiciel que vous avez s\u00e9lectionn\u00e9 sur un sous-ensemble d'ordinateurs inclus dans le groupe.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Finish msg 2a", "<html>S\u00e9lectionnez les ordinateurs souhait\u00e9s sous l'onglet <b>Ordinateurs</b> du panneau inf\u00e9rieur, puis s\u00e9lectionnez la t\u00e2che 4 <b>D\u00e9marrer le d\u00e9ploiement pour un ordinateur</b>.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Finish msg 3", "<html>Vous n'\u00eates pas pr\u00eat pour le d\u00e9ploiement du logiciel. Vous devez effectuer une des op\u00e9rations suivantes, voire les deux :<BR><BR>1. Cliquez sur <b>Pr\u00e9c\u00e9dent</b> pour terminer la proc\u00e9dure d'ajout, de cr\u00e9ation des modules de d\u00e9ploiement ou de modification des param\u00e8tres de d\u00e9ploiement de tous les logiciels de ce groupe.<BR><BR>2. Cliquez sur <b>Fin</b> puis ajoutez un ou plusieurs ordinateurs au groupe." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Finish msg 4", "<html>Vous pouvez \u00e9galement effectuer ult\u00e9rieurement ces op\u00e9rations sur les logiciels \u00e0 partir de l'onglet <b>Logiciels</b> du panneau inf\u00e9rieur de la fen\u00eatre principale.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Enter Machine Details Wizard", "<html>Pour ajouter un ordinateur, entrez ci-dessous son nom de r\u00e9seau ou son adresse IP, puis cliquez sur <b>Enregistrer et ajouter</b> ou sur <b>Suivant</b> s'il s'agit du dernier ordinateur \u00e0 ajouter.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Enter Machine Details NonWizard", "<html>Pour ajouter un ordinateur, entrez ci-dessous son nom de r\u00e9seau ou son adresse IP, puis cliquez sur <b>Enregistrer et ajouter</b> ou sur <b>Fin</b> s'il s'agit du dernier ordinateur \u00e0 ajouter.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Edit Machine Properties", "<html>Editez les propri\u00e9t\u00e9s de l'ordinateur. </html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Fill in Group Information", "<html>Pour ajouter un groupe, entrez les informations suivantes puis cliquez sur <b>Suivant</b>.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Edit Group Properties", "<html>Editez les propri\u00e9t\u00e9s d'un groupe. Vous ne pouvez pas changer le syst\u00e8me d'exploitation ni la langue une fois que vous avez cr\u00e9\u00e9 le groupe.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Exit Summary", "<html>S\u00e9lectionnez les messages \u00e0 afficher lorsque l'utilisateur quitte l'assistant de d\u00e9ploiement.</html></br>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Normal Exit", "Message en cas de perte de donn\u00e9es importantes" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Install Exit", "Message lorsque le d\u00e9ploiement est en cours" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Audio Summary", "<html>Vous pouvez d\u00e9sactiver les sons \u00e9mis par l'assistant de d\u00e9ploiement.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Audio Info", "Emettre des sons" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Audio", "Son" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Network Settings Description", "<html>Configurez les pr\u00e9f\u00e9rences r\u00e9seau suivantes :</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Network", "R\u00e9seau" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Max Targets Value", "25" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Max Connections Value", "5" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Max Targets Description", "<html>S\u00e9lectionnez le nombre maximal d'ordinateurs cible qui peuvent \u00eatre actifs en m\u00eame temps.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Max Connections Description", "<html>S\u00e9lectionnez le nombre maximal de connexions \u00e0 distance au serveur de transfert qui peuvent \u00eatre actives en m\u00eame temps.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Webserver", "Chemin d'acc\u00e8s au module de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Webserver Settings Description", "<html>Le chemin d'acc\u00e8s du module de d\u00e9ploiement est l'emplacement dans lequel le module de d\u00e9ploiement est cr\u00e9\u00e9.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Directory Label", "Nom du r\u00e9pertoire" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Drive Label", "Unit\u00e9s" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Port Configuration Description", "S\u00e9lectionnez les ports de communication et de donn\u00e9es devant \u00eatre utilis\u00e9s par l'assistant de d\u00e9ploiement.  Si vous s\u00e9lectionnez le port de communication ou le port de donn\u00e9es 0, un port ouvert sera automatiquement s\u00e9lectionn\u00e9." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Port Configuration Prompt", "Num\u00e9ro du port de donn\u00e9es" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Port Configuration", "Ports" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Port", "Port de donn\u00e9es" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Com Port", "Port de communication" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Communication Port Prompt", "Num\u00e9ro du port de communication" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Maximum Data Connections", "Nombre maximal de connexions de donn\u00e9es" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Maximum Communication Connections", "Nombre maximal de connexions de communication" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Autosave Tab Label", "Sauvegarde des options de configuration du d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Autosave Field Label", "Fr\u00e9quence de sauvegarde automatique (en minutes)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Autosave Description", "<html>La fr\u00e9quence de sauvegarde automatique indique la fr\u00e9quence de sauvegarde du fichier de configuration du d\u00e9ploiement.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Sound", "Emis apr\u00e8s les d\u00e9ploiements et la cr\u00e9ation des modules de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Build Images Path", "Emplacement des modules de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Data Port", "Configuration du port de communication et du port de donn\u00e9es" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Autosave Tooltip", "Sauvegarde automatique de la configuration" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Software Properties", "Propri\u00e9t\u00e9s de logiciel" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Information", "Informations" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Field Help", "Aide sur les zones" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "License", "Licence" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Name", "<html>Nom :</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Vendor", "<html>Nom du fournisseur :</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Operating System", "<html>Syst\u00e8me d'exploitation :</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "InstalledSize", "<html>Taille des fichiers install\u00e9s :</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Help2", "<html>Aide :</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Kilobytes", "Ko" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Megabytes", "{0} Mo" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Software Selection Tree", "<html>S\u00e9lectionnez le(s) logiciel(s) que vous souhaitez d\u00e9ployer sur ce groupe d'ordinateurs puis cliquez sur <b>Suivant</b>.  Utilisez la section <b>Gestion des logiciels personnalis\u00e9s</b> pour ajouter des logiciels \u00e0 la liste des logiciels. </html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Software Selection TreeTK", "<html>S\u00e9lectionnez le(s) logiciel(s) que vous souhaitez d\u00e9ployer sur ce groupe d'ordinateurs puis cliquez sur <b>Suivant</b>.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Software Table Title", "<html>Vous devez modifier les param\u00e8tres de d\u00e9ploiement et cr\u00e9er des modules de d\u00e9ploiement avant de d\u00e9ployer le(s) logiciel(s). S\u00e9lectionnez un logiciel puis cliquez sur <b>Cr\u00e9er</b> ou <b>Configurer</b>. Cliquez ensuite sur <b>Suivant</b>.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Software Customize Title", "<html>Vous pouvez modifier les param\u00e8tres de d\u00e9ploiement de cet ordinateur particulier. S\u00e9lectionnez le logiciel ci-dessous puis cliquez sur <b>Configurer</b>. Vous allez modifier les param\u00e8tres de d\u00e9ploiement de groupe pour cet ordinateur uniquement.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "AddAppCategory", "Logiciel personnalis\u00e9" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Remove Applications", "Retirer un logiciel" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Edit Applications", "Modifier un logiciel" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application", "Logiciels" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Delete Applications", "Supprimer un logiciel" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Remove Description", "<html>S\u00e9lectionnez le logiciel que vous souhaitez supprimer.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Edit Description", "<html>S\u00e9lectionnez le logiciel que vous souhaitez modifier." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Edit Description2", "<br><b>Remarque :</b> la modification d'un logiciel va entra\u00eener sa d\u00e9s\u00e9lection dans tous les groupes.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "AddAppStep1", "<html>Pour ajouter un logiciel \u00e0 la liste des logiciels, renseignez les zones suivantes puis cliquez sur <b>Suivant</b>. Pour obtenir des informations sur les zones, cliquez sur <b>Aide</b>.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "AddAppStep2", "<html>Entrez les informations suivantes (facultatives) et cliquez sur <b>Suivant</b>." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "AddAppStep3", "<html>Entrez les informations suivantes et cliquez sur <b>Suivant</b>." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "AddAppStep4", "<html>Entrez les informations suivantes et cliquez sur <b>Suivant</b>." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "AddAppStep4b", "<html>Cliquez sur <b>Aide</b> pour obtenir plus d'informations sur la notation correcte \u00e0 appliquer dans la zone Param\u00e8tres de la commande.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "AddAppStep5", "<html>Indiquez la mani\u00e8re dont ce logiciel va informer le programme d'installation du succ\u00e8s ou de l'\u00e9chec de l'installation, puis cliquez sur <b>Fin</b>." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Remove App", "<html>Etes-vous s\u00fbr de vouloir supprimer le logiciel s\u00e9lectionn\u00e9 ?</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application Name", "<html>Nom du logiciel : <b>*</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application OS", "<html>Syst\u00e8me d'exploitation :</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application Language", "<html>Langue : </html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application Description", "<html>Description : </html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application Vendor", "<html>Nom du fournisseur : </html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application Version", "<html>Num\u00e9ro de version : </html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application InstallSize", "<html>Taille des fichiers install\u00e9s (Ko) : </html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application Categories", "Cat\u00e9gories : " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application Root", "<html>R\u00e9pertoire principal : <b>*</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application Jar", "<html>Nom du fichier du module de d\u00e9ploiement : <b>*</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application Prompt", "<html>Cha\u00eene d'invite du module de d\u00e9ploiement : <b>*</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application Command", "<html>Nom de la commande : <b>*</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application Arguments", "<html>Param\u00e8tres de la commande : <b>*</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application ResponseFile", "<html>Fichier de r\u00e9ponses : </html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Response Method", "<html>M\u00e9thode de r\u00e9ponse : <b>*</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application LogFile", "<html>Nom du fichier journal : </html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application LogSuccess", "Cl\u00e9 en cas de succ\u00e8s : " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application LogFailure", "Cl\u00e9 en cas d'\u00e9chec : " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application LogFile_RA", "<html>Nom du fichier journal : <b>*</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application LogSuccess_RA", "<html>Cl\u00e9 en cas de succ\u00e8s : <b>*</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application LogFailure_RA", "<html>Cl\u00e9 en cas d'\u00e9chec : <b>*</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Command Checkbox", "Nom de commande trouv\u00e9 dans PATH" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Target", "Ordinateur cible : " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OS", "Syst\u00e8me d'exploitation : " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Test Connections", "Tester les connexions" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Message Table Deployment Message", "Messages de d\u00e9ploiement : " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Message Table Detailed Message", "Messages d\u00e9taill\u00e9s" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Message Table Master Log", "Journal ma\u00eetre" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Message Table Success", "Le d\u00e9ploiement a abouti :" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Message Table Warning", "D\u00e9ploiement termin\u00e9 avec des avertissements : {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "incompatibleAgentForTask", "Le programme IBM Installation Agent version {0} ou suivante est requis pour installer {1}." }, //$NON-NLS-1$ //$NON-NLS-2$ 
    { "Deployer Message Table Success", "Le d\u00e9ploiement a abouti : {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Message Table Fail", "Le d\u00e9ploiement a \u00e9chou\u00e9 : {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Message Table Wait", "En attente de d\u00e9ploiement : {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Message Table Deploying", "D\u00e9ploiement en cours : {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Message Table Deployment not started", "Le d\u00e9ploiement n'est pas d\u00e9marr\u00e9 : {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployment Package Build Cancelled", "Processus de d\u00e9ploiement annul\u00e9 : {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Message Table Manual task not started", "La t\u00e2che n'est pas d\u00e9marr\u00e9e : {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Message Table In Progress", "en cours" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Summary", "R\u00e9capitulatif" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Status", "Etat" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Select Tasks", "S\u00e9lectionner des t\u00e2ches" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Welcome", "Bienvenue" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Specify Target Computer", "Indiquer des cibles" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Configure Parameters", "Configurer des param\u00e8tres" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Wizard Title Bar", "{0} - {1}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployment Status", "Etat du d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployment Status Description", "L'\u00e9tat du d\u00e9ploiement de toutes les t\u00e2ches que vous avez s\u00e9lectionn\u00e9es pour \u00eatre d\u00e9ploy\u00e9es s'affiche dans le tableau des messages de d\u00e9ploiement." }, //$NON-NLS-1$
    { "Deployment Total Time Remaining", "Estimation du temps total restant : " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deploy All", "D\u00e9ployer tout" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Summary Panel", "Panneau r\u00e9capitulatif" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Summary Description", "La liste de toutes les t\u00e2ches que vous avez s\u00e9lectionn\u00e9es s'affiche dans le panneau r\u00e9capitulatif." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Estimated time", "Dur\u00e9e estim\u00e9e pour le d\u00e9ploiement de toutes les t\u00e2ches :" }, //$NON-NLS-1$ //$NON-NLS-2$
    {
    "Deployment Summary Instructions", "<html>Pour d\u00e9ployer toutes les t\u00e2ches affich\u00e9es dans le panneau r\u00e9capitulatif, cliquez sur <b>D\u00e9ployer tout</b>. Pour d\u00e9ployer une t\u00e2che sp\u00e9cifique, cliquez sur <b>D\u00e9ployer une t\u00e2che</b>.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    {
    "Deployment Summary Instructions With Disabled Individual Deployment", "<html>Pour d\u00e9ployer toutes les t\u00e2ches affich\u00e9es dans le panneau r\u00e9capitulatif, cliquez sur <b>D\u00e9ployer tout</b>.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "No user programs title", "Programmes utilisateur manquants" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "No user programs text", "Le d\u00e9ploiement ne peut pas continuer.<br>Les programmes utilisateur de {0} sont introuvables dans {1}. <br>Cliquez sur le bouton d'aide pour plus d'informations." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "No hostnames entered", "- Aucune cible pr\u00e9c\u00e9dente -" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Add >", "Ajouter >" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "< Delete", "< Retirer" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Delete target", "Supprimer la cible" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Enter hostnames", "Sp\u00e9cification des ordinateurs cible - {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Enter hostames description", "Indiquez le nom d'h\u00f4te ou l'adresse IP de chaque ordinateur cible sur lequel vous souhaitez d\u00e9ployer {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Enter single hostnames description", "Indiquez le nom d'h\u00f4te ou l'adresse IP de l'ordinateur cible sur lequel vous souhaitez d\u00e9ployer {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Enter hostnames instructions", "<html><FONT FACE=\"Arial Narrow\" SIZE=\"3\">Tous les ordinateurs cible doivent s'ex\u00e9cuter sous le syst\u00e8me d'exploitation <b>{0}</b>.<BR><BR>  IBM Installation Agent doit \u00eatre en cours d'ex\u00e9cution sur tous les ordinateurs cible s\u00e9lectionn\u00e9s, \u00e0 l'exception de localhost.<BR><BR>  Vous pouvez cliquer sur Tester les connexions pour savoir si les ordinateurs cible que vous avez indiqu\u00e9s remplissent les conditions requises pour le d\u00e9ploiement.</font></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Typical", "Standard" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Advanced", "Avanc\u00e9e" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Configure Parameters Title", "Configuration de param\u00e8tres - {0}" }, //$NON-NLS-1$
    { "Configure Parameters Description", "Permet d'indiquer des informations de configuration pour {0}. Les param\u00e8tres requis sont pr\u00e9c\u00e9d\u00e9s d'un ast\u00e9risque." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Select Tasks Title", "S\u00e9lectionner des t\u00e2ches" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "taskGroupSelectionPrompt", "S\u00e9lectionnez les groupes de t\u00e2ches et les t\u00e2ches que vous souhaitez d\u00e9ployer." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WCF Task: ", "T\u00e2che : " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WCF Manual Task: ", "T\u00e2che manuelle : " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WCF Description: ", "Description : " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WCF Hostnames: ", "Noms d'h\u00f4te : " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WCF Previous: ", "D\u00e9ploiement pr\u00e9c\u00e9dent : " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WCF Previous Unattempted", "Aucune tentative" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WCF Previous Success", "R\u00e9ussite" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WCF Previous Failed", "Echec" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WCF Deploy Task", "D\u00e9ployer une t\u00e2che" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WCF Estimated Time", "Dur\u00e9e estim\u00e9e pour le d\u00e9ploiement de la t\u00e2che" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WCF Perform Task", "Ex\u00e9cuter une t\u00e2che" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "no tasks selected summary panel", "Aucune t\u00e2che n'a \u00e9t\u00e9 s\u00e9lectionn\u00e9e." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Invalid Parameter Title", "Param\u00e8tres incorrects" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Advanced Options Tooltip", "Il s'agit d'options avanc\u00e9es.  Elles ne sont pas n\u00e9cessaires pour la plupart des d\u00e9ploiements." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "TaskName:AppName", "Nom de la t\u00e2che" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Link", "Cliquez ici pour afficher les r\u00e8gles de validation pour cette variable." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Title", "R\u00e8gles de validation pour {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Required", "La variable doit contenir une valeur." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Min Value", "La variable doit contenir au moins {0} caract\u00e8res." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Max Value", "La variable ne peut pas contenir plus de {0} caract\u00e8res." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Passwords must match", "Les deux zones de mot de passe doivent correspondre." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Valid Prefixes", "La variable doit commencer par un des pr\u00e9fixes suivants : {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Invalid Prefixes", "La variable ne doit commencer par aucun des pr\u00e9fixes suivants : {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Required Prefix", "Le pr\u00e9fixe {0} est requis." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Valid Suffixes", "La variable doit se terminer par un des suffixes suivants : {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Invalid Suffixes", "La variable ne doit se terminer par aucun des suffixes suivants : {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Required Suffix", "Le suffixe {0} est requis." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Valid Substrings", "La variable doit contenir une des sous-cha\u00eenes suivantes : {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Invalid Substrings", "La variable ne doit contenir aucune des sous-cha\u00eenes suivantes : {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Required Substring", "La sous-cha\u00eene {0} est requise." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Invalid Characters", "La variable ne doit contenir aucun des caract\u00e8res suivants : {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Valid Characters", "La variable ne peut contenir que les caract\u00e8res de la liste suivante : {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Range of values", "La plage valide pour cette variable est comprise entre {0} et {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Valid Values", "Les valeurs correctes pour cette variable sont {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Invalid Values", "Les valeurs incorrectes pour cette variable sont {0}." }, //$NON-NLS-1$ //$NON-NLS-2$

    //Key manager
    { "KeyMakerHeader", "<html><p>Un mot de passe permet de s\u00e9curiser et d'authentifier toutes les demandes de d\u00e9ploiement.<br><br>Entrez un mot de passe de s\u00e9curit\u00e9 pour s\u00e9curiser la communication entre l'assistant de d\u00e9ploiement et le programme IBM Installation Agent install\u00e9 sur l'ordinateur cible.</p></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "KeyMakerLabel1", "<html><b>*</b>Entrer le mot de passe : </html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "KeyMakerLabel2", "<html><b>*</b>V\u00e9rifier le mot de passe : </html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "KeyMakerHelp", "Pour plus d'informations sur les fonctions de s\u00e9curit\u00e9 et d'authentification pour le processus de d\u00e9ploiement, reportez-vous \u00e0 la documentation du produit." }, //$NON-NLS-1$ //$NON-NLS-2$

    // start isi options
    { "baseBuilder options", "- NomFichierJournal : nom du fichier journal pour la sortie" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "beanBuilder options", "R\u00e9pertoire -softwareImagePath : emplacement de l'image du logiciel" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Log File", "Fichier journal" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Return Code", "Code retour" }, //$NON-NLS-1$ //$NON-NLS-2$
    // end isi options

    { "NoResource", "Les ressources n'ont pas \u00e9t\u00e9 charg\u00e9es." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "NoneString", "(aucun)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "No Messages", "Pas de message." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "No Software Configured", "Aucun logiciel n'a \u00e9t\u00e9 ajout\u00e9." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Check and never ask", "Ne plus afficher cette fen\u00eatre." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Load", "Chargement des informations sur la solution..." }, //$NON-NLS-1$ //$NON-NLS-2$
    {
    "Delete Machines Question", "Etes-vous s\u00fbr de vouloir supprimer les ordinateurs s\u00e9lectionn\u00e9s ?" }, //$NON-NLS-1$ //$NON-NLS-2$
    {
    "Delete Groups Question", "Etes-vous s\u00fbr de vouloir supprimer les groupes s\u00e9lectionn\u00e9s ?" }, //$NON-NLS-1$ //$NON-NLS-2$
    {
    "Delete Selected", "Etes-vous s\u00fbr de vouloir supprimer le logiciel s\u00e9lectionn\u00e9 ?" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "UnBuild All", "Etes-vous s\u00fbr de vouloir supprimer les modules de d\u00e9ploiement pour tous les logiciels ?" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Delete All", "Etes-vous s\u00fbr de vouloir supprimer tous les logiciels ?" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Remove message", "Etes-vous s\u00fbr de vouloir supprimer ce message ?" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Clear messages", "Etes-vous s\u00fbr de vouloir supprimer tous les messages ?" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Confirm Clear", "Etes-vous s\u00fbr de vouloir supprimer le contenu du fichier journal ? Cette op\u00e9ration est irr\u00e9versible." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "UnBuild Selected", "Etes-vous s\u00fbr de vouloir supprimer le module de d\u00e9ploiement du logiciel s\u00e9lectionn\u00e9 ?" }, //$NON-NLS-1$ //$NON-NLS-2$
    {
    "Generate package msg", "<html>G\u00e9n\u00e9ration du module. Cliquez sur <b>Annuler</b> pour interrompre la cr\u00e9ation de ce module de d\u00e9ploiement.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "No log file associated with this message", "Aucun fichier journal n'est associ\u00e9 \u00e0 ce message." }, //$NON-NLS-1$ //$NON-NLS-2$

    { "suite_hard_capability_prompt", "<html>Le programme que vous avez s\u00e9lectionn\u00e9 requiert le d\u00e9ploiement d'un des \u00e9l\u00e9ments suivants sur les ordinateurs cible.  S\u00e9lectionnez un \u00e9l\u00e9ment dans la liste et cliquez sur <b>OK</b>.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "suite_soft_capability_prompt",
            "<html>Le programme que vous avez s\u00e9lectionn\u00e9 requiert le d\u00e9ploiement d'un des \u00e9l\u00e9ments suivants " //$NON-NLS-1$
                    + "sur les ordinateurs cible.  Si l'un d'eux est d\u00e9j\u00e0 install\u00e9 et que vous ne souhaitez pas " //$NON-NLS-1$
                    + "en d\u00e9ployer un autre, cliquez sur <b>OK</b> pour continuer sans effectuer de s\u00e9lection dans " //$NON-NLS-1$
                    + "la liste.  Dans le cas contraire, s\u00e9lectionnez-en un dans la liste et cliquez sur <b>OK</b>.</html>" //$NON-NLS-1$
    },
    { "suite_hard_prerequisite_prompt", "Les produits suivants vont \u00e9galement \u00eatre s\u00e9lectionn\u00e9s pour le d\u00e9ploiement. Ils sont n\u00e9cessaires au produit que vous avez choisi de d\u00e9ployer :" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "suite_soft_prerequisite_prompt", "Les produits suivants sont requis par le produit que vous avez choisi de d\u00e9ployer.  " //$NON-NLS-1$
            + "S\u00e9lectionnez ceux qui ne sont pas install\u00e9s sur les ordinateurs " //$NON-NLS-1$
            + "cible et cliquez sur <b>OK</b>." //$NON-NLS-1$
    },
    { "suite_selection_conflict_prompt", "Les produits suivants sont en conflit avec le produit que vous avez choisi et ne seront pas s\u00e9lectionn\u00e9s pour le d\u00e9ploiement :" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "suite_missing_prerequisite_prompt", "Les logiciels pr\u00e9requis suivants vont \u00e9galement \u00eatre d\u00e9ploy\u00e9s :" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "suite_deselect_dependents_prompt", "Le logiciel suivant requiert le logiciel d\u00e9s\u00e9lectionn\u00e9. Il va donc \u00e9galement \u00eatre d\u00e9s\u00e9lectionn\u00e9 :" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "suite_requires_capability_prompt", "L'un des logiciels suivants est n\u00e9cessaire au logiciel s\u00e9lectionn\u00e9 :" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "suite_remove_dependents_prompt", "Le logiciel que vous avez choisi de supprimer est n\u00e9cessaire au logiciel suivant, qui va \u00e9galement \u00eatre supprim\u00e9 :" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "DefaultProductDescription", "Entrez les informations suivantes.  Cliquez sur Informations pour obtenir des informations suppl\u00e9mentaires sur les zones." }, //$NON-NLS-1$ //$NON-NLS-2$

    // accessibility
    { "acc1", "Graphique de l'assistant par d\u00e9faut" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc2", "Fl\u00e8che par d\u00e9faut" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc3", "Cr\u00e9ation de l'animation du module de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc4", "Cr\u00e9ation d'un module de d\u00e9ploiement \u00e0 partir du disque" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc5", "Table des logiciels" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc6", "Conteneur de la table des logiciels" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc7", "Barre d'\u00e9tat de cr\u00e9ation du module de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc8", "Etape 3 Ajout de logiciels \u00e0 un groupe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc9", "Ic\u00f4ne Logiciel" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc10", "Etape 1 Ajout d'un groupe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc11", "Etape 2 Ajout d'ordinateurs \u00e0 un groupe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc12", "Ic\u00f4ne Astuce" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc13", "Astuce" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc14", "R\u00e9ussite" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc15", "Echec" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc34", "Informations" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc35", "Avertissement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc16", "Table des messages" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc17", "Conteneur de la table des messages" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc32", "Le panneau sup\u00e9rieur contient les groupes" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc33", "Onglet Ordinateurs du panneau inf\u00e9rieur" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc18", "Graphique Informations produit" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc19", "Graphique Informations produit de {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc20", "Groupe {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc21", "Le groupe {0} est s\u00e9lectionn\u00e9" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc22", "Le groupe {0} est en cours de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc23", "Le groupe {0} s\u00e9lectionn\u00e9 est en cours de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc24", "Le d\u00e9ploiement du groupe {0} a \u00e9chou\u00e9" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc25", "Le d\u00e9ploiement du groupe {0} s\u00e9lectionn\u00e9 a \u00e9chou\u00e9" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc26", "Ordinateur {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc27", "L'ordinateur {0} est s\u00e9lectionn\u00e9" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc28", "L'ordinateur {0} est en cours de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc29", "L'ordinateur {0} s\u00e9lectionn\u00e9 est en cours de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc30", "Le d\u00e9ploiement de l'ordinateur {0} a \u00e9chou\u00e9" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc31", "Le d\u00e9ploiement de l'ordinateur {0} s\u00e9lectionn\u00e9 a \u00e9chou\u00e9" }, //$NON-NLS-1$ //$NON-NLS-2$

    // Doc viewer
    { "GettingStartedTitle", "Initiation" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SuiteOverviewTitle", "Pr\u00e9sentation de la solution" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OverviewTitle", "Pr\u00e9sentation" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "ReleaseNotesTitle", "Notices d'\u00e9dition" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WelcomeTitle", "Bienvenue" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "CreatingSolutionsTitle", "Cr\u00e9ation de solutions" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Loading document", "Chargement du document...." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "LicenseTitle", "Contrat de licence" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "LogTitle", "Journal d'IBM Installation Agent" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Select", "~S\u00e9lection" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Deployment Package Build Progress Title", "Pr\u00e9paration des fichiers pour le d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployment Package Build Progress Msg", "Pr\u00e9paration des fichiers pour le d\u00e9ploiement. Etape {0} sur {1}..." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployment Packages", "Modules de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployment Packages Msg", "D'autres informations sont n\u00e9cessaires pour que le d\u00e9ploiement puisse commencer.  Le syst\u00e8me vous invitera \u00e0 indiquer l'emplacement des ressources n\u00e9cessaires et vous serez averti lorsque vous aurez sp\u00e9cifi\u00e9 toutes les informations n\u00e9cessaires." }, //$NON-NLS-1$ //$NON-NLS-2$

    // Path prompt panel
    { "Path Prompt Panel Title For Solution Launcher Mode", "Changement d'emplacement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Path Prompt Panel Title For OEM Mode", "Indication d'emplacement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Path Prompt Panel Msg", "Recherche de l'emplacement de {0}. {0} est un fichier requis pour la t\u00e2che {1}. Cliquez sur le bouton d'aide pour plus d'informations." }, //$NON-NLS-1$ //$NON-NLS-2$
    {
    "Path Prompt Panel Part Msg", "Indiquez le r\u00e9pertoire pour la partie {0} de {1} du fichier de module de d\u00e9ploiement {2}." }, //$NON-NLS-1$ //$NON-NLS-2$
    {
    "Deployment Packages Complete", "Vous avez indiqu\u00e9 toutes les informations n\u00e9cessaires.  Cliquez sur OK pour commencer le d\u00e9ploiement." }, //$NON-NLS-1$ //$NON-NLS-2$
    {
    "Cancel Build", "Le fait de quitter cette bo\u00eete de dialogue annule le d\u00e9ploiement.  Souhaitez-vous annuler le d\u00e9ploiement ?" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Path Prompt Panel Layout Msg", "Recherche de l'emplacement du disque {0}.  Cliquez sur OK." }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Insert Disk", "Insertion d'un disque" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Path Prompt Insert Disk", "Ins\u00e9rez le disque {0} dans l'unit\u00e9 {1} et cliquez sur OK, ou cliquez sur Changement d'emplacement pour rechercher le disque {0}." }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Missing Resource", "Une ou plusieurs ressources requises ne peuvent pas \u00eatre localis\u00e9es.<br>{0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    {
    "Path Prompt Message for Custom Prompt", "{0}<br>Recherchez l'emplacement correct et cliquez sur <strong>OK</strong>." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Jar not found title", "Fichiers manquants" }, //$NON-NLS-1$ //$NON-NLS-2$

    {
    "Path Prompt Panel Part Layout Msg", "Indiquez l'emplacement du disque {0} - {3}, qui contient la partie {1} de {2}." }, //$NON-NLS-1$ //$NON-NLS-2$

    // Error message panel(s)
    { "Location Error Title", "Emplacement incorrect" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "DP Location Error", "{0} est introuvable \u00e0 {1}.  Indiquez un emplacement admis pour {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "File Location Error", "{0} est introuvable \u00e0 {1}.  Indiquez un emplacement admis pour {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Disk Location Error", "Le disque {0} est introuvable dans {1}." }, //$NON-NLS-1$ //$NON-NLS-2$

    // Progress indicators
    { "Deployment Progress", "D\u00e9ploiement en cours" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployment Time Remaining", "Estimation du temps restant :" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Hours", "heure(s)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Minutes", "minute(s)" }, //$NON-NLS-1$ //$NON-NLS-2$

    // Log messages
    { "logMessage32", "Ajout de {0} :" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "logMessage33", "..{0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "logMessage34", "....{0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "logMessage35", "......{0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "logMessage130", "..{0} est en conflit avec..." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "logMessage131", "..{0} requiert :" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "logMessage132", "..{0} fourni par :" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "logMessage133", "..{0} requis par :" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "logMessage134", "....ajout de logiciels :" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "solutionFileName option", "-{0} nomfichier : nom du fichier de solution" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "softwareFileName option", "-{0} nomfichier : nom du fichier de logiciel" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "configurationFileName option", "-{0} nomfichier : nom du fichier de configuration du d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "ISI invocation desc", "Syntaxe : {0} nomfichier" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "beanBuilder invocation desc", "Syntaxe : {0} nomfichier [options]" }, //$NON-NLS-1$ //$NON-NLS-2$ 
    { "suiteBuilder invocation desc", "Syntaxe : {0} nomfichier [options]" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SuiteRMIServer invocation desc", "Syntaxe : {0} [options]" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "option description", "o\u00f9 les options disponibles incluent notamment :" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "builder logFile option", "-{0} nomfichier : nom du fichier journal pour la sortie" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "bean builder buildRoot option", "-{0} r\u00e9pertoire : sp\u00e9cifie l'emplacement de l'image du produit" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "bean builder userRoot option", "-{0} r\u00e9pertoire : sp\u00e9cifie l'emplacement des programmes utilisateur" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SuiteRMIServer splash option", "-{0} : affiche l'\u00e9cran d'accueil d'Installation Agent" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SuiteRMIServer stop option", "-{0} : arr\u00eate Installation Agent s'il est en cours de fonctionnement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SuiteRMIServer leave option", "-{0} : laisse les fichiers utilis\u00e9s lors du d\u00e9ploiement sur le poste" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SuiteRMIServer port option", "-{0} num\u00e9ro : num\u00e9ro du port que doit utiliser Installation Agent. Par d\u00e9faut, le num\u00e9ro du port est 1099" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "InstallationAgent communicationPort option", "-{0} : num\u00e9ro du port de communication pour Installation Agent." }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Suite ser file prompt", "Entrez le nom complet du fichier de la solution s\u00e9rialis\u00e9e :\n>-{0} " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployment Package Path Prompt", "Entrez le chemin d'acc\u00e8s complet du module de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "XML file prompt", "Entrez le nom complet du fichier XML requis :\n>-{0} " }, //$NON-NLS-1$ //$NON-NLS-2$

    { "display command help option", "-{0} : affiche l'aide" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "display CreateKeyTask option", "-{0} : affiche l'interface utilisateur graphique" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "version option", "-{0} : affiche le num\u00e9ro de version" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "binaryWrapperPath option", "-{0} r\u00e9pertoire : chemin de sortie du fichier de la solution" }, //$NON-NLS-1$ //$NON-NLS-2$
    {
    "binaryWrapperid invocation description", "-{0} cha\u00eene : cha\u00eene utilis\u00e9e pour d\u00e9river le nom de fichier encapsuleur binaire" }, //$NON-NLS-1$ //$NON-NLS-2$

    {
    "isithome option", "-{0} variable : nom de la variable d'environnement pour la page d'accueil de l'assistant de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "prompt option", "-{0} : invite \u00e0 saisir les options requises" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "press enter to continue", "Appuyez sur Entrer pour continuer." }, //$NON-NLS-1$ //$NON-NLS-2$

    { "task description", "o\u00f9 <t\u00e2che> correspond \u00e0 l'un des \u00e9l\u00e9ments suivants :" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "build task", "{0} : cr\u00e9e un module de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    {
    "display task", "{0} : ex\u00e9cute le programme d'installation avec l'interface utilisateur graphique" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "install task", "{0} : lance un d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "key task", "{0} : cr\u00e9e une cl\u00e9 de s\u00e9curit\u00e9 \u00e0 partir de la ligne de commande." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "key display task", "{0} : cr\u00e9e une cl\u00e9 de s\u00e9curit\u00e9 \u00e0 l'aide des panneaux du produit." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "config builder task", "{0} : cr\u00e9e un fichier de configuration de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "application builder task", "{0} : cr\u00e9e un fichier de logiciel binaire" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "solution builder task", "{0} : cr\u00e9e un fichier de solution binaire" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "taskfile task", "{0} : traite un fichier de t\u00e2ches" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "agent task", "{0} : ex\u00e9cute Installation Agent" }, //$NON-NLS-1$ //$NON-NLS-2$
    {
    "deployer task", "{0} : ex\u00e9cute l'assistant de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "deployer builder task",
            "{0} : pr\u00e9pare le fichier de configuration du d\u00e9ploiement pour le d\u00e9ployeur" }, //$NON-NLS-1$ //$NON-NLS-2$ 
    { "task invocation", "Syntaxe : {0} -t\u00e2che {1} [options]" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "isi task invocation description", "Syntaxe : {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "group InstallTask option", "-{0} num\u00e9ro_t\u00e2che : num\u00e9ro de t\u00e2che pour ce d\u00e9ploiement." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "machine InstallTask option", "-{0} nom_ordinateur : nom de l'ordinateur pour ce d\u00e9ploiement." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "phrase CreateKeyTask option", "-{0} expression_cl\u00e9 : expression utilis\u00e9e pour cr\u00e9er une cl\u00e9 de s\u00e9curit\u00e9." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "path CreateKeyTask option", "-{0} r\u00e9pertoire : chemin de sortie des cl\u00e9s de s\u00e9curit\u00e9" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "installLocale BuildTask option", "-{0} environnement local : langue du module de d\u00e9ploiement en cours de cr\u00e9ation." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "applicationId BuildTask option", "-{0} ID_application : ID application du logiciel en cours de construction." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "operatingSystem BuildTask option", "-{0} os : syst\u00e8me d'exploitation du logiciel en cours de construction." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "deploymentPackagePath BuildTask option", "-{0} chemin : chemin de sortie pour les modules de d\u00e9ploiement." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "buildRoot BuildTask option", "-{0} chemin : racine de l'image du logiciel en cours de construction." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "userProgramsRoot BuildTask option", "-{0} chemin : racine du programme utilisateur en cours de construction." }, //$NON-NLS-1$ //$NON-NLS-2$
    {
    "replace BuildTask option", "-{0} : remplace le logiciel s'il a d\u00e9j\u00e0 \u00e9t\u00e9 construit." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "silent option", "-{0} : supprime toute sortie envoy\u00e9e \u00e0 l'\u00e9cran en temps normal" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "xml option", "-{0} nomfichier : nom du fichier de t\u00e2ches" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "save solution option", "-{0} : Sauvegarde la configuration dans le fichier de t\u00e2che pour la solution" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "phrase prompt", "Entrez l'expression \u00e0 utiliser pour la cr\u00e9ation de la cl\u00e9 :\n>-{0} " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "group prompt", "Entrez le groupe \u00e0 d\u00e9ployer :\n>-{0} " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "machine prompt", "Entrez l'ordinateur \u00e0 d\u00e9ployer :\n>-{0} " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "appid prompt", "Entrez l'ID d'application :\n>-{0} " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "build root prompt", "Entrez la racine de l'image du logiciel :\n>-{0} " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "os prompt", "Entrez le syst\u00e8me d'exploitation :\n>-{0} " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "locale prompt", "Entrez la langue :\n>-{0} " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "configuration file prompt", "Entrez le nom complet du fichier de configuration du d\u00e9ploiement requis :\n>-{0} " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "task prompt", "Entrez la t\u00e2che \u00e0 ex\u00e9cuter :\n>-{0} " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "additional options prompt", "Entrez les options suppl\u00e9mentaires.\nSi aucune option suppl\u00e9mentaire n'est n\u00e9cessaire, appuyez " //$NON-NLS-1$
            + "sur la touche Entr\u00e9e :\n>" }, //$NON-NLS-1$

    { "logMessage126", "Cr\u00e9ation du module de d\u00e9ploiement : {0} \u00e0 {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Building Deployment Package", "Cr\u00e9ation du module de d\u00e9ploiement" }, //$NON-NLS-1$ //$NON-NLS-2$

    // Differentiate debugging messages
    { "args", "args {0} = {1}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "debug rc equals", "Code retour d\u00e9bog. = {0} Sortie = {1}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "inner nulldata process rc", "Code retour processus interne en cas de donn\u00e9es nulles = {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "outer nulldata process rc", "Code retour processus externe en cas de donn\u00e9es nulles = {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "datastring", "Le processus a renvoy\u00e9 le code retour {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "error executing", "Erreur lors de l'ex\u00e9cution de {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "class path", "Chemin d'acc\u00e8s \u00e0 la classe : {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "waiting", " En attente..." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Unknown", "inconnu" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Details header", "D\u00e9tails" }, //$NON-NLS-1$ //$NON-NLS-2$
    // Header for target computer datatable
    { "Target Computer Data", "Donn\u00e9es des ordinateurs cible" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc36", "Table de donn\u00e9es des ordinateurs cible" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OS mismatch",
            "L'ordinateur cible s'ex\u00e9cute sous {0}.  L'ordinateur cible devrait s'ex\u00e9cuter sous {1} pour cette t\u00e2che." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "IIA not running", "IBM Installation Agent ne s'ex\u00e9cute pas sur l'ordinateur cible." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Target not found", "L'assistant de d\u00e9ploiement ne trouve pas le nom de l'ordinateur cible." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OS unknown", "L'assistant de d\u00e9ploiement ne peut pas d\u00e9terminer le syst\u00e8me d'exploitation de l'ordinateur cible." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Target is Ready", "L'assistant de d\u00e9ploiement peut se connecter au programme IBM Installation Agent qui s'ex\u00e9cute sur l'ordinateur cible." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Collecting data", "Collecte de donn\u00e9es en cours..." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Target in use", "IBM Installation Agent est utilis\u00e9 par une autre instance de l'assistant de d\u00e9ploiement." }, //$NON-NLS-1$ //$NON-NLS-2$
    {
    "Target has alias", "L'ordinateur cible sp\u00e9cifi\u00e9, {0}, est inclus dans la liste des ordinateurs cible s\u00e9lectionn\u00e9s en tant que {1}. Supprimez une instance de cet ordinateur cible et retestez les connexions." }, //$NON-NLS-1$ //$NON-NLS-2$

    {
    "translation test string", "Un \u00e9l\u00e9phant \u00e0 No\u00ebl, \u00e7a sera une f\u00eate ambigu\u00eb." }, //$NON-NLS-1$ //$NON-NLS-2$

    { "BuildAnimation", "images/BuildAnimation.gif" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "suite_icon", "images/jsdt16.gif" }, //$NON-NLS-1$ //$NON-NLS-2$

    // substitution values (not for localization)
    { "fileName", "fileName.ext" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "computerName", "MyComputer" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "groupName", "MyGroup" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "resourceBundleName", "ResourceBundleName" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "resourceBundleKey", "KeyName" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "variableValue", "VariableValue" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "variableLabel", "VariableLabel" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "locale", "Fran\u00e7ais" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "userId", "SECOFR" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Secofr", "SECOFR" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "applicationName", "SoftwareName" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "applicationNameAndVersion", "SoftwareName Version 2.1" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "path", "C:\\PATH" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "variableValidationValue", "VariableValiderValue" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "methodName", "MethodName" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "className", "ClassName" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "exception", "ExceptionDetails" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "solutionName", "SolutionName" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "commandName", "CommandName" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "file_row_column", "fileName.ext : 10 : 3" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "programName", "ProgramName" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "programType", "ProgramType" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "invocationOption", "InvocationOption" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "argumentName", "ArgumentName" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "fileSetName", "FileSetName" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "operatingSystem", "Windows 2000" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "XMLTag", "XMLTagName" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Data", "DataValue" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "ElementName", "ElementName" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "JarFile", "file.jar" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "TranslatedValue", "TranslatedValue" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "VariableName", "VariableName" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "AttributeName", "AttributeName" }, //$NON-NLS-1$ //$NON-NLS-2$

    // Misc
    { "character", "~" }, //$NON-NLS-1$ //$NON-NLS-2$
    };

    /**
     * Cache of the combined inherited and local rows, shared by every instance because it is
     * static. null means the table has not been built yet. After the first getContents call it
     * holds the merged array, and later calls return that same array.
     */
    static Object[][] contents = null;

    /**
     * Returns the inherited entries followed by this class's resources,
     * building the combined table on first use.
     */
    public Object[][] getContents() {
        // The combined table is built only when the cache is still empty. On any later call this
        // block is skipped and the stored array is returned unchanged. Rows added to resources
        // after the first call would therefore not appear in the result.
        if (contents == null) {
            // The combined array holds one row for each inherited row plus one for each local row,
            // and every new row has room for exactly two entries. For example, 40 inherited rows
            // and 600 local rows give a 640-row array. Any entry beyond the second in a source row
            // is not copied.
            contents = new Object[super.getContents().length + MainManagerNLS_fr.getResources().length][2];
            // First pass: inherited rows fill indexes 0 up to, but not including, the inherited
            // length, so parent entries keep their order at the front. The loop bound calls
            // super.getContents() on each pass, so the count relies on that call returning a table
            // of the same length every time.
            for (int i = 0; i < super.getContents().length; i++) {
                // The key of inherited row i goes into column 0 of the matching new row. The
                // object reference is shared, not copied.
                contents[i][0] = super.getContents()[i][0];
                // The value of inherited row i goes into column 1. Together with the key, this
                // fills a fresh two-element row rather than reusing the parent's row array.
                contents[i][1] = super.getContents()[i][1];
            }

            // Second pass: every row of this class's resources is appended after the inherited
            // rows, in source order. If a key appears more than once, both rows stay in the
            // combined table in that order.
            for (int i = 0; i < MainManagerNLS_fr.getResources().length; i++) {
                // Each local row is shifted past the inherited block by adding the inherited
                // length to its index. With 40 inherited rows, local row 0 lands at index 40 and
                // local row 5 at index 45, so no inherited row is overwritten.
                contents[i + super.getContents().length][0] = MainManagerNLS_fr.getResources()[i][0];
                // The French value of local row i goes into column 1 at the same shifted index,
                // next to the key written just above.
                contents[i + super.getContents().length][1] = MainManagerNLS_fr.getResources()[i][1];
            }
        }
        // Returns the cached array itself, not a copy. A caller that changes its rows changes what
        // every later caller of getContents sees.
        return contents;
    }

    /**
     * Static accessor for this class's own rows. The loops call it qualified with the class name,
     * so the merge always reads this table of resources.
     */
    private static Object[][] getResources() {
        // Returns the same array object held in the resources field; the rows are not copied here.
        return resources;
    }
}
