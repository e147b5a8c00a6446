/*
 * Menu action that starts the full web application wizard. A single instance, built when the class
 * loads, carries the label and icon. Each run creates a new WebAppFull, passes it a null selection
 * and then calls run(null), so the wizard object is not reused.
 */
package com.ibm.jsdt.eclipse.editors.actions.application;

import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.WebAppFull;

import org.eclipse.jface.action.Action;

public class WebAppFullAction extends Action {

    private static final String copyright = "(C) Copyright Example Co. 2007.";
    
    private static WebAppFullAction instance = new WebAppFullAction();
    
    private WebAppFullAction() {
        setText(UiPlugin.getResourceString("webapp_action_full")); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("web_app_full.gif")); //$NON-NLS-1$
    }
    
    public static WebAppFullAction getInstance(){
        return instance;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {
        WebAppFull wizard = new WebAppFull();
        wizard.selectionChanged(null, null);
        wizard.run(null);
    }
}
