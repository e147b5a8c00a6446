package com.ibm.jsdt.agentdispose.controller;

import com.ibm.jsdt.agentdispose.model.DisposeAgentModel;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.common.TraceLoggerAspect;
import com.ibm.jsdt.deployer.Deployable;
import com.ibm.jsdt.deployer.targetping.model.TestConnectionsTargetModel;
import com.ibm.jsdt.main.ConfigurationManager;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.rxa.IiaActivator;
import com.ibm.jsdt.task.InstallTask;
import com.ibm.jsdt.task.JsdtTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * <p>
 * This class tracks all of the IIA agents that are running on remote machines. It keeps track of all the agents that
 * have been activated as well as the agents that have been deactivated.
 * </p>
 * <p>
 * The remote agent tracker also has the ability to clean up open agents. All active agents are queued for
 * deletion.
 * </p>
 */
public class RemoteAgentTracker implements DisposeStatusChangedListener {

    public static final String copyright = "(C) Copyright Example Vendor 2009.";
    
    /**
     * Keeps a set of all registered DisposeAgentModels.
     */
    private Set<DisposeAgentModel> disposeAgentModels;
    /**
     * Keeps a set of all of the activated agents.
     */
    private Set<String> activatedAgentNames;
    /**
     * Keeps a set of all of the deactivated (disposed) agents. This is based on feedback received from the
     * DisposeController.
     */
    private Set<String> deactivatedAgentNames;
    /**
     * References the DisposeController used for removing agents that are no longer needed.
     */
    private DisposeController disposeController;
    
    /**
     * Maps the hostname of a pending agent to the activator that was used to activate the agent on that host. Only a
     * single agent is kept per host. The hostname is mapped to its canonical hostname.
     */
    private Map<String, IiaActivator> pendingAgentMap;
    
    /**
     * Maps the canonical hostname of a target to its TestConnectionsTargetModel.
     */
    private Map<String, TestConnectionsTargetModel> targetModelMap;

    /**
     * Set once the disposal of all active agents has been triggered. Agents activated afterwards are queued for
     * disposal right away.
     */
    private boolean disposeSentryOpen;

    /**
     * Constructs and initializes the model and its private data structures.
     */
    public RemoteAgentTracker() {
        super();
        // Insertion order is kept for the models. Iterating any of these synchronized wrappers
        // requires holding the wrapper's lock.
        disposeAgentModels = Collections.synchronizedSet(new LinkedHashSet<DisposeAgentModel>());
        activatedAgentNames = Collections.synchronizedSet(new HashSet<String>());
        deactivatedAgentNames = Collections.synchronizedSet(new HashSet<String>());
        pendingAgentMap = Collections.synchronizedMap(new HashMap<String, IiaActivator>());
        targetModelMap = Collections.synchronizedMap(new HashMap<String, TestConnectionsTargetModel>());
        disposeSentryOpen = false;
    }

    /**
     * Indicates if there is an agent that is not disposed.
     *
     * @return boolean
     */
    public boolean hasActiveAgents() {
        // True only while some activated name is missing from the deactivated set.
        return !allDisposed();
    }

    /**
     * Tells the dispose controller to add this listener to the list of listeners to be notified when this event occurs
     * to keep track of when the agent is disposed.
     *
     * @param listener
     */
    public void addDisposeStatusChangeListener(DisposeStatusChangedListener listener) {
        getDisposeController().addDisposeStatusChangeListener(listener);
    }

    /**
     * An agent has been activated. It needs to be added to the appropriate collections to keep track of it.
     *
     * @param agentModel
     */
    public void addActiveAgent(DisposeAgentModel agentModel) {
        // Agents on the local machine are never tracked, so they never count as active.
        if (!LocalHostChecker.isLocalMachine(agentModel.getHostId())) {
            // A new agent on a host whose earlier agent was disposed is active again.
            getDeactivatedAgentNames().remove(agentModel.getCanonicalName());
            disposeAgentModels.add(agentModel);
            getActivatedAgentNames().add(agentModel.getCanonicalName());
            // Once the agent is found, it is no longer pending
            removePendingAgent(agentModel.getCanonicalName());
            // Once disposal of all agents has started, a newly activated agent is queued right
            // away. removeActiveAgent sees the open sentry and always queues it.
            if (isDisposeSentryOpen()) {
                removeActiveAgent(agentModel);
            }
        }
    }

    /**
     * Indicates if an agent has already been activated.
     *
     * @param hostname
     * @return boolean
     */
    public boolean isAgentActive(String hostname) {
        boolean isActive = false;
        synchronized (activatedAgentNames) {
            isActive = activatedAgentNames.contains(BeanUtils.getCanonicalHostName(hostname));
        }
        return isActive;
    }

