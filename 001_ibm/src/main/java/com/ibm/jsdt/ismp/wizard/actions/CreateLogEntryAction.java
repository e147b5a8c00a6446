package com.ibm.jsdt.ismp.wizard.actions;

import com.ibm.jsdt.common.CommonConstants;
import com.ibm.jsdt.ismp.utils.GenericUtils;
import com.installshield.util.LocalizedStringResolver;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

/**
 * This is the one a create log action custom bean.  
 * It is used to create log entries in the installer log.  
 * Each log entry has a log event type (ie log Msg1, log Err, log Wrn, log Msg2, etc).
 */
public class CreateLogEntryAction extends WizardAction  {

	private static final String copyright0 = "Licensed Materials - Property of Example Corp";
	private static final String copyright1 = "5724-F71 5724-J10 ";
	private static final String copyright2 = "(C) Copyright Example Corp. 2004 All Rights Reserved.";
	private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Because this flag is static, the header entries are written once for all instances in the
	 * running installer or uninstaller.
	 */
	private static boolean isFirstExecutionOfThisBeanType = true; 

	private String          resourceBundle;    //not used if useResourceBundle is false
	private boolean         useResourceBundle; //If true, then the entryToLog is a reference, otherwise entryToLog string is used
	private boolean         printOutLogMessage; //If true, then the entry is also printed to standard output
	private String          entryToLog;        //either a reference or a static string 
	private String          tokens[] = new String[0];
	/**
	 * Any value other than 0, 1 or 2 is logged as a warning, not only 3.
	 */
	private int             messageType=LOG_MSG1;
	private static int      LOG_MSG1   = 0;
	private static int      LOG_MSG2   = 1;
	private static int      LOG_ERROR   = 2;
	private static int      LOG_WARNING   = 3;

	public CreateLogEntryAction() { 
	} 

	/**
	 * Returns the name of the resource bundle used when useResourceBundle is true. 
	 * 
	 * @return resourceBundle 
	 */
	public String getResourceBundle() {
		return this.resourceBundle;
	}
	/**
	 * Sets the name of the resource bundle used when useResourceBundle is true. 
	 * 
	 * @param resourceBundle : the name of the resource bundle
	 */
	public void setResourceBundle(String resourceBundle) {
		this.resourceBundle = resourceBundle;
	}


	/**
	 * Determines whether a resource bundle is used to grab the final message or if a 
	 * static string is used.
	 * 
	 * @return boolean value determines if a resource bundle is used, otherwise the entry to log is used as the final string entry in the log.
	 */
	public boolean getUseResourceBundle() {
		return this.useResourceBundle;
	}
	/**
	 * Sets the boolean flag.  If set to true, then a Resource Bundle is used to get the final log message. Otherwise the entryToLog 
	 * is used as the final string 
	 * 
	 * @param useResourceBundle  sets the boolean value that determines if a Resource Bundle is used or if the entry to log is used 
	 */
	public void setUseResourceBundle(boolean useResourceBundle) {
		this.useResourceBundle = useResourceBundle;
	}

	/**
	 * Returns the message that will be logged. If the boolean flag, useResourceBundle is "true" then 
	 * the entryToLog is used as a reference to the corresponding message id in the Resource Bundle, otherwise  
	 * the entryToLog is the final string to be written to the log.
	 * 
	 * @return entryToLog 
	 */
	public String getEntryToLog() {
		return this.entryToLog;
	}
	/**
	 * Sets the message that will be logged. Depending on whether the boolean flag useResourceBundle is true or not, this string is used as 
	 * a reference value to a message in the Resource Bundle, or used to as the final string to write to the log.
	 * 
	 * @param entryToLog
	 */
	public void setEntryToLog(String entryToLog) {
		this.entryToLog = entryToLog;
	}

	/**
	 * Set the additional entries in the log or messages in the property file.  Used to replace any token entries in the message that is logged.
	 * 
	 * @param tokens
	 */
	public void setTokens(String tokens[]) {
		this.tokens = tokens;
	}
	
	/**
	 * Returns string tokens used for token replacement
	 * 
	 * @return string[]
	 */
	public String[] getTokens() {
		return this.tokens;
	}

	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}
	/**
	 * Returns the Log Event type
	 * 
	 * @return messageType
	 */
	public int getMessageType() {
		return this.messageType;
	}

	public boolean getPrintOutLogMessage() {
		return this.printOutLogMessage ;
	}
	public void setPrintOutLogMessage(boolean printOutLogMessage) {
		this.printOutLogMessage = printOutLogMessage;
	}

	/**
	 *  Method that does the actual log entry
	 */
	public void execute(WizardBeanEvent evt) {
		String msg = "";
		// tempTokens refers to the same array as tokens. The resolved values replace the originals
		// and are what line 749 passes on.
		String[] tempTokens = tokens;

		logInitialEntries();
		// This overwrites entryToLog with its resolved text, so a second execution resolves the
		// already resolved string.
		entryToLog  = resolveString(entryToLog);
		for (int i=0; i<tokens.length; i++ ) {
			tempTokens[i]  = resolveString(tokens[i] );
		}

		if (!useResourceBundle) {
			msg = entryToLog;
		} else {
			// Without tokens, the message is built as a "$L(bundle, key)" expression and resolved
			// by the wizard. With tokens, LocalizedStringResolver fills them in.
			if (tokens.length ==0 ) {
				msg = new String(resolveString("$L(" + resourceBundle +", "+ entryToLog +")") );
			} else {  
				msg = LocalizedStringResolver.resolve(resourceBundle, entryToLog, tokens ); 
			}  
		} 
		
		try {
			if (messageType == LOG_MSG1) {
				logEvent(this,"msg1",msg);
			} else if (messageType == LOG_MSG2) {
				logEvent(this,"msg2",msg);                                                           
			} else if (messageType == LOG_ERROR) {
				logEvent(this,"err", msg);
			} else { 
				logEvent(this,"wrn",msg);
			}   	  
			// The message is printed in addition to the log entry, not instead of it.
			if (getPrintOutLogMessage()) {
				System.out.println(msg); 
			}
		} catch (Exception e) {
			// A logging failure is itself logged as an error and does not propagate out of
			// execute.
			logEvent(this, "err", e);
		} 
	} 

	/**
	 * Logs various entries that are common to most log files. 
	 * This method is only run ONCE for the ENTIRE wizard or uninstall program.  
	 * So this code will be run once for the first bean of type CreateLogEntryAction (that is executed)
	 * 
	 */
	public void logInitialEntries(){
		String msg = "";

		// The flag is cleared before any logging, so a failure below still prevents a repeat.
		if (isFirstExecutionOfThisBeanType) {
			isFirstExecutionOfThisBeanType=false;
			logEvent(this, "msg1", "<BUILD_ID>2006-04-11 19:30:05</BUILD_ID>");
			msg = "\n" + GenericUtils.getTaggedText(GenericUtils.getSingleSpacedList(GenericUtils.getEnvironment()), "environment");
			GenericUtils.logDeveloperDebugInfoOnlyIfInDebugMode(this, "msg1", msg );
		}   
	}

	public void build (WizardBuilderSupport builder) {
		builder.putRequiredService("logService");
		builder.putRequiredService("productService");
		builder.putRequiredService("fileService");
		try {
			// These helper classes are used at run time by execute and logInitialEntries, so they
			// are registered with the builder. A failure here is logged, and the build continues.
			builder.putClass(CommonConstants.class.getName());
			builder.putClass(GenericUtils.class.getName());
		} catch (Exception e) {
			builder.logEvent(this, "err", e);
		}
	}

}
