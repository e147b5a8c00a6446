package com.ibm.jsdt.factory.packagebuilder;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.factory.packagebuilder.errors.DirectoryIOException;
import com.ibm.jsdt.factory.packagebuilder.errors.NoSourceException;
import com.ibm.jsdt.factory.packagebuilder.errors.SourceDirectoryNotFoundException;
import com.ibm.jsdt.factory.packagebuilder.errors.SourceNotDirectoryException;
import com.ibm.jsdt.factory.packagebuilder.visitors.FileListVisitor;
import com.ibm.jsdt.productdef.ProductDescription;
import com.ibm.jsdt.productdef.ProductModel;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;
import java.util.TreeSet;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The Class FileList.
 * 
 * A collection of files to be included in a package
 * 
 * 
 */
public class FileList implements Serializable {

	/**
	 * Changing this value stops previously serialized instances from loading. The description is
	 * transient and comes back as null after deserialization.
	 */
	private static final long serialVersionUID = -2159146241350908130L;
	/** The Constant copyright. */
	private static final String copyright = "(C) Copyright Example Vendor 2007.";
	/** The description. */
	private transient String description;
	/** The disk label. */

	private String diskLabel;

	/** The resource key of the disk label. */
	private String diskLabelKey;

	/** The disk index. */
	private String diskIndex;

	/** The disk type. */
	private String diskType;

	/** The disk prefix. */
	private String diskPrefix;

	/** The disk file size. */
	private Long diskFileSize;

	/** The disk file count. */
	private Long diskFileCount;

	/** The disk checksum. */
	private String diskChecksum;

	/** The disk recognition. */
	private Integer diskRecognition;

	/** The filenames to be included in the FileList. */
	private List<String> files;

	private boolean canContainSymbolicLinks;

	private boolean autoUntar;

	/**
	 * Filename sorter for this class only.
	 */
	public static Comparator SORTER = new Comparator() {
		
		/**
		 * Compare two objects in the list. While this is generic, only strings
		 * are expected at this point; anything else compares as equal.
		 * 
		 * @param arg0 the arg0
		 * @param arg1 the arg1
		 * 
		 * @return a negative value, zero or a positive value as arg0 is less
		 *         than, equal to or greater than arg1, ignoring case
		 * 
		 * 
		 */
		public int compare(Object arg0, Object arg1) {
			int result = 0;
			// Anything other than two Strings compares as 0, which a TreeSet treats as a
			// duplicate.
			if (arg0 instanceof String && arg1 instanceof String) {
				result = ((String)arg0).compareToIgnoreCase((String)arg1);
			}
			return result;
		}
	};

	/** The file separator used in file list entries. */
	public static final String FS = "/";

	/**
	 * Disk recognition level: exact.
	 */
	public static final Integer EXACT = new Integer(0);

	/**
	 * Disk recognition level: strict.
	 */
	public static final Integer STRICT = new Integer(1);

	/**
	 * Disk recognition level: typical.
	 */
	public static final Integer TYPICAL = new Integer(2);

	/**
	 * Disk recognition level: none.
	 */
	public static final Integer NONE = new Integer(3);

	/**
	 * Instantiate a new files list.
	 * 
	 * 
	 */
	public FileList() {
		this.canContainSymbolicLinks = false;
		this.autoUntar = false;
	}

	/**
	 * Gets the description.
	 * 
	 * 
	 * @return the description
	 * 
	 */
	public String getDescription() {
		return this.description;
	}

	/**
	 * Sets the description.
	 * 
	 * @param description the new description
	 * 
	 * 
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Gets the disk label.
	 * 
	 * 
	 * @return the disk label
	 * 
	 */
	public String getDiskLabel() {
		return this.getDiskLabel(null);
	}

