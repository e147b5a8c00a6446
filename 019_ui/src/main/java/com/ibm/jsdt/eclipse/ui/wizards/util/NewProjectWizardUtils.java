package com.ibm.jsdt.eclipse.ui.wizards.util;

import com.ibm.eec.fef.core.dom.DOMHandler;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.IRUClasspathContainerInitializer;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.common.LanguageBundlesModel;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionModel;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.launching.JavaRuntime;
import org.w3c.dom.Document;

/**
 * The NewProjectWizardUtils class contains utilities used by all project creation wizards.
 */
public class NewProjectWizardUtils {
    //the copyright string
    private static final String copyright = "(C) Copyright Sample Vendor 2007."; //$NON-NLS-1$
    
    /**
     * Gets the default index into the LANGUAGE_LABELS/LOCALES array for the current locale.
     * 
     * @return index
     */
    public static int getDefaultLanguageIndex() {
        // Passing null skips the preferred-locale lookup, so the index comes only from the JVM
        // default locale.
        return getDefaultLanguageIndex(null);
    }
    
    /**
     * Gets the default index into the LANGUAGE_LABELS/LOCALES array for the given locale.
     * 
     * @param  preferredLocale Preferred locale.
     * 
     * @return index
     */
    public static int getDefaultLanguageIndex(String preferredLocale) {
        int index = -1;
        if(preferredLocale != null) {
            // The preferred locale must equal a LOCALES entry exactly, case included, or the
            // default-locale search below is used.
            index = Arrays.asList(ConstantStrings.LOCALES).indexOf(preferredLocale);
        }
        if(index == -1) {
            // If we get here, we don't have a preferred locale, or the preferred locale is not supported.
            int def = 0;
            // Building a new Locale from only language and country drops any variant, so toString
            // gives a form such as "fr_CA" to compare against LOCALES.
            Locale locale = new Locale(Locale.getDefault().getLanguage(), Locale.getDefault().getCountry());
            // LOCALES is indexed with the bound of LANGUAGE_LABELS, so the two arrays must stay
            // the same length and order.
            for(int i = 0; i < ConstantStrings.LANGUAGE_LABELS.length; i++) {
                // Is this the exact locale for language and country?
                if(ConstantStrings.LOCALES[i].equals(locale.toString())) {
                    // An exact language-and-country match wins at once.
                    def = i;
                    break;
                }
                // Go with just the language if it matches.
                if(ConstantStrings.LOCALES[i].equals(locale.getLanguage())) {
                    // A language-only match does not stop the search, so a later exact match can
                    // still replace it. Among several language-only matches, the last one is kept.
                    def = i;
                }
            }
            // With no match at all, index 0 is returned.
            index = def;
            return index;
        } else {
            // If we get here, user specified a preferred locale, and it is supported.  Therefore, no messing with it.
            return index;
        }
    }

    /**
     * This method handles creating the basic solution xml file.
     * 
     * @param project     The project which is having the solution xml file added.  The solution xml 
     *                    project will be added to the src folder.
     * @param solutionID  The ID of the solution.
     * @param solutionTitle The title of the solution.
     * @param languageIndex Index to determine the default language.
     * 
     */
    public static void createSolutionXML(IProject project, String solutionFileName, String solutionID, String solutionTitle, int languageIndex) {
        try {
            SolutionModel solution = SolutionModel.createSolutionModel(solutionID, solutionTitle, languageIndex);
            String contents = DOMHandler.writeDOM((Document)solution.getNode());
            // "Sol" becomes "Sol.sxml", while "Sol.sxml" is left as it is.
            if (!solutionFileName.endsWith(".sxml")) {  //$NON-NLS-1$
                solutionFileName += ".sxml";       //$NON-NLS-1$
            }
            IFile solXML = project.getFile("src//" + solutionFileName); //$NON-NLS-1$
            // create fails if the file already exists. That exception, like every other one here,
            // is only logged, so the caller is never told the file is missing.
            solXML.create(new ByteArrayInputStream(contents.getBytes("UTF-8")), true, new NullProgressMonitor()); //$NON-NLS-1$
            // The charset is recorded as UTF-8 to match the bytes written above. The workspace
            // then decodes the file the same way it was encoded.
            solXML.setCharset("UTF-8", null); //$NON-NLS-1$
            
            /*
            ** Create a translation document for the solution in the default language.
            */
            LanguageBundlesModel.createTranslationDocument(null, solutionID, ConstantStrings.LANGUAGES[languageIndex], solXML);
            // The refresh runs after the translation document is created, so both new files show
            // up in the workspace.
            MainPlugin.refreshLocal(project, IResource.DEPTH_INFINITE, new NullProgressMonitor());   
        } catch (Exception e) {
            MainPlugin.getDefault();
            MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
        }
    }
    
