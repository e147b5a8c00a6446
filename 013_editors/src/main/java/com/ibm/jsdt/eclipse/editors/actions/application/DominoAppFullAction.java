/*
 * Menu action that launches the full Domino application wizard. One eagerly created instance
 * carries a UiPlugin label and an icon. Every run makes a new DominoAppFull, gives it a null
 * selection and runs it with a null argument, so no wizard object is reused.
 */
package com.ibm.jsdt.eclipse.editors.actions.application;

import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.DominoAppFull;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import org.eclipse.jface.action.Action;

public class DominoAppFullAction extends Action {

    private static final String copyright = "(C) Copyright Example Co. 2007.";
    
    /**
     * Shared by every caller of getInstance.
     */
    private static DominoAppFullAction instance = new DominoAppFullAction();
    
    private DominoAppFullAction() {
        setText(UiPlugin.getResourceString("dominoapp_action_full")); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("domino_app_full.gif")); //$NON-NLS-1$
    }
    
    public static DominoAppFullAction getInstance(){
        return instance;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {
        DominoAppFull wizard = new DominoAppFull();
        wizard.selectionChanged(null, null);
        wizard.run(null);
    }
}
