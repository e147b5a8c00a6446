package com.ibm.jsdt.support;

/**
 *
 * This class represents the NLS resource bundle specific to the CBN_Support bundle (project).
 * It extends CBN_SupportMessagesNls, and returns just the strings that are Simplified Chinese.
 *
 */
public class CBN_SupportNls_zh extends  CBN_SupportMessagesNls_zh{

    private final static String copyright = "(C) Copyright IBM Corporation 2001, 2002. ";

    /** Resources for CBN_SupportNls_zh */
    @SuppressWarnings("hiding")
    final static Object[][] resources = {

        //TODO: Convert the following constants to the target language.

        //code for each product name

          { "DB2ProductName0", "DB2 \u901a\u7528\u6570\u636e\u5e93\u4f01\u4e1a\u7248" },
          { "DB2ProductName1", "DB2 \u901a\u7528\u6570\u636e\u5e93\u8fd0\u884c\u65f6\u5ba2\u6237\u673a" },
          { "DB2ProductName2", "DB2 \u901a\u7528\u6570\u636e\u5e93\u7ba1\u7406\u5ba2\u6237\u673a" },
          { "DB2ProductName3", "DB2 \u901a\u7528\u6570\u636e\u5e93\u5de5\u4f5c\u7ec4\u7248" },
          { "DB2ProductName4", "DB2 \u901a\u7528\u6570\u636e\u5e93\u5ba2\u6237\u673a\u5e94\u7528\u7a0b\u5e8f\u542f\u7528\u7a0b\u5e8f" },
          { "DB2ProductName5", "DB2 \u901a\u7528\u6570\u636e\u5e93 V7 \u4fee\u8ba2\u5305 5" },

          { "WAS_product_name",             "IBM WebSphere Application Server Advanced Edition" },
          { "WAS_402_Product_Name",         "IBM WebSphere Application Server 4.0.2 AE" },
          { "Was_Personalization_Product_Name", "IBM WebSphere Personalization" },
          { "WPS_Product_Name", "IBM WebSphere Portal Server" },
          { "WPS_412_Product_Name", "IBM WebSphere Portal Server 4.1.2" },
          { "WASExpress_Product_Name", "IBM WebSphere Apllication Server - Express" },
          { "WASExpress_50_Product_Name", "IBM WebSphere Apllication Server - Express V5.0" },

          { "Netscape_Product_Name", "Netscape Navigator" },
          { "IE_Product_Name", "Microsoft Internet Explorer" },

          { "IHS_1319_Product_Name", "IBM HTTP Server 1.3.19" },
          { "IHS_Product_Name", "IBM HTTP Server" },

          { "SecureWay_product_name", "IBM SecureWay Directory 3.2" },

          { "fileName_CBN"                   ,   "fileName.ext" },
          { "userId_CBN"                     ,   "Administrator" },
          { "applicationName_CBN"            ,   "ApplicationName" },
          { "path_CBN"                       ,   "C:\\PATH" },
          { "exception_CBN"                  ,   "ExceptionDetails" },

          // STATUS CONSTANTS

          { "status"   ,  "\u72b6\u6001" },
          { "instanceName" ,  "InstanceName"} //$NON-NLS-1$

    };

    /**
     * Built on the first call to getContents and then kept. The field is static, so every instance
     * of this class shares one merged table.
     */
    static Object[][] contents = null;

    /**
     * This method returns the contents of the resource bundle.  These include
     * the messages followed by the non-message resource strings.
     */
    @Override
    public Object[][] getContents() {
        // Only the first call merges. Later calls return the same array, so they reflect messages
        // and resources as they were on that first call.
        synchronized (CBN_SupportNls_zh.class) {
        if (contents == null){
            /* Add the messages and resources to one table */
            contents = new Object[getMessages().length + getResources().length][2];
            // Messages take rows 0 to getMessages().length - 1, in their own order.
            for(int i =0; i<getMessages().length; i++){

                contents[i][0] = getMessages()[i][0];
                contents[i][1] = getMessages()[i][1];

            }
            for(int i =0; i<getResources().length; i++){

                // Resource rows are shifted past the messages. With 40 messages and the 25
                // resources here, resource row 0 lands at row 40 and the last one at row 64.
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
        // A static method is not overridden, so getContents always reads the table declared in
        // this class, whatever the runtime type.
        return resources;
    }
}
