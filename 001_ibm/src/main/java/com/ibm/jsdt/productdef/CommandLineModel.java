package com.ibm.jsdt.productdef;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.EnvironmentVariable;
import com.ibm.as400.access.EnvironmentVariableList;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JProcessCommand;
import com.ibm.jsdt.common.JProcessListener;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.Logger;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.eclipse.main.debug.DebuggerCoordinator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;

import javax.swing.Timer;

/**
 * CommandLineModel contains the data required to
 *
 * <OL><LI>determine the command line parameters</li>
 *
 * <LI>display a legal view of the parameters</li>
 *
 * <LI>create a response file, if necessary</li></ol>
 **/

public abstract class CommandLineModel extends CommandModel implements Serializable, JProcessListener, ActionListener, Cannable {
  public static final int SUCCESS_RETURNCODE = 0;
  public static final int SUCCESS_LOGSTRING = 1;
  public static final int SUCCESS_REGISTRY = 2;
  public static final int SUCCESS_TAGFILE = 3;
  public static final int SUCCESS_IGNORE = 4;

  public static final int COMMAND_MODE_INSTALL = 0;
  public static final int COMMAND_MODE_UPGRADE = 1;
  public static final int COMMAND_MODE_UNINSTALL = 2;
  public static final int COMMAND_MODE_LOG = 3;

  protected static final String sUNPACKED = new String("unpacked"); //NO I18N

  protected static final String sLOGS = new String("logs"); //NO I18N

  protected static final String sSLASH = new String(System.getProperty("file.separator")); //NO I18N

  private String sWorkPath = null;
  private String sTargetPath = null;
  private String extendedClassPath = "";       // NOI18N

  /**
   * Instructs the method cmd within substitutedVariable to prepend unpacked to the command and
   * libraries to the class path.
   */
  private boolean prependUnpackedDirectory = true;
  private boolean doesReboot;
  private boolean executeReboot;
  private String userCompletionMessage = null;
  private boolean addJavaHomeToEnvironment;

  /**
   * Whether or not to Debug the Java Bean
   */
  private transient DebuggerCoordinator debugCoordinator;

  /**
   * Command modes supported by this command
   */
  protected boolean install = true;

  protected boolean upgrade = false;

  /**
   * Whether or not to block on the return from the underlying process
   */
  protected boolean waitBoolean = true;

  /**
   * Name of the response file
   */
  protected String responseFileName;

  /** All response files of the command, in the order given. */
  private ArrayList<String> responseFileNames;

  /**
   * put the structure representing the response file in memory
   */
  protected List responseFileTemplate = null;

  /**
   * Parameters for determining when the process has completed
   */
  protected int successType;
  protected int checkTimeoutSeconds = 30;
  protected int killTimeoutSeconds = 3600;

  /**
   * prefix of this command's resource keys
   */
  protected String rolePrefix;

  /**
   * internal timer variables
   */
  private transient boolean killed = false;
  /**
   * Both timers are static, so they are shared by every instance of this class. Starting or
   * stopping them for one command affects them for all.
   */
  private static transient Timer kt = null;
  private static transient Timer checkTimer = null;

  /**
   * directory the command is unpacked into
   */
  protected transient File targetPath;

  /**
   * working directory
   */
  protected transient File workPath;

  /**
   * the running process
   */
  private transient JProcessCommand jProcessCommand;

  /**
   * resources
   */
  protected String rbname;
  protected transient ResourceBundle resources;
  protected transient ResourceBundle errorResources;
  private Map responseSets = new HashMap();
  private ArrayList localResponseFileSet = null;
  private static final long serialVersionUID = -729553983298733932L;

  private static final String copyright = "(C) Copyright Example Corporation 1999, 2005. "; //NO I18N

  /**
   * Create a new instance
   *
   * @param rbname name of the resource bundle of this command
   */
  public CommandLineModel(String rbname) {
    this.rbname = rbname;
  }

  /**
   * Handles Timer events from <code>checkTimer</code> and <code>kt</code>.
   *
   * @param event the timer event
   */
  public void actionPerformed(ActionEvent event) {
    TraceLogger.getInstance().trace(new Object[] { event });

    // Only the check timer repeats and the kill timer fires once, so isRepeats tells the two
    // sources apart. A check code of 0 means undecided, and polling continues.
    if (((Timer) event.getSource()).isRepeats()) {
      if (killed) {
        disableAllTimers();
      } else {
        int code = 0;

        if (successType == SUCCESS_LOGSTRING) {
          code = checkLog();
        }

        if (successType == SUCCESS_REGISTRY) {
          code = checkRegistry();
        }

        if (successType == SUCCESS_TAGFILE) {
          code = checkTagFiles();
        }

        if (code != 0) {
          Logger log = Logger.getLog(workPath);

          if (log != null) {
            log.log(getPie().getMessage());
          }

          getPie().setReturnCode(code);

          disableAllTimers();

          if (install || upgrade) {
            if (log != null) {
              try {
                log.closeLog();
              } catch (IOException ioe) {}
            }

            doInstallCommandComplete(cMode, getPie());
          } else {
            owner.processUninstallComplete(getPie());
          }
        }
      }
    } else {
      ((Timer) event.getSource()).removeActionListener(this);
      // The one-shot kill timer has expired: the command is reported with -17 and the timeout
      // message.
      getPie().setReturnCode(ProductModel.STATUS_ERROR_INSTALL_TIMEOUT);
      getPie().setMessage(getCompletionMessage("TimeoutPrefix")); // NO I18N

      Logger log = Logger.getLog(workPath);

      if (log != null) {
        log.log(getPie().getMessage());
      }

      if (install || upgrade) {
        try {
          log.closeLog();
        } catch (IOException ioe) {
        } catch (Exception e) {}

        owner.processInstallComplete(cMode, getPie());
      } else {
        owner.processUninstallComplete(getPie());
      }
    }
  }

  /**
   * Stops the timers. The kill timer is kept when a reboot is expected.
   */
  private void disableAllTimers() {
    TraceLogger.getInstance().trace();

    // While a reboot is expected or is to be executed, the kill timer keeps running. The check
    // timer is stopped in every case.
    if (!shouldExecuteReboot() && !doesReboot()) {
      if (kt != null) {
        kt.removeActionListener(this);
        kt.stop();

        kt = null;
      }
    }

    if (checkTimer != null) {
      checkTimer.removeActionListener(this);
      checkTimer.stop();

      checkTimer = null;
    }
  }

  /**
   * Sets the directory the command is unpacked into
   *
   * @param targetPath the target directory
   */
  public void setTargetPath(File targetPath) {
    this.targetPath = targetPath;
  }

  /**
   * Sets the working directory
   *
   * @param workPath the working directory
   */
  public void setWorkPath(File workPath) {
    this.workPath = workPath;
  }

  /**
   * get the mode for this command
   *
   * @return The install value
   */
  public boolean isInstall() {
    return install;
  }

  /**
   * returns true if this Command Line is an upgrade command
   *
   * @return The upgrade value
   */
  public boolean isUpgrade() {
    return upgrade;
  }

  /**
   * get the mode for this command
   *
   * @return Whether or not this command is the uninstall command
   */
  public boolean isUninstall() {
    // A command that is neither install nor upgrade counts as uninstall.
    return (!install && !upgrade);
  }

  /**
   * set the mode for this command
   *
   * @param i The new install value
   */
  public void setInstall(boolean i) {
    install = i;
  }

