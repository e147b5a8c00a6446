/*
 * Builds one wizard page for defining a custom application variable, either by creating a new
 * variable with its own value or by sharing an existing attribute from the component integration
 * bus. The page keeps one CustomAppVariable as its model, and its create-mode and share-mode name
 * fields write into it. When the wizard has a bus with provider attributes, two radio buttons
 * switch between the modes. On each switch the variable's data for the current mode is saved under
 * a snapshot key and the other mode's data is restored. Page completeness is checked against the
 * active mode, and finishing adds the variable to the sub wizard's info.
 */
package com.ibm.jsdt.eclipse.ui.wizards.customapp.subwizards;

import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.eec.integrationbus.ComponentIntegrationBus;
import com.ibm.jsdt.eclipse.customapp.CustomAppUtils;
import com.ibm.jsdt.eclipse.customapp.CustomAppVariable;
import com.ibm.jsdt.eclipse.main.bbp.BBPApplicationContext;
import com.ibm.jsdt.eclipse.main.bbp.BBPComponentContext;
import com.ibm.jsdt.eclipse.main.bbp.BBPFixPackConfiguration;
import com.ibm.jsdt.eclipse.main.responsefile.IVariableAssociation;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.AbstractVariable;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.BooleanVariable;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.StringVariable;
import com.ibm.jsdt.eclipse.ui.wizards.viewers.ComponentIntegrationBusViewer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.wizard.IWizardPage;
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

public class VariableSubPage extends CustomSubPage implements ModifyListener {

    private static final String copyright = "(C) Copyright Example Corporation 2007, 2009."; //$NON-NLS-1$

    private static Map<String,String> variableTypeMap;
    private static String[] variableTypeComboItems;

    /**
     * Resource keys for the port protocol types; Arrays.asList gives a fixed-size list, so add or
     * remove calls throw UnsupportedOperationException.
     */
    public final static List<String> PORT_PROTOCOL_TYPE_KEYS = Arrays.asList( new String[] {  "customapp_tcp_port_protocol_type", //$NON-NLS-1$
                                                                                             "customapp_udp_port_protocol_type" } ); //$NON-NLS-1$

    /**
     * Resource keys for the three port interface types, held in a fixed-size list like
     * PORT_PROTOCOL_TYPE_KEYS.
     */
    public final static List<String> INTERFACE_TYPE_KEYS = Arrays.asList( new String[] {     "customapp_all_port_interfaces_type", //$NON-NLS-1$
                                                                                             "customapp_specific_port_interfaces_type", //$NON-NLS-1$
                                                                                             "customapp_list_port_interfaces_type" } ); //$NON-NLS-1$

    /**
     * Holds every create-mode control; showCreateWidget hides it and excludes it from the layout
     * when share mode is active.
     */
    private Composite masterCreateWidget;
    /**
     * Holds the share-mode name field and bus tree; it stays empty when the bus viewer is not
     * shown.
     */
    private Composite masterShareWidget;
    /**
     * The parent passed to doCreateControl; showCreateWidget re-lays it out, and the abstract
     * variable builds its controls against it.
     */
    private Composite masterComposite;
    private Label variableNameLabel;
    private Composite variableComposite;
    private Composite shareComposite;
    private DecoratedTextField variableNameField;
    private DecoratedTextField shareVariableNameField;
    private Button createRadio;
    private Button shareRadio;
    private CustomAppVariable.TYPE customAppVariableType;
    private CustomAppVariable customAppVariable;
    /**
     * Created lazily by getAbstractVariable; the bus viewer reads this field directly, so it must
     * already exist when makeShareVariableWidget runs.
     */
    private AbstractVariable abstractVariable;
    private ComponentIntegrationBusViewer viewer;
    private String responseFileKeyName;
    private IVariableAssociation variableAssociation;
    /**
     * When true, both name fields are disabled and get no validator. It must be set before
     * doCreateControl builds the fields.
     */
    private boolean isEdit;
    /**
     * True while create mode is shown. The radio listeners compare against it so the snapshot swap
     * runs only on a real mode change.
     */
    private boolean showingCreate = false;

