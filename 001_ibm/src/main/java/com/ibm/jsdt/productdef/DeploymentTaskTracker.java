package com.ibm.jsdt.productdef;

import com.ibm.jsdt.deployer.Deployable;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.splitpane.AbstractMachine;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

/**
 * This class is used to tracker a task in deployment.
 */
public class DeploymentTaskTracker
{
    private static final String copyright0 = "Licensed Materials - Property of IBM";  //$NON-NLS-1$
    private static final String copyright1 = "5724-J10";  //$NON-NLS-1$
    private static final String copyright2 = "(C) Copyright IBM Corporation 2005 "   //$NON-NLS-1$
                                                               + "All Rights Reserved."; //$NON-NLS-1$
    private static final String copyright3 = "US Government Users Restricted Rights "      //$NON-NLS-1$
                                                               + "- Use, duplication "  //$NON-NLS-1$
                                                               + "or disclosure "       //$NON-NLS-1$
                                                               + "restricted by GSA "   //$NON-NLS-1$
                                                               + "ADP Schedule "        //$NON-NLS-1$
                                                               + "Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Keyed by machine name, so a later machine with the same name replaces the earlier entry, and
     * dmts.size() counts distinct names.
     */
    private HashMap   dmts       = new HashMap();
    private Date      startTime  = null;
    private Date      finishTime = null;
    /**
     * Each machine tracker sits in exactly one of pending, started or finished. It moves pending
     * to started to finished, or straight from pending to finished.
     */
    private HashSet   pending;
    private HashSet   started;
    private HashSet   finished;
    private DeploymentTracker dt;
    
    /**
     * Constructs a new deployment task tracker.
     * @param dep the deployment whose task will be tracked.
     * @param dt the deployment tracker responsible for tracking all tasks.
     */
    public DeploymentTaskTracker(Deployable dep, DeploymentTracker dt)
    {
        this.dt = dt;
        Vector software = dep.getGroup().getSoftware();
        Vector machines = dep.getGroup().getMachines();
        int i;
        for (i=0; i<machines.size(); i++) {
            AbstractMachine machine = (AbstractMachine) machines.elementAt(i);
            DeploymentMachineTracker dmt = new DeploymentMachineTracker(machine,
                                                                        software,
                                                                        dep.getGroup().getLocale(),
                                                                        this);
            dmts.put(machine.getMachineName(), 
                     dmt);            
        }
        // Every machine begins pending, so a task with no machines never starts or finishes
        // through these callbacks.
        pending = new HashSet(dmts.values());
        started = new HashSet();
        finished = new HashSet();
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
        DeploymentMachineTracker dmt = (DeploymentMachineTracker) dmts.get(machineName); 
        if (dmt != null) {
            dmt.startApp(appName);
        }
    }

    /**
     * Mark this machine as started.
     * @param dmt the machine to mark as started.
     */
    void machineStarted(DeploymentMachineTracker dmt)
    {
        // The started set is the one lock guarding all three sets and the task start and finish
        // times. getInstallTime and getRemainingTime take the same lock.
        synchronized (started) {
            // Only a pending machine can start, so a repeat start or a start after finishing is
            // ignored.
            if (pending.remove(dmt)) {
                started.add(dmt);
                // The first machine to start fixes the task start time, and the deployment tracker
                // is told only once.
                if (startTime==null) {
                    startTime = dmt.getStartTime();
                    dt.taskStarted(this);
                }
            }
        }
    }

    /**
     * This method is called when the deployable finishes an operation on
     * an application.  The name uniquely identifies the application to
     * install on the machine.
     * @param machineName the name of the machine on which the operation finishes.
     * @param appName the name of the application.
     */
    public void finishApp(String machineName, String appName)
    {
        DeploymentMachineTracker dmt = (DeploymentMachineTracker) dmts.get(machineName); 
        if (dmt != null) {
            dmt.finishApp(appName);
        }
    }

