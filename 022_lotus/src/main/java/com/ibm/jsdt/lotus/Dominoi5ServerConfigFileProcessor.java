/*
 * Reads a Domino server's library, executable path and status by calling a service program
 * procedure on an AS400 host. It reports them twice: wrapped in $-tokens on standard output, and
 * as KEY=value lines in a file under the data directory. main passes the server name and data
 * directory to the constructor and calls getDominoConfigParms once. That method packs a 1120-byte
 * structure and an error structure into five by-reference parameters and runs the call. On success
 * it decodes parameter 0's output; on failure it collects the host messages. Errors are printed as
 * tokens, never thrown.
 */
package com.ibm.jsdt.lotus;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400ByteArray;
import com.ibm.as400.access.AS400DataType;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.AS400Structure;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.as400.access.ServiceProgramCall;

import java.io.BufferedWriter;
import java.io.FileWriter;

public class Dominoi5ServerConfigFileProcessor
{
	private AS400 as400Obj = null;
	private ServiceProgramCall svcPgmCall = null;
	private String unqualifiedDominoServerName = null;
	private String dominoLibrary = null;
	private String dominoExePath = null;
	private int serverStatus = 0;
	private String dominoDataDir = null;
	
	private static final String DOMINO_API_PATH_NAME     = "/QSYS.LIB/QNOTES.LIB/QNNINLDS.SRVPGM"; //$NON-NLS-1$
	private static final String DOMINO_PROCEDURED        = "QnninRtvDominoServerI";                //$NON-NLS-1$
	private static final String DOMINO_CONFIG  			 = "DominoFS_output";      			       //$NON-NLS-1$ 
	private static final String SPACE = " ";	
	private static final String TOKEN_ERROR_MESSAGE = "$ERRORMESSAGE";
	private static final String TOKEN_EXCEPTION = "$EXCEPTION";
	private static final String TOKEN_LIBRARY = "$LIBRARY";
	private static final String TOKEN_EXE_PATH = "$EXE_PATH";
	private static final String TOKEN_SERVER_STATUS = "$SERVER_STATUS";
	
		
    public Dominoi5ServerConfigFileProcessor(String unqualifiedDominoServerName, String dominoDataDir)
    {
        this.unqualifiedDominoServerName = unqualifiedDominoServerName;
        this.dominoDataDir = dominoDataDir;
    }
    
