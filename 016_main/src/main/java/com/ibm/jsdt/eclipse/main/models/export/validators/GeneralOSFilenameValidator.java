/*
 * Checks a file name against the character rules of each operating system the export model
 * includes. With no system included, the value is accepted unchecked. Otherwise it must be
 * non-empty, must pass the Windows rules when Windows is included, and must then pass the larger
 * Unix-style set when Linux, Linux on POWER or AIX is included. A name therefore has to satisfy
 * every included system.
 */
package com.ibm.jsdt.eclipse.main.models.export.validators;

import com.ibm.eec.fef.core.models.StringValidator;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.jsdt.eclipse.main.models.export.SolutionLauncherExportModel;

public class GeneralOSFilenameValidator extends StringValidator
{
  private static final String copyright =
      "(C) Copyright IBM Corporation 2005, 2008.";
  
  private SolutionLauncherExportModel model;
  private String emptyMessage;
  private Validator windowsValidator;
  private Validator linuxValidator;
  
  public GeneralOSFilenameValidator (SolutionLauncherExportModel model, String emptyMessage)
  {
    this.model = model;
    this.emptyMessage = emptyMessage;
  }
  
  public boolean validate (String data)
  {
    boolean valid = false;
    
    // Both character validators are built lazily on the first call and reused afterwards; the
    // Unix-style set contains every character the Windows set bans.
    if (windowsValidator == null)
    {
      windowsValidator = new Validator();
      windowsValidator.setInvalidCharacters("\"*/<>?|:\\");
      windowsValidator.setIgnoreCase(true);
    }
    
    if (linuxValidator == null)
    {
      linuxValidator = new Validator();
      linuxValidator.setInvalidCharacters("!\"#$%&'()*,:;<=>?@[]^`{|}\t ~/\\");
      linuxValidator.setIgnoreCase(true);
    }
    
    if (!model.getBoolean("includeWindows") && !model.getBoolean("includeLinux")
    		&& !model.getBoolean("includeLinuxOnPOWER") && !model.getBoolean("includeAIX"))
    {
      // don't validate if no operating system is being included
      valid = true;
    }
    else if (data == null || data.equals(""))
    {
      // must be provided
      setErrorMessage(emptyMessage);
      setSeverity(0);
    }
    else if (model.getBoolean("includeWindows") && !windowsValidator.validate(data))
    {
      // we got an error from the Windows validator
      setErrorMessage(windowsValidator.getErrorMessage());
      setSeverity(windowsValidator.getSeverity());
    }
    else if ((model.getBoolean("includeLinux") || model.getBoolean("includeLinuxOnPOWER") || model.getBoolean("includeAIX")) && !linuxValidator.validate(data))
    {
      // we got an error from the Linux validator
      setErrorMessage(linuxValidator.getErrorMessage());
      setSeverity(linuxValidator.getSeverity());
    }
    else
    {
      // all is good
      valid = true;
    }
    
    return (valid);
  }
}