	/**
	 * Given a product which owns the package of which this file list is a part,
	 * gets the label for this file list resolved via the labels in the product
	 * model.
	 * 
	 * @param owningProduct the owning product
	 * 
	 * @return the disk label
	 * 
	 */
	public String getDiskLabel(ProductModel owningProduct) {
		String retval = this.diskLabel;
		// An explicit label takes precedence. A key is resolved only when a product with a
		// description is given; otherwise the result is null when no label is set.
		if (retval == null && diskLabelKey != null && owningProduct != null) {
			ProductDescription desc = owningProduct.getDescription();
			if (desc != null) {
				try {
					retval = desc.getResourceString(diskLabelKey);
				} catch (Exception e) {
					JSDTMessageLogger.logMessage("", e);
					// If resolving the key fails, the raw key is returned as the label.
					retval = diskLabelKey;
				}
			}
		}
		return retval;
	}

	/**
	 * Sets the disk label.
	 * 
	 * @param label the new disk label
	 * 
	 * 
	 */
	public void setDiskLabel(String label) {
		// Changing the label, label key, index or type always resets the description to null; the
		// other setters leave it unchanged.
		this.setDescription(null);
		this.diskLabel = label;
	}

	/**
	 * Sets the disk label resource key.
	 * 
	 * @param labelKey the new label key
	 * 
	 * 
	 */
	public void setDiskLabelKey(String labelKey) {
		this.setDescription(null);
		this.diskLabelKey = labelKey;
	}

	/**
	 * Gets the disk index.
	 * 
	 * 
	 * @return the disk index
	 * 
	 */
	public String getDiskIndex() {
		return this.diskIndex;
	}

	/**
	 * Sets the disk index.
	 * 
	 * @param diskIndex the new disk index
	 * 
	 * 
	 */
	public void setDiskIndex(String diskIndex) {
		this.setDescription(null);
		this.diskIndex = diskIndex;
	}

	/**
	 * Gets the disk type.
	 * 
	 * 
	 * @return the disk type
	 * 
	 */
	public String getDiskType() {
		return this.diskType;
	}

	/**
	 * Sets the disk type.
	 * 
	 * @param diskType the new disk type
	 * 
	 * 
	 */
	public void setDiskType(String diskType) {
		this.setDescription(null);
		this.diskType = diskType;
	}

	/**
	 * Gets the disk file size.
	 * 
	 * 
	 * @return the disk file size
	 * 
	 */
	public Long getDiskFileSize() {
		return this.diskFileSize;
	}

	/**
	 * Sets the disk file size.
	 * 
	 * @param diskFileSize the new disk file size
	 * 
	 * 
	 */
	public void setDiskFileSize(Long diskFileSize) {
		this.diskFileSize = diskFileSize;
	}

	/**
	 * Gets the disk file count.
	 * 
	 * 
	 * @return the disk file count
	 * 
	 */
	public Long getDiskFileCount() {
		return this.diskFileCount;
	}

	/**
	 * Sets the disk file count.
	 * 
	 * @param diskFileCount the new disk file count
	 * 
	 * 
	 */
	public void setDiskFileCount(Long diskFileCount) {
		this.diskFileCount = diskFileCount;
	}

	/**
	 * Gets the disk checksum.
	 * 
	 * 
	 * @return the disk checksum
	 * 
	 */
	public String getDiskChecksum() {
		return this.diskChecksum;
	}

	/**
	 * Sets the disk checksum.
	 * 
	 * @param diskChecksum the new disk checksum
	 * 
	 * 
	 */
	public void setDiskChecksum(String diskChecksum) {
		this.diskChecksum = diskChecksum;
	}

	/**
	 * Gets the disk recognition.
	 * 
	 * 
	 * @return the disk recognition
	 * 
	 */
	public Integer getDiskRecognition() {
		return this.diskRecognition;
	}

	/**
	 * Sets the disk recognition.
	 * 
	 * @param diskRecognition the new disk recognition
	 * 
	 * 
	 */
	public void setDiskRecognition(Integer diskRecognition) {
		this.diskRecognition = diskRecognition;
	}

	/**
	 * Gets the disk prefix.
	 * 
	 * 
	 * @return the disk prefix
	 * 
	 */
	public String getDiskPrefix() {
		return this.diskPrefix;
	}

	/**
	 * Sets the disk prefix.
	 * 
	 * @param diskPrefix the new disk prefix
	 * 
	 * 
	 */
	public void setDiskPrefix(String diskPrefix) {
		this.diskPrefix = diskPrefix;
	}

