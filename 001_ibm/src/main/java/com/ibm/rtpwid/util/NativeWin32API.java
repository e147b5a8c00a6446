package com.ibm.rtpwid.util;

/**
	Provides access to Windows specific calls: <br>
	It also has some registry calls for use with Windows.
*/

public class NativeWin32API
{
   /**
      Win95 without OSR2
   */
   public static final int Win95 = 0;
   /**
      Win95 with OSR2
   */
   public static final int Win95OSR2 = 1;
   /**
      Win98
   */
   public static final int Win98 = 2;
   /**
      Windows NT 3.51
   */
   public static final int WinNT351 = 10;
   /**
      Windows NT 4.0
   */
   public static final int WinNT40 = 11;
   /**
    * The Windows 95 and 98 versions are numbered 0 to 2 and the NT line from 10 up. A new version
    * constant should go into the range of its family and must not reuse a value.
    */
   public static final int Win2K = 12;

   /**
      Service is booted by the OS loader.
   */
   public static final int SERVICE_BOOT_START = 0;
   /**
      Service is started by the IOManager.
   */
   public static final int SERVICE_SYSTEM_START = 1;
   /**
      Service is started by the Service Control Manager at the beginning of the system startup when services are enabled for automatic startup.
   */
   public static final int SERVICE_AUTO_START = 2;
   /**
      Service will be started by a call to <code>jStartService....</code>
   */
   public static final int SERVICE_DEMAND_START = 3;
   /**
      Service is disabled.
   */
   public static final int SERVICE_DISABLED = 4;
   /**
      Halt installation if service already exists.
   */
   public static final int HaltIfServiceExists = 0;
   /**
      Replace service if it already exists.
   */
   public static final int ReplaceIfServiceExists = 1;
   /**
      HKEY_LOCAL_MACHINE for use with registry calls and installation of services
   */
   public static final int HKEY_LOCAL_MACHINE    = 1;
   /**
      HKEY_CLASSES_ROOT for use with registry calls and installation of services
   */
   public static final int HKEY_CLASSES_ROOT     = 2;
   /**
      HKEY_USERS for use with registry calls and installation of services
   */
   public static final int HKEY_USERS            = 3;
   /**
      HKEY_CURRENT_USER for use with registry calls and installation of services
   */
   public static final int HKEY_CURRENT_USER     = 4;
   /**
      HKEY_CURRENT_CONFIG for use with registry calls and installation of services
   */
   public static final int HKEY_CURRENT_CONFIG   = 5;

   /**
      Trace output to the screen
   */
   public static final int TRACE_SCREEN          = 0;
   /**
      Trace output to a file
   */
   public static final int TRACE_FILE            = 1;

   /**
      A specific sub string was not found
   */
   public static final int WIN_API_SUBSTR_NOT_FOUND            = -36;
   /**
      We were not able to query the file system
   */
   public static final int WIN_API_FILE_SYSTEM_QUERY_FAILED    = -35;
   /**
      SCM locked failed
   */
   public static final int WIN_API_SCM_LOCK_FAILED             = -34;
   /**
      SCM connect failed
   */
   public static final int WIN_API_SCM_CONNECT_FAILED          = -33;
   /**
      The process making the call does not have admin authority on the local system
   */
   public static final int WIN_API_NO_ADMIN_AUTHORITY          = -32;
   /**
      A close key failed
   */
   public static final int WIN_API_CLOSE_KEY_FAILED            = -31;
   /**
      We were unable to allocate memory
   */
   public static final int WIN_API_MEM_ALLOC_FAILED            = -30;
   /**
      An open key failed
   */
   public static final int WIN_API_OPEN_KEY_FAILED             = -29;
   /**
      The registry was specified using an invalid value
   */
   public static final int WIN_API_INVALID_HIVE                = -28;

