/*
 * An argument value that never keeps a configured value: setConfigValue always stores null, so
 * getValue falls back only to the user value or an empty string.
 */
package com.ibm.jsdt.eclipse.webapp.args;

public class PasswordValue extends ArgumentValue {
    
    private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    public PasswordValue ( ) {
    }
    
    public PasswordValue ( boolean externalize, boolean canContainVariables ) {
        super(externalize, canContainVariables);
    }
    
    @Override
    public void setConfigValue ( String password ) {
        super.setConfigValue(null);
    }

}
