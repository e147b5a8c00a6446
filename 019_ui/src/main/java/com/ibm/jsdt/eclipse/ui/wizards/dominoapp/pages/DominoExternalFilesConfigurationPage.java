package com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages;

import com.ibm.eec.fef.ui.decorated.DecoratedAbstractField;
import com.ibm.jsdt.eclipse.dominoapp.DominoStringVariable;
import com.ibm.jsdt.eclipse.main.bbp.BBPApplicationContext;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.DominoApplicationProjectWizard;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.AbstractVariable;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.StringVariable;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The "install location" that allows to set an install location for external (NOT from Domino)
 * files to be installed to. <br>
 * This page complements the AbstractDominoFilesConfigurationPage to provide
 * the actual UI.
 */
@SuppressWarnings("restriction")
public class DominoExternalFilesConfigurationPage extends AbstractDominoFilesConfigurationPage implements ModifyListener {
    private static final String copyright = "(C) Copyright Example Software 2007."; //$NON-NLS-1$
    private Composite installLocationComposite;
    private Label installLocationLabel;
    private DominoStringVariable installLocationConfigValue;
    private AbstractVariable installLocationAbstractVariable;
    /**
     * Set only when a Foundations project forced a deferred install location to not deferred, so
     * that performFinish can put the deferred state back to true.
     */
    private boolean overwriteDeferState = false;

