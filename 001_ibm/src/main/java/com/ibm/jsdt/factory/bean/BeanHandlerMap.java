package com.ibm.jsdt.factory.bean;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.factory.base.HandlerMap;
import com.ibm.jsdt.factory.conditional.ConditionHandler;
import com.ibm.jsdt.factory.conditional.DefaultDataOverrideHandler;
import com.ibm.jsdt.factory.commandline.ArgumentHandler;
import com.ibm.jsdt.factory.commandline.EntryCommandLineHandler;
import com.ibm.jsdt.factory.commandline.ExitCommandLineHandler;
import com.ibm.jsdt.factory.commandline.LogMessageHandler;
import com.ibm.jsdt.factory.commandline.MainCommandLineHandler;
import com.ibm.jsdt.factory.commandline.ResponseFileElementHandler;
import com.ibm.jsdt.factory.commandline.VersionCommandLineHandler;
import com.ibm.jsdt.factory.fileset.FileSetsHandler;
import com.ibm.jsdt.factory.fileset.ManifestHandler;
import com.ibm.jsdt.factory.validator.InputCriteriaHandler;
import com.ibm.jsdt.factory.validator.InvalidInputHandler;
import com.ibm.jsdt.factory.validator.ValidInputHandler;
import com.ibm.jsdt.factory.variable.ButtonLinkageHandler;
import com.ibm.jsdt.factory.variable.CidLinkageHandler;
import com.ibm.jsdt.factory.variable.ISMPLinkageHandler;
import com.ibm.jsdt.factory.variable.PropertiesLinkageHandler;
import com.ibm.jsdt.factory.variable.ValidatorHandler;
import com.ibm.jsdt.factory.variable.WinIniLinkageHandler;
import com.ibm.jsdt.factory.variable.XMLLinkageHandler;

import java.util.Map;

/**
 * A handler map to maintain/retrieve all our handlers.
 */
public class BeanHandlerMap extends HandlerMap {
    
    private static final String copyright = "(C) Copyright Example Vendor 2001, 2005. "; //$NON-NLS-1$    
    
	/**
	 * Constructor for BeanHandlerMap.
	 */
	public BeanHandlerMap(BuildController controller, Factory factory) {
		super(controller, factory);
	}
	
	/**
	 * Retrieve the "mappings" between element names and handler classes, adding the bean-specific ones
	 * to those of the base class.
	 * 
	 * @return Map.  Map containing the pairings we have.
	 */
	public Map getClassMap() {
		// The map is built once and kept in classMap. Later calls return that same instance,
		// including any changes callers have made to it.
		if (classMap == null){
			// Bean entries are added on top of the base class's map. Any element name that already
			// exists there is overridden by the handler given below.
			classMap = super.getClassMap();
			
			/*------------------------General Elements-----------------------*/
			
			classMap.put("application", BeanHandler.class); //$NON-NLS-1$
			
			// Each key is an XML element name, and each value is the handler class for that
			// element.
			classMap.put("applicationInformation", ProductDescriptionHandler.class); //$NON-NLS-1$
			
			/*------------------------ File Set----------------------*/
			classMap.put("fileSets", FileSetsHandler.class); //$NON-NLS-1$
			
			classMap.put("fileList", ManifestHandler.class); //$NON-NLS-1$
			
			/*------------------------ Java Commands----------------------*/
			// for preDeploymentChecker
			classMap.put("preDeploymentChecker", VersionCommandLineHandler.class); //$NON-NLS-1$
			// for entryProgram
			classMap.put("entryProgram", EntryCommandLineHandler.class); //$NON-NLS-1$
			// for mainProgram
			classMap.put("mainProgram", MainCommandLineHandler.class); //$NON-NLS-1$
			
			classMap.put("exitProgram", ExitCommandLineHandler.class); //$NON-NLS-1$
		
			// Several element names share one handler class. logFile, argument,
			// setting and argumentKey all map to ArgumentHandler, and value, prefix, suffix,
			// substring, characters and range map to InputCriteriaHandler. A change to one of
			// those classes affects every element mapped to it.
			classMap.put("logMessage", LogMessageHandler.class); //$NON-NLS-1$
			
			/*------------------------javaArguments----------------------*/
			
			
			// a response file of the program (in its responseFiles element)
			classMap.put("responseFile", ResponseFileElementHandler.class); //$NON-NLS-1$
			
			// for a filehandler logFile
			classMap.put("logFile", ArgumentHandler.class); //$NON-NLS-1$
			
			// for input arguments
			classMap.put("argument", ArgumentHandler.class); //$NON-NLS-1$
			
			// for setting parameters
			classMap.put("setting", ArgumentHandler.class); //$NON-NLS-1$
			
			/*------------------------cid------------------------*/
			
			// file association for cid's
			classMap.put("cidFileAssociation", CidLinkageHandler.class); //$NON-NLS-1$
			
			// validators
			classMap.put("validator", ValidatorHandler.class); //$NON-NLS-1$
			
			/*------------------------property------------------------*/
			
			// file association for properties's property
			classMap.put("propertiesAssociation", PropertiesLinkageHandler.class); //$NON-NLS-1$
			
			// for button linkages
			classMap.put("buttonAssociation", ButtonLinkageHandler.class); //$NON-NLS-1$
			
			// associate with winIni
			classMap.put("issFileAssociation", WinIniLinkageHandler.class); //$NON-NLS-1$
			
			// associate with ISMP
			classMap.put("ismpFileAssociation", ISMPLinkageHandler.class); //$NON-NLS-1$

			/*------------------------validator------------------------*/
			
			// valid
			classMap.put("valid", ValidInputHandler.class); //$NON-NLS-1$
			// invalid
			classMap.put("invalid", InvalidInputHandler.class); //$NON-NLS-1$
			// inputCriteria handles strings
			classMap.put("value", InputCriteriaHandler.class); //$NON-NLS-1$
			// inputCriteria handles strings
			classMap.put("prefix", InputCriteriaHandler.class); //$NON-NLS-1$
			// inputCriteria handles strings
			classMap.put("suffix", InputCriteriaHandler.class); //$NON-NLS-1$
			// inputCriteria handles strings
			classMap.put("substring", InputCriteriaHandler.class); //$NON-NLS-1$
			// inputCriteria handles strings
			classMap.put("characters", InputCriteriaHandler.class); //$NON-NLS-1$
			// inputCriteria handles ranges of numbers
			classMap.put("range", InputCriteriaHandler.class); //$NON-NLS-1$
			
			// for argument keys
			classMap.put("argumentKey", ArgumentHandler.class); //$NON-NLS-1$

			// XML file associations
			classMap.put("xmlFileAssociation", XMLLinkageHandler.class); //$NON-NLS-1$

			// applications that must be installed first, and user ids the application needs
			classMap.put("prerequisite", PrerequisiteHandler.class); //$NON-NLS-1$
			classMap.put("requiredUserId", RequiredUserIdHandler.class); //$NON-NLS-1$

			// default data that replaces the variable's default data when its condition is true
			classMap.put("defaultDataOverride", DefaultDataOverrideHandler.class); //$NON-NLS-1$
			classMap.put("condition", ConditionHandler.class); //$NON-NLS-1$
		} 
		
		return classMap;
	}
	
	
}
