/*
 * Shows deployment messages in a read-only five-column table that can be placed in a modal dialog.
 * The rows come from the deployer model's message list. Each row also carries its source
 * MessageObject in a hidden sixth slot, which the selection listener copies into messageObject for
 * the View Details button, the Enter key and double-click. Clicking the Time header flips
 * allMessagesSortOrder and calls updateTable, which rebuilds the rows and the model. The header
 * renderer reads the same field to choose the arrow icon. The Clear button empties the message
 * lists after the user confirms and then rebuilds the table.
 */
package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.JSDTTable;
import com.ibm.jsdt.main.DesktopUtilities;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.splitpane.AbstractGroup;
import com.ibm.jsdt.splitpane.MessageDialog;
import com.ibm.jsdt.splitpane.MessageObject;
import com.ibm.jsdt.splitpane.SerializedGroup;
import com.ibm.jsdt.task.JsdtTask;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * This pane displays a table with the messages of the Deployer model.
 *
 */
public class StatusDetailsPane extends JPanel {
    public static final String copyright = "(C) Copyright IBM Corporation 2003, 2009."; //$NON-NLS-1$

    /**
     * Current table rows, each an Object[6] holding icon, date, deployable description, machine
     * name, message text and the MessageObject. getData replaces this list on every model rebuild,
     * and the selection listener indexes into it by row.
     */
    private ArrayList<Object[]> data = null;
    /**
     * MessageObject of the selected row, or null when nothing is selected. The details action and
     * the details button read it.
     */
    private MessageObject messageObject = null;
    /**
     * Header clicks toggle this between 0 and 1. getData reads it to choose the row order, and the
     * header renderer reads it to choose the arrow icon.
     */
    private int allMessagesSortOrder = 0; //0: descending, 1: ascending

    private static final int NUMBER_OF_COLUMNS = 5;
    /**
     * Preferred widths indexed by model column, so index 0 is the icon column and index 4 is the
     * message column.
     */
    private static final int[] columnWidth = new int[] {25, 120, 150, 80, 420};

    // Index describing which column holds the date field.
    private static final int DATE_COLUMN = 1;

    /**
     * Value that allMessagesSortOrder takes after one header click, starting from 0. In that state
     * getData lists messages from last to first.
     */
    private static final int SORT_ASCENDING = 1;

    private static final String UP_ARROW = "UpArrow.gif"; //$NON-NLS-1$
    private static final String DOWN_ARROW = "DownArrow.gif"; //$NON-NLS-1$

    /**
     * Key shared by the table's input map and its action map, linking the Enter key to
     * getDetailsAction().
     */
    private static final String DETAILS_BINDING = "displayDetailsDialog"; //$NON-NLS-1$

    /**
     * When null, getData lists every message in the deployer model. When non-null, getData adds no
     * rows, so the table stays empty.
     */
    private SerializedGroup group;
    private DeployerWizardDialog deployerWizardDialog;

    /**
     * Three shared header components: the date column shows downButton or upButton, and every
     * other column shows noButton.
     */
    private JButton noButton;
    private JButton downButton;
    private JButton upButton;

    /**
     * Column titles. Its length sets the model's column count, and its DATE_COLUMN entry is what
     * the header renderer matches to place the sort arrow.
     */
    private String names[];
    private Action detailsAction = null;
    private JScrollPane spt = null;
    private TableModel dataModel = null;
    private JTable table = null;
    private JButton detailsButton = null;
    private JButton okButton = null;
    private JDialog dialog = null;
    private JButton removeMessagesButton = null;

