/*
 * AIX-specific deployment helpers. Most static methods pass straight through to BeanUtils for
 * permission, package, user and group work. A few run AIX commands themselves through the
 * inherited executeCommand and runAs and parse what those commands print. getAixVersion caches the
 * oslevel output in a static field, and isAix42Plus compares that cached string against 4.2. The
 * createAixUser overload that takes a root password builds shell commands from single-quoted
 * arguments and runs them as root.
 */
package com.ibm.jsdt.support.deploymenthelper;

import com.ibm.jsdt.common.BeanUtils;

import java.io.File;
import java.util.Vector;

/**
 * <p>
 * The AIX deployment helper.  This is basically a wrapper.  
 * 
 */

public class AixDeploymentHelper extends DeploymentHelper {
   
    private static final String copyright = "(C) Copyright IBM Corporation 2008.";

    /**
     * Raw stdout of oslevel, shared by all callers once read; it is filled on the first
     * getAixVersion call and stays null (so the command reruns) only if that call produced no
     * stdout.
     */
    private static String osLevel;    
                        	    
    public AixDeploymentHelper() {
        
        super();
        
    }
    
    public static void chmodDirPermissions(final String path, final String chmodValue)  {
           
        BeanUtils.chmodDirPermissions(path, chmodValue);
        
    }

    public static void chmodFilePermissions(final String fileName, final String chmodValue)  {
       
        BeanUtils.chmodFilePermissions(fileName, chmodValue);
        
    }

    public static String getPackageVersion(String aixPackage) {
        
               
        ProgramOutput output = new ProgramOutput();
        String command = "lslpp -iIcq " + aixPackage;
        
        output = executeCommand(null, null, false, true, null, command);
        
        String packageVersion = "";
        
        String stdout = output.getStdOut();
        if (null == stdout) {
            return "";
        }
        
        try {            
          
          int beginIndex = stdout.indexOf(aixPackage);
          int endIndex = stdout.indexOf(":", beginIndex);
          String indexKey = aixPackage;
          
          // Add the index key length to begin index so that 
          // the key is removed from the returned string.
          packageVersion = stdout.substring((beginIndex + indexKey.length()), endIndex);
          packageVersion = packageVersion.trim();          
          
        } catch (Exception e) {
            packageVersion = "";
        }
        
        return packageVersion;
        
    }

    public static String[] getLppInstalledDirs(String aixNameStem) {
       
        String[] rec = null;
        Vector foundEntries = new Vector();
        
        try {
                        
           String aixLppDir = "/usr/lpp";
            
           File dir = new File(aixLppDir);
           // listFiles returns null when /usr/lpp is missing or unreadable, so dirs.length throws
           // and the catch leaves rec null.
           File[] dirs = dir.listFiles();
                                   
           for (int i = 0; i < dirs.length; i++) {
               // If the file or directory begins with the name stem,
               // and it is a directory, add it.
               if (dirs[i].getName().startsWith(aixNameStem) && 
                   dirs[i].isDirectory()) {
                   foundEntries.addElement(dirs[i].getAbsolutePath());
               }   
           }
           
           // Copy the matches into the string array.
           if (foundEntries.size() > 0) {
               // rec is only allocated when something matched, so callers get null rather than an
               // empty array for no matches.
               rec = new String[foundEntries.size()];
               for (int j = 0; j < foundEntries.size(); j++) {
                   rec[j] = (String) foundEntries.elementAt(j);                   
               }                                           
           }
                      
        }
        catch (Exception e) {
            
            // return null
        }
        
        return rec;
        
    }

    public static String getAixVersion() {
        
        ProgramOutput output = new ProgramOutput();
                
        String command = "";
        
        // Get the OS level for AIX
        if (null == osLevel) {
            command = "oslevel";
            output = executeCommand(null, null, false, true, null, command);
            // Stored untrimmed, so any trailing newline from the command stays in the cached
            // value.
            osLevel = output.getStdOut();
        }
                            
        return osLevel;
    }

    public static boolean isAix42Plus() {
        
        String aixVersion = getAixVersion();
        String currentAixVersion = "";
        
        try {
            
            // Get the first three characters, which we assume to be the AIX version.
            currentAixVersion = aixVersion.substring(0,3);
            int aixMajorVersion = Integer.parseInt(currentAixVersion.substring(0,1));
            int aixMinorVersion = Integer.parseInt(currentAixVersion.substring(2));
            
            if (aixMajorVersion > 4 || (aixMajorVersion == 4 && aixMinorVersion >= 2)) {
                return true;
            }
            else {
                return false;
            }
            
        }
        catch (Exception e) {
            // If we're not really sure, return true.
            return true;
            
        } 
        
    }    
        
    /**
     * This and the wrappers below forward their arguments unchanged to the matching AIX methods in
     * BeanUtils.
     */
    public static boolean isAixPackageInstalled(String aixPackage) {
        return BeanUtils.isAixPackageInstalled(aixPackage);
    }

    public static boolean doesUserExist(String userName){
        return BeanUtils.doesAixUserExist(userName);
    }

    public static boolean doesGroupExist(String groupName){
        return BeanUtils.doesAixGroupExist(groupName);
    }

    public static boolean createAixUser(String userName, String password){
        return BeanUtils.createAixUser(userName,password);
    }

    public static boolean createGroup(String groupName){
        return BeanUtils.createAixGroup(groupName);
    }

    public static boolean addUserToGroup(String groupName, String userName){
        return BeanUtils.addAixUserToGroup(groupName, userName);
    }

    public static boolean createUser(String userName, String password, String groupName){
       boolean retVal = BeanUtils.createAixUserWithGroup(userName, password, groupName);
       return  retVal;
    }

    public static boolean isUserAndPasswordValid(String userName, String password){
        boolean retVal = false;
        // Password checking is only attempted for an existing user; an unknown user yields false.
        if (BeanUtils.doesAixUserExist(userName)){
            retVal = BeanUtils.isAixUserValid(userName, password);
        }

        return retVal;
        }
    
    /**
     * Unlike the two-argument overload, this runs useradd and then chpasswd itself as root, and
     * returns true only when both commands exit with 0; chpasswd is skipped if useradd fails.
     */
    public static boolean createAixUser(String user,String password,String rootPassword) {
        boolean retVal = true;

        String command = "useradd -m -d " + shellQuote("/home/" + user) + " " + shellQuote(user);
        int iRet = runAs("root", rootPassword, command);
        if (iRet == 0) {
            // Add the password. 
            command = "echo " + shellQuote(user + ":" + password) + " | " + "chpasswd";
            iRet = runAs("root", rootPassword, command);
            if (iRet == 0) {
                retVal &= true;
            } else {
                retVal &= false;
            }
        } else {
            retVal &= false;
        }
        return retVal;
    }

    private static String shellQuote(String value) {
        // Wraps the value in single quotes and turns each embedded quote into '\'' (close, escaped
        // quote, reopen), so O'Brien becomes 'O'\''Brien'; a null value becomes the text null.
        return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
    }

    public static int runCommandAsUser(String userId, String password, String command) {
        // This overload always asks runAs to log the command output.
        return runAs(userId, password, command, true);
    }

    public static int runCommandAsUser(String userId, String password, String command, boolean shouldLogOutput) {
        return runAs(userId, password, command, shouldLogOutput);
    }

}
