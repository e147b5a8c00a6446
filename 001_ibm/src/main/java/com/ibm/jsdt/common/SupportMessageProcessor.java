/*
 * Handles a console output line that names a serialized SupportMessageObject file in the logs
 * directory. processMessage stores the line and reads the object back from that file. It then
 * either gives the object's message to the CommandLineModel as the user completion message, or
 * sends the object to the staging server at the object's IP address through the target connection.
 * getSerFilePathName cuts the file name out of the stored line, and both the reader and
 * setPostAttempted call it, so the line must be set before either runs. After each send attempt, a
 * sibling marker file with .post in place of .ser is created.
 */
package com.ibm.jsdt.common;

import com.ibm.jsdt.interfacecontrol.MethodInvocation;
import com.ibm.jsdt.interfacecontrol.MethodInvocationStatus;
import com.ibm.jsdt.interfacecontrol.TargetConnection;
import com.ibm.jsdt.productdef.CommandLineModel;
import com.ibm.jsdt.targetcontrol.LocalInstallationAgent;
import com.ibm.jsdt.targetcontrol.SuiteRMIServer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

/**
 *
 * Purpose: To process special messages that name a serialized SupportMessageObject file, either
 * passing a user completion message to the model or sending the object on to the deployer.
 *
 * */
public class SupportMessageProcessor {

	/** Copyright notice */
	private static final String copyright = "(C) Copyright Acme Ltd 2005.";

	/** Output line naming the serialized message file.
	 */
	private String sysOutLine;

	/** Holds value of property supportMessageObject. */
	private SupportMessageObject supportMessageObject;

	/** Holds value of property targetConnection. */
	private TargetConnection targetConnection;


	/**
	 * Constructor.
	 */
	public SupportMessageProcessor(TargetConnection targetConnection) {
		this.setTargetConnection(targetConnection);
	}

	public void processMessage(String sysOutLine, CommandLineModel commandLineModel) {
		setSysOutLine(sysOutLine);
		setSupportMessageObject();
		// A read failure is logged inside deserializeSupportMessageObject and leaves the object
		// null, so nothing is passed on in that case.
		if (getSupportMessageObject() == null) {
			return;
		}
		if (getSupportMessageObject().isUserCompletionMessage()) {
			commandLineModel.setUserCompletionMessage(getSupportMessageObject().getMessage());
		} else {
			sendMessageObjectToDeployer();
		}
	}

	private String getSerFilePathName() {
		int startSerFileName = CommonConstants.START_MESSAGE_FILE_NAME.length();
		// Takes the text from the end of the start marker up to the first end marker. If the end
		// marker is absent, indexOf gives -1 and substring throws, and the caller catches and logs
		// that.
		String serFileName = getSysOutLine().substring(startSerFileName, getSysOutLine().indexOf(CommonConstants.END_MESSAGE_FILE_NAME));
		// No separator is inserted here, so the name is appended directly to the value of
		// getLogsDir.
		return new StringBuffer().append(BeanUtils.getLogsDir()).append(serFileName).toString();
	}

	private void checkInLogsDir(File file) throws IOException {
		String base = new File(String.valueOf(BeanUtils.getLogsDir())).getCanonicalPath();
		// Ends the base with a separator so that the prefix test on /x/logs/ rejects a sibling
		// such as /x/logsOther/a.ser.
		if (!base.endsWith(File.separator)) {
			base = base + File.separator;
		}
		// Canonical paths resolve .. segments, so a name like ../a.ser lands outside base and is
		// rejected with an IOException.
		if (!file.getCanonicalPath().startsWith(base)) {
			throw new IOException("Message file is not in the logs directory: " + file.getPath());
		}
	}

	private void setSupportMessageObject() {
		supportMessageObject = deserializeSupportMessageObject();
	}

	private SupportMessageObject getSupportMessageObject() {
		return supportMessageObject;
	}

