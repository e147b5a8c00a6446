package com.ibm.jsdt.eclipse.ui.wizards;

import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.export.SolutionLauncherExportModel;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.util.ArrayList;
import java.util.Collections;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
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
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Page in the Solution Launcher image export wizard.  This page allows
 * the user to choose which readme and documentation file and which
 * launchpad to include in the export.
 * 
 */
public class SolutionLauncherImageExportWizardPage6 extends AbstractSolutionLauncherImageExportWizardPage {

    /*--------------------------------------------------------------------------*
     * Statics
     *--------------------------------------------------------------------------*/

    /**
     * Copyright notice.
     */
    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2007."; //$NON-NLS-1$

    /*--------------------------------------------------------------------------*
     * Fields
     *--------------------------------------------------------------------------*/

    /**
     * The default language.
     */
    private String lastInitializedLanguage;

    /**
     * The selected Solution project.
     */
    private String lastInitializedProject;

    /**
     * The readme files for the selected project and language.
     */
    private String[] readmeFiles;

    /**
     * The docFiles files for the selected project and language.
     */
    private String[] docFiles;

    /**
     * Whether there are any readme files for the selected project and language.
     */
    private boolean hasReadmeFiles;

    /**
     * Whether there are any docFiles files for the selected project and
     * language.
     */
    private boolean hasDocFiles;

    /**
     * Indicates whether a readme file is included.
     */
    private Button readmeCheckbox;

    /**
     * Contains the readme files location.
     */
    private Label readmeLocationLabel;

    /**
     * Contains the readme files location.
     */
    private CLabel readmeLocationField;

    /**
     * Contains the readme file selection.
     */
    private Label readmeFileLabel;

    /**
     * Contains the readme file selection.
     */
    private Combo readmeFileField;

    /**
     * Indicates whether a documentation file is included.
     */
    private Button docCheckbox;

    /**
     * Contains the docFiles files location.
     */
    private Label docLocationLabel;

    /**
     * Contains the docFiles files location.
     */
    private CLabel docLocationField;

    /**
     * Contains the doc file selection.
     */
    private Label docFileLabel;

    /**
     * Contains the doc file selection.
     */
    private Combo docFileField;

    /**
     * No Launchpad radio button.
     */
    private Button noLaunchpadRadioButton;

    /**
     * Select a Launchpad Project radio button.
     */
    private Button selectLaunchpadProjectRadioButton;

    /**
     * Built-in Launchpad radio button.
     */
    private Button builtInLaunchpadRadioButton;

    /**
     * Label for launch pad background.
     */
    private Label launchpadBackgroundLabel;

    /**
     * Launchpad background location.
     */
    private Text launchpadBackgroundField;

    /**
     * Button to browse for background image.
     */
    private Button launchpadBackgroundBrowseButton;

    /**
     * Label for launchpad icon.
     */
    private Label launchpadIconLabel;

    /**
     * Launchpad icon location.
     */
    private Text launchpadIconField;

    /**
     * Button to browse for icon image.
     */
    private Button launchpadIconBrowseButton;

    /**
     * Label for launchpad logo.
     */
    private Label launchpadLogoLabel;

    /**
     * Launchpad logo location.
     */
    private Text launchpadLogoField;

    /**
     * Button to browse for logo image.
     */
    private Button launchpadLogoBrowseButton;

    /**
     * Option to display readme file in launchpad.
     */
    private Button launchpadIncludeReadme;

    /**
     * Option to display documentation file in launchpad.
     */
    private Button launchpadIncludeDoc;

    /**
     * The list of launchpad project names in the workspace.
     */
    private ArrayList<String> launchpadProjectNames;

    /**
     * Container for launchpad project option 
     */
    private LaunchpadWidget launchpadProjectWidget;
    
    /**
     * Container for built-in launchpad controls 
     */
    private LaunchpadWidget builtInLaunchpadWidget;

    /**
     * Launchpad project name input.
     */
    private Combo launchpadProjectCombo;

    /*--------------------------------------------------------------------------*
     * Constructors
     *--------------------------------------------------------------------------*/

    /**
     * Main Constructor.
     * 
     */
    public SolutionLauncherImageExportWizardPage6(final SolutionLauncherExportModel exportModel) {
        // "page6" is the name this page is registered under in the wizard.
        super(exportModel, "page6", UiPlugin.getResourceString("Export.SL.title"), //$NON-NLS-1$ //$NON-NLS-2$
         UiPlugin.getResourceString("Export.SL.6.subtitle")); //$NON-NLS-1$
    }
    
    
    /*--------------------------------------------------------------------------*
     * AbstractSolutionLauncherExportWizardPage methods
     *--------------------------------------------------------------------------*/
    