  /**
   * set the mode for this command
   *
   * @param i The new upgrade value
   */
  public void setUpgrade(boolean i) {
    upgrade = i;
  }

  /**
   * Sets whether to wait for the underlying process
   *
   * @param t The new waitBoolean value
   */
  public void setWaitBoolean(boolean t) {
    waitBoolean = t;
  }

  /**
   * Setting for the timeout once the installation process has started, 0 or less selects the default
   *
   * @param t The new timeoutSeconds value
   */
  public void setTimeoutSeconds(int t) {
    // Until this is called the field default of 3600 applies. A value of 0 or less gives 5400, not
    // 3600.
    if (t <= 0) {
      killTimeoutSeconds = 5400;
    } else {
      killTimeoutSeconds = t;
    }
  }

  /**
   * Setting for the interval between completion checks, 0 or less selects the default
   *
   * @param t the new check interval in seconds
   */
  public void setCheckSeconds(int t) {
    if (t <= 0) {
      checkTimeoutSeconds = 30;
    } else {
      checkTimeoutSeconds = t;
    }
  }

  /**
   * Return the name of the command from the resources.
   *
   * @return The commandName value
   */
  public String getCommandName() {
    return getResourceString(rolePrefix + "command_name");
  }

  /**
   * build a command line to be used to describe this command to the user
   *
   * @return The commandLinePattern value
   */
  public String getCommandLinePattern() {
    // The pattern ends with a trailing space after the last argument.
    String sa[] = getArguments(cMode);
    String s = "";

    for (int i = 0, len = sa.length; i < len; i++) {
      s = s + sa[i] + " ";
    }

    TraceLogger.getInstance().trace(s);

    return s;
  }

  /**
   * Returns status indicating how command completion/failure will be determined
   *
   * @return The successType value
   */
  public int getSuccessType() {
    return successType;
  }

  /**
   * Sets status indicating how command completion/failure will be determined
   *
   * @param i The new successType value
   */
  public void setSuccessType(int i) {
    successType = i;
  }

  /**
   * Gets the success text of the log.
   *
   * @return List
   */
  public List getLogSuccess() {
    return getResourceStringArray(rolePrefix + "logfile_success");
  }

  /**
   * Gets the error text of the log.
   *
   * @return List
   */
  public List getLogError() {
    return getResourceStringArray(rolePrefix + "logfile_error");
  }

  /**
   * Returns the debugger coordinator, creating it on first use
   *
   * @return the debugger coordinator
   */
  protected DebuggerCoordinator getDebuggerCoordinator() {
    if (debugCoordinator == null) {
      debugCoordinator = new DebuggerCoordinator();
    }

    return debugCoordinator;
  }

  /**
   * Start the Command Line process asynchronously
   *
   * @param mode the command mode
   *
   * @exception UnsupportedOperationException if this command does not support the mode
   */
  public void execute(int mode) throws UnsupportedOperationException {
    TraceLogger.getInstance().trace(new Object[] { new Integer(mode) });

    // Only the install, upgrade and uninstall modes are checked. Any other mode is passed straight
    // to getArguments.
    if ((mode == COMMAND_MODE_INSTALL) && (!isInstall())) {
      throw new UnsupportedOperationException();
    }

    if ((mode == COMMAND_MODE_UPGRADE) && (!isUpgrade())) {
      throw new UnsupportedOperationException();
    }

    if ((mode == COMMAND_MODE_UNINSTALL) && (!isUninstall())) {
      throw new UnsupportedOperationException();
    }

    Logger log = Logger.getLog(workPath);

    // The debugger is queried before the process is built. Only afterwards can the started thread
    // be killed if the remote debugger fails to start.
    if ((this instanceof JavaCommandLine) && (!BeanUtils.isOS400())) {
      getDebuggerCoordinator().queryServer(owner.getBeanId(), owner.getInstallStage());

    }

    if (log != null) {
      // getEnvironment is evaluated again for the process below, which reruns substitution and the
      // environment query.
      log.log(getTextFromArray(getArguments(COMMAND_MODE_LOG)));

      if (getEnvironment() != null) {
        log.log(getTextFromArray(getEnvironment()));
      }
    }

    setJProcessCommand(new JProcessCommand(this,
                                           getArguments(mode),
                                           getEnvironment(),
                                           waitBoolean,
                                           owner.getDebug(),
                                           shouldPrependUnpackedDirectory()));

    if ((this instanceof JavaCommandLine) && (!BeanUtils.isOS400())) {
      if (getDebuggerCoordinator().shouldDebug()) {
        //Remote Debugging
        if (!getDebuggerCoordinator().startRemoteDebugger()) {
          JProcessCommand jpc = getJProcessCommand();

          jpc.killThread();
        }
      }
    }

    owner.processInstallBegun();

    //send a message to the client letting it know that the server is rebooting
    if (doesReboot()) {
      getInstallEngineReference().sendRebootMessage();
    }

    if (log != null) {
      try {
        log.closeLog();
      } catch (IOException ioe) {
      }
    }

    // creates the timers and starts them
    setTimer();
  }

  /**
   * Cancel the Command Line installation process. Can be done at any time.
   *
   * @see com.ibm.jsdt.productdef.Cannable#terminate()
   */
  public void terminate() {
    try {
      // Any failure is ignored, including the case where no process has been started yet.
      getJProcessCommand().destroy();
    } catch (Exception e) {}
  }

  /**
   * Print a array of strings to an appended String
   *
   * @param sa the strings to join
   *
   * @return String contining all of the Strings in the given array
   */
  private String getTextFromArray(String sa[]) {
    TraceLogger.getInstance().trace(new Object[] { sa });

    String s = "";

    for (int i = 0; i < sa.length; i++) {
      s = s + sa[i] + " ";
    }

    return s;
  }

