/*
 * Builds FactoryHandler instances from element names by looking each name up in a lazily built map
 * of handler classes. Each new handler gets the controller and factory this map was given. get
 * pairs the class found in getClassMap with the type list from constructorArguments and the values
 * from instanceArguments, then hands them to the inherited newConstructor and newInstance. Most
 * handler classes are resolved by name through loadClass, and the result is cached in static
 * fields that all instances share.
 */
package com.ibm.jsdt.factory.base;

import com.ibm.jsdt.common.ClassMap;
import com.ibm.jsdt.factory.variable.FilePathVariableHandler;
import com.ibm.jsdt.factory.variable.NumericVariableHandler;
import com.ibm.jsdt.factory.variable.URLVariableHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * This class maps element names to handler classes and creates handler instances for them.
 */
public abstract class HandlerMap extends ClassMap {
    //~ Static fields/initializers /////////////////////////////////////////////////////////////////////////////////////////////

    private static final String copyright1 = "Licensed Materials - Property of Acme Systems. 5724-A57 5724-J10";
    private static final String copyright2 = "(C) Copyright Acme Systems 2001, 2005. All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

    //~ Instance fields ////////////////////////////////////////////////////////////////////////////////////////////////////////

    private BuildController buildController = null;
    private Factory factory = null;
    /**
     * Each of these stays null until its first loadClass call. The loaded Class is then reused by
     * every HandlerMap.
     */
    static Class buildControllerClass;
    static Class factoryClass;
    static Class translationLanguageHandlerClass;
    static Class operatingSystemsHandlerClass;
    static Class stringVariableHandlerClass;
    static Class sharedVariableHandlerClass;
    static Class booleanVariableHandlerClass;
    static Class buttonVariableHandlerClass;
    static Class passwordVariableHandlerClass;
    static Class choiceListVariableHandlerClass;

    //~ Constructors ///////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Creates the map for the given controller and factory
     *
     * @param  controller  BuildController
     * @param  factory     Factory
     *
     */
    public HandlerMap(BuildController controller, Factory factory) {
        super();
        // Both values are kept so that instanceArguments can pass them to every handler this map
        // creates.
        setBuildController(controller);
        setFactory(factory);
    }

    //~ Methods ////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Creates a new handler for the element
     *
     * @param  elementName  String
     *
     * @return  FactoryHandler
     */
    public FactoryHandler get(String elementName) {
        // Every call builds a fresh handler. For "stringVariable", the class is
        // StringVariableHandler, built from a (BuildController, Factory) constructor with this
        // map's two stored values. Callers can test the name with contains first.
        return (FactoryHandler) newInstance(newConstructor((Class) getClassMap().get(elementName)));
    }

    public Class[] constructorArguments() {
        // The order here, BuildController then Factory, must match the order of the values in
        // instanceArguments, because the two arrays are paired by position.
        return new Class[] { buildControllerClass == null
                           ? (buildControllerClass = loadClass("com.ibm.jsdt.factory.base.BuildController") )
                           : buildControllerClass, factoryClass == null
                           ? (factoryClass = loadClass("com.ibm.jsdt.factory.base.Factory") )
                           : factoryClass };
    }

    public Object[] instanceArguments() {
        // The values are read at call time, so a later setBuildController or setFactory changes
        // which objects handlers created afterwards receive.
        return new Object[] { getBuildController(), getFactory() };
    }

    /**
     * Accesor method for the BuildController
     *
     * @return  BuildController
     *
     */
    public BuildController getBuildController() {
        return buildController;
    }

    /**
     * Accesor method for the BuildController
     *
     * @param  buildController  BuildController
     *
     */
    public void setBuildController(BuildController buildController) {
        this.buildController = buildController;
    }

    /**
     * Accesor method for the Factory
     *
     * @return  Factory
     *
     */
    public Factory getFactory() {
        return factory;
    }

    /**
     * Accesor method for the Factory
     *
     * @param  factory  Factory
     *
     */
    public void setFactory(Factory factory) {
        this.factory = factory;
    }

    /**
     * Whether a handler class is registered for the element
     *
     * @param  elementName  String
     *
     * @return  boolean
     */
    public boolean contains(String elementName) {
        // This only checks for the key, and it builds the map if that has not happened yet.
        return getClassMap().containsKey(elementName);
    }

    /**
     * Returns the map of element names to handler classes
     *
     * @return  the Map
     */
    public Map getClassMap() {
        // The map is filled only on the first call and returned unchanged afterwards. Each key is
        // the element name used in the XML.
        if (classMap == null) {
            classMap = new HashMap();
            classMap.put("translationLanguages", translationLanguageHandlerClass == null
                         ? (translationLanguageHandlerClass = loadClass("com.ibm.jsdt.factory.base.TranslationLanguageHandler") )
                         : translationLanguageHandlerClass);
            classMap.put("operatingSystem", operatingSystemsHandlerClass == null
                         ? (operatingSystemsHandlerClass = loadClass("com.ibm.jsdt.factory.base.OperatingSystemsHandler") )
                         : operatingSystemsHandlerClass);
            classMap.put("stringVariable", stringVariableHandlerClass == null
                         ? (stringVariableHandlerClass = loadClass("com.ibm.jsdt.factory.variable.StringVariableHandler") )
                         : stringVariableHandlerClass);
            classMap.put("sharedVariable", sharedVariableHandlerClass == null
                         ? (sharedVariableHandlerClass = loadClass("com.ibm.jsdt.factory.variable.SharedVariableHandler") )
                         : sharedVariableHandlerClass);
            classMap.put("booleanVariable", booleanVariableHandlerClass == null
                         ? (booleanVariableHandlerClass = loadClass("com.ibm.jsdt.factory.variable.BooleanVariableHandler") )
                         : booleanVariableHandlerClass);
            classMap.put("buttonVariable", buttonVariableHandlerClass == null
                         ? (buttonVariableHandlerClass = loadClass("com.ibm.jsdt.factory.variable.ButtonVariableHandler") )
                         : buttonVariableHandlerClass);
            classMap.put("passwordVariable", passwordVariableHandlerClass == null
                         ? (passwordVariableHandlerClass = loadClass("com.ibm.jsdt.factory.variable.PasswordVariableHandler") )
                         : passwordVariableHandlerClass);
            // The "dropDownListVariable" element is served by the choice-list handler class, so
            // the key and class name differ.
            classMap.put("dropDownListVariable", choiceListVariableHandlerClass == null
                         ? (choiceListVariableHandlerClass = loadClass("com.ibm.jsdt.factory.variable.ChoiceListVariableHandler") )
                         : choiceListVariableHandlerClass);
            // These three entries use class literals, which are resolved when the class is linked
            // rather than through loadClass.
            classMap.put("numericVariable", NumericVariableHandler.class);
            classMap.put("filePathVariable", FilePathVariableHandler.class);
            classMap.put("urlVariable", URLVariableHandler.class);
        }
        return classMap;
    }

    /**
     * Load a class by name.
     * @param className
     * @return Class
     * @throws NoClassDefFoundError if the class cannot be found
     */
    static Class loadClass(String className) {
        try {
            // Class.forName uses the defining class loader of HandlerMap.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // ClassNotFoundException is checked, so it is rethrown as an unchecked
            // NoClassDefFoundError with the same message. This lets the lazy ternary lookups call
            // loadClass without throws clauses, and a missing handler class then fails the whole
            // map build.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
