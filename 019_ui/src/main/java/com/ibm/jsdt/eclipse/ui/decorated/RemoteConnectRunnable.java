/*
 * Connects to a host registry entry inside a JFace runnable context and exposes the resulting
 * session, file accessor and error text. connect first clears all three results, then runs this
 * object through the context. If an error was recorded, connect then drops the accessor and ends
 * any session it holds. run decides whether the host is local, opens a RemoteAccess through
 * RxaRemoteAccessSelector for remote hosts, and wraps it in a progress file accessor. The session
 * is kept in this object's own field, and RemoteAccessor's static session and Windows flag are not
 * touched.
 */
package com.ibm.jsdt.eclipse.ui.decorated;

import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.eclipse.main.HostRegistry;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.fileaccess.FileAccessor;
import com.ibm.jsdt.rxa.RxaRemoteAccessSelector;
import com.ibm.tivoli.remoteaccess.RemoteAccess;
import com.ibm.tivoli.remoteaccess.RemoteAccessAuthException;

import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.InetAddress;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * This is a remote using an IRunnableContext and IRunnableWithProgress to access
 * the remote using a IProgressMonitor.  The IRunnableContext.run(boolean,boolean,IRunnableWithProgress)
 * is used to run the IRunnableWithProgress in the specified context.
 * 
 * After connect(IRunnableContext) is called, the remote access information can be
 * retrieved using the following:
 * 
 * FileAccessor getFileAccessor()
 * RemoteAccess getRemoteAccess()
 * String getError()
 */
public class RemoteConnectRunnable implements IRunnableWithProgress {

	static final private String copyright = "(C) Copyright IBM Corporation 2007.";

	private HostRegistry.Host host;
	private RemoteAccess remoteAccess;
	private FileAccessor fileAccessor;
	private String error;

	public RemoteConnectRunnable(HostRegistry.Host host){
	   setHost(host);
	}
	
    /**
     * Resetting first ensures that a reused instance never returns results left over from an
     * earlier connect.
     */
    public void connect(IRunnableContext container) {
		setRemoteAccess(null);
		setFileAccessor(null);
		setError(null);
		
		try {
            container.run(true, false, this);

		} catch(Exception e) {
			MainPlugin.getDefault();
			MainPlugin.logException (e, UiPlugin.getDefault().getPluginId() );

            // Messages name "localhost" for entries flagged local, and the registry host name
            // otherwise.
            setError(UiPlugin.format("webapp_remote_runnable_connect_error", //$NON-NLS-1$
                            new String[] { getHost().getLocal() ? "localhost" : getHost().getHost() })); //$NON-NLS-1$
        } finally {
            // On failure the file accessor is discarded and any partly opened session is ended. An
            // exception from endSession is ignored so that it cannot replace the recorded error.
            if (getError() != null) {
                setFileAccessor(null);
                
                if (getRemoteAccess() != null) {
                    try { getRemoteAccess().endSession(); } catch(Exception e) {}
                    setRemoteAccess(null);
                } 
            } 
        } 

    }
    
    public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		
		// The 100-unit task is fed by the ticker thread below, one unit per pass.
		monitor.beginTask("", 100); //$NON-NLS-1$
        monitor.subTask(UiPlugin.format("webapp_remote_runnable_connecting", //$NON-NLS-1$
                        new String[] { getHost().getLocal() ? "localhost" : getHost().getHost() })); //$NON-NLS-1$
		
