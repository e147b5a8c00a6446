package com.ibm.jsdt.support.deploymenthelper.installedproduct;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.support.deploymenthelper.DeploymentHelper;
import com.ibm.jsdt.support.deploymenthelper.ProgramOutput;
import com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.StringReader;
import java.util.Hashtable;
import java.util.Vector;

/**
 * 
 * Class that gives the details of an IDS installed product
 *
 */
public class IDSInstalledProduct extends InstalledProduct {

    private final static String copyright0 = "Licensed Materials - Property of IBM"; //$NON-NLS-1$

    private final static String copyright1 = "5724-N15 "; //$NON-NLS-1$

    private final static String copyright2 = "(C) Copyright IBM Corp. 2006 2008 All Rights Reserved." ; //$NON-NLS-1$

    private final static String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp." ; //$NON-NLS-1$

    /**
     * Shared by every instance and every static call. Each command method resets it, and it then
     * holds the result of the latest command.
     */
    private static ProgramOutput output = new ProgramOutput();

    /** IDS User Id */
    public static final String USER_ID = "informix";

    /** Server mode online */
    public static final int SERVER_MODE_ONLINE = 5;
    
    /** IDS Group Id */
    public static final String GROUP_ID = "informix";

    /** Server number */
    public final static String SERVERNUMBER = "SERVERNUM"; //$NON-NLS-1$

    /**
     * Constructor.
     *
     * @param version String description
     * @param location String of location where IDS is installed.
     *
     */
    protected IDSInstalledProduct(String version, String location) {
        super(version, location);
    }

    /**
     * Returns the IDS installed product at the specified location reference.
     *
     * @param location String location where IDS is intalled
     * 
     * @return IDSInstalledProduct installed product
     *
     */
    public static IDSInstalledProduct getInstalledProduct(String location) {
        return (IDSInstalledProduct)getInstalledProduct(new IDSProductDetector(), location);
    }

    /**
     * Returns the IDS installed products.
     *
     *
     * @return an array of IDSInstalledProduct containing the installed products.
     *
     */
    public static IDSInstalledProduct[] getInstalledProducts() {
        return (IDSInstalledProduct[])getInstalledProducts(new IDSProductDetector());
    }

    /**
     * Get the names of IDS servers installed on the targeted system.
     * 
     * @return String[] List object holding the server names of all IDS servers found, where the number of items is the
     * number of servers found.  If no servers are found null is returned. 
     */
    public String[] getServerNames(){
        String commandToExecute = "onstat -g dis";
        String commandOutput = null;
        Vector idsLocations = new Vector();
        Vector installedServers = new Vector();
        Vector idsServers = new Vector();
        String idsServerName = null;
        String idsInstallLocation = null;
        String idsShortInstallPath = null;
        String[] arrServerNames = null;
            
        idsInstallLocation = this.getInstalledLocation();
        
        if(getDeploymentHelper().isWindows()) {
            idsServerName = determineIDSServerName(idsInstallLocation, getDeploymentHelper());
            // On Windows onstat runs against the short form of the install path. The server name
            // comes from the install's .cmd file.
            idsShortInstallPath = new WindowsDeploymentHelper().getWindowsShortPath(idsInstallLocation);
            
            // Clear white space in the location
            idsShortInstallPath = idsShortInstallPath.trim();
            
            commandOutput = executeIDSCommand(commandToExecute, idsShortInstallPath, idsServerName, getDeploymentHelper());
        }
        
        if(getDeploymentHelper().isLinux()) {
            commandOutput = executeIDSCommand(commandToExecute, idsInstallLocation, " ", getDeploymentHelper());
        }

        try {
            StringReader reader = new StringReader(commandOutput);
            BufferedReader bfr = new BufferedReader(reader);
        
            String line = null;
        
            while ((line = bfr.readLine()) != null) {
                if (line.length() == 0) continue;
            
                line = line.trim();
            
                if(line.indexOf("Server        :") >= 0) {
                    // The marker is matched with its exact run of spaces. Everything after its
                    // colon, trimmed, is the server name, e.g. "Server        : ol_svr" gives
                    // "ol_svr".
                    int idsServerBeginIndex = line.indexOf(':', line.indexOf("Server        :"));
                    String idsServerInstalled = line.substring(idsServerBeginIndex+1, line.length());
                    installedServers.add(idsServerInstalled.trim());
                }
            
                if(line.indexOf("INFORMIXDIR") >= 0) {
                    int idsDirBeginIndex = line.indexOf(':', line.indexOf("INFORMIXDIR   :"));
                    String idsDir = line.substring(idsDirBeginIndex+1, line.length());
                    idsLocations.add(idsDir.trim());
                }
            }
        
            // Servers are paired with locations by position. This holds only while each "Server"
            // line in the output has exactly one INFORMIXDIR line, in the same order.
            for(int i=0; i<idsLocations.size(); i++) {

                // Matching is case-insensitive against both the long and the short install path,
                // so either form reported as INFORMIXDIR counts. On Linux the short path is null
                // and that comparison is always false.
                if(((String) idsLocations.get(i)).equalsIgnoreCase(idsInstallLocation) 
                        || ((String) idsLocations.get(i)).equalsIgnoreCase(idsShortInstallPath)) {
                    idsServers.add(installedServers.get(i));
                }
            }
        } catch (Exception e) {
            JSDTMessageLogger.logMessage(e.getMessage());
        }
                
        // With no matching servers null is returned, not an empty array.
        if (idsServers.size() != 0) {
            arrServerNames = (String[])idsServers.toArray(new String[idsServers.size()]);
        }
        
        return arrServerNames;
    }

