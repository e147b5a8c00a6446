package com.ibm.jsdt.eclipse.main.bbp;

import com.ibm.jsdt.eclipse.main.MainPlugin;

import java.beans.ExceptionListener;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;

/**
 * This object holds BBP fixpack configuration and persists it
 * as XML.
 */
public class BBPFixPackConfiguration implements Cloneable {

  private static final String copyright = "(C) Copyright Example Vendor 2008."; //$NON-NLS-1$

  
  public static final String STATE_FILE_NAME = "com.ibm.bbp.sdk.core.fixpack.info"; //$NON-NLS-1$
  
  public static final String UTF8 = "UTF-8"; //$NON-NLS-1$
  
  // BBP id -> version
  private Map<String, String> originalComponentVersionMap;
  
  // BBP id -> JSDT Project
  private Map<String, String> originalComponentProjectMap;
  
  private Map<String, List<String>> originalVariablesMap;
  
  /* Ancestor Project Names and Full BBP IDs */
  private List<String> ancestorList;
  private Map<String, String> ancestorUniqueIdMap;
  
  /* Original Fixpack Project */
  private String originalProject; 
  
  /* Base Version */
  private String baseVersion;
  
  public static String store(Object object) throws IOException {
    final Vector<Exception> exceptions = new Vector<Exception>();

    ByteArrayOutputStream os = new ByteArrayOutputStream();
    XMLEncoder e = new XMLEncoder(os);

    ExceptionListener myExceptionListener = new ExceptionListener() {
      public void exceptionThrown(Exception current_exception) {
        exceptions.add(current_exception);
      }
    };
    e.setExceptionListener(myExceptionListener);

    e.writeObject(object);
    e.close();
    os.close();

    if (!exceptions.isEmpty()) {
      throw new RuntimeException(MainPlugin.getDefault().getResourceString("error.title"), exceptions.firstElement());
    }

    return new String(os.toByteArray(), "UTF-8");
  }

  public static Object load(String input) {
    Object obj = null;
    try {
      obj = BBPFixPackConfiguration.load(new ByteArrayInputStream(input.getBytes("UTF-8")));
    } catch (UnsupportedEncodingException e) {
      MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
    }
    return obj;
  }

  public static Object load(InputStream input) {

    final Vector<Exception> exceptions = new Vector<Exception>();

    XMLDecoder decoder = new XMLDecoder(input);
    ExceptionListener myExceptionListener = new ExceptionListener() {
      public void exceptionThrown(Exception current_exception) {
        exceptions.add(current_exception);
      }
    };
    decoder.setExceptionListener(myExceptionListener);

    Object retval = null;

    try {
      retval = decoder.readObject();
    } catch (Exception e) {
      exceptions.add(e);
    }

    if (!exceptions.isEmpty()) {
      throw new RuntimeException(MainPlugin.getDefault().getResourceString("error.title"), exceptions.firstElement()); //$NON-NLS-1$
    }

    return retval;
  }
  
  public boolean writeToFile(IFile file) {
    boolean success = true;
    try {
      
      File localFile =  new File( file.getLocation().toOSString() ).getParentFile();
      localFile.mkdirs();
      
      MainPlugin.refreshLocal( file.getProject(), IResource.DEPTH_INFINITE, null );
      
      String fileContents = store( this );

      if( !file.exists() ) {
        file.create( new ByteArrayInputStream( fileContents.getBytes( UTF8 ) ), true, null);
      } else {
        file.setContents( new ByteArrayInputStream( fileContents.getBytes( UTF8 ) ), IResource.FORCE, null);
      }
      
    } catch( Exception e ) {
      success = false;
      MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
    }
    
    return success; 
  }
  
  public Object clone() {
    BBPFixPackConfiguration retval = null;
    
    try {
      retval = (BBPFixPackConfiguration) load( store( this ) );
    } catch( Exception e ) {
      MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
      retval = new BBPFixPackConfiguration(); // return an empty one
    }
    
    return retval;
  }

  /**
   * getOriginalComponentProjectMap Gets the originalComponentProjectMap for this BBPFixPackConfiguration
   *
   * @return originalComponentProjectMap - Map<String,String>
   **/
  public Map<String, String> getOriginalComponentProjectMap() {
    if( originalComponentProjectMap == null ) {
      originalComponentProjectMap = new HashMap<String, String>();
    }
    return originalComponentProjectMap;
  }

