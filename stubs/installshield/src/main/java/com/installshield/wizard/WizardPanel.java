/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 * The host shows a panel through its Swing implementation, the class named like the panel plus
 * "SwingImpl" (a DefaultSwingWizardPanelImpl).
 */
package com.installshield.wizard;

/** A bean shown to the user; execute runs instead in a silent install. */
public class WizardPanel extends WizardBean {

    private int type;

    /** False keeps the wizard from entering the panel. */
    public boolean queryEnter(WizardBeanEvent event) {
        return true;
    }

    /** False keeps the wizard on the panel. */
    public boolean queryExit(WizardBeanEvent event) {
        return true;
    }

    /** The panel's mode, e.g. the summary type of a summary panel. */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
