package com.ibm.jsdt.eclipse.dbapp;

import com.ibm.jsdt.eclipse.dbapp.util.DatabaseApplicationGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Constants of the database application generator: the name rules of DB2 that the wizard's
 * validators apply, and the files the generator writes into the user programs folder.
 */
public class DbAppConstants {

    public static final String NEW_LINE = System.getProperty("line.separator"); //$NON-NLS-1$

    /** True when the workbench runs on Windows. */
    public static final boolean IS_LOCAL_WINDOWS = System.getProperty("os.name").startsWith("Windows"); //$NON-NLS-1$ //$NON-NLS-2$

    /** DB2 user names can't begin with these. */
    public static final String[] INVALID_DB2_USER_PREFIXES = {"IBM", "SQL", "SYS"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

    /** DB2 user names can't end with these. */
    public static final String[] INVALID_DB2_USER_SUFFIXES = {};

    /** Names DB2 keeps for its own groups, which a user or schema can't take. */
    public static final String[] INVALID_DB2_OBJECT_VALUES = {"ADMINS", "GUESTS", "LOCAL", "PUBLIC", "USERS"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

    /** Schemas of DB2 itself. */
    public static final String[] INVALID_DB2_SCHEMA_VALUES = {"NULLID", "SQLJ", "SYSIBMADM", "SYSPROC", "SYSTOOLS"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

    /** Libraries of IBM i itself, which can't be the schema of an application. */
    public static final String[] INVALID_DB2400_OBJECT_VALUES = {"QGPL", "QRECOVERY", "QSYS", "QTEMP", "QUSRSYS"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

    /** DB2 database names can't begin with these. */
    public static final Collection<String> INVALID_DBLUW_DB_NAME_PREFIXES = Arrays.asList("IBM", "SQL", "SYS"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

    /** The newest DB2 version the BlueBusiness Platform runs. */
    public static final double DB2_LUW_BBP_VERSION = 9.7;

    /**
     * @return the names of the files the generator writes into the user programs folder: the SQL
     *         runners, the Informix scripts, the runtime properties and the message files
     */
    public static List<String> getUserProgramFileNames() {
        List<String> names = new ArrayList<String>(Arrays.asList("Db2400SqlRunner.java", "LuwSqlRunner.java", "BbpDb2SqlRunner.java", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                "BbpDb2400SqlRunner.java", "BBPLog.java", "ifxSql.bat", "ifxSql.sh", "SqlRuntime.properties")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
        for (String suffix : DatabaseApplicationGenerator.MESSAGE_FILE_SUFFIXES) {
            names.add(DatabaseApplicationGenerator.MESSAGE_FILE_NAME_STEM + suffix + ".properties"); //$NON-NLS-1$
        }
        return names;
    }
}
