package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.BuildPropertiesAccessor;

/**
 * A data structure used for tracking the history of installed products.
 */
public class InstallTrack {
    /**
     * This string describes the copyright for this file.
     */
    private static final String copyright0 = "Licensed Materials - Property of Example Vendor";
	private static final String copyright1 = "5724-J10";
    private static final String copyright2 = "(C) Copyright Example Vendor 2005 All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * The appId variable
     */
	private String appId;

    /**
     * The version variable
     */
    private String version;

    /**
     * The timestamp variable
     */
    private String timestamp;

    /**
     * The solutionStamp variable
     */
    private String solutionStamp;

    /**
     * The solutionFile variable
     */
    private String solutionFile;

    /**
     * Constructor
     * 
     * @param appId the appId
     * @param version the version
     * @param timestamp the timestamp
     * @param solutionStamp the solutionStamp
     * @param solutionFile the solutionFile
     */
    public InstallTrack(String appId, String version, String timestamp, String solutionStamp, String solutionFile) {
        // Nothing is checked, so any field may be null. appId, version and timestamp have no
        // setters and stay fixed after construction.
        this.appId = appId;
        this.version = version;
        this.timestamp = timestamp;
        this.solutionStamp = solutionStamp;
        this.solutionFile = solutionFile;
    }

    /**
     * Constructor, takes a productModel object to initialize the settings from.
     * Solution stamp and solution file variables are left set to null.
     * 
     * @param model - the product model
     */
    public InstallTrack(ProductModel model) {
        this.appId = model.getBeanId();
        // The version comes from the build properties, not from the model.
        this.version = new BuildPropertiesAccessor().getBuildLevelProperty("Specification-Version");
        // Captured once, at construction, as an ISO time stamp.
        this.timestamp = BeanUtils.getIsoTimeStamp();
    }

    /**
     * This method gets the appId variable
     *
     * @return java.lang.String the String
     */
    public String getAppId() {
        return appId;
    }

    /**
     * This method gets the version variable
     *
     * @return java.lang.String the String
     */
    public String getVersion() {
        return version;
    }

    /**
     * This method gets the timestamp variable
     *
     * @return java.lang.String the String
     */
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * This method gets the solutionStamp variable
     *
     * @return java.lang.String the String
     */
    public String getSolutionStamp() {
        return solutionStamp;
    }

    /**
     * This method sets the solutionStamp variable
     * 
     * @param solutionStamp The String
     */
    public void setSolutionStamp(String solutionStamp) {
        // Only the solution stamp and solution file can change after construction.
        this.solutionStamp = solutionStamp;
    }

    /**
     * This method gets the solutionFile variable
     *
     * @return java.lang.String the String
     */
    public String getSolutionFile() {
        return solutionFile;
    }

    /**
     * This method sets the solutionFile variable
     * 
     * @param solutionFile the filename
     */
    public void setSolutionFile(String solutionFile) {
        this.solutionFile = solutionFile;
    }
}
