/*
 * Rejects a null or whitespace-only string with the caller-supplied message at severity 0, and
 * accepts anything else without further checks.
 */
package com.ibm.jsdt.eclipse.main.models.export.validators;

import com.ibm.eec.fef.core.models.StringValidator;

public class CommonExistenceValidator extends StringValidator
{
  private static final String copyright =
      "(C) Copyright IBM Corporation 2005, 2006.";
  
  /**
   * Set once by the constructor and reported unchanged, so the caller decides the wording for each
   * field.
   */
  private String emptyMessage;
  
  public CommonExistenceValidator (String emptyMessage)
  {
    this.emptyMessage = emptyMessage;
  }
  
  public boolean validate (String data)
  {
    boolean valid = false;
    
    if (data == null || data.trim().equals(""))
    {
      // must be provided
      setErrorMessage(emptyMessage);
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
