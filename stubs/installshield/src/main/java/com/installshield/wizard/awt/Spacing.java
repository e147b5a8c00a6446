/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.wizard.awt;

import java.awt.Component;

import javax.swing.Box;

/** Blank space between components. */
public class Spacing {

    public static Component createVerticalSpacing(int height) {
        return Box.createVerticalStrut(height);
    }
}
