package com.ibm.jsdt.support;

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
import com.ibm.as400.resource.RSoftwareResource;
import com.ibm.as400.resource.ResourceException;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.osaccess.OS400Access;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;

/**
 * Helper object for SupportOS400.
 * Provides support for configuration calls on OS400.
 */
public class SupportOS400Helper extends SupportHelper {

	/** Class copyright information */
	private static final String copyright =
		"(C) Copyright IBM Corporation 2003, 2008 ";

	private OS400Access access;
	private AS400Message[] messageList;
	private SupportOS400Base supportOS400Base;
	
	// used to record that last output string from commands called through invoke
	private String cmdOutputFromInvoke = "";	
	
    /**
     * <p>Update access modifiers on specified path.</p>
     * 
     * @param supportBase SupportBase
     * 
     */
	public void chmodDirPermissions(SupportBase supportBase) {
       
		/* Update current trace entry */
    	supportBase.trace("path = " + supportBase.getPath() + BeanUtils.NEWLN +
           "chmod value = " + supportBase.getChmodValue());

    	// The path and mode are passed through unchanged; BeanUtils applies the change.
    	BeanUtils.chmodDirPermissions(supportBase.getPath(), supportBase.getChmodValue());
    	return;
	}
	
    /**
     * <p>Update access modifiers on specified file.</p>
     * 
     * @param supportBase SupportBase
     * 
     */
	public void chmodFilePermissions(SupportBase supportBase) {
       
		/* Update current trace entry */
    	supportBase.trace("file = " + supportBase.getFileName() + BeanUtils.NEWLN +
           "chmod value = " + supportBase.getChmodValue());

    	// The file name and mode are passed through unchanged; BeanUtils applies the change.
    	BeanUtils.chmodFilePermissions(supportBase.getFileName(), supportBase.getChmodValue());
    	return;
	}
	
    /**
     * Create security officer user.
     *
     * Trace Entries:
     * - RETURN_VALUE = 
     * - password = 
     * - user = 
     *
     * @param supportBase SupportBase object containing user name and password.
     * @return true for success, false for failure.
     */
	public boolean createSecOfrUser(SupportBase supportBase) {
    	boolean retVal = getOS400Access().createSecOfrUser(
        	supportBase.getUserName(),
        	supportBase.getPassword());

		// the password itself is never written to the trace
		supportBase.trace("user = " + supportBase.getUserName() + BeanUtils.NEWLN +
					   "password = ********" + BeanUtils.NEWLN +
					   theSupportBase.getResourceString("RETURN_VALUE") + retVal);

		return retVal;
	}
	
    /**
     * Create user.
     *
     * Trace Entries:
     * - RETURN_VALUE = 
     * - password = 
     * - user = 
     *
     * @param supportBase SupportBase object containing user name and password.
     * @return true for success, false for failure.
     */
	public boolean createUser(SupportBase supportBase) {
    	boolean retVal = getOS400Access().createUser(
			supportBase.getUserName(),
			supportBase.getPassword());

		// the password itself is never written to the trace
		supportBase.trace("user = " + supportBase.getUserName() + BeanUtils.NEWLN +
					   "password = ********" + BeanUtils.NEWLN +
					   theSupportBase.getResourceString("RETURN_VALUE") + retVal);

		return retVal;
	}
	
    /**
     * Delete user.
     *
     * Trace Entries:
     * - RETURN_VALUE = 
     * - user = 
     *
     * @param supportBase SupportBase object containing user name.
     * @return true for success, false for failure.
     */
	public boolean deleteUser(SupportBase supportBase) {
    	boolean retVal = getOS400Access().deleteUser(supportBase.getUserName());

		supportBase.trace("user = " + supportBase.getUserName() + BeanUtils.NEWLN +
					   theSupportBase.getResourceString("RETURN_VALUE") + retVal);

		return retVal;
	}

    /**
     * Reboot.
     * 
     * Trace Entries:
     * - supportBase
     *
     * @param supportBase SupportBase object containing information needed
     * to invoke a reboot.
     */
	public void reboot(SupportBase supportBase) {
       
		/* Update current trace entry */
    	supportBase.trace(new Object[] {supportBase});

    	getOS400Access().reboot();
    	return; 
    }
	
