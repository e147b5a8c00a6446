/*
 * Lists the applications in the "AddAppCategory" category as one column of check boxes. Depending
 * on the edit flag, the user can edit one of them or remove any number of them. The sorted
 * productsToDisplay set, the selections array of check boxes and the data rows are kept in the
 * same order, so one index names the same product in all three. Row clicks toggle check boxes in
 * valueChanged, and every change goes through updateTable, which rebuilds the model from data and
 * enables the action button only while a box is checked. The button then either opens a wizard or
 * deletes the chosen products' files, suite entry and group membership.
 */
package com.ibm.jsdt.wizard;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.FlowDownLayout;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.main.DesktopUtilities;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.productdef.ProductDescription;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.splitpane.Group;
import com.ibm.jsdt.splitpane.Groups;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class ApplicationsTablePanel extends JPanel implements ListSelectionListener, ActionListener {

    private static final String copyright = "(C) Copyright Acme Systems 1999, 2004. ";

    private JTable table;
    private TableModel dataModel;

    /**
     * Rows of {check box, ProductDescription}, rebuilt by getData on each updateTable. The model
     * exposes only column 0, so the description is carried along unseen and read back by row index
     * during removal and editing.
     */
    Object[][] data;

    /**
     * One JCheckBox per displayed product, in productsToDisplay's order; replaced by fresh
     * unchecked boxes after a removal.
     */
    private Object[] selections;

    private ListSelectionModel lsm;

    /**
     * True for edit mode, where one product may be chosen and a wizard opens; false for remove
     * mode, where any number may be chosen and deleted.
     */
    private boolean edit;

    private JButton mainButton;
    MainManager mgr;

    /**
     * Group the dialog was opened for; when null, the OS filter in isAppOSOk lets every product
     * through.
     */
    private Group group;

    /**
     * Products that pass the mode's filter, ordered by the TreeSet so the check boxes and rows
     * come out in a stable sorted order.
     */
    private SortedSet productsToDisplay;

    private ApplicationsWindow appWindow;

    private ResourceBundle rb;

    public ApplicationsTablePanel(MainManager mgr, boolean edit, Group group, ApplicationsWindow frame) {
        super();
        this.mgr = mgr;
        this.edit = edit;
        this.group = group;
        this.appWindow = frame;

        // The mode decides the button's label, the action command that actionPerformed checks, and
        // which products are listed.
        if (edit) {
            mainButton = new JButton(this.mgr.getResourceString("Edit Application"));
            mainButton.setActionCommand("Edit");
            productsToDisplay = getEditableProducts();
        } else {
            mainButton = new JButton(this.mgr.getResourceString("Remove Application"));
            mainButton.setActionCommand("Remove");
            productsToDisplay = getRemoveableProducts();
        }
        mainButton.addActionListener(this);
        // Stays disabled until getData finds at least one checked box.
        mainButton.setEnabled(false);

        selections = new Object[productsToDisplay.size()];
        int i = 0;
        // Label and tooltip are the vendor, name and version joined by spaces, e.g. "V App 2.1".
        for (Object desc : productsToDisplay) {
            selections[i++] = new JCheckBox(((ProductDescription) desc).getVendor() + " " + ((ProductDescription) desc).getName()
                    + " " + ((ProductDescription) desc).getVersion().toString());
            ((JCheckBox) selections[i - 1]).setToolTipText(((ProductDescription) desc).getVendor() + " "
                    + ((ProductDescription) desc).getName() + " " + ((ProductDescription) desc).getVersion().toString());
        }
        // Both overrides defer to the current data: the column class comes from the first row's
        // cell, and every cell is drawn by a renderer that paints the stored check box itself.
        table = new JTable() {
            public Class getColumnClass(int col) {
                return data[0][col].getClass();
            }

            public TableCellRenderer getCellRenderer(int row, int column) {
                return setCellRenderer(row, column);
            }
        };

        table.getSelectionModel().addListSelectionListener(this);
        table.getTableHeader().setReorderingAllowed(false);
        table.setShowHorizontalLines(false);
        table.setShowVerticalLines(false);
        table.setColumnSelectionAllowed(false);
        // Only whole rows can be selected, and a row selection event is what toggles a check box
        // in valueChanged.
        table.setCellSelectionEnabled(false);
        table.setRowSelectionAllowed(true);
        table.setRowHeight(20);

        table.getTableHeader().setResizingAllowed(false);
        // The header is hidden, so the model's column name is never shown.
        table.getTableHeader().setVisible(false);

        // Must run after the check boxes and button exist, because getData reads selections and
        // sets the button state.
        updateTable();

        JScrollPane scrollPane = new JScrollPane();
        DesktopUtilities.updateScrollBarSizes(scrollPane);
        scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());

        JViewport port = scrollPane.getViewport();
        port.setScrollMode(JViewport.BLIT_SCROLL_MODE);
        port.add(table);
        scrollPane.setPreferredSize(new Dimension(180, 75));

        setLayout(new FlowDownLayout(FlowLayout.CENTER, 0, 15));
        add(scrollPane);
        add(mainButton);

    }

    /**
     * Resolves each product of the category to its model and keeps the description only if the
     * model is editable and its OS passes isAppOSOk.
     */
    private SortedSet getEditableProducts() {
        SortedSet allProducts = MainManager.getMainManager().getSuite().getCategory("AddAppCategory").getProducts();
        SortedSet editableProducts = new TreeSet();
        Iterator iter = allProducts.iterator();
        while (iter.hasNext()) {
            ProductModel model = mgr.getSuite().getProduct((ProductDescription) iter.next());
            if (model.isEditable() && isAppOSOk(model.getDescription().getOs().getNameKey())) {
                editableProducts.add(model.getDescription());
            }
        }
        return editableProducts;
    }

    /**
     * Same as getEditableProducts but without the editable test, so any product that passes the OS
     * check can be removed.
     */
    private SortedSet getRemoveableProducts() {
        SortedSet allProducts = MainManager.getMainManager().getSuite().getCategory("AddAppCategory").getProducts();
        SortedSet removeableProducts = new TreeSet();
        Iterator iter = allProducts.iterator();
        while (iter.hasNext()) {
            ProductModel model = mgr.getSuite().getProduct((ProductDescription) iter.next());
            if (isAppOSOk(model.getDescription().getOs().getNameKey())) {
                removeableProducts.add(model.getDescription());
            }
        }
        return removeableProducts;
    }

    /**
     * With no group given to the panel, every product passes. Otherwise the product's OS name key
     * must equal that of the group last selected in the main interface's group container.
     */
    private boolean isAppOSOk(String productOSKey) {
        Group group = MainManager.getMainManager().getMainInterface().getGroupContainer().getLastSelectedGroup();
        return (this.group == null ? true : group.getOS().getNameKey().equals(productOSKey));
    }

    /**
     * Builds the model lazily; updateTable clears dataModel first, so each call from there
     * rebuilds data from the current selections.
     */
    private TableModel getDataModel() {
        if (dataModel == null) {
            data = getData();
            dataModel = new AbstractTableModel() {
                public int getColumnCount() {
                    // Only the check box column is shown; column 1 of data, the description, stays
                    // hidden.
                    return 1;
                }

                public int getRowCount() {
                    return data.length;
                }

                public Object getValueAt(int row, int col) {
                    return data[row][col];
                }

                public String getColumnName(int col) {
                    if (col == 0)
                        return "";

                    return mgr.getResourceString("Application");
                }

                public Class getColumnClass(int col) {
                    return getValueAt(0, col).getClass();
                }

                // Cells are never edited in place; check boxes change only through valueChanged.
                public boolean isCellEditable(int row, int column) {
                    return false;
                }

                public void setValueAt(Object value, int row, int col) {
                    data[row][col] = value;
                }
            };
        }
        return dataModel;

    }

    /**
     * Pairs each product, in iteration order, with the check box at the same index and sets the
     * button state. For example, with three products and only the second box checked, selected
     * becomes true and the button is enabled; with none checked it is disabled.
     */
    private Object[][] getData() {
        Object data[][] = new Object[productsToDisplay.size()][2];
        Iterator i = productsToDisplay.iterator();
        int j = 0;
        boolean selected = false;

        while (i.hasNext()) {
            data[j][0] = selections[j];
            data[j][1] = i.next();
            if (selections[j] != null) {
                if (((JCheckBox) selections[j]).isSelected())
                    selected = true;
            }
            j++;
        }
        if (selected) {
            mainButton.setEnabled(true);
        } else {
            mainButton.setEnabled(false);
        }
        return data;
    }

    /**
     * Toggles the check box of the lowest selected row. In edit mode every other box is cleared at
     * the same time, so at most one stays checked; in remove mode the other boxes keep their
     * state. An empty selection toggles nothing but still rebuilds the table.
     */
    public void valueChanged(ListSelectionEvent e) {
        int i;
        //Get the selection
        lsm = (ListSelectionModel) e.getSource();
        if (!lsm.isSelectionEmpty()) {
            //if editable, don't allow multi-select
            if (edit) {
                int selRow = lsm.getMinSelectionIndex();
                for (i = 0; i < selections.length; i++) {
                    if (i != selRow) {
                        ((JCheckBox) selections[i]).setSelected(false);
                    } else {
                        ((JCheckBox) selections[selRow]).setSelected(!((JCheckBox) selections[selRow]).isSelected());
                    }
                }
            } else {
                ((JCheckBox) selections[lsm.getMinSelectionIndex()]).setSelected(!((JCheckBox) selections[lsm.getMinSelectionIndex()]).isSelected());
            }
        }

        //Update the table
        this.updateTable();
    }

    /**
     * Dropping the old model forces getDataModel to rebuild data, which also re-evaluates whether
     * the action button is enabled.
     */
    public void updateTable() {
        dataModel = null;
        table.setModel(getDataModel());
        table.sizeColumnsToFit(0);
        table.repaint();
    }

    /**
     * Returns the JCheckBox stored in the cell as the rendering component, so the table paints the
     * box with its label and checked state. Selected rows take the table's selection colors and
     * other rows its normal colors; the box is left-aligned.
     */
    final TableCellRenderer setCellRenderer(final int rr, final int cc) {
        return new DefaultTableCellRenderer() {
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                    int row, int column) {

                if (isSelected) {
                    setBackground(table.getSelectionBackground());
                    setForeground(table.getSelectionBackground());
                    ((JCheckBox) value).setBackground(table.getSelectionBackground());
                    ((JCheckBox) value).setForeground(table.getSelectionForeground());
                } else {
                    ((JCheckBox) value).setBackground(table.getBackground());
                    ((JCheckBox) value).setForeground(table.getForeground());
                }
                ((JCheckBox) value).setHorizontalAlignment(JCheckBox.LEFT);
                return (JCheckBox) value;
            }
        };
    }

    public JTable getTable() {
        return table;
    }

    /**
     * Remove asks for confirmation and then deletes every checked product. Edit closes the dialog
     * and opens the add-application wizard on the checked product.
     */
    public void actionPerformed(ActionEvent e) {
        int answer, i;
        if (e.getActionCommand() == "Remove") {
            rb = ResourceBundle.getBundle("com.ibm.jsdt.main.MainManagerNLS", Locale.getDefault());
            Object[] options = { rb.getString("Yes"), rb.getString("No") };
            answer = JOptionPane.showOptionDialog(appWindow, rb.getString("Remove App"), rb.getString("Delete Applications"),
                    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);

            // The loop indexes data, not productsToDisplay. Because data is not rebuilt until
            // updateTable below, data[i][1] still names the product shown in row i while entries
            // are taken out of the set.
            if (answer == JOptionPane.YES_OPTION) {
                for (i = 0; i < selections.length; i++) {
                    if (((JCheckBox) selections[i]).isSelected()) {
                        productsToDisplay.remove(data[i][1]);

                        removeProductFiles(i);
                        removeProductFromSuite(i);
                        removeProductFromGroups(i);
                        updateGroupSoftwarePanels();
                    }
                }
                // Fresh, unchecked boxes are built for the remaining products, so the indices line
                // up with productsToDisplay again before the table is rebuilt.
                selections = new Object[productsToDisplay.size()];
                i = 0;
                for (Object desc : productsToDisplay) {
                    selections[i++] = new JCheckBox(((ProductDescription) desc).getVendor() + " "
                            + ((ProductDescription) desc).getName() + " " + ((ProductDescription) desc).getVersion().toString());
                    ((JCheckBox) selections[i - 1]).setToolTipText(((ProductDescription) desc).getVendor() + " "
                            + ((ProductDescription) desc).getName() + " " + ((ProductDescription) desc).getVersion().toString());
                }

                // Add-application menu items are turned off once the category has no products
                // left, and on otherwise.
                if (MainManager.getMainManager().getSuite().getCategory("AddAppCategory").getProducts().size() == 0) {
                    mgr.getMenubar().enableAddAppMenuItems(false);
                } else {
                    mgr.getMenubar().enableAddAppMenuItems(true);
                }
                updateTable();
            }
        }

        else if (e.getActionCommand() == "Edit") {
            // Edit mode allows at most one checked box, so this opens a single wizard for that
            // product with the group this panel was given.
            for (i = 0; i < selections.length; i++) {
                if (((JCheckBox) selections[i]).isSelected()) {
                    appWindow.dispose();

                    new AddApplicationWizard(MainManager.getMainManager(),
                            ((ProductDescription) data[i][1]), group);
                    updateTable();
                    updateGroupSoftwarePanels();
                }
            }
        }

    }

    /**
     * Looks in the "localApps" folder under the JSDT parent directory for an entry named exactly
     * like the product, deletes every file in it and then the folder itself. If that folder
     * exists, the application properties jar is then regenerated, and any failure there is
     * ignored.
     */
    private void removeProductFiles(int selectedApp) {
        File localApps = new File(BeanUtils.getJsdtParentDir() + "localApps");

        File buildLocation = new File(MainManager.getMainManager().getBuildImagesPath());
        File[] buildFiles = buildLocation.listFiles();
        int j;

        String[] oses = { "", "nt", "95", "98", "2k" };

        if (localApps.exists()) {
            String applications[] = localApps.list();

            for (int i = 0; i < applications.length; i++) {
                if (applications[i].compareTo(((ProductDescription) data[selectedApp][1]).getName()) == 0) {
                    File selectedDir = new File(BeanUtils.getJsdtParentDir() + "localApps/" + applications[i]);
                    if (selectedDir.exists()) {
                        String dirContents[] = selectedDir.list();
                        for (j = 0; j < dirContents.length; j++) {
                            try {
                                File targetFile = new File(selectedDir, dirContents[j]);

                                // Each properties file also names a build image jar to delete.
                                // With jar_name "app" and product_locale "fr_FR" the suffix is
                                // ".fr", so names starting with "app.fr" are tried first, then
                                // "appnt.fr", "app95.fr", "app98.fr" and "app2k.fr"; only names
                                // ending in ".jar" count.
                                if (targetFile.getName().endsWith(".properties")) {
                                    // Get the locale from the apps properties file so we can remove the proper jars
                                    String localeSuffix = ".";
                                    String locale = Panels.getProperty(targetFile, "product_locale");

                                    String jarName = Panels.getProperty(targetFile, "jar_name");

                                    if (buildFiles != null && locale != null && jarName != null) {
                                        localeSuffix = localeSuffix + locale.substring(0, 2);

                                        // Delete the first matching jar, then stop searching
                                        for (int k = 0; k < oses.length; k++) {
                                            for (int jarCount = 0; jarCount < buildFiles.length; jarCount++) {
                                                if ((buildFiles[jarCount].getName().startsWith(jarName + oses[k] + localeSuffix))
                                                        && (buildFiles[jarCount].getName().endsWith(".jar"))) {
                                                    buildFiles[jarCount].delete();
                                                    // Setting k past the end and breaking leaves both
                                                    // loops, so at most one jar is deleted per
                                                    // properties file.
                                                    k = oses.length;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                targetFile.delete();
                            } catch (Exception e) {
                                // A failure is printed, that file is not deleted, and the loop
                                // goes on with the next file.
                                System.out.println(e.toString());
                            }

                        }
                        selectedDir.delete();
                    }
                }
            }
            try {
                // Runs whenever the localApps folder exists, even if no matching entry was found.
                AddApplicationWizard.makeAppPropJar();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Takes the product out of every group that lists it and out of each machine in that group;
     * any exception ends the work without a message.
     */
    private void removeProductFromGroups(int selectedApp) {
        try {
            ProductDescription desc = (ProductDescription) data[selectedApp][1];
            Groups groups = MainManager.getMainManager().getMainInterface().getGroups();
            for (int j = 0; j < groups.getNumGroups(); j++) {
                Group group = groups.getGroup(j);

                Set<ProductDescription> groupProducts = (Set<ProductDescription>) group.getSoftwareDescriptionSet();
                for (ProductDescription groupProd : groupProducts) {
                    if (groupProd.equals(desc)) {
                        // We found a group that this product has been added to.
                        group.removeSoftware(desc);

                        for (int k = 0; k < group.getNumMachines(); k++) {
                            group.getMachine(k).removeSoftware(desc);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Refreshes every group's software table so that removed or edited products are reflected
     * there.
     */
    private void updateGroupSoftwarePanels() {
        Groups groups = MainManager.getMainManager().getMainInterface().getGroups();
        for (int j = 0; j < groups.getNumGroups(); j++) {
            Group group = groups.getGroup(j);
            group.getSoftwarePanel().updateTable();
        }
    }

    /**
     * On failure the stack trace is printed and message 142 is logged with the product's text. The
     * caller then goes on to the group removal step.
     */
    private void removeProductFromSuite(int selectedApp) {
        try {
            MainManager.getMainManager().getSuite().removeProduct((ProductDescription) data[selectedApp][1]);
        }
        catch (Exception e) {
            e.printStackTrace();
            JSDTMessageLogger.logMessage(142, true, false, e, ((ProductDescription) data[selectedApp][1]).toString());
        }
    }
}
