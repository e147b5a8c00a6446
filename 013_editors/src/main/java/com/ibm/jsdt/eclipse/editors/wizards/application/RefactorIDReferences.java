package com.ibm.jsdt.eclipse.editors.wizards.application;

import com.ibm.eec.fef.core.dom.DOMHandler;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.JSDTProgressMonitorDialog;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.solution.ApplicationReferenceModel;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionModel;
import com.ibm.jsdt.eclipse.main.models.solution.TaskInstallModel;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.TreeSet;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.PlatformUI;
import org.w3c.dom.Document;

/**
 * A wizard page on the File Refactor Wizard.
 */
public class RefactorIDReferences extends EasyWizardPage {
    
    /** Contains the copyright. */
    private static final String copyright = "(C) Copyright Example Vendor 2005, 2007."; //$NON-NLS-1$
    
    /** The AbstractModel that represents the ID value. */
    private AbstractModel idModel;
    
    /** The application file that is being refactored. */
    private IFile appFile;
    
    /** The old id. */
    private String oldID;
    /** The old parent directory. */
    private String oldParent;
    
    /** The map of solution models. */
    private HashMap name_to_model = new HashMap();
    /** The map of solution ifiles. */
    private HashMap name_to_ifile = new HashMap();
    
    /** The CheckboxTableViewer of solutions. */
    private CheckboxTableViewer list;
    
    /**
     * Create a new RefactorIDReferences wizard page.
     * 
     * @param idModel The AbstractModel that represents the ID value.
     * @param appFile The application file that is being refactored.
     */
    public RefactorIDReferences(AbstractModel idModel, IFile appFile) {
        // The second argument is the help context ID for this page.
        super("RefactorIDReferencesPage", "com.ibm.jsdt.eclipse.help.ApplicationEditor_General_Basic_Refactor_Wizard_context"); //$NON-NLS-1$ //$NON-NLS-2$
        
        setIDModel(idModel);
        setAppFile(appFile);
        // Capture the old ID and folder name now, before the user edits the ID model;
        // performFinish reads the new value from the same model and needs these to find the old
        // references.
        setOldID(idModel.getValue().toString());
        setOldParent(appFile.getParent().getName());
    }
    
