/*
 * Builds the first custom-application wizard page, where the user picks a program type, an
 * installation image directory and, optionally, a response file with its type. Each choice is
 * written into the wizard's shared CustomAppInfo model as it changes. Combo items are the
 * translated names of resource keys, and two lazily built maps turn the chosen display text back
 * into the key that the model stores. Picking a program type can force the response-file checkbox
 * on and changes whether the image field is required. The checkbox enables the response-file
 * controls and toggles their validation exemption. getNextPage routes by the model's program type
 * and flags, and leaving the page warns once about a META-INF manifest in the image folder before
 * saving the checkbox state.
 */
package com.ibm.jsdt.eclipse.ui.wizards.customapp.pages;

import com.ibm.eec.fef.ui.decorated.DecoratedComboField;
import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.jsdt.eclipse.customapp.CustomAppUtils;
import com.ibm.jsdt.eclipse.customapp.UserProgram;
import com.ibm.jsdt.eclipse.main.responsefile.ResponseFileUtils;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.bbp.pages.CustomAppBBPPortsDescriptionPage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;

/**
 * This class implements a page that asks for information about the custom
 * application such as its program type, where the install files are and
 * whether it uses a response file.
 */
public class ApplicationInformationPage extends CustomWizardPage {

    public static final String copyright = "(C) Copyright IBM Corporation 2007, 2009.";

    /*
     * Resource keys for the possible response file types.
     */
    public static final List<String> RSP_TYPE_KEYS = Arrays.asList(new String[] { "rspview_properties_rsp_type",
            "rspview_ismp_rsp_type", "rspview_cid_rsp_type", "rspview_iss_rsp_type", "rspview_xml_rsp_type" });

    /**
     * Both combos show translated type names, while the model stores resource keys, so every
     * selection passes through programTypeMap or rspTypeMap.
     */
    private DecoratedComboField programTypeCombo;
    private DecoratedComboField rspTypeCombo;
    private DecoratedTextField imageField;
    private DecoratedTextField rspFileField;
    private SelectionListener checkboxListener;
    private SelectionListener programTypeComboListener;
    private SelectionListener rspTypeComboListener;
    /**
     * Sorted display names built once from the key maps and cached, so the combo order is the same
     * on every call.
     */
    private String[] programComboItems;
    private String[] rspComboItems;
    private ModifyListener imageFieldListener;
    private ModifyListener rspFieldListener;
    /**
     * Keyed by translated display name, with the resource key as the value; built lazily on first
     * use and never rebuilt.
     */
    private Map<String, String> programTypeMap;
    private Map<String, String> rspTypeMap;
    private Button rspFileBrowseButton;
    private Label rspFileLabel;
    private Label rspTypeLabel;
    private Button responseFileCheckbox;
    /**
     * Set once the manifest warning has been shown, so it is not repeated on every exit; the image
     * field's modify listener clears it, so a new path can warn again.
     */
    private boolean warningDisplayed = false;

    /**
     * Default Constructor
     */
    public ApplicationInformationPage() {
        // Uses the class name as the page name, matching the class-name strings that getNextPage
        // passes to getPage to find other pages.
        super(ApplicationInformationPage.class.getName(), "customapp_wizard_application_information_page");
        setTitle(UiPlugin.getResourceString("customapp_application_information_page_title"));
        setDescription(UiPlugin.getResourceString("customapp_application_information_page_description"));
    }

