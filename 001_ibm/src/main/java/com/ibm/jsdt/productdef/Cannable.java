/*
 * Interface with one operation, getResourceFiles, which takes a Set and returns a Map.
 */
package com.ibm.jsdt.productdef;

import java.util.Map;
import java.util.Set;

public interface Cannable {

    public final static String copyright = "(C) Copyright Example Vendor 1999, 2005.";

    // Cannable methods

    public Map getResourceFiles(Set hashCodes);

}
