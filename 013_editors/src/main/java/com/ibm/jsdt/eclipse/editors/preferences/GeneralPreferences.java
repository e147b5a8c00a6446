package com.ibm.jsdt.eclipse.editors.preferences;

import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.MainPlugin;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * This class contains the preferences that are handled by the
 * "General" preference window in the JSDT Preference tree. 
 */
public class GeneralPreferences extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	/**
	 * Copyright notice.
	 */
	private static final String copyright = "(C) Copyright Example Corporation 2007."; //$NON-NLS-1$

	private BooleanFieldEditor debugPref;
	private BooleanFieldEditor exportSavePref;
	
	@Override
	public void init(IWorkbench workbench) {
		// NO OP
	}

	/**
	 * Default constructor.  Sets up the preference keys and values
	 * employed by this class.
	 */
	public GeneralPreferences(){
		// GRID lays the field editors out in a grid on the page, which the spacer labels and group
		// boxes below fit into with their column spans.
		super(FieldEditorPreferencePage.GRID);

		// Default the debug port preference.
		if(MainPlugin.getDefault().getPreferenceStore().getString("ALERT_DEBUG_PORT_IN_USE").equals("")) {
			MainPlugin.getDefault().getPreferenceStore().setDefault("ALERT_DEBUG_PORT_IN_USE", true);
		}
		// saveExportProperties gets its default here although no editor on this page shows it.
		if(MainPlugin.getDefault().getPreferenceStore().getString("saveExportProperties").equals("")) {
			MainPlugin.getDefault().getPreferenceStore().setDefault("saveExportProperties", true);
		}
		if(MainPlugin.getDefault().getPreferenceStore().getString("askToSaveExportProperties").equals("")) {
			MainPlugin.getDefault().getPreferenceStore().setDefault("askToSaveExportProperties", true);
		}
		MainPlugin.getDefault().savePluginPreferences();
		
		// The field editors added in createFieldEditors read from and write to this store, so it
		// is set before the page builds its controls.
		setPreferenceStore(MainPlugin.getDefault().getPreferenceStore());
		setDescription(EditorPlugin.getResourceString("general_preferences_title"));
	}

	/** (non-Javadoc)
	 * @see FieldEditorPreferencePage#createFieldEditors()
	 */
	@Override
	protected void createFieldEditors() {

	    // Blank label to space out the controls from the top of the preference dialog.
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		// Spans two columns so the spacer takes a whole row above the first group box.
		data.horizontalSpan = 2;
		new Label(getFieldEditorParent(), SWT.NONE).setLayoutData(data);
		
        // Define a layout for the group box.
		data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = 2;

        // The inner two-column grid with a 10 pixel margin insets the check box from the group box
        // border.
        GridLayout layout = new GridLayout(2, false);
        layout.marginHeight = 10;
        layout.marginWidth = 10;

        // Define the group box and set up a single column grid layout.
        Group group = new Group(getFieldEditorParent(), SWT.NONE);
        group.setText(EditorPlugin.getResourceString("debug_preferences_title"));
        group.setLayoutData(data);
        group.setLayout(new GridLayout(1, false));

        Composite composite = new Composite(group,SWT.NONE);
        composite.setLayout(layout);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		// The key matches a default set in the constructor, so on a workspace with no stored value
		// this box starts checked.
		debugPref = new BooleanFieldEditor("ALERT_DEBUG_PORT_IN_USE", EditorPlugin.getResourceString("debug_preferences_label"), SWT.NONE, composite);
		
		debugPref.load();
		addField(debugPref);

	    // Blank label to space out the two group boxes.
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		new Label(getFieldEditorParent(), SWT.NONE).setLayoutData(data);

        data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = 2;

        layout = new GridLayout(2, false);
        layout.marginHeight = 10;
        layout.marginWidth = 10;

        group = new Group(getFieldEditorParent(), SWT.NONE);
        group.setText(EditorPlugin.getResourceString("export_preferences_title"));
        group.setLayoutData(data);
        group.setLayout(new GridLayout(1, false));

        composite = new Composite(group,SWT.NONE);
        composite.setLayout(layout);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        // Only askToSaveExportProperties is editable here; saveExportProperties keeps its
        // constructor default.
        exportSavePref = new BooleanFieldEditor("askToSaveExportProperties", EditorPlugin.getResourceString("export_preferences_label"), SWT.NONE, composite);
		
		exportSavePref.load();
		addField(exportSavePref);
	}
	
    /**
     * Creates the page controls and applies the dialog font to them.
     * @param parent the parent
     */
    @Override
    public void createControl(Composite parent) {
        // The superclass builds every page control first, so the dialog font reaches all of them.
        super.createControl(parent);
        // use the super's dialog font so that pages are consistent.
        Dialog.applyDialogFont(getControl());
    }
    
    /** (non-Javadoc)
     * Override the superclass method so that it will persist the preferences 
     */
    @Override
    public boolean performOk() {
        boolean value = super.performOk();
        // The superclass copies the editor values into the store; this call writes the store out.
        // The superclass result is returned unchanged.
        MainPlugin.getDefault().savePluginPreferences();
        return value;
    }
}