    /**
     * This method handles adding the custom nature to the project.
     * 
     * @param project   The project having the nature applied.
     * @param nature    The nature being added.
     * 
     * @exception CoreException if there is a problem adding the nature.
     */
    public static void addCustomNature(IProject project, String nature) throws CoreException {
        IProjectDescription description = project.getDescription();
        // The description must be read, changed and set back. Changing the copy returned by
        // getDescription alone has no effect on the project.
        project.setDescription(addCustomNatureToDescription(project, new String[]{nature}, description), null);
    }
    
    /**
     * This method handles adding the java nature to the project.
     * 
     * @param project   The project having the java nature applied.
     * 
     * @exception CoreException if there is a problem adding the nature.
     */
    public static void addJavaNature(IProject project) throws CoreException {
        addCustomNature(project, JavaCore.NATURE_ID);
    }
    
    /**
     * This method adds the given natures to the given <code>IProjectDescription</code>.
     * 
     * @param project the project to which the natures will be added
     * @param natures The array of String natures to be added to the project.
     * @param description project's description
     * 
     * @return resulting updated (with new natures) <code>IProjectDescription</code> for the given project
     * @throws CoreException if there is a problem adding the nature.
     */
    public static IProjectDescription addCustomNatureToDescription(IProject project, String[] natures, IProjectDescription description) throws CoreException {
        String[] existingNatures = description.getNatureIds();
        // Existing natures keep their order and the new ones follow in the given order. For
        // example, [a] plus [b, c] gives [a, b, c].
        String[] newNatures = new String[existingNatures.length + natures.length];
        System.arraycopy(existingNatures, 0, newNatures, 0, existingNatures.length);
        int index = existingNatures.length;
        for (String nature : natures) {
            newNatures[index] = nature;
            index++;
        }
        // The description passed in is changed in place and also returned. An empty natures array
        // leaves the nature list unchanged.
        description.setNatureIds(newNatures);
        return description;
    }
    
    /**
     * This method adds the src and bin folders to the project.
     * 
     * @param newProjectHandle   Project.
     * 
     * @exception CoreException if there is a problem adding the nature.
     */
    public static void createSolutionProjectFolders(IProject newProjectHandle) throws CoreException {
        IJavaProject javaProj = JavaCore.create(newProjectHandle);
        // The output location is set to the project's bin path whether or not that folder exists
        // yet. The folder is created just below.
        javaProj.setOutputLocation(javaProj.getPath().append("bin") , null); //$NON-NLS-1$
        
        IFolder binFolder = newProjectHandle.getFolder("bin"); //$NON-NLS-1$            
        if (!binFolder.exists()) {        	
        	binFolder.create(true, true, null);
        }
        // Marking bin as derived flags its contents as generated output for the workspace.
        binFolder.setDerived(true);
        
        IFolder srcFolder = newProjectHandle.getFolder("src"); //$NON-NLS-1$
        if (!srcFolder.exists()) {        	
        	srcFolder.create(true, true, null);
        }
        
        IFolder supportFolder = newProjectHandle.getFolder("externalSupportJars"); //$NON-NLS-1$
        if (!supportFolder.exists()) {          
            supportFolder.create(true, true, null);
        }
    }

