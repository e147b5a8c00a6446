package com.ibm.jsdt.splitpane;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.main.MainManager;

import java.net.URL;
import java.util.Hashtable;

import javax.swing.ImageIcon;

/**
 * The MessageObject class is used to populate and hold the data to be displayed on the MainPanel.
 */

public class MessageObject {

	private static final String copyright = "(C) Copyright Example Vendor 1999, 2004. ";

	private Hashtable hash;
	private int returnCode;
	private boolean details;
	private boolean complete;
	private boolean shouldShowOnMainPanel;

	private String detailsFileName = null;

	/**
	 * These icons are loaded once, when the class is first used. Any that fail to load stay null.
	 */
	public static ImageIcon ERROR_ICON = null;
	public static ImageIcon SUCCESS_ICON = null;
	public static ImageIcon INFORMATION_ICON = null;
	public static ImageIcon WARNING_ICON = null;

	static {
		// Loading stops at the first exception, so every icon after the failing one also stays
		// null.
		try {
			ERROR_ICON = MainManager.getMainManager().getImageIcon("error.gif", MainManager.getMainManager().getResourceString("acc15"), MainManager
					.getMainManager().getResourceString("acc15"));
			SUCCESS_ICON = MainManager.getMainManager().getImageIcon("check.gif", MainManager.getMainManager().getResourceString("acc14"), MainManager
					.getMainManager().getResourceString("acc14"));
			INFORMATION_ICON = MainManager.getMainManager().getImageIcon("information.gif", MainManager.getMainManager().getResourceString("acc34"),
					MainManager.getMainManager().getResourceString("acc34"));

			WARNING_ICON = MainManager.getMainManager().getImageIcon("warning.gif", MainManager.getMainManager().getResourceString("acc35"),
					MainManager.getMainManager().getResourceString("acc35"));
		} catch (Exception e) {
			JSDTMessageLogger.logMessage("", e);
		}
	}

	/**
	 * Constructor.
	 * 
	 * @param group The group this message belongs to.
	 */
	public MessageObject(AbstractGroup group) {
		// -1 is the return code until setReturnCode is called. Passing it to setIcon gives the
		// information icon.
		returnCode = -1;
		details = false;
		complete = false;
		details = false;
		// Hashtable rejects null keys and values, so every setter that stores into it throws
		// NullPointerException on null. Setting an icon that failed to load throws the same way.
		// Getters return null for keys that were never set.
		hash = new Hashtable();
		// The group is stored through the Hashtable, so a null group makes this constructor throw.
		setGroup(group);
	}

	/**
	 * Sets the AbstractGroup object for this MessageObject object.
	 * 
	 * @param group A group of products selected to be installed.
	 */
	public void setGroup(AbstractGroup group) {
		// Each setter and its getter must use the same key string, or the getter returns null.
		hash.put("Group", group);
	}

	/**
	 * Gets the AbstractGroup object for this MessageObject object.
	 * 
	 * @return AbstractGroup A group of products selected to be installed.
	 */
	public AbstractGroup getGroup() {
		return (AbstractGroup) hash.get("Group");
	}

	/**
	 * Sets the Error Icon object and adds it to the hash.
	 */
	public void setErrorIcon() {
		hash.put("Icon", ERROR_ICON);
	}

	/**
	 * Sets the Success Icon object and adds it to the hash.
	 */
	public void setSuccessIcon() {
		hash.put("Icon", SUCCESS_ICON);
	}

	/**
	 * Sets the Information Icon object and adds it to the hash.
	 */
	public void setInformationIcon() {
		hash.put("Icon", INFORMATION_ICON);
	}

	/**
	 * Sets the Warning Icon object and adds it to the hash.
	 */
	public void setWarningIcon() {
		hash.put("Icon", WARNING_ICON);
	}

	/**
	 * Gets the Icon for this MessageObject object.
	 * 
	 * @return ImageIcon The Icon for this MessageObject object.
	 */
	public ImageIcon getIcon() {
		return (ImageIcon) hash.get("Icon");
	}

	/**
	 * Sets the date stamp for the message.
	 * 
	 * @param date The date stamp for the message.
	 */
	public void setDate(String date) {
		hash.put("Date", date);
	}

	/**
	 * Gets the date stamp for the message.
	 * 
	 * @return String The date stamp for the message.
	 */
	public String getDate() {
		return (String) hash.get("Date");
	}

	/**
	 * Sets the name of the machine that the installation was performed on.
	 * 
	 * @param machine The name of the machine that the installation was performed on.
	 */
	public void setMachineName(String machine) {
		hash.put("Name", machine);
	}

