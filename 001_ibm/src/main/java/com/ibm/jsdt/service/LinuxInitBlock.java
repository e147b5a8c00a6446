package com.ibm.jsdt.service;

import com.ibm.jsdt.common.BeanUtils;

import java.util.List;

/**
 * This class is used to allow extensibility in how the INIT BLOCK is handled within
 * the generated script.  Reason for this is because various unix systems handle it differently.  
 * It's basically a chunk of comments that indicate what order in their init scripts to load your service. 
 */
public class LinuxInitBlock {
    
    /** 
     * The copyright notice. 
     */
    public static final String copyright = "(C) Copyright IBM Corporation 2008.";
    
    public static final String DESCRIPTION_LINE = "# Description:       ";
    public static final String SUSE_START_LEVEL_LINE = "# Default-Start:       ";
    public static final String REDHAT_START_LEVEL_LINE = "# chkconfig:       ";
    
    private String startLevels;
    private Boolean suse;
    private String descriptionName;
    
    public LinuxInitBlock(String description) {
        this.setDescriptionName(description);        
    }
    
    /**
     * Each line ends with a newline, including the END marker, so the block can be followed
     * directly by further script text.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("### BEGIN INIT INFO");
        sb.append("\n");
        sb.append(getDescription());
        sb.append("\n");
        sb.append(getStartLevels());
        sb.append("\n");
        sb.append("### END INIT INFO");
        sb.append("\n");        
        return sb.toString();
    }
    
    /**
     * If setStartLevels was never called, this returns the bare SUSE prefix with no levels,
     * whatever the distribution.
     */
    public String getStartLevels() {
        if (startLevels == null) {
            startLevels = SUSE_START_LEVEL_LINE;
        }
        return startLevels;
    }
    
    /**
     * Sets the default levels this service should start on. Formats the string
     * based on the system it is to start on.
     * @param starts the start levels, not the format.  Example : 345 or 3
     */
    public void setStartLevels(List<String> starts) {
        // The format is chosen from isSuse() at call time; for ["3","4","5"] SUSE gives "#
        // Default-Start:       3 4 5 " with a trailing space, others "# chkconfig:       345 99
        // 99".
        StringBuilder sb = new StringBuilder(isSuse() ? SUSE_START_LEVEL_LINE : REDHAT_START_LEVEL_LINE);
        for (String start : starts) {
            sb.append(start);
            if (isSuse()) {
                sb.append(" "); // Insert a space in suse for MULTIPLE start levels.
            }
        }
        // An empty list still yields the prefix, plus " 99 99" on non-SUSE systems.
        if (!isSuse()) {
            sb.append(" 99 99"); // If this is not suse, add the start and stop priority
        }
                
        startLevels = sb.toString();
    }
    
    /**
     * Check the linux version to determine if this is a SUSE.
     * @return true if SUSE false otherwise
     */
    protected boolean isSuse() {
        // The distribution is looked up only once per instance and cached; only an exact "SLES"
        // counts as SUSE.
        if (suse == null) {
            suse = new Boolean(BeanUtils.getLinuxDistribution().equals("SLES"));            
        }
        return suse;
    }
    
    /**
     * Returns the description block to the service.
     * @return the service description
     */
    private String getDescription() {
        StringBuilder sb = new StringBuilder(DESCRIPTION_LINE);
        sb.append(getDescriptionName());
        return sb.toString();
    }
    
    /**
     * Returns the name of the service description.  Used for concat to build the actual
     * service description.
     * 
     * @return the name of the service description
     */
    protected String getDescriptionName() {
        return descriptionName;
    }

    /**
     * Sets the service description name.
     * @param descriptionName the name of the service description
     */
    protected void setDescriptionName(String descriptionName) {
        this.descriptionName = descriptionName;
    }    
}
