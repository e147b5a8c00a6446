package com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages;

import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.eclipse.dominoapp.DominoConfiguration;
import com.ibm.jsdt.eclipse.dominoapp.OS400LibraryObject;
import com.ibm.jsdt.eclipse.main.HostRegistry;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.decorated.RemoteConnectRunnable;
import com.ibm.jsdt.eclipse.ui.decorated.RemoteCopyRunnable;
import com.ibm.jsdt.eclipse.ui.dialogs.HostnameDialog;
import com.ibm.jsdt.eclipse.ui.dialogs.RemoteBrowseDialog;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.OS400LibraryObjectsCreator;
import com.ibm.jsdt.fileaccess.FileAccessor;
import com.ibm.jsdt.fileaccess.JsdtFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.Vector;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Abstract base page for managing the files to include in a DominoApp project.
 */
public abstract class AbstractDominoFilesConfigurationPage extends EasyWizardScrollPage {

    private static final String   copyright = "(C) Copyright Example Corporation 2007."; //$NON-NLS-1$
    protected DominoConfiguration configuration;

    /**
     * The constructor.
     * @param pageName - the page name
     * @param helpID - the help id
     */
    public AbstractDominoFilesConfigurationPage(String pageName, String helpID) {
        super(pageName, "com.ibm.jsdt.eclipse.help." + helpID); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("domino/files.gif")); //$NON-NLS-1$
    }

    /**
     * Builds a two-column panel with a list of the names in fileMap and a column of buttons.
     * Modify appears only when browseOS400Libraries is true. Removing names also removes the
     * matching entries from the configuration's IBM i library objects.
     */
    protected Composite createBrowseBody(final Composite parent, final SortedMap<String, String> fileMap, final String mru,
            final String initialPath, final boolean browseOS400Libraries) {

        Composite body = new Composite(parent, SWT.NONE);
        body.setLayout(new GridLayout(2, false));
        body.setLayoutData(new GridData(GridData.FILL_BOTH));

        // list of files in selection
        GridData data = new GridData(GridData.FILL_BOTH);
        data.widthHint = 100;
        data.minimumWidth = 100;
        data.heightHint = 40;
        data.minimumHeight = 40;
        final ListViewer viewer = new ListViewer(body, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
        viewer.getList().setLayoutData(data);
        viewer.setContentProvider(new IStructuredContentProvider() {
            public void dispose() {
            }

            @Override
            public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object[] getElements(final Object inputElement) {
                return ((Set<String>) inputElement).toArray();
            }
        });
        // The input is the map's live key set, so a refresh shows later puts and removals without
        // calling setInput again. Names list in the SortedMap's order.
        viewer.setInput(fileMap.keySet());

        // buttons on the right
        GridLayout layout = new GridLayout(1, false);
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        Composite buttonBar = new Composite(body, SWT.NONE);
        buttonBar.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING));
        buttonBar.setLayout(layout);
        // add button
        Button add = new Button(buttonBar, SWT.NONE);
        add.setText(UiPlugin.getResourceString("webapp_library_add")); //$NON-NLS-1$
        add.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        add.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent e) {
                add(fileMap, viewer, mru, initialPath, browseOS400Libraries);
                additionalChecks();
            }
        });

        // modify button
        final Button[] modify = new Button[1];
        if (browseOS400Libraries) {
            modify[0] = new Button(buttonBar, SWT.NONE);
            modify[0].setText(UiPlugin.getResourceString("dominoapp_library_modify")); //$NON-NLS-1$
            modify[0].setEnabled(false);
            modify[0].setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
            modify[0].addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(final SelectionEvent e) {
                    // Modify is enabled only while the selection is non-empty, so index 0 exists.
                    // Only the first selected name is edited, even when several are selected.
                    String[] selection = viewer.getList().getSelection();
                    EasyWizardPage page = new ModifyOS400ObjectDestinationLibraryPage(selection[0],
                            configuration.getOs400LibraryObjects().get(selection[0]));
                    EasyWizard dialog = new EasyWizard(page, UiPlugin.getResourceString("dominoapp_wizard_title"), null, false);
                    dialog.setFinishOnLastPageOnly(true);
                    dialog.setHelpAvailable(false);
                    dialog.open();
                }
            });
        }

        // remove button
        final Button remove = new Button(buttonBar, SWT.NONE);
        remove.setText(UiPlugin.getResourceString("webapp_library_remove")); //$NON-NLS-1$
        remove.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        remove.setEnabled(false);
        remove.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent e) {
                // Removal empties the selection, so the button is turned off up front until
                // something new is selected.
                remove.setEnabled(false);
                // Removing from the key set view removes the whole entry from fileMap.
                fileMap.keySet().removeAll(Arrays.asList(viewer.getList().getSelection()));
                if (browseOS400Libraries) {
                    // Library objects are keyed by the same names as the list, so both maps drop
                    // the same entries.
                    configuration.getOs400LibraryObjects().keySet().removeAll(Arrays.asList(viewer.getList().getSelection()));
                }
                viewer.refresh(true);
                updateButtons();
            }
        });

        // listen to viewer for selection changes to disable/reable remove button
        viewer.addSelectionChangedListener(new ISelectionChangedListener() {
            public void selectionChanged(final SelectionChangedEvent event) {
                // The selection event can arrive after the page's buttons are disposed, so each
                // button is checked before it is touched.
                if (!remove.isDisposed()) {
                    remove.setEnabled(!event.getSelection().isEmpty());
                    additionalChecks();
                }

                if (null != modify[0] && !modify[0].isDisposed()) {
                    modify[0].setEnabled(!event.getSelection().isEmpty());
                }
            }
        });

        // add key listener to remove when delete key pressed
        viewer.getList().addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(final KeyEvent e) {
                int index = viewer.getList().getSelectionIndex();
                // Index -1 means nothing is selected, so Delete does nothing.
                if (e.keyCode == SWT.DEL && index != -1) {
                    fileMap.keySet().removeAll(Arrays.asList(viewer.getList().getSelection()));
                    if (browseOS400Libraries) {
                        configuration.getOs400LibraryObjects().keySet().removeAll(Arrays.asList(viewer.getList().getSelection()));
                    }
                    viewer.refresh(true);
                    updateButtons();
                }
            }
        });

        return body;
    }

    /**
     * use this method for additional remove logic
     */
    protected void additionalRemoveFunctions() {

    }

    /**
     * use this method for additional validation checks throughout all methods
     */
    protected void additionalChecks() {

    }

    /**
     * Implementation of the browse button.
     * @param fileMap in which to add files
     * @param viewer to refresh
     * @param mru of host settings
     * @param initialPath - initial path to open in
     * @param browseOS400Libraries - whether or not the libraries are coming from an IBM i
     */
    protected void add(final SortedMap<String, String> fileMap, final ListViewer viewer, final String mru, final String initialPath,
            final boolean browseOS400Libraries) {
        // A null connector means the user cancelled host selection. In that case only the refresh
        // and updateButtons in the finally block run.
        RemoteConnectRunnable connector = getConnectedConnector(UiPlugin.getResourceString("webapp_library_browse_title"), //$NON-NLS-1$
                UiPlugin.getResourceString("webapp_library_connect_message"), //$NON-NLS-1$
                UiPlugin.getResourceString("webapp_library_auto_ok"), mru, true, browseOS400Libraries); //$NON-NLS-1$
        FileAccessor accessor = (connector == null ? null : connector.getFileAccessor());
        try {
            if (accessor != null) {
                final boolean local = accessor.isLocal();
                // This starts with no overwrite decision. It is passed through every copyInto
                // call, so an "all" answer given once covers the rest of the batch.
                Boolean all = null;

                // create a custom filter that hides .mbr members
                ViewerFilter os400Filter = new ViewerFilter() {
                    @Override
                    public boolean select(final Viewer viewer, final Object parentElement, final Object element) {

                        JsdtFile entry = (JsdtFile) element;
                        // Only names longer than four characters are checked. For example, "X.MBR"
                        // is hidden because the match ignores case, while a name of exactly four
                        // characters is always shown.
                        if (null != entry && entry.getFileName().length() > 4) {

                            return !entry.getFileName().substring(entry.getFileName().length() - 4, entry.getFileName().length())
                                    .equalsIgnoreCase(".mbr"); //$NON-NLS-1$

                        }
                        return true;
                    }
                };

                // IBM i browsing starts at /QSYS.LIB with the member filter. Other hosts get no
                // fixed root and no filter.
                final RemoteBrowseDialog fd = new RemoteBrowseDialog(getShell(), accessor, connector.getHost(), true, true, false,
                        browseOS400Libraries ? "/QSYS.LIB" : null, browseOS400Libraries ? os400Filter : null); //$NON-NLS-1$
                fd.setText(UiPlugin.getResourceString("webapp_library_browse_title")); //$NON-NLS-1$
                fd.setMessage(UiPlugin.getResourceString("webapp_library_browse_message")); //$NON-NLS-1$
                fd.setBlockOnOpen(true);
                // A null or empty initial path leaves the dialog at its own starting location.
                if (null != initialPath && !initialPath.equals("")) { //$NON-NLS-1$
                    fd.setInitialPath(initialPath);
                }

                if (fd.open() == IDialogConstants.OK_ID) {
                    Map<String, OS400LibraryObject> os400Libraries = new HashMap<String, OS400LibraryObject>();
                    Vector<File> files = new Vector<File>();
                    if (local) {
                        for (JsdtFile file : fd.getSelectedFiles()) {
                            File f = new File(file.getPathName());
                            try {
                                // The canonical form makes one file reached through different
                                // paths store the same path. If it cannot be resolved, the
                                // absolute path is used instead.
                                f = f.getCanonicalFile();
                            } catch (Exception e) {
                                f = f.getAbsoluteFile();
                            }
                            files.add(f);
                        }
                    } else {
                        // createTempFile reserves a unique name as a file. Deleting it and calling
                        // mkdirs reuses that name as the copy target directory, which is
                        // registered for cleanup first.
                        File tmpDir = File.createTempFile("remoteFiles", null); //$NON-NLS-1$
                        configuration.addFilesForCleanUp(tmpDir);
                        tmpDir.delete();
                        tmpDir.mkdirs();

                        List<JsdtFile> filesToPull = fd.getSelectedFiles();
                        // Save files are built only when the host reports "OS/400". Otherwise the
                        // browsed selection is copied as-is.
                        if (browseOS400Libraries && connector.getFileAccessor().getOperatingSystem().equals("OS/400")) { //$NON-NLS-1$

                            // create and get the library objects to save
                            OS400LibraryObjectsCreator savfFileCreator = new OS400LibraryObjectsCreator(connector,
                                    fd.getSelectedFiles());
                            Map<String, OS400LibraryObject> savfFiles = savfFileCreator.create();

                            // copy the created save files instead of the selection
                            filesToPull = new ArrayList<JsdtFile>();

                            // A null result means the save files could not be created. filesToPull
                            // is then set to null, which skips the copy, and no library objects
                            // are recorded.
                            if (null != savfFiles) {
                                // copy those (savef) files
                                for (String key : savfFiles.keySet()) {
                                    filesToPull.add(savfFiles.get(key).getFileToCopy());
                                }

                                // only add them if they were created successfully
                                os400Libraries.putAll(savfFiles);

                            } else {

                                // this tells the copy to not happen below
                                filesToPull = null;
                                MessageDialog.openError(getShell(), UiPlugin.getResourceString("error"), //$NON-NLS-1$
                                        UiPlugin.getResourceString("dominoapp_error_creating_savf_files")); //$NON-NLS-1$
                            }

                        }

                        // don't perform if files could not be generated
                        if (filesToPull != null) {
                            // now copy those (savef) files
                            RemoteCopyRunnable rcr = new RemoteCopyRunnable(accessor, filesToPull, tmpDir, null, false);
                            rcr.copy(getWizard().getContainer());
                            // Library objects enter the configuration only after a copy with no
                            // error. Whatever local paths the copy reports are still added to the
                            // list.
                            if (rcr.getError() != null) {
                                MessageDialog.openError(getShell(), UiPlugin.getResourceString("error"), //$NON-NLS-1$
                                        rcr.getError());
                            } else {
                                if (browseOS400Libraries) {
                                    // finally add them to the configuration
                                    configuration.getOs400LibraryObjects().putAll(os400Libraries);
                                }
                            }

                            // but always do this
                            files.addAll(rcr.getLocalPaths());
                        }

                    }
                    // copyInto throws InterruptedException when the user cancels an overwrite
                    // prompt. The remaining files are then skipped, and files already added stay
                    // in fileMap.
                    for (final File file : files) {
                        all = copyInto(file, fileMap, all);
                    }
                }

            }
        } catch (InterruptedException e) {
            // do nothing
        } catch (Exception e) {
            UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_library_copy_error_message"), e); //$NON-NLS-1$
        } finally {
            // This runs on success, cancel and error alike: the list is redrawn and the accessor
            // is always released.
            viewer.refresh(true);
            updateButtons();
            if (accessor != null) {
                accessor.dispose();
            }
        }

    }

    /**
     * Gets a connected connector by:
     * <ol>Prompting the user with a host selection dialog</ol>
     * <ol>Using the host info to initialize the connector</ol>
     * @param title for the host selection dialog
     * @param message for the host selection dialog
     * @param ok button text for use with a ConnectRunnable
     * @param mru key for storing host info
     * @param allowGlobal passed to the host dialog together with the mru key
     * @param browseOS400Libraries - whether it is going to be an IBM i source or not
     * @return RemoteConnectRunnable if one can be connected, and otherwise, null if the user cancels
     */
    protected RemoteConnectRunnable getConnectedConnector(final String title, final String message, final String ok, final String mru,
            final boolean allowGlobal, final boolean browseOS400Libraries) {
        // Keeps prompting for a host until a connection yields an accessor or the user cancels the
        // dialog. An exception anywhere ends the session, if one exists, and returns null.
        RemoteConnectRunnable connector = null;
        FileAccessor accessor = null;
        try {
            HostnameDialog dialog = new HostnameDialog(getShell(), title, message, ok, MessageDialog.QUESTION);
            // A local host is not offered when browsing IBM i libraries.
            dialog.setAllowLocal(!browseOS400Libraries);
            dialog.setMruKey(mru, allowGlobal);
            while (accessor == null && dialog.open() == IDialogConstants.OK_ID) {
                HostRegistry.Host host = dialog.getHost();
                connector = new RemoteConnectRunnable(host);
                connector.connect(getWizard().getContainer());
                accessor = connector.getFileAccessor();

                if (null == accessor || null != connector.getError() || browseOS400Libraries && !accessor.isOS400()) {

                    String prefix = null;
                    // With an accessor and no error, the only failure left is a host that is not
                    // IBM i. Clearing both keeps the loop going and makes a cancel return null.
                    if (null != accessor && null == connector.getError()) {
                        if (browseOS400Libraries && !accessor.isOS400()) {
                            prefix = UiPlugin.getResourceString("dominoapp_invalid_iseries_machine");
                            accessor.dispose();
                            if (connector.getRemoteAccess() != null) {
                                try {
                                    connector.getRemoteAccess().endSession();
                                } catch (Exception e1) {
                                    // session already closed
                                }
                            }
                            connector = null;
                            accessor = null;
                        }

                    } else {
                        // A connection error is put in front of the prompt followed by a space.
                        // Without one, the prefix is empty.
                        prefix = (connector.getError() == null ? "" : connector.getError() + " "); //$NON-NLS-1$ //$NON-NLS-2$
                    }
                    // The retry prompt keeps the host that failed as its initial value.
                    dialog = new HostnameDialog(getShell(), title, prefix + message, ok, MessageDialog.ERROR);
                    dialog.setAllowLocal(!browseOS400Libraries);
                    dialog.setInitialHost(host);
                }
            }
        } catch (Exception e) {
            if (connector != null && connector.getRemoteAccess() != null) {
                try {
                    connector.getRemoteAccess().endSession();
                } catch (Exception e1) {
                    // session already closed
                }
            }
            connector = null;
        }
        return connector;
    }

    /**
     * @param file to add to the map
     * @param fileMap in which to add the file
     * @param all the current overwrite-all decision, or null if none was made yet
     * @return TRUE to overwrite all files, FALSE to overwrite none, null if still undecided
     * @throws InterruptedException if the user cancels the overwrite
     */
    protected Boolean copyInto(final File file, final Map<String, String> fileMap, Boolean all) throws InterruptedException {
        boolean copy = true;
        if (fileMap.containsKey(file.getName())) {
            // An earlier "all" or "none" answer applies without asking again.
            if (all != null) {
                copy = all;
            } else {
                String result;
                UiPlugin.getDefault();
                String resourceString = UiPlugin.getResourceString("question"); //$NON-NLS-1$
                UiPlugin.getDefault();
                result = UiPlugin.overwriteDialog(resourceString,
                        UiPlugin.format("ExportWizard.overwritequestion", new String[] { file.getName() }), true); //$NON-NLS-1$
                // A closed or cancelled prompt aborts the whole batch through
                // InterruptedException.
                if (result == null || result == "CANCEL") { //$NON-NLS-1$
                    throw new InterruptedException();
                } else if (result == "NO") { //$NON-NLS-1$
                    copy = false;
                } else if (result == "NOALL") { //$NON-NLS-1$
                    // "No to all" and "yes to all" also set the decision that the caller passes
                    // back in for later duplicates.
                    all = false;
                    copy = false;
                } else if (result == "YES") { //$NON-NLS-1$
                    copy = true;
                } else if (result == "ALL") { //$NON-NLS-1$
                    all = true;
                    copy = true;
                }
            }
        }
        // A name not yet in the map is always added. An existing one is replaced only when the
        // user agreed.
        if (copy) {
            // always store the absolute path
            fileMap.put(file.getName(), file.getAbsolutePath());
        }
        return all;
    }
}
