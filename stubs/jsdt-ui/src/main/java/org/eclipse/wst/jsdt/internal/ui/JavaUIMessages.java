// Stand-in for org.eclipse.wst.jsdt.internal.ui.JavaUIMessages (Eclipse JSDT UI, not served by any
// registry): the one message the project reads.
package org.eclipse.wst.jsdt.internal.ui;

public final class JavaUIMessages {

	public static String FilteredTypesSelectionDialog_searchJob_taskName = "Searching for JavaScript elements"; //$NON-NLS-1$

	private JavaUIMessages() {
	}
}
