/*
 * Stand-in for the launchpad toolkit (com.ibm.eec.launchpad): the base of the templates of
 * launchpad essentials projects.
 */
package com.ibm.eec.launchpad.templates.extensions;

import com.ibm.eec.launchpad.extensionpoints.ITemplateInfoProvider;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardPage;

public abstract class ExpressEssentialsLaunchpadTemplateInfoProvider implements ITemplateInfoProvider {
    public WizardPage getCustomWizardPage(IWizard wizard) {
        return null;
    }
}
