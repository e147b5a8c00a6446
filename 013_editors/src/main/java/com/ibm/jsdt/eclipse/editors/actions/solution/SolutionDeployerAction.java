package com.ibm.jsdt.eclipse.editors.actions.solution;

import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.SolutionDeployer;

import org.eclipse.jface.action.Action;

/**
 * This class provides a cached instance of the SolutionDeployerAction
 */
public class SolutionDeployerAction extends Action {

    private static final String copyright = "(C) Copyright Sample Vendor 2005."; //$NON-NLS-1$

    // the single shared instance
    private static SolutionDeployerAction instance = new SolutionDeployerAction();

    /**
     * private constructor to prevent more than one instance from being created
     */
    private SolutionDeployerAction() {

        super();

        // Update the text/image states
        setText(MainPlugin.getDefault().getResourceString("action_test_solution")); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("solution_launch_deployer.gif")); //$NON-NLS-1$

    }

    /**
     * get the single instance of the Action
     * 
     * @return SolutionDeployerAction
     */
    public static SolutionDeployerAction getInstance() {
        return instance;
    }

    /** {@inheritDoc} */
    public void run() {

        // Delegate to SolutionDeployer UI command
        SolutionDeployer builder = new SolutionDeployer();
        // A fresh deployer is created for each run and given a null selection before run(null);
        // the shared action keeps no deployer state.
        builder.selectionChanged(null, null);
        builder.run(null);

    }
}
