package com.ibm.jsdt.mastercontrol;

import com.ibm.jsdt.common.TrafficCop;
import com.ibm.jsdt.interfacecontrol.JSDTSocketFactory;
import com.ibm.jsdt.interfacecontrol.MasterRMIClient;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.splitpane.AbstractMachine;

/**
 * Master RMI client that starts a handshake with each target machine.
 */
public class SuiteRMIClient extends MasterRMIClient {
	
	/**
	 * This field defines the copyright statement for this Class.
	 */
	private static final String copyright = "(C) Copyright Example Vendor 1999, 2003. "; //$NON-NLS-1$

	private boolean connectStatus = true;
	/**
	 * One TrafficCop per client is shared by every Handshake this client starts.
	 */
	private TrafficCop cop = new TrafficCop();
	
	/**
	 * Constructor; calls the super class and registers on the given port.
	 * 
	 * @param port
	 * @param socketFactory
	 * @param mainManager
	 */
	public SuiteRMIClient(int port, JSDTSocketFactory socketFactory, MainManager mainManager) {

		// Registration needs the superclass set up first.
		super(mainManager);

		// register on the given port with the given socket factory
		this.register(port, socketFactory);
	}
	
	
	
	/**
	 * This method actually connects the SuiteRMIClient to a Target.
	 * 
	 * @param abstractMachine The Machine that will be installing.
	 */
	public void connect(AbstractMachine abstractMachine) {

		// Each connect runs on its own thread and returns before the handshake finishes, so
		// failures are not reported to the caller.
		new Handshake(this, abstractMachine.getHostName(), cop).start();
		
	}
}
