package com.ibm.jsdt.common;

import com.ibm.jsdt.deployer.Deployable;
import com.ibm.jsdt.deployer.DeployerManager;
import com.ibm.jsdt.main.ConnectionManager;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.productdef.InstallFileSet;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.splitpane.SerializedGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class manages the search for the media used to deploy software.
 */
public class BuildInformationManager {
     public static final String copyright =
          "(C) Copyright IBM Corporation 2003, 2005.";   
    /**
     * The DeployerManager used to get a list of deployables currently on the pitch.
     */
    private DeployerManager deployerManager;

    /**
     * The optional user defined media repository used for searching.
     */
    private String productImagePath = "";

    /**
     * Holds the TaskStatusUpdateListeners of this manager.
     */
    private ArrayList taskStatusUpdateListeners;
    
    /**
     * This method looks for a jar of this software in the product image path. <br>
     * 
     * Following is a list of the possible <code>integer</code> codes which are returned via the  
     * <code>BuildInformationModel</code> object and their explanations: <br>
     * <b><code>BuildInformationModel.MEDIA_NOT_FOUND</code></b> <br>
     * This code indicates that the product model was not found or no usable jar
     * was found on the users <code>productImagePath</code>. <br>
     * <b><code>BuildInformationModel.LOCAL_JAR</code></b> <br>
     * A jar was found and the host is the local machine. <br>
     * <b><code>BuildInformationModel.JAR</code></b> <br>
     * A jar was found and the host is a remote machine. <br>
     * @param productModel the product whose build status we are checking     
     * @param hostname the host to check for build
     * @param locale The <code>Locale</code> of the desired media.
     * @return an <code>BuildInformationModel</code> containing media information.
     */
    private BuildInformationModel lookForMediaInSearchPath(ProductModel productModel, String hostname, Locale locale) {
        
        // A null model is never returned; the fallback at the end assigns a MEDIA_NOT_FOUND model
        // when nothing else did.
        TraceLogger.getInstance().trace(new Object[]{productModel, hostname, locale});
        
        BuildInformationModel infoModel = null;
        // -1 means that no entry of the search path matched.
        int productJarIndex = -1;
        int productImageIndex = -1;
        if (productModel == null) {
            infoModel = new BuildInformationModel(BuildInformationModel.MEDIA_NOT_FOUND);
            // A missing product is reported as MEDIA_NOT_FOUND and logged with a
            // NullPointerException for its stack trace. Nothing is thrown to the caller.
            JSDTMessageLogger.logMessage("", new NullPointerException());
        }
        else  {
            //get product image path
            ArrayList productImagePaths = getProductImagePathAsList();
            //get index of jar in search path
            productJarIndex = getProductJarIndexInSearchPath(productModel, productImagePaths, locale);
            //get index of image in search path
            productImageIndex = getProductImageIndexInSearchPath(productModel, productImagePaths, locale);
            
            //if found jar
            if (productJarIndex != -1) {
                //set values of model
                String jarPath = (String) productImagePaths.get(productJarIndex);
                // A jar takes precedence over an image, even when the image sits earlier in the
                // search path.
                infoModel = handleProductJarFound(hostname, jarPath, productModel, locale);
            }
            //if found image
            else if (productJarIndex == -1 && productImageIndex != -1) {
                String imgPath = (String) productImagePaths.get(productImageIndex);
                // handleProductImageFound always answers MEDIA_NOT_FOUND, so an image alone never
                // yields a usable result.
                infoModel = handleProductImageFound(hostname, imgPath, productModel, locale);
            }
            
            
            //if nothing was found or no model was created,
            //mark the product's path as "not found"
            if ( (productImageIndex == -1 && productJarIndex == -1) || infoModel == null) {
                // This fallback guarantees a non-null model for every non-null product.
                infoModel = handleProductImageNotFound(hostname, productModel, locale);
            }
        }

        return infoModel;
    }
    
