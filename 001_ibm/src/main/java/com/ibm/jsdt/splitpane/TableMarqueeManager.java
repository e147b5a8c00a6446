package com.ibm.jsdt.splitpane;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.main.JSDTFocusManager;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ComponentEvent;
import java.util.EventObject;

import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * TableMarqueeManager keeps track of the current location of the marquee
 * for the provided table instance.
 */
public class TableMarqueeManager {

    /** Copyright info */
    private static final String copyright = "(C) Copyright Sample Vendor 2001, 2003. ";

    /** The table being tracked */
    private JTable statusTable;

    /** The panel containing the table */
    private JPanel tabPanel;

    /**
     * Row is kept in x and column in y. Null until the first save, so a restore before any save
     * does nothing.
     */
    private Point marqueeCell;

    /**
     * Constructor
     * 
     * @param panel the panel containing the table
     * @param table the table being tracked
     */
    public TableMarqueeManager(JPanel panel, JTable table) {
        this.tabPanel = panel;
        this.statusTable = table;
    }

    /**
     * Returns the table being tracked by the TableMarqueeManager.
     * 
     * @return JTable
     */
    private JTable getTable() {
        return statusTable;
    }

    /**
     * Returns the panel containing the table.
     * 
     * @return JPanel the panel containing the table
     */
    private JPanel getPanel() {
        return tabPanel;
    }

    /**
     * Saves the row and column where the marquee is located
     */
    protected void saveMarqueeCell() {
        try {
            int row = getTable().getSelectedRow();
            int col = getTable().getSelectedColumn();

            if (marqueeCell == null) {
                // Created once and then updated in place, so a Point returned earlier by
                // getMarqueeCell tracks later saves.
                marqueeCell = new Point(row, col);
            } else {
                marqueeCell.setLocation(row, col);

            }
        } catch (Exception ex) {
            JSDTMessageLogger.logMessage("", ex);
        }
    }

    /**
     * Returns the cell containing the marquee.
     * 
     * @return Point
     */
    protected Point getMarqueeCell() {
        return marqueeCell;
    }

    /**
     * Restores the marquee to the point indicated by marqueeCell and repaints
     * the panel which contains the marquee's table.
     */
    public void restoreMarqueeCell() {
        JSDTFocusManager.resetFocus();
        Point cell = getMarqueeCell();
        try {
            // Only restores while the table holds focus. A null cell or an out-of-range index,
            // such as the -1 saved when nothing was selected, throws and is swallowed below.
            if (getTable().hasFocus()) {

                getTable().setRowSelectionInterval((int) cell.getX(), (int) cell.getX());
                getTable().setColumnSelectionInterval((int) cell.getY(), (int) cell.getY());
                getPanel().repaint();
            }
        } catch (Exception e) {
            // errors while restoring the selection are ignored
        }
    }

    /**
     * Sets the focus component for the application for a change panel event.
     * 
     * @param event EventObject
     */
    public void setFocusComponent(EventObject event) {
        try {
            // Any event that is not a ComponentEvent fails this cast, gets logged, and leaves the
            // focus component unchanged.
            Component c = ((ComponentEvent) event).getComponent();
            if (c instanceof JTable) {
                // Records the table's selection before focus moves, so restoreMarqueeCell can
                // bring it back later.
                saveMarqueeCell();
            }
            JSDTFocusManager.setFocusComponent(c);
        } catch (Exception ex) {
            JSDTMessageLogger.logMessage("", ex);
        }
    }

}
