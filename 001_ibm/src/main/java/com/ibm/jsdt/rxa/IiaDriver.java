package com.ibm.jsdt.rxa;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.CommandCall;
import com.ibm.as400.access.JavaApplicationCall;
import com.ibm.jsdt.agentdispose.controller.RemoteAgentTracker;
import com.ibm.jsdt.agentdispose.model.DisposeAgentModel;
import com.ibm.jsdt.authentication.DeployerAuthenticationBroker;
import com.ibm.jsdt.authentication.InstallationAgentKeyStore;
import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.HostNameNormalizer;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.interfacecontrol.TargetServices;
import com.ibm.jsdt.main.ConfigurationManager;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.osaccess.ISeriesJava16;
import com.ibm.tivoli.remoteaccess.AS400Protocol;
import com.ibm.tivoli.remoteaccess.ProgramOutput;
import com.ibm.tivoli.remoteaccess.RemoteAccess;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.rmi.Remote;
import java.security.PublicKey;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;

/**
 * Base class for drivers that prime, start and run the installation agent on a remote system through RXA.<br>
 * 
 * Stack traces of RMI exceptions can be read with the
 * {@link #popRmiExceptionStackTrace() popRmiExceptionStackTrace} method.<br>
 * 
 * See {@link #getReturnCode() getReturnCode} for return codes.
 */
public abstract class IiaDriver extends Base {
	public static final String copyright = "(C) Copyright Example Vendor 2007, 2009.";

	public static final int SERVICE_INSTALL_SUCCESS = 0;
	public static final int SERVICE_INSTALL_FAILURE = 2;
	public static final int IIA_START_FAILURE = 8;

	public static final String START_ONLY = "startOnly";

	public static final String IIA_JRE_DIR = "iiajre";
	
	protected static final String TMP_DIR_NAME_STEM = "~CSRI";

	private int returnCode;
	private RxaCredentials rxaCredentials;
	private RemoteAccess remoteAccess;
	private String targetOperatingSystem;
	private String iiaPath;
	private String slash;
	private IiaRmiInvoker iiaRmiInvoker;
	private File subDirectory;
	private HostDirectory hostDirectory;
	private String subDirectoryName;
	private ISeriesJava16 iSeriesJava16;
  private String os400JreVersion;
  private HostNameNormalizer hostNameNormalizer;

	/**
	 * Constructs an IiaDriver object, sets the default return code to 0, and persists the specified RxaCredentials for later reference.
	 * 
	 * @param rxaCredentials contains user-prompted credential information.
	 */
	public IiaDriver(RxaCredentials rxaCredentials) {
		this.returnCode = SERVICE_INSTALL_SUCCESS;
		setRxaCredentials(rxaCredentials);
	}
	
	/**
	 * Sets the target operating system name based on the provided RemoteAccess object.
	 * 
	 * @param ra
	 * @throws ConnectException 
	 */
	protected void setTargetOperatingSystem(RemoteAccess ra) throws ConnectException{
		setTargetOperatingSystem(
				RxaHelper.getInstance().getCommonOsName(ra));
	}

	/**
	 * Sets the target operating system name.
	 * 
	 * @param targetOs
	 */
	protected void setTargetOperatingSystem(String targetOs){
		this.targetOperatingSystem = targetOs;
	}
	
	/**
	 * Gets the target operating system name.
	 * 
	 * @return targetOperatingSystem
	 */
	protected String getTargetOperatingSystem(){
		return targetOperatingSystem;
	}

	/**
	 * Runs the driver method corresponding to the target operating system on the remote system. 
	 * The name of the invoked method is looked up in {@link #getMethodMap() getMethodMap} by the common operating system name 
	 * (see {@link RxaHelper#getCommonOsName(RemoteAccess) getCommonOsName(RemoteAccess)}). 
	 * 
	 * @return {@code true} if the method succeeded; {@code false} otherwise.
	 */
	public boolean runDriverMethod() {
		boolean status = true;
		Method runDriverMethod = null;
		Class thisClass = this.getClass();
		try {
			String methodName = (String) getMethodMap().get(RxaHelper.getInstance().getCommonOsName(getRemoteAccess()));
			runDriverMethod = thisClass.getMethod(methodName, (Class[]) null);
			runDriverMethod.invoke(this, (Object[]) null);
		} catch (Exception ex){
			status = false;
			JSDTMessageLogger.logMessage(runDriverMethod == null ? "" : runDriverMethod.toString(), ex);
		}
			
		return status;
	}
	