    /**
     * Create the control.
     * 
     * @param parent The parent Composite.
     */
    public void doCreateControl(Composite parent) {
        // The scan must run first, because the checklist input is built from the keys it puts in
        // name_to_model.
        scanSolutions();
        
        parent.setLayout(new GridLayout(3,false));
        GridData data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
        Label listLabel = new Label(parent, SWT.NONE);
        listLabel.setText(EditorPlugin.getResourceString("refactor_wizard_solutions_label")); //$NON-NLS-1$
        listLabel.setLayoutData(data);
        
        data = new GridData(GridData.FILL_BOTH);
        data.widthHint=100;
        data.heightHint=200;
        
        list = CheckboxTableViewer.newCheckList(parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        list.setContentProvider(new ArrayContentProvider());
        // Keys are "project/solutionID"; the TreeSet shows them sorted by name. A repeated key
        // keeps only the last model stored.
        list.setInput(new TreeSet(name_to_model.keySet()).toArray());
        // Every matching solution is updated unless the user unchecks it.
        list.setAllChecked(true);
        Table table = list.getTable();
        table.setLayoutData(data);
        table.forceFocus();

        GridLayout layout = new GridLayout(1, true);
        layout.verticalSpacing = 2;
        layout.horizontalSpacing = 0;
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        
        data = new GridData();
        data.verticalAlignment = GridData.BEGINNING;
        data.horizontalAlignment = GridData.BEGINNING;
        
        Composite buttonBar = new Composite(parent, SWT.NONE);
        buttonBar.setLayout(layout);
        buttonBar.setLayoutData(data);
             
        Button selectButton = new Button(buttonBar, SWT.FLAT);
        selectButton.setText(EditorPlugin.getResourceString("select_all_label")); //$NON-NLS-1$
        selectButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        selectButton.addSelectionListener(new SelectionAdapter() {
            /**
             * Select all the data.
             * 
             * @param event The SelectionEvent.
             */
            public void widgetSelected(SelectionEvent event) {
                list.setAllChecked(true);
            }
        });
        
        Button deselectButton = new Button(buttonBar, SWT.FLAT);
        deselectButton.setText(EditorPlugin.getResourceString("deselect_all_label")); //$NON-NLS-1$
        deselectButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        deselectButton.addSelectionListener(new SelectionAdapter() {
            /**
             * Deselect all the List data.
             * 
             * @param event The SelectionEvent.
             */
            public void widgetSelected(SelectionEvent event) {
                list.setAllChecked(false);
            }
        });
        
    }
    
    /**
     * Scans the solutions in the workspace to determine what to update.
     */
    private void scanSolutions() {
        IRunnableWithProgress runnable = new IRunnableWithProgress() {
            /**
             * Runs the scan processing.
             * 
             * @param monitor The IProgressMonitor.
             * 
             */
            public void run(IProgressMonitor monitor) {
                IProject appProject = getAppFile().getProject();
                // Only projects that reference the application's project are searched.
                IProject[] projects = appProject.getReferencingProjects();
                monitor.beginTask(EditorPlugin.getResourceString("reading_source_message"), projects.length); //$NON-NLS-1$
                for (int i = 0; i<projects.length; i++) {
                    // Work is counted before the checks, so skipped projects still advance the
                    // progress bar.
                    monitor.worked(1);
                    // Any failure while reading one project skips only that project; the scan goes
                    // on with the next one.
                    try {
                        IProject project = projects[i];
                        if (project.isAccessible() && project.hasNature("com.ibm.jsdt.eclipse.main.solutionProjectNature")) { //$NON-NLS-1$
                            IFile solutionWrapperFile = MainPlugin.getDefault().getSolutionWrapperFile(project.getFolder("src")); //$NON-NLS-1$
                            if (solutionWrapperFile.isAccessible()) {
                                SolutionModel solutionModel = (SolutionModel)ModelRegistry.getPopulatedModel(solutionWrapperFile);
                                // A solution matches if it lists either the ID model's current
                                // value or the application's folder name.
                                if (solutionModel.getApplicationIDs().contains(getIDModel().getValue()) || 
                                        solutionModel.getApplicationIDs().contains(getAppFile().getParent().getName())) {
                                    name_to_model.put(project.getName()+"/"+solutionModel.getID(), solutionModel); //$NON-NLS-1$
                                    name_to_ifile.put(project.getName()+"/"+solutionModel.getID(), solutionWrapperFile); //$NON-NLS-1$
                                }
                            }
                        }
                    }
                    catch (Exception e) {
                        //ignore this project.
                    }
                }
                monitor.done();

            }
        };
        
        try {
            JSDTProgressMonitorDialog dialog =
                new JSDTProgressMonitorDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
            // The scan runs forked and cancelable; errors are logged, and the page is still built
            // from whatever entries were collected.
            dialog.run(true, true, runnable);
    
        } catch (InterruptedException e) {
            //ignore
        } catch (Exception e) {
            EditorPlugin.logException(e, EditorPlugin.getPluginId());
        }
    }
    
    /**
     * Determines if the page is complete.
     * 
     * @return true if the page is complete.
     */
    public boolean doIsPageComplete() {
        // The page is always complete, so Finish is enabled even when no solution is checked.
        setTitle(EditorPlugin.getResourceString("refactor_wizard_title2")); //$NON-NLS-1$
        setMessage(EditorPlugin.getResourceString("refactor_wizard_solution_references")); //$NON-NLS-1$
        return true;
    }
    
    /**
     * The wizard is finished.  Updates the references in the selected solutions.
     * 
     * @return true to exit the wizard.
     */
    public boolean performFinish() {
        // This is the edited value; the old values were kept at construction.
        String newID = getIDModel().getValue().toString();
        Object[] checked = list.getCheckedElements();
        for (int i=0; i<checked.length; i++) {
            SolutionModel solutionModel = (SolutionModel)name_to_model.get(checked[i]);
            IFile file = (IFile)name_to_ifile.get(checked[i]);
            String filename, id;
            Vector installTasks = solutionModel.getInstallTasks();
            for (int j=0; j<installTasks.size(); j++) {
                TaskInstallModel taskModel = (TaskInstallModel)installTasks.elementAt(j);
                AbstractModel applications = taskModel.getChild("applications"); //$NON-NLS-1$
                Vector list = applications.getChildren("list"); //$NON-NLS-1$
                for (int k=0; k<list.size(); k++) {
                    ApplicationReferenceModel apprefModel = ((ApplicationReferenceModel)list.elementAt(k));
                    AbstractModel fileNameModel = apprefModel.getChild("fileName"); //$NON-NLS-1$
                    filename = fileNameModel.getValue().toString();
                    id = SolutionModel.getApplicationID(filename);
                    // Only the first occurrence of the old ID in the file name is replaced. For
                    // example, "a/app1/x.xml" with old ID "app1" at index 2 and new ID "app2"
                    // gives "a/" + "app2" + "/x.xml".
                    if (id.equals(getOldID()) || id.equals(getOldParent())) {
                        int index = filename.indexOf(id);
                        filename = filename.substring(0, index)+newID+filename.substring(index+id.length());
                        fileNameModel.setValue(filename);
                    }
                }
            }
            // Each checked solution is written back from its whole DOM, even if none of its
            // references matched.
            String contents = DOMHandler.writeDOM((Document)solutionModel.getNode());
            try {
                // Contents are written as UTF-8. force=true writes even if the resource is out of
                // sync, and keepHistory=true keeps local history. A failure is logged, and the
                // loop continues with the next solution.
                file.setContents(new ByteArrayInputStream(contents.getBytes("UTF-8")), true, true, new NullProgressMonitor());  //$NON-NLS-1$
            } catch (Exception e) {
                EditorPlugin.logException(e);
            }
        }
        // Finish returns true even if some writes failed.
        return true;
    }
    
    /**
     * Set the ID Model.
     *
     * @param idModel The AbstractModel that represents the ID value.
     */
    private void setIDModel(AbstractModel idModel) {
        this.idModel = idModel;
    }
    
    /**
     * Get the ID Model.
     *
     * @return The AbstractModel that represents the ID value.
     */
    private AbstractModel getIDModel() {
        return idModel;
    }
    
    /**
     * Set the application File.
     *
     * @param appFile The IFile.
     */
    private void setAppFile(IFile appFile) {
        this.appFile = appFile;
    }
    
    /**
     * Get the application File.
     *
     * @return The IFile.
     */
    private IFile getAppFile() {
        return appFile;
    }
    
    /**
     * Set the old ID.
     *
     * @param oldID The old ID.
     */
    private void setOldID(String oldID) {
        this.oldID = oldID;
    }
    
    /**
     * Get the old ID.
     *
     * @return The old ID.
     */
    private String getOldID() {
        return oldID;
    }
    
    /**
     * Set the old Parent directory.
     *
     * @param old The old Parent directory.
     */
    private void setOldParent(String old) {
        this.oldParent = old;
    }
    
    /**
     * Get the old Parent directory.
     *
     * @return The old Parent directory.
     */
    private String getOldParent() {
        return oldParent;
    }
}
