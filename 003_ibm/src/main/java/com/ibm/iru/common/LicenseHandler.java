package com.ibm.iru.common;

import com.ibm.jsdt.support.SupportBase;
import com.ibm.jsdt.support.SupportHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashSet;

/**
 * This class is used to handle the IRU install process. It extracts the IRU license files and readMeFirst files from the class path to the
 * product install location.
 */
public class LicenseHandler extends SupportBase {
	// Copyright notice.
	private static final String copyright = "Licensed Materials - Property of IBM\n" + "5724-F71 5724-J10\n"
			+ "(C) Copyright IBM Corp. 2004, 2005 All Rights Reserved.\n" + "US Government Users Restricted Rights "
			+ "- Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with IBM Corp.";

	private static final String RUNTIME_MESSAGES = "com.ibm.iru.message.MessagesNLS";

	// Optional sub-directory below the install location
	private String ivSubDir;

	/**
	 * This set is static, so it is shared by all instances and is built at most once.
	 */
	private static HashSet svHashFileList = null;

	private static String svFileList[] = { "readMeFirst.html", "readMeFirst_fr.html", "readMeFirst_cs.html", "readMeFirst_de.html", "readMeFirst_es.html", "readMeFirst_it.html", "readMeFirst_ja.html",
			"readMeFirst_ko.html", "readMeFirst_pl.html", "readMeFirst_pt.html", "readMeFirst_zh.html", "readMeFirst_zh_TW.html", "readMeFirst_tr.html", "IRU_License.html", "IRU_License_fr.html",
			"IRU_License_cs.html", "IRU_License_de.html", "IRU_License_es.html", "IRU_License_it.html", "IRU_License_ja.html", "IRU_License_ko.html", "IRU_License_pl.html", "IRU_License_pt.html",
			"IRU_License_zh.html", "IRU_License_zh_TW.html", "IRU_License_tr.html", "IRU_notices.html", "IRU_non_ibm_license.html" };

	/**
	 * The constructor, receiving the parms. Saves the parms, fills the file hash set and sets the message resources.
	 * 
	 * @param jarFile
	 *            String The JAR file name (no directory)
	 * @param variable
	 *            String The variable name used to look up the install location.
	 * @param logFile
	 *            String Name and path of log/trace file.
	 * @param subDir
	 *            String The optional extra folder for the directory
	 */
	public LicenseHandler(String jarFile, String variable, String logFile, String subDir) {

		super();
		ivSubDir = "";

		setJarFile(jarFile);
		setVariableName(variable);
		// setSubDir turns null into "" and ends any other value with a separator, so getSubDir can
		// be appended directly.
		setSubDir(subDir);
		setLogFileName(logFile);

		populateHashTables();

		this.setMainResources(RUNTIME_MESSAGES);
	}

	/**
	 * Create a HashSet of the file list data so we get fast search times
	 */
	private void populateHashTables() {
		if (svHashFileList == null) {
			svHashFileList = new HashSet();
			for (int i = 0; i < svFileList.length; i++) {
				svHashFileList.add(svFileList[i]);
			}
		}
	}

	/**
	 * Method that extracts a resource from the class path to the desired directory.
	 * 
	 * @param source
	 *            Entry to extract
	 * @param targetDir
	 *            Dir to copy to
	 * @return if copy OK or not (true when the entry does not exist).
	 */
	public boolean extractFile(String source, String targetDir) {
		// A resource that is not on the class path counts as success and is skipped without
		// logging.
		boolean retVal = true;

		// The leading "/" makes the lookup start at the class path root rather than this class's
		// package.
		InputStream in = this.getClass().getResourceAsStream("/" + source);
		if (in != null) {
			// targetDir must already end with a separator. For example, "/opt/iru/" + "doc/" +
			// "IRU_License.html" gives "/opt/iru/doc/IRU_License.html".
			File targetFile = new File(targetDir + source);

			FileOutputStream out = null;
			int c;
			try {
				out = new FileOutputStream(targetFile);
				while ((c = in.read()) != -1) {
					out.write(c);
				}
			} catch (Exception ex) {
				this.setMessage(getResourceString("10001", ex.toString()));
				getHelper().log(this);
				retVal = false;
			} finally {
				try {
					out.close();
				} catch (final Exception ei) {
					this.setMessage(getResourceString("10001", ei.toString()));
					getHelper().log(this);
					retVal = false;
				}
			}
		}

		return retVal;
	}

