/*
 * Builds a check-box tree of install tasks, their applications and those applications' variables
 * from the tasks model, and lets the user pick the variables to link to the shared variable named
 * on the previous page. The tree is built once, on the first entry to the page. It is then scanned
 * against the name passed to the constructor: variables shared under another name are grayed and
 * kept unchecked, and those already shared under this name start checked. The check listener keeps
 * an unshare list, but it iterates the two shared lists, which are null until
 * doPreEnterPanelActions has run. performFinish writes the previous page's current name into each
 * checked variable's sharedAs value and clears sharedAs for every variable on the unshare list.
 */
package com.ibm.jsdt.eclipse.editors.wizards.solution;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.wizards.solution.surrogate.ApplicationSurrogate;
import com.ibm.jsdt.eclipse.editors.wizards.solution.surrogate.InstallTaskSurrogate;
import com.ibm.jsdt.eclipse.editors.wizards.solution.surrogate.VariableSurrogate;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;
import com.ibm.jsdt.eclipse.main.models.solution.ApplicationReferenceModel;
import com.ibm.jsdt.eclipse.main.models.solution.OverriddenVariableModel;
import com.ibm.jsdt.eclipse.main.models.solution.OverriddenVariablesModel;
import com.ibm.jsdt.eclipse.main.models.solution.TaskInstallModel;
import com.ibm.jsdt.eclipse.main.models.solution.TasksModel;

import java.util.Vector;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;
import org.w3c.dom.Element;

/**
 * Wizard page that lists out all Application Variables, presented in a
 * checkbox tree, organized by Install Task -> Application -> Variable. 
 * Application Variables that have been previously shared under another name
 * will be grayed out.  Other Application Variables can be selected that will
 * later on be linked to the new Shared Variable being created.
 */
public class SelectAppVariablesToShare extends EasyWizardScrollPage {

    private static final String copyright = "(C) Copyright IBM Corporation 2009."; //$NON-NLS-1$

    /**
     * Uses the subclass below so that tree items can be looked up by element and grayed.
     */
    private MyCheckboxTreeViewer viewer;
    private TasksModel tasks;
	/**
	 * Name fixed when the page was built. It decides which variables count as shared elsewhere and
	 * which count as shared under this name.
	 */
	private String originalShareName;
    /**
     * Cached result of the tasks model's install task list, filled on first use by
     * getInstallTasks.
     */
    private Vector<TaskInstallModel> installTasks = null;
    /**
     * Root nodes of the tree. While this is null the tree has not been built, so
     * doPreEnterPanelActions also uses it as its run-once flag.
     */
    private Vector<InstallTaskSurrogate> installTaskSurrogates = null;
    /**
     * Variables already shared under a different name; the check listener forces these back to
     * unchecked.
     */
    private Vector<VariableSurrogate> alreadySharedVars = null;
    /**
     * Variables shared under originalShareName when the tree was first shown; they start checked.
     */
    private Vector<VariableSurrogate> currentlySharedVars = null;
    /**
     * Subset of currentlySharedVars that the user has unchecked; each one gets its sharedAs
     * cleared in performFinish.
     */
    private Vector<VariableSurrogate> currentlySharedVarsToUnshare = new Vector<VariableSurrogate>();
    /**
     * The name page that created this one; performFinish reads the share name from it.
     */
    private CreateShareVariableName previousPage;

    /**
     * shareName is captured once here; the previous page builds this page only once, so a later
     * edit of the name does not reach originalShareName.
     */
    public SelectAppVariablesToShare(TasksModel tasksModel, String shareName, CreateShareVariableName previousPage) {
        super("SelectAppVariablesToSharePage", "com.ibm.jsdt.eclipse.help.SolutionEditor_Tasks_Shared_Variables_Wizard_page"); //$NON-NLS-1$ //$NON-NLS-2$
        setTasksModel(tasksModel);
        setOriginalShareName(shareName);
        setPreviousPanel(previousPage);
    }

    private void setPreviousPanel(CreateShareVariableName previous) {
        previousPage = previous;
    }

    private CreateShareVariableName getPreviousPanel() {
        return previousPage;
    }

    private void setTasksModel(TasksModel tasksModel) {
        tasks = tasksModel;
    }

