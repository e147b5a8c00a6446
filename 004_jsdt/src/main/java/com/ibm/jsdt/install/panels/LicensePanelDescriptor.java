/*
 * Wraps a license panel as one page of the wizard, identified by its zero-based index. Next and
 * back targets are built as "panelNumber" plus a neighbouring index, matching the names
 * LicensePanel registers. Navigation relies on LicensePanel's static panel count being set before
 * any page is asked for its next step.
 */
package com.ibm.jsdt.install.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class LicensePanelDescriptor extends PanelWizardDescriptor implements ActionListener {
    private static final String copyright = "(C) Copyright Example Corporation 2009.";
    LicensePanelWorker licensePanel;
    
    public LicensePanelDescriptor(String licenseDir, String defaultLicense, String defaultLanguage, int count) {

        licensePanel = new LicensePanelWorker(licenseDir, defaultLicense, defaultLanguage);

        licensePanel.addRadioButtonActionListener(this);
        
        // (a) set panel identifier
        setPanelDescriptorIdentifier(count);

        // (b) pass panel object to framework
        setPanelComponent(licensePanel);
    }

    public Object getNextPanelDescriptor() {
        
        // get the number of this panel
        String temp = getPanelDescriptorIdentifier().toString();          
        // The identifier was set from count in the constructor, so its text parses back to this
        // page's index.
        int nextPanel = Integer.valueOf(temp).intValue();                  

        Object obj = null;                                                
        // send next one            
        if (nextPanel < LicensePanel.getNumberOfPanels() - 1) { 
            // With three panels, index 1 yields "panelNumber2", while index 2 fails the test above
            // and yields FINISH.
            nextPanel++;
            obj = "panelNumber"+nextPanel;                 
        } else {                                             
            obj = FINISH;                              
        }                
        return obj;                                                            
    } 

    public Object getBackPanelDescriptor () {

        // get the number of this panel
        String temp = getPanelDescriptorIdentifier().toString();          
        int backPanel = Integer.valueOf(temp).intValue();                  

        Object obj = null;                                              
        // Index 0 has no earlier page, so null is returned for back.
        if (backPanel > 0) {
            backPanel--;                                                    
            obj = "panelNumber"+backPanel;                        
        }                          
        return obj;
    }
    
    public void stepBeforeDisplayPanel() {
        setNextButtonAccordingToCheckBox();
    }
    
    public void actionPerformed(ActionEvent e) {
        setNextButtonAccordingToCheckBox(); 
    }
    
    /**
     * Called before each display and on every radio click, so the button follows the selection,
     * which starts as declined.
     */
    private void setNextButtonAccordingToCheckBox() {
        if (licensePanel.isLicenseAccepted()) {
            getWizard().setNextFinishButtonEnabled(true);
        } else {
            getWizard().setNextFinishButtonEnabled(false);
        }
    }
}
