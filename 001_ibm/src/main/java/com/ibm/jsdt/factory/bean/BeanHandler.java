package com.ibm.jsdt.factory.bean;

import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Handles the attributes and elements of the application element of the XML file
 * by mapping them to the methods of this class that should be invoked.
 */

public class BeanHandler extends BeanFactoryHandler {
    
    private static final String copyright = "(C) Copyright Example Vendor 2001, 2005. "; //$NON-NLS-1$
    
	   /** The responseFileTemplate. */
    private String responseFileTemplate = null;

	/**
	 * Constructor for BeanHandler.
	 * @param buildController
	 */
	public BeanHandler(BuildController buildController, Factory factory) {
		super(buildController, factory);
	}

	/*------------------------------Sax Method Map----------------------*/
	
	/**
	 * Get the Attributes method map. 
	 */
	public Map getAttributesMethodMap(){
	    HashMap attributesMethodMap = new HashMap();
		// Keys are attribute names of the application element. Values name the method of this
		// class that the attribute's value is passed to, so renaming one of these methods means
		// changing its entry here. A new map is built on every call.
		attributesMethodMap.put("id", "setId"); //$NON-NLS-1$ //$NON-NLS-2$
		attributesMethodMap.put("builderVersion", "checkBuilderVersion"); //$NON-NLS-1$ //$NON-NLS-2$
		attributesMethodMap.put("debug", "setDebugFlag"); //$NON-NLS-1$ //$NON-NLS-2$
		attributesMethodMap.put("deployPriority", "setInstallPriority"); //$NON-NLS-1$ //$NON-NLS-2$
		attributesMethodMap.put("responseFileTemplate", "setResponseFileTemplate"); //$NON-NLS-1$ //$NON-NLS-2$
		attributesMethodMap.put("deploymentPackageName", "setDeploymentPackageName"); //$NON-NLS-1$ //$NON-NLS-2$
		
		return attributesMethodMap;
	}
    
    /**
     * Get the Element data method map. 
     */
    public Map getElementDataMethodMap(){
        HashMap elementDataMethodMap = new HashMap();
        elementDataMethodMap.put("externalJar", "handleExternalJar"); //$NON-NLS-1$ //$NON-NLS-2$
        return elementDataMethodMap;
    }
	
	/**
	 * Method to invoke when an element has reached its ending tag.
	 * 
	 * @return Map.  Just a Map containing one Item, pointing to a Method in the class that takes the end tag.
	 */
	public Map getElementEndMethodMap() {
		Map elementEndMethodMap  = new HashMap();
		// This runs when the application element's end tag is reached, after everything inside it
		// has been parsed. By then the java commands and external JARs gathered from that content
		// are complete.
		elementEndMethodMap.put("application", "writeJavaCommands"); //$NON-NLS-1$ //$NON-NLS-2$
		return elementEndMethodMap;
	}	
	
	/**
	 * Set the bean id and the jar name property.
	 */	
	public void setId(String id) {
    	getFactory().setBeanId(id);
        // The same id also becomes the jar_name property.
        setProperty("jar_name",id);        
	}
	
	/**
	 * Simply log a notification that this attribute is deprecated.
	 */
	public void checkBuilderVersion(String builderVersion) {
        // The attribute's value is ignored. Only the deprecation is logged.
        Factory.logDeprecatedAttribute("builderVersion"); //$NON-NLS-1$		
	}
	
	/**
	 * Set the priority (string) to integer, then invoke method in bean factory to do work.
	 */	
	public void setInstallPriority(String deployPriority){
	    // parseInt throws NumberFormatException for an empty, null or non-numeric value. No
	    // default priority is applied.
	    getFactory().setInstallPriority(Integer.parseInt(deployPriority));
	}

