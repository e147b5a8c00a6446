package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.deployer.navigator.NavigatorEntry;
import com.ibm.jsdt.task.TaskGroup;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

/**
 * The <code>TaskSelectionPanel</code> class is responsible for
 * constructing and controlling the wizard panel that allows for
 * task selection.
 *
 */
public class TaskSelectionPanel extends DeployerSelectionPanel implements ActionListener {
    /** Constant holding the copyright notice. */
    private static final String copyright = "(C) Copyright IBM Corporation 2005. ";

    /** The panel that contains the header. */
    private JPanel headerPanel;

    /** <code>TaskGroup</code> managed by this panel. */
    private TaskGroup taskGroup;

    /** Flag that signifies whether this is the final task panel for the wizard. */
    private boolean isFinalTaskSelectionPanel;

    /** The space in pixels between individual tasks. */
    private static final int SPACE_BETWEEN_TASKS = 15;

    public TaskSelectionPanel(DeployerWizardController controller, TaskGroup tGroup) {
        super(controller);

        setTaskGroup(tGroup);

        // Runs after setTaskGroup because construction reads the group back through getTaskGroup()
        // for the header. A null group fails here once its tasks are iterated.
        constructPanel(getTaskGroup());
    }

    /**
     * Performs initial construction of the panel.
     *
     * @param aTaskGroup The <code>TaskGroup</code> that this panel encapsulates.
     */
    private void constructPanel(TaskGroup aTaskGroup) {
        // This is used to set indentation for task description text
        int indentSize = 40;

        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        panel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        panel.setBorder(new EmptyBorder(BORDER_INSETS));

        // Default the focus to the navigation button
        setFocusComponent(getDeployerWizardDialog().getNextButton());

        JPanel checkboxPanel = new JPanel();
        checkboxPanel.setLayout(new BoxLayout(checkboxPanel, BoxLayout.Y_AXIS));
        checkboxPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

        // Only the first optional task takes the initial focus. If no task is optional, focus
        // stays on the Next button set above.
        boolean alreadySetFocus = false;
        // Tasks appear in the order the group returns them. Each one gets a checkbox row and an
        // indented description row.
        for (Iterator it = aTaskGroup.getTasks().iterator(); it.hasNext();) {
		    Deployable task = (Deployable) it.next();

            boolean optional = task.isTaskOptional();

            // Setup the task panel
            JPanel tdPanel = new JPanel();
            tdPanel.setLayout(new GridBagLayout());
            GridBagConstraints gbc = LookAndFeelUtils.getDefaultGridBagConstraints();
            gbc.anchor = GridBagConstraints.NORTHWEST;

            // Setup the task label
            DeployerCheckBox taskLabel = getWizardComponentFactory().createDeployableSelectionCheckbox(task);
            // Every checkbox reports to actionPerformed, which keeps the task group, navigator and
            // configuration-changed flag in step with the box.
            taskLabel.addActionListener(this);
            getCheckboxes().add(taskLabel);
            tdPanel.add(taskLabel, gbc);
            // Row 0 holds the checkbox. Row 1 holds the description, spanning the remaining width
            // and indented by indentSize pixels.
            gbc.gridy = 1;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.insets = new Insets(0, indentSize, 0, 0);

            // Leave room for the indent plus margins for the checkbox and the scrollbar
            MultiLineLabel desc = getWizardComponentFactory().createTaskCheckBoxSubLabel(task.getDetails());
            // Example: with indentSize 40 the width is the primary panel width minus 100 (40
            // indent, 40 checkbox margin, 20 scrollbar).
            desc.setPreferredWidth(LookAndFeelUtils.WIZARD_PRIMARY_PANEL_SIZE.width - (indentSize + 40 + 20));
            tdPanel.add(desc, gbc);

            // Set the focus to the first Optional task
            if (!alreadySetFocus && optional) {
                setFocusComponent(taskLabel);
                alreadySetFocus = true;
            }

            // Add a focus listener to update the focus field on the wizard
            taskLabel.addFocusListener(new FocusAdapter() {
                // The focus component always follows the last checkbox that gained focus,
                // replacing the initial choice made above.
                public void focusGained(FocusEvent e) {
                    // Sets the focus to the task checkbox.
                    setFocusComponent((JCheckBox) e.getSource());
                }
            });

            tdPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            checkboxPanel.add(tdPanel);
            // A strut follows every task, including the last, so the list ends with
            // SPACE_BETWEEN_TASKS pixels of trailing space.
            checkboxPanel.add(Box.createVerticalStrut(SPACE_BETWEEN_TASKS));
        }

        // Add the task panel to the primary content panel
        GridBagConstraints gbc2 = LookAndFeelUtils.getDefaultGridBagConstraints();
        gbc2.gridwidth = GridBagConstraints.REMAINDER;
        gbc2.insets = new Insets(2, 0, 2, 0);
        panel.add(checkboxPanel, gbc2);

        setLayout(new BorderLayout());

        // Add the header panel
        add(getHeaderPanel(getTaskGroup().toString(), getTaskGroup().getPromptString()), BorderLayout.NORTH);

        // Finally add the panel to the scroll pane
        // Add the scroll pane
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());

