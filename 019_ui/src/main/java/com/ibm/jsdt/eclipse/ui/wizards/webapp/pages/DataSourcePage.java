/*
 * Builds the wizard page for one data source: each connection setting present on the resource gets
 * a variable control bound to its ArgumentValue, found in the DataSource40 arguments or in the
 * nested property set. When the wizard's component bus offers matching database instances, a
 * checkbox and a read-only combo let the user take the database name, server, port and auth alias
 * credentials from the bus. handleBusInformationChanged and updateAuthAlias then write bus
 * addresses into the values' data maps, defer and hide the fields, save the prior deferred states
 * for restoring, and count references on shared auth aliases. doPreEnterPanelActions clears alias
 * bus addresses whenever the database name is not bus-bound.
 */
package com.ibm.jsdt.eclipse.ui.wizards.webapp.pages;

import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.ui.decorated.DecoratedComboField;
import com.ibm.eec.integrationbus.AvailabilityContext;
import com.ibm.eec.integrationbus.BusAddress;
import com.ibm.eec.integrationbus.ComponentIntegrationBus;
import com.ibm.jsdt.common.ListSet;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.bbp.BBPApplicationContext;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.AbstractVariable;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.PasswordVariable;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.StringVariable;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.PMWrapper;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.WebAppArgumentValueWrapper;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.WebApplicationProjectWizard;
import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.configuration.Configuration;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.ResourceReference;
import com.ibm.jsdt.eclipse.webapp.resources.AbstractResource;
import com.ibm.jsdt.eclipse.webapp.resources.DataSource;
import com.ibm.jsdt.eclipse.webapp.resources.DataSource40;
import com.ibm.jsdt.eclipse.webapp.resources.J2EEResourceProperties;
import com.ibm.jsdt.eclipse.webapp.resources.JAASAuthData;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * The configuration object is a DataSource or a DataSource40. Argument lookups by key only apply
 * to a DataSource40, while auth alias handling only runs for a DataSource.
 */
public class DataSourcePage extends AbstractConfigurationPage<AbstractResource> {

    private static final String copyright = "(C) Copyright Example Vendor 2007, 2009."; //$NON-NLS-1$
    /**
     * Property set nested under the resource's "propertySet" entry, resolved once in the
     * constructor. getArgumentValue looks up every property-keyed setting here, so it must be set
     * before any lookup.
     */
    private J2EEResourceProperties properties = null;
    /**
     * Mirrors whether bus information is in use. handleBusInformationChanged sets it, and it
     * drives the visibility of the name, server and port fields and of the bus combo.
     */
    private boolean busDataSourceSelected = false;
    /**
     * Created only when the bus returned at least one database instance. It stays null otherwise,
     * and doCreateControl then skips wiring the bus listeners and the restore of a stored binding.
     */
    private Button useBusInformationButton;
    /**
     * Read-only combo whose items are added in the same order as databaseList, so a selection
     * index maps straight back to a bus instance id.
     */
    private DecoratedComboField existingDatabaseCombo;
    /**
     * Bus instance ids offered in the combo; both handlers read it by the combo's selection index.
     */
    private List<String> databaseList = new ListSet();
    /**
     * Label and combo layout control, shown and hidden together by showExistingDatabaseComposite.
     */
    private List<Control> existingDatabaseControls = new Vector<Control>();
    /**
     * At most one of these three flags is set in doCreateControl, from the provider class name
     * prefix and the bus context. They pick the bus type names used in the combo descriptions and
     * in every address string written later.
     */
    private boolean isDB2Luw = false;
    private boolean isDB2400 = false;
    private boolean isMySQL = false;
    /**
     * Kept as fields because the bus handlers defer, rebind and hide them; each stays null when
     * its setting is absent from the resource.
     */
    private AbstractVariable databaseNameVariable;
    private AbstractVariable serverNameVariable;
    private AbstractVariable portVariable;
    /**
     * Deferred states saved when bus use is switched on with reference counting. Null means
     * nothing is saved; switching bus use off restores a saved state and resets it to null.
     */
    private Boolean databaseNameDeferred = null;
    private Boolean databaseServerDeferred = null;
    private Boolean databasePortDeferred = null;
    /**
     * Set in doCreateControl from the wizard's application context. When true, each variable whose
     * variable_id is not among the configuration's previously existing names is locked as not
     * deferred.
     */
    private boolean isFixPackProject = false;

    /**
     * @param component
     *            the <code>AbstractResource</code> 
     */
    public DataSourcePage(AbstractResource component) {
        // The page name appends the component name, so each data source gets its own page. The
        // constructor then takes the first nested resource under the "propertySet" entry as the
        // property set; if that entry is missing, the chained lookups throw and construction
        // fails.
        super("DataSourcePage_" + component.getName(), "webapp_wizard_datasource_page", component);

        // Set page title
        setTitle(getConfigurationObject().getName());

        // Dynamically set description text
        setDescription(UiPlugin.format("webapp_datasource_description", new String[] { getConfigurationObject().getName() }));

        // Set a banner image
        setImageDescriptor(ImageManager.getImageDescriptor("banners/DataSource.gif"));

        // get the reference to the J2EEResourceProperties object for this
        // DataSourcePage
        properties = (J2EEResourceProperties) getConfigurationObject().getNestedResources().get("propertySet").getNestedResources().values().iterator().next();
    }

    /**
     * Casts the owning wizard; the page relies on always being hosted by a
     * WebApplicationProjectWizard.
     */
    private WebApplicationProjectWizard getWebAppWizard() {
        return (WebApplicationProjectWizard) getWizard();
    }