  /**
   * Handles completion of the underlying process according to the success type
   *
   * @param cso output of the process
   * @param returncode return code of the process
   */
  public void JProcessComplete(String cso, int returncode) {
    TraceLogger.getInstance().trace(new Object[] { cso, new Integer(returncode) });

    switch (successType) {
      case SUCCESS_IGNORE:
      // For these types the process end alone marks success, and its return code is ignored.
      case SUCCESS_REGISTRY: { //fall through case.
        //if not installing anymore, remove listeners and message the UI
        disableAllTimers();

        //Process errors before invoking event
        getPie().setMessage(getCompletionMessage("InstallSuccessPrefix")); // NO I18N

        doInstallCommandComplete(cMode, getPie());

        break;
      }

      case SUCCESS_RETURNCODE: {
        // This flag is set only when the output is exactly "" (null does not count) and the
        // install stage is 1. It selects the already-installed messages and return codes below.
        boolean checkForAlreadyInstalledRC = (cso != null && cso.equals("") && owner.getInstallStage() == ProductModel.VERSIONCHECKER_STAGE);

        //if not installing anymore, remove listeners and message the UI
        disableAllTimers();

        //Process errors before invoking event
        if (returncode != 0) {
          if (checkForAlreadyInstalledRC) {
            // special messages for already-installed installs
            if (returncode < 0) {
              getPie().setMessage(getCompletionMessage("Already Installed"));
            } else if (returncode > 0) {
              getPie().setMessage(getCompletionMessage("Previously Installed"));
            }
          } else {
            if (cso == null || cso.equals("")) {
              getPie().setMessage(getCompletionMessage("InstallFailurePrefix")); // NO I18N
            } else {
              getPie().setMessage(getCompletionMessage("Install Failure With Error", cso)); // NO I18N
            }
          }
        } else {
          getPie().setMessage(getCompletionMessage("InstallSuccessPrefix")); // NO I18N
        }

        if (install || upgrade) {
          // Install return codes map as follows. 0 gives 16. 1 with the flag gives -19. Any
          // negative code gives -16. A positive code without the flag gives -16. Any other
          // positive code with the flag keeps 0.
          int soc = 0;

          if (returncode == 0) {
            soc = ProductModel.STATUS_INSTALLED;
          }

          // previously installed, skip
          if ((returncode == 1) && checkForAlreadyInstalledRC) {
            soc = ProductModel.STATUS_ALREADY_INSTALLED;
          }
          else if ((returncode < 0) || ((returncode > 0) && !checkForAlreadyInstalledRC)) {
            soc = ProductModel.STATUS_ERROR_INSTALL;
          }

          //Process errors before invoking event
          getPie().setReturnCode(soc);

          doInstallCommandComplete(cMode, getPie());
        } else {
          // For uninstall, process code 0 maps to 4 and anything else maps to -18.
          getPie().setReturnCode(returncode == 0 ? ProductModel.STATUS_UNINSTALLED : ProductModel.STATUS_ERROR_UNINSTALL);

          owner.processUninstallComplete(getPie());
        }

        break;
      }

      case SUCCESS_TAGFILE: {
        break;
      }

      case SUCCESS_LOGSTRING: {
        // Success here is read from the log, so completing the process only starts polling. The
        // kill timer starts over from this moment.
        setTimer();

        break;
      }

      // An unknown success type is reported with -1024 and the ProgrammerError resource.
      default: {
        getPie().setReturnCode(-1024);
        getPie().setMessage(getResourceString("ProgrammerError")); // NO I18N

        if (install || upgrade) {
          owner.processInstallComplete(cMode, getPie());
        } else {
          owner.processUninstallComplete(getPie());
        }

        break;
      }
    }
  }

  /**
   * Returns whether a (non-blank) log file name is configured
   *
   * @return The hasLog value
   */
  public boolean hasLog() {
    String s = getLogFileName();

    // getResourceString never returns null, so an unset log name reads as "" and gives false.
    if (s.compareTo("") != 0) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Return a formatted Command Model resource
   *
   * @return The logFileName value
   */
  public String getLogFileName() {
    return (getResourceString(rolePrefix + "logfile_name")); // NO I18N
  }

  /**
   * Return the version of the response file to be substituted into the argument
   *
   * @return The responseFileNameArgument value
   */
  public String getResponseFileNameArgument() {
    String responseFileNameArgument = getResponseFileName();

    // With no response file name set, "" is returned and no property is read.
    if (!responseFileNameArgument.equals("")) {
      int suffix = 0;

      // The suffix selects this command's role: 1, 3, 4 or 5, and 0 for any other command. For
      // example, bean "app" as the main install command reads the property
      // "app.responseFileName4".
      if (this.equals(owner.getVersionChecker())) {
        suffix = ProductModel.VERSIONCHECKER_STAGE;
      } else if (this.equals(owner.getInstallEntry())) {
        suffix = ProductModel.ENTRY_STAGE;
      } else if (this.equals(owner.getInstallMain())) {
        suffix = ProductModel.MAIN_STAGE;
      } else if (this.equals(owner.getInstallExit())) {
        suffix = ProductModel.EXIT_STAGE;
      }

      // compute the part of the file name unique to this instance of the command model
      responseFileNameArgument = owner.getResponseFileNames().getProperty(owner.getBeanId() + "." + "responseFileName" + suffix);
    }

    return responseFileNameArgument;
  }

  /**
   * @param names all response files of the command, in the order given
   */
  public void setResponseFileNames(List<String> names) {
    responseFileNames = new ArrayList<String>(names);
  }

  /**
   * @return true if the command has several response files; each is then passed on its own
   */
  public boolean isNeoRspMode() {
    return responseFileNames != null && responseFileNames.size() > 1;
  }

  /**
   * @return the versions of all response files to be substituted into the arguments, named like
   *         {@link #getResponseFileNameArgument()}
   */
  public String[] getResponseFileNameArguments() {
    String first = getResponseFileNameArgument();
    // The argument is the unique part of the name followed by the file's own name.
    String prefix = first == null ? "" : first.substring(0, Math.max(0, first.length() - new File(getResponseFileName()).getName().length()));
    List<String> names = responseFileNames == null ? new ArrayList<String>() : responseFileNames;
    String[] arguments = new String[names.size()];
    for (int i = 0; i < arguments.length; i++) {
      arguments[i] = prefix + new File(names.get(i)).getName();
    }
    return arguments;
  }

  /**
   * @return the ant targets to run, in the order given (none: the default target)
   */
  public List<String> getAntTargetList() {
    return getResourceStringArray(rolePrefix + "ant_target");
  }

  /**
   * @return true if an IBM Installation Manager program installs as administrator
   */
  public boolean isAdminInstall() {
    return Boolean.valueOf(getResourceString(rolePrefix + "admin_install")).booleanValue();
  }

  /**
   * @return true if an IBM i command restores from a save file
   */
  public boolean hasSaveFile() {
    return getSaveFileName().length() > 0;
  }

  /**
   * @return the name of the save file an IBM i command restores from, "" if none
   */
  public String getSaveFileName() {
    String saveFile = getResourceString(rolePrefix + "save_file");
    return saveFile == null ? "" : saveFile;
  }

  /**
   * Return a formatted Command Model resource
   *
   * @return The responseFileName value
   */
  public String getResponseFileName() {
    if (this.responseFileName == null) {
      return "";
    } else {
      return this.responseFileName;
    }
  }

  /**
   * Set the name of the response file for this command
   *
   * @param responseFileName The new responseFileName value
   */
  public void setResponseFileName(String responseFileName) {
    this.responseFileName = responseFileName;

    if (responseFileName != null) {
      File responseFile = new File(responseFileName);
      BufferedReader br = null;

      // An existing file becomes the local set, which getResponseTemplate prefers over every
      // locale. It is also stored under the English language, but only when no set exists yet.
      if (responseFile.exists()) {
        try {
          br = null;
          localResponseFileSet = new ArrayList();
          br = new BufferedReader(new FileReader(responseFile));

          String line;

          while (true) {
            line = br.readLine();

            if (line == null) {
              break;
            } else {
              localResponseFileSet.add(line);
              line = null;
            }
          }

          if (responseSets.isEmpty()) {
            responseSets.put(Locale.ENGLISH.getLanguage(), localResponseFileSet);
          }
        } catch (Exception e) {} finally {
          if (br != null) {
            try {
              br.close();
            } catch (IOException ioe) {}
          }
        }
      } else {
        // If the named file is missing and no template is loaded, a message is shown with its exit
        // flag set.
        if (responseFileTemplate == null || responseFileTemplate.isEmpty()) {
          JSDTMessage jsdtMessage = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "logMessage49", "CommandLineModel", // NO I18N
                                                                   1, new String[] { responseFileName });

          jsdtMessage.setExitFlag(true);
          MessageDisplayer.displayMessage(jsdtMessage);
        }
      }
    }
  }

