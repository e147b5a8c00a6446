/*
 * Runs a modal Swing wizard that stacks registered panel components in a CardLayout and drives its
 * Back, Next/Finish and Cancel buttons from a PanelWizardModel. The buttons never read the panels
 * directly. The constructor and setCurrentPanel write texts, mnemonics and enabled flags into the
 * model, and propertyChange copies each change onto the matching button. A caller registers
 * panels, makes one current, then calls showModalDialog, which blocks until close records a return
 * code and disposes the dialog. Meanwhile, button clicks move through the panels by the
 * identifiers each descriptor returns.
 */
package com.ibm.jsdt.install.panels;

import com.ibm.jsdt.install.main.NLSText;
import com.ibm.jsdt.install.util.CommonConstants;
import com.ibm.jsdt.install.util.GenericUtils;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSeparator;

/**
 * <p>A dialog that shows registered panels one at a time, with Back, Next (Finish on the last panel)
 * and Cancel buttons. Each panel's PanelWizardDescriptor tells where Back and Next lead.
 * showModalDialog returns CommonConstants.FINISH_RETURN_CODE when the user finishes,
 * CANCEL_RETURN_CODE when he cancels or closes the dialog, and ERROR_RETURN_CODE when the dialog ends
 * any other way.</p>
 */
public class PanelWizard implements ActionListener, PropertyChangeListener {
    private static final String copyright = "(C) Copyright Example Vendor 2009.";
    private static final String PKG = "com.ibm.jsdt.install.panels";
    private static final String CLAS = "PanelWizard";

    private final PanelWizardModel model = new DefaultPanelWizardModel();
    private final JDialog dialog = new JDialog((Frame) null);
    private final CardLayout cards = new CardLayout();
    private final JPanel cardPanel = new JPanel(cards);
    private final JButton backButton = new JButton();
    private final JButton nextButton = new JButton();
    private final JButton cancelButton = new JButton();
    /**
     * Stays ERROR_RETURN_CODE unless close runs first, so a dialog disposed any other way reports
     * an error.
     */
    private int returnCode = CommonConstants.ERROR_RETURN_CODE;