    /**
     * This method is invoked before this wizard panel is displayed.
     */
    @SuppressWarnings("unchecked")
	@Override
    public void doPreEnterPanelActions() {
        // The database name is looked up by the "databaseName" property or, for a DataSource40,
        // the "@databaseName" argument. When it is missing or has no busAddress entry, no bus data
        // source is in use, so any DataSource auth alias still holding bus bindings is reset to a
        // plain, non-deferred state.
        ArgumentValue databaseName = getArgumentValue(new String[] { "databaseName" }, "@databaseName"); //$NON-NLS-1$ //$NON-NLS-2$
        // if the database name is not taken from the bus, clear the bus
        // settings of the referenced auth aliases
        if ((databaseName == null || !databaseName.getData().containsKey("busAddress")) && getConfigurationObject() instanceof DataSource) { //$NON-NLS-1$
            // Each alias reference is resolved through the output configuration's required
            // resources, first by reference type and then by id; a missing type map is skipped.
            for (ResourceReference ref : ((DataSource) getConfigurationObject()).getAuthAliasReferences()) {

                Map<String, AbstractResource> abstractResourceMap = ((WebApplicationProjectWizard) getWizard()).getOutputConfiguration().getRequiredResources().get(ref.getType());
                if (abstractResourceMap != null) {
                    AbstractResource resource = abstractResourceMap.get(ref.getId());
                    if (resource instanceof JAASAuthData) {
                        // User id and password are checked independently: whichever carries a
                        // busAddress entry is made non-deferred and loses the entry. This expects
                        // the alias to have both @userId and @password arguments. The alias's
                        // busReferenceCount entry is not touched here.
                        if (resource.getArguments().get("@userId").getArgumentValue().getData().containsKey("busAddress")) { //$NON-NLS-1$ //$NON-NLS-2$
                            resource.getArguments().get("@userId").getArgumentValue().setDefer(false); //$NON-NLS-1$
                            resource.getArguments().get("@userId").getArgumentValue().getData().remove("busAddress"); //$NON-NLS-1$ //$NON-NLS-2$
                        }
                        if (resource.getArguments().get("@password").getArgumentValue().getData().containsKey("busAddress")) { //$NON-NLS-1$ //$NON-NLS-2$
                            resource.getArguments().get("@password").getArgumentValue().setDefer(false); //$NON-NLS-1$
                            resource.getArguments().get("@password").getArgumentValue().getData().remove("busAddress"); //$NON-NLS-1$ //$NON-NLS-2$
                        }
                        // Removes the alias-level marker that updateAuthAlias puts there when bus
                        // use is switched on.
                        if (resource.getData().containsKey("busAddress")) { //$NON-NLS-1$
                            resource.getData().remove("busAddress"); //$NON-NLS-1$
                        }

                    }
                }
            }
        }
        // Refreshes the wizard buttons, since alias states may have changed above.
        updateButtons();
    }

