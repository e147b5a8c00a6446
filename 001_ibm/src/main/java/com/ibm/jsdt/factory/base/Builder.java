package com.ibm.jsdt.factory.base;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.schemas.SchemaResolver;
import com.ibm.jsdt.task.BuilderTask;

import java.io.File;
import java.io.FileNotFoundException;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.SAXException;

/**
* The Builder class implements the overall build process.
* This builder is used by both solutions and applications.
* Solution and application specific behavior is implemented
* by subclasses.
*/

public abstract class Builder {

//Copyrights:
    private static final String copyright =
            "(C) Copyright Acme Widgets 2001, 2005. ";
//End Copyrights.

    // contains the solution or application xml filename specified on the
    // build command
    public String uri = null;

    // if true, tell the SAXParser to validate the XML during parsing
    private boolean validationEnabled = true;

    // if true, tell the SAXParser to be namespace aware
    private boolean setNameSpaces = true;

    // if true, tell the SAXParser to do schemaChecking
    // these settings only have an effect if validation is enabled
    private boolean setSchemaSupport = true;

    // if true, tell the SAXParser to do full schema checking
    private boolean setSchemaFullSupport = false;

    protected Factory factory;

    // current Build Task information
    private BuilderTask myBuilderTask;

    public Builder(BuilderTask bt) {
        setMyBuilderTask(bt);
    }

    /**
     * Constructor used when no BuilderTask is available.
     */
    public Builder() {}

/////////////////////////////////// PUBLIC METHODS /////////////////////////////////
    /**
     * Parses the specified solution or application XML file.
     */
    public void parseURI()
    {
        TraceLogger.getInstance().trace();

        String[] dummy = {""};
        BuildController bC = new com.ibm.jsdt.factory.base.BuildController(dummy);

        setFactoryBaseXMLName(uri, getFactory());
		
        // Now we create the SAX parser and the error handler to use with the parser
        SAXErrorHandler errorHandler = new SAXErrorHandler();
        
        SAXParser parser = new SAXParser();
        // Tell the parser to use the content handler that does the XML translation
        parser.setContentHandler(newContentHandler(bC, getFactory()));
        // Tell the Parser to call the schema resolver when it encounters an external entity
        parser.setEntityResolver(new SchemaResolver());
        // Register our error handler with the parser
        parser.setErrorHandler(errorHandler);
        // Here is where we set up the features, like schema validation, namespaces, and stuff.
        try {             
            parser.setFeature(VALIDATION_FEATURE + "validation", validationEnabled);
            parser.setFeature(VALIDATION_FEATURE + "namespaces", setNameSpaces);
            parser.setFeature(APACHE_VALIDATION_FEATURE + "schema", setSchemaSupport);
            parser.setFeature(APACHE_VALIDATION_FEATURE + "schema-full-checking", setSchemaFullSupport);                    
        } catch (Exception e) {
            // This complains if any of the setFeature calls fails with an exception.
            JSDTMessage jsdtm = MessageManager.getPopulatedJMO("logMessage16", "Builder", 0); 
            jsdtm.setDetails(e);        
            MessageDisplayer.displayMessage(jsdtm);
        }

        MessageDisplayer.displayMessage(
            MessageManager.getPopulatedJMO("logMessage17", "Builder", 0));

        try {                     
            parser.parse(new File(uri).toURL().toExternalForm());
        } 
        catch(org.xml.sax.SAXException e)
        {
            Exception embedded = e.getException();
            if (embedded != null) {
                JSDTMessage embeddedJsdtm = MessageManager.getPopulatedJMO("logMessage3", "Builder", 0);
                embeddedJsdtm.setDetails(e);
                MessageDisplayer.displayMessage(embeddedJsdtm);
                embeddedJsdtm = MessageManager.getPopulatedJMO("logMessage2", "Builder", 1);
                embeddedJsdtm.setDetails(embedded);
                embeddedJsdtm.setExitFlag(true);
                MessageDisplayer.displayMessage(embeddedJsdtm);
            }

            JSDTMessage jsdtm = MessageManager.getPopulatedJMO("logMessage3", "Builder", 1);
            jsdtm.setDetails(e);
            jsdtm.setExitFlag(true);
            MessageDisplayer.displayMessage(jsdtm);
        }
        catch (FileNotFoundException e) {
            JSDTMessage jsdtm = MessageManager.getPopulatedJMO(
                MessageAbstraction.RB_NAMES[0], 
                "logMessage49",  // arg[0] == uri == the file that wasn't found
                "Builder", 1,
                new String[] {uri}
                ); 
            jsdtm.setDetails(e);
            jsdtm.setExitFlag(true);
            MessageDisplayer.displayMessage(jsdtm); // exits  
        }
        catch (Exception e) {

            // All other exceptions cause the build to fail, exiting the program as necessary.
            JSDTMessage jsdtm = MessageManager.getPopulatedJMO("logMessage2", "Builder", 1);
            jsdtm.setDetails(e);
            jsdtm.setExitFlag(true);
            MessageDisplayer.displayMessage(jsdtm);
        }

        if (getFactory() != null) {
			// Write out the cumulated properties
			getFactory().writePropertiesToBundles();        

			// Generate the target files
			getFactory().generate();
		}
    }  
    
