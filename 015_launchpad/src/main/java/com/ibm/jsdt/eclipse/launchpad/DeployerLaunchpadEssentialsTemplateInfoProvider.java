package com.ibm.jsdt.eclipse.launchpad;

import com.ibm.eec.launchpad.LaunchpadPlugin;
import com.ibm.eec.launchpad.models.LaunchpadModel;
import com.ibm.eec.launchpad.templates.extensions.ExpressEssentialsLaunchpadTemplateInfoProvider;
import com.ibm.eec.launchpad.utils.LaunchpadPluginUtilities;
import com.ibm.eec.launchpad.utils.eclipse.ProjectUtilities;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardPage;

public class DeployerLaunchpadEssentialsTemplateInfoProvider extends ExpressEssentialsLaunchpadTemplateInfoProvider
{
	private static final String copyright = "(C) Copyright Sample Vendor 2009."; //$NON-NLS-1$

	private final String DISK1 = "disk1"; //$NON-NLS-1$
	private final String TEMPLATE_NAME = "DeploymentWizardEssentialsTemplate"; //$NON-NLS-1$
	/**
	 * Plain holder that stays null until setHintsAndTipsZipFile is called; nothing in this class
	 * reads it.
	 */
	private String hintsAndTipsZipFile;
	private ResourceBundle resourceBundle;

	public DeployerLaunchpadEssentialsTemplateInfoProvider()
	{
		final String bundleName = "com.ibm.jsdt.eclipse.launchpad.DeployerTemplateResources"; //$NON-NLS-1$

		try
		{
			resourceBundle = ResourceBundle.getBundle(bundleName);
		}
		catch (MissingResourceException mre)
		{
			// A null bundle is tolerated here; getResourceString later catches the resulting
			// NullPointerException and returns the placeholder.
			resourceBundle = null;
		}
	}

	public String getContentJar()
	{
		return "DeployerLaunchpadEssentialsTemplate.jar"; //$NON-NLS-1$
	}

	public String getDisplayName()
	{
		return getResourceString(DeployerTemplateNLSKeys.ESSENTIALS_DISPLAY_NAME);
	}

	public String getTemplateName()
	{
		return TEMPLATE_NAME;
	}

	public void runPostProjectCreationConfiguration(IProject project, LaunchpadModel topModel)
	{
		// Both .inf and .ini files in disk1 are bound to the same default text editor, one
		// extension per call.
		LaunchpadPluginUtilities.initializeEditorForType(project.getFolder(DISK1), new String[] { ".inf" },
				"org.eclipse.ui.DefaultTextEditor"); //$NON-NLS-1$
		LaunchpadPluginUtilities.initializeEditorForType(project.getFolder(DISK1), new String[] { ".ini" },
				"org.eclipse.ui.DefaultTextEditor"); //$NON-NLS-1$

		topModel.updateTodoMarkers(project.getFolder(DISK1).getFile("autorun.inf"), ";TODO"); //$NON-NLS-1$
		topModel.updateTodoMarkers(project.getFolder(DISK1).getFile("launchpad.ini"), "#TODO"); //$NON-NLS-1$

		// Adding the nature runs last, so a failure here leaves the editor and marker setup in
		// place; the exception is logged and not rethrown.
		try
		{
			ProjectUtilities.addProjectNature(project, "com.ibm.eec.launchpad.launchpadEssentialsProjectNature"); //$NON-NLS-1$
		}
		catch (Exception ex)
		{
			LaunchpadPlugin.getDefault().logException(ex);
		}

	}

	public String getHintsAndTipsZipFile()
	{
		return hintsAndTipsZipFile;
	}

	public void setHintsAndTipsZipFile(String hintsAndTipsZipFile)
	{
		this.hintsAndTipsZipFile = hintsAndTipsZipFile;
	}

	@Override
	public WizardPage getCustomWizardPage(IWizard wizard)
	{
		// no custom page for deployer templates
		return null;
	}

	public ResourceBundle getResourceBundle()
	{
		return resourceBundle;
	}

	/**
	 * The caller always gets a string, never an exception: for example, a missing
	 * "essentials_display_name" key returns "#####essentials_display_name#####".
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
