package com.ibm.jsdt.eclipse.dominoapp;

import java.util.Map;

public class NotesIniConfigurableEntry {
    private static final String copyright = "(C) Copyright IBM Corporation 2007.";

    private String entry; // the name of the entry
    /**
     * tasks is not initialized, so getTasks returns null until setTasks is called.
     */
    public Map<String, NotesIniTask> tasks; // map with the key being the task (task.toString) and the value being the task
    
    public NotesIniConfigurableEntry() {};
    
    public NotesIniConfigurableEntry(String entry) {this.entry = entry;};
    /**
     * @return Returns the tasks.
     */
    public Map<String, NotesIniTask> getTasks() {
        return tasks;
    }
    /**
     * @param tasks The tasks to set.
     */
    public void setTasks(Map<String, NotesIniTask> tasks) {
        this.tasks = tasks;
    }
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Returns null for an entry built with the no-argument constructor until setEntry is
        // called.
        return entry;
    }
    /**
     * @return Returns the entry.
     */
    public String getEntry() {
        return entry;
    }
    /**
     * @param entry The entry to set.
     */
    public void setEntry(String entry) {
        this.entry = entry;
    }

    
    
}
