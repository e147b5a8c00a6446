/*
 * Keeps a private copy of per-host settings loaded through RxaHelper, and reads and writes them
 * under keys of the form host + "." + property, so host "sysA" and property "leaveFiles" give
 * "sysA.leaveFiles". Changes made with setProperty stay in memory until save() hands the whole
 * copy back to RxaHelper. Boolean getters read a missing key as false, the trace-size getters
 * throw on missing or non-numeric values, and the port getters log the failure and return 0
 * instead. getHostIds keeps the stored host ids that still match a current hostname and adds the
 * local host.
 */
package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.main.HostnameCacheMap;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.rxa.RxaHelper;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

public class TargetSettingsModel {

    public static final String copyright = "(C) Copyright Example Corporation 2007, 2009.";

    /**
     * Holds a copy of the loaded settings, so edits do not touch the Properties object RxaHelper
     * returned until save() is called.
     */
    private Properties iiaProperties;

    public TargetSettingsModel() {
        setIiaProperties(RxaHelper.getIiaProperties());
    }

    /**
     * Looks up only the exact host string given, not its aliases, and returns null when the key is
     * absent.
     */
    public String getProperty(String host, String property) {
        return getIiaProperties().getProperty(host + "." + property);
    }

    public void setProperty(String host, String property, String value) {
        // the value is stored under every alias of the host
        Iterator aliases = getHostnameCacheMap().getAliases(host, false).iterator();
        while (aliases.hasNext()) {
            // A null value is stored as an empty string because Properties, being a Hashtable,
            // rejects null values.
            getIiaProperties().setProperty((String) aliases.next() + "." + property,
                    ((value != null) ? value : ""));
        }
    }

    public void save() {
        RxaHelper.storeIiaProperties(getIiaProperties());
    }

    public int getMaxSolutionDeployerTraceFileSize(String hostId) {
        // Integer.valueOf throws NumberFormatException on a missing or non-numeric value, so
        // callers must expect an exception here rather than a default.
        return Integer.valueOf(getIiaProperties().getProperty(
                hostId + "." + "maxSolutionDeployerTraceFileSize"));
    }

    public int getMaxSupportFrameworkTraceFileSize(String hostId) {
        return Integer.valueOf(getIiaProperties().getProperty(
                hostId + "." + "maxSupportFrameworkTraceFileSize"));
    }

    public String getSolutionDeployerTraceFile(String hostId) {
        return getIiaProperties().getProperty(
                hostId + "." + "solutionDeployerTraceFile");
    }

    public String getSupportFrameworkTraceFile(String hostId) {
        return getIiaProperties().getProperty(
                hostId + "." + "supportFrameworkTraceFile");
    }

    public boolean shouldEnableSolutionEnablerTrace(String hostId) {
        // Boolean.valueOf gives true only for "true" in any letter case; a missing key or any
        // other text gives false.
        return Boolean.valueOf(getIiaProperties().getProperty(
                hostId + "." + "enableSolutionDeployerTrace"));
    }

    public String getSolutionDeployerTraceLevel(String hostId) {
        return getIiaProperties().getProperty(
                hostId + "." + "solutionDeployerTraceLevel");
    }

    public String getSupportFrameworkTraceLevel(String hostId) {
        return getIiaProperties().getProperty(
                hostId + "." + "supportFrameworkTraceLevel");
    }

    public boolean shouldEnableSystemSpecificSetupLocation(String hostId) {
        return Boolean.valueOf(getIiaProperties().getProperty(
                hostId + "." + "enableSystemSpecificSetupLocation"));
    }

    public boolean shouldEnableSupportFrameworkTrace(String hostId) {
        return Boolean.valueOf(getIiaProperties().getProperty(
                hostId + "." + "enableSupportFrameworkTrace"));
    }

    public boolean shouldLeaveFiles(String hostId) {
        return Boolean.valueOf(getIiaProperties()
                .getProperty(
                        hostId + "."
                                + "leaveFiles"));
    }

    public boolean shouldSkipTargetCheck(String hostId) {
        return Boolean.valueOf(getIiaProperties().getProperty(
                hostId + "." + "skipConnectionCheck"));
    }

    public String getSetupFilesLocation(String hostId) {
        return getIiaProperties().getProperty(
                hostId + "." + "setupFilesLocation");
    }

    public int getCommunicationPort(String hostId) {
        int toReturn = 0;
        try {
            String port = getIiaProperties().getProperty(
                    hostId + "." + "communicationPort");
            // A missing key reaches parseInt as null and throws, so an absent port is logged and
            // returned as 0 like a malformed one.
            toReturn = Integer.parseInt(port);
        } catch (Exception ex) {
            JSDTMessageLogger.logMessage(hostId + "."
                    + "communicationPort", ex);
        }
        return toReturn;
    }

    public int getRmiPreferredPort(String hostId) {
        int toReturn = 0;
        try {
            String rmiPreferredPort = getIiaProperties().getProperty(hostId + "."
                    + "rmiPreferredPort");
            // Unlike getCommunicationPort, a missing key returns 0 without logging; only a
            // malformed value is logged.
            if (rmiPreferredPort != null) {
                toReturn = Integer.parseInt(rmiPreferredPort);
            }
        } catch (Exception ex) {
            JSDTMessageLogger.logMessage(hostId + "."
                    + "rmiPreferredPort", ex);
        }
        return toReturn;
    }

    public Set<String> getHostIds() {
        //start from all host ids that have stored settings
        Set<String> hostIds = new HashSet<String>();
        hostIds.addAll(RxaHelper.getHostIdArrayList());
        //keep only the hosts that still exist in the current configuration
        hostIds.retainAll(MainManager.getMainManager().getDeployerManager().getDeployerWizardController()
                .getAllHostnames());
        //and finally we add localhost so that we get local settings
        hostIds.add(LocalHostChecker.getLocalhostDisplayText());
        return hostIds;
    }

    private void setIiaProperties(Properties iiaProperties) {
        // A fresh Properties is filled with putAll to make the copy; putAll throws
        // NullPointerException if RxaHelper returned null.
        this.iiaProperties = new Properties();
        this.iiaProperties.putAll(iiaProperties);
    }

    private HostnameCacheMap getHostnameCacheMap() {
        // The alias cache is fetched from the configuration manager on each call, so setProperty
        // always uses the current alias list.
        return MainManager.getMainManager().getConfigurationManager().getHostnameCacheMap();
    }

    private Properties getIiaProperties() {
        return iiaProperties;
    }

}
