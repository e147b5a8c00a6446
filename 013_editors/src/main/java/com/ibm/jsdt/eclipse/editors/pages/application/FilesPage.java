/*
 * Builds a one-column application editor page that stacks a file-list part and an external-jars
 * part in the first column. The parts are created in doCreateParts and then bound to children of
 * the ApplicationModel in doSetModel, so creation must come before any model is set.
 */
package com.ibm.jsdt.eclipse.editors.pages.application;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.parts.application.ExternalJarsPart;
import com.ibm.jsdt.eclipse.editors.parts.application.FilePart;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;

import org.eclipse.core.runtime.Assert;
import org.eclipse.ui.forms.IManagedForm;

public class FilesPage extends AbstractPage {

    private static final String copyright = "(C) Copyright Sample Vendor 2005, 2006."; //$NON-NLS-1$

    /**
     * Both part fields stay null until doCreateParts runs.
     */
    private FilePart filePart;
    private ExternalJarsPart externalJars;

    public FilesPage() {
        super(EditorPlugin.getResourceString("application_files_page_title"), 1, "ApplicationEditor_Files_context", //$NON-NLS-1$ //$NON-NLS-2$
                "com.ibm.jsdt.eclipse.editors.pages.Files"); //$NON-NLS-1$
    }

    protected void doCreateParts(IManagedForm form) {
        filePart = new FilePart(this, getColumn(0));
        externalJars = new ExternalJarsPart(this, getColumn(0));
    }

    /**
     * A null model clears both parts rather than leaving them bound to children of the previous
     * model.
     */
    public void doSetModel() {
        if (getModel() != null) {
            Assert.isTrue(getModel() instanceof ApplicationModel);

            filePart.setModel(getModel().getChild("fileLists")); //$NON-NLS-1$
            externalJars.setModel(getModel().getChild("externalJars")); //$NON-NLS-1$
        } else {
            filePart.setModel(null);
            externalJars.setModel(null);
        }
    }

    /**
     * Expects a model to be set, since getModel() is dereferenced without a check; returns the two
     * children the parts edit, external jars first.
     */
    protected AbstractModel[] doGetRelevantModels() {
        return new AbstractModel[] { getModel().getChild("externalJars"), //$NON-NLS-1$
                getModel().getChild("fileLists") }; //$NON-NLS-1$
    }

}