    public VariableSubPage( CustomAppVariable cav ) {
        // The page name joins the class name and the variable name, so each variable gets its own
        // page name.
        super( VariableSubPage.class.getName() + "." + cav.getName(), "customapp_wizard_create_variable_subpage" );  //$NON-NLS-1$//$NON-NLS-2$
        // Sets the model and its snapshots, but this constructor sets neither the wizard, the edit
        // flag nor the title.
        setDescription( UiPlugin.getResourceString("customapp_create_variable_subpage_description") ); //$NON-NLS-1$

        setCustomAppVariable(cav);
    }

    public VariableSubPage( CustomAppVariable cav, boolean edit ) {
        this(cav);
        // setEdit must come before setTitle, because the title is chosen from the edit flag.
        setEdit(edit);
        setTitle();
    }

    public VariableSubPage( CustomAppVariable cav, VariableSubWizard wizard ) {
        this(cav);
        setWizard(wizard);
        // Copies the edit flag from the owning sub wizard, so the title and the name-field
        // behaviour follow the wizard's mode.
        setEdit(wizard.isEdit());
        setTitle();
    }

    public VariableSubPage( String suggestedVarName, IVariableAssociation iva, VariableSubWizard wizard ) {
        // Wraps the association in a new CustomAppVariable named with the suggested name, then
        // takes the wizard constructor's path.
        this(new CustomAppVariable(iva, suggestedVarName), wizard);
    }

    /**
     * If a user varies from the default variable name, this needs to be fixed upon entering various panels of the wizard.
     */
    @Override
    public void doPreEnterPanelActions() {
        // Either field is null until its widget is built, and the share field stays null when no
        // bus viewer is shown, so each is checked before it is written.
        if (getVariableNameField() != null) {
            getVariableNameField().setText(getCustomAppVariable().getName());
        }
        if (getShareVariableNameField() != null) {
            getShareVariableNameField().setText(getCustomAppVariable().getName());
        }
    }

    /**
     * Handles the creation of the sub-widget (this is used by the wizard framework).
     */
    @Override
    public void doCreateControl( Composite parent ) {
        // A single-column grid stacks the radios, the create container and the share container
        // vertically.
        parent.setLayout(new GridLayout(1, false));
        setMasterComposite(parent);

        // The radios exist only when the bus has provider attributes. Otherwise getCreateRadio
        // stays null, which doIsPageComplete treats as create mode.
        if (shouldShowBusViewer()) {
            // allow user to choose to create or share a bus attribute
            createRadio = new Button(parent, SWT.RADIO);
            createRadio.setText(UiPlugin.getResourceString("customapp_create_new_variable_radio_label"));
            createRadio.addSelectionListener(new SelectionAdapter(){
                @Override
                public void widgetSelected( SelectionEvent e ) {
                    // SWT sends a selection event to both the radio being cleared and the one
                    // being chosen. Checking getSelection and showingCreate lets only the newly
                    // chosen radio act.
                    if( createRadio.getSelection() && !showingCreate ) {
                        // Saves the share-mode data before loading the create-mode data, so
                        // switching back later restores what the user entered in share mode.
                        getCustomAppVariable().backup(ComponentIntegrationBusViewer.SNAPSHOT_SHARE_KEY);
                        getCustomAppVariable().restore(ComponentIntegrationBusViewer.SNAPSHOT_CREATE_KEY);
                        showCreateWidget(true);
                        updateButtons();
                    }
                }});
            // Starts in create mode; the final mode is set further down from whether the variable
            // already carries a bus address.
            showingCreate = true;
            createRadio.setSelection(true);

            shareRadio = new Button(parent, SWT.RADIO);
            shareRadio.setText(UiPlugin.getResourceString("customapp_share_radio_label"));
            shareRadio.addSelectionListener(new SelectionAdapter(){
                @Override
                public void widgetSelected( SelectionEvent e ) {
                    // Mirror of the create listener: it acts only when share is newly chosen while
                    // create mode is showing.
                    if( shareRadio.getSelection() && showingCreate ) {
                        getCustomAppVariable().backup(ComponentIntegrationBusViewer.SNAPSHOT_CREATE_KEY);
                        getCustomAppVariable().restore(ComponentIntegrationBusViewer.SNAPSHOT_SHARE_KEY);
                        showCreateWidget(false);
                        updateButtons();
                    }
                }});
        }

        // separate containers for the "create" and "share" modes
        masterCreateWidget = new Composite(parent, SWT.NONE);
        masterCreateWidget.setLayout(new GridLayout(1, false));
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        masterCreateWidget.setLayoutData(data);
        // The create widget must be built first, since it creates the abstract variable that the
        // share widget's bus viewer receives.
        makeCreateVariableWidget(masterCreateWidget);

        masterShareWidget = new Composite(parent, SWT.NONE);
        masterShareWidget.setLayout(new GridLayout(1, false));
        data = new GridData(GridData.FILL_HORIZONTAL);
        masterShareWidget.setLayoutData(data);

        if (shouldShowBusViewer()) {
            makeShareVariableWidget(masterShareWidget);

            // based on whether the var has a busAddress or not, set the initial mode/display
            boolean showSharedPanel = getCustomAppVariable().getData().containsKey("busAddress");
            createRadio.setSelection(!showSharedPanel);
            shareRadio.setSelection(showSharedPanel);
            // Runs only after both containers exist, because showCreateWidget reads both name
            // fields.
            showCreateWidget( !showSharedPanel );
        }
    }

