/*
 * Opens a connection to a host inside a JFace runnable context and leaves the results in fields
 * for the caller to read. connect passes this object to the context, which executes run with a
 * progress monitor. run uses local access when RemoteAccessor reports the host as local. Otherwise
 * it opens a session through RemoteAccessor, records whether the target runs Windows, and builds
 * the matching progress file accessor. Failures are logged and turned into a formatted message
 * read through getError, and on failure the shared RemoteAccessor session is ended.
 */
package com.ibm.jsdt.eclipse.ui.decorated;

import com.ibm.jsdt.eclipse.dbapp.ConnectionCredentials;
import com.ibm.jsdt.eclipse.dbapp.DatabaseProjectInfo;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.fileaccess.FileAccessor;
import com.ibm.tivoli.remoteaccess.RemoteAccess;
import com.ibm.tivoli.remoteaccess.RemoteAccessAuthException;

import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.jface.operation.IRunnableWithProgress;

public class RemoteAccessRunnable implements IRunnableWithProgress {

	static final private String copyright = "(C) Copyright IBM Corporation 2007, 2008.";

	private DatabaseProjectInfo databaseProjectInfo;
	private ConnectionCredentials connectionCredentials;

	private RemoteAccess remoteAccess;
	private FileAccessor fileAccessor;

	private boolean fileBrowse;

	private String error;

	public RemoteAccessRunnable(DatabaseProjectInfo dpi) {
		// The credentials are built from the project info's host name, user id and password. The
		// info is also kept so that run can record the target OS in it.
		this(new ConnectionCredentials(dpi.getHostName(), dpi.getUserId(), //
				dpi.getPassword(), null));
		setDatabaseProjectInfo(dpi);
	}

	public RemoteAccessRunnable(ConnectionCredentials creds, DatabaseProjectInfo dpi) {
		this(creds);
		setDatabaseProjectInfo(dpi);
	}

	public RemoteAccessRunnable(String host, String user, String password) {
		this(new ConnectionCredentials(host, user, password, null));
	}

	public RemoteAccessRunnable(ConnectionCredentials connectionCredentials) {
		setConnectionCredentials(connectionCredentials);
	}

	public void connect(IRunnableContext container) {

		try {
			// fork is true, so run executes away from the calling thread, and cancelable is false.
			// Exceptions thrown out of the context are logged and reported as the generic connect
			// error.
			container.run(true, false, this);

		} catch (Exception e) {
			MainPlugin.getDefault();
			MainPlugin.logException (e, UiPlugin.getDefault().getPluginId() );

			setError(UiPlugin.format("webapp_remote_runnable_connect_error", //$NON-NLS-1$
							new String[] { getConnectionCredentials().getHostName() }));
		}
	}

	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		// Clears the previous attempt's error so that getError reflects only this run.
		setError(null);

