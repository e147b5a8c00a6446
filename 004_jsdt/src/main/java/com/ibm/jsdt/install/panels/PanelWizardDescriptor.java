package com.ibm.jsdt.install.panels;

import com.ibm.jsdt.install.util.CommonConstants;

import java.awt.Component;

/**
 * <p>Describes one panel of a PanelWizard: its identifier, its component, and the panels reached
 * from it by Back and Next. Subclasses override the navigation methods.</p>
 */
public class PanelWizardDescriptor {
    private static final String copyright = "(C) Copyright Example Vendor 2009.";

    /**
     * Returned by getNextPanelDescriptor when Next finishes the wizard.
     */
    public static final String FINISH = "FINISH";

    private Object panelDescriptorIdentifier = CommonConstants.DEFAULT_PANEL_IDENTIFIER;
    private Component panelComponent;
    private PanelWizard wizard;

    public Object getPanelDescriptorIdentifier() {
        return panelDescriptorIdentifier;
    }

    public void setPanelDescriptorIdentifier(Object id) {
        panelDescriptorIdentifier = id;
    }

    public Component getPanelComponent() {
        return panelComponent;
    }

    public void setPanelComponent(Component panel) {
        panelComponent = panel;
    }

    /**
     * The wizard this panel is registered with; null until then.
     */
    public PanelWizard getWizard() {
        return wizard;
    }

    void setWizard(PanelWizard wizard) {
        this.wizard = wizard;
    }

    /**
     * The identifier of the panel Next leads to, FINISH, or null when Next is not possible.
     */
    public Object getNextPanelDescriptor() {
        return null;
    }

    /**
     * The identifier of the panel Back leads to, or null when there is none.
     */
    public Object getBackPanelDescriptor() {
        return null;
    }

    /**
     * Called after the buttons are set for the panel and before it is shown.
     */
    public void stepBeforeDisplayPanel() {
    }
}
