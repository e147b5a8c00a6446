package com.ibm.jsdt.deployer.targetping.view;

import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.deployer.LookAndFeelUtils;
import com.ibm.jsdt.deployer.componentregistry.WizardComponentRegistry;
import com.ibm.jsdt.deployer.targetping.controller.CredentialsDialogController;
import com.ibm.jsdt.deployer.targetping.model.CredentialsTargetModel;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRelation;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.plaf.BorderUIResource;

/**
 * The viewable component of the Credentials Dialog. This class builds the JDialog to be displayed.
 * 
 */
public class CredentialsDialogView extends CredentialsView {

	/** Copyright. */
    public static final String copyright = "(C) Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$

	/* Instance Variables */
	/** The panel that has buttons at the bottom of the dialog. */
	private JPanel addButtonPanel;
	/** Keyboard handler for cancel listener. */
	private KeyListener cancelListener;
	/** Button used for adding or applying the panel's changes. */
	private JButton addEditButton;
	/** A button that will check for a valid login. */
	private JButton testConnectionButton;
	/** Button which cancels the action. */
	private JButton cancelButton;
	/** The dialog controller. */
	private CredentialsDialogController credentialsDialogController;
	/** Boolean indicating whether any data changed in the panel. */
    private boolean dataChanged;
	/** The size of the data length after the panel is created and loaded. */
	private Integer initialDataLength;
	
	/**
	 * Constructor.
	 * @param targetCredentialsModel The target credentials model.
	 * @param credentialsDialogController The dialog controller.
	 */
	public CredentialsDialogView(CredentialsTargetModel targetCredentialsModel, CredentialsDialogController credentialsDialogController) {
		super(targetCredentialsModel, credentialsDialogController);
		setCredentialsDialogController(credentialsDialogController);
	}

	/**
	 * <p>
	 * Updates the enabled state for the Dialog-specific components of the CredentialsView. This method is used for updating the enabled state of whatever
	 * external controllers need updating according to the values in the fields in the Dialog.
	 * </p>
	 */
	@Override
	public void updateComponentEnablement() {

        String hostname = this.getTargetComputerName();
        String userId = this.getUserIdTextField().getText();
		char[] password = this.getPasswordTextField().getPassword();
        String os = this.getSelectedOperatingSystem();

        // A null or empty value counts as missing.
        boolean hasTarget = hostname != null && hostname.length() > 0;
        boolean hasUser = userId != null && userId.length() > 0;
        boolean hasPassword = password != null && password.length > 0;
        boolean hasOperatingSystem = os != null && os.length() > 0;

		// The target field is always disabled and the user id field always enabled, whatever the
		// other inputs are.
		getTargetComputerTextField().setEnabled(false);
		getUserIdTextField().setEnabled(true);
        
		// Each mode needs different fields. Edit needs host, OS and a change. A pre-deployment
		// check also needs user and password. Plain add needs only host and OS.
		if (getCredentialsTargetModel().isEdit()) {
			getAddEditButton().setEnabled(hasTarget && hasOperatingSystem && hasDataChanged());
        }
		else if (getCredentialsTargetModel().isPreDeploymentCheck()) {
			getAddEditButton().setEnabled(hasTarget && hasUser && hasPassword && hasOperatingSystem && hasDataChanged());	
        }
        else {
            getAddEditButton().setEnabled(hasTarget && hasOperatingSystem);
        }
		getTestConnectionButton().setEnabled(hasTarget && hasUser && hasPassword && hasOperatingSystem);
		getSaveCheckBox().setEnabled(hasTarget && hasOperatingSystem && hasUser && hasPassword);
		
		// A disabled save box cannot stay ticked; losing enablement also clears the selection.
		getSaveCheckBox().setSelected(getSaveCheckBox().isSelected() && getSaveCheckBox().isEnabled());

		// if the target computer value is local host then the OS list will be disabled.
		boolean localMachine = LocalHostChecker.isLocalMachine(hostname);

		// The OS list is enabled only when there is more than one choice, this is not a
		// pre-deployment check and the host is not the local machine.
		getOsComboBox().setEnabled(getOsComboBox().getItemCount() > 1 && !getCredentialsTargetModel().isPreDeploymentCheck() && !localMachine);

		// a target needs credentials if it's not a local host or if it's local host but it still needs credentials.
		if (getInputChangeListener() != null) {
			// && binds tighter than ||. Input counts as complete when host, user and password are
			// all non-empty, or when the target is the local machine and local credentials are not
			// required.
			getInputChangeListener().credentialsInputChanged
            (hasTarget && hasUser && hasPassword || localMachine && !getCredentialsController().doesRequireLocalCredentials());
        }
	}

