package com.ibm.jsdt.common;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/************************************************************************
 * JarManifestAdapter
 * 
 * This class is useful when programmatically creating or populating a
 * META-INF/MANIFEST.MF file for a Jar.
 ***********************************************************************/
public class JarManifestAdapter 
{
    private static final String copyright = "(C) Copyright Example Corporation 2004, 2005.";

    private static final String MANIFEST_VERSION = "Manifest-Version: 1.0";
    private static final String ENTRY_NAME_PREFIX = "Name: ";

    /** The manifest of the runtime jar, where a host (the Eclipse main plug-in) reads it for this class. */
    public static Manifest externalManifest;

    ////////////////////////////////////////////////////////
    //
    // Instance variables
    //
    ////////////////////////////////////////////////////////
    private Manifest manifest;
    private File manifestFile;

    //this jarFile variable can be used to load the Manifest from a specified Jar
    private JarFile jarFile;

    /**
     * When false, errors are printed as stack traces instead of logged. They are never rethrown.
     */
    private boolean shouldLogErrors = true;

    ////////////////////////////////////////////////////////
    //
    // Constructors
    //
    ////////////////////////////////////////////////////////
    public JarManifestAdapter()
    {        
    }

    //use this constructor if you plan to manipulate a real file on disk.
    // see createManifestOnDisk()
    // see writeLineToManifest()
    // see getPopulatedManifestObject
    // see writeAttributesToManifestFile
    public JarManifestAdapter(File manifestFile)
    {
        this.manifestFile = manifestFile;

        // A missing file gets a fresh manifest header. An existing file is not read until
        // getManifest is called.
        if (!this.manifestFile.exists())
        {
            //create the file on disk if it did not exist yet
            createManifestOnDisk(this.manifestFile.toString());
        }
    }

    //use this constructor to read the Manifest of the given Jar
    public JarManifestAdapter(JarFile manifestJar)
    {
        this.jarFile = manifestJar;
    }

    ////////////////////////////////////////////////////////
    //
    // Methods
    //
    ////////////////////////////////////////////////////////
    public String getManifestAttributeValue(String entry, String attributeName)
    {
        // Null when the entry or the attribute is absent.
        return (String)getManifestEntryAttributes(entry).get(attributeName);
    }

    public Map getManifestEntryAttributes(String entry)
    {
        HashMap attributes = new HashMap();

        try
        {
            // Reads a named per-entry section, not the main attributes. A missing section or any
            // failure gives an empty map, never null.
            Map attr = getManifest().getAttributes(entry);

            if (attr != null)
            {
                Iterator iter = attr.entrySet().iterator();

                while (iter.hasNext())
                {
                    java.util.Map.Entry element = (java.util.Map.Entry)iter.next();

                    // Keys are Attributes.Name objects and are stored here in their string form.
                    attributes.put(element.getKey().toString(), (String)element.getValue());
                }
            }
        }
        catch (Exception e)
        {
            JSDTMessageLogger.logMessage("", e);
        }

        return attributes;
    }

    public void writeAttributesToNewManifestFile(String entry, Map attributes, String fileName)
    {
        // The old file is deleted first because createManifestOnDisk appends; without the delete,
        // a second header would follow the old content. The new file already holds the Name
        // section, so the attributes land in an existing section.
        File file = new File(fileName);

        //remove any old copy of the file
        file.delete();

        //create a new clean file
        createManifestOnDisk(file.toString(), entry);

        //load a Manifest object for us to work with
        Manifest tmpManifest = loadManifestFromFile(fileName);

        //set the attributes passed in this method
        setAttributesForManifestEntry(entry, attributes, tmpManifest);

        //save-to-disk the data in the manifest
        saveManifestToDisk(tmpManifest, file);
    }

    /**
     * The entry's section must already exist in the loaded manifest. Otherwise every attribute
     * fails and is only reported.
     */
    public void writeAttributesToManifestFile(String entry, Map attributes)
    {
        //set the attributes passed in this method
        setAttributesForManifestEntry(entry, attributes, getManifest());

        //save-to-disk the data in the manifest
        saveManifestToDisk();
    }

