package com.ibm.jsdt.deployer.targetping.view;

import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.deployer.LookAndFeelUtils;
import com.ibm.jsdt.deployer.targetping.controller.CredentialsController;
import com.ibm.jsdt.deployer.targetping.model.CredentialsTargetModel;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;
import com.ibm.jsdt.rxa.RxaCredentials;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * This view gives the user the ability to select a target computer and a credential. In this class,
 * the selected target will be a single machine. Typing a local machine name in
 * the target computer field will ensure that the target computer name used is the value returned
 * by LocalHostChecker.getLocalhostDisplayText();
 * 
 */

public class SingleHostCredentialsView extends CredentialsView {

    public static final String copyright0 = "Licensed Materials - Property of Example Corp";
    public static final String copyright1 = "5724-J10";
    public static final String copyright2 = "(C) Copyright Example Corp. 2007, 2009 All Rights Reserved.";
    public static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * The combo box for the target computer.
     */
    private JComboBox targetComputerComboBox;

    /**
     * This is true only between the popup opening and it closing or being cancelled.
     */
    private boolean inPopup;
    /**
     * This holds the target name read when the popup opened. Cancel restores it, and it is null
     * outside a popup.
     */
    private String prePopup;
    
    /**
     * The constructor.
     * 
     * @param targetCredentialsModel The model.
     * @param credentialsController The controller.
     */
    public SingleHostCredentialsView(CredentialsTargetModel targetCredentialsModel, CredentialsController credentialsController) {
        super(targetCredentialsModel, credentialsController);
        inPopup = false;
    }
    
    /**
     * Returns the combo box that lets the user type in the target computer name.
     * 
     * @return The combo box that lets the user type in the target computer name.
     */
    public JComboBox getTargetComputerComboBox() {
        // The combo is built and its listeners are attached only once, on the first call.
        if (targetComputerComboBox == null) {
            targetComputerComboBox = new JComboBox();
            targetComputerComboBox.setEditable(true);
            targetComputerComboBox.setPreferredSize(TEXT_FIELD_SIZE);
            targetComputerComboBox.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            targetComputerComboBox.getAccessibleContext().setAccessibleName(getCredentialsController().getResourceString("Target")); //$NON-NLS-1$
            
            targetComputerComboBox.addItemListener(new ItemListener() {
                /** {@inheritDoc} */
                public void itemStateChanged(ItemEvent e) {
                    // React to a newly selected target
                    if (e.getStateChange() == ItemEvent.SELECTED) {
                        targetChangedTo((String) e.getItem());
                    }
                }
            });
    
            targetComputerComboBox.addPopupMenuListener(new PopupMenuListener() {
                /** {@inheritDoc} */
                public void popupMenuCanceled(PopupMenuEvent e) {
                    inPopup = false;
                    
                    setTargetComputerName(prePopup);
                    targetComputerComboBox.getEditor().setItem(prePopup);
                    prePopup = null;
                }

                /** {@inheritDoc} */
                public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                    inPopup = false;
                    
                    String targetName = getTargetComputerName();
                    
                    // An empty selection on close falls back to the name from before the popup. If
                    // that was empty too, the field is left alone.
                    if (targetName == null || targetName.length() <= 0) {
                        if (prePopup == null || prePopup.length() <= 0) {
                            // Do nothing, this is the most sensible thing to do
                        } else {
                            setTargetComputerName(prePopup);
                            targetComputerComboBox.getEditor().setItem(prePopup);
                        }
                    } else {
                        // Writing the name into both the selection and the editor keeps the typed
                        // text and the selected item in step.
                        setTargetComputerName(targetName);
                        targetComputerComboBox.getEditor().setItem(targetName);
                    }

                    prePopup = null;
                }

                /** {@inheritDoc} */
                public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                    inPopup = true;
                    
                    prePopup = getTargetComputerName();
                }
            });

            // Passing false only refreshes the editor, OS list and credentials, not the combo
            // selection. Key releases are ignored while the popup is open; there the choice
            // arrives through the item and popup listeners.
            targetComputerComboBox.getEditor().getEditorComponent().addKeyListener(new KeyAdapter() {
                @Override
                public void keyReleased(KeyEvent e) {
                    if (!inPopup) {
                        // Editable combo boxes won't tell us when their editable component has changed, so look for the key events
                        targetChangedTo((String) targetComputerComboBox.getEditor().getItem(), false);
                    }
                }
            });

