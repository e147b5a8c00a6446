package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.TraceLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConfigCommandLine extends CommandLineModel
{
	private static final String copyright = "(C) Copyright IBM Corporation 1999, 2004. ";

			/**
			 * @param roleprefix java.lang.String
			 */
			public ConfigCommandLine(String roleprefix) {
				super(roleprefix);
			}
			/**
			 * @return java.lang.String[]
			 */
			protected String[] getArguments(int mode) {
				List v = new ArrayList();
			
				// With no "arguments" resource, or only the "<cmd>" the builder puts first, a default
				// line is built. It holds the command path, "-l" with the log only if there is one,
				// and "-r" with the response file only if named. It always ends with "-p" and
				// "<jar>.properties". Paths under the work path are quoted. Configured arguments replace all of this, each with its
				// variables substituted.
				if (getResourceStringArray(rolePrefix+"arguments").size() <= 1) {
					//path to cmd line + cmd
					v.add(new File(targetPath, getCommandName()).toString());
						
					//Check for existence of -l arg.  Do not use if not present.		
					if (hasLog()) {
						v.add("-l");
						v.add("\""+new File(workPath, getLogFileName()).toString()+"\"");	
					}	
					
					if (getResponseFileNameArgument().length()!= 0 ) {
						//path to response
						v.add("-r");
						v.add(
							"\""
								+ (new File(workPath, getResponseFileNameArgument()).toString())
							+ "\"");
					}
																							
					//name of install properties file
					v.add("-p");
					v.add(
						"\""
							+ new File(workPath, owner.getJarName() + ".properties")
								.toString()
						+ "\"");
					
				} else {
						
				for (Iterator i = getResourceStringArray(rolePrefix+"arguments").iterator();i.hasNext();)
			 		v.add(substitutedVariable((String)i.next()));
						
				}
		
				//dump
				String [] args = new String[v.size()];
				TraceLogger.getInstance().trace(v);
	   			// The array is sized exactly, so toArray fills and returns it.
	   			return (String [])v.toArray(args);
	 	}
}
