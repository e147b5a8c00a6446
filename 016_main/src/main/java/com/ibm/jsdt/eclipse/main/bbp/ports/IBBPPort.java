package com.ibm.jsdt.eclipse.main.bbp.ports;

import java.beans.PropertyChangeListener;
import java.util.List;

/**
 * Interface describes a port, and what is contained within that port
 */
public interface IBBPPort {
    /**
     * Interface fields are implicitly public, static and final. The property constants are the
     * names listeners register under. BOUND_TO_ALL_PROPERTY holds the string "BOUND_ALL_PROPERTY",
     * so code comparing strings must use the constant and not its name. In BBPPort,
     * addPropertyChangeListener accepts only these names and ignores any other without an error.
     * Listeners under ALL_SUPPORTED_PROPERTIES hear every notified change, but their events are
     * named ALL_SUPPORTED_PROPERTIES rather than the changed property, and carry only the old and
     * new strings. The two selection mode constants decide what isConfigured checks. Single mode
     * needs a non-blank default value, and range mode needs a non-blank range start and end.
     * isBoundToAll returns a boxed Boolean while the other flags are primitive, so a caller that
     * unboxes a null from an implementation gets NullPointerException. getPortHandlers may return
     * the port's live list, and its own note limits supported changes to edits inside that list.
     */
    static final String copyright =     
            "(C) Copyright Example Vendor 2007, 2008."; 
    
    /**
     * Property for retrieving or listening for changes
     * to the displayName property
     */
    static final String DISPLAY_NAME_PROPERTY = "DISPLAY_NAME_PROPERTY";
    
    /**
     * Property for retrieving or listening for changes
     * to the boundToAll property
     */
    static final String BOUND_TO_ALL_PROPERTY = "BOUND_ALL_PROPERTY";
    
    /**
     * Property for retrieving or listening for changes
     * to the defaultValue property
     */
    static final String DEFAULT_VALUE_PROPERTY = "DEFAULT_VALUE_PROPERTY";
    
    /**
     * Property for retrieving or listening for changes
     * to the protocol property
     */
    static final String PROTOCOL_PROPERTY = "PROTOCOL_PROPERTY";
    
    /**
     * Property for retrieving or listening for changes
     * to the interface property
     */
    static final String INTERFACE_PROPERTY = "INTERFACE_PROPERTY";
    
    /**
     * Property for retrieving or listening for changes
     * to the bound property
     */
    static final String BOUND_PROPERTY = "BOUND_PROPERTY";

    /**
     * Property for retrieving or listening for changes
     * to the selection mode property
     */
    static final String SELECTION_MODE_PROPERTY = "SELECTION_MODE_PROPERTY";
    
    /**
     * Property for retrieving or listening for changes
     * to the range start property
     */
    static final String RANGE_START_PROPERTY = "RANGE_START_PROPERTY";
    
    /**
     * Property for retrieving or listening for changes
     * to the range end property
     */
    static final String RANGE_END_PROPERTY = "RANGE_END_PROPERTY";
    
    /**
     * A special pseudo property that one can use to
     * get change notifications on all of the values
     * instead of just one of them
     */
    static final String ALL_SUPPORTED_PROPERTIES = "ALL_SUPPORTED_PROPERTIES";
    
    /**
     * Selection strategy constant indicating single value selection
     */
    static final String SINGLE_SELECTION_MODE = "SINGLE_SELECTION_MODE";
    
    /**
     * Selection strategy constant indicating range selection
     */
    static final String RANGE_SELECTION_MODE = "RANGE_SELECTION_MODE";

    /**
     * Retrieves the ID for this port.
     * 
     * @return the id of this port
     */
    public String getId();
    
    /**
     * Retrieves the humane name for this port.
     * This is the one that generally is displayed
     * to users
     * 
     * @return the display name for this port
     */
    public String getDisplayName();
    
    /**
     * Is this port bound initially to all adapters
     * on the system.  This is only helpful if the
     * port is used with TCP or UDP
     * 
     * @return whether this port defaults to binding all
     * network adapters
     */
    public Boolean isBoundToAll();
    
    /**
     * Defines what the default value for this port is
     * 
     * @return the default value for this port
     */
    public String getDefaultValue();
    
    /**
     * Defines how this port works
     * (what is consumes, produces, and how
     * it operates) internally.
     * 
     * @return the protocol for this port
     */
    public String getProtocol();
    
    /**
     * Defines which network interface should
     * be used by this port. This is only 
     * helpful if the port uses TCP or UDP. 
     * 
     * @return the network interface for this port
     */
    public String getInterface();
    
    /**
     * States if the port is bound.
     * 
     * @return whether this port is currently bound
     */
    public boolean isPortBound();
    
    /**
     * Is the port fixed or variable.
     * Static port or a varying one.
     * 
     * @return whether the port is a static port or a varying port
     */
    public boolean isFixed();
    
    /**
     * This method states whether the main properties
     * have been set for this port.
     * 
     * @return whether or not main properties are set
     */
    public boolean isConfigured();
    
    /**
     * Gets any handlers associated with this port.
     * 
     * Only list changes within this list are supported when using this method instead
     * of using the setter method.
     * 
     * @return list of BBPPortHandler
     */
    public abstract List<BBPPortHandler> getPortHandlers();

    /**
     * Gets the component id that declared this port.
     * 
     * @return the id of the component that declared this port.
     */
    public String getComponentId();

    /**
     * Get the start of the range if this port uses range mode (i.e. can use a range of values)
     * 
     * @return the start of the range
     */
    public String getRangeStart();
    
    /**
     * Get the end of the range if this port uses range mode (i.e. can use a range of values)
     * 
     * @return the end of the range
     */
    public String getRangeEnd();
    
    /**
     * Method getSelectionMode.
     * 
     * @return the selection mode being used for this port
     */
    public String getSelectionMode();
    
    /**
     * Method to be used to listen for changes to specific
     * properties of this port.  Sometimes you are only 
     * interested in one or two properties changing on this
     * port instead of all of them
     * 
     * @param property the property you are interested in listening for changes to 
     * @param listener the specific listener interested in listening for changes 
     */
    public void addPropertyChangeListener(String property, PropertyChangeListener listener);
    
    /**
     * Method to remove the specific property change listener
     * from being notified of changes to this port
     * 
     * @param property the property you are interested in listening for changes to
     * @param listener the listener who no longer wants notifications on this port
     */
    public void removePropertyChangeListener(String property, PropertyChangeListener listener);
    
}
