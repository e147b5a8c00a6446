package com.ibm.jsdt.deployer;
import com.ibm.jsdt.common.FlowDownLayout;
import com.ibm.jsdt.common.MultiLineLabel;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Dialog for target settings. Each section builds its own panel on every call, while the labels
 * and button below are created once and then cached.
 */
public class TargetSettingsDialog extends JDialog {

    /**
     * Listens for actions on the check disk space button. It must be set before the first call to
     * getCheckDiskSpaceButton, because the listener is attached only when the button is created.
     */
    private TargetSettingsController controller;

    // panel components
    private JLabel leaveFilesLabel;
    private JLabel skipTargetCheckLabel;
    private JLabel setupFilesLabel;
    private JButton checkDiskSpaceButton;

    /**
     * The communication port panel contains label, description, and the communication port components.
     * 
     * @return JPanel - the filled in communication port panel.
     */
    private JPanel getCommunicationPortPanel() {

        // Outer section panel, holding the bold heading and then the indented description and
        // input row.
        JPanel mainPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 5, 1));
        mainPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

        mainPanel.add(getComPortPanelLabel());

        JPanel twoPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 15, 2));
        twoPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        MultiLineLabel comPortDescription = new MultiLineLabel(getMainManager().getResourceString("Target settings com port description")); //$NON-NLS-1$
        // Unlike the other descriptions, the accessible name here comes from a separate prompt key
        // rather than the displayed text.
        comPortDescription.getAccessibleContext().setAccessibleName(getMainManager().getResourceString("Communication Port Prompt")); //$NON-NLS-1$
        // All description labels use the same preferred width of 475, so the sections stay the
        // same width.
        comPortDescription.setPreferredWidth(475);
        comPortDescription.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        twoPanel.add(comPortDescription);
        JPanel leftFlowPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        leftFlowPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        leftFlowPanel.add(getCommunicationPortLabel());
        JPanel rightFlowPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        rightFlowPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        rightFlowPanel.add(getCommunicationPortSpinButton());
        // GridLayout(1, 2) gives the label and the spinner equal halves. The left half is
        // right-aligned and the right half left-aligned, so the two meet at the middle.
        JPanel labelAndSpinner = new JPanel(new GridLayout(1, 2));
        labelAndSpinner.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        labelAndSpinner.add(leftFlowPanel);
        labelAndSpinner.add(rightFlowPanel);
        twoPanel.add(labelAndSpinner);
        mainPanel.add(twoPanel);

        return mainPanel;
    }

    /**
     * The rmi port panel contains label, description, and the rmi port components.
     * 
     * @return JPanel - the filled in rmi port panel.
     */
    private JPanel getRmiPortPanel() {

        JPanel mainPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 5, 1));
        mainPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

        mainPanel.add(getRmiPortPanelLabel());

        JPanel twoPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 15, 2));
        twoPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        MultiLineLabel rmiPortDescription = new MultiLineLabel(getMainManager().getResourceString("Target settings rmi port description")); //$NON-NLS-1$
        rmiPortDescription.getAccessibleContext().setAccessibleName(getMainManager().getResourceString("RMI Port Prompt")); //$NON-NLS-1$
        rmiPortDescription.setPreferredWidth(475);
        rmiPortDescription.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        twoPanel.add(rmiPortDescription);
        JPanel leftFlowPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        leftFlowPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        leftFlowPanel.add(getRmiPortLabel());
        JPanel rightFlowPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        rightFlowPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        rightFlowPanel.add(getRmiPortSpinButton());
        // Same layout as the communication port row: equal halves that meet at the middle.
        JPanel labelAndSpinner = new JPanel(new GridLayout(1, 2));
        labelAndSpinner.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        labelAndSpinner.add(leftFlowPanel);
        labelAndSpinner.add(rightFlowPanel);
        twoPanel.add(labelAndSpinner);
        mainPanel.add(twoPanel);

        return mainPanel;
    }

    /**
     * The traceText panel contains the label and a descriptive text.
     * 
     * @return JPanel - the filled in trace text panel.
     */
    private JPanel getTraceTextPanel() {

        JPanel mainPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 5, 1));
        mainPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

        mainPanel.add(getTraceLabel());

        JPanel traceTextPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 15, 2));
        traceTextPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        traceTextPanel.add(getDescriptionLabel());

        mainPanel.add(traceTextPanel);

        return mainPanel;
    }

    /**
     * getter for leaveFilesLabel.
     * 
     * @return leaveFilesLabel
     */
    private JLabel getLeaveFilesLabel() {
        // Created on first use only. Because a component has one parent, rebuilding the panel
        // moves this label into the new panel.
        if (leaveFilesLabel == null) {

            String text = getMainManager().getResourceString("Target settings leaveFiles"); //$NON-NLS-1$
            leaveFilesLabel = new JLabel(text);
            leaveFilesLabel.getAccessibleContext().setAccessibleName(text);
            leaveFilesLabel.setFont(LookAndFeelUtils.WIZARD_LARGE_BOLD_FONT);

        }
        return leaveFilesLabel;
    }

    /**
     * getter for skipTargetCheckLabel.
     * 
     * @return skipTargetCheckLabel
     */
    private JLabel getSkipTargetCheckLabel() {
        // Created on first use only, so rebuilding the panel moves this label into the new panel.
        if (skipTargetCheckLabel == null) {

            String text = getMainManager().getResourceString("Target settings skip target check checkbox label"); //$NON-NLS-1$
            skipTargetCheckLabel = new JLabel(text);
            skipTargetCheckLabel.getAccessibleContext().setAccessibleName(text);
            skipTargetCheckLabel.setFont(LookAndFeelUtils.WIZARD_LARGE_BOLD_FONT);

        }
        return skipTargetCheckLabel;
    }

    /**
     * getter for setupFilesLabel.
     * 
     * @return setupFilesLabel
     */
    private JLabel getSetupFilesLabel() {
        // Created on first use only, so rebuilding the panel moves this label into the new panel.
        if (setupFilesLabel == null) {

            String text = getMainManager().getResourceString("Target settings setupFiles"); //$NON-NLS-1$
            setupFilesLabel = new JLabel(text);
            setupFilesLabel.getAccessibleContext().setAccessibleName(text);
            setupFilesLabel.setFont(LookAndFeelUtils.WIZARD_LARGE_BOLD_FONT);

        }
        return setupFilesLabel;
    }

    /**
     * The leaveFiles panel contains leaveFiles label, leaveFiles description, and the leaveFiles checkbox.
     * 
     * @return JPanel - the filled in leaveFiles panel.
     */
    private JPanel getLeaveFilesPanel() {

        JPanel mainPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 5, 1));
        mainPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

        mainPanel.add(getLeaveFilesLabel());

        JPanel twoPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 15, 2));
        twoPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        String text = getMainManager().getResourceString("Target settings leaveFiles description"); //$NON-NLS-1$
        MultiLineLabel leaveFilesDescription = new MultiLineLabel(text);
        leaveFilesDescription.getAccessibleContext().setAccessibleName(text);
        leaveFilesDescription.setPreferredWidth(475);
        leaveFilesDescription.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        twoPanel.add(leaveFilesDescription);

        twoPanel.add(getLeaveFilesCheckBox());

        mainPanel.add(twoPanel);

        return mainPanel;
    }

    /**
     * The setupFiles panel contains setupFiles label, setupFiles description, a set of radio buttons to specify either the system specified location
     * or the user specified location, the setupFiles text field with its browse button, and the check disk space button with its result field.
     * 
     * @return JPanel - the filled in setupFiles panel.
     */
    private JPanel getSetupFilesPanel() {

        // main panel
        JPanel mainPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 5, 1));
        mainPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

        mainPanel.add(getSetupFilesLabel());

        // two panel
        JPanel twoPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 15, 2));
        twoPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        // one panel
        JPanel onePanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 15, 2));
        onePanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

        // setup files description
        String text = getMainManager().getResourceString("Target settings setupFiles description"); //$NON-NLS-1$
        MultiLineLabel setupFilesDescription = new MultiLineLabel(text);
        setupFilesDescription.getAccessibleContext().setAccessibleName(text);
        setupFilesDescription.setPreferredWidth(475);
        setupFilesDescription.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        onePanel.add(setupFilesDescription);

        // system specified setup location radio button
        onePanel.add(getSystemSpecifiedSetupLocationButton());

        // Sections are added in this order: the description with the system radio button, the user
        // path row inside twoPanel, and then the disk space row inside threePanel.
        mainPanel.add(onePanel);

        // user panel
        JPanel subPanel = new JPanel(new GridBagLayout());
        subPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        // One constraints object is reused and changed between adds. GridBagLayout keeps its own
        // copy for each component, so later changes do not affect components already added.
        GridBagConstraints constraints = getDefaultConstraints();
        // Starts from insets (5, 5, 5, 5), given as top, left, bottom, right.
        constraints.fill = GridBagConstraints.NONE;
        constraints.insets = new Insets(5, 5, 5, 5);
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;

        // user specified setup location radio button
        constraints.insets.left = 0;
        // Radio button insets are (5, 0, 5, 5), so it sits flush left.
        subPanel.add(getUserSpecifiedSetupLocationButton(), constraints);

        // setup files text field
        constraints.gridx = 1;
        constraints.insets.right = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        // Text field insets are (5, 0, 5, 0), and it fills its cell horizontally.
        subPanel.add(getSetupFilesTextField(), constraints);

        // setup files browse button
        constraints.gridx = 2;
        constraints.insets.right = 5;
        constraints.insets.left = 5;
        constraints.fill = GridBagConstraints.NONE;
        // Browse button insets are back to (5, 5, 5, 5) with no fill.
        subPanel.add(getFilePathWidget().getBrowseButton(), constraints);

        // The browse widget is tied to the host from getHostId() and to the same text field placed
        // in column 1.
        getFilePathWidget().setComputerName(getHostId());
        getFilePathWidget().setTextField(getSetupFilesTextField());

        twoPanel.add(subPanel);

        mainPanel.add(twoPanel);


        // ensure mutual-exclusivity between the user-specified and system-specified radio buttons
        ButtonGroup group = new ButtonGroup();
        group.add(getSystemSpecifiedSetupLocationButton());
        group.add(getUserSpecifiedSetupLocationButton());

        // check disk space panel
        JPanel subPanel2 = new JPanel(new GridBagLayout());
        subPanel2.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        // Fresh constraints, so nothing carries over from the path row.
        constraints = getDefaultConstraints();

        constraints.insets = new Insets(5, 5, 5, 5);
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;

        // Check button insets are (5, 5, 5, 5). The result field then gets (5, 5, 5, 0) and fills
        // horizontally.
        subPanel2.add(getCheckDiskSpaceButton(), constraints);
        constraints.insets.right = 0;
        constraints.gridx = 1;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        subPanel2.add(getDiskSpaceAvailableTextField(), constraints);

        JPanel threePanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 15, 2));
        threePanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        // add subPanel2 to threePanel
        threePanel.add(subPanel2);
        // add threePanel to main panel.
        mainPanel.add(threePanel);

        return mainPanel;
    }

    /**
     * The skipTargetCheck panel contains skipTargetCheck label, skipTargetCheck description, and the skipTargetCheck checkbox.
     * 
     * @return JPanel - the filled in skipTargetCheck panel.
     */
    private JPanel getTargetCheckPanel() {

        JPanel mainPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 5, 1));
        mainPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

        mainPanel.add(getSkipTargetCheckLabel());

        JPanel twoPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 15, 2));
        twoPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

        String text = getMainManager().getResourceString("Target settings skip target check checkbox description"); //$NON-NLS-1$
        MultiLineLabel targetCheckDescription = new MultiLineLabel(text);
        targetCheckDescription.getAccessibleContext().setAccessibleName(text);
        targetCheckDescription.setPreferredWidth(475);
        targetCheckDescription.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        twoPanel.add(targetCheckDescription);

        twoPanel.add(getSkipTargetCheckBox());

        mainPanel.add(twoPanel);
        return mainPanel;
    }

    // **** getters

    /**
     * getter for checkDiskSpaceButton.
     * 
     * @return checkDiskSpaceButton
     */
    protected JButton getCheckDiskSpaceButton() {
        // Created once. The controller is attached as listener only here, so a controller set
        // after the first call is not wired to this button.
        if (checkDiskSpaceButton == null) {

            String text = getMainManager().getResourceString("Target settings check disk space button"); //$NON-NLS-1$
            checkDiskSpaceButton = new JButton(text);
            checkDiskSpaceButton.getAccessibleContext().setAccessibleName(text);
            checkDiskSpaceButton.addActionListener(controller);

        }

        return checkDiskSpaceButton;
    }
}
