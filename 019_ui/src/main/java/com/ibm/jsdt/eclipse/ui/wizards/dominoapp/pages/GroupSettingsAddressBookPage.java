package com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages;

import com.ibm.eec.fef.ui.decorated.DecoratedAbstractField;
import com.ibm.eec.fef.ui.decorated.DecoratedComboField;
import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.eclipse.dominoapp.ACLEntry;
import com.ibm.jsdt.eclipse.dominoapp.DominoApplication;
import com.ibm.jsdt.eclipse.dominoapp.DominoConfiguration;
import com.ibm.jsdt.eclipse.dominoapp.DominoGroup;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.DominoApplicationProjectWizard;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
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
import org.eclipse.swt.widgets.Text;

/**
 * This wizard page is used in the domino configuration process.<br>
 * <br>
 * This page is used to configure the address book settings of a group:
 * type, description, category, mail domain and internet address.
 */
public class GroupSettingsAddressBookPage extends EasyWizardScrollPage {

    private static final String copyright = "(C) Copyright Acme Software 2007, 2008."; //$NON-NLS-1$

    /** the next page */
    private GroupSettingsAclPage nextPage;

    /** the ACL being configured */
    private ACLEntry aclEntry;

    /** The description text field */
    private DecoratedTextField descriptionField;

    /** The category text field */
    private DecoratedTextField categoryField;

    /** The Internet Address text field */
    private DecoratedTextField inetAddressField;

    /** The Mail Domain text field */
    private DecoratedTextField mailDomainField;

    /** The type combo */
    private DecoratedComboField typeField;

    /** The configuration for this annotation assistant */
    private DominoConfiguration configuration;

    /** the app in this project */
    private DominoApplication thisApp;

    /** Are we foundations */
    private boolean isFoundations;
    
    /** The Domino configuration wizard associated with this page */
    private DominoApplicationProjectWizard dominoWizard;

	/**
	 * This holds the read-only "@<domain>" suffix next to the internet address. It is shown only
	 * while the resolve check box is selected.
	 */
	private Composite resolveStringComposite;

	private Composite inetAddressComposite;

	/**
	 * This is kept in a field so its exclude flag can be toggled along with the suffix's
	 * visibility.
	 */
	private GridData resolveStringData;

	/**
	 * When selected, the suffix is shown and an '@' in the internet address is rejected.
	 */
	private Button resolveInternetAddressDomain;

    /**
     * Constructs an instance of this class
     * @param aclEntry the ACLEntry object that this group belongs to
     * @param configuration the configuration for this annotator
     * @param thisApp The integrated app that this group is part of
     */
    public GroupSettingsAddressBookPage(ACLEntry aclEntry, DominoConfiguration configuration, DominoApplication thisApp, boolean isFoundations, DominoApplicationProjectWizard dominoWizard) {

        // The first argument is the page name and the second is the help context ID for this page.
        super("GroupSettingsAddressBookPage", "com.ibm.jsdt.eclipse.help.dominoapp_wizard_configure_group_for_address_bk_page"); //$NON-NLS-1$ //$NON-NLS-2$
        this.aclEntry = aclEntry;
        this.configuration = configuration;
        this.thisApp = thisApp;
        this.isFoundations = isFoundations;
        this.dominoWizard = dominoWizard;
    }

