/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.product;

/** The disk space a product needs. */
public class RequiredBytesTable {

    private long totalBytes;

    public void addBytes(long bytes) {
        totalBytes += bytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }
}
