package com.ibm.jsdt.deployer.targetping.view;

import java.util.EventListener;

/**
 * Listens for changes to the credentials being entered by the user in
 * the CredentialsDialogView.
 */
public interface CredentialsInputChangeListener extends EventListener {
    
    /**
     * Interface fields are implicitly public static final, so every implementing class shares this
     * constant.
     */
    String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$
    
    /**
     * Updates the listener of the current state of the credentials entered by
     * the user.
     * @param isFilled whether the credentials input is filled in.
     */
    void credentialsInputChanged(boolean isFilled);
}
