package com.ibm.jsdt.eclipse.dbapp.ddl;

import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.eclipse.dbapp.DatabaseProjectInfo;
import com.ibm.jsdt.eclipse.dbapp.DbAppConstants;
import com.ibm.jsdt.eclipse.dbapp.GeneratorCommandRunner;
import com.ibm.jsdt.eclipse.dbapp.util.DatabaseApplicationGenerator;
import com.ibm.jsdt.rxa.RxaHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/****************************************************************************
 * This class is tasked with generating the DDL for Informix. To generate the Informix DDL
 * it extracts an executable script from the jar and runs it either locally or
 * remotely using RXA. After running a remote script it will download
 * the ddl file.
 ****************************************************************************/
public class InformixDdlGenerator extends GeneratorCommandRunner implements IDdlGenerator {

	private static final String copyright = "(C) Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$

	public static final String WIN_DBSCHEMA_FILE_NAME = "winDbschema.bat"; //$NON-NLS-1$
	public static final String UNIX_DBSCHEMA_FILE_NAME = "unixDbschema.sh"; //$NON-NLS-1$

	private String informixBasePath;

	private String dbschemaCommand;

	private String informixServer;

	private boolean doLocalRxa;

	/**
	 * @param dpi
	 */
	public InformixDdlGenerator(DatabaseProjectInfo dpi) {
		super(dpi);
	}

	public boolean generateDdl(String sqlFileName, IProgressMonitor monitor) {
		return generateDdl(null, sqlFileName, monitor);
	}

	/**
     * * Generates Informix DDL. The vendor information is collected, we iterate through the table list and we populate
     * the schema tool command for each table. Depending on the target system the command will be handled in a different manner, if the
     * target is local then the commands are ran on the local machine, otherwise run them remotely using RXA.
     */
	public boolean generateDdl(List<String> tables, String sqlFileName, IProgressMonitor monitor) {
		// perform user check to determine if we should do a local RXA connection
		checkUserAccess();
		// Get the ddl file to be generated
		setSqlFilePath(sqlFileName);
		// clear out the file before generation
		writeFile(getSqlFilePath(), "", false);

		String dbSchemaCmd = null;
		dbschemaCommand = null;
		try {
			dbSchemaCmd = getDbschemaCommand();
		} catch (Exception e) {
			logException(e);
		}
		if (dbSchemaCmd != null) {

			List<String> cmdList = new ArrayList<String>();

			setSqlFilePath(sqlFileName);
			// build a ddl generation command per table name
			String ddlBaseParms = new StringBuilder().append(" -d ").append(getDatabaseProjectInfo().getDatabaseName()).toString(); //$NON-NLS-1$
			if (tables != null && !tables.isEmpty()) {
				for (Iterator<String> it = tables.iterator(); it.hasNext();) {
					StringBuffer idsParms = new StringBuffer();
					idsParms.append(ddlBaseParms);
					idsParms.append(" -t"); //$NON-NLS-1$
					idsParms.append(" "); //$NON-NLS-1$
					idsParms.append(it.next());
					cmdList.add(new StringBuilder().append(dbSchemaCmd).append(idsParms.toString()).toString());
				}
			}
			else {
				cmdList.add(new StringBuilder().append(dbSchemaCmd).append(ddlBaseParms).toString());
			}

			// run the dbschema command per table
			runDdlGeneration(cmdList);
			// Display any messages generated during DDL script generation
			logInfoMessage(getCommandOutput());
			//add in the begin/commit work with constraint all defered functionality.
			updateDdlForTransactionLogging();
		}

		// lets do a little error checking just incase the ddl was not created.
		if (readFile(getSqlFilePath()).length() > 0) {
			return true;
		}
		return false;

	}

	/**
     * * Runs the generated get db schema scripts either locally or remotely depending on whether the install is local.
     */
	private void runDdlGeneration(List cmdLines) {
		// local install
		if (getDatabaseProjectInfo().isLocal() && !shouldDoLocalRxa()) {
			for (Iterator<String> it = cmdLines.iterator(); it.hasNext();) {
				String tmp = it.next();
				logInfoMessage(tmp);
				runLocalCommand(tmp);
			}
		}
		else {
			try {
				// if a local RXA call then change the directory to the Generated Script directory
				if (shouldDoLocalRxa()) {
					getRemoteAccess().setCurrentDirectory(System.getProperty("java.io.tmpdir")); //$NON-NLS-1$
					// chown file
					chownLocalFile(getExtractedScriptFilePath(), getDatabaseProjectInfo().getDatabaseUserId());
					chownLocalFile(getSqlFilePath(), getDatabaseProjectInfo().getDatabaseUserId());

				}
				else {
					// remote call change directory to tmp
					getRemoteAccess().setCurrentDirectory(getRemoteAccess().getTempDir());
					if (getRemoteAccess().exists(getSqlFileName())) {
						getRemoteAccess().rm(getSqlFileName(), false, false);
					}
					// put the database specific script to remote target
					getRemoteAccess().putFile(getExtractedScriptFilePath(), null);
				}
				logInfoMessage(getRemoteAccess().getCurrentDirectory());
				if (!isWindows()) {
					getRemoteAccess().chmod(new File(getExtractedScriptFilePath()).getName(), "0755"); //$NON-NLS-1$
				}
				for (Iterator<String> it = cmdLines.iterator(); it.hasNext();) {
					String tmp = it.next();
					logInfoMessage(tmp);
					runRemoteCommand(tmp);
				}
				// pull down the results to get them locally
				if (!LocalHostChecker.isLocalMachine(getRemoteAccess().getHostname())) {
					getRemoteUtf8File(getSqlFileName(), new File(getSqlFileParentPath(), getSqlFileName()).toString());
				}
				// remove dbschema/bat script
				getRemoteAccess().rm(getScriptName(), false, false);
				extractedScriptFilePath = null;

			}
			catch (Exception e) {
				logException(e);
			}
		}
	}

