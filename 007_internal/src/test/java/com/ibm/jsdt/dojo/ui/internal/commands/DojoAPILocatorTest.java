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
 * dialog on that name, and Add puts the class's module into the dependencies, with a parameter for it; Add after Add
 * in the same editor works on the text as edited, each module paired with its parameter, for a named callback and for
 * one written inline.
 */
public class DojoAPILocatorTest {

	private static final String PAGE = "require([\"dojo/dom\", \"dojo/on\"], start);\n\n// Builds the page.\n"
			+ "function start(dom, on) {\n\tnew Dialog();\n\tnew Button();\n\tnew ComboBox();\n}\n"
			+ "require([\"dojo/on\"], function(on) {\n\tnew Bulb();\n\tnew Timer();\n});\n";

	@Test
	public void addPutsTheChosenClassModuleIntoTheDependencies() throws Exception {
		JsdtHost host = JsdtHost.start(Files.createTempDirectory("ws").toFile());
		IProject project = host.importProject("app", Files.createTempDirectory("app").toFile());
		host.write(project, ".settings/com.ibm.etools.webtools.dojo.core.prefs", "dojo-root=/app/js\n");
		for (String module : new String[] { "dijit/Dialog", "dijit/form/Button", "dijit/form/ComboBox", "lamp/Bulb", "lamp/Timer" })
			host.write(project, "js/" + module + ".js", "define([], function() {\n\tclass " + module.substring(module.lastIndexOf('/') + 1) + " {\n\t}\n});\n");
		IFile page = host.write(project, "js/app/main.js", PAGE);
		WorkbenchHost workbench = WorkbenchHost.open(host, page);
		IDocument document = workbench.getEditor().getDocumentProvider().getDocument(workbench.getEditor().getEditorInput());
		Display display = workbench.getShell().getDisplay();
		for (String name : new String[] { "Dialog", "Button", "ComboBox", "Bulb", "Timer" }) {
			String before = document.get();
			workbench.getEditor().getViewer().setSelectedRange(before.indexOf("new " + name) + 4, name.length());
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
			workbench.getShell().forceActive(); // the closed dialog leaves no window active here
			dispatchUntil(display, () -> display.getActiveShell() == workbench.getShell());
			for (int key : new int[] { SWT.CTRL, SWT.SHIFT, 'd' })
				post(display, SWT.KeyDown, key);
			for (int key : new int[] { 'd', SWT.SHIFT, SWT.CTRL })
				post(display, SWT.KeyUp, key);
			dispatchUntil(display, () -> !document.get().equals(before));
		}
		assertEquals(PAGE.replace("\"dojo/dom\", \"dojo/on\"]", "\"dojo/dom\", \"dojo/on\", \"dijit/Dialog\", \"dijit/form/Button\", \"dijit/form/ComboBox\"]")
				.replace("(dom, on)", "(dom, on, dialog, button, comboBox)").replace("[\"dojo/on\"]", "[\"dojo/on\", \"lamp/Bulb\", \"lamp/Timer\"]")
				.replace("function(on)", "function(on, bulb, timer)"), document.get());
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
