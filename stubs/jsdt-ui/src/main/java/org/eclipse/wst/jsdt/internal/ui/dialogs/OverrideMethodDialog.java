// Stand-in for org.eclipse.wst.jsdt.internal.ui.dialogs.OverrideMethodDialog (Eclipse JSDT UI, not served by
// any registry): the fields and members its subclasses use, with a list to pick where new methods go.
package org.eclipse.wst.jsdt.internal.ui.dialogs;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wst.jsdt.core.IJavaScriptElement;
import org.eclipse.wst.jsdt.core.IType;
import org.eclipse.wst.jsdt.core.JavaScriptModelException;
import org.eclipse.wst.jsdt.internal.ui.javaeditor.CompilationUnitEditor;

public class OverrideMethodDialog extends Dialog {

	protected IType fType;
	protected CompilationUnitEditor fEditor;
	/** Labels of the insertion points, in the order of {@link #fInsertPositions}. */
	protected List fLabels = new ArrayList();
	/** The elements after which new methods may go. */
	protected List fInsertPositions = new ArrayList();
	private int fCurrentPositionIndex;

	public OverrideMethodDialog(Shell shell, CompilationUnitEditor editor, IType type, boolean isSubType) throws JavaScriptModelException {
		super(shell);
		fEditor = editor;
		fType = type;
		setupInsertPostions();
	}

	/** Fills the labels and positions; subclasses choose them. */
	protected void setupInsertPostions() {
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		final Combo combo = new Combo(area, SWT.READ_ONLY);
		combo.setItems((String[]) fLabels.toArray(new String[fLabels.size()]));
		combo.select(fCurrentPositionIndex);
		combo.addListener(SWT.Selection, e -> fCurrentPositionIndex = combo.getSelectionIndex());
		return area;
	}

	/** The element after which new methods go, null when none is chosen. */
	protected IJavaScriptElement getElementPosition() {
		return fCurrentPositionIndex < fInsertPositions.size() ? (IJavaScriptElement) fInsertPositions.get(fCurrentPositionIndex) : null;
	}
}