	protected abstract Map getMethodMap();
	
	/**
	 * Returns the remote interface of the agent provided by the RMI invoker.
	 * 
	 * @return the remote interface of the agent.
	 */
	protected Remote getTargetRemote() {
		return getIiaRmiInvoker().getTargetRemote();
	}
	
	/**
	 * Returns the target-side <code>Remote</code> object.
	 * 
	 * @return target the target-side <code>Remote</code> object
	 */
	protected TargetServices getTargetServices() {
		return (TargetServices)getTargetRemote();
	}
	
	/**
	 * Returns true if the target is currently installing packages.
	 * 
	 * @return true if the target is currently installing packages.
	 */
	protected boolean isTargetCurrentlyInstalling() {
		return getIiaRmiInvoker().isAgentInUse();
	}
	
	/**
	 * Returns the host id.
	 * 
	 * @return the host id.
	 */
	public String getHostId() {
		return getRxaCredentials().getHostId();
	}

	/**
	 * Returns the {@code RxaCredentials} object associated with this driver.
	 * 
	 * @return the {@code RxaCredentials} object
	 */
	public RxaCredentials getRxaCredentials() {
		return rxaCredentials;
	}

	/**
	 * Associates the {@code RxaCredentials} object with this driver.
	 * 
	 * @param rxaCredentials the {@code RxaCredentials} object to be associated
	 */
	public void setRxaCredentials(RxaCredentials rxaCredentials) {
		this.rxaCredentials = rxaCredentials;
	}
	
	/**
	 * Returns the Deployer's {@code DeployerAuthenticationBroker} instance.
	 * 
	 * @return the {@code DeployerAuthenticationBroker} instance
	 */
	protected DeployerAuthenticationBroker getDeployerAuthenticationBroker() {
		return (DeployerAuthenticationBroker) MainManager.getMainManager().getAuthenticationBroker();
	}
	
	/**
	 * Disposes the RemoteAccess session associated with this driver.
	 */
	protected void closeRxaSession() {
		try {
			getRxaCredentials().disposeRemoteAccess(false);
		} catch (Exception ex) {
			JSDTMessageLogger.logMessage("", ex);
		}
	}
	
	/**
	 * Opens the RemoteAccess session associated with this driver.
	 */
	protected void openRxaSession() {
		getRemoteAccess();
	}

	/**
	 * Returns the RemoteAccess object associated with this driver.
	 * 
	 * @return the RemoteAccess object associated with this driver
	 */
	public RemoteAccess getRemoteAccess() {
		if(remoteAccess == null || !remoteAccess.inSession()) {
			try {
				remoteAccess = getRxaCredentials().getActiveRemoteAccess();
				setTargetOperatingSystem(remoteAccess);
				setSlash(new String(new char[]{remoteAccess.getOS().getSeparator()}));
			} catch (Exception e) {
				JSDTMessageLogger.logMessage("", e);
			}
		}
		return remoteAccess;
	}
	
	/**
	 * Returns the agent path on the target system.
	 * 
	 * @return the agent path; <code>null</code> if not populated
	 */
	protected String getIiaPath() {
		return iiaPath;
	}
	
	/**
	 * Returns the agent path on the target system. The value will end with a slash if the shouldEndWithSlash flag is set to
	 * {@code true}, and without one otherwise.
	 * 
	 * @param shouldEndWithSlash
	 * @return the agent path
	 */
	protected String getIiaPath(boolean shouldEndWithSlash) {
		String value = getIiaPath();
		
		if(value != null && value.length() > 1) {
			boolean needsSlash = !value.endsWith(getSlash()) && shouldEndWithSlash;
			boolean hasSlash = value.endsWith(getSlash()) && !shouldEndWithSlash;
			
			if(needsSlash) {
				value += getSlash();
			} else if(hasSlash) {
				value = value.substring(0, value.lastIndexOf(getSlash()));
			}
		}
		
		return value;
	}

	/**
	 * Sets the agent path on the target system, normalizing its separators and ending it with a slash.
	 * 
	 * @param path agent path
	 */
	protected void setIiaPath(String path) {
		if(path != null && path.length() > 0) {
			String fileSeparator = getSlash() == null ? "/": getSlash();
			path = path.replaceAll("[\\\\/]+", Matcher.quoteReplacement(fileSeparator));

			boolean needsSlash = path.length() > 0 && !path.endsWith(fileSeparator);
	
			if(needsSlash) {
				path += fileSeparator;
			}
	
			iiaPath = path;
		}
	}
	
