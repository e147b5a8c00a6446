package com.ibm.jsdt.eclipse.customapp;

import com.ibm.jsdt.eclipse.customapp.bbp.ports.CustomAppBBPPort;
import com.ibm.jsdt.eclipse.customapp.bbp.ports.CustomAppBBPPortProvider;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Class to provide state information about the CustomApp Builder configuration
 */
public class CustomAppInfo implements Cloneable {

	/**
	 * Many getters below lazily create a default and store it in the field. Reading a value can
	 * therefore change what is later stored or cloned.
	 */
	public static final String copyright = "(C) Copyright Example Corporation 2007, 2009."; //$NON-NLS-1$

	public static final String SUCCESS_TYPE_LOG_SEARCH = "logString";

	public static final String SUCCESS_TYPE_RETURN_CODE = "returnCode";
	
	public static final String SUCCESS_TYPE_ASSUME_SUCCESS = "ignore";
	
	public static final String SUCCESS_TYPE_LACK_ESCAPE_MESSAGE = "escapeMessage";
	
	public static final String SUCCESS_TYPE_SEARCH_MESSAGE_ID = "searchMessageId";

	private boolean isBlueBusinessPlatform;

	private boolean isFoundations;

	/** Unique ID of the application */
	private String applicationId;

	/** Application version string */
	private String applicationVersion;

	/** Type of the response file if one is to be used */
	private String responseFileType;

	private String responseFilePath;

	private String entryLogFileName;
	private String exitLogFileName;
	private String mainLogFileName;

	@Deprecated
	private String logFileName;

	/** Target operating systems */
	private Set<String> operatingSystems;

	/** Flag to indicate if customapplication has a response file */
	private boolean hasResponseFile;
	/**
	 * getHasVariables ignores this field and always returns true.
	 */
	private boolean hasVariables = true;

	/** File system path to the root directory of the product's installation image */
	private String imageDirectoryPath;

	private String mainSaveFileName;
	private String exitSaveFileName;
	private String entrySaveFileName;
	
	private LinkedHashMap<String, CustomAppVariable> customAppVariablesMap;

	private String installLocationVariableName;
	private String installLocationFixedPath;

	private List<String> qualifiedResponseFileKeys;

	/** The wrapper language option selected by the user or -1 if none specified */
	private int wrapperLanguageIndex = -1;

	private SubWizardInfo subWizardInfo;
		
	private String entryProgramPath;
	private String exitProgramPath;
	private String mainProgramPath;
	private String preConfigurationChoice;
	private String postConfigurationChoice;

	private UserProgram mainProgram;
	private UserProgram entryProgram;
	private UserProgram exitProgram;

	private String mainProgramInstallTime;
	private String entryProgramInstallTime;
	private String exitProgramInstallTime;

	/**
	 * Set only through setPreConfigurationChoice and setPostConfigurationChoice. The lazy defaults
	 * in their getters leave these flags false, which matches the "no choice" values.
	 */
	private transient boolean hasEntry;
	private transient boolean hasExit;

	@Deprecated
	private transient String newEntryClass;
	@Deprecated
	private transient String newExitClass;
	@Deprecated
	private transient String newMainClass;

	private String newEntryFile;
	private String newExitFile;
	private String newMainFile;

	private String clientAppDescription;
	private String clientOnlineInformation;
	private String clientLaunchIconPath;
	private String clientLaunchCommand;
	private String clientLicenseFilePath;
	private boolean clientSilentInstallSupported = true;
	private boolean clientLaunchedAsUrl;
	private boolean clientWinXpSupported = true;
	private boolean clientWinVistaSupported = true;
	/**
	 * True means that no install files are selected. The accessors getInstallFilesSelection and
	 * setInstallFilesSelection use this inverted meaning.
	 */
	private boolean noInstallFilesSelected = false;
	private String clientApplicationName;
	
	private Map<String, Object> data;
	
	private String modifiableVariablePathType;
	private String modifiableVariableComponent;
	private String modifiableVariableScriptPath;
	private String modifiableVariableArguments;
	private boolean modifiableVariableScriptEnabled;
	
	public static final String RELATIVE_VALUE = "relative";
	public static final String FIXED_VALUE = "fixed";
	
	private Map<String, Map<String, String>> dynamicBusVariableMap;
	
