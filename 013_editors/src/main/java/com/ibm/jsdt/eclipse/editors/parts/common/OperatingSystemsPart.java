package com.ibm.jsdt.eclipse.editors.parts.common;

import com.ibm.eec.fef.ui.fields.ChecklistField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.application.OperatingSystemsModel;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * This class provides a list of Operating Systems, using check-boxes to
 * select particular operating systems.
 */
public class OperatingSystemsPart extends AbstractPart {

    private static final String copyright = "(C) Copyright Example Vendor 2005, 2006."; //$NON-NLS-1$

    // The operating systems field
    private ChecklistField operatingSystems;

    /**
     * Constructor for the Operating System Part.
     * 
     * @param page the page containing the part.
     * @param parent the parent wrapper for the part (i.e. a form or section).
     * @param helpId the help context ID for the part.
     */
    public OperatingSystemsPart(AbstractPage page, Composite parent, String helpId) {
        super(page, parent);

        setGrabVertical(true);
        setHelpId(helpId);

        getSection().setText(EditorPlugin.getResourceString("operating_system_part_title")); //$NON-NLS-1$
        getSection().setDescription(EditorPlugin.getResourceString("operating_system_part_description")); //$NON-NLS-1$

        // This field displays the checklist of operating systems
        operatingSystems = new ChecklistField(this, null, null);
    }

    /**
     * Called when the model changes. Updates the operating systems field.
     */
    protected void doSetModel() {
        if (getModel() != null) {
            // Fails fast if the part gets any model other than an OperatingSystemsModel. The whole
            // model, not a child, goes straight to the checklist.
            Assert.isTrue(getModel() instanceof OperatingSystemsModel);
            operatingSystems.setModel(getModel());
        }
        else {
            // A null model is passed on so the checklist lets go of the previous model instead of
            // keeping it.
            operatingSystems.setModel(null);
        }
    }
}