	/**
	 * Returns the slash (forward or back) value for the file separator according to the target operating system.
	 * 
	 * @return the slash (forward or back) value
	 */
	protected String getSlash() {
		return slash;
	}
	
	/**
	 * Sets the slash (forward or back) value for the file separator according to the target operating system.
	 * 
	 * @param slash the slash (forward or back) value for the file separator
	 */
	protected void setSlash(String slash) {
		this.slash = slash;
	}

	/**
	 * Logs the specified <code>ProgramOutput</code> object to the run-time.
	 * 
	 * @param output the <code>ProgramOutput</code> object
	 */
	protected void logCommandOutput(ProgramOutput output) {
		logCommandOutput(output, true, true);
	}
	
	/**
	 * Logs the specified <code>ProgramOutput</code> object to the run-time based on the boolean values for {@code stdout} and {@code stderr}.
	 * If these values are set to {@code true}, the corresponding output is logged to the run-time.
	 * 
	 * @param output
	 * @param stdout
	 * @param stderr
	 */
	protected void logCommandOutput(ProgramOutput output, boolean stdout, boolean stderr) {
		if(output != null) {
			if((stdout) && (output.getStdout() != null) && (!output.getStdout().equals(""))) {
				JSDTMessageLogger.logMessage(output.getStdout());
			}
			
			if((stderr) && (output.getStderr() != null) && (!output.getStderr().equals(""))) {
				JSDTMessageLogger.logMessage(output.getStderr());
			}
		}
	}
	
	/**
	 * Executes the specified command in the remote operating system environment and logs it to the run-time. Returns the output from
	 * the {@link ProgramOutput#getReturnCode()} method. Both stdout and stderr from the RemoteAccess program output are logged.
	 * 
	 * @param command
	 * @param setup if true, it is a setup program or command; otherwise, cleanup.
	 * @return int
	 * @throws ConnectException
	 * @throws FileNotFoundException 
	 */
	protected int runRemoteCommand(String command, boolean setup) throws ConnectException, FileNotFoundException {
		return runRemoteCommand(command, true, true, setup);
	}

	/**
	 * Executes the specified command in the remote operating system environment and logs it to the run-time, depending on the
	 * boolean values of stdout and stderr.<br>
	 * 
	 * Returns the output from the {@link ProgramOutput#getReturnCode()} method.
	 * 
	 * @param command
	 * @param stdout
	 * @param stderr
	 * @param setup
	 * @return int
	 * @throws ConnectException
	 * @throws FileNotFoundException 
	 */
	protected int runRemoteCommand(String command, boolean stdout, boolean stderr, boolean setup) throws ConnectException, FileNotFoundException {
		logAgentCommand(command, setup);
		ProgramOutput output = getRemoteAccess().run(command);
		logCommandOutput(output, stdout, stderr);
		return output.getReturnCode();
	}
	
	/**
	 * The MainManager singleton.
	 * 
	 * @return the {@code MainManager} singleton.
	 */
	protected MainManager getMainManager() {
		return MainManager.getMainManager();
	}

	/**
	 * The ConfigurationManager singleton.
	 * 
	 * @return the {@code ConfigurationManager} singleton.
	 */
	protected ConfigurationManager getConfigurationManager() {
		return getMainManager().getConfigurationManager();
	}
	
	/**
	 * The IiaRmiInvoker associated with this IiaDriver, created on first use.
	 * 
	 * @return the {@code IiaRmiInvoker}.
	 */
	protected IiaRmiInvoker getIiaRmiInvoker() {
		if(iiaRmiInvoker == null) {
			iiaRmiInvoker = new IiaRmiInvoker(getRxaCredentials().getCanonicalHostname(), getConfigurationManager().getRmiPort(getRxaCredentials().getHostId()));
		}
		return iiaRmiInvoker;
	}
	
	/**
	 * The RemoteAgentTracker singleton.
	 * 
	 * @return the {@code RemoteAgentTracker} singleton.
	 */
	public RemoteAgentTracker getRemoteAgentTracker() {
		return getConfigurationManager().getRemoteAgentTracker();
	}
	
	/**
	 * Returns the HostDirectory associated with this IiaDriver.
	 * 
	 * @return hostDirectory
	 */
	private HostDirectory getHostDirectory() {
		if(hostDirectory == null) {
			hostDirectory = new HostDirectory(getHostId());
		}
		return hostDirectory;
	}
	
