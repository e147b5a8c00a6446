package com.ibm.jsdt.support.deploymenthelper;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400DataType;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400.access.AS400Structure;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.CharConverter;
import com.ibm.as400.access.ErrorCompletingRequestException;
import com.ibm.as400.access.ObjectDoesNotExistException;
import com.ibm.as400.access.Product;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.osaccess.OS400Access;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;

/**
 * This class contains operating system specific methods for the IBM i version of the DeploymentHelper class (see DeploymentHelper javadoc).
 */
public class OS400DeploymentHelper extends DeploymentHelper {

    private static final String copyright = "(C) Copyright Sample Holdings 2008 ";

    /** Static instance of the accessor class to interface with native IBM i invocations */
    private static OS400Access access = null;

//STATICS

    // Variable to hold messages generated in the setArePtfsAppliedMessageList() call.
    private static AS400Message[] messageList = null;


    //
    // METHODS
    //

//tag::DEPLOYMENTHELPER
    /**
     * Changes the permission of the directory specified by the given path to
     * the specified chmodValue.
     * @param path The absolute path of the directory to change.
     * @param chmodValue The new permission of the given directory.
     */
    public static void chmodDirPermissions(String path, String chmodValue) {

        BeanUtils.chmodDirPermissions(path, chmodValue);

    }

    /**
     * Changes the permission of the file specified with the given filename to
     * the specified chmodValue.
     * @param fileName filename of file to change (including it's path).
     * @param chmodValue The new permission of the given file.
     */
    public static void chmodFilePermissions(String fileName, String chmodValue) {
        BeanUtils.chmodFilePermissions(fileName, chmodValue);
    }

    /**
     * Create a new user (with *SECOFR authority) on the local IBM i system.
     * @param userName User name of new user to be created.
     * @param password password for the new user.
     * @return <code>true</code> if the user was successfully created, else <code>false</code>.
     */
    public static boolean createSecOfrUser(String userName, String password) {
        return getOS400Access().createSecOfrUser(userName, password);
    }

    /**
     * Create a new user (without SECOFR authority) on the local IBM i system.
     * @param userName User name of new user to be created.
     * @param password password for the new user.
     * @return <code>true</code> if the user was successfully created, else <code>false</code>.
     */
    public static boolean createUser(String userName, String password) {
        return getOS400Access().createUser(userName, password);
    }
    
    /**
     * Delete a user on the local IBM i system.
     * @param userName User name of user to be deleted.
     * @return <code>true</code> if the user was successfully deleted, else <code>false</code>.
     */
    public static boolean deleteUser(String userName) {
        return getOS400Access().deleteUser(userName);
    }

    /**
     * Reboot the IBM i system.
     */
    public static void reboot() {
        getOS400Access().reboot();
    }

    /**
     * Gets the user profile through OS400Access and determines if the profile is a security officer.
     * 
     * @param userName The user profile that the security officer aspects of are determined through this method.
     * @return if the specified user has security officer attributes.
     */
    public static boolean doesHaveSecOfrAuthority(String userName) {
        return getOS400Access().doesHaveSecOfrAuthority(userName);
    }

//end::DEPLOYMENTHELPER
    /**
     * Checks if the profile has a valid password through OS400Access.
     * 
     * @param userName Name of user profile to be checked.
     * @param password Password to check.
     * @return true if the password is valid.
     */
    public static boolean isUserPasswordValid(String userName, String password) {
        return getOS400Access().isUserPasswordValid(userName, password);
    }

    /**
     * Checks if the profile exists.
     * 
     * @param userName Name of user profile to be checked.
     * @return true if the profile exists.
     */
    public static boolean doesUserExist(String userName) {
        return getOS400Access().doesUserExist(userName);
    }

//tag::DEPLOYMENTHELPER
    /**
     * Runs a CL command.
     * 
     * @param command command to be run.
     * @return true if the command was successfully run.
     */
    public static boolean runCLCommand(String command) {
        return getOS400Access().runCLCommand(command);
    }