    /**
     * Determine whether the name of the server passed in is unique among the servers found on the targeted system.
     * 
     * 
     * @param serverName
     *            String holding the name of the server for which to check the uniqueness.
     * @return true if the server name is unique across the servers found; false if it is a duplicate of a server found.
     */
    public boolean isServerNameUnique(String serverName) {

        String commandToExecute = "onstat -g dis";
        String commandOutput = null;
        Vector installedServers = new Vector();
        String idsServerName = null;
        String idsInstallLocation = null;
        String[] arrServerNames = null;
        String[] arrVersionSubKeys = null;
        String[] arrIdsInstallLocation = null;
        boolean breakLoop = false;
        boolean nameUnique = true;


        if (getDeploymentHelper().isWindows()) {
            arrVersionSubKeys = IDSProductDetector.getVersionSubKeys();

            if (arrVersionSubKeys != null) {
                // The search stops at the first install whose onstat output lists a server. Only
                // that install's servers are compared below.
                for (int i = 0; i < arrVersionSubKeys.length && breakLoop == false; i++) {

                    arrIdsInstallLocation = IDSProductDetector.getInstalledDirs(arrVersionSubKeys[i], getDeploymentHelper());

                    for (int j = 0; j < arrIdsInstallLocation.length && breakLoop == false; j++) {
                        // Installs with no .cmd file give no server name and are skipped.
                        idsServerName = determineIDSServerName(arrIdsInstallLocation[j], getDeploymentHelper());

                        if (idsServerName != null) {
                            idsInstallLocation = new WindowsDeploymentHelper().getWindowsShortPath(arrIdsInstallLocation[j]);
                            commandOutput = executeIDSCommand(commandToExecute, idsInstallLocation, idsServerName, getDeploymentHelper());

                            if (commandOutput.indexOf("Server        :") >= 0) {
                                breakLoop = true;
                            }
                        }
                    }
                }
            }
        }

        if (getDeploymentHelper().isLinux()) {
            try {
                arrIdsInstallLocation = IDSProductDetector.getInstalledDirs(getDeploymentHelper());

                for (int i = 0; i < arrIdsInstallLocation.length && breakLoop == false; i++) {
                    commandOutput = executeIDSCommand(commandToExecute, arrIdsInstallLocation[i], " ", getDeploymentHelper());

                    if (commandOutput.indexOf("Server        :") >= 0) {
                        breakLoop = true;
                    }
                }
            } catch (Exception e) {
                JSDTMessageLogger.logMessage(e.getMessage());
            }
        }

        try {
            StringReader reader = new StringReader(commandOutput);
            BufferedReader bfr = new BufferedReader(reader);

            String line = null;

            while ((line = bfr.readLine()) != null) {
                if (line.length() == 0) continue;

                line = line.trim();

                if (line.indexOf("Server        :") >= 0) {
                    int idsServerBeginIndex = line.indexOf(':', line.indexOf("Server        :"));
                    String idsServerInstalled = line.substring(idsServerBeginIndex + 1, line.length());
                    installedServers.add(idsServerInstalled.trim());
                }
            }
        } catch (Exception e) {
            JSDTMessageLogger.logMessage(e.getMessage());
        }

        if (installedServers.size() != 0) {
            arrServerNames = (String[]) installedServers.toArray(new String[installedServers.size()]);

            // The comparison is case-insensitive. With no servers listed, the name counts as
            // unique.
            for (int i = 0; i < arrServerNames.length && nameUnique == true; i++) {

                if (arrServerNames[i].equalsIgnoreCase(serverName)) {
                    nameUnique = false;
                }
            }
        }

        return nameUnique;
    }