    public void getDominoConfigParms(){
    	Object [] values = null;  
    	Object [] errValues = null;    
    	try{
    		// The connection and the call object are built on the first call only and reused
    		// afterwards.
    		if (as400Obj == null) {
    			
    			//create as400 object instance 
    			this.as400Obj = new AS400(this.unqualifiedDominoServerName,"*CURRENT"); //$NON-NLS-1$
	    		try {
	    			// A failure to turn off sign-on dialogs is only printed, and setup continues.
	    			as400Obj.setGuiAvailable(false);
	    		} catch (Exception e) {
	    	    	printException(e);
	    		}    			

				this.svcPgmCall = new ServiceProgramCall(as400Obj);
				
    		}
    			
    		svcPgmCall.setThreadSafe(true);
    				
    		// create AS400DataType array (1120 bytes in total)
    		AS400DataType [] configVals = {
    				new AS400Bin4(),
					new AS400Bin4(),
					new AS400Bin4(),
					new AS400Bin4(),
					new AS400Bin4(),
					new AS400Bin4(),
					new AS400Bin4(),                /* offset of executable path in text buffer */
					new AS400Bin4(),
					new AS400Bin4(),                /* length of executable path */
					new AS400Text(20),
					new AS400Text(10),              /* output - Domino library */
					new AS400ByteArray(1),          /* output - server status */
					new AS400ByteArray(1),
					new AS400Bin4(),
					new AS400Bin4(),
					new AS400Bin4(),
					new AS400Text(16),
					new AS400Text(1024) 			/* text buffer */
			};
    		
    		
    		// One value per configVals entry, in the same order; the text fields start empty and
    		// are padded to their width on conversion.
    		values = new Object[] {
    				new Integer(0),
    				new Integer(1120),	 					/* length of this structure */
    				new Integer(0),
    				new Integer(0),
    				new Integer(0),
    				new Integer(0),
    				new Integer(0),
    				new Integer(0),
    				new Integer(0),
    				"",
    				"",										/* output - Domino library */
    				new byte [1],							/* output - server status */
    				new byte [1],
    				new Integer(0),
    				new Integer(0),
    				new Integer(0),
    				"",
    				""										/* text buffer */
    				};
			
			//create error structure
			AS400Text msgID = new AS400Text(7); 
			byte [] errlen = new byte [1];
			errlen[0] = 0;
			
    	
    		errValues = new Object[] {new Integer(0), new Integer(0), "", errlen};
    	
			// Error structure of 4 + 4 + 7 + 1 = 16 bytes, filled from errValues with zeros, an
			// empty ID and one zero byte.
			AS400DataType errorList[] = {
					new AS400Bin4(),
					new AS400Bin4(),
					msgID,
					new AS400ByteArray(1)};

			AS400Structure pgmParmList = new AS400Structure(configVals);
			// Sized to the name's own length, so the name converts unpadded; parameter 3 sends
			// that same length.
			AS400Text errLengthVal = new AS400Text(unqualifiedDominoServerName.length());
			AS400Structure errorObj = new AS400Structure(errorList);
			AS400Bin4 bin4Conv = new AS400Bin4();
			
			byte [] pgmParmListBytes = pgmParmList.toBytes(values); 
			byte [] unqualifiedDominoServerNameBytes = errLengthVal.toBytes(unqualifiedDominoServerName);
			// Parameter 1 repeats the 1120 size, which has to agree with the structure above.
			byte [] ovBytes = bin4Conv.toBytes(1120); 
			byte [] lengthBytes = bin4Conv.toBytes(unqualifiedDominoServerName.length());
			byte [] errVals = errorObj.toBytes(errValues); 
			
			// build the parameter list
			ProgramParameter [] parmlist = new ProgramParameter[5];
			// Parameters 0 and 4 are input and output, each with an output size equal to its
			// input; parameters 1 to 3 are input only.
			parmlist[0] = new ProgramParameter(pgmParmListBytes, pgmParmListBytes.length);
			parmlist[0].setParameterType(ProgramParameter.PASS_BY_REFERENCE);
			parmlist[1] = new ProgramParameter(ovBytes);
			parmlist[1].setParameterType(ProgramParameter.PASS_BY_REFERENCE);
			parmlist[2] = new ProgramParameter(unqualifiedDominoServerNameBytes);
			parmlist[2].setParameterType(ProgramParameter.PASS_BY_REFERENCE);
			parmlist[3] = new ProgramParameter(lengthBytes);
			parmlist[3].setParameterType(ProgramParameter.PASS_BY_REFERENCE);
			parmlist[4] = new ProgramParameter(errVals, errVals.length);
			parmlist[4].setParameterType(ProgramParameter.PASS_BY_REFERENCE);
			
			// set the progarm call
			this.svcPgmCall.setProgram(DOMINO_API_PATH_NAME, parmlist);
			this.svcPgmCall.setProcedureName(DOMINO_PROCEDURED);
			this.svcPgmCall.setReturnValueFormat(ServiceProgramCall.NO_RETURN_VALUE);
			svcPgmCall.setThreadSafe(true);
			// Every message is kept for the error branch.
			svcPgmCall.setMessageOption(AS400Message.MESSAGE_OPTION_ALL);
			
			// A false result sends control to the message branch; true means parameter 0's output
			// holds the filled structure.
			if (svcPgmCall.run()) {
				
				// Decodes from offset 0 with the same structure, so the indexes match configVals:
				// 10 is the library, 11 the status byte, 6 the path offset, 8 the path length and
				// 17 the text buffer.
				Object[] returnValues = (Object[])pgmParmList.toObject(parmlist[0].getOutputData(), 0);
				this.dominoLibrary =(String) returnValues[10];
				byte [] stopped = (byte[])returnValues[11];
                // The byte is sign-extended, so 0x01 gives 1, but a byte above 0x7F would give a
                // negative status.
                this.serverStatus = new Byte(stopped[0]).intValue();
                int dominoExePathStartLength = ((Integer)returnValues[6]).intValue() ;    
                int dominoExePathLength = ((Integer)returnValues[8]).intValue();
                String dominoExePathBuffer = (String)returnValues[17]; 
    		    // The path is cut from the buffer by offset and length; for example, offset 0 and
    		    // length 20 give characters 0 to 19. A range past the buffer throws, and the outer
    		    // catch prints it.
    		    this.dominoExePath = dominoExePathBuffer.substring(dominoExePathStartLength,
    												   dominoExePathStartLength+dominoExePathLength);
                
                // Each value sits between two copies of one token, as in $LIBRARYvalue$LIBRARY, so
                // it can be cut out of standard output.
                System.out.println(TOKEN_LIBRARY + this.dominoLibrary + TOKEN_LIBRARY);
                System.out.println(TOKEN_EXE_PATH + this.dominoExePath+ TOKEN_EXE_PATH);
                System.out.println(TOKEN_SERVER_STATUS + this.serverStatus + TOKEN_SERVER_STATUS);
                try{
	                synchronized(this){
		                // FileWriter without append replaces any earlier output file; the lock
		                // only excludes other threads using this same object.
		                BufferedWriter dominoFS_output = new BufferedWriter(new FileWriter(dominoDataDir 
		                										+ "/" + DOMINO_CONFIG));
		                
		                dominoFS_output.write("LIBRARY=" + this.dominoLibrary + "\n");         //$NON-NLS-1$ $NON-NLS-2$  
		                dominoFS_output.write("EXE_PATH="+ this.dominoExePath + "\n");         //$NON-NLS-1$ $NON-NLS-2$ 
		                dominoFS_output.write("SERVER_STATUS="+ this.serverStatus + "\n");     //$NON-NLS-1$ $NON-NLS-2$ 
		                dominoFS_output.close();
	                } // end synchronized
                }catch(Exception e){
                	printException(e);
                }
			
					
			} else { //error handling: collect the messages and their help text

				// Each message adds its ID and text, then its help text once load() fetches it; a
				// failing load is printed and the loop moves on.
				StringBuffer sb = new StringBuffer();
				AS400Message [] msgs = svcPgmCall.getMessageList();
				for (int i = 0; i < msgs.length; i++) {

					sb.append(msgs[i].getID() + SPACE + msgs[i].getText() + SPACE);
					try {
						msgs[i].load();
						if (msgs[i].getHelp() != null) {
							sb.append(msgs[i].getHelp() + SPACE );
						}
					} catch (Exception e) {
				    	printException(e);
					}
				}
				if (sb.toString() != null) {
			    	// Printed even for an empty message list, giving the two markers with nothing
			    	// between them.
			    	System.out.println(TOKEN_ERROR_MESSAGE + sb.toString() + TOKEN_ERROR_MESSAGE);
                }

			}	
    		
        }catch(Exception e){
        	    // Failures from connecting, converting or calling are printed, not rethrown, so
        	    // main returns normally.
        	    printException(e);
    	}finally{
    		if (this.as400Obj != null){
    			
    			// Runs after success and failure alike, closing the host services this AS400
    			// object opened.
    			this.as400Obj.disconnectAllServices();
    		}
    	}	
    }	
    
    
    /**
     * A null exception or a null message prints the token, a space and the token again.
     */
    private void printException(Exception e) {  

        if(e != null && e.getLocalizedMessage() != null){
	        System.out.println(TOKEN_EXCEPTION + e.getLocalizedMessage() + TOKEN_EXCEPTION);
         } else {
	         System.out.println(TOKEN_EXCEPTION + SPACE + TOKEN_EXCEPTION);
         }
    }
    
    public static void main(String[] args)
    {
    	// Fewer than two arguments throws ArrayIndexOutOfBoundsException before any connection is
    	// tried.
    	String unqualifiedDominoServerName = args[0];
        String dominoDataDir = args[1];
        Dominoi5ServerConfigFileProcessor server = 
        	new Dominoi5ServerConfigFileProcessor(unqualifiedDominoServerName, dominoDataDir);
        server.getDominoConfigParms();    
    } 
}
