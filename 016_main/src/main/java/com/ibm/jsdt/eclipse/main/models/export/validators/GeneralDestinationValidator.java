/*
 * Checks an output destination path: it must be non-blank, must not name an existing regular file,
 * and must contain none of the characters banned for the running operating system. The checks run
 * in that order, and the first failure sets the message and severity.
 */
package com.ibm.jsdt.eclipse.main.models.export.validators;

import com.ibm.eec.fef.core.models.StringValidator;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.jsdt.eclipse.main.MainPlugin;

import java.io.File;

import org.eclipse.core.runtime.Platform;

public class GeneralDestinationValidator extends StringValidator
{
  private static final String copyright =
      "(C) Copyright IBM Corporation 2005, 2006.";
  
  private Validator validator;
  
  public boolean validate (String data)
  {
    boolean valid = false;
    
    // The character validator is built on the first call and reused, with its banned set chosen
    // once from Platform.getOS(); Windows gets a shorter set than other systems.
    if (validator == null)
    {
      validator = new Validator();
      validator.setInvalidCharacters(Platform.getOS().equals("win32") ? "\"*/<>?|" :
                                                                       "!\"#$%&'()*,:;<=>?@[]^`{|}\t ~");
    }
    
    if (data == null || data.trim().equals(""))
    {
      // must exist
      setErrorMessage(MainPlugin.getDefault().getResourceString("model_launcher_destination_error"));
      setSeverity(0);
    }
    else if ((new File(data)).isFile())
    {
      // must not point to an existing file
      setErrorMessage(MainPlugin.getDefault().format("model_launcher_destination_exist_error", new String[] {data}));
      setSeverity(1);
    }
    else if (!validator.validate(data))
    {
      // we got an error from the character validator
      setErrorMessage(validator.getErrorMessage());
      setSeverity(validator.getSeverity());
    }
    else if (!validator.validate(data))
    {
      // we got an error from the character validator
      setErrorMessage(validator.getErrorMessage());
      setSeverity(validator.getSeverity());
    }
    else
    {
      // all is good
      valid = true;
    }
    
    return (valid);
  }
}
