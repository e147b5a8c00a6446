/*
 * Checks a readme file name against the readme names the export model lists. Null means unset and
 * passes, an empty string fails at severity 0, and any other value must be one of the listed names
 * or it fails at severity 1.
 */
package com.ibm.jsdt.eclipse.main.models.export.validators;

import com.ibm.eec.fef.core.models.StringValidator;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.export.SolutionLauncherExportModel;

import java.util.Arrays;
import java.util.List;

public class FileReadmeValidator extends StringValidator
{
  private static final String copyright =
      "(C) Copyright IBM Corporation 2005, 2006.";
  
  private SolutionLauncherExportModel model;
  
  public FileReadmeValidator (SolutionLauncherExportModel model)
  {
    this.model = model;
  }
  
  public boolean validate (String data)
  {
    boolean valid = false;
    
    if (data == null)
    {
      // not set
      valid = true;
    }
    else if (data.equals(""))
    {
      // must name a file
      setErrorMessage(MainPlugin.getDefault().getResourceString("model_launcher_file_readme_error"));
      setSeverity(0);
    }
    else
    {
      valid = true;
      
      // must exist in the model
      List filenames = Arrays.asList(model.getReadmeFilenames());
      if (!filenames.contains(data))
      {
	      setErrorMessage(MainPlugin.getDefault().format("model_launcher_file_readme_exist_error", new String[] {data}));
	      setSeverity(1);
	      valid = false;
      }
    }
    
    return (valid);
  }
}
