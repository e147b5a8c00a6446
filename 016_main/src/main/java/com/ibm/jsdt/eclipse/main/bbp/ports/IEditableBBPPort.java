package com.ibm.jsdt.eclipse.main.bbp.ports;

/**
 * This Interface extends the IBBPPort interface.  It
 * offers a way for the information in the port to 
 * be updated.
 */
public interface IEditableBBPPort extends IBBPPort {
    /**
     * In BBPPort, every setter here that has a property key fires change events with the old and
     * new values as strings, even when the value is unchanged. Boolean values arrive as "true" or
     * "false". setId and setFixed fire nothing because no property key exists for them.
     * setRangeStart and setRangeEnd store the port number string without parsing it, and
     * updateVariable does nothing.
     */
    static final String copyright =     
            "(C) Copyright Example Vendor 2007, 2008."; 
    
    /**
     * Set the id of this port
     * 
     * @param id the id of this port
     */
    public void setId(String id);
    
    /**
     * Sets the display name for this port
     * 
     * @param displayName the display name for this port
     */
    public void setDisplayName(String displayName);

    /**
     * Sets the bound to all property for this port
     * 
     * @param boundToAll whether the port is bound to all adapters
     */
    public void setBoundToAll(boolean boundToAll);

    /**
     * Set the defaultValue for this port
     * 
     * @param defaultValue the named default value for this port
     */
	public void setDefaultValue(String defaultValue);

	/**
	 * Sets the protocol that this port uses
	 * 
	 * @param protocol the protocol that this port uses
	 */
	public void setProtocol(String protocol);

	/**
	 * Sets the network interface that this port uses
	 * when listening 
	 * 
	 * @param netInterface the interface that this port uses to listen to 
	 */
	public void setInterface(String netInterface);

    /**
     * Method setPortBound.
     * 
     * @param bound
     */
    public void setPortBound(boolean bound);

	/**
	 * Updates the variable for this port
	 */
    public void updateVariable();

	/**
	 * Sets the port as static or variable
	 * 
	 * @param fixed true sets the port to static, false to variable
	 */
	public void setFixed(boolean fixed);
	
	/**
	 * Set the selection mode to use for this port
	 * 
	 * @param selectionMode the selection mode constant value
	 */
	public void setSelectionMode(String selectionMode);
	
	/**
	 * Set the range start if we are in range selection mode
	 * 
	 * @param portNumberString the port number (as a string)
	 */
	public void setRangeStart(String portNumberString);

	/**
	 * Set the range end if we are in range selection mode
	 * 
	 * @param portNumberString the port number (as a string)
	 */
	public void setRangeEnd(String portNumberString);
}
