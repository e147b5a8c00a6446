package com.ibm.jsdt.eclipse.dbapp.ddl;

import com.ibm.as400.access.AS400;
import com.ibm.jsdt.eclipse.dbapp.DatabaseProjectInfo;
import com.ibm.jsdt.eclipse.dbapp.DbAppPluginBase;
import com.ibm.jsdt.eclipse.dbapp.DbAppUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * This class will generate the DDL for an existing DB2 400 database. It
 * requires a connection to the database as part of the DatabaseProjectInfo
 * object.
 */
public class Db2400DdlGenerator extends DbAppPluginBase implements IDdlGenerator {
	private static final String copyright = "(C) Copyright Example Software 2007, 2008.";

	private static final int TABLES = 0;
	private static final int INDEXES = 1;
	private static final int VIEWS = 2;
	private static final int PROCEDURES = 3;
	private static final int ALIASES = 4;
	private static final int UDTS = 5;
	private static final int SCHEMA = 6;

	private static final Pattern FK_PATTERN = Pattern.compile("(?s)ALTER\\s+TABLE[^;]+?ADD\\s+CONSTRAINT[^;]+?FOREIGN\\s+KEY[^;]+?REFERENCES\\s+[^;]+;");

	public final static Pattern CREATE_PROCEDURE_PATTERN = Pattern.compile("CREATE\\s+PROCEDURE\\s+.*?", Pattern.CASE_INSENSITIVE);
	public final static Pattern SET_PATH_PATTERN = Pattern.compile("SET\\s+PATH\\s+.*?", Pattern.CASE_INSENSITIVE);

	public final static Pattern RENAME_LINE = Pattern.compile("(\\s|;|^)RENAME\\s+(TABLE|INDEX|VIEW).*?", Pattern.CASE_INSENSITIVE);
    public final static Pattern RENAME_STATEMENT = Pattern.compile("(?s)(\\s+?|\\s?;\\s?|\\r\\n|\\n|\\r|\\u0085|\\u000C|\\u2028|\\u2029|^)RENAME\\s+(TABLE|INDEX|VIEW).*?;",
    		Pattern.CASE_INSENSITIVE);


    private static final Pattern CREATE_ALTER_PATTERN = Pattern.compile("(?s)(?=(CREATE\\s+|ALTER\\s+))");

	private Connection databaseConnection;

	private boolean includeDropStatements;

	private String currentObjectType;

	private String schemaName;

	private String currentObjectName;


	private StringBuilder tableBuffer;

	private StringBuilder foreignKeyBuffer;

	private StringBuilder triggerBuffer;

	private StringBuilder aliasBuffer;

	private StringBuilder udtBuffer;

	private StringBuilder schemaBuffer;

	private int currentDdlType;

	private Map<String, DdlTable> viewMap;

	private Map<String, String> viewStatementMap;

	private LinkedHashSet<String> indexStatements;

	private LinkedHashSet<String> procedureStatements;

	private AS400 as400;

	/**
	 * Constructor sets the connection and other state from the
	 * DatabaseProjectInfo. Also, it attempts to create the
	 * DB2 400 stored procedure that is used to access the API
	 * to generate the DDL.
	 *
	 * @param ci
	 *            DatabaseProjectInfo object with connection and
	 *            other state info.
	 */
	public Db2400DdlGenerator(final DatabaseProjectInfo ci) {
		super();
		setSchemaName(ci.getSchema());
		setAs400(new AS400(ci.getHostName(), ci.getUserId(), ci.getPassword()));
		setDatabaseConnection(ci.getJdbcConnection());
		setSchemaName(ci.getSchema());
		createStoredProcedure();
	}

