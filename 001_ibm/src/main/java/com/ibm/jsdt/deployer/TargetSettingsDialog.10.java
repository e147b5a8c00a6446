package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.main.MainManager;
import javax.swing.JDialog;
import javax.swing.JRadioButton;

@SuppressWarnings({"serial", "deprecation"})
public class TargetSettingsDialog extends JDialog {
	
	private TargetSettingsController controller;
	
	private JRadioButton systemSpecifiedSetupLocationButton;
	
	private JRadioButton userSpecifiedSetupLocationButton;
	
    private JRadioButton solutionEnablerTraceLevelFine;
	
	private JRadioButton solutionEnablerTraceLevelFiner;
	
	private JRadioButton solutionEnablerTraceLevelFinest;

	private JRadioButton supportFrameworkTraceLevelFine;
	
	private JRadioButton supportFrameworkTraceLevelFiner;
	
	private JRadioButton supportFrameworkTraceLevelFinest;

	/**
	 * The selected solution enabler trace level.
	 */
	private String solutionEnablerTraceLevel;
	
    /**
     * The selected support framework trace level.
     */
	private String supportFrameworkTraceLevel;

	// Looked up lazily by getMainManager()
	private MainManager mainManager;


	// These accessors read the widgets, not the model, so they return what is on screen, including
	// edits not yet passed to the controller.
	public String getSupportTraceFile() {
		return getSupportFrameworkFileNameTextField().getText();
	}
	
	public void setSupportTraceFile(String _supportTraceFile) {
		getSupportFrameworkFileNameTextField().setText(_supportTraceFile);
	}
	
	public String getSolutionEnablerTraceFile() {
		return getSolutionEnablerFileNameTextField().getText();
	}
	
	public void setSolutionEnablerTraceFile(String _solutionEnablerTraceFile) {
		getSolutionEnablerFileNameTextField().setText(_solutionEnablerTraceFile);
	}
	
	public int getMaxSupportTraceFileSize() {
		return getSupportFrameworkFileSizeTextField().getValue();
	}
	
	public void setMaxSupportTraceFileSize(final int _maxFileSize) {
		getSupportFrameworkFileSizeTextField().setValue(_maxFileSize);
	}
	
	public int getMaxSolutionEnablerTraceFileSize() {
		return getSolutionEnablerFileSizeTextField().getValue();
	}
	
	public void setMaxSolutionEnablerTraceFileSize(final int _maxFileSize) {		
		getSolutionEnablerFileSizeTextField().setValue(_maxFileSize);
	}
	
	public String getSolutionEnablerTraceLevel() {
		return solutionEnablerTraceLevel;
	}
	
	public String getSupportFrameworkTraceLevel() {
		return supportFrameworkTraceLevel;
	}
	
	protected void processHostIdChange() {
		
	    // Pass the settings of the previous host to the controller
        controller.updateProperties(getHostId());
        
		// This must run after updateProperties; swapping the two would store the previous host's
		// edits under the newly selected host id.
		setHostId((String) getTargetComboBox().getSelectedItem());
    	
    	String currentHostId = getHostId();
    	
    	// Initialize the file chooser dialog to the currently selected hostId.  
    	getFilePathWidget().setComputerName(currentHostId);
    	    	
    	if (LocalHostChecker.isLocalMachine(currentHostId)) {
    		// For the local machine, disable the port fields.
    		getCommunicationPortSpinButton().setEnabled(false);
    		getRmiPortSpinButton().setEnabled(false);
    		getCommunicationPortLabel().setEnabled(false);
			getRmiPortLabel().setEnabled(false);
		}
    	else {
    		getCommunicationPortSpinButton().setEnabled(true);
    		getRmiPortSpinButton().setEnabled(true);
    		getCommunicationPortLabel().setEnabled(true);
			getRmiPortLabel().setEnabled(true);
		}

    	// Every value below is read for the newly selected host, since setHostId has already run.
    	TargetSettingsModel tsm = getTargetSettingsModel();

    	// Ports are loaded even for the local machine, so the disabled fields keep showing that
    	// host's stored values rather than going blank.
    	getCommunicationPortSpinButton().setValue(tsm.getCommunicationPort(currentHostId));
    	getRmiPortSpinButton().setValue(tsm.getRmiPreferredPort(currentHostId));
    	getLeaveFilesCheckBox().setSelected(tsm.shouldLeaveFiles(currentHostId));
    	getSkipTargetCheckBox().setSelected(tsm.shouldSkipTargetCheck(currentHostId));
    	
    	enableSetupLocationRadioButton(tsm.shouldEnableSystemSpecificSetupLocation(currentHostId));
    	getSetupFilesTextField().setText(tsm.getSetupFilesLocation(currentHostId));
    	// Disk space belongs to the previous host, so the old value is cleared, and this method
    	// does not refill it.
    	getDiskSpaceAvailableTextField().setText("");
    	enableSupportTrace(tsm.shouldEnableSupportFrameworkTrace(currentHostId));
   	
    	getSupportFrameworkFileNameTextField().setText(tsm.getSupportFrameworkTraceFile(currentHostId));
    	getSupportFrameworkFileSizeTextField().setValue(tsm.getMaxSupportFrameworkTraceFileSize(currentHostId));
        enableSupportFrameworkTraceLevel(tsm.getSupportFrameworkTraceLevel(currentHostId));
    	enableSolutionEnablerTrace(tsm.shouldEnableSolutionEnablerTrace(currentHostId));
    	
    	getSolutionEnablerFileNameTextField().setText(tsm.getSolutionDeployerTraceFile(currentHostId));
    	getSolutionEnablerFileSizeTextField().setValue(tsm.getMaxSolutionDeployerTraceFileSize(currentHostId));
    	enableSolutionEnablerTraceLevel(tsm.getSolutionDeployerTraceLevel(currentHostId));
    }
	
	// This delegates to the controller, which must be set before this method or
	// processHostIdChange runs.
	public TargetSettingsModel getTargetSettingsModel(){
		return controller.getTargetSettingsModel();
	}
	
	private MainManager getMainManager() {
	
		// The result is cached after the first non-null lookup; a null result is looked up again
		// on the next call.
		if (mainManager == null) {
			mainManager = MainManager.getMainManager();
		}
		return mainManager;
	}

}
