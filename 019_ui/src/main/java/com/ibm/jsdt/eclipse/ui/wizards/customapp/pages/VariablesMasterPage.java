/*
 * Lets the user build and maintain an ordered list of input variables through a table with Add,
 * Edit, Remove, Up and Down buttons, while the variables themselves live in the cache held by
 * SubWizardInfo. Adding and editing open a VariableSubWizard over a page chosen from the response
 * file type: an XML display page, an associations page fed by a response-file loader, or a plain
 * VariableSubPage for a new unlinked string variable. After each action the table is rebuilt from
 * the cache, so the cache is the shared state and the table only mirrors it. Edit and Remove first
 * pass a check that blocks changes to port-bound or install-location variables, and edits are
 * backed up and restored if the sub wizard is cancelled. On leaving, linked variables are checked
 * against the current response file name, and getNextPage picks the next page by platform, fix
 * pack state, deferred values and main program type.
 */
package com.ibm.jsdt.eclipse.ui.wizards.customapp.pages;

import com.ibm.eec.integrationbus.utils.GenericStatus;
import com.ibm.jsdt.eclipse.customapp.CustomAppUtils;
import com.ibm.jsdt.eclipse.customapp.CustomAppVariable;
import com.ibm.jsdt.eclipse.customapp.SubWizardInfo;
import com.ibm.jsdt.eclipse.customapp.bbp.ports.CustomAppBBPPort;
import com.ibm.jsdt.eclipse.customapp.bbp.ports.CustomAppBBPPortProvider;
import com.ibm.jsdt.eclipse.main.bbp.BBPApplicationContext;
import com.ibm.jsdt.eclipse.main.bbp.BBPFixPackConfiguration;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.main.models.ConfigurableValueImpl;
import com.ibm.jsdt.eclipse.main.responsefile.CidDataLoader;
import com.ibm.jsdt.eclipse.main.responsefile.IDataLoader;
import com.ibm.jsdt.eclipse.main.responsefile.IsmpDataLoader;
import com.ibm.jsdt.eclipse.main.responsefile.IssDataLoader;
import com.ibm.jsdt.eclipse.main.responsefile.PropertiesDataLoader;
import com.ibm.jsdt.eclipse.main.responsefile.XmlDataLoader;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.bbp.pages.BBPFixPackVariableValueSelectionPage;
import com.ibm.jsdt.eclipse.ui.wizards.bbp.pages.CustomAppBBPPortsDescriptionPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.subwizards.VariableAssociationsSubPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.subwizards.VariableSubPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.subwizards.VariableSubWizard;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.subwizards.XmlFileDisplayPage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

/**
 * This is the main page for adding/editing/removing/reordering of Custom
 * Application input variables. Adding and editing are done through sub wizards
 * opened from this page.
 * <p>
 * There are also helper classes that are used to relay messages between sub
 * wizard pages, and allow for multiple sub wizard pages per Custom Application
 * input variable.
 */
public class VariablesMasterPage extends CustomWizardPage {

    /**
     * The copyright information.
     */
    public static final String copyright = "(C) Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$

    /**
     * The viewer used to display current Custom Application input variables.
     */
    private TableViewer variableViewer;

    /**
     * The cached variable pages.
     */
    private Map<String, VariableSubPage> cachedVariablePages;

    /**
     * Selection list of CustomAppVariables.
     */
    private List<CustomAppVariable> selectionList;

    /**
     * The button used to edit selected variable.
     */
    private Button editButton;

    /**
     * The button used to remove selected variable.
     */
    private Button removeButton;

    /**
     * The button used to add a variable.
     */
    private Button addButton;
    /**
     * The button used to move the selected variable up in the list.
     */
    private Button upButton;
    /**
     * The button used to move the selected variable down in the list.
     */
    private Button downButton;

    /**
     * The port provider
     */
    private CustomAppBBPPortProvider portProvider;

    /**
     * Constructs page.
     */
    public VariablesMasterPage(CustomAppBBPPortProvider portProvider) {

        // The page name is this class's name, the same form getNextPage uses when it looks up
        // other pages with getPage.
        super(
                VariablesMasterPage.class.getName(),
                "customapp_wizard_application_input_variables_page"); //$NON-NLS-1$
        setTitle(UiPlugin.getResourceString("customapp_application_input_variables_page_title")); //$NON-NLS-1$
        setDescription(UiPlugin.getResourceString("customapp_application_input_variables_page_description")); //$NON-NLS-1$

        setPortProvider(portProvider);
    }

    /** {@inheritDoc} */
    public void doPreEnterPanelActions() {
        // Rebuilds the table from the variable cache each time the page is entered, so variables
        // added or changed elsewhere in the wizard show up here.
        refreshVariableViewer();
    }