	/**
	 * Generates the DDL for all objects in the schema using the DB2 400 API
	 * <LI>Use the existing JDBC connection to DB2/400
	 * <LI>Call the QIWS stored procedure to generate the DDL
	 * <LI>Retrieve the DDL from the result set
	 * <LI>Write the collected DDL to the output file
	 *
	 * @param sqlFileName
	 *            name of output file
	 * @param monitor
	 *            progress monitor for long running job
	 *
	 * @return true if the output file is not empty
	 */
	@Override
	public boolean generateDdl(final String sqlFileName, final IProgressMonitor monitor) {

		setSqlFilePath(sqlFileName);

		// Table iterator
		Iterator<DdlTable> dit;

		// Alias iterator
		Iterator<DdlTable> ait;

		// View iterator
		Iterator<DdlTable> vit;

		// Array of "collection" objects
		ArrayList<DdlTable> views = new ArrayList<DdlTable>();
		ArrayList<DdlTable> ddlTables = new ArrayList<DdlTable>();
		ArrayList<DdlTable> aliases = new ArrayList<DdlTable>();

		try {
			final ResultSet tables = getDatabaseConnection().getMetaData().getTables(null, getSchemaName(), "%", null);

			while (tables.next()) {
				DdlTable dt = new DdlTable(tables, getDatabaseConnection().getMetaData(), true);
				if (dt.isRegularTable()) {
					ddlTables.add(dt);
				} else if (dt.isView() && !dt.getTableName().startsWith("SYS")) {
					views.add(dt);
					// Put all views in a map to order and sort.
					getViewMap().put(dt.getTableName(), dt);
				} else if (dt.isAlias()) {
					aliases.add(dt);
				}
			}
			tables.close();
		} catch (Exception ex) {
			logException(ex);
		}

		// Set the type of object generated.
		setCurrentDdlType(TABLES);
		dit = ddlTables.iterator();

		while (dit.hasNext()) {
			DdlTable tmpDt = dit.next();
			setCurrentObjectName(tmpDt.getTableName());
			generate(tmpDt.getTableName(), tmpDt.getTableType());
		}

		// Set the type of object generated.
		setCurrentDdlType(INDEXES);
		dit = ddlTables.iterator();

		while (dit.hasNext()) {
			DdlTable tmpDt = dit.next();
			setCurrentObjectName(tmpDt.getTableName());
			generateIndexDdl(tmpDt.getTableName().replaceAll("^\"|\"$", ""));
		}

		// Set the type of object generated.
		setCurrentDdlType(VIEWS);
		vit = views.iterator();

		// Generate all the view DDL
		while (vit.hasNext()) {
			DdlTable tmpDt = vit.next();
			setCurrentObjectName(tmpDt.getTableName());
			generate(tmpDt.getTableName(), "VIEW");
		}

		// Set the type of object generated.
		setCurrentDdlType(ALIASES);
		ait = aliases.iterator();

		// Generate all the alias DDL
		while (ait.hasNext()) {
			DdlTable tmpDt = ait.next();
			setCurrentObjectName(tmpDt.getTableName());
			generate(tmpDt.getTableName(), "ALIAS");
		}

		// Set the type of object generated.
		setCurrentDdlType(UDTS);
		try {
			final ResultSet udts = getDatabaseConnection().getMetaData().getUDTs(null, getSchemaName(), "%", new int[] { Types.DISTINCT });

			while (udts.next()) {
				setCurrentObjectName(udts.getString("TYPE_NAME"));
				generate(udts.getString("TYPE_NAME"), "TYPE");
			}
			udts.close();
		} catch (Exception ex) {
			logException(ex);
		}

		// Set the type of object generated.
		setCurrentDdlType(PROCEDURES);
		try {
			// Get the procs
			final ResultSet procs = getDatabaseConnection().getMetaData().getProcedures(null, getSchemaName(), "%");

			while (procs.next()) {
				setCurrentObjectName(procs.getString("PROCEDURE_NAME"));
				generate(procs.getString("PROCEDURE_NAME"), "PROCEDURE");
			}
			procs.close();
		} catch (Exception ex) {
			logException(ex);
		}

		writeDdlFile();

		if (DbAppUtils.readFile(getSqlFilePath()).length() > 0) {
			return true;
		}

		return false;
	}

	/**
	 * Overload method generates the DDL for a list of tables in a schema
	 *
	 * @param tables
	 *            list of table names
	 * @param sqlFileName
	 *            file name of ddl result
	 * @param monitor
	 *            progress monitor
	 */
	@Override
	public boolean generateDdl(final List<String> tables, final String sqlFileName, final IProgressMonitor monitor) {

		setSqlFilePath(sqlFileName);

		Iterator<String> it = tables.iterator();
		while (it.hasNext()) {
			String tmp = it.next();
			if (tmp.equals(tmp.toUpperCase()) || tmp.startsWith("\"")) {
			} else {
				tmp = "\"" + tmp + "\"";
			}

			// Set the type of object generated.
			setCurrentDdlType(TABLES);
			generate(tmp, "TABLE");
			// Set the type of object generated.
			setCurrentDdlType(INDEXES);
			generateIndexDdl(tmp.replaceAll("^\"|\"$", ""));
		}

		writeDdlFile();

		if (DbAppUtils.readFile(getSqlFilePath()).length() > 0) {
			return true;
		}

		return false;
	}