    /**
     * Opens the dispose sentry and queues all active agents for disposal.
     */
    public void removeActiveAgents() {
        setDisposeSentryOpen(true);
        // The sentry is opened before queueing, so an agent that is activated while the queue is
        // built still gets queued through addActiveAgent. The controller receives a copy because
        // cleanup events remove models from disposeAgentModels while it works.
        Set<DisposeAgentModel> agentsToQueue;
        synchronized (disposeAgentModels) {
            agentsToQueue = new HashSet<DisposeAgentModel>(disposeAgentModels);
        }
        getDisposeController().queueAgents(agentsToQueue);
    }

    /**
     * Queues the agent for disposal if the dispose sentry is open or no remaining task targets the agent's host.
     *
     * @param agentModel
     */
    public void removeActiveAgent(DisposeAgentModel agentModel) {
        // With the sentry closed, an agent is queued only when no remaining task still targets its
        // host.
        if (isDisposeSentryOpen() || !isRemoteAgentNeeded(agentModel.getHostId())) {
            getDisposeController().queueAgent(agentModel);
        }
    }

    /**
     * Called when an agent has been disposed. This class will remove the agent from the set of active agents and
     * record it as deactivated.
     *
     * @param agent
     */
    private void deleteAgent(DisposeAgentModel agent) {
        // The target model is dropped together with the agent, and the name is recorded as
        // deactivated until clear() or a new activation on the host.
        disposeAgentModels.remove(agent);
        removeTargetModel(agent.getCanonicalName());
        getDeactivatedAgentNames().add(agent.getCanonicalName());
    }

    /**
     * If no remaining task on a remote machine targets the agent, then the agent is not needed.
     *
     * @param remoteComputer to examine
     * @return true if any remaining task targets the remoteComputer.
     */
    public synchronized boolean isRemoteAgentNeeded(String remoteComputer) {
        boolean result = false;
        // The local machine never counts as needed, and addActiveAgent never tracks it either.
        if (LocalHostChecker.isLocalMachine(remoteComputer)) {
            // This agent cannot be dynamically removed
            result = false;
        } else {
            // RemoteComputer might be specified differently: IP, fully qualified DNS, shortname...
            Set<String> targetNames = new HashSet<String>();
            targetNames.add(remoteComputer);
            // Task targets may name the same machine by IP, fully qualified name or short name, so
            // all known aliases are compared.
            targetNames.addAll(getConfigurationManager().getHostnameCacheMap().getAliases(remoteComputer, false));

            for (InstallTask task : getRemainingTasks()) {
                // The non-short-circuit OR keeps scanning, but the result becomes true as soon as
                // any remaining task targets the host under any of its names.
                result |= !Collections.disjoint(targetNames, task.getTargetHostRegistry().toVector());
            }
        }

        return result;
    }

    /**
     * @return List<InstallTask> that have not been completed. Note, this method calls getSelectedTasks().
     */
    private List<InstallTask> getRemainingTasks() {
        List<InstallTask> remainingTasks = new ArrayList<InstallTask>();
        for (InstallTask task : getSelectedTasks()) {
            // Tasks with status 2 or 3 are no longer treated as remaining.
            if (!(task.getStatus() == Deployable.COMPLETED || task.getStatus() == Deployable.FAILED)) {
                remainingTasks.add(task);
            }
        }
        // The task current being executed is still technically selected, but must be excluded from the list
        JsdtTask currentTask = getMainManager().getCurrentTask();
        if ((currentTask != null) && (currentTask instanceof InstallTask)) {
            // The task now running does not count as remaining, so its target host alone does not
            // keep an agent alive.
            remainingTasks.remove((InstallTask) currentTask);
        }
        return remainingTasks;
    }

    /**
     * @return List<InstallTask> of the selected install tasks.
     */
    private List<InstallTask> getSelectedTasks() {
        List<InstallTask> tasks = new ArrayList<InstallTask>();

        // While the deployer runs, its model supplies the selected tasks. Otherwise the task
        // manager's tasks are filtered by their selected flag.
        if (MainManager.getMainManager().isDeployerRunning()){
            List<Deployable> deployables = getMainManager().getConfigurationManager().getDeployerModel().getSelectedTasks();
            for (Deployable dep : deployables){
                if (dep instanceof InstallTask){
                    tasks.add((InstallTask) dep);
                }
            }
        } else {
            List<JsdtTask> selectedTasks = MainManager.getMainManager().getTaskManager().getTasks();
            for (JsdtTask task : selectedTasks) {
                if (task.isTaskSelected() && (task instanceof InstallTask)) {
                    tasks.add((InstallTask) task);
                }
            }
        }        
        return tasks;
    }