    /**
     * Returns output string from running command.
     * 
     * @return output string from command that was run.
     */
    public static String getCLCommandOutput() {
        return getOS400Access().getLastCommandOutput();
    }
//end::DEPLOYMENTHELPER

    /**
     * Gets the OS level (version, release, modification level) 
     * @return the current OS Level (version, release, modification level)
     */
    public static String getOSLevel() {
        return getOS400Access().getOSLevel();
    }

    /**
     * Get the version from the OS level 
     * @return the current OS version
     */
    public static int getOSVersion() {
        return getOS400Access().getOSVersion();
    }

    /**
     * Get the release from the OS level 
     * @return the current OS release
     */
    public static int getOSRelease() {
        return getOS400Access().getOSRelease();
    }

    /**
     * Gets the current OS400Access instance
     * 
     * @return The current OS400Access singleton instance
     */
    private static OS400Access getOS400Access() {
        // The accessor is created on first use and then shared by every static method in this
        // class.
        if (access == null) {
            access = new OS400Access();
        }
        return access;
    }

//tag::DEPLOYMENTHELPER
    /** 
     * Check to see if a product is installed.
     * This will return true if the product is loaded with a load state of *INSTALLED
     * and false if the product load state is anything else.
     * 
     * @param os400ProductId  The product identifier (ex. 5722SS1)
     * @param os400ProductOption  The product option (ex. *BASE, *COMPATIBLE, 5)
     * @return  True if the product is installed, false if not installed or an exception occurs.
     */
    public static boolean isProductInstalled(String os400ProductId, String os400ProductOption) {
        boolean prodFound = false;

        // The product is looked up on the system returned by getAS400().
        Product product = new Product(getAS400(), os400ProductId, os400ProductOption);
        if (product != null) {
            try {
                String loadState = product.getSymbolicLoadState();
                // The comparison is exact and case-sensitive. Any other symbolic load state, or a
                // failure while retrieving it, returns false.
                prodFound = loadState.equals("*INSTALLED");
            } catch (ErrorCompletingRequestException e) {
                prodFound = false;
                JSDTMessageLogger.logMessage("", e);
            } catch (AS400SecurityException e) {
                prodFound = false;
                JSDTMessageLogger.logMessage("", e);
            } catch (InterruptedException e) {
                prodFound = false;
                JSDTMessageLogger.logMessage("", e);
            } catch (IOException e) {
                prodFound = false;
                JSDTMessageLogger.logMessage("", e);
            } catch (ObjectDoesNotExistException e) {
                prodFound = false;
                JSDTMessageLogger.logMessage("", e);
            }
        }

        return prodFound;
    }
//end::DEPLOYMENTHELPER

    /**
     * Overloaded isProductInstalled method that attempts to find an installed product based on a product id, 
     * release and option. 
     * 
     * @param os400ProductId Product id.
     * @param os400Release Product release.
     * @param os400ProductOption Product option.
     * @return True if the product is installed.
     */
    public static boolean isProductInstalled(String os400ProductId, String os400Release, String os400ProductOption) {

        boolean prodFound = false;

        // This lookup is tied to the given release and to the "*CODE" load type, unlike the
        // two-argument form.
        Product product =
                new Product(getAS400(), os400ProductId, os400ProductOption, os400Release,
                        "*CODE");

        if (product != null) {
            try {
                // Both conditions must hold: isInstalled() must be true and the load state code
                // must be exactly "90". Any other load state returns false.
                if (product.isInstalled() && product.getLoadState().equals("90")) {
                    prodFound = true;
                } else {
                    prodFound = false;
                }

            } catch (AS400SecurityException e) {
                prodFound = false;
                log(e.getMessage());
            } catch (ErrorCompletingRequestException e) {
                prodFound = false;
                log(e.getMessage());
            } catch (ObjectDoesNotExistException e) {
                prodFound = false;
                log(e.getMessage());
            } catch (IOException e) {
                prodFound = false;
                log(e.getMessage());
            } catch (InterruptedException e) {
                prodFound = false;
                log(e.getMessage());
            }

        }

        return prodFound;

    }

