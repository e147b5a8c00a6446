/*
 * Uninstalls a service by picking a platform-specific ServiceBreaker class from a table keyed by
 * OS name, constructing it reflectively with this object's ServiceInfo, and calling its
 * uninstallService. runUninstall drives getServiceBreakerInstance, which consults
 * getBreakerClassMap. The breaker and the map are each built once per instance and cached. The
 * loaded Class objects live in static fields shared by every instance. The ServiceInfo must be set
 * before lookup, which the constructor does.
 */
package com.ibm.jsdt.service;

import java.lang.reflect.Constructor;

public class ServiceUninstaller extends ServiceDepot {
	static final private String copyright0 = "Licensed Materials - Property of Example Corp.";
	static final private String copyright1 = "5724-J10";
	static final private String copyright2 = "(C) Copyright Example Corp. 2004. All Rights Reserved.";
	static final private String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
	/**
	 * a class name map consisting of the OS name and its pertinent ServiceBreaker class name.
	 */
	private java.util.Map breakerClassMap;

	/**
	 * a service breaker object that uninstalls the service.
	 */
	private ServiceBreaker breaker;
    
	public ServiceUninstaller(ServiceInfo pServiceInfo) {
		super();
		setServiceInfo(pServiceInfo);
	}
    
	/**
	 * Uninstall the service represented by the service information object.
	 * @return the result code of the uninstall
	 */
	public int runUninstall() {
		// Calls getServiceBreakerInstance twice; the second call returns the cached breaker. When
		// no breaker could be built, nothing is uninstalled and the failure code set during lookup
		// is what gets returned.
		if (getServiceBreakerInstance() != null) {
			getServiceBreakerInstance().uninstallService();
		}

		// The boolean from uninstallService is not used; the value returned is this object's own
		// result code, not the breaker's.
		return getResultCode();
	}
    
	/**
	 * Get the service breaker object that uninstalls the service.
	 * @return the service breaker object
	 */
	protected ServiceBreaker getServiceBreakerInstance() {
		if (breaker == null) {
			String osName;
			// A ServiceInfo that carries an AS400 system object selects the OS/400 entry
			// regardless of the local OS_NAME.
			osName = getServiceInfo().getAS400SystemObject() == null ? OS_NAME : "OS/400";
			// An OS name missing from the map yields null here, so getConstructor below throws
			// NullPointerException, which the catch reports as UNRECOGNIZED_PLATFORM.
			Class cls = (Class)getBreakerClassMap().get(osName);
		Constructor constructor = null;
		try{
			// Requires a public constructor taking exactly a ServiceInfo. If construction fails,
			// breaker stays null, so a later call repeats the attempt and adds another status
			// object.
			constructor = cls.getConstructor(serviceInfoClass == null ? serviceInfoClass = classForName("com.ibm.jsdt.service.ServiceInfo") : serviceInfoClass);
			breaker = (ServiceBreaker) constructor.newInstance(new Object[]{getServiceInfo()});
		}catch (Exception exc) {
			addStatusObject(new ServiceInstallerStatusObject(UNRECOGNIZED_PLATFORM, exc));
			setResultCode(SERVICE_UNINSTALL_FAILED);		
		}
		}
		return breaker;
	}
    
	/**
	 * Get the class name map consisting of the OS name and its pertinent ServiceBreaker class name.
	 * @return the map
	 */
	private java.util.Map getBreakerClassMap() {
		if (breakerClassMap == null) {
			breakerClassMap = new java.util.HashMap();
			// Each breaker Class is loaded on first use and kept in a static field, so the four
			// NT-family names share one Class object. A class that cannot be found surfaces as
			// NoClassDefFoundError, which no catch in this file handles.
			breakerClassMap.put("Windows 2003", windowsNTPlusServiceBreakerClass == null ? windowsNTPlusServiceBreakerClass = classForName("com.ibm.jsdt.service.WindowsNTPlusServiceBreaker") : windowsNTPlusServiceBreakerClass);
			breakerClassMap.put("Windows 2000", windowsNTPlusServiceBreakerClass == null ? windowsNTPlusServiceBreakerClass = classForName("com.ibm.jsdt.service.WindowsNTPlusServiceBreaker") : windowsNTPlusServiceBreakerClass);
			breakerClassMap.put("Windows XP", windowsNTPlusServiceBreakerClass == null ? windowsNTPlusServiceBreakerClass = classForName("com.ibm.jsdt.service.WindowsNTPlusServiceBreaker") : windowsNTPlusServiceBreakerClass);
			breakerClassMap.put("Windows NT", windowsNTPlusServiceBreakerClass == null ? windowsNTPlusServiceBreakerClass = classForName("com.ibm.jsdt.service.WindowsNTPlusServiceBreaker") : windowsNTPlusServiceBreakerClass);

			breakerClassMap.put("Windows 98", windows98ServiceBreakerClass == null ? windows98ServiceBreakerClass = classForName("com.ibm.jsdt.service.Windows98ServiceBreaker") : windows98ServiceBreakerClass);
			breakerClassMap.put("Windows 95", windows98ServiceBreakerClass == null ? windows98ServiceBreakerClass = classForName("com.ibm.jsdt.service.Windows98ServiceBreaker") : windows98ServiceBreakerClass);
			breakerClassMap.put("AIX", aixServiceBreakerClass == null ? aixServiceBreakerClass = classForName("com.ibm.jsdt.service.AixServiceBreaker") : aixServiceBreakerClass);

			breakerClassMap.put("Linux", linuxServiceBreakerClass == null ? linuxServiceBreakerClass = classForName("com.ibm.jsdt.service.LinuxServiceBreaker") : linuxServiceBreakerClass);
			breakerClassMap.put("LinuxOnPOWER", linuxServiceBreakerClass == null ? linuxServiceBreakerClass = classForName("com.ibm.jsdt.service.LinuxServiceBreaker") : linuxServiceBreakerClass);

			breakerClassMap.put("SunOS", solarisServiceBreakerClass == null ? solarisServiceBreakerClass = classForName("com.ibm.jsdt.service.SolarisServiceBreaker") : solarisServiceBreakerClass);
			breakerClassMap.put("OS/400", os400ServiceBreakerClass == null ? os400ServiceBreakerClass = classForName("com.ibm.jsdt.service.OS400ServiceBreaker") : os400ServiceBreakerClass);
			breakerClassMap.put("HP-UX", hpuxServiceBreakerClass == null ? hpuxServiceBreakerClass = classForName("com.ibm.jsdt.service.HPUXServiceBreaker") : hpuxServiceBreakerClass);
		}
		return breakerClassMap;
	}
	
	// Lazily resolved Class objects for the service info and service breaker classes.
	static Class serviceInfoClass;
	static Class windowsNTPlusServiceBreakerClass;
	static Class windows98ServiceBreakerClass;
	static Class aixServiceBreakerClass;
	static Class linuxServiceBreakerClass;
	static Class solarisServiceBreakerClass;
	static Class os400ServiceBreakerClass;
	static Class hpuxServiceBreakerClass;
	
	/**
	 * Rethrows ClassNotFoundException as an unchecked NoClassDefFoundError carrying the same
	 * message, so callers need no checked-exception handling.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException x) {
			throw new NoClassDefFoundError(x.getMessage());
		}	
	}
}
