/*
 * Menu action for the database application rerun wizard. It keeps one shared instance with a
 * UiPlugin label and an icon. Each run creates a new DbAppRerun, passes it a null selection and
 * runs it, so each click starts from a fresh wizard object.
 */
package com.ibm.jsdt.eclipse.editors.actions.application;

import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.DbAppRerun;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import org.eclipse.jface.action.Action;

public class DbAppRerunAction extends Action {

    private static final String copyright = "(C) Copyright Example Co. 2007.";
    
    /**
     * Eagerly created; getInstance always returns this object.
     */
    private static DbAppRerunAction instance = new DbAppRerunAction();
    
    private DbAppRerunAction() {
        setText(UiPlugin.getResourceString("dbapp_action_full")); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("db_app_full.gif")); //$NON-NLS-1$
    }
    
    public static DbAppRerunAction getInstance(){
        return instance;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {
        DbAppRerun wizard = new DbAppRerun();
        wizard.selectionChanged(null, null);
        wizard.run(null);
    }
}
