package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.TraceLogger;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Can be used in an action list for an installation step. Runs a native installer
 * (such as an InstallShield setup program) from the unpacked directory.
 * <p>
 * If no arguments are given by the resource string <code>arguments</code>, the command
 * line is built from the command name followed by:
 * <p><li>
 * <code>-s</code> and <code>-f1</code> with the response file path, if there is a response file.
 * The response file is copied from the logs directory into the unpacked directory first.
 * <p><li>
 * <code>-f2</code> with the log file path, if there is a log.
 */
public class IssCommandLine extends CommandLineModel
{
   private static final String copyright    = "(C) Copyright Acme Software Ltd. 1999, 2005. ";

   /**
    * Constructs a new installer command line instance with a name.
    * <p>
    * @param name
    * Name of object.
    */
   public IssCommandLine(String name)
   {
      super(name);
      successType = SUCCESS_LOGSTRING;
   }

   /**
    * Queries what arguments are to be used to run the installer.
    * <p>
    * @param number 
    * Number of arguments getter to employ.  (This parameter is ignored.)
    * @return
    * The command and its arguments, or null when not installing.
    */
   protected String[] getArguments(int number)
   {
      String unpackedSubdirectory = BeanUtils.getLogsDir();
      unpackedSubdirectory = BeanUtils.getShortNamePath(unpackedSubdirectory);
      // The installer path is built from the short-name form of the unpacked directory.
      unpackedSubdirectory = BeanUtils.getShortNamePath(BeanUtils.getUnpackedDir());

      // Upgrade is checked first, so when both upgrade and install are set, nothing is run.
      if (upgrade)
      {
         return null;
      }
      if (install)
      {
         List<String> result = new ArrayList<String>();
         List<String> argumentList = getResourceStringArray(rolePrefix + "arguments");
         // Resource arguments replace the whole default line, command name included, and each one
         // goes through variable substitution.
         if (argumentList.isEmpty())
         {
            result.add(new File(unpackedSubdirectory, getCommandName()).toString());
            String responseFileName = getResponseFileNameArgument();
            if (responseFileName != null && responseFileName.length() > 0)
            {
               /*
                * Copy the response file next to the installer and pass it silently.
                */
               BeanUtils.copyFile(BeanUtils.getLogsDir() + responseFileName, BeanUtils.getUnpackedDir());
               result.add("-s");
               // The switch and the path form one argument with no space. The path is the unpacked
               // directory string joined directly to the file name, the same place the file was
               // just copied to.
               result.add("-f1" + BeanUtils.getUnpackedDir() + responseFileName);
            }
            if (hasLog())
            {
               String logFile = getLogFileName();
               // The log file is copied into the unpacked directory before the run;
               // actionPerformed copies it back to the logs directory.
               BeanUtils.copyFile(BeanUtils.getLogsDir() + logFile, BeanUtils.getUnpackedDir());
               result.add("-f2" + BeanUtils.getUnpackedDir() + logFile);
            }
         }
         else
         {
            for (String argument : (List<String>) getResourceStringArray(rolePrefix + "arguments"))
            {
               result.add(substitutedVariable(argument));
            }
         }
          String[] resultArray = new String[result.size()];

          TraceLogger.getInstance().trace(result);
          return result.toArray(resultArray);
      }
      /*
       * Not installing.
       */
      TraceLogger.getInstance().trace("Returning null");
      return null;
   }

   /**
    * Copies the log file from the unpacked directory into the logs directory,
    * then performs the action of the superclass.
    * <p>
    * @param event
    * Usual event.
    */
   public void actionPerformed(ActionEvent event)
   {
      // This copy is made before the superclass action runs.
      BeanUtils.copyFile(BeanUtils.getUnpackedDir() + getLogFileName(), BeanUtils.getLogsDir());


      super.actionPerformed(event);
   }
}