	private String projectName = null;
	
	private CustomAppBBPPortProvider portProvider;
	
	/**
	 * @return a copy of the CustomAppInfo, <b>sharing none</b> of the state or references with the original object.
	 */
	@Override
	public Object clone() {
		CustomAppInfo cai = null;
		try {
			// The copy is made by storing this object and loading the result, so it shares no
			// references with the original. Any field the store/load round trip does not carry is
			// lost in the copy.
			cai = (CustomAppInfo) CustomAppUtils.load(CustomAppUtils.store(this));
		}
		catch (Exception e) {
			// If the round trip fails, the error is logged and a fresh default instance is
			// returned. The caller gets no signal that this is not a copy.
			MainPlugin.getDefault().logException(e, "",CustomAppUtils.getResourceString("error_cloning_configuration"),
					"com.ibm.jsdt.eclipse.customapp");
			cai = new CustomAppInfo();
		}
		return cai;
	}

	public boolean serialize(File outputFile) {
		boolean success = false;
		FileOutputStream fos = null;
		try {
			String data = CustomAppUtils.store(this);
			// The file is always written as UTF-8, whatever the platform default encoding is.
			fos = new FileOutputStream(outputFile);
			OutputStreamWriter osw = new OutputStreamWriter(fos,"UTF8");
			BufferedWriter bw = new BufferedWriter(osw);
			bw.write(data);
			bw.close();
			success = true;
		}
		catch (Exception ex) {
			// Any failure, including a missing directory or an encoding error, is logged and
			// reported only through the false return value.
			CustomAppUtils.logException(ex);
		}
		finally {
			if (fos != null) {
				try {
					fos.close();
				}
				catch (IOException e) {
					// already closed or nothing more can be done
				}
			}
		}
		return success;
	}
	
	
	public static CustomAppInfo deserialize(File stateFile, File outputRoot) throws FileNotFoundException {
		
		// If the file cannot be opened, FileNotFoundException is thrown to the caller. If load
		// yields null, migration is skipped and null is returned.
		CustomAppInfo info = (CustomAppInfo) CustomAppUtils.load(new FileInputStream(stateFile));

		//do migration
		if (info != null) {
			doMigration(info);
		}

		return info;
	}
	
	/**
	 * Handles migration of configuration to support newer features.
	 */
	private static void doMigration(CustomAppInfo info) {

		//turn any string variables with preset network_port into port variables
		Map<String, CustomAppVariable> variableMap = info.getCustomAppVariablesMap();
		for(CustomAppVariable variable : variableMap.values()){

			String type = (String) variable.getData().get("abstract_variable_type");
			String preset = (String) variable.getData().get("abstract_variable_preset");

			// Variables missing either the type or the preset entry are left unchanged.
			if(type != null && preset != null){
				if(type.equals(VariablesModel.VariableType.STRING.toString()) && preset.equals("network_port")){
					variable.getData().put("abstract_variable_type", VariablesModel.VariableType.PORT.toString());
				}
			}
		}
	}
	
	/**
	 * Gets the short code used to identify the application.
	 * 
	 * @return the applicationId
	 */
	public String getApplicationId() {
		return applicationId;
	}

	/**
	 * Sets the short code used to identify the application.
	 * 
	 * @param applicationId the applicationId to set
	 */
	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	/**
	 * Gets the application version.  This method guarantees a non-null return value.
	 * 
	 * @return the applicationVersion
	 */
	public String getApplicationVersion() {
		// The default is written into the field, so it is kept from then on.
		if (applicationVersion == null) {
			applicationVersion = "1.0";
		}
		return applicationVersion;
	}

	/**
	 * Sets the application version string.
	 * 
	 * @param applicationVersion the applicationVersion to set
	 */
	public void setApplicationVersion(String applicationVersion) {
		this.applicationVersion = applicationVersion;
	}

	/**
	 * Updates the selection of the given operating system.
	 * 
	 * @param os the name of the operating system to be updated
	 * @param add the operating system is selected if this value is true, de-selected if false
	 */
	public void updateSelectedOperatingSystems (String os, boolean add) {
		if (add) {
			getOperatingSystems().add(os);
		}
		else {
			getOperatingSystems().remove(os);
		}
	}

