package com.ibm.jsdt.eclipse.ui.decorated;

import java.io.FilenameFilter;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * This interface can be added to an implementation of FileAccessor in order to provide
 * a progress monitor as well as a file filter.
 */
public interface FilteredProgressFileAccessor {
    
    static final String copyright = "(C) Copyright IBM Corporation 2007.";
    
    /**
     * In the accessors shown, a null monitor means no sub-task messages and no cancellation
     * checks.
     */
    void setMonitor(IProgressMonitor monitor);

    /**
     * Set a FilenameFilter which will filter both local files and remote files.
     * For local files targeted by a putFile or putDirectory, this
     * filter will be applied to the absolute path name of the local file.
     * For remote files targeted by a copyFile, this filter
     * will be applied to the path name of the remote file.
     * @param filter
     */
    void setFilter(FilenameFilter filter);
        
}
