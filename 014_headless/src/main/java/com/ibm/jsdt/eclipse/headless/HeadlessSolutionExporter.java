package com.ibm.jsdt.eclipse.headless;

import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.export.SolutionLauncherExportModel;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * This class is the non user interface version of the Solution Launcher Exporter.
 * It executes the instructions given as arguments to generate the Solution Launcher. 
 */
public class HeadlessSolutionExporter extends HeadlessApplication {
	
	private static final String copyright = "(C) Copyright IBM Corporation 2005, 2007.";
	
	// Command line options
	private static final String OPTIONS = "options";
	
	// The model for the export data - this holds all of the data used during export.
	private SolutionLauncherExportModel exportModel;

	/**
	 * Run method for the Solution Exporter. Performs as the entry point for the class.
	 * Returns Integer value of 0 to indicate success and 1 to indicate failure.
	 * @param args - array of String objects containing the command line arguments. Valid options are denoted in SolutionLauncherExportModel.
	 * @return Object - integer value indicating success (0) or failure (1). 
	 */
	public Object run(Object args){
		// Init the return value
		//	The value of 1 indicates an unsuccessful export
		Object retval = new Integer(1);
		
		// Refresh the workspace to deal with issues with it getting out of sync
		MainPlugin.refreshLocal(ResourcesPlugin.getWorkspace().getRoot(), IResource.DEPTH_INFINITE, new NullProgressMonitor());
		

		// Init the export model
		exportModel = new SolutionLauncherExportModel();
		
		// Handle the (command line) options
		if(processOptions((String[])args)){
			// Perform the export
			HeadlessSolutionLauncherExportOperation op = new HeadlessSolutionLauncherExportOperation(exportModel);
			// The operation runs synchronously, so its success flag can be read right after.
			op.run(new NullProgressMonitor());
			// Handle errors
			if(! op.getSuccess()){
				// Did it die in the options?  If so, let's not print another error and just show usage.
				if(exportModel.getLastKey() != null){
					printUsage();
				}else{// Otherwise print out a generic failure message.
					printError(HeadlessPlugin.getResourceString("headless.export.failed"));
				}
			}else{ // If it was successful, set the return value to the correct code: 0.
				// Only this path changes the return value; every other outcome keeps 1.
				retval = EXIT_OK;
			}
		}
		
		// Perform any necessary cleanup to be run right before exiting
		HeadlessPlugin.preExit();
		
		// preExit has already run on every path that reaches this line, including failed option
		// parsing.
		return retval;
	}
	
