package com.ibm.jsdt.productdef;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400.access.CommandCall;
import com.ibm.as400.access.ErrorCompletingRequestException;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileWriter;
import com.ibm.as400.access.IllegalPathNameException;
import com.ibm.as400.access.QSYSObjectPathName;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.ResourceStringManager;

import java.beans.PropertyVetoException;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Runs an IBM i command or program through the IBM Toolbox for Java.
 * 
 * 
 * General usage:
 * 
 * IbmIToolboxCommandCall [command] [parameters ...] [options]
 * 
 * [command] - Either a CMD or a PGM
 * 
 * Following optional settings: -test -debug -saveFile [path] -logFile [path]
 * 
 */
public class IbmIToolboxCommandCall {

    private static final String copyright = "(C) Copyright IBM Corporation 2008, 2009. "; //$NON-NLS-1$

    private static final String SAVE_FILE_MARKER = "%saveFile";

    public static final String ESCAPE_MSG = "ESCAPE";
    /**
     * Fixed marker made of the text "ESCAPE", an underscore and that text's hash code. It is
     * written to the log to flag a failed command or a failed setup.
     */
    private static final String ESCAPE_MSG_HASH = "ESCAPE" + '_' + "ESCAPE".hashCode();

    /**
     * Marker logged when the command completed successfully, made like the escape marker. The IBM i
     * command line looks for it in the log.
     */
    public static final String COMPLETE_MSG = "COMPLETE" + '_' + "COMPLETE".hashCode();

    private static final int CRITICAL_ERROR_RC = -99;

    private static AS400 system = null;
    private static CommandCall commandCall = null;
    private static String command = null;
    private static boolean isPgm = false;

    private static StringBuffer logFileBuffer = null;

    private static String sourceFilePath = null;
    private static TemporarySaveFileManager temporarySaveFile = null;

    private static String logFilePath = null;
    private static BufferedWriter bw = null;
    private static boolean logFileOpen = false;

    private static boolean debug = false;
    private static boolean test = false;

    private static String logMessagesBundle = "com.ibm.jsdt.main.MainManagerMessagesNLS";

    /**
     * Constructor
     */
    public IbmIToolboxCommandCall() {
        super();
    }

