package com.ibm.jsdt.interfacecontrol;

import com.ibm.jsdt.authentication.DeployerAuthenticationBroker;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.BuildInformationModel;
import com.ibm.jsdt.common.BuildPropertiesAccessor;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.TrafficCop;
import com.ibm.jsdt.main.ConfigurationManager;
import com.ibm.jsdt.main.ConnectionManager;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.mastercontrol.StagingServerBridge;
import com.ibm.jsdt.rmilooptest.AgentCallbackEvent;
import com.ibm.jsdt.rmilooptest.AgentCallbackListener;
import com.ibm.jsdt.rmilooptest.RmiLoopTester;
import com.ibm.jsdt.security.ByteTool;
import com.ibm.jsdt.security.HashMaker;
import com.ibm.jsdt.security.SignObject;
import com.ibm.jsdt.splitpane.AbstractGroup;
import com.ibm.jsdt.splitpane.AbstractMachine;
import com.ibm.jsdt.splitpane.SerializedMachine;
import com.ibm.jsdt.targetcontrol.LocalInstallationAgent;
import com.ibm.jsdt.task.InstallTask;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.ConnectException;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

/**
 * This is the base class for remote objects that support call backs from the Agent. 
 *
 */
public abstract class MasterRMIClient extends StagingServerBridge implements MasterServices
{
    private static final String copyright = "(C) Copyright IBM Corporation 1999, 2005. ";

    public static final String RMI_HANDLE = "/IBM_Suite_Installer";

    // return values for handShake method
    public static final int SUCCESS                      = 0;
    public static final int AUTHENTICATION_ERROR         = 1;
    public static final int SIGNING_FAILURE              = 2;
    public static final int INSTALLATION_INTERRUPTED     = 3;
    public static final int GENERIC_FAILURE              = 4;
    public static final int HANDSHAKE_FAILURE            = 5;
    public static final int SERVER_PORT_UNAVAILABLE      = 6;
    public static final int DNS_RESOLUTION_ERROR         = 7;
    public static final int AGENT_CONNECT_ERROR          = 8;
    public static final int NO_SECURITY_KEY_ERROR        = 9;
    public static final int COM_PORT_CONFIGURED_ISI      = 10;
    public static final int COM_PORT_ASSIGNED            = 11;
    public static final int BACK_LEVEL_AGENT             = 12;
    public static final int NO_KEYS_ON_TARGET            = 13;
    public static final int INCOMPATIBLE_AGENT_FOR_TASK  = 14;

    /** The agent version found by the last compatibility check. */
    private String selectedTargetVersion;

    // static variables to keep track of how many connections we have
    private static final TrafficCop webCop = new TrafficCop(new Integer(MainManager.getMainManager().getConfigurationManager().
            getMaxConnections()).intValue());
    private static ArrayList compatibleAgentVersions = null;

    // Used specifically to manage a list of current allocated tokens
    private static TrafficCop   tokenCop = null;

    /** Hashtable of machines by host address. */
    private Hashtable machines = new Hashtable();

    private String myEncryptionKey;

    private static final String CBN = new String("CBN_");

    // Our authentication broker.
    private DeployerAuthenticationBroker _authBroker;

    /**
     * Constructor takes a reference to the main manager like everything else.
     * @param mainManager - MainManager reference.
     */
    public MasterRMIClient(MainManager mainManager){
        super(mainManager);
    }

    /**
     * Export this object as a remote object on the given port, using the given
     * factory for both the client and the server sockets.
     * @param deployerConnectionPort30 - Determines which port to use.
     * @param jsdtSocketFactory      - Determines what socket type to use.
     */
    public void register(int deployerConnectionPort30, JSDTSocketFactory jsdtSocketFactory){
        TraceLogger.getInstance().trace(new Object[]{new Integer(deployerConnectionPort30), jsdtSocketFactory});
        try {
			// The same factory supplies both the client and server sockets. If export fails, the
			// error is only logged and the object stays unexported, so agents cannot call back.
			UnicastRemoteObject.exportObject(this, deployerConnectionPort30,jsdtSocketFactory,jsdtSocketFactory);
        }
        catch(RemoteException anExc) {
            JSDTMessageLogger.logMessage("", anExc);
        }
    }

