package com.ibm.jsdt.support.dbapp;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.support.log.Log;
import com.ibm.jsdt.support.log.Msg;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import java.nio.charset.MalformedInputException;

/**
 * Reads Sql file and returns the contents as a string Uses File System default charset
 * 
 */
public class SqlFileReader {

	public static final String copyright = "(C) Copyright IBM Corporation 2008.";

	/**
	 * Reads file contents to string using BeanUtils.convertFileContentsToEncodedString If exception occurs then fails
	 * over to readFile Method result is the same, except when the file contains special characters. In that case,
	 * readFile will slide past the exception and read the file's contents.
	 * 
	 * @param filePath path of the file to read
	 * @return the file contents
	 * @throws IOException
	 */
	public static StringBuilder read(String filePath) throws IOException {
		StringBuilder sb = new StringBuilder();
		try {
			//Using try-catch for the convert method as it should succeed and
			//the exception occurs because the read file has invalid characters in it
			sb.append(BeanUtils.convertFileContentsToEncodedString(filePath));
		} catch (MalformedInputException e) {
			// Only a MalformedInputException falls back to line-by-line reading; any other
			// IOException reaches the caller.
			sb.append(readFile(filePath));
		}
		return sb;
	}

	public static StringBuilder readFile(String filePath) {
		StringBuilder sb = new StringBuilder();
		try {
			BufferedReader br = null;
			String line = null;
			String newLine = "\n";
			// FileReader decodes with the platform default charset.
			br = new BufferedReader(new FileReader(filePath));
			// readLine drops line terminators, so every line, including the last, gets "\n"
			// appended and "\r\n" endings become "\n".
			try {
				while ((line = br.readLine()) != null) {
					sb.append(line);
					sb.append(newLine);
				}
			} finally {
				br.close();
			}
		} catch (Exception ex) {
			// Any failure is logged to SqlRunner.log, and whatever was read so far is still
			// returned.
			Log dbappLog = new Log();
			dbappLog.setLogFile(new File("SqlRunner.log"));
			dbappLog.log(new Msg(16).exception(ex));
		}
		return sb;
	}
}
