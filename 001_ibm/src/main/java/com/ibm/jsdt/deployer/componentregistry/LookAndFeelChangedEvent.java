package com.ibm.jsdt.deployer.componentregistry;

import java.awt.AWTEvent;

/**
 * This simple event type is used by the LookAndFeelListener to indicate a LookAndFeelChanged Event.
 * 
 */
public class LookAndFeelChangedEvent extends AWTEvent{

    private static final String copyright = "(C) Copyright Sample Corporation 2005. "; //$NON-NLS-1$

    /**
     * Constructor,
     * 
     * @param source the source.
     */
    public LookAndFeelChangedEvent(Object source) {
        // Custom AWT event ids must be above AWTEvent.RESERVED_ID_MAX, which 4127 is.
        super(source, 4127);
    }
}
