package com.ibm.jsdt.support;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

/**
 * This class is a set of utility methods to help classes that may need to implement
 * the <code>com.ibm.jsdt.support.Support</code> interface.
 * 
 */
public class SupportHelper {
    
    /**Standard output from the last command executed.*/
    private String stdOut = null;
    /**Standard error output from the last command executed.*/
    private String stdError = null;
    /**Process return code for the last command executed.*/
    private int processReturnCode;
   
    /**
     * Populates internal member with stdOut message for command executed
     * @param _stdOut The message for a command that was executed.
     */
    private void setCommandStdOut(String _stdOut) {
        // Overwrites any earlier command's output; no history is kept.
        stdOut = _stdOut;
    }
    
    /**
     * Returns stdOut message for command executed
     * @return String stdOut message.
     */
    public String getCommandStdOut(SupportBase s) {
        // Each call writes the current value to the trace. The fields hold only the most recent
        // command's results, since every setter overwrites them.
        s.trace("command stdout output = " + stdOut);
        return stdOut;
    }

    /**
     * Populates internal member with stdError message for command executed
     * @param _stdError The message for a command that was executed.
     */
    private void setCommandStdError(String _stdError) {
        stdError = _stdError;
    }
    
    /**
     * Returns stdError message for command executed
     * @return String stdError message.
     */
    public String getCommandStdError(SupportBase s) {
        s.trace("command stderr output = " + stdError);
        return stdError;
    }    

    /**
     * Returns processReturnCode from command executed
     * @return int processReturnCode.
     */
    public int getLastCommandReturnCode(SupportBase s) {
        s.trace("last command return code = " + processReturnCode);
        return processReturnCode;
    }    

    /**
     * Populates internal member with process return code.  On Unix and OS/400 the
     * command's <code>Process.exitValue()</code> value is translated to known values as defined 
     * in <a href="../../com/ibm/jsdt/support/BaseData.html">BaseData</a> which may include
     * <ul>
     * <li><a href="../../com/ibm/jsdt/support/BaseData.html#POSSIBLE_USER_ERROR">POSSIBLE_USER_ERROR</a> or
     * <li><a href="../../com/ibm/jsdt/support/BaseData.html#RESOURCE_LIMIT">RESOURCE_LIMIT</a>
     * </ul>
     */
    private void setCommandReturnCode(int _processReturnCode) {
        processReturnCode = _processReturnCode;
        // The raw exit value is stored first and replaced only on Unix and OS/400. On other
        // platforms callers get the unchanged value.
        if ( BeanUtils.isUnix() || BeanUtils.isOS400() ) {
            processReturnCode = translateReturnCode(processReturnCode);
        }
    }

	/**
     * Returns a list of the names of the selected tasks.
     * 
     * @param s - Instance of the Support class which is being run.
     * @return List of all selected Tasks.
     */
    public List getSelectedTaskList(SupportBase s) {
    	final String SINCE_VERSION = "2.1.1.0";
        boolean supportedByDeployer;
        StringBuffer traceBuffer = new StringBuffer();
        ArrayList selectedTasks = null;
        supportedByDeployer = checkDeployerVersion(s, SINCE_VERSION, "getSelectedTaskList");
        if (supportedByDeployer) {     
            final String tmp = null;
        	selectedTasks = new ArrayList();
            try {
                String selectedTaskString = s.getIbmNsiProperties().getProperty("selectedTaskNames");
                traceBuffer.append(BeanUtils.NEWLN + "Selected Tasks = " + selectedTaskString);            	
                
                // A missing property makes StringTokenizer throw NullPointerException, which the
                // catch logs, leaving an empty list. Empty entries are skipped, so "a,,b" gives
                // [a, b].
                StringTokenizer st = new StringTokenizer(selectedTaskString,",");
                while (st.hasMoreTokens() ) {
                    selectedTasks.add(st.nextToken());
               }
            } catch (Exception e) {
                JSDTMessageLogger.logMessage("",e);
            }
        }    
        s.trace(traceBuffer.toString());
        return selectedTasks;
    }
    