	/**
     * * Appends "BEGIN WORK;" and "SET CONSTRAINTS ALL DEFERRED;" to the beginning of the generated ddl and "COMMIT WORK;" to the end
     * of the generated ddl if the transaction logging feature is enabled
     */
	private void updateDdlForTransactionLogging() {
		if (getDatabaseProjectInfo().isInformixTransactionLogging()) {
			StringBuilder newDdl = new StringBuilder();
			newDdl.append("\nBEGIN WORK;\nSET CONSTRAINTS ALL DEFERRED;\n\n");//$NON-NLS-1$ 
			newDdl.append(readFile(getSqlFilePath()));
			newDdl.append("\n\nCOMMIT WORK;\n");//$NON-NLS-1$
			writeFile(getSqlFilePath(), newDdl.toString(), false);
		}

	}

	/**
	 * This method builds our database schema command.
	 * 
	 * @return - the command string that will be used to generate our DDL script
	 */
	private String getDbschemaCommand() throws IOException {
		// If we have already generated the command just return it.
		if (dbschemaCommand == null) {
			try {
				StringBuilder sb = new StringBuilder();
				// add either the local tmpDir script or the temp remote renamed script
				sb.append(getDatabaseProjectInfo().isLocal() ? getExtractedScriptFilePath() : new File(getExtractedScriptFilePath()).getName());
				sb.append(isWindows() ? " \"" : " "); //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
				// pass the Informix directory to the script
				sb.append(getNormalizedTargetPath(getDatabaseProjectInfo().getInformixDir(), isWindows()));
				sb.append(isWindows() ? "\" " : " ");//$NON-NLS-1$//$NON-NLS-2$
				sb.append(getDatabaseProjectInfo().getInformixServer());
				sb.append(isWindows() ? ".cmd" : " " + getNormalizedTargetPath(getSqlHostsFilePath(), false)); //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$
				// add the dbschema parms
				sb.append(" "); //$NON-NLS-1$
				// if we are doing an RXA call do the ddlfile name otherwise use the full path to the directory.
				sb.append(getDatabaseProjectInfo().isLocal() ? getSqlFilePath() : getSqlFileName());
				dbschemaCommand = sb.toString();
				logInfoMessage(dbschemaCommand);
			}
			catch (Exception e) {
				logException(e);
			}
		}
		return dbschemaCommand;
	}

	/**
	 * @return Returns the informixBasePath.
	 */
	protected String getInformixBasePath() {
		return informixBasePath;
	}

	/**
	 * @param informixBasePath The informixBasePath to set.
	 */
	protected void setInformixBasePath(String informixBasePath) {
		this.informixBasePath = informixBasePath;
	}

	/**
	 * Getter method for informixServer.
	 * @return String informixServer
	 */
	protected String getInformixServer() {
		return informixServer;
	}

	/**
	 * @param informixServer The informixServer to set.
	 */
	protected void setInformixServer(String informixServer) {
		this.informixServer = informixServer;
	}

	/**
	 * Getter method for sqlHostsFilePath.
	 * @return String sqlHostsFilePath
	 */
	protected String getSqlHostsFilePath() {
		return getDatabaseProjectInfo().getInformixSqlHosts();
	}

	private String extractedScriptFilePath;

	/**
	 * Getter method for extractedScriptFilePath.
	 * @return String extractedScriptFilePath
	 */
	private String getExtractedScriptFilePath() throws IOException {
		if (extractedScriptFilePath == null) {
			String systemTemp = System.getProperty("java.io.tmpdir");//$NON-NLS-1$
			String script = getScriptName();
			File scriptFile = new File(systemTemp, script);
			DatabaseApplicationGenerator dag = new DatabaseApplicationGenerator(getDatabaseProjectInfo(), null);
			dag.createFile(scriptFile, DatabaseApplicationGenerator.class.getResourceAsStream(script));
			extractedScriptFilePath = scriptFile.toString();
			// if the target os is sun ...modify the scripts
			if (isSunOsTarget()) {
				modifySolarisScript(extractedScriptFilePath);
			}
			// chmod the scriptpath locally if on not on windows
			chmodLocalFile(extractedScriptFilePath, "0755"); //$NON-NLS-1$
			// set tag to delete the DDL script when the JVM terminates
			scriptFile.deleteOnExit();
		}
		return extractedScriptFilePath;
	}

