package com.ibm.jsdt.eclipse.main.bbp.ports;

import java.util.List;

/**
 * Interface that controls the types of operations
 * that can be performed against a BBPPorts
 */
public interface IBBPPortProvider<T extends IBBPPort> {
    
    /**
     * Interface fields are implicitly public, static and final. MAX_PORT_ID_LENGTH counts the
     * characters of getId(). An interface cannot enforce it, so implementations or callers compare
     * the length themselves. For example, an id of 30 characters passes and one of 31 does not.
     * The storeChange flag on addPort, editPort and removePort chooses whether the change is
     * stored at once.
     */
    static final String copyright =     
        "(C) Copyright Example Vendor 2007, 2008."; 
	
	/**
	 * This is the maximum length (in characters) that a port id
	 * can be. You can test this against getId().length().
	 */
	public static final int MAX_PORT_ID_LENGTH = 30;
	
	/**
	 * Gets a list of variable ports 
	 * 
	 * @return a List of IBBPPort instances that are variable
	 */
	public List<T> getVariablePortList();
	
	/**
	 * Gets a list of fixed ports
	 * 
	 * @return the a List of IBBPPort instances that are fixed
	 */
	public List<T> getStaticPortList();
	
	/**
	 * Adds a port
	 * 
	 * @param portInfo the info for this port
	 * @param storeChange whether to store these changes immediately
	 * @return whether the add succeeded or not
	 */
	public boolean addPort(T portInfo, boolean storeChange);
	
    /**
     * Edits the given port.
     * 
     * @param portInfo the port information to edit
     * @param storeChange whether to store these changes immediately
     */
    public void editPort(T portInfo, boolean storeChange);

	/**
	 * Removes a port
	 * 
	 * @param port the port to find and remove
     * @param storeChange whether to store these changes immediately
	 * @return whether this port was removed
	 */
	public boolean removePort(T port, boolean storeChange);
	
	/**
	 * Calculates the list of ports.
	 */
	public void calculatePortList();
	
	/**
	 * Creates a unique id for this port.
	 * 
	 * @param newPortId The current ID for this port; this is where the uniqueness is derived from
	 * @return a unique port id
	 */
	public String createUniquePortId(final String newPortId);
}
