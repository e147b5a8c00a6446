package com.ibm.jsdt.eclipse.editors.actions.solution;

import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.SolutionBuilder;

import org.eclipse.jface.action.Action;

/**
 * This class provides a cached instance of the SolutionBuilderAction.
 */
public class SolutionBuilderAction extends Action {

    private static final String copyright = "(C) Copyright Sample Vendor 2005."; //$NON-NLS-1$

    // the single shared instance
    private static SolutionBuilderAction instance = new SolutionBuilderAction();

    /**
     * private constructor to prevent more than one instance from being created
     */
    private SolutionBuilderAction() {

        super();

        // Update the text/image states
        setText(MainPlugin.getDefault().getResourceString("action_build_solution")); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("solution_build.gif")); //$NON-NLS-1$

    }

    /**
     * get the instance of the SolutionBuilderAction
     * 
     * @return SolutionBuilderAction
     */
    public static SolutionBuilderAction getInstance() {
        return instance;
    }

    /** {@inheritDoc} */
    public void run() {

        // delegate to SolutionBuilder UI command
        SolutionBuilder builder = new SolutionBuilder();
        // A new builder is made on every run and given a null selection before run(null), so the
        // shared action holds no builder between runs.
        builder.selectionChanged(null, null);
        builder.run(null);

    }
}
