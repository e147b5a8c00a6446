package com.ibm.jsdt.dojo.infer.internal;

import com.ibm.jsdt.dojo.core.internal.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Contents of workspace files, read once and kept while the file's modification stamp stays the same (the
 * memory may be reclaimed). The Dojo infer provider reads manifests through it as bytes, the infer engine
 * reads script files as characters.
 */
public class FileContentCache {

	private static final FileContentCache INSTANCE = new FileContentCache();

	/** Workspace path -> { Long modification stamp, SoftReference to byte[] } */
	private final Map fEntries = new HashMap();

	public static FileContentCache getInstance() {
		return INSTANCE;
	}

	/**
	 * The bytes of the workspace file at fullPath; an empty array when there is no such file or it can't be
	 * read.
	 */
	public byte[] getContents(IPath fullPath) {
		IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(fullPath);
		byte[] contents = resource instanceof IFile ? read((IFile) resource) : null;
		return contents != null ? contents : new byte[0];
	}

	/**
	 * The text of the workspace file with the given path, decoded with the file's charset; null when the name
	 * is no workspace file, so that callers use the text they already have.
	 */
	public char[] getContents(char[] fileName) {
		IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(new Path(new String(fileName)));
		if (!(resource instanceof IFile))
			return null;
		byte[] contents = read((IFile) resource);
		try {
			return contents == null ? null : new String(contents, ((IFile) resource).getCharset()).toCharArray();
		} catch (CoreException | IOException e) {
			Logger.logException(202, e);
			return null;
		}
	}

	private synchronized byte[] read(IFile file) {
		Long stamp = Long.valueOf(file.getModificationStamp());
		Object[] entry = (Object[]) fEntries.get(file.getFullPath());
		byte[] contents = entry != null && stamp.equals(entry[0]) ? (byte[]) ((SoftReference) entry[1]).get() : null;
		if (contents == null) {
			try (InputStream in = file.getContents(true)) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				in.transferTo(out);
				contents = out.toByteArray();
			} catch (CoreException | IOException e) {
				Logger.logException(202, e);
				return null;
			}
			fEntries.put(file.getFullPath(), new Object[] { stamp, new SoftReference(contents) });
		}
		return contents;
	}
}
