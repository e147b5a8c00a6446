/*
 * Shows deployment progress as a progress bar, a remaining-time label and a message table. The
 * constructor chooses which deployables to show and builds every component. Entering the panel
 * relabels Next as "Stop Install", swaps in the controller's deployable list and creates a
 * DeploymentTracker bound to the bar and time label. It then starts a background thread that asks
 * the tracker to update on the Swing event thread once a second, until stopUpdater clears the
 * shared updater field.
 */
package com.ibm.jsdt.deployer;

import com.ibm.jsdt.deployer.navigator.NavigatorEntry;
import com.ibm.jsdt.productdef.DeploymentTracker;
import com.ibm.jsdt.splitpane.MessageObject;
import com.ibm.jsdt.task.InstallTask;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

/**
 * DeploymentStatusPanel shows the status of the installation.
 */
public class DeploymentStatusPanel extends DeployerWizardPanel {

	private static final String copyright0 = "Licensed Materials - Property of Sample Vendor"; //$NON-NLS-1$
	private static final String copyright1 = "5724-J10"; //$NON-NLS-1$
    private static final String copyright2 = "(C) Copyright Sample Vendor 2005 All Rights Reserved."; //$NON-NLS-1$
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$
   
    private JPanel headerPanel;
	private JPanel mainPanel;
	private JPanel progressPanel;
	private DeployerMessageTable messagePanel;
	private JProgressBar bar;
	private JLabel timeLabel;
	private DeploymentTracker depTracker;
	
	private Vector deployables;
	
	/**
	 * Volatile so that the background loop sees stopUpdater clear the field. The loop runs only
	 * while this field still refers to its own Runnable.
	 */
	volatile Runnable updater = null;
	
