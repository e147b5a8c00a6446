/*
 * Carries Solaris install data: a package Vector, required space, and package and product names.
 * It also lazily supplies a SupportSolarisHelper in place of the SupportBase helper. The
 * constructor's empty Vector is what the String-array setter clears and refills.
 */
package com.ibm.jsdt.support;

import java.util.Vector;

public class SupportSolarisBase extends SupportBase
{
    private SupportSolarisHelper theSupportSolarisHelper = null;
    private Vector               packages;
    private int                  spaceRequired;
    private String               packageName;
    private String               productName;

    /**
     * Starts with an empty Vector so setPackages(String[]) can clear it before any Vector is set.
     */
    public SupportSolarisBase()
    {
        packages = new Vector();
    }

    public int getSpaceRequired()
    {
        return spaceRequired;
    }

    public void setSpaceRequired(int space)
    {
        spaceRequired = space;
    }

    public String getPackageName()
    {
        return packageName;
    }

    public void setPackageName(String name)
    {
        packageName = name;
    }

    public Vector getPackages()
    {
        return packages;
    }

    /**
     * Replaces the Vector outright, and the array overload later clears and refills whichever
     * Vector was set here.
     */
    public void setPackages(Vector installPackages)
    {
        packages = installPackages;
    }

    public void setPackages(String installPackages[])
    {
        // Clearing first makes the array replace rather than append, and an empty array leaves no
        // packages.
        packages.removeAllElements();
        for (int k = 0; k < installPackages.length; k++)
        {
            packages.addElement(installPackages[k]);
        }
    }

    /**
     * Built on the first request and then reused for the life of this object.
     */
    public SupportHelper getHelper()
    {
        if (theSupportSolarisHelper == null)
        {
            theSupportSolarisHelper = new SupportSolarisHelper();
        }
        return theSupportSolarisHelper;
    }

    public SupportSolarisHelper getSolarisHelper()
    {
        return (SupportSolarisHelper) getHelper();
    }

    private static final String copyright = "(C) Copyright Example Vendor 2001, 2008. ";
}
