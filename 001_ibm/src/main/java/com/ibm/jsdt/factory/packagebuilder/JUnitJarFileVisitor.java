package com.ibm.jsdt.factory.packagebuilder;

import com.ibm.jsdt.common.TraceLoggerAspect;
import com.ibm.jsdt.factory.packagebuilder.visitors.JarFileVisitor;

import java.io.File;
import java.io.IOException;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Test for the <code>{@link JarFileVisitor}</code> class.
 * 
 */
public class JUnitJarFileVisitor extends JUnitTestCase {
	public static final String copyright0 = "Licensed Materials - Property of IBM";
	public static final String copyright1 = "5724-J10";
	public static final String copyright2 = "(C) Copyright IBM Corporation 2007, 2009 All Rights Reserved.";
	public static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * The temporary jar file.
	 */
	File tempJarFile;

	/** constructor */
	public JUnitJarFileVisitor(String suite) {
		super(suite);
	}

	/*
	 * @see JUnitTestCase#setUp()
	 */
	@Override
	public void setUp() {
		super.setUp();
		try {
			// The temp jar goes in the default temporary-file directory; any
			// failure fails setup rather than letting tests run with a null file.
			tempJarFile = File.createTempFile("junit", ".jar");
		} catch (Exception e) {
			fail("Couldn't create temp jar");
		}
	}

	/*
	 * @see JUnitTestCase#tearDown()
	 */
	@Override
	public void tearDown() {
		super.tearDown();
		try {
			if (tempJarFile != null) {
				// The field is cleared only after a successful delete, so the finally block below
				// runs only when deletion failed or threw.
				if (tempJarFile.delete()) {
					tempJarFile = null;
				}
			}
		} catch (Exception e) {
			fail("Couldn't delete temp jar file");
		} finally {
			if (tempJarFile != null) {
				// If the file could not be removed now, it is scheduled for removal at JVM exit,
				// and the field is still cleared so it is not reused.
				tempJarFile.deleteOnExit();
				tempJarFile = null;
			}
		}
	}

	/**
	 * Make sure we can create an empty jar file
	 */
	public void testCreateEmptyJar() {
		try {
			// create a new list
			FileList fileList = new FileList();

			// create the jar file.
			JarOutputStream jout = JSDTPackageBuilderUtils.createJarOutputStream(tempJarFile, new JSDTPackage(
					"My Application ID", null, null), null, false);

			// Create the visitor to copy the files from the source directory
			// to a jar file
			JarFileVisitor aFileJarFileAccess = new JarFileVisitor(null, jout, false);

			// Add the temp dir to the file list, but it should
			// be empty since the setup did noting.
			fileList.accept(tempDir, aFileJarFileAccess, true);
			// The last error is appended to the message only to explain a failure; it is built
			// even when the assertion passes.
			assertTrue("The JarFileVisitor did not complete successfully: " + aFileJarFileAccess.getLastError(),
					aFileJarFileAccess.isValid());

			// We are done creating the jar.
			jout.close();
			assertTrue("The jar file does not exist", tempJarFile.isFile());
			assertTrue("The jar file can not be read", tempJarFile.canRead());
			JarFile jarFile = new JarFile(tempJarFile);
			int fileCount = jarFile.size() - 1; // subtract 1 for the manifest
												// file
			assertEquals("All files were not added", 0, fileCount);
			jarFile.close();
		} catch (Exception e) {
			fail(e.toString());
		}
	}

	/**
	 * Make sure we can create an non empty jar file.
	 */
	public void testCreateNonEmptyJar() {
		try {
			// create a new list
			FileList fileList = new FileList();

			// Do a shallow add of the files in the temp dir.
			fileList.addFile("/");

			// create the jar file.
			JarOutputStream jout = JSDTPackageBuilderUtils.createJarOutputStream(tempJarFile, new JSDTPackage(
					"My Application ID", null, null), null, false);

			// Create the visitor to copy the files from the source directory
			// to a jar file
			JarFileVisitor aFileJarFileAccess = new JarFileVisitor(null, jout, false);

			// Add the temp dir to the file list, it should only
			// add the first level of files. So the files in the
			// sub-dirs will not be included.
			fileList.accept(tempDir, aFileJarFileAccess, true);
			assertTrue("The JarFileVisitor did not complete successfully: " + aFileJarFileAccess.getLastError(),
					aFileJarFileAccess.isValid());

			// We are done creating the jar.
			jout.close();
			assertTrue("The jar file does not exist", tempJarFile.isFile());
			assertTrue("The jar file can not be read", tempJarFile.canRead());
			JarFile jarFile = new JarFile(tempJarFile);
			int fileCount = jarFile.size() - 1; // subtract 1 for the manifest
												// file
			assertEquals("All files were not added", aFileJarFileAccess.getAddedCount(), fileCount);
			jarFile.close();
		} catch (IOException e) {
			fail(e.toString());
		}
	}

