/*
 * Tracks the progress of a silent install and mirrors it into a properties file in the logs
 * directory. The constructor seeds the status properties and estimates the total install time from
 * the products each task will deploy. setTaskStatus maps a numeric task code to a status string
 * and derives an overall status. It then calls updateProgress, which turns elapsed time into a
 * percentage and remaining minutes and rewrites the file. addMessage keeps a numbered message
 * sequence per task or application, and a static holder shares one current tracker.
 */
package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.task.InstallTask;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

public class SilentTracker {

    private static final String copyright = "(C) Copyright IBM Corporation 2008. ";
    
    
    /**
     * These status strings are the values written under each task's status key and under the
     * overall status key.
     */
    public static final String NOT_STARTED = "NotStarted";
    public static final String IN_PROGRESS = "InProgress";
    public static final String SUCCESS = "Success";
    public static final String FAILURE = "Failure";
    public static final String NOT_RUNNING = "NotRunning";
    
    public static final String OVERALL_STATUS_KEY = "overallStatus";
    public static final String DOT = ".";
    /**
     * The suffix is appended to a task id to form a per-task key, such as "T1.status" for task
     * "T1".
     */
    public static final String TASK_STATUS_KEY = DOT + "status";
    public static final String UNITS_WORKED_KEY = "unitsWorked";
    public static final String ESTIMATED_TIME_REMAINING_KEY = "estimatedTimeRemaining";
    public static final String TOTAL_WORK_UNITS_KEY = "totalWorkUnits";
    public static final String CURRENT_TASK_DETAILS_KEY = "currentTaskDetails";
    public static final String CURRENT_TASK_SET_RUNNING = "currentTaskSetRunning";
    public static final String TOTAL_TASK_SETS = "totalTaskSets";
    
    /**
     * Built lazily on first use by getStatusTypes.
     */
    private HashMap < Integer, String > statusTypes;
    
    /**
     * Holds the last message number used for each task or task.app key.
     */
    private HashMap < String, Integer > messageNumbers;
    private Properties statusProperties;
    
    private static SilentTracker currentSilentTracker = null;
    
    /**
     * Sum in milliseconds of the install times of every product that will be deployed.
     */
    private long totalInstallTime;
    private long estimatedFinishTime;
    private Date startTime;
    private int percentComplete;
    private String overall_progress;
    
    /**
     * Class Constructor
     * <p>
     * @param tasks is the list of tasks being installed
     */
    public SilentTracker(List tasks, int currentTaskSetRunning, int totalTaskSets) {
        messageNumbers = new HashMap < String, Integer > ();
        totalInstallTime = 0;
        estimatedFinishTime = 0;
        percentComplete = 0;
        overall_progress = NOT_RUNNING;
        statusProperties = new Properties();
        // Total work is fixed at 100, so unitsWorked is read as a percentage.
        statusProperties.setProperty(TOTAL_WORK_UNITS_KEY, "100");
        statusProperties.setProperty(OVERALL_STATUS_KEY, NOT_STARTED);
        statusProperties.setProperty(CURRENT_TASK_SET_RUNNING, Integer.toString(currentTaskSetRunning));
        statusProperties.setProperty(TOTAL_TASK_SETS, Integer.toString(totalTaskSets));
        
        // initializeTasks also records the start time, so the estimated finish is measured from
        // construction.
        initializeTasks(tasks);
    }
    
    /**
     * Each entry of a task's software list is cast to ProductModel; any other element type fails
     * with ClassCastException.
     */
    private void initializeTasks(List < InstallTask > tasks) {
        for (InstallTask task : tasks) {
                
            long totalTaskInstallTime = 0;

            statusProperties.setProperty(task.getId() +  TASK_STATUS_KEY, NOT_STARTED);
            
            Vector softwareList = task.getTaskSoftware();
            
            for (Iterator j = softwareList.iterator(); j.hasNext(); ){
                ProductModel pm = (ProductModel) j.next();
                // Install time is taken as minutes and converted to milliseconds, so 5 minutes
                // adds 5 * 60 * 1000 = 300000.
                if (pm.willBeDeployed())
                    totalTaskInstallTime += pm.getDescription().getInstallTime() * 60L * 1000;
            }
            
            totalInstallTime += totalTaskInstallTime;
        }
        
        startTime = new Date();
        
        // For example, two deployed products of 5 minutes each give a finish estimate 600000 ms
        // after the start time.
        estimatedFinishTime = startTime.getTime() + totalInstallTime;
    }
    

