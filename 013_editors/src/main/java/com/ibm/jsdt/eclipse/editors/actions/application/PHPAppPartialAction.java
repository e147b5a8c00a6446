package com.ibm.jsdt.eclipse.editors.actions.application;

import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.PHPAppPartial;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import org.eclipse.jface.action.Action;

/**
 * Action to begin a partial PHP app task
 *
 */
public class PHPAppPartialAction extends Action {

    private static final String copyright = "(C) Copyright Example Co. 2007.";
    
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static PHPAppPartialAction instance = new PHPAppPartialAction();
    
    /**
     * Private constructor
     */
    private PHPAppPartialAction() {
        setText(UiPlugin.getResourceString("phpapp_action_partial")); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("php_app_partial.gif")); //$NON-NLS-1$
    }
    
    /**
     * Get the singleton instance of this class
     * @return {@link PHPAppPartialAction}
     */
    public static PHPAppPartialAction getInstance(){
        return instance;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {
        // Each run makes a new PHPAppPartial wizard and passes null for the selection and run
        // arguments. A second run therefore starts from scratch, with no state kept from the
        // first.
        PHPAppPartial wizard = new PHPAppPartial();
        wizard.selectionChanged(null, null);
        wizard.run(null);
    }
}