    /**
     * This method stops the server on the target machine.
     *
     * 
     * @return return code of the command.
     * 
     * @see ProgramOutput
     * 
     */
    public int stopServer() {
    	
    	int returnValue = -1;
        output = null;

        if(getDeploymentHelper().isLinux()){

            // profile_settings is sourced in the same shell line, so onmode runs with the settings
            // it makes. On other platforms nothing runs and -1 is returned.
            String command = "cd " + this.getInstalledLocation() + "/demo/server" + ";" 
                            + ". ./profile_settings;" 
                            + "onmode -ky";

            output = getDeploymentHelper().executeCommand(null, null, false, true, null, command);

            returnValue = output.getReturnCode();
        }        
        return returnValue;
    }
    
    /**
     * This method executes a command against the IDS server
     * 
     * @param commandToExecute IDS command without path
     * @param idsInstallLocation path for the IDS installation directory
     * @param idsServerName server name of the IDS server
     * @param theHelper the DeploymentHelper for the connection through which this IDS product is found
     * 
     * @return the output of the command
     */
    protected static String executeIDSCommand(String commandToExecute, String idsInstallLocation, String idsServerName, DeploymentHelper theHelper) {

        output = null;
        String commandOutput = null;

        String setEnvVar[] = new String[2];
        
        // onstat reads these two variables from the environment. Linux callers pass a single space
        // as the server name.
        setEnvVar[0] = "INFORMIXDIR=" + idsInstallLocation;
        setEnvVar[1] = "INFORMIXSERVER=" + idsServerName;

        // The command is run by its full path under the install's bin directory, not looked up on
        // PATH.
        String command = idsInstallLocation + DeploymentHelper.SLASH + "bin" + DeploymentHelper.SLASH + commandToExecute;

        output = DeploymentHelper.executeCommand(idsInstallLocation, setEnvVar, false, true, null, command);
        
        // Only standard output is returned; the command's return code is not checked.
        commandOutput = output.getStdOut();
        
        return commandOutput;
    }

    /**
     * This method returns the IDS server name of the IDS server located at the passed in IDS installation directory.
     * 
     * @param idsInstallLocation path for the IDS installation directory
     * @param theHelperForDefault the DeploymentHelper for the targeted system
     * 
     * @return the server name of the IDS server located at the passed in IDS installation directory
     */
    protected static String determineIDSServerName(String idsInstallLocation, DeploymentHelper theHelperForDefault) {

        String idsServerName = null;

        if (DeploymentHelper.fileExists(idsInstallLocation)) {

            File idsInstLocation = new File(idsInstallLocation);

            if ((idsInstLocation.list()).length != 0) {
                String[] cmdfileNames = DeploymentHelper.directorySearch(idsInstallLocation, ".cmd");
                if (cmdfileNames != null && cmdfileNames.length > 0) {
                    // The server name is the first returned .cmd file name without its extension,
                    // e.g. "ol_svr.cmd" gives "ol_svr". The result is null when the directory is
                    // missing, is empty or holds no .cmd file.
                    idsServerName = cmdfileNames[0].substring(0,cmdfileNames[0].indexOf(".cmd"));
                }
            }
        }

        return idsServerName;
    }

