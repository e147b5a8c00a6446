package com.ibm.jsdt.deployer;

import com.ibm.jsdt.main.ConfigurationManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A subclass of <code>TargetHostRegistry</code> that holds targetableIds instead of the displayNames of the targetable.
 * 
 * @see com.ibm.jsdt.deployer.TargetHostRegistry
 */
public class TaskHostRegistry extends TargetHostRegistry implements Serializable {
    /**
     * <em>Human-readable description of copyright -- it will be embedded in the class file.</em>
     */
    public static final String copyright =
        "(C) Copyright IBM Corporation 2009.";

    /**
     * Used for serialization/deserialization
     */
    private static final long serialVersionUID = 3038310796881530105L;
    
    /**
     * An internal mapping of host names to the ids of the targetables referencing them
     *  
     */
    private HashMap<String, Set<String>> referenceMap;

    /**
     * This is the id of the task that contains this <code>TargetHostRegistry</code>
     */
    private String taskInternalId;

    /**
     * Default constructor.
     */
    public TaskHostRegistry() {
        super();
        // An empty id keeps getTaskInternalId from returning null.
        setTaskInternalId(""); // $NON-NLS-1$
    }

    /**
     * Parameterized constructor.
     * 
     * @param taskId The id of the task that contains this <code>TargetHostRegistry</code>.
     */
    public TaskHostRegistry(String taskId) {
        super();
        setTaskInternalId(taskId);
    }

    /**
     * Accessor for referenceMap 
     * @return the reference Map
     */
    public HashMap<String, Set<String>> getReferenceMap() {
        // Created on first access, so callers never receive null.
        if (referenceMap == null) {
            referenceMap = new HashMap<String, Set<String>>();
        }
        return referenceMap;
    }

    /**
     * Accessor for taskInternalId.
     * 
     * @return the taskInternalId.
     */
    public String getTaskInternalId() {
        return taskInternalId;
    }

    /**
     * Mutator for taskInternalId.
     * 
     * @param taskInternalId The taskInternalId to set.
     */
    public void setTaskInternalId(String taskInternalId) {
        this.taskInternalId = taskInternalId;
    }

    /**
     * Method to put the Map of a Targetable's TargetHostRegistry into this TargetHostRegistry.  Used for when you are adding all associated targets for a Task into the registry.
     * 
     * @param thr The TargetHostRegistry
     * @param targetableId The referencing targetable's id.
     */
    public void putAll(TargetHostRegistry thr, String targetableId) {
        // Display names are merged before references are recorded; refresh then drops any host
        // left with no referencer.
        getLowerCaseToDisplayNameMap().putAll(thr.getLowerCaseToDisplayNameMap());

        for(String displayName : thr.getLowerCaseToDisplayNameMap().values()) {
            updateReference(displayName, targetableId, true);
        }
        refresh();
    }

    /**
     * Updates the targetable's references by adding or removing the passed in targetable from the collection of referencing objects.
     * If targetableId is null then the taskInternalId is used as the referencing object.
     * 
     * @param displayName The name of a targetable.
     * @param targetableId The id of the object doing the referencing
     * @param shouldAdd Determines if the objectName should be added to or removed from the collection.
     */
    @Override
    public void updateReference(String displayName, String targetableId, boolean shouldAdd) {
        String hostName = new TargetHostEntry(displayName).getValue();
        // A null id means the task itself holds the reference.
        String referencingObject = (targetableId == null) ? getTaskInternalId() : targetableId;

        if (shouldAdd) {
            if (!getReferenceMap().containsKey(hostName)) {
                getReferenceMap().put(hostName, new HashSet<String>());
            } 
            // A HashSet makes repeated adds by one referencer count once per host.
            getReferenceMap().get(hostName).add(referencingObject);
        } else if (getReferenceMap().get(hostName) != null) {
                getReferenceMap().get(hostName).remove(referencingObject);
        }
    }

