package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.main.MainManager;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Dialog used to obtain confirmation from the user that they want to enable
 * tracing.
 */
public class EnableTraceConfirmationDialog extends JDialog {
    private static final String copyright = "(C) Copyright Example Corporation 2005. ";

    private ActionListener controller;
    private MultiLineLabel messageLabel;
    private JPanel messagePanel;

    private JPanel buttonPanel;

    private JButton enableButton;
    private JButton doNotEnableButton;

    private final int DEFAULT_HEIGHT = 150;
    private final int DEFAULT_WIDTH = 300;
    /**
     * 300 - 15 = 285 pixels, which leaves a margin inside the dialog width for both the message
     * and the button rows.
     */
    private final int MESSAGE_WIDTH = DEFAULT_WIDTH - 15;

    /**
     * Builds a modal dialog with an empty title; the localized title is only set in show(). The
     * controller is attached as the action listener of both buttons when they are first created.
     */
    public EnableTraceConfirmationDialog(JDialog parent, ActionListener controller) {
        super(parent, "", true);

        this.controller = controller;
    }

    /**
     * The content is assembled here, not in the constructor. The lazy getters mean a repeated call
     * lays out the same panels and buttons again rather than creating new ones.
     */
    public void show() {
        setTitle(getMainManager().getResourceString("Enable Trace Confirmation Title"));

        Container c = getContentPane();

        c.setLayout(new BorderLayout());
        c.add(getMessagePanel(), BorderLayout.CENTER);
        c.add(getButtonPanel(), BorderLayout.SOUTH);

        setSize(DEFAULT_WIDTH, DEFAULT_HEIGHT);
        setLocationRelativeTo(null);

        // The dialog is modal, so this call blocks until the dialog is hidden or disposed.
        super.show();
    }

    /**
     * Return message panel for the dialog
     *
     * @return JPanel message panel for the dialog
     */
    private JPanel getMessagePanel() {
        if (messagePanel == null) {
            // 150 - 50 = 100 pixels for the message. The rest of the dialog height goes to the
            // 30-pixel button row and the window decorations.
            int panelHeight = DEFAULT_HEIGHT - 50;

            messagePanel = new JPanel();

            messagePanel.setLayout(new FlowLayout());
            messagePanel.setPreferredSize(new Dimension(MESSAGE_WIDTH, panelHeight));

            messagePanel.add(getMessageLabel());
        }

        return messagePanel;
    }

    /**
     * Return message label for the dialog
     *
     * @return MultiLineLabel message label for the dialog
     */
    private MultiLineLabel getMessageLabel() {
        if (messageLabel == null) {
            messageLabel = new MultiLineLabel(MainManager.getMainManager().getResourceString("Enable Trace Confirmation"));
            messageLabel.setPreferredWidth(MESSAGE_WIDTH);

            messageLabel.getAccessibleContext().setAccessibleName(getMainManager().getResourceString("Enable Trace Confirmation"));
        }

        return messageLabel;
    }

    /**
     * Return button to user to not enable the tracing
     *
     * @return JButton - do not enable button
     */
    public JButton getDoNotEnableButton() {
        if (doNotEnableButton == null) {
            doNotEnableButton = new JButton(getMainManager().getResourceString("Cancel"));

            // Both buttons share the same controller as listener, so the controller has to tell
            // them apart by the event source or command.
            doNotEnableButton.addActionListener(getController());

            doNotEnableButton.getAccessibleContext().setAccessibleName(getMainManager().getResourceString("Cancel"));
        }

        return doNotEnableButton;
    }

    /**
     * Return button to user to enable the tracing
     *
     * @return JButton - enable button
     */
    public JButton getEnableButton() {
        if (enableButton == null) {
            enableButton = new JButton(getMainManager().getResourceString("Continue"));

            enableButton.addActionListener(getController());

            // The getter does not recurse here, because enableButton was assigned above and is no
            // longer null.
            getEnableButton().getAccessibleContext().setAccessibleName(getMainManager().getResourceString("Continue"));
        }

        return enableButton;
    }

    /**
     * Return button panel
     *
     * @return JPanel - button panel
     */
    private JPanel getButtonPanel() {
        if (buttonPanel == null) {
            int buttonPanelHeight = 30;
            buttonPanel = new JPanel();

            buttonPanel.setPreferredSize(new Dimension(MESSAGE_WIDTH, buttonPanelHeight));

            buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

            // With right alignment, Continue appears to the left of Cancel.
            buttonPanel.add(getEnableButton());
            buttonPanel.add(getDoNotEnableButton());
        }

        return buttonPanel;
    }

    /**
     * Return the controller
     *
     * @return the controller of the trace settings dialog (DiagnosticTraceSettingsController or TargetSettingsController)
     */
    private ActionListener getController() {
        return controller;
    }

    /**
     * Return the main manager
     *
     * @return MainManager
     */
    private MainManager getMainManager() {
        return MainManager.getMainManager();
    }
}