    /**
	 * This method can only get called from a remote machine. Perform some validation
	 * and then establish a connection to the internal registry and authenticate.
     * 
     * @param targetAddress - Host of the target machine.
     * @param pingSocketPortInteger - Token to mark the machine with.
     * @param anExecutor - Pool of the allocated tokens.
     * @return int - SUCCESS or the reason for the failure.
	 */
    public int handShake(String targetAddress, int pingSocketPortInteger, TrafficCop anExecutor){
        TraceLogger.getInstance().trace(new Object[] {targetAddress, new Integer(pingSocketPortInteger), anExecutor});

        MainManager mainBean = MainManager.getMainManager();
        // tokenCop is static, so the pool passed by the latest handshake replaces the one used by
        // every instance. addTargetListener and removeTargetListener return tokens to whichever
        // pool was set last.
        tokenCop = anExecutor;

        // If we return 0 than we have a good connection.
        int rtn=AGENT_CONNECT_ERROR;

        // An installing group must exist and must hold targetAddress. Both are dereferenced below
        // without a null check.
        AbstractGroup wip = findAbstractGroupInstalling();
        AbstractMachine machine = wip.getMachine(targetAddress);

        // 1st - Make sure i am visible and well.
        if (!mainBean.isWebServerAvailable()){
            // yup the portbinder could not be found or created let it go and return an error!
            rtn = SERVER_PORT_UNAVAILABLE;
        }else if (!mainBean.getComPortAvail()){
            // If the machine list was a configuration com file then you explictly configured the com
            // ports and if anyone of them are assigned by a network card or other program,
            // Output a message.
            rtn=COM_PORT_CONFIGURED_ISI;
        }else{
            try{
                // 2nd - Connect and authenticate.
                // Mark this machine with the deploy token.
                machine.setToken(pingSocketPortInteger);
                // The resolved numeric address is the key into machines. Agents report themselves
                // through getLocalHost, so both sides must use this same address form for the
                // lookups in addTargetListener and removeTargetListener to match.
                String cleanName =InetAddress.getByName(targetAddress).getHostAddress();
                // by registering a machine we can now communicate with the corresponding
                // machine objects when assembling bridges
                synchronized(machines){
                    machines.put(cleanName,machine);
                }
                // Here we finally make the connection and get a pointer to the remote host.
                String connectString = getRmiUrl(cleanName);
                // This lookup throws ConnectException when no agent is listening, and that maps to
                // AGENT_CONNECT_ERROR.
                TargetServices pp = (TargetServices)Naming.lookup(connectString);
                // 3rd - Sign data processed and send data, public key, signature to auth via the agent.
                if(getDeployerAuthenticationBroker().isPasswordSet()) {
                    // The task compatibility check runs before any signing, so an incompatible
                    // agent is never sent a signature. This assumes the current task is an
                    // InstallTask.
                    if(!((InstallTask)mainBean.getCurrentTask()).isCompatibleWithAgentVersion(getAgentVersion(pp))) {
                        rtn = INCOMPATIBLE_AGENT_FOR_TASK;
                    }else {
                        rtn = authenicateMe(pp,pp.handShake(this), machine.getMachineName());
                    }
                    // 4th - A failure with an incompatible agent is reported as a back level agent.
                    if(rtn != SUCCESS && !isAgentCompatible(pp)) {
                        rtn = BACK_LEVEL_AGENT;
                    }
                }else {
                    rtn = NO_SECURITY_KEY_ERROR;
                }
            }
            catch(UnknownHostException anExc) {
                rtn = DNS_RESOLUTION_ERROR;
            }
            catch(ConnectException anExc) {
                rtn = AGENT_CONNECT_ERROR;
            }
            catch(Exception anExc) {
                // Any other exception leaves rtn at its starting value, AGENT_CONNECT_ERROR.
                JSDTMessageLogger.logMessage("", anExc);
            }
        }
        // INSTALLATION_INTERRUPTED is excluded here, so an interrupt is handled only by the branch
        // below, and only while the group is stopping.
        if(rtn > SUCCESS && rtn != INSTALLATION_INTERRUPTED){
            // Update the status on the screen for this machine - and bail.
            machine.setInstallFailed(true);
            machine.setInstallDone(true);
            //previous interrupt did not happen
            // Update the status on the screen for this machine and get out of town
            if(rtn==BACK_LEVEL_AGENT)  {
                machine.sendBackLevelAgentMessage(wip,getSelectedTargetVersion());
            }else {
                machine.sendHandshakeFailedMessage(wip,rtn);
            }
            machine.setComputerIcon();
            MainManager.getMainManager().getResourceManager().playErrorSound();
            // The group is closed only when this was the last machine still installing.
            if (wip.getNumMachinesInstalling() == 0){
                wip.setGroupDone(this,true);
            }
        }else if (wip.isStopping()){//interrupt happened first.
            // This avoids a second message for a machine whose failure has already been reported.
            if(!machine.getInstallFailed()) {
                machine.sendHandshakeFailedMessage(wip,INSTALLATION_INTERRUPTED);
            }
            machine.setInstallFailed(true);
            machine.setInstallDone(true);
            machine.setComputerIcon();
            if (wip.getNumMachinesInstalling() == 0){
                wip.setGroupDone(this,true);
            }
        }
        return rtn;
    }

