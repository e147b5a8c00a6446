package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.splitpane.AbstractGroup;
import com.ibm.jsdt.splitpane.AbstractMachine;
import com.ibm.jsdt.splitpane.MessageObject;
import com.ibm.jsdt.splitpane.TableMarqueeManager;
import com.ibm.jsdt.task.DeploymentStatusChangedEvent;
import com.ibm.jsdt.task.DeploymentStatusListener;
import com.ibm.jsdt.task.InstallTask;
import com.ibm.jsdt.task.TaskStatusChangedEvent;
import com.ibm.jsdt.task.TaskStatusListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.LineBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * DeployerMessageTable displays the table which shows the
 * progress and status of each deployable during a deployment, together with
 * the messages reported beneath the deployable currently in progress.
 */
public class DeployerMessageTable extends JPanel implements TaskStatusListener {

    /** The copyright static final String. */
    private static final String copyright = "(C) Copyright IBM Corporation 2005. ";

    /** The table column which displays the status icon. */
    private final int TYPE_COLUMN = 0;

    /** The table column which diplays the time. */
    private final int TIME_COLUMN = 1;

    /** The table column which diplays the message. */
    private final int MESSAGE_COLUMN = 2;

    /** The default column widths. */
    private final int[] defaultColumnWidths = { 25, 150, 400 };

    /** The table which stores the information to be displayed. */
    private JTable table;
    
    /** The panel which stores the buttons. */
    private JPanel buttonPanel;

    /** The list selection model. */
    private ListSelectionModel lsm;

    /** The scroll pane which holds the table. */
    private JScrollPane scrollPane;

    /** The table data model used to create the table. */
    private TableModel dataModel;

    /** The deployables which indicates the order in which messages will be posted. */
    private Vector deployables;

    /** The currently running in progress deployable. */
    private Deployable currentInProgressDeployable;

    /** The success icon. */
    private ImageIcon successIcon;

    /** The error icon. */
    private ImageIcon errorIcon;

    /** The in progress icon. */
    private ImageIcon inProgressIcon;

    /** The warning icon. */
    private ImageIcon warningIcon;

    /** The object which will contain the details of this table. */
    private StatusDetailsPane sdp;

    /** The DeployerWizardController currently running. */
    DeployerWizardController deployerWizardController;

    /** The detailsDialogList. */
    private ArrayList detailsDialogList;

    /** The objects shown in the table rows: the deployables and the messages inserted beneath them. */
    private List tableRowObjects;

    /** The marquee manager. */
    private TableMarqueeManager marqueeManager;

    //***********************
    //Constructor Section
    //***********************
    /**
     * Constructor takes a Vector of deployables in the order that they are expected execute.
     *
     * @param deployables The Vector of deployable instances in the order they are expected to
     * deploy.
     * @param deployerWizardController The deployerWizard which is currently running.
     */
    public DeployerMessageTable(final Vector deployables, final DeployerWizardController deployerWizardController) {
        // The controller must be set first, because the panel builders and the table model below
        // read resource strings through it.
        this.deployerWizardController = deployerWizardController;
        // Rows are filled before createPanel builds the table, so the first model refresh already
        // shows every deployable. A null vector throws here.
        setDeployables(deployables);
        createPanel();
    }

    //***********************
    //GUI Start Section
    //***********************
    /**
     * The method which constructs the DeploymentMessageTable.
     */
    private void createPanel() {
        setLayout(new BorderLayout());
        add(getLabelPanel(), BorderLayout.NORTH);
        add(getScrollPane(), BorderLayout.CENTER);
        add(getButtonPanel(), BorderLayout.SOUTH);
        //Whenever the deployment status changes, refresh the details pane
        getDeployerWizardController().addDeploymentStatusListener(new DeploymentStatusListener() {
            // This listener only refreshes the open details pane. The main table is refreshed by
            // statusChanged, which each deployable calls directly.
            public void statusChanged(final DeploymentStatusChangedEvent e) {
                updateTable();
            }
        });
    }

    /**
     * Returns a panel containing explanatory text/instructions for the panel.  The panel contains
     * instructions for the deployment
     *
     * @return the panel containing explanatory text/instructions for the panel
     */
    private JPanel getLabelPanel() {
        final JPanel result = new JPanel(new BorderLayout());


        final JLabel label1 = new JLabel(getDeployerWizardController().getResourceString("Deployer Message Table Deployment Message"));
        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        label1.setForeground(LookAndFeelUtils.LABEL_COLOR1);
        result.add(label1, BorderLayout.WEST);
        return result;
    }

