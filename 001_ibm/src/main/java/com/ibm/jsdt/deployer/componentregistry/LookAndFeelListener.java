package com.ibm.jsdt.deployer.componentregistry;

import java.util.EventListener;

/**
 * LookAndFeelListener
 */

public interface LookAndFeelListener extends EventListener {

    /** copyright notice */
    static final String copyright = "(C) Copyright Sample Vendor 2005. ";

    /**
     * Invoked when the look and feel changes.
     * 
     * @param e The look and feel changed event.
     */
    public void lookAndFeelChanged(LookAndFeelChangedEvent e);

}
