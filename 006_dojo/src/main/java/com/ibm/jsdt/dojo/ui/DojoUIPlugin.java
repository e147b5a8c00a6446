package com.ibm.jsdt.dojo.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Activator of the com.ibm.jsdt.dojo.ui plug-in; its dialog settings keep the Locate Dojo API dialog's
 * choices.
 */
public class DojoUIPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.jsdt.dojo.ui"; //$NON-NLS-1$

	private static DojoUIPlugin plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static DojoUIPlugin getDefault() {
		return plugin;
	}
}