    /**
     * Returns absolute output file path for the response file for the Pre-Deployment Instruction Set
     * 
     *   
     * @return String output response file absolute pathname or null when not provided.
     * @param s - Instance of the Support class which is being run.
     */
    public String getPreDeploymentCheckerResponseFilePath(SupportBase s) {
        
        // Stage 1 is the key suffix used for the pre-deployment response file; the entry, main and
        // exit methods use 3, 4 and 5.
        final int STAGE = 1;
        
        String rspPath = null;
        // new Boolean(String) is true only for "true" in any letter case. A missing property gives
        // false, which selects the plain key lookup even when an original response file name
        // exists.
        boolean isNeoRspMode = new Boolean(s.getIbmNsiProperties().getProperty("neoRspMode")).booleanValue();
        
        if (s.getOriginalResponseFileName() != null && isNeoRspMode) {
            rspPath = getResponseFilePath(s, STAGE, s.getOriginalResponseFileName());
        } else {
            rspPath = getResponseFilePath(s, STAGE);  
        }
        
        return rspPath;
    }

    /**
     * Returns absolute output file path for the response file for the Entry Instruction Set
     * 
     *   
     * @return String output response file absolute pathname or null when not provided.
     * @param s - Instance of the Support class which is being run.
     */
    public String getEntryResponseFilePath(SupportBase s) {
        
        final int STAGE = 3;
        String rspPath = null;
        boolean isNeoRspMode = new Boolean(s.getIbmNsiProperties().getProperty("neoRspMode")).booleanValue();
        
        if (s.getOriginalResponseFileName() != null && isNeoRspMode) {
            rspPath = getResponseFilePath(s, STAGE, s.getOriginalResponseFileName());
        } else {
            rspPath = getResponseFilePath(s, STAGE);  
        }
        return rspPath;
    }
    
    /**
     * Returns absolute output file path for the response file for the Main Instruction Set
     * 
     *   
     * @return String output response file absolute pathname or null when not provided.
     * @param s - Instance of the Support class which is being run.
     */
    public String getMainResponseFilePath(SupportBase s) {
        
        final int STAGE = 4;
        String rspPath = null;
        boolean isNeoRspMode = new Boolean(s.getIbmNsiProperties().getProperty("neoRspMode")).booleanValue();

        if (s.getOriginalResponseFileName() != null && isNeoRspMode) {
            rspPath = getResponseFilePath(s, STAGE, s.getOriginalResponseFileName());
        } else {
            rspPath = getResponseFilePath(s, STAGE);  
        }
       return rspPath;
    }

    /**
     * Returns absolute output file path for the response file for the Exit Instruction Set
     * 
     *   
     * @return String output response file absolute pathname or null when not provided.
     * @param s - Instance of the Support class which is being run.
     */
    public String getExitResponseFilePath(SupportBase s) {
        
        final int STAGE = 5;
        String rspPath = null;
        boolean isNeoRspMode = new Boolean(s.getIbmNsiProperties().getProperty("neoRspMode")).booleanValue();
        
        if (s.getOriginalResponseFileName() != null && isNeoRspMode) {
            rspPath = getResponseFilePath(s, STAGE, s.getOriginalResponseFileName());
        } else {
            rspPath = getResponseFilePath(s, STAGE);  
        }
        
        return rspPath;
    }
    
    /**
     * Returns absolute output file path for the response file
     * 
     *   
     * @return String output response file absolute pathname or null when not provided.
     * @param s - Instance of the Support class which is being run.
     * @param stage - The stage IS, pre-, entry, main, exit
     */
    protected String getResponseFilePath(SupportBase s, int stage) {
        final String SINCE_VERSION = "2.1.1.0";
        final String RESPONSE_FILE_NAME = "responseFileName";
        StringBuffer traceBuffer = new StringBuffer("stage = " + stage);
        boolean supportedByDeployer;
        String rspFilePath = null;
        supportedByDeployer = checkDeployerVersion(s, SINCE_VERSION, "getResponseFileName");
        if (supportedByDeployer) {     
            // For stage 3 the key is "<id>.responseFileName3". The value found is appended to the
            // logs directory as it stands, with no separator added.
            String key = getProductInstallingId(s) + "." + RESPONSE_FILE_NAME + stage;
        	traceBuffer.append("key = " +  key);
            if (s.getIbmNsiProperties().getProperty(key) != null) {
                rspFilePath = getLogsDir(s) + s.getIbmNsiProperties().getProperty(key);
            }
        }
        traceBuffer.append("response file name = " +  rspFilePath);
        s.trace(traceBuffer.toString());
        return rspFilePath;
    } 