    /** {@inheritDoc} */
    public void doCreateControl(Composite comp) {
        // The outer composite has a single column holding one inner composite; that inner
        // composite uses three columns for the label, the table and the button bar, left to right.
        comp.setLayout(new GridLayout(1, false));

        GridData data = new GridData(GridData.FILL_BOTH);
        Composite parent = new Composite(comp, SWT.NONE);
        parent.setLayoutData(data);

        GridLayout gl = new GridLayout(3, false);
        parent.setLayout(gl);

        Label label = new Label(parent, SWT.NONE);
        label.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
        label.setText(UiPlugin.getResourceString("customapp_variables_list_label")); //$NON-NLS-1$

        // SWT.MULTI allows several variables to be selected at once, which Edit and Remove accept,
        // while Up and Down require exactly one.
        variableViewer = new TableViewer(parent, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL
                | SWT.H_SCROLL);

        // The content provider keeps its own array copy of the last input list; getElements hands
        // back that array, so the rows follow the order of the list passed to setInput.
        variableViewer.setContentProvider(new IStructuredContentProvider() {
            private CustomAppVariable[] displayValues;

            /** {@inheritDoc} */
            public void dispose() {
                //do nothing
            }

            /** {@inheritDoc} */
            @SuppressWarnings("unchecked")
            public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
                // Items from the previous input are removed before the new ones are added, so rows
                // are not doubled when refreshVariableViewer replaces the input.
                if (oldInput != null) {
                    List<CustomAppVariable> oldCavs = (List<CustomAppVariable>) oldInput;
                    CustomAppVariable[] olds = oldCavs
                            .toArray(new CustomAppVariable[oldCavs.size()]);
                    ((TableViewer) viewer).remove(olds);
                }
                // The input is always a List of CustomAppVariable, as built in
                // refreshVariableViewer, which makes the unchecked cast hold.
                if (newInput != null) {
                    List<CustomAppVariable> cavs = (List<CustomAppVariable>) newInput;
                    displayValues = cavs.toArray(new CustomAppVariable[cavs.size()]);
                    ((TableViewer) viewer).add(displayValues);
                }
                viewer.refresh();
            }

            /** {@inheritDoc} */
            public Object[] getElements(Object inputElement) {
                // Before the first input arrives, this returns whatever displayValues holds at
                // that time.
                return displayValues;
            }

        });

        // Labels show the variable's name; the image column is used only to mark a bad bus
        // address.
        variableViewer.setLabelProvider(new ILabelProvider() {

            /** {@inheritDoc} */
            public Image getImage(Object element) {
                Image image = null;
                if (element instanceof CustomAppVariable) {
                    CustomAppVariable cav = (CustomAppVariable) element;
                    // Only variables whose data map has a busAddress entry get checked; for the
                    // rest the method returns null and no icon is drawn.
                    if (cav.getData().containsKey("busAddress")) { //$NON-NLS-1$
                        String busAddress = (String) cav.getData().get("busAddress"); //$NON-NLS-1$

                        // flag variables whose bus address is not valid
                        if (!getWizard().getBus().isValidBusAddress(busAddress))
                            image = ImageManager.getImage("error_small.gif"); //$NON-NLS-1$
                    }
                }
                return image;
            }

            /** {@inheritDoc} */
            public String getText(Object element) {
                // Elements that are not CustomAppVariable instances get an empty label rather than
                // a failure.
                String text = ""; //$NON-NLS-1$
                if (element instanceof CustomAppVariable) {
                    CustomAppVariable cav = (CustomAppVariable) element;
                    text = cav.getName();
                }
                return text;
            }

            /** {@inheritDoc} */
            public void addListener(ILabelProviderListener listener) {
                //do nothing
            }

            /** {@inheritDoc} */
            public void dispose() {
                //do nothing
            }

            /** {@inheritDoc} */
            public boolean isLabelProperty(Object element, String property) {
                return false;
            }

            /** {@inheritDoc} */
            public void removeListener(ILabelProviderListener listener) {
                //do nothing
            }

        });

        // The 100 by 100 size hints give the table a preferred starting size, while FILL_BOTH lets
        // it grow with the page.
        GridData vData = new GridData(GridData.FILL_BOTH);
        vData.widthHint = 100;
        vData.heightHint = 100;
        variableViewer.getTable().setLayoutData(vData);

        // Each selection change replaces the stored selection list and re-enables the buttons, so
        // every button handler reads the selection as of the user's last click.
        variableViewer.addSelectionChangedListener(new ISelectionChangedListener() {

            /** {@inheritDoc} */
            public void selectionChanged(SelectionChangedEvent event) {
                // toList gives the selected table elements, which are the CustomAppVariable
                // objects passed in by refreshVariableViewer.
                setSelectionList(((StructuredSelection) event.getSelection()).toList());
                updateButtonBar();
            }

        });

