package com.ibm.jsdt.interfacecontrol;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Agent RMI interface
 * 
 */

public interface AgentServices extends Remote {
  
  /**
   * Interface fields are implicitly static and final; implementers inherit this constant.
   */
  public static final String copyright = "(C) Copyright IBM Corporation 2001, 2003.";

  /**
   * Signals the remote JSFC Agent to shutdown
   * 
   */
  void stopAgent() throws RemoteException;

}
