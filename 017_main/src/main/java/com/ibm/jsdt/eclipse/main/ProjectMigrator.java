package com.ibm.jsdt.eclipse.main;

import com.ibm.eec.fef.core.dom.DOMHandler;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionModel;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.launching.JavaRuntime;
import org.w3c.dom.Document;

/**
 * <p> This class is used to handle the migration of an RCP Eclipse project that represents 
 * a Solution or Application Folder.
 *
 */
public class ProjectMigrator {
    
    static final private String copyright = "(C) Copyright Example Vendor 2005, 2009.";
    
    public static ProjectMigrator instance = null;

    /**
     * File name at the project root, deleted when migrating from versions before 3.0.
     */
    private static final String EXPORT_PROP_FILENAME = "export.properties";

    private ProjectMigrator() {
    }
    
    /**
     * Retrieves the ProjectMigrator instance.
     * 
     * @return an instance of this object
     */
    public static ProjectMigrator getInstance() {
        
        // Lazy creation without synchronization, so concurrent first calls can each create an
        // instance. The field is public and can also be reassigned from outside.
        if(instance == null) {
            instance = new ProjectMigrator();
        }
        
        return instance;
        
    }
    
    /**
     * This method will migrate the specified RCP Eclipse project from a previous
     * version to the current version.
     * @param project -  The RCP Eclipse project to migrate.
     */
    public void migrate(final IProject project) {
        // Runs as a workspace job so the refresh, description edits and classpath writes happen
        // outside the caller's thread. The job always reports OK; every failure inside is only
        // logged.
        Job job = new WorkspaceJob(""){
            public IStatus runInWorkspace(final IProgressMonitor monitor) throws CoreException {  
                try {
                    // Refresh first so the description and project properties read below reflect
                    // what is on disk.
                    MainPlugin.refreshLocal(project, 2, new NullProgressMonitor());
                    if(project.getDescription().hasNature("com.ibm.jsdt.eclipse.main.solutionProjectNature") 
                            || project.getDescription().hasNature("com.ibm.jsdt.eclipse.main.applicationProjectNature")
                            ) {
                                //this is a solution or application folder
                                if(isVersionLessThan(MainPlugin.getDefault().getProjectProperty(project, ConstantStrings.VERSION),ConstantStrings.VERSION_3_1_1_0)) {
                                    // handle the old comment escaping convention
                                    try {
                                        IProjectDescription desc = project.getDescription();
                                        String comment = desc.getComment();
                                        // Both calls treat MainPlugin.ESCAPE as a regular
                                        // expression. The first collapses a repeated marker into
                                        // one, and the second then doubles every marker. Running
                                        // them in the other order would double the old runs
                                        // instead of normalizing them.
                                        comment = comment.replaceAll(MainPlugin.ESCAPE + '+', MainPlugin.ESCAPE );
                                        comment = comment.replaceAll(MainPlugin.ESCAPE, MainPlugin.ESCAPE + MainPlugin.ESCAPE);
                                        desc.setComment(comment);
                                        // Any failure leaves the description as it was read, and
                                        // migration still goes on below.
                                        project.setDescription(desc, null);
                                    } catch (Exception e) {
                                        // unable to fix, leave the comment as it is
                                    }
                                }
                                // The description is read again after the possible setDescription
                                // above, so the nature checks see the stored state.
                                if(project.getDescription().hasNature("com.ibm.jsdt.eclipse.main.solutionProjectNature")) {
                                    migrateSolutionProject(project);
                                } else if(project.getDescription().hasNature("com.ibm.jsdt.eclipse.main.applicationProjectNature")) {
                                    migrateApplicationProject(project);          
                                }
                                MainPlugin.refreshLocal(project, 2, new NullProgressMonitor());
                            }
                } catch (Exception e) {
                    MainPlugin.getDefault().logException(e, MainPlugin.getDefault().getPluginId());
                }
                
        
        
            return Status.OK_STATUS;
            }

        };
        // Locking the whole workspace root serializes this job with every other workspace change.
        // That is needed because it may create folders, rewrite files and replace the classpath
        // anywhere in the project.
        job.setRule(ResourcesPlugin.getWorkspace().getRoot());
        // A system job is not shown in the progress views.
        job.setSystem(true);
        job.schedule();

    }
    
