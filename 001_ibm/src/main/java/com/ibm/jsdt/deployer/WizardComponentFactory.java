/*
 * Builds the Swing pieces of the deployer wizard: selection checkboxes for task groups and
 * deployables, task summary panels, and styled navigator entries. Every collaborator is reached on
 * demand through the MainManager singleton, then the deployer manager, then the wizard controller,
 * so the factory keeps no mutable state of its own. Components stay current after creation through
 * listeners registered on the model, the controller or the component registry. The checkboxes
 * follow selection events, the deploy button follows deployment status, and the panel borders
 * follow look-and-feel changes. A summary panel is a split pane. The left side holds wrapped
 * labels sized to fit beside a fixed-width right side, which shows the estimated time, the
 * previous-result icon and a deploy or perform button.
 */
package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.common.LockableSplitPane;
import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.deployer.componentregistry.LookAndFeelChangedEvent;
import com.ibm.jsdt.deployer.componentregistry.LookAndFeelListener;
import com.ibm.jsdt.deployer.navigator.NavigatorEntry;
import com.ibm.jsdt.deployer.navigator.NavigatorEntryTopLevel;
import com.ibm.jsdt.deployer.navigator.NavigatorPanel;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.productdef.DeploymentTaskTracker;
import com.ibm.jsdt.splitpane.AbstractMachine;
import com.ibm.jsdt.splitpane.SerializedGroup;
import com.ibm.jsdt.task.DeploymentStatusChangedEvent;
import com.ibm.jsdt.task.DeploymentStatusListener;
import com.ibm.jsdt.task.InstallTask;
import com.ibm.jsdt.task.ManualTask;
import com.ibm.jsdt.task.SelectionEvent;
import com.ibm.jsdt.task.SelectionListener;
import com.ibm.jsdt.task.TaskGroup;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.border.LineBorder;

/**
 * The WizardComponentFactory is used to create the Swing components shown by the deployer wizard.
 */
public class WizardComponentFactory {

    /** copyright */
    private static final String copyright = "(C) Copyright IBM Corporation 2005. ";

    /** constant field for converting milliseconds to minutes */
    private final int MILLISECONDS_PER_MINUTE = 60000;

    /** the error icon */
    private final String ERROR_ICON = "error.gif";

    /** the success icon */
    private final String SUCCESS_ICON = "green_check.gif";

    /** the blank icon */
    private final String BLANK_ICON = "nav_blank.gif";

    /**
     * Used to produce a new DeployerCheckBox for the given task group
     *
     * @param taskGroup The taskGroup to represent.
     * @return a new component
     */
    public DeployerCheckBox createTaskGroupSelectionCheckbox(final TaskGroup taskGroup) {

        // Mandatory groups always start checked. Optional groups start from whatever the model
        // currently says.
        boolean checked = true;

        if (taskGroup.isTaskGroupOptional()) {
            checked = taskGroup.isSelected();
        }

        // The checkbox caption is the group's toString() text, and the tooltip at the next step
        // repeats that same text.
        final DeployerCheckBox checkbox = new DeployerCheckBox(taskGroup.toString(), checked);

        // If it is not optional, set it to selected and disabled
        if (!taskGroup.isTaskGroupOptional()) {
            // Disabling a forced-on checkbox stops the user from clearing a mandatory group. The
            // model is also set to selected below, so view and model agree even if the model said
            // unselected.
            checkbox.setSelected(true);
            checkbox.setEnabled(false);

            // Set the task as selected in the model so it gets included.
            taskGroup.setSelected(true);
        }

        checkbox.setToolTipText(checkbox.getText());
        checkbox.setAffiliate(taskGroup);
        // The component name is the group's id number turned into a string with + "", so id 3
        // becomes "3".
        checkbox.setName((taskGroup.getTaskGroupIdNumber()) + "");
        checkbox.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        checkbox.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        checkbox.setForeground(LookAndFeelUtils.LABEL_COLOR1);

        // Any later change to the group's selection, from any source, is pushed into this
        // checkbox. The listener holds the checkbox for as long as the group keeps the listener.
        taskGroup.addSelectionListener(new SelectionListener() {
            public void selectionChanged(final SelectionEvent event) {
                checkbox.setSelected(((TaskGroup) event.getSource()).isSelected());
            }
        });

        return checkbox;
    }

