package com.ibm.jsdt.eclipse.dbapp.dml;

import com.ibm.icu.text.UTF16;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.eclipse.dbapp.DatabaseProjectInfo;
import com.ibm.jsdt.eclipse.dbapp.GeneratorCommandRunner;
import com.ibm.jsdt.eclipse.main.MainPlugin;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;

public class MysqlDmlGenerator extends GeneratorCommandRunner implements IDmlGenerator {
	private final static String copyright = "(C) Copyright Example Vendor 2007, 2009."; //$NON-NLS-1$

    public static final String TMP_DML_FILE_NAME = "dml.tmp"; //$NON-NLS-1$
    
    private String tmpDmlPath;
    
    public static final String DISABLE_FOREIGN_KEY_CHECK = "SET FOREIGN_KEY_CHECKS=0;"; //$NON-NLS-1$
	public static final String ENABLE_FOREIGN_KEY_CHECK = "SET FOREIGN_KEY_CHECKS=1;"; //$NON-NLS-1$
    
	public MysqlDmlGenerator(DatabaseProjectInfo dpi) {
		super(dpi);
	}
	
    public boolean generateDml(String sqlFileName, IProgressMonitor monitor) {
        setSqlFilePath(sqlFileName);
        return generateMysqlDml(null);
	}

    public boolean generateDml(List<String> generateDmlTables, String sqlFileName, IProgressMonitor monitor) {
        setSqlFilePath(sqlFileName);
        return generateMysqlDml(generateDmlTables);
    }
    
    private boolean generateMysqlDml(List<String> generateDmlTables) {
    	(new File(getTmpDmlPath())).delete();
    	new File(getSqlFilePath()).delete();
        // if there are no tables, they could all be desired, so passing an empty list would cause whole db to be dumped
        if (generateDmlTables == null) 
        	generateDmlTables = new ArrayList<String>();
        StringBuilder mysqlCmd = new StringBuilder();
        mysqlCmd.append(isWindows() ? "\"" : "");
        mysqlCmd.append(getNormalizedTargetPath(getDatabaseProjectInfo().getBinPath(), true));
        mysqlCmd.append("mysqldump");
        mysqlCmd.append(isWindows() ? "\" " : " ");
        mysqlCmd.append(remoteArg(getDatabaseProjectInfo().getDatabaseName()));
        mysqlCmd.append(" ");
        mysqlCmd.append("-u" + remoteArg(getDatabaseProjectInfo().getDatabaseUserId()));
        mysqlCmd.append(" ");
        String pwdArg = "-p" + remoteArg(getDatabaseProjectInfo().getDatabasePassword());
        // A local mysqldump gets the password in its environment (MYSQL_PWD), not on its command
        // line, where other users of the host could read it in the process list.
        if (!getDatabaseProjectInfo().isLocal()) {
            mysqlCmd.append(pwdArg);
            mysqlCmd.append(" ");
        }
		mysqlCmd.append("-ntcv");// no create info should be done with normal no data
		mysqlCmd.append(" --extended-insert=FALSE");// write out each insert statement on a separate line
		mysqlCmd.append(" --hex-blob");// dump binary strings in hex
        mysqlCmd.append(getPortArg());
        
        Iterator<String> iter = generateDmlTables.iterator();
        if (iter.hasNext()) {
        	mysqlCmd.append(" ");
        	mysqlCmd.append("--tables");
        }
		while (iter.hasNext()) {
			mysqlCmd.append(" ");
			mysqlCmd.append(remoteArg(iter.next()));
        }
        
        // send output to the temporary dml file
        mysqlCmd.append(" -r ");
        mysqlCmd.append(getDatabaseProjectInfo().isLocal() ? getTmpDmlPath() : TMP_DML_FILE_NAME);
        
        String tmp = mysqlCmd.toString();
        logInfoMessage(UTF16.replace(tmp, pwdArg, "-p****"));  //$NON-NLS-1$
       
        int rc = 0;
        if(getDatabaseProjectInfo().isLocal()) {
            rc = runLocalCommand(mysqlCmd.toString(), null, getEnvironmentWith("MYSQL_PWD", getDatabaseProjectInfo().getDatabasePassword()), null); //$NON-NLS-1$
            if (rc != 0) {
                logErrorMessage(getStdError());
            }
        } else {
        	try {
        		rc = runRemoteCommand(mysqlCmd.toString());
        		if (rc != 0) { // command failed
        			logErrorMessage(getStdError());
        		}
        		// Transfer to local directory
                getRemoteAccess().getFile(TMP_DML_FILE_NAME, getSystemTmpDir());
        	} catch (Exception ex) {
        		logException(ex);
        	}
        }
        String contents = addConstraintStatements(getTmpDmlPath());      
        writeFile(getSqlFilePath(), contents, false);
        if (rc == 0 && contents != null && contents.length() > 0)
            return true;
        else 
            return false;
	}