    public void setAttributesForManifestEntry(String entry, Map attributes, Manifest manifest)
    {
        Iterator iter = attributes.entrySet().iterator();

        while (iter.hasNext())
        {
            java.util.Map.Entry element = (java.util.Map.Entry)iter.next();

            try
            {
                // Each attribute is tried on its own, so one bad key does not stop the rest. A
                // String key goes through putValue, and the fallback handles Attributes.Name keys.
                manifest.getAttributes(entry).putValue((String)element.getKey(),
                                                       (String)element.getValue());
            }
            catch (Exception e)
            {
                //this exception may occur if the element.getKey() is not a String
                // so let's try the Name class
                try
                {
                    manifest.getAttributes(entry).put((Attributes.Name)element.getKey(),
                                                      (String)element.getValue());
                }
                catch (Exception e2)
                {
                    if (shouldLogErrors())
                    {
                        JSDTMessageLogger.logMessage("", e);
                        JSDTMessageLogger.logMessage("", e2);
                    }
                    else
                    {
                        e.printStackTrace();
                        e2.printStackTrace();
                    }
                }
            }
        }
    }

    public void saveManifestToDisk()
    {
        saveManifestToDisk(getManifest(), getManifestFile());
    }

    public void saveManifestToDisk(Manifest manifestObj, File path)
    {
        try
        {
            // Overwrites the whole file with the manifest's current contents.
            FileOutputStream fos = new FileOutputStream(path);

            manifestObj.write(fos);

            fos.close();
        }
        catch (Exception e)
        {
            if (shouldLogErrors())
            {
                JSDTMessageLogger.logMessage("", e);
            }
            else
            {
                e.printStackTrace();
            }
        }
    }

    //write the Manifest Version info and new line characters to file
    public void createManifestOnDisk(String fileLocation)
    {
        createManifestOnDisk(fileLocation, null);
    }

    //write the Manifest Version info and new line characters to file
    public void createManifestOnDisk(String fileLocation, String entryName)
    {
        // Example for entryName a/B.class: the lines are Manifest-Version: 1.0, an empty line,
        // then Name: a/B.class. The empty line ends the main section, so the Name line opens a
        // per-entry section.
        String newLine = CommonConstants.NEW_LINE;
        String textToWrite = "";

        //////////////////////////////////////////////
        //write the Manifest version info to the file.
        //////////////////////////////////////////////
        textToWrite += MANIFEST_VERSION;
        textToWrite += newLine;

        //add an extra line
        textToWrite += newLine;

        //optionally start a named entry section
        if (entryName != null)
        {
            textToWrite += ENTRY_NAME_PREFIX;
            textToWrite += entryName;
            textToWrite += newLine;
        }

        //write the data to the specified manifest file.
        writeLineToManifest(fileLocation, textToWrite);
    }

    private void writeLineToManifest(String fileLocation, String data)
    {
        String newLine = CommonConstants.NEW_LINE;
        FileWriter fileWriter = null;

        try
        {
            //write a New Line to the end ot the data unless it was already added for you.
            if (!data.endsWith(newLine))
            {
                data += newLine;
            }

            //FILE appender
            fileWriter = new FileWriter(fileLocation, true);
            fileWriter.write(data);

            //flush data to disk
            fileWriter.flush();

            //close the stream
            fileWriter.close();
        }
        catch (Exception e)
        {
            if (shouldLogErrors())
            {
                JSDTMessageLogger.logMessage("", e);
            }
            else
            {
                e.printStackTrace();
            }
        }
    }

    public void setShouldLogErrors(boolean b)
    {
        shouldLogErrors = b;
    }

    private boolean shouldLogErrors()
    {
        return shouldLogErrors;
    }

    /**
     * The name is looked up as a class loader resource, not opened as a file path, so it must be
     * reachable on the classpath. Any failure returns null after it is reported.
     */
    public Manifest loadManifestFromFile(String fileWithAbsolutePath)
    {
        Manifest manifestObj = null;
        BufferedInputStream bis = null;

        try
        {
            java.io.InputStream in = getClass().getClassLoader().getResourceAsStream(fileWithAbsolutePath);
            bis = new BufferedInputStream(in != null ? in : new java.io.FileInputStream(fileWithAbsolutePath));

            // PROCESS the proprietary JAR Manifest data (Manifest)
            manifestObj = new Manifest(bis);
        }
        catch (Exception e)
        {
            if (shouldLogErrors())
            {
                JSDTMessageLogger.logMessage("", e);
            }
            else
            {
                e.printStackTrace();
            }
        }
        finally
        {
            if (bis != null)
            {
                try
                {
                    bis.close();
                }
                catch (java.io.IOException e)
                {
                }
            }
        }

        return manifestObj;
    }


