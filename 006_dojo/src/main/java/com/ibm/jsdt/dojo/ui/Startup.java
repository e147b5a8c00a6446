package com.ibm.jsdt.dojo.ui;

import org.eclipse.ui.IStartup;

/**
 * Early startup hook for the plugin.
 */
public class Startup implements IStartup { 

    /**
     * Nothing is done at early startup.
     */
    public void earlyStartup() {     
    }

}
