/*
 * Wraps one discovered database server install and drives its command-line tools to list server
 * names, check name and number clashes, read port and server numbers, and start, stop or check a
 * server. Each operation loads settings such as path, command, environment or registry key into
 * the shared SupportBase returned by getSupportBase(), then asks its helper to act on them, so
 * each value must be set right before the call that reads it. Windows and Linux take separate
 * branches. Command output and config files are parsed line by line as plain text, and most
 * failures are logged instead of thrown.
 */
package com.ibm.jsdt.support.installedproduct;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.support.SupportBase;
import com.ibm.jsdt.support.SupportWindowsBase;
import com.ibm.jsdt.support.SupportWindowsHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.StringReader;
import java.util.Hashtable;
import java.util.Vector;

/**
 *
 * This class represents an IDS product detected on a system
 *
 */
public class IDSInstalledProduct extends InstalledProduct {

    /*
     * IDS user/group information
     */
    public static final String USER_ID = "informix";
    /*
     * IDS Server Mode Constants
     */
    public static final int SERVER_MODE_ONLINE = 5;

    /**
     * Compared with the return code of the "onstat -" status check in verifyIDSInstallation; a
     * code equal to this value is reported as success.
     */
    public static final String GROUP_ID = "informix";

    // configuration key holding the server number
    public static final String SERVERNUMBER = "SERVERNUM";

    /**
     *
     * Constructor used to create discovered IDS products
     *
     * @param version the discovered IDS version
     * @param location the location the IDS product was discovered on disk
     */
    protected IDSInstalledProduct(String version,
                                  String location) {

        // Passes the version and location to InstalledProduct, whose getInstalledLocation() is
        // what every path built below starts from.
        super(version,
              location);
    }

    /**
     * Same as the two-argument form with a null caller base, leaving InstalledProduct to supply
     * the base.
     */
    public static IDSInstalledProduct getInstalledProduct(String location) {
        return getInstalledProduct(null,
                                   location);
    }

    public static IDSInstalledProduct getInstalledProduct(SupportBase callerBase,
                                                          String location) {
        // A new IDSProductDetector does the search for each call, and the cast holds only because
        // that detector yields IDSInstalledProduct objects.
        return (IDSInstalledProduct)InstalledProduct.getInstalledProduct(new IDSProductDetector(),
                                   callerBase,
                                   location);
    }

    /**
     * Same as getInstalledProducts(SupportBase) with a null caller base.
     */
    public static IDSInstalledProduct[] getInstalledProducts() {
        return getInstalledProducts(null);
    }

    public static IDSInstalledProduct[] getInstalledProducts(SupportBase callerBase) {
        // The cast is to an IDSInstalledProduct array, so the detector must build an array of this
        // exact type and not a plain InstalledProduct array.
        return (IDSInstalledProduct[])InstalledProduct.getInstalledProducts(new IDSProductDetector(),
                                      callerBase);
    }