	/**
	 * Size.
	 * 
	 * 
	 * @return the int
	 * 
	 */
	public int getSize() {
		return this.getFiles().size();
	}

	/**
	 * Checks if this group contains no files.
	 * 
	 * 
	 * @return true, if is empty
	 * 
	 */
	public boolean isEmpty() {
		return this.getFiles().isEmpty();
	}

	/**
	 * Checks if this FileList only contains the root path.
	 * 
	 * 
	 * @return true, if is root only
	 * 
	 */
	public boolean isRootOnly() {
		return (this.getSize() == 1 && this.getFiles().get(0).equals(FS));
	}

	/**
	 * Gets the list of filenames.
	 * 
	 * The list may be modified. The filenames are relative to the source
	 * directory.
	 * 
	 * 
	 * @return the files
	 * 
	 */
	public List<String> getFiles() {
		// Created on first use, so this never returns null, even when no file was added or the
		// list field was not restored.
		if (this.files == null) {
			this.files = new Vector<String>();
		}
		return this.files;
	}

	/**
	 * Adds the given file. The name will be checked for validity and added if
	 * valid. This is a case sensitive comparison.
	 * 
	 * @param file the file
	 * 
	 * @return true, if successful
	 * 
	 * 
	 */
	public boolean addFile(String file) {
		boolean retval = false;
		file = normalize(file);
		// Any path with ".." as a whole segment is rejected, such as "..", "a/.." or "a/../b"; a
		// name like "a..b" is still accepted. normalize runs first, so backslash forms are caught
		// too.
		if (!file.matches(".*(^|/)\\.\\.($|/).*")) {
			// Case-sensitive natural String order. The list must stay sorted that way for this
			// search and the ones in containsFile to work. addFile keeps that order, but entries
			// added straight through getFiles() bypass it.
			int i = Collections.binarySearch(this.getFiles(), file);
			// Duplicates are not added and return false. A new entry goes in at the insertion
			// point so the list stays sorted.
			if (i < 0) {
				// i = -(insertion point + 1)
				this.getFiles().add(-(i + 1), file);
				retval = true;
			}
		}
		return retval;
	}

	/**
	 * Normalizes a filename: backslashes, yen and won signs become '/', '.'
	 * segments are removed, repeated slashes are collapsed and a leading or
	 * trailing slash is stripped.
	 * 
	 * @param file the file
	 * 
	 * @return the string
	 * 
	 * 
	 */
	public static String normalize(String file) {
		// A null name throws here. Example: "\a\.\b\" becomes "/a/./b/", then "/a//b/", then
		// "/a/b/", and finally "a/b".
		file = file.replaceAll("\\\\", "/");
		file = file.replaceAll("¥", "/");
		file = file.replaceAll("₩", "/");
		// Removes one "." segment per pass, keeping what comes before and after it. A name that
		// was only "." becomes "/".
		Pattern p = Pattern.compile("(^|.*/)\\.(/.*|$)");
		Matcher m = p.matcher(file);
		while (m.matches()) {
			file = m.group(1) + m.group(2);
			if (file.length() == 0) {
				file = "/";
			}
			m = p.matcher(file);
		}
		file = file.replaceAll("/+", "/");
		// Both strips need one other character beside the slash, so a lone "/" is kept as the root
		// entry that isRootOnly tests for.
		file = file.replaceAll("(.)/$", "$1");
		file = file.replaceAll("^/(.)", "$1");
		return file;
	}

