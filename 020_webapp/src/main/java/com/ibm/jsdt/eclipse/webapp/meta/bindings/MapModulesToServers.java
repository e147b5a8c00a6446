package com.ibm.jsdt.eclipse.webapp.meta.bindings;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.BindingArgument;
import com.ibm.jsdt.eclipse.webapp.args.MultiStringValue;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.util.List;
import java.util.Vector;

/**
 * Specifies MapModulesToServer parameter binding data
 * for module mapping.
 */
public class MapModulesToServers implements IBindingType {
    private static final String copyright = "(C) Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$
 
    
    /**
     * ctor 
     */
    public MapModulesToServers() { }
    
    /**
     * Overrides the default of true for both flags, stored as the strings "true" or "false".
     */
    public MapModulesToServers(boolean mapToAppServer, boolean mapToWebServer) { 
        getMapToAppServerConfig().setConfigValue(Boolean.toString(mapToAppServer));
        getMapToWebServerConfig().setConfigValue(Boolean.toString(mapToWebServer));
    }
    
    /**
     * @see IBindingType#getCommand()
     */
    public String getCommand() {
        return "-MapModulesToServers"; //$NON-NLS-1$
    }

    /**
     * @see IBindingType#updateBindingArg(Binding)
     */
    public void updateBindingArg(Binding binding) {
        // Arguments are positional: module, URI, then the mapping target, so their order must not
        // change.
        List<ArgumentValue> args = new Vector<ArgumentValue>();
        args.add(new ArgumentValue(Utils.escapePattern(binding.getModule())));
        args.add(new ArgumentValue(Utils.escapePattern(binding.getUri())));
        
        // shouldMapToAppServer() returns true, so the result depends only on the web server flag.
        // True gives the combined value and false gives application server only.
        if (shouldMapToAppServer() && shouldMapToWebServer()) { 
            args.add(new ArgumentValue("APPLICATION_AND_WEB_SERVER_MAPPING", false)); //$NON-NLS-1$
        } else if (shouldMapToAppServer()) { 
            args.add(new ArgumentValue("APPLICATION_SERVER_MAPPING", false)); //$NON-NLS-1$
        } else if (shouldMapToWebServer()) { 
            args.add(new ArgumentValue("WEB_SERVER_MAPPING", false)); //$NON-NLS-1$
        } else {
            args.add(new ArgumentValue("", true)); //$NON-NLS-1$
        }
        
        binding.setBindingArgument(new BindingArgument(getCommand(), new MultiStringValue(args)));
        
    }

    /**
     * @see IBindingType#updateResourceReferences(Binding)
     */
    public void updateResourceReferences(Binding binding) {
        // Nothing to do
    }


    /**
     * Calculates if this mapping should be mapped to the application server.
     * Always returns true.
     * @return true if this module should be mapped to the application server; false otherwise
     */
    public boolean shouldMapToAppServer() {
        // Returns true whatever the stored app server flag holds, so setMapToAppServer(false) does
        // not change the argument built in updateBindingArg.
        return true;
    }

    /**
     * Calculates if this mapping should be mapped to the web server.
     * @see MapModulesToServers#getMapToWebServerConfig()
     * @return true if this module should be mapped to the web server; false otherwise
     */
    public boolean shouldMapToWebServer() {
        // Boolean.parseBoolean ignores case and returns false for null or any other text, so only
        // "true" counts.
        return Boolean.parseBoolean(getMapToWebServerConfig().getValue());
    }

    
    private ArgumentValue mapToAppServerConfig = null;
    
    /**
     * Retrieves a ArgumentValue representing shouldMapToAppServer. 
     * The underlying boolean value represented by shouldMapToAppServer 
     * is the singular value in the configValue of the ArgumentValue.
     * Defaults to <code>true</code> when not yet set.
     * 
     * @return the shouldMapToAppServer ArgumentValue.
     */
    public ArgumentValue getMapToAppServerConfig() {
        // Created lazily with "true", so an unset flag reads as true. After
        // setMapToAppServerConfig(null), the next call builds a fresh default.
        if (mapToAppServerConfig == null) {
            mapToAppServerConfig = new ArgumentValue();
            mapToAppServerConfig.setConfigValue(Boolean.TRUE.toString());
        }
        return mapToAppServerConfig;
    }

    /**
     * Sets the ArgumentValue representing shouldMapToAppServer.
     * @see MapModulesToServers#getMapToAppServerConfig() 
     * @param map the ArgumentValue to set
     */
    public void setMapToAppServerConfig(final ArgumentValue map) {
        this.mapToAppServerConfig = map;
    }

    /**
     * Returns whether or not mapping for this module should be done to application servers,
     * as stored in the configValue of getMapToAppServerConfig().
     * @return whether or not mapping for this module should be done to application servers
     */
    public boolean getMapToAppServer() {
        // Reads the config value, where setMapToAppServer and the constructor store the flag as
        // text.
        return Boolean.parseBoolean(getMapToAppServerConfig().getConfigValue());
    }
    
    /**
     * Sets whether or not mapping for this module should be done <br>
     * to application servers.
     * @param mapToAppServer "true" means should map.
     */
    public void setMapToAppServer(boolean mapToAppServer) {
        getMapToAppServerConfig().setConfigValue(Boolean.toString(mapToAppServer));
    }
    
    private ArgumentValue mapToWebServerConfig = null;
    
    /**
     * Retrieves ArgumentValue shouldMapToWebServer (mapToWebServerConfig).<br>
     * Defaults to <code>true</code> when not yet set.
     * @return the mapToWebServerConfig.
     */
    public ArgumentValue getMapToWebServerConfig() {
        // Same lazy default of "true" as the app server config. A null set through the setter is
        // replaced on the next call.
        if (mapToWebServerConfig == null) {
            mapToWebServerConfig = new ArgumentValue();
            mapToWebServerConfig.setConfigValue(Boolean.TRUE.toString());
        }
        return mapToWebServerConfig;
    }

    /**
     * Sets MapModulesToServers mapToWebServerConfig.
     * @param map the mapToWebServerConfig to set
     */
    public void setMapToWebServerConfig(ArgumentValue map) {
        this.mapToWebServerConfig = map;
    }

    /**
     * Returns whether or not mapping for this module should be done to web servers
     * @return whether or not mapping for this module should be done to web servers
     */
    public boolean getMapToWebServer() {
        // Any stored text other than "true", in any case, reads as false.
        return Boolean.parseBoolean(getMapToWebServerConfig().getConfigValue());
    }
    
    /**
     * Sets whether or not mapping for this module should be done to web servers
     * @param mapToWebServer should map to web servers
     */
    public void setMapToWebServer(boolean mapToWebServer) {
        // Writes into the lazily created config, so the default is created first if none was set.
        getMapToWebServerConfig().setConfigValue(Boolean.toString(mapToWebServer));
    }

    public boolean isBindingRequired() {
        return true;
    }
    
    

}
