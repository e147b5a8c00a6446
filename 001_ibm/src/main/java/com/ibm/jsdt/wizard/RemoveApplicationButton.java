package com.ibm.jsdt.wizard;

import com.ibm.jsdt.main.MainManager;

import javax.swing.JButton;

/**
 * Wraps the Remove Application button; a click opens ApplicationsWindow for the last selected
 * group.
 */
public class RemoveApplicationButton {

    /**Copyright notices.*/
    private static final String copyright =
            "(C) Copyright Example Vendor 1999, 2003. ";
    private JButton removeAppButton;

    public RemoveApplicationButton() {
        removeAppButton = new JButton(MainManager.getMainManager().getResourceString("Remove Application"));

        setAction();
    }

    public void setAction() {
        removeAppButton.addActionListener(
                new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent ae) {
                boolean productsRemaining = false;

                // Create the popup interface
                ApplicationsWindow aw =
                        new ApplicationsWindow(MainManager.getMainManager(),
                        false,
                        MainManager.getMainManager().getMainInterface().getGroupContainer().getLastSelectedGroup());

                // Now determine if User is allowed to add any applications
                productsRemaining = (!(MainManager.getMainManager().getSuite().getCategory("AddAppCategory").getProducts().size() == 0));
                if (!productsRemaining) {
                    // Disable Remove button
                    removeAppButton.setEnabled(false);
                    // Disable Edit button
                    Panels.getEditApplicationButton().getButton().setEnabled(false);
                } else  // Can still add apps so enable Remove button
                {
                    // Enable Remove button
                    removeAppButton.setEnabled(true);
                    // Enable Edit button
                    Panels.getEditApplicationButton().getButton().setEnabled(true);
                }
                // Regardless, we have to update the tree in the Panels class
                Panels.getSuiteCheckTree().updateTree();
                Panels.getSuiteCheckTree().setFocus();
            }
        });
    }

    public JButton getButton() {
        return removeAppButton;
    }

}
