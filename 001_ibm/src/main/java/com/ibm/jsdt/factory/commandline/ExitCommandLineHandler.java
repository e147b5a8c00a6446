package com.ibm.jsdt.factory.commandline;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;

import java.util.HashMap;
import java.util.Map;

/**
 * This class handles CommandLines that
 * should be executed as part of the 
 * exit program.
 */
public class ExitCommandLineHandler extends CommandLineHandler {
    /**
     * Copyright string.
     */
    private static final String copyright = "(C) Copyright Sample Vendor 2001, 2003. ";
    
    /**
     * The standard constructor.
     * 
     * @param buildController
     * @param factory
     */
    public ExitCommandLineHandler(BuildController buildController, Factory factory) {
        super(buildController, factory);
        // The stage name must match a key in CommandLineWorker's stage map. Sub-handlers read it
        // from this handler to build property keys such as install_exit_...
        this.setStage("exit");
    }
    
    public Map getElementStartMethodMap() {
        Map elementStartMethodMap = new HashMap();
        elementStartMethodMap.put( "exitProgram", "evaluateAttributes" );
        return elementStartMethodMap;
    }
}
