/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.wizard.awt;

import com.installshield.wizard.WizardUI;

/** The AWT user interface of a wizard. */
public class AWTWizardUI extends WizardUI {
}
