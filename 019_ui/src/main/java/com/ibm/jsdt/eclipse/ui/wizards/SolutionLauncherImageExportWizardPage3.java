/*
 * Lets the user pick which deployment packages go into the exported image, using a combo of four
 * modes (all, available, none, custom) above a checkbox table. When the page is shown for a
 * different solution project, it clears its state, disables the controls and calls updateInfo.
 * updateInfo asks the model for the package information map; if a NotifyingThread comes back
 * instead, the page registers as its listener, and ended() runs updateInfo again on the UI thread.
 * Once the map is loaded, rows that cannot be exported are grayed. The combo listener and the
 * check-state listener keep each other in step and store the choice in the model under
 * "includePackages".
 */
package com.ibm.jsdt.eclipse.ui.wizards;

import com.ibm.eec.fef.core.models.events.NotifyingThread;
import com.ibm.eec.fef.core.models.events.NotifyingThreadListener;
import com.ibm.jsdt.common.FileArray;
import com.ibm.jsdt.eclipse.core.JSDTcorePlugin;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.main.models.export.DeploymentPackageInfoModel;
import com.ibm.jsdt.eclipse.main.models.export.SolutionLauncherExportModel;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.views.ViewLabelProvider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

/**
 * Asks the user which deployment packages to include in the image.
 */
@SuppressWarnings( "unchecked" )
public class SolutionLauncherImageExportWizardPage3 extends AbstractSolutionLauncherImageExportWizardPage implements NotifyingThreadListener {

    /**
     * Property to track if the task packages exist for the selected solution.
     */
    private HashMap deploymentPackagesExistForSolution = new HashMap();

    /**
     * Combo box for the export type selection.
     */
    private Combo type;

    /**
     * Label for the application list.
     */
    private Label selectedLabel;

    /**
     * List of deployment packages to prompt for.
     */
    private CheckboxTableViewer applicationList;

    /**
     * Button for the select all operation.
     */
    private Button selectAll;

    /**
     * Button for the deselect all operation.
     */
    private Button deselectAll;

    /**
     * Resize handler for controls.
     */
    private ControlAdapter resizeAdapter;

    /**
     * Solution project whose map was last loaded. It is compared by identity with the model's
     * current project, so null or a different project forces a reload.
     */
    private IProject lastProject = null;

    /**
     * Map from updateInfo and the table's input. Its size is compared with the checked count to
     * tell the ALL mode from the others.
     */
    private HashMap currentInfoMap = new HashMap();

    /**
     * Becomes true only once a real map has been loaded. While it is false, the page stays
     * incomplete and the check listener clears the combo.
     */
    private boolean hasInfoMap = false;

    /**
     * Combo indices. Their order must match the items given to setItems in createControl; -1 is
     * the combo's "nothing selected" value, also handled by the listeners.
     */
    private static final int ALL = 0;

    private static final int AVAILABLE = 1;

    private static final int NONE = 2;

    private static final int CUSTOM = 3;

