/*
 * Builds a modal, fixed-size dialog owned by the manager's frame. It has a scroll pane in the
 * centre for a caller's content, a Help button on the left and Ok and Cancel on the right. All
 * three buttons report to the one listener passed in, which tells them apart by the action
 * commands "Ok", "Cancel" and "Help". Callers put their content in the scroll pane through
 * getScrollPane, call setVisible, and close the dialog from their listener with destroyDialog.
 */
package com.ibm.jsdt.wizard;

import com.ibm.jsdt.main.DesktopUtilities;
import com.ibm.jsdt.main.MainManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;

/**
 * This is the dialog that is used in JSDT for editing
 * a node, edit properties.
 */
public class GeneralDialog {
    private final static String copyright = "(C) Copyright Sample Vendor 1999, 2004. ";
    private JButton okButton;
    private JButton cancelButton;
    private JButton helpButton;
    private MainManager mgr;
    private JDialog dialog;
    private JScrollPane sp;
    
    /**
     * The listener is cast to ActionListener once for each button, so an object that does not
     * implement it fails here with a ClassCastException.
     */
    public GeneralDialog(MainManager mgr, Object listener) {
        this.mgr = mgr;
        dialog = new JDialog(this.mgr.getFrame(), true);
        dialog.setResizable(false);
        
        JRootPane jRootPane = dialog.getRootPane();
               
        // Create the scrollpane and add the panel to it.
        sp = new JScrollPane();   
        
        DesktopUtilities.updateScrollBarSizes(sp);
        
        this.dialog.getContentPane().add(sp, BorderLayout.CENTER);
        
        //Make Buttons.
        okButton = new JButton(this.mgr.getResourceString("Ok"));
        okButton.setActionCommand("Ok");
        // Enter pressed in the dialog fires Ok, so the listener gets the same "Ok" command as for
        // a click.
        jRootPane.setDefaultButton(okButton);
        okButton.addActionListener((ActionListener)listener);
        
        cancelButton = new JButton(this.mgr.getResourceString("Cancel"));
        cancelButton.setActionCommand("Cancel");
        cancelButton.addActionListener((ActionListener)listener);
        
        helpButton = getHelpButton();
        helpButton.setActionCommand("Help");
        helpButton.addActionListener((ActionListener)listener);
        
        //Create bottom Panel
        JPanel okCancelPanel = new JPanel();
        JPanel helpPanel = new JPanel();
        okCancelPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        okCancelPanel.add(okButton);
        okCancelPanel.add(cancelButton);
        helpPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        helpPanel.add(helpButton);        
        JPanel bottomPanel = new JPanel();
        bottomPanel.setLayout(new BorderLayout(5, 5));
        bottomPanel.add(helpPanel, BorderLayout.WEST);
        bottomPanel.add(okCancelPanel, BorderLayout.CENTER);        
        this.dialog.getContentPane().add(bottomPanel, BorderLayout.SOUTH);
    }

    public Dimension getPreferredSize() {
        return new Dimension(500, 450);
    }

    public void setVisible() {
        this.dialog.setSize(getPreferredSize());
        Rectangle f = this.mgr.getFrame().getBounds();
        Rectangle d = this.dialog.getBounds();
        // Centres the dialog on the frame. For example, a frame at x 100 that is 1000 wide, with a
        // 500-wide dialog, puts the dialog at x 100 + (1000 - 500) / 2 = 350; y is worked out the
        // same way from the heights.
        this.dialog.setLocation(f.x + (f.width - d.width) / 2, f.y + (f.height - d.height) / 2);
        // The dialog is modal, so this call blocks until the dialog is disposed or closed; code
        // after setVisible in a caller runs only once the dialog is gone.
        this.dialog.show();
    }

    public JDialog getDialog() {
        return this.dialog;
    }

    public void destroyDialog() {
        this.dialog.dispose();
    }

    public JScrollPane getScrollPane() {
        return this.sp;
    }
    
    /**
     * Creates the button once and returns that same instance afterwards; the constructor makes the
     * first call, so the button is created there.
     */
    private JButton getHelpButton() {
        if (helpButton == null)
            helpButton = new JButton(mgr.getResourceString("Help"));

        return helpButton;
    }
}
