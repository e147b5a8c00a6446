package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.deployer.navigator.NavigatorEntry;
import com.ibm.jsdt.task.TaskGroup;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;

/**
 * The TaskGroupSelectionPanel is for a user to select the task groups and tasks to deploy.
 * 
 */
public class TaskGroupSelectionPanel extends DeployerSelectionPanel implements ActionListener
{
    private static final String copyright = "(C) Copyright Sample Vendor 2005. ";

    private JPanel headerPanel;

    // Invalid until at least one checkbox is selected.
    private boolean isPanelValid = false;

    //Prompt for task group selection.
    private String taskGroupSelectionPrompt;

    private static final int SPACE_BETWEEN_TASKS = 15;

    /**
     * The size is the primary wizard panel size reduced by 20 in width and 120 in height.
     */
    private Dimension DEFAULT_SIZE = new Dimension(LookAndFeelUtils.WIZARD_PRIMARY_PANEL_SIZE.width - 20, LookAndFeelUtils.WIZARD_PRIMARY_PANEL_SIZE.height
            - 120);

    /**
     * Creates a new TaskGroupSelectionPanel with the specified DeployerWizardController as its wizard.
     * 
     * @param dwm
     */
    public TaskGroupSelectionPanel(DeployerWizardController dwm)
    {
        super(dwm);
        constructPanel();
    }

    public void applyConfiguration()
    {
        // empty by intention. 
    }

    /**
     * Builds a checkbox with a detail label for each task group or task in the wizard selection list.
     */
    private void constructPanel()
    {
        // The detail label is indented 40 pixels under its checkbox.
        final int indentLevel = 40;

        // GridBagLayout components
        JPanel gridBagPanel = new JPanel();
        gridBagPanel.setLayout(new GridBagLayout());
        gridBagPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        gridBagPanel.setBorder(new EmptyBorder(BORDER_INSETS));
        // The Next button holds focus unless an optional entry is found in the loop below.
        setFocusComponent(getDeployerWizardDialog().getNextButton());

        // JPanel that task checkboxes go in.
        JPanel taskPanel = new JPanel();
        MultiLineLabel summaryLabel = new MultiLineLabel();
        taskPanel.setLayout(new BoxLayout(taskPanel, BoxLayout.Y_AXIS));
        taskPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

        // The focus goes to the first optional task.
        DeployerCheckBox cb;
        boolean isFocusSet = false;
        boolean taskIsOptional = false;

        // The selection list is expected to hold only TaskGroup and Deployable entries. Checkboxes
        // are added in list order.
        for (Object selectionEntry : getDeployerModel().getWizardSelectionList())
        {
            // These are reset on each pass so that a value from the previous entry does not carry
            // over.
            cb = null;
            taskIsOptional = false;

            // --------------------------------
            // Add correct checkbox to tasksPanel
            // --------------------------------
            if (selectionEntry instanceof TaskGroup)
            {
                // TaskGroup 
                TaskGroup tGroup = (TaskGroup) selectionEntry;
                taskIsOptional = tGroup.isTaskGroupOptional();
                cb = getWizardComponentFactory().createTaskGroupSelectionCheckbox(tGroup);
                cb.addActionListener(this);
                summaryLabel = getWizardComponentFactory().createTaskCheckBoxSubLabel(tGroup.getDetailsString());
            }
            else if (selectionEntry instanceof Deployable)
            {
                // Deployable
                Deployable depLoyable = (Deployable) selectionEntry;
                taskIsOptional = depLoyable.isTaskOptional();
                cb = getWizardComponentFactory().createDeployableSelectionCheckbox(depLoyable);
                cb.addActionListener(this);
                summaryLabel = getWizardComponentFactory().createTaskCheckBoxSubLabel(depLoyable.getDetails());
            }

            // Set focus to the first optional task, whether it is checked or not. 
            if (!isFocusSet && taskIsOptional)
            {
                setFocusComponent(cb);
                isFocusSet = true;
            }

            this.getCheckboxes().add(cb);

            // Whenever focus goes to a checkbox, make it the focus component.
            cb.addFocusListener(new FocusAdapter()
            {
                public void focusGained(FocusEvent e)
                {
                    setFocusComponent((JCheckBox) e.getSource());
                }
            });

            // --------------------------------
            // Add checkbox and label to taskPanel
            // --------------------------------
            // The subpanel to contain label and checkbox.
            JPanel labelAndCheckBoxSubPanel = new JPanel();
            labelAndCheckBoxSubPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            labelAndCheckBoxSubPanel.setLayout(new GridBagLayout());
            // Constraints for labelAndCheckBoxSubPanel
            GridBagConstraints subConstraints = LookAndFeelUtils.getDefaultGridBagConstraints();
            subConstraints.anchor = GridBagConstraints.NORTHWEST;

            // Add the checkbox to gbcConstraints
            labelAndCheckBoxSubPanel.add(cb, subConstraints);

            labelAndCheckBoxSubPanel.add(cb, subConstraints);
            // The label goes directly below the checkbox
            subConstraints.gridy = 1;
            subConstraints.gridwidth = GridBagConstraints.REMAINDER;
            subConstraints.fill = GridBagConstraints.HORIZONTAL;
            subConstraints.insets = new Insets(0, indentLevel, 0, 0);
            // The width is the panel width minus 100 (40 indent + 40 + 20). For a panel 600 wide,
            // the label is 500 wide.
            summaryLabel.setPreferredWidth(LookAndFeelUtils.WIZARD_PRIMARY_PANEL_SIZE.width - (indentLevel + 40 + 20));

            labelAndCheckBoxSubPanel.add(summaryLabel, subConstraints);

            // Add this checkbox to taskPanel
            taskPanel.add(labelAndCheckBoxSubPanel);
            // Add vertical space for next checkbox
            taskPanel.add(Box.createVerticalStrut(SPACE_BETWEEN_TASKS));
        }

        // Add the taskPanel to the gbpMain
        GridBagConstraints gbConstraints = LookAndFeelUtils.getDefaultGridBagConstraints();
        gbConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gbConstraints.insets = new Insets(2, 0, 2, 0);
        gridBagPanel.add(taskPanel, gbConstraints);

        // SetupLayout and add gbpMain to panel of TaskGroupSelectionPanel.
        setLayout(new BorderLayout());
        //      Prompt for task group selection.
        setTaskGroupSelectionPrompt(getResourceString("taskGroupSelectionPrompt", Locale.getDefault()));

        add(getHeaderPanel(getDeployerWizardController().getResourceString("Select Tasks Title"), getTaskGroupSelectionPrompt()), BorderLayout.NORTH);
        JScrollPane scrollPane = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(gridBagPanel);
        add(scrollPane, BorderLayout.CENTER);

        //Set the background color
        setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
    }

