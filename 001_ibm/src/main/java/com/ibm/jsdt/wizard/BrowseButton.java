/*
 * Wraps a Browse button whose click opens a chooser over the main frame and stores the choice in
 * Panels. With root set, a directory chooser starts in the current application root, and the
 * chosen path becomes the new application root. Otherwise a file chooser starts in the working
 * directory, and the chosen path becomes the application response file.
 */
package com.ibm.jsdt.wizard;

import com.ibm.jsdt.main.MainManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;

public class BrowseButton {
    private static final String copyright = "(C) Copyright Acme Systems 1999, 2003. ";

    private JButton browseButton;
    private boolean root;

    public BrowseButton(boolean root) {
        browseButton = new JButton(MainManager.getMainManager().getResourceString("Browse"));
        this.root = root;
        setBrowseAction();
    }

    public void setBrowseAction() {
        browseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (root) {
                    JFileChooser fc = Panels.getDirectoryChooser();
                    fc.getAccessibleContext().setAccessibleName(getApproveButtonText(fc));
                    try {
                        // Starts in the current application root only if it is an existing
                        // directory. If reading it throws, the chooser falls back to the file
                        // system root, by canonical path or, failing that, by name.
                        File f = new File(Panels.getApplicationRoot());
                        if (f.isDirectory()) {
                            fc.setCurrentDirectory(f);
                        }
                    }
                    catch (Exception ex) {
                        File root = new File(File.separator);
                        try {
                            fc.setCurrentDirectory(new File(root.getCanonicalPath()));
                        }
                        catch (Exception e1) {
                            fc.setCurrentDirectory(new File(root.getName()));
                        }
                    }
                    if (fc.showDialog(MainManager.getMainManager().getFrame(), getApproveButtonText(fc)) == JFileChooser.APPROVE_OPTION) {
                        Panels.setApplicationRoot(fc.getSelectedFile().getPath());
                    }
                } else {
                    JFileChooser fc2 = Panels.getFileChooser();
                    fc2.getAccessibleContext().setAccessibleName(getApproveButtonText(fc2));
                    fc2.setCurrentDirectory(new File(System.getProperty("user.dir")));
                    if (fc2.showDialog(MainManager.getMainManager().getFrame(), getApproveButtonText(fc2)) == JFileChooser.APPROVE_OPTION) {
                        Panels.setApplicationResponseFile(fc2.getSelectedFile().getPath());
                    }
                }
            }
        });
    }

    public JButton getButton() {
        return browseButton;
    }

    /**
     * Removes the first "~" from the localized label and makes the character that followed it the
     * approve button's mnemonic, e.g. "~Select" gives "Select" with mnemonic S. A label without
     * "~" is returned unchanged.
     */
    private String getApproveButtonText(JFileChooser fc) {
        String approve = MainManager.getMainManager().getResourceString("Select");
        int i = approve.indexOf("~");
        if (i != -1) {
            // The character after "~" becomes the mnemonic
            approve = approve.substring(0, i) + approve.substring(i + 1);
            fc.setApproveButtonMnemonic(approve.charAt(i));
        }
        return approve;
    }
}