   /**
      The call to free memory failed
   */
   public static final int WIN_API_FREE_MEM_FAILED             = -27;
   /**
      We were unable to create the world SID
   */
   public static final int WIN_API_CREATE_WORLD_SID_FAILED     = -26;
   /**
      We were unable to set the current directory
   */
   public static final int WIN_API_SET_CURRENT_DIR_FAILED      = -25;
   /**
      We were unable to get the current directory
   */
   public static final int WIN_API_GET_CURRENT_DIR_FAILED      = -24;
   /**
      You do not have security permissions
   */
   public static final int WIN_API_NO_SECURITY                 = -23;
   /**
      Service deletion failed
   */
   public static final int WIN_API_DELETE_SERVICE_FAILED       = -22;
   /**
      The service already exists
   */
   public static final int WIN_API_SERVICE_EXISTS              = -21;
   /**
      Service creation failed
   */
   public static final int WIN_API_CREATE_SERVICE_FAILED       = -20;
   /**
      We were unable to open the service
   */
   public static final int WIN_API_OPEN_SERVICE_FAILED         = -19;
   /**
      Service is not running
   */
   public static final int WIN_API_SERVICE_NOT_RUNNING         = -18;
   /**
      Could not change a service
   */
   public static final int WIN_API_CHANGE_SERVICE_FAILED       = -17;
   /**
      Service startup failed
   */
   public static final int WIN_API_START_SERVICE_FAILED        = -16;
   /**
      Service stop failed
   */
   public static final int WIN_API_STOP_SERVICE_FAILED         = -15;
   /**
      Service query failed
   */
   public static final int WIN_API_QUERY_SERVICE_FAILED        = -14;
   /**
      Call to windows registry failed
   */
   public static final int WIN_API_WINDOWS_REGISTRY_FAILURE    = -13;
   /**
      Bad params were sent to the function
   */
   public static final int WIN_API_BAD_PARAMS_TO_FUNCTION      = -12;
   /**
      The line was not found in the file
   */
   public static final int WIN_API_FILE_LINE_NOT_FOUND         = -11;
   /**
      File write error
   */
   public static final int WIN_API_FILE_WRITE_ERROR            = -10;
   /**
      File read error
   */
   public static final int WIN_API_FILE_READ_ERROR             = -9;
   /**
      Malloc failure
   */
   public static final int WIN_API_MALLOC_FAILURE              = -8;
   /**
      An error occured while opening the file
   */
   public static final int WIN_API_OPEN_FILE_ERROR             = -7;
   /**
      The file was not found
   */
   public static final int WIN_API_FILE_NOT_FOUND              = -6;
   /**
      Windows process creation failure
   */
   public static final int WIN_API_CREATE_PROCESS_FAILED       = -5;
   /**
      Internal pointer error
   */
   public static final int WIN_API_INTERNAL_POINTER_ERROR      = -4;
   /**
      install98.dll was not found
   */
   public static final int WIN_API_INSTALL98_DLL_NOT_FOUND     = -3;
   /**
      installNT.dll was not found
   */
   public static final int WIN_API_INSTALLNT_DLL_NOT_FOUND     = -2;
   /**
      Function not supported
   */
   public static final int WIN_API_FUNCTION_NOT_SUPPORTED      = -1;
   /**
      General failure
   */
   public static final int WIN_API_GENERAL_FAILURE             = 0;
   /**
      A call returned success
   */
   public static final int WIN_API_SUCCESS                     = 1;

   /**
      US English
   */
   public static final int IBM_LANG_US                         = 1;
   /**
      Traditional Chinese
   */
   public static final int IBM_LANG_CHINESE_TRAD               = 2;
   /**
      Simplified Chinese
   */
   public static final int IBM_LANG_CHINESE_SIMP               = 3;
   /**
      Spanish
   */
   public static final int IBM_LANG_SPANISH                    = 4;
   /**
      French
   */
   public static final int IBM_LANG_FRENCH                     = 5;
   /**
      German
   */
   public static final int IBM_LANG_GERMAN                     = 6;
   /**
      Italian
   */
   public static final int IBM_LANG_ITALIAN                    = 7;
   /**
      Japanese
   */
   public static final int IBM_LANG_JAPANESE                   = 8;
   /**
      Korean
   */
   public static final int IBM_LANG_KOREAN                     = 9;
   /**
      Portuguese
   */
   public static final int IBM_LANG_PORTUGUESE                 = 10;
   /**
      Brazilian Portuguese
   */
   public static final int IBM_LANG_PORTUGUESE_BRAZILIAN       = 11;
   /**
      Danish
   */
   public static final int IBM_LANG_DANISH                     = 12;
   /**
      Turkish
   */
   public static final int IBM_LANG_TURKISH                    = 13;
   /**
      Swedish
   */
   public static final int IBM_LANG_SWEDISH                    = 14;
   /**
      Russian
   */
   public static final int IBM_LANG_RUSSIAN                    = 15;
   /**
      Polish
   */
   public static final int IBM_LANG_POLISH                     = 16;
   /**
      DUTCH
   */
   public static final int IBM_LANG_DUTCH                      = 17;
   /**
      NORWEGIAN
   */
   public static final int IBM_LANG_NORWEGIAN                  = 18;
   /**
      HUNGARIAN
   */
   public static final int IBM_LANG_HUNGARIAN                  = 19;
   /**
      FINNISH
   */
   public static final int IBM_LANG_FINNISH                    = 20;
   /**
      CZECH
   */
   public static final int IBM_LANG_CZECH                      = 21;
   /**
      SLOVENIAN
   */
   public static final int IBM_LANG_SLOVENIAN                  = 22;

