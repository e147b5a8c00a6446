package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;

/**
 * Adds no behavior to LinkageHandler; only the distinct type sets XML linkage handling apart from
 * other linkage handlers.
 */
public class XMLLinkageHandler extends LinkageHandler {

    private static final String copyright = "(C) Copyright Sample Corporation 2001, 2003. ";

    /**
     * Default Constructor for an XMLLinkageHandler
     * @param myBuildController - the BuildController owning this handler
     * @param myFactory - the BuildFactory use for resolution
     */
    public XMLLinkageHandler(BuildController myBuildController, Factory myFactory) {
        super(myBuildController, myFactory);        
    }

}
