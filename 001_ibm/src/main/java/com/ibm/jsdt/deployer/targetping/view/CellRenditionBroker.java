package com.ibm.jsdt.deployer.targetping.view;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.deployer.targetping.model.TargetModel;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;

import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * This is a helper class for the TargetModel object. It takes
 * information from the TargetModel object and provides the summary
 * message and icon shown in the table's cells.
 * 
 */
public class CellRenditionBroker {

    private static final String copyright = "(C) Copyright Example Vendor 2005.";

    /**
     * Resolved at class load, so MainManager must be ready before this class is first used. This
     * value also marks a message not yet looked up.
     */
    private static final String COLLECTING_DATA = MainManager.getMainManager().getResourceString("Collecting data");
    private static ImageIcon redIcon;
    private static ImageIcon greenIcon;
    private static ImageIcon questionIcon;
    private static ImageIcon yellowIcon;

    static {
        // Static blocks run in source order. This one must come before iconMap is filled, because
        // iconMap copies these references. If loading fails, the error is logged and the icons
        // stay null, so getSummaryIcon then returns null.
        try {
            redIcon = MainManager.getMainManager().getImageIcon("error.gif", MainManager.getMainManager().getResourceString("acc15"), MainManager.getMainManager().getResourceString("acc15")); // NON-NLS-1
            greenIcon = MainManager.getMainManager().getImageIcon("check.gif", MainManager.getMainManager().getResourceString("acc14"), MainManager.getMainManager().getResourceString("acc14")); // NON-NLS-1
            questionIcon = MainManager.getMainManager().getImageIcon("unknown.gif", MainManager.getMainManager().getResourceString("Unknown"), MainManager.getMainManager().getResourceString("Unknown")); // NON-NLS-1
            yellowIcon = MainManager.getMainManager().getImageIcon("warning.gif", MainManager.getMainManager().getResourceString("acc35"), MainManager.getMainManager().getResourceString("acc35")); // NON-NLS-1
        } catch(Exception e) {
            JSDTMessageLogger.logMessage("", e);
        }

    }
    //maps the SUMMARY statuses of TargetModel to the message keys of the i18n files.
    private static HashMap messageKeysMap;

    static {
        // Every TargetModel status needs an entry here and in iconMap. A missing key gives a null
        // message key, and key.equals in getResourceString then throws NullPointerException. The
        // strings must match the branches there exactly.
        messageKeysMap = new HashMap();
        messageKeysMap.put(new Integer (TargetModel.SUCCESS), "Target is Ready");
        messageKeysMap.put(new Integer (TargetModel.DOWNLEVEL_IIA), "OS unknown");
        messageKeysMap.put(new Integer (TargetModel.IIA_FAILURE), "IIA not running");
        messageKeysMap.put(new Integer (TargetModel.LOOKUP_FAILURE), "Target not found");
        messageKeysMap.put(new Integer (TargetModel.OS_FAILURE), "OS mismatch");
        messageKeysMap.put(new Integer (TargetModel.INITIALIZE), "Collecting data");
        messageKeysMap.put(new Integer(TargetModel.IIA_IN_USE), "Target in use");
        messageKeysMap.put(new Integer(TargetModel.HAS_ALIAS), "Target has alias");
        messageKeysMap.put(new Integer(TargetModel.TASK_INCOMPATIBLE_IIA), "incompatibleAgentForTask");
    }

    //maps the SUMMARY statuses of TargetModel to the summary icons
    private static HashMap iconMap;

    static {
        iconMap = new HashMap();
        iconMap.put(new Integer (TargetModel.SUCCESS), greenIcon);
        iconMap.put(new Integer (TargetModel.DOWNLEVEL_IIA), questionIcon);
        iconMap.put(new Integer (TargetModel.IIA_FAILURE), redIcon);
        iconMap.put(new Integer (TargetModel.LOOKUP_FAILURE), redIcon);
        iconMap.put(new Integer (TargetModel.OS_FAILURE), redIcon);
        iconMap.put(new Integer (TargetModel.INITIALIZE), questionIcon);
        iconMap.put(new Integer (TargetModel.IIA_IN_USE), redIcon);
        iconMap.put(new Integer (TargetModel.HAS_ALIAS), yellowIcon);
        iconMap.put(new Integer (TargetModel.TASK_INCOMPATIBLE_IIA), redIcon);
    }

    private String messageKey;
    //the object this is the broker for.
    private TargetModel targetModel;
    @SuppressWarnings("unused")
    private Integer summaryResult;

    //the summary message, initialized to the "Collecting data" message.
    private String summaryMessageString = COLLECTING_DATA;

