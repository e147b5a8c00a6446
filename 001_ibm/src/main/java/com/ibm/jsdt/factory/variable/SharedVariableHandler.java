package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;

import java.util.Map;

/**
 * Handles the &lt;sharedVariable/&gt; element, which adds the makeEditableOnce attribute to the common variable
 * handling.
 */
public class SharedVariableHandler extends VariableHandler {
    private static final String copyright = "(C) Copyright Example Co. 2005. ";

    /**
     * Value of the makeEditableOnce attribute.
     */
    private boolean makeEditableOnce = false;

    /**
     * Constructor SharedVariableHandler.
     *
     * @param buildController
     * @param factory
     */
    public SharedVariableHandler(final BuildController buildController, final Factory factory) {
        super(buildController, factory);
    }

    /** Returns a map with the XML attributes methods map entries hashed for this XML attribute to be processed. */
    public Map getAttributesMethodMap() {
        final Map returnValue = super.getAttributesMethodMap();
        // Adds makeEditableOnce to the attributes already handled by the superclass map. Its value
        // is passed to setMakeEditableOnce().
        returnValue.put("makeEditableOnce", "setMakeEditableOnce");
        return returnValue;
    }

    /**
     * This method gets called during the processing of the end of the top tag in this variable handler's XML
     * fragment to stuff the worker with info gathered during the processing of the rest of the fragment handled
     * by this handler.
     *
     * @param stringPassed
     */
    public void stuffWorker(final String stringPassed) {
        // Call the superclass implementation
        super.stuffWorker(stringPassed);

        // The worker is held as the base type, so cast it to the worker type used by this class.
        ((SharedVariableWorker) getWorker()).setMakeEditableOnce(getMakeEditableOnce());
    }

    // ////////////////////////////////////////////////////////
    // Methods specific to this class
    // //////////////////////////////////////////////////////

    public void setMakeEditableOnce(final String value) {
        // Only "true", in any letter case, gives true. Any other text, or null, gives false.
        makeEditableOnce = new Boolean(value).booleanValue();
    }

    public boolean getMakeEditableOnce() {
        // This is read in stuffWorker() after the superclass has stuffed the worker, so the flag
        // is the last value passed on. It stays false when the attribute is absent.
        return makeEditableOnce;
    }

    /** Returns the variableType handled by this class. */
    public String getVariableType() {
        // The type name is "sharedVariable"; the extra attribute handling comes from this class.
        return "sharedVariable";
    }
}