	private SupportMessageObject deserializeSupportMessageObject() {
		SupportMessageObject supportMessageObject = null;
		ObjectInputStream ois = null;
		FileInputStream fis = null;
		BufferedInputStream bis = null;
		File serFile = null;
		try {
			serFile = new File(getSerFilePathName());
			// Runs before any stream is opened, so a file outside the logs directory is never
			// read.
			checkInLogsDir(serFile);
			fis = new FileInputStream(serFile);
			bis = new BufferedInputStream(fis);
			ois = new ObjectInputStream(bis);
			supportMessageObject = (SupportMessageObject)ois.readObject();
			ois.close();
		} catch (Exception e) {
			// Any failure, such as a bad path, a missing file or a failed cast, is logged and
			// leaves the result null.
			JSDTMessageLogger.logMessage("",e);
		} finally {
			// Closing fis here also covers the cases where a stream constructor or readObject
			// throws before ois.close runs.
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException ioe) {
				}
			}
		}

		return supportMessageObject;
	}

	private void sendMessageObjectToDeployer() {
		// The parameter type is looked up by name once and cached in the static
		// supportMessageObjectClass, and later calls reuse it.
		MethodInvocation method = new MethodInvocation("receiveSupportMessageObject",new Class[] {supportMessageObjectClass == null ? (supportMessageObjectClass = classForName("com.ibm.jsdt.common.SupportMessageObject")) : supportMessageObjectClass},
							new SupportMessageObject[] {getSupportMessageObject()});

		TargetConnection targetConn = getTargetConnection();

		MethodInvocationStatus status = null;

		try {
			// The cast follows isNetworkConnection: true is treated as SuiteRMIServer and false as
			// LocalInstallationAgent.
			if (targetConn.isNetworkConnection()) status = ((SuiteRMIServer) targetConn).getMasterServices().runStagingServerMethod(getSupportMessageObject().getIpAddress(),method);
			else status = ((LocalInstallationAgent) targetConn).getLocalStagingServer().runStagingServerMethod(getSupportMessageObject().getIpAddress(),method);
		} catch (Exception e) {
			// Wraps any failure in a status with code -1, so that the logging step below handles
			// remote and local errors the same way.
			status=new MethodInvocationStatus(e);
			status.setStatusInt(-1);
		}

		if (status.getStatusException() != null)
			JSDTMessageLogger.logMessage("",status.getStatusException());

		// Runs whether or not the invocation succeeded, so the marker records an attempt rather
		// than a delivery.
		setPostAttempted();
	}

	private void setSysOutLine(String newSysOutLine) {
		sysOutLine = newSysOutLine;
	}

	private String getSysOutLine() {
		return sysOutLine;
	}

	private void setTargetConnection(TargetConnection targetConnection) {
		this.targetConnection = targetConnection;
	}

	private TargetConnection getTargetConnection() {
		return targetConnection;
	}

	private void setPostAttempted() {
		try {
			String serFileName = getSerFilePathName();
			String newSerFileName = BeanUtils.replaceSubStr(serFileName,".ser",".post");
			File newSerFile = new File(newSerFileName);
			checkInLogsDir(newSerFile);
			// createNewFile returns false and leaves an existing marker untouched; that result is
			// ignored.
			newSerFile.createNewFile();
			TraceLogger.getInstance().trace(new StringBuffer().append("SupportMessageProcessor: ").append(getSerFilePathName()).append(" posted.").toString());
		} catch (Exception e) {
			JSDTMessageLogger.logMessage("",e);
		}
	}

	static Class supportMessageObjectClass;

	static Class classForName(String className) {
		try {
			// Converts the checked ClassNotFoundException to NoClassDefFoundError, so the lookup
			// can sit inline in an expression without a try block.
			return Class.forName(className);
		} catch (ClassNotFoundException exception) {
			throw new NoClassDefFoundError(exception.getMessage());
		}
	}
}
