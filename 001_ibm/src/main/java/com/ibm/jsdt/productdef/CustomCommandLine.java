package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.TraceLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CustomCommandLine extends CommandLineModel
{
        
	private static final String copyright = "(C) Copyright IBM Corporation 1999, 2004. ";


			/**
			 * @param roleprefix java.lang.String
			 */
			public CustomCommandLine(String roleprefix) {
				super(roleprefix);
			}
			/**
			 * Return the command line arguments.
			 * @return java.lang.String[]
			 */
			protected String[] getArguments(int mode) {
				List v = new ArrayList();
				
				// With no "arguments" resource the only element is the command path. The target
				// path string and command name are joined with no separator added here.
				if (getResourceStringArray(rolePrefix+"arguments").isEmpty()) {
					//No predefined args.  Just use full path to command.
					v.add(getTargetPathString() + getCommandName());
				} else {
					// Configured arguments replace the command path entirely. Each one has its
					// variables substituted.
					for ( Iterator i = getResourceStringArray(rolePrefix+"arguments").iterator(); i.hasNext();)
						v.add(substitutedVariable( (String) i.next()));
				}
	
			String[] args= new String[v.size()];
			//dump
			TraceLogger.getInstance().trace(v);
			return (String[]) v.toArray(args);
		}
}
