package com.ibm.jsdt.wizard;

import com.ibm.jsdt.main.MainManager;

import javax.swing.JButton;

/**
 * Button that saves the current machine fields through the MachineWizard given to setWizard.
 */
public class SaveAndAddButton {

    /**Copyright notices.*/
    private static final String copyright =
            "(C) Copyright Example Vendor 1999, 2003. ";
    private JButton saveAndAddAnotherButton;
    private MachineWizard wizard;

    public SaveAndAddButton() {
        saveAndAddAnotherButton = new JButton(
                MainManager.getMainManager().getResourceString("Save and add another"));

        setSaveAndAddAction();
    }

    /* Set save and add action listener
    */
    public void setSaveAndAddAction() {
        saveAndAddAnotherButton.addActionListener(
                new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent ae) {
                // Clicks before setWizard do nothing. The result is ignored; on success the fields
                // are cleared for the next machine.
                if (wizard != null) {
                    wizard.saveAndAddMachine();
                }
            }
        });
    }

    public JButton getButton() {
        return saveAndAddAnotherButton;
    }

    /* Set method - need to access the saveAndAddMachine
       member function from the SaveAndAddButton object so
       that the machine can be added to the table
    */
    public void setWizard(MachineWizard machineWizard) {
        wizard = machineWizard;
    }
}
