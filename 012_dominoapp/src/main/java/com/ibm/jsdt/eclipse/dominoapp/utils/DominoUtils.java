package com.ibm.jsdt.eclipse.dominoapp.utils;

import com.ibm.eec.fef.core.models.Validator;
import com.ibm.jsdt.common.StreamConsumer;
import com.ibm.jsdt.eclipse.dominoapp.ACLEntry;
import com.ibm.jsdt.eclipse.dominoapp.DominoAppPlugin;
import com.ibm.jsdt.eclipse.dominoapp.DominoApplication;
import com.ibm.jsdt.eclipse.dominoapp.DominoConfiguration;
import com.ibm.jsdt.eclipse.dominoapp.DominoGroup;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.fileaccess.FileAccessor;
import com.ibm.tivoli.remoteaccess.ProgramOutput;
import com.ibm.tivoli.remoteaccess.RemoteAccess;

import java.beans.ExceptionListener;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.Platform;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 *  A collection of static utility methods for Domino applications.
 **/
public class DominoUtils {

	public static final String STATE_FILE_NAME = "com.ibm.jsdt.eclipse.ui.DeployDominoApplications.preferences"; //$NON-NLS-1$

	public static enum DominoConnectionTypes { LOCAL, REMOTE };

	public static final String UTF8 = "UTF-8"; //$NON-NLS-1$

	public static final String FOUNDATIONS_VALID_GROUP_NAME_CHARS = ConstantStrings.ALPHANUMERIC_+"-."; //$NON-NLS-1$

	public static final String[] DOMINO_KNOWN_ACL_ENTRIES = {"LocalDomainAdmins", "OtherDomainServers", "LocalDomainServers", "-Default-", "Anonymous"}; //$NON-NLS-1$

	public static final String LAUNCHER_SCRIPT_UNIX = "dominoappscript"; //$NON-NLS-1$
	public static final String LAUNCHER_SCRIPT_I5 = "dominoappscript"; //$NON-NLS-1$
	public static final String LAUNCHER_SCRIPT_WINDOWS = "dominoappscript.bat"; //$NON-NLS-1$
	public static final String I5DOM_CONFIG_SCRIPT = "dominoConfigScript"; //$NON-NLS-1$
	
	/**
	 * Names of the native Domino helper programs for each platform.
	 */
	public static final String DOMINO_NATIVE_EXE_WINODWS = "NativeDominoMethods.EXE"; //$NON-NLS-1$
	public static final String DOMINO_NATIVE_EXE_LINUX = "NativeDominoMethods"; //$NON-NLS-1$
	public static final String DOMINO_NATIVE_EXE_SYSTEM_I = "DOMNAVSAVF.SAVF"; //$NON-NLS-1$

	public static final String DOUBLE_QUOTE ="\""; //$NON-NLS-1$
	
