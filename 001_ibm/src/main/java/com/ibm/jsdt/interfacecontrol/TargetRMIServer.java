package com.ibm.jsdt.interfacecontrol;

import com.ibm.jsdt.authentication.InstallationAgentAuthenticationBroker;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.datagrams.ClientBecon;
import com.ibm.jsdt.encryption.Crypto;
import com.ibm.jsdt.installengine.InstallStateRetainer;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.productdef.ProductInstallEvent;
import com.ibm.jsdt.security.ByteTool;
import com.ibm.jsdt.security.HashMaker;
import com.ibm.jsdt.security.KeyMaker;
import com.ibm.jsdt.security.VerifyObject;
import com.ibm.jsdt.splitpane.SerializedMachine;
import com.ibm.jsdt.targetcontrol.InstallationAgentBackDoor;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.Naming;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;
import java.security.SecureRandom;
import java.util.List;

/**
 * Implementation of remote methods that are publically accessible.
 *
 */
public class TargetRMIServer extends UnicastRemoteObject implements TargetServices, AgentServices{

    private static final String copyright = "(C) Copyright Example Vendor 1999, 2005. ";
    public static final String RMI_HANDLE = "/IBM_Suite_Installer";

    private int token = -1;
    private String adminSettings;
    private String masterHostName = new String();
    private int masterPort = -1; // invalid port config

    private Long myLong;
    //The public key or null if there is none
    private String myEncryptionKey;

    private ClientBecon becon;

    private int numFailedAttempts = 0;

    private InstallationAgentAuthenticationBroker installationAgentAuthenticationBroker;
    //The version string of the deployer
    private String deployerVersion;

    private static final int MAX_FAILED_AUTHENTICATIONS_ALLOWED = 5;

    private MasterServices masterServices;

    private String hostname = new String();

    /** The port of the RMI registry this server is bound in */
    private int registryPort;

    /**
     * Constructor for the server.
     * There is no port number so the super is called with default.
     * @exception java.rmi.RemoteException
     */
    public TargetRMIServer()throws java.rmi.RemoteException {
    }

    public TargetRMIServer(int port, JSDTSocketFactory socketFactory) throws RemoteException{
        super(port,socketFactory,socketFactory);
        TraceLogger.getInstance().trace(new Object[] { new Integer(port), socketFactory });
    }

    /**
     * Automatically returns true since this class represents the network connection
     */
    public boolean isNetworkConnection() throws java.rmi.RemoteException{

        return true;
    }

    /**
     *Start the service by creating the registry and binding this server to it.
     * @param port Port number.
     * @return status code.
     * */
    public int startService(int port){
        TraceLogger.getInstance().trace(new Object[] { new Integer(port) });
        registryPort = port;

        try{
            LocateRegistry.createRegistry(port);
        }catch (RemoteException e){
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$

            return 1;
        }

        if(getInstallStateRetainer().isResume()){
            if(verifyResumeConnection()){
                JSDTMessageLogger.logMessage(MainManager.getMainManager().getResourceString("IIA_RECONNECT_SUCCEEDED"));//$NON-NLS-1$
            }else{
                setMasterServices(null);
                getInstallStateRetainer().clear();

                JSDTMessageLogger.logMessage(MainManager.getMainManager().getResourceString("IIA_RECONNECT_FAILED"));//$NON-NLS-1$
            }
        }

        try{
            hostname = InetAddress.getLocalHost().getHostAddress();
        }catch (Exception e){
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$

            return 2;
        }

        try{
            Naming.rebind("rmi://"+hostname+":"+port+RMI_HANDLE,this);
        }catch (Exception e){
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$

            return 3;
        }

        this.becon = new ClientBecon();

        try{
            becon.start();
        }catch (Exception e){
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }

        return 0;
    }

    /**
     *Return the name of the master client that the agent is connected to.
     * @return Name of master client.
     */
    public String getMasterClientName(){
        return masterHostName;
    }

    /**
     *Return the port number.
     * @return Port number.
     */
    public int getMasterPort(){
        return masterPort;
    }

