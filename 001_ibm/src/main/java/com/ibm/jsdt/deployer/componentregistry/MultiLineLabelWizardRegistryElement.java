/*
 * Records the colors a multi-line label gets back when the look and feel is toggled, reusing the
 * parent's refresh. For the IR type it snapshots the component's current colors; for the system
 * type it takes the foreground from a fresh instance of the component's class and the background
 * from a new JPanel.
 */
package com.ibm.jsdt.deployer.componentregistry;

import java.awt.Component;

import javax.swing.JPanel;

public class MultiLineLabelWizardRegistryElement extends BasicWizardRegistryElement{

    private static final String copyright = "(C) Copyright Sample Corporation 2005. "; //$NON-NLS-1$

    /**
     * @param component
     * @param lookAndFeelType
     */
    public MultiLineLabelWizardRegistryElement(Component component, int lookAndFeelType) {
        // The base constructor calls initializeProperties, so the override below runs during
        // construction.
        super(component, lookAndFeelType);
    }

    /**
     * @see com.ibm.jsdt.deployer.componentregistry.BasicWizardRegistryElement#initializeProperties()
     */
    public void initializeProperties() {
        if(getLookAndFeelType() == WizardComponentRegistry.IR_LAF){
            setForeground(getComponent().getForeground());
            setBackground(getComponent().getBackground());
        }else if(getLookAndFeelType() == WizardComponentRegistry.SYSTEM_LAF){
            // Needs a public no-argument constructor; any failure is swallowed, leaving both
            // colors null, so refresh leaves the component unchanged.
            try {
                //get an instance of the component's class.
                Component componentInstance = (Component) getComponent().getClass().getConstructor(new Class[]{}).newInstance(new Object[]{});
                setForeground(componentInstance.getForeground());
                JPanel panel = new JPanel();
                setBackground(panel.getBackground());
            } catch (Exception e) {
                //do nothing
            }
        }

    }

}