    /**
     * Used to produce a new DeployerCheckBox for the given deployable
     *
     * @param deployable The deployable to represent.
     * @return a new component
     */
    public DeployerCheckBox createDeployableSelectionCheckbox(final Deployable deployable) {

        // Same starting rule as for task groups. Unlike the group version, a mandatory deployable
        // is not written back to the model as selected.
        boolean checked = true;

        if (deployable.isTaskOptional()) {
            checked = deployable.isTaskSelected();
        }

        // The caption and tooltip come from the deployable's description, not from toString().
        final DeployerCheckBox checkbox = new DeployerCheckBox(deployable.getDescription(), checked);

        // If it is not optional, set it to selected and disabled
        if (!deployable.isTaskOptional()) {
            checkbox.setSelected(true);
            // Disabled so the user cannot uncheck a task that is not optional.
            checkbox.setEnabled(false);
        }

        checkbox.setToolTipText(checkbox.getText());
        checkbox.setAffiliate(deployable);
        checkbox.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        checkbox.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        checkbox.setForeground(LookAndFeelUtils.LABEL_COLOR1);

        // The listener is attached to the deployable's group, and it reads isTaskSelected from
        // that group. So the checkbox follows the group's task selection, and the cast assumes
        // every event source here is a SerializedGroup.
        deployable.getGroup().addSelectionListener(new SelectionListener() {
            public void selectionChanged(final SelectionEvent event) {
                checkbox.setSelected(((SerializedGroup) event.getSource()).isTaskSelected());
            }
        });
        return checkbox;
    }

    /**
     * This method returns a MultiLineLabel instance that is suitable for displaying the
     * task text in the deployable checkboxes.
     *
     * @param text the text to display
     * @return a MultiLineLabel defined with appropriate settings for displaying the task text
     */
    public MultiLineLabel createTaskCheckBoxSubLabel(final String text) {
        // The label gets the same font and colors as the checkboxes so that it reads as part of
        // the same row.
        final MultiLineLabel label = new MultiLineLabel(text);
        label.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        label.setForeground(LookAndFeelUtils.LABEL_COLOR1);
        label.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

        return label;
    }

    /**
     * Returns a JPanel that can be displayed when no tasks or task groups are selected to
     * fill the task summary bottom section of the main panel for the deployer.
     *
     * @return the generated panel
     */
    public JPanel createBlankTaskSummaryPanel() {
        final JPanel blankPanel = new JPanel();
        blankPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        // The border is a 1-pixel line whose color is derived from the panel's own background, so
        // it always contrasts with whatever background is in effect.
        blankPanel.setBorder(BorderFactory.createLineBorder(LookAndFeelUtils.getHighlightColor(blankPanel.getBackground()), 1));

        // The label text comes from the controller's resource strings, looked up by key.
        final JLabel label = new JLabel(getDeployerWizardController().getResourceString("no tasks selected summary panel"));
        blankPanel.add(label);

        // The highlight color depends on the background, which a look-and-feel change may alter,
        // so the border is rebuilt on each such event.
        getDeployerWizardController().getWizardComponentRegistry().addLookAndFeelListener(new LookAndFeelListener() {
            public void lookAndFeelChanged(final LookAndFeelChangedEvent event) {
                blankPanel.setBorder(BorderFactory.createLineBorder(LookAndFeelUtils.getHighlightColor(blankPanel.getBackground()), 1));
            }
        });

        return blankPanel;
    }

