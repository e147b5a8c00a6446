package com.ibm.jsdt.service;

import java.util.HashMap;
import java.util.Map;

/**
 * Installs a service using the <code>ServiceMaker</code> suited to the current platform.
 * @see ServiceDepot ServiceDepot
 */
public class ServiceInstaller extends ServiceDepot {
    /**
     * Created lazily by getServiceMakerInstance. It stays null while creation fails, so every call
     * retries.
     */
    private ServiceMaker maker;

    private Map makerClassMap;

    /** Contains the loadable class for the Windows NT and later implementation of the service maker */
    static Class windowsNTPlusServiceMakerClass;

    /** Contains the loadable class for the Windows 98 implementation of the service maker */
    static Class windows98ServiceMakerClass;

    /**
     * These Class fields are static caches shared by all installers. Each is filled the first time
     * a map is built.
     */
    static Class aixServiceMakerClass;

    static Class linuxServiceMakerClass;

    static Class solarisServiceMakerClass;

    static Class os400ServiceMakerClass;

    static Class hpuxServiceMakerClass;

    static Class serviceInfoClass;


    /**
     * Creates an instance of the <code>ServiceInstaller</code> for the given service configuration.
     * @param serviceInfo The service configuration
     */
    public ServiceInstaller(ServiceInfo serviceInfo) {
        setServiceInfo(serviceInfo);
    }


    /**
     * Creates on demand and returns the map of service maker classes per platform
     * @return A map from operating system names to service maker classes
     */
    protected Map getMakerClassMap() {
        // Building the map loads every maker class, not just the one for this platform. A missing
        // class raises NoClassDefFoundError, which escapes the catch in getServiceMakerInstance.
        if (makerClassMap == null) {
            makerClassMap = new HashMap();
            // Keys must match os.name exactly. A name not listed here, such as "Windows Vista",
            // returns null and ends as UNRECOGNIZED_PLATFORM.
            makerClassMap.put("Windows 2003", windowsNTPlusServiceMakerClass == null ?
                    (windowsNTPlusServiceMakerClass = loadClass("com.ibm.jsdt.service.WindowsNTPlusServiceMaker")) : windowsNTPlusServiceMakerClass);
            makerClassMap.put("Windows 2000", windowsNTPlusServiceMakerClass == null ?
                    (windowsNTPlusServiceMakerClass = loadClass("com.ibm.jsdt.service.WindowsNTPlusServiceMaker")) : windowsNTPlusServiceMakerClass);
            makerClassMap.put("Windows XP", windowsNTPlusServiceMakerClass == null ?
                    (windowsNTPlusServiceMakerClass = loadClass("com.ibm.jsdt.service.WindowsNTPlusServiceMaker")) : windowsNTPlusServiceMakerClass);
            makerClassMap.put("Windows NT", windowsNTPlusServiceMakerClass == null ?
                    (windowsNTPlusServiceMakerClass = loadClass("com.ibm.jsdt.service.WindowsNTPlusServiceMaker")) : windowsNTPlusServiceMakerClass);
            makerClassMap.put("Windows 98", windows98ServiceMakerClass == null ?
                    (windows98ServiceMakerClass = loadClass("com.ibm.jsdt.service.Windows98ServiceMaker")) : windows98ServiceMakerClass);
            makerClassMap.put("Windows 95", windows98ServiceMakerClass == null ?
                    (windows98ServiceMakerClass = loadClass("com.ibm.jsdt.service.Windows98ServiceMaker")) : windows98ServiceMakerClass);
            makerClassMap.put("AIX", aixServiceMakerClass == null ?
                    (aixServiceMakerClass = loadClass("com.ibm.jsdt.service.AixServiceMaker")) : aixServiceMakerClass);
            makerClassMap.put("Linux", linuxServiceMakerClass == null ?
                    (linuxServiceMakerClass = loadClass("com.ibm.jsdt.service.LinuxServiceMaker")) : linuxServiceMakerClass);
            // Both Linux keys map to the same maker class.
            makerClassMap.put("LinuxOnPOWER", linuxServiceMakerClass == null ?
                    (linuxServiceMakerClass = loadClass("com.ibm.jsdt.service.LinuxServiceMaker")) : linuxServiceMakerClass);
            makerClassMap.put("SunOS", solarisServiceMakerClass == null ?
                    (solarisServiceMakerClass = loadClass("com.ibm.jsdt.service.SolarisServiceMaker")) : solarisServiceMakerClass);
            makerClassMap.put("OS/400", os400ServiceMakerClass == null ?
                    (os400ServiceMakerClass = loadClass("com.ibm.jsdt.service.OS400ServiceMaker")) : os400ServiceMakerClass);
            makerClassMap.put("HP-UX", hpuxServiceMakerClass == null ?
                    (hpuxServiceMakerClass = loadClass("com.ibm.jsdt.service.HPUXServiceMaker")) : hpuxServiceMakerClass);
        }
        return(makerClassMap);
    }


    /**
     * Creates on demand and returns the <code>ServiceMaker</code> for the current platform.
     * @return The service maker, or null if none could be created
     */
    protected ServiceMaker getServiceMakerInstance() {
        if (maker == null) {
            // an OS/400 system object selects the OS/400 maker regardless of the local platform
            String osName = (getServiceInfo().getAS400SystemObject() == null) ? OS_NAME : "OS/400";
            // The lookup is outside the try, so errors while building the map propagate; a null
            // result fails inside the try.
            Class classDefinition = (Class)getMakerClassMap().get(osName);
            Exception processingError = null;
            try {
                // The maker needs a public constructor taking exactly one ServiceInfo. An
                // exception thrown by that constructor arrives wrapped and is caught below.
                maker = (ServiceMaker)classDefinition.getConstructor(new Class[] { serviceInfoClass == null ?
                        (serviceInfoClass = loadClass("com.ibm.jsdt.service.ServiceInfo")) : serviceInfoClass }).newInstance(new Object[] { getServiceInfo() });
            } catch (Exception exc) {
                processingError = exc;
            }

            if (processingError != null) {
                // maker stays null, so a later call tries again and queues another status object.
                addStatusObject(new ServiceInstallerStatusObject(UNRECOGNIZED_PLATFORM, processingError));
            }
        }
        return(maker);
    }


    /**
     * Installs the service through the <code>ServiceMaker</code> for the current platform.
     * @return The final return code from the installation process, success or failure
     */
    public int runInstall() {
        if (getServiceMakerInstance() != null) {
            // The second call returns the cached maker. The boolean from installService is
            // ignored; the outcome is read from the shared result code instead.
            getServiceMakerInstance().installService();
        }
        // If no maker was created, this is whatever an earlier operation left, SERVICE_FAILURE by
        // default.
        return(getResultCode());
    }


    /**
     * Safely loads the class and handles the mandatory error checking
     * @param className The class name to be loaded
     * @return The <code>Class</code> object
     */
    static Class loadClass(String className) {
        try {
            return(Class.forName(className));
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into an Error so this can be used inline in expressions.
            // The catch (Exception) blocks do not catch it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
