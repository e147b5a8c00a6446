/*
 * Checks the details text SelectedDetailProvider builds for a JavaScript element, using dynamic
 * proxies in place of JSDT elements. The provider is built over two package fragment roots. Each
 * expected line gives the label, the element's path and its module path relative to the root that
 * holds it.
 */
package com.ibm.jsdt.dojo.ui.internal.commands;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Path;
import org.eclipse.wst.jsdt.core.IJavaScriptElement;
import org.junit.Test;

/** The details line of the Locate Dojo API dialog: the element, its file and its module name. */
public class SelectedDetailProviderTest {

	/**
	 * The proxy answers the name, kind, path and resource calls, and every other method returns
	 * null. The inFile flag decides whether getResource gives a non-null resource proxy or null.
	 */
	private static IJavaScriptElement element(String name, int kind, String path, boolean inFile) {
		return (IJavaScriptElement) Proxy.newProxyInstance(SelectedDetailProviderTest.class.getClassLoader(),
				new Class<?>[] { IJavaScriptElement.class }, (proxy, method, args) -> {
					switch (method.getName()) {
						case "getElementName":
							return name;
						case "getElementType":
							return kind;
						case "getPath":
							return new Path(path);
						case "getResource":
							return inFile ? Proxy.newProxyInstance(IResource.class.getClassLoader(), new Class<?>[] { IResource.class }, (p, m, a) -> null) : null;
						default:
							return null;
					}
				});
	}

	@Test
	public void detailsNameTheModuleRelativeToTheDojoRoot() {
		IJavaScriptElement dojoRoot = element("dojo", IJavaScriptElement.PACKAGE_FRAGMENT_ROOT, "/app/WebContent/dojo", true);
		IJavaScriptElement sourceRoot = element("src", IJavaScriptElement.PACKAGE_FRAGMENT_ROOT, "/app/src", true);
		SelectedDetailProvider details = new SelectedDetailProvider(Arrays.asList(dojoRoot, sourceRoot));
		assertEquals("show() - /app/src/my/Widget.js : my/Widget",
				details.getText(element("show", IJavaScriptElement.METHOD, "/app/src/my/Widget.js", true)));
		// The dotted type name is shown as given, while the module is taken from the path under
		// the dojo root.
		assertEquals("dijit.Dialog - /app/WebContent/dojo/dijit/Dialog.js : dijit/Dialog",
				details.getText(element("dijit.Dialog", IJavaScriptElement.TYPE, "/app/WebContent/dojo/dijit/Dialog.js", true)));
		// outside every root, and without a file, only the label is left
		assertEquals("Base", details.getText(element("Base", IJavaScriptElement.TYPE, "/lib/Base.js", false)));
	}
}
