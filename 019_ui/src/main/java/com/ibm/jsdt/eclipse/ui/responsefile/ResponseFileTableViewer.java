package com.ibm.jsdt.eclipse.ui.responsefile;

import com.ibm.jsdt.eclipse.main.responsefile.IVariableAssociation;
import com.ibm.jsdt.eclipse.main.responsefile.SimpleKey;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * A viewer on a table that automatically loads in a response file and allows
 * selection and deselection of all of its elements.
 *
 *
 * @see ResponseFileTreeViewer
 *
 */
public class ResponseFileTableViewer extends CheckboxTableViewer implements IKeyViewer {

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
    public ResponseFileTableViewer(IResponseFileViewerPage page, Composite parent, String filePath) {
        // initViewer runs inside this constructor. An override of initViewer or getInputData
        // therefore executes before any subclass field initializers have run.
        super(parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        // The page and path are stored before initViewer so that getInputData overrides and the
        // check listener can read them.
        setWizardPage(page);
        setFilePath(filePath);
        setParent(parent);
        initViewer();
    }

    /**
     * Initializes the viewer after construction by loading in its input data
     * and setting its label and content providers.
     */
    protected void initViewer() {

        GridData data = new GridData(GridData.FILL_BOTH);
        data.heightHint = 100;
        data.widthHint = 100;
        getTable().setLayoutData(data);

        setContentProvider(new ArrayContentProvider());

        setInput(getInputData());
        // Rows sort by label text ignoring case. "alpha" comes before "Beta", where plain String
        // order would put "Beta" first.
        setComparator(new ViewerComparator(String.CASE_INSENSITIVE_ORDER));

        addCheckStateListener(new ICheckStateListener() {
            public void checkStateChanged(CheckStateChangedEvent event) {
                Object obj = event.getElement();
                // Only SimpleKey rows carry a selected flag, and it is kept equal to the checkbox
                // state.
                if (obj instanceof SimpleKey) {
                    SimpleKey simpleKv = (SimpleKey) obj;
                    boolean checked = event.getChecked();
                    simpleKv.setSelected(checked);
                    setChecked(simpleKv, checked);
                }
                // The page is told about every check change, including elements that are not
                // SimpleKey, so the page must be set before the user can click.
                getWizardPage().processCheckStateChanged();
            }
        });

    }

    /**
     * @return Returns the filePath.
     */
    protected String getFilePath() {
        return filePath;
    }

    /**
     * @param filePath The filePath to set.
     */
    protected void setFilePath(String filePath) {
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
    protected void setParent(Composite parent) {
        this.parent = parent;
    }

    /**
     * @return Returns the wizardPage.
     */
    protected IResponseFileViewerPage getWizardPage() {
        return wizardPage;
    }

    /**
     * @param wizardPage The wizardPage to set.
     */
    protected void setWizardPage(IResponseFileViewerPage wizardPage) {
        this.wizardPage = wizardPage;
    }

    /**
     * Returns the list of information to be placed in this viewer. This is just
     * the empty list by default, though subclasses can add more to this method
     * to allow for additional input data for loading.
     *
     * @return The list of data to be placed in the viewer.
     */
    protected List getInputData() {
        return new ArrayList();
    }

    /**
     * Returns a new, empty set on every call in this class.
     */
    public LinkedHashSet<IVariableAssociation> getSelectedVariableAssociations() {
        return new LinkedHashSet();
    }

    /**
     * Checks or unchecks every row, then passes the same value to setAllSelected, which does
     * nothing in this class.
     */
    public void setAllChecked(boolean checked) {
        super.setAllChecked(checked);
        setAllSelected(checked);
    }

    /**
     * Currently does nothing, but could be used to set all of variables selected related to
     * an existing Variable.
     * @param checked
     */
    public void setAllSelected(boolean checked) {
    }

    /**
     * Disabling grays every row as well as the table. Enabling removes the gray from all rows,
     * including any grayed before.
     */
    public void setEnabled(boolean enable){
        setAllGrayed(!enable);
        getTable().setEnabled(enable);
    }
}
