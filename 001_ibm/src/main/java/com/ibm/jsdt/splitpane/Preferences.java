/*
 * Copies the main manager's bound data port and build images path into a Serializable object when
 * constructed, and returns both unchanged through two getters; no setters exist, so the values
 * stay fixed afterwards.
 */
package com.ibm.jsdt.splitpane;

import com.ibm.jsdt.main.MainManager;

import java.io.Serializable;

/**
 * 
 * Serializable holder for the bound data port and the build images path.
 *
 */
public class Preferences implements Serializable
{
    private int port;
    
    private String path;
    
    private static final long serialVersionUID = -75760970003397065L;
    
    /**
     * Reads both values once, here, so later changes in the main manager do not reach an existing
     * instance.
     */
    public Preferences()
    {
        super();
        port = MainManager.getMainManager().getConfigurationManager()
                                    .getBoundDataPort();
        path = MainManager.getMainManager().getBuildImagesPath();
    }
    
    public int getPortConfig()
    {
        return port;
    }
    
    public String getBuildImagesPath()
    {
        return path;
    }
    
    private static final String copyright = "(C) Copyright Example Corp. 1999, 2003. ";
}
