package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.productdef.VariableModel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The <code>ValidationInformationWindow</code> is responsible for
 * building, displaying and destroying validation information messages.
 *
 */
public class ValidationInformationWindow {

    /** Constant holding the copyright notice. */
    private static final String copyright1 = "Licensed Materials - Property of IBM. 5724-J10";

    /** Constant holding the copyright notice. */
    private static final String copyright2 = "(C) Copyright IBM Corporation 2005. All Rights Reserved.";

    /** Constant holding the copyright notice. */
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /** The message to show on the pane. */
    private String message = null;

    /** The owning panel controller. */
    private ParameterPanelController parent = null;

    /** The label that contains the message to display. */
    private MultiLineLabel messageLabel = null;

    /** The window that displays the information. */
    private JDialog informationWindow = null;

    /** Holds the window title. */
    private String title = null;

    /** The message width (pixels). */
    private static int MESSAGE_WIDTH = 450;

    /** The size of the information window. */
    private static Dimension WINDOW_SIZE = new Dimension((MESSAGE_WIDTH + 50), 500); // 50 - add margin space.

    /**
     * Constructor.
     *
     * @param owner the parent
     */
    public ValidationInformationWindow(ParameterPanelController owner) {
        // Only the owner is stored. The dialog is built on first use, so the owner's wizard
        // controller and dialog must exist by then.
        parent = owner;
    }

    /**
     * Shows the specified message.
     *
     * @param description a VariableModel
     * @param windowTitle window title
     * @param wrappedMessage message to show
     */
    public void showValdiationInformation(VariableModel description, String windowTitle, String wrappedMessage) {
        // Registration happens before the window is shown, on every call. The first call also
        // builds the dialog.
        getParent().getWizardController().getWizardComponentRegistry().registerPopupWindow(getInformationWindow());

        setTitle(windowTitle);
        setMessage(wrappedMessage);
        // The message is wrapped in html tags so the label renders it as HTML. A null message
        // shows as the text null, since StringBuffer appends "null".
        getMessageLabel().setText(new StringBuffer().append("<html>").append(getMessage()).append("</html>").toString());

        getInformationWindow().setTitle(getTitle());
        // The dialog is non-modal, so this returns at once and the wizard stays usable.
        getInformationWindow().show();
    }

    /**
     * Hides the information window.
     *
     */
    public void dismissValidationInformation() {
        // Only hides the dialog. The same dialog and label are reused by the next show. Calling
        // this before any show still builds the dialog.
        getInformationWindow().hide();
    }

    /**
     * Gets the message to show.
     *
     * @return The message to show.
     */
    protected String getMessage() {
        return message;
    }

    /**
     * Sets the message to show.
     *
     * @param messageIn The message to show.
     */
    protected void setMessage(String messageIn) {
        message = messageIn;
    }

    /**
     * Gets the label that shows the message.
     *
     * @return The label that shows the message.
     */
    protected MultiLineLabel getMessageLabel() {
        // Built once. The width is fixed at MESSAGE_WIDTH so long text wraps instead of widening.
        if (messageLabel == null) {
            messageLabel = new MultiLineLabel();
            messageLabel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            messageLabel.setPreferredWidth(MESSAGE_WIDTH);
            messageLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        }
        return messageLabel;
    }

    /**
     * Gets the information window that displays the message.
     *
     * @return The information window that displays the message.
     */
    protected JDialog getInformationWindow() {
        // Built once and reused. Later shows change only the title and message text.
        if (informationWindow == null) {
            // Let's setup the display ui
            JPanel container = new JPanel(new BorderLayout());// This is just a container
            container.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            container.setBorder(BorderFactory.createLineBorder(LookAndFeelUtils.LABEL_COLOR1));

            // Vertical scroll bar as needed, no horizontal scroll bar
            JScrollPane jsp = new JScrollPane(getMessageLabel(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            jsp.setViewportBorder(BorderFactory.createEmptyBorder());
            jsp.getViewport().setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            container.add(jsp, BorderLayout.CENTER);

            JPanel buttonPanel = new JPanel();
            buttonPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);

            JButton okButton = new JButton(getParent().getWizardController().getResourceString("Ok"));
            buttonPanel.add(okButton);

            okButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    // Same effect as dismissValidationInformation: the dialog is hidden and kept
                    // for reuse.
                    informationWindow.hide();
                }
            });

            JPanel topPanel = new JPanel();
            topPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            // 15-pixel struts on the top, left and right pad the bordered message area. The button
            // panel fills the bottom.
            topPanel.add(Box.createHorizontalStrut(15));

            JPanel leftPanel = new JPanel();
            leftPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            leftPanel.add(Box.createHorizontalStrut(15));

            JPanel rightPanel = new JPanel();
            rightPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            rightPanel.add(Box.createHorizontalStrut(15));

            // This is just a container
            JPanel informationContainer = new JPanel(new BorderLayout());
            informationContainer.add(container, BorderLayout.CENTER);
            informationContainer.add(buttonPanel, BorderLayout.SOUTH);
            informationContainer.add(topPanel, BorderLayout.NORTH);
            informationContainer.add(leftPanel, BorderLayout.WEST);
            informationContainer.add(rightPanel, BorderLayout.EAST);

            // make it non-modal
            informationWindow = new JDialog(getParent().getWizardController().getDialog(), false);
            // Fixed size: 500 wide (450 message width plus 50 margin) by 500 high.
            informationWindow.setSize(WINDOW_SIZE);
            informationWindow.getContentPane().add(informationContainer);
        }
        return informationWindow;
    }

    /**
     * Gets the owning panel controller.
     *
     * @return The owning panel controller.
     */
    protected ParameterPanelController getParent() {
        return parent;
    }

    /**
     * Gets the window title.
     *
     * @return The window title.
     */
    protected String getTitle() {
        return title;
    }

    /**
     * Sets the window title.
     *
     * @param titleIn The window title.
     */
    protected void setTitle(String titleIn) {
        title = titleIn;
    }
}