    /**
     * This method will migrate the specified RCP Eclipse Application project from a previous
     * version to the current version.
     * @param project - The RCP Eclipse project to migrate.
     */
    public void migrateApplicationProject(IProject project) throws CoreException {
        IFolder appDirectory = null;
        IFile appWrapperFile = null;

        // A closed or missing project is skipped entirely, and its VERSION is left unchanged.
        if(project.isAccessible()) {
            appDirectory = project.getFolder("src");
            appWrapperFile = MainPlugin.getDefault().getApplicationWrapperFile(appDirectory);
            if (appWrapperFile != null && appWrapperFile.exists()){
                // add the userPrograms folder
                try{
                // userPrograms is created beside the wrapper file. If the wrapper's parent is not
                // a folder, the cast fails and the exception is only logged.
                IFolder userProgramsFolder = ((IFolder)appWrapperFile.getParent()).getFolder("userPrograms");
                if (!userProgramsFolder.exists()) {
                    userProgramsFolder.create(true, true, new NullProgressMonitor());
                    MainPlugin.refreshLocal(project, 2, new NullProgressMonitor());
                }
                }catch(Exception e){
                    MainPlugin.getDefault().logException(e, MainPlugin.getDefault().getPluginId());
                }
            }

            //Make sure it is a version we can migrate and do it
            //Depending on when this is run, the correct migration fix will apply.
            if(isLessThanCurrentVersion(MainPlugin.getDefault().getProjectProperty(project, ConstantStrings.VERSION))) {
                //this will migrate from the 3.0 framework
                if(isVersionLessThan(MainPlugin.getDefault().getProjectProperty(project, ConstantStrings.VERSION), ConstantStrings.VERSION_3_0)) { 
                    //remove the old export.properties file
                    try {
                        // Deletes with force and without keeping local history. When the file does
                        // not exist, the resulting exception is ignored.
                        project.getFile(EXPORT_PROP_FILENAME).delete(true,false,null);
                    } catch (Exception e) {
                        //ignore
                    }
                    // Only the application's own wrapper is rewritten here. The solution path does
                    // the same for each application folder it lists.
                    if(appWrapperFile != null && appWrapperFile.exists()) {
                        replaceExternalJarPaths(appWrapperFile, project);
                    }
                    
                }
                
                //this will migrate from the 3.1.1 framework
                if(isVersionLessThan(MainPlugin.getDefault().getProjectProperty(project, ConstantStrings.VERSION), ConstantStrings.VERSION_3_1_1_0)) { 
                    //we need categoryies nad name properties on the repacked old projects
                    categorizeOldProject(project);
                }
                
                //this will migrate from the 3.1.2 framework
                if(isVersionLessThan(MainPlugin.getDefault().getProjectProperty(project, ConstantStrings.VERSION), ConstantStrings.VERSION_3_1_2_0)) { 
                    //Remove the support jar entries from the project classpath if they are there
                    removeDJTClasspathEntry(project);
                }
                
                //this will migrate from the 3.1.2 framework
                if(isVersionLessThan(MainPlugin.getDefault().getProjectProperty(project, ConstantStrings.VERSION), ConstantStrings.VERSION_3_2_0_0)) {
                    //Migrate legacy 'variable' classpath entries to new container entries
                    migrateVariableClasspathEntriesToContainerEntry(project);
                }
                //Lastly, reset the project version
                MainPlugin.getDefault().setProjectProperty(project,ConstantStrings.VERSION,ConstantStrings.CURRENT_VERSION );
            }
        }
    }
    
