package com.ibm.jsdt.eclipse.editors.parts.common;

import com.ibm.eec.fef.ui.fields.ListField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.wizards.application.AddAssociation;
import com.ibm.jsdt.eclipse.main.models.application.ProgramsModel;
import com.ibm.jsdt.eclipse.main.models.common.AssociationsModel;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Provides display of the list of associations for a variable. Takes a
 * Programs Model in order to create a wizard to add a new association.
 */
public class VariableAssociationPart extends AbstractPart {
    private static final String copyright = "(C) Copyright Example Vendor 2005, 2006."; //$NON-NLS-1$

    // The containing Programs Model.
    private ProgramsModel programs;

    // The association list field.
    private ListField associations;


    /**
     * Constructor for the Variable Association Part.
     * 
     * @param page the page containing the part.
     * @param parent the parent wrapper for the part (i.e. a form or section).
     * @param helpId the help context ID for the part.
     */
    public VariableAssociationPart(AbstractPage page, Composite parent, String helpId) {
        super(page, parent, Section.TITLE_BAR | Section.DESCRIPTION);

        setGrabVertical(true);
        setHelpId(helpId);

        getSection().setText(EditorPlugin.getResourceString("associations_part_title")); //$NON-NLS-1$
        getSection().setDescription(EditorPlugin.getResourceString("associations_part_description")); //$NON-NLS-1$

        // Associations list field
        associations = new ListField(this, null, null, false) {
            /*
             * (non-Javadoc)
             * 
             * @see com.ibm.eec.fef.ui.fields.ListField#doAdd()
             */
            public boolean doAdd() {
                // The wizard gets the page's file, this list's model cast to AssociationsModel,
                // and the programs given to setProgramsModel. If that setter has not been called
                // yet, null is passed here.
                EasyWizard dialog = new EasyWizard(new AddAssociation(VariableAssociationPart.this.getPage().getFile(),
                    ((AssociationsModel) getModel()), programs),
                    EditorPlugin.getResourceString("associations_part_wizard_title"), null, true); //$NON-NLS-1$
                dialog.setResizable(true);
                // True only on OK, which tells the list that an entry was added. Cancelling
                // reports no change.
                if (dialog.open() == Dialog.OK)
                    return true;
                else
                    return false;
            }
        };
    }

    /**
     * Called when the model changes. Updates the list of associations.
     * 
     * @see com.ibm.eec.fef.ui.parts.AbstractPart#doSetModel()
     */
    protected void doSetModel() {
        if (getModel() != null) {
            // The model must be a VariableModel, and only its "associations" child reaches the
            // list. The cast in doAdd expects that child to be an AssociationsModel.
            Assert.isTrue(getModel() instanceof VariableModel);
            associations.setModel(getModel().getChild("associations")); //$NON-NLS-1$
        }
        else {
            associations.setModel(null);
        }
    }

    /**
     * Sets the model that groups the program information.
     * 
     * @param programsModel the grouping.
     */
    public void setProgramsModel(ProgramsModel programsModel) {
        // The programs are read only when the add wizard opens, so this may be called before or
        // after the model is set.
        this.programs = programsModel;
    }
}