    /**
     * Creates the control for this panel.
     * 
     * @param parent
     *            the parent composite.
     */
    @Override
    public void doCreateControl(Composite parent) {

        // One outer column; bigGroup fills the page and stacks the type/image grid, a spacer, the
        // checkbox and the response-file grid vertically.
        parent.setLayout(new GridLayout(1, false));
        Composite bigGroup = new Composite(parent, SWT.NONE);
        bigGroup.setLayout(new GridLayout(1, false));
        GridData data = new GridData(GridData.FILL_BOTH);
        bigGroup.setLayoutData(data);

        /*
         * Create the control for the program type field
         */
        data = new GridData(GridData.FILL_HORIZONTAL);
        Composite group = new Composite(bigGroup, SWT.NONE);
        group.setLayoutData(data);
        // Three columns: label, field, then either a browse button or a combo spanning the last
        // two cells.
        GridLayout groupLayout = GridLayoutFactory//
                .fillDefaults()//
                .numColumns(3)//
                .create();
        group.setLayout(groupLayout);

        /*
         * Program Type Field
         */
        Label programTypeLabel = new Label(group, SWT.NONE);
        programTypeLabel.setText(UiPlugin.getResourceString("customapp_application_type_label"));

        // Read-only, so only listed types can be chosen and every selection is a key of
        // programTypeMap.
        programTypeCombo = new DecoratedComboField(group, SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN);
        programTypeCombo.setRequired(true);
        // Caching registers the combo, with its required-field message, in the decorated-field
        // checks that doIsPageComplete relies on.
        cacheDecoratedField(programTypeCombo, UiPlugin.getResourceString("customapp_need_application_type"));
        programTypeCombo.getCombo().setItems(getProgramComboItems());
        data = new GridData(GridData.FILL_HORIZONTAL);
        // Spans the field and button columns because the program type row has no browse button.
        data.horizontalSpan = 2;
        programTypeCombo.setLayoutData(data);
        programTypeCombo.getCombo().addSelectionListener(getProgramTypeComboListener());

        // When the model already holds a program type key, it is shown here as its translated
        // name, which matches one of the combo items.
        if (getCustomAppInfo().isProgramTypeSelected())
            this.programTypeCombo.setText(CustomAppUtils.getResourceString(getMainProgram().getProgramType()));

        /*
         * Image Location Field
         */
        Label locateImageLabel = new Label(group, SWT.NONE);
        locateImageLabel.setText(UiPlugin.getResourceString("customapp_locate_image_label"));

        imageField = new DecoratedTextField(group, SWT.BORDER);
        // The image validator and the response-file validator differ in their last two flags, so
        // the two fields check a path differently.
        imageField.setValidator(CustomAppUtils.getFilePathValidator(
                true,
                false,
                true));
        this.cacheDecoratedField(
                imageField,
                UiPlugin.getResourceString("customapp_need_image_location"),
                UiPlugin.getResourceString("customapp_installation_image_tooltip"));
        data = new GridData(GridData.FILL_HORIZONTAL);
        // widthHint gives a small preferred width, so a long saved path does not widen the page,
        // while FILL_HORIZONTAL still stretches the field.
        data.widthHint = 100;
        imageField.setLayoutData(data);
        imageField.setRequired(true);
        // The modify listener is attached before the saved path is filled in, so any modify event
        // from that initial text also updates the model.
        imageField.addModifyListener(getImageFieldListener());
        // A null saved path becomes empty text.
        imageField.setText(getCustomAppInfo().getImageDirectoryPath() == null ? "" : getCustomAppInfo()
                .getImageDirectoryPath());

        Button directoryBrowseButton = new Button(group, SWT.NONE);
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        directoryBrowseButton.setText(UiPlugin.getResourceString("dbapp_browse_button_label"));
        // After a browse, updateButtons re-evaluates page completeness because the image field may
        // have changed.
        directoryBrowseButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                doImageDirectoryBrowse();
                updateButtons();
            }
        });

        /*
         * Spacer
         */
        new Label(bigGroup, SWT.NONE).setLayoutData(GridDataFactory//
                .swtDefaults()//
                .span(2, 1)//
                .create());

        /*
         * Response File checkbox
         */
        responseFileCheckbox = new Button(bigGroup, SWT.CHECK);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.verticalIndent = 5;
        responseFileCheckbox.setLayoutData(data);
        responseFileCheckbox.setText(UiPlugin.getResourceString("customapp_rsp_file_question_label"));
        // The box starts checked if the model says so, or on a first run (not a rerun) when the
        // main program is Ant or ISMP. For example, a first run with an Ant program starts checked
        // even when getHasResponseFile is false.
        boolean hasRspFile = getCustomAppInfo().getHasResponseFile() ||
                (!getWizard().isRerun() && getMainProgram().isAntProgram()) ||
                (!getWizard().isRerun() && getMainProgram().isIsmpProgram());
        responseFileCheckbox.setSelection(hasRspFile);
        // The checkbox only drives enablement here; the model's hasResponseFile flag is written in
        // doExitPanelActions.
        responseFileCheckbox.addSelectionListener(getCheckboxListener());

        /*
         * Composite for the Grid for response files
         */
        Composite responseFileWidget = new Composite(bigGroup, SWT.NONE);
        GridLayout rfwLayout = GridLayoutFactory//
                .fillDefaults()//
                .numColumns(3)//
                .create();

        responseFileWidget.setLayout(rfwLayout);
        data = new GridData(GridData.FILL_HORIZONTAL);
        // Indented so the response-file controls sit under the checkbox that governs them.
        data.horizontalIndent = 25;
        responseFileWidget.setLayoutData(data);

        rspFileLabel = new Label(responseFileWidget, SWT.NONE);
        rspFileLabel.setText(UiPlugin.getResourceString("customapp_rsp_file_name_label"));

        rspFileField = new DecoratedTextField(responseFileWidget, SWT.BORDER);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        rspFileField.setLayoutData(data);
        rspFileField.setRequired(true);
        // Required and validated, but exempted while the checkbox is off, through
        // setResponseFileControlsEnabled.
        rspFileField.setValidator(CustomAppUtils.getFilePathValidator(true, true, false));
        cacheDecoratedField(
                rspFileField,
                UiPlugin.getResourceString("customapp_need_response_file"));
        rspFileField.addModifyListener(getRspFieldListener());
        // A null saved response file path becomes empty text; the listener is already attached.
        rspFileField.setText(getCustomAppInfo().getResponseFilePath() == null ? "" : getCustomAppInfo().getResponseFilePath());

        rspFileBrowseButton = new Button(responseFileWidget, SWT.NONE);
        rspFileBrowseButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        rspFileBrowseButton.setText(UiPlugin.getResourceString("dbapp_browse_button_label"));
        rspFileBrowseButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                doResponseFileBrowse();
                updateButtons();
            }
        });

        rspTypeLabel = new Label(responseFileWidget, SWT.NONE);
        rspTypeLabel.setText(UiPlugin.getResourceString("customapp_rsp_file_type_label"));

        rspTypeCombo = new DecoratedComboField(responseFileWidget, SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN);
        rspTypeCombo.setRequired(true);

        // Items are the sorted translated response-file type names from rspTypeMap.
        rspTypeCombo.setItems(getRspComboItems());
        rspTypeCombo.getCombo().addSelectionListener(getRspTypeComboListener());
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        data.horizontalSpan = 2;
        rspTypeCombo.setLayoutData(data);

        // Restores a saved response-file type key as its translated name; with no saved type the
        // combo starts empty.
        if (getCustomAppInfo().getResponseFileType() != null) {
            rspTypeCombo.setText(CustomAppUtils.getResourceString(getCustomAppInfo().getResponseFileType()));
        }
        cacheDecoratedField(
                rspTypeCombo,
                UiPlugin.getResourceString("customapp_need_response_file_type"));

        // Runs after every response-file control exists and has been cached, so enablement and
        // validation exemption reach all of them. Enablement follows hasRspFile, matching the
        // checkbox.
        setResponseFileControlsEnabled(hasRspFile);

    }

    /**
     * Updates the application id and whether the image location is required
     * before the page is shown.
     */
    @Override
    public void doPreEnterPanelActions() {

        // Only SAT applications have the wizard refresh the application id, and this happens each
        // time the page is entered.
        if (getCustomAppInfo().isSAT()) {
            getWizard().doApplicationId();
        }
        // Recomputed on every entry, not only at creation, so the requirement follows the current
        // program type and application kind.
        this.getImageField().setRequired(isImageRequired());

    }

    /**
     * Created once and reused. A selection stores the chosen type in the model and refreshes the
     * wizard buttons.
     */
    private SelectionListener getProgramTypeComboListener() {
        if (programTypeComboListener == null) {
            programTypeComboListener = new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    setProgramType(programTypeCombo.getText());
                    updateButtons();
                }
            };
        }
        return programTypeComboListener;
    }

    /**
     * Created once and reused. A selection stores the response-file type key and refreshes the
     * buttons.
     */
    private SelectionListener getRspTypeComboListener() {

        if (rspTypeComboListener == null) {
            rspTypeComboListener = new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    setResponseFileType(rspTypeCombo.getText());
                    updateButtons();
                }
            };
        }
        return rspTypeComboListener;
    }

    /**
     * Collects the display names of the program type map and sorts them; HashMap key order is
     * unspecified, so sorting gives the combo a fixed alphabetical order.
     */
    private String[] getProgramComboItems() {

        if (programComboItems == null) {
            List<String> types = new ArrayList<String>();
            for (Iterator<String> it = getProgramTypeMap().keySet().iterator(); it.hasNext();) {
                types.add(it.next());
            }
            Collections.sort(types);
            programComboItems = types.toArray(new String[types.size()]);
        }

        return programComboItems;
    }

    /**
     * Same as the program list: the names of rspTypeMap, sorted and cached.
     */
    private String[] getRspComboItems() {
        if (rspComboItems == null) {
            List<String> types = new ArrayList<String>();
            for (Iterator<String> it = getRspTypeMap().keySet().iterator(); it.hasNext();) {
                types.add(it.next());
            }
            Collections.sort(types);
            rspComboItems = types.toArray(new String[types.size()]);
        }

        return rspComboItems;
    }

    /**
     * Each edit stores the path through java.io.File, which normalizes the string (for example, it
     * drops a trailing separator). It also resets the manifest warning so that the new path is
     * checked again on exit.
     */
    protected ModifyListener getImageFieldListener() {
        if (imageFieldListener == null) {
            imageFieldListener = new ModifyListener() {
                public void modifyText(ModifyEvent e) {
                    getCustomAppInfo().setImageDirectoryPath(
                            new File(getImageField().getText()).toString());
                    warningDisplayed = false;
                    updateButtons();
                }
            };
        }
        return imageFieldListener;
    }

    /**
     * Unlike the image listener, this stores the raw text without File normalization.
     */
    protected ModifyListener getRspFieldListener() {
        if (rspFieldListener == null) {
            rspFieldListener = new ModifyListener() {
                public void modifyText(ModifyEvent e) {
                    getCustomAppInfo().setResponseFilePath(getRspFileField().getText());
                    updateButtons();
                }
            };
        }
        return rspFieldListener;
    }

    private DecoratedTextField getImageField() {
        return this.imageField;
    }

    /**
     * Opens a directory chooser at the saved image path, if there is one. On OK it fills the field
     * and the model and returns true. On cancel it returns false and changes nothing.
     */
    private boolean doImageDirectoryBrowse() {
        boolean ok = false;

        DirectoryDialog dd = new DirectoryDialog(getShell());
        if (getCustomAppInfo().getImageDirectoryPath() != null) {
            dd.setFilterPath(getCustomAppInfo().getImageDirectoryPath());
        }
        dd.setMessage(UiPlugin.getResourceString("customapp_image_browse_message"));
        dd.setText(UiPlugin.getResourceString("customapp_image_browse_message_title"));

        // open returns null when the user cancels.
        String chosenPath = dd.open();

        if (chosenPath != null) {
            this.getImageField().setText(chosenPath);
            getCustomAppInfo().setImageDirectoryPath(new File(chosenPath).toString());
            ok = true;
        }

        return ok;
    }

    protected boolean doResponseFileBrowse() {

        boolean ok = false;
        FileDialog fd = new FileDialog(getShell());

        // Set the default directory.
        if ((getCustomAppInfo().getResponseFilePath() != null) && (getCustomAppInfo().getResponseFilePath().length() > 0)) {
            fd.setFilterPath(getCustomAppInfo().getResponseFilePath());
        }
        else if ((getCustomAppInfo().getImageDirectoryPath() != null) && (getCustomAppInfo().getImageDirectoryPath().length() > 0)) {
            fd.setFilterPath(getCustomAppInfo().getImageDirectoryPath());
        }

        // Set the browse dialog message.
        fd.setText(UiPlugin.getResourceString("customapp_rsp_file_browse_message"));

        // open dialog
        String chosenPath = fd.open();

        // A null path means the dialog was cancelled, so the field and the model stay unchanged
        // and false is returned.
        if (chosenPath != null) {
            // set the selected text and source object
            File tmpRspFile = new File(chosenPath);
            // The field and the model both receive the File-normalized path.
            this.getRspFileField().setText(tmpRspFile.toString());
            getCustomAppInfo().setResponseFilePath(tmpRspFile.toString());
            ok = true;
        }

        return ok;
    }

    private DecoratedTextField getRspFileField() {
        return this.rspFileField;
    }

    private DecoratedComboField getRspTypeCombo() {
        return this.rspTypeCombo;
    }

    private void setProgramType(String selection) {
        /*
         * Get the resource key and set up the response file controls accordingly.
         */
        if ((selection != null) && (!selection.equals(""))) {
            // Maps the translated selection back to its resource key, so the comparisons below
            // don't depend on the display language.
            String progType = getProgramTypeMap().get(selection);

            // By Java precedence this reads (Ant and (BBP or Foundations)) or ISMP or IIM. For
            // example, an Ant program outside BBP and Foundations goes to the else branch and
            // keeps the saved response-file choice, while ISMP always forces the checkbox on.
            if (progType.equals("customapp_ant_program_type")
                    &&
                    (getCustomAppInfo().isBlueBusinessPlatform() ||
                            getCustomAppInfo().isFoundations()) ||
                    progType.equals("customapp_ismp_program_type") ||
                    progType.equals("customapp_iim_program_type")) {
                // Enables the controls and checks the box together so they agree; the model flag
                // itself is saved only on exit.
                setResponseFileControlsEnabled(true);
                getResponseFileCheckbox().setSelection(true);
            }
            else {
                // Other types restore the saved flag, which undoes a box forced on by an earlier
                // selection on this page.
                setResponseFileControlsEnabled(getCustomAppInfo().getHasResponseFile());
                getResponseFileCheckbox().setSelection(getCustomAppInfo().getHasResponseFile());
            }

            // The type is set on the model before isImageRequired runs, because that check reads
            // the main program's type.
            getMainProgram().setProgramType(CustomAppUtils.getProgramType(selection));
            getImageField().setRequired(isImageRequired());

        }
        else {
            // An empty selection clears the program type to an empty string rather than null.
            getMainProgram().setProgramType("");
        }
    }

    /**
     * @return returns whether or not an image location directory is required.
     */
    private boolean isImageRequired() {

        // Required by default. Exempt cases: system commands always; SAT with an IBM i command,
        // IBM i program, Ant or Java; Blue Business Platform with an IBM i command or program. For
        // example, a Java program's image is optional under SAT but required under Blue Business
        // Platform.
        boolean isRequired = true;
        if (getMainProgram().isSystemCommandProgram()) {
            isRequired = false;
        }
        else
            if (getCustomAppInfo().isSAT()) {
                if (getMainProgram().isIbmiCommandProgram() ||
                        getMainProgram().isIbmiProgram() ||
                        getMainProgram().isAntProgram() ||
                        getMainProgram().isJavaProgram()) {
                    isRequired = false;
                }
            }
            else if (getCustomAppInfo().isBlueBusinessPlatform()) {
                if (getMainProgram().isIbmiCommandProgram() ||
                        getMainProgram().isIbmiProgram()) {
                    isRequired = false;
                }
            }

        return isRequired;
    }

    private Map<String, String> getProgramTypeMap() {
        if (programTypeMap == null) {
            programTypeMap = new HashMap<String, String>();
            Iterator<String> it = CustomAppUtils.PROGRAM_TYPE_KEYS.iterator();
            // Read once when the map is built, so the cached map keeps this filtering for the
            // page's lifetime.
            boolean disallowI5Commands = !getWizard().shouldAllowI5Commands();

            while (it.hasNext()) {
                String bundleKey = it.next();
                // Precedence groups this as (disallow and an IBM i type) or (IIM and (BBP or
                // Foundations)); a key that matches either side is left out of the map and so out
                // of the combo.
                if (disallowI5Commands
                        &&
                        (bundleKey.equals("customapp_ibmi_command_program_type") || bundleKey
                                .equals("customapp_ibmi_program_program_type"))
                        ||
                        bundleKey.equals("customapp_iim_program_type")
                        &&
                        (getCustomAppInfo().isBlueBusinessPlatform() ||
                                getCustomAppInfo().isFoundations())) {
                    // Skip the i5 types when i5 app install is not allowed, and IIM for
                    // Blue Business Platform or Foundations.
                }
                else {
                    // Keyed by the translated name; if two keys had the same translation, the
                    // later one would replace the earlier.
                    programTypeMap.put(CustomAppUtils.getResourceString(bundleKey), bundleKey);
                }

            }
        }
        return programTypeMap;
    }

    private void setResponseFileType(String selection) {
        if ((selection != null) && (!selection.equals(""))) {
            // Stores the resource key for the chosen translated name; a null or empty selection
            // stores an empty string.
            getCustomAppInfo().setResponseFileType(getRspTypeMap().get(selection));
        }
        else {
            getCustomAppInfo().setResponseFileType("");
        }
    }

    private Map<String, String> getRspTypeMap() {
        if (rspTypeMap == null) {
            rspTypeMap = new HashMap<String, String>();
            Iterator<String> it = RSP_TYPE_KEYS.iterator();
            while (it.hasNext()) {
                String bundleKey = it.next();
                // Response-file type names are translated through ResponseFileUtils rather than
                // CustomAppUtils.
                rspTypeMap.put(ResponseFileUtils.getResourceString(bundleKey), bundleKey);
            }
        }
        return rspTypeMap;
    }

    private void setResponseFileControlsEnabled(boolean enable) {
        // Each widget is null-checked, so calling this before the controls exist leaves them
        // untouched.
        if (getRspFileField() != null) {
            getRspFileField().setEnabled(enable);
        }

        if (getRspFileBrowseButton() != null) {
            getRspFileBrowseButton().setEnabled(enable);
        }

        if (getRspTypeCombo() != null) {
            getRspTypeCombo().setEnabled(enable);
        }

        if (getRspFileLabel() != null) {
            getRspFileLabel().setEnabled(enable);
        }

        if (getRspTypeLabel() != null) {
            getRspTypeLabel().setEnabled(enable);
        }

        // Disabled fields become exempt and enabled ones stop being exempt, so an unchecked box
        // does not block completion because of an empty response file path or type.
        changeFieldExemption(getRspFileField(), !enable);
        changeFieldExemption(getRspTypeCombo(), !enable);
    }

    private Button getRspFileBrowseButton() {
        return rspFileBrowseButton;
    }

    private Label getRspFileLabel() {
        return rspFileLabel;
    }

    private Label getRspTypeLabel() {
        return rspTypeLabel;
    }

    @Override
    public IWizardPage getNextPage() {
        /*
         * If there's an installation image or the program is a Java, system command, IBM i or Ant program,
         * the next page is the variables page, the BBP ports page or the *TypeInstallInvocationPage for
         * the program type. Otherwise there is no next page.
         */
        String next = null;
        // Only these conditions lead anywhere; otherwise next stays null and getPage returns null.
        // Inside, variables come first, then Blue Business Platform, then program type. For
        // example, an image with no variables, not BBP, and an ISMP main program gives
        // IsmpTypeInstallInvocationPage.
        if (getCustomAppInfo().getHasInstallationImage() ||
                getMainProgram().isJavaProgram() ||
                getMainProgram().isSystemCommandProgram() ||
                getMainProgram().isIbmiCommandProgram() ||
                getMainProgram().isIbmiProgram() ||
                getMainProgram().isAntProgram()) {

            if (getCustomAppInfo().getHasVariables()) {
                next = VariablesMasterPage.class.getName();
            }
            else if (getCustomAppInfo().isBlueBusinessPlatform()) {
                next = CustomAppBBPPortsDescriptionPage.class.getName();
            }
            else if (getMainProgram().isJavaProgram()) {
                next = JavaTypeInstallInvocationPage.class.getName();
            }
            else if (getMainProgram().isAntProgram()) {
                next = AntTypeInstallInvocationPage.class.getName();
            }
            else if (getMainProgram().isIsmpProgram()) {
                next = IsmpTypeInstallInvocationPage.class.getName();
            }
            else if (getMainProgram().isIimProgram()) {
                next = IimTypeInstallInvocationPage.class.getName();
            }
            else if (getMainProgram().isOtherProgram()) {
                next = OtherTypeInstallInvocationPage.class.getName();
            }
            else if (getMainProgram().isSystemCommandProgram()) {

                next = SystemCommandTypeInstallInvocationPage.class.getName();
            }
            else if (getMainProgram().isIbmiCommandProgram()) {

                next = IbmiCommandTypeInstallInvocationPage.class.getName();
            }
            else if (getMainProgram().isIbmiProgram()) {

                next = IbmiProgramTypeInstallInvocationPage.class.getName();
            }
        }
        return getPage(next);

    }

    private SelectionListener getCheckboxListener() {
        if (checkboxListener == null) {
            checkboxListener = new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    // Only the response-file checkbox changes enablement, but the buttons are
                    // refreshed for any source.
                    if (e.getSource() == getResponseFileCheckbox()) {
                        // Reads the new checked state and enables or disables the response-file
                        // controls, and their exemption, to match.
                        boolean hasRspFile = new Boolean(getResponseFileCheckbox().getSelection());
                        setResponseFileControlsEnabled(hasRspFile);
                    }

                    updateButtons();
                }

            };
        }
        return checkboxListener;
    }

    private Button getResponseFileCheckbox() {
        return this.responseFileCheckbox;
    }

    /**
     * This panel is complete if all decorated fields are valid.
     */
    @Override
    public boolean doIsPageComplete() {
        // Completion depends only on the cached decorated fields, and the response-file fields are
        // exempt while the box is unchecked.
        return checkDecoratedFields();
    }

    /**
     * Check to see if a META-INF folder with a manifest file is present in the image directory.
     * If so, warn the user once. Then store whether a response file is used.
     */
    @Override
    public boolean doExitPanelActions() {
        // The scan is skipped once the warning has been shown for the current image text.
        if (warningDisplayed == false) {
            if (!getImageField().getText().isEmpty()) {
                File file = new File(getImageField().getText());
                if (file.isDirectory()) {
                    // Searches only the top level for a META-INF directory, then its direct
                    // entries for MANIFEST.MF, both case-insensitively; the labeled break stops
                    // all scanning after the first match.
                    searchLoop: for (File entry : listEntries(file)) {
                        if (entry.getName().equalsIgnoreCase("META-INF") && entry.isDirectory()) {
                            for (File metaInfEntry : listEntries(entry)) {
                                if (metaInfEntry.getName().equalsIgnoreCase("MANIFEST.MF")) {

                                    // syncExec runs the dialog on the UI thread and waits until it
                                    // closes.
                                    Display.getDefault().syncExec(new Runnable() {
                                        public void run() {
                                            MessageDialog.openWarning(getShell(), UiPlugin
                                                    .getResourceString("manifest_file_found_title"), UiPlugin.getResourceString("manifest_file_found"));
                                        }
                                    });
                                    warningDisplayed = true;
                                    break searchLoop;

                                }
                            }
                        }
                    }
                }
            }
        }
        // Saved whether or not a warning was shown; the method always returns true, so leaving the
        // page is never blocked.
        getCustomAppInfo().setHasResponseFile(getResponseFileCheckbox().getSelection());

        return true;
    }

    private static File[] listEntries(File dir) {
        // listFiles returns null when the path is not a directory or cannot be read; the empty
        // array lets callers loop without a null check.
        File[] entries = dir.listFiles();
        return entries == null ? new File[0] : entries;
    }

    /**
     * Gets the main program from the wizard model.
     * 
     * @return program the main program.
     */
    public UserProgram getMainProgram() {
        // Delegates to the model, so each call sees the current main program of the shared
        // CustomAppInfo.
        return getCustomAppInfo().getMainProgram();
    }

}
