package com.ibm.jsdt.eclipse.webapp.meta;

import com.ibm.jsdt.eclipse.webapp.WebAppPlugin;
import com.ibm.jsdt.eclipse.webapp.util.IPMWrapper;

/**
 * Factory for creating correct EJB object based on EJB version
 * 
 */
@SuppressWarnings("nls")
public class EjbFactory {
	public static final String copyright = "(C) Copyright IBM Corporation 2009, 2010.";

	private EjbFactory () {
		// private constructor for utility class
	}
	
	/**
	 * This method will return a EJB object of the 
	 * appropriate EJB version.
	 * 
	 * EJB 2 and below is classic meta data support
	 * EJB 3 and above is annotation support
	 *
	 * @param ejbName name of the ejb file
	 * @param version version of Ejb
	 * @param ear parent object Ear 
	 * @param monitor handler for the progress monitor
	 * @return Ejb object
	 */
	public static Ejb getEjb (String ejbName, String version, Ear ear, IPMWrapper monitor) {
		// Parse into the different versions
		Ejb retEjb = null;
		// For example, "3.1" splits to ["3", "1"] and reaches the last branch. An empty major or a
		// major of 0 to 2 selects Ejb_Classic.
		String[] parts = version.split("\\.", 3);
		
		if (("".equals(parts[0]) || 
			 "0".equals(parts[0])        || 
			 "1".equals(parts[0])        ||
			 "2".equals(parts[0]))) {
					
					retEjb = new Ejb_Classic(ejbName, ear);
					monitor.log(WebAppPlugin.format("config_class_version", new String [] {"Ejb_Classic", ejbName, version} ),null, 3);	
			
		} else if ("3".equals(parts[0]) && (parts.length == 1 || 
				"".equals(parts[1]) ||
				"0".equals(parts[1]))) {
				
				retEjb = new Ejb_30(ejbName, ear);
				monitor.log(WebAppPlugin.format("config_class_version", new String [] {"Ejb_30", ejbName,  version} ),null, 3);	
			
		} else{
			
			// Versions not listed, such as "3.1" or "4", still get Ejb_30 but are logged at level
			// 2 instead of 3.
			retEjb = new Ejb_30(ejbName, ear);
			monitor.log(WebAppPlugin.format("config_class_version", new String [] {"Ejb_30", ejbName, version} ),null, 2);	
		}
		return retEjb;
	}
}