    /**
     * This method creates a BuildInformationModel object containing the package directory
     * if the host is local, or a JAR model without a path if the host is remote.
     * @param hostname The host to create the info for.
     * @param packageDir The directory containing the package.
     * @return BuildInformationModel 
     */
    private BuildInformationModel createBuildInformationModel(String hostname, String packageDir) {
        TraceLogger.getInstance().trace(new Object[]{hostname, packageDir});
        BuildInformationModel returnMe = null;
        // Only a local host gets the package directory as its media path. A remote host gets JAR
        // with an empty media path.
        boolean isRemote = !getConnectionManager().isLocalMachine(hostname);
        if (!isRemote) {
            returnMe = new BuildInformationModel(BuildInformationModel.LOCAL_JAR, packageDir);
        }
        else {
            returnMe = new BuildInformationModel(BuildInformationModel.JAR);
        }
        return returnMe;
    }
    
    /**
     * Creates a BuildInformationModel for a jar found on the search path, copying the
     * jar to the build images directory if the software is used more than once.
     * @param jarPath Where the jar was found.
     * @param hostname The host to check for a jar.
     * @param productModel The model of the jar.
     * @param locale The locale.
     */
    private BuildInformationModel handleProductJarFound(String hostname, String jarPath, ProductModel productModel, Locale locale) {
        TraceLogger.getInstance().trace(new Object[]{hostname, jarPath, productModel, locale});
        
        // Normalized so it can compare equal to getBuildImagesPath(), which also ends in a slash.
        // Without this, "/x/images" and "/x/images/" would count as different directories and the
        // copy would run.
        jarPath = BeanUtils.ensureTrailingSlash(jarPath);

        //if the same jar is used more than 1 time, copy it, else leave it alone 
        if( isSoftwareUsedMoreThanOnce(productModel, locale) && !jarPath.equals(getBuildImagesPath())) {
            //put in buildImages directory
            BeanUtils.copyFile(productModel.getDeploymentPackageName(locale, jarPath),
                       this.getBuildImagesPath());
        }
        
        // Even after a copy, the model points at the directory where the jar was found, not at the
        // build images directory.
        return createBuildInformationModel(hostname, jarPath);
    }
    
    /**
     * Handles an image found on the search path. Images are not used, so media is reported as not found.
     * @param imagePath Where the image was found.
     * @param hostname The host to check for a media.
     * @param productModel The model to validate the image.
     * @param locale The locale.
     */
    private BuildInformationModel handleProductImageFound(String hostname, String imagePath, ProductModel productModel, Locale locale) {
        TraceLogger.getInstance().trace(new Object[]{hostname, imagePath, productModel, locale});
        return new BuildInformationModel(BuildInformationModel.MEDIA_NOT_FOUND);
    }
    
    /**
     * Handles the case where no jar or image was found on the search path.
     * @param hostname The host to check for a media.
     * @param productModel The model to validate the image.
     * @param locale The locale.
     */
    private BuildInformationModel handleProductImageNotFound(String hostname, ProductModel productModel, Locale locale) {
        TraceLogger.getInstance().trace(new Object[]{hostname, productModel, locale});
        return new BuildInformationModel(BuildInformationModel.MEDIA_NOT_FOUND);
    }
    
   
    /**
     * @return If the build image path is valid
     */
    private boolean isBuildImagePathValid() {
        // Valid means the directory exists and this process can write to it.
        File buildPathFile = new File(getBuildImagesPath());
        return (buildPathFile.exists() && buildPathFile.canWrite());
    }
    
    /**
     * Finds the index of the jar in the search path.
     * @param productModel
     * @param productImagePaths The search path as a list of strings.
     * @param locale
     * @return index
     */
    private int getProductJarIndexInSearchPath(ProductModel productModel, ArrayList productImagePaths, Locale locale) {        
        TraceLogger.getInstance().trace(new Object[]{productModel, productImagePaths, locale});
        File buildDir;
        boolean found = false;
        int index = -1;
        
        int counter = 0;
        
        
        while (counter < productImagePaths.size() && !found) {
            buildDir = new File((String) productImagePaths.get(counter));
            // This mutates the product model. After the loop, its build location is the matching
            // directory, or the last entry tried if none matched. An empty list leaves it
            // unchanged and returns -1.
            productModel.setBuildLocation(buildDir);     
            if (productModel.isBuilt(locale)) {
                found = true;
                index = counter;
            }
            counter++;
        }
        return index;
    }
    /**
     * Finds the index of the image in the search path.
     * @param productModel
     * @param productImagePaths The search path as a list of strings.
     * @param locale
     * @return index
     */
    private int getProductImageIndexInSearchPath(ProductModel productModel, ArrayList productImagePaths, Locale locale) {
        TraceLogger.getInstance().trace(new Object[]{productModel, productImagePaths, locale});
        File imageDir;
        boolean found = false;
        int index = -1;

        int counter = 0;

        while (counter < productImagePaths.size() && !found) {
            imageDir = new File ((String)productImagePaths.get(counter));
            // The first directory holding all required file sets wins; the loop stops there.
            found = doesDirectoryContainProductMedia(productModel, imageDir, locale);
            if (found) {               
                index = counter;
            }            
            counter++;        
        }
        
        return index;
    }
    
