package com.ibm.jsdt.eclipse.editors.wizards.application;

import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.application.ProgramModel;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * This class is used to allow the user to specify the type of the user program.
 */

public class AddProgramType extends EasyWizardScrollPage {

    /**
     * Kept as a public constant so it is carried in the compiled class.
     */
    public static final String copyright = "(C) Copyright IBM Corporation 2005, 2009."; //$NON-NLS-1$

	private AddProgramSelectJava javaPage;

    private AddProgramSelectNonJava nonJavaPage;

    private AddProgramSelectAnt antPage;

    private AddProgramSelectIbmICommand ibmICommandPage;

    private AddProgramSelectIbmIProgram ibmIProgramPage;

    private ProgramModel programModel;

    private Button java;

    private Button custom;

    private Button iim;

    private Button installshield;

    private Button ant;

    private Button ibmICommand;

    private Button ibmIProgram;

    private String programStage;

    private String type;

    /**
     * This method initializes this instance of AddProgramType.
     * @param page - the page that is being depended upon
     * @param programModel     the <program> model
     * @param applicationModel the application model
     */

    public AddProgramType(AbstractPage page, ProgramModel programModel, ApplicationModel applicationModel) {
        super("AddProgramTypePage","com.ibm.jsdt.eclipse.help.ApplicationEditor_UserPrograms_Wizard_context"); //$NON-NLS-1$ //$NON-NLS-2$
        // All five follow-on pages are built up front so that getNextPage can return one at any
        // time, including from setType while the controls are still being created.
        javaPage = new AddProgramSelectJava(programModel, applicationModel, page.getFile());
        nonJavaPage = new AddProgramSelectNonJava(programModel, applicationModel,page.getFile());
        antPage = new AddProgramSelectAnt(programModel, applicationModel,page.getFile());
        ibmICommandPage = new AddProgramSelectIbmICommand(programModel, applicationModel, page.getFile());
        ibmIProgramPage = new AddProgramSelectIbmIProgram(programModel, applicationModel, page.getFile());
        this.setProgramModel(programModel);
    }

    /**
     * This method creates the controls of this page.
     * @param parent This is the Composite instance that is available to this page.
     */

