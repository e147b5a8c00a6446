package com.ibm.jsdt.eclipse.dbapp.lists;

import com.ibm.jsdt.eclipse.dbapp.DatabaseProjectInfo;
import com.ibm.jsdt.eclipse.dbapp.GeneratorCommandRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class MysqlLister extends GeneratorCommandRunner implements
		TableLister {
	private final static String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

	public MysqlLister() {
		super();
	}

	public MysqlLister(DatabaseProjectInfo dpi) {
		super(dpi);
	}
	
	/**
	 * runs "show tables" through the mysql client for output.
	 */
	private String generateTableOutput() {
		if(getDatabaseProjectInfo().isLocal()){
			String[] cmd = (String[])null;
			List mysqlCmdList= new ArrayList();
			
		    if(isWindows()) { //run mysql itself, so no command interpreter parses the values - example: "C:/Program Files/mysql-5.0/bin/mysql" test -uroot -e "show tables"
	            // Quote the mysql command keeping in mind that it is a directory path
	            String msqCmd = getNormalizedTargetPath(getDatabaseProjectInfo().getBinPath(), true) + "mysql";
	            mysqlCmdList.add(isWindows() ? quote(msqCmd) : msqCmd);    		
	            mysqlCmdList.add(getDatabaseProjectInfo().getDatabaseName());
	            mysqlCmdList.add("-u" + getDatabaseProjectInfo().getDatabaseUserId());
	            mysqlCmdList.add("-e"); //$NON-NLS-1$
	            mysqlCmdList.add("show tables"); //$NON-NLS-1$
	    		cmd = (String[])mysqlCmdList.toArray(new String[mysqlCmdList.size()]);
	    		logCommand(Arrays.asList(cmd), null, null);
		    }else {//use sh -c - example: sh -c "echo show tables | /usr/local/mysql/bin/mysql test -uroot"
		    	StringBuilder logSb =new StringBuilder();
		    	mysqlCmdList.add("/bin/sh");
		    	logSb.append("/bin/sh");
		    	mysqlCmdList.add("-c");		    	
		    	logSb.append(" -c");
		    	// the values are handed to the shell as positional parameters, not as part of the script
		    	mysqlCmdList.add(" echo show tables | \"$0\" ${1:+\"$1\"} -u\"$2\""); //$NON-NLS-1$
		    	mysqlCmdList.add(getNormalizedTargetPath(getDatabaseProjectInfo().getBinPath(), true) + "mysql"); //$NON-NLS-1$
		    	mysqlCmdList.add(nullToEmpty(getDatabaseProjectInfo().getDatabaseName()));
		    	mysqlCmdList.add(nullToEmpty(getDatabaseProjectInfo().getDatabaseUserId()));
		    	logSb.append(" echo show tables | " + 
		    			getNormalizedTargetPath(getDatabaseProjectInfo().getBinPath(), true) + "mysql " + 
		    			getDatabaseProjectInfo().getDatabaseName() +  " -u" +  
		    			getDatabaseProjectInfo().getDatabaseUserId());
		    	cmd = (String[])mysqlCmdList.toArray(new String[mysqlCmdList.size()]);
		    	logInfoMessage(logSb.toString());
		    }
			// the password goes to mysql in its environment (MYSQL_PWD), not on its command line,
			// where other users of the host could read it in the process list
			int rc = runLocalCommand(null, cmd, getEnvironmentWith("MYSQL_PWD", nullToEmpty(getDatabaseProjectInfo().getDatabasePassword())), null); //$NON-NLS-1$
			if (rc != 0) {
				logInfoMessage(getCommandOutput());
			}
		}else{
			StringBuilder mysqlCmd =new StringBuilder();		    
		    if(isWindows()) { 
		    	mysqlCmd.append("cmd ");
				mysqlCmd.append("/c ");
		    }
			mysqlCmd.append("echo show tables | ");
			String msqCmd = getNormalizedTargetPath(getDatabaseProjectInfo().getBinPath(), true) + "mysql"; //$NON-NLS-1$
			mysqlCmd.append(isWindows() ? quote(msqCmd) : msqCmd);
	        mysqlCmd.append(" ");
			mysqlCmd.append(remoteArg(getDatabaseProjectInfo().getDatabaseName()));
			mysqlCmd.append(" -u" + remoteArg(getDatabaseProjectInfo().getDatabaseUserId()));
	        mysqlCmd.append(" ");
	        logInfoMessage(mysqlCmd.toString()+"-p****");//$NON-NLS-1$
			mysqlCmd.append("-p" + remoteArg(getDatabaseProjectInfo().getDatabasePassword()));			
			try{
				int rc = runRemoteCommand(mysqlCmd.toString());
				if (rc != 0) {
					logInfoMessage(getCommandOutput());
				}
			}catch (Exception e) {
				logException(e);
			}			
		}
		return getStdOutput();
	}

	private static String nullToEmpty(String value) {
		return value == null ? "" : value; //$NON-NLS-1$
	}

	private String remoteArg(String value) {
		if (isWindows()) {
			return value;
		}
		return "'" + String.valueOf(value).replace("'", "'\\''") + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	/**
	 * @see com.ibm.jsdt.eclipse.dbapp.lists.TableLister#getTables()
	 */
	public List<String> getTables() {
        String stdOutput = generateTableOutput();
		List<String> tables = new ArrayList<String>();
		List<String> lines = Arrays.asList(stdOutput
				.split("(\n|\r|\r\n)")); //$NON-NLS-1$
		Iterator<String> iter = lines.iterator();
		String line = ""; //$NON-NLS-1$
		// skip first line of column names
		if (iter.hasNext()) {
			line = iter.next();
		}
		// collect table names from each remaining line
		while (iter.hasNext()) {
			line = iter.next().trim();
			if (line.length() > 0)
				tables.add(line);
		}
		if (lines.isEmpty()) {
			logInfoMessage(getCommandOutput());
		}
		return tables;
	}
}
