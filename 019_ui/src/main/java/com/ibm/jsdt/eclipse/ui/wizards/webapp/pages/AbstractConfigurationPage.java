package com.ibm.jsdt.eclipse.ui.wizards.webapp.pages;

import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.eclipse.main.HostRegistry;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.decorated.RemoteConnectRunnable;
import com.ibm.jsdt.eclipse.ui.decorated.RemoteCopyRunnable;
import com.ibm.jsdt.eclipse.ui.dialogs.HostnameDialog;
import com.ibm.jsdt.eclipse.ui.dialogs.RemoteBrowseDialog;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.AbstractVariable;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.ResourceReference;
import com.ibm.jsdt.eclipse.webapp.resources.AbstractResource;
import com.ibm.jsdt.fileaccess.FileAccessor;
import com.ibm.jsdt.fileaccess.JsdtFile;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.Vector;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.dialogs.FileSystemElement;
import org.eclipse.ui.model.WorkbenchLabelProvider;

/**
 * Abstract base class for the various configuration pages found in this wizard.
 * Defines some common functionality including tracking changes to the resource
 * references of the configured object and validating the page's variables.
 */
public abstract class AbstractConfigurationPage<T> extends EasyWizardScrollPage implements ModifyListener {

    private static final String copyright = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

    private Set<ResourceReference> oldReferences = null;             // The previous set of ResourceReference used in this servlet - used to determine what resources are being added and removed during discrete operations.
    private Set<ResourceReference> newReferences = null;             // The current set of ResourceReferences used in this servlet - used to determine what resources are being added and removed during discrete operations.
    private T configurationObject;
    /**
     * getVariables hands out this live list. Every variable added to it is checked by
     * doIsPageComplete.
     */
    private List<AbstractVariable> variables = new Vector<AbstractVariable>();
    private Locale wrapperLocale = Locale.getDefault();
    /**
     * The default is an immutable empty map, so entries can only be supplied by replacing it
     * through setWrapperMapper.
     */
    private Map<String, VariableModel> wrapperMapper = Collections.emptyMap();

    /**
     * Creates a new page.
     * @param pageName the page name
     * @param helpID the help id suffix, appended to <code>com.ibm.jsdt.eclipse.help.</code>.
     * @param configurationObject the ConfigurationObject to define on this page.
     */
    public AbstractConfigurationPage(String pageName, String helpID, T configurationObject) {
    	// invoke the super constructor
        super(pageName, "com.ibm.jsdt.eclipse.help." + helpID); //$NON-NLS-1$

        // Only an AbstractResource seeds the new references. The old references stay null until
        // setOldReferences is called.
        setConfigurationObject(configurationObject);
        setMustBeSeen(true);
    }

    /**
     * Sets the object configured by this page. If it is an <code>AbstractResource</code>,
     * its resource references become the new references of this page.
     * @param configurationObject the object configured by this page.
     */
    public void setConfigurationObject(T configurationObject) {
        this.configurationObject = configurationObject;

        if (getConfigurationObject() instanceof AbstractResource) {
            setNewReferences(((AbstractResource)getConfigurationObject()).getResourceReferences());
        }
    }

    /**
     * Returns the object configured by this page.
     * @return the object configured by this page.
     */
    public T getConfigurationObject() {
        return configurationObject;
    }

    public boolean doIsPageComplete() {
        boolean complete = true;
        String error = null, message = null;
        for (AbstractVariable variable : getVariables()) {
            if (!variable.isValid()) {
                complete = false;

                // Only the first invalid variable is reported. Severity 1 goes to the error line,
                // and any other severity becomes a plain message.
                if (variable.getLastSeverity() == 1) {
                    error = variable.getLastError();
                } else {
                    message = variable.getLastError();
                }
                break;
            }
        }
        
        // Passing null clears an error left over from an earlier check. The message is only
        // replaced when there is no error, so an error takes precedence.
        setErrorMessage(error);
        if (error == null) {
        	setMessage(message);
        }

        return complete;
    }

    /**
     * Asks the wizard, so the previous page follows the wizard's ordering rather than a page
     * recorded on this one.
     */
    public IWizardPage getPreviousPage() {
        return getWizard().getPreviousPage(this);
    }
    
    /**
     * Provides a post-hook into the processing of the <code>IWizard#performFinish()</code>
     * method. This implementation defaults to returning <code>true</code>.
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage#performFinish()
     */
    @Override
    public boolean performFinish() {
        return true;
    }

    // ----- ModifyListener methods ------------------------------------------

    public void modifyText(ModifyEvent e) {
        // See if there are any changes to the resource references.
        if (getConfigurationObject() instanceof AbstractResource) {
            // References are re-read on every text change so the new set always matches the
            // object. updateButtons then re-runs the completeness check.
            setNewReferences(((AbstractResource)getConfigurationObject()).getResourceReferences());
        }

        updateButtons();
    }

