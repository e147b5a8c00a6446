/*
 * Accepts a string as a boolean only when it is null or has zero length, the two forms given by
 * the TRUE and FALSE constants. Any other text fails with a formatted message and severity 1.
 */
package com.ibm.jsdt.eclipse.main.models.export.validators;

import com.ibm.eec.fef.core.models.StringValidator;
import com.ibm.jsdt.eclipse.main.MainPlugin;

public class CommonBooleanValidator extends StringValidator
{
  private static final String copyright =
      "(C) Copyright IBM Corporation 2005, 2006.";
  
  public final static String TRUE = "";
  public final static String FALSE = null;
  
  public boolean validate (String data)
  {
    boolean valid = false;
    
    if (data == null || data.length() <= 0)
    {
      // must pass as booleans
      valid = true;
    }
    else
    {
	    // any other value is not a valid boolean
	    setErrorMessage(MainPlugin.getDefault().format("model_launcher_boolean_error", new String[] {data}));
	    setSeverity(1);
    }
    
    return (valid);
  }
}