    /**
     * Returns absolute output file path for the response file containing the given source name
     * @return String output response file absolute pathname or null when not provided.
     * @param s - Instance of the Support class which is being run.
     * @param stage - The stage IS, pre-, entry, main, exit
     * @param srcName - Fully qualified product RSP file.
     */
    protected String getResponseFilePath(SupportBase s, int stage, String srcName) {
        final String RESPONSE_FILE_NAME = "responseFileName";
        
        String rspPath = null;
        
        StringBuilder traceBuffer = new StringBuilder("stage = " + stage);
        traceBuffer.append(" srcName = " + srcName);
        
        try { 
            // Only the last path component of srcName is compared. Two sources with the same file
            // name in different directories therefore resolve to the same response file.
            final String licRspName = new File(srcName).getName();
            final String beanId = getProductInstallingId(s);
            final Properties props = s.getIbmNsiProperties();
            
            // Keys must be the bean id, a literal dot, "responseFileName", the stage, then any
            // number of ".digit" groups, ignoring case. For stage 4 both "abc.responseFileName4"
            // and "abc.responseFileName4.1.2" match. matches() requires the whole key to fit, so
            // the reluctant quantifier still takes every trailing group.
            final Pattern keyPattern = Pattern.compile(beanId + "\\." + RESPONSE_FILE_NAME + 
                    stage + "(\\.\\p{Digit})*?", Pattern.CASE_INSENSITIVE);
            
            // Properties iteration order is not defined, so when several matching keys carry the
            // same file name, whichever is met first wins. Any exception in the loop, such as a
            // non-String entry or a value shorter than the prefix, ends the search, and the method
            // then returns null.
            for(Map.Entry<Object, Object> entry : props.entrySet()) {
                final String key = (String) entry.getKey();
                final String value = (String) entry.getValue();
                if(keyPattern.matcher(key).matches()) {
                    final String prefix = beanId + stage;
                    
                    // The prefix is the bean id followed directly by the stage, with no dot, and
                    // its length is what gets cut from the front of the value before the file
                    // names are compared. For bean id "abc" and stage 4 the prefix "abc4" has
                    // length 4, so a value "abc4foo.rsp" is compared as "foo.rsp", ignoring case.
                    if(licRspName.equalsIgnoreCase(value.substring(prefix.length()))) {
                        rspPath = getLogsDir(s) + value;
                        break;
                    }
                }
            }
        }
        catch (Exception e) {
            JSDTMessageLogger.logMessage("", e);
        }
        
        traceBuffer.append("\nrspPath = " +  rspPath);
        
        return rspPath;
    } 
   
    /**
     * Intended to return a list of absolute file paths for the response files;
     * the list is not populated yet, so this always returns null.
     * @return List of response file absolute pathnames, currently always null.
     * @param s - Instance of the Support class which is being run.
     * @param stage - The stage IS, pre-, entry, main, exit
     */
    protected List<String> getResponseFilePaths(SupportBase s, int stage) {
        final String SINCE_VERSION = "3.1.1.0";
        final String RESPONSE_FILE_NAME = "responseFileName";
        final StringBuffer traceBuffer = new StringBuffer("stage = " + stage);
        
        final boolean supportedByDeployer = checkDeployerVersion(s, SINCE_VERSION, "getResponseFileName");
        
        List<String> rspFilePath = null;
        
        if(supportedByDeployer) {
            final String key = getProductInstallingId(s) + "." + RESPONSE_FILE_NAME + stage;
            
            traceBuffer.append("key = " +  key);
            
            if(s.getIbmNsiProperties().getProperty(key) != null) {
            }
        }
        
        traceBuffer.append("response file name = " +  rspFilePath);
        
        s.trace(traceBuffer.toString());
        
        return rspFilePath;
    }    
    
