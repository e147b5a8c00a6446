package com.ibm.jsdt.support.dbapp;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400.access.CommandCall;
import com.ibm.as400.access.ErrorCompletingRequestException;
import com.ibm.as400.access.User;
import com.ibm.jsdt.common.FipsLoader;

import java.beans.PropertyVetoException;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.regex.Pattern;

public class I5System{

	public static final String		copyright					= "(C) Copyright Example Vendor 2008, 2009.";
	private static final Pattern	NUMBER_PATTERN				= Pattern.compile("\\p{Digit}");
	private static final String		NEW_LINE					= new String(System.getProperty("line.separator"));
	private static final String		SPACE						= " ";
	private AS400					i5Access;
	private String					lastCommandMessages;
	private String[] alphaNumericArray;

	public I5System(){
		super();
		lastCommandMessages = "";
	}// </init>

	/**
	 * checks to see if a user exists
	 *
	 * @param userName
	 * @return <code>true</code> if the user has a home directory
	 */
	public boolean doesUserExist(String userName){
		boolean doesExist = false;

		try{
			User user = new User(getI5Access(), userName);
			doesExist = user.getHomeDirectory() != null;
		}
		catch(Exception e){
			doesExist = false;
		}

		return doesExist;
	}

	/**
	 * This method will create a DB user on the specified system.
	 * 
	 * @param username
	 * @param password
	 * @return <code>true</code> if the user was created; <code>false</code> if<br>
	 *         creation did not succeed.
	 * @throws PropertyVetoException
	 * @throws AS400SecurityException
	 * @throws ErrorCompletingRequestException
	 * @throws IOException
	 * @throws InterruptedException
	 */
	public boolean createDatabaseUser(String username, String password) throws PropertyVetoException, AS400SecurityException, ErrorCompletingRequestException, IOException, InterruptedException{
		return createDatabaseUser(username, password, null);
	}

	/**
	 * <p>
	 * This method will create a user with specified permissions.
	 * </p>
	 * 
	 * @param username
	 * @param password
	 * @param optionalParms
	 * @return <code>true</code> if the user was successfully created
	 * @throws PropertyVetoException
	 * @throws AS400SecurityException
	 * @throws ErrorCompletingRequestException
	 * @throws IOException
	 * @throws InterruptedException
	 */
	public boolean createDatabaseUser(String username, String password, String optionalParms) throws PropertyVetoException, AS400SecurityException, ErrorCompletingRequestException, IOException, InterruptedException{
		if(password == null) {
			password = "*NONE";
		}
		if(optionalParms == null){
			optionalParms = "";
		}
		return runCLCommand("QSYS/CRTUSRPRF USRPRF(" + username + ") PASSWORD(" + password + ") USRCLS(*SECOFR) SPCAUT(*USRCLS) PWDEXPITV(*NOMAX) " + optionalParms);
	}

	/**
	 * <p>
	 * Returns the command line required in order to create the specified user,
	 * but with the password field masked.
	 * {@link #createDatabaseUser(String, String, String)} for
	 * similarities and a complete list of parameters.
	 * </p>
	 * 
	 * @param uid
	 * @return The command line required in order to create the specified user,
	 *         but with the password field masked.
	 */
	public String getLoggableCreateUserCommand(String uid){
		StringBuilder sb = new StringBuilder();//We don't log the actual password, hence, we need to construct a string....
		sb.append("QSYS/CRTUSRPRF USRPRF(");
		sb.append(uid);
		sb.append(") PASSWORD(-) USRCLS(*SECOFR) SPCAUT(*USRCLS) PWDEXPITV(*NOMAX)");
		String loggableCommand = sb.toString();
		return loggableCommand;
	}

	/**
	 * This method will change an user so they only have user permissions.
	 * 
	 * @param username
	 * @param password
	 * @return <code>true</code> if the user was successfully changed; <code>false</code> if
	 *         changing did not succeed.
	 * @throws PropertyVetoException
	 * @throws AS400SecurityException
	 * @throws ErrorCompletingRequestException
	 * @throws IOException
	 * @throws InterruptedException
	 */
	public boolean reduceUserAuthority(String username, String password) throws PropertyVetoException, AS400SecurityException, ErrorCompletingRequestException, IOException, InterruptedException{
		return reduceUserAuthority(username, password, null);
	}

	/**
	 * <p>
	 * This method will change a user so they only have user permissions.
	 * </p>
	 * 
	 * @param username
	 * @param password
	 * @param optionalParms
	 * @return <code>true</code> if user was successfully changed
	 * @throws PropertyVetoException
	 * @throws AS400SecurityException
	 * @throws ErrorCompletingRequestException
	 * @throws IOException
	 * @throws InterruptedException
	 */
	public boolean reduceUserAuthority(String username, String password, String optionalParms) throws PropertyVetoException, AS400SecurityException, ErrorCompletingRequestException, IOException, InterruptedException{

		if(password == null){
			password = "*NONE";
		}
		if(optionalParms == null){
			optionalParms = "";
		}
		return runCLCommand("QSYS/CHGUSRPRF USRPRF(" + username + ") PASSWORD(" + password + ") USRCLS(*USER) SPCAUT(*USRCLS) INLMNU(*SIGNOFF) " + optionalParms);
	}

