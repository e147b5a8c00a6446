package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;

/**
 * @see VariableHandler
 *
 */
public class FilePathVariableHandler extends VariableHandler {

    private static final String copyright = "(C) Copyright IBM Corporation 2007.";


    /**
     * constructor
     *
     */
    public FilePathVariableHandler(BuildController myBuildController, Factory myFactory) {
        super(myBuildController,myFactory);
    }

    @Override
    public String getVariableType() {
        // Constant, so every file path handler reports this same type name.
        return "filePathVariable";
    }
}
