package com.ibm.jsdt.common;

import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JToolTip;

/**
 * This provides a multi-line tooltip capability.
 * It renders using a <code>MultiLineLabel</code>
 */
public class MultiLineToolTip extends JToolTip
{
    private static final String copyright = "(C) Copyright IBM Corporation 2005. ";

    String tipText;
    JComponent component;

    protected int width = 400;

    /** Creates a new instance of MultiLineToolTip */
    public MultiLineToolTip()
    {
        updateUI();
    }

    public void updateUI()
    {
        setUI(MultiLineToolTipUI.createUI(this));
    }

    public void setWidth(int w)
    {
        width = w;
    }

    /**
     * This returns the wrap width used for the tip text, not the component's actual width.
     */
    public int getWidth()
    {
        return width;
    }

    public void setFont(Font font)
    {
        MultiLineToolTipUI mltUI = (MultiLineToolTipUI)getUI();
        // The font goes to the shared label rather than to this tooltip, so it affects every
        // tooltip.
        MultiLineToolTipUI.getMultiLineLabel().setFont(font);
    }

} // MultiLineToolTip
