package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.splitpane.AbstractMachine;
import com.ibm.jsdt.splitpane.Group;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.accessibility.AccessibleRelation;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;

/**
 * Wizard panel in which the user picks several target hostnames, either by typing them
 * or by selecting them from the list of possible hostnames.
 */
public class MultipleHostnamesPanel extends AbstractHostnamesPanel implements ActionListener, KeyListener {

    private static final String copyright = "(C) Copyright IBM Corporation 2003, 2005. ";

    private JButton addHostnameButton;
    private JButton deleteButton;
    private JLabel targetHostnameLabel;

    private MultiLineLabel agentInstallationMessageLabel;

    /**
     * Contains the list of hostnames that have been added to the registry.
     */
    private JList addedHostnamesList;
    private java.util.Vector addedHostnames;

    private JPanel titleLabelPanel;

    private java.util.Vector deletedHostnames;

    private JPanel inputPanel;
    private JPanel instructionsPanel;
    private JPanel headerPanel;
    private static final int HOSTNAME_VERTICAL_PANEL_SPACE = 5;

    private JComboBox targetComboBox;
    /**
     * For example, a 600 px primary panel gives 450 px.
     */
    private final int INSTRUCTION_LABEL_WIDTH = LookAndFeelUtils.WIZARD_PRIMARY_PANEL_SIZE.width - 150;

    /**
     * Constructor - Constructs the gui panel and adds a keyListener to the hostname text field.
     *
     * @param deployerWizardController controller to add this panel to.
     */
    public MultipleHostnamesPanel(DeployerWizardController deployerWizardController, Deployable deployable) {
        super(deployerWizardController, deployable);
        constructPanel();
        // Enter and the other keys in keyPressed only work on the text field because of this
        // registration.
        getHostnameTextField().addKeyListener(this);
    }

