package com.ibm.jsdt.eclipse.editors.wizards.application;

import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.application.FileListModel;
import com.ibm.jsdt.eclipse.main.models.application.ProgramModel;

import java.io.File;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IFile;

/**
 * Java-specific Add Program wizard page.
 */
public class AddProgramSelectJava extends AddProgramAbstractSelectFile {

    public AddProgramSelectJava(ProgramModel programModel, ApplicationModel applicationModel, IFile file) {
        super(programModel, applicationModel, file);
    }

    /**
     * Updates the Java classpath in the model to the path prefix.
     * 
     * @return true if success, false if failure
     */
    public boolean performFinish() {
        boolean success = super.performFinish();
        if (success) {
            getProgramModel().getChild("classpath").setValue(getPrefix());
        }
        return success;
    }

    protected String getTextLabel() {
        return EditorPlugin.getResourceString("program_wizard_java_text_label");
    }

    protected String getEmptyMessage() {
        return EditorPlugin.getResourceString("program_wizard_java_empty_message");
    }

    protected List convertStringToFilenameList(String name, FileListModel parentList) {
        Vector files = new Vector();
        if ((name = convertNameToClassname(name)) != null) {
            files.add(name);
        }
        return files;
    }

    /**
     * Verifies and adjusts the format of the given name as necessary so it can be
     * considered as the name of a valid Java class file. 
     * 
     * @return a string with a valid Java classname if conversion succeeded,
     *    null indicates that the name could not be converted and should be
     *    disregarded.
     */
    private String convertNameToClassname(String name) {
        if (name.startsWith(".")) {
            // skip hidden files
            return null;
	    }
	    if (name.endsWith(".class") && name.indexOf('.') == name.lastIndexOf('.')) {
            name = name.substring(0, name.lastIndexOf(".class")).replace('\\', '.').replace('/', '.').replace(File.separatorChar, '.');
            if (name.indexOf('.') == 0) {
                name = name.substring(1); // strip the leading dot
            }
        } else {
            name = null;
        }
	    return name;
    }

    public boolean doIsPageComplete() {
        boolean complete = super.doIsPageComplete();
        setTitle(EditorPlugin.getResourceString("program_wizard_java_title"));
        if (complete) {
            if (!pathNeedsUpdate) {
                setMessage(EditorPlugin.getResourceString("program_wizard_java_message"));
            }
        }
        return complete;
    }
}
