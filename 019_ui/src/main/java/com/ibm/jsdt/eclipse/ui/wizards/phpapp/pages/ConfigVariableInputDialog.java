package com.ibm.jsdt.eclipse.ui.wizards.phpapp.pages;

import com.ibm.eec.fef.ui.widgets.EasyScrolledComposite;
import com.ibm.eec.integrationbus.AvailabilityContext;
import com.ibm.eec.integrationbus.ComponentIntegrationBus;
import com.ibm.jsdt.eclipse.main.bbp.BBPApplicationContext;
import com.ibm.jsdt.eclipse.main.bbp.BBPComponentContext;
import com.ibm.jsdt.eclipse.main.bbp.BBPFixPackConfiguration;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;
import com.ibm.jsdt.eclipse.phpapp.LiteralToken;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.decorated.DecoratedFormText;
import com.ibm.jsdt.eclipse.ui.wizards.phpapp.PHPApplicationProjectWizard;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.AbstractVariable;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.BooleanVariable;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.SpinnerVariable;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.StringVariable;
import com.ibm.jsdt.eclipse.ui.wizards.viewers.ComponentIntegrationBusViewer;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * This dialog walks the user through configuring the variable held by this dialog's token.
 * <p>
 * Configurable snapshots of the provided <code>LiteralToken</code> are set up when the dialog is constructed.
 * If the dialog is not closed with <i>OK</i>, the token's original snapshot is restored.
 * When a component integration bus is available, the user can either specify a value for the variable or
 * reuse a value from another component.
 * @see LiteralToken
 * @see ComponentIntegrationBusViewer
 */
public class ConfigVariableInputDialog extends Dialog {

    private static final String copyright = "(C) Copyright Example Corp 2007, 2009.";

    private LiteralToken token;
    private Map wrapperMapper;

    private ModifyListener listener = new ModifyListener() {
        public void modifyText(ModifyEvent e) {
            updateButtons();
        }
    };
    private Button okButton;
    private DecoratedFormText statusLabel;
    private DecoratedFormText busStatusLabel;
    private ComponentIntegrationBusViewer viewer;
    private Button specifyVariableConfigButton = null;
    private Button useBusButton = null;

    private String componentID;
    private boolean createVariable = false;
    private AbstractVariable variable;
    private ComponentIntegrationBus bus;
    private AvailabilityContext availabilityContext;
    private Set existingVars = null;

    //The wizard that is launching this dialog. We need this so we can see if we are running in the
    //Foundations client and whether the project is a fix pack project.
    private PHPApplicationProjectWizard wizard;
    private String helpID;
    private boolean overwriteDeferState = false;
    private boolean overwriteRequiredState = false;

    public ConfigVariableInputDialog(Shell parentShell, LiteralToken token, Map wrapperMapper, ComponentIntegrationBus bus, AvailabilityContext context, String componentID, PHPApplicationProjectWizard wizard, String helpID) {
        super(parentShell);
        setToken(token);
        setWrapperMapper(wrapperMapper);
        setBus(bus);
        setAvailabilityContext(context);
        setComponentID(componentID);
        // The wizard must not be null here, since its output configuration is read before
        // setWizard is called.
        setExistingVars(wizard.getOutputConfiguration().getVariables());
        setWizard(wizard);
        setHelpID(helpID);
    }

    private void setWrapperMapper(Map wrapperMapper) {
        this.wrapperMapper = wrapperMapper;
    }

    private void setToken(LiteralToken token) {
        this.token = token;
        // The snapshots must exist before the dialog opens, because the radio listeners and close
        // restore them by key.
        ComponentIntegrationBusViewer.setupConfigurableSnapshots(token);
    }