    public void doCreateControl(Composite parent) {
        // The follow-on pages use this page's wizard. They are given it here, once this page has
        // been added to a wizard.
        javaPage.setWizard(this.getWizard());
        nonJavaPage.setWizard(this.getWizard());
        antPage.setWizard(this.getWizard());
        ibmICommandPage.setWizard(this.getWizard());
        ibmIProgramPage.setWizard(this.getWizard());
        parent.setLayout(new GridLayout(1, false));

        // Only one radio button is selected at a time, so the first match wins. setType runs
        // before updateButtons so that the Next button reflects the page for the new type.
        final SelectionListener selectionListener = new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
            	if (custom.getSelection()){
            		setType("custom"); //$NON-NLS-1$
            	}
            	else if (java.getSelection()){

            		setType("java"); //$NON-NLS-1$
            	}
            	else if (iim.getSelection()){
            		setType("ibminstallationmanager"); //$NON-NLS-1$
            	}
            	else if (installshield.getSelection()){
            		setType("installshield"); //$NON-NLS-1$
            	}
            	else if (ant.getSelection()){
            		setType("ant"); //$NON-NLS-1$
            	}  else if(ibmICommand.getSelection()) {
            		setType("ibmicommand");   //$NON-NLS-1$
            	}  else if(ibmIProgram.getSelection()) {
            	    setType("ibmiprogram"); //$NON-NLS-1$
	            }
                updateButtons();
            }
        };
        Label programTypeLabel = new Label(parent, SWT.NONE);
        programTypeLabel.setText(EditorPlugin.getResourceString("program_wizard_type_type_label")); //$NON-NLS-1$
        GridData data = new GridData();
        data.horizontalIndent = 50;
        custom = new Button(parent, SWT.RADIO);
        custom.setText(EditorPlugin.getResourceString("program_wizard_type_custom_label")); //$NON-NLS-1$
        custom.addSelectionListener(selectionListener);
        // A radio is preselected only when the model's stored type matches it exactly. An unknown
        // stored type leaves every radio cleared and type null, which routes Next to the non-Java
        // page.
        if ((null != getProgramModel()) && (getProgramModel().getChild("type").getValue().equals("custom"))){  //$NON-NLS-1$ //$NON-NLS-2$
        	setType("custom"); //$NON-NLS-1$
        	custom.setSelection(true);
        	custom.forceFocus();
        }
        custom.setLayoutData(data);

        // iim
        data = new GridData();
        data.horizontalIndent = 50;
        iim = new Button(parent, SWT.RADIO);
        iim.setText(EditorPlugin.getResourceString("program_wizard_type_iim_label")); //$NON-NLS-1$
        iim.addSelectionListener(selectionListener);
        if ((null != getProgramModel()) && (getProgramModel().getChild("type").getValue().equals("ibminstallationmanager"))){  //$NON-NLS-1$ //$NON-NLS-2$
        	setType("ibminstallationmanager"); //$NON-NLS-1$
        	iim.setSelection(true);
        	iim.forceFocus();
        }
        iim.setLayoutData(data);

        // installShield
        data = new GridData();
        data.horizontalIndent = 50;
        installshield = new Button(parent, SWT.RADIO);
        installshield.setText(EditorPlugin.getResourceString("program_wizard_type_installshield_label")); //$NON-NLS-1$
        installshield.addSelectionListener(selectionListener);
        if ((null != getProgramModel()) && (getProgramModel().getChild("type").getValue().equals("installshield"))){  //$NON-NLS-1$ //$NON-NLS-2$
        	setType("installshield"); //$NON-NLS-1$
        	installshield.setSelection(true);
        	installshield.forceFocus();
        }
        installshield.setLayoutData(data);

        data = new GridData();
        data.horizontalIndent = 50;
        java = new Button(parent, SWT.RADIO);
        java.setText(EditorPlugin.getResourceString("program_wizard_type_java_label")); //$NON-NLS-1$
        java.addSelectionListener(selectionListener);
        // Unlike the other radios, java is chosen when there is no program model, so a new program
        // defaults to the Java type.
        if ((null == getProgramModel()) || (getProgramModel().getChild("type").getValue().equals("java"))) { //$NON-NLS-1$ //$NON-NLS-2$
        	setType("java"); //$NON-NLS-1$
        	java.setSelection(true);
        	java.forceFocus();
        }
        java.setLayoutData(data);

        // ANT
        data = new GridData();
        data.horizontalIndent = 50;
        ant = new Button(parent, SWT.RADIO);
        ant.setText(EditorPlugin.getResourceString("program_wizard_type_ant_label")); //$NON-NLS-1$
        ant.addSelectionListener(selectionListener);
        if ((null != getProgramModel()) && (getProgramModel().getChild("type").getValue().equals("ant"))){  //$NON-NLS-1$ //$NON-NLS-2$
        	setType("ant"); //$NON-NLS-1$
        	ant.setSelection(true);
        	ant.forceFocus();
        }
        ant.setLayoutData(data);
        // IBMICommand
        data = new GridData();
        data.horizontalIndent = 50;
        ibmICommand = new Button(parent, SWT.RADIO);
        ibmICommand.setText(EditorPlugin.getResourceString("program_wizard_type_ibmi_command_label")); //$NON-NLS-1$
        ibmICommand.addSelectionListener(selectionListener);
        if ((null != getProgramModel()) && (getProgramModel().getChild("type").getValue().equals("ibmicommand"))){  //$NON-NLS-1$ //$NON-NLS-2$
            setType("ibmicommand"); //$NON-NLS-1$
            ibmICommand.setSelection(true);
            ibmICommand.forceFocus();
        }
        ibmICommand.setLayoutData(data);
        // IBMIProgram
        data = new GridData();
        data.horizontalIndent = 50;
        ibmIProgram = new Button(parent, SWT.RADIO);
        ibmIProgram.setText(EditorPlugin.getResourceString("program_wizard_type_ibmi_program_label")); //$NON-NLS-1$
        ibmIProgram.addSelectionListener(selectionListener);
        if ((null != getProgramModel()) && (getProgramModel().getChild("type").getValue().equals("ibmiprogram"))){  //$NON-NLS-1$ //$NON-NLS-2$
            setType("ibmiprogram"); //$NON-NLS-1$
            ibmIProgram.setSelection(true);
            ibmIProgram.forceFocus();
        }
        ibmIProgram.setLayoutData(data);
    }

   /**
    * This method validates whether this page is complete.
    * @return        true, if the page is complete; false, otherwise
    */

    public boolean doIsPageComplete() {
        // This page always reports complete. Only five of the seven types set an explanatory
        // message; the two IBM i types leave it null.
        setTitle(EditorPlugin.getResourceString("program_wizard_type_title")); //$NON-NLS-1$
        setMessage(null);
        setErrorMessage(null);
        if (java.getSelection()) {
        	setMessage(EditorPlugin.getResourceString("program_wizard_type_java_message")); //$NON-NLS-1$
        }
        else if (custom.getSelection()) {
        	setMessage(EditorPlugin.getResourceString("program_wizard_type_custom_message")); //$NON-NLS-1$
        }
        else if (iim.getSelection()) {
        	setMessage(EditorPlugin.getResourceString("program_wizard_type_iim_message")); //$NON-NLS-1$
        }
        else if (installshield.getSelection()) {
        	setMessage(EditorPlugin.getResourceString("program_wizard_type_installshield_message")); //$NON-NLS-1$
        }
        else if (ant.getSelection()) {
        	setMessage(EditorPlugin.getResourceString("program_wizard_type_ant_message")); //$NON-NLS-1$
        }
        return true;
    }

    /**
     * This method updates the model.
     * @return			true
     */

    public boolean performFinish() {
    	// With no program model nothing is written. The node is attached before its type is set,
    	// so a newly created program ends up in the document.
    	if (null!=getProgramModel()) {
            if(!getProgramModel().isAttached()){
                getProgramModel().attachNode();
                getProgramModel().handleContentChange(null);
            }
            // If no radio is selected, the stored type is left unchanged.
            if (java.getSelection()) getProgramModel().getChild("type").setValue("java"); //$NON-NLS-1$ //$NON-NLS-2$
            else if (custom.getSelection()) getProgramModel().getChild("type").setValue("custom"); //$NON-NLS-1$ //$NON-NLS-2$
            else if (iim.getSelection()) getProgramModel().getChild("type").setValue("ibminstallationmanager"); //$NON-NLS-1$ //$NON-NLS-2$
            else if (installshield.getSelection()) getProgramModel().getChild("type").setValue("installshield"); //$NON-NLS-1$ //$NON-NLS-2$
            else if (ant.getSelection()) getProgramModel().getChild("type").setValue("ant"); //$NON-NLS-1$ //$NON-NLS-2$
            else if (ibmICommand.getSelection()) getProgramModel().getChild("type").setValue("ibmicommand"); //$NON-NLS-1$ //$NON-NLS-2$
            else if (ibmIProgram.getSelection()) getProgramModel().getChild("type").setValue("ibmiprogram"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return true;
    }

    /**
     * This method sets the program model.
     * @param program  the <program> model
     */

    protected void setProgramModel(ProgramModel program) {
    	programModel = program;
    }

    /**
     * This method retrieves the program model.
     * @return    the <program> model
     */

    private ProgramModel getProgramModel() {
        return programModel;
    }

    /**
     * This method retrieves the next panel.
     * @return    the panel to enter
     */

    public IWizardPage getNextPage() {
        // ant, java, ibmicommand and ibmiprogram have their own pages. custom,
        // ibminstallationmanager, installshield and a null type all go to the shared non-Java
        // page.
        if (getType() != null && getType().equals("ant")){ //$NON-NLS-1$
            return antPage;
        }
        if (getType() != null && getType().equals("java")){ //$NON-NLS-1$
            return javaPage;
        }
        if (getType() != null && getType().equals("ibmicommand")){ //$NON-NLS-1$
            return ibmICommandPage;
        }
        if (getType() != null && getType().equals("ibmiprogram")){ //$NON-NLS-1$
            return ibmIProgramPage;
        }
        return nonJavaPage;
    }

    /**
     * This method returns the stage of this program.
     * @return       the program stage
     */

    public String getStage() {
        return programStage;
    }

    /**
     * This method sets the stage of this program.
     * @param stage   the program stage
     */

    public void setStage(String stage) {
        this.programStage = stage;
    }

    /**
     * This method defines this user program type and resets the page that follows it.
     * @param programType - the user program type
     */

    public void setType(String programType) {
        // The type must be stored before getNextPage is called, so that the page for the new type
        // is the one reset. The cast requires every page getNextPage can return to be an
        // EasyWizardPage. Marking it uninitialized makes it rebuild for the new type the next time
        // it is entered.
        this.type = programType;
        ((EasyWizardPage)getNextPage()).setInitialized(false);
    }

    /**
     * This method returns the type of this user program.
     * @return the user program type
     */

    public String getType() {
        return type;
    }
}
