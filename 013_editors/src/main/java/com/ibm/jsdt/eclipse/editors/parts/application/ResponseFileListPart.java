package com.ibm.jsdt.eclipse.editors.parts.application;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.fields.ListField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.wizards.application.AddResponseFilePage;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.application.ArgumentModel;
import com.ibm.jsdt.eclipse.main.models.application.ArgumentsModel;
import com.ibm.jsdt.eclipse.main.models.application.ProgramModel;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;
import com.ibm.jsdt.eclipse.main.models.common.AssociationModel;
import com.ibm.jsdt.eclipse.main.models.common.AssociationsModel;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.ExpandableComposite;

/**
 * List of response files for this program.
 *
 */
public class ResponseFileListPart extends AbstractPart {

    /**  Copyright header */
    private static final String copyright = "(C) Copyright IBM Corporation 2008."; //$NON-NLS-1$

    /** List of response files for this program*/
    private ListField rspFiles;

    /** Variable models */
    private VariablesModel variablesModel;

    /**
     * Standard constructor.
     *
     * @param page
     *            parent page
     * @param parent
     *            parent composite
     */
    public ResponseFileListPart(AbstractPage page, Composite parent) {
        super(page, parent, ExpandableComposite.TITLE_BAR);

        setGrabVertical(true);
        setHelpId("ApplicationEditor_UserPrograms_Arguments_context"); //$NON-NLS-1$
        getSection().setText(EditorPlugin.getResourceString("application_programs_response_files_part_title")); //$NON-NLS-1$

        rspFiles = new ListField(this, EditorPlugin.getResourceString("application_programs_arguments_part_response_file_label"), null, false) { //$NON-NLS-1$
            // True only when the wizard finishes with OK.
            public boolean doAdd() {
                EasyWizard dialog;
                dialog = new EasyWizard(new AddResponseFilePage((ProgramModel)ResponseFileListPart.this.getModel(), ResponseFileListPart.this.getPage().getFile()),
                    EditorPlugin.getResourceString("application_programs_arguments_part_wizard_title"), null, true); //$NON-NLS-1$
                dialog.setResizable(true);
                if(dialog.open() == Window.OK) {
                    return true;
                } else {
                    return false;
                }
            }
            // Always reports the removal as done, after the arguments and variable associations
            // that name the file have been removed.
            protected boolean doRemove(AbstractModel e) {
                ResponseFileListPart.this.doRemove(e.getText());
                return true;
            }
        };
    }

    /**
     *
     * Do whatever is necessary when removing response file from the list of response files.
     *
     * @param rspFileName
     *            name of the removed response file
     *
     */
    private void doRemove(String rspFileName) {
        // With no program bound, there is nothing to clean up.
        if (getModel() == null) {
            return;
        }

        // strip off anything else before last '/'
        rspFileName = new File(rspFileName).getName();

        Assert.isTrue(getModel() instanceof ProgramModel);
        // Only an attached program has its arguments and associations cleaned up.
        if (getModel().isAttached()) {
            ArgumentsModel argsModel = (ArgumentsModel)getModel().getChild("arguments"); //$NON-NLS-1$
            List<ArgumentModel> args = argsModel.getChildren("list"); //$NON-NLS-1$

            // have to remove arguments in two passes as getChildren returns
            // a reference to the real children so traversing the list and
            // removing entries in one pass won't work.
            List<ArgumentModel> gonners = new ArrayList<ArgumentModel>();
            for (ArgumentModel arg : args) {
                String checkName = new File(arg.getChild("responseFileName").getValue().toString()).getName(); //$NON-NLS-1$
                // Arguments whose response file name is empty never match.
                if (checkName.length() > 0 && checkName.equals(rspFileName)) {
                    gonners.add(arg);
                }
            }

            // now remove them
            for (ArgumentModel arg : gonners) {
                argsModel.handleRemove(arg);
            }

            //Remove all instances of the deleted response file from variable associations.
            Assert.isTrue(getModel().getParentModel().getParentModel() instanceof ApplicationModel);
            // The program sits two levels below the application model, whose variables hold the
            // associations.
            ApplicationModel appModel = (ApplicationModel)getModel().getParentModel().getParentModel();
            List<VariableModel> variableModels = appModel.getChild("variables").getChildren("list"); //$NON-NLS-1$ //$NON-NLS-2$

            // iterate over the variable models in model/variables/list
            for (VariableModel vm : variableModels) {
                // Every variable in the application is scanned, not only those used by this
                // program.
                AssociationsModel assocModel = (AssociationsModel)vm.getChild("associations"); //$NON-NLS-1$
                List<AssociationModel> associations = assocModel.getChildren("list"); //$NON-NLS-1$
                List<AssociationModel> removees = new ArrayList<AssociationModel>();

                // iterate over the associations on this variables model
                for (AssociationModel association : associations) {
                    String assocRspFileName = new File(association.getChild("responseFileName").getValue().toString()).getName(); //$NON-NLS-1$
                    if (assocRspFileName.equals(rspFileName)) {
                        removees.add(association);
                    }
                }

                // now remove the association
                 for (AssociationModel assoc : removees) {
                    assocModel.handleRemove(assoc);
                 }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    protected void doSetModel() {
        if(getModel() != null) {
            Assert.isTrue(getModel() instanceof ProgramModel);

            // The list shows the program's responseFiles child. With no model, the list is
            // emptied.
            rspFiles.setModel(getModel().getChild("responseFiles")); //$NON-NLS-1$
        } else {
            rspFiles.setModel(null);
        }
    }

    public void setVariablesModel(VariablesModel variablesModel) {
        this.variablesModel = variablesModel;
    }

    public VariablesModel getVariablesModel() {
        return variablesModel;
    }

}
