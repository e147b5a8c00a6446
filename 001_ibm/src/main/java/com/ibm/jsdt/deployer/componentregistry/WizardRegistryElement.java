package com.ibm.jsdt.deployer.componentregistry;

import java.awt.Component;

/**
 * Represents a component that is part of the wizard. If the look and feel of any component in the wizard
 * is toggled, the information about that component must be stored in one of the classes that implement this
 * class.
 */
public abstract class WizardRegistryElement {

    private static final String copyright = "(C) Copyright Sample Corporation 2005. "; //$NON-NLS-1$


    /**
     *  The component.
     */
    private Component component;

    /**
     * Constant int that represents the Look and Feel that this component uses. It
     * uses constants representing either the IR L&F or the System L&F.
     */
    private int lookAndFeelType;

    /**
     * Pushes the stored colours or borders onto the component. initializeProperties fills them in.
     */
    public abstract void refresh();
    public abstract void initializeProperties();
    /**
     * @param component
     */
    public WizardRegistryElement(Component component, int lookAndFeelType) {
        setComponent(component);
        setLookAndFeelType(lookAndFeelType);
        // This call runs the subclass override before the subclass's own field initializers and
        // constructor body. Fields it sets must have no initializers, or those initializers would
        // overwrite the captured values.
        initializeProperties();
    }


    /**
     * @return Returns the component.
     */
    public Component getComponent() {
        return component;
    }
    /**
     * @param component The component to set.
     */
    public void setComponent(Component component) {
        this.component = component;
    }


    /**
     * @return Returns the lookAndFeelType.
     */
    protected int getLookAndFeelType() {
        return lookAndFeelType;
    }
    /**
     * @param lookAndFeelType The lookAndFeelType to set.
     */
    protected void setLookAndFeelType(int lookAndFeelType) {
        this.lookAndFeelType = lookAndFeelType;
    }


}
