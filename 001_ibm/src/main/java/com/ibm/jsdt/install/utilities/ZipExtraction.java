/*
 * Extracts a zip archive into a destination directory, keeping a success flag and byte counters
 * for progress. The constructor opens the archive and records the first folder name found in the
 * entry names. unzip then sums the entry sizes and writes each entry through unzipEntry and
 * copyInputStream; unzipEntryForName extracts a single entry instead. The shared entries
 * enumeration is reset after each pass, because findDirectory and the loops use it up. An entry
 * whose target matches the archive's own path is written to a temp file, which takes the archive's
 * place after extraction.
 */
package com.ibm.jsdt.install.utilities;

import com.ibm.jsdt.common.BeanUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

@SuppressWarnings("unchecked")
public class ZipExtraction {

	private String extractTo;
	private String zipFilePath;
	private boolean deleteZipFileAfterExtraction;
	private boolean success;
	private String directory;
	private Enumeration entries;
	private ZipFile zipFile;
	private String destinationDirectory;
	private File zipFileLocal;
	private File zipFileMatchTemp;

	private long totalBytesExtracted;
	private long totalBytesToExtract;

	private String currentFile;

	public ZipExtraction(final String extractTo,
						 final String zipFilePath,
						 final boolean deleteZipFileAfterExtraction) {
		this.extractTo = "";
		this.zipFilePath = "";
		this.deleteZipFileAfterExtraction = false;
		this.success = false;
		this.totalBytesExtracted = 0;
		// Starts at 1, and unzip adds the entry sizes onto it, so the total ends one above the
		// summed sizes.
		this.totalBytesToExtract = 1;
		this.currentFile = "";
		setExtractTo(extractTo);
		setZipFilePath(zipFilePath);
		setDeleteZipFileAfterExtraction(deleteZipFileAfterExtraction);
		zipFileMatchTemp = null;
		// Set to true before the archive is opened, so only an open failure below can leave the
		// constructor reporting false.
		success = true;
		destinationDirectory = BeanUtils.ensureTrailingSlash(extractTo);
		this.zipFileLocal = new File(zipFilePath);

		try {
			zipFile = new ZipFile(zipFileLocal);
		} catch (IOException e) {
			System.out.println(e);
			setSuccess(false);
		}

		if (zipFile != null) {
			entries = zipFile.entries();
			// findDirectory advances the enumeration, so it is recreated on the next line for
			// later callers.
			setDirectory(findDirectory());
			entries = zipFile.entries();
		}
	}

	public void unzip() {
		if (zipFileLocal.exists()) {
			try {
				ZipEntry entry;
				entries = zipFile.entries();

				while (entries.hasMoreElements()) {
					entry = (ZipEntry) entries.nextElement();
					// ZipEntry.getSize returns -1 when the size is unknown, which lowers this
					// total.
					totalBytesToExtract += entry.getSize();
				}

				entries = zipFile.entries();

				while (entries.hasMoreElements()) {
					entry = (ZipEntry) entries.nextElement();
					unzipEntry(entry);
				}

				zipFile.close();

				if (deleteZipFileAfterExtraction) {
					zipFileLocal.delete();
				}

				// A temp copy exists only when an entry targeted the archive itself. It is renamed
				// over the archive only after zipFile.close, so the archive is no longer being
				// read.
				if (zipFileMatchTemp != null) {
					zipFileLocal.delete();
					zipFileMatchTemp.renameTo(zipFileLocal);
				}

			} catch (Exception e) {
				System.out.println(e);
				setSuccess(false);
				if (zipFile != null) {
					try { zipFile.close(); } catch (IOException ignored) { }
				}
			}

		} else {
			System.out.println("File not found");
			setSuccess(false);
		}
	}

	/**
	 * Continues from the enumeration's current position and returns the text before the first
	 * slash of the first name that has one. For example, "app/lib/a.jar" gives "app"; when no name
	 * contains a slash it returns "".
	 */
	public String findDirectory() {
		ZipEntry zipEntry = null;

		String tempS = "";

		while (entries.hasMoreElements()) {
			zipEntry = (ZipEntry) entries.nextElement();
			if (zipEntry.getName().contains("/")) {
				tempS = zipEntry.getName().substring(0,
						zipEntry.getName().indexOf("/"));
				break;
			}
		}

		return tempS;
	}