   /**
    * This runs once, when the class is first initialized, so the native library is loaded before
    * any native method below can be called. If System.loadLibrary cannot find the library, the
    * UnsatisfiedLinkError escapes class initialization, and every later use of this class fails
    * with NoClassDefFoundError.
    */
   static
   {
      //
      // determine if this OS is Windows NT or not
      //
      String os = System.getProperty("os.name");
      // Only an os.name containing "nt" in any case, such as "Windows NT", loads DJT_IBMWin32u.
      // Every other name, and a missing property, loads DJT_IBMWin32. The null check keeps a
      // missing os.name from throwing here. On Windows the name maps to a file such as
      // DJT_IBMWin32u.dll, searched on java.library.path.
      if (os != null && os.toLowerCase().indexOf("nt") != -1)
         System.loadLibrary("DJT_IBMWin32u");
      else
         System.loadLibrary("DJT_IBMWin32");
   }

   /**
      Sets the trace level.
   */
   public native void jSetTraceLevel(int direction);

   /**
    * The TRACE_SCREEN and TRACE_FILE constants above are the two output types defined for this
    * call.
    */
   public native void jSetTraceOutputType(int direction);

   /**
    * Where an int result is one of the WIN_API_ codes, WIN_API_SUCCESS is 1,
    * WIN_API_GENERAL_FAILURE is 0 and the specific failures run from -1 down to -36. So compare
    * with WIN_API_SUCCESS rather than testing for a nonzero result, which would count every
    * negative failure as success.
    */
   public native int jIsVolumeNTFS(String drive);

   /**
    * The Win95 to Win2K constants at the top of this class are the version values to compare its
    * result with.
    */
   public native int jGetWindowsVersion();

   /**
     Returns the primary language of the operating system.<br>
     Valid return values: IBM_LANG_US, IBM_LANG_CHINESE_TRAD, IBM_LANG_CHINESE_SIMP, IBM_LANG_SPANISH,
     IBM_LANG_FRENCH, IBM_LANG_ITALIAN, IBM_LANG_GERMAN, IBM_LANG_JAPANESE, IBM_LANG_KOREAN,
     IBM_LANG_PORTUGUESE, IBM_LANG_PORTUGUESE_BRAZILIAN, IBM_LANG_DANISH, IBM_LANG_TURKISH,
     IBM_LANG_SWEDISH, IBM_LANG_RUSSIAN, IBM_LANG_POLISH, IBM_LANG_DUTCH, IBM_LANG_NORWEGIAN,
     IBM_LANG_HUNGARIAN, IBM_LANG_FINNISH, IBM_LANG_CZECH, IBM_LANG_SLOVENIAN.
   */
   public native int jGetOSLanguage();

   /**
      Gets the name of the regitered company.
   */
   public native String jGetRegisteredCompany();

   /**
      Gets the name of the registered owner.
   */
   public native String jGetRegisteredOwner();

   /**
      Reboots windows.
   */
   public native int jRebootWindows();

   /**
      Kills a process that the current user owns or may terminate.
      @param processObjID The object id of the process to kill.
      @param exitCode The exit code to use.
   */
   public native int jKillProcess(int processObjID, int exitCode);

   /**
      Removes a string from a Windows system environment variable.  If the sysEnv string does not exist, WIN_API_SUCCESS is returned
      Return values: WIN_API_INTERNAL_POINTER_ERROR, WIN_API_GENERAL_FAILURE, WIN_API_SUCCESS.
      @param sysEnv This parameter specifies the system environment variable
      @param strToRemove This parameter is specifies the string to remove from the system environment variable
   */
   public native int jRemoveStrFromSysEnvVar(String sysEnv, String strToRemove);

