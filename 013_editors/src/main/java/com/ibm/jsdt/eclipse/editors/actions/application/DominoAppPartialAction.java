/*
 * Menu action that launches the partial Domino application wizard, with its own label key and
 * icon. Each run creates a new DominoAppPartial, calls selectionChanged(null, null) first and
 * run(null) second. The single instance that getInstance returns is built once, when the class
 * loads.
 */
package com.ibm.jsdt.eclipse.editors.actions.application;

import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.DominoAppPartial;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import org.eclipse.jface.action.Action;

public class DominoAppPartialAction extends Action {

    private static final String copyright = "(C) Copyright Example Co. 2007.";
    
    private static DominoAppPartialAction instance = new DominoAppPartialAction();
    
    private DominoAppPartialAction() {
        setText(UiPlugin.getResourceString("dominoapp_action_partial")); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("domino_app_partial.gif")); //$NON-NLS-1$
    }
    
    public static DominoAppPartialAction getInstance(){
        return instance;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {
        DominoAppPartial wizard = new DominoAppPartial();
        wizard.selectionChanged(null, null);
        wizard.run(null);
    }
}
