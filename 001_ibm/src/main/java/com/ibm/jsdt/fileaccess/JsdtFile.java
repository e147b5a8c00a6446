package com.ibm.jsdt.fileaccess;

import java.io.Serializable;

/**
 * A file or directory on a (local or remote) computer, as listed by a FileAccessor: a name and the
 * path of its parent directory. A file with an empty parent path is a system root ("/", "C:"), or
 * the computer itself when it is flagged as the computer node.
 */
public class JsdtFile implements Serializable {

    private static final long serialVersionUID = 2709338214541371296L;

    private String fileName;

    private String parentPath;

    private boolean directory;

    private boolean computerNode;

    /**
     * @param fileName the name of the file, or the root path for a system root
     * @param parentPath the path of the parent directory, "" for a system root
     * @param isDirectory <code>true</code> for a directory
     */
    public JsdtFile(String fileName, String parentPath, boolean isDirectory) {
        this.fileName = fileName;
        this.parentPath = parentPath == null ? "" : parentPath;
        this.directory = isDirectory;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * @return the parent path joined with the file name. The separator of the parent path is used ("/" when it has
     *         none), and none is added when the parent already ends with one.
     */
    public String getPathName() {
        if (parentPath.length() == 0) {
            return fileName;
        }
        if (parentPath.endsWith("/") || parentPath.endsWith("\\")) {
            return parentPath + fileName;
        }
        String separator = parentPath.indexOf('\\') >= 0 && parentPath.indexOf('/') < 0 ? "\\" : "/";
        return parentPath + separator + fileName;
    }

    /**
     * @param windows <code>true</code> if the file is on a Windows computer
     * @return the path name for showing to the user, with back slashes on Windows
     */
    public String getDisplayPathName(boolean windows) {
        String path = getPathName();
        if (windows) {
            path = path.replace('/', '\\');
            // a drive alone ("C:") is shown as its root directory
            if (path.endsWith(":")) {
                path = path + "\\";
            }
        }
        return path;
    }

    public boolean isDirectory() {
        return directory;
    }

    public boolean isComputerNode() {
        return computerNode;
    }

    public void setComputerNode(boolean computerNode) {
        this.computerNode = computerNode;
    }

    /**
     * @return <code>true</code> for a root of the file system ("/", "C:")
     */
    public boolean isSystemRoot() {
        return !computerNode && parentPath.length() == 0;
    }

    /**
     * The name is what a tree shows for this file.
     */
    @Override
    public String toString() {
        return fileName;
    }
}
