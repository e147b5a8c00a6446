/*
 * Stand-in for the remote execution and access library: the base of every protocol. It holds the
 * host and the login, and carries out each operation on the machine this JVM runs on, through
 * java.nio.file and child processes. Only the local protocols open a session, so only they reach
 * these operations; the network protocols refuse to connect (see NetworkProtocol).
 */
package com.ibm.tivoli.remoteaccess;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.PosixFilePermission;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public abstract class BaseProtocol implements RemoteAccess {

    private String hostname;
    private String username;
    private byte[] password;
    private int timeout;
    private boolean inSession;
    private File currentDirectory;
    private Charset conversionCharset;

    public BaseProtocol() {
    }

    /** The command line that runs command in this system's shell. */
    protected abstract String[] shellCommand(String command);

    /** Opens the session; subclasses check first that the host and the login are theirs. */
    public void beginSession() throws ConnectException, RemoteAccessAuthException {
        if (!inSession) {
            currentDirectory = new File(System.getProperty("user.home"));
            inSession = true;
        }
    }

    public void endSession() {
        inSession = false;
    }

    public boolean inSession() {
        return inSession;
    }

    public Object clone() {
        try {
            BaseProtocol copy = (BaseProtocol) super.clone();
            copy.inSession = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getHostname() {
        return hostname;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setPassword(byte[] password) {
        this.password = password;
    }

    protected byte[] getPassword() {
        return password;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    protected int getTimeout() {
        return timeout;
    }

    public String getCanonicalHostname() {
        try {
            return InetAddress.getByName(hostname).getCanonicalHostName();
        } catch (IOException e) {
            return hostname;
        }
    }

    /** The user name this JVM runs as: the only login a session on this machine can have. */
    protected boolean isOwnLogin() {
        String self = System.getProperty("user.name");
        return username == null || (File.separatorChar == '\\' ? self.equalsIgnoreCase(username) : self.equals(username));
    }

    private void checkSession() throws ConnectException {
        if (!inSession) {
            throw new ConnectException("No session is open to " + hostname);
        }
    }

    private File resolve(String path) throws ConnectException {
        checkSession();
        File file = new File(path);
        return file.isAbsolute() ? file : new File(currentDirectory, path);
    }

    private static File existing(File file) throws FileNotFoundException {
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        }
        return file;
    }

    public OSInfo getOS() throws ConnectException {
        checkSession();
        // OSInfo.local() describes the machine this JVM runs on whatever hostname is set, where
        // the library reports the target host's system.
        return OSInfo.local();
    }

    public ProcessorArchEnum getProcessorFamily() throws ConnectException {
        checkSession();
        return ProcessorArchEnum.forArch(System.getProperty("os.arch"));
    }

    public boolean isPrivilegedLogin(String user) throws ConnectException {
        try {
            if (getOS().isWindows()) {
                // The user argument is ignored on Windows, since net session succeeds only when
                // this JVM itself runs elevated, unlike the library, which asks about the given
                // login.
                return run("net session").getReturnCode() == 0;
            }
            ProgramOutput id = run("id -u " + user);
            return id.getReturnCode() == 0 && id.getStdout().trim().equals("0");
        } catch (FileNotFoundException e) {
            return false;
        }
    }

    public ProgramOutput run(String command) throws ConnectException, FileNotFoundException {
        return run(command, 0);
    }

    public ProgramOutput run(String command, int timeout) throws ConnectException, FileNotFoundException {
        checkSession();
        File out = null;
        File err = null;
        try {
            // Output goes to files, not pipes, so that a program the command leaves running in the
            // background cannot hold the call open.
            out = File.createTempFile("rxa", ".out");
            err = File.createTempFile("rxa", ".err");
            Process process = new ProcessBuilder(shellCommand(command)).directory(currentDirectory)
                    .redirectOutput(out).redirectError(err).redirectInput(ProcessBuilder.Redirect.from(nullDevice())).start();
            boolean expired = false;
            if (timeout > 0) {
                expired = !process.waitFor(timeout, TimeUnit.MILLISECONDS);
                if (expired) {
                    process.destroyForcibly();
                }
            }
            int rc = process.waitFor();
            return new ProgramOutput(rc, new String(Files.readAllBytes(out.toPath())), new String(Files.readAllBytes(err.toPath())), expired);
        } catch (InterruptedException e) {
            throw new ConnectException("Interrupted: " + command);
        } catch (IOException e) {
            FileNotFoundException fnf = new FileNotFoundException(command);
            fnf.initCause(e);
            throw fnf;
        } finally {
            if (out != null) {
                out.delete();
            }
            if (err != null) {
                err.delete();
            }
        }
    }

    private static File nullDevice() {
        return new File(File.separatorChar == '\\' ? "NUL" : "/dev/null");
    }

    public String getTempDir() throws ConnectException {
        checkSession();
        // The temporary directory here, and the remote charset below, are this JVM's own rather
        // than the target host's as in the library.
        return new File(System.getProperty("java.io.tmpdir")).getAbsolutePath();
    }

    public String mkRandomDirectory(String parent) throws ConnectException, FileNotFoundException {
        try {
            return Files.createTempDirectory(existing(resolve(parent)).toPath(), "~CSRI").toString();
        } catch (IOException e) {
            throw asNotFound(parent, e);
        }
    }

    public String getCurrentDirectory() throws ConnectException {
        checkSession();
        return currentDirectory.getPath();
    }

    public void setCurrentDirectory(String path) throws ConnectException, FileNotFoundException {
        File dir = resolve(path);
        if (!dir.isDirectory()) {
            throw new FileNotFoundException(dir.getPath());
        }
        currentDirectory = dir.getAbsoluteFile();
    }

    public void mkDir(String path) throws ConnectException, FileNotFoundException {
        File dir = resolve(path);
        if (!dir.mkdir() && !dir.isDirectory()) {
            throw new FileNotFoundException(dir.getPath());
        }
    }

    public void mkDirs(String path) throws ConnectException, FileNotFoundException {
        File dir = resolve(path);
        if (!dir.mkdirs() && !dir.isDirectory()) {
            throw new FileNotFoundException(dir.getPath());
        }
    }

    public boolean exists(String path) throws ConnectException {
        return resolve(path).exists();
    }

    public void rm(String path) throws IOException {
        rm(path, false, false);
    }

    public void rm(String path, boolean recursive, boolean force) throws IOException {
        File file = resolve(path);
        if (!file.exists() && !Files.isSymbolicLink(file.toPath())) {
            if (force) {
                return;
            }
            throw new FileNotFoundException(file.getPath());
        }
        if (recursive && file.isDirectory() && !Files.isSymbolicLink(file.toPath())) {
            try (Stream<Path> tree = Files.walk(file.toPath())) {
                for (Path p : tree.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                    Files.delete(p);
                }
            }
        } else {
            Files.delete(file.toPath());
        }
    }

    public void chmod(String path, String mode) throws ConnectException, FileNotFoundException {
        File file = existing(resolve(path));
        if (File.separatorChar == '\\') {
            return; // Windows files have no such mode
        }
        int bits = Integer.parseInt(mode, 8);
        PosixFilePermission[] all = PosixFilePermission.values(); // OWNER_READ ... OTHERS_EXECUTE
        Set<PosixFilePermission> perms = java.util.EnumSet.noneOf(PosixFilePermission.class);
        for (int i = 0; i < all.length; i++) {
            if ((bits & (0400 >> i)) != 0) {
                perms.add(all[i]);
            }
        }
        try {
            Files.setPosixFilePermissions(file.toPath(), perms);
        } catch (IOException e) {
            throw asNotFound(path, e);
        }
    }

    public void putFile(String localFile, String remoteDir) throws ConnectException, FileNotFoundException {
        putFile(new File(localFile), remoteDir);
    }

    public void putFile(File localFile, String remoteDir) throws ConnectException, FileNotFoundException {
        File dir = remoteDir == null ? resolve(".") : resolve(remoteDir);
        copy(existing(localFile), new File(dir, localFile.getName()));
    }

    public void putDir(String localDir, String remoteDir) throws ConnectException, FileNotFoundException {
        Path from = existing(new File(localDir)).toPath();
        Path to = resolve(remoteDir).toPath();
        try (Stream<Path> tree = Files.walk(from)) {
            for (Path p : tree.collect(Collectors.toList())) {
                File target = to.resolve(from.relativize(p).toString()).toFile();
                if (Files.isDirectory(p)) {
                    target.mkdirs();
                } else {
                    copy(p.toFile(), target);
                }
            }
        } catch (IOException e) {
            throw asNotFound(localDir, e);
        }
    }

    public void getFile(String remoteFile, String localDir) throws ConnectException, FileNotFoundException {
        getFile(remoteFile, new File(localDir));
    }

    /** Copies a remote file into the local directory localDir, or to the local file localDir names. */
    public void getFile(String remoteFile, File localDir) throws ConnectException, FileNotFoundException {
        File from = existing(resolve(remoteFile));
        copy(from, localDir.isDirectory() ? new File(localDir, from.getName()) : localDir);
    }

    private static void copy(File from, File to) throws FileNotFoundException {
        try {
            to.getParentFile().mkdirs();
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        } catch (IOException e) {
            throw asNotFound(to.getPath(), e);
        }
    }

    private static FileNotFoundException asNotFound(String path, IOException cause) {
        FileNotFoundException e = new FileNotFoundException(path + ": " + cause);
        e.initCause(cause);
        return e;
    }

    public FileInfo[] listFiles(String path) throws ConnectException, FileNotFoundException {
        File[] files = existing(resolve(path)).listFiles();
        if (files == null) {
            throw new FileNotFoundException(path);
        }
        List<FileInfo> infos = new ArrayList<FileInfo>();
        for (File f : files) {
            infos.add(new FileInfo(f.getName(), f.isDirectory() ? FileInfo.DIRECTORY : FileInfo.FILE));
        }
        return infos.toArray(new FileInfo[infos.size()]);
    }

    public long getFreeSpace(String path) throws ConnectException, FileNotFoundException {
        return existing(resolve(path)).getUsableSpace();
    }

    public InputStream getRemoteInputStream(String path) throws IOException {
        return new FileInputStream(resolve(path));
    }

    public OutputStream getRemoteOutputStream(String path, boolean append) throws IOException {
        return new FileOutputStream(resolve(path), append);
    }

    public ConvertingReader getFileReader(String path) throws ConnectException, FileNotFoundException {
        Charset charset = conversionCharset == null ? getRemoteCharset() : conversionCharset;
        return new ConvertingReader(new InputStreamReader(new FileInputStream(resolve(path)), charset), null);
    }

    public ConvertingReader getFileReader(String path, CharsetDecoder decoder, String lineSeparator) throws ConnectException, FileNotFoundException {
        return new ConvertingReader(new InputStreamReader(new FileInputStream(resolve(path)), decoder), lineSeparator);
    }

    public Charset getRemoteCharset() throws ConnectException {
        checkSession();
        return Charset.defaultCharset();
    }

    public void setConversionCharset(Charset charset) {
        conversionCharset = charset;
    }
}
