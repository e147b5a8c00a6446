package com.ibm.jsdt.factory.packagebuilder.checksum;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Collects the files of a disk (or source directory) with their checksum paths, the paths relative to the root of the
 * disk ("/dir/file.txt"), and writes them as the disk checksum string that a FileList keeps and a ChecksumReader reads
 * back.
 * <p>
 * The disk checksum lists every entry as <code>&lt;path&gt;=&lt;size&gt;</code>, the path URL-encoded in UTF-8 and
 * the size in bytes, the entries sorted by path and separated by commas. Directories are left out. When several
 * files have the same path, the one put last counts.
 */
public class ChecksumGenerator extends LinkedHashMap<File, String> {

    private static final long serialVersionUID = 8301633398004425151L;

    static final String ENCODING = "UTF-8";

    static final String ENTRY_SEPARATOR = ",";

    static final String SIZE_SEPARATOR = "=";

    /**
     * @return the disk checksum of the files put in this generator, "" when there are none
     */
    public String getDiskChecksum() {
        Map<String, Long> sizes = new TreeMap<String, Long>();
        for (Map.Entry<File, String> entry : entrySet()) {
            sizes.remove(entry.getValue());
            // Only files count: a directory is no entry, since ValidVisitor takes every entry that
            // is not a file in the source as a missing file.
            if (entry.getKey().isFile()) {
                sizes.put(entry.getValue(), entry.getKey().length());
            }
        }
        StringBuffer checksum = new StringBuffer();
        for (Iterator<Map.Entry<String, Long>> i = sizes.entrySet().iterator(); i.hasNext();) {
            Map.Entry<String, Long> entry = i.next();
            try {
                checksum.append(URLEncoder.encode(entry.getKey(), ENCODING));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported
                throw new IllegalStateException(e);
            }
            checksum.append(SIZE_SEPARATOR).append(entry.getValue());
            if (i.hasNext()) {
                checksum.append(ENTRY_SEPARATOR);
            }
        }
        return checksum.toString();
    }
}
