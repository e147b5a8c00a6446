/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.wizardx.panels;

import com.installshield.wizard.WizardPanel;

/** A panel that shows a text, with the navigation buttons its options allow. */
public class TextDisplayPanel extends WizardPanel {

    private int navigationOptions;

    public int getNavigationOptions() {
        return navigationOptions;
    }

    public void setNavigationOptions(int navigationOptions) {
        this.navigationOptions = navigationOptions;
    }
}