    /**
     * This method will return true if all of the PTFs are applied on the
     * system, false if at least one PTF is not applied.
     * 
     * @param ptfList   A list of arrays - each entry in this list is an array will contain 3 strings - the Program Id (5722999, for example), the Release - typically Vxxxx (V4R1M0, V3R7M0, for example), the PTF Number (MF99885, for example)
     * @return A boolean value indicating if ALL PTFs on the list passed in were applied to the system.
     */
    public static boolean arePtfsApplied(Iterator ptfList) {
        //Initially, we assume ALL PTFs in the list are applied.  If we pull one with a false applied status, we set ptfsApplied to false and break out of the loop.
        boolean ptfsApplied = true;
        // All PTF lookups below go to this system object, which comes from the shared accessor.
        AS400 as400System = getAS400();
        //Program status codes returned from the CL command - each goal is to get the status code to char '2', '3', or '6' for the PTF being checked.
        final char PTF_APPLIED = '2';
        final char PTF_PERM_APPLIED = '3';
        final char PTF_SUPERSEDED = '6';
        final String PTF_NOT_FOUND = "CPF6602";
        final String RETRIEVE_PTF_CMD = "/QSYS.LIB/QPZRTVFX.PGM";
        final int BY_REF = ProgramParameter.PASS_BY_REFERENCE;
        final int BY_VAL = ProgramParameter.PASS_BY_VALUE;
        //PTF Data is necessary to run the QPZRTVFX program through the ProgramCall - it must be in the form of a ProgramParam[].

        try {
            /* In order to simplify translation from java to ebcdic, etc. for all of the parms - we will use the AS400 helper objects for conversion */
            AS400DataType[] inputStruct = {new AS400Text(7, as400System), //PTF_Product_PTF_Id
                    new AS400Text(7, as400System), //OS400_Purpose_Code
                    new AS400Text(6, as400System), //OS400_Product_Release
                    new AS400Bin4(), //Requisite Flags
                    new AS400Text(1, as400System), //Formatted PTF FMID
                    new AS400Text(25, as400System)// Associated PTF Id
            };
            // The converter is built once and reused for every PTF; only the values change per
            // iteration. The input layout is 7+7+6+4+1+25 = 50 bytes.
            AS400Structure inputConv = new AS400Structure(inputStruct);
            // An empty iterator leaves ptfsApplied true, so an empty list counts as all PTFs
            // applied. The loop stops at the first PTF found not applied.
            Iterator iter = ptfList;
            //default the flag to "1"; it becomes "0" on the last item.
            String last = "1";
            // go through each PTF contained in the input array - check to see if every one is applied.
            while (iter.hasNext() && ptfsApplied) {
                /* Set up the program parms - ask the CL command if this PTF is applied. */
                ProgramParameter[] parms = new ProgramParameter[5];
                //we need a new array for every PTF we are checking inside of this loop.
                String[] ptfInfo = (String[]) iter.next();
                //0 means there are no more and 1 means there is at least one more
                last = iter.hasNext() ? "1" : "0";
                // Pad all data to be the correct number of characters.
                String product = (padString(ptfInfo[0], 7)).toUpperCase();
                // The release is padded to its 6-character field below, but unlike the product and
                // PTF it is not upper-cased.
                String release = ptfInfo[1];
                // The PTF number is padded to the 7-character field width and upper-cased. Padding
                // never shortens a longer value.
                String ptf = (padString(ptfInfo[2], 7)).toUpperCase();
                Object[] inputValues = {ptf, //PTF to be checked
                        padString(product, 7), //Product passed in 
                        padString(release, 6), //Release passed in - 
                        new Integer(0), //Requisite flags - "0" (no requisites)
                        last, //Formatted PTF FMID - "1" - if we have more - 0 if we don't.
                        padString(" ", 25)// Associated PTF Id - a blank
                };
                //array to be used in parm #4 - error code
                byte[] errcodeBytes = new byte[16];
                for (int j = 0; j < errcodeBytes.length; j++) {
                    errcodeBytes[j] = 0;
                }
                //4 byte integer for parm #1 - receiver length
                AS400Bin4 bin4 = new AS400Bin4();
                //8 byte value for format name - parm #3
                AS400Text format = new AS400Text(8, as400System);
                // add each of our parms.
                parms[0] = new ProgramParameter(BY_REF, 135);
                // The receiver length passed here must stay equal to the 135-byte size given to
                // the receiver parameter above. Change both together.
                parms[1] = new ProgramParameter(BY_REF, bin4.toBytes(new Integer(135)));
                parms[2] = new ProgramParameter(BY_REF, inputConv.toBytes(inputValues));
                // The format name selects the receiver layout decoded in outputStruct. A different
                // format needs a different output structure.
                parms[3] = new ProgramParameter(BY_REF, format.toBytes("PTFR0100"));
                // The 16-byte error code is all zeros, so its bytes-provided field is 0. Under the
                // IBM i API convention, errors then come back as messages, which make run() return
                // false rather than filling this structure.
                parms[4] = new ProgramParameter(BY_REF, errcodeBytes);
                ProgramCall pgmCall = new ProgramCall(as400System, RETRIEVE_PTF_CMD, parms);
                /* set the option to capture messages */
                pgmCall.setMessageOption(AS400Message.MESSAGE_OPTION_ALL);
                //check if the call is successful, get list msgs if not
                ptfsApplied = pgmCall.run();
                // The message list is written only when a call fails. A later successful check
                // leaves the earlier list in place.
                if (!ptfsApplied) {
                    setArePtfsAppliedMessageList(pgmCall.getMessageList());
                } else {
                    //set-up conversion for getting the output data.
                    AS400DataType[] outputStruct = {new AS400Bin4(), //ptf_bytes_maximum
                            new AS400Bin4(), //ptf_bytes_returned
                            new AS400Bin4(), //number of ptf records returned  <---- good
                            new AS400Text(7, as400System), //OS400_Product_PTF_Id
                            new AS400Text(7, as400System), //Client - customer Facing Level
                            new AS400Text(6, as400System), //OS400_Product_Release
                            new AS400Text(4, as400System), //Order Day/Time Sent
                            new AS400Text(4, as400System), //(multiple) Loaded_Save_File_MRI
                            new AS400Text(1, as400System), //PTF status
                            new AS400Text(89, as400System) //The next 89 bytes more data and the replacing PTFs <---- good
                    };
                    AS400Structure outputConv = new AS400Structure(outputStruct);
                    // The receiver is decoded from offset 0 with the layout above, which covers
                    // 4+4+4+7+7+6+4+4+1+89 = 130 of the 135 bytes. Element 8 is the one-character
                    // PTF status field.
                    Object[] ptfOutput = (Object[]) outputConv.toObject(parms[0].getOutputData());
                    //no status returned means the PTF is treated as not applied.
                    if (ptfOutput[8] != null && !((String) ptfOutput[8]).equals("")) {
                        //we need <- this string's first char
                        char ptfStatus = ((String) ptfOutput[8]).charAt(0);
                        //See above code for explanation of status codes.
                        ptfsApplied =
                                ptfStatus == PTF_PERM_APPLIED || ptfStatus == PTF_APPLIED
                                        || ptfStatus == PTF_SUPERSEDED;
                    } else {
                        // An empty or null status field counts as not applied, which also ends the
                        // loop.
                        ptfsApplied = false;
                    }
                }
            }
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e);
            ptfsApplied = false;
        }
        return ptfsApplied;

    }

    /**
     * Returns the AS400 object for this system.
     *
     * @return AS400 object for this system.
     */
    public static AS400 getAS400() {
    	return getOS400Access().getSystemObject();
    }

    /**
     * Sets the messageList field with the provided array of messages.
     * @param msgs AS400Message array to be set as the messageList field.
     */
    private static void setArePtfsAppliedMessageList(AS400Message[] msgs) {
        messageList = msgs;
    }
    
    /**
     * Returns the AS400Message array contained on this class.
     * @return AS400Message array from this class.
     */
    public static AS400Message[] getArePtfsAppliedMessageList() {
        // The result is null until a PTF check call has failed. After that it holds the messages
        // from the most recent failed call.
        return messageList;
    }
    
    /**
     * Pads a string with spaces up to the desired length.  If the length is already the desired length or greater, this method has no effect.
     * @param inputString String to pad
     * @param padLen Length the string should be after padding.
     * @return A string padded up to the desired length.
     */
    private static String padString(String inputString, int padLen) {
        // Padding only appends spaces and never truncates. A null input string fails here.
        StringBuffer strBuff = new StringBuffer(inputString);
        while (strBuff.length() < padLen) {
            strBuff.append(" ");
        }
        return strBuff.toString();
    }

    /**
     * This method determines if the current release of IBM i is 
     * greater or equal to the release passed in.
     * 
     *  <p>This handles only single digit versions and
     * single digit releases.
     * 
     *  @param  os400Release  Release to check, in the form V1R1M0.
     * @return True if the current os400 release is greater or equal to the release passed in.
     */
    public static boolean isCurrentReleaseEqualOrGreater(String os400Release) {
        boolean eqGt = false;

        try {
            // Only the digits right after the V and the R are read, and the modification level is
            // ignored. For "V5R4M0", vers is 5 and rel is 4. A system at 6.1 then returns true,
            // and one at 5.3 returns false.
            int vers = Integer.parseInt(os400Release.substring(1, 2));
            int rel = Integer.parseInt(os400Release.substring(3, 4));
            eqGt =
                    (getOSVersion() > vers) || ((getOSVersion() == vers) && (getOSRelease() >= rel));
        } catch (Exception ex) {
            eqGt = false;
            JSDTMessageLogger.logMessage("", ex);
        }

        return eqGt;
    }
    
    /**
     * Convenience method to execute a command in native code.
     * 
     * @param command       The command to execute
     * @param logCommand    The command to log
     * @param convertFromEBCDIC  True if output is converted from EBCDIC
     * @param workingDir    The working directory of the command, or null
     * 
     * @return A ProgramOutput object that contains the return code and any 
     * associated error information. If an exception occurs then the exception
     * is set in the ProgramOutput object.
     */
