/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.wizard.service.file;

import com.installshield.wizard.service.ServiceException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.InvalidPathException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** The file service ("fileService"), working on the local file system. */
public class FileService {

    /** deleteFile and deleteDirectory result: the file is removed when the installer ends. */
    private static final int DELETE_DEFERRED = 1;

    public void createDirectory(String dir) throws ServiceException {
        File file = new File(dir);
        if (!file.isDirectory() && !file.mkdirs()) {
            throw new ServiceException("directory cannot be created: " + dir);
        }
    }

    /** The path of the file in the directory; a null directory gives the name itself. */
    public String createFileName(String dir, String name) throws ServiceException {
        return dir == null ? new File(name).getPath() : new File(dir, name).getPath();
    }

    public void deleteDirectory(String dir) throws ServiceException {
        deleteDirectory(dir, true, false);
    }

    /**
     * Deletes a directory; with removeContents, everything in it first. Returns 0, or DELETE_DEFERRED
     * when something could not be deleted now.
     */
    public int deleteDirectory(String dir, boolean onlyIfEmpty, boolean removeContents) throws ServiceException {
        File file = new File(dir);
        String[] entries = file.list();
        if (entries == null) {
            throw new ServiceException("not a directory: " + dir);
        }
        if (entries.length > 0 && (onlyIfEmpty || !removeContents)) {
            throw new ServiceException("directory not empty: " + dir);
        }
        int result = 0;
        for (File entry : file.listFiles()) {
            result |= entry.isDirectory() ? deleteDirectory(entry.getPath(), false, true) : deleteFile(entry.getPath());
        }
        return result | deleteFile(dir);
    }

    /** Deletes a file; returns 0, or DELETE_DEFERRED when it is in use and goes when the installer ends. */
    public int deleteFile(String path) throws ServiceException {
        File file = new File(path);
        if (file.delete() || !file.exists()) {
            return 0;
        }
        file.deleteOnExit();
        return DELETE_DEFERRED;
    }

    public boolean fileExists(String path) throws ServiceException {
        return new File(path).exists();
    }

    public String getParent(String path) throws ServiceException {
        return new File(path).getParent();
    }

    public boolean isDirectory(String path) throws ServiceException {
        return new File(path).isDirectory();
    }

    public boolean isDirectoryWritable(String dir) throws ServiceException {
        File file = new File(dir);
        return file.isDirectory() && file.canWrite();
    }

    public void validateFileName(String path) throws ServiceException {
        try {
            Paths.get(path);
        } catch (InvalidPathException e) {
            throw new ServiceException("invalid file name: " + path, e);
        }
    }

    /** The roots of the file systems and, where the system lists them, its mount points. */
    public String[] getPartitionNames() throws ServiceException {
        List<String> names = new ArrayList<String>();
        for (File root : File.listRoots()) {
            names.add(root.getPath());
        }
        File mounts = new File("/proc/mounts");
        if (mounts.canRead()) {
            try (BufferedReader in = new BufferedReader(new FileReader(mounts))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    String[] fields = line.split(" ");
                    if (fields.length > 1 && !names.contains(fields[1])) {
                        names.add(fields[1]);
                    }
                }
            } catch (IOException e) {
                throw new ServiceException("mount points cannot be read", e);
            }
        }
        return names.toArray(new String[0]);
    }

    /** The partition holding the path: the longest partition name its absolute path starts with. */
    public String getPartitionName(String path, String[] partitions) throws ServiceException {
        String absolute = new File(path).getAbsolutePath();
        String best = "";
        for (String partition : partitions) {
            boolean holds = absolute.equals(partition) || absolute.startsWith(partition.endsWith(File.separator) ? partition : partition + File.separator);
            if (holds && partition.length() > best.length()) {
                best = partition;
            }
        }
        return best;
    }

    /** Free bytes on the partition of the path, measured at its nearest existing directory. */
    public long getPartitionFreeSpace(String path) throws ServiceException {
        File file = new File(path).getAbsoluteFile();
        while (file != null && !file.exists()) {
            file = file.getParentFile();
        }
        if (file == null) {
            throw new ServiceException("no partition for " + path);
        }
        return file.getUsableSpace();
    }
}