	/**
	 * Parses the arguments for the exporter and loads values for them into the export model. Handles the 
	 * options file if one is provided (for long commands). An array of command line arguments is provided -
	 * if this array is invalid or null, the usage is displayed. If the -options command line argument is
	 * provided, an options file name will be required. It will be parsed as a properties file and read into
	 * the appropriate variables in the export model. Then, any individual command line arguments will be
	 * handled - this means that command line arguments will always take precedence over the options file.
	 * @param args - array of String objects containing the command line arguments. Valid options are denoted in SolutionLauncherExportModel.
	 * @return boolean indicating success (true) or failure (false).
	 * @see SolutionLauncherExportModel 
	 */
	private boolean processOptions(String[] args){
		boolean success = true;
		
		// Init the export level: a solution alone, until an option of the launcher raises it
		exportModel.setExportLevel(SolutionLauncherExportModel.EXPORT_SOLUTION, true);
		// Fail if the arguments are missing as they're needed
		if(args != null && args.length > 0){
			// Look for the options file argument
			String optionsFileName = null;
			// Use a vector to store all of the remaining arguments
			Vector optionlessArgs = new Vector();
			for(int i = 0; success && i < args.length; i ++){
				if(args[i].length() > 0){
					if(args[i].equalsIgnoreCase("-"+OPTIONS)){
						// This requires an argument, so make sure it has one
						if(args.length <= i + 1){
							printError(HeadlessPlugin.format("options.no.file.provided", new String[]{OPTIONS}));
							// Prevent the export from running - no file name
							success = false;
						}else{// If an argument is in the next spot
							// Set the options file name
							optionsFileName = args[i+1];
							// iterate past the next index so it's not processed as an option
							i++;
						}
					}else{
						// Add all of the remaining arguments to the vector - so we can loop through again, ignoring the options.
						optionlessArgs.add(args[i]);
					}
				}
			}
			// Convert the vector to a regular array
			args = (String[])optionlessArgs.toArray(new String[0]);
			// Check if an options file was found
			if(success && optionsFileName != null){
				// Be sure the options file exists
				File optionsFile = new File(optionsFileName);
				// isFile is false for both a missing path and a directory.
				if(! optionsFile.isFile()){
					printError(HeadlessPlugin.format("options.file.does.not.exist", new String[]{OPTIONS, optionsFileName}));
					success = false;
				}else{
					// Load up the file and look through it for options.
					Properties props = new Properties();
					FileInputStream in = null;
					try{
						// Load the file
						in = new FileInputStream(optionsFile);
						props.load(in);
						// Iterate through the loaded options, checking them for validity
						for(Iterator keys = props.keySet().iterator();keys.hasNext();){
							// Every key in the file goes through checkOption, which may print a
							// deprecation notice or change the export level. An invalid key marks
							// failure, but the file is still loaded into the model.
							String option = (String)keys.next();
							if(! checkOption(option)){
								// Mark the failure if the option isn't valid
								success = false;
							}
						}
						// Finally, load the properties into the model
						exportModel.load(props);
					}catch(Exception e){
						printError(HeadlessPlugin.format("options.can.not.load", new String[]{OPTIONS, optionsFileName}));
						// Failed to load the options, so cancel.
						success = false;
					}finally{
						if(in != null){
							try{
								in.close();
							}catch(Exception e){
								// Nothing more to do if the file cannot be closed
							}
						}
					}
				}
			}
			// Handle the command line arguments (can be used to override values loaded from the options file).
			for(int i = 0; i < args.length; i ++){
				// Second pass: command-line values are applied after the file, so they override
				// it. This loop does not stop at an invalid option, so every invalid option is
				// reported. Arguments without a leading dash that were not taken as a value are
				// ignored.
				if(args[i].startsWith("-")){
					// Get the command without the dash
					String option = args[i].substring(1);
					// Check to see if it's a valid option
					if(checkOption(option)){// It is.
						// Init the value
						String value = "";
						// Iterate to the next argument and retrieve its value
						int j = i + 1;
						// A value cannot begin with "-". "-key -other" stores "" for key, and
						// array keys then get [""]. For an array key, the first value is split on
						// the path separator, and following dashless arguments are appended. With
						// ';' as the separator, "-k a;b c" stores ["a","b","c"].
						if(j < args.length && args[j] != null && ! args[j].startsWith("-")){// If the next thing isn't another command...
							// Set the value to the next item
							value = args[j];
							// Iterate past the value
							i = j;
						}
						// See if the option is an array-type option
						if(SolutionLauncherExportModel.isArrayKey(option)){
							// Get the keys
							Vector values = new Vector();
							// See if there's something that looks like multiple values already in the first
							//	that would be separated by path separators.
							values.addAll((Collection) Arrays.asList(value.split("\\"+File.pathSeparatorChar)));
							// Check to see what other options might belong to the current as a value
							for(j = i + 1; j < args.length && args[j] != null && ! args[j].startsWith("-"); j++){
								// Add the value to the vector
								values.add(args[j]);
								// Set i to j so the loop skips the values.
								i = j;
							}
							// Store the value(s)
							exportModel.setData(option, (String[])values.toArray(new String[0]));
						}else{// Otherwise it's a  single-value option
							// Store the value
							exportModel.setData(option, value);
						}
					}else{// If it's not, then mark the failure.
						// Not a break: later options are still processed and reported.
						success = false;
					}
				}
			}
		}else{
			// Mark as failed
			success = false;
		}
		// Print out the usage if needed.
		if(! success){
			// Usage is printed once here for any parsing failure, including an options file that
			// is missing or unreadable.
			printUsage();
		}
		return success;
	}
	
