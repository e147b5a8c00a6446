package com.ibm.jsdt.eclipse.customapp;

import com.ibm.eec.fef.core.models.Validator;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;

import java.beans.ExceptionListener;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IProject;

/**
 * 
 * This class contains single place for definitions used for more than one class
 * in the Custom application plug-in
 *
 */
public class CustomAppUtils {


	public static final String copyright = "(C) Copyright Example Software 2007, 2009."; //$NON-NLS-1$
	public static final String CUSTOMAPP_PLUGIN_ID = "com.ibm.jsdt.eclipse.customapp"; //$NON-NLS-1$
	
	public static final String STATE_FILE_NAME = CUSTOMAPP_PLUGIN_ID + ".CustomProject.preferences"; //$NON-NLS-1$
	
	/**
	 * Current Java static system property for the native new line
	 * character/characters.
	 */
	public static final String NEW_LINE = new String(System.getProperty("line.separator")); //$NON-NLS-1$
	
	public static final String INVALID_FILE_CHARACTERS = "\"*;<>?|"; //$NON-NLS-1$
	public static final Pattern VARIABLE_PATTERN = Pattern.compile("[a-zA-Z].*?"); //$NON-NLS-1$

	public static final String TWO_SPACES = "  "; //$NON-NLS-1$

	// default names for the entry, main and exit points in a custom application
	public static final String DEFAULT_ENTRY_PROGRAM = "PreConfiguration"; //$NON-NLS-1$
	public static final String DEFAULT_MAIN_PROGRAM = "MainProgram"; //$NON-NLS-1$
	public static final String DEFAULT_EXIT_PROGRAM = "PostConfiguration"; //$NON-NLS-1$
	
	// These are the program types. One of these values must show up in one of the ResourceBundles in order to find the particular
	// program type. Each set of strings that can be used to select a custom application program type must appear in each locale.
	public static final List<String> PROGRAM_TYPE_KEYS = Arrays.asList(new String[]{
		"customapp_ismp_program_type", //$NON-NLS-1$
		"customapp_iim_program_type", //$NON-NLS-1$
		"customapp_java_program_type", //$NON-NLS-1$
		"customapp_ant_program_type", //$NON-NLS-1$
		"customapp_system_command_program_type", //$NON-NLS-1$
		"customapp_other_program_type", //$NON-NLS-1$
		"customapp_ibmi_program_program_type", //$NON-NLS-1$
		"customapp_ibmi_command_program_type" //$NON-NLS-1$
		});
	
	// These are the preconfiguration program type choices
	public static final List<String> CUSTOMAPP_PRECONFIGURATION_CHOICES = Arrays.asList(new String[]{
			"customapp_no_preconfiguration_choice", //$NON-NLS-1$
			"customapp_java_preconfiguration_choice", //$NON-NLS-1$
			"customapp_ant_preconfiguration_choice", //$NON-NLS-1$
			"customapp_system_command_preconfiguration_choice", //$NON-NLS-1$
			"customapp_other_preconfiguration_choice", //$NON-NLS-1$
			"customapp_ibmi_program_preconfiguration_choice", //$NON-NLS-1$
			"customapp_ibmi_command_preconfiguration_choice" //$NON-NLS-1$
	});
	
	// 	These are the postconfiguration program type choices
	public static final List<String> CUSTOMAPP_POSTCONFIGURATION_CHOICES = Arrays.asList(new String[]{
			"customapp_no_postconfiguration_choice", //$NON-NLS-1$
			"customapp_java_postconfiguration_choice", //$NON-NLS-1$
			"customapp_ant_postconfiguration_choice", //$NON-NLS-1$
			"customapp_system_command_postconfiguration_choice", //$NON-NLS-1$
			"customapp_other_postconfiguration_choice", //$NON-NLS-1$
			"customapp_ibmi_program_postconfiguration_choice", //$NON-NLS-1$
			"customapp_ibmi_command_postconfiguration_choice" //$NON-NLS-1$
	});
	
	private static Map<String,String> preConfigTypeMap;
	private static Map<String,String> postConfigTypeMap;
	private static Map<String,String> programTypeMap;
	private static Map<String,String> userProgramTypeMap;
	
	public static void logException(Exception ex) {
		 MainPlugin.logException(ex, CUSTOMAPP_PLUGIN_ID);
	}
	
