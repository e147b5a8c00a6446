package com.ibm.jsdt.authentication;

/**
 * Abstract class with the basic API for setting and using
 * login resource utility password.
 */
public abstract class AuthenticationBroker extends AuthenticationBase {
   
    /**
     * Standard copyright record
     */
    private static final String copyright =
        "(C) Copyright Example Corporation 2005."; //$NON-NLS-1$

    public boolean isPasswordSet() {
        return getAuthenticationKeyStore().isPasswordSet();
    }

    public void clearPassword() {
        final AuthenticationKeyStore keyStore = getAuthenticationKeyStore();
        keyStore.clearPassword();
        keyStore.save();       
    }

    /**
     * Set the password for the locally managed login utility password.
     * 
     * @param password the password to set
     */
    public abstract void setPassword(String password);

    protected abstract AuthenticationKeyStore getAuthenticationKeyStore();  
}
