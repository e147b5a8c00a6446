package com.ibm.jsdt.common;

import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.splitpane.MessageObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Static logger that appends to one log file. Each entry opens, appends to and closes the file.
 */
public class JSDTMessageLogger {

	/** The copyright. */
	private static final String copyright = "(C) Copyright Sample Vendor 2001, 2005. "; //$NON-NLS-1$

	private static String logFileName = "IRU_DeploymentWizard.log"; //$NON-NLS-1$

	/**
	 * Path to the Logfile; if null, the logfile path will be
	 * BeanUtils.getIruLogsDirectory().
	 */
	private static String logFilePath = null;

	private static String logMessagesBundle = "com.ibm.jsdt.main.MainManagerNLS"; //$NON-NLS-1$

	/** exit program in case of fatal error */
	private static boolean systemExit = true;

	/** also send to console in addition to logfile */
	private static boolean systemOutput = false;

	/** exit flag used by the simple logMessage methods */
	private static boolean exitFlag = false;

	/** if true, don't allow log name to be changed */
	private static boolean logFilePermanent = false;

	/**
	 * if true, the log file name has been shown to the user
	 */
	private static boolean logFileNameShown = false;

    /**
     * The logger should only prompt for error once.
     */
    private static transient boolean promptOnError = true;

	public static void setSystemExit( boolean _system ) {
		systemExit = _system;
	}

	public static boolean getSystemExit() {
		return systemExit;
	}

	public static void setSystemOutput( boolean _system ) {
		systemOutput = _system;
	}

	public static boolean getSystemOutput() {
		return systemOutput;
	}

	public static void setExitFlag( boolean _exitFlag ) {
		exitFlag = _exitFlag;
	}

	public static boolean getExitFlag() {
		return exitFlag;
	}

	/**
	 * Sets the logFileName. This is only the name of the log file, not the path
	 * to it. Ignored once the log file has been made permanent.
	 * 
	 * @param _fileName
	 *            the log file name
	 */
	public static void setLogFileName( String _fileName ) {
		if (!isLogFilePermanent()) {
			logFileName = _fileName;
		}
	}

	public static String getLogFileName() {
		return logFileName;
	}

	/**
	 * Sets the path to the log file
	 * 
	 * @param _path
	 *            the log file path
	 */
	public static void setLogFilePath( String _path ) {
		logFilePath = _path;
	}

	public static String getLogFilePath() {
		// The path is joined to the name with no separator added, so it needs a trailing one.
		if ( logFilePath == null ) {
			logFilePath = BeanUtils.getIruLogsDirectory();
		}
		return logFilePath;
	}
    
    /**
     * @return true if the log file name can no longer be changed
     */
    private static boolean isLogFilePermanent() {
        return logFilePermanent;
    }
    
    /**
     * Prevents any further change of the log file name.
     */
    public static void setLogFilePermanent() {
        logFilePermanent = true; 
    }

	private static String getTimeStamp() {
		return BeanUtils.getIsoTimeStamp();
	}

	/**
	 * Appends a message to the log file and optionally exits the program.
	 * 
	 * @param message
	 *            the message to log
	 * @param systemOutput
	 *            also print the message to the console
	 * @param exitFlag
	 *            exit the program after logging
	 * @param e
	 *            an exception to log, or null
	 * @param string
	 *            the substitution text
	 * @param writeDate
	 *            prefix the message with a time stamp
	 * @param returnCode
	 *            exit code used if the program exits
	 */
	private static void log( String message, boolean systemOutput, boolean exitFlag, Exception e, String string, boolean writeDate, int returnCode ) {

		// A name containing SLASH is taken as a full path. The path is cleared and stays empty for
		// later calls.
		if ( getLogFileName().indexOf( BeanUtils.SLASH ) != -1 ) {
			setLogFilePath( "" ); //$NON-NLS-1$
		}
		String fileName = getLogFilePath() + getLogFileName();
		try {
			// The file is opened in append mode, so earlier entries are kept.
			PrintWriter pw = new PrintWriter( new FileWriter( fileName, true ) );

			String pre = new String();
			if ( writeDate ) {
				pre += getTimeStamp() + ", "; //$NON-NLS-1$
			}
			String message2 = pre + message;
			if ( e != null ) {
				message2 += ", exception: " + e; //$NON-NLS-1$
			}

			// The console gets the bare message, without the time stamp or the exception.
			if ( systemOutput ) {
				System.out.println( message );
			}

			pw.println( message2 );

			if ( e != null ) {
				e.printStackTrace( pw );
			}

			pw.flush();
			pw.close();

			// Exit the program, if requested
			if ( exitFlag && getSystemExit() ) {
				// In pause mode, the program waits for one byte from standard input before
				// exiting.
				if ( ( MainManager.getMainManager() != null ) && MainManager.getMainManager().getPause() ) {
					System.out.println( ResourceStringManager.getResourceString("press enter to continue", ResourceStringManager.mainManagerNLS())); //$NON-NLS-1$//$NON-NLS-2$
					try {
						System.in.read();
					} catch ( IOException ioe ) {
					}
				}
				displayLogFileName( "JSDTMessageLogger" );
				// before exiting, uninstall the one-click if need be.
				if ((MainManager.getMainManager() != null) && MainManager.getMainManager().isOneClick()){
					MainManager.getMainManager().uninstallOneClick();
				}

				// The int logMessage overloads pass the message key as the exit code, so
				// logMessage(94, false, true) exits with 94. The String overloads default to -1.
				System.exit( returnCode );
			}
		} catch ( IOException ioe ) {
		    // write an error message using System.out
		    displayLogfileWritingError( message );
		}
	}

