/*
 * Menu action that starts the partial web application wizard. getInstance always returns the one
 * instance made at class load. Each run builds a new WebAppPartial, sends it
 * selectionChanged(null, null) and then run(null), the same pattern as the other wizard actions in
 * this package.
 */
package com.ibm.jsdt.eclipse.editors.actions.application;

import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.WebAppPartial;

import org.eclipse.jface.action.Action;

public class WebAppPartialAction extends Action {

    private static final String copyright = "(C) Copyright Example Co. 2007.";
    
    private static WebAppPartialAction instance = new WebAppPartialAction();
    
    private WebAppPartialAction() {
        setText(UiPlugin.getResourceString("webapp_action_partial")); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("web_app_partial.gif")); //$NON-NLS-1$
    }
    
    public static WebAppPartialAction getInstance(){
        return instance;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {
        WebAppPartial wizard = new WebAppPartial();
        wizard.selectionChanged(null, null);
        wizard.run(null);
    }
}