    /**
     * Main method
     * 
     * @param args command line arguments for different processing options.
     * 
     */
    public static void main(String[] args) {

        int rc = 0;

        /*
         * Create a new AS400 system object.
         */
        system = new AS400();

        /*
         * Process and setup based on the command line arguments. Be sure to
         * check the rc to see if there was a problem. If problem, don't even
         * try to process, just exit.
         */
        rc = processAndValidateArguments(args);

        // processAndValidateArguments returns 1 only for empty arguments or an unparsable command
        // path. An object type other than PGM or CMD is only logged and still proceeds.
        if (rc != 1) {
            /*
             * Setup new command call for processing the command that will
             * eventually get run.
             */
            commandCall = new CommandCall(system);

            // sourceFilePath is set only by the -saveFile option.
            if (sourceFilePath != null) {

                boolean created = false;
                /*
                 * Create a temp save file from the source file. It is deleted
                 * again in systemExit.
                 */
                temporarySaveFile = new TemporarySaveFileManager(system, sourceFilePath);

                /*
                 * Create a new temporary save file. And verify that it is
                 * created. If not, exit.
                 */
                try {
                    created = temporarySaveFile.create();
                    debugString("Temporary Save File Created: " + created);

                } catch (IOException e) {
                    // Exceptions are logged and not rethrown. The finally block then ends the
                    // program.
                    JSDTMessageLogger.logMessage(e.toString(), e);
                    debugString("IOException when creating temporary file.");
                    logString(getStackTrace(e));
                } catch (AS400SecurityException e) {
                    debugString("SecurityException when creating temporary file.");
                    JSDTMessageLogger.logMessage(e.toString(), e);
                    logString(getStackTrace(e));
                } finally {
                    // This runs after either caught exception too, because created then stays
                    // false. systemExit ends the JVM, so the code below never sees an uncreated
                    // save file.
                    if (!created) {
                        debugString("Creating temporary save file failed.");
                        logString(ESCAPE_MSG_HASH); // if the temp save file
                        // wasn't created that is an
                        // escape message.
                        systemExit(CRITICAL_ERROR_RC);
                    }
                }

                /*
                 * Substitute the new temp save file name where the %saveFile
                 * variable is in the command line. It helps to replace the
                 * special variable (%saveFile) in the command with the name of
                 * the temp save file (<library>/<filename>)
                 */
                StringBuffer sb = new StringBuffer();

                /*
                 * Get the QSYS.LIB based name.
                 */
                QSYSObjectPathName qsysName = temporarySaveFile.getQSYSName();
                if (qsysName == null) {
                    debugString("TemporarySaveFile.getQSYSName() == null");
                    logString(ESCAPE_MSG_HASH); // this is an escape message.
                    // systemExit never returns, so qsysName is never dereferenced when null.
                    systemExit(CRITICAL_ERROR_RC);
                }

                /*
                 * <library>/<objectname>
                 */
                sb.append(qsysName.getLibraryName());
                sb.append('/');
                sb.append(qsysName.getObjectName());

                /*
                 * Replace the command string with the new name.
                 */
                command = command.replaceFirst(SAVE_FILE_MARKER, sb.toString());

                /*
                 * Finished with this block. Now, the command will contain a
                 * temporary save file name in place of the %saveFile value.
                 */
                debugString("Command after save file substitution: " + command);
            }

            // In test mode the command is not run, so success stays false and the program exits
            // with 1.
            boolean success = false;
            try {
                /*
                 * If we are not in test mode, set our log to the command to
                 * start and then run the command.
                 */
                if (!test) {
                    // The command text must be logged before closeLogFile, or it would only land
                    // in the buffer.
                    logString(command);

                    /*
                     * Close the log file while the command runs; it is
                     * reopened afterwards to record the command's messages.
                     */
                    closeLogFile();

                    /*
                     * Message option 2: keep all messages issued by the
                     * command.
                     */
                    commandCall.setMessageOption(AS400Message.MESSAGE_OPTION_ALL);

                    success = commandCall.run(command);

                }
            } catch (AS400SecurityException e) {
                logString(getStackTrace(e));
                JSDTMessageLogger.logMessage("", e);
            } catch (ErrorCompletingRequestException e) {
                logString(getStackTrace(e));
                JSDTMessageLogger.logMessage("", e);
            } catch (IOException e) {
                logString(getStackTrace(e));
                JSDTMessageLogger.logMessage("", e);
            } catch (InterruptedException e) {
                logString(getStackTrace(e));
                JSDTMessageLogger.logMessage("", e);
            } catch (PropertyVetoException e) {
                logString(getStackTrace(e));
                JSDTMessageLogger.logMessage("", e);
            } finally {
                /*
                 * Reopen the log file so that the outcome of the command can
                 * be written into it.
                 */
                if (logFilePath != null) {
                    closeLogFile();
                    bw = openLogFile();
                }
                // Any failure gives rc 1, including a caught exception, since success is then
                // still false.
                if (!success) {
                    rc = 1; // if we have a failure, set the return code
                }
            }

            /*
             * Log every message returned by the command and note whether any
             * of them is an escape message.
             */
            boolean escapeMessage = false;

            AS400Message[] messages = commandCall.getMessageList();
            for (AS400Message message : messages) {
                // When the command failed, every message line, not only escape messages, ends with
                // the escape marker.
                logString(formatAS400Message(message, success));
                if (message.getType() == AS400Message.ESCAPE) {
                    escapeMessage = true;
                }
            }
            debugString("success = " + success);
            debugString("escape = " + escapeMessage);
            if (success) {
                logString(COMPLETE_MSG);
            }

        }

        /*
         * Clean up and exit with the return code.
         */
        systemExit(rc);
    }

