package com.ibm.jsdt.install.panels;

import java.beans.PropertyChangeListener;

/**
 * <p>Defines the interface for a wizard that is composed of multiple panels that are managed by a common model.</p>
 */
public abstract interface PanelWizardModel {
    /**
     * As an interface field this is implicitly public static final and is inherited by every
     * implementing class.
     */
    public static final String copyright = "(C) Copyright Example Vendor 2009.";

    /**
     * <p> Retrieves the current panel descriptor.
     *
     * @return the current panel descriptor
     */
    public PanelWizardDescriptor getCurrentPanelDescriptor();

    /**
     * <p> Registers the panel descriptor for the panel identified by the given identifier.</p> 
     * <p>A registered panel descriptor can be later set as the current panel using the panel identifier.</p>
     *
     * @param id    the panel identifier
     * @param panel the panel descriptor
     */
    public void registerPanel(Object id, PanelWizardDescriptor panel);

    /**
     * <p> Sets the current panel descriptor as the wizard's active panel.</p>
     *
     * @param id the panel identifier that maps to a registered panel descriptor.
     */
    public void setCurrentPanel(Object id);

    /**
     * Button texts and the mnemonic are typed as Object, so callers should not assume a String or
     * char.
     */
    public Object getBackButtonText();

    public void setBackButtonText(Object text);

    public Object getNextFinishButtonText();

    public void setNextFinishButtonText(Object text);

    public Object getCancelButtonText();

    public void setCancelButtonText(Object text);

    public Object getNextButtonMnemonic();

    public void setNextButtonMnemonic(Object mnemonic);

    /**
     * Enabled flags are Boolean rather than boolean, so a getter may return null, and unboxing
     * that result directly throws NullPointerException.
     */
    public Boolean getBackButtonEnabled();

    public void setBackButtonEnabled(Boolean enabled);

    public Boolean getNextFinishButtonEnabled();

    public void setNextFinishButtonEnabled(Boolean enabled);

    public Boolean getCancelButtonEnabled();

    public void setCancelButtonEnabled(Boolean enabled);

    public void addPropertyChangeListener(PropertyChangeListener listener);

    public void removePropertyChangeListener(PropertyChangeListener listener);

    public void firePropertyChange(String propertyName, Object oldValue, Object newValue);
}
