package com.ibm.jsdt.eclipse.ui.decorated;

import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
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
 * Used to setup a copy from the local host to a remote host.
 */
public class RemotePutRunnable implements IRunnableWithProgress {

    @SuppressWarnings("unused")
    private static final String copyright = "(C) Copyright IBM Corporation 2008."; //$NON-NLS-1$

    /**
     * Counterpart of RemoteCopyRunnable for uploads. remotePaths collects a JsdtFile for each path
     * that was put, and error keeps only the most recent failure message.
     */
    private FileAccessor fileAccessor;
    private List<JsdtFile> remotePaths;
    private JsdtFile remoteDestination;
    private List<File> localPaths;
    private FilenameFilter filter;
    private String error;
    private boolean failOnError = false;
    private RemotePutRunnableTrackingThread trackingThread;

    /**
     * Basic constructor.
     * @param fileAccessor
     * @param localPaths
     * @param remoteDestination
     * @param filter
     * @param failOnError
     */
    public RemotePutRunnable(FileAccessor fileAccessor, List<File> localPaths, JsdtFile remoteDestination, FilenameFilter filter, boolean failOnError) {
        setFileAccessor(fileAccessor);
        setLocalPaths(localPaths);
        setRemoteDestination(remoteDestination);
        setFilter(filter);
        setFailOnError(failOnError);
    }

    /**
     * A convenience wrapper for IRunnableWithProgress.
     * @param container
     */
    public void put(IRunnableContext container) {

        // Reset on each put call, so entries from an earlier call are dropped.
        setRemotePaths(new Vector<JsdtFile>());
        setError(null);

        try {
            // Forked and cancelable. Anything thrown out of run is logged and becomes one generic
            // error.
            container.run(true, true, this);
        } catch (Exception e) {
            MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
            setError(UiPlugin.getResourceString("remote_put_runnable_unknown_copy_error")); //$NON-NLS-1$
        }
    }

    /**
     * Puts local paths onto the remote host.
     * @param monitor
     * @throws InvocationTargetException thrown if the run command fails
     * @throws InterruptedException thrown if it is interrupted by another thread
     * @see org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core.runtime.IProgressMonitor)
     */
    public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

        monitor.beginTask("", IProgressMonitor.UNKNOWN);//$NON-NLS-1$

        try {
            // create the destination
            try {
                // Any failure here is swallowed, even one that leaves the destination missing, and
                // the puts below are still attempted.
                getFileAccessor().mkdirs(getRemoteDestination());
            } catch (Exception e) {
                // failures here are ignored
            }

            // Only this accessor type receives the monitor and filter. Other accessors put
            // everything unfiltered, and the settings stay on the accessor after run.
            if (getFileAccessor() instanceof FilteredProgressFileAccessor) {
                ((FilteredProgressFileAccessor)getFileAccessor()).setMonitor(monitor);
                ((FilteredProgressFileAccessor)getFileAccessor()).setFilter(getFilter());
            }

            // copy each path
            for (File  locPath : getLocalPaths()) {
                if (monitor.isCanceled()) {
                    break;
                }

                try {
                    if (locPath.isDirectory()) {
                        getFileAccessor().putDirectory(locPath, getRemoteDestination());
                    } else {
                        //if progress is being tracked, start the tracking thread here.
                        if(this.getTrackingThread() != null && locPath.length() > 0 && trackingThread.getState() == Thread.State.NEW) {
                            // Remote paths are joined with '/' whatever the local separator is. A
                            // destination of /tmp/x and a file a.war give /tmp/x/a.war.
                            String targetFile = getRemoteDestination().getPathName() + "/" + locPath.getName(); //$NON-NLS-1$
                            trackingThread.setTargetFile(targetFile);
                            trackingThread.setTargetFileSize(locPath.length());
                            trackingThread.setMonitor(monitor);
                            // A Thread can be started only once, so the same tracking thread
                            // serves at most one file; later files are put untracked. start also
                            // rejects a zero-length file, so such a file is put untracked.
                            trackingThread.start();
                        }

                        try {
                            getFileAccessor().putFile(locPath, getRemoteDestination());
                        } finally {
                            //interrupt the tracking thread to let it know we are done.
                            if(this.getTrackingThread() != null && trackingThread.isAlive()) {
                                // The interrupt ends the tracker's loop, whether putFile returns
                                // normally or throws.
                                trackingThread.interrupt();
                            }
                        }
                    }
                    // Recorded only after a successful put. The entry is named after the local
                    // file and placed under the destination path.
                    getRemotePaths().add(new JsdtFile(locPath.getName(), getRemoteDestination().getPathName(), locPath.isDirectory()));
                } catch (ConnectException e) {
                    MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
                    setError(UiPlugin.format("remote_put_runnable_unknown_connect_error",  new String[] { locPath.getName() })); //$NON-NLS-1$
                } catch (FileNotFoundException e) {
                    MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
                    setError(UiPlugin.format("webapp_remote_runnable_exist_error",  new String[] { locPath.getName() })); //$NON-NLS-1$
                } catch (IOException e) {
                    MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
                    setError(UiPlugin.format("webapp_remote_runnable_copy_error",  new String[] { locPath.getName() })); //$NON-NLS-1$
                }

                // Cancelling the monitor ends the loop at the next check and clears the list
                // below.
                if (shouldFailOnError() && (getError() != null)) {
                    monitor.setCanceled(true);
                }
            }

            if (monitor.isCanceled()) {
                // forget the put paths if cancelled
                monitor.subTask(UiPlugin.getResourceString("webapp_remote_runnable_removing_files")); //$NON-NLS-1$
                // Nothing already put on the remote host is removed; only the record of it is
                // cleared.
                getRemotePaths().clear();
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
    public List<JsdtFile> getRemotePaths() {
        // Created lazily so callers never get null, even before put runs.
        if (remotePaths == null) {
            remotePaths = new Vector<JsdtFile>();
        }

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
     * @param remoteDestination the remoteDestination to set
     */
    private void setRemoteDestination(JsdtFile remoteDestination) {
        this.remoteDestination = remoteDestination;
    }

    /**
     * @return the remoteDestination
     */
    private JsdtFile getRemoteDestination() {
        return remoteDestination;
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

    /**
     * @return the trackingThread
     */
    public RemotePutRunnableTrackingThread getTrackingThread() {
        return trackingThread;
    }

    /**
     * @param trackingThread the trackingThread to set
     */
    public void setTrackingThread(RemotePutRunnableTrackingThread trackingThread) {
        this.trackingThread = trackingThread;
    }

}
