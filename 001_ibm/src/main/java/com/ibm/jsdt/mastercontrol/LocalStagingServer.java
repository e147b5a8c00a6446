package com.ibm.jsdt.mastercontrol;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.interfacecontrol.TargetConnection;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.splitpane.AbstractGroup;
import com.ibm.jsdt.splitpane.AbstractMachine;
import com.ibm.jsdt.targetcontrol.LocalInstallationAgent;

/**
 * Extension of StagingServerBridge that enables a staging server to perform a local installation through the execution of a local Agent.
 */
public class LocalStagingServer extends StagingServerBridge {

	private static final String copyright = "(C) Copyright Example Vendor 2003, 2004. ";

	private LocalInstallationAgent localAgent;

	private String localComputerName;

	private MainManager mainManager;
	private AbstractMachine localAbstractMachine;

	/**
	 * Constructor for a LocalStagingServer object.
	 * 
	 * @param mainManager
	 */
	public LocalStagingServer(MainManager mainManager) {
		super(mainManager);
	}

	/**
	 * Method used to connect this local Connection to the localabstractMachine object.
	 * 
	 * @param localabstractMachine - The localabstractMachine object.
	 */
	public synchronized void connect(AbstractMachine localabstractMachine) {
		// Order matters here. localAbstractMachine must be set before addTargetListener runs,
		// because targets are keyed by getLocalComputerName(), which reads this machine's host
		// name.
		TraceLogger.getInstance().trace(new Object[] { localabstractMachine });
		this.localAbstractMachine = localabstractMachine;

		// get the local Installation Agent object
		this.localAgent = new LocalInstallationAgent(getMainManager(), localabstractMachine, this);

		// connect to the local Installation Agent.
		getLocalInstallationAgent().connect();
		// add local installation agent to the targets
		this.addTargetListener(getLocalInstallationAgent());
	}

	/**
	 * Remove the lastTarget listener from the tracked ones.
	 * 
	 * @param lastTarget
	 * @param installFailed
	 * @return boolean
	 */
	public synchronized boolean removeTargetListener(TargetConnection lastTarget, boolean installFailed) {
		TraceLogger.getInstance().trace(new Object[] { lastTarget, Boolean.valueOf(installFailed) });
		boolean success = true;
		try {
			// grab an instance of this thread's group, we'll need that after removal.
			AbstractGroup groupInstalling;

			synchronized (targets) {
				// This removes the local computer's entry whatever lastTarget is, since this
				// bridge only ever tracks one target. targets is static and shared with every
				// other bridge, so it is locked.
				targets.remove(this.getLocalComputerName());
			}

			groupInstalling = this.findAbstractGroupInstalling();

			// Set computer icons to correct icon
			AbstractMachine localabstractMachine = this.getLocalAbstractMachine();
			localabstractMachine.setComputerIcon();
			localabstractMachine.setMachineNormalTooltip();

			// Reset progress bar
			resetMachineProgressBar(getLocalAbstractMachine());

			// update this socket's group progress bar
			updateGroupProgress(groupInstalling);

			// check if it was this threads group that was installing only
			if (groupInstalling.getNumMachinesInstalling() == 0) {
				// this socket was the last to finish this group--set it done
				groupInstalling.setGroupDone(this, false);
			}

		} catch (Exception e) {
			JSDTMessageLogger.logMessage("", e);
			success = false;
		}

		// This runs even when the cleanup above failed, so the install engine is always marked
		// interrupted. installClose() is called only when installFailed is false.
		this.getLocalInstallationAgent().getInstallEngine().setIsInterrupted(true);

		// call installClose() method if the install didn't fail
		if (!installFailed) {
			this.getLocalInstallationAgent().installClose();
		}
		return success;
	}

	/**
	 * Remove the lastTarget listener from the tracked ones.
	 * 
	 * @param lastTarget
	 * @return boolean
	 */
	public synchronized boolean removeTargetListener(TargetConnection lastTarget) {
		TraceLogger.getInstance().trace(new Object[] { lastTarget });
		// The one-argument form treats the install as not failed, so installClose() is always
		// called.
		return this.removeTargetListener(lastTarget, false);
	}

	/**
	 * add the lastTarget object as the target.
	 * 
	 * @param lastTarget
	 * @return int
	 */
	public int addTargetListener(TargetConnection lastTarget) {
		TraceLogger.getInstance().trace(new Object[] { lastTarget });
		try {
			AbstractGroup groupInstalling = this.findAbstractGroupInstalling();
			AbstractMachine machine = this.getLocalAbstractMachine();
			// The flag is cleared first, so the busy icon is skipped only if something sets the
			// failure again before the check below.
			machine.setInstallFailed(false);
			synchronized (targets) {
				targets.put(this.getLocalComputerName(), lastTarget);
			}
			this.updateGroupProgress(groupInstalling);

			if (!machine.getInstallFailed()) {
				// if we do not have a failure, then tag with busy icon and machine tooltip
				machine.setComputerBusyIcon();
				machine.setMachineBusyTooltip();
			}

		} catch (Exception e) {
			JSDTMessageLogger.logMessage("", e);
		}

		// The result is -1 whether or not the registration succeeded.
		return -1;
	}

	/**
	 * There is only one local machine, so the name is ignored.
	 */
	public AbstractMachine getAbstractMachineFromName(String machineName) {
		return this.getLocalAbstractMachine();
	}

	/**
	 * The name is ignored; the single local agent is the only connection.
	 */
	protected TargetConnection getTargetConnectionFromName(String machineName) {
		return this.getLocalInstallationAgent();
	}

	private LocalInstallationAgent getLocalInstallationAgent() {
		return this.localAgent;
	}

	private AbstractMachine getLocalAbstractMachine() {
		return this.localAbstractMachine;
	}

	public String getLocalComputerName() {
		// This throws until connect() has set the local machine.
		return this.getLocalAbstractMachine().getHostName();
	}

	/**
	 * Get latest agent version
	 * 
	 * @param agentIpAddress
	 * @return agent version
	 */
	public String getAgentVersion(String agentIpAddress) {
		// The agent runs in this process, so its version is this release whatever the address.
		return BeanUtils.getCurrentRelease();
	}

}
