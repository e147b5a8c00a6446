package com.ibm.jsdt.wizard;

import com.ibm.jsdt.common.JWizard;
import com.ibm.jsdt.common.JWizardEvent;
import com.ibm.jsdt.common.JWizardListener;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.splitpane.Group;
import com.ibm.jsdt.splitpane.Machine;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * This is the machine wizard.
 */
public class MachineWizard extends JComponent
        implements JWizardListener {

    /**Copyright notices.*/
    private static final String copyright =
            "(C) Copyright Example Vendor 1999, 2004. ";
    private JWizard wizard;
    private JTextField field1 = new JTextField(20);
    private JTextField field2 = new JTextField(20);
    private JLabel finishLabel = new JLabel();
    private MainManager mgr;
    /**
     * Static, so getGroup and setGroup work without an instance; each new wizard overwrites the
     * one shared value.
     */
    private static Group group;
    private boolean continueFlag = false;
    private FocusAdapter idFocusListener;


    /**
     * cont picks the two-step flow (machine details, then an option to go on to applications) over
     * a single Finish step. The wizard is built and shown at once.
     */
    public MachineWizard(MainManager m, Group g, boolean cont) {
        mgr = m;
        group = g;
        continueFlag = cont;

        getWizard().setVisible(true);
        Panels.getMachineIDField().removeFocusListener(idFocusListener);
    }


    /**
     * This returns the wizard to the main program, for UI control.
     */
    public JWizard getWizard() {

        // The JWizard is built only once; later calls reuse it and skip this setup.
        if (wizard == null) {
            wizard = new JWizard(mgr.getFrame(), mgr.getImageIcon("AddtoGroupOver.gif",
                    mgr.getResourceString("button2"), mgr.getResourceString("acc11")));

            // Set up the navigation and help buttons; Back starts disabled
            wizard.getButton1().setText(mgr.getResourceString("< Back"));
            wizard.getButton1().setEnabled(false);
            wizard.getButton3().setText(mgr.getResourceString("Cancel"));
            wizard.getButton4().setText(mgr.getResourceString("Help"));
            wizard.showHelpButton(true);
            wizard.setHelp("steps_step2_htm");
            wizard.setTitle(mgr.getResourceString("Add Computers to a Group", group.getGroupName()));

            // Header, Button2 text and panel text all follow continueFlag, so step 1 reads "Next
            // >" only in the two-step flow.
            if (continueFlag) {
                wizard.setHeader(mgr.getResourceString("Step 1 of 2"));
                wizard.getButton2().setText(mgr.getResourceString("Next >"));
                wizard.getContentPane().add(Panels.getMachinePanel(mgr.getResourceString("Enter Machine Details Wizard"), this));
            } else {
                wizard.setHeader(mgr.getResourceString("Step 1 of 1"));
                wizard.getButton2().setText(mgr.getResourceString("Finish"));
                wizard.getContentPane().add(Panels.getMachinePanel(mgr.getResourceString("Enter Machine Details NonWizard"), this));
            }

            wizard.setStep(1);

            // Clean the setting first
            Panels.setHostName(null);
            Panels.setMachineID(null);
            Panels.setMachineDescription(null);
            Panels.getSaveAndAddButton().getButton().setEnabled(true);

            wizard.addJWizardListener(this);

            Panels.enableHostName(true);
            Panels.enableMachineID(true);

            // Set the "Add another" reference so that it can access this object's functions
            // when it needs to add multiple machines to the table on the Machine screen
            Panels.getSaveAndAddButton().setWizard(this);
            // Only show seek and add button for an SBS suite
            if (mgr.getSuite().isSBSSuite()) {
                Panels.getSeekAndAddButton().setWizard(this);
                Panels.getSeekAndAddButton().getButton().setEnabled(true);
            } else
                Panels.getSeekAndAddButton().getButton().setVisible(false);

        // Add a focus listener to the machineID field (from Panels) so that
        // whenever it is selected if there is no text there it defaults to the
        // hostname the user input
        Panels.getMachineIDField().addFocusListener(idFocusListener = new FocusAdapter() {
            public void focusGained(FocusEvent e){
                // Only an empty ID is filled in, so a typed ID is kept; selectAll lets the next
                // keystroke replace the copied host name.
                if (Panels.getMachineIDField().getText().equals("")){
                    Panels.getMachineIDField().setText(Panels.getMachineHostNameField().getText());
                    Panels.getMachineIDField().selectAll();
                }
            }
        });
        }

        return wizard;
    }


    /**
     * Button1 is Back, Button2 is Next or Finish, Button3 is Cancel and Button4 is Help.
     */
    public void wizardPerformed(JWizardEvent e) {

        Object o = e.getSource();
        int pageNum = 0;

        if (o == getWizard().getButton1()) {
            // On step 1 there is nothing to go back to, so Back only beeps.
            if (getWizard().getStep() == 1) {
                mgr.beep();
            } else  // back to Step 1
            {
                this.wizard.setHeader(mgr.getResourceString("Step 1 of 2"));
                this.wizard.getButton2().setText(mgr.getResourceString("Next >"));
                // Going back rebuilds step 1 and clears the fields, so a machine saved on step 1
                // is not shown again for editing.
                this.wizard.getContentPane().add(Panels.getMachinePanel(mgr.getResourceString("Enter Machine Details Wizard"), this));
                wizard.setStep(1);
                wizard.getButton1().setEnabled(false);
                // Clean the setting
                Panels.setHostName(null);
                Panels.setMachineID(null);
                Panels.setMachineDescription(null);
                Panels.getSaveAndAddButton().getButton().setEnabled(true);
                Panels.getSeekAndAddButton().getButton().setEnabled(true);
            }
        } else if (o == getWizard().getButton2()) {
            if (getWizard().getStep() == 1) {
                // only save a machine if any of the fields were filled in
                boolean retVal = true;
                // When all three fields are null nothing is saved and retVal stays true, so the
                // wizard still moves on or closes.
                if (Panels.getHostName() == null && Panels.getMachineID() == null && Panels.getMachineDescription() == null) {
                    // nothing entered, nothing to save
                } else {
                    retVal = saveAndAddMachine();
                }
                // A failed save keeps the user on step 1 with the wizard open.
                if (continueFlag && (retVal == true)) {
                    // Go to Step 2
                    wizard.getButton2().setText(mgr.getResourceString("Finish"));
                    wizard.setHeader(mgr.getResourceString("Step 2 of 2"));
                    wizard.setStep(2);
                    wizard.getButton1().setEnabled(true);  // Gives access to previous screen
                    Panels.setContinueText(mgr.getResourceString("Continue and Add Applications to the Group"));
                    Panels.setContinueValue(true);  // Set default to true
                    Panels.setContinueTip(mgr.getResourceString("Machine Continue Tip"));
                    wizard.getContentPane().add(Panels.getConfigurationContinuePanel());
                    wizard.showHelpButton(true);
                    wizard.getFrame().repaint();

                } else if (retVal == true) // Finish
                {
                    wizard.setVisible(false);
                }
            } else if (getWizard().getStep() == 2) {
                wizard.setVisible(false);
                // On step 2, Finish opens the software wizard only when the continue option is
                // checked; sw is not used after construction.
                if (Panels.getContinueValue()) {
                    SoftwareWizard sw = new SoftwareWizard(mgr, group);
                }
            }
        } else if ((o == getWizard().getButton3()) || (o == getWizard().getButton4())) {
            // nothing to do for Cancel and Help
        }
    }


    /**
     * Sets all current Panel field values to defaults
     */
    public void setDefaults() {
        Panels.setDefaults();
    }


    /*
     * This runs the seek and add machine wizard and adds the
     * machines found to the group. It always returns true.
     */
    public boolean seekAndAddMachine() {

        Vector machines = new Vector();

        // Start up seek wizard
        SeekWizard seekWizard = new SeekWizard(group);
        try {

            // First make the wizard visible
            seekWizard.getWizard().setVisible(true);

            // The found machines are read only after setVisible returns, then the seek wizard is
            // stopped.
            machines = seekWizard.getMachines();  // machines seeked and found
            seekWizard.stop();

            Machine newMachine;
            for (int m = 0; m < machines.size(); m++) {
                newMachine = (Machine) machines.elementAt(m);

                // Machines whose trimmed name is not valid for the group are skipped without a
                // message.
                if (group.isMachineNameValid(newMachine.getMachineName().trim())) {
                    // Add to machine table
                    group.addMachine(newMachine);
                    group.getMachineContainer().addMachineToContainer(newMachine);
                }
            }
        } catch (Exception ignore) {
            //do nothing we handle gracefully
        }
        // Focus returns to the host name field for the next entry.
        wizard.setFocusComponent(Panels.getHostNameField());

        Vector v = null;
        return true;
    }


    /**
     * message and title are resource keys, looked up here; the beep comes before the dialog.
     */
    private void showErrorMsgDialog(String message, String title) {
        mgr.beep();
        JOptionPane.showConfirmDialog(MainManager.getMainManager().getFrame(),
                MainManager.getMainManager().getResourceString(message),
                MainManager.getMainManager().getResourceString(title),
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.ERROR_MESSAGE);
    }


    /*
     * This makes sure all required fields are filled and if so
     * creates a machine object and adds it to the group's MachineContainer.
     * It returns true if all values check out - false, if not.
     */
    public boolean saveAndAddMachine() {

        // First do error checking
        String hostName = Panels.getHostName();

        // Hostname is REQUIRED.  So we set the machineID = hostname
        // if machineID is blank
        boolean retVal = true;

        // Guide user in field selection
        wizard.setFocusComponent(Panels.getHostNameField());

        // Adding is refused when the group holds group.TIVOLI_LIMIT or more machines; this check
        // comes before the host name check.
        if (group.getNumMachines() >= (group.TIVOLI_LIMIT)) {
            showErrorMsgDialog("Client Limitation Explanation", "Client Limitation Exceeded");
            retVal = false;
        } else if (hostName == null) {
            showErrorMsgDialog("All fields required", "Error in Configuration");
            retVal = false;
        } else {
            // HostName is valid (entered)
            String machineID = Panels.getMachineID();
            // No dialog is shown in this method when the host name fails; its text is selected for
            // re-entry.
            if (!group.isHostNameValid(hostName, false, true)) {
                Panels.getHostNameField().selectAll();
                retVal = false;
            } else {
                // HostName is ok
                if (machineID == null) {
                    // A blank ID defaults to the host name when that is a valid machine name;
                    // otherwise the host name is copied into the ID field to be edited.
                    if (group.isMachineNameValid(hostName))
                        machineID = hostName;
                    else {
                        showErrorMsgDialog("re-enter MachineID", "Error in Configuration");
                        retVal = false;
                        Panels.getMachineIDField().setText(hostName);
                        wizard.setFocusComponent(Panels.getMachineIDField());
                        Panels.getMachineIDField().selectAll();
                    }
                } else {
                    if (group.isMachineNameValid(machineID)) { //machineID not null
                    } else {
                        showErrorMsgDialog("re-enter MachineID", "Error in Configuration");
                        wizard.setFocusComponent(Panels.getMachineIDField());
                        retVal = false;
                        Panels.getMachineIDField().selectAll();
                    }
                }

                // The machine takes the group's locale and OS. Fields are cleared only after a
                // successful add, so a failure leaves the input to correct.
                if (retVal == true) {
                    // Create the machine object and add it to the machine table
                    Machine machine = new Machine(machineID);
                    machine.setHostName(hostName);
                    machine.setMachineDescription(Panels.getMachineDescription());
                    machine.setLocale(group.getLocale());
                    machine.setOS(group.getOS());
                    // The machine goes into both the group and its container table.
                    group.addMachine(machine);
                    group.getMachineContainer().addMachineToContainer(machine);
                    // Clean the setting
                    Panels.setHostName(null);
                    Panels.setMachineID(null);
                    Panels.setMachineDescription(null);
                }
            }
        }
        return retVal;
    }


    public static Group getGroup() {
        return (group);
    }


    public static void setGroup(Group g) {
        group = g;
    }
}