    /**
     * Checks the hostname and port match the current master info.
     * @param newHostname
     * @param newPort
     * @return boolean
     */
    private boolean doesMasterMatch(String newHostname, int newPort) {

        String master_hostname = getMasterClientName();
        int master_port = getMasterPort();
        boolean match = false;

        if(master_hostname != null &&
                    newHostname != null &&
                    master_hostname.equals(newHostname) &&
                    master_port == newPort){
            match = true;
        }

        TraceLogger.getInstance().trace("newHostname = "+ newHostname + " newPort = " + newPort + " match = " + match);//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        return match;
    }

    /**
     * Set the name of the master client.
     * @param hostname
     */
    public void setMasterClientName(String hostname){
        this.masterHostName = hostname;
    }

    /**
     * Set the port number.
     * @param port
     */
    public void setMasterPort(int port){
        this.masterPort = port;
    }

    /**
     * Return the address associated with the master client name.
     * @return Master client address.
     */
    public String getMasterClientAddress(){
        try{
            return InetAddress.getByName(getMasterClientName()).getHostAddress();
        }catch (Exception e){
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$

            return null;
        }

    }

    /**
     *Make the initial call on the master client's remote reference to attach a TargetListener.
     * @return Token number.
     */
    public int addTargetListener(){
        TraceLogger.getInstance().trace();

        try{
            token = getMasterServices().addTargetListener(this);

            return token;
        }catch (Exception e){
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$

            return -1;
        }
    }


    /**
     * Call removeTargetListener on the Master so it knows that this agent is cleaning up.
     */
    public void removeTargetListenerFromMaster(){
        TraceLogger.getInstance().trace();

        try{
            getMasterServices().removeTargetListener(this, getLocalHost(), java.util.Collections.singletonList(String.valueOf(registryPort)));
        }catch (Exception e){
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }
    }

    /**
     * Cleanup the values on the agent side.
     * @return boolean
     */
    public boolean removeTargetListener(){
        TraceLogger.getInstance().trace();

        try{
            token = -1;
            setDeployerVersion(null);
            setMasterServices(null);
            setMasterClientName(new String());
            setMasterPort(-1);

            return true;
        }catch (Exception e){
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$

            return false;
        }
    }

    /**
     * Remove the master services and Target Listener
     */
    protected void agentCleanup() {
        removeTargetListener();
    }

    /**
     * Returns the Master assigned token, if the <code>Remote</code> object is the current authenticated Master.
     *
     * @param masterServices
     * @return The token, or -1 if the <code>Remote</code> is not the authenticated Master
     */
    public int getToken(Remote masterServices) {
        if (isAuthenicatedRemote(masterServices)) {
            return token;
        }

        return -1;
    }

    /**
     * The address this agent is known by: that of the host its remote objects name (java.rmi.server.hostname, which
     * the agent's service scripts set to the name the deployer pushed it to), else the local host's. The deployer
     * files its targets under the address it reached them at, and finds this agent among them by this one.
     *
     * @return the address
     * @throws UnknownHostException if neither resolves
     */
    static InetAddress getAgentAddress() throws UnknownHostException {
        String rmiHost = System.getProperty("java.rmi.server.hostname"); //$NON-NLS-1$
        return rmiHost == null || rmiHost.length() == 0 ? InetAddress.getLocalHost() : InetAddress.getByName(rmiHost);
    }

    /**
     * @return The IP address of the local host or null if it can't be determined.
     *
     */
    protected String getLocalHost() {
        try {

            return getAgentAddress().getHostAddress();

        } catch (Exception x) {
            JSDTMessageLogger.logMessage("", x); //$NON-NLS-1$
        }

        return null;
    }

    /**
     * Gets the local host IP address.
     * If the <code>Remote</code> parameter is connected to this agent the IP address is returned.
     * Otherwise null is returned.
     *
     * @param masterServices
     * @return The ip address of the local host ( only if the <code>Remote</code> is being used for this agent )
     */
    public String getLocalHost(Remote masterServices) {
        try {
            if (!isAuthenicatedRemote(masterServices)) {
                return null;
            }
            return getAgentAddress().getHostAddress();
        } catch (Exception x) {
            JSDTMessageLogger.logMessage("", x); //$NON-NLS-1$
            return null;
        }
    }

