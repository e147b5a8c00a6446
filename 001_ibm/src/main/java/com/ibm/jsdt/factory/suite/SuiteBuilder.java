/*
 * Specializes the generic builder for solution suites: it supplies a SuiteContentHandler for
 * parsing and a single lazily created SuiteFactory. Its setters receive invocation option
 * arguments and pass them on to that factory; their names match the method names registered in
 * SuiteBuilderInvocationOptionsHandler.
 */
package com.ibm.jsdt.factory.suite;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Builder;
import com.ibm.jsdt.factory.base.ContentHandler;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.task.BuilderTask;

public class SuiteBuilder extends Builder {
    private static final String copyright = "(C) Copyright IBM Corporation 2001, 2004. ";
    private SuiteBuilderInvocationOptionsHandler handleOptions;

    /**
     * Default Constructor
     */
    public SuiteBuilder() {
        super();
    }

    /**
     * Constructor giving the builder access to the
     * <code>{@link BuilderTask}</code> instance.
     *
     * @param builderTask Instance of the <code>{@link BuilderTask}</code>
     */
    public SuiteBuilder(BuilderTask builderTask) {
        super(builderTask);
    }

    public ContentHandler newContentHandler(BuildController bc, Factory f) {
        return new SuiteContentHandler(bc, f);
    }

    public Factory getFactory() {
        // Created on first use and reused afterwards, so every setter below configures the same
        // factory instance.
        if (factory == null) {
            factory = new SuiteFactory();
        }

        return factory;
    }

    /**
     * Only args[0] is used, so the array must have at least one element.
     */
    public void setBinaryWrapperPath(String[] args) {
        ((SuiteFactory) getFactory()).setBinaryWrapperPath(args[0]);
    }

    public void setBinaryWrapperId(String[] args) {
        ((SuiteFactory) getFactory()).setSuiteId(args[0]);
    }

    /**
     * The arguments are ignored; the option's presence alone turns stamping on.
     */
    public void setShouldStamp(String[] args) {
        ((SuiteFactory) getFactory()).setShouldStamp(true);
    }

    public void setPPASolution(String[] args){
        ((SuiteFactory) getFactory()).setPPASolution();
    }
}