    // -------------------------------------------------------------------------------------------
    /**
     * @return DeployerManager for this wizard
     */
    private DeployerManager getDeployerManager()
    {
        return getDeployerWizardController().getDeployerManager();
    }

    /**
     * The flag starts false and changes only through updateValidity or setPanelValid.
     */
    public boolean isPanelValid()
    {
        return isPanelValid;
    }

    public void setPanelValid(boolean isPanelValid)
    {
        this.isPanelValid = isPanelValid;
    }

    /**
     * Updates the validity of the Panel. This is based on the whether at least one check box is selected or not.
     */
    protected void updateValidity()
    {
        // Disable the next button unless at least one task is selected
        boolean isValid = false;

        // One selected checkbox is enough to make the panel valid. No checkboxes means the panel
        // is invalid.
        for (JCheckBox cb : (List<JCheckBox>) this.getCheckboxes())
        {
            isValid |= cb.isSelected();
        }

        setPanelValid(isValid);

        // --------------------------------------------------------------------------------------
        // If the user has unselected all's task group's tasks 
        // lastActiveEntry should be set so we know where to jump to after changes are made.
        if (!isValid)
            getDeployerWizardDialog().getNavigatorPanel().setLastActiveEntry(getNavigatorEntry());

        // The Next button is enabled exactly when the panel is valid.
        getDeployerWizardDialog().getNextButton().setEnabled(isPanelValid());
    }

    // -------------------------------------------------------------------------------------------
    protected void doEnterPanelActions()
    {
        // Clearing the current child makes this top-level entry the active one before the
        // navigator is redrawn.
        getNavigatorEntry().setCurrentChild(null);
        getDeployerWizardDialog().getNavigatorPanel().refreshAll();
        //set the button text for next
        getDeployerWizardDialog().getNextButton().setText(getDeployerWizardController().getResourceString("Next >"));

        getDeployerWizardDialog().getNextButton().getAccessibleContext().setAccessibleName(getDeployerWizardDialog().getNextButton().getText());

        // Add the task group panels for any checked items
        // and remove the task group panels for any unchecked items.
        updateTaskWizardPanels();
        clearNavigatorStates();

        // Update the state via checkboxes, then make sure we are pointing
        // to the lastActiveEntry.
        updateNavigatorState();
        getDeployerWizardDialog().restoreNavigatorState();
        getDeployerWizardDialog().getNavigatorPanel().refreshAll();
    }