    /**
     * This function returns the next available server number for the currently installed IDS products, starting with the value 0.  Will
     * return null if an error or exception occurred when attempting to retriever the server numbers configured.
     * @return the next available server number for the currently installed ids products, returns null if an
     * error or exception occurred when attempting to retriever the server numbers configured.
     *
     */
    public String getUniqueServerNumber() {

        String serverNumber = null;

        Hashtable serverNameNumbers = new Hashtable(256);
        IDSInstalledProduct[] idsProArray = (IDSInstalledProduct[]) (new IDSProductDetector()).getInstalledProducts(getDeploymentHelper(), false);

        for (int j = 0; j < idsProArray.length; j++) {
            
            String[] idsServers = idsProArray[j].getServerNames();
            if (null != idsServers) {
                for(int k=0; k<idsServers.length; k++) {
                    String fileWithServerNum = idsProArray[j].getInstalledLocation() + DeploymentHelper.SLASH
                        + "etc" + DeploymentHelper.SLASH + "onconfig." + idsServers[k];
                   
                    try {
                        serverNumber = getExistingConfigurationValue(fileWithServerNum, IDSInstalledProduct.SERVERNUMBER);
                    } catch (Exception e) {
                        serverNumber = null;
                        // Any unreadable ONCONFIG file ends the whole lookup with null, even when
                        // other servers were read.
                        return serverNumber;
                    }

                    // Keys are server names, so a name found under two installs keeps only the
                    // number read last.
                    serverNameNumbers.put(idsServers[k], serverNumber);
                }
            }
        }

        if ((null == serverNameNumbers) || (serverNameNumbers.isEmpty())) {
            serverNumber = "0";
        } else {
            // The lowest number from 0 to 255 not used by any server is returned. With "0", "1"
            // and "3" in use the result is "2". Values read as empty strings never block a number.
            for (int i = 0; i < 256; i++) {
                if (!serverNameNumbers.containsValue(new Integer(i).toString())) {
                    serverNumber = new Integer(i).toString();
                    break;
                }
            }
        }
        
        return serverNumber;
    }

