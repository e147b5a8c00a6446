/*
 * Edits one Domino ACL entry inside a wizard. doCreateControl builds the user type and access
 * combos, nine capability check boxes and a roles table with add, rename and remove buttons, and
 * doPreEnterPanelActions fills them each time the page is shown. Each edit is written at once into
 * the entry's cache fields or into two page-level role sets, and only performFinish copies the
 * values into the entry itself and the application, so doCreateControl must run before any other
 * method touches the widgets. Access combo positions run opposite to the stored access values, and
 * for group objects user type positions are offset by three, so the adjust methods convert between
 * them. A change of access level is refused when no other entry of the application holds manager
 * access; otherwise it resets the capability defaults.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages;

import com.ibm.eec.fef.ui.decorated.DecoratedComboField;
import com.ibm.eec.fef.ui.dialogs.InputDialog;
import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.eclipse.dominoapp.ACLEntry;
import com.ibm.jsdt.eclipse.dominoapp.DominoAclObject;
import com.ibm.jsdt.eclipse.dominoapp.DominoApplication;
import com.ibm.jsdt.eclipse.dominoapp.Role;
import com.ibm.jsdt.eclipse.dominoapp.validators.DominoRoleNameValidator;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.DominoApplicationProjectWizard;

import java.util.Iterator;
import java.util.TreeSet;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Allows the user to set the ACL settings for a group or server that appears in the current Domino Application ACL.
 */
public class GroupSettingsAclPage extends EasyWizardScrollPage {

    /**
     * Capability check boxes. Each listener writes its box's state into the matching cache field
     * of aclEntry, and performFinish reads the widgets to set the entry's committed fields.
     */
    private Button createDocsButton;
    private Button deleteDocsButton;
    private Button createPrivateAgentsButton;
    private Button createPersonalFoldersViewsButton;
    private Button createSharedFoldersViewsButton;
    private Button createLotusScriptJavaAgentsButton;
    private Button readPublicDocumentsButton;
    private Button writePublicDocumentsButton;
    private Button replicateCopyDocumentsButton;
    /**
     * Check list of every role the application knows. Its input is the rolesToConfigureCache set
     * itself, so adding to or removing from that set and then refreshing changes the rows.
     */
    private CheckboxTableViewer rolesViewer;

    /**
     * Application whose role list and ACL entry list this page reads for defaults and for the
     * manager check, and which performFinish updates.
     */
    private DominoApplication thisApp;
    /**
     * Wizard consulted only for its component context, which decides whether the
     * LocalDomainServers access combo is locked.
     */
    private DominoApplicationProjectWizard dominoWizard;

    /**
     * Read-only combos whose selection index is not the stored value; it is translated through
     * adjustUserTypeIndex and adjustAccessIndex.
     */
    private DecoratedComboField userTypeField;
    private DecoratedComboField accessField;

    /**
     * Entry under edit. Where one of its cache getters returns null, the page falls back to the
     * matching committed value.
     */
    private ACLEntry aclEntry;

    /**
     * Page-local working copies, created lazily by their getters. Roles added, renamed, removed,
     * checked or unchecked here reach thisApp and aclEntry only through performFinish.
     */
    private TreeSet<Role> rolesToConfigureCache;
    private TreeSet<Role> selectedRolesCache;

    /**
     * Constructor
     *
     * @param aclEntry The ACLEntry that is being edited by this page.
     * @param thisApp The Domino Application being modified by this wizard.
     * @param isFoundations Not used by this page.
     * @param dominoWizard The reference to the wizard that is invoking this page.
     */
    public GroupSettingsAclPage(final ACLEntry aclEntry, final DominoApplication thisApp,
        final boolean isFoundations, DominoApplicationProjectWizard dominoWizard) {

        super("GroupSettingsAclPage", "com.ibm.jsdt.eclipse.help.dominoapp_wizard_configure_acl_for_group_page");
        // Only references are kept here; the widgets don't exist yet, so all filling of values
        // happens later in doPreEnterPanelActions.
        this.aclEntry = aclEntry;
        this.thisApp = thisApp;
        this.dominoWizard = dominoWizard;

        setDescription(UiPlugin.getResourceString("dominoapp_wizard_acl_group_description"));
        setImageDescriptor(ImageManager.getImageDescriptor("domino/server_export.gif"));

    }