    /**
     * Deletes the temporary save file, closes the log file, disconnects the
     * AS400 toolbox connections used by this program and exits the JVM.
     * 
     * 
     * @param returnCode return code to use while exiting.
     */
    private static void systemExit(int returnCode) {
        // Short-circuit evaluation means delete is attempted only when a save file manager exists.
        if (temporarySaveFile != null && temporarySaveFile.delete()) {
            debugString("Temp file deleted successfully.");
        } else {
            debugString("Request to delete temp file returned false.");
        }

        // Make sure log file is closed.
        closeLogFile();

        // Disconnect the system used by the command call
        if (commandCall != null) {
            // Disconnects the system the command call is bound to, which is the object created in
            // main.
            commandCall.getSystem().disconnectAllServices();
        }

        // If an AS400 connection is still open, remove them.
        if (system.isConnected()) {
            system.disconnectAllServices();
        }

        debugString("Return code = " + returnCode);
        System.exit(returnCode);
    }

    /*
     * int processAndValidateArguments(String[] args)
     * 
     * This method processes and validates the command line arguments. This
     * method also initializes the first part of the command string that will be
     * executed, and sets appropriate flags accordingly.
     * 
     * -logFile string -saveFile string -debug -test commandString parms
     */
    private static int processAndValidateArguments(String[] args) {
        int rc = 0;

        if (args.length != 0) {

            // Index of the first argument starting with "-". It stays args.length when there are
            // no options. Example: ["LIB/CMD", "P1", "-debug"] gives 2.
            int indexFirstOptional = args.length;
            for (int idx = 0; idx < args.length; idx++) {
                if (args[idx].startsWith("-")) {
                    indexFirstOptional = idx;
                    break;
                }
            }

            // Unknown options are ignored. -saveFile and -logFile take the following argument as
            // their value.
            for (int idx = indexFirstOptional; idx < args.length; idx++) {
                if (args[idx].equalsIgnoreCase("-debug")) {
                    debug = true;
                } else if (args[idx].equalsIgnoreCase("-test")) {
                    test = true;
                } else if (args[idx].equalsIgnoreCase("-saveFile")) {
                    idx++;
                    sourceFilePath = args[idx];
                } else if (args[idx].equalsIgnoreCase("-logFile")) {
                    idx++;
                    logFilePath = args[idx];
                }
            }

            // The log is opened before the command is parsed, so later messages go straight to the
            // file. Without -logFile they stay in logFileBuffer.
            if (logFilePath != null) {
                bw = openLogFile();
            }

            StringBuffer sb = new StringBuffer();
            String qsysPath = QSYSObjectPathName.toQSYSName(args[0]);
            QSYSObjectPathName commandName = null;

            try {
                commandName = new QSYSObjectPathName(qsysPath);
            } catch (IllegalPathNameException e) {
                logString(ResourceStringManager.getResourceString("IBMI_COMMAND_NOT_VALID", logMessagesBundle));
                logString(getStackTrace(e));
                rc = 1;
                return rc;
            }

            // A program is run through the CALL command, giving "QSYS/CALL LIB/OBJ". A command is
            // run by name, as "LIB/OBJ".
            if (commandName.getObjectType().equals("PGM")) {
                isPgm = true;
                sb.append("QSYS/CALL ");
            } else if (!commandName.getObjectType().equals("CMD")) {
                logString(ResourceStringManager.getResourceString("IBMI_COMMAND_NOT_VALID", logMessagesBundle));
            }

            sb.append(commandName.getLibraryName());
            sb.append('/');
            sb.append(commandName.getObjectName());

            int index = 1;
            // Collects the command parameters between the command name and the first option.
            // Example: ["LIB/CMD", "P1", "P2", "-test"] gives "LIB/CMD P1 P2".
            while ((index < indexFirstOptional) && !(args[index].startsWith("-"))) {
                sb.append(" ");
                sb.append(args[index++]);
            }
            command = sb.toString();
            debugString("Command to execute: " + command);

        } else {
            JSDTMessageLogger.logMessage(ResourceStringManager.getResourceString("IBMI_COMMAND_NOT_FOUND", logMessagesBundle));
            rc = 1;
        }

        return rc;
    }

