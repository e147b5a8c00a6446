package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.factory.base.FactoryHandler;
import com.ibm.jsdt.productdef.VariableLinkage;
import com.ibm.jsdt.productdef.XMLVariableLinkage;

public class XMLLinkageWorker extends LinkageWorker {

    private static final String copyright = "(C) Copyright Sample Corporation 2008. ";
    
    /**
     * Default Constructor for XMLLinkageWorker
     * @param myHandler - the XMLLinkageHandler that will be used
     */
    public XMLLinkageWorker(FactoryHandler myHandler) {
        super(myHandler);
    }
    
    /**
     * Create a brand new XMLVariableLinkage
     * @return VariableLinkage - XMLVariableLinkage that has just been created
     */
    @Override
    protected VariableLinkage newLinkage() {
        // Each call makes a new linkage from the current user key, modifier and bundle name, in
        // the same order WinIniLinkageWorker uses.
        return new XMLVariableLinkage(getUserKey(), getModifier(), getBundleName());
    }

}
