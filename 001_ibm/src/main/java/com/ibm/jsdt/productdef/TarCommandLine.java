/*
 * Builds the argument list that unpacks a tar archive during install or upgrade, taken either from
 * configured arguments or from a default tar call.
 */
package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.TraceLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TarCommandLine extends CommandLineModel {

    private static final String copyright =
        "(C) Copyright Example Vendor 1999, 2004. ";

    public TarCommandLine(String title) {
        super(title);
        successType = SUCCESS_RETURNCODE;
    }

    /**
     * Returns null unless install or upgrade is set. With no configured arguments the default is
     * tar xvf on the command name under targetPath, so "/opt/app" and "pkg.tar" give "tar", "xvf",
     * "/opt/app/pkg.tar". When there is a log, two tokens follow that send stderr to the log file
     * in workPath and stdout onto stderr. Configured arguments are used in order after variable
     * substitution.
     */
    protected String[] getArguments(int mode) {

        if (!install && !upgrade) {
            return null;
        }

        List argList = new ArrayList();
        List argUnits = getResourceStringArray(rolePrefix + "arguments");

        if (argUnits.isEmpty()) {
            File tarFile = new File(targetPath, getCommandName());
            argList.add("tar");
            argList.add("xvf");
            argList.add(tarFile.toString());
            if (hasLog()) {
                argList.add("2>" + new File(workPath, getLogFileName()).toString());
                argList.add("1>&2");
            }
        } else {
            for (Iterator it = getResourceStringArray(rolePrefix + "arguments").iterator(); it.hasNext();) {
                String s = substitutedVariable((String) it.next());
                argList.add(s);
            }
        }

        TraceLogger.getInstance().trace(argList);
        final String[] argArray = new String[argList.size()];
        return (String[]) argList.toArray(argArray);
    }
}
