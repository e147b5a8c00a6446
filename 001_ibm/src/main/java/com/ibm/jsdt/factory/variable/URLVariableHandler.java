package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;

/**
 * URLVariableHandler is a specialty handler to process the URL "variable" elements in a
 * BCM import.
 */
public class URLVariableHandler extends VariableHandler {

    private static final String copyright = "(C) Copyright Sample Corporation 2009.";

    /**
     * Default Constructor for the URLVariableHandler
     * @param myBuildController - The BuildController
     * @param myFactory - the XMLLoadBuildFactory
     */
    public URLVariableHandler (BuildController myBuildController, Factory myFactory) {
        super(myBuildController, myFactory);
    }

    /**
     * Return the variable type.
     * @return String - the type of variable
     */
    @Override
    public String getVariableType() {
        // This string is the type this handler reports for URL variables; anything matching on the
        // variable type must use the same spelling.
        return "urlVariable";
    }

}
