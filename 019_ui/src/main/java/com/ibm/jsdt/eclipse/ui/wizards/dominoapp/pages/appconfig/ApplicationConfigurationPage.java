/*
 * Builds and validates one wizard page per selected application, where the user edits that
 * application's title, relative install path, ACL groups, full-text indexing, mail-in document,
 * and deploy, refresh and uninstall agent choices. Every widget listener writes straight into the
 * DominoApplication passed in and then calls updateButtons. doIsPageComplete reports the first
 * error, or else a value still to be chosen. The protected create*Part methods build rows on the
 * 3-column grid that doCreateControl sets up, and their order matters: createMailInDocumentPart
 * computes the label width hint that createAgentPart reads, and the refresh, resize and validation
 * code reads agent widgets that only createAgentPart creates. On each entry,
 * doPreEnterPanelActions renumbers the title and hides parts that do not apply when installing as
 * a template, and getNextPage leads to the next selected application's page, or after the last one
 * to the ini-tasks or files page.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.appconfig;

import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.ui.decorated.DecoratedAbstractField;
import com.ibm.eec.fef.ui.decorated.DecoratedComboField;
import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.eclipse.dominoapp.ACLEntry;
import com.ibm.jsdt.eclipse.dominoapp.DominoAclObject;
import com.ibm.jsdt.eclipse.dominoapp.DominoApplication;
import com.ibm.jsdt.eclipse.dominoapp.DominoConfiguration;
import com.ibm.jsdt.eclipse.dominoapp.utils.DominoUtils;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.UiUtils;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.DominoApplicationProjectWizard;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.DominoFilesConfigurationPage;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.GroupSettingsAclPage;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.GroupSettingsAddressBookPage;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.NewGroupPage;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.NotesIniTasksConfigurationPage;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * This panel gets passed a single Domino Application, and displays information
 * specific to that application. It is a commonly used component to the
 * wizard - you go to this panel for as many applications are selected to be
 * configured in the mapping panel.
 *
 */
public abstract class ApplicationConfigurationPage extends EasyWizardScrollPage {

	private static final String copyright =  //$NON-NLS-1$
        "(C) Copyright Example Corporation 2007, 2010."; //$NON-NLS-1$

	/**
	 * Left indent, in pixels, for labels nested under a checkbox, so the sub-fields of the mail-in
	 * and agent options sit visibly inside their option.
	 */
	public static final int INNER_FIELDS_HORIZONTAL_INDENT = 25;

	private Button doesAppReceiveMailButton;

	private Button fullTextIndexedButton;
	
	/**
	 * runAgentComposite wraps the deploy-agent checkbox and its details. The GridData fields kept
	 * beside each composite let the code flip their exclude flag when a section is hidden, which
	 * removes the section from the layout instead of leaving a blank gap.
	 */
	private Composite runAgentComposite;
	private GridData runAgentData;
	private Button runAgentButton;
	private DecoratedComboField runAgentComboItems;
	private Composite runAgentPropertiesComposite;
	private GridData runAgentPropertiesData;
	
	/**
	 * The uninstall-agent composites keep no GridData field; their exclude flags are reached
	 * through getLayoutData() instead.
	 */
	private Button runUninstallAgentButton;
	private DecoratedComboField runUninstallAgentComboItems;
	private Composite runUninstallAgentComposite;
	private Composite runUninstallAgentPropertiesComposite;
	
	private DecoratedTextField titleField;
	private DecoratedTextField relativeInstallLocationField;
			
	private Composite mailInDocPropertiesComposite;
	private GridData mailInDocPropertiesData;
	private DecoratedTextField mailInDocNameField;
	private DecoratedTextField mailInDocInetAddressField;
	private Button resolveInternetAddressDomain;
			
	private ListViewer groupsViewer;
	private Button groupsAddButton;
	private Button groupsModifyButton;
	private Button groupsRemoveButton;
			
	/**
	 * The refresh checkbox is shown only for master templates; refreshRunAgentComposite is built
	 * inside the deploy-agent details by createAgentPart, not by createRefreshPart.
	 */
	private Button refreshDesignOptionButton;
	private DecoratedComboField refreshRunAgentComboItems;
	private Composite refreshDesignComposite;
	private Composite refreshRunAgentComposite;
	private GridData refreshDesignData;
	private GridData refreshRunAgentData;
	
	
	// We determine this one time and store it.
	private int innerFieldsWidthHint = 0;
	
	
	/**
	 * The application this page edits. Listeners write user choices into it at once, so the model,
	 * not the widgets, holds the page's state between visits.
	 */
	private DominoApplication thisApp;

	/**
	 * Follow-up pages, created lazily by getNextPage and reused on later calls, so going back and
	 * forward keeps the same page objects.
	 */
	private IWizardPage iniPage;
	
	private DominoFilesConfigurationPage fileConfigPage;

	/**
	 * Wizard-wide configuration, fetched from the wizard in doCreateControl; getNextPage,
	 * doPreEnterPanelActions and validateUniqueInstallPath read its list of selected applications.
	 */
	private DominoConfiguration configuration;

    /**
     * Uses the default help context id for this page.
     */
    public ApplicationConfigurationPage(DominoApplication thisApp) {
        this(thisApp, "com.ibm.jsdt.eclipse.help.dominoapp_wizard_application_config_page"); //$NON-NLS-1$
    }

    
	/**
	 * The page name includes the application's path, so pages for different applications get
	 * distinct names; a null application or path gives the bare prefix plus a space. setThisApp
	 * also sets the page description from the application's final name.
	 */
	public ApplicationConfigurationPage(DominoApplication thisApp, String helpID) {
		super("ApplicationConfigurationPage " + (thisApp != null && thisApp.getPath() != null ? thisApp.getPath() : ""), helpID); //$NON-NLS-1$ //$NON-NLS-2$

		setImageDescriptor(ImageManager.getImageDescriptor("domino/application.gif")); //$NON-NLS-1$
		setThisApp(thisApp);
	}
	
	/**
	 * Fetches the configuration only on first creation and gives the parent a 3-column grid; each
	 * create*Part row fills it as label, field, then a blank label or button column, or spans all
	 * three.
	 */
	public void doCreateControl(Composite parent) {
		if ( configuration == null ) {
			configuration = ((DominoApplicationProjectWizard)getWizard()).getOutputConfiguration();
		}
		
		parent.setLayout(new GridLayout(3, false));
	}


	
	/**
	 * Passes every inner label text and a sample label to UiUtils.determineControlWidthHint and
	 * stores the result, so all nested label columns share one width and their fields line up.
	 * createMailInDocumentPart calls it; until then the hint stays 0, which is the width the agent
	 * labels get if createAgentPart runs first.
	 */
	public void determineInnerFieldsWidthHint(Label label) {


        String[] resources =
        {
			UiPlugin.getResourceString("dominoapp_appconfig_mail_in_doc_name_label"), //$NON-NLS-1$
			UiPlugin.getResourceString("dominoapp_appconfig_mail_in_description"), //$NON-NLS-1$
			UiPlugin.getResourceString("dominoapp_appconfig_mail_in_internet_address"), //$NON-NLS-1$
			 UiPlugin.getResourceString("dominoapp_appconfig_specify_agent_label"), //$NON-NLS-1$
			UiPlugin.getResourceString("dominoapp_appconfig_specify_agent_refresh_label"), //$NON-NLS-1$
            UiPlugin.getResourceString("dominoapp_appconfig_client_name_label"), //$NON-NLS-1$
            UiPlugin.getResourceString("dominoapp_appconfig_client_description_label")//$NON-NLS-1$
        };
        
        innerFieldsWidthHint = UiUtils.determineControlWidthHint(resources, label);
	}
	
	
	/**
	 * Title row: label, required text field starting with the application's final name, and a
	 * blank filler label for the third column. Each edit stores the text as the user-selected name
	 * and rewrites the page description with it; an empty title is reported by doIsPageComplete.
	 */
	protected void createTitlePart(Composite parent) {
		Label l = new Label(parent, SWT.NONE);
		l.setText(UiPlugin.getResourceString("dominoapp_appconfig_title_label")); //$NON-NLS-1$
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		// A small width hint keeps a long initial name from widening the page, while
		// FILL_HORIZONTAL still lets the field grow with the page.
		data.widthHint = 100;
	    
	    
	    titleField = new DecoratedTextField(parent, SWT.BORDER);
		titleField.setLayoutData (data);
		titleField.setRequired (true);
		titleField.setText( thisApp.getFinalName() );
		titleField.addModifyListener (new ModifyListener () {
	           public void modifyText(ModifyEvent e) {
	        	   thisApp.setUserSelectedName (titleField.getText());
	        	   setDescription(UiPlugin.format("dominoapp_appconfig_description", new String[]{titleField.getText()})); //$NON-NLS-1$
	              	updateButtons();
	          } // modifyText
	        });
		Label blankLabel = new Label (parent, SWT.NONE);
		blankLabel.setText (""); //$NON-NLS-1$
	}
	