    /**
     * Fills the page's fields from the ACL entry, preferring the cached values where present.
     */
    public void doPreEnterPanelActions() {

        // The title embeds the entry's string form and is set on every entry to the page, so it
        // follows whatever entry setAclEntry last installed.
        setTitle(UiPlugin.format("dominoapp_wizard_acl_group_name", new Object[] { aclEntry.toString() }));

        /* Initialize values of the general group settings */
        userTypeField.getCombo().removeAll();

        // The list is rebuilt on every entry because its length depends on the object type. Group
        // objects get only the three group types, other objects get all six, which is why
        // adjustUserTypeIndex adds 3 only for groups.
        if (aclEntry.getAclObject().getAclType() != DominoAclObject.TYPE_GROUP) {
            userTypeField.getCombo().add(UiPlugin.getResourceString("dominoapp_wizard_acl_group_user_type_unspecified"));
            userTypeField.getCombo().add(UiPlugin.getResourceString("dominoapp_wizard_acl_group_user_type_person"));
            userTypeField.getCombo().add(UiPlugin.getResourceString("dominoapp_wizard_acl_group_user_type_server"));
        }

        userTypeField.getCombo().add(UiPlugin.getResourceString("dominoapp_wizard_acl_group_user_type_mixed_group"));
        userTypeField.getCombo().add(UiPlugin.getResourceString("dominoapp_wizard_acl_group_user_type_person_group"));
        userTypeField.getCombo().add(UiPlugin.getResourceString("dominoapp_wizard_acl_group_user_type_server_group"));

        // Uses the cached user type if the user already changed it, otherwise the committed one.
        // On a read-only SWT combo setText selects the matching item; if the text is not in the
        // list, such as a person type on a group object, no item is selected, the index stays -1
        // and performFinish keeps the committed user type.
        userTypeField
            .getCombo()
            .setText(
                getUserTypeComboTextFromIndex((aclEntry.getUserTypeCache() != null) ? aclEntry.getUserTypeCache()
                    .intValue() : aclEntry.getUserType()));
        // The default entry's user type cannot be changed, only its access and capabilities.
        userTypeField.setEnabled((aclEntry.getAclObject().getAclType() != DominoAclObject.TYPE_DEFAULT));

        // Same cache-first rule for access, kept in a local because the LocalDomainServers test
        // below needs the same value.
        int accessTypeLocal = (aclEntry.getAccessCache() != null) ? aclEntry.getAccessCache().intValue() : aclEntry
            .getAccess();
        accessField.getCombo().setText(getAccessComboTextFromIndex(accessTypeLocal));

        // dont let users edit LocalDomainServers settings.
        if ((dominoWizard.getBbpComponentContext() != null)
            && dominoWizard.getBbpComponentContext().getContexts().contains("foundations_context")
            && aclEntry.getName().equals("LocalDomainServers") && (accessTypeLocal == ACLEntry.ACCESS_MANAGER)) {
            // Applies only when all four conditions hold: a component context exists, it contains
            // foundations_context, the entry is named LocalDomainServers and its access is
            // manager. Only the access combo is disabled; the check boxes and roles stay editable.
            accessField.setEnabled(false);
        }

        /* Initialize values of the selected capabilities. */
        createDocsButton.setSelection((aclEntry.getCreateDocumentsSelectedCache() != null) ? aclEntry
            .getCreateDocumentsSelectedCache().booleanValue() : aclEntry.isCreateDocumentsSelected());
        // Every capability box follows the same cache-first rule, so values the user changed
        // earlier, or defaults written by setButtonsSelectionProperty, survive leaving and
        // re-entering the page.
        deleteDocsButton.setSelection((aclEntry.getDeleteDocumentsSelectedCache() != null) ? aclEntry
            .getDeleteDocumentsSelectedCache().booleanValue() : aclEntry.isDeleteDocumentsSelected());
        createPrivateAgentsButton.setSelection((aclEntry.getCreatePrivateAgentsSelectedCache() != null) ? aclEntry
            .getCreatePrivateAgentsSelectedCache().booleanValue() : aclEntry.isCreatePrivateAgentsSelected());
        createPersonalFoldersViewsButton
            .setSelection((aclEntry.getCreatePersonalFoldersViewsSelectedCache() != null) ? aclEntry
                .getCreatePersonalFoldersViewsSelectedCache().booleanValue() : aclEntry
                .isCreatePersonalFoldersViewsSelected());
        createSharedFoldersViewsButton.setSelection((aclEntry.getCreateSharedFoldersViewsSelectedCache() != null) ? aclEntry
            .getCreateSharedFoldersViewsSelectedCache().booleanValue()
            : aclEntry.isCreateSharedFoldersViewsSelected());
        createLotusScriptJavaAgentsButton
            .setSelection((aclEntry.getCreateLotusScriptJavaAgentsSelectedCache() != null) ? aclEntry
                .getCreateLotusScriptJavaAgentsSelectedCache().booleanValue() : aclEntry
                .isCreateLotusScriptJavaAgentsSelected());
        readPublicDocumentsButton.setSelection((aclEntry.getReadPublicDocumentsSelectedCache() != null) ? aclEntry
            .getReadPublicDocumentsSelectedCache().booleanValue() : aclEntry.isReadPublicDocumentsSelected());
        writePublicDocumentsButton.setSelection((aclEntry.getWritePublicDocumentsSelectedCache() != null) ? aclEntry
            .getWritePublicDocumentsSelectedCache().booleanValue() : aclEntry.isWritePublicDocumentsSelected());
        replicateCopyDocumentsButton.setSelection((aclEntry.getReplicateCopyDocumentsCache() != null) ? aclEntry
            .getReplicateCopyDocumentsCache().booleanValue() : aclEntry.isReplicateCopyDocuments());

        // Set the enabled property on all of the capabilities fields based on the current access.
        setButtonsEnabledProperty();

        // Initialize the list of roles for the given ACL group entry.
        rolesViewer.setInput(getRolesToConfigureCache());
        // The viewer reuses the cache set as its input. Clearing all checks first and then
        // re-checking from selectedRolesCache drops checks left over from an earlier visit.
        rolesViewer.setAllChecked(false);
        // Raw Iterator with a cast; the TreeSet holds only Role objects, so the cast always
        // succeeds.
        Iterator i = getSelectedRolesCache().iterator();
        while (i.hasNext()) {
            Role selectedRole = (Role) i.next();
            rolesViewer.setChecked(selectedRole, true);
        }
    }

