/*
 * Lists, uploads, downloads and creates directories on a remote system through a RemoteAccess,
 * giving each calling thread its own instance. The constructor registers the given RemoteAccess
 * for the constructing thread and derives the operating system name from it. Every operation goes
 * through getRemoteAccess, which clones the shared instance the first time a thread calls it.
 * putFile and copyFile share the useStreamCopy flag, which records which transfer method last
 * worked. dispose ends every session and empties the thread map.
 */
package com.ibm.jsdt.fileaccess;

import com.ibm.jsdt.rxa.RxaHelper;
import com.ibm.tivoli.remoteaccess.FileInfo;
import com.ibm.tivoli.remoteaccess.RemoteAccess;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * File accessor for a remote system reached through RemoteAccess, keeping one RemoteAccess per thread.
 */
public class RemoteFileAccessor extends FileAccessor {

    private static final String copyright = "(C) Copyright Sample Vendor 2007." ;

    /**
     * Instance given to the constructor; it is the template that each thread's clone is made from.
     */
    private RemoteAccess remoteAccess;
	/**
	 * Synchronized so threads can add entries at once; dispose still locks it while iterating, as
	 * a synchronized map requires.
	 */
	private Map<Thread,RemoteAccess> threadMap;
	/**
	 * Shared by putFile and copyFile: once a stream copy succeeds, both go straight to streams;
	 * once one fails, both use only the direct transfer.
	 */
	private Boolean useStreamCopy;
	
	public RemoteFileAccessor(final RemoteAccess remoteAccess) throws ConnectException {
		threadMap = Collections.synchronizedMap(new HashMap<Thread,RemoteAccess>());
		useStreamCopy = null; // can be true - streams ok, false - do not use streams, null - run tests
		// Must follow the map's creation, since setRemoteAccess disposes first and then stores the
		// instance in the map.
		setRemoteAccess(remoteAccess);
		setOperatingSystem(RxaHelper.getCommonOsName(getRemoteAccess()));
		setIsWindows(getOperatingSystem().equals("Windows"));
		setIsOS400(getOperatingSystem().equals("OS/400"));
	}
	
	@Override
	public List<JsdtFile> listFiles(final String remoteDirectory) throws ConnectException, FileNotFoundException {
	    // Wraps the path as a directory JsdtFile so a string path is listed the same way as a
	    // JsdtFile.
	    return listFiles(new JsdtFile(getNameFromPath(remoteDirectory), getParentPath(remoteDirectory), true));
    }

	@Override
	public List<JsdtFile> listFiles(final JsdtFile remoteFile) throws ConnectException, FileNotFoundException {
		if (!remoteFile.isDirectory()) {
			throw new FileNotFoundException("listFiles, isDirectory() " + remoteFile);
		}
		List<JsdtFile> remoteFiles = new ArrayList<JsdtFile>();
		if (remoteFile.isDirectory()) {
			FileInfo[] finfos = getRemoteAccess().listFiles(remoteFile.getPathName());
			for (int i = 0; i < finfos.length; i++) {
				// Drops the self and parent entries; each remaining child gets the listed
				// directory as its parent path.
				if (finfos[i].getFilename().equals(".") || finfos[i].getFilename().equals("..")) {
					continue;
				}
				// file type 2 marks a directory
				remoteFiles.add(new JsdtFile(finfos[i].getFilename(), remoteFile.getPathName(), finfos[i].getFileType()==FileInfo.DIRECTORY));
			}
		}
		return remoteFiles;
	}

	@Override
	public void putFile(final File localFile, final JsdtFile targetDir) throws ConnectException, FileNotFoundException, IOException {
		
		IOException error = null;
		
		// first attempt copy using putFile
		if (useStreamCopy==null || !useStreamCopy) {
			try {
				getRemoteAccess().putFile(localFile, targetDir.getPathName());
			} catch (IOException e) {
				error = e;
			}
		}
		
		// second attempt copy using streams
		if ((useStreamCopy!=null && useStreamCopy) || (useStreamCopy==null && error!=null)) {
			InputStream in = null;
			OutputStream out = null;
			try {
				in = new FileInputStream(localFile);
				// The remote target is the directory path joined with "/" and the local file's
				// name.
				out = new BufferedOutputStream(getRemoteAccess().getRemoteOutputStream(targetDir.getPathName() + "/" + localFile.getName(), false));
				byte buf[] = new byte[32*1024];
				int read;
				// Stops when read returns 0 or -1.
				while ((read=in.read(buf, 0, buf.length)) > 0) {
					out.write(buf, 0, read);
				}
				out.flush();
				useStreamCopy = true;
				error = null;
			} catch (IOException error2) {
				useStreamCopy = false;
				// Keeps the first failure so the caller sees the direct-transfer error rather than
				// the stream error.
				if (error==null) {
					error = error2;
				}
			} finally {
				if (in!=null) {
					try {
						in.close();
					} catch (Exception e2) {}
				}
				if (out!=null) {
					try {
						out.close();
					} catch (Exception e2) {}
				}
			}
		}


		// A stream success cleared any earlier error, so this throws only when no method worked.
		if (error!=null) {
			throw error;
		}
	}

