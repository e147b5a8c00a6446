/*
 * Walks the entries of a configuration source, using a zip strategy when the given file is a
 * regular file and a directory strategy otherwise. next normalizes each entry name to a
 * slash-separated path that starts with "/" and ends with "/" only for directories. It also
 * remembers the entry, so the accessor methods describe the most recently returned one. Those
 * accessors throw NoSuchElementException until next has been called.
 */
package com.ibm.jsdt.eclipse.webapp.configuration;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConfigIterator implements Iterator<String> {
    
    private final static String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$
    
    /**
     * Counts calls to next, which is the number of entries returned so far.
     */
    private int size = 0;
    
    private ConfigIteratorStrategy strategy = null;
    
    private Object current = null;
    
    private String currentName = null;

    public ConfigIterator(File file) {
	if (file.isFile()) {
	    strategy = new ZipStrategy(file);
	} else {
	    strategy = new DirectoryStrategy(file);
	}	
    }

    public int getSize() {
	return size;
    }

    public boolean hasNext() {
	return strategy.hasNextObject();
    }

    /**
     * hasNext is not checked here; what happens past the end is up to the strategy.
     */
    public String next() {
	size++;
	
	current = strategy.getNextObject();
	currentName = strategy.getName(current);
	
	// Force paths to be Unix-like
	currentName = currentName.replaceAll(Pattern.quote("\\"), "/");   //$NON-NLS-1$   //$NON-NLS-2$
	if (!currentName.startsWith("/")) {   //$NON-NLS-1$
	    currentName = "/" + currentName;   //$NON-NLS-1$
	}
	
	// Force directories to have terminal slash
	if (strategy.isDirectory(current)) {
	    if (!currentName.endsWith("/")) {   //$NON-NLS-1$
		currentName = currentName + "/";   //$NON-NLS-1$
	    }
	} else {
	    if (currentName.endsWith("/")) {   //$NON-NLS-1$
		currentName = currentName.substring(0, currentName.length() - 1);
	    }
	}
	
	return currentName;
    }

    public void remove() {
	throw new UnsupportedOperationException();
    }
    
    public boolean isFile() {
	if (current == null) {
	    throw new NoSuchElementException();
	}
	return strategy.isFile(current);
    }
    
    public boolean isDirectory() {
	if (current == null) {
	    throw new NoSuchElementException();
	}
	return strategy.isDirectory(current);
    }

    public File getFile() {
	if (current == null) {
	    throw new NoSuchElementException();
	}
	return strategy.getFile(current);
    }
    
    public InputStream getInputStream() throws IOException {
	if (current == null) {
	    throw new NoSuchElementException();
	}
	return strategy.getInputStream(current);
    }

    public String getName() {
	String retval = null;
	if (current == null) {
	    throw new NoSuchElementException();
	}
	// Takes the last non-empty segment and ignores a trailing slash: "/cells/a/" gives "a", and
	// "/x.xml" gives "x.xml". A name with no segment, such as "/", does not match and throws.
	Matcher matcher = Pattern.compile("^.*/([^/]+)/?$").matcher(currentName);   //$NON-NLS-1$
	if (matcher.matches()) {
	    retval = matcher.group(1);
	} else {
	    throw new NoSuchElementException();
	}
	return retval;
    }
}
