package com.ibm.jsdt.eclipse.ui.wizards.webapp.pages;

import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.DynamicPageManager;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.PMWrapper;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.WebApplicationProjectWizard;
import com.ibm.jsdt.eclipse.webapp.configuration.Configuration;
import com.ibm.jsdt.eclipse.webapp.resources.AbstractResource;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.ui.PlatformUI;

/**
 * Page for displaying a summary of the configuration read for the selected applications.
 */
public class ConfigurationSummaryPage extends EasyWizardPage {
    private static final String copyright = "(C) Copyright Sample Vendor 2007, 2009."; //$NON-NLS-1$

    private ProfilePage profilePage;
    private ApplicationSelectionPage appPage;
    private boolean warnOnEntry = false;
    private boolean warnedOnEntry = false;
    // Keep track of what we last read
    private File lastReadFile = null;
    private Set<Object> lastReadSelection = null;
    private String error = null; // message for fatal errors
    private String configWarning = null; // message for config warnings
    private String warning = null;

    private TabFolder tabs;
    private TabItem logTab;
    private TableViewer logTable; // log output table
    private TabItem summaryTab;
    private TreeViewer summary; // summary output table
    private Button refresh = null;

    // Allow us to keep track of what each log message is
    static class Message {
        public String message;
        public Exception e;
        public int level;

        public Message(String message, Exception e, int level) {
            this.message = message;
            this.e = e;
            this.level = level;
        }
    }

