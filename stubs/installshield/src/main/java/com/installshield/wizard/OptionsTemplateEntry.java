/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.wizard;

/** One entry of a silent-install options file: a title, its documentation and the option. */
public class OptionsTemplateEntry {

    private final String title;
    private final String documentation;
    private final String option;

    public OptionsTemplateEntry(String title, String documentation, String option) {
        this.title = title;
        this.documentation = documentation;
        this.option = option;
    }
}
