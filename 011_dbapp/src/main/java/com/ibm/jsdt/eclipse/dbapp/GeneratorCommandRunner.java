package com.ibm.jsdt.eclipse.dbapp;

import com.ibm.jsdt.common.StreamConsumer;
import com.ibm.tivoli.remoteaccess.ConvertingReader;
import com.ibm.tivoli.remoteaccess.ProgramOutput;
import com.ibm.tivoli.remoteaccess.RemoteAccess;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.net.ConnectException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Super class for command runners and file writers used by deployment topology
 * jobs to execute commands locally and to generate configuration and script
 * files locally and on the remote system.
 * 
 */
@SuppressWarnings("deprecation")
public abstract class GeneratorCommandRunner extends ConnectionBase {
  public static final String copyright =  "(C) Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$

  /**
   * One pair is shared by runRemoteCommand and runLocalCommand, and each holds only the most
   * recent command's output.
   */
  private String stdout;
  private String stderr;
  private RemoteAccess remoteAccess;

  /**
   * Constructs a new <code>GeneratorCommandRunner</code> instance.
   */
  public GeneratorCommandRunner() {
  }

  /** 
   * Constructs a new <code>GeneratorCommandRunner</code> instance
   * @param ci containing the run-time data required by the job.  
   */
  public GeneratorCommandRunner(DatabaseProjectInfo ci) {  
    super(ci);
  }

  /**
   * Logs the standard output and standard error of an executed command.
   * @param output the returned output by executing RemoteAccess.run or RemoteAccess.saveAs
   */
  protected void logCommandOutput(ProgramOutput output) {
    logCommandOutput(output, true, true);
  }

  /**
   * Logs the standard output and standard error of an executed command.
   * @param output the returned output by executing RemoteAccess.run or RemoteAccess.saveAs
   * @param stdOut if true, the stdout is logged
   * @param stdErr if true, the stderr is logged
   */
  protected void logCommandOutput(ProgramOutput output, 
                                  boolean stdOut, 
                                  boolean stdErr)
  {
    // A null output is ignored and blank streams are skipped. stderr is logged at info level, the
    // same as stdout.
    if (output != null) {
      if (stdOut) {
        if (output.getStdout() != null && !output.getStdout().trim().equals("")) { //$NON-NLS-1$
          logInfoMessage(output.getStdout());
        }
      }
      if (stdErr) {
        if (output.getStderr() != null && !output.getStderr().trim().equals("")) { //$NON-NLS-1$
          logInfoMessage(output.getStderr());
        }
      }
    }
  }

  /**
   * Runs the specified script using RemoteAccess and keeps its standard output and standard error.
   * @param command a <code>String</code> command (run)
   * @return exit code
   * @throws ConnectException 
   * @throws FileNotFoundException 
   */
  protected int runRemoteCommand(String command) throws ConnectException, FileNotFoundException {
    return runRemoteCommand(command, true, true);
  }

  /**
   * Runs the specified script using RemoteAccess and keeps its standard output and standard error.
   * @param command a <code>String</code> command (run)
   * @param stdOut not used
   * @param stdErr not used
   * @return exit code
   * @throws ConnectException 
   * @throws FileNotFoundException 
   */
  protected int runRemoteCommand(String command, 
                              boolean stdOut, 
                              boolean stdErr) throws ConnectException, FileNotFoundException {
    // The initial value is never returned, because run either supplies a return code or throws.
    int rc = 1;

    // Cleared first so that if run throws, the getters return null rather than the previous
    // command's output.
    stderr = null;
    stdout = null;
    ProgramOutput output = getRemoteAccess().run(command);
    stdout = output.getStdout();
    stderr = output.getStderr();
    rc = output.getReturnCode();

    return rc;
  }

