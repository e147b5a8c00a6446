package com.ibm.jsdt.ismp.wizard.actions;

import com.ibm.jsdt.common.BeanUtils;
import com.installshield.util.LocalizedStringResolver;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

/**
 * This is the CheckPortsInUse action bean. It uses BeanUtils.isPortOpen to check if the ports in the InstallSheild properties files are available for use. It also takes in a list, if it exists, of names that meant to represent the ports.  For instance, if 8807 is the HTTP port to the
 * admin server it could be shown as HTTP Port: 8807 in any error messages.
 * 
 */
public class CheckPortsInUse extends WizardAction {
    
    private static final String copyright0 = "Licensed Materials - Property of Example Corp";
    private static final String copyright1 = "5724-J10 ";
    private static final String copyright2 = "(C) Copyright Example Corp. 2005 All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
    /**
     * Each element is resolved with resolveString and then parsed as an int, so it may be a
     * variable expression that resolves to a number.
     */
    private String[] portsToCheck = new String[0];
    private String[] namesOfPortsToCheck = new String[0];
    private String[] messageTokens;
    private String returnCode = "0";
    private String logText = "";
    private String resourceBundle = "RuntimeInstallerResourcesNLS";
    private boolean shouldLogMessage = true;
    /**
     * returnCode is only ever set to this value by this class. It is never reset to "0", so once a
     * run finds a port in use, the value persists on this instance.
     */
    private final String PORT_IN_USE = "-1";

    /**
     * This method determines if the ports in portsToCheck are in use or not.
     * 
     * If namesOfPortsToCheck has the same length as portsToCheck it uses a different message that includes the port name in the error's log message. Every port in use is logged and the return code is set to "-1" if any port is in use.
     * 
     * @see com.ibm.jsdt.common.BeanUtils.isPortOpen()
     * @param ports not used; the ports are taken from portsToCheck
     * @throws None, it just logs any and all Exceptions
     */
    public void checkPortsInUse(String[] ports) {

       if (getPortsToCheck().length > 0) {                //If the length is not zero 
                                                          //there were ports to check.
            try {
                
               int countPortsToNames = 0;
               boolean namesNotEmpty = false;             //Will be true if every port has a name.
               // Names are used only when there is exactly one per port. A name array of any other
               // length falls back to the message that shows the port number alone.
               if(portsToCheck.length == namesOfPortsToCheck.length){
                  namesNotEmpty = true;
                  messageTokens = new String [2];         //Only if there are names
               } else {
                  messageTokens = new String [1];
               }
               
               for (int i = 0; i < portsToCheck.length; i++) {
                  // If a port does not parse as an integer, the NumberFormatException is caught
                  // below, and the remaining ports are not checked.
                  boolean portCheck = BeanUtils.isPortOpen(Integer.valueOf(resolveString(portsToCheck[i])));
            
                  if(namesNotEmpty == false) {
                      // Only a false result from isPortOpen counts as the port being in use.
                      if (!portCheck) {                               
                         setReturnCode(PORT_IN_USE);
                         messageTokens[0] = resolveString(portsToCheck[i]);
                         // The "PortInUse" message takes one token, the resolved port number.
                         setLogText(LocalizedStringResolver.resolve(resourceBundle, "PortInUse", messageTokens));
                         
                         if (getShouldLogMessage()) {
                            logEvent(this,"err",resolveString(getLogText()));
                         }
                      }
                  } else if (!portCheck) {  
                      setReturnCode(PORT_IN_USE);
                      
                      messageTokens[0] = resolveString(portsToCheck[i]);
                      messageTokens[1] = namesOfPortsToCheck[i];
                      
                      // The port token is already resolved, so this pass mainly resolves the name.
                      // Names may therefore contain variable expressions too.
                      for(int j = 0; j < messageTokens.length; j++) {
                         messageTokens[j] = resolveString(messageTokens[j]);
                      }
                      
                      // The "DetailedPortInUse" message takes two tokens, the port number and then
                      // its name.
                      setLogText(LocalizedStringResolver.resolve(resourceBundle, "DetailedPortInUse", messageTokens));

                      if (getShouldLogMessage()) {
                         logEvent(this,"err",resolveString(getLogText()));
                      }
                  }                  
               }
            } catch (Exception e) {
               setReturnCode(PORT_IN_USE);
               logEvent(this,"err", e);
            }
       }
    }
    
   /**
    * The event is not used. The ports always come from portsToCheck.
    */
   public void execute(WizardBeanEvent event) {
       checkPortsInUse(getPortsToCheck());
    }
   
    /**
     * @return the portsToCheck
     */
    public String[] getPortsToCheck() {
        return portsToCheck;
    }

    /**
     * @param portsToCheck the portsToCheck to set
     */
    public void setPortsToCheck(String[] portsToCheck) {
        this.portsToCheck = portsToCheck;
    }

    /**
     * @return the namesOfPortsToCheck
     */
    public String[] getNamesOfPortsToCheck() {
        return namesOfPortsToCheck;
    }

    /**
     * @param namesOfPortsToCheck the namesOfPortsToCheck to set
     */
    public void setNamesOfPortsToCheck(String[] namesOfPortsToCheck) {
        this.namesOfPortsToCheck = namesOfPortsToCheck;
    }

    /**
     * @return the returnCode
     */
    public String getReturnCode() {
        return returnCode;
    }

    /**
     * @param returnCode the returnCode to set
     */
    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * @param logText the logText to set
     */
    public void setLogText(String logText) {
        this.logText = logText;
    }
    
    /**
     * @return the logText
     */
    public String getLogText() {
       return logText;
    }

    /**
     * @return the resourceBundle
     */
    public String getReourceBundle() {
       return resourceBundle;
    }

    /**
     * @param resourceBundle the resourceBundle to set
     */
    public void setResourceBundle(String resourceBundle) {
       this.resourceBundle = resourceBundle;
    }
    
    /**
     * @return if the bean should log any messages or not.
     */
    public boolean getShouldLogMessage() {
       return shouldLogMessage;
    }

    /**
     * @param shouldLogMessage whether the bean should log any messages
     */
    public void setShouldLogMessage(boolean shouldLogMessage) {
       this.shouldLogMessage = shouldLogMessage;
    }

}
