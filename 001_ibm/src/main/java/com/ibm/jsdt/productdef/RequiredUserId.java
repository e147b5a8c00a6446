package com.ibm.jsdt.productdef;

import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;

import java.io.Serializable;

/**
 * This RequiredUserId object makeup the required UserIds part of a Signature object
 * in the product definition file.  It contains a UserId's value and an Operating System
 * that it pertains to.
 */
public class RequiredUserId implements Serializable{

    public static final String copyright = "(C) Copyright IBM Corporation 2009. ";

    private static final long serialVersionUID = -8828705635012322141L;

    private String userIdValue;
    private String operatingSystem;

    /**
     * Constructs a RequiredUserId object; the operating system must be a valid
     * schema name.
     * 
     * @param os
     * @param uid
     * @throws IllegalArgumentException
     */
    public RequiredUserId(String os, String uid) throws IllegalArgumentException {
        setUserIdValue(uid);
        // The operating system is validated last; if it is rejected, the constructor throws and no
        // object is returned.
        setOperatingSystem(os);
    }

    /**
     * This method returns the value of the attribute userIdValue.
     * @return userId
     */
    public String getUserIdValue() {
        return userIdValue;
    }

    /**
     * This method assigns a new userIdValue attribute.
     * @param userIdValue
     */
    private void setUserIdValue(String userIdValue) {
        this.userIdValue = userIdValue;
    }

    /**
     * This method returns the value of the operatingSystem attribute.
     * @return operatingSystem
     */
    public String getOperatingSystem() {
        return operatingSystem;
    }

    /**
     * This method assigns a new operating system attribute value.
     * @param operatingSystem
     */
    private void setOperatingSystem(String operatingSystem) throws IllegalArgumentException {
        OperatingSystemIdentifier osi = new OperatingSystemIdentifier();
        if ( osi.isValidSchemaName(operatingSystem) ){
            this.operatingSystem = operatingSystem;
        }else{
            throw new IllegalArgumentException (operatingSystem);
        }
    }

    /**
     * Returns a string listing all of the attribute values of the RequiredUserId object.
     */
    public String toString() {
        // The runtime class name is part of the string, so a subclass instance never equals a
        // plain RequiredUserId with the same values.
        return this.getClass().getName() + "|" 
             + this.getOperatingSystem() + "|" 
             + this.getUserIdValue(); 
    }

    /**
     * RequiredUserId hashcode, which merely uses the string representation.
     * @return int
     */
    public int hashCode(){
        // Both this and equals use toString, so equal objects always get equal hash codes.
        return toString().hashCode();
    }

    /**
     * Returns a value indicating whether or not input RequiredUserId is equal to this object.
     */
    public boolean equals (Object obj){
        boolean isEqual = false;
        try{
            // A null argument casts without error but then fails on toString, and a
            // non-RequiredUserId fails the cast; both exceptions are caught, so either case
            // returns false.
            RequiredUserId reqUid = (RequiredUserId)obj;
            if(this.toString().equals(reqUid.toString()) ){
                isEqual = true;
            }
        } catch(Exception e){
            isEqual = false;
        }
        return isEqual;
    }

}