	/**
	 * Sets the list of all operating systems to be targeted by the product.
	 * 
	 * @param operatingSystems the operatingSystems to set
	 */
	public void setOperatingSystems(Set<String> operatingSystems) {
		this.operatingSystems = operatingSystems;
	}

	/**
	 * Get all of the operating systems to be targeted by the product.
	 * <b> This method guarantees a non-null return value.</b>
	 * @return the operatingSystems
	 */
	public Set<String> getOperatingSystems() {
		if (operatingSystems == null) {
			operatingSystems = new HashSet<String>();
		}
		return operatingSystems;
	}

	/**
	 * Gets whether or not unix is being targeted.
	 * This only checks the <i>selected</i> operating systems, not all known/available.
	 * @return true if any selected operating system is a unix operating system.
	 */
	public boolean isTargetedToUnix() {
		boolean targetedAtUnix = false;
		List<String> unixOSNames = new ArrayList<String>(Arrays.asList(ConstantStrings.UNIX_OPERATING_SYSTEMS));
		// Copying the set keeps retainAll from removing the user's non-unix selections. For
		// example, a selection {X, Y} where only Y is in UNIX_OPERATING_SYSTEMS narrows to {Y}, so
		// the result is true.
		Set<String> selectedOperatingSystems = new HashSet<String> (getOperatingSystems());
		if (selectedOperatingSystems != null && !selectedOperatingSystems.isEmpty()) {
			selectedOperatingSystems.retainAll(unixOSNames); //keep only the selected unix os names
			targetedAtUnix = !selectedOperatingSystems.isEmpty(); //anything left must be a unix osname
		}
		return targetedAtUnix;
	}

	/**
	 * Gets the type of the response file.
	 * 
	 * @return the responseFileType
	 */
	public String getResponseFileType() {
		return responseFileType;
	}

	/**
	 * Sets the type of the response file.
	 * 
	 * @param responseFileType the responseFileType to set
	 */
	public void setResponseFileType(String responseFileType) {
		this.responseFileType = responseFileType;
	}

	/**
	 * Returns whether an image path has been selected.
	 * 
	 * @return whether an image path exists or not
	 */
	public boolean getHasInstallationImage() {
		//Check to see if the imageDirectoryPath is null
		if (getImageDirectoryPath() == null || (getImageDirectoryPath().equals(""))) { //$NON-NLS-1$
			return false;
		}
		else {
			return true;
		}
	}

	public boolean getHasResponseFile() {
		return hasResponseFile;
	}

	public void setHasResponseFile(boolean hasRspFile) {
		this.hasResponseFile = hasRspFile;
	}

	/**
	 * Returns whether a program type has been selected for the main program.
	 * 
	 * @return boolean - whether the program type is not empty
	 */
	public boolean isProgramTypeSelected() {
		// getMainProgram creates an empty UserProgram if none exists, so this never fails on a
		// missing main program.
		return !getMainProgram().getProgramType().equals(""); //$NON-NLS-1$
	}

	/**
	 * Gets the absolute path to the product's installation image.
	 * 
	 * @return the imageDirectoryPath
	 */
	public String getImageDirectoryPath() {
		return imageDirectoryPath;
	}

	/**
	 * Sets the absolute path to the product's installation image.
	 * 
	 * @param imageDir the imageDirectoryPath to set
	 */
	public void setImageDirectoryPath(String imageDir) {
		imageDirectoryPath = imageDir;
	}

	/**
	 * Gets the name of the save file for the main program.
	 * @return the mainSaveFileName
	 */
	public String getMainSaveFileName() {
		return mainSaveFileName;
	}

	/**
	 * Sets the name of the save file for the main program.
	 * @param name the mainSaveFileName
	 */
	public void setMainSaveFileName(String name) {
		mainSaveFileName = name;
	}

	/**
	 * Gets the name of the save file for the entry program.
	 * @return the entrySaveFileName
	 */
	public String getEntrySaveFileName() {
		return entrySaveFileName;
	}

	/**
	 * Sets the name of the save file for the entry program.
	 * @param name the entrySaveFileName
	 */
	public void setEntrySaveFileName(String name) {
		entrySaveFileName = name;
	}

	/**
	 * Gets the name of the save file for the exit program.
	 * @return the exitSaveFileName
	 */
	public String getExitSaveFileName() {
		return exitSaveFileName;
	}

