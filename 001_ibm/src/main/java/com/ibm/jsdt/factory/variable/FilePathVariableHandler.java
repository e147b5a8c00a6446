/*
 * Extends the general variable handler with one extra attribute, fileSelectionMode, for file path
 * variables. The attribute map pairs that attribute with its setter, processAttributes writes the
 * stored value with the base attributes, and the bundle key map gives it a key derived from the
 * user key.
 */
package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;

import java.util.Map;

/**
 * @see VariableHandler
 *
 */
public class FilePathVariableHandler extends VariableHandler {

    private static final String copyright = "(C) Copyright IBM Corporation 2007.";

    /**
     * Holds null until setFileSelectionMode is called; processAttributes writes whatever is held
     * at that moment.
     */
    private String fileSelectionMode;


    /**
     * constructor
     *
     */
    public FilePathVariableHandler(BuildController myBuildController, Factory myFactory) {
        super(myBuildController,myFactory);
    }

    @Override
    public String getVariableType() {
        return "filePathVariable";
    }

    /**
     * Adds the fileSelectionMode attribute to those of every variable.
     */
    public Map getAttributesMethodMap() {
        Map attributeMap = super.getAttributesMethodMap();
        // The value names the setter below, so renaming that method means changing this string
        // too.
        attributeMap.put("fileSelectionMode", "setFileSelectionMode");
        return attributeMap;
    }

    /**
     * Writes the fileSelectionMode attribute with the others; the variable reads it from the bundle.
     */
    public void processAttributes(String elementName) {
        super.processAttributes(elementName);
        setPropertiesValue("fileSelectionMode", getFileSelectionMode());
    }

    public Map getBundleKeyMap() {
        Map bundleMap = super.getBundleKeyMap();
        // For a user key of "dir" this yields "var_dir_file_selection_mode".
        bundleMap.put("fileSelectionMode", "var_" + getUserKey() + "_file_selection_mode");
        return bundleMap;
    }

    public String getFileSelectionMode() {
        return fileSelectionMode;
    }

    public void setFileSelectionMode(String fileSelectionMode) {
        this.fileSelectionMode = fileSelectionMode;
    }
}