    /**
     * The network names of this agent (address and canonical name) if the <code>Remote</code> is the authenticated
     * master, else an empty list.
     *
     * @param masterServices
     * @return the names
     */
    public List<String> getTargetNetworkNames(Remote masterServices) {
        List<String> names = new java.util.ArrayList<String>();
        try {
            if (isAuthenicatedRemote(masterServices)) {
                names.add(getAgentAddress().getHostAddress());
                names.add(getAgentAddress().getCanonicalHostName());
            }
        } catch (Exception x) {
            JSDTMessageLogger.logMessage("", x); //$NON-NLS-1$
        }
        return names;
    }

    /**
     *Return a random number for communication.
     * @return Random number.
     */
    public Long handShake(Remote master){
        Long number;

        //Attempt to get the deployer version from the master host
        try{
            MasterServices remoteHost = (MasterServices)master;
            MethodInvocation mi = new MethodInvocation("getCurrentRelease"); //$NON-NLS-1$
            setDeployerVersion(remoteHost.runStagingServerMethod(remoteHost.getLocalHost(),mi).getCurrentRelease());
        }catch(Exception e){
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }

        number = new java.lang.Long(new SecureRandom().nextLong());
        myLong = number;

        return number;
    }

    /**
     *Verify that the signed random number is a match.  The random number for
     * verification was given by the master's public key.  The passed in parameter
     * was randomnumber signed by the master's private key.
     * @param masterServices
     * @param keyFile Key alias or SHA message used in verification.
     * @param signatureFile Signature used in verification.
     * @return status code.
     * */
    public synchronized int authenicateSignature(Remote masterServices,byte[] keyFile,byte[]signatureFile){

        TraceLogger.getInstance().trace(new Object[] { masterServices,keyFile,signatureFile });

        StringBuffer sb = new StringBuffer();

        int result = MasterRMIClient.AUTHENTICATION_ERROR;

        try{
            //Decide if this is a cross platform or same platform scheme and log
            String myVersion = getDeployerVersion();

            JSDTMessageLogger.logMessage(MainManager.getMainManager().getResourceString("remoteDeployerVersion", new String[]{((MasterServices) masterServices).getLocalHost(), myVersion}));//$NON-NLS-1$

            boolean isCrossPlatformCapable = !myVersion.equals("3.0") && BeanUtils.compareVersions(myVersion, "2.1.1.0") > -1; //$NON-NLS-1$ //$NON-NLS-2$

            //If there is no password set, refuse the connection
            if(!getInstallationAgentAuthenticationBroker().isPasswordSet()){
                result = MasterRMIClient.NO_KEYS_ON_TARGET;
            }else{
                //Convert from the remote object to the real object
                MasterServices master = (MasterServices)masterServices;

                //Check host and port info
                String hostname = null;
                int port = 0;
                try {
                    //Debug info to be placed into the return result.
                    hostname = master.getLocalHost();
                    port = master.getPortConfig();
                    sb.append("Deployer host name is ").append(hostname).append(", port is ").append(port).append(BeanUtils.NEWLN); //$NON-NLS-1$ //$NON-NLS-2$
                } catch (RemoteException e) {
                    JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
                }
                if (getMasterServices() != null && !doesMasterMatch(hostname, port)) {
                    result = MasterRMIClient.HANDSHAKE_FAILURE;
                } else {

                    result = verifySignature(master,keyFile,signatureFile,isCrossPlatformCapable);

                    if (result == MasterRMIClient.SUCCESS) {
                        if (getMasterServices() != null) {
                            // new master at this point if master info did not exactly
                            // match the older one cleanup pieces of the old agent
                            // and reconnect to the new master
                            agentCleanup();
                        }
                        setMasterServices((MasterServices)masterServices);
                        setMasterClientName(hostname);
                        setMasterPort(port);
                        addTargetListener();

                        //Update the InstallStateRetainer with the current master
                        getInstallStateRetainer().setMasterServices(getMasterServices());

                        setNumFailedAttempts(0);
                    } else {
                        // increment the number of failed attempts at logging in.  If the
                        // number of attempts has reached our threshold, clear the password.

                        setNumFailedAttempts(getNumFailedAttempts() + 1);
                        if (getNumFailedAttempts() ==  MAX_FAILED_AUTHENTICATIONS_ALLOWED){
                            getInstallationAgentAuthenticationBroker().clearPassword();
                            setNumFailedAttempts(0);
                        }

                    }
                }
            }

        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$

            result = MasterRMIClient.GENERIC_FAILURE;
        }

        sb.append("Return code = ").append(result).append(BeanUtils.NEWLN); //$NON-NLS-1$

        TraceLogger.getInstance().trace(sb.toString());
        return result;

    }//..end authenticateSignature