    /**
     * Retrieve all of the build information from the main manager and return it to the remote agent.
     * @return build information from main manager.
     */
    public BuildInformationModel getBuildInformation(BuildInformationModel buildInformationModel){
        return MainManager.getMainManager().getBuildInformationManager().getBuildInformation(buildInformationModel);
    }

    /**
     * Sign data with the deployer's key and ask the agent to authenticate
     * the signature.
     * @param aPP - What agent object is this coming from.
     * @return int - Returns reason for authentication failure or success.
     */
    public synchronized int authenicateMe(TargetServices aPP, Long aLong,String machineName) {
        StringBuffer tc = new StringBuffer();// trace buffer.
        //variables used for signing the SHA for the data file
        byte[] sha = null;// The SHA read back from its file.
        byte[] signature = null;
        // The signature read back from its file.
        File dataFile = null;// The data file generated from the identifying value.
        File shaFileHandler = null;// Two files are created first one which contains the SHA of the data file.
        File sigFileHandler = null;// Second one that contains the signature.
        /*
         * Choose the authentication type from the agent version.
         */
        String agentVersion = getAgentVersion(aPP);
        JSDTMessageLogger.logMessage(MainManager.getMainManager().getResourceString(
                "remoteAgentVersion",
                new String[]{machineName, agentVersion}
                ));

        int status = GENERIC_FAILURE;
        DeployerAuthenticationBroker deployerBroker = getDeployerAuthenticationBroker();

// Agents from 2.1.1.0 on, except 3.0, use the revised authentication

        if((!agentVersion.equals("3.0")) && (BeanUtils.compareVersions(agentVersion,"2.1.1.0") > -1)) {
            try {
                String targetKeyVersion = getRevisedKeyPairVersion(aPP);
                tc.append("Authentication type is revised, keyPairVersion (alias) is " + targetKeyVersion + BeanUtils.NEWLN);
                // In place of a SHA, the agreed key pair alias is sent as UTF-8 bytes, together
                // with the broker's signature for that alias.
                status = aPP.authenicateSignature(this, targetKeyVersion.getBytes("UTF8"), deployerBroker.getSignature(targetKeyVersion));
            } catch (Exception errorInDotSUID99D) {
                JSDTMessageLogger.logMessage("", errorInDotSUID99D);
            }
        } else {
            // The file path writes DATA_FILE, SHA_FILE and SIGNATURE under fixed names in the same
            // directory. This method is synchronized so that concurrent handshakes do not
            // overwrite each other's files.
            dataFile = getDataFile(aLong);
            shaFileHandler = new File(BeanUtils.getJsdtParentDir()+"SHA_FILE");
            sigFileHandler = new File(BeanUtils.getJsdtParentDir()+"SIGNATURE");
            try{
                // Generate a SHA out of the data file.
                if(HashMaker.HashMaker(dataFile.getCanonicalPath(),shaFileHandler.getCanonicalPath()))
                {
                    // Signs the Sha file data using the user's private key.
                    if (SignObject.SignObject(deployerBroker.getOriginalPrivateKey(),shaFileHandler,sigFileHandler))
                    {
                        // If we are not interrupted then pass us to authentication.
                        if(MainManager.getMainManager().getGroupInstalling().isStopping()) status = INSTALLATION_INTERRUPTED;
                        else {
                            sha = ByteTool.readFromFile(shaFileHandler);
                            signature = ByteTool.readFromFile(sigFileHandler);
                            status = aPP.authenicateSignature(this,sha,signature);
                        }
                    }
                    else //In case we could not sign the file.
                        status = SIGNING_FAILURE;
                }
                else // In case we could not create the SHA of the data file.
                    status = GENERIC_FAILURE;
            }
            catch(Exception errorInDotSUID99D)
            {
                JSDTMessageLogger.logMessage("", errorInDotSUID99D);
            }
            //After signature has been conveyed to the agent. We no longer need this data.
            dataFile.delete();
            shaFileHandler.delete();
            sigFileHandler.delete();
        }
        tc.append("Return code = " + status + BeanUtils.NEWLN);
        TraceLogger.getInstance().trace(tc.toString());
        return status;
    }

