package com.ibm.jsdt.factory.commandline;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;

import java.util.HashMap;
import java.util.Map;

/**
 * This class handles CommandLines that
 * should be executed as part of the 
 * entry program.
 */
public class EntryCommandLineHandler extends CommandLineHandler {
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
    public EntryCommandLineHandler(BuildController buildController, Factory factory) {
        super(buildController, factory);
        // The stage name must match a key in CommandLineWorker's stage map. Sub-handlers read it
        // from this handler to build property keys such as install_entry_...
        this.setStage("entry");
    }
    
    public Map getElementStartMethodMap() {
        Map elementStartMethodMap = new HashMap();
        elementStartMethodMap.put( "entryProgram", "evaluateAttributes" );
        return elementStartMethodMap;
    }
}
