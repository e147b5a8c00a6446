package com.ibm.jsdt.fileaccess;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Abstract class providing communication between the FileBrowser and a computer.
 * <br>
 * This class must be extended to operate on a new filesystem.
 */
public abstract class FileAccessor {

    /**
     * Copyright notice
     */
    private static final String copyright = "(C) Copyright IBM Corporation 2007, 2008.";

    /**
     * Drive roots "A:" through "Z:" in letter order, 26 entries. Arrays.asList gives a fixed-size
     * list, so add or remove throws UnsupportedOperationException.
     */
    public final List<String> WINDOWS_DRIVES = Arrays.asList("A:", "B:", "C:", "D:", "E:", "F:", "G:", "H:", "I:", "J:", "K:", "L:", "M:", "N:", "O:", "P:", "Q:", "R:", "S:", "T:",
 "U:", "V:", "W:", "X:", "Y:", "Z:");

    /**
     * The name of the os.
     */
    private String operatingSystem;

    /**
     * <code>true</code> if the remote machine is running a Windows OS.
     */
    private boolean windows;

    /**
     * <code>true</code> if the remote machine is running the AS400 OS (iSeries)
     */
    private boolean os400;

    /**
     * This method copies the entire set of children of the directory passed over this connection to the local directory passed as
     * localPath.
     * 
     * @param directory
     *            The directory to be copied. Must be full To and From names.
     * @param localPath
     *            The local path of the directory where the copy will take place
     * @throws ConnectException
     * @throws FileNotFoundException
     * @throws IOException
     */
    public void copyDirectory(String directory, String localPath) throws ConnectException, FileNotFoundException, IOException {
        // The remote path is split into name and parent, and the copy is placed under localPath in
        // a subfolder with that name.
        copyDirectory(new JsdtFile(getNameFromPath(directory), getParentPath(directory), true), new File(localPath));
    }

    /**
     * This method copies the entire set of children of the directory passed over this connection to the local directory passed as
     * localTargetDir.
     * 
     * @param directory
     *            The directory to be copied. Must have a directory path with name <code>getFileName()</code> and a localParentPath
     *            set accordingly.
     * @param localTargetDir
     *            The local directory of the directory where the copy will take place
     * @throws ConnectException
     * @throws FileNotFoundException
     * @throws IOException
     */
    public void copyDirectory(JsdtFile directory, File localTargetDir) throws ConnectException, FileNotFoundException, IOException {
        // Only directories are accepted here. listFiles returns a single-element list for a plain
        // file, which would otherwise be treated as its own child.
        if (!directory.isDirectory()) {
            throw new FileNotFoundException("copyDirectory, isDirectory()");
        }
        // The copy lands in a new subfolder named after the remote directory, not in
        // localTargetDir itself. copyDirectory("/a/b", "/tmp") fills /tmp/b.
        File localTargetDir1 = new File(localTargetDir, directory.getFileName());
        if (!localTargetDir1.exists()) {
            localTargetDir1.mkdirs();
        }
        @SuppressWarnings("rawtypes")
        List jFiles = listFiles(directory);
        for (Iterator it = jFiles.iterator(); it.hasNext();) {
            JsdtFile jf = ((JsdtFile) it.next());
            if (jf.isDirectory()) {
                // Recursion goes one level per subdirectory, so the call depth equals the depth of
                // the remote tree.
                copyDirectory(jf, localTargetDir1);
            } else {
                copyFile(jf, localTargetDir1);
            }
        }
    }

    /**
     * This method puts the entire set of children of the local directory passed to the remote path called targetDir.
     * 
     * @param localSourceDirectory
     *            The local directory to be put
     * @param targetDir
     *            The target directory (should be a full path)
     * @throws ConnectException
     * @throws FileNotFoundException
     * @throws IOException
     */
    public void putDirectory(String localSourceDirectory, String targetDir) throws ConnectException, FileNotFoundException, IOException {
        // The remote path is split into name and parent, and the local directory is created as a
        // child of that remote directory.
        putDirectory(new File(localSourceDirectory), new JsdtFile(getNameFromPath(targetDir), getParentPath(targetDir), true));
    }

    /**
     * This method puts the entire set of children of the local directory passed to the remote path called targetDir.
     * 
     * @param localSourceDirectory
     *            The local directory to be put
     * @param targetDir
     *            The target directory (should be a full path)
     * @throws ConnectException
     * @throws FileNotFoundException
     * @throws IOException
     */
    public void putDirectory(File localSourceDirectory, JsdtFile targetDir) throws ConnectException, FileNotFoundException, IOException {
        // A plain file or a missing path is rejected here, so listFiles below is only called on a
        // local directory.
        if (!localSourceDirectory.isDirectory()) {
            throw new FileNotFoundException("putDirectory, isDirectory()");
        }

        // Likewise, the remote target is a new directory named after the local source, placed
        // under targetDir's path name. The children go into that new directory, not into targetDir
        // directly.
        JsdtFile targetDir1 = new JsdtFile(localSourceDirectory.getName(), targetDir.getPathName(), true);

        // The remote directory is created before any child is put, so each nested putFile or
        // putDirectory call has an existing parent.
        mkdirs(targetDir1);

        for (File file : localSourceDirectory.listFiles()) {
            if (file.isDirectory()) {
                // Recursion goes one level per local subdirectory, mirroring the tree onto the
                // remote side.
                putDirectory(file, targetDir1);
            } else {
                putFile(file, targetDir1);
            }
        }
    }

    /**
     * @param sourcePath
     *            remote file
     * @param localPath
     *            local file
     * @throws ConnectException
     * @throws FileNotFoundException
     * @throws IOException
     */
    public void copyFile(String sourcePath, String localPath) throws ConnectException, FileNotFoundException, IOException {
        // Here the remote entry is built as a file (isDirectory false), unlike the directory
        // overloads.
        copyFile(new JsdtFile(getNameFromPath(sourcePath), getParentPath(sourcePath), false), new File(localPath));
    }

