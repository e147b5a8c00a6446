package com.ibm.jsdt.factory.base;

import com.ibm.jsdt.common.InvocationOptionData;
import com.ibm.jsdt.common.InvocationOptionsHandler;

import java.util.HashMap;
import java.util.Vector;

/**
 * Builder-specific options that can be specified at the command line.
 */
public class BuilderInvocationOptionsHandler extends InvocationOptionsHandler {

//Copyrights:
	private static final String copyright = 
		"(C) Copyright Acme Widgets 2001, 2003. ";

//End Copyrights.

	// invocation option constants
	public static final String disableValidation = "disableValidation";
	public static final String xml = "xml";
	public static final String junit = "junit";
    public static final String pause = "pause";

    // This is the collection specifically for the Builder handler subclass
    private static HashMap myMap = null;

    // This is a list of Builder-specific options with descriptions that have also been I18N'ed
    private static Vector myOpts = null;

    /**
     * Constructor
     * @param Object The Factory or Builder.
     */
    public BuilderInvocationOptionsHandler(Object obj) {
        super(obj);
    }     

    /**
     * Returns a HashMap of application-specific option name keys and InvocationOptionData values
     * @return HashMap The collection to be used for this particular handler subclass
     */
    protected HashMap getInvocationOptionsHandlerMethodMap() {
    	if (myMap == null) {
            // start with the superclass options
            myMap = new HashMap(super.getInvocationOptionsHandlerMethodMap()); 
            // add the superclass prompt and additional options as well
            myMap.putAll(getPromptOptionDataMap());
            myMap.putAll(getAdditionalOptionDataMap());
            // adds to the collection:  disableValidation | xml | junit | task | logFileName | pause
            // Here we lowercase the keys and not the total string, since the rest of this stuff needs to be case sensitive
    		myMap.put(disableValidation.toLowerCase(), new InvocationOptionData(disableValidation));
    		myMap.put(xml.toLowerCase(), new InvocationOptionData("setXmlFilename", 1, 
    		            true, getResourceString("XML file prompt", "xml"))); // gives a new filename prompt
    		myMap.put(junit.toLowerCase(), new InvocationOptionData("enableJUnitTest"));
            // The following makes sure that the superclass InvocationOptionsHandler doesn't handle a task option incorrectly
            myMap.put("task".toLowerCase(), new InvocationOptionData("", 1, false, false));
            // The following entry sets up the appropriate action for the logfilename option
            myMap.put("logFileName".toLowerCase(), 
            		new InvocationOptionData("setBuilderLogFileName", 1, false));
            myMap.put(pause.toLowerCase(), new InvocationOptionData("setPause", 0, false));
        }
        return myMap;        
    }

    /**
     * Returns the collection of all option descriptions for the InvocationOptionsHandler that are dealing with I18N
     * @return Vector The resource-bundled collection of option descriptions to be displayed with the batch file usage message
     */
    protected Vector getOptionsDescriptions() {
        if (myOpts == null) {
            myOpts = super.getOptionsDescriptions(); // from the superclass
            // Add on the special for this handler class
            myOpts.add(getResourceString("prompt option", "prompt"));
        }
		return myOpts;
	}
}
