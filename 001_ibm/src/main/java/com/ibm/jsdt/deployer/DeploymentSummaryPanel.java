/*
 * Builds a wizard page with three regions: a header at the top, a scrollable column of per-task
 * summary panels in the middle, and a footer with the total estimated install time and
 * instructions at the bottom. The summary and footer panels are created lazily once, then emptied
 * and refilled by refreshPanel each time the page is entered, so the page follows the current task
 * selection. Entering the page applies all configurations, takes the panel out of the dialog's
 * component registry while it is rebuilt, registers it again, relabels Next and picks a focus
 * component. Leaving the page unregisters it and restores the label. A status listener keeps Next
 * disabled while a task runs, but only while the dialog says it is on this page.
 */
package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.LockableSplitPane;
import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.deployer.navigator.NavigatorEntry;
import com.ibm.jsdt.task.DeploymentStatusChangedEvent;
import com.ibm.jsdt.task.DeploymentStatusListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;

/**
 * Wizard panel that summarizes the selected tasks and their estimated install time before deployment.
 */

public class DeploymentSummaryPanel extends DeployerWizardPanel {
	private static final String copyright = "(C) Copyright Example Corp 2005. ";

	private JPanel headerPanel;

	private JPanel summaryPanel;

    private JPanel footerPanel;

    private WizardComponentFactory wizardComponentFactory;

    /**
     * Same width as the primary wizard panel but 150 pixels shorter; for example, a 500-pixel-high
     * primary panel gives a 350-pixel-high summary scroll pane.
     */
    private Dimension SUMMARY_SCROLL_PANE_SIZE = new Dimension(LookAndFeelUtils.WIZARD_PRIMARY_PANEL_SIZE.width, (LookAndFeelUtils.WIZARD_PRIMARY_PANEL_SIZE.height-150));

	public DeploymentSummaryPanel(DeployerWizardController deployerWizardController) {
		super(deployerWizardController);
		// Runs after the superclass constructor, so the controller used throughout panel
		// construction is already available.
		constructPanel();
	}

	private void constructPanel() {
		this.setLayout(new BorderLayout(0, 0));
		this.setBackground(LookAndFeelUtils.SUMMARY_PANEL_BACKGROUND_COLOR);

		//header panel
		add(getHeaderPanel(getDeployerWizardController().getResourceString("Summary Panel"),
						   getDeployerWizardController().getResourceString("Summary Description")), BorderLayout.NORTH);

		//Add the component to render the header panel, then add
        //the summary panel to the center area.
        JScrollPane summaryScrollPane = new JScrollPane(getSummaryPanel());
        // Empty viewport and outer borders replace the scroll pane's default borders, so the
        // summary blends into the page background.
        summaryScrollPane.setViewportBorder(new EmptyBorder(0,0,0,0));
        summaryScrollPane.setBorder(new EmptyBorder(0,0,0,0));
        summaryScrollPane.setPreferredSize(SUMMARY_SCROLL_PANE_SIZE);
        add(summaryScrollPane, BorderLayout.CENTER);

        // The footer gets its own scroll pane with scrollbars shown as needed, because
        // recreateFooterPanel fixes the footer's preferred height at 110 pixels.
        JScrollPane footerScrollPane =
            new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                            JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        footerScrollPane.setViewportBorder(new EmptyBorder(0,0,0,0));
        footerScrollPane.setBorder(new EmptyBorder(0,0,0,0));
        footerScrollPane.setViewportView(getFooterPanel());
        add(footerScrollPane, BorderLayout.SOUTH);

		// Registered once per panel instance. The isOnSummaryPanel guard means status changes seen
		// while another page is showing leave that page's Next button alone.
		getDeployerWizardController().addDeploymentStatusListener(new DeploymentStatusListener(){
			public void statusChanged(DeploymentStatusChangedEvent e) {
		        //Disable next button so user can not continue until current task has finished.
		        if(getDeployerWizardDialog().isOnSummaryPanel()){
		            getDeployerWizardDialog().getNextButton().setEnabled(!getDeployerWizardController().isTaskRunning());
		        }
			}
		});
	}

