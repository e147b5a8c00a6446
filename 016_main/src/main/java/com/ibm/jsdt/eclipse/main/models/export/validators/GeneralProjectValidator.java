/*
 * Checks that a string names an open workspace project carrying a given project nature. The
 * nature, the message key used when the nature is wrong, and whether a blank value is allowed are
 * fixed at construction. The checks run blank, then accessibility, then nature, and the first
 * failure sets the message.
 */
package com.ibm.jsdt.eclipse.main.models.export.validators;

import com.ibm.eec.fef.core.models.StringValidator;
import com.ibm.jsdt.eclipse.main.MainPlugin;

import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;

public class GeneralProjectValidator extends StringValidator
{
  private static final String copyright =
      "(C) Copyright IBM Corporation 2005, 2006.";
  
  private String nature;
  private String wrongNatureMsgKey;
  private boolean required;
  
  public GeneralProjectValidator ()
  {
    // The no-argument form asks for the solution project nature and makes the value required, so a
    // blank value fails at severity 0.
    this("com.ibm.jsdt.eclipse.main.solutionProjectNature", "model_launcher_project_type_error", true);
  }
  
  public GeneralProjectValidator (String nature, String wrongNatureMsgKey, boolean required)
  {
    setNature(nature);
    setWrongNatureMsgKey(wrongNatureMsgKey);
    setRequired(required);
  }
  
  public boolean validate (String data)
  {
    boolean valid = false;
    
    try
    {
      // get the workspace root
      IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
      
      if (data == null || data.trim().equals(""))
      {
        if (isRequired())
        {
          // must exist
          setErrorMessage(MainPlugin.getDefault().getResourceString("model_launcher_project_error"));
          setSeverity(0);
        }
        else
        {
          // could be null
          valid = true;
        }
      }
      else if (!root.getProject(data).isAccessible())
      {
        // must point to an existing project
        setErrorMessage(MainPlugin.getDefault().format("model_launcher_project_exist_error", new String[] {data}));
        setSeverity(1);
      }
      else if (!root.getProject(data).hasNature(getNature()))
      {
        // must have the expected nature
        setErrorMessage(MainPlugin.getDefault().format(getWrongNatureMsgKey(), new String[] {data}));
        setSeverity(1);
      }
      else
      {
        // all is good
        valid = true;
      }
    }
    catch (CoreException e)
    {
      MainPlugin.logException (e, MainPlugin.getDefault().getPluginId());
    }
    
    return (valid);
  }
  
  /**
   * @return  Returns the nature.
   */
  private String getNature ()
  {
    return nature;
  }
  
  /**
   * @param   nature  The nature to set.
   */
  private void setNature (String nature)
  {
    this.nature = nature;
  }
  
  /**
   * @return  Returns the required.
   */
  private boolean isRequired ()
  {
    return required;
  }
  
  /**
   * @param   required  The required to set.
   */
  private void setRequired (boolean required)
  {
    this.required = required;
  }

  /**
   * @return  Returns the wrongNatureMsgKey.
   */
  private String getWrongNatureMsgKey ()
  {
    return wrongNatureMsgKey;
  }

  /**
   * @param   wrongNatureMsgKey  The wrongNatureMsgKey to set.
   */
  private void setWrongNatureMsgKey (String wrongNatureMsgKey)
  {
    this.wrongNatureMsgKey = wrongNatureMsgKey;
  }
}