	private StringBuilder formatStatement(String statement) {
			if (statement == null) {
				// Prevent NPE problems.
				statement = "";
			} else {
	            statement = statement.trim();
			}

			StringBuilder sb = new StringBuilder("\n");
			String[] lines = statement.split("\\r\\n|\\n|\\r|\\u0085|\\u000C|\\u2028|\\u2029");

			for (int i = 0; i < lines.length; i++) {

				if (i > 0) {
					sb.append(" ");
				}

				sb.append(lines[i]);
				sb.append("\n");
			}
			return sb;
	}

	private void cacheOutput(final StringBuilder sqlSb) {
		if (getCurrentDdlType() == TABLES) {
			getTableBuffer().append(sqlSb);
		} else if (getCurrentDdlType() == INDEXES) {
			// The set keeps each index statement only once.
			getIndexStatements().add(sqlSb.toString());
		} else if (getCurrentDdlType() == VIEWS) {
			cacheViewInfo(getCurrentObjectName(), sqlSb.toString());
		} else if (getCurrentDdlType() == PROCEDURES) {
			getProcedureStatements().add(sqlSb.toString());
		} else if (getCurrentDdlType() == ALIASES) {
			getAliasBuffer().append(sqlSb);
		} else if (getCurrentDdlType() == UDTS) {
			getUdtBuffer().append(formatStatement(sqlSb.toString()));
		} else if (getCurrentDdlType() == SCHEMA) {
			getSchemaBuffer().append(formatStatement(sqlSb.toString()));
		}
	}

	/**
	 * Method generates the DDL for each index of the given table.
	 *
	 * @param table
	 *            String table name
	 */
	private void generateIndexDdl(final String table) {
		try {
			setCurrentDdlType(INDEXES);

			ResultSet ixs = getDatabaseConnection().getMetaData().getIndexInfo(null, getSchemaName(), table, false, true);

			while (ixs.next()) {
				try {
					generate(ixs.getString("INDEX_NAME"), "INDEX");
				} catch (SQLException ex) {
					// Nothing to do. Skip entries whose index name can't be read.
				}
			}
			ixs.close();
		} catch (Exception ex) {
			logException(ex);
		}
	}

	/**
	 * Method drives the DDL generation by calling the API with the required
	 * parms.
	 *
	 * @param objectName
	 *            name of object for ddl generation
	 * @param type
	 *            type of the object
	 */
	private void generate(String objectName, final String type) {
		setCurrentObjectType(type);

		if (objectName != null) {
			if (objectName.indexOf(" ") != -1) {
				objectName = "\"" + objectName + "\"";
			}
		}

		cacheOutput(executeCallableStatement(buildCallableStatement(objectName, type)));

	}