    /**
     * Returns a JPanel for displaying task information and control.
     *
     * @param deployable the task to summarize
     * @return the generated panel
     */
    public JPanel createTaskSummaryPanel(final Deployable deployable) {
        // This is a resource key, not display text. Manual tasks get a different header key, and
        // every other deployable uses the plain task header.
        String taskLabelTextProp = "WCF Task: ";

        // determine what title to give the information panel based on the type of the deployable
        if (deployable instanceof ManualTask) {
            taskLabelTextProp = "WCF Manual Task: ";
        }

        final JPanel summaryPanel = new JPanel();
        JLabel label = new JLabel(getDeployerWizardController().getResourceString(taskLabelTextProp));
        label.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        label.setForeground(LookAndFeelUtils.NAVIGATOR_PANEL_COLOR);

        final JLabel detailsLabel = new JLabel(getDeployerWizardController().getResourceString("WCF Description: "));
        detailsLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        detailsLabel.setForeground(LookAndFeelUtils.NAVIGATOR_PANEL_COLOR);

        final JLabel hostLabel = new JLabel(getDeployerWizardController().getResourceString("WCF Hostnames: "));
        hostLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        hostLabel.setForeground(LookAndFeelUtils.NAVIGATOR_PANEL_COLOR);

        final JLabel previousResultLabel = new JLabel(getDeployerWizardController().getResourceString("WCF Previous: "));
        previousResultLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        previousResultLabel.setForeground(LookAndFeelUtils.NAVIGATOR_PANEL_COLOR);

        // The task's description is shown beside the header label.
        final MultiLineLabel mll = new MultiLineLabel(deployable.getDescription());
        mll.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        mll.setForeground(LookAndFeelUtils.LABEL_COLOR1);
        mll.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        // The description wraps in whatever width is left. That is the wizard width minus the
        // fixed right-hand panel minus the header and a 10-pixel gap. For example, 600 - 150 - (60
        // + 10) = 380 pixels.
        final int infoLabelStartX = LookAndFeelUtils.getTextLengthInPixels(label.getText(), label.getFont()) + 10;
        mll.setPreferredWidth(LookAndFeelUtils.WIZARD_PANEL_SIZE.width - LookAndFeelUtils.TASK_DEPLOY_TIME_PANEL_WIDTH - infoLabelStartX);

        final MultiLineLabel mlldetails = new MultiLineLabel(deployable.getDetails());
        mlldetails.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        mlldetails.setForeground(LookAndFeelUtils.LABEL_COLOR1);
        mlldetails.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        final int indent = 20;
        // The details, host and status rows are indented by 20 when added to the summary panel, so
        // their start position also counts that indent plus the 10-pixel gap.
        final int detailsLabelStartX = LookAndFeelUtils.getTextLengthInPixels(detailsLabel.getText(), detailsLabel.getFont()) + indent + 10;
        final int detailsWidth = LookAndFeelUtils.WIZARD_PANEL_SIZE.width - LookAndFeelUtils.TASK_DEPLOY_TIME_PANEL_WIDTH - detailsLabelStartX;
        mlldetails.setPreferredWidth(LookAndFeelUtils.WIZARD_PANEL_SIZE.width - LookAndFeelUtils.TASK_DEPLOY_TIME_PANEL_WIDTH - detailsLabelStartX);

        final StringBuffer hostnameBuffer = new StringBuffer();
        String hostname = "";

        // Host names of every machine in the task's group are joined into one string. The exact
        // text "localhost" is shown as the local host display text instead.
        final Iterator hostIterator = deployable.getGroup().getMachines().iterator();

        while (hostIterator.hasNext()) {
            hostname = ((AbstractMachine) hostIterator.next()).getHostName();
            // This is a case-sensitive exact match, so a name such as "LOCALHOST" is shown
            // unchanged.
            if (hostname.equals("localhost")) {
                hostnameBuffer.append(LocalHostChecker.getLocalhostDisplayText());
            } else {
                hostnameBuffer.append(hostname);
            }
            // A separator is added only when another host follows. So hosts "localhost" and "db1"
            // give the local display text followed by ", db1", with no trailing comma, and an
            // empty machine list gives an empty string.
            if (hostIterator.hasNext()) {
                hostnameBuffer.append(", ");
            }
        }
        final MultiLineLabel mllHostnames = new MultiLineLabel(hostnameBuffer.toString());
        mllHostnames.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        mllHostnames.setForeground(LookAndFeelUtils.LABEL_COLOR1);
        mllHostnames.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        final int hostLabelStartX = LookAndFeelUtils.getTextLengthInPixels(hostLabel.getText(), hostLabel.getFont()) + indent + 10;
        mllHostnames.setPreferredWidth(LookAndFeelUtils.WIZARD_PANEL_SIZE.width - LookAndFeelUtils.TASK_DEPLOY_TIME_PANEL_WIDTH - hostLabelStartX);

        // Generate a label to show the previous status of the task
        String statusMsg = getDeployerWizardController().getResourceString("WCF Previous Unattempted");
        // COMPLETED maps to the success text and FAILED to the failed text. Every other status
        // keeps the "unattempted" text set just above.
        if (deployable.getStatus() == Deployable.COMPLETED) {
            statusMsg = getDeployerWizardController().getResourceString("WCF Previous Success");
        } else if (deployable.getStatus() == Deployable.FAILED) {
            statusMsg = getDeployerWizardController().getResourceString("WCF Previous Failed");
        }

        final MultiLineLabel lblStatus = new MultiLineLabel(statusMsg);
        lblStatus.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        lblStatus.setForeground(LookAndFeelUtils.LABEL_COLOR1);
        lblStatus.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        // Same width rule as the other indented rows: label width + 20 indent + 10 gap, subtracted
        // from the space left of the right-hand panel.
        final int statusLabelStartX = LookAndFeelUtils.getTextLengthInPixels(previousResultLabel.getText(), previousResultLabel.getFont()) + indent + 10;
        lblStatus.setPreferredWidth(LookAndFeelUtils.WIZARD_PANEL_SIZE.width - LookAndFeelUtils.TASK_DEPLOY_TIME_PANEL_WIDTH - statusLabelStartX);

        // Rows are stacked in this panel by gridy. Row1 holds the header and description. The
        // details, hosts and status rows follow only for install tasks.
        summaryPanel.setLayout(new GridBagLayout());

        // One constraints object is reused for several adds. GridBagLayout copies the constraints
        // at each add, so later changes to gbc do not move components already placed.
        final GridBagConstraints gbc = LookAndFeelUtils.getDefaultGridBagConstraints();

        final JPanel row1 = new JPanel();
        row1.setLayout(new GridBagLayout());

        // The header gets a 1-pixel top inset, which the wrapped text beside it does not.
        gbc.insets = new Insets(1, 5, 0, 0);

        row1.add(label, gbc);

        // The description takes column 1 and the rest of the row, to the right of the header.
        gbc.gridx = 1;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.insets = new Insets(0, 5, 0, 0);

        row1.add(mll, gbc);

        final JPanel detailsRow = new JPanel();
        detailsRow.setLayout(new GridBagLayout());
        final GridBagConstraints detailsGbc = LookAndFeelUtils.getDefaultGridBagConstraints();

        // The details label and text are added only when the details are non-empty. Otherwise
        // detailsRow stays an empty panel, though it is still added for install tasks.
        if (!deployable.getDetails().equals("")) {

            detailsGbc.insets = new Insets(1, 5, 0, 0);
            detailsRow.add(detailsLabel, detailsGbc);

            detailsGbc.gridx = 1;
            detailsGbc.gridwidth = GridBagConstraints.REMAINDER;
            detailsGbc.gridheight = GridBagConstraints.REMAINDER;
            detailsGbc.insets = new Insets(0, 0, 0, 0);
            // fill BOTH lets the wrapped details text take all the space its cell is given.
            detailsGbc.fill = GridBagConstraints.BOTH;

            detailsRow.add(mlldetails, detailsGbc);
        }

        final JPanel row2 = new JPanel();
        row2.setLayout(new GridBagLayout());
        final GridBagConstraints row2GBC = LookAndFeelUtils.getDefaultGridBagConstraints();
        row2GBC.insets = new Insets(1, 5, 0, 0);

        // Only the host caption is added here. The host names are added to this row further down.
        row2.add(hostLabel, row2GBC);

        final JPanel row3 = new JPanel();
        row3.setLayout(new GridBagLayout());
        final GridBagConstraints row3GBC = LookAndFeelUtils.getDefaultGridBagConstraints();
        row3GBC.insets = new Insets(1, 5, 0, 0);

        row3.add(previousResultLabel, row3GBC);

        row3GBC.gridx = 1;
        row3GBC.gridwidth = GridBagConstraints.REMAINDER;
        row3GBC.gridheight = GridBagConstraints.REMAINDER;
        row3GBC.insets = new Insets(0, 0, 0, 0);

        // The previous-result caption sits in column 0 and the status text to its right.
        row3.add(lblStatus, row3GBC);
        row3GBC.gridx = 1;
        row3GBC.gridwidth = GridBagConstraints.REMAINDER;
        row3GBC.gridheight = GridBagConstraints.REMAINDER;
        row3GBC.insets = new Insets(0, 0, 0, 0);

        // The host names are placed with row3GBC's current values: column 1, rest of the row, no
        // insets. That puts them to the right of the host caption in row2.
        row2.add(mllHostnames, row3GBC);

        // Each nested row panel is painted with the wizard background so the rows blend into one
        // block.
        row1.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        detailsRow.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        row2.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        row3.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

        // Row1 is placed with gbc's current values, as last set for the description. The copy made
        // at add keeps those values even though gbc changes next.
        summaryPanel.add(row1, gbc);

        // Manual and other non-install deployables show only the header and description. The
        // indent of 20 here matches the indent used when sizing the lower rows' wrapped text.
        if (deployable instanceof InstallTask) {
            gbc.insets = new Insets(0, indent, 0, 0);
            gbc.gridy = 1;
            summaryPanel.add(detailsRow, gbc);

            gbc.gridy = 2;
            summaryPanel.add(row2, gbc);

            gbc.gridy = 3;
            summaryPanel.add(row3, gbc);
        }
        summaryPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

        final GridBagConstraints panelGridBagConstraints = LookAndFeelUtils.getDefaultGridBagConstraints();
        final JPanel leftPanel = new JPanel(new GridBagLayout());
        leftPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

        // leftPanel receives the default constraints. The fill BOTH set a few lines later applies
        // only to the split pane's add, because the constraints are copied at each add.
        leftPanel.add(summaryPanel, panelGridBagConstraints);

        final JPanel taskSummaryPanel = new JPanel();
        taskSummaryPanel.setLayout(new GridBagLayout());
        panelGridBagConstraints.fill = GridBagConstraints.BOTH;

        final GridBagConstraints rightPanelConstraints = LookAndFeelUtils.getDefaultGridBagConstraints();
        final JPanel timeInstallPanelGrid = new JPanel(new FlowLayout(FlowLayout.CENTER));
        // NORTH anchoring keeps the deploy-time panel at the top of the right side when the left
        // side is taller.
        rightPanelConstraints.anchor = GridBagConstraints.NORTH;

        timeInstallPanelGrid.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
        // The right side holds the estimated time, the previous-result icon and the action button
        // built for this deployable.
        timeInstallPanelGrid.add(getTaskDeployTimePanel(deployable));

        final JPanel rightPanel = new JPanel(new GridBagLayout());
        rightPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
        rightPanel.add(timeInstallPanelGrid, rightPanelConstraints);

        // The divider is placed at the wizard width minus the deploy-time panel width. That is the
        // same width the wrapped labels above were sized to fit.
        final LockableSplitPane infoPanel = new LockableSplitPane(JSplitPane.HORIZONTAL_SPLIT, leftPanel, rightPanel,
                LookAndFeelUtils.WIZARD_PANEL_SIZE.width - LookAndFeelUtils.TASK_DEPLOY_TIME_PANEL_WIDTH);

        // A 1-pixel divider and no split-pane border leave only the highlight line border set
        // below around the whole summary.
        infoPanel.setDividerSize(1);
        infoPanel.setBorder(BorderFactory.createEmptyBorder());

        taskSummaryPanel.add(infoPanel, panelGridBagConstraints);

        taskSummaryPanel.setBorder(BorderFactory.createLineBorder(LookAndFeelUtils.getHighlightColor(taskSummaryPanel.getBackground()), 1));

        // As with the blank panel, the border is recomputed after each look-and-feel change so it
        // keeps contrasting with the current background.
        getDeployerWizardController().getWizardComponentRegistry().addLookAndFeelListener(new LookAndFeelListener() {
            public void lookAndFeelChanged(final LookAndFeelChangedEvent event) {
                taskSummaryPanel.setBorder(BorderFactory.createLineBorder(LookAndFeelUtils.getHighlightColor(taskSummaryPanel.getBackground()), 1));
            }
        });

        return taskSummaryPanel;
    }