  /**
   * Given a filehandle to the template response file, read in the contents from that file
   *
   * @param locale locale of the template
   * @param templateResponseFile the template file
   *
   * @exception NullPointerException if the file is null
   * @exception FileNotFoundException if the file does not exist
   * @exception IOException if the file cannot be read
   */
  public void addResponseFileTemplate(Locale locale, File templateResponseFile) throws NullPointerException, FileNotFoundException,
                                                                                      IOException {
    TraceLogger.getInstance().trace(new Object[] { locale, templateResponseFile });

    if (templateResponseFile.exists()) {
      BufferedReader br = null;
      String line;

      if (responseFileTemplate == null) {
        responseFileTemplate = new ArrayList();
      }

      // Lines are added to any template already held. The list is then stored under this locale
      // and the field is cleared, so the next call starts a fresh list.
      br = new BufferedReader(new FileReader(templateResponseFile));
      line = null;

      try {
        while ((line = br.readLine()) != null) {
          responseFileTemplate.add(line);
          line = null;
        }
      } finally {
        br.close();
      }

      responseSets.put(locale, responseFileTemplate);
      responseFileTemplate = null;
    } else {
      throw new FileNotFoundException();
    }
  }

  /**
   * resets the value for this command
   *
   * @param rolePrefix The new rolePrefix value
   */
  public void setRolePrefix(String rolePrefix) {
    this.rolePrefix = rolePrefix;
  }

  /**
   * Returns a collection of resource files for this jdbean
   *
   * @param locale the locales to look for
   *
   * @return The resourceFiles value
   */
  public Map getResourceFiles(Set locale) {
    // convert package name to directory path
    String directoryPath = rbname.replace('.', '/');

    Map resources = new HashMap();

    // For each locale only the first file found is taken, in this order: country class, language
    // class, country properties, language properties. For "a.b.Res" with fr_CA, the first
    // candidate is "a/b/Res_fr_CA.class". Entries are keyed by path, so repeated locales add
    // nothing new.
    for (Iterator i = locale.iterator(); i.hasNext();) {
      Locale loc = (Locale) i.next();

      // country locale
      File f = new File(directoryPath + "_" + loc.getLanguage() + "_" + loc.getCountry() + ".class"); //NO I18N

      if (f.exists()) {
        resources.put(f.toString(), f);

        continue;
      }

      // language locale
      f = new File(directoryPath + "_" + loc.getLanguage() + ".class"); //NO I18N

      if (f.exists()) {
        resources.put(f.toString(), f);

        continue;
      }

      // country locale .properties file
      f = new File(directoryPath + "_" + loc.getLanguage() + "_" + loc.getCountry() + ".properties"); //NO I18N

      if (f.exists()) {
        resources.put(f.toString(), f);

        continue;
      }

      // language locale .properties file
      f = new File(directoryPath + "_" + loc.getLanguage() + ".properties"); //NO I18N

      if (f.exists()) {
        resources.put(f.toString(), f);
      }
    }

    // default locale
    File f = new File(directoryPath + ".class"); //NO I18N

    if (f.exists()) {
      resources.put(f.toString(), f);
    } else {
      // default locale .properties file
      f = new File(directoryPath + ".properties"); //NO I18N

      if (f.exists()) {
        resources.put(f.toString(), f);
      }
    }

    TraceLogger.getInstance().trace(resources);

    return resources;
  }

  /**
   * Starts the repeating check timer (when waiting for the process) and the one-shot kill timer.
   */
  protected void setTimer() {
    TraceLogger.getInstance().trace();

    if (checkTimer != null) {
      checkTimer.stop();
      checkTimer = null;
    }

    // The check timer only runs when the caller waits for the process. The kill timer is always
    // restarted with its full duration.
    if (waitBoolean) {
      // Timer periods are int milliseconds. The default of 30 gives 30000, and 5400 gives 5400000.
      // Values above 2147483 seconds overflow the product.
      checkTimer = new Timer(1000 * checkTimeoutSeconds, this);
      checkTimer.setRepeats(true); //reschedule retries until the end of the time
      checkTimer.start();
    }

    if (kt != null) {
      kt.stop();
      kt = null;
    }

    kt = new Timer(1000 * killTimeoutSeconds, this);
    kt.setRepeats(false); //one and only timeout - then kill
    kt.start();
  }

