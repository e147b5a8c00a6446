/*
 * Wraps the base script value in a ProtocolProvider lookup by xmi:id, so the value 'x' becomes
 * getScope(getResource('ProtocolProvider', {'xmi:id':'x'}, MAIL_PROVIDER)).
 */
package com.ibm.jsdt.eclipse.webapp.args;

public class ProtocolValue extends ArgumentValue {
    
    private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    public ProtocolValue ( ) {
        super(false, false);
    }
    
    @Override
    public String getScriptValue ( ) {
        String scriptValue = super.getScriptValue();
        
        String retval = "getScope(getResource('ProtocolProvider', {'xmi:id':" + scriptValue + "}, " + "MAIL_PROVIDER" + "))"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
        return retval;
    }

}
