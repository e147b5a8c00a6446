package com.ibm.jsdt.eclipse.dbapp.ddl;

import com.ibm.icu.text.UTF16;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.eclipse.dbapp.DatabaseProjectInfo;
import com.ibm.jsdt.eclipse.dbapp.DbAppUtils;
import com.ibm.jsdt.eclipse.dbapp.GeneratorCommandRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/****************************************************************************
 * Generates the Mysql DDL using mysqldump, including foreign key constraints,
 * defaults, and not null settings.
 * 
 ****************************************************************************/
public class MysqlDdlGenerator extends GeneratorCommandRunner implements IDdlGenerator {

	private static final String copyright = "(C) Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$

	private String tmpDdlPath;

	/**
	 * @param dpi
	 */
	public MysqlDdlGenerator(DatabaseProjectInfo dpi) {
		super(dpi);
	}

	public boolean generateDdl(String sqlFileName, IProgressMonitor monitor) {
		return generateDdl(null, sqlFileName, monitor);
	}

	public boolean generateDdl(List<String> tables, String sqlFileName, IProgressMonitor monitor) {
		// set file name
		setSqlFilePath(sqlFileName);
		// delete files prior to processing
		new File(getTmpDdlPath()).delete();
		new File(getSqlFilePath()).delete();
		tables = tables == null ? new ArrayList<String>() : tables;
		// Begin building up the MYSQL command.
		StringBuilder mysqlCmd = new StringBuilder();
		mysqlCmd.append(getNormalizedTargetPath(getDatabaseProjectInfo().getBinPath(), true));
		mysqlCmd.append("mysqldump"); //$NON-NLS-1$
		mysqlCmd.append(" "); //$NON-NLS-1$
		mysqlCmd.append(remoteArg(getDatabaseProjectInfo().getDatabaseName()));
		mysqlCmd.append(" "); //$NON-NLS-1$
		mysqlCmd.append(new StringBuilder().append("-u").append(remoteArg(getDatabaseProjectInfo().getDatabaseUserId())).toString());//$NON-NLS-1$
		mysqlCmd.append(" "); //$NON-NLS-1$
		String pwdArg = new StringBuilder().append("-p").append(remoteArg(getDatabaseProjectInfo().getDatabasePassword())).toString();//$NON-NLS-1$
		// A local mysqldump gets the password in its environment (MYSQL_PWD), not on its command
		// line, where other users of the host could read it in the process list.
		if (!getDatabaseProjectInfo().isLocal()) {
			mysqlCmd.append(pwdArg);
			mysqlCmd.append(" "); //$NON-NLS-1$
		}
		mysqlCmd.append("-dRvc"); //$NON-NLS-1$ 
		mysqlCmd.append(" --add-drop-table=false");//$NON-NLS-1$
		mysqlCmd.append(getPortArg());

		Iterator<String> it = tables.iterator();
		if (it.hasNext()) {
			mysqlCmd.append(" "); //$NON-NLS-1$
			mysqlCmd.append("--tables"); //$NON-NLS-1$
		}
		while (it.hasNext()) {
			mysqlCmd.append(" "); //$NON-NLS-1$
			mysqlCmd.append(remoteArg(it.next()));
		}
		// add in the file name which is just "ddl.tmp"
		mysqlCmd.append(" "); //$NON-NLS-1$
		mysqlCmd.append(" -r "); //$NON-NLS-1$
		mysqlCmd.append(getDatabaseProjectInfo().isLocal() ? getTmpDdlPath() : TMP_DDL_FILE_NAME);

		String tmp = mysqlCmd.toString();
		logInfoMessage(UTF16.replace(tmp, pwdArg, "-p****"));
		// start the ddlGeneration and create the file in the destination target,
		DbAppUtils.writeFile(getSqlFilePath(), runDdlGeneration(mysqlCmd.toString()), false);
		if (DbAppUtils.readFile(getSqlFilePath()).length() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * This method will run the mysqldump either locally or remotely based on the install.
	 * @param mysqlCmd - command to initiate a mysqldump
	 * @return buffer containing the DDL that was generated.
	 */
	private String runDdlGeneration(String mysqlCmd) {
		int rc;
		if (getDatabaseProjectInfo().isLocal()) {
			rc = runLocalCommand(mysqlCmd, null, getEnvironmentWith("MYSQL_PWD", getDatabaseProjectInfo().getDatabasePassword()), null); //$NON-NLS-1$
			if (rc != 0) {
				logErrorMessage(getStdError());
			}
		}
		else {
			try {
				rc = runRemoteCommand(mysqlCmd);
				if (rc != 0) {
					logErrorMessage(getStdError());
				}
				getRemoteUtf8File(TMP_DDL_FILE_NAME, new File(getSystemTmpDir(), TMP_DDL_FILE_NAME).toString());
			}
			catch (Exception e) {
				logException(e);
			}
		}

		return readFile(getTmpDdlPath()).toString();
	}

	/** A value as one word of the remote shell's command line; the local command is not run through a shell. */
	private String remoteArg(String value) {
		if (getDatabaseProjectInfo().isLocal() || isWindows()) {
			return value;
		}
		return "'" + String.valueOf(value).replace("'", "'\\''") + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	private String getPortArg() {
		String portArg = "";
		String port = getDatabaseProjectInfo().getPort();
		if (port != null && !port.equals("3306")) { // if a port has been specified and it's not the default, add the parameter
			portArg = new StringBuilder(" -P").append(port).toString(); //$NON-NLS-1$
		}
		return portArg;
	}

	/**
	 * Getter method for tmpDdlPath
	 * @return String tmpDdlPath
	 */
	protected String getTmpDdlPath() {
		if (tmpDdlPath == null) {
			tmpDdlPath = new StringBuilder().append(BeanUtils.ensureTrailingSlash(BeanUtils.getShortNamePath(getSystemTmpDir()))).append(TMP_DDL_FILE_NAME).toString();
		}
		return tmpDdlPath;
	}

}