  /**
   * Replace the &lt;variable&gt; tokens with the actual values and &lt;variable,modifier&gt; tokens with the actual modified values. if variable is prefixed with cmd (command - points to exe, .., auto),
   * then prefix it with a path
   *
   * @param rawVal the string to substitute
   *
   * @return The substitutedVariable value
   */
  protected String substitutedVariable(String rawVal) {
    TraceLogger.getInstance().trace(new Object[] { rawVal });

    String retVal = rawVal;
    int l = 0;

    // once the class path has been built, no further substitution takes place
    boolean bSubstitueData = true;

    // find the first opening angle bracket
    int lb = retVal.indexOf("<");

    // loop until we run out of angle brackets
    while (lb != -1) {
      // check for double angle brackets
      if (lb + 1 < retVal.length() && retVal.charAt(lb + 1) == '>') {
        // replace double angle brakets with the magic character
        retVal = retVal.substring(0, lb) + (char) 1 + retVal.substring(lb + 2);
      } else {
        // find the next closing angle bracket
        l = retVal.indexOf(">", lb);

        // if non, take the angle bracket out, and exit
        if (l == -1) {
          retVal = retVal.substring(0, lb);
        }

        // otherwise, replace the <>'s with the appropriate thing
        else {
          String a = retVal.substring(lb + 1, l);
          boolean bMadeValueInline = false;

          // check for reserved words [become <tokens>]
          if (a.compareToIgnoreCase("log") == 0) { //NO I18N
            // target log file
            a = getWorkPathString() + getLogFileName();
            bMadeValueInline = true;
          }

          if (a.compareToIgnoreCase("cmd") == 0) { //NO I18N
            // target command with prepended directory)
            a = ( (shouldPrependUnpackedDirectory()) ? getTargetPathString() : "" ) + getCommandName();
            bMadeValueInline = true;
          }

          if (a.compareToIgnoreCase("rsp") == 0) {
            // response file name
            a = getWorkPathString() + getResponseFileNameArgument();
            bMadeValueInline = true;
          }

          if (a.compareToIgnoreCase("ipath") == 0) {
            // installed path name
            a = targetPath.getAbsolutePath() + System.getProperty("file.separator"); //NO I18N

            bMadeValueInline = true;
          }

          if (a.compareToIgnoreCase("wpath") == 0) {
            // working directory name
            a = workPath.getAbsolutePath() + System.getProperty("file.separator"); //NO I18N

            bMadeValueInline = true;
          }

          if (a.compareToIgnoreCase("prop") == 0) {
            // properties file name
            a = new File(workPath, owner.getJarName() + ".properties").getAbsolutePath(); //NO I18N

            bMadeValueInline = true;
          }

          if (a.compareToIgnoreCase("java") == 0) {
            // java executable
            if (BeanUtils.isSunOs() || BeanUtils.isOS400() || BeanUtils.isHPUX()) {
              // "java" is used on SunOS, OS/400 and HP-UX, and "javaw" everywhere else.
              a = new File(new File(System.getProperty("java.home"), "bin"), "java").toString(); //NO I18N
            } else {
              a = new File(new File(System.getProperty("java.home"), "bin"), "javaw").toString(); //NO I18N
            }

            bMadeValueInline = true;
          }

          // This token replaces the whole string, not just itself. Every other ';' or ':'
          // separated piece is prefixed with the root directory and placed ahead of the built
          // path. For example "lib/a.jar;<cp+>" on Windows gives root + "lib/a.jar;" + base +
          // target + extended. bSubstitueData is then cleared so the token is not spliced in a
          // second time.
          if (a.compareToIgnoreCase("cp+") == 0) {
            // base jar path plus extensions
            a = getBaseClassPath() + targetPath.toString() + getExtendedClassPath();
            System.out.println(ResourceStringManager.getResourceString("class path", "com.ibm.jsdt.main.MainManagerNLS", a)); //NO I18N
            bMadeValueInline = true;

            // allPaths is the string that will be used to build the class path
            String allPaths;
            String retValCopy = retVal.replace(';', File.pathSeparatorChar);
            retValCopy = retValCopy.replace(':', File.pathSeparatorChar);

            StringTokenizer st = new StringTokenizer(retValCopy, System.getProperty("path.separator"));
            allPaths = "";

            while (st.hasMoreTokens()) {
              String nextToken = st.nextToken();

              if (!nextToken.equalsIgnoreCase("<cp+>")) {
                allPaths += BeanUtils.getJsdtRootDirectory() + nextToken + System.getProperty("path.separator");
              }
            }

            a = allPaths + a;
            retVal = a;
            bSubstitueData = false;
          }

          if (a.compareToIgnoreCase("current+jar") == 0) { //NO I18N
            a = BeanUtils.getJsdtRootDirectory() + "DJT_ibmnsit.jar";

            bMadeValueInline = true;
          }

          // check for anything else (maybe something from the variablestore?)
          if (!bMadeValueInline) {
            // For "<name,modifier>", the value comes from the linkage of name whose modifier
            // matches. If nothing matches, the value is "". The result then goes through the plain
            // lookup below like any other name.
            if (a.indexOf(',') != -1) {             //modifier

              String targetVariableI18N = a.substring(0, a.indexOf(','));
              String modifiedVal = a.substring(a.indexOf(',') + 1);

              a = "";

              // value could be modified by a modifier
              Set targetVariableSet = owner.getVariable(targetVariableI18N); //retrieve the modified value

              for (Iterator variableIterator = targetVariableSet.iterator(); variableIterator.hasNext();) {
                VariableLinkage nextVariable = (VariableLinkage) variableIterator.next();

                if (nextVariable.getModifier().equals(modifiedVal)) {
                  a = nextVariable.getMappedValue();

                  break;
                }
              }
            }

            // look up the variable
            Set variableSet = owner.getVariable(a);

            // An unknown variable expands to "". When several linkages exist, only the first one
            // the iterator returns is used.
            if (variableSet.isEmpty()) {
              a = "";             //its still blank
            } else {
              VariableLinkage variableLinkage = (VariableLinkage) variableSet.iterator().next(); //retrieve the first

              a = variableLinkage.getMappedValue();
            }
          }

          // update the string, (or not).
          if (bSubstitueData) {
            // A "<>" pair was turned into (char) 1 above so that the loop, which searches for the
            // next '<', does not see it again. It is restored at the end, so "a<>b" comes out as
            // "a<b". An unclosed '<' drops the rest of the string, so "x <foo" becomes "x ".
            retVal = retVal.substring(0, lb) + a + retVal.substring(l + 1);
          }
        }
      }

      lb = retVal.indexOf("<");
    }

    // restore the escaped angle brackets
    retVal = retVal.replace( (char) 1, '<');

    return retVal;
  }

  /**
   * Prepare for command line attempt (callback)
   *
   * @param locale locale of the response file
   *
   * @return boolean
   */
  protected boolean prepare(Locale locale) {
    // check for valid workpath and owner
    if (!(workPath == null || owner == null)) {
      // The response file is written only when a name is set. Variables are written into the
      // template first, and only then is the template saved to disk.
      if (!getResponseFileName().equals("")) {
        // rewrite response file
        if (!updateResponseFile(locale)) {
          return false;
        }

        // write response file template to disk
        try {
          writeResponseFileTemplate(locale);
        } catch (FileNotFoundException fnfe) {
          return false;
        }
      }

      // everything added correctly
      return true;
    }

    // invalid state for command line
    else {
      return false;
    }
  }

  /**
   * get the response file data
   *
   * @param locale locale of the response file
   *
   * @return The responseTemplate value
   */
  public ArrayList getResponseTemplate(Locale locale) {
    ArrayList al = null;

    try {
      al = localResponseFileSet;

      if (al == null) {
        al = (ArrayList) responseSets.get(locale); // get vector by country locale

        if (al == null) {
          al = (ArrayList) responseSets.get(locale.getLanguage()); // get vector by language locale

          // no locale matched a response-file set
          if (al == null) {
            al = (ArrayList) responseSets.get(Locale.ENGLISH.getLanguage()); // get vector by english locale

            // nothing to return
            if (al == null) {
              al = new ArrayList();
            }
          }
        }
      }
    } catch (Exception e) {
      System.out.println(e.toString());
      TraceLogger.getInstance().trace("Returning null");

      return null;
    }

    TraceLogger.getInstance().trace(al);

    return al;
  }

  /**
   * Returns the response file template.
   *
   * @param locale locale of the template, the default locale if null
   *
   * @return List
   */
  public List getResponseFileTemplate(Locale locale) {
    // The template is cached on first use. Later calls return the same list whatever locale they
    // pass.
    if (responseFileTemplate == null) {
      if (locale == null) {
        locale = Locale.getDefault();
      }

      responseFileTemplate = getResponseTemplate(locale);
    }

    TraceLogger.getInstance().trace(responseFileTemplate);

    return responseFileTemplate;
  }

  /**
   * Scan every variable in MainManager and update the contained response files
   *
   * @param locale locale of the response file
   *
   * @return boolean
   */
  protected boolean updateResponseFile(Locale locale) {
    TraceLogger.getInstance().trace(locale);

    if (owner == null) {
      return false;
    }

    for (Iterator variableNamesArray = owner.getVariables().keySet().iterator(); variableNamesArray.hasNext();) {
      String variableNameI18N = variableNamesArray.next().toString(); //update response file with all variables

      for (Iterator targetLinkageArray = owner.getVariable(variableNameI18N).iterator(); targetLinkageArray.hasNext();) {
        VariableLinkage nextVariable = (VariableLinkage) targetLinkageArray.next();

        // Every linkage of every variable receives the same template list and response file name.
        nextVariable.writeVariable(getResponseFileTemplate(locale), getResponseFileName());
      }
    }

    return true;
  }

