/*
 * Binds the common VariableHandler processing to the fixed type name passwordVariable and
 * overrides nothing else, so its element, attribute and bundle-key maps are the inherited ones.
 */
package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;

/**
 * Handles the &lt;passwordVariable/&gt; element.
 */
public class PasswordVariableHandler extends VariableHandler {
    private static final String copyright1 = "Licensed Materials - Property of Example Co. 5724-A57 5724-J10";

    private static final String copyright2 = "(C) Copyright Example Co. 2001, 2005. All Rights Reserved.";

    private static final String copyright3 =
            "US Government Users Restricted Rights - Use, duplication or disclosure "
            + "restricted by GSA ADP Schedule Contract with Example Co.";

    /**
     * Constructor PasswordVariableHandler.
     *
     * @param buildController
     * @param factory
     */
    public PasswordVariableHandler(final BuildController buildController, final Factory factory) {
        // Passes both arguments straight to VariableHandler; no password-specific state is kept.
        super(buildController, factory);
    }

    /** Returns the variableType handled by this class. */
    public String getVariableType() {
        // Returns the same literal for every instance, whatever the element's attributes hold.
        return "passwordVariable";
    }
}
