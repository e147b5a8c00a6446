package com.ibm.jsdt.eclipse.main.debug;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote interface of the integrated runtime debugger.
 */
public interface IDebugger extends Remote {

  final static String copyright = "(C) Copyright IBM Corporation 2004.";

  /**
   * The key we'll use as our RMI address
   */
  final static String RMI_HOOK = "IntegratedRuntimeDebugger";

  /**
   * Each method declares RemoteException, as RMI requires of a Remote interface, and reports its
   * outcome as a boolean.
   */
  boolean shouldDebug(final String theConnID, final String theJNDIUrl, final int theJNDIPort) throws RemoteException;

  boolean startRemoteDebugger(final String theConnID, final String theJNDIUrl, final int theJNDIPort, final String theAuth, final int theTimeout) throws RemoteException;
}
