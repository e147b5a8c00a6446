// Part of the stand-in for the Eclipse host (see JsdtHost): tells OSGi's FrameworkUtil which bundle a class of
// the plain class path belongs to.
package com.ibm.jsdt.host;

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
