package com.ibm.jsdt.factory.task;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.factory.suite.ApplicationConfigurationModel;
import com.ibm.jsdt.factory.suite.BuildTaskModel;
import com.ibm.jsdt.factory.suite.InstallTaskModel;
import com.ibm.jsdt.factory.suite.KeyMakerTaskModel;
import com.ibm.jsdt.main.ConfigurationManager;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.task.TaskManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * TaskHandler extends TaskFactoryHandler to provide
 * specific handling of a TaskSet xml file during a SAX parsing
 */
public class TaskHandler extends TaskFactoryHandler {

    private static final String copyright = "(C) Copyright Sample Vendor 2002, 2004. ";

    /**
     * Also compared case-insensitively in setLogFileName, to tell the task set's own log file from
     * a task's.
     */
    private static final String TASKSET = "taskSet";
    private static final String TARGET_HOSTNAME = "targetHostname";
    /**
     * Suffix passed to BeanUtils.getTempFile when naming the temporary solution copy.
     */
    private static final String TEMP_SUFFIX = "temp";

    private String password;
    private String appID;
    private String locale;
    private String buildRoot;
    private String userProgramsRoot;
    private String deploymentPackagePath;
    private boolean replace = false;
    private String taskNumber;
    private Vector targetHostnames;
    private List applicationConfigurationModels;
    private String logFileName;
    private String mainLogFileName;

    private TaskSet currentTaskSet;

    private boolean isOutputSilent = false;

    public TaskHandler(BuildController bc, Factory f) {
        super(bc, f);
    }

    /**
     * Return the method map containing attributes
     *
     * @return Map containing the attribute's method
     * @see com.ibm.jsdt.factory.base.FactoryHandler#getAttributesMethodMap()
     */
    public Map getAttributesMethodMap() {
        Map tempMap = new HashMap();
        // Each value must name a public method of this class that takes one String; renaming a
        // method breaks the link.
        tempMap.put("phrase", "setPassword");
        tempMap.put("applicationId", "setAppID");
        tempMap.put("language", "setLocale");
        tempMap.put("softwareImageRoot", "setBuildRoot");
        tempMap.put("userProgramsRoot", "setUserProgramsRoot");
        tempMap.put("deploymentPackagePath", "setDeploymentPackagePath");
        tempMap.put("replace", "setReplace");
        tempMap.put("taskNumber", "setTaskNumber");
        // The solution file is copied as soon as this attribute is seen, so tasks closed later in
        // the set use the copy's name.
        tempMap.put("solutionFileName", "createAndSetTempSerFileName");
        tempMap.put("silent", "setOutputSilent");
        tempMap.put("logFileName", "setLogFileName");
        return tempMap;
    }

    /**
     * Returns the MethodMap containing element start information
     *
     * @return Map containing the element start method
     * @see com.ibm.jsdt.factory.base.FactoryHandler#getElementStartMethodMap()
     */
    public Map getElementStartMethodMap() {
        Map tempMap = new HashMap();

        return tempMap;
    }

    /**
     *@return Map containing the element data parsed
     */
    public Map getElementDataMethodMap() {
        Map tempMap = new HashMap();
        // The text of each targetHostname element is collected until the next deploy element is
        // accepted.
        tempMap.put(TARGET_HOSTNAME, "addTargetHostname");
        return tempMap;
    }

    /**
     * Returns the MethodMap containing element end information
     *
     * @return Map containing the element end methods
     */
    public Map getElementEndMethodMap() {
        Map tempMap = new HashMap();
        // These run when the task element closes, after its attributes and child elements have
        // been handled, so the values they read are already set.
        tempMap.put("createkey", "createKeyMakerTaskModel");
        tempMap.put("createDeploymentPackage", "createBuildTaskModel");
        tempMap.put("deploy", "createInstallTaskModel");
        // Closing the task set stores it with the worker and clears the per-set state.
        tempMap.put(TASKSET, "storeTaskSet");

        return tempMap;
    }

