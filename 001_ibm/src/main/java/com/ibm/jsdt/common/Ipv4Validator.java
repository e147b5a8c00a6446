package com.ibm.jsdt.common;

import java.util.HashMap;
import java.util.Map;

public class Ipv4Validator extends HostNameValidator implements IIpvValidator {
	public final static String copyright = "(C) Copyright Example Vendor 2007.";

	private Map<String, String> messageKeyMap;
	
	private String [] errorTokens;
	private String errorKey;

	/**
	 * The localhost display text is accepted as it is, without the address check; a null
	 * displayName throws.
	 */
	@Override
	public String validate(String displayName) {
		String error = null;
		boolean didSuccessfullyValidate = false;
		if (displayName.equals(LocalHostChecker.getLocalhostDisplayText())){
			didSuccessfullyValidate = true;
		}
		if (!didSuccessfullyValidate && isValidAddress(displayName, false)){
			didSuccessfullyValidate = true;
		}
		
		// On failure the error key is recorded and the tokens are cleared. On success both are
		// cleared, so getErrorKey reflects only the latest call.
		if (!didSuccessfullyValidate){
		    //if we did not successfully validate it 
		    error = this.getErrorString(this.getMainManagerErrorMessageKey(), null);
		    this.setErrorKey(getMainManagerErrorMessageKey());
		    this.setErrorTokens(null);
		    
		}else{
		    //clear any error left from an earlier validation
		    this.setErrorKey(null);
		    this.setErrorTokens(null);
		}
		return error;
	}
	
	/**
     * 
     * This method takes in a key and a set of tokens and returns the translated message.  
     * @param logMessageKey
     * @param tokens
     * @return the translated message
     */
    public String getErrorString(final String logMessageKey, final String[] tokens) {
        // The incoming key is translated through the map before the resource lookup.
        final String key = getMessageKeyMap().get(logMessageKey);
        
        return new Base().getResourceString(key, tokens);
    }

    /**
     * Lazily builds the map from log message keys to resource keys.
     * 
     * @return the message key map
     */
    public Map<String, String> getMessageKeyMap() {
        // The map is filled on first use. Most entries are keyed by log message ids, and two are
        // keyed by plain text.
        if (messageKeyMap==null){
            messageKeyMap = new HashMap<String, String>();
            messageKeyMap.put("logMessage104", "bad hostname start");
            messageKeyMap.put("logMessage105", "hostname ends with period");
            messageKeyMap.put("logMessage106", "hostname ends with dash");
            messageKeyMap.put("logMessage108", "bad hostname char");
            messageKeyMap.put("logMessage109", "hostname period wrong");
            messageKeyMap.put("logMessage110", "hostname ip numbers missing");
            messageKeyMap.put("logMessage111", "hostname ip numbers invalid");
            messageKeyMap.put("logMessage112", "hostname ip invalid");
            messageKeyMap.put("Cannot add target", "hostname has_alias");
            messageKeyMap.put("re-enter MachineName", "hostname has_duplicate");
            
        }
        return messageKeyMap;
    }

    /**
     * @return the errorTokens
     */
    public String[] getErrorTokens() {
        return errorTokens;
    }

    /**
     * @param errorTokens the errorTokens to set
     */
    public void setErrorTokens(String[] errorTokens) {
        this.errorTokens = errorTokens;
    }

    /**
     * @return the errorKey
     */
    @Override
    public String getErrorKey() {
        return errorKey;
    }

    
    public void setErrorKey(String errorKey) {
        this.errorKey = errorKey;
    }
    
    
}
