/*
 * Callbacks for a FileArray copy or join: progress percent, the final result code, and where to
 * find a numbered part.
 */
package com.ibm.jsdt.common;

public interface FileArrayListener {
    /**
     * copyAllFiles passes part as a 1-based number out of total and uses the returned path as its
     * search directory.
     */
    public abstract String getSourcePath(FileArray list, int part, int total);

    public abstract void percentChanged(FileArray f, int percent);

    /**
     * result is one of the FileArray result codes and never IN_PROGRESS, since endOperation
     * replaces that code first.
     */
    public abstract void operationComplete(FileArray f, int result);

}
