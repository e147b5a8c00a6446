package com.ibm.jsdt.support.deploymenthelper;

import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.TraceLogFormatter;
import com.ibm.jsdt.rxa.RxaRemoteAccessSelector;
import com.ibm.tivoli.remoteaccess.ProgramOutput;
import com.ibm.tivoli.remoteaccess.RemoteAccess;
import java.io.File;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeploymentHelper extends Base {
    private static final String className;
    private static final Logger logger;

    protected static String getBackLevelJsdtMessage(String methodName){
        return getResourceString("com.ibm.jsdt.support.CBN_SupportMessagesNls", "BACK_LEVEL_JSDT", methodName, getAgentRelease() );
    }

    protected static String getBackLevelDeployerMessage(String methodName, String sinceVersion){
        return getResourceString("com.ibm.jsdt.support.CBN_SupportMessagesNls", "BACK_LEVEL_DEPLOYER", methodName , sinceVersion);
    }

    public static Logger getLogger() {
        return logger;
    }


    public static void trace(String sString){
        // The level check skips building the message when FINE is off.
        if (logger.isLoggable(Level.FINE)) {
            logger.logp(Level.FINE, className, "void trace(String)", sString);
        }
    }


    public static void trace(Object object) {
        if (logger.isLoggable(Level.FINE)) {
            logger.logp(Level.FINE, className, "void trace(Object)", String.valueOf(object));
        }
    }


    public static void trace(Object[] objects) {
        if (logger.isLoggable(Level.FINE)) {
            logger.logp(Level.FINE, className, "void trace(Object[])",
                    objects != null ? TraceLogFormatter.formatObjectArray(objects) : "null");
        }
    }


    @Override
    public void setMainResources(String s) {
            super.setMainResources(s);
    }


    public static String getPreDeploymentCheckerResponseFilePath() {
        return getPreDeploymentCheckerResponseFilePath(null);
    }


    public static String getPreDeploymentCheckerResponseFilePath(String originalResponseFileName) {
        String rspPath = null;
        // Boolean(String) is true only for "true" in any case, so a missing property means the
        // stage-only lookup.
        Boolean isNeoRspMode = new Boolean(getIbmNsiProperties().getProperty("neoRspMode"));
        if (originalResponseFileName != null && isNeoRspMode.booleanValue())
        {
        	rspPath = getResponseFilePath(1,originalResponseFileName);
        } else
        {
        	rspPath = getResponseFilePath(1);
        }
        return rspPath;
    }

    public static String getEntryResponseFilePath() {
        return getEntryResponseFilePath(null);
    }


    public static String getEntryResponseFilePath(String originalResponseFileName) {
        String rspPath = null;
        Boolean isNeoRspMode = new Boolean(getIbmNsiProperties().getProperty("neoRspMode"));
        if (originalResponseFileName != null && isNeoRspMode.booleanValue())
        {
        	rspPath = getResponseFilePath(3,originalResponseFileName);
        } else
        {
        	rspPath = getResponseFilePath(3);
        }
        return rspPath;
    }

    public static String getMainResponseFilePath() {
        return getMainResponseFilePath(null);
    }


    public static String getMainResponseFilePath(String originalResponseFilePath) {
        String rspPath = null;
        Boolean isNeoRspMode = new Boolean(getIbmNsiProperties().getProperty("neoRspMode"));
        if (originalResponseFilePath != null && isNeoRspMode.booleanValue())
        {
        	rspPath = getResponseFilePath(4,originalResponseFilePath);
        } else
        {
        	rspPath = getResponseFilePath(4);
        }
        return rspPath;
    }


    public static String getExitResponseFilePath() {
        return getExitResponseFilePath(null);
    }


    public static String getExitResponseFilePath(String originalResponseFilePath) {
        String rspPath = null;
        Boolean isNeoRspMode = new Boolean(getIbmNsiProperties().getProperty("neoRspMode"));
        if (originalResponseFilePath != null && isNeoRspMode.booleanValue())
        {
        	rspPath = getResponseFilePath(5,originalResponseFilePath);
        } else
        {
        	rspPath = getResponseFilePath(5);
        }
        return rspPath;
    }
    
    public static String getResponseFilePath(int diffStage) {
    	String SINCE_VERSION = "2.1.1.0";
    	String RESPONSE_FILE_NAME = "responseFileName";
		String rspFilePath = null;
		
		// Returns null when the version check fails or the property is absent.
		if (checkDeployerVersion(SINCE_VERSION, "getResponseFileName")) {
			String beanId = getProductInstallingId();
			// For stage 4 and bean "app", the key is "app.responseFileName4".
			String propertyName = beanId + "." + RESPONSE_FILE_NAME + diffStage;
			if(getIbmNsiProperties().getProperty(propertyName) != null) {
				// No separator is added between the logs directory and the property value.
				rspFilePath = getLogsDir() + getIbmNsiProperties().getProperty(propertyName);
			}
		}
		return rspFilePath;
    }
    
    
    public static String getResponseFilePath(int diffStage, String originalResponseFileName) {

		// Looks for a property responseFileNameX where X is either 1 (for
		// preCheckerResponseFile), 3 (for entryResponseFile), 4 (for
		// mainResponseFile) or 5 (for exitResponseFile), optionally followed
		// by further numeric parts, whose value names the response file
		String targetRspPath = null;
		try {

			// A null name returns null without reading any properties.
			if (originalResponseFileName != null) {
				File old = new File(originalResponseFileName);
				String oldName = old.getName();
				String beanName = getProductInstallingId();

				Properties p = getIbmNsiProperties();
				// The key must match in full, ignoring case: bean id, ".responseFileName", the
				// stage, then zero or more groups of a dot and one digit.
				// "app.responseFileName4.1" matches, but "app.responseFileName4.12" does not.
				Pattern pat = Pattern.compile(beanName + "\\.responseFileName"
						+ diffStage + "(" + "\\." + "\\p{Digit})*?",
						Pattern.CASE_INSENSITIVE);
				Iterator it = p.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry entry = (Map.Entry) it.next();
					String key = (String) entry.getKey();
					String val = (String) entry.getValue();
					Matcher m = pat.matcher(key);
					// the idea is the value of the property ends with the file
					// copied from source
					String rspNamePrefixOnProp = beanName + diffStage;
					// The property value is expected to start with the bean id followed by the
					// stage number, for example "app4main.rsp" for bean "app" and stage 4. The
					// remainder after that prefix ("main.rsp") is compared, ignoring case, with
					// the file name of the given path. A value shorter than the prefix throws
					// here, which ends the whole search with null.
					if (m.matches()
							&& oldName.equalsIgnoreCase(val
									.substring(rspNamePrefixOnProp.length()))) {

						targetRspPath = getLogsDir() + val;
						// The first matching entry wins. Properties iteration order is not
						// defined, so when several keys fit the same file name, which one is used
						// is not fixed.
						break;
					}
				}
			}
		} catch (Exception e) {
			// targetRspPath is assigned only just before the break, so any exception leaves the
			// result null.
			JSDTMessageLogger.logMessage("", e);
		}
		return targetRspPath;
	}
    
    protected static int runAs(String user, String pwd, String command) {
		return runAs(user, pwd, command, true);
	}

	/**
	 * Runs the command as the given user through RxA, see getRxaAccess for more info
	 */
	protected static int runAs(String user, String pwd, String command, boolean logOutput) {
		// Also stays 1 on OS/400 and whenever running the command throws.
		int rc = 1; //zero is successful so assume one for now
		
		if (!isOS400()){
			
			RemoteAccess ra = null;
			ProgramOutput po = null;
			
			StringWriter stdErrorStringWriter = null;
			StringWriter stdOutputStringWriter = null;
			
			stdErrorStringWriter = new StringWriter();
			stdOutputStringWriter = new StringWriter();
			
			try {
				ra = getRxaAccess(user, pwd);
				// getRxaAccess returns null on failure, so this throws, and the catch keeps rc at
				// 1.
				po = ra.run(command);
				
				stdOutputStringWriter.append(po.getStdout());
				stdErrorStringWriter.append(po.getStderr());
				rc = po.getReturnCode();
				if(logOutput){
					log(getResourceString("com.ibm.jsdt.support.CBN_SupportMessagesNls", "COMMAND_OUTPUT", stdOutputStringWriter.toString()));	
				}
			} catch (Exception e) {
				JSDTMessageLogger.logMessage("", e);
				// The writer holds stderr only if the exception came after the output was
				// captured; otherwise it is empty.
				JSDTMessageLogger.logMessage(stdErrorStringWriter.toString());
			} finally {
				// Ending the session is always attempted. Its exceptions are ignored, including
				// the one thrown when ra is null.
				try{
					ra.endSession();
				}catch(Exception e){
					
				}
			}
		} 
		return rc;
	}
	
	private static RemoteAccess getRxaAccess(String userID, String pwd){
		RemoteAccess ra = null;
		try {
			// A failure, including a null password, is logged and gives null instead of an
			// exception.
			ra = RxaRemoteAccessSelector.getRemoteAccess(getHostName(), userID, pwd.toCharArray(),true);
		} catch (Exception e) {
			JSDTMessageLogger.logMessage("", e);
		}
		return ra;
	}
	
	/**
	 * Concatenate two array into one larger array. For example array1={a,b,c} and
	 * array2 = {d,e,f} returns{a,b,c,d,e,f}
	 * 
	 * @param array1
	 * @param array2
	 * @return new array of size array1.length + array2.length
	 */
	public String[] concatenateArrays(String[] array1, String[] array2) {
		// A null array counts as empty, so the result is never null. Elements are copied by
		// reference.
		int length1 = 0;
		int length2 = 0;
		if (array1 != null) {
			length1 = array1.length;
		}
		if (array2 != null) {
			length2 = array2.length;
		}

		String[] answer = new String[length1 + length2];

		for (int i = 0; i < length1; i++) {
			answer[i] = array1[i];
		}

		for (int i = 0; i < length2; i++) {
			answer[i + length1] = array2[i];
		}

		return answer;
	}

}
