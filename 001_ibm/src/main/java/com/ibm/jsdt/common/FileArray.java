/*
 * Represents one logical file that is stored either whole or as numbered parts named name.i.n in
 * one parent directory, and handles those parts as a unit. Static finders count the parts present
 * on disk. copyAllFiles fetches missing parts from source directories, and join concatenates the
 * parts into one file through FileArrayInputStream. Each copy or join runs between beginOperation,
 * which resets index, progress, the cancel flag, result and exception, and endOperation, which
 * turns a still-running result into SUCCESS and tells the listener. Copies write temp files first
 * and rename them over the real files only when nothing failed and nothing was cancelled.
 */
package com.ibm.jsdt.common;

import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.productdef.DeploymentPackageSet;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class FileArray {
    private static final String copyright = "(C) Copyright Sample Vendor 2005. ";

    /**
     * Result codes held in result and returned by join; IN_PROGRESS marks an operation still
     * running.
     */
    public static final int IN_PROGRESS = -1;
    public static final int SUCCESS = 0;
    public static final int CANCELLED = 1;
    public static final int SOURCE_NOT_FOUND = 2;
    public static final int SOURCE_IO_ERROR = 3;
    public static final int TARGET_NOT_FOUND = 4;
    public static final int TARGET_IO_ERROR = 5;
    public static final int INVALID_STATE = 6;

    /**
     * One File per part, in part order; a whole file is a one-element array.
     */
    private File[] list = null;
    private String name = null;
    private String parent = null;

    private int percentComplete = 0;
    /**
     * Share of 100 percent that one part's copy adds to percentComplete: 100 for join, and 100
     * divided by the part count for copyAllFiles.
     */
    private int percentPerFile = 100;

    private FileArrayListener listener = null;
    private IOException ioe = null;
    /**
     * volatile because cancel is not synchronized and may be called from another thread while a
     * synchronized copy loop polls isCancelled.
     */
    private volatile boolean cancelled = false;
    /**
     * Holds SUCCESS until an operation begins.
     */
    private int result = 0;
    /**
     * Zero-based index of the part being copied by copyAllFiles; isSourceValid and getPartNum also
     * read it.
     */
    private int index = 0;

    /**
     * Built from name and parent, the same two fields equals compares, so equal arrays hash alike.
     */
    public int hashCode() {
        return (new StringBuffer().append(name).append(parent)).toString().hashCode();
    }

    public boolean equals(Object obj) {
        boolean equals = false;
        if (obj instanceof FileArray) {
            equals = name.equals(((FileArray) obj).name) && parent.equals(((FileArray) obj).parent);
        }
        return equals;
    }

    /**
     * Splits a part name into a base name and a part count. For example, "data.3.7" gives name
     * "data" and 7 parts, data.1.7 to data.7.7, under parent. "setup.zip" or "a.b.c" keeps the
     * whole name as a single part.
     */
    public FileArray(String parent, String name) {
        int numberOfFilesInList = 1;
        // position of the dot before the total number of parts
        int firstDotPos = name.lastIndexOf('.');
        // position of the dot before the part number
        int secondDotPos = -1;

        if (firstDotPos != -1) {
            secondDotPos = name.lastIndexOf('.', firstDotPos - 1);

            if (secondDotPos != -1) {
                try {
                    // The middle number is parsed only to check that it is numeric. If either
                    // parse fails, the catch leaves numberOfFilesInList at 1 and name unsplit,
                    // because the assignments come after the parses.
                    Integer.parseInt(name.substring(secondDotPos + 1, firstDotPos)); // just a security check
                    numberOfFilesInList = Integer.parseInt(name.substring(firstDotPos + 1));
                    name = name.substring(0, secondDotPos);
                } catch (NumberFormatException nfe) {
                    // not a numbered part name
                }
            } // else it isn't really a .1., .2., .3., etc. file
        } // else it isn't really a .1., .2., .3., etc. file

        initialize(parent, name, numberOfFilesInList);

    }

    private FileArray(String parent, String name, int size) {
        initialize(parent, name, size);
    }

    /**
     * Takes an existing list as is and marks the array as in progress.
     */
    private FileArray(String parent, String name, File[] list) {
        this.parent = parent;
        this.name = name;
        this.list = list;
        result = IN_PROGRESS;
    }

    private void initialize(String parent, String name, int size) {
        this.parent = parent;
        this.name = name;

        // A single part keeps the bare name. Otherwise each part gets its 1-based number and the
        // total, e.g. size 3 gives name.1.3, name.2.3 and name.3.3.
        if (size == 1) {
            list = new File[1];
            list[0] = new File(parent, name);
        } else {
            list = new File[size];
            for (int i = 0; i < size; i += 1) {
                list[i] = new File(parent, new StringBuffer().append(name).append(".").append((i + 1)).append(".").append(size).toString());
            }
        }
    }

    /**
     * Returns 1 if the whole file exists, otherwise a part count read from entries named
     * searchname.1.n in the directory, or 0 if there are none. An n is accepted at once when parts
     * 2 through n-1 all exist; otherwise the smallest n seen is returned. Example: with app.1.3
     * and app.2.3 present, n = 3 passes the check and 3 is returned.
     */
    private static int findParts(String searchdir, String searchname) {
        int parts = 0;

        File file = new File(searchdir, searchname);
        if (file.exists()) {
            parts = 1;
        } else {
            String[] names = file.getParentFile().list();
            if (names != null) {
                String test = (new StringBuffer()).append(file.getName()).append(".1.").toString();
                int len = test.length();
                for (int i = 0; i < names.length; i += 1) {
                    // The length test requires at least one character after "name.1." so that
                    // substring has a count to parse.
                    if (names[i].startsWith(test) && len < names[i].length()) {
                        try {
                            int newParts = Integer.parseInt(names[i].substring(len));
                            boolean correct = true;

                            int j = 2;
                            while (j < newParts) {
                                File test2 = new File(file.getParent(), (new StringBuffer()).append(file.getName()).append(".").append(j).append(".").append(newParts).toString());
                                correct &= test2.exists();
                                j += 1;
                            }

                            if (correct) {
                                return newParts;
                            } else if (parts == 0 || newParts < parts) {
                                // if we haven't found a good set of parts yet, then record the first number found.
                                // otherwise record the lowest of the numbers found.
                                parts = newParts;
                            }
                        } catch (NumberFormatException nfe) {
                            // Assumption: it isn't really a .1., .2., .3., etc. file
                        }
                    }
                }
            }
        }

        return (parts);
    }

    public static FileArray findFileArray(String parent, String name) {
        int numParts = findParts(parent, name);
        return (numParts == 0 ? null : new FileArray(parent, name, numParts));
    }

    /**
     * Counts parts in searchDir but places the array under parent, so the files may not yet be in
     * parent.
     */
    public static FileArray findFileArray(String parent, String name, String searchDir) {
        int numParts = findParts(searchDir, name);
        return (numParts == 0 ? null : new FileArray(parent, name, numParts));
    }

    /**
     * @param paths the directories to look in, in order
     * @param name the name of the file, whole or split in parts
     * @return the file array of the first directory that holds all of its parts, null if none does
     */
    public static FileArray findCompleteFileArray(List<String> paths, String name) {
        for (String path : paths) {
            FileArray fileArray = findFileArray(path, name);
            if (fileArray != null && fileArray.isComplete()) {
                return fileArray;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public String getParent() {
        return parent;
    }

    /**
     * Rebuilds every part File under the new directory and keeps each part's file name.
     */
    public synchronized void setParent(String s) {
        if (!parent.equals(s)) {
            parent = s;
            for (int i = 0; i < list.length; i += 1) {
                list[i] = new File(s, list[i].getName());
            }
        }
    }

    public File[] getList() {
        return list;
    }

    public int size() {
        return list.length;
    }

    public boolean isComplete() {
        return isComplete(null);
    }

    /**
     * A part missing from parent still counts if a file of the same name exists in searchDir. With
     * a null searchDir only parent is checked. The loop stops at the first part found in neither
     * place.
     */
    public boolean isComplete(String searchDir) {
        boolean isComplete = true;

        for (int i = 0; isComplete && i < list.length; i += 1) {
            if (!list[i].exists()) {
                if (searchDir == null) {
                    isComplete = false;
                } else {
                    isComplete = (new File(searchDir, list[i].getName())).exists();
                }
            }
        }

        return isComplete;
    }

    /**
     * Stops at the first name equal to fn. Returns null when no name matches, including on an
     * empty list.
     */
    public File getPart(String fn) {
        int i = 0;
        int val = -1;
        while (i < list.length && (val = list[i].getName().compareTo(fn)) != 0) {
            i += 1;
        }

        return (val == 0 ? list[i] : null);
    }

    /**
     * idx is 1-based; 0 or a value above size() throws ArrayIndexOutOfBoundsException.
     */
    public File getPart(int idx) {
        return (list[idx - 1]);
    }

    /**
     * Copies into a temp file in the target's directory. The target is replaced only if the copy
     * finished without cancel or error, so a partial copy never overwrites it. Always closes bis.
     */
    private synchronized void copyFile(BufferedInputStream bis, File target, long sz) {
        byte copyBuffer[] = new byte[4096]; // 4K buffer
        long fileLen = 0;
        int c;
        BufferedOutputStream bos = null;
        File temp = null;

        try {
            // The temp file sits in the target's directory, so the final rename stays within that
            // directory.
            temp = File.createTempFile("IIR", null, target.getParentFile());
            bos = new BufferedOutputStream(new FileOutputStream(temp));
        } catch (IOException ioe) {
            this.ioe = ioe;
            // With no output stream nothing is copied, so bis is closed here; the copy block below
            // is skipped.
            result = TARGET_NOT_FOUND;

            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ioe2) {
                }
                bos = null;
            }

            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException ioe2) {
                }
            }
        }

        if (bos != null) {
            // Progress within this file is added to the percent already reached before it.
            int tmpPerc = percentComplete;
            c = 1;
            // The loop ends on cancel, on a recorded exception, or when read returns -1 at the end
            // of the source.
            while (!isCancelled() && getException() == null && c > 0) {
                try {
                    c = bis.read(copyBuffer, 0, copyBuffer.length);
                    if (c > 0) {
                        int tmpPerc2 = percentComplete;
                        try {
                            bos.write(copyBuffer, 0, c);
                            fileLen += c;
                            // fileLen is long, so the product cannot overflow int. Example:
                            // copyAllFiles on 4 parts gives percentPerFile 25; in part 2, which
                            // starts at 25, after 500 of 1000 bytes the result is 25 + 500*25/1000
                            // = 37.
                            percentComplete = tmpPerc + (int) (fileLen * percentPerFile / sz);

                            // The listener is told only when the percent rises, not when it
                            // repeats.
                            if (listener != null && percentComplete > tmpPerc2) {
                                listener.percentChanged(this, percentComplete);
                            }
                        } catch (IOException ioe) {
                            this.ioe = ioe;
                            result = TARGET_IO_ERROR;
                            break;
                        }
                    }
                } catch (IOException ioe) {
                    this.ioe = ioe;
                    result = SOURCE_IO_ERROR;
                    break;
                }
            }

            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException ioe) {
                }
            }

            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ioe) {
                }
            }

            if (temp != null) {
                // A cancel or any recorded exception discards the temp file and leaves the target
                // untouched.
                if (!isCancelled() && getException() == null) {
                    target.delete();
                    temp.renameTo(target);
                } else {
                    temp.delete();
                }
            }
        }
    }

    /**
     * Tests the part at the current index under prefix.
     */
    public boolean isSourceValid(String prefix) {
        return new File(prefix, list[index].getName()).exists();
    }

    /**
     * Fetches every missing part, then installs them all together. A missing part is looked up
     * under prefix. In one-click mode it is also looked up under prefix's DP_DIRECTORY and then in
     * a peer disk directory. If it is still not found, dps is asked for a new prefix, and the
     * search repeats until the part is found, the operation is cancelled or an error is recorded.
     * Parts already present are left alone, and no part is replaced unless every copy succeeded.
     */
    public synchronized void copyAllFiles(DeploymentPackageSet dps, String prefix) {
        // Each part gets an equal whole-number share, e.g. 3 parts give 33 percent each.
        int averager = 100 / list.length;

        File finalList[] = new File[list.length];
        int lastPercentage = 0;
        File source = null;

        // dps is passed as the FileArrayListener, so copyFile's progress and the final result go
        // to it.
        beginOperation(dps, averager);

        // With no prefix, dps supplies the directory for part 1; without dps the operation is
        // cancelled before any copy.
        if (prefix == null) {
            if (dps != null) {
                prefix = dps.getSourcePath(this, 1, size());
            } else {
                cancel();
            }
        }

        while (!isCancelled() && getException() == null && index < list.length) {
            // report the percentage complete
            percentComplete = index * averager;
            if (percentComplete > lastPercentage) {
                lastPercentage = percentComplete;
                if (dps != null) {
                    dps.percentChanged(this, percentComplete);
                }
            }

            // Parts already on disk are skipped, and their finalList slot stays null.
            if (!list[index].exists()) {
                // find the file
                do {
                    source = (prefix == null ? null : new File(prefix, list[index].getName()));

                    if ((source == null || !source.exists()) && MainManager.getMainManager().isOneClick()) {
                        source = (prefix == null ? null : new File((new StringBuffer().append(prefix).append(File.separator))
                                .append(DeploymentPackageSet.DP_DIRECTORY).toString(), list[index].getName()));

                        if ((source == null || !source.exists()) && dps != null && dps.getLaunchLocationLayoutValue() != null) { // also look in the peer disk directories
                            File otherPrefixes[];

                            otherPrefixes = dps.retrievePeerDiskDirectories(dps.getLaunchLocationLayoutValue());
                            if (otherPrefixes != null) {
                                String curarfname = list[index].getName();
                                // The layout maps a part's file name to a 1-based disk number; a
                                // number above the count of peer directories leaves source as it
                                // was.
                                String diskDirNum = dps.getLayout().getProperty(curarfname);
                                int diskDirNumber = Integer.parseInt(diskDirNum);

                                if (diskDirNumber <= otherPrefixes.length) {
                                    source = new File(new StringBuffer().append(otherPrefixes[diskDirNumber - 1].toString()).append(File.separator).append(DeploymentPackageSet.DP_DIRECTORY).append(File.separator).append(list[index].getName()).toString());
                                }
                            }
                        }
                    }

                    if (source != null && source.exists()) {
                        // found the right spot, now copy
                        BufferedInputStream bis = null;
                        try {
                            // The copy goes to a temp file beside the real part, which the second
                            // loop renames.
                            finalList[index] = File.createTempFile("IIR", ".tmp", list[index].getParentFile());
                            bis = new BufferedInputStream(new FileInputStream(source));
                            copyFile(bis, finalList[index], source.length());
                        } catch (IOException ioe) {
                            JSDTMessageLogger.logMessage((source != null ? source.toString() : ""), ioe);
                            this.ioe = ioe;
                            // A failure to create the temp file or open the source is recorded as
                            // SOURCE_NOT_FOUND, which ends both loops.
                            result = SOURCE_NOT_FOUND;
                        } finally {
                            if (bis != null) {
                                try {
                                    bis.close();
                                } catch (IOException ioe2) {
                                }
                                bis = null;
                            }
                        }
                    } else {
                        if (dps != null) {
                            // Asks dps where to find this part (1-based, out of size()), then
                            // retries with the new prefix.
                            prefix = dps.getSourcePath(this, index + 1, size());
                            source = null;
                        } else {
                            cancel();
                        }
                    }
                } while (!isCancelled() && getException() == null && (source == null || !source.exists()));
            }

            index += 1;
        }

        // Second pass: on success each temp file replaces its part; otherwise every temp file is
        // deleted. Afterwards index equals list.length.
        index = 0;
        while (index < list.length) {
            if (finalList[index] != null) {
                if (!isCancelled() && getException() == null) {
                    if (list[index].exists()) {
                        list[index].delete();
                    }
                    finalList[index].renameTo(list[index]);
                } else {
                    finalList[index].delete();
                }
            }

            index += 1;
        }

        endOperation();
    }

    /**
     * Sum of the part sizes; a missing part adds 0, since File.length returns 0 for it.
     */
    public long length() {
        long total = 0;
        for (int i = 0; i < list.length; i += 1) {
            total += list[i].length();
        }

        return total;
    }

    public InputStream getInputStream() throws FileNotFoundException {
        return (new FileArrayInputStream(list));
    }

    /**
     * &= does not short-circuit, so every part is tried even after a failure, and the result is
     * false if any delete failed.
     */
    public boolean delete() {
        boolean success = true;
        for (int i = 0; i < list.length; i += 1) {
            success &= list[i].delete();
        }

        return success;
    }

    /**
     * Concatenates all parts into dir/target, with target defaulting to getName(), and returns the
     * result code. Progress runs from 0 to 100 over the combined length of the parts.
     */
    public synchronized int join(FileArrayListener listener, String dir, String target) {
        File tdir = new File(dir);
        BufferedInputStream bis = null;

        beginOperation(listener, 100);

        if (tdir.exists() && tdir.isDirectory()) {
            if (target == null) {
                target = getName();
            }

            File ttarget = new File(tdir, target);
            // A single part that already is the target file is left as is, since it would
            // otherwise be copied onto itself.
            if (size() > 1 || !ttarget.equals(list[0])) {
                try {
                    bis = new BufferedInputStream(getInputStream());
                } catch (IOException ioe) {
                    // A part that cannot be opened gives SOURCE_NOT_FOUND and no copy takes place.
                    result = SOURCE_NOT_FOUND;
                    if (bis != null) {
                        try {
                            bis.close();
                        } catch (IOException ioe2) {
                        }
                        bis = null;
                    }
                }
                if (bis != null) {
                    copyFile(bis, ttarget, length());
                }
            }
        } else {
            new FileNotFoundException(dir);
            // A missing dir, or one that is not a directory, gives TARGET_NOT_FOUND.
            result = TARGET_NOT_FOUND;
        }

        endOperation();

        return result;
    }

    /**
     * The second argument is used as the target directory, and the output name defaults to
     * getName().
     */
    public int join(FileArrayListener listener, String target) throws IOException, FileNotFoundException {
        return join(listener, target, null);
    }

    /**
     * 1-based; after copyAllFiles returns, index equals size(), so this returns size() + 1.
     */
    public int getPartNum() {
        return (index + 1);
    }

    public int getPercentComplete() {
        return percentComplete;
    }

    public IOException getException() {
        return ioe;
    }

    /**
     * Must run before each copy or join so that a cancel flag or exception left from an earlier
     * operation does not stop the loops.
     */
    private void beginOperation(FileArrayListener listener, int percentPerFile) {
        this.listener = listener;
        this.percentPerFile = percentPerFile;
        index = 0;
        cancelled = false;
        result = IN_PROGRESS;
        ioe = null;
    }

    /**
     * Any code set during the operation, such as CANCELLED or an error, is kept; only IN_PROGRESS
     * becomes SUCCESS.
     */
    private void endOperation() {
        if (result == IN_PROGRESS) {
            result = SUCCESS;
        }
        if (listener != null) {
            listener.operationComplete(this, result);
        }
    }

    /**
     * Takes effect at the next loop check in copyFile or copyAllFiles; beginOperation clears it.
     */
    public void cancel() {
        cancelled = true;
        result = CANCELLED;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public int getResult() {
        return result;
    }
}