	/**
	 * Reads the model's selection fresh on each call rather than caching it, so every rebuild sees
	 * the current selection.
	 */
	private List getSelectedTasks(){
		return getDeployerWizardController().getDeployerManager().getDeployerModel().getSelectedTasks();
	}

	/**
	 * Always valid, because the page collects no input.
	 */
	public boolean isPanelValid() {
		return true;
	}

	/**
	 * Left empty because the page holds no configuration of its own.
	 */
	public void applyConfiguration() {
	}

	/**
	 * Configurations are applied before the rebuild so the summaries reflect them. Next is enabled
	 * here only when no task is running, and refreshPanel may disable it again for an empty
	 * selection.
	 */
	protected void doEnterPanelActions() {
		getDeployerWizardController().applyAllConfigurations();
	    //Disable next button so user can not continue until current task has finished.
	    getDeployerWizardDialog().getNextButton().setEnabled(!getDeployerWizardController().isTaskRunning());
	    // The panel stays out of the registry while its components are removed and rebuilt. It is
	    // then registered again and the registry refreshed, so the registry picks up the new
	    // components.
	    getDeployerWizardDialog().getWizardComponentRegistry().unregisterDeployerWizardPanel(this);

	    refreshPanel();

	    //register with wizard component registry again
	    getDeployerWizardDialog().getWizardComponentRegistry().registerDeployerWizardPanel(this);
	    getDeployerWizardDialog().getWizardComponentRegistry().refreshComponents();
	    //change next button text to be "Deploy All"
	    getDeployerWizardController().getDialog().getNextButton().setText(getDeployerWizardController().getResourceString("Deploy All"));
	    // The accessible name is copied from the new button text so assistive tools announce
	    // "Deploy All" rather than the old label.
	    getDeployerWizardDialog().getNextButton().getAccessibleContext().setAccessibleName(getDeployerWizardDialog().getNextButton().getText());
	    // Focus goes to Next when it is usable. When a task is running or nothing is selected, it
	    // goes to Back instead.
	    if(getDeployerWizardDialog().getNextButton().isEnabled()){
	        setFocusComponent(getDeployerWizardDialog().getNextButton());
	    }else{
	        setFocusComponent(getDeployerWizardDialog().getBackButton());
	    }
	}

	/**
	 * Undoes what doEnterPanelActions set up, so the registry entry and the "Deploy All" label
	 * exist only while this page is shown.
	 */
	public void doExitPanelActions() {
	    //remove this panel from the wizard component registry
	    getDeployerWizardDialog().getWizardComponentRegistry().unregisterDeployerWizardPanel(this);
	    getDeployerWizardController().getDialog().getNextButton().setText(getDeployerWizardController().getResourceString("Next >"));
	    getDeployerWizardDialog().getNextButton().getAccessibleContext().setAccessibleName(getDeployerWizardDialog().getNextButton().getText());
	}

	/**
	 * The footer is rebuilt last so its total install time is read from the factory after the
	 * summary panels have been rebuilt.
	 */
	private  void refreshPanel(){
		recreateHeaderPanel();
	    recreateSummaryPanel();
        recreateFooterPanel();
	}

	private void recreateHeaderPanel() {
		// Empties the inherited header panel and refills it with the localized summary title and
		// description.
		getHeaderPanel("","").removeAll();
		createHeaderPanel(getDeployerWizardController().getResourceString("Summary Panel"),
							 getDeployerWizardController().getResourceString("Summary Description"));
	}

    private JPanel getFooterPanel(){
        // On first use this builds the content through recreateFooterPanel. That method calls back
        // into getFooterPanel, but footerPanel is already non-null by then, so the call does not
        // recurse.
        if(footerPanel==null){
            footerPanel = new JPanel();
            recreateFooterPanel();
        }
        return footerPanel;
    }