    /**
     * @param productModel
     * @param locale the <code>Locale</code> of this software.
     * @return true if this software occurs 2 or more times in the groups of the deployables on the pitch
     * whose locale is <code>locale</code>.
     */
    private boolean isSoftwareUsedMoreThanOnce(ProductModel productModel, Locale locale) {
        TraceLogger.getInstance().trace(new Object[]{productModel, locale});
        boolean isUsedOnce = false;
        
        Vector deployables = getDeployerManager().getDeployables();
        
        SerializedGroup serializedGroup;
        Iterator softwareIterator;
        Locale currentLocale;
        ProductModel currentProductModel;
        int counter = 0;
        Deployable deployable;

        // Every occurrence counts, including repeats within one group and on several deployables,
        // but only in groups whose locale equals locale. Example: the product in two groups of
        // that locale gives 2, so the jar is copied.
        for (int i = 0; i < deployables.size(); i++) {
            deployable = (Deployable) deployables.get(i);
            serializedGroup = deployable.getGroup();
            // Deployables without a group are skipped.
            if (serializedGroup != null) {
                softwareIterator = serializedGroup.getSoftware().iterator();
                currentLocale = serializedGroup.getLocale();
                //count every match in this group's software
                while (softwareIterator.hasNext()) {
                    currentProductModel = (ProductModel) softwareIterator.next();
                    if (currentProductModel.equals(productModel) && currentLocale.equals(locale)) {
                        counter++;
                    }
                }
            }
        }

        // True only for two or more occurrences. A single use leaves the jar where it was found.
        isUsedOnce = counter >= 2;
        
        return isUsedOnce;
    }
    

    
    /**
     * This method looks up the product model described by <code>bim</code> and searches
     * the product image path for its media. <br>
     * 
     * Following is a list of the possible <code>integer</code> return codes and their explanations: <br>
     * <b><code>MEDIA_NOT_FOUND</code></b> <br>
     * This code indicates that the product model was not found or no usable jar
     * was found on the users <code>productImagePath</code>. <br>
     * <b><code>LOCAL_JAR</code></b> / <b><code>JAR</code></b> <br>
     * A jar was found for a local or a remote host. <br>
     * @param bim The build information model to process. Typically this is passed in with the hostname and products name to get the current information.
     * @return an <code>BuildInformationModel</code> containing media information.
     */
    public synchronized BuildInformationModel getBuildInformation(BuildInformationModel bim) {
        // Synchronized because a lookup moves the build location of a product model taken from the
        // pitch and may copy files. Concurrent lookups would interleave those steps.
        TraceLogger.getInstance().trace(new Object[]{bim});
        BuildInformationModel infoModel = new BuildInformationModel(BuildInformationModel.MEDIA_NOT_FOUND);
        // Only name, OS name, locale and host are read from bim, and bim is not changed. A product
        // not on the pitch resolves to null and yields MEDIA_NOT_FOUND.
        ProductModel productModel = getProductModel(bim.getProductName(), bim.getOsName(), bim.getLocale());
        infoModel = lookForMediaInSearchPath(productModel, bim.getHostname(), bim.getLocale());
        return infoModel;
    }