    public void doExitPanelActions()
    {
        // The panels are synced first, because the summary panel is built from the wizard's
        // current panels.
        updateTaskWizardPanels();
        getDeployerWizardDialog().createSummaryPanel();
    }

    /**
     * Handles state changes of the task group and task checkboxes: updates the selection of the affiliated TaskGroup or Deployable, marks the configuration as
     * changed, and then updates the wizard panels, the validity of this panel and the navigator state.
     */
    public void actionPerformed(ActionEvent e)
    {
        TaskGroup taskGroup;
        Deployable deployable;

        // Events from other sources skip the selection update and the change flag, but still
        // refresh the panels, validity and navigator.
        if (e.getSource() instanceof DeployerCheckBox)
        {
            DeployerCheckBox source = (DeployerCheckBox) e.getSource();
            //If the source of the event is a TaskGroup.... 

            if (source.getAffiliate() instanceof TaskGroup)
            {
                taskGroup = (TaskGroup) source.getAffiliate();

                // The task group's selection follows its checkbox, and deselecting a group removes
                // its navigator entry.
                taskGroup.setSelected(source.isSelected());

                // If the task group has been deselected, remove it from the navigatorState
                if (!source.isSelected())
                {
                    getDeployerWizardDialog().removeTaskGroupSelectionEntry(taskGroup);
                }
            }
            // If the source of the event is a Deployable checkbox
            else if (source.getAffiliate() instanceof Deployable)
            {
                deployable = (Deployable) source.getAffiliate();
                // A deployable checkbox sets the task selection on its group, not on the
                // deployable.
                deployable.getGroup().setTaskSelected(source.isSelected());
            }

            getDeployerManager().getConfigurationManager().setDeployerConfigChanged(true);
        }

        // Update the task wizard panels for the current selections
        updateTaskWizardPanels();

        // Then update the validity based on whether selections have been made.
        updateValidity();
        // Disable navigator entries based on task group selections.
        updateNavigatorState();
        // Disable any enabled entries following the first disabled one.
        getDeployerWizardDialog().getNavigatorPanel().disableAllEntriesAfterFirstInactive();
        getDeployerWizardDialog().getNavigatorPanel().refreshAll();
    }

    /**
     * If the checkboxes on the TaskGroup 
     * have been selected or unselected, then the taskConfigPanels should be updated.
     */
    protected void updateTaskWizardPanels()
    {
        // Selection panels are added before configuration panels.
        getDeployerWizardDialog().addTaskSelectionPanelsToWizard();
        getDeployerWizardDialog().addTaskConfigPanelsToWizard();
    }

    public NavigatorEntry getNavigatorEntry()
    {
        // The entry is created once, so the listener is registered only once.
        if (navigatorEntry == null)
        {
            navigatorEntry = getDeployerWizardController().getWizardComponentFactory().createTopLevelNavigatorEntry(getDeployerWizardDialog().getNavigatorPanel(),
                    getDeployerWizardController().getResourceString("Select Tasks"));
            navigatorEntry.addNavigatorListener(this);
        }
        return navigatorEntry;
    }

    /**
     * Returns a string used for some text to populate a dialog either
     * by getting it from the bundle.
     * 
     * @param key - String. name of resource we want to retrieve.
     * @param locale
     */
    protected String getResourceString(String key, Locale locale) throws MissingResourceException
    {
        // A missing key throws MissingResourceException to the caller.
        return ResourceStringManager.getResourceString(key, getDeployerManager().getDeployerModel().getRBName(), locale);
    }

    public String getTaskGroupSelectionPrompt()
    {
        return taskGroupSelectionPrompt;
    }

    public void setTaskGroupSelectionPrompt(String prompt)
    {
        taskGroupSelectionPrompt = prompt;
        // Only an empty string triggers the fallback to the wizard's own prompt.
        if (taskGroupSelectionPrompt.equals(""))
        {
            taskGroupSelectionPrompt = getDeployerWizardController().getResourceString("taskGroupSelectionPrompt");
        }
    }
}