  /**
   * setOriginalComponentProjectMap Sets the originalComponentProjectMap for this
   * BBPFixPackConfiguration
   *
   * @param originalComponentProjectMap New Map<String,String>
   **/
  public void setOriginalComponentProjectMap( Map<String, String> originalComponentProjectMap ) {
    this.originalComponentProjectMap = originalComponentProjectMap;
  }

  /**
   * getOriginalComponentVersionMap Gets the originalComponentVersionMap for this BBPFixPackConfiguration
   *
   * @return originalComponentVersionMap - Map<String,String>
   **/
  public Map<String, String> getOriginalComponentVersionMap() {
    if( originalComponentVersionMap == null ) {
      originalComponentVersionMap = new HashMap<String, String>();
    }
    return originalComponentVersionMap;
  }

  /**
   * setOriginalComponentVersionMap Sets the originalComponentVersionMap for this
   * BBPFixPackConfiguration
   *
   * @param originalComponentVersionMap New Map<String,String>
   **/
  public void setOriginalComponentVersionMap( Map<String, String> originalComponentVersionMap ) {
    this.originalComponentVersionMap = originalComponentVersionMap;
  }

  /**
   * getAncestorList Gets the ancestorList for this BBPFixPackConfiguration
   *
   * @return ancestorList - List<String>
   **/
  public List<String> getAncestorList() {
    if( ancestorList == null ) {
      ancestorList = new ArrayList<String>();
    }
    return ancestorList;
  }

  /**
   * setAncestorList Sets the ancestorList for this BBPFixPackConfiguration
   *
   * @param ancestorList New List<String>
   **/
  public void setAncestorList( List<String> ancestorList ) {
    this.ancestorList = ancestorList;
  }

  /**
   * getOriginalVariablesMap Gets the originalVariablesMap for this BBPFixPackConfiguration
   *
   * @return originalVariablesMap - Map<String,List<String>>
   **/
  public Map<String, List<String>> getOriginalVariablesMap() {
    if( originalVariablesMap == null ) {
      originalVariablesMap = new HashMap<String, List<String>>();
    }
    return originalVariablesMap;
  }

  /**
   * setOriginalVariablesMap Sets the originalVariablesMap for this BBPFixPackConfiguration
   *
   * @param originalVariablesMap New Map<String,List<String>>
   **/
  public void setOriginalVariablesMap( Map<String, List<String>> originalVariablesMap ) {
    this.originalVariablesMap = originalVariablesMap;
  }

  /**
   * getAncestorUniqueIdMap Gets the ancestorUniqueIdMap for this BBPFixPackConfiguration
   *
   * @return ancestorUniqueIdMap - Map<String,String>
   **/
  public Map<String, String> getAncestorUniqueIdMap() {
    if( ancestorUniqueIdMap == null ) {
      ancestorUniqueIdMap = new HashMap<String, String>();
    }
    return ancestorUniqueIdMap;
  }

  /**
   * setAncestorUniqueIdMap Sets the ancestorUniqueIdMap for this BBPFixPackConfiguration
   *
   * @param ancestorUniqueIdMap New Map<String,String>
   **/
  public void setAncestorUniqueIdMap( Map<String, String> ancestorUniqueIdMap ) {
    this.ancestorUniqueIdMap = ancestorUniqueIdMap;
  }

  /**
   * getOriginalProject Gets the originalProject for this BBPFixPackConfiguration
   *
   * @return originalProject - String
   **/
  public String getOriginalProject() {
    if( originalProject == null ) {
      originalProject = ""; //$NON-NLS-1$
    }
    return originalProject;
  }

  /**
   * setOriginalProject Sets the originalProject for this BBPFixPackConfiguration
   *
   * @param originalProject New String
   **/
  public void setOriginalProject( String originalProject ) {
    this.originalProject = originalProject;
  }

  /**
   * getBaseVersion Gets the baseVersion for this BBPFixPackConfiguration
   *
   * @return baseVersion - String
   **/
  public String getBaseVersion() {
    if( baseVersion == null ) {
      baseVersion = ""; //$NON-NLS-1$
    }
    return baseVersion;
  }

  /**
   * setBaseVersion Sets the baseVersion for this BBPFixPackConfiguration
   *
   * @param baseVersion New String
   **/
  public void setBaseVersion( String baseVersion ) {
    this.baseVersion = baseVersion;
  }
  
  
}
