/*
 * Binds a TasksPart and the install task wizard to the same tasks model of a solution copied from
 * the test projects, finishes the wizard with a description, then checks both the model's DOM and
 * the part's tree.
 */
package com.ibm.jsdt.eclipse.editors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.junit.Test;
import org.w3c.dom.Document;

import com.ibm.eec.fef.core.dom.DOMHandler;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.jsdt.eclipse.editors.parts.solution.TasksPart;
import com.ibm.jsdt.eclipse.editors.wizards.solution.AddTaskInstall;
import com.ibm.jsdt.eclipse.main.models.solution.TasksModel;

/** The solution editor's tasks part and install task wizard on a solution of the test projects. */
public class SolutionEditorTest {

    @Test
    public void anInstallTaskAddedThroughItsWizardIsWrittenAndShownInTheTasksTree() throws Exception {
        IFile file = Editors.file("DemoSolution", "src/DemoSolution/solution.sxml"); //$NON-NLS-1$ //$NON-NLS-2$
        AbstractModel solution = Editors.model(file);
        Editors.Page page = Editors.page(file);
        try {
            TasksPart tasks = new TasksPart(page, page.body());
            // The part and the wizard share the one "tasks" child, so the task the wizard adds
            // reaches the tree only through the model.
            tasks.setModel(solution.getChild("tasks")); //$NON-NLS-1$
            AddTaskInstall add = new AddTaskInstall((TasksModel) solution.getChild("tasks"), null, file.getProject()); //$NON-NLS-1$
            EasyWizard wizard = new EasyWizard(add, "", null); //$NON-NLS-1$
            WizardDialog dialog = new WizardDialog(page.body().getShell(), wizard);
            // Without this, open() would run the dialog's event loop and block the test until
            // someone closed it.
            dialog.setBlockOnOpen(false);
            dialog.open();
            // The first Text control made on the wizard page is taken to be the description field;
            // the "<description>" assertion below depends on that.
            Editors.find((Composite) add.getControl(), Text.class).get(0).setText("Install the demo"); //$NON-NLS-1$
            assertTrue(wizard.canFinish());
            assertTrue(wizard.performFinish());
            dialog.close();
            // Runs the display's pending asynchronous refreshes so the tree reflects the new task
            // before it is read.
            Editors.settle();

            // Serializes the in-memory DOM only; nothing is written to the workspace file.
            String saved = DOMHandler.writeDOM((Document) solution.getNode());
            assertTrue(saved, saved.contains("<installTask")); //$NON-NLS-1$
            assertTrue(saved.contains("<description>Install the demo</description>")); //$NON-NLS-1$
            Tree tree = Editors.find(tasks.getComposite(), Tree.class).get(0);
            // file() rewrites the solution from the test resources on each run, so a task added by
            // an earlier run does not raise this count.
            assertEquals(1, tree.getItemCount());
            assertTrue(tree.getItem(0).getText().endsWith("Install the demo")); //$NON-NLS-1$
        } finally {
            page.close();
        }
    }
}
