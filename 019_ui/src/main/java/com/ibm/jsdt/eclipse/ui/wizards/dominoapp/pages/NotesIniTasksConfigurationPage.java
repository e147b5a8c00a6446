/*
 * Lets the user pick notes.ini tasks in a two-level checkbox tree, with each
 * NotesIniConfigurableEntry as a root and its NotesIniTask objects as children. Every check change
 * is mirrored into the task's selected flag and into the configuration's selected-task collection,
 * and the parent's checked or gray state is kept in line with its children. doCreateControl must
 * run first, because it builds the viewer and fetches the configuration from the wizard.
 * doPreEnterPanelActions then loads the viewer input and restores checks from earlier selections.
 * getNextPage hands the wizard a files page that is created once and reused.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages;

import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.dominoapp.DominoConfiguration;
import com.ibm.jsdt.eclipse.dominoapp.NotesIniConfigurableEntry;
import com.ibm.jsdt.eclipse.dominoapp.NotesIniTask;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.DominoApplicationProjectWizard;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * <pre><b>Description:</b></pre>
 * This panel allows the user to specify which tasks out of all the available ones they wish to use when configuring
 * and exporting their Domino application.
 * 
 * <pre><b>Notes:</b></pre>
 * The CheckboxTreeViewer uses the NotesIniConfigurableEntry Objects as the root elements, returning a list of children
 * for each.
 */
public class NotesIniTasksConfigurationPage extends EasyWizardPage {
    private static final String copyright = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
    
