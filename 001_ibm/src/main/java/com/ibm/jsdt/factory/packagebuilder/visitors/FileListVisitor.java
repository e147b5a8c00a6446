package com.ibm.jsdt.factory.packagebuilder.visitors;

import com.ibm.jsdt.factory.packagebuilder.FileList;

import java.io.File;
import java.io.IOException;

/**
 * A visitor of the files of a FileList, see {@link FileList#accept(File, FileListVisitor, boolean)}: preVisit is called
 * once before the first file, visit once for each file, postVisit once after the last file, and handleError for each
 * error met on the way.
 */
public abstract class FileListVisitor {

    private IOException lastError;

    public FileListVisitor() {
        super();
    }

    /**
     * Visit one file of the list.
     * 
     * @param list the file list being walked
     * @param source the source directory the list is relative to
     * @param recursive true if directories are walked into
     * @param name the name of the file relative to the source directory
     * @param file the file
     * @return false to stop the walk
     */
    public abstract boolean visit(FileList list, File source, boolean recursive, String name, File file);

    /**
     * Called before the first file is visited.
     */
    public void preVisit(FileList list, File source, boolean recursive) {
    }

    /**
     * Called after the last file is visited.
     */
    public void postVisit(FileList list, File source, boolean recursive) {
    }

    /**
     * Records an error met during the walk.
     * 
     * @param error the error, may be null when its cause is unknown
     */
    public void handleError(IOException error) {
        lastError = error;
    }

    /**
     * @return the last error handled, or null
     */
    public IOException getLastError() {
        return lastError;
    }
}
