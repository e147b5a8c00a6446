/*
 * Copies whole files to and from byte arrays through RandomAccessFile. writeToFile writes the
 * array, then cuts the file to that length, so no stale tail remains. readFromFile reads the
 * file's full length into one array.
 */
package com.ibm.jsdt.security;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class ByteTool {
	private static final String copyright = "(C) Copyright Sample Vendor 2000, 2003. "; 

	public static void writeToFile(byte[] bytes, File file)
		throws IOException {

		RandomAccessFile raf = new RandomAccessFile(file, "rw");
		raf.write(bytes);
		raf.setLength(bytes.length);
		raf.close();
	}

	public static byte[] readFromFile(File file)
		throws ClassNotFoundException, IOException {

		RandomAccessFile raf = new RandomAccessFile(file, "r");
		byte[] bytes = new byte[(int) raf.length()];
		raf.readFully(bytes);
		raf.close();
		return bytes;
	}
}
