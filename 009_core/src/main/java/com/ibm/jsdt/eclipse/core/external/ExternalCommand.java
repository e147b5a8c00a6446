package com.ibm.jsdt.eclipse.core.external;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.eclipse.core.JSDTcorePlugin;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionModel;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.main.MainManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;

/**
 * Base class for commands that run the DJT builders in an external Java process.
 */
public abstract class ExternalCommand {
    private final static String copyright = "(C) Copyright Example Vendor 2003, 2009.";

    public static final String TASK = "-task";
    public static final String MAIN_MANAGER = MainManager.class.getName();
    public static final String CLASSPATH = "-classpath";
    public static final String LOG_FILE_NAME = "-logfilename";
    public static final String CURRENT_DIR = "./";
    public static String SEPARATOR = File.separator;     
    public static final String JAR = SEPARATOR + "DJT_ibmnsit.jar";
    public static final String JAVA = SEPARATOR + "DJTJRE" + SEPARATOR + "bin" + SEPARATOR + "javaw";
    public static final String CLASSPATH_SEPARATOR = File.pathSeparator;

    protected Vector cmd = new Vector();
    protected Process p = null;
    protected String logFile;
    protected String installDir;
    protected String homeProjectDir;
    protected String projectBinPath;
    protected String workingDir;
       
    // Location of the DJT jars
    private String djtJarDir;
    // Location of the DJT JRE
    private String djtJreDir;

    /**
     * Constructor
     * 
     * @param installDir Install Directory
     * 
     */
    public ExternalCommand (final String installDir, final String homeProjectLocation) {
        this( installDir, homeProjectLocation, null, null );
    }

    /**
     * Constructor
     * 
     * @param installDir Install Directory
     * 
     */
    public ExternalCommand (final String installDir, final String homeProjectLocation, final String djtJarDir, final String djtJreDir) {
    	setHomeProjectDir(homeProjectLocation);
        setInstallDir(installDir);
        
        // use non-null value provided or default to installDir
        setDjtJarDir( (djtJarDir == null) ? installDir : djtJarDir );
        setDjtJreDir( (djtJreDir == null) ? installDir : djtJreDir );
    }


    /**
     * abstract method setLogFile. This method has to be implemented by ApplicationBuilder and 
     * SolutionBuilder since the logFile locations may vary.
     */ 
    public abstract void setLogFile();


    /** 
     * Abstract method getTask(). This method has to be implemented by each subclass. 
     * 
     * @return String Task (Basically the class to execute)
     * 
     */
    abstract protected String getTask();


    /** 
     * Abstract method postProcess. This method has to be implemented by ApplicationBuilder and 
     * SolutionBuilder.
     * @throws IOException
     */
    abstract public void postProcess() throws IOException;

    
    /**
     * This method builds the command line 
     */
    protected void buildCommand() {
        cmd.add(getDjtJreDir() + JAVA);
        cmd.add(CLASSPATH);                   
        String classpath = CURRENT_DIR + CLASSPATH_SEPARATOR + getDjtJarDir() + JAR;
        if ( ! getDjtJarDir().equals(getInstallDir()) ){
        	classpath += CLASSPATH_SEPARATOR + getInstallDir();
        }
        
        // add the wrapper project's "bin" folder and related paths to the classpath
        if(this instanceof BuilderCommand){
        	
        	// get eclipse wrapper project file for this builder command
        	IFile wrapper = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(((BuilderCommand)this).getXmlFileName()));
        	
        	// if the wrapper for this project is null, then we are doing a command line build
        	if(wrapper == null){
        		// add the wrapper's bin directory to the classpath
        		classpath += CLASSPATH_SEPARATOR + ((BuilderCommand)this).getProjectBinPath();
            }else if(this instanceof SolutionBuilderCommand){
            	
            	// get the model for the solution wrapper
				AbstractModel model = ModelRegistry.getPopulatedModel(wrapper);
            	
            	try{
                	// add the wrapper's bin directory to the classpath
                	classpath += CLASSPATH_SEPARATOR + wrapper.getProject().getFolder("bin").getLocation().toFile().getCanonicalPath();

                	// add each link file's classpath
    	    		Vector appFiles = ((SolutionModel)model).getApplicationXMLFiles(wrapper.getProject());
	                Iterator it = appFiles.iterator();
                	while(it.hasNext()){
                		classpath = classpath + CLASSPATH_SEPARATOR + getApplicationClassPath((IFile) it.next());
                	}
                }catch(Exception e){/*don't add the bin to the classpath*/}
            }else if(this instanceof ApplicationBuilderCommand){
                classpath += CLASSPATH_SEPARATOR + getApplicationClassPath(wrapper);
            }
        }

