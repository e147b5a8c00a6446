package com.ibm.jsdt.eclipse.main.bbp.ports;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Simple POJO that implements IBBPPort Interface
 */
public class BBPPort implements IEditableBBPPort {
    /**
     * Listeners are kept per property in a lazily built map and are called synchronously on the
     * thread that runs the setter.
     */
    private static final String copyright = 
            "(C) Copyright Example Vendor 2007, 2008."; 
    
    /**
     * The id of this port
     */
    private String id;
    
    /**
     * The displayName of this port 
     */
    private String displayName;
    
    /**
     * The defaultValue for this port
     */
    private String defaultValue;
    
    /**
     * The protocol for this port
     */
    private String protocol;
    
    /**
     * The TCP/IP network interface for this
     * port.
     */
    private String netInterface;
    
    /**
     * Is this (TCP/IP) port bound to all
     * adapters on this system?
     */
    private boolean boundToAll;
    
    /**
     * Is this port static or variable?
     */
    private boolean fixed;
    
    /**
     * Is this port bound?
     */
    private boolean bound;
    
    /**
     * List of port handlers
     */
    private List<BBPPortHandler> portHandlerList;
    
    /**
     * The component id for this port.
     */
    private String componentId;

    /**
     * The selection mode for this port.
     */
    private String selectionMode = IBBPPort.SINGLE_SELECTION_MODE;

    /**
     * The end of the range if we are in range mode
     */
    private String rangeEnd;
    
    /**
     * The start of the range if we are in range mode
     */
    private String rangeStart;
    
    /**
     * Map of property change listeners
     */
    private Map<String, List<PropertyChangeListener>> changeListenerMap;
    
    /**
     * Constructor
     * 
     * @param id the id for this port
     * @param displayName the displayName for the port
     * @param defaultValue the defaultValue for the port
     * @param protocol the protocol for this port ("ServerSocket", "UDP", etc)
     * @param netInterface the network interface to use when listening for connections and packets.
     * @param boundToAll whether port should be bound to all adapters in this system
     * @param fixed whether the port is static or changes
     * @param bound whether the port is bound (taken up by an app) 
     * @param componentId the component id for this port
     * @param portHandlerList the list of portHandlers associated with this port
     */
    public BBPPort(String id, String displayName, String defaultValue, String protocol, 
            String netInterface,boolean boundToAll, boolean fixed,
            boolean bound, String componentId, List<BBPPortHandler> portHandlerList) {
        
        // Each notifying setter below creates the listener map with empty lists on first use, so
        // construction sends no events. The old values are the field defaults (null or false).
        // selectionMode, rangeStart and rangeEnd are not set here; the selection mode stays
        // SINGLE_SELECTION_MODE.
        setId(id);
        setDisplayName(displayName);
        setDefaultValue(defaultValue);
        setProtocol(protocol);
        setInterface(netInterface);
        setBoundToAll(boundToAll);
        setFixed(fixed);
        setPortBound(bound);
        setComponentId(componentId);
        setPortHandlerList(portHandlerList);
    }
    
    /**
     * Does nothing for this port.
     */
    public void updateVariable() {
        return;
    };
    
    /**
     * Method isBoundToAll
     * 
     * @return whether the port is bound to all adapters or not.
     */
    public Boolean isBoundToAll() {
    	// The primitive field is autoboxed, so this never returns null.
    	return boundToAll;
    }

    /**
     * Method setBoundToAll
     * 
     * @param boundToAll sets whether this port should be bound to all adapters when created.
     */
    public void setBoundToAll(boolean boundToAll) {
    	// Listeners receive "true" or "false" as strings. They are notified even when the value
    	// does not change.
    	boolean oldValue = this.boundToAll;
    	this.boundToAll = boundToAll;
    	notifyChangeListeners(BOUND_TO_ALL_PROPERTY,Boolean.toString(oldValue),Boolean.toString(boundToAll));
    }

    /**
     * Method isPortBound
     * 
     * @return whether this port is bound or not.
     */
    public boolean isPortBound() {
    	return bound;
    }

