package com.ibm.jsdt.wizard;

import com.ibm.jsdt.main.MainManager;

import javax.swing.JButton;

public class SeekAndAddButton {

    /**Copyright notices.*/
    private static final String copyright =
            "(C) Copyright Example Vendor 2000, 2003. ";
    private JButton seekAndAddAnotherButton;
    private MachineWizard wizard;

    /**
     * Button that runs the seek wizard through the MachineWizard given to setWizard.
     */
    public SeekAndAddButton() {
        seekAndAddAnotherButton = new JButton(
                MainManager.getMainManager().getResourceString("Seek and add another"));

        setSeekAndAddAction();
    }

    /* Set seek and add action listener
    */
    public void setSeekAndAddAction() {
        seekAndAddAnotherButton.addActionListener(
                new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent ae) {
                // Clicks before setWizard do nothing. seekAndAddMachine always returns true, so
                // its result is not checked.
                if (wizard != null) {
                    wizard.seekAndAddMachine();
                }
            }
        });
    }

    public JButton getButton() {
        return seekAndAddAnotherButton;
    }

    /* Set method - need to access the seekAndAddMachine
       member function from the SeekAndAddButton object so
       that the machine can be added to the table
    */
    public void setWizard(MachineWizard machineWizard) {
        wizard = machineWizard;
    }

}