    /**
     * Does user have security officer authority?
     *
     * Trace Entries:
     * - RETURN_VALUE = 
     * - user name = 
     *
     * @param supportBase SupportBase object containing user name.
     * @return true (user has authority) or false (user does not have authority).
     */
	public boolean doesHaveSecOfrAuthority(SupportBase supportBase) {
		
   		boolean retVal =  getOS400Access().doesHaveSecOfrAuthority(
			supportBase.getUserName());
    	
    	// trace return value
 		supportBase.trace("user name = " + supportBase.getUserName() + BeanUtils.NEWLN +
					   		theSupportBase.getResourceString("RETURN_VALUE") + retVal);
		
		return retVal;
    }
	
    /**
     * Is the user password valid?
     *
     * Trace Entries:
     * - RETURN_VALUE = 
     * - user name = 
     * - password = 
     *
     * @param supportBase SupportBase object containing user name and password.
     * @return true (password valid) or false (password not valid).
     */
	public boolean isUserPasswordValid(SupportBase supportBase) {
		
   		boolean retVal = getOS400Access().isUserPasswordValid(
					supportBase.getUserName(),
					supportBase.getPassword()); 

		// the password itself is never written to the trace
		supportBase.trace("user name = " + supportBase.getUserName() + BeanUtils.NEWLN +
					   "password = ********" + BeanUtils.NEWLN +
					   theSupportBase.getResourceString("RETURN_VALUE") + retVal);
		
		return retVal;
    }
	
    /**
     * Does specified user exist?
     *
     * Trace Entries:
     * - RETURN_VALUE = 
     * - user = 
     *
     * @param supportBase SupportBase object containing user.
     * @return true-> exists, false -> doesnt exist
     */
	public boolean doesUserExist(SupportBase supportBase) {
		
   		boolean retVal = getOS400Access().doesUserExist(supportBase.getUserName());
		
    	supportBase.trace("user = " + supportBase.getUserName() + BeanUtils.NEWLN +
    							 theSupportBase.getResourceString("RETURN_VALUE") + retVal);
		
    	return retVal;
    }

    /**
     * Run command.
     *
     * Trace Entries:
     * - RETURN_VALUE = <true or false>
     * - command = 
     *
     * @param supportBase SupportBase
     * @return true (command ran successfully) or false (command did not run
     * successfully).
     */
	public boolean runCLCommand(SupportBase supportBase) {
		
    	boolean retVal = getOS400Access().runCLCommand(supportBase.getCommand());
				
		supportBase.trace("command = " + supportBase.getCommand() + BeanUtils.NEWLN +
	   					   theSupportBase.getResourceString("RETURN_VALUE") + retVal);
		
		return retVal;
    }
	
    /**
     * Get output of last CL command.
     *
     * Trace Entries:
     * - RETURN_VALUE = 
     * 
     * @param supportBase SupportBase
     * @return output of previous CL command (string).
     */
	@Override
	public String getLastCommandOutput(SupportBase supportBase) {
		
		String retVal = getOS400Access().getLastCommandOutput();

		supportBase.trace(theSupportBase.getResourceString("RETURN_VALUE") + retVal);
		
		return retVal;
    }
	
    /**
     * Get OS400 level.
     *
     * Trace Entries:
     * - RETURN_VALUE = 
     * 
     * @param supportBase SupportBase
     * @return OS400 level (string).
     */
	public String getOSLevel(SupportBase supportBase) {
		
		String retVal = getOS400Access().getOSLevel();

		supportBase.trace(theSupportBase.getResourceString("RETURN_VALUE") + retVal);
		
		return retVal;
    }
	
    /**
     * Get OS400 version.
     *
     * Trace Entries:
     * - RETURN_VALUE = 
     * 
     * @param supportBase SupportBase
     * @return OS400 version (integer).
     */
	public int getOSVersion(SupportBase supportBase) {
		
		int retVal = getOS400Access().getOSVersion();

		supportBase.trace(theSupportBase.getResourceString("RETURN_VALUE") + retVal);
		
		return retVal;
    }
	