		// Connecting is a blocking call. Add some ticks to the progress monitor
	    // so the user knows it's doing something...
        Thread t = new Thread() {
            // Sleeps 1 + iteration²/10 ms using integer division: 1 ms at iteration 2, 41 ms at
            // 20, and 1001 ms at 100. The bar therefore moves quickly at first and then slows. The
            // loop ends on interrupt.
            public void run() {
                int iteration = 1;
                int divisor = 10;
                while(!isInterrupted()) {
                    iteration++;
                    monitor.worked(1);
                    try {
                        Thread.sleep(1 + (iteration*iteration)/divisor);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
        };
        
		try {
		    t.start();
		    
		    try {
		        // Even when the entry is not flagged local, both its name and its resolved address
		        // are checked against this machine. A name that resolves to one of this machine's
		        // addresses is therefore treated as local and gets a ProgressLocalFileAccessor,
		        // without the credentials being used. A lookup failure is swallowed, which leaves
		        // the host remote so the connect attempt reports the problem.
		        boolean local = getHost().getLocal();
		        
		        if (local == false)
		            try {
		                local = LocalHostChecker.isLocalMachine(getHost().getHost()) || LocalHostChecker.isLocalMachine(InetAddress.getByName(getHost().getHost()));
		            } catch(Exception e) {}
		                  		        
	            // A null password throws NullPointerException, which is caught below and whose
	            // message, or the connect error when it has none, becomes the error.
	            setRemoteAccess(!local ? RxaRemoteAccessSelector.getRemoteAccess(getHost().getHost(), getHost().getUser(), getHost().getPassword().toCharArray()) : null);
	            // A null session means local access; otherwise the new session is wrapped for
	            // remote transfers.
	            setFileAccessor(getRemoteAccess() == null ? (FileAccessor)new ProgressLocalFileAccessor() : (FileAccessor)new ProgressRemoteFileAccessor(getRemoteAccess()));
	        } catch(ConnectException e) {
				MainPlugin.getDefault();
				MainPlugin.logException (e, UiPlugin.getDefault().getPluginId() );

	            setError(UiPlugin.format("webapp_remote_runnable_connect_error", //$NON-NLS-1$
                            new String[] { getHost().getLocal() ? "localhost" : getHost().getHost() })); //$NON-NLS-1$
	        } catch(NullPointerException e) {
				MainPlugin.getDefault();
				MainPlugin.logException (e, UiPlugin.getDefault().getPluginId() );

	            setError(e.getMessage() != null ? e.getMessage() : UiPlugin.format("webapp_remote_runnable_connect_error", //$NON-NLS-1$
                            new String[] { getHost().getLocal() ? "localhost" : getHost().getHost() })); //$NON-NLS-1$
	        } catch(RemoteAccessAuthException e) {
				MainPlugin.getDefault();
				MainPlugin.logException (e, UiPlugin.getDefault().getPluginId() );

	            // Authentication failures get their own message rather than the generic connect
	            // error.
	            setError(UiPlugin.format("webapp_remote_runnable_authentication_error", //$NON-NLS-1$
                          new String[] { getHost().getLocal() ? "localhost" : getHost().getHost() })); //$NON-NLS-1$
	        }
		} catch(Exception e) {
			MainPlugin.getDefault();
			MainPlugin.logException (e, UiPlugin.getDefault().getPluginId() );

            setError(UiPlugin.format("webapp_remote_runnable_connect_error", //$NON-NLS-1$
                    new String[] { getHost().getLocal() ? "localhost" : getHost().getHost() })); //$NON-NLS-1$
        } finally {
	    	// Runs on every path, so the ticker is always told to stop and the monitor is always
	    	// completed.
	    	t.interrupt();
	        monitor.done();
	    }
        
	}
    
    private void setHost(HostRegistry.Host host){
        this.host = host;
    }
	
    public HostRegistry.Host getHost(){
        return host;
    }

    private void setRemoteAccess(RemoteAccess remoteAccess){
		this.remoteAccess = remoteAccess;
	}
	
	/**
	 * Non-null only after a successful connect to a remote host. Local hosts leave it null even
	 * when the connect succeeds.
	 */
	public RemoteAccess getRemoteAccess() {
		return remoteAccess;
	}
	
	private void setFileAccessor(FileAccessor fileAccessor){
		this.fileAccessor= fileAccessor;
	}
	
	/**
	 * Set on success for both local and remote hosts. connect sets it back to null whenever an
	 * error was recorded.
	 */
	public FileAccessor getFileAccessor() {
		return fileAccessor;
	}
	
	private void setError(String error){
		this.error= error;
	}
	
	public String getError() {
		return this.error;
	}
}
