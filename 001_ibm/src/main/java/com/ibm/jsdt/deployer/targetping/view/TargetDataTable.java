package com.ibm.jsdt.deployer.targetping.view;

import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.deployer.LookAndFeelUtils;
import com.ibm.jsdt.deployer.targetping.controller.TargetController;
import com.ibm.jsdt.deployer.targetping.model.TargetModel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Table with one row per target model held by the controller. Cell values are read from the
 * controller's current list on every model call, so a repaint is enough to show new data or a new
 * order.
 */
public class TargetDataTable extends JTable {
    private static final String copyright = "(C) Copyright IBM Corporation 2005."; //$NON-NLS-1$
    
    // index of the column for the targets
    private static final int TARGET_COLUMN = 1;
    
    // index of the column for the target's messages
    private static final int DETAILS_COLUMN = 2;
        
    // the width of the columns
    private static final int[] columnWidth = {25, 80, 680};
    
    // the names of the columns
    private static final String[] COLUMN_HEADER_KEYS = {"", "Target Computer", "Details header"};//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    
    // used to set the column headers for the JTable
    private static String[] columnNames = new String[COLUMN_HEADER_KEYS.length];

    // used to set the column headers for the JTable
    static {
        // Header texts are resolved once, when the class loads, and are shared by every table
        // instance.
        for (int columnNameIndex = 0; columnNameIndex < COLUMN_HEADER_KEYS.length; columnNameIndex++) {
            String columnNameKey = COLUMN_HEADER_KEYS[columnNameIndex];
            columnNames[columnNameIndex] = ResourceStringManager.getResourceString(columnNameKey,ResourceStringManager.mainManagerNLS());
        }
    }

    // the controller for the table
    TargetController controller = null;
    
    // tracks the last column (by model index, not displayed index) the user selected
    int lastColumnSelected = -1;
    
    private DetailsCellRenderer detailsRenderer;

    // the row heights (one for each target) in pixels
    private ArrayList rowHeights;
    
    // the constructor simply intializes the controller and sets the properties
    public TargetDataTable(TargetController controller) {
        // The controller must be set first: setProperties reads the accessible name through the
        // controller, and the data model pulls its rows from it.
        setController(controller);
        setProperties();
        setHeader();
    }
    
    /**
     * This constructor sets no controller and applies none of the properties, header settings or
     * data model.
     */
    public TargetDataTable() {
    }
    
    private void setProperties() {
        LookAndFeelUtils.initializeBackgroundColor(this);
        getAccessibleContext().setAccessibleName(getResourceString("acc16"));        
        
        // tie the renderer and the editor to the model
        setModel(getDataModel());
        
        setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        
        // set the property that will control if horizontal lines appear (we want them)
        setShowHorizontalLines(true);
        
        // set the property that will control if vertical lines appear (we want them)
        setShowVerticalLines(true);
        
        // no column selection by the user is allowed
        setColumnSelectionAllowed(false);
        
        // no cell selection by the user is allowed
        setCellSelectionEnabled(false);
        
        // no row selection by the user is allowed
        setRowSelectionAllowed(false);
        
        // setModel has already built the three columns from the model. Turning this off afterwards
        // stops a later structure change from rebuilding them, which would drop the widths and
        // renderers set below.
        setAutoCreateColumnsFromModel(false);
        
        // set the row height
        setRowHeight(20);

        // only one row can be selected at a time
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        this.getTableHeader().setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        
        // Columns start at the widths in columnWidth, 25, 80 and 680 at first. That array needs
        // one entry per column name.
        for (int colnum = 0; colnum < getColumnNames().length; colnum++) {
            getColumnModel().getColumn(colnum).setPreferredWidth(getColumnWidth(colnum));        
        }
        
        // Only the details column uses the details renderer. The icon column keeps the default
        // renderer for its ImageIcon class.
        getColumnModel().getColumn(DETAILS_COLUMN).setCellRenderer(getDetailsRenderer());
        
        // set the table cell renderer to center the text
        final DefaultTableCellRenderer cellRenderer = new DefaultTableCellRenderer();
        cellRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        getColumnModel().getColumn(TARGET_COLUMN).setCellRenderer(cellRenderer);
        
        // set the header renderer
        final ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
        // One header renderer instance serves every column.
        for (int colnum = 0; colnum < columnNames.length; colnum++) {
            getColumnModel().getColumn(colnum).setHeaderRenderer(headerRenderer);
        }

    }
    
    private void setHeader() {
        getTableHeader().setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        getTableHeader().setBackground(LookAndFeelUtils.COLOR_TABLE_HEADER);

        // no column reordering
        getTableHeader().setReorderingAllowed(false);

        getTableHeader().addMouseListener(new MouseAdapter() {
            public void mousePressed(final MouseEvent event) {
                // Maps the click to a column, so a click on the header sorts by that column.
                final int xLocation = event.getX();
                final int columnIndexAtX = getColumnModel().getColumnIndexAtX(xLocation);

                // to allow moving the columns around, get the model index
                // instead of the view index
                final int modelIndex = convertColumnIndexToModel(columnIndexAtX);

                // only sort when the controller allows it
                if (isColumnSortingAllowed()) {
                    // reverse the order the column if it's the last column
                    // the user selected
                    final boolean reverse = (modelIndex == lastColumnSelected);
                    // Clicking the same column again passes reverse=true every time; clicking a
                    // different column passes false. For example, clicking 1, 1, 1, 2 passes
                    // false, true, true, false.
                    controller.sortTargetModelsByColumn(modelIndex, reverse);
                    lastColumnSelected = modelIndex;
                    // Sorting changes only the controller's list, and the model rereads that list,
                    // so repainting is enough.
                    refresh();
                }
            }
        });        
    }
    
