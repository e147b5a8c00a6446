package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.TraceLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Command line model for the TPWS installation, which inserts the MUID and artifact attributes
 * into the argument list.
 */

public class InstallTPWSCommandLine extends CommandLineModel {
	/**
	 * This string describes the copyright for this file.
	 */
	private static final String copyright = "(C) Copyright Example Vendor 2002, 2004. ";

	protected String muIDName = null;

	protected String muTypeName = null;

	protected String muTypeNamespace = null;

	protected String muIDRoot = null;

	private String artifactType = null;

	private String artifactAddress = null;

	private static final String CLASSES_FOLDER = "unpacked" + BeanUtils.SLASH + "WEB-INF" + BeanUtils.SLASH + "classes";

	private static final String BEAN_RUNTIME_JAR = "unpacked" + BeanUtils.SLASH + "WEB-INF" + BeanUtils.SLASH + "lib" + BeanUtils.SLASH
			+ "xsd.bean.runtime.jar";

	private static final String XSM_MAPPINGS_JAR = "unpacked" + BeanUtils.SLASH + "xSMMappings.jar";

	private static final String XERCES_JAR = "unpacked" + BeanUtils.SLASH + "xerces.jar";

	private static final String SOAP_JAR = "unpacked" + BeanUtils.SLASH + "soap.jar";

	private static final String MAIL_JAR = "unpacked" + BeanUtils.SLASH + "mail.jar";

	private static final String ACTIVATION_JAR = "unpacked" + BeanUtils.SLASH + "activation.jar";

	/**
	 * Joined with the platform path separator, ":" on Unix and ";" on Windows. validateClasspath
	 * checks the same seven entries in the same order.
	 */
	private static final String REQUIRED_CLASSPATH = CLASSES_FOLDER + File.pathSeparator + BEAN_RUNTIME_JAR + File.pathSeparator + XSM_MAPPINGS_JAR
			+ File.pathSeparator + XERCES_JAR + File.pathSeparator + SOAP_JAR + File.pathSeparator + MAIL_JAR + File.pathSeparator + ACTIVATION_JAR;

	/**
	 * This method returns a String array of arguments for the command line, for use with install and upgrade
	 * commands. The MUID and artifact attributes are inserted at the position of the first key argument.
	 * 
	 * @param mode - the command mode
	 * @return the array of arguments for the command, or null if neither installing nor upgrading.
	 */
	protected String[] getArguments(int mode) {
		// Null for anything other than install or upgrade.
		if ((install == false) && (upgrade == false)) {
			return null;
		}

		List args = getResourceStringArray(rolePrefix + "arguments");
		List cmdList = new ArrayList();
		int index = 0;
		int insertIndex = -1;
		int keyIndex = -1;
		String propKey = null;
		Iterator itor = args.iterator();
		int futureCPIndex = -1;

		// With no argument resources, a default javaw command is built from the running JVM's
		// home.
		if (args.isEmpty()) {
			String java = System.getProperty("java.home");
			cmdList.add(new File(new File(java, "bin"), "javaw").toString());
			cmdList.add("-classpath");

			// Base class path and target path, followed by the required TPWS class path
			StringBuffer classpath = new StringBuffer();
			// The target path is followed by a separator so the required entries form their own
			// items.
			classpath.append(getBaseClassPath()).append(targetPath.toString()).append(File.pathSeparator).append(REQUIRED_CLASSPATH);
			cmdList.add(classpath.toString());
			cmdList.add(getCommandName());

			if (hasLog()) {
				cmdList.add("-l");
				cmdList.add("\"" + new File(workPath, getLogFileName()).getAbsolutePath() + "\"");
			}

			cmdList.add("-p");
			cmdList.add("\"" + new File(workPath, owner.getJarName() + ".properties").getAbsolutePath() + "\"");
		} else {
			// Output positions are tracked in index. Until the first key is found, the key number
			// tried is the current output position. After that, keys are read in consecutive
			// numbers, at most one before each argument.
			while (itor.hasNext()) {
				// allow args to be positioned differently in different languages:
				if (keyIndex == -1) {
					propKey = getResourceString(rolePrefix + "key" + index);
				} else {
					propKey = getResourceString(rolePrefix + "key" + (keyIndex));
				}

				if ((propKey.length() > 0) && (!(propKey.equals(""))) && (propKey != null)) {
					if (futureCPIndex == index) {
						futureCPIndex += 1;
					}
					if (insertIndex == -1) {
						// The first key's output position is where the TPWS attributes will go.
						insertIndex = index;
						keyIndex = insertIndex + 1;
						cmdList.add(propKey);
						index += 1;
					} else {
						cmdList.add(propKey);
						keyIndex += 1;
						index += 1;
					}
				}

				String cmdArg = (String) itor.next();

				// Save the index to extract out the existing classpath
				if (cmdArg.equalsIgnoreCase("-classpath")) {
					// -classpath is matched ignoring case, and the following argument is taken
					// as its value.
					futureCPIndex = index + 1;
				}

				// Insert the required segments into the classpath value
				if (index == futureCPIndex) {
					// Completed before variable substitution, so required entries are checked
					// against the unsubstituted text.
					cmdArg = validateClasspath(cmdArg);
				}

				cmdList.add(substitutedVariable(cmdArg));
				index += 1;
			}

			// Without a key the attributes follow the arguments.
			cmdList = addTpwsAttributes(cmdList, insertIndex == -1 ? cmdList.size() : insertIndex);
		}

		String[] temp = new String[cmdList.size()];

		TraceLogger.getInstance().trace(cmdList);

		return (String[]) cmdList.toArray(temp);
	}

