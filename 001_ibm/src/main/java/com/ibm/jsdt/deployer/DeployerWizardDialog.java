/*
 * Runs the deployment wizard window. The frame holds a split pane: its left side shows either a
 * welcome image or a navigator of entries, and its right side shows the current wizard panel. A
 * hidden banner sits above it and a Help/Back/Next bar sits below, with all three buttons sending
 * their actions to the controller. Task-selection, hostnames and parameter panels are created on
 * demand and cached in maps keyed by TaskGroup, InstallTask and ProductModel, so each rebuild of
 * the navigator reuses the same panel objects. The constructor loads the recent-solution history
 * first, then builds the layout and shows the welcome panel. Later, showNavigator,
 * addTaskSelectionPanelsToWizard and addTaskConfigPanelsToWizard fill the navigator as selections
 * change.
 */
package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTDialogs;
import com.ibm.jsdt.common.JSDTOptionPane;
import com.ibm.jsdt.common.LockableSplitPane;
import com.ibm.jsdt.common.WindowFocuser;
import com.ibm.jsdt.deployer.componentregistry.LookAndFeelChangedEvent;
import com.ibm.jsdt.deployer.componentregistry.LookAndFeelListener;
import com.ibm.jsdt.deployer.componentregistry.WizardComponentRegistry;
import com.ibm.jsdt.deployer.navigator.NavigatorEntry;
import com.ibm.jsdt.deployer.navigator.NavigatorPanel;
import com.ibm.jsdt.main.DesktopUtilities;
import com.ibm.jsdt.main.JSDTFocusManager;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.task.InstallTask;
import com.ibm.jsdt.task.TaskGroup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.basic.BasicSplitPaneUI;

public class DeployerWizardDialog extends JFrame {

    private static final String copyright0 = "Licensed Materials - "
            + "Property of IBM";

    private static final String copyright1 = "5724-F71 5724-J10";

    private static final String copyright2 = "(C) Copyright IBM Corporation"
            + " 2003, 2005  All Rights Reserved.";

    private static final String copyright3 = "US Government Users Restricted "
            + "Rights - Use, duplication or disclosure restricted by GSA ADP Schedule "
            + "Contract with IBM Corp.";

    /**
     * Receives the Back, Next and Help action events. It also supplies resource strings, the
     * deployer model and the component factory that every panel and entry here is built from.
     */
    private DeployerWizardController controller;

    /**
     * The divider is locked at navigatorWidth and cannot be dragged, so the left side keeps a
     * fixed width whichever component it holds.
     */
    private LockableSplitPane splitPane; // holds navScrollPane or imagePanel on the left

    private JScrollPane navigatorScrollPane; // wrapper for navigatorPanel

    private TaskGroupSelectionPanel taskGroupSelectionPanel;

    /**
     * Keys are InstallTask objects and values are hostnames panels. Nothing in this class removes
     * a key, so a panel made once is returned on every later rebuild.
     */
    private Map targetHostnamesPanelMap; // collection of panels by install task

    private Map parametersPanelMap; // collection of panels by target software item

    private Map taskSelectionPanelMap; // collection of task selection panels by TaskGroup

    /**
     * Set on each selected group while the selection list is walked, so after a rebuild it holds
     * the panel of the last selected group in list order. When no group is selected it keeps its
     * earlier value.
     */
    private TaskSelectionPanel finalTaskSelectionPanel; // selected TaskSelection panel

    /**
     * Set by doTargetConfigPanel, so it ends up as the panel of the last install task handled in
     * the most recent walk.
     */
    private AbstractHostnamesPanel finalHostnamesPanel; // selected hostname panel

    /**
     * Set only for parameter panels that have visible variables, so it is the last such panel met
     * in the walk.
     */
    private ParameterPanel finalParameterPanel; // selected parameter panel

    private DeployerWizardWelcomePanel welcomePanel;

    private NavigatorPanel navigatorPanel; // for display of current wizard status

    /**
     * Parent entry for every hostnames panel entry. It is added to the navigator only when the
     * solution is not local-host-only, but it is still created and reset in that case.
     */
    private NavigatorEntry targetEntry; // several entries

    private NavigatorEntry parametersEntry;

    private NavigatorEntry summaryEntry;

    private NavigatorEntry statusEntry;

    private DeploymentStatusPanel statusPanel;

    private DeployerWizardPanel summaryPanel;

    private List selectableAllEntries;

    private List selectableInitialEntries; // welcome and task group selection entries

    private List selectableTaskEntries; // all task selection panel entries

    private List selectableTargetEntries; // all hostname panel selection entries

    private List selectableParamEntries; // all parameter panel selection entries

    private List selectableStatusSummaryEntries; // status and summary panel entries

    private WizardComponentRegistry wizardComponentRegistry;

    private LogFileDisplayDialog logFileDisplayDialog;

    private JPanel imagePanel; // for welcome panel image

    /**
     * Resource name handed to MainManager.getImageIcon for the banner image. The same string is
     * used as the image's accessible name.
     */
    private String TOP_PANEL_IMAGE = "InteRunimageblocks.gif"; //$NON-NLS-1$

    /**
     * Fallback window icon. It is used when no solution file was given, or when the suite icon
     * file does not exist on disk.
     */
    private URL DEFAULT_TITLE_BAR_ICON = getClass().getResource("/graphics/DJT_server.gif"); //$NON-NLS-1$

    private JPanel buttonPanel;

    private JPanel topPanel;

    /**
     * Makes initializeNavigator add the top-level entries only once. Without it, every
     * showNavigator call would append a second set.
     */
    private boolean navigatorInitialized = false;

    /**
     * Panel currently shown on the right of the split pane. The summary and status checks compare
     * it by identity.
     */
    private DeployerWizardPanel mainWizardPanel;

    private Component defaultComponent;

    private HostnamePanelFactory hostnamePanelFactory;

    private JButton backButton;

    private JButton nextButton;

    private JButton helpButton;

    /**
     * Ensures restoreNavigatorState applies the saved navigator snapshot only once, even if it is
     * called again.
     */
    private boolean navigatorStateAlreadyRestored = false;

    private Map possibleTargetListMap;

    /**
     * Copied from LookAndFeelUtils.NAVIGATOR_SIZE in setSizeAndLocation. It is reapplied as the
     * divider location every time the left or right component is replaced.
     */
    private int navigatorWidth;

    /**
     * Computed once from the frame background and shared by the split pane border and its divider.
     */
    private Color borderColor;

    private JLabel solutionLabel;

    private DeployerMenuBar menuBar = null;

    /**
     * Upper bound on the history length. addRecentFilename trims anything past this count, oldest
     * first.
     */
    private static final int RECENT_LIST_SIZE = 10;

    /**
     * Name of the file, under the webserver root, that holds the serialized history Vector.
     */
    private static final String RECENT_FILE_NAME = "IRU.history"; //$NON-NLS-1$

    private JSDTDialogs dialogs;

    /**
     * Canonical path strings, most recent first. It can be null after a failed load until
     * getRecentList creates an empty Vector.
     */
    private Vector recentList;
    
    /**
     * Earliest navigator entry among the config entries newly created in the current
     * addTaskConfigPanelsToWizard pass. It stays null when every panel came from the caches.
     */
    private NavigatorEntry firstNonCachedTasksConfigEntry;

