package com.ibm.jsdt.eclipse.ui.decorated;

import com.ibm.jsdt.eclipse.main.HostRegistry;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * A thread that tracks how far along a put operation is.
 * This class is abstract.  To use this class, extend this class
 * and implement the doTrack() method.
 */
public abstract class RemotePutRunnableTrackingThread extends Thread {

    @SuppressWarnings("unused")
    private static final String copyright = "(C) Copyright IBM Corporation 2009."; //$NON-NLS-1$

   /**
    * doTrack relies on host, targetFile, targetFileSize and monitor, and start refuses to run
    * unless all four are set.
    */
   private HostRegistry.Host host;
   private IProgressMonitor monitor;

   private String targetFile;
   private long targetFileSize;

   private RemoteConnectRunnable connectRunnable;

   /**
    * Constructor.
    * @param host
    */
   public RemotePutRunnableTrackingThread(HostRegistry.Host host) {
       setHost(host);
   }

   /**
    * Called every two seconds while the thread runs.  Implement this method to
    * report how far along the put of the target file is to the monitor.
    */
   public abstract void doTrack();

    /**
     * @see java.lang.Thread#start()
     */
    @Override
    public synchronized void start() {
        // A size of 0 counts as unset, so an empty file cannot be tracked.
        if(getHost() == null || getTargetFile() == null || getTargetFileSize() == 0 || getMonitor() == null) {
            throw new IllegalStateException("You need to set the host, target file, target size, and monitor"); //$NON-NLS-1$
        }

        //setup the connection
        setupConnection();

        super.start();
    }

    /**
     * Main method for the thread.  Loop until interrupted by another thread.
     * @see java.lang.Thread#run()
     */
    @Override
    public void run() {
        //keep going unless requested to stop by another thread
        try {
            // Thread.interrupted clears the flag as it tests it. The loop also ends if the
            // connection failed and there is no remote access. An interrupt during sleep arrives
            // as InterruptedException instead, and both paths reach tearDownConnection. Each pass
            // is doTrack plus a 2000 ms sleep, so calls are at least two seconds apart.
            while(!Thread.interrupted() && connectRunnable.getRemoteAccess() != null) {
                //report how far along the file copy is.
                doTrack();

                //sleep for 2 seconds
                sleep(2000);
            }
        } catch (InterruptedException e) {
            //thats ok, this just indicates that the thread needs to be terminated.
        }
        tearDownConnection();
    }

    /**
     * Create the connection object to the remote system.
     *
     */
    private void setupConnection() {
        connectRunnable  = new RemoteConnectRunnable(getHost());
        connectRunnable.connect(new IRunnableContext() {

            // Runs the connect inline with progress discarded, so start blocks until the
            // connection attempt finishes.
            public void run(boolean fork, boolean cancelable, IRunnableWithProgress runnable) throws InvocationTargetException, InterruptedException {
                //call the run method directly, without forking.
                runnable.run(new NullProgressMonitor());
            }
        });
    }

    /**
     * Cleanup the connection to the remote system.
     *
     */
    private void tearDownConnection() {
        // Both checks cover a connection that was never made or failed.
        if (connectRunnable != null && connectRunnable.getRemoteAccess() != null) {
            connectRunnable.getRemoteAccess().endSession();
        }
    }

    /**
     * @return Returns the monitor.
     */
    public IProgressMonitor getMonitor() {
        return monitor;
    }

    /**
     * @param monitor The monitor to set.
     */
    public void setMonitor(IProgressMonitor monitor) {
        this.monitor = monitor;
    }

    /**
     * @return Returns the targetFile.
     */
    public String getTargetFile() {
        return targetFile;
    }

    /**
     * @param targetFile The targetFile to set.
     */
    public void setTargetFile(String targetFile) {
        this.targetFile = targetFile;
    }

    /**
     * @return Returns the targetFileSize.
     */
    public long getTargetFileSize() {
        return targetFileSize;
    }

    /**
     * @param targetFileSize The targetFileSize to set.
     */
    public void setTargetFileSize(long targetFileSize) {
        this.targetFileSize = targetFileSize;
    }

    /**
     * @return Returns the host.
     */
    public HostRegistry.Host getHost() {
        return host;
    }


    /**
     * @param host The host to set.
     */
    public void setHost(HostRegistry.Host host) {
        this.host = host;
    }

    /**
     * @return the connectRunnable
     */
    public RemoteConnectRunnable getConnectRunnable() {
        return connectRunnable;
    }

}
