package com.ibm.jsdt.eclipse.ui.wizards.customapp.pages;

import com.ibm.jsdt.eclipse.customapp.CustomAppInfo;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.CustomAppWizard;

import org.eclipse.jface.wizard.IWizardPage;

/**
 * This abstract class represents a page of the custom application wizard.
 */
public abstract class CustomWizardPage extends AbstractCustomWizardPage {

    private static final String copyright = "(C) Copyright IBM Corporation 2007, 2009.";

    /**
     * Default Constructor
     *
     * @param pageName the name of this page.
     * @param helpID the help id of this page.
     */
    public CustomWizardPage(String pageName, String helpID) {
        super(pageName, helpID);
    }

    @Override
    protected String getHelpPluginName() {
        // Plugin id used to resolve this page's help id.
        return "com.ibm.jsdt.eclipse.help";
    }

    /**
     * The default implementation of the performFinish() method does nothing and returns true.
     */
    @Override
    public boolean performFinish() {
        return true;
    }

    @Override
    public CustomAppWizard getWizard() {
        // The page must belong to a CustomAppWizard, otherwise this cast throws
        // ClassCastException.
        return (CustomAppWizard) super.getWizard();
    }

    public CustomAppInfo getCustomAppInfo() {
        return getWizard().getCustomAppInfo();
    }

    /**
     * Given the name of a page, this method returns the page represented by that name if it exists; Otherwise,
     * returns null.
     *
     * @param pageName the name of the page that is needed
     * @return the page represented by the given name or null if it does not exist
     */
    public IWizardPage getPage(String pageName) {
        // A null name gives null, which lets getNextPage report that there is no next page. Names
        // are class names, as used in getNextPage.
        return pageName == null ? null : getWizard().getNameToPageMap().get(pageName);
    }
}