    protected List<AbstractVariable> getVariables() {
		return variables;
	}

    /**
     * Sets the set of <code>ResourceReference</code> objects that are to be used when the page completes.
     * @param references the set of references on the page.
     */
    public void setNewReferences(Set<ResourceReference> references) {
        this.newReferences = references;
    }

    /**
     * Returns the set of <code>ResourceReference</code> objects configured on this page.
     * Any intermediate changes will be seen here.
     * @return the configured set of references.
     */
    public Set<ResourceReference> getNewReferences() {
        return newReferences;
    }

    /**
     * Sets the existing set of <code>ResourceReference</code> objects for this servlet.
     * @param oldReferences the existing set of references.
     */
    public void setOldReferences(Set<ResourceReference> oldReferences) {
        this.oldReferences = oldReferences;
    }

    /**
     * Returns the original set of <code>ResourceReference</code> objects provided prior to any
     * modification so that it can potentially be compared back to the potentially modified set.
     * @return the original set of references provided.
     */
    public Set<ResourceReference> getOldReferences() {
        return oldReferences;
    }

    /**
     * Sets the map of variable names to <code>VariableModel</code> objects.
     * @param wrapperMapper the variable map.
     */
    public void setWrapperMapper(Map<String, VariableModel> wrapperMapper) {
        this.wrapperMapper = wrapperMapper;
    }

    /**
     * Returns the map of variable names to <code>VariableModel</code> objects.
     * @return the variable map.
     */
    public Map<String, VariableModel> getWrapperMapper() {
        return wrapperMapper;
    }

    /**
     * Sets the wrapper locale.
     * @param wrapperLocale the locale.
     */
    public void setWrapperLocale(Locale wrapperLocale) {
        this.wrapperLocale = wrapperLocale;
    }

    /**
     * Returns the wrapper locale.
     * @return the locale.
     */
    public Locale getWrapperLocale() {
        return wrapperLocale;
    }

    /**
     * Creates a set of buttons for managing a browse view.
     * The methods handles adding and removing of elements from the viewer.
     * @param parent the composite on which to display the widgets.
     * @param fileMap the set of elements to display as key/File pairs.
     * @param mru the MRU key used by the host dialog.
     * @return the viewer.
     */
    protected TableViewer createBrowseWidgets(final Composite parent, final SortedMap<String, File> fileMap, final String mru) {
    	GridData data = new GridData(GridData.FILL_BOTH);
        // Keeps the table at least 100 by 40 pixels even when the page is cramped.
        data.widthHint = 100;
        data.minimumWidth = 100;
        data.heightHint = 40;
        data.minimumHeight = 40;
    	
        final TableViewer viewer = new TableViewer(parent, SWT.MULTI | SWT.V_SCROLL | SWT.BORDER);
        viewer.getTable().setLayoutData(data);
        viewer.setSorter(new ViewerSorter() {
            @SuppressWarnings("synthetic-access")
            public int category(Object element) {
                // Directories get category 0 and everything else 1, so folders list ahead of
                // files. Within a category the sorter falls back to comparing labels. The element
                // is always a map key, so the lookup finds a file.
                SortedMap<String, File> fileMap = (SortedMap<String, File>)viewer.getInput();
                File file = fileMap.get(element);

                //  Sort directories ahead of all other files.
                if (file.isDirectory()) {
                    return 0;
                }
                return 1;
            }
        });
        viewer.setLabelProvider(new LabelProvider() {
            private WorkbenchLabelProvider labelProvider = new WorkbenchLabelProvider();

            public void dispose() {
                labelProvider.dispose();
                super.dispose();
            }
            
            @SuppressWarnings("synthetic-access")
            public Image getImage(Object element) {
                SortedMap<String, File> fileMap = (SortedMap<String, File>)viewer.getInput();
                File file = fileMap.get(element);
                // The FileSystemElement exists only to get the workbench's folder or file icon.
                return labelProvider.getImage(new FileSystemElement(file.getName(), null, file.isDirectory()));
            }

            @SuppressWarnings("synthetic-access")
            public String getText(Object element) {
                SortedMap<String, File> fileMap = (SortedMap<String, File>)viewer.getInput();
                File file = fileMap.get(element);
                return file.getName();
            }
        });
        viewer.setContentProvider(new IStructuredContentProvider() {
            public void dispose() {
            }

            public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
            }

            public Object[] getElements(Object inputElement) {
                SortedMap<String, File> fileMap = (SortedMap<String, File>)inputElement;
                // Elements are the map keys in sorted order. Labels and icons look the File back
                // up by key.
                return fileMap.keySet().toArray();
            }
        });
        viewer.setInput(fileMap);

