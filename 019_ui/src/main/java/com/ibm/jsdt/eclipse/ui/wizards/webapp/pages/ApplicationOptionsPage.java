package com.ibm.jsdt.eclipse.ui.wizards.webapp.pages;

import com.ibm.jsdt.eclipse.main.bbp.BBPApplicationContext;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.AbstractVariable;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.StringVariable;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.WebAppArgumentValueWrapper;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.WebApplicationProjectWizard;
import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.configuration.Configuration;
import com.ibm.jsdt.eclipse.webapp.meta.Ear;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.MapModulesToServers;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.MapRolesToUsers;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * This page is the configuration page for the {@link Ear} object.
 */
public class ApplicationOptionsPage extends
		AbstractConfigurationPage<Ear> {
    private static final String copyright = "(C) Copyright Sample Vendor 2007, 2008.";

    /**
     * Constructor
     * 
     * @param application The EAR used to create this page.
     */
    public ApplicationOptionsPage(Ear application) {
        // The page name carries the EAR name so that each EAR gets its own page name.
        super(
                "ApplicationOptionsPage_" + application.getName(), "webapp_wizard_ear_page", application); //$NON-NLS-1$ //$NON-NLS-2$

        setTitle(getConfigurationObject().getName());
        setDescription(UiPlugin.format("webapp_app_description", //$NON-NLS-1$
                new String[] { getConfigurationObject().getName() }));
        setImageDescriptor(ImageManager
                .getImageDescriptor("banners/Application.gif")); //$NON-NLS-1$
    }

    //This method is used by createSecurityRolesGroup() to get an instance of the 
    //wizard. 
    private WebApplicationProjectWizard getWebAppWizard() {
        return (WebApplicationProjectWizard) getWizard();
    }

    /**
     * Builds the page top to bottom: deployment options always, then security roles only when the
     * EAR has roles, then module mapping only when it has modules.
     */
    @Override
	public void doCreateControl(Composite page) {
        //Create a grid layout for the page.
        page.setLayout(new GridLayout(1, false));

        //We can skip showing the Security Role and Module tables if there are no roles and modules.
        boolean hasModules = !getConfigurationObject().getMapModulesToServers().isEmpty();
        boolean hasRoles = !getConfigurationObject().getMapRolesToUsers().isEmpty();

        //Create the deployment options group.
        Group deploymentGroup = new Group(page, SWT.NONE);
        deploymentGroup.setLayout(new GridLayout(1, false));
        deploymentGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        deploymentGroup.setText(UiPlugin.getResourceString("webapp_app_deployment"));//$NON-NLS-1$ 

        createDeploymentOptions(deploymentGroup);

        //If EAR application of the module has Role(s) defined...
        if (hasRoles) {
            //Create the security roles group.
            new Label(page, SWT.NONE);
            // The empty label above is a spacer row in the page's one-column grid.
            Group rolesGroup = new Group(page, SWT.NONE);
            rolesGroup.setLayout(new GridLayout(2, false));
            rolesGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
            rolesGroup.setText(UiPlugin.getResourceString("webapp_app_role"));//$NON-NLS-1$

            // Each role variable creates its controls inside rolesGroup, but the page is passed
            // along too.
            createSecurityRolesGroup(page, rolesGroup);
        }

        //Now, if we have at least one module, create the group for 
        //mapping the modules to servers. 
        if (hasModules) {
            // The empty label is a spacer row separating this group from the previous one.
            new Label(page, SWT.NONE);
            Group mapModulesGroup = new Group(page, SWT.NONE);
            mapModulesGroup.setLayout(new GridLayout(2, false));
            mapModulesGroup.setText(UiPlugin.getResourceString("webapp_app_modules")); //$NON-NLS-1$ 
            // Unlike the other groups this one uses FILL_BOTH, so the module table can take the
            // remaining vertical space.
            mapModulesGroup.setLayoutData(new GridData(GridData.FILL_BOTH));

            createMapModulesGroup(mapModulesGroup);
        }
    }

    /**
     * Builds the checked list of module bindings. A check means the module maps to the web server.
     * In BBP projects every change also updates the web server "required" setting, and in fix pack
     * projects the list is shown but disabled.
     */
    private void createMapModulesGroup(Composite mapModulesGroup) {
        /**
         * Check if this configuration is a BBP project and store the result in a final variable
         */
        final boolean isBBP = ((WebApplicationProjectWizard) getWizard()).getBbpAppContext() != null;
        // isFixPack can only become true when a BBP application context exists and reports a fix
        // pack project.
        boolean isFixPack = false;
        if (isBBP) {
            BBPApplicationContext appContext = ((WebApplicationProjectWizard) getWizard()).getBbpAppContext();
            if (appContext != null) {
                isFixPack = appContext.isFixPackProject();
            }
        }

        ViewerSorter sorter = new ViewerSorter();

        //Use the simplest content provider, which just returns the given array.

        final IContentProvider bindingContentProvider = new ArrayContentProvider();

        ILabelProvider bindingLabelProvider = new LabelProvider() {
            @Override
			public String getText(Object element) {
                //The table input is the entry set of the module map, so pull
                //the binding out of the entry here.

                Binding binding = ((Map.Entry<String, Binding>) element)
                        .getValue();
                String metaName = binding.getModule();
                String metaURI = binding.getUri();
                return metaName + " (" + metaURI + ")"; //$NON-NLS-1$ //$NON-NLS-2$
            }
        };

        // Entries to show checked at first: modules whose type asks for a web server mapping. In a
        // fix pack project this applies only when the wizard is a fix pack component.
        Set<Map.Entry<String, Binding>> mappedToWebServer = new HashSet<Map.Entry<String, Binding>>();

        for (Map.Entry<String, Binding> entry : getConfigurationObject()
                .getMapModulesToServers().entrySet()) {
            // Every binding in the module map is assumed to have a MapModulesToServers type; any
            // other type fails the cast.
            MapModulesToServers type = (MapModulesToServers) entry.getValue()
                    .getType();

            if (type.shouldMapToWebServer()
                    && (!isFixPack || (isFixPack && ((WebApplicationProjectWizard) getWizard())
                            .isFixPackComponent()))) {
                mappedToWebServer.add(entry);
            }
        }
        /**
         * Initialize label string.
         * If this a BBP project, the label about mapping to web server
         * should refer to Apache server instead.
         */
        String labelText = null;
        if (isBBP) {
            labelText = UiPlugin.getResourceString("webapp_app_module_map_to_apache_server");
        } else {
            labelText = UiPlugin.getResourceString("webapp_app_module_map_to_web_server");
        }

        //A read-only, wrapping Text is used as the label so that the text wraps.
        Text webMapLabel = new Text(mapModulesGroup, SWT.READ_ONLY | SWT.WRAP);
        // Spans both grid columns. The 100 pixel width hint gives the wrapping text a starting
        // width instead of its full single-line width.
        webMapLabel.setLayoutData(GridDataFactory.fillDefaults()
                .span(2, 1)
                .hint(100, SWT.DEFAULT)
                .create());

        webMapLabel.setText(labelText);

        final CheckboxTableViewer webViewer = CheckboxTableViewer.newCheckList(mapModulesGroup, SWT.V_SCROLL
                | SWT.BORDER);
        // The table takes one column and two rows of the two-column grid and grabs any spare
        // space.
        webViewer.getTable().setLayoutData(GridDataFactory.fillDefaults()
                .grab(true, true)
                .hint(100, 50)
                .span(1, 2)
                .create());

        webViewer.setContentProvider(bindingContentProvider);
        webViewer.setLabelProvider(bindingLabelProvider);
        webViewer.setSorter(sorter);
        // The elements are Map.Entry objects, which the label provider and check listener cast
        // back. Entry equality compares key and value, so the entries collected above match these
        // elements when they are checked.
        webViewer.setInput(getConfigurationObject().getMapModulesToServers()
                .entrySet()
                .toArray());

        Object[] mappedToWebServerArray = mappedToWebServer.toArray();
        webViewer.setCheckedElements(mappedToWebServerArray);
        // The required flag is first set from this EAR's checked modules and, where modules are
        // checked from their mapping, any module of any EAR that maps to the web server.
        if (isBBP) {
            setWebServerRequired(mappedToWebServerArray.length > 0
                    || ((!isFixPack || ((WebApplicationProjectWizard) getWizard()).isFixPackComponent()) && anyEarMapsToWebServer()));
        }

        webViewer.addCheckStateListener(new ICheckStateListener() {
            public void checkStateChanged(CheckStateChangedEvent event) {
                Map.Entry<String, Binding> entry = (Map.Entry<String, Binding>) event
                        .getElement();
                Binding binding = entry.getValue();
                MapModulesToServers mapping = (MapModulesToServers) binding.getType();

                // The check state is stored as the string "true" or "false", and then the binding
                // argument is rebuilt from the mapping.
                mapping.getMapToWebServerConfig().setUserValue(
                        Boolean.toString(event.getChecked()));
                mapping.updateBindingArg(binding);

                // Checking a module makes the web server required at once. Unchecking rescans
                // every EAR in the output configuration, because the server stays required while
                // any module anywhere still maps to it.
                if (isBBP) {
                    boolean requiredWebServer = false;
                    Configuration config = ((WebApplicationProjectWizard) getWizard()).getOutputConfiguration();
                    if (!event.getChecked()) {
                        // Indicates that the user just unchecked an Item. Check whether
                        // any module of any application is still mapped to the web server.
                        // If not, requiredWebServer stays false.

                        for (Ear ear : config.getEars().values()) {
                            for (Binding map : ear.getMapModulesToServers().values()) {
                                if (((MapModulesToServers) map.getType()).shouldMapToWebServer()) {
                                    requiredWebServer = true;
                                    break;
                                }
                            }
                            // If webserver required is true, no need to look at other applications
                            if (requiredWebServer) {
                                break;
                            }
                        }
                    } else {
                        // If the mapping to web server is checked, the required of 
                        // web server must be true
                        requiredWebServer = true;
                    }
                    setWebServerRequired(requiredWebServer);
                }
            }
        });
        // In fix pack projects the mappings are shown read-only.
        webViewer.getControl().setEnabled(!isFixPack);
    }

    /**
     * @return whether any module of any EAR in the output configuration maps to the web server
     */
    private boolean anyEarMapsToWebServer() {
        Configuration config = ((WebApplicationProjectWizard) getWizard()).getOutputConfiguration();
        for (Ear ear : config.getEars().values()) {
            for (Binding map : ear.getMapModulesToServers().values()) {
                if (((MapModulesToServers) map.getType()).shouldMapToWebServer()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Helper method to set values of webServerRequired, webServerPort and webServerSSLPort in webServerSettings.
     * 
     * @param required Is Web server required or not
     */
    private void setWebServerRequired(boolean required) {
        // Stores the required flag as a "true"/"false" string and sets the port and SSL port defer
        // flags to the same value.
        Configuration config = ((WebApplicationProjectWizard) getWizard()).getOutputConfiguration();
        config.getWebServerSettings().getRequired().setUserValue(
                Boolean.toString(required));
        config.getWebServerSettings().getPort().setDefer(required);
        config.getWebServerSettings().getSSLPort().setDefer(required);
    }

    /**
     * Method to create the deployment options section
     * 
     * @param deploymentGroup
     */
    private void createDeploymentOptions(Composite deploymentGroup) {
        // Each checkbox starts from the Ear's current value and writes back on every toggle, so
        // the Ear always holds what is displayed.
        final Button precompileJSP = new Button(deploymentGroup, SWT.CHECK);
        precompileJSP.setSelection(getConfigurationObject()
                .getPrecompileJSP());
        precompileJSP.setText(UiPlugin.getResourceString("webapp_app_deployment_jsp")); // $NON-NLS-1$

        precompileJSP.addSelectionListener(new SelectionAdapter() {
            @Override
			public void widgetSelected(SelectionEvent e) {
                getConfigurationObject().setPrecompileJSP(precompileJSP.getSelection());
            }
        });

        final Button deployEJB = new Button(deploymentGroup, SWT.CHECK);
        deployEJB.setSelection(getConfigurationObject().getDeployEJB());
        deployEJB.setText(UiPlugin.getResourceString("webapp_app_deployment_ejb")); // $NON-NLS-1$

        deployEJB.addSelectionListener(new SelectionAdapter() {
            @Override
			public void widgetSelected(SelectionEvent e) {
                getConfigurationObject().setDeployEJB(deployEJB.getSelection());
            }
        });

        final Button deployWS = new Button(deploymentGroup, SWT.CHECK);
        deployWS.setSelection(getConfigurationObject().getDeployWS());
        deployWS.setText(UiPlugin.getResourceString("webapp_app_deployment_ws")); // $NON-NLS-1$

        deployWS.addSelectionListener(new SelectionAdapter() {
            @Override
			public void widgetSelected(SelectionEvent e) {
                getConfigurationObject().setDeployWS(deployWS.getSelection());
            }
        });
    }

    //Method to create the security roles options section
    private void createSecurityRolesGroup(Composite page, Composite rolesGroup) {
        // Creates one string variable per role binding. It edits the argument value at index 3 of
        // the binding's multi-string argument. Each variable is registered in getVariables() and
        // reports changes to this page.
        for (Binding binding : getConfigurationObject().getMapRolesToUsers()
                .values()) {
            ArgumentValue value = binding
                    .getBindingArgument().getArgumentValue()
                    .getArgumentValues().get(3);
            String roleName = ((MapRolesToUsers) binding.getType()).getRole();

            AbstractVariable variable = new StringVariable(roleName,
                    new WebAppArgumentValueWrapper(value), getWrapperMapper());

            variable.setDefaultVariableLabelText(UiPlugin.format("webapp_app_role_defaultlabel", new String[] { roleName })); //$NON-NLS-1$
            variable.setDefaultVariableHelpText(UiPlugin.format("webapp_app_role_defaulthelp", new String[] { roleName })); //$NON-NLS-1$
            variable.setLabelText(roleName);
            variable.addModifyListener(this);

            BBPApplicationContext appContext = getWebAppWizard().getBbpAppContext();
            // In fix pack projects, a role variable whose variable_id is not in the previously
            // existing list is locked and set not to defer. A null or empty list treats every role
            // as new.
            if (appContext != null && appContext.isFixPackProject()) {
                List<String> originalVars = getWebAppWizard().getOutputConfiguration().getPreviouslyExistingVariableNamesList();
                boolean isOriginalVar = false;
                if (originalVars != null && !originalVars.isEmpty() &&
                        originalVars.contains(variable.getConfigurableValue().getData().get("variable_id"))) { //$NON-NLS-1$
                    isOriginalVar = true;
                }
                if (!isOriginalVar) {
                    variable.setDeferredStateLocked(true);
                    variable.getConfigurableValue().setDefer(false);
                }
            }
            variable.createControl(page, rolesGroup);
            getVariables().add(variable);

        }
    }
}
