package com.ibm.jsdt.ismp.utils;

import com.installshield.wizard.WizardBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Both zip and sizeOfFilesToZip expand directories through updateEntriesFromDirectories, so the
 * size reported matches the files that zip would add.
 */
public class ZipUtil extends WizardBean {
    private static final String copyright0 = "Licensed Materials - Property of Example Corp";
    private static final String copyright1 = "5724-F71 5724-J10";
    private static final String copyright2 = "(C) Copyright Example Corp. 2004 All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
    /**
     * Internal buffer that is used to read from InputStream objects.
     *
     */
    private byte[] buffer = new byte[1024];
    
    /**
     * The name of the properties file that contains the localized strings.
     */
    private String resourceBundle = "RuntimeInstallerResourcesNLS";

    private static final String NO_ERROR = "NONE";
    private static final String PARTIAL_ERROR = "PARTIAL";
    private static final String FULL_ERROR = "FULL";
    
    /**
     * Zips the <code>entries</code> from <code>basedir</code> into the <code>zipFile</code>.
     * @param update pass true if you wish to update an existing zip file, false for overwrite the existing zip file.
     * @return String[] 1st element lists the files or directories we had trouble zipping, 2nd is the type of error, and 3rd is the error message
     */
    public String[] zip(String[] entries, String zipFile, String basedir, boolean update, String[] filterExtensions,
                        String[] filterDirectories) {
        
        // Result slots: [0] the paths that failed, [1] the severity (NONE, PARTIAL or FULL), [2]
        // the text of the last exception. Every caller gets this array back, even on failure.
        String[] error = new String[3];
        error[0] = NO_ERROR;
        error[1] = NO_ERROR;
        error[2] = "NO_EXCEPTION";
        
        boolean existingFileTransfered = false;
        File zip = new File(zipFile);
        File tempTargetZip = new File(zipFile + ".tmp");
        
        if (!basedir.endsWith("/") && !basedir.endsWith("\\")) {
            basedir += "/";
        }
        
        String[] fileNames = updateEntriesFromDirectories(entries, filterExtensions, filterDirectories, basedir);
        
        try {
            // If the parent directory does not exist, then simply create it.  Otherwise, when updating an existing
            // zip, rename it to a temporary file so that we can use the zip stream to recreate the original.
            int slashIndex = Math.max(zipFile.lastIndexOf('/'), zipFile.lastIndexOf('\\'));
            if (slashIndex > 0 || zip.exists()) {
                String zipPath = slashIndex > 0 ? zipFile.substring(0, slashIndex) : ".";
                if (!new File(zipPath).exists()) {
                    new File(zipPath).mkdirs();
                } else if ((existingFileTransfered = zip.exists()) && update) {
                    int uid = 0;
                    // Picks the first unused temporary name. If "a.zip.tmp" is taken, it tries
                    // "a.zip.tmp0", then "a.zip.tmp1", and so on.
                    while (tempTargetZip.exists()) {
                        tempTargetZip = new File(zipFile + ".tmp" + uid++);
                    }
                    // The original must be moved aside before line 82, because opening the
                    // FileOutputStream on zipFile truncates it.
                    if (!zip.renameTo(tempTargetZip)) {
                        throw new IOException(
                                resolveString("$L(" + resourceBundle + ",SourceFileNotCopied," + zip.getPath() + ")"));
                    }
                }
            }
            
            // When update is false, or the old zip was never moved aside, this starts an empty
            // archive in place of any existing file.
            ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(zipFile)));
            try {
            
            // If we're updating the zipfile, move any old entries not in the current list to this new zip.
            if (update && existingFileTransfered) {
                // Old entries are copied first. Any name that is being re-added from disk is
                // skipped there, so putNextEntry never sees the same name twice, which
                // ZipOutputStream rejects.
                error = transferExistentEntries(out, new ZipFile(tempTargetZip), fileNames, basedir, error);
            }
            
            // Add the current entries passed to method.
            for (int i = 0; i < fileNames.length; i++) {
                String entry = fileNames[i];
                try {
                    // A file that has disappeared since the listing was built is skipped without
                    // recording an error.
                    if (new File(basedir + entry).exists()) {
                        InputStream is = new FileInputStream(new File(basedir + entry));
                        try {
                            ZipEntry ze = new ZipEntry(entry);
                            ze.setTime(new File(basedir + entry).lastModified());
                            addEntryToZip(out, is, ze);
                        } finally {
                            is.close();
                        }
                    }
                } catch (IOException e) {
                    // A failure on one file marks the result PARTIAL, and the loop continues with
                    // the remaining files.
                    error = updateErrorCode(e, error, PARTIAL_ERROR, basedir + entry);
                }
            }
            
            } finally {
                out.close();
            }
            