	/**
	 * Gets the name of the machine that the installation was performed on.
	 * 
	 * @return String Name of the machine upon which the install was performed.
	 */
	public String getMachineName() {
		return (String) hash.get("Name");
	}

	/**
	 * Sets the message to be shown to the user.
	 * 
	 * @param message The message.
	 */
	public void setMessage(String message) {
		hash.put("Message", message);
	}

	/**
	 * Gets the message to be shown to the user.
	 * 
	 * @return String The message.
	 */
	public String getMessage() {
		return (String) hash.get("Message");
	}

	/**
	 * Sets up whether or not we should show the this message on the MainPanel
	 * 
	 * @param shouldShowOnMainPanel <code>true</code> if this message should appear on the MainPanel,
	 * otherwise <code>false</code>.
	 */
	public void setShouldShowOnMainPanel(boolean shouldShowOnMainPanel) {
		this.shouldShowOnMainPanel = shouldShowOnMainPanel;
	}

	/**
	 * Gets whether or not this message object should be shown on the MainPanel.
	 * 
	 * @return <code>true</code> if this object's message should be shown on the MainPanel,
	 * otherwise <code>false</code>
	 */
	public boolean shouldShowOnMainPanel() {
		return shouldShowOnMainPanel;
	}

	/**
	 * Gets the return code.
	 * 
	 * @return int The return code.
	 */
	public int getReturnCode() {
		return returnCode;
	}

	/**
	 * Sets a return code.
	 * 
	 * @param exitStatus A return code.
	 */
	public void setReturnCode(int exitStatus) {
		returnCode = exitStatus;
	}

	/**
	 * Sets the application ID for this MessageObject object.
	 * 
	 * @param appId Application ID.
	 */
	public void setAppId(String appId) {
		hash.put("Application ID", appId);
	}

	/**
	 * Gets the application ID for this MessageObject object.
	 * 
	 * @return String Application ID.
	 */
	public String getAppId() {
		return (String) hash.get("Application ID");
	}

	/**
	 * Gets the file path for the requested file.
	 * 
	 * @param fileName The name of the file.
	 * 
	 * @return URL The file path for the requested file.
	 */
	public URL getImagePath(String fileName) {
		// The relative name resolves under this class's package, in its images folder. It returns
		// null when no such resource exists.
		return this.getClass().getResource("images/" + fileName);
	}

	/**
	 * Gets whether or not there are details associated with this MessageObject object.
	 * 
	 * @return boolean <code>true</code> if details exist, otherwise <code>false</code>.
	 */
	public boolean getDetails() {
		return details;
	}

	/**
	 * Sets whether or not there are details associated with this MessageObject object.
	 * 
	 * @param value <code>true</code> if there are details to be reviewed, otherwise <code>false</code>.
	 */
	public void setDetails(boolean value) {
		details = value;
	}

	/**
	 * Gets the name of details file.
	 * 
	 * @return String Name of the file.
	 */
	public String getDetailsFileName() {
		// This is null until it is set, because the name is kept in a field rather than in the
		// Hashtable. MessageDialog shows its fallback text in that case.
		return detailsFileName;
	}

	/**
	 * Sets the name of details file.
	 * 
	 * @param detailsFileName Name of the file.
	 */
	public void setDetailsFileName(String detailsFileName) {
		this.detailsFileName = detailsFileName;
	}

	/**
	 * Sets whether this is a product complete message.
	 * 
	 * @param value <code>true</code> if this is a product complete message, otherwise <code>false</code>.
	 */
	public void setProductCompleteMessage(boolean value) {
		complete = value;
	}

	/**
	 * Gets whether this is a product complete message.
	 * 
	 * @return boolean <code>true</code> if this is a product complete message, otherwise <code>false</code>.
	 */
	public boolean isProductCompleteMessage() {
		return complete;
	}

	/**
	 * Displays the appropriate icon depending on the return value from the install/uninstall.
	 * 
	 * @param returnValue exit status on the last product installed/uninstalled.
	 */
	public void setIcon(int returnValue) {
		// 0 shows success, 2 a warning, 3 an error; anything else is informational
		if (returnValue == 0) {
			// Only the stored icon changes here; the return code is left as it was.
			setSuccessIcon();
		} else if (returnValue == 2) {
			setWarningIcon();
		} else if (returnValue == 3) {
			setErrorIcon();
		} else {
			setInformationIcon();
		}
	}

}
