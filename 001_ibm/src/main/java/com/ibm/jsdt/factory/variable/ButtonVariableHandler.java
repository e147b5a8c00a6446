package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;

import java.util.Map;

/**
 * Handles the &lt;buttonVariable/&gt; element.
 */
public class ButtonVariableHandler extends VariableHandler {
    private static final String copyright1 = "Licensed Materials - Property of Example Co. 5724-A57 5724-J10";

    private static final String copyright2 = "(C) Copyright Example Co. 2001, 2005. All Rights Reserved.";

    private static final String copyright3 =
            "US Government Users Restricted Rights - Use, duplication or disclosure "
            + "restricted by GSA ADP Schedule Contract with Example Co.";

    /**
     * Constructor ButtonVariableHandler.
     *
     * @param buildController
     * @param factory
     */
    public ButtonVariableHandler(final BuildController buildController, final Factory factory) {
        super(buildController, factory);
    }

    /** Returns a Map with the element data in hashed in it. */
    public Map getElementDataMethodMap() {
        final Map returnValue = super.getElementDataMethodMap();
        // The buttonText element content is written as a property value, under the bundle key that
        // getBundleKeyMap() gives for it.
        returnValue.put("buttonText", "writePropertiesValue");
        return returnValue;
    }

    /** Returns a Map with bundle keys hashed in it. */
    public Map getBundleKeyMap() {
        final Map returnValue = super.getBundleKeyMap();
        // For user key "install" the bundle key is "var_install_button_text". The user key must
        // already be set when this map is built.
        returnValue.put("buttonText", "var_"
            + getUserKey() + "_button_text");
        return returnValue;
    }

    /** Returns the variableType handled by this class. */
    public String getVariableType() {
        return "buttonVariable";
    }
}
