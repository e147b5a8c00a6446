package com.ibm.jsdt.eclipse.main.models.export.validators;

import com.ibm.eec.fef.core.models.StringArrayValidator;
import com.ibm.jsdt.common.FileArray;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.export.DeploymentPackageInfoModel;
import com.ibm.jsdt.eclipse.main.models.export.SolutionLauncherExportModel;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.ui.PlatformUI;

/**
 * Accepts either one keyword (ALL, AVAILABLE or NONE) or a list of application IDs, checked
 * against the model's deployment package info map.
 */
public class IncludePackagesValidator extends StringArrayValidator
{
  private static final String copyright =
    "(C) Copyright IBM Corporation 2005, 2006.";
  
  private SolutionLauncherExportModel model;
  
  public IncludePackagesValidator (SolutionLauncherExportModel model)
  {
    this.model = model;
  }
  
  private HashMap getInfoMap ()
  {
    return (HashMap)model.getDeploymentPackageInformationMap(false);
  }
  
  public boolean validate (String[] data)
  {
    boolean valid = true;
    
    // A single empty string counts as no selection.
    if (data == null || data.length == 0 || (data.length == 1 && data[0].length() == 0))
    {
      // must exist
      setErrorMessage(MainPlugin.getDefault().getResourceString("model_launcher_include_packages_error"));
      setSeverity(0);
      
      valid = false;
    }
    else if ((data.length != 1) || (data[0].equals("ALL") || data[0].equals("AVAILABLE") || data[0].equals("NONE") ||
        getInfoMap().containsKey(data[0])))
    {
      // check to make sure that we have valid entries for the data objects
      HashMap infoMap = getInfoMap();
      Vector mustHavePackages = new Vector();
      
      // A keyword counts only as the sole entry; in ["ALL", "x"], "ALL" must itself be a known
      // application ID. AVAILABLE and NONE require no packages, so they always pass.
      if ((data.length == 1) && data[0].equals("ALL"))
      {
        // include all packages - get the list of applications
        mustHavePackages.addAll((Collection)infoMap.keySet());
      }
      else if (((data.length == 1) && data[0].equals("AVAILABLE")) ||
               ((data.length == 1) && data[0].equals("NONE")))
      {
        // don't add any packages
      }
      else
      {      
        // Unknown IDs are collected comma-separated, for example "a, b", and reported in one
        // message.
        String invalidIDs = "";
        
        // only the named applications - ensure there is an application with that ID
        for (int i = 0; i < data.length; i++)
        {
          if (!infoMap.containsKey(data[i]))
        {
          if (invalidIDs.length() > 0)
            invalidIDs += ", ";
          
          invalidIDs += data[i];
        }
        }
        
        // When all IDs are known, they are added through a HashSet, so a repeated ID is checked
        // only once.
        if (invalidIDs.length() > 0)
        {
          // one or more of the application IDs was invalid
          setErrorMessage(MainPlugin.getDefault().format("model_launcher_include_packages_application_invalid_error", new String[] {invalidIDs}));
          setSeverity(1);
          
          valid = false;
        }
        else
        {
          // get them all - the list of applications
          mustHavePackages.addAll(new HashSet((Collection)Arrays.asList(data)));
        }
      }
      
      if (valid)
      {
	      String packageErrors = "";
	      
	      // must have package
	      Iterator iterator = mustHavePackages.iterator();
	      while (iterator.hasNext())
	      {
	        // get the model
	        DeploymentPackageInfoModel infoModel = (DeploymentPackageInfoModel)infoMap.get(iterator.next());
	        
	        // get all of the missing packages
	        Iterator missingPackages = infoModel.getMissingDeploymentPackages().iterator();
	        
	        // any missing package makes the result invalid
	        if (missingPackages.hasNext())
	          valid = false;
	        
	        // In the workbench, the first application with missing packages ends the loop with one
	        // general message. Otherwise every missing package name is added on its own
	        // tab-indented line.
	        if (missingPackages.hasNext() && PlatformUI.isWorkbenchRunning())
	        {
	          // the workbench is running so just show one message
	          setErrorMessage(MainPlugin.getDefault().getResourceString("model_launcher_include_packages_packages_error_ui"));
	          setSeverity(1);
	          break;
	          }
	        else
	        {
	          while (missingPackages.hasNext())
	          {
	                packageErrors += "\n\t" + MainPlugin.getDefault().format(
	                    "model_launcher_include_packages_package_error",
	                    new String[] {((FileArray)missingPackages.next()).getName()});
	              }
	            }
	        }
	          
	      // are we running in non-ui mode?
	      if (!valid && !PlatformUI.isWorkbenchRunning())
	        {
	          // Combines the header message with the per-package lines collected above.
	          setErrorMessage(MainPlugin.getDefault().getResourceString("model_launcher_include_packages_errors") + packageErrors);
	        setSeverity(1);
	        }
	        }
    }
    else
    {
      // the single entry is not a keyword or a known application
      setErrorMessage(MainPlugin.getDefault().format("model_launcher_include_packages_invalid_error", new String[] {data[0]}));
      setSeverity(1);
      
      valid = false;
      }
    
    return (valid);
    }
}
