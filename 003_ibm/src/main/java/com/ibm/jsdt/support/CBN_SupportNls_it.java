package com.ibm.jsdt.support;

/**
 *  Italian version of the support resources.
 *  Its contents combine the messages of the base class with the
 *  resources defined here.
 */

public class CBN_SupportNls_it extends com.ibm.jsdt.support.CBN_SupportMessagesNls_it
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
        { "DB2ProductName5", "DB2 Universal Database Versione 7 FixPak 5" },
        { "WAS_product_name", "IBM WebSphere Application Server Advanced Edition" },
        { "WAS_402_Product_Name", "IBM WebSphere Application Server 4.0.2 AE" },
        { "Was_Personalization_Product_Name", "IBM WebSphere Personalization" },
        { "WPS_Product_Name", "IBM WebSphere Portal Server" },
        { "WPS_412_Product_Name", "IBM WebSphere Portal Server 4.1.2" },
        { "WASExpress_Product_Name", "IBM WebSphere Application Server - Express" },
        { "WASExpress_50_Product_Name", "IBM WebSphere Apllication Server - Express v5.0" },
        { "Netscape_Product_Name", "Netscape Navigator" },
        { "IE_Product_Name", "Microsoft Internet Explorer" },
        { "IHS_1319_Product_Name", "IBM HTTP Server 1.3.19" },
        { "IHS_Product_Name", "IBM HTTP Server" },
        { "SecureWay_product_name", "IBM SecureWay Directory 3.2" },
        { "fileName_CBN", "fileName.ext" },
        { "userId_CBN", "Administrator" },
        { "applicationName_CBN", "NomeApplicazione" },
        { "path_CBN", "C:\\PATH" },
        { "exception_CBN", "ExceptionDetails" },
        { "status", "Status" },
        { "instanceName", "NomeIstanza" }
        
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
    @Override
    public Object[][] getContents() {
        synchronized (CBN_SupportNls_it.class) {
        if (contents == null) {
            contents = new Object[(getMessages().length + getResources().length)][2];
            
            for (int x = 0; x < getMessages().length; x++) {
                contents[x][0] = getMessages()[x][0];
                contents[x][1] = getMessages()[x][1];
            }
            
            for (int x = 0; x < getResources().length; x++) {
                contents[x + getMessages().length][0] = getResources()[x][0];
                contents[x + getMessages().length][1] = getResources()[x][1];
            }
        }
        }
        
        return contents;
    }

    /** Returns the array of resources contained in this class */
    public static Object[][] getResources() {return resources;}
// </resources>
}
