package com.ibm.jsdt.deployer.targetping.view;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.deployer.LookAndFeelUtils;
import com.ibm.jsdt.deployer.targetping.controller.CredentialsController;
import com.ibm.jsdt.deployer.targetping.model.CredentialsTargetModel;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;
import com.ibm.jsdt.rxa.RxaCredentials;
import com.ibm.jsdt.rxa.RxaHelper;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.accessibility.AccessibleRelation;
import javax.swing.ComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * This class is responsible for the contents of the Credentials dialog and works in conjuction with the
 * CredentialsController and CredentialsTargetModel classes.
 * 
 */
public abstract class CredentialsView {

    private static final String copyright = "(C) Copyright Example Corp 2007, 2009. "; //$NON-NLS-1$

    /**
     * Shared preferred size for the host, user id and OS fields, 182 by 20 pixels.
     */
    protected static final Dimension TEXT_FIELD_SIZE = new Dimension(182, 20);

    private JLabel targetComputerLabel;
    private JLabel userIdLabel;
    private JLabel passwordLabel;
    private JLabel osComboLabel;
    private JCheckBox saveCheckBox;

    private CredentialsTargetModel credentialsTargetModel;
    private CredentialsController credentialsController;
    private MainManager mainManager;
    private CredentialsInputChangeListener inputChangeListener;
    private Set taskOperatingSystems;
    private boolean cancelled;
    private Boolean localOsCompatible;

    private JComboBox osComboBox;
    private JTextField userIdTextField;
    private JTextField targetComputerTextField;
    private JPasswordField passwordTextField;

    /**
     * Constructor.
     * 
     * @param targetCredentialsModel the target's credentials model, containing the necessary data such as previously entered credentials.
     * @param credentialsController the controller that handles user interaction.
     */
    public CredentialsView(CredentialsTargetModel targetCredentialsModel, CredentialsController credentialsController) {
        setCredentialsTargetModel(targetCredentialsModel);
        setCredentialsController(credentialsController);
    }

    /**
     * Used to set the initial focus of the computer name component.
     */
    public void setInitialFocus() {
        // Focus goes to the first enabled field among host, user id and password. If none is
        // enabled, focus is not changed.
        if (getTargetComputerComponent().isEnabled()) {
            setFocus(getTargetComputerComponent());
        } else if (getUserIdTextField().isEnabled()) {
            setFocus(getUserIdTextField());
        } else if (getPasswordTextField().isEnabled()) {
            setFocus(getPasswordTextField());
        }
    }

