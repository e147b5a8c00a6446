/*
 * Draws a single line of text with a drop shadow as a lightweight AWT component, buffering the
 * drawing in an off-screen image. paint fills the image with the background, draws the text in the
 * shadow color two pixels right and down, draws it again in the foreground color, and copies the
 * image to the screen. The image size comes from getPreferredSize, which depends on the font, and
 * invalidate drops the image so that a font change rebuilds it.
 */
package com.ibm.jsdt.common;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Help label for cases other than regular Text.
 */
public class PaintLabel extends Component
{
    private static final String copyright = "(C) Copyright IBM Corporation 1999, 2003. ";

    private String label;
    private Color background = new Color(255, 255, 255);
    private Color foreground = new Color(57, 61, 125);
    private Color shadow = new Color(192, 192, 192);
    private Font font = new Font("TimesRoman",Font.BOLD,28);
    /**
     * The metrics follow the font, and setFont refreshes them; both paint and getPreferredSize
     * depend on them.
     */
    private FontMetrics fontMetrics = getFontMetrics( font );
    private Image offScreen;

    /**
     * Constructor.
     * @param l - Help label.
     */
    public PaintLabel(String l)
    {
        label = l;
    }

    public void setFont(Font f)
    {
        font = f;
        fontMetrics = getFontMetrics( font );
        invalidate();
    }

    public void setBackground(Color c)
    {
        // The color setters only store the value, and it shows at the next paint.
        background = c;
    }

    public void setForeground(Color c)
    {
        foreground = c;
    }

    public void setShadow(Color c)
    {
        shadow = c;
    }

    // Allow a little flicker to delete backbuffer.
    public void invalidate()
    {
        super.invalidate();
        offScreen = null;
    }

    public void update(Graphics g)
    {
        try
        {
            // Calls paint directly without clearing first, since paint fills its whole image
            // anyway; exceptions are dropped.
            paint(g);
        }
        catch( Exception e )
        {
        }
    }

    /**
     * Paint operation.
     */
    public void paint( Graphics g )
    {
        try
        {
            int width = getPreferredSize().width;
            int height = getPreferredSize().height;

            if (offScreen==null)
            {
                // createImage returns null when the component is not displayable; the resulting
                // exception is caught below and nothing is drawn.
                offScreen = createImage(width, height);
            }

            Graphics og = offScreen.getGraphics();
            og.setFont(font);

            // Background
            og.setColor(background);
            og.fillRect(0,0,width,height);

            // Shadow
            og.setColor(shadow);
            // The baseline is height minus leading minus max descent, so 33, 1 and 7 give 25; the
            // shadow sits at x 12, y 27 and the text at x 10, y 25.
            og.drawString(label, 12, (fontMetrics.getHeight() - fontMetrics.getLeading() - fontMetrics.getMaxDescent()) + 2);

            // Foreground (drawn over shadow)
            og.setColor(foreground);
            og.drawString(label, 10, fontMetrics.getHeight() - fontMetrics.getLeading() - fontMetrics.getMaxDescent());

            // Copy to screen
            g.drawImage( offScreen, 0, 0, null );

            // Release resources
            og.dispose();
        }
        catch (Exception e)
        {
        }
    }

    /**
     * @return the preferred size for a <code>PaintLabel</code>
     * It uses a +20pixel buffer around the text width
     */
    public Dimension getPreferredSize()
    {
        Dimension d = new Dimension(0,0);
        d.width = fontMetrics.stringWidth(label) + 20;
        // The height leaves out the leading below the text.
        d.height = fontMetrics.getHeight() - fontMetrics.getLeading();

        return d;
    }
}
