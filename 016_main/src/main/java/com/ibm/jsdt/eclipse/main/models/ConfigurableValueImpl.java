package com.ibm.jsdt.eclipse.main.models;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Actual implementation of Configurable values.
 *
 */
public class ConfigurableValueImpl implements IConfigurableValue, Serializable, Cloneable {

    /**
     * Changing this value makes instances serialized earlier unreadable.
     */
    static final long serialVersionUID = 2245092945477815690L;
    
    private Map<String, Object> data; // the map that contains all of the data
    private boolean defer;
    private boolean required;
    private String configValue;
    private String userValue;
    
    //memos for stored states
    @SuppressWarnings("unchecked")
    private transient Map<String, ConfigurableValueImpl> memos = new HashMap<String, ConfigurableValueImpl>();
    
    /**
     * Gets the current memos in use by this class.  Lazy initializes the memos map.
     * @return a Map<String, ConfigurableValueImpl> containing memos of ConfigurableValueImpl objects.
     */
    private Map<String, ConfigurableValueImpl> getMemos() {
        // memos is transient, so it is null after deserialization. It is recreated here on first
        // use.
        if (memos == null) {
            memos = new HashMap<String, ConfigurableValueImpl>();
        }
        return memos;
    }
    

    /**
     * Stores the current state of the object in an internal map used for later retrieval.
     */
    public void backup() {
        backup(null);
    }
    
    /**
     * Stores the current state of the object using the given id value.
     * @param id the id of the stored state.  Previous saves with the same id will be overwritten.
     */
    public void backup(String id) {
        
        // A null id is a valid HashMap key, so the no-argument backup and restore share one
        // default slot. An existing memo for the id is reused and overwritten.
        ConfigurableValueImpl memo = getMemos().get(id);
        if (memo == null) {
            memo = new ConfigurableValueImpl();
            getMemos().put(id, memo);
        }
        
        memo.configValue = configValue;
        memo.userValue = userValue;
        memo.required = required;
        memo.defer = defer;
        // Only the entries are copied. Values held in the map are shared between the memo and this
        // object, so changing such a value after a backup also changes the backup.
        memo.getData().clear();
        memo.getData().putAll(getData());
    }
    
    /**
     * Restores the current state of the object using the currently stored state.  Does nothing if no state has been
     * stored.
     */
    public void restore() {
        restore(null);
    }
    
    /**
     * Restores the current state of the object using the stored state identified by the given id.  Does nothing if
     * no state with the given id exists.
     * @param id the id of the state to restore
     */
    public void restore(String id) {
        ConfigurableValueImpl memo = getMemos().get(id);
        
        if (memo != null) {
            configValue = memo.configValue;
            userValue = memo.userValue;
            required = memo.required;
            defer = memo.defer;
            getData().clear();
            // The live map is cleared and refilled rather than replaced, so holders of a reference
            // from getData see the restored entries.
            getData().putAll(memo.getData());
        }
    }

    /**
     * Returns a copy of itself
     * @return an Object containing a clone of the current object.
     */
    public Object clone(){
        // The clone gets its own data map, holding the same values as this one. Memos are not
        // copied, so the clone starts with no backups.
        ConfigurableValueImpl retval = new ConfigurableValueImpl();
        retval.configValue = configValue;
        retval.userValue = userValue;
        retval.defer = defer;
        retval.required = required;
               
        retval.getData().putAll(getData());
        
        return retval;
    }
    
    
    //implement the IConfigurableValue methods here
    public String getValue() {
        // A user value, when set, always takes precedence over the configuration value.
        if (userValue != null) {
            return userValue;
        }
        return configValue;
    }
    
    
    
    
    
    
    
    public Map<String, Object> getData() {
        if (data == null) {
            data = new HashMap<String, Object>();
        }
        return data;
    }
    /**
     * The map is kept as given. A null map is replaced with an empty one on the next getData call.
     */
    public void setData(Map<String, Object> data) {
        this.data = data;
    }
    
    
    public boolean getDefer() {
        return defer;
    }
    public void setDefer(boolean defer) {
        this.defer = defer;
    }
    public boolean getRequired() {
        return required;
    }
    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getConfigValue() {
        return configValue;
    }
    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }
    public String getUserValue() {
        return userValue;
    }
    
    /**
     * Sets the user value.  If the user value is equivalent to the configuration value, the user value
     * will be set to null.
     * @param value the user value for the variable
     */
    public void setUserValue(String value) {
        
        // With configuration value "8080", setting "8080" clears the user value and getValue still
        // returns "8080", while "9090" is stored. When no configuration value is set, any value is
        // kept. A later setConfigValue does not clear a user value that now matches it.
        if (value == null || getConfigValue() == null || !getConfigValue().equals(value)) {
            userValue = value;
        }else{
            userValue = null;
        }
    }
}