	/**
	 * Returns the local per-host directory under the JSDT parent directory.
	 * 
	 * @return subDirectory
	 */
	public File getSubDirectory() {
		if(subDirectory == null) {
			 subDirectory = getHostDirectory().getHostDirectoryFile(BeanUtils.getJsdtParentDir());
		}
		return subDirectory;
	}
	
	/**
	 * Returns the name of the per-host directory.
	 * 
	 * @return subDirectoryName
	 */
	public String getSubDirectoryName() {
		if(subDirectoryName == null) {
			subDirectoryName = getHostDirectory().getDirectoryName();
		}
		return subDirectoryName;
	}
	
	/**
	 * Is the logged-in user a root user?
	 * 
	 * @return boolean
	 */
	public boolean isRootUser() {
		boolean isRoot = getRxaCredentials().getUserId().equalsIgnoreCase("root");
		
		return isRoot;
	}
	
	/**
	 * Returns the stack trace tracked by the IiaRmiInvoker. 
	 * 
	 * @return the stack trace tracked by the IiaRmiInvoker
	 */
	public String getRmiExceptionStackTrace() {
		return iiaRmiInvoker == null ? "" : iiaRmiInvoker.getExceptionStackTrace();
	}

	/**
	 * Returns the stack trace tracked by the IiaRmiInvoker. The underlying stack trace is removed after the value is provided.
	 * 
	 * @return the stack trace tracked by the IiaRmiInvoker
	 */
	public String popRmiExceptionStackTrace() {
		return iiaRmiInvoker == null ? "" : iiaRmiInvoker.popExceptionStackTrace();
	}

	/**
	 * Performs the primer operations (acquire iru_iia_public file to obtain the TargetServices Public Key, acquire the
	 * rmiport, and create Key Store file)
	 * 
	 * @throws ConnectException
	 * @throws FileNotFoundException
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	protected void doPrimerOperations() throws ConnectException, FileNotFoundException, IOException, ClassNotFoundException {
		acquirePublicKey();
		acquireRmiPort();
		doIiaKeyStore();
	}

	/**
	 * Acquires the Public Key by obtaining the iru_iia_public file located in the agent path from the remote system.
	 * 
	 * @throws ConnectException
	 * @throws FileNotFoundException
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	protected void acquirePublicKey() throws ConnectException, FileNotFoundException, IOException, ClassNotFoundException {
		String iruIiaPath = new File(getIiaPath(), "iru_iia_public").toString();
		String fileSeparator = getSlash();
		iruIiaPath = iruIiaPath.replaceAll("[\\\\/]+", Matcher.quoteReplacement(fileSeparator));
		
		getRemoteAccess().getFile(iruIiaPath, getSubDirectory());
		
		File iruIiaFile = new File(getSubDirectory(), "iru_iia_public");
		
		FileInputStream iruIiaPublicKeyFileInputStream = new FileInputStream(iruIiaFile);

		PublicKey publicKey;
		try {
			ObjectInputStream iruIiaPublicKeyJOIS = new ObjectInputStream(iruIiaPublicKeyFileInputStream);
		
			publicKey = (PublicKey)iruIiaPublicKeyJOIS.readObject();
		
			iruIiaPublicKeyJOIS.close();
		} finally {
			iruIiaPublicKeyFileInputStream.close();
			iruIiaFile.delete();
		}
		
		getConfigurationManager().setPublicKey(getRxaCredentials().getHostId(), publicKey);
	}
	
	/**
	 * Acquires the rmiport. A preferred port configured for the host is used if set; otherwise the primer properties file is
	 * downloaded from the agent path on the remote system and the free port is read from it.
	 * 
	 * @throws ConnectException
	 * @throws FileNotFoundException
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	private void acquireRmiPort() throws ConnectException, FileNotFoundException, IOException, ClassNotFoundException {
		String freePort = RxaHelper.getInstance().getIiaProperty(getRxaCredentials().getHostId() + "." + "rmiPreferredPort");
		
		if (freePort ==null || freePort.equals("0")){
			String iruIiaPath = new File(getIiaPath(), "DJT_IiaPrimer.properties").toString();
			String fileSeparator = getSlash();
			iruIiaPath = iruIiaPath.replaceAll("[\\\\/]+", Matcher.quoteReplacement(fileSeparator));
			
			getRemoteAccess().getFile(iruIiaPath, BeanUtils.getJsdtParentDir());
			
			File file = new File(BeanUtils.getJsdtParentDir(), "DJT_IiaPrimer.properties");
			freePort =  BeanUtils.getProperty(file, "freePort");
			file.delete();
		}		
		
		getConfigurationManager().setRmiPort(getRxaCredentials().getHostId(), freePort);
	}
	
	/**
	 * Generates the agent key store file locally, uploads it to the remote system and deletes the local copy. 
	 * 
	 * @throws ConnectException
	 * @throws FileNotFoundException 
	 * @throws IOException 
	 */
	private void doIiaKeyStore() throws ConnectException, FileNotFoundException, IOException{
		
		File keyStore = new File( getSubDirectory(), "IRU_IIA.ks" );
		
		generateIiaKeyStoreFile( keyStore.getParent() );
			
		getRemoteAccess().putFile( keyStore, null );

		keyStore.delete();
	}
	
