package com.ibm.jsdt.eclipse.webapp.configuration;

import com.ibm.jsdt.eclipse.webapp.WebAppPlugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Stack;
import java.util.Vector;

/**
 * A wrapper for a directory configuration file.
 * 
 */
public class DirectoryStrategy implements ConfigIteratorStrategy {

    private final static String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    
    /**
     * The root path of the configuration directory. Names are returned
     * relative to this path.
     */
    private String         root  = null;

    /**
     * Set of configuration files + parent directories
     */
    private Stack<File>    files = new Stack<File>();

    /**
     * Builds a wrapper for a directory configuration file
     * 
     * @param config The configuration directory
     * @throws IllegalArgumentException If the configuration argument is null
     * or is not a directory
     */
    public DirectoryStrategy(final File config) {
        if (config == null) {
            throw new IllegalArgumentException(WebAppPlugin.getResourceString("dir_strategy_no_configuration_error"));
        }
        if (!config.isDirectory()) {
            throw new IllegalArgumentException(WebAppPlugin.getResourceString("dir_strategy_configuration_exists_error"),
                    new FileNotFoundException(config.getAbsolutePath()));
        }
        
        // The canonical path resolves "." and ".." segments, so it matches the canonical paths
        // that getName compares against. If resolution throws, the absolute path is used instead.
        try {
            setRoot(config.getCanonicalPath());
        } catch(Exception e) {
            setRoot(config.getAbsolutePath());
        }
        
        // Only the root's children are seeded, so getNextObject never returns the configuration
        // directory itself.
        getFiles().addAll(getChildren(config));
    }

    /**
     * documentation inherited from ConfigIteratorStrategy
     */
    public InputStream getInputStream(final Object current) throws FileNotFoundException {
        if (!(current instanceof File)) {
            throw new IllegalArgumentException();
        }
        InputStream retval = null;
        File file = (File)current;
        // A directory yields null rather than a stream.
        if (file.isFile()) {
            retval = new FileInputStream(file);
        }
        return retval;
    }

    /**
     * documentation inherited from ConfigIteratorStrategy
     */
    public File getFile(Object current) {
        if (!(current instanceof File)) {
            throw new IllegalArgumentException();
        }
        return (File)current;
    }
    
    /**
     * documentation inherited from ConfigIteratorStrategy
     */
    public String getName(final Object current) {
        if (!(current instanceof File)) {
            throw new IllegalArgumentException();
        }
        File file = (File)current;
        String name = null;
        try {
            name = file.getCanonicalPath();
        } catch(Exception e) {
            name = file.getAbsolutePath();
        }
        // The root is stripped only when the path starts with it. For example, root "/cfg" and
        // file "/cfg/a/b.xml" give "/a/b.xml", which keeps the leading separator. Any other path
        // is returned whole.
        if (name.indexOf(getRoot()) == 0) {
            name = name.substring(getRoot().length());
        }
        return name;
    }

    /**
     * documentation inherited from ConfigIteratorStrategy
     */
    public boolean hasNextObject() {
        return !getFiles().isEmpty();
    }

    /**
     * documentation inherited from ConfigIteratorStrategy
     */
    public Object getNextObject() {
        if (getFiles().isEmpty()) {
            throw new NoSuchElementException();
        }
        // Popping a directory and pushing its children gives a depth-first walk in which each
        // directory is returned before its contents.
        File next = getFiles().pop();
        getFiles().addAll(getChildren(next));
        return next;
    }

    /**
     * documentation inherited from ConfigIteratorStrategy
     */
    public boolean isDirectory(final Object current) {
        if (!(current instanceof File)) {
            throw new IllegalArgumentException();
        }
        return ((File)current).isDirectory();
    }

    /**
     * documentation inherited from ConfigIteratorStrategy
     */
    public boolean isFile(final Object current) {
        if (!(current instanceof File)) {
            throw new IllegalArgumentException();
        }
        return ((File)current).isFile();
    }

    /**
     * Returns the list of children files in reverse sorted order. If the
     * argument is not a directory an empty list is returned.
     * 
     * @return list of children files
     */
    private List<File> getChildren(final File dir) {
        List<File> list = new Vector<File>();
        // listFiles returns null for a plain file or on an I/O error, and the result is then an
        // empty list.
        File[] myFiles = dir.listFiles();
        if (myFiles != null) {
            // The names are sorted ascending and added in reverse, so the smallest ends up on top
            // of the stack. For example, a, b, c are pushed as c, b, a, and pop returns a first.
            Arrays.sort(myFiles);
            for(int i=myFiles.length-1;i>=0;i--) {
                list.add(myFiles[i]);
            }
            return list;
        }
        return list;
    }
    
    /**
     * Returns the stack of files to iterate over.  The object on top of the stack is the
     * next to be returned by {@link #getNextObject()}
     * @return The stack of files to iterate over
     */
    private Stack<File> getFiles() {
        return files;
    }
    
    private void setRoot(String root) {
        this.root = root;
    }
    
    private String getRoot() {
        return root;
    }
}
