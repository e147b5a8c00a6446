package com.ibm.jsdt.deployer.componentregistry;

import java.awt.Color;
import java.awt.Component;

/**
 * Holds one foreground and one background colour per look and feel and applies them to the
 * component. The registry keeps one instance for IR_LAF and one for SYSTEM_LAF for each component.
 */
public class BasicWizardRegistryElement extends WizardRegistryElement{

    private static final String copyright = "(C) Copyright Sample Corporation 2005. "; //$NON-NLS-1$

    protected Color foreground;
    protected Color background;

    /**
     * Constructor.
     * 
     * @param component the component.
     * @param lookAndFeelType whether it's IR or System L&F.
     */
    public BasicWizardRegistryElement(Component component, int lookAndFeelType) {
        super(component, lookAndFeelType);
    }

    /*
     * @see com.ibm.jsdt.deployer.componentregistry.WizardRegistryElement#refresh()
     */
    public void refresh(){
        // A colour stays null when initializeProperties could not capture it. In that case the
        // component's current colour is left as it is.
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
            // Records whatever colours the component has at the moment it is registered.
            // Refreshing in IR mode later restores these values.
            setForeground(getComponent().getForeground());
            setBackground(getComponent().getBackground());
        }else if(getLookAndFeelType() == WizardComponentRegistry.SYSTEM_LAF){
            // The colours come from a new instance of the component's own class. The class needs a
            // public no-argument constructor. If construction fails for any reason, both colours
            // stay null and refresh changes nothing.
            try {
                //get an instance of the component's class.
                Component componentInstance = (Component) getComponent().getClass().getConstructor(new Class[]{}).newInstance(new Object[]{});
                setForeground(componentInstance.getForeground());
                setBackground(componentInstance.getBackground());
            } catch (Exception e) {
                //do nothing
            }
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