    /**
     * Checks if the <code>directory</code> contains the source of all file sets of the parameter
     * <code>productModel</code> that are <b>not</b> user programs.
     * @param productModel
     * @param directory The directory to check.
     * @param locale the locale used to validate the file sets
     * @return true if the <code>directory</code> contains the media for this software.
     */
    private boolean doesDirectoryContainProductMedia(ProductModel productModel, File directory, Locale locale) {
        TraceLogger.getInstance().trace(new Object[]{productModel, directory, locale});
        //are there any fileset that we need that aren't there
        boolean areAllFilesThere = true;
        // File sets are listed for English but validated against locale.
        Iterator fileSetIter = productModel.getFileSets(Locale.ENGLISH).iterator();
        InstallFileSet currFileSet;
        while (fileSetIter.hasNext()) {            
            currFileSet = (InstallFileSet) fileSetIter.next();            
            //user program filesets are not checked
            if (currFileSet.isUserProgram()) {
                continue;
            }
            // The non-short-circuit & still runs validateSource for every file set after one has
            // failed.
            areAllFilesThere = areAllFilesThere & currFileSet.validateSource(directory, locale, true);
        }
        return areAllFilesThere;
    }
    


    
    
    /**
     * @param productName The software's name to compare to the pitch. This string is compared with
     * the software's bean id and with the name of its description. The first match found is returned.     
     * @param osName The name key of the software's os.
     * @param locale the <code>Locale</code> of this software.
     * @return an <code>ProductModel</code> that exists on the pitch with the same name, os and locale, or null.
     */
    private ProductModel getProductModel(String productName, String osName, Locale locale) {
        TraceLogger.getInstance().trace(new Object[]{productName, osName, locale});

        ProductModel productModel = null;
        ProductModel currentProductModel;
        SerializedGroup serializedGroup;
        Vector deployables = getDeployerManager().getDeployables();
        Iterator softwareIterator;
        Locale currentLocale;
        boolean found = false;
        Iterator deployableIter = deployables.iterator();
        Deployable deployable;

        //does there exist a deployable on the pitch with the software named productName with same locale
        while (deployableIter.hasNext() && !found) {
            deployable = (Deployable) deployableIter.next();
            serializedGroup = deployable.getGroup();
            if (serializedGroup != null) {
                softwareIterator = serializedGroup.getSoftware().iterator();
                currentLocale = serializedGroup.getLocale();
                //loop through soft set for this groups soft matches
                while (softwareIterator.hasNext() && !found) {
                    currentProductModel = (ProductModel) softwareIterator.next();
                    if ( (currentProductModel.getBeanId().equals(productName) 
                            || currentProductModel.getDescription().getName().equals(productName) )
                            && currentProductModel.getDescription().getOs().getNameKey().equals(osName)
                            && currentLocale.equals(locale)) {
                        found = true;
                        productModel = currentProductModel;
                    }
                }
            }
            
        }
        return productModel;
    }

    
    
    /**
     * @return The <code>DeployerManager</code> used by this class.
     */
    private DeployerManager getDeployerManager() {
        // Fetched once from the MainManager singleton and kept for the life of this instance.
        if (deployerManager == null) {
            deployerManager = getMainManager().getDeployerManager();
        }
        return deployerManager;        
    }
    
    /**
     * @return The MainManager
     */
    private MainManager getMainManager() {
        return MainManager.getMainManager();
    }
    
    private ConnectionManager getConnectionManager() {
        return getMainManager().getConnectionManager();
    }

    /**
     * @return The value of the user defined search paths followed by the default search paths.
     */
    public String getProductImagePath() {
        String seperator = BeanUtils.SLASH;
        String pathSeperator = System.getProperty("path.separator");

        // Example on a system using ":" as separator, with user paths "/a":
        // "/a:<user.dir>/com/ibm/jsdt/webserver/tree/:<build images>:<user programs>:<suites>:".
        // Every entry ends in a separator, and getProductImagePathAsList drops the empty tokens
        // this creates.
        StringBuffer productImagePath = new StringBuffer(this.productImagePath);

        // No separator is added for an empty user path, so the default entry comes first.
        if (productImagePath.length() > 0) {
            productImagePath.append(pathSeperator);
        }

        //default location
        productImagePath.append(System.getProperty("user.dir"));
        productImagePath.append(seperator);
        productImagePath.append("com");
        productImagePath.append(seperator);
        productImagePath.append("ibm");
        productImagePath.append(seperator);
        productImagePath.append("jsdt");
        productImagePath.append(seperator);
        productImagePath.append("webserver");
        productImagePath.append(seperator);
        productImagePath.append("tree");
        productImagePath.append(seperator);


        productImagePath.append(pathSeperator);
        // if it's not there, append the build images
        if ((pathSeperator + productImagePath).indexOf(pathSeperator + getBuildImagesPath() + pathSeperator) == -1) {
            productImagePath.append(getBuildImagesPath());
            productImagePath.append(pathSeperator);
        }

        //add user program path
        productImagePath.append(BeanUtils.getUserProgramsDir());
        productImagePath.append(pathSeperator);
        
        //add user suites path
        productImagePath.append(BeanUtils.getSuitesDir());
        productImagePath.append(pathSeperator);

        return productImagePath.toString();
    }