    /**
     * Display the Logfile name
     */
    public static void displayLogFileName( String caller ) {
        // The log file name is shown at most once per run.
        if ( !logFileNameShown ) {
            logFileNameShown = true;
            String subs[] = MessageManager.buildCompositeKey(getLogFileName());

            MessageDisplayer.getMessageDisplayer();
            MessageDisplayer.displayMessage( MessageManager.getPopulatedJMO( ResourceStringManager.mainManagerNLS(), "logMessage127", caller, 0, subs ) );
        }
    }

	public static void logMessage( int messageKey, boolean toConsole, boolean exit ) {
        // Keys are "logMessage" plus the number, so 127 looks up "logMessage127".
        log( ResourceStringManager.getResourceString( "logMessage" + String.valueOf( messageKey ), logMessagesBundle ), toConsole, exit, null, null, true, messageKey );
	}

	public static void logMessage( int messageKey, boolean toConsole, boolean exit, Exception e ) {
        log( ResourceStringManager.getResourceString( "logMessage" + String.valueOf( messageKey ), logMessagesBundle ), toConsole, exit, e, null, true, messageKey );
	}

	public static void logMessage( int messageKey, boolean toConsole, boolean exit, String optString ) {
        log( ResourceStringManager.getResourceString( "logMessage" + String.valueOf( messageKey ), logMessagesBundle, optString ), toConsole, exit, null, optString, true, messageKey );
	}

	public static void logMessage( int messageKey, boolean toConsole, boolean exit, String[] optArgs ) {
        log( ResourceStringManager.getResourceString( "logMessage" + String.valueOf( messageKey ), logMessagesBundle, optArgs ), toConsole, exit, null, "", true, messageKey ); //$NON-NLS-1$
	}

	public static void logMessage( int messageKey, boolean toConsole, boolean exit, Exception e, String optString ) {
        log( ResourceStringManager.getResourceString( "logMessage" + String.valueOf( messageKey ), logMessagesBundle, optString ), toConsole, exit, e, optString, true, messageKey );
	}

	public static void logMessage( int messageKey, boolean toConsole, boolean exit, Exception e, String[] optArgs ) {
        log( ResourceStringManager.getResourceString( "logMessage" + String.valueOf( messageKey ), logMessagesBundle, optArgs ), toConsole, exit, e, "", true, messageKey ); //$NON-NLS-1$
	}

	/**
	 * This simple method is used to send messages with no substitution
	 */
	public static void logMessage( String message ) {
		log( message, getSystemOutput(), getExitFlag(), null, null, true, -1 );
	}

	/**
	 * Writes a message to the master log only, never to the console
	 */
	public static void logMessageToMasterLog( String message ) {
		log( message, false, false, null, null, true, -1 );
	}

	/**
	 * Logs a message with no substitution, also on the console if systemOutput is true; it never exits
	 */
	public static void logMessage( String message, boolean systemOutput ) {
		log( message, systemOutput, false, null, null, true, -1 );
	}

	/**
	 * Logs a message with no substitution together with an exception
	 */
	public static void logMessage( String message, Exception e ) {
		log( message, getSystemOutput(), getExitFlag(), e, null, true, -1 );
	}