    /**
     * Map last given to the viewer as input; doPreEnterPanelActions compares it by reference, so
     * the tree is rebuilt only when the configuration hands back a different map object.
     */
    private Map<String, NotesIniConfigurableEntry> keys;
    private CheckboxTreeViewer viewer;
    /**
     * Fetched from the wizard on first control creation and shared by the check listener and
     * doPreEnterPanelActions, both of which assume it is non-null.
     */
    private DominoConfiguration configuration;
    /**
     * Built on the first getNextPage call and returned on every later call, so the next page keeps
     * its state when the user moves back and forth.
     */
    private DominoFilesConfigurationPage fileConfigPage;
    /**
     * Only forwarded to the files page when getNextPage builds it.
     */
    private boolean isFoundations = false;
    
    
    public NotesIniTasksConfigurationPage(boolean isFoundations) {
        super("NotesIniTasksConfiguration", "com.ibm.jsdt.eclipse.help.dominoapp_wizard_tasks_selection_page"); //$NON-NLS-1$ //$NON-NLS-2$
        this.isFoundations = isFoundations;
        
        setTitle(UiPlugin.getResourceString("dominoapp_tasks_title")); //$NON-NLS-1$
        setDescription(UiPlugin.getResourceString("dominoapp_tasks_description")); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("domino/server_export.gif")); //$NON-NLS-1$
    }

    
    public void doCreateControl(Composite parent) {
        // Taken from the wizard once; the cast assumes this page is hosted by a
        // DominoApplicationProjectWizard.
        if (configuration == null) {
            configuration = ((DominoApplicationProjectWizard)getWizard()).getOutputConfiguration();    
        }
                
        // Two columns so the label and the tree sit side by side.
        parent.setLayout(new GridLayout(2, false));
        
        Label l = new Label(parent, SWT.NONE);
        l.setText(UiPlugin.getResourceString("dominoapp_tasks_label")); //$NON-NLS-1$
        l.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
        
        // Small size hints keep the tree from forcing a large page, while FILL_BOTH lets it grow
        // with the space it gets.
        GridData data = new GridData(GridData.FILL_BOTH);
        data.heightHint = 100;
        data.widthHint = 100;
        
        viewer = new CheckboxTreeViewer(parent, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        viewer.getTree().setLayoutData(data);
        
        // The viewer input is the map of keys: roots are its values, and the children of each root
        // are the values of that entry's task map.
        viewer.setContentProvider(new ITreeContentProvider() {      
            /*
             * Root is a NotesIniConfigurableEntry
             */
            public Object[] getChildren(Object parentElement) {
                if (parentElement instanceof NotesIniConfigurableEntry) {
                    return ((NotesIniConfigurableEntry)parentElement).getTasks().values().toArray();
                }   
                
                // Tasks are leaves, so anything other than an entry yields no children.
                return null;
            }

            
            public Object getParent(Object element) {
                if (element instanceof NotesIniTask) {
                    return ((NotesIniTask)element).getParent();
                }
                
                return null;
            }

            
            public boolean hasChildren(Object element) {
                if (element instanceof NotesIniConfigurableEntry) {
                    // Every entry reports children, even one whose task map is empty, so roots
                    // always show an expander.
                    return true;
                }
                
                return false;
            }

            
            public Object[] getElements(Object inputElement) {
                List<NotesIniConfigurableEntry> resources = new Vector<NotesIniConfigurableEntry>();
                // Unchecked cast: the input must be a Map from String to
                // NotesIniConfigurableEntry, as set in doPreEnterPanelActions.
                resources.addAll(((Map<String, NotesIniConfigurableEntry>)inputElement).values());
                return resources.toArray();
            }

            
            public void dispose() {
                ;
            }

            
            public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
                ;
            }            
        });
        
        // Maps user clicks to three parent states: checked when all tasks are checked,
        // gray-checked when some are, and unchecked when none are.
        viewer.addCheckStateListener(new ICheckStateListener() {
            public void checkStateChanged(final CheckStateChangedEvent event) {                       
                final Object o = event.getElement();
                
                // Toggling a root applies the same state to every task under it and leaves the
                // root plainly checked or unchecked, never gray.
                if (o instanceof NotesIniConfigurableEntry) {
                    final NotesIniConfigurableEntry key = (NotesIniConfigurableEntry)o;

                    if (event.getChecked()) {
                        // Expanded so the user sees the tasks that have just been checked.
                        viewer.setExpandedState(key, true);
                        viewer.setGrayed(key, false);
                        
                        final Map<String, NotesIniTask> tasks = key.getTasks();
                        final Iterator<NotesIniTask> i = tasks.values().iterator();
                        while (i.hasNext()) {
                            final NotesIniTask thisTask = i.next();
                            viewer.setChecked(thisTask, true);
                            thisTask.setSelected(true);
                            configuration.getSelectedTasks().add(thisTask);
                        }
                    } else {
                        // The root is already unchecked by the click; clearing gray removes any
                        // partial state left from before.
                        viewer.setGrayed(key, false);
                        
                        final Map<String, NotesIniTask> tasks = key.getTasks();
                        final Iterator<NotesIniTask> i = tasks.values().iterator();
                        while (i.hasNext()) {
                            final NotesIniTask thisTask = i.next();
                            viewer.setChecked(thisTask, false);
                            thisTask.setSelected(false);
                            configuration.getSelectedTasks().remove(thisTask);
                        }
                    }
                       
                } else if (o instanceof NotesIniTask) {
                    final NotesIniTask task = (NotesIniTask)o;
                    final NotesIniConfigurableEntry parent = task.getParent();
                    
                    // The parent is checked and then made gray as soon as an unchecked sibling is
                    // found; with three tasks and two checked, the loop stops on the third and the
                    // parent ends gray-checked.
                    if (event.getChecked()) {
                        task.setSelected(true);
                        configuration.getSelectedTasks().add(task);
                        viewer.setChecked(parent, true);
                        final Map<String, NotesIniTask> tasks = parent.getTasks();
                        final Iterator<NotesIniTask> i = tasks.values().iterator();
                        while (i.hasNext()) {
                            final NotesIniTask thisTask = i.next();
                            viewer.setGrayed(parent, false);
                            if (!viewer.getChecked(thisTask)) {
                                viewer.setGrayed(parent, true);
                                break;
                            }
                        }
                    } else {
                        // The parent starts unchecked and becomes gray-checked at the first
                        // sibling still checked; with two tasks and one left checked, the parent
                        // ends gray-checked, and with none left it stays unchecked.
                        task.setSelected(false);
                        final Map<String, NotesIniTask> tasks = parent.getTasks();
                        configuration.getSelectedTasks().remove(task);
                        
                        final Iterator<NotesIniTask> i = tasks.values().iterator();
                        while (i.hasNext()) {
                            final NotesIniTask thisTask = i.next();
                            viewer.setChecked(parent, false);
                            viewer.setGrayed(parent, false);
                            if (viewer.getChecked(thisTask)) {
                                viewer.setGrayChecked(parent, true);
                                break;
                            }
                        }                            
                    }
                }
                                                                    
                // Lets the wizard re-read page completion and refresh its buttons after each
                // change.
                updateButtons();
            }
        });
        
        // Sorts roots and tasks by their label text, ignoring case.
        viewer.setComparator(new ViewerComparator(String.CASE_INSENSITIVE_ORDER));
    }

    
    /**
     * Always complete, so the user may move on with no tasks selected.
     */
    public boolean doIsPageComplete() {        
        return true;
    }
    
    
    @Override
    public boolean performFinish() {
        return true;
    }
    
    
    public IWizardPage getNextPage() {
        if (fileConfigPage == null) {
            fileConfigPage = new DominoFilesConfigurationPage(isFoundations);
            // Gives the lazily built page the same wizard, so it can reach the shared wizard
            // state.
            fileConfigPage.setWizard(getWizard());
        }
            
        return fileConfigPage;
    }
    
    
    public void doPreEnterPanelActions() {
        /*
         * Use the same cached copy of data if we can 
         */
        if (keys == null || keys != configuration.getFullSetOfNotesInikeysWithTasks()) {
            keys = configuration.getFullSetOfNotesInikeysWithTasks();
            viewer.setInput(keys);
            // Every root is expanded and the tree is scrolled to its first item, so all tasks are
            // visible from the top.
            viewer.setExpandedElements(keys.values().toArray());
            viewer.getTree().setTopItem(viewer.getTree().getItem(0));
            
            final Iterator<NotesIniConfigurableEntry> i = keys.values().iterator();
            while (i.hasNext()) {
                /*
                 * Check the tasks inside this key that are already selected
                 */
                final NotesIniConfigurableEntry entry = i.next();
                final Map<String, NotesIniTask> tasks = entry.getTasks();
                final Iterator<NotesIniTask> j = tasks.values().iterator();
                
                // Together the two flags set the root's state: both true gives gray-checked, only
                // checked gives checked, and neither (an empty task map) leaves the root
                // unchecked.
                boolean atLeastOneItemChecked = false;
                boolean atLeastOneItemNotChecked = false;
                while (j.hasNext()) {
                    final NotesIniTask thisTask = j.next();
                    if (thisTask.isSelected()) {
                        viewer.setChecked(thisTask, true);
                        // Tasks already flagged as selected are also added to the configuration's
                        // collection, so it matches the restored checks.
                        configuration.getSelectedTasks().add(thisTask);
                        atLeastOneItemChecked = true;
                    } else {
                        atLeastOneItemNotChecked = true;
                    }
                }
                
                /*
                 * Pre-check this key, grayed if only some of its tasks are selected
                 */
                if ((atLeastOneItemChecked) && (atLeastOneItemNotChecked)) {
                    viewer.setGrayChecked(entry, true);
                }
                else if (atLeastOneItemChecked) {
                    viewer.setChecked(entry, true);
                }
            }
        }
    }
}
