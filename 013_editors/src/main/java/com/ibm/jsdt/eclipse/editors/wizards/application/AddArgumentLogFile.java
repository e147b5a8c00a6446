package com.ibm.jsdt.eclipse.editors.wizards.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.application.ArgumentModel;
import com.ibm.jsdt.eclipse.main.models.application.ArgumentsModel;
import com.ibm.jsdt.eclipse.main.models.application.ProgramModel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.w3c.dom.Element;

/**
 * Add Arguments Wizard
 */
public class AddArgumentLogFile extends EasyWizardScrollPage {

	/** Copyright notice. */
	private static final String copyright = "(C) Copyright Example Corporation 2005, 2006."; //$NON-NLS-1$

	/** Text field for entering argument value */
	private Text argumentValue;

	
	/** Program Model to add the argument to. */
    private ProgramModel programModel;
    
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
     * Default Constructor
     * @param program The program to add the argument to.
     */
    public AddArgumentLogFile(ProgramModel program)
    {
        super("AddArgumentLogFilePage", "com.ibm.jsdt.eclipse.help.ApplicationEditor_UserPrograms_Arguments_Wizard_context"); //$NON-NLS-1$ //$NON-NLS-2$
		this.setProgramModel(program);
    }
    
    /** ( non-Javadoc)
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage#doCreateControl(org.eclipse.swt.widgets.Composite)
     */
    public void doCreateControl(Composite parent) {
        
        parent.setLayout(new GridLayout(2, false));
        
    	// Update the arguments when changed.
    	ModifyListener modifyListener = new ModifyListener() {
			/**
			 * Update the buttons when modifying the argument
			 */
			public void modifyText(ModifyEvent event) {
				updateButtons();
			}
    	};
    	
    	// Add the label describing the field
	    new Label(parent, SWT.NULL).setText(EditorPlugin.getResourceString("argument_wizard_log_file_label")); //$NON-NLS-1$

		// Add the argument value entry field.
	    GridData data = new GridData(GridData.FILL_HORIZONTAL);
	    data.widthHint = 100;
		argumentValue = new Text(parent, SWT.BORDER);
		// Prefilled with the program's current log file, so an existing path can be kept or
		// edited.
		argumentValue.setText(getProgramModel().getChild("logFile").getValue().toString()); //$NON-NLS-1$
		argumentValue.setLayoutData(data);
		// Each edit rechecks completion, so the error message appears or clears as the user types.
		argumentValue.addModifyListener(modifyListener);
		argumentValue.forceFocus();
    }

	/**
	 * Sets the wizard title and message. The page is complete when
	 * a log file has been entered.
	 * 
	 * @return <code>true</code> if a log file has been entered
	 */
  
     public boolean doIsPageComplete() {
    	this.setTitle(EditorPlugin.getResourceString("argument_wizard_title")); //$NON-NLS-1$
    	setMessage(null);

    	boolean result = false;
    	// Only an empty field blocks completion. A value of spaces passes and is stored as typed.
    	if(argumentValue.getText().equals(""))
    	{
    		setMessage(EditorPlugin.getResourceString("argument_wizard_log_file_error")); //$NON-NLS-1$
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
		// The argument itself carries only logFile set to "true". The path goes onto the program's
		// logFile child instead, so all log file arguments of a program share one path, and adding
		// another overwrites it.
		argument.getChild("logFile").setValue(Boolean.valueOf(true).toString());
		getProgramModel().getChild("logFile").setValue(argumentValue.getText());
		argumentsList.addChild("list",argument);
        argument.handleContentChange(null);
		return true;
	}
}
