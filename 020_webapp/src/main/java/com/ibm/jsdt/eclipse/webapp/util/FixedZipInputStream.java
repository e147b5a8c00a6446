/*
 * A ZipInputStream whose no-argument close() does nothing, so code that closes it after reading
 * one entry leaves the underlying stream open; only close(true) really closes it.
 */
package com.ibm.jsdt.eclipse.webapp.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

public class FixedZipInputStream extends ZipInputStream {

	private static final String copyright = "(C) Copyright IBM Corporation 2007.";
	
	public FixedZipInputStream(InputStream is) {
		super(is);
	}
	
	public void close() {
		// Ignore close
	}
	
	public void close(boolean force) throws IOException {
		if(force) {
			super.close();
		}
	}
	
}
