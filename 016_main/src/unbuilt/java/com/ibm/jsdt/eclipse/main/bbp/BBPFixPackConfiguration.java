/*
 * Fix-pack state (original component versions, projects, variables, ancestors, ancestor unique ids
 * and the original project name) persisted as XML with java.beans XMLEncoder and XMLDecoder. store
 * turns any bean into a UTF-8 XML string and load reverses it; writeToFile writes this object's
 * XML into a workspace file, and clone makes a deep copy by round-tripping through store and load.
 * The bean encoder works through the public no-argument constructor and getter/setter pairs, so a
 * field is persisted only if it has both accessors.
 */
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

public class BBPFixPackConfiguration implements Cloneable
{
    // Copyright
    private static final String copyright = "(C) Copyright Sample Vendor Inc. 2008.";
    
    public static final String STATE_FILE_NAME = "com.ibm.bbp.sdk.core.fixpack.info"; //$NON-NLS-1$
    
    public static final String UTF8 = "UTF-8"; //$NON-NLS-1$
    
    private Map<String, String> originalComponentVersionMap;

    private Map<String, String> originalComponentProjectMap;

    private Map<String, List<String>> originalVariablesMap;

    private List<String> ancestorList;

    private Map<String, String> ancestorUniqueIdMap;

    private String originalProject;
    
    public static String store(Object o) throws IOException 
    {
        // XMLEncoder reports problems through its listener instead of throwing, so they are
        // collected here and checked after the encoder is closed.
        final Vector<Exception> exceptions = new Vector<Exception>();
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        XMLEncoder e = new XMLEncoder(os);
        e.setExceptionListener(new ExceptionListener() {
            public void exceptionThrown(Exception e) {
                exceptions.add(e);
            }
        });        
        e.writeObject(o);
        // Closing the encoder writes the end of the XML document, so it must come before
        // toByteArray reads the buffer.
        e.close();
        os.close();
        if (!exceptions.isEmpty()) {
            // Only the first collected exception becomes the cause; it is wrapped in an unchecked
            // RuntimeException titled with the error.title resource string.
            throw new RuntimeException(MainPlugin.getDefault().getResourceString("error.title"),
                exceptions.firstElement());
        }
        
        // XMLEncoder writes UTF-8 by default, so decoding with UTF-8 gives back the exact document
        // text.
        return new String(os.toByteArray(), UTF8);
    }
    
    public static Object load(String input) 
    {
        Object obj = null;
        try
        {
            // UTF-8 is always supported, so in practice this returns the decoded object or lets
            // the RuntimeException from the stream overload propagate; null is returned only when
            // the encoding lookup fails.
            obj = load(new ByteArrayInputStream(input.getBytes(UTF8)));
        }
        catch (UnsupportedEncodingException e)
        {
            MainPlugin.getDefault();
            MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
        }
        return obj;
    }
    
    public static Object load(InputStream input) 
    {
        final Vector<Exception> exceptions = new Vector<Exception>();
        XMLDecoder decoder = new XMLDecoder(input);
        decoder.setExceptionListener(new ExceptionListener() {
            public void exceptionThrown(Exception e) {
                exceptions.add(e);
            }
        });
        Object retval = null;
        // Reads only the first object in the stream. Empty input makes readObject throw, and that
        // exception is caught and rethrown with the listener's exceptions below.
        try {
            retval = decoder.readObject();            
        } catch ( Exception e ) {
            exceptions.add(e);
        } 
        
        if (!exceptions.isEmpty()) {
            throw new RuntimeException(MainPlugin.getDefault().getResourceString("error.title"),
                exceptions.firstElement());
        }
        
        return retval;
    }
    
    public boolean writeToFile(IFile file) {
        boolean success = true;
        try {
            // create folder if it doesnt exist
            new File(file.getLocation().toOSString()).getParentFile().mkdirs();
            MainPlugin.refreshLocal(file.getProject(), IResource.DEPTH_INFINITE, null);
            String fileContents = BBPFixPackConfiguration.store(this);
            // New files are created; existing ones are overwritten with FORCE, which replaces
            // their contents even when the workspace is out of sync with the disk.
            if ( !file.exists() ) {
                file.create(new ByteArrayInputStream(fileContents.getBytes(BBPFixPackConfiguration.UTF8)), true, null);
            } else {
                file.setContents(new ByteArrayInputStream(fileContents.getBytes(BBPFixPackConfiguration.UTF8)), IFile.FORCE, null);
            }
            
        } catch (Exception e ) {
            // Any failure, including encoding errors from store, is logged and reported as false
            // instead of being thrown.
            success = false;
            MainPlugin.getDefault();
            MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
        }
        return success;
    }

    public Object clone() {
        BBPFixPackConfiguration retval = null;
        try {
            // Deep copy through an XML round trip, so the copy shares no collections with this
            // object; on failure an empty configuration is returned instead of null.
            retval = (BBPFixPackConfiguration) BBPFixPackConfiguration.load(BBPFixPackConfiguration.store(this));
        } catch (Exception e) {
            MainPlugin.getDefault();
            MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
            retval = new BBPFixPackConfiguration();
        }
        return retval;
    }
    
    /**
     * XMLDecoder needs this public no-argument constructor to rebuild instances in load and clone.
     */
    public BBPFixPackConfiguration()
    {
    }
    
    public Map<String, String> getOriginalComponentProjectMap()
    {
        // Each collection getter creates its collection on first access, so callers never see
        // null; a setter can later replace it, including with null, which the next get then turns
        // back into an empty collection.
        if ( originalComponentProjectMap == null ) {
            originalComponentProjectMap = new HashMap<String, String>();
        }
        return originalComponentProjectMap;
    }

    public void setOriginalComponentProjectMap(Map<String, String> originalComponentProjectMap)
    {
        this.originalComponentProjectMap = originalComponentProjectMap;
    }

    public Map<String, String> getOriginalComponentVersionMap()
    {
        if ( originalComponentVersionMap == null ) {
            originalComponentVersionMap = new HashMap<String, String>();
        }
        return originalComponentVersionMap;
    }

    public void setOriginalComponentVersionMap(Map<String, String> originalComponentVersionMap)
    {
        this.originalComponentVersionMap = originalComponentVersionMap;
    }

    public List<String> getAncestorList()
    {
        if ( ancestorList == null ) {
            ancestorList = new ArrayList<String>();
        }
        return ancestorList;
    }

    public void setAncestorList(List<String> ancestorList)
    {
        this.ancestorList = ancestorList;
    }

    public Map<String, List<String>> getOriginalVariablesMap()
    {
        if ( originalVariablesMap == null ) {
            originalVariablesMap = new HashMap<String, List<String>>();
        }
        return originalVariablesMap;
    }

    public void setOriginalVariablesMap(Map<String, List<String>> originalVariablesMap)
    {
        this.originalVariablesMap = originalVariablesMap;
    }

    public Map<String, String> getAncestorUniqueIdMap()
    {
        if ( ancestorUniqueIdMap == null ) {
            ancestorUniqueIdMap = new HashMap<String, String>();
        }
        return ancestorUniqueIdMap;
    }

    public void setAncestorUniqueIdMap(Map<String, String> ancestorUniqueIdMap)
    {
        this.ancestorUniqueIdMap = ancestorUniqueIdMap;
    }

    public String getOriginalProject()
    {
        return originalProject;
    }

    public void setOriginalProject(String originalProject)
    {
        this.originalProject = originalProject;
    }
}
