/*
 * Shows a modal summary of prerequisite-check conditions for a list of software instances. It uses
 * a four-column table (task, target, status icon, message) and an overall status taken from the
 * most severe condition. The constructor loads the conditions first, using the selected tasks it
 * finds by walking up the owner windows. It then builds the layout from lazily created, cached
 * components and selects the first row. The results array is read each time by the table model,
 * the details action, the details button and the overall status, so replacing it and firing a data
 * change is enough to redisplay. Refresh reruns the check through a progress dialog, and its
 * completion action either reloads the results or disposes the dialog, depending on the return
 * code.
 */
package com.ibm.jsdt.deployer;

import com.ibm.eec.itasca.ItascaMain;
import com.ibm.eec.itasca.topology.SoftwareInstance;
import com.ibm.jsdt.common.JSDTTable;
import com.ibm.jsdt.main.DesktopUtilities;
import com.ibm.jsdt.main.MainManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * The CheckSummaryView class is a modal dialog that displays a condensed view of the results
 * of a prerequisite check.  It supports the following operations:
 * <ul>
 *  <li>user can view details of a selected condition</li>
 *  <li>user can refresh the results</li>
 *  <li>user can close the dialog</li>
 * </ul>
 */
public class CheckSummaryView extends JDialog {

    public static final String copyright = "(C) Copyright IBM Corporation 2009.";

    //  Results table constants
    
    /** Results table row height */
    private static final int ROW_HEIGHT = 20; 
    /** Default results table row count */    
    private static final int DEFAULT_ROWS = 4;
    /** Task column width */
    private static final int COLUMN_TASK_WIDTH = 80;
    /** Target column width */    
    private static final int COLUMN_TARGET_WIDTH = 80;
    /** Status column width */
    private static final int COLUMN_STATUS_WIDTH = 40;
    /** Message column width */
    private static final int COLUMN_MESSAGE_WIDTH = 450;
    /** Results table width */
    private static final int TABLE_WIDTH = COLUMN_TASK_WIDTH + COLUMN_TARGET_WIDTH + COLUMN_STATUS_WIDTH + COLUMN_MESSAGE_WIDTH;
    /** Results table height */
    private static final int TABLE_HEIGHT = DEFAULT_ROWS * ROW_HEIGHT;

    /** Default number of columns in the status text field */
    private static final int STATUS_TEXT_COLUMNS = 20;

    /** The dialog title */
    private static final String DIALOG_TITLE = "Check Prerequisites Summary";
    /** The description for the dialog */
    private static final String DESCRIPTION_TEXT = "The targets shown below did not pass the prerequisite check.  Use the View Details button to review the results and follow the recommended actions.";

    /** Status label */
    private static final String STATUS_LABEL = "Overall Status:";
    /** Status error */
    private static final String STATUS_ERROR = "Error";
    /** Status warning */
    private static final String STATUS_WARNING = "Warning";
    /** Results table accessible name */
    private static final String RESULTS_TABLE = "Check Prerequisites Summary Results";

    //  Results table header
    private static final String COLUMN_HEADER_TASK = "Task";
    /**
     * These header strings are used only through columnNames, whose order must match the COLUMN_*
     * index constants so each header sits above the data getValueAt returns for that index.
     */
    private static final String COLUMN_HEADER_TARGET = "Target";
    private static final String COLUMN_HEADER_STATUS = "Status";
    private static final String COLUMN_HEADER_MESSAGE = "Message";

    /** Informational status */
    private static final String STATUS_INFO = "Informational";
    /** View details button */
    private static final String VIEW_DETAILS_BUTTON = "View Details";
    /** Refresh button */
    private static final String REFRESH_BUTTON = "Refresh";

    /** Results table column count */
    private static final int RESULTS_TABLE_COLUMNS = 4;

    /** Task column */
    private static final int COLUMN_TASK = 0;
    /** Target column */    
    private static final int COLUMN_TARGET = 1;
    /** Status column */
    private static final int COLUMN_STATUS = 2;
    /** Message column */
    private static final int COLUMN_MESSAGE = 3;

    /** The column headers for the results table */
    private static final String[] columnNames = new String[] {COLUMN_HEADER_TASK, COLUMN_HEADER_TARGET, COLUMN_HEADER_STATUS, COLUMN_HEADER_MESSAGE};
    /** The column classes for the results table */
    private static final Class<?>[] columnClass = new Class[] {String.class, String.class, ImageIcon.class, String.class};

