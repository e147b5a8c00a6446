package com.ibm.jsdt.productdef;

import com.ibm.jsdt.deployer.Deployable;
import com.ibm.jsdt.deployer.ITargetable;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.task.InstallTask;
import com.ibm.jsdt.task.JsdtTask;
import com.ibm.jsdt.webserver.WebServer;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * This class is used to tracker a deployment. A deployment is a list of deployables.
 * The DeploymentTracker class is responsible for keeping track of the tasks that comprise
 * the deployment. 
 */
public class DeploymentTracker
{
    private static final String copyright  = "(C) Copyright IBM Corporation 2005. "; //$NON-NLS-1$
    /**
     * Maps each Deployable to its task tracker. Only InstallTask deployables get an entry.
     */
    private HashMap deps       = new HashMap();
    private JLabel  trLabel;
    private JProgressBar pb;
    private boolean cancelled = false;
    private Date    startTime  = null;
    private Date    finishTime = null;
    private int     percentComplete = 0;
    private long    timeRemaining   = 0;
    protected static ResourceBundle resources = ResourceBundle.getBundle(
            "com.ibm.jsdt.main.MainManagerNLS", //$NON-NLS-1$
            Locale.getDefault());    
    /**
     * Shared across the process. setCurrentTracker also resets the web server transfer
     * information.
     */
    private static DeploymentTracker currentTracker = null;

    /**
     * Constructs a new deployment tracker.
     * @param deployables the deployables as specified by the deployment.
     */
    public DeploymentTracker(Vector deployables)
    {
        int i;
        for (i=0; i<deployables.size(); i++) {
            Deployable dep = (Deployable) deployables.elementAt(i);
            if(dep instanceof InstallTask){
	            DeploymentTaskTracker dtt = new DeploymentTaskTracker(dep,this);
	            deps.put(dep, dtt);
            }
        }
        // Runs before any label or bar is set. If the percent differs from 0, getProgressBar
        // creates a detached bar to hold the value.
        update();
    }

    /**
     * Constructs a new deployment tracker.
     * @param deployables the deployables as specified by the deployment.
     * @param trLabel the label that is used to show the remaining time.
     * @param pb used to show the progress.
     */
    public DeploymentTracker(Vector deployables, JLabel trLabel, JProgressBar pb)
    {
        this(deployables);
        setTimeRemainingLabel(trLabel);
        setProgressBar(pb);
    }

    /**
     * Constructs a new deployment tracker.
     * @param set a collection of deployment package objects to track.
     */
    public DeploymentTracker(DeploymentPackageSet set)
    {
        this(set.getDeployables());
    }

    /**
     * Constructs a new deployment tracker.
     * @param set a collection of deployment package objects to track.
     * @param trLabel the label that is used to show the remaining time.
     * @param pb used to show the progress.
     */
    public DeploymentTracker(DeploymentPackageSet set, JLabel trLabel, JProgressBar pb)
    {
        this(set);
        setTimeRemainingLabel(trLabel);
        setProgressBar(pb);
    }

    /**
     * Get active task tracker.
     * @return active task tracker.
     */
    private DeploymentTaskTracker getActiveTaskTracker()
    {
        DeploymentTaskTracker dtt = null;
        // Events apply only to the task manager's current task. If that task has no tracker, as
        // for non-install tasks, the event is dropped.
        JsdtTask dep = MainManager.getMainManager().getTaskManager().getCurrentTask(); 
        if (dep!=null) {
            dtt = (DeploymentTaskTracker) deps.get(dep);
        }
        return dtt;
    }

    /**
     * Get the current deployment tracker.
     * @return the current deployment tracker.
     */
    public static DeploymentTracker getCurrentTracker()
    {
        return currentTracker;    
    }

    /**
     * @return the tracker of the install task, or null if it is not deployed
     */
    public DeploymentTaskTracker getInstallTaskTracker(ITargetable task)
    {
        return (DeploymentTaskTracker) deps.get(task);
    }
    
