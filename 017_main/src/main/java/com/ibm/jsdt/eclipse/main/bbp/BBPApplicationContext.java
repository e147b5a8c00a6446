package com.ibm.jsdt.eclipse.main.bbp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The BBPApplicationContext object holds BBP project information.
 */
public class BBPApplicationContext {

  private final static String copyright = "(C) Copyright Example Vendor 2008, 2010."; //$NON-NLS-1$

  /**
   * Data map: map of all of the information.
   */
  private Map<String, Object> data = new HashMap<String, Object>();
  
  /**
   * Toolkit UUID.
   */
  private String toolkitUUID;

  /**
   * BBP project name: The BBP project name in the JSDT workspace.
   */
  private String bbpProjectName;

  /**
   * Default locale of this project.
   */
  private String defaultLocale;

  /**
   * Indicates whether or not this BBP was produced from a fixpack or not.
   */
  private boolean fixPackProject = false;

  private boolean isFoundations = false;
  
  private boolean isFoundationsBranch = false;
  
  /**
   * Map of: component_name_value -> component_name_title
   */
  private Map<String, String> componentTitleMap;

  /**
   * Map of: component_name_value -> collection( context )
   */
  private Map<String, List<String>> componentContextMap;

  /**
   * List of components that list variables pointing to an
   * installation location provided via this application.
   */
  private List<String> providesInstallationLocationList;

  /**
   * getData Gets the data for this BBPApplicationContext
   *
   * @return data - Map<String,Object>
   **/
  public Map<String, Object> getData() {
    return data;
  }

  /**
   * getToolkitUUID Gets the toolkitUUID for this BBPApplicationContext
   *
   * @return toolkitUUID - String
   **/
  public String getToolkitUUID() {
    return toolkitUUID;
  }

  /**
   * setToolkitUUID Sets the toolkitUUID for this BBPApplicationContext
   *
   * @param toolkitUUID New String
   **/
  public void setToolkitUUID( String toolkitUUID ) {
    this.toolkitUUID = toolkitUUID;
  }

  /**
   * getBbpProjectName Gets the bbpProjectName for this BBPApplicationContext
   *
   * @return bbpProjectName - String
   **/
  public String getBbpProjectName() {
    return bbpProjectName;
  }

  /**
   * setBbpProjectName Sets the bbpProjectName for this BBPApplicationContext
   *
   * @param bbpProjectName New String
   **/
  public void setBbpProjectName( String bbpProjectName ) {
    this.bbpProjectName = bbpProjectName;
  }

  /**
   * getDefaultLocale Gets the defaultLocale for this BBPApplicationContext
   *
   * @return defaultLocale - String
   **/
  public String getDefaultLocale() {
    return defaultLocale;
  }

  /**
   * setDefaultLocale Sets the defaultLocale for this BBPApplicationContext
   *
   * @param defaultLocale New String
   **/
  public void setDefaultLocale( String defaultLocale ) {
    this.defaultLocale = defaultLocale;
  }

  /**
   * isFixPackProject Gets the fixPackProject for this BBPApplicationContext
   *
   * @return fixPackProject - boolean
   **/
  public boolean isFixPackProject() {
    return fixPackProject;
  }

  /**
   * setFixPackProject Sets the fixPackProject for this BBPApplicationContext
   *
   * @param fixPackProject New boolean
   **/
  public void setFixPackProject( boolean fixPackProject ) {
    this.fixPackProject = fixPackProject;
  }

  /**
   * getComponentTitleMap Gets the componentTitleMap for this BBPApplicationContext
   *
   * @return componentTitleMap - Map<String, String>
   **/
  public Map<String, String> getComponentTitleMap() {
    if( componentTitleMap == null ) {
      componentTitleMap = new HashMap<String, String>();
    }
    return componentTitleMap;
  }

  /**
   * getComponentContextMap Gets the componentContextMap for this BBPApplicationContext
   *
   * @return componentContextMap - Map<String, List<String>>
   **/
  public Map<String, List<String>> getComponentContextMap() {
    if( componentContextMap == null ) {
      componentContextMap = new HashMap<String, List<String>>();
    }
    return componentContextMap;
  }

  /**
   * getProvidesInstallationLocationList Gets the providesInstallationLocationList for this
   * BBPApplicationContext
   *
   * @return providesInstallationLocationList - List<String>
   **/
  public List<String> getProvidesInstallationLocationList() {
    if( providesInstallationLocationList == null ) {
      providesInstallationLocationList = new ArrayList<String>();
    }
    return providesInstallationLocationList;
  }

  /**
   * isFoundations Gets the isFoundations for this BBPApplicationContext
   *
   * @return isFoundations - boolean
   **/
  public boolean isFoundations() {
    return isFoundations;
  }

  /**
   * setFoundations Sets the isFoundations for this BBPApplicationContext
   *
   * @param isFoundations New boolean
   **/
  public void setFoundations( boolean isFoundations ) {
    this.isFoundations = isFoundations;
  }

  /**
   * isFoundationsBranch Gets the isFoundationsBranch for this BBPApplicationContext
   *
   * @return isFoundationsBranch - boolean
   **/
  public boolean isFoundationsBranch() {
    return isFoundationsBranch;
  }

  /**
   * setFoundationsBranch Sets the isFoundationsBranch for this BBPApplicationContext
   *
   * @param isFoundationsBranch New boolean
   **/
  public void setFoundationsBranch( boolean isFoundationsBranch ) {
    this.isFoundationsBranch = isFoundationsBranch;
  }
}
