/*
 * Menu action that starts the custom application rerun flow. The single instance takes its label
 * from UiPlugin's resource strings. Each run makes a new CustomAppRerun, clears its selection with
 * selectionChanged(null, null) and then runs it with a null argument.
 */
package com.ibm.jsdt.eclipse.editors.actions.application;

import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.CustomAppRerun;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import org.eclipse.jface.action.Action;

public class CustomAppRerunAction extends Action {

    private static final String copyright = "(C) Copyright Example Co. 2007.";
    
    /**
     * Created at class load, so the label and icon lookups happen only once.
     */
    private static CustomAppRerunAction instance = new CustomAppRerunAction();
    
    private CustomAppRerunAction() {
        setText(UiPlugin.getResourceString("customapp_action_full")); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("db_app_full.gif")); //$NON-NLS-1$
    }
    
    public static CustomAppRerunAction getInstance(){
        return instance;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {
        CustomAppRerun page = new CustomAppRerun();
        page.selectionChanged(null, null);
        page.run(null);

    }

}
