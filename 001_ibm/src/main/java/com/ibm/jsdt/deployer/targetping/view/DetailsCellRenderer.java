/*
 * Renders the details column as wrapped text and resizes each row to the text's height.
 */
package com.ibm.jsdt.deployer.targetping.view;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;

public class DetailsCellRenderer extends TargetCellRenderer {
    private static final String copyright = "(C) Copyright Example Vendor 2005.";

    public DetailsCellRenderer ( ) {
        super ( TargetCellRenderer.DETAILS_WIDTH );

        // No border and an opaque label, so the cell shows just the label and its background.
        getScrollPane().setBorder(BorderFactory.createEmptyBorder());
        getMultiLineLabel().setOpaque(true);
    }


    /**
     * getTableCellRendererComponent
     * 
     * @param table
     * @param value
     * @param isSelected
     * @param hasFocus
     * @param row
     * @param column
     * @return Component
     */
    public Component getTableCellRendererComponent ( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column ) {
        if ( value != null ) {
            setText( ( String ) value );

            // One renderer serves every row, so text is set before measuring; e.g. a label
            // preferring 48 pixels in a 16-pixel row sets that row to 48.
            int currentHeight = table.getRowHeight(row);
            int multiLineLabelHeight = (int)getMultiLineLabel().getPreferredSize().getHeight();

            if(multiLineLabelHeight != currentHeight){
                table.setRowHeight(row, multiLineLabelHeight);
            }
        }
        return getScrollPane();
    }
}
