/*
 * Builds a wizard page that lists the applications found in a server's data directory, lets the
 * user check which to include, order them and ask for a server reboot, and then copies each
 * checked application to a temporary file when the page is left. A refresh first locates and
 * checks notes.ini (validateNotesIni), runs an extra configuration script for the "i5OS" target,
 * then runs a generated launcher script that writes applications.properties (getDeployments) and
 * loads it into the tree. Leaving the page runs getApps, which writes and runs one copy script per
 * selected application through runScript. The configuration's selected-apps list is shared state:
 * the tree's check listener edits it and the ordering list displays it directly. The directories
 * and server name that validateNotesIni and getDeployments record must be set before any launcher
 * script is written, and every failure is reported through the message fields that
 * doIsPageComplete publishes.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages;

import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.eclipse.dominoapp.ACLEntry;
import com.ibm.jsdt.eclipse.dominoapp.DataOption;
import com.ibm.jsdt.eclipse.dominoapp.DominoAppPlugin;
import com.ibm.jsdt.eclipse.dominoapp.DominoApplication;
import com.ibm.jsdt.eclipse.dominoapp.DominoConfiguration;
import com.ibm.jsdt.eclipse.dominoapp.DominoServerNotesIniProcessor;
import com.ibm.jsdt.eclipse.dominoapp.InstallAsTemplateOption;
import com.ibm.jsdt.eclipse.dominoapp.utils.DominoUtils;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.decorated.RemoteConnectRunnable;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.DominoApplicationProjectWizard;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.DominoUiUtils;
import com.ibm.jsdt.fileaccess.JsdtFile;
import com.ibm.jsdt.fileaccess.LocalFileAccessor;
import com.ibm.tivoli.remoteaccess.RemoteAccessAuthException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

/**
 * <p>
 * This is the page in the wizard where the user may review and select the Domino Applications on the server.
 */
public class ApplicationSelectionPage extends EasyWizardScrollPage {
    private static final String copyright = "(C) Copyright Example Vendor 2007, 2010."; //$NON-NLS-1$
    /**
     * Warning text that doIsPageComplete shows as a WARNING message; set on cancellation or when
     * some applications could not be accessed, and cleared at the start of refresh and
     * doExitPanelActions.
     */
    private String warning = null;
    /**
     * Error from listing the applications; while it is non-null doIsPageComplete reports the page
     * incomplete, and it takes precedence over errorCopyingApps as the displayed error.
     */
    private String errorRetrievingAppsList = null;
    /**
     * Error from copying the selected applications; shown only when there is no listing error, and
     * cleared by any check-state change or a press of the refresh button so the user can try
     * again.
     */
    private String errorCopyingApps = null;
    /**
     * Tree whose top-level items are DominoApplication objects, each with at most one child option
     * (a data option or an install-as-template option), as decided by the content provider built
     * in doCreateControl.
     */
    private CheckboxTreeViewer viewer;
    private Button refresh = null;
    private NotesDataPage notesDataPage;
    /**
     * Applications read from applications.properties, keyed so that an option's getAppPath() finds
     * its owning application; getDeployments replaces the whole map on every successful read, and
     * getParent and the check listener look options up in it.
     */
    private Map<String,DominoApplication> appsInDataDir = new HashMap<String,DominoApplication>();
    /**
     * Wraps path arguments of the copy script so a path containing spaces stays one argument after
     * createLauncherScript joins the parts with SPACE.
     */
    private final String DOUBLE_QUOTE = "\"";
    private final String SPACE = " ";
    /**
     * Read from notes.ini only for the "i5OS" target, and passed to the System i launcher script
     * and to the configuration script.
     */
    private String unqualifiedDominoServerName;
    /**
     * Directory where launcher scripts are written: the local temp directory for a remote
     * connection, the notes.ini directory for a local one; set by getDeployments, so
     * getDeployments must run before getApps creates any copy script.
     */
    private String workingDir;
    /**
     * Local directory where copied application files are found afterwards: the temp directory for
     * a remote connection, the data directory for a local one; getApps builds each application's
     * copied-file path from it.
     */
    private String locationToRetrieveGeneratedApps;
    /**
     * Program directory recorded by validateNotesIni for non-"i5OS" targets and handed to the
     * Windows and Unix launcher generators; null until validateNotesIni has resolved it.
     */
    private String dominoProgramDir;
    /**
     * Empty until validateNotesIni reads the data directory from notes.ini.
     */
    private String dominoDataDir = ""; //$NON-NLS-1$
    /**
     * Lazily created by getLocalTmpDir; it is left null after a failed creation, so the next call
     * tries again.
     */
    private File localTmpDir;
    /**
     * Wizard output configuration fetched in doCreateControl; nearly every method dereferences it,
     * and its selected-apps list keeps the installation order that the ordering list shows.
     */
    private DominoConfiguration configuration;
    /**
     * Lists the selected applications in installation order, with the configuration's selected
     * list as its input, so it has to be refreshed after every change to that list.
     */
    private ListViewer appsForOrderingViewer;

    /**
     * Applications whose install-as-template state was flipped since their last copy; each flip
     * adds the application if absent or removes it if present, so two flips cancel out, and
     * getApps resets the ACL entries of those left in it.
     */
    private List<DominoApplication> toggledInstallAsTemplateProperty;