	/**
	 * Sets whether the dialog is enabled or not (whether the user can input into the dialog).
	 * 
	 * @param shouldEnable Whether the components in the dialog should be enabled.
	 */
	public void setDialogEnabled(boolean shouldEnable) {
		// Target and user id enablement ignore shouldEnable and are set the same way as in
		// updateComponentEnablement.
		getTargetComputerTextField().setEnabled(false);
		getUserIdTextField().setEnabled(true);
		getPasswordTextField().setEnabled(shouldEnable);
		getAddEditButton().setEnabled(shouldEnable);
		getTestConnectionButton().setEnabled(shouldEnable);
		getSaveCheckBox().setEnabled(shouldEnable);
		if (!shouldEnable) {
			// When inputs are disabled, focus moves to Cancel, which still has the Esc listener
			// and stays enabled.
			getCancelButton().grabFocus();
		}
	}

	/**
	 * Builds the Checking For Existing Credentials Dialog's viewable components.
	 * 
	 * @return the viewable panel.
	 */
	private JPanel getDialogPanelWithButtons() {

		BorderLayout bl;
		JPanel allPanel = new JPanel(bl = new BorderLayout());
		allPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
		allPanel.add(Box.createVerticalStrut(1), BorderLayout.NORTH);
		allPanel.add(getDialogContentPanel(), BorderLayout.CENTER);
		bl.setVgap(8);
		allPanel.add(getAddEditButtonPanel(), BorderLayout.SOUTH);
		
		// try and load the local credentials info if possible
		this.doLocalHostFieldUpdate(getTargetComputerTextField().getText());
		
		// This runs after doLocalHostFieldUpdate and overwrites the button states it set.
		// initializeFields, called later from setDialogContentPane, overwrites them again.
		updateComponentEnablement();

		return allPanel;
	}

	/**
	 * Builds the dialog content panel.
	 * 
	 * @return the dialog content panel.
	 */
	private JPanel getDialogContentPanel() {

		BorderLayout bl;
		(bl = new BorderLayout()).setVgap(4);
		JPanel wholePanel = new JPanel(bl);
		wholePanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);

		if (getCredentialsTargetModel().shouldIconify()) {
			wholePanel.add(getIconMessagePanel(), BorderLayout.NORTH);
		}

		JPanel contentPanel = new JPanel(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.NORTH;
		constraints.gridx = 0;
		constraints.weightx = 0.1;
		constraints.weighty = 0.1;
		constraints.insets = new Insets(5, 7, 0, 7);
		// gridy starts as GridBagConstraints.RELATIVE (-1), so the increment places the input
		// panel in row 0.
		constraints.gridy++;
		contentPanel.add(getUserInputPanel(), constraints);
		contentPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

		// Just in case the contents need to be scrolled.
		JScrollPane scrollPane = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setBorder(BorderUIResource.getBlackLineBorderUIResource());
		scrollPane.setViewportView(contentPanel);

		wholePanel.add(scrollPane, BorderLayout.CENTER);

		return wholePanel;
	}

	/**
	 * Builds the panel which displays any icon and the message contained in the "detail" message StatusMessage.
	 * 
	 * @return the panel containing the detail icon message.
	 */
	private JPanel getIconMessagePanel() {
		BorderLayout bl;
		(bl = new BorderLayout()).setHgap(10);
		JPanel iconMessagePanel = new JPanel(bl);
		iconMessagePanel.setBorder(new CompoundBorder(BorderUIResource.getBlackLineBorderUIResource(), BorderFactory.createEmptyBorder(3, 3, 3, 2)));
		iconMessagePanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
		iconMessagePanel.add(new JLabel(getCredentialsTargetModel().getStatusIcon(), SwingConstants.LEFT), BorderLayout.WEST);
		iconMessagePanel.add(getIconMessageText(), BorderLayout.CENTER);

		return iconMessagePanel;
	}