	/**
	 * Sets the name of the save file for the exit program.
	 * @param name the exitSaveFileName
	 */
	public void setExitSaveFileName(String name) {
		exitSaveFileName = name;
	}

	/**
	 * Gets the names of all of the custom application variables currently in 
	 * use for the application.
	 * 
	 * @return the customAppVariableNames
	 */
	public List<String> getCustomAppVariableNames() {
		// Names come from each variable's getName, not from the map keys. They are returned in
		// insertion order.
		List<String> shortNames = new ArrayList<String>();
		Iterator<CustomAppVariable> it = getCustomAppVariablesMap().values().iterator();
		while (it.hasNext()) {
			shortNames.add(it.next().getName());
		}
		return shortNames;
	}

	public LinkedHashMap<String, CustomAppVariable> getCustomAppVariablesMap() {
		if (customAppVariablesMap == null) {
			customAppVariablesMap = new LinkedHashMap<String, CustomAppVariable>();
		}
		return customAppVariablesMap;
	}

	public List<CustomAppVariable> getCustomAppVariables() {
		// This is a new list, but the variable objects in it are the same ones held in the map.
		return new ArrayList<CustomAppVariable>(getCustomAppVariablesMap().values());
	}

	public void setCustomAppVariablesMap(LinkedHashMap<String, CustomAppVariable> selectedVariables) {
		this.customAppVariablesMap = selectedVariables;
	}

	public void removeConfigurableVariable(String name) {
		getCustomAppVariablesMap().remove(name);
	}

	/**
	 * Gets whether or not the given variable name has already been used by another variable.
	 * This is used to block users from adding variables with the same name.
	 * @param name The name that must be unique.
	 * @return true if the name is unique, false if it is not or null.
	 */
	public boolean isVariableNameUnique(String name) {
		// The comparison is exact and case-sensitive, against getName values. A null name is never
		// unique.
		if(null != name && !getConfiguredVariableShortNames().contains(name)) {
			return true;
		}
		return false;
	}

	public List<String> getConfiguredVariableShortNames() {
		List<String> shortNames = new ArrayList<String>();
		Iterator<CustomAppVariable> it = getCustomAppVariablesMap().values().iterator();
		while (it.hasNext()) {
			shortNames.add(it.next().getName());
		}
		return shortNames;
	}

	/**
	 * Gets the qualified keys in use for the given response file.
	 * 
	 * @return the qualifiedResponseFileKeys
	 */
	public List<String> getQualifiedResponseFileKeys() {
		if (qualifiedResponseFileKeys == null) {
			qualifiedResponseFileKeys = new ArrayList<String>();
		}
		return qualifiedResponseFileKeys;
	}
	
	/**
	 * Gets the path to the response file in use.
	 * 
	 * @return the responseFilePath
	 */
	public String getResponseFilePath() {
		return responseFilePath;
	}

	/**
	 * Sets the path to the response file in use.
	 * 
	 * @param responseFilePath the responseFilePath to set
	 */
	public void setResponseFilePath(String responseFilePath) {
		this.responseFilePath = responseFilePath;
	}

	/**
	 * Gets the wrapper language selected by the user.
	 * 
	 * @return the wrapperLanguageIndex
	 */
	public int getWrapperLanguageIndex() {
		return wrapperLanguageIndex;
	}

	/**
	 * Sets the wrapper language to be used.
	 * 
	 * @param wrapperLanguageIndex the wrapperLanguageIndex to set
	 */
	public void setWrapperLanguageIndex(int wrapperLanguageIndex) {
		this.wrapperLanguageIndex = wrapperLanguageIndex;
	}

	/**
	 * Gets the name of the variable that is the install location.
	 * @return the installLocationVariableName
	 */
	public String getInstallLocationVariableName() {
		return installLocationVariableName;
	}

	/**
	 * Sets the name of the variable that is the install location.
	 * @param installLocationVariableName the installLocationVariableName to set
	 */
	public void setInstallLocationVariableName(
			String installLocationVariableName) {
		this.installLocationVariableName = installLocationVariableName;
	}

	/**
	 * Gets the fixed path of the install location.
	 * @return the installLocationFixedPath
	 */
	public String getInstallLocationFixedPath() {
		return installLocationFixedPath;
	}

