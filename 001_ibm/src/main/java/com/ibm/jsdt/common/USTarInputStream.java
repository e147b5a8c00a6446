package com.ibm.jsdt.common;

import java.io.IOException;
import java.io.InputStream;

import org.apache.tools.tar.TarEntry;
import org.apache.tools.tar.TarInputStream;
import org.apache.tools.tar.TarUtils;

/**
 * A wrapper for TarInputStream which tests the buffer for the UStar magic number, and determines whether or not the
 * file is in UStar format or not, based on the magic number. If the file is ustar format, then the filename is read
 * and set on the entry as necessary.
 */
public class USTarInputStream extends TarInputStream {

    /** USTAR official magic number. */
    public static final String USTAR_MAGIC = "ustar";

    /** Offset of the USTAR Magic number. */
    public static final int USTAR_OFFSET = 257;

    /** Number of bytes of the USTAR magic number. */
    public static final int USTAR_LENGTH = 6;

    /** Offset of the USTAR file prefix. */
    public static final int USTAR_PREFIX_OFFSET = 345;

    /** Number of bytes for the USTAR file prefix. */
    public static final int USTAR_PREFIX_LENGTH = 155;

    /** USTarBuffer used for reading entries. */
    private USTarBuffer ustarBuffer = null;

    /** {@inheritDoc} */
    public USTarInputStream(InputStream is, int blockSize, int recordSize) {
        super(is, blockSize, recordSize);
        // TarInputStream reads through its protected buffer field. Replacing that field with the
        // wrapper lets super.getNextEntry go through readRecord, so the header record is captured.
        // This can only be done after the superclass constructor has created the buffer.
        ustarBuffer = new USTarBuffer(buffer);
        buffer = ustarBuffer;
    }

    /** {@inheritDoc} */
    public USTarInputStream(InputStream is, int blockSize) {
        super(is, blockSize);
        ustarBuffer = new USTarBuffer(buffer);
        buffer = ustarBuffer;
    }

    /** {@inheritDoc} */
    public USTarInputStream(InputStream is) {
        super(is);
        ustarBuffer = new USTarBuffer(buffer);
        buffer = ustarBuffer;
    }

    /**
     * {@inheritDoc}
     * <p>
     * Determines if the file is ustar format, and if so, does the filename processing necessary.
     */
    @Override
    public TarEntry getNextEntry() throws IOException {
        TarEntry entry = super.getNextEntry();

        if (entry != null) {
            // entry read. Determine if we read in ustar format.
            byte[] lastRecord = ustarBuffer.getLastRecord();
            // A header record is 512 bytes. The prefix field ends at 345 + 155 = 500, so both
            // parses below stay inside the array.
            if (lastRecord != null && lastRecord.length >= 512) {
                // We have at least enough bytes for the full header now. See if they are USTAR.
                StringBuffer magicBuf = new StringBuffer(TarUtils.parseName(lastRecord, USTAR_OFFSET, USTAR_LENGTH));
                String magicString = magicBuf.toString();
                // Only an exact match turns on prefix handling. Any other magic leaves the entry
                // name as the superclass parsed it.
                if (magicString.equals(USTAR_MAGIC)) {
                    /*
                     * We have been able to verify the USTAR magic number for this record. Unfortunately, the
                     * TarEntry class that we use in TarInputStream is not USTAR aware, so it handles a ustar entry
                     * with the same 100 char limit as the old format entries. USTAR gives us 256 characters, saved
                     * using a 155 char prefix and the normal filename field. So, we need to spin to see if we have
                     * a long filename, and if so, to apply it.
                     */
                    String normalFilename = entry.getName();
                    String prefixName = TarUtils.parseName(lastRecord, USTAR_PREFIX_OFFSET, USTAR_PREFIX_LENGTH)
                            .toString();
                    // Nothing is joined when the prefix is empty or the name already starts with
                    // it, so a name that is already complete is not doubled. For example, prefix
                    // "a/b" with name "c.txt" becomes "a/b/c.txt".
                    if (prefixName.length() > 0 && !normalFilename.startsWith(prefixName + '/')) {
                        entry.setName(prefixName + '/' + normalFilename);
                        // The debug flag is inherited from TarInputStream and is set through
                        // setDebug.
                        if (debug) {
                            System.err.println("USTarInputStream: LONG FILENAME " + entry.getName());
                        }
                    }
                }
            }
        }

        return entry;
    }
}
