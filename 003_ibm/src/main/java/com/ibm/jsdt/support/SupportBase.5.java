package com.ibm.jsdt.support;

import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

/**
 * Shared command and VPD settings for support classes. Properties-backed values are looked up
 * lazily and cached.
 */
public abstract class SupportBase extends Base {

    //The Command can be set as a String, or an array of Strings.  If the String is set, the commandArray should be set to null.
    private String command;

    //This object is used for tracing; it is created lazily from getTraceLoggerClass() when first needed.
    private Object traceLoggerInstance;

    //commandEnvironmentArray is the String[] environment array for the command to be run
    private String[] commandEnvironmentArray;

    //name of directory to launch command processor in
    private String commandLaunchDirectory;

    //This flag is set to true if the user has requested logging of command output.
    private boolean shouldLogCommand;

    //The Command may be set as a String array, or a String.  If the String array is set, the command object should be set to null.
    private String[] commandArray;

    //this will contain the key value pairs from ibmnsi.properties
    private Properties ibmnsiProperties;

    //VPD Uid
    private String vpdUid;

    //Vpd start pipe
    private int vpdStartPipe;

    //Vpd end pipe
    private int vpdEndPipe;

    //version of the agent
    private String version;

    //version to compare with
    private String compareVersion;

    //The deployment package jar name
    private String deploymentPackageJarName;

    //The agent release, read from the "agent.release" key of ibmnsi.properties
    private String agentRelease;

    //property key prefix for retrieving values in the ibmnsi properties; this is set to either the product installing id, or the deployment package jar name
    private String ibmnsiPropertyKeyPrefix;

    //set if this support class should wait for output before completing
    private boolean waitForOutput;

    //This length can be used to designate a search depth when looking through file text.
    private int fileTextSearchLength;

    private Object getTraceLoggerInstance(){
        //create the trace logger on first use; a failure leaves it null
         if (traceLoggerInstance==null){
             try{
                 // A failed creation is swallowed and the field stays null, so every later call
                 // tries again.
                 traceLoggerInstance = getTraceLoggerClass().newInstance();
             }
             catch (Exception exc){

             }
         }
         return traceLoggerInstance;
     }


    /**
     * This method sets the commandEnvironmentArray with the array of environment variables needed for the command to be run.
     * @param commandEnvironmentArrayAraray The array of environment variables (String[])
     */
    public void setCommandEnvironmentArray(String[] commandEnvironmentArrayAraray){
        // The array reference is stored, not copied, so later changes by the caller change the
        // environment used.
        this.commandEnvironmentArray=commandEnvironmentArrayAraray;
    }

    /**
     * Method to return the commandEnvironmentArray (String[])
     * @return String[] containing the environment
     */
    public String[] getCommandEnvironmentArray(){
        return commandEnvironmentArray;
    }

    /**
     * Method to set the commandLaunchDirectory property; this is the name of the directory to launch the command processor in.
     * @param commandLaunchDirectory
     */
    public void setCommandLaunchDirectory(String commandLaunchDirectory){
        this.commandLaunchDirectory=commandLaunchDirectory;
    }

    /**
     * Method to get the commandLaunchDirectory
     * @return String representing the directory name that the cmd process should be launched in.
     */
    public String getCommandLaunchDirectory(){
        return commandLaunchDirectory;
    }

    /**
     * set the boolean to indicate whether the command output should be logged
     * @param shouldLogCommand
     */
     public void setCommandLogging(boolean shouldLogCommand){
         this.shouldLogCommand = shouldLogCommand;
     }

     /**
      * returns true if the command output should be logged
      * @return true if the command output should be logged
      */
     public boolean shouldLogCommand(){
         return shouldLogCommand;
     }

    /**
     * returns the commandArray
     * @return String[] commandArray
     */
    public String[] getCommandArray() {
        return commandArray;
    }

    /**
     * sets the commandArray and nulls the command
     * @param commandArray String[] containing the array of commands
     */
    public void setCommandArray(String[] commandArray) {
        // The command string and commandArray are kept mutually exclusive. Setting the array
        // clears the string form.
        this.command = null;
        // Stored by reference, like the environment array.
        this.commandArray = commandArray;
    }

    /**
     * Load and return the key value pairs from the file ibmnsi.properties in the logs directory
     * @return a java Properties object containing the key/value pairs.
     */
    public Properties getIbmNsiProperties(){
        // Loaded at most once. The Properties object is cached even when the file is missing or
        // loading fails, so a file created later is not read by this instance.
        if (ibmnsiProperties==null){
            File ibmNsiPropFile = new File(BeanUtils.getLogsDir(),"ibmnsi.properties");
            ibmnsiProperties = new Properties();
            // A missing file leaves an empty Properties rather than null, so callers can call
            // getProperty on the result without a null check.
            if (ibmNsiPropFile.exists()){
                try{
                    FileInputStream fis = new FileInputStream(ibmNsiPropFile);
                    ibmnsiProperties.load(fis);
                    fis.close();
                }
                catch (Exception exc){
                    // The exception is logged against the file path and the cached object is still
                    // returned, so callers get whatever was read before the failure.
                    JSDTMessageLogger.logMessage(ibmNsiPropFile.toString(),exc);
                }
            }
        }
        return ibmnsiProperties;
    }

