/*
 * Builds the argument list for a pkgadd package install, run as a command whose success is judged
 * by its return code. When the role's arguments resource lists entries, those are used with
 * variables substituted. Otherwise a default pkgadd call is built from the pkgdevice and pkg
 * resources, with output redirected into the log file when a log is wanted.
 */
package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.TraceLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PkgCommandLine extends CommandLineModel {

    private static final String copyright = "(C) Copyright Example Corp 1999, 2004. ";

    public PkgCommandLine(String product) {
        super(product);
        successType = SUCCESS_RETURNCODE;
    }

    protected String[] getArguments(int step) {

        // Only install and upgrade produce a command; any other action returns null.
        if(! (install || upgrade) ) {
            TraceLogger.getInstance().trace("Returning null");
            return null;
        }
        List command = new ArrayList();

        List parsedForVars = getResourceStringArray(rolePrefix+"arguments");
        if(parsedForVars.isEmpty()){
            File binary = new File(targetPath, getCommandName());

            command.add("pkgadd");
            // -n runs pkgadd without prompts, and -d is followed by the device holding the
            // packages.
            command.add("-n");
            command.add("-d");
            System.out.println(getPKGdevice());
            command.add(getPKGdevice());
            System.out.println(getPKGs());
            command.add(getPKGs());

            if (hasLog()) {
                File log = new File(workPath, getLogFileName());

                // stderr goes to the log in workPath and stdout then onto stderr, so both streams
                // reach the log when a shell reads these words.
                command.add("2>" + log.toString() );
                command.add("1>&2");
            }
        } else {
            for( Iterator it = parsedForVars.iterator(); it.hasNext();) {
                String element = (String) it.next();

                element = substitutedVariable( element);
                command.add(element);
            }

        }

        // Sized to the list so toArray fills and returns this array.
        String[] commands = new String[command.size()];

        TraceLogger.getInstance().trace(command);
        return (String[]) command.toArray(commands);
    }

    private String getPKGdevice() {

        return getResourceString(rolePrefix + "pkgdevice");
    }

    private String getPKGs() {
        return getResourceString(rolePrefix + "pkg");
    }



}
