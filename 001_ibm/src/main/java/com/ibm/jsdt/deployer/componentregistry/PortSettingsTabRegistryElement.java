package com.ibm.jsdt.deployer.componentregistry;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JPanel;

/**
 * Handles the toggle of the PortSettingsTab between IR and System L&F.
 */
public class PortSettingsTabRegistryElement extends WizardRegistryElement {

    /**
     * Same colour capture and refresh as BasicWizardRegistryElement, but the System colours always
     * come from a new JPanel and never use reflection.
     */
    private static final String copyright = "(C) Copyright Sample Corporation 2005. "; //$NON-NLS-1$

    protected Color foreground;
    protected Color background;

    /**
     * @param component
     * @param lookAndFeelType
     */
    public PortSettingsTabRegistryElement(Component component, int lookAndFeelType) {
        super(component, lookAndFeelType);
    }


    /*
     * @see com.ibm.jsdt.deployer.componentregistry.WizardRegistryElement#refresh()
     */
    public void refresh(){
        // Skips any colour left null so the tab's own colour is kept.
        if (getBackground() != null){
            getComponent().setBackground(getBackground());
        }
        if (getForeground() != null){
            getComponent().setForeground(getForeground());
        }
    }


    /*
     * @see com.ibm.jsdt.deployer.componentregistry.WizardRegistryElement#initializeProperties()
     */
    public void initializeProperties() {
        if(getLookAndFeelType() == WizardComponentRegistry.IR_LAF){
            // Records the tab's colours at registration time. Refreshing in IR mode puts these
            // back.
            setForeground(getComponent().getForeground());
            setBackground(getComponent().getBackground());
        }else if(getLookAndFeelType() == WizardComponentRegistry.SYSTEM_LAF){
            // A plain JPanel supplies the System L&F defaults whatever the tab's concrete class
            // is.
            JPanel jPanel = new JPanel();
            setForeground(jPanel.getForeground());
            setBackground(jPanel.getBackground());
        }

    }

    /**
     * @return Returns the background.
     */
    protected Color getBackground() {
        return background;
    }
    /**
     * @param background The background to set.
     */
    protected void setBackground(Color background) {
        this.background = background;
    }
    /**
     * @return Returns the foreground.
     */
    protected Color getForeground() {
        return foreground;
    }
    /**
     * @param foreground The foreground to set.
     */
    protected void setForeground(Color foreground) {
        this.foreground = foreground;
    }




}
