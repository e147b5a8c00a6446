/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.wizard.swing;

import com.installshield.wizard.WizardBean;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardPanel;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The Swing implementation of a wizard panel: the host attaches it to its panel, calls initialize
 * once, then entering and exiting each time the panel is shown and left, and shows getContentPane().
 */
public class DefaultSwingWizardPanelImpl extends WizardBean {

    private final JComponent contentPane = new JPanel();
    private WizardPanel panel;

    public void setPanel(WizardPanel panel) {
        this.panel = panel;
        setWizard(panel.getWizard());
        setBeanId(panel.getBeanId());
    }

    public WizardPanel getPanel() {
        return panel;
    }

    public JComponent getContentPane() {
        return contentPane;
    }

    public void initialize(WizardBeanEvent event) {
    }

    public void entering(WizardBeanEvent event) {
    }

    public void exiting(WizardBeanEvent event) {
    }
}