    private void showCreateWidget( boolean showIt )  {
        // The exclude flag removes the hidden container from the grid layout so it takes no space;
        // setVisible alone would leave a blank gap.
        showingCreate = showIt;

        ( (GridData) getMasterCreateWidget().getLayoutData()).exclude = !showIt;
        getMasterCreateWidget().setVisible(showIt);

        ( (GridData) getMasterShareWidget().getLayoutData()).exclude = showIt;
        getMasterShareWidget().setVisible(!showIt);

        // Lays out only the two swapped containers under the master composite so the change in
        // exclude flags takes effect.
        getMasterComposite().layout(new Control[]{ getMasterCreateWidget(), getMasterShareWidget()});

        // Each call passes true for the name field of the mode being hidden.
        changeFieldExemption( getVariableNameField(), !showIt );
        changeFieldExemption( getShareVariableNameField(), showIt);

        if (showIt) {
            // The name may have changed in the other mode, so the visible field is refreshed from
            // the model. Entering create mode also repopulates the value widgets from the restored
            // data.
            getVariableNameField().setText( getCustomAppVariable().getName() );
            getAbstractVariable().populateWidgets();
        } else {
            getShareVariableNameField().setText( getCustomAppVariable().getName() );
        }
    }

    public void makeShareVariableWidget(Composite parent) {
        shareComposite = new Composite(parent, SWT.NONE);
        shareComposite.setLayout(new GridLayout(2, false));
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        shareComposite.setLayoutData(data);

        Label variableNameLabel = new Label(shareComposite, SWT.NONE);
        variableNameLabel.setText(UiPlugin.getResourceString("customapp_variable_name_field_label"));
        // Two-column row: the label in the first column and the name field stretching across the
        // second.
        shareVariableNameField = new DecoratedTextField(shareComposite, SWT.BORDER );
        shareVariableNameField.setRequired( true );
        cacheDecoratedField( shareVariableNameField, UiPlugin.getResourceString( "customapp_need_variable_name" ) );
        shareVariableNameField.setLayoutData( new GridData( GridData.FILL_HORIZONTAL ) );

        // if editing, don't allow the name to change
        if( isEdit ) {
            shareVariableNameField.setEnabled( false );
        } else {
            shareVariableNameField.setValidator( CustomAppUtils.getVariableNameValidator(getSubWizardInfo() ) );
        }
        // Typing a name renames the model at once, refreshes the list of names held by all
        // variable pages, and re-evaluates the buttons.
        shareVariableNameField.addModifyListener(new ModifyListener(){
            @Override
            public void modifyText( ModifyEvent e ) {
                getCustomAppVariable().setName( getShareVariableNameField().getText() );
                setTemporaryVariableNames();
                updateButtons();
            }});

        Composite treeViewerGroup = new Composite(parent, SWT.NONE);
        treeViewerGroup.setLayout(new GridLayout(1, false));
        treeViewerGroup.setLayoutData(GridDataFactory.fillDefaults().align(GridData.FILL, GridData.FILL).grab(true, true).hint(100, 175).create());

        // The viewer gets the bus, the abstract variable, the availability context and the current
        // component's id; any selection change in its tree re-runs the page-completion check.
        viewer = new ComponentIntegrationBusViewer (treeViewerGroup, getBus(), abstractVariable, getWizard().getMainWizard().getAvailabilityContext(), getWizard().getMainWizard().getBbpComponentContext().getComponentId() ) {
            @Override
            public void doSelectionChanged( SelectionEvent e ) {
                VariableSubPage.this.updateButtons();
            }
        };
        // The fill-and-grab layout with a 100 by 175 hint gives the tree a minimum size while
        // letting it grow with the page.
        viewer.getTree().setLayoutData(GridDataFactory.fillDefaults().align(GridData.FILL, GridData.FILL).grab(true, true).hint(100, 175).create());
    }

