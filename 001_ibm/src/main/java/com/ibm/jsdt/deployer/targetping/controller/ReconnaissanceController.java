package com.ibm.jsdt.deployer.targetping.controller;

import com.ibm.jsdt.authentication.DeployerAuthenticationBroker;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.deployer.ITargetable;
import com.ibm.jsdt.deployer.TargetHostRegistry;
import com.ibm.jsdt.deployer.targetping.model.ReconnaissanceTargetModel;
import com.ibm.jsdt.main.ConfigurationManager;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Runs the reconnaissance of a session's target models: a lookup of each target, then a login
 * through remote access, then, where the model asks for it, an RMI loop test that sets up the
 * agent. A target model is finished when a step fails or the last step ends; once every target
 * model is finished, allComplete is called.
 */
public abstract class ReconnaissanceController implements ReconnaissanceListener {

    private ITargetable targetable;

    private TargetHostRegistry targetHostRegistry;

    private String operatingSystem;

    private Vector targetModels;

    private Set<ReconnaissanceTargetModel> finishedTargetModels;

    private List<ReconnaissanceThread> reconnaissanceThreads;

    private LinkedList<LookupReconnaissanceThread> lookupThreads = new LinkedList<LookupReconnaissanceThread>();

    private Timer dispatcher;

    private Timer progressMonitor;

    private DeployerAuthenticationBroker deployerAuthenticationBroker;

    private OperatingSystemIdentifier operatingSystemIdentifier;

    /**
     * Called once every target model of the session is finished.
     */
    protected abstract void allComplete();