    public static void setCurrentTracker(DeploymentTracker tracker) {
    	// Resets WebServer information if we have a new tracker.
    	if ((tracker != null) && (currentTracker != tracker)) {
    		WebServer.resetFileTransferInfo();
    	}
    	currentTracker = tracker;
    }

    /**
     * This method is called when the deployable starts an operation on
     * an application.  The name uniquely identifies the application to
     * install on the machine.
     * @param machineName the name of the machine on which the operation startes.
     * @param appName the name of the application.
     */
    public void startApp(String machineName, String appName)
    {
        DeploymentTaskTracker dtt = getActiveTaskTracker();
        if (dtt!=null) {
            dtt.startApp(machineName, appName);
            update();
        }
    }
    
    /**
     * Called from deployment task tracker to indicate the task has started.
     * @param dtt the deployment task tracker that is started.
     */
    public void taskStarted(DeploymentTaskTracker dtt)
    {
        // The first task to start fixes the deployment start time.
        if (startTime==null) {
            startTime = dtt.getStartTime();
        }
    }

    /**
     * This method is called when the deployment task finishes an operation on
     * an application.  The name uniquely identifies the application to
     * install on the machine.
     * @param machineName the name of the machine on which the operation finishes.
     * @param appName the name of the application.
     */
    public void finishApp(String machineName, String appName)
    {
        DeploymentTaskTracker dtt = getActiveTaskTracker();
        if (dtt!=null) {
            dtt.finishApp(machineName,appName);
            update();
        }
    }
    
    /**
     * Called from deployment task tracker to indicate the task has finished.
     * @param dtt the deployment task tracker that is finished.
     */
    public void taskFinished(DeploymentTaskTracker dtt)
    {
        // The finish time is set only once every task tracker has finished, and it is taken from
        // the task completing the set.
        if (areAllTasksFinished()) {
            finishTime = dtt.getFinishTime();
        }
    }

    /**
     * This method is called when the deployment task finishes an operation
     * on a machine. The name uniquely identifies the machine the 
     * deployment is running.
     * @param machineName the name of the machine on which the task finishes.
     */
    public void finishMachine(String machineName)
    {
        DeploymentTaskTracker dtt = getActiveTaskTracker();
        if (dtt!=null) {
            dtt.finishMachine(machineName);
            update();
        }
    }

    /**
     * Are all tasks finished?
     * @return true if all tasks are finished.
     */
    private boolean areAllTasksFinished()
    {
        boolean allFinished = true;
        // Stops at the first unfinished task. With no tasks at all this returns true.
        for(Iterator it = deps.values().iterator(); allFinished && it.hasNext(); ) {
            DeploymentTaskTracker dtt = (DeploymentTaskTracker) it.next();
            allFinished = dtt.isFinished();
        }
        return allFinished;
    }
    
    /**
     * Update the trLabel.
     */
    public void update()
    {
        long rts = 0;
        long ets = 0;
        
        // When cancelled or finished, both totals stay 0, so the remaining time shown drops to 0.
        if(!isCancelled() && !isFinished()){
	        for(Iterator it = deps.values().iterator(); it.hasNext(); ) {
	            DeploymentTaskTracker dtt = (DeploymentTaskTracker) it.next();
	            rts += dtt.getRemainingTime();
	            ets += dtt.getInstallTime();
	        }
        }
        
        boolean dirty = false;
        if(timeRemaining != rts){
        	timeRemaining = rts;
        	dirty = true;
        }
        
        int percent = 0;
        if(!isCancelled()){
        	// Percent is the share of the estimate no longer remaining. For example, an estimate
        	// of 40 min with 10 min remaining gives 75. A zero estimate counts as 100.
        	percent = ets==0 ? 100 : 100 - (int) (100.0 * (rts / (double) ets));
        }
        // Capped at 99 until every task has finished, so the bar never shows complete early. A
        // cancelled tracker shows 0.
        if(percent == 100 && !isCancelled() && !areAllTasksFinished()){
        	percent = 99;
        }

        if(percentComplete != percent){
        	percentComplete = percent;
        	dirty = true;
            // The bar is set right away on the calling thread. The Runnable below sets it again on
            // the event thread.
            getProgressBar().setValue(percentComplete);
        }
        
        if(dirty){
        	SwingUtilities.invokeLater(new Runnable(){
		        public void run()
		        {
		            // Without a label, the event-thread refresh does nothing, including the
		            // progress bar update.
		            if (trLabel != null) {
		                setTimeRemaining();
		                setProgressBarValue();
		            }
		        }
	        });
        }
    }

