/*
 * Wizard page that collects one log search string and whether it signals success or error, then
 * appends it as a logMessage element to a log strings model. The page is complete only while the
 * text field is non-empty. performFinish builds the model, fills its value and type children, adds
 * it to the list, then signals the change and validates it.
 */
package com.ibm.jsdt.eclipse.editors.wizards.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.application.LogStringModel;
import com.ibm.jsdt.eclipse.main.models.application.LogStringsModel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.w3c.dom.Element;

public class AddLogString extends EasyWizardPage {

    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2006.";

    private LogStringsModel logStringsList;

    private Text logString;

    private Combo logType;

    /**
     * Combo indexes, matching the order in which doCreateControl adds the two options.
     */
    private static final int SUCCESS = 0;

    private static final int ERROR = 1;

    public AddLogString(LogStringsModel logStringsList) {
        super("AddLogStringPage",
                "com.ibm.jsdt.eclipse.help.ApplicationEditor_UserPrograms_LogFileSearchStrings_Wizard_context");
        setLogStringsList(logStringsList);
    }

    public void doCreateControl(Composite parent) {
        parent.setLayout(new GridLayout(2, false));

        // Only the text field gets this listener: the read-only combo always has a selection, so
        // only the text can change whether the page is complete.
        ModifyListener modifyListener = new ModifyListener() {
            public void modifyText(ModifyEvent event) {
                updateButtons();
            }
        };

        Label label = new Label(parent, SWT.NONE);
        label.setText(EditorPlugin.getResourceString("logstring_wizard_string_label"));

        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        logString = new Text(parent, SWT.BORDER);
        logString.setLayoutData(data);
        logString.forceFocus();
        logString.addModifyListener(modifyListener);

        label = new Label(parent, SWT.NONE);
        label.setText(EditorPlugin.getResourceString("logstring_wizard_type_label"));

        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        logType = new Combo(parent, SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN);
        logType.setLayoutData(data);
        logType.setItems(new String[] { EditorPlugin.getResourceString("logstring_wizard_type_success_option"),
                EditorPlugin.getResourceString("logstring_wizard_type_error_option") });
        // Preselecting success means performFinish always finds one of the two indexes.
        logType.select(SUCCESS);
    }

    public boolean doIsPageComplete() {
        setTitle(EditorPlugin.getResourceString("logstring_wizard_title"));
        // Clears any earlier error first, so the message disappears once text is entered.
        setMessage(null);

        boolean isComplete = false;

        // Only the empty string is rejected; text made only of spaces counts as complete.
        if (logString.getText().equals("")) {
            setMessage(EditorPlugin.getResourceString("logstring_wizard_string_error"));
        } else {
            isComplete = true;
        }
        return isComplete;
    }

    public boolean performFinish() {
        LogStringModel string = new LogStringModel();
        string.setNodes(getLogStringsList().getNode(), DOMHelper.createElement((Element) getLogStringsList().getNode(),
                "logMessage", true));
        string.getChild("value").setValue(logString.getText());
        int index = logType.getSelectionIndex();
        // Index 0 is stored as "success" and 1 as "error"; the read-only combo offers no other
        // index.
        if (index == SUCCESS) {
            string.getChild("type").setValue("success");
        } else if (index == ERROR) {
            string.getChild("type").setValue("error");
        }
        // The model is added to the list before the change is signalled and the model validated.
        getLogStringsList().addChild("list", string);

        string.handleContentChange(null);
        string.validate();

        return true;
    }

    private void setLogStringsList(LogStringsModel list) {
        logStringsList = list;
    }

    private LogStringsModel getLogStringsList() {
        return logStringsList;
    }

}