	/**
	 * Given two file paths, from where to where, generate a relative path from
	 * the first to the second.
	 * 
	 * @param fromFile What file or directory we start from
	 * @param toFile What file or directory we want to end up at
	 * 
	 * @return The relative path, or the absolute path of toFile if the two
	 *         paths have different roots.
	 */
	public static String getRelativePath(File fromFile, File toFile) {

		// If fromFile is a file, change it to its parent.
		if (fromFile.isFile()) {
			// A path that does not exist, or is a directory, is used as the starting directory as
			// it is.
			fromFile = fromFile.getAbsoluteFile().getParentFile();
		}

		// Create two Stacks, each holding the path segments with the root on top.
		Stack fromStack = getSegments(fromFile);
		Stack toStack = getSegments(toFile);

		StringBuffer sb = new StringBuffer();
		// Each stack has the root on top. Different roots, such as another drive, give toFile's
		// absolute path with '/' separators.
		if (!(fromStack.isEmpty()) && !(toStack.isEmpty()) && !(((String) fromStack.peek()).equals(toStack.peek()))) {
			// Different top level directories. Just use the complete filename.
			sb.append(toFile.getAbsolutePath().replace(File.separator, FS));
		} else {
			// Compare what's at the top of each stack, popping off when the strings match. 
			while (!(fromStack.isEmpty()) && !(toStack.isEmpty()) && ((String) fromStack.peek()).equals(toStack.peek())) {
				fromStack.pop();
				toStack.pop();
			}

			// Now, for each remaining element in the fromStack, we must go up a directory.
			while (!fromStack.isEmpty()) {
				fromStack.pop();
				sb.append("..");
				sb.append(FS);
			}

			// Now, dump out the toStack to get the rest of the relative path.
			while (!toStack.isEmpty()) {
				sb.append((String) toStack.pop());
				if (!toStack.isEmpty()) {
					sb.append(FS);
				}
			}

			// The paths were identical.
			if (sb.length() == 0) {
				// Identical paths give ".".
				sb.append(".");
			}
		}
		return sb.toString();
	}

	/**
	 * Explodes a filename into a Stack of pieces.
	 * 
	 * @param file A File.
	 * 
	 * @return A Stack of Strings representing the filename pieces.
	 */
	public static Stack<String> getSegments(File file) {
		Stack segments = new Stack();
		while (file != null) {
			if (file.getName().equals("")) {
				String rootName = file.getPath();
				// For a root made of a doubled separator, the root is joined to the segment pushed
				// just before it.
				if (rootName.equals(File.separator + File.separator)) {
					segments.push(rootName + segments.pop());
				} else {
					// Separators are removed from the root name, so a Unix root becomes "" and
					// "C:\" becomes "C:".
					segments.push(rootName.replaceAll(Pattern.quote(File.separator), ""));
				}
			} else {
				segments.push(file.getName());
			}
			// Stops at a root or at the top of a relative path. getParentFile() is null at both.
			if (file.getParentFile() != null && !(file.getParentFile().equals(file))) {
				// not at the top yet.
				file = file.getParentFile();
			} else {
				// we are at the top.
				break;
			}
		}
		return segments;
	}

	/**
	 * Accept a visitor to this FileList to visit all files in this list relative
	 * to the given source directory.
	 * 
	 * @param source the source
	 * @param visitor the visitor
	 * @param recursive the recursive
	 * 
	 * 
	 */
	public void accept(File source, FileListVisitor visitor, boolean recursive) {
		if (visitor != null) {
			visitor.preVisit(this, source, recursive);

			// Errors are reported, but the loop still runs. With a null source each File is built
			// from the filename alone, and no directory is expanded.
			if (source == null) {
				visitor.handleError(new NoSourceException());
			} else if (!source.exists()) {
				visitor.handleError(new SourceDirectoryNotFoundException(source));
			} else if (!source.isDirectory()) {
				visitor.handleError(new SourceNotDirectoryException(source));
			}
			// Copy of the files in the FileList that can be appended to whilst
			// iterating.
			LinkedList localFiles = new LinkedList();
			localFiles.addAll(this.getFiles());
			// Iterate through the list of files until the list has been
			// exhausted.
			while (!localFiles.isEmpty()) {
				// Pull in the next filename to be visited.
				String filename = (String) localFiles.removeFirst();
				// New File object to support access to the file itself.
				File file = new File(source, filename);
				// Allow the visitor to visit. Getting a boolean in exchange so
				// that it can stop processing.
				if (!visitor.visit(this, source, recursive, filename, file)) {
					// Visiting stops when the visitor returns false; postVisit is still called.
					break;
				}

				// A directory is expanded unless it is a symbolic link and this list may contain
				// links. In that case the link is visited as an entry but not followed.
				if (recursive
						&& source != null
						&& source.isDirectory()
						&& (file.isDirectory())
						&& (!BeanUtils.isSymbolicLink(file) || !getCanContainSymbolicLinks())) {
					// Children are appended straight to this prefix.
					if (!filename.endsWith(FS)) {
						filename = filename + FS;
					}

					String[] children = file.list();
					// list() gave no listing. The error is reported, and the walk goes on with the
					// next entry.
					if (children == null) {
						visitor.handleError(new DirectoryIOException(file));
					} else {
						// Need to make sure children are handled in the
						// simplest sort order so we need to shove all the
						// children into a TreeSet and call the visitor in that
						// order.
						TreeSet children2 = new TreeSet(new Comparator() {
							public int compare(Object arg0, Object arg1) {
								int result = SORTER.compare(arg0, arg1);
								return result != 0 ? result : ((String) arg0).compareTo((String) arg1);
							}
						});
						// Copy the children into the TreeSet, prefixed with
						// the current filename.
						for (int i = 0; i < children.length; i++) {
							children2.add(filename + children[i]);
						}
						// Put the contents of the sorted children at the top
						// of the work list.
						Iterator it = children2.iterator();
						int i = 0;
						while (it.hasNext()) {
							// Sorted children go to the front of the work list, so the walk is
							// depth-first and in order. Example: [a, b] with a holding y and x
							// becomes [a/x, a/y, b].
							localFiles.add(i++, it.next());
						}
					}
				}
			}

			visitor.postVisit(this, source, recursive);
		}
	}// end accept

