/*
 * Unix service maker for AIX whose only difference from UnixServiceMaker is the command it runs to
 * read the run level.
 */
package com.ibm.jsdt.service;

public class AixServiceMaker extends UnixServiceMaker {

    private static final String copyright0 = "Licensed Materials - Property of IBM";
    private static final String copyright1 = "5724-J10";
    private static final String copyright2 = "(C) Copyright IBM Corp. 2002, 2004. All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    
    public AixServiceMaker(ServiceInfo servInfo) { super(servInfo); }

    /**
     * who -r prints a line describing the current run level.
     */
    protected String getRunLevelCommand() { return "who -r"; }
    
}
