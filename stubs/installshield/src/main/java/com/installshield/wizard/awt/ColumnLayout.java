/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.wizard.awt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

/**
 * Lays components out top to bottom at their preferred heights. A component added with a
 * ColumnConstraints fill is stretched to the column's width; vertical-fill components share the spare
 * height.
 */
public class ColumnLayout implements LayoutManager2 {

    private final Map<Component, ColumnConstraints> constraints = new HashMap<Component, ColumnConstraints>();

    public void addLayoutComponent(Component comp, Object constraint) {
        if (constraint instanceof ColumnConstraints) {
            constraints.put(comp, (ColumnConstraints) constraint);
        }
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
        constraints.remove(comp);
    }

    public Dimension preferredLayoutSize(Container parent) {
        Insets in = parent.getInsets();
        Dimension d = new Dimension(0, 0);
        for (Component c : parent.getComponents()) {
            Dimension p = c.getPreferredSize();
            d.width = Math.max(d.width, p.width);
            d.height += p.height;
        }
        d.width += in.left + in.right;
        d.height += in.top + in.bottom;
        return d;
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public Dimension maximumLayoutSize(Container parent) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public void layoutContainer(Container parent) {
        Insets in = parent.getInsets();
        int width = parent.getWidth() - in.left - in.right;
        int spare = parent.getHeight() - preferredLayoutSize(parent).height;
        int fillers = 0;
        for (Component c : parent.getComponents()) {
            ColumnConstraints cc = constraints.get(c);
            fillers += cc != null && cc.verticalFill ? 1 : 0;
        }
        int y = in.top;
        for (Component c : parent.getComponents()) {
            ColumnConstraints cc = constraints.get(c);
            Dimension p = c.getPreferredSize();
            int h = p.height + (cc != null && cc.verticalFill && spare > 0 ? spare / fillers : 0);
            c.setBounds(in.left, y, cc != null && cc.horizontalFill ? width : Math.min(p.width, width), h);
            y += h;
        }
    }

    public float getLayoutAlignmentX(Container target) {
        return 0f;
    }

    public float getLayoutAlignmentY(Container target) {
        return 0f;
    }

    public void invalidateLayout(Container target) {
    }
}
