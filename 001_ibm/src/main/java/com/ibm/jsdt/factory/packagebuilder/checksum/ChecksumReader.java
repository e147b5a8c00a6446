/*
 * Parses a disk checksum string, reading one entry ahead so that hasNext only checks whether a
 * parsed entry is waiting. The constructor splits the string on commas and reads the first entry.
 * Each next hands out that entry and reads the following one. A null or empty string gives no
 * entries.
 */
package com.ibm.jsdt.factory.packagebuilder.checksum;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Reads a disk checksum written by {@link ChecksumGenerator#getDiskChecksum()}. Each call of next() returns a HashMap
 * with the entry's "path" (String) and "size" (Long). Entries that cannot be read are skipped.
 */
public class ChecksumReader implements Iterator<HashMap<String, Object>> {

    private String[] entries;

    private int index = 0;

    private HashMap<String, Object> nextEntry;

    public ChecksumReader(String diskChecksum) {
        entries = (diskChecksum == null || diskChecksum.length() == 0) ? new String[0] : diskChecksum
                .split(ChecksumGenerator.ENTRY_SEPARATOR);
        nextEntry = readEntry();
    }

    private HashMap<String, Object> readEntry() {
        while (index < entries.length) {
            String entry = entries[index++];
            int separator = entry.lastIndexOf(ChecksumGenerator.SIZE_SEPARATOR);
            // A separator above zero needs a non-empty path before the last '='. For example,
            // "a%2Fb=12" gives the path "a/b" and the size 12.
            if (separator > 0) {
                try {
                    HashMap<String, Object> result = new HashMap<String, Object>();
                    result.put("path", URLDecoder.decode(entry.substring(0, separator), ChecksumGenerator.ENCODING));
                    // An empty or non-numeric size, as in "x=", throws NumberFormatException. A
                    // bad % escape in the path throws IllegalArgumentException from URLDecoder.
                    // Either way the entry is skipped.
                    result.put("size", Long.valueOf(entry.substring(separator + 1)));
                    return result;
                } catch (NumberFormatException e) {
                    // not an entry, skip it
                } catch (IllegalArgumentException e) {
                    // not an entry, skip it
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // Null marks the end of the entries, after which hasNext returns false.
        return null;
    }

    public boolean hasNext() {
        return nextEntry != null;
    }

    public HashMap<String, Object> next() {
        if (nextEntry == null) {
            throw new NoSuchElementException();
        }
        HashMap<String, Object> result = nextEntry;
        nextEntry = readEntry();
        return result;
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }
}