    /**
     * Make the create variable widget specific elements.
     */
    public void makeCreateVariableWidget(Composite parent) {
        variableComposite = new Composite(parent, SWT.NONE);
        variableComposite.setLayout(new GridLayout(2, false));
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        variableComposite.setLayoutData(data);

        new Label(variableComposite, SWT.NONE).setText(UiPlugin.getResourceString("customapp_variable_name_field_label"));
        variableNameField = new DecoratedTextField(variableComposite, SWT.BORDER );
        variableNameField.setLayoutData( new GridData( GridData.FILL_HORIZONTAL ) );
        variableNameField.setRequired( true );
        // if editing, don't allow the name to change
        if( isEdit ) {
            variableNameField.setEnabled( false );
        } else {
            variableNameField.setValidator( CustomAppUtils.getVariableNameValidator(getSubWizardInfo() ) );
        }
        cacheDecoratedField( variableNameField, UiPlugin.getResourceString( "customapp_need_variable_name" ) );
        variableNameField.addModifyListener( new ModifyListener(){
            @Override
            public void modifyText( ModifyEvent e ) {
                // Same rename path as the share field, so the name is kept in the model whichever
                // field the user edits.
                getCustomAppVariable().setName( getVariableNameField().getText() );
                setTemporaryVariableNames();
                updateButtons();
            }});

        // associate the panel's variable so that even "deferred"
        // variable can be set - active bus variables
        getCustomAppVariable().setDefer(true);

        AbstractVariable aVar = getAbstractVariable();
        // Allow the type, validator and requiredness to be configured; the deferred state stays locked.
        aVar.setCanConfigureType( true );
        aVar.setCanConfigureValidator( true );
        aVar.setDeferredStateLocked(true);
        aVar.setCanConfigureRequiredness(true);
        aVar.setLabelText(UiPlugin.getResourceString("customapp_variable_default_value_label"));
        aVar.setDefaultVariableLabelText( getCustomAppVariable().getName() );

        // The URL type option is hidden when the component context contains the i5 or x86 context;
        // with no component context it stays shown.
        boolean showUrlType = true;
        BBPComponentContext componentContext = getWizard().getMainWizard().getBbpComponentContext();
        if (componentContext != null && (componentContext.getContexts().contains("bbp_i5_context")
                            || componentContext.getContexts().contains("bbp_x86_context"))) {
            showUrlType = false;
        }
        aVar.setShowURLType(showUrlType);

        //if bbp-foundation component variable, then set variable required (i.e. defer = false)
        BBPApplicationContext appContext = getWizard().getMainWizard().getBbpAppContext();
        // Foundation applications always get a required, non-deferred variable flagged as created
        // for bbp.
        if (appContext != null && appContext.isFoundations() ) {
            aVar.getConfigurableValue().setDefer( false );
            aVar.setRequired(true);
            aVar.getConfigurableValue().getData().put( "variable_create_for_bbp", true );
        } else if ( appContext != null && appContext.isFixPackProject() ) {
            BBPFixPackConfiguration fixPackConfig = getWizard().getMainWizard().getFixPackConfiguration();
            if ( fixPackConfig != null ) {
                // In a fix pack project, only variables whose variable_id is in the original list
                // for this application id keep their deferred state; new variables become required
                // like foundation ones.
                List<String> originalVars = fixPackConfig.getOriginalVariablesMap().get( getCustomAppInfo().getApplicationId() );
                boolean isOriginalVar = false;
                if ( originalVars != null && !originalVars.isEmpty() && originalVars.contains( aVar.getConfigurableValue().getData().get( "variable_id" ) ) ) {
                    isOriginalVar = true;
                }
                if ( !isOriginalVar ) {
                    aVar.getConfigurableValue().setDefer( false );
                    aVar.setRequired(true);
                    aVar.getConfigurableValue().getData().put( "variable_create_for_bbp", true );
                }
            }
        }
        // Builds the value controls inside the create container, after every option above is set,
        // so they reflect the final configuration.
        aVar.createControl(getMasterComposite(), variableComposite);
    }