    /**
     * Returns a String representation of the value for the current variable name assigned to an Application for the current Task from
     * the Target preparation screen.
     * 
     * @return String value
     * @param s - Instance of the Support class which is being run.
     */
    public String getVariableValueForTaskApplication(SupportBase s) {

        final String SINCE_VERSION = "2.1.1.0";
        boolean supportedByDeployer;
        String value = null;
        StringBuffer traceBuffer = new StringBuffer();

        supportedByDeployer = checkDeployerVersion(s, SINCE_VERSION, "getVariableValueForTaskApplication");
        if (supportedByDeployer) {     
            // Task "t1", application "app" and keyword "kw" give the key "t1.app.kw". The value is
            // null when no such property exists.
            String key = s.getTaskId() + "." + s.getApplicationId() + "." + s.getVariableKeyword();
            traceBuffer.append("key = " + key);
            value = s.getIbmNsiProperties().getProperty(key);
            traceBuffer.append(" value = " + value);
            
            // A null from decryption means the value is kept as stored. The trace above records
            // the stored form, before decryption.
            final String tmp = getDecryptedValue(value);
            value = (null == tmp ? value : tmp);
        }
        s.trace(traceBuffer.toString());
        return value;    
    }

    /**
     * Returns a List of strings for hostnames associated to the current Task entered from
     * the Target preparation screen.
     * 
     * @return List of strings for hostnames
     * @param s - Instance of the Support class which is being run.
     */
    public List getTaskHostnameList(SupportBase s) {
    	final String SINCE_VERSION = "2.1.1.0";
        boolean supportedByDeployer;
        StringBuffer traceBuffer = new StringBuffer();
        ArrayList hostnames = null;
        supportedByDeployer = checkDeployerVersion(s, SINCE_VERSION, "getTaskHostnameList");
        if (supportedByDeployer) {     
            final String tmp = null;
        	hostnames = new ArrayList();
            try {
                String selectedHostsString = s.getIbmNsiProperties().getProperty(s.getTaskId() + ".hostnames");
                traceBuffer.append("Selected hosts = " + selectedHostsString);            	
                
                // As with selected tasks, a missing "<taskId>.hostnames" property yields an empty
                // list after logging, and an older deployer yields null.
                StringTokenizer st = new StringTokenizer(selectedHostsString,",");
                while (st.hasMoreTokens() ) {
                    hostnames.add(st.nextToken());
               }
            } catch (Exception e) {
                JSDTMessageLogger.logMessage("",e);
            }
        }    
        s.trace(traceBuffer.toString());
        return hostnames;
    }

    /**
     * Returns a List of strings for application IDs associated to the current Task entered from
     * the Target preparation screen.  
     * 
     * @return List of strings for application IDs associated to the current Task 
     * @param s - Instance of the Support class which is being run.
     */
    public List getTaskApplicationList(SupportBase s) {
    	final String SINCE_VERSION = "2.1.1.0";
        boolean supportedByDeployer;
        StringBuffer traceBuffer = new StringBuffer();
        ArrayList appIds = null;
        supportedByDeployer = checkDeployerVersion(s, SINCE_VERSION, "getTaskApplicationList");
        if (supportedByDeployer) {
        	final String tmp = null;
        	appIds = new ArrayList();
            try {
                String appIdString = s.getIbmNsiProperties().getProperty(s.getTaskId() + ".applications");
                traceBuffer.append("key is " + s.getTaskId() + ".applications");
                traceBuffer.append(BeanUtils.NEWLN);
                traceBuffer.append("applications = " + appIdString);

                // A missing "<taskId>.applications" property yields an empty list after logging,
                // and an older deployer yields null. Empty entries between commas are dropped.
                StringTokenizer st = new StringTokenizer(appIdString,",");
                while (st.hasMoreTokens() ) {
                    appIds.add(st.nextToken());
               }
           } catch (Exception e) {
                JSDTMessageLogger.logMessage("",e);
            }
        }    
        s.trace(traceBuffer.toString());
        return appIds;
    }       
}