    /**
     * get the vpduid
     * @return Returns the vpdUid.
     */
    public String getVpdUid() {
        return vpdUid;
    }

    /**
     * set the vpduid
     * @param vpdUid The vpdUid to set.
     */
    public void setVpdUid(String vpdUid) {
        this.vpdUid = vpdUid;
    }

    /**
     * get the vpd end pipe
     * @return Returns the vpdEndPipe.
     */
    public int getVpdEndPipe() {
        return vpdEndPipe;
    }

    /**
     * set the vpd end pipe
     * @param vpdEndPipe The vpdEndPipe to set.
     */
    public void setVpdEndPipe(int vpdEndPipe) {
        this.vpdEndPipe = vpdEndPipe;
    }

    /**
     * get the vpd start pipe
     * @return Returns the vpdStartPipe.
     */
    public int getVpdStartPipe() {
        return vpdStartPipe;
    }

    /**
     * set the vpd start pipe
     * @param vpdStartPipe The vpdStartPipe to set.
     */
    public void setVpdStartPipe(int vpdStartPipe) {
        this.vpdStartPipe = vpdStartPipe;
    }

    /**
     * get the version of the agent
     * @return Returns the version.
     */
    public String getVersion() {
        return version;
    }

    /**
     * set the version of the agent
     * @param _version The version to set.
     */
    public void setVersion(String _version) {
        version = _version;
    }

    /**
     * get the version of the agent that we will run version compare against.
     * @return Returns the compareVersion.
     */
    public String getCompareVersion() {
        return compareVersion;
    }

    /**
     * set the version of the agent that we will run version compare against.
     * @param cVersion The compareVersion to set.
     */
    public void setCompareVersion(String cVersion) {
        compareVersion = cVersion;
    }

    /**
     * returns the deployment package jar name, read once from the product's properties file
     * @return String containing the deployment package jar name
     */
    public String getDeploymentPackageJarName() {
         // Only a non-null result is cached. While the key is absent the file is read again on
         // each call.
         if (deploymentPackageJarName==null){
            // No separator is inserted between the parent directory and "com/ibm/cbf/Nls", so the
            // parent directory value must already end with one.
            File defaultsPropertiesFile = new File(BeanUtils.getJsdtParentDir() + "com/ibm/cbf/Nls", BeanUtils.getProductInstallingId() + ".properties");
            deploymentPackageJarName = BeanUtils.getProperty(defaultsPropertiesFile, "deploymentPackageJarName");
         }
         return deploymentPackageJarName;
    }

    /**
     * returns the agent release, read from the "agent.release" key of the ibmnsi.properties file.
     * @return String containing the agent release, or null if not set
     */
    public String getAgentRelease(){
        // A missing key keeps this null, so each call repeats the lookup. That is cheap because
        // the properties themselves are cached.
        if (agentRelease==null){
            agentRelease=getIbmNsiProperties().getProperty("agent.release");
        }
        return agentRelease;
    }

    /**
     * returns the ibmnsi properties key prefix; this is the product installing id, or the deployment package jar name
     * when no agent release is known and that jar name is available.
     * @return String containing the prefix
     */
    public String getIbmnsiPropertyKeyPrefix(){
        // Computed once and then frozen. The product installing id is the default. The jar name
        // replaces it only when agent.release is absent and a jar name exists. For example, with
        // no agent.release and jar name "x.jar" the prefix is "x.jar". If both lookups give null,
        // the prefix stays null and is recomputed on the next call.
        if (ibmnsiPropertyKeyPrefix==null){
            ibmnsiPropertyKeyPrefix = BeanUtils.getProductInstallingId();
            if (getAgentRelease()==null && getDeploymentPackageJarName()!=null){
                ibmnsiPropertyKeyPrefix = getDeploymentPackageJarName();
            }
        }
        return ibmnsiPropertyKeyPrefix;
    }

    public boolean shouldWaitForOutput() {
        return waitForOutput;
    }

    public void setWaitForOutput(boolean waitForOutput) {
        this.waitForOutput = waitForOutput;
    }

    /**
     * This method returns the length that can be used to designate a search depth when looking through file text.
     * @return the file text search length
     */
    public int getFileTextSearchLength()
    {
        // Nothing in this class assigns the field, so this is 0 unless set elsewhere.
        return fileTextSearchLength;
    }
}