    /**
     * Builds the page in a fixed order: the optional bus selection controls first, then one
     * variable control per setting present on the resource, then the checkbox wiring, which needs
     * databaseNameVariable, serverNameVariable and portVariable to exist already.
     */
    @SuppressWarnings({"restriction", "static-access","unchecked"})
	@Override
    public void doCreateControl(final Composite page) {

        // use the default page layout; 2 columns not the same width
        page.setLayout(new GridLayout(2, false));

        // Any exception is logged in the catch below and not rethrown, so a failure leaves the
        // page with only the controls created so far.
        try {
            ArgumentValue databaseName = getArgumentValue(new String[] { "databaseName" }, "@databaseName");
            ArgumentValue serverName = getArgumentValue("serverName");
            // The port is looked up under "portNumber" first and then "port". There is no
            // DataSource40 key for it, so a DataSource40 gets a port only from the property set.
            ArgumentValue portNumber = getArgumentValue(new String[] { "portNumber", "port" }, null);

            // We'll add a database list that will allow us to find available databases on the bus.
            // To do this we'll add a "use information from bus" checkbox to enable us to use the databases
            if (getBus() != null && databaseName != null) {

                // The provider class name decides which bus type to query; any other configuration
                // type leaves it null, and no bus instances are listed.
                String className = null;
                if (getConfigurationObject() instanceof DataSource) {
                    className = ((DataSource) getConfigurationObject()).getProviderClassName();
                } else if (getConfigurationObject() instanceof DataSource40) {
                    className = ((DataSource40) getConfigurationObject()).getProviderClassName();
                }
                if (className != null) {
                    // The first matching prefix sets one flag and fills databaseList with the
                    // instance ids of that bus type, passing the three attribute names the
                    // instances must offer and the wizard's availability context.
                    if (className.startsWith("com.mysql.")) { //$NON-NLS-1$
                        // We have a MySql data source
                        isMySQL = true;
                        databaseList.addAll(getBus().getInstanceIds("com.ibm.jsdt.eclipse.bustypes.MySQLType", new String[] { "MYSQL_DATABASE_NAME", "DATABASE_PASSWORD", "MYSQL_USER_ID" }, null, ((WebApplicationProjectWizard) getWizard()).getAvailabilityContext()));
                    } else if (className.startsWith("com.ibm.db2.") || className.startsWith("com.ibm.as400.access.")) { //$NON-NLS-1$ //$NON-NLS-2$
                        // we have a DB2 data source
                        AvailabilityContext context = getBus().getAvailabilityContext();
                        // The isDB2Luw branch also needs serverName and portNumber, because
                        // handleBusInformationChanged writes bus addresses into serverNameVariable
                        // and portVariable without null checks in that branch. If the x86 context
                        // matches but either value is missing, the test for the i5 contexts still
                        // runs.
                        if (context.hasOneContext(ConstantStrings.getBbpX86Contexts().toArray(new String[] {})) && serverName != null && portNumber != null) {
                            isDB2Luw = true;
                            databaseList.addAll(getBus().getInstanceIds("com.ibm.jsdt.eclipse.bustypes.DB2LUWType", new String[] { "DB2LUW_DATABASE_NAME", "DATABASE_PASSWORD", "DB2LUW_USER_ID" }, null, getWebAppWizard().getAvailabilityContext()));
                        } else if (context.hasOneContext(ConstantStrings.getBbpI5Contexts().toArray(new String[] {}))) {
                            // In the isDB2400 case only the database name and the auth alias
                            // credentials are later bound to the bus; server and port stay as the
                            // user enters them.
                            isDB2400 = true;
                            databaseList.addAll(getBus().getInstanceIds("com.ibm.jsdt.eclipse.bustypes.DB2OS400Type", new String[] { "DB2400_DATABASE_NAME", "DATABASE_PASSWORD", "DB2400_USER_ID" }, null, getWebAppWizard().getAvailabilityContext()));
                        }
                    }
                    // else we have an unrecognized data source, hope they know what they are doing
                }

                // The bus controls appear only when at least one instance id came back; otherwise
                // the else branch removes stale bus bindings.
                if (databaseList.size() > 0) {
                    useBusInformationButton = new Button(page, SWT.CHECK);
                    useBusInformationButton.setText(UiPlugin.getResourceString("bbp_reuse_database"));
                    // A stored bus binding is restored further down, once the variables exist, by
                    // setting the selection again there.
                    useBusInformationButton.setSelection(isBusDataSourceSelected());
                    GridData data = new GridData();
                    data.horizontalSpan = 2;
                    useBusInformationButton.setLayoutData(data);
                    Label existingDatabase = new Label(page, SWT.NONE);
                    existingDatabase.setText(UiPlugin.getResourceString("bbp_database_label"));
                    // Added to existingDatabaseControls so showExistingDatabaseComposite can hide
                    // it together with the combo.
                    existingDatabaseControls.add(existingDatabase);
                    // Index 0 stays selected when no stored address matches any listed id.
                    int selectIndex = 0;
                    int currentIndex = 0;

                    String existingId = null;
                    // A stored address splits into three parts, and the middle one is the instance
                    // id, matching how handleBusInformationChanged builds addresses from type, id
                    // and attribute. Example: a middle part equal to the third entry of
                    // databaseList makes selectIndex 2; an address that does not split into three
                    // parts leaves existingId null and index 0 selected.
                    String existingAddress = (String) databaseName.getData().get("busAddress");
                    if (existingAddress != null) {
                        String[] address = BusAddress.splitAddressString(existingAddress);
                        if (address != null && address.length == 3) {
                            existingId = address[1];
                        }
                    }

                    // Read-only, so the selection always comes from the items added below and the
                    // index lookup into databaseList holds.
                    existingDatabaseCombo = new DecoratedComboField(page, SWT.DROP_DOWN | SWT.READ_ONLY);
                    existingDatabaseControls.add(existingDatabaseCombo.getLayoutControl());
                    // The bus type is chosen per flag; the else branch covers isMySQL, the only
                    // other way the list can be non-empty.
                    for (String id : databaseList) {
                        String type = null;
                        if (isDB2Luw) {
                            type = "com.ibm.jsdt.eclipse.bustypes.DB2LUWType";
                        } else if (isDB2400) {
                            type = "com.ibm.jsdt.eclipse.bustypes.DB2OS400Type";
                        } else {
                            type = "com.ibm.jsdt.eclipse.bustypes.MySQLType";
                        }
                        // The combo shows the bus member description, not the raw id, which is why
                        // the index rather than the text maps back to the id.
                        existingDatabaseCombo.getCombo().add(getBus().getBusMemberDescription(type, id));

                        if (existingId != null && existingId.equals(id)) {
                            selectIndex = currentIndex;
                        }

                        currentIndex++;
                    }

                    existingDatabaseCombo.getCombo().select(selectIndex);
                    existingDatabaseCombo.setLayoutData(GridDataFactory.fillDefaults().align(SWT.FILL, SWT.TOP).grab(true, false).create());
                    // Changing the instance rebinds addresses to the new id with
                    // updateReferenceCount false, so the auth alias counts and the saved deferred
                    // states stay as they were. The current checkbox state is passed through, so
                    // with bus use off the call takes the not-in-use path.
                    existingDatabaseCombo.addModifyListener(new ModifyListener() {

                        public void modifyText(ModifyEvent e) {
                            handleBusInformationChanged(useBusInformationButton.getSelection(), false, databaseList.get(existingDatabaseCombo.getCombo().getSelectionIndex()));
                        }

                    });
                    // An empty label spanning both columns separates the bus controls from the
                    // variable fields.
                    Label separator = new Label(page, SWT.NONE);
                    separator.setLayoutData(GridDataFactory.swtDefaults().span(2, 1).create());
                } else {

                    // Need to clear the busReference for the variables just in case we have one
                    if (databaseName != null && databaseName.getData().containsKey("busAddress")) {
                        // With no instances to choose from, any previously stored bus binding on
                        // the name, port or server is dropped and the value made non-deferred, so
                        // it reverts to a value the user edits.
                        databaseName.setDefer(false);
                        databaseName.getData().remove("busAddress");
                    }

                    if (portNumber != null && portNumber.getData().containsKey("busAddress")) {
                        portNumber.setDefer(false);
                        portNumber.getData().remove("busAddress");
                    }

                    if (serverName != null && serverName.getData().containsKey("busAddress")) {
                        serverName.setDefer(false);
                        serverName.getData().remove("busAddress");

                    }
                }
            }

            // in a fix pack project, variables that did not exist before are locked as not deferred
            Configuration config = getWebAppWizard().getOutputConfiguration();
            // Read once here because every setting below applies the same rule when
            // isFixPackProject is true: a variable that did not exist before is locked as not
            // deferred.
            BBPApplicationContext appContext = getWebAppWizard().getBbpAppContext();
            // A missing application context counts as isFixPackProject false.
            isFixPackProject = (appContext != null) && appContext.isFixPackProject();

            // databaseName
            if (databaseName != null) {
                // Each setting follows the same pattern: wrap the ArgumentValue in a
                // StringVariable, format the default label and help with the wrapper locale and
                // the data source name, register the page as modify listener, apply the
                // isFixPackProject lock, then create the control and add the variable to the
                // page's list. The database name is always required.
                databaseNameVariable = new StringVariable(UiPlugin.getResourceString("webapp_datasource_databasename_label"), new WebAppArgumentValueWrapper(databaseName), getWrapperMapper());
                databaseNameVariable.setDefaultVariableLabelText(UiPlugin.format("webapp_datasource_databasename_defaultlabel", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                databaseNameVariable.setDefaultVariableHelpText(UiPlugin.format("webapp_datasource_databasename_defaulthelp", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                databaseNameVariable.setLabelText(UiPlugin.getResourceString("webapp_datasource_databasename_label"));
                databaseNameVariable.setRequired(true);
                databaseNameVariable.addModifyListener(this);

                // The lock is applied before createControl and is keyed on the variable_id in the
                // value's data map; a variable whose id is in the previously existing list keeps
                // its own deferred state.
                if (isFixPackProject && !config.getPreviouslyExistingVariableNamesList().contains(databaseNameVariable.getConfigurableValue().getData().get("variable_id"))) {
                    databaseNameVariable.setDeferredStateLocked(true);
                    databaseNameVariable.getConfigurableValue().setDefer(false);
                }
                // Controls land in the two-column grid in the order the settings are handled here,
                // which fixes their order on screen.
                databaseNameVariable.createControl(page);
                getVariables().add(databaseNameVariable);
            }

            // defaultUser
            ArgumentValue userName = get40ArgumentValue("@defaultUser");
            // get40ArgumentValue passes no property keys, so a DataSource yields null here and the
            // field is skipped; only a DataSource40 can show a default user.
            if (userName != null) {
                AbstractVariable variable = new StringVariable(UiPlugin.getResourceString("webapp_datasource_defaultuser_label"), new WebAppArgumentValueWrapper(userName), getWrapperMapper());
                variable.setDefaultVariableLabelText(UiPlugin.format("webapp_datasource_defaultuser_defaultlabel", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                variable.setDefaultVariableHelpText(UiPlugin.format("webapp_datasource_defaultuser_defaulthelp", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                variable.setLabelText(UiPlugin.getResourceString("webapp_datasource_defaultuser_label"));
                variable.addModifyListener(this);

                if (isFixPackProject && !config.getPreviouslyExistingVariableNamesList().contains(variable.getConfigurableValue().getData().get("variable_id"))) {
                    variable.setDeferredStateLocked(true);
                    variable.getConfigurableValue().setDefer(false);
                }
                variable.createControl(page);
                getVariables().add(variable);
            }

            // defaultPassword
            ArgumentValue password = get40ArgumentValue("@defaultPassword");
            // DataSource40 only, for the same reason as the default user.
            if (password != null) {
                AbstractVariable variable = new StringVariable(UiPlugin.getResourceString("webapp_datasource_defaultpassword_label"), new WebAppArgumentValueWrapper(password), getWrapperMapper());
                variable.setDefaultVariableLabelText(UiPlugin.format("webapp_datasource_defaultpassword_defaultlabel", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                variable.setDefaultVariableHelpText(UiPlugin.format("webapp_datasource_defaultpassword_defaulthelp", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                variable.setLabelText(UiPlugin.getResourceString("webapp_datasource_defaultpassword_label"));
                variable.addModifyListener(this);

                if (isFixPackProject && !config.getPreviouslyExistingVariableNamesList().contains(variable.getConfigurableValue().getData().get("variable_id"))) {
                    variable.setDeferredStateLocked(true);
                    variable.getConfigurableValue().setDefer(false);
                }

                variable.createControl(page);
                getVariables().add(variable);
            }

            // serverName
            if (serverName != null) {
                // The server name is required and kept in serverNameVariable so the bus handlers
                // can defer, bind and hide it.
                serverNameVariable = new StringVariable(UiPlugin.getResourceString("webapp_datasource_servername_label"), new WebAppArgumentValueWrapper(serverName), getWrapperMapper());
                serverNameVariable.setDefaultVariableLabelText(UiPlugin.format("webapp_datasource_servername_defaultlabel", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                serverNameVariable.setDefaultVariableHelpText(UiPlugin.format("webapp_datasource_servername_defaulthelp", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                serverNameVariable.setLabelText(UiPlugin.getResourceString("webapp_datasource_servername_label"));
                serverNameVariable.setRequired(true);
                serverNameVariable.addModifyListener(this);

                if (isFixPackProject && !config.getPreviouslyExistingVariableNamesList().contains(serverNameVariable.getConfigurableValue().getData().get("variable_id"))) {
                    serverNameVariable.setDeferredStateLocked(true);
                    serverNameVariable.getConfigurableValue().setDefer(false);
                }

                serverNameVariable.createControl(page);
                getVariables().add(serverNameVariable);
            }

            // portNumber
            if (portNumber != null) {
                // Accepts digits only, with values from 0 to 65535 inclusive.
                Validator v = new Validator();
                v.setValidCharacters(ConstantStrings.NUMERIC);
                v.setMinimumValue(0);
                v.setMaximumValue(65535);

                // Kept in portVariable so the bus handlers can bind, defer and hide it.
                portVariable = new StringVariable(UiPlugin.getResourceString("webapp_datasource_portnumber_label"), new WebAppArgumentValueWrapper(portNumber), getWrapperMapper());
                portVariable.setDefaultVariableLabelText(UiPlugin.format("webapp_datasource_portnumber_defaultlabel", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                portVariable.setDefaultVariableHelpText(UiPlugin.format("webapp_datasource_portnumber_defaulthelp", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                portVariable.setLabelText(UiPlugin.getResourceString("webapp_datasource_portnumber_label"));
                portVariable.addModifyListener(this);

                if (isFixPackProject && !config.getPreviouslyExistingVariableNamesList().contains(portVariable.getConfigurableValue().getData().get("variable_id"))) {
                    portVariable.setDeferredStateLocked(true);
                    portVariable.getConfigurableValue().setDefer(false);
                }

                portVariable.createControl(page);
                // The validator is attached after createControl here. Example: a configured value
                // of "50000" makes the field required, while a null or empty one leaves it
                // optional.
                portVariable.setValidator(v);

                // the port is only required when it already has a value
                portVariable.setRequired(portNumber.getConfigValue() != null && portNumber.getConfigValue().length() > 0);

                getVariables().add(portVariable);
            }

            // kerberosServerPrincipal
            ArgumentValue kerberosServerPrincipal = getArgumentValue("kerberosServerPrincipal");
            // This and the following settings are optional lookups in the property set; each gets
            // a control only when the resource has that property.
            if (kerberosServerPrincipal != null) {
                AbstractVariable variable = new StringVariable(UiPlugin.getResourceString("webapp_datasource_kerberosserverprincipal_label"), new WebAppArgumentValueWrapper(kerberosServerPrincipal), getWrapperMapper());
                variable.setDefaultVariableLabelText(UiPlugin.format("webapp_datasource_kerberosserverprincipal_defaultlabel", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                variable.setDefaultVariableHelpText(UiPlugin.format("webapp_datasource_kerberosserverprincipal_defaulthelp", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                variable.setLabelText(UiPlugin.getResourceString("webapp_datasource_kerberosserverprincipal_label"));
                variable.addModifyListener(this);

                if (isFixPackProject && !config.getPreviouslyExistingVariableNamesList().contains(variable.getConfigurableValue().getData().get("variable_id"))) {
                    variable.setDeferredStateLocked(true);
                    variable.getConfigurableValue().setDefer(false);
                }

                variable.createControl(page);
                getVariables().add(variable);
            }

            // clientUser
            ArgumentValue clientUser = getArgumentValue("clientUser");
            if (clientUser != null) {
                // Limits the client user to at most 255 characters.
                Validator v = new Validator();
                v.setMaximumLength(255);

                AbstractVariable variable = new StringVariable(UiPlugin.getResourceString("webapp_datasource_clientuser_label"), new WebAppArgumentValueWrapper(clientUser), getWrapperMapper());
                variable.setDefaultVariableLabelText(UiPlugin.format("webapp_datasource_clientuser_defaultlabel", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                variable.setDefaultVariableHelpText(UiPlugin.format("webapp_datasource_clientuser_defaulthelp", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                variable.setLabelText(UiPlugin.getResourceString("webapp_datasource_clientuser_label"));
                variable.addModifyListener(this);
                variable.setValidator(v);

                if (isFixPackProject && !config.getPreviouslyExistingVariableNamesList().contains(variable.getConfigurableValue().getData().get("variable_id"))) {
                    variable.setDeferredStateLocked(true);
                    variable.getConfigurableValue().setDefer(false);
                }

                variable.createControl(page);
                getVariables().add(variable);
            }

            // clientWorkstation
            ArgumentValue clientWorkstation = getArgumentValue("clientWorkstation");
            if (clientWorkstation != null) {
                // Same 255-character limit as the client user.
                Validator v = new Validator();
                v.setMaximumLength(255);

                AbstractVariable variable = new StringVariable(UiPlugin.getResourceString("webapp_datasource_clientworkstation_label"), new WebAppArgumentValueWrapper(clientWorkstation), getWrapperMapper());
                variable.setDefaultVariableLabelText(UiPlugin.format("webapp_datasource_clientworkstation_defaultlabel", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                variable.setDefaultVariableHelpText(UiPlugin.format("webapp_datasource_clientworkstation_defaulthelp", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                variable.setLabelText(UiPlugin.getResourceString("webapp_datasource_clientworkstation_label"));
                variable.addModifyListener(this);
                variable.setValidator(v);

                if (isFixPackProject && !config.getPreviouslyExistingVariableNamesList().contains(variable.getConfigurableValue().getData().get("variable_id"))) {
                    variable.setDeferredStateLocked(true);
                    variable.getConfigurableValue().setDefer(false);
                }

                variable.createControl(page);
                getVariables().add(variable);
            }

            // proxyServer
            ArgumentValue proxyServer = getArgumentValue("proxyServer");
            if (proxyServer != null) {
                AbstractVariable variable = new StringVariable(UiPlugin.getResourceString("webapp_datasource_proxyserver_label"), new WebAppArgumentValueWrapper(proxyServer), getWrapperMapper());
                variable.setDefaultVariableLabelText(UiPlugin.format("webapp_datasource_proxyserver_defaultlabel", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                variable.setDefaultVariableHelpText(UiPlugin.format("webapp_datasource_proxyserver_defaulthelp", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                variable.setLabelText(UiPlugin.getResourceString("webapp_datasource_proxyserver_label"));
                variable.addModifyListener(this);

                if (isFixPackProject && !config.getPreviouslyExistingVariableNamesList().contains(variable.getConfigurableValue().getData().get("variable_id"))) {
                    variable.setDeferredStateLocked(true);
                    variable.getConfigurableValue().setDefer(false);
                }

                variable.createControl(page);
                getVariables().add(variable);
            }

            // secondaryUrl
            ArgumentValue secondaryUrl = getArgumentValue("secondaryUrl");
            if (secondaryUrl != null) {
                AbstractVariable variable = new StringVariable(UiPlugin.getResourceString("webapp_datasource_secondaryurl_label"), new WebAppArgumentValueWrapper(secondaryUrl), getWrapperMapper());
                variable.setDefaultVariableLabelText(UiPlugin.format("webapp_datasource_secondaryurl_defaultlabel", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                variable.setDefaultVariableHelpText(UiPlugin.format("webapp_datasource_secondaryurl_defaulthelp", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                variable.setLabelText(UiPlugin.getResourceString("webapp_datasource_secondaryurl_label"));
                variable.addModifyListener(this);

                if (isFixPackProject && !config.getPreviouslyExistingVariableNamesList().contains(variable.getConfigurableValue().getData().get("variable_id"))) {
                    variable.setDeferredStateLocked(true);
                    variable.getConfigurableValue().setDefer(false);
                }

                variable.createControl(page);
                getVariables().add(variable);
            }

            // ifxIFXHOST
            ArgumentValue ifxIFXHOST = getArgumentValue("ifxIFXHOST");
            if (ifxIFXHOST != null) {
                AbstractVariable variable = new StringVariable(UiPlugin.getResourceString("webapp_datasource_ifxifxhost_label"), new WebAppArgumentValueWrapper(ifxIFXHOST), getWrapperMapper());
                variable.setDefaultVariableLabelText(UiPlugin.format("webapp_datasource_ifxifxhost_defaultlabel", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                variable.setDefaultVariableHelpText(UiPlugin.format("webapp_datasource_ifxifxhost_defaulthelp", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                variable.setLabelText(UiPlugin.getResourceString("webapp_datasource_ifxifxhost_label"));
                variable.addModifyListener(this);

                if (isFixPackProject && !config.getPreviouslyExistingVariableNamesList().contains(variable.getConfigurableValue().getData().get("variable_id"))) {
                    variable.setDeferredStateLocked(true);
                    variable.getConfigurableValue().setDefer(false);
                }

                variable.createControl(page);
                // Required whatever its configured value, unlike the port and URL, whose required
                // flag depends on an existing value.
                variable.setRequired(true);
                getVariables().add(variable);
            }

            // ifxLDAP_URL
            ArgumentValue ifxLDAP_URL = getArgumentValue("ifxLDAP_URL");
            if (ifxLDAP_URL != null) {
                AbstractVariable variable = new StringVariable(UiPlugin.getResourceString("webapp_datasource_ifxldap_url_label"), new WebAppArgumentValueWrapper(ifxLDAP_URL), getWrapperMapper());
                variable.setDefaultVariableLabelText(UiPlugin.format("webapp_datasource_ifxldap_url_defaultlabel", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                variable.setDefaultVariableHelpText(UiPlugin.format("webapp_datasource_ifxldap_url_defaulthelp", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                variable.setLabelText(UiPlugin.getResourceString("webapp_datasource_ifxldap_url_label"));
                variable.addModifyListener(this);

                if (isFixPackProject && !config.getPreviouslyExistingVariableNamesList().contains(variable.getConfigurableValue().getData().get("variable_id"))) {
                    variable.setDeferredStateLocked(true);
                    variable.getConfigurableValue().setDefer(false);
                }

                variable.createControl(page);
                getVariables().add(variable);
            }

            // ifxLDAP_USER
            ArgumentValue ifxLDAP_USER = getArgumentValue("ifxLDAP_USER");
            if (ifxLDAP_USER != null) {
                AbstractVariable variable = new StringVariable(UiPlugin.getResourceString("webapp_datasource_ifxldap_user_label"), new WebAppArgumentValueWrapper(ifxLDAP_USER), getWrapperMapper());
                variable.setDefaultVariableLabelText(UiPlugin.format("webapp_datasource_ifxldap_user_defaultlabel", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                variable.setDefaultVariableHelpText(UiPlugin.format("webapp_datasource_ifxldap_user_defaulthelp", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                variable.setLabelText(UiPlugin.getResourceString("webapp_datasource_ifxldap_user_label"));
                variable.addModifyListener(this);

                if (isFixPackProject && !config.getPreviouslyExistingVariableNamesList().contains(variable.getConfigurableValue().getData().get("variable_id"))) {
                    variable.setDeferredStateLocked(true);
                    variable.getConfigurableValue().setDefer(false);
                }

                variable.createControl(page);
                getVariables().add(variable);
            }

            // ifxLDAP_PASSWD
            ArgumentValue ifxLDAP_PASSWD = getArgumentValue("ifxLDAP_PASSWD");
            if (ifxLDAP_PASSWD != null) {
                // The stored value is emptied before wrapping, so each build of the page starts
                // this password blank and any earlier value on the ArgumentValue is cleared. This
                // is the only setting on the page wrapped in a PasswordVariable.
                ifxLDAP_PASSWD.setConfigValue(""); //$NON-NLS-1$
                AbstractVariable variable = new PasswordVariable(UiPlugin.getResourceString("webapp_datasource_ifxldap_passwd_label"), new WebAppArgumentValueWrapper(ifxLDAP_PASSWD), getWrapperMapper());
                variable.setDefaultVariableLabelText(UiPlugin.format("webapp_datasource_ifxldap_passwd_defaultlabel", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                variable.setDefaultVariableHelpText(UiPlugin.format("webapp_datasource_ifxldap_passwd_defaulthelp", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                variable.setLabelText(UiPlugin.getResourceString("webapp_datasource_ifxldap_passwd_label"));
                variable.addModifyListener(this);

                if (isFixPackProject && !config.getPreviouslyExistingVariableNamesList().contains(variable.getConfigurableValue().getData().get("variable_id"))) {
                    variable.setDeferredStateLocked(true);
                    variable.getConfigurableValue().setDefer(false);
                }

                variable.createControl(page);
                getVariables().add(variable);
            }

            // URL
            ArgumentValue URL = getArgumentValue("URL");
            if (URL != null) {
                // The URL must start with the single valid prefix given, and is required only when
                // it already has a non-empty configured value.
                Validator v = new Validator();
                v.setValidPrefixes(new String[] { "jdbc:oracle:" });
                AbstractVariable variable = new StringVariable(UiPlugin.getResourceString("webapp_datasource_url_label"), new WebAppArgumentValueWrapper(URL), getWrapperMapper());
                variable.setDefaultVariableLabelText(UiPlugin.format("webapp_datasource_url_defaultlabel", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                variable.setDefaultVariableHelpText(UiPlugin.format("webapp_datasource_url_defaulthelp", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                variable.setLabelText(UiPlugin.getResourceString("webapp_datasource_url_label"));
                variable.addModifyListener(this);
                variable.setRequired(URL.getConfigValue() != null && URL.getConfigValue().length() > 0);
                variable.setValidator(v);

                if (isFixPackProject && !config.getPreviouslyExistingVariableNamesList().contains(variable.getConfigurableValue().getData().get("variable_id"))) {
                    variable.setDeferredStateLocked(true);
                    variable.getConfigurableValue().setDefer(false);
                }

                variable.createControl(page);
                getVariables().add(variable);
            }

            // alternateServers
            ArgumentValue alternateServers = getArgumentValue("alternateServers");
            if (alternateServers != null) {
                AbstractVariable variable = new StringVariable(UiPlugin.getResourceString("webapp_datasource_alternateservers_label"), new WebAppArgumentValueWrapper(alternateServers), getWrapperMapper());
                variable.setDefaultVariableLabelText(UiPlugin.format("webapp_datasource_alternateservers_defaultlabel", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                variable.setDefaultVariableHelpText(UiPlugin.format("webapp_datasource_alternateservers_defaulthelp", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                variable.setLabelText(UiPlugin.getResourceString("webapp_datasource_alternateservers_label"));
                variable.addModifyListener(this);

                if (isFixPackProject && !config.getPreviouslyExistingVariableNamesList().contains(variable.getConfigurableValue().getData().get("variable_id"))) {
                    variable.setDeferredStateLocked(true);
                    variable.getConfigurableValue().setDefer(false);
                }

                variable.createControl(page);
                getVariables().add(variable);
            }

            // Wired only when the bus controls exist, and only after every variable is created,
            // because the handler reads the name, server and port variables.
            if (useBusInformationButton != null) {
                useBusInformationButton.addSelectionListener(new SelectionAdapter() {

                    @Override
                    public void widgetSelected(SelectionEvent e) {
                        // A checkbox change passes updateReferenceCount true: switching on saves
                        // the deferred states and adds one to each auth alias count; switching off
                        // restores them and subtracts one. The combo is then shown or hidden to
                        // match.
                        handleBusInformationChanged(useBusInformationButton.getSelection(), true, databaseList.get(existingDatabaseCombo.getCombo().getSelectionIndex()));
                        showExistingDatabaseComposite(page, isBusDataSourceSelected());
                    }
                });

                // databaseNameVariable is non-null here because the checkbox only exists when a
                // database name was found. A stored busAddress means bus use was already on, so
                // the checkbox is ticked and the bindings reapplied for the selected instance;
                // states are saved and alias counts raised only when
                // getReadConfigurationSinceSerialize returns true.
                if (databaseNameVariable.getConfigurableValue().getData().containsKey("busAddress")) {
                    boolean needsInitializing = getConfigurationObject().getReadConfigurationSinceSerialize();
                    useBusInformationButton.setSelection(true);
                    handleBusInformationChanged(true, needsInitializing, databaseList.get(existingDatabaseCombo.getCombo().getSelectionIndex()));
                }

                // Runs after any restore so the combo's visibility matches the final flag.
                showExistingDatabaseComposite(page, isBusDataSourceSelected());

            }

        } catch (Exception e) {
            MainPlugin.getDefault();
            // Logged under the UI plugin's id; the wizard continues with whatever controls were
            // built.
            MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
        }
    }

    /**
     * Setting exclude as well as visibility makes hidden controls give up their grid space; a
     * control without layout data gets a fresh GridData first. The layout call then recomputes the
     * page for just these controls.
     */
    private void showExistingDatabaseComposite(Composite page, boolean show) {
        for (Control control : existingDatabaseControls) {
            if (control.getLayoutData() == null) {
                control.setLayoutData(new GridData());
            }
            ((GridData) control.getLayoutData()).exclude = !show;
            control.setVisible(show);
        }
        page.layout(existingDatabaseControls.toArray(new Control[] {}));

    }

    /**
     * @param buttonSelection
     *            true if the database information is taken from the bus
     * @param updateReferenceCount
     *            true if the bus use itself changed
     * @param busId
     *            id of the instances to use
     */
    @SuppressWarnings({ "restriction", "deprecation" })
    private void handleBusInformationChanged(boolean buttonSelection, boolean updateReferenceCount, String busId) {
        // The flag is set first because the visibility block below reads it back. Example: ticking
        // the checkbox with instance id "a" while isMySQL is set saves the three deferred states,
        // defers all three values, binds the name to instance "a", and binds server and port to
        // the default instance of the info type.
        setBusDataSourceSelected(buttonSelection);
        if (buttonSelection) {
            // Use bus data so remember the deferred states, then defer and hide the values
            if (updateReferenceCount) {
                // States are saved only on a checkbox change; on a combo change they would be
                // overwritten with the deferral already forced below, and the originals would be
                // lost.
                if (databaseNameVariable != null) {
                    databaseNameDeferred = databaseNameVariable.getConfigurableValue().getDefer();
                }
                if (portVariable != null) {
                    databasePortDeferred = portVariable.getConfigurableValue().getDefer();
                }
                if (serverNameVariable != null) {
                    databaseServerDeferred = serverNameVariable.getConfigurableValue().getDefer();
                }
            }

            // Values are deferred on every call in this branch, including combo changes.
            if (databaseNameVariable != null) {
                databaseNameVariable.getConfigurableValue().setDefer(true);
            }
            if (serverNameVariable != null) {
                serverNameVariable.getConfigurableValue().setDefer(true);
            }
            if (portVariable != null) {
                portVariable.getConfigurableValue().setDefer(true);
            }

            // Addresses are built from bus type, instance id and attribute name. The isDB2Luw
            // branch binds server and port to a fixed "defaultInstance" of a separate info type,
            // isDB2400 binds only the name, and isMySQL binds server and port only when those
            // variables exist.
            if (isDB2Luw) {
                databaseNameVariable.getConfigurableValue().getData().put("busAddress", BusAddress.createAddressString("com.ibm.jsdt.eclipse.bustypes.DB2LUWType", busId, "DB2LUW_DATABASE_NAME"));
                serverNameVariable.getConfigurableValue().getData().put("busAddress", BusAddress.createAddressString("com.ibm.jsdt.eclipse.bustypes.DB2InfoBusType", "defaultInstance", "DB2_SERVER"));
                portVariable.getConfigurableValue().getData().put("busAddress", BusAddress.createAddressString("com.ibm.jsdt.eclipse.bustypes.DB2InfoBusType", "defaultInstance", "DB2_PORT"));
            } else if (isDB2400) {
                databaseNameVariable.getConfigurableValue().getData().put("busAddress", BusAddress.createAddressString("com.ibm.jsdt.eclipse.bustypes.DB2OS400Type", busId, "DB2400_DATABASE_NAME"));
            } else if (isMySQL) {
                databaseNameVariable.getConfigurableValue().getData().put("busAddress", BusAddress.createAddressString("com.ibm.jsdt.eclipse.bustypes.MySQLType", busId, "MYSQL_DATABASE_NAME"));
                if (serverNameVariable != null) {
                    serverNameVariable.getConfigurableValue().getData().put("busAddress", BusAddress.createAddressString("com.ibm.jsdt.eclipse.bustypes.MYSQLInfoBusType", "defaultInstance", "MYSQL_SERVER"));
                }
                if (portVariable != null) {
                    portVariable.getConfigurableValue().getData().put("busAddress", BusAddress.createAddressString("com.ibm.jsdt.eclipse.bustypes.MYSQLInfoBusType", "defaultInstance", "MYSQL_PORT"));
                }
            }
        } else {
            // Not using bus data so restore the deferred states and let the
            // user modify the values again

            if (databaseNameDeferred != null) {
                // A saved state is restored and reset to null so the next switch-on saves fresh
                // values; when nothing was saved, the value stays deferred as the on branch left
                // it.
                databaseNameVariable.getConfigurableValue().setDefer(databaseNameDeferred);
                databaseNameDeferred = null;
            }
            if (databasePortDeferred != null) {
                portVariable.getConfigurableValue().setDefer(databasePortDeferred);
                databasePortDeferred = null;
            }
            if (databaseServerDeferred != null) {
                serverNameVariable.getConfigurableValue().setDefer(databaseServerDeferred);
                databaseServerDeferred = null;
            }

            // populateWidgets refreshes each control from its value before the bus binding is
            // removed, so the field shows the current value again.
            if (databaseNameVariable != null) {
                databaseNameVariable.populateWidgets();
                databaseNameVariable.getConfigurableValue().getData().remove("busAddress");
            }
            if (serverNameVariable != null) {
                serverNameVariable.populateWidgets();
                serverNameVariable.getConfigurableValue().getData().remove("busAddress");
            }
            if (portVariable != null) {
                portVariable.populateWidgets();
                portVariable.getConfigurableValue().getData().remove("busAddress");
            }

        }

        // Fields are hidden while bus data is in use and shown again otherwise.
        if (databaseNameVariable != null) {
            databaseNameVariable.setVisible(!isBusDataSourceSelected());
        }
        if (serverNameVariable != null) {
            serverNameVariable.setVisible(!isBusDataSourceSelected());
        }
        if (portVariable != null) {
            portVariable.setVisible(!isBusDataSourceSelected());
        }

        // Only a DataSource has auth alias references; each is updated with the same selection,
        // counting mode and instance id.
        if (getConfigurationObject() instanceof DataSource) {
            for (ResourceReference ref : ((DataSource) getConfigurationObject()).getAuthAliasReferences()) {

                updateAuthAlias(ref, buttonSelection, updateReferenceCount, busId);

            }
        }
        // Refreshes the wizard buttons after the required and deferred states changed.
        updateButtons();
    }

    /**
     * @param ref
     *            reference to the auth alias
     * @param buttonSelection
     *            true if the database information is taken from the bus
     * @param updateReferenceCount
     *            true if the bus reference count of the auth alias is to be updated
     * @param busId
     *            id of the instances to use
     */
    @SuppressWarnings({ "restriction" })
    private void updateAuthAlias(ResourceReference ref, boolean buttonSelection, boolean updateReferenceCount, String busId) {

        // Resolves the alias through the output configuration, passing 0 and a progress wrapper
        // around a NullProgressMonitor; anything other than JAASAuthData is left untouched.
        AbstractResource resource = ref.resolveResourceReference(((WebApplicationProjectWizard) getWizard()).getOutputConfiguration(), 0, new PMWrapper(new NullProgressMonitor()));

        if (resource instanceof JAASAuthData) {
            // The alias's @userId and @password argument values are wrapped so defer, required and
            // data entries can be set on them.
            WebAppArgumentValueWrapper userID = new WebAppArgumentValueWrapper(resource.getArguments().get("@userId").getArgumentValue());
            WebAppArgumentValueWrapper password = new WebAppArgumentValueWrapper(resource.getArguments().get("@password").getArgumentValue());

            if (buttonSelection) {

                // An empty-string busAddress on the alias itself marks it as bound;
                // doPreEnterPanelActions and the zero-count case below remove it again.
                resource.getData().put("busAddress", "");

                // Both credentials become required deferred variables with a variable type, label
                // and help formatted from the data source name, and each then gets an address for
                // user id or password on the selected instance's bus type.
                userID.setDefer(true);
                userID.getData().put("variable_type", "stringVariable");
                userID.getData().put("variable_label", UiPlugin.format("webapp_jaasauthdata_userid_defaultlabel", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                userID.getData().put("variable_help", UiPlugin.format("webapp_jaasauthdata_userid_defaulthelp", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                userID.setRequired(true);
                password.setDefer(true);
                password.getData().put("variable_type", "passwordVariable");
                password.getData().put("variable_label", UiPlugin.format("webapp_jaasauthdata_password_defaultlabel", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                password.getData().put("variable_help", UiPlugin.format("webapp_jaasauthdata_password_defaulthelp", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
                password.setRequired(true);

                if (isMySQL) {
                    userID.getData().put("busAddress", BusAddress.createAddressString("com.ibm.jsdt.eclipse.bustypes.MySQLType", busId, "MYSQL_USER_ID"));
                    password.getData().put("busAddress", BusAddress.createAddressString("com.ibm.jsdt.eclipse.bustypes.MySQLType", busId, "DATABASE_PASSWORD"));
                } else if (isDB2Luw) {
                    userID.getData().put("busAddress", BusAddress.createAddressString("com.ibm.jsdt.eclipse.bustypes.DB2LUWType", busId, "DB2LUW_USER_ID"));
                    password.getData().put("busAddress", BusAddress.createAddressString("com.ibm.jsdt.eclipse.bustypes.DB2LUWType", busId, "DATABASE_PASSWORD"));
                } else if (isDB2400) {
                    userID.getData().put("busAddress", BusAddress.createAddressString("com.ibm.jsdt.eclipse.bustypes.DB2OS400Type", busId, "DB2400_USER_ID"));
                    password.getData().put("busAddress", BusAddress.createAddressString("com.ibm.jsdt.eclipse.bustypes.DB2OS400Type", busId, "DATABASE_PASSWORD"));
                }
            }

            // The count lives in the alias's data map and is parsed from its string form. With
            // updateReferenceCount false the addresses above are still rewritten but the count is
            // unchanged. Example: stored 2 and switching on stores 3; stored 1 and switching off
            // stores 0 and clears the bindings; stored 0 and switching off stays 0 through
            // Math.max.
            if (updateReferenceCount) {
                int referenceCount = 0;
                // the auth alias keeps a count of the bus data sources that
                // reference it
                if (resource.getData().containsKey("busReferenceCount")) {
                    referenceCount = new Integer(resource.getData().get("busReferenceCount").toString()).intValue();
                }

                if (buttonSelection) {
                    resource.getData().put("busReferenceCount", ++referenceCount);
                } else {
                    referenceCount = Math.max(0, referenceCount - 1);
                    resource.getData().put("busReferenceCount", referenceCount);

                    if (referenceCount == 0) {
                        // Only change the user and password items once no
                        // bus data source references them any more.

                        userID.setDefer(false);
                        password.setDefer(false);

                        // no more references, so remove the bus addresses
                        resource.getData().remove("busAddress");
                        userID.getData().remove("busAddress");
                        password.getData().remove("busAddress");
                    }
                }
            }
        }

    }

    /**
     * @param property
     * @return the <code>ArgumentValue</code> object related to that <code>property</code>
     */
    private ArgumentValue getArgumentValue(String property) {
        // Looks up a single property-set key; with no DataSource40 key, a DataSource40 resource is
        // also searched only in the property set.
        return getArgumentValue(new String[] { property }, null);
    }

    /**
     * @param key
     * @return the <code>ArgumentValue</code> object related to that <code>key</code>
     */
    private ArgumentValue get40ArgumentValue(String key) {
        // An empty key array means only a DataSource40 can yield a value; for other resources the
        // result is null.
        return getArgumentValue(new String[] {}, key);
    }

    @SuppressWarnings("unchecked")
	private ArgumentValue getArgumentValue(String[] propertyKeys, String dataSource40Key) {
    	ArgumentValue value = null;
        if (getConfigurationObject() instanceof DataSource40) {
        	if(dataSource40Key!=null) {
        		value  = getConfigurationObject().getArguments().get(dataSource40Key).getArgumentValue();
        	}
        }
        if (value==null&&propertyKeys!=null) {
        	for (String propertyKey: propertyKeys) {
        		if (propertyKey!=null) {
        			AbstractResource property = properties.getNestedResources().get(propertyKey);
        			if (property!=null) {
        				value = property.getArguments().get("@value").getArgumentValue();
        				if (value!=null) return value;
        			}
        		}
        	}
        	return value;
        } else {
        	return value;
        }
    }

    /**
     * May return null; doCreateControl checks this before building the bus controls.
     */
    private ComponentIntegrationBus getBus() {
        return ((WebApplicationProjectWizard) getWizard()).getBus();
    }

    /**
     * @return true if we use data source information that was loaded from the bus.
     */
    private boolean isBusDataSourceSelected() {
        return busDataSourceSelected;
    }

    /**
     * @param busDataSourceSelected
     *            set the value that determines if we use data source information that was loaded from the bus.
     */
    private void setBusDataSourceSelected(boolean busDataSourceSelected) {
        this.busDataSourceSelected = busDataSourceSelected;
    }

}