    /**
     * Methods to be implemented by subclasses since the ContentHandler
     * used is dependent on the type of object being parsed
     */
    public abstract ContentHandler newContentHandler(BuildController bC, Factory factory);
    
	public abstract Factory getFactory();

    /**
     * This sets the BuilderTask for the build we're doing.  NULL indicates a pre-BuilderTask build, and is sort of deprecated
     * @param buildTask BuilderTask
     */
    protected void setMyBuilderTask (BuilderTask buildTask) {
        myBuilderTask = buildTask;
    }

    /**
     * Returns the current build task, used to get various property values from the Ant task
     * @return BuilderTask The current build task, or null if there is none
     */
    protected BuilderTask getMyBuilderTask() {
        return myBuilderTask;
    }



/////////////////////////////////// PRIVATE METHODS /////////////////////////////////
    private static final String VALIDATION_FEATURE = 
        "http://xml.org/sax/features/";
    private static final String APACHE_VALIDATION_FEATURE =
        "http://apache.org/xml/features/validation/";
    /**
     * Gets the solution or application base name from the xml filename
     * and stores it in the Factory for use by other classes.
     * 
     * We'll give all bundle filenames the same base filename as the 
     * input/output XML filenames (foo.prop => foo.xml, foo_en.xml, etc.).
     * So we get the base xml name here and hang on to it for later.
     * @param String The solution or application filename specified on the
     *    command line, including its extension.
     */
    private void setFactoryBaseXMLName(String xmlFileName, Factory returnJavaClass)
    {
    	TraceLogger.getInstance().trace(new Object[] { xmlFileName, returnJavaClass });

        String fileNameTrimmed = xmlFileName;	        
		JSDTMessage jsdtm2 = null;
        String message = null;
        String prefix;
        // Save off a copy of the xml file name, and determine the special trim chars, etc.
        if (getMyBuilderTask() != null && getMyBuilderTask().getTaskType().equals("solutionBuilder")) {
            message = "logMessage168";
            prefix = ".sxml";
        } else if (getMyBuilderTask() != null && getMyBuilderTask().getTaskType().equals("applicationBuilder")) {
            message = "logMessage169";
            prefix = ".axml";
        } else {
            // this is the old-style XML filename
            message = "logMessage100";
            prefix = ".xml";
        }

        int prefixIndex;
        // If the passed filename contains the extension, strip that out.
        if ((prefixIndex = fileNameTrimmed.lastIndexOf(prefix)) != -1) {
			fileNameTrimmed = fileNameTrimmed.substring(0, prefixIndex);
        } else {
            // Otherwise, report an error and exit.
			jsdtm2 = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], message, 
                                                    "Builder", 1, new String[] { fileNameTrimmed });
            jsdtm2.setExitFlag(true);
            MessageDisplayer.displayMessage(jsdtm2);
        }

        // baseXMLName will either be the same as it was before, or the same name without the file extension.
        returnJavaClass.setBaseXMLName(fileNameTrimmed); }

/////////////////////////////////// OPTION METHODS ///////////////////////////////
    /**
     * Tells the XML parser to not validate the file.
     * @param String[] Unused.
     */
    public void disableValidation (String[] args) {
        validationEnabled = false;
    } 

    /**
     * Stores the solution or application xml file name to be processed by Factory
     * @param String[] We expect only one value in the array, the filename with its extension on the end
     */
    public void setXmlFilename(String[] args) {
        uri = args[0];
		getFactory().setXmlFilename(uri); // tells the Factory base class where this is
    }

	/**
	 * Sets the filename of the log file.
	 * @param String[] The filename of the log file.
	 **/ 
	public void setBuilderLogFileName(String[] args) {
        if (getMyBuilderTask() == null) {
			JSDTMessageLogger.setLogFileName(args[0]);       
			JSDTMessageLogger.setLogFilePermanent();
        } else {
            getMyBuilderTask().setLogFileName(args);
        }
	}

    public void setPause(String[] args) {
        
    }

    /**
     * The -junit option; like -pause, it is accepted and changes nothing in the build.
     * @param String[] Unused.
     */
    public void enableJUnitTest(String[] args) {
    }

    
}
