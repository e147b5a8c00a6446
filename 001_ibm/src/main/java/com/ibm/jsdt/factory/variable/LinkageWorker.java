package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.factory.base.FactoryHandler;
import com.ibm.jsdt.factory.bean.BeanFactoryWorker;
import com.ibm.jsdt.productdef.VariableLinkage;

/**
 * A worker is handed off various bits of collected configuration information and returns a configured
 * <code>VariableLinkage</code> to be added to the model configuration tree.
 */
public abstract class LinkageWorker extends BeanFactoryWorker {
    private static final String copyright = "(C) Copyright Example Co. 2001, 2003. ";

    /** used for constructing the bundle name from. */
    protected String userKey = null;

    /** Caches the filename from the handler */
    protected String fileName = null;

    /**
     * Suffix that keeps the bundle keys of several linkages of one variable distinct.
     */
    protected String modifier = "";

    /**
     * Constructor used to create the worker.
     *
     * @param handler
     */
    public LinkageWorker(final FactoryHandler handler) {
        super(handler);
    }

    /**
     * Creates the linkage, sets its file name and adds it to the factory's linkages.
     */
    public void doWork() {
        // The subclass builds the linkage from the user key, modifier and bundle name already
        // stuffed by the handler.
        final VariableLinkage targetLinkage = newLinkage();

        // The file name is null when no responseFileName attribute was given, and it is set as it
        // stands. Each doWork() call then adds one more linkage to the factory's list.
        targetLinkage.setFilename(getFileName());

        // We can go ahead and add the linkage
        getFactory().getLinkages().add(targetLinkage);
    }

    /**
     * Abstract method to obtain an instance of the variable linkage object.
     *
     * @return VariableLinkage
     */
    protected abstract VariableLinkage newLinkage();

    protected String getUserKey() {
        return userKey;
    }

    protected void setUserKey(final String userKey) {
        this.userKey = userKey;
    }

    protected String getFileName() {
        return fileName;
    }

    protected void setFileName(final String fileName) {
        this.fileName = fileName;
    }

    protected String getModifier() {
        return modifier;
    }

    protected void setModifier(final String string) {
        modifier = string;
    }
}