	/**
	 * Logs a message with no substitution.
	 * 
	 * @param message -
	 *            the message to the log file
	 * @param systemOutput -
	 *            also print the message to the console
	 * @param exitFlag -
	 *            exit flag
	 * @param e -
	 *            an exception
	 * @param returnCode -
	 *            return Code to send if exitFlag is set
	 */
	public static void logMessage( String message, boolean systemOutput, boolean exitFlag, Exception e, int returnCode ) {
		log( message, systemOutput, exitFlag, e, null, true, returnCode );
	}

	/**
	 * This method takes a message object and writes its group name, machine
	 * name, and message to the logfile. For application install completion
	 * messages, the details of the message are also written.
	 * 
	 * @param messageObject
	 *            The message to write to the logfile.
	 */
	public static void logMessage( MessageObject messageObject ) {

		String m = messageObject.getGroup().getGroupName() + "/" + messageObject.getMachineName() + ": " + messageObject.getMessage();

		// The summary line carries a time stamp. Detail lines below are logged without one.
		log( m, false, false, null, null, true, -1 );

		try {
			String details;
			if ( isApplicationInstallCompletionMessage( messageObject ) ) {
				if ( messageObject.getDetails() ) {
					String name = messageObject.getDetailsFileName();
					InputStreamReader isr = BeanUtils.getInputStreamReader( new File( name ) );
					BufferedReader br = new BufferedReader( isr );
					String detailsMessage = "";
					try {

					// Blank lines are skipped. A line containing "****" is cut to start there, so
					// "abc **** done" becomes "**** done". Other lines get "**** " prepended.
					while ( ( detailsMessage = br.readLine() ) != null ) {
						if ( detailsMessage.length() != 0 ) {
							if ( detailsMessage.indexOf( "****" ) != -1 ) { //$NON-NLS-1$
								details = detailsMessage.substring( detailsMessage.indexOf( "****" ), detailsMessage.length() ); //$NON-NLS-1$
							} else {
								details = "**** " + detailsMessage; //$NON-NLS-1$
							}

							log( details, false, false, null, null, false, -1 );
						}
					}
					} finally {
						br.close();
					}
				}
			}
		} catch ( FileNotFoundException e ) {
			// A missing details file is logged as message 94 in place of the details.
			logMessage( 94, false, false );
		} catch ( Exception e ) {
		    displayLogfileWritingError( messageObject.getMessage() );
		}
	}

    /**
     * @param currentObject -
     *            the message object used for analysis
     * @return true if the message is a complete message, false otherwise
     */
    private static boolean isApplicationInstallCompletionMessage( MessageObject currentObject ) {
        return currentObject.isProductCompleteMessage();
    }

    /**
     * Display a message box to the user indicating that this program had difficulties writing
     * to the Logfile, and allowing them to exit the program if they wish.
     * @param message the message that could not be written to the log file
     */
    private static void displayLogfileWritingError( String message ) {
        // Message 86 is built with the unwritten message substituted. It always goes to the
        // console.
        final String msgString = ResourceStringManager.getResourceString( "logMessage" + String.valueOf( 86 ), logMessagesBundle, message);
        System.out.println( msgString );
        // A popup is shown only while the deployer is running.
        if ( ( MainManager.getMainManager() != null ) && MainManager.getMainManager().isDeployerRunning() ) {
            try {
                // The user is prompted once per run, even after choosing OK.
                if ( promptOnError ) {
                    promptOnError = false;
                    String optionOK = ResourceStringManager.getResourceString("Ok", ResourceStringManager.mainManagerNLS());
                    String optionExit = ResourceStringManager.getResourceString("Exit", ResourceStringManager.mainManagerNLS());
                    
                    final Object[] options = new String[] {optionOK, optionExit};
                    // String options make the pane close with the chosen String as its value.
                    // Closing the dialog is treated like OK.
                    final JOptionPane pane =  new JOptionPane( msgString, JOptionPane.ERROR_MESSAGE, JOptionPane.CLOSED_OPTION, null, options, optionOK);
                    final JDialog dialog = pane.createDialog( MainManager.getMainManager().getDeployerManager().getDeployerWizardController().getDialog(), ResourceStringManager.getResourceString("Error", ResourceStringManager.mainManagerNLS()) );
                    dialog.show();
                    if ( pane.getValue() != null && pane.getValue().equals(optionExit)) {
    					if (MainManager.getMainManager().isOneClick()){
    						MainManager.getMainManager().uninstallOneClick();
    					} 
    					// When the user chooses Exit, the program exits with -1, after
    					// uninstalling the one-click if needed.
    					System.exit( -1 );
                    } 
                }
            } catch ( Exception exception ) {
                // If we get an exception here then there is nothing more that
                // we can do.
            }
        }
    }
}