    /**
     * Write the identifying value the agent asked us to sign to a data file,
     * so that the agent can compare it with what comes back with the signature.
     * @param _id Solely to identify the serial number.
     * @return File holding the binary string of the _id.
     */
    private File getDataFile(Long _id)
    {
        try
        {
            // The value is written as its binary digit string, not as raw bytes. For example, 5
            // becomes "101", encoded with the platform default charset.
            byte[] seralizedAnthology = Long.toBinaryString(_id).getBytes();
            File f = new File(BeanUtils.getJsdtParentDir()+"DATA_FILE");
            ByteTool.writeToFile(seralizedAnthology,f);
            return f;
        }
        //worst case scenario.
        catch(Exception e)
        {
            // On any failure this returns a File relative to the working directory that this call
            // has not written.
            return new File("DATA_FILE");
        }
    }

    /**
     * Get the list of machines to which Installation Manager is communicating.
     * @return Returns the machines.
     */
    public Hashtable getMachines() {
        return machines;
    }

    /**
     * Add the target listener once connected and hand back its token.
     * The token will represent a live tunnel from here to the targeted server.
     */
    public int addTargetListener(TargetConnection anAgent10) {

        TraceLogger.getInstance().trace(new Object[]{anAgent10});
        try {
            // Prevent double add.
            TargetServices service = (TargetServices) anAgent10;
            // This prevents a duplicate registration. A target already registered for the same
            // host is made visible again and keeps its existing token. LocalInstallationAgent
            // entries are skipped because they are not compared by host.
            for (Enumeration enumeration = targets.elements(); enumeration.hasMoreElements();) {
                Object element = enumeration.nextElement();
                if (element instanceof LocalInstallationAgent) continue;
                if (((TargetServices) element).getLocalHost(this).equals(service.getLocalHost(this))) {
                    service.setVisible(this, true);
                    //do not mess with the icon, let the interrupt mechanism handle this.
                    return service.getToken(this);
                }
            }

            AbstractGroup wip = null;
            AbstractMachine machine = null;
                wip = findAbstractGroupInstalling();
                // find machine by the host address.
                synchronized (machines) {
                    // The machine was put here by handShake under the same host address the agent
                    // now reports.
                    machine = (AbstractMachine) machines.get(service.getLocalHost(this));
                }

            //Reset the failure flag for this connection.
            machine.setInstallFailed(false);
            // With no installing group, the token goes straight back to the pool and -1 tells the
            // agent it was not accepted.
            if (wip == null) {
                //let it go right here now!
                tokenCop.putToken(machine.getToken());
                return -1;
            }

            // Register the target by its host address.
            synchronized (targets) {
                targets.put(service.getLocalHost(this), service);
            }

            // Now we want the task and suite - or we update our machine bar/icon here and leave.
            if (!isAgentCompatible(machine.getHostName())) {
                // Finish out the install if we have a back level agent and bail!
                agentTerminateAndStayReady(machine.getHostName());
                // Update the status on the screen for this machine and get out of town.
                machine.setInstallFailed(true);
                machine.setInstallDone(true);
                machine.sendBackLevelAgentMessage(wip, getSelectedTargetVersion());
                machine.setComputerIcon();
                MainManager.getMainManager().getResourceManager().playErrorSound();
                wip.setGroupDone(this, true);
                wip.terminateInstall();
                return -1;
            }
            // Now we have the task and suite ready - make sure that
            // we show the machine as ready for availability! It may be
            // unpacking now and then we will change it!
            service.setVisible(this, true);
            updateGroupProgress(wip);
            if (!machine.getInstallFailed()) {
                machine.setComputerBusyIcon();
                machine.setMachineBusyTooltip();
            }
            // This is the token assigned in handShake.
            return machine.getToken();
        } catch (Exception mole) {
            JSDTMessageLogger.logMessage("", mole);
        }
        return -1;
    }

