/*
 * Holds, for one application ID, the application file and two lists of package entries that
 * callers fill in place. The getters hand out the live lists rather than copies, so entries added
 * through them stay in this object.
 */
package com.ibm.jsdt.eclipse.main.models.export;

import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IFile;

public class DeploymentPackageInfoModel
{  
  private static final String copyright1 = "Licensed Materials - Property of IBM";
  private static final String copyright2 = "5724-J10";
  private static final String copyright3 =
    "(C) Copyright IBM Corporation 2005, 2006 All Rights Reserved.";
  private static final String copyright4 =
    "US Government Users Restricted Rights - Use, duplication or disclosure "
  + "restricted by GSA ADP Schedule Contract with IBM Corp.";
    
  private String id;
  /**
   * Stays null until setFile is called.
   */
  private IFile file = null;
  /**
   * Both lists start empty and are never replaced, so references taken from the getters stay valid
   * for the object's lifetime.
   */
  private List missingDeploymentPackages = new Vector();
  private List availableDeploymentPackages = new Vector();
  
  public DeploymentPackageInfoModel (String applicationID)
  {
    super();
    
    this.id = applicationID;
  }
  
  public String getID ()
  {
    return id;
  }
  
  public List getMissingDeploymentPackages ()
  {
    return missingDeploymentPackages;
  }
  
  public List getAvailableDeploymentPackages ()
  {
    return availableDeploymentPackages;
  }
  
  public void setFile (IFile file)
  {
    this.file = file;
  }
  
  public IFile getFile ()
  {
    return file;
  }
}
