package com.ibm.jsdt.jquery.core.internal;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * Log of the com.ibm.jsdt.jquery.core plug-in. Levels 1, 2 and 4 are info, warning and error; 201, 202 and
 * 204 are the same, written only while the plug-in's debug option is on.
 */
public class Logger {
	private static final String PLUGIN_ID = "com.ibm.jsdt.jquery.core"; //$NON-NLS-1$

	public static void log(int level, String message) {
		boolean debug = level > 200;
		if (debug && !"true".equalsIgnoreCase(Platform.getDebugOption(PLUGIN_ID + "/debug"))) //$NON-NLS-1$ //$NON-NLS-2$
			return;
		Status status = new Status(debug ? level - 200 : level, PLUGIN_ID, message);
		if (Platform.getBundle(PLUGIN_ID) != null)
			Platform.getLog(Platform.getBundle(PLUGIN_ID)).log(status);
		else
			System.err.println(status);
	}
}
