/*
 * Lets the user edit two lists held in the wizard's shared DominoConfiguration: the servlet
 * classpath entries and the servlet properties. doCreateControl takes the configuration from the
 * enclosing DominoApplicationProjectWizard and then builds one group per list. Each group has a
 * ListViewer whose input is the configuration's own List, plus Add, Modify and Remove buttons. Add
 * and Modify open a nested EasyWizard whose page is chosen by case, and the viewer is refreshed
 * when open returns; Remove and the Delete key change the configuration lists in place. Classpath
 * suggestions come from scanning the servlet files on disk for jar and zip files and mapping them
 * to paths under domino/servlet/.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.servletconfig;

import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.eclipse.dominoapp.DominoConfiguration;
import com.ibm.jsdt.eclipse.dominoapp.servlets.ArgumentProperty;
import com.ibm.jsdt.eclipse.dominoapp.servlets.ExtensionMappingProperty;
import com.ibm.jsdt.eclipse.dominoapp.servlets.IServletProperty;
import com.ibm.jsdt.eclipse.dominoapp.servlets.ServletAlias;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.DominoApplicationProjectWizard;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**Lets users manage the classpath entries and the properties of the servlets used on the Domino Server when
 * running the app.
 */
public class GatherServletInformationPage extends EasyWizardScrollPage {
    private static final String copyright = "(C) Copyright IBM Corporation 2009."; //$NON-NLS-1$

    /**
     * Shared model edited by every button on this page; it must be set before either viewer is
     * built, because both viewers take their input lists from it.
     */
    private DominoConfiguration configuration;

    /**
     * Listview for the servlets classpath
     */
    private ListViewer classPathViewer;

    /**
     * Shows the configuration's servlet properties sorted by order precedence; the labels it shows
     * are mapped back to property objects through configuration.getServletProperty.
     */
    private ListViewer servletPropertiesViewer;

