/*
 * Implements the file-accessor operations on the local file system through java.io. Listing wraps
 * each directory entry in a JsdtFile, and both copy directions go through one private stream copy
 * that creates missing parent directories first. The constructor records platform flags that
 * getSystemRoots later reads through isWindows().
 */
package com.ibm.jsdt.fileaccess;

import com.ibm.jsdt.common.BeanUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class LocalFileAccessor extends FileAccessor {
    private static final String copyright = "(C) Copyright Sample Vendor 2007, 2008.";

    public LocalFileAccessor() {
        setOperatingSystem(BeanUtils.getOperatingSystemSchemaName());
        setIsWindows(BeanUtils.isWindows());
        setIsOS400(BeanUtils.isOS400());
    }

    @Override
    public List<JsdtFile> listFiles(String directory) throws FileNotFoundException {
        // File.listFiles returns null for a non-directory, which would make Arrays.asList fail, so
        // that case is reported as FileNotFoundException instead.
        if (!new File(directory).isDirectory()) {
            throw new FileNotFoundException("listFiles, isDirectory(), " + directory);
        }

        // Ensure the path ends with a file separator.
        directory = BeanUtils.ensureTrailingSlash(directory);

        File tmpFile = null;
        List<File> tmpList = Arrays.asList(new File(directory).listFiles());
        List<JsdtFile> returnList = new ArrayList<JsdtFile>();
        for (Iterator<File> i = tmpList.iterator(); i.hasNext();) {
            tmpFile = i.next();
            // Entry order follows File.listFiles, which guarantees none.
            returnList.add(new JsdtFile(tmpFile.getName(), tmpFile.getParent(), tmpFile.isDirectory()));
        }

        return returnList;
    }

    @Override
    public List<JsdtFile> listFiles(JsdtFile jFile) throws ConnectException, FileNotFoundException {
        return listFiles(jFile.getPathName());
    }

    @Override
    public void copyFile(JsdtFile jFile, File localTargetDir) throws FileNotFoundException, IOException {
        // The copy keeps the source name inside the target directory, so "b.txt" copied to /tmp
        // becomes /tmp/b.txt.
        copyFile(new File(jFile.getPathName()), new File(localTargetDir, jFile.getFileName()));
    }

    @Override
    public void putFile(File localFile, JsdtFile targetDir) throws ConnectException, FileNotFoundException, IOException {
        // Same naming rule as copyFile, only in the other direction.
        copyFile(localFile, new File(targetDir.getPathName(), localFile.getName()));
    }

    private void copyFile(File src, File dest) throws IOException {
        InputStream in = null;
        OutputStream out = null;
        try {
            // Taking the absolute file first means a bare relative name such as "x.txt" still
            // yields the working directory as parent instead of null.
            File destDir = dest.getAbsoluteFile().getParentFile();
            if (destDir != null) {
                if (!destDir.isDirectory()) {
                    // The mkdirs result is ignored; if creation fails, opening the output stream
                    // throws instead.
                    destDir.mkdirs();
                }
            }
            in = new BufferedInputStream(new FileInputStream(src));
            out = new BufferedOutputStream(new FileOutputStream(dest));

            final int CHUNK_SIZE = 4 * 1024;
            byte [] tmpBuf = new byte[CHUNK_SIZE];
            int read = 0;
            // read returns -1 at end of stream, which ends the loop.
            while ((read = in.read(tmpBuf, 0, tmpBuf.length)) > 0) {
                out.write(tmpBuf, 0, read);
            }
            out.flush();
        } finally {
            // Close failures are swallowed so they cannot replace an exception already thrown by
            // the copy.
            if (in != null) {
                try {
                    in.close();
                } catch (final Exception e) {
                    // Do nothing.
                }
            }

            if (out != null) {
                try {
                    out.close();
                } catch (final Exception e) {
                    // Do nothing.
                }
            }
        }
    }

    @Override
    public List<String> getSystemRoots() {
        List<String> tmpRoots = null;
        if (isWindows()) {
            tmpRoots =  new ArrayList<String>();

            // Only drives that currently exist are reported.
            for (Iterator<String> i = WINDOWS_DRIVES.iterator(); i.hasNext();) {
                String tmp = i.next();
                if (new File(tmp).exists()) {
                    tmpRoots.add(tmp);
                }
            }
        } else {
            // Arrays.asList gives a fixed-size list, so callers cannot add to it.
            tmpRoots = Arrays.asList(new String[] { "/" });
        }

        return tmpRoots;
    }

    @Override
    public boolean isLocal() {
        return true;
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean mkdirs(JsdtFile file) throws ConnectException {
        // Returns false if the directory already exists or cannot be created.
        return new File(file.getPathName()).mkdirs();
    }
}