	/**
	 * Install path row, laid out like the title row. Each edit is stored as the user-selected
	 * path; doIsPageComplete checks its prefix, characters, extension and uniqueness.
	 */
	protected void createFilenamePart(Composite parent) {
		Label l = new Label(parent, SWT.NONE);
		l.setText( UiPlugin.getResourceString("dominoapp_appconfig_installdir_label") ); //$NON-NLS-1$
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 100;
	    
	    relativeInstallLocationField = new DecoratedTextField(parent, SWT.BORDER);
	    relativeInstallLocationField.setLayoutData( data );
	    relativeInstallLocationField.setText( thisApp.getFinalPath() );
	    relativeInstallLocationField.addModifyListener(new ModifyListener() {
	      public void modifyText(ModifyEvent e) {
	    	  thisApp.setUserSelectedPath (relativeInstallLocationField.getText());
	          updateButtons();
	      }
	    });
	    Label blankLabel = new Label (parent, SWT.NONE);
		blankLabel.setText (""); //$NON-NLS-1$
	}

	
	/**
	 * ACL group row: a list of the entries to configure, a column of Add, Modify and Remove
	 * buttons, and, when enableAclOption is true, an enforce-ACL checkbox on the next row.
	 */
	protected void createAclPart(Composite parent, boolean enableAclOption) {		

		    Label groupLabel = new Label(parent, SWT.NONE);
		    GridData data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		    groupLabel.setLayoutData(data);
		    groupLabel.setText( UiPlugin.getResourceString("dominoapp_wizard_group_label") ); //$NON-NLS-1$

			data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL);
		    data.heightHint = 50;
			data.minimumHeight = 50;
		    // Indenting by the decoration width lines the list up with the decorated text fields
		    // above it.
		    data.horizontalIndent = DecoratedAbstractField.decorationWidth; 

		    groupsViewer = new ListViewer (parent, SWT.BORDER | SWT.V_SCROLL);
			groupsViewer.getList().setLayoutData(data);
			groupsViewer.setContentProvider(new ArrayContentProvider());
			// The viewer's input is the application's own list of entries to configure, so
			// additions and removals on that list show after a refresh.
			groupsViewer.setInput(thisApp.getAclGroupEntriesToConfigure());
			groupsViewer.refresh();

