/*
 * Builds and shows a modal dialog over the main frame for editing or removing applications,
 * depending on the edit flag. The flag picks the title, accessible name and description label, and
 * is passed on to the ApplicationsTablePanel in the center, which holds the list and the action
 * button. The bottom row has Help on the left and Ok and Cancel on the right. The constructor ends
 * by showing the dialog, so constructing it opens it.
 */
package com.ibm.jsdt.wizard;

import com.ibm.jsdt.common.WindowFocuser;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.splitpane.Group;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;

public class ApplicationsWindow extends JDialog implements ActionListener {
    private static final String copyright = "(C) Copyright Acme Systems 1999, 2004. ";

    private JButton okButton, cancelButton, helpButton;
    private JPanel leftPanel = new JPanel();
    private JPanel rightPanel = new JPanel();

    private MainManager mgr;
    private Group group;

    public ApplicationsWindow(MainManager mgr, boolean edit, Group group) {
        super(mgr.getFrame(), true);
        this.mgr = mgr;
        this.group = group;
        this.setBackground(SystemColor.control);

        JPanel topPanel = new JPanel(new BorderLayout());
        JPanel titlePanel = new JPanel(new BorderLayout());

        getContentPane().setLayout(new BorderLayout());

        if (edit) {
            getAccessibleContext().setAccessibleName(this.mgr.getResourceString("Edit Applications"));
            this.setTitle(this.mgr.getResourceString("Edit Applications"));

            titlePanel.add("Center", new JLabel(this.mgr.getResourceString("Edit Description")
                    + this.mgr.getResourceString("Edit Description2")));

        } else {
            getAccessibleContext().setAccessibleName(this.mgr.getResourceString("Remove Applications"));
            this.setTitle(this.mgr.getResourceString("Remove Applications"));

            titlePanel.add("Center", new JLabel(this.mgr.getResourceString("Remove Description")));
        }

        topPanel.add("North", titlePanel);
        // The panel gets this dialog so its Edit action can dispose it and its Remove confirmation
        // can be shown over it.
        topPanel.add("Center", new ApplicationsTablePanel(this.mgr, edit, group, this));

        getContentPane().add(topPanel, "Center");

        setResizable(false);

        JRootPane rootPane = this.getRootPane();

        okButton = new JButton(this.mgr.getResourceString("Ok"));
        okButton.setActionCommand("Ok");
        // As the default button, Ok is triggered by Enter.
        rootPane.setDefaultButton(okButton);
        okButton.addActionListener(this);

        //cancel button
        cancelButton = new JButton(this.mgr.getResourceString("Cancel"));
        cancelButton.setActionCommand("Cancel");
        cancelButton.addActionListener(this);

        //help button
        helpButton = new JButton(this.mgr.getResourceString("Help"));
        helpButton.setActionCommand("Help");
        helpButton.addActionListener(this);

        //put the buttons in their panels
        rightPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        rightPanel.add(okButton);
        rightPanel.add(cancelButton);
        leftPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        leftPanel.add(helpButton);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BorderLayout(5, 5));
        buttonPanel.add(leftPanel, BorderLayout.WEST);
        buttonPanel.add(rightPanel, BorderLayout.CENTER);

        String button_string = "steps_step_3";
        if (edit) {
            button_string += "_edit";
        } else {
            button_string += "_remove";
        }
        button_string += "_htm";

        // Resets the main frame's cursor to the default before the dialog opens.
        this.mgr.getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        WindowFocuser.addFocuser(this);
        // Because the dialog is modal, this call blocks until the dialog is hidden.
        this.setVisible(true);
    }

    /**
     * Packs the dialog and centers it on the main frame before showing it. With the frame at
     * (100,100) sized 800x600 and the dialog 275x300, x = 100 + 525/2 = 362 and y = 100 + 300/2 =
     * 250. A dialog larger than the frame is placed to the left of or above the frame's corner.
     */
    public void setVisible(boolean visible) {

        if (visible) {
            super.pack();

            Rectangle frameBounds = mgr.getFrame().getBounds();
            Rectangle dlgBounds = super.getBounds();
            int x = frameBounds.x + (frameBounds.width - dlgBounds.width) / 2;
            int y = frameBounds.y + (frameBounds.height - dlgBounds.height) / 2;
            super.setLocation(x, y);
            super.setVisible(true);
        } else {
            super.setVisible(false);
        }
    }

    /**
     * Fixed size that pack uses, whatever the content asks for.
     */
    public Dimension getPreferredSize() {
        return new Dimension(275, 300);
    }

    public Insets getInsets() {
        return new Insets(25, 10, 5, 5);
    }

    /**
     * Ok and Cancel both just hide the dialog, since changes are applied by the panel's own
     * button; Help does nothing here.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand() != "Help") {
            setVisible(false);
        }
    }
}