    /**
     * Create the page.
     *
     * @param model
     *            The model for the wizard.
     */
    public SolutionLauncherImageExportWizardPage3( SolutionLauncherExportModel model ) {
        // Registers the page under the name "page3", with its title and subtitle read from the UI
        // resources.
        super( model, "page3", UiPlugin.getDefault().getResourceString( "Export.SL.title" ), UiPlugin.getDefault().getResourceString( "Export.SL.3.subtitle" ) );
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.jsdt.eclipse.ui.wizards.AbstractSolutionLauncherImageExportWizardPage#createOptions()
     */
    @Override
    protected String[] createOptions() {
        // Names the single model data key this page writes, the same "includePackages" key passed
        // to setData throughout.
        return new String[] { "includePackages" };
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl( Composite parent ) {
        Composite container = new Composite( parent, SWT.NONE );

        GridData data = new GridData( GridData.FILL_BOTH );
        container.setLayoutData( data );
        // Three columns: labels in the first, the combo and table in the second (the combo spans
        // into the third), and the two buttons stacked in the third.
        GridLayout layout = new GridLayout( 3, false );
        container.setLayout( layout );

        // Help label
        data = new GridData( GridData.FILL_HORIZONTAL );
        data.horizontalSpan = 3;
        // The width hint gives the wrapping label a small preferred width, so its long text wraps
        // to the column instead of widening the page.
        data.widthHint = 100;
        Label help = new Label( container, SWT.WRAP );
        help.setText( UiPlugin.getDefault().getResourceString( "Export.SL.3.helptext" ) ); //$NON-NLS-1$
        help.setLayoutData( data );

        // Create a one-line empty space
        data = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
        data.horizontalSpan = 3;
        new Label( container, SWT.NONE ).setLayoutData( data );

        // Export type label
        Label label = new Label( container, SWT.NONE );
        label.setText( UiPlugin.getDefault().getResourceString( "Export.SL.3.exportlabel" ) );

        // Export type combo box
        data = new GridData( GridData.FILL_HORIZONTAL );
        data.horizontalSpan = 2;
        // Read-only, so the selection index is always -1 or one of the four mode constants.
        type = new Combo( container, SWT.READ_ONLY );
        type.setItems( new String[] { UiPlugin.getDefault().getResourceString( "Export.SL.3.exportall" ), //$NON-NLS-1$
                UiPlugin.getDefault().getResourceString( "Export.SL.3.exportavailable" ), //$NON-NLS-1$
                UiPlugin.getDefault().getResourceString( "Export.SL.3.exportnone" ), //$NON-NLS-1$
                UiPlugin.getDefault().getResourceString( "Export.SL.3.exportcustom" ) } ); //$NON-NLS-1$
        type.setLayoutData( data );
        type.forceFocus();
        // Every mode change, whether from the user or from select() calls below, is applied by
        // typeListener.
        type.addModifyListener( typeListener );

        // Label for the package list
        data = new GridData( GridData.VERTICAL_ALIGN_BEGINNING );
        // Spans two rows to line up beside the table, which also spans two rows next to the
        // stacked buttons.
        data.verticalSpan = 2;
        selectedLabel = new Label( container, SWT.NONE );
        selectedLabel
                .setText( UiPlugin.getDefault().getResourceString( "Export.SL.3.selectlabel" ) ); //$NON-NLS-1$
        selectedLabel.setLayoutData( data );

        // List of deployment packages
        data = new GridData( GridData.FILL_BOTH );
        data.verticalSpan = 2;
        data.widthHint = 100;
        data.heightHint = 100;
        applicationList = CheckboxTableViewer.newCheckList( container, SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER );
        applicationList.setContentProvider( new PromptContentProvider() );
        // The default ViewerSorter orders rows by the label text from PromptLabelProvider.
        applicationList.setSorter( new ViewerSorter() );
        applicationList.setLabelProvider( new PromptLabelProvider() );
        applicationList.getControl().setLayoutData( data );
        // updateButtons shows row messages only while the table has focus, so gaining or losing
        // focus must refresh them.
        applicationList.getTable().addFocusListener( new FocusListener() {
            public void focusGained( FocusEvent event ) {
                updateButtons();
            }

            public void focusLost( FocusEvent event ) {
                updateButtons();
            }
        } );
        // Refresh buttons when the selection changes
        applicationList.addSelectionChangedListener( new ISelectionChangedListener() {
            public void selectionChanged( SelectionChangedEvent evt ) {
                updateButtons();
            }

        } );

        // Select list item on change of the checkbox
        applicationList.addCheckStateListener( new ICheckStateListener() {
            public void checkStateChanged( CheckStateChangedEvent event ) {
                // Selects the row that was toggled, so the message shown is about that package.
                applicationList.setSelection( new StructuredSelection( event.getElement() ) );
                // Grayed rows are unavailable, so a toggle on them is reverted right away.
                if ( applicationList.getGrayed( event.getElement() ) ) {
                    event.getCheckable().setChecked( event.getElement(), !event.getChecked() );
                } else {
                    // Redraws the row because its error icon depends on its check state.
                    applicationList.update( event.getElement(), null );
                    boolean grayedChecked = false;
                    Object[] grayed = applicationList.getGrayedElements();
                    // Stops at the first grayed row that is still checked, as after the ALL mode.
                    for ( int i = 0; !grayedChecked && i < grayed.length; i++ ) {
                        grayedChecked = applicationList.getChecked( grayed[i] );
                    }
                    // Derives the mode that matches the new checks. Example with 5 rows, 1 of them
                    // grayed: 4 ungrayed rows checked gives 4+1 = 5 and no grayed row checked, so
                    // AVAILABLE; unchecking one gives 3+1 ≠ 5, so CUSTOM.
                    int newIndex = type.getSelectionIndex();
                    if ( !hasInfoMap ) {
                        newIndex = -1;
                    } else if ( applicationList.getCheckedElements().length == currentInfoMap.size() ) {
                        newIndex = ALL;
                    } else if ( applicationList.getCheckedElements().length == 0 ) {
                        newIndex = NONE;
                    } else if ( grayedChecked
                            || applicationList.getCheckedElements().length + applicationList.getGrayedElements().length != currentInfoMap
                                    .size() ) {
                        newIndex = CUSTOM;
                        for ( int i = 0; i < grayed.length; i++ ) {
                            applicationList.setChecked( grayed[i], false );
                        }
                    } else {
                        newIndex = AVAILABLE;
                    }
                    // A changed index is left to typeListener to apply and store. If the index
                    // stays CUSTOM, that listener is not triggered, so the new ID list is stored
                    // directly.
                    if ( type.getSelectionIndex() != newIndex ) {
                        if ( newIndex < 0 ) {
                            type.deselectAll();
                        } else {
                            type.select( newIndex );
                        }
                    } else if ( newIndex == CUSTOM ) {
                        updateList();
                    }
                }
                updateButtons();
            }
        } );

        // Select all
        selectAll = new Button( container, SWT.NONE );
        selectAll.setText( UiPlugin.getDefault().getResourceString( "selectall" ) );
        selectAll.addSelectionListener( new SelectionAdapter() {
            public void widgetSelected( SelectionEvent event ) {
                // With no grayed rows, ALL and AVAILABLE are the same set. Otherwise AVAILABLE is
                // chosen so that unavailable packages stay unchecked.
                if ( applicationList.getGrayedElements().length == 0 ) {
                    type.select( ALL );
                } else {
                    type.select( AVAILABLE );
                }
            }
        } );
        selectAll.setLayoutData( new GridData( GridData.HORIZONTAL_ALIGN_FILL ) );

        // Deselect all
        deselectAll = new Button( container, SWT.NONE );
        deselectAll.setText( UiPlugin.getDefault().getResourceString( "deselectall" ) );
        deselectAll.addSelectionListener( new SelectionAdapter() {
            public void widgetSelected( SelectionEvent event ) {
                type.select( NONE );
            }
        } );
        deselectAll.setLayoutData( new GridData( GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING ) );

        // The page starts with no mode chosen. The list and buttons stay hidden until typeListener
        // sees an index other than -1.
        setFocusControl( type );
        setControl( container );

        type.deselectAll();

        selectedLabel.setVisible( false );
        applicationList.getTable().setVisible( false );
        selectAll.setVisible( false );
        deselectAll.setVisible( false );

        // Links the page to its context help topic.
        PlatformUI.getWorkbench().getHelpSystem().setHelp( container,
                "com.ibm.jsdt.eclipse.help.export_solution_launcher_image_wizard_page_context" ); //$NON-NLS-1$
    }

    /**
     * Set messages based on the selected task.
     */
    private void setSelectedMessage() {
        // Both messages start as null and are always set at the end, so text left from an earlier
        // row is cleared.
        String errorMessage = null;
        String message = null;
        Object selected = ( (StructuredSelection) applicationList.getSelection() ).getFirstElement();
        if ( selected != null ) {
            DeploymentPackageInfoModel info = (DeploymentPackageInfoModel) selected;
            // A checked row with missing packages gets an error naming the first missing one. A
            // checked row with only available packages gets an informational message naming the
            // first of them.
            if ( applicationList.getChecked( info ) ) {
                if ( info.getMissingDeploymentPackages().size() > 0 ) {
                    errorMessage = MainPlugin.getDefault().format( "model_launcher_include_packages_package_error",
                            new String[] { ( (FileArray) info.getMissingDeploymentPackages().get( 0 ) ).getName() } );
                } else if ( info.getAvailableDeploymentPackages().size() > 0 ) {
                    message = MainPlugin.getDefault().format( "model_launcher_include_packages_package_export",
                            new String[] { ( (FileArray) info.getAvailableDeploymentPackages().get( 0 ) ).getName() } );
                }
            } else {
                // An unchecked row gets a prompt-style message, again naming the first missing
                // package, or else the first available one.
                if ( info.getMissingDeploymentPackages().size() > 0 ) {
                    message = MainPlugin.getDefault().format( "model_launcher_include_packages_prompt_only_export",
                            new String[] { ( (FileArray) info.getMissingDeploymentPackages().get( 0 ) ).getName() } );
                } else if ( info.getAvailableDeploymentPackages().size() > 0 ) {
                    message = MainPlugin.getDefault().format( "model_launcher_include_packages_prompt_export",
                            new String[] { ( (FileArray) info.getAvailableDeploymentPackages().get( 0 ) ).getName() } );
                }
            }
        }
        setErrorMessage( errorMessage );
        setMessage( message );
    }

    /**
     * Update the current status of the buttons.
     */
    protected void updateButtons() {
        // Until the map is loaded, the page cannot be completed, whatever the base class would
        // decide.
        if ( !hasInfoMap ) {
            setPageComplete( false );
        } else {
            super.updateButtons();
            // Row messages appear only while the table has focus and a row is selected. Otherwise
            // the messages from the base class stay.
            if ( applicationList.getTable().isFocusControl() ) {
                if ( !applicationList.getSelection().isEmpty() ) {
                    setSelectedMessage();
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.eec.fef.core.models.events.NotifyingThreadListener#ended(com.ibm.eec.fef.core.models.events.NotifyingThread)
     */
    public void ended( NotifyingThread sender ) {
        // ended may arrive off the UI thread. asyncExec runs updateInfo on the display thread,
        // which SWT widget access requires.
        Display.getDefault().asyncExec( new Runnable() {
            public void run() {
                updateInfo();
            }
        } );
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.jsdt.eclipse.ui.wizards.AbstractSolutionLauncherImageExportWizardPage#doesPageNeedRevisiting()
     */
    protected boolean doesPageNeedRevisiting() {
        // Uses the same identity test as setVisible, so any project change, or a load that never
        // finished, means the page must be visited again.
        if ( lastProject == null || lastProject != getModel().getSolutionProject() ) {
            return true;
        } else {
            return false;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.jface.dialogs.IDialogPage#setVisible(boolean)
     */
    public void setVisible( boolean visible ) {
        if ( visible ) {
            boolean showPage = true;
            IWizardPage previousPage = getPreviousPage();
            IWizardPage nextPage = getNextPage();
            // The warning is checked only when coming from a previous page that is still visible
            // and is not also the next page.
            if ( previousPage != null && previousPage != nextPage && previousPage.getControl() != null
                    && previousPage.getControl().isVisible() ) {
                if ( previousPage instanceof SolutionLauncherImageExportWizardPage2A ) {
                    SolutionLauncherImageExportWizardPage2A page2A = (SolutionLauncherImageExportWizardPage2A) previousPage;
                    // If the user declines the missing-JRE warning, this page is not shown and the
                    // wizard goes back to page 2A.
                    if ( !displayOSMissingWarning( page2A ) ) {
                        showPage = false;
                    }
                }
            }
            if ( showPage ) {
                super.setVisible( true );
                type.forceFocus();
                // A reload happens only for a new project. The controls stay disabled and a
                // "reading" message is shown until updateInfo receives a real map.
                if ( lastProject == null || lastProject != getModel().getSolutionProject() ) {
                    currentInfoMap = new HashMap();
                    hasInfoMap = false;
                    applicationList.setInput( new HashMap() );
                    type.deselectAll();
                    setMessage( UiPlugin.getDefault().getResourceString( "Export.SL.3.reading" ) ); //$NON-NLS-1$
                    type.setEnabled( false );
                    applicationList.getTable().setEnabled( false );
                    selectAll.setEnabled( false );
                    deselectAll.setEnabled( false );
                    updateInfo();
                }
            } else {
                // Saves 2A's previous page before showPage and restores it afterwards, so showing
                // 2A from here does not change its back link.
                IWizardPage previousPreviousPage = previousPage.getPreviousPage();
                getWizard().getContainer().showPage( previousPage );
                previousPage.setPreviousPage( previousPreviousPage );
            }
        } else {
            IWizardPage currentPage = null;
            if ( getWizard() != null && getWizard().getContainer() != null ) {
                currentPage = getWizard().getContainer().getCurrentPage();
            }
            // A request to hide is ignored while this page is still the container's current page.
            if ( this != currentPage ) {
                super.setVisible( false );
            }
        }
    }

    /**
     * Update the package list.
     */
    private void updateList() {
        // Stores the IDs of the checked rows, or the marker "NONE" when no row is checked. For
        // example, two checked rows store their two IDs in table order.
        Object[] checked = applicationList.getCheckedElements();
        if ( checked.length > 0 ) {
            String[] names = new String[checked.length];
            for ( int i = 0; i < checked.length; i++ ) {
                names[i] = ( (DeploymentPackageInfoModel) checked[i] ).getID();
            }
            getModel().setData( "includePackages", names ); //$NON-NLS-1$
        } else {
            getModel().setData( "includePackages", new String[] { "NONE" } ); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * Load the deployment package information into the list.
     */
    private synchronized void updateInfo() {
        // Synchronized, and it returns at once once a map is loaded or the table has been
        // disposed, so repeated calls from setVisible and ended load the map only once.
        if ( !hasInfoMap && applicationList != null && !applicationList.getTable().isDisposed() ) {
            // The model returns either the finished HashMap or a NotifyingThread that is still
            // loading it.
            Object map = getModel().getDeploymentPackageInformationMap( true );
            if ( map instanceof NotifyingThread ) {
                ( (NotifyingThread) map ).addListener( this );
                // Asking again after registering picks up a map that is ready by now. If it is not
                // ready, the page waits for ended.
                map = getModel().getDeploymentPackageInformationMap( true );
            }
            if ( map instanceof HashMap ) {
                // lastProject is set only when the map arrives, so leaving the page before loading
                // finishes makes the next visit reload.
                lastProject = getModel().getSolutionProject();
                currentInfoMap = (HashMap) map;
                hasInfoMap = true;
                applicationList.setInput( currentInfoMap );
                applicationList.refresh( true );
                Iterator i = currentInfoMap.values().iterator();
                while ( i.hasNext() ) {
                    DeploymentPackageInfoModel info = (DeploymentPackageInfoModel) i.next();
                    // A row is available only when it has a file and every missing package reports
                    // isComplete. For example, a file plus one incomplete missing package makes
                    // the row grayed.
                    boolean available = info.getFile() != null;
                    Iterator j = info.getMissingDeploymentPackages().iterator();
                    while ( available && j.hasNext() ) {
                        available = ( (FileArray) j.next() ).isComplete();
                    }
                    applicationList.setGrayed( info, !available );
                }

                type.setEnabled( true );
                applicationList.getTable().setEnabled( true );
                selectAll.setEnabled( true );
                deselectAll.setEnabled( true );
                type.forceFocus();
            }
            // Also runs while still loading, which keeps the page incomplete.
            updateButtons();
        }
    }

    /**
     * Export type selection listener.
     */
    private ModifyListener typeListener = new ModifyListener() {
        public void modifyText( ModifyEvent evt ) {
            // Any selection other than -1 shows the label, table and buttons.
            boolean shouldbeVisible = type.getSelectionIndex() != -1;
            selectedLabel.setVisible( shouldbeVisible );
            applicationList.getTable().setVisible( shouldbeVisible );
            selectAll.setVisible( shouldbeVisible );
            deselectAll.setVisible( shouldbeVisible );
            switch ( type.getSelectionIndex() ) {
            case ALL:
                // ALL checks grayed rows as well and stores the "ALL" marker rather than a list of
                // IDs.
                applicationList.setAllChecked( true );
                getModel().setData( "includePackages", new String[] { "ALL" } ); //$NON-NLS-1$ //$NON-NLS-2$
                break;
            case AVAILABLE:
                Iterator i = currentInfoMap.values().iterator();
                while ( i.hasNext() ) {
                    Object info = i.next();
                    // Checks exactly the ungrayed rows and stores the "AVAILABLE" marker.
                    applicationList.setChecked( info, !applicationList.getGrayed( info ) );
                }
                getModel().setData( "includePackages", new String[] { "AVAILABLE" } ); //$NON-NLS-1$ //$NON-NLS-2$
                break;
            case NONE:
                applicationList.setAllChecked( false );
                getModel().setData( "includePackages", new String[] { "NONE" } ); //$NON-NLS-1$ //$NON-NLS-2$
                break;
            case CUSTOM:
                // CUSTOM keeps the user's checks minus any grayed rows and stores the resulting ID
                // list through updateList.
                Object[] grayed = applicationList.getGrayedElements();
                for ( int j = 0; j < grayed.length; j++ ) {
                    applicationList.setChecked( grayed[j], false );
                }
                updateList();
                break;
            case -1:
                applicationList.setAllChecked( false );
                // No mode clears the checks and sets the model value to null.
                getModel().setData( "includePackages", (String[]) null ); //$NON-NLS-1$
                break;
            }
            updateButtons();
            // Redraws the rows, since their icons depend on the new check states.
            applicationList.refresh();
        }
    };

    /**
     * Supplies the package infos of the input map.
     */
    class PromptContentProvider implements IStructuredContentProvider {

        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.IContentProvider#dispose()
         */
        public void dispose() {}

        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
         */
        public void inputChanged( Viewer viewer, Object oldInput, Object newInput ) {}

        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
         */
        public Object[] getElements( Object input ) {
            // The input is always a HashMap, and its values are the rows. The empty map set in
            // setVisible therefore gives an empty table.
            return ( (HashMap) input ).values().toArray();
        }

    }

    /**
     * Shows the error icon for a row with no file, or for a checked row that has missing packages
     * while a mode is chosen. The text is the project label, or the ID when there is no file.
     */
    class PromptLabelProvider extends LabelProvider {

        public Image getImage( Object element ) {
            DeploymentPackageInfoModel info = (DeploymentPackageInfoModel) element;
            if ( info.getFile() == null ) {
                return ImageManager.getImage( "error.gif" );
            }
            if ( type.getSelectionIndex() != -1 && applicationList.getChecked( info ) ) {
                if ( info.getMissingDeploymentPackages().size() > 0 ) {
                    return ImageManager.getImage( "error.gif" );
                }
            }
            return null;
        }

        public String getText( Object element ) {
            DeploymentPackageInfoModel info = (DeploymentPackageInfoModel) element;
            if ( info.getFile() == null ) {
                return info.getID();
            } else {
                return ViewLabelProvider.getText( info.getFile().getProject(), false );
            }
        }
    }

    /**
     *
     * Warn user of missing OS task JRES.
     *
     * @param page2A
     * @return True if user selected to continue, false otherwise.
     */
    public boolean displayOSMissingWarning( final SolutionLauncherImageExportWizardPage2A page2A ) {
        // A one-element final array lets the Runnable pass back the answer. It defaults to true,
        // so the page is shown when no warning is needed.
        final boolean[] allow = new boolean[] { true };
        if ( page2A.isDisplayWarning() && page2A.getMissingTaskOSes().size() > 0 ) {
            final Set oses = page2A.getMissingTaskOSes();
            // syncExec blocks until the question dialog is answered, so allow[0] holds the user's
            // choice on return.
            Display.getDefault().syncExec( new Runnable() {
                public void run() {
                    StringBuffer invalidOperatingSystems = new StringBuffer();
                    for ( Iterator i = oses.iterator(); i.hasNext(); ) {
                        if ( invalidOperatingSystems.length() > 0 ) {
                            invalidOperatingSystems.append( ", " );
                        }
                        // Turns each missing OS key into its display label and joins the labels
                        // with commas.
                        invalidOperatingSystems.append( ConstantStrings.OPERATING_SYSTEM_NAME_TO_LABEL.get( (String) i.next() ) );
                    }

                    allow[0] = MessageDialog.openQuestion( PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                            UiPlugin.getResourceString( "question" ),
                            JSDTcorePlugin.getDefault().format( "solution_missing_jres_download",
                                    new Object[] { invalidOperatingSystems.toString() } ) );
                    if ( allow[0] ) {
                        // Records in the model that the user accepted exporting without those
                        // JREs.
                        getModel().setData( "allowMissingJRES", true );
                    }
                }
            } );
        }

        return allow[0];

    }

}