	/**
     * This method will migrate the specified RCP Eclipse Solution project from a previous
     * version to the current version.
     * @param project - The RCP Eclipse project to migrate.
     */
    public void migrateSolutionProject(IProject project) throws CoreException {
        //if a new project, or a pristine old one, will put in launcher specific Folders
        createLauncherFolderStructure(project);
        //Make sure it is a version we can migrate and do it
        //Depending on when this is run, the correct migration fix will apply.
        if(isLessThanCurrentVersion(MainPlugin.getDefault().getProjectProperty(project, ConstantStrings.VERSION))) {
            //this will migrate from the 3.0 framework
            if(isVersionLessThan(MainPlugin.getDefault().getProjectProperty(project, ConstantStrings.VERSION), ConstantStrings.VERSION_3_0)) { 
                //remove the old export.properties file
                try {
                    project.getFile(EXPORT_PROP_FILENAME).delete(true,false,null);
                } catch (Exception e) {
                    //ignore
                }
                // Each application ID from the solution model names a subfolder of src. IDs whose
                // folder is not accessible, or whose folder has no wrapper file, are skipped.
                IFolder appFolder = null;        
                IFolder srcFolder = project.getFolder("src");    
                IFile solutionWrapperFile = MainPlugin.getDefault().getSolutionWrapperFile(srcFolder);
                if(solutionWrapperFile!=null && solutionWrapperFile.exists()) {
                    SolutionModel sm = (SolutionModel) ModelRegistry.getPopulatedModel(solutionWrapperFile);
                    Iterator it = sm.getApplicationIDs().iterator();
                    while(it.hasNext()) {
                        appFolder = srcFolder.getFolder((String) it.next());
                        if(appFolder.isAccessible()) {
                            IFile appWrapperFile = MainPlugin.getDefault().getApplicationWrapperFile(appFolder);
                            if(appWrapperFile != null && appWrapperFile.exists()) {
                                replaceExternalJarPaths(appWrapperFile, project);
                            }
                        }
                    }
                }
            }
            
            //this will migrate from the 3.1.1 framework
            if(isVersionLessThan(MainPlugin.getDefault().getProjectProperty(project, ConstantStrings.VERSION), ConstantStrings.VERSION_3_1_1_0)) { 
                //we need categoryies nad name properties on the repacked old projects
                categorizeOldProject(project);
            }

            //this will make sure classpath entries use container entries
            if(isVersionLessThan(MainPlugin.getDefault().getProjectProperty(project, ConstantStrings.VERSION), ConstantStrings.VERSION_3_2_0_0)) {
                //Migrate legacy 'variable' classpath entries to new container entries
                migrateVariableClasspathEntriesToContainerEntry(project);
            }
            
            //Lastly, reset the project version
            MainPlugin.getDefault().setProjectProperty(project,ConstantStrings.VERSION,ConstantStrings.CURRENT_VERSION );
        }
    }
    