	protected void generateIiaKeyStoreFile(String ksPath) {
		RxaCredentials rxaCredentials = getRxaCredentials();
		InstallationAgentKeyStore iiaKeyStore = new InstallationAgentKeyStore(ksPath);
		iiaKeyStore.setPublicKey(getDeployerAuthenticationBroker().getPublicKey(rxaCredentials.getHostId()));
		iiaKeyStore.setAuthenticator(getDeployerAuthenticationBroker().getIiaAuthenticator(rxaCredentials.getHostId()));
		iiaKeyStore.setUserId(rxaCredentials.getUserId());
		iiaKeyStore.setHostId(rxaCredentials.getHostId());
		iiaKeyStore.setEncryptedPassword(rxaCredentials.getEncryptedPassword());
		iiaKeyStore.rsaEncryptPassword(getConfigurationManager().getPublicKey(rxaCredentials.getHostId()));
		iiaKeyStore.save();
	}

	/**
	 * Polls the agent until its target services are reachable or the wait time has elapsed, then records whether the agent started.
	 */
	protected void waitForIiaStart() {
		boolean success = true;
		Exception ex = null;

		try {
			long startTime = System.currentTimeMillis();
			// OS/400 targets get a longer wait
			long waitTime = "OS/400".equals(getTargetOperatingSystem()) ? 211000L : 125000L;
			do {
				Thread.sleep(3000L);
				success = getTargetServices() != null;
			} while(!success && (System.currentTimeMillis() - startTime) < waitTime);
			
			JSDTMessageLogger.logMessage(getResourceString("rmi_client_url",new String[] { getIiaRmiInvoker().getUrl() }));
			if(!success && getRmiExceptionStackTrace().length() > 0) {
				JSDTMessageLogger.logMessage(popRmiExceptionStackTrace());
			}
		} catch (Exception e) {
			success = false;
			ex = e;
		}

		if(!success && ex != null) {
			JSDTMessageLogger.logMessage("", ex);
		}
		
		if(success) {
			getRemoteAgentTracker().addActiveAgent(new DisposeAgentModel(getRxaCredentials()));
		}
		
		getRxaCredentials().setRemoteAgentStarted( success );
		setReturnCode(success ? SERVICE_INSTALL_SUCCESS : IIA_START_FAILURE);
	}
	
	protected void runOs400JavaProgram(String javaProg, boolean setup) throws Exception {
		runOs400JavaProgram(javaProg, null, setup);
	}