	/**
	 * Sets the fixed path of the install location.
	 * @param installLocationPath the installLocationFixedPath to set
	 */
	public void setInstallLocationFixedPath(String installLocationPath) {
		this.installLocationFixedPath = installLocationPath;
	}

	public boolean getInstallFilesSelection() {
		return noInstallFilesSelected;
	}

	public void setInstallFilesSelection(boolean selection) {
		this.noInstallFilesSelected = selection;
	}

	/**
	 * Gets whether the customapplication to be built has any variables.
	 * @return The boolean flag for whether the application has variables.  
	 */
	public boolean getHasVariables() {
		//Always true; the stored value of hasVariables is not used.
		return true;
	}

	/**
	 * Allows the user to specify whether this custom application has any variables or not.
	 * @param hasVariables sets whether this custom application has variables or not.
	 */
	public void setHasVariables(boolean hasVariables) {
		this.hasVariables = hasVariables;
	}

	public String getEntryLogFileName() {
		// This name is built from the application ID, and the value stored by the setter is
		// ignored. For example, ID "abc" gives "abcEntry.log". A null ID gives "nullEntry.log".
		return getApplicationId() + "Entry.log";
	}

	public void setEntryLogFileName(String logEntry) {
		this.entryLogFileName = logEntry;
	}

	public String getMainLogFileName() {
		// Built from the application ID like the entry log name. The stored mainLogFileName is not
		// used.
		return getApplicationId() + "Main.log";
	}

	public void setMainLogFileName(String logMain) {
		this.mainLogFileName = logMain;
	}

	public String getExitLogFileName() {
		// Built from the application ID like the entry log name. The stored exitLogFileName is not
		// used.
		return getApplicationId() + "Exit.log";
	}

	public void setExitLogFileName(String logExit) {
		this.exitLogFileName = logExit;
	}

		
	/**
	 * Gets the name of the log file to be used as a result of 
	 * running the custom application installation.
	 * 
	 * @return the logFileName
	 */
	@Deprecated
	public String getLogFileName() {
		// The stored logFileName is not read. The name is always the application ID plus ".log".
		return getApplicationId() + ".log";
	}
	
	/**
	 * Sets the name of the log file to be used as a result of 
	 * running the custom application installation.
	 * 
	 * @param logFileName the logFileName to set
	 */
	@Deprecated
	public void setLogFileName(String logFileName) {
		this.logFileName = logFileName;
	}	

	public String getClientAppDescription() {
		return clientAppDescription;
	}

	public void setClientAppDescription(String clientAppDescription) {
		this.clientAppDescription = clientAppDescription;
	}

	public String getClientOnlineInformation() {
		return clientOnlineInformation;
	}

	public void setClientOnlineInformation(String clientOnlineInformation) {
		this.clientOnlineInformation = clientOnlineInformation;
	}

	public String getClientLaunchIconPath() {
		return clientLaunchIconPath;
	}

	public void setClientLaunchIconPath(String clientLaunchIconPath) {
		this.clientLaunchIconPath = clientLaunchIconPath;
	}

	public String getClientLaunchCommand() {
		return clientLaunchCommand;
	}

	public void setClientLaunchCommand(String clientLaunchCommand) {
		this.clientLaunchCommand = clientLaunchCommand;
	}

	public boolean getClientSilentInstallSupported() {
		return clientSilentInstallSupported;
	}

	public void setClientSilentInstallSupported(boolean clientSilentInstallSupported) {
		this.clientSilentInstallSupported = clientSilentInstallSupported;
	}

	public boolean getClientLaunchedAsUrl() {
		return clientLaunchedAsUrl;
	}

	public void setClientLaunchedAsUrl(boolean clientLaunchedAsUrl) {
		this.clientLaunchedAsUrl = clientLaunchedAsUrl;
	}

	public String getClientLicenseFilePath() {
		return clientLicenseFilePath;
	}

	public void setClientLicenseFilePath(String clientLicenseFilePath) {
		this.clientLicenseFilePath = clientLicenseFilePath;
	}

	public boolean getClientWinXpSupported() {
		return clientWinXpSupported;
	}

	public void setClientWinXpSupported(boolean clientWinXpSupported) {
		this.clientWinXpSupported = clientWinXpSupported;
	}

