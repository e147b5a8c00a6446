/*
 * Builds an editor section for one file list model: fields for disk label, index, type, prefix and
 * recognition, a file list and an auto-untar checkbox, each bound in doSetModel to a child of the
 * model. The list's add action is the main flow. It asks for a source folder and runs a validation
 * scan of that folder. If the scan fails, it lets the user pick another folder or continue. It
 * then opens the AddFiles wizard, and a second scan writes the disk checksum, count, size and link
 * flag back into the model on the UI thread.
 */
package com.ibm.jsdt.eclipse.editors.parts.application;

import com.ibm.eec.fef.ui.fields.BooleanField;
import com.ibm.eec.fef.ui.fields.ComboField;
import com.ibm.eec.fef.ui.fields.ListField;
import com.ibm.eec.fef.ui.fields.TextField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.wizards.application.AddFiles;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.application.FileListModel;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.packagebuilder.progress.SWTProgressInterface;
import com.ibm.jsdt.factory.packagebuilder.FileList;
import com.ibm.jsdt.factory.packagebuilder.visitors.InformationVisitor;
import com.ibm.jsdt.factory.packagebuilder.visitors.ValidVisitor;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Part that edits the disk information and the file list of a file list model.
 */

public class FilePartListPart extends AbstractPart {
    
    private static final String copyright = "(C) Copyright Sample Vendor 2007, 2008."; //$NON-NLS-1$
    /**
     * The fields are laid out in creation order here, and doSetModel binds them to the children
     * diskLabel, diskIndex, diskType, diskPrefix, diskRecognition, files and autoUntar.
     */
    private TextField labelField;
    private TextField indexField;
    private ComboField typeField;
    private TextField prefixField;
    private ComboField recognitionField;
    private BooleanField autoUntarField;
    private ListField files;

    /**
     * Creates the part
     */
    public FilePartListPart(AbstractPage page, Composite parent) {
        super(page, parent, Section.DESCRIPTION);
        setGrabVertical(true);
        setErrorColumn(true);
        setHelpId("ApplicationEditor_Files_Files_context");
        getSection().setDescription(
                        EditorPlugin.getResourceString("application_files_files_part_description")); //$NON-NLS-1$
        
        labelField = new TextField(this, EditorPlugin.getResourceString("disk_wizard_label_label"), null); //$NON-NLS-1$
        indexField = new TextField(this, EditorPlugin.getResourceString("disk_wizard_index_label"), null); //$NON-NLS-1$
        
        
        // The three choices map by position to stored values, so the blank first entry lets the
        // user clear the disk type.
        typeField = new ComboField(this, EditorPlugin.getResourceString("disk_wizard_type_label"), null, true, new String[] {"","CD","DVD"}) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            
            // Turns a stored value into a localized label: "CD" and "DVD" get their own strings,
            // and any other stored text, including empty, shows as blank.
            public String doGetValueToDisplay(String text) {
                if(text.equals("CD")) { //$NON-NLS-1$
                    return MainPlugin.getDefault().getResourceString("model_application_filelist_cd"); //$NON-NLS-1$
                } else if(text.equals("DVD")) { //$NON-NLS-1$
                    return MainPlugin.getDefault().getResourceString("model_application_filelist_dvd"); //$NON-NLS-1$
                }
                return ""; //$NON-NLS-1$
            }
            
            // Stores by selected position and ignores the text: index 1 gives "CD", index 2 gives
            // "DVD", and index 0 or any other index stores "".
            public String doGetValueToStore(int index, String text) {
                switch(index) {
                case 1:
                    return "CD"; //$NON-NLS-1$
                case 2:
                    return "DVD"; //$NON-NLS-1$
                }
                return ""; //$NON-NLS-1$
            }
        };
        prefixField = new TextField(this, EditorPlugin.getResourceString("disk_wizard_prefix_label"), null); //$NON-NLS-1$
        recognitionField = new ComboField(this, EditorPlugin.getResourceString("disk_wizard_recognition_label"), null, true, new String[]{"none", "typical", "strict", "exact"}) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            // Any stored value other than exact, strict or none falls through to the typical
            // label, so an unknown value such as "loose" displays as typical.
            public String doGetValueToDisplay(String text) {
                if(text.equals("exact")) { //$NON-NLS-1$
                    return MainPlugin.getDefault().getResourceString("model_application_filelist_exact"); //$NON-NLS-1$
                } else if(text.equals("strict")) { //$NON-NLS-1$
                    return MainPlugin.getDefault().getResourceString("model_application_filelist_strict"); //$NON-NLS-1$
                } else if(text.equals("none")) { //$NON-NLS-1$
                    return MainPlugin.getDefault().getResourceString("model_application_filelist_none"); //$NON-NLS-1$
                }
                return MainPlugin.getDefault().getResourceString("model_application_filelist_typical"); //$NON-NLS-1$
            }
            
