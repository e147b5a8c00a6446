/*
 * Extends the application configuration page for BBP subset applications by adding a client
 * section after the inherited title, file name, ACL, full text index, mail-in, refresh and agent
 * sections. A checkbox turns client creation on or off and shows or hides a group holding the
 * name, description and icon fields. Edits are written straight into the application's BBP client
 * info as they happen. When client creation is on, doIsPageComplete adds length, required-value
 * and icon-file checks on top of the parent's result. toggleNonTemplatePieces hides the client
 * checkbox and turns client creation off when the parent disables those pieces.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.appconfig;

import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.jsdt.eclipse.dominoapp.DominoApplication;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.io.File;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;

/**
 * This panel is used to populate data objects associated with the DominoApplication that is being worked with.
 * In this case, we're looking for:
 *     Application Name
 *     File Name
 *     Full text indexing option
 *     Refresh options
 *     Agent options
 *     
 * This version of the page handles BBP subset applications.
 *  
 */
public class BBPApplicationConfigurationPage extends ApplicationConfigurationPage {
    /** Copyright notice */
    private static final String copyright = "(C) Copyright IBM Corporation 2008, 2009."; //$NON-NLS-1$
    
    /**
     * The expected icon size, compared against the "height x width" text built from the loaded
     * image; a mismatch only produces a warning message.
     */
    private static final String ICON_SIZE = "32x32"; //$NON-NLS-1$
    
    private Button createClientButton;
    private Composite clientOptionsComposite;
    /**
     * Kept so that exclude can be switched along with visibility; while exclude is true the grid
     * layout gives the hidden group no space.
     */
    private GridData clientOptionsData;
    private DecoratedTextField clientNameField;
    private DecoratedTextField clientDescriptionField;
    private DecoratedTextField clientIconField;
    
    
    
    /**
     * 
     * @param thisApp - The DominoApplication object that this wizard edits and handles
     */
    public BBPApplicationConfigurationPage(DominoApplication thisApp) {
        super(thisApp);
    }
    
    @Override
    public void doCreateControl(Composite parent) {
        // The parent sets up the page first; the order of the calls below fixes the order of rows
        // in the parent's grid.
        super.doCreateControl(parent);
        
        createTitlePart(parent);
        createFilenamePart(parent);
        createAclPart(parent,false);
        createFullTextIndexPart(parent);
        createMailInDocumentPart(parent);        
        createRefreshPart(parent);        
        createAgentPart(parent);
        createClientPart(parent);
        
        // Runs after every section exists so the resize check sees the full page.
        checkIfPageNeedsToBeResized();
        updateButtons();
    }
    
    /**
     * Creates the client checkbox and the client name, description and icon fields.
     */
    private void createClientPart(Composite parent) {
        
        Composite clientComposite = new Composite(parent, SWT.NONE);
        
        // A one-column holder spanning all three columns of the parent grid, so the checkbox has a
        // row to itself.
        clientComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(1).create());
        clientComposite.setLayoutData(GridDataFactory.fillDefaults().span(3, 1).create());
        
        GridData data = new GridData();
        
        createClientButton = new Button(clientComposite, SWT.CHECK);
        createClientButton.setText(UiPlugin.getResourceString("dominoapp_appconfig_create_client_button")); //$NON-NLS-1$
        createClientButton.setLayoutData(data);
        createClientButton.addSelectionListener(new SelectionAdapter() {
            
            public void widgetSelected(SelectionEvent e) {
                // The flag is stored on the application right away, so doIsPageComplete and
                // toggleNonTemplatePieces read the current choice.
                getThisApp().setCreateBBPClient(createClientButton.getSelection());
                
                clientOptionsComposite.setVisible(createClientButton.getSelection());
                // Hiding alone would still reserve space, so exclude is set as well and the
                // affected control is laid out again.
                clientOptionsData.exclude = !createClientButton.getSelection();
                
                ((Composite)getControl()).layout(new Control[] {clientOptionsComposite});
                updateButtons();
            }
        });                
        
