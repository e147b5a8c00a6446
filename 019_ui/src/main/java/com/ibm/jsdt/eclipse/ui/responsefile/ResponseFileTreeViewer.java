package com.ibm.jsdt.eclipse.ui.responsefile;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;

/**
 * A viewer on a tree that automatically loads in a response file and allows
 * selection and deselection of all of its elements.
 *
 */
public abstract class ResponseFileTreeViewer extends ContainerCheckedTreeViewer implements IKeyViewer {

    private static final String copyright = "(C) Copyright Example Vendor 2007, 2008.";

    /**
     * The path to the response file being read.
     */
    private String filePath;

    /**
     * The parent composite of this viewer.
     */
    private Composite parent;

    /**
     * The wizard page of this viewer.
     */
    private IResponseFileViewerPage wizardPage;

    /**
     * The primary constructor for the class.
     *
     * @param page The wizard page that contains this tree viewer.
     * @param parent The parent composite of this list.
     * @param filePath The path to a properties file which is to be loaded into
     *                 this list viewer.
     */
    public ResponseFileTreeViewer(IResponseFileViewerPage page, Composite parent, String filePath) {
        // initViewer is abstract and called from this constructor, so a subclass's version runs
        // before that subclass's own fields are initialized.
        super(parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        // The setters are private, so page, path and parent are fixed once the constructor
        // returns.
        setWizardPage(page);
        setFilePath(filePath);
        setParent(parent);
        initViewer();
    }

    /**
     * Initializes the viewer after construction by loading in its input data
     * and setting its label and content providers.
     */
    protected abstract void initViewer();

    /**
     * @return Returns the filePath.
     */
    protected String getFilePath() {
        return filePath;
    }

    /**
     * @param filePath The filePath to set.
     */
    private void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * @return Returns the parent.
     */
    protected Composite getParent() {
        return parent;
    }

    /**
     * @param parent The parent to set.
     */
    private void setParent(Composite parent) {
        this.parent = parent;
    }

    /**
     * @return Returns the wizardPage.
     */
    public IResponseFileViewerPage getWizardPage() {
        return wizardPage;
    }

    /**
     * @param wizardPage The wizardPage to set.
     */
    private void setWizardPage(IResponseFileViewerPage wizardPage) {
        this.wizardPage = wizardPage;
    }

    /**
     * Returns the list of information to be placed in this viewer.
     *
     * @return The list of data to be placed in the viewer.
     */
    protected abstract List getInputData();

    /**
     * The tree is checked first. setAllSelected, supplied by a subclass, then sees every item
     * already in the new state.
     */
    public void setAllChecked(boolean checked) {
        super.setAllChecked(checked);
        setAllSelected(checked);
    }
}