    /**
     * Overriding method perform the following functions...
     * <ul>
     * <li>Unconditionally closes this dialog
     * <li>If the user did not select 'OK' the original set of data mappings is restored.
     * <li>Any defer or required state that was cleared for Foundations is set back.
     * </ul>
     * @return boolean super's close results
     */
    @Override
    public boolean close() {
        // Closing first and then checking the return code is safe because the code is set before
        // close runs. Any close other than OK, including Escape or the window close box, rolls the
        // token back to the original snapshot taken in setToken.
        boolean retval = super.close();
        if (getReturnCode() != Window.OK) {
            token.restore(ComponentIntegrationBusViewer.SNAPSHOT_ORIGINAL_KEY);
        }
        //If we are in Foundations then set back the deferred state
        //that was cleared when the dialog area was created
        if (overwriteDeferState) {
            // This runs whatever the return code, so the defer flag cleared for Foundations is
            // always set back. The clearing only changes what the dialog shows, never what is
            // saved.
            variable.getConfigurableValue().setDefer(true);
        }

        //If we are in Foundations then set back the required state
        //that was cleared when the dialog area was created
        if (overwriteRequiredState) {
            variable.getConfigurableValue().setRequired(true);
        }

        return retval;
    }

    /**
     * Launches this dialog with a reasonable size
     * @return Point the initial launch size of this dialog.
     */
    @Override
    protected Point getInitialSize() {
        // The dialog is made taller when the bus viewer is shown, because the viewer adds a tree
        // under the variable's controls.
        Point point = new Point(400, 250);
        if (shouldShowBusViewer()) {
            point = new Point(400, 400);
        }
        return point;
    }

    /**
     * Adds the 'resize' flag to the style bits provided by the superclass.
     * @param newShellStyle This dialogs shell style.
     */
    @Override
    protected void setShellStyle(int newShellStyle) {
        super.setShellStyle(newShellStyle | SWT.RESIZE);
    }

