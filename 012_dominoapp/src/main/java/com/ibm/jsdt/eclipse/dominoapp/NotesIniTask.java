package com.ibm.jsdt.eclipse.dominoapp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The data model for a notes.ini Task.
 */
public class NotesIniTask {
    private static final String copyright = "(C) Copyright IBM Corporation 2007, 2010.";
    private NotesIniConfigurableEntry parent;
    private String task;
    private String descriptiveName;
    /**
     * Each entry key maps to the value it is set to.
     */
    private Map<String,String> associatedEntriesToSetToKey;//<entryKey,entryValue>
    /**
     * Each entry key maps to the list of values appended to it.
     */
    private Map<String,List<String>> associatedEntriesToAppendToKey;//<entryKey,entryValueList>
    private boolean isSelected = false;
    
    public NotesIniTask() {
        super();
    }
    
    public NotesIniTask(String task, NotesIniConfigurableEntry parent) {
        // Leaves descriptiveName null and the task unselected. Both maps stay null until their
        // getters first create them.
        this(task, parent, null, false, null, null);
    }
    
    public NotesIniTask(String task, NotesIniConfigurableEntry parent, String descriptiveName, boolean isSelected, Map<String,String> associatedEntriesToSetToKey, Map<String,List<String>> associatedEntriesToAppendToKey) {
        this.task = task;
        this.parent = parent;
        this.descriptiveName = descriptiveName;
        this.isSelected = isSelected;
        this.associatedEntriesToSetToKey = associatedEntriesToSetToKey;
        this.associatedEntriesToAppendToKey = associatedEntriesToAppendToKey;
    }

    @Override
    public String toString() {
        // The task string is what NotesIniConfigurableEntry uses as the key in its tasks map.
        return task;
    }

    /**
     * @return Returns the isSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * @param isSelected The isSelected to set.
     */
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * @return Returns the task.
     */
    public String getTask() {
        return task;
    }

    /**
     * @param task The task to set.
     */
    public void setTask(String task) {
        this.task = task;
    }

    /**
     * @return Returns the parent.
     */
    public NotesIniConfigurableEntry getParent() {
        return parent;
    }

    /**
     * @param parent The parent to set.
     */
    public void setParent(NotesIniConfigurableEntry parent) {
        this.parent = parent;
    }

    /**
     * @return Returns the descriptiveName.
     */
    public String getDescriptiveName() {
        return descriptiveName;
    }

    /**
     * @param descriptiveName The descriptiveName to set.
     */
    public void setDescriptiveName(String descriptiveName) {
        this.descriptiveName = descriptiveName;
    }

    /**
     * @return Returns the associatedEntriesToSetToKey.
     */
    public Map<String, String> getAssociatedEntriesToSetToKey() {
        // The map is created lazily and then stored, so callers can add to the returned map and
        // the additions persist. After setting null, the next call creates a new empty map.
        if (associatedEntriesToSetToKey == null) associatedEntriesToSetToKey = new HashMap<String, String>();
        return associatedEntriesToSetToKey;
    }

    /**
     * @param associatedEntriesToSetToKey The associatedEntriesToSetToKey to set.
     */
    public void setAssociatedEntriesToSetToKey(Map<String, String> associatedEntriesToSetToKey) {
        this.associatedEntriesToSetToKey = associatedEntriesToSetToKey;
    }

    /**
     * @return Returns the associatedEntriesToAppendToKey.
     */
    public Map<String, List<String>> getAssociatedEntriesToAppendToKey() {
        // Created lazily and stored, the same way as the set-to-key map.
        if (associatedEntriesToAppendToKey == null) associatedEntriesToAppendToKey = new HashMap<String, List<String>>();
        return associatedEntriesToAppendToKey;
    }

    /**
     * @param associatedEntriesToAppendToKey The associatedEntriesToAppendToKey to set.
     */
    public void setAssociatedEntriesToAppendToKey(Map<String, List<String>> associatedEntriesToAppendToKey) {
        this.associatedEntriesToAppendToKey = associatedEntriesToAppendToKey;
    }
    
}