    /**
     * @return the abstract variable wrapper used to create
     * or edit this page's custom app configurable variable.
     */
    private AbstractVariable getAbstractVariable() {
        // Built once on first use and reused for the life of the page, so the listener is attached
        // only once.
        if (abstractVariable == null) {
            if( getCustomAppVariable().getCustomAppVariableType() == CustomAppVariable.TYPE.STRING ) {
                abstractVariable = new StringVariable( null, getCustomAppVariable(), getMainWizard().getWrapperMapper() );
                // The page listens to value edits so each change refreshes the wizard buttons
                // through modifyText.
                abstractVariable.addModifyListener( this );
            } else if( getCustomAppVariable().getCustomAppVariableType() == CustomAppVariable.TYPE.BOOLEAN ) {
                abstractVariable = new BooleanVariable( null, getCustomAppVariable(), getMainWizard().getWrapperMapper() );
                abstractVariable.addModifyListener( this );
            }
        }
        return abstractVariable;
    }

    @Override
    public boolean doIsPageComplete() {
        //if the variable name is bad, return false w/ an error
        boolean ok = checkDecoratedFields();

        if (ok) {

            String message = null;
            String error = null;

            // verify for bus shared case that some attributes have been selected
            if ( getCreateRadio() == null || getCreateRadio().getSelection() ) {
                if( !getAbstractVariable().isValid() ){
                    ok = false;
                    // severity 1 is reported as an error, anything else as an info message
                    if (getAbstractVariable().getLastSeverity() == 1) {
                        error = getAbstractVariable().getLastError();
                    } else {
                        message = getAbstractVariable().getLastError();
                    }
                }
            } else if( shouldShowBusViewer() && shareRadio != null && shareRadio.getSelection()) {
                // ensure we have a bus address stored in data map
                ok = getCustomAppVariable().getData().containsKey("busAddress");
                if (!ok) {
                    message = UiPlugin.getResourceString("no_bus_attribute_selected");
                }
            }

            // A null error clears any earlier error. The info message is set only when there is no
            // error, so an error is never hidden by an info message.
            setErrorMessage(error);
            if (error == null) {
                setInfoMessage(message);
            }
        }

        return ok;
    }

    @Override
    public void modifyText( ModifyEvent e ) {
        // Called by the abstract variable when its value changes; re-evaluating the buttons
        // re-runs doIsPageComplete.
        updateButtons();
    }

    protected CustomAppVariable.TYPE getCustomAppVariableType() {
        return customAppVariableType;
    }

    protected void setCustomAppVariableType(CustomAppVariable.TYPE customAppVariableType) {
        this.customAppVariableType = customAppVariableType;
    }

    protected CustomAppVariable getCustomAppVariable() {
        return customAppVariable;
    }

    /**
     * Sets this page's custom app configurable variable. Also sets up snapshots, which record the variable's state.
     * This is needed because the user can toggle between the create variable/share variable pages, and thus, needs to
     * have the variable data swapped back and forth, as well as recorded.
     *
     * @param customAppVariable the custom app configurable variable to set.
     */
    protected void setCustomAppVariable(CustomAppVariable customAppVariable) {
        this.customAppVariable = customAppVariable;
        // this goes ahead and intializes the variable's snapshots
        ComponentIntegrationBusViewer.setupConfigurableSnapshots(customAppVariable);
    }

