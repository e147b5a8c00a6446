package com.ibm.jsdt.ismp.wizard.panels;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizardx.panels.TextDisplayPanel;

import java.io.IOException;

public class LoggingTextDisplayPanel extends TextDisplayPanel {

     private static final String copyright0 =  
       "Licensed Materials - Property of IBM"; 

     private static final String copyright1 = "5724-J10"; 

     private static final String copyright2 = 
       "(C) Copyright IBM Corp. 2003, 2004 All Rights Reserved."; 

     private static final String copyright3 = 
       "US Government Users Restricted Rights - Use, duplication or disclosure " +
       "restricted by GSA ADP Schedule Contract with IBM Corp."; 

	private String logText = "";	
	/**
	 * Static, so it is shared by every instance in the JVM. Only the first GUI-mode entry of any
	 * panel of this class logs.
	 */
	private static int counter = 0;
	
	// A flag to indicate whether the text is also logged in full gui mode(true)
	private boolean logInGUIMode;
	
	// silent install return code, used when this panel exits the install
	private int silentInstallReturnCode = 1;
	
	//Constants 
	private static final int BACK_CANCEL = 5;
	
	/**
	 * Returns whether the text is logged in GUI mode
	 * @return logInGUIMode
	 */
	public boolean isLogInGUIMode() {
		return this.logInGUIMode;
	}
	/**
	 * Sets whether the text is logged in GUI mode
	 * @param logInGUIMode 
	 */
	public void setLogInGUIMode(boolean logInGUIMode) {
		this.logInGUIMode = logInGUIMode;
	}	
	
	/**
	 * sets the logText private 
	 * @param logText a string
	 */
	public void setLogText(String logText)
	{
		this.logText = logText;
	}
	
	/**
	 * retrn the logText private 
	 * @return a string
	 */
	public String getLogText()
	{
		return this.logText;
	}
	
	/** 
	* Logs the text on execution and, for navigation options 4 and BACK_CANCEL, exits the Virtual Machine
	*/	
	public void execute(WizardBeanEvent evt) 
	{
		String logText = getLogText();
		
		// Empty text is not logged.
		if (!logText.equals(""))
		{
		    logEvent( this , "msg1", resolveString( logText ) );
		}	
		
		//Exit here with the silent install return code.
		if ((getNavigationOptions() == 4) || 
			(getNavigationOptions() == BACK_CANCEL))
		{
			// For navigation options 4 and BACK_CANCEL, the JVM ends here with
			// silentInstallReturnCode, default 1. No later bean runs.
			System.exit(getSilentInstallReturnCode());
		}	
	}
	
	/** 
	* Overriding the queryenter to log the text the first time a panel
	* of this type is entered in GUI mode.
	*/
	public boolean queryEnter(WizardBeanEvent evt) {
		
		if (isLogInGUIMode()) {
			
			String logText = getLogText();
			
			// The counter is compared before it is incremented, and it is incremented on every
			// GUI-mode entry, even when the text is empty.
			if ((counter++ == 0) && (! logText.equals(""))) {
				logEvent( this , "msg1", resolveString( logText ) );
			}
		}
		
		// Entry is never refused.
		return true;
	}
	
	
   static Class textDisplayPanelClass;

   /* (non-Javadoc)
    * @see com.installshield.wizard.WizardBean#build(com.installshield.wizard.WizardBuilderSupport)
    */
   public void build(WizardBuilderSupport builder) {
       super.build(builder);
      
       try {
           // Registers TextDisplayPanel for packaging. The Class object is cached after the first
           // lookup.
           builder.putClass(((textDisplayPanelClass == null) ? (textDisplayPanelClass = loadClass("com.installshield.wizardx.panels.TextDisplayPanel")) : textDisplayPanelClass).getName());
       } catch (IOException e) {
           builder.logEvent(this, "err", e);
       }
   }  
   
   static Class loadClass(String className){
       try { return Class.forName(className); }
       catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
   }
   
   /**
    * Sets the silent install return code
    * @param silentInstallReturnCode
    */
   public void setSilentInstallReturnCode(int silentInstallReturnCode) {
   	this.silentInstallReturnCode = silentInstallReturnCode;
   }
   /**
    * Gets the silent install return code
    * @return silentInstallReturnCode
    */
   public int getSilentInstallReturnCode() {
   	return this.silentInstallReturnCode;
   }
}
