/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.wizard.swing;

import com.installshield.wizard.WizardUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

/** The Swing user interface: a frame with the current panel above the navigation buttons. */
public class SwingWizardUI extends WizardUI {

    private final JFrame frame;
    private final JPanel content = new JPanel(new BorderLayout());
    private final NavigationController navigation = new NavigationController();

    public SwingWizardUI(String title) {
        frame = new JFrame(title);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(navigation.back());
        buttons.add(navigation.next());
        buttons.add(navigation.cancel());
        frame.getContentPane().add(content, BorderLayout.CENTER);
        frame.getContentPane().add(buttons, BorderLayout.SOUTH);
        frame.setSize(600, 450);
        // Closing the window is Cancel.
        frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                navigation.cancel().doClick();
            }
        });
    }

    public JFrame getFrame() {
        return frame;
    }

    public NavigationController getNavigationController() {
        return navigation;
    }

    /** Shows the component in the panel area. */
    public void setContent(Component component) {
        content.removeAll();
        content.add(component, BorderLayout.CENTER);
        content.revalidate();
        content.repaint();
    }
}
