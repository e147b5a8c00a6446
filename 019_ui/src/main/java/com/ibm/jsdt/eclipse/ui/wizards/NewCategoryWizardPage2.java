/*
 * Runs the second page of the new-category wizard, where the user checks categories and projects
 * to move into the new category. The parent chosen on page one and all its ancestors are grayed
 * and unchecked, so they cannot be checked. The check listener cascades a check or uncheck to
 * descendants and clears ancestors on uncheck. performFinish reads the new node that page one
 * stored in the wizard. It drops checked items whose ancestor is also checked, then moves the
 * rest.
 */
package com.ibm.jsdt.eclipse.ui.wizards;

import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.explorer.ExplorerModel;
import com.ibm.jsdt.eclipse.main.models.explorer.ExplorerModelNode;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.views.ViewContentProvider;
import com.ibm.jsdt.eclipse.ui.views.ViewLabelProvider;
import com.ibm.jsdt.eclipse.ui.views.ViewSorter;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Stack;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * This class selects the projects to move to a category
 *
 */
public class NewCategoryWizardPage2 extends EasyWizardPage {

    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2007."; //$NON-NLS-1$

    private CheckboxTreeViewer viewer;
    /**
     * Set by page one on every validation, possibly before this page's viewer exists.
     */
    private ExplorerModelNode parentCategory;
    /**
     * Lists the nodes currently grayed by disableItems, so the next call can ungray them before
     * graying the new ancestor chain.
     */
    private Vector disabledItems = new Vector();