    /**
     * Builds the header, the scrollable input panel and the mouse handlers of both lists.
     */
    protected void constructPanel() {
        setLayout(new BorderLayout());
        // Resource keys are passed verbatim. Changing their spelling changes which string is
        // looked up.
        add(getHeaderPanel(getDeployerWizardController().getResourceString("Enter hostnames", getDeployable().getDescription()), // title
                           getDeployerWizardController().getResourceString("Enter hostames description", getDeployable().getDescription())), BorderLayout.NORTH); // description
        // The left-aligned FlowLayout keeps the input panel at its preferred size in the top-left
        // corner instead of stretching it.
        JPanel inputAlignPanel = new JPanel(new FlowLayout(FlowLayout.LEFT)); //align contents on a border
        inputAlignPanel.add(getInputPanel());
        inputAlignPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        // The input panel scrolls when the dialog is smaller than its preferred size. The empty
        // borders keep the scroll pane from drawing a frame.
        final JScrollPane inputAlignScrollPane = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                                 ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        inputAlignScrollPane.setViewportBorder(new EmptyBorder(0,
                                                               0,
                                                               0,
                                                               0));
        inputAlignScrollPane.setBorder(new EmptyBorder(0,
                                                       0,
                                                       0,
                                                       0));
        inputAlignScrollPane.setViewportView(inputAlignPanel);
        getMyPossibleHostnamesJList().addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) { //double click
                	// A double click first delivers a click with count 1, which copies the
                	// selection into the text field. The empty string then adds the selected
                	// items, and the field is cleared of that copied text.
                	addHostname("");
                	getHostnameTextField().setText("");
                } else if (e.getClickCount() == 1 && getMyPossibleHostnamesJList().getSelectedValue() != null) { //single click
                	getHostnameTextField().setText(getMyPossibleHostnamesJList().getSelectedValue().toString());
                }
            }
        });

        getAddedHostnamesList().addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) { //double click
                	deleteHostnames();
                }
            }
        });
        add(inputAlignScrollPane, BorderLayout.CENTER);

    }

    /**
     * The inputPanel is the panel contained on the upper portion of this panel that allows the user to enter
     * hostnames into the registry.
     *
     * @return the input panel
     */
    private JPanel getInputPanel() {
        if (inputPanel == null) {

            inputPanel = new JPanel();
            // Stacks the lists row, a 15 px strut and the installation message vertically.
            BoxLayout inputPanelBoxLayout = new BoxLayout(inputPanel,BoxLayout.Y_AXIS);
            inputPanel.setLayout(inputPanelBoxLayout);
            inputPanel.setBorder( new EmptyBorder(BORDER_INSETS));

            JPanel centerListPanel = new JPanel();
            centerListPanel.setLayout(new BoxLayout(centerListPanel, BoxLayout.X_AXIS));
            centerListPanel.setLayout(new GridBagLayout());

            GridBagConstraints gbcCenterPanel = LookAndFeelUtils.getDefaultGridBagConstraints();

            // Add the instructions for the selectable hostname list
            gbcCenterPanel.anchor = GridBagConstraints.NORTHWEST;
            JPanel availablePossibleHostnamesInstructionsPanel = new JPanel();
            availablePossibleHostnamesInstructionsPanel.setLayout(new GridBagLayout());
            GridBagConstraints gbc = LookAndFeelUtils.getDefaultGridBagConstraints();


            JPanel instructionsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            instructionsPanel.add(getTargetLabel());
            availablePossibleHostnamesInstructionsPanel.add(instructionsPanel, gbc);

            // Add the actual list of selectable hostnames
            gbc.gridy = 1;
            availablePossibleHostnamesInstructionsPanel.add(getHostnameEntryPanel(), gbc);

            // And add this panel to the center panel
            centerListPanel.add(availablePossibleHostnamesInstructionsPanel, gbcCenterPanel);

            // Add the list of buttons
            JPanel buttonPanel = new JPanel();
            buttonPanel.setLayout(new GridBagLayout());

            GridBagConstraints gbcButton = LookAndFeelUtils.getDefaultGridBagConstraints();

            //align on the left
            JPanel spaceBarPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            // A blank label fills row 0, so the buttons start in rows 1 and 2, level with the rows
            // below the labels in the neighbouring columns.
            spaceBarPanel.add(new JLabel(" "));
            buttonPanel.add(spaceBarPanel,gbcButton);


            // Both buttons get one size, so they line up. Width is the wider of the two label
            // texts plus the delete button's left and right insets. Height is the font's maximum
            // height plus top and bottom insets. For example, texts of 40 and 52 px with 14 px
            // insets on each side give 52 + 28 = 80 px.
            Dimension buttonPreferredSize = new Dimension (Math.max(LookAndFeelUtils.getTextLengthInPixels(getAddHostnameButton().getText(), getAddHostnameButton().getFont()),
                                                                        LookAndFeelUtils.getTextLengthInPixels(getDeleteButton().getText(), getDeleteButton().getFont()))
                                                                        + getDeleteButton().getInsets().left + getDeleteButton().getInsets().right,
                                                                        LookAndFeelUtils.getMaxHeightForFont(getDeleteButton().getFont()) + getDeleteButton().getInsets().top + getDeleteButton().getInsets().bottom);
            getAddHostnameButton().setPreferredSize(buttonPreferredSize);
            getDeleteButton().setPreferredSize(buttonPreferredSize);

            gbcButton.gridy = 1;
            buttonPanel.add(getAddHostnameButton(), gbcButton);
            gbcButton.gridy = 2;
            // Only the delete button gets the 5 px gap above it. The add button keeps the default
            // insets.
            gbcButton.insets = new Insets(5, 0, 0, 0);
            buttonPanel.add(getDeleteButton(), gbcButton);

            // Columns are 0 for the possible list, 1 for the buttons and 2 for the target list.
            gbcCenterPanel.gridx = 1;
            centerListPanel.add(buttonPanel, gbcCenterPanel);

            // Add the list for the targetHostname List
            JPanel targetHostnamesEntryPanel = new JPanel();
            targetHostnamesEntryPanel.setLayout(new GridBagLayout());
            GridBagConstraints gbcTargetHostnamesPanel = LookAndFeelUtils.getDefaultGridBagConstraints();

            JPanel targetHostnameInstructionsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT,0, HOSTNAME_VERTICAL_PANEL_SPACE));
            targetHostnameInstructionsPanel.add(getTargetHostnameLabel());
            targetHostnamesEntryPanel.add(targetHostnameInstructionsPanel, gbcTargetHostnamesPanel);
            gbcTargetHostnamesPanel.gridy = 1;
            targetHostnamesEntryPanel.add(getAddedHostnamesListScrollPane(), gbcTargetHostnamesPanel);

            JPanel testButtonPanel = new JPanel();
            //ugliness that you need to deal with...whitespace between lists and the button.
            testButtonPanel.setLayout(new FlowLayout(FlowLayout.LEFT,0,8));
            testButtonPanel.add(getTestConnectionsButton());
            gbcTargetHostnamesPanel.gridy = 2;
            targetHostnamesEntryPanel.add(testButtonPanel,gbcTargetHostnamesPanel);

            gbcCenterPanel.gridx = 2;
            centerListPanel.add(targetHostnamesEntryPanel, gbcCenterPanel);

            inputPanel.add(centerListPanel);
            inputPanel.add(Box.createVerticalStrut(15));
            inputPanel.add(getAgentInstallationMessageLabel());
            LookAndFeelUtils.initializeBackgroundColor(inputPanel);
        }
        return inputPanel;
    }

    /**
     * @return a panel that contains the hostname text field and the list of possible hostnames
     * to use.
     */
    private JPanel getHostnameEntryPanel() {
        JPanel hostnameEntryPanel = new JPanel();
        hostnameEntryPanel.setLayout(new BoxLayout(hostnameEntryPanel, BoxLayout.Y_AXIS));
        hostnameEntryPanel.add(getHostnameTextField());
        hostnameEntryPanel.add(Box.createVerticalStrut(5));
        hostnameEntryPanel.add(getPossibleHostnamesJListScrollPane());
        getMyPossibleHostnamesJList().addKeyListener(this);
        return hostnameEntryPanel;
    }

    /**
     * @return The scroll pane into which to place the addedHostnamesJList.
     */
    private JScrollPane getAddedHostnamesListScrollPane() {
        final JScrollPane addedHostnamesListScrollPane = new JScrollPane();
        addedHostnamesListScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        addedHostnamesListScrollPane.getViewport().add(getAddedHostnamesList());
        return addedHostnamesListScrollPane;
    }

    /**
     * Perform any actions that must ocur everytime a panel is entered.
     */
    protected void doEnterPanelActions() {
        super.doEnterPanelActions();
        // Clearing the default button stops Enter from going to the dialog's default button.
        // keyPressed decides what Enter does in the hostname field.
        getDeployerWizardDialog().getRootPane().setDefaultButton(null);
        setFocusComponent(getHostnameTextField());
    }

    /**
     * Fills an empty registry from the machines of the install task's group; otherwise the
     * registry's machines are passed to the group.
     *
     * @return returns a Vector of Strings associated with the targetHostRegistry
     */
    private Vector getSavedHostnames() {

        // An empty registry is seeded from the group's machines. A registry that already has
        // entries wins instead, and the group's machine vector is overwritten from it.
        if (getTargetHostRegistry().isEmpty()) {
            Vector machineVector = getInstallTask().getGroup().getMachines();
            for (int i = 0; i < machineVector.size(); i++) {
                getTargetHostRegistry().register(((AbstractMachine) machineVector.elementAt(i)).getHostName());
            }
        } else {
            getInstallTask().getGroup().setMachineVector(getTargetHostRegistry().toSerializedMachineVector());
        }

        // The saved-state registry is made to match the current registry, whichever way the sync
        // went above.
        getSavedStateTargetHostRegistry().replaceAll(getTargetHostRegistry());
        return getTargetHostRegistry().toVector();
    }

    protected String getHostnameLabelText() {
        return getDeployerWizardController().getResourceString("New Target Hostnames");
    }

    public void actionPerformed(ActionEvent ae) {
        // Compared with the fields, which are set only after the lazy getters have run.
        if (ae.getSource() == addHostnameButton) { //user added something from JTextField
            addHostname(getHostnameTextField().getText()); //add text from button
        } else if (ae.getSource() == deleteButton) {
            deleteHostnames();
        }
        // Marked changed on every button action, even when the add was refused or nothing was
        // selected.
        getDeployerWizardController().getConfigurationManager().setDeployerConfigChanged(true);
    }

    public void keyTyped(KeyEvent ke) {
    }

    /**
     * ENTER in the hostname text field adds its text, or moves to the next panel when it is empty.
     * DELETE in the added hostnames list deletes the selected hostnames.
     * SPACE in the possible hostnames list selects an item of that list.
     */
    public void keyPressed(KeyEvent ke) {
        if (ke.getSource() == getHostnameTextField()) { //if the pressed was from the hostnameTextfield
            if (ke.getKeyCode() == KeyEvent.VK_ENTER) {
                String textFieldText = getHostnameTextField().getText();
                // Only null or zero-length text advances the wizard. Whitespace-only text goes on
                // to addHostname, where trimming makes it add the selected list items instead.
                if ((textFieldText == null) || (textFieldText.length() == 0)) {
                    getDeployerWizardDialog().getNextButton().doClick();
                } else { // the field contained text.
                    addHostname(getHostnameTextField().getText());
                    // Consumed only when a hostname was added, so the field does nothing more with
                    // this Enter.
                    ke.consume();
                }
            }
        } else if (ke.getSource() == getAddedHostnamesList()) { //if ke was the addedHostnamesList
            if (ke.getKeyCode() == KeyEvent.VK_DELETE) {
                deleteHostnames();
            }
        } else if (ke.getSource() == getMyPossibleHostnamesJList()) {
            if (ke.getKeyCode() == KeyEvent.VK_SPACE) {
                // Selects the list's focused (lead) index.
                getMyPossibleHostnamesJList().setSelectedIndex(getMyPossibleHostnamesJList().getLeadSelectionIndex());
            }
        }
    }

    public void keyReleased(KeyEvent ke) {
    }

    /**
     * if there is anything in the targetHostServer list, then the panel is valid.
     */
    protected void updateValidity() {
        // The panel is valid only while the displayed list has at least one entry. Since that list
        // mirrors the registry, an empty registry blocks the panel.
        setPanelValid((getAddedHostnamesList().getModel().getSize() > 0));
    }

    /**
     * Delete any selected hostnames from the Deployer Registry and put them back
     * into the list of possible hostnames.
     */
    final void deleteHostnames() {
        Object[] selectedHostNames = getAddedHostnamesList().getSelectedValues(); //the selected hostnames from the addedHostnamesList
        for (int i = 0; i < selectedHostNames.length; i++) {
            getTargetHostRegistry().unregister((String) selectedHostNames[i]);
            // Each deleted name goes back into the possible list so it can be added again.
            addHostnameToPossibleHostnamesList((String) selectedHostNames[i]);
        }
        // The displayed list is always rebuilt from the registry, never edited in place, so the
        // two cannot drift apart.
        getAddedHostnamesList().setListData(getTargetHostRegistry().toVector()); //update the gui list
        refreshMyPossibleHostnamesVectorCopy();
        getDeployable().setSummaryIconStatus(Deployable.UNATTEMPTED);
        updateValidity();
    }

    /**
     * Adds a given hostname to the registry and to the addedHostnamesList.
     * An empty hostname adds the hostnames selected in the list of possible hostnames instead.
     *
     * @param newTargetHostname hostname to add
     *
     */
    protected void addHostname(String newTargetHostname) {

    	//did the user type something in the text box?  if not, then the selected hostnames of the list are used...
    	if (!newTargetHostname.trim().equals("")) {

	    	// When the registry already holds Group.TIVOLI_LIMIT or more entries, only an error dialog
	    	// is shown and nothing is registered.
	    	if (getTargetHostRegistry().size() >= Group.TIVOLI_LIMIT) {
	    		JOptionPane.showConfirmDialog(getDeployerWizardController().getMainManager().getFrame(),
	    		                               getDeployerWizardController().getMainManager().getResourceString("Client Limitation Explanation"),
	    		                               getDeployerWizardController().getMainManager().getResourceString("Client Limitation Exceeded"),
	    		                               JOptionPane.DEFAULT_OPTION,
	    		                               JOptionPane.ERROR_MESSAGE);
	    	}
	        // try to register in this registry. If we were able to, then add to the target JList
	        else if (getTargetHostRegistry().register(newTargetHostname, true)) {
	            getTargetHostRegistry().register(newTargetHostname, true);
	            getAddedHostnamesList().setListData(getTargetHostRegistry().toVector());
	            // A typed hostname is also put into the possible hostnames list, so it can be
	            // picked again after it is deleted.
	            addHostnameToPossibleHostnamesList(newTargetHostname);
	            refreshMyPossibleHostnamesVectorCopy();
	            // The field is cleared only on success. After a rejected name the text stays so it
	            // can be corrected.
	            getHostnameTextField().setText(""); //show an empty text field
	        } else {
	            showBadHostNameMessage();
	        }
        } else { //we are not using text from hostnametextfield, rather we are using selected from list.
        	Object[] selectedHostnames = getMyPossibleHostnamesJList().getSelectedValues();

        	for (int i=0; i < selectedHostnames.length; i++) {
        		// The placeholder entry of an empty possible list is matched by its resource text
        		// and never registered.
        		if (!selectedHostnames[i].equals(getDeployerWizardController().getResourceString("No hostnames entered"))) {
        			// The register result is ignored here, so no bad-hostname message is shown for
        			// list selections.
        			getTargetHostRegistry().register((String)selectedHostnames[i], true);
        		}
        	}

            // Selected items are already in the possible list, so unlike typed names they are not
            // added to it again.
            getAddedHostnamesList().setListData(getTargetHostRegistry().toVector());
            refreshMyPossibleHostnamesVectorCopy();
        }

        // Both branches, including the limit and bad-name cases, end with this status call and a
        // validity update.
        getDeployable().setSummaryIconStatus(Deployable.UNATTEMPTED);
        updateValidity();
    }

    /**
     * Removes a given hostname from the registry and the addedHostnamesList.
     *
     * @param oldTargetHostname hostname to remove
     */
    private void removeHostname(String oldTargetHostname) {
        // try to unregister in this registry
        getTargetHostRegistry().unregister(oldTargetHostname);
        getAddedHostnamesList().setListData(getTargetHostRegistry().toVector()); // update the target JList
    }

    private JLabel getTargetHostnameLabel() {
        if (targetHostnameLabel == null) {
            // Assigned before the relation below calls getAddedHostnamesList(), which calls back
            // here; the field must already be set when that happens.
            targetHostnameLabel = new JLabel(getDeployerWizardController().getResourceString("Target Hostnames"));
            targetHostnameLabel.getAccessibleContext().setAccessibleName(targetHostnameLabel.getText());
            targetHostnameLabel.getAccessibleContext().getAccessibleRelationSet().add(new javax.accessibility.AccessibleRelation(javax.accessibility.AccessibleRelation.LABEL_FOR,getAddedHostnamesList()));
            targetHostnameLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            targetHostnameLabel.setForeground(LookAndFeelUtils.LABEL_COLOR1);
        }
        return targetHostnameLabel;
    }

    private JList getAddedHostnamesList() {
        if (addedHostnamesList == null) {
            // The field is assigned before getTargetHostnameLabel() is called, and that label
            // getter calls back into this method, so the non-null field is what ends the mutual
            // call instead of looping forever.
            addedHostnamesList = new JList(getSavedHostnames());
            addedHostnamesList.setForeground(LookAndFeelUtils.LABEL_COLOR1);
            // A fixed cell width keeps the list from resizing as hostnames of different lengths
            // are added.
            addedHostnamesList.setFixedCellWidth(HOSTNAME_LIST_WIDTH);
            addedHostnamesList.getAccessibleContext().setAccessibleName(getDeployerWizardController().getResourceString("Deployer Hostname List"));
            addedHostnamesList.getAccessibleContext().getAccessibleRelationSet().add(new javax.accessibility.AccessibleRelation(javax.accessibility.AccessibleRelation.LABELED_BY, getTargetHostnameLabel()));
            addedHostnamesList.addKeyListener(this);
        }

        return addedHostnamesList;
    }

    private JButton getAddHostnameButton(){
        if (addHostnameButton == null) {
            addHostnameButton = new JButton(getDeployerWizardController().getResourceString("Add >")); //pring the arrow for the >
            addHostnameButton.getAccessibleContext().setAccessibleName(addHostnameButton.getText());
            addHostnameButton.addActionListener(this);
            addHostnameButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            addHostnameButton.setBackground(LookAndFeelUtils.DEFAULT_GRAY);
            addHostnameButton.setForeground(LookAndFeelUtils.LABEL_COLOR1);
        }
        return addHostnameButton;
    }

    private JButton getDeleteButton(){
        if (deleteButton == null) {
            deleteButton = new JButton(getDeployerWizardController().getResourceString("< Delete")); //pring the arrow for the <
            deleteButton.getAccessibleContext().setAccessibleName(deleteButton.getText());
            deleteButton.addActionListener(this);
            deleteButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            deleteButton.setBackground(LookAndFeelUtils.DEFAULT_GRAY);
            deleteButton.setForeground(LookAndFeelUtils.LABEL_COLOR1);
        }
        return deleteButton;
    }
    
    public MultiLineLabel getAgentInstallationMessageLabel() {
        if (agentInstallationMessageLabel==null) {
            // The message text depends on the display name of the OS of the install task's group, one
            // argument though it holds a comma (Linux (x86, 64 bit)).
            String agentInstalMessage = getDeployerWizardController().getResourceString("Enter hostnames instructions", new String[] { getInstallTask().getGroup().getOS().getDisplayName() });
            agentInstallationMessageLabel= new MultiLineLabel(agentInstalMessage);
            // Twice the horizontal border is taken off the panel width. For example, a 600 px
            // panel with 10 px left and right insets gives 600 - 2*(10 + 10) = 560 px.
            agentInstallationMessageLabel.setPreferredWidth(LookAndFeelUtils.WIZARD_PRIMARY_PANEL_SIZE.width - 2*(BORDER_INSETS.left + BORDER_INSETS.right));
            agentInstallationMessageLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            agentInstallationMessageLabel.setForeground(LookAndFeelUtils.LABEL_COLOR1);
        }
        return agentInstallationMessageLabel;
    }
    
}
