package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.UserProgramsFileSetFilter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

/**
 * <p> All files to be included in an installation image are specified as instances of this class.
 * The files themselves are specified by adding entries to the
 * <code>java.util.jar.Manifest</code> object embedded within each instance of this class.
 */
public class InstallFileSet implements Serializable, Cannable {
    private static final String copyright = "(C) Copyright Example Vendor 1999, 2005. ";

    /**
     * Must stay fixed so that instances serialized earlier still deserialize. resources and
     * errorResources are transient and are not written to the stream.
     */
    private static final long serialVersionUID = 434233610822736545L;

    // the name of the main resource bundle
    private static String mainBundle = "com.ibm.jsdt.main.MainManagerNLS";

    /**
     * The name of the user programs directory.
     */
    public static String user_programs_dir = "userPrograms";

    private String identifier;
    // Relative path of the media root for this set, starting with the file separator
    private String mediaRootString;
    // This member variable is populated by a call to loadManifest() or created by getManifest().
    private SerialManifest manifest;
    // Names of the component and suite resource bundles
    private String compRbName;
    private String suiteRbName;
    // This resource bundle is loaded as needed by findResourceString()
    private transient ResourceBundle resources;

    /**
     * Like resources, this is not serialized. After deserialization it is loaded again on the next
     * findResourceString call.
     */
    private transient ResourceBundle errorResources;

    // this is used in build processes to store the last file not found
    private String lastFileNotFound = null;

    private boolean userProgram = false;

    private boolean includeAnt;

    /**
     * Constructor
     *
     * @param identifier the identifier
     * @param compRbName the name of the component resource bundle
     * 
     * @throws IllegalArgumentException if the identifier is null or empty or the bundle name is null
     */
    public InstallFileSet(String identifier, String compRbName) {
        // An empty component bundle name passes this check; only null is rejected for it.
        if ((identifier == null) || (identifier.length() < 1) || (compRbName == null)) {
            throw new IllegalArgumentException();
        } else {
            this.identifier = identifier;
            this.compRbName = compRbName;
        }
    }

