package com.ibm.jsdt.factory.packagebuilder;

import com.ibm.jsdt.factory.packagebuilder.visitors.FileListVisitor;

import java.io.File;
import java.io.FileFilter;
import java.io.FileWriter;
import java.io.IOException;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * This class provides a common base class for all of the JUnit test cases in the
 * package builder test classes.
 *
 * @see junit.framework.TestCase
 */
public abstract class JUnitTestCase extends TestCase {

	private static final String copyright =
		"(C) Copyright IBM Corporation 2007.";
	
	/**
	 * the name of the test directory.
	 */
	public static final String DIR_NAME = "dir";
	
	/**
	 * the name of the test file.
	 */
	public static final String FILE_NAME = "file.txt";
	
	/**
	 * the forward-slash file separator character.
	 */
	public static final String FS = "/";
	
	/**
	 * total size, in bytes, of the files in the temp directory.
	 */
	public long tempDirSize;
	
	/**
	 * the temporary directory to use for testing the FileListVisitors.
	 */
	public File tempDir;
	
	/**
	 * the file list in the temporary directory.
	 */
	public FileList tempFileList;

	/**
	 * Constructor for JUnitTestCase.
	 * @param suite the name of the test case
	 */
	public JUnitTestCase(String suite) {
		super(suite);
		
		// JUnit 3 builds a new instance for each test method. So this sum starts at zero for each
		// test, even though setUp adds to it and tearDown never resets it.
		tempDirSize = 0;
		
		tempDir = null;
		tempFileList = null;
	}

	/* (non-Javadoc)
	 * @see junit.framework.TestCase#setUp()
	 */
	public void setUp() {
		try {
			// create the new temp directory
			tempDir = File.createTempFile("junit", "tmp");
			// createTempFile only reserves a unique name as an empty file under the default
			// temporary directory. Deleting it and calling mkdirs turns that name into a directory.
			tempDir.delete();
			tempDir.mkdirs();
			
			// create the separate FileList.
			tempFileList = new FileList();
			
			// populate the temp directory
			tempDirSize += setUp(tempDir, tempFileList);
		} catch (Exception e) {
			fail(e.toString());
		}
	}
	
	/**
	 * Populates the test directory.
	 * 
	 * @param dir a File representing the test directory to use
	 * @param list a FileList that lists the files created by this method
	 * @return the total size, in bytes, of the files created
	 */
	public long setUp(File dir, FileList list) {
		String filename = null;
		long total = 0;
		
		try {
			// make a test file.  This will create the following structure.
			// /dir
			// /dir/dir
			// /dir/dir/dir
			// /dir/dir/dir/file.txt
			// /dir/dir/file.txt
			// /dir/file.txt
			// /file.txt
			dir.mkdirs();
	
			// The directories are made before the files because FileWriter cannot create missing
			// parent directories. Each name is relative to dir and goes into the list in the same
			// form.
			filename = DIR_NAME;
			new File(dir, filename).mkdirs();
			list.addFile(filename);
			
			filename = DIR_NAME + FS + DIR_NAME;
			new File(dir, filename).mkdirs();
			list.addFile(filename);
			
			filename = DIR_NAME + FS + DIR_NAME + FS + DIR_NAME;
			new File(dir, filename).mkdirs();
			list.addFile(filename);
			
			filename = FILE_NAME;
			// The sizes are 1 KiB, 1 MiB, 2 MiB and 3 MiB, so the total is 1024 + 1048576 +
			// 2097152 + 3145728 = 6292480 bytes.
			total += createFile(new File(dir, filename), 1024);
			list.addFile(filename);
			
			filename = DIR_NAME + FS + FILE_NAME;
			total += createFile(new File(dir, filename), 1024 * 1024);
			list.addFile(filename);
			
			filename = DIR_NAME + FS + DIR_NAME + FS + FILE_NAME;
			total += createFile(new File(dir, filename), 2 * 1024 * 1024);
			list.addFile(filename);
			
			filename = DIR_NAME + FS + DIR_NAME + FS + DIR_NAME
				+ FS + FILE_NAME;
			total += createFile(new File(dir, filename), 3 * 1024 * 1024);
			list.addFile(filename);
		} catch (Exception e) {
			fail(e.toString());
		}
		
		return total;
	}
	
	/**
	 * Creates a file of length bytes.
	 * 
	 * @param file a File instance that should be written to disk.
	 * @param length the exact length of the file in bytes
	 * @return the actual size of the file in bytes
	 */
	public long createFile(File file, long length) {
		try {
			if (file.exists()) {
				file.delete();
			}
			
			// length counts characters written. The value returned is file.length(), the byte
			// count on disk, and that is what callers sum.
			FileWriter out = new FileWriter(file);
			for (long i = 0; i < length; i++) {
				out.write('x');
			}
			out.close();
		} catch (Exception e) {
			fail(e.toString());
		}
			
		return file.length();
	}

	/* (non-Javadoc)
	 * @see junit.framework.TestCase#tearDown()
	 */
	public void tearDown() {
		tempFileList = null;
		
		if (tempDir != null) {
			if (!deleteDirectory(tempDir)) {
				fail("Couldn't clean up temp dir " + tempDir);
			}
			tempDir = null;
		}
	}
	
	/**
	 * Utility method to recursively delete the specified directory.
	 * 
	 * @param dir a File representing the directory to delete
	 * @return true if the directory is successfully deleted; false otherwise
	 */
	public boolean deleteDirectory(File dir) {
		// The anonymous filter acts as a recursive walker: listFiles(this) calls accept on each
		// child, so children are deleted before their parent. accept returns true when a delete
		// fails, so ret is true only when dir itself was removed, and that fails while any child
		// remains.
		boolean ret = dir != null && !new FileFilter() {
			public boolean accept(File file) {
				if (file.isDirectory()) {
					file.listFiles(this);
				}
				
				return !file.delete();
			}
		}.accept(dir);
		
		return ret;
	}
	
	/**
	 * A custom FileListVisitor for JUnit test cases.
	 */
	public class TestFileListVisitor extends FileListVisitor {
		public TestFileListVisitor() {
			super();
		}
		
		/* (non-Javadoc)
		 * @see com.ibm.jsdt.factory.packagebuilder.visitors.FileListVisitor#handleError(java.io.IOException)
		 */
		@Override
		public void handleError(IOException error) {
			Assert.fail(error.toString());
			super.handleError(error);
		}
		
		/* (non-Javadoc)
		 * @see com.ibm.jsdt.factory.packagebuilder.visitors.FileListVisitor#visit(com.ibm.jsdt.factory.packagebuilder.FileList, java.io.File, boolean, java.lang.String, java.io.File)
		 */
		@Override
		public boolean visit(FileList list, File source, boolean recursive, String name, File file) {
			return false;
		}
	}
}
