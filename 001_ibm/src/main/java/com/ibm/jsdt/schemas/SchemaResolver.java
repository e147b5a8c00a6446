package com.ibm.jsdt.schemas;

import java.io.IOException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Responsible for returning a Schema for a requested system id that ends in one of the specified file names.
 * 
 */
public class SchemaResolver extends DefaultHandler {
    /**
     * The IRU names come first and the DJT names second, in the same order, so the entry at i +
     * NUM_TYPES must be the DJT alias of the entry at i.
     */
    private final static String copyright = "(C) Copyright Sample Vendor 2003. ";

    private final static String[] SCHEMAS = { "IRU.xsd", "IRU_solution.xsd", "IRU_application.xsd", "IRU_task.xsd", "DJT_iru.xsd",
            "DJT_solution.xsd", "DJT_application.xsd", "DJT_task.xsd" };

    /**
     * This is 4 here, half the list, so the list must keep an even length.
     */
    private final static int NUM_TYPES = SCHEMAS.length / 2;

    public InputSource resolveEntity(String publicId, String systemId) throws SAXException, IOException {

        InputSource inputSource = null;

        // Returns null for a null or unmatched systemId, which makes the SAX parser open the
        // systemId itself.
        if (systemId != null) {
            for (int i = 0; inputSource == null && i < SCHEMAS.length; i++) {
                if (systemId.endsWith(SCHEMAS[i])) {

                    // the DJT_ names map onto the matching IRU schema resources
                    if (i >= NUM_TYPES) {
                        // For example, "DJT_task.xsd" matches at 7 and 7 - 4 = 3 loads
                        // "IRU_task.xsd". Setting inputSource ends the loop, so the rewritten i is
                        // never scanned again.
                        i -= NUM_TYPES;
                    }

                    inputSource = new InputSource(this.getClass().getResourceAsStream(SCHEMAS[i]));
                }
            }
        }

        return inputSource;
    }
}
