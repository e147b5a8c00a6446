/*
 * Turns numeric target-connection status codes from a ReconnaissanceTargetModel into a localized
 * message and an icon for display. Three static maps are built once when the class loads and are
 * shared by all instances; they link each code to a resource-bundle key, to a gif icon loaded
 * through MainManager, and to a standard Swing option-pane icon. Each instance holds one target
 * model, whose host, alias, user and operating-system values fill message placeholders, and a flag
 * taken from that model that picks which icon map getStatusIcon reads. Messages flow from
 * getStatusMessage through getTokens to getResourceString and, when tokens exist, on to format.
 */
package com.ibm.jsdt.deployer.targetping.view;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.TraceLoggerAspect;
import com.ibm.jsdt.deployer.targetping.model.ReconnaissanceTargetModel;
import com.ibm.jsdt.deployer.targetping.model.TestConnectionsTargetModel;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.UIManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ConnectionStatusRenditionBroker {

    public static final String copyright = "(C) Copyright IBM Corporation 2009.";
    
    /**
     * Values are resource-bundle keys rather than display text, and getTokens matches them by
     * exact string comparison.
     */
    private static HashMap<Integer,String> messageKeyMap;
    /**
     * Read by getStatusIcon only when testConnectionsView is true.
     */
    private static HashMap<Integer,ImageIcon> imageIconMap;
    /**
     * Read by getStatusIcon only when testConnectionsView is false.
     */
    private static HashMap<Integer, Icon> credentialsIconMap;
    private static ImageIcon redIcon,greenIcon,questionIcon,yellowIcon;
    
    /**
     * Created lazily by getOperatingSystemIdentifier, at most once per broker.
     */
    private OperatingSystemIdentifier operatingSystemIdentifier;
    private ReconnaissanceTargetModel targetModel;
    /**
     * Copied from the model in the constructor and not re-read afterwards; call
     * setTestConnectionsView to switch icon sets later.
     */
    private boolean testConnectionsView;
    
    /**
     * Stays null if the constructor could not find the bundle.
     */
    private ResourceBundle resourceBundle;
    
    static {
        // Any exception while loading is logged and swallowed so class initialization still
        // finishes. Icons not assigned before the failure stay null and are stored as null values
        // in imageIconMap below.
        try {
            redIcon = MainManager.getMainManager().getImageIcon("error.gif", MainManager.getMainManager().getResourceString("acc15"), MainManager.getMainManager().getResourceString("acc15"));
            greenIcon = MainManager.getMainManager().getImageIcon("check.gif", MainManager.getMainManager().getResourceString("acc14"), MainManager.getMainManager().getResourceString("acc14"));
            questionIcon = MainManager.getMainManager().getImageIcon("unknown.gif", MainManager.getMainManager().getResourceString("Unknown"), MainManager.getMainManager().getResourceString("Unknown"));
            yellowIcon = MainManager.getMainManager().getImageIcon("warning.gif", MainManager.getMainManager().getResourceString("acc35"), MainManager.getMainManager().getResourceString("acc35"));
        } 
        catch (Exception e) {
            JSDTMessageLogger.logMessage("", e);
        }
        
        // Codes such as HOSTNAME_INVALID and IIA_IN_USE get no entry here, so getStatusIcon
        // returns null for them in the test-connections view.
        imageIconMap = new HashMap<Integer,ImageIcon>();
        imageIconMap.put(new Integer(ReconnaissanceTargetModel.SUCCESS), greenIcon);
        imageIconMap.put(new Integer(ReconnaissanceTargetModel.LOOKUP_FAILURE), redIcon);
        imageIconMap.put(new Integer(ReconnaissanceTargetModel.OS_FAILURE), redIcon);
        imageIconMap.put(new Integer(ReconnaissanceTargetModel.INITIALIZE), questionIcon);
        imageIconMap.put(new Integer(ReconnaissanceTargetModel.HAS_ALIAS), yellowIcon);
        imageIconMap.put(new Integer(ReconnaissanceTargetModel.USERID_AND_PWD_REQUIRED), redIcon);    
        imageIconMap.put(new Integer(ReconnaissanceTargetModel.RXA_AUTHENTICATION_FAILURE), redIcon);
        imageIconMap.put(new Integer(ReconnaissanceTargetModel.RXA_CONNECT_FAILURE), redIcon);
        imageIconMap.put(new Integer(ReconnaissanceTargetModel.RXA_NO_USERID_FAILURE), redIcon);
        imageIconMap.put(new Integer(ReconnaissanceTargetModel.RXA_NO_PASSWORD_FAILURE), redIcon);
        imageIconMap.put(new Integer(ReconnaissanceTargetModel.RXA_PRIVILEGE_FAILURE), redIcon);
        imageIconMap.put(new Integer(ReconnaissanceTargetModel.AGENT_INSTALL_FAILURE), redIcon);
        imageIconMap.put(new Integer(ReconnaissanceTargetModel.AGENT_TO_DEPLOYER_RMI_FAILURE), redIcon);
        imageIconMap.put(new Integer(ReconnaissanceTargetModel.DEPLOYER_TO_AGENT_RMI_FAILURE), redIcon);
        imageIconMap.put(new Integer(ReconnaissanceTargetModel.RMI_LOOP_GENERIC_FAILURE), redIcon);
        imageIconMap.put(new Integer(ReconnaissanceTargetModel.LOCATING_TARGET_COMPUTER), yellowIcon);
        imageIconMap.put(new Integer(ReconnaissanceTargetModel.VALIDATING_TARGET_CREDENTIALS), yellowIcon);
        imageIconMap.put(new Integer(ReconnaissanceTargetModel.SETTING_UP_AGENT), yellowIcon);
        imageIconMap.put(new Integer(ReconnaissanceTargetModel.CHECKING_RMI_CIRCUIT), yellowIcon);
        imageIconMap.put(new Integer(ReconnaissanceTargetModel.SEARCHING_FOR_ACTIVE_AGENT), yellowIcon);
        imageIconMap.put(new Integer(ReconnaissanceTargetModel.USER_ID_INVALID), redIcon); 
    } 
    
    static {
        
        // UIManager is asked once, at class load, so these icons reflect the look and feel active
        // then. The progress codes, the agent and RMI failures and IIA_IN_USE have no entry, so
        // getStatusIcon returns null for them in this view.
        credentialsIconMap = new HashMap<Integer, Icon>(); 
        credentialsIconMap.put(new Integer(ReconnaissanceTargetModel.SUCCESS), UIManager.getIcon("OptionPane.informationIcon")); 
        credentialsIconMap.put(new Integer(ReconnaissanceTargetModel.LOOKUP_FAILURE), UIManager.getIcon("OptionPane.errorIcon"));
        credentialsIconMap.put(new Integer(ReconnaissanceTargetModel.OS_FAILURE), UIManager.getIcon("OptionPane.errorIcon"));
        credentialsIconMap.put(new Integer(ReconnaissanceTargetModel.USERID_AND_PWD_REQUIRED), UIManager.getIcon("OptionPane.errorIcon"));                                                       
        credentialsIconMap.put(new Integer(ReconnaissanceTargetModel.RXA_AUTHENTICATION_FAILURE), UIManager.getIcon("OptionPane.errorIcon"));                                
        credentialsIconMap.put(new Integer(ReconnaissanceTargetModel.RXA_CONNECT_FAILURE), UIManager.getIcon("OptionPane.errorIcon"));                                                                          
        credentialsIconMap.put(new Integer(ReconnaissanceTargetModel.HAS_ALIAS), UIManager.getIcon("OptionPane.warningIcon"));
        credentialsIconMap.put(new Integer(ReconnaissanceTargetModel.INITIALIZE), UIManager.getIcon("OptionPane.informationIcon"));
        credentialsIconMap.put(new Integer(ReconnaissanceTargetModel.RXA_NO_USERID_FAILURE), UIManager.getIcon("OptionPane.errorIcon"));
        credentialsIconMap.put(new Integer(ReconnaissanceTargetModel.RXA_NO_PASSWORD_FAILURE), UIManager.getIcon("OptionPane.errorIcon"));
        credentialsIconMap.put(new Integer(ReconnaissanceTargetModel.RXA_PRIVILEGE_FAILURE), UIManager.getIcon("OptionPane.errorIcon"));
        credentialsIconMap.put(new Integer(ReconnaissanceTargetModel.HOSTNAME_INVALID), UIManager.getIcon("OptionPane.errorIcon"));
        credentialsIconMap.put(new Integer(ReconnaissanceTargetModel.USER_ID_INVALID), UIManager.getIcon("OptionPane.errorIcon")); 
               
  
    } 
    
    static {
        // Several codes share one key: RXA_NO_USERID_FAILURE and RXA_NO_PASSWORD_FAILURE render
        // the same text as USERID_AND_PWD_REQUIRED, with the host id as token. Constants from both
        // model classes share this one map, so if two constants had the same value, the later put
        // would replace the earlier entry.
        messageKeyMap = new HashMap<Integer,String>();
        messageKeyMap.put(new Integer(ReconnaissanceTargetModel.SUCCESS), "Target is Ready"); 
        messageKeyMap.put(new Integer(ReconnaissanceTargetModel.LOOKUP_FAILURE), "Target not found");
        messageKeyMap.put(new Integer(ReconnaissanceTargetModel.INITIALIZE), "Collecting data");
        messageKeyMap.put(new Integer(ReconnaissanceTargetModel.HAS_ALIAS), "Target has alias");
        messageKeyMap.put(new Integer(ReconnaissanceTargetModel.OS_FAILURE), "OS mismatch");
        messageKeyMap.put(new Integer(ReconnaissanceTargetModel.IIA_IN_USE), "Target in use");
        messageKeyMap.put(new Integer(ReconnaissanceTargetModel.USERID_AND_PWD_REQUIRED), "Target user id and pwd required");  
          
        // RXA failure codes
        messageKeyMap.put(new Integer(ReconnaissanceTargetModel.RXA_NO_USERID_FAILURE), "Target user id and pwd required");
        messageKeyMap.put(new Integer(ReconnaissanceTargetModel.RXA_NO_PASSWORD_FAILURE), "Target user id and pwd required");
        messageKeyMap.put(new Integer(TestConnectionsTargetModel.RXA_AUTHENTICATION_FAILURE), "Target login error");    
        messageKeyMap.put(new Integer(TestConnectionsTargetModel.RXA_CONNECT_FAILURE), "Target connection error");    
        messageKeyMap.put(new Integer(TestConnectionsTargetModel.RXA_PRIVILEGE_FAILURE), "Target admin required");    
        // getTokens has no branch for this key, so it is looked up without formatting. If the
        // bundle lacks it, the key text itself is returned.
        messageKeyMap.put(new Integer(TestConnectionsTargetModel.HOSTNAME_INVALID), "noKey");    
        
        messageKeyMap.put(new Integer(TestConnectionsTargetModel.DEPLOYER_TO_AGENT_RMI_FAILURE), "deployer to agent rmi failure");       
        messageKeyMap.put(new Integer(TestConnectionsTargetModel.AGENT_TO_DEPLOYER_RMI_FAILURE), "agent to deployer rmi failure");       
        messageKeyMap.put(new Integer(TestConnectionsTargetModel.AGENT_INSTALL_FAILURE), "agent install faillure");       
        messageKeyMap.put(new Integer(TestConnectionsTargetModel.RMI_LOOP_GENERIC_FAILURE), "rmi loop generic failure");    
        messageKeyMap.put(new Integer(TestConnectionsTargetModel.AGENT_TO_DEPLOYER_RMI_FAILURE), "agent to deployer rmi failure");       
        messageKeyMap.put(new Integer(TestConnectionsTargetModel.AGENT_INSTALL_FAILURE), "agent install faillure");       
        messageKeyMap.put(new Integer(TestConnectionsTargetModel.RMI_LOOP_GENERIC_FAILURE), "rmi loop generic failure");    
        messageKeyMap.put(new Integer(TestConnectionsTargetModel.LOCATING_TARGET_COMPUTER), "locating target computer");    
        messageKeyMap.put(new Integer(TestConnectionsTargetModel.VALIDATING_TARGET_CREDENTIALS), "validating target credentials");    
        messageKeyMap.put(new Integer(TestConnectionsTargetModel.SETTING_UP_AGENT), "setting up agent");    
        messageKeyMap.put(new Integer(TestConnectionsTargetModel.CHECKING_RMI_CIRCUIT), "checking rmi circuit");    
        messageKeyMap.put(new Integer(TestConnectionsTargetModel.SEARCHING_FOR_ACTIVE_AGENT), "searching for active agent");  
        messageKeyMap.put(new Integer(TestConnectionsTargetModel.USER_ID_INVALID), "invalid user id failure");  
        
    } 
    
    /**
     * targetModel must be non-null because it is dereferenced right away to read the view flag.
     */
    public ConnectionStatusRenditionBroker(ReconnaissanceTargetModel targetModel) {
        
        setTargetModel(targetModel); 
        setTestConnectionsView(targetModel.isTestConnectionsView()); 
        
        try {
            // The bundle is bound to the default locale at the time of construction. If it is
            // missing, the failure is only logged.
            resourceBundle = ResourceBundle.getBundle("com.ibm.jsdt.main.MainManagerNLS", BeanUtils.getDefaultLocale());                
        } catch (MissingResourceException ex) {
            JSDTMessageLogger.logMessage("", ex);
        }
        
    }
    
    protected Map<Integer, ImageIcon> getImageIconMap(){
        return imageIconMap;
    }
    
    

    private Map<Integer, String> getMessageKeyMap(){
        return messageKeyMap;
    }
    
    

    /**
     * Maps the code to a bundle key, builds substitution tokens for that key, then resolves and
     * formats the text. Example: RXA_AUTHENTICATION_FAILURE maps to "Target login error",
     * getTokens returns the model's host id, and format places that host id into the bundle text.
     */
    public String getStatusMessage(int status){
        String tmpKey = getMessageKeyMap().get(status);        
        // An unknown code is logged and shown as a connection error. That key has a getTokens
        // branch, so the host id is still substituted.
        if(tmpKey == null){                    
            JSDTMessageLogger.logMessage(getClass().getName() + ".getStatusMessage " + status);
            tmpKey = "Target connection error";                    
        }
        return getResourceString(tmpKey, getTokens(tmpKey));  
    }
    
    

    /**
     * Returns null when the chosen map has no entry for the code, or when the stored icon itself
     * is null.
     */
    public Icon getStatusIcon(int status){
        Icon icon;
        if (isTestConnectionsView())
            icon = (Icon)getImageIconMap().get(status);
        else
            icon = getCredentialsIconMap().get(status);
        
        return icon;
    }
    
  
    
    /**
     * Returns null for keys without a branch here, which makes getResourceString skip
     * MessageFormat. Matching uses equals on the exact strings from messageKeyMap, so renaming a
     * key there without renaming it here leaves that message without substitution.
     */
    private String[] getTokens(String key){
        
        String[] tokens = null;
        if(key.equals("OS mismatch")){
            OperatingSystemIdentifier osi = getOperatingSystemIdentifier(); 
            // Order matters because MessageFormat substitutes by index: the actual operating
            // system is token 0 and the selected one is token 1, both converted from schema names
            // to display names.
            tokens = new String[]{osi.getDisplayNameForSchemaName(getTargetModel().getActualOperatingSystem()),osi.getDisplayNameForSchemaName(getTargetModel().getSelectedOperatingSystem())};                 
        }
        else if(key.equals("Target connection error")){  
            tokens = new String[]{getTargetModel().getHostId()};        
        }
        else if(key.equals("Target admin required")){
            tokens = new String[]{getTargetModel().getRxaCredentials().getUserId()};             
        }   
        else if(key.equals("Target has alias")){
            tokens = new String[]{getTargetModel().getHostId(),getTargetModel().getAlias()}; 
        }
        else if(key.equals("Target user id and pwd required")){
            tokens = new String[]{getTargetModel().getHostId()};       
        }
        else if(key.equals("Target login error")){
            tokens = new String[]{getTargetModel().getHostId()};       
        }        
        else if(key.equals("invalid user id failure")){
            tokens = new String[]{getTargetModel().getRequiredUserId()};       
        }
        return tokens;
    }
    
    

    public OperatingSystemIdentifier getOperatingSystemIdentifier(){
        // The identifier is created on first need, which is only when an OS mismatch message is
        // built, and reused after that.
        if(this.operatingSystemIdentifier == null){
            this.operatingSystemIdentifier = new OperatingSystemIdentifier();
        }
        return this.operatingSystemIdentifier;
    }
    
    

    private ReconnaissanceTargetModel getTargetModel(){
        return this.targetModel;
    }
    
    

    private void setTargetModel(final ReconnaissanceTargetModel targetModelInput){
        this.targetModel = targetModelInput;
    }
    
    

    public boolean isTestConnectionsView(){
        return testConnectionsView;
    }
    
    

    public void setTestConnectionsView(boolean testConnectionsView){
        this.testConnectionsView = testConnectionsView;
    }
    
    
    private static HashMap<Integer, Icon> getCredentialsIconMap(){
        return credentialsIconMap;
    }
    
    /** 
     * Returns a string corresponding to the given key from the resource bundle 
     * 
     * @param key 
     *            the key to lookup in the resource bundle 
     * @return  the corresponding string from the resource bundle 
     */ 
    public String getResourceString(final String key) { 
        // Starts as the key so that a missing entry yields the key text rather than null.
        String retval = key; 

        try { 
            retval = resourceBundle.getString(key); 
        } 
        catch (MissingResourceException e) { 
            JSDTMessageLogger.logMessage("", e); 
        } 

        return retval; 
    } 
    
    
    /** 
     * Returns a string corresponding to the given key from the resource bundle, and populated with
     * the corresponding string substitutions if provided. 
     * 
     * @param key 
     *            the key to lookup in the resource bundle 
     * @param args 
     *            the string substitutions to be made in the returned value 
     * @return  the corresponding string from the resource bundle
     */ 
    public String getResourceString(final String key, String[] args) { 
        String msg = null;
        // With no tokens, the bundle text is returned raw, so apostrophes and braces in it are not
        // processed by MessageFormat.
        if (args == null || args.length == 0){
            msg =  getResourceString(key);
        }
        else {
            msg = format(key,args);
        }
        return msg; 
    } 
    
    
    /** 
     * Returns formatted resource bundle message string for given key. 
     * 
     * @param   key     key to retrieve resource bundle message
     * @param   args    arguments to be used when formatting
     * @return  String containing formatted message
     */ 
    public String format(final String key, final Object[] args) { 
        String tmp = getResourceString(key); 
        // First collapses doubled quotes to single ones, so text that already escapes its quotes
        // is not escaped twice.
        tmp = tmp.replaceAll("''", "'"); 
        // Then doubles every quote so MessageFormat treats each apostrophe as literal text.
        // Example: "Can't reach {0}" becomes "Can''t reach {0}" and formats to "Can't reach
        // host1". Without this step, the lone quote would open a quoted section and {0} would be
        // printed literally. "Can''t" also ends as "Can''t" after both steps.
        tmp = tmp.replaceAll("'", "''"); 

        // Placeholders beyond the length of args are left as-is by MessageFormat. Extra args are
        // ignored.
        return MessageFormat.format(tmp, args); 
    }     
}