    /**
     * Fills the page from the selected group before it is shown
     */
    public void doPreEnterPanelActions() {

        // Update page title dependant upon the selected group
        setTitle(UiPlugin.format("dominoapp_wizard_addbook_group_title", new String[] { aclEntry.getName() }));

        setDescription(UiPlugin.getResourceString("dominoapp_wizard_addbook_group_description"));

        setImageDescriptor(ImageManager.getImageDescriptor("domino/server_export.gif"));

        // Prefer the cached values, then the group's values, then an empty default
        typeField.getCombo().setText( this.getComboTextFromIndex( ((DominoGroup)aclEntry.getAclObject()).getTypeCache() != null ?  ((DominoGroup)aclEntry.getAclObject()).getTypeCache().intValue() : ((DominoGroup)aclEntry.getAclObject()).getType()) );
        // Description: the cache, else the stored description, else "".
        descriptionField.setText(((DominoGroup)aclEntry.getAclObject()).getDescriptionCache() != null ? ((DominoGroup)aclEntry.getAclObject()).getDescriptionCache() : ((DominoGroup)aclEntry.getAclObject()).getDescription() != null ? ((DominoGroup)aclEntry.getAclObject()).getDescription() : "");
        categoryField.setText(((DominoGroup)aclEntry.getAclObject()).getCategroyCache() != null ? ((DominoGroup)aclEntry.getAclObject()).getCategroyCache() : ((DominoGroup)aclEntry.getAclObject()).getCategory() != null ? ((DominoGroup)aclEntry.getAclObject()).getCategory() : "");
        inetAddressField.setText(((DominoGroup)aclEntry.getAclObject()).getInternetAddressCache() != null ? ((DominoGroup)aclEntry.getAclObject()).getInternetAddressCache() : ((DominoGroup)aclEntry.getAclObject()).getInternetAddress() != null ? ((DominoGroup)aclEntry.getAclObject()).getInternetAddress() : "");
        // The check box takes the cached flag, else the stored flag, else false.
        resolveInternetAddressDomain.setSelection(((DominoGroup)aclEntry.getAclObject()).getResolveInternetAddressCache() != null ? ((DominoGroup)aclEntry.getAclObject()).getResolveInternetAddressCache().booleanValue() : ((DominoGroup)aclEntry.getAclObject()).getResolveInternetAddress() != null ? ((DominoGroup)aclEntry.getAclObject()).getResolveInternetAddress().booleanValue() : false);
        mailDomainField.setText(((DominoGroup)aclEntry.getAclObject()).getMailDomainCache() != null ? ((DominoGroup)aclEntry.getAclObject()).getMailDomainCache() : ((DominoGroup)aclEntry.getAclObject()).getMailDomain() != null ? ((DominoGroup)aclEntry.getAclObject()).getMailDomain() : "");

        // Both steps are needed. Hiding alone leaves an empty gap, and exclude removes the suffix
        // from the grid. The relayout makes the change take effect.
        resolveStringComposite.setVisible(resolveInternetAddressDomain.getSelection());
        resolveStringData.exclude = !resolveInternetAddressDomain.getSelection();
        ((Composite)getControl()).layout(new Control[] {resolveStringComposite, inetAddressComposite});

        // This refreshes the button state so it reflects the values just loaded.
        updateButtons();
    }
    
	/**
	 * Get the appropriate combobox text based on the int value
	 * @param index
	 * @return
	 */
	private String getComboTextFromIndex(int index)
	{
		// The mapping must match the combo item order in doCreateControl: 0 multi-purpose, 1 mail,
		// 2 ACL, 3 deny, 4 servers. Any other value, including -1, shows multi-purpose.
		String comboText = "";
		if ( index == 4 )
			comboText = UiPlugin.getResourceString("dominoapp_wizard_addbook_group_type_servers_only"); //$NON-NLS-1$
		else if ( index == 3 ) //deny
			comboText = UiPlugin.getResourceString("dominoapp_wizard_addbook_group_type_deny_only"); //$NON-NLS-1$
		else if ( index == 2 ) //acl
			comboText = UiPlugin.getResourceString("dominoapp_wizard_addbook_group_type_acl_only"); //$NON-NLS-1$
		else if ( index == 1 ) //mail
			comboText = UiPlugin.getResourceString("dominoapp_wizard_addbook_group_type_mail_only"); //$NON-NLS-1$
		else
			comboText = UiPlugin.getResourceString("dominoapp_wizard_addbook_group_type_multi_purpose"); //$NON-NLS-1$
		return comboText;
	}