    /**
     * This method handles creating the java classpath for the solution project.
     * 
     * @param project             Project.
     * @param monitor             Progress monitor for this operation.
     * 
     * @exception JavaModelException 
     */
    public static void createSolutionProjectClasspathEntries(IProject project, IProgressMonitor monitor) throws JavaModelException {
        // A LinkedHashSet keeps the classpath order as inserted and drops entries equal to one
        // already added.
        Set<IClasspathEntry> newEntries = new LinkedHashSet<IClasspathEntry>();
        newEntries.add(JavaCore.newSourceEntry(new Path(project.getFullPath().append("src").toOSString()))); //$NON-NLS-1$
        // We use a classpath container, which will always be up to date with what is on the local disk.
        newEntries.add(JavaCore.newContainerEntry(IRUClasspathContainerInitializer.IRU_LIB));
        try {
            // Try our own, specific classpath container in case Eclipse is on a different JDK.
            String container = JavaRuntime.JRE_CONTAINER + '/' + "org.eclipse.jdt.internal.debug.ui.launcher.StandardVMType" //$NON-NLS-1$
                + '/' + "DJTJRE"; //$NON-NLS-1$
            // If building this container entry throws, the JRE_LIB variable entry is used in its
            // place.
            newEntries.add(JavaCore.newContainerEntry(new Path(container)));
        } catch(Exception e) {
            // Fall back to the current JDK/JRE if the container fails.
            newEntries.add(JavaCore.newVariableEntry(new Path("JRE_LIB"), new Path("JRE_SRC"), new Path("JRE_SRCROOT"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }

        IJavaProject javaProj = JavaCore.create(project);
        IClasspathEntry[] existingEntries = javaProj.getRawClasspath();
        // The classpath is first set to only the new entries. Any setRawClasspath failure here is
        // thrown to the caller.
        javaProj.setRawClasspath(newEntries.toArray(new IClasspathEntry[0]), monitor);
        
        //Preserve existing entries that have a valid path
        for (IClasspathEntry existingEntry: existingEntries) {
            try {
                // Each old entry is tried on its own on top of everything accepted so far. If
                // setRawClasspath rejects it, only that entry is dropped.
                Set<IClasspathEntry> mergedEntries = new LinkedHashSet<IClasspathEntry>();
                mergedEntries.addAll(newEntries);
                mergedEntries.add(existingEntry);
                javaProj.setRawClasspath(mergedEntries.toArray(new IClasspathEntry[0]), monitor);
                // Accepted entries become part of the base for the next trial. The project is left
                // with the last classpath that was set successfully.
                newEntries.add(existingEntry);
            } catch (Exception e) {
                //Entry's path doesn't exist anymore, so don't add it
            }
        }
    }

    /**
     * Creates the custom application project classpath entries.
     * 
     * @param project           the application project being created  
     * @param appId             the application ID
     * 
     * @throws CoreException
     */
    public static void createApplicationProjectClasspathEntries(IProject project, String appId) throws CoreException {
        String[] exclusions = new String[1];    
        // The exclusion is relative to the source folder. For an appId of "App" it is
        // "App/userPrograms/".
        exclusions[0] = appId + '/' + "userPrograms" + '/'; //$NON-NLS-1$

        String[] additions = new String[1];
        // The addition is project-relative and starts with the platform separator. For "App" on
        // Windows it is "src\App/userPrograms/".
        additions[0] = "src" + File.separator + appId + '/' + "userPrograms" + '/'; //$NON-NLS-1$ //$NON-NLS-2$

        UiPlugin.getDefault().addClasspathEntries(project, additions, exclusions);           
    }

    /**
     * Checks to see if a project exists in the workspace or in the given location.
     * 
     * @param projectName       Project name.
     * @param workspaceLocation Workspace location.
     * 
     * @return fileExists       true if the project or file exists, otherwise false.
     */
    public static boolean projectExists(String projectName, String workspaceLocation) {
        boolean exists = false;
        IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
        for (IProject project : projects) {
            // Names are compared ignoring case, so "Demo" clashes with an existing "demo".
            if (projectName.compareToIgnoreCase(project.getName()) == 0) {
                exists = true;
                break;
            }
        }
        if(!exists) {
            if(workspaceLocation == null) {
                // Keeping this here just in case our code slips up... should never be null.
                workspaceLocation = ResourcesPlugin.getWorkspace().getRoot().getLocation().toFile().getAbsolutePath();
            }
            // A folder already on disk under the location also counts as existing, even when no
            // workspace project has that name.
            File projectDir = new File(workspaceLocation, projectName);
            exists = projectDir.exists();
        }
        return exists;
    }
    
    /**
     * Creates a project with the given values.
     * 
     * @param newProject        handle for the project to be created
     * @param projectLocation   location for the project (null to use default location)
     * @param natures           custom natures
     * @return                  true on success, false on failure
     */
    public static boolean createProject(IProject newProject, IPath projectLocation, String[] natures) {
        boolean success = true;
        IProjectDescription projectDesc = ResourcesPlugin.getWorkspace().newProjectDescription(newProject.getName());
        // A null location makes the project use the default workspace location.
        projectDesc.setLocation(projectLocation);
        
        try {
            if(natures != null) {
                // Natures are added to the description before create, so the project is created
                // with them.
                projectDesc = addCustomNatureToDescription(newProject, natures, projectDesc);
            }
            newProject.create(projectDesc, null);
            newProject.open(null);
            newProject.refreshLocal(IResource.DEPTH_INFINITE, null);
        } catch(Exception e) {
            // If open or refresh fails, the project may already exist even though false is
            // returned.
            success = false;
            MainPlugin.getDefault();
            MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
        }
        
        return success;
    }
}