	private CallableStatement buildCallableStatement(final String objectName, final String type) {
		CallableStatement cstmt = null;
		try {
			cstmt = getDatabaseConnection().prepareCall("{CALL QIWS.QZDGDBGS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			cstmt.setString(1, "01");
			cstmt.setString(2, "");
			cstmt.setString(3, "");
			cstmt.setString(4, "");
			cstmt.setString(5, "1");
			cstmt.setString(6, "1");
			cstmt.setString(7, "ISO");
			cstmt.setString(8, "-");
			cstmt.setString(9, "ISO");
			cstmt.setString(10, ":");
			cstmt.setString(11, ".");
			cstmt.setString(12, "0");
			cstmt.setString(13, "SQL");

			cstmt.setString(14, "0");
			cstmt.setString(15, "0");
			if (shouldIncludeDropStatements()) {
				cstmt.setString(16, "1");
			} else {
				cstmt.setString(16, "0");
			}

			cstmt.setString(17, "000");
			cstmt.setString(21, "1");
			cstmt.setString(22, "1");
			cstmt.setString(23, "1");

			cstmt.setString(18, "0");
			cstmt.setString(19, "00001");

			cstmt.setString(20, objectName + '\0' + getSchemaName() + '\0' + type + '\0');
		} catch (Exception ex) {
			logException(ex);
		}
		return cstmt;
	}

	/**
	 * @param cstmt
	 *            prepared call of the DDL generation procedure
	 * @return the DDL text returned by the procedure
	 */
	private StringBuilder executeCallableStatement(CallableStatement cstmt) {

		StringBuilder sqlSb = new StringBuilder();

		if (cstmt == null) {
			return sqlSb;
		}
		ResultSet rs = null;
		try {
			rs = cstmt.executeQuery();

			while (rs.next()) {
				int startOfCopy = 0; // start of the next chunk to check for CR
				String bufferWithout0d = null; // record text collected without CR characters
				String rec = rs.getString(3); // Fetch a record

				int lastBlank; // last non-blank character in a record
				// If it's trailing blanks, then read the last non-blank char
				// recorded.
				for (lastBlank = rec.length() - 1; lastBlank >= 0; lastBlank--) {
					if (!(rec.charAt(lastBlank) == ' ')) {
						break;
					}
				}

				// if there are at least two trailing blanks
				if (lastBlank < rec.length() - 2) {
					// Then last non-space char was at lastBlank
					// substring removes trailing blanks, but uses half-open
					// interval.
					rec = rec.substring(0, lastBlank + 1);
				}

				for (int x = 0; x < lastBlank; x++) {
					if (rec.charAt(x) == '\r') {
						// Copy the buffer up to the 0D character
						if (startOfCopy == 0) {
							bufferWithout0d = rec.substring(startOfCopy, x);
						} else {
							bufferWithout0d += rec.substring(startOfCopy, x);
						}
						// The start of the next segment will be after the 0D
						startOfCopy = x + 1;
					}
				}
				// Take the whole thing
				if (startOfCopy == 0) {
					bufferWithout0d = rec.substring(startOfCopy);
				} else {
					// Wrap things up by bringing in the fragment after the last
					// 0D character
					bufferWithout0d += rec.substring(startOfCopy);
				}
				sqlSb.append(bufferWithout0d);
			}

			// Reset the stored procedure parameters.
			cstmt.setString(5, "0");
			cstmt.setString(18, "0");

			cstmt.close();
			cstmt = null;

			return sqlSb;
		} catch (SQLException ex) {
			if (!getCurrentObjectType().equals("INDEX")) {
				logException(ex);
			}
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
				if (cstmt != null) {
					cstmt.close();
				}
			} catch (SQLException ex) {
				// Nothing to do.
			}
		}

		return sqlSb;
	}

	private void setDatabaseConnection(final Connection con) {
		databaseConnection = con;
	}

	/**
	 * Returns the current JDBC connection
	 *
	 *
	 * @return Connection JDBC connection object
	 */
	protected Connection getDatabaseConnection() {
		return databaseConnection;
	}

	protected boolean shouldIncludeDropStatements() {
		return includeDropStatements;
	}

	protected void setIncludeDropStatements(final boolean includeDropStatements) {
		this.includeDropStatements = includeDropStatements;
	}

	// Create the proc for the API - note it might already exist
	private void createStoredProcedure() {
		try {
			final String crtprocedure = "CREATE PROCEDURE QIWS.QZDGDBGS ( IN P1 CHAR (2), "
					+ " IN P2 CHAR(10), " + " IN P3 CHAR (10), " + " IN P4 CHAR (10), "
					+ " IN P5 CHAR (1), " + " IN P6 CHAR (1), " + " IN P7 CHAR (3), "
					+ " IN P8 CHAR (1), " + " IN P9 CHAR (3), " + " IN P10 CHAR (1), "
					+ " IN P11 CHAR (1), " + " IN P12 CHAR (1), " + " IN P13 CHAR (3), "
					+ " IN P14 CHAR (1), " + " IN P15 CHAR (1), " + " IN P16 CHAR (1), "
					+ " IN P17 CHAR (3), " + " IN P18 CHAR (1), " + " IN P19 CHAR (5), "
					+ " IN P20 CHAR (220), " + " IN P21 CHAR (1), " + " IN P22 CHAR (1), "
					+ " IN P23 CHAR (1) ) " + " RESULT SET 1 EXTERNAL NAME QIWS.QZDGDBGS" + " LANGUAGE C"
					+ " PARAMETER STYLE GENERAL";
			Statement stmt = getDatabaseConnection().createStatement();
			try {
				stmt.execute(crtprocedure);
			} finally {
				stmt.close();
			}
		} catch (SQLException ex) {
			// Catch and forget. This proc may exist from a previous run.
		} catch (Exception ex) {
			logException(ex);
		}
	}

