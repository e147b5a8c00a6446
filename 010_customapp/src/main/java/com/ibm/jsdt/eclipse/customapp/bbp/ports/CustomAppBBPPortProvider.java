package com.ibm.jsdt.eclipse.customapp.bbp.ports;

import com.ibm.jsdt.eclipse.customapp.CustomAppInfo;
import com.ibm.jsdt.eclipse.customapp.CustomAppVariable;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.bbp.ports.BBPPortHandler;
import com.ibm.jsdt.eclipse.main.bbp.ports.IBBPPortProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * This class is used to provide the ports from the Custom App. <br>
 * This class will handle several things:
 * <br>
 * 1. Creating ports for the variables that exist in the Custom App. <br>
 * 2. Managing the value of those ports. <br>
 * 3. Also handling static ports that are not backed by a variable
 * <br>
 */

public class CustomAppBBPPortProvider implements IBBPPortProvider<CustomAppBBPPort> {

    public final static String copyright = "(C) Copyright IBM Corporation 2007, 2009." ;
    
    //This list holds the ports for variables that exist in the Custom App
    private List<CustomAppBBPPort> variablePortList;
    
    //This list holds the ports that are not backed by a variable
    private List<CustomAppBBPPort> staticPortList;
    
	private CustomAppInfo customAppInfo;

    //The Constant keys that are used to specify how the ports should be saved in the custom app data
    public static final String BBP_STATIC_PORTS = "bbp_static_ports";
    public static final String BBP_VARIABLE_PORTS = "bbp_variable_ports";

	/**
	 * Creates the provider and calculates its ports
	 */
	public CustomAppBBPPortProvider(CustomAppInfo customAppInfo) {
		setCustomAppInfo(customAppInfo);
		// customAppInfo must be set first, because calculatePortList reads it.
		calculatePortList();
	}
	
	/**
	 * Fills out all the ports
	 */
	public void calculatePortList() {
	    
	    //for each variable port, find the ID of the variable that it is bound to in the handlers so we can
	    //reuse the ID later (binding to originals)
	    Map<String, String> oldPortIdMap = new HashMap<String, String>();
	    // Maps each variable name, taken from the first handler's "variableId", to its current
	    // port id. This keeps ids stable across recalculation so saved entries still match. On the
	    // first call the list is empty.
	    for (CustomAppBBPPort varPort : getVariablePortList()){
	        List<BBPPortHandler> handlers = varPort.getPortHandlers();
	        if (!handlers.isEmpty()){
	            oldPortIdMap.put(handlers.get(0).getDataMap().get("variableId"), varPort.getId());
	        }
	    }

		//rebuild both lists from scratch
	    this.getVariablePortList().clear();
	    this.getStaticPortList().clear();
	    
	    Collection<CustomAppVariable> variables = getCustomAppInfo().getSubWizardInfo().getCustomAppVariableCache().values();
		
		// Null when nothing has been saved yet. Each element is expected to be a serialized port
		// map.
		List<Object> serializedVariablePortList = (List<Object>)getCustomAppInfo().getData().get(BBP_VARIABLE_PORTS);
		
		for (CustomAppVariable variable : variables) {
		    if (variable.isPortVariable()) {
				String portId = oldPortIdMap.get(variable.getName()); // retrieve old id
				if (portId == null){
				    // Uniqueness is checked only against variable ports added so far in this pass,
				    // because static ports are reloaded afterwards.
				    portId = createUniquePortId(variable.getName()); //derive a new id from the variable name
				}
		    	CustomAppBBPPort newPort = new CustomAppBBPPort(variable, portId);
		    	
		    	BBPPortHandler handler = new BBPPortHandler(BBPPortHandler.HandlerType.VARIABLE_PORT_HANDLER);
		    	handler.getDataMap().put("variableId", variable.getName());
		    	newPort.getPortHandlers().add(handler);
		    			    	
		    	this.getVariablePortList().add(newPort);
		    	
		    	//Save a scratch copy of the serialized port and then restore the serialized object onto this object
		    	//restoring the untweaked data onto this existing item 
		    	if (serializedVariablePortList != null) {
		    		for (Object port : serializedVariablePortList) {
		    			// A scratch port reads the saved id without changing newPort. Its id is
		    			// never null, because restore only replaces it with a non-null value.
		    			CustomAppBBPPort tempPort = new CustomAppBBPPort();
		    			if (tempPort.restoreFromSerializedObject(port)) {
		    				if (tempPort.getId().equals(portId)) {
		    					// This also restores fixed, selection mode and the range. If
		    					// several saved entries share the id, the last one wins.
		    					newPort.restoreFromSerializedObject(port);
		    					//Leave the DefaultValue from the variable, that is the real source of data
		    					newPort.setDefaultValue(variable.getUserValue());
		    				}
		    			}
		    		}
		    	}
		    }
		}
				
		// Static ports exist only in saved data. Entries that are not HashMaps are dropped.
		List<Object> serializedStaticPortList = (List<Object>)getCustomAppInfo().getData().get(BBP_STATIC_PORTS);
		
		if (serializedStaticPortList != null) {
			for (Object port : serializedStaticPortList) {
				CustomAppBBPPort bbpPort = new CustomAppBBPPort();
				if (bbpPort.restoreFromSerializedObject(port)) {
					this.getStaticPortList().add(bbpPort);
				} 
			}
		}
	}
	