    /**
     * Method setPortBound
     * 
     * @param bound whether this port is bound or not.
     */
    public void setPortBound(boolean bound) {
    	String oldBound = Boolean.toString(this.bound);
    	this.bound = bound;
        notifyChangeListeners(BOUND_PROPERTY,oldBound,Boolean.toString(bound));
    }

    /**
     * Method getDefaultValue
     * 
     * @return the default value for the port if it is not variable.
     */
	public String getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Method setDefaultValue
	 * 
	 * @param defaultValue sets the default value for the port if it is not variable.
	 */
	public void setDefaultValue(String defaultValue) {
		String oldValue = this.defaultValue;
		this.defaultValue = defaultValue;
		notifyChangeListeners(DEFAULT_VALUE_PROPERTY,oldValue,defaultValue);
	}

	/**
	 * Method isFixed
	 * 
	 * @return whether this port is a static port or a varying port
	 */
	public boolean isFixed() {
		return fixed;
	}

	/**
	 * Method setFixed
	 * 
	 * @param fixed sets whether this port is a varying or static port.
	 */
	public void setFixed(boolean fixed) {
		// No event is fired because there is no property key for the fixed flag.
		this.fixed = fixed;
	}

	/**
	 * 
	 * Method getId.
	 * 
	 * @return String returns the id for the port.
	 */
	public String getId() {
		return id;
	}

	/**
	 * 
	 * Method setId.
	 * 
	 * @param id - the new id for the port.
	 */
	public void setId(String id) {
		// No event is fired because there is no property key for the id.
		this.id = id;
	}

	/**
	 * 
	 * Method getDisplayName.
	 * 
	 * @return String - the display name of this port
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * 
	 * Method setDisplayName.
	 * 
	 * @param name - the new display name for this port
	 */
	public void setDisplayName(String name) {
		String oldName = this.displayName;
		this.displayName = name;
		notifyChangeListeners(DISPLAY_NAME_PROPERTY,oldName,name);
	}

	/**
	 * 
	 * Method getInterface.
	 * 
	 * @return String - the interface that this port will listen on
	 */
	public String getInterface() {
		return netInterface;
	}

	/**
	 * Method setInterface.
	 * 
	 * @param netInterface - the new network interface for this port to listen on
	 */
	public void setInterface(String netInterface) {
		String oldInterface = this.netInterface;
		this.netInterface = netInterface;
		notifyChangeListeners(INTERFACE_PROPERTY,oldInterface,netInterface);
	}

	/**
	 * Method getProtocol.
	 * 
	 * @return String - the protocol the port uses (UDP, TCP).
	 */
	public String getProtocol() {
		return protocol;
	}

	/**
	 * Method setProtocol.
	 * 
	 * @param protocol - the protocol used by this port.
	 */
	public void setProtocol(String protocol) {
		String oldProtocol = this.protocol;
		this.protocol = protocol;
		notifyChangeListeners(PROTOCOL_PROPERTY,oldProtocol,protocol);
	}
    
    /**
     * Method getPortHandlers.
     * 
     * @return the list of port handlers for this port, created empty if not set.
     */
    public List<BBPPortHandler> getPortHandlers() {
        // The list is created on first use and returned live, so adding to it changes this port.
        // After setPortHandlerList(null), the next call returns a new empty list.
        if (portHandlerList == null) {
            portHandlerList = new ArrayList<BBPPortHandler>();
        }

        return portHandlerList;
    }    

	/**
	 * Method setPortHandlerList.
	 * 
	 * @param portHandlerList
	 */
	public void setPortHandlerList(List<BBPPortHandler> portHandlerList) {
		// The list is stored by reference, so later changes made by the caller show up in this
		// port.
		this.portHandlerList = portHandlerList;
	}

    /**
     * Method setComponentId.
     * 
     * @param componentId
     */
    public void setComponentId(String componentId) {
        this.componentId = componentId; 
    }

