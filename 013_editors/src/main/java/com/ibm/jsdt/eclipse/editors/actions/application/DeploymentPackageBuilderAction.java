/*
 * Menu action that opens the deployment package builder. Its one instance is labelled from
 * MainPlugin's resource strings. Each run constructs a new SIDPBuilder, calls
 * selectionChanged(null, null) and then run(null), in that order, so the builder runs with a null
 * selection.
 */
package com.ibm.jsdt.eclipse.editors.actions.application;

import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.SIDPBuilder;

import org.eclipse.jface.action.Action;

/**
 * Deployment Package Builder (IRU) Menu Item.
 * 
 */
public class DeploymentPackageBuilderAction extends Action {

    private static final String copyright = "(C) Copyright Example Co. 2005.";

    /**
     * Built when the class loads, which needs MainPlugin.getDefault() to be available then.
     */
    private static DeploymentPackageBuilderAction instance = new DeploymentPackageBuilderAction();

    private DeploymentPackageBuilderAction() {
        setText(MainPlugin.getDefault().getResourceString("action_build_deployment_packages"));
        setImageDescriptor(ImageManager.getImageDescriptor("application_create_package.gif"));
    }

    public static DeploymentPackageBuilderAction getInstance() {
        return instance;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {
        SIDPBuilder page = new SIDPBuilder();
        page.selectionChanged(null, null);
        page.run(null);

    }

}
