// Stand-in for org.eclipse.wst.jsdt.internal.ui.javaeditor.CompilationUnitEditor (Eclipse JSDT UI, not served
// by any registry): the editor of JavaScript files, its documents read from and saved to the files.
package org.eclipse.wst.jsdt.internal.ui.javaeditor;

import org.eclipse.ui.editors.text.FileDocumentProvider;

public class CompilationUnitEditor extends JavaEditor {

	public CompilationUnitEditor() {
		setDocumentProvider(new FileDocumentProvider());
	}
}