    /**
     * Method getComponentId.
     * 
     * @return the componentId for this port
     */
    public String getComponentId() {
        return componentId;
    }

	/**
	 * Method isConfigured.
	 * 
	 * @return boolean whether or not the main properties of this port are set
	 */
	public boolean isConfigured() {
		// && binds tighter than ||. The result is true for single mode when display name,
		// protocol, interface and default value are all non-blank. It is also true for range mode
		// when range start and end are non-blank. getSelectionMode never returns null, so the
		// equals calls cannot throw. Any other mode string gives false.
		if ((getDisplayName() != null) && (!getDisplayName().trim().equals(""))
				&& (getProtocol() != null) && (!getProtocol().trim().equals(""))
				&& (getInterface() != null) && (!getInterface().trim().equals(""))
				&& getSelectionMode().equals(IBBPPort.SINGLE_SELECTION_MODE)
				&& (getDefaultValue() != null) && (!getDefaultValue().trim().equals(""))
				|| getSelectionMode().equals(IBBPPort.RANGE_SELECTION_MODE)
				&& (getRangeStart() != null) && (!getRangeStart().trim().equals(""))
				&& (getRangeEnd() != null) && (!getRangeEnd().trim().equals(""))) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Method addPropertyChangeListener.
	 * 
	 * @param changeProperty the property whose changes we want notifications about.
	 * @param listener a pojo PropertyChangeListener to notify when the property changes
	 */
	public void addPropertyChangeListener(String changeProperty,PropertyChangeListener listener) {
		// A null or blank property name is ignored. A name that is not pre-seeded in the listener
		// map is ignored without an error.
		if ((changeProperty!=null)&&(!changeProperty.trim().equals(""))) {
		    if(getChangeListenerMap().containsKey(changeProperty)) {
		        List<PropertyChangeListener> listenerList = getChangeListenerMap().get(changeProperty);
		        // only supported properties are accepted, and each listener is added once
		        if(!listenerList.contains(listener)) {
		            listenerList.add(listener);
		        }
		    }
		}
	}
	
	/**
	 * Method removePropertyChangeListener.
	 * 
	 * @param changeProperty the property whose changes we no longer  need notifications about.
	 * @param listener a pojo PropertyChangeListener which no longer needs notifications
	 */
	public void removePropertyChangeListener(String changeProperty,PropertyChangeListener listener) {
		// An unknown property, or a listener that is not registered, leaves everything unchanged.
		// Only the first equal entry is removed.
		if ((changeProperty!=null)&&(!changeProperty.trim().equals("")) &&getChangeListenerMap().containsKey(changeProperty)) {
		    List<PropertyChangeListener> listenerList = getChangeListenerMap().get(changeProperty);
			listenerList.remove(listener);
		}
	}

	
	/**
	 * Method notifyChangeListeners.
	 */
	private void notifyChangeListeners(String changeProperty, String oldValue, String newValue) {
	    // Property-specific listeners run first, then the ALL_SUPPORTED_PROPERTIES listeners. The
	    // second event is named ALL_SUPPORTED_PROPERTIES, not the property that changed. A
	    // listener registered under both receives two events.
	    notifyChangeListenerHelper(changeProperty, oldValue, newValue);
	    // also notify the listeners registered for all supported properties
	    notifyChangeListenerHelper(ALL_SUPPORTED_PROPERTIES, oldValue, newValue);
	}
	private void notifyChangeListenerHelper(String changeProperty, String oldValue, String newValue) {
	    // The property must be one of the keys seeded in getChangeListenerMap. Otherwise get
	    // returns null and the loop throws NullPointerException. The loop walks the live
	    // ArrayList, so a listener that adds or removes listeners for this property during the
	    // callback causes ConcurrentModificationException.
	    List<PropertyChangeListener> listeners = getChangeListenerMap().get(changeProperty);
	    
	    PropertyChangeEvent changeEvent = null;
	    for (final PropertyChangeListener listener : listeners) {
	    	// Each listener gets its own event object with the same source, name and values.
	    	changeEvent = new PropertyChangeEvent(this, changeProperty, oldValue, newValue);
	    	listener.propertyChange(changeEvent);
		}
	}
	
	private Map<String, List<PropertyChangeListener>> getChangeListenerMap() {
	    if(changeListenerMap==null) {
	        // These keys are the full set of properties that accept listeners. A new notifying
	        // property needs its key added here.
	        changeListenerMap = new HashMap<String, List<PropertyChangeListener>>();
	        changeListenerMap.put(DISPLAY_NAME_PROPERTY, new ArrayList<PropertyChangeListener>());
	        changeListenerMap.put(BOUND_TO_ALL_PROPERTY, new ArrayList<PropertyChangeListener>());
	        changeListenerMap.put(DEFAULT_VALUE_PROPERTY, new ArrayList<PropertyChangeListener>());
	        changeListenerMap.put(PROTOCOL_PROPERTY, new ArrayList<PropertyChangeListener>());
	        changeListenerMap.put(INTERFACE_PROPERTY, new ArrayList<PropertyChangeListener>());
	        changeListenerMap.put(BOUND_PROPERTY, new ArrayList<PropertyChangeListener>());
	        changeListenerMap.put(ALL_SUPPORTED_PROPERTIES, new ArrayList<PropertyChangeListener>());
			changeListenerMap.put(SELECTION_MODE_PROPERTY, new ArrayList<PropertyChangeListener>());		
			changeListenerMap.put(RANGE_START_PROPERTY, new ArrayList<PropertyChangeListener>());	
			changeListenerMap.put(RANGE_END_PROPERTY, new ArrayList<PropertyChangeListener>());			
	    }
	    
	    return changeListenerMap;
	}

	/* (non-Javadoc)
	 * @see com.ibm.jsdt.eclipse.main.bbp.ports.IBBPPort#getSelectionMode()
	 */
	public String getSelectionMode() {
		// Default to SINGLE_SELECTION_MODE if selectionMode hasn't been set
		if ((selectionMode == null) || (selectionMode.length() == 0)) {
			// A null or empty mode reads as single selection.
			return IBBPPort.SINGLE_SELECTION_MODE;
		} else {
			return selectionMode;
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.jsdt.eclipse.main.bbp.ports.IEditableBBPPort#setSelectionMode(java.lang.String)
	 */
	public void setSelectionMode(String selectionMode) {
		// The old value is reported as stored and may be null, even though getSelectionMode
		// returned SINGLE_SELECTION_MODE for it.
		String oldValue = this.selectionMode;
		this.selectionMode = selectionMode;
		notifyChangeListeners(SELECTION_MODE_PROPERTY, oldValue, selectionMode);
	}

	/* (non-Javadoc)
	 * @see com.ibm.jsdt.eclipse.main.bbp.ports.IBBPPort#getRangeEnd()
	 */
	public String getRangeEnd() {
		return rangeEnd;
	}

	/* (non-Javadoc)
	 * @see com.ibm.jsdt.eclipse.main.bbp.ports.IBBPPort#getRangeStart()
	 */
	public String getRangeStart() {
		return rangeStart;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.jsdt.eclipse.main.bbp.ports.IEditableBBPPort#setRangeEnd(java.lang.String)
	 */
	public void setRangeEnd(String portNumberString) {
		String oldValue = this.rangeEnd;
		// The string is stored without parsing. It is not checked against rangeStart or any
		// numeric range.
		this.rangeEnd = portNumberString;
		notifyChangeListeners(RANGE_END_PROPERTY, oldValue, portNumberString);
	}

	/* (non-Javadoc)
	 * @see com.ibm.jsdt.eclipse.main.bbp.ports.IEditableBBPPort#setRangeStart(java.lang.String)
	 */
	public void setRangeStart(String portNumberString) {	
		String oldValue = this.rangeStart;
		this.rangeStart = portNumberString;
		notifyChangeListeners(RANGE_START_PROPERTY, oldValue, portNumberString);
	}
}
