/*
 * Shows a CustomizedSummaryPanel's summary as HTML in a Swing panel. initialize creates the text
 * area and, when the finish button is forced, relabels the Next button; entering refreshes the
 * text each time the panel is shown, so initialize must run first.
 */
package com.ibm.jsdt.ismp.wizard.panels;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.swing.DefaultSwingWizardPanelImpl;
import com.installshield.wizard.swing.SwingText;
import com.installshield.wizard.swing.SwingWizardUI;

import java.awt.BorderLayout;

import javax.swing.JButton;

public class CustomizedSummaryPanelSwingImpl extends DefaultSwingWizardPanelImpl {
	
    private static final String copyright = "(C) Copyright IBM Corporation 2003";
        
	protected SwingText text = null;
	
	/* (non-Javadoc)
	 * @see com.installshield.wizard.WizardBean#initialize(com.installshield.wizard.WizardBeanEvent)
	 */
	public void initialize(WizardBeanEvent evt) {
		super.initialize(evt);
		getContentPane().setLayout( new BorderLayout() );
		getContentPane().add(text = new SwingText("", SwingText.HTML, true), "Center");
		 
		//WHEN THE FINISH BUTTON IS FORCED, LABEL THE NEXT BUTTON AS FINISH
		CustomizedSummaryPanel summaryPanel = getCustomizedSummaryPanel();
		if (summaryPanel.getForceFinishButton()) {
			SwingWizardUI ui = (SwingWizardUI) getWizard().getUI();
			JButton next = ui.getNavigationController().next();
			next.setText(resolveString("$L(com.installshield.wizard.i18n.WizardResources,finish)"));
		}
	}

	/* (non-Javadoc)
	 * @see com.installshield.wizard.swing.SwingWizardPanelImpl#entering(com.installshield.wizard.WizardBeanEvent)
	 */
	public void entering(WizardBeanEvent evt) {
		
		// The summary is resolved again here, because getSummary leaves the log and backup
		// locations it inserts unresolved.
		text.setText( resolveString(getCustomizedSummaryPanel().getSummary()));
	}
	
	
	private CustomizedSummaryPanel getCustomizedSummaryPanel() {
		// Assumes this implementation is paired only with a CustomizedSummaryPanel, since the cast
		// fails otherwise.
		return (CustomizedSummaryPanel) getPanel();
	}
}