    /**
     * Runs "onstat -g dis" for this install, then keeps only the servers whose reported directory
     * matches this install. It returns null, not an empty array, when no server matches or when
     * the output can't be read.
     */
    public String[] getServerNames() {
        String commandToExecute = "onstat -g dis";
        String commandOutput = null;
        String line = null;
        Vector idsLocations = new Vector();
        Vector installedServers = new Vector();
        Vector idsServers = new Vector();
        String installLocationShortPath = null;
        String[] serverNames = null;
        String idsInstallLocation = getInstalledLocation();

        // check for windows and linux
        // for windows, we need the server name
        if (getSupportBase().getHelper().isWindows()) {
            // On Windows the command needs a server name, taken from the first .cmd file found in
            // the install directory. It may be null if none exists.
            String serverName = determineIDSServerName(idsInstallLocation,
                                                       getSupportBase());

            // obtain the short path of the install location
            SupportWindowsHelper winHelper = (SupportWindowsHelper)getSupportBase().getHelper();
            // setPath must come before getWindowsShortPath, because the helper reads the path from
            // the base instead of taking it as an argument.
            getSupportBase().setPath(idsInstallLocation);
            installLocationShortPath = winHelper.getWindowsShortPath(getSupportBase()).trim();
            commandOutput = executeIDSCommand(commandToExecute,
                                              installLocationShortPath,
                                              serverName,
                                              getSupportBase());

        }
        // On Linux a single space is passed as INFORMIXSERVER. On a platform that is neither
        // Windows nor Linux, commandOutput stays null, the StringReader below throws, the catch
        // logs it, and null is returned.
        if (getSupportBase().getHelper().isLinux())
            commandOutput = executeIDSCommand(commandToExecute,
                                              idsInstallLocation,
                                              " ",
                                              getSupportBase());

        try {
            StringReader str = new StringReader(commandOutput);
            BufferedReader bfr = new BufferedReader(str);

            // parse info
            while ( (line = bfr.readLine()) != null) {
                if (line.length() != 0) {
                    line = line.trim();
                    // Each "Server        :" line adds a name and each INFORMIXDIR line adds a
                    // directory. The loop at the end pairs them by position, so the output must
                    // list them in the same order and count.
                    if (line.indexOf("Server        :") >= 0) {
                        int idsServerBeginIndex = line.indexOf(':',
                                line.indexOf("Server        :"));
                        String serverName = line.substring(idsServerBeginIndex + 1,
                                                           line.length());
                        installedServers.add(serverName.trim());
                    }
                    if (line.indexOf("INFORMIXDIR") >= 0) {
                        int idsDirBeginIndex = line.indexOf(':',
                                line.indexOf("INFORMIXDIR   :"));
                        String idsDir = line.substring(idsDirBeginIndex + 1,
                                                       line.length());
                        idsLocations.add(idsDir.trim());
                    }

                }
            }
            // Both the long path and the Windows short path are tried, since the command ran with
            // INFORMIXDIR set to the short path. For example, a reported "C:/PROGRA~1/IDS" matches
            // when that is the short form of the install. The comparison ignores case.
            for (int i = 0; i < idsLocations.size(); i++) {
                if ( ((String)idsLocations.get(i)).equalsIgnoreCase(idsInstallLocation) || ((String)idsLocations.get(i)).equalsIgnoreCase(installLocationShortPath))
                    idsServers.add(installedServers.get(i));
            }
        } catch (Exception e) {
            // log error
            JSDTMessageLogger.logMessage(e.getMessage());
        }

        if (idsServers.size() != 0) {
            // convert vector to array
            serverNames = (String[])idsServers.toArray(new String[idsServers.
                    size()]);
        }
        return serverNames;

    }

