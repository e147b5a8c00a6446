package com.ibm.jsdt.support.installedproduct;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.support.SupportBase;
import com.ibm.jsdt.support.SupportWindowsHelper;

public class DB2InstalledProduct extends InstalledProduct {
    
    private static final String copyright0 = "Licensed Materials - Property of Example Corp"; 
    private static final String copyright1 = "5724-J10 "; 
    private static final String copyright2 = "(C) Copyright Example Corp. 2006 2008 All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
    private String db2CopyName;
    
    private String [] db2Instances;
    
    private String db2LnxInstance;
    
    private String db2DasUser;
    
    protected DB2InstalledProduct(String version, String location) {
        super(version, location);
    }

    /**
     * Determine which DB2 Products are installed and return the
     * one at the given location.
     * 
     * @param location to match
     * @return product
     */
    public static DB2InstalledProduct getInstalledProduct(String location) {
        return getInstalledProduct(null, location);
    }
    
    /**
     * Determine which DB2 Products are installed and return the
     * one at the given location.
     * 
     * @param callerBase to log output to.
     * @param location to match
     * @return product
     */
    public static DB2InstalledProduct getInstalledProduct(SupportBase callerBase, String location) {
    	return (DB2InstalledProduct) InstalledProduct.getInstalledProduct(new DB2ProductDetector(), callerBase, location);
    }
    
    /**
     * Retrieve all installed DB2 Products
     * 
     * @return products
     */
    public static DB2InstalledProduct[] getInstalledProducts() {
        return getInstalledProducts(null);
    }
    
    /**
     * Retrieve all installed DB2 Products
     *
     * @return products
     */
    public static DB2InstalledProduct[] getInstalledProducts(SupportBase callerBase) {
    	return (DB2InstalledProduct[]) InstalledProduct.getInstalledProducts(new DB2ProductDetector(), callerBase);
    }
    
    /**
     * Sets the DB2 Copy Name of the installed product
     * @param copyName
     */
    protected void setDB2CopyName(String copyName) {
        db2CopyName = copyName;
    }
    
    /**
     * Returns the DB2 Copy Name of the installed product
     * @return the copyName
     */
    public String getDB2CopyName() {
        return db2CopyName;
    }

    /**
     * Sets Instance Names of the installed product
     * @param instanceNames
     */
    protected void setDB2InstanceNames(String[] instanceNames) {
    	this.db2Instances = instanceNames;
    }
    
    /**
     * Returns Instance Names of the installed product
     */
    public String[] getDB2InstanceNames() {
        return this.db2Instances;
    }     

    /**
     * Sets Instance Users of the installed product
     * @param instanceUser
     */
    protected void setDB2LinuxInstanceUser(String instanceUser) {
    	this.db2LnxInstance = instanceUser;
    }
    
    /**
     * Returns Instance User of the installed product
     */
    public String getLinuxInstanceUser() {
        return this.db2LnxInstance;
    } 
        
    /**
     * Sets DAS User of the installed product
     * @param dasUser
     */
    protected void setDB2DASUser(String dasUser) {
    	this.db2DasUser = dasUser;
    }
    
    /**
     * Returns DAS User of the installed product
     */
    public String getDB2DASUser() {
        return this.db2DasUser;
    }  
    
    
     /**
     * Sets the given DB2 copy as the default copy
     * @param db2CopyName
     */
    public int setDB2CopyDefault(String db2CopyName) {
		String command;
		String installLocation = getInstalledLocation();
		SupportWindowsHelper winHelper = (SupportWindowsHelper) getSupportBase().getHelper();
        getSupportBase().setPath(installLocation);
		installLocation = winHelper.getWindowsShortPath(getSupportBase());
    	command = installLocation.replace('\\', '/') + SupportBase.SLASH + "bin" + SupportBase.SLASH + "db2swtch.exe -d " + db2CopyName;
        int rc = getSupportBase().getHelper().invokeCommandLogOutput(command);
        return rc;
    }
    
    /**
     * Invokes DB2 Interpreter with the given command.
     * 
     * @param command to run in the interpreter
     * @return cmdOutput output of command
     */
    public String runDB2Command(String command) {
         return runDB2Command(command, null);
    }