    /**
     * Determines if the public key for the remote machine is the correct version and compares the Master's value against the message verifySHAMessages return value.
     *
     * @param master
     * @param signedPublicKey Key alias, or the SHA message when not cross platform
     * @param publicKey Signature to verify
     * @param crossPlatform Whether the key alias scheme is used
     * @return 0 if verified, 1 otherwise
     */
    private int verifySignature(MasterServices master, byte[] signedPublicKey, byte[] publicKey,boolean crossPlatform) {
        int result = 1;
        StringBuffer sb = new StringBuffer();

        InstallationAgentAuthenticationBroker broker = getInstallationAgentAuthenticationBroker();
        String publicPublicKeyVersion;

        if(crossPlatform){
            publicPublicKeyVersion = new String(signedPublicKey);

            sb.append("Key version (alias) = ").append(publicPublicKeyVersion).append(BeanUtils.NEWLN);//$NON-NLS-1$

            //Check to see if the Master's key alias is known and use the proper key for verification

            result = broker.verifySignature(publicKey, publicPublicKeyVersion); //  signedPublicKey contains the alias name only


        }else{
            publicPublicKeyVersion = "original"; //$NON-NLS-1$
            sb.append("Key version (alias) = ").append(publicPublicKeyVersion).append(BeanUtils.NEWLN);//$NON-NLS-1$

            File masterPublicKey = new File("TARGET_SHA_FILE"); //$NON-NLS-1$
            File masterSignature = new File("TARGET_SIGNATURE_FILE"); //$NON-NLS-1$

            try{

                ByteTool.writeToFile(signedPublicKey, masterPublicKey);
                ByteTool.writeToFile(publicKey, masterSignature);

                boolean verifiedMasterSHA = VerifyObject.VerifyObject(broker.getOriginalPublicKey(),masterPublicKey,masterSignature);

                result = verifiedMasterSHA && verifySHAMessage(masterPublicKey) ? 0 : 1;

            }catch (Exception e) {
                JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
            }

            masterPublicKey.delete();
            masterSignature.delete();
        }
        sb.append("Return code = ").append(result).append(BeanUtils.NEWLN); //$NON-NLS-1$
        TraceLogger.getInstance().trace(sb.toString());
        return result;
    }

    /**
     * Verifies that the Master's SHA matches this Target's SHA text.
     *
     * @param masterPublicKey
     * @return True if both SHA messages are equal
     */
    private boolean verifySHAMessage(File masterPublicKey) {
        boolean result = false;

        File shaKey = getMySHAFile(myLong);
        try{
            String SHAMessage = new String(ByteTool.readFromFile(masterPublicKey));
            String myMessage = new String(ByteTool.readFromFile(shaKey));
            if(SHAMessage.equals(myMessage)){
                result =true;
            }
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }

        shaKey.delete();
        return result;

    }

