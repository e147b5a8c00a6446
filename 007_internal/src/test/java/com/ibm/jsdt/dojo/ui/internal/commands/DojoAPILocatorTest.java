package com.ibm.jsdt.dojo.ui.internal.commands;

import static org.junit.Assert.assertEquals;

import com.ibm.jsdt.host.JsdtHost;
import com.ibm.jsdt.host.WorkbenchHost;

import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.text.IDocument;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.Test;

/**
 * Locate Dojo API as the workbench runs it: Ctrl+Shift+D on a class name in a page's require() callback opens the
 * dialog on that name, and Add puts the class's module into the dependencies, with a parameter for it.
 */
public class DojoAPILocatorTest {

	private static final String PAGE = "require([\"dojo/dom\"], main);\n\nfunction main(dom) {\n\tnew Dialog();\n}\n";

	@Test
	public void addPutsTheChosenClassModuleIntoTheDependencies() throws Exception {
		JsdtHost host = JsdtHost.start(Files.createTempDirectory("ws").toFile());
		IProject project = host.importProject("app", Files.createTempDirectory("app").toFile());
		host.write(project, ".settings/com.ibm.etools.webtools.dojo.core.prefs", "dojo-root=/app/js\n");
		host.write(project, "js/dijit/Dialog.js", "define([], function() {\n\tclass Dialog {\n\t}\n\treturn Dialog;\n});\n");
		IFile page = host.write(project, "js/app/main.js", PAGE);
		WorkbenchHost workbench = WorkbenchHost.open(host, page);
		IDocument document = workbench.getEditor().getDocumentProvider().getDocument(workbench.getEditor().getEditorInput());
		workbench.getEditor().getViewer().setSelectedRange(PAGE.indexOf("Dialog"), "Dialog".length());
		Display display = workbench.getShell().getDisplay();
		display.timerExec(100, new Runnable() { // once the dialog lists the class, choose Add
			public void run() {
				Shell dialog = display.getActiveShell();
				Table items = dialog == null ? null : find(dialog, Table.class, null);
				if (items != null && items.getItemCount() > 0 && items.getSelectionCount() > 0)
					find(dialog, Button.class, "&Add").notifyListeners(SWT.Selection, new Event());
				else
					display.timerExec(100, this);
			}
		});
		dispatchUntil(display, () -> display.getActiveShell() == workbench.getShell());
		for (int key : new int[] { SWT.CTRL, SWT.SHIFT, 'd' })
			post(display, SWT.KeyDown, key);
		for (int key : new int[] { 'd', SWT.SHIFT, SWT.CTRL })
			post(display, SWT.KeyUp, key);
		dispatchUntil(display, () -> !document.get().equals(PAGE));
		assertEquals("require([\"dojo/dom\", \"dijit/Dialog\"], main);\n\nfunction main(dom, dialog) {\n\tnew Dialog();\n}\n", document.get());
	}

	private static void dispatchUntil(Display display, BooleanSupplier done) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean() && System.currentTimeMillis() < end;)
			if (!display.readAndDispatch())
				Thread.sleep(20);
	}

	private static void post(Display display, int type, int key) {
		Event event = new Event();
		event.type = type;
		if (key == SWT.CTRL || key == SWT.SHIFT)
			event.keyCode = key;
		else
			event.character = (char) key;
		display.post(event);
	}

	/** The first control of that type under the composite, with that text when one is given. */
	private static <T extends Control> T find(Composite parent, Class<T> type, String text) {
		for (Control child : parent.getChildren()) {
			if (type.isInstance(child) && (text == null || text.equals(((Button) child).getText())))
				return type.cast(child);
			T found = child instanceof Composite ? find((Composite) child, type, text) : null;
			if (found != null)
				return found;
		}
		return null;
	}
}
