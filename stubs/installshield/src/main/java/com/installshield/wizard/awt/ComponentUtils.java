/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.wizard.awt;

import java.awt.Component;
import java.awt.FontMetrics;

/** Text helpers for components. */
public class ComponentUtils {

    /**
     * Shortens a file name with "..." in its middle so that it fits the component's width; a null
     * name gives "".
     */
    public static String spliceFileName(String name, Component component) {
        if (name == null) {
            return "";
        }
        FontMetrics fm = component.getFont() != null ? component.getFontMetrics(component.getFont()) : null;
        int width = component.getWidth();
        if (fm == null || width <= 0 || fm.stringWidth(name) <= width) {
            return name;
        }
        int keep = name.length() / 2;
        String spliced = name;
        while (keep > 0 && fm.stringWidth(spliced) > width) {
            keep--;
            spliced = name.substring(0, keep) + "..." + name.substring(name.length() - keep);
        }
        return spliced;
    }
}