	/**
	 * Add a log info message to the {@link MainPlugin} plug-in's log
	 * file.
	 * 
	 * @param msg
	 */
	public static void logInfoMessage(String msg) {		
		MainPlugin.logInfoMessage(msg, CUSTOMAPP_PLUGIN_ID);		
	}
	
	public static void logErrorMessageFromKey(String nlsKey, String tokens[]) {
		MainPlugin.logErrorMessage(getResourceString(nlsKey, tokens), CUSTOMAPP_PLUGIN_ID);
	}

	public static void logErrorMessage(String msg) {
		MainPlugin.logErrorMessage(msg, CUSTOMAPP_PLUGIN_ID);
	}
	
	/**
	 * Logs a property map as an info message, five entries per line.
	 * 
	 * @param properties
	 */
	public static void logProperties(Properties properties) {		
		StringBuilder sb = new StringBuilder();
		int ctr = 0;
		for(Iterator<Map.Entry<Object,Object>> it = properties.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry<Object,Object> me = it.next();
			sb.append(me.getKey());
			sb.append("="); //$NON-NLS-1$
			sb.append(me.getValue());
			sb.append(" "); //$NON-NLS-1$
			ctr++;
			if(ctr%5 == 0 && it.hasNext()) {
				sb.append(CustomAppUtils.NEW_LINE);				
			}			
		}
		logInfoMessage(sb.toString());		
	}
	
	/**
	 * Convenience method for writing to a file.
	 * 
	 * @param data	The string to write.
	 * @param append	If set to true then appends the string to the contents of the file. If set to false then overwrites the file.
	 * @return	true if the write is successful; false otherwise.
	 */
	public static boolean writeFile(String filePath, String data, boolean append) {
		boolean ok = true;
		BufferedWriter bw = null;
		try {
			bw = new BufferedWriter(new FileWriter(filePath, append));
			bw.write(data);
			bw.close();			
		} catch(Exception ex) {
			logException(ex);
			ok = false;
		} finally {
			if (bw != null) try { bw.close(); } catch (IOException e) { }
		}
		return ok;
	}

	/**
	 * Get the ResourceBundle for the given locale
	 *
	 * A map of ResourceBundles keyed on Locale
	 *
	 */
	private static Map<Locale, ResourceBundle> resourceBundles = new HashMap<Locale, ResourceBundle>() {
		@Override
		public ResourceBundle get(Object key) {
			// load missing bundles on demand
			ResourceBundle retval = super.get(key);
			if (retval == null) {
				try {
					retval = ResourceBundle.getBundle(
							CustomAppUtils.CUSTOMAPP_PLUGIN_ID + ".CustomAppPluginResources", //$NON-NLS-1$
							(Locale) key);
					put((Locale) key, retval);
				} catch (MissingResourceException e) {
					CustomAppUtils.logException(e);
				}
			}
			return retval;
		}
	};

	/**
	 * Gets the Resource string for the given message key for the default locale
	 * 
	 * @param key
	 *            for the message to be retrieved
	 * @return
	 */
	public static String getResourceString(String key) {
		return getResourceString(key, Locale.getDefault());
	}

	/**
	 * Look in the ResourceBundle for the given locale for the indicated key,
	 * using the default locale as a backup. Return the key as the value if not
	 * found
	 * 
	 * @param key
	 * @param locale
	 * @return
	 */
	public static String getResourceString(String key, Locale locale) {
		String retval = key;
		if (locale == null)
			locale = Locale.getDefault();
		ResourceBundle bundle = resourceBundles.get(locale);
		try {
			if (bundle == null) {
				throw new MissingResourceException(key, CustomAppUtils.class.getName(), key);
			}
			retval = bundle.getString(key);
		} catch (MissingResourceException e) {
			if (locale.equals(Locale.getDefault())) {
				// can't find the requested resource
				logException(e);
				retval = key;
			} else {
				retval = getResourceString(key, Locale.getDefault());
			}
		}
		return retval;
	}

	public static String getResourceString(String key, Object[] args) {
		String msg = null;
		if (args != null && args.length != 0)
			msg = format(key, Locale.getDefault(), args);
		else
			msg = getResourceString(key);
		return msg;
	}

	public static String format(String key, Object[] args) {
		return format(key, Locale.getDefault(), args);
	}