    /**
     * Construct the page.
     *
     * @param  isFoundations  True if this page is for a Foundations project.
     */
    public DominoExternalFilesConfigurationPage(boolean isFoundations) {
        super("DominoExternalFilesConfigurationPage", isFoundations ? "dominoapp_wizard_external_files_page_foundations" : "dominoapp_wizard_external_files_page"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        setTitle(UiPlugin.getResourceString("dominoapp_dominoexternalfiles_title")); //$NON-NLS-1$
        setDescription(UiPlugin.getResourceString("dominoapp_dominoexternalfiles_description")); //$NON-NLS-1$
    }

    @Override
    /*
     * @see com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.AbstractDominoFilesConfigurationPage
     */
    public void doCreateControl(final Composite parent) {
        final DominoApplicationProjectWizard wizard = (DominoApplicationProjectWizard)getWizard();

        // A configuration already set on this page is kept. Only a missing one is taken from the
        // wizard's output configuration.
        if (configuration == null) {
            configuration = wizard.getOutputConfiguration();
        }

        // May be null when no install location is stored yet. getInstallLocationVariable below
        // supplies a default in that case.
        installLocationConfigValue = configuration.getExternalFilesInstallLocation();
        parent.setLayout(new GridLayout(2, false));
        GridData data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);

        // Put the instruction text label at the top
        final Label l = new Label(parent, SWT.NONE);
        l.setText(UiPlugin.getResourceString("dominoapp_dominoexternalfiles_files")); //$NON-NLS-1$
        l.setLayoutData(data);

        // Create the area which is used to browse for/display selected data files
        Composite dataDirectoryBody = createBrowseBody(parent, configuration.getExternalDirFiles(), null, null, false);
        GridLayout layout = (GridLayout)dataDirectoryBody.getLayout();
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        GridData dataDirectoryBodyData = (GridData)dataDirectoryBody.getLayoutData();
        dataDirectoryBodyData.horizontalIndent = DecoratedAbstractField.decorationWidth;

        // put the data directory install location label at the bottom
        installLocationLabel = new Label(parent, SWT.NONE);
        installLocationLabel.setText(UiPlugin.getResourceString("dominoapp_dominoexternalfiles_install_location_default_label")); //$NON-NLS-1$
        installLocationLabel.setLayoutData(GridDataFactory.fillDefaults().align(SWT.BEGINNING, SWT.BEGINNING).create());

        data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
        data.grabExcessHorizontalSpace = true;
        installLocationComposite = new Composite(parent, SWT.NONE);
        installLocationComposite.setLayoutData(data);
        installLocationComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).spacing(0, 0).create());

        // Never null after this call. A newly created variable starts with an empty value and is
        // not deferred.
        installLocationConfigValue = getInstallLocationVariable();
        // Foundations projects may not defer the install location; clear the flag and restore it on finish
        if (wizard.isFoundations() && installLocationConfigValue.getDefer()) {
        	installLocationConfigValue.setDefer(false);
        	overwriteDeferState = true;
        }

        installLocationAbstractVariable = new StringVariable(UiPlugin.getResourceString("dominoapp_dominoexternalfiles_install_location_var"), installLocationConfigValue, wizard.getWrapperMapper()); //$NON-NLS-1$
        installLocationAbstractVariable.addModifyListener(this);
        // The deferred state is locked for Foundations projects, matching the defer flag cleared
        // above.
        installLocationAbstractVariable.setDeferredStateLocked(wizard.isFoundations());
        installLocationAbstractVariable.setRequired(true);

        installLocationAbstractVariable.setDefaultVariableLabelText(UiPlugin.getResourceString("dominoapp_dominoexternalfiles_install_location_label")); //$NON-NLS-1$
        installLocationAbstractVariable.setDefaultVariableHelpText(UiPlugin.getResourceString("dominoapp_dominoexternalfiles_install_location_help")); //$NON-NLS-1$
        installLocationAbstractVariable.setType(VariablesModel.VariableType.FILE_PATH);

        BBPApplicationContext appContext = wizard.getBbpAppContext();
        // True only when the wizard's output configuration holds no install location yet. Fix pack
        // components use it to decide whether an existing value is required and editable.
        boolean allowToModifyField = wizard.getOutputConfiguration().getExternalFilesInstallLocation() == null;

        // A fix pack component hides the variable details; an install location that is already set is not required
        if (wizard.isFixPackComponent()) {
            installLocationAbstractVariable.setVariableDetailsHidden(true);
            if (!allowToModifyField) {
                installLocationAbstractVariable.setRequired(false);
            }
        } else if (appContext != null && appContext.isFixPackProject()) {
            // A fix pack project that is not a fix pack component locks the deferred state and
            // forces the value to not deferred.
            installLocationAbstractVariable.setDeferredStateLocked(true);
            installLocationAbstractVariable.getConfigurableValue().setDefer(false);

        }

        installLocationAbstractVariable.createControl((Composite)getControl(), installLocationComposite);

        // In a fix pack component an existing install location can only be changed through the variable dialog,
        // so disable the text widget.
        if (wizard.isFixPackComponent() && !allowToModifyField) {
            ((StringVariable)installLocationAbstractVariable).getWidget().getTextField().setEnabled(false);
        }
    }

    /**
     * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
     */
    public void modifyText(ModifyEvent e) {
        // Any edit of the install location re-evaluates page completion.
        updateButtons();
    }

    @Override
    /*
    * @see com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.AbstractDominoFilesConfigurationPage#performFinish()
    */
    public boolean performFinish() {
    	// need to set deferred state on install location back to true
    	if (overwriteDeferState) {
    		// Restores the deferred state that doCreateControl cleared for a Foundations project.
    		// This happens only when this page did the clearing.
    		installLocationConfigValue.setDefer(true);
    	}
        return true;
    }

    @Override
    /*
    * @see com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.AbstractDominoFilesConfigurationPage#doPreEnterPanelActions()
    */
    public void doPreEnterPanelActions() {
        additionalChecks();
    }

    @Override
    /*
     * @see com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.AbstractDominoFilesConfigurationPage#additionalChecks()
     */
    protected void additionalChecks() {
        /*
         * the install location can only be set when there is something to install
         * so hide it when there are no files in the table, otherwise show it
         */
        if (configuration.getExternalDirFiles().isEmpty()) {
            // With no external files, the location is hidden and removed from the configuration.
            // The field still holds the variable, so the location returns with its value once
            // files are added again.
            installLocationComposite.setVisible(false);
            installLocationLabel.setVisible(false);
            configuration.setExternalFilesInstallLocation(null);
        } else {
            installLocationComposite.setVisible(true);
            installLocationLabel.setVisible(true);
            configuration.setExternalFilesInstallLocation(installLocationConfigValue);
        }

        // Both branches change visibility and the configuration, so the buttons are refreshed
        // either way.
        updateButtons();
    }

    /**
     * Gets the install location variable
     *
     * @return  The install location variable
     */
    public DominoStringVariable getInstallLocationVariable() {
        // Created lazily, once. A variable set through setInstallLocationVariable or read from the
        // configuration is returned as is.
        if (installLocationConfigValue == null) {
            installLocationConfigValue = new DominoStringVariable("externalFilesInstallLocation", ""); //$NON-NLS-1$ //$NON-NLS-2$
            // a newly created install location is not deferred
            installLocationConfigValue.setDefer(false);
        }
        return installLocationConfigValue;
    }

    /**
     * Sets the install location variable
     *
     * @param  installLocationVariable  The domino string variable to set.
     */
    public void setInstallLocationVariable(DominoStringVariable installLocationVariable) {
        installLocationConfigValue = installLocationVariable;
    }

    @Override
    /*
     * @see com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.AbstractDominoFilesConfigurationPage#doIsPageComplete()
     */
    public boolean doIsPageComplete() {
        String error = null;
        String message = null;
        boolean complete = true;

        // If there are external files, the install location must be valid.
        if (!configuration.getExternalDirFiles().isEmpty() && !installLocationAbstractVariable.isValid()) {
            complete = false;
            // A severity of 1 is shown as the page error; any other severity is shown only as a
            // message. In both cases the page is already incomplete.
            if (installLocationAbstractVariable.getLastSeverity() == 1) {
                error = installLocationAbstractVariable.getLastError();
            } else {
                message = installLocationAbstractVariable.getLastError();
            }
        }

        // Called even with a null error, so that an error from an earlier call is cleared. The
        // plain message is set only when there is no error.
        setErrorMessage(error);

        if (error == null) {
            setMessage(message);
        }

        return complete;
    }
}
