package com.ibm.jsdt.eclipse.webapp.meta;

import com.ibm.jsdt.eclipse.webapp.WebAppPlugin;
import com.ibm.jsdt.eclipse.webapp.util.IPMWrapper;

/**
 * Factory for creating correct Ear object based on Ear version
 * 
 */
@SuppressWarnings("nls")
public class EarFactory {
	public static final String copyright = "(C) Copyright IBM Corporation 2009.";

	private EarFactory () {
		// private constructor for utility class
	}
	
	/**
	 * This method will return a Ear object of the 
	 * appropriate Java EE version. The version will be based
	 * on the Java EE spec version  
	 * 
	 * 4 and below Java EE spec is classic meta data support
	 * 5 and above Java EE spec is annotation support
	 *
	 * @param earName name of the ear file
	 * @param ear EarVersion object which holds the 
	 * Java EE spec level
	 * @param monitor handler for the progress monitor
	 * @return Ear object
	 */
	public static Ear getEar (String earName, Ear.EarVersion ear, IPMWrapper monitor) {
		// Parse into the different versions
		Ear retEar = null;
		// Limit 3 keeps any third and later segments together in the last element, so only the
		// major and minor parts are compared. For example, "1.4" gives ["1", "4"], and an empty
		// version gives a single empty part.
		String[] parts = ear.getVersion().split("\\.", 3);
		
		// An empty major or a major of 0 to 4 selects the classic model. Any other major,
		// including "10", falls through to a later branch.
		if (("".equals(parts[0]) || 
			 "0".equals(parts[0])        || 
			 "1".equals(parts[0])        ||
			 "2".equals(parts[0])        ||
			 "3".equals(parts[0])        ||
			 "4".equals(parts[0]))) {
					
					retEar = new Ear_Classic(earName, ear);
					monitor.log(WebAppPlugin.format("config_class_version", new String [] {"Ear_Classic", earName, ear.getVersion()} ),null, 3);	
			
		}else if ("5".equals(parts[0]) && (parts.length == 1 || 
				"".equals(parts[1]) ||
				"0".equals(parts[1]))) {
			
			retEar = new Ear_50(earName, ear);
			monitor.log(WebAppPlugin.format("config_class_version", new String [] {"Ear_50", earName, ear.getVersion()} ),null, 3);	
			
			
		}else{
			
			// Unlisted versions such as "5.1" or "6" still get Ear_50, but are logged at level 2
			// instead of 3.
			retEar = new Ear_50(earName, ear);
			monitor.log(WebAppPlugin.format("config_class_version", new String [] {"Ear_50", earName, ear.getVersion()} ),null, 2);	
			
			
		}
		return retEar;
	}
}