    /**
     * Internal utility method to remove any entries that don't have a reference object
     * 
     * The best course of action to handle the removal of all references is to replace them 
     * with the TaskInternalId thus removing all blank entries. This will treat a 0-length target
     * the same as if it's ID is the taskInternalId.
     */
    private void removeBlankReferences() {
        Set<String> hostsWithBlankReferenceFields = new HashSet<String>();
        ArrayList<String> hostNames = new ArrayList<String>(getReferenceMap().keySet());
        for (String hostName : hostNames) {
            Set<String> refs = getReferenceMap().get(hostName);
            // Blank references are only collected here, not replaced, because changing a set while
            // iterating over it would throw ConcurrentModificationException; the loop stops at the
            // first blank since one is enough to mark the host.
            for (String ref : refs) {
                if (ref.equals("")) {
                    hostsWithBlankReferenceFields.add(hostName);
                    break;
                }
            }
        }
        // Each blank reference becomes the task's own id, so the host stays referenced by the task
        // instead of counting as unreferenced in refresh.
        for (String hbrf : hostsWithBlankReferenceFields) {
            getReferenceMap().get(hbrf).remove("");
            getReferenceMap().get(hbrf).add(getTaskInternalId());
        }
    }
    /**
     * Recalculates reference count and removes unreferenced entries.
     */
    @Override
    public void refresh() {
        // Blank references are turned into the task id first, so hosts held only by blank
        // references survive the zero-count removal below.
        removeBlankReferences();
        // Keys are copied so hosts can be removed from the map during the loop.
        ArrayList<String> hostNames = new ArrayList<String>(getReferenceMap().keySet());
        for (String hostName : hostNames) {
            if (getRefCount(hostName) == 0) {
                getReferenceMap().remove(hostName);
                // The display-name entry is dropped with the reference entry, keeping both maps on
                // the same set of hosts.
                getLowerCaseToDisplayNameMap().remove(new TargetHostEntry(hostName).getKey());
            }
        }
    }

    /**
     * Calculates the reference count for a host.
     * @param host the host name
     * @return the host's reference count
     */
    private int getRefCount(String host) {
        int refCt = 0;
        // A host missing from the map counts as zero references.
        if (getReferenceMap().get(host) != null) {
            refCt = getReferenceMap().get(host).size();
        }
        return refCt;
    }

    /**
     * Removes the given targetable from the references of every host.
     * 
     * @param targetableId The id of the targetable to remove.
     */
    public void purgeReferences(final String targetableId) {
        final HashMap<String, Set<String>> tmpRefMap = new HashMap<String, Set<String>>();
        // Only the emptied sets remain afterwards; hosts are not removed until refresh runs.
        tmpRefMap.putAll(getReferenceMap());
        for (final Map.Entry<String, Set<String>> entry : tmpRefMap.entrySet()) {
            if(getReferenceMap().get(entry.getKey()) != null){
                getReferenceMap().get(entry.getKey()).remove(targetableId);
            }
        }
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        super.toString();
        ConfigurationManager cfgMgr = getConfigurationManager();
        StringBuilder regSB = new StringBuilder();
        regSB.append(super.toString());
        regSB.append(this.getClass().getName() + System.getProperty("line.separator"));  // $NON-NLS-1$
        String regId = getTaskInternalId();
        // Ids are resolved through the configuration manager only when its id map has entries;
        // otherwise raw ids are printed.
        if (!cfgMgr.getTargetableIdMap().isEmpty()) {
            regId = cfgMgr.getTargetable(getTaskInternalId()).getId();
        }
        regSB.append(regId + " Registry" + System.getProperty("line.separator"));   // $NON-NLS-1$  // $NON-NLS-2$
        for (Map.Entry<String, Set<String>> entry : getReferenceMap().entrySet()) {
            String hostName = entry.getKey();
            regSB.append(hostName + ":");   // $NON-NLS-1$
            for (String targetableId : entry.getValue()) {
                regSB.append(" ");  // $NON-NLS-1$
                if (!cfgMgr.getTargetableIdMap().isEmpty()) {
                    regSB.append(cfgMgr.getTargetable(targetableId).getId());
                } else {
                    regSB.append(targetableId);
                }
            }
            regSB.append(System.getProperty("line.separator")); //$NON-NLS-1$
        }
        // The trailing blank line is added only when at least one host was listed.
        if (!getReferenceMap().isEmpty()) {
            regSB.append(System.getProperty("line.separator")); //$NON-NLS-1$
        }
        return regSB.toString();
    }
}
