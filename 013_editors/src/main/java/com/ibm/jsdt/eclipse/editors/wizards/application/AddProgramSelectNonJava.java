/*
 * Add Program page for programs that are not Java classes, giving the file-selection base its
 * label, its empty-field message and one file entry per chosen name.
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

public class AddProgramSelectNonJava extends AddProgramAbstractSelectFile {

    public AddProgramSelectNonJava(ProgramModel programModel, ApplicationModel applicationModel, IFile file) {
        super(programModel, applicationModel, file);
    }

    protected String getTextLabel() {
        return EditorPlugin.getResourceString("program_wizard_nonjava_text_label");
    }

    protected String getEmptyMessage() {
        return EditorPlugin.getResourceString("program_wizard_nonjava_empty_message");
    }

    /**
     * A bare root name ("/", "\\" or File.separator) yields no entry. Any other name yields one,
     * led by the parent's diskPrefix and "/" when that prefix is non-empty, so "run.sh" with
     * prefix "p" gives "p/run.sh".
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
     * Sets the title every time, and sets this page's message only when the page is complete with
     * no pending path update.
     */
    public boolean doIsPageComplete() {
        boolean complete = super.doIsPageComplete();
        setTitle(EditorPlugin.getResourceString("program_wizard_nonjava_title"));
        if (complete) {
            if (!pathNeedsUpdate) {
                setMessage(EditorPlugin.getResourceString("program_wizard_nonjava_message"));
            }
        }
        return complete;
    }
}
