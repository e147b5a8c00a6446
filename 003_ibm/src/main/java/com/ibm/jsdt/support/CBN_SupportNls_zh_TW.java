package com.ibm.jsdt.support;

/**
 *
 * This class represents the NLS resource bundle specific to the CBN_Support bundle (project).
 * It extends CBN_SupportMessagesNls, and returns just the strings that are Traditional Chinese.
 *
 */

public class CBN_SupportNls_zh_TW extends  CBN_SupportMessagesNls_zh_TW{

    private final static String copyright = "(C) Copyright IBM Corporation 2001, 2002. ";

    /** Resources for CBN_SupportNls_zh_TW */
    @SuppressWarnings("hiding")
    final static Object[][] resources = {

        //TODO: Convert the following constants to the target language.

        //code for each product name

          { "DB2ProductName0", "DB2 Universal Database Enterprise Edition" },
          { "DB2ProductName1", "DB2 Universal Database Run-Time Client" },
          { "DB2ProductName2", "DB2 Universal Database Administration Client" },
          { "DB2ProductName3", "DB2 Universal Database Workgroup Edition" },
          { "DB2ProductName4", "DB2 Universal Database Client Application Enabler" },
          { "DB2ProductName5", "DB2 Universal Database Version 7 FixPak 5" },

          { "WAS_product_name",             "IBM WebSphere Application Server Advanced Edition" },
          { "WAS_402_Product_Name",         "IBM WebSphere Application Server 4.0.2 AE" },
          { "Was_Personalization_Product_Name", "IBM WebSphere Personalization" },
          { "WPS_Product_Name", "IBM WebSphere Portal Server" },
          { "WPS_412_Product_Name", "IBM WebSphere Portal Server 4.1.2" },
          { "WASExpress_Product_Name", "IBM WebSphere Apllication Server - Express" },
          { "WASExpress_50_Product_Name", "IBM WebSphere Apllication Server - Express 5.0 \u7248" },

          { "Netscape_Product_Name", "Netscape Navigator" },
          { "IE_Product_Name", "Microsoft Internet Explorer" },

          { "IHS_1319_Product_Name", "IBM HTTP Server 1.3.19" },
          { "IHS_Product_Name", "IBM HTTP Server" },

          { "SecureWay_product_name", "IBM SecureWay Directory 3.2" },

          { "fileName_CBN"                   ,   "fileName.ext" },
          { "userId_CBN"                     ,   "Administrator" },
          { "applicationName_CBN"            ,   "\u61c9\u7528\u7a0b\u5f0f\u540d\u7a31" },
          { "path_CBN"                       ,   "C:\\PATH" },
          { "exception_CBN"                  ,   "ExceptionDetails" },

          // STATUS CONSTANTS

          { "status"   ,  "\u72c0\u614b" },
          { "instanceName" ,  "\u5be6\u4f8b\u540d\u7a31"} //$NON-NLS-1$

    };

    /**
     * Static, so all instances of this class share one merged table, which stays filled for the
     * life of the class.
     */
    static Object[][] contents = null;

    /**
     * This method returns the contents of the resource bundle.  These include
     * the messages followed by the non-message resource strings.
     */
    @Override
    public Object[][] getContents() {
        // The merge runs once. Every later call hands back the same array without rebuilding it.
        synchronized (CBN_SupportNls_zh_TW.class) {
        if (contents == null){
            /* Add the messages and resources to one table */
            contents = new Object[getMessages().length + getResources().length][2];
            // Messages come first, in rows 0 to getMessages().length - 1, in their original order.
            for(int i =0; i<getMessages().length; i++){

                contents[i][0] = getMessages()[i][0];
                contents[i][1] = getMessages()[i][1];

            }
            for(int i =0; i<getResources().length; i++){

                // Each resource goes to its index plus the message count. With 40 messages and 25
                // resources the table has 65 rows, and resource 0 sits at row 40.
                contents[i+getMessages().length][0] = getResources()[i][0];
                contents[i+getMessages().length][1] = getResources()[i][1];

            }
        }
        }
        return contents;
    }

    /**
     * This method returns the non-message resources within this resource bundle.
     * @return Object[][] - the data associated with this non-log resources in this
     * resource bundle.
     */
    public static Object[][] getResources() {
        // Static and not overridable, so the merge in getContents always uses this class's table
        // rather than a parent's table of the same name.
        return resources;
    }
}
