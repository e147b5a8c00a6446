package com.ibm.jsdt.ismp.wizard.panels;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardPanel;

/**
 * Base panel whose exit is controlled by subclasses through setExitPanel. By default leaving is
 * allowed.
 */
public abstract class CustomUserInputPanel extends WizardPanel {
    
    private static final String copyright = "(C) Copyright IBM Corporation 2002, 2003";
    
    /** Flag, if there are no problems with user input, then true */
    private boolean exitPanel = true;

    /** If there are problems with user input, set to an error message */
    private String inputErrorMessage = null;

    public String getInputErrorMessage() {
        return inputErrorMessage; 
    }
    public void setInputErrorMessage(String error) {
        inputErrorMessage = error;
    }
    
    /**
     * Used to make sure the user has input the proper data.
     * 
     * @return flag, if the data is good, then true.
     */
    public boolean isExitPanel() {
		return exitPanel;
	}
    
    /**
     * Used by subclasses to set whether the user has entered correct data.
     * 
     * @param exitPanel flag, if the data is good, then true
     */
	public void setExitPanel(boolean exitPanel) {
		this.exitPanel = exitPanel;
	}

	/** 
	 * Check if you can exit this panel.  
	 * @param   event  A WizardBeanEvent
	 * @see	com.installshield.wizard.WizardPanel
	 */
    public boolean queryExit( WizardBeanEvent event ) {
        // Returning false keeps the wizard on this panel. The stored error message is not
        // consulted here.
        return isExitPanel();
    }
}
