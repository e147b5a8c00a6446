/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.wizard.console;

import com.installshield.wizard.WizardUI;

/** The console user interface of a wizard. */
public class ConsoleWizardUI extends WizardUI {
}
