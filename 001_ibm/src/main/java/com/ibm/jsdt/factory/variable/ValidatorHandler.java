/*
 * Collects the text of each non-blank validator element into a lazily created vector and, when
 * that element ends, appends the whole vector to the custom validators of the parent handler,
 * which must be a VariableHandler.
 */
package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.factory.bean.BeanFactoryHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

public class ValidatorHandler extends BeanFactoryHandler {

    private static final String copyright = "(C) Copyright Example Vendor 2005. ";

    /**
     * Created on first use by getCustomValidators; it holds the raw text of each accepted
     * validator element in document order.
     */
    private Vector customValidators;

    public ValidatorHandler(BuildController controller, Factory factory) {
        super(controller, factory);
    }

    /**
     * @return Map
     */
    public Map getElementEndMethodMap() {
        // The "validator" end tag triggers stuffWorker, so the parent gets the vector as it stands
        // after each such tag.
        HashMap map = new HashMap();
        map.put("validator", "stuffWorker");

        return map;
    }

    /**
     * If the XML is like...
     *
     * &lt;validator&gt;Name&lt;/validator&gt;
     *
    * @param data
     */
    public void handle(String data) {

        // Text made only of whitespace yields zero tokens and is dropped; other text is stored as
        // given, surrounding whitespace included.
        if (new StringTokenizer(data).countTokens() > 0) {
            getCustomValidators().addElement(data);
        }
    }

    /**
     *
     * Pass the Validators to the Variable Handler
     *
     */
    public void stuffWorker(String elementName) {
        ((VariableHandler) getParentHandler()).getCustomValidators().addAll(getCustomValidators());
    }

    public boolean isSubHandler() {
        return true;
    }

    protected Vector getCustomValidators() {
        if (customValidators == null) {
            customValidators = new Vector();
        }
        return customValidators;
    }
}