	/**
	 * Does this FileList contain a given file? A file is contained if it or
	 * one of its parent directories is listed; a directory is also contained
	 * if any entry beneath it is listed.
	 * 
	 * @param source The source directory all files are under.
	 * @param file A File (as in java.io.File) object for the file to look for.
	 * 
	 * @return True, if the file is in this FileList. False, otherwise.
	 */
	public boolean containsFile(File source, File file) {
		boolean found = false;
		try {
			// Compare canonical paths.
			String srcCanon = source.getCanonicalPath();
			String fileCanon = file.getCanonicalPath();
			// Try and string-compare the canonical paths.
			if (fileCanon.equals(srcCanon)) {
				found = true;
			} else {
				// Is it even possible for this file to be in the file list?
				if (fileCanon.startsWith(srcCanon.endsWith(File.separator) ? srcCanon : srcCanon + File.separator)) {
					// Example: source "/p/src" and file "/p/src/lib/a.jar" give "lib/a.jar". The
					// loop below then tries "lib/a.jar" and then "lib".
					String fileName = normalize(fileCanon.substring(srcCanon.length()));
					// A directory is contained if it is listed or any entry
					// beneath it is listed.
					if (file.isDirectory()) {
						int idx = Collections.binarySearch(this.getFiles(), fileName);
						int insertPt = -(idx + 1);
						if (idx >= 0) {
							found = true;
						} else if (insertPt >= 0 && insertPt < this.getFiles().size()
								&& this.getFiles().get(insertPt).startsWith(fileName + "/")) {
							// The binarySearch didn't find it, but we know
							// now that it belongs between the items at those
							// indexes. So we check if it starts with our
							// filename.
							found = true;
						}
					}
					while (!found && fileName.length() > 0) {
						int idx = Collections.binarySearch(this.getFiles(), fileName);
						if (idx >= 0) {
							// We contain this file, or a directory above it.
							// Exit the loop.
							found = true;
						} else {
							// Otherwise try the parent directory.
							if (fileName.contains("/")) {
								fileName = fileName.substring(0, fileName.lastIndexOf("/"));
							} else {
								fileName = "";
							}
						}
					}

				}
			}
		} catch (IOException ioe) {
			// The file is treated as not contained.
		}
		return found;
	}

	public boolean getCanContainSymbolicLinks() {
		return this.canContainSymbolicLinks;
	}

	public void setCanContainSymbolicLinks(boolean canContainSymbolicLinks) {
		this.canContainSymbolicLinks = canContainSymbolicLinks;
	}

	public boolean getAutoUntar() {
		return this.autoUntar;
	}

	public void setAutoUntar(boolean autoUntar) {
		this.autoUntar = autoUntar;
	}
}
