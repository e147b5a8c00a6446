/*
 * Adds one response file entry to a program model's responseFiles list through a wizard page. The
 * user types a path, or browses for one relative to the folder that holds the edited file. The
 * page is complete only when the text is non-empty and its last path component differs from the
 * name of every response file already listed. Those existing names are gathered lazily and cached,
 * and the cache is cleared each time the page is entered. performFinish builds a new responseFile
 * element under the list and stores the typed text as its value.
 */
package com.ibm.jsdt.eclipse.editors.wizards.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.ui.fields.FileField;
import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.application.ProgramModel;
import com.ibm.jsdt.eclipse.main.models.application.ResponseFileElementModel;
import com.ibm.jsdt.eclipse.main.models.application.ResponseFilesElementModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.w3c.dom.Element;

public class AddResponseFilePage extends EasyWizardScrollPage {

    private static final String copyright = "(C) Copyright IBM Corporation 2009."; //$NON-NLS-1$


    private ProgramModel programModel;
    private IFile file;

    private Text responseFileValue;
    private List<String> existingResponseFiles;

	public AddResponseFilePage(ProgramModel programModel,IFile file) {
		super("AddResponseFilePage","com.ibm.jsdt.eclipse.help.ApplicationEditor_UserPrograms_RspFile_Wizard_context"); //$NON-NLS-1$ //$NON-NLS-2$
        setProgramModel(programModel);
        setFile(file);
    }

    /**
     * Clearing the cache makes getExistingResponseFiles rebuild from the model at the next
     * completeness check, so entries added by an earlier pass through this wizard are counted as
     * duplicates.
     */
    public void doPreEnterPanelActions(){

        setExistingResponseFiles(null);
    }

    public void doCreateControl(Composite parent) {

        // Three columns put the label, the text field and the browse button on one row.
        parent.setLayout(new GridLayout(3, false));

        // label
        Label fileNameLabel = new Label(parent, SWT.NONE);
        fileNameLabel.setText(EditorPlugin.getResourceString("argument_wizard_response_file_label")); //$NON-NLS-1$

        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
       	responseFileValue = new Text (parent, SWT.BORDER);
       	responseFileValue.setLayoutData(data);
        // Every edit re-runs the completeness check through updateButtons, so the Finish state
        // follows the current text.
        responseFileValue.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                updateButtons();
            }
        });

        Button browse = new Button(parent, SWT.FLAT);
        browse.setText(EditorPlugin.getResourceString("browse_label")); //$NON-NLS-1$
        browse.addSelectionListener(new SelectionAdapter(){
            public void widgetSelected(SelectionEvent e) {
                // The browse dialog starts in the directory that contains the edited file and
                // returns a path relative to it.
                String wrapperLocation = getFile().getParent().getLocation().toOSString();
                String responseFile = FileField.browseForRelativeFile(parent.getShell(),wrapperLocation, wrapperLocation, new String[] {"*.*"}, EditorPlugin.getResourceString("application_programs_arguments_part_response_file_browse_title")); //$NON-NLS-1$ //$NON-NLS-2$
                // A null result means no file was chosen, so the field keeps its current text.
                if (responseFile != null){
                    responseFileValue.setText(responseFile);
                    updateButtons();
                }
            }
        });


        responseFileValue.forceFocus();
    }


    public boolean doIsPageComplete(){
        setTitle(EditorPlugin.getResourceString("rspfile_wizard_title")); //$NON-NLS-1$
        setMessage(null);
        setErrorMessage(null);

        boolean isComplete = false;

        // An empty field gets a plain prompt rather than an error, because nothing has been
        // entered yet.
        if (responseFileValue.getText().equals("")){ //$NON-NLS-1$
            setMessage(EditorPlugin.getResourceString("argument_wizard_response_file_error")); //$NON-NLS-1$
        } else if (getExistingResponseFiles().contains((new File(responseFileValue.getText())).getName())){
            setErrorMessage(EditorPlugin.getResourceString("rspfile_wizard_duplicate_file_error")); //$NON-NLS-1$
        } else {
            isComplete = true;
        }
        return isComplete;
    }
    public boolean performFinish(){

        ResponseFilesElementModel responseFilesList = (ResponseFilesElementModel)getProgramModel().getChild("responseFiles"); //$NON-NLS-1$
        ResponseFileElementModel responseFile = new ResponseFileElementModel();
        // The new model is bound to the list's node and to a fresh responseFile element created
        // under that node, before its value child is set.
        responseFile.setNodes(responseFilesList.getNode(),DOMHelper.createElement((Element)responseFilesList.getNode(),"responseFile",true)); //$NON-NLS-1$
        responseFile.getChild("value").setValue(responseFileValue.getText()); //$NON-NLS-1$
        responseFilesList.addChild("list",responseFile); //$NON-NLS-1$
        responseFile.handleContentChange(null);
        return true;
    }

    /**
     * This method sets the program model.
     * @param program  the <program> model
     */

    private void setProgramModel(ProgramModel program) {
        programModel = program;
    }

    /**
     * This method retrieves the program model.
     * @return    the <program> model
     */

    private ProgramModel getProgramModel() {
        return programModel;
    }
    /**
     * This method sets the file.
     * @param f     the file
     */

    private void setFile(IFile f) {
        file = f;
    }

    /**
     * This method retrieves the file.
     * @return    the file
     */

    private IFile getFile() {
        return file;
    }
    protected List<String> getExistingResponseFiles(){
        // A null cache means the names have not been computed since the last reset.
        if (existingResponseFiles == null){
            existingResponseFiles = new ArrayList<String>();
            // When the program model is not attached, the list stays empty and every name passes
            // the duplicate check.
            if (getProgramModel().isAttached()){
                List<ResponseFileElementModel> rspFiles = getProgramModel().getChild("responseFiles").getChildren("list"); //$NON-NLS-1$ //$NON-NLS-2$

                for (int j = 0; j < rspFiles.size(); j++) {
                    // Only the last path component of each entry is kept, which is the same form
                    // doIsPageComplete compares against.
                    existingResponseFiles.add(new File(rspFiles.get(j).getText()).getName());
                }

            }
        }
        return existingResponseFiles;
    }

    private void setExistingResponseFiles(List<String> existingResponseFiles){

        this.existingResponseFiles = existingResponseFiles;
    }

}