    /**
     * @param parent the parent entry
     * @param label the entry text
     * @return the navigator entry created
     */
    protected NavigatorEntry createNavigatorEntry(final NavigatorEntry parent, final String label) {
        // A child entry gets the default font and only a blank icon. Top-level entries get state
        // icons as well.
        final NavigatorEntry entry = new NavigatorEntry(parent, label);
        entry.setFont(LookAndFeelUtils.NAV_DEFAULT_WIZARD_FONT);

        entry.setBlankIcon(LookAndFeelUtils.ICON_BLANK);

        entry.setTextActiveColor(getTextActiveColor());
        entry.setTextCurrentColor(getTextCurrentColor());
        // The focus border uses the inactive text color. The default border is a line in the
        // background color, so it is invisible but the same thickness, and switching between the
        // two does not shift the text.
        entry.setFocusBorder(new LineBorder(getTextInactiveColor()));
        entry.setTextInactiveColor(getTextInactiveColor());

        entry.setBackground(getNavigatorEntryBackgroundColor());
        entry.setDefaultBorder(new LineBorder(getNavigatorEntryBackgroundColor()));

        entry.setBorder(entry.getDefaultBorder());

        // 15 pixels between the icon and the text.
        entry.setIconTextGap(15);

        // Registration is done through the dialog's component registry, which lets the registry
        // reach this entry later.
        getDeployerWizardController().getDialog().getWizardComponentRegistry().registerComponent(entry);

        return entry;
    }

