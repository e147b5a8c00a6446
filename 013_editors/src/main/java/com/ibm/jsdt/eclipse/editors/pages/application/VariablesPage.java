/*
 * Builds the two-column variables page, with a variables list in the first column and four detail
 * parts (configuration, associations, validation, overrides) in the second. The detail parts are
 * handed to the list part as its dependants and get no model directly in doSetModel. Only the list
 * and the associations part are bound there, the latter to the application's programs.
 */
package com.ibm.jsdt.eclipse.editors.pages.application;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.parts.application.VariablesListPart;
import com.ibm.jsdt.eclipse.editors.parts.common.VariableAssociationPart;
import com.ibm.jsdt.eclipse.editors.parts.common.VariableConfigurationPart;
import com.ibm.jsdt.eclipse.editors.parts.common.VariableOverridesPart;
import com.ibm.jsdt.eclipse.editors.parts.common.VariableValidationPart;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.application.ProgramsModel;

import java.util.Vector;

import org.eclipse.core.runtime.Assert;
import org.eclipse.ui.forms.IManagedForm;

public class VariablesPage extends AbstractPage {

    private static final String copyright = "(C) Copyright Sample Vendor 2005, 2006."; //$NON-NLS-1$

    private VariablesListPart variablesList;
    private VariableConfigurationPart configuration;
    private VariableAssociationPart associations;
    private VariableOverridesPart advanced;
    private VariableValidationPart validation;

    public VariablesPage() {
        super(EditorPlugin.getResourceString("application_variables_page_title"), 2, "ApplicationEditor_Variables_context", //$NON-NLS-1$ //$NON-NLS-2$
                "com.ibm.jsdt.eclipse.editors.pages.Variables"); //$NON-NLS-1$
    }

    protected void doCreateParts(IManagedForm form) {
        variablesList = new VariablesListPart(this, getColumn(0));

        configuration = new VariableConfigurationPart(this, getColumn(1), "ApplicationEditor_Variables_Text_context"); //$NON-NLS-1$
        associations = new VariableAssociationPart(this, getColumn(1), "ApplicationEditor_Variables_Associations_context"); //$NON-NLS-1$
        validation = new VariableValidationPart(this, getColumn(1), false);
        advanced = new VariableOverridesPart(this, getColumn(1), "ApplicationEditor_Variables_Overrides_context"); //$NON-NLS-1$

        // The dependants are registered in the order configuration, validation, associations,
        // overrides, which differs from the order in which the parts were created.
        Vector dependantParts = new Vector();
        dependantParts.add(configuration);
        dependantParts.add(validation);
        dependantParts.add(associations);
        dependantParts.add(advanced);
        variablesList.setDependantParts(dependantParts);
    }

    public void doSetModel() {
        if (getModel() != null) {
            Assert.isTrue(getModel() instanceof ApplicationModel);

            variablesList.setModel(getModel().getChild("variables")); //$NON-NLS-1$
            // The "programs" child is cast to ProgramsModel, so a child of any other type throws
            // ClassCastException here.
            associations.setProgramsModel((ProgramsModel) getModel().getChild("programs")); //$NON-NLS-1$
        } else {
            // With no model, the programs reference on the associations part is cleared as well as
            // the list.
            variablesList.setModel(null);
            associations.setProgramsModel(null);
        }
    }

    /**
     * Expects a model to be set; reports only the "variables" child, even though the associations
     * part also reads "programs".
     */
    public AbstractModel[] doGetRelevantModels() {
        return new AbstractModel[] { getModel().getChild("variables") }; //$NON-NLS-1$
    }

}
