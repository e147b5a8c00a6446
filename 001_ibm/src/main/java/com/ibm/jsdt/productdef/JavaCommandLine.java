package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.TraceLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Can be used in an action list for an installation.
 * Runs a Java application with the <code>javaw</code> interpreter of the current Java home.
 * <p>
 * If no arguments are given by the resource string <code>arguments</code>, the command
 * line is built as follows:
 * <p>
 * <li>
 * The command name is run as the main class, with the base class path and the target path as class path.
 * <li>
 * If there is a log, a log file argument <code>-l</code> is passed.
 * <li>
 * If the response file argument is not empty, a response file argument <code>-r</code> is passed.
 * <li>
 * A properties file named after the owner's jar name is passed with <code>-p</code>.
 */
public class JavaCommandLine extends CommandLineModel
{
   private static final String copyright = "(C) Copyright Acme Software Ltd. 2000, 2005. ";
    private static final long serialVersionUID = -2993840567391187994L;

   /**
    * Constructs a new Java command line instance with a name
    * <p>
    * @param name
    * Name of object.
    */
   public JavaCommandLine(String name)
   {
      super(name);
      successType = SUCCESS_RETURNCODE;
   }

   /**
    * Queries what arguments are to be used to run the Java application.
    * <p>
    * @param number 
    * Number of arguments getter to employ.  (This parameter is ignored.)
    * @return the command and its arguments, or null when neither installing nor upgrading
    */
    protected String[] getArguments(int number) 
   {

      // Unlike IssCommandLine, an upgrade also yields a command line here.
      if (!install && !upgrade)
      {
         TraceLogger.getInstance().trace("Returning null");
         return null;
      }

      List<String> result = new ArrayList<String>();
      List<String> argumentList = getResourceStringArray(rolePrefix + "arguments");
      if (argumentList.isEmpty())
      {
         String javaHome = System.getProperty("java.home");
         // Uses javaw from the running JVM's Java home, so the child runs on the same Java
         // installation.
         result.add(new File(new File(javaHome, "bin"), "javaw").toString());

         if(getDebuggerCoordinator().shouldDebug())
         {
            result.add("-Xdebug");
            // With suspend=y the child waits on the coordinator's port until a debugger attaches.
            result.add("-Xrunjdwp:transport=dt_socket,address=" + getDebuggerCoordinator().getDebugPort() + ",server=y,suspend=y");
         }

         // -Xrs makes the child JVM reduce its use of operating system signals.
         result.add("-Xrs");
         result.add("-classpath");
         // The base class path and the target path are joined with nothing between them, so the
         // base class path has to end with a path separator.
         result.add(getBaseClassPath() + targetPath.toString());
         // The command name is the main class; every argument after it goes to that class.
         result.add(getCommandName());
         /*
          * Construct the log file path
          */
         if (hasLog())
         {
            result.add("-l");
            // The double quotes are part of the argument value.
            result.add("\"" + new File(workPath, getLogFileName()).getAbsolutePath() + "\"");
         }

         /*
          * Responses are passed symmetrically with logs.
          */
         if (getResponseFileNameArgument().length() != 0)
         {
            // An empty response file argument means no response file is passed.
            result.add("-r");
            result.add("\"" + (new File(workPath, getResponseFileNameArgument()).getAbsolutePath() + "\"").toString());
         }
         
         result.add("-p");
         // The properties file is always passed, named after the owner's jar name and placed in
         // the work path.
         result.add("\"" + (new File (workPath, owner.getJarName() + ".properties").getAbsolutePath()) + "\"");

      }else
      {
         // Any argument that ends in javaw, after substitution, is followed at once by -Xrs and
         // the debug options. They therefore come before the main class, as in the default line.
         for (String argument : (List<String>) getResourceStringArray(rolePrefix + "arguments"))
         {
            result.add(substitutedVariable(argument));

            if(substitutedVariable(argument).endsWith("javaw"))
            {
               // the interpreter gets the same options as in the default command line
               result.add("-Xrs");

               if(getDebuggerCoordinator().shouldDebug())
               {
                  result.add("-Xdebug");
                  result.add("-Xrunjdwp:transport=dt_socket,address=" + getDebuggerCoordinator().getDebugPort() + ",server=y,suspend=y");
               }
            }
         }
      }

       String[] resultArray = new String[result.size()];

       TraceLogger.getInstance().trace(result);
       return result.toArray(resultArray);

   }
}
