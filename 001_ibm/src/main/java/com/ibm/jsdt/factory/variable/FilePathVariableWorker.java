/*
 * Builds file path variable models for the factory: newVariable creates a FilePathVariableModel
 * from the user key and bundle name that the base worker supplies, and returns it as the general
 * VariableModel type.
 */
package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.factory.base.FactoryHandler;
import com.ibm.jsdt.productdef.FilePathVariableModel;
import com.ibm.jsdt.productdef.VariableModel;

/**
 * @see VariableWorker
 *
 */
public class FilePathVariableWorker extends VariableWorker {

    private static final String copyright = "(C) Copyright IBM Corporation 2007.";


    /**
     * constructor
     *
     */
    public FilePathVariableWorker(FactoryHandler myHandler ) {
        super(myHandler);
    }

    /**
     * make a new FilePathVariable
     *
     */
    @Override
    public VariableModel newVariable() {
        return new FilePathVariableModel( getUserKey(), getBundleName() );

    }
}