    /**
     * Using SwingUtilities.invokeLater we need to request the focus for the component.
     * 
     * @param comp the component to which we are requesting the focus.
     */
    protected void setFocus(final javax.swing.JComponent comp) {
        // Deferring the request lets the event in progress, such as the focusLost that calls this,
        // finish first, so this focus request is not overridden by the pending focus transfer.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                try {
                    comp.requestFocus();
                } catch (Exception ex) {
                    JSDTMessageLogger.logMessage("", ex); //$NON-NLS-1$
                }
            }
        });
    }

    /**
     * Updates the enablement of the components. This method is used to ensure the user
     * enters values into the text fields so we can validate the contents and detemine if we can
     * move forward.
     * 
     */
    public void updateComponentEnablement() {
        String hostname = getTargetComputerName();
        String userId = getUserIdTextField().getText();
        char[] password = getPasswordTextField().getPassword();
        String operatingSystem = (String) getOsComboBox().getSelectedItem();

        // A null or empty value counts as missing for each of these flags.
        boolean hasTarget = hostname != null && hostname.length() > 0;
        boolean hasUser = userId != null && userId.length() > 0;
        boolean hasPassword = password != null && password.length > 0;
        boolean hasOperatingSystem = (operatingSystem != null && operatingSystem.length() > 0);
        boolean localMachine = LocalHostChecker.isLocalMachine(hostname);

        getUserIdTextField().setForeground(LookAndFeelUtils.LABEL_COLOR1);
        // The user id is only editable for a remote host, or for the local host when tied
        // credentials are needed.
        boolean enableUserID = !localMachine || getCredentialsController().getTargetable().areTiedCredentialsNeeded();
        getUserIdTextField().setEnabled(enableUserID);
        getUserIdTextField().setEditable(enableUserID);
        getUserIdTextField().setFocusable(enableUserID);
        getSaveCheckBox().setEnabled(hasTarget && hasUser && hasPassword && hasOperatingSystem);
        // A ticked save box is cleared as soon as it becomes disabled, so a hidden selection never
        // survives an incomplete form.
        getSaveCheckBox().setSelected(getSaveCheckBox().isSelected() && getSaveCheckBox().isEnabled());
        // The OS combo can only be changed when nothing is selected or there is more than one
        // choice. A single, already selected OS leaves nothing to pick. It is never enabled for
        // the local machine.
        getOsComboBox().setEnabled(((getOsComboBox().getSelectedItem() == null) || (getOsComboBox().getItemCount() > 1)) && !localMachine);
        if (getInputChangeListener() != null) {
            // The container is told input is complete when host, user id and password are all
            // non-empty, or when the host is local and untied credentials suffice. Unlike the save
            // check box, the OS is not required here.
            getInputChangeListener().credentialsInputChanged((hasTarget && hasUser && hasPassword) || (localMachine && !getCredentialsController().getTargetable().areTiedCredentialsNeeded()));
        }
    }

    /**
     * Builds the panel holding the target, OS, user id and password fields and the save check box.
     * 
     * @return JPanel a container for the user input fields
     */
    public JPanel getUserInputPanel() {
        initializeFields();

        // The host field is made editable and focusable every time the panel is built.
        setTargetComputerComponentEnablement(true);

        BorderLayout hostLayout = new BorderLayout();
        JPanel hostUserPwdPanel = new JPanel(hostLayout);
        hostUserPwdPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        hostUserPwdPanel.add(getUserInputLabelPanel(), BorderLayout.WEST);
        hostUserPwdPanel.add(getUserInputFieldPanel(), BorderLayout.CENTER);

        BorderLayout userInputLayout = new BorderLayout();
        JPanel userInputPanel = new JPanel(userInputLayout);
        userInputPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        // A 12-pixel vertical gap separates the input fields from the save check box.
        userInputLayout.setVgap(12);
        userInputPanel.add(hostUserPwdPanel, BorderLayout.CENTER);
        userInputPanel.add(getSaveCheckBox(), BorderLayout.SOUTH);

        return userInputPanel;
    }

    /**
     * Sets the editable flag and the focusable flag on the target computer text field.
     * 
     * @param enable used to set the text component editable and focusable properties.
     */
    protected void setTargetComputerComponentEnablement(boolean enable) {
        getTargetComputerTextField().setEditable(enable);
        getTargetComputerTextField().setFocusable(enable);
    }

    /**
     * Sets up the labels that go along with the fields on the view and returns them in a panel so that
     * they can be layed out nicely on the dialog.
     * 
     * @return JPanel a container for the labels that describe the user input fields.
     */
    protected JPanel getUserInputLabelPanel() {
        // Four rows in the same order as getUserInputFieldPanel (host, OS, user id, password).
        // Both panels must keep that order so each label lines up with its field.
        JPanel labelPanel = new JPanel(new GridLayout(4, 1));
        labelPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        JPanel labelFlow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        labelFlow.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        labelFlow.add(getTargetComputerLabel());
        labelPanel.add(labelFlow);

        labelFlow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        labelFlow.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        labelFlow.add(getOsComboLabel());
        labelPanel.add(labelFlow);

        labelFlow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        labelFlow.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        labelFlow.add(getUserIdLabel());
        labelPanel.add(labelFlow);

        labelFlow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        labelFlow.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        labelFlow.add(getPasswordLabel());
        labelPanel.add(labelFlow);

        return labelPanel;
    }

    /**
     * Sets up the input fields that the user fills out and returns them in a panel so that
     * they can be layed out nicely on the dialog.
     * 
     * @return JPanel a container for the user input fields.
     */
    protected JPanel getUserInputFieldPanel() {
        JPanel fieldPanel = new JPanel(new GridLayout(4, 1));
        fieldPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

        JPanel fieldFlow = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        fieldFlow.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        fieldFlow.add(getTargetComputerComponent());
        fieldPanel.add(fieldFlow);

        fieldFlow = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        fieldFlow.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        fieldFlow.add(getOsComboBox());
        fieldPanel.add(fieldFlow);

        fieldFlow = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        fieldFlow.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        fieldFlow.add(getUserIdTextField());
        fieldPanel.add(fieldFlow);

        fieldFlow = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        fieldFlow.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        fieldFlow.add(getPasswordTextField());
        fieldPanel.add(fieldFlow);

        return fieldPanel;
    }

    /**
     * Return the JTextField containing the computer to deploy to
     * 
     * @return JTextField the text field to display the target
     */
    public JTextField getTargetComputerTextField() {
        if (targetComputerTextField == null) {
            // The field is assigned before its label is fetched below. getTargetComputerLabel
            // calls back into this getter, and finding a non-null field is what ends that cycle.
            targetComputerTextField = new JTextField();
            targetComputerTextField.setPreferredSize(TEXT_FIELD_SIZE);
            targetComputerTextField.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            targetComputerTextField.getAccessibleContext().setAccessibleName(getMainManager().getResourceString("Target")); //$NON-NLS-1$
            targetComputerTextField.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, getTargetComputerLabel()));
            targetComputerTextField.addKeyListener(new KeyAdapter() {
                public void keyReleased(KeyEvent e) {
                    // Order matters. The OS selection is refreshed first because
                    // doLocalHostFieldUpdate reads the selected item to decide whether the combo
                    // stays enabled.
                    refreshOsComboBoxSelection();
                    doLocalHostFieldUpdate(targetComputerTextField.getText());
                }
            });

            targetComputerTextField.addFocusListener(new FocusAdapter() {
                public void focusLost(FocusEvent e) {
                    if (!isCancelled()) {
                        // An empty OS list means no task OS is installed. The user is warned and
                        // focus is pulled back to the host field, but not while the dialog is
                        // being cancelled.
                        if (getOsComboBox().getItemCount() == 0) {
                            getCredentialsController().getJsdtDialogs().warnNoCompatibleOs(LocalHostChecker.isLocalMachine(targetComputerTextField.getText()));
                            setFocus(getTargetComputerTextField());
                        } else if (!LocalHostChecker.isLocalMachine(getTargetComputerTextField().getText()) || getCredentialsController().doesRequireLocalCredentials()) {
                            // if we have credentials for this host then set the userid and pwd values.
                            RxaCredentials rxa = getCredentialsController().getDeployerAuthenticationBroker().getRxaCredentialsForAlias(getTargetComputerTextField().getText(), false);

                            // Stored credentials for the typed host overwrite the user id and
                            // password fields, except during a pre-deployment check.
                            if (rxa != null && !getCredentialsTargetModel().isPreDeploymentCheck()) {
                                getUserIdTextField().setText(rxa.getUserId());
                                getPasswordTextField().setText(new String(rxa.getPassword()));
                            }
                            updateComponentEnablement();
                        }
                    }
                }
            });
        }

        return targetComputerTextField;
    }

    /**
     * Return the JTextField containing the user id to deploy to
     * 
     * @return JTextField the text field to display the userId
     */
    public JTextField getUserIdTextField() {
        if (userIdTextField == null) {
            // Assigned before getUserIdLabel is called, because that getter calls back into this
            // one to add its own LABELED_BY relation.
            userIdTextField = new JTextField();
            userIdTextField.setPreferredSize(TEXT_FIELD_SIZE);
            userIdTextField.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            userIdTextField.getAccessibleContext().setAccessibleName(getUserIdLabel().getText());
            userIdTextField.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, getUserIdLabel()));
            userIdTextField.addKeyListener(new KeyAdapter() {
                public void keyReleased(KeyEvent e) {
                    updateComponentEnablement();
                }
            });
        }
        return userIdTextField;
    }

    /**
     * Return the JTextField containing the password to use for deployment
     * 
     * @return JPasswordField the field to display the password
     */
    public JPasswordField getPasswordTextField() {
        if (passwordTextField == null) {
            passwordTextField = new JPasswordField();
            // The password field takes the target field's size, which creates the target field if
            // it does not yet exist.
            passwordTextField.setPreferredSize(getTargetComputerTextField().getPreferredSize());
            passwordTextField.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            passwordTextField.getAccessibleContext().setAccessibleName(getPasswordLabel().getText());
            passwordTextField.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, getPasswordLabel()));
            // JPasswordField disables input methods by default; this turns them back on.
            passwordTextField.enableInputMethods(true);
            passwordTextField.addKeyListener(new KeyAdapter() {
                public void keyReleased(KeyEvent e) {
                    updateComponentEnablement();
                }
            });
        }
        return passwordTextField;
    }

    /**
     * Returns the label for the target computer field.
     * 
     * @return JLabel the target computer's label.
     */
    private JLabel getTargetComputerLabel() {
        if (targetComputerLabel == null) {
            targetComputerLabel = new JLabel(getMainManager().getResourceString("Target")); //$NON-NLS-1$
            targetComputerLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            targetComputerLabel.setForeground(LookAndFeelUtils.LABEL_COLOR1);
            targetComputerLabel.getAccessibleContext().setAccessibleName(getMainManager().getResourceString("Target")); //$NON-NLS-1$
            targetComputerLabel.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, getTargetComputerTextField()));
        }
        return targetComputerLabel;
    }

    /**
     * @return the status text, labelled by the status icon.
     */
    protected MultiLineLabel getIconMessageText() {
        String result = getCredentialsTargetModel().getStatusMessage();
        MultiLineLabel message = new MultiLineLabel(result);
        message.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        message.getAccessibleContext().setAccessibleName(result);
        message.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, getCredentialsTargetModel().getStatusIcon()));
        return message;
    }

    /**
     * @return the instructions label.
     */
    public MultiLineLabel getInstructionsText() {
        String instructions = getMainManager().getResourceString("Credentials dialog description"); //$NON-NLS-1$
        MultiLineLabel ml = new MultiLineLabel(instructions);
        ml.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        ml.getAccessibleContext().setAccessibleName(instructions);
        return ml;
    }

    /**
     * 
     * @return the userid label
     */
    private JLabel getUserIdLabel() {
        if (userIdLabel == null) {
            userIdLabel = new JLabel(getMainManager().getResourceString("Credentials dialog user id")); //$NON-NLS-1$
            userIdLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            userIdLabel.getAccessibleContext().setAccessibleName(getMainManager().getResourceString("Credentials dialog user id")); //$NON-NLS-1$
            userIdLabel.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, getUserIdTextField()));
        }
        return userIdLabel;
    }

    /**
     * @return the password label.
     */
    private JLabel getPasswordLabel() {
        if (passwordLabel == null) {
            passwordLabel = new JLabel(getMainManager().getResourceString("Credentials dialog password")); //$NON-NLS-1$
            passwordLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            passwordLabel.getAccessibleContext().setAccessibleName(getMainManager().getResourceString("Credentials dialog password")); //$NON-NLS-1$
            passwordLabel.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, getPasswordTextField()));
        }
        return passwordLabel;
    }

    /**
     * 
     * @return the save checkbox
     */
    public JCheckBox getSaveCheckBox() {
        if (saveCheckBox == null) {
            saveCheckBox = new JCheckBox(getMainManager().getResourceString("Credentials dialog login save")); //$NON-NLS-1$
            saveCheckBox.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            saveCheckBox.getAccessibleContext().setAccessibleName(getMainManager().getResourceString("Credentials dialog login save")); //$NON-NLS-1$
            saveCheckBox.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            saveCheckBox.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    updateComponentEnablement();
                }
            });
        }
        return saveCheckBox;
    }

    /**
     * Makes the user id, password, save and OS fields editable or not, depending on whether the
     * host is the local machine and untied credentials suffice.
     * 
     * @param hostname the name of the system to which we are deploying
     */
    public void doLocalHostFieldUpdate(String hostname) {
        // A null host is treated as an empty name.
        if (hostname == null) {
            hostname = ""; //$NON-NLS-1$
        }
        if (LocalHostChecker.isLocalMachine(hostname) && !getCredentialsController().getTargetable().areTiedCredentialsNeeded()) {
            getUserIdTextField().setEditable(false);
            getUserIdTextField().setFocusable(false);
            getUserIdTextField().setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            getUserIdTextField().setForeground(LookAndFeelUtils.LABEL_COLOR1);
            getPasswordTextField().setEditable(false);
            getPasswordTextField().setFocusable(false);
            getPasswordTextField().setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            getSaveCheckBox().setEnabled(false);
            getOsComboBox().setEnabled(false);
            // UIManager.put changes a look-and-feel default for the whole application, not only
            // this combo box.
            UIManager.put("ComboBox.disabledBackground", LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND); //$NON-NLS-1$
        } else {
            getUserIdTextField().setEditable(true);
            getUserIdTextField().setFocusable(true);
            getUserIdTextField().setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            getPasswordTextField().setEditable(true);
            getPasswordTextField().setFocusable(true);
            getPasswordTextField().setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            getSaveCheckBox().setEnabled(true);
            getOsComboBox().setEnabled(((getOsComboBox().getSelectedItem() == null) || (getOsComboBox().getItemCount() > 1)));
            UIManager.put("ComboBox.disabledBackground", LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND); //$NON-NLS-1$
        }
    }

    /**
     * Returns the Operating System combo box.
     * 
     * @return JComboBox the os list
     */
    public JComboBox getOsComboBox() {
        if (osComboBox == null) {
            Set os = getTaskOperatingSystems();
            // retainAll works on the set returned by getTaskOperatingSystems, which is the cached
            // taskOperatingSystems field itself. From here on, every later reader of that set
            // (getPossibleOperatingSystems, getSelectedOperatingSystem, isLocalOsCompatible) sees
            // only the installed platforms.
            os.retainAll(BeanUtils.getInstalledPlatformSupport(RxaHelper.getTargetsDirectoryPath()));
            Set osSet = getOperatingSystemIdentifier().getDisplayNamesForSchemaNames(os);
            // Assigned before getOsComboLabel is called, because the label getter calls back into
            // getOsComboBox.
            osComboBox = new JComboBox(new Vector(osSet));
            // A single remaining OS is preselected at index 0. With none, or with several, the
            // index is -1 so nothing is selected, and the user or refreshOsComboBoxSelection must
            // choose.
            osComboBox.setSelectedIndex((os.size() > 1 || os.isEmpty()) ? -1 : 0);
            osComboBox.setEditable(false);
            osComboBox.setPreferredSize(TEXT_FIELD_SIZE);
            osComboBox.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            osComboBox.getAccessibleContext().setAccessibleName(getOsComboLabel().getText());
            osComboBox.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, getOsComboLabel()));
            addItemListenerToOsComboBox(osComboBox);

            // Typing a letter jumps to the next item, after the current selection, whose display
            // name starts with that letter, ignoring case. The search wraps to the top and returns
            // -1 when nothing matches. Example: with "Alpha", "Apex" and "Beta", and "Alpha"
            // selected, 'a' selects "Apex", and a second 'a' wraps back to "Alpha".
            osComboBox.setKeySelectionManager(new JComboBox.KeySelectionManager() {
                String pattern = ""; //$NON-NLS-1$

                public int selectionForKey(char aKey, ComboBoxModel model) {
                    int selectedIndex = 0;
                    int index = -1;
                    Object selectedItem = model.getSelectedItem();

                    if (selectedItem != null) {
                        for (int i = 0; i < model.getSize(); i++) {
                            if (selectedItem.equals(model.getElementAt(i))) {
                                selectedIndex = i;
                                break;
                            }
                        }
                    } else {
                        // With no selection the forward search starts at index 0, and the
                        // wrap-around loop below never runs.
                        selectedIndex = -1;
                    }

                    // The pattern is rebuilt from the single key on every call, so only the first
                    // character is matched and there is no multi-letter type-ahead.
                    pattern = ("" + aKey).toLowerCase(); //$NON-NLS-1$
                    for (int i = selectedIndex + 1; i < model.getSize(); i++) {

                        String s = model.getElementAt(i).toString().toLowerCase();
                        if (s.startsWith(pattern)) {
                            index = i;
                            break;
                        }
                    }

                    if (index == -1) {
                        for (int i = 0; i < selectedIndex; i++) {
                            if (model.getElementAt(i) != null) {
                                String s = model.getElementAt(i).toString().toLowerCase();
                                if (s.startsWith(pattern)) {
                                    index = i;
                                    break;
                                }
                            }
                        }
                    }

                    return index;
                }
            });
        }
        return osComboBox;
    }

    /**
     * Adds an <code>ItemListener</code> to the JComboBox containing the operating systems.
     * 
     * @param osCombo the combo box to which we are adding the item listener.
     */
    protected void addItemListenerToOsComboBox(JComboBox osCombo) {
        osCombo.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    boolean osChanged = true;
                    // Only this view's own osComboBox gets the confirmation prompt. Any other
                    // combo passed to addItemListenerToOsComboBox is always treated as changed.
                    if (e.getSource().equals(osComboBox)) {

                        String oldOs = getMainManager().getConfigurationManager().getOperatingSystem(getTargetComputerTextField().getText());
                        String newOs = getOsSchemaName((String) osComboBox.getSelectedItem());

                        // A null or empty configured OS means the host has no prior OS, so there
                        // is nothing to confirm. Equivalent schema names also count as no change.
                        if (oldOs != null && !oldOs.equals("") && !OperatingSystemIdentifier.areEquivalentSchemaNames(newOs, oldOs)) { //$NON-NLS-1$
                            // ask the user to confirm changing the host's OS; restore the old one if declined.
                            if (getCredentialsController().getJsdtDialogs().verifyOsChange(getOsDisplayName(oldOs), getOsDisplayName(newOs)) != JOptionPane.YES_OPTION) {
                                osComboBox.setSelectedItem(getOsDisplayName(oldOs));
                                osChanged = false;
                            }
                        }
                    }
                    if (osChanged) {
                        setDataChanged(true);
                        updateComponentEnablement();
                    }
                }
            }
        });
    }

    /**
     * Returns the operating systems possible for the given host that are also among the task's
     * operating systems.
     * 
     * @param host the host machine
     * @return Set a Set containing Strings of operating systems
     */
    public Set<String> getPossibleOperatingSystems(String host) {
        HashSet<String> osSet = new HashSet<String>();
        try {
            osSet.addAll(getMainManager().getTaskManager().getPossibleOsNamesForHostname(host));
            // The result is the host's possible OS names limited to the task's. Any exception is
            // logged, and the set built so far is returned, which is empty if the lookup failed.
            osSet.retainAll(getTaskOperatingSystems());
        } catch (Exception ex) {
            JSDTMessageLogger.logMessage("", ex); //$NON-NLS-1$
        }
        return osSet;
    }

    /**
     * Returns the OS label.
     * 
     * @return JLabel label describing the OS combo box
     */
    private JLabel getOsComboLabel() {
        if (osComboLabel == null) {
            osComboLabel = new JLabel(getMainManager().getResourceString("OS")); //$NON-NLS-1$
            osComboLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            osComboLabel.setForeground(LookAndFeelUtils.LABEL_COLOR1);
            osComboLabel.getAccessibleContext().setAccessibleName(getMainManager().getResourceString("OS")); //$NON-NLS-1$
            osComboLabel.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, getOsComboBox()));
        }
        return osComboLabel;
    }

    /**
     * Get the actual OS schema name selected by the user
     * 
     * @return String the OS schema name as selected by the user.
     */
    public String getSelectedOperatingSystem() {
        String os = null;
        String targetComputer = ""; //$NON-NLS-1$
        targetComputer = getTargetComputerName();
        // use an empty host name instead of null
        if (targetComputer == null) {
            targetComputer = ""; //$NON-NLS-1$
        }
        // For the local machine the combo is ignored, and the running OS is matched against the
        // task OS set.
        if (LocalHostChecker.isLocalMachine(targetComputer)) {
            os = OperatingSystemIdentifier.getCompatibleSchemaName(BeanUtils.getOperatingSystemSchemaName(), getTaskOperatingSystems());
        } else {
            os = getOperatingSystemIdentifier().getSchemaName((String) getOsComboBox().getSelectedItem());
        }
        // Never returns null; no match gives an empty string.
        if (os == null) {
            os = ""; //$NON-NLS-1$
        }
        return os;
    }

    /**
     * Used to set the selected operating system schema.
     * 
     * @param os the operating system as a schema name.
     */
    public void setSelectedOperatingSystem(String os) {
        // The combo is not editable, so a display name that is not in the list leaves the
        // selection unchanged.
        getOsComboBox().setSelectedItem(getOperatingSystemIdentifier().getDisplayName(os));
    }


    /**
     * We don't have the concept of a setIgnoreChanges.
     * 
     * @param ignore has no effect!
     */
    public void setDataChanged(boolean ignore) {
    }

    /**
     * Selects an OS in the combo box if none is selected yet.
     */
    public void refreshOsComboBoxSelection() {
        String targetComputer = getTargetComputerName();
        if (targetComputer == null) {
            targetComputer = ""; //$NON-NLS-1$
        }
        // nothing selected yet
        if (getOsComboBox().getSelectedIndex() == -1) {
            // if there is only one OS available, select it
            if (getOsComboBox().getItemCount() == 1) {
                getOsComboBox().setSelectedIndex(0);
            } else {
                // With several OS choices and none selected, the OS configured for this host is
                // mapped to a compatible task OS and selected.
                String os = OperatingSystemIdentifier.getCompatibleSchemaName(getMainManager().getConfigurationManager().getOperatingSystem(targetComputer), getTaskOperatingSystems());
                getOsComboBox().setSelectedItem(getOperatingSystemIdentifier().getDisplayName(os));

            }
        }

    }

    /**
     * Initialize the view from the Credential Target Model
     */
    public void initializeFields() {
        initializeFields(getCredentialsTargetModel().getHostId());
    }

    /**
     * Initialize the view from the Credential Target Model
     * 
     * @param host host to which the credentials dialog is targeted.
     */
    public void initializeFields(String host) {
        // A local host that needs no tied credentials gets blank user id and password fields and
        // an unticked save box on every call.
        boolean untiedLocal = LocalHostChecker.isLocalMachine(host) && !getCredentialsController().doesRequireLocalCredentials();
        if (untiedLocal) {
            // in the case of local because some of these values may have been changed during a
            // previous dialog appearance reset them. If the user picks a different host for
            // deployment the fields will be populated from the targetCredentialsModel.
            setTargetComputerName(LocalHostChecker.getLocalhostDisplayText());
            getUserIdTextField().setText(""); //$NON-NLS-1$
            getPasswordTextField().setText(""); //$NON-NLS-1$
            getSaveCheckBox().setSelected(false);
            refreshOsComboBoxSelection();
        } else {

            // Stored credentials are looked up unless a test-connection session already holds
            // credentials in the model. A lookup that finds nothing leaves the model's credentials
            // as they were.
            if (getCredentialsTargetModel().getRxaCredentials() == null || (!getCredentialsController().isTestConnectionSession())) {
                RxaCredentials rxa = getCredentialsController().getDeployerAuthenticationBroker().getRxaCredentialsForAlias(host, false);
                if (rxa != null) {
                    getCredentialsTargetModel().setRxaCredentials(rxa);
                }
            }

            setTargetComputerName(host);

            // set the rest of the fields - we may have a set already stored in the targetCredentialsModel
            getUserIdTextField().setText(getCredentialsTargetModel().getUserId());
            getPasswordTextField().setText(getCredentialsTargetModel().getPassword());
            getSaveCheckBox().setSelected(getCredentialsTargetModel().shouldSave());
            // let's now set the combobox 
            refreshOsComboBoxSelection();
            // if no OS is selected yet, select the one configured for this host.
            if (getOsComboBox().getSelectedIndex() == -1) {
                String targetComputer = getTargetComputerName();
                String os = OperatingSystemIdentifier.getCompatibleSchemaName(getMainManager().getConfigurationManager().getOperatingSystem(targetComputer), getTaskOperatingSystems());
                getOsComboBox().setSelectedItem(getOperatingSystemIdentifier().getDisplayName(os));
            }

        }
        // refresh the field states for the current host
        doLocalHostFieldUpdate(getTargetComputerName());
        updateComponentEnablement();

    }

    /**
     * Used to set the text for the name of the target computer.
     * 
     * @param name the name of the target computer.
     */
    protected void setTargetComputerName(String name) {
        getTargetComputerTextField().setText(name);

    }

    /**
     * returns the CredentialsController
     * 
     * @return CredentialsController CredentialsController
     */
    public CredentialsController getCredentialsController() {
        return credentialsController;
    }


    /**
     * sets the CredentialsController
     * 
     * @param credentialsController the credentials controller associtate with this task.
     */
    public void setCredentialsController(CredentialsController credentialsController) {
        this.credentialsController = credentialsController;
    }


    /**
     * returns the CredentialsTargetModel
     * 
     * @return CredentialsTargetModel CredentialsTargetModel
     */
    public CredentialsTargetModel getCredentialsTargetModel() {
        return credentialsTargetModel;
    }


    /**
     * sets the CredentialsTargetModel
     * 
     * @param credentialsTargetModel set the credentials target model associated with this task.
     */
    public void setCredentialsTargetModel(CredentialsTargetModel credentialsTargetModel) {
        this.credentialsTargetModel = credentialsTargetModel;
    }


    /**
     * Return the MainManager.
     * 
     * @return MainManager the main manager
     */
    protected MainManager getMainManager() {
        if (mainManager == null) {
            mainManager = MainManager.getMainManager();
        }
        return mainManager;
    }

    /**
     * Sets the input change listener for this panel.
     * 
     * @param inputChangeListener the call back for notifying containers that credential input has changed
     */
    public void setInputChangeListener(CredentialsInputChangeListener inputChangeListener) {
        this.inputChangeListener = inputChangeListener;
    }

    /**
     * Gets the input change listener for this panel.
     * 
     * @return CredentialsInputChangeListener the call back for notifying containers that credential input has changed
     */
    protected CredentialsInputChangeListener getInputChangeListener() {
        return inputChangeListener;
    }

    /**
     * @return Set that holds a set of operating systems
     */
    public Set getTaskOperatingSystems() {
        if (taskOperatingSystems == null) {
            taskOperatingSystems = getCredentialsController().getTaskOperatingSystems();
        }
        return taskOperatingSystems;
    }

    /**
     * returns the cancelled flag
     * 
     * @return boolean whether we cancelled this or not
     */
    public boolean isCancelled() {
        return cancelled;
    }


    /**
     * sets the cancelled flag
     * 
     * @param cancelled whether the dialog was cancelled
     */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }


    /**
     * @return boolean whether local OS is compatible
     */
    public boolean isLocalOsCompatible() {
        // Computed once and cached for the life of the view, so later changes to the task OS set
        // are not reflected.
        if (localOsCompatible == null) {
            localOsCompatible = OperatingSystemIdentifier.isCompatibleWith(BeanUtils.getOperatingSystemSchemaName(), getTaskOperatingSystems());
        }
        return localOsCompatible;
    }


    /**
     * @param osSchemaName the operating system as a schema name
     * @return String the display name for the operating system
     */
    protected String getOsDisplayName(String osSchemaName) {
        // A null schema name gives an empty display name rather than null.
        String result = (osSchemaName == null) ? "" : getOperatingSystemIdentifier().getDisplayNameForSchemaName(osSchemaName);//$NON-NLS-1$
        return result;
    }

    /**
     * @param displayName the operating system as a display name
     * @return String the schema name for the operating system
     */
    public String getOsSchemaName(String displayName) {
        // A null display name gives an empty schema name rather than null.
        String result = (displayName == null) ? "" : getOperatingSystemIdentifier().getSchemaNameForDisplayName(displayName);//$NON-NLS-1$
        return result;
    }


    /**
     * @return OperatingSystemIdentifier an operating system identifier
     */
    protected OperatingSystemIdentifier getOperatingSystemIdentifier() {
        return getCredentialsController().getOperatingSystemIdentifier();
    }

    /**
     * @param displayError if true display a warning dialog if the fields to check
     *            have pipe characters in them.
     * @return true if neither the user id nor password contains a pipe character.
     */
    public boolean doPipeCheck(boolean displayError) {
        boolean ok = true;

        String uid = getUserIdTextField().getText();
        // Either field containing a pipe character fails the check; both are always examined.
        if (uid.indexOf("|") != -1) { //$NON-NLS-1$
            ok = false;
        }
        // The password is copied out of the char array into a String to search it.
        String pwd = new String(getPasswordTextField().getPassword());
        if (pwd.indexOf("|") != -1) { //$NON-NLS-1$
            ok = false;
        }

        if (!ok && displayError) {
            getCredentialsController().getJsdtDialogs().warnPipeNotAllowed();
        }

        return ok;

    }


    /**
     * @param displayError if true display an invalid userId dialog if there is a problem with it.
     * @return true if the userId is valid for the selected operating system
     */
    public boolean doUserIdCheck(boolean displayError) {
        boolean ok = true;

        String uid = getUserIdTextField().getText();
        // An empty or null user id passes this check; only non-empty ids are validated.
        if (uid != null && !uid.equals("")) { //$NON-NLS-1$
            String os = getSelectedOperatingSystem();
            ok = getCredentialsController().isUserIdValid(uid, os);
            if (ok) {
                // For OS/400 the id is also rejected if its upper-case form is in the controller's
                // invalid list, so the match ignores case.
                if ("OS/400".equals(os)) { //$NON-NLS-1$
                    ok &= !CredentialsController.INVALID_OS400_USER_IDS.contains(uid.toUpperCase());

                    if (!ok && displayError) {
                        String label = getUserIdLabel().getText();
                        // A trailing colon is dropped from the label for the warning text.
                        // Example: "User ID:" becomes "User ID".
                        if (label.trim().endsWith(":")) { //$NON-NLS-1$
                            label = label.substring(0, label.lastIndexOf(":")).trim(); //$NON-NLS-1$
                        }
                        getCredentialsController().getJsdtDialogs().warnInvalidOS400UserId(uid, label);
                    }
                }
            } else {
                if (displayError) {
                    getCredentialsController().getJsdtDialogs().warnInvalidUserId(getCredentialsController().getTargetable().getRequiredUserId(os));
                }
            }
        }
        return ok;
    }

    /**
     * @return the target computer component.
     */
    public JComponent getTargetComputerComponent() {
        return getTargetComputerTextField();
    }

    /**
     * @return the target computer's name.
     */
    public abstract String getTargetComputerName();

}
