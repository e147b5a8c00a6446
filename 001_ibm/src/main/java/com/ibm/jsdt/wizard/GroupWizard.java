/*
 * Runs the two-step Create a Group wizard on a JWizard. Step one collects the group name,
 * description, operating system and locale through the shared group panel in Panels. Step two
 * offers to go on and add computers. wizardPerformed receives every button press and branches on
 * the source button and the current step. Finish builds a Group from the values left in Panels,
 * registers it, hides the wizard, and then either starts a MachineWizard for the new group or
 * moves focus to its node.
 */
package com.ibm.jsdt.wizard;

import com.ibm.jsdt.common.JSDTOptionPane;
import com.ibm.jsdt.common.JWizard;
import com.ibm.jsdt.common.JWizardEvent;
import com.ibm.jsdt.common.JWizardListener;
import com.ibm.jsdt.main.JSDTFocusManager;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.productdef.ProductCategory;
import com.ibm.jsdt.splitpane.Group;

import java.awt.Dimension;
import java.util.Iterator;
import java.util.SortedSet;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * This file makes the group wizard. 
 */
public class GroupWizard extends JComponent implements JWizardListener {
    private final static String copyright = "(C) Copyright Sample Vendor 1999, 2004. ";

    private static final String STEP1_HELP = "steps_step1_htm";

    private JWizard wizard;
    private JTextField field1 = new JTextField(20);
    private JTextField field2 = new JTextField(20);
    private JLabel finishLabel = new JLabel();
    private MainManager mgr;

    /**
     * Creates the group wizard.
     */
    public GroupWizard(MainManager mgr) {
        this.mgr = mgr;
        getWizard().setVisible(true);
    }

    /**
     * Builds the wizard only on the first call and returns the same instance afterwards, so
     * wizardPerformed can compare event sources against its buttons.
     */
    public JWizard getWizard() {
        if (this.wizard == null) {
            this.wizard = new JWizard(this.mgr.getFrame(), this.mgr.getImageIcon("AddGroupOver.gif", this.mgr.getResourceString("button1"), this.mgr
                    .getResourceString("acc10")));
            this.wizard.getButton1().setText(this.mgr.getResourceString("< Back"));
            this.wizard.getButton2().setText(this.mgr.getResourceString("Next >"));
            this.wizard.getButton3().setText(this.mgr.getResourceString("Cancel"));
            this.wizard.getButton4().setText(this.mgr.getResourceString("Help"));
            this.wizard.showHelpButton(true);
            this.wizard.setHelp(STEP1_HELP);
            this.wizard.setTitle(this.mgr.getResourceString("Create a Group"));
            this.wizard.setHeader(this.mgr.getResourceString("Step 1 of 2"));
            // Panels is also filled by other dialogs, so the name and description are cleared
            // before the panel is added; otherwise values left by an earlier edit would show up
            // for a new group.
            Panels.setGroupName(null);
            Panels.setGroupDescription(null);
            this.wizard.getContentPane().add(Panels.getGroupPanel1(this.mgr.getResourceString("Fill in Group Information"), this));
            Panels.enableGroupName(true);
            setDefaults();
            this.wizard.setStep(1);
            this.wizard.getButton1().setEnabled(false); // Is default now, we'll turn it on if they go to step 2
            this.wizard.addJWizardListener(this);
            Panels.setStateComboBox1(true);
            Panels.setStateComboBox2(true);
        }
        return this.wizard;
    }

