package com.ibm.jsdt.wizard;

import com.ibm.jsdt.common.JWizard;
import com.ibm.jsdt.common.JWizardEvent;
import com.ibm.jsdt.common.JWizardListener;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.splitpane.Group;
import com.ibm.jsdt.splitpane.SoftwarePanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SoftwareWizard extends JComponent implements JWizardListener{
	
	// Main copyright statement
	private final static String copyright = "(C) Copyright IBM Corporation 1999, 2004. ";
	
	// initialize the wizard for this screen
	private JWizard wizard;
	private static final String STEP1_HELP = "steps_step_3_step3a_htm";
	private static final String STEP2_HELP = "steps_step_3_step3b_htm";
	private static final String STEP3_HELP = "steps_step_3_step3c_htm";
	// initialize textfields, etc
	private JTextField field1 = new JTextField(20);
	private JTextField field2 = new JTextField(20);
	private JLabel finishLabel = new JLabel();
	private MainManager mgr;
	private Group group;
	private Vector storedSoftware;

	public SoftwareWizard(MainManager mmgr, Group g) {
		// objects needed
		mgr = mmgr;
		group = g;
		storedSoftware = new Vector(group.getSoftwareClone());
		// show the wizard
		getWizard().setVisible(true);
	}

	public JWizard getWizard() {
		if (wizard == null) {
			wizard = new JWizard(mgr.getFrame(), mgr.getImageIcon("AddApplicationsOver.gif", mgr.getResourceString("button3"), mgr.getResourceString("acc8")));
		    wizard.getButton1().setText(mgr.getResourceString("< Back"));
		    wizard.getButton2().setText(mgr.getResourceString("Next >"));
		    wizard.getButton3().setText(mgr.getResourceString("Cancel"));
			wizard.getButton4().setText(mgr.getResourceString("Help"));
			// show help button
			wizard.showHelpButton(true);
			wizard.setHelp(STEP1_HELP);
			JPanel panel = Panels.getSoftwarePanel();
			wizard.setTitle(mgr.getResourceString("Add Software to a Group", group.getGroupName()));
			wizard.setHeader(mgr.getResourceString("Step 1 of 3"));
			wizard.getContentPane().add(panel);
			wizard.setStep(1);
			wizard.getButton1().setEnabled(false);
			wizard.addJWizardListener(this);
		}
		return wizard;
	}

	public void wizardPerformed(JWizardEvent event) {

		// variables for dynamic runtime checking of buttons
		Object source = event.getSource();
		if (source == getWizard().getButton1()) {
			// Back button
			// enable/disable buttons as needed
			if (getWizard().getStep() == 1) {
				// already at the first step
				mgr.beep();
			}
			else if (getWizard().getStep() == 2) {
				// Step 2 > 1
				wizard.setHeader(mgr.getResourceString("Step 1 of 3"));
				wizard.getContentPane().add(Panels.getSoftwarePanel());
				Panels.getSuiteCheckTree().setFocus();
				wizard.setStep(1);
				wizard.getButton2().setText(mgr.getResourceString("Next >"));
				wizard.getButton1().setEnabled(false);
				wizard.setHelp(STEP1_HELP);
				// update the software table with the changes selected
				group.getSoftwarePanel().updateTable();
			}
			else if (getWizard().getStep() == 3) {
                // Step 3 > 2
				wizard.setHeader(mgr.getResourceString("Step 2 of 3"));
				
				SoftwarePanel sSoftPanel = new SoftwarePanel(group, '\u0001');
				
				// Create and add the title back to the panel
				JLabel sTotalPanels = new JLabel(MainManager.getMainManager().getResourceString("Software Table Title"));
				JPanel titlePanel = new JPanel(new BorderLayout(0,0));
				titlePanel.add("North",sTotalPanels);
				sSoftPanel.setPreferredSize(new Dimension(400, 300));
				sSoftPanel.add("North",titlePanel);
				
				wizard.getContentPane().add(sSoftPanel);
				wizard.setStep(2);
				wizard.getButton2().setText(mgr.getResourceString("Next >"));
				// update the software table with the changes selected
				group.getSoftwarePanel().updateTable();
				wizard.showHelpButton(true);
				getWizard().setHelp(STEP2_HELP);
				wizard.getFrame().repaint();
			}
		}
		else if (source == getWizard().getButton2()) {
			// Next button
			if (getWizard().getStep() == 1) {
				// delete any messages
				group.getMachineContainer().setMessage(" ");
				// update the software table with the changes selected
				group.getSoftwarePanel().updateTable();
				// Step 1 > 2
				wizard.setHeader(mgr.getResourceString("Step 2 of 3"));
				
				SoftwarePanel sSoftPanel = new SoftwarePanel(group, '\u0001');
				
				// Create and add the title back to the panel
				JLabel sTotalPanels = new JLabel(MainManager.getMainManager().getResourceString("Software Table Title"));
				JPanel titlePanel = new JPanel(new BorderLayout(0,0));
				titlePanel.add("North",sTotalPanels);
				
				sSoftPanel.setPreferredSize(new Dimension(400, 300));
				sSoftPanel.add("North",titlePanel);
				
				wizard.getContentPane().add(sSoftPanel);
				wizard.setStep(2);
				wizard.getButton1().setEnabled(true);
				getWizard().setHelp(STEP2_HELP);
			}
			else if (getWizard().getStep() == 2) {
				// Step 2 > 3
				wizard.setHeader(mgr.getResourceString("Step 3 of 3"));
				wizard.setStep(3);
				wizard.getButton1().setEnabled(true);
				wizard.getButton2().setText(mgr.getResourceString("Finish"));
				wizard.getContentPane().add(Panels.getConfigurationSuccessfulCompletePanel());
				mgr.getMainWindow().getSplitPane().updateAll();
				getWizard().setHelp(STEP3_HELP);
				// show help button
				wizard.showHelpButton(true);
				wizard.getFrame().repaint();
			}
			else if (getWizard().getStep() == 3) {
				wizard.setVisible(false);
				if (Panels.getBuiltValue() && group.getNumMachines() > 0) {
					mgr.getMainWindow().getSplitPane().updateAll();
					if (Panels.getInstallValue()) {
						// Install the group
						mgr.getActionHandler().groupInstallActionHandler(null);
					}
				}
			}
		}
		else if (source == getWizard().getButton3()) {
			
			group.setSoftware(storedSoftware);
			//Respect any specialization made before the cancel
			for(int c=0; c<group.getMachines().size(); c++)
				if(group.getMachine(c).getSoftware()!= null){
					Vector specSoft = new Vector(storedSoftware);
					for(int d=0; d<group.getMachine(c).getSoftware().size(); d++)
						if(group.getMachine(c).getSoftwareObject(d).isSpecialized())
							specSoft.set(d, group.getMachine(c).getSoftwareObject(d));
					group.getMachine(c).setSoftware(specSoft);
				}
			
			// cancel button
			group.getMachineContainer().setMessage(" ");
			group.getSoftwarePanel().updateTable();
			wizard.setVisible(false);
		}
	}
}
