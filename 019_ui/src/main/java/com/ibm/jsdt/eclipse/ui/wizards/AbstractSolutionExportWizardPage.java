/*
 * Base wizard page for picking a solution project and a destination directory for an export. It
 * builds a read-only project combo and an editable destination combo with a browse button, and
 * each of them calls the subclass's updateButtons when it changes. Helpers validate or create the
 * target directory and add each language's user program package to the subclass's jar list and
 * path map. Others check whether the solution needs building, ask the user, and run the build.
 * projectNeedsToBeBuilt reads the protected solutionFile field, so that field must be set before
 * it is called.
 */
package com.ibm.jsdt.eclipse.ui.wizards;

import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.jsdt.eclipse.core.AbstractSolutionBuildProcessor;
import com.ibm.jsdt.eclipse.core.JSDTcorePlugin;
import com.ibm.jsdt.eclipse.main.LocaleTagMap;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.make.SolutionMakeManager;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionModel;
import com.ibm.jsdt.eclipse.ui.SolutionBuilder;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.WizardDataTransferPage;

/**
 * Base wizard page for exporting a solution project.
 */
public abstract class AbstractSolutionExportWizardPage extends WizardDataTransferPage
{
   private static final String copyright = "(C) Copyright Sample Vendor 2005, 2006.";
   
   protected ISelection selection;
   protected Combo projectList;
   protected Combo destinationField;
   protected IFile solutionFile;
   protected SolutionModel solutionModel;
   private boolean buildWasSuccessful;
   
   public AbstractSolutionExportWizardPage(ISelection selection, String pageName)
   {
      super(pageName);
      
      this.selection = selection;
      // The page starts incomplete, and only the subclass's updateButtons can mark it complete.
      setPageComplete(false);
   }
   
   protected void createProjectList(Composite container, String label)
   {
      Label projectLabel = new Label (container, SWT.NONE);
      projectLabel.setText(label);
      
      GridData gridData = new GridData (GridData.HORIZONTAL_ALIGN_FILL);
      gridData.horizontalSpan = 2;
      
      projectList = new Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY);
      projectList.setLayoutData(gridData);
      
      IProject [] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();      
      for (int i = 0; i < projects.length; i++ )
      {
         try
         {
            // Only open projects with the solution project nature are listed, and a project whose
            // nature check throws is skipped.
            if (projects [i].isAccessible() && projects [i].hasNature("com.ibm.jsdt.eclipse.main.solutionProjectNature"))
            {
               projectList.add(projects [i].getName());
            }
         }
         catch (Exception e1) {} // continue checking remaining projects
      }
      
      // Preselects the project of the first selected resource, but only if that project is itself
      // a listed solution project.
      if (selection != null && !selection.isEmpty() && selection instanceof IStructuredSelection)
      {         
         IStructuredSelection ssel = (IStructuredSelection)selection;
         if (ssel.size() >= 1)
         {
            Object obj = ssel.getFirstElement();
            if (obj instanceof IResource)
            {
	            IProject project = ((IResource)obj).getProject();            
	            try
	            {
	               if (project.isAccessible() && project.hasNature("com.ibm.jsdt.eclipse.main.solutionProjectNature"))
                   {
                      projectList.setText(project.getName());
                   }
	            }
	            catch (Exception e1) {}
            }
         }
      }
      
