/*
 * Wraps the local file accessor's four transfer operations so that each one first consults an
 * optional filename filter and an optional progress monitor, then hands the work to the
 * superclass. Both are set through setters and stay null until then. With both null, every call
 * behaves exactly as LocalFileAccessor's does. A canceled monitor makes a call return normally, so
 * the transfer is skipped without any exception.
 */
package com.ibm.jsdt.eclipse.ui.decorated;

import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.fileaccess.JsdtFile;
import com.ibm.jsdt.fileaccess.LocalFileAccessor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.net.ConnectException;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * This is a FileAccessor which provides file filtering and progress
 * monitoring of local files.
 */
public class ProgressLocalFileAccessor extends LocalFileAccessor implements FilteredProgressFileAccessor {

    static final private String copyright = "(C) Copyright IBM Corporation 2007, 2008.";

    /**
     * Null until setMonitor is called. Once set, each transfer shows its file name as a sub-task
     * and is skipped after the monitor is canceled.
     */
    private IProgressMonitor monitor;
    /**
     * A null filter accepts everything. Only putFile and copyFile consult it.
     */
    private FilenameFilter filter;

    public void setMonitor(IProgressMonitor monitor){
        this.monitor = monitor;
    }

    /**
     * {@inheritDoc}
     */
    public void setFilter(FilenameFilter filter){
        this.filter = filter;
    }

    /**
     * {@inheritDoc}
     */
    public void putFile(File localFile, JsdtFile targetDir) throws ConnectException, FileNotFoundException, IOException {
        // The filter gets a null directory and the full path. For example, a filter that rejects
        // names ending in ".bak" skips "/tmp/work/a.bak" before any monitor check or message.
        if (filter == null || filter.accept(null, localFile.getAbsolutePath())) {
            if (monitor != null) {
                if (monitor.isCanceled())
                    return;
                
                monitor.subTask(UiPlugin.format("file_accessor_sending", //$NON-NLS-1$
                                                new String[] { localFile.getName() }));
            }

            super.putFile(localFile,targetDir);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void putDirectory(File localSourceDirectory, JsdtFile targetDir)
            throws ConnectException, FileNotFoundException, IOException {
        // Directories are not filtered here. Cancellation is checked once, before the whole
        // directory is passed to the superclass, rather than for each entry.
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
        // For downloads the remote path name is filtered, not the local target.
        if (filter == null || filter.accept(null, remoteFile.getPathName())) {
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