	/**
	 * <p>
	 * Generates a JPanel containing the complete host name/os/user id/password label/value pairs for the panel.
	 * </p>
	 * <p>
	 * Overridden from the CredentialsView because the dialog needs to have a keylistener on each label/value pair component.
	 * </p>
	 * 
	 * @return the panel containing all machine/credentials label/value pairs
	 */
	@Override
	public JPanel getUserInputPanel() {

		BorderLayout bl;
		JPanel hostUserPwdPanel = new JPanel(bl = new BorderLayout());
		hostUserPwdPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
		hostUserPwdPanel.add(getUserInputLabelPanel(), BorderLayout.WEST);
		hostUserPwdPanel.add(getUserInputFieldPanel(), BorderLayout.CENTER);

		// bl now refers to the new layout, so the vertical gap of 12 applies to userInputPanel
		// only.
		JPanel userInputPanel = new JPanel(bl = new BorderLayout());
		userInputPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
		userInputPanel.add(getInstructionsText(), BorderLayout.NORTH);
		
		bl.setVgap(12);

		userInputPanel.add(hostUserPwdPanel, BorderLayout.CENTER);
		userInputPanel.add(getSaveCheckBox(), BorderLayout.SOUTH);

		// add cancel key listener to each of these components
		this.getTargetComputerComponent().addKeyListener(this.getCancelListener());
		this.getOsComboBox().addKeyListener(this.getCancelListener());
		this.getUserIdTextField().addKeyListener(this.getCancelListener());
		this.getPasswordTextField().addKeyListener(this.getCancelListener());
		this.getSaveCheckBox().addKeyListener(this.getCancelListener());

		return userInputPanel;
	}

