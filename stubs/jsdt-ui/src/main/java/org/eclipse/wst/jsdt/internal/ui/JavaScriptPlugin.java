// Stand-in for org.eclipse.wst.jsdt.internal.ui.JavaScriptPlugin (Eclipse JSDT UI, not served by any
// registry): the plug-in singleton with the two services the project calls.
package org.eclipse.wst.jsdt.internal.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.wst.jsdt.internal.ui.javaeditor.ASTProvider;
import org.eclipse.wst.jsdt.internal.ui.viewsupport.ImageDescriptorRegistry;

public class JavaScriptPlugin extends AbstractUIPlugin {

	private static JavaScriptPlugin fgPlugin;
	private static ImageDescriptorRegistry fgImageDescriptorRegistry;
	private ASTProvider fASTProvider;

	public JavaScriptPlugin() {
		fgPlugin = this;
	}

	/** The running plug-in; one is made on first use where no framework started it. */
	public static synchronized JavaScriptPlugin getDefault() {
		return fgPlugin != null ? fgPlugin : new JavaScriptPlugin();
	}

	public synchronized ASTProvider getASTProvider() {
		if (fASTProvider == null)
			fASTProvider = new ASTProvider();
		return fASTProvider;
	}

	public static synchronized ImageDescriptorRegistry getImageDescriptorRegistry() {
		if (fgImageDescriptorRegistry == null)
			fgImageDescriptorRegistry = new ImageDescriptorRegistry();
		return fgImageDescriptorRegistry;
	}
}
