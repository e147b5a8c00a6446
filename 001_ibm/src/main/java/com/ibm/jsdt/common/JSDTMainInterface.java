package com.ibm.jsdt.common;

import com.ibm.jsdt.main.ConfigurationManager;
import com.ibm.jsdt.main.DisclaimerWindowThread;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.main.ResourceManager;

import javax.swing.JFrame;

/**
 * Base class for interface classes that work through a MainManager and a base frame.
 */
public class JSDTMainInterface extends Base {

    public MainManager mgr;

    protected JFrame frame;
    protected JFrame mainFrame;

    private DisclaimerWindowThread disclaimerThread;
    private static final String copyright = "(C) Copyright Sample Works 2003, 2004. ";

    public JSDTMainInterface() {
    }

    /**
     * @return com.ibm.jsdt.main.MainManager
     */
    public MainManager getMainManager() {
        return mgr;
    }

    /**
     * Returns the ResourceManager of the main manager.
     */
    protected ResourceManager getResourceManager() {
        // Requires mgr to have been assigned; a null mgr gives a NullPointerException here and in
        // getConfigurationManager.
        return getMainManager().getResourceManager();
    }

    public ConfigurationManager getConfigurationManager() {
        return getMainManager().getConfigurationManager();
    }

    /**
     * Get the base frame for this interface, creating it on first use.
     * 
     * @return <code>JFrame</code>
     */
    public JFrame getFrame() {

        // The frame is built on the first call only, and the focuser is attached only then, so
        // later calls return the same frame without adding another focuser.
        if (frame == null) {
            frame = new JFrame();
            WindowFocuser.addFocuser(frame);
        }

        return frame;

    }
}
