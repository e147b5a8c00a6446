package com.ibm.jsdt.common;

import java.io.Serializable;
import java.util.Locale;

/**
 * This class contains information about a specific build for a software
 * on a machine.
 */
public class BuildInformationModel implements Serializable {
    public static final String copyright =
        "(C) Copyright IBM Corporation 2003.";   
    /**
     * A return code which indicates that no build is available.
     */
    public static final int MEDIA_NOT_FOUND = 1;
    /**
     * A return code which indicates that a jar is available to deploy this product.
     */
    public static final int JAR = 2;
    /**
     * A return code which indicates that a local jar is available to deploy from.
     */
    public static final int LOCAL_JAR = 3; 
    /**
     * A return code which indicates that a local media is available to deploy from.
     */    
    public static final int LOCAL_MEDIA = 4;
    
    
    /**
     * This is 0 when the object is created through the empty or the request constructor, which
     * matches none of the codes above.
     */
    private int returnCode;
    /**
     * Set to "" if not used.
     */
    private String mediaPath = "";
    private String productName = "";
    private String osName = "";
    private String hostname = "";
    /**
     * This is null unless set. BuildInformationManager compares group locales to it with equals,
     * so a null here matches no group.
     */
    private Locale locale;
   
    
    /**
     * Creates an empty instance of this object.
     */
    public BuildInformationModel() {}
    
     /**
     * Creates an instance of this object with <code>returnCode</code> and an empty media path.
     * @param returnCode
     * <ul>
     * <li>MEDIA_NOT_FOUND</li>
     * <li>JAR</li>
     * <li>LOCAL_JAR</li>
     * <li>LOCAL_MEDIA</li>
     * </ul> 
     */
    public BuildInformationModel(int returnCode) {
        // Delegates with "" so that the media path of a result object is never null.
        this(returnCode, "");
    }
    
    /**
     * Creates an instance of this object with the data passed into this object.<br>
     * For information on which codes should be used please look at the final static
     * return values in this class.
     * @param returnCode
     * <ul>
     * <li>MEDIA_NOT_FOUND</li>
     * <li>JAR</li>
     * <li>LOCAL_JAR</li>
     * <li>LOCAL_MEDIA</li>
     * </ul> 
     * @param mediaPath The path to the media.
     */
    public BuildInformationModel(int returnCode, String mediaPath) {
        setReturnCode(returnCode);
        setMediaPath(mediaPath);
    }
    
    /**
     * Creates an instance of this object with the data passed into this object.<br>
     * @param productName The string product name.
     * @param osName The string os name.
     * @param hostname The host the build is for.
     * @param locale The <code>Locale</code>.
     */
    public BuildInformationModel(String productName, String osName, String hostname, Locale locale) {
        // This form is the request read by getBuildInformation. The result comes back as a new
        // model built from a return code, so its product name, OS name and host are "" and its
        // locale is null.
        setProductName(productName);
        setOsName(osName);
        setHostname(hostname);
        setLocale(locale);
    }
    /**
     * Sets the return code of this build info model.
     * @param returnCode
     * <ul>
     * <li>MEDIA_NOT_FOUND</li>
     * <li>JAR</li>
     * <li>LOCAL_JAR</li>
     * <li>LOCAL_MEDIA</li>
     * </ul> 
     */
    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }
    
    /**
     * Gets the return code of this build info model.
     * @return return code of this build info model.
     */
    public int getReturnCode() {
        return this.returnCode;
    }
    
    /**
     * Sets the path to the media (typically a jar) that has been built for this software.
     * @param mediaPath The path to the media.
     */
    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }
    
    /**
     * @return The path to the media that has been built for this software.
     */
    public String getMediaPath() {
        return this.mediaPath;
    }
    
    /**
     * Sets the remote product name
     * @param productName The remote product name
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }
    
    /**
     * @return The remote product name
     */
    public String getProductName() {
        return this.productName;
    }
    
    /**
     * @return The remote media os name
     */
    public String getOsName() {
        return this.osName;
    }
    
    /**
     * Sets the remote os name
     * @param osName The remote os name
     */
    public void setOsName(String osName) {
        this.osName = osName;
    }
    
    /**
     * @return The hostname of this build info model.
     */
    public String getHostname() {
        return this.hostname;
    }
    
    /**
     * Sets the hostname for this build info model.
     * @param hostname The hostname for this build info model.
     */
    public void setHostname(String hostname) {
        this.hostname = hostname;
    }
    
    /**
     * @return The locale of this build info model.
     */
    public Locale getLocale() {
        return locale;
    }
    
    /**
     * Sets the <code>locale</code> for this build info model
     * @param locale
     */
    public void setLocale(Locale locale) {
        this.locale = locale;
    }
    

    /**
     * Definition will look like:<br>
     * ReturnCode=1<br>
     * MediaPath=...<br>
     * ProductName=...<br>
     * OsName=...<br>
     * Hostname=...<br>
     * locale=...
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Fields are separated by "\n" with no trailing newline; null fields print as "null".
        String value;
        StringBuffer buf = new StringBuffer();
        buf.append("ReturnCode=");
        buf.append(this.getReturnCode());
        buf.append("\n");
        buf.append("MediaPath=");
        buf.append(this.getMediaPath());
        buf.append("\n");
        buf.append("ProductName=");
        buf.append(this.getProductName());
        buf.append("\n");
        buf.append("OsName=");
        buf.append(this.getOsName());
        buf.append("\n");
        buf.append("Hostname=");
        buf.append(this.getHostname());
        buf.append("\n");
        buf.append("locale=");
        buf.append(this.getLocale());
        
        value = buf.toString();

        return value;
    }
}
