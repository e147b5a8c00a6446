package com.ibm.jsdt.eclipse.dbapp;

import com.ibm.jsdt.eclipse.main.models.ConfigurableValueImpl;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;

import java.util.HashMap;
import java.util.Map;

/**
 * A side-band storage for variables backing a DbApp plugin validator parameter.
 */
public class DbAppStringVariable extends ConfigurableValueImpl {
    private static final String copyright = "(C) Copyright IBM Corporation 2008.";

    /** NAME_KEY is the name of the key in the data Map that holds the variable name. */
    public static final String NAME_KEY = "DBAPP_VARIABLE_NAME";

    /** memos is a Map that is used to memorize the state of the string variable. This can be used to store configuration
     * information so it is possible to restore it later.
     */
    private Map<String, ConfigurableValueImpl> memos = new HashMap<String, ConfigurableValueImpl>();

    /** Constructor
     * 
     * The data map is primed as follows:
     * <ul>
     * <li><code>DBAPP_VARIABLE_NAME</code> - the name of this variable, used to locate the variable in the model.</li>
     * <li><code>variable_id</code> - the id of the variable from within the variable model.</li>
     * <li><code>variable_association_type</code> - the kind of association this string variable has; always a
     * properties association.</li>
     * <li><code>variable_association_response_file_name</code> - the name of the response file this variable
     * mirrors (always SqlRuntime.properties).</li>
     * <li><code>variable_association_property_keyword</code> - the property key in the response file.</li>
     * <li><code>variable_type</code> - the type of this variable, always the string type.</li>
     * </ul>
     * @param variableId the identifier for the variable, as stored in the variable model.
     * @param propertyKey the property key that is used in the response file as the value for this variable. 
     * @param defaultValue  default string value for this variable.
     */
    public DbAppStringVariable(String variableId, String propertyKey, String defaultValue) {
        super();

        // Create this up as a deferred resolved variable so that values will be
        // substituted later.
        this.setDefer(true);

        // The variable NAME contained in this node is how we match up the variable.
        getData().put(NAME_KEY, variableId);

        // Default to an empty value rather than null.
        setUserValue((defaultValue == null ? "" : defaultValue));

        // These entries tie the variable to the given property key in SqlRuntime.properties. The
        // variable id is stored under both NAME_KEY and variable_id.
        getData().put("variable_id", variableId);
        getData().put("variable_association_type", "propertiesAssociation");
        getData().put("variable_association_response_file_name", "SqlRuntime.properties");
        getData().put("variable_association_property_keyword", propertyKey);
        getData().put("variable_type", VariablesModel.VariableType.STRING.getNodeName());
    }

    /** Makes a backup of the current variable under the default (null) key. */
    public void backup() { backup(null); }

    /**
     * Makes a backup of the current variable under the specified key.
     * 
     * @param id the id used to backup this variable's current state.
     */
    public void backup(String id) {
        // backup() uses the null key, which a HashMap accepts. An existing memo for the id is
        // overwritten, so each id holds only its latest backup.
        ConfigurableValueImpl memo = getMemos().get(id);
        if (memo==null) {
            memo = new ConfigurableValueImpl();
            this.getMemos().put(id,memo);
        }
        // Copy over the important parts
        memo.setConfigValue(getConfigValue());
        memo.setUserValue(getUserValue());
        memo.setRequired(getRequired());
        memo.setDefer(getDefer());
        
        // Copy over the data values
        memo.getData().clear();
        // Clearing first keeps keys removed since an earlier backup from lingering. The entries
        // are copied, but their values are shared with this variable.
        memo.getData().putAll(this.getData());
    }
    
    /** Restores the previously backed up variable from the default (null) key. */
    public void restore() { restore(null); }

    /**
     * Restores the previously backed up variable from the specified key
     * 
     * @param id the identifier of the backed up variable to restore.
     */
    public void restore(String id) {
        ConfigurableValueImpl memo = getMemos().get(id);
        // An id with no backup leaves the variable unchanged.
        if (memo != null) {
            setConfigValue(memo.getConfigValue());
            setUserValue(memo.getUserValue());
            setRequired(memo.getRequired());
            setDefer(memo.getDefer());
            // Data is replaced wholesale, so NAME_KEY and the association entries come back as
            // they were at backup time.
            getData().clear();
            getData().putAll(memo.getData());
        }
    }

    /**
     * Returns the map containing the backup data. If no backups exist, this method allocates a map.
     * 
     * @return a <code>Map<String, ConfigurableValueImpl></code> map containing
     * backups of this variable.
     */
    private Map<String, ConfigurableValueImpl> getMemos() {
        if (memos == null) {
            memos = new HashMap<String, ConfigurableValueImpl>();
        }
        return memos;
    }
    
    /** Returns the variable name, used for identification internal to this plugin. */
    public String toString() {
        // Returns null if NAME_KEY has been removed from the data map.
        return (String)this.getData().get(NAME_KEY);
    }
}
