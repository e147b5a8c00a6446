package com.ibm.jsdt.eclipse.core.external;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;

/**
 * This class is the specific definition to run the ApplicationBuilder 
 */
public class ApplicationBuilderCommand extends BuilderCommand {
    private final static String copyright = "(C) Copyright Example Vendor 2003, 2009.";
        
    public static String BUILDER = "applicationbuilder";
    
    /**
     * Constructor 
     * 
     * @param installDir Install directory
     * @param xml Name of the XML to be built
     * 
     */ 
    public ApplicationBuilderCommand(final String installDir, final String xml, final String homeProjectDir, final String djtJarDir, final String djtJreDir) {
        super(installDir, xml, homeProjectDir, false, djtJarDir, djtJreDir);
    }
    
    
    /*
     * @see com.ibm.jsdt.eclipse.core.external.ExternalCommand#setWrapperPath()
     */
    public void setWrapperPath() {
        int src = getWorkingDir().lastIndexOf("src");
        
        wrapperPath = getWorkingDir().substring(0, src).concat("bin").concat(getWorkingDir().substring(src + 3));
    }

    
    /*
     * @see com.ibm.jsdt.eclipse.core.external.ExternalCommand#setLogFile()
     */
    public void setLogFile() {
        logFile = getWrapperPath() + SEPARATOR + "log" + SEPARATOR + "applicationBuilder.log";
    }
    

    /**
     * Deletes the logs directory in the src directory and moves the generated
     * .properties and manifest files to the bin directory. 
     *    
     * @throws IOException
     * 
     * @see com.ibm.jsdt.eclipse.core.external.ExternalCommand#postProcess()  
     */
    public void postProcess() throws IOException {
        // Delete logs directory.  All logs from AppBuilder are in bin dir.
    	delete(getWorkingDir() + File.separator + "logs");
    	
        File nlsdir = new File(getWorkingDir() + NLS_REL_PATH);
        File[] propertiesFiles = nlsdir.listFiles(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                return name.endsWith(".properties");
            }
        });
        if (propertiesFiles != null) {
            for (int i = 0; i < propertiesFiles.length; i++) {
            	copyToBin(propertiesFiles[i].getAbsolutePath());
            	delete(propertiesFiles[i].getAbsolutePath());
            }        
            delete(nlsdir.getAbsolutePath());
        }
        for (int i=0; i < 3; i++) {
            nlsdir = nlsdir.getParentFile();
            delete(nlsdir.getAbsolutePath());
        }
        String[] files=new File(getWorkingDir()).list();
        // Look in subfolders for manifest files.
        for (int i=0; i < files.length; i++){
            File temp=new File(getWorkingDir() + SEPARATOR + files[i]);
            //if temp is a file, then .listFiles() will return null. 
            if (temp.listFiles() != null) {
                // Find applications' manifest files, move them to bin.
                File[] manifests = temp.listFiles(new FilenameFilter(){
                    public boolean accept(File dir, String name) {
                        return name.endsWith(".MF");
                    }
                });
                // Only delete the folder if it holds a manifest file, to be safe.
                if (manifests != null && manifests.length > 0) {
                	for (int j=0; j < manifests.length; j++) {
                		copyToBin(manifests[j].getAbsolutePath());
                		delete(manifests[j].getAbsolutePath());
                	}
                	// Check to see if src/appDir is empty, if so delete it
        			if (temp.listFiles() == null || temp.listFiles().length == 0) { //check to prevent null exceptions
        				delete(temp.getAbsolutePath());
        			}
                }
            }
        }
    }

    private void copyToBin(String srcFile) throws IOException{ 
    	// map the path below the last "src" onto the project's bin directory
    	int srcIndex = srcFile.lastIndexOf("src");
        String destPathname = getProjectBinPath().concat(File.separator).concat(srcFile.substring(srcIndex + 3));
        try {
        	copy(srcFile, destPathname);
        }
        catch(IOException ioe){
        	ioe.printStackTrace();
           	throw ioe;
        }
    }

	/*
	 * @see com.ibm.jsdt.eclipse.core.external.BuilderCommand#getBuilder()
	 */
	public String getBuilder() {
		return "applicationbuilder";
	}

}
