package com.ibm.jsdt.deployer.componentregistry;

import com.ibm.jsdt.deployer.LookAndFeelUtils;
import com.ibm.jsdt.deployer.navigator.NavigatorEntry;

import java.awt.Color;
import java.awt.Component;
import java.awt.SystemColor;

import javax.swing.JLabel;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

/**
 * Very specific class that handles the refresh logic for NavigatorEntry objects in response to a toggle
 * of the L&F.
 */
public class NavigatorWizardRegistryElement extends WizardRegistryElement{

    private static final String copyright = "(C) Copyright Sample Corporation 2005. "; //$NON-NLS-1$

    //colors needed to toggle the Look and Feel on the navigator.
    private Color textActiveColor;
    /**
     * These fields are filled by initializeProperties, which runs from the superclass constructor,
     * so they must keep having no initializers.
     */
    private Color textInactiveColor;
    private Color textCurrentColor;
    private Color background;

    /** the border used when the navigator entry is focused. */
    private Border focusBorder;

    /** the default border used when the navigator entry does not have focus. */
    private Border defaultBorder;

    /**
     * Constructor, passes through to superclass.
     *
     * @param component the component.
     * @param lookAndFeelType the type of the L&F.
     */
    public NavigatorWizardRegistryElement(Component component, int lookAndFeelType) {
        super(component, lookAndFeelType);
    }

    /** @see com.ibm.jsdt.deployer.componentregistry.WizardRegistryElement#refresh(). */
    public void refresh() {
        // Throws ClassCastException unless the component is a NavigatorEntry. The registry maps
        // only NavigatorEntry and NavigatorEntryTopLevel class names to this element.
        NavigatorEntry component = getNavigatorEntry();
        component.setTextActiveColor(getTextActiveColor());
        component.setTextCurrentColor(getTextCurrentColor());
        component.setTextInactiveColor(getTextInactiveColor());
        component.setFocusBorder(getFocusBorder());
        component.setDefaultBorder(getDefaultBorder());
        // The borders must be set before this line so the entry picks up the new default border.
        // Any focus border showing when the refresh runs is replaced.
        component.setBorder(component.getDefaultBorder());
        component.setBackground(getBackground());
        // Runs last so that the panel repaints with every colour and border above already applied.
        component.getNavigatorPanel().refreshAll();
    }



    /**
     * @see com.ibm.jsdt.deployer.componentregistry.WizardRegistryElement#initializeProperties()
     */
    public void initializeProperties() {

        if(getLookAndFeelType() == WizardComponentRegistry.IR_LAF){
            getNavigatorEntry();
            setTextActiveColor(LookAndFeelUtils.COLOR_ACTIVE);
            setBackground(LookAndFeelUtils.COLOR_BG);
            setTextInactiveColor(LookAndFeelUtils.COLOR_INACTIVE);
            setTextCurrentColor(LookAndFeelUtils.COLOR_CURRENT);
            // The default border is painted in the background colour, so it is invisible. It has
            // the same one-pixel insets as the focus border, so the entry does not move when focus
            // changes.
            setDefaultBorder(new LineBorder(LookAndFeelUtils.COLOR_BG));
            setFocusBorder(new LineBorder(LookAndFeelUtils.COLOR_INACTIVE));
        }else if(getLookAndFeelType() == WizardComponentRegistry.SYSTEM_LAF){

            //instantiating a new JLabel over and over... eek!
            JLabel jlabel = new JLabel("ignore");

            // Active and inactive text share the label foreground under System L&F. Only current
            // text is distinguished, by SystemColor.controlLtHighlight.
            setTextActiveColor(jlabel.getForeground());
            Color background = jlabel.getBackground();
            setBackground(background);
            setTextInactiveColor(jlabel.getForeground());
            setTextCurrentColor(SystemColor.controlLtHighlight);
            // This is the same invisible-border arrangement as in IR mode: background colour now,
            // foreground colour on focus.
            setDefaultBorder(new LineBorder(jlabel.getBackground()));
            setFocusBorder(new LineBorder(jlabel.getForeground()));
        }

    }
    /**
     *
     * @return the component as a NavigatorEntry
     */
    private NavigatorEntry getNavigatorEntry() {
        return (NavigatorEntry) getComponent();
    }

    /**
     * @return Returns the background.
     */
    private Color getBackground() {
        return background;
    }
    /**
     * @param background The background to set.
     */
    private void setBackground(Color background) {
        this.background = background;
    }
    /**
     * @return Returns the textActiveColor.
     */
    private Color getTextActiveColor() {
        return textActiveColor;
    }
    /**
     * @param textActiveColor The textActiveColor to set.
     */
    private void setTextActiveColor(Color textActiveColor) {
        this.textActiveColor = textActiveColor;
    }
    /**
     * @return Returns the textCurrentColor.
     */
    private Color getTextCurrentColor() {
        return textCurrentColor;
    }
    /**
     * @param textCurrentColor The textCurrentColor to set.
     */
    private void setTextCurrentColor(Color textCurrentColor) {
        this.textCurrentColor = textCurrentColor;
    }
    /**
     * @return Returns the textInactiveColor.
     */
    private Color getTextInactiveColor() {
        return textInactiveColor;
    }
    /**
     * @param textInactiveColor The textInactiveColor to set.
     */
    private void setTextInactiveColor(Color textInactiveColor) {
        this.textInactiveColor = textInactiveColor;
    }
    /**
     * @return Returns the defaultBorder.
     */
    public Border getDefaultBorder() {
        return defaultBorder;
    }
    /**
     * @param defaultBorder The defaultBorder to set.
     */
    public void setDefaultBorder(Border defaultBorder) {
        this.defaultBorder = defaultBorder;
    }
    /**
     * @return Returns the focusBorder.
     */
    public Border getFocusBorder() {
        return focusBorder;
    }
    /**
     * @param focusBorder The focusBorder to set.
     */
    public void setFocusBorder(Border focusBorder) {
        this.focusBorder = focusBorder;
    }

}
