/*
 * Stand-in for the remote execution and access library: one entry of a remote directory listing.
 */
package com.ibm.tivoli.remoteaccess;

public class FileInfo {

    /** File type of a plain file. */
    public static final int FILE = 1;
    /** File type of a directory. */
    public static final int DIRECTORY = 2;

    private final String filename;
    private final int fileType;

    public FileInfo(String filename, int fileType) {
        this.filename = filename;
        this.fileType = fileType;
    }

    public String getFilename() {
        return filename;
    }

    public int getFileType() {
        return fileType;
    }
}
