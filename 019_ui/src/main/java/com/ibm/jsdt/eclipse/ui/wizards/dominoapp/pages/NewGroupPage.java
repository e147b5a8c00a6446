/*
 * A wizard page on which the user picks the ACL entry to configure next. The choices are a newly
 * named group, the special default or anonymous entry, bracketed versions of those two in template
 * mode, or an entry from the supplied selectable set. Radio buttons built in doCreateControl show
 * or hide the name field and the list, and each change calls updateButtons so doIsPageComplete
 * re-validates. getNextPage routes ordinary groups to a cached address-book settings page and
 * special entries to a cached ACL settings page. doExitPanelActions then builds the chosen
 * ACLEntry and hands it only to the page most recently returned by getNextPage.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages;

import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.eclipse.dominoapp.ACLEntry;
import com.ibm.jsdt.eclipse.dominoapp.DominoAnonymousAclObject;
import com.ibm.jsdt.eclipse.dominoapp.DominoApplication;
import com.ibm.jsdt.eclipse.dominoapp.DominoConfiguration;
import com.ibm.jsdt.eclipse.dominoapp.DominoDefaultAclObject;
import com.ibm.jsdt.eclipse.dominoapp.DominoGroup;
import com.ibm.jsdt.eclipse.dominoapp.utils.DominoUtils;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.DominoApplicationProjectWizard;

import java.util.List;
import java.util.TreeSet;

import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

public class NewGroupPage extends EasyWizardScrollPage {

    private static final String copyright = "(C) Copyright Example Corporation 2007, 2008."; //$NON-NLS-1$

    /**
     * The page last returned by getNextPage; it stays null until then, and doExitPanelActions
     * passes the chosen entry only to this page.
     */
    private EasyWizardPage nextPage;
    /**
     * Both next pages are created lazily on first need and then reused, so going back and forth
     * keeps their state.
     */
    private GroupSettingsAddressBookPage nextAddressBookPage;
    private GroupSettingsAclPage nextAclPage;
    private DominoApplicationProjectWizard dominoWizard;

    // "Existing Group" selection controls
    private Composite groupsComposite;
    /**
     * The exclude flag on this layout data is toggled together with the composite's visibility, so
     * a hidden composite takes no space in the grid.
     */
    private GridData groupsData;

    // "New Group" selection controls
    private Composite newGroupComposite;
    private GridData newGroupData;
    private DecoratedTextField newGroupField;
    private Button createNewGroupButton;

    // Special entry and existing group selection buttons
    private Button createDefaultEntryButton;
    /**
     * The four special-entry buttons exist only when their entry is not already configured or
     * selectable, so each may stay null and every later use checks for null first.
     */
    private Button createAnonymousEntryButton;
    private Button createBracketedDefaultEntryButton;
    private Button createBracketedAnonymousEntryButton;
    private Button pullExistingGroupButton;

    /**
     * Serves as the list viewer's input, as a duplicate check for the special-entry buttons, and
     * decides whether the pull option is enabled.
     */
    private TreeSet<ACLEntry> selectableGroups;
    private DominoConfiguration configuration;
    private ListViewer groupsViewer;

    private DominoApplication thisApp;
    /**
     * When true, new names get an extra check through validateFoundationsGroup, and the flag is
     * passed on to both next pages.
     */
    private boolean isFoundations;

    public NewGroupPage(DominoConfiguration configuration,
                        DominoApplication thisApp,
                        TreeSet<ACLEntry> selectableGroups,
                        boolean isFoundations,
                        DominoApplicationProjectWizard dominoWizard) {
        // The second argument is a help context id for the page.
        super("NewGroupPage","com.ibm.jsdt.eclipse.help.dominoapp_wizard_create_group_page");
        this.isFoundations = isFoundations;
        this.selectableGroups = selectableGroups;
        this.configuration = configuration;
        this.thisApp = thisApp;
        this.dominoWizard = dominoWizard;
        this.setTitle(UiPlugin.getResourceString("dominoapp_wizard_create_group_title")); //$NON-NLS-1$
        this.setDescription(UiPlugin.getResourceString("dominoapp_wizard_create_group_description")); //$NON-NLS-1$
        this.setImageDescriptor(ImageManager.getImageDescriptor("domino/server_export.gif")); //$NON-NLS-1$
    }

    public void doCreateControl(final Composite parent) {
        parent.setLayout(new GridLayout(1,false));

        this.createNewGroupButton = new Button(parent,SWT.RADIO);
        this.createNewGroupButton.setText(UiPlugin.getResourceString("dominoapp_wizard_create_group_create_new_button_label")); //$NON-NLS-1$
        // The create-new option starts selected, which matches the name field starting visible and
        // the list starting hidden.
        this.createNewGroupButton.setSelection(true);
        this.createNewGroupButton.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                // The groups composite is only created later in this method; that is safe because
                // the listener runs only on user selection, after the whole method has finished.
                NewGroupPage.this.newGroupComposite.setVisible(true);
                NewGroupPage.this.newGroupData.exclude = false;
                NewGroupPage.this.groupsComposite.setVisible(false);
                NewGroupPage.this.groupsData.exclude = true;
                ((Composite) NewGroupPage.this.getControl()).layout(new Control[]{NewGroupPage.this.groupsComposite,NewGroupPage.this.newGroupComposite,parent});
                // Re-evaluates page completion so messages and wizard buttons reflect the new
                // choice.
                updateButtons();
            }
        });

        this.newGroupComposite = new Composite(parent,SWT.NONE);
        this.newGroupData = new GridData(GridData.FILL_HORIZONTAL);
        this.newGroupComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).spacing(0, 0).create());
        this.newGroupComposite.setLayoutData(this.newGroupData);
        final Label newGroupLabel = new Label(this.newGroupComposite,SWT.NONE);
        newGroupLabel.setText(UiPlugin.getResourceString("dominoapp_wizard_create_group_enter_name_label")); //$NON-NLS-1$
        GridData data = new GridData();
        // Indents the label so it sits under its radio button.
        data.horizontalIndent = 25;
        newGroupLabel.setLayoutData(data);
        data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL);
        data.widthHint=100;
        this.newGroupField = new DecoratedTextField(this.newGroupComposite,SWT.BORDER);
        this.newGroupField.setLayoutData(data);
        // Marks the field as required in its decoration; the empty-name message itself comes from
        // doIsPageComplete.
        this.newGroupField.setRequired(true);
        this.newGroupField.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                updateButtons();
            }
        });
        // The default-entry option is offered only if neither the configured entries nor the
        // selectable set has an entry whose text equals "-Default-" ignoring case; for example, a
        // configured "-default-" hides the button.
        if ((!aclEntryExists("-Default-",thisApp.getAclGroupEntriesToConfigure())) && (!aclEntryExists("-Default-",selectableGroups))) {

            this.createDefaultEntryButton = new Button(parent,SWT.RADIO);
            this.createDefaultEntryButton.setText(UiPlugin.getResourceString("dominoapp_wizard_create_group_create_default_label")); //$NON-NLS-1$
            this.createDefaultEntryButton.setSelection(false);
            this.createDefaultEntryButton.addSelectionListener(new SelectionAdapter() {

                @Override
                public void widgetSelected(SelectionEvent e) {
                    // Special entries need no further input, so the name field and the list are
                    // both hidden and excluded.
                    NewGroupPage.this.newGroupComposite.setVisible(false);
                    NewGroupPage.this.groupsComposite.setVisible(false);
                    NewGroupPage.this.newGroupData.exclude = true;
                    NewGroupPage.this.groupsData.exclude = true;
                    ((Composite) NewGroupPage.this.getControl()).layout(new Control[]{NewGroupPage.this.groupsComposite,NewGroupPage.this.newGroupComposite,parent});
                    updateButtons();
                }
            });

        }

        if ((!aclEntryExists("Anonymous",thisApp.getAclGroupEntriesToConfigure())) && (!aclEntryExists("Anonymous",selectableGroups))) {

            this.createAnonymousEntryButton = new Button(parent,SWT.RADIO);
            this.createAnonymousEntryButton.setText(UiPlugin.getResourceString("dominoapp_wizard_create_group_create_anonymous_label")); //$NON-NLS-1$
            this.createAnonymousEntryButton.setSelection(false);
            this.createAnonymousEntryButton.addSelectionListener(new SelectionAdapter() {

                @Override
                public void widgetSelected(SelectionEvent e) {
                    NewGroupPage.this.newGroupComposite.setVisible(false);
                    NewGroupPage.this.groupsComposite.setVisible(false);
                    NewGroupPage.this.newGroupData.exclude = true;
                    NewGroupPage.this.groupsData.exclude = true;
                    ((Composite) NewGroupPage.this.getControl()).layout(new Control[]{NewGroupPage.this.groupsComposite,NewGroupPage.this.newGroupComposite,parent});
                    updateButtons();
                }
            });

        }

        // Bracketed variants are offered only when the application installs as a template, and
        // only if the bracketed name is not already present.
        if ((thisApp.isInstallAsTemplate()) && (!aclEntryExists("[-Default-]",thisApp.getAclGroupEntriesToConfigure())) && (!aclEntryExists("[-Default-]",selectableGroups))) {

            this.createBracketedDefaultEntryButton = new Button(parent,SWT.RADIO);
            this.createBracketedDefaultEntryButton.setText(UiPlugin.getResourceString("dominoapp_wizard_create_group_create_bracketed_default_label")); //$NON-NLS-1$
            this.createBracketedDefaultEntryButton.setSelection(false);
            this.createBracketedDefaultEntryButton.addSelectionListener(new SelectionAdapter() {

                @Override
                public void widgetSelected(SelectionEvent e) {
                    NewGroupPage.this.newGroupComposite.setVisible(false);
                    NewGroupPage.this.groupsComposite.setVisible(false);
                    NewGroupPage.this.newGroupData.exclude = true;
                    NewGroupPage.this.groupsData.exclude = true;
                    ((Composite) NewGroupPage.this.getControl()).layout(new Control[]{NewGroupPage.this.groupsComposite,NewGroupPage.this.newGroupComposite,parent});
                    updateButtons();
                }
            });

        }

        if ((thisApp.isInstallAsTemplate()) && (!aclEntryExists("[Anonymous]",thisApp.getAclGroupEntriesToConfigure())) && (!aclEntryExists("[Anonymous]",selectableGroups))) {

            this.createBracketedAnonymousEntryButton = new Button(parent,SWT.RADIO);
            this.createBracketedAnonymousEntryButton.setText(UiPlugin.getResourceString("dominoapp_wizard_create_group_create_bracketed_anonymous_label")); //$NON-NLS-1$
            this.createBracketedAnonymousEntryButton.setSelection(false);
            this.createBracketedAnonymousEntryButton.addSelectionListener(new SelectionAdapter() {

                @Override
                public void widgetSelected(SelectionEvent e) {
                    NewGroupPage.this.newGroupComposite.setVisible(false);
                    NewGroupPage.this.groupsComposite.setVisible(false);
                    NewGroupPage.this.newGroupData.exclude = true;
                    NewGroupPage.this.groupsData.exclude = true;
                    ((Composite) NewGroupPage.this.getControl()).layout(new Control[]{NewGroupPage.this.groupsComposite,NewGroupPage.this.newGroupComposite,parent});
                    updateButtons();
                }
            });

        }

        // This button is never preselected; choosing it shows the list and hides the name field.
        this.pullExistingGroupButton = new Button(parent,SWT.RADIO);
        this.pullExistingGroupButton.setText(UiPlugin.getResourceString("dominoapp_wizard_create_group_pull_from_existing_button_label")); //$NON-NLS-1$
        this.pullExistingGroupButton.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                NewGroupPage.this.groupsComposite.setVisible(true);
                NewGroupPage.this.groupsData.exclude = false;
                NewGroupPage.this.newGroupComposite.setVisible(false);
                NewGroupPage.this.newGroupData.exclude = true;
                ((Composite) NewGroupPage.this.getControl()).layout(new Control[]{NewGroupPage.this.groupsComposite,NewGroupPage.this.newGroupComposite,parent});
                updateButtons();
            }
        });
        // With an empty selectable set the pull option is disabled, so the user cannot reach a
        // state where no list item can be chosen.
        this.pullExistingGroupButton.setEnabled(!selectableGroups.isEmpty());

        // Layout the selectable groups

        this.groupsComposite = new Composite(parent,SWT.NONE);
        this.groupsData = new GridData(GridData.FILL_HORIZONTAL);
        // Starts hidden and excluded, matching the initial create-new selection.
        this.groupsComposite.setVisible(false);
        this.groupsData.exclude = true;

        this.groupsComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(1).spacing(0, 0).create());
        this.groupsComposite.setLayoutData(this.groupsData);

        data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL);
        // The height hint and minimum keep the list visible at a fixed height even when it holds
        // few items.
        data.heightHint = 50;
        data.minimumHeight = 50;
        data.horizontalIndent = 25;

        this.groupsViewer = new ListViewer(this.groupsComposite,SWT.V_SCROLL | SWT.BORDER);
        this.groupsViewer.getList().setLayoutData(data);
        this.groupsViewer.setContentProvider(new ArrayContentProvider());
        // ArrayContentProvider accepts a collection, so items appear in the TreeSet's iteration
        // order.
        this.groupsViewer.setInput(selectableGroups);
        this.groupsViewer.addSelectionChangedListener(new ISelectionChangedListener() {

            public void selectionChanged(SelectionChangedEvent event) {
                updateButtons();
            }
        });
    }

    /**
     * The group is looked up by its normalized name, while the raw typed text decides the entry's
     * bracket flag; the template flag comes from the application.
     */
    private ACLEntry createGroupAclEntry(String groupName) {
        return new ACLEntry(locateGroup(DominoUtils.getGroupNameNormalized(groupName)),DominoUtils.isGroupNameContainedWithInBrackets(groupName),thisApp.isInstallAsTemplate());
    }

    /**
     * Lookup order is groups already created or modified on earlier visits, then groups from the
     * address book, and a new group otherwise. Both maps are queried with the lower-cased name, so
     * lookups are case-insensitive as long as the maps use lower-case keys. A newly created group
     * keeps the caller's casing and is not added to either map here.
     */
    private DominoGroup locateGroup(String groupName) {
        DominoGroup group = null;

        // First check to see if the group has been created/modified on previous wizard page visits
        if (this.configuration.getModifiedGroups().containsKey(groupName.toLowerCase())) {
            group = this.configuration.getModifiedGroups().get(groupName.toLowerCase());
        }

        // If we cannot locate the group in the modified list, then check to see if it originates from the addressBook
        if ((group == null) && (this.configuration.getAddressBookGroups().containsKey(groupName.toLowerCase()))) {
            group = this.configuration.getAddressBookGroups().get(groupName.toLowerCase());
        }

        // If we still cannot locate the group, then just create it!
        if (group == null) {
            group = new DominoGroup(groupName);
        }

        return group;
    }

    /**
     * Only the currently selected option is validated, and within the create-new checks the first
     * failing rule wins. An empty name yields a warning message, while the other failures yield
     * error messages; either makes the page incomplete. The special-entry options have nothing to
     * check and are always complete.
     */
    public boolean doIsPageComplete() {
        boolean complete = true;
        String errorMessage = null;
        String message = null;

        if (this.createNewGroupButton.getSelection()) {
            if (this.newGroupField.getText().equals("")) {
                message = UiPlugin.getResourceString("dominoapp_wizard_create_group_enter_name_warning");
            } else if (aclEntryExists(this.newGroupField.getText(),thisApp.getAclGroupEntriesToConfigure())) {
                errorMessage = UiPlugin.getResourceString("dominoapp_wizard_create_group_group_already_exists_error");
            } else if (this.newGroupField.getText().equalsIgnoreCase("Anonymous")) {
                errorMessage = UiPlugin.getResourceString("dominoapp_wizard_create_group_invalid_name_anonymous");
            } else if (this.newGroupField.getText().equalsIgnoreCase("-Default-")) {
                errorMessage = UiPlugin.getResourceString("dominoapp_wizard_create_group_invalid_name_default");
            } else if (this.newGroupField.getText().indexOf("@") != -1) {
                errorMessage = UiPlugin.getResourceString("dominoapp_wizard_create_group_invalid_group_name_character");
            } else if ((!thisApp.isInstallAsTemplate()) && (DominoUtils.isGroupNameContainedWithInBrackets(this.newGroupField.getText()))) {
                errorMessage = UiPlugin.getResourceString("dominoapp_wizard_create_group_brackets_must_be_excluded_from_name");
            } else if (this.isFoundations) {
                // Whatever the foundations check returns becomes the error message, so this path
                // is complete only when it returns null.
                errorMessage = validateFoundationsGroup(this.newGroupField.getText());
            }
        } else if (this.pullExistingGroupButton.getSelection()) {
            if (this.groupsViewer.getSelection().isEmpty()) {
                message = UiPlugin.getResourceString("dominoapp_wizard_create_group_select_name_warning");
            }
        }

        // Both messages are set on every call, which clears stale text left from an earlier
        // choice.
        setErrorMessage(errorMessage);
        setMessage(message);
        if (errorMessage != null || message != null) {
            complete = false;
        }
        return complete;
    }

    /**
     * Wraps DominoUtils.validateFoundationsGroup and returns its result as the error text for the
     * typed name.
     */
    private String validateFoundationsGroup(String input) {
        String output = input;

        // In template mode a bracketed name is validated without its brackets
        if (thisApp.isInstallAsTemplate() && DominoUtils.isGroupNameContainedWithInBrackets(output)) {
            output = DominoUtils.getGroupNameNormalized(output);
        }

        return DominoUtils.validateFoundationsGroup(output);
    }

    @Override
    public boolean doExitPanelActions() {
        ACLEntry entrySelected;
        if (this.createNewGroupButton.getSelection()) {
            entrySelected = createGroupAclEntry(this.newGroupField.getText());
        } else if ((this.createDefaultEntryButton != null) && (this.createDefaultEntryButton.getSelection()) ) {
            entrySelected = new ACLEntry(new DominoDefaultAclObject(),false,thisApp.isInstallAsTemplate());
        } else if ((this.createBracketedDefaultEntryButton != null) && (this.createBracketedDefaultEntryButton.getSelection())) {
            entrySelected = new ACLEntry(new DominoDefaultAclObject(),true,thisApp.isInstallAsTemplate());
        } else if ((this.createAnonymousEntryButton != null) && (this.createAnonymousEntryButton.getSelection())) {
            entrySelected = new ACLEntry(new DominoAnonymousAclObject(),false,thisApp.isInstallAsTemplate());
        } else if ((this.createBracketedAnonymousEntryButton != null) && (this.createBracketedAnonymousEntryButton.getSelection())) {
            entrySelected = new ACLEntry(new DominoAnonymousAclObject(),true,thisApp.isInstallAsTemplate());
        }else {
            // This branch is reached when the pull option is selected, and it relies on a list
            // item being selected, which doIsPageComplete requires for that option.
            entrySelected = (ACLEntry) ((IStructuredSelection)this.groupsViewer.getSelection()).toList().get(0);
        }

        if (this.nextPage instanceof GroupSettingsAddressBookPage) {
            ACLEntry pageEntry = ((GroupSettingsAddressBookPage)this.nextPage).getAclEntry();
            // If the next page already holds an entry with the same name, that entry is kept so
            // settings edited there survive navigation; otherwise the fresh entry's cache is
            // cleared before it is handed over.
            if (pageEntry == null || !pageEntry.getName().equals(entrySelected.getName())) { // Going back and forth does not reset the page
                entrySelected.clearCache();
                ((GroupSettingsAddressBookPage)this.nextPage).setAclEntry(entrySelected);
            }
        } else if (this.nextPage instanceof GroupSettingsAclPage) {
            ACLEntry pageEntry = ((GroupSettingsAclPage)this.nextPage).getAclEntry();
            if (pageEntry == null || !pageEntry.getName().equals(entrySelected.getName())) { // Going back and forth does not reset the page
                entrySelected.clearCache();
                ((GroupSettingsAclPage)this.nextPage).setAclEntry(entrySelected);
            }
        }

        return super.doExitPanelActions();
    }

    /**
     * Performs a linear scan comparing each entry's toString to the name, ignoring case; an empty
     * set gives false.
     */
    private boolean aclEntryExists(String name, TreeSet<ACLEntry> setOfEntries) {
        boolean exists = false;
        for (ACLEntry entry : setOfEntries) {
            if (entry.toString().equalsIgnoreCase(name)) {
                exists = true;
                break;
            }
        }
        return exists;
    }

    /**
     * Finishing is not meant to happen from this page, since canFinish reports false and the user
     * must continue to a settings page.
     */
    @Override
    public boolean performFinish() {
        return true;
    }

    public boolean canFinish() {
        return false;
    }

    @Override
    public IWizardPage getNextPage() {

        if (groupSelected()) {
            if (this.nextAddressBookPage == null) {
                // Each page is constructed with a null first argument; the real entry arrives
                // later through setAclEntry in doExitPanelActions.
                this.nextAddressBookPage = new GroupSettingsAddressBookPage(null,this.configuration,this.thisApp,this.isFoundations,this.dominoWizard);
            }
            this.nextPage = this.nextAddressBookPage;
        } else {
            if (this.nextAclPage == null) {
                this.nextAclPage = new GroupSettingsAclPage(null,this.thisApp,this.isFoundations,this.dominoWizard);
            }
            this.nextPage = this.nextAclPage;
        }

        // Attaches the returned page to this page's wizard on every call.
        this.nextPage.setWizard(getWizard());
        return this.nextPage;
    }

    /**
     * Returns the first selected list entry, or null when nothing is selected.
     */
    private ACLEntry getEntryFromViewer() {
        ACLEntry selectedEntry = null;
        final List selectedEntries = ((IStructuredSelection) this.groupsViewer.getSelection()).toList();
        if (!selectedEntries.isEmpty()) {
            selectedEntry = (ACLEntry)selectedEntries.get(0);
        }
        return selectedEntry;
    }

    /**
     * Returns false for any special-entry option, and for the pull option when nothing is selected
     * or the selected entry's name is exactly "-Default-" or "Anonymous" (case-sensitive). It
     * returns true for create-new and for pull with any other entry.
     */
    private boolean groupSelected() {
        boolean groupSelected = true;
        if ((this.createAnonymousEntryButton != null) && (this.createAnonymousEntryButton.getSelection()) ||
            (this.createDefaultEntryButton != null) && (this.createDefaultEntryButton.getSelection())    ||
            (this.createBracketedAnonymousEntryButton != null) && (this.createBracketedAnonymousEntryButton.getSelection()) ||
            (this.createBracketedDefaultEntryButton != null) && (this.createBracketedDefaultEntryButton.getSelection())     ||
            (this.pullExistingGroupButton.getSelection()) && ((getEntryFromViewer() == null) || (getEntryFromViewer().getName().equals("-Default-")) || (getEntryFromViewer().getName().equals("Anonymous")))) {
            groupSelected = false;
        }
        return groupSelected;
    }
}