        // add to command
        cmd.add(classpath);
            
        cmd.add(MAIN_MANAGER);
        cmd.add(TASK);
        cmd.add(getTask());
        cmd.add(LOG_FILE_NAME);
        cmd.add(getLogFile());
    }
    
    /**
     * Returns a string representing the classpath of the link file.
     * 
     * @param appWrapper IFile representing the link XML.
     * 
     * @return A string representing the classpath
     */
    private String getApplicationClassPath(IFile appWrapper){
        String classpath = "";
        
    	try{
                // add the wrapper's bin directory to the classpath
    		classpath += appWrapper.getProject().getFolder("bin").getLocation().toFile().getCanonicalPath();
            }catch(Exception e){/*don't add the bin to the classpath*/}
    	
        File parent = appWrapper.getParent().getLocation().toFile();;
        
        // get the model for the application wrapper
		AbstractModel model = ModelRegistry.getPopulatedModel(appWrapper);

		// add each external jar to the classpath
        Iterator externalJars = model.getChild("externalJars").getChildren().iterator();
        while(externalJars.hasNext()){
            String externalJar = ((AbstractModel) externalJars.next()).getValue().toString();
            File externalJarFile = new File(externalJar);
            
            if(!Factory.isPathNameAbsolute(externalJarFile)){
                externalJarFile = new File(parent,externalJar);
            }
            
            try {
                classpath += CLASSPATH_SEPARATOR + externalJarFile.getCanonicalPath();
            }catch (IOException e) {/* don't add this external jar to the classpath */}
        }
        
        return classpath;
    }    

    /**
     * Returns the install directory
     * 
     * @return install directory
     */
    public String getInstallDir() {
        return installDir;
    }

    
    /**
     * Sets the install directory
     * 
     * @param installDir
     */
    public void setInstallDir(String installDir) {
        this.installDir = installDir.trim();
    }

    
    public void overrideProjectBinPath(String projectBinDir) {
        projectBinPath = projectBinDir;
    }    
        
    
	public void setProjectBinPath() {
        if (getHomeProjectDir() != null) {
        	projectBinPath = getHomeProjectDir().concat(SEPARATOR + "bin");
        }
	}
    
    /**
	 * @return Returns the homeProjectDir.
	 */
	public String getHomeProjectDir() {
		return homeProjectDir;
	}


	/**
	 * @param homeProjectDir The homeProjectDir to set.
	 */
	public void setHomeProjectDir(String homeProjectDir) {
		this.homeProjectDir = homeProjectDir;
	}

    
	/**
     * Get the working directory path 
     * @return workingDir Working directory
     */
    public String getWorkingDir() {
        return workingDir;
    }
    

    /**
     * On Linux, returns the environment variables with JAVA_HIGH_ZIPFDS set to 0.
     * @return The adjusted environment, or null to inherit the current environment
     *         (not Linux, or JAVA_HIGH_ZIPFDS not set). 
     */
    public static String[] getFixedEnvironment() {
        String[] executionEnvironmentArray = null;
        if( BeanUtils.isLinux() || BeanUtils.isPowerLinux() ) {
            boolean overridden = false;
            Vector<String> executionEnvironment = new Vector<String>();
            Iterator iterator = System.getenv().entrySet().iterator();
            while( iterator.hasNext() ) {
                Map.Entry<String, String> entry = (Map.Entry)iterator.next();
                String value = entry.getValue();
                if( entry.getKey().equalsIgnoreCase( "JAVA_HIGH_ZIPFDS" ) ) {
                    overridden = true;
                    value = "0";
                }
                executionEnvironment.add( entry.getKey() + "=" + value );
            }
            if( overridden ) {
                executionEnvironmentArray = executionEnvironment.toArray( new String[0] );
            }
        }
        return executionEnvironmentArray;
    }
    
    /**
     * This method returns the process which holds the task
     * 
     * @return p Process 
     */
    public Process getProcess() {
        try {
            File workingdir = new File( getWorkingDir() );
            p = Runtime.getRuntime().exec(
		(String[])cmd.toArray(new String[0]), 
		getFixedEnvironment(),
		workingdir );

        } catch(Exception e) {
    		MainPlugin.getDefault().logException(e,
    			JSDTcorePlugin.getDefault().getPluginId());
        }
        return p;
    }
    
    /**
     * Creates a copy of file pointed to by source string and creates one at destination's location. 
     * @param source The source file's filename 
     * @param destination The destinaton file's filename
     * @throws IOException
     */
    protected void copy(String source, String destination) throws IOException{
        File sourceFile = new File(source);
        File destFile = new File(destination);
        if (!destFile.getParentFile().exists()) {destFile.getParentFile().mkdirs();}
        FileInputStream from  = null;  // input stream 
        FileOutputStream to  = null;  // output stream 
        byte[] buffer;
        int bytes_read;
        from = new FileInputStream(sourceFile);
        try {
            to = new FileOutputStream(destFile);  // destination path and filename
            buffer  = new byte[4096];  //  to hold file contents 
            while((bytes_read = from.read(buffer)) != -1)  // read a buffer full
                to.write(buffer, 0, bytes_read);  // write
        } finally {
            try {
                from.close();  // close the input stream 
            } finally {
                if (to != null) to.close();  // close the output stream
            }
        }
        
    }

    
    /**
     * Deletes a file or an empty directory
     * 
     * @param endsWith The name of the file to be deleted
     */
    protected void delete (String endsWith) {
        File destroyFile = new File(endsWith);
        if (destroyFile.exists()) {
            if ((destroyFile.isDirectory()) && (destroyFile.listFiles().length == 0)) {
                destroyFile.delete();
            } 
            else if (!destroyFile.isDirectory()){
                destroyFile.delete();
            }
        }

    }
    
    /**
     * Recursively deletes a file folder and all of its contents
     * 
     * @param path The file folder to be deleted
     */
    protected void deleteDirectoryAndContents (File path) {
    	if (path.exists()) {
    		if (path.isDirectory()) {
    			File[] jarFiles = path.listFiles();
    			for (int i = 0; i < jarFiles.length; i++) {
    				deleteDirectoryAndContents(jarFiles[i]);    				
    			}
    		}
    		path.delete();
    	}
    }
   
    /**
     * Creates the logFile and needed directories. 
     * 
     * @throws IOException
     */
    public void preProcess() throws IOException, CoreException {
    	File file = new File(getLogFile());
        if(!file.getParentFile().exists()) file.getParentFile().mkdirs();
        file.createNewFile();
        FileOutputStream log = new FileOutputStream(getLogFile(), true);
        PrintStream ps = new PrintStream(log);
        // write a separator line
        ps.println("************************************************************");
        ps.println("");
        log.close();
        ps.close();
    }


	public String getLogFile() {
		return logFile;
	}


	public String getProjectBinPath() {
		return projectBinPath;
	}

	/**
	 * @return Returns the djtJarDir.
	 */
	public String getDjtJarDir () {
		return this.djtJarDir;
	}

	/**
	 * @param djtJarDir The djtJarDir to set
	 */
	public void setDjtJarDir (String djtJarDir) {
		this.djtJarDir = djtJarDir;
	}

	/**
	 * @return Returns djtJreDir.
	 */
	public String getDjtJreDir () {
		return this.djtJreDir;
	}

    /**
     * @param djtJreDir The djtJreDir to set
	 */
	public void setDjtJreDir ( String djtJreDir ) {
		this.djtJreDir = djtJreDir ;
	}
    
} // end ExternalCommand