    /** The map of status ImageIcons */
    private static Map<CheckCondition.CheckConditionStatus, ImageIcon> statusIconMap = new HashMap<CheckCondition.CheckConditionStatus, ImageIcon>();
    
    static {
        //  Define the map of Status ImageIcons
        statusIconMap.put(CheckCondition.CheckConditionStatus.INFO,
                MainManager.getMainManager().getImageIcon("check.gif"));
        // The static block runs when the class loads and calls MainManager, so the main manager
        // must exist before this class is first used; a status with no entry here makes getValueAt
        // return null for the status cell.
        statusIconMap.put(CheckCondition.CheckConditionStatus.WARNING,
                MainManager.getMainManager().getImageIcon("warning.gif"));
        statusIconMap.put(CheckCondition.CheckConditionStatus.ERROR,
                MainManager.getMainManager().getImageIcon("error.gif"));
    }

    //  Results table input map binding
    private static final String VIEW_DETAILS_BINDING = "displayViewDetailsDialog";
    /**
     * Binding names only link an input-map entry to its action-map entry, so each must be unique
     * within the maps it is put into.
     */
    private static final String HELP_BINDING = "displayContextHelp";

    /**
     * Draws header cells as centered labels with the look-and-feel header border; a single
     * instance is shared by all four columns.
     */
    private class CenteredHeaderRenderer extends DefaultTableCellRenderer {

        public CenteredHeaderRenderer() {
            setBorder(UIManager.getBorder("TableHeader.cellBorder"));
            setHorizontalAlignment(JLabel.CENTER);
        }

        /**
         * The component is reused for every header, so its text is replaced only when a value is
         * supplied.
         */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            if (value != null) {
                setText(value.toString()); 
            }

            //  use the table header's own foreground, background and font
            JTableHeader th = table.getTableHeader();
            // Colors and font are copied from the header on each call, so they follow the
            // background and font set on the header in getResultsTable.
            if (th != null) {
                setForeground(th.getForeground());
                setBackground(th.getBackground());
                setFont(th.getFont());
            }

