package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.BeanUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class handles the Installation Manager command line.
 */
public class IimCommandLine extends CommandLineModel {

  public static final String copyright = "(C) Copyright IBM Corporation 2009.";

  private static final long serialVersionUID = -7536719000446707926L;
  /**
   * list of files in the IIM logs folder at the start of install
   */
  private File[] exclude;

  /**
   * Constructor
   * @param name the String program name
   */
  public IimCommandLine(String name) {
    super(name);
    exclude = null;
    this.successType = SUCCESS_LOGSTRING;
  }

  /**
   * Record the IIM log files that exist before this command runs,
   * then execute the command.
   * @param commandMode an int representing the configuration,
   * install or uninstall action to perform.
   * @throws java.lang.UnsupportedOperationException
   */
  @Override
  public void execute(int commandMode) throws UnsupportedOperationException {

    // If there is a log file for this startup role, stash the files
    // that are in the IIM 'logs' directory now so we'll 
    // know which ones to add into our log when done
    if(hasLog()) {
      // The snapshot must be taken before the command runs, so that JProcessComplete can tell
      // which IIM log files this run created.
      exclude = BeanUtils.listIimLogFiles(null);
    }
    // Cause the startup role to execute as normal
    super.execute(commandMode);
  }
  /**
   * Build up the command string array for the Runtime exec() variant that
   * we use.  This avoids putting them all into a single command string and letting
   * Java parse them - so we have full control over quoting the strings as needed.
   *
   * @param mode the execution mode we are being run under
   * @return the String array forming the command we will execute
   */
  @Override
  protected String[] getArguments(int mode) {
    // Stays null when upgrading or not installing, so no command array is produced.
    String[] commandArray = null;
    // Don't need the command if upgrading or uninstalling
    if(!upgrade && install) {

      // Create an arraylist to hold the accumulating parameters
      List args = new ArrayList();

      // get the arguments specified in the properties
      List installerArgs = getResourceStringArray( rolePrefix + "arguments");

      // Arguments from the properties replace the whole default list, including the command path
      // itself. The "<cmd>" the builder puts first alone is no arguments.
      if (installerArgs.size() <= 1) { // use default implementation

        String absUnpackPath = BeanUtils.getShortNamePath(BeanUtils.getUnpackedDir());
        String absLogsPath = BeanUtils.getShortNamePath(BeanUtils.getLogsDir());

        // Add in the command to execute (the first argument), located
        // relative to the unpacked directory
        File commandFile = new File(absUnpackPath, getCommandName());
        args.add(commandFile.toString());
        // IIm command line
        File iniFile = new File(commandFile.getParent(), isAdminInstall() ? "silent-install.ini":"user-silent-install.ini");

        args.add("--launcher.ini");
        args.add(iniFile.toString());

        args.add("--launcher.suppressErrors");

        // For non-interactive installs we want nosplash
        args.add("-nosplash");

        // We want silent install all the time
        args.add("-silent");

        // Copy the response files into the unpack directory
        String rspFileName = getResponseFileNameArgument();
        if(!isNeoRspMode()) {
          if (rspFileName != null && rspFileName.length() > 0) {
            // The response file is copied into the unpack directory before the command runs, and
            // -input points at that copy rather than at the logs directory.
            BeanUtils.copyFile(absLogsPath + rspFileName, absUnpackPath);
            args.add("-input");
            args.add(absUnpackPath + rspFileName);
          }
        } else {
          // In this mode every response file gets its own -input pair, so one run can pass
          // several.
          for(String name : getResponseFileNameArguments()) {
            BeanUtils.copyFile(absLogsPath + name, absUnpackPath);
            args.add("-input");
            args.add(absUnpackPath + name);
          }
        }
        // set the log file (when there is one)
        // resulting argument format: -log <absLogsPath/logFileName>
        if(hasLog()) {
          args.add("-log");
          args.add(absLogsPath + getLogFileName());
        }
      }
      else  { // Used a specified argument from the resource properties file
        // note that we do substitute variables
        for( Iterator iputs = installerArgs.iterator(); iputs.hasNext();) {
          // Each configured argument is substituted and added as a separate array element, with no
          // extra quoting.
          args.add( substitutedVariable((String)(iputs.next())));
        }

      }
      // Copy to an array, and send back!
      commandArray = (String [])args.toArray(new String[args.size()]);

    }
    return commandArray;
  }
  /**
   * Callback that is invoked when the JProcess is complete.
   * @param aString a String containing the output of the command
   * @param rc an int the return code from executing the command
   */
  @Override
  public void JProcessComplete( String aString, int rc ) {
    // if there is a log file, append the new iim log files to it
    if(hasLog()) {
      // Files recorded by execute are skipped, so only logs created by this run are appended to
      // our log file.
      File[] files = BeanUtils.listIimLogFiles(exclude);
      if(files != null) {
        // This must be the same path that getArguments passed after -log.
        String output = BeanUtils.getShortNamePath(BeanUtils.getLogsDir()) + getLogFileName();
        for(File file : files) {
          // don't need to check if file exists because it does
          // (we just listed the IIM log files in the dir!)
          BeanUtils.appendFile(file.getAbsolutePath(), output);
        }
      }
    }

    // reset for potential reuse later if needed
    exclude = null;

    // Now, do standard processing of command results
    super.JProcessComplete(aString, rc);

  }


}
