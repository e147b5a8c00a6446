package com.ibm.jsdt.ismp.wizard.actions;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

import java.io.IOException;

/**
 * This class is the ISMP action used to run plugin install scripts
 */

public class PluginInstall extends GenericExecAction {

    private static final String copyright0 = "Licensed Materials - Property of IBM";
    private static final String copyright1 = "5724-J10 ";
    private static final String copyright2 = "(C) Copyright IBM Corporation year1  All Rights Reserved."; //$NON-NLS-1$

    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    private String pluginName = "";

    private String scriptName = "";

    private String adminUserName = "";

    private String adminUserPass = "";

    private String configHostname = "";

    private String httpsConfigPort = "";

    private String isSecure = "";

    /** The script and the values of the command last built, each one argument, unresolved. */
    private String[] execArguments = new String[0];

    /**
     * Builds the command that runs the plugin install script with the plugin name,
     * the admin credentials and the deploy URL of the configured host and port.
     * @return the execCommand
     */
    public String getExecCommand() {
        String args = null;
        // Nothing is resolved here: each value is resolved once when the command runs (see
        // getCommandArray), so a resolved credential is not resolved a second time.
        String adminUserName = getAdminUserName();
        String adminPass = getAdminUserPass();
        String hostname = getConfigHostname();
        String httpsPort = getHttpsConfigPort();

        String scheme = "http://";
        // Any value other than "true" (ignoring case), including null, gives http.
        if (getIsSecure() != null && getIsSecure().equalsIgnoreCase("true")) {
            scheme = "https://";
        }
        args = scheme + hostname + ":" + httpsPort + "/deploy/deploy";

        // GenericExecAction checks and logs the joined line, but it runs as these separate values
        // (see getCommandArray), so a value that contains a space stays one argument.
        execArguments = new String[] {getScriptName(), getPluginName(), adminUserName, adminPass, args};
        String execCmd = getScriptName() + " " + getPluginName() + " " + adminUserName + " " + adminPass + " "
                + args;
        return execCmd;
    }

    /**
     * The command built by getExecCommand runs as its separate values, each resolved on its own,
     * so a space or shell character in a value stays inside that one argument. Any other command,
     * such as a temp script, is split as GenericExecAction splits it.
     * @param cmd the resolved command
     * @return the program and its arguments
     */
    protected String[] getCommandArray(String cmd) {
        if (!cmd.equals(resolveString(getExecCommand()))) {
            return super.getCommandArray(cmd);
        }
        String[] cmdArray = new String[execArguments.length];
        for (int i = 0; i < cmdArray.length; i++) {
            cmdArray[i] = resolveString(execArguments[i]);
        }
        return cmdArray;
    }

    /**
     * execute the execCommand needed, also resolve the InstallLocation and ExecCommand
     * in case any variables are used in its definition
     * @param wizard the WizardBeanEvent
     */
    public void execute(WizardBeanEvent wizard) {
        // The install location is resolved before super.execute runs, so the parent gets it with
        // its variables expanded. The command is built unresolved by getExecCommand, and its
        // values are resolved once when it runs (getCommandArray).
        String resolvedInstallLocation = resolveString(this.getInstalledLocation());
        this.setInstalledLocation(resolvedInstallLocation);
        this.setExecCommand(this.getExecCommand());
        super.execute(wizard);
    }

    /**
     * @return the pluginName
     */
    public String getPluginName() {
        return pluginName;
    }

    /**
     * @param pluginName the pluginName to set
     */
    public void setPluginName(String pluginName) {
        this.pluginName = pluginName;
    }

    /**
     * @return the scriptName
     */
    public String getScriptName() {
        return scriptName;
    }

    /**
     * @param scriptName the scriptName to set
     */
    public void setScriptName(String scriptName) {
        this.scriptName = scriptName;
    }

    /**
     * @return the adminUserName
     */
    public String getAdminUserName() {
        return adminUserName;
    }

    /**
     * @param adminUserName the adminUserName to set
     */
    public void setAdminUserName(String adminUserName) {
        this.adminUserName = adminUserName;
    }

    /**
     * @return the adminUserPass
     */
    public String getAdminUserPass() {
        return adminUserPass;
    }

    /**
     * @param adminUserPass the adminUserPass to set
     */
    public void setAdminUserPass(String adminUserPass) {
        this.adminUserPass = adminUserPass;
    }

    /**
     * @return the configHostname
     */
    public String getConfigHostname() {
        return configHostname;
    }

    /**
     * @param configHostname the configHostname to set
     */
    public void setConfigHostname(String configHostname) {
        this.configHostname = configHostname;
    }

    /**
     * @return the httpsConfigPort
     */
    public String getHttpsConfigPort() {
        return httpsConfigPort;
    }

    /**
     * @param httpsConfigPort the httpsConfigPort to set
     */
    public void setHttpsConfigPort(String httpsConfigPort) {
        this.httpsConfigPort = httpsConfigPort;
    }

    public String getIsSecure() {
        return isSecure;
    }

    public void setIsSecure(String isSecure) {
        this.isSecure = isSecure;
    }

    /**
     * @param builder
     *            set up the classes needed for the custom action
     */
    public void build(WizardBuilderSupport builder) {
        try {
            // The parent action and IRConsoleData are packaged with this action. A failure is
            // logged, not thrown.
            builder.putClass("com.ibm.jsdt.ismp.wizard.actions.GenericExecAction");
            builder.putClass("com.ibm.jsdt.ismp.wizard.actions.IRConsoleData");
        }
        catch (IOException e) {
            logEvent(this, "err", e);
        }
    }
}