	public static String format(String key, Locale locale, Object[] args) {
		return MessageFormat.format(getResourceString(key, locale)
				.replaceAll("\'\'", "\'") //$NON-NLS-1$ //$NON-NLS-2$
				.replaceAll("\'", "\'\'"), //$NON-NLS-1$ //$NON-NLS-2$
				args);
	}

	public static Validator getFilePathValidator(final boolean checkExistence,
			final boolean allowFiles, final boolean allowDirectories) {
		Validator filePathValidator = new Validator() {
			@Override
			protected boolean checkCustomValidation(final String value) {				
				File file = new File(value);

				if (checkExistence && !file.exists()) {
					setSeverity(1);
					setErrorMessage(getResourceString(
							"customapp_file_does_not_exist", //$NON-NLS-1$
							new String[] { value }));
					return false;
				}
				if (!allowFiles && file.isFile()) {
					setSeverity(1);
					setErrorMessage(getResourceString(
							"customapp_file_must_be_directory", //$NON-NLS-1$
							new String[] { value }));
					return false;
				}
				if (!allowDirectories && file.isDirectory()) {
					setSeverity(1);
					setErrorMessage(getResourceString(
							"customapp_file_is_directory", //$NON-NLS-1$
							new String[] { value }));
					return false;
				}
				// All tests succeed
				// Null out any previous fatal validation errors
				setErrorMessage(null);
				return true;
			}
		};
		filePathValidator.setIgnoreCase(true); // No need to be case-sensitive
		// here
		filePathValidator.setInvalidCharacters(INVALID_FILE_CHARACTERS);
		return filePathValidator;
	}

	public static Validator getFilePathValidator() {
		return getFilePathValidator(false, true, true);
	}

	/**
	 * Gets a validator that enforces the unique variable name criteria
	 * 
	 * @param subWizardInfo
	 * @return
	 */
	public static Validator getVariableNameValidator(
			final SubWizardInfo subWizardInfo) {
		Validator validator = new Validator() {
			@Override
			protected boolean checkCustomValidation(final String value) {
				String varName = new String(value);

				// Verify that the given var name doesn't match any existing
				// temporary variable names
				List<String> tmpNames = subWizardInfo
						.getTemporaryVariableNames(true);
				boolean duplicate = tmpNames.indexOf(varName.toLowerCase()) != tmpNames
						.lastIndexOf(varName.toLowerCase());

				if (duplicate
						|| subWizardInfo.getShortNameList(true).contains(
								varName.toLowerCase())) {

					setSeverity(1);
					setErrorMessage(getResourceString("customapp_variable_name_must_be_unique")); //$NON-NLS-1$				
					return false;
				}

				// Passed all tests
				setErrorMessage(null);
				return true;
			}
		};

		validator.setIgnoreCase(true);
		validator.setInvalidSubstrings(new String[] { "__" }); //$NON-NLS-1$

		List<String> prefixList = new ArrayList<String>();
		for (char ch : "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray()) { //$NON-NLS-1$
			prefixList.add(new StringBuilder().append(ch).toString());
		}

		validator.setValidPrefixes(prefixList.toArray(new String[prefixList
				.size()]));
		validator.setValidCharacters("_abcdefghijklmnopqrstuvwxyz0123456789"); //$NON-NLS-1$

		validator.setMaximumLength(255);

		return validator;
	}
	
	/**
	 * Store the program in XML format in a string.
	 * 
	 * @param o The object to encode.
	 * @return The XML representation of the object.
	 * @throws IOException Thrown if the object cannot be encoded.
	 */
	public static String store(final Object o) throws IOException {
		// catch any exceptions that are encountered
		final Vector<Exception> exceptions = new Vector<Exception>();
		ByteArrayOutputStream os = new ByteArrayOutputStream();

		XMLEncoder e = new XMLEncoder(os);
		e.setExceptionListener(new ExceptionListener() {
			public void exceptionThrown(Exception e) {
				exceptions.add(e);
			}
		});

		// serialize the custom application object
		e.writeObject(o);
		e.close();
		os.close();

		// check if any exceptions occured, if so then throw the first exception
		// encountered
		if (!exceptions.isEmpty()) {
			throw new RuntimeException(getResourceString("error_writing_configuration_file"), exceptions //$NON-NLS-1$
					.firstElement());
		}

		return os.toString("UTF8");
	}

