package com.ibm.jsdt.eclipse.dbapp.ddl;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.eclipse.dbapp.DatabaseProjectInfo;
import com.ibm.jsdt.eclipse.dbapp.DbAppUtils;
import com.ibm.jsdt.eclipse.dbapp.GeneratorCommandRunner;
import com.ibm.jsdt.eclipse.dbapp.MessageInfo;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * This class uses the Db2look command to create the DDL for Db2 LUW
 */
public class Db2LuwDdlGenerator extends GeneratorCommandRunner implements IDdlGenerator {

    public static final String copyright = "(C) Copyright IBM Corporation 2007, 2008."; //$NON-NLS-1$
    
    /** This constant represents the marker that identifies create procedure statements in the db2look output */
    private final static Pattern CREATE_FUNCTION_OR_PROCEDURE_PATTERN = Pattern.compile("(?s)SET CURRENT SCHEMA\\s?=.*?;(\\n|\\r|\\r\\n)" //$NON-NLS-1$
            + "SET CURRENT PATH\\s?=.*?;(\\n|\\r|\\r\\n)" //$NON-NLS-1$
            + "CREATE\\s+(FUNCTION|PROCEDURE).*?;\\s*(\\n|\\r|\\r\\n)"); //$NON-NLS-1$

    /** This is the text that has to be added to the tail of the db2lookResult to terminate the statement */
    public static final String TERMINATE_STATEMENT = "\n\nCOMMIT WORK;\n\nCONNECT RESET;\n\nTERMINATE;\n\n"; //$NON-NLS-1$
    
    /** This constant represents the marker that identifies the end of a db2look statement */
    private final static Pattern TERMINATE_PATTERN = Pattern.compile("(?s)COMMIT WORK;\\s+CONNECT RESET;\\s+TERMINATE;\\s+"); //$NON-NLS-1$

