/*
 * Shows a read-only, single-selection table of messages for either a whole group (icon, date,
 * computer, message) or one machine (icon, date, message), with Details, Remove and Clear buttons
 * and a right-click menu that does the same things. The table reads a snapshot of row arrays that
 * getData copies from the group's or machine's message vector, and updateTable rebuilds that
 * snapshot after the vectors change. Selection events set obj to the chosen message and turn the
 * buttons on, and the actions then work from obj or the stored selection model. Deletes and clears
 * update both the group's list and the machines' lists, and a machine view also refreshes the
 * group's panel.
 */
package com.ibm.jsdt.splitpane;

import com.ibm.jsdt.main.DesktopUtilities;
import com.ibm.jsdt.main.JSDTFocusManager;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.main.MenuActionHandler;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * Title: MessagePanel <br>
 * Description: Message Panel to display message data. <br>
 * <br>
 * 
 * 
 */

public class MessagePanel extends JPanel implements ActionListener,
        ListSelectionListener, Serializable {

    private static final String copyright = "(C) Copyright Example Company 1999, 2004. ";

    /**
     * Contains all the Machines and Computers added to the View
     */
    private Group group;

    private MenuActionHandler mainActionHandler;

    /**
     * Table showing the messages
     */

    private JTable table;

    /**
     * Built once by getDataModel and set back to null by updateTable, which forces the next
     * getDataModel call to build a new model around fresh data.
     */
    private TableModel dataModel;

    /**
     * Stored from the last selection event, and deleteSelectedMessage later asks it which indexes
     * are selected.
     */
    private ListSelectionModel lsm;

    /**
     * The row snapshot the anonymous model reads. Each element is an Object[] of names.length
     * cells, and there is at least one row, because an empty message list gives a single "No
     * Messages" placeholder row.
     */
    ArrayList data;

    /**
     * The column headers, shared with the model's getColumnCount and getColumnName.
     */
    String[] names;

    /**
     * Keep a nested pointer to the machine we want to display messages for.
     */

    private Machine machine;

    /**
     * row selection attributes
     */

    private int selectedRow = -1;

    /**
     * buttons for the MessagePanel and its inline objects
     */

    JButton detailsButton, removeButton;

    private JButton clearButton;

    private JScrollPane spt;

    private JViewport port;

    /**
     * Holds the most recent details dialog. Each details action builds a new one instead of
     * reusing it.
     */
    MessageDialog messageDetails;

    /**
     * The message of the last row chosen while messages were present. The details actions check it
     * for null before opening a dialog.
     */
    MessageObject obj;

    private JPopupMenu popup;

    private JMenuItem messageDetailsItem;

    private JMenuItem messageRemoveItem;

    private JMenuItem messageRemoveAllItem;

    /**
     * Created on first use by getMarqueeManager, so every listener shares one instance.
     */
    private TableMarqueeManager marqueeManager;

    /**
     * MessagePanel
     * 
     * @param group
     */

    public MessagePanel(Group group) {

        // A null machine selects the group-wide view with its extra Computer column.
        this(group, null);
    }

    public MessagePanel(Group group, Machine machine) {

        this.group = group;

        this.machine = machine;

        mainActionHandler = MainManager.getMainManager().getActionHandler();

        // Sized before fillColumnNames fills it and before the model reads names.length: 4 columns
        // for the group (icon, time/date, computer, message), 3 for one machine.
        names = new String[this.machine != null ? 3 : 4];

        // Must run before the model is built, since getColumnName returns names[col].
        fillColumnNames();

        table = new JTable();

        table.getAccessibleContext().setAccessibleName(
                MainManager.getMainManager().getResourceString("acc16"));

        // The model is set before setTableProperties because that method looks up columns by
        // index, and those columns exist only once the table has created them from this first
        // model.
        table.setModel(getDataModel());

        setTableProperties();

        setLayout(new BorderLayout(0, 5));

        // The string constraint is passed to BorderLayout, so the scroll pane fills the centre and
        // the button panel sits below it.
        add("Center", getScrollPane());

        add("South", getPanel());

        popup = constructPopup();

        // Runs last because it enables or disables clearButton, which exists only after getPanel
        // has run.
        updateTable();

    }

    /**
     * Method constructPopup.
     * 
     * @return JPopUp Menu
     */

    private JPopupMenu constructPopup() {

        // Each item below sends its events to actionPerformed, which matches the item against the
        // matching button by source identity.
        popup = new JPopupMenu();

        messageDetailsItem = popup.add(new JMenuItem(MainManager
                .getMainManager().getResourceString("Details")));

        messageDetailsItem.addActionListener(this);

        popup.addSeparator();

        messageRemoveItem = popup.add(new JMenuItem(MainManager
                .getMainManager().getResourceString("Remove")));

        messageRemoveItem.addActionListener(this);

        messageRemoveAllItem = popup.add(new JMenuItem(MainManager
                .getMainManager().getResourceString("Clear")));

        messageRemoveAllItem.addActionListener(this);

        return popup;

    }

    /**
     * Method fillColumnNames.
     */

    private void fillColumnNames() {

        // Column 0 holds the icon and gets a blank header. Column 1 always holds the date, and the
        // message column is index 3 in the group view or index 2 in a machine view.
        names[0] = " ";

        names[1] = MainManager.getMainManager()
                .getResourceString("Time/Date");

        if (machine == null) {

            names[2] = MainManager.getMainManager().getResourceString(
                    "Computer");

            names[3] = MainManager.getMainManager()
                    .getResourceString("Message");

        } else {

            names[2] = MainManager.getMainManager()
                    .getResourceString("Message");
        }
    }

    /**
     * Sets the properties of the message table.
     */

    private void setTableProperties() {

        // The default width of column 2. In a machine view column 2 is the message text, so it
        // stays 170. In the group view column 2 is the computer name and is cut to 24, while
        // column 3 (the message) gets 500.
        int i = 170;

        table.getSelectionModel().addListSelectionListener(this);

        table.getTableHeader().setReorderingAllowed(false);

        table.setShowHorizontalLines(true);

        table.setShowVerticalLines(true);

        table.setColumnSelectionAllowed(false);

        table.setCellSelectionEnabled(false);

        table.setRowSelectionAllowed(true);

        // Columns were already created from the first model in the constructor. With this off, the
        // setModel calls in updateTable keep those columns and their widths instead of rebuilding
        // them.
        table.setAutoCreateColumnsFromModel(false);

        table.setRowHeight(20);

        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        table.getColumnModel().getColumn(1).setPreferredWidth(24);

        if (machine == null) {

            table.getColumnModel().getColumn(3).setPreferredWidth(500);

            i = 24;
        }

        table.getColumnModel().getColumn(2).setPreferredWidth(i);

        // Add a keyListener for Space and DELETE

        table.addKeyListener(new KeyAdapter() {

            public void keyReleased(KeyEvent e) {

                // Every key and mouse release first tells the marquee manager which component has
                // focus, before anything else is handled.
                getMarqueeManager().setFocusComponent(e);

                // The Delete key acts only while removeButton is enabled, that is, while a real
                // message row is selected (see valueChanged).
                if (e.getKeyCode() == KeyEvent.VK_DELETE
                        && removeButton.isEnabled()) {

                    deleteSelectedMessage();

                }

                // Space opens details for obj under the same rule that enables detailsButton.
                if ((e.getKeyCode() == KeyEvent.VK_SPACE) && (detailsButton.isEnabled())) {

                    messageDetails = new MessageDialog(MainManager.getMainManager().getFrame(), obj);
                }
            }
        });

        // add a Mouse Listener to capture the Right Click and detect user's
        // click preferences

        table.addMouseListener(new MouseAdapter() {

            public void mouseReleased(MouseEvent e) {

                getMarqueeManager().setFocusComponent(e);

                // A double click on a real message row opens its details. Any other release goes
                // to popUp, because the popup trigger flag is set on release on some platforms.
                if (e.getClickCount() == 2 && detailsButton.isEnabled()) {

                    messageDetails = new MessageDialog(MainManager
                            .getMainManager().getFrame(), obj);

                }

                // Otherwise we just check to see if the popup is needed.

                else {

                    popUp(e);
                }

            }

            public void mousePressed(MouseEvent e) {

                getMarqueeManager().setFocusComponent(e);

                // Pressing also checks for the popup, for platforms whose popup trigger is the
                // press.
                popUp(e);

            }

        });

    }

    /**
     * Process Mouse Event
     * 
     * @param e
     */

    final void popUp(MouseEvent e) {

        try {

            table.getSelectedRow();

            if (e.isPopupTrigger()) {

                // The row under the pointer is selected before the menu appears. valueChanged then
                // sets obj, so the menu acts on the row that was clicked. rowAtPoint gives -1
                // below the last row, and then the current selection is kept.
                int mouseRow = table.rowAtPoint(e.getPoint());

                if (mouseRow != -1) {

                    table.setRowSelectionInterval(mouseRow, mouseRow);
                }

                // When the group's message vector is empty, every menu item is turned off.
                // Otherwise all items are turned on, and Details is then turned off again if obj
                // is null.
                if (group.getMessages().size() == 0) {

                    setAllPopupMenuItemsEnabled(false);

                } else {

                    setAllPopupMenuItemsEnabled(true);

                    // Enable the popup menu item only if there's a valid
                    // selected row

                    messageDetailsItem.setEnabled(obj != null);

                }

                popup.show(e.getComponent(), e.getX(), e.getY());

                // Lets the focus manager track the popup so keyboard focus follows it.
                JSDTFocusManager.setFocusComponent(popup);

            }
        } catch (Exception exc) {

        }

    }

    /**
     * Method setAllPopupMenuItemsEnabled.
     * 
     * @param b
     */

    private void setAllPopupMenuItemsEnabled(boolean b) {

        try {

            // The loop only touches JMenuItem children, so the separator is skipped.
            for (int p = 0; p < popup.getComponentCount(); p++) {

                if (popup.getComponent(p) instanceof JMenuItem) {

                    ((JMenuItem) popup.getComponent(p)).setEnabled(b);
                }

            }

        } catch (Exception exc) {

        }

    }

    /**
     * getScrollPane
     * 
     * @return JScrollPane
     */

    private JScrollPane getScrollPane() {

        spt = new JScrollPane();

        spt.getAccessibleContext().setAccessibleName(
                MainManager.getMainManager().getResourceString("acc17"));

        DesktopUtilities.updateScrollBarSizes(spt);
        
        spt.setBorder(BorderFactory.createLoweredBevelBorder());

        port = spt.getViewport();

        // Blit mode scrolls by copying pixels already on screen instead of repainting the whole
        // viewport.
        port.setScrollMode(JViewport.BLIT_SCROLL_MODE);

        port.add(table);

        return spt;

    }

    /**
     * getPanel
     * 
     * @return JPanel
     */

    private JPanel getPanel() {

        // Initialize and setup Message Panel components

        detailsButton = new JButton(MainManager.getMainManager()
                .getResourceString("Details"));

        removeButton = new JButton(MainManager.getMainManager()
                .getResourceString("Remove"));

        clearButton = new JButton(MainManager.getMainManager()
                .getResourceString("Clear"));

        detailsButton.addActionListener(this);
        
        // All three buttons start disabled. valueChanged turns on Details and Remove, and
        // updateTable turns on Clear.
        detailsButton.setEnabled(false);
        
        clearButton.addActionListener(this);
        
        clearButton.setEnabled(false);
        
        removeButton.addActionListener(this);
        
        removeButton.setEnabled(false);

        JPanel jtp = new JPanel();

        // The group view puts the buttons on the right with 5-pixel gaps. A machine view centres
        // them with 10-pixel gaps and a 5-pixel vertical gap.
        if (machine == null) {
            jtp.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 0));

        } else {
            jtp.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 5));

        }

        jtp.add(detailsButton);
        
        jtp.add(removeButton);
        
        jtp.add(clearButton);

        return jtp;

    }

    /**
     * Create a Table Model for the MessagePanel Table object.
     * 
     * @return TableModel
     */

    private TableModel getDataModel() {

        if (dataModel == null) {

            // Taken once per model, so the model shows the messages as they were at this moment
            // until updateTable builds a new one.
            data = getData();

            dataModel = new AbstractTableModel() {

                public int getColumnCount() {

                    // 4 in the group view and 3 in a machine view, matching the cells getData puts
                    // in each row.
                    return names.length;
                }

                public int getRowCount() {

                    return data.size();
                }

                public Object getValueAt(int row, int col) {

                    return ((Object[]) data.get(row))[col];
                }

                public String getColumnName(int col) {

                    return names[col];
                }

                public Class getColumnClass(int c) {

                    // Row 0 always exists because of the placeholder row, so this lookup has a row
                    // to read even when there are no messages. The class comes from that first
                    // row's cell.
                    return getValueAt(0, c).getClass();
                }

                public boolean isCellEditable(int row, int col) {

                    return false;

                }

                public void setValueAt(Object aValue, int row, int column) {

                    ((Object[]) data.get(row))[column] = aValue;

                    data.set(row, aValue);

                }

            };

        }

        return dataModel;

    }

    /**
     * Setup the data for the TableModel
     * 
     * @return ArrayList
     */

    private ArrayList getData() {

        // Copies each message into its own Object[] row. Cell 2 is the machine name in the group
        // view and the message text in a machine view.
        ArrayList data = new ArrayList();

        boolean messageFlag = false;

        if (machine == null) {

            for (int i = 0; i < group.getMessages().size(); i++) {

                messageFlag = true;

                MessageObject message = (MessageObject) group.getMessages()
                        .elementAt(i);

                Object[] rowData = new Object[names.length];

                rowData[0] = message.getIcon();

                rowData[1] = message.getDate();

                rowData[2] = message.getMachineName();

                rowData[3] = message.getMessage();

                data.add(rowData);

            }

        } else {

            for (int i = 0; i < machine.getMessages().size(); i++) {

                messageFlag = true;

                MessageObject message = (MessageObject) machine.getMessages()
                        .elementAt(i);

                Object[] rowData = new Object[names.length];

                rowData[0] = message.getIcon();

                rowData[1] = message.getDate();

                rowData[2] = message.getMessage();

                data.add(rowData);

            }

        }

        // With no messages, a single row is added with "No Messages" in column 1 and empty strings
        // elsewhere. Example: a machine view with 0 messages gives one row {"", "No Messages",
        // ""}.
        if (messageFlag == false) {

            Object[] rowData = new Object[names.length];

            rowData[0] = "";

            rowData[1] = MainManager.getMainManager().getResourceString(
                    "No Messages");

            rowData[2] = "";

            if (machine == null) {
                rowData[3] = "";
            }

            data.add(rowData);
        }

        return data;

    }

    /**
     * Update Table object
     */

    public void updateTable() {
        
        // Clearing the cache makes getDataModel build both a new snapshot and a new model.
        dataModel = null;

        table.setModel(getDataModel());

        TableColumn column = null;

        // The icon column is fixed at 40 pixels. sizeColumnsToFit(-1) then fits the other columns'
        // widths to the table width.
        column = table.getColumnModel().getColumn(0);

        column.setMinWidth(40);

        column.setMaxWidth(40);

        table.sizeColumnsToFit(-1);

        table.repaint();

        // Disable clearButton if no messages are present.

        // String argument used to find out whether Messages are present, or
        // not.

        String stringToCompare = MainManager.getMainManager()
                .getResourceString("No Messages");

        // ((Object[]) data.get(0))[1] denotes the second column of the first
        // row.

        String firstMessageText = (String) ((Object[]) data.get(0))[1];

        // If both String's are the same , disable clearButton (Need this so
        // as to identify that now, No Messages are
        // present).

        if (stringToCompare.compareTo(firstMessageText) == 0) {

            // Clear is disabled while the placeholder is the first row. For example, with no
            // messages, row 0's column 1 equals the "No Messages" string, so compareTo returns 0.
            clearButton.setEnabled(false);

        } else {

            clearButton.setEnabled(true);

        }

    }

    /**
     * implements ActionListener
     * 
     * @param e
     */

    public void actionPerformed(ActionEvent e) {

        Object object = e.getSource();

        // A button and its matching menu item take the same path, found by comparing the event
        // source by identity.
        if (object == detailsButton || object == messageDetailsItem) {

            // Check for null before creating a MessageDialog Object.
            if (obj == null) {
                
                detailsButton.setEnabled(false);
            
            } else {
                
                messageDetails = new MessageDialog(MainManager
                    .getMainManager().getFrame(), obj);   
            }

        } else if (object == removeButton || object == messageRemoveItem) {

            deleteSelectedMessage();

        } else if (object == clearButton || object == messageRemoveAllItem) {

            clearAllMessages();
        }

        // Runs after every action, including cancelled dialogs, so the marquee cell is restored in
        // every case.
        getMarqueeManager().restoreMarqueeCell();

    }

    /** implements ListSelectionListener */

    public void valueChanged(ListSelectionEvent e) {

        // Stored so that deleteSelectedMessage can later ask which indexes are selected.
        lsm = (ListSelectionModel) e.getSource();

        if (lsm.isSelectionEmpty()) {

            selectedRow = -1;

            detailsButton.setEnabled(false);

            removeButton.setEnabled(false);

        } else {

            // rowLimit is the number of real messages. On the placeholder row it is 0, so choosing
            // that row leaves Details and Remove disabled and obj unchanged.
            int rowLimit = (machine == null) ? group.getMessages().size()
                    : machine.getMessages().size();

            // In single-selection mode this is the one selected row. That row's index is also the
            // message's index in the vector, because getData adds rows in vector order.
            selectedRow = lsm.getMinSelectionIndex();

            if (rowLimit > 0) {

                detailsButton.setEnabled(true);

                removeButton.setEnabled(true);
                
                if (machine == null) {

                    obj = (MessageObject) group.getMessages().elementAt(
                            selectedRow);

                } else {

                    obj = (MessageObject) machine.getMessages()
                            .elementAt(selectedRow);

                }
                
                // Details stays on only if the vector's entry at that index is not null.
                detailsButton.setEnabled(obj != null);
                
            }

        }

    }

    /**
     * getInsets
     * 
     * @return Insets
     */

    public Insets getInsets() {

        // Leaves a 5-pixel margin on every side of the panel.
        return new Insets(5, 5, 5, 5);
    }

    /**
     * getPreferredSize
     * 
     * @return Dimension
     */

    public Dimension getPreferredSize() {

        // A fixed preferred size of 450 by 315 pixels for the layout to use.
        return new Dimension(450, 315);

    }

    /**
     * deleteSelectedMessage
     */

    final void deleteSelectedMessage() {

        // The localized Yes and No labels become the dialog's buttons, so showOptionDialog returns
        // 0 for Yes, which matches JOptionPane.YES_OPTION.
        Object[] options = { MainManager.getMainManager().getResourceString(
                "Yes"),

        MainManager.getMainManager().getResourceString("No") };

        int n = JOptionPane.showOptionDialog(MainManager.getMainManager()
                .getFrame(), MainManager.getMainManager().getResourceString(
                "Remove message"), MainManager.getMainManager()
                .getResourceString("Remove"), JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null, // don't use a custom
                                                    // Icon
                options, // the titles of buttons
                options[0]); // default button title

        if (n == JOptionPane.YES_OPTION) {

            MessageObject messageObject = null;

            if (machine == null) {

                // Walks backwards so that removing an element does not shift the indexes still to
                // be checked. Selection is single, so at most one index matches.
                for (int i = group.getMessages().size() - 1; i >= 0; i--) {

                    if (lsm.isSelectedIndex(i)) {

                        messageObject = (MessageObject) group.getMessages()
                                .elementAt(i);

                        group.getMessages().removeElementAt(i);

                    }

                }

                // make sure that we remove the messages at the machine level
                // too.
                for (int i = 0; i < group.getMachines().size(); i++) {
                    Machine machineToDelete = group.getMachine(i);
                    for (int j = machineToDelete.getMessages().size() - 1; j >= 0; j--) {
                        // Machine lists are matched by identity (==) against the removed group
                        // entry, so only that same object is removed from each machine.
                        if (machineToDelete.getMessages().elementAt(j) == messageObject) {
                            machineToDelete.getMessages().removeElementAt(j);
                        }
                    }

                }
            } else {

                // The same backward walk over the machine's own vector.
                for (int i = machine.getMessages().size() - 1; i >= 0; i--) {

                    if (lsm.isSelectedIndex(i)) {

                        messageObject = (MessageObject) machine.getMessages()
                                .elementAt(i);

                        machine.getMessages().removeElementAt(i);

                    }

                }

                // make sure that we remove the messages at the group level too.
                for (int i = group.getMessages().size() - 1; i >= 0; i--) {
                    // Removes the same object from the group list so the group view stays in step
                    // with this machine.
                    if (group.getMessages().elementAt(i) == messageObject) {
                        group.getMessages().removeElementAt(i);
                    }

                }

                // Refresh the group's message table too.
                group.getMessagePanel().updateTable();

            }

            // Rebuilds this table from the changed vector. Until this runs, the table would still
            // show the old snapshot.
            updateTable();

        }

    }

    /**
     * clearAllMessages
     */

    private void clearAllMessages() {

        Object[] options = { MainManager.getMainManager().getResourceString(
                "Yes"),

        MainManager.getMainManager().getResourceString("No") };

        int n = JOptionPane.showOptionDialog(MainManager.getMainManager()
                .getFrame(), MainManager.getMainManager().getResourceString(
                "Clear messages"), MainManager.getMainManager()
                .getResourceString("Clear"), JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null, // don't use a custom
                                                    // Icon
                options, // the titles of buttons
                options[0]); // default button title

        if (n == JOptionPane.YES_OPTION) {

            // The group view empties the group list and then every machine's list.
            if (machine == null) {

                for (int i = group.getMessages().size() - 1; i >= 0; i--) {

                    group.getMessages().removeElementAt(i);

                }

                // make sure that we remove the messages at the machine level
                // too.
                for (int i = 0; i < group.getMachines().size(); i++) {
                    Machine machineToDelete = group.getMachine(i);
                    for (int j = machineToDelete.getMessages().size() - 1; j >= 0; j--) {
                        machineToDelete.getMessages().removeElementAt(j);
                    }
                }
            } else {

                // Keep track of the messages that are being removed so that we
                // can remove them from the group
                // later.
                Vector messages = new Vector();
                // The removed messages are collected first, so the group list can afterwards be
                // pruned by contains, which compares with equals.
                for (int i = machine.getMessages().size() - 1; i >= 0; i--) {

                    messages.addElement(machine.getMessages().elementAt(i));
                    machine.getMessages().removeElementAt(i);

                }

                // make sure that we remove the messages at the group level
                // too.
                for (int i = group.getMessages().size() - 1; i >= 0; i--) {
                    // Only group entries that came from this machine are removed. Messages from
                    // other machines stay in the group list.
                    if (messages.contains(group.getMessages().elementAt(i))) {
                        group.getMessages().removeElementAt(i);
                    }

                }

                // Refresh the group's message table too.
                group.getMessagePanel().updateTable();

            }

            // Rebuilds this table once the vectors are updated, so the "No Messages" placeholder
            // appears and Clear is disabled.
            updateTable();
        }

    }

    final TableMarqueeManager getMarqueeManager() {

        if (marqueeManager == null) {

            // A table is created if none exists yet, so the manager always has a table to bind to.
            if (table == null) {

                table = new JTable();
            }

            marqueeManager = new TableMarqueeManager(this, table);
        }

        return marqueeManager;

    }

}