    public void targetReplied(ReconnaissanceEvent event) {
        try {
            ReconnaissanceThread thread = (ReconnaissanceThread) event.getSource();
            // a thread completes once when it ends and again when its timer runs out
            thread.removeReconnaissanceListener(this);
            getReconnaissanceThreads().remove(thread);
            ReconnaissanceTargetModel tm = thread.getReconnaissanceTargetModel();
            if (tm == null || getFinishedTargetModels().contains(tm)) {
                return;
            }
            if (event.getType() == ReconnaissanceEvent.LOOKUP_EVENT) {
                LookupReconnaissanceThread lookup = (LookupReconnaissanceThread) thread;
                if (event.wasSuccessful()) {
                    if (getTargetHostRegistry() != null) {
                        getTargetHostRegistry().getHostnameCacheMap().put(lookup.getTargetName(), lookup.getIpAddress());
                    }
                    tm.setStatus(ReconnaissanceTargetModel.VALIDATING_TARGET_CREDENTIALS);
                    startThread(new RxaReconnaissanceThread(tm));
                } else {
                    tm.setAlias(lookup.getAlias());
                    tm.setStatus(lookup.hasAlias() ? ReconnaissanceTargetModel.HAS_ALIAS : ReconnaissanceTargetModel.LOOKUP_FAILURE);
                    reconnaissanceFinished(tm);
                }
            } else if (event.getType() == ReconnaissanceEvent.RXA_EVENT) {
                boolean reached = event.wasSuccessful() || tm.isLocalUntied();
                if (reached && tm.getStatus() == ReconnaissanceTargetModel.VALIDATING_TARGET_CREDENTIALS) {
                    if (event.wasSuccessful() && tm.shouldTestRmiLoop()) {
                        startThread(new RmiLoopReconnaissanceThread(tm));
                        return;
                    }
                    tm.setStatus(ReconnaissanceTargetModel.SUCCESS);
                }
                reconnaissanceFinished(tm);
            } else if (event.getType() == ReconnaissanceEvent.RMI_LOOP_EVENT) {
                reconnaissanceFinished(tm);
            }
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e);
        }
    }

    private void startThread(ReconnaissanceThread thread) {
        thread.addReconnaissanceListener(this);
        getReconnaissanceThreads().add(thread);
        thread.start();
    }

    private void reconnaissanceFinished(ReconnaissanceTargetModel tm) {
        tm.setDataCollectionDone(true);
        getFinishedTargetModels().add(tm);
    }

    /**
     * Queues a lookup thread; the dispatcher starts it.
     */
    protected void addLookupThread(LookupReconnaissanceThread thread) {
        synchronized (lookupThreads) {
            lookupThreads.add(thread);
        }
    }

    /**
     * Starts the dispatcher that starts the queued lookup threads.
     */
    protected void startDispatchers() {
        if (dispatcher == null) {
            dispatcher = new Timer(true);
            dispatcher.schedule(new TimerTask() {
                @Override
                public void run() {
                    LookupReconnaissanceThread thread;
                    do {
                        synchronized (lookupThreads) {
                            thread = lookupThreads.poll();
                        }
                        if (thread != null) {
                            thread.start();
                        }
                    } while (thread != null);
                }
            }, 0, 200);
        }
    }

    protected void haltDispatchers() {
        if (dispatcher != null) {
            dispatcher.cancel();
            dispatcher = null;
        }
        synchronized (lookupThreads) {
            lookupThreads.clear();
        }
    }

    /**
     * Starts the monitor that calls allComplete once every target model is finished.
     */
    protected void startProgressMonitor() {
        stopProgressMonitor();
        progressMonitor = new Timer(true);
        progressMonitor.schedule(new TimerTask() {
            @Override
            public void run() {
                if (getFinishedTargetModels().containsAll(getTargetModels())) {
                    cancel();
                    allComplete();
                }
            }
        }, 500, 500);
    }

    protected void stopProgressMonitor() {
        if (progressMonitor != null) {
            progressMonitor.cancel();
            progressMonitor = null;
        }
    }

    /**
     * Ends the session: stops the dispatchers and monitor, and drops the threads and target models.
     */
    public void endSession() {
        haltDispatchers();
        stopProgressMonitor();
        for (Iterator<ReconnaissanceThread> it = new ArrayList<ReconnaissanceThread>(getReconnaissanceThreads()).iterator(); it.hasNext();) {
            it.next().removeReconnaissanceListener(this);
        }
        getReconnaissanceThreads().clear();
        getTargetModels().clear();
        getFinishedTargetModels().clear();
    }

    /**
     * Writes the log messages that the reconnaissance left on each target model.
     */
    protected void logMessages(List targets) {
        for (Object target : targets) {
            Map<String, String[]> keys = ((ReconnaissanceTargetModel) target).getMessageKeysAndTokens();
            for (Map.Entry<String, String[]> entry : keys.entrySet()) {
                JSDTMessageLogger.logMessage(getMainManager().getResourceString(entry.getKey(), entry.getValue()));
            }
            keys.clear();
        }
    }

    public Vector getTargetModels() {
        if (targetModels == null) {
            targetModels = new Vector();
        }
        return targetModels;
    }

    protected Set<ReconnaissanceTargetModel> getFinishedTargetModels() {
        if (finishedTargetModels == null) {
            finishedTargetModels = Collections.synchronizedSet(new HashSet<ReconnaissanceTargetModel>());
        }
        return finishedTargetModels;
    }

    protected List<ReconnaissanceThread> getReconnaissanceThreads() {
        if (reconnaissanceThreads == null) {
            reconnaissanceThreads = Collections.synchronizedList(new ArrayList<ReconnaissanceThread>());
        }
        return reconnaissanceThreads;
    }

    public ITargetable getTargetable() {
        return targetable;
    }

    public void setTargetable(ITargetable targetable) {
        this.targetable = targetable;
    }

    public TargetHostRegistry getTargetHostRegistry() {
        return targetHostRegistry;
    }

    public void setTargetHostRegistry(TargetHostRegistry targetHostRegistry) {
        this.targetHostRegistry = targetHostRegistry;
    }

    /**
     * Sets the operating system of a session that has no targetable task.
     */
    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    /**
     * @return a new set of the schema names of the operating systems the session's targets may run:
     *         those of the targetable task, else the one set for the session, else every known one
     */
    public Set<String> getTaskOperatingSystems() {
        Set<String> result = new TreeSet<String>();
        if (getTargetable() != null) {
            result.addAll(getTargetable().getOperatingSystems());
        } else if (operatingSystem != null && operatingSystem.length() > 0) {
            result.add(operatingSystem);
        } else {
            result.addAll(OperatingSystemIdentifier.getSchemaNameToSuffixMap().keySet());
        }
        return result;
    }

    /**
     * @return the operating system assigned to the host, or "" if none is
     */
    protected String getOperatingSystem(String hostId) {
        return getConfigurationManager().getOperatingSystem(hostId);
    }

    /**
     * @return true if the credentials of a user are needed for a target on this machine
     */
    public boolean doesRequireLocalCredentials() {
        return getTargetable() != null
            && (getTargetable().areTiedCredentialsNeeded() || getTargetable().doesRequireLocalCredentials());
    }

    public DeployerAuthenticationBroker getDeployerAuthenticationBroker() {
        if (deployerAuthenticationBroker == null) {
            deployerAuthenticationBroker = (DeployerAuthenticationBroker) getMainManager().getAuthenticationBroker();
        }
        return deployerAuthenticationBroker;
    }

    public OperatingSystemIdentifier getOperatingSystemIdentifier() {
        if (operatingSystemIdentifier == null) {
            operatingSystemIdentifier = new OperatingSystemIdentifier();
        }
        return operatingSystemIdentifier;
    }

    public String getResourceString(String key) {
        return getMainManager().getResourceString(key);
    }

    protected MainManager getMainManager() {
        return MainManager.getMainManager();
    }

    protected ConfigurationManager getConfigurationManager() {
        return getMainManager().getConfigurationManager();
    }
}
