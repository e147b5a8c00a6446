package com.ibm.jsdt.eclipse.dominoapp;

/**
 * Contains data for a Mail-In database document.
 */
public class MailInDatabaseDocument {
    private static final String copyright = "(C) Copyright IBM Corporation 2008.";
    /**
     * The FromServer fields hold values read from the server. The UserSet fields hold overrides
     * and stay null until a user sets them.
     */
    private String nameFromServer;
    private String descriptionFromServer;
    private String internetAddressFromServer;
    private String userSetName;
    private String userSetDescription;
    private String userSetInternetAddress;

    // Flag that indicates whether users want to use the Domino server's chosen domain suffix
    // or their own.
    private boolean resolveInternetAddressDomain = false;


    public String getDescriptionFromServer() {
        return descriptionFromServer;
    }

    public void setDescriptionFromServer(String descriptionFromServer) {
        this.descriptionFromServer = descriptionFromServer;
    }

    public String getInternetAddressFromServer() {
        return internetAddressFromServer;
    }

    public void setInternetAddressFromServer(String internetAddressFromServer) {
        this.internetAddressFromServer = internetAddressFromServer;
    }

    public String getNameFromServer() {
        return nameFromServer;
    }

    public void setNameFromServer(String nameFromServer) {
        this.nameFromServer = nameFromServer;
    }

    public String getUserSetDescription() {
        return userSetDescription;
    }

    public void setUserSetDescription(String userSetDescription) {
        this.userSetDescription = userSetDescription;
    }

    public String getUserSetInternetAddress() {
        return userSetInternetAddress;
    }

    public void setUserSetInternetAddress(String userSetInternetAddress) {
        this.userSetInternetAddress = userSetInternetAddress;
    }

    public String getUserSetName() {
        return userSetName;
    }

    public void setUserSetName(String userSetName) {
        this.userSetName = userSetName;
    }
    
    /**
     * @return The value to configure this Mail-In Database with as the database name (e.g. mail2.box)
     */
    public String getNameToConfigure() {
        // Any non-null user value wins, even an empty string. Setting the user value back to null
        // brings back the server value.
        return getUserSetName() != null ? getUserSetName() : getNameFromServer();
    }
    
    /**
     * @return The value to configure this Mail-In Database with as the database description (e.g. RnRMAIL.BOX)
     */
    public String getDescriptionToConfigure() {
        // The user description takes precedence over the server one, by the same null rule as the
        // name.
        return getUserSetDescription() != null ? getUserSetDescription() : getDescriptionFromServer();
    }
    
    /**
     * @return The value to configure this Mail-In Database with as the database internet address (e.g. RnRMAIL.BOX@mydomain.example)
     */
    public String getInternetAddressToConfigure() {
        // The user address takes precedence over the server one, by the same null rule. Nothing
        // here applies resolveInternetAddressDomain.
        return getUserSetInternetAddress() != null ? getUserSetInternetAddress() : getInternetAddressFromServer();
    }

    public boolean isResolveInternetAddressDomain() {
        return resolveInternetAddressDomain;
    }

    public void setResolveInternetAddressDomain(boolean resolveInternetAddressDomain) {
        this.resolveInternetAddressDomain = resolveInternetAddressDomain;
    }

}
