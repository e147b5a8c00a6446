package com.ibm.jsdt.deployer.targetping.controller;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.deployer.AbstractHostnamesPanel;
import com.ibm.jsdt.deployer.TargetHostRegistry;
import com.ibm.jsdt.deployer.componentregistry.WizardComponentRegistry;
import com.ibm.jsdt.deployer.targetping.model.TargetModel;
import com.ibm.jsdt.deployer.targetping.model.TargetModelSorter;
import com.ibm.jsdt.deployer.targetping.view.TargetTableView;
import com.ibm.jsdt.main.MainManager;

import java.awt.Cursor;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * Used to track reconnaissance threads and their results.
 * Reconnaissance threads are started through this controller
 */
public class TargetController implements ReconnaissanceListener{

    private static final String copyright = "(C) Copyright Example Vendor 2005.";

    private TargetHostRegistry targetHostRegistry;
    private String taskOperatingSystem;
    private TargetTableView view;
    private Timer progressMonitor;
    private Vector targetModels;
    private HashSet finishedTargetModels;
    private ArrayList reconnaissanceThreads;
    private boolean columnSortingAllowed;
    private TargetModelSorter columnSorter;
    private int preferredDialogHeight;
    private AbstractHostnamesPanel deploymentWizardPanel;

    public TargetController(AbstractHostnamesPanel deploymentWizardPanel){
        this.setDeploymentWizardPanel(deploymentWizardPanel);
    }


    /**
     * Begin a new targetping session.
     * Starts a new threaded session target pings using the TargetHostRegistry passed in.
     *
     * @param targetHostRegistry
     * @param taskOperatingSystem the operating system of the task
     */
    public void runSession(TargetHostRegistry targetHostRegistry, String taskOperatingSystem){
        this.setTargetHostRegistry(targetHostRegistry);
        this.setTaskOperatingSystem(taskOperatingSystem);
        // Runs off the caller's thread because it builds models, the view and threads; Swing work
        // is passed to invokeLater.
        new Thread(){
            public void run(){
                // Reads the registry set above, so it must follow setTargetHostRegistry.
                updatePreferredDialogHeight();
                // Sorting stays off until the progress monitor sees every target finished.
                setColumnSortingAllowed(false);
                TargetModel targetModel = null;
                TargetHostRegistry hostRegistry = getTargetHostRegistry();
                Vector recMenu = hostRegistry.toVector();
                Iterator iterator = recMenu.iterator();
                while (iterator.hasNext()){
                    // One model per registry host, carrying the task OS and the panel's install
                    // task.
                    targetModel = new TargetModel((String)iterator.next(),getTaskOperatingSystem(),getDeploymentWizardPanel().getInstallTask());
                    getTargetModels().add(targetModel);
                }
                // The view must exist before any thread starts, since reconnaissanceFinished
                // refreshes it.
                setTargetTableView(new TargetTableView(TargetController.this));
                showTargetTable();
                LookupReconnaissanceThread lookupReconnaissanceThread = null;
                // Polls every 500 ms; with no hosts the first tick finds nothing outstanding and
                // marks the view done.
                startProgressMonitor();
                // Start lookup reconnaissance for each target:
                iterator = getTargetModels().iterator();
                while (iterator.hasNext()){
                    // Each lookup thread gets the registry so it can read the alias map.
                    lookupReconnaissanceThread = new LookupReconnaissanceThread((TargetModel)iterator.next(), getTargetHostRegistry());
                    lookupReconnaissanceThread.addReconnaissanceListener(TargetController.this);
                    // Tracked so endSession can detach this controller; RMI threads started later
                    // are not added to this list.
                    synchronized (getReconnaissanceThreads()){
                        getReconnaissanceThreads().add(lookupReconnaissanceThread);
                    }
                    lookupReconnaissanceThread.start();
                }
            }
        }.start();
    }

