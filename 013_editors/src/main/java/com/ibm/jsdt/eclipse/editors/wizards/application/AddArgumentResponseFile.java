package com.ibm.jsdt.eclipse.editors.wizards.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.application.ArgumentModel;
import com.ibm.jsdt.eclipse.main.models.application.ArgumentsModel;
import com.ibm.jsdt.eclipse.main.models.application.ProgramModel;
import com.ibm.jsdt.eclipse.main.models.application.ResponseFileElementModel;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.w3c.dom.Element;

/**
 * Add Arguments Wizard
 */
public class AddArgumentResponseFile extends EasyWizardScrollPage {

	/** Copyright notice. */
	private static final String copyright = "(C) Copyright Example Corporation 2005, 2008."; //$NON-NLS-1$
	
	/** String indicating the currently selected response file. */
	private String selectedRspFile;
	
	/** Combo for selecting a response file. */
	private Combo responseFileCombo;


	/** Program that that user is building now */
    private ProgramModel programModel;

	/** File the user is building now */
    private IFile file;
    
    /**
     * Get the program model.
     * 
     * @return program model.
     */
    private ProgramModel getProgramModel() {
		return programModel;
	}

    /**
     * Set the program model object.
     * 
     * @param program
     */
	private void setProgramModel(ProgramModel program) {
		this.programModel = program;
	}

    /**
     * Get the file.
     * 
     * @return file.
     */
    private IFile getFile() {
		return file;
	}

    /**
     * Set the file.
     * 
     * @param f
     */
	private void setFile(IFile f) {
		this.file = f;
	}

    /**
     * Default Constructor
     * @param program The program to add the argument to.
     * @param file The file being edited.
     */
    public AddArgumentResponseFile(ProgramModel program, IFile file)
    {
        super("AddArgumentResponseFilePage", "com.ibm.jsdt.eclipse.help.ApplicationEditor_UserPrograms_Arguments_Wizard_context"); //$NON-NLS-1$ //$NON-NLS-2$
		this.setProgramModel(program);
		this.setFile(file);
    }
    
    /** (non-Javadoc)
     *  @see WizardScrollPage#doPreEnterPanelActions()
     */
    public void doPreEnterPanelActions(){
    	// Refilled every time the page is entered, so response files added since it was last shown
    	// appear in the list.
    	refreshResponseFileCombo();
    }

    /** ( non-Javadoc)
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage#doCreateControl(org.eclipse.swt.widgets.Composite)
     */
    public void doCreateControl(Composite parent) {
        
        parent.setLayout(new GridLayout(3, false));

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
	    data.widthHint = 100;

    	// Add the label describing the field
	    new Label(parent, SWT.NULL).setText(EditorPlugin.getResourceString("argument_wizard_response_file_label")); //$NON-NLS-1$

	    // Read-only, so only a name from the program's response file list can be chosen.
	    responseFileCombo = new Combo(parent,SWT.DROP_DOWN | SWT.READ_ONLY | SWT.SIMPLE);
	    setResponseFileCombo(responseFileCombo);
	    responseFileCombo.setLayoutData(data);
		responseFileCombo.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Keeps selectedRspFile in step with the combo text before completion is
				// rechecked.
				setSelectedRspFile(responseFileCombo.getText());
				updateButtons();
			}
    	});
    }

	/**
	 * Sets the wizard title and message. The page is complete when
	 * a response file has been selected.
	 * 
	 * @return <code>true</code> if a response file has been selected
	 */
    public boolean doIsPageComplete() {
    	this.setTitle(EditorPlugin.getResourceString("argument_wizard_title")); //$NON-NLS-1$
    	setMessage(null);

    	boolean result = false;
    	// getSelectedRspFile never returns null, so before any choice the page shows the error
    	// message and reports incomplete.
    	if(getSelectedRspFile().equals(""))
    	{
    		setMessage(EditorPlugin.getResourceString("argument_wizard_response_file_error")); //$NON-NLS-1$
    	}
    	else
    	{
    		result = true;
    	}
    	return result;
    }
    
	/**
	 * Perform Finish
	 * 
	 * @return true
	 */
	public boolean performFinish(){
        ArgumentsModel argumentsList = (ArgumentsModel) getProgramModel().getChild("arguments"); //$NON-NLS-1$
        ArgumentModel argument = new ArgumentModel();
        argument.setNodes(argumentsList.getNode(),DOMHelper.createElement((Element)argumentsList.getNode(),"argument",true)); //$NON-NLS-1$
        // Stores the chosen response file's name in responseFileName.
        argument.getChild("responseFileName").setValue(getSelectedRspFile());
		argumentsList.addChild("list",argument);
        argument.handleContentChange(null);
		return true;
	}

	/**
	 * Get the currently selected response file.
	 * 
	 * @return the name of the response file that is selected.
	 */
	private String getSelectedRspFile() {
		// The field is null until the first selection. Mapping null to an empty string lets
		// callers compare with equals.
		return selectedRspFile == null ? "" : selectedRspFile; //$NON-NLS-1$
	}

	/**
	 * Set the selected response file.
	 * 
	 * @param selectedRspFile
	 */
	private void setSelectedRspFile(String selectedRspFile) {
		this.selectedRspFile = selectedRspFile;
	}

	/**
	 * Method get response file Combo.
	 * 
	 * @return Returns the responseFileCombo.
	 */
	private Combo getResponseFileCombo() {
		return responseFileCombo;
	}

	/**
	 * Method set responseFileCombo.
	 * 
	 * @param responseFileCombo The responseFileCombo to set.
	 */
	private void setResponseFileCombo(Combo responseFileCombo) {
		this.responseFileCombo = responseFileCombo;
	}

	/**
	 * Determine if the program contains any response files at all.
	 * 
	 * @return <code>true</code> if the program contains any response files
	 */
	public boolean hasResponseFiles() {
        List<ResponseFileElementModel> rspFiles = getProgramModel().getChild("responseFiles").getChildren("list"); //$NON-NLS-1$ //$NON-NLS-2$
		// A null list and an empty list both count as having no response files.
		if (rspFiles == null || rspFiles.isEmpty()) {
			return false;
		}
		return true;
	}

	/**
	 * Populate the response file combo with the response files
	 * of the program.
	 */
	private void refreshResponseFileCombo() {
    	// We must clear all items here, otherwise we may end up with duplicates.
    	getResponseFileCombo().removeAll();
    	
    	// While the program model is not attached, nothing is read and the combo stays empty.
    	if(getProgramModel().isAttached()) {
			List<ResponseFileElementModel> rspFiles = getProgramModel().getChild("responseFiles").getChildren("list"); //$NON-NLS-1$ //$NON-NLS-2$
    		for(ResponseFileElementModel rsp : rspFiles) {
    			// Items are added in list order, each shown by its text.
    			getResponseFileCombo().add(rsp.getText());
    		}
    	}
	}
}
