/*
 * Handles one target-group element of a suite definition. Three lazily built maps pair the "id"
 * attribute and child element names with method names of this class, and name resource keys for
 * the description and details. Group state lives in a TargetGroupWorker found in the shared worker
 * map under this handler. Task and task-group membership is checked against, and recorded in, the
 * parent SuiteHandler.
 */
package com.ibm.jsdt.factory.suite;

import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;

import java.util.HashMap;
import java.util.Map;

public class TargetGroupHandler extends SuiteFactoryHandler {
    private static final String copyright = "(C) Copyright IBM Corporation 2009.";
    
    /**
     * Each map is built on first request and then reused unchanged.
     */
    private Map<String, String> attributeMethodMap = null;
    private Map<String, String> elementDataMethodMap = null;
    private Map<String, String> bundleKeyMap = null;
    private TargetGroupWorker worker;
    
    public TargetGroupHandler(BuildController myBuildController, Factory myFactory) {
        super(myBuildController, myFactory);
    }

    @Override
    public Map<String, String> getAttributesMethodMap() {
        if (attributeMethodMap == null){
            attributeMethodMap = new HashMap<String, String>();
            attributeMethodMap.put("id", "setId");
        }
        return attributeMethodMap;
    }
    
    @Override
    public Map<String, String> getElementDataMethodMap() {
        if (elementDataMethodMap == null){
            elementDataMethodMap = new HashMap<String, String>();
            elementDataMethodMap.put("internalTaskId", "addInternalTaskId");
            elementDataMethodMap.put("internalTaskGroupId", "addInternalTaskGroupId");
            elementDataMethodMap.put("description", "writePropertiesValue");
            elementDataMethodMap.put("details", "writePropertiesValue");
        }
        return elementDataMethodMap;
    }
    
    @Override
    public Map<String, String> getBundleKeyMap() {
        if (bundleKeyMap == null){
            bundleKeyMap = new HashMap<String, String>();
            // Keys embed the current id, so the id must already be set when this map is first
            // requested; a later id change does not alter the cached keys. For example, id "g1"
            // gives "value_targetGroup_g1_description".
            bundleKeyMap.put("description", "value_targetGroup_" + getId() + "_" + "description"); //$NON-NLS-1$
            bundleKeyMap.put("details", "value_targetGroup_" + getId() + "_" + "details"); //$NON-NLS-1$
        }
        return bundleKeyMap;
    }
    
    @Override
    public boolean isSubHandler(){
      return true;
    } 
    
    public String getId() {
        return getWorker().getTargetGroupId();
    }

    public void setId(String name) {
        getWorker().setTargetGroupId(name);
    }
    
    public void addInternalTaskId(String internalId) {
        String currentTargetGroup = getSuiteHandler().getTargetGroupForTask(internalId); 
        // The match ignores case, so a task cached for "G1" counts as a duplicate in group "g1".
        // On a duplicate, an error message with its exit flag set is shown and nothing is added. A
        // task cached for a different group is not rejected and is recached to this group.
        if (currentTargetGroup != null && currentTargetGroup.equalsIgnoreCase(getId())){
       	    JSDTMessage errorMessage = MessageManager.getPopulatedJMO(
                    MessageAbstraction.RB_NAMES[0], "target group duplicate tasks", "TargetGroupHandler", 1,new String[]{internalId, getId()});	 
                errorMessage.setExitFlag(true);
                MessageDisplayer.displayMessage(errorMessage);                        	
        } else {
            // Membership goes into the suite-wide cache first, then into this group's worker.
            getSuiteHandler().cacheTargetGroupTaskMember(internalId, getId());
            getWorker().addInternalTaskId(internalId);
        }
    }
    
    public void addInternalTaskGroupId(String internalId) {
        String currentTargetGroup = getSuiteHandler().getTargetGroupForTaskGroup(internalId); 
        // Same rule as for tasks, using the suite's separate task-group cache and its own message
        // key.
        if (currentTargetGroup != null && currentTargetGroup.equalsIgnoreCase(getId())){
   	    JSDTMessage errorMessage = MessageManager.getPopulatedJMO(
                MessageAbstraction.RB_NAMES[0], "targetGroupDuplicateTaskGroups", "TargetGroupHandler", 1,new String[]{internalId, getId()});	 
            errorMessage.setExitFlag(true);
            MessageDisplayer.displayMessage(errorMessage);                        	
        } else {
            getSuiteHandler().cacheTargetGroupTaskGroupMember(internalId, getId());
            getWorker().addInternalTaskGroupId(internalId);
        }
    }

    private SuiteHandler getSuiteHandler() {
        // The cast assumes the parent handler is a SuiteHandler; any other parent throws
        // ClassCastException.
        return (SuiteHandler) getParentHandler();
    }
    
    private TargetGroupWorker getWorker()
    {
        if (worker == null)
        {
            // The lookup uses this handler instance as the key. If the map has no entry, the field
            // stays null, the lookup repeats on the next call, and callers fail with
            // NullPointerException.
            worker = (TargetGroupWorker)getWorkerMap().get(this);
        }
        return worker;
    }

}
