// Stand-in for org.eclipse.wst.jsdt.internal.ui.javaeditor.CompilationUnitEditor (Eclipse JSDT UI, not served
// by any registry): the editor of JavaScript files.
package org.eclipse.wst.jsdt.internal.ui.javaeditor;

public class CompilationUnitEditor extends JavaEditor {
}
