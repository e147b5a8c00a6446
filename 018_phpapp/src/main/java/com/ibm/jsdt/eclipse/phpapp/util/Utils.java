package com.ibm.jsdt.eclipse.phpapp.util;

import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.ConfigurableValueImpl;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;
import com.ibm.jsdt.eclipse.phpapp.Configuration;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class Utils {

    private static final String copyright = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

    /**
     * Name of the state file
     */
    public static final String STATE_FILE_NAME = "com.ibm.jsdt.eclipse.ui.DeployPHPApplications.preferences";

    /**
     * Escape data.
     * 
     * @param value
     *            The value to escape.
     * @return The escaped data.
     */
    public static String escape(String value) {
        // insert a backslash before every backslash, single quote and double quote
        String retval = value.replaceAll("([\\\\'\"])", "\\\\$1");

        return retval;
    }

    /**
     * Replace regular expression meta characters with the '.' wildcard.
     * 
     * @param value
     *            The pattern to process, may be null.
     * @return The processed pattern, or null if the given pattern was null.
     */
    public static String escapePattern(String value) {
        return value == null ? value : value.replaceAll(
                "[\\(\\)\\[\\]\\{\\}\\*\\+\\$\\^]", "."); //$NON-NLS-1$
    }

    /**
     * Recursively deletes every file and directory it visits; accepts none.
     */
    public static final FileFilter DELETE_FILTER = new FileFilter() {
        public boolean accept(File pathname) {
            if (pathname.isDirectory()) {
                pathname.listFiles(this);
                pathname.delete();
            }
            else {
                MainPlugin.deleteFile(pathname);
            }
            return false;
        }
    };

    /**
     * Copy files from a source to a target.
     * 
     * @param src
     *            The file to source
     * @param target
     *            The target file/directory
     */
    public static void copy(File src, File target) throws FileNotFoundException, IOException {
        if (!src.exists() || src.equals(target)) {
            return;
        }
        if (target.exists() && (!target.isDirectory() || !src.isDirectory())) {
            target.listFiles(DELETE_FILTER);
            target.delete();
        }
        if (src.isDirectory()) {
            target.mkdirs();
            for (File child : src.listFiles()) {
                copy(child, new File(target, child.getName()));
            }
        }
        else {
            target.getParentFile().mkdirs();
            MainPlugin.writeFile(target, new FileInputStream(src));
        }
    }

    /**
     * Instance of the document builder used by the getParser() method.
     */
    private static DocumentBuilder parser = null;

    /**
     * Obtain the document builder to use.
     * 
     * @return A document builder to use.
     */
    public static DocumentBuilder getParser() {
        if (parser == null) {
            try {
                DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
                builderFactory.setValidating(false);
                parser = builderFactory.newDocumentBuilder();
                parser.setEntityResolver(new DefaultHandler() {
                    public InputSource resolveEntity(String publicId, String systemId) throws SAXException, IOException {
                        return new InputSource(new ByteArrayInputStream("<?xml version=\"1.0\" encoding=\"UTF-8\"?>".getBytes("UTF-8")));
                    }
                });
            }
            catch (Exception e) {
                MainPlugin.logException(e, null, null, "com.ibm.jsdt.eclipse.phpapp");
                parser = null;
            }
        }
        return parser;
    }

    /**
     * Utility method to serialize an object.
     * 
     * @param serFile
     *            The file to serialize to.
     * @param obj
     *            The object to serialize.
     * @return True if the file was serialized correctly and False otherwise.
     */
    public static boolean serialize(File serFile, Object obj) {
        boolean success = true;
        ObjectOutputStream s = null;
        try {
            s = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(serFile)));
            s.writeObject(obj);
            s.flush();
            s.close();
        }
        catch (Exception ex) {
            MainPlugin.logException(ex, "com.ibm.jsdt.eclipse.phpapp");
            success = false;
        }
        finally {
            if (s != null) {
                try {
                    s.close();
                }
                catch (IOException e) {
                    // ignore
                }
            }
        }
        return success;
    }

    /**
     * Utility method to deserialize an object.
     * 
     * @param serFile
     *            The file to deserialize.
     * @return A deserialized object.
     */
    public static Configuration deserialize(File serFile) throws FileNotFoundException {
        if (serFile.exists()) {
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(new BufferedInputStream(new FileInputStream(serFile)));
                Object obj = ois.readObject();
                ois.close();
                Configuration config = (Configuration) obj;
                if (config != null) doMigration(config);
                return config;
            }
            catch (Exception ex) {
                MainPlugin.logException(ex, "com.ibm.jsdt.eclipse.phpapp");
                return null;
            }
            finally {
                if (ois != null) {
                    try {
                        ois.close();
                    }
                    catch (IOException e) {
                        // ignore
                    }
                }
            }
        }
        return null;
    }

    private static void doMigration(Configuration config) {
        Set<ConfigurableValueImpl> variables = config.getVariables();
        for (ConfigurableValueImpl variable : variables) {
            String type = (String) variable.getData().get("abstract_variable_type");
            String preset = (String) variable.getData().get("abstract_variable_preset");
            if (type != null && preset != null) {
                if (type.equals(VariablesModel.VariableType.STRING.toString()) && preset.equals("network_port".toString())) {
                    // migrate string variables with the network_port preset to the port type
                    variable.getData().put("abstract_variable_type", VariablesModel.VariableType.PORT.toString());
                }
            }
        }

    }

    /**
     * Obtain a file abstraction for the state file.
     * 
     * @param directory
     *            The root directory of the project.
     * @return A file representing the state file.
     */
    public static File getStateFile(File directory) {
        directory = new File(directory, ".settings");
        directory.mkdirs();
        return new File(directory, STATE_FILE_NAME);
    }
}
