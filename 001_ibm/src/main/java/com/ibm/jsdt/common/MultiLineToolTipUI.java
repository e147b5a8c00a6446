/*
 * Renders tooltip text by stamping one shared MultiLineLabel through a CellRendererPane, so tips
 * can wrap and carry HTML. createUI hands out a single UI instance. installUI gives each tooltip
 * its own renderer pane, but the instance field keeps only the pane from the latest install.
 * getPreferredSize must run before paint: it loads the tip text into the label, applies the
 * tooltip's width and sizes the label, and paint then draws that label over the tooltip's
 * background.
 */
package com.ibm.jsdt.common;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.CellRendererPane;
import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToolTipUI;

class MultiLineToolTipUI extends BasicToolTipUI
{
    private static final String copyright = "(C) Copyright IBM Corporation 2005. ";

    /**
     * Every tooltip shares this one instance, and with it the static label.
     */
    static MultiLineToolTipUI sharedInstance = new MultiLineToolTipUI();
    static JToolTip tip;
    protected CellRendererPane rendererPane;
    private static MultiLineLabel multiLineLabel;

    public static ComponentUI createUI(JComponent c)
    {
        return sharedInstance;
    }

    public void installUI(JComponent c)
    {
        super.installUI(c);
        tip = (JToolTip)c;
        rendererPane = new CellRendererPane();
        c.add(rendererPane);
    } // installUI()

    public void uninstallUI( JComponent c)
    {
        super.uninstallUI(c);
        // Every CellRendererPane child is removed, not only the one this UI added.
        for (Component child : c.getComponents())
        {
            if (child instanceof CellRendererPane)
            {
                c.remove(child);
            }
        }
    } // uninstallUI()

    public void paint(Graphics g, JComponent c)
    {
        Dimension size = c.getSize();
        getMultiLineLabel().setBackground(c.getBackground());
        rendererPane.paintComponent(
            g, getMultiLineLabel(), c, 1, 1, size.width - 1, size.height - 1, true);

    } // paint()

    public Dimension getPreferredSize(JComponent c)
    {
        String tipText = ((JToolTip)c).getTipText();
        if (tipText == null)
        {
            return new Dimension(0,0);
        }
        getMultiLineLabel().setText(tipText);
        rendererPane.add(getMultiLineLabel());
        // The width comes from the tooltip, 400 by default; if the label's UI minimum is below
        // that, the label reports 400 wide and the tip 401.
        int tipWidth = ((MultiLineToolTip)c).getWidth();
        getMultiLineLabel().setPreferredWidth(tipWidth);
        Dimension d = getMultiLineLabel().getPreferredSize();
        getMultiLineLabel().setSize(d);
        d.height++;
        d.width++;
        return d;

    } // getPreferredSize()

    public Dimension getMinimumSize(JComponent c)
    {
        // Minimum and maximum equal the preferred size, so layouts cannot stretch or shrink the
        // tip.
        return getPreferredSize(c);
    }

    public Dimension getMaximumSize(JComponent c)
    {
        return getPreferredSize(c);
    }

    public static MultiLineLabel getMultiLineLabel()
    {
        // Created lazily and shared by every tooltip unless setMultiLineLabel replaces it.
        if (multiLineLabel == null)
        {
            multiLineLabel = new MultiLineLabel();
        }
        return multiLineLabel;

    } // getMultiLineLabel()

    public static void setMultiLineLabel(MultiLineLabel multiLineLabel)
    {
        MultiLineToolTipUI.multiLineLabel = multiLineLabel;
    }

} // class MultiLineToolTipUI
