package com.ibm.jsdt.eclipse.editors.wizards.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.application.ArgumentModel;
import com.ibm.jsdt.eclipse.main.models.application.ArgumentsModel;
import com.ibm.jsdt.eclipse.main.models.application.ProgramModel;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;

import java.util.TreeSet;
import java.util.Vector;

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
 * Wizard page for adding a variable argument to a program.
 * 
 */
public class AddArgumentVariable extends EasyWizardScrollPage {
    /**
     * Class wording and follow-up rules are taken from this page's own code.
     */
    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2009.";//$NON-NLS-1$

    private ProgramModel programModel;
    private VariablesModel variablesModel;
    private Combo argumentValue;

    /**
     * Creates the page for the given program and variables models.
     */
    public AddArgumentVariable(ProgramModel programModel, VariablesModel variablesModel) {
        super(
                "AddArgumentVariablePage", //$NON-NLS-1$
                "com.ibm.jsdt.eclipse.help.ApplicationEditor_UserPrograms_Arguments_Wizard_context"); //$NON-NLS-1$
        setProgramModel(programModel);
        setVariablesModel(variablesModel);
    }

    /**
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage#doCreateControl(Composite)
     */
    public void doCreateControl(Composite parent) {
        // Create two columns
        parent.setLayout(new GridLayout(2, false));

        // Add label for the variable selection
        new Label(parent, SWT.NONE).setText(EditorPlugin.getResourceString("argument_wizard_variable_label")); //$NON-NLS-1$

        // Add combo of sorted variable names
        TreeSet names = new TreeSet();
        // get children contained by variables model
        Vector children = getVariablesModel().getChildren("list");

        // The TreeSet sorts the names and drops duplicates, so two variables with the same name
        // give a single combo entry.
        for (int i = 0; i < children.size(); i++)
            names.add(((AbstractModel) children.elementAt(i)).getChild("name").getValue());

        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        // The combo is read-only, so its text stays empty until the user picks a listed name, and
        // the page is incomplete until then.
        argumentValue = new Combo(parent, SWT.SINGLE | SWT.READ_ONLY);
        argumentValue.setLayoutData(data);
        argumentValue.setItems((String[]) names.toArray(new String[0]));
        argumentValue.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent event) {
                updateButtons();
            }
        });
        argumentValue.forceFocus();
    }

    public boolean doIsPageComplete() {
        setTitle(EditorPlugin.getResourceString("argument_wizard_title")); //$NON-NLS-1$
        setMessage(null);
        boolean isComplete = false;
        // Only an empty selection is rejected. Any picked name is already one of the listed
        // variables.
        if (argumentValue.getText().equals("")) //$NON-NLS-1$
            setMessage(EditorPlugin.getResourceString("argument_wizard_variable_error")); //$NON-NLS-1$
        else
            isComplete = true;
        return isComplete;
    }

    /**
     * Adds an argument referring to the selected variable to the program's arguments.
     */
    public boolean performFinish() {
        // Get children contained by arguments list model
        ArgumentsModel argumentsList = (ArgumentsModel) getProgramModel().getChild("arguments");
        ArgumentModel argument = new ArgumentModel();
        // A new "argument" element is created under the arguments node and bound to the new model
        // before any child value is set on it.
        argument.setNodes(argumentsList.getNode(), DOMHelper.createElement((org.w3c.dom.Element) argumentsList.getNode(), "argument", true));
        // The argument stores only the variable's name, not a copy of its value.
        argument.getChild("variableName").setValue(argumentValue.getText());
        argumentsList.addChild("list", argument);
        // Change listeners are notified only after the argument is in the list, so they see the
        // finished entry.
        argument.handleContentChange(null);
        return true;
    }

    /**
     * Set the program model.
     * @param model program model
     */
    private void setProgramModel(ProgramModel model) {
        programModel = model;
    }

    /**
     * Get the program model.
     * @return program model
     */
    private ProgramModel getProgramModel() {
        return programModel;
    }

    /**
     * Set model which contains variables
     * @param model variables model
     */
    private void setVariablesModel(VariablesModel model) {
        variablesModel = model;
    }

    /**
     * Get model which contains variables
     * @return variables model
     */
    private VariablesModel getVariablesModel() {
        return variablesModel;
    }

}