    protected String[] createOptions() {
        // Each key here matches a model key that this page writes with setData.
        return new String[] { "readmeFile", "docFile", //$NON-NLS-1$ //$NON-NLS-2$
                "includeLaunchpad", "launchpadBackground", "launchpadIcon", "launchpadLogo", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
                "launchpadReadme", "launchpadDoc"}; //$NON-NLS-1$ //$NON-NLS-2$
    }
    
    protected boolean doesPageNeedRevisiting() {
        // The page counts as initialized only after setVisible has stored both the language and
        // the project, so a page that was never shown is never reported as needing a revisit.
        final boolean haveVisited = (lastInitializedLanguage != null)
                && (lastInitializedProject != null);
        final boolean someSelected = readmeCheckbox.getSelection() 
                || docCheckbox.getSelection() 
                || builtInLaunchpadRadioButton.getSelection(); 
        
        // True only when the user already chose something on this page (a readme, a doc file or
        // the built-in launchpad) and the language or solution project has changed since the last
        // initialization, because those choices may no longer match the new file lists.
        if (haveVisited 
                && someSelected
                && (!getModel().getString("defaultLanguage").equals(lastInitializedLanguage) //$NON-NLS-1$
                   || !getModel().getString("solutionProject").equals(lastInitializedProject))) { //$NON-NLS-1$
            return true;
        } else {
            return false;
        }        
    }

