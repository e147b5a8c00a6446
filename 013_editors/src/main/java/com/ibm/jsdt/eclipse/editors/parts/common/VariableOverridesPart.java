package com.ibm.jsdt.eclipse.editors.parts.common;

import com.ibm.eec.fef.core.models.events.ContentChangeEvent;
import com.ibm.eec.fef.ui.fields.ConditionTableField;
import com.ibm.eec.fef.ui.fields.LabelField;
import com.ibm.eec.fef.ui.fields.TableField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.wizards.application.AddVariableConditions;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Overrides the part created from AbstractPart. It is used to make an
 * overrides part that has an add condition link.
 */
public class VariableOverridesPart extends AbstractPart {
    private static final String copyright = "(C) Copyright Example Vendor 2007, 2009."; //$NON-NLS-1$

    // The table of variable overrides.
    private TableField overrides;

    // Link to add or edit conditions.
    private LabelField addEditConditionsLink;

    /**
     * Constructor for the Variable Overrides Part.
     * 
     * @param page
     *            the page containing the part.
     * @param parent
     *            the parent wrapper for the part (i.e. a form or section).
     * @param helpId
     *            the help context ID for the part.
     */
    public VariableOverridesPart(AbstractPage page, Composite parent, String helpId) {
        super(page, parent, Section.TITLE_BAR | Section.DESCRIPTION | Section.TWISTIE);

        // The section is built with a twistie and starts collapsed.
        setExpanded(false);

        setGrabVertical(true);

        setHelpId(helpId);

        getSection().setText(EditorPlugin.getResourceString("variable_advanced_part_title")); //$NON-NLS-1$
        getSection().setDescription(EditorPlugin.getResourceString("variable_advanced_part_description")); //$NON-NLS-1$

        // This assumes the page's model is an ApplicationModel and throws ClassCastException
        // during construction otherwise. It is final so the hyperlink handler can pass it to the
        // wizard.
        final ApplicationModel appModel = (ApplicationModel) page.getModel();

        // This field is for the add or edit links.
        addEditConditionsLink = new LabelField(this, EditorPlugin.getResourceString("variable_advanced_part_add_edit_condition_link"), null) { //$NON-NLS-1$
            public void handleContentChange(ContentChangeEvent event) {
                // Content changes are ignored for this link.
            };

            /*
             * (non-Javadoc)
             * 
             * @see com.ibm.eec.fef.ui.fields.LabelField#getHyperlinkListener()
             */
            protected IHyperlinkListener getHyperlinkListener() {
                // A new listener is made for each call. The handler reads getModel() when the link
                // is clicked, so it uses whichever VariableModel doSetModel assigned last.
                IHyperlinkListener retVal = new HyperlinkAdapter() {
                    /*
                     * (non-Javadoc)
                     * 
                     * @see
                     * org.eclipse.ui.forms.events.HyperlinkAdapter#linkActivated(org.eclipse.ui.forms.events
                     * .HyperlinkEvent)
                     */
                    public void linkActivated(HyperlinkEvent e) {
                        EasyWizard dialog = new EasyWizard(new AddVariableConditions(appModel, (VariableModel) getModel()),
                            EditorPlugin.getResourceString("variable_condition_wizard_top_title"), null); //$NON-NLS-1$
                        dialog.setResizable(true);
                        // The result of open() is not used. This part takes no action of its own
                        // on OK or cancel.
                        dialog.open();
                    }
                };
                return retVal;
            };
        };

        // Title used for the pseudocode popup.
        final String pseudoTitle = MainPlugin.getDefault().getResourceString("variable_condition_wizard_popup_pseudocode_title"); //$NON-NLS-1$

        // This field displays the table of overrides for the variable
        overrides = new ConditionTableField(this, null, null, false, false, false, pseudoTitle);

        // Identify specific columnes that proivde checkboxes as the cellEditor.
        int[] editorColumns = new int[] {
                2, 3, 4
        };

        // Indices 2, 3 and 4 are the hidden, readonly and required columns in the order they are
        // added below. Adding or reordering columns means updating this array.
        overrides.setCheckboxColumns(editorColumns);
        overrides.getTable().getTable().setHeaderVisible(true);
        overrides.getTable().getTable().setLinesVisible(true);

        // The columns are an empty leading column, the conditions, three booleans, and defaultData.
        overrides.addColumn("", null, 0, 0, false, null); //$NON-NLS-1$
        overrides.addColumn(EditorPlugin.getResourceString("variable_advanced_part_condition_name"), "conditions", 25, 100, true, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        overrides.addColumn(EditorPlugin.getResourceString("variable_advanced_part_hidden_column"), "hidden", 15, 75, true, new ConditionTableField.ConditionCheckboxCellEditor(overrides, 0)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        overrides.addColumn(EditorPlugin.getResourceString("variable_advanced_part_readonly_column"), "readonly", 15, 75, true, //$NON-NLS-1$ //$NON-NLS-2$
            new ConditionTableField.ConditionCheckboxCellEditor(overrides, 0));
        overrides.addColumn(EditorPlugin.getResourceString("variable_advanced_part_required_column"), "required", 15, 75, true, //$NON-NLS-1$ //$NON-NLS-2$
            new ConditionTableField.ConditionCheckboxCellEditor(overrides, 0));
        overrides.addColumn(EditorPlugin.getResourceString("variable_advanced_part_override_default_column"), "defaultData", 45, 100, //$NON-NLS-1$ //$NON-NLS-2$
            true, new ConditionTableField.TextCellEditor(overrides, 0));
    }

    /**
     * Called when the model changes. Updates the value of the displayed fields.
     * 
     * @see com.ibm.eec.fef.ui.parts.AbstractPart#doSetModel()
     */
    protected void doSetModel() {
        if (getModel() != null) {
            Assert.isTrue(getModel() instanceof VariableModel);
            overrides.setModel(getModel().getChild("overrides")); //$NON-NLS-1$
            // The link gets the whole VariableModel rather than a child, because its wizard casts
            // getModel() to VariableModel.
            addEditConditionsLink.setModel(getModel());
        }
        else {
            // Both fields are cleared together so the link cannot open the wizard for a variable
            // that is no longer shown.
            overrides.setModel(null);
            addEditConditionsLink.setModel(null);
        }
    }
}