   /**
      Sends a Windows broadcast message to all applications and returns after the message has been processed.
      @param message This parameter specifies the message to send. <br>
   */
   public native int jSendApplicationBroadcastMessage(int message);
   /**
      Sends a Windows broadcast message to all applications and returns after the message has been processed.
      @param message This parameter specifies the message to send. <br>
      @param wparam This parameter specifies the value to associate to the wParam argument to the Windows message. <br>
      @param lparam This parameter specifies the value to associate to the lParam argument to the Windows message. <br>
   */
   public native int jBroadcastMessage(int message, int wparam, int lparam);

   /**
    * This is the same as jBroadcastMessage, except that lParam is given as a String instead of an
    * int.
    */
   public native int jBroadcastMessageString(int message, int wparam, String lparam);

   /**
      Finds a window by windowName and attempts to terminate the window's program.
      Return values: WIN_API_GENERAL_FAILURE, WIN_API_SUCCESS.
   */
   public native int jTerminateApplication(String wndwName);

   /**
     Takes a long path and returns a file name that fits into a DOS 8.3 buffer.
   */
   public native String jGetShortPathFromLongPath(String longPath);

   /**
     Find the current logged on user.
   */
   public native String jGetCurrentUser();

   /**
     Create a user id on the system with the specified user name and password.
     @param userName The user name of the user ID.
     @param password The password for the user ID.
   */
   public native int jCreateUserID(String userName, String password);

   /**
     Add a user id on the system to the specified local group.
     @param userName The user name of the user ID.
     @param groupName The name of the local group.
   */
   public native int jAddUserIDToLocalGroup(String userName, String groupName);

   /**
     Gets the language neutral string for the local administrators group. This is typically used with a settings WIN32 Access Control List
    (ACL).
   */
   public native String jGetAdministratorsGroupString();

   /**
      Sets a system environment variable setting, via a WIN32 call, for the current process.

   */
   public native int jSetCurrentProcSysEnvVar(String valueName, String valueData);

   /**
      Gets the value data of a system environment variable for the current process.
   */
   public native String jGetCurrentProcSysEnvVar(String valueName);

   /**
      Queries and disables Auto Play for all possible devices.
     @see jEnableAutoPlay();
     @see jCaughtAutoPlayMessage();

   */
   public native int jDisableAutoPlay(int numMilliSecondsToTrapAndRemoveAutoPlayMessages);

   /**
      Enables Auto Play on drives that allow it.
     @see jDisableAutoPlay();
     @see jCaughtAutoPlayMessage();

   */
   public native int jEnableAutoPlay();

   /**
      Queries the queue to see if it has caught Auto Play messages.  This may be done with the jDisableAutoPlay() method.
     @see jDisableAutoPlay();
     @see jEnableAutoPlay();
   */
   public native int jCaughtAutoPlayMessage();


   /**
      Gets the physical RAM.
      @see jGetNumSystemColors();
   */
   public native int jGetSysPhysicalMemory();

   /**
      Gets the number of system colors.
      @see jGetSysPhysicalMemory();
   */
   public native int jGetNumSystemColors();


   /**
      For Winnt only gets if the current process has admin authority.
   */
   public native int jDoesProcessHaveAdminAuthority();


   /**
      Determines if a user has admin authority. Since this function is implimented for WinNT only it can only determine if the user has admin authority on the local system. If this function is run on WinNT domain controler it will return false.

   */
   public native int jDoesUserHaveAdminAuthority(java.lang.String userName);

   /**
      Determines if current user has admin authority. Since this function is implimented for WinNT only it can only determine if the user has admin authority on the local system. If this function is run on WinNT domain controler it will return false.

   */
   public native int jDoesCurrentUserHaveAdminAuthority();

   /**
      Not supported for Win95 and Win98.
   */
   public native int jDisablePrivilege( String privilegeType );

   /**
      Not supported for Win95 and Win98.
   */
   public native int jEnablePrivilege( String privilegeType );

   /**
      Not supported for Win95 and Win98.
   */
   public native int jGrantUserPrivilege(String user, String privilege);

