/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.product;

/** A version major.minor.maintenance.update; parts compare as numbers when both are numbers. */
public class SoftwareVersion {

    /** Comparison depths: how many leading parts compareTo looks at. */
    public static final int COMPARISON_DEPTH_MINOR = 2;
    public static final int COMPARISON_DEPTH_MAINTENANCE = 3;
    private static final int COMPARISON_DEPTH_UPDATE = 4;
    private final String[] parts = { "", "", "", "" };
    private String formatted;

    public String getMajor() {
        return parts[0];
    }

    public void setMajor(String major) {
        parts[0] = major;
    }

    public String getMinor() {
        return parts[1];
    }

    public void setMinor(String minor) {
        parts[1] = minor;
    }

    public String getMaintenance() {
        return parts[2];
    }

    public void setMaintenance(String maintenance) {
        parts[2] = maintenance;
    }

    public String getUpdate() {
        return parts[3];
    }

    public void setUpdate(String update) {
        parts[3] = update;
    }

    /** The version as set with setFormatted, else its non-empty parts joined by dots. */
    public String getFormatted() {
        if (formatted != null) {
            return formatted;
        }
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (part.length() > 0) {
                text.append(text.length() > 0 ? "." : "").append(part);
            }
        }
        return text.toString();
    }

    public void setFormatted(String formatted) {
        this.formatted = formatted;
    }

    public int compareTo(SoftwareVersion other) {
        return compareTo(other, COMPARISON_DEPTH_UPDATE);
    }

    /** Negative, zero or positive as this version is lower, equal or higher in its first depth parts. */
    public int compareTo(SoftwareVersion other, int depth) {
        for (int i = 0; i < depth; i++) {
            int result = comparePart(parts[i], other.parts[i]);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    private static int comparePart(String a, String b) {
        try {
            return Long.compare(a.isEmpty() ? 0 : Long.parseLong(a), b.isEmpty() ? 0 : Long.parseLong(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }
}