    /*
     * String formatAS400Message(AS400Message msg, boolean commandSuccess)
     * 
     * This method creates a formatted string of the AS400Message that includes
     * the message ID, message type text, the message text and, if available,
     * the message help. If the command failed, the escape marker is appended.
     * 
     * @param msg, the message to be formatted.
     * 
     * @return a string containing the formatted message
     */
    private static String formatAS400Message(AS400Message msg, boolean commandSuccess) {
        StringBuffer sb = new StringBuffer();

        // Compose message id and message type
        sb.append(msg.getID());
        sb.append(' ');

        switch (msg.getType()) {
        case AS400Message.COMPLETION:
            sb.append("COMPLETION    ");
            break;
        case AS400Message.INFORMATIONAL:
            sb.append("INFORMATIONAL ");
            break;
        case AS400Message.ESCAPE:
            sb.append("ESCAPE   ");
            break;
        // Unrecognised message types get blank padding, so the text column starts at the same
        // place as for COMPLETION and INFORMATIONAL.
        default:
            sb.append("              ");
        }

        sb.append(msg.getText());

        // Load the AS400Message information and append the help text, if any
        try {
            // load fetches the message's full details, including help text. Any failure is ignored
            // and the message is kept without help.
            msg.load();
            if (msg.getHelp() != null) {
                sb.append(' ');
                sb.append(msg.getHelp());
                sb.append(' ');
            }
        } catch (Exception ex) {
            // the help text is optional
        }

        if (!commandSuccess) {
            sb.append(ESCAPE_MSG_HASH);
        }

        return sb.toString();
    }

    /*
     * Writes the string to the log file if it is open; otherwise keeps it in
     * a buffer until the log file is opened.
     */
    private static void logString(String s) {
        // Text written while the log is closed is kept in logFileBuffer. openLogFile writes it to
        // the file later.
        if (logFileOpen && (bw != null)) {
            try {
                bw.append(s);
                bw.newLine();
            } catch (IOException e) {
                JSDTMessageLogger.logMessage("", e);
            }

        } else {
            if (logFileBuffer == null) {
                logFileBuffer = new StringBuffer();
            }

            // Buffered lines end in "\n", while lines written directly end in
            // BufferedWriter.newLine().
            logFileBuffer.append(s + "\n");
        }
    }

    private static BufferedWriter openLogFile() {
        IFSFile logFile = new IFSFile(system, logFilePath);
        BufferedWriter fileWriter = null;
        try {
            if (!logFile.exists()) {
                logFile.createNewFile();
            }

            if (logFile.canWrite()) {
                // The writer opens in append mode, so reopening after the command keeps what was
                // written before it.
                fileWriter = new BufferedWriter(new IFSFileWriter(logFile, true));
                logFileOpen = true;
            }

            // The buffer is written once and then dropped. If no writer could be opened, it is
            // kept for a later attempt.
            if (logFileBuffer != null && fileWriter != null) {
                fileWriter.append(logFileBuffer.toString());
                fileWriter.newLine();
                logFileBuffer = null;
            }

        } catch (IOException e) {
            debugString("IOException opening log file.");
            JSDTMessageLogger.logMessage("", e);
        } catch (AS400SecurityException e) {
            debugString("Security problem opening log file.");
            JSDTMessageLogger.logMessage("", e);
        }
        return fileWriter;
    }

    /*
     * Close the internal log file writer, if it is open.
     */
    private static void closeLogFile() {
        try {
            if (bw != null) {
                bw.flush();
                bw.close();
                debugString("Log File Closed.");
            }
        } catch (IOException ex) {
            debugString("Attempt to close log file writer failed with an exception.");
            JSDTMessageLogger.logMessage("", ex);
        } finally {
            // Reset even when closing failed, so later logString calls buffer instead of using a
            // closed writer.
            bw = null;
            logFileOpen = false;
        }
    }

    /*
     * If the debug flag is set, print a message to the console and log it.
     */
    private static void debugString(String s) {
        // debug is set only while arguments are parsed, so calls before that print nothing.
        if (debug) {
            System.out.println("DEBUG -> " + s);
            JSDTMessageLogger.logMessage(s);
        }
    }

    /**
     * Returns the full stack trace as text so it can be written to the log file.
     */
    private static String getStackTrace(Exception ex) {
        StringWriter sw = new StringWriter();
        ex.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

}