    /**
     * Invokes DB2 Interpreter with the given command.
     * 
     * @param command to run in the interpreter
     * @param db2InstanceUser name of instance to run on
     * @return cmdOutput output of command
     */
    public String runDB2Command(String command, String db2InstanceUser) {
    	// db2cmd =  Windows-specific interpreter for DB2 commands
        String fullCommand = "";
        
        if (BeanUtils.isWindows()) {
        	fullCommand = "db2cmd -c -i -w db2 " + "\"" + command + "\"";
        }
        else if ((BeanUtils.isLinux() || BeanUtils.isPowerLinux()) && db2InstanceUser != null) {
        	// db2 is executed under the users shell.
        	fullCommand = "su - " + db2InstanceUser + " -c \"db2 " + command + "\"";
        }
        
        getSupportBase().getHelper().invokeCommandLogOutput(fullCommand);
        String cmdOutput = getSupportBase().getHelper().getLastCommandOutput(getSupportBase());
        
        return cmdOutput;
    }            
    
    /**
     * Check if the database is in use perhaps by another DB2 application
     * that prevents repository manipulation
     * 
     * @param databaseName name of the database in use.
     * @param db2InstanceUser the name of the db2 instance to check DBnames on.
     * @return inUse - True if the database is in use.
     */
    public boolean isDatabaseInUse(String databaseName, String db2InstanceUser) {
    	String command;
    	boolean inUse = false;
    	command = "list applications";
    	String output = runDB2Command(command, db2InstanceUser);
    	// output will only include the db name, as a word of its own, if it was indeed "in use"
    	if (output != null && java.util.Arrays.asList(output.split("\\s+")).contains(databaseName)) {
    		inUse = true;
    	}
    	return inUse;
    }
    
    /**
     * Gets all DB2 instances for a given location and returns them in an array
     * 
     * @param db2Location the location of db2/and its binaries.
     * @return cmdOutput array of all instances
     */
    public String[] getAllInstancesforDB2Copy(String db2Location) {
		
		String command = "";
		String cmdOutput = "";
		String[] instances = null;
		
	    if (BeanUtils.isWindows()) {

	     	SupportWindowsHelper winHelper = (SupportWindowsHelper) getSupportBase().getHelper();
	        getSupportBase().setPath(db2Location);
	     	String shortLoc = winHelper.getWindowsShortPath(getSupportBase()); 
	        command = "cmd /c " + shortLoc + SupportBase.SLASH + "bin" + SupportBase.SLASH + "db2ilist"; 
	        cmdOutput = getSupportBase().getHelper().getSystemCommandOutput(command, command);
	    }		
		
		else if(BeanUtils.isLinux() || BeanUtils.isPowerLinux()) {
			
			String[] command2 = { "/bin/sh", "-c", db2Location + SupportBase.SLASH + "instance" + SupportBase.SLASH + "db2ilist" };
			String cmdNoArr = "/bin/sh -c " + (db2Location + SupportBase.SLASH + "instance" + SupportBase.SLASH + "db2ilist" );
			
			getSupportBase().setCommandArray(command2);
			cmdOutput = getSupportBase().getHelper().getSystemCommandOutput(getSupportBase());
	        
			// Explicit logging needed due to the fact the original support base sent to the SystemCommandTask does not have our log set up.
			getSupportBase().getHelper().log(getSupportBase().getResourceString("COMMAND_INVOKED", new String[]{cmdNoArr}));
		    getSupportBase().getHelper().log(getSupportBase().getResourceString("COMMAND_OUTPUT", new String[]{cmdOutput}));
	
		}
	    
	    instances = cmdOutput.trim().length() == 0 ? new String[0] : cmdOutput.split("\n");
	    
	    return instances;
    } 
    
    /**
     * 
     * Stops DB2
     * @param location the DB2 installation location.
     * 
     * @return rc for success and failure.
     */
    public int stopDB2(String location) {

    	String command = "";
    	int rc = 0;
    	
        if (BeanUtils.isWindows()) {
        	command = "db2stop force";
            rc = getSupportBase().getHelper().invokeCommandLogOutput(command); 
        }
        
        else if(BeanUtils.isLinux() || BeanUtils.isPowerLinux()) {
        
        	String[] instances = getAllInstancesforDB2Copy(location);
        		for (int i=0; i < instances.length; i++) {
		        	
		        	command = "su - " + instances[i] + " -c ' . $HOME/sqllib/db2profile;db2 force applications all; db2 terminate; db2stop; db2licd -end; exit '";
		    		int instRc = getSupportBase().getHelper().invokeCommandLogOutput(command);
		    		if (rc == 0) rc = instRc;
        		}
        	}
     	return rc;
    }
    
