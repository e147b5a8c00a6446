package com.ibm.jsdt.eclipse.ui.decorated;

import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.webapp.util.Utils;
import com.ibm.jsdt.fileaccess.FileAccessor;
import com.ibm.jsdt.fileaccess.JsdtFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Used to setup a copy from a remote host to the local host.
 */
public class RemoteCopyRunnable implements IRunnableWithProgress {

    @SuppressWarnings("unused")
    private static final String copyright = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

    /**
     * Each copy call collects into localPaths only the paths that arrived. error holds a single
     * message, and a later failure overwrites an earlier one, so with failOnError false only the
     * last failure is reported.
     */
    private FileAccessor fileAccessor;
    private List<JsdtFile> remotePaths;
    private List<File> localPaths;
    private File tmpDir;
    private FilenameFilter filter;
    private String error;
    private boolean failOnError = false;

    /**
     * Basic constructor.
     * @param fileAccessor
     * @param remotePaths
     * @param tmpDir
     * @param filter
     * @param failOnError
     */
    public RemoteCopyRunnable(FileAccessor fileAccessor, List<JsdtFile> remotePaths, File tmpDir, FilenameFilter filter, boolean failOnError) {
        setFileAccessor(fileAccessor);
        setRemotePaths(remotePaths);
        setTmpDir(tmpDir);
        setFilter(filter);
        setFailOnError(failOnError);
    }

    /**
     * A convenience wrapper for IRunnableWithProgress.
     * @param container
     */
    public void copy(IRunnableContext container) {

        // The list is created here, not in the constructor, so run must be entered through copy.
        // Each call starts with an empty list and no error.
        setLocalPaths(new Vector<File>());
        setError(null);

        try {
            // Forked and cancelable. Any exception thrown out of run, such as
            // InvocationTargetException or InterruptedException, is logged and reduced to one
            // generic error message.
            container.run(true, true, this);
        } catch (Exception e) {
            MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
            setError(UiPlugin.getResourceString("webapp_remote_runnable_unknown_copy_error")); //$NON-NLS-1$
        }
    }

    /**
     * Puts remote paths into the local file system.
     * @param monitor
     * @throws InvocationTargetException thrown if the run command fails
     * @throws InterruptedException thrown if it is interrupted by another thread
     * @see org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core.runtime.IProgressMonitor)
     */
    public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

        // -1 is IProgressMonitor.UNKNOWN, since the total work is not known up front.
        monitor.beginTask("", IProgressMonitor.UNKNOWN);//$NON-NLS-1$

        try {
            // create the local destination
            getTmpDir().mkdirs();

            // Only this accessor type receives the monitor and filter. With any other accessor
            // everything is copied unfiltered and no progress is reported. The settings stay on
            // the accessor after run returns.
            if (getFileAccessor() instanceof FilteredProgressFileAccessor) {
                ((FilteredProgressFileAccessor)getFileAccessor()).setMonitor(monitor);
                ((FilteredProgressFileAccessor)getFileAccessor()).setFilter(getFilter());
            }

            // copy each path
            for (JsdtFile  remotePath : getRemotePaths()) {
                if (monitor.isCanceled()) {
                    break;
                }

                // Built before the copy so the error messages below can name the path even when
                // the copy fails.
                File tmpFile = new File(getTmpDir(), remotePath.getFileName());

                try {
                    if (remotePath.isDirectory()) {
                        getFileAccessor().copyDirectory(remotePath, getTmpDir());
                    } else {
                        getFileAccessor().copyFile(remotePath, getTmpDir());
                    }
                    // A path counts as copied only if it now exists locally and is of the same
                    // kind as the remote entry. A missing or mismatched result is left out of the
                    // list without setting an error.
                    if (tmpFile.exists() && (tmpFile.isDirectory() == remotePath.isDirectory())) {
                        getLocalPaths().add(tmpFile);
                    }
                } catch (ConnectException e) {
                    MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
                    setError(UiPlugin.format("webapp_remote_runnable_unknown_connect_error",  new String[] { tmpFile.getName() })); //$NON-NLS-1$
                } catch (FileNotFoundException e) {
                    MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
                    setError(UiPlugin.format("webapp_remote_runnable_exist_error",  new String[] { tmpFile.getName() })); //$NON-NLS-1$
                } catch (IOException e) {
                    MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
                    setError(UiPlugin.format("webapp_remote_runnable_copy_error",  new String[] { tmpFile.getName() })); //$NON-NLS-1$
                }

                // Cancelling the monitor ends the loop at the next check and triggers the cleanup
                // below, so one failure drops everything copied so far.
                if (shouldFailOnError() && (getError() != null)) {
                    monitor.setCanceled(true);
                }
            }

            if (monitor.isCanceled()) {
                // remove the tmp directory if cancelled
                monitor.subTask(UiPlugin.getResourceString("webapp_remote_runnable_removing_files")); //$NON-NLS-1$
                // listFiles calls the filter for every entry. The directory is deleted afterwards
                // because File.delete removes only an empty directory.
                getTmpDir().listFiles(Utils.DELETE_FILTER);
                getTmpDir().delete();
                // After cancellation callers see an empty list, whether the user or failOnError
                // caused it.
                getLocalPaths().clear();
            }
        } finally {
            monitor.done();
        }
    }

    /**
     * @param fileAccessor the fileAccessor to set
     */
    private void setFileAccessor(FileAccessor fileAccessor) {
        this.fileAccessor = fileAccessor;
    }

    /**
     * @return the fileAccessor
     */
    private FileAccessor getFileAccessor() {
        return fileAccessor;
    }

    /**
     * @param remotePaths the remotePaths to set
     */
    private void setRemotePaths(List<JsdtFile> remotePaths) {
        this.remotePaths = remotePaths;
    }

    /**
     * @return the remotePaths
     */
    private List<JsdtFile> getRemotePaths() {
        return remotePaths;
    }

    /**
     * @param localPaths the localPaths to set
     */
    private void setLocalPaths(List<File> localPaths) {
        this.localPaths = localPaths;
    }

    /**
     * @return the localPaths
     */
    public List<File> getLocalPaths() {
        return localPaths;
    }

    /**
     * @param tmpDir the tmpDir to set
     */
    private void setTmpDir(File tmpDir) {
        this.tmpDir = tmpDir;
    }

    /**
     * @return the tmpDir
     */
    private File getTmpDir() {
        return tmpDir;
    }

    /**
     * @param filter the filter to set
     */
    private void setFilter(FilenameFilter filter) {
        this.filter = filter;
    }

    /**
     * @return the filter
     */
    private FilenameFilter getFilter() {
        return filter;
    }

    /**
     * @param error the error to set
     */
    private void setError(String error) {
        this.error = error;
    }

    /**
     * @return the error
     */
    public String getError() {
        return error;
    }

    /**
     * Convenience method.
     * @param failOnError
     */
    private void setFailOnError(boolean failOnError) {
        this.failOnError = failOnError;
    }

    /**
     * Convenience method.
     * @return whether to cancel on the first error
     */
    private boolean shouldFailOnError() {
        return failOnError;
    }

}
