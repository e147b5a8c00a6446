package com.ibm.jsdt.osaccess;

/** 
 * This class handles OS access for Windows 9x.
 */
public class Win9xAccess extends Win32Access
{
    /** Copyright statement */
    private final static String copyright =
    "(C) Copyright Sample Vendor 1999, 2008. ";

    /**
     * generated serial version UID
     */
    private static final long serialVersionUID = -1803604708667673655L;

  /**
   *   Construct this object.
   */
  public Win9xAccess()
  {

  }
}
