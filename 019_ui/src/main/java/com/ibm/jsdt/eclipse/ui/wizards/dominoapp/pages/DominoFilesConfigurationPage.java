package com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages;

import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.eec.integrationbus.AvailabilityContext;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.DominoApplicationProjectWizard;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * Allows the user to select data files and program files (from Domino).
 */
public class DominoFilesConfigurationPage extends AbstractDominoFilesConfigurationPage {
    private static final String copyright = "(C) Copyright Example Software 2007, 2009."; //$NON-NLS-1$
    /** Error text for this page */
    private String error = null;
    /** The next page for this wizard */
    private EasyWizardPage nextPage;
    /** Is this page for a Foundations component? */
    private boolean isFoundations = false;
    /** Text for data files relative location */
    private DecoratedTextField dataDirectory;
    /** The composite holding data files relative location variable */
    private Composite dataDirectoryComposite;
    /** The group holding data files relative location variable and all of the browse data files info */
    private Group dataDirectoryGroup;
    /** The layout data for the composite */
    private GridData dataDirectoryData;
    /** Map of tab items to their corresponding name/value pairs */
    private Map<TabItem, Map<String, String>> tabMap = new HashMap<TabItem, Map<String, String>>();

    /**
     * Construct the page.
     *
     * @param  isFoundations   True if this page is for a Foundations project.
     */
    public DominoFilesConfigurationPage(boolean isFoundations) {
        super("DominoFilesConfigurationPage", isFoundations ? "dominoapp_wizard_domino_files_page_foundations" : "dominoapp_wizard_domino_files_page"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        
        // Kept for getNextPage, which passes it on to the external files page.
        this.isFoundations = isFoundations;
        setTitle(UiPlugin.getResourceString("dominoapp_dominofiles_title")); //$NON-NLS-1$
        setDescription(UiPlugin.getResourceString("dominoapp_dominofiles_description")); //$NON-NLS-1$
    }

    @Override
    /*
     * @see com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.AbstractDominoFilesConfigurationPage#doCreateControl
     */
    public void doCreateControl(final Composite parent) {
        if (configuration == null) {
            configuration = ((DominoApplicationProjectWizard)getWizard()).getOutputConfiguration();
        }

        // First do data directory information
        parent.setLayout(new GridLayout(1, false));
        dataDirectoryGroup = new Group(parent, SWT.NONE);
        dataDirectoryGroup.setText(UiPlugin.getResourceString("dominoapp_dominofiles_datadirfiles")); //$NON-NLS-1$
        dataDirectoryGroup.setLayoutData(new GridData(GridData.FILL_BOTH));
        dataDirectoryGroup.setLayout(new GridLayout(1, false));
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;

        // Create the area which is used to browse for/display selected data files
        Composite dataDirectoryBody = createBrowseBody(dataDirectoryGroup, configuration.getDataDirFiles(), null, configuration.getDataDir(), false);
        GridLayout layout = (GridLayout)dataDirectoryBody.getLayout();
        layout.marginWidth = 0;
        layout.marginHeight = 0;

        // The user is allowed to enter the data files relative location
        dataDirectoryComposite = new Composite(dataDirectoryGroup, SWT.NONE);
        dataDirectoryData = new GridData(GridData.FILL_HORIZONTAL);
        dataDirectoryComposite.setLayoutData(dataDirectoryData);
        dataDirectoryComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).create());
        