    @Override
    public void writeFile(String filePath, String data, boolean append) {
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(filePath, append));
            bw.write(data);
        } catch (Exception ex) {
            MainPlugin.getDefault();
            MainPlugin.logException(ex, "com.ibm.jsdt.eclipse.dbapp"); //$NON-NLS-1$
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (Exception ex) {
                    MainPlugin.logException(ex, "com.ibm.jsdt.eclipse.dbapp"); //$NON-NLS-1$
                }
            }
        }
    }

    /**
	 * mysqldump doesn't dump data in an order to satisfy constraints, so
	 * disable foreign key checks before the first LOCK TABLES section and
	 * re-enable them after the last UNLOCK TABLES section
	 */
	private String addConstraintStatements(String path) {
    	String contents = null;
    	boolean firstLockFound = false;    	    	    	
    	final Pattern LOCK_TABLES_PATTERN = Pattern
				.compile(
						"^LOCK\\s+TABLES\\s+.*;$", //$NON-NLS-1$
						Pattern.CASE_INSENSITIVE);
    	final Pattern UNLOCK_TABLES_PATTERN = Pattern
				.compile(
						"(\\n|\\r|\\r\\n|^)UNLOCK\\s+TABLES;(\\n|\\r|\\r\\n)", //$NON-NLS-1$
						Pattern.CASE_INSENSITIVE);
    	try{    		    	        
    		// read each line, disabling foreign key checks before the first LOCK TABLES
            StringBuilder sb = new StringBuilder();
    		String line = null;
			BufferedReader bufferedReader  = new BufferedReader(new FileReader(path));			 
			while((line=bufferedReader.readLine()) != null) {				    				
				if((LOCK_TABLES_PATTERN.matcher(line).matches()) && (!firstLockFound)){
					firstLockFound = true;
					sb.append(DISABLE_FOREIGN_KEY_CHECK).append("\n").append("\n");				
				}				
				sb.append(line);
				sb.append("\n");								
			}
    		bufferedReader.close();
    		// Trick: split on unlock table pattern so can add foreign key statements correctly
    		StringBuilder dmlSb = new StringBuilder();
    		List<String> blocks = Arrays.asList(sb.toString().split(UNLOCK_TABLES_PATTERN.pattern()));
			for (Iterator<String> iter = blocks.iterator(); iter.hasNext();) {
				String tmp = iter.next();	
				if(iter.hasNext()){
					dmlSb.append(tmp).append("\n");
					dmlSb.append("UNLOCK TABLES;").append("\n"); //$NON-NLS-1$
				}else{
					dmlSb.append("\n");
					dmlSb.append(ENABLE_FOREIGN_KEY_CHECK).append("\n");
					dmlSb.append(tmp);
				}				
			}			
			contents = dmlSb.toString();    		
    	}catch(Exception ex){
    		logException(ex);
    	}
    	return contents;
    }
	
	/**
	 * @see com.ibm.jsdt.eclipse.dbapp.dml.IDmlGenerator#getDatabaseType()
	 */
	public String getDatabaseType() {
		return "mysql"; //$NON-NLS-1$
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
        if ((port != null) && (!port.equals("3306")))  //$NON-NLS-1$
            portArg = " -P" + port; //$NON-NLS-1$
        return portArg;
    }
    
    protected String getTmpDmlPath() {
        if (tmpDmlPath == null) {
            tmpDmlPath = BeanUtils.ensureTrailingSlash(BeanUtils.getShortNamePath(getSystemTmpDir())) + TMP_DML_FILE_NAME;
        }
        return tmpDmlPath;
    }
    
}
