package com.ibm.jsdt.support;

import com.ibm.jsdt.common.BeanUtils;

import java.io.File;
import java.util.Vector;

/**
 * The SupportAixHelper is the Aix specific class that contains 
 * helper functions that the support modules can call.
 * 
 **/
public class SupportAixHelper extends SupportHelper
{
    private static final String copyright = "(C) Copyright IBM Corporation 2001, 2008. ";
    private String osLevel;

    /**
     * Constructor
     **/
    public SupportAixHelper()
    {
    } // End SupportAixHelper()

    /**
     * chmodDirPermissions - This method will set the directory specified with the permissions specified in the object
     * RETURNS: void
     **/
    public void chmodDirPermissions(SupportBase s)
    {
        s.trace(new Object[]{s.getPath(),s.getChmodValue()},true);
        BeanUtils.chmodDirPermissions(s.getPath(),s.getChmodValue());
        return;
    } // End chmodDirPermissions()
    
    /**
     * chmodFilePermissions - This method will set the file specified with the permissions specified in the object
     * RETURNS: void
     **/
    public void chmodFilePermissions(SupportBase s)
    {
        s.trace(new Object[]{s.getFileName(),s.getChmodValue()},true);
        BeanUtils.chmodFilePermissions(s.getFileName(),s.getChmodValue());
        return;
    } // End chmodFilePermissions()

    /**
     * getPackageVersion - This method will return a string containing the version/build/fix number of the package specified
     * in the object.  An empty string will be returned if something wasn't quite right
     * RETURNS: String version
     **/
    public String getPackageVersion(SupportAixBase s)
    {
        String version = "";
        String packageName = s.getAixPackage();
        
        s.setCommand(new String("lslpp -iIcq "+packageName));

        String info = getSystemCommandOutput(s);

        // No output yields an empty string, never null.
        if (info == null)
            return "";

        try
        {
            int packIndex = info.indexOf(packageName);
            // The version is the text between the package name and the next colon after it,
            // trimmed; for output "pkg 1.2.3 :x" and package "pkg" it is "1.2.3". A missing colon
            // makes substring throw and gives an empty string.
            version = info.substring(packIndex+packageName.length(), info.indexOf(":",packIndex));
            version = version.trim();
        }
        catch (Exception e)
        {
            return "";
        }

        s.trace(version);
        return version;
    } // End getPackageVersion()

    /**
     * getLppInstalledDirs - This method will return the directories under /usr/lpp whose names start with the AIX name stem
     * RETURNS: String[] dirs, or null if none were found
     **/
    public String[] getLppInstalledDirs(SupportAixBase s)
    {
        String[] dirs = null;
        File f;
        File[] files;
        String namePrefix = s.getAixNameStem();
        
        Vector dirVector = new Vector();

        try
        {
            f = new File("/usr/lpp");
            // listFiles gives null when /usr/lpp is not a readable directory; the loop then throws
            // and is caught, leaving dirs null.
            files = f.listFiles();
            
            for (int i=0; i<files.length; i++)
            {
                if (files[i].getName().startsWith(namePrefix))
                {
                    if (files[i].isDirectory())
                    {
                        dirVector.addElement(files[i].getAbsolutePath());
                    }
                }
            }
            
            // No match leaves dirs null rather than an empty array.
            if (dirVector.size() > 0)
            {
                dirs = new String[dirVector.size()];
                for (int i=0; i<dirVector.size(); i++)
                {
                    dirs[i] = (String)dirVector.elementAt(i);
                }
            }
        }
        catch (Exception e)
        {
            // unreadable directory or missing name stem: no directories are returned
        }
        
        s.trace(dirs,true);
        return dirs;

    } // End getLppInstalledDirs()

    /**
     * getAixVersion - This method will return a java.lang.String containing the AIX version/release as reported by oslevel
     * RETURNS: String aixVersion
     **/
    public String getAixVersion(SupportBase s)
    {
        // oslevel runs only until it gives non-null output; after that the cached value is
        // returned.
        if (osLevel == null)
        {
            s.setCommand(new String("oslevel"));
            osLevel = getSystemCommandOutput(s);
        }
        
        s.trace(osLevel);
        return osLevel;
    } // End getAixVersion()

    /**
     * isAix42Plus - This method will determine if the AIX version is 4.2 or greater.
     * RETURNS: boolean returns the State of TRUE or FALSE
     * NOTE:  if this fails, we will return true so that the plugin tries to run.
     **/
    public boolean isAix42Plus(SupportBase s)
    {
        int major, minor;
        
        String aixVersion = this.getAixVersion(s);
        try
        {
            aixVersion = aixVersion.substring(0,3);
            major = Integer.parseInt(aixVersion.substring(0,1));
            minor = Integer.parseInt(aixVersion.substring(2));
        }
        catch (Exception e)
        {
            return true;
        }
        
        s.trace(major+"."+minor);

        return (major>4 || (major==4 && minor>=2));
    } // End isAix42Plus()
    

    /**
     * isAixPackageInstalled - This method returns true if the AIX package specified in the SupportAixBase object is already installed
     * RETURNS: boolean
     **/
    public boolean isAixPackageInstalled(SupportAixBase s)
    {
        boolean retVal = BeanUtils.isAixPackageInstalled(s.getAixPackage());
        s.trace(new Boolean(retVal));
        return retVal;
    } // End isAixPackageInstalled()

} // End - SupportAixHelper class