    /**
     * Returns false if any server listed by "onstat -g dis" has this name, ignoring case. For
     * example, "OL_DEMO" against a listed "ol_demo" gives false. Only the output of the last
     * command run is parsed, which is the first one whose output contained a Server line or,
     * failing that, the last install tried.
     */
    public boolean isServerNameUnique(String serverName) {
        String commandToExecute = "onstat -g dis";
        String commandOutput = null;
        String line = null;
        Vector installedServers = new Vector();
        String installLocationShortPath = null;
        String[] serverNames = null;
        String[] ids_install_location = null;
        String idsInstallLocation = null;
        boolean serverFound = false;
        boolean serverUniqueness = true;
        // check for windows and linux
        // for windows, we need the server name
        if (getSupportBase().getHelper().isWindows()) {
            // Walks every install directory under every version subkey the detector reports, and
            // stops at the first one that has a .cmd server file and whose onstat output lists a
            // server.
            String[] versionSubKeys = IDSProductDetector.getVersionSubKeys(getSupportBase());

            if (versionSubKeys != null) {
                for (int i = 0; i < versionSubKeys.length && !serverFound; i++) {
                    ids_install_location = IDSProductDetector.
                            getInstalledDirs(versionSubKeys[i],
                                             getSupportBase());
                    for (int j = 0; j < ids_install_location.length &&
                         !serverFound; j++) {
                        idsInstallLocation = ids_install_location[j];
                        String installedServerName = determineIDSServerName(
                                idsInstallLocation, getSupportBase());
                        if (installedServerName != null) {
                            // obtain the short path of the install location
                            SupportWindowsHelper winHelper = (SupportWindowsHelper)
                                    getSupportBase().getHelper();
                            // The short path must be derived from this install before the command
                            // is run with it as INFORMIXDIR and as launch directory.
                            getSupportBase().setPath(idsInstallLocation);
                            installLocationShortPath = winHelper.
                                    getWindowsShortPath(getSupportBase());
                            commandOutput = executeIDSCommand(commandToExecute,
                                    installLocationShortPath,
                                    installedServerName, getSupportBase());
                            if (commandOutput.indexOf("Server        :") >= 0) {
                                serverFound = true;
                            }

                        }
                    }
                }
            }
        }
        if (getSupportBase().getHelper().isLinux()) {
            try {
                // On Linux no server name is needed, so every discovered install directory is
                // tried with a blank INFORMIXSERVER until one reports a server.
                ids_install_location = IDSProductDetector.getInstalledDirs(getSupportBase());
                for (int i = 0; i < ids_install_location.length && !serverFound;
                     i++) {
                    commandOutput = executeIDSCommand(commandToExecute,
                            ids_install_location[i], " ", getSupportBase());
                    if (commandOutput.indexOf("Server        :") >= 0) {
                        serverFound = true;
                    }

                }
            } catch (Exception e) {
                // log error
                JSDTMessageLogger.logMessage(e.getMessage());
            }
        }

        try {
            // If no command ran, commandOutput is null and this throws. The catch logs it,
            // installedServers stays empty, and the method returns true.
            StringReader str = new StringReader(commandOutput);
            BufferedReader bfr = new BufferedReader(str);

            // parse info
            while ( (line = bfr.readLine()) != null) {
                if (line.length() != 0) {
                    line = line.trim();
                    if (line.indexOf("Server        :") >= 0) {
                        int idsServerBeginIndex = line.indexOf(':',
                                line.indexOf("Server        :"));
                        String installedServerName = line.substring(
                                idsServerBeginIndex + 1, line.length());
                        installedServers.add(installedServerName.trim());

                    }
                }
            }
        } catch (Exception e) {
            // log error
            JSDTMessageLogger.logMessage(e.getMessage());
        }

        // With no servers listed, serverUniqueness keeps its initial true, so an empty or
        // unreadable listing counts as unique.
        if (installedServers.size() != 0) {
            // convert vector to array
            serverNames = (String[])installedServers.toArray(new String[
                    installedServers.size()]);
            for (int j = 0; j < serverNames.length && serverUniqueness;
                 j++) {
                if (serverNames[j].equalsIgnoreCase(serverName))
                    serverUniqueness = false;
            }
        }
        return serverUniqueness;
    }

    /**
     * Linux only. It sources demo/server/profile_settings in a shell and runs "onmode -ky", then
     * returns the helper's last return code. On any other platform it returns -1 without running
     * anything.
     */
    public int stopServer() {
        int returnCode = -1;

        // for linux
        if (getSupportBase().getHelper().isLinux()) {
            String[] cmd = {new String("/bin/sh"), "-c",
                           "cd " + getInstalledLocation() + "/demo/server" + ";"
                           + ". ./profile_settings;" + "onmode -ky"};
            // The command is given as an array so that /bin/sh -c receives the whole "cd; .
            // profile; onmode" sequence as one argument.
            getSupportBase().setCommandArray(cmd);
            String commandOutput = getSupportBase().getHelper().
                                   getSystemCommandOutput(getSupportBase());
            getSupportBase().getHelper().log(commandOutput);
            returnCode = getSupportBase().getHelper().getLastCommandReturnCode(getSupportBase());
        }

        return returnCode;
    }

