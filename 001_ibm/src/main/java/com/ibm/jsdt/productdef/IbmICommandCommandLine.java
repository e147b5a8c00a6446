package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.BeanUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds the java command line that runs a CL command through IbmIToolboxCommandCall.
 */
public class IbmICommandCommandLine extends CommandLineModel {

  public static final String copyright = "(C) Copyright IBM Corporation 2008, 2010. ";

  private static final long serialVersionUID = 3041111082531675684L;

  private static String JAVA_50_PATH = "/QOpenSys/QIBM/ProdData/JavaVM/jdk50/32bit/jre/bin/";

  private static String JAVA_CLASS_TO_RUN = "com.ibm.jsdt.productdef.IbmIToolboxCommandCall";

  private static String SAVF_PARAMETER = "SAVF(%saveFile)";

  private static String DEV_PARAMETER = "DEV(%saveFile)";

  /**
   * Constructor.
   */
  public IbmICommandCommandLine(String name) {
    super(name);
  }// end of IbmICommandCommandLine( )

  /**
   * @see com.ibm.jsdt.productdef.CommandLineModel#getArguments(int)
   */
  @Override
  protected String[] getArguments(int mode) {
    List cmdArray = new ArrayList();
    cmdArray.add(constructJavaCommand());

    List clArgArray = new ArrayList();
    String clCommand = "";

    // With no configured arguments, the target path plus command name is the CL command, with no
    // parameters.
    if (getResourceStringArray(rolePrefix + "arguments").isEmpty()) {
      String cmd = getTargetPathString() + getCommandName();
      clCommand = cmd;
    }
    else {
      List toModify = getResourceStringArray(rolePrefix + "arguments");
      boolean added = false;
      boolean isRSTCmd = false;
      // the first argument is the CL command, the rest are its parameters
      for (Iterator it = toModify.iterator(); it.hasNext();) {
        String argument = (String)it.next();
        // Substitution happens before the RST check, so SAVF is compared against the substituted
        // text.
        argument = this.substitutedVariable(argument);
        if (added) {
          // RST takes the save file as a device
          if (isRSTCmd && argument.equalsIgnoreCase(SAVF_PARAMETER)) {
            argument = DEV_PARAMETER;
          }
          clArgArray.add(argument);
        }
        else {
          clCommand = argument;
          added = true;
          // RST is detected by a case-insensitive suffix match on the first argument only.
          if (argument.toUpperCase().endsWith("/RST.CMD")) {
            isRSTCmd = true;
          }
        }
      }
    }

    // Convert the array of command parameters to a single string
    String strArg = BeanUtils.getStringFromArray((String[])clArgArray.toArray(new String[clArgArray.size()]));
    cmdArray.add("-classpath");
    cmdArray.add(this.getBaseClassPath() + targetPath.toString());
    cmdArray.add(JAVA_CLASS_TO_RUN);
    cmdArray.add(clCommand);
    // All CL parameters are passed as one joined argument, left out when there are none.
    if (!strArg.equals("")) {
      cmdArray.add(strArg);
    }

    if (hasSaveFile()) {
      String saveFileName = getSaveFileName();
      cmdArray.add("-savefile");
      cmdArray.add(BeanUtils.getUnpackedDir() + saveFileName);
    }
    if (hasLog()) {
      String logName = getLogFileName();
      cmdArray.add("-logfile");
      cmdArray.add(BeanUtils.getLogsDir() + logName);
    }

    String[] commandArray = (String[])cmdArray.toArray(new String[cmdArray.size()]);

    return commandArray;
  }

  /**
   * @return the path of the java executable, preferring the Java 5.0 JVM if it is installed
   */
  private String constructJavaCommand() {
    File javaDir = new File(JAVA_50_PATH);
    // Without the Java 5.0 JVM, the bin directory of the running JVM is used.
    if (!javaDir.exists()) {
      String jHome = System.getProperty("java.home");
      javaDir = new File(jHome, "bin");
    }
    String javaCmd = new File(javaDir, "java").toString();
    return javaCmd;
  }

  @Override
  protected int checkLog() {
    int rv = 0;
    // check for program errors first
    List successStrings = getResourceStringArray(rolePrefix + "logfile_success");
    List failStrings = getResourceStringArray(rolePrefix + "logfile_error");
    // Neither list configured leaves no way to judge the log, so this is treated as a setup error.
    if (successStrings.isEmpty() && failStrings.isEmpty()) {
      getPie().setMessage(getResourceString("ProgrammerError"));
      rv = -16;
    }
    else {
      String contents = "";// holds potentially large string of file contents

      try {
        contents = BeanUtils.convertFileContentsToEncodedString(workPath.toString() + File.separator
            + this.getLogFileName());
      }
      catch (IOException ioe) {
        // An unreadable log counts as a failed install.
        getPie().setMessage(getCompletionMessage("InstallFailurePrefix"));
        rv = -16;
        return rv;
      }

      // check for error output 1st so "error" can override "success" strings, if both
      for (Iterator it = failStrings.iterator(); it.hasNext();) {
        String encoded = BeanUtils.getEncodedString(((String)it.next()));
        if (contents.indexOf(encoded) != -1) {
          if (rv < 16) {
            getPie().setMessage(getCompletionMessage("InstallFailurePrefix"));
            rv = -16;
            break;
          }
        }
      }

      // This loop runs only while rv is 0, so a matched error string always wins over any success
      // string.
      for (Iterator it = successStrings.iterator(); it.hasNext() && rv == 0;) {
        String encoded = BeanUtils.getEncodedString(((String)it.next()));
        if (contents.indexOf(encoded) != -1) {
          getPie().setMessage(getCompletionMessage("InstallSuccessPrefix"));
          rv = 16;
        }
      }

      // determine return code based on strings found
      if (rv == 0) {
        if (successStrings.isEmpty()) {
          getPie().setMessage(getCompletionMessage("InstallSuccessPrefix"));
          if (!failStrings.isEmpty() && contents.indexOf(IbmIToolboxCommandCall.COMPLETE_MSG) != -1) {
            rv = 16;
          }
        }
        else {
          getPie().setMessage(getCompletionMessage("InstallFailurePrefix"));
          rv = -16;
        }
      }
    }

    return rv;
  }
}// end of class IbmICommandCommandLine