    private void recreateFooterPanel(){
        this.getFooterPanel().removeAll();
        // Each rebuild installs a fresh GridBagLayout after clearing, so constraints from the
        // previous build are not reused.
        footerPanel.setLayout(new GridBagLayout());

        GridBagConstraints gbc = LookAndFeelUtils.getDefaultGridBagConstraints();

        //Create the estimated time panels
        String timeString = getDeployerWizardController().getResourceString("Estimated time");
        JLabel timeLabel = new JLabel(timeString);
        timeLabel.setForeground(LookAndFeelUtils.LABEL_COLOR1);
        timeLabel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
        timeLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        JPanel timeString_panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        timeString_panel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
        timeString_panel.add(timeLabel);

        // The total install time from the factory is joined with the localized "Minutes" word; for
        // example, a total of 45 shows as "45 Minutes".
        JLabel numMinutes = new JLabel(new StringBuffer().append(getWizardComponentFactory().getTotalInstallTime())
                                       .append(" ")
                                       .append(getDeployerWizardController().getResourceString("Minutes"))
                                       .toString());
        numMinutes.setFont(LookAndFeelUtils.WIZARD_MEDIUM_BOLD_FONT);
        numMinutes.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
        numMinutes.setForeground(LookAndFeelUtils.LABEL_COLOR1);
        JPanel timePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        timePanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
        timePanel.add(numMinutes);

        //Create the LockableSplitpane in which both of these panels will exist, with
        //the divider placed so the timePanel lines up on the right edge of the wizard.
        LockableSplitPane  timePanelSplitPane = new LockableSplitPane(JSplitPane.HORIZONTAL_SPLIT, timeString_panel, timePanel,
        												LookAndFeelUtils.WIZARD_PANEL_SIZE.width -
        													LookAndFeelUtils.TASK_DEPLOY_TIME_PANEL_WIDTH);
        // The divider location passed above is WIZARD_PANEL_SIZE.width minus
        // TASK_DEPLOY_TIME_PANEL_WIDTH. For example, 600 - 100 = 500, so the minutes label
        // occupies the last 100 pixels.
        timePanelSplitPane.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
        // A zero-size divider hides the split, so the label and the minutes value read as one bar.
        timePanelSplitPane.setDividerSize(0);
        // The one-pixel outline colour is derived from the split pane's own background through
        // getHighlightColor.
        timePanelSplitPane.setBorder(BorderFactory.createLineBorder(LookAndFeelUtils.getHighlightColor(
                timePanelSplitPane.getBackground()), 1));
        // Add the time panel split pane.
        gbc.gridx = 0;
        // The time bar goes in column 0 at the default row and spans one row. It stretches only
        // horizontally.
        gbc.gridheight=1;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(5, 5, 0, 5);
        footerPanel.add(timePanelSplitPane, gbc);
          //Put summary instructions below the time panel in a bevel-bordered label
        gbc.gridy=1;
        // The instructions sit in row 1, span two rows and fill in both directions beneath the
        // time bar.
        gbc.gridheight=2;
        gbc.fill = GridBagConstraints.BOTH;
        String instructionsText;
        // The configuration manager chooses between two instruction texts, depending on whether
        // deploying single tasks is turned off.
        if (getDeployerWizardController().getConfigurationManager().shouldDisableIndividualTaskDeployment()) {
            instructionsText = getDeployerWizardController().getResourceString("Deployment Summary Instructions With Disabled Individual Deployment");
        } else {
            instructionsText = getDeployerWizardController().getResourceString("Deployment Summary Instructions");
        }
        MultiLineLabel summaryLabel = new MultiLineLabel(instructionsText);

        summaryLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        summaryLabel.setForeground(LookAndFeelUtils.LABEL_COLOR1);
        summaryLabel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        // The label is 20 pixels narrower than the wizard panel so its wrapped text fits inside
        // the footer width.
        summaryLabel.setPreferredWidth(LookAndFeelUtils.WIZARD_PANEL_SIZE.width-20);
        summaryLabel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        footerPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        // Add the instructions label.
        footerPanel.add(summaryLabel, gbc);
        // The footer has a fixed size; for example, a 600-pixel wizard width gives 580 by 110.
        // Taller content is reached through the footer scroll pane.
        footerPanel.setPreferredSize(new Dimension(LookAndFeelUtils.WIZARD_PANEL_SIZE.width - 20, 110));
    }

