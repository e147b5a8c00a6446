package com.ibm.jsdt.eclipse.editors.wizards.application;

import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.application.DistributionModel;
import com.ibm.jsdt.eclipse.main.models.application.FileListModel;
import com.ibm.jsdt.eclipse.main.models.application.FileListsModel;
import com.ibm.jsdt.eclipse.main.models.application.ProgramModel;
import com.ibm.jsdt.factory.packagebuilder.FileList;
import com.ibm.jsdt.factory.packagebuilder.visitors.ValidVisitor;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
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
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Used to select a save file from a selected distribution.
 */
public class SelectSaveFilePage extends EasyWizardPage {

    /** Contains the copyright. */
    private static final String copyright = "(C) Copyright Example Vendor 2005, 2007.";

    /** The prefix. */
    private String prefix;

    /** The ProgramModel to modify. */
    private ProgramModel programModel;
    
    /** The model for all distributions and file lists. */
    private FileListsModel fileListsModel;

    /** The disk combo. */
    private Combo diskCombo;

    /** The Table of save files. */
    private TableViewer list;

    /** The file choices.  Corresponds to the disk list. */
    private Vector files = new Vector();

    /** The disk choices. */
    private Vector disks = new Vector();

    /** The selected save file. */
    private String saveFile;

    /**
     * Creates the SelectSaveFilePage.  This class requires the application model.
     * 
     * @param programModel The program to be modified.
     * @param appModel The Application Model.
     */
    public SelectSaveFilePage(ProgramModel programModel, ApplicationModel appModel) {
        super("SelectSaveFilePage", "com.ibm.jsdt.eclipse.help.ApplicationEditor_UserPrograms_Wizard_context");
        setProgramModel(programModel);
        // The application model must have a "fileLists" child that is a FileListsModel, or this
        // cast fails.
        setFileListsModel((FileListsModel)appModel.getChild("fileLists"));
    }

    /**
     * Gets the String used in the empty page error message.
     * 
     * @return String The message.
     * 
     */
    protected String getEmptyMessage() {
        return EditorPlugin.getResourceString("program_wizard_ibmi_save_file_empty_message");
    }

    /**
     * Converts the filename into a list holding the filename with the disk prefix.
     * A root path gives an empty list.
     * 
     * @param filename The filename.
     * @param parent The FileListModel.
     * 
     * @return An Vector of filenames.
     */
    protected List convertStringToFilenameList(String filename, FileListModel parent) {
        Vector vector = new Vector();

        // All three root spellings give an empty list whatever the platform separator is.
        if (filename.equals("/") || filename.equals(File.separator) || filename.equals("\\"))
            return vector;

        // This local prefix hides the field of the same name; the field is not changed here.
        String prefix = "";
        if (parent != null) {
            prefix = parent.getChild("diskPrefix").getValue().toString();
            // A slash is added only after a non-empty prefix. For example, prefix "d1" and
            // "LIB/A.FILE" give "d1/LIB/A.FILE"; with no parent or an empty prefix the name is
            // unchanged.
            if (prefix != null && prefix.length() > 0)
                prefix += "/";
        }
        vector.add(prefix + filename);

        return vector;
    }
    
