package com.ibm.jsdt.eclipse.ui.wizards.customapp.pages;

import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.util.Vector;

import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.widgets.Composite;

/**
 * This page will provide the proper information when the 'InstallShield Multi Platform (ISMP)' type of
 * application is to be included in an Install Package.
 * 
 * Inherits the common widgets from AbstractInstallInvocationPage
 * 
 * @see com.ibm.eec.fef.ui.wizards.EasyWizardPage
 * @see com.ibm.eec.fef.ui.wizards.EasyWizard
 * @see com.ibm.jsdt.eclipse.ui.wizards.customapp.CustomAppWizard
 * @see com.ibm.jsdt.eclipse.customapp.CustomAppInfo
 * @see com.ibm.jsdt.eclipse.ui.UiPlugin
 */
public class IsmpTypeInstallInvocationPage extends AbstractInstallInvocationPage
{
    private static final String copyright = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

    /**
     * Default Constructor
     * 
     */
    public IsmpTypeInstallInvocationPage()
    {
        // The class name is the page name, the key InstallationLocationPage uses to find this page
        // for an ISMP main program.
        super(IsmpTypeInstallInvocationPage.class.getName(), "customapp_ismp_type_install_invocation_page"); //$NON-NLS-1$        
    }

    /*******************************************************************************************************************
     * Public Methods
     ******************************************************************************************************************/

    /**
     * This method creates the SWT components that make up this page.
     * 
     * @see org.eclipse.swt.widgets.Composite#layout(boolean)
     * @see org.eclipse.swt.widgets.Control#setLayoutData(Object)
     * @see org.eclipse.swt.layout.GridLayout
     * 
     */
    public void doCreateControl(Composite parent)
    {
        // Creates a three column layout
        parent.setLayout(GridLayoutFactory.swtDefaults().numColumns(3).margins(10, 10).create());

        // Create the appropriate program widgets for this page
        createProgramWidget(parent, UiPlugin.getResourceString("customapp_ismp_type_page_label"), false); //$NON-NLS-1$

        // Create the success determination widgets for this page
        createDetermineSuccessTypeWidgets(parent);

        // Create the installation time management widgets for this page
        createInstallationTimeWidgets(parent);

        // Create the configuration combos for this page
        createConfigCombos(parent);
        // Ensure the next/back/finish buttons are set to their
        // enabled/disabled state appropriately
        updateButtons();
    }

    /**
     * Set the program path file name. This should be the name returned from the local browse operation.
     */
    @Override
    public String setProgramButtonOutput()
    {
        // The browse dialog reuses the title and label strings of the multiple type page.
        Vector<String> browsedFiles = doLocalBrowse(UiPlugin
                .getResourceString("customapp_multiple_type_page_browse_title_bar_text"), UiPlugin //$NON-NLS-1$
                .getResourceString("customapp_multiple_type_page_browse_dialog_label"),//$NON-NLS-1$
                null, false, false);

        // Only the first browsed file is used. The result is null when the browse returns no
        // vector.
        return browsedFiles != null ? browsedFiles.get(0) : null;
    }

    /**
     * Return the error message for the case where the program field is empty.
     * 
     * @see com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.AbstractInstallInvocationPage#getProgramFieldEmptyMessage
     */
    @Override
    public String getProgramFieldEmptyMessage()
    {
        // This message is shown when the program field is left empty on an ISMP page.
        return UiPlugin.getResourceString("customapp_ismp_type_page_program_name_required"); //$NON-NLS-1$
    }
}
