package com.ibm.jsdt.common;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JSplitPane;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * LockableSplitPane subclasses JSplitPane to implement the locking functionality.
 */
public class LockableSplitPane extends JSplitPane {
    private static final String copyright = "(C) Copyright Sample Works 2005. "; //$NON-NLS-1$

    /**
     * The only position the divider may take; it changes only through lockDivider.
     */
    private int dividerLocation;

    public LockableSplitPane(int orientation, Component leftComponent, Component rightComponent, int dividerLocation) {
        super(orientation, leftComponent, rightComponent);
        this.dividerLocation = dividerLocation;
        lockDivider(dividerLocation);
    }
    
    public LockableSplitPane(){
        super();
    }

    /**
     * Locks the divider to a particular value.
     */
    public void lockDivider(int dividerLocation) {
        // The field must be set before the call, because setDividerLocation ignores its argument
        // and uses the field.
        this.dividerLocation = dividerLocation;
        setDividerLocation(this.dividerLocation);
    }

    /**
     * Ignores the requested location and keeps the divider at the locked location.
     */
    public void setDividerLocation(int location) {
        // Every request, whatever its argument, ends at the locked position. With the no-argument
        // constructor the lock is 0 until lockDivider is called.
        super.setDividerLocation(dividerLocation);
    }

    /**
     * Sets the color of the divider through the split pane UI.
     * 
     * @param newColor The color for the JSplitPane divider.
     */
    public void setDividerColor(Color newColor){
        // Throws ClassCastException if the installed UI is not a BasicSplitPaneUI.
        final BasicSplitPaneUI ui = (BasicSplitPaneUI)getUI();
        ui.getDivider().setBackground (newColor);
    }
}
