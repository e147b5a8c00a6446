// Stand-in for org.eclipse.wst.jsdt.internal.ui.dialogs.TextFieldNavigationHandler (Eclipse JSDT UI, not
// served by any registry): JSDT adds camel-case word steps to a text field; here the field keeps the
// platform's own word navigation.
package org.eclipse.wst.jsdt.internal.ui.dialogs;

import org.eclipse.swt.widgets.Text;

public class TextFieldNavigationHandler {

	public static void install(Text text) {
	}
}
