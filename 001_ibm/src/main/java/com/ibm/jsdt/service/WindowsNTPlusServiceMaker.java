package com.ibm.jsdt.service;

import com.ibm.jsdt.common.BeanUtils;

import java.io.File;

/**
 * Installs a Windows service by writing a temporary .inf description into the service home. It
 * installs from that file through the native API, then starts the service and deletes the file.
 */
public class WindowsNTPlusServiceMaker extends WindowsServiceMaker {

	private static final String LOCAL_SYSTEM = "LocalSystem";

	private String infFilePath;

	private String infContents;

	/**
	 * Class Constructor
	 *  
	 */
	public WindowsNTPlusServiceMaker(ServiceInfo si) {
		super(si);
	}

	private void setInfContents() {

		/*
		 * If there are types beyond SERVICE_WIN32_OWN_PROCESS (0x00000010L) and
		 * SERVICE_ERROR_NORMAL (1L) to add, make this file contents override a
		 * property that users can modify
		 */

		String serviceType = "Type = 16" + BeanUtils.NEWLN;

		/*
		 * If governor is null or LocalSystem, the service is defined
		 * without Type = 16.
		 */

		if (getServiceInfo().getGovernor() == null
				|| getServiceInfo().getGovernor().equals(LOCAL_SYSTEM)) {
			serviceType = "";
		}

		// The contents are built once and cached, so later changes to the ServiceInfo are not
		// picked up. Without a governor, no ObjectName line is written. A Password line is written
		// only when both a governor and a password are set.
		infContents = BeanUtils.NEWLN
				+ "[" + getServiceInfo().getServiceID() + "]" + BeanUtils.NEWLN
				+ "Name = " + getServiceInfo().getServiceID() + BeanUtils.NEWLN
				+ "Display = " + getServiceInfo().getDisplayName() + BeanUtils.NEWLN
				+ "DesiredAccess = 983551" + BeanUtils.NEWLN
				+ serviceType
				+ "Start = 2" + BeanUtils.NEWLN
				+ "ErrorControl = 1" + BeanUtils.NEWLN
				+ "Tag = 0" + BeanUtils.NEWLN
				+ "ImagePath = " + getServiceInfo().getServiceExec() + BeanUtils.NEWLN;

		if (getServiceInfo().getGovernor() != null) {

			// The account is written as "." followed by BeanUtils.SLASH and the governor name.
			infContents += "ObjectName = ." + BeanUtils.SLASH + getServiceInfo().getGovernor() + BeanUtils.NEWLN;
			if (getServiceInfo().getPassword() != null) {

				infContents += "Password = " + getServiceInfo().getPassword() + BeanUtils.NEWLN;

			}

		}

	}

	private String getInfFilePath() {

		// The path is cached once computed. It stays null while the service home is null, and
		// installService then refuses to install. Example: home "C:\svc" and ID "abc" give
		// "C:\svc" + SLASH + "abc.inf".
		if (infFilePath == null && getServiceInfo().getServiceHome() != null)
			infFilePath = getServiceInfo().getServiceHome() + BeanUtils.SLASH + getServiceInfo().getServiceID() + ".inf";
		return infFilePath;

	}

	private String getInfContents() {

		if (infContents == null)
			setInfContents();
		return infContents;

	}

	private void writeInfFile() {

		try {
			
			BeanUtils.WriteFile(getInfFilePath(), getInfContents(), false);
		}
		
		catch (Exception e) {

			// A write failure is recorded as status -55 instead of being thrown, so installService
			// still calls the native installer.
			addStatusObject(new ServiceInstallerStatusObject(INF_FILE_WRITE_FAILED, e));
		}

	}

	protected void grantUserRights() {

		for (int i = 0; i < SERVICE_USER_RIGHTS.length; i++) {

			BeanUtils.grantWindowsUserPrivilege(getServiceInfo().getGovernor(), SERVICE_USER_RIGHTS[i]);

		}

	}

/**
 * @return <code>true</code> if the service <code>Governor</code> is
 * <code>LocalSystem</code> and the local system user is valid, or if the
 * <code>Governor</code> is an existing or newly created local user with
 * administrator authority. A valid user other than <code>LocalSystem</code>
 * is granted the service user rights. A <code>null</code> <code>Governor</code>
 * is not valid.
 */
	
