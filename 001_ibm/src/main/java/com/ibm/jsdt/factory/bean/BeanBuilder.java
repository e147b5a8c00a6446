package com.ibm.jsdt.factory.bean;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Builder;
import com.ibm.jsdt.factory.base.ContentHandler;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.task.BuilderTask;

import java.io.File;

/**
 * Builder that fills a BeanFactory from the build options; the factory is created on first use, so
 * every setter here writes to the same instance.
 */
public class BeanBuilder extends Builder {

    private static final String copyright = "(C) Copyright Acme Software 2001, 2004. ";

    public BeanBuilder() {
        super();
    }

    public BeanBuilder(BuilderTask myBuilderTask) {
        super(myBuilderTask);
    }

    public ContentHandler newContentHandler(BuildController controller, Factory factory) {
        return new BeanContentHandler(controller, factory);
    }

    public Factory getFactory() {
        // Created lazily; the casts in the setters below require that any factory set elsewhere is
        // also a BeanFactory.
        if (factory == null) {
            factory = new BeanFactory();
        }
        return factory;
    }

    /**
     * The software image root for the <softwareImageRoot> in the xml
     * @param value An array of the values passed in.
     */

    public void setBuildRoot(String[] value) {
        ((BeanFactory) getFactory()).setImageRoot(cleanPath(value[0]));
    }

    /**
     * The user program root for the <userProgramsRoot> in the xml
     * @param value An array of the values passed in.
     */

    public void setUserRoot(String[] value) {
        ((BeanFactory) getFactory()).setUserRoot(cleanPath(value[0]));
    }

    /**
     * Clean up the path by making it viable UNIX-style directory notation.
     * @param dir The directory to clean up.
     * @return The cleaned up directory.
     */
    private String cleanPath(String dir) {
        // Both roots are stored with '/' separators and a trailing slash, e.g. "C:\img" on Windows
        // becomes "C:/img/". dir must not be null.
        String tmp = dir.replace(File.separatorChar, '/');
        if (!tmp.endsWith("/"))
            tmp += "/";
        return tmp;
    }
    
    /**
     * set the path of the application wrapper.  This is set from the -binaryWrapperPath option.
     * @param value An array of the values passed in.
     */
    public void setBinaryWrapperPath(String[] value)
    {
    	((BeanFactory) getFactory()).setBinaryWrapperPath(value[0]);
    }
    
    /**
     * set the beanId for the binary wrapper.  This is set from the -binaryWrapperId option.
     * @param value An array of the values passed in.
     */
    public void setBinaryWrapperId(String[] value)
    {
    	((BeanFactory) getFactory()).setBeanId(value[0]);
    }

}
