package com.ibm.jsdt.deployer;

import com.ibm.jsdt.main.MainManager;

import javax.swing.JMenuItem;

/**
 * Menu item that runs the prerequisite check; its icon shows the result of the last check.
 */
public class CheckMenuItem extends JMenuItem implements WizardComponent {

    public void setInstallResult(boolean passed) {
        setIcon(MainManager.getMainManager().getImageIcon(passed ? "check.gif" : "error.gif"));
    }
}
