package com.ibm.jsdt.deployer;
import com.ibm.jsdt.common.MultiLineLabel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRelation;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This class creates the dialog that allows the user to set target settings. These can be things like the port to be used by the
 * target machine, etc...
 */
public class TargetSettingsDialog extends JDialog {
    /**
     * Listener for the buttons and the trace checkbox. Each getter registers it only when the
     * component is first built, so it must be set before those getters first run. A listener added
     * while it is still null is ignored.
     */
    private TargetSettingsController controller;
    private JLabel solutionEnablerFileSizeLabel = null;
    private JTextField solutionEnablerFileNameTextField = null;
    private JLabel solutionEnablerFileNameLabel = null;
    private JCheckBox solutionEnablerCheckBox = null;
    private MultiLineLabel descriptionLabel = null;
    private JPanel buttonPanel = null;
    private JButton cancelButton = null;
    private JButton okButton = null;
    private JButton helpButton = null;
    private JLabel comPortPanelLabel = null;
    private JLabel rmiPortPanelLabel = null;
    private JLabel traceLabel = null;
    private JLabel communicationPortLabel = null;
    private JLabel rmiPortLabel = null;

    /**
     * This method initializes solutionEnablerFileSizeLabel
     *
     * @return JLabel
     */
    private JLabel getSolutionEnablerFileSizeLabel() {
        // Built once and reused. Later calls return the same label, with the same resource text
        // and font.
        if (solutionEnablerFileSizeLabel == null) {
            String fileSizeLabelText = getMainManager().getResourceString("Max File Size");
            solutionEnablerFileSizeLabel = new JLabel(fileSizeLabelText);

            AccessibleContext ac = solutionEnablerFileSizeLabel.getAccessibleContext();
            ac.setAccessibleName(fileSizeLabelText);
            // The label points to the size text field for assistive technology. Building this
            // label also builds that field.
            ac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR, getSolutionEnablerFileSizeTextField()));
            solutionEnablerFileSizeLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        }
        return solutionEnablerFileSizeLabel;
    }

    /**
     * This method initializes solutionEnablerFileNameTextField
     *
     * @return JTextField
     */
    public JTextField getSolutionEnablerFileNameTextField() {
        if (solutionEnablerFileNameTextField == null) {
            // Fetches the label first so its text can serve as this field's accessible name. This
            // may build the label, which in turn calls back into this getter.
            final JLabel label = getSolutionEnablerFileNameLabel();
            solutionEnablerFileNameTextField = new JTextField(20);

            AccessibleContext ac = solutionEnablerFileNameTextField.getAccessibleContext();
            ac.setAccessibleName(label.getText());
            ac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label));

            solutionEnablerFileNameTextField.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        }
        return solutionEnablerFileNameTextField;
    }

    /**
     * This method initializes solutionEnablerFileNameLabel
     *
     * @return JLabel
     */
    private JLabel getSolutionEnablerFileNameLabel() {
        if (solutionEnablerFileNameLabel == null) {
            String solutionEnablerTraceFileNameLabel = getMainManager().getResourceString("File Name");
            solutionEnablerFileNameLabel = new JLabel(solutionEnablerTraceFileNameLabel);

            AccessibleContext ac = solutionEnablerFileNameLabel.getAccessibleContext();
            ac.setAccessibleName(solutionEnablerTraceFileNameLabel);
            // The label is already stored in its field before this call, because
            // getSolutionEnablerFileNameTextField calls back into this getter. Assigning it
            // afterwards would make the two getters call each other without end.
            ac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR, getSolutionEnablerFileNameTextField()));
            solutionEnablerFileNameLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        }
        return solutionEnablerFileNameLabel;
    }

    /**
     * Get the checkbox used to enable/disable trace support in the Solution Enabler library.
     */
    public JCheckBox getSolutionEnablerCheckBox() {
        if (solutionEnablerCheckBox == null) {
            String checkboxLabel = getMainManager().getResourceString("Enable SE Trace");
            solutionEnablerCheckBox = new JCheckBox(checkboxLabel);
            solutionEnablerCheckBox.getAccessibleContext().setAccessibleName(checkboxLabel);
            solutionEnablerCheckBox.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            solutionEnablerCheckBox.addItemListener(controller);
            solutionEnablerCheckBox.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            // Sets the starting trace state from the model's stored setting for this host. This
            // happens only once, when the checkbox is first built, and after the controller is
            // already registered as its item listener.
            enableSolutionEnablerTrace(getTargetSettingsModel().shouldEnableSolutionEnablerTrace(getHostId()));
        }
        return solutionEnablerCheckBox;
    }

    /**
     * This method initializes descriptionLabel
     *
     * @return com.ibm.jsdt.common.MultiLineLabel
     */
    private MultiLineLabel getDescriptionLabel() {
        if (descriptionLabel == null) {
            String descriptionLabelText = getMainManager().getResourceString("Trace Description");
            descriptionLabel = new MultiLineLabel(descriptionLabelText);
            descriptionLabel.getAccessibleContext().setAccessibleName(descriptionLabelText);
            // Fixes the width the multi-line text wraps to, here 475 pixels.
            descriptionLabel.setPreferredWidth(475);
            descriptionLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        }
        return descriptionLabel;
    }

    /**
     * This method initializes buttonPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getButtonPanel() {
        if (buttonPanel == null) {
            // The preferred size works out to 540 by 30 pixels.
            int buttonPanelWidth = 450 + 90;
            int buttonPanelHeight = 30;
            buttonPanel = new JPanel();
            buttonPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            buttonPanel.setPreferredSize(new Dimension(buttonPanelWidth, buttonPanelHeight));

            buttonPanel.setLayout(new BorderLayout());

            JPanel panel1 = new JPanel();
            panel1.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            panel1.setLayout(new FlowLayout(FlowLayout.RIGHT));
            panel1.add(getOkButton());
            panel1.add(getCancelButton());

            JPanel panel2 = new JPanel();
            panel2.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            panel2.setLayout(new FlowLayout(FlowLayout.LEFT));
            panel2.add(getHelpButton());

            // Help sits alone on the left. Ok and Cancel are grouped on the right, in that order.
            buttonPanel.add(panel2, BorderLayout.WEST);
            buttonPanel.add(panel1, BorderLayout.EAST);
        }
        return buttonPanel;
    }

    /**
     * Gets the cancel button that corresponds to cancelling changes made to the target settings.
     *
     * @return the cancel button
     */
    public JButton getCancelButton() {
        if (cancelButton == null) {
            String cancel = getMainManager().getResourceString("Cancel");
            cancelButton = new JButton(cancel);
            cancelButton.getAccessibleContext().setAccessibleName(cancel);
            cancelButton.addActionListener(controller);
        }
        return cancelButton;
    }

    /**
     * Gets the ok button that corresponds to saving changes made to the target settings.
     *
     * @return the ok button
     */
    public JButton getOkButton() {
        if (okButton == null) {
            String helpText = getMainManager().getResourceString("Ok");
            okButton = new JButton(helpText);
            okButton.getAccessibleContext().setAccessibleName(helpText);
            okButton.addActionListener(controller);
        }
        return okButton;
    }

    /**
     * Gets the help button that gives the user relevant assistance while viewing the target settings dialog.
     *
     * @return the help button
     */
    public JButton getHelpButton() {
        if (helpButton == null) {
            String helpText = getMainManager().getResourceString("Help");
            helpButton = new JButton(helpText);
            helpButton.getAccessibleContext().setAccessibleName(helpText);
            helpButton.addActionListener(controller);
        }
        return helpButton;
    }


    /**
     * Gets default constraints to use when displaying fields within the target settings dialog.
     *
     * @return the default constraints
     */
    private GridBagConstraints getDefaultConstraints() {
        // A new object is built on each call, so callers can change gridx, gridy or anchor without
        // affecting other fields. REMAINDER makes each component the last one in its row.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight = 1;
        gbc.anchor = GridBagConstraints.WEST;
        return gbc;
    }

    /**
     * Enables/Disables the target settings panel and all of the components that lie within it.
     *
     * @param componentToProcess the component to be enabled/disabled.
     * @param shouldBeEnabled whether or not the component should be enabled.
     */
    public void enablePanelAndComponents(Container componentToProcess, boolean shouldBeEnabled) {
        // Container.setEnabled does not reach child components, so this walks the whole tree. It
        // disables the container itself, then each child, going into any child that is a
        // Container. An empty container only changes itself.
        Component [] components = componentToProcess.getComponents();
        componentToProcess.setEnabled(shouldBeEnabled);
        for (int i=0; i<components.length; i++) {
            if (components[i] instanceof Container) {
                // If this component is a container itself it may have sub-components contained within. We should enable/disable them as well
                enablePanelAndComponents((Container)components[i], shouldBeEnabled);
            }
            // A child that is a Container has already been set in the recursive call; setting it
            // again here does not change the result.
            components[i].setEnabled(shouldBeEnabled);
        }
    }

    /**
     * Gets the label that corresponds to the comm ports panel
     *
     * @return the label component
     */
    private JLabel getComPortPanelLabel() {
        if (comPortPanelLabel == null) {
            String traceString = getMainManager().getResourceString("Target settings com port");
            comPortPanelLabel = new JLabel(traceString);
            comPortPanelLabel.getAccessibleContext().setAccessibleName(traceString);
            comPortPanelLabel.setFont(LookAndFeelUtils.WIZARD_LARGE_BOLD_FONT);
        }
        return comPortPanelLabel;
    }

    /**
     * Gets the label that corresponds to the RMI port panel
     *
     * @return the label component
     */
    private JLabel getRmiPortPanelLabel() {
        if (rmiPortPanelLabel == null) {
            String traceString = getMainManager().getResourceString("Target settings rmi port");
            rmiPortPanelLabel = new JLabel(traceString);
            rmiPortPanelLabel.getAccessibleContext().setAccessibleName(traceString);
            rmiPortPanelLabel.setFont(LookAndFeelUtils.WIZARD_LARGE_BOLD_FONT);
        }
        return rmiPortPanelLabel;
    }

    /**
     * Gets the label that corresponds to the trace panel
     *
     * @return the label component
     */
    private JLabel getTraceLabel() {
        if (traceLabel == null) {
            String traceString = getMainManager().getResourceString("Diagnostic Trace");
            traceLabel = new JLabel(traceString);
            traceLabel.getAccessibleContext().setAccessibleName(traceString);
            traceLabel.setFont(LookAndFeelUtils.WIZARD_LARGE_BOLD_FONT);
        }
        return traceLabel;
    }

    /**
     * Gets the label that corresponds to the communication port field
     *
     * @return the label component
     */
    private JLabel getCommunicationPortLabel() {
        if (communicationPortLabel == null) {
            String communicationPortString = getMainManager().getResourceString("Communication Port Prompt");
            communicationPortLabel = new JLabel(communicationPortString);
            AccessibleContext ac = communicationPortLabel.getAccessibleContext();
            ac.setAccessibleName(communicationPortString);
            // Building this label also builds the communication port spin button, because the
            // accessibility relation needs it.
            ac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR, getCommunicationPortSpinButton()));
            communicationPortLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            // Uses the same 180 by 12 preferred size as the RMI port label; change both together.
            communicationPortLabel.setPreferredSize(new Dimension(180, 12));
        }
        return communicationPortLabel;
    }

    /**
     * Gets the label that corresponds to the rmi port field
     *
     * @return the label component
     */
    private JLabel getRmiPortLabel() {
        if (rmiPortLabel == null) {
            String rmiPortString = getMainManager().getResourceString("RMI Port Prompt");
            rmiPortLabel = new JLabel(rmiPortString);
            AccessibleContext ac = rmiPortLabel.getAccessibleContext();
            ac.setAccessibleName(rmiPortString);
            // Building this label also builds the RMI port spin button, because the accessibility
            // relation needs it.
            ac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR, getRmiPortSpinButton()));
            rmiPortLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            // Uses the same 180 by 12 preferred size as the communication port label; change both
            // together.
            rmiPortLabel.setPreferredSize(new Dimension(180, 12));
        }
        return rmiPortLabel;
    }
}