	/**
	 * Extracts only the first entry whose name matches exactly, and sets success to false when
	 * none matches.
	 */
	public void unzipEntryForName(final String name) throws IOException {

		ZipEntry entry;
		String entryName;
		boolean found = false;

		entries = zipFile.entries();

		while (entries.hasMoreElements()) {
			entry = (ZipEntry) entries.nextElement();
			entryName = entry.getName();
			if (name.equals(entryName)) {
				unzipEntry(entry);
				found = true;
				break;
			}
		}

		entries = zipFile.entries();
		if (!found) {
			setSuccess(false);
		}
	}

	public void unzipEntry(final ZipEntry entry) throws IOException {
		File currentFile = new File(destinationDirectory + entry.getName());
		this.currentFile = currentFile.getAbsolutePath();

		// Refuse entries that would be written outside the destination directory
		String destinationPath = new File(destinationDirectory).getCanonicalPath();
		String destinationPrefix = destinationPath.endsWith(File.separator)
				? destinationPath : destinationPath + File.separator;
		String currentPath = currentFile.getCanonicalPath();
		if (!currentPath.equals(destinationPath)
				&& !currentPath.startsWith(destinationPrefix)) {
			throw new IOException("Entry is outside of the target directory: " + entry.getName());
		}

		if (entry.isDirectory()) {
			currentFile.mkdirs();
		} else {
			File parent = currentFile.getParentFile();
			if (!parent.exists()) {
				parent.mkdirs();
			}

			// Redirects the write to a fresh temp path so the archive file is not overwritten
			// while it is still being read.
			if (BeanUtils.compareFilePaths(currentFile,zipFileLocal)) {
				zipFileMatchTemp = BeanUtils.findTempPath(zipFileLocal.getAbsolutePath() + "_iru_tmp");
				currentFile = zipFileMatchTemp;
			}

			currentFile.delete();

			copyInputStream(zipFile.getInputStream(entry),
					new BufferedOutputStream(new FileOutputStream(currentFile)));
			// Gives the written file the entry's stored modification time.
			currentFile.setLastModified(entry.getTime());
		}
	}

	/**
	 * Copies in 1024-byte chunks and adds each chunk to totalBytesExtracted. Both streams are
	 * closed even on error, and the output is closed even if closing the input throws.
	 */
	private void copyInputStream(final InputStream in,
								 final OutputStream out) throws IOException {
		byte[] buffer = new byte[1024];
		int len;

		try {
			while ((len = in.read(buffer)) >= 0) {
				out.write(buffer, 0, len);
				totalBytesExtracted += len;
			}

			out.flush();
		} finally {
			try {
				in.close();
			} finally {
				out.close();
			}
		}
	}

	/**
	 * @return Returns the deleteZipFileAfterExtraction.
	 */
	public boolean isDeleteZipFileAfterExtraction() {
		return deleteZipFileAfterExtraction;
	}

	/**
	 * @param b
	 *            The deleteZipFileAfterExtraction to set.
	 */
	private void setDeleteZipFileAfterExtraction(final boolean b) {
		this.deleteZipFileAfterExtraction = b;
	}

	/**
	 * @return Returns the zipFilePath.
	 */
	public String getZipFilePath() {
		return zipFilePath;
	}

	/**
	 * @param path
	 *            The zipFilePath to set.
	 */
	private void setZipFilePath(final String path) {
		this.zipFilePath = path;
	}

	/**
	 * @return Returns the extractTo.
	 */
	public String getExtractTo() {
		return extractTo;
	}

	/**
	 * @param path
	 *            The extractTo to set.
	 */
	private void setExtractTo(final String path) {
		this.extractTo = path;
	}

	/**
	 * @return Returns the success.
	 */
	public boolean getSuccess() {
		return success;
	}

	/**
	 * @param _success
	 *            The success to set.
	 */
	private void setSuccess(final boolean _success) {
		this.success = _success;
	}

	public String getDirectory() {
		return directory;
	}

	public void setDirectory(final String directory) {
		this.directory = directory;
	}

	public String getCurrentFile() {
		return currentFile;
	}

	public void setCurrentFile(final String currentFile) {
		this.currentFile = currentFile;
	}

}