	/**
	 * Saves off information about the ports
	 */
	public void updatePortInfo() {		
		
        //Clear out all values in the data for Variable Ports
		this.getCustomAppInfo().getData().remove(BBP_VARIABLE_PORTS);
		//Rebuild the list of ports and adding them back into the data.
		List<Object> serializedVariablePortList = new ArrayList<Object>();
		// Each port yields a new map, written in list order. The put below replaces any earlier
		// entry.
		for (CustomAppBBPPort port : this.getVariablePortList()) {
			serializedVariablePortList.add(port.createSerializedObject());
		}
		this.getCustomAppInfo().getData().put(BBP_VARIABLE_PORTS, serializedVariablePortList);
		
		//Clear out all values in the data for static Ports
        this.getCustomAppInfo().getData().remove(BBP_STATIC_PORTS);
        //Rebuild the list of ports and adding them back into the data.
        List<Object> serializedStaticPortList = new ArrayList<Object>();
        for (CustomAppBBPPort port : this.getStaticPortList()) {
            serializedStaticPortList.add(port.createSerializedObject());
        }
        this.getCustomAppInfo().getData().put(BBP_STATIC_PORTS, serializedStaticPortList);
		
	}
	
	/**
	 * @return List of all the variable ports
	 */
	public List<CustomAppBBPPort> getVariablePortList() {
	    if (variablePortList == null) {
	        variablePortList = new ArrayList<CustomAppBBPPort>();
	    }
	    return variablePortList;
	}
	
	/**
	 * @return List of all the static ports
	 */
	public List<CustomAppBBPPort> getStaticPortList() {
	    if (staticPortList == null) {
	        staticPortList = new ArrayList<CustomAppBBPPort>();
	    }
	    return staticPortList;
	}
	
	/**
	 * @return List with all the ports from all Categories
	 */
	public List<CustomAppBBPPort> getCompletePortList() {
	    List<CustomAppBBPPort> portList = new ArrayList<CustomAppBBPPort>();
	    portList.addAll(getVariablePortList());
	    portList.addAll(getStaticPortList());
	    return portList;
	}
	
	/**
	 * Gets a list of ALL the ports that are bound.
	 * @return List of all ports that are considered 'bound'
	 */
	public List<CustomAppBBPPort> getCompleteBoundPortList() {
		// getCompletePortList returns a new list, so removing from it leaves the provider lists
		// untouched. Static ports always stay in the result.
		List<CustomAppBBPPort> portList = getCompletePortList();
		
		Iterator<CustomAppBBPPort> portIterator = portList.iterator();
		
		while (portIterator.hasNext()) {
			CustomAppBBPPort port = portIterator.next();
			if (!port.isPortBound()) {
				portIterator.remove();
			}
		}
		return portList;
	}
	
