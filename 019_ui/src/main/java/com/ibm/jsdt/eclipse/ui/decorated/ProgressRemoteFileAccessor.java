/*
 * Adds the same filename filtering, cancel check and sub-task reporting to the remote file
 * accessor, around a RemoteAccess session passed to the constructor. Filter and monitor are
 * optional and set after construction. A null filter accepts every file, and a null monitor skips
 * both the cancel check and the progress text. A filtered or canceled transfer returns normally,
 * so callers learn of cancellation only through the monitor itself.
 */
package com.ibm.jsdt.eclipse.ui.decorated;

import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.fileaccess.JsdtFile;
import com.ibm.jsdt.fileaccess.RemoteFileAccessor;
import com.ibm.tivoli.remoteaccess.RemoteAccess;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.net.ConnectException;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * This is a FileAccessor which provides file filtering and progress
 * monitoring of remote files.
 */
public class ProgressRemoteFileAccessor extends RemoteFileAccessor implements FilteredProgressFileAccessor {

    static final private String copyright = "(C) Copyright IBM Corporation 2007, 2008.";

    /**
     * Set by setMonitor. While it is null, no sub-task text is shown and no cancel check is made.
     */
    private IProgressMonitor monitor;
    /**
     * Consulted only by putFile and copyFile. A null filter lets every file through.
     */
    private FilenameFilter filter;

    public void setMonitor(IProgressMonitor monitor){
        this.monitor = monitor;
    }

    /**
     *  {@inheritDoc}
     */
    public void setFilter(FilenameFilter filter){
        this.filter = filter;
    }

    /**
     * Create a ProgressRemoteFileAccessor which is based on a connected RemoteAccess.
     * 
     * @param remoteAccess The connected RemoteAccess object
     */
    public ProgressRemoteFileAccessor(RemoteAccess remoteAccess) throws ConnectException{
        // The session is expected to be connected already. The declared ConnectException comes
        // from the superclass constructor.
        super(remoteAccess);
    }

    /**
     * {@inheritDoc}
     */
    public void putFile(File localFile, JsdtFile targetDir) throws ConnectException, FileNotFoundException, IOException {
        // The local absolute path is filtered before the monitor is looked at, so a rejected file
        // produces neither a message nor a cancel check.
        if (filter == null || filter.accept(null, localFile.getAbsolutePath())){
            if (monitor != null) {
                if (monitor.isCanceled())
                    return;
                
                monitor.subTask(UiPlugin.format("file_accessor_sending", //$NON-NLS-1$
                                                new String[] { localFile.getName() }));
            }

            super.putFile(localFile, targetDir);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void putDirectory(File localSourceDirectory, JsdtFile targetDir)
            throws ConnectException, FileNotFoundException, IOException {
        // There is no filter check for directories. The cancel check happens once, before the
        // whole directory is sent.
        if (monitor != null) {
            if (monitor.isCanceled())
                return;
            
            monitor.subTask(UiPlugin.format("file_accessor_sending", //$NON-NLS-1$
                                            new String[] { localSourceDirectory.getName() }));
        }

        super.putDirectory(localSourceDirectory, targetDir);
    }

    /**
     * {@inheritDoc}
     */
    public void copyDirectory(JsdtFile directory, File localTargetDir)
            throws ConnectException, FileNotFoundException, IOException {
        if (monitor != null) {
            if (monitor.isCanceled())
                return;
            
            monitor.subTask(UiPlugin.format("webapp_file_accessor_reading", //$NON-NLS-1$
                                            new String[] { directory.getFileName() }));
        }

        super.copyDirectory(directory, localTargetDir);
    }

    /**
     * {@inheritDoc}
     */
    public void copyFile(JsdtFile remoteFile, File localTargetDir)
            throws ConnectException, FileNotFoundException, IOException {
        // The filter sees the full remote path from getPathName, while the sub-task shows only
        // getFileName.
        if (filter == null || filter.accept(null, remoteFile.getPathName())){
            if (monitor != null) {
                if (monitor.isCanceled())
                    return;
                
                monitor.subTask(UiPlugin.format("webapp_file_accessor_reading", //$NON-NLS-1$
                                                new String[] { remoteFile.getFileName() }));
            }

            super.copyFile(remoteFile, localTargetDir);
        }
    }
}
