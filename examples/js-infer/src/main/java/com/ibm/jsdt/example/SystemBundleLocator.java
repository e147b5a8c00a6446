package com.ibm.jsdt.example;

import java.util.Optional;

import org.osgi.framework.Bundle;
import org.osgi.framework.connect.FrameworkUtilHelper;

/**
 * The example runs every plug-in from the plain class path, inside the framework's system bundle; this tells
 * FrameworkUtil so, for the platform classes that look up their own bundle.
 */
public class SystemBundleLocator implements FrameworkUtilHelper {

	static Bundle systemBundle;

	public Optional<Bundle> getBundle(Class<?> classFromBundle) {
		return Optional.ofNullable(systemBundle);
	}
}
