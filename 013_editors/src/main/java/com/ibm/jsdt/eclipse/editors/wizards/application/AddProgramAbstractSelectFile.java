/*
 * Base wizard page for picking a program file from one source and entering its install time. A
 * source is either the project's own user program files or one file list of a distribution. Three
 * parallel vectors, indexed by combo position, hold each source's model, its root path and its
 * sorted set of file names. Index 0 is always the project and is filled at once; other sources are
 * filled by changeDisk the first time they are chosen, and get a root path only after a browse
 * passes validation. Typing a name or picking a table row keeps the text field and the table
 * selection in step, and each change goes through the subclass hook updateOnProgramNameChange and
 * then updateButtons. Subclasses supply the labels and the conversion from a file-list string to
 * file names, and performFinish writes the name and install time back to the program model.
 */
package com.ibm.jsdt.eclipse.editors.wizards.application;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.common.UserProgramsFileSetFilter;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.application.DistributionModel;
import com.ibm.jsdt.eclipse.main.models.application.FileListModel;
import com.ibm.jsdt.eclipse.main.models.application.FileListsModel;
import com.ibm.jsdt.eclipse.main.models.application.ProgramModel;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.packagebuilder.progress.SWTProgressInterface;
import com.ibm.jsdt.factory.packagebuilder.FileList;
import com.ibm.jsdt.factory.packagebuilder.visitors.FileListVisitor;
import com.ibm.jsdt.factory.packagebuilder.visitors.ValidVisitor;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page for selecting a program file from one of the available sources
 * and entering its install time.
 */

public abstract class AddProgramAbstractSelectFile extends EasyWizardScrollPage {

    /**
     * Copyright notice.
     */
    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2009.";

    /**
     * Disk prefix of the selected source, read from its diskPrefix child in changeDisk; null when
     * that source has no file-list model. It is kept apart from the root path shown in pathField.
     */
    private String prefix;

    private ProgramModel programModel;

    private FileListsModel fileListsModel;

    /**
     * Workspace file being edited; its project names source 0, and its bin folder supplies that
     * source's automatic files and root path.
     */
    private IFile file;

    private Combo diskCombo;

    private Text pathField;

    private Button pathBrowse;

    /**
     * True while the selected source has no root path yet. doIsPageComplete then shows an update
     * prompt and holds back its other messages, but this flag does not by itself make the page
     * incomplete.
     */
    public boolean pathNeedsUpdate = false;

    /**
     * Table of candidate file names for the selected source; rows are plain strings, so a row is
     * selected by passing the name text itself.
     */
    private TableViewer list;

    private Text text;

    /** the install time field. */
    private Text installTimeField;

    /**
     * Root path per source, indexed like the combo; null until known, which for sources other than
     * 0 stays so until a browse succeeds.
     */
    private Vector paths = new Vector(); // list of disk paths

    /**
     * Sorted set of file names per source, indexed like the combo; a null slot means not yet
     * loaded, and changeDisk fills it on first use.
     */
    private Vector files = new Vector(); // lists of files on disks

    /**
     * File-list model per source, indexed like the combo; slot 0 holds the project's
     * userprogramfiles child, which may be null.
     */
    private Vector disks = new Vector(); // list of disks

    /**
     * Returns the label text for the program name.
     * @return label text for the program name
     */
    protected abstract String getTextLabel();

    /**
     * Returns the error message for when no program name is entered.
     * @return empty program name error message
     */
    protected abstract String getEmptyMessage();

    /**
     * Converts a String of file paths into a list.
     * NOTE:  THIS METHOD MUST BE IMPLEMENTED BY THE CHILD CLASS
     *
     * @param input the String containing the file paths
     * @param fileListModel the fileListModel on which file names are to be based base on
     *
     * @return list of file names in input as Strings
     */
    protected abstract List convertStringToFilenameList(String input, FileListModel fileListModel);

    /**
     * The constructor.
     * @param programModel programModel
     * @param applicationModel applicationModel
     * @param file file
     */