	/**
	 * Make sure we can handle a jar file that includes a missing file.
	 */
	public void testCreateJarMissingFile() {
		try {
			// create a new list
			FileList fileList = new FileList();

			// Do a shallow add of the files in the temp dir.
			fileList.addFile("/");
			// This name is expected not to exist, so visiting it should leave the visitor invalid
			// while the other entries are still written.
			fileList.addFile("bad missing file");

			// create the jar file.
			JarOutputStream jout = JSDTPackageBuilderUtils.createJarOutputStream(tempJarFile, new JSDTPackage(
					"My Application ID", null, null), null, false);

			// Create the visitor to copy the files from the source directory
			// to a jar file
			JarFileVisitor aFileJarFileAccess = new JarFileVisitor(null, jout, false);

			// Add the temp dir to the file list, it should only
			// add the first level of files. So the files in the
			// sub-dirs will not be included.
			fileList.accept(tempDir, aFileJarFileAccess, true);

			// We are done creating the jar, so this should succeed, but
			// the result should be false because one of the files does not
			// exist.
			jout.close();
			// Closing the stream is expected to succeed even though the visit failed; only isValid
			// reports the missing file.
			assertEquals("The JarFileVisitor completed, even though there was a missing file", false,
					aFileJarFileAccess.isValid());
		} catch (IOException e) {
			fail(e.toString());
		}
	}

	/**
	 * Make sure we can create a jar file from multiple disks.
	 */
	public void testCreateJarMultiDisk() {
		try {
			// create a new list
			FileList fileList = new FileList();

			// Do a shallow add of the files in the temp dir.
			fileList.addFile("/");

			// create the jar file.
			JarOutputStream jout = JSDTPackageBuilderUtils.createJarOutputStream(tempJarFile, new JSDTPackage(
					"My Application ID", null, null), null, false);

			// Create the visitor to copy the files from the source directory
			// to a jar file
			JarFileVisitor aFileJarFileAccess = new JarFileVisitor(null, jout, false);

			// Set the disk prefix and do the visit.
			fileList.setDiskPrefix("disk1");
			// The same files are visited three times, each under a different disk prefix; the test
			// expects this to stay valid, since the prefixes keep the entry names distinct.
			fileList.accept(tempDir, aFileJarFileAccess, true);
			// Set the disk prefix and do the visit.
			fileList.setDiskPrefix("disk2");
			fileList.accept(tempDir, aFileJarFileAccess, true);
			// Set the disk prefix and do the visit.
			fileList.setDiskPrefix("disk3");
			fileList.accept(tempDir, aFileJarFileAccess, true);

			// We are done creating the jar.
			jout.close();

			// Validity is checked after all three visits, so one failure under any prefix fails
			// the test.
			assertTrue("Multiple disks could not be built", aFileJarFileAccess.isValid());
			assertTrue("The jar file does not exist", tempJarFile.isFile());
			assertTrue("The jar file can not be read", tempJarFile.canRead());
			JarFile jarFile = new JarFile(tempJarFile);
			int fileCount = jarFile.size() - 1; // subtract 1 for the manifest
												// file
			assertEquals("All files were not added", aFileJarFileAccess.getAddedCount(), fileCount);
			jarFile.close();
		} catch (IOException e) {
			fail(e.toString());
		}
	}

	/**
	 * Make sure we can handle a duplicate file.
	 */
	public void testCreateJarDuplicateFile() {
		try {
			// create a new list
			FileList fileList = new FileList();

			// Do a shallow add of the files in the temp dir.
			fileList.addFile("/");

			// create the jar file.
			JarOutputStream jout = JSDTPackageBuilderUtils.createJarOutputStream(tempJarFile, new JSDTPackage(
					"My Application ID", null, null), null, false);

			// Create the visitor to copy the files from the source directory
			// to a jar file
			JarFileVisitor aFileJarFileAccess = new JarFileVisitor(null, jout, false);

			// Add the temp dir to the file list, it should only
			// add the first level of files. So the files in the
			// sub-dirs will not be included.
			fileList.accept(tempDir, aFileJarFileAccess, true);
			// Do again.
			fileList.accept(tempDir, aFileJarFileAccess, true);

			// We are done creating the jar, so this should succeed, and
			// the result should be false because one of the files exists twice.
			jout.close();
			// The second visit above used the same prefix and files, so each entry name repeats;
			// unlike the multi-disk case, this must leave the visitor invalid.
			assertEquals("The JarFileVisitor completed, even though there were duplicate files", false,
					aFileJarFileAccess.isValid());
		} catch (IOException e) {
			fail(e.toString());
		}
	}
}