    /**
     * Get OS400 release.
     *
     * Trace Entries:
     * - RETURN_VALUE = 
     * 
     * @param supportBase SupportBase
     * @return OS400 release (integer).
     */
	public int getOSRelease(SupportBase supportBase) {
		
		int retVal = getOS400Access().getOSRelease();

		supportBase.trace(theSupportBase.getResourceString("RETURN_VALUE") + retVal);
		
		return retVal;
    }
	
    /**
     * Retrieve OS400Access object.
     * 
     * @return OS400Access object.
     */
    private OS400Access getOS400Access() {
        // One OS400Access is created lazily and reused. getLastCommandOutput therefore reads the
        // output of the command run through the same instance by runCLCommand.
        if (access == null) {
            access = new OS400Access();
        }
        return access;
    }

    /**
     * Check to see if specified product is installed.
     * 
     * @param supportOS400Base
     * @param useProductClass
     * @return true (product is installed) or false (product is not installed)
     */
    public boolean isProductInstalled(SupportOS400Base supportOS400Base, boolean useProductClass) {

        boolean retVal = false;

        // Only the symbolic load state "*INSTALLED" counts. Every listed exception is logged and
        // reported as not installed.
        Product product = new Product(getAS400(), supportOS400Base.getOS400ProductId(), supportOS400Base.getOS400ProductOption());

        if (product != null) {
            try {
                String productStatus = product.getSymbolicLoadState();
                if (productStatus.equals("*INSTALLED")) {
                    retVal = true;
                }
            } catch (ErrorCompletingRequestException e) {
            	JSDTMessageLogger.logMessage("", e);

             	retVal = false;
            } catch (AS400SecurityException e) {
            	JSDTMessageLogger.logMessage("", e);

                retVal = false;
            } catch (InterruptedException e) {
            	JSDTMessageLogger.logMessage("", e);

                retVal = false;
            } catch (IOException e) {
            	JSDTMessageLogger.logMessage("", e);

                retVal = false;
            } catch (ObjectDoesNotExistException e) {
            	JSDTMessageLogger.logMessage("", e);

                retVal = false;
            }
        }

        return retVal;
    }

    /**
     * Check to see if specified product is installed.
     * 
     * @param supportOS400Base
     * @return true (product is installed) or false (product is not installed)
     */
    public boolean isProductInstalled(SupportOS400Base supportOS400Base) {

        boolean retVal = false;

        // This variant also uses the requested release. A ResourceException gives false without
        // being logged.
        RSoftwareResource product = new RSoftwareResource(getAS400(), supportOS400Base.getOS400ProductId(), supportOS400Base.getOS400Release(), supportOS400Base.getOS400ProductOption());

        if (product != null) {
            try {
                String productStatus = (String) product.getAttributeValue("SYMBOLIC_LOAD_STATE");
                if (productStatus.equals("*INSTALLED")) {
                    retVal = true;
                }
            } catch (ResourceException e) {
                retVal = false;
            }
        }

        return retVal;
    }
    
