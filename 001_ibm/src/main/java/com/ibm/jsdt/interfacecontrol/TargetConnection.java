package com.ibm.jsdt.interfacecontrol;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface TargetConnection extends Remote 
{
	/** Copyright notice. */
	public static final String copyright = "(C) Copyright IBM Corporation 2003, 2007.";

    public boolean isNetworkConnection()
        throws RemoteException;

	/** 
	 * This method will return the name of the localhost or the name of the TCP Address of the tunnel. 
	 * @return String the name of the targetNetwork available
	 */
	public String getLocalHost(Remote lc) throws RemoteException;
    
    /**
     * This method will return the TCP Address of the tunnel. 
     * 
     * @param  lc the lc to aquire tunnel port addresses for.
     * @return List A list of TCP Name to port address.
     */
    public List<String> getTargetNetworkNames(Remote lc) throws RemoteException;    

	/**
	 * This method should fire the method and return the status of that method call invocation.
	 *@param mi the MethodInvocation object to fire against
     *@return MethodInvocationStatus the status of the method invocation
	 */
	public MethodInvocationStatus runAgentMethod(MethodInvocation mi) throws RemoteException;
	
}
