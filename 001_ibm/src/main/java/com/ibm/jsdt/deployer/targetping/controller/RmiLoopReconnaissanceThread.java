package com.ibm.jsdt.deployer.targetping.controller;

import com.ibm.jsdt.agentdispose.model.DisposeAgentModel;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.deployer.targetping.model.ReconnaissanceTargetModel;
import com.ibm.jsdt.main.ConfigurationManager;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.rmilooptest.RmiLoopTester;
import com.ibm.jsdt.rxa.IiaActivator;
import com.ibm.jsdt.rxa.RxaCredentials;

/**
 * A ReconnaissanceThread that attempts installation of an IIA on the managed host specified in the target model.
 */
public class RmiLoopReconnaissanceThread extends ReconnaissanceThread {
	
	private static final String copyright = "(C) Copyright Sample Vendor 2007. "; //$NON-NLS-1$
	

	/**
	 * Constructor specifying the target model for this ReconnaisanceThread.
	 * 
	 * @param tm ReconnaissanceTargetModel for this ReconnaisanceThread
	 */
	public RmiLoopReconnaissanceThread(ReconnaissanceTargetModel tm) {
		// The timeout is passed to the base class unchanged. Priority 3 is set before the thread
		// starts.
		super(tm, 1200000);
		setPriority(3);
		setReconnaissanceEventType(ReconnaissanceEvent.RMI_LOOP_EVENT);
	}
	
	/**
	 * Perform the reconnaissance.
	 */
	@Override
	public void reconnoiter() {
		int rc = RmiLoopTester.RMI_LOOP_STATUS_PENDING;
		
		final ReconnaissanceTargetModel rtm = getReconnaissanceTargetModel();
		
		// The local host needs no credentials or agent push. It is marked successful with status 0
		// and its own qualified name.
		if (rtm.isLocalHost()) {
			
			rc = 0;
			setWasSuccessful(true);
			rtm.setStatus(ReconnaissanceTargetModel.SUCCESS);
			
			rtm.setCanonicalHostname( BeanUtils.getQualifiedHostName() );			
			
		}
		else if (!getRxaCredentials().areCredentialsSet()) {
			setWasSuccessful(false);
		}
		else {
			
			rtm.setStatus(ReconnaissanceTargetModel.SEARCHING_FOR_ACTIVE_AGENT);
			
			//Check existing agent for RMI connectivity
			rc = new RmiLoopTester(getRxaCredentials()).testRmiLoop(false);

			// Only a missing or incompatible agent triggers a push. Every other nonzero code goes
			// straight to the status mapping below.
			if (rc == RmiLoopTester.RMI_LOOP_ACTIVE_AGENT_NOT_FOUND || rc == RmiLoopTester.RMI_LOOP_INCOMPATIBLE_AGENT_FOUND) {
				// No usable agent: push a new one, then check the RMI circuit again
				rtm.setStatus(ReconnaissanceTargetModel.SETTING_UP_AGENT);
				
				IiaActivator iiac = new IiaActivator(getRxaCredentials(), true);
				// The agent is registered as pending before the push, so the tracker holds it even
				// if the push fails.
				getConfigurationManager().getRemoteAgentTracker().addPendingAgent(getRxaCredentials().getCanonicalHostname(), iiac);
				rc = iiac.pushIia();

				// The RMI circuit is retested only after a push that returned 0. Otherwise the
				// push's own code is mapped below.
				if (rc == IiaActivator.SERVICE_INSTALL_SUCCESS) {
					rtm.setStatus(ReconnaissanceTargetModel.CHECKING_RMI_CIRCUIT);
					rc = new RmiLoopTester(getRxaCredentials()).testRmiLoop(true);
				}
			}

			// rc is 0 here only if the first test or the retest after the push succeeded. Only
			// then is the agent recorded as active.
			if (rc == RmiLoopTester.RMI_LOOP_SUCCESS) {
				
				rtm.setStatus(ReconnaissanceTargetModel.SUCCESS);
				
				getConfigurationManager().getRemoteAgentTracker().addActiveAgent(
						new DisposeAgentModel(getRxaCredentials()));
				
			}
			
			setWasSuccessful(rc == RmiLoopTester.RMI_LOOP_SUCCESS);
				
		}

		// This maps the final rc to a status and log key, and it runs after every branch. rc 0
		// writes nothing, and any unlisted nonzero code becomes a generic failure.
		if (rc == RmiLoopTester.RMI_LOOP_AGENT_INSTALL_FAILURE) {
			rtm.setStatus(ReconnaissanceTargetModel.AGENT_INSTALL_FAILURE);
			rtm.addLogMessageKey("agent install faillure log", new String[] {getRxaCredentials().getHostId()}); //$NON-NLS-1$
			
		}
		else if (rc == RmiLoopTester.RMI_LOOP_DEPLOYER_TO_AGENT_FAILURE) {
			rtm.setStatus(ReconnaissanceTargetModel.DEPLOYER_TO_AGENT_RMI_FAILURE);
			rtm.addLogMessageKey("deployer to agent rmi failure log", new String[] {getRxaCredentials().getHostId()}); //$NON-NLS-1$
			
		}
		else if (rc == RmiLoopTester.RMI_LOOP_AGENT_TO_DEPLOYER_FAILURE) {
			rtm.setStatus(ReconnaissanceTargetModel.AGENT_TO_DEPLOYER_RMI_FAILURE);
			rtm.addLogMessageKey("agent to deployer rmi failure log", new String[] {getRxaCredentials().getHostId()}); //$NON-NLS-1$
			
		}
		else if (rc == RmiLoopTester.RMI_LOOP_INOPERATIVE_AGENT_FOUND) {
			rtm.setStatus(ReconnaissanceTargetModel.INOPERATIVE_AGENT_FOUND);
			rtm.addLogMessageKey("inoperative installation agent found log", new String[] {getRxaCredentials().getHostId()}); //$NON-NLS-1$
			
		}
		else if (rc != RmiLoopTester.RMI_LOOP_SUCCESS) {
			rtm.setStatus(ReconnaissanceTargetModel.RMI_LOOP_GENERIC_FAILURE);
			rtm.addLogMessageKey("rmi loop generic failure log", new String[] {getRxaCredentials().getHostId()}); //$NON-NLS-1$

		}
		
	}
	
	@Override
	protected ReconnaissanceEvent getReconnaissanceEvent() {
		return new ReconnaissanceEvent(this, getReconnaissanceEventType(), wasSuccessful());
	}

	/**
	 * Obtain the instance of RxaCredentials for this thread from the target model. This will be used
	 * to access the managed host to install the IIA.
	 * 
	 * @return RxaCredentials for this thread
	 */
	protected RxaCredentials getRxaCredentials() {
		return getReconnaissanceTargetModel().getRxaCredentials();
	}
	
	private MainManager getMainManager() {
		return MainManager.getMainManager();
	}

	private ConfigurationManager getConfigurationManager() {
		return getMainManager().getConfigurationManager();
	}
	
}