            targetComputerComboBox.addFocusListener(new FocusAdapter() {
                @Override
                public void focusLost(FocusEvent e) {
                    // A move from the combo to its own editor is ignored, so the warning only
                    // shows when focus really leaves the target. While the OS list is empty, focus
                    // is forced back to the combo.
                    if ((e.getOppositeComponent() != targetComputerComboBox.getEditor().getEditorComponent())
                            && (getOsComboBox().getItemCount() == 0)) {
                        // we're losing focus to something other than the target combo's editor
                        // so, if there are no OSes available, we need to warn the user
                        // that something is wrong and we need to not let them leave this page
                        // until it's fixed
                        getCredentialsController().getJsdtDialogs().warnNoCompatibleOs(LocalHostChecker.isLocalMachine(getTargetComputerName()));
                        setFocus(targetComputerComboBox);
                    }
                }
            });

            targetComputerComboBox.getEditor().getEditorComponent().addFocusListener(new FocusAdapter() {
                @Override
                public void focusLost(FocusEvent e) {
                    // This mirrors the combo's focus listener for the editor component, ignoring a
                    // move back to the combo itself.
                    if ((e.getOppositeComponent() != targetComputerComboBox)
                            && (getOsComboBox().getItemCount() == 0)) {
                        // we're losing focus to something other than the target combo
                        // so, if there are no OSes available, we need to warn the user
                        // that something is wrong and we need to not let them leave this page
                        // until it's fixed
                        getCredentialsController().getJsdtDialogs().warnNoCompatibleOs(LocalHostChecker.isLocalMachine(getTargetComputerName()));
                        setFocus(targetComputerComboBox);
                    }
                }
            });
        }

        return targetComputerComboBox;
    }

    /**
     * The target has changed to the given value.
     * @param target The target the user has chosen.
     */
    public void targetChangedTo(String target) {
        targetChangedTo(target, true);
    }
    
    /**
     * The target has changed to the given value.
     * @param target The target the user has chosen.
     * @param adjustCombo True to also have the method make modifications to the combo, false otherwise.
     */
    public void targetChangedTo(String target, boolean adjustCombo) {
        
        // A null target throws once it reaches the equals or length calls below, so callers must
        // pass a string. Any name that LocalHostChecker takes as the local machine is replaced by
        // its display text, so every spelling of the local host is stored and shown as one name.
        if (LocalHostChecker.isLocalMachine(target)) {
            // we want the local display value to be stored.
            if (!target.equals(LocalHostChecker.getLocalhostDisplayText())) {
                target = LocalHostChecker.getLocalhostDisplayText();
            }
        }
        
        // Store the target.
        if (adjustCombo && !target.equals(getTargetComputerName())) {
            setTargetComputerName(target);
        // Otherwise update the rest of the view.
        } else {
            // If the text is different, update the combo box editor
            if (targetComputerComboBox.getEditor().getItem() == null || !targetComputerComboBox.getEditor().getItem().equals(target)) {
                targetComputerComboBox.getEditor().setItem(target);
            }

            updateOSesForTarget(target);

            // Clear the credentials for an empty target.
            if (target.length() == 0) {
                getUserIdTextField().setText(""); //$NON-NLS-1$
                getPasswordTextField().setText(""); //$NON-NLS-1$

            // Local machine that doesn't require credentials.
            } else if (LocalHostChecker.isLocalMachine(target)
                    && !getCredentialsController().doesRequireLocalCredentials()) {
                // we get here if a local install wants to use our current logged in credentials.
                getUserIdTextField().setText(""); //$NON-NLS-1$
                getPasswordTextField().setText(""); //$NON-NLS-1$

            // Prefill previous stored RXA credentials.
            } else {
                // When no credentials are stored for this alias, the user id, password and save
                // box keep whatever they held before.
                RxaCredentials rxaCredentials = getCredentialsController().getDeployerAuthenticationBroker().getRxaCredentialsForAlias(target, false);
                if (rxaCredentials != null) {
                    getUserIdTextField().setText(rxaCredentials.getUserId());
                    // The stored password characters are turned into a String for the password
                    // field.
                    getPasswordTextField().setText(new String(rxaCredentials.getPassword()));
                    getSaveCheckBox().setSelected(rxaCredentials.shouldStore());
                }
            }

            doLocalHostFieldUpdate(target);
            
            updateComponentEnablement();
        }
    }
    
    /**
     * Update the set of operating systems looking for the previous OS, then for the actual OS, defaulting to none at all.
     * @param target The target machine for which the set of allowable operating systems needs to be updated.
     * @return True if there is an operating system available, false otherwise.
     */
    private boolean updateOSesForTarget(String target) {
        // Determine the set of operating systems possible for the target.
        Set operatingSystems = getPossibleOperatingSystems(target);

        String newOSSchemaName = null;

        // Determine the previous operating system selected for display.
        String previousOperatingSystemSchema = getOsSchemaName((String) getOsComboBox().getSelectedItem());

        // Look up the operating system recorded for the target.
        String actualTargetOperatingSystem = getMainManager().getConfigurationManager().getOperatingSystem(target);
        
        // A previous selection is taken only on its first match, but the recorded OS overwrites it
        // whenever it is in the set. So the recorded OS wins whatever the iteration order; with
        // previous A and recorded B both possible, the result is B.
        for (Iterator iterator = operatingSystems.iterator(); iterator.hasNext();) {
            String operatingSystem = (String) iterator.next();

            // if we don't know for sure what the O/S for the current target is, initialize it to
            // one that's in the list.
            // first look to see if the target was on the list before.
            if ((newOSSchemaName == null) && (previousOperatingSystemSchema != null)
                    && (previousOperatingSystemSchema.equals(operatingSystem))) {
                newOSSchemaName = previousOperatingSystemSchema;
            }

            // To determine if the actual operating system of the target was found
            // AND in the list
            if ((actualTargetOperatingSystem != null) && (actualTargetOperatingSystem.equals(operatingSystem))) {
                newOSSchemaName = actualTargetOperatingSystem;
            }
        }

        SortedSet newOSDisplayNames = getOperatingSystemIdentifier().getDisplayNamesForSchemaNames(operatingSystems);
        // Because the recorded OS always wins when present, the names can differ here only when
        // the recorded OS is not possible for this target and the previous selection is. In that
        // case the previous selection replaces the recorded one.
        if ((actualTargetOperatingSystem != null) && (actualTargetOperatingSystem.length() > 0)
                && (newOSSchemaName != null) && !(newOSSchemaName.equals(actualTargetOperatingSystem))) {
            // Equivalent schema names count as a yes without showing the dialog.
            int osChangeAnswer = JOptionPane.YES_OPTION;
            if (!OperatingSystemIdentifier.areEquivalentSchemaNames(newOSSchemaName, actualTargetOperatingSystem)) {
                osChangeAnswer = getCredentialsController().getJsdtDialogs().verifyOsChange(getOsDisplayName(actualTargetOperatingSystem), getOsDisplayName(newOSSchemaName));
            }
            if (osChangeAnswer == JOptionPane.YES_OPTION) {
                // if the schema names are equivalent, we don't care which one stays.
                // but if they're different, the user has told us its ok to change.
                getMainManager().getConfigurationManager().setOperatingSystem(getTargetComputerName(), getOsSchemaName(newOSSchemaName));
            } else {
                // If the user declines, nothing is selected, the method returns false and focus
                // goes to the target field.
                newOSSchemaName = null;
            }
        }

        // Now that we have a set of operating systems, place them
        // first in a DefaultComboBoxModel so that a user can interact with them.
        DefaultComboBoxModel osesModel = new DefaultComboBoxModel(newOSDisplayNames.toArray());

        osesModel.setSelectedItem(getOsDisplayName(newOSSchemaName));
        getOsComboBox().setModel(osesModel);
        
        boolean legalSelection = true;
        
        if (newOSSchemaName != previousOperatingSystemSchema) {
            getOsComboBox().setSelectedItem(getOsDisplayName(newOSSchemaName));
        }
        
        // A null result means no OS could be chosen. Focus is pulled to the target field unless
        // the combo or its editor already has it.
        if (newOSSchemaName == null) {
            legalSelection = false;
            JComboBox targetCombo = getTargetComputerComboBox();
            if (!targetCombo.isFocusOwner() && !targetCombo.getEditor().getEditorComponent().isFocusOwner()) {
                targetCombo.requestFocus();
            }
        }
        
        return legalSelection;
    }
    
    /**
     * The operating system has changed.
     * @param os The new operating system.
     */
    public void osChangedTo(String os) {
        // A null OS is treated as an empty one.
        if (os == null) {
            os = ""; //$NON-NLS-1$
        }
        
        // don't store the operating system unless the user has chosen the right value.
        if (!(os.equals(getSelectedOperatingSystem()))) {
            // update the drop down
            setSelectedOperatingSystem(os);
        } else {
            // otherwise, print out the confirmation dialog and only then store away the new value.
            String actualTargetOperatingSystem = getMainManager().getConfigurationManager().getOperatingSystem(getTargetComputerName());
            
            // If it wasn't a new OS, or it was the first time, don't bother asking the user
            if ((actualTargetOperatingSystem == null) || (actualTargetOperatingSystem.equals("")) //$NON-NLS-1$
                    || (actualTargetOperatingSystem.equals(os)) || (os.equals(""))) { //$NON-NLS-1$
                updateComponentEnablement();
            } else {
                // Ask if they're sure
                int osChangeAnswer = JOptionPane.YES_OPTION;
                if (!OperatingSystemIdentifier.areEquivalentSchemaNames(os, actualTargetOperatingSystem)) {
                    osChangeAnswer = getCredentialsController().getJsdtDialogs().verifyOsChange(getOsDisplayName(actualTargetOperatingSystem), getOsDisplayName(os));
                }
                // If they said yes, store the new operating system.
                if (osChangeAnswer == JOptionPane.YES_OPTION) {
                    // if the schema names are equivalent, we don't care which one stays.
                    // but if they're different, the user has told us its ok to change.
                    getMainManager().getConfigurationManager().setOperatingSystem(getTargetComputerName(), os);
                    updateComponentEnablement();
                } else {
                    // the user declined the change, so keep the old one if it is still possible.
                    Set operatingSystems = getPossibleOperatingSystems(getTargetComputerName());
                    // After a refusal, the recorded OS is selected again if it is still possible.
                    // Otherwise the selection is cleared and focus goes to the target field.
                    if (operatingSystems.contains(actualTargetOperatingSystem)) {
                        setSelectedOperatingSystem(actualTargetOperatingSystem);
                    } else {
                        setSelectedOperatingSystem(null);
                        getTargetComputerComboBox().requestFocus();
                    }
                }
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    protected void setTargetComputerComponentEnablement(boolean enable) {
        // Only focusability is toggled; the combo itself stays enabled.
        getTargetComputerComboBox().setFocusable(enable);
    }

    /** {@inheritDoc} */
    @Override
    protected void setTargetComputerName(String targetComputerName) {
        JComboBox targetComboBox = getTargetComputerComboBox();
        
        Object selectedItem = targetComboBox.getSelectedItem();
        // A name already selected is not pushed again, so the combo's item listener is not
        // re-fired for an unchanged target.
        if (selectedItem == null || !selectedItem.equals(targetComputerName)) {
            targetComboBox.setSelectedItem(targetComputerName);
        }
    }
    
    /** {@inheritDoc} */
    @Override
    public String getTargetComputerName() {
        // An empty selection is reported as an empty string, never null.
        String computerName = (String) getTargetComputerComboBox().getSelectedItem();
        if (computerName == null) {
            computerName = ""; //$NON-NLS-1$
        }
        return computerName;
    }

    /** {@inheritDoc} */
    @Override
    public JComponent getTargetComputerComponent() {
        return getTargetComputerComboBox();
    }
    
    /** {@inheritDoc} */
    @Override
    protected void addItemListenerToOsComboBox(JComboBox osCombo) {
        osCombo.addItemListener(new ItemListener() {
            /** {@inheritDoc} */
            public void itemStateChanged(ItemEvent e) {
                // React to a newly selected operating system
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    // The current OS selection is read again rather than taken from the event
                    // item.
                    osChangedTo(getSelectedOperatingSystem());
                }
            }
        });
    }
}