    public DeployerWizardDialog(DeployerWizardController controller_) {

        super();

        controller = controller_;

        DesktopUtilities.setLookAndFeel(this);

        // Closing is handled by the window listener added in constructDialog, which calls the
        // controller's exit handler. The frame therefore never closes by itself.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        // The stored history is loaded before the current solution is added. The current file then
        // goes on top of the saved list instead of being replaced by it.
        initializeRecentList();

        if (getController().isSolutionFileSpecified()) {

            // addRecentFilename turns this absolute path into its canonical form and moves it to
            // the front of the history.
            addRecentFilename(new File(getController().getMainManager().getSolutionFileName()).getAbsolutePath());

            // The suite icon is used only if its file exists. Otherwise the bundled default icon
            // is used, just as when no solution file was given.
            if (BeanUtils.getFile(getMainManager().getResourceManager().getSuiteIcon()).exists()) {
                setIconImage(Toolkit.getDefaultToolkit().getImage(getMainManager().getResourceManager().getSuiteIcon()));
            } else {
                setIconImage(Toolkit.getDefaultToolkit().createImage(DEFAULT_TITLE_BAR_ICON));
            }
        } else {
            setIconImage(Toolkit.getDefaultToolkit().createImage(DEFAULT_TITLE_BAR_ICON));
        }

        // The UIManager defaults are set before constructDialog, so the buttons and panels built
        // there are created with these colors already in place.
        initializeUiProperties();
        
        constructDialog();

        // The welcome panel is assigned directly instead of through setMainWizardPanel. Its
        // processEnterPanel is therefore not called at startup.
        mainWizardPanel = getWelcomePanel();

        getSplitPane().setRightComponent(mainWizardPanel);

        // Locking uses the width already set by setSizeAndLocation inside constructDialog, so this
        // call must come after constructDialog.
        getSplitPane().lockDivider(getNavigatorWidth());

        getSplitPane().setDividerColor(getBorderColor());

        WindowFocuser.addFocuser(this);

        // Gives the Next button the initial keyboard focus, matching the focus component set on
        // the welcome panel.
        JSDTFocusManager.setFocusComponent(getNextButton());

    }
    
    /**
     * Puts the wizard's own colors into six UIManager keys. It then registers two listeners that
     * keep those keys consistent when the look and feel changes, either through the component
     * registry or through a menu bar property change.
     */
    private void initializeUiProperties() {
        //Store "disabled" foreground color, text caret foreground color, and JList selection properties in UIManager
        UIManager.put("Button.disabledForeground", LookAndFeelUtils.DISABLED_TEXT_COLOR); //$NON-NLS-1$
        UIManager.put("TextField.caretForeground", LookAndFeelUtils.LABEL_COLOR1); //$NON-NLS-1$
        UIManager.put("List.selectionBackground", LookAndFeelUtils.LIST_SELECTION_BACKGROUND); //$NON-NLS-1$
        UIManager.put("List.selectionForeground", LookAndFeelUtils.LABEL_COLOR1); //$NON-NLS-1$
        UIManager.put("Table.selectionBackground", LookAndFeelUtils.LIST_SELECTION_BACKGROUND); //$NON-NLS-1$
        UIManager.put("Table.selectionForeground", LookAndFeelUtils.LABEL_COLOR1); //$NON-NLS-1$

        //Add look and feel listener to reset these properties when the look and feel changes
        getWizardComponentRegistry().addLookAndFeelListener(new LookAndFeelListener() {

            // On every look-and-feel change, the same six keys set above are either taken back
            // from the active look and feel's defaults (system LAF) or set again to the wizard
            // constants. The two key lists must stay in step.
            public void lookAndFeelChanged(LookAndFeelChangedEvent event_) {
                if(getWizardComponentRegistry().isUsingSystemLAF()) {
                    UIManager.put("Button.disabledForeground", UIManager.getLookAndFeelDefaults().get("Button.disabledForeground")); //$NON-NLS-1$ //$NON-NLS-2$
                    UIManager.put("TextField.caretForeground", UIManager.getLookAndFeelDefaults().get("TextField.caretForeground")); //$NON-NLS-1$ //$NON-NLS-2$
                    UIManager.put("List.selectionBackground", UIManager.getLookAndFeelDefaults().get("List.selectionBackground")); //$NON-NLS-1$ //$NON-NLS-2$
                    UIManager.put("List.selectionForeground", UIManager.getLookAndFeelDefaults().get("List.selectionForeground")); //$NON-NLS-1$ //$NON-NLS-2$
                    UIManager.put("Table.selectionBackground", UIManager.getLookAndFeelDefaults().get("Table.selectionBackground")); //$NON-NLS-1$ //$NON-NLS-2$
                    UIManager.put("Table.selectionForeground", UIManager.getLookAndFeelDefaults().get("Table.selectionForeground")); //$NON-NLS-1$ //$NON-NLS-2$
                } else {
                    UIManager.put("Button.disabledForeground", LookAndFeelUtils.DISABLED_TEXT_COLOR); //$NON-NLS-1$
                    UIManager.put("TextField.caretForeground", LookAndFeelUtils.LABEL_COLOR1); //$NON-NLS-1$
                    UIManager.put("List.selectionBackground", LookAndFeelUtils.LIST_SELECTION_BACKGROUND); //$NON-NLS-1$
                    UIManager.put("List.selectionForeground", LookAndFeelUtils.LABEL_COLOR1); //$NON-NLS-1$
                    UIManager.put("Table.selectionBackground", LookAndFeelUtils.LIST_SELECTION_BACKGROUND); //$NON-NLS-1$
                    UIManager.put("Table.selectionForeground", LookAndFeelUtils.LABEL_COLOR1); //$NON-NLS-1$
                }
                
            }
            
        });
        
        //Add property change listener to update disabled foreground color and text caret foreground color for the new look and feel
        getDeployerMenuBar().addPropertyChangeListener(new PropertyChangeListener() {

            // Reacts to every property change fired by the menu bar, since no property name is
            // checked. Only the button and caret keys are updated here. The registry then resets
            // its system properties and refreshes every registered component.
            public void propertyChange(PropertyChangeEvent event_) {
                
                if(getWizardComponentRegistry().isUsingSystemLAF()) {
                    UIManager.put("Button.disabledForeground", UIManager.getLookAndFeelDefaults().get("Button.disabledForeground")); //$NON-NLS-1$ //$NON-NLS-2$
                    UIManager.put("TextField.caretForeground", UIManager.getLookAndFeelDefaults().get("TextField.caretForeground")); //$NON-NLS-1$ //$NON-NLS-2$
                } else {
                    UIManager.put("Button.disabledForeground", LookAndFeelUtils.DISABLED_TEXT_COLOR); //$NON-NLS-1$
                    UIManager.put("TextField.caretForeground", LookAndFeelUtils.LABEL_COLOR1); //$NON-NLS-1$
                }
                getWizardComponentRegistry().resetSystemProperties();
                getWizardComponentRegistry().refreshComponents();
            }
            
        });
        
    }

    // panel which contains navigator scroll pane or image panel (for the welcome panel)

    private LockableSplitPane getSplitPane() {
        // Created once. A 3-pixel divider that is disabled through BasicSplitPaneUI cannot be
        // dragged, and the cast requires the installed split pane UI to extend BasicSplitPaneUI.
        if (splitPane == null) {
            splitPane = new LockableSplitPane();
            splitPane.setDividerSize(3);
            ((BasicSplitPaneUI) splitPane.getUI()).getDivider().setEnabled(false);
        }

        return splitPane;

    }

