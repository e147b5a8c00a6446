package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.productdef.VariablePresentation;

/**
 * The <code>ValidationInformationLabel</code> is responsible
 * for displaying validation information.
 *
 */
public class ValidationInformationLabel extends MultiLineLabel {

    /** Constant holding the copyright notice. */
    private static final String copyright1 = "Licensed Materials - Property of IBM. 5724-J10";

    /** Constant holding the copyright notice. */
    private static final String copyright2 = "(C) Copyright IBM Corporation 2005. All Rights Reserved.";

    /** Constant holding the copyright notice. */
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /** Holds the variable that this label is tracking. */
    private VariablePresentation vp;

    /**
     * Constructor.
     * @param newVP the variable
     * @param defaultText text to display
     */
    public ValidationInformationLabel(VariablePresentation newVP, String defaultText) {
        // The text goes to MultiLineLabel unchanged. newVP is only stored for
        // getVariablePresentation, and nothing here rejects null.
        super(defaultText);
        vp = newVP;
    }

    /**
     * Gets the <code>VariablePresentation</code> instance associated with this label.
     *
     * @return The VariablePresentation instance.
     */
    public VariablePresentation getVariablePresentation() {
        // Returns the instance given to the constructor; this class never replaces it.
        return vp;
    }

}