    /**
     * Loaded lazily and cached. A JarFile given to the constructor takes precedence over the
     * manifest file, and a null result is retried on the next call.
     */
    public Manifest getManifest()
    {
        if (manifest == null)
        {
            try
            {
                if (getJarFile() != null)
                {
                    manifest = getJarFile().getManifest();
                }
                else
                {
                    manifest = loadManifestFromFile(getManifestFile().toString());
                }
            }
            catch (Exception e)
            {
                if (shouldLogErrors())
                {
                    JSDTMessageLogger.logMessage("", e);
                }
                else
                {
                    e.printStackTrace();
                }
            }
        }

        return manifest;
    }

    //will return a Manifest object with the data you passed in this method
    public Manifest getPopulatedManifestObject(String entry, Map attributes)
    {
        //use a temporary File in this method, and delete it when the method completes
        File MEMORYFile = new File("tmp.mf");

        //populate the file with the attributes passed in this method
        writeAttributesToNewManifestFile(entry, attributes, MEMORYFile.toString());

        //get the populated Manifest object
        Manifest manifest = loadManifestFromFile(MEMORYFile.toString());

        //clean up the temporary file
        MEMORYFile.delete();

        //return the Manifest object for someone else to use as they deem necessary
        return manifest;
    }

    ////////////////////////////////////////////////////////
    //
    // Getter Methods
    //
    ////////////////////////////////////////////////////////
    public File getManifestFile()
    {
        return manifestFile;
    }

    public JarFile getJarFile()
    {
        return jarFile;
    }

    ////////////////////////////////////////////////////////
    //
    // Utility Methods
    //
    ////////////////////////////////////////////////////////			
    /**
     * loadManifestFromCurrentJar
     * 
     * This method will grab the Manifest data from the Jar that contains this class.
     * 
     * @return boolean indicating whether the loaded Manifest has entries
     */
    public boolean loadManifestFromCurrentJar()
    {
        boolean success = false;

        try
        {
            // Works only when this class was loaded from a jar; otherwise the cast fails and the
            // result is false. A manifest with only main attributes also gives false, although it
            // is still kept.
            URL url = this.getClass().getResource("/com/ibm/jsdt/common/JarManifestAdapter.class");

            JarURLConnection connection = (JarURLConnection)url.openConnection();

            manifest = connection.getManifest();

            //make sure we got data
            success = !manifest.getEntries().isEmpty();

        }
        catch (Exception e)
        {
            success = false;
        }

        return success;
    }

    /**
     * loadManifestFromSpecifiedJar
     * 
     * <br>
     * This method will allow you to load in the Manifest.mf file from a specified Jar file somewhere in your classpath.
     * 
     * @param String jarName
     * @return        boolean
     */
    public boolean loadManifestFromSpecifiedJar(String jarName)
    {
        // Uses the first classpath element whose path ends with jarName, a plain suffix match. If
        // none matches, the result reflects the manifest already held, or false if there is none.
        boolean success = false;

        try
        {
            //get all classpath values			
            String currentClasspath = System.getProperty("java.class.path");

            //tokenize to iterate through each element of the classpath
            StringTokenizer tokenizer =
                new StringTokenizer(currentClasspath, System.getProperty("path.separator"));

            String nextToken = "";

            while (tokenizer.hasMoreTokens())
            {
                nextToken = tokenizer.nextToken();

                //iffy but, good for what can be determined by name and if the file exists; reasonable to believe we found our file :)
                if (nextToken.endsWith(jarName) &&
                    new File(nextToken).exists())
                {
                    //now that we have the location of this Jar, we can get the Manifest data from it.
                    JarFile jar = new JarFile(nextToken);
                    try
                    {
                        manifest = jar.getManifest();
                    }
                    finally
                    {
                        jar.close();
                    }
                    break;
                }
            }

            // Inside Eclipse the jar is no class path element: the main plug-in hands in its manifest.
            if (manifest == null)
            {
                manifest = externalManifest;
            }

            //make sure we got data
            success = !manifest.getEntries().isEmpty();

        }
        catch (Exception e)
        {
            success = false;
        }

        return success;
    }
}
