package com.ibm.jsdt.install.util;

import com.ibm.jsdt.install.main.NLSText;

import java.io.File;

/**
 * This class contains utility calls that are used to prepare license
 * information for the Launcher.
 */
public class ValidateLicenses {

	private static final String copyright = "(C) Copyright IBM Corporation 2009."; //$NON-NLS-1$

	private String licenseExtension = ""; //$NON-NLS-1$
	private String licenseDirectory = ""; //$NON-NLS-1$
	private String licenseName = ""; //$NON-NLS-1$
	private String defaultLicense = ""; //$NON-NLS-1$
	private String defaultLanguage = ""; //$NON-NLS-1$
	private String PKG = "com.ibm.jsdt.install.util"; //$NON-NLS-1$
	private String CLAS = "ValidateLicenses"; // NOSONAR //$NON-NLS-1$


	/**
	 * Constructor for ValidateLicenses
	 */
	public ValidateLicenses(String licenseDir, String defaultLicense, String defaultLanguage) {

		// One argument feeds the license name, the default license and the extension, so all three
		// describe the same file.
		setLicenseDirectory(licenseDir);
		setLicenseName(defaultLicense);
		setDefaultLicense(defaultLicense);
		setLicenseExtension(defaultLicense);
		setDefaultLanguage(defaultLanguage);
	}
	/**
	 * @return the licenseDirectory
	 */
	public String getLicenseDirectory() {
		return licenseDirectory;
	}

	/**
	 * 
	 * @param licenseDirectory the licenseDirectory to set
	 */
	private void setLicenseDirectory(String licenseDirectory) {
		this.licenseDirectory = licenseDirectory;
	}

	/**
	 * @return the licenseExtension
	 */
	public String getLicenseExtension() {
		return licenseExtension;
	}

	/**
	 * Set the license extension to the text after the last dot of the
	 * license file name.
	 */

	private void setLicenseExtension(String licenseName) {
		// Takes the text after the last dot: "license.html" gives "html". With no dot, lastIndexOf
		// is -1, so the whole name becomes the extension.
		this.licenseExtension = licenseName.substring(licenseName.lastIndexOf(".")+1); //$NON-NLS-1$
	}

	/**
	 * @return the licenseName
	 */
	public String getLicenseName() {
		return licenseName;
	}

	/**
	 *
	 * @param licenseName the licenseName to set
	 */
	private void setLicenseName(String licenseName) {
		this.licenseName = licenseName;
	}
	/**
	 * @return the defaultLicense
	 */
	public String getDefaultLicense() {
		return defaultLicense;
	}

	/**
	 *
	 * @param defaultLicense the defaultLicense to set
	 */
	private void setDefaultLicense(String defaultLicense) {
		this.defaultLicense = defaultLicense;
	}

	/**
	 * Call the NLS code to search for the NLS license. Return an empty String and log a Severe in the event
	 * the license is missing. If the license is found, return its full path name.
	 */
	public String fullPathToLicense() {
		// The license name is looked up as a file inside per-language directories under the
		// license directory.
		String licensePath = GenericUtils.findNLSDirectory(getLicenseDirectory(), getLicenseName(), getDefaultLanguage());
		File checkLicense = new File(licensePath);
		// Not-found is signalled by an empty string, never null. findNLSDirectory always returns a
		// path, so this is the only existence check on the default-language fallback.
		if (!checkLicense.exists()) {
			GenericUtils.getLogger().severe(PKG, CLAS,
					NLSText.getString(CommonConstants.LICENSE_FILE_NOT_FOUND, new String[] {licensePath}));
			// Return a blank String if the license is not found
			licensePath = "";
		}
		return licensePath;
	}

	/**
	 * Return true unless the license extension is txt.
	 */
	public boolean isHTML() {
		boolean HTMLExtension = true;
		// The compare is case-sensitive, so "TXT" or a name without a dot counts as HTML.
		if (licenseExtension.equals("txt")) {
			HTMLExtension = false;
		}
		return HTMLExtension;
	}
	/**
	 * @return the defaultLanguage
	 */
	private String getDefaultLanguage() {
		return defaultLanguage;
	}

	/**
	 * @param defaultLanguage the defaultLanguage to set
	 */
	private void setDefaultLanguage(String defaultLanguage) {
		this.defaultLanguage = defaultLanguage;
	}

}