    /**
     * Set the page visible.  
     * 
     * @param visible the value for the visibility of this page
     */
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // Once the page has been shown it stays initialized; hiding it does not reset the flag.
        if (visible)
            setInitialized(true);
    }

    /**
     * Creates the GUI for this page.
     * 
     * @param parent The parent GUI element.
     */
    public void doCreateControl(Composite parent) {
        
        ModifyListener modifyListener = new ModifyListener() {
            /**
             * Disk selection was modified. Update the list.
             * 
             * @param event The ModifyEvent.
             */
            public void modifyText(ModifyEvent event) {
                changeDisk();
            }
        };
        SelectionListener selectionListener = new SelectionAdapter() {
            /**
             * Update the buttons.
             * 
             * @param e The SelectionEvent.
             */
            public void widgetSelected(SelectionEvent e) {
                updateButtons();
            }
        };
        SelectionListener listener = new SelectionAdapter() {
            /**
             * Remember the selected save file and update the buttons.
             * 
             * @param e The SelectionEvent.
             */
            public void widgetSelected(SelectionEvent e) {
                String data = (String) e.item.getData();
                // An empty or null row value clears saveFile, so performFinish falls back to the
                // viewer selection.
                if (data != null && !data.equals(""))
                    saveFile = data;
                else
                    saveFile = null;
                updateButtons();
            }
        };
        
        parent.setLayout(new GridLayout(1, false));
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        Composite movedComposite;
        movedComposite = new Composite(parent, SWT.NONE);
        movedComposite.setLayoutData(data);
        movedComposite.setLayout(new GridLayout(3, false));
        Label diskLabel = new Label(movedComposite, SWT.NONE);
        diskLabel.setText(EditorPlugin.getResourceString("program_wizard_program_source_source_label"));
        diskCombo = new Combo(movedComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        data.horizontalSpan = 2;
        diskCombo.setLayoutData(data);
        // The combo is filled before its listeners are added.
        initializeSourceOptions(diskCombo);

        diskCombo.addModifyListener(modifyListener);
        diskCombo.addSelectionListener(selectionListener);
        Label label = new Label(movedComposite, SWT.NONE);
        label.setText(EditorPlugin.getResourceString("program_wizard_ibmi_save_file_select_label"));

        data = new GridData();
        data.widthHint = 340;
        data.heightHint = 100;
        list = new TableViewer(parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        list.setContentProvider(new ArrayContentProvider());
        list.getTable().setLayoutData(data);
        list.getTable().addSelectionListener(listener);

        parent.layout();

        // With no disks there is nothing to select, and changeDisk does nothing for index -1.
        diskCombo.select(0);
        if (getProgramModel() != null) {
            String saveFile = getProgramModel().getChild("saveFile").getValue().toString();
            // If the stored save file is not in the list input, nothing is selected.
            list.setSelection(new StructuredSelection(saveFile));
        }
    }

    /**
     * Sets the List input.
     * If the input String array has length 0 it will disable the list.
     * 
     * @param input The Object array.
     */
    private void setListInput(Object[] input) {
        if (input == null || input.length == 0) {
            list.getTable().setEnabled(false);
            list.setInput(new String[0]);
        } else {
            list.getTable().setEnabled(true);
            list.setInput(input);
        }
    }

    /**
     * Initialize the source options (distribution and locations).
     * 
     * @param combo The Combo to store the selections for the distributions and file lists.
     */
    private void initializeSourceOptions(Combo combo) {
        // The combo stays empty when there is no program model or the node is a
        // preDeploymentChecker.
        if (getProgramModel() != null && !getProgramModel().getNode().getNodeName().equals("preDeploymentChecker")) {
            // Fill up the combo with options. This is done by iterating through all the DistributionModels
            // to get the name of both the distribution and the file list.
            FileListModel disk;
            DistributionModel distribution;
            Vector distributionVector = getFileListsModel().getChildren("list");
            Iterator iterator = distributionVector.iterator();
            while (iterator.hasNext()) {
                distribution = (DistributionModel) iterator.next();
                Vector v = distribution.getChildren("list");
                Iterator iterator2 = v.iterator();
                while (iterator2.hasNext()) {
                    disk = (FileListModel) iterator2.next();
                    // Disks and combo items are added in the same order, so the combo index, the
                    // disks index and the files index match.
                    disks.add(disk);
                    combo.add(EditorPlugin.getDefault().format("program_wizard_program_source_distribution",
                            new String[] { disk.getText(), distribution.getText() }));
                }
            }
        }
        // One empty file slot per disk, filled when the disk is first selected
        files.setSize(disks.size());
    }

    /**
     * Changes the source disk.
     */
    private void changeDisk() {
        // Get the currently selected disk
        int sourceID = diskCombo.getSelectionIndex();

        if (sourceID != -1) {
            FileListModel disk = (FileListModel) disks.get(sourceID);
            if (disk != null) {
                setPrefix(disk.getChild("diskPrefix").getValue().toString());
            } else {
                setPrefix(null);
            }
            // A null slot means this disk has no result yet; a scanned result is cached so the
            // disk is scanned only once.
            TreeSet found = (TreeSet)files.get(sourceID);

            // If this disk has not been scanned yet, look for its save files
            if (found == null) {
                FileList disk_fileList = disk.getFileList();
                ValidVisitor validVisitor = new ValidVisitor(null);
                String path = disk.getSavedPath();
                // A disk with no saved path is scanned from the file system root.
                if (path == null)
                    path = "/";
                File file = new File(path);
                disk_fileList.accept(file, validVisitor, true);
                // If the visitor is not valid, null is cached, so this disk is scanned again the
                // next time it is selected.
                if (validVisitor.isValid()) {
                    // Names are sorted by FileList.SORTER; names it treats as equal are kept once.
                    found = new TreeSet(FileList.SORTER);
                    Set keySet = validVisitor.getChecksumGenerator().entrySet();
                    Iterator iter = keySet.iterator();
                    while (iter.hasNext()) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        File entryFile = (File)entry.getKey();
                        // Only regular files whose name ends in ".file", in any case, are listed.
                        // The map value, not the File, gives the listed name.
                        if (entryFile.isFile() && entryFile.getName().toLowerCase().endsWith(".file"))
                            found.addAll(convertStringToFilenameList(entry.getValue().toString(), disk));
                    }
                }
                files.set(sourceID, found);
            }
            // A null or empty result disables the table; doIsPageComplete uses the disabled state
            // to show "not found" instead of an error.
            setListInput(found == null ? null : found.toArray());
            this.saveFile = null;
            if (getProgramModel() != null) {
                String saveFile = getProgramModel().getChild("saveFile").getValue().toString();
                // Changing the input clears the selection, so the stored save file is selected
                // again.
                list.setSelection(new StructuredSelection(saveFile));
            }

            updateButtons();
        }
    }

    /**
     * Determines if the page is complete.
     * 
     * @return true if the page is complete.
     */
    public boolean doIsPageComplete() {
        boolean isComplete = true;

        setTitle(EditorPlugin.getResourceString("program_wizard_ibmi_command_save_file_title"));
        setMessage(null);
        setErrorMessage(null);

        // The page stays incomplete until a row is selected.
        if (list.getSelection().isEmpty()) {
            // Check to make sure that there are files
            if (list.getTable().isEnabled() == false) {
                // This is a special case for no save files and will show a different message 
                setMessage(EditorPlugin.getResourceString("program_wizard_ibmi_save_files_not_found"));
            } else {
                setErrorMessage(getEmptyMessage());
            }
            isComplete = false;
        }

        return isComplete;
    }

    /**
     * Perform Finish.  Sets the values to the states that they are in when this page finishes up.
     * 
     * @return true to exit wizard.
     * 
     */
    public boolean performFinish() {

        // A row chosen by the user is kept in saveFile. A selection made by setSelection does not
        // reach the table listener, so the viewer selection is read here instead.
        if (saveFile == null || saveFile.equals("")) {
            IStructuredSelection sel = (IStructuredSelection) list.getSelection();
            saveFile = (String) sel.getFirstElement();
        }
        // This needs a program model; without one it fails.
        getProgramModel().getChild("saveFile").setValue(saveFile);
        return true;
    }

    /**
     * Set the ProgramModel.
     *
     * @param programModel the ProgramModel.
     */
    protected void setProgramModel(ProgramModel programModel) {
        this.programModel = programModel;
    }

    /**
     * Get the ProgramModel.
     *
     * @return the  ProgramModel.
     */
    protected ProgramModel getProgramModel() {
        return programModel;
    }

    /**
     * Gets the FileListsModel.
     * 
     * @return FileListsModel The FileListsModel.
     */
    private FileListsModel getFileListsModel() {
        return fileListsModel;
    }

    /**
     * Sets the FileListsModel.
     * 
     * @param fileListsModel The FileListsModel.
     */
    private void setFileListsModel(FileListsModel fileListsModel) {
        this.fileListsModel = fileListsModel;
    }

    /**
     * Set the prefix.
     *
     * @param prefix the prefix.
     */
    protected void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Get the prefix.
     *
     * @return the prefix.
     */
    protected String getPrefix() {
        return prefix;
    }
}
