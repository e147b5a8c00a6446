/*
 * Shows a borderless, raised-bevel popup owned by another window, with wrapped tip text in a
 * vertically scrolling label and, from the second constructor, a fixed centered note along the
 * bottom. Each showTip variant hides the window, replaces whichever of location, size and text it
 * was given, and shows it again. Values it was not given keep what the last call left, starting at
 * (0,0) and 250x125.
 */
package com.ibm.jsdt.common;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JWindow;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

public final class JTipWindow extends JWindow
{
    private static final String copyright = "(C) Copyright Example Corporation 1999, 2003. ";

    private Point location = new Point(0,0);
    private Dimension dimension = new Dimension(250,125);
    private MultiLineLabel label = new MultiLineLabel();
    private JScrollPane pane = new JScrollPane(label);
    private JLabel hidetip = new JLabel();
    private String tipString;

    public JTipWindow(Window w) 
    {
        super(w);
        // A width of 225 inside the default 250-wide window, with horizontal scrolling turned off,
        // makes long text wrap and scroll only vertically.
        label.setPreferredWidth(225);

        pane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        getContentPane().add(pane);
        getRootPane().setBorder(BorderFactory.createRaisedBevelBorder());
    }

    public JTipWindow(Window w, String helpTip) 
    {
        super(w);
        hidetip.setText(helpTip);
        hidetip.setHorizontalAlignment(SwingConstants.CENTER);
        label.setPreferredWidth(225);

        pane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        getContentPane().add("Center",pane);
        getContentPane().add("South",hidetip);
        getRootPane().setBorder(BorderFactory.createRaisedBevelBorder());
    }

    public void showTip(Point l, Dimension d, String s) 
    {
        hideTip();
        location = l;
        dimension = d;
        buildTip(s);
        setVisible(true);
    }

    public void showTip(Point l, String s) 
    {
        hideTip();
        location = l;
        buildTip(s);
        setVisible(true);
    }

    public void showTip(Dimension d, String s) 
    {
        hideTip();
        dimension = d;
        buildTip(s);
        setVisible(true);
    }

    public void showTip(String s) 
    {
        hideTip();
        buildTip(s);
        setVisible(true);
    }

    /**
     * Get the String of the last tip that was built.
     * @return The tip text that was last set.
     */
    public String getTip()
    {
        return this.tipString;
    }

    public void hideTip() {
        setVisible(false);
    }

    public void setVisible(boolean v) {
        if (v) {
            // pack() sizes the window from getPreferredSize, which returns the stored dimension,
            // so the setSize that follows repeats that size. Location and size are reapplied on
            // every show.
            super.pack();
            super.setLocation(location);
            super.setSize(dimension);
            super.setVisible(true);
        } else
            super.setVisible(false);
    }

    private void buildTip(String s) 
    {
        this.tipString = s;
        label.setText(s);
    }

    public Dimension getPreferredSize() 
    {
        return dimension;
    }
}