	private JPanel getSummaryPanel(){
        // Lazy like getFooterPanel: the first call builds the content, and recreateSummaryPanel's
        // own getSummaryPanel calls find the field already set.
        if(summaryPanel==null){
        	summaryPanel = new JPanel();
        	recreateSummaryPanel();
        }
        return summaryPanel;
	}

	private void recreateSummaryPanel(){
	    getSummaryPanel().removeAll();

	    // Applies configurations here as well, so the summaries are current even on the first
	    // build, which happens during construction through getSummaryPanel.
	    getDeployerWizardController().applyAllConfigurations();

	    //if no configurable tasks are selected then disable Target and Parameter navigator entries
	    if(!getDeployerWizardController().anyConfigurableTasksSelected()){
			// Target and Parameters are only ever deactivated here; nothing in this class turns
			// them back on.
			getDeployerWizardDialog().getTargetEntry().setActive(false);
	        getDeployerWizardDialog().getParametersEntry().setActive(false);
	    }

	    getSummaryPanel().setLayout(new GridBagLayout());
		JPanel innerSummaryPanel = new JPanel(new GridBagLayout());
		innerSummaryPanel.setBackground(LookAndFeelUtils.SUMMARY_PANEL_BACKGROUND_COLOR);

        GridBagConstraints gbc = LookAndFeelUtils.getDefaultGridBagConstraints();
        gbc.fill= GridBagConstraints.HORIZONTAL;
        gbc.insets= new Insets(5, 5, 0 , 5);
	    getSummaryPanel().setBackground(LookAndFeelUtils.SUMMARY_PANEL_BACKGROUND_COLOR);
	    // An empty selection disables Next and shows a placeholder panel. This overrides the
	    // enabling done in doEnterPanelActions.
	    if(getSelectedTasks().isEmpty()){
	        getDeployerWizardDialog().getNextButton().setEnabled(false);
	        innerSummaryPanel.add(getWizardComponentFactory().createBlankTaskSummaryPanel(), gbc);
	    }else{

	        // Each selected task gets its own summary panel on the next row of the inner panel.
	        // For example, three tasks starting at the default row 0 fill rows 0, 1 and 2.
	        for(Iterator i = getSelectedTasks().iterator();i.hasNext();){
	            Deployable task = (Deployable)i.next();
	            //Create a panel that shows the summary data that should appear for this task
				innerSummaryPanel.add(getWizardComponentFactory().createTaskSummaryPanel(task), gbc);
				gbc.gridy++;
			}
	    }
		// The constraints object is reused, so the row is reset to place the inner panel in the
		// first row of the outer summary panel.
		gbc.gridy=0;
	    // Add the inner summary panel.
	    getSummaryPanel().add(innerSummaryPanel, gbc);
	}

	private WizardComponentFactory getWizardComponentFactory(){
		// A single factory serves both the summary panels and the footer's total install time.
		if(wizardComponentFactory == null){
			wizardComponentFactory =  new WizardComponentFactory();
		}
		return wizardComponentFactory;
	}

	/**
	 * No-op, since the page's validity never changes.
	 */
	protected void updateValidity() {
	}

	public NavigatorEntry getNavigatorEntry() {
		return getDeployerWizardDialog().getSummaryEntry();
	}

	public String getContextHelpTopic() {
		// Fixed help topic key passed on when context help is requested for this page.
		return "t06";
	}
}