  /**
   * Look for the success or error strings in the log file. If successful test has been completed change pie return code.
   *
   * @return the return code, 0 if not yet determined
   */
  protected int checkLog() {
    TraceLogger.getInstance().trace();

    int rc = 0;

    List lsList = getResourceStringArray(rolePrefix + "logfile_success");
    List leList = getResourceStringArray(rolePrefix + "logfile_error");

    if (!(lsList.isEmpty() || leList.isEmpty())) {
      //Check to see if the log file exists
      StringBuffer buff = new StringBuffer();
      String line;
      File f = new File(workPath, getLogFileName());

      try {
        BufferedReader br = new BufferedReader(new FileReader(f));

        while ((line = br.readLine()) != null) {
          buff.append(line).append(System.getProperty("line.separator"));
        }

        br.close();
        line = null;
      } catch (IOException ioe) {
        // An unreadable or absent log returns 0, which means "not decided yet". The repeating
        // check timer then tries again on its next tick.
        return rc;
      }

      String text = new String(buff);

      // search for error text in log file
      for (Iterator errorStringArray = leList.iterator(); errorStringArray.hasNext();) {
        String nextStringI18N = (String) errorStringArray.next();     //Check for all error messages

        if ((text.indexOf(BeanUtils.getEncodedString(nextStringI18N)) != -1)      //Found text
            && (rc < ProductModel.STATUS_INSTALLED)) {
          getPie().setMessage(getCompletionMessage("InstallFailurePrefix"));

          //Process errors before invoking event
          if (!(install || upgrade)) {
            rc = ProductModel.STATUS_ERROR_UNINSTALL;
          } else {
            rc = ProductModel.STATUS_ERROR_INSTALL;
          }

          break;
        }
      }

      // search for success text in log file
      for (Iterator successStringArray = lsList.iterator(); successStringArray.hasNext();) {
        String nextStringI18N = (String) successStringArray.next();

        if (text.indexOf(BeanUtils.getEncodedString(nextStringI18N)) != -1) {   //Found Text
          getPie().setMessage(getCompletionMessage("InstallSuccessPrefix"));

          // Process success before invoking event
          if (!(install || upgrade)) {
            rc = ProductModel.STATUS_UNINSTALLED;
          } else {
            rc = ProductModel.STATUS_INSTALLED;
          }
        }
      }

      TraceLogger.getInstance().trace(new StringBuffer().append("Return code = ").append(rc).toString());

      return rc;
    } else {
      // If either the success list or the error list is empty, the check fails at once with -16,
      // even in uninstall mode.
      getPie().setMessage(getResourceString("ProgrammerError"));
      rc = ProductModel.STATUS_ERROR_INSTALL;

      return rc;
    }
  }

  /**
   * Look into the Windows Registry for a key-value pair to determine install success. Not implemented.
   *
   * @return success code
   */
  protected int checkRegistry() {
    return 0;
  }

  /**
   * Look for Tag files to verify an install has completed successfully. Not implemented.
   *
   * @return success code
   */
  protected int checkTagFiles() {
    return 0;
  }

  /**
   * If there is data in environment, test that environment after substitution
   *
   * @return The environment value
   */
  protected String[] getEnvironment() {
    List lret = null;
    List lEnv = getResourceStringArray(rolePrefix + "environment");

    String[] saRet;

    // without configured entries, and outside Windows 2000 and XP, no environment is passed
    if (lEnv.isEmpty() && !BeanUtils.isWindows2000() && !BeanUtils.isWindowsXP()) {
      saRet = null;
    } else {
      // iterate through any environment variables requested and
      // substitute any variables requested
      for (Iterator origEnvironmentVectorEnum = lEnv.iterator(); origEnvironmentVectorEnum.hasNext();) {
        String origEnvStr = (String) origEnvironmentVectorEnum.next();
        // Replacing elements by index keeps the iteration valid, since set does not change the
        // list's size.
        lEnv.set(lEnv.indexOf(origEnvStr), substitutedVariable(origEnvStr));
      }

      // Retrieve the current environment variables
      lret = getCurrentEnvironment();

      // Go through the environment file's environment variables to make sure no duplicates exist
      for (Iterator lEnvIterator = lEnv.iterator(); lEnvIterator.hasNext();) {
        String envEntry = (String) lEnvIterator.next();

        // remove the current entry of the same name
        String entry = envEntry.substring(0, envEntry.indexOf("="));

        for (Iterator enumEnv = lret.iterator(); enumEnv.hasNext();) {
          String oldString = (String) enumEnv.next();

          if (oldString.startsWith(entry + "=")) {
            enumEnv.remove();

            break;
          }
        }
      }

      //  Concatenate the environment vectors: the entries from the environment text file
      //  followed by the remaining current environment
      lEnv.addAll(lret);

      String[] envStrArray = new String[lEnv.size()];
      TraceLogger.getInstance().trace(lEnv);
      saRet = (String[]) lEnv.toArray(envStrArray);
    }

    // JAVA_HOME is added after everything else. If there was no environment at all, it is added to
    // a copy of the current environment.
    if (shouldAddJavaHomeToEnvironment()) {
      saRet = addJavaHomeToEnvironment(saRet);

    }

    return saRet;
  }

  /**
   * Add java.home to environment
   *
   * @param environment the environment, the current one if null
   *
   * @return environment with JAVA_HOME added.
   */
  protected String[] addJavaHomeToEnvironment(String[] environment) {
    ArrayList theEnv = null;

    if (environment == null) {
      theEnv = new ArrayList(getCurrentEnvironment());
    } else {
      theEnv = new ArrayList(Arrays.asList(environment));
    }

    theEnv.add("JAVA_HOME=" + System.getProperty("java.home")); //NO I18N

    return (String[]) theEnv.toArray(new String[theEnv.size()]);
  }

  /**
   * Retrieves the environment variables for the current process.
   *
   * @return List
   */
  private List getCurrentEnvironment() {
    List lret = new ArrayList();

    // Attempt to get environment variables from the console shell
    // (If running on Windows 98 OR NT)
    if (BeanUtils.isWindows()) {
      String derivedCommand = "";

      if (BeanUtils.isWindows98()) {
        // Windows 98
        derivedCommand = "command.com /c ";

        lret = runEnvironmentCommand(derivedCommand);
      } else if (BeanUtils.isWindowsNT()) {
        // Windows NT
        derivedCommand = "cmd.exe /c " + "set"; //NO I18N

        lret = runEnvironmentCommand(derivedCommand);
      } else {
        // other Windows versions
        lret = BeanUtils.getWindowsEnvironmentVector();
      }
    }

    // OS/400: read the environment from the system
    else if (BeanUtils.isOS400()) {
      try {
        lret = new ArrayList();

        AS400 as400 = new AS400();

        EnvironmentVariableList list = new EnvironmentVariableList(as400);

        Enumeration environment = list.getEnvironmentVariables();

        while ((environment != null) && environment.hasMoreElements()) {
          EnvironmentVariable envVar = (EnvironmentVariable) environment.nextElement();
          lret.add(envVar.getName() + "=" + envVar.getValue()); //NO I18N
        }
      } catch (Exception e) {
        JSDTMessageLogger.logMessage("", e);
      }
    }

    // else use the environment command
    else {
      // On any other system the current environment is taken from the output of printenv.
      lret = runEnvironmentCommand("printenv");
    }

    return lret;
  }

  /**
   * Runs a shell command and returns its output lines.
   *
   * @param command the command to run
   *
   * @return List
   */
  private List runEnvironmentCommand(String command) {
    List lret = new ArrayList();

    try {
      Process process = Runtime.getRuntime().exec(command);
      BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
      String line = null;

      try {
        while ((line = br.readLine()) != null) {
          lret.add(line);
        }

        // The process is waited for before its exit value is read. On any failure the inner catch
        // keeps the lines already read.
        process.waitFor();
        if (process.exitValue() != 0) {
          System.out.println(ResourceStringManager.getResourceString("error executing",
                                                                     "com.ibm.jsdt.main.MainManagerNLS",
                                                                     command));
        }
      } catch (Exception e) {} finally {
        try {
          br.close();
          process.getOutputStream().close();
          process.getErrorStream().close();
        } catch (IOException ioe) {}
      }
    } catch (Exception e) {
      JSDTMessageLogger.logMessage("", e);
      e.printStackTrace();
    }

    TraceLogger.getInstance().trace(lret);

    return lret;
  }