	protected void runOs400JavaProgram(String javaProg, String[] args, boolean setup) throws Exception {

		try {
			AS400 as400 = ((AS400Protocol) getRemoteAccess()).getAS400System();
			
			ISeriesJava16 java16 = getISeriesJava16();
			
			if (java16.getPreferredOption() == ISeriesJava16.PREFERRED_OPTION.OPTION_10){
				JavaApplicationCall javaCall = new JavaApplicationCall(((AS400Protocol) getRemoteAccess()).getAS400System());

				javaCall.setJavaApplication(javaProg);

				if(args != null && args.length > 0) {
					javaCall.setParameters(args);
				}

				javaCall.setClassPath( getRemoteAccess().getCurrentDirectory() + "/DJT_ibmnsit.jar:.:/QIBM/ProdData/OS400/jt400/lib/jt400Native.jar" );
				
				Properties variables = new Properties();
				variables.setProperty("java.version",getOs400JreVersion() );
				javaCall.setProperties(variables);

				boolean success = javaCall.run();
				setReturnCode(success ? SERVICE_INSTALL_SUCCESS : SERVICE_INSTALL_FAILURE);
				logAgentCommand(javaCall.getJavaApplication(), setup);
				if(javaCall.getStandardErrorString() != null) {
					JSDTMessageLogger.logMessage(javaCall.getStandardErrorString());
				}

				if(!success) {
					AS400Message[] messageList = javaCall.getMessageList();
					for(int i = 0; i < messageList.length; i++) {
						JSDTMessageLogger.logMessage(messageList[i].getText());
					}
				}
				
			}
			else{
				RemoteAccess ra = getRemoteAccess();
				ra.setCurrentDirectory("/QIBM/ProdData/rxa_iia/IIA/");
				String javaInvocation = getISeriesJava16().getJavaInvocation();
				
				CommandCall command = new CommandCall(as400); 	

				javaInvocation = "QSYS/STRQSH CMD('"+javaInvocation+" -classpath " + ra.getCurrentDirectory() + "/DJT_ibmnsit.jar:.:/QIBM/ProdData/OS400/jt400/lib/jt400Native.jar "+javaProg+"')";

				command.setCommand(javaInvocation);
				logAgentCommand(command.getCommand(), setup);
				
				boolean success = command.run();
				setReturnCode(success ? SERVICE_INSTALL_SUCCESS : SERVICE_INSTALL_FAILURE);
				
				if(!success) {
					AS400Message[] messageList = command.getMessageList();
					for(int i = 0; i < messageList.length; i++) {
						JSDTMessageLogger.logMessage(messageList[i].getText());
					}
				}
			}
		} catch (Exception e) {
			JSDTMessageLogger.logMessage(javaProg, e);
			setReturnCode(SERVICE_INSTALL_FAILURE);
		}		
	}

	/**
	 *  Returns the iSeries Java 1.6 helper for an OS/400 target.
	 *  
	 * @return the iSeries Java 1.6 helper; <code>null</code> if the target is not OS/400.
	 */	
	protected ISeriesJava16 getISeriesJava16(){
		if (iSeriesJava16 == null && "OS/400".equals(getTargetOperatingSystem())) {
			iSeriesJava16 = new ISeriesJava16(((AS400Protocol) getRemoteAccess()).getAS400System());			
		}
		return iSeriesJava16;
	}
	
	/**
	 * What is the supported OS400 JVM version on the machine?
	 *
	 * @return String representing the supported OS400 JVM Version, 1.6 or 0.0.
	 */	
	public String getOs400JreVersion() {
		if (os400JreVersion == null  &&  "OS/400".equals( getTargetOperatingSystem() )  ) {
			if (getISeriesJava16().isInstalled()){
				os400JreVersion = "1.6";
			}
			else{
				os400JreVersion = "0.0";
			}
		}
		return os400JreVersion;
	}	
	
	/**
	 * Returns the return code (<tt>SERVICE_INSTALL_SUCCESS</tt>, <tt>SERVICE_INSTALL_FAILURE</tt> or <tt>IIA_START_FAILURE</tt>) of the operation being performed on the remote system.
	 * @return the integer associated with the return code associated with this driver.
	 */
	protected int getReturnCode() {
		return returnCode;
	}

	/**
	 * Sets the return code of the operation on the remote system; initialized to 0 at construction time.
	 * @param returnCode	the return code that will be associated with this driver.
	 */	
	protected void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}
	
	/**
	 * Logs the command being executed on the remote system to the run-time using the formatted setup or cleanup message. The target system's normalized hostname is used to identify the target.
	 * 
	 * @param cmd the agent command to be executed on the remote system
	 * @param setup the boolean value that determines whether setup or cleanup status is logged to the console; {@code true} = setup
	 */
	protected void logAgentCommand(String cmd, boolean setup) {
		String propertyKey = setup ? "run_agent_setup_program" : "run_agent_cleanup_program";
		JSDTMessageLogger.logMessage(getResourceString(propertyKey, new String[] {getNormalizedHostName(getHostId()), cmd}));
	}
		
	/**
	 * Returns the normalized host name of the hostname that was passed in.
	 * 
	 * @param alias original aliased hostname
	 * @return hostname normalized hostname
	 */
	protected String getNormalizedHostName(String alias) {
		return getHostNameNormalizer().getNormalizedName(alias);
	}
	
	/**
	 * Returns the host name normalizer, created on first use.
	 * 
	 * @return hostNameNormalizer
	 */
	protected HostNameNormalizer getHostNameNormalizer() {
		if(hostNameNormalizer == null) {
			hostNameNormalizer = new HostNameNormalizer();
		}
		return hostNameNormalizer;
	}
}
