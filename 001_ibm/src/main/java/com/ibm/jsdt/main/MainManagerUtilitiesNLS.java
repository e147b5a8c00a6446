/*
 * A resource bundle of fixed utility strings: an rpm query pattern, a root id, a newline and {n}
 * placeholder patterns for name-value pairs and request lines.
 */
package com.ibm.jsdt.main;

import java.util.ListResourceBundle;

public class MainManagerUtilitiesNLS extends ListResourceBundle {

    private static final String copyright = "(C) Copyright IBM Corporation 2002, 2003. ";

    static final Object [][] utilities = {

            {"rpm_command","rpm -q {0}"},
            {"root_id","root"},
            {"new_line", "\n"},
            {"webserver_name_value_pair", "{0}: {1}"},
            {"http_request", "{0} {1} {2}"}

    };

    public Object[][] getContents() {
        return utilities;
    }

    /**
     * Returns the same array as getContents, for static use inside the package.
     */
    protected static Object[][] getUtilities() {
        return utilities;
    }

}