        final Label l = new Label(dataDirectoryComposite, SWT.NONE);
        l.setText(UiPlugin.getResourceString("dominoapp_dominofiles_datadirrelativepath")); //$NON-NLS-1$
        data = new GridData(GridData.FILL_HORIZONTAL);
        dataDirectory = new DecoratedTextField(dataDirectoryComposite, SWT.BORDER);
        // The initial text is set before the listener is attached. Loading it therefore neither
        // writes back to the configuration nor calls updateButtons.
        dataDirectory.setText(configuration.getDataFilesRelativeLocation());
        dataDirectory.setToolTipText(UiPlugin.getResourceString("dominoapp_dominofiles_datadirrelativepath_hover")); //$NON-NLS-1$
        dataDirectory.setLayoutData(data);
        dataDirectory.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                // Each edit writes the text straight into the configuration. This is why
                // performFinish has nothing left to store for the relative location.
                configuration.setDataFilesRelativeLocation(dataDirectory.getText());
                updateButtons();
            }
        });

        // Then do the program directory
        addNotesProgramArea(parent);
    }

    /**
     * Adds the area where the notes program files are configured.
     * @param parent parent of the notes program files area
     */
    private void addNotesProgramArea(Composite parent) {
        TabItem tab = null;
        final DominoApplicationProjectWizard wizard = (DominoApplicationProjectWizard)getWizard();
        // Reused for each platform. After each tab is built, it refers to that platform's map held
        // in the configuration.
        TreeMap<String, String> map = null;
        
        boolean linuxFilesExist = false;
        boolean os400FilesExist = false;
        boolean windowsFilesExist = false;
        boolean zLinuxFilesExist = false;
  
        // Create a group for program files and associated label
        Group programDirectoryGroup = new Group(parent, SWT.NONE);
        programDirectoryGroup.setText(UiPlugin.getResourceString("dominoapp_dominofiles_programdirfiles")); //$NON-NLS-1$
        programDirectoryGroup.setLayoutData(new GridData(GridData.FILL_BOTH));
        programDirectoryGroup.setLayout(new GridLayout(1, false));
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        
        // Tab folder holding the table tabs
        TabFolder platformTabs = new TabFolder(programDirectoryGroup, SWT.NONE);
        platformTabs.setLayoutData(new GridData(GridData.FILL_BOTH));
        
        // Add the Linux tab if the SAT or Foundations is installed or if the BBP is installed with a license
        // that allows x86 platform
        AvailabilityContext availabilityContext = wizard.getAvailabilityContext();
        // availabilityContext is only queried when isBBP is true. SAT and Foundations get the
        // Linux tab without any license context check.
        if (wizard.isSAT() || wizard.isFoundations() || 
        		(wizard.isBBP() && availabilityContext.hasOneContext(ConstantStrings.getBbpX86Contexts().toArray(new String[0])))) {
            // Make sure there is a map for the platform
            if (!(configuration.getProgramDirByOSFiles().containsKey("linux"))) { //$NON-NLS-1$
                // The map is stored in the configuration before the tab is built. The browse body
                // and tabMap then work on the same map the configuration holds, so existing
                // entries are never replaced.
                configuration.getProgramDirByOSFiles().put("linux", new TreeMap<String, String>()); //$NON-NLS-1$
            }
            
            // Get the corresponding map to a particular tab
            map = configuration.getProgramDirByOSFiles().get("linux"); //$NON-NLS-1$
            tab = createTab(platformTabs, MainPlugin.getDefault().getResourceString("operating_system_linux_label"), createBrowseBody(platformTabs, map, "linux", configuration.getProgramDirectory(), false)); //$NON-NLS-1$ //$NON-NLS-2$
            tabMap.put(tab, map);
            // Used below to choose the initially selected tab.
            linuxFilesExist = !configuration.getProgramDirByOSFiles().get("linux").isEmpty(); //$NON-NLS-1$
        }
        
        // Add the i5/OS tab if the SAT is installed or if the BBP is installed with a license that allows i5
        if (wizard.isSAT() || (wizard.isBBP() && availabilityContext.hasOneContext(ConstantStrings.getBbpI5Contexts().toArray(new String[0])))) {
            // Make sure there is a map for the platform
            if (!(configuration.getProgramDirByOSFiles().containsKey("os400"))) { //$NON-NLS-1$
                // Same pattern as Linux: the os400 map is created only if it is absent, so files
                // already configured are kept.
                configuration.getProgramDirByOSFiles().put("os400", new TreeMap<String, String>()); //$NON-NLS-1$
            }

            // Get the corresponding map to a particular tab
            map = configuration.getProgramDirByOSFiles().get("os400"); //$NON-NLS-1$
            tab = createTab(platformTabs, MainPlugin.getDefault().getResourceString("operating_system_os400_label"), createBrowseBody(platformTabs, map, "os400", configuration.getProgramDirectory(), true)); //$NON-NLS-1$ //$NON-NLS-2$
            tabMap.put(tab, map);
            os400FilesExist = !configuration.getProgramDirByOSFiles().get("os400").isEmpty(); //$NON-NLS-1$
        }
        
        // The Windows and z Linux 64 tabs are offered only for SAT, with no license context check.
        if (wizard.isSAT()) {
            // Make sure there is a map for the platform
            if (!(configuration.getProgramDirByOSFiles().containsKey("win32"))) { //$NON-NLS-1$
                configuration.getProgramDirByOSFiles().put("win32", new TreeMap<String, String>()); //$NON-NLS-1$
            }

            // Get the corresponding map to a particular tab
            map = configuration.getProgramDirByOSFiles().get("win32"); //$NON-NLS-1$
            tab = createTab(platformTabs, MainPlugin.getDefault().getResourceString("operating_system_windows_label"), createBrowseBody(platformTabs, map, "win32", configuration.getProgramDirectory(), false)); //$NON-NLS-1$ //$NON-NLS-2$
            tabMap.put(tab, map);
            windowsFilesExist = !configuration.getProgramDirByOSFiles().get("win32").isEmpty(); //$NON-NLS-1$
            
            // Make sure there is a map for the platform
            if (!(configuration.getProgramDirByOSFiles().containsKey("z_linux_64"))) { //$NON-NLS-1$
                configuration.getProgramDirByOSFiles().put("z_linux_64", new TreeMap<String, String>()); //$NON-NLS-1$
            }

            // Get the corresponding map to a particular tab
            map = configuration.getProgramDirByOSFiles().get("z_linux_64"); //$NON-NLS-1$
            tab = createTab(platformTabs, MainPlugin.getDefault().getResourceString("operating_system_z_linux_64_label"), createBrowseBody(platformTabs, map, "z_linux_64", configuration.getProgramDirectory(), false)); //$NON-NLS-1$ //$NON-NLS-2$
            tabMap.put(tab, map);
            zLinuxFilesExist = !configuration.getProgramDirByOSFiles().get("z_linux_64").isEmpty(); //$NON-NLS-1$
        }
        
        // If there are no tabs, the only selection is 0. Otherwise select the first platform that has files,
        // falling back to the first tab.
        platformTabs.setSelection(platformTabs.getItemCount() == 0 ? 0 : (linuxFilesExist ? 0 : (os400FilesExist ? 1 : (windowsFilesExist ? 2 : (zLinuxFilesExist ? 3 : 0)))));
    }

    /**
     * Creates a tab in the platform tabs folder on the page using the given tab
     * text with the given body.
     * 
     * @param platformTabs tab folder to hold the new tab
     * @param tabText tab's text
     * @param body the body of the tab
     * @return the created tab
     */
    private TabItem createTab(TabFolder platformTabs, String tabText, Composite body) {
        // SWT accepts the body as the tab's control only if its parent is platformTabs. Every
        // caller creates the body with platformTabs as parent.
        TabItem tab = new TabItem(platformTabs, SWT.NONE);
        tab.setText(tabText);
        tab.setControl(body);
        return tab;
    }

    @Override
    /*
     * @see com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.AbstractDominoFilesConfigurationPage#doIsPageComplete()
     */
    public boolean doIsPageComplete() {
        // With no data files, the relative location is not checked and the page counts as
        // complete.
        boolean retVal = true;
        // Reset on each call so that an earlier error does not linger.
        error = null;
        
        if (!configuration.getDataDirFiles().isEmpty()) {
            String dataRelativeDir = dataDirectory.getText();
            // Verify that the data files relative location is valid.
            Validator pathValidator = new Validator();
            // The location must be relative, so a leading slash or backslash is rejected. The
            // listed characters are rejected too, including tab and space.
            pathValidator.setInvalidPrefixes(new String[] {"/", "\\"});                 //$NON-NLS-1$ //$NON-NLS-2$
            pathValidator.setInvalidCharacters("!\"#$%&'()*,:;<=>?@[]^`{|}\t ~"); //$NON-NLS-1$
            retVal = pathValidator.validate(dataRelativeDir);
            // The validator only reports pass or fail, so the leading separator is tested again to
            // pick the more specific message. Any other failure gets the character list message.
            if (!retVal && (dataRelativeDir.startsWith("/") || dataRelativeDir.startsWith("\\"))) { //$NON-NLS-1$ //$NON-NLS-2$
                error = UiPlugin.getResourceString("dominoapp_dominofiles_datadirrel_must_not_begin_with_slash");                 //$NON-NLS-1$
            } else if (!retVal) {
                // The character list shown here must match the one given to setInvalidCharacters.
                error = UiPlugin.format("dominoapp_destination_invalid_character", new String[] {"!\"#$%&'()*,:;<=>?@[]^`{|}\t ~"});                 //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        
        // A null error clears any message left by an earlier call.
        setErrorMessage(error);
        return retVal;
    }

    @Override
    /*
    * @see com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.AbstractDominoFilesConfigurationPage#performFinish()
    */
    public boolean performFinish() {
        // Nothing to store here; the modify listener has already written the relative location
        // into the configuration.
        return true;
    }

    @Override
    /*
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardPage#getNextPage()
     */
    public IWizardPage getNextPage() {
        // Created once and cached, so the external files page and its state are kept when the user
        // moves back and forth.
        if (nextPage == null) {
            nextPage = new DominoExternalFilesConfigurationPage(isFoundations);
            // The new page needs this wizard, because its doCreateControl casts getWizard() to
            // DominoApplicationProjectWizard.
            nextPage.setWizard(getWizard());
        }
        
        return nextPage;
    }

    @Override
    /*
     * @see com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.AbstractDominoFilesConfigurationPage#additionalChecks()
     */
    protected void additionalChecks() {
        // The data files relative location is only shown when there are data files
        if (configuration.getDataDirFiles().isEmpty()) {
            // Hide the data files relative location field
            dataDirectoryComposite.setVisible(false);
            // Tell the layout manager to act as if the composite is not there
            dataDirectoryData.exclude = true;
        } else {
            // Show the data files relative location field
            dataDirectoryComposite.setVisible(true);
            // exclude must change together with visibility. Otherwise a hidden composite still
            // takes space, or a shown one gets none. The layout call below applies the change.
            dataDirectoryData.exclude = false;
        }

        ((Composite)getControl()).layout(new Control[] {
            dataDirectoryComposite
        });
    }
    
    @Override
    /*
    * @see com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.AbstractDominoFilesConfigurationPage#doPreEnterPanelActions()
    */
    public void doPreEnterPanelActions() {
        // Runs before the page is shown, so the relative location field matches the current data
        // file list.
        additionalChecks();
    }
}