	/**
	 * Reconstruct an object serialized in XML format.
	 * 
	 * @param input The xml.
	 * @return the object.
	 */
	public static Object load(final String input) {
		try {
			return load(new ByteArrayInputStream(input.getBytes("UTF8")));
		} catch (UnsupportedEncodingException e) {
			return load(new ByteArrayInputStream(input.getBytes()));
		}

	}

	/**
	 * Reconstruct an object serialized in XML format.
	 * 
	 * @param input The xml.
	 * @return the object.
	 */
	public static Object load(InputStream input) {

		// catch any exceptions that are encountered
		final Vector<Exception> exceptions = new Vector<Exception>();

		XMLDecoder decoder = new XMLDecoder(input);

		decoder.setExceptionListener(new ExceptionListener() {
			public void exceptionThrown(Exception e) {
				exceptions.add(e);
			}
		});

		Object retval = null;
		try {
			retval = decoder.readObject();
		} catch (Exception e) {
			// collect the exception with those reported to the listener
			exceptions.add(e);
		}

		// Check if any exceptions occured, if so then throw a new runtime
		// exception
		if (!exceptions.isEmpty()) {
			throw new RuntimeException(
					getResourceString("incompatible_configuration_file"), //$NON-NLS-1$
					exceptions.firstElement());
		}

		return retval;
	}

	public static String getSuggestedVariableName(String initialName) {

		// Check for variable name based on this name (may need to be modified
		// to suggested
		// name below if there's a conflict)
		String name = initialName;

		// Replace decimal with _
		name = name.replaceAll("\\.", "_"); //$NON-NLS-1$ //$NON-NLS-2$

		// Replace all except alphanumerics and underscore with blank
		name = name.replaceAll(
				"[^0-9_A-Za-z]", //$NON-NLS-1$
				"" //$NON-NLS-1$
				);

		// Ensure that the name begins with an alphabetic character
		if (!VARIABLE_PATTERN.matcher(name).matches()) {
			name = "a" + name; //$NON-NLS-1$
		}

		return name;
	}

	/**
	 * Returns a basic validator for application ids.
	 * 
	 * @return
	 */
	public static Validator getApplicationIdValidator() {
		Validator validator = new Validator();
		validator.setValidCharacters(ConstantStrings.ALPHANUMERIC_);

		validator.setMaximumLength(255);

		return validator;
	}

	/**
	 * Builds a skeleton java class source.
	 * 
	 * @param qualifiedClassName
	 * @return the java class source.
	 */
	public static String getJavaSource(String qualifiedClassName) {		
		StringBuilder sb = new StringBuilder();
		String pkg = parseClassPackage(qualifiedClassName);
		if(pkg.length() > 0) {
			sb.append("package "); //$NON-NLS-1$
			sb.append(pkg);
			sb.append(";"); //$NON-NLS-1$
			sb.append(NEW_LINE);
		}
		sb.append(NEW_LINE);
		sb.append("public class "); //$NON-NLS-1$
		sb.append(parseClassName(qualifiedClassName));
		sb.append(NEW_LINE);		
		sb.append("{"); //$NON-NLS-1$
		sb.append(NEW_LINE);		
		sb.append(TWO_SPACES);
		sb.append("public static void main(String[] args)"); //$NON-NLS-1$
		sb.append(NEW_LINE);		
		sb.append(TWO_SPACES);
		sb.append("{"); //$NON-NLS-1$
		sb.append(NEW_LINE);
		sb.append(TWO_SPACES);
		sb.append("}"); //$NON-NLS-1$
		sb.append(NEW_LINE);
		sb.append("}"); //$NON-NLS-1$
		return sb.toString();
	}
	
