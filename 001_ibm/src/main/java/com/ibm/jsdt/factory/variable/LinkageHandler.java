package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.factory.bean.BeanFactoryHandler;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;

/**
 * The LinkageHandler class is the FactoryHandler used to process the linkage information found within the definition
 * of a variable.
 */
public abstract class LinkageHandler extends BeanFactoryHandler {
    private static final String copyright = "(C) Copyright Example Co. 2001, 2004. ";

    /** Caches the userKey of the parent variable. */
    protected String userKey = null;

    /** Caches the filename from the this element's attributes */
    protected String fileName = null;

    /**
     * Suffix taken from the factory's linkage counter, so that several linkages of one variable get distinct
     * bundle keys and linkage objects.
     */
    protected String modifier = "";

    /**
     * Constructor to create the initial handler instance with a pointer back to the controller and to the model
     * factory.
     *
     * @param buildController
     * @param factory
     */
    public LinkageHandler(final BuildController buildController, final Factory factory) {
        super(buildController, factory);
        TraceLogger.getInstance().trace(new Object[] { buildController, factory });

        // Increment the factory level linkage modifier prior to setting the instance level modifier with it
        factory.incrementLinkageModifier();
        // The factory counter is shared by every linkage handler, so incrementing it first gives
        // each handler its own suffix. If the counter stood at 2, it becomes 3 and the modifier is
        // "_3".
        setModifier("_" + factory.getLinkageModifier());
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(final String string) {
        modifier = string;
    }

    /**
     * This method is a generic handler for SAX events. In this case, we initialize the user key and then invoke
     * the superclass implementation.
     *
     * @param element
     * @param attributes
     */
    public void handle(final String element, final Attributes attributes) {
        TraceLogger.getInstance().trace(new Object[] { element, attributes });

        // Initialize the user key BEFORE the element is processed, since the bundle keys depend on it.
        initializeUserKey();

        // Call the superclass implementation
        super.handle(element, attributes);
    }

    /**
     * Used when processing the element's attributes.
     */
    public Map getAttributesMethodMap() {
        // Attribute names are mapped to the setters that receive their values. The propertyKeyType
        // and propertyKey setters are defined in ISMPLinkageHandler, not here.
        final Map returnValue = new HashMap();
        returnValue.put("keyword", "writeKeywordValue");
        returnValue.put("section", "writeSectionValue");
        returnValue.put("valueIfTrue", "writeTrueValue");
        returnValue.put("valueIfFalse", "writeFalseValue");
        returnValue.put("responseFileName", "setFileName");
        returnValue.put("propertyKeyType", "setPropertyKeyType");
        returnValue.put("propertyKey", "setPropertyKey");
        return returnValue;
    }

    /**
     * Maps the end of each linkage element to stuffWorker.
     */
    public Map getElementEndMethodMap() {
        // Each supported linkage element ends by stuffing the worker. An element not listed here
        // is not routed to stuffWorker() by this map.
        final Map returnValue = new HashMap();
        returnValue.put("buttonAssociation", "stuffWorker");
        returnValue.put("cidFileAssociation", "stuffWorker");
        returnValue.put("propertiesAssociation", "stuffWorker");
        returnValue.put("issFileAssociation", "stuffWorker");
        returnValue.put("ismpFileAssociation", "stuffWorker");
        return returnValue;
    }

    /**
     * Used when processing bundle keyed XML elements.
     */
    public Map getBundleKeyMap() {
        // Keys combine user key, field and modifier: user key "port" with modifier "_2" gives
        // "value_port_keyword_2". Without the modifier, two linkages of one variable would share
        // keys.
        final Map returnValue = new HashMap();
        returnValue.put("keyword", "value_"
                + getUserKey() + "_keyword" + getModifier());
        returnValue.put("section", "value_"
                + getUserKey() + "_section" + getModifier());
        returnValue.put("valueIfTrue",
                "value_" + getUserKey()
                        + "_map_true" + getModifier());
        returnValue.put("valueIfFalse",
                "value_" + getUserKey()
                        + "_map_false" + getModifier());
        return returnValue;
    }

    /**
     * This generically is used with all linkages types to initialize the user key to store the user key of the
     * parent element.
     */
    public void initializeUserKey() {
        // The parent handler must be a VariableHandler, or the cast throws. If its user key is
        // still null, the bundle keys contain the text "null".
        setUserKey(((VariableHandler) getParentHandler()).getUserKey());
    }

    /**
     * Writes a value for the keyword property under the keyword bundle key.
     *
     * @param value
     */
    public void writeKeywordValue(final String value) {
        // The bundle key is looked up at write time, so the user key and modifier must already be
        // set.
        setProperty(getBundleKey("keyword"), value);
    }

    /**
     * Writes a value for the section property under the section bundle key.
     *
     * @param value
     */
    public void writeSectionValue(final String value) {

        setProperty(getBundleKey("section"), value);
    }

    /**
     * Writes a value for the "true" case property under the valueIfTrue bundle key.
     *
     * @param value
     */
    public void writeTrueValue(final String value) {
        setProperty(getBundleKey("valueIfTrue"), value);
    }

    /**
     * Writes a value for the "false" case property under the valueIfFalse bundle key.
     *
     * @param value
     */
    public void writeFalseValue(final String value) {
        setProperty(getBundleKey("valueIfFalse"), value);
    }

    /**
     * a responsible handler will stuff its worker with data that it has in local variables when the super class
     * passes in the name of the element being handled.
     *
     * @param string
     */
    public void stuffWorker(final String string) {
        TraceLogger.getInstance().trace(new Object[] { string });
        // The cached state is copied into the worker, whose doWork() uses it to build the linkage.
        getWorker().setUserKey(getUserKey());
        getWorker().setFileName(getFileName());
        getWorker().setModifier(getModifier());
    }

    /**
     * The cast is necessesary since the class instance within worker is the base class.
     */
    protected LinkageWorker getWorker() {
        // The worker is created on first use, so every call on this handler returns the same
        // worker.
        if (worker == null) {
            worker = getNewWorker();
        }
        return (LinkageWorker) worker;
    }

    public boolean isSubHandler() {
        // Always true: a linkage is processed inside its parent variable element, which supplies
        // the user key.
        return true;
    }

    /**
     * Sets the response file name of the linkage.
     *
     * @param fileName
     */
    public void setFileName(final String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    protected void setUserKey(final String userKey) {
        this.userKey = userKey;
    }

    protected String getUserKey() {
        return userKey;
    }
}