        // Created on the parent rather than inside the checkbox holder, and laid out as three
        // columns: label, field, and a third cell used by the icon browse button.
        clientOptionsComposite = new Composite(parent, SWT.NONE);
        clientOptionsComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(3).create());
        clientOptionsData = new GridData(GridData.FILL_HORIZONTAL);
        clientOptionsData.horizontalSpan = 3;
        clientOptionsComposite.setLayoutData(clientOptionsData);
        
        data = new GridData();
        // The indent nests the option labels under the client checkbox.
        data.horizontalIndent = 25;

        Label clientNameLabel = new Label(clientOptionsComposite, SWT.NONE);
        clientNameLabel.setText(UiPlugin.getResourceString("dominoapp_appconfig_client_name_label")); //$NON-NLS-1$
        data.widthHint = getInnerFieldsWidthHint();
        clientNameLabel.setLayoutData(data);
        
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        clientNameField = new DecoratedTextField(clientOptionsComposite, SWT.BORDER);
        clientNameField.setLayoutData(data);
        clientNameField.setRequired(true);
        // Starts from the values already stored in the client info, so returning to the page shows
        // earlier input.
        clientNameField.setText(getThisApp().getBbpDominoAppClientInfo().getName());
        clientNameField.addModifyListener(new ModifyListener() {

            @Override
            public void modifyText(ModifyEvent e) {
                getThisApp().getBbpDominoAppClientInfo().setName(clientNameField.getText());
                updateButtons();
            }
        });
        
        // Empty filler for the third column, because only the icon row has a button there.
        new Label(clientOptionsComposite, SWT.NONE); // layout sake.

        Label clientDescriptionLabel = new Label(clientOptionsComposite, SWT.NONE);
        clientDescriptionLabel.setText(UiPlugin.getResourceString("dominoapp_appconfig_client_description_label")); //$NON-NLS-1$
        clientDescriptionLabel.setLayoutData(
                GridDataFactory.fillDefaults().hint(getInnerFieldsWidthHint(), SWT.DEFAULT).indent(25, 0).align(SWT.BEGINNING, SWT.BEGINNING).create());

        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        data.heightHint = 50;
        
        clientDescriptionField = new DecoratedTextField(clientOptionsComposite, SWT.MULTI | SWT.BORDER | SWT.WRAP | SWT.V_SCROLL);
        clientDescriptionField.setLayoutData(data);
        clientDescriptionField.setRequired(true);
        clientDescriptionField.setText(getThisApp().getBbpDominoAppClientInfo().getDescription());
        clientDescriptionField.addModifyListener(new ModifyListener() {

            @Override
            public void modifyText(ModifyEvent e) {
                getThisApp().getBbpDominoAppClientInfo().setDescription(clientDescriptionField.getText());
                updateButtons();              
            }
        });
        
        new Label(clientOptionsComposite, SWT.NONE); // layout sake.

        Label clientIconLabel = new Label(clientOptionsComposite, SWT.NONE);
        clientIconLabel.setText(UiPlugin.getResourceString("dominoapp_appconfig_client_icon_label")); //$NON-NLS-1$
        clientIconLabel.setLayoutData(
                GridDataFactory.fillDefaults().hint(getInnerFieldsWidthHint(), SWT.DEFAULT).indent(25, 0).align(SWT.BEGINNING, SWT.BEGINNING).create());

        data = new GridData(GridData.FILL_HORIZONTAL);
        clientIconField = new DecoratedTextField(clientOptionsComposite, SWT.BORDER);
        clientIconField.setLayoutData(data);
        clientIconField.setText(getThisApp().getBbpDominoAppClientInfo().getIcon());
        // Typed text is stored as the source icon path on key release, so a hand-typed path is
        // validated as a file; text set by the browse button fires no key event, which keeps the
        // full path stored while the field shows only the name.
        clientIconField.getTextField().addKeyListener(new KeyAdapter() {

            @Override
            public void keyReleased(KeyEvent e) {
                getThisApp().getBbpDominoAppClientInfo().setSourceIconFile(clientIconField.getText());
                updateButtons();
            }
        });
        
        Button iconBrowseButton = new Button(clientOptionsComposite, SWT.PUSH);
        iconBrowseButton.setLayoutData(
                GridDataFactory.fillDefaults().align(SWT.BEGINNING, SWT.BEGINNING).create());
        
        iconBrowseButton.setText(UiPlugin.getResourceString("browse")); //$NON-NLS-1$
        iconBrowseButton.addSelectionListener(new SelectionAdapter() {
            
            public void widgetSelected(SelectionEvent e) {
                FileDialog fd = new FileDialog(getShell());            
                fd.setFilterExtensions(new String [] {"*.jpg;*.gif;*.png"}); //$NON-NLS-1$
                 
                // The dialog returns null when cancelled, and then nothing changes.
                String sourceIconFile = fd.open();
                
                if (sourceIconFile!= null) {
                    // The full path goes into the client info for validation, while the field
                    // shows only the file name; for example, choosing a full path ending in
                    // logo.png stores that path and displays logo.png.
                    getThisApp().getBbpDominoAppClientInfo().setSourceIconFile(sourceIconFile);
                    
                    File file = new File(sourceIconFile);
                    
                    clientIconField.setText(file.getName());
                    
                    updateButtons();
                }
            }
        });
        
        /*
         * Clear out any previously set source icon file.
         */
        String sourceIconPath = getThisApp().getBbpDominoAppClientInfo().getSourceIconFile();
        // Any source path left from an earlier visit is cleared on creation, so an icon name shown
        // from stored data is not re-validated until the user types or browses again.
        if ((sourceIconPath != null) && (!sourceIconPath.equals(""))) { //$NON-NLS-1$            
            getThisApp().getBbpDominoAppClientInfo().setSourceIconFile("");//$NON-NLS-1$        
        }        
    }

    @Override
    public boolean doIsPageComplete() {
        // Messages are reset on every evaluation so that text from an earlier failing check does
        // not linger.
        boolean retVal = super.doIsPageComplete();
        setErrorMessage(null);
        setMessage(null);
        
        if (retVal) {
            
            // Checks run only while client creation is on, and the first failure wins: a trimmed
            // name over 100 or description over 250 characters is an error, an empty name or
            // description is a plain message, and the icon check comes last.
            if ((getThisApp().isCreateBBPClient()) && (clientNameField.getText().trim().length() > 100)) {
                retVal = false;
                setErrorMessage(UiPlugin.getResourceString("dominoapp_appconfig_client_name_character_max")); //$NON-NLS-1$                
            } else if ((getThisApp().isCreateBBPClient()) && (clientDescriptionField.getText().trim().length() > 250) ) {
                retVal = false;
                setErrorMessage(UiPlugin.getResourceString("dominoapp_appconfig_client_description_character_max")); //$NON-NLS-1$
            } else if ((getThisApp().isCreateBBPClient()) && (clientNameField.getText().trim().equals(""))) { //$NON-NLS-1$
                retVal = false;
                setMessage(UiPlugin.getResourceString("dominoapp_appconfig_client_name_required")); //$NON-NLS-1$                
            } else if ((getThisApp().isCreateBBPClient()) && (clientDescriptionField.getText().trim().equals(""))) { //$NON-NLS-1$
                retVal = false;
                setMessage(UiPlugin.getResourceString("dominoapp_appconfig_client_description_required")); //$NON-NLS-1$                
            } else if ((getThisApp().isCreateBBPClient()) && (!isClientIconFieldValid())) {
                retVal = false;
            }
        }
        
        return retVal;
    }
    
    
    /**
     * Called from doIsPageComplete to validate the user specified client icon file.
     * If the icon is invalid, an error message is set.
     * If the icon is valid but not of the expected size, a message is set, but not an error.
     * @return true if no icon is given or the given icon is valid
     */
    private boolean isClientIconFieldValid() {
        // Valid unless a check below fails; an empty field and a field with no stored source path
        // both pass.
        boolean isValid = true;
        
        String fieldValue = clientIconField.getText();
        
        if ((fieldValue != null) && (!fieldValue.equals(""))) { //$NON-NLS-1$
            
            String sourceFile = getThisApp().getBbpDominoAppClientInfo().getSourceIconFile();
            // An empty source path means the field holds an existing icon name rather than a new
            // file, so no file checks are made.
            if ((sourceFile != null) && (!sourceFile.equals(""))) { //$NON-NLS-1$

                File file = new File(sourceFile);
                if (!file.exists()) {                
                    isValid = false;
                    setErrorMessage(UiPlugin.getResourceString("dominoapp_appconfig_client_icon_does_not_exist")); //$NON-NLS-1$
                }                
                
                if (isValid) {
                    // check that we have a valid extension
                    if (!file.getName().toLowerCase().matches(".*(gif|jpe?g|png)")) { //$NON-NLS-1$
                        isValid = false;
                        setErrorMessage(UiPlugin.getResourceString("dominoapp_appconfig_client_icon_has_invalid_type")); //$NON-NLS-1$
                    }                    
                }
                                                
                if (isValid) {  
                    // Check image types and attempt to parse out a valid size for the image
                    try            
                    {
                      // Loading the image detects files that are unreadable or not a supported
                      // image; any exception lands in the catch block as an invalid icon.
                      ImageData imageData = new ImageData(file.getAbsolutePath());
                      // The size text is height, then "x", then width; a 16 by 16 image gives
                      // "16x16", which differs from ICON_SIZE and only triggers a warning, so the
                      // icon stays valid.
                      getThisApp().getBbpDominoAppClientInfo().setIconSize(imageData.height + "x" + imageData.width); //$NON-NLS-1$
                      // The icon name is recorded only after the image has loaded.
                      getThisApp().getBbpDominoAppClientInfo().setIcon(file.getName());
                      if (!getThisApp().getBbpDominoAppClientInfo().getIconSize().equals(ICON_SIZE)) {
                          setMessage(UiPlugin.getResourceString("dominoapp_appconfig_client_icon_wrong_size", new String[]{ICON_SIZE})); //$NON-NLS-1$
                      }
                    }
                    catch (Exception e)
                    {
                      setErrorMessage(UiPlugin.getResourceString("dominoapp_appconfig_client_icon_invalid")); //$NON-NLS-1$
                      isValid = false;
                    }                    
                }                
            }
            
        } else {
            
            /*
             * No icon was given.  Since the icon is optional, clear out the currently
             * set icon and size.
             */
            getThisApp().getBbpDominoAppClientInfo().setIcon(""); //$NON-NLS-1$
            // An empty field clears both the icon name and the size, because the icon is optional.
            getThisApp().getBbpDominoAppClientInfo().setIconSize(""); //$NON-NLS-1$
        }
        
        return isValid;
    }
    
    
    @Override
    protected void toggleNonTemplatePieces(boolean enable) {
        super.toggleNonTemplatePieces(enable);
        
        // Disabling always turns off client creation on the application, so a hidden checkbox
        // cannot leave it on.
        if (enable == false) {
            getThisApp().setCreateBBPClient(false);
        }
        
        // This may run before doCreateControl has built the controls; until then only the
        // application flag is updated.
        if (createClientButton != null) {
            // When enabled, the checkbox is restored from the application's flag; when disabled,
            // it is cleared and hidden along with the options group.
            createClientButton.setSelection(enable ? getThisApp().isCreateBBPClient() : false);
            createClientButton.setVisible(enable);
        
            clientOptionsComposite.setVisible(createClientButton.getSelection());
            clientOptionsData.exclude = !createClientButton.getSelection();
            
            ((Composite)getControl()).layout(new Control[] {clientOptionsComposite});
        }
    }
}