	/**
	 * method to detmine if the remote target system is solaris.
	 * @return true if the remote target is solaris
	 */
	private boolean isSunOsTarget() {
		boolean isSun = false;
		// if not local the go ahead and check the remote
		if (!getDatabaseProjectInfo().isLocal()) {
			try {
				String osName = RxaHelper.getInstance().getCommonOsName(getRemoteAccess());
				isSun = osName.equals("sunos_x86_32") || osName.equals("sunos_x86_64") || osName.equals("sunos_sparc_32") || osName.equals("sunos_sparc_64"); //$NON-NLS-1$ //$NON-NLS-3$ //$NON-NLS-2$ //$NON-NLS-4$
			}
			catch (ConnectException e) {
				logException(e);
			}
		}
		return isSun;
	}

	/**
	 * This method will modify the solaris script from:<br>
	 * <b><code>export INFORMIXDIR=$1</code></b> <br>
	 * to <br>
	 * <b><code>INFORMIXDIR=$1; export INFORMIXDIR</b></code> <br>
	 * modifications are also made to the ServerName and SqlHosts entries
	 */
	private void modifySolarisScript(String scriptPath) {
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(readFile(scriptPath).toString().getBytes())));
		String line = null;
		StringBuilder sb = new StringBuilder();
		try {
			while ((line = bufferedReader.readLine()) != null) {
				if (line.trim().equals("export INFORMIXDIR=$1")) { //$NON-NLS-1$
					line = "INFORMIXDIR=$1; export INFORMIXDIR"; //$NON-NLS-1$
				}
				else if (line.trim().equals("export INFORMIXSERVER=$2")) { //$NON-NLS-1$
					line = "INFORMIXSERVER=$2; export INFORMIXSERVER"; //$NON-NLS-1$
				}
				else if (line.trim().equals("export INFORMIXSQLHOSTS=$3")) { //$NON-NLS-1$
					line = "INFORMIXSQLHOSTS=$3; export INFORMIXSQLHOSTS"; //$NON-NLS-1$
				}

				sb.append(line);
				sb.append("\n"); //$NON-NLS-1$
			}
			bufferedReader.close();
			BufferedWriter bw = new BufferedWriter(new FileWriter(scriptPath));
			bw.write(sb.toString());
			bw.close();
		}
		catch (Exception e) {
			logException(e);
		}
	}

	/**
	 * Get the supporting script name
	 */
	protected String getScriptName() {
		return isWindows() ? WIN_DBSCHEMA_FILE_NAME : UNIX_DBSCHEMA_FILE_NAME;
	}

	/**
	 * Changes the permissions of the specified local file if not on windows.
	 * @param file
	 * @param chmodValue
	 */
	private void chmodLocalFile(String file, String chmodValue) {
		if (!DbAppConstants.IS_LOCAL_WINDOWS) {
			runLocalCommand(new StringBuilder().append("chmod ").append(chmodValue).append(" ").append(file).toString(), null, null, null); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Perform a user/install user ID check and determine whether or not a standard RXA connection or a local RXA connection should be
	 * made.
	 */
	private void checkUserAccess() {
		// if not windows and if not running as the expected user..then do an RXA local connection
		String connectUser = "";
		// if the current user is not the databaseuserid then do a local RXA connection
		if (getDatabaseProjectInfo().isLocal()) {
			connectUser = System.getProperty("user.name"); //$NON-NLS-1$
		}
		else {
			// if this is a remote install get the user from RXA
			connectUser = getRemoteAccess() == null ? "" : getRemoteAccess().getUsername();
		}
		// check here if you the current/connect user is the not the user we are suppose to be using
		if (!getDatabaseProjectInfo().isWindows() && !connectUser.equals(getDatabaseProjectInfo().getDatabaseUserId())) {
			// create RXA access for the database user
			setRemoteAccess(getDatabaseProjectInfo().getNewDatabaseRxaAccess());
			// set local RXA to proceed for proper ddl generation
			setDoLocalRxa((getDatabaseProjectInfo().isLocal() && getRemoteAccess() != null));
		}
	}

	/**
	 * Returns the value of doLocalRxa
	 * @return - local rxa or not
	 */
	private boolean shouldDoLocalRxa() {
		return doLocalRxa;
	}

	/**
	 * Sets the value of doLocalRXA
	 */
	private void setDoLocalRxa(boolean doRxa) {
		doLocalRxa = doRxa;
	}

	/**
	 * change the owner of the specified file. only used for local installations and non windows systems
	 * @param file
	 * @param user
	 */
	private void chownLocalFile(String file, String user) {
		if (!DbAppConstants.IS_LOCAL_WINDOWS) {
			runLocalCommand(new StringBuilder().append("chown ").append(user).append(" ").append(file).toString(), null, null, null); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

}
