package com.ibm.jsdt.eclipse.ui.wizards.customapp.subwizards;

import com.ibm.jsdt.eclipse.main.responsefile.IDataLoader;
import com.ibm.jsdt.eclipse.main.responsefile.IVariableAssociation;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.responsefile.CidTreeViewer;
import com.ibm.jsdt.eclipse.ui.responsefile.IKeyViewer;
import com.ibm.jsdt.eclipse.ui.responsefile.IResponseFileViewerPage;
import com.ibm.jsdt.eclipse.ui.responsefile.IsmpTableViewer;
import com.ibm.jsdt.eclipse.ui.responsefile.IssTreeViewer;
import com.ibm.jsdt.eclipse.ui.responsefile.PropertiesTableViewer;
import com.ibm.jsdt.eclipse.ui.responsefile.ResponseFileTableViewer;

import java.util.HashSet;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Page for creating associations between variables and response file properties.
 */
public class VariableAssociationsSubPage extends CustomSubPage implements IResponseFileViewerPage {
    private static final String copyright = "(C) Copyright IBM Corporation 2007, 2008."; //$NON-NLS-1$
    private boolean associateWithRspFile = true;
    private Button associateCheckbox;
    private Button selectAllButton;
    private Button deselectAllButton;
    private SelectionListener checkboxListener;
    private StructuredViewer structuredViewer;
    private IDataLoader dataLoader;

    /**
     * Constructor.
     * @param loader - IDataLoader for the this wizard page.
     */
    public VariableAssociationsSubPage(final IDataLoader loader) {
        super(VariableAssociationsSubPage.class.getName(), "customapp_wizard_variable_associations_subpage");
        setTitle(UiPlugin.getResourceString("customapp_add_variable_associations_subpage_title")); //$NON-NLS-1$
        setDescription(UiPlugin.getResourceString("customapp_add_variable_associations_subpage_description")); //$NON-NLS-1$
        setDataLoader(loader);
    }

    /**
     * Specific actions that need to be run prior to becoming the active page in the wizard.
     * @see com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.AbstractCustomWizardPage#doPreEnterPanelActions()
     */
    public void doPreEnterPanelActions() {
        // Recomputes the variable pages each time the page is entered. This needs the control to
        // exist, since the checkbox is read.
        processCheckStateChanged();
    }

