package com.ibm.jsdt.ismp.wizard.conditions;

import com.ibm.jsdt.common.BeanUtils;
import com.installshield.wizard.WizardBuilderSupport;

import java.io.IOException;

/**
 * <p>
 *   WindowsAdminUserCondition - returns true if the Windows version is 11 or
 * higher and the current user has administrator authority.
 * </p>
 */
public class WindowsAdminUserCondition extends GenericCondition {
    private static final String copyright = "(C) Copyright IBM Corporation 2003.";


    /* ###################################################################  *\
    |#                                                                     #|
    |#                               Other Public                          #|
    |#                                                                     #|
    \* ###################################################################  */

    /**
     *  Returns true if the current user is running with admin privileges.
     */
    public boolean evaluateTrueCondition() {

        // Below version 11 the authority check is skipped and the condition is false.
        int windowsVersion = BeanUtils.getWindowsVersion();
        boolean doesCurrentUserHaveAdminAuthority = false;

        /*
         * Admin authority is only checked from Windows version 11 on.
         */
        if (windowsVersion >= 11 ) {
            doesCurrentUserHaveAdminAuthority = BeanUtils.doesCurrentUserHaveAdminAuthority();
        }

        return doesCurrentUserHaveAdminAuthority;
    }

    /**
     * Local build method.
     */
    public void build(WizardBuilderSupport builder) {
        super.build(builder);
        try{
            // Registers the superclass so it is packaged with this condition. An IOException is
            // logged and the build continues.
            builder.putClass("com.ibm.jsdt.ismp.wizard.conditions.GenericCondition");
        } catch (IOException ioe) {
            builder.logEvent(this, "err", ioe);
        }
    }
}