	@Override
	public void copyFile(final JsdtFile remoteFile, final File localTargetDir) throws ConnectException, FileNotFoundException, IOException {
		
		IOException error = null;
		
		// first attempt copy using getFile
		if (useStreamCopy==null || !useStreamCopy) {
			try {
				getRemoteAccess().getFile(remoteFile.getPathName(), localTargetDir.toString());
			} catch (IOException e) {
				error = e;
			}
		}
		
		// second attempt copy using streams
		if ((useStreamCopy!=null && useStreamCopy) || (useStreamCopy==null && error!=null)) {
			InputStream in = null;
			OutputStream out = null;
			try {
				in = getRemoteAccess().getRemoteInputStream(remoteFile.getPathName());
				// The local copy takes the remote file's name inside localTargetDir.
				out = new BufferedOutputStream(new FileOutputStream(new File(localTargetDir, remoteFile.getFileName())));
				byte buf[] = new byte[32*1024];
				int read;
				while ((read=in.read(buf, 0, buf.length)) > 0) {
					out.write(buf, 0, read);
				}
				out.flush();
				useStreamCopy = true;
				error = null;
			} catch (IOException error2) {
				useStreamCopy = false;
				if (error==null) {
					error = error2;
				}
			} finally {
				if (in!=null) {
					try {
						in.close();
					} catch (Exception e2) {}
				}
				if (out!=null) {
					try {
						out.close();
					} catch (Exception e2) {}
				}
			}
		}

		if (error!=null) {
			throw error;
		}
	}
	
    @Override
	@SuppressWarnings("unchecked")
	public List<String> getSystemRoots() throws ConnectException {
        List<String> roots = null;
        
        if (isWindows()) {
            // keep only the known drives that exist on the remote system
            roots = new ArrayList<String>();
            // Each known drive is probed with exists, so the list can come back empty.
            for(String tmp : WINDOWS_DRIVES) {
                if (getRemoteAccess().exists(tmp)) {
                    roots.add(tmp);
                }
            }
        } else {
            // Every other system has the single root "/", in a fixed-size list.
            roots = Arrays.asList(new String[]{"/"});
        }
        
        return roots;
	}
	
    @Override
	public boolean isLocal() {
		return false;
	}
	
    @Override
	public void dispose() {
		// Exceptions are ignored so the per-thread sessions are still ended and the map cleared.
		try {
			remoteAccess.endSession();
		} catch (Exception e) {}
		synchronized (threadMap) {
			for (Map.Entry<Thread,RemoteAccess> entry : threadMap.entrySet()) {
				try {
					entry.getValue().endSession();
				} catch (Exception e) {}
			}
			threadMap.clear();
		}
	}

	/**
	 * Returns the RemoteAccess of the current thread, cloning the shared one on first use.
	 */
	private RemoteAccess getRemoteAccess() {
		// Keyed by the current thread; entries stay until dispose.
		RemoteAccess remoteAccess = threadMap.get(Thread.currentThread());
		if (remoteAccess==null && this.remoteAccess!=null) {
			try {
				remoteAccess = (RemoteAccess)this.remoteAccess.clone();
				// start a session on the clone if the original has one
				if (this.remoteAccess.inSession()) {
					remoteAccess.beginSession();
				}
				threadMap.put(Thread.currentThread(), remoteAccess);
			} catch (Exception e) {
				// A failed clone returns null and is not stored, so the next call from this thread
				// tries again.
				remoteAccess = null;
			}
		}
		return remoteAccess;
	}

	private void setRemoteAccess(RemoteAccess remoteAccess) {
		dispose();
		this.remoteAccess = remoteAccess;
		// The constructing thread uses the original instance itself rather than a clone.
		threadMap.put(Thread.currentThread(), remoteAccess);
	}

    @Override
    public boolean isWindows() {
        // Compares the stored OS name on each call.
        return getOperatingSystem().equals("Windows");
    }

    @Override
    public boolean isOS400() {
        return getOperatingSystem().equals("OS/400");
    }

    @Override
    public boolean mkdirs(final JsdtFile file) throws FileNotFoundException, IOException {
        getRemoteAccess().mkDirs(file.getPathName());
        // Returns true whenever mkDirs returns; failures show up only as exceptions.
        return true;
    }

}