    /**
     * This method puts a file from a local path to a remote path.
     * 
     * @param localSourcePath
     *            Source file
     * @param targetPath
     *            target path of the file
     * @throws ConnectException
     * @throws FileNotFoundException
     * @throws IOException
     */
    public void putFile(String localSourcePath, String targetPath) throws ConnectException, FileNotFoundException, IOException {
        putFile(new File(localSourcePath), new JsdtFile(getNameFromPath(targetPath), getParentPath(targetPath), true));
    }

    /**
     * Set the operating system name.
     * 
     * @param operatingSystem
     *            A String representing the operating system name.
     */
    protected void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    /**
     * Return the operating system name.
     * 
     * @return the operatingSystem.
     */
    public String getOperatingSystem() {
        return operatingSystem;
    }

    /**
     * Sets <code>true</code> if the connected machine is running a Windows OS.
     * 
     * @param windows
     */
    protected void setIsWindows(boolean windows) {
        this.windows = windows;
    }

    /**
     * @return <code>true</code> if the connected machine is running a Windows OS.
     */
    public boolean isWindows() {
        return windows;
    }

    /**
     * Sets <code>true</code> if the connected machine is running an AS400 (iSeries, i5).
     * 
     * @param os400
     */
    protected void setIsOS400(boolean os400) {
        this.os400 = os400;
    }

    /**
     * @return <code>true</code> if the connected machine is running an AS400 (iSeries, i5).
     */
    public boolean isOS400() {
        return os400;
    }

    /**
     * Returns the part of the path before its last name.
     * 
     * @param fullPath
     * @return the parent path, including the trailing file separator.
     */
    public String getParentPath(String fullPath) {
        // The parent path is found by locating the last name within fullPath and keeping
        // everything before it.
        String name = getNameFromPath(fullPath);
        // The name holds no separators, so it can be found in the original string, and the result
        // keeps the caller's own separators. For example, "C:\dir\file.txt" gives name "file.txt"
        // and parent "C:\dir\". "/a/b/" gives name "b" and parent "/a/", with the trailing
        // separator dropped. The root "/" gives name "/" and parent "".
        return fullPath.substring(0, fullPath.lastIndexOf(name));
    }

    public String getNameFromPath(String pathName) {
        // Treat both / and \ as separators; a lone / is returned as the name.
        String tmp = pathName.replaceAll("[\\\\/]+", "/");

        // String.split drops trailing empty strings, so a trailing separator is ignored: "C:\dir\"
        // becomes "C:/dir/" and yields "dir". A leading separator only adds an empty first
        // element, so the last element is still the name. An empty path yields "". A path made
        // only of separators, such as "\\" or "//", collapses to "/" and is returned whole.
        List names = (tmp.equals("/")) ? Arrays.asList("/") : Arrays.asList(tmp.split("/"));
        return (String) names.get(names.size() - 1);
    }

    /**
     * @return list of roots available in the filesystem.
     * @throws ConnectException
     *             if the connection fails.
     */
    public abstract List<String> getSystemRoots() throws ConnectException;

    /**
     * Creates a directory with the provided name.
     * 
     * @param dir
     *            directory to be created.
     * @return <code>true</code> if the creation was successful.
     * @throws ConnectException
     * @throws FileNotFoundException
     * @throws IOException
     */
    public abstract boolean mkdirs(JsdtFile dir) throws ConnectException, FileNotFoundException, IOException;

    /**
     * This method provides a list of JsdtFiles. In case the rootPath is a File, this method must return a list containing only
     * this File.
     * <p>
     * This method hides the distinction between a Directory listing and a single File
     * 
     * @param rootPath
     *            The file path containing a parent directory or a File.
     * @return List containing files or one file.
     * @throws ConnectException
     * @throws FileNotFoundException
     */
    @SuppressWarnings("rawtypes")
	public abstract List listFiles(String rootPath) throws ConnectException, FileNotFoundException;

    /**
     * This method provides a list of JsdtFiles. In case the rootPath is a File, this method must return a list containing only
     * this File.
     * <p>
     * This method hides the distinction between a Directory listing and a single File
     * 
     * @param rootPath
     *            The file containing a parent directory or a File.
     * @return List containing files or one file.
     * @throws ConnectException
     * @throws FileNotFoundException
     */
    @SuppressWarnings("rawtypes")
	public abstract List listFiles(JsdtFile rootPath) throws ConnectException, FileNotFoundException;

    /**
     * This method copies a file from the remote machine to the local machine.
     * 
     * @param source
     *            source remote file to be copied.
     * @param localTarget
     *            target local path.
     * @throws ConnectException
     *             if the connection fails.
     * @throws FileNotFoundException
     * @throws IOException
     */
    public abstract void copyFile(JsdtFile source, File localTarget) throws ConnectException, FileNotFoundException, IOException;

    /**
     * This method puts a file to a remote path from a local path.
     * 
     * @param source
     *            source local file to be copied.
     * @param remoteTarget
     *            target remote path.
     * @throws ConnectException
     *             if the connection fails.
     * @throws FileNotFoundException
     * @throws IOException
     */
    public abstract void putFile(File source, JsdtFile remoteTarget) throws ConnectException, FileNotFoundException, IOException;

    /**
     * Ask the system to dispose of all allocated resources associated with this file accessor.
     */
    public abstract void dispose();

    /**
     * Returns a boolean indicating if this accessor represents a local file system.
     * 
     * @return <code>true</code> if the accessor is local file system else <code>false</code>
     */
    public abstract boolean isLocal();
}
