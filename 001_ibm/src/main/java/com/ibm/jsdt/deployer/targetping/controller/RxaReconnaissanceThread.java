package com.ibm.jsdt.deployer.targetping.controller;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.deployer.targetping.model.ReconnaissanceTargetModel;
import com.ibm.jsdt.rxa.RxaCredentials;
import com.ibm.jsdt.rxa.RxaRemoteAccessSelector;
import com.ibm.tivoli.remoteaccess.RemoteAccess;

/**
 * A ReconnaissanceThread that verifies that the target model can be accessed via RXA. This thread does not
 * dispose of the RemoteAccess object it obtains; it is stored in the credentials.
 */
public class RxaReconnaissanceThread extends ReconnaissanceThread {
	
	private static final String copyright = "(C) Copyright Sample Vendor 2007, 2009. "; //$NON-NLS-1$


	/**
	 * Constructor specifying the target model for this ReconnaisanceThread.
	 * 
	 * @param tm ReconnaissanceTargetModel for this ReconnaisanceThread
	 */
	public RxaReconnaissanceThread(ReconnaissanceTargetModel tm) {
		super(tm, 9600000);
		setPriority(3);
		setReconnaissanceEventType(ReconnaissanceEvent.RXA_EVENT);
	}
	
	/**
	 * Perform the reconnaissance.
	 */
	@Override
	public void reconnoiter() {
		
		ReconnaissanceTargetModel rtm = getReconnaissanceTargetModel();

		// A local untied target needs no credentials. Only the OS match is checked.
		if ( rtm.isLocalUntied() ) {
			rtm.setCanonicalHostname( BeanUtils.getQualifiedHostName() );
			if( ! rtm.isOsMatch() ) {
				rtm.setStatus(ReconnaissanceTargetModel.OS_FAILURE);
			}
			
		} else if (!getRxaCredentials().areCredentialsSet()) {
			rtm.setStatus(ReconnaissanceTargetModel.USERID_AND_PWD_REQUIRED);
			
		} else {
			// The flag is set only on the remote path but is cleared below after every branch.
			getRxaCredentials().setLookupPending(true);
			RxaRemoteAccessSelector ras =
				new RxaRemoteAccessSelector(getRxaCredentials(), rtm.getSelectedOperatingSystem());
			// The selector is created per call, and its results are read only after
			// getRemoteAccess.
			ras.setNetworkOnly(true);
			RemoteAccess ra = ras.getRemoteAccess();
			
			// The hostname and actual OS are recorded before the result is checked, so they are
			// set even when access fails.
			rtm.setCanonicalHostname(ras.getCanonicalHostname());
			
			rtm.setActualOperatingSystem( ras.getActualOperatingSystem() );
			
			if (ra != null) {
				// The connection is kept in the credentials for their other users, and this thread
				// does not dispose of it.
				getRxaCredentials().setRemoteAccess(ra);
				setWasSuccessful(true);
			}
			else if (ras.getReturnCode() == ReconnaissanceTargetModel.RXA_AUTHENTICATION_FAILURE) {
				rtm.setStatus(ReconnaissanceTargetModel.RXA_AUTHENTICATION_FAILURE);
				rtm.addLogMessageKey("Target login error Log Message", new String[] {getRxaCredentials().getHostId()}); //$NON-NLS-1$
					
			}
			else if (ras.getReturnCode() == ReconnaissanceTargetModel.OS_FAILURE) {
				rtm.setStatus(ReconnaissanceTargetModel.OS_FAILURE);

			}
			else if (ras.getReturnCode() == ReconnaissanceTargetModel.RXA_PRIVILEGE_FAILURE) {
				rtm.setStatus(ReconnaissanceTargetModel.RXA_PRIVILEGE_FAILURE);
				rtm.addLogMessageKey("Target admin required Log Message", new String[] {getRxaCredentials().getHostId()}); //$NON-NLS-1$

			}
			else {
				rtm.setStatus(ReconnaissanceTargetModel.RXA_CONNECT_FAILURE);
				rtm.addLogMessageKey("Target connection error Log message", new String[] {getRxaCredentials().getHostId()}); //$NON-NLS-1$

			}
		}
		
		getRxaCredentials().setLookupPending(false);

	}
	

	@Override
	protected ReconnaissanceEvent getReconnaissanceEvent() {
		return new ReconnaissanceEvent(this, getReconnaissanceEventType(), wasSuccessful());
	}
	

	/**
	 * Obtain the instance of RxaCredentials for this thread from the target model. This will be used
	 * to access the managed host via RXA.
	 * 
	 * @return RxaCredentials for this thread
	 */
	protected RxaCredentials getRxaCredentials() {
		return getReconnaissanceTargetModel().getRxaCredentials();
	}
	
}