    /**
     * Runs an IDS command from the bin folder of the given install location.
     *
     * @param commandToExecute the command to run
     * @param idsInstallLocation the IDS install location
     * @param idsServerName the IDS server name
     * @param base the support base used to run the command
     * @return the output of the command
     */
    protected static String executeIDSCommand(String commandToExecute,
                                            String idsInstallLocation,
                                            String idsServerName,
                                            SupportBase base) {
        // setting environmnent variables
        String[] setEnv = {"INFORMIXDIR=" + idsInstallLocation,
                          "INFORMIXSERVER=" + idsServerName};
        // call executecommand
        base.setWaitForOutput(true);
        // The base is reused between calls, so the launch directory, environment and command are
        // all reset here. Otherwise values left by a previous call would apply.
        base.setCommandLaunchDirectory(idsInstallLocation);
        base.setCommandEnvironmentArray(setEnv);
        // setting absolute command execution
        base.setCommand(idsInstallLocation+SupportBase.SLASH+"bin"+SupportBase.SLASH+commandToExecute);
        // The whole command string, arguments included, is prefixed with the bin directory. For
        // example, "onstat -g dis" becomes <install>, SupportBase.SLASH, "bin", SupportBase.SLASH,
        // "onstat -g dis".
        base.getHelper().executeCommand(base);
        return base.getHelper().getLastCommandOutput(base);
    }

    /**
     * Derives a server name from the first file in the install directory whose name matches
     * ".cmd", with everything from ".cmd" onward removed. For example, "ol_svr.cmd" gives
     * "ol_svr". It returns null when the directory is missing, empty, or has no match.
     */
    protected static String determineIDSServerName(String idsInstallLocation,
                                                   SupportBase base) {
        // check for cmd extension file and get the name
        String[] cmdFile;
        String idsServerName = null;
        // fileExists reads the name from the base, so the directory path is stored there first.
        base.setFileName(idsInstallLocation);

        // catching the situation if informix product is not installed,
        // then base.helper.fileExists would be false. In that case, server name is null
        if (base.getHelper().fileExists(base)) {
            // getting the file name list. If no file, then no servers exists
            File file = new File(idsInstallLocation);
            String[] fileList = file.list();
            if (fileList.length != 0) {
                // we have files and check for cmd
                cmdFile = base.getHelper().directoryGrep(idsInstallLocation,
                        ".cmd");
                if ( (cmdFile != null) && cmdFile.length > 0) {
                    // use the first server name without extension
                    idsServerName = cmdFile[0].substring(0,
                            cmdFile[0].indexOf(".cmd"));
                }
            }
        }
        return idsServerName;
    }

    /**
     * Gathers the SERVERNUM value of every server of every discovered install from
     * etc/onconfig.<server>, and returns the lowest number from 0 to 255 not already in use. For
     * example, values "0", "1" and "3" give "2". Any read failure makes it return null at once.
     */
    public String getUniqueServerNumber() {
      String returnValue = null;
      Hashtable serverNameNumbers = new Hashtable(256);

      // A fresh detector lists all installs on the machine, not only this one, so numbers used by
      // other installs are avoided too.
      IDSInstalledProduct[] idsProArray = (IDSInstalledProduct[])
          new IDSProductDetector().getInstalledProducts(getSupportBase(),
          false);

      for (int i=0;i<idsProArray.length;i++){
        String[] serverNames = idsProArray[i].getServerNames();
        if (serverNames != null){
          for (int j=0;j<serverNames.length;j++){
            String fileWithServerNum = idsProArray[i].getInstalledLocation()+
                                       SupportBase.SLASH+"etc"+SupportBase.SLASH+"onconfig."+
                                       serverNames[j];
            try{
              returnValue = getExistingConfigurationValue(fileWithServerNum,
                  SERVERNUMBER);
            }catch(Exception e){
              return null;
            }
            // Keys are server names, so a name found under two installs keeps only the value read
            // last. An onconfig without SERVERNUM stores "", which matches no number.
            serverNameNumbers.put(serverNames[j],returnValue);
          }
        }
      }

      // return the lowest number not yet in use
      if (null!=serverNameNumbers && !serverNameNumbers.isEmpty()){
        // Candidates are compared as decimal strings, so a stored "03" would not block 3.
        for (int sn=0;sn<256;sn++){
          if (!serverNameNumbers.containsValue(new Integer(sn).toString())){
            returnValue = new Integer(sn).toString();
            break;
          }
        }
      }else{
        // With no servers found anywhere, "0" is returned as the first free number.
        returnValue = "0";
      }
      return returnValue;
    }

