package com.ibm.jsdt.eclipse.core.external;

import com.ibm.jsdt.eclipse.main.MainPlugin;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;

/**
 * This class is the specific definition to run the SolutionBuilder 
 */
public class SolutionBuilderCommand extends BuilderCommand {
    private final static String copyright = "(C) Copyright Example Vendor 2003, 2009.";   
    public static String BUILDER = "solutionbuilder";
    public static String TREE_REL_PATH = SEPARATOR + "com" + SEPARATOR + "ibm" + SEPARATOR + "jsdt" + SEPARATOR + "webserver" + SEPARATOR + "tree" + SEPARATOR;
    
    public static final String STAMP_OPTION = "-a7y9w3";

    private Vector applicationIDs = null;

    /**
     * Constructor 
     * 
     * @param installDir Install directory
     * @param xml The XML to be built
     * @param stamp Whether the binary should be stamped
     * @param djtJarDir Location of the DJT jars
     * @param djtJreDir Location of the DJT JRE
     * 
     */

    public SolutionBuilderCommand(
        String installDir,
        String xml,
        boolean stamp,
        String djtJarDir, 
        String djtJreDir ) {
        super(installDir,xml,null,stamp, djtJarDir, djtJreDir);

    }


    /* 
     * @see com.ibm.jsdt.eclipse.core.external.ExternalCommand#setWrapperPath()
     */
    public void setWrapperPath() {
        int src = getWorkingDir().lastIndexOf(SEPARATOR + "src");
        wrapperPath = getWorkingDir().substring(0, src).concat(SEPARATOR + "bin");
    }
    

    /*
     * @see com.ibm.jsdt.eclipse.core.external.ExternalCommand#setLogFile()
     */
    public void setLogFile() {
        logFile = getWrapperPath() +  SEPARATOR + "log" + SEPARATOR + "solutionBuilder.log";
    }
    
    
    /**
     * Before building the solution, copies the applications' ser files into the
     * solution wrapper's src directory.
     * 
     * @throws IOException
     * @throws CoreException
     * 
     */
    public void preProcess() throws IOException, CoreException {
        super.preProcess();
    	// if application IDs are set, copy all applications' serFiles to solution wrapper directory
        Vector serFileResources = new Vector();
    	if(getApplicationIDs() != null){

            // get access to solution wrapper
        	IFile solutionXML = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(getXmlFileName()));
            IProject solutionProject = solutionXML.getProject();
        	
            // iterate through all the application serFiles, and add them to vector of resources to be copied into solution's src dir
        	for(int i = 0; i < getApplicationIDs().size(); i++){
        		String appID = (String) getApplicationIDs().elementAt(i);
        		MainPlugin plugin = MainPlugin.getDefault();
        		IFile appFile =  plugin.findAppWrapper(appID, solutionProject);
        		if (appFile != null) {
                    IFolder appSerFolder = appFile.getProject().getFolder("bin/" + appID);
                    boolean foundFolder = false;
                    if (appSerFolder.isAccessible()) {
                    	foundFolder = true;
                    	} else {
                        	appSerFolder = appFile.getProject().getFolder("bin/" + appFile.getProject().getName());
                        	foundFolder = appSerFolder.isAccessible();	
                        }
                	if (foundFolder) {
            			IResource[] members = appSerFolder.members();
            			for (int j=0; j<members.length; j++){
            				if (members[j].getType()==IResource.FILE && members[j].getName().equals(appID + "_application" + ".ser")) {
            					serFileResources.add(members[j]);
            				}
            			}
                    }
        		}
        	}

        	String destinationPath = getWorkingDir();
        	if (!serFileResources.isEmpty()) {
        		Iterator iter = serFileResources.iterator();
        		while (iter.hasNext()) {
                    	IResource serFileRes = (IResource) iter.next();
                    	copy(serFileRes.getRawLocation().toOSString(),destinationPath + SEPARATOR + serFileRes.getName());
        		}
        	}
        }
    }

    
    /*
     * @see com.ibm.jsdt.eclipse.core.external.ExternalCommand#postProcess()
     */
    public void postProcess() {
    	// if application IDs are set, delete the serFiles we copied to solution wrapper directory in preProcess
    	if(getApplicationIDs() != null){
    		File [] serFiles = new File(getWorkingDir()).listFiles(new FilenameFilter() {
    			public boolean accept(File dir, String name) {
    				return name.endsWith(".ser");
    			}
    		});
    		if (serFiles!=null){
    			for(int i = 0; i < serFiles.length; i++){
    				delete(serFiles[i].getAbsolutePath());
    			}
    		}
    	}    	
        // Delete logs directory.
    	delete(getWorkingDir() + File.separator + "logs");
        // Delete externalSupportJars directory
    	deleteDirectoryAndContents(new File(getWorkingDir() + File.separator + "externalSupportJars"));
        // Delete bin/logs.
        delete(getProjectBinPath() + File.separator + "logs");
        // Delete nls, tree, and suites directories along with their .properties files
        File nlsdir = new File(getWorkingDir() + NLS_REL_PATH);
        File[] propertiesFiles = nlsdir.listFiles(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                return name.endsWith(".properties");
            }
        });
        if (propertiesFiles != null) {
            for (int i = 0; i < propertiesFiles.length; i++) {
                delete(propertiesFiles[i].getAbsolutePath());
            }        
            delete(nlsdir.getAbsolutePath());
        }
        File suitesdir = new File(getWorkingDir() + SUITES_REL_PATH);
        propertiesFiles = suitesdir.listFiles(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                return name.endsWith(".properties");
            }
        });
        if (propertiesFiles != null) {
            for (int i = 0; i < propertiesFiles.length; i++) {
                delete(propertiesFiles[i].getAbsolutePath());
            }        
            delete(suitesdir.getAbsolutePath());
        }
        File tree = new File(getWorkingDir() + TREE_REL_PATH);
        for (int i=0; i < 3; i++) {
            delete(tree.getAbsolutePath());
            tree = tree.getParentFile();
        }
        for (int i=0; i < 3; i++) {
            nlsdir = nlsdir.getParentFile();
            delete(nlsdir.getAbsolutePath());
        }
    }  


    /*
     * @see com.ibm.jsdt.eclipse.core.external.BuilderCommand#buildCommand()
     */
    protected void buildCommand() {
    	super.buildCommand();
	    // Only when requested, do we want to make the binary stamped.
		if ( shouldStamp ) {
			cmd.add( STAMP_OPTION );
		}
    }

    public void setApplicationIDs(Vector ids) {
    	applicationIDs = ids;
    }
    
    public Vector getApplicationIDs() {
    	return applicationIDs;
    }

	public String getBuilder() {
		return "solutionbuilder";
	}


}
