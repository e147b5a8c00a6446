/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.wizard;

/** A wizard user interface: Swing, AWT or console. A wizard without one runs silently. */
public abstract class WizardUI {
}
