/*
 * Base for target-table cell renderers that show text in a multi-line label of fixed preferred
 * width, wrapped in a scroll pane with both scroll bars off. The subclass returns the scroll pane
 * as the cell component. The font and colour accessors forward to the label, since this class
 * implements TableCellRenderer without being a Component itself.
 */
package com.ibm.jsdt.deployer.targetping.view;

import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.deployer.LookAndFeelUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public abstract class TargetCellRenderer implements TableCellRenderer {

    private static final String copyright = "(C) Copyright Example Vendor 2005.";

    /**
     * Total table width the column widths are cut from: 785 here, so DETAILS_WIDTH is 785 - (80 +
     * 25) = 680.
     */
    static final int HEADER_WIDTH = 700 + 85;
    protected static final int COMPUTER_NAME_WIDTH = 80;
    protected static final int COMPUTER_READY_WIDTH = 25;
    protected static final int DETAILS_WIDTH = HEADER_WIDTH - (COMPUTER_NAME_WIDTH + COMPUTER_READY_WIDTH);

    private MultiLineLabel multiLineLabel;
    private JScrollPane renderer;

    /**
     * TargetCellRenderer constructor.
     * 
     * @param width size of cell
     */
    public TargetCellRenderer ( final int width ) {
        // Starts the label with empty text.
        this(width, "");
    }

    /**
     * TargetCellRenderer constructor.
     */
    public TargetCellRenderer ( ) {
        // Creates neither the label nor the scroll pane; a subclass using it must call
        // createMultiLineLabel and then createScrollPane before any accessor below, which would
        // otherwise throw NullPointerException.
        super();
    }

    /**
     * TargetCellRenderer constructor.
     * 
     * @param width size of cell
     * @param instructions instructions
     */
    public TargetCellRenderer ( int width, String instructions ) {
        super();
        // The label must exist first because createScrollPane wraps whatever getMultiLineLabel
        // returns.
        createMultiLineLabel( width, instructions );
        createScrollPane();
    }

    /**
     * createMultiLineLabel
     * 
     * @param width
     * @param instructions
     */
    protected void createMultiLineLabel( int width, String instructions ) {
        multiLineLabel = new MultiLineLabel ( instructions );
        multiLineLabel.setEditable( false );
        // Only the preferred width is fixed; the label's height follows from the wrapped text, and
        // DetailsCellRenderer reads it to size rows.
        multiLineLabel.setPreferredWidth ( width );
        multiLineLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
    }

    /**
     * getMultiLineLabel
     * 
     * @return MultiLineLabel
     */
    protected MultiLineLabel getMultiLineLabel() {
        return multiLineLabel;
    }

    /**
     * createScrollPane
     */
    protected void createScrollPane() {
        renderer = new JScrollPane(getMultiLineLabel());
        // With scroll bars disabled, text taller than the cell is cut off instead of scrolling, so
        // the row height has to fit the label.
        renderer.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        renderer.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
    }

    /**
     * getScrollPane
     * 
     * @return JScrollPane
     */
    protected JScrollPane getScrollPane() {
        return renderer;
    }

    /**
     * setText
     * 
     * @param text
     */
    protected void setText ( String text ) {
        getMultiLineLabel().setText(text);
    }

    /**
     * getFont
     * 
     * @return Font
     */
    public Font getFont() {
        return getMultiLineLabel().getFont();
    }

    /**
     * setFont
     * 
     * @param font
     */
    public void setFont( Font font ) {
        getMultiLineLabel().setFont( font );
    }

    /**
     * getForeground
     * 
     * @return Color
     */
    public Color getForeground() {
        return getMultiLineLabel().getForeground();
    }

    /**
     * setForeground
     * 
     * @param color
     */
    public void setForeground ( Color color ) {
        getMultiLineLabel().setForeground( color );
    }

    /**
     * getBackground
     * 
     * @return Color
     */
    public Color getBackground() {
        return getMultiLineLabel().getBackground();
    }

    /**
     * setBackground
     * 
     * @param color
     */
    public void setBackground( Color color ) {
        getMultiLineLabel().setBackground( color );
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
    public abstract Component getTableCellRendererComponent ( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column );
}