	/**
	 * Gets a list of the variable ports that are bound.
	 * @return List of all variable ports that are considered 'bound' 
	 */
	public List<CustomAppBBPPort> getCompleteBoundVariablePortList() {
		List<CustomAppBBPPort> portList = getVariablePortList();
		List<CustomAppBBPPort> boundPortList = new ArrayList<CustomAppBBPPort>();
		for (CustomAppBBPPort port : portList) {
			if (port.isPortBound()) {
				boundPortList.add(port);
			}
		}
		return boundPortList;
	}
	
	
	/**
	 * Adds a port to a list of the appropriate ports of this provider
	 * 
	 * @param port the port to be added
	 * @param variable True if the port comes from a variable and False for a static port
	 * @return True if the operation was successful, False otherwise
	 */
	public boolean addPort(CustomAppBBPPort port, boolean variable) {
		// getPortList returns the raw field. It is non-null after construction, because
		// calculatePortList calls both getters. The data is saved even when add returns false.
		boolean retVal = getPortList(variable).add(port);
		updatePortInfo();
		return retVal;
	}
	
	/**
	 * Replaces the matching port in the appropriate list with the given port
	 * and saves the port info. Does nothing if no matching port is found.
	 * 
	 * @param port the updated port
	 * @param variable indicates if the port is a variable port or not
	 */
	public void editPort(CustomAppBBPPort port, boolean variable) {
	    // CustomAppBBPPort does not override equals, so only the same instance matches. The set
	    // then leaves the list unchanged, and the real effect is the save.
	    int index = getPortList(variable).indexOf(port);
	    if (index != -1) {
	        getPortList(variable).set(index, port);
	        updatePortInfo();
	    }
	}
	
	/**
	 * Removes a port from a list of the appropriate ports of this provider
	 * 
	 * @param port the port that should be removed
	 * @param variable True if the port comes from a variable and False for a static port
	 * @return True if the operation was successful, False otherwise
	 */
	public boolean removePort(CustomAppBBPPort port, boolean variable) {
	    // The data is saved whether or not the port was found.
	    boolean retVal = getPortList(variable).remove(port);
	    updatePortInfo();
	    return retVal;
	}
	
	/**
	 * Helper method to create an ID for a port
	 * 
	 */
	public String createUniquePortId(String baseId) {
	    if ((baseId != null) && (!baseId.trim().equals(""))) {
            baseId = ConstantStrings.createAlphanumericString(baseId).toLowerCase(Locale.ENGLISH);        
	    }
	    else {
	        // A null or blank base becomes "port".
	        baseId = "port";
	    }
	    
	    if (baseId.length() > 25) {
	        // The suffix is added after truncation, so an id can be longer than 25 characters.
	        baseId = baseId.substring(0, 25);
	    }
	    
	    Set<String> existingIds = new HashSet<String>();
	    for (CustomAppBBPPort port : getCompletePortList()) {
	        existingIds.add(port.getId());
	    }
	    
	    int suffix = 1;
	    String id = baseId;
	    // Suffixes start at 2. For example, with "port" and "port2" taken, the result is "port3".
	    while (existingIds.contains(id)) {
	        id = baseId + ++suffix;
	    }
	    
	    return id;
	}
	
	/**
	 * Helper method to return the appropriate list of ports based on the type of port. <br>
	 * The method returns a reference to the port list variable within this object.
	 * @param variable
	 * @return Reference to a port list used by the provider
	 */
	private List<CustomAppBBPPort> getPortList(boolean variable) {
	    // Returns the live field, not a copy.
	    if (variable) {
	        return variablePortList;
	    }
	    else {
	        return staticPortList;
	    }
	}

	public CustomAppInfo getCustomAppInfo() {
		return customAppInfo;
	}

	/**
	 * @param customAppInfo the customAppInfo to set
	 */
	private void setCustomAppInfo(CustomAppInfo customAppInfo) {
		this.customAppInfo = customAppInfo;
	}

}
