package com.ibm.jsdt.eclipse.editors.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * Opens the cheat sheet that the subclass names, from the Help menu (action set) or from a link
 * on a welcome page.
 */
public abstract class OpenCheatSheetAction extends Action implements IWorkbenchWindowActionDelegate {

    /**
     * @return the id of the cheat sheet to open
     */
    protected abstract String getIruCheatSheetActionName();

    public void run() {
        new org.eclipse.ui.cheatsheets.OpenCheatSheetAction(getIruCheatSheetActionName()).run();
    }

    public void run(IAction action) {
        run();
    }

    public void selectionChanged(IAction action, ISelection selection) {
    }

    public void init(IWorkbenchWindow window) {
    }

    public void dispose() {
    }
}
