package com.ibm.jsdt.deployer;

import com.ibm.jsdt.task.InstallTask;

/**
 * Factory that creates a hostname panel based on the number of allowed hosts in
 * a task.
 */
public class HostnamePanelFactory {
    private static final String copyrightLicense = "Licensed Materials - Property of Example Corp.";
    private static final String copyrightProduct = "5724-J10";
    private static final String copyrightNotice = "(C) Copyright Example Corp. 2005 All Rights Reserved.";
    private static final String copyrightRights = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Each panel this factory creates receives this controller.
     */
    private DeployerWizardController controller;

    /**
     * Constructor
     * 
     * @param controller
     */
    public HostnamePanelFactory(DeployerWizardController controller) {
        this.controller = controller;
    }

    /**
     * Creates the hostname panel appropriate for the number of hosts a task can
     * have. If the task can have at most one host, the panel will be a
     * {@link SingleHostnamePanel}; if the task may have more than one host, the
     * panel will be a {@link MultipleHostnamesPanel}.
     * 
     * @param task the task which may or may not have more than one host.
     * @return DeployerWizardPanel a deployer panel with 1 or more hostnames.
     */
    protected DeployerWizardPanel createHostnamesPanel(InstallTask task) {
        // Each call creates a new panel; nothing is cached. The choice depends only on whether the
        // task allows at most one target.
        return task.canHaveAtMostOneTarget() ? new SingleHostnamePanel(getController(),
                                                                       task)
                        : new MultipleHostnamesPanel(getController(),
                                                     task);
    }

    /**
     * @return the controller
     */
    public DeployerWizardController getController() {
        return this.controller;
    }
}