    private TasksModel getTasksModel() {
        return tasks;
    }

    private void setOriginalShareName(String shareName) {
    	originalShareName = shareName;    
    }

    private String getOriginalShareName() {
        return originalShareName;
    }

    public void doCreateControl(Composite parent) {
        parent.setLayout(new GridLayout(1, false));

        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = 2;

        Text descriptionLabel = new Text(parent, SWT.READ_ONLY | SWT.WRAP);
        descriptionLabel.setLayoutData(data);
        descriptionLabel.setText(EditorPlugin.getResourceString("shared_variables_wizard_label2_description")); //$NON-NLS-1$

        // Lets the tree take the remaining space in both directions, with a small minimum size
        // hint.
        GridData data1 = new GridData(GridData.FILL_BOTH | GridData.GRAB_VERTICAL);
        data1.heightHint = 100;
        data1.widthHint = 100;

        viewer = new MyCheckboxTreeViewer(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        viewer.getTree().setLayoutData(data1);

        // Derives the tree shape from the surrogates; getElements ignores the viewer input and
        // always returns the cached roots.
        viewer.setContentProvider(new ITreeContentProvider() {
            public Object[] getChildren(Object parentElement) {
                if (parentElement instanceof ApplicationSurrogate) {
                    return ((ApplicationSurrogate) parentElement).getVariableList().toArray();
                } else if (parentElement instanceof InstallTaskSurrogate) {
                    return ((InstallTaskSurrogate) parentElement).getApplicationList().toArray();
                } else {
                    // Variables are leaves, so they have no children.
                    return null;
                }
            }

            public Object getParent(Object element) {
                if (element instanceof VariableSurrogate) {
                    return ((VariableSurrogate) element).getParent();
                } else if (element instanceof ApplicationSurrogate) {
                    return ((ApplicationSurrogate) element).getParent();
                } else {
                    return null;
                }
            }

            // Can answer true without looking at the lists because createTreeStructure keeps only
            // applications with at least one variable and tasks with at least one such
            // application.
            public boolean hasChildren(Object element) {
                if (element instanceof ApplicationSurrogate) {
                    return true;
                } else if (element instanceof InstallTaskSurrogate) {
                    return true;
                } else {
                    return false;
                }
            }

            public Object[] getElements(Object inputElement) {
                return getInstallTaskSurrogates();
            }

            public void dispose() {}
            
            public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
        });

        // Labels are the surrogate names and no images are shown; any other element gets an empty
        // label.
        viewer.setLabelProvider(new ILabelProvider() {
            public Image getImage(Object element) {
                Image image = null; 

                return image;
            }

            public String getText(Object element) {
                String retVal = "";

                if (element instanceof VariableSurrogate) {
                    retVal = ((VariableSurrogate) element).getName();

                } else if (element instanceof ApplicationSurrogate) {
                    retVal = ((ApplicationSurrogate) element).getName();

                } else if (element instanceof InstallTaskSurrogate) {
                    retVal = ((InstallTaskSurrogate) element).getName();
                }

                return retVal;
            }

            public void addListener(ILabelProviderListener listener) {}
            
            public void dispose() {}

            public boolean isLabelProperty(Object element, String property) {
                return false;
            }

            public void removeListener(ILabelProviderListener listener) {}
        });

        // Keeps the gray variables unchecked and the unshare list in step with the check state,
        // whether the change was made on a variable or cascaded from a parent node.
        viewer.addCheckStateListener(new ICheckStateListener() {
            public void checkStateChanged(CheckStateChangedEvent event) {
                Object o = event.getElement();

                // Task and application nodes change state through ContainerCheckedTreeViewer, so
                // the variables beneath them are brought back in line afterwards.
                if (o instanceof VariableSurrogate) {
                    boolean skip = false;
                    VariableSurrogate myVar = (VariableSurrogate) o;

                    // Compares by identity, since the lists hold the same surrogate objects that
                    // the tree shows.
                    for (VariableSurrogate var : alreadySharedVars) {
                        if (var == myVar) {
                            // Undoes the user's check so a variable shared under another name can
                            // never be selected.
                            viewer.setChecked(o, false); 
                            skip = true;
                            break;
                        }
                    }

                    if (!skip) {
                    	// A currently shared variable that is checked again is no longer
                    	// unshared when Finish is clicked.
                        if (event.getChecked() && currentlySharedVars.contains(myVar)) {
                            currentlySharedVarsToUnshare.remove(myVar);
                            
                        // A currently shared variable that is unchecked gets unshared
                        // when Finish is clicked.
                        } else if (!event.getChecked() && currentlySharedVars.contains(myVar)) {
                            currentlySharedVarsToUnshare.add(myVar);
                        }
                    }
                } else {
                    // A task or application click cascades to every variable beneath it, so gray
                    // variables are unchecked again and each currently shared variable is
                    // rechecked. For example, unchecking an application holding a currently shared
                    // variable adds that variable to the unshare list, and checking the
                    // application again removes it; the contains test stops duplicates.
                    for (VariableSurrogate var : alreadySharedVars) {
                        viewer.setChecked(var, false);
                    }
                    for (VariableSurrogate var : currentlySharedVars) {
                        if (viewer.getChecked(var)) {
                            currentlySharedVarsToUnshare.remove(var);
                        } else if (!currentlySharedVarsToUnshare.contains(var)) {
                            currentlySharedVarsToUnshare.add(var);
                        }
                    }
                }

                updateButtons();
            }
        });

        // Sorts siblings by their label text, ignoring case.
        viewer.setComparator(new ViewerComparator(String.CASE_INSENSITIVE_ORDER));
    }

    /**
     * The page is complete when at least one variable is checked. Warnings are shown for a mix of
     * variable types or for a single checked variable, but neither of them blocks completion.
     */
    public boolean doIsPageComplete() {
        setTitle(EditorPlugin.getResourceString("shared_variables_wizard_page2_title")); //$NON-NLS-1$
        setDescription(EditorPlugin.getResourceString("shared_variables_wizard_page2_description")); //$NON-NLS-1$
        setMessage(null);
        setErrorMessage(null);

        // getCheckedElements also returns checked task and application nodes, so only variables
        // are kept.
        Object[] checkedVars = filterCheckedElements(viewer.getCheckedElements());
        boolean isComplete = false;

        String type = null;

        for (Object item : checkedVars) {
            VariableSurrogate myVar = (VariableSurrogate) item;
            String fullText = myVar.getVariableModel().getText();
            // The type is taken as the text before the first colon. For example, "A:x" and "B:y"
            // differ and raise the mixed-type warning. Every variable text must contain
            // ConstantStrings.COLON for this substring call to work.
            String text = fullText.substring(0, fullText.indexOf(ConstantStrings.COLON));

            if (type == null) {
                type = text;

            } else if (!type.equals(text)) {
                setMessage(EditorPlugin.getResourceString("shared_variables_wizard_page2_warning"), IMessageProvider.WARNING); //$NON-NLS-1$
                type = null;
                break;
            }
        }

        isComplete = (checkedVars.length > 0);

        // The mixed-type loop needs two checked variables to warn, so this warning and that one
        // never apply at the same time.
        if (checkedVars.length == 1) {
            setMessage(EditorPlugin.getResourceString("shared_variables_wizard_page2_only_one_var_selected_warning"), IMessageProvider.WARNING); //$NON-NLS-1$
        }

        return isComplete;
    }

    /**
     * Returns only the VariableSurrogate elements, in their original order.
     */
    private Object[] filterCheckedElements(Object[] allCheckedElements) {
        Vector<Object> filteredCheckedElements = new Vector<Object>();

        for (Object element : allCheckedElements) {
            if (element instanceof VariableSurrogate) {
                filteredCheckedElements.add(element);
            }
        }

        return filteredCheckedElements.toArray();
    }

    /**
     * Runs its body only on the first entry, so returning with Back and Next keeps the user's
     * checks.
     */
    public void doPreEnterPanelActions() {
        if (installTaskSurrogates == null) {
            viewer.setInput(createTreeStructure()); 
            // Expanding everything makes the viewer create every tree item, which
            // handleAlreadySharedVariables needs when it looks items up with getItem.
            viewer.expandAll(); 
            if (viewer.getTree().getItemCount() > 0) {
                // Scrolls back to the first task after the expansion.
                viewer.getTree().setTopItem(viewer.getTree().getItem(0)); 
            }
            // Must come after setInput and expandAll, because it colors and checks existing tree
            // items and also fills the lists that the check listener reads.
            handleAlreadySharedVariables(getOriginalShareName());
        }
    }

    /**
     * Walks task, application reference and application variables, wrapping each in a surrogate
     * linked to its parent. An application with no variables is dropped, and a task is dropped
     * when none of its applications remain.
     */
    private Vector<InstallTaskSurrogate> createTreeStructure() {
        if (installTaskSurrogates == null) {
            installTaskSurrogates = new Vector<InstallTaskSurrogate>();
            Vector<TaskInstallModel> installTasks = getInstallTasks();
            TaskInstallModel installTask;

            for (int i = 0; i < installTasks.size(); ++i) {
                installTask = installTasks.elementAt(i);
                InstallTaskSurrogate installSur = new InstallTaskSurrogate(installTask.getText(), installTask);
                Vector<ApplicationSurrogate> appSurList = new Vector<ApplicationSurrogate>();
                Vector<ApplicationReferenceModel> appList = installTask.getChild("applications").getChildren( //$NON-NLS-1$
                    "list"); //$NON-NLS-1$
    
                if (!appList.isEmpty()) {
                    for (int j = 0; j < appList.size(); ++j) {
                        ApplicationReferenceModel appRef = appList.elementAt(j);
                        ApplicationSurrogate appSur = new ApplicationSurrogate(appRef.getText(), appRef, installSur);
                        Vector<VariableSurrogate> varSurList = new Vector<VariableSurrogate>();
                        ApplicationModel appModel = appRef.getApplicationModel();
                        Vector<VariableModel> varModels = appModel.getChild("variables").getChildren("list"); //$NON-NLS-1$ //$NON-NLS-2$
    
                        if (!varModels.isEmpty()) {
                            for (int k = 0; k < varModels.size(); ++k) {
                                VariableModel varModel = varModels.elementAt(k);
                                VariableSurrogate varSur = new VariableSurrogate(varModel.getText(), 
                                    varModel.getChild("name").getValue().toString(),  //$NON-NLS-1$
                                        appRef, appSur, varModel);
                                // Finds the application reference's overridden entry whose id
                                // equals the variable's name; the first match is used, and with no
                                // match the surrogate keeps no overridden model.
                                Vector<OverriddenVariableModel> overriddenVars = 
                                        appRef.getChild("variables").getChildren("list"); //$NON-NLS-1$ //$NON-NLS-2$
    
                                for (OverriddenVariableModel oVar : overriddenVars) {
                                    String id = oVar.getChild("id").getValue().toString(); //$NON-NLS-1$
                                    if (varModel.getChild("name").getValue().toString().equals(id)) { //$NON-NLS-1$
                                        varSur.setOverriddenVariableModel(oVar);
                                        break;
                                    }
                                }
    
                                varSurList.add(varSur);
                            }
    
                            appSur.setVariableList(varSurList);
                            appSurList.add(appSur);
                        }
                    }

                    if (!appSurList.isEmpty()) {
                        installSur.setApplicationList(appSurList);
                        installTaskSurrogates.add(installSur);
                    }
                }
            }
        }

        return installTaskSurrogates; 
    }

    /**
     * Builds the tree on demand so the content provider can be called before
     * doPreEnterPanelActions.
     */
    private InstallTaskSurrogate[] getInstallTaskSurrogates() {
        if (installTaskSurrogates == null) {
            createTreeStructure(); 
        }

        return installTaskSurrogates.toArray(new InstallTaskSurrogate[installTaskSurrogates.size()]);
    }

    /**
     * Must only be called AFTER the setTaskModel() method has been
     * called, otherwise <tt>NullPointerException</tt> will occur.
     */
    private Vector<TaskInstallModel> getInstallTasks() {
        // getTasksModel must be non-null here.
        if (installTasks == null) {
            installTasks = getTasksModel().getInstallTasks();
        }

        return installTasks;
    }

    /**
     * This method will take the total list of Application Variables (Overriden Variables really)
     * that are already being shared and verifies them against this new <tt>ourShareName</tt>.
     * If the name is different then we gray out the variable to indicate that you cannot
     * share one Application Variable to more than one Shared Variable Name.  Variables already
     * shared as <tt>ourShareName</tt> are checked.
     */
    private void handleAlreadySharedVariables(String ourShareName) {
        // Both lists are replaced on each call, so a rescan does not keep stale entries.
        alreadySharedVars = new Vector<VariableSurrogate>();
        currentlySharedVars = new Vector<VariableSurrogate>();

        for (InstallTaskSurrogate task : getInstallTaskSurrogates()) {
            for (ApplicationSurrogate app : task.getApplicationList()) {
                for (VariableSurrogate var : app.getVariableList()) {
                    OverriddenVariableModel oVar = var.getOverriddenVariableModel();

                    if (oVar != null) {
                        String sharedAs = oVar.getChild("sharedAs").getValue().toString(); //$NON-NLS-1$

                        // A variable is grayed only when sharedAs is non-empty and differs from
                        // ourShareName. An equal value checks it, and an empty value leaves it as
                        // it is. For example, sharedAs "a" with ourShareName "b" is grayed.
                        if (!sharedAs.equals("") && 
                                !sharedAs.equals(ourShareName)) {
                            viewer.getItem(var).setForeground(Display.getDefault().getSystemColor(SWT.COLOR_GRAY));
                            alreadySharedVars.add(var);

                        } else if (!sharedAs.equals("")) { 
                            // Checks the item directly rather than through the viewer, so no check
                            // event fires and the unshare list starts empty.
                            viewer.getItem(var).setChecked(true); 
                            currentlySharedVars.add(var);
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the previous page's current name rather than originalShareName. Checked task and
     * application nodes are skipped.
     */
    public boolean performFinish() {
        String shareName = getPreviousPanel().getUserSpecifiedShareName();
        OverriddenVariableModel oVar;

        for (Object item : viewer.getCheckedElements()) {
            // This is *not* always true because the Tree may have some
            // greyed (Grey checkmark) items that are unable to be actually
            // checked on that will allow the parent node to become
            // fully checked.
            if (item instanceof VariableSurrogate) {
                VariableSurrogate checkedVar = (VariableSurrogate) item;
                oVar = checkedVar.getOverriddenVariableModel();

                if (oVar != null) {
                    oVar.getChild("sharedAs").setValue(shareName); //$NON-NLS-1$

                } else {
                    // With no overridden entry yet, a new "variable" element is created under the
                    // reference's variables node and added to its list. It is then given the
                    // variable's id and the share name.
                    oVar = new OverriddenVariableModel();
                    ApplicationReferenceModel appRef = checkedVar.getApplicationReferenceModel();
                    OverriddenVariablesModel list = (OverriddenVariablesModel) (Object) appRef.getChild("variables"); //$NON-NLS-1$

                    oVar.setNodes(list.getNode(), DOMHelper.createElement((Element) list.getNode(), "variable", true)); //$NON-NLS-1$
                    list.addChild("list", oVar); //$NON-NLS-1$
                    list.handleAdd();
                    oVar.getChild("id").setValue(checkedVar.getId()); //$NON-NLS-1$
                    oVar.getChild("sharedAs").setValue(shareName); //$NON-NLS-1$
                }
            }
        }

        // Clears sharedAs for each variable the user unchecked. A variable here always had an
        // overridden model when it was collected, since only such variables enter
        // currentlySharedVars.
        for (VariableSurrogate var : currentlySharedVarsToUnshare) {
            oVar = var.getOverriddenVariableModel();

            if (oVar != null) {
                oVar.getChild("sharedAs").setValue(""); //$NON-NLS-1$
            }
        }

        return true;
    }

    /**
     * Exposes the <tt>findItem()</tt> method of <tt>ContainerCheckedTreeViewer</tt> as an SWT
     * <tt>TreeItem</tt>, which allows us to use the <tt>setForeground()</tt> method for
     * greying items out.
     */
    class MyCheckboxTreeViewer extends ContainerCheckedTreeViewer {

        public MyCheckboxTreeViewer(Composite parent, int style) {
            super(parent, style);
        }

        /**
         * findItem returns a Widget; it is cast to TreeItem so its color and check state can be
         * set.
         */
        public TreeItem getItem(Object element) {
            return (TreeItem) super.findItem(element);
        }

    }
}
