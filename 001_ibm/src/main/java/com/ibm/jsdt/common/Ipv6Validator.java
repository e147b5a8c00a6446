package com.ibm.jsdt.common;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * IPv6 hostname validation<br>
 *<br>
 * Hostname validators are expected to perform the following functions:
 *<br>
 * Return an error message if the hostname does not contain the proper structure or
 * is otherwise invalid<br>
 *<br>
 * Validate hostname structure<br>
 *<br>
 * Validate hostname contents (filter out invalid characters, etc) <br>
 *<br>
 *<br>
 */
public class Ipv6Validator extends Base implements IIpvValidator{

    /*
     * INSTANCE VARIABLE DECLARATION
     */
    private String doubleColonMessage;
    
    public static final String copyright = "(C) Copyright IBM Corporation 2007.";

    // ========= pattern used to verify that the characters in the string are only those allowed for ipv6 address ============
    public static final Pattern IPV6_CHARACTER_REGEX = Pattern.compile("[0-9A-Fa-f.:]+");
    /**
     * Must hold the same characters as IPV6_CHARACTER_REGEX, since the loop in validateCharacters
     * relies on it to find the character the pattern rejected.
     */
    public static final List<String> IPV6_CHARS = Arrays.asList(new String[] {
        ".", ":", 
        "a", "b", "c", "d", "e", "f",
        "A", "B", "C", "D", "E", "F",
        "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"
    });
    
    /**
     * key of the last validation error message
     */
    private String errorKey;

    /**
     * values used to supply tokens for errorKey messages
     */
    private String[] errorTokens;

	/**
	 * Basic constructor for this object.
	 */
	public Ipv6Validator() {
        // nothing necessary here
	}
	
	
	/**
	 * Wrapper for all hostname checks.  Compiles a string describing exactly
	 * what caused the hostname to be invalid, and returns this string.  Validates
	 * structure and performs most of the necessary verification as well.<br>
	 *<br>
	 * Also disallows link local ipv6 
	 * 
	 * @param name The hostname to validate
	 * 
	 * @return String describing what is wrong with the hostname, or null if it is
	 * 	           valid.
	 */
	@Override
    public String validate(String name) {
		String hostnameMessage = null;
		// Cleared first so a key or tokens from an earlier call never survive a successful
		// validation.
		setErrorKey(null);
		setErrorTokens(null);
		
		// A null name is handled like an empty one and gets the generic message with an empty
		// token.
		String hostnameString = name == null ? "" : name;

		if (hostnameString.length() == 0) {
			hostnameMessage = getGenericErrorMessage(hostnameString);
			setErrorKey("generic hostname invalid");
			setErrorTokens(new String[] {hostnameString});
		} else {
			// The character check runs only when the double-colon check passes; the double-colon message takes
			// precedence, then the character message, then link-local, then the host id check.
			String tooManyColonsMsg = validateDoubleColons(hostnameString);
			String illegalCharacterMsg = tooManyColonsMsg == null ? validateCharacters(hostnameString) : null;
			if (tooManyColonsMsg != null) {
				hostnameMessage = tooManyColonsMsg;
			} else if(illegalCharacterMsg != null){
				hostnameMessage = illegalCharacterMsg;
			} else if (Ipv6Utils.isIpv6LinkLocal(hostnameString)) { // invalidate any hostname containing link local ipv6 address
				hostnameMessage = getResourceString("invalid ipv6 link-local");
				setErrorKey("invalid ipv6 link-local");
				setErrorTokens(null);
			} else if (!Ipv6Utils.isHostIdValid(hostnameString)) {
				hostnameMessage = getGenericErrorMessage(hostnameString);
				setErrorKey("generic hostname invalid");
				setErrorTokens(new String[] {hostnameString});
			}
		}
		// Null here means the name passed every check.
		return hostnameMessage;
	}


	public boolean isHostIdValid(String hostId){
		return Ipv6Utils.isHostIdValid(hostId);
	}
	
	public boolean isValidIpv6Address(String name){
		return Ipv6Utils.isIpv6Address(name);
	}


	/**
	 * Checks that the name contains only characters allowed in an ipv6 address.
	 * @param name the name to check
	 * @return the error message naming the first invalid character, or null if all are valid
	 */
	public String validateCharacters(String name) {
		String errorMsg = null;
		
		if (name != null) {
			// The per-character scan runs only when the pattern fails. An empty name fails the
			// pattern without any bad character, leaving the token as "".
			if (!IPV6_CHARACTER_REGEX.matcher(name).matches()) {
				String badChar = "";
				String testString;
				char[] nameCharArray = name.toCharArray();
				
				for(int i = 0; i < nameCharArray.length; i++){
					testString = String.valueOf(nameCharArray[i]);
					if(!IPV6_CHARS.contains(testString)){
						badChar = testString;
						break;
					}
				}
				errorMsg = getInvalidCharMessage(badChar);
				setErrorKey("invalid ipv6 char");
				setErrorTokens(new String[] {badChar});
			}
		}
		
		return errorMsg;
	}
	
	/**
	 * Checks that the name contains "::" at most once.
	 * @param name the name to check
	 * @return the error message if "::" occurs more than once, otherwise null
	 */
	public String validateDoubleColons(String name) {
		String errorMsg = null;
		
		// The two indexes differ only when "::" occurs at least twice; when absent both are -1.
		// For "1::2::3" they are 1 and 4. Overlapping matches count too, so ":::" gives 0 and 1
		// and is rejected.
		if (name != null && name.indexOf("::") != name.lastIndexOf("::")) {
			errorMsg = getDoubleColonMessage();
			setErrorKey("hostname too many double colons");
			setErrorTokens(null);
		}
		return errorMsg;
	}

	public boolean isIpv6Loopback(String name){
		return Ipv6Utils.isIpv6Loopback(name);
	}
	
	/* =========== PRIVATE METHODS ========================= */
	
	/**
	 * get the message indicating that there are too many double colons in the
	 * string
	 * @return the cached message
	 */
	private String getDoubleColonMessage() {
		// Loaded once per instance and reused, since this message takes no tokens.
		if (doubleColonMessage == null) {
			doubleColonMessage = getResourceString("hostname too many double colons");
		}
		return doubleColonMessage;
	}
	
	private String getGenericErrorMessage(String hostName){
		return getResourceString("generic hostname invalid", hostName);
	}
	
	private String getInvalidCharMessage(String badChar){
		return getResourceString("invalid ipv6 char", badChar);
	}
	
    /**
     * getter for class variable errorTokens
     * @return the errorTokens
     */
    public String[] getErrorTokens() {
        return errorTokens;
    }


    /**
     * setter for the class variable used to supply token values for errorKey messages
     * @param errorTokens the errorTokens to set
     */
    public void setErrorTokens(String[] errorTokens) {
        this.errorTokens = errorTokens;
    }


    /**
     * getter for class variable errorKey
     * @return the errorKey
     */
    public String getErrorKey() {
        return errorKey;
    }


    /**
     * setter for class variable errorKey
     * @param errorKey the errorKey to set
     */
    public void setErrorKey(String errorKey) {
        this.errorKey = errorKey;
    }
}