		try {
			monitor.beginTask("", 100); //$NON-NLS-1$
			monitor.subTask(UiPlugin.format("webapp_remote_runnable_connecting", //$NON-NLS-1$
							new String[] { getConnectionCredentials().getHostName() }));

			// Add some ticks to the progress monitor so the user knows it's
			// doing something...
			Thread t = new Thread() {
				// Each pass adds one unit of work and then sleeps 1 + iteration²/10 ms using
				// integer division. The pauses grow as it goes: 1 ms at iteration 2, 11 ms at 10,
				// and 1001 ms at 100. The thread stops when it is interrupted in the finally block
				// below.
				public void run() {
					int iteration = 1;
					int divisor = 10;
					outer: while (!isInterrupted()) {
						iteration++;
						monitor.worked(1);
						try {
							Thread.sleep(1 + (iteration * iteration) / divisor);
						} catch (InterruptedException e) {
							break outer;
						}
					}
				}
			};

			try {
				t.start();

				try {
					// A local host gets a null RemoteAccess. As a result,
					// RemoteAccessor.getRemoteAccess, which first ends the previous session, is
					// called only for remote hosts.
					setRemoteAccess(RemoteAccessor.isLocalHost(getConnectionCredentials().getHostName()) ? null : //
									RemoteAccessor.getRemoteAccess(getConnectionCredentials().getHostName(), //
											getConnectionCredentials().getUserId(), getConnectionCredentials().getPassword()));

					// This must follow getRemoteAccess, which records the remote host's OS in
					// RemoteAccessor. A local host has this JVM's OS.
					if (getRemoteAccess() == null)
						RemoteAccessor.setWindows(System.getProperty("os.name").startsWith("Windows")); //$NON-NLS-1$ //$NON-NLS-2$
					// Copies the resolved OS flag into the project info, if one was supplied.
					if (getDatabaseProjectInfo() != null)
						getDatabaseProjectInfo().setWindows(RemoteAccessor.isWindows());

					// The accessor type follows the null check: a local accessor for a null
					// session, and a remote accessor wrapping the new session otherwise.
					setFileAccessor(getRemoteAccess() == null ? //
									(FileAccessor) new ProgressLocalFileAccessor() : //
									(FileAccessor) new ProgressRemoteFileAccessor(getRemoteAccess()));
				} catch (ConnectException e) {
					MainPlugin.getDefault();
					MainPlugin.logException (e, UiPlugin.getDefault().getPluginId() );

					setError(UiPlugin.format("webapp_remote_runnable_connect_error", //$NON-NLS-1$
									new String[] { getConnectionCredentials().getHostName() }));
				} catch (NullPointerException e) {
					MainPlugin.getDefault();
					MainPlugin.logException (e, UiPlugin.getDefault().getPluginId() );

					// RemoteAccessor documents NullPointerException for null parameters or an
					// unreachable RemoteAccess. Its message becomes the error text, or the general
					// connect error when it has none.
					setError(e.getMessage() != null ? e.getMessage() : UiPlugin.format("webapp_remote_runnable_connect_error", //$NON-NLS-1$
									new String[] { getConnectionCredentials().getHostName() }));
				} catch (RemoteAccessAuthException e) {
					MainPlugin.getDefault();
					MainPlugin.logException (e, UiPlugin.getDefault().getPluginId() );

					// Authentication failures get their own message, separate from the general
					// connect error.
					setError(UiPlugin.format("webapp_remote_runnable_authentication_error", //$NON-NLS-1$
									new String[] { getConnectionCredentials().getHostName()}));
				}
			} catch (Exception e) {
				// Catches any other Exception raised while connecting or building the accessor, so
				// Exceptions reach the caller only as error text.
				MainPlugin.getDefault();
				MainPlugin.logException (e, UiPlugin.getDefault().getPluginId() );

				setError(UiPlugin.format("webapp_remote_runnable_connect_error", //$NON-NLS-1$
								new String[] { getConnectionCredentials().getHostName() }));
			} finally {
				// Stops the ticker whether connecting succeeded or failed, then completes the
				// monitor.
				t.interrupt();
				monitor.done();

			}
		} catch (Exception e) {
			MainPlugin.getDefault();
			MainPlugin.logException (e, UiPlugin.getDefault().getPluginId() );

			setError(UiPlugin.format(
							"webapp_remote_runnable_connect_error", //$NON-NLS-1$
							new String[] { getConnectionCredentials().getHostName() }));
		} finally {
			// The last RemoteAccessor session is ended only on failure. A successful session stays
			// open for the file accessor to use.
			if (getError() != null)
				RemoteAccessor.endSession();
		}

	}

	private void setRemoteAccess(RemoteAccess remoteAccess) {
		this.remoteAccess = remoteAccess;
	}

	public RemoteAccess getRemoteAccess() {
		return remoteAccess;
	}

	/**
	 * Reads RemoteAccessor's static flag, so it reports whatever the most recent update of that
	 * shared flag set, not necessarily this instance's host.
	 */
	public boolean isWindows() {
		return RemoteAccessor.isWindows();
	}

	private void setError(String error) {
		this.error = error;
	}

	public String getError() {
		return this.error;
	}

	/**
	 * Null until a run succeeds, so check getError first.
	 */
	public FileAccessor getFileAccessor() {
		return fileAccessor;
	}

	private void setFileAccessor(FileAccessor fileAccessor) {
		this.fileAccessor = fileAccessor;
	}

	private boolean isFileBrowse() {
		return fileBrowse;
	}

	private void setFileBrowse(boolean fileBrowse) {
		this.fileBrowse = fileBrowse;
	}

	public ConnectionCredentials getConnectionCredentials() {
		return connectionCredentials;
	}

	public void setConnectionCredentials(ConnectionCredentials connectionCredentials) {
		this.connectionCredentials = connectionCredentials;
	}

	private DatabaseProjectInfo getDatabaseProjectInfo() {
		return databaseProjectInfo;
	}

	private void setDatabaseProjectInfo(DatabaseProjectInfo databaseProjectInfo) {
		this.databaseProjectInfo = databaseProjectInfo;
	}
}