        // build the button bar
        GridLayout layout = new GridLayout(1, false);
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        
        Composite buttonBar = new Composite(parent, SWT.NONE);
        buttonBar.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING));
        buttonBar.setLayout(layout);
        
        Button add = new Button(buttonBar, SWT.NONE);
        add.setText(UiPlugin.getResourceString("webapp_library_add")); //$NON-NLS-1$
        add.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        add.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                SortedMap<String, File> fileMap = (SortedMap<String, File>)viewer.getInput();

                // perform the add function
                add(fileMap, viewer, mru);
            }
        });
        final Button remove = new Button(buttonBar, SWT.NONE);
        remove.setText(UiPlugin.getResourceString("webapp_library_remove")); //$NON-NLS-1$
        remove.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        // Stays disabled until the table has a selection.
        remove.setEnabled(false);
        remove.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                SortedMap<String, File> fileMap = (SortedMap<String, File>)viewer.getInput();
                // Disabled first because the selected rows are about to disappear.
                remove.setEnabled(false);
                
                // Removing through keySet() deletes the entries from the caller's map itself, not
                // from a copy.
                fileMap.keySet().removeAll(Arrays.asList(((StructuredSelection)viewer.getSelection()).toArray()));
                viewer.refresh(true);

                // update the page
                updateButtons();
            }
        });
        viewer.addSelectionChangedListener(new ISelectionChangedListener() {
            public void selectionChanged(SelectionChangedEvent event) {
                // Selection events can still arrive after the button is disposed.
                if (!remove.isDisposed()) {
                    remove.setEnabled(!event.getSelection().isEmpty());
                }
            }
        });
        viewer.getTable().addKeyListener(new KeyAdapter() {
            @SuppressWarnings("synthetic-access")
            public void keyPressed(KeyEvent e) {
                int index = viewer.getTable().getSelectionIndex();
                
                // A selection index of -1 means nothing is selected, so Delete does nothing then.
                if (e.keyCode == SWT.DEL && index != -1) {
                    SortedMap<String, File> fileMap = (SortedMap<String, File>)viewer.getInput();
                    fileMap.keySet().removeAll(Arrays.asList(((StructuredSelection)viewer.getSelection()).toArray()));
                    viewer.refresh(true);

                    // update the page
                    updateButtons();
                }
            }
        });
        
        return viewer;
    }

    protected void add(SortedMap<String, File> fileMap, TableViewer viewer, final String mrus) {
        RemoteConnectRunnable connector = getConnectedConnector(UiPlugin.getResourceString("webapp_library_browse_title"), UiPlugin.getResourceString("webapp_library_connect_message"), UiPlugin.getResourceString("webapp_library_auto_ok"), mrus, true); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        // The connector is null when the host dialog failed with an exception. In that case
        // nothing is browsed.
        FileAccessor accessor = (connector == null) ? null : connector.getFileAccessor();

        try {
            if (accessor != null) {
                boolean local = accessor.isLocal();
                // Null means the overwrite question has not been asked yet in this add.
                Boolean all = null;
                RemoteBrowseDialog fd = new RemoteBrowseDialog(getShell(), accessor, connector.getHost(), true, true);
                fd.setText(UiPlugin.getResourceString("webapp_library_browse_title")); //$NON-NLS-1$
                fd.setMessage(UiPlugin.getResourceString("webapp_library_browse_message")); //$NON-NLS-1$
                fd.setBlockOnOpen(true);

                if (fd.open() == Window.OK) {
                    Vector<File> files = new Vector<File>();

                    // handle the files (local vs. remote) appropriately
                    if (local) {
                        for (JsdtFile file : fd.getSelectedFiles()) {
                            File localFile = new File(file.getPathName());    
                            
                            // if possible, use the canonical representation of the file
                            try {
                                // getCanonicalFile can throw, for example on an unreadable path.
                                // The absolute form is the fallback so the file is still added.
                                localFile = localFile.getCanonicalFile();
                            } catch (Exception e) {
                                localFile = localFile.getAbsoluteFile();
                            }
                            
                            files.add(localFile);
                        }
                    } else {
                        // createTempFile only reserves a unique name as a plain file. It is
                        // deleted and recreated as a directory so the remote copies have a fresh
                        // folder to land in.
                        File tmpDir = File.createTempFile("remoteFiles", null); //$NON-NLS-1$
                        tmpDir.delete();
                        tmpDir.mkdirs();
                        
                        // copy the selected remote files into the temporary directory
                        RemoteCopyRunnable rcr = new RemoteCopyRunnable(accessor, fd.getSelectedFiles(), tmpDir, null, false);
                        rcr.copy(getWizard().getContainer());
                        
                        // A copy error is reported but does not stop the add. Whatever local paths
                        // the copy produced are still offered to the map.
                        if (rcr.getError() != null) {
                            MessageDialog.openError(getShell(), UiPlugin.getResourceString("error"), rcr.getError()); //$NON-NLS-1$
                        }
                        files.addAll(rcr.getLocalPaths());
                    }
                    
                    // add the files to the map, breaking at the first cancel
                    for (File file : files) {
                    	// The overwrite-all state is threaded through every file. A yes-to-all or
                    	// no-to-all answer therefore applies to the rest of this selection.
                    	all = copyInto(file, fileMap, all);
                    }
                }
            }
        } catch (InterruptedException e) {
            // ignore
        } catch (Exception e) {
            UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_library_copy_error_message"), e); //$NON-NLS-1$
        } finally {
            // Runs on success, cancel and error alike: the view always reflects the map, and the
            // accessor from this connection is always disposed.
            viewer.refresh(true);
            updateButtons();
            
            // release the file accessor
            if (accessor != null) {
                accessor.dispose();
            }
        }
    }


    
    protected RemoteConnectRunnable getConnectedConnector(String title, String message, String ok, String mru, boolean allowGlobal) {
    	RemoteConnectRunnable connector = null;
		FileAccessor accessor = null;

		try {
			// connect to the a possible destination (which defaults to local)
			HostnameDialog dialog = new HostnameDialog(getShell(), title, message, ok, MessageDialog.QUESTION);
            dialog.setAllowLocal(true);
            dialog.setMruKey(mru, allowGlobal);
            // Repeats until a file accessor is obtained or the user cancels the dialog. On cancel
            // the returned connector may exist but still have no accessor, which is why add()
            // checks the accessor and not just the connector.
            while (accessor == null && dialog.open() == IDialogConstants.OK_ID) {
            	HostRegistry.Host host = dialog.getHost();

            	// attempt to connect
        		connector = new RemoteConnectRunnable(host);
        		connector.connect(getWizard().getContainer());

        		// error in getting a connection - allow another try
        		accessor = connector.getFileAccessor();
                if (accessor == null || connector.getError() != null) {
                    String prefix = (connector.getError() == null) ? "" : connector.getError() + " "; //$NON-NLS-1$ //$NON-NLS-2$
                	// The retry dialog is rebuilt with any connection error prefixed to the
                	// message and the failed host preselected. No MRU key is set on it.
                	dialog = new HostnameDialog(getShell(), title, prefix + message, ok, MessageDialog.ERROR);
                    dialog.setAllowLocal(true);
                    dialog.setInitialHost(host);
                }
			}
        } catch (Exception e) {
            // Any failure ends a session that was already opened, and the method returns null so
            // callers see no connection.
            if (connector != null && connector.getRemoteAccess() != null) {
                try {
                	connector.getRemoteAccess().endSession();
                } catch (Exception e1) {
                    // ignore
                }
            }
            connector = null;
        }

        return connector;
    }

    /**
     * Copies a filent into a map basde of the basename of the file.
	 * @param file the file.
	 * @param fileMap the resulting map.
	 * @param all the state of the overwrite all flag. <code>True</code> for yes, <code>False</code> for no. <code>Null</code> for not asked.
	 * @return the updated state of overwrite all.
	 * @throws InterruptedException if the user canceled (stop all copying).
	 */
	protected Boolean copyInto(File file, Map<String, File> fileMap, Boolean all) throws InterruptedException {
		boolean copy = true;
		
		// No question is asked when the name is not yet in the map. The file is simply added.
		if (fileMap.containsKey(file.getName())) {
            // Once yes-to-all or no-to-all has been chosen, later name clashes reuse that answer
            // without asking again.
            if (all != null) {
            	copy = all.booleanValue();
            } else {
                String resourceString = UiPlugin.getResourceString("question"); //$NON-NLS-1$
                String result = UiPlugin.overwriteDialog(resourceString, UiPlugin.format("ExportWizard.overwritequestion", new String[] { file.getName() }), true); //$NON-NLS-1$
                
                // A null or cancel answer aborts the whole batch. add() swallows the
                // InterruptedException, so files already put into the map stay there and the
                // finally block still refreshes the viewer.
                if (result == null || result == "CANCEL") { //$NON-NLS-1$
                	throw new InterruptedException();
                } else if (result == "NO") { //$NON-NLS-1$
                    copy = false;
                } else if (result == "NOALL") { //$NON-NLS-1$
                    copy = false;
                    all = Boolean.FALSE;
                } else if (result == "YES") { //$NON-NLS-1$
                    copy = true;
                } else if (result == "ALL") { //$NON-NLS-1$
                    copy = true;
                    all = Boolean.TRUE;
                }
            }
        }
            
        if (copy) {
            // The map is keyed by base name only. Two files with the same name from different
            // directories replace each other, and the last one accepted wins.
            fileMap.put(file.getName(), file);            
        }
        
        return all;
	}
}
