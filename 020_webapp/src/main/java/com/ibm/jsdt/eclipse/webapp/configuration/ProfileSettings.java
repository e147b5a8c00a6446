package com.ibm.jsdt.eclipse.webapp.configuration;

import com.ibm.jsdt.eclipse.webapp.IContributor;
import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.python.Block;
import com.ibm.jsdt.eclipse.webapp.util.OrderedProperties;

import java.util.Arrays;
import java.util.List;

/**
 * A class containing initialization settings for the profile
 * 
 */
public class ProfileSettings implements IContributor {

    static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    /**
     * The prefix for all requested properties
     */
    public static final String PREFIX = "launcher.profileSettings."; //$NON-NLS-1$

    /**
     * The missing action value used if the named profile is not found
     */
    private ArgumentValue        missingAction;

    /**
     * The name of the profile
     */
    private ArgumentValue        name;

    /**
     * Enable WebSphere administration security
     */
    private ArgumentValue        enableAdminSecurity;

    /**
     * Gets a list of all {@link ArgumentValue} used in this profile
     * 
     * @return A list of arguments used by this profile
     */
    public List<ArgumentValue> getArguments() {
        // The list order is the order in which contribute puts properties. The getters never
        // return null, because a field cleared through a setter is rebuilt with its default on the
        // next call.
        return Arrays.asList(new ArgumentValue[] {
            getName(), getMissingAction(), getEnableAdminSecurity()
        });
    }

    /**
     * documentation inherited from IContributor
     */
    public void contribute(final Block script, final OrderedProperties properties) {
        // The script block is not used. Only properties are contributed, and a key repeated by a
        // later argument overwrites the earlier value.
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
        // This default is created lazily. Passing null to setMissingAction brings it back on the
        // next call.
        if (missingAction == null) {
            missingAction = new ArgumentValue();
            missingAction.setExternalize(true);
            // The key is "launcher.profileSettings.missingAction". Every key here shares PREFIX.
            missingAction.setPropertyName(PREFIX + "missingAction"); //$NON-NLS-1$
        }
        return missingAction;
    }

    /**
     * Sets the missing action to use for this profile.
     * 
     * @param missingAction The missing action to use
     */
    public void setMissingAction(final ArgumentValue missingAction) {
        this.missingAction = missingAction;
    }

    /**
     * Gets the profile name. If the name does not exist it is created and the externalize flag is set to <code>true</code>.
     * 
     * @return The profile name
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
     * Sets the name of the profile to use.
     * 
     * @param profileName The name of the profile to use
     */
    public void setName(final ArgumentValue profileName) {
        this.name = profileName;
    }

    /**
     * Gets the enable admin security flag. If the flag does not exist it is created as externalized, false.
     * 
     * @return The enable admin security flag value
     */
    public ArgumentValue getEnableAdminSecurity() {
        if (enableAdminSecurity == null) {
            enableAdminSecurity = new ArgumentValue();
            enableAdminSecurity.setExternalize(true);
            // The default is stored as the string "false", not as a Boolean.
            enableAdminSecurity.setConfigValue(Boolean.FALSE.toString());
            enableAdminSecurity.setPropertyName(PREFIX + "enableAdminSecurity"); //$NON-NLS-1$
        }
        return enableAdminSecurity;
    }

    /**
     * Sets the enable admin security flag
     * 
     * @param enable The enable admin security flag
     */
    public void setEnableAdminSecurity(final ArgumentValue enable) {
        this.enableAdminSecurity = enable;
    }
}