	/** Detects a Domino for Linux install directory. For example, .../notes/85010/linux */
	public static final Pattern LINUX_PROGRAM_DIR_STEM = Pattern.compile("/notes/[^/]+/z?linux$", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$

	/** the name of the lock file for a Domino server */
	public static final String DOMINO_SERVER_LOCK_FILE = "~notes.lck"; //$NON-NLS-1$

	/**
	 * XMLEncoder reports failures to its listener rather than throwing. The first one collected is
	 * therefore rethrown once the encoder has been closed.
	 */
	public static String store(Object object)
	throws
		IOException
	{
		final Vector<Exception> exceptions = new Vector<Exception>();

		ByteArrayOutputStream os = new ByteArrayOutputStream();
		XMLEncoder e = new XMLEncoder(os);
		e.setExceptionListener(new ExceptionListener() {
			public void exceptionThrown(Exception exception) {
				exceptions.add(exception);
			}
		});
		e.writeObject(object);
		// The document is only complete after close, so the bytes must not be read before this
		// call.
		e.close();
		os.close();

		if (!exceptions.isEmpty()) {
			throw new RuntimeException(DominoAppPlugin.getResourceString("error_writing_configuration_file"), exceptions.firstElement()); //$NON-NLS-1$
		}

		// XMLEncoder writes UTF-8 by default, so the bytes are decoded the same way. load(String)
		// reverses this.
		return new String(os.toByteArray(), UTF8);
	}

	/**
	 * Encodes the text as UTF-8 to match store. If that encoding fails, the error is logged and
	 * null is returned.
	 */
	public static Object load(String object)
	{
		Object obj = null;
		try {
			obj = load(new ByteArrayInputStream(object.getBytes(UTF8)));
		}
		catch (UnsupportedEncodingException e) {
			MainPlugin.logException(e, "com.ibm.jsdt.eclipse.dominoapp"); //$NON-NLS-1$
		}
		return obj;
	}

	/**
	 * Errors reported through the listener and exceptions thrown by readObject are handled the
	 * same way. Both end in a RuntimeException that carries the first one as its cause.
	 */
	public static Object load(InputStream object)
	{
		final Vector<Exception> exceptions = new Vector<Exception>();

		XMLDecoder decoder = new XMLDecoder(object);
		decoder.setExceptionListener(new ExceptionListener() {
			public void exceptionThrown(Exception exception) {
				exceptions.add(exception);
			}
		});

		Object retval = null;
		try {
			retval = decoder.readObject();
		}
		catch (Exception e) {
			exceptions.add(e);
		}

		if (!exceptions.isEmpty()) {
			throw new RuntimeException(DominoAppPlugin.getResourceString("incompatible_configuration_file"), exceptions.firstElement()); //$NON-NLS-1$
		}

		return retval;
	}

	/**
	 * Returns an XML document builder for parsing a response document.
	 * 
	 * @return A document builder configured for parsing response documents, or null.
	 */
	
	private static DocumentBuilder parser = null;

	/**
	 * Creates the parser on the first call and caches it in a static field, so later calls return
	 * the same instance. If creation fails, null is returned and the next call tries again.
	 */
	public static DocumentBuilder getParser() {
		if (parser == null) {
			try {
				DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();

				// Documents are not checked against their DTD.
				builderFactory.setValidating(false);

				parser = builderFactory.newDocumentBuilder();

				// External entities resolve to an empty document instead of being fetched
				parser.setEntityResolver(new DefaultHandler() {
					@Override
					public InputSource resolveEntity(String publicId, String systemId) throws SAXException, IOException {
						return new InputSource(new ByteArrayInputStream("<?xml version=\"1.0\" encoding=\"UTF-8\"?>".getBytes(UTF8))); //$NON-NLS-1$
					}
				});
			}
			catch (Exception e) {
				if (DominoAppPlugin.DEBUG) {
					e.printStackTrace();
				}
				parser = null;
			}
		}
		return parser;
	}

	/**
	 * The result of one command run. success stays false unless the command ran and wrote nothing
	 * to standard error. If the command never ran, returnCode stays 0 and output stays null.
	 */
	public static class RunCommandInformation {
		private int returnCode;
		private String output;
		private String error;
		private boolean success=false;
		
		/**
		 * @return the returnCode
		 */
		public int getReturnCode() {
			return returnCode;
		}
		/**
		 * @param returnCode the returnCode to set
		 */
		public void setReturnCode(int returnCode) {
			this.returnCode = returnCode;
		}
		/**
		 * @return the output
		 */
		public String getOutput() {
			return output;
		}
		/**
		 * @param output the output to set
		 */
		public void setOutput(String output) {
			this.output = output;
		}
		/**
		 * @return the error
		 */
		public String getError() {
			return error;
		}
		/**
		 * @param error the error to set
		 */
		public void setError(String error) {
			this.error = error;
		}
		/**
		 * @return the success
		 */
		public boolean isSuccess() {
			return success;
		}
		/**
		 * @param success the success to set
		 */
		public void setSuccess(boolean success) {
			this.success = success;
		}
	}
	
	/**
	 * Success depends only on standard error being blank after trimming, so a nonzero return code
	 * alone does not mark a failure. Any exception is logged and leaves success false.
	 */
	public static RunCommandInformation runRemoteAccessCommand(RemoteAccess ra, String command, String launchDir) {
		RunCommandInformation commandInformation = new RunCommandInformation();
		try {
			ra.setCurrentDirectory(launchDir);
			ProgramOutput output = ra.run(command);
			
			if(!output.getStderr().trim().equals("")) { //$NON-NLS-1$
				MainPlugin.logErrorMessage(DominoAppPlugin.format("error_running_command", new Object[]{command, output.getStderr()}), "com.ibm.jsdt.eclipse.dominoapp"); //$NON-NLS-1$ //$NON-NLS-2$
				commandInformation.setSuccess(false);
			}
			else {
				commandInformation.setSuccess(true);
			}
			commandInformation.setError(output.getStderr());
			commandInformation.setReturnCode(output.getReturnCode());
			commandInformation.setOutput(output.getStdout());
		} catch(Exception e) {
			MainPlugin.logException(e, "com.ibm.jsdt.eclipse.dominoapp"); //$NON-NLS-1$
			commandInformation.setSuccess(false);
		}
		
		return commandInformation;
	}

	/**
	 * A null launchDir runs the command in the current working directory.
	 */
	public static RunCommandInformation runLocalCommand(String command, String launchDir) {
		
		RunCommandInformation commandInformation = new RunCommandInformation();
		Process proc =null;
		try {
			File file = null;
			if(launchDir!=null) {
				file = new File(launchDir);
			}
			String[] commandArray;
			// On Windows the whole command is passed as one element. Elsewhere it goes through
			// /bin/sh -c, so shell syntax such as quoting and redirection works there.
			if(Platform.getOS().equals(Platform.OS_WIN32)) {
				commandArray = new String[] {command};
			}
			else {
				commandArray = new String[] {"/bin/sh", "-c", command }; //$NON-NLS-1$
				
			}
			proc = Runtime.getRuntime().exec(commandArray, null, file); 
			
			// Both streams are drained on their own threads so the child never blocks on a full
			// pipe while we wait for it.
			StreamConsumer errorConsumer = new StreamConsumer(proc.getErrorStream());
			StreamConsumer outputConsumer = new StreamConsumer(proc.getInputStream());
			errorConsumer.start();
			outputConsumer.start();
	
			// Wait until the command completes.
			proc.waitFor();
			// Joining after waitFor ensures all output has been read before it is inspected.
			errorConsumer.join();
			outputConsumer.join();
			
			if(!errorConsumer.getOutput().trim().equals("")) { //$NON-NLS-1$
				MainPlugin.logErrorMessage(DominoAppPlugin.format("error_running_command", new Object[]{command, errorConsumer.getOutput()}), "com.ibm.jsdt.eclipse.dominoapp"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			else {
				commandInformation.setSuccess(true);
			}
			commandInformation.setReturnCode(proc.exitValue());
			commandInformation.setError(errorConsumer.getOutput());
			commandInformation.setOutput(outputConsumer.getOutput());
			// Clearing proc marks the run as finished. Any exception before this point leaves proc
			// set, so finally destroys the process.
			proc = null;
		} catch(Exception e) {
			MainPlugin.logException(e, "com.ibm.jsdt.eclipse.dominoapp"); //$NON-NLS-1$
		} finally {
			// If the command did not complete, attempt to kill the process.
			if (proc != null) {
				try {
					proc.destroy();
				} catch (Exception e) {
					// just do nothing here, what could the caller do with an exception anyway?
				}
			}
		}		
		
		return commandInformation;
	}
	
	/**
	 * Windows, or already being the Domino user, runs the command directly. If none of the
	 * branches applies, the default result is returned with success false.
	 */
	public static RunCommandInformation runLocalDominoCommand(String command, String launchDir, RemoteAccess localRemoteAccess, String dominoUserOnLinux) {
		RunCommandInformation commandInformation = new RunCommandInformation();
		String currentUser = DominoAppPlugin.CURRENT_USER;
		
		// A root user can su to the Domino user; otherwise fall back to remote access
		if(Platform.getOS().equals(Platform.OS_WIN32) || currentUser.equals(dominoUserOnLinux)) {
			commandInformation = runLocalCommand(command, launchDir);
		} else if(currentUser.equals("root")) { //$NON-NLS-1$
			commandInformation = runLocalCommand("su \""+dominoUserOnLinux+"\""+" -c '"+command.replace("'", "'\\''")+"'", launchDir); //$NON-NLS-1$
		} else if(localRemoteAccess != null) {
			commandInformation = runRemoteAccessCommand(localRemoteAccess, command, launchDir);
		}
		return commandInformation;
	}

	/**
	 * Creates the .settings directory under the given directory as a side effect. The state file
	 * itself is not created.
	 */
	public static File getStateFile(File directory) {
		directory = new File(directory, ".settings"); //$NON-NLS-1$
		directory.mkdirs();
		return new File(directory, STATE_FILE_NAME);
	}

	
	/**
	 * At least three characters are required, so "[]" does not count and "[a]" does. A null name
	 * throws.
	 */
	public static boolean isGroupNameContainedWithInBrackets(String groupName) {
		// detect names of format [group_name]
		if(groupName.length() >= 3 && groupName.startsWith("[") && groupName.endsWith("]")) { //$NON-NLS-1$
			return true;
		} else {
			return false;
		}
	}

	/**
	 * If the name is [name-of-group] (with the brackets) then return name-of-group.
	 */
	public static String getGroupNameNormalized(String groupName) {
		// For example "[admins]" becomes "admins". Any other name is returned unchanged.
		String groupNameNormalized = groupName;
		
		// detect names of format [group_name]
		if(isGroupNameContainedWithInBrackets(groupName)) {
			groupNameNormalized = groupName.substring(1, groupName.length()-1);
		}
		
		return groupNameNormalized;
	}

	/**
	 * Matching ignores case, so "anonymous" counts as a known entry.
	 */
	public static boolean isAclEntryNameKnownDominoEntry(String aclEntry) {
		boolean isKnown = false;
		for(String group:DOMINO_KNOWN_ACL_ENTRIES) {
			if(aclEntry.equalsIgnoreCase(group)) {
				isKnown = true;
				break;
			}
		}
		
		return isKnown;
	}
	
	/**
	 * Returns null when the name is valid. Known Domino entries skip the Foundations rules
	 * entirely.
	 */
	public static String validateFoundationsGroup(String group) {
		String errorMessage = null;

		// First check that the group name is not one of the known domino entries
		// and if it is not, then validate against Foundations rules
		if(!isAclEntryNameKnownDominoEntry(group)) {
			Validator validator = getFoundationsGroupNameValidator();
			if(!validator.validate(group)) {
				errorMessage = validator.getErrorMessage();
			}
		}
		
		return errorMessage;
	}

	/**
	 * A new validator is built on each call. It accepts 1 to 24 characters, taken from
	 * ConstantStrings.ALPHANUMERIC_ plus '-' and '.'.
	 */
	public static Validator getFoundationsGroupNameValidator() {
		Validator groupValidator = new Validator();
		groupValidator.setValidCharacters(FOUNDATIONS_VALID_GROUP_NAME_CHARS);
		groupValidator.setMinimumLength(1);
		groupValidator.setMaximumLength(24);
		
		return groupValidator;
	}

	/**
	 * True only when notes.ini is listed in /TWISTER/notesdata. Both the bare name and the full
	 * path are compared, because a listing may return either form.
	 */
	public static boolean isFoundationsStart(FileAccessor remoteFileAccessor) {
		boolean isFoundationsStart = false;
		
		try {
			List files;
			if(remoteFileAccessor!=null) {
				files = remoteFileAccessor.listFiles("/TWISTER/notesdata"); //$NON-NLS-1$
			} else {
				// If the directory is missing, listFiles returns null and Arrays.asList throws.
				// The catch below turns that into false.
				files = Arrays.asList(new File("/TWISTER/notesdata").listFiles()); //$NON-NLS-1$
			}
			if(files!=null) {
				for(Iterator filesIterator = files.iterator(); filesIterator.hasNext();) {
					String file = filesIterator.next().toString();
					if(file.equals("notes.ini") || file.equals("/TWISTER/notesdata/notes.ini")) { //$NON-NLS-1$
						isFoundationsStart = true;
						break;
					}
				}
			}
		} catch(Exception e) {
			// treated as not a Foundations Start system
		}
		
		return isFoundationsStart;
	}


	/**
	 * Try to detect if this is a Foundations system by checking for the existence of the directory '/TWISTER/'.
	 */
	public static boolean isFoundations(FileAccessor remoteFileAccessor) {
		// Any listing, even an empty one, counts as Foundations. A null listing or any exception
		// gives false.
		boolean isFoundations = false;
		try {
			List files;
			if(remoteFileAccessor!=null) {
				files = remoteFileAccessor.listFiles("/TWISTER/"); //$NON-NLS-1$
			} else {
				files = Arrays.asList(new File("/TWISTER/").listFiles()); //$NON-NLS-1$
			}
			if(files!=null) {
				isFoundations = true;
			}
		} catch(Exception e) {
		}
		
		return isFoundations;
	}

	/**
	 * Returns a map of domino groups that are specified in the selected domino applications' groups and not special, built-in
	 * Domino entries like LocalDomainAdmins.
	 */
	public static Map<String,DominoGroup> getUserGroupsFromConfiguration(DominoConfiguration config) {
		// Only entries whose ACL object is a DominoGroup are kept. The map is keyed on the exact
		// name, so the first occurrence wins, and names that differ only in case are both kept.
		Map<String,DominoGroup> aclGroups = new HashMap<String,DominoGroup>();
		
		for(DominoApplication app : config.getSelectedApps()) {
			for(ACLEntry entry : app.getAclGroupEntriesToConfigure()) {
				if(entry.getAclObject() instanceof DominoGroup) {
					// skip anything that is a Domino built-in group
					if(entry.getName().equalsIgnoreCase("LocalDomainAdmins") || //$NON-NLS-1$
					   entry.getName().equalsIgnoreCase("LocalDomainServers") || //$NON-NLS-1$
					   entry.getName().equalsIgnoreCase("OtherDomainServers")) { //$NON-NLS-1$
						;
					}
					else if(!aclGroups.containsKey(entry.getName())) {
						aclGroups.put(entry.getName(), (DominoGroup)entry.getAclObject());
					}
				}
			}
		}

		return aclGroups;
	}

	
	/**
	 * Overwrites dominoappscript.bat in parentScriptDir. The optional line goes first, then the
	 * quoted JVM path, for example "C:\Domino\jvm\bin\java.exe" -cp DJT_domino.jar <command>.
	 * DJT_domino.jar is resolved against the directory the script runs from. Any exception is
	 * logged and false is returned.
	 */
	public static boolean createLauncherScriptWindows(String commandToRun, String parentScriptDir, String dominoProgramDir, String callBeforeRunningCommand) {
		String file = parentScriptDir + DominoAppPlugin.SLASH + DominoUtils.LAUNCHER_SCRIPT_WINDOWS;
		boolean success = false;
		
		try {
			final String jvm = "\\jvm\\bin\\java.exe"; //$NON-NLS-1$
			BufferedWriter out = new BufferedWriter(new FileWriter(file));
			if(callBeforeRunningCommand!=null) {
				out.write(callBeforeRunningCommand+"\n"); //$NON-NLS-1$
			}
			out.write("\""+dominoProgramDir+jvm+"\""+" -cp "+"DJT_domino.jar"+ " "+commandToRun+"\n"); //$NON-NLS-1$
			out.close();
			success = true;
		} catch (Exception e) {
			MainPlugin.logException(e, "com.ibm.jsdt.eclipse.dominoapp"); //$NON-NLS-1$
		}
		
		return success;
	}

	/**
	 * Create a shell script that will run a command. Returns true if the script was successfully created, otherwise false.
	 */
	public static boolean createLauncherScriptUnix(String commandToRun, String parentScriptDir, String dominoProgramDir, String callBeforeRunningCommand) {
		String file = parentScriptDir + DominoAppPlugin.SLASH + DominoUtils.LAUNCHER_SCRIPT_UNIX;
		boolean success = false;
		
		try {
			final String jvm = "/jvm/bin/java"; //$NON-NLS-1$
			BufferedWriter out = new BufferedWriter(new FileWriter(file));
			
			// PATH is extended, but LD_LIBRARY_PATH is replaced outright with the program
			// directory.
			out.write("export PATH=$PATH:"+dominoProgramDir+"\n"); //$NON-NLS-1$
			out.write("export LD_LIBRARY_PATH="+dominoProgramDir+"\n"); //$NON-NLS-1$
			if(callBeforeRunningCommand!=null) {
				out.write(callBeforeRunningCommand+"\n"); //$NON-NLS-1$
			}
			// Unlike the Windows script, the JVM path here is not quoted.
			out.write(dominoProgramDir+jvm+" -cp "+"DJT_domino.jar"+ " "+commandToRun+"\n"); //$NON-NLS-1$
			out.close();
			success = true;
		} catch (Exception e) {
			MainPlugin.logException(e, "com.ibm.jsdt.eclipse.dominoapp"); //$NON-NLS-1$
		}
		
		return success;
	}

	/**
	 * Create a shell script that will run a command. Returns true if the script was successfully created, otherwise false.
	 */
	public static boolean createLauncherScriptSystemI(String[] cmdArray, String parentScriptDir, String dominoDataDir, String dominoServerShortName) {
		String file = parentScriptDir + DominoAppPlugin.SLASH + DominoUtils.LAUNCHER_SCRIPT_I5;
		boolean success = false;
		
		try {
			BufferedWriter out = new BufferedWriter(new FileWriter(file));
			// Define the domino server short name.
			out.write("DOM_SRV=\""+dominoServerShortName+"\""+"\n"); //$NON-NLS-1$ //$NON-NLS-2$
			// Define the java class name of the method to run.
			out.write("CLASSNAME=\""+cmdArray[0]+"\""+"\n"); //$NON-NLS-1$ //$NON-NLS-2$
			// Define the path to Notes.jar and DJT_domino.jar.
			out.write("CLASSPATH=/QIBM/ProdData/LOTUS/NOTES/Notes.jar"+":"+dominoDataDir+"/"+"DJT_domino.jar"+"\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			// Define the first command line argument.
			out.write("PARM1="+cmdArray[1]+"\n"); //$NON-NLS-1$ //$NON-NLS-2$
			// Define the second command line argument.
			out.write("PARM2="+cmdArray[2]+"\n"); //$NON-NLS-1$ //$NON-NLS-2$
			// Define any extra command line arguments (surrounded in quotes).
			if (cmdArray.length > 3) {
				// Numbering starts at 3 so each variable name matches its array index. For
				// example, four elements produce PARM3 and end JAVACMD with '$PARM3'.
				for (int i=3; i<cmdArray.length; i++) {
					out.write("PARM"+i+"="+"\""+cmdArray[i]+"\""+"\n"); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			// Define the java command while quoting the arguments (java class, first 2 parms, and extra parms).
			out.write("JAVACMD=\"JAVA CLASS($CLASSNAME) PARM('$PARM1' '$PARM2'"); //$NON-NLS-1$
			for (int i=3; i<cmdArray.length; i++) {
				out.write(" '$PARM"+i+"'"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			out.write(") CLASSPATH('$CLASSPATH')\"\n"); //$NON-NLS-1$
			// Define the system command that will be used to run the java command on the specified Notes domino server.
			out.write("COMMAND=\"RUNDOMCMD SERVER($DOM_SRV) CMD($JAVACMD) BATCH(*NO)\""+"\n"); //$NON-NLS-1$ //$NON-NLS-2$
			// Run the system command.
			out.write("system \"$COMMAND\""+"\n"); //$NON-NLS-1$
			out.close();
			success = true;
		} catch (Exception e) {
			MainPlugin.logException(e, "com.ibm.jsdt.eclipse.dominoapp"); //$NON-NLS-1$
		}
		
		return success;
	}
}
