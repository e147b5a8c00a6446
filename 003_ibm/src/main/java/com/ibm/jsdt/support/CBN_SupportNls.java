/*
 * Provides a resource bundle whose entries are the table returned by getMessages() followed by the
 * product-name and placeholder entries in resources. getContents merges the two into one
 * two-column array on first use, under a class-wide lock, and caches it in the static contents
 * field. Every instance and every later call then gets that same array.
 */
package com.ibm.jsdt.support;

public class CBN_SupportNls extends CBN_SupportMessagesNls {

    private static final String copyright = "(C) Copyright IBM Corporation 2001, 2002. ";

    /**
     * 
     * Constructor for CBN_SupportNls.
     */
    public CBN_SupportNls() {
        super();
    }

    /**
     * Builds the combined table of messages followed by resources on first use.
     */
    public Object[][] getContents() {
        // The lock is on the class because contents is static and shared by all instances; without
        // it, two threads could both see null and build the table twice.
        synchronized (CBN_SupportNls.class) {
        // The merge runs only while the cache is empty, so later calls skip straight to the
        // return.
        if (contents == null) {
            // With m message rows and the 25 rows in resources, this allocates m + 25 rows of two
            // columns each.
            contents = new Object[(getMessages().length + getResources().length)][2];
            for (int i = 0; i < getMessages().length; i++) {
                contents[i][0] = getMessages()[i][0];
                contents[i][1] = getMessages()[i][1];
            }
            // Resource row j is written at index j + m, so with m = 70 the first resource lands at
            // index 70, right after the last message.
            for (int j = 0; j < getResources().length; j++) {
                contents[(j + getMessages().length)][0] = getResources()[j][0];
                contents[(j + getMessages().length)][1] = getResources()[j][1];
            }
        }
        }
        // This returns the cached array itself, so a change made by any caller is seen by all
        // others.
        return contents;
    }

    static final Object[][] resources = {
    { "DB2ProductName0", "DB2 Universal Database Enterprise Edition" }, //$NON-NLS-1$
    { "DB2ProductName1", "DB2 Universal Database Run-Time Client" }, //$NON-NLS-1$
    { "DB2ProductName2", "DB2 Universal Database Administration Client" }, //$NON-NLS-1$
    { "DB2ProductName3", "DB2 Universal Database Workgroup Edition" }, //$NON-NLS-1$
    { "DB2ProductName4", "DB2 Universal Database Client Application Enabler" }, //$NON-NLS-1$
    { "DB2ProductName5", "DB2 Universal Database Version 7 FixPak 5" }, //$NON-NLS-1$
    { "WAS_product_name", "IBM WebSphere Application Server Advanced Edition" }, //$NON-NLS-1$
    { "WAS_402_Product_Name", "IBM WebSphere Application Server 4.0.2 AE" }, //$NON-NLS-1$
    { "Was_Personalization_Product_Name", "IBM WebSphere Personalization" }, //$NON-NLS-1$
    { "WPS_Product_Name", "IBM WebSphere Portal Server" }, //$NON-NLS-1$
    { "WPS_412_Product_Name", "IBM WebSphere Portal Server 4.1.2" }, //$NON-NLS-1$
    { "WASExpress_Product_Name", "IBM WebSphere Apllication Server - Express" }, //$NON-NLS-1$
    { "WASExpress_50_Product_Name", "IBM WebSphere Apllication Server - Express v5.0" }, //$NON-NLS-1$
    { "Netscape_Product_Name", "Netscape Navigator" }, //$NON-NLS-1$
    { "IE_Product_Name", "Microsoft Internet Explorer" }, // NON-NLS //$NON-NLS-1$
    { "IHS_1319_Product_Name", "IBM HTTP Server 1.3.19" }, // NON-NLS //$NON-NLS-1$
    { "IHS_Product_Name", "IBM HTTP Server" }, // NON-NLS //$NON-NLS-1$
    { "SecureWay_product_name", "IBM SecureWay Directory 3.2" }, // NON-NLS //$NON-NLS-1$
    { "fileName_CBN", "fileName.ext" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "userId_CBN", "Administrator" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "applicationName_CBN", "ApplicationName" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "path_CBN", "C:\\PATH" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "exception_CBN", "ExceptionDetails" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "status", "Status" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "instanceName", "InstanceName" }, //$NON-NLS-1$ //$NON-NLS-2$
    };

    /**
     * Stays null until the first call to getContents fills it.
     */
    static Object[][] contents = null;

    public static Object[][] getResources() {
        return resources;
    }
}
