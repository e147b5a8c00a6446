package com.ibm.jsdt.interfacecontrol;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Services offered to target agents.
 *
 * @see com.ibm.jsdt.interfacecontrol.TargetConnection
 */

public interface TargetServices extends TargetConnection {
	/**
	 * Fields in an interface are implicitly public, static and final, so this string is a
	 * compile-time constant. It is inherited by every implementer, including the stub, and is
	 * never sent over the remote interface.
	 */
	String copyright = "(C) Copyright IBM Corporation 1999, 2003.";
	
	/** Handshake with an agent */
	public Long handShake(Remote agent) throws RemoteException;
	
	/** Authenticate the signature with post-certificate data */
	public int authenicateSignature(Remote agent, byte[] signatureObj, byte[] postCertificateData) throws RemoteException;


	/** Tell the agent visibility */
	public boolean isVisible(Remote agent) throws RemoteException;
	/** Request the agent change visibility */
	public void setVisible(Remote agent, boolean visible) throws RemoteException;
	
	/** Agent is dying */
	public void destroy(Remote agent) throws RemoteException;
	
	/** Agent retrieves token */
	public int getToken(Remote agent) throws RemoteException;
	
	/** Agent sets message shown to user */
	public void setMessage(Remote agent, String text, int messageType) throws RemoteException;
	
	/** Agent sets information shown to user */
	public void setInformationArea(Remote agent, String text) throws RemoteException;

	/** Agent sets its interrupted state */
	public void setInterrupted(Remote agent, boolean interruptedFlag) throws RemoteException;

	/** Agent stops and ends its process */
	public void stopAndExitAgent() throws RemoteException;

	/** Agent calls the master back (MasterServices.callbackFromAgent), which tests the connection from agent to master */
	public void requestCallback(MasterServices master) throws RemoteException;

	/** The directory the agent runs in */
	public String getIiaHome() throws RemoteException;
}
