/*
 * A label that draws its own underline while the mouse is over it and, when pressed, toggles a tip
 * window just below itself. A single JTipWindow is kept in a static field and shared by every
 * JTipLabel. That window is created on demand by whichever label needs it, given that label's
 * enclosing Window, and that label listens for presses on it. Pressing the label shows its tip, or
 * hides it if the shared window is already showing the same text; pressing the window hides and
 * discards it.
 */
package com.ibm.jsdt.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;

/**
 * An underlined label that shows a tip window when clicked.
 */
public final class JTipLabel
   extends JLabel
   implements MouseListener
{
   private static final String copyright = "(C) Copyright Example Vendor 1999, 2003. ";

   private String tip;

   private String close;

   /**
    * Static, so all labels share one tip window; hideTip nulls it so the next use builds a fresh
    * one.
    */
   private static JTipWindow tipWindow;

   private Font font;

   private FontMetrics metrics;

   private boolean inside = false;

   private Dimension tipSize;

   /**
    * Used by showTip when setTip was given no size.
    */
   private Dimension defaultSize = new Dimension(250,125);

   public JTipLabel()
   {
      this.font = getFont();
      // Captured once from the font in use at construction; the underline and the tip position are
      // measured with these metrics.
      this.metrics = getFontMetrics(font);
      addMouseListener(this);
   }

   public JTipLabel(String text)
   {
      super(text, JTipLabel.LEFT);
      this.font = getFont();
      this.metrics = getFontMetrics(font);
      addMouseListener(this);
   }

   public JTipLabel(String text, int hAlignment)
   {
      super(text, hAlignment);
      this.font = getFont();
      this.metrics = getFontMetrics(font);
      addMouseListener(this);
   }

   public void setTip(String tipText)
   {
      tip = tipText;
   }

   public void setTip(String tipText, Dimension tipWindowSize)
   {
      tip = tipText;
      tipSize = tipWindowSize;
   }

   public void setTip(String tipText, String closeGlyph)
   {
      tip = tipText;
      close = closeGlyph;
   }

   public void setTip(String tipText, String closeGlyph, Dimension tipWindowSize)
   {
      tip = tipText;
      tipSize = tipWindowSize;
      close = closeGlyph;
   }

   public String getTip()
   {
      return tip;
   }

   public void hideTip()
   {
      getTipWindow().hideTip();
      // getTipWindow above creates a window if none exists, so this call always has a window to
      // detach from.
      tipWindow.removeMouseListener(this);
      // throw away the old tip window - this will force it
      // to pick up any new close option that may have been
      // set since the tip window was last created
      tipWindow = null;
   }

   public void showTip(java.awt.Point p)
   {
      if (tipSize == null)
      {
         getTipWindow().showTip(p, defaultSize, tip);
      }
      else
      {
         getTipWindow().showTip(p, tipSize, tip);
      }
   }

   public void paintComponent(Graphics g)
   {
      super.paintComponent(g);
      try
      {
         Dimension d = getSize();

         // Outside the label, the underline is drawn in the background color instead of the
         // foreground.
         if (inside)
            g.setColor(getForeground());
         else
            g.setColor(getBackground());

         int centerWidth = d.width/2;
         int stringLength = metrics.stringWidth(getText());
         int startWidth = centerWidth - stringLength/2;
         // The line sits below the vertical center: with height 20 and a font height of 16 it is
         // at y = 18. CENTER, LEFT and RIGHT each place its x span; any other alignment draws no
         // line.
         int height = d.height/2 + metrics.getHeight()/2;

         // draw under string
         if (getHorizontalAlignment() == this.CENTER)
         {
            g.drawLine(startWidth, height, startWidth + stringLength, height);
         }
         // draw flush left
         if (getHorizontalAlignment() == this.LEFT)
         {
            g.drawLine(0, height, stringLength, height);
         }
         // draw flush right
         if (getHorizontalAlignment() == this.RIGHT)
         {
            g.drawLine(d.width - stringLength, height, d.width, height);
         }
      }
      catch (Exception e)
      { // ignore errors
      }
   }

   public JTipWindow getTipWindow()
   {
      if (tipWindow == null)
      {
         // The close glyph is read only here, when the window is created.
         if (close != null)
            tipWindow = new JTipWindow(getFrame(), close);
         else
            tipWindow = new JTipWindow(getFrame());

         // The creating label receives presses on the window; these reach mousePressed and hide
         // the tip.
         tipWindow.addMouseListener(this);
      }
      return tipWindow;
   }

   private java.awt.Window getFrame()
   {
      Container p = getParent();

      // Returns the nearest enclosing Window, or null when the label is not inside one.
      while (p != null)
      {
         if (p instanceof java.awt.Window)
            return (java.awt.Window) p;

         p = p.getParent();
      }

      return null;
   }

   private boolean insideComponent(int x, int y)
   {
      boolean both = false;
      // Coordinates are relative to the label; the right and bottom edges are exclusive.
      if (x >= 0 && x < getSize().width && y >= 0 && y < getSize().height)
         both = true;
      return both;
   }

   public void mouseClicked(MouseEvent e)
   {

   }

   public void mouseEntered(MouseEvent e)
   {
      // highlight the label while the mouse is over it
      if (e.getSource().equals(this))
      {
         inside = true;

         repaint();

         // The hand cursor marks the label as clickable; mouseExited restores the default.
         setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
      }
   }

   public void mouseExited(MouseEvent e)
   {
      if (e.getSource().equals(this))
      {
         inside = false;

         repaint();

         setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
      }
   }

   public void mouseMoved(MouseEvent e)
   {

   }

   public void mousePressed(MouseEvent e)
   {
      Object source = e.getSource();

      // event from JTipLabel to toggle the JTipWindow
      if (source instanceof JTipLabel)
      {
         if (insideComponent(e.getX(), e.getY()))
         {
            Component c = this;
            // Places the tip at the label's left edge, one font height plus 8 pixels below its
            // top.
            Point where = new Point(c.getLocationOnScreen().x, c.getLocationOnScreen().y + metrics.getHeight() + 8);
            // Tip texts are compared null-safely, so a second press on the same label hides the
            // window, while a press on a label with a different tip shows the window again with
            // that text.
            if (getTipWindow().isShowing() && (getTipWindow().getTip() == null ? getTip() == null : getTipWindow().getTip().equals(getTip())))
            {
               hideTip();
            }
            else
            {
               showTip(where);
            }
         }
      }

      // event to JTipWindow fired by clicking on window
      if (source instanceof JTipWindow)
      {
         hideTip();
      }
   }

   public void mouseReleased(MouseEvent e)
   {
   }
}
