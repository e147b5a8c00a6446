/*
 * Builds a one-column page holding a single programs list part for an application. Unlike the
 * other pages' parts, this part receives the whole ApplicationModel rather than a child, while
 * doGetRelevantModels reports only the "programs" child.
 */
package com.ibm.jsdt.eclipse.editors.pages.application;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.parts.application.ProgramsListPart;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;

import org.eclipse.core.runtime.Assert;
import org.eclipse.ui.forms.IManagedForm;

public class ProgramsPage extends AbstractPage {

    private static final String copyright = "(C) Copyright Sample Vendor 2005, 2006."; //$NON-NLS-1$

    private ProgramsListPart programs;

    public ProgramsPage() {
        super(EditorPlugin.getResourceString("application_programs_page_title"), 1, "ApplicationEditor_UserPrograms_context", //$NON-NLS-1$ //$NON-NLS-2$
                "com.ibm.jsdt.eclipse.editors.pages.Programs"); //$NON-NLS-1$
    }

    protected void doCreateParts(IManagedForm form) {
        programs = new ProgramsListPart(this, getColumn(0));
    }

    public void doSetModel() {
        if (getModel() != null) {
            Assert.isTrue(getModel() instanceof ApplicationModel);

            // The part gets the root model itself; a null model clears it instead.
            programs.setModel(getModel());
        } else {
            programs.setModel(null);
        }
    }

    protected AbstractModel[] doGetRelevantModels() {
        // Expects a model to be set, since getModel() is dereferenced directly.
        return new AbstractModel[] { getModel().getChild("programs") }; //$NON-NLS-1$
    }

}