    /**
     * This private function returns the value of the passed in key from within the passed in file, the value returned is what immediately follows the
     * key in the file, i.e. "key value".  Will return an empty string if the key is not found, and will throw a generic execption if there are problems reading the
     * passed in file.
     * @param fileName String file to read in
     * @param findKey String key to search for
     * 
     * @return String containing the data in the file that follows the key that was searched for
     * @throws Exception thrown if the file passed in can not be opened or processed in anyway.
     *
     */
    private String getExistingConfigurationValue(String fileName, String findKey) throws Exception {
        StringBuffer buff = new StringBuffer();
        boolean numFound = false;
        FileReader fReader = null;
        BufferedReader reader = null;
        try {
            File file = new File(fileName);
            fReader = new FileReader(file);
            reader = new BufferedReader(fReader);
            String line = null;

            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.length() < 1 || line.startsWith("#")) {
                    continue;
                }
                
                //Need to make sure the key we find is a complete key
                //and not part of a string of numbers, ie
                //server1=1 	can be confused with server10=1,
            	//serverx1=1 	serverx10=1 
            	//
            	//We will make sure the key name is not followed
            	//by a number or a letter
                int findIdx = line.indexOf(findKey);
                // The character at the key's length is tested, so the key is expected at the start
                // of the line. "SERVERNUM10 2" is skipped, while "SERVERNUM 3" goes on to the
                // digit scan.
                if (findIdx != -1){
                	char[] ch = line.toCharArray();
                	int iFindKeyLength = findKey.length();
                	if(ch.length> iFindKeyLength){
                		if(	(ch[iFindKeyLength] >='0' && ch[iFindKeyLength] <= '9') ||
                			(ch[iFindKeyLength] >='a' && ch[iFindKeyLength] <= 'z') ||
	            			(ch[iFindKeyLength] >='A' && ch[iFindKeyLength] <= 'Z')
                		){
                			//the key is invalid, it is followed
                			//by a number or a letter
                			continue;
                		}                		
                		// Digits after the key are collected and other characters are skipped. A
                		// space, tab or slash ends the value once a digit is seen. "SERVERNUM 12 #
                		// x" gives "12", and a services line "svc 9088/tcp" gives "9088".
                		for (int i = findKey.length() ; i < ch.length; i++){
                			if(ch[i] == ' ' || ch[i] == '\t' || ch[i] == '/'){
                				//if we've found a number already then break
                				//no need to search anymore finished
                				if (numFound){
                					break;
                				}
                				//otherwise just move on
                				continue;
                			}
                			if(ch[i] >='0' && ch[i] <= '9'){
                				buff.append(ch[i]);
                				numFound = true;
                			}
                			
                		}
                	}
                }

                // numFound and buff carry across lines. A matching line without digits lets the
                // search go on, and the first line that yields digits ends it. If no line yields
                // digits, the result is an empty string.
                if (numFound && buff.length() > 0) {
                    break;
                }
            }
        } catch (Exception ex) {
            throw ex;
        } finally {
            if (null != fReader) {
                fReader.close();
            }
            if (null != reader) {
                reader.close();
            }
        }

        return buff.toString();
    }
    
    /**
     * This method returns the service name associated with the passed in server name.
     * 
     * @param serverName String to find service name for
     * @return String containing the service name associated with the passed in server name or null if not found.
     *
     */
    public String getServiceName(String serverName) {
        String keyName = null;
        int hklm = 1;
        String keyPath = "SOFTWARE" + DeploymentHelper.SLASH  + "Informix" + DeploymentHelper.SLASH + 
                         "SQLHOSTS";
        String[] subKeys = new WindowsDeploymentHelper().getRegistrySubkeys(hklm, keyPath);
        
        if (subKeys != null) {
            for (int i = 0; i < subKeys.length; i++) {
                // Subkeys under SQLHOSTS are matched to the server name case-insensitively. The
                // SERVICE value of the matching subkey is returned.
                if (serverName.equalsIgnoreCase(subKeys[i])) {
                    keyPath = "SOFTWARE" + DeploymentHelper.SLASH  + "Informix" + DeploymentHelper.SLASH + "SQLHOSTS" + DeploymentHelper.SLASH + subKeys[i];
                    String value = "SERVICE";
                    keyName = WindowsDeploymentHelper.getRegistryValue(hklm, keyPath, value);
                }
            }
        }
        
        return keyName;
    }
    
    /**
     * This method returns the port number for the service associated with the passed in server name
     * @param serverName String to find the port number for.
     * @return String containing the port number
     *
     */
    public String getPortNumber(String serverName) {
        String portNumber = null;
        //On windows the port is read from the services file,
        //on linux from the sqlhosts file of the server
        if(getDeploymentHelper().isWindows()) {
            // The service name from the registry is the key looked up in this services file.
            String servicesFile = new WindowsDeploymentHelper().getWinDir() + "system32" + DeploymentHelper.SLASH + "drivers" + DeploymentHelper.SLASH + "etc" + DeploymentHelper.SLASH + "services";
            String serviceName = this.getServiceName(serverName);
            if (serviceName != null)
                try {
                    portNumber = this.getExistingConfigurationValue(servicesFile, serviceName);
                }
                catch (Exception e) {
                    JSDTMessageLogger.logMessage(e.getMessage());
                }
        }
        if(getDeploymentHelper().isLinux()) {

            String fileWithServerNum = this.getInstalledLocation() + DeploymentHelper.SLASH + "etc" + DeploymentHelper.SLASH + "sqlhosts." + serverName;

            String findKey = serverName;
    
            StringBuffer buff = new StringBuffer();
            boolean numFound = false;
            FileReader fReader = null;
            BufferedReader reader = null;
            try {
                File file = new File(fileWithServerNum);
                fReader = new FileReader(file);
                reader = new BufferedReader(fReader);
                String line = null;

                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.length() > 0 && !line.startsWith("#")) {
                        int findIdx = line.indexOf(findKey);

                        if (findIdx != -1) {

                            // Replace all tabs with spaces
                            line = line.replace("\t", " ").trim();

                            // Every non-comment line containing the server name overwrites the
                            // port, so the last such line wins. Its last field, after tabs become
                            // spaces, is taken, e.g. "ol_svr onsoctcp host 9088" gives "9088".
                            int startIdx = line.lastIndexOf(" ");
                            if (startIdx != -1) {
                                portNumber = line.substring(startIdx + 1, line.length());
                            }
                        }
                    }

                    if (numFound && buff.length() > 0) {
                        break;
                    }
                }
            } catch (Exception e) {
                JSDTMessageLogger.logMessage(e.getMessage());
            } finally {
                try {
                    if (null != fReader) {
                        fReader.close();
                    }
                    if (null != reader) {
                        reader.close();
                    }
                } catch (Exception e) {
                }
            }
        }
        return portNumber;
    }
    
    
    /**
     * This method verifies that IDS was installed using
     * the response file by running onstat with its appropriate arguments
     * @param serverName String representing the server name.
     * @return int representing the return code from onstat. 0 is indicative of a success, and -1 indicates failure
     * was encountered during when running onstat.
     *
     */
    public int verifyIDSInstallation(String serverName) {
        String cmd = "";
        int returnValue = -1;
        output = null;
        
        String installDir = this.getInstalledLocation().trim();
        
        if(getDeploymentHelper().isWindows()) {
        	WindowsDeploymentHelper windowsHelper = new WindowsDeploymentHelper();
        	if(installDir !=null && !installDir.equals("")){
        		// The command below is built from the short path with forward slashes.
        		installDir = windowsHelper.getWindowsShortPath(installDir).replace('\\','/');
        	}
        	// The server's script and onstat run as one quoted command joined by &&, so onstat
        	// runs only if the script succeeds.
        	cmd = "\"" + installDir + DeploymentHelper.SLASH + serverName + " && " + "onstat -"
	            + "\"";  
	        
	        output = getDeploymentHelper().executeCommand(installDir, null, false, true, null, cmd);
        }

        if(getDeploymentHelper().isLinux()){

            cmd = "cd " + installDir + "/demo/server" + ";" 
                            + ". ./profile_settings;" 
                            + "onstat -";
            
            output = getDeploymentHelper().executeCommand(installDir, null, false, true, null, cmd);
        }
        
        returnValue = output.getReturnCode();
        // onstat exits with SERVER_MODE_ONLINE (5) when the server is online. That maps to 0 and
        // every other code maps to -1.
        if(returnValue == SERVER_MODE_ONLINE)
        	returnValue = 0;
        else{
        	returnValue = -1;
        }
        return returnValue;
    } 

    /**
     * This method returns the 'SERVERNUM' value from onconfig.
     * @param serverName String representing the server name.
     * @return String representing the server number found, an empty string if the onconfig file
     * does not exist, null if it could not be read.
     *
     */
    public String getServerNumber(String serverName) {
        
        String onconfigFile, serverNumber = null;
        String installDir = this.getInstalledLocation().trim();;
        if(getDeploymentHelper().isWindows()) {
        	WindowsDeploymentHelper windowsHelper = new WindowsDeploymentHelper();
        	if(installDir !=null && !installDir.equals("")){
        		installDir = windowsHelper.getWindowsShortPath(installDir).replace('\\','/');
        	}
        }
        onconfigFile = installDir + DeploymentHelper.SLASH + "etc" + DeploymentHelper.SLASH + "onconfig" + "." + serverName;
        
        // A missing onconfig file gives an empty string. A read failure is logged and leaves null.
        if (getDeploymentHelper().fileExists(onconfigFile)){
            try {
                serverNumber = this.getExistingConfigurationValue(onconfigFile, IDSInstalledProduct.SERVERNUMBER);
            } catch (Exception e) {
                JSDTMessageLogger.logMessage(e.getMessage());
            }
        }
        else
            serverNumber = "";
        
        return serverNumber;
    }

    /**
     * Performs a warm restart of the servers and does not perform the disk intialization.  
     * 
     * @return the number associated with the success of warm restart.  0 is indicative of a successful server start,
     * what ever failed was encountered.
     */
    public int startServer() {
        return startServer(false);
    }
    
    /**
     * Starts the server, giving the user the ability to perform diskinitialization.  
     * 
     * @param initialize true if the disk space will be initialized.
     * @return either 0 to indicate that the start was successful, otherwise, whatever failed.
     */
    public int startServer(boolean initialize) {
        
        int returnValue = -1;
        output = null;
        
        String command2 = null;
        String command1 = null;
        String loggedCommand = "";

        if(getDeploymentHelper().isLinux()) {
            command1 = "cd " + this.getInstalledLocation() + "/demo/server" + ";" 
            + ". ./profile_settings;" 
            + "oninit -iy";

            command2 = "cd " + this.getInstalledLocation() + "/demo/server" + ";" 
            + ". ./profile_settings;" 
            + "oninit -y";

            // initialize selects "oninit -iy", otherwise "oninit -y" is used. Only Linux runs a
            // command; other platforms return -1.
            if (initialize) {
                loggedCommand = "/bin/sh -c " + command1;
            } else {
                loggedCommand = "/bin/sh -c " + command2;
            }

            if (initialize) {
                output = getDeploymentHelper().executeCommand(null, null, false, true, loggedCommand, command1);
            } else {
                output = getDeploymentHelper().executeCommand(null, null, false, true, loggedCommand, command2);
            }
            
            returnValue = output.getReturnCode();
        }
        
        
        return returnValue;
    }

}