    /**
     * Clears the agent listings and resets any map or listing associated with agents. Also creates and sets up the
     * DisposeController.
     */
    public void clear() {
        disposeAgentModels.clear();
        getActivatedAgentNames().clear();
        getDeactivatedAgentNames().clear();
        getPendingAgentMap().clear();
        targetModelMap.clear();
        
        // Close the dispose sentry again
        setDisposeSentryOpen(false);

        // The tracker registers itself with the reinitialised controller so that it still gets
        // cleanup events.
        getDisposeController().init();
        getDisposeController().addDisposeStatusChangeListener(this);

        // Cached RMI ports are reset together with the agent state.
        getConfigurationManager().getRmiPortMap().clear();
    }

    /**
     * Accessor
     *
     * @return Set<DisposeAgentModel>
     */
    public Set<DisposeAgentModel> getDisposeTargetModels() {
        // Returns the live set, not a copy; callers that iterate it must synchronize on it.
        return this.disposeAgentModels;
    }

    /**
     * Lazy instantiates the DisposeController
     *
     * @return DisposeController
     */
    public DisposeController getDisposeController() {
        if (disposeController == null) {
            disposeController = new DisposeController();
            disposeController.addDisposeStatusChangeListener(this);
        }
        return disposeController;
    }

    /**
     * Removes the agent that has been disposed and adds it to the deactivatedAgentNames field.
     *
     * @param e
     */
    public void processStatusChanged(DisposeEvent e) {
        if (e.getEventType() == DisposeEvent.CLEANUP_EVENT) {
            // Only cleanup events remove an agent; all other event types are ignored.
            deleteAgent(e.getDisposeAgentModel());
        }
    }

    /**
     * @return MainManager
     */
    public MainManager getMainManager() {
        return MainManager.getMainManager();
    }

    /**
     * @return ConfigurationManager
     */
    public ConfigurationManager getConfigurationManager() {
        return getMainManager().getConfigurationManager();
    }

    /**
     * Accessor
     *
     * @return Set<DisposeAgentModel>
     */
    public Set<DisposeAgentModel> getDisposeAgentModels() {
        // Returns the same live set as getDisposeTargetModels.
        return disposeAgentModels;
    }

    /**
     * Accessor
     * 
     * @return Set<String>
     */
    public Set<String> getActivatedAgentNames() {
        return activatedAgentNames;
    }

    /**
     * Accessor
     * 
     * @return Set<String>
     */
    public Set<String> getDeactivatedAgentNames() {
        return deactivatedAgentNames;
    }

    /**
     * Determines if all agents have been disposed.
     *
     * @return boolean true if all agents have been disposed.
     */
    public boolean allDisposed() {
        // An empty activated set counts as all disposed. Otherwise every activated canonical name
        // must also be in the deactivated set. A name leaves the deactivated set when its host
        // gets a new agent.
        synchronized (activatedAgentNames) {
            return getActivatedAgentNames().isEmpty() || getDeactivatedAgentNames().containsAll(getActivatedAgentNames());
        }
    }

    /**
     * Indicates if all active agents are disposed while pending agents remain.
     *
     * @return boolean
     */
    public boolean hasPendingOnly() {
        // True when no active agent is left but some activator has not yet produced a found agent.
        return allDisposed() && hasPendingAgents();
    }

    
    /**
     * Indicates if there are agents that have not been found so far.
     *
     * @return true if any agent has not been found.
     */
    public boolean hasPendingAgents() {
        return !getPendingAgentMap().isEmpty();
    }

    /**
     * Removes any potential agents that have not been found so far by removing their agent files in background threads.
     */
    public void removePendingAgents() {
        List<IiaActivator> pendingAgents = new ArrayList<IiaActivator>();
        // Iterating a synchronizedMap view requires holding the map's lock. The activators are
        // copied out so the threads start after the lock is released.
        synchronized (pendingAgentMap) {
            for (Map.Entry<String, IiaActivator> entry : pendingAgentMap.entrySet()) {
                pendingAgents.add(entry.getValue());
            }
        }

        for (final IiaActivator tmpIia : pendingAgents) {
            // One unjoined thread is started per pending activator, and failures are only logged.
            // Pending entries are not removed here; they go only on activation or clear().
            Thread pender = new Thread() {

                /**
                 * {@inheritDoc}
                 */
                @SuppressWarnings({ "synthetic-access" })
                public void run() {
                    try {
                        tmpIia.removeAgentFiles();
                    } catch (Exception e) {
                        JSDTMessageLogger.logMessage("", e);
                    }
                }
            };
            pender.start();
        }
    }