	public boolean getClientWinVistaSupported() {
		return clientWinVistaSupported;
	}

	public void setClientWinVistaSupported(boolean clientWinVistaSupported) {
		this.clientWinVistaSupported = clientWinVistaSupported;
	}

	public SubWizardInfo getSubWizardInfo(){
		// The variable cache is seeded only when the sub-wizard info is first created. Later
		// changes to the variable map are not pushed into it from here.
		if (subWizardInfo == null) {
			subWizardInfo = new SubWizardInfo();
			subWizardInfo.initCustomAppVariableCache(getCustomAppVariables());
		}
		return subWizardInfo;
	}

	public boolean isBlueBusinessPlatform() {
		return isBlueBusinessPlatform;
	}

	public void setBlueBusinessPlatform(boolean bluePlatform) {
		this.isBlueBusinessPlatform = bluePlatform;
	}

	public boolean isFoundations() {
		return isFoundations;
	}

	public void setFoundations(boolean foundations) {
		isFoundations = foundations;
	}

	public boolean isSAT(){
		// SAT means neither the Foundations flag nor the Blue Business Platform flag is set.
		if(!isFoundations() && !isBlueBusinessPlatform()){
			return true;
		}
		return false;
	}

	public boolean getHasLogFile() {
		//NOTE log file is always now included in the custom application builder.
		return true;
	}

	public void clearDynamicBusVariableMap(String mapId) {
		Map<String, String> map = getDynamicBusVariableMap().get(mapId);
		if(map != null){
			map.clear();
		}
	}

	public String addDynamicBusVariable(String mapId, String name, String busAddress) {
		Map<String, String> map = getDynamicBusVariableMap().get(mapId);
		// The inner map for mapId is created on first use.
		if(map == null){
			map = new HashMap<String, String>();
			getDynamicBusVariableMap().put(mapId, map);
		}
		// Returns the bus address previously held under this name in the same map, or null if
		// there was none.
		return map.put(name, busAddress);
	}

	public Map<String, Map<String, String>> getDynamicBusVariableMap() {
		if(dynamicBusVariableMap == null){
			dynamicBusVariableMap = new HashMap<String, Map<String, String>>();
		}
		return dynamicBusVariableMap;
	}

	public void setDynamicBusVariableMap(Map<String, Map<String, String>> map) {
		this.dynamicBusVariableMap = map;
	}

	/**
	 * Returns a <b> new </b> cumulative Map of all the output dynamic bus variables of all maps.
	 */
	public Map<String, String> getOutputDynamicBusVariables(){
		Map<String, String> output = new LinkedHashMap<String, String>();
		// If the same variable name appears in several maps, the value from the map visited last
		// wins. The outer map is a HashMap, so which map that is is not defined.
		for(String mapID : getDynamicBusVariableMap().keySet()){
			output.putAll(getDynamicBusVariableMap().get(mapID));
		}
		return output;
	}

	public String getEntryProgramPath() {
		return entryProgramPath;
	}

	public void setEntryProgramPath(String entryProgramPath) {
		this.entryProgramPath = entryProgramPath;
	}

	public String getExitProgramPath() {
		return exitProgramPath;
	}

	public void setExitProgramPath(String exitProgramPath) {
		this.exitProgramPath = exitProgramPath;
	}

	public boolean hasEntry() {
		return hasEntry;
	}

	private void setHasEntry(boolean entry) {
		this.hasEntry = entry;
	}

	public boolean hasExit() {
		return hasExit;
	}

	private void setHasExit(boolean exit) {
		this.hasExit = exit;
	}

	public String getNewEntryClass() {
		return newEntryClass;
	}

	public void setNewEntryClass(String newEntryClass) {
		this.newEntryClass = newEntryClass;
	}

	public String getNewExitClass() {
		return newExitClass;
	}

	public void setNewExitClass(String newExitClass) {
		this.newExitClass = newExitClass;
	}

	public String getNewMainClass() {
		return newMainClass;
	}

	public void setNewMainClass(String newMainClass) {
		this.newMainClass = newMainClass;
	}

	public String getNewEntryFile() {
		return newEntryFile;
	}

	public void setNewEntryFileHelper(String newEntryFile) {
		this.newEntryFile = newEntryFile;
	}