    /**
     * @param parent the navigator panel holding the entry
     * @param label the entry text
     * @return the navigator entry created
     */
    protected NavigatorEntry createTopLevelNavigatorEntry(final NavigatorPanel parent, final String label) {
        // Same styling as a child entry, but with a bold font and icons for the blank, current,
        // complete and complete-inactive states.
        final NavigatorEntryTopLevel entry = new NavigatorEntryTopLevel(parent, label);
        entry.setFont(LookAndFeelUtils.NAV_DEFAULT_WIZARD_BOLD_FONT);

        entry.setBlankIcon(LookAndFeelUtils.ICON_BLANK);
        entry.setCurrentIcon(LookAndFeelUtils.ICON_CURRENT);
        entry.setCompleteIcon(LookAndFeelUtils.ICON_DONE);
        entry.setCompleteInactiveIcon(LookAndFeelUtils.ICON_DONE_INACTIVE);

        entry.setTextActiveColor(getTextActiveColor());
        entry.setTextCurrentColor(getTextCurrentColor());
        entry.setFocusBorder(new LineBorder(getTextInactiveColor()));
        entry.setTextInactiveColor(getTextInactiveColor());

        entry.setBackground(getNavigatorEntryBackgroundColor());
        // The default border is drawn in the background color, so it does not show. This mirrors
        // the child entry.
        entry.setDefaultBorder(new LineBorder(getNavigatorEntryBackgroundColor()));

        entry.setBorder(entry.getDefaultBorder());

        entry.setIconTextGap(15);

        getDeployerWizardController().getDialog().getWizardComponentRegistry().registerComponent(entry);

        return entry;
    }

    /**
     * @return the text active color
     */
    private Color getTextActiveColor() {
        // Each color helper returns a fixed LookAndFeelUtils constant, so both entry kinds share
        // one palette.
        return LookAndFeelUtils.COLOR_ACTIVE;
    }

