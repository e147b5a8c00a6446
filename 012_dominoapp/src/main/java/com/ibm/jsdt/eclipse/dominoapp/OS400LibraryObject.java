/*
 * Describes one object to copy into an i5/OS library: the file to copy, its source path name and a
 * destination library. The destination falls back to the default library when it is unset.
 */
package com.ibm.jsdt.eclipse.dominoapp;

import com.ibm.jsdt.fileaccess.JsdtFile;

/**
 * Simple class representing a i5/OS library object.
 */
public class OS400LibraryObject {
    private static final String copyright = "(C) Copyright IBM Corporation 2007.";
    public static final String DEFAULT_LIBRARY = "QIBMBISV";

    private String destinationLibrary;
    private JsdtFile fileToCopy;
    private String sourcePathName;
    
    /**
     * A null or empty library is replaced by DEFAULT_LIBRARY and stored in the field, so the
     * getter also writes state; e.g. after setDestinationLibrary(""), this returns QIBMBISV.
     */
    public String getDestinationLibrary() {
        if (destinationLibrary == null || destinationLibrary.equals("")){
            destinationLibrary = DEFAULT_LIBRARY;
        }
        
        return destinationLibrary;
    }
    public void setDestinationLibrary(String destinationLibrary) {
        this.destinationLibrary = destinationLibrary;
    }
    public JsdtFile getFileToCopy() {
        return fileToCopy;
    }
    /**
     * Sets the same field that getFileToCopy returns.
     */
    public void setSavfFileToCopy(JsdtFile fileToCopy) {
        this.fileToCopy = fileToCopy;
    }
    public String getSourcePathName() {
        return sourcePathName;
    }
    public void setSourcePathName(String sourcePathName) {
        this.sourcePathName = sourcePathName;
    }
    
}
