package com.ibm.jsdt.common;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.util.Vector;

/**
 * This class carries a support message, together with the name and IP address of the machine it was created on, so that it
 * can be displayed on the MainPanel.
 * <P>
 * The ip address and machine name attributes are filled in automatically by every constructor.
 *
 */
public class SupportMessageObject implements Serializable {

  /**
   * The copyright
   */
  private static final String copyright = "(C) Copyright IBM Corporation 2005."; //$NON-NLS-1$

  /**
   * Change this if any changes are made to the SupportMessageObject.
   */
  private static final long serialVersionUID = -3494085140889414547L;

  /*
   * OBJECT ATTRIBUTES
   */

  /**
   * The type of message this is. Used to determine whether and how to display it in the Support Message window.
   */
  private int messageType = 1;

  /**
   * The support message text to be displayed in the Support Message window.
   */
  private String message;

  /**
   * The name of the machine that this SupportMessageObject was initialized on.
   */
  private String machineName;

  /**
   * The IP address of the machine that this SupportMessageObject was initialized on.
   */
  private String ipAddress;

  private String applicationId;

  private boolean shouldShowOnMainPanel = false;

  /**
   * Not set by any constructor, so it stays null until setTimeStamp is called.
   */
  private String timeStamp;

  /**
   * Serialized with the object, so every element must be Serializable or serialize fails.
   */
  private Vector genericVector;

  private boolean genericBoolean;

  private boolean isUserCompletionMessage = false;

  /**
   * Constructor with the message to be displayed in the Support Message window. If you are not sure what the message displayed
   * should be, use the no-arg constructor.
   *
   * @param message The support message text to be displayed in the Support Message window.
   *
   */
  public SupportMessageObject(String message) {
    // The no-arg constructor records the machine name and IP address before the message is set.
    this(); // calls the no-arg so we know the object gets initialized the same way

    // add the message to the object
    setMessage(message);
  }

  /**
   * No-arg constructor.
   */
  public SupportMessageObject() {

    // get the machine name and store it for retrieval later
    setMachineName();

    // get the ip address and store it for retrieval later
    setIpAddress();
  }

  /**
   * Constructor with the message to be displayed in the Support Message window and the message type, so the user is certain
   * how the message should be displayed to the user.
   *
   * @param message The support message text to be displayed in the Support Message window.
   * @param msgType The type of message.
   *
   */
  public SupportMessageObject(String message, int msgType) {
    this(); // calls the no-arg constructor so we know the object gets initialized the same way

    // add the message to the object
    setMessage(message);

    // add the message type to the object
    setMessageType(msgType);
  }

  /**
   * The support message text to be displayed in the Support Message window. If you are not sure what the message should be,
   * use the no-arg constructor.
   *
   * @param message The support message text to be displayed in the Support Message window.
   */
  public void setMessage(String message) {
    this.message = message;
  }

  /**
   * Returns the message in this SupportMessageObject. If there was no message passed into the object on initialization, this
   * method will return null.
   *
   * @return The message for the Support Message window.
   */
  public String getMessage() {
    return this.message;
  }

  /**
   * Sets the machine name for the machine that this SupportMessageObject was initialized on.
   */
  private void setMachineName() {
    // get the machine name and store it for retrieval later
    this.machineName = BeanUtils.getHostName();
  }

  /**
   * Gets the machine name for the machine that this SupportMessageObject was initialized on.
   *
   * @return The machine name for the machine that this SupportMessageObject was initialized on.
   */
  public String getMachineName() {
    return this.machineName;
  }

  /**
   * Sets the IP address in String format for the machine that this SupportMessageObject was initialized on.
   */
  private void setIpAddress() {
    // get the ip address and store it for retrieval later
    try {
      // A failed lookup leaves the address as "" and is logged. Construction still succeeds.
      this.ipAddress = InetAddress.getLocalHost().getHostAddress();
    }
    catch (Exception e) {
      this.ipAddress = ""; //$NON-NLS-1$
      // if the exception occurs, it is not a fatal error, but we log it
      // anyway.
      JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
    }
  }

  /**
   * Gets the IP address for the machine that this SupportMessageObject was initialized on.
   *
   * @return The IP address for the machine that this SupportMessageObject was initialized on.
   */
  public String getIpAddress() {
    return this.ipAddress;
  }

  /**
   * The type of message to display in the Support Message window.
   *
   * @param msgType The type of message to display in the Support Message window.
   */
  public void setMessageType(Integer msgType) {
    // A null Integer throws here.
    setMessageType(msgType.intValue());
  }

