/*
 * Shows a progress dialog while remote agents are disposed, blocking the caller until the shared
 * tracker reports no pending agents and all disposed, or a timeout passes. Each show method clears
 * pending and active agents in the tracker, sets its timeout (which resets the clock), opens its
 * dialog, then polls once a second before hiding and disposing it. The dialogs receive this
 * controller and can read the agent models, which are taken from the tracker once and sorted by
 * host id.
 */
package com.ibm.jsdt.deployer.agentdispose.controller;

import com.ibm.jsdt.agentdispose.controller.RemoteAgentTracker;
import com.ibm.jsdt.agentdispose.model.DisposeAgentModel;
import com.ibm.jsdt.deployer.agentdispose.view.DisposeActiveAgentsDialog;
import com.ibm.jsdt.deployer.agentdispose.view.DisposePendingAgentsDialog;
import com.ibm.jsdt.deployer.componentregistry.WizardComponentRegistry;
import com.ibm.jsdt.main.MainManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JFrame;

public class DisposeProgressController {

    private static final String copyright = "(C) Copyright Example Corp 2009. ";

    /**
     * The time to wait before closing the dialog
     */
    private int waitTime;

    /**
     * Time in milliseconds of the first expiry check after the last setWaitTime; zero means the
     * clock has not started yet.
     */
    private long startTime;
    
    /**
     * Cached copy of the tracker's agent models, built on first request and never refreshed, so
     * later tracker changes are not seen here.
     */
    private List<DisposeAgentModel> agents;

    /**
     * The main wizard component registry
     */
    private WizardComponentRegistry wizardComponentRegistry;

    public DisposeProgressController(WizardComponentRegistry registry) {
        waitTime = 0;
        startTime = 0;
        setWizardComponentRegistry(registry);
    }
    
    public List<DisposeAgentModel> getDisposeAgentModels() {
        if (agents == null) {
            agents = new ArrayList<DisposeAgentModel>();
            agents.addAll(getRemoteAgentTracker().getDisposeAgentModels());
            
            // Orders agents by host id ascending, using the host id's own compareTo.
            Collections.sort(agents, new Comparator<DisposeAgentModel>() {
                public int compare(DisposeAgentModel thisAgent, DisposeAgentModel thatAgent) {
                    return new Integer(thisAgent.getHostId().compareTo(thatAgent.getHostId()));
                }
            });
        }
        
        return agents;
    }

    public void showStopSetupDialog() {
        getRemoteAgentTracker().removePendingAgents();
        getRemoteAgentTracker().removeActiveAgents();

        // The clock starts at the first expiry check, which only comes after the first one-second
        // sleep, so this 26000 ms limit can keep the dialog up about 27 seconds.
        setWaitTime(26000);

        final JFrame dialog = new DisposePendingAgentsDialog(this);
        dialog.setVisible(true);

        try {
            // Sleeping before the first check keeps the dialog visible for at least one second
            // even if disposal is already done; an interrupt leaves the loop early and the dialog
            // still closes.
            do {
                Thread.sleep(1000);
            } while ((getRemoteAgentTracker().hasPendingAgents() || !getRemoteAgentTracker().allDisposed())
                    && !isTimeExpired());
        } catch (InterruptedException e) {
            // not a problem
        }

        dialog.setVisible(false);
        dialog.dispose();
    }

    public void showDisposeDialog() {
        getRemoteAgentTracker().removePendingAgents();
        getRemoteAgentTracker().removeActiveAgents();

        // 300000 ms is five minutes, counted the same way as in showStopSetupDialog.
        setWaitTime(300000);

        final JFrame dialog = new DisposeActiveAgentsDialog(this);
        dialog.setVisible(true);

        try {
            do {
                Thread.sleep(1000);
            } while ((getRemoteAgentTracker().hasPendingAgents() || !getRemoteAgentTracker().allDisposed())
                    && !isTimeExpired());
        } catch (InterruptedException e) {
            // not a problem
        }

        dialog.setVisible(false);
        dialog.dispose();
    }

    // The clock starts on the first call
    private boolean isTimeExpired() {
        // Zero is the "not started" marker that setWaitTime restores, so each wait gets its own
        // fresh clock.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }

        return (System.currentTimeMillis() - startTime) >= getWaitTime();
    }

    /**
     * Get the WizardComponentRegistry
     * 
     * @return Returns the wizardComponentRegistry.
     */
    public WizardComponentRegistry getWizardComponentRegistry() {
        return wizardComponentRegistry;
    }

    /**
     * Set the WizardComponentRegistry
     * 
     * @param wizardComponentRegistry
     *            The wizardComponentRegistry to set.
     */
    public void setWizardComponentRegistry(WizardComponentRegistry wizardComponentRegistry) {
        this.wizardComponentRegistry = wizardComponentRegistry;
    }

    /**
     * Get the remoteAgentTracker
     * 
     * @return RemoteAgentTracker of the configuration manager
     */
    private RemoteAgentTracker getRemoteAgentTracker() {
        // Looked up on each call, so it uses whatever tracker the configuration manager holds at
        // that moment.
        return MainManager.getMainManager().getConfigurationManager().getRemoteAgentTracker();
    }

    private int getWaitTime() {
        return waitTime;
    }

    private void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
        // Without this reset, a second dialog would measure from the first dialog's start and
        // could expire at once.
        this.startTime = 0;
    }

}
