package com.ibm.jsdt.eclipse.ui.wizards.customapp.pages;

import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.ui.decorated.DecoratedAbstractField;
import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.customapp.CustomAppInfo;
import com.ibm.jsdt.eclipse.customapp.CustomAppVariable;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.main.models.ValidatorPresets;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.bbp.pages.BBPModifiableVariablesPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.CustomAppWizard;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * This class represents the page in the Custom Application Wizard that handles the install location
 * specification for the application.
 * 
 * @see com.ibm.eec.fef.ui.wizards.EasyWizardPage
 * @see com.ibm.jsdt.eclipse.ui.UiPlugin
 * 
 */
public class InstallationLocationPage extends EasyWizardPage
{

    public static final String copyright = "(C) Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$

    /*******************************************************************************************************************
     * Instance variables.
     ******************************************************************************************************************/

    private Button fixedInstallPathButton;
    private Button variableInstallPathButton;
    private Button noInstallPathButton;
    private DecoratedTextField fixedInstallPathField;
    private Combo variableCombo;
    private Label topLabel;

    /** The field indent (to be applied in various layouts). */
    private static final int FIELD_INDENT = 20;

    /**
     * The zero argument constructor.
     * 
     */
    public InstallationLocationPage()
    {
        // The class name is the page name, the same form of key this class uses to look pages up
        // in the wizard's name-to-page map.
        super(InstallationLocationPage.class.getName(), "customapp_installation_location_page"); //$NON-NLS-1$
        setTitle(UiPlugin.getResourceString("customapp_install_location_title")); //$NON-NLS-1$
        setDescription(UiPlugin.getResourceString("customapp_install_location_description")); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("custom/custom.gif")); //$NON-NLS-1$
    }

    /**
     * Convenience method for getting the Custom App Info model this page is updating.
     * 
     * @return CustomAppInfo the model.
     */
    private CustomAppInfo getCustomAppInfo()
    {
        // This page must be hosted by a CustomAppWizard; in any other wizard this cast throws
        // ClassCastException.
        return ((CustomAppWizard) getWizard()).getCustomAppInfo();
    }

    /**
     * Response mechanism for text field changes.
     */
    ModifyListener filePathListener = new ModifyListener()
    {
        public void modifyText(ModifyEvent e)
        {
            // Typing a fixed path makes it the only install location, so the variable name is
            // cleared and the model never holds both at once.
            getCustomAppInfo().setInstallLocationFixedPath(fixedInstallPathField.getText());
            getCustomAppInfo().setInstallLocationVariableName(null);
            updateButtons();
        }
    };

    /**
     * Response mechanism for combo box changes.
     */
    SelectionListener comboListener = new SelectionAdapter()
    {
        public void widgetSelected(SelectionEvent e)
        {
            // Choosing a variable clears the fixed path, the reverse of the text listener, so only
            // one of the two is ever set. The text stays in the disabled field.
            getCustomAppInfo().setInstallLocationVariableName(variableCombo.getText());
            getCustomAppInfo().setInstallLocationFixedPath(null);
            updateButtons();
        }
    };

    /**
     * This method creates the SWT widgets that make up this page.
     * 
     * @see org.eclipse.swt.widgets.Composite#layout(boolean)
     * @see org.eclipse.swt.widgets.Control#setLayoutData(Object)
     * @see org.eclipse.swt.layout.GridLayout
     * @see org.eclipse.swt.layout.GridData
     */
    public void doCreateControl(Composite parent)
    {
        // The option listener (control for the radio buttons)
        SelectionListener optionListener = new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                // Each branch writes the whole model state for its option: the variable name, the
                // fixed path (one of the two null) and the install files flag. SWT fires this
                // listener for both the deselected and the newly selected radio button. Each run
                // reads only the current selections, so running it twice gives the same result.
                if (variableInstallPathButton.getSelection())
                {
                    variableCombo.setEnabled(true);
                    fixedInstallPathField.setRequired(false);
                    fixedInstallPathField.setEnabled(false);
                    getCustomAppInfo().setInstallLocationVariableName(variableCombo.getText());
                    getCustomAppInfo().setInstallLocationFixedPath(null);
                    getCustomAppInfo().setInstallFilesSelection(false);
                }
                else
                {
                    if (noInstallPathButton.getSelection())
                    {
                        variableCombo.setEnabled(false);
                        fixedInstallPathField.setRequired(false);
                        fixedInstallPathField.setEnabled(false);
                        getCustomAppInfo().setInstallLocationFixedPath(null);
                        getCustomAppInfo().setInstallLocationVariableName(null);
                        getCustomAppInfo().setInstallFilesSelection(true);
                    }
                    else
                    {
                        // Whenever neither the variable button nor the no-path button is selected,
                        // this is treated as the fixed path option. Only this option makes the
                        // field required.
                        variableCombo.setEnabled(false);
                        fixedInstallPathField.setRequired(true);
                        fixedInstallPathField.setEnabled(true);
                        getCustomAppInfo().setInstallLocationVariableName(null);
                        // The path is re-read from the field, so text typed earlier and left in
                        // the disabled field goes back into the model when this option is chosen
                        // again.
                        getCustomAppInfo().setInstallLocationFixedPath(fixedInstallPathField.getText());
                        getCustomAppInfo().setInstallFilesSelection(false);
                    }
                }

                updateButtons();
            }
        };
        
        parent.setLayout(new GridLayout(1, false));

        // The label at top of page
        topLabel = new Label(parent, SWT.WRAP);
        // The width hint of 100 stops the wrapping label from asking for the width of its whole
        // unwrapped text. It then takes the page width through fill and grab.
        topLabel.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).hint(100,SWT.DEFAULT).create());

        // The button for providing the default installation path
        fixedInstallPathButton = new Button(parent, SWT.RADIO);
        fixedInstallPathButton.setText(UiPlugin.getResourceString("customapp_install_location_radio_label1")); //$NON-NLS-1$
        fixedInstallPathButton.setLayoutData(GridDataFactory.fillDefaults().create());
        fixedInstallPathButton.addSelectionListener(optionListener);

        // The field for the fixed install path field.
        fixedInstallPathField = new DecoratedTextField(parent, SWT.BORDER);
        fixedInstallPathField.setLayoutData(GridDataFactory.fillDefaults().hint(100,SWT.DEFAULT).create());
        // The field is not required at creation. The option listener makes it required only while
        // the fixed path option is selected.
        fixedInstallPathField.setRequired(false);
        // Characters in the invalid set are rejected by the base Validator. The custom check then
        // requires a leading "/" and, for Unix targets, a length no longer than the "path_unix"
        // preset's maximum.
        Validator fixedInstallPathValidator = new Validator() {
            // Customize the response in case of bad prefix or max length being
            // violated
            {
                /*
                 * Here, the user can enter whatever they want when specifying the
                 * default install location, but we do want to exclude certain bad characters.
                 */
                setInvalidCharacters("\"*;<>?|");//$NON-NLS-1$
            }

            protected boolean checkCustomValidation(String value)
            {
                boolean valid = true;
                // The leading "/" rule applies to every target. isTargetedToUnix only gates the
                // length check below.
                if (!value.startsWith("/")) //$NON-NLS-1$
                {
                    valid = false;
                    setErrorMessage(UiPlugin.getResourceString("customapp_install_location_invalid_linux_ifs_path", //$NON-NLS-1$
                            new String[] { computeEllipsizedValue(value, 45) }));
                }

                /*
                 * If target is Unix, we only allow a restricted length path
                 */
                else if (getCustomAppInfo().isTargetedToUnix()
                        && value.length() > ValidatorPresets.getPreset("path_unix").getValidator(null) //$NON-NLS-1$
                                .getMaximumLength())
                {
                    // This branch is reached only for a path that starts with "/", on a Unix
                    // target, when the path is longer than the preset maximum. Paths for other
                    // targets get no length limit here.
                    valid = false;
                    setErrorMessage(UiPlugin.getResourceString("customapp_install_location_linux_path_too_long", //$NON-NLS-1$
                            new String[] {
                                computeEllipsizedValue(value, 45),
                                String.valueOf(ValidatorPresets.getPreset("path_unix").getValidator(null) //$NON-NLS-1$
                                        .getMaximumLength()) }));
                }

                return valid;
            }
        };
        fixedInstallPathField.setValidator(fixedInstallPathValidator);
        // Each keystroke updates the model and calls updateButtons, so the page's complete state
        // is checked again while typing.
        fixedInstallPathField.addModifyListener(filePathListener);
        /*
         * The Grid Data for the button to provide the variable to use for the installation
         * location.
         */
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = 1;

        // The button for specifying the variable to use for the installation path
        variableInstallPathButton = new Button(parent, SWT.RADIO);
        variableInstallPathButton.setText(UiPlugin.getResourceString("customapp_install_location_radio_label2")); //$NON-NLS-1$
        variableInstallPathButton.setLayoutData(data);
        variableInstallPathButton.addSelectionListener(optionListener);

        /*
         * The Grid Data for the combo box when specifying the variable to use for the install
         * location.
         */
        data = new GridData(GridData.FILL_HORIZONTAL);
        // The decoration width is added so the undecorated combo lines up with the text of the
        // decorated field, which is itself indented by FIELD_INDENT.
        data.horizontalIndent = FIELD_INDENT + DecoratedAbstractField.decorationWidth;

        // The 'combo box' for specifying an existing variable to use for the install location
        variableCombo = new Combo(parent, SWT.BORDER | SWT.DROP_DOWN | SWT.READ_ONLY);
        variableCombo.setLayoutData(data);
        // The combo is read-only, so only listed variable names can be chosen. It stays disabled
        // until the variable option is selected.
        variableCombo.setEnabled(false);
        variableCombo.addSelectionListener(comboListener);
        
        // The button for deploying without an installation directory
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = 1;
        noInstallPathButton = new Button(parent, SWT.RADIO);
        noInstallPathButton.setText(UiPlugin.getResourceString("customapp_install_location_radio_label3")); //$NON-NLS-1$
        noInstallPathButton.setLayoutData(data);
        noInstallPathButton.addSelectionListener(optionListener);
       
    }

    /**
     * Initializes the page composition, primarily by setting the contents of various widgets on the page.
     * 
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardPage#doPreEnterPanelActions()
     */
    public void doPreEnterPanelActions()
    {
        // Gather up all the file path variables from the wizard
        List<CustomAppVariable> variables = new ArrayList<CustomAppVariable>(
                getCustomAppInfo().getSubWizardInfo().getCustomAppVariableCache().values());
        ArrayList<String> filePathVariables = new ArrayList<String>();
        // index is a position among file path variables only, because i counts only matching
        // entries. For example, with variables A (file path), B (other) and C (file path), and C
        // saved, the combo holds [A, C] and index is 1. If the saved name is missing or null,
        // index stays 0 and the first item is shown.
        int index = 0;
        int i = 0;
        for (CustomAppVariable variable : variables)
        {
            String type = (String) variable.getData().get("variable_type");//$NON-NLS-1$
            if (type != null && type.equals("filePathVariable"))//$NON-NLS-1$
            {
                filePathVariables.add(variable.getName());
                if (variable.getName().equals(getCustomAppInfo().getInstallLocationVariableName()))
                    index = i;
                i++;
            }
        }

        // Decide what we're doing based on number of variables we found
        if (filePathVariables.size() > 0)
        {
            // Put the list of file path variables in the combo box
            variableCombo.setItems(filePathVariables.toArray(new String[filePathVariables.size()]));
            // A programmatic select does not fire comboListener, so the model's variable name is
            // not changed here.
            variableCombo.select(index);

            // Show the label and all the radio button options
            topLabel.setText(UiPlugin.getResourceString("customapp_install_location_label"));//$NON-NLS-1$
            fixedInstallPathButton.setVisible(true);
            ((GridData) fixedInstallPathButton.getLayoutData()).exclude = false;
            noInstallPathButton.setVisible(true);
            ((GridData) fixedInstallPathButton.getLayoutData()).exclude = false;
            // With the radio buttons shown, the field is indented under its button. In the
            // field-only layout below it has no indent.
            fixedInstallPathField.setLayoutData(GridDataFactory.fillDefaults().hint(100,SWT.DEFAULT).indent(FIELD_INDENT, 0).create());
            variableInstallPathButton.setVisible(true);
            variableCombo.setVisible(true);
            // If a fixed path has been specified, show it
            if (getCustomAppInfo().getInstallLocationFixedPath() != null)
            {
                // A null fixed path leaves whatever text the field already holds.
                fixedInstallPathField.setText(getCustomAppInfo().getInstallLocationFixedPath());
            }

            // Choose the radio button based on whether the installation location fixed path
            // or variable has been set
            fixedInstallPathButton.setSelection(false);
            variableInstallPathButton.setSelection(false);
            noInstallPathButton.setSelection(false);
            if (getCustomAppInfo().getInstallLocationVariableName() != null)
            {
                variableInstallPathButton.setSelection(true);
                variableCombo.setEnabled(true);
                fixedInstallPathField.setEnabled(false);
            }
            else { if (getCustomAppInfo().getInstallFilesSelection())
            {
                noInstallPathButton.setSelection(true);
                noInstallPathButton.setEnabled(true);
                fixedInstallPathField.setEnabled(false);
                variableCombo.setEnabled(false);
            }
            else
            {
                fixedInstallPathButton.setSelection(true);
                fixedInstallPathField.setEnabled(true);
                variableCombo.setEnabled(false);
            }
            }
        }
        /*
         * If there are no file path variables, then note that no variables of this type have been
         * found and ask for a fixed path!
         */
        else
        {
            topLabel.setText(UiPlugin.getResourceString("customapp_install_location_label2"));//$NON-NLS-1$
            fixedInstallPathButton.setVisible(false);
            ((GridData) fixedInstallPathButton.getLayoutData()).exclude = true;
            fixedInstallPathField.setEnabled(true);

            // If a fixed path has been specified, show it
            if (getCustomAppInfo().getInstallLocationFixedPath() != null)
            {
                fixedInstallPathField.setText(getCustomAppInfo().getInstallLocationFixedPath());
            }
            // No variable can be chosen on this layout, so any name left from an earlier visit is
            // cleared.
            getCustomAppInfo().setInstallLocationVariableName(null);
            getCustomAppInfo().setInstallFilesSelection(false);
            noInstallPathButton.setSelection(false);

            // Make the other components of the screen invisible
            variableInstallPathButton.setVisible(false);
            variableCombo.setVisible(false);
            noInstallPathButton.setVisible(false);
            fixedInstallPathField.setLayoutData(GridDataFactory.fillDefaults().hint(100,SWT.DEFAULT).create());
        }
        // Changing layout data and exclude flags does not lay the page out again. This call lays
        // out the page's parent and all of its descendants so the changes take effect.
        getControl().getParent().layout(true, true);
    }

    /**
     * Retrieves the next wizard page that follows this page.
     * <p>
     * If the wizard handles blueBusiness applications with post-deployment customization, the
     * 'blueBusiness' page is returned. Otherwise, the appropriate page for specifying the
     * command line information for the appropriate entry type will be returned.
     * 
     * @see org.eclipse.jface.wizard.IWizardPage#getNextPage
     */
    public IWizardPage getNextPage()
    {
        IWizardPage nextPage = null;

        // The modifiable variables page follows only on the blueBusiness platform, and only when
        // at least one variable can be changed after deployment.
        if (getCustomAppInfo().isBlueBusinessPlatform()
                && getCustomAppInfo().getVariablesElibibleForPostDeploymentModification().size() > 0)
        {
            // Get the name to page map from the wizard and retrieve the page for this key,
            // which is
            // the name of the modifiable variables page
            nextPage = ((CustomAppWizard) getWizard()).getNameToPageMap()
                    .get(BBPModifiableVariablesPage.class.getName());

        }

        // This fallback also covers a map with no entry for the modifiable variables page.
        if (nextPage == null)
        {
            nextPage = getInstallInvocationPage();
        }

        return nextPage;
    }

    /**
     * Retrieves the appropriate page for specifying the command line information for the appropriate entry type
     * 
     * @return The desired wizard page
     * 
     */
    public IWizardPage getInstallInvocationPage()
    {
        // The first matching program type wins. The result stays null when no type matches or the
        // map has no page for it, and a null next page means Next has no target.
        IWizardPage nextPage = null;
        /*
         * If the wizard handles Java-based archive files, the 'Java' page is returned.
         */
        if (getCustomAppInfo().getMainProgram().isJavaProgram())
        {
            // Get the name to page map from the wizard and retrieve the page for this key,
            // which is
            // the name of the JavaProgram page
            nextPage = ((CustomAppWizard) getWizard()).getNameToPageMap().get(
                    JavaTypeInstallInvocationPage.class.getName());
        }

        /*
         * If the wizard handles Ant-based archive files, the 'Ant' page is returned.
         */
        else if (getCustomAppInfo().getMainProgram().isAntProgram())
        {
            // Get the name to page map from the wizard and retrieve the page for this key,
            // which is
            // the name of the AntProgram page
            nextPage = ((CustomAppWizard) getWizard()).getNameToPageMap().get(
                    AntTypeInstallInvocationPage.class.getName());
        }

        /*
         * If the wizard handles InstallShield-based archive files, the 'InstallShield' page is
         * returned.
         */
        else if (getCustomAppInfo().getMainProgram().isIsmpProgram())
        {
            // Get the name to page map from the wizard and retrieve the page for this key,
            // which is
            // the name of the InstallShield page
            nextPage = ((CustomAppWizard) getWizard()).getNameToPageMap().get(
                    IsmpTypeInstallInvocationPage.class.getName());
        }
        else if (getCustomAppInfo().getMainProgram().isIimProgram())
        {
            // Get the name to page map from the wizard and retrieve the page for this key,
            // which is
            // the name of the Iim page
            nextPage = ((CustomAppWizard) getWizard()).getNameToPageMap().get(
                    IimTypeInstallInvocationPage.class.getName());
        }
        /*
         * If the wizard handles Other-based archive files, the 'Other' page is returned.
         */
        else if (getCustomAppInfo().getMainProgram().isOtherProgram())
        {
            // Get the name to page map from the wizard and retrieve the page for this key,
            // which is
            // the name of the OtherProgram page
            nextPage = ((CustomAppWizard) getWizard()).getNameToPageMap().get(
                    OtherTypeInstallInvocationPage.class.getName());
        }
        /*
         * If the wizard handles SystemCommand-based archive files, the 'SystemCommand' page is
         * returned.
         */
        else if (getCustomAppInfo().getMainProgram().isSystemCommandProgram())
        {
            // Get the name to page map from the wizard and retrieve the page for this key,
            // which is
            // the name of the SystemCommandProgram page
            nextPage = ((CustomAppWizard) getWizard()).getNameToPageMap().get(
                    SystemCommandTypeInstallInvocationPage.class.getName());
        }
        else if (getCustomAppInfo().getMainProgram().isIbmiProgram())
        {
            // Get the name to page map from the wizard and retrieve the page for this key,
            // which is
            // the name of the IBM i program page
            nextPage = ((CustomAppWizard) getWizard()).getNameToPageMap().get(
                    IbmiProgramTypeInstallInvocationPage.class.getName());
        }
        else if (getCustomAppInfo().getMainProgram().isIbmiCommandProgram())
        {
            // Get the name to page map from the wizard and retrieve the page for this key,
            // which is
            // the name of the IBM i command page
            nextPage = ((CustomAppWizard) getWizard()).getNameToPageMap().get(
                    IbmiCommandTypeInstallInvocationPage.class.getName());
        }

        return nextPage;
    }

    /**
     * Allows page subclasses to add additional checks to the 'complete' determination for the page. This consists of
     * validating the fixed install path.
     * 
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardPage#doIsPageComplete()
     */
    public boolean doIsPageComplete()
    {
        boolean complete = true;
        String errorMsg = null;
        // The fixed path is checked when its option is selected, or when the combo is hidden
        // because no file path variables exist. The variable and no-path options always count as
        // complete here.
        if (fixedInstallPathButton.getSelection() || !variableCombo.isVisible())
        {
            // If the fixed path is selected and it doesn't have anything in it, return
            // immediately
            if ((fixedInstallPathField.getText() == null || fixedInstallPathField.getText().trim().equals(""))//$NON-NLS-1$
                    && fixedInstallPathButton.getSelection())
            {
                // Blank or whitespace-only text makes the page incomplete only while the fixed
                // button is selected, and no error message is set for it.
                complete = false;
            }
            else if (fixedInstallPathField.getText() != null && !fixedInstallPathField.getText().trim().equals(""))//$NON-NLS-1$
            {
                // Non-blank text runs the field's validator: invalid characters, the leading "/"
                // and the Unix length limit.
                complete = fixedInstallPathField.validate();
                if (!complete)
                    errorMsg = fixedInstallPathField.getValidator().getErrorMessage();
            }
        }

        // The message, the field's error state and its tooltip are reset on every check, so an old
        // error clears once the input passes or another option is chosen.
        setErrorMessage(errorMsg);
        fixedInstallPathField.setError(errorMsg != null);
        fixedInstallPathField.setToolTipText(errorMsg == null ? UiPlugin
                .getResourceString("customapp_install_location_description") : errorMsg);//$NON-NLS-1$
        return complete;
    }

    /**
     * This method will always return TRUE, as the user can always end the wizard by
     * finish.
     * 
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardPage#performFinish()
     */
    @Override
    public boolean performFinish()
    {
        // Finish is accepted from this page with no further work.
        return true;
    }

    /*******************************************************************************************************************
     * protected methods.
     ******************************************************************************************************************/

    /**
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardPage#getHelpPluginName()
     */
    protected String getHelpPluginName()
    {
        return "com.ibm.jsdt.eclipse.help"; //$NON-NLS-1$
    }
}
