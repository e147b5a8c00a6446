/*
 * Lets a SAX parser load the bundled schema files from this class's own package when a document
 * refers to one of them by name, instead of resolving the system ID itself.
 */
package com.ibm.jsdt.eclipse.main.dom;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DOMEntityResolver extends DefaultHandler {

    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2006."; //$NON-NLS-1$

    private static final String[] SCHEMAS = {
        "IRU.xsd", //$NON-NLS-1$
        "IRU_solution.xsd", //$NON-NLS-1$
        "IRU_application.xsd", //$NON-NLS-1$
        "IRU_task.xsd", //$NON-NLS-1$
        "DJT_iru.xsd", "DJT_solution.xsd", "DJT_application.xsd", "DJT_task.xsd" //$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
    };

    /**
     * SCHEMAS lists four IRU names and then four DJT names in the same order, so subtracting this
     * count, 4, from a DJT index gives its IRU partner.
     */
    private static final int NUM_TYPES = SCHEMAS.length / 2;

    @Override
    public InputSource resolveEntity(final String publicID, final String systemID) throws SAXException {
        InputSource result = null;
        if (systemID != null) {
            for (int iSchema = 0; null == result && iSchema < SCHEMAS.length; iSchema++) {
                if (systemID.endsWith(SCHEMAS[iSchema])) {
                    // DJT schema names are served from the matching IRU schema resources
                    int iSchemaName = iSchema;
                    if (iSchemaName >= NUM_TYPES) {
                        // For example, DJT_task.xsd is at index 7, and 7 minus 4 gives 3, which is
                        // IRU_task.xsd.
                        iSchemaName -= NUM_TYPES;
                    }
                    result = new InputSource(DOMEntityResolver.class.getResourceAsStream(SCHEMAS[iSchemaName]));
                }
            }
        }
        // A null return, for a null ID or one that matches no name, asks the SAX parser to open
        // the system ID in its usual way.
        return result;
    }
}
