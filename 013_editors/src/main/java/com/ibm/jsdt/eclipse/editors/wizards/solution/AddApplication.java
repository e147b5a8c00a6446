package com.ibm.jsdt.eclipse.editors.wizards.solution;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.events.NotifyingThread;
import com.ibm.eec.fef.core.models.events.NotifyingThreadListener;
import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.solution.ApplicationReferenceModel;
import com.ibm.jsdt.eclipse.main.models.solution.ApplicationReferencesModel;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionModel;
import com.ibm.jsdt.eclipse.main.models.solution.TaskInstallModel;
import com.ibm.jsdt.eclipse.main.models.solution.TaskManualModel;
import com.ibm.jsdt.eclipse.main.models.solution.TasksModel;
import com.ibm.jsdt.eclipse.ui.views.ViewLabelProvider;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.w3c.dom.Element;

/**
 * This class represents the page of the wizard that allows the user
 * to add applications to a new or existing InstallTask.
 */
public class AddApplication extends EasyWizardPage implements NotifyingThreadListener {

    private static final String copyright = "(C) Copyright Sample Vendor 2005, 2009."; //$NON-NLS-1$

    /** The tasks model being used. */
    private TasksModel tasksModel;

    /** The project we are working with. */
    private IProject project;

    /** Combo box used to select the task. */
    private Combo tasks;

    /** Combo box used to select the task group. */
    private Combo groups;

    /** Text field for the description. */
    private Text taskDescription;

    /** Table listing the applications. */
    private CheckboxTableViewer list;

    /** Button to select all compatible application. */
    private Button selectButton;

    /** Button to deselect all applications. */
    private Button deselectButton;

    /** The global mapping from operating systems to application model sets **/
    private HashMap<String, Set<ApplicationModel>> os_to_app_set = new HashMap<String, Set<ApplicationModel>>();

    /** The list of install tasks available. */
    private Vector installTasks;

    /** The list of task groups available. */
    private Vector taskGroups;

    /** The applications available for the current install task. */
    private Set<ApplicationModel> allAppsForCurrentTask = new HashSet<ApplicationModel>();

    /** The list of operating systems that are available in the current install task. */
    private Set<String> currentTaskOperatingSystems = new HashSet<String>();

    /** The list of application models that are required in this install task. */
    private HashSet<ApplicationModel> newRequiredApps = new HashSet<ApplicationModel>();

    /** The list of applications that can be added to the list. */
    private Vector<ApplicationModel> addableApps = new Vector<ApplicationModel>();

    /** The list of applications that cannot be added to the list. */
    private Vector<ApplicationModel> unaddableApps = new Vector<ApplicationModel>();

    /** The list of applications that already exist in the list. */
    private Vector<ApplicationModel> preexistingApps = new Vector<ApplicationModel>();

    /** The default task index. */
    private int defaultTask = 0;

    /** The default group index. */
    private int defaultGroup = 0;

    /** The thread used to scan for projects. */
    private NotifyingThread appScan = null;

