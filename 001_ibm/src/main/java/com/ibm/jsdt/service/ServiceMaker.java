package com.ibm.jsdt.service;

import com.ibm.jsdt.common.BeanUtils;

import java.io.File;
import java.io.IOException;

/** The common methods and properties shared by all implementing Service Maker objects */
public abstract class ServiceMaker extends ServiceDepot {
    /**
     * Defines the basic "bits" of support for a (installable) service configuration, modification, or activation
     * @param serviceInfo The service configuration
     */
    public ServiceMaker(ServiceInfo serviceInfo) {
        // Must run first, because setServiceHome writes through getServiceInfo(). A null
        // serviceInfo fails on the next line with a NullPointerException that is not caught here.
        setServiceInfo(serviceInfo);
        setServiceHome(serviceInfo.getServiceHome());
    }


    /**
     * Wrapper for the setter action assuring that only actual directories and not simple file path entries are valid for the <code>serviceHome</code>
     * @param serviceHomePath The path to the directory holding the contents of the service
     */
    public void setServiceHome(String serviceHomePath) {
        Exception existentialCrisis = null;
        try {
            File serviceHomeFile = new File(serviceHomePath);
            // A null path, a missing path or a file that is not a directory all end in the catch
            // below. The home is then left as given.
            if (!serviceHomeFile.isDirectory()) {
                throw new IOException();
            }
            String normalizedPath = serviceHomeFile.getAbsolutePath();
            // Removes the "." and ".." name elements that getAbsolutePath keeps, e.g. "/opt/iia/."
            // becomes "/opt/iia".
            normalizedPath = new File(normalizedPath).toPath().normalize().toString();
            getServiceInfo().setServiceHome(BeanUtils.ensureNoTrailingSlash(normalizedPath));
        } catch (Exception exc) {
            existentialCrisis = exc;
        }

        if (existentialCrisis != null) {
            // The failure is only queued. Construction still completes, and installService can
            // still be called.
            addStatusObject(new ServiceInstallerStatusObject(INVALID_HOME_DIRECTORY, existentialCrisis));
        }
    }


    /**
     * Performs the actions necessary to install the service on the current platform
     * @return True if the service was installed, false otherwise
     */
    public abstract boolean installService();
}
