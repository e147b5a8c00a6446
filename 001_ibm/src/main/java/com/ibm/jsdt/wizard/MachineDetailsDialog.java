/*
 * Shows and edits a computer's host name, machine ID and description in a GeneralDialog whose
 * content is a MachineDetailsTabbedPane for that machine. The constructor loads the shared Panels
 * fields from the machine, shows the modal dialog and returns once it closes. actionPerformed
 * handles the dialog's buttons. Ok checks the fields against the machine's group, then writes them
 * back and closes. Help picks a help topic from the selected tab and keeps the dialog open. Any
 * other command marks a cancel.
 */
package com.ibm.jsdt.wizard;

import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.splitpane.Machine;
import com.ibm.jsdt.splitpane.MachineObject;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JOptionPane;

/**
 * This is the dialog for viewing and editing the properties of a computer.
 */
public class MachineDetailsDialog implements ActionListener {
    private final static String copyright = "(C) Copyright Sample Vendor 1999, 2004. ";

    private GeneralDialog dialog;
    private Machine machine;
    private String currentHostName;
    private String currentMachineName;
    MachineDetailsTabbedPane pane;
    boolean actionValue = true;

    public MachineDetailsDialog(Machine m, boolean enable) {
        this.machine = m;

        pane = new MachineDetailsTabbedPane (machine, enable);
                
        dialog = new GeneralDialog(MainManager.getMainManager(), this );

        // A null or empty machine name selects the title that has no name in it.
        if ((m.getMachineName() != null) && (!m.getMachineName().equals(""))) {
            this.dialog.getDialog().setTitle(MainManager.getMainManager().getResourceString("Machine Details", m.getMachineName()));
        }
        else

            this.dialog.getDialog().setTitle(MainManager.getMainManager().getResourceString("Machine Details without hostname"));
        
        // Set the accessible name for the tabbed pane.
        pane.getAccessibleContext().setAccessibleName(this.dialog.getDialog().getTitle());
        
        this.dialog.getScrollPane().setViewportView(pane);
        
        // Set the accessible name for the scroll pane.
        this.dialog.getScrollPane().getAccessibleContext().setAccessibleName(this.dialog.getDialog().getTitle());
        
        // The Panels fields are shared, so they are loaded from this machine, and the save-and-add
        // button is disabled, before the dialog is shown.
        Panels.setHostName(machine.getHostName());
        Panels.setMachineID(machine.getMachineName());
        Panels.setMachineDescription(machine.getMachineDescription());
        Panels.getSaveAndAddButton().getButton().setEnabled(false);
        Panels.enableHostName(true);
        Panels.enableMachineID(true);

        // Prefill an empty machine ID with the host name when the field gains focus.
        FocusAdapter idFocusListener = new FocusAdapter() {
            // For example, with host name srv01 and an empty ID field, giving the ID field focus
            // fills in srv01 and selects it, so typing replaces it.
            public void focusGained(FocusEvent e) {
                if (Panels.getMachineIDField().getText().equals("")) {
                    Panels.getMachineIDField().setText(Panels.getMachineHostNameField().getText());
                    Panels.getMachineIDField().selectAll();
                }
            }
        };
        // The listener is attached only while this dialog is showing. setVisible blocks until the
        // modal dialog closes, and the call after it then removes the listener, so the shared ID
        // field stops prefilling in later dialogs.
        Panels.getMachineIDField().addFocusListener(idFocusListener);

        currentHostName = machine.getHostName();  
        currentMachineName = machine.getMachineName(); 
        // The tabbed pane also receives key events sent to the dialog window.
        this.dialog.getDialog().addKeyListener(pane);

        this.dialog.setVisible();
        Panels.getMachineIDField().removeFocusListener(idFocusListener);
    }
    
    public void actionPerformed(ActionEvent e) {
        MainManager mm = MainManager.getMainManager();
        String cmd = e.getActionCommand();
        if (cmd.equals("Ok")) { //$NON-NLS-1$ 
            // verify input
           if (Panels.getMachineID() == null && Panels.getHostName() != null)
               Panels.getMachineIDField().setText(Panels.getHostName());
           
           // If the ID was missing, it was just copied from the host name. So this check fails
           // when the host name is missing, or when the ID is still reported as missing.
           if (Panels.getHostName() == null || Panels.getMachineID() == null) {          
               mm.beep();
               JOptionPane.showConfirmDialog(mm.getFrame(), mm.getResourceString("All fields required"), mm.getResourceString("Error in Configuration"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
               return;
           }         
           // The host name is checked against the group only when it has changed. A failed check
           // returns with no message from this method and leaves the dialog open.
           if ((!currentHostName.equals(Panels.getHostName())) && (!((MachineObject)machine.getNode().getData()).getGroup().isHostNameValid(Panels.getHostName(), currentHostName))) 
              return;
           
           // A machine ID that the group rejects is still accepted when it equals the machine's
           // current name, so saving an unchanged ID works.
           if ((!((MachineObject)machine.getNode().getData()).getGroup().isMachineNameValid(Panels.getMachineID())) && (!currentMachineName.equals(Panels.getMachineID()))) {
               mm.beep();
               JOptionPane.showConfirmDialog(MainManager.getMainManager().getFrame(), MainManager.getMainManager().getResourceString("re-enter MachineID"), MainManager.getMainManager().getResourceString("Error in Configuration"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
               return;
           }
             

           machine.setHostName(Panels.getHostName());
           machine.setMachineName(Panels.getMachineID());
           machine.setMachineDescription(Panels.getMachineDescription());
           machine.setMachineNormalTooltip();

           
        } else if(cmd.equals("Help")){ //$NON-NLS-1$
            // Determine tab that is being viewed
            // Please note: these indexes don't always match the order that they
            // are added to the tabbed pane!  Double check them!!!!
            String helpNode = null;
            // Maps the selected tab index to a help topic key; any index other than 0, 1 or 2
            // leaves the key null.
            switch (pane.getSelectedIndex()){            
                case (0): //settings
                    helpNode = "menus_computer_properties_computer_htm"; //$NON-NLS-1$
                    break;
                case (1): //software
                    helpNode = "tabs_software_tab_htm"; //$NON-NLS-1$
                    break;
                case (2): //messages
                    helpNode = "tabs_messages_htm"; //$NON-NLS-1$
                    break;
            }
            return;
        } else {
            // Any other command, such as Cancel, makes isActionValueCancel return false.
            actionValue = false;
        }
 
        this.dialog.destroyDialog();
    }

    /**
     * Return false if cancel was clicked
     */
    public boolean isActionValueCancel() {
        return actionValue;
    }

}