    /**
     * Creates a new instance of this class using the specified tasks model to
     * get the list of existing install tasks and to specify the defaults.
     *
     * @param tasksModel The tasks model containing tasks.
     * @param selection The object that is currently selected, used to default the page.
     * @param newProject The project to add the applications for.
     */
    public AddApplication(TasksModel tasksModel, Object selection, IProject newProject) {

        super("AddApplicationPage", "com.ibm.jsdt.eclipse.help.SolutionEditor_Tasks_Applications_Wizard_context"); //$NON-NLS-1$ //$NON-NLS-2$

        setTasksModel(tasksModel);

        setProject(newProject);

        installTasks = new Vector();
        // Index 0 is the null entry that stands for creating a new install task. Vector indexes
        // match the positions in the tasks combo, so a combo selection index can be used directly
        // with get().
        installTasks.add(null);
        installTasks.addAll(tasksModel.getInstallTasks());

        taskGroups = new Vector();
        // Index 0 is the top-level tasks model, which the groups combo shows as "none". Task
        // groups follow in child order, matching the combo positions.
        taskGroups.add(tasksModel);
        for (Iterator i = tasksModel.getChildren("list").iterator(); i.hasNext();) {

            Object child = i.next();
            if (child instanceof TasksModel) {

                taskGroups.add(child);

            }
        }

        if (selection != null) {

            AbstractModel selectedModel = (AbstractModel) selection;
            if (selectedModel instanceof ApplicationReferenceModel) {

                // An application reference sits in the applications list, whose parent is the
                // install task.
                AbstractModel applicationsModel = selectedModel.getParentModel();
                AbstractModel installTaskModel = applicationsModel.getParentModel();
                defaultTask = installTasks.indexOf(installTaskModel);
                defaultGroup = taskGroups.indexOf(installTaskModel.getParentModel());

            } else if (selectedModel instanceof TaskInstallModel) {

                defaultTask = installTasks.indexOf(selectedModel);
                defaultGroup = taskGroups.indexOf(selectedModel.getParentModel());

            } else if (selectedModel instanceof TaskManualModel) {

                // A manual task cannot receive applications, so the task stays on "new install
                // task" and only the group is defaulted.
                defaultGroup = taskGroups.indexOf(selectedModel.getParentModel());

            } else if (selectedModel instanceof TasksModel) {

                defaultGroup = taskGroups.indexOf(selectedModel);

            }
        }

        // The table is initially blank.  We need to fill it by scanning all the applications for the current task and OS.
        // We do that in a separate thread so as to not block the GUI thread.
        appScan = new NotifyingThread() {

            /**
             * This overrides the doRun() method of the parent NotifyingThread class.
             */
            @Override
            public void doRun() {

                // Find all applications in the workspace.
                HashMap<IFile, ApplicationModel> appMap = MainPlugin.getApps(ResourcesPlugin.getWorkspace().getRoot().getProjects(), null, null,
                    null, true, new NullProgressMonitor());

                // For each application
                for (ApplicationModel appModel : appMap.values()) {

                    // For each operating system option
                    for (String os : appModel.getOperatingSystems()) {

                        // Make sure we have a set of applications ready
                        if (os_to_app_set.get(os) == null) {

                            // The map is only written by the scan thread. It is read on the UI
                            // thread only after ended() has cleared appScan.
                            os_to_app_set.put(os, new HashSet<ApplicationModel>());

                        }
                        // Add this application to the current operating system mapping
                        os_to_app_set.get(os).add(appModel);

                    }
                }
            }
        };

        // The listener is registered before start() so that ended() cannot be missed even if the
        // scan finishes quickly.
        appScan.addListener(this);
        appScan.setPriority(Thread.MIN_PRIORITY);
        appScan.start();
    }

