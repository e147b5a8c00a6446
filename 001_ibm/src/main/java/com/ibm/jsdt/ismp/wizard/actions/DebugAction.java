/*
 * Passes the configured debug flag to the shared GenericUtils debug setting when the action runs.
 * At build time it registers three helper classes with the builder.
 */
package com.ibm.jsdt.ismp.wizard.actions;

import com.ibm.jsdt.ismp.utils.CommonConstants;
import com.ibm.jsdt.ismp.utils.GenericUtils;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

/**
 * This action sets the debug mode at installation time.
 * 
 */
public class DebugAction extends WizardAction {

    //ADD YOUR FIELDS BELOW.
    private boolean debugMode = false;
    //END OF ADDED FIELDS.

    public void execute(WizardBeanEvent evt) {
        // The flag defaults to false, so running without setting it turns debug mode off.
        GenericUtils.setDebugMode(isDebugMode());
    }

    public void build(WizardBuilderSupport support) {
       // A failure to register any of the classes is logged, not thrown, so the build goes on.
       try {
          support.putClass(CommonConstants.class.getName());
          support.putClass(GenericUtils.class.getName());
          support.putClass(GenericExecAction.class.getName());
       }catch (Exception e) {
          support.logEvent(this, "err", e);
       }
    }
    
    public boolean isDebugMode() {
        return debugMode;
    }
    
    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;    
    }

}
