package com.ibm.jsdt.ant.taskdefs.optional.splash;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;

import org.apache.tools.ant.BuildEvent;
import org.apache.tools.ant.BuildListener;

/**
 * The splash window of the splash Ant task: the image with a message below it, centred on the
 * screen. Registered as a listener of the build, it closes when the build finishes.
 */
public class InitSplash extends JWindow implements BuildListener {

    private static final String copyright = "(C) Copyright Example Corporation 2009.";

    private static final long serialVersionUID = 1L;

    /**
     * @param img the splash image
     * @param message the text shown below the image
     */
    public InitSplash(ImageIcon img, String message) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(BorderFactory.createLineBorder(java.awt.Color.BLACK));
        panel.add(new JLabel(img), BorderLayout.CENTER);
        panel.add(new JLabel(message, JLabel.CENTER), BorderLayout.SOUTH);
        getContentPane().add(panel);
        pack();
        setLocationRelativeTo(null);
    }

    public void buildFinished(BuildEvent event) {
        setVisible(false);
        dispose();
    }

    public void buildStarted(BuildEvent event) {
    }

    public void targetStarted(BuildEvent event) {
    }

    public void targetFinished(BuildEvent event) {
    }

    public void taskStarted(BuildEvent event) {
    }

    public void taskFinished(BuildEvent event) {
    }

    public void messageLogged(BuildEvent event) {
    }
}