    private void writeDdlFile() {
        writeDdlString("", false);

		appendDdlFile(getSchemaBuffer().toString());

		appendDdlFile(getUdtBuffer().toString());

		appendDdlFile(processTableBuffer().toString());

		appendDdlFile(getAliasBuffer().toString());

		appendDdlFile(processIndexBuffer().toString());

		appendDdlFile(processViewBuffer().toString());

		appendDdlFile(getForeignKeyBuffer().toString());

		appendDdlFile(processProcedureBuffer().toString());

		appendDdlFile(getTriggerBuffer().toString());

		// Handle Rename commands
		adjustRenameStatements();
	}

	private StringBuilder processIndexBuffer() {
        StringBuilder indexSb = new StringBuilder();
		Iterator<String> it = getIndexStatements().iterator();

		while (it.hasNext()) {
			indexSb.append(formatStatement(it.next()));
		}

		return indexSb;
	}

	private StringBuilder processProcedureBuffer() {
        StringBuilder sb = new StringBuilder();
		Iterator<String> it = getProcedureStatements().iterator();

		while (it.hasNext()) {
			sb.append("\n");
			String tmp = it.next();
			if (tmp == null) {
				tmp = "";
			}

			tmp = tmp.trim();
            List<String> lines = Arrays.asList(tmp.split("\\r\\n|\\n|\\r|\\u0085|\\u000C|\\u2028|\\u2029"));

			for (String line : lines) {
				if (SET_PATH_PATTERN.matcher(line).matches() || CREATE_PROCEDURE_PATTERN.matcher(line).matches()) {
					sb.append(line.trim());
				} else {
					sb.append(" ");

					sb.append(line);
				}
				sb.append("\n");
			}
		}
		return sb;
	}

	private StringBuilder processViewBuffer() {
        StringBuilder viewSb = new StringBuilder();
        ViewSorter sorter = new ViewSorter(new ArrayList<DdlTable>(getViewMap().values()));
		List<String> sortedViews = sorter.runSort();

		if (sorter.hasCyclicKeys()) {
			logInfoMessage(getResourceString("dbapp_view_cycles_found", new String[] { sorter.getCylicKeyTableString() }));
		}

		Iterator<String> it = sortedViews.iterator();

		while (it.hasNext()) {
			viewSb.append(formatStatement(getViewStatementMap().get(it.next())));
		}
		return viewSb;
	}

	private StringBuilder processTableBuffer() {
        List<String> tableStats = Arrays.asList(FK_PATTERN.split(getTableBuffer().toString()));
        StringBuilder tablesTriggers = new StringBuilder();
		Iterator<String> tableStatIt = tableStats.iterator();

		while (tableStatIt.hasNext()) {
            String tmp = (tableStatIt.next()).trim();
			if (tmp.length() > 0) {
				tablesTriggers.append(tmp);
			}
		}

		Matcher matcher = FK_PATTERN.matcher(getTableBuffer().toString());
		while (matcher.find()) {
            String tmp = matcher.group().trim();
			getForeignKeyBuffer().append(formatStatement(tmp));
			getForeignKeyBuffer().append("\n");
		}

        List<String> ttList = Arrays.asList(CREATE_ALTER_PATTERN.split(tablesTriggers));
        StringBuilder tablesSb = new StringBuilder();

		Iterator<String> it = ttList.iterator();

		while (it.hasNext()) {
            String tmp = it.next().trim();

			if (tmp.startsWith("CREATE TRIGGER")) {
				getTriggerBuffer().append(formatStatement(tmp));
				getTriggerBuffer().append("\n");
			} else {
				tablesSb.append(formatStatement(tmp));
				tablesSb.append("\n");
			}
		}
		return tablesSb;
	}

	private void appendDdlFile(final String st) {
		writeDdlString(st, true);
	}

	private void writeDdlString(final String st, final boolean append) {
		FileWriter fileWriter = null;
		try {
			fileWriter = new FileWriter(getSqlFilePath(), append);
			BufferedWriter writer = new BufferedWriter(fileWriter);
			writer.write(st);
			writer.close();
		} catch (Exception e) {
			logException(e);
		} finally {
			if (fileWriter != null) {
				try {
					fileWriter.close();
				} catch (Exception e) {
					// Nothing to do.
				}
			}
		}
	}

	/**
	 * @return String current object type
	 */
	protected String getCurrentObjectType() {
		return currentObjectType;
	}