    /**
     * Create a Key Maker Task Model and add it to the TaskSet
     * If the value is not used it will be flagged as a non used
     * parameter during PMD evaluation but it is not used in the
     * method since the method is called during a field end element
     * @param value is the element data parsed String value
     */
    public void createKeyMakerTaskModel(String value /* pmd - ignore unused parameter */) {
        // The value is only traced; the model takes its data from attributes gathered earlier.
        TraceLogger.getInstance().trace(value);
        KeyMakerTaskModel tempKeyModel = new KeyMakerTaskModel();
        // A logFileName given on this element applies only to this task. resetLogFileName below
        // returns to the task set's main log file.
        tempKeyModel.setLogFileName(getLogFileName());
        tempKeyModel.setOutputSilent(isOutputSilent());
        tempKeyModel.setPassword(getPassword());
        getCurrentTaskSet().addTaskModel(tempKeyModel);

        //reset the log file name
        resetLogFileName();
        // Cleared so a later task does not inherit this element's silent flag or password.
        setOutputSilent("false");
        setPassword(null);
    }

    /**
     * Create a Build Task Model and add it to the TaskSet
     * If the value is not used it will be flagged as a non used
     * parameter during PMD evaluation but it is not used in the
     * method since the method is called during a field end element
     * @param value is the element data parsed String value
     */
    public void createBuildTaskModel(String value /* pmd - ignore unused parameter */) {
        TraceLogger.getInstance().trace(value);
        BuildTaskModel tempBuildModel = new BuildTaskModel();
        tempBuildModel.setAppID(getAppID());
        tempBuildModel.setLocale(getLocale());
        tempBuildModel.setBuildRoot(getBuildRoot());
        tempBuildModel.setUserProgramsRoot(getUserProgramsRoot());
        tempBuildModel.setDeploymentPackagePath(getDeploymentPackagePath());
        tempBuildModel.setReplace(getReplace());
        tempBuildModel.setLogFileName(getLogFileName());
        // Name of the temporary copy, set when the solutionFileName attribute was read. It is null
        // if the task set had no such attribute.
        tempBuildModel.setSolutionFileName(getCurrentTaskSet().getSolutionFileName());
        tempBuildModel.setOutputSilent(isOutputSilent());
        getCurrentTaskSet().addTaskModel(tempBuildModel);
        //reset the result variables 
        setAppID(null);
        setLocale(null);
        setBuildRoot(null);
        setUserProgramsRoot(null);
        setDeploymentPackagePath(null);
        setReplace("false");
        setOutputSilent("false");
        resetLogFileName();
    }

    /**
     * Create a Install Task Model and add it to the TaskSet
     * If the value is not used it will be flagged as a non used
     * parameter during PMD evaluation but it is not used in the
     * method since the method is called during a field end element
     * @param value is the element data parsed String value
     */
    public void createInstallTaskModel(String value /* pmd - ignore unused parameter */) {
        TraceLogger.getInstance().trace(value);
        // taskNumber must be present and parse as an int, else Integer.parseInt throws
        // NumberFormatException. Numbers are compared only within the current task set.
        if (!getCurrentTaskSet()
                .containsTaskNumber(Integer.parseInt(getTaskNumber()))) {
            InstallTaskModel tempInstallModel = new InstallTaskModel(Integer.parseInt(getTaskNumber()));
            tempInstallModel.setOriginalSolutionFileName(getCurrentTaskSet().getOriginalSolutionFileName());
            // Hostnames and application models gathered from child elements since the last
            // accepted deploy.
            tempInstallModel.addAllTargetHostnames(getTargetHostnames());
            
            for (ApplicationConfigurationModel appModel : (List<ApplicationConfigurationModel>)getApplicationConfigurationModels()) {
                tempInstallModel.addApplicationConfigurationModel(appModel);
            }
            
            // The collections are cleared only after a model is added; on a duplicate number they
            // are kept.
            getCurrentTaskSet().addTaskModel(tempInstallModel);
            //reset the target hostnames
            resetTargetHostnames();
            //reset the application configuration models
            resetApplicationConfigurationModels();
        } else {
            // A duplicate number is reported with the exit flag set, and no model is added.
            JSDTMessage jmo =
                MessageManager
                    .getPopulatedJMO(
                        MessageAbstraction.RB_NAMES[0],
                        "Duplicate Install Task Numbers",
                        "TaskHandler",
                        1,
                        new String[] { getTaskNumber(),
                            getCurrentTaskSet().getOriginalSolutionFileName()});
            jmo.setExitFlag(true);
            MessageDisplayer.displayMessage(jmo);
        }
    }

