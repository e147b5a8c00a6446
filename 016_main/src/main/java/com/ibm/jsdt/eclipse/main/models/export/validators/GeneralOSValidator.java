/*
 * Ignores the value it is given and checks the export model's four operating-system flags instead.
 * It fails at severity 0 unless at least one of Windows, Linux, Linux on POWER or AIX is selected.
 */
package com.ibm.jsdt.eclipse.main.models.export.validators;

import com.ibm.eec.fef.core.models.StringValidator;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.export.SolutionLauncherExportModel;

public class GeneralOSValidator extends StringValidator
{
  private static final String copyright =
      "(C) Copyright IBM Corporation 2005, 2006.";
  
  private SolutionLauncherExportModel model;
  
  public GeneralOSValidator (SolutionLauncherExportModel model)
  {
    this.model = model;
  }
  
  public boolean validate (String data)
  {
    // The data argument is never read, so any value, including null, gives the same result for the
    // same flags.
    boolean valid = false;
    
    if (!model.getBoolean("includeLinux")
    		&& !model.getBoolean("includeLinuxOnPOWER")
    		&& !model.getBoolean("includeWindows")
    		&& !model.getBoolean("includeAIX"))
    {
      // at least one must be selected
      setErrorMessage(MainPlugin.getDefault().getResourceString("model_launcher_operating_system_error"));
      setSeverity(0);
    }
    else
    {
      // all is good
      valid = true;
    }
    
    return (valid);
  }
}
