package com.ibm.jsdt.install.panels;

import com.ibm.jsdt.install.main.NLSText;
import com.ibm.jsdt.install.util.GenericUtils;

/**
 * Displays one wizard panel per license from the command line and exits with the wizard's result,
 * or with 9 for silent installs.
 *
 * 
 */

public class LicensePanel {
    private static final String copyright = "(C) Copyright Example Corporation 2009.";
    public static int numberOfPanels = 0;
    
    public static void main(String[] args) {

        // Expected arguments: args[0] license directory, args[1] license file list, args[2]
        // language, args[3] "isSilent" for a silent install. A silent install exits with 9 and
        // shows nothing.
        if ( args[3].equalsIgnoreCase("isSilent")) {
            System.exit(9);
        } else {

            PanelWizard panelWizard = new PanelWizard();
            panelWizard.getDialog().setTitle(NLSText.getString("license.title"));

            // This figures out how many licenses need to be displayed.
            String[] licenseList = GenericUtils.convertLauncherLicenseFilesToArray(args[1]);
            // Descriptors read this static count to decide which panel finishes the wizard, so it
            // must be set before navigation starts.
            setNumberOfPanels(licenseList.length);

            // Register one panel for each license
            PanelWizardDescriptor[] pwd = new PanelWizardDescriptor[numberOfPanels]; 
            for (int ii = 0; ii < licenseList.length; ii++) {
                pwd[ii] = new LicensePanelDescriptor(args[0], licenseList[ii], args[2], ii);
                panelWizard.registerWizardPanel("panelNumber"+ii, pwd[ii]);
            }

            // Display the panel via the Wizard interface.
            panelWizard.setCurrentPanel("panelNumber0");
            int ret = panelWizard.showModalDialog();
            // The process exit code is the wizard dialog's result.
            System.exit(ret);
        }
    }

    public static int getNumberOfPanels() {
        return numberOfPanels;
    }

    public static void setNumberOfPanels(int numberOfPanels) {
        LicensePanel.numberOfPanels = numberOfPanels;
    }
}
