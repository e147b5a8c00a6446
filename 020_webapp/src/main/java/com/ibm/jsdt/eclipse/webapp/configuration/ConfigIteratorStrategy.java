/*
 * Abstracts how ConfigIterator walks a configuration source. hasNextObject and getNextObject
 * produce opaque entry objects. Every other method answers questions about an entry object that
 * getNextObject returned.
 */
package com.ibm.jsdt.eclipse.webapp.configuration;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface ConfigIteratorStrategy {
    
    public final static String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$
    
    public boolean hasNextObject();
    
    public Object getNextObject();
    
    public String getName(Object object);
    
    public boolean isFile(Object object);
    
    public boolean isDirectory(Object object);
    
    public InputStream getInputStream(Object object) throws IOException;
    
    public File getFile(Object object);
}
