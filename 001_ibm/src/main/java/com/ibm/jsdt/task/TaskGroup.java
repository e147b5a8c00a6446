/*
 * Groups deployable tasks under a numbered id and tracks whether the group is selected and whether
 * it is optional. Its display strings come from the deployer model's resource bundle, using keys
 * built from the id number. Selection changes are pushed to listeners as SelectionEvents. Optional
 * status is either an explicit override or derived from the group's tasks.
 */
package com.ibm.jsdt.task;

import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.deployer.Deployable;
import com.ibm.jsdt.main.MainManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Vector;

public class TaskGroup implements Serializable {
    private static final String copyright = "(C) Copyright Acme Software 2005. ";

    private List tasks;

    private boolean isSelected;

    private transient ArrayList selectionListeners;

    static final long serialVersionUID = 113135657323772763L;

    protected int taskGroupIdNumber;

    private transient Boolean optionalOverridden;

    public void addTask(Deployable d) {
        getTasks().add(d);
    }

    public List getTasks() {
        // Created lazily, so a group that never had tasks added, or was restored with a null list,
        // still returns an empty list.
        if (tasks == null) {
            tasks = new Vector();
        }
        return tasks;
    }

    public int getTaskGroupIdNumber() {
        return taskGroupIdNumber;
    }

    public void setTaskGroupIdNumber(int taskGroupIdNumber) {
        this.taskGroupIdNumber = taskGroupIdNumber;
    }

    /**
     * @return the id of the group in its solution: its number
     */
    public String getTaskGroupID() {
        return String.valueOf(getTaskGroupIdNumber());
    }

    /**
     * The solutions of this version have no rule that only one task of a group be selected.
     */
    public boolean isOnlyOneTaskSelectable() {
        return false;
    }

    /**
     * Sets whether the group is optional, in place of what its tasks say.
     */
    public void setOptionalOverridden(boolean optional) {
        optionalOverridden = Boolean.valueOf(optional);
    }

    public String getPromptString() {
        // The key is the prefix followed by the id; for example, id 3 gives
        // value_task_group_prompt3, and toString uses value_task_group_3.
        return getResourceString("value_task_group_prompt" + new Integer(getTaskGroupIdNumber()).toString(),
                Locale.getDefault());
    }

    public String getDetailsString() {
        return getResourceString("value_task_group_details" + new Integer(getTaskGroupIdNumber()).toString(),
                Locale.getDefault());
    }

    public String toString() {
        return getResourceString("value_task_group_" + new Integer(getTaskGroupIdNumber()).toString(),
                Locale.getDefault());
    }

    protected String getResourceString(String key, Locale locale) throws MissingResourceException {
        return ResourceStringManager.getResourceString(key,
                MainManager.getMainManager().getDeployerManager().getDeployerModel().getRBName(), locale);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
        // The field is updated before any listener is called, so a listener reading isSelected
        // sees the new value; each listener gets its own event.
        for (int i = 0; i < getSelectionListeners().size(); i++) {
            ((SelectionListener) getSelectionListeners().get(i)).selectionChanged(new SelectionEvent(this));
        }
    }

    public boolean isTaskGroupOptional() {
        // An override wins over the tasks; the field is transient, so the override is dropped when
        // the group is serialized.
        if (optionalOverridden != null) {
            return optionalOverridden.booleanValue();
        }
        boolean result = true;
        // Every task must be optional; the loop stops at the first one that isn't, and an empty
        // group counts as optional.
        for (Iterator i = getTasks().iterator(); i.hasNext() && result;) {
            result &= ((Deployable) i.next()).isTaskOptional();
        }
        return result;
    }

    public ArrayList getSelectionListeners() {
        if (selectionListeners == null) {
            selectionListeners = new ArrayList();
        }
        return selectionListeners;
    }

    public void addSelectionListener(SelectionListener listener) {

        getSelectionListeners().add(listener);

    }

}