    /**
     * C'tor
     */
    public StatusDetailsPane(SerializedGroup _group, DeployerWizardDialog _dmi) {
        super();

        deployerWizardDialog = _dmi;
        group = _group;

        MainManager manager = MainManager.getMainManager();

        // Buttons used by the header renderer to draw the column headers.
        noButton = new JButton();
        noButton.setMargin(new Insets(0, 0, 0, 0));
        noButton.setHorizontalTextPosition(SwingConstants.LEFT);
        downButton = new JButton();
        downButton.setMargin(new Insets(0, 0, 0, 0));
        downButton.setHorizontalTextPosition(SwingConstants.LEFT);
        downButton.setIcon(manager.getImageIcon(DOWN_ARROW));
        upButton = new JButton();
        upButton.setMargin(new Insets(0, 0, 0, 0));
        upButton.setHorizontalTextPosition(SwingConstants.LEFT);
        upButton.setIcon(manager.getImageIcon(UP_ARROW));

        // Entry 0 is left blank because column 0 holds only the message icon.
        names = new String[NUMBER_OF_COLUMNS];
        names[0] = "";
        names[1] = manager.getResourceString("Time"); // $NON-NLS-1$
        names[2] = manager.getResourceString("TaskName:AppName"); // $NON-NLS-1$
        names[3] = manager.getResourceString("Target Computer"); // $NON-NLS-1$
        names[4] = manager.getResourceString("Message"); // $NON-NLS-1$

        // Must run first. Its first setModel call creates the columns that the renderers, widths
        // and listeners below attach to, and through getData it also creates the Clear button.
        setTableProperties();

        addTableHeaderListener();
        // The selection model survives later setModel calls in updateTable, so this listener only
        // needs to be added once.
        addListSelectionListener();

        // Layout the panel.
        setLayout(new BorderLayout(0, 5));
        // getPanel creates detailsButton, which the selection listener uses through the field
        // without a null check. The button therefore exists before any row can be selected.
        add(BorderLayout.CENTER, getScrollPane());
        add(BorderLayout.SOUTH, getPanel());
        setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
        // Rebuilds the rows once more and schedules a scroll to the last row after the layout has
        // settled.
        updateTable();
    }

    /**
     * Method to display this in a modal dialog.
     *
     */
    public void displayInDialog() {
        // Reuses a single lazily created dialog, so calling this again while it is open only
        // brings focus back to it.
        JDialog aDialog = getDialog();

        // Don't display the panel again if it is already displayed.
        if (!aDialog.isVisible()) {
            // The dialog is 150 pixels shorter than the full wizard size but just as wide.
            aDialog.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            aDialog.setSize(LookAndFeelUtils.TOTAL_WIZARD_SIZE.width, (LookAndFeelUtils.TOTAL_WIZARD_SIZE.height - 150));

            //
            // Ensure the last row is visible by default
            //
            JTable aTable = getTable();
            aTable.scrollRectToVisible(aTable.getCellRect(aTable.getRowCount() - 1, 0, true));

            // A new scroll pane wraps this panel on every display and becomes the dialog's content
            // pane.
            JScrollPane jsp = new JScrollPane();
            jsp.setViewportView(this);
            aDialog.setTitle(MainManager.getMainManager().getResourceString("Deployer Message Table Detailed Message"));
            aDialog.setContentPane(jsp);

            // Centres the dialog on the screen, then shifts it 160 pixels right and 5 pixels up.
            Point statusPanelLocation = LookAndFeelUtils.getCenterPoint(aDialog.getSize());
            statusPanelLocation.x += 160;
            statusPanelLocation.y -= 5;
            aDialog.setLocation(statusPanelLocation);

            aDialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            getDeployerWizardDialog().getWizardComponentRegistry().registerPopupWindow(aDialog);
            // Modality is set before setVisible, so this call blocks until the Ok button or the
            // window close disposes the dialog.
            aDialog.setModal(true);
            aDialog.setVisible(true);

        } else {
            // When the dialog is already showing, it only requests focus.
            aDialog.requestFocus();
        }
    }