	/**
	 * @param currentObjectType
	 *            String set type of object being generated
	 */
	protected void setCurrentObjectType(final String currentObjectType) {
		this.currentObjectType = currentObjectType;
	}

	protected String getSchemaName() {
		return schemaName;
	}

	protected void setSchemaName(final String schema) {
		this.schemaName = schema;
	}

	private int getCurrentDdlType() {
		return currentDdlType;
	}

	private void setCurrentDdlType(final int currentDdlType) {
		this.currentDdlType = currentDdlType;
	}

	private StringBuilder getTableBuffer() {
		if (tableBuffer == null) {
			tableBuffer = new StringBuilder();
		}
		return tableBuffer;
	}

	private StringBuilder getForeignKeyBuffer() {
		if (foreignKeyBuffer == null) {
			foreignKeyBuffer = new StringBuilder();
		}
		return foreignKeyBuffer;
	}

	private StringBuilder getTriggerBuffer() {
		if (triggerBuffer == null) {
			triggerBuffer = new StringBuilder();
		}
		return triggerBuffer;
	}

	private StringBuilder getAliasBuffer() {
		if (aliasBuffer == null) {
			aliasBuffer = new StringBuilder();
		}
		return aliasBuffer;
	}

	private StringBuilder getUdtBuffer() {
		if (udtBuffer == null) {
			udtBuffer = new StringBuilder();
		}
		return udtBuffer;
	}

	private StringBuilder getSchemaBuffer() {
		if (schemaBuffer == null) {
			schemaBuffer = new StringBuilder();
		}
		return schemaBuffer;
	}

	private String getCurrentObjectName() {
		return currentObjectName;
	}

	private void setCurrentObjectName(final String currentObjectName) {
		this.currentObjectName = currentObjectName;
	}

	private void cacheViewInfo(final String viewName, final String viewDdl) {
		getViewStatementMap().put(viewName, viewDdl);
		Pattern fromP = Pattern.compile("(?s)" + Pattern.quote(getSchemaName()) + "(\\.)" + ".+?" + "(\\s|\n|\r|\r\n|\\z)");
		try {
			List<String> importedReferences = new ArrayList<String>();
			if (viewDdl.indexOf("FROM") != -1) {
                List<String> blocks = Arrays.asList(viewDdl.split("FROM"));
				if (blocks.size() > 1) {
                    Matcher matcher = fromP.matcher(blocks.get(1));
					while (matcher.find()) {
						String tmp = matcher.group();
						tmp = tmp.substring(tmp.indexOf(".") + 1);
						importedReferences.add(tmp.trim());
					}
				}
			}

			(getViewMap().get(viewName)).addImportedReferences(importedReferences);
		} catch (Exception ex) {
			logException(ex);
		}
	}

	private Map<String, DdlTable> getViewMap() {
		if (viewMap == null) {
			viewMap = new HashMap<String, DdlTable>();
		}
		return viewMap;
	}

	private Map<String, String> getViewStatementMap() {
		if (viewStatementMap == null) {
			viewStatementMap = new HashMap<String, String>();
		}
		return viewStatementMap;
	}

	private LinkedHashSet<String> getIndexStatements() {
		if (indexStatements == null) {
			indexStatements = new LinkedHashSet<String>();
		}
		return indexStatements;
	}

	private LinkedHashSet<String> getProcedureStatements() {
		if (procedureStatements == null) {
			procedureStatements = new LinkedHashSet<String>();
		}
		return procedureStatements;
	}

	private AS400 getAs400() {
		return as400;
	}

	private void setAs400(final AS400 as400) {
		this.as400 = as400;
	}

	private void adjustRenameStatements() {
		try {
			String contents = DbAppUtils.readFile(getSqlFilePath()).toString();
        	Matcher matcher = RENAME_STATEMENT.matcher(contents);
			if (matcher.find()) {
            	StringBuilder sb = new StringBuilder();
            	String line = "";
	    		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(contents.getBytes())));
        		while ((line = bufferedReader.readLine()) != null) {
            		matcher = RENAME_LINE.matcher(line);
            		if (matcher.find()) {
            			line = line.replaceFirst("((RENAME|rename)\\s)", "\nRENAME ");
            		}
            		sb.append(line);
            	    sb.append("\n");
            	}
            	DbAppUtils.writeFile(getSqlFilePath(), sb.toString(), false);
			}
		} catch (Exception ex) {
			logException(ex);
		}
	}
}