    public void doCreateControl(final Composite parent) {
        parent.setLayout(new GridLayout(1, false));

        // Create the checkbox to select whether or not to associate variables with the response file
        final Composite checkboxComposite = new Composite(parent, SWT.NONE);
        checkboxComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).create());
        checkboxComposite.setLayoutData(GridDataFactory.fillDefaults().create());
        associateCheckbox = new Button(checkboxComposite, SWT.CHECK);
        associateCheckbox.setLayoutData(GridDataFactory.fillDefaults().align(SWT.BEGINNING, SWT.BEGINNING).indent(5, 0).create());
        associateCheckbox.addSelectionListener(getCheckboxListener());
        // Starts checked only when the package has a response file. The table and buttons follow
        // the same rule below.
        associateCheckbox.setSelection(hasResponseFile());
        final Label checkboxLabel = new Label(checkboxComposite, SWT.WRAP);
        // The small width hint with horizontal grab lets the label wrap to the available width
        // instead of widening the page.
        checkboxLabel.setLayoutData(GridDataFactory.fillDefaults().align(SWT.FILL, SWT.FILL).grab(true, false).hint(10, SWT.DEFAULT).create());
        checkboxLabel.setText(UiPlugin.getResourceString("customapp_associate_variable_radio_label"));

        // Container with the table viewer and "select all" and "deselect all" buttons
        Composite tableComposite = new Composite(parent, SWT.NONE);
        tableComposite.setLayout(new GridLayout(2, false));
        tableComposite.setLayoutData(GridDataFactory.fillDefaults().grab(true, true).create());

        // Create the table viewer
        createStructuredViewer(tableComposite);
        getStructuredViewer().getControl().setLayoutData(GridDataFactory.fillDefaults().grab(true, false).hint(SWT.DEFAULT, 250).create());

        // Create container for the "select all" and "deselect all" buttons
        GridLayout layout = new GridLayout(1, false);
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        Composite buttonComposite = new Composite(tableComposite, SWT.NONE);
        buttonComposite.setLayout(layout);
        buttonComposite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING));

        // Create the "select all" button
        selectAllButton = new Button(buttonComposite, SWT.NONE);
        selectAllButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        selectAllButton.setText(UiPlugin.getResourceString("selectall"));
        selectAllButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(final SelectionEvent e) {
                ((IKeyViewer) getStructuredViewer()).setAllSelected(true);
            }
        });

        // Create the "deselect all" button
        deselectAllButton = new Button(buttonComposite, SWT.NONE);
        deselectAllButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        deselectAllButton.setText(UiPlugin.getResourceString("deselectall"));
        deselectAllButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(final SelectionEvent e) {
                ((IKeyViewer) getStructuredViewer()).setAllSelected(false);
            }
        });

        tableComposite.setEnabled(hasResponseFile());
        selectAllButton.setEnabled(hasResponseFile());
        deselectAllButton.setEnabled(hasResponseFile());

        updateButtons();
    }

    /**
     * Return the SelectionListener object for this page's associateCheckbox checkbox button.  If the listener is null,
     * create a new one and return it.
     * @return checkboxListener The SelectionListener object for this checkbox button.
     */
    private SelectionListener getCheckboxListener() {
        // Created once and reused.
        if (checkboxListener == null) {
            checkboxListener = new SelectionAdapter() {
                public void widgetSelected(SelectionEvent e) {
                    // Enablement follows the checkbox. The variable pages are then recomputed from
                    // the new state.
                    getKeyViewer().setEnabled(getAssociateCheckbox().getSelection());
                    getSelectAllButton().setEnabled(getAssociateCheckbox().getSelection());
                    getDeselectAllButton().setEnabled(getAssociateCheckbox().getSelection());
                    processCheckStateChanged();
                }
            };
        }
        return checkboxListener;
    }

    @Override
    public IWizardPage getNextPage() {
        // Returns null when there are no variable pages, so JFace offers no Next from here.
        IWizardPage nextPage = null;
        // The next page is the first variable page, if there is one
        if (!(getWizard().getVariablePages().isEmpty())){
            nextPage = (IWizardPage)getWizard().getVariablePages().get(0);
        }
        return nextPage;
    }

    /**
     * With the checkbox unchecked the page is always complete. With it checked, at least one
     * association is required.
     */
    public boolean doIsPageComplete() {
        //If we're using an RSP file and don't have any associations selected, the page is not complete
        if (getAssociateCheckbox().getSelection() && getKeyViewer().getSelectedVariableAssociations().isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Return the Button object for this page's associateCheckbox checkbox button.
     * @return associateCheckbox The checkbox button.
     */
    private Button getAssociateCheckbox() {
        return associateCheckbox;
    }

    /**
     * Return the StructuredViewer object for this dialog's structuredViewer table or tree viewer.
     * @return viewer The structuredViewer table or tree viewer.
     */
    private StructuredViewer getStructuredViewer() {
        return structuredViewer;
    }

    /**
     * Set this page's structuredViewer table or tree viewer object to the given StructuredViewer object.
     * @param viewer The new table/tree viewer for this page.
     */
    private void setStructuredViewer(StructuredViewer viewer) {
        structuredViewer = viewer;
        // Every viewer gets this listener, so key selection changes refresh the wizard buttons. It
        // does not recompute the variable pages.
        structuredViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            public void selectionChanged(SelectionChangedEvent event) {
                updateButtons();
            }
        });
    }

    /**
     * Create the type of structured viewer (PropertiesTableViewer, IsmpTableViewer, CidTreeViewer, or IssTreeViewer) specified
     * by the response file type.
     * @param widget The widget we're adding the table/tree to during page layout.
     */
    private void createStructuredViewer(Composite widget) {
        // First, attempt to load the response file information and create a standard viewer (with response file contents) if possible.
        if (hasResponseFile()) {
            final String rspType = getResponseFileType();
            final String filePath = getCustomAppInfo().getResponseFilePath();
            // Only these four type keys get a real viewer. Any other type leaves the viewer null
            // here.
            if (rspType.equals("rspview_properties_rsp_type")) { //$NON-NLS-1$
                setStructuredViewer(new PropertiesTableViewer(this, widget, filePath));
            } else if (rspType.equals("rspview_ismp_rsp_type")) { //$NON-NLS-1$
                setStructuredViewer(new IsmpTableViewer(this, widget, filePath));
            } else if (rspType.equals("rspview_cid_rsp_type")) { //$NON-NLS-1$
                setStructuredViewer(new CidTreeViewer(this, widget, filePath));
            } else if (rspType.equals("rspview_iss_rsp_type")) { //$NON-NLS-1$
                setStructuredViewer(new IssTreeViewer(this, widget, filePath));
            }
        }

        // If no viewer was created for the response file or there's no response file for this pkg, create a "dummy" viewer instead.
        if (!hasResponseFile() || getStructuredViewer() == null) {
            setStructuredViewer(new ResponseFileTableViewer(this, widget, null));
        }
    }

    /**
     * Get the response file type (Ismp, Properties, ISS, or CID).
     * @return The response file type
     */
    private String getResponseFileType() {
        return getCustomAppInfo().getResponseFileType();
    }


    /**
     * Whether or not this custom app package has a response file (whether the hasResponseFile property is true or false)
     * @return The hasResponseFile property.
     */
    private boolean hasResponseFile() {
        return getCustomAppInfo().getHasResponseFile();
    }

    /**
     * Retrieve's the page's keyViewer (IKeyViewer object).
     * @return The keyViewer.
     */
    private IKeyViewer getKeyViewer() {
        // Relies on every viewer created here implementing IKeyViewer.
        return (IKeyViewer)getStructuredViewer();
    }

    /**
     * When the checkbox selection changes, updates the list of selected keys and the list of variable pages in the wizard.
     */
    public void processCheckStateChanged() {
        // When unchecked, an empty set is passed, so no keys drive the variable pages.
        if (getAssociateCheckbox().getSelection()) {
            getWizard().updateCreateVariablePages(getKeyViewer().getSelectedVariableAssociations());
        } else {
            getWizard().updateCreateVariablePages(new HashSet<IVariableAssociation>());
        }
        updateButtons();
    }

    /**
     * The button used to select all the boxes in the table viewer (except disabled checkboxes).
     * @return The selectAllButton.
     */
    private Button getSelectAllButton() {
        return selectAllButton;
    }

    /**
     * The button used to deselect all the boxes in the table viewer (except disabled checkboxes).
     * @return The deselectAllButton.
     */
    private Button getDeselectAllButton() {
        return deselectAllButton;
    }

    /**
     * The data loader for this wizard page.
     * @return dataLoader The data loader.
     */
    public IDataLoader getDataLoader() {
        return dataLoader;
    }

    /**
     * Set the IDataLoader object we use to load the data for this wizard page.
     * @param dataLoader - The new IDataLoader object.
     */
    private void setDataLoader(IDataLoader dataLoader) {
        this.dataLoader = dataLoader;
    }
}
