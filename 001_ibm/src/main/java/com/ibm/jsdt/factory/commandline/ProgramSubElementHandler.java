package com.ibm.jsdt.factory.commandline;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.factory.bean.BeanFactoryHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * This class extends the BeanFactoryHandler to provide a key
 * that numbers the argument on the command-line.
 *
 * An instantiated argument key is stored with each new argument
 * so that each instantiated key can be looked up correctly.
 */
public abstract class ProgramSubElementHandler extends BeanFactoryHandler {
    /**
     * Copyright string.
     */
    private static final String copyright = "(C) Copyright Sample Vendor 2002, 2003. ";

    protected Map attributeMethodMap;
    protected Map elementDataMethodMap;
    protected Map elementStartMethodMap;
    protected Map elementEndMethodMap;

    private String stage = null;
    /**
     * -1 means no argument number has been taken from the parent yet.
     */
    private int currentArgNum = -1;
    protected String keySpecifier = "";
    private boolean concatenateNext = false;

    /**
     * The constructor.
     * 
     * @param buildController
     * @param factory
     */
    public ProgramSubElementHandler( BuildController buildController, Factory factory ) {
        super( buildController, factory );
    }
    
    /**
     * Rebuilt on each call, so whatever element is current is routed to validateElement.
     */
    public Map getElementStartMethodMap() {
        Map map = new HashMap();
        map.put( this.getCurrentElement(), "validateElement" );
        return map;
    }

    public abstract void validateElement( String theElement ); 

    public final boolean isSubHandler() {
        return true;
    }

    /** Get the current index of the argument */
    private int getArgNum() {
        // On first use this asks the parent to advance its counter and keeps that number. Every
        // key built by this handler then shares one index.
        if( currentArgNum == -1 ) {
            ((CommandLineHandler)this.getParentHandler()).updateCurrentArgNum();
            currentArgNum = ((CommandLineHandler)this.getParentHandler()).getArgNum();
        }
       return currentArgNum;
    }

    /**
     * Obtain the unique key for a property written by instances of
     * this class.
     * 
     * @param key
     * @return String
     */
    public String getBundleKey(String key) {
        String preface = "";
        // Only the version_checker stage, in any case, omits the install_ prefix. Example: stage
        // main, keySpecifier arg and number 2 give install_main_arg2. The key argument is ignored.
        if (!getStage().equalsIgnoreCase("version_checker")) {
            preface = "install_";
        }

        String bundleKey =  preface + getStage() + "_"
            + getKeySpecifier() + getArgNum();
        return bundleKey;
    }

    /**
     * Define whether the text encountered by the handler should be "glued" to the 
     * argument to the "right".
     * 
     * @param s  "true" to concatenate.
     * @return No return value.
     */
    public void setConcatenateWithNextArgument(String s) {
        // Only "true", in any case, enables concatenation. A null value throws
        // NullPointerException.
        this.concatenateNext = s.equalsIgnoreCase("true");
    }

    /**
     * Query whether this argument should be concatenated with the next argument.
     * 
     * @return <code>boolean</code>.
     */
    public boolean shouldConcatenateWithNextArgument() {
        return this.concatenateNext;
    }

    /**
     * Pass the concatenation for _this_ argument up to its parent.
     * 
     * @param argument
     */
    public void addArgument( String argument ) {
        ((CommandLineHandler)this.getParentHandler()).addArgument( argument, this.shouldConcatenateWithNextArgument() );
    }

    /**
     * Pass the instantiated key for this argument up to its parent so that if any variables
     * need to be substituted within the argument, they can be looked up properly. 
     * 
     * @param key
     */
    public void addArgumentKey( String key ) {
        ((CommandLineHandler)this.getParentHandler()).addArgumentKey( key );
    }

    /**
     * Obtain the current stage.  This will determine the key.
     * 
     * @param none
     * @return String
     */
    protected String getStage(){
        // Read from the parent once and then cached.
        if( stage == null ) {
            stage = ((CommandLineHandler)this.getParentHandler()).getStage();
        }
        return stage;
    }

    /**
     * Define the name of the key that will be instantiated as
     * a property from this element.
     * 
     * @param none
     * @return String
     */
    protected String getKeySpecifier() {
        return this.keySpecifier;
    }
}
