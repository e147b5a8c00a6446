package com.ibm.jsdt.wizard;

import com.ibm.jsdt.main.MainManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * EditApplicationButton is the "edit application" button.  It displays the applications
 * window for the last selected group.
 */
public class EditApplicationButton  {
    private final static String copyright = "(C) Copyright Sample Vendor 1999, 2003. ";
    private JButton editAppButton = null;
    
    /**
     * The constructor attaches the listener once; calling setAction again would add a second
     * listener and open two windows per click.
     */
    public EditApplicationButton() {
        editAppButton = new JButton(MainManager.getMainManager().getResourceString("Edit Application"));
        setAction();    
    }

    /**
     * Set the action listener for the "edit application" pushbutton.  Creates a new
     * ApplicationsWindow with value of true.
     */
    public void setAction() {
        editAppButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Opens the applications window for the group last selected in the group
                // container, then moves focus back to the suite check tree.
                new ApplicationsWindow(MainManager.getMainManager(), true, MainManager.getMainManager().getMainInterface().getGroupContainer().getLastSelectedGroup());
                Panels.getSuiteCheckTree().setFocus();
            }
        });
    }
    
    public JButton getButton() {
        return editAppButton;
    }
}