    public PanelWizard() {
        // Registered before the model setters at the end of the constructor so their values reach
        // the buttons through propertyChange; registered after them, the buttons would miss those
        // first values.
        model.addPropertyChangeListener(this);
        backButton.setActionCommand(CommonConstants.BACK_BUTTON_ACTION);
        nextButton.setActionCommand(CommonConstants.NEXT_BUTTON_ACTION);
        cancelButton.setActionCommand(CommonConstants.CANCEL_BUTTON_ACTION);
        // Back and Cancel get fixed mnemonics here; Next gets its mnemonic through the model in
        // setCurrentPanel, because it switches between the Next and Finish keys.
        backButton.setMnemonic(mnemonic(CommonConstants.BACK_BUTTON_MNEMONIC));
        cancelButton.setMnemonic(mnemonic(CommonConstants.CANCEL_BUTTON_MNEMONIC));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        for (JButton button : new JButton[] {backButton, nextButton, cancelButton}) {
            button.addActionListener(this);
            buttons.add(button);
        }
        JPanel south = new JPanel(new BorderLayout());
        south.add(new JSeparator(), BorderLayout.NORTH);
        south.add(buttons, BorderLayout.CENTER);
        dialog.getContentPane().add(cardPanel, BorderLayout.CENTER);
        dialog.getContentPane().add(south, BorderLayout.SOUTH);
        dialog.setModal(true);
        // Closing from the title bar does nothing by itself; the listener below turns it into a
        // cancel, so the result is CANCEL_RETURN_CODE rather than the initial error code.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                close(CommonConstants.CANCEL_RETURN_CODE);
            }
        });
        model.setBackButtonText(NLSText.getString(CommonConstants.BACK_TEXT));
        model.setCancelButtonText(NLSText.getString(CommonConstants.CANCEL_TEXT));
        model.setCancelButtonEnabled(Boolean.TRUE);
    }

    public JDialog getDialog() {
        return dialog;
    }

    public PanelWizardModel getModel() {
        return model;
    }

    public void registerWizardPanel(Object id, PanelWizardDescriptor panel) {
        // The card name is id.toString(), the same string setCurrentPanel shows, so identifiers
        // need distinct string forms or a later panel takes over the earlier one's card name.
        cardPanel.add(panel.getPanelComponent(), id.toString());
        panel.setWizard(this);
        model.registerPanel(id, panel);
    }

    /**
     * Shows the panel registered under the identifier: its buttons are set from where Back and Next
     * lead, then the panel's stepBeforeDisplayPanel may change them. An identifier no panel is
     * registered under is logged and leaves the current panel as it is.
     */
    public void setCurrentPanel(Object id) {
        try {
            model.setCurrentPanel(id);
        } catch (PanelWizardNotFoundException e) {
            GenericUtils.getLogger().severe(PKG, CLAS, NLSText.getString("panel.not.found", new String[] {String.valueOf(id)}));
            return;
        }
        PanelWizardDescriptor panel = model.getCurrentPanelDescriptor();
        // A panel is last when its next identifier equals FINISH; such a descriptor gets the
        // Finish text and mnemonic, while any other value gets Next.
        boolean last = PanelWizardDescriptor.FINISH.equals(panel.getNextPanelDescriptor());
        model.setBackButtonEnabled(Boolean.valueOf(panel.getBackPanelDescriptor() != null));
        // FINISH is not null, so the button is enabled both for moving to a following panel and
        // for finishing; only a null next identifier disables it.
        model.setNextFinishButtonEnabled(Boolean.valueOf(panel.getNextPanelDescriptor() != null));
        model.setNextFinishButtonText(NLSText.getString(last ? CommonConstants.FINISH_TEXT : CommonConstants.NEXT_TEXT));
        model.setNextButtonMnemonic(Integer.valueOf(mnemonic(last ? CommonConstants.FINISH_BUTTON_MNEMONIC : CommonConstants.NEXT_BUTTON_MNEMONIC)));
        // Runs after the defaults above so the panel can override them, for instance keeping Next
        // disabled until a choice is made, and before its card is shown.
        panel.stepBeforeDisplayPanel();
        cards.show(cardPanel, id.toString());
    }

    /**
     * Goes through the model rather than the button, so the change reaches the button the same way
     * as every other setting; a panel can reach this method through getWizard.
     */
    public void setNextFinishButtonEnabled(boolean enabled) {
        model.setNextFinishButtonEnabled(Boolean.valueOf(enabled));
    }

    /**
     * Shows the dialog centred on the screen and returns, once it is closed, how it ended; returns
     * ERROR_RETURN_CODE at once when no panel could be made current.
     */
    public int showModalDialog() {
        if (model.getCurrentPanelDescriptor() == null) {
            return CommonConstants.ERROR_RETURN_CODE;
        }
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // Blocks here while the modal dialog is up; close sets returnCode before disposing, so the
        // value read next is the one for how the dialog ended.
        dialog.setVisible(true);
        return returnCode;
    }

    public void actionPerformed(ActionEvent e) {
        // Read before any navigation so Back and Next use the panel that was showing when the
        // event fired.
        PanelWizardDescriptor panel = model.getCurrentPanelDescriptor();
        if (CommonConstants.CANCEL_BUTTON_ACTION.equals(e.getActionCommand())) {
            close(CommonConstants.CANCEL_RETURN_CODE);
        } else if (CommonConstants.BACK_BUTTON_ACTION.equals(e.getActionCommand())) {
            setCurrentPanel(panel.getBackPanelDescriptor());
        } else if (!nextButton.isEnabled()) {
            return;
        } else if (PanelWizardDescriptor.FINISH.equals(panel.getNextPanelDescriptor())) {
            close(CommonConstants.FINISH_RETURN_CODE);
        } else {
            setCurrentPanel(panel.getNextPanelDescriptor());
        }
    }

    /**
     * Carries the model's button settings over to the buttons.
     */
    public void propertyChange(PropertyChangeEvent e) {
        // Property names that match none of the branches are ignored; the casts expect String
        // texts, Integer mnemonics and Boolean flags.
        String name = e.getPropertyName();
        Object value = e.getNewValue();
        if (CommonConstants.BACK_BUTTON_TEXT_PROPERTY.equals(name)) {
            backButton.setText((String) value);
        } else if (CommonConstants.NEXT_FINISH_BUTTON_TEXT_PROPERTY.equals(name)) {
            nextButton.setText((String) value);
        } else if (CommonConstants.CANCEL_BUTTON_TEXT_PROPERTY.equals(name)) {
            cancelButton.setText((String) value);
        } else if (CommonConstants.NEXT_BUTTON_MNEMONIC_PROPERTY.equals(name)) {
            nextButton.setMnemonic(((Integer) value).intValue());
        } else if (CommonConstants.BACK_BUTTON_ENABLED_PROPERTY.equals(name)) {
            backButton.setEnabled(((Boolean) value).booleanValue());
        } else if (CommonConstants.NEXT_FINISH_BUTTON_ENABLED_PROPERTY.equals(name)) {
            nextButton.setEnabled(((Boolean) value).booleanValue());
        } else if (CommonConstants.CANCEL_BUTTON_ENABLED_PROPERTY.equals(name)) {
            cancelButton.setEnabled(((Boolean) value).booleanValue());
        }
    }

    private void close(int code) {
        // Set before dispose, because disposing lets the blocked showModalDialog return and read
        // it.
        returnCode = code;
        dialog.dispose();
    }

    private static int mnemonic(String key) {
        // Looks up the localized mnemonic text for the key and turns that single-character string
        // into the int the buttons take.
        return GenericUtils.singleCharacterStringtoInt(NLSText.getString(key));
    }
}