    /**
     * This method will migrate a project variable classpath entry to a container classpath entry 
     * and will make sure the proper vm is used at launch time.
     * @param project - The RCP Eclipse project to migrate.
     */
    public void migrateVariableClasspathEntriesToContainerEntry(IProject project) {
        
        // These flags record whether the required containers are already present, so they are not
        // added twice.
        boolean hasIRUContainerEntry = false;
        boolean hasJREContainerEntry = false;
        IJavaProject javaProject = JavaCore.create(project);
        Vector<IClasspathEntry> entries = new Vector<IClasspathEntry>();
        try {
            // If the raw classpath cannot be read, the error is logged and the classpath is left
            // as it is.
            entries.addAll(Arrays.asList(javaProject.getRawClasspath()));
        } catch (CoreException e) {
            MainPlugin.getDefault().logException(e, MainPlugin.getDefault().getPluginId());
            return;
        }
        Vector<IClasspathEntry> updatedEntries = new Vector<IClasspathEntry>();
        Iterator iterator = entries.iterator();
        while(iterator.hasNext()) {
            IClasspathEntry entry = (IClasspathEntry)iterator.next();
            String[] segments = entry.getPath().segments();
            if(entry.getEntryKind()==IClasspathEntry.CPE_VARIABLE) {
                // Dropped entries: the single-segment JRE_LIB variable, and any SOL_ENABLER_ROOT
                // variable whose last segment names one of the three support jars. For example,
                // SOL_ENABLER_ROOT/lib/DJT_Support.jar is dropped, but
                // SOL_ENABLER_ROOT/lib/other.jar is kept.
                if((segments.length == 1 && segments[0].equals("JRE_LIB"))
                        || (segments.length > 1 
                        && segments[0].equals("SOL_ENABLER_ROOT") 
                        && (segments[segments.length-1].equals("DJT_ibmnsit.jar") 
                                || segments[segments.length-1].equals("DJT_Support.jar") 
                                || segments[segments.length-1].equals("IRU_Support.jar")
                                )
                        )){
                    //skip these entries
                    continue;
                }
            } else if(entry.getEntryKind()==IClasspathEntry.CPE_CONTAINER) {
                if(entry.getPath().equals(IRUClasspathContainerInitializer.IRU_LIB)) {
                    //we already have the IRU container entry
                    hasIRUContainerEntry = true;
                } else if(entry.getPath().equals(new Path(JavaRuntime.JRE_CONTAINER+ '/' + "org.eclipse.jdt.internal.debug.ui.launcher.StandardVMType"+ '/' + "DJTJRE"))) {
                    hasJREContainerEntry = true;
                } else if(entry.getPath().equals(new Path(JavaRuntime.JRE_CONTAINER))) {
                    continue;
                }
            }
            updatedEntries.add(entry);            
        }

        // Missing containers are appended after all kept entries, so the existing classpath order
        // is preserved.
        if(!hasIRUContainerEntry) {
            updatedEntries.add(JavaCore.newContainerEntry(IRUClasspathContainerInitializer.IRU_LIB));
        }
        if(!hasJREContainerEntry) {
            try {
                updatedEntries.add(JavaCore.newContainerEntry(new Path(JavaRuntime.JRE_CONTAINER + '/' + "org.eclipse.jdt.internal.debug.ui.launcher.StandardVMType" + '/' + "DJTJRE")));
            } catch (Exception e) {
                // Fallback used when the DJTJRE container entry cannot be created: the JRE_LIB
                // variable with its source attachment variables.
                updatedEntries.add(JavaCore.newVariableEntry(new Path("JRE_LIB"), 
                                                             new Path("JRE_SRC"), 
                                                             new Path("JRE_SRCROOT")));
                }
        }
        try {
            // This replaces the entire raw classpath with the filtered list. Failures are logged
            // and the old classpath stays.
            javaProject.setRawClasspath(updatedEntries.toArray(new IClasspathEntry[0]), null);
        } catch (Exception e) {
            MainPlugin.getDefault().logException(e, MainPlugin.getDefault().getPluginId());        
        }
    }
    