	/**
	 * Builds a skeleton ant file contents.
	 * 
	 * @return the ant file contents.
	 */
	public static String getAntSource() {		
		StringBuilder sb = new StringBuilder();
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"); //$NON-NLS-1$
		sb.append(NEW_LINE);
		sb.append("<project basedir=\".\" default=\"default\">"); //$NON-NLS-1$
		sb.append(NEW_LINE);
		sb.append(" <!-- "); //$NON-NLS-1$
		sb.append(getResourceString("customapp_ant_file_make_properties_file_available")); //$NON-NLS-1$
		sb.append(" -->"); //$NON-NLS-1$
		sb.append(NEW_LINE);
		sb.append(" <property file=\"${IRU_propFile}\"/>"); //$NON-NLS-1$
		sb.append(NEW_LINE);
		sb.append(" <target name=\"default\">"); //$NON-NLS-1$
		sb.append(NEW_LINE);
		sb.append("     <echo message=\""); //$NON-NLS-1$
		sb.append(getResourceString("customapp_ant_file_unpacked_dir")); //$NON-NLS-1$
		sb.append("  ${IRU_unpacked}\" />"); //$NON-NLS-1$
		sb.append(NEW_LINE);
		sb.append("     <echo message=\""); //$NON-NLS-1$
		sb.append(getResourceString("customapp_ant_file_logs_dir")); //$NON-NLS-1$
		sb.append("  ${IRU_logsDir}\" />"); //$NON-NLS-1$
		sb.append(NEW_LINE);
		sb.append("     <echo message=\""); //$NON-NLS-1$
		sb.append(getResourceString("customapp_ant_file_log_file")); //$NON-NLS-1$
		sb.append("  ${IRU_logFile}\" />"); //$NON-NLS-1$
		sb.append(NEW_LINE);
		sb.append("     <echo message=\""); //$NON-NLS-1$
		sb.append(getResourceString("customapp_ant_file_properties_file")); //$NON-NLS-1$
		sb.append("  ${IRU_propFile}\" />"); //$NON-NLS-1$
		sb.append(NEW_LINE);
		sb.append(" </target>"); //$NON-NLS-1$
		sb.append(NEW_LINE);
		sb.append("</project>"); //$NON-NLS-1$
		sb.append(NEW_LINE);
		return sb.toString();
	}

	/**
	 * Parses the name of a class from a qualified class name (ex
	 * package.className, /package/className, package\className, or className).
	 * 
	 * @param qualifiedClass
	 * @return the parsed class name.
	 */
	public static String parseClassName(String qualifiedClass) {		
		String cName = null;
		try {
			qualifiedClass = qualifiedClass.trim();
			if(qualifiedClass.endsWith(".java")) { //$NON-NLS-1$
				qualifiedClass = qualifiedClass.substring(0,qualifiedClass.lastIndexOf(".java")).trim(); //$NON-NLS-1$
			} else if(qualifiedClass.endsWith(".class")) { //$NON-NLS-1$
				qualifiedClass = qualifiedClass.substring(0,qualifiedClass.lastIndexOf(".class")).trim(); //$NON-NLS-1$
			}			
			cName = new Vector<String>(Arrays.asList(qualifiedClass.trim().split("[\\.|\\\\|/]"))).lastElement(); //$NON-NLS-1$
		} catch(Exception ex) {
			logException(ex);
		}		
		return cName;
	}
	
	/**
	 * Parses the package from a qualified class name in dotted or slashed notation (ex package.className, /package/className, or package\className).
	 * 
	 * @param dottedPath
	 * @return the parsed package name.
	 */
	public static String parseClassPackage(String dottedPath) {		
		StringBuilder pkg = new StringBuilder();
		try {
			dottedPath = dottedPath.trim();
			if(dottedPath.endsWith(".java")) { //$NON-NLS-1$
				dottedPath = dottedPath.substring(0,dottedPath.lastIndexOf(".java")).trim(); //$NON-NLS-1$
			} else if(dottedPath.endsWith(".class")) { //$NON-NLS-1$
				dottedPath = dottedPath.substring(0,dottedPath.lastIndexOf(".class")).trim(); //$NON-NLS-1$
			}			
			Vector<String> segments = new Vector<String>(Arrays.asList(dottedPath.trim().split("[\\.|\\\\|/]"))); //$NON-NLS-1$			
			segments.removeElementAt(segments.size() - 1);
			for(Iterator<String> it = segments.iterator(); it.hasNext(); ) {
				pkg.append(it.next());
				pkg.append(it.hasNext() ? "." : ""); //$NON-NLS-1$ //$NON-NLS-2$
			} 
		} catch(Exception ex) {
			logException(ex);
		}		
		return pkg.toString();
	}

	/**
	 * Create the map from translated program type to non-externalized form that will be persisted in 
	 * the state object
	 * 
	 * @return a map with translated program type as the key and non-translated program type as the value
	 */
	public static Map<String,String> getProgramTypeMap() {
		if ( programTypeMap == null ) {
			programTypeMap = new HashMap<String,String>();
			for ( String bundleKey : PROGRAM_TYPE_KEYS ) {
				programTypeMap.put(getResourceString(bundleKey), bundleKey);
			}
		}
		return programTypeMap;
	}
	