    protected DecoratedTextField getVariableNameField() {
        return variableNameField;
    }

    public String getResponseFileKeyName() {
        return responseFileKeyName;
    }

    public void setResponseFileKeyName(String responseFileKeyName) {
        this.responseFileKeyName = responseFileKeyName;
    }

    protected IVariableAssociation getVariableAssociation() {
        return variableAssociation;
    }

    protected void setVariableAssociation(IVariableAssociation variableAssociation) {
        this.variableAssociation = variableAssociation;
    }

    @Override
    public boolean doExitPanelActions() {
        // No exit work is needed, so leaving the page is always allowed.
        return true;
    }

    /**
     * This method is called when the finish button is pressed in the wizard.
     */
    @Override
    public boolean performFinish() {
        // Registers the variable, with whichever mode's data is currently restored, in the sub
        // wizard's info; this always reports success.
        getSubWizardInfo().addCustomAppVariable(getCustomAppVariable());

        return true;
    }

    /**
     * Used to allow a subwizard to dynamically decide which page
     * is its successor.
     */
    @Override
    public IWizardPage getNextPage() {
        IWizardPage nextPage = null;

        try {
            // Returns the next page in the wizard's variable page list. On the last page, get
            // throws and the catch returns null, meaning there is no next page.
            int index = getWizard().getVariablePages().indexOf(this) + 1;
            nextPage = ((IWizardPage)getWizard().getVariablePages().get(index));
        }
        catch (Exception e) {
            nextPage = null;
        }

        return nextPage;
    }

    private Composite getMasterCreateWidget() {
        return this.masterCreateWidget;
    }

    private Composite getMasterShareWidget() {
        return this.masterShareWidget;
    }

    private Composite getMasterComposite() {
        return this.masterComposite;
    }

    private void setMasterComposite( Composite c ) {
        this.masterComposite = c;
    }

    private Button getCreateRadio() {
        return this.createRadio;
    }

    private Button getShareRadio() {
        return this.shareRadio;
    }

    private DecoratedTextField getShareVariableNameField() {
        return shareVariableNameField;
    }

    private boolean shouldShowBusViewer() {
        // Requires both a bus and at least one provider attribute in the wizard's availability
        // context; a bus with no provider attributes still gives create mode only.
        if (getBus() != null && getBus().doesBusHaveAnyProviderAttributes(getWizard().getMainWizard().getAvailabilityContext())) {
            return true;
        }
        return false;
    }

    private ComponentIntegrationBus getBus() {
        // Returns null when no wizard is attached, which makes shouldShowBusViewer return false.
        if (getWizard() != null) {
            return getWizard().getBus();
        } else {
            return null;
        }
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit( boolean isEdit ) {
        this.isEdit = isEdit;
    }

    public void setTitle() {
        // Picks the update title when editing and the create title otherwise, so the edit flag
        // must be set first.
        this.setTitle(isEdit() ? UiPlugin.getResourceString("customapp_update_variable_subpage_title")
                                        : UiPlugin.getResourceString("customapp_create_variable_subpage_title"));
    }

    public void setTemporaryVariableNames() {
        // Gathers the current name from every cached variable page, this one included, so the name
        // validator can check for clashes with names not yet saved.
        List<String> temporaryVariableNames = new ArrayList<String>();

        for ( Iterator iterator = getVariablesMasterPage().getCachedVariablePages().values().iterator(); iterator.hasNext(); ) {
            VariableSubPage subPage = (VariableSubPage) iterator.next();

            // Only the create-mode field is read; pages whose controls are not built yet have a
            // null field and are skipped.
            if ( subPage.getVariableNameField() != null ) {
                temporaryVariableNames.add( subPage.getVariableNameField().getText() );
            }

        }

        getSubWizardInfo().setTemporaryVariableNames( temporaryVariableNames );
    }
}