    /**
     * Writes the hash of the given number to a file.
     * @param seed
     * @return The file holding the hash
     */
    private File getMySHAFile(Long seed){
        try{
            byte[] message = Long.toBinaryString((seed)).getBytes();
            File messageFile = new File("LONG_DATA_FILE"); //$NON-NLS-1$
            ByteTool.writeToFile(message, messageFile);

            File myKeyFile = new File("SHA_DATA_FILE"); //$NON-NLS-1$
            if(HashMaker.HashMaker(messageFile.getCanonicalPath(),  myKeyFile.getCanonicalPath())){

                //Don't need this temp file anymore
                messageFile.delete();

                return myKeyFile;
            }
        }catch (Exception e){
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }

        return new File("SHA_DATA_FILE"); //$NON-NLS-1$
    }

    /**
     * @return the masterServices
     */
    public MasterServices getMasterServices() {
        if(masterServices == null && getInstallStateRetainer().isResume()){
            setMasterServices(getInstallStateRetainer().getMasterServices());
        }
        return masterServices;
    }
    /**
     * @param masterServices the masterServices to set
     */
    private void setMasterServices(MasterServices masterServices) {
        this.masterServices = masterServices;
    }


    /**
     * Returns true if this master <code>Remote</code> is currently authenticated.
     *
     * @param remote
     * @return True if the <code>Remote</code> is the current master
     */
    protected boolean isAuthenicatedRemote(Remote remote){
       if(((MasterServices)remote).equals(getMasterServices()))
            return true;

        return false;
    }

    /**
     * @return String
     */
    private String getCurrentKey(){
        if(myEncryptionKey == null){
            try{

                byte[] temp = KeyMaker.getKeyMaker().readFromFile(KeyMaker.getKeyMaker().getPublicKey()).getEncoded();
                myEncryptionKey = new String(temp);

                Crypto.setCipherKey(myEncryptionKey);
            }catch (Exception e){
                JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
            }
        }
        return myEncryptionKey;
    }

    // no visible gui components so of little consequence
    public boolean isVisible(Remote masterServices){
        return false;
    }

    public void setVisible(Remote masterServices, boolean b){}


    public void setInterrupted(Remote masterServices, boolean cancelInstall){}


    /**
     * @return The number of failed authentication attempts
     */
    private int getNumFailedAttempts() {
        return numFailedAttempts;
    }

    /**
     * @param i
     */
    private void setNumFailedAttempts(int i) {
        numFailedAttempts = i;
    }

    /**
     *If the caller is authenticated, stop the beacon and exit the program.
     */
    public void destroy(Remote masterServices){
        boolean authenticated = false;
        try{
            authenticated = isAuthenicatedRemote(masterServices);
            if(authenticated){
                this.becon.stop();
            }
        }catch (Exception e){
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }
        if(authenticated){
            System.exit(0);
        }
    }


    public void setMessage(Remote masterServices, String s, int i){}


    /**
     *Set the text given by the agent to be displayed on the admin console.
     * @param s Text.
     */
    public void setInformationArea(Remote masterServices, String s){
        try{
            adminSettings = s;
        }catch (Exception e){}
    }

    /**
     *Return the text the agent wishes to have displayed on the admin console.
     * @return Text.
     */
    public String getInformationArea(Remote masterServices){
       return adminSettings;
    }

    //Non-RMI key methods
    /**
     *Return the text that is set in the information area.
     * @return Text.
     */
    public String getInformationArea(){
        return adminSettings;
    }


    /**
     *Return the machine instance with information corresponding to this client.  A remote
     * call is made with the local host address to obtain the machine.
     * @return Machine.
     */
    public SerializedMachine getMachine(){
        try{
            return getMasterServices().getMachine(getLocalHost());
        }catch (Exception e){
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$

            return null;
        }
    }


    public void updateMachineProgressBar(String address){

        Long token_long = null;

        try{
            String hostname = InetAddress.getByName(address).getHostAddress();
            getMasterServices().updateMachineProgressBar(hostname);
        }catch (Exception e){
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }
    }