    /**
     * Remove the target listener from the registry. Release the token back to the pool so that it can be used again.
     */
    public boolean removeTargetListener(TargetConnection anAgent10) {
        TraceLogger.getInstance().trace(new Object[]{anAgent10});
        TargetServices service = (TargetServices) anAgent10;
        try {
            // Update display to show that there is now a token unused.
            String name = service.getLocalHost(this);
            AbstractMachine device = (AbstractMachine) machines.get(name);
            // The token is read before the remote calls, so it is still known to be released if
            // the agent goes away part way through.
            int token = device.getToken();

            //The following is within the try because the machine may have not been set yet from
            //Another thread if a machine shuts off on the agent side.
            service.setInterrupted(this,true);
            synchronized(targets){
                targets.remove(name);
            }
            synchronized (machines) {
                device = (AbstractMachine) machines.get(name);
            }
            // The token is released to the pool before the machine is marked tokenless with -1.
            tokenCop.putToken(token);

            device.setToken(-1);
            service.setVisible(this, false);

            AbstractGroup wip = findAbstractGroupInstalling();
            device.setComputerIcon();
            device.setMachineNormalTooltip();

            // Remove the device from the list and reset its progress bar.

            machines.remove(name);
            resetMachineProgressBar(device);

            // This is a separate try, so a failed progress update does not change the true result
            // once the target has been removed.
            try {
                //Small change to keep consistency with the number of machines running
                //and the updates of the percentages.
                updateGroupProgress(wip);
                if (wip.getNumMachinesInstalling() == 0) {
                    wip.setGroupDone(this,false);
                }
            }
            catch (Exception gnosus) {
                JSDTMessageLogger.logMessage("", gnosus);
            }
            return true;
        }
        catch (Exception anExc) {
            JSDTMessageLogger.logMessage("", anExc);
            return false;
        }
    }

    /**
     * Check to see if the target in question is in the registry - this is done by host name.
     * @param aTarget - The remote object for the target answering our question.
     * @return boolean - Yea or nay?
     */
    public boolean isRegistered(TargetServices aTarget){
        try{
            // Registration is keyed by the host address that the target reports for itself.
            if (targets.get(aTarget.getLocalHost(this)) == null){
                return false;
            }
            else{
                return true;
            }
        } catch (Exception io){
            JSDTMessageLogger.logMessage("", io);
            return false;
        }
    }


    /**
     * Get the address of the local host.
     * @return String - The address, or null if it cannot be found.
     */

    public String getLocalHost(){
        try{
            return InetAddress.getLocalHost().getHostAddress();
        } catch(Exception failedRetrieval){
            JSDTMessageLogger.logMessage("", failedRetrieval);
            return null;
        }
    }

    /**
     * Get the serialized form of the machine with the given host name.
     * @param aHost - Name of the machine which represents the one we are after.
     * @return SerializedMachine - The machine, or null on failure.
     */
    public SerializedMachine getMachine(String aHost){
        SerializedMachine serialMachine = null;
        AbstractMachine real = null;
        try{
            // Convert the machine to the serial machine object and give it to the RMIAgent.
            String name = InetAddress.getByName(aHost).getHostAddress();
            real = (AbstractMachine)machines.get(name);
            serialMachine = real.constructSerializedObjectForRMI(real, Locale.getDefault());
        } catch (Exception e){
            JSDTMessageLogger.logMessage("", e);
            //unsuccessfull retrieval!
        }
        return serialMachine;
    }