   /**
    * The Everyone ACE calls come in pairs: one acting on a single path, and a DirTree or InHive
    * variant that starts from a directory or a registry key.
    */
   public native int jChangeEveryoneACEToRead( String path, int flags );
   public native int jChangeEveryoneACEToReadInDirTree( String dir );
   /**
    * Here and in the registry calls below, an int hive takes the HKEY_ constants above, numbered 1
    * to 5. These are this class's own codes, not Win32 key handles, and the docs below list
    * WIN_API_INVALID_HIVE for an invalid hive value. jChangeEveryoneRegACEToReadInHive takes its
    * hive as a String instead.
    */
   public native int jChangeEveryoneRegACEToRead( int hive );
   public native int jChangeEveryoneRegACEToReadInHive( String hive, String key );
   public native int jDeleteEveryoneAce( String path );
   public native int jRemoveEveryoneAceFromDirTree( String dir );
   public native int jAddSystemAndAdminAce( String path, int flags );
   public native int jAddAdminAce( String path, int flags );

   /**
    * jVerifyUserIDOnLocalSystem checks only the local machine; a domain account needs the separate
    * call jVerifyUserIDOnDomainController.
    */
   public native int jVerifyUserIDOnLocalSystem( String userID );
   public native int jVerifyUserIDOnDomainController( String userID );
   public native int jVerifyUserIDAndPassword( String userID, String Password );
   public native int jIsVolumeSecure( String drive );

   /**
    * The service calls come in two forms. The Inf variants take an inf name together with the
    * service name, while the ByName variants take only the service name.
    */
   public native int jStopOneInfService( String inf, String service );

   public native int jStopServiceByName( String service );

   public native int jStartOneInfService( String inf, String service );
   /**
    * The argument here is named subKey, unlike the service argument of jStopServiceByName and
    * jQueryServiceByName.
    */
   public native int jStartServiceByName( String subKey );

   public native int jQueryOneInfService( String inf, String service );

   public native int jQueryServiceByName( String service );
   public native int jSetStartupOfOneInfService( String inf, String service, int setParam2DWord );
   public native int jSetServiceAutostarted(String service, int autoStart );
   public native int jRemoveServiceByName( String service );

   public native int jRemoveOneInfService( String inf, String service );
   /**
    * The SERVICE_ constants above carry the Win32 service start-type values, 0 for boot start up
    * to 4 for disabled. startMode is meant to be one of them.
    */
   public native int jInstallOneInfService( String inf, String service, String serviceShortDescription, int startMode );

   /**
     Gets free space on drive in Bytes.
      @return Number of bytes free on the drive
     @param drive String representing the drive. <br>
    Example: "c:\\" <p>
   */
  public native long jGetDriveFreeSpace(String drive);

   /**
     This function returns whether the drive is writable
    @param drive This parameter must be in one of these forms: "C:\" or "C:/" (Drive path)
   */
  public native int jIsFixedDriveWriteable(String drive);

   /**
     Gets the temporary directory.
   */
  public native String jGetWindowsTempDirectory();

   /**
     Gets the directory from which the running process was started.
     Sample output is "F:\bin\"
   */
  public native String jGetApplicationDirectory();

   /**
     Deletes all files in a directory that match a certain pattern.
     Return values: <br>
     WIN_API_BAD_PARAMS_TO_FUNCTION <br>
     WIN_API_GENERAL_FAILURE <br>
     WIN_API_SUCCESS
	@param dir The directory for which to delete files. <br>
	Example: "c:\\Windows\\Start Menu\\Programs
	@param matchString The match string to check before deleting any files in a directory. <br>
	Example: "*.tmp"
   */
  public native int jDeleteAllDirectoryFiles(String dir, String matchString);

   /**
     Deletes a specific file.
     Return values: <br>
     WIN_API_BAD_PARAMS_TO_FUNCTION <br>
     WIN_API_GENERAL_FAILURE <br>
     WIN_API_SUCCESS <p>
	@param fileName The file name of a specific file to delete. <br>
	Example: "c:\\temp\\foo.tmp"
   */
  public native int jDeleteSpecificFile(String fileName);

   /**
     Deletes a directory.
     Return values: <br>
     WIN_API_BAD_PARAMS_TO_FUNCTION <br>
     WIN_API_GENERAL_FAILURE <br>
     WIN_API_SUCCESS <br>
	@param dir The directory for which to delete. <br>
	Example: "c:\\Windows\\Start Menu\\Programs
   */
  public native int jDeleteDirectory(String dir);

   /**
     Schedules a directory for deletion on the next reboot.
     Return values: <br>
     WIN_API_BAD_PARAMS_TO_FUNCTION <br>
     WIN_API_GENERAL_FAILURE <br>
     WIN_API_SUCCESS <br>
	@param dir The directory for which to delete. <br>
	Example: "c:\\Windows\\Start Menu\\Programs
   */
  public native int jRemoveDirectoryAfterReboot(String dir);

