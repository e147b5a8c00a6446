package com.ibm.jsdt.deployer.targetping.view;

import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Listener for the add/edit button.  Validates the input, confirms an
 * operating system change with the user and then starts the add/edit action.
 */
class CredentialsDialogView$3 implements ActionListener {
    // Enclosing view.
    final CredentialsDialogView dialogView;
    
    /**
     * Constructor.
     * @param dialogView view pointer.
     */
    CredentialsDialogView$3(CredentialsDialogView dialogView) {
        super();
        this.dialogView = dialogView;
    }
    
    /**
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
        // Built up front but started only when every check passes. Otherwise it is dropped
        // unstarted.
        Thread updateThread = new CredentialsDialogView$3$1(this);
        
        // Validate the user ID and pipe input before going on.
        boolean continueOn = dialogView.doUserIdCheck(true) && dialogView.doPipeCheck(true);
        
        if (continueOn) {
            // A null or empty OS from the configuration means none is known, so the new selection
            // is accepted without asking. Local targets are never asked either.
            final String oldOsSchemaName = dialogView.getMainManager().getConfigurationManager().getOperatingSystem(dialogView.getTargetComputerTextField().getText());
            // Get the new OS from the combo box.
            final String newOsSchemaName = dialogView.getOsSchemaName((String) dialogView.getOsComboBox().getSelectedItem());
            
            // Ensure the OS being set is accurate when an OS is already known.
            // Only need to do this for remote machines.
            if (LocalHostChecker.isLocalMachine(dialogView.getTargetComputerTextField().getText()) == false && oldOsSchemaName != null && oldOsSchemaName.equals("") == false && 
                OperatingSystemIdentifier.areEquivalentSchemaNames(newOsSchemaName, oldOsSchemaName) == false) {
                
                // The operating system being set is different than the one from the configuration.
                // Ask the user if we should continue.
                int userChoice = dialogView.getCredentialsController().getJsdtDialogs().verifyOsChange(dialogView.getOsDisplayName(oldOsSchemaName), dialogView.getOsDisplayName(newOsSchemaName));
                // If the answer was anything other than yes, stop.
                if (userChoice != JOptionPane.YES_OPTION) {          
                    // Didn't get a yes answer, don't continue.
                    continueOn = false;
                    // Be sure and reset the combo box to the default value so the user is clear.
                    dialogView.getOsComboBox().setSelectedIndex(-1);
                    // Index -1 clears the combo box selection, so the rejected OS no longer shows.
                    dialogView.refreshOsComboBoxSelection();
                    
                    // Set the focus back to the combo box.
                    if (dialogView.getOsComboBox().isEnabled()) {
                        // Focus only moves to an enabled component. If neither is enabled, focus
                        // stays where it is.
                        dialogView.setFocus(dialogView.getOsComboBox());
                        }
                        // The combo box should otherwise be disabled, so we just make sure to focus the next usable component.
                        else {
                            if (dialogView.getAddEditButton().isEnabled()) {
                                dialogView.setFocus(dialogView.getAddEditButton());
                            }
                        }
                }
            }
        }
        
        // If we are going on, start the add/edit action.
        if (continueOn) {
            // Reached only when the user said yes or no confirmation was needed. The listener
            // returns at once and the action runs off the event dispatch thread.
            updateThread.start();
        }

    }
}
