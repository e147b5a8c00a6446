/*
 * Holds the editable description of one network port: its label, default value, protocol,
 * interface, binding flags, and either a single value or a start/end range. A port may be backed
 * by a CustomAppVariable, which supplies its label, default value and bound flag. Most setters
 * save the old value, assign the new one, and call listeners registered for that property name and
 * for ALL_SUPPORTED_PROPERTIES. createSerializedObject flattens the state into a string-keyed map,
 * and restoreFromSerializedObject reads such a map back. updateVariable copies the edited default
 * value into the backing variable.
 */
package com.ibm.jsdt.eclipse.customapp.bbp.ports;

import com.ibm.jsdt.eclipse.customapp.CustomAppVariable;
import com.ibm.jsdt.eclipse.main.bbp.ports.BBPPortHandler;
import com.ibm.jsdt.eclipse.main.bbp.ports.IEditableBBPPort;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomAppBBPPort implements IEditableBBPPort {

    private static final String copyright = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
    
	private String id;
	private String displayName;
	private String defaultValue;
	private String protocol;
	private String interfaceValue;
	/**
	 * Read through isBoundToAll as a boxed Boolean and serialized under the key "bindingType".
	 */
	private boolean boundToAll;
    /**
     * True unless the port was constructed with a variable; setFixed fires no change event, unlike
     * most other setters.
     */
    private boolean fixed;
	
	/**
	 * The currently supported values are
	 * SINGLE_SELECTION_MODE or RANGE_SELECTION_MODE.
	 * Current default is SINGLE_SELECTION_MODE.
	 */
	private String selectionMode = "SINGLE_SELECTION_MODE";
	
	//the highest port number in the range
	private String rangeEnd;
	//the lowest port number in the range
	private String rangeStart;
	
	/**
	 * Created lazily by getPortHandlers, so callers can add handlers straight to the returned
	 * list. If setPortHandlerList stores null, the next getPortHandlers call builds a fresh empty
	 * list.
	 */
	private List<BBPPortHandler> portHandlerList;
	
	//Keys are the supported property names
	//Values are the List of listeners
	private Map<String, List<PropertyChangeListener>> changeListenerMap;
	
	/**
	 * Keys of the map written by createSerializedObject and read by restoreFromSerializedObject;
	 * renaming any of them stops previously saved maps from restoring that field.
	 */
	private static final String ID = "id";
	private static final String DISPLAY_NAME = "displayName";
	private static final String DEFAULT_VALUE = "defaultValue";
	private static final String PROTOCOL = "protocol";
	private static final String INTERFACE = "interface";
	private static final String BOUND_TO_ALL = "bindingType";
	private static final String FIXED = "fixed";
	private static final String SELECTION_MODE = "selectionMode";
	private static final String RANGE_START = "rangeStart";
	private static final String RANGE_END = "rangeEnd";
	
	/**
	 * Null for a static port; isVariablePort, updateVariable, setPortBound and isPortBound all
	 * branch on whether this is set.
	 */
	private CustomAppVariable variable;
	
	/**
	 * Builds a static, fixed port with an empty id, which restoreFromSerializedObject can then
	 * fill in.
	 */
	public CustomAppBBPPort() {
		this(null, "");
	}
	
	/**
	 * The variable is set first and fixed is set to true, then switched to false only when a
	 * variable is given. The label and default value are copied from the variable once, at
	 * construction. No listener can be registered yet, so the events fired by these setters reach
	 * nobody.
	 */
	public CustomAppBBPPort(CustomAppVariable variable, String id) {
		this.setVariable(variable);
		//Default to Fixed, ports backed by a variable are not fixed
		this.setFixed(true);
		this.setId(id);
		if (variable != null) {
			this.setDisplayName(variable.getVariableLabel());
			this.setDefaultValue(variable.getUserValue());
			this.setFixed(false);
		}
	}
	
	@Override
	public String getId() {
		return this.id;
	}
	
	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getDisplayName() {
		return this.displayName;
	}
	
	@Override
	public void setDisplayName(String name) {
	    String oldName = this.displayName;
		this.displayName = name;
		notifyChangeListeners("DISPLAY_NAME_PROPERTY", oldName, name);
	}

	@Override
	public Boolean isBoundToAll() {
		return this.boundToAll;
	}
	@Override
	public void setBoundToAll(boolean boundToAll) {
	    // Setters fire even when the new value equals the old one, because listeners are called
	    // directly with no equality check.
	    boolean oldValue = this.boundToAll;
		this.boundToAll = boundToAll;
		notifyChangeListeners("BOUND_ALL_PROPERTY", Boolean.toString(oldValue), Boolean.toString(boundToAll));
	}
	
	@Override
	public String getDefaultValue() {
		return this.defaultValue;
	}
	
	@Override
	public void setDefaultValue(String defaultValue) {
	    String oldValue = this.defaultValue;
		this.defaultValue = defaultValue;
		notifyChangeListeners("DEFAULT_VALUE_PROPERTY", oldValue, defaultValue);
	}
	
	@Override
	public String getProtocol() {
		return this.protocol;
	}
	
	@Override
	public void setProtocol(String protocol) {
	    String oldProtocol = this.protocol;
		this.protocol = protocol;
        notifyChangeListeners("PROTOCOL_PROPERTY", oldProtocol, protocol);
	}
	
	@Override
	public String getInterface() {
		return this.interfaceValue;
	}
	
	@Override
	public void setInterface(String newInterface) {
	    String oldInterface = this.interfaceValue;
		this.interfaceValue = newInterface;
		notifyChangeListeners("INTERFACE_PROPERTY", oldInterface, newInterface);
	}

	/**
	 * @return the variable
	 */
	public CustomAppVariable getVariable() {
		return variable;
	}

	/**
	 * @param variable the variable to set
	 */
	public void setVariable(CustomAppVariable variable) {
		this.variable = variable;
	}
	
	private boolean isVariablePort() {
		if (this.getVariable() != null) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Does nothing for a static port; for a variable port, the variable's user value becomes this
	 * port's default value.
	 */
	public void updateVariable() {
		if (isVariablePort()) {
			this.getVariable().setUserValue(this.getDefaultValue());
		}
	}
	
	/**
	 * For a static port this changes nothing and fires no event, because the bound flag lives only
	 * in the backing variable.
	 */
	public void setPortBound(boolean bound) {
		if (this.getVariable() != null) {
			String oldBound = Boolean.toString(this.getVariable().isPortBound());
			this.getVariable().setPortBound(bound);
			notifyChangeListeners("BOUND_PROPERTY", oldBound, Boolean.toString(bound));
		}
	}
	
	/**
	 * A static port always counts as bound; a variable port reports its variable's flag.
	 */
	public boolean isPortBound() {
		boolean bound = true;
		if (this.getVariable() != null) {
			bound = this.getVariable().isPortBound();
		}
		return bound;
	}
	
    public boolean isFixed() {
        return this.fixed;
    }
    
    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }
    

	@Override
	public List<BBPPortHandler> getPortHandlers() {
		if (portHandlerList == null){
			portHandlerList = new ArrayList<BBPPortHandler>();
		}
		return portHandlerList;
	}
	
	/**
	 * @param portHandlerList
	 */
	public void setPortHandlerList(List<BBPPortHandler> portHandlerList) {
		this.portHandlerList = portHandlerList;
	}
	
	@Override
	public String getComponentId() {
        // Always null for this class.
        return null;
	}

	/**
	 * Values are Strings or Booleans; unset fields are stored as null entries, which HashMap
	 * allows.
	 */
	public Map<String, Object> createSerializedObject() {
		Map<String, Object> serializedPortMap = new HashMap<String, Object>();
		serializedPortMap.put(ID, getId());
		serializedPortMap.put(DISPLAY_NAME, getDisplayName());
		serializedPortMap.put(DEFAULT_VALUE, getDefaultValue());
		serializedPortMap.put(PROTOCOL, getProtocol());
		serializedPortMap.put(INTERFACE, getInterface());
		serializedPortMap.put(BOUND_TO_ALL, isBoundToAll());
		serializedPortMap.put(FIXED, isFixed());
		serializedPortMap.put(SELECTION_MODE, getSelectionMode());
		serializedPortMap.put(RANGE_START, getRangeStart());
		serializedPortMap.put(RANGE_END, getRangeEnd());
		return serializedPortMap;
	}

	public boolean restoreFromSerializedObject(Object serializedObject) {
		boolean success = true;
		//Only serialized ports stored as a HashMap can be restored
		if (serializedObject instanceof HashMap<?,?>) {
			Map<?,?> map = (Map<?, ?>)serializedObject;
			Object obj = map.get(ID);
			// Missing or null entries keep the current value; an entry of the wrong type throws
			// ClassCastException at its cast.
			if (obj != null) {
				setId((String)obj);
			}

			//For Variables, we need to set the new display name
			//If the port isn't backed by a variable, we should continue to display the saved display name
			String displayName = "";			
			// A non-empty variable label wins over the saved name; for example, a label "HTTP
			// port" replaces a saved "Web". A static port falls back to the saved name, which may
			// be null.
			if (this.getVariable() != null) {
			    displayName = this.getVariable().getVariableLabel();
			}
			if ((displayName == null) || (displayName.equals(""))) {
			    displayName = (String)map.get(DISPLAY_NAME);
			}
			// Called unconditionally, so a display-name event fires on every restore.
			setDisplayName(displayName);

			obj = map.get(DEFAULT_VALUE);
			if (obj != null) {
				setDefaultValue((String)obj);
			}
			obj = map.get(PROTOCOL);
			if (obj != null) {
				setProtocol((String)obj);
			}
			obj = map.get(INTERFACE);
			if (obj != null) {
				setInterface((String)obj);
			}
			obj = map.get(BOUND_TO_ALL);
			if (obj != null) {
				setBoundToAll((Boolean)obj);
			}
			obj = map.get(FIXED);
			if (obj != null) {
				setFixed((Boolean)obj);
			}
			obj = map.get(SELECTION_MODE);
			if (obj != null) {
				setSelectionMode((String)obj);
			}
			obj = map.get(RANGE_START);
			if (obj != null) {
				setRangeStart((String)obj);
			}
			obj = map.get(RANGE_END);
			if (obj != null) {
				setRangeEnd((String)obj);
			}
		} else {
			success = false;
		}
		return success;
	}

	@Override
	public boolean isConfigured() {
	    // Because && binds tighter than ||, this is true when either display name, protocol,
	    // interface and default value are all non-blank in SINGLE_SELECTION_MODE, or both range
	    // ends are non-blank in RANGE_SELECTION_MODE. For example, RANGE_SELECTION_MODE with start
	    // "8000" and end "8010" returns true even with a blank display name.
	    if (((getDisplayName() != null) && (!getDisplayName().trim().equals(""))) 
	    && ((getProtocol() != null) && (!getProtocol().trim().equals(""))) 
	    && ((getInterface() != null) && (!getInterface().trim().equals("")))
	    && (getSelectionMode().equals("SINGLE_SELECTION_MODE"))
	    && ((getDefaultValue() != null) && (!getDefaultValue().trim().equals(""))) 
	    || (getSelectionMode().equals("RANGE_SELECTION_MODE"))
	    && ((getRangeStart() != null) && (!getRangeStart().trim().equals(""))) 
	    && ((getRangeEnd() != null) && (!getRangeEnd().trim().equals("")))) {

	        return true;
	    }
	    else {
	        return false;
	    }
	}
	
	@Override
	public String toString() {
		String text = getDisplayName();
		// For example, name "Web" with default "80" gives "Web (80)"; a null default gives just
		// the name.
		if (getDefaultValue() != null) {
		    text += " (" + getDefaultValue() + ")";
		}
		return text;
	}

	@Override
	public void addPropertyChangeListener(String property, PropertyChangeListener listener) {
		
		// Only names already keyed in getChangeListenerMap are accepted; other names are ignored
		// silently, and a listener already present is not added twice.
		if ((property != null) && (!property.trim().equals(""))
		        && getChangeListenerMap().containsKey(property)) {
			List<PropertyChangeListener> listenerList = getChangeListenerMap().get(property);
			if (!listenerList.contains(listener)) {
				listenerList.add(listener);
			}
		}
	}

	@Override
	public void removePropertyChangeListener(String property, PropertyChangeListener listener) {
		if ((property != null) && (!property.trim().equals(""))
		        && getChangeListenerMap().containsKey(property)) {
			List<PropertyChangeListener> listenerList = getChangeListenerMap().get(property);
			// Removing a listener that was never added leaves the list unchanged.
			listenerList.remove(listener);
		}
	}
	
	/**
	 * Notifies listeners that a property has changed
	 * <br>
	 * Note: An event will also be fired off that contains the property
	 * ALL_SUPPORTED_PROPERTIES
	 * @param property
	 * @param oldValue
	 * @param newValue
	 */
	private void notifyChangeListeners(String property, String oldValue, String newValue) {
		// Each change is delivered twice. The second event's property name is
		// ALL_SUPPORTED_PROPERTIES, so its listeners see the old and new values but not which
		// property changed.
		notifyChangeListenerHelper(property, oldValue, newValue);
		notifyChangeListenerHelper("ALL_SUPPORTED_PROPERTIES", oldValue, newValue);
	}
	
	/**
	 * Helper method that notifies change listeners of a property change
	 * @param property
	 * @param oldValue
	 * @param newValue
	 */
	private void notifyChangeListenerHelper(String property, String oldValue, String newValue) {
		// The property must be one of the keys created in getChangeListenerMap; otherwise get
		// returns null and the loop throws NullPointerException.
		List<PropertyChangeListener> listeners = getChangeListenerMap().get(property);
		for (PropertyChangeListener listener : listeners) {
			// A new event is built for each listener, and listeners run synchronously in the order
			// they were registered.
			listener.propertyChange(new PropertyChangeEvent(this, property, oldValue, newValue));
		}
	}
	
	/**
	 * Lazy instantiator/Getter for the changeListenerMap
	 * @return
	 */
	private Map<String, List<PropertyChangeListener>> getChangeListenerMap() {
		// Fills in all ten property keys on first use; any new notified property needs its key
		// added here, or its notification fails.
		if (changeListenerMap == null) {
			changeListenerMap = new HashMap<String, List<PropertyChangeListener>>();
			changeListenerMap.put("DISPLAY_NAME_PROPERTY", new ArrayList<PropertyChangeListener>());
			changeListenerMap.put("BOUND_ALL_PROPERTY", new ArrayList<PropertyChangeListener>());
			changeListenerMap.put("DEFAULT_VALUE_PROPERTY", new ArrayList<PropertyChangeListener>());
			changeListenerMap.put("PROTOCOL_PROPERTY", new ArrayList<PropertyChangeListener>());
			changeListenerMap.put("INTERFACE_PROPERTY", new ArrayList<PropertyChangeListener>());
			changeListenerMap.put("BOUND_PROPERTY", new ArrayList<PropertyChangeListener>());
			changeListenerMap.put("ALL_SUPPORTED_PROPERTIES", new ArrayList<PropertyChangeListener>());
			changeListenerMap.put("SELECTION_MODE_PROPERTY", new ArrayList<PropertyChangeListener>());
			changeListenerMap.put("RANGE_START_PROPERTY", new ArrayList<PropertyChangeListener>());
			changeListenerMap.put("RANGE_END_PROPERTY", new ArrayList<PropertyChangeListener>());
		}
		return changeListenerMap;
	}

    public String getSelectionMode() {
        return selectionMode;
    }

    /**
     * The mode string is not checked; isConfigured recognises only SINGLE_SELECTION_MODE and
     * RANGE_SELECTION_MODE.
     */
    public void setSelectionMode(String type) {
        String oldMode = this.selectionMode;
        this.selectionMode = type;
        notifyChangeListeners("SELECTION_MODE_PROPERTY", oldMode, type);
    }

    public String getRangeEnd() {
        return rangeEnd;
    }

    public String getRangeStart() {
        return rangeStart;
    }

    /**
     * Range values are kept as strings and never parsed, so the start is not checked against the
     * end.
     */
    public void setRangeEnd(String portNumberString) {
        String oldRangeEnd = this.rangeEnd;
        this.rangeEnd = portNumberString;
        notifyChangeListeners("RANGE_END_PROPERTY", oldRangeEnd, portNumberString);
    }

    public void setRangeStart(String portNumberString) {
        String oldRangeStart = this.rangeStart;
        this.rangeStart = portNumberString;
        notifyChangeListeners("RANGE_START_PROPERTY", oldRangeStart, portNumberString);
    }
    
}