    /**
     * Enables or disables the check boxes in the capabilities section based on the access level selected in the
     * Access field.
     */
    private void setButtonsEnabledProperty() {

        // - If the user has not explicitly made a selection, use the previous selection as a default.
        int accessSelection = (accessField.getCombo().getSelectionIndex() == -1) ? aclEntry.getAccess() : adjustAccessIndex(accessField.getCombo().getSelectionIndex());

        // With nothing selected in the combo, the committed access is used, not the cached one.
        // For example, choosing Editor enables delete, private agents, personal folders, shared
        // folders, LotusScript/Java agents and replicate, while create documents, read public and
        // write public stay disabled.
        createDocsButton.setEnabled((accessSelection == ACLEntry.ACCESS_AUTHOR));
        // Delete documents can be changed at Manager, Designer, Editor and Author.
        deleteDocsButton.setEnabled((accessSelection == ACLEntry.ACCESS_MANAGER)
            || (accessSelection == ACLEntry.ACCESS_AUTHOR) || (accessSelection == ACLEntry.ACCESS_DESIGNER)
            || (accessSelection == ACLEntry.ACCESS_EDITOR));
        createPrivateAgentsButton.setEnabled((accessSelection == ACLEntry.ACCESS_EDITOR)
            || (accessSelection == ACLEntry.ACCESS_AUTHOR) || (accessSelection == ACLEntry.ACCESS_READER));
        createPersonalFoldersViewsButton
            .setEnabled((accessSelection == ACLEntry.ACCESS_EDITOR)
                || (accessSelection == ACLEntry.ACCESS_AUTHOR) || (accessSelection == ACLEntry.ACCESS_READER));
        createSharedFoldersViewsButton.setEnabled((accessSelection == ACLEntry.ACCESS_EDITOR));
        createLotusScriptJavaAgentsButton.setEnabled((accessSelection == ACLEntry.ACCESS_DESIGNER)
            || (accessSelection == ACLEntry.ACCESS_EDITOR) || (accessSelection == ACLEntry.ACCESS_AUTHOR)
            || (accessSelection == ACLEntry.ACCESS_READER));
        // Read public documents can be changed only at Depositor and No access; write public
        // documents can be changed at those two levels and also at Author and Reader.
        readPublicDocumentsButton.setEnabled((accessSelection == ACLEntry.ACCESS_DEPOSITER)
            || (accessSelection == ACLEntry.ACCESS_NO_ACCESS));
        writePublicDocumentsButton.setEnabled((accessSelection == ACLEntry.ACCESS_NO_ACCESS)
            || (accessSelection == ACLEntry.ACCESS_DEPOSITER) || (accessSelection == ACLEntry.ACCESS_AUTHOR)
            || (accessSelection == ACLEntry.ACCESS_READER));
        // Replicate can be changed for every access value except 0; setButtonsSelectionProperty
        // uses the same test for its last three defaults.
        replicateCopyDocumentsButton.setEnabled((accessSelection != 0));

    }