    /**
     * Returns the first run of digits that follows findKey on a non-blank line that doesn't start
     * with '#', or "" if none is found. A missing file or read error is thrown to the caller.
     */
    private String getExistingConfigurationValue(String fileName,
                                                 String findKey) throws
        Exception {
        StringBuffer buff = new StringBuffer();
        FileReader fReader = null;
        BufferedReader reader = null;
        boolean numFound = false;
        try {
            File file = new File(fileName);
            fReader = new FileReader(file);
            reader = new BufferedReader(fReader);

            String line = null;
            while ( (line = reader.readLine()) != null) {
                line = line.trim();
                if (line.length()>=1){
                  if (!line.startsWith("#")){ 
                    int findIdx = line.indexOf(findKey);
                    if (findIdx != -1) {
                      // we may have a space, tab or / after searchKey -- just pull
                      // what we want out
                      char[] ch = line.toCharArray();
                      // The character checked sits at the key's length counted from the start of
                      // the line, so the check that the key ends there only works when the key
                      // starts the line. For example, in "SERVERNUMBER 5" the 'B' is a letter, so
                      // the line is skipped.
                      int iFindKeyLength = findKey.length();
                      if (ch.length > iFindKeyLength) {
                        if (
                            (ch[iFindKeyLength] >= '0' && ch[iFindKeyLength] <= '9') ||
                            (ch[iFindKeyLength] >= 'a' && ch[iFindKeyLength] <= 'z') ||
                            (ch[iFindKeyLength] >= 'A' && ch[iFindKeyLength] <= 'Z'))
                           continue;
                        // Spaces, tabs and '/' are skipped until digits appear, and the first
                        // separator after them ends the number. Other characters are passed over.
                        // For example, "SERVERNUM 12 # x" gives "12", and a services line "svc
                        // 9088/tcp" with key "svc" gives "9088".
                        for (int i=findKey.length();i<ch.length;i++){
                          if (ch[i]==' ' || ch[i]=='\t' || ch[i]=='/'){
                            if (numFound){
                              break;
                            }else{
                              continue;
                            }
                          } 
                          // if we gotten here we found numbers
                          if (ch[i]>='0' && ch[i]<='9'){
                            buff.append(ch[i]);
                            numFound = true;
                            continue;
                          }
                        }
                      }
                    }
                    // numFound and buff are kept across lines, so a key line with no digits lets
                    // the search go on to later lines. Once digits are found, reading stops.
                    if (numFound && buff.length()>0){
                      break;
                    }
                  }
               }
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if (fReader != null) {
                fReader.close();
            }
            if (reader != null) {
                reader.close();
            }
        }
        return buff.toString();
    }

    /**
     * Windows only, since the helper is cast to SupportWindowsHelper. Looks for a subkey under
     * HKEY_LOCAL_MACHINE SOFTWARE/Informix/SQLHOSTS named like the server, ignoring case, and
     * returns its SERVICE value. It returns null if there is no match.
     */
    public String getServiceName(String serverName) {
        String serviceName = null;
        SupportWindowsHelper winHelper = (SupportWindowsHelper)getSupportBase().
                                         getHelper();
        getSupportBase().setRegistryKey(SupportWindowsBase.HKEY_LOCAL_MACHINE);
        getSupportBase().setRegistrySubKey("SOFTWARE"+SupportBase.SLASH+"Informix"+SupportBase.SLASH+"SQLHOSTS");
        String[] serverSubKeys = winHelper.getRegistrySubkeys(getSupportBase());
        if (serverSubKeys != null){
          for (int i=0;i<serverSubKeys.length;i++){
            if (serverName.equalsIgnoreCase(serverSubKeys[i])){
              // The subkey set on the shared base is narrowed to the matching server, so later
              // registry reads through this base start from there.
              getSupportBase().setRegistrySubKey("SOFTWARE"+SupportBase.SLASH+"Informix"+SupportBase.SLASH+"SQLHOSTS"+SupportBase.SLASH+serverSubKeys[i]);
              getSupportBase().setRegistryStringValue("SERVICE");
              serviceName = winHelper.getRegistryValue(getSupportBase());
            }    
          }    
        }
        return serviceName;
    }
    
    /**
     * Returns the port as a string, or null when it can't be found. On Windows it looks up the
     * server's service name in the system services file. On Linux it reads the install's
     * etc/sqlhosts.<server> file.
     */
    public String getPortNumber(String serverName) {
      String portNumber = null;
      //for windows
      String windowsPortNumber = null;
      if (getSupportBase().getHelper().isWindows()){
        SupportWindowsHelper winHelper = (SupportWindowsHelper)getSupportBase().
                                         getHelper();
        String serviceFile = winHelper.getWinDir(getSupportBase())+
                             "system32"+SupportBase.SLASH+"drivers"+SupportBase.SLASH+"etc"+SupportBase.SLASH+"services";                 
        String serviceName = getServiceName(serverName); 
        if (serviceName !=null){
          try{
            // The service name is the key, so the digits after it come back. For example, "svc_ol
            // 9088/tcp" gives "9088".
            windowsPortNumber = getExistingConfigurationValue(serviceFile,serviceName);
            portNumber = windowsPortNumber;
          }catch(Exception e){
            //since we do nothing with the exception, dump it out
            JSDTMessageLogger.logMessage(e.getMessage());            
          }
        }
      }
      //for linux
      if (getSupportBase().getHelper().isLinux()){
        String fileName = getInstalledLocation()+
                          SupportBase.SLASH+"etc"+SupportBase.SLASH+"sqlhosts."+serverName;
        String findKey = serverName;
        StringBuffer buff = new StringBuffer();
        FileReader fReader = null;
        BufferedReader reader = null;
        boolean numFound = false;
        try {
            File file = new File(fileName);
            fReader = new FileReader(file);
            reader = new BufferedReader(fReader);

            String line = null;
            while ( (line = reader.readLine()) != null) {
                line = line.trim();
                if (line.length()>0){
                  if (!line.startsWith("#")){ 
                    int findIdx = line.indexOf(findKey);
                    if (findIdx != -1) {
                      // the port is the last entry on the line
                      line = line.replace("\t"," ").trim();
                      int startIdx = line.lastIndexOf(" ");
                      if (startIdx !=-1){
                        portNumber = line.substring(startIdx+1,line.length());
                      }                      
                    }
                    if (numFound && buff.length()>0){
                      break;
                    }
                  }
               }
            }
        } catch (Exception e) {
            //since we do nothing with the exception, dump it out
            JSDTMessageLogger.logMessage(e.getMessage());            
        } finally {
          try{
            if (fReader != null) {
                fReader.close();
            }
            if (reader != null) {
                reader.close();
            }
          }catch(Exception e){
          }
        }
        
      }
      return portNumber;
    }

    /**
     * Loads the server's environment and runs "onstat -". It returns 0 when the command's return
     * code equals SERVER_MODE_ONLINE and -1 for any other code or platform.
     */
    public int verifyIDSInstallation(String serverName) {
        String installDir = getInstalledLocation().trim();
        int returnCode = -1;
        if (getSupportBase().getHelper().isWindows()) {
            SupportWindowsHelper winHelper = (SupportWindowsHelper)getSupportBase().
                                             getHelper();
            if (installDir != null && !installDir.equals("")) {
                getSupportBase().setPath(installDir);
                // Backslashes in the short path become forward slashes before the path is placed
                // in the cmd line.
                installDir = winHelper.getWindowsShortPath(getSupportBase()).
                                    replace('\\', '/');
            }
            // Runs <installDir>/<serverName> and then "onstat -" in one cmd session, so the status
            // check runs with whatever environment that first command sets.
            String cmd = "cmd /c \""+installDir+SupportBase.SLASH+
                         serverName+" && onstat -"+"\"";
            returnCode = getSupportBase().getHelper().invokeCommandLogOutput(cmd);
        }

        if (getSupportBase().getHelper().isLinux()) {
          String[] cmd = {new String("/bin/sh"), "-c",
                         "cd " + installDir + "/demo/server" + ";" +
                         ". ./profile_settings;" + "onstat -"};
          getSupportBase().setCommandArray(cmd);
          String commandOutput = getSupportBase().getHelper().
                                 getSystemCommandOutput(getSupportBase());
          getSupportBase().getHelper().log(commandOutput);

          returnCode = getSupportBase().getHelper().getLastCommandReturnCode(getSupportBase());
        }

        if (returnCode == SERVER_MODE_ONLINE)
           returnCode = 0;
        else
           returnCode = -1;

        return returnCode;
    }
    /**
     * Returns the SERVERNUM value from etc/onconfig.<server> under this install. It returns ""
     * when the file doesn't exist or has no such key, and null when reading fails, which is
     * logged. On Windows the short path with forward slashes is used.
     */
    public String getServerNumber(String serverName) {
        String serverNumber = null;
        String configFile = null;
        String installDir = getInstalledLocation().trim();
        if (getSupportBase().getHelper().isWindows()) {
            SupportWindowsHelper winHelper = (SupportWindowsHelper)getSupportBase().
                                             getHelper();
            if (installDir != null && !installDir.equals("")) {
                getSupportBase().setPath(installDir);
                installDir = winHelper.getWindowsShortPath(getSupportBase()).
                             replace('\\', '/');
            }
        }
        
        configFile = installDir+SupportBase.SLASH+"etc"+SupportBase.SLASH+"onconfig."+serverName;
        // fileExists reads the file name from the shared base, so it must be set to the config
        // path first.
        getSupportBase().setFileName(configFile);
        if (getSupportBase().getHelper().fileExists(getSupportBase())){
          try{
            serverNumber = getExistingConfigurationValue(configFile,SERVERNUMBER);
          }catch(Exception e){
            //dump error
            JSDTMessageLogger.logMessage(e.getMessage());    
          }
        }else{
          serverNumber = "";
        }
        return serverNumber;
    }
    
    /**
     * Same as startServer(false), the plain "oninit -y" start.
     */
    public int startServer() {
      return startServer(false);
    }
    /**
     * Linux only. It sources demo/server/profile_settings and runs "oninit -iy" when initialize is
     * true, or "oninit -y" otherwise. It returns the helper's last return code, or -1 on any other
     * platform.
     */
    public int startServer(boolean initialize) {
      int returnCode = -1;

      // start the server from the demo/server folder
      if (getSupportBase().getHelper().isLinux()) {
          String command1 = "cd " + getInstalledLocation() +
                            "/demo/server" + ";" + ". ./profile_settings;" +
                            "oninit -iy";
          String command2 = "cd " + getInstalledLocation() +
                            "/demo/server" + ";" + ". ./profile_settings;" +
                            "oninit -y";

          String[] cmd1 = {new String("/bin/sh"), "-c", command1};
          String[] cmd2 = {new String("/bin/sh"), "-c", command2};

          if (initialize) {
            getSupportBase().setCommandArray(cmd1);
            // The exact shell line is logged through the COMMAND_INVOKED resource string before it
            // runs.
            getSupportBase().getHelper().log(getSupportBase().getResourceString("COMMAND_INVOKED",new String[]{"/bin/sh -c "+command1}));
          }
          else {
            getSupportBase().setCommandArray(cmd2);
            getSupportBase().getHelper().log(getSupportBase().getResourceString("COMMAND_INVOKED",new String[]{"/bin/sh -c "+command2}));
          }
          // Unlike executeIDSCommand, which sets this flag to true, the start command runs with it
          // false, so no output is collected from it.
          getSupportBase().setWaitForOutput(false);
          getSupportBase().getHelper().executeCommand(getSupportBase());
          returnCode = getSupportBase().getHelper().getLastCommandReturnCode(getSupportBase());

      }
        return returnCode;

   }
}