    /**
     * Returns a panel containing the buttons at the bottom of the panel.  The panel contains
     * the show details button and the view log button.
     *
     * @return the panel containing the buttons at the bottom of the panel
     */
    private JPanel getButtonPanel() {
        //We only implement this once so that there is not more than one of them.
        if (buttonPanel == null) {
            //Create the button panel which holds the action buttons
            buttonPanel = new JPanel();

            //This is the action button used to show the details in a separate pane
            final JButton detailsButton = new JButton(getDeployerWizardController().getResourceString("Deployer Message Table Detailed Message"));
            detailsButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            detailsButton.setBackground(LookAndFeelUtils.DEFAULT_GRAY);
            detailsButton.setForeground(LookAndFeelUtils.LABEL_COLOR1);
            detailsButton.addActionListener(new ActionListener() {
                public void actionPerformed(final ActionEvent e) {
                    // Dropping the old pane first means each request opens a newly built pane.
                    // From then on, updateTable refreshes only this newest pane, not earlier
                    // dialogs.
                    resetStatusDetailsPane();
                    getStatusDetailsPane().displayInDialog();
                }
            });
            buttonPanel.add(detailsButton);

            //Allow the user to view the message log from here
            final JButton viewLogButton = new JButton(getDeployerWizardController().getResourceString("Deployer Message Table Master Log"));
            viewLogButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            viewLogButton.setBackground(LookAndFeelUtils.DEFAULT_GRAY);
            viewLogButton.setForeground(LookAndFeelUtils.LABEL_COLOR1);
            viewLogButton.addActionListener(new ActionListener() {
                public void actionPerformed(final ActionEvent e) {
                    final String logFileName = JSDTMessageLogger.getLogFilePath() + JSDTMessageLogger.getLogFileName();
                    new LogFileDisplayDialog(logFileName,getDeployerWizardController().getDialog());
                }
            });
            buttonPanel.add(viewLogButton);

            // When enabled by the main manager, this button adds sample messages
            // to the group of each install task.
            if (getDeployerWizardController().getMainManager().getPopulateMessageTable()) {
                // The button is added only when the main manager asks for it. Clicking it adds
                // sample messages to the group of each install task.
                JButton populateMessageTableButton = new JButton(getDeployerWizardController().getResourceString("Populate Message Table Menu"));
                buttonPanel.add(populateMessageTableButton);
                populateMessageTableButton.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {

                        getTable().getModel();
                        final Vector deployables = getDeployables();
                        boolean successful = true;
                        // The loop stops early only if successful becomes false, so in practice it
                        // visits every deployable. Deployables that are not InstallTask instances
                        // are skipped.
                        for (int i = 0; i < deployables.size() && successful; i++) {
                            if (deployables.elementAt(i) instanceof InstallTask) {
                                final InstallTask it = (InstallTask) deployables.elementAt(i);
                                final AbstractGroup ag = it.getGroup();
                                // Every sample message is tagged with the first machine of the
                                // group. A group with no machines throws here.
                                final AbstractMachine am = (AbstractMachine) ag.getMachines().elementAt(0);
                                final Vector messages = MessageManager.createJMOsForOneDisplayType(4);
                                for (int m = 0; m < messages.size(); m++) {
                                    final MessageObject mo = new MessageObject(ag);
                                    mo.setDate(BeanUtils.getIsoTimeStamp());
                                    mo.setMessage(((JSDTMessage) messages.elementAt(m)).getDisplayMessageString());
                                    mo.setMachineName(am.getHostName());
                                    // Messages at level 4 get the success icon. Every other level
                                    // gets the error icon.
                                    if (((JSDTMessage) messages.elementAt(m)).getLevel() == 4) {
                                        mo.setSuccessIcon();
                                    } else {
                                        mo.setErrorIcon();
                                    }
                                    ag.addMessage(mo, am);
                                }
                            }
                        }
                    }
                });
            }
        }
        return buttonPanel;
    }

    /**
     * Returns the scroll pane holding the table.
     *
     * @return the scroll pane holding the table
     */
    private JScrollPane getScrollPane() {
        if (scrollPane == null) {
            initializeScrollPane();
        }
        return scrollPane;
    }

    /**
     * Creates the bordered scroll pane holding the table.
     */
    private void initializeScrollPane() {
        scrollPane = new JScrollPane(getTable());
        scrollPane.setBorder(new LineBorder(Color.BLACK));
        scrollPane.setPreferredSize(new Dimension(200, 200));
    }

    final TableMarqueeManager getMarqueeManager() {
        if (marqueeManager == null) {
            // The first call replaces the accessible name given to the table when it was built.
            // The manager is created lazily, on the first key press.
            getTable().getAccessibleContext().setAccessibleName(getDeployerWizardController().getMainManager().getResourceString("Deployer Task Message Details"));
            marqueeManager = new TableMarqueeManager(this, getTable());
        }
        return marqueeManager;
    }

    /**
     * Method which creates the table with the models.
     */
    protected JTable getTable() {
        if (table == null) {
            table = new JTable() ;
            table.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            table.setForeground(LookAndFeelUtils.LABEL_COLOR1);
            table.getTableHeader().setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            table.getTableHeader().setForeground(LookAndFeelUtils.LABEL_COLOR1);
            table.getTableHeader().setBackground(LookAndFeelUtils.COLOR_TABLE_HEADER);
            table.getTableHeader().setReorderingAllowed(true);
            // A row height of 35 gives room for the status icons.
            table.setRowHeight(35);
            table.setRowSelectionAllowed(false);
            // The model must be set before the width setup, because the table builds its columns
            // from the model's column count.
            table.setModel(getDataModel());
            table.getAccessibleContext().setAccessibleName(getDeployerWizardController().getMainManager().getResourceString("acc16"));
            // The column widths are applied after this refresh. Three defaults are set, which
            // matches the three columns the model reports.
            refreshTable();
            initializeColumnWidths();
            table.addKeyListener(new KeyAdapter() {
                public void keyPressed(final KeyEvent e) {
                    // The marquee manager is told about every key press before any of the
                    // shortcuts below run.
                    getMarqueeManager().setFocusComponent(e);
                    //F3/F4 change the size of the current column, F5/F6 move it, Enter shows the details
                    if (e.getKeyCode() == KeyEvent.VK_F3) {
                        deployerWizardController.changeColumnSize(e.getSource(), true);
                    }
                    if (e.getKeyCode() == KeyEvent.VK_F4) {
                        deployerWizardController.changeColumnSize(e.getSource(), false);
                    }
                    if (e.getKeyCode() == KeyEvent.VK_F5) {
                        deployerWizardController.moveColumnLocation(e.getSource(), true);
                    }
                    if (e.getKeyCode() == KeyEvent.VK_F6) {
                        deployerWizardController.moveColumnLocation(e.getSource(), false);
                    }
                    // Enter, like the details button and a double-click, builds a fresh details
                    // pane and shows it in a dialog.
                    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                        resetStatusDetailsPane();
                        getStatusDetailsPane().displayInDialog();
                    }
                }
            });
            table.addMouseListener(new MouseAdapter() {
                public void mouseReleased(final MouseEvent e) {
                    // A double-click counts only when it is seen on mouse release.
                    if (e.getClickCount() == 2) {
                        resetStatusDetailsPane();
                        getStatusDetailsPane().displayInDialog();
                    }
                }
            });
        }
        return table;
    }

    /**
     * Method used to refresh the table data within the table.
     */
    protected void refreshTable() {
        // The event tells the table that all row data may have changed. This is needed because
        // rows are added to the list directly, and getRowCount only reaches the table through such
        // an event.
        getTable().tableChanged(new TableModelEvent(this.table.getModel()));
        getTable().repaint();
        // An argument of -1 makes every column resize together so the three columns fill the
        // available width.
        getTable().sizeColumnsToFit(-1);

    }

    /**
     * Method which prepares the data model which retrieves the data to pass to the table.
     */
    private TableModel getDataModel() {
        if (dataModel == null) {
            // The model has no storage of its own. Rows and cells are read from tableRowObjects
            // each time they are asked for.
            dataModel = new AbstractTableModel() {

                //Blank string for empty icon column is intentional
                String blankColumnString = "";
                String timeColumnString = getDeployerWizardController().getResourceString("Time");
                String messageColumnString = getDeployerWizardController().getResourceString("Message");

                private String[] columnNames = {blankColumnString, timeColumnString, messageColumnString };

                public Object getValueAt(final int row, final int col) {
                    Object value = new Object();
                    //Get the object at this table row.  Deployables and user program messages
                    //are displayed differently.
                    final Object tableRowObject = getTableRowObject(row);
                    // Any row that is not a Deployable is treated as a MessageObject. Any other
                    // type fails the cast in getUserProgramMessageTableRowObject.
                    if (tableRowObject instanceof Deployable) {
                        value = getDeployableTableRowObject((Deployable) tableRowObject, col);
                    } else {
                        value = getUserProgramMessageTableRowObject(tableRowObject, col);
                    }
                    return value;
                }

                public Class getColumnClass(final int c) {
                    //The icon column holds icons, the other columns hold plain objects.
                    Class returnClass = new Object().getClass();
                    if (c == TYPE_COLUMN) {
                        // Declaring ImageIcon lets JTable's default icon renderer draw this column
                        // as a picture instead of text.
                        returnClass = new ImageIcon().getClass();
                    }
                    return returnClass;
                }

                public String getColumnName(final int col) {
                    // A column index outside 0 to 2 throws.
                    return columnNames[col].toString();
                }

                public int getColumnCount() {
                    return columnNames.length;
                }

                public int getRowCount() {
                    // The count follows the live row list, so inserted messages add rows.
                    return getTableRowObjects().size();
                }
            };
        }
        return dataModel;
    }

    /**
     * Method which gets the object which will populate the row for the JTable.
     *
     * @param deployable the deployable shown in the row
     * @param col the col
     * @return the object to be displayed in the table
     */
    final Object getDeployableTableRowObject(final Deployable deployable, final int col) {

        Object value = new Object();
        final int status = deployable.getStatus();
        // These case labels need TYPE_COLUMN, TIME_COLUMN and MESSAGE_COLUMN to stay final with
        // constant initializers.
        switch (col) {
            //Get the first column of the table.  This will contain the Icon for the task.  It
            //MUST always be ImageIcon.class
            case TYPE_COLUMN:
                // Status 3 shows success, 2 shows error and 1 shows in progress. Both 6 and 7 show
                // the warning icon. Any other status leaves a plain Object in the icon column.
                if (status == Deployable.COMPLETED) {
                    value = getSuccessIcon();
                } else if (status == Deployable.WARNING_COMPLETED) {
                    value = getWarningIcon();
                } else if (status == Deployable.FAILED) {
                    value = getErrorIcon();
                } else if (status == Deployable.IN_PROGRESS) {
                    value = getInProgressIcon();
                } else if (status == Deployable.BUILD_CANCELLED) {
                    value = getWarningIcon();
                }
                break;
            //The second column of the table.  This will contain the time of the last status update
            case TIME_COLUMN:
                value = deployable.getLastStatusUpdateTimeStamp();
                break;
            //The third column of the table.  This will contain the status message for the deployable
            case MESSAGE_COLUMN:
                final String machineNames = deployable.getDescription();
                if (status == Deployable.COMPLETED) {
                    value = getDeployerWizardController().getResourceString("Deployer Message Table Success", new String[] { deployable.getDescription()});
                } else if (status == Deployable.WARNING_COMPLETED) {
                    value = getDeployerWizardController().getResourceString("Deployer Message Table Warning", new String[] { deployable.getDescription()});
                } else if (status == Deployable.FAILED) {
                    value = getDeployerWizardController().getResourceString("Deployer Message Table Fail", new String[] { deployable.getDescription()});
                } else if (status == Deployable.IN_PROGRESS) {
                    value = getDeployerWizardController().getResourceString("Deployer Message Table Deploying", new String[] { deployable.getDescription()});
                } else if (status == Deployable.BUILD_CANCELLED) {
                    // Status 7 uses the cancelled text, even though the icon column shows the
                    // warning icon for it.
                    value = getDeployerWizardController().getResourceString("Deployment Package Build Cancelled", new String[] { deployable.getDescription()});
                } else //Not yet attempted
                {
                    // Every status not listed above gets the not-started text.
                    value = getUnattemptedMessage(deployable);
                }
                break;
        }
        return value;
    }

    /**
     * this method gets all the messages.
     *
     * @param tableRowObject This is the table row object which contains all the Messages.
     * @param columnIndex This is the column Index which limits the number of columns.
     * @return the table row object
     */
    final Object getUserProgramMessageTableRowObject(final Object tableRowObject, final int columnIndex) {
        Object value = new Object();
        final MessageObject messageObject = (MessageObject) tableRowObject;
        // Any column outside the three known ones returns a plain Object.
        switch (columnIndex) {
        //Handle the Icon column..
            case TYPE_COLUMN:
                value = messageObject.getIcon();
                break;
        //Handle the Time column..
            case TIME_COLUMN:
                value = messageObject.getDate();
                break;
        //Handle the Message column..
            case MESSAGE_COLUMN:
                value = messageObject.getMessage();
                break;
            default:
                break;
        }
        return value;
    }

    /*********************************************************************************************************
     * method that can be called by anyone to add messages to the table.  It will insert the message
     * under the deployable currently in progress
     * @param messageObject  The message object which contains all the information needed for the table.
     ********************************************************************************************************/
    protected void addUserProgramsMessage(final MessageObject messageObject) {
        // indexOf returns -1 when no deployable has reached status 1 yet, or when that deployable
        // is no longer in the list. In that case the message goes to row 0.
        final int currentlyRunningDeployable = getTableRowObjects().indexOf(getCurrentInProgressDeployable());
        // Each message is inserted directly below the deployable, so newer messages sit above
        // older ones. For example, with rows [A, B] and B in progress, the first message goes to
        // row 2. The next message also goes to row 2 and pushes the first one down to row 3.
        getTableRowObjects().add(currentlyRunningDeployable + 1, messageObject);
        // Refresh so the new row is shown
        refreshTable();
    }

    /**
     * The method which initializes the column widths to their defaults, with a minimum width of 0
     * and a maximum of WIZARD_PANEL_SIZE.width.
     */
    private void initializeColumnWidths() {
        // The preferred widths total 25 + 150 + 400 = 575. sizeColumnsToFit then scales them to
        // the real width. The upper bound lets a column grow as wide as the wizard panel.
        for (int i = 0; i < defaultColumnWidths.length; i++) {
            table.getColumnModel().getColumn(i).setMinWidth(0);
            table.getColumnModel().getColumn(i).setMaxWidth(LookAndFeelUtils.WIZARD_PANEL_SIZE.width);
            table.getColumnModel().getColumn(i).setPreferredWidth(defaultColumnWidths[i]);
        }
    }

    /**
     * This method makes sure the the table row object is only used once.
     * Only use it to get the rows.
     *
     * @return the table row objects
     */
    final List getTableRowObjects() {
        if (tableRowObjects == null) {
            //Create the array list.
            tableRowObjects = new ArrayList();
        }
        return tableRowObjects;
    }

    final Object getTableRowObject(final int row) {
        return getTableRowObjects().get(row);
    }

    /**
     * Sets the deployables.  If this method gets called, the deployables seen in the table are immediately
     * changed and will be reflected in the table.
     *
     * @param deployables the new deployables
     */
    protected void setDeployables(final Vector deployables) {
        // This resets the row list to exactly these deployables, so any messages inserted earlier
        // are dropped. The table is registered as a status listener on each deployable.
        this.deployables = deployables;
        // Add listeners to the deployables
        for (int i = 0; i < this.deployables.size(); i++) {
            ((Deployable) this.deployables.elementAt(i)).addTaskStatusListener(this);
        }
        //Set the table row objects up to be empty.
        this.tableRowObjects = null;
        //Get the table rows and contain the deployables
        getTableRowObjects().addAll(deployables);
    }

    /**
     * Gets the deployables.
     *
     * @return the deployables
     */
    private Vector getDeployables() {
        return deployables;
    }

    /**
     * Gets a Deployable from the vector.
     * @param selectedRow The selectedRow that is managed by the table.
     * @return The Deployable from the vector.
     */
    private Deployable getDeployable(final int selectedRow) {
        return (Deployable) getDeployables().elementAt(selectedRow);
    }

    /**
     * Method which returns the success icon.
     *
     * @return success icon
     */
    private ImageIcon getSuccessIcon() {
        if (successIcon == null) {
            successIcon = getDeployerWizardController().getMainManager().getImageIcon("check.gif", getDeployerWizardController().getMainManager().getResourceString("acc14"), getDeployerWizardController().getMainManager().getResourceString("acc14"));
            successIcon.getAccessibleContext().setAccessibleName(getDeployerWizardController().getMainManager().getResourceString("acc14"));
        }
        return successIcon;
    }

    /**
     * Method which returns the warning icon.
     *
     * @return warning icon
     */
    private ImageIcon getWarningIcon() {
        if (warningIcon == null) {
            warningIcon = getDeployerWizardController().getMainManager().getImageIcon("warning.gif", getDeployerWizardController().getMainManager().getResourceString("acc35"), getDeployerWizardController().getMainManager().getResourceString("acc35"));
            warningIcon.getAccessibleContext().setAccessibleName(getDeployerWizardController().getMainManager().getResourceString("acc35"));
        }
        return warningIcon;
    }

    /**
     * Method which returns the error icon.
     *
     * @return error icon
     */
    private ImageIcon getErrorIcon() {
        if (errorIcon == null) {
            errorIcon = getDeployerWizardController().getMainManager().getImageIcon("error.gif", getDeployerWizardController().getMainManager().getResourceString("acc15"), getDeployerWizardController().getMainManager().getResourceString("acc15"));
            errorIcon.getAccessibleContext().setAccessibleName(getDeployerWizardController().getMainManager().getResourceString("acc15"));
        }
        return errorIcon;
    }

    /**
     * Method which returns the in progress icon.
     *
     * @return in progress icon
     */
    private ImageIcon getInProgressIcon() {
        if (inProgressIcon == null) {
            final String descriptionMessage = getDeployerWizardController().getResourceString("Deployer Message Table In Progress");
            inProgressIcon = getDeployerWizardController().getMainManager().getImageIcon("Tip.gif", descriptionMessage, descriptionMessage);
            inProgressIcon.getAccessibleContext().setAccessibleName(descriptionMessage);
        }
        return inProgressIcon;
    }

    /**
     * Method which updates the details pane, if one has been created.
     */
    protected void updateTable() {
        // Before a details pane has been requested, this does nothing.
        if (sdp != null) {
            sdp.updateTable();
        }
    }

    /**
     * Returns the statusDetailsPan associated with this DeployerMessageTable.
     * @return The statusDetailsPane containing the verbose messages for the table.
     */
    final StatusDetailsPane getStatusDetailsPane() {
        if (sdp == null) {
            // The pane is created on first use. resetStatusDetailsPane forces the next call to
            // build a new one.
            sdp = new StatusDetailsPane(null, getDeployerWizardController().getDialog());
        }
        return sdp;
    }

    final void resetStatusDetailsPane() {
        // The previous pane is not closed here. Only the reference is dropped.
        sdp = null;
    }

    /**
     * Implementation of the TaskStatusListener interface.  Remembers the deployable now in progress
     * and refreshes the table.
     *
     * @param event the event
     * @see com.ibm.jsdt.task.TaskStatusListener#statusChanged(com.ibm.jsdt.task.TaskStatusChangedEvent)
     */
    public void statusChanged(final TaskStatusChangedEvent event) {
        // The event source must be a Deployable, or the cast throws.
        final Deployable source = (Deployable) event.getSource();
        //Remember the deployable in progress so messages can be inserted beneath it.
        if (source.getStatus() == Deployable.IN_PROGRESS) {
            setCurrentInProgressDeployable(source);
        }
        //Update the table by resetting the model for the table and restoring the column widths.
        getTable().setModel(getDataModel());
        // Setting the model again makes JTable rebuild its columns, which loses the widths set
        // earlier. Only the preferred widths are restored here. The minimum and maximum go back to
        // the column defaults.
        for (int i = 0; i < defaultColumnWidths.length; i++) {
            getTable().getColumnModel().getColumn(i).setPreferredWidth(defaultColumnWidths[i]);
        }
        getTable().sizeColumnsToFit(-1);
        getTable().repaint();
        //re-adjust the column sizes.
        refreshTable();
    }

    /**
     * Sets the current in progress deployable.
     *
     * @param currentInProgressDeployable the new current in progress deployable
     */
    private void setCurrentInProgressDeployable(final Deployable currentInProgressDeployable) {
        this.currentInProgressDeployable = currentInProgressDeployable;
    }

    /**
     * Gets the current in progress deployable.
     *
     * @return the current in progress deployable
     */
    private Deployable getCurrentInProgressDeployable() {
        return this.currentInProgressDeployable;
    }

    public DeployerWizardController getDeployerWizardController() {
        return deployerWizardController;
    }

    private String getUnattemptedMessage(final Deployable deployable) {
        String value;
        deployable.getDescription();
        // While a task is running, every deployable not yet started shows the wait text, whatever
        // its type. Otherwise install tasks and manual tasks get different not-started texts.
        if (getDeployerWizardController().isTaskRunning()) {
            value = getDeployerWizardController().getResourceString("Deployer Message Table Wait", deployable.getDescription());
        } else if (deployable instanceof InstallTask) {
            value = getDeployerWizardController().getResourceString("Deployer Message Table Deployment not started", deployable.getDescription());
        } else {
            value = getDeployerWizardController().getResourceString("Deployer Message Table Manual task not started", deployable.getDescription());
        }
        return value;
    }

} //End of class definition