	/**
	 * Method used to extract the license and readme files to the final target.
	 * 
	 * @return retVal int (0-ok, other values-error)
	 */
	public int copyLicenseFiles() {

		SupportHelper helper = this.getHelper();

		String install = new String("");
		String variable = getVariableName();
		// The literal "NULL" is treated like a missing variable, since a command-line caller
		// cannot pass a real null.
		if (variable == null || variable.equals("") || variable.equals("NULL")) {
			// If no variable is supplied, there should be a subDir instead.
			if (getSubDir().equals("")) {
				setMessage(getResourceString("10002"));
				helper.log(this);
				return -1;
			}
		} else {
			install = helper.getIbmNsiPropValue(this);
			if (install == null || install.equals("")) {
				setMessage(getResourceString("10002"));
				helper.log(this);
				return -1;
			}
			// The value is trimmed and separator-terminated so the sub-directory can be appended
			// directly.
			install = install.trim();
			install = checkSlash(install);
		}
		// With no variable, install stays "", so the sub-directory alone is the target.
		setFileName(install + getSubDir()); // See if the directory exists
		if (!helper.fileExists(this)) {
			File newDir = new File((install + getSubDir()));
			// If the directory cannot be created, that shows up later as per-file extract
			// failures.
			newDir.mkdirs();
		}

		int retVal = 0;
		// The loop keeps going after a failure, so every file is tried; the result is -1 if any
		// file failed.
		for (int i = 0; i < svFileList.length; i++) {
			if (!extractFile(svFileList[i], install + getSubDir())) {
				setMessage(getResourceString("10004", svFileList[i] + "," + install + getSubDir()));
				getHelper().log(this);
				retVal = -1;
			}
		}
		return retVal;

	}

	/**
	 * Method used to check the location passed to make sure it ends with a file separator.
	 * 
	 * @param path -
	 *            the location
	 * @return the separator terminated path
	 */
	private String checkSlash(String path) {
		if (!path.endsWith(CommonConstants.SLASH)) {
			path = path + CommonConstants.SLASH;
		}

		return path;
	}

	/**
	 * Main is the code that runs when used from the command line.
	 * 
	 * <pre>
	 * The following parms are passed:
	 * 0: JAR file (no directory)
	 * 1: variable name used to look up the install location
	 * 2: location of the log file
	 * 3: directory to install these readme and license files  (optional)
	 * 
	 * Note: if no variable name is supplied, the sub-directory alone is used as the target.
	 * </pre>
	 * 
	 * @param args
	 *            parms
	 */
	public static void main(String[] args) {
		LicenseHandler handleLicense = null;
		int retVal = 0;

		// Exit status is 0 on success, 1 on a wrong argument count, and -1 when the copy fails.
		if (args.length == 4) {
			handleLicense = new LicenseHandler(args[0], args[1], args[2], args[3]);
		} else if (args.length == 3) {
			handleLicense = new LicenseHandler(args[0], args[1], args[2], null);
		} else {
			retVal = 1;
		}

		if (retVal == 0) {
			retVal = handleLicense.copyLicenseFiles();
		}

		System.exit(retVal);
	}

	/**
	 * Method to get the sub-directory if one exists
	 * 
	 * @return String, the subDir name which has the directory path, if one was supplied
	 */
	public String getSubDir() {
		return ivSubDir;
	}

	/**
	 * Method to set the sub-dir
	 * 
	 * @param data
	 *            String to set as of the sub-dir name
	 */
	public void setSubDir(String data) {
		if (data == null) {
			data = "";
		} else if (!data.equals("")) {
			data = data.trim();
			data = checkSlash(data);
		}
		ivSubDir = data;
	}

}
