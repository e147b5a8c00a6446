/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.util;

import java.awt.Color;
import java.awt.SystemColor;

/** Reads property values. */
public class PropertyUtils {

    /**
     * A colour from its name: "SystemColor.window", "Color.red", "#rrggbb" or "r,g,b"; the default
     * when the name is none of these.
     */
    public static Color createColor(String name, Color defaultColor) {
        try {
            if (name.startsWith("#")) {
                return Color.decode(name);
            }
            if (name.indexOf(',') > 0) {
                String[] rgb = name.split(",");
                return new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));
            }
            Class<?> owner = name.startsWith("SystemColor.") ? SystemColor.class : Color.class;
            return (Color) owner.getField(name.substring(name.indexOf('.') + 1)).get(null);
        } catch (Exception e) {
            return defaultColor;
        }
    }
}