    /**
     * Check to see if specified PTFs are applied.
     * 
     * @param supportOS400Base
     * @return true (all PTFs are applied) or false (a PTF is not applied)
     */
    public boolean arePtfsApplied(SupportOS400Base supportOS400Base) {

        // Starts true, so an empty PTF list reports that all PTFs are applied.
        boolean retVal = true;
        AS400 as400 = getAS400();
        final char PTF_APPLIED = '2';
        final char PTF_PERM_APPLIED = '3';
        final char PTF_SUPERSEDED = '6';
        final String PTF_NOT_FOUND = "CPF6602";
        final String RETREIVE_PTF_CMD = "/QSYS.LIB/QPZRTVFX.PGM";
        
        try {
            // These are passing types for the ProgramParameter constructors. Every parameter here
            // is passed by reference.
            final int BY_REF = ProgramParameter.PASS_BY_REFERENCE;
            final int BY_VAL = ProgramParameter.PASS_BY_VALUE;
            String paddedProduct;
	        String paddedPtf;
	        String paddedBlankStr25;
            byte[] errcodeBytes;
	        AS400Bin4 bin4;
	        String paddedRelease;		
	        ProgramCall pgmCall;
	        
            // set up inputs (Always the same for each call)
            
            // for inputs which requre certain lengths product id and ptfs are padded with trailing blanks
            
	        paddedBlankStr25 = padString(" ", 25);
	        // This layout must stay in the same order as inputDataValues below. It is 7-char PTF
	        // id, 7-char product id, 6-char release, 4-byte reserved integer, 1-char more-data
	        // flag and 25 reserved chars, 50 bytes in all.
	        AS400DataType[] inputTypes = { 
	                new AS400Text(7, as400), 
	                new AS400Text(7, as400), 
	                new AS400Text(6, as400), 
	                new AS400Bin4(),
	                new AS400Text(1, as400),
	                new AS400Text(25, as400)
	        	};
	        AS400Structure inputConv = new AS400Structure(inputTypes);
            // Each element must be a String[] holding product id, release and PTF id at [0], [1]
            // and [2]. A wrong type or a shorter array throws, and the catch below turns that into
            // false.
            Iterator iter = supportOS400Base.getPtfList().iterator();
            String moreData = "1";
            // Run command once for each PTF
            while (iter.hasNext() && retVal ) {
                
                // setup inputs that require new value on each iteration
                String[] ptfData = (String[])iter.next();
	        	
				// Tells the API whether another entry follows: "1" while the iterator has more,
				// "0" on the last PTF.
				if (iter.hasNext()) {
					moreData="1";
				} else {
					moreData="0";
				}
                
                // padString only adds trailing blanks and never truncates, so an id longer than 7
                // chars is passed on at full length.
                paddedProduct = padString(ptfData[0], 7).toUpperCase();
                // The release is not upper-cased; it is padded to 6 chars when the input array is
                // built.
                paddedRelease = ptfData[1];
                paddedPtf = padString(ptfData[2], 7).toUpperCase();
                Object[] inputDataValues = {
                		paddedPtf,    // PTF id
			        	padString(paddedProduct, 7),    // product id
				     	padString(paddedRelease, 6),   // This is not a typo. It really is 6
		        		new Integer(0),	    // reserved
				     	moreData,    // 1 - more data will follow, 0 - last entry in list
		        		paddedBlankStr25  // reserved
                		};
                
                // With all 16 bytes zero, the leading bytes-provided field is zero, so the API
                // reports errors as escape messages instead of filling this structure. A failure
                // then shows up as run() returning false, with the reasons in the message list.
                errcodeBytes = new byte[16];
                for (int j = 0; j < 16; j++)
		                errcodeBytes[j] = 0;
		        bin4 = new AS400Bin4();
                // The format name field is 8 chars, exactly the length of "PTFR0100".
                AS400Text format = new AS400Text(8, as400);
	                    
                // Set up the program parameters
                ProgramParameter[] parmlist = new ProgramParameter[5]; 
                // The 135-byte receiver is output only. The output structure below maps its first
                // 130 bytes (4+4+4+7+7+6+4+4+1+89).
                parmlist[0] = new ProgramParameter(BY_REF, 135); // receiver variable
                // This length must match the receiver size given in parmlist[0].
                parmlist[1] = new ProgramParameter(BY_REF, bin4.toBytes(135)); // length of receiver variable
                parmlist[2] = new ProgramParameter(BY_REF, inputConv.toBytes(inputDataValues)); // input parameter
                parmlist[3] = new ProgramParameter(BY_REF, format.toBytes("PTFR0100")); // format name
                parmlist[4] = new ProgramParameter(BY_REF, errcodeBytes); // error code
	               
                // Run the command
                pgmCall = new ProgramCall(as400, RETREIVE_PTF_CMD, parmlist);
	                    
                // Set the message options.
                pgmCall.setMessageOption(AS400Message.MESSAGE_OPTION_ALL);
	                    
                // A failed call sets retVal to false. The continue then re-tests the loop
                // condition, which stops the loop, so no later PTF is checked.
                if (!(retVal = pgmCall.run())) {
                    // keep the messages for getArePtfsAppliedMessageList()
                	setArePtfsAppliedMessageList(pgmCall.getMessageList());
                    continue;
                }
                
				// Index 8 of this structure is the one-character PTF load status checked after the
				// call.
				AS400DataType[] outputTypes = { 
		                    new AS400Bin4(), 
				     		new AS400Bin4(), 
		                    new AS400Bin4(), 
				     		new AS400Text(7, as400), 
		                    new AS400Text(7, as400), 
				     		new AS400Text(6, as400), 
		                    new AS400Text(4, as400), 
		                    new AS400Text(4, as400), 
		                    new AS400Text(1, as400), 
		                    new AS400Text(89, as400) 
		                };
	
                AS400Structure outputConv = new AS400Structure(outputTypes);
	                
                //  Get the output from the program
                Object[] fileListData = (Object[]) (outputConv.toObject(parmlist[0].getOutputData()));
                // A null or empty status counts as not applied.
                retVal =  (fileListData[8] != null) && !((String)fileListData[8]).equals("");
                if (retVal) {
	                	// Only status '2' (applied), '3' (permanently applied) and '6'
	                	// (superseded) count as applied. Any other value ends the loop with false.
	                	char ptfProdLoadStatus = ((String)fileListData[8]).charAt(0);
	                    retVal =  ptfProdLoadStatus == PTF_PERM_APPLIED ||
								  ptfProdLoadStatus == PTF_APPLIED  ||
								  ptfProdLoadStatus == PTF_SUPERSEDED;
                }
            } // end of while loop
        } catch (Exception e) {
        	JSDTMessageLogger.logMessage("", e);
            retVal = false;
        }

        return retVal;
    }
    