   /**
     Gets the version of any file
     @param fileName The file name of a specific file from which to obtain the version. <br>
	Example: "c:\\cygnus\\foo.exe"
  	@return Null String if file not found <br>
            String representing the version on the file.
   */
  public native String jGetFileVersion(String fileName);

   /**
     Gets the creation date of any file in GMT.
     @param fileName The file name of a specific file from which to obtain the date. <br>
	Example: "c:\\cygnus\\foo.exe"
     @return Null String if file not found <br>
             String in date time stamp: 1998_Oct_01_Thursday_17:50:22
   */
  public native String jGetFileCreationDateGMT(String fileName);


   /**
	Sets a string registry entry in the given hive
     Return values: <br>
     WIN_API_WINDOWS_REGISTRY_FAILURE <br>
     WIN_API_MEM_ALLOC_FAILED <br>
     WIN_API_SUCCESS
	WIN_API_INVALID_HIVE
   */
  public native int jSetRegistryStringValue(int hive, String key, String valueName,
                             String newValue);

   /**
	Sets a registry entry with a REG_EXPAND_SZ data type in the given hive
     Return values: <br>
     WIN_API_WINDOWS_REGISTRY_FAILURE <br>
     WIN_API_MEM_ALLOC_FAILED <br>
     WIN_API_SUCCESS
     WIN_API_INVALID_HIVE
   */
  public native int jSetRegistryStringValueReg(int hive, String key, String valueName,
                             String newValue);

   /**
	Sets an int registry entry in the given hive
     Returns:
     WIN_API_INVALID_HIVE
   */
  public native int jSetRegistryIntValue(int hive, String key, String valueName,
                               int lpData);

   /**
      Usage:  dbug.jDeleteRegistryValue(HKEY_LOCAL_MACHINE, "SOFTWARE\\RTP_JUNK\\jDeleteKeyTest", "valueName");
   */
  public native int jDeleteRegistryValue(int hive, String key, String valueName );

   /**
	Gets a string registry entry or
	gets a registry entry with a REG_EXPAND_SZ data type from the given hive
	This funcion will return a a null string ("") if errors occur.
   */
  public native String jGetRegistryStringValue(int hive, String key, String valueName);

   /**
	Gets an int registry entry from the given hive
   */
  public native int jGetRegistryIntValue(int hive, String key, String valueName);

  /**
  Finds the number for child nodes.
  */
  public native int jGetNumChildNodes(int hive, String child);
  
   /**
	Gets the name of the first level child.
   */
  public native String jGetChildNodeName(int hive, String child, int which);
  
   /**
      Usage:  dbug.jDeleteRegistryKey(HKEY_LOCAL_MACHINE, "SOFTWARE\\RTP_JUNK\\jDeleteKeyTest");
   */
  public native int jDeleteRegistryKey(int hive, String key);

   /**
       Usage:  dbug.jDoesRegistryKeyExist(HKEY_LOCAL_MACHINE, "SOFTWARE\\RTP_JUNK\\jDeleteKeyTest");
   */
  public native int jDoesRegistryKeyExist(int hive, String key);

  /*
     Creates/opens a key in the windows registry.
  */
  public native int jCreateRegistryKey(int hive, String key);

  /*
     The same registry calls on the 64-bit view of the registry (64-bit Windows).
  */
  public native int jSetRegistryStringValue64(int hive, String key, String valueName, String value);
  public native String jGetRegistryStringValue64(int hive, String key, String valueName);
  public native int jSetRegistryIntValue64(int hive, String key, String valueName, int value);
  public native int jGetRegistryIntValue64(int hive, String key, String valueName);
  public native int jDeleteRegistryValue64(int hive, String key, String valueName);
  public native int jCreateRegistryKey64(int hive, String key);
  public native int jDoesRegistryKeyExist64(int hive, String key);

  /*
     Creates/opens a volatile key in the windows registry.
  */
  public native int jCreateVolatileRegistryKey(int hive, String key);

  /*
     Saves a registry key to a file
  */
  public native int jSaveRegistryKey(int hive, String key, String filePath);

  /*
     Restores a registry key from a file
  */
  public native int jRestoreRegistryKey(int hive, String key, String filePath);

   /**
     Tells whether a process is running.
     @return 0 if no process has the given id
     @param pid the process id
   */
  public native int jCheckProcess(int pid);
}