	public String getNewExitFile() {
		return newExitFile;
	}

	public void setNewExitFileHelper(String newExitFile) {
		this.newExitFile = newExitFile;
	}

	public String getNewMainFile() {
		return newMainFile;
	}

	public void setNewMainFileHelper(String newMainFile) {
		this.newMainFile = newMainFile;
	}

	//PostConfiguration choice

	public String getPostConfigurationChoice() {
		if (postConfigurationChoice == null) {
			postConfigurationChoice = "customapp_no_postconfiguration_choice";
		}
		return this.postConfigurationChoice;
	}

	/**
	 * Sets whether an Exit program should be used after the customapplication has been installed.
	 * @param choice
	 */
	public void setPostConfigurationChoice(String choice) {
		// choice must not be null. Any value other than the "no post-configuration" key turns the
		// exit program on.
		this.setHasExit(!choice.equals("customapp_no_postconfiguration_choice"));
		this.postConfigurationChoice = choice;
	}

	//PreConfiguration choice

	public String getPreConfigurationChoice() {
		if (preConfigurationChoice == null) {
			preConfigurationChoice = "customapp_no_preconfiguration_choice";
		}
		return this.preConfigurationChoice;
	}

	/**
	 * Sets whether an Entry program should be used before the customapplication  has been installed.
	 * @param choice
	 */
	public void setPreConfigurationChoice(String choice) {
		// choice must not be null. Any value other than the "no pre-configuration" key turns the
		// entry program on.
		setHasEntry(!choice.equals("customapp_no_preconfiguration_choice"));
		this.preConfigurationChoice = choice;
	}

	public UserProgram getMainProgram() {
		if (mainProgram == null) {
			mainProgram = new UserProgram();
		}
		return mainProgram;
	}

	public void setMainProgram(UserProgram program) {
		this.mainProgram = program;
	}

	public String getMainProgramInstallTime() {
		if (mainProgramInstallTime == null) {
			// The default is the string "15". It is stored, not just returned.
			mainProgramInstallTime = "15";
		}
		return mainProgramInstallTime;
	}

	public void setMainProgramInstallTime(String time) {
		mainProgramInstallTime = time;
	}

	public UserProgram getEntryProgram() {
		if (entryProgram == null) {
			entryProgram = new UserProgram();
		}
		return entryProgram;
	}

	public void setEntryProgram(UserProgram program) {
		this.entryProgram = program;
	}

	public String getEntryProgramInstallTime() {
		if (entryProgramInstallTime == null) {
			entryProgramInstallTime = "15";
		}
		return entryProgramInstallTime;
	}

	public void setEntryProgramInstallTime(String time) {
		this.entryProgramInstallTime = time;
	}

	public UserProgram getExitProgram() {
		if (exitProgram == null) {
			exitProgram = new UserProgram();
		}
		return exitProgram;
	}

	public void setExitProgram(UserProgram program) {
		this.exitProgram = program;
	}

	public String getExitProgramInstallTime() {
		if (exitProgramInstallTime == null) {
			exitProgramInstallTime = "15";
		}
		return exitProgramInstallTime;
	}

	public void setExitProgramInstallTime(String time) {
		this.exitProgramInstallTime = time;
	}

	public String getClientApplicationName() {
		return clientApplicationName;
	}

	public void setClientApplicationName(String clientApplicationName) {
		this.clientApplicationName = clientApplicationName;
	}
	
	/**
	 * Gets a map of data shared between the plugins of the wizard.
	 * This method guarantees a non-null return value.
	 * 
	 * @return a map of data using unique keys (you own the key(s) you put in)
	 */
	public Map<String, Object> getData(){
		if(data == null){
			data = new HashMap<String, Object>();
		}
		return data;
	}

	public void setData(Map<String, Object> data) {
		this.data = data;
	}
	
	public void setProjectName(String name){
		this.projectName = name;
	}
	
	public String getProjectName(){
		return this.projectName;
	}
	