      // The listener is registered after the preselection, so that initial setText does not
      // trigger updateButtons.
      projectList.addModifyListener(new ModifyListener(){
         public void modifyText(ModifyEvent e) {
            updateButtons();
         }
      });          
   }
   
   protected void createDestinationField (Composite container)
   {
      Label label = new Label (container, SWT.NONE);
      label.setText(UiPlugin.getDefault().getResourceString("ExportWizard.directory"));
      
      GridData gridData = new GridData (GridData.FILL_HORIZONTAL);
      gridData.widthHint = 100;
      
      destinationField = new Combo(container, SWT.BORDER | SWT.SINGLE);
      destinationField.setLayoutData(gridData);
      
      // The destination is re-validated through updateButtons on every edit, including typed text.
      destinationField.addModifyListener(new ModifyListener(){
         public void modifyText(ModifyEvent e){
            updateButtons();
         }
      });  
      
      Button browseButton = new Button(container, SWT.PUSH);
      browseButton.setText(UiPlugin.getDefault().getResourceString("ExportWizard.browse"));
      browseButton.setLayoutData(new GridData (GridData.HORIZONTAL_ALIGN_FILL));
      
      browseButton.addSelectionListener(new SelectionAdapter (){
         public void widgetSelected(SelectionEvent e){
            handleBrowse(destinationField, 
                         UiPlugin.getDefault().getResourceString("ExportWizard.selectDestinationTitle"), 
                         UiPlugin.getDefault().getResourceString("ExportWizard.selectDestinationMessage"));
         }
      });
   }
   
   protected void handleBrowse (Combo field, String title, String message)
   {
      // The dialog opens at the directory currently typed in the field.
      DirectoryDialog dialog = new DirectoryDialog (getContainer().getShell(), SWT.SAVE);
      dialog.setText(title);
      dialog.setMessage (message);
      dialog.setFilterPath(field.getText());
      
      String selectedDirectoryName = dialog.open();
      
      // open returns null when the user cancels, and then the field is left unchanged.
      if (selectedDirectoryName != null)
      {
         field.setText (selectedDirectoryName);
         updateButtons();
      }      
   }
   
   protected abstract void updateButtons();

   public IProject getSelectedProject()
   {
      // Empty combo text means no project is chosen, and callers get null.
      if (projectList.getText().equals(""))
      {
         return null;
      }
      
      return ResourcesPlugin.getWorkspace().getRoot().getProject(projectList.getText());
   }
   
   /**
    * Returns true only when the target is an existing directory or the user agreed to create it
    * and mkdirs succeeded. An existing plain file fails with an error dialog. mkdirs also creates
    * missing parent directories.
    */
   protected boolean ensureTargetIsValid(File targetDirectory)
   {
      
      //check if it's a filesystem error
      if (targetDirectory.exists() && !targetDirectory.isDirectory())
      {
         
         displayErrorDialog(UiPlugin.getDefault().getResourceString("ExportWizard.directoryExists"));
         return false;
         
      }         
      
      if (!targetDirectory.exists()) 
      {
         
         if (!queryYesNoQuestion(UiPlugin.getDefault().getResourceString("ExportWizard.createTargetDirectory")))
         {
            return false;
         }
         
         if (!targetDirectory.mkdirs())
         {
            displayErrorDialog(UiPlugin.getDefault().getResourceString("ExportWizard.directoryCreationError"));
            return false;
         }
         
      }      
      
      return true;      
   }    
   
   protected abstract String getUserProgramExportPath(IFile f);   
   protected abstract boolean promptFileNotFound (String pkgName, String appid);   
   protected abstract List getJarResourcesToExport();   
   protected abstract HashMap getJarPathsToExport();   
   
   protected boolean addUserPgmPkgsForAppWrapperToExport (IFile applicationFile, Hashtable depPkgInfo) throws MalformedURLException, CoreException, IOException
   {

      // Collects the user program package jars that one application wrapper needs, one jar for
      // each language listed for the application. Found jars are added to the subclass's export
      // list and path map. Returns false as soon as a missing jar is reported and
      // promptFileNotFound returns false.
      boolean allPackagesFound = true;
      
      IProject projectContainingApp = applicationFile.getProject();
      // User program packages are looked up in the bin/userPrograms folder of the project that
      // holds the application file.
      IFolder userPgmFolder = projectContainingApp.getFolder("bin/userPrograms");      

      // The application ID is the name of the folder that contains the application file, and it is
      // the key into depPkgInfo.
      String appID = applicationFile.getParent().getName();   
      ApplicationModel applicationModel = (ApplicationModel)ModelRegistry.getPopulatedModel(applicationFile);
      // Applications without user programs return true and never consult depPkgInfo.
      if (applicationModel.hasUserPrograms())
      {
         boolean found = true;
         // depPkgInfo must map this appID to a set of language tags, each of which LocaleTagMap
         // turns into a Locale.
         HashSet languages = (HashSet) depPkgInfo.get(appID);
         Iterator langIter = languages.iterator();
         // The loop stops at the first missing package for which promptFileNotFound returns false.
         while (langIter.hasNext() && found)
         {
            String language = (String)langIter.next();
            Locale locale = LocaleTagMap.getLocale(language);
            String langCode = locale.getLanguage();
            String countryCode = locale.getCountry();
            // For appID "MyApp" and a locale with language "en" and country "US", the name becomes
            // "myapp.en.US.userPrograms.jar". Without a country it becomes
            // "myapp.en.userPrograms.jar".
            String depPkgName = appID.toLowerCase() + "." + langCode + ".";
            if (countryCode != null && countryCode.length() > 0)                              
               depPkgName += countryCode + ".";                              
            depPkgName += "userPrograms.jar";
            IFile userPgmPkgResource = userPgmFolder.getFile(depPkgName); 
            boolean depPkgExists = userPgmPkgResource.exists();
            if (!depPkgExists)
            {
               found = promptFileNotFound (userPgmPkgResource.getFullPath().toString(), appID);               
            }
            else 
            {
               getJarResourcesToExport().add(userPgmPkgResource);
               userPgmPkgResource.getProjectRelativePath().removeFirstSegments(2);
               // The jar is keyed by its project-relative path and mapped to the export path that
               // the subclass computes for it.
               getJarPathsToExport().put(userPgmPkgResource.getProjectRelativePath(), new Path(getUserProgramExportPath(userPgmPkgResource)));               
            }
         }
         allPackagesFound = found;                 
      }
      else
         allPackagesFound = true;      
      
      
      return allPackagesFound; 
   }

   /**
    * The export destination is a filesystem directory chosen in this page, not a new workspace
    * container.
    */
   public boolean allowNewContainerName()
   {
      return false;
   }

   /**
    * Widget events are handled by the listeners added in the create methods, so this hook does
    * nothing.
    */
   public void handleEvent(Event e)
   {}
   
   
   /**
    * Builds the solution project in the wizard; returns a boolean
    * indicating whether the build was successful. 
    */
   protected synchronized boolean buildProject ()
   {
      // Reset first so that a success from an earlier call is not reported if this build fails.
      this.buildWasSuccessful = false;
      
      //  Build the solution project
      SolutionBuilder builder = new SolutionBuilder ()
      {
         protected void handleReturnCode (int rc) throws CoreException
         {           
            // Return code 0 and NOTHING_BUILT both count as success. Only then is the solution
            // project refreshed, so that the exporter sees the newly built files.
            if (rc == 0 || rc == AbstractSolutionBuildProcessor.NOTHING_BUILT)
            {
               // Build successful - continue
               buildWasSuccessful = true;
               MainPlugin.refreshLocal(solProject, IResource.DEPTH_INFINITE, new NullProgressMonitor());
            }
            else if (rc == AbstractSolutionBuildProcessor.APPLICATION_PROJECT_ERROR)
            {
               // Application and solution project errors each get their own message. Any other
               // code falls through to the generic build failure dialog.
               MessageDialog.openError (getWizard().getContainer().getShell(), 
                                        UiPlugin.getDefault().getResourceString("solbuildfailed.title"),
                                        JSDTcorePlugin.getDefault().getResourceString("solbuilder.failed.application.error"));
            }
            else if (rc == AbstractSolutionBuildProcessor.SOLUTION_PROJECT_ERROR)
            {
               MessageDialog.openError (getWizard().getContainer().getShell(), 
                                        UiPlugin.getDefault().getResourceString("solbuildfailed.title"),
                                        JSDTcorePlugin.getDefault().getResourceString("solbuilder.failed.solution.error"));
            }
            else
            {
               MessageDialog.openError (getWizard().getContainer().getShell(), 
                                        UiPlugin.getDefault().getResourceString("ExportWizard.build.failed.title"),
                                        UiPlugin.getDefault().getResourceString("ExportWizard.build.failed.body"));

            }
         }
      };
      
      // The builder is aimed at the project currently chosen in the project combo.
      builder.selectionChanged(null, new StructuredSelection(getSelectedProject()));
      builder.run(null);
      
      // This flag is read right after run returns, so the result depends on handleReturnCode
      // having run before then.
      return buildWasSuccessful;      
   }
   
   protected boolean userWantsToBuildProject ()
   {
      // Returns true when the user confirms the build prompt.
      return MessageDialog.openConfirm (getWizard().getContainer().getShell(), 
                                        UiPlugin.getDefault().getResourceString("ExportWizard.build.title"),
                                        UiPlugin.getDefault().getResourceString("ExportWizard.build.body"));      
   }
   
   protected boolean projectNeedsToBeBuilt()
   {      
      // Defaults to true, so any failure while checking leads to a rebuild rather than to
      // exporting stale output.
      boolean needsBuilding = true;      
      
      try
      {
         SolutionMakeManager makeManager = new SolutionMakeManager (solutionFile);
         // A rebuild is needed when either the solution itself or its user program packages are
         // out of date.
         needsBuilding =  makeManager.needsBuilding() || makeManager.doUserProgramPackagesNeedBuilding();
      }
      catch (Exception e)
      {
         needsBuilding = true;         
         MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
      }      
      
      return needsBuilding;
   }
}