  /**
   * Retrieves UTF-8 encoded text file from the target machine.
   * 
   * @param remoteSrc
   *            the path to the source file to retrieve. The path can be
   *            relative to the current remote directory or absolute.
   * @param localDest
   *            the destination to write the local output
   */
  public void getRemoteUtf8File(String remoteSrc, String localDest) {

    boolean remoteFileExists = false;

    try {
      // Delete pre-existing local file
      new File(localDest).delete();

      // If this check throws, the exception is logged and the file is treated as absent. Because
      // the local copy is deleted first, a missing remote file or a failed read leaves nothing at
      // localDest.
      remoteFileExists = getRemoteAccess().exists(remoteSrc);
    } catch (Exception ex) {
      logException(ex);
    }

    if (remoteFileExists) {
      try {
        try {
          // Decoding with the remote charset drops malformed and unmappable input instead of
          // throwing. The local line separator is passed to the reader.
          Charset charset = getRemoteAccess().getRemoteCharset();
          CharsetDecoder decoder = charset.newDecoder();
          decoder.onMalformedInput(CodingErrorAction.IGNORE);
          decoder.onUnmappableCharacter(CodingErrorAction.IGNORE);
          ConvertingReader cReader = getRemoteAccess().getFileReader(remoteSrc, decoder,
              System.getProperty("line.separator"));

          BufferedReader bufReader = new BufferedReader(cReader);
          StringBuilder sb = new StringBuilder();
          char[] buf = new char[4096];

          // Load file contents from the remote machine
          int charsRead;
          while ((charsRead = bufReader.read(buf, 0, buf.length)) > 0) {
            sb.append(buf, 0, charsRead);
          }

          bufReader.close();
          DbAppUtils.writeFile(localDest, sb.toString(), false);
        } catch (Exception ex) {
          try {
            ConvertingReader cReader = getRemoteAccess().getFileReader(remoteSrc);

            BufferedReader bufReader = new BufferedReader(cReader);
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[4096];

            // Load file contents from the remote machine
            int charsRead;
            while ((charsRead = bufReader.read(buf, 0, buf.length)) > 0) {
              sb.append(buf, 0, charsRead);
            }

            bufReader.close();
            DbAppUtils.writeFile(localDest, sb.toString(), false);
          } catch (Exception ex2) {
            logException(ex2);
            logException(ex);
          }
        }
      } finally {
        // Delete the remote file
        try {
          // The remote file is removed whether or not the copy succeeded, so a second call for the
          // same path finds nothing. A failed removal is only logged.
          getRemoteAccess().rm(remoteSrc, false, true);
        } catch (Exception e) {
          logException(e);
        }
      }
    } else {
      try {
        // The path is resolved against the remote current directory only for the message. This
        // method reports a missing file by logging and never throws.
        logException(new FileNotFoundException(getRemoteAccess().getCanonicalHostname() + " " //$NON-NLS-1$
            + new File(getRemoteAccess().getCurrentDirectory(), remoteSrc).toString()));
      } catch (Exception ex) {
        logException(ex);
      }
    }
  }

  /**
   * Computes a slash based on the target platform. On Windows you will get a backslash, otherwise /.
   * 
   * @return a <code>String</code> value of a slash
   */
  protected String getTargetSlash() {
    return getDatabaseProjectInfo().isWindows() ? "\\" : "/"; //$NON-NLS-1$ //$NON-NLS-2$
  }

  /**
   * Executes a command locally.
   * 
   * @param command
   *            the command to be run
   * @return return code
   **/
  public int runLocalCommand(String command) {
    return runLocalCommand(command, null, null, null);
  }

  /**
   * Executes a command locally using the specified parameters.
   * 
   * @param command
   *            a command
   * @param commandArray
   *            When command is null, the array will be used to determine options to pass to the executing command. When command is
   *            not null, this parameter is ignored.
   * @param envArray
   *            environment variables (format: "foo=bar")
   * @param launchDir
   *            the working directory of the subprocess
   * @return the return code
   */
  public int runLocalCommand(String command, String[] commandArray, String[] envArray, File launchDir) {
    // -1 is returned when the process cannot be started or the wait is interrupted.
    int rc = -1;
    StreamConsumer errorConsumer = null;
    stderr = null;
    stdout = null;
    try {
      Process proc;
      // A non-null command wins over commandArray. Runtime.exec splits the String form on
      // whitespace without honouring quotes, so arguments containing spaces need the array form.
      if (command == null) {
        proc = Runtime.getRuntime().exec(commandArray, envArray, launchDir);
      } else {
        proc = Runtime.getRuntime().exec(command, envArray, launchDir);
      }
      // Both pipes are drained on their own threads before waitFor, so a child that fills its
      // output buffer cannot block forever waiting for a reader.
      errorConsumer = new StreamConsumer(proc.getErrorStream());
      StreamConsumer outputConsumer = new StreamConsumer(proc.getInputStream());
      errorConsumer.start();
      outputConsumer.start();
      rc = proc.waitFor();
      // Joining after waitFor makes sure both consumers have read to end of stream before their
      // output is taken.
      outputConsumer.join();
      errorConsumer.join();
      stdout = outputConsumer.getOutput();
      stderr = errorConsumer.getOutput();
    } catch (Exception ex) {
      // errorConsumer is set only once exec has succeeded. Whatever error output it gathered is
      // logged along with the exception.
      if (errorConsumer != null) {
        logErrorMessage(errorConsumer.getOutput());
      }
      logException(ex);
    }
    return rc;
  }

  /**
   * The environment of this program with one variable set, as runLocalCommand's envArray (which
   * replaces the whole environment). It carries a value, such as a password, that must not show
   * on a command line.
   * @param name the variable's name
   * @param value its value
   * @return the environment in "name=value" form
   */
  protected String[] getEnvironmentWith(String name, String value) {
    Map<String, String> environment = new HashMap<String, String>(System.getenv());
    environment.put(name, value);
    List<String> envList = new ArrayList<String>();
    for (Map.Entry<String, String> entry : environment.entrySet()) {
      envList.add(entry.getKey() + "=" + entry.getValue()); //$NON-NLS-1$
    }
    return envList.toArray(new String[envList.size()]);
  }

