package com.ibm.jsdt.dojo.core.internal;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * Log of the com.ibm.jsdt.dojo.core plug-in. Levels 1, 2 and 4 are info, warning and error; 201, 202 and 204
 * are the same, logged only while the plug-in's debug option is on.
 */
public class Logger {
	private static final String PLUGIN_ID = "com.ibm.jsdt.dojo.core"; //$NON-NLS-1$
	private static final int DEBUG = 200;

	private static void log(int level, String message, Throwable exception) {
		if (level > DEBUG) {
			if (!"true".equalsIgnoreCase(Platform.getDebugOption(PLUGIN_ID + "/debug"))) //$NON-NLS-1$ //$NON-NLS-2$
				return;
			level -= DEBUG;
		}
		IStatus status = new Status(level, PLUGIN_ID, IStatus.OK, message != null ? message : "", exception); //$NON-NLS-1$
		Bundle bundle = Platform.getBundle(PLUGIN_ID);
		if (bundle != null) {
			Platform.getLog(bundle).log(status);
		} else {
			System.err.println(status);
			if (exception != null)
				exception.printStackTrace();
		}
	}

	public static void log(int level, String message) {
		log(level, message, null);
	}

	public static void logException(Throwable exception) {
		log(IStatus.ERROR, exception.getMessage(), exception);
	}

	public static void logException(int level, Throwable exception) {
		log(level, exception.getMessage(), exception);
	}
}
