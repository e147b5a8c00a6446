package com.ibm.jsdt.eclipse.webapp.configuration;

import com.ibm.jsdt.eclipse.webapp.WebAppPlugin;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * This class encapsulates the zip configuration file structure and allows the
 * main loop to iterate over the zip file elements.
 * 
 */
public class ZipStrategy implements ConfigIteratorStrategy {
    private final static String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$
    
    /**
     * The corresponding zip configuration file
     */
    private ZipFile zip;

    /**
     * The enumeration of the zip file entries
     */
    private Enumeration entries;

    /**
     * Builds a wrapper for a zip configuration file
     * 
     * @param config The zip configuration file
     * @throws IllegalArgumentException If configuration is not a valid zip file.
     */
    public ZipStrategy(final File config) {
        if (config == null) {
            throw new IllegalArgumentException(WebAppPlugin.getResourceString("zip_strategy_no_configuration_error"));
        }
        if (!config.isFile()) {
            throw new IllegalArgumentException(WebAppPlugin.getResourceString("zip_strategy_configuration_exists_error"),
                    new FileNotFoundException(config.getAbsolutePath()));
        }
        try {
            // The ZipFile stays open after construction because getInputStream reads entries from
            // it later.
            setZip(new ZipFile(config));
            setEntries(getZip().entries());
        } catch (ZipException e) {
            throw new IllegalArgumentException(WebAppPlugin.getResourceString("zip_strategy_configuration_invalid_error"), e);
        } catch (IOException e) {
            throw new IllegalArgumentException(WebAppPlugin.getResourceString("zip_strategy_configuration_read_error"), e);
        }
    }

    /**
     * documentation inherited from ConfigIteratorStrategy
     */
    public InputStream getInputStream(final Object current) throws IOException {
        if (!(current instanceof ZipEntry)) {
            throw new IllegalArgumentException();
        }
        InputStream retval = null;
        // A directory entry yields null, matching DirectoryStrategy.
        if (!isDirectory(current)) {
            retval = getZip().getInputStream((ZipEntry) current);
        }
        return retval;
    }

    /**
     * documentation inherited from ConfigIteratorStrategy
     */
    // zip entries are not backed by a file
    public File getFile(final Object current) {
        // This always returns null, so callers must not expect a File from zip entries.
        return null;
    }
    
    /**
     * documentation inherited from ConfigIteratorStrategy
     */
    public String getName(final Object current) {
        if (!(current instanceof ZipEntry)) {
            throw new IllegalArgumentException();
        }
        // The entry name is returned as stored in the archive, with no root to strip.
        return ((ZipEntry) current).getName();
    }

    /**
     * documentation inherited from ConfigIteratorStrategy
     */
    public boolean hasNextObject() {
        // Entries come in archive order and are not sorted, unlike DirectoryStrategy.
        if ((getEntries() != null) && getEntries().hasMoreElements()) {
            return true;
        }
        return false;
    }

    /**
     * documentation inherited from ConfigIteratorStrategy
     */
    public Object getNextObject() {
        if (getEntries() == null) {
            throw new NoSuchElementException();
        }
        // When the enumeration is exhausted, nextElement throws NoSuchElementException itself. The
        // null check covers only an enumeration that was never set.
        return getEntries().nextElement();
    }

    /**
     * documentation inherited from ConfigIteratorStrategy
     */
    public boolean isDirectory(final Object current) {
        if (!(current instanceof ZipEntry)) {
            throw new IllegalArgumentException();
        }
        return ((ZipEntry) current).isDirectory();
    }

    /**
     * documentation inherited from ConfigIteratorStrategy
     */
    public boolean isFile(final Object current) {
        if (!(current instanceof ZipEntry)) {
            throw new IllegalArgumentException();
        }
        // Every entry that is not a directory counts as a file.
        return !((ZipEntry) current).isDirectory();
    }

    /**
     * Sets the zip file
     * 
     * @param file the zip file
     */
    private void setZip(final ZipFile file) {
        this.zip = file;
    }

    /**
     * Returns the zip file
     * 
     * @return the zip file
     */
    private ZipFile getZip() {
        return this.zip;
    }

    /**
     * Sets the enumeration
     * 
     * @param entries the current enumeration
     */
    private void setEntries(final Enumeration entries) {
        this.entries = entries;
    }

    /**
     * returns the enumeration
     * 
     * @return the current enumeration
     */
    private Enumeration getEntries() {
        return this.entries;
    }
}