	/**
	 * Checks the option key's (parameter) validity. This includes validating it as an actual option, 
	 * checking to see if it's been deprecated, and/or checking to see if it's actually a 
	 * set-all option - which, when found, sets the export level.
	 * @param option - String object containing the key being checked.
	 * @return boolean indicating success (true) or failure (false)
	 */
	private boolean checkOption(String option){
		boolean valid = true;
		if(SolutionLauncherExportModel.isValidKey(option)){
			if(SolutionLauncherExportModel.isExportAllKey(option)){
				// Export-all keys raise the level, so the highest such key decides: includeLaunchpad
				// gives 3, launchpadProject gives 4, and any other export-all key gives 2.
				if (option.equalsIgnoreCase("includeLaunchpad")) {
					exportModel.setExportLevel(SolutionLauncherExportModel.EXPORT_BUILTIN_LAUNCHPAD);
				} else if (option.equalsIgnoreCase("launchpadProject")) {
					exportModel.setExportLevel(SolutionLauncherExportModel.EXPORT_PROJECT_LAUNCHPAD);
				} else {
					exportModel.setExportLevel(SolutionLauncherExportModel.EXPORT_SOLUTION_LAUNCHER);
				}
			}
			// A deprecated key is still accepted; it only triggers a warning.
			if(SolutionLauncherExportModel.isDeprecatedKey(option)){
				printError(HeadlessPlugin.format("headless.deprecated.argument", new String[]{option}));
			}
		}else{
			valid = false;
			printError(HeadlessPlugin.format("headless.invalid.argument", new String[]{option}));
		}
		return valid;
	}
	
	/**
	 * Print as an error message the provided message.
	 * @param error - the message to be printed as an error message
	 */
	private void printError(String error){
	   // The message goes both to the console and to the plug-in log.
	   System.out.println(error);
	   MainPlugin.getDefault().logErrorMessage(error, MainPlugin.getDefault().getPluginId());
	}
	
	/**
	 * Prints the usage summary for the export command along with details on each of the
	 * options that are configurable.
	 */
	private void printUsage(){
		// Output with an extra empty line before and after
		System.out.println("\n");
		// Options heading
		System.out.println(HeadlessPlugin.getResourceString("headless.options"));
		// Instructions for the options file
		System.out.println("  "+HeadlessPlugin.format("options.usage", new String[]{OPTIONS}));
		System.out.println();
		// Loop through all of the options, outputing the usage details for each.
		for(int i = 0; i < SolutionLauncherExportModel.KEYS.size(); i++){
			// Options are listed in the order of KEYS.
			printUsage((String)SolutionLauncherExportModel.KEYS.get(i));
		}
	}
	

	/**
	 * Prints the usage summary for the provided option key.
	 * Deprecated keys are skipped. If dependent, the line is indented for clarity. 
	 * The usage text of the key is obtained from the export model.
	 * @param option - String object containing the key being output.
	 */
	private void printUsage(String option){
		// Don't print out deprecated options
		if(! SolutionLauncherExportModel.isDeprecatedKey(option)){
			// Check to see if it is dependent - if it is, indent it.
			if(SolutionLauncherExportModel.isDependentKey(option)){
				// Dependent keys get two extra spaces, so they are indented four spaces in all.
				System.out.print("  ");
			}
			// Print out the usage with the required indent
			System.out.println("  "+exportModel.getUsage(option));
		}
	}
	
}// ends HeadlessSolutionExporter
