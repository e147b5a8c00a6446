package com.ibm.jsdt.eclipse.core.external;

import java.io.File;

/**
 * This class holds common features for the command line used to build an application/solution 
 */
public abstract class BuilderCommand extends ExternalCommand {
    private final static String copyright = "(C) Copyright Example Vendor 2003, 2009.";
    
    public static final String XML = "-xml";
    public static final String SOFTWARE_IMAGE_ROOT = "-softwareimageroot";
    public static final String BINARY_WRAPPER_PATH = "-binarywrapperpath";
    public static final String NLS_REL_PATH = SEPARATOR + "com" + SEPARATOR + "ibm" + SEPARATOR + "cbf" + SEPARATOR + "Nls" + SEPARATOR;
    public static final String SUITES_REL_PATH = SEPARATOR + "com" + SEPARATOR + "ibm" + SEPARATOR + "suites" + SEPARATOR;

    
    protected String xmlFileName;
    protected String wrapperPath;
    protected String imageRoot; 
    protected String userRoot;
    protected boolean shouldStamp = false;

    /**
     * Constructor
     * 
     * @param installDir Install directory
     * @param xml Name of the XML to be built 
     * 
     */
    public BuilderCommand (final String installDir, final String xml, final String homeProjectLocation, final boolean stamp) {
        this(installDir,xml,homeProjectLocation,stamp, null , null);
    }
    

    /**
     * Constructor
     * 
     * @param installDir Install directory
     * @param xml Name of the XML to be built 
     * 
     */
    public BuilderCommand (final String installDir, final String xml, final String homeProjectLocation, final boolean stamp, final String djtJarDir, final String djtJreDir) {
    	super( installDir, homeProjectLocation, djtJarDir, djtJreDir );
		setXmlFileName(xml);
        setWorkingDir();   // this must happen after setXmlFileName().
        setWrapperPath();  // this must happen after setWorkingDir().
        setLogFile();      // this must happen after setWrapperPath().
        setShouldStamp(stamp); // this must happen before buildCommand().
        setProjectBinPath();
        buildCommand();
    }

    
    /**
     * Call SuperClass method and add BuilderCommand related to arguments. 
     * 
     *  @see com.ibm.jsdt.eclipse.core.external.ExternalCommand#buildCommand()
     */  
    protected void buildCommand() {
        super.buildCommand();
        cmd.add(XML);
        cmd.add(getXmlFileName());
        cmd.add(BINARY_WRAPPER_PATH);
        cmd.add(getWrapperPath());
    }
    
    
    /*
     * @see com.ibm.jsdt.eclipse.core.external.ExternalCommand#getTask()
     */
    public String getTask() {
        return getBuilder();
    }

    
    /**
     * Returns the name of the XML file
     * 
     * @return The name of the XML file
     */
    public String getXmlFileName() {
        return xmlFileName;
    }


    /**
     * Set the current working directory to the directory of the XML file.
     *  Only used for BuilderCommands:  AppBuilder and SolutionBuilder. 
     */    
    public void setWorkingDir() {
        workingDir = (new File(getXmlFileName())).
                getParent();
    }


    /**
     * Sets XML File Name
     * 
     * @param xmlFileName XML file name
     * 
     */
    public void setXmlFileName(String xmlFileName) {
        this.xmlFileName = xmlFileName;
    }

    
    /**
     * Returns the name of the wrapper path
     * 
     * @return The name of the wrapper path
     */
    public String getWrapperPath() {
        return wrapperPath;
    }

    abstract public String getBuilder();
    
    /**
     * Set wrapper path.
     */ 
    abstract public void setWrapperPath(); 

    
    public void setProjectBinPath() {
    	int src = getWorkingDir().lastIndexOf("src"); // last occurrence
        projectBinPath = getWorkingDir().substring(0, src).concat("bin");
    }

    
    /**
     * Set whether this is supposed to stamp the binary.
     */ 
    protected void setShouldStamp (boolean stamp) {
    	shouldStamp = stamp;
    }
    

	/** 
	 * Return whether this binary should be stamped.
	 * @return True if binary should be stamped, false if not 
	 */
	protected boolean shouldStamp () {
		return shouldStamp;
	}
	
} // end BuilderCommand
