/*
 * Shows, as a checkbox table, the deployments found in the configuration file chosen on the
 * profile page, and reports whether at least one is checked. Each time the page becomes visible
 * with a new file, refresh reads the file on a cancelable progress run. It then rebuilds the rows
 * and checks a merge of the starting configuration's EAR names and the user's own picks. The
 * fields input, tableSelection, lastRead, warning and error carry that state between the reading
 * job, the button listeners and doIsPageComplete. doCreateControl must run before setVisible,
 * because both the refresh button and the table are used there.
 */
package com.ibm.jsdt.eclipse.ui.wizards.webapp.pages;

import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.PMWrapper;
import com.ibm.jsdt.eclipse.webapp.configuration.ConfigIterator;
import com.ibm.jsdt.eclipse.webapp.configuration.Configuration;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

/**
 * This page lets the user select the deployments to load from the
 * configuration file chosen on the profile page.
 */
public class ApplicationSelectionPage extends EasyWizardPage {
    private static final String copyright = "(C) Copyright Sample Vendor 2007.";

    /**
     * Set only when a read is cancelled and cleared at the start of every refresh;
     * doIsPageComplete shows it as a warning message.
     */
    private String warning = null;

    /**
     * Set when reading fails and cleared at the start of every refresh; while it is non-null the
     * page cannot complete.
     */
    private String error = null;

    /**
     * Size reported by the ConfigIterator of the latest read, even if the user cancelled it.
     */
    private int fileCount = 0;

    /**
     * Names checked by default for deployments the user has not yet seen in the table.
     */
    private Set<String> configurationSelection = new HashSet<String>();

    /**
     * Checked rows as of the last user action or successful read; it carries the user's picks into
     * the next refresh.
     */
    private List tableSelection = Collections.EMPTY_LIST;

    private CheckboxTableViewer table;

    private Button refresh = null;

    private ProfilePage profilePage;

    /**
     * File of the last read that finished without cancel or error; while it is null the next
     * showing of the page reads again.
     */
    private File lastRead = null;

    /**
     * Mirrors the table's current rows so refresh can tell which starting names the user has
     * already been shown.
     */
    private Object[] input = new String[0];

    /**
     * Constructor
     * 
     * @param profilePage
     * @param configuration
     */
    public ApplicationSelectionPage(ProfilePage profilePage,
            Configuration configuration) {
        super("EARPage", null); //$NON-NLS-1$
        this.profilePage = profilePage;
        this.configurationSelection = configuration.getEars().keySet();

        setTitle(UiPlugin.getResourceString("webapp_apps_title")); //$NON-NLS-1$
        setDescription(UiPlugin.getResourceString("webapp_apps_description")); //$NON-NLS-1$
        setImageDescriptor(ImageManager
                .getImageDescriptor("banners/ImportEar.gif")); //$NON-NLS-1$
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);

