/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.wizard.awt;

/** How a ColumnLayout places a component: stretched across the column, or taking the spare height. */
public class ColumnConstraints {

    final boolean horizontalFill;
    final boolean verticalFill;

    private ColumnConstraints(boolean horizontalFill, boolean verticalFill) {
        this.horizontalFill = horizontalFill;
        this.verticalFill = verticalFill;
    }

    public static ColumnConstraints createHorizontalFill() {
        return new ColumnConstraints(true, false);
    }

    public static ColumnConstraints createVerticalFill() {
        return new ColumnConstraints(true, true);
    }
}
