/*
 * Computes a SHA-1 digest of a stream or a file and writes the raw digest bytes out. generateHash
 * feeds the input to the digest chunk by chunk and writes the result once the input ends. The
 * static HashMaker method opens both files, runs generateHash, and closes both in nested finally
 * blocks. It turns any failure into a logged false. main prints that boolean for two paths given
 * on the command line.
 */
package com.ibm.jsdt.security;

import com.ibm.jsdt.common.JSDTMessageLogger;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A simple SHA-1 hashing utility.  Main class for stand alone invocation.
 */

public class HashMaker 
{
	private final static String copyright1 = "Licensed Materials - Property of Sample Vendor. 5724-A57 5724-J10";
	private final static String copyright2 = "(C) Copyright Sample Vendor 2000, 2003. All Rights Reserved.";
	private final static String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
	
	public void generateHash(InputStream input, OutputStream output)
		throws NoSuchAlgorithmException, IOException {

		MessageDigest md = MessageDigest.getInstance("SHA");

		int i = 0;
		// Chunk size only bounds memory use; the digest is the same for any buffer size.
		byte[] buffer = new byte[1000];
		// read returns -1 only at end of stream, so a short read of 0 bytes just adds nothing to
		// the digest.
		while((i = input.read(buffer)) > -1) {
			md.update(buffer, 0, i);
		}

		// The digest is written as 20 raw bytes, not as hex text; the streams are left open for
		// the caller.
		output.write(md.digest());		
	}


	/**
	 * Returns false when either file cannot be opened or hashing fails. The output file is opened
	 * before hashing starts, so it can already exist, empty or partly written, when false comes
	 * back.
	 */
	public static boolean HashMaker(String inputFilePath, String outputFilePath) {
		
		boolean result = true;
		try { 
			FileInputStream fis = new FileInputStream(inputFilePath);
			try {
				FileOutputStream fos = new FileOutputStream(outputFilePath);
				try {
					HashMaker hashMaker = new HashMaker();
					hashMaker.generateHash(fis, fos);
				} finally {
					fos.close();
				}
			} finally {
				fis.close();
			}
			
		} catch (Exception e) {
				result = false;
				JSDTMessageLogger.logMessage("", e);
		}		

		return result;		
	}


	public static void main(String[] args) {
			// args[0] is the input file and args[1] the output file; with fewer than two arguments
			// this throws ArrayIndexOutOfBoundsException before any file is touched.
			System.out.println(HashMaker(args[0], args[1]));		
	}
}