    /**
     *Make the end call on the master client's remote reference to cause a message to be
     * displayed on the appropriate machine object.  First obtain the local hostname,
     * then make the remote call.
     * @param status Code of passing, failing, etc.
     * @param actualMessage Readable message.
     */
    public void sendMessage(ProductInstallEvent status, String actualMessage){
        TraceLogger.getInstance().trace(new Object[] { status, actualMessage });
        Long token_long = null;

        try{
            String hostname = getAgentAddress().getHostAddress();

            MasterServices master = getMasterServices();
            if(master != null)
                master.receiveMessage(status,hostname,actualMessage);
        }catch (Exception e){
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }
    }

    public void sendFile(String source, List files, SerializedMachine machine){
        TraceLogger.getInstance().trace(new Object[] { source, files, machine });
        try {
            getMasterServices().sendFile(source, files, machine);
        } catch (RemoteException e) {
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }
    }

    public void sendFile(String source, List files, String destination, SerializedMachine machine){
        TraceLogger.getInstance().trace(new Object[] { source, files, destination, machine });
        try {
            getMasterServices().sendFile(source, files, destination, machine);
        } catch (RemoteException e) {
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }
    }

    public String getSuiteAcross(){
        String temp = null;
        try {
            // the master serves a single solution, so no suite id is needed to find it
            temp = BeanUtils.getDeploymentLogsDirectory()+getMasterServices().getSuiteAcross(null);
        } catch (RemoteException e) {
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }
        return temp;
    }



    public int getPortConfig(){
        int port = 0;
        try {
            port = getMasterServices().getPortConfig();
        } catch (RemoteException e) {
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }
        return port;
    }


    /**
     * Stops the agent by killing it.  Basically a closure
     */
    public void stopAgent(){
        TraceLogger.getInstance().trace();
        kill();
    }

    /**
     * Stops the agent and ends its process, like stopAgent.
     */
    public void stopAndExitAgent(){
        TraceLogger.getInstance().trace();
        kill();
    }

    /**
     * Calls the master back from a thread of its own, so that the request returns at once; the master learns that
     * this agent reaches it.
     *
     * @param master the master to call back
     */
    public void requestCallback(final MasterServices master){
        new Thread("requestCallback") { //$NON-NLS-1$
            public void run() {
                try {
                    master.callbackFromAgent(getAgentAddress().getCanonicalHostName());
                } catch (Exception e) {
                    JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
                }
            }
        }.start();
    }

    /**
     * @return the directory the agent runs in
     */
    public String getIiaHome(){
        return BeanUtils.getJsdtParentDir();
    }

    /**
     * Allows for this class to be overridden and a custom exit to be called
     */
    protected void kill() {
        //do nothing in this base implementation
    }
    /**
     * @return True if this agent is connected to an authenticated master or false otherwise
     */
    public boolean isAuthenticatedTargetConnected() {
        return getMasterServices() != null;
    }

    /**
     * Checks the status of the connection to the retained master
     *
     * @return True if the retained master could be reached
     */
    protected boolean verifyResumeConnection(){
        boolean connectionState = true;
        try{
            setMasterServices(getInstallStateRetainer().getMasterServices());
            setMasterClientName(getMasterServices().getLocalHost());
        }catch (Exception e){
            connectionState = false;
        }

        return connectionState;
    }

    protected InstallStateRetainer getInstallStateRetainer() {
        return InstallStateRetainer.getInstance();
    }


    public MethodInvocationStatus runAgentMethod(MethodInvocation mi) {

        InstallationAgentBackDoor agentMethodRunner = new InstallationAgentBackDoor(this);
        return agentMethodRunner.execute(mi);

    }

    protected InstallationAgentAuthenticationBroker getInstallationAgentAuthenticationBroker() {
        if(installationAgentAuthenticationBroker == null){
            installationAgentAuthenticationBroker = new InstallationAgentAuthenticationBroker();
        }
        return installationAgentAuthenticationBroker;
    }

    /**
     * @return The version of the deployer or null if it hasn't been set
     */
    public String getDeployerVersion() {
        return deployerVersion;
    }

    /**
     * @param deployerVersion The version of the deployer or null to clear it from memory
     */
    protected void setDeployerVersion(String deployerVersion) {
        this.deployerVersion = deployerVersion;
    }

}
