/*
 * Menu action that starts the full PHP application wizard. The shared instance gets its text from
 * UiPlugin and its image from ImageManager. Each run builds a new PHPAppFull, clears its selection
 * with a null and runs it with a null argument.
 */
package com.ibm.jsdt.eclipse.editors.actions.application;

import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.PHPAppFull;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import org.eclipse.jface.action.Action;

public class PHPAppFullAction extends Action {

    private static final String copyright = "(C) Copyright Example Co. 2007.";
    
    /**
     * Eager singleton; getInstance hands back this same object every time.
     */
    private static PHPAppFullAction instance = new PHPAppFullAction();
    
    private PHPAppFullAction() {
        setText(UiPlugin.getResourceString("phpapp_action_full")); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("php_app_full.gif")); //$NON-NLS-1$
    }
    
    public static PHPAppFullAction getInstance(){
        return instance;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {
        PHPAppFull wizard = new PHPAppFull();
        wizard.selectionChanged(null, null);
        wizard.run(null);
    }
}
