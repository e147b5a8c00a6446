package com.ibm.jsdt.deployer;

import java.util.EventListener;

/**
 * Interface for classes which are interested in responding to the StopDeploymentEvent
 */
public interface StopDeploymentListener extends EventListener {
	@SuppressWarnings("unused")
    final static String copyright = "(C) Copyright Acme Software 2007.";
	
	/**
	 * Indicates that the StopDeploymentEvent just occurred. 
	 * 
	 * @param e the StopDeploymentEvent that occurred.
	 */
	void stopDeployment(StopDeploymentEvent e);

}