	/**
	 * Add the four MUID attributes plus the artifact type and artifact address to the
	 * arguments at the index provided.
	 * 
	 * @param list - list of current arguments.
	 * @param index - index to insert the attributes.
	 * @return the list with the attributes added.
	 */

	private List addTpwsAttributes(List list, int index) {
		TraceLogger.getInstance().trace(new Object[] { list, new Integer(index) });

		// The six values go before the first key, shifting it right. For example, with insertIndex
		// 2 they fill positions 2 to 7 and the key moves to 8. The four MUID values are inserted
		// even when null.
		list.add(index, getMuIDName());
		list.add(index + 1, getMuTypeName());
		list.add(index + 2, getMuTypeNamespace());
		list.add(index + 3, getMuIDRoot());

		// Optional attribute; a single blank is used when it is not set.
		String artifactType = getArtifactType();
		// A single blank keeps the slot filled with a non-null argument.
		list.add(index + 4, artifactType == null ? " " : artifactType);

		// Optional attribute; a single blank is used when it is not set.
		String artifactAddress = getArtifactAddress();
		list.add(index + 5, artifactAddress == null ? " " : artifactAddress);

		return list;

	}

	/**
	 * Appends any of the required TPWS class path entries that are missing from the given class path.
	 * 
	 * @param classpath - the value given for -classpath.
	 * 
	 * @return the completed class path.
	 */
	private String validateClasspath(String classpath) {
		String[] jars = { CLASSES_FOLDER, BEAN_RUNTIME_JAR, XSM_MAPPINGS_JAR, XERCES_JAR, SOAP_JAR, MAIL_JAR, ACTIVATION_JAR };
		// The result always ends with a separator. For example, "a.jar" on Unix becomes "a.jar:"
		// followed by each missing entry and ":".
		String cp = classpath.endsWith(File.pathSeparator) ? classpath : classpath + File.pathSeparator;

		for (int i = 0; i < jars.length; i++) {
			// Presence is a plain substring test, so an entry also counts as present when it
			// appears inside a longer path.
			if (cp.indexOf(jars[i]) == -1) {
				cp += jars[i] + File.pathSeparator;
			}

			if (cp.indexOf(jars[i]) == -1) {
				cp += jars[i] + File.pathSeparator;
			}
		}

		TraceLogger.getInstance().trace(cp);

		return cp;
	}

	/**
	 * Constructor.
	 * 
	 * @param identifier
	 *            an identifier
	 */
	public InstallTPWSCommandLine(String identifier) {
		super(identifier);
		successType = SUCCESS_RETURNCODE;
	}

	/**
	 * This method sets the MUID name attribute.
	 */
	public void setMuIDName(String muIDName) {
		this.muIDName = muIDName;
	}

	public void setMuTypeName(String muTypeName) {
		this.muTypeName = muTypeName;
	}

	public void setMuTypeNamespace(String muTypeNamespace) {
		this.muTypeNamespace = muTypeNamespace;
	}

	public void setMuIDRoot(String muIDRoot) {
		this.muIDRoot = muIDRoot;
	}

	protected String getMuIDName() {
		return muIDName;
	}

	protected String getMuTypeName() {
		return muTypeName;
	}

	protected String getMuTypeNamespace() {
		return muTypeNamespace;
	}

	protected String getMuIDRoot() {
		return muIDRoot;
	}

	/**
	 * This method retrieves the value supplied for the <code>artifactType</code> attribute of the Model Uniqueness Id
	 * (MUID). The
	 * attribute is
	 * <strong><em>not</em></strong> required.
	 * 
	 * @return the artifact type, or null if not set
	 */
	protected String getArtifactType() {
		return artifactType;
	}

	/**
	 * This method sets the <code>artifactType</code> attribute of the Model Uniqueness Id (MUID).
	 * 
	 * @param artifactType - the artifact type
	 */
	public void setArtifactType(String artifactType) {
		this.artifactType = artifactType;
	}

	/**
	 * This method retrieves the <code>artifactAddress</code> attribute of the Model Uniqueness Id (MUID).
	 * 
	 * @return the artifact address, or null if not set
	 */
	protected String getArtifactAddress() {
		return artifactAddress;
	}

	/**
	 * This method sets the <code>artifactAddress</code> value of the Model Uniqueness Id (MUID). The artifactAddress is
	 * <strong><em>not</em></strong> required.
	 * 
	 * @param artifactAddress - the artifact address
	 */
	public void setArtifactAddress(String artifactAddress) {
		this.artifactAddress = artifactAddress;
	}
}