    /**
     * Get the elapsed time for the task.
     * @return the elapsed time for the task.
     */
    public long getElapsedTime()
    {
        long elapsed = 0;
        if (startTime != null) {
            if (finishTime == null) {
                elapsed = new Date().getTime() - startTime.getTime();
            } else {
                elapsed = finishTime.getTime() - startTime.getTime();
            }
        }
        return elapsed;
    }
    
    /**
     * Has the deployment task started?
     * @return true if the deployment task has started.
     */
    public boolean isStarted()
    {
        return startTime!=null;
    }

    /**
     * Has the deployment task finished?
     * @return true if the deployment task has finished.
     */
    public boolean isFinished()
    {
        return finishTime!=null;
    }

    /**
     * Update the trLabel to reflect the timeRemaining value.
     */
    private void setTimeRemaining()
    {
        if (trLabel != null) {
        	// Milliseconds are truncated to whole minutes. For example, 5,400,000 ms is 90
        	// minutes, giving 1 hour and 30 minutes. The hours part is left out under an hour.
        	long mins = timeRemaining / 60000;
        	long hours = mins / 60;
        	long minutes = mins % 60;
        	StringBuffer tr = new StringBuffer();
        	if(!(hours == 0))
            {
        		tr.append(hours).append(' ').append(DeploymentTracker.resources.getString("Hours"));
        		tr.append(" ,");
            }
        	tr.append(minutes).append(' ').append(DeploymentTracker.resources.getString("Minutes"));
            trLabel.setText(tr.toString());
        }
    }

    /**
     * Set the trLabel used to display the time remaining.
     * @param trLabel the trLabel used to display the time remaining.
     */
    public void setTimeRemainingLabel(JLabel trLabel)
    {
        this.trLabel = trLabel;
        // Fills the new label at once instead of waiting for the next change.
        setTimeRemaining();
    }

    /**
     * Get the trLabel used to display the time remaining.
     * @return the trLabel used to display the time remaining.
     */
    public JLabel getTimeRemainingLabel()
    {
        return trLabel;
    }

    /**
     * Set the JProgressBar used to show progress.
     * @param pb the JProgressBar used to show progress.
     */
    public void setProgressBar(JProgressBar pb)
    {
        // pb must not be null. The 0 to 100 range matches percentComplete.
        this.pb = pb;
        this.pb.setMinimum(0);
        this.pb.setMaximum(100);
        setProgressBarValue();
    }
    
    /**
     * Get the JProgressBar used to show progress.
     * @return the JProgressBar used to show progress.
     */
    public JProgressBar getProgressBar() {
        // Created lazily so update can record a value before a bar is supplied.
        if(pb == null) {
            pb = new JProgressBar();
        }
        return pb; 
    }

    /**
     * Use percent complete to update the progress bar.
     */
    private void setProgressBarValue()
    {
    	getProgressBar().setValue(percentComplete);
    }

    /**
     * Sets the percentage of the deployment that is complete, until the next update.
     * @param percent the percentage
     */
    public void setPercentComplete(int percent)
    {
        percentComplete = percent;
        setProgressBarValue();
    }
    
    // Marks the tracker as cancelled.
    public void setCancelled(boolean cancelledBool){
    	// While cancelled, update reports 0 percent and 0 time remaining.
    	cancelled = cancelledBool;
    }
    
    private boolean isCancelled(){
    	return cancelled;
    }
}
