package com.ibm.jsdt.support;

/**
 * CBN_SupportNls_pt_BR contain translated resources for Brazilian Portuguese messages for the SUP portion of Configuration Builder.
 * 	
 */
public class CBN_SupportNls_pt_BR 
				extends CBN_SupportMessagesNls_pt_BR {
	
	/** Copyright string */
	private final static String copyright = "(C) Copyright IBM Corporation 2001, 2002. ";
	
	//Object array containing initial values of the resources (translatable part)
	final static Object[][] resources = {
		{"DB2ProductName0",					"DB2 Universal Database Enterprise Edition"},
	    {"DB2ProductName1",					"DB2 Universal Database Run-Time Client"},
	    {"DB2ProductName2",					"DB2 Universal Database Administration Client"},
	    {"DB2ProductName3",					"DB2 Universal Database Workgroup Edition"},
	    {"DB2ProductName4",					"DB2 Universal Database Client Application Enabler"},
	    {"DB2ProductName5",					"DB2 Universal Database Versão 7 FixPak 5"},
		
		{"WAS_product_name",				"IBM WebSphere Application Server Advanced Edition"},
		{"WAS_402_Product_Name",			"IBM WebSphere Application Server 4.0.2 AE"},
		{"Was_Personalization_Product_Name","IBM WebSphere Personalization"},
		{"WPS_Product_Name",				"IBM WebSphere Portal Server"},
		{"WPS_412_Product_Name",			"IBM WebSphere Portal Server 4.1.2"},
		{"WASExpress_Product_Name",			"IBM WebSphere Apllication Server - Express"},
		{"WASExpress_50_Product_Name",		"IBM WebSphere Apllication Server - Express v5.0"},
		{"Netscape_Product_Name",			"Netscape Navigator"},
		{"IE_Product_Name",					"Microsoft Internet Explorer"},
		{"IHS_1319_Product_Name", 			"IBM HTTP Server 1.3.19"},
		{"IHS_Product_Name", 				"IBM HTTP Server"},
		{"SecureWay_product_name", 			"IBM SecureWay Directory 3.2"},
	    
	    /* See about changing these to be same as fileName, userId, or path for GUI/Support */
	    {"fileName_CBN",					"fileName.ext"}, 
	    {"userId_CBN",						"Administrator"},
	    {"applicationName_CBN",				"ApplicationName"},
	    {"path_CBN",						"C:\\PATH"},
	    {"exception_CBN",					"ExceptionDetails"},

		{"status",								"Status"},
		{"instanceName",						"InstanceName"}
	};
	
	//Object array containing dynamically compiled initial values of the resources & the messages
	static Object[][] contents = null;
	
	
	/**
	 * CBN_SupportNls_pt_BR Constructor
	 * 
	 */
	public CBN_SupportNls_pt_BR() {
		// Nothing is built here. The combined table is built on the first call to getContents.
		super();
	}//end public CBN_SupportNls_pt_BR()
	
	
	
	//---------------------
	// Non-inherited methods
	//---------------------
	/**
	 * Gets this class's resources resource bundle object contents.
	 * 
	 * @return Object[][] - this class's resources resource bundle object contents
	 */
	public static Object[][] getResources() {
		// The caller gets the static array itself, not a copy.
		return resources;
	}//end public static Object[][] getResources()
		
	
		
	//---------------------
	// Inherited methods
	//---------------------
	/**
	 * Dynamically creates this class's contents array from all the message index/var pairs
	 * followed by all the resources index/field pairs (translatable).
	 * 
	 * @return Object[][] - this class's complete contents array
	 */
	public Object[][] getContents() {
		// The table is built only on the first call and kept in a static field shared by all
		// instances. Any change to resources afterwards is not reflected. A zero-row result is
		// non-null and so is never rebuilt.
		synchronized (CBN_SupportNls_pt_BR.class) {
		if (contents == null) {
			// There are two columns, key and value. The row count is messages plus resources: 10
			// messages and the 25 resources above make 35 rows.
			contents = new Object[getMessages().length+getResources().length][2];

			// Messages fill rows 0 to length-1, in the same order as getMessages().
			for(int i=0; i<getMessages().length; i++) {
				contents[i][0] = getMessages()[i][0];
				contents[i][1] = getMessages()[i][1];		
			}//end for(int i =0; i<getMessages().length; i++)

			// Each resource is shifted past all messages. With 10 messages, resource j sits at
			// 10+j, ending at 34. A key in both tables appears twice.
			for(int j=0; j<getResources().length; j++) {
				contents[j+getMessages().length][0] = getResources()[j][0];
				contents[j+getMessages().length][1] = getResources()[j][1];
			}//end for(int j =0; j<getResources().length; j++)
		}//end if(contents == null)
		}
		
		return contents;
	}//end public Object[][] getContents()

}//end public CBN_SupportNls_pt_BR