    /**
     * Adds the String value parsed to the targets field of
     * this TaskHandler
     * @param value is the element data parsed String value
     */
    public void addTargetHostname(String value/* pmd - ignore unused parameter */) {
        TraceLogger.getInstance().trace(value);
        // Duplicates are kept, and the Vector preserves document order.
        getTargetHostnames().addElement(value);
    }

    /**
     * This method will add the TaskSet to the TaskWorker TaskSet list and reset the current TaskSet
     * and the log file names. The parameter is not used since the method is called during a field end element
     * @param value is the element data parsed String value
     */
    public void storeTaskSet(String value/* pmd - ignore unused parameter */) {
        TraceLogger.getInstance().trace(value);
        // Must be the same worker that later runs doWork; getWorker creates it on the first call.
        getWorker().getTaskSetList().add(getCurrentTaskSet());
        // Reset so the next taskSet element starts with a fresh TaskSet.
        resetCurrentTaskSet();
        // At taskSet end setLogFileName also clears the main name, so both log names are null
        // afterwards.
        setMainLogFileName(null);
        setLogFileName(null);
    }

    /**
     * Override the getWorker method inherited from FactoryHandler
     * to return a TaskWorker. This is cast to a task worker because
     * the TaskFactoryHandler overrides the getWorkerMap to return the 
     * TaskWorkerMap which uses the TaskWorker as the FactoryWorker
     */
    protected TaskWorker getWorker() {
        if (worker == null)
            worker = getNewWorker();

        return (TaskWorker) worker;
    }

    /**
     * Convenience method to help make the build code
     * more readable.  Get the TaskManager object from
     * the MainManager
     * @return TaskManager - the task manager
     */
    private TaskManager getTaskManager() {
        return getMainManager().getTaskManager();
    }

    /**
     * Convenience method to help make the build code
     * more readable.  Get the MainManager instance
     * @return MainManager -- the main manager instance
     */
    protected MainManager getMainManager() {
        return MainManager.getMainManager();
    }

    /**
     * Convenience method to help make the build code
     * more readable.  Get the ConfigurationManager object from
     * the MainManager
     * @return ConfigurationManager -- the configuration manager instance
     */
    private ConfigurationManager getConfigurationManager() {
        return getMainManager().getConfigurationManager();
    }

    /**
     * Sets whether the output should be silent.
     * 
     * @param value is "true" for silent output
     */
    public void setOutputSilent(String value) {
        // value must not be null. "true" in any case gives true, and any other text gives false.
        boolean tempValue = value.equalsIgnoreCase("true");
        isOutputSilent = tempValue;
    }

    /**
     * Is a silent install being requested.
     * 
     * @return boolean
     */
    public boolean isOutputSilent() {
        return isOutputSilent;
    }

    /**
     * Sets the password for the target host.
     * 
     * <p>Not setting the password indicates the target has password-protected
     * keys so that passwords are not needed.
     * 
     * @param value is the String value for the password
     */
    public void setPassword(String value) {
        password = value;
    }

    /**
     * Get the password configured to the
     * target host.
     * 
     * @return the password
     */
    public String getPassword() {
        return (password);
    }

    /**
     * Sets the application ID
     * 
     * @param value is the String value for the APP ID
     */
    public void setAppID(String value) {
        appID = value;
    }

