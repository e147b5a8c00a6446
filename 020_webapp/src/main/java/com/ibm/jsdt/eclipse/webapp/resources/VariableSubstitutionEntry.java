/*
 * Describes one variable map entry, a symbolic name paired with a value, placed under the
 * VARIABLE_MAP scope. It also publishes a fixed list of built-in variable names.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Variable Substitution Entry
 */

public class VariableSubstitutionEntry extends AbstractResource {

    private static final String copyright = "(C) Copyright Example Vendor 2007.";

    public static final String VALUE = "@value";

    /**
     * Arrays.asList gives a fixed-size list, so add or remove on this shared constant throws
     * UnsupportedOperationException. Nothing in this class reads the list.
     */
    public static final List<String> BUILT_IN_VARIABLES = Arrays.asList(new String[] { "WAS_INSTALL_ROOT", "USER_INSTALL_ROOT",
            "WAS_LIBS_DIR", "WAS_PROPS_DIR", "WAS_TEMP_DIR", "APP_INSTALL_ROOT", "LOG_ROOT", "DRIVER_PATH", "JAVA_HOME",
            "DEPLOY_TOOL_ROOT", "CONNECTOR_INSTALL_ROOT", "WAS_ETC_DIR", "UNIVERSAL_JDBC_DRIVER_PATH", "WAS_INSTALL_LIBRARY",
            "DERBY_JDBC_DRIVER_PATH", "MQ_INSTALL_ROOT" });

    /**
     * This Resource is associated to the VARIABLE_MAP scope.
     */
    public VariableSubstitutionEntry() {
        super();
        this.setScope("VARIABLE_MAP");
    }

    @Override
    protected void initializeArguments(Map<String, ResourceArgument> arguments) {
        arguments.put("@symbolicName", new ResourceArgument("symbolicName", true));
        // The value argument, unlike symbolicName, takes an ArgumentValue built with (true, true)
        // in place of the extra true flag.
        arguments.put("@value", new ResourceArgument("value", new ArgumentValue(true, true)));
    }

    /**
     * Left empty because a substitution entry has no child resources.
     */
    @Override
    protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
    }

}
