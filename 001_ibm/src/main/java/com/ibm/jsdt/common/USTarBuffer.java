package com.ibm.jsdt.common;

import java.io.IOException;
import java.io.InputStream;

import org.apache.tools.tar.TarBuffer;

/**
 * TarBuffer wrapper class. Saves the last tar record read, so that the calling code can determine whether or not a
 * tarentry was read in UStar format.
 * <p>
 * In particular, the offset is the key for determining the file format, and is also where you can find any long
 * filenames in the case of ustar files.
 */
public class USTarBuffer extends TarBuffer {

    /**
     * Inner TarBuffer. Saves state so that methods can be wrapped.
     */
    private TarBuffer innerBuffer = null;

    /** Last record read. */
    private byte[] lastRecord = null;

    /**
     * Constructor.
     * 
     * @param innerBufferArg TarBuffer to wrap.
     */
    public USTarBuffer(TarBuffer innerBufferArg) {
        // The superclass receives no stream of its own. Every overridden method below passes
        // through to innerBuffer, so reads and writes through this class use the wrapped buffer's
        // state.
        super((InputStream) null);
        innerBuffer = innerBufferArg;
    }

    /**
     * Getter.
     * 
     * @return the last Tar record read.
     */
    public byte[] getLastRecord() {
        // Returns the stored array itself. It is null until the first readRecord call.
        return lastRecord;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void close() throws IOException {
        innerBuffer.close();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getBlockSize() {
        return innerBuffer.getBlockSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCurrentBlockNum() {
        return innerBuffer.getCurrentBlockNum();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCurrentRecordNum() {
        return innerBuffer.getCurrentRecordNum();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getRecordSize() {
        return innerBuffer.getRecordSize();
    }

    @Override
    public boolean isEOFRecord(byte[] record) {
        return innerBuffer.isEOFRecord(record);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public byte[] readRecord() throws IOException {
        // The record is stored before it is returned, so getLastRecord reflects the header just
        // read. skipRecord does not update it, so after a skip the earlier record remains.
        lastRecord = innerBuffer.readRecord();
        return lastRecord;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setDebug(boolean debug) {
        innerBuffer.setDebug(debug);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void skipRecord() throws IOException {
        innerBuffer.skipRecord();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeRecord(byte[] buf, int offset) throws IOException {
        innerBuffer.writeRecord(buf, offset);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeRecord(byte[] record) throws IOException {
        innerBuffer.writeRecord(record);
    }
}
