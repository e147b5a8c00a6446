package com.ibm.jsdt.eclipse.main.models.export;

import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.eec.fef.core.models.events.NotifyingThread;
import com.ibm.jsdt.common.FileArray;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.solution.ApplicationReferenceModel;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionModel;
import com.ibm.jsdt.eclipse.main.models.solution.TaskInstallModel;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;

/**
 * Background thread that builds, for one solution project, a map from application ID to
 * DeploymentPackageInfoModel and stores it in the shared map under that project.
 */
public class DeploymentPackageInfoGatheringOperation extends NotifyingThread
{

  private static final String copyright =
    "(C) Copyright IBM Corporation 2005, 2006.";
  
  private IProject solution;
  private SolutionLauncherExportModel model;
  private HashMap map;
  
  public DeploymentPackageInfoGatheringOperation (IProject solution, SolutionLauncherExportModel model, HashMap map)
  {
    super();
    
    this.solution = solution;
    this.model = model;
    this.map = map;
  }
  
  /**
   * Steps run in order: register every application named by an install task, then fill in or drop
   * each entry from the application XML files.
   */
  public void doRun ()
  {
    // create the map to store the information
    HashMap infoMap = new HashMap();
    
    // get the solution file
    IFile file = MainPlugin.getDefault().getSolutionWrapperFile(solution.getFolder("src"));
    
    // load the model
    SolutionModel solutionModel = (SolutionModel)ModelRegistry.getPopulatedModel(file);
    
    Iterator iterator = solutionModel.getInstallTasks().iterator();
    
    // collect the directories to search for deployment packages
    Vector paths = new Vector();
    // Optional search directories for package files; a null array leaves the path list empty.
    String[] pathArgs = model.getStringArray("deploymentPackagePath");
    if (pathArgs != null)
    {
	    for (int a = 0; a < pathArgs.length; a++)
	    {
          paths.add(new File(pathArgs[a]));            
	    }
    }
    
    // go through all of the applications in the install tasks and ensure that we have a DeploymentPackageInfoModel for each
    while (iterator.hasNext())
    {
      // for each install task
      TaskInstallModel task = (TaskInstallModel)iterator.next();
      Iterator applications = task.getChild("applications").getChildren("list").iterator();
      
      while (applications.hasNext())
      {
        // the list element
        ApplicationReferenceModel application = (ApplicationReferenceModel)applications.next();
        
        // create the application ID
        String projectName = application.getChild("fileName").getValue().toString();

        // Keys come from getApplicationID, so the later lookups by applicationModel.getID() only
        // match if both produce the same ID form.
        String key = SolutionModel.getApplicationID(projectName);
        
        // get the info model
        DeploymentPackageInfoModel infoModel = (DeploymentPackageInfoModel)infoMap.get(key);

        // An application named by several install tasks gets one info model; later references
        // reuse it.
        if (infoModel == null)
        {
	        // if the model returned was null, then add it to our infoMap
	        infoModel = new DeploymentPackageInfoModel(key);
	        infoMap.put(key, infoModel);
        }
      }
    }
    
    try
    {    
    	// for each application that we have a record for, we must ensure that the
    	// applicaiton has deployment packages and if it does, fill in the missing
    	// information in the info object for each deployment package
	    Iterator applications = solutionModel.getApplicationXMLFiles(file.getProject()).iterator();

    	while (applications.hasNext())
		{
	        // for each application file
	        file = (IFile)applications.next();
		    // The solution file variable is reused for each application file; it is not read again
		    // after this loop.
		    ApplicationModel applicationModel = (ApplicationModel)ModelRegistry.getPopulatedModel(file);
		      
	        // see if the application has any deployment packages
		    if (applicationModel.hasDeploymentPackages())
		    {

		    	// get the info model out of the map
		    	DeploymentPackageInfoModel infoModel = (DeploymentPackageInfoModel)infoMap.get(applicationModel.getID());
		    	// applications not named by any install task have no entry to fill in
		    	if (infoModel == null)
		    	{
		    		continue;
		    	}
		    	// Entries are kept only for applications that have deployment packages; the others
		    	// are removed below.
		    	infoModel.setFile(file);
		    		      
			        // look up the package files
				    Iterator packages = solutionModel.getPackageFiles(applicationModel, paths, false).iterator();
			        
			        // run through the iterator
			        while (packages.hasNext())
			        {
			          FileArray packageFile = (FileArray)packages.next();
			          
			          // A complete FileArray counts as available, an incomplete one as missing.
			          if (packageFile.isComplete())
			          {
			            // the package exists
			            infoModel.getAvailableDeploymentPackages().add(packageFile);
			          }
			          else
			          {
			            // package not avaialable
			            infoModel.getMissingDeploymentPackages().add(packageFile);
			          }
			        }
		    }
		    else
		    {
		    	// the application has no packages
		    	infoMap.remove(applicationModel.getID());
		    }
		}
    }
    catch (Exception e)
    {
    	// Any failure is logged and the map built so far is still stored, so an entry may lack its
    	// file or package lists.
    	MainPlugin.logException (e, MainPlugin.getDefault().getPluginId());
    }
	      
    // store the map
    map.put(solution, infoMap);
  }
}