    /**
     * JWizard listener.  Handles the Back, Next/Finish and Cancel buttons of the wizard.
     */
    public void wizardPerformed(JWizardEvent e) {
        Object s = e.getSource();
        // Back on step two adds the step-one panel again and restores the step-one title, header,
        // disabled Back button and Next label.
        if (s == this.getWizard().getButton1()) { // Back Button
            if (this.getWizard().getStep() == 1) {
                this.mgr.beep();
                return; // Force Mnemonic press to not work
            } else if (this.getWizard().getStep() == 2) {
                this.wizard.getContentPane().add(Panels.getGroupPanel1(this.mgr.getResourceString("Fill in Group Information"), this));
                this.wizard.setStep(1);
                this.wizard.setTitle(this.mgr.getResourceString("Create a Group"));
                this.wizard.setHeader(this.mgr.getResourceString("Step 1 of 2"));
                this.wizard.getButton1().setEnabled(false);
                this.wizard.getButton2().setText(this.mgr.getResourceString("Next >"));
            }
        }

        // Next on step one validates the input and moves on. The same button on step two, now
        // labelled Finish, creates the group.
        if (s == this.getWizard().getButton2()) { // Next Button
            if (this.getWizard().getStep() == 1) {
                if (Panels.getGroupName() != null) {

                    // Unlike GroupDialog, no exception is made for an existing name, so any name
                    // that isGroupNameValid rejects keeps the wizard on step one.
                    if (!this.mgr.getMainInterface().getGroups().isGroupNameValid(Panels.getGroupName())) {
                        this.mgr.beep();
                        JOptionPane.showConfirmDialog(this.mgr.getFrame(), this.mgr.getResourceString("re-enter GroupName"), this.mgr.getResourceString("Error in Configuration"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
                        return;
                    }

                    // Counts the products available for the selected operating system and locale.
                    // It sums them over every category of the suite and then adds the products
                    // found with a null category. For example, categories holding 3 and 0 products
                    // plus 2 with no category give prodSize 5, and the wizard moves on. Only a
                    // total of 0 reaches the two checks below.
                    Iterator prodCategories = this.mgr.getSuite().getCategories().iterator();
                    ProductCategory category;
                    SortedSet prods = null;
                    int prodSize = 0;
                    while (prodCategories.hasNext()) {
                        category = (ProductCategory) prodCategories.next();
                        prods = this.mgr.getSuite().getProducts(Panels.getSelectedOS(), Panels.getSelectedLocale(), category);

                        // Make sure the prods isn't of size zero, because it won't have an entry
                        // for the category if the category isn't relative for the language.
                        if (prods.size() != 0)
                            prodSize += prods.size();
                    }

                    prodSize += this.mgr.getSuite().getProducts(Panels.getSelectedOS(), Panels.getSelectedLocale(), null).size();

                    // With no products, a suite that is not an SBS suite shows a notice and stays
                    // on step one. An SBS suite instead asks a yes or no question and moves on
                    // only on yes.
                    if (prodSize == 0 && !this.mgr.getSuite().isSBSSuite()) {
                        JLabel label = new JLabel(this.mgr.getResourceString("no software for group without adding application"));
                        JSDTOptionPane.showOptionPane(mgr.getFrame(), label, this.mgr.getResourceString("no software title"), new Dimension(450, 250),
                                JOptionPane.INFORMATION_MESSAGE, JOptionPane.DEFAULT_OPTION);
                        return;
                    }

                    if (prodSize == 0 && this.mgr.getSuite().isSBSSuite()) {
                        JLabel label = new JLabel(this.mgr.getResourceString("no software for group"));
                        int answer = JSDTOptionPane.showOptionPane(mgr.getFrame(), label, this.mgr.getResourceString("no software title"), new Dimension(450, 250),
                                JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION);

                        if (answer != JOptionPane.YES_OPTION)
                            return;
                    }

                    this.wizard.setTitle(this.mgr.getResourceString("Create a Group with a group name", Panels.getGroupName()));
                    this.wizard.getButton1().setEnabled(true);
                    this.wizard.setHeader(this.mgr.getResourceString("Step 2 of 2"));
                    this.wizard.getButton2().setText(this.mgr.getResourceString("Finish"));
                    this.wizard.setStep(2);
                    // The step-two panel gets its checkbox text, starting value and tooltip from
                    // Panels, so these are set before the panel is added; the value starts as
                    // true.
                    Panels.setContinueText(this.mgr.getResourceString("Continue and Add Computers to the Group"));
                    Panels.setContinueValue(true);
                    Panels.setContinueTip(this.mgr.getResourceString("Group Continue Tip"));
                    this.wizard.getContentPane().add(Panels.getConfigurationContinuePanel());
                } else {
                    this.mgr.beep();
                    JOptionPane.showConfirmDialog(this.mgr.getFrame(), this.mgr.getResourceString("All fields required"), this.mgr.getResourceString("Error in Configuration"),
                            JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
                    return;
                }
            } else if (this.getWizard().getStep() == 2) {
                // The group is built only from values still held in Panels, since step two edits
                // none of the name, description, operating system or locale.
                Group group = new Group(Panels.getGroupName());
                group.setOS(Panels.getSelectedOS());
                group.setLocale(Panels.getSelectedLocale());
                group.setGroupDescription(Panels.getGroupDescription());
                this.mgr.getMainInterface().getGroups().addGroup(group);
                this.mgr.getMainInterface().getGroupContainer().addGroupToContainer(group);

                this.wizard.setVisible(false);

                // Uses the continue value the user left on step two. When it is set, a
                // MachineWizard opens on the new group; otherwise focus moves to the group's tree
                // node.
                if (Panels.getContinueValue()) {
                    MachineWizard machine = new MachineWizard(this.mgr, group, true);
                } else {
                    JSDTFocusManager.setFocusComponent(group.getNode());
                }
            }
        }

        if (s == this.getWizard().getButton3()) { // Cancel Button
        }
    }

    /**
     * Resets the shared panel's fields through Panels.setDefaults; getWizard calls it once, when
     * the wizard is first built.
     */
    public void setDefaults() {
        Panels.setDefaults();

    }

}