            return this;
        }

    }

    /**
     * Draws the message column as a wrapping text area inside a scroll pane with both scrollbars
     * off, and grows each row to fit its wrapped text.
     */
    private class MessageCellRenderer extends JScrollPane implements TableCellRenderer {

        private Border focusBorder;
        private Border noFocusBorder;
        private JTextArea textArea;

        /**
         * The JScrollPane constructor already calls the updateUI override below, which sets both
         * borders; those fields have no initializers, so the values survive after super() returns.
         */
        public MessageCellRenderer() {
            super();
            textArea = null;
            setViewportView(getTextArea());
            setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        }

        /**
         * Creates the text area once; the constructor installs it as the viewport view and later
         * calls reuse the same instance.
         */
        private JTextArea getTextArea() {
            if (textArea == null) {
                textArea = new JTextArea();
                textArea.setWrapStyleWord(true);
                textArea.setLineWrap(true);
                textArea.setOpaque(true);
                textArea.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
                // Clearing the preferred size lets the text area derive its size from its text and
                // wrapping rather than a fixed value.
                textArea.setPreferredSize(null);
                textArea.setRequestFocusEnabled(false);
            }
            return textArea;
        }

        /**
         * Sets the text, then takes the pane's preferred height as the row height; for example, a
         * one-line message whose height equals the row's current 20 pixels leaves the row
         * unchanged.
         */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            if (value != null) {
                getTextArea().setText(value.toString());

                //  set the row height...
                int ph = getPreferredSize().height;

                // setRowHeight relayouts and repaints the table, so comparing first stops it from
                // running on every paint once the row already has the right height.
                if (ph != table.getRowHeight(row)) {
                    table.setRowHeight(row, ph);
                }
            }

            // Colors follow the table's selection colors, so the selected row stands out in the
            // message column as well.
            if (isSelected) {
                setForeground(table.getSelectionForeground());
                setBackground(table.getSelectionBackground());
            } else {
                setForeground(table.getForeground());
                setBackground(table.getBackground());
            }
            // Both borders come from updateUI and have equal insets, so the text does not shift
            // when focus moves.
            setBorder(hasFocus ? focusBorder : noFocusBorder);

            return this;
        }

        /**
         * Runs from the superclass constructor and again on each look-and-feel change, so the
         * borders always match the current UIManager values.
         */
        public void updateUI() {
            super.updateUI();
            focusBorder = UIManager.getBorder("Table.focusCellHighlightBorder");
            Insets ins = focusBorder.getBorderInsets(this);
            // An empty border with the focus border's insets keeps unfocused cells laid out
            // exactly like the focused one.
            noFocusBorder = BorderFactory.createEmptyBorder(ins.top, ins.left, ins.bottom, ins.right);
        }

    }

    /** the list of software instances added to the summary dialog */
    private List<SoftwareInstance> softwareInstances;
    /** the results of the prerequisite check */
    private CheckCondition[] results;

    //  UI Components
    private String title = null;

    private JTextArea descriptionTextArea = null;
    
    private JLabel statusLabel = null;
    private JTextField statusTextField = null;
    
    private JScrollPane resultsTableScrollPane = null;
    private JTable resultsTable = null;
    private TableModel resultsTableModel = null;
    /**
     * Null until getSelectedTasks first runs; after that the same list is reused by the
     * constructor, the table model and every refresh.
     */
    private List<Deployable> selectedTasks = null;
    private JPanel statusPanel = null;

    private JButton detailsButton = null;
    private JButton refreshButton = null;
    /**
     * Created once and added to each progress dialog that Refresh opens.
     */
    private Action checkCompleteAction = null;
    private JButton okButton = null;
    private JPanel buttonPanel = null;

    /**
     * One instance serves both the View Details button and the Enter key binding on the table.
     */
    private Action viewDetailsAction = null;

    /**
     * Order matters: results must be loaded before createContentPane, because the status field,
     * the details button and the table model all read it while the layout is being built.
     */
    public CheckSummaryView(Frame owner, List<SoftwareInstance> softwareInstances) {
        super(owner, true);

        this.softwareInstances = softwareInstances;

        // getSelectedTasks walks up from getOwner, which works here because the super call has
        // already set the owner.
        results = CheckCondition.getDisplayableCheckConditions(softwareInstances, getSelectedTasks());

        setTitle(getDefaultTitle());
        getContentPane().add(createContentPane());
        pack();
        setLocationRelativeTo(owner);

        JTable aTable = getResultsTable();
        // Selects the first row and gives the table focus, so Enter opens the details of that row
        // at once.
        aTable.changeSelection(0, 0, false, false);
        aTable.requestFocus();
    }

    /**
     * Caches DIALOG_TITLE in the title field on the first call and returns it on each call.
     */
    protected String getDefaultTitle() {
        if (title == null) {
            title = DIALOG_TITLE;
        }

        return title;
    }

    /**
     * Lays out one column of four rows; only the results row has weighty 1.0, so any extra height
     * goes to the table, while the button panel keeps its size at the bottom.
     */
    private JPanel createContentPane() {
        JPanel contentPane = new JPanel(new GridBagLayout());
        contentPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        contentPane.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.weightx = 1.0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.insets = new Insets(5, 5, 5, 5);
        
        gbc.gridy = 0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.FIRST_LINE_START;
        contentPane.add(getDescriptionTextArea(), gbc);

        gbc.gridy = 1;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.LINE_START;
        contentPane.add(getStatusPanel(), gbc);

        gbc.gridy = 2;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.CENTER;
        contentPane.add(getResultsTableScrollPane(), gbc);

        gbc.gridy = 3;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.PAGE_END;
        contentPane.add(getButtonPanel(), gbc);

        return contentPane;
    }

    /**
     * Besides building the text area, this sets the dialog's accessible description; the area
     * cannot take focus, so keyboard focus stays with the table.
     */
    protected JTextArea getDescriptionTextArea() {
        if (descriptionTextArea == null) {
            descriptionTextArea = new JTextArea(DESCRIPTION_TEXT);
            getAccessibleContext().setAccessibleDescription(DESCRIPTION_TEXT);

            descriptionTextArea.setForeground(LookAndFeelUtils.LABEL_COLOR1);
            descriptionTextArea.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            descriptionTextArea.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            descriptionTextArea.setOpaque(true);
            descriptionTextArea.setWrapStyleWord(true);
            descriptionTextArea.setLineWrap(true);
            descriptionTextArea.setPreferredSize(null);
            descriptionTextArea.setEditable(false);
            descriptionTextArea.setFocusable(false);
        }

        return descriptionTextArea;
    }

    /**
     * setLabelFor ties the label to the status field for assistive technologies.
     */
    protected JLabel getStatusLabel() {
        if (statusLabel == null) {
            statusLabel = new JLabel(STATUS_LABEL);
            statusLabel.getAccessibleContext().setAccessibleName(STATUS_LABEL);
            statusLabel.setLabelFor(getStatusTextField());
        }
        return statusLabel;
    }

    /**
     * The text comes from results when the field is first created; the check-complete action later
     * updates both the text and the accessible name.
     */
    protected JTextField getStatusTextField() {
        if (statusTextField == null) {
            String overallStatus = getOverallStatus();
            statusTextField = new JTextField(overallStatus, STATUS_TEXT_COLUMNS);
            statusTextField.getAccessibleContext().setAccessibleName(overallStatus);
            statusTextField.setForeground(LookAndFeelUtils.LABEL_COLOR1);
            statusTextField.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            statusTextField.setBorder(BorderFactory.createEmptyBorder());
            statusTextField.setEditable(false);
            statusTextField.setFocusable(false);
        }

        return statusTextField;
    }

    /**
     * Wraps the table with a vertical scrollbar only as needed and sets the F1 help binding on the
     * viewport.
     */
    @SuppressWarnings("serial")
    private JScrollPane getResultsTableScrollPane() {
        if (resultsTableScrollPane == null) {
            resultsTableScrollPane = new JScrollPane(getResultsTable(),
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

            resultsTableScrollPane.getAccessibleContext().setAccessibleName(RESULTS_TABLE);

            //  update the scrollbar sizes so they look good
            DesktopUtilities.updateScrollBarSizes(resultsTableScrollPane);

            resultsTableScrollPane.setBorder(new LineBorder(Color.BLACK));
            // Preferred size is 650 pixels wide (80 + 80 + 40 + 450) by 120 high, which is
            // TABLE_HEIGHT 80 times 3 / 2.
            resultsTableScrollPane.setPreferredSize(new Dimension(TABLE_WIDTH, (TABLE_HEIGHT * 3 / 2)));
            JViewport viewport = resultsTableScrollPane.getViewport();
            viewport.setScrollMode(JViewport.BLIT_SCROLL_MODE);
            viewport.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

            //  add display help binding
            viewport.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("pressed F1"), HELP_BINDING);
            // The binding uses WHEN_IN_FOCUSED_WINDOW, so F1 works anywhere in the dialog and asks
            // the wizard controller to show the fixed help id.
            viewport.getActionMap().put(HELP_BINDING, new AbstractAction() {

                public void actionPerformed(ActionEvent e) {
                    DeployerWizardController wizardController = MainManager.getMainManager().getDeployerManager().getDeployerWizardController();
                    wizardController.displayHelp("t09");                    
                }
                
            });
        }
        return resultsTableScrollPane;
    }

    /**
     * Builds the table once, styles it, wires selection and keyboard handling, and sets a renderer
     * and width for each column.
     */
    protected JTable getResultsTable() {
        if (resultsTable == null) {
            resultsTable = new JSDTTable(getResultsTableModel());
            resultsTable.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            resultsTable.setShowHorizontalLines(true);
            resultsTable.setShowVerticalLines(true);
            // The JTable constructor has already built the columns from the model, and turning
            // this off keeps those columns, with the renderers and widths set below, from being
            // rebuilt later.
            resultsTable.setAutoCreateColumnsFromModel(false);
            resultsTable.setRowHeight(ROW_HEIGHT);
            resultsTable.setMinimumSize(new Dimension(TABLE_WIDTH, TABLE_HEIGHT));
            resultsTable.setColumnSelectionAllowed(false);
            resultsTable.setCellSelectionEnabled(false);
            resultsTable.setRowSelectionAllowed(true);
            resultsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // After the first enable in getDetailsButton, this listener decides whether the
            // details button is enabled: only while a row is selected.
            resultsTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                public void valueChanged(ListSelectionEvent e) {
                    getDetailsButton().setEnabled(!(resultsTable.getSelectionModel().isSelectionEmpty()));
                }

            });

            //  add input map binding
            resultsTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("pressed ENTER"), VIEW_DETAILS_BINDING);
            // Enter pressed while the table or a child has focus runs the same action as the View
            // Details button.
            resultsTable.getActionMap().put(VIEW_DETAILS_BINDING, getViewDetailsAction());

            JTableHeader tableHeader = resultsTable.getTableHeader();
            tableHeader.setBackground(LookAndFeelUtils.COLOR_TABLE_HEADER);
            tableHeader.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            tableHeader.setReorderingAllowed(false);

            //  define the renderers
            TableCellRenderer centeredDisplayRenderer = new CenteredHeaderRenderer();
            DefaultTableCellRenderer defaultTableCellRenderer = new DefaultTableCellRenderer();
            defaultTableCellRenderer.setHorizontalAlignment(SwingConstants.CENTER);

            //  define column formatting
            TableColumnModel colModel = resultsTable.getColumnModel();
            TableColumn column = colModel.getColumn(COLUMN_TASK);
            column.setHeaderRenderer(centeredDisplayRenderer);
            column.setPreferredWidth(COLUMN_TASK_WIDTH);
            column.setCellRenderer(defaultTableCellRenderer);

            column = colModel.getColumn(COLUMN_TARGET);
            column.setHeaderRenderer(centeredDisplayRenderer);
            column.setPreferredWidth(COLUMN_TARGET_WIDTH);
            column.setCellRenderer(defaultTableCellRenderer);

            column = colModel.getColumn(COLUMN_STATUS);
            column.setHeaderRenderer(centeredDisplayRenderer);
            column.setPreferredWidth(COLUMN_STATUS_WIDTH);

            column = colModel.getColumn(COLUMN_MESSAGE);
            column.setHeaderRenderer(centeredDisplayRenderer);
            column.setPreferredWidth(COLUMN_MESSAGE_WIDTH);
            column.setCellRenderer(new MessageCellRenderer());
        }

        return resultsTable;
    }

    @SuppressWarnings("serial")
    protected TableModel getResultsTableModel() {
        if (resultsTableModel == null) {
            resultsTableModel = new AbstractTableModel() {

                public Class<?> getColumnClass(int column) {
                    return columnClass[column];
                }

                public int getColumnCount() {
                    return RESULTS_TABLE_COLUMNS;
                }

                public String getColumnName(int column) {
                    return columnNames[column];
                }

                public int getRowCount() {
                    return results.length;
                }

                public Object getValueAt(int row, int column) {

                    Object cell = null;
                    switch (column) {
                        case COLUMN_TASK:
                            // A target-level condition has no task, so a "*" stands in the task
                            // column; any other condition shows the description of the selected
                            // task whose alias matches its software instance.
                            if (results[row].isTargetCondition()) {
                                cell = "*";
                            } else {
                                CheckCondition cond = results[row];
                                Deployable thisTask = CheckCondition.getTask(cond.getSoftwareInstance().getAlias(), getSelectedTasks());
                                cell = thisTask.getDescription();
                            }
                            break;

                        case COLUMN_TARGET:
                            // A target condition carries its own target, while any other condition
                            // shows the host name of its software instance's target.
                            if (results[row].isTargetCondition()) {
                                cell = results[row].getTarget();
                            } else {
                                cell = results[row].getSoftwareInstance().getTarget().getHostname();
                            }
                            break;

                        case COLUMN_STATUS:
                            cell = statusIconMap.get(results[row].getCheckConditionStatus());
                            break;

                        case COLUMN_MESSAGE:
                            cell = results[row].getStatusMessage();
                            break;
                    }

                    return cell;
                }

            };
        }

        return resultsTableModel;
    }
    
    /**
     * Returns the list of selected tasks.
     * 
     * @return the list of selected tasks
     */
    private List<Deployable> getSelectedTasks() {
        // Walks up the owner chain until it reaches the wizard dialog and takes the selected tasks
        // from its model; any other kind of window ends the walk with an empty list.
        if (selectedTasks == null) {
            //  walk the ancester windows looking for the Wizard object...
            Window parentWindow = this.getOwner();
            while ((parentWindow != null) && (selectedTasks == null)) {
                // The wizard test comes before the generic Dialog test, so a wizard dialog is not
                // passed over as an ordinary Dialog.
                if (parentWindow instanceof DeployerWizardDialog) {
                    DeployerWizardDialog dwd = (DeployerWizardDialog) parentWindow;
                    selectedTasks = dwd.getController().getDeployerManager().getDeployerModel().getSelectedTasks();
                } else if (parentWindow instanceof Dialog) {
                    Dialog d = (Dialog) parentWindow;
                    parentWindow = d.getOwner();
                } else if (parentWindow instanceof Frame) {
                    Frame d = (Frame) parentWindow;
                    parentWindow = d.getOwner();
                } else {
                    selectedTasks = new Vector<Deployable>();
                }
            }
            // Reached when the chain runs out, for example an owner Frame with no owner of its
            // own; an empty list is cached instead of null, so the walk is not repeated.
            if (selectedTasks == null) {
                selectedTasks = new Vector<Deployable>();
            }
        }
        
        return selectedTasks;
    }

    /**
     * Places the label and status field side by side, aligned to the left.
     */
    protected JPanel getStatusPanel() {
        if (statusPanel == null) {
            statusPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            statusPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            statusPanel.add(getStatusLabel());
            statusPanel.add(getStatusTextField());
        }

        return statusPanel;
    }

    protected JButton getDetailsButton() {
        if (detailsButton == null) {
            detailsButton = new JButton(VIEW_DETAILS_BUTTON);

            detailsButton.getAccessibleContext().setAccessibleName(VIEW_DETAILS_BUTTON);
            detailsButton.setForeground(LookAndFeelUtils.LABEL_COLOR1);
            detailsButton.setBackground(LookAndFeelUtils.DEFAULT_GRAY);
            detailsButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            
            //  make disabled if there are no rows to display
            detailsButton.setEnabled((results.length > 0));

            // Clicking the button does not take focus from the table, so selection and keyboard
            // bindings stay with the table.
            detailsButton.setRequestFocusEnabled(false);
            detailsButton.addActionListener(getViewDetailsAction());
        }

        return detailsButton;
    }

    /**
     * Starts a new check run when Refresh is pressed; the result arrives later through
     * getCheckCompleteAction.
     */
    protected JButton getRefreshButton() {
        if (refreshButton == null) {
            refreshButton = new JButton(REFRESH_BUTTON);

            refreshButton.getAccessibleContext().setAccessibleName(REFRESH_BUTTON);
            refreshButton.setForeground(LookAndFeelUtils.LABEL_COLOR1);
            refreshButton.setBackground(LookAndFeelUtils.DEFAULT_GRAY);
            refreshButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);

            refreshButton.setRequestFocusEnabled(false);
            refreshButton.addActionListener(new AbstractAction() {

                public void actionPerformed(ActionEvent e) {
                    try {
                        // logStarted is paired with a logCompleted in either the check-complete
                        // action or the catch block below.
                        CheckProgressDialog.logStarted();

                        //  run the check...
                        ItascaMain checker = new ItascaMain(CheckCondition.getCheckInputFileName(), CheckCondition.getCheckOutputFileName());
                        checker.setHTMLOutputFileName(CheckCondition.getCheckHtmlOutputFileName());
                        checker.setProduceHTML(true);

                        //  pop up a progress dialog and wait for it to complete...
                        CheckProgressDialog cpd = new CheckProgressDialog(CheckSummaryView.this, checker);
                        // The completion listener must be added before doCheck so it receives the
                        // outcome of this run.
                        cpd.addActionListener(getCheckCompleteAction());
                        cpd.doCheck();
                    } catch (Exception x) {
                        // The owner is read before dispose and used as the parent of the exception
                        // dialog, since this dialog is closing.
                        Component parent = CheckSummaryView.this.getOwner();
                        CheckSummaryView.this.dispose();
                        CheckProgressDialog.showCheckExceptionDialog(parent, x);
                        CheckProgressDialog.logCompleted();
                    }
                }

            });
        }

        return refreshButton;
    }

    /**
     * The check's return code comes in the event's modifiers field, and each code either updates
     * this dialog in place or closes it and shows another dialog over the owner.
     */
    private Action getCheckCompleteAction() {
        if (checkCompleteAction == null) {
            checkCompleteAction = new AbstractAction() {

                public void actionPerformed(ActionEvent e) {
                    Component parent = CheckSummaryView.this.getOwner();
                    int rc = e.getModifiers();

                    switch (rc) {
                        case 0:
                            CheckSummaryView.this.dispose();
                            CheckProgressDialog.showCheckOkDialog(parent);
                            break;

                        // Codes 1 to 3 reload the conditions; for example, a code of 2 with three
                        // conditions left refreshes the table, selects row 0 and recomputes the
                        // status text.
                        case 1:
                        case 2:
                        case 3:
                            //  re-calc the table to see which rows are now in/out

                            results = CheckCondition.getDisplayableCheckConditions(softwareInstances, getSelectedTasks());
                            ((AbstractTableModel) getResultsTableModel()).fireTableDataChanged();
                            if (results.length > 0) {
                                getResultsTable().changeSelection(0, 0, false, false);
                                getDetailsButton().setEnabled(true);
                                String overallStatus = getOverallStatus();
                                getStatusTextField().setText(overallStatus);
                                getStatusTextField().getAccessibleContext().setAccessibleName(overallStatus);
                                // validate relays out the dialog after the status text and table
                                // content change.
                                CheckSummaryView.this.validate();
                            } else {
                                // With no conditions left there is nothing to show, so the summary
                                // closes and a message appears over the owner.
                                CheckSummaryView.this.dispose();
                                CheckProgressDialog.showCheckNoConditionsDialog(parent);
                            }
                            break;

                        // Code 5 leaves the dialog as it is.
                        case 5:
                            //  nothing to do
                            break;

                        case -1:
                            CheckSummaryView.this.dispose();
                            CheckProgressDialog.showCheckInfoDialog(parent);
                            break;

                        default:
                            // Any code not listed closes the dialog and passes the raw code to the
                            // error dialog.
                            CheckSummaryView.this.dispose();
                            CheckProgressDialog.showCheckErrorDialog(parent, rc);
                            break;

                    }

                    // Runs for every code, closing the log entry started by the Refresh action.
                    CheckProgressDialog.logCompleted();
                }

            };
        }

        return checkCompleteAction;
    }

    /**
     * The button text and accessible name come from the resource string "Ok"; pressing it only
     * disposes the dialog.
     */
    protected JButton getOkButton() {
        if (okButton == null) {
            String text = MainManager.getMainManager().getResourceString("Ok");
            okButton = new JButton(text);

            okButton.getAccessibleContext().setAccessibleName(text);
            okButton.setForeground(LookAndFeelUtils.LABEL_COLOR1);
            okButton.setBackground(LookAndFeelUtils.DEFAULT_GRAY);
            okButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);

            okButton.setRequestFocusEnabled(false);
            okButton.addActionListener(new AbstractAction() {

                public void actionPerformed(ActionEvent e) {
                    CheckSummaryView.this.dispose();
                }

            });
        }

        return okButton;
    }

    /**
     * Buttons appear left to right as View Details, Refresh, OK, centered by the default
     * FlowLayout.
     */
    protected JPanel getButtonPanel() {
        if (buttonPanel == null) {
            buttonPanel = new JPanel(new FlowLayout());
            buttonPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            buttonPanel.add(getDetailsButton());
            buttonPanel.add(getRefreshButton());
            buttonPanel.add(getOkButton());
        }

        return buttonPanel;
    }

    /**
     * Opens a details view for the condition in the selected row; each row index is used directly
     * as an index into results.
     */
    private Action getViewDetailsAction() {
        if (viewDetailsAction == null) {
            viewDetailsAction = new AbstractAction() {

                public void actionPerformed(ActionEvent e) {
                    CheckDetailsView details = new CheckDetailsView(CheckSummaryView.this, results[getResultsTable().getSelectedRow()]);
                    details.setVisible(true);
                }

            };
        }

        return viewDetailsAction;
    }

    /**
     * Starts at Informational, so an empty result set gives Informational; [INFO, WARNING, INFO]
     * gives Warning, while [WARNING, ERROR, ...] stops at the second entry with Error.
     */
    private String getOverallStatus() {
        //  an error outranks a warning, which outranks informational
        String status = STATUS_INFO;
        for (CheckCondition c : results) {
            CheckCondition.CheckConditionStatus checkStatus = c.getCheckConditionStatus();

            if (checkStatus == CheckCondition.CheckConditionStatus.ERROR) {
                status = STATUS_ERROR;
                break;
            } else if (checkStatus == CheckCondition.CheckConditionStatus.WARNING) {
                status = STATUS_WARNING;
            }
        }

        return status;
    }

}