    /**
     * Lays out the frame as banner at NORTH, split pane at CENTER and buttons at SOUTH. It sets
     * the size, shows the welcome image, sets the title and routes window closing to the exit
     * handler. Finally it registers the frame with the look-and-feel registry.
     */
    private void constructDialog() {
        getContentPane().setLayout(new BorderLayout());
        getSplitPane().setBorder(BorderFactory.createLineBorder(getBorderColor(), 1));

        setJMenuBar(getDeployerMenuBar());

        getContentPane().add(getTopPanel(), BorderLayout.NORTH);
        // The banner is built now but starts hidden, so the welcome screen shows only the split
        // pane and the buttons.
        getTopPanel().setVisible(false);

        // A dismiss delay of one billion milliseconds keeps tooltips up until the mouse leaves the
        // component.
        ToolTipManager.sharedInstance().setDismissDelay(1000000000);

        getContentPane().add(getSplitPane(), BorderLayout.CENTER);

        getContentPane().add(getButtonPanel(), BorderLayout.SOUTH);

        // Back is disabled because the wizard starts on its first page.
        getBackButton().setEnabled(false);

        // This must run before showWelcomeImage, because it sets navigatorWidth, which
        // showWelcomeImage uses as the divider location.
        setSizeAndLocation();

        showWelcomeImage();

        setTitle(getController().getResourceString("Deployer Wizard Title")); //$NON-NLS-1$

        getContentPane().getAccessibleContext().setAccessibleName(getTitle());

        // The window close button goes through the same exit handler as the menu, with a null
        // event.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e_) {
                getController().getDeployerActionHandler().exitActionHandler(null);
            }
        });

        // Register for look and feel changes
        getWizardComponentRegistry().registerContainer(this);
    }

    /**
     * Replaces the left side with the welcome image. The divider location is set again because
     * replacing a split pane component can move it.
     */
    void showWelcomeImage() {
        getSplitPane().setLeftComponent(getImagePanel());
        getSplitPane().setDividerLocation(getNavigatorWidth());
    }

    /**
     * Built once. A GridBagLayout with one child and default constraints centers the welcome
     * panel's image label. Since a Swing component has only one parent, adding the label here
     * moves it out of any container that held it before.
     */
    private JPanel getImagePanel() {
        if (imagePanel == null) {
            imagePanel = new JPanel();
            imagePanel.setBackground(LookAndFeelUtils.WIZARD_NAVIGATION_PANEL_COLOR);
            imagePanel.setLayout(new GridBagLayout());
            imagePanel.add(getWelcomePanel().getImageLabel());
        }

        return imagePanel;
    }

    /**
     * Every call first rebuilds the solution label from the current suite title. The banner itself
     * is built only on the first call: the image on the west and the title label in a flow panel
     * in the center.
     */
    public JPanel getTopPanel() {
        refreshSolutionLabel();
        if (topPanel == null) {
            topPanel = new JPanel(new BorderLayout());
            topPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

            JLabel labelImage = new JLabel(getMainManager().getImageIcon(TOP_PANEL_IMAGE));
            labelImage.getAccessibleContext().setAccessibleName(TOP_PANEL_IMAGE);

            // This local panel shadows the imagePanel field. It is a separate panel from the
            // welcome image panel.
            JPanel imagePanel = new JPanel(new BorderLayout(5, 0));
            imagePanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

            JPanel solutionLabelPanel = new JPanel(new FlowLayout());
            solutionLabelPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            // The label is as wide as the wizard header and 1.5 times the large font size tall.
            // The result is truncated to int, so a size of 15 gives 22 pixels.
            getSolutionLabel().setPreferredSize(new Dimension(LookAndFeelUtils.WIZARD_HEADER_SIZE.width, (int) (LookAndFeelUtils.WIZARD_LARGE_FONT_SIZE * 1.5)));
            // The tooltip repeats the title, so a title clipped by the fixed width can still be
            // read in full.
            getSolutionLabel().setToolTipText(getSolutionLabel().getText());
            solutionLabelPanel.add(getSolutionLabel());

            imagePanel.add(solutionLabelPanel, BorderLayout.WEST);

            topPanel.add(labelImage, BorderLayout.WEST);
            topPanel.add(imagePanel, BorderLayout.CENTER);
        }

        return topPanel;
    }

    private MainManager getMainManager() {
        return MainManager.getMainManager();
    }

    /**
     * initializeNavigator does nothing after its first run, so this can be called repeatedly just
     * to swap the navigator back onto the left side.
     */
    void showNavigator() {

        initializeNavigator();
        getSplitPane().setLeftComponent(getNavigatorScrollPane());
        getSplitPane().setDividerLocation(getNavigatorWidth());

    }

    /**
     * Rebuilds the children of the task-group selection entry. For each TaskGroup in the wizard
     * selection list, it takes the cached panel or creates one. Only selected groups are attached
     * to the navigator and added to the selectable task entries, in list order.
     */
    protected void addTaskSelectionPanelsToWizard() {

        resetSelectableTaskEntries();

        TaskSelectionPanel taskSelectionPanel = null;

        for (Iterator taskGroupIter = getController().getDeployerManager().getDeployerModel().getWizardSelectionList().iterator(); taskGroupIter.hasNext();) {

            // Entries that are not TaskGroups, such as bare Deployables, are skipped in this pass.
            Object next = taskGroupIter.next();

            if (next instanceof TaskGroup) {

                TaskGroup taskGroup = (TaskGroup) next;

                // Panels are created once per TaskGroup and kept, so deselecting a group and
                // selecting it again brings back the same panel.
                if (!getTaskSelectionPanelMapCache().containsKey(taskGroup)) {

                    taskSelectionPanel = new TaskSelectionPanel(getController(), taskGroup);
                    getTaskSelectionPanelMapCache().put(taskGroup, taskSelectionPanel);

                } else {
                    taskSelectionPanel = (TaskSelectionPanel) getTaskSelectionPanelMapCache().get(taskGroup);
                }

                if (taskGroup.isSelected()) {
                    setFinalTaskSelectionPanel(taskSelectionPanel);
                    getTaskGroupSelectionEntry().addChildEntry(taskSelectionPanel.getNavigatorEntry());
                    getSelectableTaskEntries().add(taskSelectionPanel.getNavigatorEntry());
                }
            }
        }
    }

    /**
     * Create the configuration panels for each install task.
     */
    protected void addTaskConfigPanelsToWizard() {
        // Rebuilds the target and parameter children from scratch. It clears the tracked first new
        // entry, both selectable lists and the children of both parent entries before walking the
        // selection list again.
        firstNonCachedTasksConfigEntry = null;
        resetSelectableTargetEntries();
        resetSelectableParamEntries();

        // Remove all navigator listeners from configEntry.
        getTargetEntry().removeAllNavigatorListeners();
        getParametersEntry().removeAllNavigatorListeners();

        // A result that is empty or only whitespace shows nothing. Otherwise the result is
        // appended to the localized message and shown in a narrow information dialog. The result
        // must not be null, since trim is called on it.
        String unselectedTaskString = getController().resolveUnconfiguredVariables();
        if (!unselectedTaskString.trim().equals("")) //$NON-NLS-1$
        {
            JSDTOptionPane.showNarrowOptionPane(this,
                    controller.getResourceString("Tasks Selected By Deployment Wizard") + unselectedTaskString, //$NON-NLS-1$
                    controller.getResourceString("Tasks Selected By Deployment Wizard Title"), JOptionPane.INFORMATION_MESSAGE, 100); //$NON-NLS-1$
        }

        // A TaskGroup contributes only when it is selected, and each of its tasks must still pass
        // isTaskSelected in addConfigPanelsEntries. A bare Deployable is checked only by
        // isTaskSelected.
        for (Iterator taskGroupIter = getController().getDeployerManager().getDeployerModel().getWizardSelectionList().iterator(); taskGroupIter.hasNext();) {

            Object next = taskGroupIter.next();

            if (next instanceof TaskGroup) {
                // For each TaskGroup
                TaskGroup taskGroup = (TaskGroup) next;
                if (taskGroup.isSelected()) {
                    // For each Deployable in the TaskGroup
                    for (Iterator deployablesIter = taskGroup.getTasks().iterator(); deployablesIter.hasNext();) {
                        addConfigPanelsEntries((Deployable) deployablesIter.next());
                    }
                }
            } else if (next instanceof Deployable) {
                addConfigPanelsEntries((Deployable) next);
            }
        }
        // If the last active entry lies after the first newly created config entry,
        // move the last active entry back to the entry just before it
        int configEntryIndex = getNavigatorPanel().getAllEntries().indexOf(firstNonCachedTasksConfigEntry);
        // If no config entry was created in this pass, the field is null and indexOf gives -1, so
        // the last active entry is left alone. For example, with the first new entry at index 4
        // and the last active entry at index 6, the last active entry becomes the one at index 3.
        if(configEntryIndex != -1) {
        	int lastActiveIndex = getNavigatorPanel().getAllEntries().indexOf(getNavigatorPanel().getLastActiveEntry());
        	if(lastActiveIndex > configEntryIndex) {
        		getNavigatorPanel().setLastActiveEntry((NavigatorEntry)getNavigatorPanel().getAllEntries().get(configEntryIndex - 1));
        	}
        }
        
    }

    /**
     * Skips deployables whose task is not selected. Selected ones get their hostnames and
     * parameter panels and entries through createTaskConfigPanels.
     */
    private void addConfigPanelsEntries(Deployable deployable_) {
        if (deployable_.isTaskSelected()) {
            createTaskConfigPanels(deployable_);
        }
    }

    /**
     * Unlike addTaskConfigPanelsToWizard, this ignores both the group and the task selection flags
     * and handles every deployable. The caches are filled for all tasks, and
     * createTaskConfigPanels also attaches their entries to the navigator and the selectable
     * lists.
     */
    protected void initializeTaskConfigPanels() {
        // For each task group, create the panels of all its Deployables
        for (Iterator taskGroupIter = getController().getDeployerManager().getDeployerModel().getWizardSelectionList().iterator(); taskGroupIter.hasNext();) {

            Object next = taskGroupIter.next();

            if (next instanceof TaskGroup) {

                // For each TaskGroup
                TaskGroup taskGroup = (TaskGroup) next;

                // For each Deployable in the TaskGroup
                for (Iterator deployablesIter = taskGroup.getTasks().iterator(); deployablesIter.hasNext();) {
                    createTaskConfigPanels((Deployable) deployablesIter.next());
                }
            } else if (next instanceof Deployable) {
                createTaskConfigPanels((Deployable) next);
            }
        }

    }

    /**
     * Only InstallTask deployables get panels. Others just cause the two parent entries to refresh
     * at the end. For an install task, a hostnames panel is added unless the solution is
     * local-host-only. Each product with potentially editable variables then gets a parameter
     * panel grouped under one entry per task.
     */
    private void createTaskConfigPanels(Deployable deployable_) {
        // For install tasks, add a hostnames panel and parameters panels

        if (deployable_ instanceof InstallTask) {
            InstallTask installTask = (InstallTask) deployable_;
            DeployerWizardPanel panel = null;
            NavigatorEntry entry = null;

            /*
             * Add hostnames panel if the deployment does not install on the local host only.
             */
            if (!getController().isSolutionLocalHostOnly()) {
                doTargetConfigPanel(installTask);
            }

            // Reset for each product below. The check after each product's block therefore uses
            // the value left by the most recent product that had editable variables, or false if
            // there was none yet.
            boolean hasCachedParameters = false;
            // add parameter panels (from software items) if there are
            // potentially editable variables
            if (installTaskHasAnyAppsWithVariables(installTask)) {
                // Together these ensure the per-task parent entry is created at most once in a
                // call. Once setActive turns true, it stays true for every later product in the
                // loop.
                boolean parentFirstTime = true;
                boolean setActive = false;

                for (Iterator appModelIter = installTask.getGroup().getSoftware().iterator(); appModelIter.hasNext();) {

                    ProductModel productModel = (ProductModel) appModelIter.next();

                    // Products with no potentially editable variables are skipped here. A task
                    // whose products all lack them therefore gets no parameter entry.
                    if (!productModel.getPotentiallyEditableVariables().isEmpty()) {

                        // Create the parent entry once per task
                        if (parentFirstTime) {

                            parentFirstTime = false;

                            // name of software parameter entry collection for specific task
                            entry = getController().getWizardComponentFactory().createNavigatorEntry(getParametersEntry(), installTask.getDescription());
                            // The parent entry is titled with the task description and registered
                            // so it follows look-and-feel changes.
                            entry.setTextCurrentColor(LookAndFeelUtils.COLOR_ACTIVE);

                            getWizardComponentRegistry().registerComponent(entry);

                            if (entry.isFirstBorn()) {
                                getParametersEntry().addNavigatorListener(entry);
                            }

                        }

                        hasCachedParameters = false;
                        ParameterPanel cachedParameterPanel = null;

                        if (!getParametersPanelMapCache().containsKey(productModel)) {
                            // The parent entry is set only when the panel is first created. A
                            // panel taken from the cache keeps the parent it was given then.
                            panel = new ParameterPanelController(getController(), productModel, installTask).getParameterPanel();

                            ((ParameterPanel) panel).setParentEntry(entry);
                            getParametersPanelMapCache().put(productModel, panel);

                        } else {
                            hasCachedParameters = true;
                            // With products A (new), B (cached) and C (new), the parent entry
                            // stays inactive after A and becomes active at B. Because the flag
                            // never resets, it also stays active at C.
                            if (setActive == false) {
                                setActive = true;
                            }
                            // use the cached panel
                            panel = (DeployerWizardPanel) getParametersPanelMapCache().get(productModel);
                            cachedParameterPanel = (ParameterPanel) panel;
                            // the targets of the task may have changed since the panel was made
                            cachedParameterPanel.getController().refreshPresentations();
                        }
                        // Only panels that show at least one variable join the navigator, become
                        // the final parameter panel and are added to the selectable entries.
                        if ( ((ParameterPanel) panel).hasVisibleVariables()) {
                            setFinalParameterPanel(((ParameterPanel) panel));
                            entry.addChildEntry(panel.getNavigatorEntry());
                            if (panel.getNavigatorEntry().isFirstBorn()) {
                                entry.addNavigatorListener(panel.getNavigatorEntry());
                            }

                            getSelectableParamEntries().add(panel.getNavigatorEntry());
                            entry.setActive(setActive);
                        } else // no visible variables found
                        if (hasCachedParameters) {
                            entry.removeChildEntry(cachedParameterPanel.getNavigatorEntry());
                            if (!entry.hasChildren()) {
                                entry.getParentEntry().removeChildEntry(entry);
                            }
                        }

                    }
                    // A newly created panel's parent entry replaces the tracked entry when it is
                    // in the navigator and either nothing is tracked yet or it comes earlier in
                    // navigator order.
                    if(!hasCachedParameters) {
                        NavigatorEntry currConfigEntry = entry;
                        // indexOf returns -1 when the field is still null or not in the navigator.
                        // In either case the current entry is taken if it is in the navigator;
                        // otherwise the entry earliest in navigator order is kept.
                        int firstNonCachedIndex = getNavigatorPanel().getAllEntries().indexOf(firstNonCachedTasksConfigEntry);
                        int currConfigEntryIndex = getNavigatorPanel().getAllEntries().indexOf(currConfigEntry);
                        if((currConfigEntryIndex != -1) && ((firstNonCachedIndex == -1) || (currConfigEntryIndex < firstNonCachedIndex))){
                            firstNonCachedTasksConfigEntry = currConfigEntry;
                        }
                    }

                }
            }
        }

        // Both parent entries are refreshed for every deployable, whether or not it is an install
        // task.
        getTargetEntry().refreshMe();
        getParametersEntry().refreshMe();
    }

    /**
     * Fetches the task's hostnames panel from the cache, or creates it through the factory. The
     * panel's entry is attached under the target entry and added to the selectable list, and the
     * panel becomes the final hostnames panel.
     */
    private void doTargetConfigPanel(InstallTask installTask_) {
        boolean hasCachedTargetPanel = false;
        DeployerWizardPanel panel = null;
        if (!getTargetHostnamesPanelMapCache().containsKey(installTask_)) {
            panel = getHostnamePanelFactory().createHostnamesPanel(installTask_);
            getTargetHostnamesPanelMapCache().put(installTask_, panel);
        } else {
            hasCachedTargetPanel = true;
            panel = (DeployerWizardPanel) getTargetHostnamesPanelMapCache().get(installTask_);
        }

        getTargetEntry().addChildEntry(panel.getNavigatorEntry());
        setFinalHostnamesPanel((AbstractHostnamesPanel) panel);
        getSelectableTargetEntries().add(panel.getNavigatorEntry());
        if (panel.getNavigatorEntry().isFirstBorn()) {
            getTargetEntry().addNavigatorListener(panel.getNavigatorEntry());
        }
        // Only a newly created panel can become the tracked entry. For example, with a tracked
        // entry at index 7 and this entry at index 4, this entry replaces it.
        if(!hasCachedTargetPanel) {
            NavigatorEntry currConfigEntry = panel.getNavigatorEntry();
            int currConfigEntryIndex = getNavigatorPanel().getAllEntries().indexOf(currConfigEntry);
            int firstNonCachedIndex = getNavigatorPanel().getAllEntries().indexOf(firstNonCachedTasksConfigEntry);
            if((firstNonCachedIndex == -1) || (currConfigEntryIndex < firstNonCachedIndex)) {
                firstNonCachedTasksConfigEntry = currConfigEntry;
            }
        }
    }
    
    /**
     * Runs only once, and only when the model holds a snapshot map. The summary and status panels
     * are then created so that their listeners are attached to the restored entries. The status
     * panel is requested only for that side effect.
     */
    protected void restoreNavigatorState() {
        if (!navigatorStateAlreadyRestored && getController().getDeployerManager().getDeployerModel().getNavigatorMementoMap() != null) {
            getNavigatorPanel().restoreFromSnapShot(getController().getDeployerManager().getDeployerModel().getNavigatorMementoMap());
            createSummaryPanel();
            getStatusPanel();
            navigatorStateAlreadyRestored = true;
        }
    }

    void removeTaskGroupSelectionEntry(TaskGroup taskGroup) {
        // The TaskGroup must already have a cached panel. Otherwise the map lookup returns null
        // and calling getNavigatorEntry on it throws a NullPointerException.
        NavigatorEntry taskGroupEntry = ((DeployerWizardPanel) getTaskSelectionPanelMapCache().get(taskGroup)).getNavigatorEntry();
        if (taskGroupEntry != null) {
            getTaskGroupSelectionEntry().removeChildEntry(taskGroupEntry);
        }

        // Every entry is refreshed so the navigator redraws without the removed child.
        getNavigatorPanel().refreshAll();
    }

    /**
     * Stops at the first product with any variables at all, not just editable ones. An empty
     * software list gives false.
     */
    private boolean installTaskHasAnyAppsWithVariables(InstallTask task_) {
        boolean hasAnyAppsWithVariables = false;

        for (Iterator iterator = task_.getGroup().getSoftware().iterator(); iterator.hasNext() && !hasAnyAppsWithVariables;) {
            ProductModel productModel = (ProductModel) iterator.next();
            if (!productModel.getVariables().isEmpty())
                hasAnyAppsWithVariables = true;
        }

        return hasAnyAppsWithVariables;
    }

    /**
     * Applies the fixed wizard size and centers the frame. For example, a 1280x1024 screen and an
     * 800x600 wizard put the frame at (240, 212). Integer division rounds odd margins down.
     */
    private void setSizeAndLocation() {
        setSize(LookAndFeelUtils.TOTAL_WIZARD_SIZE);

        Dimension wizardSize = LookAndFeelUtils.TOTAL_WIZARD_SIZE;
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        setNavigatorWidth(LookAndFeelUtils.NAVIGATOR_SIZE.width);
        getSplitPane().setDividerLocation(getNavigatorWidth());
        setLocation(new Point((screenSize.width - wizardSize.width) / 2, (screenSize.height - wizardSize.height) / 2));
        // The frame cannot be resized, so the locked divider and the fixed label widths keep
        // matching the frame.
        setResizable(false);
    }

    /**
     * @return Returns the mainWizardPanel.
     */
    public DeployerWizardPanel getMainWizardPanel() {
        return mainWizardPanel;
    }

    /**
     * @param mainWizardPanel_
     *            The mainWizardPanel to set.
     */
    protected void setMainWizardPanel(DeployerWizardPanel mainWizardPanel_) {
        getWizardComponentRegistry().registerDeployerWizardPanel(mainWizardPanel_);
        getWizardComponentRegistry().refreshComponents();
        getSplitPane().setRightComponent(mainWizardPanel_);
        getSplitPane().setDividerLocation(getNavigatorWidth());
        mainWizardPanel = mainWizardPanel_;
        mainWizardPanel_.processEnterPanel();
        controller.setWizardDialogWaitCursor(false);
    }

    /**
     * Created at most once. The panel is tied to the summary entry and listens to it.
     */
    protected void createSummaryPanel() {
        if (summaryPanel == null) {
            summaryPanel = new DeploymentSummaryPanel(getController());
            summaryPanel.setNavigatorEntry(getSummaryEntry());
            getSummaryEntry().addNavigatorListener(summaryPanel);
        }
    }

    /**
     * Only the first creation uses productList_. Later calls return the existing panel and ignore
     * the argument, even if the no-argument overload created the panel. Creating the panel here
     * also creates the summary panel.
     */
    protected DeploymentStatusPanel getStatusPanel(ArrayList productList_) {
        if (statusPanel == null) {
            statusPanel = new DeploymentStatusPanel(getController(), productList_);
            statusPanel.setNavigatorEntry(getStatusEntry());
            getStatusEntry().addNavigatorListener(statusPanel);
            createSummaryPanel();
        }

        return statusPanel;
    }

    /**
     * Puts Help on the left and Back and Next on the right. Next is the root pane's default
     * button, so Enter activates it. Help is not focusable, so focus traversal skips it.
     */
    private JPanel getButtonPanel() {
        if (buttonPanel == null) {
            buttonPanel = new JPanel();
            buttonPanel.setLayout(new BorderLayout());

            JPanel westButtonPanel = new JPanel();
            westButtonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 4));
            westButtonPanel.add(getHelpButton());
            westButtonPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            JPanel eastButtonPanel = new JPanel();
            eastButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 4));
            eastButtonPanel.add(getBackButton());
            eastButtonPanel.add(getNextButton());
            eastButtonPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);

            buttonPanel.add(westButtonPanel, BorderLayout.WEST);
            buttonPanel.add(eastButtonPanel, BorderLayout.EAST);
            getRootPane().setDefaultButton(getNextButton());
            getHelpButton().setFocusable(false);
            buttonPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
        }

        return buttonPanel;
    }

    /**
     * @return Returns the controller.
     */
    protected DeployerWizardController getController() {
        return controller;
    }

    public JButton getBackButton() {
        if (backButton == null) {
            backButton = new JButton(controller.getResourceString("< Back")); //$NON-NLS-1$

            // The controller is the ActionListener for all three buttons.
            backButton.addActionListener(getController());
            backButton.getAccessibleContext().setAccessibleName(backButton.getText());
            backButton.setBackground(LookAndFeelUtils.DEFAULT_GRAY);
            backButton.setForeground(LookAndFeelUtils.LABEL_COLOR1);
            backButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        }

        return backButton;
    }

    public JButton getNextButton() {
        if (nextButton == null) {
            nextButton = new JButton(controller.getResourceString("Next >")); //$NON-NLS-1$
            nextButton.addActionListener(getController());
            nextButton.getAccessibleContext().setAccessibleName(nextButton.getText());
            // Next is enabled only when a solution file was given at the time the button is first
            // created.
            nextButton.setEnabled(getController().isSolutionFileSpecified());
            nextButton.setBackground(LookAndFeelUtils.DEFAULT_GRAY);
            nextButton.setForeground(LookAndFeelUtils.LABEL_COLOR1);
            nextButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        }

        return nextButton;
    }

    protected JButton getHelpButton() {
        if (helpButton == null) {
            helpButton = new JButton(controller.getResourceString("Help")); //$NON-NLS-1$
            helpButton.addActionListener(getController());
            helpButton.getAccessibleContext().setAccessibleName(helpButton.getText());
            helpButton.setBackground(LookAndFeelUtils.DEFAULT_GRAY);
            helpButton.setForeground(LookAndFeelUtils.LABEL_COLOR1);
            helpButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        }

        return helpButton;
    }

    private HostnamePanelFactory getHostnamePanelFactory() {
        if (hostnamePanelFactory == null) {
            hostnamePanelFactory = new HostnamePanelFactory(getController());
        }
        return hostnamePanelFactory;

    }

    protected TaskGroupSelectionPanel getTaskGroupSelectionPanel() {
        if (taskGroupSelectionPanel == null) {
            taskGroupSelectionPanel = new TaskGroupSelectionPanel(getController());
        }

        return taskGroupSelectionPanel;
    }

    /**
     * Created once. It is registered with the registry so it follows look-and-feel changes, and it
     * hands focus to the Next button.
     */
    public DeployerWizardWelcomePanel getWelcomePanel() {
        if (welcomePanel == null) {
            welcomePanel = new DeployerWizardWelcomePanel(getController());
            getWizardComponentRegistry().registerDeployerWizardPanel(welcomePanel);
            welcomePanel.setFocusComponent(getNextButton());
        }

        return welcomePanel;
    }

    /**
     * Keyed by ProductModel, so lookups depend on that class's equals and hashCode. The map is
     * public and any caller can change it.
     */
    public Map getParametersPanelMapCache() {
        if (parametersPanelMap == null) {
            parametersPanelMap = new HashMap();
        }
        return parametersPanelMap;
    }

    /**
     * Keyed by InstallTask and filled by doTargetConfigPanel.
     */
    public Map getTargetHostnamesPanelMapCache() {
        if (targetHostnamesPanelMap == null) {
            targetHostnamesPanelMap = new HashMap();
        }
        return targetHostnamesPanelMap;
    }

    /**
     * Keyed by TaskGroup and filled by addTaskSelectionPanelsToWizard.
     */
    public Map getTaskSelectionPanelMapCache() {
        if (taskSelectionPanelMap == null) {
            taskSelectionPanelMap = new HashMap();
        }
        return taskSelectionPanelMap;
    }

    protected TaskSelectionPanel getFinalTaskSelectionPanel() {
        return finalTaskSelectionPanel;
    }

    protected void setFinalTaskSelectionPanel(TaskSelectionPanel finalTaskSelectionPanel_) {
        finalTaskSelectionPanel = finalTaskSelectionPanel_;
    }

    /**
     * Both borders are empty, so the split pane's single-pixel line border is the only frame
     * around the navigator.
     */
    private JScrollPane getNavigatorScrollPane() {
        if (navigatorScrollPane == null) {
            navigatorScrollPane = new JScrollPane();
            navigatorScrollPane.setViewportBorder(new EmptyBorder(0, 0, 0, 0));
            navigatorScrollPane.setBorder(new EmptyBorder(0, 0, 0, 0));

            navigatorScrollPane.getViewport().add(getNavigatorPanel());
        }
        return navigatorScrollPane;
    }

    protected NavigatorPanel getNavigatorPanel() {
        if (navigatorPanel == null) {
            // The field is assigned before updateTaskWizardPanels runs. A call back into this
            // getter during that update therefore gets the same panel and does not create another.
            navigatorPanel = new NavigatorPanel();
            navigatorPanel.setBackground(LookAndFeelUtils.NAVIGATOR_PANEL_COLOR);
            getTaskGroupSelectionPanel().updateTaskWizardPanels();

            // Keep the background color in the navigator panel in sync with the
            // default system color if the system look-and-feel is selected
            getWizardComponentRegistry().addLookAndFeelListener(new LookAndFeelListener() {

                public void lookAndFeelChanged(LookAndFeelChangedEvent evt_) {
                    // Under the system look and feel the panel uses that look and feel's
                    // Panel.background. Otherwise it uses the wizard's navigator color.
                    if(getWizardComponentRegistry().isUsingSystemLAF()) {
                        navigatorPanel.setBackground((Color) UIManager.getLookAndFeelDefaults().get("Panel.background")); //$NON-NLS-1$
                    } else {
                        navigatorPanel.setBackground(LookAndFeelUtils.NAVIGATOR_PANEL_COLOR);
                    }
                    
                }
                
            });
        }

        return navigatorPanel;
    }

    /**
     * Adds the top-level entries in wizard order: welcome, task groups, targets, parameters,
     * summary, status and an empty trailing entry. The local-host-only check is made once, at the
     * first call.
     */
    protected void initializeNavigator() {
        if (!navigatorInitialized) {
            // welcome entry
            getNavigatorPanel().addEntry(getWelcomeEntry());

            // Select tasks group entry
            getNavigatorPanel().addEntry(getTaskGroupSelectionEntry());

            if (!getController().isSolutionLocalHostOnly()) {
                // Choose target entry
                getNavigatorPanel().addEntry(getTargetEntry());
            }

            // Parameter configuration
            getNavigatorPanel().addEntry(getParametersEntry());

            // Summary Page entry
            getNavigatorPanel().addEntry(getSummaryEntry());

            // Deployment status entry
            getNavigatorPanel().addEntry(getStatusEntry());

            // Empty trailing entry
            getNavigatorPanel().addEntry(
                    getController().getWizardComponentFactory().createTopLevelNavigatorEntry(getNavigatorPanel(), "")); //$NON-NLS-1$

            navigatorInitialized = true;
        }
    }

    /**
     * Created through the factory on first use, which also creates the navigator panel if it does
     * not exist yet.
     */
    protected NavigatorEntry getSummaryEntry() {
        if (summaryEntry == null) {
            summaryEntry = getController().getWizardComponentFactory().createTopLevelNavigatorEntry(getNavigatorPanel(), getController().getResourceString("Summary")); //$NON-NLS-1$
        }

        return summaryEntry;
    }

    protected NavigatorEntry getStatusEntry() {
        if (statusEntry == null) {
            statusEntry = getController().getWizardComponentFactory().createTopLevelNavigatorEntry(getNavigatorPanel(), getController().getResourceString("Status")); //$NON-NLS-1$
        }

        return statusEntry;
    }

    protected NavigatorEntry getTargetEntry() {
        if (targetEntry == null) {
            targetEntry = getController().getWizardComponentFactory().createTopLevelNavigatorEntry(getNavigatorPanel(),
                    getController().getResourceString("Specify Target Computer")); //$NON-NLS-1$
        }

        return targetEntry;
    }

    protected NavigatorEntry getParametersEntry() {
        if (parametersEntry == null) {
            parametersEntry = getController().getWizardComponentFactory().createTopLevelNavigatorEntry(getNavigatorPanel(),
                    getController().getResourceString("Configure Parameters")); //$NON-NLS-1$
        }

        return parametersEntry;
    }

    /**
     * The entry belongs to the task-group selection panel, so it is not stored in a field here.
     */
    protected NavigatorEntry getTaskGroupSelectionEntry() {
        return getTaskGroupSelectionPanel().getNavigatorEntry();
    }

    protected NavigatorEntry getWelcomeEntry() {
        return getWelcomePanel().getNavigatorEntry();
    }

    protected ParameterPanel getFinalParameterPanel() {
        return finalParameterPanel;
    }

    /**
     * Creates the panel without a product list and ties it to the status entry. Unlike the
     * overload, this does not create the summary panel.
     */
    public DeploymentStatusPanel getStatusPanel() {
        if (statusPanel == null) {
            statusPanel = new DeploymentStatusPanel(getController());
            statusPanel.setNavigatorEntry(getStatusEntry());
            getStatusEntry().addNavigatorListener(statusPanel);
        }

        return statusPanel;
    }

    protected void setFinalParameterPanel(ParameterPanel finalParameterPanel_) {
        finalParameterPanel = finalParameterPanel_;
    }

    /**
     * Builds a new list on each call, in order: initial, task, target, parameter, then summary and
     * status entries. Changing the result does not affect the underlying lists.
     */
    List getSelectableAllEntries() {
        List allEntries = new LinkedList();
        allEntries.addAll(getSelectableInitialEntries());
        allEntries.addAll(getSelectableTaskEntries());
        allEntries.addAll(getSelectableTargetEntries());
        allEntries.addAll(getSelectableParamEntries());
        allEntries.addAll(getSelectableStatusSummaryEntries());

        return allEntries;
    }

    /**
     * Clears the entry's children and drops the list. The next getter call then starts from an
     * empty list.
     */
    private void resetSelectableTaskEntries() {
        getTaskGroupSelectionEntry().resetChildren();
        selectableTaskEntries = null;
    }

    private List getSelectableTaskEntries() {
        if (selectableTaskEntries == null) {
            selectableTaskEntries = new LinkedList();
        }
        return selectableTaskEntries;
    }

    private void resetSelectableTargetEntries() {
        getTargetEntry().resetChildren();
        selectableTargetEntries = null;
    }

    private List getSelectableTargetEntries() {
        if (selectableTargetEntries == null) {
            selectableTargetEntries = new LinkedList();
        }
        return selectableTargetEntries;
    }

    private void resetSelectableParamEntries() {

        getParametersEntry().resetChildren();
        selectableParamEntries = null;
    }

    private List getSelectableParamEntries() {
        if (selectableParamEntries == null) {
            selectableParamEntries = new LinkedList();
        }
        return selectableParamEntries;
    }

    /**
     * Built once, from the welcome and task-group entries as they are at the first call.
     */
    private List getSelectableInitialEntries() {
        if (selectableInitialEntries == null) {
            selectableInitialEntries = new LinkedList();
            selectableInitialEntries.add(getWelcomeEntry());
            selectableInitialEntries.add(getTaskGroupSelectionEntry());
        }

        return selectableInitialEntries;
    }

    private List getSelectableStatusSummaryEntries() {
        if (selectableStatusSummaryEntries == null) {
            selectableStatusSummaryEntries = new LinkedList();
            selectableStatusSummaryEntries.add(getSummaryEntry());
            selectableStatusSummaryEntries.add(getStatusEntry());
        }

        return selectableStatusSummaryEntries;
    }

    /**
     * Created once, with the bar colors taken from the UIManager at that time. The listener below
     * recolors only the menus and their items, not the bar itself.
     */
    public DeployerMenuBar getDeployerMenuBar() {
        if (menuBar == null) {
            menuBar = new DeployerMenuBar(getController());
            menuBar.setBackground((Color) UIManager.get("MenuBar.background")); //$NON-NLS-1$
            menuBar.setForeground((Color) UIManager.get("MenuBar.foreground")); //$NON-NLS-1$
            getWizardComponentRegistry().addLookAndFeelListener(new LookAndFeelListener() {

                public void lookAndFeelChanged(LookAndFeelChangedEvent event_) {
                    // Menus take the MenuBar colors and their items take the MenuItem colors from
                    // the look and feel now active.
                    for(int i = 0; i < menuBar.getMenuCount(); i++) {
                        JMenu menu = menuBar.getMenu(i);
                        menu.setBackground((Color)UIManager.get("MenuBar.background")); //$NON-NLS-1$
                        menu.setForeground((Color)UIManager.get("MenuBar.foreground")); //$NON-NLS-1$
                        for(int j = 0; j < menu.getMenuComponentCount(); j++) {
                            Component menuComponent = menu.getMenuComponent(j);
                            menuComponent.setBackground((Color) UIManager.get("MenuItem.background")); //$NON-NLS-1$
                            menuComponent.setForeground((Color) UIManager.get("MenuItem.foreground")); //$NON-NLS-1$
                        }
                    }
                }
                
            });
        }

        return menuBar;

    }

    protected JSDTDialogs getJSDTDialogs() {
        if (dialogs == null) {
            dialogs = new JSDTDialogs(this);
        }
        return dialogs;
    }

    /**
     * Removing the canonical path before inserting it at index 0 moves an existing name to the
     * front, so the list holds no duplicates. If canonicalization throws, the list is left as it
     * was, but it is still trimmed and the menu is still rebuilt.
     */
    public void addRecentFilename(String filename_) {
        File recentFile = new File(filename_);

        try {
            getRecentList().remove(recentFile.getCanonicalPath());

            getRecentList().insertElementAt(recentFile.getCanonicalPath(), 0);
        } catch (IOException e) {
            // ignored - the list stays unchanged
        }

        // For example, adding a new name to a full list of 10 gives 11 entries, and the entry at
        // index 10, the oldest, is removed.
        while (getRecentList().size() > RECENT_LIST_SIZE)
            getRecentList().remove(RECENT_LIST_SIZE);

        // getRecentList has already run above, so the field passed here is not null.
        getDeployerMenuBar().createRecentMenu(recentList);
    }

    public Vector getRecentList() {
        if (recentList == null)
            recentList = new Vector();

        return recentList;

    }

    public void setRecentList(Vector recentList_) {
        recentList = recentList_;

        getDeployerMenuBar().createRecentMenu(recentList);
    }

    /**
     * Vector.remove drops the first equal entry. When canonicalization throws, the name is matched
     * as given. When it succeeds but nothing matches, the raw name is not tried. The menu is
     * rebuilt only when something was removed.
     */
    public void removeRecentFilename(String recentFilename_) {
        boolean removed = false;

        try {
            removed = getRecentList().remove(new File(recentFilename_).getCanonicalPath());
        } catch (Exception e) // fall back to the name as given
        {
            removed = getRecentList().remove(recentFilename_);
        }

        if (removed)
            getDeployerMenuBar().createRecentMenu(recentList);
    }

    /**
     * Serializes the whole Vector to the history file under the webserver root. Any failure is
     * swallowed, and the file stream is closed in finally even if creating the object stream
     * failed.
     */
    public void storeRecentList() {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(getController().getMainManager().getWebserverRoot() + BeanUtils.SLASH + RECENT_FILE_NAME);

            ObjectOutputStream oos = new ObjectOutputStream(fos);

            oos.writeObject(getRecentList());
            oos.flush();
            oos.close();
        } catch (Exception e) {
            // recent file list is not saved
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }
    }

    /**
     * getDeployables() is called again on every loop pass. The status is changed only for QUEUED
     * deployables.
     */
    public void resetQueuedTaskStatus() {
        DeployerManager deployerManager = getController().getDeployerManager();

        // For each selected task (Deployable), set queued (5) tasks back to status 0
        for (int deployableIdx = 0; deployableIdx < deployerManager.getDeployables().size(); deployableIdx++) {
            Deployable deployable = (Deployable) deployerManager.getDeployables().elementAt(deployableIdx);

            if (deployable.getStatus() == Deployable.QUEUED) {
                deployable.setStatus(Deployable.UNATTEMPTED);
            }
        }
    }

    /**
     * Only drops the reference. The dialog window itself is not disposed here.
     */
    void disposeLogViewer() {
        logFileDisplayDialog = null;

    }

    /**
     * Each call builds a new dialog and replaces the reference to the previous one.
     */
    void showLogViewer(String logFile_) {
        logFileDisplayDialog = new LogFileDisplayDialog(logFile_, this);
    }

    /**
     * Reads the serialized Vector back. Any failure, such as a missing file, unreadable data or a
     * value that is not a Vector, leads to setRecentList(null), which also rebuilds the recent
     * menu. The Vector's elements are not checked.
     */
    public void initializeRecentList() {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(getController().getMainManager().getWebserverRoot() + BeanUtils.SLASH + RECENT_FILE_NAME);

            ObjectInputStream ois = new ObjectInputStream(fis);

            setRecentList((Vector) ois.readObject());
            ois.close();
        } catch (Exception e) {
            setRecentList(null);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }
    }

    protected AbstractHostnamesPanel getFinalHostnamesPanel() {
        return finalHostnamesPanel;
    }

    /**
     * @param finalHostnamesPanel_
     *            the finalHostnamesPanel to set
     */
    private void setFinalHostnamesPanel(AbstractHostnamesPanel finalHostnamesPanel_) {
        finalHostnamesPanel = finalHostnamesPanel_;
    }

    /**
     * Uses identity. While the summary panel does not exist yet, this is false, because the
     * constructor has already made the welcome panel current.
     */
    public boolean isOnSummaryPanel() {
        return getMainWizardPanel() == summaryPanel;
    }

    public boolean isOnStatusPanel() {
        return getMainWizardPanel() == statusPanel;
    }

    private int getNavigatorWidth() {
        return navigatorWidth;
    }

    /**
     * @param navigatorWidth_
     *            the navigatorWidth to set
     */
    private void setNavigatorWidth(int navigatorWidth_) {
        navigatorWidth = navigatorWidth_;
    }

    /**
     * Created on first use. This class only creates and returns the map and never reads from it.
     */
    public Map getPossibleTargetListMap() {
        if (possibleTargetListMap == null) {
            possibleTargetListMap = new HashMap();
        }

        return possibleTargetListMap;
    }

    /**
     * Created on first use. During construction, initializeRecentList reaches it first by building
     * the menu bar.
     */
    public WizardComponentRegistry getWizardComponentRegistry() {
        if (wizardComponentRegistry == null) {
            wizardComponentRegistry = new WizardComponentRegistry();
        }

        return wizardComponentRegistry;
    }

    public void toggleLAF() {
        getWizardComponentRegistry().toggleLAF();
    }

    /**
     * The welcome image panel is registered only when the welcome panel is not the current panel.
     * The frame and the current panel are then registered and everything is refreshed.
     */
    public void registerWizardDialogWithComponentRegistry() {
        if (getMainWizardPanel() != welcomePanel) {
            getWizardComponentRegistry().registerContainer(getImagePanel());
        }
        getWizardComponentRegistry().registerContainer(this);
        getWizardComponentRegistry().registerDeployerWizardPanel(getMainWizardPanel());
        getWizardComponentRegistry().refreshComponents();

    }

    protected void updateMessageTable() {
        // Uses the no-argument getStatusPanel, so it creates a status panel without a product list
        // if none exists yet.
        getStatusPanel().getMessagePanel().updateTable();
    }

    public Color getBorderColor() {
        // Computed once, from the frame background at the first call in constructDialog. Later
        // background changes do not update it.
        if (borderColor == null) {
            borderColor = LookAndFeelUtils.getHighlightColor(getBackground());
        }

        return borderColor;
    }

    private JLabel getSolutionLabel() {
        if (solutionLabel == null) {
            // Shows the suite title when a solution file was given, and an empty label otherwise.
            if (getController().isSolutionFileSpecified()) {
                solutionLabel = new JLabel(getController().getMainManager().getSuite().getTitle());
            } else {
                solutionLabel = new JLabel(""); //$NON-NLS-1$
            }
            solutionLabel.setFont(LookAndFeelUtils.TOP_PANEL_FONT);
            solutionLabel.setForeground(LookAndFeelUtils.LABEL_COLOR1);
        }

        return solutionLabel;
    }
    
    /**
     * Discards the cached label and builds a new one, so the title is read from the current suite.
     */
    private void refreshSolutionLabel() {
        solutionLabel = null;
        getSolutionLabel();
    }
}