    /**
     * aMachine must already be a host address key. It is not resolved the way getMachine resolves
     * its argument.
     */
    public void updateMachineProgressBar(String aMachine){
        AbstractMachine machine = (AbstractMachine)machines.get(aMachine);
        machine.updateProgressBar();
    }


    /**
	 * Get the AbstractMachine registered under a host address.
	 * @param aHost - Host address to find the machine by.
	 * @return AbstractMachine - The machine that we are searching for.
	 */

    protected AbstractMachine getAbstractMachineFromName(String aHost){
        AbstractMachine ama = null;
        synchronized(machines){
            ama = (AbstractMachine)machines.get(aHost);
        }
        return ama;
    }

    /**
	 * If you provide the host name - you get the corresponding TargetConnection from the RMI registry.
	 * @param aName - Host name of the TargetConnection that you seek.
	 * @return TargetConnection - TargetConnection found. can be null if not found.
	 */

    protected TargetConnection getTargetConnectionFromName(String aName){
        TraceLogger.getInstance().trace(new Object[]{aName});
        // Defaults to an error occuring or not registered.
        TargetConnection target = null;
        try{
            String name = getRmiUrl(aName);
            target = (TargetConnection)Naming.lookup(name);
        }catch(Exception ue){
            JSDTMessageLogger.logMessage("", ue);
            // In the case the host is not registered or an exception occurs.
        }
        return target;
    }


    /**
     * The URL of the agent on a host: its RMI registry port is the one found for the host (an agent pushed through
     * remote access), else the default one.
     * @param aHost - Host name or address of the agent.
     * @return String - The URL.
     */
    private String getRmiUrl(String aHost){
        String port = getConfigurationManager().getRmiPort(aHost);
        return "rmi://" + aHost + (port == null ? "" : ":" + port) + RMI_HANDLE;
    }

    /**
	 * Get the version return release information and use it.
	 * @param aTarget - Name of the machine we want to query.
	 * @return String - CURRENT_RELEASE variable value which contains version information.
	 */
    public String getAgentVersion(String aTarget) {
        TraceLogger.getInstance().trace(new Object[]{aTarget});
        return getAgentVersion(getTargetConnectionFromName(aTarget));
    }

    /**
	 * Get the version return release information and use it.
	 * @param aTarget - TargetConnection that represents the machine that we are querying.
	 * @return String - CURRENT_RELEASE variable value which contains version information.
	 */
    public String getAgentVersion(TargetConnection aTarget) {
        String ver = null;

        // This call is used only for the release string carried in the returned status. Its own
        // outcome is not checked.
        ver = callAgentMethod(aTarget, new MethodInvocation("noSuchMethod")).getCurrentRelease();

        TraceLogger.getInstance().trace("Agent version = " + ver);

        return ver;
    }

    /**
	 * Ask the agent to terminate and stay ready.
	 * @param host - Host name who you wish to terminate.
	 */
    public void agentTerminateAndStayReady(String host){
        TraceLogger.getInstance().trace(new Object[]{host});
        MethodInvocation mi = new MethodInvocation("terminateAndStayReady");
        MethodInvocationStatus mis = callAgentMethod(getTargetConnectionFromName(host),mi);
        // A nonzero status is only logged, and the caller is not told.
        if(mis.getStatusInt() != 0){
            JSDTMessageLogger.logMessage(mis.getStatusExceptionStackTrace());
        }
    }

    /**
     * This is public for the console to use.
     * @param aString Some ole string.
     * @param anInvocation Whose bits do we ask to flip?
     * @return MethodInvocationStatus from the staging server bridge.
     */
    public MethodInvocationStatus runStaginServerMethod(String aString,
                                                        MethodInvocation anInvocation){
        return super.runStagingServerMethod(aString,anInvocation);
    }

    /** Determine if the target listener is with the range of valid Agents which
	 * we would allow you to work with.
	 * @param aHost - name of host to question
	 * @return boolean - yes or no to your compatibility question.
	 */
    protected boolean isAgentCompatible(String aHost){
        TraceLogger.getInstance().trace(new Object[]{aHost});
        return isAgentCompatible(getTargetConnectionFromName(aHost));
    }

