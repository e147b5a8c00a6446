/*
 * Builds the second page of the solution launcher image export wizard and keeps the shared export
 * model in step with its widgets: each field's listener writes its value into the model under a
 * fixed key and then calls updateButtons. The page has three stacked groups: export settings
 * (project, media size, include and destination directories), launcher settings (display language,
 * install directory name, target operating systems) and silent installation (task file choice).
 * Picking a project refreshes the model's deployment package data and reloads that project's task
 * file names, cached per project, which decide whether silent install can be turned on. Dialog
 * settings keep combo histories that are read when the fields are built and extended in
 * performFinish after the superclass finish has run.
 */
package com.ibm.jsdt.eclipse.ui.wizards;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.eclipse.core.JSDTcorePlugin;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.export.SolutionLauncherExportModel;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Solution Launcher Image Export wizard page 2.
 *
 *
 * @see com.ibm.jsdt.eclipse.ui.wizards.AbstractSolutionLauncherImageExportWizardPage
 */
public class SolutionLauncherImageExportWizardPage2 extends AbstractSolutionLauncherImageExportWizardPage {

    /** the copyright */
    private static final String copyright = "(C) Copyright Example Corporation 2004, 2008.";  //$NON-NLS-1$

    /** the default install directory name */
    private static final String DEFAULT_INSTALL = "SolutionFiles"; //$NON-NLS-1$