    /**
     * Mark this machine as finished.
     * @param dmt the machine to mark as finished.
     */
    void machineFinished(DeploymentMachineTracker dmt)
    {
        synchronized (started) {
            // A machine may finish without ever having started, so it is taken from pending in
            // that case.
            if (!started.remove(dmt)) {
                pending.remove(dmt);
            }
            finished.add(dmt);
            // The task finishes when every machine is in finished. The finish time is that of the
            // machine completing the set.
            if (finished.size()==dmts.size()) {
                finishTime = dmt.getFinishTime();
                dt.taskFinished(this);
            }
        }
    }

    /**
     * This method is called when the deployable finishes an operation
     * on a machine. The name uniquely identifies the machine the 
     * deployment is running.
     * @param machineName the name of the machine on which the task finishes.
     */
    public void finishMachine(String machineName)
    {
        DeploymentMachineTracker dmt = (DeploymentMachineTracker) dmts.get(machineName); 
        if (dmt != null) {
            dmt.finishAllApps();
        }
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
     * Get the elapsed time for the deployment task.
     * @return the elapsed time for the deployment task.
     */
    public long getElapsedTime()
    {
        long elapsed = 0;
        if (isStarted()) {
            if (isFinished()) {
                elapsed = finishTime.getTime() - startTime.getTime();
            } else {
                // Still running, so elapsed time is measured up to now.
                elapsed = new Date().getTime() - startTime.getTime();
            }
        }
        return elapsed;
    }

    /**
     * Get the estimated install time for an entire task.
     * @return the estimated time for installing for the task
     */
    public long getInstallTime()
    {
        long ets = 0;
        synchronized(started) {
            // Max targets must parse as a positive integer. Non-numeric text throws
            // NumberFormatException, and zero would divide by zero below.
            int maxTargets = Integer.parseInt(MainManager.getMainManager().getConfigurationManager().getMaxTargets());
            long mits = 0;
            for(Iterator it = pending.iterator(); it.hasNext(); ) {
                DeploymentMachineTracker dmt = (DeploymentMachineTracker) it.next();
                mits = Math.max(mits, dmt.getInstallTime());
            }
            for(Iterator it = started.iterator(); it.hasNext(); ) {
                DeploymentMachineTracker dmt = (DeploymentMachineTracker) it.next();
                mits = Math.max(mits, dmt.getInstallTime());
            }
            for(Iterator it = finished.iterator(); it.hasNext(); ) {
                DeploymentMachineTracker dmt = (DeploymentMachineTracker) it.next();
                mits = Math.max(mits, dmt.getInstallTime());
            }
            // Machines are taken to run in batches of maxTargets, so the estimate is the slowest
            // machine times the rounded-up batch count. For example, 5 machines with maxTargets 2
            // give (5+1)/2 = 3 batches, and a slowest machine of 10 min gives 30 min.
            ets = mits * ((pending.size() + started.size() + finished.size() + maxTargets - 1) / maxTargets);
        }        
        return (ets);
    }
    
    /**
     * Gets the estimated time remaining for an entire task.
     * @return the estimated time remaining for the task
     */
    public long getRemainingTime()
    {
        long rts = 0;
        long mrt = 0;
        // A finished task has nothing remaining.
        if(!isFinished()){
            synchronized(started){
                int maxTargets = Integer.parseInt(MainManager.getMainManager().getConfigurationManager().getMaxTargets());
                long mps = 0;
                for (Iterator it = pending.iterator(); it.hasNext();) {
                    DeploymentMachineTracker dmt = (DeploymentMachineTracker) it.next();
                    mps = Math.max(mps, dmt.getInstallTime());
                }
                // Pending machines still need full batches, for example 3 pending with maxTargets
                // 2 gives 2 batches. The longest remaining time among started machines is added,
                // and finished machines add nothing.
                mps = mps * ((pending.size() + maxTargets - 1) / maxTargets);
                for (Iterator it = started.iterator(); it.hasNext();) {
                    DeploymentMachineTracker dmt = (DeploymentMachineTracker) it.next();
                    mrt = Math.max(mrt, dmt.getRemainingTime());
                }
                rts = mps + mrt;
            }
        }
        return (rts);
    }

    /**
     * Get the start time.
     * @return the start time.
     */
    public Date getStartTime()
    {
        return startTime;
    }

    /**
     * Get the finish time.
     * @return the finish time.
     */
    public Date getFinishTime()
    {
        return finishTime;
    }
}