    /**
     * Create the controls on this page
     */
    public void doCreateControl(Composite parent) {

        // Set up the control composite
        parent.setLayout(new GridLayout(2, false));

        // Common layout data
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        // Each of the type, description, category and mail domain fields gets its own copy of
        // this GridData.
        data.widthHint = 100;

        Label typeLabel = new Label(parent, SWT.NONE);
        typeLabel.setText(UiPlugin.getResourceString("dominoapp_wizard_addbook_group_type_label")); //$NON-NLS-1$

        // Allow the user to select a group type
        typeField = new DecoratedComboField(parent, SWT.BORDER | SWT.READ_ONLY);
        // The insertion order defines the stored group type, because the selection index is saved
        // as the type. Reordering these items changes the saved values.
        typeField.getCombo().add(UiPlugin.getResourceString("dominoapp_wizard_addbook_group_type_multi_purpose")); //$NON-NLS-1$
        typeField.getCombo().add(UiPlugin.getResourceString("dominoapp_wizard_addbook_group_type_mail_only")); //$NON-NLS-1$
        typeField.getCombo().add(UiPlugin.getResourceString("dominoapp_wizard_addbook_group_type_acl_only")); //$NON-NLS-1$
        typeField.getCombo().add(UiPlugin.getResourceString("dominoapp_wizard_addbook_group_type_deny_only")); //$NON-NLS-1$
        typeField.getCombo().add(UiPlugin.getResourceString("dominoapp_wizard_addbook_group_type_servers_only")); //$NON-NLS-1$
        // Only the cache is updated here. The group's type is set in performFinish.
        typeField.getCombo().addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
            	((DominoGroup)aclEntry.getAclObject()).setTypeCache(typeField.getCombo().getSelectionIndex());
            }
        });
        typeField.setLayoutData(data);

        Label descriptionLabel = new Label(parent, SWT.NONE);
        descriptionLabel.setText(UiPlugin.getResourceString("dominoapp_wizard_addbook_group_description_label")); //$NON-NLS-1$

        // Allow user to enter description
        descriptionField = new DecoratedTextField(parent, SWT.BORDER);
        // Each edit goes only to the cache. The group's own fields are written in performFinish.
        descriptionField.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
            	((DominoGroup)aclEntry.getAclObject()).setDescriptionCache(descriptionField.getText());
            }
        });
        descriptionField.setLayoutData(GridDataFactory.copyData(data));

        Label categoryLabel = new Label(parent, SWT.NONE);
        categoryLabel.setText(UiPlugin.getResourceString("dominoapp_wizard_addbook_group_category_label")); //$NON-NLS-1$

        // Allow the user to enter a category
        categoryField = new DecoratedTextField(parent, SWT.BORDER);
        categoryField.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
            	((DominoGroup)aclEntry.getAclObject()).setCategroyCache(categoryField.getText());
            }
        });
        categoryField.setLayoutData(GridDataFactory.copyData(data));

        Label mailDomainLabel = new Label(parent, SWT.NONE);
        mailDomainLabel.setText(UiPlugin.getResourceString("dominoapp_wizard_addbook_group_mail_domain_label")); //$NON-NLS-1$

        // Allow the user to enter a mail domain
        mailDomainField = new DecoratedTextField(parent, SWT.BORDER);
        mailDomainField.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
            	((DominoGroup)aclEntry.getAclObject()).setMailDomainCache(mailDomainField.getText());
            }
        });
        mailDomainField.setLayoutData(GridDataFactory.copyData(data));
        
		Label inetAddressLabel = new Label(parent, SWT.NONE);
		inetAddressLabel.setText(UiPlugin.getResourceString("dominoapp_wizard_addbook_group_inet_address_label")); //$NON-NLS-1$
		
		// Allow the user to enter a internetAddress component
        inetAddressComposite = new Composite(parent, SWT.NONE);
        // Two columns with no spacing keep the address field and the suffix side by side.
        inetAddressComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).spacing(0, 0).create());
        inetAddressComposite.setLayoutData(GridDataFactory.fillDefaults().create());

		inetAddressField = new DecoratedTextField(inetAddressComposite, SWT.BORDER);
		inetAddressField.addModifyListener(new ModifyListener() 
		{
            public void modifyText(ModifyEvent e) 
			{
            	((DominoGroup)aclEntry.getAclObject()).setInternetAddressCache(inetAddressField.getText());
                // The '@' check in doIsPageComplete depends on this text, so the buttons are
                // refreshed on every edit.
                updateButtons();
            }
        });
        inetAddressField.setLayoutData(GridDataFactory.fillDefaults().hint(100, SWT.DEFAULT).grab(true, false).create());

        resolveStringComposite = new Composite(inetAddressComposite, SWT.NONE);
        // This is kept so the exclude flag can be changed later, in the check box listener and in
        // doPreEnterPanelActions.
        resolveStringData = GridDataFactory.fillDefaults().grab(true, false).create();
        resolveStringComposite.setLayout(GridLayoutFactory.fillDefaults().create());
        resolveStringComposite.setLayoutData(resolveStringData);
        Text resolveStringLabel = new Text(resolveStringComposite, SWT.READ_ONLY);
        resolveStringLabel.setLayoutData(GridDataFactory.fillDefaults().indent(3, 0).create());
        resolveStringLabel.setText("@<" + UiPlugin.getResourceString("dominoapp_appconfig_resolve_domain_name") + ">"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        
		// The empty label fills the first grid column, so the check box sits under the fields in
		// the second column.
		Label spacerLabel = new Label(parent, SWT.NONE);
		spacerLabel.setText(""); //$NON-NLS-1$

		resolveInternetAddressDomain = new Button(parent, SWT.CHECK);

		resolveInternetAddressDomain.setText(UiPlugin.getResourceString("dominoapp_appconfig_resolve_mail_in_internet_address")); //$NON-NLS-1$
		// The indent by the decoration width lines the check box up with the decorated fields'
		// text.
		resolveInternetAddressDomain.setLayoutData(GridDataFactory.fillDefaults().indent(DecoratedAbstractField.decorationWidth, 0).create());
		// Unlike the other controls, this writes the group's resolve flag directly rather than a
		// cache value.
		resolveInternetAddressDomain.addSelectionListener(new SelectionAdapter() {
            /**
             * Show or hide the resolved domain suffix and set the panel button status
             * @param e the selection event
             */
            @Override
            public void widgetSelected(SelectionEvent e) {
            	((DominoGroup)aclEntry.getAclObject()).setResolveInternetAddress(resolveInternetAddressDomain.getSelection());
        		resolveStringComposite.setVisible(resolveInternetAddressDomain.getSelection());
        		resolveStringData.exclude = !resolveInternetAddressDomain.getSelection();
        		((Composite)getControl()).layout(new Control[] {resolveStringComposite, inetAddressComposite});
                updateButtons();
            }
        });
    }

    /** Checks if the current entry made on the screen is complete
     */
    public boolean doIsPageComplete() {

    	String error = null;
    	
        // The error is raised only while resolving is on and an '@' appears anywhere in the
        // address. For example, "team@x" has index 4 and "@team" has index 0, and both are
        // rejected.
        if ( resolveInternetAddressDomain.getSelection() && inetAddressField.getText().indexOf("@") >= 0 )
        	error = UiPlugin.getResourceString("dominoapp_appconfig_invalid_char_in_mail_in_inet_address");

        // Passing null clears any earlier message.
        setErrorMessage(error);
        boolean complete = error == null;

        return complete;
    }

    /** called by the wizard when the finish button is pressed
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage#performFinish()
     */
    @Override
    public boolean performFinish() {

    	((DominoGroup)aclEntry.getAclObject()).setCategory(categoryField.getText());

    	((DominoGroup)aclEntry.getAclObject()).setDescription(descriptionField.getText());

    	((DominoGroup)aclEntry.getAclObject()).setMailDomain(mailDomainField.getText());
    	
    	((DominoGroup)aclEntry.getAclObject()).setInternetAddress(inetAddressField.getText());
    	((DominoGroup)aclEntry.getAclObject()).setResolveInternetAddress(resolveInternetAddressDomain.getSelection());

    	((DominoGroup)aclEntry.getAclObject()).setType(typeField.getCombo().getSelectionIndex() == -1 ? ((DominoGroup)aclEntry.getAclObject()).getType() : typeField.getCombo().getSelectionIndex());

        // If the user originally had a different setting, then the
        // modifiedGroups will already have value for this key
        // hold on to the original value and only replace it if it hasn't
        // been recorded yet
        if (!configuration.getModifiedGroups().containsKey(aclEntry.getName().toLowerCase())) {
            // The key is the lowercased name, so "Admins" and "admins" share one entry. The first
            // group recorded for a name is kept.
            configuration.getModifiedGroups().put(aclEntry.getName().toLowerCase(), (DominoGroup)aclEntry.getAclObject());
        }

        // Finishing always succeeds.
        return true;
    }

    /** Used to get information off the current page we're leaving
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage#doExitPanelActions()
     */
    @Override
    public boolean doExitPanelActions() {

        // Setup the next page as we hit the Next button
        nextPage.setAclEntry(aclEntry);

        // The next page receives the current ACL entry before the base exit actions run.
        return super.doExitPanelActions();
    }

    /** Used to allow for the calculation of the next page
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage#getNextPage()
     */
    @Override
    public IWizardPage getNextPage() {

        // The next page is built once and reused. Later entries reach it through setAclEntry in
        // doExitPanelActions.
        if (nextPage == null) {
            nextPage = new GroupSettingsAclPage(aclEntry, thisApp, isFoundations, this.dominoWizard);
            nextPage.setWizard(getWizard());
        }

        return nextPage;
    }

    /**
     * @return the aclEntry
     */
    public ACLEntry getAclEntry() {
        return aclEntry;
    }

    /**
     * @param aclEntry the aclEntry to set
     */
    public void setAclEntry(ACLEntry aclEntry) {
        // The fields are not refreshed here. They are refilled from this entry in
        // doPreEnterPanelActions.
        this.aclEntry = aclEntry;
    }
}