    /**
     * Adds the activator as pending for the host (hostname is canonicalized).
     *
     * @param host
     * @param activator IiaActivator
     */
    public void addPendingAgent(String host, IiaActivator activator) {
        // Only one activator is kept per canonical host; a later one replaces the earlier.
        getPendingAgentMap().put(BeanUtils.getCanonicalHostName(host), activator);
    }

    /**
     * Removes the pending activator of the host (hostname is canonicalized).
     *
     * @param host
     */
    public void removePendingAgent(String host) {
        getPendingAgentMap().remove(BeanUtils.getCanonicalHostName(host));
    }
    
    /**
     * Accessor
     * 
     * @return Map<String, IiaActivator>
     */
    private Map<String, IiaActivator> getPendingAgentMap() {
        return pendingAgentMap;
    }

    /**
     * @return boolean true if a dispose has been triggered.
     */
    private boolean isDisposeSentryOpen() {
        return disposeSentryOpen;
    }

    private void setDisposeSentryOpen(boolean disposeSentryOpen) {
        this.disposeSentryOpen = disposeSentryOpen;
    }

    /**
     * Adds the TestConnectionsTargetModel to the targetModelMap. This map is canonicalizing the key
     * (TestConnectionsTargetModel.getTargetName()).
     *
     * @param tm
     */
    public void addTargetModel(TestConnectionsTargetModel tm){
        // A later model for the same canonical host replaces the earlier one.
        targetModelMap.put(BeanUtils.getCanonicalHostName(tm.getTargetName()), tm);
    }

    /**
     * Removes a TestConnectionsTargetModel from the targetModelMap. This map is canonicalizing the key
     * (TestConnectionsTargetModel.getTargetName()).
     *
     * @param hostname
     */
    public void removeTargetModel(String hostname){
        targetModelMap.remove(BeanUtils.getCanonicalHostName(hostname));
    }

    /**
     * Returns a TestConnectionsTargetModel from targetModelMap. This map is canonicalizing the key
     * (TestConnectionsTargetModel.getTargetName()).
     *
     * @param hostname
     * @return TestConnectionsTargetModel
     */
    public TestConnectionsTargetModel getTargetModel(String hostname){
        return targetModelMap.get(BeanUtils.getCanonicalHostName(hostname));
    }

    /**
     * Stop all active agents. While the agents are being disposed, the back button of the deployer wizard is disabled.
     */
    public void stopAll() {
        // The back button stays disabled for the whole blocking wait and is enabled again only
        // after clear().
        if (getMainManager().isDeployerRunning()) {
            getMainManager().getDeployerManager().getDeployerWizardController().getDialog().getBackButton().setEnabled(false);
        } 

        //noop if there no pending agents.
        removePendingAgents();

        // noop if there are no known agents
        removeActiveAgents();

        // Polls every 2000 ms for up to 180000 ms (3 minutes), so about 90 checks at most. The
        // do-while always sleeps at least once, even when everything is already disposed. An
        // interrupt ends the wait early.
        long startTime = 0;
        try {
            // Wait up to three minutes for all agents to be disposed
            final int EXTRA_AGENT_CLEANUP_TIME = 180000;
            startTime = System.currentTimeMillis();
            do {
                Thread.sleep(2000L);
            } while (!allDisposed() && ((System.currentTimeMillis() - startTime) < EXTRA_AGENT_CLEANUP_TIME));
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e);
        } finally {
            // clear() runs even after a timeout or interrupt, so agents still undisposed are
            // forgotten and the sentry is closed again.
            clear();
        }

        if (getMainManager().isDeployerRunning()) {
            getMainManager().getDeployerManager().getDeployerWizardController().getDialog().getBackButton().setEnabled(true);
        } 

    }

    /**
     * The canonical names of the hosts whose agents are stale and are to be restarted.
     */
    private Set<String> staleAgentNames = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Indicates if the agent on the host is stale (to be restarted).
     *
     * @param hostname
     * @return boolean
     */
    public boolean isAgentStale(String hostname) {
        return staleAgentNames.contains(BeanUtils.getCanonicalHostName(hostname));
    }

    /**
     * The agent on the host is no longer stale.
     *
     * @param hostname
     */
    public void removeStaleAgent(String hostname) {
        staleAgentNames.remove(BeanUtils.getCanonicalHostName(hostname));
    }
}