        if (visible) {
            // Manual refresh is not offered when the profile page is set to its remote option.
            refresh.setVisible(profilePage.getType() != ProfilePage.REMOTE_OPTION);

            //Refresh if we haven't refreshed or the configuration file changed
            File current = profilePage.getConfigurationFile();

            // For example, choosing another file on the profile page and coming back gives a
            // different current file, so the table is rebuilt.
            if (lastRead == null || !lastRead.equals(current)) {
                refresh(true);
            }
        }

    }

    /**
     * clearTable empties the rows before reading, as on page entry; the refresh button passes
     * false so old rows stay visible until the new list arrives.
     */
    private void refresh(final boolean clearTable) {
        //Reset the current status
        lastRead = null;
        warning = null;
        error = null;
        updateButtons();

        final File configFile = profilePage.getConfigurationFile();

        // asyncExec lets the current UI event finish before the forked, cancelable container run
        // starts.
        Display.getDefault().asyncExec(new Runnable() {
            public void run() {
                try {
                    getContainer().run(true, true, new IRunnableWithProgress() {
                        public void run(final IProgressMonitor monitor) throws InvocationTargetException,
                                InterruptedException {
                            try {
                                monitor.beginTask("", 5000); //$NON-NLS-1$
                                monitor.subTask(UiPlugin.getResourceString("webapp_apps_locating")); //$NON-NLS-1$

                                final Set previouslySelected = new HashSet();

                                //Select anything from the original configuration but anything
                                //the user has actually selected this session is going to win
                                //over any previous chosen list
                                previouslySelected.addAll(configurationSelection);
                                // Example: starting names {A,B}, shown rows {A,C}, user checked
                                // {C}. Adding {A,B}, removing {A,C} and adding {C} gives {B,C}, so
                                // A, which the user saw and left unchecked, stays unchecked.
                                previouslySelected.removeAll(Arrays.asList(getInput()));
                                previouslySelected.addAll(tableSelection);

                                if (clearTable) {
                                    // The table may only be touched on the UI thread, so every
                                    // widget change from this job goes through syncExec.
                                    Display.getDefault().syncExec(new Runnable() {
                                        public void run() {
                                            setInput(new String[0]);
                                        }
                                    });
                                }

                                ConfigIterator it = new ConfigIterator(configFile);
                                // Progress and cancellation reach the deployment scan through the
                                // wrapped monitor.
                                final Set<String> deployments = Configuration.getDeployments(it, new PMWrapper(monitor));
                                setFileCount(it.getSize());

                                //Make sure that we remove anything that we think is checked but
                                //now isn't readable from the configuration file
                                previouslySelected.retainAll(deployments);

                                // By now the merged picks have been cut down to names that are
                                // still readable from the file.
                                Display.getDefault().syncExec(new Runnable() {
                                    public void run() {
                                        // On cancel the rows and checks are left as they were, and
                                        // lastRead stays null.
                                        if (monitor.isCanceled()) {
                                            warning = UiPlugin.getResourceString("webapp_apps_cancelled"); //$NON-NLS-1$
                                        } else {
                                            setInput(deployments.toArray());
                                            table.setCheckedElements(previouslySelected.toArray());
                                            // Recomputed because checks for names no longer in the
                                            // rows were dropped.
                                            tableSelection = Arrays.asList(table.getCheckedElements());
                                            lastRead = configFile;
                                        }

                                        //Give the table focus so that the user can continue using the keyboard
                                        table.getTable().forceFocus();
                                    }
                                });

                            } catch (final Exception e) {
                                // A failure in reading empties the table, logs the exception and
                                // shows its message, or its toString when the message is null.
                                Display.getDefault().syncExec(new Runnable() {
                                    public void run() {
                                        setInput(new String[0]);
                                        MainPlugin.getDefault();
                                        MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
                                        error = UiPlugin.format("webapp_apps_error", //$NON-NLS-1$
                                                new String[] { e.getMessage() == null ? e.toString() : e.getMessage() });
                                    }
                                });
                            } finally {
                                monitor.done();
                            }
                        }
                    });
                } catch (final Exception e) {
                    // Handles exceptions thrown by the container run itself, in the same way as
                    // reading failures.
                    Display.getDefault().syncExec(new Runnable() {
                        public void run() {
                            setInput(new String[0]);
                            MainPlugin.getDefault();
                            MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
                            error = UiPlugin.format("webapp_apps_error", //$NON-NLS-1$
                                    new String[] { e.getMessage() == null ? e.toString() : e.getMessage() });
                        }
                    });
                } finally {
                    // Once the run has returned, this re-evaluates completion so that the new
                    // rows, warning or error take effect.
                    updateButtons();
                }
            }
        });
    }

    @Override
    public void createControl(Composite parent) {
        // The help context needs the control that the superclass has just built.
        super.createControl(parent);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(),
                "com.ibm.jsdt.eclipse.help.webapp_wizard_applications_page"); //$NON-NLS-1$
    }

    @Override
    public void doCreateControl(Composite parent) {
        //This page contains a table of EARs and then select all, deselect all and refresh buttons

        parent.setLayout(new GridLayout(3, false));

        // First column of the three-column layout; the table and the button bar fill the other
        // two.
        Label l = new Label(parent, SWT.NONE);
        l.setText(UiPlugin.getResourceString("webapp_apps_label_applications"));//$NON-NLS-1$
        l.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));

        GridData data = new GridData(GridData.FILL_BOTH);
        data.heightHint = 100;
        data.widthHint = 100;

        table = CheckboxTableViewer.newCheckList(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        table.getTable().setLayoutData(data);

        // Keeping tableSelection current lets a later refresh restore what the user checked by
        // hand.
        table.addCheckStateListener(new ICheckStateListener() {
            public void checkStateChanged(CheckStateChangedEvent event) {
                tableSelection = Arrays.asList(table.getCheckedElements());
                updateButtons();
            }
        });

        table.setContentProvider(new ArrayContentProvider());
        // Rows are sorted without regard to case.
        table.setComparator(new ViewerComparator(String.CASE_INSENSITIVE_ORDER));

        GridLayout layout = new GridLayout(1, false);
        layout.marginHeight = 0;
        layout.marginWidth = 0;

        // The button bar uses zero margins so its buttons line up with the table's top edge.
        Composite buttonBar = new Composite(parent, SWT.NONE);
        buttonBar.setLayout(layout);
        buttonBar.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING));

        Button selectAll = new Button(buttonBar, SWT.NONE);
        selectAll.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        selectAll.setText(UiPlugin.getResourceString("selectall"));//$NON-NLS-1$
        selectAll.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Checks every current row and records them all as the user's picks.
                table.setAllChecked(true);
                tableSelection = Arrays.asList(table.getCheckedElements());
                updateButtons();
            }
        });

        Button deselectAll = new Button(buttonBar, SWT.NONE);
        deselectAll.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        deselectAll.setText(UiPlugin.getResourceString("deselectall"));//$NON-NLS-1$
        deselectAll.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                table.setAllChecked(false);
                // Clearing the picks means a refresh will not re-check these rows unless they are
                // starting names never shown before.
                tableSelection = Collections.EMPTY_LIST;
                updateButtons();
            }
        });

        refresh = new Button(buttonBar, SWT.NONE);
        refresh.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        refresh.setText(UiPlugin.getResourceString("refresh"));
        refresh.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                refresh(false);
            }
        });

        // Starts with no rows so that the table has a non-null input before the first read.
        setInput(new String[0]);
    }

    @Override
    public boolean doIsPageComplete() {
        // Called on every completion check, so a null warning or error clears the message shown.
        setMessage(warning, IMessageProvider.WARNING);
        setErrorMessage(error);

        //The page is only complete if we didn't find any errors and something is selected
        //in the list.
        boolean complete = error == null && table.getCheckedElements().length > 0;
        // For example, a successful read with two rows and none checked returns false.
        return complete;
    }

    @Override
    public boolean performFinish() {
        // Nothing is stored here; callers read the picks through getSelectedApplications.
        return true;
    }

    /**
     * Keeps the input field and the table rows in step; every change of rows goes through here.
     */
    private void setInput(Object[] input) {
        this.input = input;
        table.setInput(input);
    }

    private Object[] getInput() {
        return input;
    }

    /**
     * @return Sorted list of selected deployment projects
     */
    public Set getSelectedApplications() {
        // TreeSet orders the names by natural string order, which is case-sensitive, unlike the
        // table.
        Set retval = new TreeSet();
        retval.addAll(Arrays.asList(table.getCheckedElements()));
        return retval;
    }

    private void setFileCount(int fileCount) {
        // Written from the background reading job and read by getFileCount.
        this.fileCount = fileCount;
    }

    /**
     * @return Number of files in the configuration that was last read
     */
    public int getFileCount() {
        return fileCount;
    }
}
