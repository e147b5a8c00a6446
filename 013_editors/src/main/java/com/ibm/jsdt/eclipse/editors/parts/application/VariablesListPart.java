package com.ibm.jsdt.eclipse.editors.parts.application;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.fields.ListField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.wizards.application.AddVariable;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;

import java.util.Vector;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.ExpandableComposite;

/**
 * List of variables.
 *
 */
public class VariablesListPart extends AbstractPart {

    /** Copyright header */
    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2006."; //$NON-NLS-1$

    /** Parts dependant on this part's selection state */
    private Vector dependantParts;

    /** List of variables */
    private ListField variables;

    /**
     * Standard constructor.
     * 
     * @param page
     *            parent page
     * @param parent
     *            parent composite
     */
    public VariablesListPart(AbstractPage page, Composite parent) {
        super(page, parent, ExpandableComposite.TITLE_BAR);

        setGrabVertical(true);
        setHelpId("ApplicationEditor_Variables_Variables_context"); //$NON-NLS-1$
        getSection().setText(EditorPlugin.getResourceString("application_variables_list_part_title")); //$NON-NLS-1$
        
        this.variables = new ListField(this, null, null, true) {
            public boolean doAdd() {
                EasyWizard dialog = new EasyWizard(
                    new AddVariable( (VariablesModel) getModel() ),
                    EditorPlugin.getResourceString("application_variables_list_part_wizard_title"), //$NON-NLS-1$
                    null);
          
                dialog.setResizable(true);
          
                if (dialog.open() == Window.OK) {
                    return true;
                } else {
                    return false;
                }
            }
        
            // Selecting a variable hands it to every dependant part.
            public void doSelect(AbstractModel model) {
                updateDependantParts(model);
            }
        };
    }

    /**
     * {@inheritDoc}
     */
    protected void doSetModel() {
        // Dependants are cleared first, so none keeps a variable from the previous model until
        // something is selected again.
        updateDependantParts(null);

        if(getModel() != null) {
            Assert.isTrue(getModel() instanceof VariablesModel);
            
            this.variables.setModel( getModel() );
        } else {
            this.variables.setModel( null );
        }
    }

    /**
     * Update all dependant parts with the correct model.
     * 
     * @param model
     *            model to set 
     */
    private void updateDependantParts(AbstractModel model) {
        // Nothing happens when no dependants were set. This runs on the caller's thread, with no
        // disposal check.
        if(getDependantParts() == null) {
            return;
        }

        for(int i = 0; i < getDependantParts().size(); i++) {
            ((AbstractPart)getDependantParts().elementAt(i)).setModel(model);
        }
    }
    
    /**
     * Set a list of parts dependant on this part for their model. 
     * 
     * @param vector
     *            vector of parts
     */
    public void setDependantParts(Vector vector) {
        // The vector is kept, not copied, so later changes to it affect the next update.
        this.dependantParts = vector;
    }

    /**
     * Get dependant parts
     * 
     * @return dependant parts
     */
    private Vector getDependantParts() {
        return this.dependantParts;
    }
    
}