    public AddProgramAbstractSelectFile(ProgramModel programModel, ApplicationModel applicationModel, IFile file) {
        super("AddProgramSelectFilePage", "com.ibm.jsdt.eclipse.help.ApplicationEditor_UserPrograms_Wizard_context"); //$NON-NLS-1$ //$NON-NLS-2$
        setProgramModel(programModel);
        // The fileLists child is the root for every source offered: initializeSourceOptions reads
        // both the user program files and each distribution's lists from it.
        setFileListsModel((FileListsModel) applicationModel.getChild("fileLists")); //$NON-NLS-1$
        setFile(file);
    }

    /** {@inheritDoc} */
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (visible) {
            setInitialized(true);
        }
    }

    /**
     * @see EasyWizardScrollPage#doCreateControl
     */
    public void doCreateControl(Composite parent) {

        // Runs when the combo's text changes and reloads path, prefix and file table for the
        // chosen source.
        ModifyListener diskChangeListener = new ModifyListener() {

            @Override
            public void modifyText(ModifyEvent e) {
                changeDisk();
            }
        };

        // Clears the old highlight, selects the row equal to the typed text if one exists, then
        // calls the hook. Declared final so the table listener can detach and reattach it.
        final ModifyListener programNameListener = new ModifyListener() {

            @Override
            public void modifyText(ModifyEvent e) {
                list.getTable().deselectAll();
                list.setSelection(new StructuredSelection(text.getText()));
                updateOnProgramNameChange(pathField.getText(), text.getText());
                updateButtons();
            }
        };

        ModifyListener installTimeListener = new ModifyListener() {

            @Override
            public void modifyText(ModifyEvent e) {
                updateButtons();
            }

        };

        SelectionListener diskSelectionListener = new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                updateOnProgramNameChange(pathField.getText(), text.getText());
                updateButtons();
            }
        };

        // Copies a clicked row into the name field.
        SelectionListener programListListener = new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                // Each row's data is the string it shows; a null becomes an empty name.
                String value = (String) e.item.getData();
                // The name listener is detached while the text is set, so it does not reselect the
                // clicked row or call the hook a second time; the hook is then called once here.
                text.removeModifyListener(programNameListener);
                text.setText(value == null ? "" : value); //$NON-NLS-1$
                text.addModifyListener(programNameListener);
                updateOnProgramNameChange(pathField.getText(), text.getText());
                updateButtons();
            }
        };

        SelectionListener browseListener = new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent event) {
                String currentPath = pathField.getText();
                // The dialog starts at the current root path if it is an existing folder, else at
                // the source's saved path, else at the file-system root. changeDisk disables
                // browse for source 0, so the model read here belongs to a distribution list.
                if ((currentPath.length() == 0) || (!(new File(currentPath)).isDirectory())) {
                    FileListModel disk = (FileListModel) disks.get(diskCombo.getSelectionIndex());
                    currentPath = disk.getSavedPath();
                    if (currentPath == null) {
                        currentPath = "/"; //$NON-NLS-1$
                    }
                }
                final DirectoryDialog dd = new DirectoryDialog(Display.getDefault().getActiveShell());
                dd.setFilterPath(currentPath);
                dd.setText(EditorPlugin.getResourceString("program_wizard_program_source_browse_title")); //$NON-NLS-1$
                final String path = dd.open();
                // A null path means the dialog was cancelled, and nothing changes.
                if (path != null) {
                    final int index = diskCombo.getSelectionIndex();
                    final File root = new File(path);
                    // Only an existing folder is checked: the source's file list is walked from it
                    // with a ValidVisitor while the workbench shows a busy cursor.
                    if (root.isDirectory()) {
                        final FileListModel listModel = (FileListModel) disks.get(index);
                        final FileList list = listModel.getFileList();
                        final SWTProgressInterface gui = new SWTProgressInterface(Display.getDefault(), Display.getDefault().getActiveShell());
                        final ValidVisitor validator = new ValidVisitor(gui);
                        try {
                            PlatformUI.getWorkbench().getProgressService().busyCursorWhile(
                                    new IRunnableWithProgress() {

                                        @Override
                                        public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
                                            // The progress total is the list's disk file count, or
                                            // 1000 when that count is null.
                                            gui.startTask(
                                                    EditorPlugin.getResourceString("program_wizard_program_source_browse_verify"), null, list.getDiskFileCount() == null ? 1000 : list.getDiskFileCount().longValue(), true); //$NON-NLS-1$
                                            list.accept(root, validator, true);
                                            gui.endTask(null);
                                            // The progress service runs this runnable off the UI
                                            // thread, so results are applied through asyncExec; a
                                            // cancelled check is dropped.
                                            if (!gui.isCancelled()) {
                                                Display.getDefault().asyncExec(new Runnable() {

                                                    @Override
                                                    public void run() {
                                                        // On success the folder becomes this source's saved
                                                        // path and root path. Its file set is rebuilt from
                                                        // the validator's checksum entries whose keys are
                                                        // regular files, each value turned into names by the
                                                        // subclass. changeDisk then redisplays the source,
                                                        // and because the path is now set it clears
                                                        // pathNeedsUpdate.
                                                        if (validator.isValid()) {
                                                            listModel.setSavedPath(path);
                                                            paths.set(index, path);
                                                            TreeSet theseFiles = new TreeSet(FileList.SORTER);
                                                            Iterator names = validator.getChecksumGenerator().entrySet().iterator();
                                                            while (names.hasNext()) {
                                                                Map.Entry entry = (Map.Entry) names.next();
                                                                if (((File) entry.getKey()).isFile()) {
                                                                    theseFiles.addAll(convertStringToFilenameList(entry.getValue().toString(), listModel));
                                                                }
                                                            }
                                                            files.set(index, theseFiles);
                                                            changeDisk();
                                                            updateOnProgramNameChange(pathField.getText(), text.getText());
                                                            updateButtons();
                                                        } else {
                                                            // A folder that fails the check is rejected with an
                                                            // error dialog, and the previous path and files are
                                                            // kept.
                                                            MessageDialog.openError(
                                                                    Display.getDefault().getActiveShell(),
                                                                    EditorPlugin.getResourceString("error_title"), EditorPlugin.getResourceString("program_wizard_program_source_browse_error")); //$NON-NLS-1$ //$NON-NLS-2$
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            // Exceptions from the check are only logged; the progress dialog is
                            // destroyed in every case.
                            MainPlugin.getDefault().logException(e, MainPlugin.getDefault().getPluginId());
                        } finally {
                            gui.destroyDialog();
                        }
                    }
                }
            }
        };

        parent.setLayout(new GridLayout(1, false));

        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        // Source group, three columns: label, combo spanning two columns, then label, read-only
        // path and browse button.
        Group sourceGroup = new Group(parent, SWT.NONE);
        sourceGroup.setText(EditorPlugin.getResourceString("program_wizard_program_source_source_group")); //$NON-NLS-1$
        sourceGroup.setLayoutData(data);
        sourceGroup.setLayout(new GridLayout(3, false));

        Label diskLabel = new Label(sourceGroup, SWT.NONE);
        diskLabel.setText(EditorPlugin.getResourceString("program_wizard_program_source_source_label")); //$NON-NLS-1$

        diskCombo = new Combo(sourceGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.widthHint = 100;
        data.horizontalSpan = 2;
        diskCombo.setLayoutData(data);
        // The options and the parallel vectors are filled before any listener is attached, since
        // changeDisk indexes those vectors by combo position.
        initializeSourceOptions(diskCombo);
        diskCombo.addModifyListener(diskChangeListener);
        diskCombo.addSelectionListener(diskSelectionListener);

        Label pathLabel = new Label(sourceGroup, SWT.NONE);
        pathLabel.setText(EditorPlugin.getResourceString("program_wizard_program_source_location_label")); //$NON-NLS-1$

        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        // Read-only, so the root path changes only through browse.
        pathField = new Text(sourceGroup, SWT.BORDER | SWT.READ_ONLY);
        pathField.setLayoutData(data);

        pathBrowse = new Button(sourceGroup, SWT.NONE);
        pathBrowse.setText(EditorPlugin.getResourceString("program_wizard_program_source_location_update_button")); //$NON-NLS-1$
        pathBrowse.addSelectionListener(browseListener);

        new Label(parent, SWT.NONE);

        data = new GridData(GridData.FILL_BOTH);
        Group programGroup = new Group(parent, SWT.NONE);
        programGroup.setText(EditorPlugin.getResourceString("program_wizard_program_source_program_group")); //$NON-NLS-1$
        programGroup.setLayoutData(data);
        programGroup.setLayout(new GridLayout(2, false));

        Label programLabel = new Label(programGroup, SWT.NONE);
        programLabel.setText(getTextLabel());

        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        text = new Text(programGroup, SWT.BORDER);
        text.setLayoutData(data);

        new Label(programGroup, SWT.NONE);

        data = new GridData(GridData.FILL_BOTH);
        data.widthHint = 320;
        data.heightHint = 100;
        list = new TableViewer(programGroup, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        list.setContentProvider(new ArrayContentProvider());
        list.getTable().setLayoutData(data);
        // The table starts empty and disabled until a source is shown.
        setListInput(new String[0]);
        list.getTable().addSelectionListener(programListListener);

        parent.layout();

        diskCombo.select(0);

        // An existing program's name is shown and its row highlighted before the name listener is
        // attached, so loading it does not call the hook.
        if (getProgramModel() != null) {
            String value = getProgramModel().getChild("programName").getValue().toString(); //$NON-NLS-1$
            text.setText(getProgramModel().getChild("programName").getValue().toString()); //$NON-NLS-1$
            list.setSelection(new StructuredSelection(value));
        }

        text.addModifyListener(programNameListener);

        Label installTimeLabel = new Label(programGroup, SWT.NONE);
        installTimeLabel.setText(UiPlugin.getDefault().getResourceString("ApplicationDefinitionWizard.installTime")); //$NON-NLS-1$

        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        installTimeField = new Text(programGroup, SWT.BORDER);

        String installvalue = getProgramModel().getChild("installTime").getValue().toString(); //$NON-NLS-1$
        // An empty stored install time shows as 15; the model gets the value only through
        // performFinish.
        installvalue = (installvalue.equals("") ? "15" : installvalue); //$NON-NLS-1$ //$NON-NLS-2$

        installTimeField.setText(installvalue);
        installTimeField.setLayoutData(data);

        installTimeField.addModifyListener(installTimeListener);

    }

    /**
     * Restarts the file list on the program list.
     * @param strings new list
     */

    private void setListInput(Object[] strings) {
        // A null or empty list disables the table so no stale row can be picked.
        if ((strings == null) || (strings.length == 0)) {
            list.getTable().setEnabled(false);
            list.setInput(new String[0]);
        } else {
            list.getTable().setEnabled(true);
            list.setInput(strings);
        }
    }

    /**
     * Initilizes the source comobo with the available drives to select from.
     * @param sourceCombo combo to select drive from
     */

    private void initializeSourceOptions(Combo sourceCombo) {

        // Source 0 is always the project, labelled with its name and backed by the
        // userprogramfiles model.
        sourceCombo.add(getFile().getProject().getName());

        disks.add(getFileListsModel().getChild("userprogramfiles")); //$NON-NLS-1$

        // Distribution lists are offered only for an existing program whose node is not a
        // preDeploymentChecker. Each list of each distribution becomes one entry, in model order,
        // labelled from the list and distribution text.
        if ((getProgramModel() != null) && (!getProgramModel().getNode().getNodeName().equals("preDeploymentChecker"))) { //$NON-NLS-1$
            Iterator distributions = getFileListsModel().getChildren("list").iterator();   //$NON-NLS-1$
            while (distributions.hasNext()) {
                DistributionModel distribution = (DistributionModel) distributions.next();
                Iterator fileLists = distribution.getChildren("list").iterator();   //$NON-NLS-1$
                while (fileLists.hasNext()) {
                    FileListModel fileList = (FileListModel) fileLists.next();
                    disks.add(fileList);
                    sourceCombo.add(EditorPlugin.getDefault().format("program_wizard_program_source_distribution", new String[] { fileList.getText(), distribution.getText() })); //$NON-NLS-1$
                }
            }
        }

        // Sizing to disks leaves every new slot null, so the three vectors line up with combo
        // indices.
        files.setSize(disks.size());
        paths.setSize(disks.size());

        // Get automatic files...

        final TreeSet userFiles = new TreeSet(FileList.SORTER);
        // The project's bin folder feeds source 0: each value the automatic file list yields while
        // walked from it is converted with a null model.
        File base = getFile().getProject().getFolder("bin").getRawLocation().toFile(); //$NON-NLS-1$
        FileList autoList = UserProgramsFileSetFilter.getAutoFileList(base, null);
        autoList.accept(base, new FileListVisitor() {

            @Override
            public boolean visit(FileList list, File file, boolean isParent, String value, File root) {
                userFiles.addAll(convertStringToFilenameList(value, null));
                return true;
            }
        }, true);

        // Names listed under userprogramfiles are merged into the same set, and the TreeSet drops
        // duplicates under FileList.SORTER.
        AbstractModel userProgramsModel = getFileListsModel().getChild("userprogramfiles"); //$NON-NLS-1$
        if (userProgramsModel != null) {
            Vector userFileModels = userProgramsModel.getChild("files").getChildren("list");//$NON-NLS-1$//$NON-NLS-2$

            for (int i = 0; i < userFileModels.size(); i++) {
                String s = ((AbstractModel) userFileModels.get(i)).getValue().toString();
                userFiles.addAll(convertStringToFilenameList(s, null));
            }
        }

        // Source 0's root path is the bin folder, so it never needs a browse and pathNeedsUpdate
        // stays false for it.
        paths.set(0, base.getAbsolutePath());

        files.set(0, userFiles);

    }

    /**
     * Shows the path and files of the currently selected drive.
     */

    private void changeDisk() {

        // A value of -1 means no entry is selected, and then nothing is refreshed.
        int index = diskCombo.getSelectionIndex();

        if (index != -1) {
            FileListModel disk = (FileListModel) disks.get(index);
            // Slot 0 may hold null when the application has no userprogramfiles child, and the
            // prefix is then null.
            if (disk != null) {
                setPrefix(disk.getChild("diskPrefix").getValue().toString()); //$NON-NLS-1$
            } else {
                setPrefix(null);
            }
            // Browse is offered only for distribution sources; the project path is fixed.
            pathBrowse.setEnabled(index != 0);
            String path = (String) paths.get(index);
            TreeSet theseFiles = (TreeSet) files.get(index);
            // On the first visit to a distribution source, its names come from each list child
            // under files, converted with that source's model. The set is cached in files, so
            // later switches reuse it. Source 0 arrives here already filled.
            if (theseFiles == null) {
                theseFiles = new TreeSet(FileList.SORTER);
                if ((index > 0) && (!getProgramModel().getNode().getNodeName().equals("preDeploymentChecker"))) { //$NON-NLS-1$
                    Vector fileModels = disk.getChild("files").getChildren("list");//$NON-NLS-1$//$NON-NLS-2$
                    for (int i = 0; i < fileModels.size(); i++) {
                        String s = ((AbstractModel) fileModels.get(i)).getValue().toString();
                        theseFiles.addAll(convertStringToFilenameList(s, disk));
                    }
                }
                files.set(index, theseFiles);
            }
            setListInput(theseFiles.toArray());
            // With no root path the field shows empty and the page asks for an update. For
            // example, choosing a distribution for the first time gives a null path, so
            // pathNeedsUpdate is true until a browse succeeds.
            if (path == null) {
                path = ""; //$NON-NLS-1$
                pathNeedsUpdate = true;
            } else {
                pathNeedsUpdate = false;
            }
            pathField.setText(path);
            // Highlights the current name again if the new source lists it.
            list.setSelection(new StructuredSelection(text.getText()));
            updateButtons();
        }

    }

    /**
     * Checks if the page is complete.
     * @see EasyWizardScrollPage#doIsPageComplete
     */

    public boolean doIsPageComplete() {
        // Messages are rebuilt on every check: the update prompt first, then an empty-name message
        // only when no prompt is shown, then install-time validation once a name exists. For
        // example, an empty name with a known path gives the subclass message and false; a name
        // with install time 20 passes.
        boolean complete = true;
        setMessage(null);
        setErrorMessage(null);
        if (pathNeedsUpdate) {
            setMessage(EditorPlugin.getResourceString("program_wizard_program_source_location_update_text")); //$NON-NLS-1$
        }
        if (text.getText().length() == 0) {
            if (!pathNeedsUpdate) {
                setMessage(getEmptyMessage());
            }
            complete = false;
        } else {
            complete = validateInstallTime(installTimeField.getText());

        }
        return complete;
    }

    /**
     * Validate the install time of a program.
     * 
     * @param value the string to validate
     * 
     * @return true if a valid time was entered false otherwise.
     */
    public boolean validateInstallTime(String value) {

        // Empty input gives a plain message, not an error. Non-empty text must pass a Validator
        // limited to numeric characters with a minimum of 1, and its message is shown as an error.
        // When pathNeedsUpdate is set, neither message replaces the update prompt, but the result
        // is still false. The Validator reads the field itself, and doIsPageComplete passes that
        // same text.
        boolean valid = true;

        if (value.length() == 0) {
            if (!pathNeedsUpdate) {
                setMessage(UiPlugin.getDefault().getResourceString("ApplicationDefinitionWizard.installTime.no.error")); //$NON-NLS-1$
            }
            valid = false;
        } else if (value.length() > 0) {

            Validator v = new Validator();
            v.setValidCharacters(ConstantStrings.NUMERIC);
            v.setMinimumValue(1);
            if (!v.validate(installTimeField.getText())) {
                if (!pathNeedsUpdate) {
                    setErrorMessage(v.getErrorMessage());
                }
                valid = false;
            }
        }

        return valid;
    }

    /**
     * Stores the program name and install time in the program model.
     * @return true
     */

    public boolean performFinish() {
        // Values are stored as typed; no validation runs here.
        getProgramModel().getChild("programName").setValue(text.getText()); //$NON-NLS-1$
        getProgramModel().getChild("installTime").setValue(installTimeField.getText()); //$NON-NLS-1$
        return true;
    }

    /** Get or Set Methods **/
    /**
     * Set the ProgramModel.
     * @param model the program model
     */
    protected void setProgramModel(ProgramModel model) {
        programModel = model;
    }

    /**
     * Get the programModel.
     * @return the program model
     */
    protected ProgramModel getProgramModel() {
        return programModel;
    }

    /**
     * Set the IFile.
     * @param f the file
     */
    private void setFile(IFile f) {
        file = f;
    }

    /**
     * get the IFile.
     * @return the file
     */
    private IFile getFile() {
        return file;
    }

    /**
     * get the FileListsModel.
     * @return the model
     */
    private FileListsModel getFileListsModel() {
        return fileListsModel;
    }

    /**
     * Set the FileListsModel.
     * @param model the model
     */
    private void setFileListsModel(FileListsModel model) {
        fileListsModel = model;
    }

    /**
     * Set the current prefix.
     * @param prefix the prefix
     */
    protected void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Get the current prefix.
     * @return the prefix
     */
    protected String getPrefix() {
        return prefix;
    }

    /**
     * Event to call when the program name or root path
     * have been changed in the wizard.
     * @param rootPath root path
     * @param programName program name
     */
    protected void updateOnProgramNameChange(String rootPath, String programName) {
    }

    /**
     * Get the root path.  This is the path
     * in the text box for computing the
     * path.  This is different from the
     * prefix.
     * @return root path of the program
     */
    protected String getRootPath() {
        // Reads the live widget, so it needs doCreateControl to have built the page first.
        return pathField.getText();
    }

    /**
     * Returns the program name.
     * @return program name
     */
    protected String getProgramName() {
        // The name as currently typed, which can differ from the model value until performFinish
        // stores it.
        return text.getText();
    }
}
