package com.ibm.jsdt.eclipse.editors.parts.common;

import com.ibm.eec.fef.ui.fields.ComboField;
import com.ibm.eec.fef.ui.fields.LabelField;
import com.ibm.eec.fef.ui.fields.TextField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Provides display of the basic configuration information for a variable:
 * name, label, help text, and type.
 */
public class VariableConfigurationPart extends AbstractPart {
    private static final String copyright = "(C) Copyright Example Vendor 2005, 2006."; //$NON-NLS-1$

    // The field displaying the variable's name information.
    private LabelField name; // this field is always read-only

    // The field displaying the variable's label information.
    private TextField label;

    // The field displaying the variable's help text information.
    private TextField help;

    // The field displaying the variable's type information.
    private ComboField type;


    /**
     * Contructor for the Variable Configuration Part.
     * 
     * @param page the page containing the part.
     * @param parent the parent wrapper for the part (i.e. a form or section).
     * @param helpId the help context ID for the part.
     */
    public VariableConfigurationPart(AbstractPage page, Composite parent, String helpId) {
        super(page, parent);

        setHelpId(helpId);

        // Set up the section title and description.
        getSection().setText(EditorPlugin.getResourceString("variable_configuration_part_title")); //$NON-NLS-1$
        getSection().setDescription(EditorPlugin.getResourceString("variable_configuration_part_description")); //$NON-NLS-1$

        // Construct the edit name field.
        name = new LabelField(this, EditorPlugin.getResourceString("variable_configuration_part_name_label"), null); //$NON-NLS-1$

        // Construct the edit label field.
        label = new TextField(this, EditorPlugin.getResourceString("variable_configuration_part_label_label"), null); //$NON-NLS-1$

        // Construct the edit descriptive text field.
        help = new TextField(this, EditorPlugin.getResourceString("variable_configuration_part_help_label"), null); //$NON-NLS-1$

        // Construct the edit advanced field.
        type = new ComboField(this, EditorPlugin.getResourceString("variable_configuration_part_type_label"), null, true, //$NON-NLS-1$
            new String[] {new Boolean(false).toString(), new Boolean(true).toString()}) {
            /*
             * (non-Javadoc)
             * 
             * @see com.ibm.eec.fef.ui.fields.ComboField#doGetValueToDisplay(java.lang.String)
             */
            public String doGetValueToDisplay(String value) {
                String retval = value;

                // Only a case-insensitive "true" shows the advanced label. Anything else, null
                // included, shows the typical label.
                if (new Boolean(value).booleanValue()) {
                    retval = EditorPlugin.getResourceString("variable_configuration_part_type_advanced_label"); //$NON-NLS-1$
                }
                else {
                    retval = EditorPlugin.getResourceString("variable_configuration_part_type_typical_label"); //$NON-NLS-1$
                }

                return retval;
            }

            /*
             * (non-Javadoc)
             * 
             * @see com.ibm.eec.fef.ui.fields.ComboField#doGetValueToStore(int, java.lang.String)
             */
            public String doGetValueToStore(int value, String text) {
                // The choices are built as {"false", "true"}, so index 0 stores "false" and any
                // other index stores "true". The typed text is ignored, and reordering the choices
                // array would invert what is stored.
                return new Boolean(value != 0).toString();
            }
        };
    }

    /**
     * Updates the displayed fields whenever the model changes.
     * 
     * @see com.ibm.eec.fef.ui.parts.AbstractPart#doSetModel()
     */
    protected void doSetModel() {
        if (getModel() != null) {
            Assert.isTrue(getModel() instanceof VariableModel);
            name.setModel(getModel().getChild("name")); //$NON-NLS-1$
            label.setModel(getModel().getChild("labelText")); //$NON-NLS-1$
            help.setModel(getModel().getChild("helpText")); //$NON-NLS-1$
            // The combo is backed by the "advanced" child, so a stored "true" means advanced and
            // "false" means typical.
            type.setModel(getModel().getChild("advanced")); //$NON-NLS-1$
        }
        else {
            // All four fields are cleared together so none keeps a child of the previous model.
            name.setModel(null);
            label.setModel(null);
            help.setModel(null);
            type.setModel(null);
        }
    }
}