    /**
     * @return String - the App ID
     */
    public String getAppID() {
        return (appID);
    }

    /**
     * Set the target locale to build
     * 
     * @param value is the String value representing the target locale
     */
    public void setLocale(String value) {
        locale = value;
    }

    /**
     * retrieves the locale value
     * 
     * @return String The target locale
     */
    public String getLocale() {
        return (locale);
    }

    /**
     * Sets the Build Root directory
     * 
     * @param value is the String value representing the build root
     */
    public void setBuildRoot(String value) {
        buildRoot = value;
    }

    /**
     * Retrieves the Build Root Path
     * 
     * @return String -- the build root path
     */
    public String getBuildRoot() {
        return (buildRoot);
    }

    /**
     * Sets the user programs root directory
     * 
     * @param value -- String value of user programs root
     *
     */
    public void setUserProgramsRoot(String value) {
        userProgramsRoot = value;
    }

    /**
     * @return String -- the user programs root
     */
    public String getUserProgramsRoot() {
        return (userProgramsRoot);
    }

    /**
     * Sets the deployment package path
     * @param path as String for the deployment package
     */
    public void setDeploymentPackagePath(String path) {
        deploymentPackagePath = path;
    }
    /**
     * Retrieves the deployment package path
     * @return String the deployment package path
     */
    public String getDeploymentPackagePath() {
        return deploymentPackagePath;
    }

    /**
     * Sets replace flag in the Build Task Model
     * 
     * @param value -- String value of replace attribute
     */
    public void setReplace(String value) {
        // value must not be null. "true" in any case gives true, and any other text gives false.
        boolean tempValue = value.equalsIgnoreCase("true");
        replace = tempValue;
    }

    /**
     * Retrieves the replace flag in the Build Task Model
     * 
     * @return boolean -- the replace flag
     */
    public boolean getReplace() {
        return (replace);
    }

    /**
     * Sets the taskNumber for this TaskHandler
     * @param value -
     *            is the String value holding the taskNumber
     */
    public void setTaskNumber(String value) {
        taskNumber = value;
    }

    /**
     * Get the taskNumber configured to the
     * target host.
     * 
     * @return the String value of the taskNumber
     */
    public String getTaskNumber() {
        return (taskNumber);
    }


    /**
     * Sets the main logFileName for this TaskHandler
     * @param value -
     *            is the String value holding the main log file name
     */
    private void setMainLogFileName(String value) {
        mainLogFileName = value;
    }

    /**
     * Get the main logFileName
     * 
     * @return String -- The main log file name
     */
    private String getMainLogFileName() {
        return (mainLogFileName);
    }

    /**
     * Resets the log file name back to the main log file name
     */
    private void resetLogFileName() {
        // For elements other than taskSet this restores the main name, and mainLogFileName itself
        // is unchanged.
        this.setLogFileName(getMainLogFileName());
    }

    /**
     * Makes a temporary copy of the solution file and sets its name
     * on the current TaskSet.
     * 
     * @param value contains the fully qualified name of the solution file
     */
    public void createAndSetTempSerFileName(String value) {
        //Make a temporary copy of the solution file name and set it

        File solutionFile = new File(value);
        // A missing file is reported with the exit flag set, and the task set keeps no solution
        // names.
        if (!solutionFile.exists()) {
            JSDTMessage jmo =
                MessageManager
                    .getPopulatedJMO(
                        MessageAbstraction.RB_NAMES[0],
                        "No Ser File Exist",
                        "TaskHandler",
                        1,
                        new String[] { solutionFile.getName()});
            jmo.setExitFlag(true);
            MessageDisplayer.displayMessage(jmo);
        } else {
            // Only this file's name is used below; the copy is written to TEMP_SOLUTION_FILE_PATH
            // under that name.
            File tempFileName = BeanUtils.getTempFile(solutionFile, TEMP_SUFFIX);

            String TEMP_SOLUTION_FILE_PATH =
                solutionFile.getName().substring(0, solutionFile.getName().indexOf(solutionFile.getName()));

            // An empty path prefix falls back to the JVM working directory, with a trailing
            // separator so the file name can follow.
            if (TEMP_SOLUTION_FILE_PATH == null || TEMP_SOLUTION_FILE_PATH.equals(""))
                TEMP_SOLUTION_FILE_PATH = System.getProperty("user.dir") + File.separator;

            // copy the actual file to the temp directory and use that one 
            // instead so that modification will not occur to the original
            // file.  
            BeanUtils.copyFile(solutionFile.toString(), TEMP_SOLUTION_FILE_PATH, tempFileName.getName());

            // Keep track of the original solution so that changes
            // made to the solution file can be saved to it
            // after the task factory has finished processing
            getCurrentTaskSet().setOriginalSolutionFileName(solutionFile.getAbsolutePath());
            // Stored without a directory. TaskWorker hands this name to TaskFileTask, and
            // BuildTaskModel receives it too.
            getCurrentTaskSet().setSolutionFileName(tempFileName.getName());
        }
    }

