/*
 * Holds the localized user-interface strings for the Dojo UI code as public static fields, which
 * NLS fills from a properties bundle when the class is first loaded. Each field name is the key
 * looked up in the bundle, so renaming a field without renaming its key in the properties file
 * leaves that field without its text. Callers read the fields directly, and some of them are
 * patterns that are later filled in with NLS.bind, as the Add help text is with the insert type.
 */
package com.ibm.jsdt.dojo.ui.internal;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized strings for the DojoUI Plugin
 */
public class DojoUIMessages extends NLS {
    /**
     * Dotted base name of the bundle; NLS resolves it to the messages properties file and its
     * locale variants next to this class's package.
     */
    private static final String BUNDLE_NAME = "com.ibm.jsdt.dojo.ui.internal.messages"; //$NON-NLS-1$

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, DojoUIMessages.class);
    }

    // don't allow instantiation
    private DojoUIMessages() {
    }

    //the following are initialized by the NLS class using the messages property file
    //CHECKSTYLE:OFF
    public static String NewContainerWizardPage0;

    /**
     * The NewTypeWizardPage, NewContainerWizardPage and SuperInterfaceSelectionDialog keys are
     * declared here, but only the LocateDojoAPI keys are read by the dialog and handler classes in
     * this package.
     */
    public static String NewTypeWizardPage_ChoosePackageDialog_description;

    public static String NewTypeWizardPage_configure_templates_message;

    public static String NewTypeWizardPage_configure_templates_title;

    public static String NewTypeWizardPage_enclosing_button;

    public static String NewTypeWizardPage_enclosing_field_description;

    public static String NewTypeWizardPage_error_EnterTypeName;

    public static String NewTypeWizardPage_error_InvalidTypeName;

    public static String NewTypeWizardPage_error_ModifiersFinalAndAbstract;

    public static String NewTypeWizardPage_error_QualifiedName;

    public static String NewTypeWizardPage_error_TypeNameExists;

    public static String NewTypeWizardPage_error_TypeNameExistsDifferentCase;

    public static String NewTypeWizardPage_error_TypeParameters;

    public static String NewTypeWizardPage_error_uri_location_unkown;

    public static String NewTypeWizardPage_interfaces_add;

    public static String NewTypeWizardPage_interfaces_remove;

    public static String NewTypeWizardPage_InterfacesDialog_interface_title;

    public static String NewTypeWizardPage_modifiers_acc_label;

    public static String NewTypeWizardPage_package_button;

    public static String NewTypeWizardPage_SuperClassDialog_message;

    public static String NewTypeWizardPage_SuperClassDialog_title;

    public static String NewTypeWizardPage_typename_label;

    public static String NewTypeWizardPage_warning_TypeNameDiscouraged;

    public static String NewTypeWizardPage_addcomment_description;

    /**
     * The numbered keys name no meaning of their own; their text is defined only in the bundle, so
     * read the properties file before reusing one.
     */
    public static String NewTypeWizardPage_0;
    public static String NewTypeWizardPage_1;
    public static String NewTypeWizardPage_12;
    public static String NewTypeWizardPage_16;
    public static String NewTypeWizardPage_17;
    public static String NewTypeWizardPage_18;
    public static String NewTypeWizardPage_19;
    public static String NewTypeWizardPage_2;
    public static String NewTypeWizardPage_20;
    public static String NewTypeWizardPage_3;
    public static String NewTypeWizardPage_5;

    public static String SuperInterfaceSelectionDialog_0;
    public static String SuperInterfaceSelectionDialog_1;
    public static String SuperInterfaceSelectionDialog_2;

    public static String NewTypeWizardPage_superclass_button;
    /**
     * The LocateDojoAPI keys supply the locate dialog's title, message, button labels, help lines
     * and error texts; LocateDojoAPI_Add_Help contains a placeholder that DojoAPIDialog binds to
     * the insert type.
     */
    public static String LocateDojoAPI_title;
    public static String LocateDojoAPI_message;
    public static String LocateDojoAPI_errorMessage;
    public static String LocateDojoAPI_errorTitle;
    public static String LocateDojoAPI_Copy;
    public static String LocateDojoAPI_Add;
    public static String LocateDojoAPI_Open;
    public static String LocateDojoAPI_Copy_Help;
    public static String LocateDojoAPI_Add_Help;
    public static String LocateDojoAPI_Open_Help;
    /**
     * Passed as the first argument of DojoImportUtil.addImport when the Add button inserts an
     * import.
     */
    public static String LocateDojoAPI_AddImport;
    //CHECKSTYLE:ON
}
