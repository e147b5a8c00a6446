package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.FileArray;
import com.ibm.jsdt.webserver.WebServer;

import java.util.Date;
import java.util.Locale;

/**
 * This class is used to tracker a single unit in deployment. A unit is a
 * task combined with a machine. A unit may have several applications on it.
 */
public class DeploymentUnitTracker
{
    private static final String copyright0 = "Licensed Materials - Property " //$NON-NLS-1$
                                                     + "of IBM"; //$NON-NLS-1$
    private static final String copyright1 = "5724-J10";  //$NON-NLS-1$
    private static final String copyright2 = "(C) Copyright IBM Corporation " //$NON-NLS-1$
                                                     + "2005 " //$NON-NLS-1$
                                                     + "All Rights Reserved."; //$NON-NLS-1$
    private static final String copyright3 = "US Government Users Restricted Rights "      //$NON-NLS-1$
                                                     + "- Use, duplication "  //$NON-NLS-1$
                                                     + "or disclosure "       //$NON-NLS-1$
                                                     + "restricted by GSA "   //$NON-NLS-1$
                                                     + "ADP Schedule "        //$NON-NLS-1$
                                                     + "Contract with IBM Corp."; //$NON-NLS-1$

    private DeploymentMachineTracker dmt;
    
    private Date      appStart  = null;
    private Date      appFinish = null;
    private long      pmTime;
    private long      jarSize;

    /**
     * Constructs a new deployment unit tracker.
     * @param pm the product model for which the operation will be performed.
     * @param offering the locale of the software jar.
     * @param dmt the machine tracker this unit belongs to.
     */
    public DeploymentUnitTracker(ProductModel pm, Locale offering, DeploymentMachineTracker dmt)
    {
    	this.dmt = dmt;
        // The description's install time is scaled by 60000, so it is taken as minutes. For
        // example, 15 becomes 900,000 ms.
        pmTime = pm.getDescription().getInstallTime() * 60000L;
        FileArray fa = pm.findFileArrayForSoftwareJar(offering);
        // With no software jar file array, jarSize stays 0.
        if (fa!=null) {
            jarSize = fa.length();
        }     
    }

    /**
     * Has the deployment unit started?
     * @return true if the deployment unit started.
     */
    public boolean isAppStarted()
    {
        return appStart!=null;
    }

    /**
     * Has the deployment unit finished?
     * @return true if the deployment unit finished.
     */
    public boolean isAppFinished()
    {
        return appFinish!=null;
    }
    
    /**
     * Deployment start an operation on an application.
     * @return the start time.
     */
    public Date startApp()
    {
        // Restarting clears any earlier finish, so the unit counts as running again.
        appStart = new Date();
        appFinish = null;
        return appStart;
    }

    /**
     * Deployment finished an operation on an application.
     * @return the finish time.
     */
    public Date finishApp()
    {
        // Only the first finish is kept. A finish with no start records zero elapsed time.
        if (!isAppFinished()) {
            appFinish = new Date();
            if (appStart==null) {
                appStart = appFinish;
            }
        }
        return appFinish;
    }

    /**
     * Get the start time.
     * @return the start time.
     */
    public Date getAppStart()
    {
        return appStart;
    }

    /**
     * Get the finish time.
     * @return the finish time.
     */
    public Date getAppFinish()
    {
        return appFinish;
    }

    /**
     * Get the elapsed time for the task.
     * @return the elapsed time for the task.
     */
    public long getElapsedTime()
    {
        long elapsed = 0;
        if (isAppStarted()) {
            if (isAppFinished()) {
                elapsed = appFinish.getTime() - appStart.getTime();
            } else {
                elapsed = new Date().getTime() - appStart.getTime();
            }
        }
        return elapsed;
    }
    
    /**
     * Get the estimated jar install time.
     * @return the estimated jar install time.
     */
    public long getEstimatedJarTime()
    {
        // A local machine needs no transfer, so jar time is 0.
        long jits = (dmt.isLocalMachine() ? 0 : WebServer.getEstimatedTransferTime(jarSize));
        return jits;
    }

    /**
     * Get the estimated install time for an application.
     * @return the estimated time for installing this application
     */
    synchronized
    public long getInstallTime()
    {
        // The estimate grows with elapsed time once a unit overruns, so remaining time never goes
        // negative. For example, an estimate of 10 min with 12 min elapsed gives 12 min, so 0
        // remains.
        return Math.max(pmTime + getEstimatedJarTime(), getElapsedTime());
    }
    
    /**
     * Get the estimated time remaining for this application.
     * @return the estimated time remaining for this application
     */
    synchronized
    public long getRemainingTime()
    {
        // A finished unit has nothing remaining, whatever its estimate.
        long ets = isAppFinished() ? 0 : getInstallTime() - getElapsedTime();
        return ets;
    }

    /**
     * Get the machine tracker this unit belongs to.
     * @return the deployment machine tracker.
     */
    public DeploymentMachineTracker getDeploymentMachineTracker() {
    	return this.dmt;
    }
}
