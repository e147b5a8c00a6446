/*
 * Draws each header cell of the target table as a centred label with the look-and-feel header
 * border, taking colours, font and text from the header at render time.
 */
package com.ibm.jsdt.deployer.targetping.view;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * Renders the column headers of the JTable that holds the Targets.
 * 
 */
public class ColumnHeaderRenderer extends DefaultTableCellRenderer {
    private static final String copyright = "(C) Copyright Example Vendor 2005.";

    private final int HEADER_WIDTH = 775 + 10;
    private int maxHeight = 0;

    /**
     * ColumnHeaderRenderer constructor.
     * 
     * @param columnIndex
     * @param columnName
     */
    public ColumnHeaderRenderer ( int columnIndex, String columnName ) {
        super();
        // Overwritten with value.toString() each time the header renders this cell.
        setText(columnName);
        // Read once from the look and feel when the renderer is built.
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        setHorizontalAlignment(JLabel.CENTER);
    }

    /**
     * ColumnHeaderRenderer constructor.
     */
    public ColumnHeaderRenderer ( ) {
        super();
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        setHorizontalAlignment(JLabel.CENTER);
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
     */
    public Component getTableCellRendererComponent ( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column ) {

        // Colours and font are copied from the header on every call; with no table or header, the
        // values from the previous call stay.
        if (table != null) {
            JTableHeader header = table.getTableHeader();
            if (header != null) {
                setForeground(header.getForeground());
                setBackground(header.getBackground());
                setFont(header.getFont());
            }
        }

        // A null value shows blank text instead of the word null.
        setText((value == null) ? "" : value.toString());
        return this;
    }
}