    /**
     * Sets the value of the user defined search paths separated by the path separator.
     * @param productImagePath The value of the user defined search paths separated by the path separator.
     */
    public void setProductImagePath(String productImagePath) {
        this.productImagePath = productImagePath;
    }
    
    /**
     * Adds a directory to product image path.
     * @param dir The directory to add to the image path.
     */
    public void addToProductImagePath(String dir) {
        // The check includes the default entries, so adding one of them does nothing. Matching is
        // exact string equality, so "/a" and "/a/" count as different.
        if (!getProductImagePathAsList().contains(dir)) {
            if (this.productImagePath.length() > 0
                    && !this.productImagePath.endsWith(System.getProperty("path.separator"))) {
                this.productImagePath = this.productImagePath + System.getProperty("path.separator");
            }
            this.productImagePath = this.productImagePath + 
                dir + 
                System.getProperty("path.separator");
        } 
    }
    
    /**
     * Returns a list of all entries in the image path.
     * @return ArrayList.
     */
    public ArrayList getProductImagePathAsList() {
        ArrayList returnMe = new ArrayList();
        StringTokenizer st = new StringTokenizer(getProductImagePath(), System.getProperty("path.separator"));
        while (st.hasMoreTokens()) {
            returnMe.add(st.nextToken());
        }
        return returnMe;
    }

    /**
     * Returns just the productImagePath value to be used for reboot purposes
     * @return the user defined product image path to be used just for rebooting purposes
     */
    public String getProductImagePathForReboot() {
        // Only the user-defined part, without the defaults, so passing it back to
        // setProductImagePath does not repeat the default entries.
        return productImagePath;
    }

    /**
     * @return The build images path of the MainManager, with a trailing slash.
     */
    private String getBuildImagesPath() {
        // The trailing slash lets handleProductJarFound compare this value with equals against a
        // normalized jar path.
        return BeanUtils.ensureTrailingSlash(getMainManager().getBuildImagesPath());
    }
    

    
    /**
     * Registers a <code>TaskStatusUpdateListener</code>.
     * @param listener The <code>TaskStatusUpdateListener</code> to be added.
     */
    public void addTaskStatusUpdateListener(TaskStatusUpdateListener listener) {
        getTaskStatusUpdateListeners().add(listener);
    }
    
    
    /**
     * Notifies the listeners that the task is building.
     */
    private void setTaskBuilding() {
        TaskStatusUpdateListener taskStatusUpdateListener;
        // Listeners are notified in registration order.
        for (int i = 0; i < getTaskStatusUpdateListeners().size(); i++) {
            taskStatusUpdateListener = (TaskStatusUpdateListener) getTaskStatusUpdateListeners().get(i);
            taskStatusUpdateListener.setTaskBuilding();
        }
    }
    /**
     * Notifies the listeners that the task is in progress.
     */
    private void setTaskInProgress() {
        TaskStatusUpdateListener taskStatusUpdateListener;
        for (int i = 0; i < getTaskStatusUpdateListeners().size(); i++) {
            taskStatusUpdateListener = (TaskStatusUpdateListener) getTaskStatusUpdateListeners().get(i);
            taskStatusUpdateListener.setTaskInProgress();
        }
    }
   
    /**
     * @return The list of <code>TaskStatusUpdateListeners</code> registered with this object.
     */
    private ArrayList getTaskStatusUpdateListeners() {
        if (taskStatusUpdateListeners == null) {
            taskStatusUpdateListeners = new ArrayList();
        }
        return taskStatusUpdateListeners;
    }
}