    /**
     * This method accepts an <code>Object</code> instance and returns true if that <code>Object</code> instance is of type <code>InstallFileSet</code>
     * and has the same hash code as this instance. Return false in all other cases.
     * 
     * @param other This is the object wished to be compared.
     * @return boolean indicating whether successful comparison.
     */
    public boolean equals(Object other) {
        // Equality rests only on hash codes: any two file sets whose summed identifier and
        // manifest hashes match compare equal.
        if (other instanceof InstallFileSet && this.hashCode() == other.hashCode()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * This method returns the hash code of this file set, based on the identifier and the manifest.
     */
    public int hashCode() {
        // identifier is never null, because the constructor rejects it. The hash changes once a
        // manifest is created, loaded or edited, so an instance kept in a hash collection must not
        // have its manifest touched while it is there.
        int hashCode = identifier.hashCode();

        if (manifest != null) {
            hashCode += manifest.hashCode();
        }

        return hashCode;
    }

    /**
     * This method returns the string which is to be used to prompt the user for the media for this set
     * of files. This string must be in the properties file for this package with a key consisting
     * of "files_", the Identifier (specified as a constructor argument) and the string "_prompt_string".
     * For example, if the identifier was "CD1", then the key would be "files_CD1_prompt_string".
     * 
     * @return java.lang.String the String, or null if it is empty
     */
    public String getPromptString() {
        String result = getResourceString("files_" + identifier + "_prompt_string", Locale.getDefault());

        // getResourceString never returns null, so this only turns an empty string into null.
        if (result == null || result.length() == 0) {
            result = null;
        }

        return result;
    }

    /**
     * This method sets the media root string for this class.
     * 
     * @param locale the locale of the mediaRootString wished to be retrieved.
     */
    void setMediaRootString(Locale locale) {
        // A missing key yields "", which leaves just the separator. For example, with identifier
        // "CD1" and a value of "disk1", the result on Unix is "/disk1".
        mediaRootString = System.getProperty("file.separator") + getResourceString("files_" + identifier + "_media_root_string", locale);
    }

    /**
     * This method returns the media root string.
     *
     * @param locale the locale of the mediaRootString wished to be retrieved.
     * 
     * @return The relative path to the directory for the installer specific files for a suite, based on an absolute path to mediaRoot.
     */
    public String getMediaRootString(Locale locale) {
        // Recomputed on every call, so each call performs a fresh bundle lookup for the given
        // locale.
        setMediaRootString(locale);
        return mediaRootString;
    }

    /**
     * This method returns a string specifying the last file that was not found by validateSource()
     * or addToJar(), if any.
     * 
     * @return java.lang.String The String
     */
    public String getLastFileNotFound() {
        return lastFileNotFound;
    }

    /**
     * This method sets a string specifying the last file that was not found.
     * 
     * @param lastFileNotFound The String
     */
    protected void setLastFileNotFound(String lastFileNotFound) {
        this.lastFileNotFound = lastFileNotFound;
    }

    /**
     * This method returns the help text associated with this file set. It must be located in the resource bundle and the key name
     * for that string must be "files_&lt;identifier&gt;_help_text".
     * 
     * @return java.lang.String The String
     */
    public String getHelpText() {
        return getResourceString("files_" + identifier + "_help_text", Locale.getDefault());
    }

    /**
     * This method returns the total size needed for the installation of this set, as given in the
     * resource bundle, or 0 if it cannot be parsed.
     * 
     * @return long The size.
     */
    public long getTotalSize() {
        // A missing key yields "", which fails to parse like any non-numeric text and so gives 0.
        String size = getResourceString(("files_" + identifier + "_total_size"), Locale.getDefault());
        long result = 0;

        try {
            // Note that Long.parseLong never returns null
            result = Long.parseLong(size);
        } catch (Exception e) {
            result = 0;
        }

        return result;
    }

    /**
     * <p>
     * This method retrieves the <code>java.util.jar.Manifest</code> object associated with this
     * file set, creating an empty one if none exists.
     * <p>
     * The manifest being returned is the actual manifest used by this class, not a copy,
     * so any changes made to it will be mirrored by this file set.
     * 
     * @return java.util.jar.Manifest The Manifest.
     */
    public Manifest getManifest() {
        // Calling this on a set without a manifest creates one, which changes hashCode.
        if (null == manifest) {
            manifest = new SerialManifest();
        }

        TraceLogger.getInstance().trace(manifest);
        return manifest;
    }

    /**
     * This method validates that the source files specified for this set exist in the location given
     * as arguments or in the suites directory. This method should be called only after the manifest has been established
     * using either a call to <code>loadManifest()</code> or by accessing the manifest
     * directly through <code>getManifest()</code>.
     * <p>
     * The mediaRoot argument should always be given as the absolute path to the "mediaRoot" directory.
     * 
     * @param mediaRoot java.io.File object representing the mediaRoot.
     * @param locale java.util.Locale object representing the locale
     * @param allowRootOnly boolean indicator of allowing a manifest with root entries only
     * @return boolean indicator of success.
     */
    public boolean validateSource(File mediaRoot, Locale locale, boolean allowRootOnly) {
        TraceLogger.getInstance().trace(new Object[] { mediaRoot, locale });

        boolean result = true;
        boolean nonRootFileFound = false;

        if (mediaRoot == null) {
            result = false;
        } else if (manifest != null) {
            // An empty manifest passes this loop and the root-only check below, so it validates as
            // true.
            Set entrySet = manifest.getEntries().keySet();
            
            for (Iterator i = entrySet.iterator(); i.hasNext();) {
                String next = (String) i.next();

                // Entries named "/" or "\\" are root entries. At least one other entry is required
                // unless allowRootOnly is set.
                if (!next.equals("/") && !next.equals("\\")) {
                    nonRootFileFound = true;
                }
                
                // The path is the absolute media root followed by the separator-prefixed media
                // root string, with the entry resolved under that.
                if (!(new File(mediaRoot + getMediaRootString(locale), next)).exists()) {
                    // Check for exe files in the suites directory
                    if (!(new File(BeanUtils.getSuitesDir() + getMediaRootString(locale),
                                   next).exists())) {
                        // Records the entry name relative to the media root, whereas addToJar
                        // records a full path.
                        setLastFileNotFound(next);
                        TraceLogger.getInstance().trace("Exited unsuccessfully");
                        return false;
                    }
                }
            }

            TraceLogger.getInstance().trace("Exited successfully");
            // Cleared whenever every entry exists, even if the root-only check then fails.
            setLastFileNotFound(null);

            if (entrySet.size() != 0 && !nonRootFileFound && !allowRootOnly) {
                result = false;
            }
        } else {
            TraceLogger.getInstance().trace("Exited unsuccessfully");
            result = false;
        }
        
        return result;
    }

    /**
     * This method loads the manifest file "MANIFEST.MF" from the mediaRoot directory and places its
     * contents in a Manifest object for use by addToJar() and getTotalFileCount().
     * This method must be called first, as these other methods do not do any validation
     * or checking on their own.
     * 
     * @param mediaRoot The directory from which the manifest file will be retrieved.
     * @exception java.io.FileNotFoundException Thrown if the manifest file is not found.
     * @exception java.io.IOException If anything goes wrong reading or parsing the manifest file.
     */
    public void loadManifest(File mediaRoot) throws FileNotFoundException, IOException {
        this.loadManifest(mediaRoot, "MANIFEST.MF");
    }
    
    /**
     * Loads the named manifest file, matched ignoring case, from the mediaRoot directory.
     */
    public void loadManifest(File mediaRoot, String manifestName) throws FileNotFoundException, IOException {
        TraceLogger.getInstance().trace(new Object[] { mediaRoot, manifestName });

        File manifestFile = null;
        String matchName = new String(manifestName);
        // mediaRoot must be an existing, readable directory, because listFiles returns null
        // otherwise.
        File[] searchFileList = mediaRoot.listFiles();
        // Search for the file ignoring case
        for (int i = 0; i < searchFileList.length; i++) {
            // The first case-insensitive match wins. If several names differ only in case, which
            // one is found depends on the listing order.
            if (searchFileList[i].getName().equalsIgnoreCase(matchName)) {
                manifestFile = new File(mediaRoot, searchFileList[i].getName());
                break;
            }
        }

        if ((manifestFile != null) && (manifestFile.exists())) {
            BufferedInputStream file = new BufferedInputStream(new FileInputStream(manifestFile));
            try {
                // Replaces any manifest set earlier, which also changes hashCode.
                this.manifest = new SerialManifest(file);
            } finally {
                file.close();
            }
        } else {
            throw new FileNotFoundException();
        }
    }

    /**
     * This method returns the total number of files to be installed by this instance of InstallFileSet, not counting duplicate
     * files.
     * For example, suppose that the Manifest contained entries for the files a.dat and b.dat in the root of mediaRoot and the
     * file a.dat in the directory mediaRoot/dir1. Then invoking getTotalFileCount(mediaRoot) would return 3. This method must be called after the Manifest for this InstallFileSet
     * has been established, either programmatically, or by a call to loadManifest().
     * 
     * @param mediaRoot The full path as a java.io.File object to the media root directory.
     * @param builder the DeploymentPackageBuilder for the build process.
     * @param locale the Locale for the build.
     * @return The number of files as an integer.
     * @exception java.io.IOException Passes along any IOExceptions from addToJar().
     */
    public int getTotalFileCount(File mediaRoot, DeploymentPackageBuilder builder, Locale locale) throws IOException {
        TraceLogger.getInstance().trace(new Object[] { mediaRoot, builder, locale });
        // Counting walks the same files as a real build, so a missing entry throws the same
        // FileNotFoundException. builder must not be null, because the loop checks it for
        // cancellation.
        return (addToJar((JarOutputStream) null, mediaRoot, (ProductModel) null, builder, locale));
    }

    /**
     * This method writes the files associated with this set into the given jar file. The collection of
     * manifest entries stops when the build is cancelled.
     * <p>
     * This method must be called after the Manifest for this InstallFileSet has been established, either
     * programmatically, or by a call to loadManifest().
     * <p>
     * If the jarFile argument is null, the files are only counted and nothing is written. This behavior
     * is used by getTotalFileCount().
     * 
     * @param jarFile java.util.jar.JarOutputStream representing the archive file and stream
     * @param mediaRoot java.io.File the mediaRoot directory
     * @param model the ProductModel for the product to be installed.
     * @param builder the DeploymentPackageBuilder for the build.
     * @param locale the Locale for the build.
     * @return The number of files found for this set.
     * @exception java.io.IOException Passes along any IOExceptions from addFileToJar, or a FileNotFoundException for a missing manifest entry.
     */
    public int addToJar(JarOutputStream jarFile, File mediaRoot, ProductModel model, DeploymentPackageBuilder builder, Locale locale) throws IOException {
        TraceLogger.getInstance().trace(new Object[] { jarFile, mediaRoot, model, builder, locale });

        Map filesToAdd = new HashMap();
        Vector dirList = new Vector();

        Iterator x = null;
        // manifest must already be set by loadManifest or getManifest.
        x = manifest.getEntries().keySet().iterator();

        // Cancellation stops only this collection loop. The directory scans and the writing below
        // still run on whatever was collected.
        for (String entryName; x.hasNext() && !builder.isBuildCancelled(); ) {
            entryName = (String)x.next();
            File thisFile = new File(mediaRoot + getMediaRootString(locale), entryName);

            if (!thisFile.exists()) {
                // Look to see if we can find it in the JSDT/ directory before error'ing
                thisFile = new File(BeanUtils.getJsdtParentDir() + getMediaRootString(locale), entryName);

                if (!thisFile.exists()) {
                    // Holds the fallback location, the last place searched.
                    setLastFileNotFound(thisFile.toString());
                    throw new FileNotFoundException(ResourceStringManager.getResourceString("Build file not found", mainBundle, entryName + "," + mediaRoot + getMediaRootString(locale) + "," + BeanUtils.getJsdtParentDir()));
                }
            }

            // Directory entries are expanded by the scan below rather than added as jar entries
            // themselves.
            if (thisFile.isDirectory()) {
                dirList.add(entryName);
            } else {
                filesToAdd.put(entryName, thisFile);
            }
        }

        // Add the files found in the directories listed in the manifest
        String mediaRootPath = mediaRoot + getMediaRootString(locale);
        // Keys are relative paths, and the scan never replaces an existing key. Files named
        // directly in the manifest therefore take precedence over the same path found in a listed
        // directory.
        scanForFilesToAdd(mediaRootPath, dirList, (HashMap)filesToAdd, false);

        if (this.isUserProgram()) {
          Vector userProgramDirList = new Vector();
          
          // "/" makes the scan start at the media root itself and key its files without a leading
          // directory.
          userProgramDirList.add("/");
          
          scanForFilesToAdd(mediaRootPath, userProgramDirList, (HashMap)filesToAdd, true);

          if (shouldIncludeAnt()) {
              List antDirList = new ArrayList();
              // Ant files are keyed under "iru_ant/" relative to the JSDT root. They are added
              // last, so any file already collected under the same path is kept.
              antDirList.add("iru_ant");
              
              scanForFilesToAdd(BeanUtils.getJsdtRootDirectory(), antDirList, (HashMap)filesToAdd, false);
              // with the launcher AntCommandLine runs the Ant script through
              filesToAdd.put("DJT_ant", new File(BeanUtils.getJsdtRootDirectory(), "DJT_ant"));
          }
        }

        //We have all the files to add so deal with them.
        boolean writeToJar = (jarFile != null);

        // Write each collected file into the jar
        if (writeToJar) {
            try {
                String tPath = null;
                File file = null;
                Map.Entry entry = null;
                // Iteration follows HashMap order, so the order of entries in the jar is not
                // defined.
                for (Iterator itor = filesToAdd.entrySet().iterator(); itor.hasNext(); ) {
                    entry = (Map.Entry)itor.next();
                    
                    tPath = (String)entry.getKey();
                    file = (File)entry.getValue();
                    
                    addFileToJar(jarFile, model, builder, locale, tPath, file);
                    
                    builder.updateFileCount(model, locale, isUserProgram(), 1);
                }
            } catch (IOException ex) {
                JSDTMessageLogger.logMessage("", ex);
                // Logged here, then rethrown so the caller still sees the failure.
                throw ex;
            }
        }

        // The count of distinct paths collected, the same whether or not a jar is written.
        return (filesToAdd.size());
    }

    /**
     * Helper method which is used to scan over a list of directories that reside within the given file hierarchy.
     * A caller supplies the top-level directories, while subdirectories are
     * appended to the list as we work our way down the tree.
     * 
     * @param basePath Root of the directory where the paths are located.
     * @param pathList Initial paths and subsequent paths discovered.
     * @param filesToAdd Map where files will be added.
     * @param onlyIncludeUserProgramFiles whether files are filtered by the user programs filter.
     */
    public static void scanForFilesToAdd(String basePath, List pathList, HashMap filesToAdd, boolean onlyIncludeUserProgramFiles) {
        File[] searchFileList = null;
        String pathWalk = null;

        // This is a breadth-first walk. Subdirectories are appended to pathList and picked up
        // because size() is read on every pass. The caller's list grows, so it must be modifiable.
        for (int i = 0; i < pathList.size(); i++) {
            pathWalk = (String)pathList.get(i);
            // listFiles returns null for a missing or unreadable directory, which is skipped
            // silently.
            searchFileList = new File(basePath, pathWalk).listFiles();
            
            if (searchFileList != null) {
                for (int j = 0; j < searchFileList.length; j++) {
                    // Keys always use '/', whatever the platform separator. For example, pathWalk
                    // "lib" and file "a.jar" give "lib/a.jar", while pathWalk "/" gives just
                    // "a.jar".
                    String extendedPath = "";
      
                    //If the list is a root then the entry and the path are the same, don't use the "/" symbol.
                    if (!pathWalk.equals("/"))
                        extendedPath = pathWalk + "/";
      
                    if (searchFileList[j].exists()) {
                        //Retrieve the actual path of the walking set
                        String añadir = extendedPath + searchFileList[j].getName();
      
                        // The user programs filter applies only to files; directories are always
                        // descended into.
                        if (!searchFileList[j].isDirectory()) {
                            // An existing key is never overwritten, so the first source to claim a
                            // path wins.
                            if (!filesToAdd.containsKey(añadir)  &&
                                (!onlyIncludeUserProgramFiles || UserProgramsFileSetFilter.shouldAddToUserJar(añadir))) {
                                filesToAdd.put(añadir, searchFileList[j]);
                            }
                        } else {
                            //This is a new directory, add it to the queue for this method
                            pathList.add(añadir);
                        }
                    }
                }
            }
        }
    }

    /**
     * This method writes a single file into the given jar file under the given entry name. The file
     * must exist. The file size and the bytes written are reported to the builder; copying stops
     * when the build is cancelled.
     *
     * @param jarFile java.util.jar.JarOutputStream representing the archive file and stream
     * @param model the ProductModel for the product to be installed.
     * @param builder the DeploymentPackageBuilder for the build.
     * @param locale the Locale for the build.
     * @param thisFileName the string representing the path and filename.
     * @param thisFile java.io.File representing the file.
     * 
     * @exception java.io.IOException If reading the file or writing the jar fails.
     */
    private void addFileToJar(JarOutputStream jarFile, ProductModel model, DeploymentPackageBuilder builder, Locale locale, String thisFileName, File thisFile) throws IOException {
        JarEntry nextFile = null;

        // The entry name is the relative path key from the collected map.
        nextFile = new JarEntry(thisFileName);
        nextFile.setTime(thisFile.lastModified());
        // Compressed with the default deflate level.
        nextFile.setMethod(ZipEntry.DEFLATED);

        // The entry is left open here. The next putNextEntry, or finishing the stream, closes it.
        jarFile.putNextEntry(nextFile);

        BufferedInputStream in = new BufferedInputStream(new FileInputStream(thisFile));
        try {
            long size = thisFile.length();
            // The full size is reported before copying starts. Progress then arrives as per-chunk byte
            // counts of at most 4096.
            builder.setFileSize(model, locale, isUserProgram(), size);

            byte buf[] = new byte[4096];
            int countin = -1;
            // read returns -1 at end of file. On cancellation the loop stops early, and the entry
            // holds only the bytes copied so far.
            while (((countin = in.read(buf, 0, buf.length)) > 0) && !builder.isBuildCancelled()) {
                jarFile.write(buf, 0, countin);
                builder.updateByteCount(model, locale, isUserProgram(), countin);
            }
        } finally {
            in.close();
        }
    }

    /**
     * This method retrieves a Map whose keys are the paths and whose values are the File objects of the
     * resource bundle files of the component and, if set, the suite for the given locales.
     * 
     * @param locales the set of locales.
     * @return Map Map of resources of locales.
     */
    public Map getResourceFiles(Set locales) {

        HashSet compTemp = new HashSet();
        Map return2 = new HashMap();

        // Both maps are keyed by path, so a file found for both bundles appears once.
        return2.putAll(findResourceFiles(compRbName, locales));

        // Load the suite's resource bundle
        if (suiteRbName != null) {
            return2.putAll(findResourceFiles(suiteRbName, locales));
        }

        TraceLogger.getInstance().trace(return2);
        return return2;
    }

    /**
     * This method searches, for each locale, for a class file or properties file corresponding to a given base name,
     * and also for the root class file or properties file. The resulting File objects
     * are returned in a Map keyed by their paths.
     *
     * @param propBase the base name of the resource bundle, e.g. <code>com.example.Framework</code>
     * @param localeSet The locales of the targeted resources.
     * @return Map The Map.
     */
    public Map findResourceFiles(String propBase, Set localeSet) {
        Map result = new HashMap();
        // Paths are relative to the working directory. For base "com.example.Framework" and locale
        // fr_CA, the first candidate is "com/example/Framework_fr_CA.class".
        String fileName = propBase.replace('.', '/');
        Locale nextLocale = null;

        for (Iterator i = localeSet.iterator(); i.hasNext();) {
            nextLocale = (Locale)i.next();
            // Try the locale specific name first
            File file = new File(fileName + "_" + nextLocale.getLanguage() + "_" + nextLocale.getCountry() + ".class");
            // At most one locale-specific file is kept per locale. Class files are preferred over
            // properties, and language_country over language alone.
            if (file.exists()) {
                result.put(file.toString(), file);
            } else {
                // Try the language-only specific name next
                File file2 = new File(fileName + "_" + nextLocale.getLanguage() + ".class");
                if (file2.exists()) {
                    result.put(file2.toString(), file2);
                } else {
                    // Try a properties file.
                    file2 = new File(fileName + "_" + nextLocale.getLanguage() + "_" + nextLocale.getCountry() + ".properties");
                    if (file2.exists()) {
                        result.put(file2.toString(), file2);
                    } else {
                        // Try the language-only property file
                        file2 = new File(fileName + "_" + nextLocale.getLanguage() + ".properties");
                        if (file2.exists()) {
                            result.put(file2.toString(), file2);
                        }
                    }
                }
            }
            // ..and the "root", which may exist
            File file2 = new File(fileName + ".class");
            // The root file is checked for every locale, and the map keeps one copy. A class file
            // is preferred over a properties file.
            if (file2.exists()) {
                result.put(file2.toString(), file2);
            } else {
                // Try a properties file.
                file2 = new File(fileName + ".properties");
                if (file2.exists()) {
                    result.put(file2.toString(), file2);
                }
            }

        }

        return result;
    }

    /**
     * Reloads the component resource bundle from its properties file into memory.
     */
    protected void reloadResources() {
        File propFileName = null;

        // Load the properties file of the component
        try {
            // Resolved relative to the working directory.
            propFileName = new File(compRbName.replace('.', '/') + ".properties");
            FileInputStream is = new FileInputStream(new File(propFileName.toString()));
            try {
                // Set only on success. findResourceString uses this bundle for its next lookup,
                // whatever bundle is asked for, and then clears it.
                this.resources = new PropertyResourceBundle(is);
            } finally {
                is.close();
            }

        } catch (Exception e) {
            // Failures are logged and not thrown; resources is left as it was.
            JSDTMessageLogger.logMessage("", e);
        }
    }

    /**
     * This method retrieves the given value from the resource bundles of this file set.
     * The returned string is acquired in the following manner: First, the suite's resource bundle is checked. If that returns null or
     * an empty string, then this set's bundle is checked. If nothing is found, this method returns "".
     *
     * @param key key value
     * @param locale the locale
     * @return java.lang.String the String
     */
    public String getResourceString(String key, Locale locale) {
        // With no suite bundle set, findResourceString falls back to the component bundle, so that
        // bundle is searched twice when the value is empty.
        String result = findResourceString(key, suiteRbName, locale);

        if (null == result || 0 == result.length()) {
            result = findResourceString(key, compRbName, locale);
        }

        // Never null; the result is "" when neither bundle has the key.
        return result;
    }

    /**
     * This method retrieves the given value from the given resource bundle. If the key itself is missing, the values
     * of the numbered sub-keys (key0, key1, ...) are retrieved and concatenated. If nothing is found, "" is returned.
     *
     * @param key Resource key value
     * @param resBundle - Name of the resource bundle, or null for the component bundle
     * @param locale the locale
     * @exception MissingResourceException if the resource bundle cannot be found
     * @return The resource string
     */
    private String findResourceString(String key, String resBundle, Locale locale) throws MissingResourceException {
        if (errorResources == null) {
            // Loaded once, for the default locale. Throws MissingResourceException if the main
            // bundle cannot be found.
            errorResources = ResourceBundle.getBundle(mainBundle, Locale.getDefault());
        }

        String value = "";

        if (key == null || key.length() == 0) {
            value = "";
        } else {
            String bundle = resBundle;
            if (bundle == null) {
                bundle = this.compRbName;
            }
            if (resources == null) {
                // Throws MissingResourceException if the bundle cannot be found. A bundle already
                // held in resources is used instead of a lookup.
                resources = ResourceBundle.getBundle(bundle, locale);
            
            }

            
            try {
                value = resources.getString(key);
            } catch (MissingResourceException mre) {
                // The key is absent, so numbered sub-keys are joined in order until the first
                // missing one. For example, msg0="Hello " and msg1="world" give "Hello world"; a
                // gap at msg1 would stop after msg0.
                int subKeyNum = 0;
                String subString = null;
                String newKey = null;
                do {
                    try {
                        newKey = new String(key + subKeyNum);
                        subKeyNum++;
                        subString = resources.getString(newKey);
                        if (value == null) {
                            value = new String(subString);
                        } else {
                            value += subString;
                        }
                    } catch (MissingResourceException mre2) {
                        subString = null;
                    }
                } while (subString != null);
            }

            // The bundle is looked up again on every call
            resources = null;
        }
        if (value == null) {
            value = "";
        }
        return value;
    }

    /**
     * This accessor sets the resource bundle name for the suite to which this File Set belongs. This method only
     * has meaning if the File Set belongs to a suite.
     *
     * @param resourceBundleName java.lang.String The fully qualified name of the suite-level resource bundle.
     */
    public void setSuiteRbName(String resourceBundleName) {

        suiteRbName = resourceBundleName;
    }

    /**
     * This accessor returns the resource bundle name for the suite to which this File Set belongs. This accessor only
     * has meaning if the File Set belongs to a suite.
     * 
     * @return java.lang.String The fully qualified name of the suite-level resource bundle.
     */
    public String getSuiteRbName() {
        return (suiteRbName);
    }

    /**
     * This method returns true if this InstallFileSet represents a set of user programs.
     * 
     * @return <code>boolean</code> indicator
     */
    public boolean isUserProgram() {
        return userProgram;
    }

    /**
     * This method sets whether this InstallFileSet represents a set of user programs. When true, the files
     * of the media root that pass the user programs filter are added as well.
     * 
     * @param set The boolean indicator
     */
    public void setUserProgram(boolean set) {
        userProgram = set;
    }
    
    /**
     * @return whether the ant files are added to a user program set
     */
    public boolean shouldIncludeAnt() {
      return includeAnt;
    }
    
    /**
     * @param set The new value
     */
    public void setIncludeAnt(boolean set) {
      includeAnt = set;
    }

}
