/*
 * Wizard page that collects the install subfolder and an optional URL to open after installation,
 * and stores both in the wizard's output Configuration. doCreateControl builds the subfolder
 * variable widget, a check box, and a label plus text field with file-name completion. Its
 * listeners keep the Configuration's URL path equal to the label text followed by the field text,
 * or null when the box is cleared. doPreEnterPanelActions reloads that state and points completion
 * at the selected folder, doIsPageComplete validates both inputs, and performFinish restores a
 * deferred flag cleared while building the page.
 */
package com.ibm.jsdt.eclipse.ui.wizards.phpapp.pages;

import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.ValidatorFactory;
import com.ibm.jsdt.eclipse.main.bbp.BBPApplicationContext;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.main.models.ConfigurableValueImpl;
import com.ibm.jsdt.eclipse.phpapp.Configuration;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.bbp.pages.BBPFixPackVariableValueSelectionPage;
import com.ibm.jsdt.eclipse.ui.wizards.phpapp.PHPApplicationProjectWizard;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.AbstractVariable;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.StringVariable;

import java.io.File;
import java.util.Map;

import org.eclipse.jface.fieldassist.ContentProposalAdapter;
import org.eclipse.jface.fieldassist.TextContentAdapter;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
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
 * This page allows the user to optionally enter the path to a sub folder 
 * and the URL to launch after the installation is installed.
 */
public class LaunchURLPage extends EasyWizardPage {
private static final String copyright = "(C) Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$
  

  /**
   * Enables the URL label and field; its selection is mirrored into the Configuration's launch-URL
   * flag.
   */
  private Button checkButton;
  /**
   * Wraps the Configuration's install-subfolder value; created in doCreateControl, so other
   * methods see null before then.
   */
  private AbstractVariable subfolderNameVar;
  private Text textField;
  /**
   * Shows the fixed URL prefix; its current text is part of the stored URL path, so the prefix and
   * path change together.
   */
  private Label urlLabel;
  /**
   * Selects the Foundations help page, locks the subfolder's deferred state and inserts "~" before
   * the subfolder in the URL prefix.
   */
  private boolean isFoundations = false;
  /**
   * Set only when a Foundations page had to clear the subfolder's defer flag, so performFinish can
   * set it back.
   */
  private boolean overwriteDeferState = false;
  
  private Configuration getConfig() {
	  return ((PHPApplicationProjectWizard)getWizard()).getOutputConfiguration();    
  }
  
  private Map getWrapperMapper() {
	  return ((PHPApplicationProjectWizard)getWizard()).getWrapperMapper();    
  }
  
  private boolean isFixpackComponent(){
		return ((PHPApplicationProjectWizard)getWizard()).isFixPackComponent();
	}
  
  private boolean isFoundations() {
      return isFoundations;
  }
  
