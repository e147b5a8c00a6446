/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.wizard.swing;

import javax.swing.JButton;

/** The navigation buttons of the Swing wizard. */
public class NavigationController {

    private final JButton back = new JButton("< Back");
    private final JButton next = new JButton("Next >");
    private final JButton cancel = new JButton("Cancel");

    public JButton back() {
        return back;
    }

    public JButton next() {
        return next;
    }

    public JButton cancel() {
        return cancel;
    }
}