    /**
     * Retrieve OS400 object.
     * 
     * @return AS400
     */
    public AS400 getAS400() {
        return getOS400Access().getSystemObject();
    }
    
    /**
     * Store the list of messages after an unsuccessful call to arePtfsApplied()
     * so they can be retrieved later by calling getArePtfsAppliedMessageList().
     * 
     * @param messageList
     * @see getArePtfsAppliedMessageList()
     */
    private void setArePtfsAppliedMessageList(AS400Message[] messageList) {
        // Set only when a PTF call fails. A later successful run leaves the earlier list in place.
        this.messageList = messageList;
    }
    
    /**
     * Returns a list of messages returned by the AS400 when a call to
     * arePtfsApplied() failed.
     * 
     * @param supportOS400Base SupportOS400Base
     * @return list of messages
     */
    public AS400Message[] getArePtfsAppliedMessageList(SupportOS400Base supportOS400Base) {
        // Null until some arePtfsApplied call has failed.
        return this.messageList;
    }
    
    private String padString(String inputString, int padLen)
    {
    	// pad with trailing blanks up to padLen
    	StringBuffer strBuff = new StringBuffer(inputString);
    	while (strBuff.length() < padLen) {
    		strBuff.append(" ");
    	}
    	return strBuff.toString();
    }

    /**
     * Compares the requested release, e.g. "V5R4M0", with the running system. Only the single
     * digits at index 1 and 3 are read, giving version 5 and release 4. A system at 6.1 or 5.4
     * passes; 5.3 does not. A null or too-short string throws and yields false.
     */
    public boolean isCurrentReleaseEqualOrGreater(SupportOS400Base supportOS400Base) {
        
        boolean retVal = false;
        String requestedRelease = supportOS400Base.getOS400Release();       
        try {
        	// get the value for version and release of the requested OS
            int intOSVersion = Integer.parseInt(requestedRelease.substring(1,2));
            int intOSRelease = Integer.parseInt(requestedRelease.substring(3,4));
            
            // get the version and release of the local system
            retVal = (getOSVersion(supportOS400Base) > intOSVersion) ||
            		((getOSVersion(supportOS400Base) == intOSVersion) &&
            		(getOSRelease(supportOS400Base) >= intOSRelease));
        	}
        catch (Exception ex) {
            retVal = false;
            JSDTMessageLogger.logMessage("", ex);
        }        
        
        return retVal;
    }
    
    /**
     * Retrieve SupportOS400Base object.
     * 
     * @return SupportOS400Base
     */
    private SupportOS400Base getSupportOS400Base() {
        // Created lazily with the support message bundle, so getResourceString calls for logging
        // resolve their keys.
        if (supportOS400Base == null) {
        	supportOS400Base = new SupportOS400Base();
        	supportOS400Base.setMainResources("com.ibm.jsdt.support.CBN_SupportMessagesNls");
        }
        return supportOS400Base;
    }
    