	/**
	 * <p>
	 * Returns the command line required in order to change the specified user,
	 * but with the password field masked.
	 * {@link #reduceUserAuthority(String, String, String)} for
	 * similarities and a complete list of parameters.
	 * </p>
	 * 
	 * @param uid
	 * @return The command line required in order to change the specified user,
	 *         but with the password field masked.
	 */
	public String getLoggableReduceUserAuthorityCommand(String uid){
		StringBuilder sb = new StringBuilder();//We don't log the actual password, hence, we need to construct a string....
		sb.append("QSYS/CHGUSRPRF USRPRF(");
		sb.append(uid);
		sb.append(") PASSWORD(-) USRCLS(*USER) SPCAUT(*USRCLS) INLMNU(*SIGNOFF)");
		String loggableCommand = sb.toString();
		return loggableCommand;
	}

	/**
	 * This method will generate a 8 character password, where the first and
	 * last character will be a lowercase letter, and the middle 6 characters
	 * will have at least one number. Valid characters are 'a-z' and '0-9'.
	 * 
	 * @return the generated password
	 * @throws NoSuchProviderException
	 * @throws NoSuchAlgorithmException
	 */
	public String generatePassword() throws NoSuchAlgorithmException, NoSuchProviderException{
		FipsLoader.getInstance().ensureIbmJceFipsIsLoaded();

		SecureRandom secureRandom = SecureRandom.getInstance("IBMSecureRandom", "IBMJCEFIPS");
		StringBuilder pwd = null;
		do{
			pwd = new StringBuilder();
			for(int i = 0; i < 8; i++){
				secureRandom.setSeed(secureRandom.generateSeed(20));
				// guarantee that the first and last value will be alpha
				// (ascii 97-122 or array indices 0-25)
				if(i == 0 || i == 7){
					// generate a random number from 0-25, the first 26 values
					// in the arrays are for alpha characters
					pwd.append(getAlphaNumericArray()[secureRandom.nextInt(26)]);
				}else{
					// generate a random number from 0-35, all the values in the
					// array are appropropriate for all the other spots
					pwd.append(getAlphaNumericArray()[secureRandom.nextInt(36)]);
				}
			}
			// continue generating a password until it contains at least 1
			// number
		}while(!NUMBER_PATTERN.matcher(pwd.toString()).find());
		return pwd.toString();
	}

	/**
	 * This is a helper method to keep the lazy loading section of code focused
	 * on values, and not randomizing it.
	 * 
	 * @return the lowercase letters followed by the digits
	 */
	private String[] getAlphaNumericArray(){
		if(this.alphaNumericArray == null) {
			this.alphaNumericArray = new String[36];
			int index = 0;
			for(int i = 97; i < 123; i++){// generate lowercase letters
				this.alphaNumericArray[index++] = String.valueOf((char)i);
			}
			for(int i = 0; i <= 9; i++){// generate digits
				this.alphaNumericArray[index++] = String.valueOf(i);
			}
		}
		return this.alphaNumericArray;
	}

	/**
	 * This method will execute the command line passed in on the connected AS400 system.
	 *
	 * @param clCommandLine command line that will run on the AS400 system.
	 * @return <code>true</code> if the command line ran properly on the AS400 system; <code>false</code> if it didn't run correctly.
	 * @throws PropertyVetoException
	 * @throws AS400SecurityException
	 * @throws ErrorCompletingRequestException
	 * @throws IOException
	 * @throws InterruptedException
	 */
	private boolean runCLCommand(String clCommandLine) throws PropertyVetoException, AS400SecurityException, ErrorCompletingRequestException, IOException, InterruptedException{
		boolean ok = false;
		setLastCommandMessages("");
		StringBuilder sb = new StringBuilder();
		CommandCall command = new CommandCall(getI5Access());
		command.setCommand(clCommandLine);
		command.setMessageOption(AS400Message.MESSAGE_OPTION_ALL);

		ok = command.run();
		AS400Message[] messagelist = command.getMessageList();
		for(int i = 0; i < messagelist.length; i++){
			sb.append(messagelist[i].getID() + SPACE + messagelist[i].getText());
			try{
				messagelist[i].load();
				if(!ok && messagelist[i].getHelp() != null){
					sb.append(NEW_LINE);
					sb.append(messagelist[i].getHelp());
					sb.append(NEW_LINE);
				}
			}
			catch(Exception e){
				// help text is optional; a failed load is ignored
			}
		}
		setLastCommandMessages(sb.toString());
		return ok;
	}

	/**
	 * Lazy loads the {@link AS400} and returns it.
	 * 
	 * @return the AS400 access object
	 */
	public AS400 getI5Access(){
		if(i5Access == null){
			i5Access = new AS400();
		}
		return i5Access;
	}

	/**
	 * @param lastCommandMsgs
	 */
	private void setLastCommandMessages(String lastCommandMsgs){
		lastCommandMessages = lastCommandMsgs;
	}

	/**
	 * @return the empty string instead of <code>null</code>
	 */
	public String getLastCommandMessages(){
		return lastCommandMessages == null ? "" : lastCommandMessages;
	}
}
