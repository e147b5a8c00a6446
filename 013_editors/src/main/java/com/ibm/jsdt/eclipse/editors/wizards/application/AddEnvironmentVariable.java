package com.ibm.jsdt.eclipse.editors.wizards.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.application.EnvironmentSettingModel;
import com.ibm.jsdt.eclipse.main.models.application.EnvironmentSettingsModel;

import java.util.Vector;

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
 * This class will handle adding an environment variable...
 *
 */
public class AddEnvironmentVariable extends EasyWizardPage {

    /**
     * Page that adds one environment setting, stored as a single "key=value" string.
     */
    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2006."; //$NON-NLS-1$

    // The original model that we are adding to...
    private EnvironmentSettingsModel environmentSettingsList;

    // Our key and value text widgets...
    private Text key;
    private Text value;

    // The list of keys from the environment that exist...
    private Vector existingKeys = new Vector();

    /**
    * Create the AddEnvironmentVariablePage and assign the help context...
    * We need the original EnvironmentSettingsModel in which to place our dynamic settings...  
    */
    public AddEnvironmentVariable(EnvironmentSettingsModel environmentSettingsList) {
        super("AddEnvironmentVariablePage", "com.ibm.jsdt.eclipse.help.ApplicationEditor_UserPrograms_EnvironmentSettings_Wizard_context"); //$NON-NLS-1$ //$NON-NLS-2$

        // Save our environment settings list for use later...
        setEnvironmentSettingsList(environmentSettingsList);

        // Pull the keys out of the environmental settings that already exist...
        Vector setVector = environmentSettingsList.getChildren("list"); //$NON-NLS-1$
        // The key is the text before the first '=', e.g. "PATH=/usr/bin" gives "PATH". Values
        // without '=' add no key.
        for (int i = 0; i < setVector.size(); i++) {
            String stringValue = ((AbstractModel) setVector.elementAt(i)).getChild("value").getValue().toString(); //$NON-NLS-1$
            if (stringValue.indexOf('=') != -1) {
                existingKeys.add(stringValue.substring(0, stringValue.indexOf('=')));
            }
        }
    }

    /**
     * Create the controls on the given parent...
     */
    public void doCreateControl(Composite parent) {
        // Set the layout for the parent...
        parent.setLayout(new GridLayout(2, false));

        // Then add the controls...
        ModifyListener modifyListener = new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                updateButtons();
            }
        };

        Label settingKeyLabel = new Label(parent, SWT.NONE);
        settingKeyLabel.setText(EditorPlugin.getResourceString("environment_wizard_key_label")); //$NON-NLS-1$

        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.widthHint = 100;
        key = new Text(parent, SWT.BORDER);
        key.setLayoutData(gridData);
        // The key field gets focus first, since it is validated first.
        key.forceFocus();
        key.addModifyListener(modifyListener);

        Label settingValueLabel = new Label(parent, SWT.NONE);
        settingValueLabel.setText(EditorPlugin.getResourceString("environment_wizard_value_label")); //$NON-NLS-1$

        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.widthHint = 100;
        value = new Text(parent, SWT.BORDER);
        value.setLayoutData(gridData);
        value.addModifyListener(modifyListener);
    }

    /**
     * Determine if the information on the page is complete...
     */
    public boolean doIsPageComplete() {
        setTitle(EditorPlugin.getResourceString("environment_wizard_title")); //$NON-NLS-1$

        // Keys may not contain spaces, tabs, line breaks or '='. The validator is rebuilt on each
        // check.
        final Validator keyValidator = new Validator();
        keyValidator.setInvalidCharacters(" \t\r\f\n="); //$NON-NLS-1$

        setMessage(null);
        setErrorMessage(null);

        // Assume the user has not set the settings correctly...
        boolean returnValue = false;

        // An empty key shows a prompt message rather than an error, but the page still stays
        // incomplete.
        if (key.getText().equals("")) { //$NON-NLS-1$
            setMessage(EditorPlugin.getResourceString("environment_wizard_key_error")); //$NON-NLS-1$

        } else if (!keyValidator.validate(key.getText())) {
            setErrorMessage(keyValidator.getErrorMessage());

        } else if (existingKeys.contains(key.getText())) {
            setErrorMessage(EditorPlugin.getDefault().format("environment_wizard_key_conflict", new String[] {key.getText()})); //$NON-NLS-1$ 

        } else if (value.getText().equals("")) { //$NON-NLS-1$
            setMessage(EditorPlugin.getResourceString("environment_wizard_value_error")); //$NON-NLS-1$ 

        } else {
            // If we got this far, everything is OK...
            returnValue = true;

        }

        // Return the correct value...
        return returnValue;
    }

    /**
    * This is called when the user hits "finish" on the dialog.  We need to actually create the environment setting that we have been entering.
    */
    public boolean performFinish() {
        // Save the simple data values...
        EnvironmentSettingModel environmentSetting = new EnvironmentSettingModel();
        // A new setting element is created under the settings node to back the new model.
        environmentSetting.setNodes(getEnvironmentSettingsList().getNode(), DOMHelper.createElement((Element) getEnvironmentSettingsList().getNode(), "setting", true)); //$NON-NLS-1$
        // String plus char concatenates, e.g. key "HOME" and value "/opt" give "HOME=/opt". A
        // value may contain '=' because keys are read up to the first '='.
        environmentSetting.getChild("value").setValue(key.getText() + '=' + value.getText()); //$NON-NLS-1$ 

        // Add it here...
        getEnvironmentSettingsList().addChild("list", environmentSetting); //$NON-NLS-1$

        // Everything is OK
        return true;
    }

    private void setEnvironmentSettingsList(EnvironmentSettingsModel settings) {
        this.environmentSettingsList  = settings;
    }

    /**
     * @return the settings
     */
    private EnvironmentSettingsModel getEnvironmentSettingsList() {
        return environmentSettingsList;
    }

}
