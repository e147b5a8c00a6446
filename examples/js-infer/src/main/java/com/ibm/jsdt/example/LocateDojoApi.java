package com.ibm.jsdt.example;

import com.ibm.jsdt.host.JsdtHost;
import com.ibm.jsdt.host.WorkbenchHost;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IExecutionListener;
import org.eclipse.core.commands.NotHandledException;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.text.IDocument;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;

/**
 * Copies a folder (default: data/locate) into a workspace project and opens one of its files (default:
 * WebContent/app/main.js) in JSDT's JavaScript editor, in the workbench window of the JSDT host stand-in, with the
 * given text selected. Ctrl+Shift+D there runs Locate Dojo API; after each run this prints the file's text in the
 * editor (what Add changed) and the text on the clipboard (what Copy copied).
 */
public class LocateDojoApi {

	private static final String LOCATE_DOJO_API = "com.ibm.jsdt.dojo.ui.locateDojoAPI"; //$NON-NLS-1$

	public static void main(String[] args) throws Exception {
		File folder = new File(args.length > 0 ? args[0] : "data/locate"); //$NON-NLS-1$
		String path = args.length > 1 ? args[1] : "WebContent/app/main.js"; //$NON-NLS-1$
		JsdtHost host = JsdtHost.start(Files.createTempDirectory("js-infer-workspace").toFile()); //$NON-NLS-1$
		try {
			IProject project = host.importProject(folder.getName(), folder);
			WorkbenchHost workbench = WorkbenchHost.open(host, project.getFile(path));
			IDocument document = workbench.getEditor().getDocumentProvider().getDocument(workbench.getEditor().getEditorInput());
			if (args.length > 2)
				workbench.getEditor().getViewer().setSelectedRange(document.get().indexOf(args[2]), args[2].length());
			PlatformUI.getWorkbench().getService(ICommandService.class).getCommand(LOCATE_DOJO_API).addExecutionListener(new IExecutionListener() {
				public void postExecuteSuccess(String commandId, Object returnValue) {
					System.out.println("== " + project.getFile(path).getFullPath() + " in the editor"); //$NON-NLS-1$ //$NON-NLS-2$
					System.out.println(document.get());
					Clipboard clipboard = new Clipboard(workbench.getShell().getDisplay());
					System.out.println("== clipboard: " + clipboard.getContents(TextTransfer.getInstance())); //$NON-NLS-1$
					clipboard.dispose();
				}

				public void preExecute(String commandId, ExecutionEvent event) {
				}

				public void postExecuteFailure(String commandId, ExecutionException exception) {
				}

				public void notHandled(String commandId, NotHandledException exception) {
				}
			});
			System.out.println("Select a name in " + path + " and press Ctrl+Shift+D (Locate Dojo API); close the window to end."); //$NON-NLS-1$ //$NON-NLS-2$
			workbench.run();
		} finally {
			host.stop();
		}
	}
}