    /**
     * Sets the name of the log file that displays the progress of
     * this particular deployment
     *
     * @param value is the String value holding the fullLogFileName
     */
    public void setLogFileName(String value) {
        // A logFileName on the taskSet element becomes the main name that tasks fall back to; on a
        // task element only the current name changes. getCurrentElement must not return null here.
        if (getCurrentElement().equalsIgnoreCase(TASKSET))
            setMainLogFileName(value);
        logFileName = value;
    }

    /**
     * Get the logFileName
     * 
     * @return String -- the current log filename
     */
    public String getLogFileName() {
        return (logFileName);
    }

    /**
     * This method provides convenient (and appropriate) access/creation to/of target host names.
     * The majority of the processing code will use this method instead of the raw available MemberVariable 
     * in an effort to ensure proper value initialization.
     *  
     * @return Vector of target hostnames
     */
    public Vector getTargetHostnames() {
        // Created on demand so callers never see null; resetTargetHostnames sets it back to null.
        if (targetHostnames == null)
            targetHostnames = new Vector();

        return targetHostnames;
    }
    /**
     * Just reset the targetHostnames member variable so if
     * additional stanzas are specified within a TaskSet file
     * then they get new members. 
     */
    public void resetTargetHostnames() {
        targetHostnames = null;
    }

    /**
     * <p>The <code>getApplicationConfigurationModels</code> method lazy loads and retrieves a
     * Vector of <code>ApplicationConfigurationModels</code></p>
     * 
     * @return List List containing zero to many <code>ApplicationConfigurationModels</code>
     */
    protected List getApplicationConfigurationModels() {

        // ApplicationsHandler adds to this list through its parent, so the install model later
        // reads the same instance.
        if (applicationConfigurationModels == null)
            applicationConfigurationModels = new Vector();

        return applicationConfigurationModels;
    }

    /**
     * Just reset the applicationConfigurationModels member variable so if
     * additional stanzas are specified within a TaskSet file
     * then they get new members. 
     */
    private void resetApplicationConfigurationModels() {
        applicationConfigurationModels = null;
    }

    /**
     * @param applicationConfigurationModels information pertaining to the AppId and Application specific variables
     */
    private void setApplicationConfigurationModels(List applicationConfigurationModels) {
        this.applicationConfigurationModels = applicationConfigurationModels;
    }

    /**
     * create a new TaskSet object that will end up getting added to the
     * worker's list
     * @return TaskSet -- the current task set
     */
    private TaskSet getCurrentTaskSet() {
        // Created by the first attribute or element that needs it, bound to the MainManager's
        // TaskManager at that moment.
        if (currentTaskSet == null)
            currentTaskSet = new TaskSet(getTaskManager());

        return currentTaskSet;
    }

    /**
     * reset the TaskSet object a new one can be created next time
     * getCurrentTaskSet is invoked
     */
    private void resetCurrentTaskSet() {
        currentTaskSet = null;
    }
}