    /**
     * @return the text current color
     */
    private Color getTextCurrentColor() {
        return LookAndFeelUtils.COLOR_CURRENT;
    }

    /**
     * @return the text inactive color
     */
    private Color getTextInactiveColor() {
        return LookAndFeelUtils.COLOR_INACTIVE;
    }

    /**
     * @return the navigator entry background color
     */
    private Color getNavigatorEntryBackgroundColor() {
        return LookAndFeelUtils.COLOR_BG;
    }

    /**
     * This method is used to generate the UI component shown in the right hand portion of the task summary panel.
     * The panel consists of the Deploy button, the estimated time to install and an estimated header.
     *
     * @param deployable the task the panel is built for
     * @return a JPanel to be displayed in the right hand side of a task summary panel when the task represented by the
     *         input parameter is ready to be installed.
     */
    private JPanel getTaskDeployTimePanel(final Deployable deployable) {

        // Rows are stacked by gridy: the estimate caption, then the status icon with the time,
        // then the button. Manual tasks use a different arrangement.
        final JPanel resultPanel = new JPanel();
        resultPanel.setLayout(new GridBagLayout());
        final GridBagConstraints gbc = LookAndFeelUtils.getDefaultGridBagConstraints();
        gbc.insets = new Insets(2, 2, 2, 2);
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.NONE;

        final JButton deployButton = new JButton(getDeployerWizardController().getResourceString("WCF Deploy Task"));
        deployButton.setBackground(LookAndFeelUtils.DEFAULT_GRAY);
        deployButton.setForeground(LookAndFeelUtils.LABEL_COLOR1);
        // This is only the initial state, based on isDeployInProgress. After this, the status
        // listener below enables or disables the button.
        deployButton.setEnabled(!getDeployerWizardController().isDeployInProgress());
        // The button's name stores this task's index as a decimal string, for example index 4
        // gives "4". The click handler parses it back and looks up the deployable from the
        // deployer manager.
        deployButton.setName((getDeployerManager().getTaskIndex(deployable)) + "");
        deployButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        int width = 0;
        // The preferred width is the larger of the "Deploy" and "Perform" caption widths plus the
        // left and right insets. So the button fits either caption. For example, max(50 + 28, 62 +
        // 28) = 90 pixels.
        final int deployWidth = LookAndFeelUtils.getTextLengthInPixels(getDeployerWizardController().getResourceString("WCF Deploy Task"), deployButton.getFont())
                + deployButton.getInsets().left + deployButton.getInsets().right;
        final int performWidth = LookAndFeelUtils.getTextLengthInPixels(getDeployerWizardController().getResourceString("WCF Perform Task"), deployButton.getFont())
                + deployButton.getInsets().left + deployButton.getInsets().right;
        width = (deployWidth > performWidth ? deployWidth : performWidth);

        // The height is the tallest glyph height of the button font plus the top and bottom
        // insets.
        final int height = LookAndFeelUtils.getMaxHeightForFont(deployButton.getFont()) + deployButton.getInsets().top + deployButton.getInsets().bottom;
        deployButton.setPreferredSize(new Dimension(width, height));

        final JLabel previousStatusIcon = new JLabel("");
        // The icon reflects the deployable's summary icon status, using the mapping in
        // setStatusLabel.
        setStatusLabel(previousStatusIcon, deployable.getSummaryIconStatus());

        deployButton.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent e) {

                // The index comes from the button's own name, set above. The deployable is fetched
                // from the manager at click time rather than captured when the panel was built.
                final int index = Integer.parseInt(((JButton) e.getSource()).getName());
                final Deployable deployable = getDeployerManager().getDeployable(index);

                // Is the task an install task?
                if (deployable instanceof InstallTask) {
                    // The controller's deployable list is reduced to just this task before the
                    // license dialog. If the dialog returns false, the list still holds only this
                    // task and the wizard stays where it is.
                    getDeployerWizardController().getDeployableList().clear();
                    getDeployerWizardController().getDeployableList().add(deployable);
                    // Only after the license dialog returns true are the message panel given the
                    // list, the tasks built and the wizard advanced, in that order.
                    if (getDeployerWizardController().showLicenseDialog()) {
                        getDeployerWizardController().getDialog().getStatusPanel().getMessagePanel().setDeployables(getDeployerWizardController().getDeployableList());
                        getDeployerWizardController().buildTasks();
                        getDeployerWizardController().goNext();
                    }
                } // else is the deployable a manual task
                else if (deployable instanceof ManualTask) {
                    // Pop up the manual task dialog
                    new ManualTaskDialog(getDeployerWizardController().getDialog(), (ManualTask) deployable, false);
                }

            }
        });

        // Keep track of the deployment status and enable the deploy button only while no task is running.
        getDeployerWizardController().addDeploymentStatusListener(new DeploymentStatusListener() {
            // Each status event re-checks isTaskRunning on the controller, so the button follows
            // the controller's state rather than the event's contents.
            public void statusChanged(final DeploymentStatusChangedEvent event) {

                if (!getDeployerWizardController().isTaskRunning()) {
                    deployButton.setEnabled(true);
                } else {
                    deployButton.setEnabled(false);
                }

            }
        });

        // Determine if panel used for install deployables or manual deployables
        final boolean isDisableIndividualTaskDeployment = getDeployerWizardController().getConfigurationManager().shouldDisableIndividualTaskDeployment();
        // When the configuration disables individual task deployment, no button is added anywhere.
        // A manual task's panel is then left with only its background.
        if (deployable instanceof InstallTask) {
            // The estimate caption goes in row 0, with the starting constraints set at the top of
            // this method.
            final JLabel infoLabel2 = new JLabel(getDeployerWizardController().getResourceString("WCF Estimated Time"));
            infoLabel2.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            infoLabel2.setForeground(LookAndFeelUtils.LABEL_COLOR1);
            resultPanel.add(infoLabel2, gbc);

            // Whole minutes followed by the localized unit word, for example "2 Minutes" for an
            // estimate of 150000 ms.
            final JLabel installTime = new JLabel(getInstallTimeInMinutes(deployable) + " " + getDeployerWizardController().getResourceString("Minutes"));
            installTime.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            installTime.setForeground(LookAndFeelUtils.LABEL_COLOR1);

            final JPanel installTimePanelFlow = new JPanel(new FlowLayout(FlowLayout.CENTER));
            installTimePanelFlow.add(installTime);
            installTimePanelFlow.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);

            // Column 0 holds the previous-result icon and column 1 holds the time, both anchored
            // to the west.
            final JPanel statusRow = new JPanel(new GridBagLayout());
            statusRow.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            final GridBagConstraints statusRowGBC = LookAndFeelUtils.getDefaultGridBagConstraints();
            statusRowGBC.anchor = GridBagConstraints.WEST;
            statusRow.add(previousStatusIcon, statusRowGBC);

            statusRowGBC.insets = new Insets(0, 0, 0, 0);
            statusRowGBC.gridx = 1;
            statusRow.add(installTimePanelFlow, statusRowGBC);

            // Add the install time and status row
            gbc.gridx = 0;
            // The status row is row 1, stretched across the panel width.
            gbc.gridy = 1;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            resultPanel.add(statusRow, gbc);

            // Add the deploy button row
            gbc.gridx = 0;
            // The zero insets set here still apply when the button row is added. The anchor and
            // fill are replaced again just before that add.
            gbc.gridy = 2;
            gbc.fill = GridBagConstraints.NONE;
            gbc.anchor = GridBagConstraints.CENTER;
            gbc.insets = new Insets(0, 0, 0, 0);

            // create the deploy button panel
            final JPanel deployButtonRow = new JPanel(new GridBagLayout());
            deployButtonRow.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            final GridBagConstraints deployButtonRowGBC = LookAndFeelUtils.getDefaultGridBagConstraints();

            if (!isDisableIndividualTaskDeployment) {
                // A blank image fills column 0 ahead of the button, mirroring the
                // icon-then-content layout of the status row above.
                deployButtonRow.add(new JLabel(getDeployerWizardController().getMainManager().getImageIcon("blank.gif")), deployButtonRowGBC);

                // Need a button wrapper so it shows up all in one color
                final JPanel buttonWrapper = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
                buttonWrapper.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);

                buttonWrapper.add(deployButton);
                deployButtonRowGBC.gridx = 1;
                deployButtonRowGBC.gridwidth = GridBagConstraints.REMAINDER;
                deployButtonRow.add(buttonWrapper, deployButtonRowGBC);

                gbc.gridx = 0;
                gbc.gridy = 2;
                gbc.anchor = GridBagConstraints.WEST;
                gbc.fill = GridBagConstraints.HORIZONTAL;
                resultPanel.add(deployButtonRow, gbc);
            }
            
        } // else add perform button to manual task panel
        else {
            // For a manual task, the status icon and the button share row 0, and a spacer sits in
            // row 1 to match the install panel's width.
            if (!isDisableIndividualTaskDeployment) {
                final JPanel buttonWrapper = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
                buttonWrapper.add(deployButton);
                buttonWrapper.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
                // The caption changes to "Perform" after the preferred size was fixed. Because
                // that width was the larger of both captions, the text still fits.
                deployButton.setText(getDeployerWizardController().getResourceString("WCF Perform Task"));
                
                // create a panel for storing the status and the button
                final JPanel statusRow = new JPanel(new GridBagLayout());
                statusRow.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
                
                final GridBagConstraints statusRowGBC = LookAndFeelUtils.getDefaultGridBagConstraints();
                statusRowGBC.anchor = GridBagConstraints.WEST;
                
                statusRow.add(previousStatusIcon, statusRowGBC);
                statusRowGBC.insets = new Insets(0, 0, 0, 0);
                statusRowGBC.gridx = 1;
                statusRow.add(buttonWrapper, statusRowGBC);
                
                statusRowGBC.gridx = 0;
                statusRowGBC.gridy = 1;
                // The spacer spans the whole second row under the icon and the button.
                statusRowGBC.gridwidth = GridBagConstraints.REMAINDER;
                // create a blank spacer as wide as the estimated time label
                final JLabel infoLabel2 = new JLabel(getDeployerWizardController().getResourceString("WCF Estimated Time"));
                infoLabel2.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
                // The target width is the pixel width of the estimate caption in the medium font.
                final int labelWidth = LookAndFeelUtils.getTextLengthInPixels(infoLabel2.getText(), infoLabel2.getFont());
                String text = " ";
                // Spaces are added one at a time until the text is at least as wide as the
                // caption. For example, an 80-pixel caption with 4-pixel spaces ends at 20 spaces.
                while (LookAndFeelUtils.getTextLengthInPixels(text, infoLabel2.getFont()) < labelWidth) {
                    text = text + " ";
                }
                infoLabel2.setText(text);
                // The maximum size caps the spacer at the caption width and a height of 5.
                infoLabel2.setMaximumSize(new Dimension(labelWidth,5));
                statusRowGBC.insets = new Insets(0, 0, 0, 0);
                // The spacer must be added before its color is set from getParent(), which has no
                // parent until this add.
                statusRow.add(infoLabel2, statusRowGBC);

                // hide the spacer by giving it the background color of its parent
                infoLabel2.setForeground(infoLabel2.getParent().getBackground());

                // The status row fills the width and is anchored to the top-left, using gbc's
                // starting grid position.
                gbc.fill = GridBagConstraints.HORIZONTAL;
                gbc.anchor = GridBagConstraints.NORTHWEST;
                resultPanel.add(statusRow, gbc);
            } // end if do not disable individual task deployment
        } // end add button to manual task

        // color the panel
        resultPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
        return resultPanel;
    }

    /**
     * Set the status label based on status
     *
     * @param statusLabel the label that receives the icon
     * @param status the previous status of the task
     */
    private void setStatusLabel(final JLabel statusLabel, final int status) {
        // Previous status was success
        if (status == Deployable.COMPLETED) {
            // COMPLETED shows the success icon and FAILED the error icon. Any other status shows
            // the blank icon, so the label still takes the same space.
            statusLabel.setIcon(MainManager.getMainManager().getImageIcon(SUCCESS_ICON));
            // Previous status was failure
        } else if (status == Deployable.FAILED) {
            statusLabel.setIcon(MainManager.getMainManager().getImageIcon(ERROR_ICON));
            // otherwise show a blank icon
        } else {
            statusLabel.setIcon(MainManager.getMainManager().getImageIcon(BLANK_ICON));
        }
        return;
    }

    /**
     * Get the amount of time each task is expected to take.
     *
     * @param deployable the task to estimate
     * @return the estimated install time in minutes
     */
    private long getInstallTimeInMinutes(final Deployable deployable) {
        // The tracker reports milliseconds, and integer division by 60000 drops the remainder. So
        // 119999 ms gives 1 and 59999 ms gives 0.
        return new DeploymentTaskTracker(deployable, null).getInstallTime() / 60000L;
    }

    /**
     * Get the total amount of time all selected tasks are expected to take.
     *
     * @return long
     */
    public long getTotalInstallTime() {
        // Each task's estimate is truncated to minutes before it is added. So three 90-second
        // tasks give 1 + 1 + 1 = 3, not the 4 minutes their 270 seconds would give as one total.
        long totalInstallTime = 0;

        // An empty selection leaves the total at 0.
        final java.util.List deployableList = getSelectedTasks();
        Deployable deployable = null;
        for (final Iterator iterator = deployableList.iterator(); iterator.hasNext();) {
            deployable = (Deployable) iterator.next();
            totalInstallTime += getInstallTimeInMinutes(deployable);
        }
        return totalInstallTime;
    }

    /**
     * @return a list of all selected tasks
     */
    private java.util.List getSelectedTasks() {
        // Selection is read from the deployer model at each call, so the total always reflects the
        // current choices.
        return getDeployerWizardController().getDeployerManager().getDeployerModel().getSelectedTasks();
    }

    /**
     * @return the deployer wizard controller
     */
    private DeployerWizardController getDeployerWizardController() {
        // The controller is looked up again on each call rather than cached, so it always comes
        // from the current deployer manager.
        return getDeployerManager().getDeployerWizardController();
    }

    /**
     * @return the deployer manager
     */
    private DeployerManager getDeployerManager() {
        // The chain starts at the MainManager singleton, which every other lookup in this class
        // passes through.
        return MainManager.getMainManager().getDeployerManager();
    }
}
