package com.ibm.jsdt.factory.commandline;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;

import java.util.HashMap;
import java.util.Map;

/**
 * This class handles CommandLines that
 * should be executed as part of the 
 * predeployment_checker program.
 */
public class VersionCommandLineHandler extends CommandLineHandler {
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
    public VersionCommandLineHandler(BuildController buildController, Factory factory) {
        super(buildController, factory);
        // Must match a key in CommandLineWorker's stage map. ProgramSubElementHandler drops the
        // install_ prefix only for version_checker, so keys built from this stage still start with
        // install_.
        this.setStage("predeployment_checker");
    }
    
    public Map getElementStartMethodMap() {
        Map elementStartMethodMap = new HashMap();
        elementStartMethodMap.put( "preDeploymentChecker", "evaluateAttributes" );
        return elementStartMethodMap;
    }
}
