package com.ibm.jsdt.factory.base;

import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.osaccess.OSAccess;

/**
 * The Class OperatingSystemsHandler. <p>An <CODE>ElementHandler</CODE> to handle operating system elements.
 */
public class OperatingSystemsHandler extends FactoryHandler {
	private static final String copyright = "(C) Copyright Sample Vendor 2001, 2003. ";

/**
 * Instantiates a new <CODE>OperatingSystemsHandler</CODE>.
 *
 * @param controller the <CODE>BuildController</CODE> requesting the build.
 * @param factory the <CODE>Factory</CODE> being built.
 */
public OperatingSystemsHandler(BuildController controller, Factory factory) {
	super(controller, factory);
}
/**
 * Processes the operating system.
 *
 * @param os the os
 * 
 */
public void handle(String os) {
    // An empty OS type from OSAccess raises logMessage28 naming the given os, with the exit flag
    // set.
    if(OSAccess.getOSType(os).equals("")) {
    	JSDTMessage message = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                                                             "logMessage28",
                			  							 	 "OperatingSystemsHandler",
        											      	  1,
        											      	  new String[] { os });
		message.setExitFlag(true);
    	MessageDisplayer.displayMessage(message);
    	
    }
	// Set the unixFlag to identify UNIX-based operating systems.  Windows is considered a 
	// non-UNIX operating system.
    factory().setUnixFlag(isUnixBased(OSAccess.getOSType(os)));

    // The os_* type key is stored in the factory's OS list, not the name passed in.
    factory().getOS().addElement(OSAccess.getOSType(os));
}
	/**
	 * Tells whether an os_* key names a UNIX-based operating system.
	 * @param os a String from OSAccess
	 * @return true if the OS is AIX, Linux, Solaris, HP-UX or PowerLinux, false otherwise.
	 */
	private boolean isUnixBased(String os) {
	  // Exact, case-sensitive match on five keys; any other key, including an empty one, gives
	  // false.
	  return os.equals("os_aix") || os.equals("os_linux") || os.equals("os_solaris") || os.equals("os_hpux") || os.equals("os_powerlinux");
	}
}
