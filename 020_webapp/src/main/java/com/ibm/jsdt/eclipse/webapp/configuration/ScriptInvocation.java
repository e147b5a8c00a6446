package com.ibm.jsdt.eclipse.webapp.configuration;

import com.ibm.jsdt.eclipse.webapp.IContributor;
import com.ibm.jsdt.eclipse.webapp.python.Block;
import com.ibm.jsdt.eclipse.webapp.util.OrderedProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * A script invocation specification
 * 
 */
public class ScriptInvocation implements IContributor {
    static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    /**
     * The name of the script file
     */
    private String scriptName;

    /**
     * The language for this script
     */
    private String language;

    /**
     * A list of runtime parameters for the script
     */
    private List<String> parameters;

    /**
     * Should the server be restarted after running the script?
     */
    private boolean restart;

    /**
     * The prefix for properties produced by this contributor
     */
    private String prefix;

    /**
     * Constructs a new script invocation
     */
    public ScriptInvocation() {
        // With the empty default prefix, contribute writes bare keys such as "script" until a
        // prefix is set. ScriptInvocations sets one before contributing.
        prefix = ""; //$NON-NLS-1$
        scriptName = ""; //$NON-NLS-1$
        parameters = new ArrayList<String>();
        language = "jacl"; //$NON-NLS-1$
        restart = false;
    }

    /**
     * Returns the script language
     * 
     * @return The script language
     */
    public String getLanguage() {
        return this.language;
    }

    /**
     * Sets the script language
     * 
     * @param language The script language
     */
    public void setLanguage(final String language) {
        this.language = language;
    }

    /**
     * Returns a list of runtime parameters to pass to the script
     * 
     * @return a list of runtime parameters
     */
    public List<String> getParameters() {
        // Handles setParameters(null), so contribute can always iterate the list.
        if (parameters == null) {
            parameters = new ArrayList<String>();
        }
        return parameters;
    }

    /**
     * Sets the list of runtime parameters
     * 
     * @param params The list of runtime parameters
     */
    public void setParameters(final List<String> params) {
        // The list is kept by reference, so later changes by the caller show up in contribute.
        this.parameters = params;
    }

    /**
     * Returns the value of the restart flag
     * 
     * @return The value of the restart setting
     */
    public boolean getRestart() {
        return restart;
    }

    /**
     * Sets the restart flag
     * 
     * @param restart The value of the restart flag
     */
    public void setRestart(final boolean restart) {
        this.restart = restart;
    }

    /**
     * Returns the name of the script file
     * 
     * @return The name of the script file
     */
    public String getScript() {
        return scriptName;
    }

    /**
     * Sets the name of the script file
     * 
     * @param script The name of the script file
     */
    public void setScript(final String script) {
        this.scriptName = script;
    }

    /**
     * Returns the property prefix for this script
     * 
     * @return The property prefix
     */
    public String getPrefix() {
        return prefix;
    }

    /**
     * Sets the property prefix for this script
     * 
     * @param prefix The property prefix
     */
    public void setPrefix(final String prefix) {
        this.prefix = prefix;
    }

    /**
     * documentation inherited from IContributor
     */
    public void contribute(final Block unused, final OrderedProperties properties) {
        // With prefix "s.2.0.", the keys are "s.2.0.script", "s.2.0.language" and "s.2.0.restart".
        properties.setProperty(getPrefix() + "script", getScript()); //$NON-NLS-1$
        properties.setProperty(getPrefix() + "language", getLanguage()); //$NON-NLS-1$
        // The value is written as "true" or "false".
        properties.setProperty(getPrefix() + "restart", Boolean.toString(getRestart())); //$NON-NLS-1$
        // Parameters are numbered from 0 in list order, giving "s.2.0.parameter.0",
        // "s.2.0.parameter.1", and so on.
        int i = 0;
        for (String parameter : getParameters()) {
            properties.setProperty(getPrefix() + "parameter." + i++, parameter); //$NON-NLS-1$
        }
    }
}