    /**
     * This method creates the content for this page.
     *
     * @param parent The parent container.
     */
    @Override
    public void doCreateControl(Composite parent) {

        // Four columns: a label and a combo spanning three; a spacer and a holder spanning three
        // across two rows; then a label, a table spanning two, and the button box.
        parent.setLayout(new GridLayout(4, false));

        // Item 1 - The parent task selection.
        Label label = new Label(parent, SWT.NONE);
        label.setText(EditorPlugin.getResourceString("application_wizard_parent_label")); //$NON-NLS-1$

        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalSpan = 3;
        data.widthHint = 100;

        tasks = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
        tasks.setLayoutData(data);
        for (int i = 0; i < installTasks.size(); i++) {

            TaskInstallModel installTask = (TaskInstallModel) installTasks.elementAt(i);
            if (installTask == null) {
                // Item null is the one used to create a new Install Task
                tasks.add(EditorPlugin.getResourceString("application_wizard_new_install_task")); //$NON-NLS-1$
            } else {
                tasks.add(installTask.getChild("description").getText()); //$NON-NLS-1$
            }
        }
        tasks.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent event) {

                updateTaskSelection();

            }
        });

        // Spacer - to separate the first row from the second
        new Label(parent, SWT.NONE).setLayoutData(GridDataFactory.fillDefaults().span(1, 2).create());

        // Container for the task description and task group rows
        Composite holder = new Composite(parent, SWT.NONE);
        holder.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).create());
        holder.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).span(3, 2).indent(0, 5).create());

        // Item 2 - The task description.
        label = new Label(holder, SWT.NONE);
        label.setText(EditorPlugin.getResourceString("installtask_wizard_description_label")); //$NON-NLS-1$
        label.setLayoutData(GridDataFactory.fillDefaults().create());

        taskDescription = new Text(holder, SWT.BORDER);
        taskDescription.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).create());
        taskDescription.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent event) {
                updateButtons();
            }
        });

        // Item 3, The task group selection.
        label = new Label(holder, SWT.NONE);
        label.setText(EditorPlugin.getResourceString("installtask_wizard_parent_label")); //$NON-NLS-1$
        label.setLayoutData(GridDataFactory.fillDefaults().create());

        groups = new Combo(holder, SWT.DROP_DOWN | SWT.READ_ONLY);
        groups.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).create());
        for (int i = 0; i < taskGroups.size(); i++) {

            TasksModel group = (TasksModel) taskGroups.elementAt(i);
            // The top-level tasks model means "no group".
            if (group.equals(tasksModel)) {

                groups.add(EditorPlugin.getResourceString("installtask_wizard_parent_none")); //$NON-NLS-1$

            } else {

                groups.add(group.getChild("taskGroupTitle").getText()); //$NON-NLS-1$

            }
        }
        groups.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent event) {

                // The tooltip shows the full text, which the combo may truncate.
                groups.setToolTipText(groups.getText());

            }
        });

        data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);

        // Add a label
        label = new Label(parent, SWT.NONE);
        label.setText(EditorPlugin.getResourceString("application_wizard_applications_label")); //$NON-NLS-1$
        label.setLayoutData(GridDataFactory.fillDefaults().align(SWT.BEGINNING, SWT.BEGINNING).indent(0, 5).create());

        // The application item name and required flag are part of a check list.
        data = new GridData(GridData.FILL_BOTH);
        data.widthHint = 450;
        data.heightHint = 200;
        data.horizontalSpan = 2;
        data.verticalIndent = 5;
        // Create CheckboxTableViewer to list Applications
        list = CheckboxTableViewer.newCheckList(parent, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        list.getTable().setLayoutData(data);
        list.getTable().setLinesVisible(true);

        //Sets the column properties
        final String PROPERTIES[] = {
            "ID", //$NON-NLS-1$
            "REQUIRED" //$NON-NLS-1$
        };

        //Set column layout
        TableLayout tlayout = new TableLayout();
        // The two columns share the width equally.
        tlayout.addColumnData(new ColumnWeightData(50, true));
        tlayout.addColumnData(new ColumnWeightData(50, true));

        //Create the columns
        new TableColumn(list.getTable(), SWT.LEFT);
        new TableColumn(list.getTable(), SWT.LEFT);

        //And layout and cell editors and modifiers
        list.setColumnProperties(PROPERTIES);
        list.getTable().setLayout(tlayout);
        list.setCellEditors(new CellEditor[] {
                new TextCellEditor(list.getTable()),
                new ComboBoxCellEditor(list.getTable(), new String[] {
                        EditorPlugin.getResourceString("application_wizard_required"),
                        EditorPlugin.getResourceString("application_wizard_optional") }) });

        list.setCellModifier(new ICellModifier() {

            public boolean canModify(Object element, String property) {

                boolean modify = false;
                // Only the Required column of a checked, non-grayed row can be edited. Grayed rows
                // include the preexisting applications.
                if (list.getChecked(element) && !list.getGrayed(element)) {

                    if (PROPERTIES[1].equals(property)) {

                        modify = true;

                    }
                }
                return modify;
            }

            public Object getValue(Object element, String property) {

                Integer ret = null;
                if (PROPERTIES[1].equals(property)) {

                    // Combo index 0 is the "required" entry and 1 is "optional", matching the
                    // order of the items given to ComboBoxCellEditor.
                    ret = (isRequired((ApplicationModel) element)) ? new Integer(0) : new Integer(1);
                }
                return ret;
            }

            public void modify(Object element, String property, Object value) {

                if (PROPERTIES[1].equals(property)) {

                    // JFace passes the TableItem here rather than the model, so the application is
                    // taken from its data.
                    ApplicationModel app = (ApplicationModel) (((TableItem) element).getData());
                    if (value instanceof Integer && ((Integer) value).intValue() == 0) {

                        newRequiredApps.add(app);

                    } else {

                        newRequiredApps.remove(app);

                    }
                    // Changing the required flag can narrow the allowed operating systems, so the
                    // grayed and checked states are recomputed.
                    updateChecked();
                }
                list.refresh();
            }

        });

        //Configure the elements
        list.setContentProvider(new ArrayContentProvider());
        list.setComparator(new ViewerComparator() {

            @Override
            public int compare(Viewer viewer, Object e1, Object e2) {

                ITableLabelProvider tlabel = (ITableLabelProvider) ((StructuredViewer) viewer).getLabelProvider();
                // Rows are sorted by the project label in column 0, using a case-sensitive String
                // comparison.
                return tlabel.getColumnText(e1, 0).compareTo(tlabel.getColumnText(e2, 0));

            }
        });

        //Column text
        list.setLabelProvider(new ITableLabelProvider() {

            public Image getColumnImage(Object element, int columnIndex) {

                return null;
            }

            public String getColumnText(Object element, int column) {

                String result = ""; //$NON-NLS-1$
                if (column == 0) {

                    result = ViewLabelProvider.getText((((ApplicationModel) element).getFile().getProject()), true);

                } else if (column == 1) {

                    // The Required column is blank for unchecked or grayed rows, since the flag
                    // only applies to newly added apps.
                    if (list.getChecked(element) && !list.getGrayed(element)) {

                        result = (isRequired((ApplicationModel) element)) ? EditorPlugin
                            .getResourceString("application_wizard_required") //$NON-NLS-1$
                            : EditorPlugin.getResourceString("application_wizard_optional"); //$NON-NLS-1$

                    }
                }
                return result;
            }

            public void addListener(ILabelProviderListener listener) {

                return;
            }

            public void dispose() {

                return;
            }

            public boolean isLabelProperty(Object element, String property) {

                return true;
            }

            public void removeListener(ILabelProviderListener listener) {

                return;
            }
        });

        // Add listener for check actions
        list.addCheckStateListener(new ICheckStateListener() {

            public void checkStateChanged(CheckStateChangedEvent event) {

                if (list.getGrayed(event.getElement())) {

                    // A grayed row cannot change state, so the toggle the user just made is
                    // reversed.
                    event.getCheckable().setChecked(event.getElement(), !event.getChecked());

                } else {

                    if (!event.getChecked()) {

                        // Unchecking an app also clears its required flag, so a later re-check
                        // defaults to optional.
                        newRequiredApps.remove((ApplicationModel) event.getElement());

                    }
                    updateChecked();

                }
            }
        });

        // Enter starts editing the required flag of the selected application
        list.getTable().addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent event) {

                if (!list.isCellEditorActive() && event.keyCode == SWT.CR) {

                    Object selected = ((IStructuredSelection) list.getSelection()).getFirstElement();
                    if (selected != null) {

                        list.editElement(selected, 1);

                    }
                }
            }
        });

        // Disable default SWT enter key processing
        getWizard().getContainer().getShell().addListener(SWT.Traverse, new Listener() {

            public void handleEvent(Event event) {

                // Stops Enter from reaching the wizard's default button while the table has focus.
                // The key listener above then uses Enter to open the Required editor.
                if (event.doit && event.detail == SWT.TRAVERSE_RETURN && list.getTable().isFocusControl()) {

                    event.doit = false;

                }
            }
        });

        // Add a bunch of buttons
        GridLayout layout = new GridLayout(1, true);
        layout.verticalSpacing = 2;
        layout.horizontalSpacing = 0;
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        data = new GridData();
        data.verticalAlignment = SWT.BEGINNING;
        data.horizontalAlignment = SWT.BEGINNING;
        data.verticalIndent = 5;
        Composite filterBox = new Composite(parent, SWT.NONE);
        filterBox.setLayout(layout);
        filterBox.setLayoutData(data);

        selectButton = new Button(filterBox, SWT.FLAT);
        selectButton.setText(EditorPlugin.getResourceString("select_all_label")); //$NON-NLS-1$
        selectButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        selectButton.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent event) {

                // Selects preexisting and addable apps but not other unaddable ones. updateChecked
                // then grays and unchecks any that conflict by ID or operating system.
                Vector toCheck = new Vector();
                toCheck.addAll(preexistingApps);
                toCheck.addAll(addableApps);
                list.setCheckedElements(toCheck.toArray());
                updateChecked();

            }
        });

        deselectButton = new Button(filterBox, SWT.FLAT);
        deselectButton.setText(EditorPlugin.getResourceString("deselect_all_label")); //$NON-NLS-1$
        deselectButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        deselectButton.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent event) {

                // Preexisting apps stay checked, and all required flags are reset.
                list.setCheckedElements(preexistingApps.toArray());
                newRequiredApps.clear();
                updateChecked();

            }
        });

        // Update current display
        tasks.select(defaultTask);
        // Fills the list immediately if the scan has already ended. Otherwise the list stays
        // disabled until ended() runs.
        updateTaskSelection();

        // Set the focus.
        if (taskDescription.isEnabled()) {

            taskDescription.forceFocus();

        } else if (list.getTable().isEnabled()) {

            list.getTable().forceFocus();

        } else {

            tasks.forceFocus();

        }
    }

    /**
     * This method gets the state of the page.  Anything entered in this page is created by performFinish().
     *
     * @return true if all required fields are filled in.
     */
    @Override
    public boolean doIsPageComplete() {

        // Init
        boolean complete = true;
        setTitle(EditorPlugin.getResourceString("application_wizard_title")); //$NON-NLS-1$

        // Put all checked elements into a list
        Object[] checked = list.getCheckedElements();

        // Check input validity
        TaskInstallModel installTask = (TaskInstallModel) installTasks.get(tasks.getSelectionIndex());

        // The errors are used to flag this wizard as finished.
        setErrorMessage(null);
        // Reset the message
        setMessage(null);

        // Not done scanning for applications
        if (appScan != null) {
            // Finishing is blocked while the scan is running, because the application lists are
            // still empty.
            setMessage(EditorPlugin.getResourceString("application_wizard_scanning_message")); //$NON-NLS-1$
            complete = false;
        } else {
            // A new install task must have a description.
            if (installTask == null && taskDescription.getText().length() == 0) {
                setMessage(EditorPlugin.getResourceString("installtask_wizard_description_error")); //$NON-NLS-1$
                complete = false;
            } else {
                setMessage(EditorPlugin.getResourceString("application_wizard_message")); //$NON-NLS-1$
            }
            // The checks are ordered so that only one error is shown. Because preexisting apps are
            // always checked, a checked count equal to their count means no new application is
            // selected.
            if (allAppsForCurrentTask.size() == 0) {
                // No Applications are compatible with selected Install Task
                setErrorMessage(EditorPlugin.getResourceString("application_wizard_none_found_error"));
                complete = false;
            } else if (addableApps.size() == 0) {
                // All Applications compatible with selected Install Task have already been added
                setErrorMessage(EditorPlugin.getResourceString("application_wizard_all_exist_error"));
                complete = false;
            } else if (checked.length == 0 || checked.length == preexistingApps.size()) {
                // No "need to add" Applications have been selected
                complete = false;
            }
        }

        return complete;

    }

    /**
     * This overrides the performFinish method in the abstract parent class.
     * This method adds the checked applications to the selected or a new InstallTask.
     *
     * @return true if the process completes normally, false otherwise.
     */
    @Override
    public boolean performFinish() {

        // Find the insertion point
        TaskInstallModel installTaskModel = (TaskInstallModel) installTasks.get(tasks.getSelectionIndex());
        if (installTaskModel == null) {

            // Create a new Model
            TasksModel parentModel = (TasksModel) taskGroups.elementAt(groups.getSelectionIndex());
            // The group is attached before the new install task is created under it.
            parentModel.attachNode();
            installTaskModel = TaskInstallModel.createTaskInstallModel(parentModel, taskDescription.getText());
        }

        // Add a new application model to the install task model for each selected application
        Object[] selected = list.getCheckedElements();
        for (int i = 0; i < selected.length; i++) {

            // Preexisting apps are already in the task and are not added twice.
            if (!preexistingApps.contains(selected[i])) {

                performFinishAddingApp(installTaskModel, (ApplicationModel) selected[i]);

            }
        }
        installTaskModel.validate();
        return true;
    }

    /**
     * Used by performFinish() to help add each application that the user checked
     * to the install task model.
     * @param installTaskModel The model we're adding applications to
     * @param applicationModelToAdd The applicationModel to add to the model
     */
    private void performFinishAddingApp(TaskInstallModel installTaskModel, ApplicationModel applicationModelToAdd) {

        // Add a new application reference to the list in the Solution File Model
        ApplicationReferencesModel applicationsListModel = (ApplicationReferencesModel) installTaskModel.getChild("applications");
        applicationsListModel.attachNode();
        // Each added reference becomes the wizard's new object, so after the loop the last one
        // added is kept.
        ApplicationReferenceModel newApplication = new ApplicationReferenceModel();
        ((EasyWizard) getWizard()).setNewObject(newApplication);

        // Applications not flagged as required are optional
        newApplication.setNodes(applicationsListModel.getNode(), DOMHelper.createElement((Element) applicationsListModel.getNode(),
            "application", true));
        // The file name is built from the application ID, so ID "foo" gives "foo_application.ser".
        newApplication.getChild("fileName").setValue(applicationModelToAdd.getID() + "_application" + ".ser");
        // Apps not flagged as required are stored as optional, so isOptional is the inverse of the
        // required flag.
        newApplication.getChild("isOptional").setValue(Boolean.toString(!isRequired(applicationModelToAdd)));
        applicationsListModel.addChild("list", newApplication);

        applicationsListModel.handleAdd();
        newApplication.handleContentChange(null);
        newApplication.validate();

        // If our project doesn't already reference the new application's project, add it to our list of referenced projects.
        if (applicationModelToAdd.getFile() != null) {
            IProject applicationProject = applicationModelToAdd.getFile().getProject();
            // An application in this same project needs no project reference.
            if (!applicationProject.equals(getProject())) {

                try {
                    IProject[] referencedProjects = getProject().getReferencedProjects();
                    if (!Arrays.asList(referencedProjects).contains(applicationProject)) {

                        // The new project is appended at the end. For example, two existing
                        // references give an array of three with the new project at index 2.
                        int oldLength = referencedProjects.length;
                        IProject[] newReferencedProjects = new IProject[oldLength + 1];
                        System.arraycopy(referencedProjects, 0, newReferencedProjects, 0, oldLength); // copy existing projects.
                        newReferencedProjects[oldLength] = applicationProject; // append our new project.

                        IProjectDescription description = getProject().getDescription();
                        description.setReferencedProjects(newReferencedProjects);
                        getProject().setDescription(description, new NullProgressMonitor());

                    }

                } catch (CoreException e) {

                    // If updating the project description fails, the error is logged, but the
                    // application reference has already been added.
                    EditorPlugin.log(e);

                }
            }
        }

    }

    /**
     * This method sets the project we are to work in.
     *
     * @param newProject The project we are to work in.
     */
    private void setProject(IProject newProject) {

        this.project = newProject;

    }

    /**
     * This method gets the project we are to work in.
     *
     * @return The project we are to work in.
     */
    private IProject getProject() {

        return this.project;

    }

    /**
     * This method sets the tasks model.
     *
     * @param tasksModel The tasks model to be used for this page.
     */
    private void setTasksModel(TasksModel tasksModel) {

        this.tasksModel = tasksModel;

    }

    /**
     * This method gets the tasks model that's being used.
     *
     * @return The tasks model used by this page.
     */
    private TasksModel getTasksModel() {

        return this.tasksModel;

    }

    /**
     * This overrides the ended() method of the NotifyingThreadListener interface.
     */
    public void ended(NotifyingThread thread) {

        // Clearing appScan marks the scan as complete. doIsPageComplete and updateApplicationList
        // treat a non-null appScan as still scanning.
        appScan = null;

        // ended() runs on the scan thread, so the list is rebuilt on the UI thread. If the page
        // control does not exist yet, doCreateControl fills the list itself. The check is repeated
        // inside the runnable because the page may be disposed before it runs.
        if (getControl() != null && !getControl().isDisposed()) {

            Display.getDefault().asyncExec(new Runnable() {

                public void run() {

                    if (getControl() != null && !getControl().isDisposed()) {

                        updateApplicationList();

                    }
                }
            });

        }
    }

    /**
     * This method is used to cause the list to be updated based on the
     * current selection.
     */
    private void updateTaskSelection() {

        // Disable items that only are visible when the selected Install Task is the new Install Task
        TaskInstallModel installTask = (TaskInstallModel) installTasks.get(tasks.getSelectionIndex());
        // The group and description can be edited only for a new install task. For an existing
        // task they show its current values.
        groups.setEnabled(installTask == null);
        taskDescription.setEnabled(installTask == null);
        if (installTask == null) {

            // Use the defaults
            groups.select(defaultGroup);
            taskDescription.setText(""); //$NON-NLS-1$

        } else {

            // Use the selected values
            groups.select(taskGroups.indexOf(installTask.getParentModel()));
            taskDescription.setText(installTask.getChild("description").getText()); //$NON-NLS-1$

        }

        // Set the tool tips so the user can see the full thing.
        tasks.setToolTipText(tasks.getText());
        groups.setToolTipText(groups.getText());
        updateApplicationList();
    }

    /**
     * This method updates the list of applications in the list.
     */
    private synchronized void updateApplicationList() {

        // Clear and disable the table.
        list.setInput(new Object[0]);
        list.getTable().setEnabled(false);
        selectButton.setEnabled(false);
        deselectButton.setEnabled(false);

        // The table and buttons stay cleared and disabled until the scan ends. ended() then calls
        // this method again.
        if (appScan != null) {

            // The initial scan is not done.  Wait.

        } else {
            // Current install task selected by the user
            TaskInstallModel installTask = (TaskInstallModel) installTasks.get(tasks.getSelectionIndex());

            // Find all operating systems we are using.
            currentTaskOperatingSystems = new HashSet<String>();
            if (installTask == null) {

                // A new install task is not yet restricted, so every known operating system is
                // considered.
                currentTaskOperatingSystems.addAll(Arrays.asList(ConstantStrings.OPERATING_SYSTEMS));

            } else {

                currentTaskOperatingSystems.addAll(installTask.getAllowedOperatingSystems());

            }

            // Find all applications that use one of the selected operating systems
            // For each operating system option
            allAppsForCurrentTask = new HashSet<ApplicationModel>();
            // An application is listed if it supports at least one of the task's operating
            // systems, since the sets are combined as a union.
            for (String nextOperatingSystem : currentTaskOperatingSystems) {

                // If we have applications for the current operating system
                if (os_to_app_set.get(nextOperatingSystem) != null) {

                    // Add them to all applications
                    allAppsForCurrentTask.addAll(os_to_app_set.get(nextOperatingSystem));

                }
            }

            // Populate the list
            list.setInput(allAppsForCurrentTask.toArray());
            list.getTable().setEnabled(true);
            selectButton.setEnabled(true);
            deselectButton.setEnabled(true);

            // Update status values
            newRequiredApps.clear();
            // Required flags and all three status lists are rebuilt on every task change, so
            // choices made for the previous task are dropped.
            addableApps.clear();
            unaddableApps.clear();
            preexistingApps.clear();
            if (installTask != null) {
                // If we've selected an actual install task, then do some stuff on it.

                // Get a list of existing applications.
                Vector existingIds = new Vector();

                // Get a list of all referenced projects
                List referencedProjects = new Vector();
                try {

                    // If the referenced projects cannot be read, this list stays empty and no
                    // application is treated as preexisting.
                    referencedProjects.addAll(Arrays.asList(project.getReferencedProjects()));

                } catch (Exception e) {

                }

                List applicationModelList = installTask.getChild("applications").getChildren("list");
                for (AbstractModel nextApplicationModel : (List<AbstractModel>) applicationModelList) {

                    existingIds.add(SolutionModel.getApplicationID(nextApplicationModel.getChild("fileName").getValue().toString()));

                }

                // Add existing applications to the preexisting list or not depending on whether the project is referenced.
                for (ApplicationModel app : allAppsForCurrentTask) {

                    // An app whose ID already appears in the task cannot be added again and is
                    // grayed. It is also counted as preexisting (checked) only when its project is
                    // referenced by this project. A matching ID in an unreferenced project stays
                    // grayed and unchecked.
                    if (existingIds.contains(app.getID())) {

                        unaddableApps.add(app);

                        // Do this if the application is in a project referenced by our project.
                        if (referencedProjects.contains(app.getFile().getProject())) {

                            preexistingApps.add(app);

                        }
                    } else {

                        addableApps.add(app);

                    }
                }

            } else {
                // We've selected the "working on a new install task" option, so we can consider all applications for any new install task.
                addableApps.addAll(allAppsForCurrentTask);

            }

            // Update check and gray boxes
            list.setGrayedElements(unaddableApps.toArray());
            // Preexisting apps end up both checked and grayed, so they cannot be unchecked.
            list.setCheckedElements(preexistingApps.toArray());

        }
        updateButtons();

    }

    /**
     * This method determines which applications need to be grayed based on the checked applications.
     * Any that share an ID with a checked application or don't fit the remaining operating systems
     * are grayed so they can't be accidentally added.
     */
    private void updateChecked() {

        // Determine which IDs are in play.  That is, are specified in any checked application.
        HashSet<String> currentIDs = new HashSet<String>();
        // The allowed operating systems start as the task's own set and are narrowed by each newly
        // checked required application. For example, the task allows {A,B,C}, one required app
        // allows {A,B} and another allows {B}, which leaves {B}. An addable app that supports only
        // A is then grayed.
        HashSet<String> currentOperatingSystems = new HashSet<String>(currentTaskOperatingSystems);
        Vector checked = new Vector();
        checked.addAll(Arrays.asList(list.getCheckedElements()));
        Vector greyed = new Vector(unaddableApps);

        for (Object object : checked) {
            // For each item checked

            if (!preexistingApps.contains(object)) {

                // Determine which ones weren't preexisting since those can't be unchecked.
                ApplicationModel appModel = (ApplicationModel) object;
                // Only one application per ID may be newly checked. Other addable apps with the
                // same ID are grayed below, and preexisting apps do not count toward the IDs or
                // the operating systems.
                currentIDs.add(appModel.getID());
                if (isRequired(appModel)) {

                    // Since only required items can change the operating systems, determine which ones are required.
                    currentOperatingSystems.retainAll(appModel.getOperatingSystems());

                }
            }
        }

        // An addable app is grayed if it shares an ID with a checked app but is not itself
        // checked. It is also grayed if it supports none of the operating systems still allowed.
        // Unaddable apps are always grayed.
        for (ApplicationModel appModel : addableApps) {

            // Get all addable applications that share an ID with a checked application but aren't checked themselves,
            // or that aren't in any operating system that we need.
            if ((currentIDs.contains(appModel.getID()) && !checked.contains(appModel))
                || Collections.disjoint(appModel.getOperatingSystems(), currentOperatingSystems)) {

                // Add them to the list that should be grayed.
                greyed.add(appModel);

            }
        }

        // Grey out all those applications
        list.setGrayedElements(greyed.toArray());

        // Uncheck any grayed application, but keep the preexisting ones checked.
        checked.removeAll(greyed);
        // The grayed list always includes the preexisting apps because they are part of
        // unaddableApps, so the removeAll above unchecks them too. They are added back here so
        // that already-added applications stay checked.
        checked.addAll(preexistingApps);
        list.setCheckedElements(checked.toArray());

        // Update the index display and status areas.
        list.update(allAppsForCurrentTask.toArray(), null);
        updateButtons();

    }

    /**
     * This method gets the application's required flag.
     *
     * @param app The application to check to see if it was flagged as required.
     * @return true if the application is listed as required, false otherwise.
     */
    public boolean isRequired(ApplicationModel app) {

        // An app counts as required only after the user picks "required" for it, so by default
        // every app is optional.
        return newRequiredApps.contains(app);

    }

}
