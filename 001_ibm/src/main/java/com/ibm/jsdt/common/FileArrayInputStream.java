/*
 * Presents the parts of a FileArray as one InputStream, read in part order. The constructor opens
 * every part up front, and index marks the part currently being read. When a part reports end of
 * stream, index moves on to the next part, and the whole stream ends after the last part.
 */
package com.ibm.jsdt.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileArrayInputStream extends InputStream {
    private static final String copyright = "(C) Copyright Sample Vendor 2005. ";

    private FileInputStream[] inList = null;
    private int index = 0;

    /**
     * If any part cannot be opened, the streams already opened are closed before the exception is
     * rethrown, so a failed construction leaves no part open.
     */
    public FileArrayInputStream(File[] fa) throws FileNotFoundException {
        inList = new FileInputStream[fa.length];
        for (int i = 0; i < fa.length; i += 1) {
            try {
                inList[i] = new FileInputStream(fa[i]);
            } catch (FileNotFoundException e) {
                for (int j = 0; j < i; j += 1) {
                    try {
                        inList[j].close();
                    } catch (IOException ignored) {
                    }
                }
                throw e;
            }
        }
    }

    public FileArrayInputStream(FileArray fai) throws FileNotFoundException {
        this(fai.getList());
    }

    public int read() throws IOException {
        int data = -1;
        // Skips past ended parts until a byte is read or no parts remain, in which case it returns
        // -1.
        while (data < 0 && index < inList.length) {
            data = inList[index].read();
            if (data == -1) {
                index += 1;
            }
        }

        return data;
    }

    /**
     * Keeps reading across part boundaries until len bytes are gathered or the last part ends.
     * Returns -1 once every part is used up and no byte was read.
     */
    public int read(byte[] b, int off, int len) throws IOException {
        int data = -1;
        if (index < inList.length) {
            data = 0;
            while (data < len && index < inList.length) {
                int tmp = inList[index].read(b, off + data, len - data);
                if (tmp < 0) {
                    index += 1;
                } else {
                    data += tmp;
                }
            }
            // A len of zero returns 0 rather than -1 while parts remain.
            if (data == 0 && len > 0) {
                data = -1;
            }
        }

        return data;
    }

    /**
     * Adds up available() of the current and later parts; returns -1 once every part has ended.
     */
    public int available() throws IOException {
        int avail = -1;
        if (index < inList.length) {
            for (int i = index; i < inList.length; i += 1) {
                int tmp = inList[i].available();
                if (tmp != -1) {
                    if (avail == -1) {
                        avail = tmp;
                    } else {
                        avail += tmp;
                    }
                }
            }
        }

        return avail;
    }

    /**
     * Closes every part, including those already read to the end.
     */
    public void close() throws IOException {
        for (int i = 0; i < inList.length; i += 1) {
            inList[i].close();
        }
    }
}
