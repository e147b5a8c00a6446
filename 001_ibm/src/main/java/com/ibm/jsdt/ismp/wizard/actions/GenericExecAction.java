package com.ibm.jsdt.ismp.wizard.actions;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.StreamConsumer;
import com.ibm.jsdt.ismp.utils.GenericUtils;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

import java.io.File;
import java.util.StringTokenizer;

/**
 * This class is used to execute a command.
 */
public class GenericExecAction extends WizardAction {

    /** Command output. */
    private String processOutput = ""; //$NON-NLS-1$

    /** Begin marker for parsing */
    private String beginToken = ""; //$NON-NLS-1$

    /** End marker for parsing */
    private String endToken = ""; //$NON-NLS-1$

    /** Parsed process output */
    private String parsedProcessOutput = ""; //$NON-NLS-1$

    /** Current location. */
    private String installedLocation = null;

    /** Command to execute. */
    private String execCommand = null;

    /** Return code from exit status. */
    private int returnCode = 0;

    /** Temp script executed by this GenericExecAction. */
    private String tempScriptPath = ""; //$NON-NLS-1$

    /** Process */
    private Process process;

    /** Do we want to wait for the cmd to execute? */
    private boolean waitForCompletion = true;

    /**
     * @return the location this process is starting from.
     */
    public String getInstalledLocation() {
        return installedLocation;
    }

    /**
     * Sets the location for this process to start in.
     *
     * @param _installedLocation
     */
    public void setInstalledLocation(String _installedLocation) {
        installedLocation = _installedLocation;
    }

    /**
     * Getter for waitForCompletion.
     *
     * @return Do we want the installer to wait to complete?
     */
    public boolean getWaitForCompletion() {
        return waitForCompletion;
    }

    /**
     * Setter for waitForCompletion. Do we want the installer to wait to complete?
     *
     * @param _waitForCompletion
     */
    public void setWaitForCompletion(boolean _waitForCompletion) {
        waitForCompletion = _waitForCompletion;
    }

    /**
     * Getter for the process object. This is primarily used for accessing the inputStream of the command.
     *
     * @return the process object this bean has executed
     */
    public Process getProcess() {
        return process;
    }

    /**
     * Setter for the command.
     *
     * @param _execCommand
     */
    public void setExecCommand(String _execCommand) {
        execCommand = _execCommand;
    }

    /**
     * Getter for the command.
     *
     * @return the command to execute
     */
    public String getExecCommand() {
        return execCommand;
    }

    /**
     * @return Command output.
     */
    public String getProcessOutput() {
        return processOutput;
    }

    /**
     * @param _processOutput
     */
    private void setProcessOutput(String _processOutput) {
        processOutput = _processOutput;
    }

    /**
     * Setter for returnCode.
     *
     * @param _returnCode
     */
    private void setReturnCode(int _returnCode) {
        returnCode = _returnCode;
    }

    /**
     * Getter for _returnCode.
     *
     * @return returnCode
     */
    public int getReturnCode() {
        return returnCode;
    }

