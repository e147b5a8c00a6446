/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): how DOMHandler.writeDOM prints the
 * children of an element (their order, and blank lines between them).
 */
package com.ibm.eec.fef.core.dom;

import java.util.Vector;

public class PrinterHinter {
    public Vector<String> elementOrder;

    public int additionalLinesBetweenElements;
}