    /**
     * Creates the control(s) for this dialog and populates them.
     * An <code>AbstractVariable</code> matching the token's type is created here and its controls are added.
     * @return Control the dialog area
     */
    @Override
    protected Control createDialogArea(Composite parent) {
        parent = (Composite) super.createDialogArea(parent);

        //Since we have a bus viewer down here too, we could wind-up with a lot of controls, so use a scrollable here
        EasyScrolledComposite scrolledComposite = new EasyScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
        scrolledComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

        Composite innerComposite = new Composite(scrolledComposite, SWT.NONE);
        innerComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).margins(0, 0).create());

        if (shouldShowBusViewer()) {
            specifyVariableConfigButton = new Button(innerComposite, SWT.RADIO);
            specifyVariableConfigButton.setText(UiPlugin.getResourceString("bbp_specify_value_label"));
            specifyVariableConfigButton.setLayoutData(GridDataFactory.fillDefaults().span(2, 1).grab(true, false).create());
        }

        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        data.horizontalSpan = 2;
        // The status label is added before the variable's controls, so it sits above them. The
        // width hint stops a long message from setting the dialog's preferred width.
        statusLabel = new DecoratedFormText(scrolledComposite, innerComposite, SWT.NONE);
        statusLabel.setLayoutData(data);

        // Types other than BOOLEAN and NUMERIC are handled as strings, and only strings may change
        // their type.
        switch (token.getType()) {
            case BOOLEAN:
                BooleanVariable booleanVariable = null;
                variable = booleanVariable = new BooleanVariable(null, token, wrapperMapper);
                booleanVariable.setType(VariablesModel.VariableType.BOOLEAN);
                variable.setCanConfigureRequiredness(false);
                break;
            case NUMERIC:
                variable = new SpinnerVariable(null, token, wrapperMapper);
                variable.setType(VariablesModel.VariableType.NUMERIC);
                variable.setCanConfigureValidator(true);
                variable.setCanConfigureRequiredness(true);
                break;
            default:
                variable = new StringVariable(null, token, wrapperMapper);
                variable.setCanConfigureType(true);
                variable.setCanConfigureValidator(true);
                variable.setCanConfigureRequiredness(true);
                boolean showUrlType = true;
                BBPComponentContext componentContext = getWizard().getBbpComponentContext();
                // The URL type is hidden when the component context includes either of these two
                // contexts. With no component context it stays shown.
                if ( componentContext != null && (componentContext.getContexts().contains("bbp_i5_context") || componentContext.getContexts().contains("bbp_x86_context")) ){
                    showUrlType = false;
                }
                variable.setShowURLType(showUrlType);
                break;
        }

        //If we are in Foundations then disable changing the
        //defer state for variables
        variable.setDeferredStateLocked(getWizard().isFoundations());

        //If we are in Foundations and the variable was deferred
        //then make sure that UI Variables do not show up as
        //deferred.
        if (getWizard().isFoundations() && variable.getConfigurableValue().getDefer()) {
            variable.getConfigurableValue().setDefer(false);
            overwriteDeferState = true;
        }

        //If we are in Foundations and the variable is required,
        //then change it to optional
        if (getWizard().isFoundations() && variable.getRequired()) {
            variable.getConfigurableValue().setRequired(false);
            overwriteRequiredState = true;
        }

        //If it is a fixpack project then DO NOT enable changing the defer state for
        //any variable that is not part of the original project.
        BBPApplicationContext appContext = getWizard().getBbpAppContext();
        // A fix pack variable that is not in the original variable list cannot be deferred. This
        // clearing is not recorded in overwriteDeferState, so close does not set it back.
        if (appContext != null && appContext.isFixPackProject()) {
            BBPFixPackConfiguration fixPackConfig = getWizard().getFixPackConfiguration();
            BBPComponentContext compContext = getWizard().getBbpComponentContext();

            if (fixPackConfig != null && compContext != null) {
                List<String> originalVars = (List) fixPackConfig.getOriginalVariablesMap().get(compContext.getComponentId());
                boolean isOriginalVar = false;
                // A missing or empty list for this component means no variable counts as original,
                // so every variable gets locked.
                if (originalVars != null && (!originalVars.isEmpty())) {
                    // Original variables are matched by the "variable_id" entry of the
                    // configurable value's data.
                    if (originalVars.contains(variable.getConfigurableValue().getData().get("variable_id"))) {
                        isOriginalVar = true;
                    }
                }
                if (!isOriginalVar) {
                    variable.setDeferredStateLocked(true);
                    variable.getConfigurableValue().setDefer(false);
                }
            }
        }

        // The yes and no buttons exist only after createControl, so their labels are set
        // afterwards.
        variable.createControl(scrolledComposite, innerComposite);
        if (variable instanceof BooleanVariable) {
            ((BooleanVariable) variable).getWidget().getYesButton().setText(Boolean.TRUE.toString());
            ((BooleanVariable) variable).getWidget().getNoButton().setText(Boolean.FALSE.toString());
        }
        // Every edit to the variable revalidates the dialog and updates the OK button.
        variable.addModifyListener(listener);

        if (shouldShowBusViewer()) {

            useBusButton = new Button(innerComposite, SWT.RADIO);
            useBusButton.setText(UiPlugin.getResourceString("bbp_reuse_value_from_component_label"));
            useBusButton.setLayoutData(GridDataFactory.fillDefaults().span(2, 1).grab(true, false).create());

            busStatusLabel = new DecoratedFormText(scrolledComposite, innerComposite, SWT.NONE);
            busStatusLabel.setLayoutData(GridDataFactory.fillDefaults().span(2, 1).grab(true, false).create());

            createBusViewer(innerComposite);
        }

        // The content is set only after all children are added, so the scrolled composite sizes
        // itself to the complete contents.
        scrolledComposite.setContent(innerComposite);

        // Specify-a-value is the default. An existing busAddress switches the default to reuse.
        // The selection listeners are added only after this initial state is set up.
        if (shouldShowBusViewer()) {
            //Default to specifying a value
            specifyVariableConfigButton.setSelection(true);

            //If the variable already has a bus address, default
            //to reusing a value from another component.
            if (variable.getConfigurableValue().getData().containsKey("busAddress")) {
                useBusButton.setSelection(true);
                specifyVariableConfigButton.setSelection(false);
            }
            updateUiForRadioButtonSelection();

            //If the user selects to reuse a variable from another component
            //we back up the specified configuration and restore the
            //shared configuration.
            useBusButton.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    // SWT sends widgetSelected to both radio buttons when the choice changes, so
                    // the getSelection check ignores the button being cleared. The createVariable
                    // check skips the swap when the mode already matches. The current setup is
                    // backed up before the other is restored, so each mode keeps its own edits.
                    if (useBusButton.getSelection() && createVariable) {
                        token.backup(ComponentIntegrationBusViewer.SNAPSHOT_CREATE_KEY);
                        token.restore(ComponentIntegrationBusViewer.SNAPSHOT_SHARE_KEY);
                        updateUiForRadioButtonSelection();
                    }
                }
            });

            //If the user selects to specify a value, we back up the shared
            //configuration and restore the specified configuration.
            specifyVariableConfigButton.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    if (specifyVariableConfigButton.getSelection() && !createVariable) {
                        token.backup(ComponentIntegrationBusViewer.SNAPSHOT_SHARE_KEY);
                        token.restore(ComponentIntegrationBusViewer.SNAPSHOT_CREATE_KEY);
                        // The widgets must be refilled after the create snapshot is restored, or
                        // they would show stale values. The reuse path needs no refill because the
                        // variable's controls are hidden there.
                        variable.populateWidgets();
                        updateUiForRadioButtonSelection();
                    }
                }
            });
        }

        updateButtons();
        return scrolledComposite;
    }

    private void updateUiForRadioButtonSelection() {
        // createVariable always mirrors the specify radio button. This is only called when the bus
        // viewer is shown, because only then does the button exist.
        createVariable = specifyVariableConfigButton.getSelection();
        variable.setVisible(createVariable);
        viewer.getTree().setEnabled(!createVariable);
        ((GridData) statusLabel.getLayoutData()).exclude = !createVariable;
        updateButtons();
    }

    private void createBusViewer(Composite parent) {
        // Any selection change in the bus tree revalidates the dialog.
        viewer = new ComponentIntegrationBusViewer(parent, getBus(), variable, getAvailabilityContext(), getComponentID()) {
            @Override
            public void doSelectionChanged(SelectionEvent e) {
                ConfigVariableInputDialog.this.updateButtons();
            }
        };
        // The 13-pixel indent lines the tree up under the reuse radio button's text.
        viewer.getTree().setLayoutData(GridDataFactory.fillDefaults().indent(13, 0).span(2, 1).grab(true, true).create());
    }

    protected void createButtonsForButtonBar(Composite parent) {
        Button helpButton = new Button(parent, SWT.PUSH);
        helpButton.setImage(ImageManager.getImage("help.gif"));
        helpButton.setLayoutData(GridDataFactory.fillDefaults().indent(15, -3).create());
        helpButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                IWorkbenchHelpSystem helpSystem = PlatformUI.getWorkbench().getHelpSystem();
                helpSystem.displayHelp(getHelpID());
            }
        });
        Label spacerLabel = new Label(parent, SWT.NONE);
        spacerLabel.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).align(SWT.FILL, SWT.BEGINNING).create());

        // Create OK button
        okButton = createButton(parent, IDialogConstants.OK_ID, UiPlugin.getResourceString("ok"), true);
        // The GC exists only to read font metrics. It is disposed right away because it holds a
        // native resource.
        GC gc = new GC(okButton);
        gc.setFont(okButton.getFont());
        FontMetrics fontMetrics = gc.getFontMetrics();
        gc.dispose();
        // The shared width is max(75, averageCharWidth * length + 10) over both labels. For
        // example, with an average width of 7, "Cancel" gives 52 and 75 wins, while a 12-character
        // label gives 94.
        int buttonWidth = getButtonWidth(new String[] {UiPlugin.getResourceString("cancel"), UiPlugin.getResourceString("ok")}, 75, fontMetrics);
        okButton.setLayoutData(GridDataFactory.fillDefaults().align(SWT.END, SWT.BEGINNING).hint(buttonWidth, SWT.DEFAULT).create());

        // Create Cancel button
        Button cancelButton = createButton(parent, IDialogConstants.CANCEL_ID, UiPlugin.getResourceString("cancel"), false);
        cancelButton.setLayoutData(GridDataFactory.fillDefaults().align(SWT.END, SWT.BEGINNING).hint(buttonWidth, SWT.DEFAULT).create());
        // Dialog creates the button bar after the dialog area. The updateButtons call in
        // createDialogArea ran while okButton was still null, so this call sets the OK button's
        // first enabled state.
        updateButtons(); // Update button enablement
    }

    /**
     * This replaces the superclass bar so that a help button and a grabbing spacer come before OK
     * and Cancel. The spacer pushes OK and Cancel to the right edge.
     */
    protected Control createButtonBar(Composite	parent) {
        Composite	buttonComposite = new Composite(parent, SWT.NONE);
        buttonComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(4).equalWidth(false).margins(0, 7).spacing(4, 4).create());
        buttonComposite.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).create());
        createButtonsForButtonBar(buttonComposite);
        return buttonComposite;
    }

    private int getButtonWidth(String[] labels, int minValue, FontMetrics fontMetrics) {
        int width = minValue;
        for (String label : labels) {
            width = Math.max(width, Math.max(fontMetrics.getAverageCharWidth() * label.length() + 10, minValue));
        }
        return width;
    }
    /**
     * Updates the status labels and enables or disables the OK button depending on whether valid data has been entered.
     */
    private void updateButtons() {
        boolean complete = false;
        String statusLabelText = null;
        int statusLabelSeverity = IMessageProvider.NONE;
        String busStatusLabelText = null;
        int busStatusLabelSeverity = IMessageProvider.NONE;

        // The variable is validated when there is no bus viewer or when the user chose to specify
        // a value. Otherwise the bus selection is validated.
        if (!shouldShowBusViewer() || specifyVariableConfigButton.getSelection()) {
            complete = variable.isValid();
            if (!complete) {
                statusLabelText = variable.getLastError() + "\n\n";
                statusLabelSeverity = variable.getLastSeverity();
            }

            // Severity 1 becomes ERROR and anything else becomes INFORMATION. This also applies
            // when the variable is valid and the status text is null.
            switch (statusLabelSeverity) {
                case 1:
                    statusLabelSeverity = IMessageProvider.ERROR;
                    break;
                default:
                    statusLabelSeverity = IMessageProvider.INFORMATION;
            }

        } else {
            // Reuse mode is complete only when a busAddress entry exists and the bus accepts it as
            // valid.
            complete = variable.getConfigurableValue().getData().containsKey("busAddress");
            if (complete) {
                String busAddress = (String) variable.getConfigurableValue().getData().get("busAddress");
                complete = getBus().isValidBusAddress(busAddress);
            }
            if (!complete) {
                busStatusLabelText = UiPlugin.getResourceString("bbp_reuse_value_error_label");
                busStatusLabelSeverity = IMessageProvider.WARNING;
            }
        }

        statusLabel.setText(statusLabelText, statusLabelSeverity);
        if (shouldShowBusViewer()) {
            busStatusLabel.setText(busStatusLabelText, busStatusLabelSeverity);
        }
        // okButton is null while createDialogArea runs, because the button bar does not exist yet.
        if (okButton != null) {
            okButton.setEnabled(complete);
        }
    }

    @Override
    public void create() {
        super.create();
        // The title is set after super.create because the shell exists only then.
        getShell().setText(UiPlugin.getResourceString("phpapp_display_file_input_dialog_title"));
    }

    private ComponentIntegrationBus getBus() {
        return bus;
    }

    private void setBus(ComponentIntegrationBus bus) {
        this.bus = bus;
    }

    private boolean shouldShowBusViewer() {
        // The dialog asks this many times, and each answer must match the one given in
        // createDialogArea. The radio buttons, bus status label and viewer exist only if it
        // returned true there, and later code dereferences them whenever it returns true.
        if (getBus() != null && getBus().doesBusHaveAnyProviderAttributes(getAvailabilityContext())) {
            return true;
        }
        return false;
    }

    private AvailabilityContext getAvailabilityContext() {
        return availabilityContext;
    }

    private void setAvailabilityContext(AvailabilityContext availabilityContext) {
        this.availabilityContext = availabilityContext;
    }

    public String getComponentID() {
        return componentID;
    }

    public void setComponentID(String componentID) {
        this.componentID = componentID;
    }

    private Set getExistingVars() {
        return existingVars;
    }

    private void setExistingVars(Set existingVars) {
        this.existingVars = existingVars;
    }

    private void setWizard(PHPApplicationProjectWizard wizard) {
        this.wizard = wizard;
    }

    private PHPApplicationProjectWizard getWizard() {
        return wizard;
    }

    private String getHelpID() {
        return helpID;
    }

    private void setHelpID(String helpID) {
        this.helpID = helpID;
    }

 }
