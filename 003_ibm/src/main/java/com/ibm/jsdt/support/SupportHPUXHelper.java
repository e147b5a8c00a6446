package com.ibm.jsdt.support;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.osaccess.HPUXAccess;

/**
 *  A SupportHPUXHelper object is used to perform HP-UX specific support functions.
 */
public class SupportHPUXHelper extends SupportHelper
{
	/** 
	 * The following string is the Copyright notice 
	 */
	private static final String copyright = "(C) Copyright IBM Corporation 2003, 2008. ";
	
	private HPUXAccess access;	

	/**
	 *  Default constructor for the SupportHPUXHelper class.
	 */
	public SupportHPUXHelper()
	{
		super();
	}      // end of contructor for the SupportHPUXHelper class

	/**
   * This method determines whether a user exists on the HPUX system
   * @param 	s	the support base class used to provide extra support functions 
   * @return 	boolean					true if the user exists, false otherwise
	 */
	
	public boolean doesUserExist(SupportHPUXBase s)
	{
		boolean retVal = getHPUXAccess().doesUserExist(s.getUserName());
				  
    // The return-value label is read from theSupportBase's resources, not from s, while the trace
    // itself goes to s.
    s.trace("user " + s.getUserName() + BeanUtils.NEWLN + theSupportBase.getResourceString("RETURN_VALUE") + retVal);
    
		return retVal;
	}      // end of doesUserExist method 

	/**
   * This method changes the permissions for a directory
   * 
   * @param s The support base class used to provide extra support
   *            functions
   * 
   */
  
	public void chmodDirPermissions(SupportHPUXBase s) {

    s.trace("path = " + s.getPath() + BeanUtils.NEWLN + "chmod value = " + s.getChmodValue());
    // Traced before the change, so the path and mode from s are logged even if the chmod fails.
    BeanUtils.chmodDirPermissions(s.getPath(), s.getChmodValue());
      
  }      // end of chmodDirPermissions method
  
  /**
   * This method changes the permissions for a file
   * 
   * @param s  The support base class used to provide extra support functions 
   * 
   */
  
	public void chmodFilePermissions(SupportHPUXBase s) {

		s.trace("file = " + s.getFileName() + BeanUtils.NEWLN + "chmod value = " + s.getChmodValue());
    BeanUtils.chmodFilePermissions(s.getFileName(), s.getChmodValue());
      
  }      // end of chmodFilePermissions method
  
  /**
   * This method determines whether the host on which the JVM is running is an HPUX Itanium
   * architecture
   * @param 	s	the support base class used to provide extra support functions 
   * @return 	boolean					true if the host on which the JVM is running is an HPUX Itanium
   *                        architecture, false if not
   */
  
	public boolean isHPUX_Itanium(SupportBase s) {

    // Reports on the host running this JVM; s is used only for tracing.
    boolean retVal = BeanUtils.isHPUX_Itanium();
    
    s.trace("Return value = " + retVal);
    
    return retVal;
    
  }      // end of isHPUX_Itanium method 
	
	/**
	 * This method returns the HPUXAccess object needed to perform HP-UX OS 
	 * specific functions
	 * @return HPUXAccess		the HPUXAccess object needed to perform HP-UX OS 
	 * specific functions
	 */
	
	private HPUXAccess getHPUXAccess()
	{
		// Built on first use and kept for later calls. Among these methods only doesUserExist goes
		// through it; the chmod and Itanium checks use BeanUtils instead.
		if (access == null)
			access = new HPUXAccess();
		
		return access;
	}      // end of getHPUXAccess method 
	
					
}         // end of class SupportHPUXHelper
