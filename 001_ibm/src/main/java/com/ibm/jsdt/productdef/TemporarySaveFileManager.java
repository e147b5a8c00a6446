package com.ibm.jsdt.productdef;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSJavaFile;
import com.ibm.as400.access.ObjectAlreadyExistsException;
import com.ibm.as400.access.QSYSObjectPathName;

import java.io.File;
import java.io.IOException;
import java.util.Random;

/**
 * This class manages the creation/deletion of a temporary save file and library.
 */
class TemporarySaveFileManager {

	private static final String TEMPORARY_LIBRARY_NAME = "QTMPIRU";
	private static final String TEMPORARY_FILE_PREFIX = "TMPIRU";
	//length of prefix + length of suffix must be 10 characters to name the save file.  The prefix will be
	//       TMPIRU  The suffix (a random number) will fill the final four characters.
	/** AS400 system to connect to */
	private AS400 system;
	/** Path of the source file on the AS400 */
	private String sourcePath;
	/** QSYS object path name of the temporary save file */
	private QSYSObjectPathName temporarySaveFileName;
	/** QSYS object path name of the temporary library */
	private QSYSObjectPathName temporaryLibraryName;
	/** Handle to the IFS file retrieved from the source path */
	private IFSFile sourceIFSFile;
	/** Handle to the temporary library file on the AS400 */
	private File temporaryLibraryFile;
	/** Handle to the temporary save file on the AS400 */
	private File temporarySaveFile;

	
	/**
	 * Constructor
	 * @param system AS400 system to connect to
	 * @param ifsPath IFS path to the original file on the server
	 */
	public TemporarySaveFileManager(AS400 system, String ifsPath) {
		this.sourceIFSFile = null;
		this.temporaryLibraryFile = null;
		this.temporarySaveFile = null;
		this.system = system;
		this.sourcePath = ifsPath;
		this.sourceIFSFile = new IFSFile(system, this.sourcePath);
	}
	
	/**
	 * Creates the temporary library and file.
	 * 
	 * @return true or false indicating success of operation
	 * @throws IOException if the copy to the temporary save file fails
	 * @throws AS400SecurityException if access to the system is denied
	 */
	public boolean create() throws IOException, AS400SecurityException {
		boolean rc = false;
		// Without a source file, nothing is created on the system.
		if (this.sourceIFSFile.exists()) {
			// the library may already exist, so the result is not checked
			this.createTemporaryLibrary();
		}
		else {
			return false;
		}
		
		// create the temporary save file
		//calculate the length of the part of the save file name we can modify, dynamically.
		//    ONLY THE LAST 4 characters will be used for this part of the filename.
		double lengthLimit = 10 - TEMPORARY_FILE_PREFIX.length();
		
		// The prefix is 6 characters, so 10 - 6 = 4 and limit = 10^4 = 10000. nextInt gives 0 to
		// 9999, as in TMPIRU4821.
		int limit = (int) Math.pow(10, lengthLimit);
		Random generator = new Random(System.currentTimeMillis());
		int randomExtension;
		String temporaryFileName;
		// Loops until the copy succeeds or fails for a reason other than the name being taken. A
		// failed copy with an existing target means the name collided, so another number is drawn.
		while (true) {
			randomExtension = generator.nextInt(limit);
			temporaryFileName = TEMPORARY_FILE_PREFIX + randomExtension; 
			this.temporarySaveFileName = new QSYSObjectPathName(TEMPORARY_LIBRARY_NAME, temporaryFileName, "FILE");
			
			this.temporarySaveFile = new IFSJavaFile(this.system, this.temporarySaveFileName.getPath());
			try {
				rc = this.sourceIFSFile.copyTo(this.temporarySaveFileName.getPath());
			}
			catch (ObjectAlreadyExistsException oaee) {
				rc = false;
			}
			
			// retry with another name only if the name is already taken
			if (!this.temporarySaveFile.exists() || rc) {
				break;
			}
		}
		
		return rc;
	}
	
	/**
	 * Delete the temporary save file.
	 * @return true or false indicating success of operation
	 */
	public boolean delete() {
		boolean rc = false;
		
		
		if (this.temporarySaveFile != null && this.temporarySaveFile.exists()) {
			rc = this.temporarySaveFile.delete();
			// Fields are cleared only on success, so a failed delete can be retried with the same
			// handle.
			if (rc) {
				this.temporarySaveFile = null;
				this.temporarySaveFileName = null;
			}
		}
		else {
			// Without a save file handle, the library is left untouched.
			return false;
		}
		
		// The library removal is attempted even when the file delete failed. It only removes the
		// library if the library is empty.
		this.deleteTemporaryLibrary();
		
		return rc;
	}

	/**
	 * Indicate if the temporary save file exists.
	 * 
	 * @return true or false indicating existence of temporary save file.
	 */
	public boolean exists() {
		// Returns false until create() has assigned a save file handle. Before that, and after a
		// successful delete(), the field is null.
		return this.temporarySaveFile != null && this.temporarySaveFile.exists();
	}
	
	/**
	 * @return QSYSObjectPathName object representing the temporary save file
	 */
	public QSYSObjectPathName getQSYSName() {
		
		if (!this.exists()) {
			return null;
		}
		else {
			return temporarySaveFileName;
		}
	}

	/**
	 * Create the temporary library for the save file
	 * @return boolean indicating if the library was created
	 */
	private boolean createTemporaryLibrary() {
		boolean rc = false;
		
		// This call also builds temporaryLibraryName and temporaryLibraryFile on first use, so
		// mkdir below never runs on a null handle.
		if (this.temporaryLibraryExists() == false) {
			rc = this.temporaryLibraryFile.mkdir();
		} 
		
		return rc;
	}
	
	/**
	 * Indicate if the temporary library exists.
	 * @return boolean indicating if the temporary library exists
	 */
	private boolean temporaryLibraryExists() {
		if (this.temporaryLibraryName == null) { 
			this.temporaryLibraryName = 
				new QSYSObjectPathName("QSYS", TEMPORARY_LIBRARY_NAME, "LIB");
		}
		if (this.temporaryLibraryFile == null) {
			this.temporaryLibraryFile = new IFSJavaFile(this.system, this.temporaryLibraryName.getPath());
		}
		return this.temporaryLibraryFile.exists();
	}
	
	/**
	 * Delete the temporary library if it is empty
	 * @return boolean indicating if the library was deleted.
	 */
	private boolean deleteTemporaryLibrary() {
		boolean rc = false;
		
		if (this.temporaryLibraryFile != null) {
			File[] subFiles = this.temporaryLibraryFile.listFiles();
			// Only an empty library is removed, so other save files placed in the shared library
			// are left alone.
			if (subFiles.length == 0) {
				rc = this.temporaryLibraryFile.delete();
				if (rc) {
					this.temporaryLibraryName = null;
				}
			}
		}
		
		return rc;
	}

}