    /**
     * Valid codes are 0 to 9; any other code maps to null, and putting a null value into
     * Properties throws NullPointerException.
     */
    private HashMap getStatusTypes(){
        if (statusTypes == null) {
            // Maps the install task status codes to tracker status values
            statusTypes = new HashMap < Integer, String > ();
            statusTypes.put(0, NOT_STARTED); 
            statusTypes.put(1, IN_PROGRESS); 
            statusTypes.put(2, FAILURE); 
            statusTypes.put(3, SUCCESS); 
            statusTypes.put(4, NOT_STARTED); 
            statusTypes.put(5, NOT_STARTED);  
            statusTypes.put(6, FAILURE); 
            statusTypes.put(7, FAILURE); 
            statusTypes.put(7, FAILURE); 
            statusTypes.put(8, IN_PROGRESS);
            statusTypes.put(9, IN_PROGRESS);  
        }
        return statusTypes;
    }
    
    /**
     * Only per-task keys end with ".status"; "overallStatus" has no dot before "Status", so it is
     * excluded.
     */
    private Vector getAllTaskStatus() {
        Enumeration allKeys = statusProperties.keys();
        
        Vector statusValues = new Vector();
        String key;
        while (allKeys.hasMoreElements()) {
            key = (String)allKeys.nextElement();
            if (key.endsWith(TASK_STATUS_KEY)) {
                statusValues.add((String)statusProperties.get(key));
            }
        }    
        return statusValues;
    }
    
    /**
     * A new key is registered with 0 and returns 0; otherwise the last number stored by addMessage
     * is returned.
     */
    private int getMessageNumber(String key) {
        int num = 0;
        
        if (messageNumbers.containsKey(key)) {
            num = (messageNumbers.get(key)).intValue();
        }else{
            messageNumbers.put(key, num);
        }
        
        return num;        
    }
    
    /**
     * Each call rewrites the whole file with the full property set; I/O errors are logged rather
     * than thrown.
     */
    private synchronized void writePropertiesFile() {
        BufferedOutputStream out = null;
        try{
            out = new BufferedOutputStream(
                    new FileOutputStream(
                        new File(BeanUtils.getIruLogsDirectory() + "IRU_TaskFileDeploymentProgress.properties")));
            statusProperties.store(out, null);
        }catch(Exception e){
            JSDTMessageLogger.logMessage("", e);
        }finally{
            if (out != null) {
                try{
                    out.close();
                }catch(Exception e){
                    JSDTMessageLogger.logMessage("", e);
                }
            }
        }
    }
    