	/**
	 * Creates the label for the message next to the icon.
	 * 
	 * @return The label for the message in the panel.
	 */
	@Override
	protected MultiLineLabel getIconMessageText() {
		String result = getCredentialsTargetModel().getStatusMessage();
		MultiLineLabel message = new MultiLineLabel(result);
		AccessibleContext context = message.getAccessibleContext();
		context.setAccessibleName(result);
		// The message is labelled by the status icon object from the model.
		context.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, getCredentialsTargetModel().getStatusIcon()));
		message.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
		return message;
	}

	/**
	 * Builds the panel containing the buttons to be displayed at the bottom of the dialog.
	 * 
	 * @return the panel containing the add/apply, test connection and cancel buttons
	 */
	private JPanel getAddEditButtonPanel() {

		// The button panel is built once and reused on later calls.
		if (addButtonPanel == null) {
			this.addButtonPanel = new JPanel();
			addButtonPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
			addButtonPanel.setLayout(new FlowLayout());
			addButtonPanel.add(getAddEditButton());
			addButtonPanel.add(getTestConnectionButton());
			addButtonPanel.add(getCancelButton());
		}

		return addButtonPanel;
	}

	/**
	 * Builds the CANCEL button. Clicking it or pressing Esc marks the dialog as cancelled and performs the controller's cancel action.
	 * 
	 * @return the JButton
	 */
	private JButton getCancelButton() {

		if (cancelButton == null) {
			String text = getMainManager().getResourceString("Cancel"); //$NON-NLS-1$
			cancelButton = new JButton(text);
			cancelButton.getAccessibleContext().setAccessibleName(text);
			cancelButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
			cancelButton.setEnabled(true);
			cancelButton.addKeyListener(getCancelListener());
			cancelButton.addActionListener(
					new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							// The cancelled flag is set before the controller acts, so the
							// controller sees it.
							setCancelled(true);
							getCredentialsDialogController().doCancelAction();
						}
					});
		}
		return cancelButton;
	}

	/**
	 * Returns the cancel listener.
	 * @return the cancel listener
	 */
	public KeyListener getCancelListener() {

		if (this.cancelListener == null) {
			// One shared instance is attached to every input, button, the content pane, the dialog
			// and its root pane, so Esc cancels from anywhere.
			this.cancelListener = new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					// Only Esc is handled; all other keys pass through.
					if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
						setCancelled(true);
						getCredentialsDialogController().doCancelAction();
					}
				}
			};
		}

		return this.cancelListener;
	}

	/**
	 * Builds the button used for adding or applying the panel's changes.
	 * 
	 * @return the addEditButton
	 */
	public JButton getAddEditButton() {

		if (addEditButton == null) {
			String text = getMainManager().getResourceString("Add"); //$NON-NLS-1$
			addEditButton = new JButton(text);
			addEditButton.getAccessibleContext().setAccessibleName(text);
			addEditButton.addKeyListener(getCancelListener());
			addEditButton.addActionListener(
					new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							// Inputs and buttons are disabled before the controller starts, so the
							// action cannot be started again while it runs.
							setDialogEnabled(false);
							getCredentialsDialogController().doAddEdit();
						}
					});
		}

		// The label is recomputed on every call, so it follows the model's current mode even
		// though the button itself is created only once.
		String nlsKey = "Add"; //$NON-NLS-1$
		if (getCredentialsTargetModel().isEdit() || getCredentialsTargetModel().isPreDeploymentCheck()) {
			nlsKey = "Apply"; //$NON-NLS-1$
		}

		String addEditButtonText = getMainManager().getResourceString(nlsKey);
		addEditButton.setText(addEditButtonText);
		addEditButton.getAccessibleContext().setAccessibleName(addEditButtonText);

		return addEditButton;
	}

	/**
	 * Builds the "test connection" button used to see if the credentials specified are valid.
	 * 
	 * @return the JButton
	 */
	public JButton getTestConnectionButton() {
		if (testConnectionButton == null) {
			String text = getMainManager().getResourceString("test login button text"); //$NON-NLS-1$
			testConnectionButton = new JButton(text);
			testConnectionButton.getAccessibleContext().setAccessibleName(text);
			testConnectionButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
			testConnectionButton.addKeyListener(getCancelListener());
			testConnectionButton.addActionListener(
					new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							getCredentialsDialogController().doTestConnectionsAction();
						}
					});
		}

		return testConnectionButton;
	}

	/**
	 * Sets up all of the panels, and adds them to the passed JDialog.
	 * 
	 * @param jd The JDialog to use.
	 */
	public void setDialogContentPane(JDialog jd) {

		JPanel contentPane = new JPanel(new BorderLayout());
		contentPane.add(getDialogPanelWithButtons(), BorderLayout.CENTER);
		contentPane.add(Box.createVerticalStrut(3), BorderLayout.NORTH);
		contentPane.add(Box.createVerticalStrut(3), BorderLayout.SOUTH);
		contentPane.add(Box.createHorizontalStrut(10), BorderLayout.EAST);
		contentPane.add(Box.createHorizontalStrut(10), BorderLayout.WEST);
		contentPane.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
		// The content pane is registered and refreshed before it is installed on the dialog.
		getWizardComponentRegistry().registerContainer(contentPane);
		getWizardComponentRegistry().refreshComponents();

		jd.setContentPane(contentPane);
		contentPane.addKeyListener(getCancelListener());
		// Enter triggers add/apply through the root pane's default button.
		jd.getRootPane().setDefaultButton(getAddEditButton());
		jd.addKeyListener(getCancelListener());
		jd.getRootPane().addKeyListener(getCancelListener());

		if (getCredentialsTargetModel().shouldIconify()) {
			// The icon message panel needs 45 more pixels of height.
			jd.setSize(410, 365);
		}
		else {
			jd.setSize(410, 320);
		}
		jd.setResizable(false);
		jd.setLocation(LookAndFeelUtils.getCenterPoint(jd.getSize()));
		// Fields are initialized after sizing and layout, and focus is set last so it lands on a
		// component whose final enabled state is known.
		initializeFields();

		setInitialFocus();
	}

	/**
	 * Initializes the fields in the panel from a successfully loaded credential.
	 */
	@Override
	public void initializeFields() {

		boolean local = LocalHostChecker.isLocalMachine(this.getCredentialsTargetModel().getHostId());
		boolean untiedLocal = local && !this.getCredentialsController().getTargetable().areTiedCredentialsNeeded();
		
		// For a local target without tied credentials, only the two buttons are enabled and the
		// input fields are left as they are. Otherwise the whole dialog is enabled.
		if (untiedLocal) {
			getAddEditButton().setEnabled(true);
			getTestConnectionButton().setEnabled(true);
		}
		else {
			this.setDialogEnabled(true);
		}

		// The baseline is taken before super.initializeFields runs. Whatever that call writes into
		// the fields is therefore measured against it.
		this.setInitialDataLength();
				
		super.initializeFields();
		
		// An edit of a local target without tied credentials starts with add/apply disabled, since
		// nothing has changed yet.
		if (getCredentialsTargetModel().isEdit() && untiedLocal) {
			getAddEditButton().setEnabled(false);
		}

		// The OS list is only enabled when there is a choice, this is not a pre-deployment check and the target is not the local machine.
		getOsComboBox().setEnabled(getOsComboBox().getItemCount() > 1 && !getCredentialsTargetModel().isPreDeploymentCheck() && !local);
	}

	/**
	 * Override <code>doLocalHostFieldUpdate()</code> from the credential field item listener. For a local target without tied credentials, the 'Test'
	 * button is enabled when the local OS is compatible and the add/apply button when data has changed.
	 * 
	 * @param hostname The hostname to do a local update for.
	 */
	@Override
	public void doLocalHostFieldUpdate(String hostname) {
		super.doLocalHostFieldUpdate(hostname);

		// This applies only to a local host without tied credentials. Test depends on OS
		// compatibility and add/apply on whether data changed.
		if (LocalHostChecker.isLocalMachine(hostname) && !this.getCredentialsController().getTargetable().areTiedCredentialsNeeded()) {
			this.getTestConnectionButton().setEnabled(isLocalOsCompatible());
			this.getAddEditButton().setEnabled(hasDataChanged());
		}
	}

	/**
	 * Retrieves the credentials controller.
	 * @return the credentials controller
	 */
	protected CredentialsDialogController getCredentialsDialogController() {
		return credentialsDialogController;
	}

	/**
	 * Sets the credentials dialog controller.
	 * @param credentialsDialogController the credentials controller to set
	 */
	protected void setCredentialsDialogController(CredentialsDialogController credentialsDialogController) {
		this.credentialsDialogController = credentialsDialogController;
	}
	
	/***
	 * Gets the wizard component registry.
	 * @return the wizard component regisrty
	 */
	protected WizardComponentRegistry getWizardComponentRegistry() {
		return this.getCredentialsDialogController().getDeployerWizardController().getWizardComponentRegistry();
	}
    
    /**
     * Get the length of the data in the fields
     * @return the length of the data in the fields
     */
    private int getInitialDataLength() {
        // -1 means the baseline has not been taken yet. hasDataChanged treats that as "no length
        // change".
        return (initialDataLength == null) ? -1 : initialDataLength.intValue();
    }
    
    /**
     * Set the length of the data in the fields
     */
    private void setInitialDataLength() {
        this.initialDataLength = new Integer(calculateDataLength());        
    }
    
    /**
     * Has the user changed any data in the panel
     * @return true if the user has changed data
     */
    public boolean hasDataChanged() {
        // The flag is sticky: once a length difference is seen it stays true, even if the fields
        // later return to their original length, until setDataChanged(false) is called. While the
        // baseline is -1 (not yet measured), a length difference never sets it.
        this.dataChanged |= getInitialDataLength() != -1 && getInitialDataLength() != calculateDataLength();
        return this.dataChanged;
    }

    /**
     * Record whether any data changed in the panel
     * @param changed true if data changed
     */
    @Override
    public void setDataChanged(boolean changed) {
        this.dataChanged = changed;
    }

    /**
     * Calculate the size of the data in the fields.
     * @return the size of the data in the fields
     */
    private int calculateDataLength() {
       // Only the total length is compared against the baseline. An edit that keeps the sum the
       // same, such as replacing one character, is not detected here unless setDataChanged(true)
       // is called.
       int dataLength = 0;
        dataLength = getTargetComputerTextField().getText() == null ? 0 : getTargetComputerTextField().getText().length();
        dataLength += getUserIdTextField().getText() == null ? 0 : getUserIdTextField().getText().length();
        dataLength += getPasswordTextField().getPassword() == null ? 0 : getPasswordTextField().getPassword().length;
        // The save check box adds 4 when selected and 5 when not, so toggling it alone changes the
        // total by one. For example, host "abc" (3), user "root" (4), a 6-character password and a
        // selected box give 3 + 4 + 6 + 4 = 17.
        dataLength += getSaveCheckBox().isSelected() ? 4 : 5;
        
        return dataLength;
    }
    
    /**
     * Adds a listener for changes in the OS Combo Box.  In this case, the only interesting behavior we care about is when they make a change.
     * 
     * @param osCombo - The JComboBox to add the new listener to.
     */
    @Override
    protected void addItemListenerToOsComboBox(final JComboBox osCombo) {

        osCombo.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                
                // Only SELECTED events are handled; the matching DESELECTED event of the same
                // change is ignored.
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    String oldOs = getMainManager().getConfigurationManager().getOperatingSystem(getTargetComputerTextField().getText());
                    String newOs = getOsSchemaName((String)osCombo.getSelectedItem());
                
                    // A host with no stored OS (null) always counts as a change. Equivalent schema
                    // names do not.
                    if (oldOs == null || !OperatingSystemIdentifier.areEquivalentSchemaNames(oldOs,newOs)) {
                        setDataChanged(true);
                        updateComponentEnablement();
                    }

                }
            }

        });

    }
    
    /**
     * Returns the name of the target being edited from the field.
     * @return the text of the target computer field
     */
    @Override
    public String getTargetComputerName(){
    	return getTargetComputerTextField().getText();
    }
}