  /**
   * Retrieves the log file success strings.
   *
   * @return String[]
   */
  protected String[] getLogFileSuccess() {
    List lsList = getResourceStringArray(rolePrefix + "logfile_success");

    if (lsList.isEmpty()) {
      return null;
    } else {
      return (String[]) lsList.toArray(new String[lsList.size()]);
    }
  }

  /**
   * Retrieves the log file error strings.
   *
   * @return String[]
   */
  protected String[] getLogFileError() {
    List leList = getResourceStringArray(rolePrefix + "logfile_error");

    if (leList.isEmpty()) {
      return null;
    } else {
      return (String[]) leList.toArray(new String[leList.size()]);
    }
  }

  /**
   * Returns the command line arguments for the given mode
   *
   * @param mode the command mode
   *
   * @return The arguments value
   */
  abstract protected String[] getArguments(int mode);

  /**
   * Return a formatted Command Model resource
   *
   * @return The rolePrefix value
   */
  protected String getRolePrefix() {
    if (rolePrefix != null) {
      return rolePrefix;
    } else {
      return "";
    }
  }

  /**
   * Write the response file to disk. this is invoked in the 'prepare' phase
   *
   * @param locale locale of the response file
   *
   * @exception FileNotFoundException if there is no working directory
   */
  private void writeResponseFileTemplate(Locale locale) throws FileNotFoundException {
    TraceLogger.getInstance().trace(new Object[] { locale });

    if (workPath == null) {
      throw new FileNotFoundException();
    }

    File responseFileTemplateFile = new File(workPath, getResponseFileNameArgument());
    BufferedWriter bw = null;

    try {
      // The file is opened, and so emptied, before the template is fetched. Lines are separated by
      // newlines with none after the last line.
      bw = new BufferedWriter(new FileWriter(responseFileTemplateFile));
      getResponseFileTemplate(locale);

      if (responseFileTemplate != null) {
        for (Iterator responseFileLineIterator = responseFileTemplate.iterator(); responseFileLineIterator.hasNext();) {
          bw.write((String) responseFileLineIterator.next());

          if (responseFileLineIterator.hasNext()) {
            bw.newLine();
          }
        }
      }

      bw.flush();
      bw.close();
    } catch (IOException e) {
      e.printStackTrace();
      throw new FileNotFoundException(e.getMessage());
    } finally {
      if (bw != null) {
        try {
          bw.close();
        } catch (IOException ioe) {}
      }
    }
  }

  /**
   * Return an NLS'd String from the global MainManagerNLS resource file
   *
   * @param method the resource key
   * @param arg the message argument
   *
   * @return The resourceString value
   */
  protected String getResourceString(String method, String arg) {
    return ResourceStringManager.getResourceString(method,
                                                   "com.ibm.jsdt.main.MainManagerNLS",
                                                   BeanUtils.getGroupLocale(),
                                                   arg);
  }

  /**
   * Return an NLS'd String from this command's resource file, falling back to the global MainManagerNLS resource file
   *
   * @param s the resource key
   *
   * @return The resourceString value
   *
   * @exception MissingResourceException if this command has no resource bundle name
   */
  protected String getResourceString(String s) throws MissingResourceException {
    if (errorResources == null) {
      errorResources = ResourceBundle.getBundle("com.ibm.jsdt.main.MainManagerNLS", BeanUtils.getGroupLocale()); //NO I18N
    }

    // An empty or null key returns "" before the bundle name is checked.
    if (s == null || s.length() == 0) {
      return "";
    }

    if (rbname == null) {
      throw new MissingResourceException(errorResources.getString("NoResource"), errorResources.getString("NoneString"), s); //NO I18N
    }

    String retVal = null;

    // The bundle is loaded once. If the normal lookup fails, a property bundle is loaded instead.
    if (resources == null) {
      try {
        resources = ResourceBundle.getBundle(rbname, BeanUtils.getGroupLocale());
      } catch (Exception e1) {
        resources = ResourceStringManager.getPropertyResourceBundle(rbname, BeanUtils.getGroupLocale());
      }
    }

    try {
      s = resources.getString(s);
    } catch (MissingResourceException mre) {
      // A key missing from this command's bundle is looked up in the shared bundle. If it is
      // missing from both, the result is "".
      try {
        s = errorResources.getString(s);
      } catch (Exception e2) {
        s = null;
      }
    }

    if (s == null) {
      retVal = new String("");
    } else {
      retVal = s;
    }

    return retVal;
  }

  /**
   * Return an array of NLS'd String[] from this command's resource file
   *
   * @param s the resource key prefix
   *
   * @return The resourceStringArray value
   *
   * @exception MissingResourceException if this command has no resource bundle name
   */
  protected List getResourceStringArray(String s) throws MissingResourceException {
    List lret = new ArrayList();

    if (errorResources == null) {
      errorResources = ResourceBundle.getBundle("com.ibm.jsdt.main.MainManagerNLS", BeanUtils.getGroupLocale()); //NO I18N
    }

    if (s == null || s.length() == 0) {
      return lret;
    }

    if (rbname == null) {
      throw new MissingResourceException(errorResources.getString("NoResource"), errorResources.getString("NoneString"), s); //NO I18N
    }

    if (resources == null) {
      try {
        resources = ResourceBundle.getBundle(rbname, BeanUtils.getGroupLocale());
      } catch (Exception e1) {
        resources = (ResourceStringManager.getPropertyResourceBundle(rbname, BeanUtils.getGroupLocale()));
      }
    }

    // Keys are the prefix followed by 0, 1, 2, and so on, for example "logfile_success0" and
    // "logfile_success1". Reading stops at the first missing number. Only this command's bundle is
    // searched.
    for (int i = 0;; i++) {
      try {
        String key = new String(s + i);
        lret.add(resources.getString(key));
      } catch (MissingResourceException mre) {
        break;
      }
    }

    return lret;
  }

  /**
   * Update all of the resources from the properties file.
   */
  protected void reloadResources() {
    try {
      // The path is relative to the current directory, for example "a/b/Res.properties" for
      // "a.b.Res". Any failure is logged, and the resources loaded earlier stay in place.
      File f = new File(rbname.replace('.', '/') + ".properties"); //NO I18N
      FileInputStream instream = new FileInputStream(new File(f.toString()));
      resources = new PropertyResourceBundle(instream);

      instream.close();
    } catch (Exception e1) {
      JSDTMessageLogger.logMessage("", e1);
    }
  }

  /**
   * Pre-pend a shortname for the filesystem for Windows instances. Append a tag named SLASH so this string can be put into a larger string. On UNIX platforms this will return the workPath string.
   *
   * @return The workPathString value
   */
  protected String getWorkPathString() {
    // The path is built once and cached. A later setWorkPath does not change what is returned here
    // or what is substituted for log and rsp.
    if (sWorkPath == null) {
      if (System.getProperty("os.name").indexOf("Windows") != -1) { //NO I18N
        sWorkPath = BeanUtils.getShortNamePath(workPath.getAbsolutePath()) + sSLASH;
      } else {
        sWorkPath = workPath.getAbsolutePath() + sSLASH;
      }
    }

    return sWorkPath;
  }

