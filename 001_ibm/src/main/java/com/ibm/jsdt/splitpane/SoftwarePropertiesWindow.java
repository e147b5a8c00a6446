/*
 * Builds and shows, all from the constructor, a modal dialog for one SoftwareObject. It has an
 * Information tab of label and value rows taken from the product's description, plus Field Help
 * and License tabs of read-only wrapped text. An Ok button disposes the dialog. The dialog is
 * modal and setVisible(true) comes last in the constructor, so the constructor returns only after
 * the user closes the dialog; callers need only construct it.
 */
package com.ibm.jsdt.splitpane;

import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.productdef.ProductDescription;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

/**
 * Modal window with the information, field help and license of a piece of software.
 */
public class SoftwarePropertiesWindow extends JDialog {

    public SoftwarePropertiesWindow(MainManager mgr, SoftwareObject software) {
        super(mgr.getFrame(), mgr.getResourceString("Software Properties"), true);
        ProductDescription description = software.getProduct().getDescription();

        // Sizes under 1024 KB are shown as a plain count followed by the Kilobytes string, for
        // example 800 gives "800 Kilobytes". From 1024 on, the Megabytes resource is filled with
        // getInstalledSizeMBytes, so the figure shown is whatever ProductDescription computes.
        long kBytes = description.getInstalledSizeKBytes();
        String size = (kBytes < 1024) ? kBytes + " " + mgr.getResourceString("Kilobytes")
                : mgr.getResourceString("Megabytes", String.valueOf(description.getInstalledSizeMBytes()));
        // Zero rows means any number of rows in two columns, so each pair of adds in the loop
        // below fills one row: resource label on the left, value on the right.
        JPanel information = new JPanel(new GridLayout(0, 2, 10, 5));
        // The first entry of each row is a resource key, translated in the loop; the second entry
        // is shown as it stands.
        String[][] rows = {
            { "Name", description.getName() },
            { "Vendor", description.getVendor() },
            { "Operating System", String.valueOf(description.getOs()) },
            { "InstalledSize", size },
            { "Help2", description.getHelpText() } };
        for (int i = 0; i < rows.length; i++) {
            information.add(new JLabel(mgr.getResourceString(rows[i][0])));
            information.add(new JLabel(rows[i][1]));
        }

        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab(mgr.getResourceString("Information"), information);
        tabs.addTab(mgr.getResourceString("Field Help"), getTextPane(software.getProduct().getHelpWindowText()));
        tabs.addTab(mgr.getResourceString("License"), getTextPane(description.getLicense()));
        getContentPane().add(tabs, BorderLayout.CENTER);

        JButton okButton = new JButton(mgr.getResourceString("Ok"));
        okButton.addActionListener(e -> dispose());
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(okButton);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        // Enter presses Ok, so the dialog can be closed from the keyboard.
        getRootPane().setDefaultButton(okButton);

        setSize(500, 400);
        setLocationRelativeTo(mgr.getFrame());
        setVisible(true);
    }

    private JScrollPane getTextPane(String text) {
        // A null text becomes an empty area instead of reaching JTextArea; the text wraps at word
        // boundaries and can't be edited.
        JTextArea area = new JTextArea(text == null ? "" : text);
        area.setEditable(false);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        return new JScrollPane(area);
    }
}
