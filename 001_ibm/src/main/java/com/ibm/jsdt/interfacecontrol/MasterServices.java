package com.ibm.jsdt.interfacecontrol;

import com.ibm.jsdt.common.BuildInformationModel;
import com.ibm.jsdt.productdef.ProductInstallEvent;
import com.ibm.jsdt.splitpane.SerializedMachine;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * All the interface communication available through RMI at the Client Interface
 */

public interface MasterServices extends Remote
{

    /**
     * The Copyright String
     */
    String copyright = "(C) Copyright Example Software Ltd 1999, 2010.";

    /**
     * Adds a Target Listener to the Master, to listen for Corresponding Target Announcments
     * 
     * @param tc
     *            The TargetConnection to add and listen for
     * @return The number of entries in Master's listener list.
     * @throws java.rmi.RemoteException
     *             if the call fails
     */
    public int addTargetListener(final TargetConnection tc) throws RemoteException;

    /**
     * Removes a TargetConnection listener
     * 
     * @param tc
     *            The TargetConnection to remove
     * @param localHost
     *            The local host name of the requester.
     * @param ports
     *            The list of ports to try RMI against.
     * @return True if it was removed
     * @throws java.rmi.RemoteException
     *             if the call fails
     */
    public boolean removeTargetListener(final TargetConnection tc, final String localHost, final List<String> ports) throws RemoteException;

    /**
     * Determines if a TargetServices instance is registered
     * 
     * @param tc
     *            The TargetServices to find
     * @return True if it is registered
     * @throws java.rmi.RemoteException
     *             if the call fails
     */
    public boolean isRegistered(final TargetServices tc) throws RemoteException;

    /**
     * Gets the local host name of where the RMI Host is running on.
     * 
     * @return The local host name
     * @throws java.rmi.RemoteException
     *             if the call fails
     */
    public String getLocalHost() throws RemoteException;

    /**
     * Gets a timestamp from the Master
     * 
     * @return The timestamp
     * @throws java.rmi.RemoteException
     *             if the call fails
     */
    public String getTimeStamp() throws RemoteException;

    /**
     * Returns a deep clone of the machine instance represented by the machine name given on the method parameter.
     * 
     * @param machineName
     *            The machine name
     * @return A deep clone with the original's value.
     * @throws java.rmi.RemoteException
     *             if the call fails
     */
    public SerializedMachine getMachine(final String machineName) throws RemoteException;

    /**
     * Sends a message to the master to update the main master progress bar.
     * 
     * @param machineName
     *            The name of the machine to increment progress.
     * @throws java.rmi.RemoteException
     *             if the call fails
     */
    public void updateMachineProgressBar(final String machineName) throws RemoteException;

    /**
     * This method is called to send a message back to the MP and the Client, which are running within the RMI Grid.
     * 
     * @param code
     *            The event code that will be broadcast to all RMI Grid members
     * @param machine
     *            The hostname that originated the message.
     * @param message
     *            The message that will be broadcasted to all RMI Grid members and should be logged by all of them.
     * @throws RemoteException
     *             if the call fails
     */
    public void receiveMessage(final ProductInstallEvent code, final String machine, final String message) throws RemoteException;

    /**
     * Sends a File-type across the Grid.
     * 
     * @param startPath
     *            The starting location of the file to send across.
     * @param relativePaths
     *            The list of paths to recursively use to transmit the files across the grid.
     * @param machine
     *            The machine to transmit the files to.
     * @throws RemoteException
     *             if the call fails
     */
    public void sendFile(final String startPath, final List<String> relativePaths, final SerializedMachine machine) throws RemoteException;

    /**
     * Sends a File-type across the Grid.
     * 
     * @param startPath
     *            The starting location of the file to send across.
     * @param relativePaths
     *            The list of paths to recursively use to transmit the files across the grid.
     * @param destination
     *            The remote location to place the files.
     * @param machine
     *            The machine to transmit the files to.
     * @throws RemoteException
     *             if the call fails
     */
    public void sendFile(final String startPath, final List<String> relativePaths, final String destination,
            final SerializedMachine machine) throws RemoteException;

    /**
     * Returns the name of the Suite.
     * 
     * @param suiteId
     *            The Suite id.
     * @return The name of the Suite.
     * @throws RemoteException
     *             if the call fails
     */
    public String getSuiteAcross(final String suiteId) throws RemoteException;

    /**
     * Returns the configured port number.
     * 
     * @return The port number
     * @throws RemoteException
     *             if the call fails
     */
    public int getPortConfig() throws RemoteException;

    /**
     * @return A unique ID
     * @throws RemoteException
     *             if the call fails
     */
    public String getUniqueId() throws RemoteException;

    /**
     * Returns the populated BuildInformation object based upon Deployment workflow type.
     * 
     * @param sourceForBuild
     *            The BuildInformationModel instance whose host will determine whether or not to do our own build.
     * @return The BuildInformation object.
     * @throws RemoteException
     *             if the call fails
     */
    public BuildInformationModel getBuildInformation(final BuildInformationModel sourceForBuild) throws RemoteException;

    /**
     * RMI interface callback method which invokes a set of methods on the remote method target.
     * 
     * @param targetHostname
     *            The hostname of the remote target.
     * @param methodInvocationModel
     *            The model which contains all remotely-invoked methods.
     * @return The MethodInvocationStatus.
     * @throws RemoteException
     *             if the call fails
     */
    public MethodInvocationStatus runStagingServerMethod(final String targetHostname,
            final MethodInvocation methodInvocationModel) throws RemoteException;

    /**
     * Returns the size of the expanded deployment package if the directory exists
     *
     * @param dir
     *            The Deployment Package directory to check for size
     * @return number of bytes of the expanded deployment package
     * @throws RemoteException
     *             if the call fails
     */
    public long getExpandedDeploymentPackageSize(final String dir) throws RemoteException;
    
    /**
     * Provides callback communication from an agent to the master
     * @param callback  a string of arguments being passed by the agent
     * @throws RemoteException
     *          if the call fails
     */
    public void callbackFromAgent(final String callback) throws RemoteException;


}
