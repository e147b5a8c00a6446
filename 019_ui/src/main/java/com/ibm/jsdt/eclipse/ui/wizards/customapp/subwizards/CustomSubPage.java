package com.ibm.jsdt.eclipse.ui.wizards.customapp.subwizards;

import com.ibm.jsdt.eclipse.customapp.CustomAppInfo;
import com.ibm.jsdt.eclipse.customapp.SubWizardInfo;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.CustomAppWizard;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.AbstractCustomWizardPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.VariablesMasterPage;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.IWizardPage;

/**
 * Custom subpage class that other subpages will inherit from for creating the App Wizard.
 * This class should not be used to create any individual page or define any widgets.
 */
public abstract class CustomSubPage extends AbstractCustomWizardPage {
    private static final String copyright = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

    /**
     * Constructor.
     *
     * @param pageName The name of the page.
     * @param helpID A HTML file pointer for the help button.
     */
    public CustomSubPage(final String pageName, final String helpID) {
        super(pageName, helpID);
    }

    /**
     * Returns the name of the plugin from which to get the help.
     *
     * @return The name of the plugin from which to get the help.
     */
    protected String getHelpPluginName() {
        return "com.ibm.jsdt.eclipse.help";
    }

    /**
     * Always returns true.
     *
     * @return true.
     */
    @Override
    public boolean performFinish() {
        // Finishing is never vetoed by these pages.
        return true;
    }

    /**
     * Returns the subwizard for which this page exists.
     *
     * @see org.eclipse.jface.wizard.WizardPage#getWizard()
     */
    @Override
    public VariableSubWizard getWizard() {
        // Returns null until the page is added to a wizard. The delegating getters below then
        // throw NullPointerException.
        return (VariableSubWizard) super.getWizard();
    }

    /**
     * Returns the wizard's info class.
     *
     * @return The wizard's info class.
     */
    public CustomAppInfo getCustomAppInfo() {
        return getWizard().getCustomAppInfo();
    }

    /**
     * Returns the page for this wizard that matches pageName.
     *
     * @param pageName The name of the page to return.
     * @return The specified page, or null if the pageName is null.
     */
    public IWizardPage getPage(final String pageName) {
        // A null name returns null without looking in the map.
        return pageName == null ? null : getWizard().getNameToPageMap().get(pageName);
    }

    /**
     * Returns our main wizard class.
     *
     * @return The wizard's main wizard class.
     * @see com.ibm.jsdt.eclipse.ui.wizards.customapp.subwizards.VariableSubWizard#getMainWizard()
     */
    public CustomAppWizard getMainWizard() {
        return getWizard().getMainWizard();
    }

    /**
     * Sets an informational message for the page.
     *
     * @param newMessage The informational message.
     */
    public void setInfoMessage(final String newMessage) {
        // Shows the message with the information icon rather than as an error.
        super.setMessage(newMessage, IMessageProvider.INFORMATION);
    }

    /**
     * Returns the subwizard's master page.
     *
     * @return The subwizard's master page.
     * @see com.ibm.jsdt.eclipse.ui.wizards.customapp.subwizards.VariableSubWizard#getVariablesMasterPage()
     */
    public VariablesMasterPage getVariablesMasterPage() {
        return getWizard().getVariablesMasterPage();
    }

    /**
     * Returns the subwizard's xml data.
     *
     * @return The subwizard's xml data.
     * @see VariableSubWizard#getSubWizardInfo()
     */
    public SubWizardInfo getSubWizardInfo() {
        return getWizard().getSubWizardInfo();
    }
}
