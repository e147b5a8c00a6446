/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.wizard;

/** A bean that does its work in execute, with no user interface of its own. */
public class WizardAction extends WizardBean {

    /** Entries this action adds to a silent-install options file for the given mode. */
    public OptionsTemplateEntry[] getOptionsTemplateEntries(int mode) {
        return new OptionsTemplateEntry[0];
    }
}