    /**
     * {@inheritDoc}
     */
    public void setVisible(final boolean visible) {
        super.setVisible(visible);

        // Rebuilds the lists on the first display, or when the model's language or project differs
        // from the one last used; otherwise the user's earlier choices on the page are left as
        // they are.
        if (visible 
                && ((lastInitializedLanguage == null)
                   || (lastInitializedProject == null)
                   || !getModel().getString("defaultLanguage").equals(lastInitializedLanguage) //$NON-NLS-1$
                   || !getModel().getString("solutionProject").equals(lastInitializedProject))) { //$NON-NLS-1$
            BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
                public void run() {
                    // These are stored before the folder lookups below because the readme and info
                    // paths are built from lastInitializedLanguage.
                    lastInitializedLanguage = getModel().getString("defaultLanguage"); //$NON-NLS-1$
                    lastInitializedProject = getModel().getString("solutionProject"); //$NON-NLS-1$

                    // Update readme widgets for the new language
                    readmeFiles = getModel().getReadmeFilenames();
                    hasReadmeFiles = readmeFiles.length > 0;
                    readmeLocationField.setText(getModel().getSolutionProject()
                                    .getFolder("readme").getFolder(lastInitializedLanguage).getLocation() //$NON-NLS-1$
                                    .toOSString());
                    if (hasReadmeFiles) {
                        // The fields need to contain data
                        final String oldText = readmeFileField.getText();

                        readmeCheckbox.setEnabled(true);
                        readmeFileField.removeAll();
                        for (int i = 0; i < readmeFiles.length; i++) {
                            readmeFileField.add(readmeFiles[i]);
                        }

                        // Restore the old field contents if possible
                        readmeFileField.setText(oldText);
                    } else {
                        // The fields can't have any information in them
                        readmeCheckbox.setSelection(false);
                        readmeCheckbox.setEnabled(false);
                        readmeFileField.removeAll();
                        readmeFileField.add(UiPlugin.getResourceString("Export.SL.6.noreadmemessage")); //$NON-NLS-1$
                        // Selecting the placeholder makes the disabled combo show the message
                        // rather than an empty field.
                        readmeFileField.select(0);
                    }
                    // Applies the enabled state to match the checkbox and rewrites readmeFile and
                    // launchpadReadme in the model from the rebuilt combo.
                    updateReadmeWidgets(readmeCheckbox.getSelection());

                    // Update documentation widgets for the new language
                    docFiles = getModel().getDocFilenames();
                    hasDocFiles = docFiles.length > 0;
                    docLocationField.setText(getModel().getSolutionProject()
                            .getFolder("info").getFolder(lastInitializedLanguage).getLocation() //$NON-NLS-1$
                            .toOSString());
                    if (hasDocFiles) {
                        // The fields need to contain data
                        final String oldText = docFileField.getText();

                        docCheckbox.setEnabled(true);
                        docFileField.removeAll();
                        for (int i = 0; i < docFiles.length; i++) {
                            docFileField.add(docFiles[i]);
                        }

                        // Restore the old field contents if possible
                        docFileField.setText(oldText);
                    } else {
                        // The fields can't have any information in them
                        docCheckbox.setSelection(false);
                        docCheckbox.setEnabled(false);
                        docFileField.removeAll();
                        docFileField.add(UiPlugin.getResourceString("Export.SL.6.nodocmessage")); //$NON-NLS-1$
                        docFileField.select(0);
                    }
                    // Rewrites docFile and launchpadDoc in the model to match the rebuilt combo
                    // and the checkbox.
                    updateDocWidgets(docCheckbox.getSelection());

                    // Update button controls and state
                    updateButtons();
                }
            });
        }
    }

    public void createControl(Composite parent) {
        // A single-column grid stacks the readme, doc and launchpad groups vertically with spacers
        // between them.
        final Composite container = new Composite(parent, SWT.NULL);
        container.setLayout(new GridLayout(1, false));

        // Create each control group
        createReadmeGroup(container);
        createSeparator(container);
        createDocGroup(container);
        createSeparator(container);
        createLaunchpadGroup(container);

        setControl(container);
        // Focus starts on the readme checkbox, the first control on the page.
        setFocusControl(readmeCheckbox);
        updateButtons();
        
        // Connects the page to its context help entry.
        PlatformUI.getWorkbench().getHelpSystem().setHelp(container, "com.ibm.jsdt.eclipse.help.export_solution_launcher_image_wizard_page_context"); //$NON-NLS-1$
    }
    
    /*--------------------------------------------------------------------------*
     * Private methods
     *--------------------------------------------------------------------------*/

    /**
     * Creates the readme group.
     * 
     * @param container The parent container.
     */
    private void createReadmeGroup(final Composite container) {
        final Group group = new Group(container, SWT.NULL);
        group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        group.setLayout(new GridLayout(2, false));

        GridData data = null;

        data = new GridData();
        data.horizontalSpan = 2;
        readmeCheckbox = new Button(group, SWT.CHECK);
        readmeCheckbox.setLayoutData(data);
        readmeCheckbox.setText(UiPlugin.getResourceString("Export.SL.6.readme")); //$NON-NLS-1$
        readmeCheckbox.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(final SelectionEvent e) {
                updateReadmeWidgets(readmeCheckbox.getSelection());
                updateButtons();
            }
        });

        readmeLocationLabel = new Label(group, SWT.NULL);
        readmeLocationLabel.setText(UiPlugin.getResourceString("Export.SL.6.readmelocation")); //$NON-NLS-1$
        readmeLocationLabel.setEnabled(false);
        readmeLocationField = new CLabel(group, SWT.NULL);
        readmeLocationField.setEnabled(false);
        readmeLocationField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        readmeFileLabel = new Label(group, SWT.NULL);
        readmeFileLabel.setText(UiPlugin.getResourceString("Export.SL.6.readmefile")); //$NON-NLS-1$
        readmeFileLabel.setEnabled(false);

        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        // Read-only, so the user can choose only one of the listed file names or the placeholder.
        readmeFileField = new Combo(group, SWT.DROP_DOWN | SWT.READ_ONLY);
        readmeFileField.setEnabled(false);
        readmeFileField.setLayoutData(data);
        readmeFileField.addModifyListener(new ModifyListener() {
            public void modifyText(final ModifyEvent e) {
                updateReadmeFile();
                updateButtons();
            }
        });
    }
    
    /**
     * Create a spacer in the container
     * @param container the parent container
     */
    private void createSeparator(final Composite container) {
        // An empty label acts as the spacer
        @SuppressWarnings("unused")
        Label separator = new Label(container, SWT.NONE);
    }

    /**
     * Creates the doc files group.
     * 
     * @param container The parent container.
     */
    private void createDocGroup(final Composite container) {
        final Group group = new Group(container, SWT.NULL);
        group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        group.setLayout(new GridLayout(2, false));

        GridData data = null;

        data = new GridData();
        data.horizontalSpan = 2;
        docCheckbox = new Button(group, SWT.CHECK);
        docCheckbox.setLayoutData(data);
        docCheckbox.setText(UiPlugin.getResourceString("Export.SL.6.doc")); //$NON-NLS-1$
        docCheckbox.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(final SelectionEvent e) {
                updateDocWidgets(docCheckbox.getSelection());
                updateButtons();
            }
        });

        docLocationLabel = new Label(group, SWT.NULL);
        docLocationLabel.setText(UiPlugin.getResourceString("Export.SL.6.doclocation")); //$NON-NLS-1$
        docLocationLabel.setEnabled(false);
        docLocationField = new CLabel(group, SWT.NULL);
        docLocationField.setEnabled(false);
        docLocationField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        docFileLabel = new Label(group, SWT.NULL);
        docFileLabel.setText(UiPlugin.getResourceString("Export.SL.6.docfile")); //$NON-NLS-1$
        docFileLabel.setEnabled(false);

        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        docFileField = new Combo(group, SWT.DROP_DOWN | SWT.READ_ONLY);
        docFileField.setEnabled(false);
        docFileField.setLayoutData(data);
        docFileField.addModifyListener(new ModifyListener() {
            public void modifyText(final ModifyEvent e) {
                updateDocFile();
                updateButtons();
            }
        });
    }

    /**
     * Retrieves the parent container for the built-in Launchpad controls
     * @return the built-in Launchpad container
     */
    private LaunchpadWidget getBuiltInLaunchpadWidget() {
        return builtInLaunchpadWidget;
    }
    
    /**
     * Creates the container for the built-in launchpad controls
     * @param parent the parent container
     */
    private void createBuiltInLaunchpadWidget(final Composite parent) {
        builtInLaunchpadWidget = new LaunchpadWidget(parent, SWT.NONE);
        builtInLaunchpadWidget.setLayout(new GridLayout(3, false));
        // Built-in launchpad option controls
        GridData data = null;

        // Launchpad Background Option
        launchpadBackgroundLabel = new Label(builtInLaunchpadWidget, SWT.NULL);
        launchpadBackgroundLabel.setText(UiPlugin.getResourceString("Export.SL.6.launchpadbackground")); //$NON-NLS-1$
        
        launchpadBackgroundField = new Text(builtInLaunchpadWidget, SWT.BORDER);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        launchpadBackgroundField.setLayoutData(data);
        launchpadBackgroundField.addModifyListener(new ModifyListener() {
            public void modifyText(final ModifyEvent e) {
                updateBackgroundData();
                updateButtons();
            }
        });
        // The default is set after the listener is added so the listener runs; because the
        // built-in radio is not yet selected, the model receives null for launchpadBackground
        // until that option is chosen.
        launchpadBackgroundField.setText(SolutionLauncherExportModel.LAUNCHPAD_BACKGROUND_DEFAULT);

        launchpadBackgroundBrowseButton = new Button(builtInLaunchpadWidget, SWT.NONE);
        launchpadBackgroundBrowseButton.setText(UiPlugin.getResourceString("Export.SL.7.browse")); //$NON-NLS-1$
        launchpadBackgroundBrowseButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        launchpadBackgroundBrowseButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(final SelectionEvent event) {
                // The current field text is passed on and used as the dialog's starting filter
                // path.
                final String file = browseForGraphic(UiPlugin.getResourceString("Export.SL.6.launchpadbackgroundtitle"), launchpadBackgroundField.getText()); //$NON-NLS-1$
                if (file != null) {
                    launchpadBackgroundField.setText(file);
                }
            }
        });

        // Launchpad Icon Option
        launchpadIconLabel = new Label(builtInLaunchpadWidget, SWT.NULL);
        launchpadIconLabel.setText(UiPlugin.getResourceString("Export.SL.6.launchpadicon")); //$NON-NLS-1$

        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        launchpadIconField = new Text(builtInLaunchpadWidget, SWT.BORDER);
        launchpadIconField.setLayoutData(data);
        launchpadIconField.addModifyListener(new ModifyListener() {
            public void modifyText(final ModifyEvent e) {
                updateIconData();
                updateButtons();
            }
        });
        // As with the background, setting the default fires the listener, which stores null until
        // the built-in option is selected.
        launchpadIconField.setText(SolutionLauncherExportModel.LAUNCHPAD_ICON_DEFAULT);

        launchpadIconBrowseButton = new Button(builtInLaunchpadWidget, SWT.NONE);
        launchpadIconBrowseButton.setText(UiPlugin.getResourceString("Export.SL.7.browse")); //$NON-NLS-1$
        launchpadIconBrowseButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        launchpadIconBrowseButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(final SelectionEvent event) {
                final String file = browseForIcon(UiPlugin.getResourceString("Export.SL.6.launchpadicontitle"), launchpadIconField.getText()); //$NON-NLS-1$
                if (file != null) {
                    launchpadIconField.setText(file);
                }
            }
        });

        // Launchpad Logo Option
        launchpadLogoLabel = new Label(builtInLaunchpadWidget, SWT.NULL);
        launchpadLogoLabel.setText(UiPlugin.getResourceString("Export.SL.6.launchpadlogo")); //$NON-NLS-1$

        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        launchpadLogoField = new Text(builtInLaunchpadWidget, SWT.BORDER);
        launchpadLogoField.setLayoutData(data);
        launchpadLogoField.addModifyListener(new ModifyListener() {
            public void modifyText(final ModifyEvent e) {
                updateLogoData();
                updateButtons();
            }
        });
        // As with the background, setting the default fires the listener, which stores null until
        // the built-in option is selected.
        launchpadLogoField.setText(SolutionLauncherExportModel.LAUNCHPAD_LOGO_DEFAULT);

        launchpadLogoBrowseButton = new Button(builtInLaunchpadWidget, SWT.NONE);
        launchpadLogoBrowseButton.setText(UiPlugin.getResourceString("Export.SL.7.browse")); //$NON-NLS-1$
        launchpadLogoBrowseButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        launchpadLogoBrowseButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(final SelectionEvent event) {
                final String file = browseForGraphic(UiPlugin.getResourceString("Export.SL.6.launchpadlogotitle"), launchpadLogoField.getText()); //$NON-NLS-1$
                if (file != null) {
                    launchpadLogoField.setText(file);
                }
            }
        });

        // Include the readme in the launchpad
        data = new GridData();
        data.horizontalSpan = 3;
        launchpadIncludeReadme = new Button(builtInLaunchpadWidget, SWT.CHECK);
        launchpadIncludeReadme.setText(UiPlugin.getResourceString("Export.SL.6.launchpadreadme")); //$NON-NLS-1$
        launchpadIncludeReadme.setEnabled(false);
        launchpadIncludeReadme.setLayoutData(data);
        launchpadIncludeReadme.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(final SelectionEvent event) {
                // This choice is overwritten whenever the readme checkbox changes, because
                // updateReadmeWidgets resets both the selection and the launchpadReadme model
                // value.
                getModel().setData("launchpadReadme", launchpadIncludeReadme //$NON-NLS-1$
                                .getSelection());
                updateButtons();
            }
        });

        // Include the documentation in the launchpad
        data = new GridData();
        data.horizontalSpan = 3;
        launchpadIncludeDoc = new Button(builtInLaunchpadWidget, SWT.CHECK);
        launchpadIncludeDoc.setText(UiPlugin.getResourceString("Export.SL.6.launchpaddoc")); //$NON-NLS-1$
        launchpadIncludeDoc.setEnabled(false);
        launchpadIncludeDoc.setLayoutData(data);
        launchpadIncludeDoc.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(final SelectionEvent event) {
                // This choice is overwritten whenever the doc checkbox changes, because
                // updateDocWidgets resets both the selection and the launchpadDoc model value.
                getModel().setData("launchpadDoc", launchpadIncludeDoc //$NON-NLS-1$
                                .getSelection());
                updateButtons();
            }
        });
    }

    /**
     * Retrieves the parent container for the Launchpad Project controls
     * @return the Launchpad Project container
     */
    private Composite getLaunchpadProjectWidget() {
        return launchpadProjectWidget;
    }
    
    /**
     * Creates the container for the Launchpad project controls
     * @param parent the parent container
     */
    private void createLaunchpadProjectWidget(final Composite parent) {
        launchpadProjectWidget = new LaunchpadWidget(parent, SWT.NONE);
        launchpadProjectWidget.setLayout(new GridLayout(3, false));
        
        Label projectLabel = new Label(launchpadProjectWidget, SWT.NONE);
        projectLabel.setText(UiPlugin.getResourceString("Export.SL.6.launchpad.project.combo")); //$NON-NLS-1$

        GridData controlData = null;
        launchpadProjectCombo = new Combo(launchpadProjectWidget, SWT.DROP_DOWN | SWT.READ_ONLY);
        controlData = new GridData(GridData.FILL_HORIZONTAL);
        controlData.widthHint = 100;
        controlData.horizontalSpan = 2;
        launchpadProjectCombo.setLayoutData(controlData);
        // The names come from the cached list, so the combo lists only the launchpad projects
        // found the first time the list was built.
        launchpadProjectCombo.setItems(getLaunchpadProjectNames().toArray(new String[getLaunchpadProjectNames().size()]));
        // The modify listener is added only when at least one item exists; with an empty list the
        // combo is never used.
        if (getLaunchpadProjectNames().size() > 0) {
            launchpadProjectCombo.select(0);
            launchpadProjectCombo.addModifyListener(new ModifyListener() {
                public void modifyText(final ModifyEvent e) {
                    getModel().setData("launchpadProject", launchpadProjectCombo.getText()); //$NON-NLS-1$
                    updateButtons();
                }
            });
        }
    }
    
    /**
     * Creates the launchpad group.
     * 
     * @param container The parent container.
     */
    private void createLaunchpadGroup(final Composite container) {
        // Create a group for all of the Launchpad controls
        final Group bigGroup = new Group(container, SWT.NONE);
        bigGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        bigGroup.setLayout(new GridLayout(1, false));

        // No Launchpad Option
        noLaunchpadRadioButton = new Button(bigGroup, SWT.RADIO);
        noLaunchpadRadioButton.setText(UiPlugin.getResourceString("Export.SL.6.no.launchpad")); //$NON-NLS-1$
        // "No launchpad" is the initial choice, matching the hidden launchpad containers set at
        // the end of this method.
        noLaunchpadRadioButton.setSelection(true);
        noLaunchpadRadioButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(final SelectionEvent e) {
                final boolean selected = noLaunchpadRadioButton.getSelection();
                if (selected) {
                    getBuiltInLaunchpadWidget().setVisible(false);
                    getLaunchpadProjectWidget().setVisible(false);
                    // The number passed to setExportLevel differs for each launchpad option; this
                    // one goes with having no launchpad.
                    getModel().setExportLevel(2, true);
                    getModel().setData("includeLaunchpad", false);
                    getModel().setData("launchpadProject", (String) null);
                }
                updateButtons();
            }
        });

        // Launchpad Project Option
        if (getLaunchpadProjectNames().size() > 0) {
            // Add some space between the options
            Composite spacer = new Composite(bigGroup, SWT.NONE);
            GridData spacerData = null;
            spacerData = new GridData(GridData.FILL_HORIZONTAL);
            spacerData.heightHint = 0;
            spacer.setLayoutData(spacerData);
            
            selectLaunchpadProjectRadioButton = new Button(bigGroup, SWT.RADIO);
            selectLaunchpadProjectRadioButton.setText(UiPlugin.getResourceString("Export.SL.6.launchpad.project")); //$NON-NLS-1$
            selectLaunchpadProjectRadioButton.setEnabled(getLaunchpadProjectNames().size() > 0);
            selectLaunchpadProjectRadioButton.addSelectionListener(new SelectionAdapter() {
                public void widgetSelected(final SelectionEvent e) {
                    final boolean selected = selectLaunchpadProjectRadioButton.getSelection();
                    if (selected) {
                        getBuiltInLaunchpadWidget().setVisible(false);
                        getLaunchpadProjectWidget().setVisible(true);
                         
                        // launchpadProject is copied from the combo here because the combo's own
                        // listener runs only when the selection changes, and its initial first
                        // item is never written to the model until this option is chosen.
                        getModel().setExportLevel(4, true);
                        getModel().setData("includeLaunchpad", false);
                        getModel().setData("launchpadProject", launchpadProjectCombo.getText());
                    }
                    updateButtons();
                }
            });
            selectLaunchpadProjectRadioButton.setVisible(getLaunchpadProjectNames().size() > 0);
        }

        // The project container is created even with no launchpad projects; it is hidden below and
        // only shown by the project radio button.
        createLaunchpadProjectWidget(bigGroup);
        
        // Built-In Launchpad Option
        builtInLaunchpadRadioButton = new Button(bigGroup, SWT.RADIO);
        builtInLaunchpadRadioButton.setText(UiPlugin.getResourceString("Export.SL.6.launchpad")); //$NON-NLS-1$
        // Sets the export level, includeLaunchpad and launchpadProject together; the other two
        // radio listeners set the same three values, so all three must stay consistent when an
        // option is added or changed.
        builtInLaunchpadRadioButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(final SelectionEvent e) {
                final boolean selected = builtInLaunchpadRadioButton.getSelection();
                launchpadIncludeReadme.setEnabled(readmeCheckbox.getSelection() && selected);
                launchpadIncludeDoc.setEnabled(docCheckbox.getSelection() && selected);
                if (selected) {
                    getBuiltInLaunchpadWidget().setVisible(true);
                    getLaunchpadProjectWidget().setVisible(false);
                    
                    getModel().setExportLevel(3, true);
                    getModel().setData("includeLaunchpad", true);
                    getModel().setData("launchpadProject", (String) null);
                }
                // The graphic fields' modify listeners stored null while this radio was
                // unselected, so the model gets the graphic values only when this option is
                // chosen.
                updateBackgroundData();
                updateLogoData();
                updateIconData();
                updateButtons();
            }
        });

        // The built-in controls must be created after builtInLaunchpadRadioButton, because their
        // modify listeners read that button's selection while the default texts are being set.
        createBuiltInLaunchpadWidget(bigGroup);
        // A strut with a fixed height hint of 140 is added to the outer container, so the page has
        // room for the hidden launchpad controls when they appear.
        Composite strut = new Composite(container, SWT.NONE);
        GridData strutData = null;
        strutData = new GridData(GridData.FILL_HORIZONTAL);
        strutData.heightHint = 140;
        strut.setLayoutData(strutData);
            
        // Both option containers start hidden to match the initially selected "no launchpad" radio
        // button.
        getBuiltInLaunchpadWidget().setVisible(false);
        getLaunchpadProjectWidget().setVisible(false);
    }

    /**
     * Update the readme widgets based on whether the readme checkbox
     * is selected.
     * 
     * @param checkBoxSelected true if the checkbox is selected.
     */
    private void updateReadmeWidgets(final boolean checkBoxSelected) {
        readmeLocationLabel.setEnabled(checkBoxSelected);
        readmeLocationField.setEnabled(checkBoxSelected);
        readmeFileLabel.setEnabled(checkBoxSelected);
        readmeFileField.setEnabled(checkBoxSelected);
        // Displaying the readme in the launchpad is offered only when a readme is included and the
        // built-in launchpad is selected.
        launchpadIncludeReadme.setEnabled(checkBoxSelected
                        && builtInLaunchpadRadioButton.getSelection());
        // Checking the readme turns the launchpad readme option on by default, and unchecking it
        // always turns that option off.
        launchpadIncludeReadme.setSelection(checkBoxSelected);
        getModel().setData("launchpadReadme", checkBoxSelected); //$NON-NLS-1$

        updateReadmeFile();
    }

    /***
     * Update the content of the readme file.
     */
    private void updateReadmeFile() {
        // A deselected checkbox stores null, so the combo's text, including the placeholder
        // message, reaches the model only while a readme is included.
        getModel().setData("readmeFile", readmeCheckbox.getSelection() ? readmeFileField
                        .getText() : null);
    }

    /***
     * Update the doc widgets based on whether the doc checkbox is selected.
     * 
     * @param checkBoxSelected true if the checkbox is selected.
     */
    private void updateDocWidgets(final boolean checkBoxSelected) {
        docLocationLabel.setEnabled(checkBoxSelected);
        docLocationField.setEnabled(checkBoxSelected);
        docFileLabel.setEnabled(checkBoxSelected);
        docFileField.setEnabled(checkBoxSelected);

        // Displaying the doc file in the launchpad is offered only when a doc file is included and
        // the built-in launchpad is selected.
        launchpadIncludeDoc.setEnabled(checkBoxSelected
                        && builtInLaunchpadRadioButton.getSelection());
        launchpadIncludeDoc.setSelection(checkBoxSelected);
        getModel().setData("launchpadDoc", checkBoxSelected); //$NON-NLS-1$

        updateDocFile();
    }

    /***
     * Update the content of the doc file.
     */
    private void updateDocFile() {
        // A deselected checkbox stores null, so the combo's text reaches the model only while a
        // doc file is included.
        getModel().setData("docFile", docCheckbox.getSelection() ? docFileField.getText() : //$NON-NLS-1$
                        null);
    }

    /**
     * Updates the model to contain the selected background graphic.
     */
    private void updateBackgroundData() {
        // The model holds a background only for the built-in launchpad; any other option stores
        // null.
        if (builtInLaunchpadRadioButton.getSelection()) {
            // Whitespace is trimmed so a field holding only blanks falls back to the default, just
            // like an empty field.
            String data = launchpadBackgroundField.getText().trim();
            if (data.equals("")) { //$NON-NLS-1$
                data = SolutionLauncherExportModel.LAUNCHPAD_BACKGROUND_DEFAULT;
            }
            getModel().setData("launchpadBackground", data); //$NON-NLS-1$ 
        } else {
            getModel().setData("launchpadBackground", (String) null); //$NON-NLS-1$
        }
    }

    /**
     * Updates the model to contain the selected logo graphic.
     */
    private void updateLogoData() {
        // The model holds a logo only for the built-in launchpad; any other option stores null and
        // a blank field falls back to the default.
        if (builtInLaunchpadRadioButton.getSelection()) {
            String data = launchpadLogoField.getText().trim();
            if (data.equals("")) { //$NON-NLS-1$
                data = SolutionLauncherExportModel.LAUNCHPAD_LOGO_DEFAULT;
            }
            getModel().setData("launchpadLogo", data); //$NON-NLS-1$ 
        } else {
            getModel().setData("launchpadLogo", (String) null); //$NON-NLS-1$
        }
    }

    /**
     * Updates the model to contain the selected icon graphic.
     */
    private void updateIconData() {
        // The model holds an icon only for the built-in launchpad; any other option stores null
        // and a blank field falls back to the default.
        if (builtInLaunchpadRadioButton.getSelection()) {
            String data = launchpadIconField.getText().trim();
            if (data.equals("")) { //$NON-NLS-1$
                data = SolutionLauncherExportModel.LAUNCHPAD_ICON_DEFAULT;
            }
            getModel().setData("launchpadIcon", data); //$NON-NLS-1$ 
        } else {
            getModel().setData("launchpadIcon", (String) null); //$NON-NLS-1$
        }
    }

    /**
     * Browse for the location of a custom icon.
     * 
     * @param dialogTitle
     * @param fileName
     * 
     * @return The location of an icon file or null if the user cancels the
     * dialog.
     */
    private String browseForIcon(final String dialogTitle, final String fileName) {
        // Icons are limited to .ico files, while the other graphics use the gif and jpg filter.
        return browseForGraphic(dialogTitle, fileName, new String[] { "*.ico" }); //$NON-NLS-1$
    }

    /**
     * Browse for the location of a graphic.
     * 
     * @param dialogTitle
     * @param fileName
     * 
     * @return The a file name or null if the user cancels the dialog.
     */
    private String browseForGraphic(final String dialogTitle, final String fileName) {
        // One filter entry with two patterns separated by a semicolon, so gif and jpg files are
        // listed together.
        return browseForGraphic(dialogTitle, fileName, new String[] { "*.gif;*.jpg" }); //$NON-NLS-1$
    }

    /**
     * Browse for the location of a graphic.
     * 
     * @param dialogTitle
     * @param fileName
     * 
     * @return The a file name or null if the user cancels the dialog.
     */
    private String browseForGraphic(final String dialogTitle, final String fileName, final String[] extension) {
        final FileDialog dialog = new FileDialog(getContainer().getShell(), SWT.OPEN);
        dialog.setText(dialogTitle);
        dialog.setFilterExtensions(extension);

        // Any non-empty field value is used as the filter path; an empty field starts the dialog
        // in the solution project's location.
        if (!fileName.equals("")) { //$NON-NLS-1$
            dialog.setFilterPath(fileName);
        } else {
            dialog.setFilterPath(getModel().getSolutionProject().getLocation().toOSString());
        }

        // Returns null when the user cancels, and the callers then leave the field unchanged.
        return dialog.open();
    }

    /**
     * Returns the list of Launchpad project names in the workspace
     * @return the sorted Launchpad project names
     */
    private ArrayList<String> getLaunchpadProjectNames() {
        // The list is built once and cached, so launchpad projects added to or removed from the
        // workspace later are not picked up by this page.
        if (launchpadProjectNames == null) {
            launchpadProjectNames = new ArrayList<String>();
            IProject[] allProjects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
            for (int i = 0; i < allProjects.length; i++) {
                try {
                    // Closed or missing projects are skipped because hasNature can be checked only
                    // on accessible projects.
                    if (allProjects[i].isAccessible() && allProjects[i].hasNature("com.ibm.eec.launchpad.launchpadProjectNature")) { //$NON-NLS-1$
                        launchpadProjectNames.add(allProjects[i].getName());
                    }
                } catch (Exception e) {
                    MainPlugin.getDefault().logException(e, MainPlugin.getDefault().getPluginId());
                }
            }
            // Sorted by the natural String order, which is case sensitive, so the first combo item
            // is the alphabetically first name.
            Collections.sort(launchpadProjectNames);
        }
        return launchpadProjectNames;
    }
}