    /**
     * Executes the given command.
     *
     * @param outputCollectionMode
     * @param cmd
     * @see #exec()
     */
    public void exec(int outputCollectionMode, String cmd) {
        final String METHODNAME = "(191):public void exec(int outputCollectionMode) "; //$NON-NLS-1$

        GenericUtils.logDeveloperDebugInfoOnlyIfInDebugMode(this, "msg1", METHODNAME + "command=" + cmd + "\ngetProcessOutput()=" + getProcessOutput() + "\nreturnCode=" + getReturnCode() + "\nparsedProcessOutput=" + getParsedProcessOutput() ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ 

        // A null or blank command runs nothing, so output, parsed output and return code keep the
        // values from the previous run.
        if ((cmd != null) && (!cmd.trim().equals("")) ) { //$NON-NLS-1$
            try {

                String execLoc = getInstalledLocation();

                // A working directory is used only when the location is non-empty and not the
                // literal "ignore". Otherwise the process starts in the installer's own working
                // directory. The location is resolved here so that variables reflect their values
                // at execution time.
                if ((execLoc != null) && (!execLoc.equals("")) && (!execLoc.equals("ignore")) ) { //$NON-NLS-1$
                    // resolve the path just before we execute
                    String resolvedPath = resolveString(execLoc);
                    process = Runtime.getRuntime().exec(getCommandArray(cmd), null, new File(resolvedPath));
                }
                else {
                    // getCommandArray splits the command on whitespace, as Runtime.exec(String)
                    // does, so a path containing spaces becomes several arguments.
                    process = Runtime.getRuntime().exec(getCommandArray(cmd));
                }
                // Get error and output data
                StreamConsumer output = new StreamConsumer(process.getInputStream());
                StreamConsumer error = new StreamConsumer(process.getErrorStream());

                output.setOutputFileName(null);
                // Only the no-newlines mode changes the consumer; KEEP_NEWLINES or any other value
                // leaves its default behaviour.
                if (outputCollectionMode == OUTPUT_COLLECTION_MODE_NO_NEWLINES) {
                    output.setCarriageReturn(false);
                }

                error.setOutputFileName(null);

                // When waitForCompletion is false, the consumers are created but not started.
                // Output, return code and parsed output are also left unchanged, so the caller has
                // to read the streams through getProcess().
                if (waitForCompletion) {
                    // Start the threads
                    output.start();
                    // Stderr is consumed too, so that the child does not block writing to a full
                    // error pipe.
                    error.start();

                    // Stdout is joined before waitFor so that getOutput() holds everything the
                    // process wrote.
                    output.join();

                    // Wait for completion
                    process.waitFor();

                    setProcessOutput(GenericUtils.convertText(output.getOutput()));
                    // exitValue() is valid only after waitFor(); called earlier it throws
                    // IllegalThreadStateException.
                    setReturnCode(process.exitValue());

                    // The begin and end tokens are resolved at run time, like the command.
                    setParsedProcessOutput(GenericUtils.cutString(getProcessOutput(), resolveString(getBeginToken()), resolveString(getEndToken())));

                    GenericUtils.logDeveloperDebugInfoOnlyIfInDebugMode(this, "msg1", "(162):public void exec(int outputCollectionMode) " + "command=" + cmd + "\ngetProcessOutput()=" + getProcessOutput() + "\nreturnCode=" + getReturnCode() + "\nparsedProcessOutput=" + getParsedProcessOutput() ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ 
                } ;
            }
            catch (Exception ee) {
                // Any failure, such as a missing program or a bad directory, is only logged. The
                // return code keeps its previous value.
                logEvent(this, "err", ee);
            }
        } // end if ((cmd != null) && (!cmd.trim().equals("")) )
    }

    /**
     * Returns the arguments that the given command runs as: its words, split on whitespace as
     * Runtime.exec(String) splits them. A subclass whose command is built from values that may
     * hold spaces returns those values here, each as one argument.
     *
     * @param cmd the resolved command
     * @return the program and its arguments
     */
    protected String[] getCommandArray(String cmd) {
        StringTokenizer st = new StringTokenizer(cmd);
        String[] cmdArray = new String[st.countTokens()];
        for (int i = 0; i < cmdArray.length; i++) {
            cmdArray[i] = st.nextToken();
        }
        return cmdArray;
    }

    /**
     * Executes the resolved command, through the temp script if one is set.
     *
     * @param outputCollectionMode
     * @see #exec()
     */
    public void exec(int outputCollectionMode) {
        final String METHODNAME = "(162):public void exec(int outputCollectionMode) "; //$NON-NLS-1$

        String cmd = resolveString(getExecCommand());

        GenericUtils.logDeveloperDebugInfoOnlyIfInDebugMode(this, "msg1", METHODNAME + "command=" + cmd + "\ngetProcessOutput()=" + getProcessOutput() + "\nreturnCode=" + getReturnCode() + "\nparsedProcessOutput=" + getParsedProcessOutput() ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ 

        if (cmd != null) {
            try {
                // With a temp script path, the command is written to that file and the file is run
                // instead. This sends the whole command line through a script rather than through
                // Runtime.exec's whitespace splitting.
                if ((tempScriptPath != null) && (!tempScriptPath.equals("")) ) { //$NON-NLS-1$
                    if (!BeanUtils.isWindows()) {
                        // The shebang line lets the file be executed directly. The false argument
                        // is passed on each write, so the file holds only this command.
                        BeanUtils.WriteFile(tempScriptPath, "#!/bin/sh\n" + cmd + "\n", false); //$NON-NLS-1$ //$NON-NLS-2$
                        // The chmod runs through exec(int, String) too. Its output and return code
                        // are recorded there and then replaced by the script run below.
                        exec(outputCollectionMode, "chmod 700 " + tempScriptPath); //$NON-NLS-1$
                    }
                    else {
                        BeanUtils.WriteFile(tempScriptPath, cmd + "\n", false); //$NON-NLS-1$
                    }
                    // From here on, the script path is the command that gets executed.
                    cmd = tempScriptPath;
                }
                exec(outputCollectionMode, cmd);
            }
            catch (Exception ee) {
                logEvent(this, "err", ee);
            }
        }
    }

    /**
     * Executes this bean.
     */
    public void exec() {
        // The default mode drops newlines from the collected output.
        exec(OUTPUT_COLLECTION_MODE_NO_NEWLINES);
    }

    /**
     * @see com.installshield.wizard.WizardBean#execute(WizardBeanEvent)
     */
    public void execute(WizardBeanEvent evt) {
        // Resolve the command and then execute it
        setExecCommand(resolveString(getExecCommand()));
        // The resolved command is stored back, so getExecCommand() returns it afterwards.
        // exec(int) resolves it once more.
        exec();
    }

    /**
     * @see com.installshield.wizard.WizardBean#build(WizardBuilderSupport)
     */
    public void build(WizardBuilderSupport support) {
        try {
            // Registers the helper classes with the builder so they are available at install time.
            // The Class objects are cached in static fields after the first lookup.
            support.putClass((commonConstantsClass != null ? commonConstantsClass : (commonConstantsClass = classForName("com.ibm.jsdt.ismp.utils.CommonConstants"))).getName()); //$NON-NLS-1$
            support.putClass((genericUtilsClass != null ? genericUtilsClass : (genericUtilsClass = classForName("com.ibm.jsdt.ismp.utils.GenericUtils"))).getName()); //$NON-NLS-1$
        }
        catch (Exception ex) {
            support.logEvent(this, "err", ex);
        }
    }

    public static final int OUTPUT_COLLECTION_MODE_NO_NEWLINES = 1;
    public static final int OUTPUT_COLLECTION_MODE_KEEP_NEWLINES = 2;

    /**
     * @return the output between the begin and end tokens
     */
    public String getParsedProcessOutput() {
        return parsedProcessOutput;
    }

    /**
     * @param string
     */
    protected void setParsedProcessOutput(String string) {
        parsedProcessOutput = string;
    }

    /**
     * @return the end marker for parsing
     */
    public String getEndToken() {
        return endToken;
    }

    /**
     * @return the begin marker for parsing
     */
    public String getBeginToken() {
        return beginToken;
    }

    /**
     * @param string
     */
    public void setEndToken(String string) {
        endToken = string;
    }

    /**
     * @param string
     */
    public void setBeginToken(String string) {
        beginToken = string;
    }

    /**
     * @return Returns the tempScriptPath.
     */
    public String getTempScriptPath() {
        return tempScriptPath;
    }

    /**
     * @param _tempScriptPath
     *            The tempScriptPath to set.
     */
    public void setTempScriptPath(String _tempScriptPath) {
        tempScriptPath = _tempScriptPath;
    }
    static Class commonConstantsClass;
    static Class genericUtilsClass;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError. That is an Error, so the
     * catch of Exception in build() does not handle it.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