    /**
     * Constructor. Creates a new category wizard.
     */
    public NewCategoryWizardPage2() {
        super("AddCategoryPage2", "new_category_context"); //$NON-NLS-1$ //$NON-NLS-2$
        setInitialized(true);
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.wizard.WizardPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    @Override
    public void doCreateControl(Composite parent) {
        parent.setLayout(new GridLayout(1, false));

        Label l = new Label(parent, SWT.NONE);
        l.setText(UiPlugin.getDefault().getResourceString("new.category.move.label")); //$NON-NLS-1$

        GridData data = new GridData(GridData.FILL_BOTH);
        data.widthHint = 100;
        data.heightHint = 100;

        viewer = new CheckboxTreeViewer(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        viewer.setContentProvider(new ViewContentProvider(true, false));
        viewer.setLabelProvider(new ViewLabelProvider());
        viewer.setComparator(new ViewSorter());

        // Set before setInput so items exist for every node, which setGrayed and setChecked on
        // deep nodes rely on.
        viewer.setAutoExpandLevel(CheckboxTreeViewer.ALL_LEVELS);
        viewer.setInput(ExplorerModel.getInstance().getRoot());
        viewer.getTree().forceFocus();

        viewer.getControl().setLayoutData(data);

        // set focus to the first item
        if (viewer.getTree().getItemCount() > 0) {
            viewer.setSelection(new StructuredSelection(viewer.getTree().getItems()[0].getData()), true);
        }
        // The first item is selected with reveal to scroll it into view, then the selection is
        // cleared so nothing stays selected. The first item is only selected when there is at
        // least one top-level item.
        viewer.setSelection(StructuredSelection.EMPTY);

        viewer.addCheckStateListener(new ICheckStateListener() {
            public void checkStateChanged(CheckStateChangedEvent event) {
                Object object = event.getElement();

                // A grayed element is unchecked again at once, so the parent chain never stays
                // checked and no cascade runs for it.
                if (viewer.getGrayed(object))
                    viewer.setChecked(object, false);
                else {
                    // Unchecking an element unchecks all its ancestors. Otherwise a checked
                    // ancestor would still carry the element in performFinish. For example,
                    // checking A checks A/B, and then unchecking B also unchecks A.
                    if (!event.getChecked()) {
                        ITreeContentProvider contentProvider = (ITreeContentProvider) viewer.getContentProvider();
                        Object parent = contentProvider.getParent(object);

                        while (parent != null) {
                            viewer.setChecked(parent, false);
                            parent = contentProvider.getParent(parent);
                        }
                    }

                    // The cascade to descendants runs only for ExplorerModelNode elements.
                    if (object instanceof ExplorerModelNode) {
                        setChildrenChecked(object, event.getChecked());
                    }
                }
            }
        });
        // Page one may have set the parent before this control was built, when setParentCategory
        // skipped the graying because the viewer was null, so the graying is applied here.
        if (parentCategory!= null) {
            disableItems();
        }

        Composite buttonBar = new Composite(parent, SWT.NONE);
        buttonBar.setLayout(new GridLayout(2, false));
        buttonBar.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));

        Button b = new Button(buttonBar, SWT.NONE);
        b.setText(UiPlugin.getDefault().getResourceString("selectall")); //$NON-NLS-1$
        b.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // Select all and deselect all cascade from the model root. Grayed items keep their
                // state inside setChildrenChecked.
                setChildrenChecked(ExplorerModel.getInstance().getRoot(), true);
            }
        });

        b = new Button(buttonBar, SWT.NONE);
        b.setText(UiPlugin.getDefault().getResourceString("deselectall")); //$NON-NLS-1$
        b.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                setChildrenChecked(ExplorerModel.getInstance().getRoot(), false);
            }
        });
        setControl(parent);
    }

    /**
     * Walks all descendants of object depth-first with an explicit stack, using getElements as the
     * child lookup. The object itself is left unchanged. Grayed items are not changed, but their
     * children are still pushed and visited.
     */
    private void setChildrenChecked(Object object, boolean checked) {
        ITreeContentProvider contentProvider = (ITreeContentProvider) viewer.getContentProvider();
        Stack s = new Stack();
        s.addAll((Collection) Arrays.asList(contentProvider.getElements(object)));

        while (!s.isEmpty()) {
            Object item = s.pop();
            if (!viewer.getGrayed(item))
                viewer.setChecked(item, checked);
            s.addAll((Collection) Arrays.asList(contentProvider.getElements(item)));
        }
    }

    /**
     * This page is always complete. The method only resets the title, message and error.
     */
    public boolean doIsPageComplete() {
        setTitle(UiPlugin.getDefault().getResourceString("new.category.move.title")); //$NON-NLS-1$
        setMessage(UiPlugin.getDefault().getResourceString("new.category.move.message")); //$NON-NLS-1$
        setErrorMessage(null);

        return true;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.wizard.IWizard#performFinish()
     */
    @Override
    public boolean performFinish() {
        // If this page was never shown, the viewer is null and nothing is moved, but finishing
        // still succeeds.
        if (viewer != null) {
            // Relies on page one's performFinish having already stored the new node as the
            // wizard's new object.
            ExplorerModelNode newnode = (ExplorerModelNode) ((EasyWizard) getWizard()).getNewObject();
            String newCategory = newnode.getCategory();

            HashSet objects = new HashSet();
            objects.addAll((Collection) Arrays.asList(viewer.getCheckedElements()));

            ITreeContentProvider contentProvider = (ITreeContentProvider) viewer.getContentProvider();

            // Removes every element that has a checked ancestor, because moving the ancestor
            // carries it along. For example, if A and A/B are both checked, only A remains. The
            // first step up uses the content provider, and later steps use the node's getParent.
            Iterator it = objects.iterator();
            while (it.hasNext()) {
                Object next = it.next();

                ExplorerModelNode parent = (ExplorerModelNode) contentProvider.getParent(next);
                while (parent != null) {
                    if (objects.contains(parent)) {
                        it.remove();
                        break;
                    }

                    parent = parent.getParent();
                }
            }

            it = objects.iterator();
            while (it.hasNext()) {
                Object object = it.next();
                // A project's categories property is replaced by a one-element array holding the
                // new category. A failure is logged, and the loop goes on to the next element.
                if (object instanceof IProject) {
                    try {
                        MainPlugin.getDefault().setProjectArrayProperty((IProject) object, "categories", new String[] { newCategory }); //$NON-NLS-1$
                    } catch (Exception e) {
                        MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
                    }
                } else if (object instanceof ExplorerModelNode) {
                    ExplorerModelNode node = (ExplorerModelNode) object;
                    String oldCategory = node.getCategory();

                    // A name clash under the new node asks the user. Answering no skips this node
                    // and leaves it where it was.
                    if (newnode.findChild(node.getName(), false) != null) {
                        Shell shell = viewer.getTree().getShell();
                        if (!MessageDialog.openQuestion(shell, UiPlugin.getDefault().getResourceString("category.move.exists.title"), //$NON-NLS-1$
                                                        UiPlugin.format("category.move.exists.message", new String[] { ViewLabelProvider.getText(node) }))) { //$NON-NLS-1$
                            continue;
                        }
                    }

                    // The node is detached from its old parent before being attached under
                    // newnode. getCategory read after setChild gives the moved path.
                    node.getParent().removeChild(node.getName());

                    newnode.setChild(node);
                    String newChildCategory = node.getCategory();

                    // Each project's references to the old category path are renamed to the node's
                    // new path.
                    Iterator it2 = ExplorerModel.getInstance().getProjects().iterator();
                    while (it2.hasNext()) {
                        IProject project = (IProject) it2.next();

                        // Rename the affected categories in each project
                        ExplorerModel.renameCategory(project, oldCategory, newChildCategory, true, false );
                    }
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Sets the parent node for the selected categories
     * @param parent
     */
    public void setParentCategory(ExplorerModelNode parent) {
        // Called by page one on every validation. The graying waits until the viewer exists.
        parentCategory = parent;

        if (viewer != null)
            disableItems();
    }

    /**
     * First ungrays and forgets the previous chain, then grays and unchecks parentCategory and
     * each ancestor via getParent, recording them. For example, a parent Root/A/B grays B, A and
     * the root, so none of them can be moved into the new category.
     */
    private void disableItems() {
        Iterator it = disabledItems.iterator();
        while (it.hasNext()) {
            viewer.setGrayed(it.next(), false);
            it.remove();
        }

        ExplorerModelNode parent = parentCategory;
        while (parent != null) {
            disabledItems.add(parent);
            viewer.setGrayed(parent, true);
            viewer.setChecked(parent, false);
            parent = parent.getParent();
        }
    }
}