			Composite groupsButtonComposite = new Composite (parent, SWT.NONE);
			data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING);
			groupsButtonComposite.setLayoutData(data);
			groupsButtonComposite.setLayout (GridLayoutFactory.fillDefaults().numColumns(1).spacing(0, 0).create());
			
	      	groupsAddButton = new Button(groupsButtonComposite, SWT.NONE);
	      	groupsAddButton.setText( UiPlugin.getResourceString("dominoapp_wizard_add_group") ); //$NON-NLS-1$
			data = new GridData(GridData.FILL_HORIZONTAL);		      
	      	groupsAddButton.setLayoutData( data );

	      	// doAdd's result is ignored; the list is refreshed after the dialog closes either way.
	      	groupsAddButton.addSelectionListener(new SelectionAdapter() {
	            public void widgetSelected(SelectionEvent event) {
	        		doAdd();
	        		groupsViewer.refresh();
	            }
	        });

	      	groupsModifyButton = new Button(groupsButtonComposite, SWT.NONE);
	      	groupsModifyButton.setText( UiPlugin.getResourceString("dominoapp_wizard_modify_group") ); //$NON-NLS-1$
	      	// Modify and Remove start disabled; the selection listener below enables them once an
	      	// entry is selected.
	      	groupsModifyButton.setEnabled(false);
			data = new GridData(GridData.FILL_HORIZONTAL);		      
	      	groupsModifyButton.setLayoutData( data );
	      	groupsModifyButton.addSelectionListener(new SelectionAdapter() {
	            public void widgetSelected(SelectionEvent event) {
	            	// The loop leaves entry as the last element of the selection; the list is
	            	// created without SWT.MULTI, so it holds at most one.
	            	IStructuredSelection selection = (IStructuredSelection)groupsViewer.getSelection();
	            	
	            	ACLEntry entry = null;
	            	for (Iterator iterator = selection.iterator(); iterator.hasNext(); ) {
	            		entry = (ACLEntry)iterator.next();
	            	}
	        		doModify(entry);
	        		groupsViewer.refresh();
	            }
	        });

	      	groupsRemoveButton = new Button(groupsButtonComposite, SWT.NONE);
	      	groupsRemoveButton.setText( UiPlugin.getResourceString("dominoapp_wizard_remove_group") ); //$NON-NLS-1$
	      	groupsRemoveButton.setEnabled(false);
			data = new GridData(GridData.FILL_HORIZONTAL);
	      	groupsRemoveButton.setLayoutData( data );
	      	groupsRemoveButton.addSelectionListener(new SelectionAdapter() {
	            public void widgetSelected(SelectionEvent event) {
		            // Disabled up front; only the next selection change enables it again.
		            groupsRemoveButton.setEnabled(false);
	            	IStructuredSelection selection = (IStructuredSelection)groupsViewer.getSelection();

	            	ACLEntry entry = null;
	            	for (Iterator iterator = selection.iterator(); iterator.hasNext(); ) {
	            		entry = (ACLEntry)iterator.next();
	            	}
	            	
		            // at least one other entry with manager access (6) must remain
	            	boolean found = false;
					// Example: with A and B both at manager access, removing A finds B and goes
					// ahead; with only A at manager access, removing A finds nothing, shows the
					// error and leaves the list unchanged, while removing any other entry finds A.
					for (Iterator iterator1 = thisApp.getAclGroupEntriesToConfigure().iterator(); iterator1.hasNext(); ) {
						ACLEntry entryToConfigure = (ACLEntry)iterator1.next();
						if (entryToConfigure.getAccess() == ACLEntry.ACCESS_MANAGER && !entryToConfigure.equals(entry)) {
							found = true;
						}
					}
					if (!found) {
						MessageDialog.openError(Display.getDefault().getActiveShell(), UiPlugin.getDefault().getResourceString("error"), UiPlugin.getResourceString("dominoapp_appconfig_must_have_one_manager_access_entry")); //$NON-NLS-1$ //$NON-NLS-2$
					} else {
		        		thisApp.getAclGroupEntriesToConfigure().remove(entry);
					}
	        		// updateButtons runs because the configured group list is part of what
	        		// doIsPageComplete checks on Foundations pages.
	        		groupsViewer.refresh(true);
	        		
	        		updateButtons();
	            }
	        });

	      	groupsViewer.addSelectionChangedListener(new ISelectionChangedListener() {
	        	public void selectionChanged(SelectionChangedEvent event) {
	        		// Skips the update once the buttons have been disposed.
	        		if (!groupsRemoveButton.isDisposed()) {
		        		// Both buttons are reset first, so an empty selection leaves them
		        		// disabled.
		        		groupsRemoveButton.setEnabled(false);
		        		groupsModifyButton.setEnabled(false);
		        		
		    			if (!event.getSelection().isEmpty()) {
			        		groupsModifyButton.setEnabled(true);
			            	IStructuredSelection selection = (IStructuredSelection)groupsViewer.getSelection();

			            	ACLEntry entry = null;
			            	for (Iterator iterator = selection.iterator(); iterator.hasNext(); ) {
			            		entry = (ACLEntry)iterator.next();
			            	}

	        				groupsRemoveButton.setEnabled(true);
			    	        DominoApplicationProjectWizard dominoWizard = (DominoApplicationProjectWizard)getWizard();
			    	        // The -Default- entry can never be removed, and LocalDomainServers
			    	        // cannot be removed when the wizard's component context includes
			    	        // foundations_context; Modify stays enabled for both.
			    	        if (       entry.getName().equals("-Default-") //$NON-NLS-1$
			    	        		|| ( dominoWizard.getBbpComponentContext() != null &&
			    	        			 dominoWizard.getBbpComponentContext().getContexts().contains("foundations_context") && //$NON-NLS-1$
			    	        			 entry.getName().equals("LocalDomainServers") ) ) //$NON-NLS-1$
			            	        {
			    	        	groupsRemoveButton.setEnabled(false);
				        	}
	        			}			
	          		}
	          	}
	        });
	        
	        // provide the ability to delete entries from the list with the delete key
	        groupsViewer.getList().addKeyListener(new KeyAdapter() {

				public void keyPressed(KeyEvent e) {
					int index = groupsViewer.getList().getSelectionIndex();
					if (e.keyCode == SWT.DEL && index != -1 && groupsRemoveButton.isEnabled()) {
						// The delete key acts as the Remove button, with the same checks.
						groupsRemoveButton.notifyListeners(SWT.Selection, null);
					}
				}
	        });
	        
	        // The enforce-ACL checkbox sits in the middle column under the list, with the blank
	        // label filling the first column.
	        if ( enableAclOption ) {
	          Label blankLabel = new Label (parent, SWT.CHECK);
	          blankLabel.setText (""); //$NON-NLS-1$
  
			  final Button enforceAclButton = new Button(parent, SWT.CHECK );
			  enforceAclButton.setText( UiPlugin.getResourceString("dominoapp_appconfig_enforce_acl") ); //$NON-NLS-1$
			  enforceAclButton.setSelection( thisApp.isEnforceACL() );
			  
			  data = new GridData(GridData.FILL_HORIZONTAL);
			  data.horizontalIndent = DecoratedAbstractField.decorationWidth;	  
			  enforceAclButton.setLayoutData( data );

			  enforceAclButton.addSelectionListener(new SelectionAdapter() {
			    public void widgetSelected(SelectionEvent event) {
			  	  // Writes the checkbox state straight into the application.
			  	  thisApp.setEnforceACL( enforceAclButton.getSelection() );
			    	updateButtons ();
			    }
			   });
	        }
	}
	
	/**
	 * Single checkbox spanning all three columns. Its initial state is set in
	 * toggleNonTemplatePieces, not here; each click stores the choice and marks it as set by the
	 * user.
	 */
	protected void createFullTextIndexPart(Composite parent) {
		GridData data = new GridData();
		data.horizontalSpan = 3;
		
		fullTextIndexedButton = new Button(parent, SWT.CHECK );
		fullTextIndexedButton.setText( UiPlugin.getResourceString("dominoapp_appconfig_fti_label") ); //$NON-NLS-1$
		fullTextIndexedButton.setLayoutData(data);
		fullTextIndexedButton.addSelectionListener(new SelectionAdapter() {
	      public void widgetSelected(SelectionEvent e) {
	    	  thisApp.setUserSelectedfullTextIndexed( fullTextIndexedButton.getSelection() );
	    	  thisApp.setWasUserSelectedfullTextIndexedSet(true);
	      }
	    });
	}
	

	/**
	 * Mail-in checkbox spanning all three columns, followed by a 2-column sub-composite with name,
	 * description and internet address fields plus a domain-resolution checkbox. The sub-composite
	 * is shown only while the checkbox is ticked; toggleNonTemplatePieces sets the initial tick
	 * and visibility.
	 */
	protected void createMailInDocumentPart(Composite parent) {
		
		GridData data = new GridData();
		data.horizontalSpan = 3;
		
		doesAppReceiveMailButton = new Button(parent, SWT.CHECK );
		doesAppReceiveMailButton.setText( UiPlugin.getResourceString("dominoapp_appconfig_mail_label") ); //$NON-NLS-1$
		doesAppReceiveMailButton.setLayoutData(data);
		doesAppReceiveMailButton.addSelectionListener(new SelectionAdapter() {
	      public void widgetSelected(SelectionEvent e) {
	    	  thisApp.setUserSelectedMailInDocExist( doesAppReceiveMailButton.getSelection() );
	    	  thisApp.setWasUserSelectedMailInDocSet(true);

	  	    	//  Show the mail in doc config boxes if this app recieves mail
	  				mailInDocPropertiesComposite.setVisible( doesAppReceiveMailButton.getSelection() );
	  		    	// exclude takes the hidden composite out of the grid so it leaves no gap. The
	  		    	// listener uses mailInDocPropertiesComposite, which is created further down;
	  		    	// it exists by then because clicks only arrive after this method returns.
	  		    	mailInDocPropertiesData.exclude =  !doesAppReceiveMailButton.getSelection();
					 ((Composite) getControl()).layout(new Control[]{mailInDocPropertiesComposite});
		    		// checkIfPageNeedsToBeResized grows the shell only while an agent option is
		    		// ticked, so showing these fields alone does not resize it.
		    		checkIfPageNeedsToBeResized();
  			      
			    	updateButtons();
	      } // widgetSelected
	    });
		
		mailInDocPropertiesComposite = new Composite(parent, SWT.NONE);
		mailInDocPropertiesComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).create());
		mailInDocPropertiesData = new GridData(GridData.FILL_HORIZONTAL);
		mailInDocPropertiesData.horizontalSpan = 3;
		mailInDocPropertiesComposite.setLayoutData(mailInDocPropertiesData);

		Label mailInDocName = new Label(mailInDocPropertiesComposite, SWT.NONE);
		mailInDocName.setText( UiPlugin.getResourceString("dominoapp_appconfig_mail_in_doc_name_label") ); //$NON-NLS-1$
		// The shared label width is computed here, so this part must be built before
		// createAgentPart for the agent labels to line up with these.
		determineInnerFieldsWidthHint(mailInDocName);
		// Every inner label gets the same indent and width hint, which aligns their fields in one
		// column.
		mailInDocName.setLayoutData( GridDataFactory.fillDefaults().indent (INNER_FIELDS_HORIZONTAL_INDENT, 0).hint(innerFieldsWidthHint, SWT.DEFAULT).create() );
		
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 100;
	    mailInDocNameField = new DecoratedTextField(mailInDocPropertiesComposite, SWT.BORDER);
	    mailInDocNameField.setLayoutData( data );
	    // Required, yet an empty name only produces a message in doIsPageComplete, and only while
	    // the mail-in checkbox is ticked.
	    mailInDocNameField.setRequired( true );
	    // Null values from the mail-in document model become empty text, because an SWT text
	    // widget does not accept null.
	    mailInDocNameField.setText( thisApp.getMailInDatabaseDocument().getNameToConfigure() != null ? thisApp.getMailInDatabaseDocument().getNameToConfigure() : "" ); //$NON-NLS-1$
	    mailInDocNameField.addModifyListener(new ModifyListener() {
	      public void modifyText(ModifyEvent e) {
	    	  thisApp.getMailInDatabaseDocument().setUserSetName( mailInDocNameField.getText() );
	    	  updateButtons();
	      }
	    });
	    
	    Label mailInDocDescription = new Label(mailInDocPropertiesComposite, SWT.NONE);
	    mailInDocDescription.setText( UiPlugin.getResourceString("dominoapp_appconfig_mail_in_description") ); //$NON-NLS-1$
	    mailInDocDescription.setLayoutData( GridDataFactory.fillDefaults().indent (INNER_FIELDS_HORIZONTAL_INDENT, 0).hint (innerFieldsWidthHint, SWT.DEFAULT).create() );
		
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 100;
		data.heightHint = 50;
		final DecoratedTextField mailInDocDescriptionField = new DecoratedTextField(mailInDocPropertiesComposite, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		mailInDocDescriptionField.setLayoutData( data );
		mailInDocDescriptionField.setRequired( false );
		mailInDocDescriptionField.setText( thisApp.getMailInDatabaseDocument().getDescriptionToConfigure() != null ? thisApp.getMailInDatabaseDocument().getDescriptionToConfigure() : "" ); //$NON-NLS-1$
	    mailInDocDescriptionField.addModifyListener(new ModifyListener() {
	      public void modifyText(ModifyEvent e) {
	    	  thisApp.getMailInDatabaseDocument().setUserSetDescription( mailInDocDescriptionField.getText() );
	    	  updateButtons();
	      }
	    });
		
	    Label mailInDocInetAddress = new Label(mailInDocPropertiesComposite, SWT.NONE);
	    mailInDocInetAddress.setText( UiPlugin.getResourceString("dominoapp_appconfig_mail_in_internet_address") ); //$NON-NLS-1$
	    mailInDocInetAddress.setLayoutData( GridDataFactory.fillDefaults().indent (INNER_FIELDS_HORIZONTAL_INDENT, 0).hint (innerFieldsWidthHint, SWT.DEFAULT).create() );
	    
	    // The address field and the read-only domain suffix share a 2-column composite with no
	    // spacing, so the suffix reads as the end of the address.
	    Composite inetAddressComposite = new Composite(mailInDocPropertiesComposite, SWT.NONE);
	    inetAddressComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).spacing(0, 0).create());
	    inetAddressComposite.setLayoutData(GridDataFactory.fillDefaults().create());
	    
		mailInDocInetAddressField = new DecoratedTextField(inetAddressComposite, SWT.BORDER);
	    mailInDocInetAddressField.setLayoutData( GridDataFactory.fillDefaults ().hint (100, SWT.DEFAULT).grab (true, false).create() );
	    mailInDocInetAddressField.setRequired( false );
	    mailInDocInetAddressField.setText( thisApp.getMailInDatabaseDocument().getInternetAddressToConfigure() != null ? thisApp.getMailInDatabaseDocument().getInternetAddressToConfigure() : "" ); //$NON-NLS-1$
	    mailInDocInetAddressField.addModifyListener(new ModifyListener() {
	      public void modifyText(ModifyEvent e) {
	    	  thisApp.getMailInDatabaseDocument().setUserSetInternetAddress( mailInDocInetAddressField.getText() );
	    	  updateButtons();
	      }
	    });
	    
	    final Composite resolveStringComposite = new Composite(inetAddressComposite, SWT.NONE);
	    GridData resolveStringData = GridDataFactory.fillDefaults ().grab (true, false).create();
	    resolveStringComposite.setLayout(GridLayoutFactory.fillDefaults().create());
	    resolveStringComposite.setLayoutData(resolveStringData);
	    
	    Text resolveStringLabel = new Text(resolveStringComposite, SWT.READ_ONLY);	
	    resolveStringLabel.setLayoutData(GridDataFactory.fillDefaults().indent (3, 0).create());
	    // The suffix is shown after the typed address. While resolution is ticked,
	    // doIsPageComplete reports an error for a typed address containing @; for example sales
	    // passes, while sales@host fails.
	    resolveStringLabel.setText ( "@<" + UiPlugin.getResourceString("dominoapp_appconfig_resolve_domain_name") + ">" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		
	    // Add a label so the 'checkbox' button is in the right place
	    Label spacerLabel	= new Label(mailInDocPropertiesComposite, SWT.NONE);
	    spacerLabel.setText(""); //$NON-NLS-1$
	    
	    // Indenting by the decoration width lines the checkbox up with the decorated fields in the
	    // same column.
	    resolveInternetAddressDomain = new Button(mailInDocPropertiesComposite, SWT.CHECK );
	    resolveInternetAddressDomain.setText( UiPlugin.getResourceString("dominoapp_appconfig_resolve_mail_in_internet_address") ); //$NON-NLS-1$
	    resolveInternetAddressDomain.setLayoutData(GridDataFactory.fillDefaults().indent(DecoratedAbstractField.decorationWidth, 0).create());
	    resolveInternetAddressDomain.setSelection( thisApp.getMailInDatabaseDocument().isResolveInternetAddressDomain() );
	    resolveInternetAddressDomain.addSelectionListener(new SelectionAdapter() {
	      public void widgetSelected(SelectionEvent e) {
	    	  thisApp.getMailInDatabaseDocument().setResolveInternetAddressDomain( resolveInternetAddressDomain.getSelection() );
	    	  
	  	    	// Hides or shows the suffix and re-lays out both composites, so the address field
	  	    	// gives up or takes back the space.
	  	    	resolveStringComposite.setVisible( resolveInternetAddressDomain.getSelection() );
	  	    	resolveStringData.exclude =  !resolveInternetAddressDomain.getSelection();
				 ((Composite)getControl()).layout(new Control[] { resolveStringComposite, inetAddressComposite });
				 checkIfPageNeedsToBeResized();
    			 updateButtons();
	      }
	    });

	    //  Show the resolved domain text only when domain resolution is selected
	    resolveStringComposite.setVisible( resolveInternetAddressDomain.getSelection() );
		// The initial suffix state follows the model's stored value, already set on the checkbox
		// above.
		resolveStringData.exclude = !resolveInternetAddressDomain.getSelection();
		 ((Composite)getControl()).layout(new Control[] { resolveStringComposite, inetAddressComposite });
		
	}
	
	
	/**
	 * Builds only the refresh-design checkbox, in its own composite spanning three columns.
	 * toggleNonTemplatePieces sets its visibility and state and shows it only for master
	 * templates; the refresh agent combo itself lives in createAgentPart.
	 */
	protected void createRefreshPart(Composite parent) {
		refreshDesignComposite = new Composite(parent, SWT.NONE);
		refreshDesignComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(1).create());
		refreshDesignData = new GridData(GridData.FILL_HORIZONTAL);
		refreshDesignData.horizontalSpan = 3;
		refreshDesignComposite.setLayoutData(refreshDesignData);
		
		GridData data = new GridData();

		refreshDesignOptionButton = new Button(refreshDesignComposite, SWT.CHECK );
		refreshDesignOptionButton.setText( UiPlugin.getResourceString("dominoapp_appconfig_refresh_option") ); //$NON-NLS-1$
		refreshDesignOptionButton.setLayoutData(data);
		refreshDesignOptionButton.addSelectionListener(new SelectionAdapter() {
	      public void widgetSelected(SelectionEvent e) {
	    	  // Stores the choice, then recomputes whether the refresh-agent combo is shown, which
	    	  // also depends on the deploy-agent checkbox. refreshRunAgentComposite comes from
	    	  // createAgentPart, so that part must exist before the first click.
	    	  thisApp.setRefreshOptionSet( refreshDesignOptionButton.getSelection() );
	    	  
	  	    	//  Show/Hide the refresh agent boxes
	    	  	refreshRunAgentComposite.setVisible( getRefreshRunAgentCompositeVisibility() );
		    	refreshRunAgentData.exclude = !getRefreshRunAgentCompositeVisibility();
				 ((Composite) getControl()).layout(new Control[]{refreshRunAgentComposite});
  			      
		    	checkIfPageNeedsToBeResized();
  	 		    updateButtons();
	      } // widgetSelected
	    });
		

	}

	
	/**
	 * Builds the deploy-agent section (checkbox, agent combo and the nested refresh-agent combo)
	 * and the separate uninstall-agent section. Each of the three combos is read-only and lists
	 * the application's agents; each pre-selects the stored agent only if it is still in that
	 * list. Otherwise it starts empty, and doIsPageComplete asks for a choice once the matching
	 * checkbox is ticked.
	 */
	protected void createAgentPart(Composite parent) {
	
	    // Run First Agent Information
	    runAgentComposite = new Composite(parent, SWT.NONE);
	    runAgentComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(1).create());
	    runAgentData = new GridData(GridData.FILL_HORIZONTAL);
	    runAgentData.horizontalSpan = 3;
	    runAgentComposite.setLayoutData(runAgentData);
	
	    runAgentButton = new Button(runAgentComposite, SWT.CHECK );
	    runAgentButton.setText( UiPlugin.getResourceString("dominoapp_appconfig_run_agent_label") ); //$NON-NLS-1$
	    runAgentButton.setLayoutData( new GridData() );
	    runAgentButton.addSelectionListener(new SelectionAdapter() {
	      public void widgetSelected(SelectionEvent e) {
	    	  // Both the details and the refresh combo depend on this checkbox, so both get new
	    	  // visibility and a re-layout. The refresh composite sits inside the details
	    	  // composite, so hiding the details hides it too.
	    	  thisApp.setRunAgentDuringDeploy( runAgentButton.getSelection() );
	    	  
	  	    	//  Show/Hide the agent boxes and the refresh agent boxes
					runAgentPropertiesComposite.setVisible( runAgentButton.getSelection() );
					runAgentPropertiesData.exclude =  !runAgentButton.getSelection();
					
	  	    	  	refreshRunAgentComposite.setVisible( getRefreshRunAgentCompositeVisibility() );
		    	  	refreshRunAgentData.exclude = !getRefreshRunAgentCompositeVisibility();
					 ((Composite) getControl()).layout(new Control[]{refreshRunAgentComposite});
					 
					 ((Composite) getControl()).layout(new Control[]{runAgentPropertiesComposite});
  			      
			    	checkIfPageNeedsToBeResized();
			    	updateButtons();
	      } // widgetSelected
	    });
	    

	    // Run First Agent Information Sub-Composite
	    runAgentPropertiesComposite = new Composite(runAgentComposite, SWT.NONE);
	    runAgentPropertiesComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).create());
	    runAgentPropertiesData = new GridData(GridData.FILL_HORIZONTAL);
	    runAgentPropertiesData.horizontalSpan = 3;
	    runAgentPropertiesComposite.setLayoutData(runAgentPropertiesData);
		
	    GridData data = new GridData();
		  data.horizontalIndent = INNER_FIELDS_HORIZONTAL_INDENT;
	    Label comboLabel = new Label(runAgentPropertiesComposite, SWT.NONE);
      data.widthHint=innerFieldsWidthHint;
	    comboLabel.setText( UiPlugin.getResourceString("dominoapp_appconfig_specify_agent_label") ); //$NON-NLS-1$
	    comboLabel.setLayoutData(data);
	    		
		
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 100;
	    runAgentComboItems = new DecoratedComboField(runAgentPropertiesComposite, SWT.READ_ONLY);
	    runAgentComboItems.setLayoutData( data );
	    runAgentComboItems.setRequired( true );
	    // Seven items are shown before the drop-down scrolls.
	    runAgentComboItems.getCombo().setVisibleItemCount(7);
	    runAgentComboItems.getCombo().setItems(thisApp.getAgents().toArray(new String[thisApp.getAgents().size()]));
	    // Example: a stored agent X with agents [X, Y] selects X; a stored agent no longer in the
	    // list, or none at all, leaves the combo empty.
	    runAgentComboItems.getCombo().setText(thisApp.getSelectedConfigurationAgent() != null && thisApp.getAgents().contains(thisApp.getSelectedConfigurationAgent()) ? thisApp.getSelectedConfigurationAgent() : "" ); //$NON-NLS-1$
	    ((Combo)runAgentComboItems.getControl()).addSelectionListener(new SelectionAdapter() {
	      public void widgetSelected(SelectionEvent e) {
	    	  thisApp.setSelectedConfigurationAgent ( runAgentComboItems.getText() );
	    	  updateButtons();
	      }
	    });

	    	    
	    	    // Refresh Agent Information
	    refreshRunAgentComposite = new Composite(runAgentPropertiesComposite, SWT.NONE);
	    // Nested in the deploy-agent details, so it can only appear while those details are shown;
	    // getRefreshRunAgentCompositeVisibility adds the master-template, refresh and agent-count
	    // conditions.
	    refreshRunAgentComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).create());
	    refreshRunAgentData = new GridData(GridData.FILL_HORIZONTAL);
		refreshRunAgentData.horizontalSpan = 3;
	    refreshRunAgentComposite.setLayoutData(refreshRunAgentData);
	    
		  data = new GridData();
		  data.horizontalIndent = INNER_FIELDS_HORIZONTAL_INDENT;

        data.widthHint=innerFieldsWidthHint;
        Label refreshComboLabel = new Label(refreshRunAgentComposite, SWT.NONE);
	    refreshComboLabel.setText( UiPlugin.getResourceString("dominoapp_appconfig_specify_agent_refresh_label") ); //$NON-NLS-1$
	    refreshComboLabel.setLayoutData(data);
	    		
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 100;
	    refreshRunAgentComboItems = new DecoratedComboField(refreshRunAgentComposite, SWT.READ_ONLY);
	    refreshRunAgentComboItems.setLayoutData( data );
	    refreshRunAgentComboItems.setRequired( true );
	    refreshRunAgentComboItems.getCombo().setVisibleItemCount(7);
	    refreshRunAgentComboItems.getCombo().setItems(thisApp.getAgents().toArray(new String[thisApp.getAgents().size()]));
	    refreshRunAgentComboItems.getCombo().setText(thisApp.getRefreshSelectedConfigurationAgent() != null  && thisApp.getAgents().contains(thisApp.getRefreshSelectedConfigurationAgent()) ? thisApp.getRefreshSelectedConfigurationAgent() : "" ); //$NON-NLS-1$
	    ((Combo)refreshRunAgentComboItems.getControl()).addSelectionListener(new SelectionAdapter() {
	      public void widgetSelected(SelectionEvent e) {
	    	  thisApp.setRefreshSelectedConfigurationAgent( refreshRunAgentComboItems.getText() );
	    	  updateButtons();
	      }
	    });
	    
	    
	    // The uninstall section spans all three columns. Its GridData is created inline and later
	    // read back through getLayoutData() to flip exclude.
	    runUninstallAgentComposite = new Composite(parent, SWT.NONE);
	    runUninstallAgentComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(1).create());
	    runUninstallAgentComposite.setLayoutData(GridDataFactory.fillDefaults().grab (true, false).span (3, 1).create());
	
	    runUninstallAgentButton = new Button(runUninstallAgentComposite, SWT.CHECK );
	    runUninstallAgentButton.setText( UiPlugin.getResourceString("dominoapp_appconfig_run_uninstall_agent_label") ); //$NON-NLS-1$
	    runUninstallAgentButton.setLayoutData( new GridData() );
	    runUninstallAgentButton.addSelectionListener(new SelectionAdapter() {
	      public void widgetSelected(SelectionEvent e) {
	    	  thisApp.setRunAgentDuringUninstall( runUninstallAgentButton.getSelection() );
	    	  
	  	    	//  Show/Hide the uninstall agent boxes
				runUninstallAgentPropertiesComposite.setVisible( runUninstallAgentButton.getSelection() );
				((GridData) runUninstallAgentPropertiesComposite.getLayoutData()).exclude = !runUninstallAgentButton.getSelection();
				((Composite) getControl()).layout(new Control[]{runUninstallAgentPropertiesComposite});
				
				checkIfPageNeedsToBeResized();
				updateButtons();
	      }
	    });
	    
	    
	    runUninstallAgentPropertiesComposite = new Composite(runUninstallAgentComposite, SWT.NONE);
	    runUninstallAgentPropertiesComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).create());
	    runUninstallAgentPropertiesComposite.setLayoutData(GridDataFactory.fillDefaults().span(3, 1).grab(true, false).create());
		
	    data = new GridData();
		  data.horizontalIndent = INNER_FIELDS_HORIZONTAL_INDENT;
	    Label uninstallComboLabel = new Label(runUninstallAgentPropertiesComposite, SWT.NONE);
      data.widthHint=innerFieldsWidthHint;
      uninstallComboLabel.setText( UiPlugin.getResourceString("dominoapp_appconfig_specify_agent_uninstall_label") ); //$NON-NLS-1$
      uninstallComboLabel.setLayoutData(data);
	    		
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 100;
	    runUninstallAgentComboItems = new DecoratedComboField(runUninstallAgentPropertiesComposite, SWT.READ_ONLY);
	    runUninstallAgentComboItems.setLayoutData( data );
	    runUninstallAgentComboItems.setRequired( true );
	    runUninstallAgentComboItems.getCombo().setVisibleItemCount(7);
	    runUninstallAgentComboItems.getCombo().setItems(thisApp.getAgents().toArray(new String[thisApp.getAgents().size()]));
	    // Same pre-selection rule as the deploy combo, using the stored uninstall agent.
	    runUninstallAgentComboItems.getCombo().setText(thisApp.getSelectedUninstallAgent() != null && thisApp.getAgents().contains(thisApp.getSelectedUninstallAgent()) ? thisApp.getSelectedUninstallAgent() : "" ); //$NON-NLS-1$
	    ((Combo)runUninstallAgentComboItems.getControl()).addSelectionListener(new SelectionAdapter() {
	      public void widgetSelected(SelectionEvent e) {
	    	  thisApp.setSelectedUninstallAgent ( runUninstallAgentComboItems.getText() );
	    	  updateButtons();
	      }
	    });
	}
	

	
	
	/**
	 * Helper method that determines if this refresh widget should be visible or not
	 * 
	 * @return true if the refresh agent boxes should be shown
	 */
	private boolean getRefreshRunAgentCompositeVisibility() {

    	//  Show/Hide the agent boxes and the refresh agent boxes
		if ( 		thisApp.isMasterTemplate() && 
					runAgentButton != null && runAgentButton.getSelection() &&
					refreshDesignOptionButton != null && refreshDesignOptionButton.getSelection() ) {
			// With the other conditions met, the combo still stays hidden when the application has
			// no agents to choose from. A deploy or refresh checkbox that was never built also
			// keeps it hidden.
			if ( thisApp.getAgents().size() > 0 ){
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * This method figures out the list of groups that the app has vs
	 * what is already configured, and passes them to NewGroupPage,
	 * displaying it in an EasyWizard dialog.
	 */
	private boolean doAdd() {
        
        // Offers only the application's groups not yet configured; NewGroupPage gets them together
        // with the configuration and the Foundations flag.
        TreeSet<ACLEntry> groupsNotSelectedFromApp = compareGroupLists();
        
        DominoApplicationProjectWizard dominoWizard = (DominoApplicationProjectWizard)getWizard();
        EasyWizardPage page =  new NewGroupPage(configuration, thisApp, groupsNotSelectedFromApp, isFoundations(), dominoWizard);
        EasyWizard dialog = new EasyWizard (page,
        		   UiPlugin.getResourceString("dominoapp_wizard_title"), //$NON-NLS-1$
        		   null,
        		   true,
        		   getWizard().getContainer().getShell());

        dialog.setFinishOnLastPageOnly( true );
        dialog.setHelpAvailable(false);
        // The dialog opens over the wizard's shell, and retval is true only when it closes with
        // Window.OK.
        boolean retval = dialog.open() == Window.OK;
        
        return retval;
	}
	
	/**
	 * Grows the shell, up to 500 pixels high, when an agent option is
	 * selected and the contents no longer fit.
	 * 
	 */
	protected void checkIfPageNeedsToBeResized() {

		// Only the agent options trigger growth. Example: a 600x400 shell whose contents want 620
		// pixels at width 600 becomes 600x500 because of the 500-pixel cap; contents wanting 450
		// make it 600x450; contents wanting 380 leave it alone, since the shell never shrinks
		// here. Both agent buttons are read, so createAgentPart must have run.
		if ( runAgentButton.getSelection() || runUninstallAgentButton.getSelection() ) {
			Point size = getShell().getSize();
			int minHeightNecessary = getShell().computeSize(size.x, SWT.DEFAULT, true).y;
			minHeightNecessary = Math.min(500, minHeightNecessary);
			
			if (minHeightNecessary > size.y) {
				size.y = minHeightNecessary;
				getShell().setSize(size);
			}
		}
		
	}
	
	/**
	 * This method opens the modify groups page.
	 *
	 * @param aclEntry the ACLEntry to modify.
	 * @return boolean true if the dialog was finished with OK, false otherwise.
	 */
	private boolean doModify(ACLEntry aclEntry) {
       
        EasyWizardPage page = null;
        DominoApplicationProjectWizard dominoWizard = (DominoApplicationProjectWizard)getWizard();
        // Default and anonymous entries get the ACL settings page; every other type gets the
        // address-book page, which also needs the configuration.
        if ( aclEntry.getAclObject().getAclType() == DominoAclObject.TYPE_DEFAULT || aclEntry.getAclObject().getAclType() == DominoAclObject.TYPE_ANONYMOUS ) {
        	page = new GroupSettingsAclPage(aclEntry, thisApp, isFoundations(), dominoWizard);
        } else {
        	page = new GroupSettingsAddressBookPage(aclEntry, configuration, thisApp, isFoundations(), dominoWizard);
        }
        
        EasyWizard dialog = new EasyWizard (page,
        		   UiPlugin.getResourceString("dominoapp_wizard_title"), //$NON-NLS-1$
        		   null,
        		   true);

        dialog.setFinishOnLastPageOnly( true );
        dialog.setHelpAvailable(false);
        // Clears the entry's cache before the dialog opens and reads it.
        aclEntry.clearCache();
        boolean retval = dialog.open() == Window.OK;
        
        return retval;
	}

	/*
	 * Collects the application's groups that are not configured yet.
	 * For a template that is not installed as a template, only
	 * bracketed entries are offered.
	 */
    private TreeSet<ACLEntry> compareGroupLists() {
        // The TreeSet returns the groups sorted by ACLEntry's ordering, and entries that compare
        // equal appear once.
        TreeSet<ACLEntry> groupsNotSelectedFromApp = new TreeSet<ACLEntry>();
        
        for ( Iterator<ACLEntry> applicationGroupsIterator = thisApp.getAclGroupEntries().iterator(); applicationGroupsIterator.hasNext(); ) {
        	ACLEntry entry = applicationGroupsIterator.next();
        	// Example: a template installed as a regular database offers only bracketed entries; a
        	// non-template, or a template installed as a template, offers every group not already
        	// configured.
        	if ( !thisApp.getAclGroupEntriesToConfigure().contains(entry) && ( !thisApp.isTemplate() || thisApp.isInstallAsTemplate() || entry.isBracketedEntry() ) ) {
        		groupsNotSelectedFromApp.add(entry);        		
        	}
        }
        
        return groupsNotSelectedFromApp;
    }


	/**
	 * Checks run in a fixed order and only the first failure is reported as an error. The checks
	 * for values still to be chosen run only when there is no error and produce a message instead.
	 * The page is complete only when both are null, so one problem is shown at a time.
	 */
	public boolean doIsPageComplete() {

	    String error = null;
	    String message = null;

        // Example: apps/crm.nsf passes; an empty path fails the minimum length, /crm.nsf or
        // \crm.nsf fails the prefix rule, and my crm.nsf fails on the space in the invalid
        // character set. The inner if chain then tells which of these it was.
        Validator pathValidator = new Validator();
        pathValidator.setInvalidPrefixes(new String[] {"/", "\\"});  //$NON-NLS-1$ //$NON-NLS-2$
        pathValidator.setInvalidCharacters("!\"#$%&'()*,:;<=>?@[]^`{|}\t ~"); //$NON-NLS-1$
        pathValidator.setMinimumLength(1);

	    if ( titleField.getText().equals("") ) { //$NON-NLS-1$
	    	error = UiPlugin.getResourceString("dominoapp_appconfig_title_error"); //$NON-NLS-1$
	    } else if ( !pathValidator.validate(relativeInstallLocationField.getText()) ) {
	    	if ( relativeInstallLocationField.getText().equals("") ) { //$NON-NLS-1$
	    		error = UiPlugin.getResourceString("dominoapp_appconfig_datadirrel_must_not_be_blank"); //$NON-NLS-1$
	   		} else if ( relativeInstallLocationField.getText().startsWith("/") ||  //$NON-NLS-1$
	    		   relativeInstallLocationField.getText().startsWith("\\") ) { //$NON-NLS-1$
	       		error = UiPlugin.getResourceString("dominoapp_appconfig_datadirrel_must_not_begin_with_slash"); //$NON-NLS-1$
	   		} else {
	   			error = UiPlugin.format("dominoapp_appconfig_datadirrel_invalid_character", new String[]{ "!\"#$%&'()*,:;<=>?@[]^`{|}\t ~" }); //$NON-NLS-1$ //$NON-NLS-2$
	    	}
	    } else if ( !thisApp.isInstallAsTemplate() && !relativeInstallLocationField.getText().endsWith (".nsf") ) { //$NON-NLS-1$
	       	error = UiPlugin.getResourceString("dominoapp_appconfig_datadirrel_must_end_with_nsf"); //$NON-NLS-1$
	    } else if ( thisApp.isInstallAsTemplate() && !relativeInstallLocationField.getText().endsWith (".ntf") ) { //$NON-NLS-1$
	       	error = UiPlugin.getResourceString("dominoapp_appconfig_datadirrel_must_end_with_ntf"); //$NON-NLS-1$
		} else if ( !validateUniqueInstallPath() ) {
	       	error = UiPlugin.getResourceString("dominoapp_appconfig_duplicate_file_names"); //$NON-NLS-1$
		} else if ( doesAppReceiveMailButton != null && doesAppReceiveMailButton.getSelection() && resolveInternetAddressDomain.getSelection() &&
				mailInDocInetAddressField.getText().indexOf("@") >= 0) { //$NON-NLS-1$
	       	error = UiPlugin.getResourceString("dominoapp_appconfig_invalid_char_in_mail_in_inet_address"); //$NON-NLS-1$
	    } else if ( this instanceof FoundationsApplicationConfigurationPage ) {
	    	error = validateFoundationsGroups();
	    } 
	    
	    if ( error == null ) {
		    // Each message names a value still to be chosen. The agent checks read the agent
		    // buttons, so createAgentPart must have built them, and the refresh-agent check
		    // applies only to master templates with both the deploy and refresh boxes ticked.
		    if ( doesAppReceiveMailButton != null && doesAppReceiveMailButton.getSelection() && mailInDocNameField.getText().equals("") ) { //$NON-NLS-1$
		    	message = UiPlugin.getResourceString("dominoapp_appconfig_must_specify_mail_in_doc_name"); //$NON-NLS-1$
		    } else if ( runAgentButton.getSelection() && runAgentComboItems.getText().equals("") ) { //$NON-NLS-1$
		    	message = UiPlugin.getResourceString("dominoapp_appconfig_must_specify_agent"); //$NON-NLS-1$
		    } else if ( runUninstallAgentButton.getSelection() && runUninstallAgentComboItems.getText().equals("") ) { //$NON-NLS-1$
		    	message = UiPlugin.getResourceString("dominoapp_appconfig_must_specify_agent_uninstall"); //$NON-NLS-1$
		    } else if ( thisApp.isMasterTemplate() && runAgentButton.getSelection() && refreshDesignOptionButton != null && refreshDesignOptionButton.getSelection() && refreshRunAgentComboItems.getText().equals("") ) { //$NON-NLS-1$
		    	message = UiPlugin.getResourceString("dominoapp_appconfig_must_specify_agent_refresh"); //$NON-NLS-1$
		    }
	    }
	    
	    // Both are set every time, so an earlier error or message clears as soon as the problem is
	    // gone.
	    setErrorMessage (error);
	    setMessage (message);
	    
	    boolean complete = error == null && message == null;
	    
	    return complete;
	}
	
	
	/**
	 * Returns an error for the first configured group that is not valid
	 * for Foundations, or null if all groups are valid.
	 */
	private String validateFoundationsGroups() {
	
		String errorMessage = null;
		
		// Example: with groups G1, G2 and G3 where G2 fails, the loop stops at G2 and returns its
		// error followed by the must-remove text; G3 is not checked.
		for ( ACLEntry entry : thisApp.getAclGroupEntriesToConfigure() ) {
			if ( ( errorMessage = DominoUtils.validateFoundationsGroup(entry.getName()) ) != null ) {
				errorMessage += " " + UiPlugin.getResourceString("dominoapp_appconfig_must_remove_group"); //$NON-NLS-1$ //$NON-NLS-2$
				break;
			}
		}
		
		return errorMessage;
	}
	
	
	// Are the install filenames unique?
	private boolean validateUniqueInstallPath() {
	
		boolean isValid = true;
		
		// Backslashes become slashes and the comparison ignores case, so apps\CRM.nsf and
		// apps/crm.nsf count as the same file.
		String pathWithForwardSlash = relativeInstallLocationField.getText().replaceAll("\\\\", "/"); //$NON-NLS-1$ //$NON-NLS-2$

		for ( DominoApplication application : configuration.getSelectedApps() ) {
			
			// This page's live field text is compared with the final path of each other selected
			// application.
			if ( application.equals(thisApp) ) continue;
			
			String appPathWithForwardSlash = application.getFinalPath().replaceAll("\\\\", "/"); //$NON-NLS-1$ //$NON-NLS-2$
			
			if ( appPathWithForwardSlash.equalsIgnoreCase(pathWithForwardSlash) ) {
				 // Between the two apps with the same path, which is first in the selected apps?
				int indexOfThisApp = configuration.getSelectedApps().indexOf(thisApp);
				int indexOfSameApp = configuration.getSelectedApps().indexOf(application);
				
				// the app with the lower index stays valid
				if ( indexOfThisApp > indexOfSameApp ) {
					// the master template is the one exception, since a template is going to replace it.
					if ( !( thisApp.isTemplate() && thisApp.isRefreshOptionSet() ) ) {
	        			// Example: A at position 0 and B at position 1 share a path; A's page
	        			// stays valid and B's page fails, unless B is a template with the refresh
	        			// option set.
	        			isValid = false;
						break;
					}
				}
			}
		}
		
		return isValid;
	}
	

	@Override
	public boolean performFinish() {
		// thisApp already holds all of the settings, so there is nothing to do
		
		return true;
	}
	
	public DominoApplication getThisApp() {
		return thisApp;
	}

	/**
	 * A null application leaves the description unchanged.
	 */
	public void setThisApp(DominoApplication thisApp) {
		this.thisApp = thisApp;

		if (thisApp != null)
			setDescription(UiPlugin.format("dominoapp_appconfig_description", new String[] { thisApp.getFinalName() })); //$NON-NLS-1$
	}

	/**
	 * Runs on every entry to the page. Example: the third of five selected applications gives
	 * title arguments 3 and 5; an application not in the list gives position 0.
	 */
	public void doPreEnterPanelActions() {
		if ( configuration != null && configuration.getSelectedApps() != null ) {
			List<DominoApplication> selectedAppsList = Arrays.asList(configuration.getSelectedApps().toArray(new DominoApplication[0]));
			
			String applicationNumber = Integer.toString( selectedAppsList.indexOf(thisApp) + 1 );
			setTitle( UiPlugin.format("dominoapp_appconfig_title", new String[] {applicationNumber, Integer.toString(selectedAppsList.size()) }) ); //$NON-NLS-1$
		}
		
		// Refreshing the list and reloading the path picks up changes made to the model since the
		// page was last shown.
		groupsViewer.refresh();

    	relativeInstallLocationField.setText(thisApp.getFinalPath());
    	
    	// Pieces that apply only to databases are hidden when installing as a template.
    	toggleNonTemplatePieces( !thisApp.isInstallAsTemplate() );
	}
	
	/**
	 * With enable false it first clears the refresh, full-text, mail-in and both agent flags in
	 * the model, marking the full-text and mail-in choices as user-set, then hides the matching
	 * widgets. With enable true it shows each part that applies and ticks it from the model. A
	 * part is skipped when its widgets were never built, and each visibility change is paired with
	 * a GridData exclude change and a re-layout so hidden parts take no space.
	 */
	protected void toggleNonTemplatePieces(boolean enable) {
		if ( !enable ) {
        	thisApp.setRefreshOptionSet( false );
			thisApp.setUserSelectedfullTextIndexed(false);
			thisApp.setWasUserSelectedfullTextIndexedSet(true);
			thisApp.setUserSelectedMailInDocExist(false);
			thisApp.setWasUserSelectedMailInDocSet(true);
			thisApp.setRunAgentDuringDeploy(false);
			thisApp.setRunAgentDuringUninstall(false);
		}
		
	    if ( doesAppReceiveMailButton != null ) {
	    	doesAppReceiveMailButton.setVisible(enable);
	    	// Ticks from the model's final mail-in value, then shows the fields only while ticked.
	    	doesAppReceiveMailButton.setSelection( enable ? thisApp.getFinalCreateMailInDoc() : false );
	    
	    	mailInDocPropertiesComposite.setVisible( doesAppReceiveMailButton.getSelection() );
	    	mailInDocPropertiesData.exclude = !doesAppReceiveMailButton.getSelection();
			 ((Composite) getControl()).layout(new Control[]{mailInDocPropertiesComposite});
	    }
	    
	    if ( fullTextIndexedButton != null ) {
	    	fullTextIndexedButton.setVisible(enable);
	    	fullTextIndexedButton.setSelection( enable ? thisApp.getFinalCreateFullyTextIndexed() : false );
	    }
	    
	    if ( refreshDesignOptionButton != null ) {
			// The refresh option is offered only for master templates.
			refreshDesignOptionButton.setVisible( enable ? thisApp.isMasterTemplate() : false );
			refreshDesignOptionButton.setSelection( enable ? thisApp.isRefreshOptionSet() : false );

			refreshDesignComposite.setVisible( enable ? thisApp.isMasterTemplate() : false );
			refreshDesignData.exclude =  !enable || !thisApp.isMasterTemplate();
			 ((Composite) getControl()).layout(new Control[]{refreshDesignComposite});
	    }
	    
	    if ( runAgentButton != null ) {
	    	// Do not let this option be set if there are no agents to pick from
	    	runAgentButton.setVisible( enable ? thisApp.getAgents().size() > 0 : false );
	    	runAgentButton.setSelection( enable ? thisApp.isRunAgentDuringDeploy() : false );
	    	
	  	    // The refresh combo's visibility is worked out after the deploy checkbox has been
	  	    // ticked from the model, because it depends on that checkbox.
	  	    refreshRunAgentComposite.setVisible( getRefreshRunAgentCompositeVisibility() );
			refreshRunAgentData.exclude = !getRefreshRunAgentCompositeVisibility();

			runAgentPropertiesComposite.setVisible(runAgentButton.getSelection());
			runAgentPropertiesData.exclude =  !runAgentButton.getSelection();

	    	runAgentComposite.setVisible (enable ? thisApp.getAgents().size() > 0 : false );
	    	runAgentData.exclude = !enable || thisApp.getAgents().size() <= 0;
			 ((Composite) getControl()).layout(new Control[]{runAgentPropertiesComposite});
			 ((Composite) getControl()).layout(new Control[]{refreshRunAgentComposite});
			 ((Composite) getControl()).layout(new Control[]{runAgentComposite});
	    }
	    
	    if ( runUninstallAgentButton != null ) {
	    	// Do not let this option be set if there are no agents to pick from
	    	runUninstallAgentButton.setVisible( enable ? thisApp.getAgents().size() > 0 && isFoundations() : false );
	    	// Uninstall-agent options appear only on Foundations pages with at least one agent; on
	    	// other pages the checkbox is unticked, while the model's uninstall flag is left as it
	    	// is when enable is true.
	    	runUninstallAgentButton.setSelection( enable ? thisApp.isRunAgentDuringUninstall() && isFoundations() : false );
	    	
			runUninstallAgentPropertiesComposite.setVisible(runUninstallAgentButton.getSelection());
			((GridData)runUninstallAgentPropertiesComposite.getLayoutData()).exclude =  !runUninstallAgentButton.getSelection();

			runUninstallAgentComposite.setVisible (enable ? thisApp.getAgents().size() > 0 && isFoundations() : false );
	    	((GridData)runUninstallAgentComposite.getLayoutData()).exclude = !enable || thisApp.getAgents().size() <= 0 || !isFoundations();
			 ((Composite) getControl()).layout(new Control[]{runUninstallAgentPropertiesComposite});
			 ((Composite) getControl()).layout(new Control[]{runUninstallAgentComposite});
	    }
	}

	
	//  Maps to the next app IFF it exists, otherwise to the notes.ini tasks page or the file configuration page
	@Override
	public IWizardPage getNextPage() {
		IWizardPage retval = null;
		
		// Returns null until doCreateControl has fetched the configuration.
		if ( configuration != null ) {
			// .indexOf doesn't work without a list
			List<DominoApplication> selectedAppsList = Arrays.asList(configuration.getSelectedApps().toArray(new DominoApplication[0]));

			// Example: with three selected applications, positions 0 and 1 lead to the next
			// application's page from the wizard; position 2 is the last and leads on.
			if ( selectedAppsList.indexOf(thisApp) < configuration.getSelectedApps().size() - 1 ) {
				// if there's another app - go to the next one
				DominoApplication nextApp = selectedAppsList.get(selectedAppsList.indexOf(thisApp) + 1);
				retval = ((DominoApplicationProjectWizard)getWizard()).getApplicationConfigurationPage(nextApp);
			} else {
				// The ini-tasks page is shown only when some ini key has tasks; either follow-up
				// page is created once per application page and cached in its field.
				if ( !configuration.getFullSetOfNotesInikeysWithTasks().isEmpty() ) {
					// If there is no next app - and there are notes.ini keys with tasks, go to the iniTasksPage
					if ( iniPage == null ) {
						iniPage = new NotesIniTasksConfigurationPage(isFoundations());
					}
					retval = iniPage;
				} else {
					// If there is no next app - and there are no such keys - go straight to file configuration
					if ( fileConfigPage == null ) {
						fileConfigPage = new DominoFilesConfigurationPage(isFoundations());
						fileConfigPage.setWizard(getWizard());
					}
					retval = fileConfigPage;
				}
			}
			// Every returned page is tied to this wizard, including the cached ones.
			retval.setWizard(getWizard());
		}
		
		return retval;
	}

	public DominoConfiguration getConfiguration() {
		return configuration;
	}

	/**
	 * True only for the FoundationsApplicationConfigurationPage subclass. It gates the
	 * uninstall-agent option and the group validation, and it is passed to the group dialogs and
	 * the follow-up pages.
	 */
	public boolean isFoundations () {
		return this instanceof FoundationsApplicationConfigurationPage;
	}

	/**
	 * Stays 0 until determineInnerFieldsWidthHint has run.
	 */
	public int getInnerFieldsWidthHint() {
		return this.innerFieldsWidthHint;
	}
}