    /**
	 * Determine if the host listener is compatible with this build against a version from installation manager.
	 * This method does not assume the work has been done - it will get it and check it from the agent.
	 * @return boolean - yes or no to your compatibility question.
	 */
    protected boolean isAgentCompatible(TargetConnection aConnection){
        // Get the agent version.

        String me = getBuildPropertiesAccessor().getVersion();
        String you = getAgentVersion(aConnection);

        TraceLogger.getInstance().trace("stagingServerVersion = " + me + " agentVersion = " + you);

        // As a side effect, this records the agent version, which handShake and addTargetListener
        // read for the back level message.
        setSelectedTargetVersion(you);

        // Compatible if either side lists the version of the other.
        return ((getStagingServerCompatibleVersions().contains(you)) || (getAgentCompatibleVersions(aConnection).contains(me)));
    }

    /**
     * Get the list of compatible versions from the build properties.
     * @return ArrayList of versions which can run with this build of Deployer
     */
    protected ArrayList getStagingServerCompatibleVersions() {
      return getBuildPropertiesAccessor().getCompatibleVersions();
    }

    /**
     * Set the agent version found by the last compatibility check.
     * @param aVersion
     */
    protected void setSelectedTargetVersion(String aVersion){
        selectedTargetVersion = aVersion;
    }
    /**
     * Get the agent version found by the last compatibility check.
     * @return the agent version
     */
    protected String getSelectedTargetVersion(){
        return selectedTargetVersion;
    }

    /**
     * Return the serialized suite name to the agent.
     * @return the serialized suite name, or null on failure.
     */
    public String getSuiteAcross(){
        String serialObjectSuiteName = null;
        try{
            // Prepare the web server directory before handing out the suite name.
            MainManager.getMainManager().prepareWebserverDirectory();
            serialObjectSuiteName = MainManager.getMainManager().getSerializedSuiteName();
        }
        catch(Exception any){
            JSDTMessageLogger.logMessage("", any);
        }
        return serialObjectSuiteName;
    }

    /**
	 * Get the data port bound by the configuration manager.
	 * @return int - Port configured for the local host port binder, or 0 on failure.
	 */
    public int getPortConfig(){
        // Returns 0 when the configuration manager fails.
        int boundPort = 0;
        try{
            return getConfigurationManager().getBoundDataPort();
        }catch (Exception e){
            JSDTMessageLogger.logMessage("", e);
            //just leave to 0
        }
        return boundPort;
    }


    private ConfigurationManager getConfigurationManager(){
        return MainManager.getMainManager().getConfigurationManager();
    }

    private ConnectionManager getConnectionManager(){
        return getMainManager().getConnectionManager();
    }

    private BuildPropertiesAccessor getBuildPropertiesAccessor(){
        return getMainManager().getBuildPropertiesAccessor();
    }

    /** Ask the agent for the versions it is compatible with.
	 * @param aTarget - The agent to ask.
	 * @return the versions, empty if the agent cannot answer.*/

    public ArrayList getAgentCompatibleVersions(TargetConnection aTarget){
        MethodInvocationStatus mis = callAgentMethod(aTarget,new MethodInvocation("getAgentCompatibleVersions"));
        ArrayList<String> temp = null;
        // An agent that fails the call or returns a nonzero status counts as listing no versions.
        // Compatibility then rests only on the staging server list.
        if((!mis.isCompatible()) || (mis.getStatusInt() != 0)){
            //defaro.
            temp = new ArrayList();
        }else
            temp = new ArrayList(mis.getStatusVector());

        TraceLogger.getInstance().trace(new Object[]{temp});
        return temp;
    }

    /**
	 * Ask the agent for its revised key pair versions.
	 * @return the versions, empty if the agent cannot answer.
	 */
    private ArrayList<String> getAgentRevisedKeyPairVersions(TargetConnection aTarget){
        MethodInvocationStatus mis = callAgentMethod(aTarget,new MethodInvocation("getRevisedKeyPairVersions"));
        ArrayList<String> temp = null;
        // Unlike getAgentCompatibleVersions, only isCompatible is checked here, not the status
        // code.
        if((!mis.isCompatible())){
            JSDTMessageLogger.logMessage(mis.getStatusExceptionStackTrace());
            //defaro.
            temp = new ArrayList<String>();
        }else {
            temp = new ArrayList<String>(mis.getStatusVector());
        }
        TraceLogger.getInstance().trace("revisedKeyPairVersions = "+temp);
        return temp;
    }

