package com.ibm.jsdt.support;

/**
 * The SupportAixBase is the base class for AIX specific support modules.
 **/
public class SupportAixBase extends SupportBase
{
    private static final String copyright = "(C) Copyright IBM Corporation 2001, 2008. ";
    
    // fields
    private SupportAixHelper theSupportAixHelper;
    protected String aixPackage;
    protected String nameStem;

    /**
     *  Constructor
     */
    public SupportAixBase()
    {
        this.theSupportAixHelper = null;
        this.aixPackage = null;
        this.nameStem = null;
        // Default path; the helper's chmodDirPermissions acts on getPath(), so it targets /usr/lpp
        // unless setPath is called again.
        this.setPath("/usr/lpp");

    } // End Constructor - SupportAixBase

    /** Get the aixPackage for this support module */
    public String getAixPackage()
    {
        return (aixPackage);       
    }

    /** Get the aixNameStem for this support module */
    public String getAixNameStem()
    {
        return (nameStem);       
    }

    /** Set the aixPackage for this support module */
    public void setAixPackage(String data)
    {
        aixPackage = data;       
    }

    /** Set the aixNameStem for this support module */
    public void setAixNameStem(String data)
    {
        nameStem = data;       
    }

    /**
     * getHelper - returns this platform's version of the SupportHelper object
     **/
    @Override
    public SupportHelper getHelper()
    {
        // Created once and reused, so the oslevel result cached in the helper is shared by later
        // calls on this module.
        if (theSupportAixHelper == null)
        {
            theSupportAixHelper = new SupportAixHelper();
        }
        return (theSupportAixHelper);
    } // End getHelper
    
    /**
     * getAixHelper - returns this platform's version of the SupportHelper object as a SupportAixHelper
     **/
    public SupportAixHelper getAixHelper()
    {
        // The cast holds while getHelper is not overridden to return another helper type.
        return (SupportAixHelper)getHelper();
    } // End getAixHelper

} // End class - SupportAixBase