            // Clean up leftover temporary file.
            if (update && existingFileTransfered) {
                // This runs only after the new zip has been written. If an IOException escapes
                // earlier, the previous archive stays under the temporary name.
                tempTargetZip.delete();
            }
        } catch (IOException e) {
            // The list starts with a separator. For files a and b under /base/, the list is ",
            // /base/a, /base/b".
            String entryList = "";
            for (int i = 0; i < fileNames.length; i++) {
                entryList += ", " + basedir + fileNames[i];
            }
            // FULL replaces any PARTIAL severity already recorded, because updateErrorCode always
            // overwrites slot [1].
            error = updateErrorCode(e, error, FULL_ERROR, entryList);
        }
        return error;
    }
    
    /**
     * Zips the <code>entries</code> from <code>basedir</code> into the <code>zipFile</code>.
     * Overwrites the zip file if it exists.
     *
     * @return String[] 1st element lists the files or directories we had trouble zipping, 2nd is the type of error, and 3rd is the error message
     */
    public String[] zip(String[] entries, String zipFile, String basedir) {
        // A null filter array means that nothing is excluded.
        return zip(entries, zipFile, basedir, false, null);
    }
    
    /**
     * Zips the <code>entries</code> from <code>basedir</code> into the <code>zipFile</code>.
     *
     * @param update pass true if you wish to update an existing zip file, false for overwrite the existing zip file.
     * @return String[] 1st element lists the files or directories we had trouble zipping, 2nd is the type of error, and 3rd is the error message
     */
    public String[] zip(String[] entries, String zipFile, String basedir, boolean update) {
        return zip(entries, zipFile, basedir, update, null);
    }
    
    /**
     * Zips the <code>entries</code> from <code>basedir</code> into the <code>zipFile</code>.
     *
     * @param update pass true if you wish to update an existing zip file, false for overwrite the existing zip file.
     * @param filterExtensions File extensions that will be ignored.
     * @return String[] 1st element lists the files or directories we had trouble zipping, 2nd is the type of error, and 3rd is the error message
     */
    public String[] zip(String[] entries, String zipFile, String basedir, boolean update, String[] filterExtensions) {
        return zip(entries, zipFile, basedir, update, filterExtensions, null);
    }
    
    /**
     * Calculates the size of the files that will be zipped.
     */
    public long sizeOfFilesToZip(String[] entries, String[] filterExtensions, String[] filterDirectories, String baseDir) {
        long totalSizeOfFilesToBeZipped = 0;

        if (!baseDir.endsWith("/") && !baseDir.endsWith("\\")) {
            baseDir += "/";
        }
        String[] fileNames = updateEntriesFromDirectories(entries, filterExtensions, filterDirectories, baseDir);

        for (int i = 0; i < fileNames.length; i++) {
            // These are uncompressed byte counts. A file missing at this point adds 0, because
            // File.length returns 0 for it.
            totalSizeOfFilesToBeZipped += new File(baseDir + fileNames[i]).length();
        }

        return totalSizeOfFilesToBeZipped;
    }

    /**
     * Returns a string array containing <code>entries</code> if the file exists within <code>baseDir</code>.  Will return a
     * list of all files within a directory as well.  The returned array of entries, can be safely used
     * to zip up the directory contents.
     * 
     * <p>User can use filterExtensions to exclude file extensions such as .log and filterDirectories to exclude
     * directories such as "CVS".</p>
     */
    private String[] updateEntriesFromDirectories(String[] entries, String[] filterExtensions,
                                                  String[] filterDirectories, String baseDir) {
        Vector allEntries = new Vector();
        for (int i = 0; i < entries.length; i++) {
            // Entries with no matching file under baseDir are dropped silently.
            if (new File(baseDir + entries[i]).exists()) {
                allEntries = extractEntry(entries[i], filterExtensions, filterDirectories, baseDir, allEntries);
            }
        }
        // Files appear in the order of the given entries, each directory's files in the order that
        // File.list returns them.
        String[] entry = new String[allEntries.size()];
        allEntries.copyInto(entry);
        return entry;
    }

    /**
     * Currently used to determine whether the given <code>file</code> is actually a directory.  If so, will recursively
     * add all files from that directory, as well as just return the filename if it is not a directory.
     */
    private Vector extractEntry(String file, String[] filterExtensions, String[] filterDirectories, String baseDir,
                                Vector entriesFound) {

        String filename = baseDir + file;
        File entry = new File(filename);
        if (entry.isDirectory()) {
            // Descend only into directories that are not filtered out.
            if (ensureDirectory(filename.substring(filename.lastIndexOf("/") + 1, filename.length()),
                                filterDirectories)) {
                String[] files = entry.list();
                if (files == null) {
                    files = new String[0];
                }

                for (int i = 0; i < files.length; i++) {
                    // Children are joined with "/" so that entry names use the zip path separator
                    // whatever the platform.
                    entriesFound = extractEntry(file + "/" + files[i], filterExtensions, filterDirectories, baseDir,
                                                entriesFound);
                }
            }

        } else if (ensureExtension(file, filterExtensions)) {
            // Only files become entries, so an empty directory adds nothing to the archive.
            entriesFound.add(file);
        }

        return entriesFound;
    }

    /**
     * A <code>directoryName</code> will be added if it is not in <code>filters</code>.
     */
    boolean ensureDirectory(String directoryName, String[] filters) {
        boolean add = true;
        if (null != filters) {
            for (int i = 0; i < filters.length; i++) {
                // The directory name must equal the filter exactly, apart from case.
                if (directoryName.equalsIgnoreCase(filters[i])) {
                    add = false;
                    break;
                }
            }
        }
        return add;
    }

    /**
     * A filename with the extension will be added if it does not contain a file extension in <code>filters<code>.
     */
    boolean ensureExtension(String fileNameWithExtension, String[] filters) {
        boolean add = true;
        if (null != filters) {
            for (int i = 0; i < filters.length; i++) {
                // The match is case-sensitive and requires the dot. "log" excludes "x.log" but
                // keeps "x.LOG" and "catalog".
                if (fileNameWithExtension.endsWith("." + filters[i])) {
                    add = false;
                    break;
                }
            }
        }
        return add;
    }

    /**
     * Transfers entries of the old zip file, skipping those in nextFileFilenames whose files exist under baseDir.
     */
    private String[] transferExistentEntries(ZipOutputStream out, ZipFile oldZipFile, String[] nextFileFilenames,
                                             String baseDir, String[] error) throws IOException {
        Hashtable currentEntries = new Hashtable();
        for (int i = 0; i < nextFileFilenames.length; i++) {
            // Each name maps to whether its file exists now. This matches the zip loop, which only
            // re-adds names whose files exist.
            currentEntries.put(nextFileFilenames[i], new Boolean(new File(baseDir + nextFileFilenames[i]).exists()));
        }
        Enumeration _enum = oldZipFile.entries();
        while (_enum.hasMoreElements()) {
            ZipEntry zipEntry = (ZipEntry) _enum.nextElement();
            InputStream zis = null;

            // Verify if we should allow ZipEntry to be added.  We should only allow
            // entries that have not been recently added by the caller.
            Boolean exists = null;
            // An old entry is dropped only when a new copy of it will be written. If the file is
            // listed but missing on disk, the old entry is kept.
            if ((exists = (Boolean) currentEntries.get(zipEntry.getName())) != null && exists.booleanValue()) {
                continue;
            }

            try {
                zis = oldZipFile.getInputStream(zipEntry);
                addEntryToZip(out, zis, zipEntry);
            } catch (IOException e) {
                // A failure while copying one old entry is recorded as PARTIAL, and the copy
                // continues with the next entry.
                error = updateErrorCode(e, error, PARTIAL_ERROR, baseDir + zipEntry.getName());
            }
        }
        oldZipFile.close();
        return error;
    }

    /**
     * Helper method for adding to the output zip stream.
     * @throws IOException
     */
    private void addEntryToZip(ZipOutputStream out, InputStream zis, ZipEntry zipEntry) throws IOException {
        // move entry into new zip file
        out.putNextEntry(zipEntry);
        // The buffer is an instance field, so concurrent zip calls on one ZipUtil instance would
        // share it.
        int length = 0;
        while ((length = zis.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
        out.closeEntry();
        zis.close();
    }

    /**
     * Helper method to update the stateful error array during execution. 
     */
    private String[] updateErrorCode(IOException e, String[] error, String severity, String entryList) {
        // This compares by reference, which works because slot [1] only ever holds the NO_ERROR,
        // PARTIAL_ERROR or FULL_ERROR constants.
        if (error[1] == NO_ERROR) {
            error[0] = entryList;
        } else {
            // Later failures are appended after a comma, while the severity and message reflect
            // only the most recent failure.
            error[0] += ", " + entryList;
        }
        error[1] = severity;
        error[2] = e.toString();
        return error;
    }
}