    /** the default known media sizes */
    private static final String[] MEDIA_SIZES = new String[] {"650", "700", "800", "4482", "4959"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

    /** the store media sizes id */
    private static final String STORE_MEDIA_SIZES_ID = "SolutionLauncherExportWizardPage2.STORE_MEDIA_SIZES_ID"; //$NON-NLS-1$

    /** the store external directories id */
    private static final String STORE_EXTERNAL_DIRECTORIES_ID = "SolutionLauncherExportWizardPage2.STORE_EXTERNAL_DIRECTORIES_ID"; //$NON-NLS-1$

    /** the store destination directories id */
    private static final String STORE_DESTINATION_DIRECTORIES_ID = "SolutionLauncherExportWizardPage2.STORE_DESTINATION_DIRECTORIES_ID"; //$NON-NLS-1$

    /** the selected solution project name for the task file combo box */
    private String taskFileProject = null;

    /** map from project to task files list */
    private HashMap taskFilesInProject = new HashMap();

    /** project list widget */
    private Combo projectList;

    /** media size widget */
    private Combo mediaField;

    /** external directories widget */
    private Combo externalFilesField;

    /** destination directory widget */
    private Combo destinationField;

    /** windows checkbox */
    private Button windowsCheckbox;

    /** linux checkbox */
    private Button linuxCheckbox;

    /** linux on POWER eServer checkbox */
    private Button linuxOnPOWERCheckbox;

    /** AIX checkbox */
    private Button aixCheckbox;

    /** silent checkbox */
    private Button silentCheckbox;

    /** task file location label */
    private Label taskFileLocationLabel;

    /** task file location field */
    private CLabel taskFileLocationField;

    /** task file label */
    private Label taskFileLabel;

    /** task file widget */
    private Combo taskFileField;

    /**
     * Construct a completed solution launcher image export wizard page.
     *
     * @param exportModel
     */
    public SolutionLauncherImageExportWizardPage2 (final SolutionLauncherExportModel exportModel) {
        // Passes the model, the page name "page2" and a title and subtitle taken from the plugin's
        // resource strings.
        super(exportModel, "page2", UiPlugin.getResourceString("Export.SL.title"), UiPlugin.getResourceString("Export.SL.2.subtitle")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    }

    /** @see com.ibm.jsdt.eclipse.ui.wizards.AbstractSolutionLauncherImageExportWizardPage#createOptions */
    protected String[] createOptions() {
        // Model keys handled by this page; each key except operatingSystems is written by a
        // listener below, so a new field needs both an entry here and a matching setData key.
        return new String[] {
                "solutionProject", //$NON-NLS-1$
                "mediaSize", //$NON-NLS-1$
                "includeDirectory", //$NON-NLS-1$
                "destinationDirectory", //$NON-NLS-1$
                "displayLanguage", //$NON-NLS-1$
                "installationDirectory", //$NON-NLS-1$
                "operatingSystems", //$NON-NLS-1$
                "includeLinux", //$NON-NLS-1$
                "includeLinuxOnPOWER", //$NON-NLS-1$
                "includeWindows", //$NON-NLS-1$
                "silent", //$NON-NLS-1$
                "taskFile", //$NON-NLS-1$
                "includeAIX", //$NON-NLS-1$
        };
    }

    /** @see org.eclipse.jface.dialogs.IDialogPage#createControl */
    public void createControl (final Composite parent) {
        // A single-column grid stacks the groups top to bottom, each stretched to the page width.
        final Composite container = new Composite(parent, SWT.NULL);
        container.setLayout(new GridLayout(1, false)); // 1 column wide

        // The call order sets the vertical order of the groups; each separator is an empty label
        // that only adds a gap.
        createExportGroup(container);
        createSeparator(container, 1);

        createLauncherGroup(container);
        createSeparator(container, 1);

        createSilentGroup(container);

        // All widgets must exist before the project text is set below, because the project combo's
        // listener reaches into the task file and silent-install widgets through updateTaskFile.
        setControl(container);
        setFocusControl(projectList);

        // set the selected project in the project list combo
        final String projectName = getModel().getString("solutionProject"); //$NON-NLS-1$
        // Restores the model's project only if it is still one of the listed solution projects;
        // setting the text fires the project listener, which reloads the task files for it.
        if (projectName != null && Arrays.asList(projectList.getItems()).contains(projectName)) {
            projectList.setText(projectName); // the project is still selected so show it
        } else {
            // A project that is no longer listed, or no stored project, leaves the read-only combo
            // empty.
            projectList.setText(""); //$NON-NLS-1$ // nothing to select so show ""
        }

        // Refreshes the wizard buttons once after the initial values are in place.
        updateButtons();

        // Attaches the context help id to the whole page.
        PlatformUI.getWorkbench().getHelpSystem().setHelp(container, "com.ibm.jsdt.eclipse.help.export_solution_launcher_image_wizard_page_context"); //$NON-NLS-1$
    }

    /**
     * Create the export group.
     *
     * @param container
     */
    private void createExportGroup (final Composite container) {
        final Group group = new Group(container, SWT.NULL);
        // Three columns hold a label, a field and an optional Browse button; fields without a
        // button span the last two columns.
        group.setLayout(new GridLayout(3, false)); // 3 columns wide, columns do not have equal size
        group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        group.setText(UiPlugin.getResourceString("Export.SL.2.exportlabel")); //$NON-NLS-1$

        createProjectList(group);
        createMediaSizeField(group);
        createExternalFilesField(group);
        createDestinationField(group);
    }

    /**
     * Create a separator.
     *
     * @param container
     * @param columns number of columns to span in the separator
     */
    private void createSeparator (final Composite container, final int columns) {
        // The empty label takes one grid cell (or the given span) purely to add vertical space.
        final GridData data = new GridData();
        data.horizontalSpan = columns;
        new Label(container, SWT.NULL).setLayoutData(data);
    }

    /**
     * Create the launcher group.
     *
     * @param container
     */
    private void createLauncherGroup (final Composite container) {
        final Group group = new Group(container, SWT.NULL);
        // Two columns: label on the left, control on the right.
        group.setLayout(new GridLayout(2, false)); // 2 columns wide, columns do not have equal size
        group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        group.setText(UiPlugin.getResourceString("Export.SL.2.launcherlabel")); //$NON-NLS-1$

        createDisplayLanguageField(group);
        createDirectoryNameField(group);
        createOSCheckboxes(group);
    }

    /**
     * Create the silent installation group.
     *
     * @param container
     */
    private void createSilentGroup (final Composite container) {
        final Group group = new Group(container, SWT.NULL);
        group.setLayout(new GridLayout(2, false)); // 2 columns wide, columns do not have equal size
        group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        group.setText(UiPlugin.getResourceString("Export.SL.2.silentgroup")); //$NON-NLS-1$

        createSilentCheckboxes(group);
    }

    /**
     * Create project list.
     *
     * @param container
     */
    protected void createProjectList (final Composite container) {
        Label label = new Label(container, SWT.NULL);
        label.setText(UiPlugin.getResourceString("Export.SL.2.projectlabel")); //$NON-NLS-1$

        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalSpan = 2;

        // Read-only, so the user can only pick one of the listed projects, never type a name.
        projectList = new Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY);
        projectList.setLayoutData(data);

        // Lists only workspace projects that are accessible and carry the solution project nature;
        // if hasNature throws for a project, that project is left out rather than failing the
        // page.
        IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
        for (int i = 0; i < projects.length; i++) {
            try {
                if (projects[i].isAccessible() && projects[i].hasNature("com.ibm.jsdt.eclipse.main.solutionProjectNature")) { //$NON-NLS-1$
                    projectList.add(projects[i].getName());
                }
            } catch (Exception e) {
                // Ignore errors, do not show project.
            }
        }

        // The model is updated first because both the deployment package refresh and
        // updateTaskFile read the selected project back from it.
        projectList.addModifyListener(new ModifyListener() {
            public void modifyText (final ModifyEvent e) {
                getModel().setData("solutionProject", projectList.getText()); //$NON-NLS-1$
                getModel().getDeploymentPackageInformationMap(true);
                updateTaskFile();
                updateButtons();
            }
        });
    }

    /**
     * Create the media size field.
     *
     * @param container
     */
    private void createMediaSizeField (final Composite container) {
        Label label = new Label(container, SWT.NULL);
        label.setText(UiPlugin.getResourceString("Export.SL.2.medialabel")); //$NON-NLS-1$

        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalSpan = 2;

        // Editable, unlike the project combo, so a size that is not in the list can be typed in.
        mediaField = new Combo(container, SWT.DROP_DOWN | SWT.BORDER);
        mediaField.setLayoutData(data);

        // Without dialog settings no history is read or stored, and only the built-in sizes are
        // offered.
        IDialogSettings settings = getDialogSettings();
        String[] mediaSizes = null;
        if (settings != null) {
            mediaSizes = settings.getArray(STORE_MEDIA_SIZES_ID);
        }

        if (mediaSizes == null) {
            mediaSizes = new String[0];
        }

        // Feeds the built-in sizes into the stored history from the last one to the first; the
        // final order depends on how addToHistory places each entry.
        for (int i = MEDIA_SIZES.length - 1; i >= 0; i--) {
            mediaSizes = addToHistory(mediaSizes, MEDIA_SIZES[i]);
        }

        for (int i = 0; i < mediaSizes.length; i++) {
            mediaField.add(mediaSizes[i]);
        }

        // Stores the merged list back at once, so the built-in sizes are part of the saved history
        // from now on.
        if (settings != null) {
            settings.put(STORE_MEDIA_SIZES_ID, mediaSizes);
        }

        // Typed or picked text goes straight into the model as a string.
        mediaField.addModifyListener(new ModifyListener() {
            public void modifyText (final ModifyEvent e) {
                getModel().setData("mediaSize", mediaField.getText()); //$NON-NLS-1$
                updateButtons();
            }
        });
    }

    /**
     * Create the external files field.
     *
     * @param container
     */
    private void createExternalFilesField (final Composite container) {
        Label label = new Label(container, SWT.NULL);
        label.setText(UiPlugin.getResourceString("Export.SL.2.externalfileslabel")); //$NON-NLS-1$

        // A width hint of 100 gives the combo a small preferred width so long history entries do
        // not widen the page, while FILL_HORIZONTAL still stretches it across the free space.
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;

        externalFilesField = new Combo(container, SWT.DROP_DOWN | SWT.BORDER);
        externalFilesField.setLayoutData(data);
        // Adding history items below does not change the combo's text, so the model only changes
        // when the user types, picks an entry or browses.
        externalFilesField.addModifyListener(new ModifyListener() {
            public void modifyText (final ModifyEvent e) {
                getModel().setData("includeDirectory", externalFilesField.getText()); //$NON-NLS-1$
                updateButtons();
            }
        });

        // Stored include directories become the drop-down entries; a missing or null history
        // leaves the list empty.
        IDialogSettings settings = getDialogSettings();
        String[] externalDirs = null;
        if (settings != null) {
            externalDirs = settings.getArray(STORE_EXTERNAL_DIRECTORIES_ID);
        }

        if (externalDirs == null) {
            externalDirs = new String[0];
        }

        for (int i = 0; i < externalDirs.length; i++) {
            externalFilesField.add(externalDirs[i]);
        }

        // The Browse button fills the third column next to the combo.
        Button externalFilesBrowseButton = new Button(container, SWT.PUSH);
        externalFilesBrowseButton.setText(UiPlugin.getResourceString("Export.SL.2.browse")); //$NON-NLS-1$
        externalFilesBrowseButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        externalFilesBrowseButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected (final SelectionEvent e) {
                // Opens a directory chooser seeded with the current text; a chosen folder is
                // written back into the combo, which fires the listener above.
                handleBrowse(externalFilesField, UiPlugin.getResourceString("Export.SL.2.externalfilestitle"), UiPlugin.getResourceString("Export.SL.2.externalfilesmessage")); //$NON-NLS-1$ //$NON-NLS-2$
            }
        });
    }

    /**
     * Create the destination directory field.
     *
     * @param container
     */
    protected void createDestinationField (final Composite container) {
        Label label = new Label(container, SWT.NULL);
        label.setText(UiPlugin.getResourceString("Export.SL.2.destinationlabel")); //$NON-NLS-1$

        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;

        destinationField = new Combo(container, SWT.DROP_DOWN | SWT.BORDER);
        destinationField.setLayoutData(data);
        // Same wiring as the include directory field: every text change is stored in the model
        // under destinationDirectory.
        destinationField.addModifyListener(new ModifyListener() {
            public void modifyText (final ModifyEvent e) {
                getModel().setData("destinationDirectory", destinationField.getText()); //$NON-NLS-1$
                updateButtons();
            }
        });

        // Destination history from dialog settings; empty when there are no settings or nothing
        // has been stored yet.
        IDialogSettings settings = getDialogSettings();
        String[] destDirs = null;
        if (settings != null) {
            destDirs = settings.getArray(STORE_DESTINATION_DIRECTORIES_ID);
        }

        if (destDirs == null) {
            destDirs = new String[0];
        }

        for (int i = 0; i < destDirs.length; i++) {
            destinationField.add(destDirs[i]);
        }

        Button browseButton = new Button(container, SWT.PUSH);
        browseButton.setText(UiPlugin.getResourceString("Export.SL.2.browse")); //$NON-NLS-1$
        browseButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        browseButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected (final SelectionEvent e) {
                // Reuses handleBrowse with the destination-specific dialog title and message.
                handleBrowse(destinationField, UiPlugin.getResourceString("Export.SL.2.destinationtitle"), UiPlugin.getResourceString("Export.SL.2.destinationmessage")); //$NON-NLS-1$ //$NON-NLS-2$
            }
        });
    }

    /**
     * Create the display language combo box.
     *
     * @param container
     */
    private void createDisplayLanguageField (final Composite container) {
        Label l = new Label(container, SWT.NULL);
        l.setText(UiPlugin.getResourceString("Export.SL.2.languagelabel")); //$NON-NLS-1$

        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;

        // Read-only; entry 0 is the "default" label and entry i is LANGUAGE_LABELS[i - 1].
        final Combo displayLanguage = new Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY);
        displayLanguage.setLayoutData(data);
        displayLanguage.add(UiPlugin.getResourceString("Export.SL.2.languagedefault")); //$NON-NLS-1$

        // Loops over LANGUAGES but reads LANGUAGE_LABELS, and the listener later reads LOCALES
        // with the same index, so the three arrays must stay the same length and in the same
        // order.
        for (int i = 0; i < ConstantStrings.LANGUAGES.length; i++) {
            displayLanguage.add(ConstantStrings.LANGUAGE_LABELS[i]);
        }

        displayLanguage.select(0);

        displayLanguage.addModifyListener(new ModifyListener() {
            public void modifyText (final ModifyEvent e) {
                // Index 0 (the default entry) or -1 (no selection) clears the language to null;
                // otherwise the index is shifted past the default entry, e.g. selection 3 stores
                // LOCALES[2].toString().
                if (displayLanguage.getSelectionIndex() <= 0) {
                    getModel().setData("displayLanguage", (String) null); //$NON-NLS-1$
                } else {
                    getModel().setData("displayLanguage", ConstantStrings.LOCALES[displayLanguage.getSelectionIndex() - 1].toString()); //$NON-NLS-1$
                }

                updateButtons();
            }
        });
    }

    /**
     * Create directory name field.
     *
     * @param container
     */
    private void createDirectoryNameField (final Composite container) {
        Label l = new Label(container, SWT.NULL);
        l.setText(UiPlugin.getResourceString("Export.SL.2.installationdirectorylabel")); //$NON-NLS-1$

        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;

        // Free-text folder name for the launcher's install directory.
        final Text installDirectory = new Text(container, SWT.BORDER);
        installDirectory.setLayoutData(data);
        installDirectory.addModifyListener(new ModifyListener() {
            public void modifyText (final ModifyEvent e) {
                getModel().setData("installationDirectory", installDirectory.getText()); //$NON-NLS-1$
                updateButtons();
            }
        });

        // Set after the listener is attached, so the default name also reaches the model through
        // that listener.
        installDirectory.setText(DEFAULT_INSTALL);
    }

    /**
     * Create operating system check boxes.
     *
     * @param container
     */
    private void createOSCheckboxes (final Composite container) {
        // The label spans four rows so it sits beside all four operating system checkboxes in the
        // second column.
        GridData data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
        data.verticalSpan = 4;

        Label l = new Label(container, SWT.NULL);
        l.setText(UiPlugin.getResourceString("Export.SL.2.oslabel")); //$NON-NLS-1$
        l.setLayoutData(data);

        // Launcher executables are looked up in the solutionLauncher folder under the install
        // directory.
        String root = MainPlugin.getDefault().getSolutionEnablerInstallDir() + File.separator + "solutionLauncher" + File.separator; //$NON-NLS-1$
        String operatingSystem = null;
        File file = null;

        // AIX

        aixCheckbox = new Button(container, SWT.CHECK);
        operatingSystem = UiPlugin.getResourceString("Export.SL.2.aix"); //$NON-NLS-1$
        file = new File(root + "AIXSetup"); //$NON-NLS-1$
        // AIX is offered only when a supported runtime is found under targets/aix and AIXSetup
        // exists; otherwise the box is disabled and its label gets the formatted missing-launcher
        // message.
        if (!enableOSCheckBox("AIX", "aix", file)) { //$NON-NLS-1$ //$NON-NLS-2$
            aixCheckbox.setEnabled(false);
            aixCheckbox.setText(operatingSystem + " (" + JSDTcorePlugin.getDefault().format("export_operation_missing_solution_launcher", new String[] {}) + ")"); //$NON-NLS-1$ //$NON-NLS-2$
        } else {
            aixCheckbox.setText(operatingSystem);
        }

        aixCheckbox.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected (final SelectionEvent e) {
                // Stores the checkbox state as a boolean under includeAIX.
                getModel().setData("includeAIX", aixCheckbox.getSelection()); //$NON-NLS-1$
                updateButtons();
            }
        });

        // Linux

        linuxCheckbox = new Button(container, SWT.CHECK);
        operatingSystem = UiPlugin.getResourceString("Export.SL.2.linux"); //$NON-NLS-1$
        file = new File(root + "LinuxSetup"); //$NON-NLS-1$
        // Linux is enabled if either the 32-bit or the 64-bit x86 runtime passes; both checks use
        // the same linux target folder and LinuxSetup file, and the second runs only when the
        // first fails.
        if (!enableOSCheckBox("Linux_x86_32", "linux", file) && !enableOSCheckBox("Linux_x86_64", "linux", file)) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            linuxCheckbox.setEnabled(false);
            linuxCheckbox.setText(operatingSystem + " (" + JSDTcorePlugin.getDefault().format("export_operation_missing_solution_launcher", new String[] {}) + ")"); //$NON-NLS-1$ //$NON-NLS-2$
        } else {
            linuxCheckbox.setText(operatingSystem);
        }

        linuxCheckbox.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected (final SelectionEvent e) {
                // Stores the Linux choice as a boolean under includeLinux.
                getModel().setData("includeLinux", linuxCheckbox.getSelection()); //$NON-NLS-1$
                updateButtons();
            }
        });

        // Linux for POWER eServers

        linuxOnPOWERCheckbox = new Button(container, SWT.CHECK);
        operatingSystem = UiPlugin.getResourceString("Export.SL.2.linuxonpower"); //$NON-NLS-1$
        file = new File(root + "LinuxPPCSetup"); //$NON-NLS-1$
        // Linux on POWER uses its own target folder, linuxOnPower, and LinuxPPCSetup.
        if (!enableOSCheckBox("LinuxOnPOWER", "linuxOnPower", file)) { //$NON-NLS-1$ //$NON-NLS-2$
            linuxOnPOWERCheckbox.setEnabled(false);
            linuxOnPOWERCheckbox.setText(operatingSystem + " (" + JSDTcorePlugin.getDefault().format("export_operation_missing_solution_launcher", new String[] {}) + ")"); //$NON-NLS-1$ //$NON-NLS-2$
        } else {
            linuxOnPOWERCheckbox.setText(operatingSystem);
        }

        linuxOnPOWERCheckbox.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected (final SelectionEvent e) {
                getModel().setData("includeLinuxOnPOWER", linuxOnPOWERCheckbox.getSelection()); //$NON-NLS-1$
                updateButtons();
            }
        });

        // Windows

        windowsCheckbox = new Button(container, SWT.CHECK);
        operatingSystem = UiPlugin.getResourceString("Export.SL.2.windows"); //$NON-NLS-1$
        file = new File(root + "WindowsSetup.exe"); //$NON-NLS-1$
        // Windows needs the windows target runtime and WindowsSetup.exe.
        if (!enableOSCheckBox("Windows", "windows", file)) { //$NON-NLS-1$ //$NON-NLS-2$
            windowsCheckbox.setEnabled(false);
            windowsCheckbox.setText(operatingSystem + " (" + JSDTcorePlugin.getDefault().format("export_operation_missing_solution_launcher", new String[] {}) + ")"); //$NON-NLS-1$ //$NON-NLS-2$
        } else {
            windowsCheckbox.setText(operatingSystem);
        }

        windowsCheckbox.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected (final SelectionEvent e) {
                // Stores the Windows choice as a boolean under includeWindows.
                getModel().setData("includeWindows", windowsCheckbox.getSelection()); //$NON-NLS-1$
                updateButtons();
            }
        });
    }

    /**
     * Create the silent installation checkboxes.
     *
     * @param container
     */
    private void createSilentCheckboxes (final Composite container) {
        GridData data = new GridData();
        data.horizontalSpan = 2;

        silentCheckbox = new Button(container, SWT.CHECK);
        // Starts disabled; only updateTaskFile enables it, and only when the selected project has
        // task files.
        silentCheckbox.setEnabled(false);
        silentCheckbox.setLayoutData(data);
        silentCheckbox.setText(UiPlugin.getResourceString("Export.SL.2.silentinstall")); //$NON-NLS-1$

        silentCheckbox.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected (final SelectionEvent e) {
                boolean selected = silentCheckbox.getSelection();

                // The four task file widgets are enabled and disabled together with the checkbox.
                taskFileLocationLabel.setEnabled(selected);
                taskFileLocationField.setEnabled(selected);
                taskFileLabel.setEnabled(selected);
                taskFileField.setEnabled(selected);

                // silent is stored before updateTaskFileData so taskFile is set or cleared to
                // match the new state.
                getModel().setData("silent", selected); //$NON-NLS-1$
                updateTaskFileData();
                updateButtons();
            }
        });

        data = new GridData();
        // The 50-pixel indent marks the task file rows as belonging to the silent option.
        data.horizontalIndent = 50;

        taskFileLocationLabel = new Label(container, SWT.NULL);
        taskFileLocationLabel.setLayoutData(data);
        taskFileLocationLabel.setText(UiPlugin.getResourceString("Export.SL.2.taskfile.location")); //$NON-NLS-1$
        taskFileLocationLabel.setEnabled(false);

        // Shows the path of the project's tasks folder; filled in by updateTaskFile.
        taskFileLocationField = new CLabel(container, SWT.NULL);
        taskFileLocationField.setEnabled(false);
        taskFileLocationField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        data = new GridData();
        data.horizontalIndent = 50;

        taskFileLabel = new Label(container, SWT.NULL);
        taskFileLabel.setLayoutData(data);
        taskFileLabel.setText(UiPlugin.getResourceString("Export.SL.2.taskfile")); //$NON-NLS-1$
        taskFileLabel.setEnabled(false);

        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;

        // Read-only, so only names loaded from the project (or the no-task-file message) can
        // appear.
        taskFileField = new Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY);
        taskFileField.setEnabled(false);
        taskFileField.setLayoutData(data);
        // Re-reads the checkbox so a task file is stored only while silent install is checked.
        taskFileField.addModifyListener(new ModifyListener() {
            public void modifyText (final ModifyEvent e) {
                updateTaskFileData();
                updateButtons();
            }
        });
    }

    /**
     * Handle the browse actions for the external and destination fields.
     *
     * @param field
     * @param title
     * @param message
     */
    protected void handleBrowse (final Combo field, final String title, final String message) {
        // The chooser opens at the folder currently typed in the field.
        DirectoryDialog dialog = new DirectoryDialog(getContainer().getShell(), SWT.SAVE);
        dialog.setText(title);
        dialog.setMessage(message);
        dialog.setFilterPath(field.getText());
        String selectedDirectoryName = dialog.open();

        // A null result means the dialog was cancelled, and the field is left unchanged.
        if (selectedDirectoryName != null) {
            field.setText(selectedDirectoryName);
        }
    }

    /** @see com.ibm.jsdt.eclipse.ui.wizards.AbstractSolutionLauncherImageExportWizardPage#performFinish */
    public boolean performFinish () {
        // Histories are saved after the superclass finish, whatever its result, and that result is
        // returned as is.
        boolean success = super.performFinish();

        IDialogSettings settings = getDialogSettings();
        if (settings != null) {
            String[] mediaSizes = settings.getArray(STORE_MEDIA_SIZES_ID);
            // Media size and destination are always added to their histories; the include
            // directory only when non-empty, so blank entries never land in that list.
            settings.put(STORE_MEDIA_SIZES_ID, addToHistory((mediaSizes == null) ? new String[0] : mediaSizes, mediaField.getText()));

            if (externalFilesField.getText().length() > 0) {
                String[] externalDirs = settings.getArray(STORE_EXTERNAL_DIRECTORIES_ID);
                settings.put(STORE_EXTERNAL_DIRECTORIES_ID, addToHistory((externalDirs == null) ? new String[0] : externalDirs, externalFilesField.getText()));
            }

            String[] destinations = settings.getArray(STORE_DESTINATION_DIRECTORIES_ID);
            settings.put(STORE_DESTINATION_DIRECTORIES_ID, addToHistory((destinations == null) ? new String[0] : destinations, destinationField.getText()));
        }

        return success;
    }

    /**
     * Update the task file combo box.
     *
     */
    private void updateTaskFile () {

        // Reloads only on the first call or when the model's project differs from the one last
        // loaded, so repeated modify events for the same project do nothing.
        if (taskFileProject == null || !(getModel().getString("solutionProject").equals(taskFileProject))) { //$NON-NLS-1$
            // If the model resolves no project, the task file controls keep their previous state.
            if (getModel().getSolutionProject() != null) {
                // Runs synchronously on the UI thread while a busy cursor is shown, since reading
                // task file names can take time.
                BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
                    public void run () {
                        taskFileProject = getModel().getString("solutionProject"); //$NON-NLS-1$
                        // Task file names are cached by project name and never cleared in this
                        // class, so files added to a project after its first load are not listed
                        // until the page is built again.
                        List taskFiles = (List) taskFilesInProject.get(taskFileProject);
                        if (taskFiles == null) {
                            taskFiles = Arrays.asList(getModel().getTaskFilenames());
                            taskFilesInProject.put(taskFileProject, taskFiles);
                        }

                        boolean hasTaskFiles = taskFiles.size() > 0;

                        // Shows the file-system location of the project's tasks folder.
                        taskFileLocationField.setText((getModel().getSolutionProject().getFolder("tasks")).getLocation().toOSString()); //$NON-NLS-1$

                        if (hasTaskFiles) {
                            // The old selection is re-applied after refilling, so a task file with
                            // the same name stays selected when switching projects.
                            String oldText = taskFileField.getText();
                            silentCheckbox.setEnabled(true);
                            taskFileField.removeAll();
                            for (int i = 0; i < taskFiles.size(); i++) {
                                taskFileField.add((String) taskFiles.get(i));
                            }
                            taskFileField.setText(oldText);
                        } else {
                            // With no task files, a single message entry is shown and selected;
                            // the combo is disabled below, so it cannot be exported as a task
                            // file.
                            taskFileField.removeAll();
                            taskFileField.add(UiPlugin.getResourceString("Export.SL.2.notaskfilemessage")); //$NON-NLS-1$
                            taskFileField.select(0);
                        }

                        // enabled based on the solution project contents
                        silentCheckbox.setEnabled(hasTaskFiles);
                        // A previous check survives only if the new project has task files; e.g.
                        // silent checked on one project, then a project with none selected, gives
                        // an unchecked box and silent=false in the model.
                        silentCheckbox.setSelection(hasTaskFiles && silentCheckbox.getSelection());
                        getModel().setData("silent", silentCheckbox.getSelection()); //$NON-NLS-1$

                        // enabled if there are task files and silent is checked
                        taskFileLocationLabel.setEnabled(hasTaskFiles && silentCheckbox.getSelection());
                        taskFileLocationField.setEnabled(hasTaskFiles && silentCheckbox.getSelection());
                        taskFileLabel.setEnabled(hasTaskFiles && silentCheckbox.getSelection());
                        taskFileField.setEnabled(hasTaskFiles && silentCheckbox.getSelection());

                        // Brings taskFile in line with the possibly changed silent state before
                        // the buttons are refreshed.
                        updateTaskFileData();

                        updateButtons();
                    }
                });
            }
        }
    }


    /**
     * Update the task file data based on the selection of the SILENT check box.
     *
     */
    private void updateTaskFileData () {
        // When silent is off, taskFile is cleared to null so a leftover choice is not exported.
        if (silentCheckbox.getSelection()) {
            getModel().setData("taskFile", taskFileField.getText()); //$NON-NLS-1$
        } else {
            getModel().setData("taskFile", (String) null); //$NON-NLS-1$
        }
    }

    /**
     * Determine whether the OS entry is available for use.
     *
     * @param osName
     * @param targetSubDirName
     * @param launchpadExeFile
     * @return true if the OS checkbox should be enabled, false if not
     */
    private boolean enableOSCheckBox (final String osName, final String targetSubDirName, final File launchpadExeFile) {
        // The runtime is looked for in targets/<targetSubDirName> under the install directory; all
        // three checks (runtime present, version supported from versioninfo.properties, launcher
        // file present) must pass.
        File target = new File(MainPlugin.getDefault().getSolutionEnablerInstallDir() + File.separator + "targets", targetSubDirName); //$NON-NLS-1$
        if (BeanUtils.isJreInstalled(target, osName) && BeanUtils.isJreVersionSupported(new File(target, "versioninfo.properties")) && launchpadExeFile.exists()) { //$NON-NLS-1$
            return true;
        } else {
            return false;
        }
    }
}
