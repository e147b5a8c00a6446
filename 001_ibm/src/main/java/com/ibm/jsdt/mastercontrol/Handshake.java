package com.ibm.jsdt.mastercontrol;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.TrafficCop;

import java.net.InetAddress;

/**
 * This class handles the immediate Handshake with the Agent upon starting the push/refresh of the sdt
 */
class Handshake extends Thread {
	
	/**
	 * This field defines the copyright statement for this Class.
	 */
	private static final String copyright = "(C) Copyright Example Vendor 1999, 2004. "; //$NON-NLS-1$

	private SuiteRMIClient client;
	private String hostName;
	private int token;
	private TrafficCop cop;
	
	/**
	 * Constructor for a Handshake object.
	 * 
	 * @param client
	 * @param hostName
	 * @param cop
	 */
	public Handshake(SuiteRMIClient client, String hostName, TrafficCop cop) {
		this.client = client;
		this.hostName = hostName;
		this.cop = cop;
	}
	
	/**
	 * This method runs the handShake.
	 */
	@Override
	public void run() {
		try {
			// Takes a token from the TrafficCop that is shared by every handshake started from the
			// same client.
			int token = cop.getToken();
			
			if (hostName != null) {
				if (client.handShake(hostName, token, cop) > 0) {}
			} else { 
				try {
					// fall back to the local host name
					String localName = InetAddress.getLocalHost().getHostName();
					if (client.handShake(localName, token, cop) > 0) {}
				} catch (Exception e) {
					// Any failure on this local-name path, including in the handshake itself, ends
					// the whole JVM with status 8 rather than being logged.
					System.exit(8);
				}
			}
		} catch (Exception e) {
			// Other failures are only logged, and the thread ends.
			JSDTMessageLogger.logMessage("", e);
		}
	}
}