  /**
   * Proposal source for the URL field; its base folder is set on each entry to the page.
   */
  private PHPProposalProvider proposalProvider = new PHPProposalProvider();

  
  public LaunchURLPage( boolean isFoundations ) {
    super( "LaunchURLPage", "com.ibm.jsdt.eclipse.help." + (isFoundations ? "phpapp_wizard_launch_url_page_foundations" : "phpapp_wizard_launch_url_page") ); //$NON-NLS-1$ $NON-NLS-2$
    setTitle( UiPlugin.getResourceString( "phpapp_launch_url_title" ) ); //$NON-NLS-1$
    setDescription( UiPlugin.getResourceString( "phpapp_launch_url_description" ) ); //$NON-NLS-1$
    setImageDescriptor( ImageManager.getImageDescriptor("php/launch_url.gif") ); //$NON-NLS-1$
    this.isFoundations = isFoundations;
  }
  
  
  @Override
  public void doCreateControl( Composite parent ) {
    parent.setLayout( new GridLayout( 1, false ) );
    
    GridData data = new GridData( GridData.FILL_HORIZONTAL );
    data.horizontalSpan=2;
    
    Text labelText = new Text( parent, SWT.WRAP | SWT.READ_ONLY );
    labelText.setLayoutData( data );
    labelText.setText(UiPlugin.getResourceString( "phpapp_launch_url_label" ));
    
 	Composite subfolderPathGroup = new Composite(parent, SWT.NONE);
 	GridLayout layout = new GridLayout();
 	layout.numColumns = 2;
 	layout.horizontalSpacing = 0;
 	subfolderPathGroup.setLayout(layout);
 	subfolderPathGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));  
 	
	// Limits the subfolder name to letters, digits, underscore, space, dot and hyphen, ignoring
	// case.
	Validator validator = new Validator();
	validator.setIgnoreCase( true );
	validator.setValidCharacters(ConstantStrings.ALPHANUMERIC_ + " .-");//$NON-NLS-1$,
	validator.setInvalidCharacters("!\"#$%&'()*,:;<=>?@[]^`{|}\t ~");//$NON-NLS-1$
    subfolderNameVar = new StringVariable(null, getConfig().getInstallSubfolder(), getWrapperMapper());
    subfolderNameVar.setLabelText( UiPlugin.getResourceString( "phpapp_launch_url_webroot_label"), false ); //$NON-NLS-1$
    subfolderNameVar.setDefaultVariableHelpText( UiPlugin.getResourceString( "phpapp_launch_url_variable_help_text" )); //$NON-NLS-1$
    subfolderNameVar.setDefaultVariableLabelText( UiPlugin.getResourceString( "phpapp_launch_url_variable_label_text" )); //$NON-NLS-1$    
    subfolderNameVar.setDeferredStateLocked(isFoundations());
    subfolderNameVar.setRequired( true );
    subfolderNameVar.setValidator( validator );
    // A Foundations page must collect a real subfolder value here, so a deferred value is switched
    // to non-deferred and remembered for restoring at finish.
    if(isFoundations() && subfolderNameVar.getConfigurableValue().getDefer()) { 
    	subfolderNameVar.getConfigurableValue().setDefer(false);
    	overwriteDeferState = true;
    } 
    //Variable for subfolderName is not allowed for fix packs.
    BBPApplicationContext appContext = ((PHPApplicationProjectWizard)getWizard()).getBbpAppContext();
    // A fix pack component keeps the subfolder but hides its variable details, makes it optional
    // and later makes the text read-only; a fix pack project instead locks it as a non-deferred
    // value.
    if(isFixpackComponent()){
    	subfolderNameVar.setVariableDetailsHidden(true);
    	subfolderNameVar.setRequired(false);
    } else if(appContext != null && appContext.isFixPackProject()){
    	subfolderNameVar.setDeferredStateLocked(true);
    	subfolderNameVar.getConfigurableValue().setDefer(false);
    }
    // The widget is created only after every setting above, so it starts with the final required
    // and deferred state.
    subfolderNameVar.createControl(parent, subfolderPathGroup);
    if(isFixpackComponent()){
    	((StringVariable)subfolderNameVar).getWidget().getTextField().setEditable(false);
    }
    
    data = new GridData( GridData.FILL_HORIZONTAL );
    checkButton = new Button( parent, SWT.CHECK );
    checkButton.setText( UiPlugin.getResourceString( "phpapp_launch_url_button_label" ) ); //$NON-NLS-1$
    checkButton.setLayoutData( data );
    
    Composite urlComboGroup = new Composite( parent, SWT.NONE );
    layout = new GridLayout();
    layout.numColumns = 2;
    layout.horizontalSpacing=0;
    urlComboGroup.setLayout( layout );
    urlComboGroup.setLayoutData( new GridData(GridData.FILL_HORIZONTAL) );
  
    urlLabel = new Label( urlComboGroup, SWT.WRAP );
    GridData urlData = new GridData();
    urlLabel.setLayoutData( urlData );
    urlLabel.setText(UiPlugin.getResourceString( "phpapp_launch_url_webroot_label" ) + "/");//$NON-NLS-1$
    
    data = new GridData( GridData.FILL_HORIZONTAL );
    textField = new Text( urlComboGroup, SWT.BORDER );
    textField.setLayoutData( data );
    textField.setEnabled( false );
    
    textField.addFocusListener(new FocusAdapter(){
		@Override
		public void focusGained(FocusEvent e) {
			//force refresh to ensure last value is shown in beginning of text box 
			//instead of the end
			textField.setText( textField.getText() );
		}
    });
    
    textField.addModifyListener(new ModifyListener(){
      public void modifyText(ModifyEvent e) {
        updateButtons();
        // Stores the full path, prefix included; for prefix "<webroot>shop/" and text "index.php"
        // the path is "<webroot>shop/index.php".
        getConfig().setURLFilePath( urlLabel.getText() + textField.getText() );
      }
    });
    
    // Character 8 is backspace, so deleting also opens the proposal popup alongside typing letters
    // or digits.
    final String deleteChar = new String( new char[]{ 8 } );
    ContentProposalAdapter adapter = new ContentProposalAdapter( textField, new TextContentAdapter(), proposalProvider, null, (ConstantStrings.ALPHANUMERIC + deleteChar).toCharArray() );
    // Accepting a proposal replaces the whole field with the proposal's path relative to the
    // selected folder.
    adapter.setProposalAcceptanceStyle( ContentProposalAdapter.PROPOSAL_REPLACE );

    checkButton.addSelectionListener(new SelectionAdapter(){
      @Override
      public void widgetSelected(SelectionEvent e) {
        // restore the field contents, but only if the checkbox is being re-enabled
   		if ( checkButton.getSelection() ){
   			urlLabel.setEnabled( true );
    		textField.setEnabled( true );
    		// Re-enabling rebuilds the path from the text still in the field, so unchecking and
    		// rechecking keeps what was typed.
    		getConfig().setURLFilePath( urlLabel.getText() + textField.getText() );
      	} else {
      		// otherwise disable the url
      		urlLabel.setEnabled( false );
      		textField.setEnabled( false );
      		// A null path marks that no URL is launched.
      		getConfig().setURLFilePath( null );
    	}
    	
    	getConfig().setLaunchURLSelection( checkButton.getSelection() );
        updateButtons();
      }
    });
    
    ModifyListener subfolderListener = new ModifyListener() {
		public void modifyText(ModifyEvent e) {			
			updateButtons();
			
			// update the URL label based on the specified subfolder
			if ( checkButton != null ) {
				// For subfolder "shop" the prefix becomes "<webroot>~shop/" on Foundations and
				// "<webroot>shop/" otherwise; the stored path is refreshed only while the box is
				// checked.
				urlLabel.setText(UiPlugin.getResourceString( "phpapp_launch_url_webroot_label" ) + (isFoundations() ? "~" : "") + subfolderNameVar.getConfigurableValue().getValue() + "/");//$NON-NLS-1$
				if( checkButton.getSelection() ) {
					getConfig().setURLFilePath( urlLabel.getText() + textField.getText() );
				}
				// this forces a re-layout of the label for its new text
				((Composite) getControl()).layout( new Control[] { urlLabel } );
			}
		}
	};
	subfolderNameVar.addModifyListener(subfolderListener);
  }
  
  /**
   * This method is called before the user is allowed to enter this wizard page. 
   */
  public void doPreEnterPanelActions() {
	// Completion lists files under the folder chosen earlier in the wizard, so this must run
	// before the user types in the URL field.
	proposalProvider.setBaseDir( new File( getConfig().getSelectedPath() ) );
	subfolderNameVar.populateWidgets();
	if ( getConfig() != null && checkButton != null ) {
      checkButton.setSelection( getConfig().getLaunchURLSelection() );
      urlLabel.setEnabled( getConfig().getLaunchURLSelection() );
      textField.setEnabled( getConfig().getLaunchURLSelection() );
        
      if ( getConfig().getURLFilePath() != null ) {         
        // Recovers the field text by dropping as many characters as the current prefix has, which
        // relies on the stored path still starting with that prefix.
        textField.setText( getConfig().getURLFilePath().substring( urlLabel.getText().length() ) );
      }

		}//end if ()
  }
  
  /**
   * This method is called to figure out which page to visit as the next page
   * 
   */ 
	public IWizardPage getNextPage() { 
		EasyWizardPage nextPage = null;
		// A next page exists only for a fix pack component that has variables; every other case
		// returns null.
		if(isFixpackComponent() && !getConfig().getVariables().isEmpty()){
			boolean addVarValueSelPage = false;
			for(ConfigurableValueImpl value: getConfig().getVariables()){
				// Looks for a deferred variable other than the install subfolder, since only those
				// need values chosen on the extra page.
				if(value.getDefer() && !value.equals(getConfig().getInstallSubfolder())){
					addVarValueSelPage = true;
					break;
				}
			}
			//Skip variable selection page if only var is install subfolder.
			if(getConfig().getVariables().size() == 1 && getConfig().getInstallSubfolder() != null){
				return nextPage;
			} else if(addVarValueSelPage){
				// The page is built fresh on each call and attached to this wizard.
				nextPage = new BBPFixPackVariableValueSelectionPage(ImageManager.getImageDescriptor("php/launch_url.gif"), null);
				nextPage.setWizard(getWizard());
			}
		}
		return nextPage;
  }
	
    
  /**
   * This method determines if this page can be completed
   */
  public boolean doIsPageComplete() {
    
    boolean complete=true;
    String msg = null;
    String error = null;
    if(subfolderNameVar != null && !subfolderNameVar.isValid()){
      complete = false;
      // Severity 1 is shown as an error; any other severity goes to the normal message line.
      if(subfolderNameVar.getLastSeverity() == 1){
          error = subfolderNameVar.getLastError(); 
      }
      else{
          msg = subfolderNameVar.getLastError(); 
      }
    }//end if subfolder name 
    if (checkButton != null && checkButton.getSelection()) {
    	// A checked box with an empty field makes the page incomplete without a message.
    	if (textField.getText() != null && !textField.getText().equals( "" )){  //$NON-NLS-1$
    		Validator urlPathValidator = ValidatorFactory.getUriPathValidator();
      		boolean urlValid = urlPathValidator.validate (textField.getText() );
      		
      		if (!urlValid){
      			complete = false;
      			// An invalid URL path replaces any subfolder error, since only one error message
      			// is shown.
      			error = UiPlugin.getResourceString( "phpapp_launch_url_invalidPath" );
      		}
    	} else {
      	complete = false;
    	}
    }//end if page
    
    setErrorMessage(error);
    setMessage(msg);
    
    return complete;
  }
  @Override
public boolean performFinish() {
	// Puts back the deferred state cleared in doCreateControl so the saved value keeps its
	// original setting.
	if(overwriteDeferState) { 
		subfolderNameVar.getConfigurableValue().setDefer(true);
	}
	return true;
  }
}