    /**
     * Constructor.
     *
     * @param carPage the car page
     * @param appPage the application selection page
     */
    public ConfigurationSummaryPage(ProfilePage carPage, ApplicationSelectionPage appPage) {
        super("EARPage", null); //$NON-NLS-1$

        profilePage = carPage;
        this.appPage = appPage;

        // Set strings and images
        setTitle(UiPlugin.getResourceString("webapp_summary_title")); //$NON-NLS-1$
        setDescription(UiPlugin.getResourceString("webapp_summary_description")); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("banners/ImportSummary.gif")); //$NON-NLS-1$
    }

    /**
     * Called when this page becomes visible.
     * 
     * @param visible true if the page is becoming visible
     */
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);

        if (visible) {
            // When the profile type is 3 the button is hidden. A height hint of 0 collapses its
            // row, and -1 (SWT.DEFAULT) restores its natural height. The cast relies on the
            // GridData set in doCreateControl.
            boolean showRefresh = profilePage.getType() != ProfilePage.REMOTE_OPTION;
            refresh.setVisible(showRefresh);
            ((GridData) refresh.getLayoutData()).heightHint = showRefresh ? SWT.DEFAULT : 0;
            // The height hint takes effect only after the parent is laid out again.
            refresh.getParent().layout(true, true);

            // File.equals compares paths and Set.equals compares contents. A null current file
            // never equals a stored file, so it triggers a rescan.
            File currentFile = profilePage.getConfigurationFile();
            Set currentSelection = appPage.getSelectedApplications();

            // If we don't match our last set of info, refresh
            if ((lastReadFile == null) || (lastReadSelection == null) || !lastReadFile.equals(currentFile)
                    || !lastReadSelection.equals(currentSelection)) {
                refresh();
            }

            // warnedOnEntry is never reset in this class, so the warning appears at most once per
            // page instance, even if setWarnOnEntry(true) is called again.
            if (getWarnOnEntry() && !getWarnedOnEntry()) {
                setWarnedOnEntry(true);
                // Set this now, so if we click away, we don't get any more warnings
                MessageDialog.openWarning(getShell(), UiPlugin.getResourceString("warning"), //$NON-NLS-1$
                        UiPlugin.getResourceString("webapp_summary_reload_warning")); //$NON-NLS-1$
            }
        }
    }

    /**
     * Reload the information shown on the page, refreshing the output configuration object and scanning the machine.
     */
    private void refresh() {
        // Clear out the last read values and the error state
        lastReadFile = null;
        // These are cleared before the asynchronous scan, so a scan that fails or is cancelled
        // leaves no match for setVisible to reuse. Resetting error lets the page become complete
        // again after a successful rescan.
        lastReadSelection = null;
        error = null;
        configWarning = null;
        warning = null;

        // Disable the next button
        updateButtons();

        // This runs in the UI thread
        Display.getDefault().asyncExec(new Runnable() {
            // asyncExec queues the scan on the UI thread to run after the current event, such as
            // setVisible or the button click, has returned.
            public void run() {
                final File configFile = profilePage.getConfigurationFile();
                final Set apps = appPage.getSelectedApplications();

                final Map messageMap = new HashMap();
                try {
                    // Fork is true, so this runnable runs off the UI thread, and cancel is
                    // enabled. Every widget access inside it must go through syncExec. The state
                    // fields such as error, warning and lastReadFile are written from that other
                    // thread.
                    getContainer().run(true, true, new IRunnableWithProgress() {
                        public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
                            try {
                                // Total work is the file count plus 50 per selected application.
                                // For example, 4 files and 2 applications give 104 units.
                                monitor.beginTask("", appPage.getFileCount() + (50 * apps.size())); //$NON-NLS-1$
                                monitor.subTask(UiPlugin.getResourceString("webapp_summary_loading")); //$NON-NLS-1$

                                // Clear the table, then select the tab
                                Display.getDefault().syncExec(new Runnable() {
                                    public void run() {
                                        logTable.setInput(new Message[0]);
                                        summary.setInput(new HashMap());
                                        tabs.setSelection(logTab);
                                    }
                                });

                                WebApplicationProjectWizard wizard = (WebApplicationProjectWizard) getWizard();

                                // Clear the output configuration
                                wizard.setOutputConfiguration(null);

                                // Get a clone of the configuration object and populate
                                Configuration newConfig = (Configuration) wizard.getOriginalConfiguration().clone();
                                // The output configuration was cleared just above, so the page
                                // stays incomplete until this scan succeeds. Each scan starts from
                                // getOriginalConfiguration() and never from an earlier output.
                                newConfig.populate(apps, configFile, new PMWrapper(monitor) {
                                    @Override
                                    public void log(final String message, Exception e, int level) {
                                        // Check for warnings and errors
                                        if (e == null) {
                                            // Both a level 1 message and any message with an
                                            // exception set configWarning. doIsPageComplete shows
                                            // configWarning as an error message, but it does not
                                            // block completion; only error does.
                                            if (level == 1) {
                                                configWarning = UiPlugin.getResourceString("webapp_summary_config_error"); //$NON-NLS-1$
                                                MainPlugin.getDefault().logErrorMessage(message, UiPlugin.getDefault().getPluginId());
                                            }
                                        } else {
                                            configWarning = UiPlugin.getResourceString("webapp_summary_config_error"); //$NON-NLS-1$
                                            MainPlugin.getDefault().logException(e,
                                                    UiPlugin.getResourceString("error"), message, UiPlugin.getDefault().getPluginId()); //$NON-NLS-1$
                                        }

                                        // forward on to the log list in the user interface
                                        final Message item = new Message(message, e, level);

                                        // This runs on the scan thread. syncExec blocks until the
                                        // row is added, so rows appear in the order they were
                                        // logged.
                                        Display.getDefault().syncExec(new Runnable() {
                                            public void run() {
                                                logTable.add(item);
                                                logTable.reveal(item);
                                            }
                                        });
                                    }
                                });

                                // Don't set anything else if we've been cancelled
                                if (!monitor.isCanceled()) {
                                    // Build the summary
                                    wizard.setOutputConfiguration(newConfig);

                                    // Create separate maps for each type of configuration. Maps are easier to work
                                    // with than lists for the summary page since we can get tree semantics and
                                    // never have to worry about dupes
                                    Map errorMap = new HashMap();
                                    Map warningMap = new HashMap();
                                    Map resolvedMap = new HashMap();

                                    // Compute missing and resolved resources
                                    for (Map<String, AbstractResource> map : newConfig.getRequiredResources().values()) {
                                        // A resource read at least once is listed as found (level
                                        // 3). An unread required resource is an error (level 1).
                                        // An unread optional resource is a warning (level 2) only
                                        // if its class is in TYPE_PAGES_MAP; otherwise it is not
                                        // listed at all.
                                        for (AbstractResource resource : map.values()) {
                                            String message = resource.toString();

                                            if (resource.getReadConfigurationEver()) {
                                                // If I ever read from it, I obviously am found
                                                resolvedMap.put(new Message(message, null, 3), null);
                                            } else {
                                                // It didn't apply to any apps; report if it is required or not
                                                if (resource.getTypeInfo().isDefinitionRequired()) {
                                                    errorMap.put(new Message(message, null, 1), null);
                                                } else {
                                                    // We can display more information for pages
                                                    if (
                                                        DynamicPageManager.TYPE_PAGES_MAP.containsKey(
                                                            resource.getTypeInfo().getResourceClass())) {
                                                        warningMap.put(new Message(message, null, 2), null);
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // Each group header maps to its child map of leaves. A
                                    // non-null error makes doIsPageComplete return false.
                                    if (!errorMap.isEmpty()) {
                                        error = UiPlugin.getResourceString("webapp_summary_missing_required_title"); //$NON-NLS-1$
                                        messageMap.put(new Message(UiPlugin.getResourceString("webapp_summary_missing_required"), null, 1), errorMap); //$NON-NLS-1$
                                    }

                                    if (!warningMap.isEmpty()) {
                                        warning = UiPlugin.getResourceString("webapp_summary_missing_optional_title"); //$NON-NLS-1$
                                        messageMap.put(new Message(UiPlugin.getResourceString("webapp_summary_missing_optional"), null, 2), warningMap); //$NON-NLS-1$
                                    }

                                    if (!resolvedMap.isEmpty()) {
                                        messageMap.put(new Message(UiPlugin.getResourceString("webapp_summary_found"), null, 3), resolvedMap); //$NON-NLS-1$
                                    }

                                    // With nothing found or missing, a single leaf is shown, and
                                    // the same text also becomes the page warning.
                                    if (messageMap.isEmpty()) {
                                        messageMap.put(new Message(warning = UiPlugin.getResourceString("webapp_summary_none_found"), null, 2), null); //$NON-NLS-1$
                                    }

                                    // The inputs are recorded only after a complete, uncancelled
                                    // scan. So setVisible skips the rescan only when the last scan
                                    // finished, and any failure or cancel forces a new scan on the
                                    // next visit.
                                    lastReadFile = configFile;
                                    lastReadSelection = apps;
                                } else {
                                    // On cancel the output configuration stays null and lastRead
                                    // stays cleared. The page therefore remains incomplete and
                                    // rescans on the next visit.
                                    messageMap.put(new Message(warning = UiPlugin.getResourceString("webapp_summary_cancelled"), null, 2), null); //$NON-NLS-1$
                                }
                            } catch (Exception e) {
                                // This catches failures from the scan itself on the worker thread.
                                // Any partial results already in messageMap are replaced by the
                                // single error entry.
                                setFatalScanError(e, messageMap);
                            } finally {
                                monitor.done();
                            }
                        }
                    });
                } catch (Exception e) {
                    // This catches failures raised by the container's run, for example an
                    // InvocationTargetException or InterruptedException. It runs on the UI thread.
                    setFatalScanError(e, messageMap);
                } finally {
                    // Change the summary output
                    Display.getDefault().syncExec(new Runnable() {
                        public void run() {
                            // This runs after success, cancel or failure alike, so the summary
                            // always shows the latest messageMap, and then the summary tab is
                            // selected.
                            summary.setInput(messageMap);
                            summary.expandAll();
                            // showItem needs an item, and an empty map gives an empty tree.
                            if (summary.getTree().getItemCount() > 0) {
                                summary.getTree().showItem(summary.getTree().getItems()[0]);
                            }
                            tabs.setSelection(summaryTab);
                        }
                    });
                    // This re-evaluates doIsPageComplete against the new error and output
                    // configuration.
                    updateButtons();
                }
            }
        });
    }


    /**
     * Set information about a fatal scan error.
     *
     * @param e an exception caught
     * @param messageMap a map in which to put the error information
     */
    private void setFatalScanError(Exception e, Map messageMap) {
        // This is called from the scan thread and from the UI thread. syncExec runs the runnable
        // directly when already on the UI thread, so there is no deadlock. When the exception has
        // no message, its toString() is shown instead.
        MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());

        // Error reading, take it for what it is
        final Message item = new Message(error = UiPlugin.format("webapp_summary_error", //$NON-NLS-1$
                new String[] { e.getMessage() == null ? e.toString() : e.getMessage() }), e, 1);

        // Clear the output tree
        messageMap.clear();
        // The tree is left with just this one entry. error is set, so the page stays incomplete
        // even if an output configuration was stored before the failure.
        messageMap.put(item, null);

        // ...And log it as well
        Display.getDefault().syncExec(new Runnable() {
            public void run() {
                logTable.add(item);
                logTable.reveal(item);
            }
        });
    }

    /**
     * Create the widgets on the page.
     * 
     * @param parent the parent into which to place controls
     */
    @Override
    public void createControl(Composite parent) {
        super.createControl(parent);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.ibm.jsdt.eclipse.help.webapp_wizard_summary_page"); //$NON-NLS-1$
    }

    /**
     * Create the widgets on the page.
     * 
     * @param parent the parent into which to place controls
     */
    public void doCreateControl(Composite parent) {
        parent.setLayout(new GridLayout(1, false));

        GridData data = new GridData(GridData.FILL_BOTH);
        // The 100 by 100 hints keep the preferred size from following the log or tree contents.
        // FILL_BOTH still lets the folder grow with the page.
        data.heightHint = 100;
        data.widthHint = 100;
        tabs = new TabFolder(parent, SWT.NONE);
        tabs.setLayoutData(data);

        // Create the log page
        logTab = new TabItem(tabs, SWT.NONE);
        logTab.setText(UiPlugin.getResourceString("webapp_summary_log")); //$NON-NLS-1$
        logTab.setControl(createLogTab(tabs));

        // Create the summary page
        summaryTab = new TabItem(tabs, SWT.NONE);
        summaryTab.setText(UiPlugin.getResourceString("webapp_summary_summary")); //$NON-NLS-1$
        summaryTab.setControl(createSummaryTab(tabs));

        Composite refreshComposite = new Composite(parent, SWT.NONE);
        refreshComposite.setLayout(new GridLayout(1, false));
        // This places the reload button at the right-hand end.
        refreshComposite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));

        refresh = new Button(refreshComposite, SWT.NONE);
        // setVisible casts this layout data to GridData to collapse the button, so it must remain
        // a GridData.
        refresh.setLayoutData(new GridData());
        refresh.setText(UiPlugin.getResourceString("webapp_summary_reload")); //$NON-NLS-1$
        refresh.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                refresh();
            }
        });
    }


    /**
     * Create a control representing the log page.
     * 
     * @param tab the parent
     * @return the control
     */
    private Control createLogTab(Composite tab) {
        GridLayout layout = new GridLayout(1, false);
        layout.marginWidth = 0;
        layout.marginHeight = 0;

        Composite parent = new Composite(tab, SWT.NONE);
        parent.setLayout(layout);
        parent.setLayoutData(new GridData(GridData.FILL_BOTH));

        GridData data = new GridData(GridData.FILL_BOTH);
        data.heightHint = 100;
        data.widthHint = 100;
        logTable = new TableViewer(parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        logTable.getTable().setLayoutData(data);
        logTable.setContentProvider(new ArrayContentProvider());
        logTable.setLabelProvider(new LabelProvider() {
            /**
             * {@inheritDoc}
             */
            @Override
            public Image getImage(Object element) {
                Image retval = ImageManager.getImage("info.gif"); //$NON-NLS-1$

                // Level 1 shows as an error and level 2 as a warning. Any other level, including
                // 3, shows as info.
                switch (((Message) element).level) {
                    case 1:
                        retval = ImageManager.getImage("error.gif"); //$NON-NLS-1$
                        break;
                    case 2:
                        retval = ImageManager.getImage("warning.gif"); //$NON-NLS-1$
                        break;
                }

                return retval;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public String getText(Object element) {
                return ((Message) element).message;
            }
        });

        return parent;
    }

    /**
     * Create the control for the summary tab.
     * 
     * @param tab the parent
     * @return the summary tab control
     */
    private Control createSummaryTab(Composite tab) {
        GridLayout layout = new GridLayout(1, false);
        layout.marginWidth = 0;
        layout.marginHeight = 0;

        Composite parent = new Composite(tab, SWT.NONE);
        parent.setLayout(layout);
        parent.setLayoutData(new GridData(GridData.FILL_BOTH));

        GridData data = new GridData(GridData.FILL_BOTH);
        data.heightHint = 100;
        data.widthHint = 100;
        summary = new TreeViewer(parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        summary.getTree().setLayoutData(data);


        summary.setContentProvider(new ITreeContentProvider() {
            /**
             * {@inheritDoc}
             */
            public Object[] getElements(Object inputElement) {
                Object[] retval = null;

                // Any Map, whether the viewer input or a group's child map, yields its entries.
                // null and non-Map values yield nothing, which makes null-valued entries leaves.
                if ((inputElement != null) && (inputElement instanceof Map)) {
                    Map mapInput = (Map) inputElement;
                    retval = mapInput.entrySet().toArray();
                } else {
                    retval = new Object[0];
                }

                return retval;
            }

            /**
             * {@inheritDoc}
             */
            public Object[] getChildren(Object parentElement) {
                Object[] retval = null;

                if (parentElement instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) parentElement;
                    // An entry's children are the entries of its value map. The same rule applies
                    // as for the root.
                    retval = getElements(entry.getValue());
                } else {
                    retval = new Object[0];
                }

                return retval;
            }

            /**
             * {@inheritDoc}
             */
            public Object getParent(Object element) {
                // No parent is tracked. The tree is only expanded and shown from the root, never
                // revealed from a nested element.
                return null;
            }

            /**
             * {@inheritDoc}
             */
            public boolean hasChildren(Object element) {
                if (getChildren(element).length > 0) {
                    return true;
                } else {
                    return false;
                }
            }

            /**
             * {@inheritDoc}
             */
            public void dispose() { }

            /**
             * {@inheritDoc}
             */
            public void inputChanged(Viewer viewer, Object oldInput, Object newInput) { }
        });

        summary.setComparator(new ViewerComparator() {
            /**
             * {@inheritDoc} Sorts the message info based on the level (errors first, warnings, info..) and then sorts on the
             * description.
             */
            @Override
            public int compare(Viewer viewer, Object o1, Object o2) {
                int retval = 0;

                // Special sort for output summary
                if ((o1 instanceof Map.Entry) && (o2 instanceof Map.Entry)) {
                    Map.Entry<Message, Map> m1 = (Map.Entry) o1;
                    Map.Entry<Message, Map> m2 = (Map.Entry) o2;

                    // Only entries with child maps, which are the group headers, are ordered by
                    // level: errors (1), then warnings (2), then found (3). For example, level 1
                    // against 3 gives -2, so errors come first. Leaves, and top entries without
                    // children, fall through to a case-insensitive message order.
                    if ((m1.getValue() != null) && (m2.getValue() != null)) {
                        // Compare on level if they both have children
                        retval = m1.getKey().level - m2.getKey().level;
                    }

                    // If equal, just put them in order
                    if (retval == 0) {
                        retval = m1.getKey().message.compareToIgnoreCase(m2.getKey().message);
                    }
                } else {
                    retval = super.compare(viewer, o1, o2);
                }

                return retval;
            }
        });

        summary.setLabelProvider(new LabelProvider() {
            /**
             * {@inheritDoc}
             */
            @Override
            public Image getImage(Object element) {
                Image retval = ImageManager.getImage("success.gif"); //$NON-NLS-1$
                // The cast holds because the content provider only ever returns Map.Entry
                // elements.
                Map.Entry entry = (Map.Entry) element;
                Message message = (Message) entry.getKey();

                switch (message.level) {
                    case 1:
                        retval = ImageManager.getImage("error.gif"); //$NON-NLS-1$
                        break;
                    case 2:
                        retval = ImageManager.getImage("warning.gif"); //$NON-NLS-1$
                        break;
                }

                return retval;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public String getText(Object element) {
                Map.Entry entry = (Map.Entry) element;
                Message message = (Message) entry.getKey();
                return message.message;
            }
        });

        return parent;
    }

    /**
     * {@inheritDoc}
     */
    public boolean doIsPageComplete() {
        // error takes precedence and clears the plain message. Without it, configWarning is shown
        // as an error message; otherwise warning is shown as a warning, and a null warning clears
        // the message.
        setErrorMessage(error);

        if (error == null) {
            if (configWarning != null) {
                setErrorMessage(configWarning);
            } else {
                setMessage(warning, WizardPage.WARNING);
            }
        } else {
            setMessage(null);
        }

        WebApplicationProjectWizard wizard = (WebApplicationProjectWizard) getWizard();

        // if we have the configuration loaded and there are no errors, we are good to go
        boolean complete = (wizard.getOutputConfiguration() != null) && (error == null);
        // Completion ignores configWarning and warning; it needs only a stored output
        // configuration and no fatal or missing-required error.
        return complete;
    }

    /**
     * {@inheritDoc} Does nothing since we aren't editting anything on this page.
     */
    @Override
    public boolean performFinish() {
        // Nothing on this page is edited, so finishing never fails here.
        return true;
    }

    /**
     * Sets whether we should warn when entering this page.
     *
     * @param warnOnEntry <code>true</code> if we wish to warn, <code>false</code> otherwise.
     */
    public void setWarnOnEntry(boolean warnOnEntry) {
        // Setting this does not reset warnedOnEntry.
        this.warnOnEntry = warnOnEntry;
    }


    /**
     * Returns whether we should warn when entering this page.
     *
     * @return <code>true</code> if we wish to warn, <code>false</code> otherwise.
     */
    private boolean getWarnOnEntry() {
        return warnOnEntry;
    }

    /* warnedOnEntry */

    /**
     * Sets whether we have warned on Entry already.
     *
     * @param warnedOnEntry whether we can warned on entry to the page already.
     */
    private void setWarnedOnEntry(boolean warnedOnEntry) {
        this.warnedOnEntry = warnedOnEntry;
    }


    /**
     * Returns whether we have warned on Entry already.
     *
     * @return whether we have warned on entry to the page already.
     */
    private boolean getWarnedOnEntry() {
        return warnedOnEntry;
    }
}