    /**
     * Based on the users selection for the access on the Access field, sets the default values of the checkboxes in the
     * capabilities section and stores them in the entry's cache.
     */
    private void setButtonsSelectionProperty() {

        // - If the user has not explicitly made a selection, use the previous selection as a default.
        int accessSelection = (accessField.getCombo().getSelectionIndex() == -1) ? aclEntry.getAccess() : adjustAccessIndex(accessField.getCombo().getSelectionIndex());

        // Defaults are computed without regard to which boxes are enabled, so a box can be checked
        // but disabled; create documents, for instance, is checked for Manager but enabled only
        // for Author. Each default is written to the cache at once so that doPreEnterPanelActions
        // shows it again even if the user never touches the box.
        createDocsButton.setSelection(((accessSelection == ACLEntry.ACCESS_MANAGER)
            || (accessSelection == ACLEntry.ACCESS_DESIGNER) || (accessSelection == ACLEntry.ACCESS_EDITOR) || (accessSelection == ACLEntry.ACCESS_DEPOSITER)));
        aclEntry.setCreateDocumentsSelectedCache(createDocsButton.getSelection());

        // Delete documents always starts unchecked, whatever the level.
        deleteDocsButton.setSelection(false);
        aclEntry.setDeleteDocumentsSelectedCache(deleteDocsButton.getSelection());

        // Private agents, and on the next two boxes personal and shared folders, default to
        // checked only for Manager and Designer.
        createPrivateAgentsButton.setSelection(((accessSelection == ACLEntry.ACCESS_MANAGER) || (accessSelection == ACLEntry.ACCESS_DESIGNER)));
        aclEntry.setCreatePrivateAgentsSelectedCache(createPrivateAgentsButton.getSelection());

        createPersonalFoldersViewsButton.setSelection(((accessSelection == ACLEntry.ACCESS_MANAGER) || (accessSelection == ACLEntry.ACCESS_DESIGNER)));
        aclEntry.setCreatePersonalFoldersViewsSelectedCache(createPersonalFoldersViewsButton.getSelection());

        createSharedFoldersViewsButton.setSelection(((accessSelection == ACLEntry.ACCESS_MANAGER) || (accessSelection == ACLEntry.ACCESS_DESIGNER)));
        aclEntry.setCreateSharedFoldersViewsSelectedCache(createSharedFoldersViewsButton.getSelection());

        // Only Manager gets LotusScript/Java agents checked by default.
        createLotusScriptJavaAgentsButton.setSelection(((accessSelection == ACLEntry.ACCESS_MANAGER)));
        aclEntry.setCreateLotusScriptJavaAgentsSelectedCache(createLotusScriptJavaAgentsButton.getSelection());

        // Read public, write public and replicate default to checked for every access value except
        // 0, and to unchecked for 0.
        readPublicDocumentsButton.setSelection(((accessSelection != 0)));
        aclEntry.setReadPublicDocumentsSelectedCache(readPublicDocumentsButton.getSelection());

        writePublicDocumentsButton.setSelection(((accessSelection != 0)));
        aclEntry.setWritePublicDocumentsSelectedCache(writePublicDocumentsButton.getSelection());

        replicateCopyDocumentsButton.setSelection(((accessSelection != 0)));
        aclEntry.setReplicateCopyDocumentsCache(replicateCopyDocumentsButton.getSelection());

    }

    /**
     * Takes the integer value of the user type selection and specifies the associated text for the user type combo box.
     * @param userType
     * @return
     */
    private String getUserTypeComboTextFromIndex(int userType) {
        // Any value matched by none of the five tests falls to the final else and yields the
        // person group text. The strings are the same resource strings added to the combo, so
        // setText in doPreEnterPanelActions finds the item.
        String comboText = "";
        if (userType == ACLEntry.TYPE_MIXED_GROUP) {
            comboText = UiPlugin.getResourceString("dominoapp_wizard_acl_group_user_type_mixed_group");
        }
        else if (userType == ACLEntry.TYPE_SERVER_GROUP) {
            comboText = UiPlugin.getResourceString("dominoapp_wizard_acl_group_user_type_server_group");
        }
        else if (userType == ACLEntry.TYPE_PERSON) {
            comboText = UiPlugin.getResourceString("dominoapp_wizard_acl_group_user_type_person");
        }
        else if (userType == ACLEntry.TYPE_SERVER) {
            comboText = UiPlugin.getResourceString("dominoapp_wizard_acl_group_user_type_server");
        }
        else if (userType == ACLEntry.TYPE_UNSPECIFIED) {
            comboText = UiPlugin.getResourceString("dominoapp_wizard_acl_group_user_type_unspecified");
        }
        else
            comboText = UiPlugin.getResourceString("dominoapp_wizard_acl_group_user_type_person_group");
        return comboText;
    }

    /**
     * Takes the integer value of the access selection and specifies the associated text for the access combo box.
     * @param access
     * @return
     */
    private String getAccessComboTextFromIndex(int access) {
        // Mirrors the access combo items; any value matching none of the six constants yields the
        // no access text.
        String comboText = "";
        if (access == ACLEntry.ACCESS_MANAGER) {
            comboText = UiPlugin.getResourceString("dominoapp_wizard_acl_group_access_manager");
        }
        else if (access == ACLEntry.ACCESS_DESIGNER) {
            comboText = UiPlugin.getResourceString("dominoapp_wizard_acl_group_access_designer");
        }
        else if (access == ACLEntry.ACCESS_EDITOR) {
            comboText = UiPlugin.getResourceString("dominoapp_wizard_acl_group_access_editor");
        }
        else if (access == ACLEntry.ACCESS_AUTHOR) {
            comboText = UiPlugin.getResourceString("dominoapp_wizard_acl_group_access_author");
        }
        else if (access == ACLEntry.ACCESS_READER) {
            comboText = UiPlugin.getResourceString("dominoapp_wizard_acl_group_access_reader");
        }
        else if (access == ACLEntry.ACCESS_DEPOSITER) {
            comboText = UiPlugin.getResourceString("dominoapp_wizard_acl_group_access_depositer");
        }
        else
            comboText = UiPlugin.getResourceString("dominoapp_wizard_acl_group_access_no_access");
        return comboText;
    }

