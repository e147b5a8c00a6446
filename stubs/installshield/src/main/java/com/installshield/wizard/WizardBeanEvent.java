/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.wizard;

import java.util.EventObject;

/** Handed to a bean when the wizard enters, runs or leaves it. */
public class WizardBeanEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    public WizardBeanEvent(Wizard wizard) {
        super(wizard);
    }

    /** The wizard's user interface; null in a silent install. */
    public WizardUI getUserInterface() {
        return ((Wizard) getSource()).getUI();
    }
}