  /**
   * @return standard output from the last command executed
   */
  public String getStdOutput() {
    return stdout;
  }

  /**
   * @return standard error output from the last command executed
   */
  public String getStdError() {
    return stderr;
  }

  /**
   * @return the output from the last command executed
   */
  public String getCommandOutput() {
    StringBuilder sb = new StringBuilder();
    if (stdout != null) {
      sb.append(stdout);
    }
    // The newline is added only when both parts are non-empty. For example, "ok" and "" give "ok",
    // while "ok" and "warn" give "ok\nwarn".
    if (stdout != null && stderr != null && stdout.length() > 0 && stderr.length() > 0) {
      sb.append("\n"); //$NON-NLS-1$
    }
    if (stderr != null) {
      sb.append(stderr);
    }
    return sb.toString();
  }

  /**
   * Logs the specified command to the generator log using the specified parameters
   * @param argList the command and arguments to log
   * @param maskArg replaces a parameter that should not be logged. For example,
   * the real password parameter could be replaced with ***** when it is logged. Specify null to echo all parameters.
   * @param maskReplace the value used to replace the masked argument
   */
  protected void logCommand(List argList, 
                            String maskArg, 
                            String maskReplace) {
    // Elements must be Strings. Every argument equal to maskArg is replaced, and each argument,
    // including the last, is followed by a space.
    Iterator<String> it = argList.iterator();
    StringBuilder sb = new StringBuilder();
    while (it.hasNext()) {
      String tmp = it.next();
      if (maskArg != null) {
        tmp = tmp.equals(maskArg) ? maskReplace : tmp;
      }
      sb.append(tmp);
      sb.append(" "); //$NON-NLS-1$
    }
    logInfoMessage(sb.toString());
  }

  /**
   * Wraps a plain <code>String</code> in double quotes to allow for command line processing.
   * 
   * @param plainStr a <code>String</code> to be wrapped in double quotes
   * @return the quoted string
   */
  protected String quote(String plainStr) {
    // Embedded double quotes are not escaped.
    StringBuilder sb = new StringBuilder();
    sb.append("\""); //$NON-NLS-1$
    sb.append(plainStr);
    sb.append("\""); //$NON-NLS-1$
    return sb.toString();
  }

  /**
   * Fixes the slashes in a path and optionally ensures a trailing slash.
   * @param path a target path
   * @param needsTrailingSlash if true, a slash will be added to the end of the path
   * if needed; if false, a trailing slash is removed
   * @return the path
   */
  protected String getNormalizedTargetPath(String path, 
                                           boolean needsTrailingSlash)
  {
    String normalizedPath;
    
    path = path.trim();
    String fileSeparator = getTargetSlash();
    // Both separator kinds map to the target slash. Pattern.quote and quoteReplacement keep the
    // backslash from being read as a regex or replacement escape. On a Windows target, " /opt/db/
    // " with false gives "\opt\db".
    normalizedPath = 
      path.replaceAll(Pattern.quote("/"), Matcher.quoteReplacement(fileSeparator)); //$NON-NLS-1$
    normalizedPath = 
      normalizedPath.replaceAll(Pattern.quote("\\"), Matcher.quoteReplacement(fileSeparator)); //$NON-NLS-1$
    if (needsTrailingSlash && !normalizedPath.endsWith(fileSeparator)) {
      normalizedPath += fileSeparator;
    } else if (!needsTrailingSlash) {
      // A one-character path such as "/" keeps its slash. Only one trailing slash is removed, so
      // "a//" becomes "a/".
      if (normalizedPath.length() > 1) {
        if (normalizedPath.endsWith(fileSeparator)) {
          normalizedPath= 
            normalizedPath.substring(0, normalizedPath.lastIndexOf(fileSeparator));
        }
      }
    }
    
    return normalizedPath;
  }

  /**
   * @return the remote access to use for the job.
   */
  public RemoteAccess getRemoteAccess() {
    // Created once and cached. The UTF-8 conversion charset is set only here, so an instance given
    // to setRemoteAccess keeps its own setting.
    if (remoteAccess == null) {
      remoteAccess = getDatabaseProjectInfo().getNewRemoteAccess();
      remoteAccess.setConversionCharset(Charset.forName("UTF8")); //$NON-NLS-1$
    }
    return remoteAccess;
  }

  protected void setRemoteAccess(RemoteAccess remoteAccess) {
    this.remoteAccess = remoteAccess;
  }

  /**
   * @return true if the target platform is windows
   */
  public boolean isWindows() {
    return getDatabaseProjectInfo().isWindows();
  }
}
