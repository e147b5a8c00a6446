/*
 * Stand-in for the remote execution and access library: the connection to one host, on which
 * commands run and files are read and written. Only the members the project calls.
 */
package com.ibm.tivoli.remoteaccess;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

public interface RemoteAccess extends Cloneable {

    Object clone();

    void beginSession() throws ConnectException, RemoteAccessAuthException;

    void endSession();

    boolean inSession();

    void setHostname(String hostname);

    String getHostname();

    String getUsername();

    String getCanonicalHostname();

    OSInfo getOS() throws ConnectException;

    ProcessorArchEnum getProcessorFamily() throws ConnectException;

    boolean isPrivilegedLogin(String user) throws ConnectException;

    ProgramOutput run(String command) throws ConnectException, FileNotFoundException;

    /** Runs a command, stopping it after timeout milliseconds (0: no limit). */
    ProgramOutput run(String command, int timeout) throws ConnectException, FileNotFoundException;

    String getTempDir() throws ConnectException;

    /** Creates a new directory named ~CSRI... under parent and returns its path. */
    String mkRandomDirectory(String parent) throws ConnectException, FileNotFoundException;

    String getCurrentDirectory() throws ConnectException;

    void setCurrentDirectory(String path) throws ConnectException, FileNotFoundException;

    void mkDir(String path) throws ConnectException, FileNotFoundException;

    void mkDirs(String path) throws ConnectException, FileNotFoundException;

    boolean exists(String path) throws ConnectException;

    void rm(String path) throws IOException;

    void rm(String path, boolean recursive, boolean force) throws IOException;

    void chmod(String path, String mode) throws ConnectException, FileNotFoundException;

    /** Copies a local file into remoteDir (the current directory when null). */
    void putFile(String localFile, String remoteDir) throws ConnectException, FileNotFoundException;

    void putFile(File localFile, String remoteDir) throws ConnectException, FileNotFoundException;

    /** Copies a local directory tree to the remote directory remoteDir. */
    void putDir(String localDir, String remoteDir) throws ConnectException, FileNotFoundException;

    /** Copies a remote file into the local directory localDir, or to the local file it names if it is no directory. */
    void getFile(String remoteFile, String localDir) throws ConnectException, FileNotFoundException;

    void getFile(String remoteFile, File localDir) throws ConnectException, FileNotFoundException;

    FileInfo[] listFiles(String path) throws ConnectException, FileNotFoundException;

    long getFreeSpace(String path) throws ConnectException, FileNotFoundException;

    InputStream getRemoteInputStream(String path) throws IOException;

    OutputStream getRemoteOutputStream(String path, boolean append) throws IOException;

    ConvertingReader getFileReader(String path) throws ConnectException, FileNotFoundException;

    ConvertingReader getFileReader(String path, CharsetDecoder decoder, String lineSeparator) throws ConnectException, FileNotFoundException;

    Charset getRemoteCharset() throws ConnectException;

    void setConversionCharset(Charset charset);
}