	/**
	 * Returns a list of the variables in the current cav list that are
	 * network hosts, URL's, or network ports that are not bound in cross references.
	 */
	public List<CustomAppVariable> getVariablesElibibleForPostDeploymentModification(){
		List<CustomAppVariable> modifiableVariables = new ArrayList<CustomAppVariable>();
		// Reads from the sub-wizard's variable cache, not from customAppVariablesMap. Variables
		// added to the map after the cache was seeded are not seen here.
		Collection<CustomAppVariable> currentVariables = getSubWizardInfo().getCustomAppVariableCache().values();
		for(CustomAppVariable variable : currentVariables){
			String type = (String) variable.getData().get("abstract_variable_type");
			String preset = (String) variable.getData().get("abstract_variable_preset");

			// A variable needs both a type and a preset to qualify. This applies even to URL
			// variables, which otherwise qualify whatever their preset is.
			if(type != null && preset != null){
				if((type.equals(VariablesModel.VariableType.STRING.toString()) && preset.equals("network_host")) ||
						type.equals(VariablesModel.VariableType.URL.toString())) {
					modifiableVariables.add(variable);
				}
				else if(type.equals(VariablesModel.VariableType.PORT.toString()) && preset.equals("network_port")) {

					//check if these ports are used in cross references. if they are they should not be displayed.
					boolean isBound = false;
					// The bound-port list is fetched again for each port variable. A port is
					// matched to a bound port by variable name only.
					List<CustomAppBBPPort> boundPorts = getPortProvider().getCompleteBoundVariablePortList();
					for(CustomAppBBPPort port : boundPorts){
						if(port.getVariable().getName().equals(variable.getName())){
							isBound = true;
							break;
						}
					}
					
					if(!isBound){
						//put it on the list
						modifiableVariables.add(variable);
					}
					
				}
			}

		}
		return modifiableVariables;
	}

	/**
	 * Returns true if <b>ANY</b> network variable has been selected to be modifiable after deployment.
	 * Does not consider variables bound via cross reference.
	 */
	public boolean isVariableSelectedForModificationAfterDeployment() {
		boolean selected = false;
		List<CustomAppVariable> variableList = getVariablesElibibleForPostDeploymentModification();
		for(CustomAppVariable variable : variableList){
			
			// Missing or non-Boolean values count as not selected. One true value makes the result
			// true.
			Object value = variable.getData().get("bbpModifiableAfterDeployment");
			if(value != null && value instanceof Boolean){
				selected |= (Boolean) value;
			}
			
		}
		return selected;
	}
	
	public CustomAppBBPPortProvider getPortProvider() {
		if(portProvider == null){
			// The provider is created once, holds a reference to this configuration, and is reused
			// afterwards.
			portProvider = new CustomAppBBPPortProvider(this);
		}
		return portProvider;
	}
	
	public String getModifiableVariablePathType() {
		if(modifiableVariablePathType == null){
			// Null is normalized to the empty string and stored. The other modifiable-variable
			// getters do the same.
			modifiableVariablePathType = "";
		}
		return modifiableVariablePathType;
	}

	public void setModifiableVariablePathType(String modifiableVariablePathType) {
		this.modifiableVariablePathType = modifiableVariablePathType;
	}
	
	
	public String getModifiableVariableComponent() {
		if(modifiableVariableComponent == null){
			modifiableVariableComponent = "";
		}
		return modifiableVariableComponent;
	}

	public void setModifiableVariableComponent(String modifiableVariableComponent) {
		this.modifiableVariableComponent= modifiableVariableComponent;
	}
	
	
	public String getModifiableVariableScriptPath() {
		if(modifiableVariableScriptPath == null){
			modifiableVariableScriptPath = "";
		}
		return modifiableVariableScriptPath;
	}
	
	public void setModifiableVariableScriptPath(String modifiableVariableScriptPath) {
		this.modifiableVariableScriptPath = modifiableVariableScriptPath;
	}
	
	public String getModifiableVariableArguments() {
		if(modifiableVariableArguments == null){
			modifiableVariableArguments = "";
		}
		return modifiableVariableArguments;
	}
	
	public void setModifiableVariableArguments(String modifiableVariableArguments) {
		this.modifiableVariableArguments = modifiableVariableArguments;
	}
	
	public boolean isModifiableVariableScriptEnabled() {
		return modifiableVariableScriptEnabled;
	}
	
	public void setModifiableVariableScriptEnabled(boolean modifiableVariableScriptEnabled) {
		this.modifiableVariableScriptEnabled = modifiableVariableScriptEnabled;
	}
}