    public GatherServletInformationPage() {
        // The first argument is the page name and the second is the help context id handed to the
        // superclass.
        super("GatherServletInformation", "com.ibm.jsdt.eclipse.help.dominoapp_wizard_servlets_gather_info"); //$NON-NLS-1$ //$NON-NLS-2$

        setTitle(UiPlugin.getResourceString("dominoapp_wizard_gather_servlet_info_title")); //$NON-NLS-1$
        setDescription(UiPlugin.getResourceString("dominoapp_wizard_gather_servlet_info_description")); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("domino/server.gif")); //$NON-NLS-1$
    }

    /* (non-Javadoc)
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage#doCreateControl(org.eclipse.swt.widgets.Composite)
     */
    public void doCreateControl(Composite parent) {
        // Fetched only once, so controls built again reuse the same configuration; the cast
        // requires the page to be hosted by a DominoApplicationProjectWizard.
        if ( this.configuration == null ) {
            this.configuration = ((DominoApplicationProjectWizard)getWizard()).getOutputConfiguration();
        }

        parent.setLayout(GridLayoutFactory.fillDefaults().numColumns(1).create());

        // Both builders read the configuration field, so they must run after the lookup above.
        createClasspathViewer(parent);
        createServletPropertiesViewer(parent);
        updateButtons();
    }

    /* (non-Javadoc)
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardPage#doIsPageComplete()
     */
    public boolean doIsPageComplete() {
        // Nothing on this page is mandatory, so it never blocks the wizard from moving on.
        return true;
    }

    @Override
    public boolean performFinish() {
        // No work is needed here, because every add, modify and remove has already written into
        // the configuration.
        return true;
    }

    /**
     * Builds the classpath group. The viewer's input is the configuration's classpath list itself,
     * so changing that list and then calling refresh is enough to update what is shown.
     */
    protected void createClasspathViewer( Composite parent ) {

        // Create the group or headings, etc
        final Group body = new Group(parent, SWT.NONE);
        body.setLayout(new GridLayout(2, false));
        body.setLayoutData(new GridData(GridData.FILL_BOTH));
        body.setText(UiPlugin.getResourceString("dominoapp_wizard_gather_servlet_info_classpath_group_label")); //$NON-NLS-1$

        // Create and prepare the viewer
        final GridData data = new GridData(GridData.FILL_BOTH);
        // A preferred and minimum size of 100 by 40 pixels keeps the list visible even when it has
        // no entries.
        data.widthHint = 100;
        data.minimumWidth = 100;
        data.heightHint = 40;
        data.minimumHeight = 40;

        // SWT.MULTI lets several entries be selected at once for Remove, while Modify is enabled
        // only for a single selection.
        classPathViewer = new ListViewer(body, SWT.MULTI | SWT.V_SCROLL | SWT.BORDER);
        classPathViewer.getList().setLayoutData(data);
        classPathViewer.setContentProvider(new IStructuredContentProvider() {

            public void dispose() {
                // no cleanup needed
            }

            public void inputChanged( Viewer viewer, Object oldInput, Object newInput ) {
                // no cleanup needed
            }

            public Object[] getElements( Object inputElement ) {
                // The input must be a List; its current contents are copied into an array on each
                // refresh.
                return ((List)inputElement).toArray();
            }

        });
        // The live list is passed in, not a copy, so edits made by the dialogs appear after the
        // refresh.
        classPathViewer.setInput(configuration.getServletClassPathEntries());

        // Create buttons to enable the addition or removal of classpath entries
        final GridLayout lGrid = new GridLayout(1, false);
        lGrid.marginWidth = 0;
        lGrid.marginHeight = 0;
        final Composite lButtons = new Composite(body, SWT.NONE);
        lButtons.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING));
        lButtons.setLayout(lGrid);

        final Button add = new Button(lButtons, SWT.NONE);
        add.setText(UiPlugin.getResourceString("webapp_library_add")); //$NON-NLS-1$
        add.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        add.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected( SelectionEvent e ) {
                // The dialog writes any new entry into the configuration, and the refresh then
                // shows it.
                doClassPathAdd();
                classPathViewer.refresh();
            }

        });

        final Button modify = new Button(lButtons, SWT.NONE);
        modify.setText(UiPlugin.getResourceString("dominoapp_wizard_modify_group")); //$NON-NLS-1$
        modify.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        // Modify and Remove start disabled and are enabled only by the selection listener below.
        modify.setEnabled(false);
        modify.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected( SelectionEvent e ) {
                doClassPathModify();
                classPathViewer.refresh();
            }

        });

        final Button remove = new Button(lButtons, SWT.NONE);
        remove.setText(UiPlugin.getResourceString("webapp_library_remove")); //$NON-NLS-1$
        remove.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        remove.setEnabled(false);
        remove.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected( SelectionEvent e ) {
                // Remove disables itself at once because the selected entries are about to
                // disappear.
                remove.setEnabled(false);
                // The selected label strings can be removed directly because the classpath
                // elements are Strings shown as themselves; removeAll also drops every duplicate
                // of a selected entry.
                configuration.getServletClassPathEntries().removeAll(Arrays.asList(classPathViewer.getList().getSelection()));
                classPathViewer.refresh(true);
                updateButtons();
            }

        });

        classPathViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            /*
             * (non-Javadoc)
             * 
             * @see
             * org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
             */
            public void selectionChanged( SelectionChangedEvent event ) {
                // The isDisposed checks keep a late selection change from touching buttons that
                // have already been disposed.
                if ( remove.isDisposed() == false ) {
                    remove.setEnabled(!event.getSelection().isEmpty());
                }
                if ( modify.isDisposed() == false ) {
                    // Modify needs exactly one selected entry; for example, with two entries
                    // selected only Remove is enabled.
                    modify.setEnabled(!event.getSelection().isEmpty() && (classPathViewer.getList().getSelectionCount() == 1));
                }
            }
        });
        classPathViewer.getList().addKeyListener(new KeyAdapter() {
            /*
             * (non-Javadoc)
             * 
             * @see org.eclipse.swt.events.KeyAdapter#keyPressed(org.eclipse.swt.events.KeyEvent)
             */
            public void keyPressed( KeyEvent e ) {
                // getSelectionIndex returns -1 when nothing is selected, so pressing Delete with
                // an empty selection does nothing.
                int selectedIndex = classPathViewer.getList().getSelectionIndex();
                if ( e.keyCode == SWT.DEL && selectedIndex != -1 ) {
                    configuration.getServletClassPathEntries().removeAll(Arrays.asList(classPathViewer.getList().getSelection()));
                    classPathViewer.refresh(true);
                    updateButtons();
                }
            }
        });

    }

    /**
     * Builds the servlet properties group in the same way as the classpath group, but the list is
     * sorted and removal goes through doServletPropertiesRemove so that related properties are
     * removed too.
     */
    protected void createServletPropertiesViewer( Composite parent ) {

        final Group body = new Group(parent, SWT.NONE);
        body.setLayout(new GridLayout(2, false));
        body.setLayoutData(new GridData(GridData.FILL_BOTH));
        body.setText(UiPlugin.getResourceString("dominoapp_wizard_gather_servlet_info_servlet_properties_group_label")); //$NON-NLS-1$

        final GridData data = new GridData(GridData.FILL_BOTH);
        data.widthHint = 100;
        data.minimumWidth = 100;
        data.heightHint = 40;
        data.minimumHeight = 40;

        servletPropertiesViewer = new ListViewer(body, SWT.MULTI | SWT.V_SCROLL | SWT.BORDER);
        servletPropertiesViewer.getList().setLayoutData(data);
        servletPropertiesViewer.setContentProvider(new IStructuredContentProvider() {
            public void dispose() {
            }

            public Object[] getElements( Object inputElement ) {
                return ((List)inputElement).toArray();
            }

            public void inputChanged( Viewer viewer, Object oldInput, Object newInput ) {
            }
        });
        servletPropertiesViewer.setInput(configuration.getServletProperties());
        // Sorts ascending by order precedence; for example, a property with precedence 1 is listed
        // before one with 3, and equal precedences compare as 0.
        servletPropertiesViewer.setComparator(new ViewerComparator() {

            /*
             * (non-Javadoc)
             * 
             * @see org.eclipse.jface.viewers.ViewerComparator#compare(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
             */
            @Override
            public int compare( Viewer viewer, Object e1, Object e2 ) {

                if ( ((IServletProperty)e1).getOrderPrecedence() < ((IServletProperty)e2).getOrderPrecedence() ) {
                    return -1;
                }
                if ( ((IServletProperty)e1).getOrderPrecedence() > ((IServletProperty)e2).getOrderPrecedence() ) {
                    return 1;
                }

                return 0;
            }

        });

        // Create buttons to enable the addition or removal of servlet properties entries
        final GridLayout lGrid = new GridLayout(1, false);
        lGrid.marginWidth = 0;
        lGrid.marginHeight = 0;
        final Composite lButtons = new Composite(body, SWT.NONE);
        lButtons.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING));
        lButtons.setLayout(lGrid);

        final Button add = new Button(lButtons, SWT.NONE);
        add.setText(UiPlugin.getResourceString("webapp_library_add")); //$NON-NLS-1$
        add.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        add.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected( SelectionEvent e ) {
                doServletPropertiesAdd();
                servletPropertiesViewer.refresh();
            }

        });

        final Button modify = new Button(lButtons, SWT.NONE);
        modify.setText(UiPlugin.getResourceString("dominoapp_wizard_modify_group")); //$NON-NLS-1$
        modify.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        modify.setEnabled(false);
        modify.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected( SelectionEvent e ) {
                // The single selected label is resolved back to its property object; Modify is
                // enabled only when exactly one item is selected, so the index here is not -1.
                doServletPropertiesModify(configuration.getServletProperty(servletPropertiesViewer.getList().getItem(servletPropertiesViewer.getList().getSelectionIndex())));
                servletPropertiesViewer.refresh();
            }

        });

        final Button remove = new Button(lButtons, SWT.NONE);
        remove.setText(UiPlugin.getResourceString("webapp_library_remove")); //$NON-NLS-1$
        remove.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        remove.setEnabled(false);
        remove.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected( SelectionEvent e ) {
                remove.setEnabled(false);
                // Only the labels are passed on; doServletPropertiesRemove maps them to properties
                // and handles the cascade.
                doServletPropertiesRemove(Arrays.asList(servletPropertiesViewer.getList().getSelection()));
                servletPropertiesViewer.refresh(true);
                updateButtons();
            }

        });

        servletPropertiesViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            /*
             * (non-Javadoc)
             * 
             * @see
             * org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
             */
            public void selectionChanged( SelectionChangedEvent event ) {
                if ( remove.isDisposed() == false ) {
                    remove.setEnabled(!event.getSelection().isEmpty());
                }
                if ( modify.isDisposed() == false ) {
                    modify.setEnabled(!event.getSelection().isEmpty() && (servletPropertiesViewer.getList().getSelectionCount() == 1));
                }
            }
        });
        servletPropertiesViewer.getList().addKeyListener(new KeyAdapter() {
            /*
             * (non-Javadoc)
             * 
             * @see org.eclipse.swt.events.KeyAdapter#keyPressed(org.eclipse.swt.events.KeyEvent)
             */
            public void keyPressed( KeyEvent e ) {
                int selectedIndex = servletPropertiesViewer.getList().getSelectionIndex();
                if ( e.keyCode == SWT.DEL && selectedIndex != -1 ) {
                    // the list shows labels, so map them back to the properties before removing
                    doServletPropertiesRemove(Arrays.asList(servletPropertiesViewer.getList().getSelection()));
                    servletPropertiesViewer.refresh(true);
                    updateButtons();
                }
            }
        });

    }

    /**
     * Collects candidate jar and zip entries from every servlet file key and drops those already
     * on the classpath. If nothing is left, a free-form page is shown; otherwise a radio page
     * lists the candidates. For example, candidates a.jar and b.jar with a.jar already configured
     * give a radio page offering only b.jar.
     */
    private void doClassPathAdd() {
        List<String> potentialClassPathEntries = new ArrayList<String>();
        for ( String fileName : configuration.getServletFilesMap().keySet() ) {
            potentialClassPathEntries.addAll(getPotentialClassPathEntries(fileName));
        }

        // Remove entries that have already been selected
        potentialClassPathEntries.removeAll(configuration.getServletClassPathEntries());

        EasyWizardPage page = (potentialClassPathEntries.isEmpty()) ? new ClasspathEntryFreeFormPage(configuration, null)
                : new NewClasspathEntryRadioPage(configuration, potentialClassPathEntries);

        // The dialog is parented to this wizard's shell, and the page inside it writes its result
        // into the shared configuration.
        EasyWizard dialog = new EasyWizard(page, UiPlugin.getResourceString("dominoapp_wizard_title"), null, true, getWizard().getContainer().getShell()); //$NON-NLS-1$
        dialog.setFinishOnLastPageOnly(true);
        dialog.setHelpAvailable(false);

        dialog.open();

    }

    /**
     * Edits the selected classpath entry in a free-form page.
     */
    private void doClassPathModify() {

        IStructuredSelection selection = (IStructuredSelection)classPathViewer.getSelection();

        String entry = null;
        // The loop keeps the last selected element; since Modify needs a single selection, that is
        // the one entry. With an empty selection, entry stays null, which is the same value the
        // add path passes for a new entry.
        for ( Iterator iterator = selection.iterator(); iterator.hasNext(); ) {
            entry = (String)iterator.next();
        }

        EasyWizardPage page = new ClasspathEntryFreeFormPage(configuration, entry);

        EasyWizard dialog = new EasyWizard(page, UiPlugin.getResourceString("dominoapp_wizard_title"), null, true, getWizard().getContainer().getShell()); //$NON-NLS-1$
        dialog.setFinishOnLastPageOnly(true);
        dialog.setHelpAvailable(false);

        dialog.open();

    }

    private void doServletPropertiesAdd() {
        // The radio page receives only the configuration and chooses the kind of property to add.
        EasyWizardPage page = new NewServletPropertiesEntryRadioPage(configuration);

        EasyWizard dialog = new EasyWizard(page, UiPlugin.getResourceString("dominoapp_wizard_title"), null, true, getWizard().getContainer().getShell()); //$NON-NLS-1$
        dialog.setFinishOnLastPageOnly(true);
        dialog.setHelpAvailable(false);

        dialog.open();

    }

    /**
     * Chooses the edit page from the runtime type of the property. Aliases, init arguments and
     * extension mappings get their own pages. Any other type, including a null property
     * (instanceof is false for null), falls through to the load-on-startup page, which receives
     * only the configuration.
     */
    private void doServletPropertiesModify( IServletProperty property ) {

        EasyWizardPage page = null;
        if ( property instanceof ServletAlias ) {
            page = new AliasServletPropertyPage(configuration, (ServletAlias)property);
        } else if ( property instanceof ArgumentProperty ) {
            page = new InitArgsServletPropertyPage(configuration, null, (ArgumentProperty)property);
        } else if ( property instanceof ExtensionMappingProperty ) {
            page = new ExtensionMappingServletPropertyPage(configuration, null, (ExtensionMappingProperty)property);
        } else {
            page = new LoadOnStartupServletPropertyPage(configuration);
        }

        EasyWizard dialog = new EasyWizard(page, UiPlugin.getResourceString("dominoapp_wizard_title"), null, true, getWizard().getContainer().getShell()); //$NON-NLS-1$
        dialog.setFinishOnLastPageOnly(true);
        dialog.setHelpAvailable(false);

        dialog.open();

    }

    /**
     * Maps each selected label to its property and skips labels that match none. Removing an alias
     * also queues its servlet's init-argument and extension-mapping properties, and removes the
     * servlet from the load-on-startup list and from the servlets collection.
     */
    private void doServletPropertiesRemove( List<String> selectedEntries ) {

        List<IServletProperty> propertiesToRemove = new ArrayList<IServletProperty>();
        for ( String selection : selectedEntries ) {
            IServletProperty servletProperty = configuration.getServletProperty(selection);
            if ( servletProperty != null ) {
                propertiesToRemove.add(servletProperty);
                if ( servletProperty instanceof ServletAlias ) {
                    // removing an alias also removes the init arguments and extension mapping of its servlet
                    IServletProperty argsProperty = configuration.getServletInitArgsByServlet(((ServletAlias)servletProperty).getServlet());
                    if ( argsProperty != null ) {
                        propertiesToRemove.add(argsProperty);
                    }
                    argsProperty = configuration.getServletExtensionMappingByServlet(((ServletAlias)servletProperty).getServlet());
                    if ( argsProperty != null ) {
                        propertiesToRemove.add(argsProperty);
                    }
                    if ( configuration.getLoadOnStartupProperty(false) != null ) {
                        configuration.getLoadOnStartupProperty(false).getServlets().remove(((ServletAlias)servletProperty).getServlet());
                    }
                    configuration.getServlets().remove(((ServletAlias)servletProperty).getServlet());
                }
            }
        }
        // The properties are removed in one step after the loop, so every label is looked up
        // against the unchanged property list.
        configuration.getServletProperties().removeAll(propertiesToRemove);
        // check if anyone is being invoked on startup
        if ( (configuration.getLoadOnStartupProperty(false) != null) && (configuration.getLoadOnStartupProperty(false).getServlets().isEmpty()) ) {
            configuration.removeLoadOnStartupProperty();
        }
    }

    /**
     * @param servletFileEntry
     * @return list of potential classpath entries based on the user entered file
     */
    private List<String> getPotentialClassPathEntries( String servletFileEntry ) {

        List<String> entries = new ArrayList<String>();
        File servletFile = null;
        // determine if a full path was specified
        final String serveletFileMapValue = configuration.getServletFilesMap().get(servletFileEntry);
        if ( ((serveletFileMapValue != null) && (!"".equals(serveletFileMapValue))) ) { //$NON-NLS-1$ 
            // a full path to a file or directory was entered
            servletFile = new File(serveletFileMapValue);
        } else {
            try {
                IFile wrapper = MainPlugin.getDefault().getApplicationWrapperFile(((DominoApplicationProjectWizard)getWizard()).getProject().getFolder("src"));
                File servletFilesDir = wrapper.getParent().getFolder(new Path("userPrograms/servletDirFiles")).getLocation().toFile();
                servletFile = new File(servletFilesDir, servletFileEntry);
            } catch ( Exception e ) {
                // do nothing
            }
        }
        if ( servletFile != null && servletFile.exists() ) {
            // For example, a relative directory of "lib" gives "domino/servlet/lib/", and an empty
            // one gives "domino/servlet/".
            String parentTargetDir = "domino/servlet/" + ((configuration.getServletFilesRelativeDirectory().equals("")) ? "" : (configuration.getServletFilesRelativeDirectory() + '/')); //$NON-NLS-1$ $NON-NLS-2$
            entries = getPotentialClasspathEntriesFromFile(servletFile, parentTargetDir);
        }
        return entries;
    }

    /**
     * Walks a file or directory tree and returns target paths for the jar and zip files found.
     * Each directory level adds its own name to the prefix. For example, a directory "ext" holding
     * a.jar and notes.txt, with the prefix "domino/servlet/", yields only
     * "domino/servlet/ext/a.jar".
     */
    private List<String> getPotentialClasspathEntriesFromFile( File servletFile, String parentTargetDir ) {
        List<String> entries = new ArrayList<String>();

        // Anything that is not a regular file is handled as a directory, and its name is appended
        // before recursing into it.
        if ( !servletFile.isFile() ) {
            parentTargetDir += servletFile.getName() + '/';
            // this is a directory... see if any of the files within the dir are jar or zip files
            for ( File file : servletFile.listFiles() ) {
                entries.addAll(getPotentialClasspathEntriesFromFile(file, parentTargetDir));
            }
        } else {
            // The match is case-insensitive on the extension and needs at least one character
            // before the dot, so "Lib.JAR" and "a.b.zip" match but ".jar" and "a.jar.txt" do not.
            if ( servletFile.getName().matches("^.+\\.((?i)(zip)|(?i)(jar))") ) { //$NON-NLS-1$ 
                // only care about zip and jar files
                entries.add(parentTargetDir + servletFile.getName());
            }
        }
        return entries;
    }
}