	/**
	 * Create a map from translated preconfiguration program type to non-externalized form that will be persisted in 
	 * the state object
	 * 
	 * @return a map with translated program type as the key and non-translated program type as the value
	 */
	private static Map<String,String> getPreConfigTypeMap() {
		if ( preConfigTypeMap == null ) {
			preConfigTypeMap = new HashMap<String,String>();
			preConfigTypeMap.put(getResourceString("customapp_java_preconfiguration_choice"),"customapp_java_program_type"); //$NON-NLS-1$ //$NON-NLS-2$
			preConfigTypeMap.put(getResourceString("customapp_ant_preconfiguration_choice"),"customapp_ant_program_type"); //$NON-NLS-1$ //$NON-NLS-2$
			preConfigTypeMap.put(getResourceString("customapp_system_command_preconfiguration_choice"),"customapp_system_command_program_type"); //$NON-NLS-1$ //$NON-NLS-2$
			preConfigTypeMap.put(getResourceString("customapp_other_preconfiguration_choice"),"customapp_other_program_type"); //$NON-NLS-1$ //$NON-NLS-2$
			preConfigTypeMap.put(getResourceString("customapp_ibmi_program_preconfiguration_choice"),"customapp_ibmi_program_program_type"); //$NON-NLS-1$ //$NON-NLS-2$
			preConfigTypeMap.put(getResourceString("customapp_ibmi_command_preconfiguration_choice"),"customapp_ibmi_command_program_type"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return preConfigTypeMap;
	}

	/**
	 * Create the map from translated postconfiguration program type to non-externalized form that will be persisted in 
	 * the state object
	 * 
	 * @return a map with translated program type as the key and non-translated program type as the value
	 */
	private static Map<String,String> getPostConfigTypeMap() {
		if ( postConfigTypeMap == null ) {
			postConfigTypeMap = new HashMap<String,String>();
			postConfigTypeMap.put(getResourceString("customapp_java_postconfiguration_choice"),"customapp_java_program_type"); //$NON-NLS-1$ //$NON-NLS-2$
			postConfigTypeMap.put(getResourceString("customapp_ant_postconfiguration_choice"),"customapp_ant_program_type"); //$NON-NLS-1$ //$NON-NLS-2$
			postConfigTypeMap.put(getResourceString("customapp_system_command_postconfiguration_choice"),"customapp_system_command_program_type"); //$NON-NLS-1$ //$NON-NLS-2$
			postConfigTypeMap.put(getResourceString("customapp_other_postconfiguration_choice"),"customapp_other_program_type"); //$NON-NLS-1$ //$NON-NLS-2$
			postConfigTypeMap.put(getResourceString("customapp_ibmi_program_postconfiguration_choice"),"customapp_ibmi_program_program_type"); //$NON-NLS-1$ //$NON-NLS-2$
			postConfigTypeMap.put(getResourceString("customapp_ibmi_command_postconfiguration_choice"),"customapp_ibmi_command_program_type"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return postConfigTypeMap;
	}

	/**
	 * Translates a program type from the typed form known by the wizard to a locale independent form
	 * that will be persisted in the CustomApplicationInfo state
	 * 
	 * @param translatedType The locale dependent form of a type
	 * @return the locale independent form of the program type, null if no mapping is found.
	 */
	public static String getProgramType(String translatedType) {
		if ( userProgramTypeMap == null ) {
			userProgramTypeMap = new HashMap<String,String>();
			userProgramTypeMap.putAll(getProgramTypeMap());
			userProgramTypeMap.putAll(getPreConfigTypeMap());
			userProgramTypeMap.putAll(getPostConfigTypeMap());
		}
		return userProgramTypeMap.containsKey(translatedType) ? userProgramTypeMap.get(translatedType) : null;
	}
	
	/**
	 * Loads the custom application state.
	 * @param project	The custom application project's IProject instance.
	 * @return	The CustomAppInfo instance or null if the state could not be loaded.
	 */
	public static CustomAppInfo getCustomAppInfo(IProject project) {
		CustomAppInfo info = null;
		File customAppStateFile = getStateFile(project);
        try {
        	info = CustomAppInfo.deserialize(customAppStateFile, null);
        } catch (Exception e) {
        	info = null;
            logException(e);
        }
		return info;
	}
	
	/**
	 * Returns the File instance containing a project's custom application state.
	 * @param project
	 * @return
	 */
	public static File getStateFile(IProject project) {
		return getStateFile(project.getLocation().toFile());
	}
	
	/**
	 * Returns the File instance containing a project's custom application state.
	 * @param directory	The project's location.
	 * @return
	 */
	public static File getStateFile(File directory) {
		// TODO: Update this to use IProject's preference store when possible.
		directory = new File(directory, ".settings"); //$NON-NLS-1$
		directory.mkdirs();	// ensure the directory exists
		/* return a file in the .settings directory, just like Eclipse's default core preference store  */
		return new File(directory, STATE_FILE_NAME);
	}
	
	/**
	 * Reads the contents of the file of the given name and returns the contents as a string with
	 * new-line characters interspersed after every line of the file, as for example might be written by a text area control.
	 * @param fileName	The name of the file that is to be read
	 * @return The full contents of the file with newline characters at the end of each line.
	 */
	public static String readFile(String fileName){
		StringBuilder sb = new StringBuilder();
		BufferedReader bufferedReader = null;
		try {
			String newLine = System.getProperty("line.separator"); //$NON-NLS-1$
			String line = null;
			bufferedReader = new BufferedReader(new FileReader(fileName));
			while ((line = bufferedReader.readLine()) != null) {
				sb.append(line).append(newLine);
			}
			bufferedReader.close();
		} catch (Exception ex) { logException(ex); }
		finally {
			if (bufferedReader != null) try { bufferedReader.close(); } catch (IOException e) { }
		}
		return sb.toString();
	}	
	
	// TODO: Use writeFile(String, String, boolean) instead.
	/**
	 * Write contents to a text file in UTF8 form.
	 * @param contents	The contents to write to the file
	 * @param file		The File that is to save the contents.
	 * @return	true if the file was successfully written; false otherwise.
	 */
	public static boolean writeUtf8File(String contents, File file) {
		boolean success = true;
		BufferedWriter writer = null;
		try {
			writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file),"UTF8")); //$NON-NLS-1$
			writer.write(contents);
			writer.flush();
			writer.close();
		} catch (Exception e) {
			logException(e);
			success = false;
		} finally {
			if (writer != null) try { writer.close(); } catch (IOException e) { }
		}
		return success;
	}
	
	/**
	 * Returns a list containing choices for preconfiguration program type for imageless flows
	 * 
	 * @param isSAT	True if the project is a standalone agent technology project; false otherwise.
	 * @return	A list of the imageless program types for preconfiguration.
	 */
	public static List<String> getCustomAppImagelessPreconfigurationChoices(boolean isSAT) {
		List<String> choices = new ArrayList<String>();
		choices.add("customapp_no_preconfiguration_choice"); //$NON-NLS-1$
		choices.add("customapp_system_command_preconfiguration_choice"); //$NON-NLS-1$
		choices.add("customapp_ibmi_program_preconfiguration_choice"); //$NON-NLS-1$
		choices.add("customapp_ibmi_command_preconfiguration_choice"); //$NON-NLS-1$
		if ( isSAT ) {
			// standalone technology projects are allowed Java and Ant program types for imageless flows
			choices.add("customapp_java_preconfiguration_choice"); //$NON-NLS-1$
			choices.add("customapp_ant_preconfiguration_choice"); //$NON-NLS-1$
		}
		return choices;
	}

	/**
	 * Returns a list containing choices for postconfiguration program type for imageless flows
	 * 
	 * @param isSAT	True if the project is a standalone agent technology project; false otherwise.
	 * @return	A list of the imageless program types for postconfiguration.
	 */
	public static List<String> getCustomAppImagelessPostconfigurationChoices(boolean isSAT) {
		List<String> choices = new ArrayList<String>();
		choices.add("customapp_no_postconfiguration_choice"); //$NON-NLS-1$
		choices.add("customapp_system_command_postconfiguration_choice"); //$NON-NLS-1$
		choices.add("customapp_ibmi_program_postconfiguration_choice"); //$NON-NLS-1$
		choices.add("customapp_ibmi_command_postconfiguration_choice"); //$NON-NLS-1$
		if ( isSAT ) {
			// standalone technology projects are allowed Java and Ant program types for imageless flows
			choices.add("customapp_java_postconfiguration_choice"); //$NON-NLS-1$
			choices.add("customapp_ant_postconfiguration_choice"); //$NON-NLS-1$
		}
		return choices;
	}
}