    /**
     * Get the first key pair version known to both the Deployer and the agent.
     * @param aTarget - Determines which agent you are working with.
     * @return - Key (ALIAS) that both sides share, or "2110" on failure.
     */
    private String getRevisedKeyPairVersion(TargetConnection aTarget){
        String ret = null;
        try{
            ArrayList<String> lKeys = new ArrayList<String>(getBuildPropertiesAccessor().getRevisedKeyPairVersions());
            ArrayList<String> rKeys = getAgentRevisedKeyPairVersions(aTarget);
            // This remove all of the mismatches between both of the sides.
            rKeys.retainAll(lKeys);
            ret = rKeys.get(0);
        }catch (Exception any){
            // The lists could be empty or null.
            JSDTMessageLogger.logMessage("", any);
            // This is reached when no alias is shared, since get(0) on an empty list throws, or
            // when either list cannot be read.
            ret = "2110";
        }
        return ret;
    }



    /**
     * Connect to a machine.
     * @param amXXX - The machine to connect to.
     */
    public  abstract  void connect(AbstractMachine amXXX);

    /**
     * Lazy load the authentication broker.
     * @return the authentication broker
     */
    private DeployerAuthenticationBroker getDeployerAuthenticationBroker() {
        // The lazy load is not synchronized. Once set, every later call returns the same broker.
        if(_authBroker==null) {
         _authBroker = (DeployerAuthenticationBroker) MainManager.getMainManager().getAuthenticationBroker();
        }
        return _authBroker;
    }

    /** Identifies this Deployer among others. */
    private static final String UNIQUE_ID = java.util.UUID.randomUUID().toString();

    /** The listeners told when an agent calls back. */
    private final java.util.List<AgentCallbackListener> agentCallbackListeners = new java.util.concurrent.CopyOnWriteArrayList<AgentCallbackListener>();

    /**
     * Removes the TargetConnection listener of an agent that is cleaning up.
     * @param anAgent10 - The agent.
     * @param localHost - The host address of the agent.
     * @param ports - The RMI registry ports of the agent.
     * @return boolean - True if it was removed.
     */
    public boolean removeTargetListener(TargetConnection anAgent10, String localHost, java.util.List<String> ports) {
        TraceLogger.getInstance().trace(new Object[]{anAgent10, localHost, ports});
        return removeTargetListener(anAgent10);
    }

    /**
     * Return the serialized suite name to the agent.
     * @param suiteId - The suite id; this Deployer serves one solution, so it is not needed to find it.
     * @return the serialized suite name, or null on failure.
     */
    public String getSuiteAcross(String suiteId) {
        return getSuiteAcross();
    }

    /**
     * @return the id of this Deployer.
     */
    public String getUniqueId() {
        return UNIQUE_ID;
    }

    /**
     * @param dir - The expanded deployment package directory.
     * @return the number of bytes in the directory, 0 if it does not exist.
     */
    public long getExpandedDeploymentPackageSize(String dir) {
        long size = 0;
        try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(new File(dir).toPath())) {
            for (java.util.Iterator<java.nio.file.Path> it = files.iterator(); it.hasNext();) {
                File file = it.next().toFile();
                size += file.isFile() ? file.length() : 0;
            }
        } catch (Exception e) {
            size = 0;
        }
        return size;
    }

    /**
     * An agent calls back: every AgentCallbackListener is told that the agent reached this Deployer.
     * @param callback - The canonical host name of the agent.
     */
    public void callbackFromAgent(String callback) {
        TraceLogger.getInstance().trace(new Object[]{callback});
        AgentCallbackEvent event = new AgentCallbackEvent(callback, RmiLoopTester.RMI_LOOP_SUCCESS);
        for (AgentCallbackListener listener : agentCallbackListeners) {
            listener.agentCallbackComplete(event);
        }
    }

    public void addAgentCallbackListener(AgentCallbackListener listener) {
        agentCallbackListeners.add(listener);
    }

    public void removeAgentCallbackListener(AgentCallbackListener listener) {
        agentCallbackListeners.remove(listener);
    }
}