	/**
     * This method will remove the DJT_Support.jar and IRU_Support.jar entries from the project classpath.
     * @param project - The RCP Eclipse project to migrate.
     */
    private void removeDJTClasspathEntry(IProject project) {

        IJavaProject javaProject = JavaCore.create(project);
        Vector entries = new Vector();
        try {
            entries.addAll(Arrays.asList(javaProject.getRawClasspath()));
        } catch (CoreException e) {
            MainPlugin.getDefault().logException(e, MainPlugin.getDefault().getPluginId());
            return;
        }
        // This matches only the DJT_Support.jar inside this project's externalSupportJars folder.
        // For a project named P, that is the path /P/externalSupportJars/DJT_Support.jar.
        IPath workspacePath = new Path('/' + project.getName() + '/' + "externalSupportJars"
                + '/' + "DJT_Support.jar");
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            IClasspathEntry entry = (IClasspathEntry) it.next();
            if(entry.getPath().equals(workspacePath) 
                    || entry.getPath().toString().indexOf("IRU_Support.jar")!= -1){
                // Removing through the iterator keeps the loop valid while it shrinks the Vector.
                it.remove();        
            }
        }
        try {
            javaProject.setRawClasspath((IClasspathEntry[]) entries.toArray(new IClasspathEntry[0]), null);
        } catch (Exception e) {
            MainPlugin.getDefault().logException(e, MainPlugin.getDefault().getPluginId());        
        }
    }

    /**
     * This method will remove the jars in the externalJars list that reference IRU_Support.jar.
     * @param appWrapperFile - The wrapper file to migrate.
     * @param project - The project that contains the wrapper file.
     */
    private void replaceExternalJarPaths(IFile appWrapperFile, IProject project){
        
        try {
            ApplicationModel am = (ApplicationModel)ModelRegistry.getPopulatedModel(appWrapperFile);
            // Only list children of externalJars are examined. Their values are matched by suffix,
            // so any path ending in IRU_Support.jar is removed.
            Vector jars = am.getChild("externalJars").getChildren("list");
            Iterator it = jars.iterator();
            boolean modified = false;
            while (it.hasNext()) {
                AbstractModel jarModel = (AbstractModel) it.next();                
                if(jarModel.getValue().toString().endsWith("IRU_Support.jar")) {
                    it.remove();
                    modified = true;
                }
            }
            // The wrapper file is written only when something was removed, so unaffected wrappers
            // keep their bytes and timestamps.
            if(modified) {
                // When no jars remain, the whole externalJars node is detached, so no empty
                // element is written.
                if (jars.size() == 0){
                    am.getChild("externalJars").detachNode();
                }
                String contents = DOMHandler.writeDOM((Document) am.getNode());
                // The bytes are encoded as UTF-8, and the file charset is then set to match, so
                // later readers decode them the same way. setContents forces the write and keeps
                // local history.
                appWrapperFile.setContents(new ByteArrayInputStream(contents.getBytes("UTF-8")), true, true, new NullProgressMonitor());
                appWrapperFile.setCharset("UTF-8", null);
            }
        } catch (Exception e) {
            MainPlugin.getDefault().logException(e, MainPlugin.getDefault().getPluginId());
        }
    }
    /**
     * Creates tasks, plus license, info and readme, each with one subfolder per entry in
     * ConstantStrings.LOCALES. Folders that already exist are left alone.
     */
    public void createLauncherFolderStructure(IProject projectHandle){
        // get the folder structure and create it
        // given the root folder
        String []baseFolderNames = {"license", "info", "readme"};
        IFolder folder;
        // add tasks folder
        try{
            // A failure creating tasks is ignored without logging and does not stop the other
            // folders.
            folder = projectHandle.getFolder("tasks");
            if (!folder.isAccessible()){
                folder.create(true,true, new NullProgressMonitor());
            }
        }catch (Exception e) {
            // ignore
        }

        // create each base folder with one subfolder per locale
        for (int i = 0; i < baseFolderNames.length; i ++){
            try{
                folder = projectHandle.getFolder(baseFolderNames[i]);
                if (!folder.isAccessible()){
                    folder.create(true,true, new NullProgressMonitor());
                }
                for ( int j = 0; j < ConstantStrings.LOCALES.length; j ++){
                     // Each locale folder has its own try block, so one failure is logged and the
                     // remaining locales are still created.
                     try{
                        IFolder subFolder = folder.getFolder(ConstantStrings.LOCALES[j]);
                        if (!subFolder.isAccessible()){
                            subFolder.create(true,true, new NullProgressMonitor());
                        }
                     }catch(CoreException coreEx){
                         MainPlugin.getDefault().logException(coreEx, MainPlugin.getDefault().getPluginId());
                     }
                }
            }catch(CoreException e){
                MainPlugin.getDefault().logException(e, MainPlugin.getDefault().getPluginId());
            }
        }
        // Refresh so the created folders are visible to the later migration steps.
        MainPlugin.refreshLocal(projectHandle, 2, new NullProgressMonitor());
    }    
    

    /**
     * This method will migrate the category property from old solution/
     * application projects to the new categories scheme.
     * @param project - The project that is being migrated.
     */
    private void categorizeOldProject(IProject project){
        try{
        String oldCategory = null;
        // Categories are filled in only when none are set, so categories already chosen are never
        // overwritten. Project names not in the lookup table are left without a category.
        if (MainPlugin.getDefault().getProjectArrayProperty(project, "categories").length == 0){
        // migrate only if no category has been associated
            oldCategory = getCategory(project.getName());
            if (oldCategory != null){
                MainPlugin.getDefault().setProjectArrayProperty(project,"categories",new String [] {oldCategory});
            }
        }
        }catch (Exception e){
            // ignore
        }
        try {
            //set the display name on repacked old projects if none is set
            if(MainPlugin.getDefault().getProjectProperty(project,"name")==null) {
                String name = getDisplayName(project.getName());
                if(name!=null) {
                    MainPlugin.getDefault().setProjectProperty(project,"name",name);
                }
            }
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * VERSION compared against ConstantStrings.CURRENT_VERSION, using the rules of
     * isVersionLessThan.
     */
    private boolean isLessThanCurrentVersion(String oldversion) {
        return isVersionLessThan(oldversion, ConstantStrings.CURRENT_VERSION);
    }

    private boolean isVersionLessThan(String version1, String version2) {

        if(version1==null ||version2==null) {
            return true;
        }
        
    	boolean isLessThan = false;
    	
    	StringTokenizer v1 = new StringTokenizer(version1,".");
    	StringTokenizer v2 = new StringTokenizer(version2,".");
    	    	
    	while(v2.hasMoreTokens() && (!isLessThan)) {
    	    if(v1.hasMoreTokens()) {
    	        // A positive result means version2 is greater at this position.
    	        int v2comp = v2.nextToken().compareTo(v1.nextToken());
    	        if(v2comp>0) {
    	            isLessThan = true;
    	        } else if(v2comp<0) {
    	            // version1 is already greater at this position
    	            break;
    	        }
    	    } else {
    	        // version1 ended first, so it counts as the lower version.
    	        isLessThan = true;
    	    }
    	}
    	
    	return isLessThan;
        
    }
    
/*
 * the following were constants used to convert old projects
 */
     private final static int PROJECT_PROPERTIES_CATEGORY_INDEX = 0;
     // they store the names of the categories for the old project structure
     private final static  int PROJECT_PROPERTIES_NAME_INDEX = 1;
     // they store the display name of the categories for the old project structure
     private Hashtable projectProperties = null;
    
    /**
     * This method will return the category property value for old projects given their project name.
     * it contains a look up table for the same.
     * @param projectDisplayName the internal name of a solution/application folder which is used in the plugin.xml and as folder name
     * @return the category property value (which is a parent category in the project properties of the new schema)
     */
    private String getCategory (String projectDisplayName){

            // Returns null for any project name not in the lookup table.
            String categories[] = getProperties(projectDisplayName);
            if (categories != null){
                return categories[PROJECT_PROPERTIES_CATEGORY_INDEX];
            }
        return null;

    }

     /**
     * This method will return the display name for old projects given their project name.
     * it contains a look up table for the same.
     * @param projectDisplayName the internal name of a solution/application folder which is used in the plugin.xml and as folder name
     * @return the display name of the project, or null if it is not an old project
     */
    private String getDisplayName(String projectDisplayName){
            // Returns null for any project name not in the lookup table.
            String categories[] = getProperties(projectDisplayName);

            if (categories != null){
                return categories[PROJECT_PROPERTIES_NAME_INDEX];
            }
        return null;

    }
    
    /**
     * This method will return the category and display name values for old projects given their project name.
     * it contains a look up table for the same.
     * @param projectDisplayName the internal name of a solution/application folder which is used in the plugin.xml and as folder name
     * @return the category and display name values, or null if the project is not in the table
     */
    private String [] getProperties( String projectDisplayName){
            // The table is built once, on first use, and kept in the field. This is not
            // synchronized.
            if(projectProperties == null){
                final String DIV = "/";
                final String ER = "%er" + DIV;
                final String APP = "%applications" + DIV;
                final String SOL = "%solutions" + DIV;

                projectProperties = new Hashtable();

                // Each key is an old project name. Each value holds the category path at index 0
                // and the display name at index 1. For example, "IRU2_1IHS6_0Win" maps to
                // {"%er/%applications/%ihs_60", "%ihs_win"}.
                projectProperties.put("IRU2_1DB2Express8_2Lnx",new String [] {ER+APP+"%db2Exp_82", "%db2Exp_lnx" });

                projectProperties.put("IRU2_1DB2Express8_2LnxOnPwr",new String [] {ER+APP+"%db2Exp_82", "%db2Exp_lnx_on_pwr" });

                projectProperties.put("IRU2_1DB2Express8_2Win",new String [] {ER+APP+"%db2Exp_82", "%db2Exp_win" });

                projectProperties.put("IRU2_1DB2ExpressDev8_2Lnx",new String [] {ER+APP+"%db2Exp_82", "%db2Exp_dev_lnx"});

                projectProperties.put("IRU2_1DB2ExpressDev8_2LnxOnPwr",new String [] {ER+APP+"%db2Exp_82", "%db2Exp_dev_lnx_on_pwr"});

                projectProperties.put("IRU2_1DB2ExpressDev8_2Win",new String [] {ER+APP+"%db2Exp_82", "%db2Exp_dev_win"});

                projectProperties.put("IRU2_1IHS6_0Lnx",new String [] {ER+APP+"%ihs_60", "%ihs_lnx"});

                projectProperties.put("IRU2_1IHS6_0LnxOnPwr",new String [] {ER+APP+"%ihs_60", "%ihs_lnx_on_pwr"});

                projectProperties.put("IRU2_1IHS6_0Win",new String [] {ER+APP+"%ihs_60", "%ihs_win"});

                projectProperties.put("IRU2_1IHSConfigI5OS",new String [] {ER+APP+"%ihs_60", "%ihs_i5os_config"});

                projectProperties.put("IRU2_1IHS520I5OS",new String [] {ER+APP+"%ihs_60", "%ihs_i5os_v5r2"});

                projectProperties.put("IRU2_1IHS530I5OS",new String [] {ER+APP+"%ihs_60", "%ihs_i5os_v5r3"});

                // This category has two levels, with one category nested under another:
                // "%er/%applications/%ihs_60/%ihsWasPlugIn_601".
                projectProperties.put("IRU2_1WASExpressHttpPlugin6_0Lnx",new String [] {ER+APP+"%ihs_60/"+"%ihsWasPlugIn_601", "%ihsWasPlugIn_lnx" });

                projectProperties.put("IRU2_1WASExpressHttpPlugin6_0LnxOnPwr",new String [] {ER+APP+"%ihs_60/"+"%ihsWasPlugIn_601", "%ihsWasPlugIn_lnx_on_pwr"});

                projectProperties.put("IRU2_1WASExpressHttpPlugin6_0Win",new String [] {ER+APP+"%ihs_60/"+"%ihsWasPlugIn_601", "%ihsWasPlugIn_win" });

                projectProperties.put("IRU2_1RWDDev6_0Lnx",new String [] {ER+APP+"%rwd_60", "%rwd_lnx" });

                projectProperties.put("IRU2_1RWDDev6_0Win",new String [] {ER+APP+"%rwd_60", "%rwd_win" });

                projectProperties.put("IRU2_1WASConfigI5OS",new String [] {ER+APP+"%wasExp_60", "%wasExp_config_i5os" });

                projectProperties.put("IRU2_1WASExpress6_0I5OS",new String [] {ER+APP+"%wasExp_60", "%wasExp_i5os" });

                projectProperties.put("IRU2_1WASExpress6_0Lnx",new String [] {ER+APP+"%wasExp_60", "%wasExp_lnx" });

                projectProperties.put("IRU2_1WASExpress6_0LnxOnPwr",new String [] {ER+APP+"%wasExp_60", "%wasExp_lnx_on_pwr"});

                projectProperties.put("IRU2_1WASExpress6_0Win",new String [] {ER+APP+"%wasExp_60", "%wasExp_win" });

                projectProperties.put("IRU2_1WASExpressDev6_0I5OS",new String [] {ER+APP+"%wasExp_60", "%wasExp_dev_i5os"});

                projectProperties.put("IRU2_1WASExpressDev6_0Lnx",new String [] {ER+APP+"%wasExp_60", "%wasExp_dev_lnx"});

                projectProperties.put("IRU2_1WASExpressDev6_0LnxOnPwr",new String [] {ER+APP+"%wasExp_60", "%wasExp_dev_lnx_on_pwr"});

                projectProperties.put("IRU2_1WASExpressDev6_0Win",new String [] {ER+APP+"%wasExp_60", "%wasExp_dev_win"});

                projectProperties.put("IRU2_1SampleI5OS",new String [] {ER+APP+"%sample_21", "%sample_i5os" });

                projectProperties.put("IRU2_1SampleLnx",new String [] {ER+APP+"%sample_21", "%sample_lnx" });

                projectProperties.put("IRU2_1SampleWin",new String [] {ER+APP+"%sample_21", "%sample_win" });

                projectProperties.put("IRU2_1ConsoleLnx",new String [] {ER+APP+"%console_21", "%console_lnx" });

                projectProperties.put("IRU2_1ConsoleLnxOnPwr",new String [] {ER+APP+"%console_21", "%console_lnx_on_pwr" });

                projectProperties.put("IRU2_1ConsoleWin",new String [] {ER+APP+"%console_21", "%console_win" });

                projectProperties.put("IRU2_1WASMgmtExt6_0I5OS",new String [] {ER+APP+"%console_21/"+"%wasMgmtExtn_21", "%wasMgmtExtn_i5os" });

                projectProperties.put("IRU2_1WASMgmtExt6_0Lnx",new String [] {ER+APP+"%console_21/"+"%wasMgmtExtn_21", "%wasMgmtExtn_lnx" });

                projectProperties.put("IRU2_1WASMgmtExt6_0LnxOnPwr",new String [] {ER+APP+"%console_21/"+"%wasMgmtExtn_21", "%wasMgmtExtn_lnx_on_pwr" });

                projectProperties.put("IRU2_1WASMgmtExt6_0Win",new String [] {ER+APP+"%console_21/"+"%wasMgmtExtn_21", "%wasMgmtExtn_win" });

                projectProperties.put("IRU2_1DB2MgmtExt8_2Lnx",new String [] {ER+APP+"%console_21/"+"%db2MgmtExtn_21", "%db2MgmtExtn_lnx" });

                projectProperties.put("IRU2_1DB2MgmtExt8_2LnxOnPwr",new String [] {ER+APP+"%console_21/"+"%db2MgmtExtn_21", "%db2MgmtExtn_lnx_on_pwr" });

                projectProperties.put("IRU2_1DB2MgmtExt8_2Win",new String [] {ER+APP+"%console_21/"+"%db2MgmtExtn_21", "%db2MgmtExtn_win" });

                projectProperties.put("IRU2_1IHSMgmtExt6_0Lnx",new String [] {ER+APP+"%console_21/"+"%ihsMgmtExtn_21", "%ihsMgmtExtn_lnx" });

                projectProperties.put("IRU2_1IHSMgmtExt6_0LnxOnPwr",new String [] {ER+APP+"%console_21/"+"%ihsMgmtExtn_21", "%ihsMgmtExtn_lnx_on_pwr" });

                projectProperties.put("IRU2_1IHSMgmtExt6_0Win",new String [] {ER+APP+"%console_21/"+"%ihsMgmtExtn_21", "%ihsMgmtExtn_win" });

                projectProperties.put("IRU2_1MiddlewareAll",new String [] {ER+SOL+"%solutions_21", "%solutions_all_middleware" });

                projectProperties.put("IRU2_1DevelopmentTools",new String [] {ER+SOL+"%solutions_21", "%solutions_dev" });

                projectProperties.put("IRU2_1SampleSolution",new String [] {ER+SOL+"%solutionsWithSample_21", "%solutionsWithSample" });

                projectProperties.put("IRU2_1SampleSolutionLnx",new String [] {ER+SOL+"%solutionsWithSample_21", "%solutionsWithSample_lnx" });

                projectProperties.put("IRU2_1SampleSolutionWin",new String [] {ER+SOL+"%solutionsWithSample_21", "%solutionsWithSample_win" });

            
            }

        // Hashtable lookup by exact, case-sensitive project name. A null name throws
        // NullPointerException.
        return (String []) projectProperties.get(projectDisplayName);

    }


} //end ProjectMigrator class
