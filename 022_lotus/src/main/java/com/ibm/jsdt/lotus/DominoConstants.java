/*
 * Collects the string constants shared by the Domino support code: property key fragments for
 * database and template packages, their ACL entries and address-book groups, plus datafile summary
 * names and a marker token. Nearly all of them start with a dot or an underscore, so they read as
 * suffixes rather than whole names; the summary pair and the marker are whole values.
 */
package com.ibm.jsdt.lotus;

public class DominoConstants {
    private static final String copyright = "(C) Copyright Acme Ltd 2007.";//$NON-NLS-1$
    
    
    /**
     * Equals ".nsf" followed by DOT_TMP, so changing one suffix without the other makes them
     * disagree.
     */
    public static final String DOT_NSF_DOT_TMP = ".nsf.tmp"; //$NON-NLS-1$
    public static final String DOT_TMP = ".tmp"; //$NON-NLS-1$
    /**
     * EMPTY_STRING has no characters, while NULL is the four-character word that Java string
     * concatenation produces for a null reference; it is not a null value.
     */
    public static final String EMPTY_STRING = ""; //$NON-NLS-1$
    public static final String NULL = "null"; //$NON-NLS-1$	

    // JsdHandbook error when db file does not have access and is attempted to be opened
    public static final String APPLICATION_ACCESS_ERROR_PROPERTY = ".accessError";        //$NON-NLS-1$

    // Template package property name
    public static final String TITLE_PROPERTY        = ".title";                     //$NON-NLS-1$
    /**
     * Package-level keys, each a dot-led suffix; TEMPLATE_NAME and the MAIL_IN_DOC names lack the
     * PROPERTY ending but follow the same form.
     */
    public static final String PATH_PROPERTY         = ".path";                      //$NON-NLS-1$
    public static final String SIZE_PROPERTY         = ".size";                      //$NON-NLS-1$
    public static final String TEMPLATE_PROPERTY     = ".isTemplate";                //$NON-NLS-1$
    public static final String TEMPLATE_NAME         = ".templateName";              //$NON-NLS-1$
    public static final String MAIL_IN_DOC_PROPERTY  = ".doesMailInDocExist";        //$NON-NLS-1$
    public static final String MAIL_IN_DOC_NAME      = ".mailInDocName";             //$NON-NLS-1$
    public static final String MAIL_IN_DOC_DESCRIPTION = ".mailInDocDescription";    //$NON-NLS-1$
    public static final String MAIL_IN_DOC_INET_ADDRESS = ".mailInDocInetAddress";   //$NON-NLS-1$
    public static final String AGENTS_PROPERTY       = ".agents";                    //$NON-NLS-1$
    public static final String IS_FTINDEXED_PROPERTY = ".isFTIndexed";               //$NON-NLS-1$

    // Template ACL property names
    public static final String ACL_NAME_PROPERTY                            = ".acl_name";                              //$NON-NLS-1$
    /**
     * Every ACL key uses the ".acl_" form; ROLES_PROPERTY, at the end of this group, breaks that
     * pattern with plain ".roles".
     */
    public static final String ACL_USER_TYPE_PROPERTY                       = ".acl_user_type";                         //$NON-NLS-1$
    public static final String ACL_ACCESS_PROPERTY                          = ".acl_access";                            //$NON-NLS-1$
    public static final String ACL_CREATE_DOCS_PROPERTY                     = ".acl_create_docs";                       //$NON-NLS-1$
    public static final String ACL_DELETE_DOCS_PROPERTY                     = ".acl_delete_docs";                       //$NON-NLS-1$
    public static final String ACL_CREATE_PRIVATE_AGENTS_PROPERTY           = ".acl_create_private_agents";             //$NON-NLS-1$
    public static final String ACL_CREATE_PERSONAL_FOLDERS_VIEWS_PROPERTY   = ".acl_create_personal_folders_views";     //$NON-NLS-1$
    public static final String ACL_CREATE_SHARED_FOLDERS_VIEWS_PROPERTY     = ".acl_create_shared_folders_views";       //$NON-NLS-1$
    public static final String ACL_CREATE_LOTUS_SCRIPT_JAVA_AGENTS_PROPERTY = ".acl_create_lotus_script_java_agents";    //$NON-NLS-1$
    public static final String ACL_READ_PUBLIC_DOCS_PROPERTY                = ".acl_read_public_docs";                  //$NON-NLS-1$
    public static final String ACL_WRITE_PUBLIC_DOCS_PROPERTY               = ".acl_write_public_docs";                 //$NON-NLS-1$
    public static final String ACL_REPLICATE_COPY_DOCS_PROPERTY             = ".acl_replicate_copy_docs";               //$NON-NLS-1$
    public static final String ACL_SELECTED_ROLES_PROPERTY                  = ".acl_selected_roles";                    //$NON-NLS-1$
    /**
     * Role keys come in two forms, a plural one for the selection and a singular item key, and
     * both differ from ROLES_PROPERTY.
     */
    public static final String ACL_SELECTED_ROLE_ITEM_PROPERTY              = ".acl_selected_role_item";                //$NON-NLS-1$    
    public static final String ROLES_PROPERTY                               = ".roles";                                 //$NON-NLS-1$

    // AddressBook Constants
    public static final String GROUP_PROPERTY			  = "Group_";                          //$NON-NLS-1$
    public static final String GROUP_NAME_PROPERTY        = "_name";              //$NON-NLS-1$
    public static final String GROUP_TYPE_PROPERTY        = "_type";              //$NON-NLS-1$
    public static final String GROUP_DESCRIPTION_PROPERTY = "_description";       //$NON-NLS-1$
    public static final String GROUP_CATEGORY_PROPERTY    = "_category";          //$NON-NLS-1$
    public static final String GROUP_INTERNET_ADDRESS_PROPERTY = "_internet_address"; //$NON-NLS-1$
    public static final String GROUP_MAIL_DOMAIN_PROPERTY = "_mail_domain";		  //$NON-NLS-1$


    // Datafiles Summary constants
    public static final String NO_ITEMS_PROPERTY			= "NumberOfItems";			//$NON-NLS-1$
    public static final String APPLICATIONS_PROPERTIES		= "applications.properties";//$NON-NLS-1$


    /**
     * Dollar-delimited marker, in the same style as the tokens Dominoi5ServerConfigFileProcessor
     * prints around its output.
     */
    public static final String DOMINO_API_ERROR_TOKEN = "$DOMINO_SESSION_ERROR$";
}
