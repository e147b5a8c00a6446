/*
 * Stand-in for the launchpad toolkit (com.ibm.eec.launchpad): a launchpad project template,
 * contributed to the extension point com.ibm.eec.launchpad.templates.
 */
package com.ibm.eec.launchpad.extensionpoints;

import com.ibm.eec.launchpad.models.LaunchpadModel;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardPage;

public interface ITemplateInfoProvider {
    /** @return the bundle-relative path of the jar whose entries make up a new project */
    String getContentJar();

    String getDisplayName();

    String getTemplateName();

    /** Runs once the project holds the content jar's files. */
    void runPostProjectCreationConfiguration(IProject project, LaunchpadModel topModel);

    String getHintsAndTipsZipFile();

    void setHintsAndTipsZipFile(String hintsAndTipsZipFile);

    /** @return a page the new project wizard adds, or null */
    WizardPage getCustomWizardPage(IWizard wizard);
}
