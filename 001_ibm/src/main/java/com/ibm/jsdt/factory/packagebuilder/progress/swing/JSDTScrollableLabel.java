package com.ibm.jsdt.factory.packagebuilder.progress.swing;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;

/**
 * A label for (HTML) text of several lines that can be put in a scroll pane: it follows the width of the viewport, so
 * HTML text wraps, and scrolls vertically by lines. It asks for at least the height of its minimum number of lines.
 */
public class JSDTScrollableLabel extends JLabel implements Scrollable {

    private static final long serialVersionUID = -1986311437416218339L;

    private int minLines = 1;

    public JSDTScrollableLabel(String text) {
        super(text);
        setVerticalAlignment(SwingConstants.TOP);
    }

    /**
     * Turns plain text into HTML for a label: &amp;, &lt; and &gt; are escaped and line breaks become &lt;br&gt;.
     * Text that is already HTML is returned as it is.
     * 
     * @param text the text, may be null
     * @return the HTML text
     */
    public static String HTMLify(String text) {
        if (text == null) {
            text = "";
        }
        if (text.trim().toLowerCase().startsWith("<html")) {
            return text;
        }
        String html = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        html = html.replace("\r\n", "\n").replace("\r", "\n").replace("\n", "<br>");
        return "<html>" + html + "</html>";
    }

    /**
     * @param minLines the number of lines the label asks room for at least
     */
    public void setMinLines(int minLines) {
        this.minLines = minLines;
        revalidate();
    }

    public int getMinLines() {
        return minLines;
    }

    private int getLineHeight() {
        FontMetrics metrics = getFontMetrics(getFont());
        return metrics.getAscent() + metrics.getDescent() + metrics.getLeading();
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        size.height = Math.max(size.height, minLines * getLineHeight());
        return size;
    }

    public Dimension getPreferredScrollableViewportSize() {
        return getPreferredSize();
    }

    public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
        return orientation == SwingConstants.VERTICAL ? getLineHeight() : 1;
    }

    public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
        return orientation == SwingConstants.VERTICAL ? visibleRect.height : visibleRect.width;
    }

    public boolean getScrollableTracksViewportWidth() {
        return true;
    }

    public boolean getScrollableTracksViewportHeight() {
        return false;
    }
}