    /** This constant represents the marker that identifies the create schema statement in the db2look output */
    private final static Pattern CREATE_SCHEMA_PATTERN = Pattern.compile("(\\n|\\r|\\r\\n|^)CREATE\\s+SCHEMA\\s+.*?\\s?[\\n\\r]+", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$

    /** Detects a dash-dash comment */
    private static final Pattern DASH_COMMENT = Pattern.compile("^--.*$",Pattern.CASE_INSENSITIVE); //$NON-NLS-1$

    /** Detects a SQL code */
    private static final Pattern SQL_CODE_REGEX = Pattern.compile("^SQL[0-9]+.*?",Pattern.CASE_INSENSITIVE); //$NON-NLS-1$

    /** the db2look command */
    private String db2lookCommand;

    /** the table space information */
    private List<String> tablespaces;
    
    /**
     * Constructor
     * @param dpi the db project info required to generate the DDL
     * @pre dpi != null
     */
    public Db2LuwDdlGenerator(DatabaseProjectInfo dpi){
        super(dpi);
    }

    /** 
     * This method will create the appropriate DDL for the Db2 LUW database and write it to a file.  It will concatenate the following into the following order:
     * - db2look
     * - custom Db2 statements (not db2look commands)
     * 
     * @param sqlFileName Name of file (full path) to write output of db2look
     * @param monitor Progress reporter for this method
     * @return true if the requested DDL was successfully generated
     * @pre sqlFileName != null
     */
    public boolean generateDdl(String sqlFileName, IProgressMonitor monitor)   {
        return generateDdl( null, sqlFileName, monitor);
    }
    
    /**
     * This method will create the appropriate DDL for the Db2 LUW database and write it to a file.
     * 
     * @param tables not used by this generator; the selected tables are taken from the project info.
     * @param sqlFileName Name of file (full path) to write output of db2look
     * @param monitor Progress reporter for this method
     * @return true if the requested DDL was successfully generated
     * @pre sqlFileName != null
     */
    public boolean generateDdl(List<String> tables, String sqlFileName, IProgressMonitor monitor)   {
        boolean ok = false;
        this.setSqlFilePath(sqlFileName); // Set the filename

        // Delete the file if it exists so that db2look will create it anew
        File sqlFile = new File(this.getSqlFilePath());
        sqlFile.delete();

        // Construct the full command and run it.
        StringBuilder db2LookInvocation = new StringBuilder();
        db2LookInvocation.append(this.getDb2lookCommand()).append(getDb2LookParms());
        
        String tmp = runDdlGeneration(db2LookInvocation.toString());
        if (tmp != null && !tmp.equals("")){ //$NON-NLS-1$
            ok = true;
            
            StringBuilder sb = new StringBuilder(tmp);
            
            DbAppUtils.writeFile(this.getSqlFilePath(),sb.toString(),false);
            
            // Now add custom statements, then the terminator

            String customStatements;
            
            if ((customStatements = getCustomStatements()) != null) {
                DbAppUtils.writeFile(this.getSqlFilePath(),
                        customStatements, true);
            }
            
            DbAppUtils.writeFile(this.getSqlFilePath(), 
                                 TERMINATE_STATEMENT,
                                 true);
        } else {
            ok = false;
            if (this.getDatabaseProjectInfo().isDb2GenerateBasicDdl()) {
                this.addMessageInfo(new MessageInfo(this.getResourceString("dbapp_db2look_custom_hint"),0,this.getResourceString("dbapp_ddl_title"))); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        
        return ok;
    }

    /**
     * Get the custom statements that the user may have added
     * 
     * @return the custom statements if any, otherwise <code>null</code>.
     */
    private String getCustomStatements() {
        
        String statements = this.getDatabaseProjectInfo().getCustomDb2Statements();
        if(statements!= null && !statements.equals("")){ //$NON-NLS-1$
            return statements;
        }
        else{
            return null;
        }
    }
    
    /**
     * This method constructs the db2look parameters for the given platform.
     * 
     * @return the db2look parms
     */
    private String getDb2LookParms() {
        StringBuffer db2lookParms = new StringBuffer();
        
        String parms = this.getDatabaseProjectInfo().isDb2GenerateBasicDdl() ? 
                this.getDefaultDb2LookCommand().getPlainCommand().replaceFirst("db2look","") : //$NON-NLS-1$ //$NON-NLS-2$
                this.getDatabaseProjectInfo().getCustomDb2LookCommand().getPlainCommand().replaceFirst("db2look",""); //$NON-NLS-1$ //$NON-NLS-2$

        db2lookParms.append(parms.trim());
        
        return db2lookParms.toString();
    }
    
    /**
     * Get the default db2 look command, constructed from project info
     * 
     * @return the default db2 look command, never <code>null</code>.
     */
    private Db2LookCommand getDefaultDb2LookCommand() {
        
        DatabaseProjectInfo dpi = this.getDatabaseProjectInfo();
        
        return new Db2LookCommand(dpi.getDatabaseName(), dpi.getDatabaseUserId(), dpi.getDatabasePassword(), dpi.getSchema(), false, dpi.getSelectedDdlTables()); 
    }
    
    /**
     * @see com.ibm.jsdt.eclipse.dbapp.ddl.IDdlGenerator#getUnsortedDdlTables(java.util.List)
     */
    public List<DdlTable> getUnsortedDdlTables(List<String> tables) {
        
        List<DdlTable> ddlTables = new ArrayList<DdlTable>();
        
        ResultSet tableSet = null;
        try{
            tableSet = this.getJdbcConnection().getMetaData().getTables(null, this.getDatabaseProjectInfo().getSchema(), "%", null); //$NON-NLS-1$
        
            while(tableSet.next()){
                DdlTable dt = new DdlTable(tableSet, this.getJdbcConnection().getMetaData());
                if(dt.isRegularTable()){
                    if(tables.contains(dt.getTableName())){
                        ddlTables.add(dt);
                    }
                }
            }
            
        }catch(Exception ex){
            logException(ex);
        }finally{
            if(tableSet != null){
                try{
                    tableSet.close();
                }catch(Exception e){
                    logException(e);
                }
            }
        }
        
        return ddlTables;
    }
    
    /**
     * Get the JDBC connection from the database project info
     * @return java.sql.Connection
     */
    protected Connection getJdbcConnection(){
        return this.getDatabaseProjectInfo().getJdbcConnection();
    }

    /**
     * This method runs the DDL generation command, locally or remotely, and reports any errors.
     * 
     * @param cmd the db2look command to run
     * @return the re-ordered DDL produced by the command
     */
    private String runDdlGeneration(String cmd){
        logInfoMessage((new Db2LookCommand(cmd,true)).getMaskedCommand());
        String localTmpDdlPath = BeanUtils.ensureTrailingSlash(BeanUtils.getShortNamePath(this.getSystemTmpDir())) + "ddl.tmp"; //$NON-NLS-1$
        File localTmpDdl = new File(localTmpDdlPath);
        localTmpDdl.delete();
        
        if(this.getDatabaseProjectInfo().isLocal() && !this.shouldSu()){
            cmd += " -o " + localTmpDdlPath; //$NON-NLS-1$
            
            this.runLocalCommand(cmd);
        }else{
            try{
                this.setRemoteAccess(this.getDatabaseProjectInfo().getNewDatabaseRxaAccess());

                // Default remote platform character set to UTF8
                getRemoteAccess().setConversionCharset(Charset.forName("UTF8")); //$NON-NLS-1$
                
                cmd += " -o ddl.tmp"; //$NON-NLS-1$
                // clear the output file first
                this.getRemoteAccess().rm("ddl.tmp", false, true); //$NON-NLS-1$
                this.runRemoteCommand(cmd);
                this.getRemoteUtf8File("ddl.tmp",localTmpDdlPath); //$NON-NLS-1$
            }catch(Exception ex){
                this.logException(ex);
                this.addMessageInfo(new MessageInfo(this.getResourceString("dbapp_error_ddl_generation", new String[]{ex.toString()}),2, this.getResourceString("dbapp_ddl_failure_title"))); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        
        // Read the tmp file and re-order the DDL
        String ddlContents = reOrderDdl(readFile(localTmpDdlPath).toString());
        
        String stdErr = this.getStdError();
        String stdOut = this.getStdOutput();
        if(stdErr != null && stdErr.trim().length() > 0){
            if(stdErr.indexOf("SQL0551N") != -1){ //$NON-NLS-1$
                String uid = ((new Db2LookCommand(cmd,true)).getUserId());
                uid = (uid == null || uid.length() == 0) ? this.getDatabaseProjectInfo().getDatabaseUserId() : uid;
                this.addMessageInfo(new MessageInfo(this.getResourceString("dbapp_invalid_ddl_user", new String[]{uid}),2, this.getResourceString("dbapp_invalid_dml_user_title"))); //$NON-NLS-1$ //$NON-NLS-2$
                this.logErrorMessage(this.getResourceString("dbapp_invalid_ddl_user", new String[]{uid})); //$NON-NLS-1$
            }else 
                // For SQL30082N, report the error text itself
                if (stdErr.indexOf("SQL30082N") != -1) { //$NON-NLS-1$
                    String error = stdErr.substring(stdErr.indexOf("SQL30082N")); //$NON-NLS-1$
                    error = error.replaceAll("(?s)\\s+", " "); //$NON-NLS-1$ //$NON-NLS-2$
                    this.addMessageInfo(new MessageInfo(error,
                            2, this.getResourceString("dbapp_invalid_dml_user_title"))); //$NON-NLS-1$
                } else {
                    String errorMsgs = getSqlCodeMessages(stdErr);
                    if (errorMsgs == null || errorMsgs.length() == 0) {
                        errorMsgs = removeDashComments(stdErr);
                    }
                    if(errorMsgs != null && errorMsgs.length() >0){ 
                        this.addMessageInfo(new MessageInfo(this.getResourceString("dbapp_error_ddl_generation", new String[]{errorMsgs}),2, this.getResourceString("dbapp_ddl_failure_title"))); //$NON-NLS-1$ //$NON-NLS-2$
                    }
                }
            this.logErrorMessage(stdErr);
            
            if(stdOut != null && stdOut.trim().length() > 0){
                 this.logErrorMessage(this.getResourceString("dbapp_error_ddl_generation", new String[]{stdOut.trim()})); //$NON-NLS-1$
            }
        }
        
        return ddlContents;
    }

    /**
     * Reorder the output from db2look so that procedure DDL is at the bottom of the statement
     * 
     * @param cmdOutput the output of the db2look command
     * @return the modified DDL.
     */
    protected String reOrderDdl(String cmdOutput) {

        StringBuilder contents = new StringBuilder();
        
        StringBuilder original = new StringBuilder(cmdOutput);
        
        // Fix create statement terminators in procedures so they're not broken
        original = new StringBuilder(DdlUtils.fixProcedureLineTerminators(original));
        
        try {
            // Build the StringBuilder containing all the non-procedure DDL.
            // This contains all tables, indexes, referential integrity constraints, etc.
            
            StringBuilder nonProcs = new StringBuilder();

            List<String> otherLines = Arrays.asList(CREATE_FUNCTION_OR_PROCEDURE_PATTERN.split(original));
            for (String line : otherLines) {
                nonProcs.append(line);
            }

            // Build the StringBuilder containing all the procedure DDL.

            StringBuilder procsAndFuncs = new StringBuilder();

            Matcher matcher = CREATE_FUNCTION_OR_PROCEDURE_PATTERN.matcher(original);

            while (matcher.find()) {

                procsAndFuncs.append(matcher.group());
                procsAndFuncs.append("\n\n"); //$NON-NLS-1$
            }

            contents.append(nonProcs);
            contents.append(procsAndFuncs);
            contents = new StringBuilder(contents.toString().replaceAll(CREATE_SCHEMA_PATTERN.pattern(),"\n")); //$NON-NLS-1$
            contents = new StringBuilder(contents.toString().replaceAll(TERMINATE_PATTERN.pattern(),"\n")); //$NON-NLS-1$

        } catch (Exception ex) {
            logException(ex);
        }

        return contents.toString();
    }
    
    /**
     * Get the appropriate command for db2look
     * 
     * @return the command that can be used to invoke db2look on either Windows or Unix.
     */
    protected String getDb2lookCommand(){
        if(this.db2lookCommand == null){
            this.db2lookCommand = getNormalizedTargetPath(this.getDatabaseProjectInfo().getBinPath(), true);
            if(isWindows()){
                this.db2lookCommand = "\"" + this.db2lookCommand + "db2look\" "; //$NON-NLS-1$ //$NON-NLS-2$
            }else{
                this.db2lookCommand = this.db2lookCommand + "db2look "; //$NON-NLS-1$
            }
        }

        return this.db2lookCommand;
    }

    /**
     * @return the table space details of the database. Never <code>null</code>.
     */
    public List<String> getTablespaces() {
        if(this.tablespaces == null){
            this.tablespaces = new ArrayList<String>();
        }
        
        return this.tablespaces;
    }
    
    /**
     * Determine if this generator should use su as part of the getRemoteAccess() call.  This will be true when all of the following
     * hold true:
     *      - The database is local
     *      - The jsdt server is running under a different user then the owner of the Db2 instance
     *      - A new DatabaseRxaAccess can be constructed through the getNewDatabaseRxaAccess() method.
     * @return the appropriate value of whether su should be invoked for a remote command.
     */
    private boolean shouldSu(){
        if(this.getDatabaseProjectInfo().isLocal() && !System.getProperty("user.name").equals(this.getDatabaseProjectInfo().getDatabaseUserId()) && this.getDatabaseProjectInfo().getNewDatabaseRxaAccess() != null){ // make sure we can create DatabaseRxaAccess //$NON-NLS-1$
            return true;
        }else{
            return false;
        }
    }

   /**
    * Retrieve any SQL messages from std error and and return them.
    * 
    * @param content - error messages from DDL generation which contain message literature
    * @return String containing all SQL code messages
    */
   private String getSqlCodeMessages(String content)
   {
       StringBuilder sqlCodeMsg = new StringBuilder();
       if( content != null){
           try{
               String line = null;
               BufferedReader bufferedReader =
               new BufferedReader(new InputStreamReader(
                                                        new ByteArrayInputStream(content.getBytes())));
               while ((line = bufferedReader.readLine()) != null) {
                   line = line.trim();
                   if(SQL_CODE_REGEX.matcher(line).matches()){
                       sqlCodeMsg.append(line);
                       sqlCodeMsg.append("\n"); //$NON-NLS-1$
                   }
               }
           }
           catch(Exception ex){
               this.logException(ex);
           }
           
       }
       return sqlCodeMsg.toString().trim(); 

   }

   /**
    * Remove dash comments from error results
    * 
    * @param content - error messages from DDL generation which contain message literature
    * @return String with all lines except those starting with two dashes
    */
   private String removeDashComments(String content)
   {
       StringBuilder sb = new StringBuilder();
       if( content != null){
           try{
               String line = null;
               BufferedReader bufferedReader =
               new BufferedReader(new InputStreamReader(
                                                        new ByteArrayInputStream(content.getBytes())));
               while ((line = bufferedReader.readLine()) != null) {
                   line = line.trim();
                   if(!DASH_COMMENT.matcher(line).matches()){
                       sb.append(line);
                       sb.append("\n"); //$NON-NLS-1$
                   }
               }
           }
           catch(Exception ex){
               this.logException(ex);
           }
           
       }
       return sb.toString().trim(); 

   }

}
