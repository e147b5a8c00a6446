/*
 * Treats a blank or missing path as optional and otherwise requires the path to name an existing
 * directory. An existing regular file or a nonexistent path fails with severity 1.
 */
package com.ibm.jsdt.eclipse.main.models.export.validators;

import com.ibm.eec.fef.core.models.StringValidator;
import com.ibm.jsdt.eclipse.main.MainPlugin;

import java.io.File;

public class CommonDirectoryValidator extends StringValidator
{
  private static final String copyright =
      "(C) Copyright IBM Corporation 2005, 2006.";
  
  public boolean validate (String data)
  {
    boolean valid = false;
    
    // Trimming means a value of only spaces counts as not provided.
    if (data == null || data.trim().equals(""))
    {
      // not provided is allowed
      valid = true;
    }
    else if (!(new File(data).isDirectory()))
    {
      // must point to an existing directory
      setErrorMessage(MainPlugin.getDefault().format("model_launcher_directory_exist_error", new String[] {data}));
      setSeverity(1);
    }
    else
    {
      // all is good
      valid = true;
    }
    
    return (valid);
  }
}
