package com.ibm.jsdt.common;

import com.ibm.jsdt.deployer.LookAndFeelUtils;

import javax.swing.JToolTip;

/**
 * This class extends <code>MultiLineLabel</code> with a JToolTip capability
 */
public class MultiLineLabelWithToolTip extends MultiLineLabel
{
    private static final String copyright1 = "Licensed Materials - Property of IBM. 5724-J10";              // $NON-NLS-1$
    private static final String copyright2 = "(C) Copyright IBM Corporation 2005. All Rights Reserved.";    // $NON-NLS-1$
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; // $NON-NLS-1$

    /**
     * Construct a label with empty text.
     */
    public MultiLineLabelWithToolTip()
    {
    	super();
    }

    /**
     * Construct a label with given text.
     * @param it - the text of the label, HTML markup allowed.
     */
    public MultiLineLabelWithToolTip(String it)
    {
    	super(it);
    }

    public JToolTip createToolTip()
    {
        MultiLineToolTip tip = new MultiLineToolTip();
        // The font goes to the label shared by all multi-line tooltips, so every tooltip uses the
        // wizard font.
        tip.setFont(LookAndFeelUtils.DEFAULT_WIZARD_TOOL_TIP_FONT);
        return tip;

    } // createToolTip()
}