	private boolean validateUser() {

		boolean valid = false;

		if (getServiceInfo().getGovernor() != null) {

			// Because && binds tighter than ||, this reads as (LocalSystem valid and governor is
			// LocalSystem) || ((user exists || user added) && has admin authority). A new admin
			// user is added only when the account does not exist. A LocalSystem governor that
			// fails the first test still goes through the local user checks.
			valid = 
				((getServiceInfo().isLocalSystemUserValid() && getServiceInfo().getGovernor().equals(LOCAL_SYSTEM))
					||
				(doesLocalUserExist() || addNewAdminUser())
		
					&&
	
				doesUserHaveAdminAuthority());
				
				// Service user rights are granted only to accounts other than LocalSystem.
				if (valid && !getServiceInfo().getGovernor().equals(LOCAL_SYSTEM)) {
					grantUserRights();
				}
				
			if (!valid)
				addStatusObject(new ServiceInstallerStatusObject(INVALID_USER_FOR_SERVICE));

		}
		
		else {
			
			addStatusObject(new ServiceInstallerStatusObject(NULL_WINDOWS_USERID));
			
			}

		return valid;

	}

	private boolean addNewAdminUser() {

		boolean addWindowsUser = 
			BeanUtils.addWindowsUser(	getServiceInfo().getGovernor(),
									getServiceInfo().getPassword(),
									BeanUtils.getWinAdministratorsGroupName());
									
		if (!addWindowsUser)							
			addStatusObject(new ServiceInstallerStatusObject(ADMIN_USER_CREATION_FAILED));

		return addWindowsUser;

	}

	private boolean doesUserHaveAdminAuthority() {

		boolean doesWinUserHaveAdminAuthority = 
					BeanUtils.doesWinUserHaveAdminAuthority(getServiceInfo().getGovernor());
		
		if (!doesWinUserHaveAdminAuthority)
			addStatusObject(new ServiceInstallerStatusObject(USER_LACKS_ADMIN_AUTHORITY));

		return doesWinUserHaveAdminAuthority;

	}

	private boolean doesLocalUserExist() {

		return BeanUtils.doesLocalWindowsUserExist(getServiceInfo().getGovernor());

	}

	private void startService() {

		// Only a native return of 1 counts as started. A failed start adds status -53, but
		// installService still reports the install as successful.
		if (	getWinApiHandle().jStartServiceByName(getServiceInfo().getServiceID()) != WIN_API_SUCCESS)

			addStatusObject(new ServiceInstallerStatusObject(START_SERVICE_FAILED));

	}

	private void deleteInfFile() {
		
		try {
			
			File file = new File(getInfFilePath());
			// A missing file is not an error. A file that cannot be deleted now is deleted on exit.
			if (file.exists() && !file.delete()) file.deleteOnExit();
			
		} 
		
		catch (Exception e) {
			
			addStatusObject(new ServiceInstallerStatusObject(e));
			
			}
	}

	/**
	 * Installs and starts requested service
	 */
	public boolean installService() {

		boolean installed = false;

		// validateUser runs first, so it can create a user and grant rights even when the ID or
		// the service home is missing.
		if (validateUser() && getInfFilePath() != null && getServiceInfo().getServiceID() != null && getServiceInfo().getServiceHome() != null) {

			try {
			writeInfFile();

			int result = 
			getWinApiHandle().jInstallOneInfService(
					getInfFilePath(),
					getServiceInfo().getServiceID(),
					getShortenedPath(getServiceInfo().getServiceHome()), 1);

			addStatusObject(new ServiceInstallerStatusObject(result));

			setResultCode(result); // mark the native call result

			// Only a native result of 1 counts as installed. The registry entry and the service
			// start depend on it.
			installed = (getResultCode() == WIN_API_SUCCESS);

			if (installed) {
				
				createStartOptionsRegistryEntry(getServiceInfo().getProductRegistrySubkey());
				
				startService();
				
			}

			} finally {
			// remove the temporary inf file
			deleteInfFile();
			}

		}

		else {
			
			addStatusObject(new ServiceInstallerStatusObject(GENERIC_SERVICE_INSTALL_ERROR));

			}
			
		return installed;
		
	}

}