    /**
     * CellRenditionBroker constructor.
     * 
     * @param pTargetModel any subclass of the TargetModel
     */
    public CellRenditionBroker ( final TargetModel pTargetModel ) {
        super();
        // Message and icon are always derived from this model, so it must be set before either
        // getter runs.
        setTargetModel ( pTargetModel );
    }

    /**
     * Answer the value of the private instance variable greenIcon
     * 
     * @return ImageIcon
     */
    public ImageIcon getGreenIcon() {
        return greenIcon;
    }

    /**
     * Answer the value of the private instance variable questionIcon
     * 
     * @return ImageIcon
     */
    public ImageIcon getQuestionIcon() {
        return questionIcon;
    }

    /**
     * Answer the value of the private instance variable redIcon
     * 
     * @return ImageIcon
     */
    public ImageIcon getRedIcon() {
        return redIcon;
    }

    /**
     * getSummaryMessageString
     * 
     * @return String
     */
    public String getSummaryMessageString() {
        //the real message is looked up once, after data collection has finished.
        if ( summaryMessageString.equals ( COLLECTING_DATA ) && getTargetModel().isDataCollectionDone() ) {
            // After this, the message is fixed and later model changes don't reach it. The icon,
            // by contrast, is recomputed on every call.
            summaryMessageString = getResourceString( getMessageKey() );
        }
        return summaryMessageString;
    }

    /**
     * getMessageKey
     * 
     * @return String
     */
    private String getMessageKey() {
        return ( String ) ( getMessageKeysMap().get ( getSummaryResult() ) );
    }

    /**
     * getMessageKeysMap
     * 
     * @return Map
     */
    private Map getMessageKeysMap() {
        return messageKeysMap;
    }

    /**
     * getComputerName
     * This returns the name of the target.
     * 
     * 
     * @return String the target name.
     */
    public String getComputerName() {
        return getTargetModel().getTargetName();
    }

    /**
     * getSummaryIcon
     * 
     * @return ImageIcon
     */
    public ImageIcon getSummaryIcon() {
        // Looked up fresh from the current status on each call, unlike the cached message.
        return ( ImageIcon ) ( getIconMap().get ( getSummaryResult() ) );
    }

    /**
     * getIconMap
     * 
     * @return Map
     */
    private Map getIconMap() {
        return iconMap;
    }

    /**
     * Answer the value of the private instance variable targetModel
     * 
     * @return TargetModel
     */
    public TargetModel getTargetModel() {
        return targetModel;
    }

    /**
     * Sets the private instance variable targetModel
     * 
     * @param targetModel
     */
    public void setTargetModel ( TargetModel targetModel ) {
        this.targetModel = targetModel;
    }

    /**
     * getSummaryResult is a helper function for making the summary message.
     * 
     * @return Integer the summary result constant of the TargetModel object.
     * @see TargetModel
     */
    private Integer getSummaryResult() {
        // Boxed so it matches the Integer keys of both maps.
        return new Integer ( getTargetModel().getSummaryResult() );
    }

    /**
     * getResourceString
     * This is a helper function for the getSummaryMessageString. It digs up the text found in the i18n
     * files.
     * 
     * @param key String containing the textual message key. For example "Target not found"
     * @return String the summary message for the summary column of the JTable of Targets.
     */
    private String getResourceString(final String key) {
        String resourceString = "";

        // These three keys fill placeholders in their messages, so each needs its arguments in the
        // order given. All others are looked up without arguments.
        if (key.equals("OS mismatch")) {
            OperatingSystemIdentifier osi = new OperatingSystemIdentifier ();
            // Actual OS first, then desired, both turned into display names.
            String[] args = {
                osi.getDisplayNameForSchemaName(getTargetModel().getActualOperatingSystem()),
                osi.getDisplayNameForSchemaName(getTargetModel().getDesiredOperatingSystem())
            };
            resourceString = ResourceStringManager.getResourceString(key, ResourceStringManager.mainManagerNLS(), args);
        } else if (key.equals("Target has alias")) {
            // Target name first, then its alias.
            String[] args = {
                getComputerName(),
                getTargetModel().getAlias()
            };
            resourceString = ResourceStringManager.getResourceString(key, ResourceStringManager.mainManagerNLS(), args);
        } else if (key.equals("incompatibleAgentForTask")) {
            // The task's minimum agent version first, then its description.
            String[] args = {
                getTargetModel().getInstallTask().getMinimumAgentVersion(),
                getTargetModel().getInstallTask().getDescription()
            };
            resourceString = ResourceStringManager.getResourceString(key, ResourceStringManager.mainManagerNLS(), args);
        } else {
            resourceString = ResourceStringManager.getResourceString(key, ResourceStringManager.mainManagerNLS());
        }

        return resourceString;
    }
}