            // Position decides the value: index 2 stores "strict", index 3 "exact", and index 0 or
            // any out-of-range index stores "none".
            public String doGetValueToStore(int index, String text) {   
                //Ignore input text
                switch(index) {
                case 1:
                    return "typical"; //$NON-NLS-1$
                case 2:
                    return "strict"; //$NON-NLS-1$
                case 3:
                    return "exact"; //$NON-NLS-1$
                }
                return "none"; //$NON-NLS-1$
            }
        };
        // A list field whose add button is replaced by the folder-and-wizard flow in doAdd below.
        files = new ListField(this, EditorPlugin.getResourceString("application_files_files_part_files_label"), null, false, false) { //$NON-NLS-1$
            
            // Loops until the user either finishes one wizard pass or cancels. It returns true
            // only when the AddFiles wizard closed with OK. A null folder, a cancel from the
            // warning dialog, or a wizard cancel all yield false.
            public boolean doAdd() {
                boolean added = false;
                boolean finished = false;
                // The cast relies on doSetModel having asserted a FileListModel, so the add button
                // must not be used before a model is set.
                final FileListModel fileList = (FileListModel)FilePartListPart.this.getModel();
                String path = null;
                while(!finished) {
                    //Get file from user
                    path = EditorPlugin.getRootSourcePath(fileList, FilePartListPart.this.getPage().getFile(), true);
                    final File root;
                    final Shell shell = Display.getDefault().getActiveShell();
                    // A null path means no folder was chosen; the loop ends with added still
                    // false.
                    if (path == null) {
                        break;
                    }
                    root = new File(path);
                    // A path that is not a directory skips this block with finished still false,
                    // so the user is prompted for a folder again.
                    if (root.isDirectory()) {
                        //Verify disk size
                        final FileList verifyList = fileList.getFileList();
                        // The stored disk file count serves only as the progress total; when none
                        // is stored, 1000 is used.
                        Long count = verifyList.getDiskFileCount();
                        if (count == null) {
                            count = new Long(1000);
                        }
                        final SWTProgressInterface gui = new SWTProgressInterface(Display.getDefault(), shell);
                        final ValidVisitor validator = new ValidVisitor(gui);
                        final Long innerCount = count;
                        final File innerRoot = root;
                        boolean valid = true;
                        try {
                            // busyCursorWhile runs the scan in a non-UI thread while the UI shows
                            // a busy cursor; the final locals let the anonymous runnable reach the
                            // list, folder and count.
                            PlatformUI.getWorkbench().getProgressService().busyCursorWhile(new IRunnableWithProgress() {
                                public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
                                    gui.startTask(EditorPlugin.getResourceString("verifying_disk_message"), null, innerCount, true); //$NON-NLS-1$
                                    verifyList.accept(innerRoot, validator, false);
                                    gui.endTask(null);

                                }
                            });
                        } catch (Exception e) {
                            // Any failure or interruption of the scan is logged and counts as
                            // invalid, and the finally block always tears down the progress
                            // dialog.
                            MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
                            valid = false;
                        } finally {
                            gui.destroyDialog();
                        }
                        
                        // The folder passes if no exception occurred and either the validator
                        // accepted it or the user cancelled the scan. A cancelled scan therefore
                        // skips the warning, even if the validator found a problem.
                        valid = (valid && (validator.isValid() || gui.isCancelled()));
                        if (!valid) {
                            MessageDialog question = new MessageDialog(shell, EditorPlugin.getResourceString("error_title"), null, EditorPlugin.getResourceString("verifying_disk_error"), MessageDialog.WARNING, new String[] {EditorPlugin.getResourceString("change_location"), EditorPlugin.getResourceString("continue"), EditorPlugin.getResourceString("cancel")}, 0); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                            question.setBlockOnOpen(true);
                            // Button positions match the array above: 0 keeps valid false and
                            // finished false, so the loop asks for a new folder; 1 forces valid; 2
                            // ends the loop with nothing added.
                            switch (question.open()) {
                            case 0: break; //Use default - change location;
                            case 1: valid = true; break;
                            case 2: finished = true; break;
                            }
                        }
                        if (valid) {
                            // The chosen folder is saved on the model before the wizard opens, so
                            // it is kept even if the wizard is cancelled.
                            fileList.setSavedPath(path);
                            AddFiles page = new AddFiles(fileList, root);
                            EasyWizard dialog = new EasyWizard(page, EditorPlugin.getResourceString("application_files_files_part_wizard_title"), null); //$NON-NLS-1$
                            added = (dialog.open() == Dialog.OK);
                            if (added) {
                                // Disk information is recomputed only when the wizard produced a
                                // FileList; otherwise the model's disk values are left unchanged.
                                if ((dialog.getNewObject() != null) && (dialog.getNewObject() instanceof FileList)) {
                                    final File rootDirectory = new File(path);
                                    try {
                                        PlatformUI.getWorkbench().getProgressService().busyCursorWhile(new IRunnableWithProgress() {
                                            public void run(IProgressMonitor monitor) {
                                                try {
                                                    long existing = 0;
                                                    try {
                                                        // The progress total is the previous count plus 500,
                                                        // with at least 1000. For example, "2000" gives
                                                        // 2500, while a missing or unparsable count leaves 0
                                                        // and becomes 1000.
                                                        existing = Long.parseLong(fileList.getChild("diskFileCount").getValue().toString()) + 500; //$NON-NLS-1$
                                                    } catch (Exception e1) {
                                                        //Pass
                                                    }
                                                    existing = Math.max(existing, 1000);
                                                    final InformationVisitor infoVisitor = new InformationVisitor(gui);
                                                    gui.startTask(EditorPlugin.getResourceString("scanning_files_message"), null, existing, false); //no cancel
                                                    ((FileList)dialog.getNewObject()).accept(rootDirectory, infoVisitor, true);
                                                    gui.endTask(null);
                                                    // Dialogs and model updates must run on the UI
                                                    // thread, so the results are applied through
                                                    // syncExec from the scanning thread.
                                                    Display.getDefault().syncExec(new Runnable(){
                                                        public void run() {
                                                            if (infoVisitor.getHasManifest()) {
                                                                MessageDialog.openWarning(Display.getCurrent().getActiveShell(),
                                                                                             UiPlugin.getResourceString("manifest_file_found_title"),
                                                                                             UiPlugin.getResourceString("manifest_file_found"));
                                                                
                                                            }
                                                            fileList.getChild("diskChecksum").setValue(infoVisitor.getChecksumGenerator().getDiskChecksum()); //$NON-NLS-1$
                                                            fileList.getChild("diskFileCount").setValue(Long.toString(infoVisitor.getCount())); //$NON-NLS-1$
                                                            fileList.getChild("diskFileSize").setValue(Long.toString(infoVisitor.getSize())); //$NON-NLS-1$
                                                            fileList.getChild("canContainSymbolicLinks").setValue(Boolean.toString(infoVisitor.hasSymbolicLinks())); //$NON-NLS-1$
                                                            // Asks only when tar files were found and auto-untar
                                                            // is off; the yes or no answer is stored in
                                                            // autoUntar, so a "no" leaves it false.
                                                            if (infoVisitor.hasTarFiles() 
                                                                    && !Boolean.parseBoolean(fileList.getChild("autoUntar").getValue().toString())) { //Only prompt if one or more TAR files and autountar isn't already selected
                                                                fileList.getChild("autoUntar").setValue(Boolean.toString(MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), //$NON-NLS-1$
                                                                               EditorPlugin.getResourceString("application_files_files_part_wizard_tar_title"), //$NON-NLS-1$
                                                                               EditorPlugin.getResourceString("application_files_files_part_wizard_tar_message")))); //$NON-NLS-1$
                                                            }
                                                        }
                                                    });
    
                                                } catch (Exception e) {
                                                    // A failed scan clears checksum, count and size so
                                                    // no stale totals remain; the symbolic-link flag and
                                                    // autoUntar keep their earlier values.
                                                    MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
                                                    Display.getDefault().syncExec(new Runnable(){
                                                        public void run() {
                                                            fileList.getChild("diskChecksum").setValue(null); //$NON-NLS-1$
                                                            fileList.getChild("diskFileCount").setValue(null); //$NON-NLS-1$
                                                            fileList.getChild("diskFileSize").setValue(null); //$NON-NLS-1$
                                                        }
                                                    });
                                                }
                                           }
                                        });
                                    } catch (Exception e) {
                                        // This catch covers the progress service itself failing or
                                        // being interrupted; it clears the same three values, here
                                        // directly on the calling thread.
                                        MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
                                        fileList.getChild("diskChecksum").setValue(null); //$NON-NLS-1$
                                        fileList.getChild("diskFileCount").setValue(null); //$NON-NLS-1$
                                        fileList.getChild("diskFileSize").setValue(null); //$NON-NLS-1$
                                    } finally {
                                        // The progress dialog is shared with the validation scan
                                        // and is torn down again after the information scan.
                                        gui.destroyDialog();                                    }
                                }
                            }
                            // Any valid folder ends the loop, whether or not the wizard was
                            // confirmed, so each add click opens at most one wizard.
                            finished = true;
                        }
                    } 
                }

                return added;
            }
        };
        files.setAddButtonText(EditorPlugin.getResourceString("program_wizard_program_source_location_update_button")); //$NON-NLS-1$
        // The empty label takes one grid cell so the controls that follow line up in the section's
        // columns.
        new Label(getComposite(), SWT.NONE); //fill space in table between add and remove button
        // The instance initializer shrinks the checkbox's column span by one right after the field
        // is built.
        autoUntarField = new BooleanField(this, EditorPlugin.getResourceString("application_files_files_part_tar_label"), null) { //$NON-NLS-1$
            {
                ((GridData) getComposite().getLayoutData()).horizontalSpan--; //Only take half width
            }
        };
    }
    

    /**
     * Binds the fields to the children of the file list model.
     */
    protected void doSetModel() {
        // A null model unbinds every field. A non-null model must be a FileListModel, and each
        // field is then bound to its named child.
        if (getModel() != null) {
            Assert.isTrue(getModel() instanceof FileListModel);
            
        labelField.setModel(getModel().getChild("diskLabel")); //$NON-NLS-1$
        indexField.setModel(getModel().getChild("diskIndex")); //$NON-NLS-1$
        typeField.setModel(getModel().getChild("diskType")); //$NON-NLS-1$
        recognitionField.setModel(getModel().getChild("diskRecognition")); //$NON-NLS-1$
        prefixField.setModel(getModel().getChild("diskPrefix")); //$NON-NLS-1$
        files.setModel(getModel().getChild("files")); //$NON-NLS-1$
        autoUntarField.setModel(getModel().getChild("autoUntar")); //$NON-NLS-1$
        } else {
        labelField.setModel(null);
        indexField.setModel(null);
        typeField.setModel(null);
        recognitionField.setModel(null);
        prefixField.setModel(null);
        files.setModel(null);
        autoUntarField.setModel(null);
        }
    }
}