    /**
     * Set the WizardPanel associated with this TargetController to a wait cursor.
     *
     * @param wait true if setting waiting cursor.
     */
    public void setWizardPanelWaitCursor(final boolean wait){
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                if(wait){
                    getDeploymentWizardPanel().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                }
                else {
                    getDeploymentWizardPanel().setCursor(Cursor.getDefaultCursor());
                }
            }
        });

    }

    /**
     * Registers and makes visible the TargetTableView.
     */

    final void showTargetTable(){
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                // Registration and showing run on the Swing event thread.
                getDeploymentWizardPanel().getWizardComponentRegistry().registerPopupWindow(TargetController.this.getTargetTableView());
                TargetController.this.getTargetTableView().setVisible(true);
            }
        });
    }

    /**
     * Callback that is notified when a server replies to a ping. Determines
     * whether the thread that was finished was a lookup thread or RMI thread
     * and does specific tasks for each thread type.
     */
    public void targetReplied(ReconnaissanceEvent reconnaissanceEvent){
        // Called on a reconnaissance or timer thread; any exception is logged here instead of
        // reaching the firing thread.
        try {
            if (reconnaissanceEvent != null){
                TargetModel targetModel = reconnaissanceEvent.getTargetModel();
                if (reconnaissanceEvent.getType() == ReconnaissanceEvent.LOOKUP_EVENT){
                    // Must be set before the RMI thread starts, because it chooses the local agent
                    // or RMI from this flag.
                    targetModel.setIsLocalHost( reconnaissanceEvent.getInformationBoolean());
                    targetModel.setIsResolved(((InetAddress)reconnaissanceEvent.getInformationObject())!= null);
                    LookupReconnaissanceThread lookupReconnaissanceThread = (LookupReconnaissanceThread)(reconnaissanceEvent.getSource());
                    targetModel.setAlias(lookupReconnaissanceThread.getAlias());
                    // Success means resolved or local, and no alias; only then is the agent
                    // probed, and the RMI event finishes the target.
                    if (reconnaissanceEvent.wasSuccessful()){
                        RMIReconnaissanceThread rmiReconnaissanceThread = new RMIReconnaissanceThread(targetModel);
                        rmiReconnaissanceThread.addReconnaissanceListener(this);
                        rmiReconnaissanceThread.start();
                        // Maps the target name to its resolved address, or to the name itself when
                        // the target is local but unresolved.
                        this.getTargetHostRegistry().getHostnameCacheMap().put(lookupReconnaissanceThread.getTargetName(), lookupReconnaissanceThread.getIpAddress());
                    }
                    else {
                        // Unresolved or aliased targets finish here with no RMI probe.
                        reconnaissanceFinished(reconnaissanceEvent,targetModel);
                    }
                }
                else if (reconnaissanceEvent.getType() == ReconnaissanceEvent.RMI_EVENT){
                    // RMI success means an agent connection was obtained.
                    targetModel.setIsIIARunning(reconnaissanceEvent.wasSuccessful());
                    if (reconnaissanceEvent.wasSuccessful()){
                        RMIReconnaissanceThread rmiReconnaissanceThread = (RMIReconnaissanceThread)(reconnaissanceEvent.getSource());
                        targetModel.setActualOperatingSystem(rmiReconnaissanceThread.getOperatingSystem());
                        targetModel.setInUse(rmiReconnaissanceThread.isIiaInUse());
                        targetModel.setAgentVersion(rmiReconnaissanceThread.getAgentVersion());
                    }
                    // Every RMI event finishes its target, so each target reaches
                    // finishedTargetModels once, through either the lookup or the RMI path.
                    reconnaissanceFinished(reconnaissanceEvent,targetModel);
                }
            }
        }
        catch (Exception e){
            JSDTMessageLogger.logMessage("",e);
        }

    }

    /*
     * Callback that does the same set of tasks done by all RMI and lookup reconnaissance
     * threads that finish.
     *
     * @param TargetModel that finished.
     * @param ReconnaissanceEvent which finished.
     */
    private void reconnaissanceFinished(EventObject reconnaissanceEvent, TargetModel targetModel){
        targetModel.setDataCollectionDone(true);
        this.getTargetTableView().refresh();
        // The progress monitor compares this set against targetModels.
        synchronized (this){
            this.getFinishedTargetModels().add(targetModel);
        }
        ReconnaissanceThread reconnaissanceThread =(ReconnaissanceThread)(reconnaissanceEvent.getSource());
        // The source is the thread of the final event; a lookup thread that led to an RMI probe
        // stays in the list until endSession.
        reconnaissanceThread.removeReconnaissanceListener(this);
        synchronized (this.getReconnaissanceThreads()){
            this.getReconnaissanceThreads().remove(reconnaissanceThread);
        }
        reconnaissanceThread = null;
    }

    /**
     * Synchronized set of sort that delegates to a private
     * ColumnSorter.
     *
     * @param columnToSort column number to sort.
     * @param isAscending whether or not the sort is ascending.
     */
    public synchronized void sortTargetModelsByColumn(int columnToSort, boolean isAscending){
        // Synchronized on this controller so sort requests do not interleave on the shared Vector.
        this.getColumnSorter().sortTargetModels(this.getTargetModels(), columnToSort, isAscending);
    }

    /**
     * Starts timer to monitor when all threads have started and finished. When
     * all threads have finished, mark the table view done and allow sorting.
     */
    final void startProgressMonitor(){
        final TargetController targetController = this;
        getProgressMonitor().schedule(new TimerTask(){
            public void run(){
                // True once every model has finished through either path.
                boolean allFinished;
                synchronized (TargetController.this){
                    allFinished = getFinishedTargetModels().containsAll(getTargetModels());
                }
                if (allFinished){
                    getTargetTableView().done();
                    setColumnSortingAllowed(true);
                    stopProgressMonitor();
                }
            }
        }, 500, 500);
    }

    /**
     * Stops and nulls the progress monitor.
     */
    final void stopProgressMonitor(){
        this.getProgressMonitor().cancel();
        // Cleared so getProgressMonitor makes a new Timer next session; a cancelled Timer rejects
        // new tasks.
        progressMonitor =null;
    }

    /**
     * Stop the progress monitor, detach from all threads and clear the session
     * data. This is basically used for cleanup.
     */
    public void endSession(){
        new Thread(){
            public void run(){
                // Cleanup runs off the caller's thread; the cursor reset below is queued
                // separately and may run first.
                stopProgressMonitor();
                ReconnaissanceThread reconnaissanceThread = null;
                synchronized (getReconnaissanceThreads()){
                    Iterator iterator = getReconnaissanceThreads().iterator();
                    while (iterator.hasNext()){
                        reconnaissanceThread = (ReconnaissanceThread)iterator.next();
                        reconnaissanceThread.removeReconnaissanceListener(TargetController.this);
                    }
                }
                getTargetModels().clear();
                getReconnaissanceThreads().clear();
                getFinishedTargetModels().clear();
            }
        }.start();
        setWizardPanelWaitCursor(false);
    }

    /**
     * Calculate and update the preferred height of the target table dialog
     */
    final void updatePreferredDialogHeight(){
        // 30 per host plus 150, capped at 500: 5 hosts give 300; 12 give 510, which becomes 500.
        preferredDialogHeight = (getTargetHostRegistry().toVector().size() * 30) + 150;
        preferredDialogHeight = preferredDialogHeight < 500 ? preferredDialogHeight : 500;
    }

    /**
     * @return preferredDialogHeight.
     */
    public int getPreferredDialogHeight(){
        return preferredDialogHeight;
    }

    /*
     * Get and lazily initialize progressMonitor.
     *
     * @return the progressMonitor
     */
    private Timer getProgressMonitor(){
        if (progressMonitor == null){
            // Daemon timer so polling does not keep the JVM alive.
            progressMonitor = new Timer(true);
        }
        return progressMonitor;
    }

    /**
     * whether or not column sorting is allowed.
     *
     * @return <code>true</code> if column sorting allowed.
     */
    public boolean isColumnSortingAllowed(){
        return columnSortingAllowed;
    }

    /**
     * Set whether column sorting is allowed.
     *
     * @param columnSortingAllowed set whether or not column sorting is allowed.
     */
    public void setColumnSortingAllowed(boolean columnSortingAllowed){
        this.columnSortingAllowed = columnSortingAllowed;
    }

    /**
     * Set this TargetController's TargetHostRegistry.
     *
     * @param host
     */
    public void setTargetHostRegistry(TargetHostRegistry host){
        this.targetHostRegistry = host;
    }

    /**
     * Get the TargetHostRegistry associated with this TargetController.
     *
     * @return targetHostRegistry
     */
    public TargetHostRegistry getTargetHostRegistry(){
        return targetHostRegistry;
    }

    /**
     * Set the operating system associated with the task for this TargetController.
     *
     * @param taskOperatingSystem
     */
    public void setTaskOperatingSystem(String taskOperatingSystem){
        this.taskOperatingSystem = taskOperatingSystem;
    }

    /**
     * Get the operating system associated with the task for this TargetController.
     *
     * @return taskOperatingSystem
     */
    public String getTaskOperatingSystem(){
        return taskOperatingSystem;
    }

    /*
     * Set this TargetController's TargetTableView.
     *
     * @param view The TargetTavleView.
     */
    final void setTargetTableView(TargetTableView view){
        this.view = view;
    }

    /**
     * Get this TargetController's TargetTableView.
     * @return the TargetTableView for this TargetController.
     */
    public TargetTableView getTargetTableView(){
        return view;
    }

    /**
     * Get the targetModels associated with the TargetController.
     * This will return and possibly initialize the targetModels.
     *
     * @return the the targetModels Vector.
     */
    public Vector getTargetModels(){
        if (targetModels == null){
            targetModels = new Vector();
        }
        return targetModels;
    }

    /**
     * Get and lazily initialize finishedTargetModels.
     *
     * @return the finishTargetModels.
     */
    final HashSet getFinishedTargetModels(){
        if (finishedTargetModels == null){
            finishedTargetModels = new HashSet();
        }
        return finishedTargetModels;
    }

    /**
     * Get and lazily initialize reconnaissanceThreads.
     *
    * @return ArrayList of the currently running reconnaissance threads
    */
    final ArrayList getReconnaissanceThreads(){
        if (reconnaissanceThreads == null){
            reconnaissanceThreads = new ArrayList();
        }
        return reconnaissanceThreads;
    }

    /*
     * Gets this TargetController's TargetModelSorter for sorting the
     * TargetModels when the view columns are slicked on..
    *
    * @return TargetModelSorter
    */
    public TargetModelSorter getColumnSorter(){
        if(columnSorter == null){
            columnSorter = new TargetModelSorter();
        }
        return columnSorter;
    }

    /**
     * Looks up the resource string for the key specified by <code>label</code>
     * and returns it.
     * @param label The key for a resource String.
     * @return The value of the key specified by <code>label</code>.
     */
    public String getResourceString(String label){
        return MainManager.getMainManager().getResourceString(label);
    }

    /**
     * Retrieves the WizardPanels ComponentRegistry so that the view can registry itself.
     *
     * @return the WizardComponentRegistry for the underlying panel
     */
    public WizardComponentRegistry getWizardComponentRegistry(){
        return this.getDeploymentWizardPanel().getWizardComponentRegistry();
    }

    /**
     * @return Returns the deploymentWizardPanel.
     */
    public AbstractHostnamesPanel getDeploymentWizardPanel() {
        return deploymentWizardPanel;
    }

    /**
     * @param deploymentWizardPanel The deploymentWizardPanel to set.
     */
    public void setDeploymentWizardPanel(AbstractHostnamesPanel deploymentWizardPanel) {
        this.deploymentWizardPanel = deploymentWizardPanel;

    }



}
