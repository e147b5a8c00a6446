package com.ibm.jsdt.installengine;

import com.ibm.jsdt.common.BuildInformationModel;
import com.ibm.jsdt.productdef.ProductInstallEvent;
import com.ibm.jsdt.productdef.Suite;
import com.ibm.jsdt.splitpane.SerializedMachine;

import java.util.List;

/**
 * Receives progress and messages from an install, so that it can be used without regard
 * to the inner implementation.
 *
 */

public interface ProgressMonitor {

    /**
     * Interface fields are implicitly public static final, and methods declared without a modifier
     * are still public. IIA_PROPERTIES_FILE_PATH is built from user.dir once, when the interface
     * is initialized, so later changes to that property do not move it. INSTALL_STATE_SER_FILE is
     * relative and resolves against the working directory at the moment it is used.
     * isFileCleanUpNeeded() is expected to report false after a successful setup.
     */
    static final String copyright = "(C) Copyright Example Corporation 1999, 2005.";

    /** Path to the File that has the IIA properties */
    public static final String IIA_PROPERTIES_FILE_PATH = System.getProperty("user.dir") + "/DJT_IIA.properties";

    /** Name of the IIA log file */
    public static final String IIA_LOG_NAME = "IRU_IIA.log";

    /** key used in IIA properties file */
    public static final String PORT_KEY = "rmi_port";

    /** Path to the file where the installstateretainer is serialized to. */
    public static final String INSTALL_STATE_SER_FILE = "state/DJT_InstallState.ser";

    /**
     * Accessor method to set the cleanup all files flag.
     *
     * @param val the value to set the cleanup flag to
     */
    public void setLeaveFiles(boolean val);

    /**
     * If the install was successful w/o a reboot tells whether or not to clean up files.
     *
     * @return whether or not all files should be removed after the install engine has been shutdown.
     */
    public boolean isFileCleanUpNeeded();

    /**
     * Sets the pause on shutdown flag.
     *
     * @param value <code>true</code> to pause on shutdown and <code>false</code> if not.
     */
    public void setPauseOnShutdown(boolean value);

    /**
     * Returns <code>true</code> if the installer should pause on shutdown.
     *
     * @return <code>true</code> to pause on shutdown and <code>false</code> if not.
     */
    public boolean shouldPauseOnShutdown();

    /**
     * Called when the product install engine should hint to the staging server that it's going to shutdown and reboot
     * the machine.
     */
    public void prepareForReboot();

    /**
     * Sets the number of increments needed to complete the progress bar.
     *
     * @param total the total number of increments needed to complete
     */
    void setProgressBarIncrements(int total);

    /**
     * Updates the progress bar by the amount needed to complete one step.
     */
    void updateProgressBar();

    /**
     * Clears the progress bar.
     */
    void clearProgressBar();

    /**
     * Allows the GUI to close when the installer is finished.
     */
    void installClose();

    /**
     * Gets the hostName of the Master Client for this install.
     *
     * @return the hostname of the Master Client.
     */
    public String getMasterClientName();

    /**
     * Forwards the messages onto the appropriate receiver.
     *
     * @param event the ProductInstallEvent associated with the message
     * @param xmlMsg the XML message to be sent
     */
    void sendMessage(ProductInstallEvent event,String xmlMsg);

    /**
     * Sends a file.
     *
     * @param senderName the IP address, filesystem name, or hostname of the sender
     * @param files list of files to read from.
     * @param rcv the receiver of this message
     */
    public void sendFile(String senderName,List files, SerializedMachine rcv);

    /**
     * Sends a file and gives an extra field for the IP address, filesystem name or hostname
     * of the receiver.
     *
     * @param senderName the IP address, filesystem name, or hostname of the sender
     * @param files list of files to read from.
     * @param receiverName name of the receiver
     * @param rcv the receiver of this message
     */
    public void sendFile(String senderName, List files, String receiverName, SerializedMachine rcv);

    /**
     * Gets the build information from the Installation Engine.
     *
     * @param model to modify
     * @return filled object
     */
    public BuildInformationModel getBuildInformation(BuildInformationModel model);

    /**
     * Gets the Suite that is going to be installed.
     *
     * @return the Suite that is to be installed.
     */
    public Suite getSuite();


    /** Sets whether or not the installation process has been interrupted. */
    public void setInterrupted(boolean interrupted);

    /**
     * Gets whether or not the installation process has been interrupted.
     *
     * @return <code>true</code> if the process is interrupted and <code>false</code> if not.
     */
    public boolean isInterrupted();      
}