    /**
     * Any InProgress task makes the overall status InProgress. With none running, the overall
     * status becomes Failure when some task failed and none is NotStarted. It becomes Success only
     * when every task succeeded. When all tasks are NotStarted, the result is NotStarted. A mix
     * such as one Success and one NotStarted leaves the previous overall value unchanged.
     */
    public synchronized void setTaskStatus(String taskID, int status) {
        statusProperties.put(taskID + TASK_STATUS_KEY, getStatusTypes().get(status));
        
        if (getAllTaskStatus().contains(IN_PROGRESS)) {
            overall_progress = IN_PROGRESS;
        }else{
            //InProgress section taken care of above with this if condition not included
            if (!getAllTaskStatus().contains(IN_PROGRESS) && 
                    (getAllTaskStatus().contains(FAILURE) || getAllTaskStatus().contains(SUCCESS))) {
                //0% progress section taken care of at the end of this series of if statements
                if (getAllTaskStatus().contains(FAILURE) && 
                        !getAllTaskStatus().contains(IN_PROGRESS) && 
                        !getAllTaskStatus().contains(NOT_STARTED)) {
                    overall_progress = FAILURE;
                }if (getAllTaskStatus().contains(SUCCESS) && 
                        !getAllTaskStatus().contains(IN_PROGRESS) && 
                        !getAllTaskStatus().contains(FAILURE) && 
                        !getAllTaskStatus().contains(NOT_STARTED)){
                    overall_progress = SUCCESS;
                }
            }else{
                overall_progress = NOT_STARTED;
            }
        }
        
        statusProperties.put(OVERALL_STATUS_KEY, overall_progress);
        
        updateProgress();
        
    }
    
    
    /**
     * While running, percent = 100 - 100 * remaining / total. With a 600000 ms total and 240000 ms
     * left, that gives 60. Remaining minutes use integer division, so 240000 ms gives 4.
     */
    public synchronized void updateProgress() {
        long newTime = new Date().getTime();
        
        // A finished run reports 100 percent and 0 minutes, whatever the time estimate says.
        if(overall_progress.equals(SUCCESS) || overall_progress.equals(FAILURE)){
            percentComplete = 100;
            long remainingTimeMinutes = 0;
            
            statusProperties.put(UNITS_WORKED_KEY, Integer.toString(percentComplete));
            statusProperties.put(ESTIMATED_TIME_REMAINING_KEY, Long.toString(remainingTimeMinutes));
            
        }else if(overall_progress.equals(IN_PROGRESS)){
            long newInstallTime = totalInstallTime;
            long remainingTime = estimatedFinishTime - newTime;
            long remainingTimeMinutes = (estimatedFinishTime - newTime) / (60 * 1000);
            int newPercentComplete;
            
            // No deployed products leaves the total at zero; this branch avoids dividing by it.
            if (newInstallTime == 0) {
                newPercentComplete = 100;
            }else{
                newPercentComplete = 100 - (int)(100.0 * ( (double)remainingTime / (double)newInstallTime) );
            }
            
            // Taking the maximum keeps the reported percentage from going backwards between calls.
            percentComplete = Math.max(newPercentComplete, percentComplete);
            
            // Exactly 100 is shown as 99 while the overall status is still InProgress; only
            // Success or Failure report 100.
            if (percentComplete == 100)
                percentComplete = 99;
            
            statusProperties.put(UNITS_WORKED_KEY, Integer.toString(percentComplete));
            statusProperties.put(ESTIMATED_TIME_REMAINING_KEY, Long.toString(remainingTimeMinutes));
            
        }
        
        // The file is also written when the overall status is NotStarted or NotRunning, with
        // unitsWorked left at any earlier value.
        writePropertiesFile();
        
    }
    
    /**
     * The key is the task id, or taskId.appId when appId is given. Messages are numbered from 1,
     * so the first call for task T1 and app A stores "T1.A.message1".
     */
    public synchronized void addMessage(String taskId, String appId, String message) {
        String key = taskId;
        
        if (appId != null)
            key+= DOT + appId;
        
        int messageNumber = getMessageNumber(key) + 1;
        messageNumbers.put(key, messageNumber);
        statusProperties.put(key + DOT + "message" + messageNumber, message);
        // The latest message is also stored as the current task details, replacing the previous
        // one.
        statusProperties.put(CURRENT_TASK_DETAILS_KEY, message);
        
        writePropertiesFile();
        
    }
    
    /**
     * These static accessors are not synchronized; callers share the instance set here.
     */
    public static SilentTracker getCurrentSilentTracker() {
        return currentSilentTracker;
    }

    public static void setCurrentSilentTracker(SilentTracker currentSilentTracker) {
        SilentTracker.currentSilentTracker = currentSilentTracker;
    }
}