    /**
     * Constructor.
     *
     * @param notesDataPage
     */
    public ApplicationSelectionPage(NotesDataPage notesDataPage) {
        // The second argument is the help context id this page is registered under.
        super("ApplicationPage", "com.ibm.jsdt.eclipse.help.dominoapp_wizard_applications_page"); //$NON-NLS-1$ //$NON-NLS-2$
        this.notesDataPage = notesDataPage;
        setTitle(UiPlugin.getResourceString("dominoapp_apps_title")); //$NON-NLS-1$
        setDescription(UiPlugin.getResourceString("dominoapp_apps_description")); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("domino/application.gif"));  //$NON-NLS-1$
    }

    /**
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage#doExitPanelActions()
     */
    @Override
    public boolean doExitPanelActions() {
        // Clears all messages from the previous attempt so a retry is judged only on this run's
        // outcome.
        warning = null;
        errorCopyingApps = null;
        setMessage(null);
        setErrorMessage(null);
        // array so the runnable can report its result back
        final boolean[] copySuccess = new boolean[]{true};
        try {
            // Runs in a forked, cancellable thread, so the runnable reports back only through
            // copySuccess and the message fields rather than touching the page directly.
            getContainer().run(true, true, new IRunnableWithProgress() {
                public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
                    try {
                        // A cancelled getApps returns false; the cancellation test below turns
                        // that into a warning instead of a copy error.
                        copySuccess[0] = getApps(monitor);
                        if(monitor.isCanceled()) {
                            warning = UiPlugin.getResourceString("dominoapp_getapps_cancelled_retrieving_apps"); //$NON-NLS-1$
                            copySuccess[0] = false;
                        } else if(!copySuccess[0]) {
                            errorCopyingApps = UiPlugin.getResourceString("dominoapp_apps_error_obtaining_apps"); //$NON-NLS-1$
                        }
                    } catch (Exception e) {
                        // Any exception from copying is logged and reported as the same copy error
                        // as a plain false result.
                        copySuccess[0] = false;
                        errorCopyingApps = UiPlugin.getResourceString("dominoapp_apps_error_obtaining_apps"); //$NON-NLS-1$
                        MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
                    } finally {
                        monitor.done();
                    }
                }
            });
        } catch (InterruptedException e1) {
            // The container signals cancellation by throwing InterruptedException, which is
            // reported as a warning rather than an error.
            copySuccess[0] = false;
            warning = UiPlugin.getResourceString("dominoapp_getapps_cancelled_retrieving_apps"); //$NON-NLS-1$
        } catch (Exception e1) {
            // Other exceptions from run, such as an InvocationTargetException, are logged and
            // treated as a copy failure.
            copySuccess[0] = false;
            errorCopyingApps = UiPlugin.getResourceString("dominoapp_apps_error_obtaining_apps"); //$NON-NLS-1$
            MainPlugin.getDefault().logException(e1, UiPlugin.getDefault().getPluginId());
        }

        // reset the full set of notes.ini config keys and any configured values
        configuration.setFullSetOfNotesInikeysWithTasks(configuration.getNotesIniConfigurableKeys(workingDir));

        // For a local connection the generated applications.properties file is left
        if(notesDataPage.getConnectionType() == NotesDataPage.LOCAL_OPTION) {
            // in the server notes.ini directory.
            // Delete it from there now that it is no longer needed.
            File appProperties = new File(notesDataPage.getServerNotesIniDir() + DominoAppPlugin.SLASH + "applications.properties"); // NLS-applications.properties-2K //$NON-NLS-1$
            if(appProperties.exists()) {
                appProperties.delete ();
            }
        }

        // True only if getApps finished without failure, cancellation or exception.
        return copySuccess[0];
    }

    /**
     * Return the working directory that this wizard will use; it will be its own directory within the local tmp directory.
     *
     * @return
     */
    private File getLocalTmpDir () {
        // create the working directory if necessary - this is where all the temporary files will reside
        if(localTmpDir == null) {
            // createTempFile reserves a unique name; deleting that file and calling mkdirs turns
            // the name into a directory, which is registered with the configuration for clean-up.
            try {
                localTmpDir = File.createTempFile ("dominodata", null); // NLS-dominodata-3K //$NON-NLS-1$
                localTmpDir.delete();
                localTmpDir.mkdirs();
                configuration.addFilesForCleanUp(localTmpDir);
            } catch (final Exception e) {
                // Resetting to null makes callers see the failure and return false; the message is
                // set through syncExec because this method is called from the container's worker
                // thread.
                localTmpDir = null;
                Display.getDefault().syncExec(new Runnable() {
                    public void run() {
                        MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
                        setErrorMessage(errorRetrievingAppsList = UiPlugin.getResourceString("dominoapp_apps_error_creating_local_tmp_dir")); //$NON-NLS-1$
                    }
                });
            }
        }
        return localTmpDir;
    }

    /**
     * Returns null until validateNotesIni has resolved the program directory.
     */
    private String getDominoProgramDir() {
        return dominoProgramDir;
    }

    /**
     * Validate the notes.ini found in the given directory.
     *
     * @param monitor
     * @param serverNotesIniDir
     * @return boolean whether notes.ini is valid
     * @throws RemoteAccessAuthException
     * @throws FileNotFoundException
     * @throws IOException
     */
    private boolean validateNotesIni(IProgressMonitor monitor, String serverNotesIniDir) throws RemoteAccessAuthException, FileNotFoundException, IOException {
        // Stays false unless every step succeeds: notes.ini is found, its kind matches the chosen
        // kit type, the data directory is read, and then either the server name ("i5OS") or the
        // program directory is resolved.
        boolean isValid = false;

        File notesIniFile = null;
        // A local connection reads notes.ini in place; a remote one first copies it into the local
        // temp directory.
        if(notesDataPage.getConnectionType () == NotesDataPage.LOCAL_OPTION) {
            notesIniFile = new File (serverNotesIniDir + DominoAppPlugin.SLASH + "notes.ini"); //$NON-NLS-1$
        } else {
            // getLocalTmpDir has already set the error message when it returns null.
            if (getLocalTmpDir () == null) return false;
            if(monitor.isCanceled()) return false;
            // copy found notes.ini from the server to the tmp working directory on the local machine
            notesDataPage.getConnector().getRemoteAccess().beginSession();
            if(monitor.isCanceled()) return false;
            // The copy happens only if the remote notes.ini exists; otherwise notesIniFile stays
            // null and the invalid-directory error below is reported.
            if(notesDataPage.getConnector().getRemoteAccess().exists(new JsdtFile("notes.ini",serverNotesIniDir,false).getPathName())) { //$NON-NLS-1$
                notesDataPage.getConnector().getFileAccessor().copyFile (new JsdtFile ("notes.ini", serverNotesIniDir, false),  //$NON-NLS-1$
                                                            getLocalTmpDir ());
                if(monitor.isCanceled()) return false;
                notesIniFile = new File (getLocalTmpDir ()+DominoAppPlugin.SLASH+"notes.ini"); //$NON-NLS-1$
            }
        }

        if(monitor.isCanceled()) return false;

        // did it load/transfer properly?
        if (notesIniFile != null && notesIniFile.exists()) {
            // so far so good, now, lets see if the notes.ini is valid
            DominoServerNotesIniProcessor notesini = new DominoServerNotesIniProcessor(notesIniFile);
            boolean isValidKitType = true;
            // The server kit type needs a notes.ini that describes a server; every other kit type
            // needs one that describes a workstation.
            if(notesDataPage.getKitType ()==NotesDataPage.DOMINO_SERVER_OPTION ) {
                if(!notesini.isDominoServer()) {
                    isValidKitType = false;
                    // Storing the text in errorRetrievingAppsList as well as showing it keeps
                    // doIsPageComplete reporting the page incomplete until a later refresh clears
                    // it.
                    Display.getDefault().syncExec(new Runnable() {
                        public void run() {
                            setErrorMessage(errorRetrievingAppsList = UiPlugin.getResourceString("dominoapp_apps_invalid_domino_server")); //$NON-NLS-1$
                        }
                    });
                }
            } else {
                if(!notesini.isNotesWorkstation()){
                    isValidKitType = false;
                    Display.getDefault().syncExec(new Runnable() {
                        public void run() {
                            setErrorMessage(errorRetrievingAppsList = UiPlugin.getResourceString("dominoapp_apps_invalid_domino_workstation")); //$NON-NLS-1$
                        }
                    });
                }
            }

            if (isValidKitType) {
                // ok, we have a valid data dir, and we have valid file contents
                // get the notes.ini data dir and point the wizard at it
                String dominoDataDir;
                // The local variable hides the field; setDominoDataDir is what stores the value in
                // the field, and the configuration receives the same value.
                if((dominoDataDir = notesini.getNotesDataDir()) != null) {
                    setDominoDataDir(dominoDataDir);
                    configuration.setDataDir(dominoDataDir);
                    // The "i5OS" target needs the unqualified server name for its scripts rather
                    // than a program directory.
                    if (configuration.getTargetMachineOs().equals("i5OS")) { //$NON-NLS-1$
                        unqualifiedDominoServerName = notesini.getUnqualifiedDominoServerName();
                        if(unqualifiedDominoServerName != null) {
                            configuration.setUnqualifiedDominoServerName(unqualifiedDominoServerName);
                            isValid = true;
                        }
                        else {
                            Display.getDefault().syncExec(new Runnable() {
                                public void run() {
                                    setErrorMessage(errorRetrievingAppsList = UiPlugin.getResourceString("dominoapp_apps_error_getting_domino_server_name")); //$NON-NLS-1$
                                }
                            });
                        }
                    } else {
                        // The notes client kit type does not read a program directory from
                        // notes.ini.
                        if (notesDataPage.getKitType ()==NotesDataPage.NOTES_CLIENT_OPTION) {
                            // for this kit type the notes.ini directory is used as the program directory
                            dominoProgramDir = notesDataPage.getServerNotesIniDir();
                            configuration.setProgramDirectory ( dominoProgramDir  );
                            isValid = true;
                        } else if((dominoProgramDir = notesini.getNotesProgramDir()) != null) {
                            configuration.setProgramDirectory ( dominoProgramDir  );
                            isValid = true;
                        } else {
                            Display.getDefault().syncExec(new Runnable() {
                                public void run() {
                                    setErrorMessage(errorRetrievingAppsList = UiPlugin.getResourceString("dominoapp_apps_error_getting_domino_program_dir")); //$NON-NLS-1$
                                }
                            });
                        }
                    }
                } else {
                    Display.getDefault().syncExec(new Runnable() {
                        public void run() {
                            setErrorMessage(errorRetrievingAppsList = UiPlugin.getResourceString("dominoapp_apps_error_getting_domino_data_dir")); //$NON-NLS-1$
                        }
                    });
                }
            }
        }
        else {
            Display.getDefault().syncExec(new Runnable() {
                public void run() {
                    setErrorMessage(errorRetrievingAppsList = UiPlugin.getResourceString("dominoapp_apps_invalid_domino_dir")); //$NON-NLS-1$
                }
            });
        }

        return isValid;
    }

    /**
     * Validates the DominoConfig parameters for i5 and retrieves the DominoConfiguration file for the configuration processor.
     */
    private boolean validatei5DominoConfig(IProgressMonitor monitor, String serverNotesIniDir) throws RemoteAccessAuthException, FileNotFoundException, IOException {
        // Writes dominoConfigScript into the local temp directory; every later step is skipped if
        // that fails.
        if(!createi5Script4DomConfigParm()) {
            return false;
        }
        if(monitor.isCanceled()) return false;

        // run script on the system i server to generate the configuration output file
        if (!DominoUiUtils.runDominoConfigScriptOnSystemI(notesDataPage.getConnector(), getLocalTmpDir().getAbsolutePath(), notesDataPage.getServerNotesIniDir())) {
            return false;
        }
        if(monitor.isCanceled()) return false;

        // The copy below writes into the local temp directory, so a missing one ends the check.
        if (getLocalTmpDir () == null) return false;
        if(monitor.isCanceled()) return false;
        notesDataPage.getConnector().getRemoteAccess().beginSession();
        if(monitor.isCanceled()) return false;
        // Fetches the DominoFS_output file that the script produced in the notes.ini directory
        // into the local temp directory.
        notesDataPage.getConnector().getFileAccessor().copyFile(new JsdtFile("DominoFS_output", notesDataPage.getServerNotesIniDir(), false), getLocalTmpDir ());  //$NON-NLS-1$
        if(monitor.isCanceled()) return false;
        return true;
    }

    /**
     * Clear any previously refreshed data if active.
     *
     * @param clearTable boolean
     *
     * @return true if refresh ran successfully, false otherwise.
     */
    protected boolean refresh(boolean clearTable) {
        // make sure most recent read will no longer have what was previously read.
        notesDataPage.setLastRead(null);
        // -1 marks that no connection type has been read.
        notesDataPage.setLastReadType(-1);
        notesDataPage.setLastReadDir(null);
        notesDataPage.setLastReadUser(null);
        notesDataPage.setLastReadPassword(null);

        // Clears messages from earlier attempts so an old error does not block this one, and
        // updateButtons makes the container ask doIsPageComplete again.
        errorRetrievingAppsList = null;
        errorCopyingApps = null;
        warning = null;
        setErrorMessage(null);
        updateButtons();
        // Starts false and is set to true by any failure path, so the method returns true only
        // when no failure was recorded.
        final boolean[] errorGettingAppList = new boolean[1];
        try {
            getContainer().run(true, true, new IRunnableWithProgress() {
                public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
                    try {
                        monitor.beginTask(UiPlugin.getResourceString("dominoapp_apps_reading_apps"), IProgressMonitor.UNKNOWN); //$NON-NLS-1$
                        monitor.subTask(UiPlugin.getResourceString("dominoapp_apps_reading_apps_from_datadir")); //$NON-NLS-1$
                        // Empties the tree on the UI thread before reading, so stale applications
                        // are not shown during the read.
                        if(clearTable) {
                            Display.getDefault().syncExec(new Runnable() {
                                public void run() {
                                    viewer.setInput(new HashMap<String,DominoApplication>());
                                }
                            });
                        }

                        // The && chain short-circuits, so each step runs only if the previous one
                        // returned true; on "i5OS" the configuration script step sits between
                        // validating notes.ini and listing the applications.
                        boolean success = false;
                        if(configuration.getTargetMachineOs().equals("i5OS")) //$NON-NLS-1$
                        {
                            success = validateNotesIni(monitor, notesDataPage.getServerNotesIniDir())
                            && validatei5DominoConfig(monitor, notesDataPage.getServerNotesIniDir())
                            && getDeployments(monitor);
                        } else {
                            success = validateNotesIni(monitor, notesDataPage.getServerNotesIniDir())
                            && getDeployments(monitor);
                        }
                        // Cancellation is checked after the chain, so it counts as a failure with
                        // a warning even if every step returned true.
                        if(monitor.isCanceled()) {
                            errorGettingAppList[0] = true;
                            warning = UiPlugin.getResourceString("webapp_apps_cancelled"); //$NON-NLS-1$
                        } else if (success) {
                            Display.getDefault().syncExec(new Runnable() {
                                public void run() {
                                    populateCheckBoxViewer();
                                    appsForOrderingViewer.refresh();
                                }
                            });
                        } else {
                            // Each failed step has already set its own error message; only the
                            // tree is emptied here.
                            Display.getDefault().syncExec(new Runnable() {
                                public void run() {
                                    viewer.setInput(new HashMap<String,DominoApplication>());
                                }
                            });
                            errorGettingAppList[0] = true;
                        }
                    } catch (final ConnectException ce) {
                        // A connection failure is logged with a connection-specific message; the
                        // return still passes through the finally block, which calls monitor.done.
                        Display.getDefault().syncExec(new Runnable() {
                            public void run() {
                                errorGettingAppList[0] = true;
                                viewer.setInput(new HashMap<String,DominoApplication>());
                                MainPlugin.getDefault().logException(ce, UiPlugin.getDefault().getPluginId());
                                MainPlugin.getDefault().logErrorMessage(UiPlugin.getResourceString("dominoapp_apps_error_connecting"), UiPlugin.getDefault().getPluginId()); //$NON-NLS-1$
                                setErrorMessage(errorRetrievingAppsList = UiPlugin.getResourceString("dominoapp_apps_error_connecting")); //$NON-NLS-1$
                            }
                        });
                        return;
                    } catch (final Exception e) {
                        // The logged text uses the exception's message, or toString() when the
                        // message is null, while the page shows the same connecting error as for a
                        // ConnectException.
                        Display.getDefault().syncExec(new Runnable() {
                            public void run() {
                                errorGettingAppList[0] = true;
                                viewer.setInput(new HashMap<String,DominoApplication>());
                                MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
                                String message = UiPlugin.format("webapp_apps_error", new String[] {e.getMessage()==null?e.toString():e.getMessage()}); //$NON-NLS-1$
                                MainPlugin.getDefault().logErrorMessage(message, UiPlugin.getDefault().getPluginId());
                                setErrorMessage(errorRetrievingAppsList = UiPlugin.getResourceString("dominoapp_apps_error_connecting")); //$NON-NLS-1$
                            }
                        });
                        return;
                    } finally {
                        monitor.done();
                    }
                }
            });
        } catch (InterruptedException e1) {
            // Cancellation reported by the container becomes a warning, not an error.
            errorGettingAppList[0] = true;
            warning = UiPlugin.getResourceString("dominoapp_getapps_cancelled_retrieving_apps");  //$NON-NLS-1$
        } catch (final Exception e1) {
            Display.getDefault().syncExec(new Runnable() {
                public void run() {
                    viewer.setInput(new HashMap<String,DominoApplication>());
                    MainPlugin.getDefault().logException(e1, UiPlugin.getDefault().getPluginId());
                    String message = UiPlugin.format("webapp_apps_error", new String[] {e1.getMessage()==null?e1.toString():e1.getMessage()}); //$NON-NLS-1$
                    MainPlugin.getDefault().logErrorMessage(message, UiPlugin.getDefault().getPluginId());
                    setErrorMessage(errorRetrievingAppsList = UiPlugin.getResourceString("dominoapp_apps_error_connecting")); //$NON-NLS-1$
                    errorGettingAppList[0] = true;
                }
            });
        }
        // Refreshed whatever the outcome, since the selected list may have changed.
        appsForOrderingViewer.refresh();
        updateButtons();
        return !errorGettingAppList[0];
    }

    /**
     * Populate our checkbox viewer with the newly found Domino applications
     */
    private void populateCheckBoxViewer ()
    {
        // Sets the tree input, then restores each application's check and expansion state from the
        // configuration's selected list and each child's check from the application's own flags.
        Runnable runnable = new Runnable() {
            public void run() {
                viewer.setInput(appsInDataDir);
                Iterator i = appsInDataDir.values().iterator();
                while (i.hasNext()) {
                    DominoApplication application = (DominoApplication)i.next();
                    // An application is checked exactly when it is in the selected list, and only
                    // checked applications are expanded.
                    viewer.setChecked(application, configuration.getSelectedApps().contains(application));
                    if(configuration.getSelectedApps().contains(application)) {
                        viewer.setExpandedState(application, true);
                    }

                    // When the application has a data child, that child's check follows
                    // isDataSelected.
                    if(application.getDataOptionCreateIfNecessary() != null) {
                        viewer.setChecked(application.getDataOption(), application.isDataSelected());
                    }

                    // The install-as-template child's check follows isInstallAsTemplate.
                    if(application.getInstallAsTemplateOption() != null) {
                        viewer.setChecked(application.getInstallAsTemplateOption(), application.isInstallAsTemplate());
                    }
                }
                viewer.getTree().forceFocus();
                // Records the directory, user, password and host this list was read with, matching
                // the last-read values that refresh clears.
                notesDataPage.setLastReadDir(notesDataPage.getServerNotesIniDir());
                notesDataPage.setLastReadUser(notesDataPage.getOsUser());
                notesDataPage.setLastReadPassword(notesDataPage.getOsPassword());
                notesDataPage.setLastReadHost(notesDataPage.getRemoteHost());
            }
        };
        // Display.getCurrent() returns null off the UI thread, so the work is handed to the UI
        // thread with syncExec, which blocks until it has run.
        if(Display.getCurrent() == null) {  // not running on the UI thread
            Display.getDefault().syncExec(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardPage#doCreateControl(org.eclipse.swt.widgets.Composite)
     */
    public void doCreateControl(Composite parent) {

        // Every other method dereferences configuration, so this page's controls must be created
        // before refresh or getApps runs.
        if (configuration == null) {
            configuration = ((DominoApplicationProjectWizard)getWizard()).getOutputConfiguration();
        }

        // Each row holds a label, a viewer and a third cell for buttons.
        int numColumns = 3;
        parent.setLayout(new GridLayout(numColumns, false));

        Label l = new Label(parent, SWT.NONE);
        l.setText(UiPlugin.getResourceString("webapp_apps_label_applications")); //$NON-NLS-1$
        l.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));

        // The tree grabs spare space in both directions; the hints set a 100 by 100 preferred
        // size.
        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL|GridData.VERTICAL_ALIGN_FILL|GridData.GRAB_HORIZONTAL|GridData.GRAB_VERTICAL);
        data.heightHint = 100;
        data.widthHint = 100;
        viewer = new CheckboxTreeViewer(parent, SWT.BORDER|SWT.H_SCROLL|SWT.V_SCROLL);
        viewer.getTree().setLayoutData(data);
        viewer.setContentProvider(new ITreeContentProvider() {

            // Each application has at most one child: its data option if
            // getDataOptionCreateIfNecessary returns one, otherwise its install-as-template
            // option, otherwise none (null).
            public Object[] getChildren(Object parentElement) {
                if(parentElement instanceof DominoApplication) {
                    Object retval = ((DominoApplication)parentElement).getDataOptionCreateIfNecessary();
                    if(retval == null) {
                        retval = ((DominoApplication)parentElement).getInstallAsTemplateOption();
                    }
                    if(retval != null) {
                        return new Object[]{retval};
                    }
                }
                return null;
            }

            // Options find their owning application through appsInDataDir using the path they
            // carry.
            public Object getParent(Object element) {
                if(element instanceof DataOption) {
                    return appsInDataDir.get(((DataOption)element).getAppPath());
                }

                if(element instanceof InstallAsTemplateOption) {
                    return appsInDataDir.get(((InstallAsTemplateOption)element).getAppPath());
                }
                return null;
            }

            // Every application reports children, even one for which getChildren returns null.
            public boolean hasChildren(Object element) {
                if(element instanceof DominoApplication) {
                    return true;
                }
                return false;
            }

            // The input is a Map, and only its values become top-level items; the keys are not
            // shown.
            public Object[] getElements(Object inputElement) {
                List<DominoApplication> resources = new Vector<DominoApplication>();
                resources.addAll(((Map)inputElement).values());
                return resources.toArray();
            }

            public void dispose() {
            }

            public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
            }

        });
        viewer.addCheckStateListener(new ICheckStateListener(){
            public void checkStateChanged(CheckStateChangedEvent event) {
                // Any check change clears the copy error so the next attempt to leave the page is
                // judged afresh.
                errorCopyingApps  = null;
                Object o = event.getElement();
                if(o instanceof DominoApplication) {
                    DominoApplication app = (DominoApplication)o;
                    // Checking an application expands it and appends it to the end of the
                    // installation order; a non-template also has its data selected and its data
                    // child checked.
                    if(event.getChecked()) {
                        viewer.setExpandedState(app, true);
                        configuration.getSelectedApps().add(app);
                        if(!app.isTemplate()) {
                            app.setDataSelected(true);
                            viewer.setChecked(app.getDataOptionCreateIfNecessary(), true);
                        }
                    } else {
                        // Unchecking an application unchecks its child; when that child is the
                        // install-as-template option, the application's membership in the toggled
                        // list flips, matching the setInstallAsTemplate(false) below.
                        if(app.getDataOptionCreateIfNecessary() != null) {
                            viewer.setChecked(app.getDataOption(), false);
                        } else if (app.getInstallAsTemplateOption() != null) {
                            viewer.setChecked(app.getInstallAsTemplateOption(), false);

                            // add template status if not there or remove it
                            if(getToggledInstallAsTemplateProperty().contains(app)) {
                                getToggledInstallAsTemplateProperty().remove(app);
                            } else {
                                getToggledInstallAsTemplateProperty().add(app);
                            }
                        }
                        // The application leaves the installation order and loses both its data
                        // and install-as-template flags.
                        viewer.setExpandedState(app, false);
                        configuration.getSelectedApps().remove(app);
                        app.setDataSelected(false);
                        app.setInstallAsTemplate(false);
                    }
                } else if (o instanceof DataOption) {
                    // Checking the data option also checks and selects its application, adding it
                    // to the order only when it is absent so it appears once; unchecking clears
                    // only the data flag and leaves the application selected.
                    DataOption data = (DataOption)o;
                    DominoApplication app = appsInDataDir.get(data.getAppPath());
                    if(event.getChecked()) {
                        viewer.setChecked(app, true);
                        app.setDataSelected(true);
                        if(!configuration.getSelectedApps().contains(app)) {
                            configuration.getSelectedApps().add(app);
                        }
                    } else {
                        app.setDataSelected(false);
                    }
                } else if (o instanceof InstallAsTemplateOption) {
                    // Same parent handling as the data option, followed by a flip of the
                    // toggled-list membership; for example, checking and then unchecking the
                    // option leaves that membership as it was.
                    InstallAsTemplateOption installAsTemplate = (InstallAsTemplateOption)o;
                    DominoApplication app = appsInDataDir.get(installAsTemplate.getAppPath());
                    if(event.getChecked()) {
                        viewer.setChecked(app, true);
                        app.setInstallAsTemplate(true);
                        if(!configuration.getSelectedApps().contains(app)) {
                            configuration.getSelectedApps().add(app);
                        }
                    } else {
                        app.setInstallAsTemplate(false);
                    }

                    // add template status if not there or remove it
                    if(getToggledInstallAsTemplateProperty().contains(app)) {
                        getToggledInstallAsTemplateProperty().remove(app);
                    } else {
                        getToggledInstallAsTemplateProperty().add(app);
                    }
                }
                // Selection changes the ordering list and the page's completeness, so both are
                // updated.
                appsForOrderingViewer.refresh();
                updateButtons();
            }
        });
        // Sorts the tree items by their labels, ignoring case.
        viewer.setComparator(new ViewerComparator(String.CASE_INSENSITIVE_ORDER));

        refresh = new Button(parent, SWT.NONE);
        refresh.setLayoutData(GridDataFactory.fillDefaults().align(SWT.BEGINNING, SWT.BEGINNING).create());
        refresh.setText(UiPlugin.getResourceString("refresh")); //$NON-NLS-1$
        refresh.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                errorCopyingApps = null;
                // Passing false keeps the current tree contents on screen until the new read
                // finishes or fails.
                refresh(false);
                updateButtons();
            }
        });

        createOrderViewsPart(parent);

        // filler cell
        new Label(parent, SWT.NONE);

        // Sits under the viewers after the filler cell, spanning two columns; it starts from the
        // configuration's value and writes each change straight back.
        final Button requestReboot = new Button (parent, SWT.CHECK);
        requestReboot.setLayoutData(GridDataFactory.fillDefaults().span(2,1).indent(0,5).create());
        requestReboot.setText(UiPlugin.getResourceString("dominoapp_apps_request_reboot")); //$NON-NLS-1$
        requestReboot.setSelection(configuration.isRequestServerReboot());
        requestReboot.addSelectionListener(new SelectionAdapter () {
            public void widgetSelected (SelectionEvent e) {
                configuration.setRequestServerReboot(requestReboot.getSelection());
            }
        });
    }

    /**
     * Adds a row with a label, the installation-order list of selected applications and a column
     * holding up and down buttons that reorder them.
     */
    private void createOrderViewsPart(Composite parent) {
        Label label = new Label(parent, SWT.NONE);
        label.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
        label.setText(UiPlugin.getResourceString("dominoapp_apps_installation_order")); //$NON-NLS-1$

        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL|GridData.VERTICAL_ALIGN_FILL|GridData.GRAB_HORIZONTAL);
        data.heightHint = 100;
        data.widthHint = 100;
        appsForOrderingViewer = new ListViewer(parent, SWT.BORDER|SWT.H_SCROLL|SWT.V_SCROLL);
        appsForOrderingViewer.getList().setLayoutData(data);
        appsForOrderingViewer.setContentProvider(new ArrayContentProvider());
        // The input is the configuration's own selected list, so swaps made in that list appear
        // after a refresh.
        appsForOrderingViewer.setInput(configuration.getSelectedApps());
        appsForOrderingViewer.refresh();

        Composite groupsButtonComposite = new Composite(parent, SWT.NONE);
        data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING|GridData.HORIZONTAL_ALIGN_FILL);
        groupsButtonComposite.setLayoutData(data);
        groupsButtonComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(1).spacing(0, 0).create());

        final Button up = new Button(groupsButtonComposite, SWT.NONE);
        up.setText(UiPlugin.getResourceString("customapp_variables_list_up_button_label")); //$NON-NLS-1$
        // Both buttons stay disabled until the selection listener below enables them.
        up.setEnabled(false);
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL|GridData.GRAB_HORIZONTAL);
        up.setLayoutData(data);

        final Button down = new Button(groupsButtonComposite, SWT.NONE);
        down.setText(UiPlugin.getResourceString("customapp_variables_list_down_button_label")); //$NON-NLS-1$
        down.setEnabled(false);
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL|GridData.GRAB_HORIZONTAL);
        down.setLayoutData(data);

        // Swaps the selected application with the one before it in the configuration's list; for
        // example, [A, B, C] with C selected becomes [A, C, B].
        up.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                int index = appsForOrderingViewer.getList().getSelectionIndex();
                // Index 0 (first item) and -1 (no selection) are skipped.
                if(index > 0){
                    DominoApplication selectedApp = configuration.getSelectedApps().get(index);
                    int replaceIndex = index-1;
                    DominoApplication replaceApp = configuration.getSelectedApps().get(replaceIndex);
                    configuration.getSelectedApps().set(replaceIndex, selectedApp);
                    configuration.getSelectedApps().set(index, replaceApp);
                    appsForOrderingViewer.refresh();
                    // The buttons are re-enabled from the list's selection index after the
                    // refresh: up is off at the top, down is off at the bottom.
                    up.setEnabled(appsForOrderingViewer.getList().getSelectionIndex() != 0);
                    down.setEnabled(appsForOrderingViewer.getList().getSelectionIndex() != appsForOrderingViewer.getList().getItemCount() - 1);
                }
                appsForOrderingViewer.refresh();
            }
        });

        // Mirror of the up button: swaps the selected application with the one after it, so [A, B,
        // C] with A selected becomes [B, A, C].
        down.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                int index = appsForOrderingViewer.getList().getSelectionIndex();
                if(index < configuration.getSelectedApps().size()-1){
                    DominoApplication selectedApp = configuration.getSelectedApps().get(index);
                    int replaceIndex = index+1;
                    DominoApplication replaceApp = configuration.getSelectedApps().get(replaceIndex);
                    configuration.getSelectedApps().set(replaceIndex, selectedApp);
                    configuration.getSelectedApps().set(index, replaceApp);
                    appsForOrderingViewer.refresh();
                    up.setEnabled(appsForOrderingViewer.getList().getSelectionIndex() != 0);
                    down.setEnabled(appsForOrderingViewer.getList().getSelectionIndex() != appsForOrderingViewer.getList().getItemCount() - 1);
                }
            }
        });

        appsForOrderingViewer.addSelectionChangedListener(new ISelectionChangedListener(){
            public void selectionChanged(SelectionChangedEvent event) {
                // With no selection both buttons are disabled; otherwise up is disabled on the
                // first item and down on the last.
                up.setEnabled(!event.getSelection().isEmpty() && appsForOrderingViewer.getList().getSelectionIndex() != 0);
                down.setEnabled(!event.getSelection().isEmpty() && appsForOrderingViewer.getList().getSelectionIndex() != appsForOrderingViewer.getList().getItemCount() - 1);
            }
        });
    }

    /**
     * Called whenever the container re-checks the page; it publishes the current warning and error
     * and reports completion only when there is no listing error and at least one element, an
     * application or an option, is checked.
     */
    public boolean doIsPageComplete() {
        // display any warnings first
        setMessage(warning, WizardPage.WARNING);

        // A listing error is shown in preference to a copy error.
        String error = errorRetrievingAppsList;
        if(error == null) {
            error = errorCopyingApps;
        }
        setErrorMessage(error);
        // A copy error alone does not make the page incomplete.
        boolean complete = (errorRetrievingAppsList == null && viewer.getCheckedElements().length>0);

        return complete;
    }

    @Override
    public boolean performFinish() {
        // Returns true without doing any work.
        return true;
    }

    @Override
    public IWizardPage getNextPage() {
        // Next goes to the configuration page of the first application in installation order; with
        // no configuration or an empty selection there is no next page.
        if(configuration != null) {
            List<DominoApplication> selected = configuration.getSelectedApps();
            if(selected != null && selected.isEmpty()) {
                return null;
            }
            return ((DominoApplicationProjectWizard)getWizard()).getApplicationConfigurationPage(selected.get(0));
        } else {
            return null;
        }
    }

    /**
     * Runs the script that lists the applications in the Domino data directory and reads the
     * resulting applications.properties file.
     * @param monitor
     * @return true if the application list was read
     * @throws ConnectException
     * @throws RemoteAccessAuthException
     */
    protected boolean getDeployments(IProgressMonitor monitor) throws ConnectException, RemoteAccessAuthException {
        // Sets errorRetrievingAppsList when the applications.properties file cannot be found after
        // the script has run.
        if(monitor.isCanceled()) return false;

        boolean retVal = false;

        boolean isLinuxOs[] = new boolean[1];

        // stored for error handling
        notesDataPage.setLastReadType(notesDataPage.getConnectionType());

        String configFilePath = null;
        // A remote read runs the script on the server and brings applications.properties back into
        // the local temp directory.
        if(notesDataPage.getConnectionType() == NotesDataPage.REMOTE_OPTION) {
            try {
                if(monitor.isCanceled()) return false;

                // connect to the remote server
                notesDataPage.getConnector().getRemoteAccess().beginSession();
                if(monitor.isCanceled()) return false;

                // determine the working local directory
                workingDir = locationToRetrieveGeneratedApps = getLocalTmpDir().getAbsolutePath();
                configFilePath = locationToRetrieveGeneratedApps + DominoAppPlugin.SLASH + "applications.properties"; // NLS-applications.properties-2K //$NON-NLS-1$
                // start clean
                File configFile = new File(configFilePath);
                // Success is judged below only by whether this file exists, so a leftover copy
                // from an earlier read would hide a failed run.
                if(configFile.exists()) {
                    configFile.delete();
                }

                // create the script to execute remotely to run the DominoServerSession to create the applications.properties file
                if(createGetAppsScript()) {
                    if(monitor.isCanceled()) {
                        configFilePath = null;
                        return false;
                    }

                    // generate, copy, and run script to create the applications.properties that tells us about the apps
                    // in the specified data directory
                    if(!runGetApplicationListScript(notesDataPage.getConnector()) && notesDataPage.getConnector().getRemoteAccess().getOS().isLinux()) {
                        isLinuxOs[0] = true;
                    }
                }
            } finally {
                // disconnect to remote server
                try {
                    // The session is ended even when a cancellation check returns early.
                    if(notesDataPage.getConnector().getRemoteAccess() != null) {
                        notesDataPage.getConnector().getRemoteAccess().endSession();
                    }
                } catch (Exception e) {
                    if(UiPlugin.getDefault().isDebugging()) { // only log if debugging - don't add errors to the log file otherwise
                        MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
                    }
                }
            }
        } else {
            // For a local read nothing is copied back; the script writes applications.properties
            // next to notes.ini.
            workingDir = notesDataPage.getServerNotesIniDir(); // for local connection, working dir is the dir where the notes.ini is found
            locationToRetrieveGeneratedApps = getDominoDataDir(); // the location to retrieve the generated apps is were the applications were found
            configFilePath = notesDataPage.getServerNotesIniDir() + DominoAppPlugin.SLASH + "applications.properties"; // NLS-applications.properties-2K //$NON-NLS-1$
            File configFile = new File(configFilePath);
            // start clean
            if(configFile.exists()) {
                configFile.delete();
            }

            if(monitor.isCanceled()) {
                configFilePath = null;
                return false;
            }

            if(createGetAppsScript()) {
                if(monitor.isCanceled()) {
                    configFilePath = null;
                    return false;
                }
                // generate, copy, and run script to create the applications.properties
                // that tells us about the apps in the specified data directory
                if(!runGetApplicationListScript(null) && Platform.getOS().equals(Platform.OS_LINUX)) {
                    isLinuxOs[0] = true;
                }
            }
        }

        File configFile = null;
        if(monitor.isCanceled()) {
            return false;
        }
        // The file variable is assigned inside the condition; a missing path (after cancellation)
        // or a missing file is reported as a listing error.
        if(configFilePath == null || !(configFile = new File(configFilePath)).exists()) {
            Display.getDefault().syncExec(new Runnable() {
                public void run() {
                    setErrorMessage(errorRetrievingAppsList = UiPlugin.getResourceString("dominoapp_apps_error_retrieving_apps_list")); //$NON-NLS-1$
                    MainPlugin.getDefault().logErrorMessage(UiPlugin.getResourceString("dominoapp_config_see_documentation_for_connection_issues"),UiPlugin.getDefault().getPluginId()); //$NON-NLS-1$
                }
            });
            return retVal;
        }
        notesDataPage.setLastRead(configFile);
        // The file is parsed into a fresh map, with the current selection passed along with it.
        appsInDataDir = configuration.getApplications(configFile, configuration.getSelectedApps());

        // take out any apps from the selection set if they are no longer in the list
        List<DominoApplication> selectedAppsToRemove = new ArrayList<DominoApplication>();
        // Removals are collected first and applied afterwards so the selected list is not changed
        // while it is being iterated; containsValue compares with equals.
        for(DominoApplication selectedApp : configuration.getSelectedApps()) {
            if(!appsInDataDir.containsValue(selectedApp)) {
                selectedAppsToRemove.add(selectedApp);
            }
        }

        configuration.getSelectedApps().removeAll(selectedAppsToRemove);

        notesDataPage.setLastRead(configFile);
        // Names of inaccessible applications are joined with ", " for the log, while the page
        // shows only a general warning, and the read still counts as successful.
        if(!configuration.getUnaccessibleApplications().isEmpty()) {
            String unaccessibleApps = ""; //$NON-NLS-1$
            for(String apps : configuration.getUnaccessibleApplications()) {
                unaccessibleApps += apps + ", ";  //$NON-NLS-1$
            }
            MainPlugin.getDefault().logErrorMessage(UiPlugin.format("dominoapp_apps_warning_accessing_applications_log", new Object[]{unaccessibleApps}),UiPlugin.getDefault().getPluginId()); //$NON-NLS-1$
            warning = UiPlugin.getResourceString("dominoapp_apps_warning_accessing_applications_display"); //$NON-NLS-1$
        }
        retVal = true;
        return retVal;
    }
    /*
     * create the script that lists the domino server apps on the system
     * in the specified data directory
     */
    private boolean createGetAppsScript() {
        // Writes a launcher that runs this class with the argument "0" and the password from
        // getNotesIdPassword; a failure is logged and returned as false.
        String strClass = "com.ibm.jsdt.lotus.DominoServerSession";
        boolean retVal = createLauncherScript(new String[]{strClass, "0", getNotesIdPassword()}); //$NON-NLS-1$
        if(!retVal) {
            MainPlugin.getDefault().logErrorMessage(UiPlugin.getResourceString("dominoapp_apps_error_creating_script_to_get_apps"), UiPlugin.getDefault().getPluginId()); //$NON-NLS-1$
        }
        return retVal;
    }

    /*
     * return the required notes ID password based on kit type - if not required, return the string "null"
     */
    private String getNotesIdPassword() {
        // Only the notes client kit type supplies an ID password; null or empty becomes the
        // literal string "null" so an argument is still present in that position.
        String password = (notesDataPage.getKitType() == NotesDataPage.NOTES_CLIENT_OPTION ? notesDataPage.getNotesIdPassword() : null);
        return password != null && !password.equals("") ? password : "null"; // if absent, specify as "null" string //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * generate the temporary launcher script for the target machine
     * @param cmdInArray the class name and parameters passed to the launcher
     * @return boolean success of file generation
     */
    private boolean createLauncherScript(String[] cmdInArray) {
        boolean rc = false;

        // Non-"i5OS" targets receive one command string; for example, {"X", "0", "null"} becomes
        // "X 0 null". Linux gets a Unix script and any other target a Windows script, both built
        // with the program directory.
        if (!configuration.getTargetMachineOs().equals("i5OS"))  { //$NON-NLS-1$
            // join the command parts into a single space separated string
            String cmdInOneString = ""; //$NON-NLS-1$
            for (int i = 0; i < cmdInArray.length; i++)
            {
                cmdInOneString += cmdInArray[i];
                if (i < cmdInArray.length - 1)
                    cmdInOneString += SPACE;
            }
            if(configuration.getTargetMachineOs().equals("linux")) { //$NON-NLS-1$
                rc = DominoUtils.createLauncherScriptUnix(cmdInOneString, workingDir, getDominoProgramDir(), null );

            }
            else {
                rc = DominoUtils.createLauncherScriptWindows(cmdInOneString, workingDir, getDominoProgramDir(), null);
            }

        }
        else //This is IBMi OS
        {
            // The System i generator takes the argument array unjoined, together with the data
            // directory and the unqualified server name.
            rc = DominoUtils.createLauncherScriptSystemI(cmdInArray, workingDir, getDominoDataDir(), unqualifiedDominoServerName);

        }
        return rc;
    }

    /**
     * Generates dominoConfigScript to run against Domino Server on iSeries
     * @return true if success
     */
    private boolean createi5Script4DomConfigParm()  {
        // The local workingDir hides the field and always points at the temp directory, where the
        // script is written.
        boolean success = false;
        String workingDir = getLocalTmpDir().getAbsolutePath();
        String file = workingDir + DominoAppPlugin.SLASH + "dominoConfigScript";

        try {
            BufferedWriter out  = new BufferedWriter(new FileWriter(file));
            // Writes shell variables naming the class, a classpath of jt400ntv.jar plus the
            // DJT_domino.jar in the data directory, and the server name and data directory as
            // parameters, then runs the assembled JAVA command through system.
            out.write("CLASSNAME=com.ibm.jsdt.lotus.Dominoi5ServerConfigFileProcessor\n"); //$NON-NLS-1$
            out.write("CLASSPATH=\"/qibm/proddata/java400/jt400ntv.jar:"
                      + getDominoDataDir() + "/DJT_domino.jar"
                      +  "\"" + "\n"); //$NON-NLS-1$
            out.write("PARM1=\"" + unqualifiedDominoServerName + "\"" + "\n"); //$NON-NLS-1$
            out.write("PARM2=\"" + getDominoDataDir() + "\"" + "\n"); //$NON-NLS-1$
            out.write("JAVACMD=\"JAVA CLASS($CLASSNAME) PARM($PARM1 '$PARM2') CLASSPATH('$CLASSPATH')\"\n"); //$NON-NLS-1$
            out.write("system \"$JAVACMD\"\n"); //$NON-NLS-1$
            out.close();
            success = true;
        } catch (Exception e){
            MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
        }
        return success;
    }



    /**
     * Only Windows targets use the .bat name; Linux and "i5OS" share the extension-less name,
     * which runScript uses to upload, chmod, run and delete the script.
     */
    private String getLauncherScriptFile() {
        return configuration.getTargetMachineOs().equals("linux") ? "dominoappscript" : //$NON-NLS-1$ //$NON-NLS-2$
               configuration.getTargetMachineOs().equals("i5OS") ? "dominoappscript" : "dominoappscript.bat"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

    /**
     * Backslash only for targets that are neither Linux nor "i5OS"; used to build the script's
     * path in the remote command.
     */
    private String getTargetMachineSlash() {
        return !configuration.getTargetMachineOs().equals("linux") && //$NON-NLS-1$
        !configuration.getTargetMachineOs().equals("i5OS") ? "\\" : "/"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

    /**
     * Generate and Run Get Application List script
     * @return boolean script run status
     */
    private boolean runGetApplicationListScript(RemoteConnectRunnable connector) {
        // The list lands in the notes.ini directory, and it is fetched even when the script
        // reports failure.
        return runScript(connector,"applications.properties", notesDataPage.getServerNotesIniDir(),true); //$NON-NLS-1$
    }
    /**
     * Runs the launcher script and brings the generated file back to the local working directory.
     * @param connector
     * @param generatedFile the file generated by the script
     * @param generatedDir the directory the script generates the file in
     * @param bringFileBackOnError whether to retrieve the generated file even if the script failed
     * @return true if the script ran successfully
     */
    private boolean runScript(RemoteConnectRunnable connector, String generatedFile, String generatedDir, boolean bringFileBackOnError) {
        // Remote: upload the jar and script to the notes.ini directory, run the script, fetch the
        // generated file, then delete everything uploaded or generated. Local: copy the jar next
        // to the script, run it and delete the jar and script.
        boolean retVal = false;
        DominoAppPlugin dominoPlugin = DominoAppPlugin.getDefault();
        // DJT_domino.jar is taken from the plugin and placed next to the launcher script.
        File dominoJar = dominoPlugin.getFile("DJT_domino.jar"); //$NON-NLS-1$

        if(notesDataPage.getConnectionType () == NotesDataPage.REMOTE_OPTION) {
            try {
                // connect to the remote server
                connector.getRemoteAccess().beginSession();
                // Setting the current directory lets putFile with a null target, chmod and rm work
                // on bare file names in the notes.ini directory.
                connector.getRemoteAccess().setCurrentDirectory(notesDataPage.getServerNotesIniDir());

                // copy required jars to the target machine
                connector.getRemoteAccess().putFile(dominoJar.getPath(),null);
                connector.getRemoteAccess().putFile(workingDir + DominoAppPlugin.SLASH + getLauncherScriptFile(),null);

                String suUserForLinuxIfRoot = null;
                if(configuration.getTargetMachineOs().equals("linux")) { //$NON-NLS-1$
                    // 0755 makes the uploaded script executable on Linux.
                    connector.getRemoteAccess().chmod(getLauncherScriptFile(),"0755"); //$NON-NLS-1$
                    // When connected as root, the script runs through su as the user that
                    // getDominoUserFromLsCommand returns for the notes.ini directory; a null
                    // result removes both uploaded files and returns false, and the finally block
                    // still ends the session.
                    if(notesDataPage.getOsUser().equals("root")) { // when connected as root, run the script as the owner of the directory //$NON-NLS-1$
                        suUserForLinuxIfRoot = DominoUiUtils.getDominoUserFromLsCommand(connector,notesDataPage.getServerNotesIniDir());
                        if(suUserForLinuxIfRoot == null) {
                            connector.getRemoteAccess().rm(getLauncherScriptFile(),false,true);
                            connector.getRemoteAccess().rm(dominoJar.getName(),false,true);
                            return false; // user cancelled
                        }
                    }
                }

                // local destination for the generated file
                String parent = new File (generatedFile).getParent();
                File destination = null;
                if(parent != null && !parent.equals("")) { //$NON-NLS-1$
                    destination = new File(workingDir + DominoAppPlugin.SLASH + parent);
                    destination.mkdirs();
                } else {
                    destination = new File(workingDir);
                }
                // run the launcher script with the parameters passed, using SU if linux and root
                String command = null;
                // On "i5OS" the quoted script path is wrapped in a STRQSH command; for example, a
                // notes.ini directory of /d gives QSYS/STRQSH CMD('"/d/dominoappscript"').
                if(configuration.getTargetMachineOs().equals("i5OS"))  { //$NON-NLS-1$
                    command = "\"" + notesDataPage.getServerNotesIniDir()+ getTargetMachineSlash() + getLauncherScriptFile() + "\""; //$NON-NLS-1$
                    command = "QSYS/STRQSH CMD('"+command+"')";  //$NON-NLS-1$
                } else {
                    command = "\"" + notesDataPage.getServerNotesIniDir()+ getTargetMachineSlash() + getLauncherScriptFile() + "\""; //$NON-NLS-1$
                    if(suUserForLinuxIfRoot != null) {
                        // The result is su "user" -c "path/dominoappscript".
                        command = "su \""+suUserForLinuxIfRoot+"\"" + " -c " + command; //$NON-NLS-1$
                    }
                }

                if(DominoUtils.runRemoteAccessCommand(connector.getRemoteAccess(), command, notesDataPage.getServerNotesIniDir()).isSuccess()) {
                    retVal = true;
                }

                // copy the generated file back to the local temporary directory
                if(retVal || bringFileBackOnError) {
                    connector.getFileAccessor().copyFile(new JsdtFile(generatedFile, generatedDir, false), destination);
                }

                // delete the generated file on the remote machine
                connector.getRemoteAccess().setCurrentDirectory(generatedDir);
                // The generated file is deleted from the directory it was written to, which for
                // application copies is the data directory rather than the notes.ini directory.
                connector.getRemoteAccess().rm(generatedFile, false,true);

                // delete the launcher script and the jar on the remote machine
                connector.getRemoteAccess().setCurrentDirectory(notesDataPage.getServerNotesIniDir());
                connector.getRemoteAccess().rm(getLauncherScriptFile(),false,true);
                connector.getRemoteAccess().rm(dominoJar.getName(),false,true);
            } catch (Exception e) {
                // Any exception makes the result false and skips the remaining clean-up steps.
                retVal = false;
                MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
            } finally {
                // disconnect to remote server
                try {
                    // The session is ended whether the steps above succeeded, returned early or
                    // threw.
                    if(connector.getRemoteAccess() != null) {
                        connector.getRemoteAccess().endSession();
                    }
                } catch (Exception e) {
                    if(UiPlugin.getDefault().isDebugging()) { // only log if debugging - don't add errors to the log file otherwise
                        MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
                    }
                }
            }
        } else { // it's a local execution where we need to copy Launcher jar to the notes.ini directory
            JsdtFile dominoJarLocal = new JsdtFile(dominoJar.getName(), dominoJar.getParent(), false);
            LocalFileAccessor accessor = new LocalFileAccessor();
            try {
                // A generated file left from an earlier run is deleted before the script writes a
                // new one.
                File file = new File(generatedDir, generatedFile);
                if(file.exists ()) {
                    file.delete();
                }
                 accessor.copyFile(dominoJarLocal, new File(notesDataPage.getServerNotesIniDir ()));

                 // run the launcher script
                 String command = "\"" + notesDataPage.getServerNotesIniDir()+DominoAppPlugin.SLASH + getLauncherScriptFile() + "\""; //$NON-NLS-1$
                 // Non-Windows systems must chmod the script first; if chmod fails the script is
                 // not run and the result stays false.
                 if(Platform.getOS().equals(Platform.OS_WIN32) || // chmod is only needed when not on windows
                   DominoUtils.runLocalCommand("chmod 0755 "+getLauncherScriptFile(), notesDataPage.getServerNotesIniDir()).isSuccess()) { //$NON-NLS-1$
                    // Runs through the notes page's local remote access as the entered OS user, in
                    // the notes.ini directory.
                    if(DominoUtils.runLocalDominoCommand(command, notesDataPage.getServerNotesIniDir (), notesDataPage.getLocalRemoteAccess(),notesDataPage.getOsUser()).isSuccess()) {
                        retVal = true;
                    }
                 }

                 // clean up the extra files created
                 new File(notesDataPage.getServerNotesIniDir ()+ DominoAppPlugin.SLASH + getLauncherScriptFile()).delete();
                 new File(notesDataPage.getServerNotesIniDir ()+ DominoAppPlugin.SLASH + dominoJar.getName()).delete();
            } catch (Exception e) {
                MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
                retVal = false;
            }

        }
        return retVal;

    }

    /**
     * create the script that copies a Domino application to a temporary file
     * @param appFileName the application to copy
     * @param destinationFile the file to copy the application to
     * @param stripData whether to leave out the application data
     * @return boolean status
     */
    private boolean createCopyAppScript(String appFileName, String destinationFile, boolean stripData) {
        // The launcher runs this class with "6", the password, the quoted source and destination
        // paths, and the strip-data flag as its arguments.
        String strClass = "com.ibm.jsdt.lotus.DominoApplicationSession";
        boolean retVal = createLauncherScript(new String[]{strClass, "6", getNotesIdPassword(), //$NON-NLS-1$
                                                          DOUBLE_QUOTE + appFileName + DOUBLE_QUOTE,  // specify parameter as quoted string
                                                          DOUBLE_QUOTE + destinationFile + DOUBLE_QUOTE, Boolean.toString(stripData)});  // specify parameter as quoted string
        if(!retVal) {
            MainPlugin.getDefault().logErrorMessage(UiPlugin.format("dominoapp_apps_error_creating_script_to_copy_application", new Object[]{appFileName}), UiPlugin.getDefault().getPluginId()); //$NON-NLS-1$
        }
        return retVal;
    }

    /**
     * Makes two passes over the selected applications: the first sizes the progress bar, the
     * second writes and runs a copy script for each one and then adjusts its ACL entries. It
     * returns false at the first cancellation or failure, leaving later applications uncopied.
     */
    public boolean getApps(IProgressMonitor monitor) throws RemoteAccessAuthException, IOException {
        boolean copySuccess = true;

        // count for total work
        int numberOfSelectedApps = configuration.getSelectedApps().size();
        // Each application weighs its size in megabytes, at least 1 and 1 if the size cannot be
        // read, plus 10 fixed units (5 after the script is written and 5 after post-processing);
        // for example, apps of 0.4 MB and 30 MB give 1 + 30 + 20 = 51 units.
        int fileSizeOfAllApps = 0;
        // Sizes are keyed by 1-based position so the second pass finds the same application's size
        // by counting the same way over the same list.
        Map<Integer,Integer> appsMap = new HashMap<Integer,Integer>();
        List<DominoApplication> selectedApps = configuration.getSelectedApps();
        int counter = 0;
        for(DominoApplication application : selectedApps) {
            counter++;
            int sizeOfApp = 1;
            try {
                // The cast truncates, so 2.9 MB counts as 2 and anything under 1 MB counts as 0
                // until the check below.
                sizeOfApp = (int)application.getSizeInMegaBytes();
            } catch (Exception e) {
                sizeOfApp = 1;
            }

            if(sizeOfApp == 0) { // not less than 1
                sizeOfApp = 1;
            }
            fileSizeOfAllApps+=sizeOfApp;
            appsMap.put(counter, sizeOfApp); // keep the size for the progress reporting below

        }

        int totalWork = fileSizeOfAllApps + numberOfSelectedApps*10;
        monitor.beginTask(UiPlugin.getResourceString("dominoapp_apps_obtaining_apps"), totalWork); //$NON-NLS-1$

        // copy files from DominoData dir and put them into our local tmp dir
        if (selectedApps != null) {
            Iterator i = selectedApps.iterator();
            counter = 0;
            while(i.hasNext()) {
                counter++;
                if(monitor.isCanceled()) {
                    return false;
                }

                DominoApplication application = (DominoApplication)i.next();

                // determine temporary file to copy app to
                String applicationPathWithForwardSlashes = application.getPath().replaceAll("\\\\", "/"); // normalize path to forward slashes //$NON-NLS-1$ //$NON-NLS-2$
                monitor.subTask(UiPlugin.format("dominoapp_apps_creating_copy_of_app", new Object[]{application.getName()})); //$NON-NLS-1$
                // The copy is written on the server next to the original; for example,
                // "sub/app.nsf" is copied to "sub/app.nsf.tmp" under the data directory.
                String generatedFile = applicationPathWithForwardSlashes + ".tmp"; // NLS-.tmp-3K //$NON-NLS-1$
                // copy app to temp file on server
                if(createCopyAppScript(applicationPathWithForwardSlashes, generatedFile,!(application.isTemplate() || application.isDataSelected()))) {
                    monitor.worked(5);
                    // copy generated file back to a temporary directory on our machine
                    if(monitor.isCanceled()) {
                        return false;
                    }

                    // Copies are generated in the data directory and are not fetched when the
                    // script fails.
                    if(runScript(notesDataPage.getConnector(), generatedFile, getDominoDataDir (), false)) {

                        monitor.worked(appsMap.get(counter));
                        // remember where the copy was retrieved to locally
                        application.setCopiedFile( new File(locationToRetrieveGeneratedApps + DominoAppPlugin.SLASH + generatedFile));

                        if(monitor.isCanceled()) {
                            return false;
                        }

                        // An application whose template state was flipped gets its full ACL group
                        // list back as the entries to configure and is taken off the toggled list,
                        // so that reset happens once per flip.
                        if(getToggledInstallAsTemplateProperty ().contains (application)) {
                            application.getAclGroupEntriesToConfigure().clear();
                            application.getAclGroupEntriesToConfigure().addAll(application.getAclGroupEntries());
                            getToggledInstallAsTemplateProperty ().remove(application);
                        }

                        // a template not installed as a template keeps only its bracketed ACL entries
                        if(application.isTemplate() && !application.isInstallAsTemplate()) {
                            // Iterates the full entry list while removing from the to-configure
                            // list, dropping every entry that is not bracketed.
                            for(ACLEntry entry : application.getAclGroupEntries()) {
                                if(application.getAclGroupEntriesToConfigure().contains(entry) && !entry.isBracketedEntry()) {
                                    application.getAclGroupEntriesToConfigure().remove(entry);
                                }
                            }

                            // default the path to the template path with an .nsf extension
                            if(application.getUserSelectedPath() == null) {
                                // For example, "tmpl/app.ntf" becomes "tmpl/app.nsf"; this default
                                // is used only when the user has not chosen a path.
                                String initialPath = application.getPath().substring(0,application.getPath().lastIndexOf("."))+".nsf";
                                application.setUserSelectedPath(initialPath );
                            }
                        }
                        // set the entry template status based on the current selection
                        for(ACLEntry entry : application.getAclGroupEntriesToConfigure()) {
                            // Every entry still to be configured is marked with the application's
                            // current install-as-template choice.
                            entry.setEntryForTemplate(application.isInstallAsTemplate());
                        }

                        monitor.worked(5);
                    }
                    else {
                        // A failed copy run or a failed script creation returns false at once,
                        // which doExitPanelActions reports as a copy error.
                        copySuccess = false;
                        return copySuccess;
                    }
                } else {
                    copySuccess = false;
                    return copySuccess;
                }
            }
        }
        return copySuccess;
    }

    /**
     * @return the toggledInstallAsTemplateProperty
     */
    public List<DominoApplication> getToggledInstallAsTemplateProperty() {
        // Created on first use, so callers never receive null.
        if(toggledInstallAsTemplateProperty == null) {
            toggledInstallAsTemplateProperty = new ArrayList<DominoApplication>();
        }
        return toggledInstallAsTemplateProperty;
    }

    /**
     * @param toggledInstallAsTemplateProperty the toggledInstallAsTemplateProperty to set
     */
    public void setToggledInstallAsTemplateProperty(List<DominoApplication> toggledInstallAsTemplateProperty) {
        // A null argument is replaced by a new empty list on the next get.
        this.toggledInstallAsTemplateProperty = toggledInstallAsTemplateProperty;
    }

    /**
     * Returns the dominoDataDir.
     *
     * @return dominoDataDir
     */
    public String getDominoDataDir() {
        return dominoDataDir;
    }

    /**
     * Sets the dominoDataDir.
     *
     * @param dominoDataDir
     */
    public void setDominoDataDir(String dominoDataDir) {
        // Set by validateNotesIni; the "i5OS" scripts use it as the data directory, getApps uses
        // it as the directory that copies are generated in, and local reads use it as the place to
        // find copies.
        this.dominoDataDir = dominoDataDir;
    }
}