  /**
   * Pre-pend a shortname for the filesystem for Windows instances. Append a tag named SLASH so this string can be put into a larger string. On UNIX platforms this will return the targetPath string.
   *
   * @return The targetPathString value
   */
  protected String getTargetPathString() {
    // The result is cached in the same way as the working path. A later setTargetPath is not
    // reflected here or in the cmd substitution.
    if (sTargetPath == null) {
      if (System.getProperty("os.name").indexOf("Windows") != -1) { //NO I18N
        sTargetPath = BeanUtils.getShortNamePath(targetPath.getAbsolutePath()) + sSLASH;
      } else {
        sTargetPath = targetPath.getAbsolutePath() + sSLASH;
      }
    }

    return sTargetPath;
  }

  /**
   * Appends a path to the extended class path, unless it is already contained.
   *
   * @param s The new classPath value
   */
  public void extendClassPath(String s) {
    if ((s != null) && (!s.equals(""))) {
      // Each entry is stored with a leading separator, so the extended path can follow the target
      // path in cp+. An entry already present is not added again.
      String full = File.pathSeparator + s;

      if (extendedClassPath.indexOf(full) == -1) {
        extendedClassPath = extendedClassPath + full;
      }
    }

    TraceLogger.getInstance().trace(new StringBuffer().append("Extended class path = ").append(extendedClassPath).toString()); //NO I18N
  }

  /**
   * Returns the standard classpath
   *
   * @return The classPath value
   */
  protected String getBaseClassPath() {
    // component is composed of [BASE_JAR,DJT_ibmnsit.jar,[EXTENDED_JAR,]]*
    // get install path

    String retString = "";
    String classPath;

    // get the 8.3 (DOS style) install directory
    classPath = BeanUtils.getShortNamePath(BeanUtils.getJsdtParentDir());

    // With no parent directory this gives ".;DJT_ibmnsit.jar;" on Windows. The result always ends
    // with a separator, so further paths can be appended directly.
    if (classPath != null) {
      classPath = "." + File.pathSeparator + classPath + "DJT_ibmnsit.jar" + File.pathSeparator + classPath + File.pathSeparator;
    } else {
      classPath = "." + File.pathSeparator + "DJT_ibmnsit.jar" + File.pathSeparator; //NO I18N
    }

    if (BeanUtils.isOS400()) {
      classPath = classPath + "/QIBM/ProdData/OS400/jt400/lib/jt400Native.jar" + File.pathSeparator; //NO I18N
    }

    TraceLogger.getInstance().trace(new StringBuffer().append("Base class path ").append(classPath).toString()); //NO I18N

    return (classPath);
  }

  /**
   * Returns the extended class path, normalizing its separators
   *
   * @return The extendedClassPath value
   */
  protected String getExtendedClassPath() {
    // The normalized form is stored back, so later appends use the platform separator.
    extendedClassPath = extendedClassPath.replace(';', File.pathSeparatorChar);
    extendedClassPath = extendedClassPath.replace(':', File.pathSeparatorChar);

    TraceLogger.getInstance().trace(new StringBuffer().append("Extended class path = ").append(extendedClassPath).toString()); //NO I18N

    return extendedClassPath;
  }

  /**
   * Tells the superclass whether or not to prepend the unpacked directory (targetPath) when substituting in the &lt;cmd&gt; value that ends up in getArguments.
   *
   * @param newValue whether to prepend the unpacked directory
   */
  public void setUnpackedDirectoryPrepending(boolean newValue) {
    prependUnpackedDirectory = newValue;
  }

  /**
   * Returns the current status of prepend To Unpacked Directory.
   *
   * @return boolean
   */
  protected boolean shouldPrependUnpackedDirectory() {
    return prependUnpackedDirectory;
  }

  /**
   * Sets the does reboot value.
   *
   * @param doesReboot whether this command is expected to reboot
   */
  public void setDoesReboot(boolean doesReboot) {
    this.doesReboot = doesReboot;
  }

  /**
   * Retrieves the does reboot value.
   *
   * @return boolean does this command node expect a reboot as a result of its execution?
   */
  protected boolean doesReboot() {
    return doesReboot;
  }

  /**
   * Sets the executeReboot value.
   *
   * @param executeReboot whether a reboot should be executed
   */
  public void setExecuteReboot(boolean executeReboot) {
    this.executeReboot = executeReboot;
  }

  /**
   * Returns the executeReboot value.
   *
   * @return boolean should the engine reboot upon successful return the status object from this command node?
   */
  protected boolean shouldExecuteReboot() {
    return executeReboot;
  }

  /**
   * Return a reference to the process after starting a command
   *
   * @return The jProcessCommand value
   */
  private JProcessCommand getJProcessCommand() {
    return jProcessCommand;
  }

  /**
   * Sets the reference to the started process
   *
   * @param j The new jProcessCommand value
   */
  private void setJProcessCommand(JProcessCommand j) {
    jProcessCommand = j;
  }

  /**
   * Sets the userCompletionMessage value. This value, if it exists, will be displayed to the user instead of our default completion messages.
   *
   * @param value the message
   */
  public void setUserCompletionMessage(String value) {
    userCompletionMessage = value;
  }

  /**
   * Retrieves the userCompletionMessage value.
   *
   * @return String
   */
  public String getUserCompletionMessage() {
    return userCompletionMessage;
  }

  /**
   * If a user specified message exists, it will be returned. Otherwise, this method retrieves the NLS message from the specified message code.
   *
   * @param messageCode the message key
   *
   * @return String - completion message
   */
  protected String getCompletionMessage(String messageCode) {
    // A user message replaces every completion message, including the failure and timeout
    // messages.
    return getUserCompletionMessage() != null ? getUserCompletionMessage()
                                              : ResourceStringManager.getResourceString(messageCode,
                                                                                        "com.ibm.jsdt.main.MainManagerNLS", //NO I18N
                                                                                        owner.getDescription().toString(BeanUtils.getServerLocale()));
  }

  /**
   * If a user specified message exists, it will be returned. Otherwise, this method retrieves the NLS message from the specified message code.
   *
   * @param messageCode the message key
   * @param parameter additional message argument
   *
   * @return String - completion message
   */
  protected String getCompletionMessage(String messageCode, String parameter) {
    return getUserCompletionMessage() != null ? getUserCompletionMessage()
                                              : ResourceStringManager.getResourceString(messageCode,
                                                                                        "com.ibm.jsdt.main.MainManagerNLS", //NO I18N
                                                                                        new String[] {
                                                                                          owner.getDescription()
                                                                                               .toString(BeanUtils.getServerLocale()),
                                                                                          parameter
                                                                                        });
  }

  /**
   * If true, AFTER the environment has been set up, java.home/JAVA_HOME gets appended to the prepared environment, thus overriding the default or setting the new one.
   */
  public boolean shouldAddJavaHomeToEnvironment() {
    return addJavaHomeToEnvironment;
  }

  /**
   * If true, AFTER the environment has been set up, java.home/JAVA_HOME gets appended to the prepared environment, thus overriding the default or setting the new one.
   *
   * @param addJavaHomeToEnvironment The addJavaHomeToEnvironment attribute
   */
  public void setAddJavaHomeToEnvironment(boolean addJavaHomeToEnvironment) {
    this.addJavaHomeToEnvironment = addJavaHomeToEnvironment;
  }
}
