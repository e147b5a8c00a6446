/*
 * Menu action that opens the application builder. One shared instance holds the label and icon.
 * Each run creates a fresh ApplicationBuilder, passes it a null selection and then calls run(null)
 * on it, so no builder object is reused between clicks.
 */
package com.ibm.jsdt.eclipse.editors.actions.application;

import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.ApplicationBuilder;

import org.eclipse.jface.action.Action;

/**
 * The Application Builder (IRU) Menu Item.
 *
 */
public class ApplicationBuilderAction extends Action {

    private static final String copyright = "(C) Copyright Example Co. 2005.";

    /**
     * Built when the class loads, so MainPlugin.getDefault() must already be available by then.
     */
    private static ApplicationBuilderAction instance = new ApplicationBuilderAction();

    private ApplicationBuilderAction() {
        setText(MainPlugin.getDefault().getResourceString("action_build_application"));
        setImageDescriptor(ImageManager.getImageDescriptor("application_build.gif"));
    }

    public static ApplicationBuilderAction getInstance() {
        return instance;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {
        ApplicationBuilder page = new ApplicationBuilder();
        page.selectionChanged(null, null);
        page.run(null);

    }

}