    /**
     * Set table properties -- specifically, set the preferred widths for the columns.
     */
    private void setTableProperties() {
        JTable aTable = getTable();

        aTable.getAccessibleContext().setAccessibleName(MainManager.getMainManager().getResourceString("acc16"));

        // The table still auto-creates columns at this point, so this first setModel builds the
        // five TableColumns used below. Later model swaps happen after auto-creation is turned
        // off.
        aTable.setModel(getDataModel());
        aTable.getTableHeader().setReorderingAllowed(true);
        aTable.setShowHorizontalLines(true);
        aTable.setShowVerticalLines(true);
        aTable.setColumnSelectionAllowed(false);

        // Paints every header with one of the shared buttons rather than with the renderer's own
        // label. The text and styling are reapplied on each call because the same button may be
        // reused for several columns.
        TableCellRenderer headerRenderer = new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                if (table != null) {
                    JTableHeader header = table.getTableHeader();
                    if (header != null) {
                        setForeground(header.getForeground());
                        setBackground(header.getBackground());
                        setFont(header.getFont());
                    }
                }
                this.setBorder(UIManager.getBorder("TableHeader.cellBorder")); //$NON-NLS-1$
                this.setHorizontalAlignment(SwingConstants.CENTER);

                JButton finalButton;
                // JTable.getColumnName maps the view index to the model index. The arrow therefore
                // follows the Time column even after the user drags it to another position.
                if (getTable().getColumnName(column).equals(names[DATE_COLUMN])) {
                    // Sort order 0 shows the down arrow and order 1 shows the up arrow.
                    if (allMessagesSortOrder == 0) {
                        finalButton = downButton;
                    } else {
                        finalButton = upButton;
                    }
                } else {
                    finalButton = noButton;
                }
                finalButton.setText(value == null ? "" : value.toString()); //$NON-NLS-1$
                finalButton.setBorder(UIManager.getBorder("TableHeader.cellBorder")); //$NON-NLS-1$
                finalButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
                finalButton.setBackground(LookAndFeelUtils.COLOR_TABLE_HEADER);
                return finalButton;
            }
        };

        // The same header renderer is installed on all five columns. Only the message column also
        // gets a special cell renderer.
        aTable.getColumnModel().getColumn(0).setHeaderRenderer(headerRenderer);
        aTable.getColumnModel().getColumn(1).setHeaderRenderer(headerRenderer);
        aTable.getColumnModel().getColumn(2).setHeaderRenderer(headerRenderer);
        aTable.getColumnModel().getColumn(3).setHeaderRenderer(headerRenderer);
        aTable.getColumnModel().getColumn(4).setHeaderRenderer(headerRenderer);
        aTable.getColumnModel().getColumn(4).setCellRenderer(new HyperlinkCellRenderer(aTable));

        //
        // Prevent individual cell selection
        //
        aTable.setCellSelectionEnabled(false);
        // Stops updateTable's setModel calls from recreating the columns. Without this, the header
        // renderers, the hyperlink renderer and the widths would be lost.
        aTable.setAutoCreateColumnsFromModel(false);
        aTable.setRowHeight(35);
        aTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        aTable.setFont(LookAndFeelUtils.WIZARD_UNICODE_MEDIUM_FONT);
        aTable.getTableHeader().setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        aTable.getTableHeader().setBackground(LookAndFeelUtils.COLOR_TABLE_HEADER);

        // Only columns 0 to 3 get explicit widths (25, 120, 150, 80). The message column keeps its
        // default width.
        for (int i = 0; i < (NUMBER_OF_COLUMNS - 1); ++i) {
            aTable.getColumnModel().getColumn(i).setMinWidth(0);
            aTable.getColumnModel().getColumn(i).setMaxWidth(LookAndFeelUtils.WIZARD_PANEL_SIZE.width);
            aTable.getColumnModel().getColumn(i).setPreferredWidth(getColumnWidth(i));
        }

        // Binds Enter to the details action while focus is inside the table, in place of the
        // table's default Enter handling.
        aTable.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), DETAILS_BINDING);
        aTable.getActionMap().put(DETAILS_BINDING, getDetailsAction());

        aTable.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent e) {
                // A double-click opens the same details dialog as Enter. The first press has
                // already selected the row, so messageObject is set by the time this runs.
                if (e.getClickCount() == 2) {
                    getDetailsAction().actionPerformed(new ActionEvent(e.getSource(), ActionEvent.ACTION_PERFORMED, "DoubleClick")); //$NON-NLS-1$
                }
            }
        });
    }

    /**
     * Method to get the view details Action for the control.
     *
     * @return the view details Action for the control.
     */
    private Action getDetailsAction() {
        // Created once and shared by the Enter binding and the double-click handler. It opens
        // MessageDialog without changing the modality of the owning dialog.
        if (detailsAction == null) {
            detailsAction = new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    // Does nothing when no row is selected.
                    if (messageObject != null) {
                        new MessageDialog(getDialog(), messageObject);
                    }
                }
            };
        }
        return detailsAction;
    }

    /**
     * Method to create the scroll pane for this panel.
     *
     * @return The scroll pane for this panel.
     * @see javax.swing.JScrollPane
     */
    private JScrollPane getScrollPane() {
        // Created lazily, so the constructor and any later caller get the same scroll pane holding
        // the table.
        if (spt == null) {
            spt = new JScrollPane();
            spt.getAccessibleContext().setAccessibleName(MainManager.getMainManager().getResourceString("acc17"));
            DesktopUtilities.updateScrollBarSizes(spt);
            spt.setBorder(new LineBorder(Color.BLACK));
            JViewport aPort = spt.getViewport();
            aPort.setScrollMode(JViewport.BLIT_SCROLL_MODE);
            aPort.add(getTable());
            aPort.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        }
        return spt;
    }

    /**
     * Method to create the panel for the controls.
     *
     * @return The panel for the controls.
     */
    private JPanel getPanel() {
        // Builds a new panel on each call, but the three buttons inside it are lazily created
        // once, so the listeners and enabled states carry over.
        JPanel panel = new JPanel();
        panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
        panel.add(getDetailsButton());
        panel.add(getOkButton());
        panel.add(getRemoveMessagesButton());
        panel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
        return panel;
    }

    /**
     * Method to return the data model for the table.
     *
     * @return data model for the table.
     * @see javax.swing.table.TableModel.
     */
    private TableModel getDataModel() {
        if (dataModel == null) {
            // The rows are reloaded only when dataModel is null, which happens on the first call
            // and after each updateTable.
            data = getData();
            dataModel = new AbstractTableModel() {
                public int getColumnCount() {
                    // Reports five columns, so slot 5 of each row array never appears in the
                    // table.
                    return names.length;
                }

                public int getRowCount() {
                    return data.size();
                }

                public Object getValueAt(int row, int column) {
                    Object[] lineArray = data.get(row);
                    return lineArray[column];
                }

                @Override
                public String getColumnName(int column) {
                    return names[column];
                }

                @Override
                public Class<?> getColumnClass(int column) {
                    // Returns the runtime class of row 0's value, and JTable picks each column's
                    // default renderer from that class.
                    return (getValueAt(0, column).getClass());
                }

                @Override
                public boolean isCellEditable(int row, int col) {
                    // Every cell is read-only.
                    return false;
                }

                @Override
                public void setValueAt(Object aValue, int row, int column) {
                    // Writes straight into the shared row array, so the change is visible through
                    // data as well.
                    Object[] lineArray = data.get(row);
                    lineArray[column] = aValue;
                }
            };
        }
        return dataModel;
    }

    /**
     * Method to create the data for the table.
     *
     * @return data for the table.
     */
    private ArrayList<Object[]> getData() {
        // Builds a new list on each call. The caller assigns it to the field so the selection
        // listener sees the same rows the model shows.
        ArrayList<Object[]> data = new ArrayList<Object[]>();

        boolean anyMessages = false;

        //Display ALL messages
        if (getGroup() == null) {
            // Rows are read from the deployer model's message list, not from this pane's group.
            DeployerModel dm = getDeployerManager().getDeployerModel();

            // stored order by default
            if (this.allMessagesSortOrder != SORT_ASCENDING) {
                // Order 0 keeps the stored order. For example, messages [A, B, C] give rows A, B,
                // C, while order 1 walks backwards and gives C, B, A.
                for (int i = 0; i < dm.getMessages().size(); i++) {
                    data.add(getMessageLine((MessageObject) dm.getMessages().elementAt(i)));
                    anyMessages = true;
                }
                // reverse order when SORT_ASCENDING is set
            } else {
                for (int i = dm.getMessages().size() - 1; i >= 0; i--) {
                    data.add(getMessageLine((MessageObject) dm.getMessages().elementAt(i)));
                    anyMessages = true;
                }
            }
        }

        // Clear is enabled only when at least one row was added. It is therefore disabled after
        // clearMessages and whenever a group is set.
        getRemoveMessagesButton().setEnabled(anyMessages);

        return data;

    }

    /**
     * Method to create an object array line of data from a <code>MessageObject</code> line.
     *
     *
     * @param mo
     * @return an object array line of data from a <code>MessageObject</code> line.
     * @see com.ibm.jsdt.splitpane.MessageObject
     */
    private Object[] getMessageLine(MessageObject mo) {
        // Sized names.length + 1, which is 6, so the row can carry its MessageObject past the
        // visible columns.
        Object[] lineArray = new Object[names.length + 1];

        lineArray[0] = mo.getIcon();
        lineArray[1] = mo.getDate();
        lineArray[2] = getDeployableDescription(mo.getGroup());
        lineArray[3] = mo.getMachineName();
        lineArray[4] = mo.getMessage();
        // Hidden slot that the selection listener reads back to find the message for the selected
        // row.
        lineArray[5] = mo;

        return lineArray;
    }

    /**
     * Method to return description from the deployable, if we're able to find and extract one for a given group.
     *
     * @param group
     * @return description from the deployable, if we're able to find and extract one for a given group.
     */
    private String getDeployableDescription(AbstractGroup group) {
        // Scans the deployer manager's deployables and returns the description of the first one
        // whose group equals the given group. If none matches, it returns the empty string.
        String returner = ""; //$NON-NLS-1$

        for (Deployable dep : (List<Deployable>) MainManager.getMainManager().getDeployerManager().getDeployables()) {
            if (dep.getGroup().equals(group)) {
                returner = dep.getDescription();
                break; //out of the for loop
            }
        }
        return returner;
    }

    /**
     * Method to update the table.
     */
    public void updateTable() {
        // Clearing the cached model forces getDataModel to rebuild data with the current sort
        // order and message list.
        dataModel = null;

        JTable aTable = getTable();
        // Columns are not recreated here, because automatic column creation was turned off in
        // setTableProperties.
        aTable.setModel(getDataModel());

        aTable.doLayout();
        aTable.repaint();

        // Deferred to the event queue so the scroll uses the row bounds after the new model has
        // been laid out.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                JTable aTable = getTable();
                // Ensure the last row is visible by default
                aTable.scrollRectToVisible(aTable.getCellRect(aTable.getRowCount() - 1, 0, true));
            }
        });
    }

    /**
     * @return <code>java.awt.Insets(5, 5, 5, 5)</code>.
     * @see java.awt.Insets
     */
    @Override
    public Insets getInsets() {
        // Adds a fixed 5-pixel margin on every side of the panel.
        return (new Insets(5, 5, 5, 5));
    }

    /**
     * @return preferred size of a particular instance.
     * @see java.awt.Dimension
     */
    @Override
    public Dimension getPreferredSize() {
        // Fixed preferred size of 700 by 400, whatever the row count.
        return new Dimension(700, 400);
    }

    /**
     * Method to return group.
     *
     * @return group.
     * @see com.ibm.jsdt.splitpane.SerializedGroup
     */
    private SerializedGroup getGroup() {
        return group;
    }

    /**
     * Method to return column width for a given column id.
     *
     * @param column
     * @return column width for a given column id.
     */
    private int getColumnWidth(int column) {
        return columnWidth[column];
    }

    /**
     * Method to return table.
     *
     * @return table.
     */
    private JTable getTable() {
        if (table == null) {
            // Created lazily, so every method shares one table instance.
            table = new JSDTTable();
            table.setForeground(LookAndFeelUtils.LABEL_COLOR1);
        }
        return table;
    }

    /**
     * Method to return <code>DeployerManager</code>
     *
     * @return <code>DeployerManager</code>
     * @see com.ibm.jsdt.deployer.DeployerManager
     */
    private DeployerManager getDeployerManager() {
        return MainManager.getMainManager().getDeployerManager();
    }

    /**
     * Method to add the table header listener.
     */
    private void addTableHeaderListener() {
        // A single click on the Time header flips the sort order and rebuilds the table. Clicks on
        // other headers are ignored.
        JTableHeader header = getTable().getTableHeader();
        header.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 1) {

                    JTableHeader h = (JTableHeader) e.getSource();
                    JTable t = h.getTable();
                    TableColumnModel cm = t.getColumnModel();
                    // getColumnIndexAtX gives the view index, and converting it to a model index
                    // lets the check work after columns are reordered. For example, Time dragged
                    // to view position 3 still maps to model column 1.
                    int vci = cm.getColumnIndexAtX(e.getX());
                    int mci = t.convertColumnIndexToModel(vci);

                    if (mci == DATE_COLUMN) {
                        // Toggles between 0 and 1: (0 + 1) % 2 = 1 and (1 + 1) % 2 = 0.
                        allMessagesSortOrder = (allMessagesSortOrder + 1) % 2;
                        updateTable();
                    }
                }
            }
        });
    }

    /**
     * Method to add the list selection listener.
     */
    private void addListSelectionListener() {
        getTable().getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                if (lsm.isSelectionEmpty()) {
                    messageObject = null;
                    // Clears the selected message and disables View Details, so Enter,
                    // double-click and the button do nothing.
                    detailsButton.setEnabled(false);
                } else {
                    // Reads the rows the table currently shows, so the selected index points at
                    // the same message as the visible row.
                    Object[] lineArray = data.get(lsm.getMinSelectionIndex());
                    if (lineArray != null) {
                        // Slot 5 holds the row's MessageObject.
                        messageObject = (MessageObject) lineArray[5];
                    } else {
                        messageObject = null;
                    }
                    // The details button is enabled exactly when a message was found for the
                    // selected row.
                    detailsButton.setEnabled((messageObject != null));
                }
            }
        });
    }

    /**
     * Return the parent object for JSDT dialogs.
     *
     * @return the parent object for JSDT dialogs.
     */
    public DeployerWizardDialog getDeployerWizardDialog() {
        return deployerWizardDialog;
    }

    /**
     * Method to return the details button.
     *
     * @return details button.
     */
    private JButton getDetailsButton() {
        // Starts disabled and is enabled by the selection listener.
        if (detailsButton == null) {
            String text = MainManager.getMainManager().getResourceString("View Details");
            detailsButton = new JButton(text);
            detailsButton.getAccessibleContext().setAccessibleName(text);
            detailsButton.setEnabled(false);
            detailsButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            detailsButton.setBackground(LookAndFeelUtils.DEFAULT_GRAY);
            detailsButton.setForeground(LookAndFeelUtils.LABEL_COLOR1);
            // Clicking the button does not take keyboard focus away from the table.
            detailsButton.setRequestFocusEnabled(false);
            detailsButton.addActionListener(new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    // Disables the button again if it is pressed with no row selected.
                    if (messageObject == null) {
                        detailsButton.setEnabled(false);
                    } else {
                        JDialog aDialog = getDialog();
                        // The owning dialog is non-modal while the MessageDialog constructor runs
                        // and is made modal again once it returns.
                        aDialog.setModal(false);
                        new MessageDialog(aDialog, messageObject);
                        aDialog.setModal(true);
                    }
                }
            });
        }
        return detailsButton;
    }

    /**
     * Method to return the ok button.
     *
     * @return The ok button.
     */
    private JButton getOkButton() {
        if (okButton == null) {
            // Dispose ends the blocking setVisible call in displayInDialog.
            String text = MainManager.getMainManager().getResourceString("Ok");
            okButton = new JButton(text);
            okButton.getAccessibleContext().setAccessibleName(text);
            okButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            okButton.setBackground(LookAndFeelUtils.DEFAULT_GRAY);
            okButton.setForeground(LookAndFeelUtils.LABEL_COLOR1);
            okButton.addActionListener(new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    getDialog().dispose();
                }
            });
        }
        return okButton;
    }

    /**
     * Method to return the modal dialog with this control in it.
     *
     * @return the modal dialog with this control in it.
     */
    public JDialog getDialog() {
        // The dialog is owned by the wizard dialog and created only once. Later calls, including
        // the Ok and Clear handlers, reuse it.
        if (dialog == null) {
            dialog = new JDialog(getDeployerWizardDialog());
        }

        return dialog;
    }

    /**
     * Method to clear all messages from all deployables
     */
    private void clearMessages() {
        // Clears the message list of every task that is a Deployable, skipping groups whose list
        // is null.
        for (JsdtTask aTask : (List<JsdtTask>) getDeployerManager().getTaskManager().getTasks()) {
             if (aTask instanceof Deployable) {
                 SerializedGroup aGroup = ((Deployable)aTask).getGroup();
                 if (aGroup.getMessages() != null) {
                     aGroup.getMessages().clear();
                 }
             }
        }

        // The local rows and the deployer model's list are both cleared, and then updateTable
        // rebuilds an empty table, which also disables Clear.
        data.clear();
        getDeployerManager().getDeployerModel().getMessages().clear();
        updateTable();
    }

    /**
     * Method to get the remove messages button.
     *
     * @return The remove messages button
     */
    private JButton getRemoveMessagesButton() {
        if (removeMessagesButton == null) {
            // Created from getData during construction, before getPanel adds it to the button row.
            String text = MainManager.getMainManager().getResourceString("Clear");
            removeMessagesButton = new JButton(text);
            removeMessagesButton.getAccessibleContext().setAccessibleName(text);
            removeMessagesButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            removeMessagesButton.setBackground(LookAndFeelUtils.DEFAULT_GRAY);
            removeMessagesButton.setForeground(LookAndFeelUtils.LABEL_COLOR1);
            removeMessagesButton.addActionListener(new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    MainManager manager = MainManager.getMainManager();
                    // Messages are cleared only if the user answers Yes. No, or closing the
                    // prompt, leaves everything unchanged.
                    if(JOptionPane.showConfirmDialog(getDialog(), manager.getResourceString("Clear messages"),
                            manager.getResourceString("Clear"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) { //$NON-NLS-1$

                                    clearMessages();
                    }
                }
            });
        }
        return removeMessagesButton;
    }


}
