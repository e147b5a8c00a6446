package com.ibm.jsdt.support;

/**
 *  German version of the support resources.
 *  Its contents combine the messages of the base class with the
 *  resources defined here.
 */

public class CBN_SupportNls_de extends com.ibm.jsdt.support.CBN_SupportMessagesNls_de
{
    private final static String copyright = "(C) Copyright Sample Vendor 2001, 2002. ";

// <resources>
    /** Externalized resources defined for this component.  This object[][] does not need to contain message entries, they are defined in the base class. */
    static final Object resources[][] = {
        { "DB2ProductName0", "DB2 Universal Database Enterprise Edition" },
        { "DB2ProductName1", "DB2 Universal Database Run-Time Client" },
        { "DB2ProductName2", "DB2 Universal Database Administration Client" },
        { "DB2ProductName3", "DB2 Universal Database Workgroup Edition" },
        { "DB2ProductName4", "DB2 Universal Database Client Application Enabler" },
        { "DB2ProductName5", "DB2 Universal Database Version 7 FixPak 5" },
        { "WAS_product_name", "IBM WebSphere Application Server Advanced Edition" },
        { "WAS_402_Product_Name", "IBM WebSphere Application Server 4.0.2 AE" },
        { "Was_Personalization_Product_Name", "IBM WebSphere Personalization" },
        { "WPS_Product_Name", "IBM WebSphere Portal Server" },
        { "WPS_412_Product_Name", "IBM WebSphere Portal Server 4.1.2" },
        { "WASExpress_Product_Name", "IBM WebSphere Application Server - Express" },
        { "WASExpress_50_Product_Name", "IBM WebSphere Application Server - Express V5.0" },
        { "Netscape_Product_Name", "Netscape Navigator" },
        { "IE_Product_Name", "Microsoft Internet Explorer" },
        { "IHS_1319_Product_Name", "IBM HTTP Server 1.3.19" },
        { "IHS_Product_Name", "IBM HTTP Server" },
        { "SecureWay_product_name", "IBM SecureWay Directory 3.2" },
        { "fileName_CBN", "Dateiname.ext" },
        { "userId_CBN", "Administrator" },
        { "applicationName_CBN", "Anwendungsname" },
        { "path_CBN", "C:\\PFAD" },
        { "exception_CBN", "Ausnahmedetails" },
        { "status", "Status" },
        { "instanceName", "Instanzname" }
        
    };

    
    /**
     *  Returns the complete set of resource bundle entries for this object.
     *  This includes all messages from the super class, and all of the entries
     *  in the local resources object.
     *  <p>
     *  This method builds the contents lazily - upon first request, and holds
     *  it statically.
     */
    static Object contents[][] = null;
    /**
     * Built on the first call and then kept in the static contents field, so changes to messages
     * or resources made after that call are never seen.
     */
    @Override
    public Object[][] getContents() {
        synchronized (CBN_SupportNls_de.class) {
        if (contents == null) {
            // Holds one two-cell row per key/value pair. With the 25 resources here and, say, 40
            // messages, the array has 65 rows.
            contents = new Object[(getMessages().length + getResources().length)][2];
            
            // Messages fill indices 0 up to the message count minus one. Each source row needs at
            // least two cells or the copy throws.
            for (int x = 0; x < getMessages().length; x++) {
                contents[x][0] = getMessages()[x][0];
                contents[x][1] = getMessages()[x][1];
            }
            
            // Resources follow the messages, offset by the message count. With 40 messages, the
            // first resource lands at index 40.
            for (int x = 0; x < getResources().length; x++) {
                contents[x + getMessages().length][0] = getResources()[x][0];
                contents[x + getMessages().length][1] = getResources()[x][1];
            }
        }
        }
        
        // Every call returns the same array, so all callers share it.
        return contents;
    }

    /** Returns the array of resources contained in this class */
    public static Object[][] getResources() {return resources;}
// </resources>
}