	/**
	 * Does nothing if an updater already exists. Each pass posts the tracker update through
	 * invokeLater so that Swing components are touched on the event thread. The posted task checks
	 * the field again, so updates still queued after a stop are skipped. An interrupted sleep is
	 * ignored and the loop continues.
	 */
	private void startUpdater() {
		if (updater == null) {
			updater = new Runnable() {
				public void run() {
					final Runnable loop = this;
					while (updater == this) {
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								if (updater == loop) {
									depTracker.update();
								}
							}
						});
						try { Thread.sleep(1000); } catch (InterruptedException e) {}
					}
				}
			};
			new Thread(updater).start();
		}
	}
	
	/**
	 * Clearing the field ends the loop within about one sleep period. The tracker is then marked
	 * cancelled and given one last update directly on the calling thread.
	 */
	public void stopUpdater() {
		updater = null;
		if (depTracker != null) {
			depTracker.setCancelled(true);
			depTracker.update();
		}
	}
	
	/**
	 * Constructor for the Deployment Status Panel.
	 * 
	 * @param controller The Deployer Wizard controller
	 */
	public DeploymentStatusPanel(DeployerWizardController controller) 
	{
		// A null list means that every deployable in the model is shown.
		this(controller, null);
	}
	
	/**
	 * Constructor for the Deployment Status Panel.
	 * 
	 * @param controller
	 * @param deployablesToInstall
	 */
	public DeploymentStatusPanel(DeployerWizardController controller, ArrayList deployablesToInstall)
	{
		super(controller);
		// Copying the model's vector lets the filtering below remove entries without changing the
		// model.
		Vector deployableVector = new Vector(controller.getDeployerManager().getDeployerModel().getDeployableVector());
		if(deployablesToInstall != null) {
			ArrayList orderedDeployables = new ArrayList();
			Deployable deployable = null;
			for(Iterator i = deployableVector.iterator(); i.hasNext();) {
				deployable = (Deployable)i.next();
				// The list holds displayed numbers as strings; for example, ["2"] keeps only the
				// deployable whose getNumberDisplayed() is 2. Matches are marked selected, and
				// retainAll keeps them in the model's order.
				if(deployablesToInstall.contains(String.valueOf(deployable.getNumberDisplayed()))) {
					((InstallTask) deployable).setTaskSelected(true);
					orderedDeployables.add(deployable);
				}
			}
			deployableVector.retainAll(orderedDeployables);
		}
		setDeployables(deployableVector);
		
		constructPanel();
		
		// Focus goes to the Next button, which serves as the stop control, while a task runs;
		// otherwise it goes to the message table.
		if(getDeployerWizardController().isTaskRunning()) {			
			setFocusComponent(getDeployerWizardDialog().getNextButton());				
		} else {
			setFocusComponent(getMessagePanel());	
		}
	}
	
	private void constructPanel() 
	{		
		setLayout(new BorderLayout(10,0));
		setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

		add(getHeaderPanel(getDeployerWizardController().getResourceString("Deployment Status"),  //$NON-NLS-1$
				getDeployerWizardController().getResourceString("Deployment Status Description")), "North"); //$NON-NLS-1$ //$NON-NLS-2$
		add(getMainPanel(), "Center"); //$NON-NLS-1$
	}
	
	protected DeployerMessageTable getMessagePanel()
	{
		if (messagePanel == null)
		{
			// The table is first built during construction over the deployables set then; a later
			// setDeployables call does not rebuild it.
			messagePanel = new DeployerMessageTable(getDeployables(), getDeployerWizardController());
			LookAndFeelUtils.initializeBackgroundColor(messagePanel);
		}
		return messagePanel;
	}
		
	private JPanel getMainPanel()
	{
		if (mainPanel == null)
		{
			mainPanel = new JPanel(new GridBagLayout());
			mainPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
			
			GridBagConstraints gbc = LookAndFeelUtils.getDefaultGridBagConstraints();
			
			JPanel panel = new JPanel();
			panel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
			panel.setLayout(new BorderLayout(10,10));
			panel.add(getProgressPanel(), "North"); //$NON-NLS-1$
			panel.add(getMessagePanel(), "Center"); //$NON-NLS-1$
			
			gbc.insets = new Insets(10, 5, 10, 5);
			gbc.fill = GridBagConstraints.BOTH;
			
			mainPanel.add(panel, gbc);
		}
		return mainPanel;
	}
	
	private JPanel getProgressPanel()
	{
		if (progressPanel == null)
		{
			progressPanel = new JPanel(new BorderLayout(50, 0));
			// Progress bar
			bar = new JProgressBar();
			// The bar takes 35% of the panel width and the label panel 55%; at 600 pixels, for
			// example, that is 210 and 330, each 50 pixels high.
			bar.setPreferredSize(new Dimension((int)(LookAndFeelUtils.WIZARD_PRIMARY_PANEL_SIZE.width * 0.35), 50));
			bar.setStringPainted(true);
			bar.setBorderPainted(true);
			bar.setBorder(new LineBorder(Color.BLACK));
			bar.setForeground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
			bar.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
			
			progressPanel.add(bar, "West"); //$NON-NLS-1$
			
			JLabel total = new JLabel(getDeployerWizardController().getResourceString("Deployment Total Time Remaining")); //$NON-NLS-1$
			total.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
			total.setForeground(LookAndFeelUtils.LABEL_COLOR1);
			timeLabel = new JLabel();
			timeLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
			timeLabel.setForeground(LookAndFeelUtils.LABEL_COLOR1);
			
			JPanel labelPanel = new JPanel(new GridBagLayout());
			labelPanel.setPreferredSize(new Dimension((int)(LookAndFeelUtils.WIZARD_PRIMARY_PANEL_SIZE.width * 0.55), 50));
			labelPanel.setBorder(new LineBorder(Color.BLACK));
			GridBagConstraints gbc = LookAndFeelUtils.getDefaultGridBagConstraints();
			gbc.anchor = GridBagConstraints.CENTER;
			labelPanel.add(total, gbc);
			
			// timeLabel starts empty and is handed to the DeploymentTracker in
			// doEnterPanelActions.
			labelPanel.add(timeLabel);
			progressPanel.add(labelPanel, "East"); //$NON-NLS-1$
			
			LookAndFeelUtils.initializeBackgroundColor(progressPanel);
		}
		return progressPanel;
	}
	
	protected void addUserProgramsMessage(MessageObject messageObject) {
		getMessagePanel().addUserProgramsMessage(messageObject);
	}
	
	protected void updateValidity()
	{
	}
	
	public boolean isPanelValid() 
	{
		return false;
	}

	public void applyConfiguration() 
	{
	}
	
	/**
	 * The tracker must exist before startUpdater runs, because the loop calls depTracker.update();
	 * setCurrentTracker also publishes it through DeploymentTracker's static current tracker.
	 */
	protected void doEnterPanelActions()
	{
		getDeployerWizardDialog().getNextButton().setText(getDeployerWizardController().getResourceString("Stop Install")); //$NON-NLS-1$
		getDeployerWizardDialog().getNextButton().getAccessibleContext().setAccessibleName(getDeployerWizardDialog().getNextButton().getText());    

		setDeployables(getDeployerWizardController().getDeployableList()); 

		depTracker = new DeploymentTracker(getDeployables(), timeLabel, bar);
		DeploymentTracker.setCurrentTracker(depTracker);
		
		startUpdater();		
		update();
		
		getDeployerWizardController().refreshNavigatorWithTaskStatus();
	}
	
	/**
	 * Restores and re-enables the Next button but does not stop the updater thread; that requires
	 * stopUpdater.
	 */
	public void doExitPanelActions()
	{
		getDeployerWizardController().getDialog().getNextButton().setText(getDeployerWizardController().getResourceString("Next >")); //$NON-NLS-1$
		getDeployerWizardDialog().getNextButton().getAccessibleContext().setAccessibleName(getDeployerWizardDialog().getNextButton().getText());
		
		getDeployerWizardDialog().getNextButton().setEnabled(true);
	}
	
	protected void setDeployables(Vector v) {
		deployables = v;
	}
	
	private Vector getDeployables() {
		return deployables;
	}
	
	/**
	 * Uses the dialog's shared status entry rather than creating its own.
	 */
	public NavigatorEntry getNavigatorEntry()
	{
		return getDeployerWizardDialog().getStatusEntry();
	}	
	
	/** 
	 * Refreshes the message table.
	 */
	protected void update() {
		getMessagePanel().updateTable();
	}
	
	/**
	 * Implementation of the context help topic method.
	 * 
	 * @return String the help topic for this dialog.
	 */
	public String getContextHelpTopic() {
		return "t06"; //$NON-NLS-1$
	}
}