    /**
     * Creates the user type and access fields, the capability check boxes and the roles table.
     */
    public void doCreateControl(final Composite parent) {

        /* Initialize the layout specifications. */
        GridData data;

        // Two columns: labels on the left and combos on the right. The check boxes and the roles
        // area span both columns.
        parent.setLayout(new GridLayout(2, false));

        // This GridData is shared by both combos. It is replaced further down by a spanning one
        // that all nine check boxes share.
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;

        Label userTypeLabel = new Label(parent, SWT.NONE);
        userTypeLabel.setText(UiPlugin.getResourceString("dominoapp_wizard_acl_group_user_type_label"));
        userTypeField = new DecoratedComboField(parent, SWT.BORDER | SWT.READ_ONLY);
        userTypeField.getCombo().addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                // Only the cache is updated; the committed user type changes in performFinish. On
                // a group object, for example, picking Person group at index 1 stores 1 + 3 = 4.
                aclEntry.setUserTypeCache(adjustUserTypeIndex(userTypeField.getCombo().getSelectionIndex()));
            }
        });
        userTypeField.setLayoutData(data);

        Label accessLabel = new Label(parent, SWT.NONE);
        accessLabel.setText(UiPlugin.getResourceString("dominoapp_wizard_acl_group_access_label"));
        accessField = new DecoratedComboField(parent, SWT.BORDER | SWT.READ_ONLY);
        // Items run from Manager at index 0 to No access at index 6. adjustAccessIndex turns these
        // positions into the values 6 down to 0, and getAccessComboTextFromIndex maps a value back
        // to its text.
        accessField.getCombo().add(UiPlugin.getResourceString("dominoapp_wizard_acl_group_access_manager"));
        accessField.getCombo().add(UiPlugin.getResourceString("dominoapp_wizard_acl_group_access_designer"));
        accessField.getCombo().add(UiPlugin.getResourceString("dominoapp_wizard_acl_group_access_editor"));
        accessField.getCombo().add(UiPlugin.getResourceString("dominoapp_wizard_acl_group_access_author"));
        accessField.getCombo().add(UiPlugin.getResourceString("dominoapp_wizard_acl_group_access_reader"));
        accessField.getCombo().add(UiPlugin.getResourceString("dominoapp_wizard_acl_group_access_depositer"));
        accessField.getCombo().add(UiPlugin.getResourceString("dominoapp_wizard_acl_group_access_no_access"));
        accessField.getCombo().addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {

                // - Check to make sure that at least one entry has an access level of manager. Default to 'yes'.
                boolean adjustField = true;
                // A move away from manager is checked against the other entries' committed access,
                // not their caches, and the equals test leaves this entry out. When no other entry
                // has committed manager access, the change is refused.
                if (adjustAccessIndex(accessField.getCombo().getSelectionIndex()) != ACLEntry.ACCESS_MANAGER) {
                    boolean found = false;
                    Iterator iterator = thisApp.getAclGroupEntriesToConfigure().iterator();
                    while (iterator.hasNext()) {
                        ACLEntry entryToConfigure = (ACLEntry) iterator.next();
                        if ((entryToConfigure.getAccess() == ACLEntry.ACCESS_MANAGER)
                            && (!entryToConfigure.equals(aclEntry))) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        // The error dialog opens on the active shell. Afterwards the combo text is
                        // set back to the cached or committed access, which selects that item
                        // again, and adjustField is cleared so neither the cache nor the check
                        // boxes change.
                        Shell activeShell = Display.getDefault().getActiveShell();
                        String resourceString = UiPlugin.getResourceString("error");
                        MessageDialog.openError(activeShell, resourceString,
                            UiPlugin.getResourceString("dominoapp_appconfig_must_have_one_manager_access_entry"));
                        adjustField = false;
                        accessField.getCombo().setText(getAccessComboTextFromIndex((aclEntry.getAccessCache() != null) ? aclEntry.getAccessCache().intValue() : aclEntry.getAccess()));
                    }

                }

                // The cache is set first, then the enabled states, then the defaults.
                // setButtonsSelectionProperty overwrites every check box and its cache, so manual
                // capability choices made earlier are lost whenever the level changes.
                if (adjustField) {
                    aclEntry.setAccessCache(adjustAccessIndex(accessField.getCombo().getSelectionIndex()));
                    setButtonsEnabledProperty();
                    setButtonsSelectionProperty();
                }
            }
        });
        accessField.setLayoutData(data);

        // New GridData spanning both columns, shared by all nine check boxes below.
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = 2;
        createDocsButton = new Button(parent, SWT.CHECK);
        createDocsButton.setText(UiPlugin.getResourceString("dominoapp_wizard_acl_group_create_docs_button"));
        // Like the other eight check box listeners, this one writes only the cache; performFinish
        // later reads the widget itself.
        createDocsButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                aclEntry.setCreateDocumentsSelectedCache(createDocsButton.getSelection());
            }
        });
        createDocsButton.setLayoutData(data);

        deleteDocsButton = new Button(parent, SWT.CHECK);
        deleteDocsButton.setText(UiPlugin.getResourceString("dominoapp_wizard_acl_group_delete_docs_button"));
        deleteDocsButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                aclEntry.setDeleteDocumentsSelectedCache(deleteDocsButton.getSelection());
            }
        });
        deleteDocsButton.setLayoutData(data);

        createPrivateAgentsButton = new Button(parent, SWT.CHECK);
        createPrivateAgentsButton.setText(UiPlugin.getResourceString("dominoapp_wizard_acl_group_create_private_agents_button"));
        createPrivateAgentsButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                aclEntry.setCreatePrivateAgentsSelectedCache(createPrivateAgentsButton.getSelection());
            }
        });
        createPrivateAgentsButton.setLayoutData(data);

        createPersonalFoldersViewsButton = new Button(parent, SWT.CHECK);
        createPersonalFoldersViewsButton.setText(UiPlugin
            .getResourceString("dominoapp_wizard_acl_group_create_personal_folders_button"));
        createPersonalFoldersViewsButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                aclEntry.setCreatePersonalFoldersViewsSelectedCache(createPersonalFoldersViewsButton.getSelection());
            }
        });
        createPersonalFoldersViewsButton.setLayoutData(data);

        createSharedFoldersViewsButton = new Button(parent, SWT.CHECK);
        createSharedFoldersViewsButton.setText(UiPlugin.getResourceString("dominoapp_wizard_acl_group_create_shared_folders_button"));
        createSharedFoldersViewsButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                aclEntry.setCreateSharedFoldersViewsSelectedCache(createSharedFoldersViewsButton.getSelection());
            }
        });
        createSharedFoldersViewsButton.setLayoutData(data);

        createLotusScriptJavaAgentsButton = new Button(parent, SWT.CHECK);
        createLotusScriptJavaAgentsButton.setText(UiPlugin
            .getResourceString("dominoapp_wizard_acl_group_create_ls_or_java_agent_button"));
        createLotusScriptJavaAgentsButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                aclEntry.setCreateLotusScriptJavaAgentsSelectedCache(createLotusScriptJavaAgentsButton.getSelection());
            }
        });
        createLotusScriptJavaAgentsButton.setLayoutData(data);

        readPublicDocumentsButton = new Button(parent, SWT.CHECK);
        readPublicDocumentsButton.setText(UiPlugin.getResourceString("dominoapp_wizard_acl_group_read_docs_button"));
        readPublicDocumentsButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                aclEntry.setReadPublicDocumentsSelectedCache(readPublicDocumentsButton.getSelection());
            }
        });
        readPublicDocumentsButton.setLayoutData(data);

        writePublicDocumentsButton = new Button(parent, SWT.CHECK);
        writePublicDocumentsButton.setText(UiPlugin.getResourceString("dominoapp_wizard_acl_group_write_docs_button"));
        writePublicDocumentsButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                aclEntry.setWritePublicDocumentsSelectedCache(writePublicDocumentsButton.getSelection());
            }
        });
        writePublicDocumentsButton.setLayoutData(data);

        replicateCopyDocumentsButton = new Button(parent, SWT.CHECK);
        replicateCopyDocumentsButton.setText(UiPlugin.getResourceString("dominoapp_wizard_acl_group_replicate_docs_button"));
        replicateCopyDocumentsButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                aclEntry.setReplicateCopyDocumentsCache(replicateCopyDocumentsButton.getSelection());
            }
        });
        replicateCopyDocumentsButton.setLayoutData(data);

        // /////////////////
        // Roles Table
        // /////////////////

        final Composite rolesComposite = new Composite(parent, SWT.NONE);
        // Three columns: the label, the table, and a vertical column holding the add, rename and
        // remove buttons.
        rolesComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(3).create());
        rolesComposite.setLayoutData(GridDataFactory.fillDefaults().span(2, 1).create());

        data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
        Label rolesLabel = new Label(rolesComposite, SWT.NONE);
        rolesLabel.setText(UiPlugin.getResourceString("dominoapp_wizard_acl_group_roles"));
        rolesLabel.setLayoutData(data);

        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        data.heightHint = 50;
        // heightHint of 50 keeps the table short; the scroll bars handle longer role lists.
        rolesViewer = CheckboxTableViewer.newCheckList(rolesComposite, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        rolesViewer.getTable().setLayoutData(data);
        rolesViewer.addCheckStateListener(new ICheckStateListener() {
            public void checkStateChanged(CheckStateChangedEvent event) {
                // Checks and unchecks are mirrored into selectedRolesCache, the set performFinish
                // copies into the entry. The contains tests make a repeated event for the same
                // role change nothing.
                Role role = (Role) event.getElement();
                if (event.getChecked()) {
                    if (!getSelectedRolesCache().contains(role)) {
                        getSelectedRolesCache().add(role);
                    }
                }
                else {
                    if (getSelectedRolesCache().contains(role)) {
                        getSelectedRolesCache().remove(role);
                    }
                }
            }
        });
        // ArrayContentProvider accepts the TreeSet given as input, so rows appear in the set's
        // sort order.
        rolesViewer.setContentProvider(new ArrayContentProvider());

        Composite rolesButtonComposite = new Composite(rolesComposite, SWT.NONE);
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING);
        rolesButtonComposite.setLayoutData(data);
        rolesButtonComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(1).spacing(0, 0).create());

        Button addRoleButton = new Button(rolesButtonComposite, SWT.NONE);
        addRoleButton.setText(UiPlugin.getResourceString("dominoapp_wizard_add_group"));
        data = new GridData(GridData.FILL_HORIZONTAL);
        addRoleButton.setLayoutData(data);
        addRoleButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent event) {
                // runInputDialog returns null when the dialog is cancelled, and then nothing is
                // added. The TreeSet does not add a role that compares equal to one already
                // present.
                Role newRole = runInputDialog(null);
                if (newRole != null) {
                    getRolesToConfigureCache().add(newRole);
                }
                rolesViewer.refresh();
            }
        });

        final Button renameRoleButton = new Button(rolesButtonComposite, SWT.NONE);
        renameRoleButton.setText(UiPlugin.getResourceString("rename.open.dialog"));
        // Rename and remove start disabled; the selection listener at the end of this method turns
        // them on and off.
        renameRoleButton.setEnabled(false);
        data = new GridData(GridData.FILL_HORIZONTAL);
        renameRoleButton.setLayoutData(data);
        renameRoleButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent event) {
                // With several rows selected, the loop leaves the last one in entry.
                IStructuredSelection selection = (IStructuredSelection) rolesViewer.getSelection();
                Iterator iterator = selection.iterator();
                Role entry = null;
                while (iterator.hasNext()) {
                    entry = (Role) iterator.next();
                }

                // A rename changes the Role object in place, so it keeps its membership in both
                // caches and its check state; the return value is therefore not needed.
                runInputDialog(entry);
                rolesViewer.refresh();

            }
        });

        final Button removeButton = new Button(rolesButtonComposite, SWT.NONE);
        removeButton.setText(UiPlugin.getResourceString("dominoapp_wizard_remove_group"));
        removeButton.setEnabled(false);
        data = new GridData(GridData.FILL_HORIZONTAL);
        removeButton.setLayoutData(data);
        removeButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent event) {
                // Disabled first because the selected row is about to disappear.
                removeButton.setEnabled(false);
                IStructuredSelection selection = (IStructuredSelection) rolesViewer.getSelection();
                Iterator iterator = selection.iterator();
                Role entry = null;
                while (iterator.hasNext()) {
                    entry = (Role) iterator.next();
                }
                // The role is removed from both sets, so performFinish neither keeps it in the
                // application nor selects it on the entry.
                getRolesToConfigureCache().remove(entry);
                getSelectedRolesCache().remove(entry);
                rolesViewer.refresh(true);
                updateButtons();
            }
        });

        rolesViewer.addSelectionChangedListener(new ISelectionChangedListener() {

            public void selectionChanged(SelectionChangedEvent event) {

                // Guards against selection events that arrive after the buttons are disposed.
                if (!removeButton.isDisposed()) {
                    removeButton.setEnabled(!event.getSelection().isEmpty());
                    renameRoleButton.setEnabled(!event.getSelection().isEmpty());
                }
            }

        });

    }

    /**
     * Runs the input dialog.
     *
     * @return A corresponding new or renamed role
     */
    private Role runInputDialog(Role role) {
        // The title switches between rename and add. The initial text is the role's name, or empty
        // when adding. The validator receives the current working role set and the role being
        // renamed, which is null when adding.
        InputDialog roleDialog = new InputDialog(
            Display.getDefault().getActiveShell(),
            (role != null) ? UiPlugin.getResourceString("dominoapp_wizard_acl_group_rename_role_dialog")
                : UiPlugin.getResourceString("dominoapp_wizard_acl_group_add_role_dialog"),
            UiPlugin.getResourceString("dominoapp_wizard_acl_group_role_name"), (role != null) ? role
                .getName() : "", new DominoRoleNameValidator(getRolesToConfigureCache(), role));

        int rc = roleDialog.open();
        if (rc == InputDialog.OK) {
            if (role == null) {
                // The typed value is wrapped in brackets, so entering Editors yields the name
                // [Editors]. A rename applies the same wrapping through setDisplayName.
                role = new Role("[" + roleDialog.getValue() + "]");
            }
            else {
                role.setDisplayName("[" + roleDialog.getValue() + "]");
            }
        }

        // On cancel the argument comes back unchanged: null when adding, or the untouched role
        // when renaming.
        return role;
    }

    /**
     * When the ACL object type is 0, only the three group user types are listed in the combo box, so the selection index
     * is shifted by 3 to match the user type values used by ACLEntry.
     *
     * @param index
     * @return
     */
    private int adjustUserTypeIndex(int index) {
        // Group objects list only the three group types, so positions 0 to 2 become 3 to 5. Other
        // objects list all six, and their positions are used as they are.
        if (aclEntry.getAclObject().getAclType() == DominoAclObject.TYPE_GROUP) {
            return index + 3;
        }
        return index;
    }

    /**
     * The manager access level has an int value of 6 and no access has a value of 0. The rest of the levels correspond to
     * their position on the page, but in the opposite order. This method adjust the selection of 0 to 6 and vice versa so that
     * we have consistent values in the ACL entry object.
     * 
     * @param index
     * @return
     */
    private int adjustAccessIndex(int index) {
        // For positions 0 to 6 this equals 6 minus the position: Manager at 0 becomes 6, Editor at
        // 2 becomes 4 and No access at 6 becomes 0.
        return Math.abs(index - 6);
    }

    /**
     * This page is always complete.
     */

	public boolean doIsPageComplete() {
		return true;
	}

    /**
     * Set the values of all the elements of the ACL so that the next part of the wizard can get them.
     */
    @Override
    public boolean performFinish() {

        // A combo with no selection keeps the committed value instead of passing -1 through the
        // adjust methods, which for access would give 7.
        aclEntry.setUserType((userTypeField.getCombo().getSelectionIndex() == -1) ? aclEntry.getUserType()
            : adjustUserTypeIndex(userTypeField.getCombo().getSelectionIndex()));
        aclEntry.setAccess((accessField.getCombo().getSelectionIndex() == -1) ? aclEntry.getAccess()
            : adjustAccessIndex(accessField.getCombo().getSelectionIndex()));
        // Capabilities are read from the widgets, which doPreEnterPanelActions filled cache-first,
        // so both cached and manual changes end up committed.
        aclEntry.setCreateDocumentsSelected(createDocsButton.getSelection());
        aclEntry.setDeleteDocumentsSelected(deleteDocsButton.getSelection());
        aclEntry.setCreatePrivateAgentsSelected(createPrivateAgentsButton.getSelection());
        aclEntry.setCreatePersonalFoldersViewsSelected(createPersonalFoldersViewsButton.getSelection());
        aclEntry.setCreateSharedFoldersViewsSelected(createSharedFoldersViewsButton.getSelection());
        aclEntry.setCreateLotusScriptJavaAgentsSelected(createLotusScriptJavaAgentsButton.getSelection());
        aclEntry.setReadPublicDocumentsSelected(readPublicDocumentsButton.getSelection());
        aclEntry.setWritePublicDocumentsSelected(writePublicDocumentsButton.getSelection());
        aclEntry.setReplicateCopyDocuments(replicateCopyDocumentsButton.getSelection());

        // Contents are replaced in place rather than a new set being assigned, so any holder of
        // the application's role set sees the added, renamed and removed roles.
        thisApp.getRolesToConfigure().clear();
        thisApp.getRolesToConfigure().addAll(getRolesToConfigureCache());

        // The entry may have no selected-role set yet; one is created so that the copy below has a
        // target.
        if (aclEntry.getSelectedRoles() == null) {
            aclEntry.setSelectedRoles(new TreeSet<Role>());
        }
        aclEntry.getSelectedRoles().clear();
        aclEntry.getSelectedRoles().addAll(getSelectedRolesCache());

        // A new entry is registered with the application on its first finish; an entry already in
        // the list is not added twice.
        if (!thisApp.getAclGroupEntriesToConfigure().contains(aclEntry)) {
            thisApp.getAclGroupEntriesToConfigure().add(aclEntry);
        }

        return true;
    }

    /**
     * @return the aclEntry
     */
    public ACLEntry getAclEntry() {
        return aclEntry;
    }

    /**
     * @param aclEntry
     *            the aclEntry to set
     */
    public void setAclEntry(ACLEntry aclEntry) {
        // Only the reference changes; role caches that were already built keep the contents taken
        // from the previous entry.
        this.aclEntry = aclEntry;
    }

    /**
     * @return the rolesToConfigureCache
     */
    public TreeSet<Role> getRolesToConfigureCache() {
        // Built once from the application's roles on first use. Later calls return the same set,
        // so edits build up across visits to the page until performFinish copies them back.
        if (rolesToConfigureCache == null) {
            rolesToConfigureCache = new TreeSet<Role>();
            rolesToConfigureCache.addAll(thisApp.getRolesToConfigure());
        }
        return rolesToConfigureCache;
    }

    /**
     * @return the selectedRolesCache
     */
    public TreeSet<Role> getSelectedRolesCache() {
        if (selectedRolesCache == null) {
            selectedRolesCache = new TreeSet<Role>();
            // Only roles that also exist in the working role set are kept, so a selected role no
            // longer defined for the application is dropped. Membership is decided by
            // TreeSet.contains, which uses the roles' ordering, and this call also creates the
            // working role set if it does not exist yet.
            if (getAclEntry().getSelectedRoles() != null) {
                for (Role role : getAclEntry().getSelectedRoles()) {
                    if (getRolesToConfigureCache().contains(role)) {
                        selectedRolesCache.add(role);
                    }
                }
            }
        }
        return selectedRolesCache;
    }
}