    /**
     * Creates a TableModel to change the dataModel.
     */
    private TableModel getDataModel() {
        // Every call rebuilds the row list from the controller's targets, so the model holds no
        // copy that could fall out of step. Each cell lookup costs one pass over all targets.
        return new AbstractTableModel() {
            
            // number of columns
            public int getColumnCount() {
                return getColumnNames().length;
            }
    
            // number of rows
            public int getRowCount() {
                return getData().size();
            }
    
            // get the value at the row column
            public Object getValueAt(int rowIndex, int columnIndex) {
                // Each row is an Object[] laid out by getTargetDataRow.
                return ((Object[]) getData().get(rowIndex))[columnIndex];
            }
    
            // get the column name
            public String getColumnName(int columnIndex) {
                return getColumnNames()[columnIndex];
            }
            
            // get the class type of an object stored in this column index
            public Class getColumnClass(int columnIndex) {
                // Classes are loaded on first use and cached in the static fields. A column index
                // other than 0 to 2 falls back to String.
                Class columnClass = stringClass ==null ? stringClass = loadClass("java.lang.String"): stringClass; //$NON-NLS-1$
                if (columnIndex == 0) {
                    columnClass = imageIconClass ==null ? imageIconClass = loadClass("javax.swing.ImageIcon"): imageIconClass; //$NON-NLS-1$
                } else if (columnIndex == 1) {
                    columnClass = stringClass ==null ? stringClass = loadClass("java.lang.String"): stringClass; //$NON-NLS-1$
                } else if (columnIndex == 2) {
                    columnClass = objectClass ==null ? objectClass = loadClass("java.lang.Object"): objectClass; //$NON-NLS-1$
                }
                return columnClass;
            }
            
            // is this cell editable?  No!
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                // The table is read-only, and setValueAt discards any value passed to it.
                return false;
            }
            
            // set the value at this index
            public void setValueAt(Object arg0, int arg1, int arg2) {}
            
        };           
    }
    
    static Class stringClass = null;
    
    static Class imageIconClass = null;
    
    static Class objectClass = null;
    
    /**
     * The following routine is to be used with the previous three static
     * members to ensure the affected classes are initialized only when
     * (and if) it becomes necessary to load them.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            //Should never get here!
            throw new NoClassDefFoundError(e.getMessage());
        }
    }    
    
    // return the data to be placed into the model
    final ArrayList getData() {
        // A new list is built on each call. An empty target vector gives zero rows.
        ArrayList data = new ArrayList();
        // iterate through the target models
        for (Iterator j = getTargetModels().iterator(); j.hasNext(); ) {
             // pull the target from the vector
             TargetModel targetModel = (TargetModel) j.next();
             data.add(getTargetDataRow(targetModel));
        }
        
        return data;
    }
    
    /**
     * Generates each row of the table by adding the summary icon,
     * target name and summary message.
     * 
     * @param targetModel The model to generate the row from
     * @return the data in the row
     */
    private Object[] getTargetDataRow(final TargetModel targetModel) {
        // The row length follows the column count: icon at 0, target name at TARGET_COLUMN,
        // summary message at DETAILS_COLUMN.
        final Object[] oa = new Object[getColumnNames().length];
        oa[0] = targetModel.getSummaryIcon();
        oa[TARGET_COLUMN] = targetModel.getTargetName();
        oa[DETAILS_COLUMN] = targetModel.getSummaryMessageString();
        return oa;
    }    
    
    public void refresh() {
        // The repaint is queued on the event dispatch thread, so refresh can be called from any
        // thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                repaint();
            }
        });
    }
    
    /**
     * i must be 0 to 2, or the array access throws.
     */
    protected int getColumnWidth(int i) {
        return columnWidth[i];
    }
    
    protected String[] getColumnNames() {
        return columnNames;
    }
    
    /**
     * This and the delegates below require a non-null controller.
     */
    private Vector getTargetModels() {
        return getController().getTargetModels();
    }
    
    private void setController(TargetController controller) {
        this.controller = controller;
    }
    
    private TargetController getController() {
        return this.controller;
    }
    
    final boolean isColumnSortingAllowed() {
        return getController().isColumnSortingAllowed();
    }

    private String getResourceString(String key) {
        return getController().getResourceString(key);
    }
    
    public String getTaskOperatingSystem(){
        return this.getController().getTaskOperatingSystem();
    }
    
    /**
     * A single renderer is created on first use and reused afterwards.
     */
    private DetailsCellRenderer getDetailsRenderer() {
        if (detailsRenderer == null) {
            detailsRenderer = new DetailsCellRenderer();
        }
        return detailsRenderer;
    }
    
    /* (non-Javadoc)
     * @see javax.swing.JComponent#doLayout()
     */
    public void doLayout() {
        // lay out the columns before reading back their widths
        super.doLayout();
        
        // make sure the view matches the column model
        TableColumnModel cModel = this.getColumnModel();
        
        // adjust the widths to reflect the user's adjustments
        for (int i = 0; i < columnWidth.length; i++) {
            // The stored width is the laid-out width minus one, so a column drawn 681 pixels wide
            // stores 680. columnWidth is static, so the next table created starts with these
            // widths.
            columnWidth[i] = cModel.getColumn(i).getWidth() - 1; 
        }
    }
    
    
}