    /**
     * 
     * Starts DB2
     * @param location the DB2 Location.
     * @return rc for success and failure.
     */
    public int startDB2(String location) {
        
    	String command = "";
    	int rc = 0;
    	
        if (BeanUtils.isWindows()) {
        	command = "db2start";
            rc = getSupportBase().getHelper().invokeCommandLogOutput(command);
        }
        
        else if(BeanUtils.isLinux() || BeanUtils.isPowerLinux()) {
        	String[] instances = getAllInstancesforDB2Copy(location);
        	for (int i=0; i < instances.length; i++) {
	        	command = "su - " + instances[i] + " -c 'db2start'";
	    		int instRc = getSupportBase().getHelper().invokeCommandLogOutput(command); 
	    		if (rc == 0) rc = instRc;
        	}
        }
    	return rc;
    }
    
    /**
     * 
     * Stops DAS
     * 
     * @return rc for success and failure.
     */
    public int stopDAS() {
        
    	String command = "";
    	int rc = 0;
    	
        if (BeanUtils.isWindows()) {
        	command = "db2admin STOP"; 
            rc = getSupportBase().getHelper().invokeCommandLogOutput(command);
        }
        
        else if(BeanUtils.isLinux() || BeanUtils.isPowerLinux()) {
        	String dasUser;
        	dasUser = getDB2DASUser();
        	command = "su - " + dasUser + " -c ' . $HOME/das/dasprofile;db2admin stop;exit '";
       		rc = getSupportBase().getHelper().invokeCommandLogOutput(command);
       	}
    	return rc;
    }    
    
    /**
     * 
     * starts DAS
     * 
     * @return rc for success and failure.
     */
    public int startDAS() {

    	String command = "";
    	int rc = 0;
    	
        if (BeanUtils.isWindows()) {
        	command = "db2admin START";
            rc = getSupportBase().getHelper().invokeCommandLogOutput(command); 
        }
            
        else if(BeanUtils.isLinux() || BeanUtils.isPowerLinux()) {
        	String dasUser = getDB2DASUser();
        	command = "su - " + dasUser + " -c 'db2admin start'";
       		rc = getSupportBase().getHelper().invokeCommandLogOutput(command);
       	}
    	return rc;
    }        
    
    /**
     * 
     * Runs ipclean for every instance of the DB2 copy; only done on Linux.
     * 
     * @param location - the DB2 installation location, which will be parsed to return all Instance Names.
     * 
     * @return rc for success and failure.
     */
    public int ipClean(String location) {
    
        String[] instances = getAllInstancesforDB2Copy(location);
        String command = "";
        int rc = 0;
 
        if (BeanUtils.isLinux() || BeanUtils.isPowerLinux()) {
           	for (int i=0; i < instances.length; i++) {
	           	command = "su - " + instances[i] + " -c '$HOME/sqllib/bin/ipclean'";
	       		rc = getSupportBase().getHelper().invokeCommandLogOutput(command);
	           	}
    	}
    	return rc;
    } 
    
    /**
     * 
     * updateInstances runs db2iupdt for every instance of the DB2 copy; only done on Linux.
     * 
     * @return rc for success and failure.
     */
    public int updateInstances(String location) {
    	
    	String[] instances = getAllInstancesforDB2Copy(location);
    	String command = "";
    	int rc = 0;
    	
        if (BeanUtils.isLinux() || BeanUtils.isPowerLinux()) {
        	command = location + SupportBase.SLASH + "instance" + SupportBase.SLASH + "db2iupdt ";
    		for (int i=0; i < instances.length; i++) {
    			rc = getSupportBase().getHelper().invokeCommandLogOutput(command + instances[i]); 
    		}
        }    	
    	return rc;
    }
    
    /**
     * Updates the DAS by running the dasupdt utility of the given DB2 installation.
     * 
     * @param location - the installation location will have the DAS update util within its binaries.
     * 
     * @return rc for success and failure.
     */
    public int updateDAS(String location) {
    	
    	String command = "";
    	int rc = 0;
    	
        if (BeanUtils.isWindows()) {
         	SupportWindowsHelper winHelper = (SupportWindowsHelper) getSupportBase().getHelper();
		 	getSupportBase().setPath(location);
		    String shortLoc = winHelper.getWindowsShortPath(getSupportBase());        	
        	command = shortLoc.replace('\\', '/') + SupportBase.SLASH + "bin" + SupportBase.SLASH + "dasupdt"; 
        }
            
        else if(BeanUtils.isLinux() || BeanUtils.isPowerLinux())
        	command = location + SupportBase.SLASH + "instance" + SupportBase.SLASH + "dasupdt"; 
 
		rc = getSupportBase().getHelper().invokeCommandLogOutput(command);
    	
    	return rc;    
    }    
    
}
