package com.ibm.jsdt.eclipse.webapp.configuration;

import com.ibm.jsdt.eclipse.webapp.IContributor;
import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.python.Block;
import com.ibm.jsdt.eclipse.webapp.util.OrderedProperties;

import java.util.Arrays;
import java.util.List;

/**
 * A class containing initialization settings for the web server
 * 
 */
public class WebServerSettings implements IContributor {

    static final String copyright = "(C) Copyright Example Vendor 2007, 2008."; //$NON-NLS-1$

    /**
     * The prefix for all requested properties
     */
    public static final String PREFIX = "launcher.webServerSettings."; //$NON-NLS-1$

    /**
     * The missing action value used if the target web server is not found
     */
    private ArgumentValue      missingAction;

    /**
     * The web server name where the application will be deployed
     */
    private ArgumentValue      name;

    /**
     * Is the web server necessary?
     */
    private ArgumentValue      required;
    
    /**
     * The type of target server
     */
    private ArgumentValue      type;

    /**
     * The web server's port
     */
    private ArgumentValue      port;

    /**
     * The web server's HTTPS port
     */
    private ArgumentValue      sslPort;

    /**
     * The web server's IHS plugin path
     */
    private ArgumentValue      pluginPath;
    
    /**
     * Gets a list of all {@link ArgumentValue} used in these settings
     * 
     * @return A list of arguments used by these settings
     */
    public List<ArgumentValue> getArguments() {
        // The list order is the order in which properties are put, and a later argument overwrites
        // an equal key. Each getter rebuilds its default if its field is null, so no element is
        // null.
        return Arrays.asList(new ArgumentValue[] {
            getRequired(), getName(), getMissingAction(), getType(), getPort(), getSSLPort(), getPluginPath()
        });
    }

    /**
     * documentation inherited from IContributor
     */
    public void contribute(final Block script, final OrderedProperties properties) {
        // The script block is not used. Only properties are contributed.
        for (ArgumentValue value : getArguments()) {
            properties.putAll(value.getPropertiesValue());
        }
    }

    /**
     * Returns the missing action. If the named missing action does not exist it
     * is created and the externalize flag set to <code>true</code>.
     * 
     * @return The missing action
     */
    public ArgumentValue getMissingAction() {
        // There is no default config value, only the externalized key
        // "launcher.webServerSettings.missingAction". The name and pluginPath getters follow the
        // same pattern.
        if (missingAction == null) {
            missingAction = new ArgumentValue();
            missingAction.setExternalize(true);
            missingAction.setPropertyName(PREFIX + "missingAction"); //$NON-NLS-1$
        }
        return missingAction;
    }

    /**
     * Sets the missing action to use for this web server.
     * 
     * @param targetServerMissingOption The missing action to use
     */
    public void setMissingAction(final ArgumentValue targetServerMissingOption) {
        // Passing null restores the default on the next getMissingAction call. All setters in this
        // class behave this way.
        this.missingAction = targetServerMissingOption;
    }

    /**
     * Gets the web server name. If the name does not exist it is created and the externalize flag is set to <code>true</code>.
     * 
     * @return The web server name
     */
    public ArgumentValue getName() {
        if (name == null) {
            name = new ArgumentValue();
            name.setExternalize(true);
            name.setPropertyName(PREFIX + "name"); //$NON-NLS-1$
        }
        return name;
    }

    /**
     * Sets the name of the web server to use.
     * 
     * @param targetServer The name of the web server to use
     */
    public void setName(final ArgumentValue targetServer) {
        this.name = targetServer;
    }

    /**
     * Gets the required flag. If the flag does not exist it is created as externalized, false.
     * 
     * @return The required flag value
     */
    public ArgumentValue getRequired() {
        if (required == null) {
            required = new ArgumentValue();
            required.setExternalize(true);
            // The default is stored as the string "false".
            required.setConfigValue(Boolean.FALSE.toString());
            required.setPropertyName(PREFIX + "required"); //$NON-NLS-1$
        }
        return required;
    }

    /**
     * Sets the required flag
     * 
     * @param enable The required flag
     */
    public void setRequired(final ArgumentValue enable) {
        this.required = enable;
    }
    
    /**
     * Gets the type. If the type does not exist it is created and the externalize flag set to <code>true</code>.
     * @return The type.
     */
    public ArgumentValue getType() {
        if (type == null) {
            type = new ArgumentValue();
            type.setExternalize(true);
            // The default server type is the string "IHS".
            type.setConfigValue("IHS"); //$NON-NLS-1$
            type.setPropertyName(PREFIX + "type"); //$NON-NLS-1$
        }
        return type;
    }
    
    /**
     * Sets the type.
     * @param type The type to set.
     */
    public void setType(ArgumentValue type) {
        this.type = type;
    }

    /**
     * Gets the port. If the port does not exist it is created and the externalize flag set to <code>true</code>.
     * 
     * @return The port.
     */
    public ArgumentValue getPort() {
        if (port == null) {
            port = new ArgumentValue();
            port.setExternalize(true);
            // Ports are held as strings. The default HTTP port is "80".
            port.setConfigValue("80"); //$NON-NLS-1$
            port.setPropertyName(PREFIX + "port"); //$NON-NLS-1$
        }
        return port;
    }

    /**
     * Sets the port
     * 
     * @param port The port.
     */
    public void setPort(final ArgumentValue port) {
        this.port = port;
    }

    /**
     * Gets the SSL port
     * 
     * @return The SSL port
     */
    public ArgumentValue getSSLPort() {
        // This value is created lazily with the externalize flag set, like the other getters. The
        // default is the string "443".
        if (sslPort == null) {
            sslPort = new ArgumentValue();
            sslPort.setExternalize(true);
            sslPort.setConfigValue("443"); //$NON-NLS-1$
            sslPort.setPropertyName(PREFIX + "sslPort"); //$NON-NLS-1$
        }
        return sslPort;
    }

    /**
     * Sets the HTTPS port
     * 
     * @param sslPort The HTTPS port
     */
    public void setSSLPort(final ArgumentValue sslPort) {
        this.sslPort = sslPort;
    }

    /**
     * Gets the IHS plugin path
     * 
     * @return The IHS plugin path
     */
    public ArgumentValue getPluginPath() {
        // Unlike type and the ports, the plugin path has no default config value.
        if (pluginPath == null) {
            pluginPath = new ArgumentValue();
            pluginPath.setExternalize(true);
            pluginPath.setPropertyName(PREFIX + "pluginPath"); //$NON-NLS-1$
        }
        return pluginPath;
    }

    /**
     * Sets the IHS plugin path
     * 
     * @param pluginPath The IHS plugin path
     */
    public void setPluginPath(final ArgumentValue pluginPath) {
        this.pluginPath = pluginPath;

    }

}