//tag::DEPLOYMENTHELPER
    public static ProgramOutput executeCommandAndConvertToASCII(String command, String logCommand, boolean convertFromEBCDIC, String workingDir) {
        int rc = -1;
        String commandOutput = null;
        ProgramOutput po = new ProgramOutput();
        // Only logCommand is ever logged or stored in the result. The command string itself never
        // reaches the log or the ProgramOutput.
        po.setCommandLine(logCommand);
        
        try {
            // The logged text is logCommand, so a caller can pass a version of the command with
            // values masked.
            log(getResourceString("com.ibm.jsdt.support.CBN_SupportMessagesNls", "COMMAND_INVOKED", logCommand));  
            File workingDirectory = null;
            
            if (workingDir != null){
            	workingDirectory = new File (workingDir);
            }
            
            // A null environment inherits this JVM's environment. A null working directory runs
            // the command in this JVM's current directory.
            Process p = Runtime.getRuntime().exec(command, null, workingDirectory);
            final InputStream errStream = p.getErrorStream();
            final boolean convert = convertFromEBCDIC;
            final String[] errOutput = {""};
            Thread errReader = new Thread() {
                public void run() {
                    errOutput[0] = readCommandOutput(errStream, convert);
                }
            };
            errReader.start();
            // Read the streams before waiting so a full pipe cannot block the process.
            commandOutput = readCommandOutput(p.getInputStream(),
                    convertFromEBCDIC);
            po.setStdOut(commandOutput);
            // Standard error is read on a separate thread while standard output is read, and both
            // are read before waitFor.
            errReader.join();
            commandOutput = commandOutput + errOutput[0];
            // The standard error field receives the standard output text followed directly by the
            // error stream text. The standard output field holds the standard output text alone.
            po.setStdErr(commandOutput);
            rc = p.waitFor();
            p.getOutputStream().close();
            // The return code and combined output are logged only when the process completes
            // without an exception.
            log(getResourceString("com.ibm.jsdt.support.CBN_SupportMessagesNls", "COMMAND_RETURN_CODE", Integer.toString(rc)));
            log(getResourceString("com.ibm.jsdt.support.CBN_SupportMessagesNls", "COMMAND_OUTPUT", commandOutput));  
        } catch (Exception e){
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            po.setException(e);
            po.setStdErr(sw.toString());
            
            log(getResourceString("com.ibm.jsdt.support.CBN_SupportMessagesNls", "EXCEPTION", e.getMessage()));
            // Every exception, including an interrupted waitFor, yields return code -1, with the
            // stack trace stored as the error text.
            rc = -1;
        }
        po.setReturnCode(rc); 
        return po;
    
    } // end executeCommandAndConvertToASCII