	/**
	 * Set the key/value pairs of all java commands as properties, prepending the
	 * external JARs to the value at index 5.
	 */	
	public void writeJavaCommands(String endTag){  	
        TraceLogger.getInstance().trace(new Object[] {endTag});
		
		String[] javaCoordinates;
		String workingKey;
		String workingValue;
		
		Vector javaCommandVector = getFactory().getJavaCommands();
		Vector externalJarVector = getFactory().getExternalJars();
		
		for(int e=0; e<javaCommandVector.size(); e++){
			javaCoordinates = (String[])javaCommandVector.elementAt(e);
			
			for(int d=0; d<javaCoordinates.length; d++){
				workingKey = javaCoordinates[d];
				// The loop's d++ and this ++d move d on by two, so each pass reads one key/value
				// pair. javaCoordinates must have an even length, or this line throws
				// ArrayIndexOutOfBoundsException.
				workingValue = javaCoordinates[++d];
				
				// After ++d, d == 5 picks the value of the third pair. For {k0,v0,k1,v1,k2,v2},
				// only v2 gets the JARs.
				if(d==5){
					// Prepend all the external JARs to this value
					File jarToBeAppended;
					for(int i=0; i<externalJarVector.size(); i++){
						jarToBeAppended = (File) externalJarVector.elementAt(i);
						String actualJarToAppend = BeanFactory.formatExternalJarName(jarToBeAppended.toString(), getFactory().getBeanId());
						// Each JAR goes in front of the value built so far, so the last JAR in the
						// vector ends up first. For JARs a.jar and b.jar and value x, the result
						// is b + sep + a + sep + x, with names as returned by
						// formatExternalJarName. With no external JARs, the value is unchanged.
						workingValue = actualJarToAppend + getFactory().getPathSeparator() + workingValue;
					}
				}
				setProperty(workingKey,workingValue);
			}
		}
	}
	
	
	/**
	 * Handle a response file template if one has been specified
	 * 
	 * @param templatePath The path to the response file template that we should use
	 */
	public void handleResponseFileTemplate(String templatePath){
	    TraceLogger.getInstance().trace(new Object[] {templatePath});
		
        // Poll the file to make sure it actually exists
        File testForExistence = new File(templatePath);
        
        // Only existence is tested, so a directory path also passes.
        if(testForExistence.exists()){
			setResponseFileTemplate(templatePath);
			MessageDisplayer.displayMessage(MessageManager.getPopulatedJMO("logMessage17", "BeanHandler", 0)); //$NON-NLS-1$ //$NON-NLS-2$
        } else {
            JSDTMessage displayMe = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "logMessage10", "BeanHandler", 1,  //$NON-NLS-1$ //$NON-NLS-2$
                    new String[] {templatePath});
            // Exit the program
            displayMe.setExitFlag(true);
            MessageDisplayer.displayMessage(displayMe);
        }
	}
	
	/**
	 * Set the name of the response file template we want
	 * 
	 * @param responseFileTemplate The name and full path to a response file template to be used
	 * in the context of our installation
	 */
	public void setResponseFileTemplate(String responseFileTemplate){
        // The deprecation is logged on every call, including when handleResponseFileTemplate calls
        // this after finding the file.
        Factory.logDeprecatedAttribute("responseFileTemplate"); //$NON-NLS-1$
        getFactory().setResponseFileTemplate(responseFileTemplate);
	}
	
    /**
     * @param deploymentPackageName The name to use for the deployment package if this is a deployment package build
     */
    public void setDeploymentPackageName(String deploymentPackageName){
        TraceLogger.getInstance().trace(new Object[] {deploymentPackageName});
        
        // An invalid name is neither stored on the factory nor written as the
        // deploymentPackageJarName property. The message is flagged to exit instead.
        if(getFactory().isStringValidForFilename(deploymentPackageName)){
            getFactory().setDeploymentPackageName(deploymentPackageName);
            setProperty("deploymentPackageJarName", deploymentPackageName);    //$NON-NLS-1$
        } else {
            JSDTMessage invalidDeploymentPackageName = 
                MessageManager.getPopulatedJMO(ResourceStringManager.mainManagerNLS(), 
                                   "invalid deployment package name", //$NON-NLS-1$
                                   "BeanHandler", //$NON-NLS-1$
                                   1, new String[]{deploymentPackageName});
            invalidDeploymentPackageName.setExitFlag(true);
            MessageDisplayer.displayMessage(invalidDeploymentPackageName);
        }
    }
    
    /**
     * Add an external JAR file to the Bean JAR.
     * 
     * @param externalJar The path to an external JAR to be added to the Bean JAR
     */
    public void handleExternalJar(String externalJar){
        TraceLogger.getInstance().trace(new Object[] {externalJar});

        File zipToAdd = new File(externalJar);
        
        // It must be a .jar file and it must exist
        if(!externalJar.endsWith(".jar")){ //$NON-NLS-1$
            // The suffix test is case-sensitive, so "lib.JAR" is rejected. It runs before the
            // existence check, so a missing path without the .jar suffix reports logMessage42, not
            // logMessage41.
            JSDTMessage nonJar = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "logMessage42", //$NON-NLS-1$
                "BeanHandler", 1, new String[]{externalJar}); //$NON-NLS-1$
            nonJar.setExitFlag(true);
            MessageDisplayer.displayMessage(nonJar);
        } else if(!zipToAdd.exists()){
            JSDTMessage missingJAR = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "logMessage41", //$NON-NLS-1$
                "BeanHandler", 1, new String[]{externalJar}); //$NON-NLS-1$
            missingJAR.setExitFlag(true);
            MessageDisplayer.displayMessage(missingJAR);
        } else {
            // Only JARs that pass both checks are recorded. writeJavaCommands later prepends them
            // to the value at index 5.
            getFactory().addExternalJar(zipToAdd);
        }
    }
}
