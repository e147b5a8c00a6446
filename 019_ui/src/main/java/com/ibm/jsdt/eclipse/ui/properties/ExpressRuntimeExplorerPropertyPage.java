package com.ibm.jsdt.eclipse.ui.properties;

import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.explorer.ExplorerModel;
import com.ibm.jsdt.eclipse.main.models.explorer.ExplorerModelNode;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.views.ViewContentProvider;
import com.ibm.jsdt.eclipse.ui.views.ViewLabelProvider;
import com.ibm.jsdt.eclipse.ui.views.ViewSorter;

import java.util.HashSet;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PropertyPage;

/**
 * The Explorer Property Page. This shows a JSD Express Runtime Explorer Class Category Tree that the user can set visibility for.
 */
public class ExpressRuntimeExplorerPropertyPage extends PropertyPage {

    @SuppressWarnings("unused")
    private static final String                 copyright           = "(C) Copyright Example Corp. 2005, 2007.";

    /**
     * Suffix of the help context id; the full id is "com.ibm.jsdt.eclipse.help." followed by this
     * value.
     */
    private static final String CONTEXT = "express_runtime_project_property";

    /**
     * Holds a reference to the <code>TreeViewer</code> that displays the Class Categories for a given Express Runtime Project.
     */
    private TreeViewer viewer;

    /**
     * {@inheritDoc}
     */
    @Override
    protected Control createContents(final Composite parent) {

        final Composite rootComposite = new Composite(parent, SWT.NONE);
        final Label categorylabel;

        rootComposite.setLayout(new GridLayout(1, false));
        rootComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

        Label tempLabel = new Label(rootComposite, SWT.WRAP);
        tempLabel.setText(UiPlugin.getResourceString("properties.description"));
        // Empty spacer label.
        new Label(rootComposite, SWT.NONE);
        categorylabel = new Label(rootComposite, SWT.NONE);
        categorylabel.setText(UiPlugin.getResourceString("properties.category.label"));

        /* Init the TreeViewer and set all of the providers. */
        viewer = new TreeViewer(rootComposite, SWT.BORDER);
        viewer.getTree().setLayoutData(new GridData(GridData.FILL_BOTH));
        viewer.setContentProvider(new ViewContentProvider(false, true));
        viewer.setLabelProvider(new ViewLabelProvider());
        viewer.setComparator(new ViewSorter());

        /* Set the input to the ExplorerModel root node and then expand so that the full tree is visible when initialized. */
        viewer.setInput(ExplorerModel.getInstance().getRoot());
        // The whole tree is expanded before initializeSelection runs, so every category node it
        // selects is already shown.
        viewer.expandAll();

        this.initializeSelection();
        // Only OK stores the categories, through performOk. The buttons are suppressed here
        // because this must happen before the page's control has been created.
        this.noDefaultAndApplyButton();

        // prepare context help id.
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.jsdt.eclipse.help." + ExpressRuntimeExplorerPropertyPage.CONTEXT);

        return rootComposite;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean performOk() {
        // Saves the category of each selected node as the project's "categories" array; an empty
        // selection stores an empty array. Any failure is logged and true is still returned, so
        // the dialog closes without saving.
        try {
            /* Get a list of all selected nodes in the TreeViewer. */
            final Object[] nodeObjects = ((StructuredSelection) viewer.getSelection()).toArray();
            final String[] categories = new String[nodeObjects.length];

            for (int i = 0; i < nodeObjects.length; i++) {
                // Every selected element must be an ExplorerModelNode; any other element throws
                // here and nothing is stored.
                categories[i] = ((ExplorerModelNode) nodeObjects[i]).getCategory();
            }

            MainPlugin.getDefault().setProjectArrayProperty((IProject) this.getElement(), "categories", categories);

        } catch (final Exception e) {
            MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
        }
        return true;
    }


    /**
     * Initializes the <code>TreeViewer</code> so that only the categories that are selected for the current project (the project referenced by this properties
     * page) are selected for the project.
     */
    private void initializeSelection() {
        try {
            //Get a list of all of the categories for the current project (the project referenced by this properties page).
            final Vector<?> categories = ExplorerModel.getInstance().getCategories((IProject) this.getElement());
            // A set, so two stored categories that resolve to the same node select it once; the
            // stored order is not kept.
            final HashSet<ExplorerModelNode> categoryNodes = new HashSet<ExplorerModelNode>();

            //Get a reference to each categories node.
            ExplorerModelNode node;
            for (int i = 0; i < categories.size(); i++) {
                // An empty category entry maps to the visible root instead of a child lookup.
                if (categories.elementAt(i).equals("")) {
                    node = ExplorerModel.getInstance().getVisibleRoot();
                } else {
                    node = ExplorerModel.getInstance().getRoot().findChild(categories.elementAt(i).toString(), true);
                }

                categoryNodes.add(node);
            }

            // Replaces whatever selection the viewer had, so only the project's stored categories
            // stay selected.
            viewer.setSelection(new StructuredSelection(categoryNodes.toArray()));
        } catch (final Exception e) {
            /* If we can't initialize the selection of the TreeViewer just log the Exception and select the entire tree. */
            viewer.setSelection(new StructuredSelection(ExplorerModel.getInstance().getVisibleRoot()));
            // The visible root was selected above so the page still shows a usable selection after
            // a failure.
            MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
        }
    }
}