	/**
	 * Check to see if specified product is installed.
	 * 
	 * @param productId
	 * @param release
	 * @param option
	 * @return true (product is installed) or false (product is not installed)
	 */
	public boolean isProductInstall(String productId, String release,
			String option) {

		// populate supportbase object with product information
		supportOS400Base = getSupportOS400Base();
		// These setters overwrite the product fields of the shared SupportOS400Base. The values
		// persist on that object after this call returns.
		supportOS400Base.setOS400ProductId(productId);
		supportOS400Base.setOS400ProductOption(option);
		supportOS400Base.setOS400Release(release);
		return isProductInstalled(supportOS400Base);

	}
	
    /**
     * Invokes specified command.
     *
     * Trace Entries:
     * - returnCode (rc)
     * - commmandOutput
     * - message to log
     * 
     * @param command the command to run
     * @param logCommand the command to write to trace file
     * @param convertFromEBCDIC convert command output from EBCDIC to ASCII
     * @param workingDir the working directory for the command
     * 
     * @return rc the return code of the command
     */
	public int invokeCommandLogOutput(String command, String logCommand, boolean convertFromEBCDIC, String workingDir) {
		
		// -1 is returned when the command cannot be started or read; otherwise this is the process
		// exit code.
		int rc = -1;
		supportOS400Base = getSupportOS400Base();
		String commandOutput = null;
		
		try {
			log(supportOS400Base.getResourceString("COMMAND_INVOKED", new String[] {logCommand}));
			// get working directory
			File workingDirectory = null;
			// With a null directory the process runs in the current working directory of this JVM.
			if (workingDir != null) {
				workingDirectory = new File(workingDir);
			}
			// invoke specified command
			Process p = Runtime.getRuntime().exec(command, null, workingDirectory);
			// error output is read in the background while standard output is read here
			String[] errorOutput = new String[1];
			Thread errReader = drainInBackground(p.getErrorStream(), convertFromEBCDIC, errorOutput);
			
			// Standard output comes first and error output is appended directly after it, with no
			// separator.
			commandOutput = readCommandOutput(p.getInputStream(),convertFromEBCDIC); // get standard output stream
			errReader.join();
			commandOutput += errorOutput[0]; // add this to standard output to get command output
			// wait for command to complete
			rc = p.waitFor();
			// Only reached when no exception occurred. After a failure the previously saved output
			// is kept.
			setLastCommandOutputFromInvoke(commandOutput); // save output from command
			// log return code
			log(supportOS400Base.getResourceString("COMMAND_RETURN_CODE", new String[]{Integer.toString(rc)}));
			log(supportOS400Base.getResourceString("COMMAND_OUTPUT", new String[]{commandOutput}));
		} catch (Exception e) {
			// The exception message may be null, and it is logged as such.
			log(supportOS400Base.getResourceString("EXCEPTION", new String[]{e.getMessage()}));
			rc = -1;
		}
				
		return rc;
	}
	
	// save output from command invoked through invokeCommandLogOutput
	private void setLastCommandOutputFromInvoke(String output) {
		cmdOutputFromInvoke = output;
		return;
	}
	
	// get results of last command issued using invoke and read methods
	public String getLastCommandOutputFromInvoke() {
		// Empty until invokeCommandLogOutput has completed successfully at least once.
		return cmdOutputFromInvoke;
	}
	
