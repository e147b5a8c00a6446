package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.BuildPropertiesAccessor;
import com.ibm.jsdt.main.MainManager;

import java.io.Serializable;

/**
 * This class <code>SolutionStamp</code> identifies the build that produced a solution.
 */

public class SolutionStamp implements Serializable {

    private static final String copyright = "(C) Copyright IBM Corporation 2004. ";

    /**
     * Kept fixed so serialised stamps stay readable while the fields stay compatible.
     */
    static final long serialVersionUID = -8994224323625699844L;

    /**
     * Special constant for distinguishing IBM solution builds from default builds
     */
    public static final String IBM =  ("IBM");
    /**
     * The build identifier
     */
    private String buildId;
    /**
     * The identification of the solution builder. This is set to IBM when the
     * solution is built as an IBM solution.
     */
    private String ibm = null;
    
    /**
     * Constructor
     * @param isIBM is this solution being built for an IBM solution
     */
    public SolutionStamp(boolean isIBM){
        // ibm stays null for non-IBM builds; toString relies on that null to omit the suffix.
        if (isIBM){
            ibm = IBM;
        }
        // The build id is captured once, at construction, from MainManager's build properties. It
        // travels with the serialised stamp.
        buildId = getBuildPropertiesAccessor().getBuildId();
    }
    
    /**
     * getter
     * @return the buildId
     */
    public String getBuildId(){ 
        return buildId;
    }
    
    /**
     * getter
     * @return the IBM identifier
     */
    public String getIBM() {
        return ibm;
    }
    
    /**
     * @see java.lang.Object#toString()
     * @return this solutionStamp as a String
     */
    public String toString() {
        // Build id "B1" gives "B1", or "B1 IBM" for an IBM build. A null build id gives null, or
        // "null IBM".
        String solutionStampString = getBuildId();
        if (getIBM() != null) {
        	solutionStampString = solutionStampString + " " + getIBM();
        }
        return solutionStampString;
    }
      
    /**
     * @return the properties accessor to the build.properties file
     */
    private BuildPropertiesAccessor getBuildPropertiesAccessor(){
        return MainManager.getMainManager().getBuildPropertiesAccessor();
    }
    
}
