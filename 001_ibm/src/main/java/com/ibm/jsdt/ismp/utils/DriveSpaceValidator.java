package com.ibm.jsdt.ismp.utils;

import com.installshield.util.LocalizedStringResolver;

import java.io.File;

/**
 * Checks that the partition of a destination path has the space an installation needs.
 */
public class DriveSpaceValidator
{
	private static final long BYTES_PER_MB = 1024 * 1024;

	/**
	 * @param path the destination path; it need not exist yet, its nearest existing parent is measured
	 * @param requiredMB the megabytes needed
	 * @param resource the resource bundle of the messages
	 * @return the localized error text, or null if there is enough space
	 */
	public String validatePath(String path, int requiredMB, String resource) {
		File existing = new File(path).getAbsoluteFile();
		while (existing != null && !existing.exists()) {
			existing = existing.getParentFile();
		}
		if (existing == null || existing.getUsableSpace() < requiredMB * BYTES_PER_MB) {
			return LocalizedStringResolver.resolve(resource, "insufficient space", new String[] {path});
		}
		return null;
	}
}
