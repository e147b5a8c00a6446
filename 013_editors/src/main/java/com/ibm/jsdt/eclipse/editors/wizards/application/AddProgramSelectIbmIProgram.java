/*
 * Add Program page for a program-type entry: it gives the shared file-selection base its label and
 * empty-field message, maps each chosen name to one disk-prefixed file entry, and sets its own
 * title and completion message.
 */
package com.ibm.jsdt.eclipse.editors.wizards.application;

import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.application.FileListModel;
import com.ibm.jsdt.eclipse.main.models.application.ProgramModel;

import java.io.File;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IFile;

public class AddProgramSelectIbmIProgram extends AddProgramAbstractSelectFile {

    /**
     * Constructor. 
     */
    public AddProgramSelectIbmIProgram(ProgramModel programModel, ApplicationModel applicationModel, IFile file) {
        super(programModel, applicationModel, file);
    }
    
    /**
     * @see com.ibm.jsdt.eclipse.editors.wizards.application.AddProgramAbstractSelectFile#getTextLabel()
     */
    protected String getTextLabel() {
        return EditorPlugin.getResourceString("program_wizard_ibmi_program_text_label");
    }

    /**
     * @see com.ibm.jsdt.eclipse.editors.wizards.application.AddProgramAbstractSelectFile#getEmptyMessage()
     */
    protected String getEmptyMessage() {
        return EditorPlugin.getResourceString("program_wizard_ibmi_program_empty_message");
    }

    /**
     * @see com.ibm.jsdt.eclipse.editors.wizards.application.AddProgramAbstractSelectFile#convertStringToFilenameList(java.lang.String,com.ibm.jsdt.eclipse.main.models.application.FileListModel)
     */
    protected List convertStringToFilenameList(String name, FileListModel parentList) {
        Vector files = new Vector();
        if (!name.equals("/") && !name.equals(File.separator) && !name.equals("\\")) {
            String prefix = "";
            if (parentList != null) {
                prefix = parentList.getChild("diskPrefix").getValue().toString();
                if (prefix != null && prefix.length() > 0) {
                    prefix += "/";
                }
            }
            files.add(prefix + name);
        }
        return files;
    }

    /**
     * @see com.ibm.jsdt.eclipse.editors.wizards.application.AddProgramAbstractSelectFile#doIsPageComplete()
     */
    public boolean doIsPageComplete() {
        boolean complete = super.doIsPageComplete();
        setTitle(EditorPlugin.getResourceString("program_wizard_ibmi_program_title"));
        if (complete) {
            if (!pathNeedsUpdate) {
                setMessage(EditorPlugin.getResourceString("program_wizard_ibmi_program_message"));
            }
        }
        return complete;        
    }

}
