package com.ibm.jsdt.eclipse.launchpad;

import com.ibm.eec.launchpad.extensionpoints.ITemplateInfoProvider;
import com.ibm.eec.launchpad.models.LaunchpadModel;
import com.ibm.eec.launchpad.utils.LaunchpadPluginUtilities;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardPage;

public class DeployerLaunchpadTemplateInfoProvider implements ITemplateInfoProvider {
    private static final String copyright = "(C) Copyright Sample Vendor 2007."; //$NON-NLS-1$

    private final String DISK1 = "disk1"; //$NON-NLS-1$
    private final String TEMPLATE_NAME = "DeploymentWizardTemplate"; //$NON-NLS-1$
    private String hintsAndTipsZipFile;
    private ResourceBundle resourceBundle;

    public DeployerLaunchpadTemplateInfoProvider() {
        final String bundleName = "com.ibm.jsdt.eclipse.launchpad.DeployerTemplateResources"; //$NON-NLS-1$

        try
        {
            resourceBundle = ResourceBundle.getBundle(bundleName);
        }
        catch (MissingResourceException mre)
        {
            // Leaving the bundle null makes every later getResourceString call return the
            // placeholder instead of throwing.
            resourceBundle = null;
        }

    }

    public String getContentJar() {
        return "DeployerLaunchpadTemplate.jar"; //$NON-NLS-1$
    }

    public String getDisplayName() {
        // Uses DISPLAY_NAME, not the essentials key, so the two providers show different names
        // from the same bundle.
        return getResourceString(DeployerTemplateNLSKeys.DISPLAY_NAME);
    }

    public String getTemplateName() {
        return TEMPLATE_NAME;
    }

    public void runPostProjectCreationConfiguration(IProject project, LaunchpadModel topModel) {
        LaunchpadPluginUtilities.initializeEditorForType(project.getFolder(DISK1), new String[] {".inf"}, "org.eclipse.ui.DefaultTextEditor"); //$NON-NLS-1$
        LaunchpadPluginUtilities.initializeEditorForType(project.getFolder(DISK1), new String[] {".ini"}, "org.eclipse.ui.DefaultTextEditor"); //$NON-NLS-1$
        
        // The marker prefixes differ per file: a semicolon for the .inf file and a hash for the
        // .ini file.
        topModel.updateTodoMarkers(project.getFolder(DISK1).getFile("autorun.inf"), ";TODO"); //$NON-NLS-1$
        topModel.updateTodoMarkers(project.getFolder(DISK1).getFile("launchpad.ini"), "#TODO"); //$NON-NLS-1$

    }

    public String getHintsAndTipsZipFile() {
        return hintsAndTipsZipFile;
    }

    public void setHintsAndTipsZipFile(String hintsAndTipsZipFile) {
        this.hintsAndTipsZipFile = hintsAndTipsZipFile;
    }

    /**
     * Returning null tells the wizard that this template adds no page of its own.
     */
    public WizardPage getCustomWizardPage(IWizard wizard) {
        //no custom page for deployer templates
        return null;
    }

	public ResourceBundle getResourceBundle()
	{
		return resourceBundle;
	}
	
	/**
	 * Catches any exception, covering both a null bundle and a missing key, and wraps the key in
	 * five hashes on each side.
	 */
	protected String getResourceString(String key)
	{
		try
		{
			return getResourceBundle().getString(key);
		}
		catch (Exception ex)
		{
			return "#####" + key + "#####"; //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
	
	
}