//end::DEPLOYMENTHELPER

    /** 
     * Helper method to read the command output.  This is used to get the
     * command output and error streams in native mode.
     * @param commandOutput the input stream to be read
     * @param convertFromEBCDIC  true if input is to be converted from EBCDIC
     * @return String the output produced
     */ 
    private static String readCommandOutput(InputStream commandOutput, boolean convertFromEBCDIC) {
        String text = "";
        try {
            InputStreamReader inputStreamReader = null;
            if (convertFromEBCDIC) {
                // The encoding comes from a CharConverter created with default settings, and the
                // stream is decoded with it.
                String encoding = new CharConverter().getEncoding();
                inputStreamReader = new InputStreamReader(commandOutput,encoding);
            } else {
                inputStreamReader = new InputStreamReader(commandOutput);
            }
            BufferedReader buf = new BufferedReader(inputStreamReader);
            String line = buf.readLine();
            // Lines are joined with sNEWLN and no trailing separator, so the original line
            // terminators are not kept. Empty output gives an empty string.
            while (line != null) {
                if (text.length() == 0) {
                    text = line;
                } else {
                    text = text + sNEWLN + line; 
                }
                line = buf.readLine();
            }

        } catch (IOException e) {
            log(getResourceString("com.ibm.jsdt.support.CBN_SupportMessagesNls", "EXCEPTION", e.getMessage()));
            // On a read error any text already collected is discarded, and the caller gets an
            // empty string.
            text = "";
        } finally {
            try {
                commandOutput.close();
            } catch (IOException ioe) {
                // nothing more to release
            }
        }
        return text;
    } // end readCommandOutput

    /**
     * Convenience method to execute a command in native code 
     * when no UTF8 to EBCDIC conversion is required.
     * @param command                    The os400 command
     * @param commandToLog               The os400 command to log
     * @return A ProgramOutput object from the execution of the command
     */
    public static ProgramOutput executeCommandNoConvertToASCII(String command, String commandToLog) {
         
        ProgramOutput output = new ProgramOutput();
        
        // execute the command
        output = executeCommand(
                null,   // stdin
                null,   // stdType
                false,  // moveErrToStdErr
                true,   // createdByServerInstallOptions
                commandToLog, // logCommand
                command);  //command
        return output;
    }

} // end OS400DeploymentHelper
