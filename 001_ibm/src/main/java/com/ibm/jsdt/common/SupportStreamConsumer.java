package com.ibm.jsdt.common;

import com.ibm.jsdt.interfacecontrol.TargetConnection;
import com.ibm.jsdt.productdef.CommandLineModel;

import java.io.InputStream;

/**
 *
 * Stream consumer that hands support message lines to a SupportMessageProcessor and all
 * other lines to the base stream consumer.
 *
 * */
public class SupportStreamConsumer extends StreamConsumer {

	private static final String copyright = "(C) Copyright Acme Ltd 2005.";


	/** reference to the target connection for this script */
	private TargetConnection targetConnection;

	private SupportMessageProcessor supportMessageProcessor;

	private CommandLineModel commandLineModel;

	public SupportStreamConsumer(InputStream in, CommandLineModel commandLineModel) {
		super(in, true);
		setCommandLineModel(commandLineModel);
		// The model must already hold an install engine reference. The target connection is read
		// once, here.
		setTargetConnection(commandLineModel);
	}

	public SupportStreamConsumer(InputStream in, CommandLineModel commandLineModel, String outputFileName) {
		this(in, commandLineModel);
		setOutputFileName(outputFileName);
	}

	protected void processLine(String line) {
		// Only a line that both starts and ends with the markers is a support message. Such a line
		// never reaches the base consumer.
		if (line.startsWith(CommonConstants.START_MESSAGE_FILE_NAME) && line.endsWith(CommonConstants.END_MESSAGE_FILE_NAME)) {
			fireMessageProcessor(line);
		} else {
			super.processLine(line);
		}
	}

	/**
	 * Passes a support message line to the support message processor.
	 * @param line The line naming the serialized message file.
	 */
	private void fireMessageProcessor(String line) {
		getSupportMessageProcessor().processMessage(line, getCommandLineModel());
	}

	/**
	 * Retrieves the target connection for this script.
	 * @param model The data model which has a reference to the target connection that we want.
	 */
	private void setTargetConnection(CommandLineModel model) {
		 targetConnection=model.getInstallEngineReference().getTargetConnection();
	}

	/**
	 * Gets the target connection
	 * @return The target connection.
	 */
	private TargetConnection getTargetConnection() {
		return targetConnection;
	}

	private SupportMessageProcessor getSupportMessageProcessor() {
		if (supportMessageProcessor == null) {
			// Created on the first support message, so a stream without one never builds a
			// processor. After that, one processor serves every message on this stream.
			supportMessageProcessor = new SupportMessageProcessor(getTargetConnection());
		}
		return supportMessageProcessor;
	}


	/** Setter for property commandLineModel.
	 * @param commandLineModel New value of property commandLineModel.
	 */
	private void setCommandLineModel(CommandLineModel commandLineModel) {
		this.commandLineModel = commandLineModel;
	}

	/** Getter for property commandLineModel.
	 * @return Value of property commandLineModel.
	 */
	private CommandLineModel getCommandLineModel() {
		return commandLineModel;
	}

}