        GridLayout layout = GridLayoutFactory.fillDefaults().create();
        Composite buttonBar = new Composite(parent, SWT.NONE);
        buttonBar.setLayout(layout);
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING);
        buttonBar.setLayoutData(data);

        // The add button is the only one enabled from the start, since adding needs no selection.
        addButton = new Button(buttonBar, SWT.NONE);
        addButton
                .setText(UiPlugin.getResourceString("customapp_variables_list_add_button_label")); //$NON-NLS-1$
        data = new GridData(GridData.FILL_HORIZONTAL);
        // The width is the button's preferred width, but never less than 80 pixels; for example, a
        // preferred width of 52 gives 80 and one of 95 gives 95.
        data.widthHint = Math.max(addButton.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, 80);
        addButton.setLayoutData(data);

        addButton.addSelectionListener(new SelectionAdapter() {

            /** {@inheritDoc} */
            @SuppressWarnings("synthetic-access")
            @Override
            public void widgetSelected(SelectionEvent e) {

                // A new loader is built on every click, so the response file is read again each
                // time Add is pressed.
                IDataLoader loader = getDataLoader();

                // The response-file route is taken only when the info says a response file exists,
                // a loader was built for its type, and the loader has content; otherwise a blank
                // variable is created.
                if ((getCustomAppInfo().getHasResponseFile()) && (loader != null)
                        && !loader.isEmpty()) {
                    // The page cache is cleared before each sub wizard opens, so pages left from
                    // an earlier add or edit are never reused for this one.
                    getCachedVariablePages().clear();

                    // The cast to XmlDataLoader below holds because getDataLoader builds an
                    // XmlDataLoader for this same type string.
                    if (getResponseFileType().equals("rspview_xml_rsp_type")) { //$NON-NLS-1$
                        VariableSubWizard wizard = new VariableSubWizard(
                                new XmlFileDisplayPage((XmlDataLoader) loader, getWizard().getBus()),
                                UiPlugin.getResourceString("customapp_add_variable_title"),
                                null, getCustomAppInfo(), getWizard());
                        wizard.setParentShell(getWizard().getContainer().getShell());
                        wizard.setSubWizardInfo(getSubWizardInfo());
                        wizard.setVariablesMasterPage(VariablesMasterPage.this);
                        wizard.open();
                        refreshVariableViewer();
                    }
                    else {
                        // Every other known response file type goes through the associations page
                        // built on the generic loader.
                        VariableSubWizard wizard = new VariableSubWizard(
                                new VariableAssociationsSubPage(loader),
                                UiPlugin.getResourceString("customapp_add_variable_title"),
                                null, getCustomAppInfo(), getWizard());
                        wizard.setSubWizardInfo(getSubWizardInfo());
                        wizard.setVariablesMasterPage(VariablesMasterPage.this);
                        wizard.setParentShell(getWizard().getContainer().getShell());
                        wizard.open();
                        refreshVariableViewer();
                    }

                }
                else {
                    //never have a selected variable page for new variable.
                    getCachedVariablePages().clear();

                    //no usable response file so just set up a new variable.
                    VariableSubPage subPage = new VariableSubPage(new CustomAppVariable(
                            CustomAppVariable.TYPE.STRING,
                            getSuggestedUnlinkedVariableName()));
                    // The new variable is a STRING typed variable named from SubWizardInfo's
                    // suggested unlinked name, so it is not tied to any response file entry.
                    subPage.setTitle();
                    VariableSubWizard wizard = new VariableSubWizard(
                            subPage,
                            UiPlugin.getResourceString("customapp_add_variable_title"),
                            null, getCustomAppInfo(), getWizard());
                    wizard.setSubWizardInfo(getSubWizardInfo());
                    wizard.setVariablesMasterPage(VariablesMasterPage.this);

                    wizard.setParentShell(getWizard().getContainer().getShell());
                    wizard.open();
                    refreshVariableViewer();
                }

                // The buttons are refreshed whichever branch ran, after the table has been
                // rebuilt.
                updateButtons();

            }

        });

        editButton = new Button(buttonBar, SWT.NONE);
        editButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        editButton
                .setText(UiPlugin.getResourceString("customapp_variables_list_edit_button_label")); //$NON-NLS-1$
        // Edit, Remove, Up and Down start disabled and are turned on only by updateButtonBar after
        // a selection is made.
        editButton.setEnabled(false);

        editButton.addSelectionListener(new SelectionAdapter() {

            /** {@inheritDoc} */
            @SuppressWarnings("synthetic-access")
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Pressing Edit with nothing selected does nothing apart from refreshing the
                // buttons.
                if (!getSelectionList().isEmpty()) {
                    // Clearing the cache makes getFirstEditPage build a new VariableSubPage in
                    // edit mode for the first selected variable.
                    getCachedVariablePages().clear();
                    VariableSubWizard wizard = new VariableSubWizard(
                            getFirstEditPage(),
                            UiPlugin.getResourceString("customapp_edit_variable_title"),
                            null, getCustomAppInfo(), getWizard(), true);

                    // The sub wizard is built before this check, but it is opened only when the
                    // check allows changes to every selected variable.
                    IStatus status = allowModificationOfSelectedVariables();
                    if (status.isOK()) {
                        // Each selected variable is backed up under this class's name as the key,
                        // and the same key is used to restore it below.
                        for (CustomAppVariable variable : getSelectedVariables()) {
                            variable.backup(VariablesMasterPage.class.getName());
                        }
                        List<CustomAppVariable> selectedVariables = getSelectedVariables();
                        wizard.setSubWizardInfo(getSubWizardInfo());
                        wizard.setVariablesMasterPage(VariablesMasterPage.this);
                        wizard.addEditVariablePages(selectedVariables);
                        wizard.setParentShell(getWizard().getContainer().getShell());
                        // Any result other than Window.OK, such as Cancel, rolls every selected
                        // variable back to its backup, so a cancelled edit leaves the cache as it
                        // was.
                        if (wizard.open() != Window.OK) {
                            for (CustomAppVariable variable : selectedVariables) {
                                variable.restore(VariablesMasterPage.class.getName());
                            }
                        }
                    }
                    else {
                        // The status message says why the change is blocked: either a bound port
                        // or the install location variable.
                        MessageDialog.openInformation(getShell(), UiPlugin.getResourceString("customapp_variable_modification_not_allowed"), status
                            .getMessage());
                    }
                    // The table is rebuilt whether the edit was made, cancelled or blocked.
                    refreshVariableViewer();
                }
                updateButtons();
            }

        });

        removeButton = new Button(buttonBar, SWT.NONE);
        removeButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        removeButton
                .setText(UiPlugin.getResourceString("customapp_variables_list_remove_button_label")); //$NON-NLS-1$
        removeButton.setEnabled(false);

        removeButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // The remove flow runs synchronously on the display thread and opens the blocking
                // and confirm dialogs from there.
                Display.getDefault().syncExec(new Runnable() {
                    public void run() {
                        IStatus status = allowModificationOfSelectedVariables();
                        if (!status.isOK()) {
                            MessageDialog.openInformation(getShell(), UiPlugin.getResourceString("customapp_variable_modification_not_allowed"), status
                                    .getMessage());
                        }
                        else {
                            // Variables are removed only after the user confirms; declining leaves
                            // the cache as it was.
                            if (MessageDialog.openConfirm(getShell(), UiPlugin
                                    .getResourceString("customapp_confirm_variable_remove_title"), //$NON-NLS-1$
                                    UiPlugin.getResourceString("customapp_confirm_variable_remove"))) //$NON-NLS-1$
                            {
                                removeSelectedVariables();
                                refreshVariableViewer();
                            }
                        }
                        // The buttons are updated in all three outcomes: blocked, declined or
                        // removed.
                        updateButtons();
                    }
                });
            }

        });

        upButton = new Button(buttonBar, SWT.NONE);
        upButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        upButton.setText(UiPlugin.getResourceString("customapp_variables_list_up_button_label")); //$NON-NLS-1$
        // Up and Down stay disabled unless exactly one row is selected; the handlers check the
        // count again and show an error for any other count.
        upButton.setEnabled(false);

        upButton.addSelectionListener(new SelectionAdapter() {

            /** {@inheritDoc} */
            @SuppressWarnings("synthetic-access")
            @Override
            public void widgetSelected(SelectionEvent e) {

                // Moving needs exactly one selected variable because moveVariablePosition reads
                // only the first entry of the selection.
                if (getSelectionList().size() != 1) {
                    Display.getDefault().syncExec(new Runnable() {
                        public void run() {
                            MessageDialog.openError(getShell(), UiPlugin
                                    .getResourceString("customapp_move_requires_single_selection_title"), //$NON-NLS-1$
                                    UiPlugin.getResourceString("customapp_move_requires_single_selection")); //$NON-NLS-1$
                        }
                    });
                }
                else {
                    // true moves the selected variable one place toward the top of the cache
                    // order.
                    moveVariablePosition(true);

                    updateButtons();
                }

            }

        });

        downButton = new Button(buttonBar, SWT.NONE);
        downButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        downButton.setText(UiPlugin
                .getResourceString("customapp_variables_list_down_button_label")); //$NON-NLS-1$
        downButton.setEnabled(false);

        downButton.addSelectionListener(new SelectionAdapter() {

            /** {@inheritDoc} */
            @SuppressWarnings("synthetic-access")
            @Override
            public void widgetSelected(SelectionEvent e) {

                if (getSelectionList().size() != 1) {
                    Display.getDefault().syncExec(new Runnable() {
                        public void run() {
                            MessageDialog.openError(getShell(), UiPlugin
                                    .getResourceString("customapp_move_requires_single_selection_title"), //$NON-NLS-1$
                                    UiPlugin.getResourceString("customapp_move_requires_single_selection")); //$NON-NLS-1$
                        }
                    });
                }
                else {
                    // false moves the selected variable one place toward the bottom of the cache
                    // order.
                    moveVariablePosition(false);

                    updateButtons();
                }
            }

        });
    }

    /**
     * Runs two checks in order and returns a failed status with a message if either blocks the
     * change; the second check runs only if the first one passed, so at most one message is set.
     */
    private IStatus allowModificationOfSelectedVariables() {
        GenericStatus status = new GenericStatus();
        List<CustomAppVariable> selectedVariables = getSelectedVariables();
        
        // Check the port bindings, if the component is already in a fix pack project.
        // If a port is bound to a variable, don't allow modification of that variable.        
        boolean allowModification = true;
        // The port check applies only to fix pack projects that have a port provider; with no
        // context or no provider it is skipped.
        BBPApplicationContext appContext = getWizard().getBbpAppContext();
        if (appContext != null && appContext.isFixPackProject() && getPortProvider() != null) {
            List<CustomAppBBPPort> portList = getPortProvider().getVariablePortList();
            for (CustomAppBBPPort port : portList) {
                if (port.getVariable() != null) {               
                    // A port blocks the change only when its variable is among the selected ones
                    // and the port is bound; the first such port ends the loop.
                    if (selectedVariables.contains(port.getVariable())) {
                        if (port.isPortBound()) {
                            allowModification = false;
                            break;
                        }
                    }
                }
            }
        }
        // A blocked port marks the status as failed and sets the ports message.
        if (!allowModification) {            
            status.setCode(false);
            status.setMessage(UiPlugin.getResourceString("customapp_cannot_modify_ports"));
        }
       
        // Check the install location variable, if the component is being added to a project
        // where that component has already been added.  If so, don't allow modification of that 
        // variable once the component has been added.
        if (allowModification) {
            // The install location check applies only when the fix pack configuration's original
            // component map already has this application's id.
            BBPFixPackConfiguration fixPackConfig = getWizard().getFixPackConfiguration();
            // Without a fix pack configuration, or when this application is not in its map, the
            // install location variable can still be changed.
            if (fixPackConfig != null && fixPackConfig.getOriginalComponentProjectMap().containsKey(getCustomAppInfo().getApplicationId())) {
                String varName = getCustomAppInfo().getInstallLocationVariableName();
                if (varName != null) {                        
                    // Names are compared exactly, so a selected variable named the same as the
                    // install location variable blocks the change, and that name is passed into
                    // the message.
                    for (CustomAppVariable variable : selectedVariables) {
                        if (variable.getName().equals(varName)) {
                            allowModification = false;
                            break;
                        }
                    }
                }          
                if (!allowModification) {           
                    status.setCode(false);
                    status.setMessage(UiPlugin.getResourceString("customapp_cannot_modify_install_location", new String[] {varName}));
                }
            }
        }
        // When neither check blocks, the status is returned as the GenericStatus was created.
        return status;
    }
    
    /**
     * Retrieves the cached page for the specified variable short name.
     * 
     * @param shortName the variable name to check cache for.
     * @return VariableSubPage if there is a cached page for the variable name.
     */
    public VariableSubPage getCachedVariablePage(String shortName) {
        // The cache key is the VariableSubPage class name, a dot, then the short name; a lookup
        // finds a page only if that page's getName matches this form.
        return getCachedVariablePages().get(VariableSubPage.class.getName() + "." + shortName); //$NON-NLS-1$
    }

    /**
     * Cache the VariableSubPage so if a next/back or wizard/container resetpage is called on the page,
     * we will re-use the same instance instead of generating a new page.
     * 
     * @param page the VariableSubPage to cache.
     */
    public void cacheVariablePage(VariableSubPage page) {
        // Pages are stored under their own getName, so a later page with the same name replaces
        // the earlier one.
        getCachedVariablePages().put(page.getName(), page);
    }

    public Map<String, VariableSubPage> getCachedVariablePages() {
        // Created on first use, so the cache is never null for callers.
        if (cachedVariablePages == null) {
            cachedVariablePages = new HashMap<String, VariableSubPage>();
        }
        return cachedVariablePages;
    }

    /** {@inheritDoc} */
    @Override
    public boolean performFinish() {

        // Copies the sub wizard's variable cache into the custom app info, so the order and
        // contents shown on this page become the final variables.
        getCustomAppInfo().setCustomAppVariablesMap(
                getSubWizardInfo().getCustomAppVariableCache());
        //OK to finish.
        return true;
    }

    private void refreshVariableViewer() {
        // The table gets a new list copy of the cache values in cache iteration order; removing or
        // moving entries therefore changes the cache first and is then shown here.
        getVariableViewer().setInput(
                new ArrayList<CustomAppVariable>(getSubWizardInfo()
                        .getCustomAppVariableCache().values()));

        // The explicit refresh makes the label provider run again, so bus address error icons are
        // redrawn after changes.
        getVariableViewer().refresh();
    }

    private TableViewer getVariableViewer() {
        return variableViewer;
    }

    private SubWizardInfo getSubWizardInfo() {
        return getCustomAppInfo().getSubWizardInfo();
    }

    private List<CustomAppVariable> getSelectedVariables() {
        // Returns a separate list, so later selection events do not change a list a caller is
        // looping over or has passed to the sub wizard.
        List<CustomAppVariable> selected = new ArrayList<CustomAppVariable>();

        // selectionList and selected are a list of CustomAppVariables, not VariableSubPages
        for (CustomAppVariable var : getSelectionList()) {
            selected.add(var);
        }
        return selected;
    }

    private VariableSubPage getFirstEditPage() {
        VariableSubPage page = null;

        // Only the first selected variable gets a page here; the others are added by
        // addEditVariablePages in the edit handler.
        List<CustomAppVariable> cavList = getSelectedVariables();
        if (cavList.size() > 0) {
            CustomAppVariable cav = cavList.get(0);
            // Both branches look up the cached page by the variable's short name and, if none
            // exists, create a page in edit mode and cache it.
            if (getSubWizardInfo().getCustomAppVariableCache()
                    .containsKey(cav.getQualifiedKey())) {
                page = getCachedVariablePage(cav.getName());
                if (page == null) {
                    page = new VariableSubPage(cav, true);
                    cacheVariablePage(page);
                }
            }
            else {
                String shortName = cav.getName();
                page = getCachedVariablePage(shortName);
                if (page == null) {
                    page = new VariableSubPage(cav, true);
                    cacheVariablePage(page);
                }
            }
        }

        return page;
    }

    private void moveVariablePosition(boolean up) {
        // Rebuilds the cache in a new insertion order, since a LinkedHashMap cannot move an
        // existing key in place.
        LinkedHashMap<String, CustomAppVariable> newVariableMap = new LinkedHashMap<String, CustomAppVariable>();
        LinkedHashMap<String, CustomAppVariable> oldVariableMap = getSubWizardInfo()
                .getCustomAppVariableCache();
        CustomAppVariable selectedVar = getSelectedVariables().get(0);
        LinkedList<String> varKeys = new LinkedList<String>(oldVariableMap.keySet());

        // The index comes from the qualified key, the same key used for the cache.
        int oldIndex = varKeys.indexOf(selectedVar.getQualifiedKey());
        int newIndex = (up) ? oldIndex - 1 : oldIndex + 1;

        // Moving the first variable up or the last one down leaves the order and the selection
        // unchanged.
        if (((up) && (newIndex < 0)) || ((!up) && (newIndex >= varKeys.size()))) {
            return;
        }

        // the selected key is left duplicated in the list; the map keeps only its first position
        String otherKey = varKeys.set(newIndex, selectedVar.getQualifiedKey());
        varKeys.add(oldIndex, otherKey);

        // For keys a, b, c with b moved up: oldIndex is 1 and newIndex 0, set gives b, b, c and
        // returns a, add gives b, a, b, c, and putting them in order yields b, a, c because the
        // second put of b keeps its first slot.
        for (String tmpKey : varKeys) {
            newVariableMap.put(tmpKey, oldVariableMap.get(tmpKey));
        }

        // The rebuilt map replaces the cache object, so later reads through getSubWizardInfo see
        // the new order.
        getSubWizardInfo().replaceCustomAppVariableCache(newVariableMap);
        refreshVariableViewer();
        // The moved variable is selected again after the refresh, which fires the selection
        // listener and keeps Up and Down enabled for repeated moves.
        getVariableViewer().setSelection(new StructuredSelection(selectedVar));
    }

    private void removeSelectedVariables() {
        // Entries are removed from the cache by qualified key; the table shows the change only
        // after refreshVariableViewer runs.
        for (CustomAppVariable var : getSelectedVariables()) {
            getSubWizardInfo().getCustomAppVariableCache().remove(
                    var.getQualifiedKey());
        }
    }

    private List<CustomAppVariable> getSelectionList() {
        // Created lazily so handlers can ask for its size before any selection event has happened.
        if (selectionList == null) {
            selectionList = new ArrayList<CustomAppVariable>();
        }
        return selectionList;
    }

    private void setSelectionList(List<CustomAppVariable> selectionList) {
        this.selectionList = selectionList;
    }

    private Button getEditButton() {
        return editButton;
    }

    private String getSuggestedUnlinkedVariableName() {
        return getSubWizardInfo().getSuggestedUnlinkedVariableName();
    }

    /** {@inheritDoc} */
    @Override
    public IWizardPage getNextPage() {
        String next = null;
        boolean useVariableValueSelectionPage = false;

        // Deferred values are looked for only for fix pack components on this platform, and only
        // when variables exist and the table, if it has been created, is not empty.
        if (getCustomAppInfo().isBlueBusinessPlatform() && getWizard().isFixPackComponent()) {
            if (!getCustomAppInfo().getCustomAppVariables().isEmpty() && (variableViewer == null || variableViewer.getTable().getItemCount() > 0)) {
                // Values whose port_bound flag is true, and the install location variable, are
                // skipped; the first other value marked as deferred sends the user to the value
                // selection page.
                for (ConfigurableValueImpl value : getSubWizardInfo().getCustomAppVariableCache().values()) {
                    Boolean isbound = (Boolean) value.getData().get("port_bound"); //$NON-NLS-1$
                    boolean isLocationVar = getCustomAppInfo().getInstallLocationVariableName() != null 
                            && getCustomAppInfo().getInstallLocationVariableName().equals(value.getData().get("variable_id")); //$NON-NLS-1$
                    if ((isbound != null && isbound) || isLocationVar) {
                        continue;
                    }
                    if (value.getDefer()) {
                        useVariableValueSelectionPage = true;
                        break;
                    }                
                }
            }
        }
        // If this is a Blue BusinessPlatform configuration, we go to the BBP Port Description page
        if (getCustomAppInfo().isBlueBusinessPlatform() && !getWizard().getBbpAppContext().isFixPackProject()) {
            // Outside a fix pack project this platform always goes to the ports description page,
            // whatever deferred values were found.
            next = CustomAppBBPPortsDescriptionPage.class.getName();
        }
        else //If this is a BBP Fix Pack configuration get the BBP installation location from the user
        if (getCustomAppInfo().isBlueBusinessPlatform() && getWizard().getBbpAppContext().isFixPackProject() && !getWizard().isFixPackComponent()) {
            // A fix pack project that is not a fix pack component goes to the installation
            // location page before the deferred value check is used.
            next = InstallationLocationPage.class.getName();
        }
        else if (useVariableValueSelectionPage) {
            // Reached only when neither platform branch applied and some deferred value needs a
            // choice.
            next = BBPFixPackVariableValueSelectionPage.class.getName();
        }
        else {
        // The install invocation page is chosen by the first matching main program type in this
        // order: Java, Ant, ISMP, IIM, other, system command, IBM i command, IBM i program.
        if (getCustomAppInfo().getMainProgram().isJavaProgram()) {
                next = JavaTypeInstallInvocationPage.class.getName();
        }
            // support for ant program
        else if (getCustomAppInfo().getMainProgram().isAntProgram()) {
                next = AntTypeInstallInvocationPage.class.getName();
        }
        else if (getCustomAppInfo().getMainProgram().isIsmpProgram()) {
            next = IsmpTypeInstallInvocationPage.class.getName();
        }
        else if (getCustomAppInfo().getMainProgram().isIimProgram()) {
            next = IimTypeInstallInvocationPage.class.getName();
        }
        else if (getCustomAppInfo().getMainProgram().isOtherProgram()) {
            next = OtherTypeInstallInvocationPage.class.getName();
            }
            // support for system command
            else if (getCustomAppInfo().getMainProgram().isSystemCommandProgram()) {
                next = SystemCommandTypeInstallInvocationPage.class.getName();
            }

            // support for ibmi command
            else if (getCustomAppInfo().getMainProgram().isIbmiCommandProgram()) {
                next = IbmiCommandTypeInstallInvocationPage.class.getName();
            }

            // support for ibmi program
            else if (getCustomAppInfo().getMainProgram().isIbmiProgram()) {
                next = IbmiProgramTypeInstallInvocationPage.class.getName();
            }
        }
        // If no branch matched, next is still null when it is handed to getPage.
        return getPage(next);
    }

    /**
     * Update the button bar to enable/disable the buttons as needed.
     */
    private void updateButtonBar() {

        // Edit and Remove accept one or more selected variables, while Up and Down need exactly
        // one.
        getEditButton().setEnabled(getSelectionList().size() > 0);
        getRemoveButton().setEnabled(getSelectionList().size() > 0);
        getUpButton().setEnabled(getSelectionList().size() == 1);
        getDownButton().setEnabled(getSelectionList().size() == 1);
    }
    
    /**
     * Checks for bus address and flags error messages as appropriate
     * Becareful to return only the error messages that are appropriate to the action
     */
    public boolean doIsPageComplete() {
        boolean complete = true;
        // The error message is cleared first so a fixed bus address stops showing its old error.
        setErrorMessage(null);

        if (getWizard().getBus() != null) {

            Map<String, CustomAppVariable> variableMap = getSubWizardInfo().getCustomAppVariableCache();
            Collection<CustomAppVariable> vars = variableMap.values();
            // All variables are checked; when several addresses are invalid, the message names the
            // last one found, while complete is false if any one fails.
            for (CustomAppVariable cav : vars) {
                if (cav.getData().containsKey("busAddress")) { //$NON-NLS-1$
                    String busAddress = (String) cav.getData().get("busAddress"); //$NON-NLS-1$

                    if (!getWizard().getBus().isValidBusAddress(busAddress)) {
                        complete = false;
                        setErrorMessage(UiPlugin.getResourceString(
                                "invalid_bus_address", //$NON-NLS-1$
                                new String[] { cav.getName() }));
                    }
                }
            }
            // With no bus on the wizard, no address is checked and the page is complete.
            return complete;
        }
        else {
            return complete;
        }
    }

    /**
     * This checks for any variable with a wrong response file name
     */
    @Override
    public boolean doExitPanelActions() {
        boolean ok = true;
        String rspName = ""; //$NON-NLS-1$
        // Only the file name part of the response file path is kept; for a path ending in
        // setup.rsp, rspName is setup.rsp.
        if (getCustomAppInfo().getHasResponseFile())
            rspName = new File(getCustomAppInfo().getResponseFilePath()).getName();

        Iterator<CustomAppVariable> it = getSubWizardInfo().getCustomAppVariableCache().values().iterator();
        // The loop stops at the first failure, so at most one error dialog is shown per exit
        // attempt.
        while (it.hasNext() && ok) {
            try {
                CustomAppVariable tmpCav = it.next();
                // Unlinked variables are not checked at all.
                if (tmpCav.isLinked()) {
                    // A linked variable fails if there is no response file, or if its recorded
                    // file name differs from rspName; a variable linked to other.rsp fails when
                    // the current file is setup.rsp.
                    if (!(getCustomAppInfo().getHasResponseFile() && rspName.equals(tmpCav
                            .getResponseFileName()))) {
                        ok = false;
                        CustomAppUtils
                                .logErrorMessage(UiPlugin
                                        .getResourceString(
                                                "customapp_variable_has_wrong_response_file", //$NON-NLS-1$
                                                new String[] { tmpCav.getName(),
                                                        tmpCav.getResponseFileName() }));
                        MessageDialog.openError(getShell(), UiPlugin
                                .getResourceString("error"), UiPlugin //$NON-NLS-1$
                                .getResourceString(
                                        "customapp_variable_has_wrong_response_file", //$NON-NLS-1$
                                        new String[] { tmpCav.getName(),
                                                tmpCav.getResponseFileName() }));
                    }
                }
            }
            catch (Exception ex) {
                // Any exception while checking a variable blocks leaving the page, shows a generic
                // error and logs the exception.
                ok = false;
                MessageDialog.openError(getShell(), UiPlugin
                        .getResourceString("error"), UiPlugin //$NON-NLS-1$
                        .getResourceString("customapp_variable_processing_error")); //$NON-NLS-1$
                CustomAppUtils
                        .logException(ex);
            }
        }
        return ok;
    }

    private Button getRemoveButton() {
        return removeButton;
    }

    private Button getUpButton() {
        return upButton;
    }

    private Button getDownButton() {
        return downButton;
    }

    /**
     * This instantiates the correct response file loader for the response file type.
     * 
     * @return IDataLoader which can handle the response file type.
     */
    private IDataLoader getDataLoader() {
        // Returns null when there is no response file or the type string matches none of the five
        // known types, and the Add button then falls back to a blank variable.
        IDataLoader loader = null;

        if (getCustomAppInfo().getHasResponseFile()) {

            String rspType = getCustomAppInfo().getResponseFileType();

            // The properties, ISMP, CID and ISS loaders are given the qualified key list of
            // existing variables along with the file path; the XML loader gets only the path.
            if (rspType.equals("rspview_properties_rsp_type")) { //$NON-NLS-1$
                loader = new PropertiesDataLoader(getCustomAppInfo()
                        .getResponseFilePath(), getSubWizardInfo().getQualifiedKeyList());
            }
            else if (rspType.equals("rspview_ismp_rsp_type")) { //$NON-NLS-1$
                loader = new IsmpDataLoader(getCustomAppInfo()
                        .getResponseFilePath(), getSubWizardInfo().getQualifiedKeyList());
            }
            else if (rspType.equals("rspview_cid_rsp_type")) { //$NON-NLS-1$
                // CID response file
                loader = new CidDataLoader(getCustomAppInfo()
                        .getResponseFilePath(), getSubWizardInfo().getQualifiedKeyList());
            }
            else if (rspType.equals("rspview_iss_rsp_type")) { //$NON-NLS-1$
                // ISS response file
                loader = new IssDataLoader(getCustomAppInfo()
                        .getResponseFilePath(), getSubWizardInfo().getQualifiedKeyList());
            }
            else if (rspType.equals("rspview_xml_rsp_type")) { //$NON-NLS-1$
                // XML response file
                loader = new XmlDataLoader(getCustomAppInfo()
                        .getResponseFilePath());
                ((XmlDataLoader) loader).parseFile();
            }
        }

        // An XML loader is returned already parsed, so the XmlFileDisplayPage gets its contents
        // ready for use.
        return loader;
    }

    /**
     * Retrieve the response file type.
     * 
     * @return response file type
     */
    protected String getResponseFileType() {
        // Read fresh from the custom app info on each call, so it follows changes to the response
        // file type made on other pages.
        return getCustomAppInfo().getResponseFileType();

    }

    private CustomAppBBPPortProvider getPortProvider() {
        // May be null; the port binding check in allowModificationOfSelectedVariables is skipped
        // in that case.
        return portProvider;
    }

    private void setPortProvider(CustomAppBBPPortProvider portProvider) {
        this.portProvider = portProvider;
    }
}