	/**
	 * Read results from command issued by invoke
	 * 
	 * @param commandOutput the inputStream for the command output
	 * @param convertFromEBCDIC - boolean, indicates whether OS/400 command output must be converted to ASCII
	 * @return  the output from the specified command
	 */
	private String readCommandOutput(InputStream commandOutput, boolean convertFromEBCDIC) {
		
		try {
			InputStreamReader inputStreamReader = null;
			// The reader decodes with the encoding of a default CharConverter rather than the JVM
			// default.
			if (convertFromEBCDIC) { // source is OS/400 must convert from EBCDIC to ASCII
				CharConverter converter = new CharConverter();
				String encoding = converter.getEncoding();
				// attach an inputStreamReader using the converter's encoding
				inputStreamReader = new InputStreamReader(commandOutput,encoding);
			} else {
				inputStreamReader = new InputStreamReader(commandOutput); // otherwise, convert is not required				
			}
			
			// read in results of command line by line
			BufferedReader buf = new BufferedReader(inputStreamReader);
			// use buffer to save command results
			String line = buf.readLine();
			String buffer = "";
			// read through command output
			
			while (line != null) {
				// save this line and look for more output
				if (buffer.length() == 0) {
					buffer = line;
				} else {
					// Lines are joined with sNEWLN and no trailing separator is added. Output with
					// no lines yields "".
					buffer = buffer + sNEWLN + line;
				}
				// look for more output
				line = buf.readLine();
			}
			return buffer; // save the output
		} catch (IOException e) {
			// On a read error any partially read output is dropped and "" is returned.
			log(getSupportOS400Base().getResourceString("EXCEPTION", new String[]{e.getMessage()}));
		}
		
		return ""; // output will be empty if an IOException is received
	}
	
	// read the given stream on a new thread; the output is stored in result[0]
	private Thread drainInBackground(final InputStream stream, final boolean convertFromEBCDIC, final String[] result) {
		Thread reader = new Thread() {
			public void run() {
				result[0] = readCommandOutput(stream, convertFromEBCDIC);
			}
		};
		reader.start();
		return reader;
	}
	
	/**
	 * Returns the results of the specified System Command.
	 * Invokes the specified command and returns the command output.
	 *
	 * Trace Entries:
	 *  - RETURN_VALUE - command output
	 *  - commandToLog
	 * 
	 * @param command the command to be run
	 * @param commandToLog command in String format to be logged
	 * @return String containing command output
	 */
	@Override
	public String getSystemCommandOutput(String command, String commandToLog) {
		
		int rc = 0;
		String commandOutput = null;
		
		Runtime rt = Runtime.getRuntime();
		InputStreamReader inputStreamReader = null;
		StringBuffer sBuf = null;
		Process p = null;
		
		try {// invoke specified command
			// exec(String) splits the command on whitespace, so arguments containing spaces cannot
			// be passed as one token.
			p = rt.exec(command);
		} catch (Exception e) {
			log(getSupportOS400Base().getResourceString("EXCEPTION", new String[]{e.getMessage()}));

			rc = -1;
		}
        
        if (rc == 0) {
        	if (p != null) {
		        // error output is drained in the background so the command cannot block on it
		        Thread errReader = drainInBackground(p.getErrorStream(), false, new String[1]);
		        try {
		            inputStreamReader = new InputStreamReader(p.getInputStream());
		            BufferedReader buf = new BufferedReader(inputStreamReader);

		            // get command output
		            sBuf = new StringBuffer();
		            String line = buf.readLine();
		            
					while (line != null) {
						// Lines are appended with no separator between them, so the returned
						// output is one run-on string.
						sBuf.append(line);
						line = buf.readLine();
					}
		        }
				catch (IOException e) {
					log(getSupportOS400Base().getResourceString("EXCEPTION", new String[]{e.getMessage()}));
				}

		        try {
			        // wait for command to complete
			        errReader.join();
			        rc = p.waitFor();
			    }
		        catch (Exception e) {
					log(getSupportOS400Base().getResourceString("EXCEPTION", new String[]{e.getMessage()}));
		        	
		        	// rc becomes -1, and the output already read is discarded at the rc check.
		        	rc = -1;
		        }
        	}
        	else {
        		rc = -1;
        	}
        }
		
        if (p != null) {
        	// The process is destroyed after its output has been read, whether the call succeeded
        	// or not.
        	p.destroy();
        }        
		
		// rc is 0 only if the reading block ran, so sBuf is set here. Any nonzero rc returns null.
		if (rc == 0) {
			commandOutput = sBuf.toString();
		}

		// Falls back to the real command text when no display form is given.
		if (commandToLog == null || commandToLog.equals("")) {
			commandToLog = command;
		}

   		log(commandToLog + BeanUtils.NEWLN +
			getSupportOS400Base().getResourceString("RETURN_VALUE") + commandOutput);
		
		return commandOutput;
	}

}