  /**
   * The type of message to display in the Support Message window. Values outside 0 to 3 are ignored.
   *
   * @param msgType The type of message to display in the Support Message window.
   */
  public void setMessageType(int msgType) {
    // Out-of-range values keep the previous type, initially 1.
    if (msgType >= 0 && msgType <= 3) {
      this.messageType = msgType;
    }
  }

  /**
   * The type of message displayed in the Support Message window.
   *
   * @return The message type for this Support Message window message.
   */
  public int getMessageType() {
    return this.messageType;
  }

  /**
   * Sets the applicationId for this message for the ShowMessageDialog to use.
   *
   * @param applicationId The id for the application as listed in the MainPanel on the tree.
   */
  public void setApplicationId(String applicationId) {
    this.applicationId = applicationId;
  }

  /**
   * Gets the applicationId so the ShowMessageDialog knows where to place it.
   *
   * @return The applicationId for this message.
   */
  public String getApplicationId() {
    return this.applicationId;
  }

  /**
   * Used for determining if ShowMessageDialog should be initiated.
   */
  public void setShowOnMainPanel(Boolean status) {
    // A null Boolean throws here.
    this.shouldShowOnMainPanel = status.booleanValue();
  }

  /**
   * Will let ShowMessageDialog know how to handle the message.
   */
  public boolean shouldShowOnMainPanel() {
    return this.shouldShowOnMainPanel;
  }

  /**
   * Sets the timestamp which is mainly for the log file.
   *
   * @param timestamp the timestamp at which this message was created.
   */
  public void setTimeStamp(String timestamp) {
    this.timeStamp = timestamp;
  }

  /**
   * Gets the timestamp which is mainly for the log file.
   *
   * @return the timestamp for when this object was created
   *
   */
  public String getTimeStamp() {
    return this.timeStamp;
  }

  /**
   * Sets the generic boolean field, a boolean value to be used if the MainPanel needs.
   *
   * @param bool boolean to be set
   */
  public void setGenericBoolean(boolean bool) {
    this.genericBoolean = bool;
  }

  /**
   * Gets the generic boolean field, if this even has one.
   *
   * @return the generic boolean value
   */
  public boolean getGenericBoolean() {
    return this.genericBoolean;
  }

  /**
   * Sets the generic vector field, if an object wants to pass in another list element such as supportMessageList.
   *
   * @param vector Vector to be set.
   */
  public void setGenericVector(Vector vector) {
    this.genericVector = vector;
  }

  /**
   * Gets the generic vector field, if this object has one.
   *
   * @return the generic vector if the object has one.
   */
  public Vector getGenericVector() {
    return this.genericVector;
  }

  /**
   * This method will serialize the SupportMessageObject to the filename passed in. If the file exists, it will be
   * overwritten.
   *
   * @param filename the filename for the flat file for storage where the serialized object will be stored to disk
   */
  public void serialize(String filename) {

    File file = null;
    FileOutputStream fos = null;

    try {
      // create the file
      file = new File(filename);
      if (file.getParentFile() != null) {
        // Missing parent directories are created. A failure here shows up when the stream is
        // opened.
        file.getParentFile().mkdirs();
      }
      fos = new FileOutputStream(file);
      BufferedOutputStream bos = new BufferedOutputStream(fos);
      ObjectOutputStream oos = new ObjectOutputStream(bos);

      // Writes the whole object graph, including genericVector and its elements.
      oos.writeObject(this);

      oos.flush();
      oos.close();
    }
    catch (Exception e) {
      JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
      if (fos != null) {
        try {
          fos.close();
        }
        catch (Exception closeException) {
          // nothing more can be done here; the file is deleted below
        }
      }
      if (file != null) {
        // On any failure the target file is deleted, including a file that existed before this
        // call.
        file.delete();
      }
    }
  }

  /**
   * Used to determine whether this message is from a user completion node or is a message added via addSupportMessage.
   *
   * @return the value of isUserCompletionMessage
   */
  public boolean isUserCompletionMessage() {
    return isUserCompletionMessage;
  }

  /**
   * Used to set whether this message is from a user completion node or is a message added via addSupportMessage.
   *
   * @param isUserCompletionMessage new value of isUserCompletionMessage
   */
  public void setIsUserCompletionMessage(Boolean isUserCompletionMessage) {
    // Auto-unboxing, so a null argument throws.
    this.isUserCompletionMessage = isUserCompletionMessage;
  }
}
