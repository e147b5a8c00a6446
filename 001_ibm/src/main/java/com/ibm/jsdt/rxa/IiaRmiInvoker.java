/*
 * Locates and talks to an installer agent's RMI object on a remote host, and records every failure
 * for later reporting instead of throwing. Calls go through getTargetRemote, which looks up the
 * URL built by getUrl and caches the first object found. When no port is known, it first asks
 * getPossiblePorts, which reads candidate ports from agent properties files in the host's remote
 * temp directory over the RemoteAccess session. Failed lookups and agent calls are pushed onto a
 * shared exception stack that the stack-trace methods print, newest first.
 */
package com.ibm.jsdt.rxa;

import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.Ipv6Utils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.fileaccess.JsdtFile;
import com.ibm.jsdt.fileaccess.RemoteFileAccessor;
import com.ibm.jsdt.interfacecontrol.AgentServices;
import com.ibm.jsdt.interfacecontrol.MethodInvocation;
import com.ibm.jsdt.interfacecontrol.TargetServices;
import com.ibm.tivoli.remoteaccess.RemoteAccess;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.rmi.Naming;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public class IiaRmiInvoker extends Base {

	private static final String copyright = "(C) Copyright Example Corp 2007, 2009.";
	private String rmiRegistryPort;
	private String hostId;
	private Remote targetRemote;
	private RemoteAccess remoteAccess;
	private List<String> possiblePorts;
	private Stack<Exception> exceptionStack;

	/**
	 * Passes a null port, so the first lookup scans the ports found by getPossiblePorts instead of
	 * using a fixed one.
	 */
	public IiaRmiInvoker(RxaCredentials rxa) {
		this(rxa.getCanonicalHostname(), null);
		rxa.refreshRemoteAccess();
		setRemoteAccess(rxa.getRemoteAccess());
	}

	public IiaRmiInvoker(String hostId, String rmiPort) {
		// The "0" is overwritten at once by setRmiRegistryPort, even when rmiPort is null.
		rmiRegistryPort = "0";
		targetRemote = null;
		setHostId(hostId);
		setRmiRegistryPort(rmiPort);
	}

	public boolean stopAgent() {
		return stopAgent(false);
	}

	/**
	 * Returns true only when the call ends in UnmarshalException; a normal return, a failed lookup
	 * or a NullPointerException from a missing agent all give false, and the last two are
	 * recorded.
	 */
	public boolean stopAgent(boolean logInfo) {
        boolean returnVal = false;

		try {
			getAgentServices().stopAgent();
		} catch (UnmarshalException ue) {
			// the connection drops while the agent shuts down, which means it stopped
			if (logInfo) {
				JSDTMessageLogger.logMessage(getUrl());
				JSDTMessageLogger.logMessage(getResourceString("logMessage152"));
			}
			returnVal = true;
	    } catch (Exception ex) {
	    	addException(ex);
	    	if (logInfo) {
	    		JSDTMessage iiaNotRunning = MessageManager.getPopulatedJMO("iiaAlreadyStopped", "AgentStopper", 1);
	    		MessageDisplayer.displayMessage(iiaNotRunning);
	    	}
        }
		return returnVal;
	}

	/**
	 * Gives false both when the agent reports it is not installing and when the lookup or call
	 * fails.
	 */
	public boolean isAgentInUse() {
		boolean isInstalling = false;

		try {
			isInstalling = getTargetServices().runAgentMethod((new MethodInvocation("isAgentCurrentlyInstalling", false))).getStatusBoolean();
		} catch (Exception ex) {
			addException(ex);
		}

		return isInstalling;
	}

	public String getAgentVersion() {
		String agentVersion = "0";

		try {
			// If the lookup or call throws, the version stays "0".
			agentVersion = getTargetServices().runAgentMethod((new MethodInvocation("noSuchMethod"))).getCurrentRelease();
		} catch (Exception ex) {
			addException(ex);
		}

		return agentVersion;
	}

	/**
	 * Every attempt is preceded by a 3-second sleep, so even waitSeconds 0 makes one attempt. With
	 * waitSeconds 10, attempts run at about 3, 6, 9 and 12 seconds, and the loop stops once
	 * elapsed time reaches 10000 ms. The URL is logged whether or not an object was found.
	 */
	public TargetServices getTargetServices(int waitSeconds) {
		TargetServices ts = null;
		Exception failException = null;

		try {
			long startTime = System.currentTimeMillis();
			long waitTime = waitSeconds * 1000;
			do {
				Thread.sleep(3000);
				ts = getTargetServices();
			} while(ts == null && ((System.currentTimeMillis() - startTime) < waitTime));
			JSDTMessageLogger.logMessage(getUrl());
		} catch (Exception ex) {
        	failException = ex;
        }

		// An interrupted sleep lands here and is logged only when nothing was found.
		if (ts == null && failException != null) {
            JSDTMessageLogger.logMessage("", failException);
		}

        return ts;
	}

	public Remote getTargetRemote() {
		// A found object is cached, so later calls never look it up again; while it is null, each
		// call retries.
		if (targetRemote == null) {
			try {
				if (getRmiRegistryPort() == null) {
					// no port known: try each port found on the target
					List<String> ports = getPossiblePorts();
					String tmpPort = null;
		    		// Stops at the first port whose lookup succeeds; each failed port's exception
		    		// is recorded.
		    		for (Iterator<String> it = ports.iterator(); it.hasNext() && (targetRemote == null); ) {
		    			tmpPort = it.next();
		    			try {
		    				targetRemote = (TargetServices) Naming.lookup(getUrl(tmpPort));
		    			} catch (Exception e) {
		    				addException(e);
		    			}
		    		}
		    		if (targetRemote != null) {
		    			// Keeps the port that worked so getUrl refers to it from now on; if every
		    			// port fails, the port stays null.
		    			setRmiRegistryPort(tmpPort);
		    			JSDTMessageLogger.logMessage(getUrl());
		    		}
				} else {
					targetRemote = (TargetServices) Naming.lookup(getUrl());
				}
			} catch (Exception ex) {
				addException(ex);
			}
		}

		return targetRemote;
	}

	public TargetServices getTargetServices() {
    	return (TargetServices) getTargetRemote();
	}

	public AgentServices getAgentServices() {
    	return (AgentServices) getTargetRemote();
	}

	public String getRmiRegistryPort() {
		return rmiRegistryPort;
	}

	private void setRmiRegistryPort(String rmiRegistryPort) {
		this.rmiRegistryPort = rmiRegistryPort;
	}

	public String getHostId() {
		return hostId;
	}

	private void setHostId(String newHostId) {
		hostId = newHostId;
	}

	public String getUrl() {
		return getUrl(getRmiRegistryPort());
	}

	public String getUrl(String port) {
		String hostId = getHostId();
		String urlName = (Ipv6Utils.isIpv6Address(hostId) ? "[" + hostId + "]" : hostId);
		return "rmi://" + urlName + ":" + port + "/IBM_Suite_Installer";
	}

	public List<String> getPossiblePorts() {
		// The list is built only once; an empty result, or one cut short by an exception, is kept
		// and never read again.
		if (possiblePorts == null) {
			possiblePorts = new ArrayList<String>();
			if (getRemoteAccess() != null) {
				try {
	                getRemoteAccess().beginSession();
	                String systemTmpDir = System.getProperty("java.io.tmpdir");
                	String tmpDir = getRemoteAccess().getTempDir();
	                List<JsdtFile> rxaTmps = new RemoteFileAccessor(getRemoteAccess()).listFiles(tmpDir);
	                // read the RMI port from each agent properties file in the remote temp dir
	                for (JsdtFile file : rxaTmps) {
	                	if (file.getFileName().startsWith("~CSRI") && getRemoteAccess().exists(file.getPathName())) {
	                		// Collapses runs of either slash into one forward slash, e.g.
	                		// C:\tmp\~CSRI1 becomes C:/tmp/~CSRI1/IIA/DJT_IIA.properties.
	                		String propFilePath = new File(file.getPathName(), "IIA/DJT_IIA.properties").toString().replaceAll("[\\\\/]+", "/");
	                		if (getRemoteAccess().exists(propFilePath)) {
	                			getRemoteAccess().getFile(propFilePath, systemTmpDir);
	                			// The local copy keeps the same file name, so each directory
	                			// overwrites the previous copy before it is read and then deleted.
	                			File tmpPropFile = new File(systemTmpDir, "DJT_IIA.properties");
			            		String tmpPort = BeanUtils.getProperty(tmpPropFile, "rmiBindPort");
			            		if (tmpPort != null) {
			            			possiblePorts.add(tmpPort);
			            		}
	                			tmpPropFile.delete();
	                		}
	                	}
	                }
				} catch (Exception e) {
					JSDTMessageLogger.logMessage("", e);
				}
			}
		}
		return possiblePorts;
	}

	public RemoteAccess getRemoteAccess() {
		return remoteAccess;
	}

	private void setRemoteAccess(RemoteAccess remoteAccess) {
		this.remoteAccess = remoteAccess;
	}

	public String popExceptionStackTrace() {
		return getExceptionStackTrace(true);
	}

	public String getExceptionStackTrace() {
		return getExceptionStackTrace(false);
	}

	/**
	 * Works on a copy, so the stored exceptions are never removed; with pop true only the newest
	 * trace is returned. An empty stack gives an empty string.
	 */
	private String getExceptionStackTrace(boolean pop) {
		StringBuilder sb = new StringBuilder();
		Stack<Exception> tmpStack = new Stack<Exception>();
		tmpStack.addAll(getExceptionStack());
		while (!tmpStack.isEmpty()) {
			StringWriter sw = new StringWriter();
			(tmpStack.pop()).printStackTrace(new PrintWriter(sw));
			sb.append(sw.toString());
			if (pop) {
				break;
			}
		}
		return sb.toString();
	}

	private void addException(Exception ex) {
		getExceptionStack().push(ex);
	}

	private Stack<Exception> getExceptionStack() {
		if (exceptionStack == null) {
			exceptionStack = new Stack<Exception>();
		}
		return exceptionStack;
	}

}