        // Only the task list scrolls. The header sits in the north region outside the scroll pane
        // and stays fixed.
        scrollPane.setViewportView(panel);
        // Add the scroll pane to the wizard panel
        add(scrollPane, BorderLayout.CENTER);

        setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
    }

    /**
     * No validation is necessary.
     *
     * @return <code>true</code>
     */
    public boolean isPanelValid() {
        return true;
    }

    /**
     * No changes applied to the configuration.
     */
    public void applyConfiguration() {
        /* no op */
    }

    /**
     * The panel is always valid; there is no validation needed.
     */
    protected void updateValidity() {
        /* no op */
    }

    /**
     * Perform entry actions for this panel. Sets up the next button and refreshes
     * the task wizard panels and the navigator.
     */
    protected void doEnterPanelActions() {
        // The label is reset on every entry, and the accessible name is kept equal to the visible
        // text.
        getDeployerWizardDialog().getNextButton().setText(getDeployerWizardController().getResourceString("Next >"));
        getDeployerWizardDialog().getNextButton().getAccessibleContext().setAccessibleName(getDeployerWizardDialog().getNextButton().getText());

        // Always enabled, since isPanelValid returns true.
        getDeployerWizardDialog().getNextButton().setEnabled(isPanelValid());

        // Ensure that the task configuration panels are proper.
        updateTaskWizardPanels();

        // Clear out the navigator states
        clearNavigatorStates();

        // Repopulate the navigator status.
        updateNavigatorState();
        // Refreshed after clearing and repopulating, so the navigator redraws with the final
        // states.
        getDeployerWizardDialog().getNavigatorPanel().refreshAll();
    }

    /**
     * Perform exit actions for this panel. If this is the Final Task Selection panel then we should update
     * the configuration panels that follow in the wizard.
     */
    public void doExitPanelActions() {
        // We only need to modify the task panels if this is the final task selection panel.
        if (isFinalTaskSelectionPanel()) {
            // Runs before createSummaryPanel so the task configuration panels match the current
            // selection first.
            updateTaskWizardPanels();

            // Finally create the summary panel
            getDeployerWizardDialog().createSummaryPanel();
        }
    }

    /**
     * Handle the case where the selection state/value has changed for a
     * checkbox.
     *
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent ae) {
        // Keep the task group in sync.
        if (ae.getSource() instanceof DeployerCheckBox) {
            // The box's affiliate must be a Deployable. Any other affiliate type throws
            // ClassCastException on the next line.
            DeployerCheckBox box = (DeployerCheckBox) ae.getSource();
            ((Deployable) box.getAffiliate()).getGroup().setTaskSelected(box.isSelected());
            updateNavigatorState();
            // Any checkbox change marks the deployer configuration as changed, even if the box
            // returns to its earlier state.
            getDeployerWizardController().getConfigurationManager().setDeployerConfigChanged(true);
        }

        // Update the Wizard Panels based on the task selection
        updateTaskWizardPanels();
        updateValidity();

        // Disable all navigator entries after the first inactive one
        getDeployerWizardDialog().getNavigatorPanel().disableAllEntriesAfterFirstInactive();
        // Refreshed after the entries are disabled so the navigator shows the new enabled states.
        getDeployerWizardDialog().getNavigatorPanel().refreshAll();
    }

    /**
     * Updates the task configuration panels as necessary. The task configuration wizard panels
     * should only exist for selected tasks.
     *
     */
    private void updateTaskWizardPanels() {
        // Determine if any panels need to be added/deleted
        getDeployerWizardDialog().addTaskConfigPanelsToWizard();

        // Update the overall wizard validity.
        updateValidity();
    }

    /**
     * Returns whether this panel is the final task selection panel in the wizard.
     *
     * @return <code>true</code> if this panel is the final task selection panel.
     */
    private boolean isFinalTaskSelectionPanel() {
        // Identity comparison: true only for the exact instance the dialog holds as its final task
        // selection panel.
        return this == getDeployerWizardDialog().getFinalTaskSelectionPanel();
    }

    /**
     * Lazily creates the navigator entry for this task group.
     *
     * @return The navigator entry of this panel.
     */
    public NavigatorEntry getNavigatorEntry() {
        // Created on the first call and reused afterwards. The listener is registered only at
        // creation, so it is never added twice.
        if (navigatorEntry == null) {
            navigatorEntry = getDeployerWizardController().getWizardComponentFactory().createNavigatorEntry(getDeployerWizardDialog().getTaskGroupSelectionEntry(), getTaskGroup().toString());

            navigatorEntry.addNavigatorListener(this);
        }

        return navigatorEntry;
    }

    /**
     * Return the {@link TaskGroup} managed by this panel.
     *
     * @return The {@link TaskGroup} managed by this panel.
     */
    protected TaskGroup getTaskGroup() {
        return taskGroup;
    }

    /**
     * Sets the {@link TaskGroup} managed by this panel.
     *
     * @param group The {@link TaskGroup} managed by this panel.
     */
    private void setTaskGroup(TaskGroup group) {
        taskGroup = group;
    }
}
