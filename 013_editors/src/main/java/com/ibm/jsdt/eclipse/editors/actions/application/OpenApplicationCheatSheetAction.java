package com.ibm.jsdt.eclipse.editors.actions.application;

import com.ibm.jsdt.eclipse.editors.actions.OpenCheatSheetAction;

/**
 * Get the ball rolling on the application configuration cheat sheet
 *
 */
public class OpenApplicationCheatSheetAction extends OpenCheatSheetAction{

    private static final String copyright = "(C) Copyright Example Co. 2005.";
    
    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.editors.actions.OpenCheatSheetAction#getIruCheatSheetActionName()
     */
    @Override
    protected String getIruCheatSheetActionName() {
        // Cheat sheet id that the OpenCheatSheetAction base class asks for. The cheat sheet
        // actions differ only in this id.
        return "com.ibm.jsdt.eclipse.cheatsheets.appwrapper";
    }

}
