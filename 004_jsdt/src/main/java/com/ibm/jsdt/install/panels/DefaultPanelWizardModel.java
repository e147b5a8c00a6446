/*
 * Holds the state of a PanelWizard for the views that listen to it: panels registered under any
 * identifier, the current panel chosen by identifier, and the button texts, mnemonic and enabled
 * flags, kept in one map keyed by CommonConstants property names. Every setter goes through set()
 * or setCurrentPanel, and both fire a PropertyChangeEvent with the old and the new value, so a
 * listener sees only the changes made after it was added. Registering a panel fires nothing.
 */
package com.ibm.jsdt.install.panels;

import com.ibm.jsdt.install.util.CommonConstants;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>The model of a PanelWizard: its registered panels, the current one, and the texts, mnemonic and
 * enabled states of its buttons. Every change is announced under the property names of
 * CommonConstants.</p>
 */
public class DefaultPanelWizardModel implements PanelWizardModel {

    /**
     * Panels by identifier; registering again under an identifier replaces the earlier panel.
     */
    private final Map<Object, PanelWizardDescriptor> panels = new HashMap<Object, PanelWizardDescriptor>();
    /**
     * Button properties by property name; a key never set reads as null, so the Boolean getters
     * return null, not false, until their setter is called.
     */
    private final Map<String, Object> properties = new HashMap<String, Object>();
    /**
     * Events carry this model as their source; PropertyChangeSupport drops an event whose old and
     * new values are equal and non-null.
     */
    private final PropertyChangeSupport support = new PropertyChangeSupport(this);
    private PanelWizardDescriptor currentPanel;

    public PanelWizardDescriptor getCurrentPanelDescriptor() {
        return currentPanel;
    }

    public void registerPanel(Object id, PanelWizardDescriptor panel) {
        panels.put(id, panel);
    }

    /**
     * @throws PanelWizardNotFoundException when no panel is registered under the identifier
     */
    public void setCurrentPanel(Object id) {
        // An unknown identifier throws and leaves the current panel as it was.
        PanelWizardDescriptor panel = panels.get(id);
        if (panel == null) {
            throw new PanelWizardNotFoundException();
        }
        PanelWizardDescriptor old = currentPanel;
        currentPanel = panel;
        // The first call reports null as the old panel.
        firePropertyChange(CommonConstants.CURRENT_PANEL_DESCRIPTOR_PPROPERTY, old, panel);
    }

    public Object getBackButtonText() {
        return properties.get(CommonConstants.BACK_BUTTON_TEXT_PROPERTY);
    }

    public void setBackButtonText(Object text) {
        set(CommonConstants.BACK_BUTTON_TEXT_PROPERTY, text);
    }

    public Object getNextFinishButtonText() {
        return properties.get(CommonConstants.NEXT_FINISH_BUTTON_TEXT_PROPERTY);
    }

    public void setNextFinishButtonText(Object text) {
        set(CommonConstants.NEXT_FINISH_BUTTON_TEXT_PROPERTY, text);
    }

    public Object getCancelButtonText() {
        return properties.get(CommonConstants.CANCEL_BUTTON_TEXT_PROPERTY);
    }

    public void setCancelButtonText(Object text) {
        set(CommonConstants.CANCEL_BUTTON_TEXT_PROPERTY, text);
    }

    public Object getNextButtonMnemonic() {
        return properties.get(CommonConstants.NEXT_BUTTON_MNEMONIC_PROPERTY);
    }

    public void setNextButtonMnemonic(Object mnemonic) {
        set(CommonConstants.NEXT_BUTTON_MNEMONIC_PROPERTY, mnemonic);
    }

    public Boolean getBackButtonEnabled() {
        // The cast holds because only the Boolean setter stores under this key.
        return (Boolean) properties.get(CommonConstants.BACK_BUTTON_ENABLED_PROPERTY);
    }

    public void setBackButtonEnabled(Boolean enabled) {
        set(CommonConstants.BACK_BUTTON_ENABLED_PROPERTY, enabled);
    }

    public Boolean getNextFinishButtonEnabled() {
        return (Boolean) properties.get(CommonConstants.NEXT_FINISH_BUTTON_ENABLED_PROPERTY);
    }

    public void setNextFinishButtonEnabled(Boolean enabled) {
        set(CommonConstants.NEXT_FINISH_BUTTON_ENABLED_PROPERTY, enabled);
    }

    public Boolean getCancelButtonEnabled() {
        return (Boolean) properties.get(CommonConstants.CANCEL_BUTTON_ENABLED_PROPERTY);
    }

    public void setCancelButtonEnabled(Boolean enabled) {
        set(CommonConstants.CANCEL_BUTTON_ENABLED_PROPERTY, enabled);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        support.removePropertyChangeListener(listener);
    }

    /**
     * Callers may use this to send any property name to the registered listeners.
     */
    public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        support.firePropertyChange(propertyName, oldValue, newValue);
    }

    private void set(String property, Object value) {
        // put returns the previous value, which becomes the event's old value; setting the back
        // text to "Back" twice fires only the first time, because the second event has equal
        // values and is dropped.
        firePropertyChange(property, properties.put(property, value), value);
    }
}
