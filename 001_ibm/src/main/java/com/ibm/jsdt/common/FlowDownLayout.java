/*
 * Stacks a container's visible components vertically, each at its preferred size, with vgap
 * between rows and hgap as side margins. The size methods take the widest component and sum the
 * heights plus gaps. layoutContainer places each row through moveComponents, which shifts x within
 * the spare width according to the alignment.
 */
package com.ibm.jsdt.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays out the visible components one per row, from top to bottom.
 *
 * @see java.awt.FlowLayout
 *
 */
public class FlowDownLayout implements LayoutManager {
    private static final String copyright = "(C) Copyright Sample Vendor 1999, 2003. ";

    public final static int LEFT = 0;
    public final static int CENTER = 1;
    public final static int RIGHT = 2;
    /**
     * One of LEFT, CENTER or RIGHT; any other value is treated as LEFT in moveComponents and left
     * out of toString.
     */
    int align; // Alignment
    int hgap; // Horizontal gap
    int vgap; // Vertical gap

    public FlowDownLayout() {
        this(CENTER, 5, 5);
    }

    public FlowDownLayout(int align) {
        this(align, 5, 5);
    }

    public FlowDownLayout(int align, int hgap, int vgap) {
        this.align = align;
        this.hgap = hgap;
        this.vgap = vgap;
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    /**
     * Width is the widest visible component. Height is the sum of the heights with vgap between
     * them. Then the insets and one gap on each side are added. Example: heights 20 and 30 with
     * vgap 5 give 20 + 5 + 30 + 10 = 65, plus the top and bottom insets.
     */
    public Dimension preferredLayoutSize(Container parent) {
        Dimension dim = new Dimension(0, 0);
        boolean seen = false;
        int nmember = parent.getComponentCount();
        int i;
        Component m;
        Dimension d;

        for (i = 0; i < nmember; i += 1) {
            m = parent.getComponent(i);
            if (m.isVisible()) {
                d = m.getPreferredSize();
                dim.width = Math.max(dim.width, d.width);
                if (seen) {
                    dim.height += vgap;
                }
                seen = true;
                dim.height += d.height;
            }
        }

        Insets insets = parent.getInsets();
        dim.width += insets.left + insets.right + hgap * 2;
        dim.height += insets.top + insets.bottom + vgap * 2;

        return dim;
    }

    /**
     * Same sums as the preferred size, but using minimum sizes.
     */
    public Dimension minimumLayoutSize(Container parent) {
        Dimension dim = new Dimension(0, 0);
        boolean seen = false;
        int nmember = parent.getComponentCount();
        int i;
        Component m;
        Dimension d;

        for (i = 0; i < nmember; i += 1) {
            m = parent.getComponent(i);
            if (m.isVisible()) {
                d = m.getMinimumSize();
                dim.width = Math.max(dim.width, d.width);
                if (seen) {
                    dim.height += vgap;
                }
                seen = true;
                dim.height += d.height;
            }
        }

        Insets insets = parent.getInsets();
        dim.width += insets.left + insets.right + hgap * 2;
        dim.height += insets.top + insets.bottom + vgap * 2;

        return dim;
    }

    /**
     * width is the spare space in the row; CENTER shifts by half of it and RIGHT by all of it.
     * Example: 200 pixels inside the gaps and a 50-pixel component leave 150, so CENTER starts the
     * component 75 pixels in. Each component is centred vertically within height.
     */
    private void moveComponents(Container parent, int x, int y, int width, int height, int rowStart, int rowEnd) {
        switch (align) {
        case LEFT:
            break;
        case CENTER:
            x += width / 2;
            break;
        case RIGHT:
            x += width;
            break;
        }

        for (int i = rowStart; i < rowEnd; i += 1) {
            Component m = parent.getComponent(i);

            if (m.isVisible()) {
                m.setLocation(x, y + (height - m.getSize().height) / 2);
                x += hgap + m.getSize().width;
            }
        }
    }

    public void layoutContainer(Container parent) {
        Insets insets = parent.getInsets();
        int width = parent.getSize().width - (insets.left + insets.right + hgap * 2);
        int nmember = parent.getComponentCount();
        int rowStart = 0;
        int rowWidth = 0;
        int rowHeight = 0;
        int y = insets.top + vgap;
        int i;

        for (i = 0; i < nmember; i += 1) {
            Component m = parent.getComponent(i);

            if (m.isVisible()) {
                Dimension d = m.getPreferredSize();
                m.setSize(d.width, d.height);

                // The first visible component opens the row. Every later one flushes the row to
                // moveComponents and starts its own, so each row holds one component. A component
                // of zero width keeps rowWidth at 0, so the next component joins its row.
                if (rowWidth == 0) {
                    if (rowWidth > 0) {
                        rowWidth += hgap;
                    }

                    rowWidth += d.width;
                    rowHeight = Math.max(rowHeight, d.height);
                } else {
                    // Place the finished row and start a new one
                    moveComponents(parent, insets.left + hgap, y, width - rowWidth, rowHeight, rowStart, i);
                    rowWidth = d.width;
                    y += vgap + rowHeight;
                    rowHeight = d.height;
                    rowStart = i;
                }
            }
        }

        // Places the last row; with no visible components the range holds nothing to move.
        moveComponents(parent, insets.left + hgap, y, width - rowWidth, rowHeight, rowStart, nmember);
    }

    public String toString() {
        String str = "";

        switch (align) {
        case LEFT:
            str = ",align=left";
            break;
        case CENTER:
            str = ",align=center";
            break;
        case RIGHT:
            str = ",align=right";
            break;
        }

        return getClass().getName() + "[hgap=" + hgap + ",vgap=" + vgap + str + "]";
    }
}
