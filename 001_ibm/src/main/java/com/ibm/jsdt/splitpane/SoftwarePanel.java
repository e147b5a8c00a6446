/*
 * Shows the software objects of either a group or a machine in a three-column table with label,
 * built state and configured state, and runs build, unbuild, configure, properties and delete
 * actions on them. The constructor's mode character chooses which buttons, popup menu and mouse
 * handlers are wired. Whether `group` is null decides, in every lookup, whether the machine's or
 * the group's list is read. Table selection events set `selectedRow` and the button states through
 * valueChanged, and the actions then read that row or the selection model. Configure opens a
 * lazily created JWizard whose Finish, Cancel and Help events come back through wizardPerformed,
 * and updateTable rebuilds the model from the current software list after each change.
 */
package com.ibm.jsdt.splitpane;

import com.ibm.jsdt.common.JSDTDialogs;
import com.ibm.jsdt.common.JWizard;
import com.ibm.jsdt.common.JWizardEvent;
import com.ibm.jsdt.common.JWizardListener;
import com.ibm.jsdt.main.DesktopUtilities;
import com.ibm.jsdt.main.JSDTFocusManager;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.main.MenuActionHandler;
import com.ibm.jsdt.productdef.DeploymentPackageSet;
import com.ibm.jsdt.productdef.DeploymentPackageSetGui;
import com.ibm.jsdt.productdef.DeploymentPackageSetGuiListener;
import com.ibm.jsdt.wizard.Panels;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.Serializable;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

public class SoftwarePanel extends JPanel implements ActionListener, ListSelectionListener, Serializable, JWizardListener {

	private static final String copyright = "(C) Copyright Acme Software 1999, 2004. ";

	/**
	 * Instance initializers run in textual order, so this must stay above the resource strings
	 * that call it.
	 */
	MainManager mainMgr = MainManager.getMainManager();
	/**
	 * These four strings are the cell values of the Built and Parameters columns, chosen per row
	 * in getData.
	 */
	private String created = mainMgr.getResourceString("Created");
	private String notcreated = mainMgr.getResourceString("Not Created");
	private String configured = mainMgr.getResourceString("Configured");
	private String notconfigured = mainMgr.getResourceString("Not Configured");

	/**
	 * Only one of these two is meant to be set; isAMachine looks only at whether `group` is null.
	 */
	private Group group;
	private Machine machine;

	private MenuActionHandler mainActionHandler;

	private JTable table;
	private TableModel dataModel;
	/**
	 * Backing rows for the current model; getData replaces the array each time updateTable
	 * rebuilds the model.
	 */
	Object data[][];

	/**
	 * Column headers; they must be filled before the model is attached, because the table reads
	 * getColumnName when it first creates its columns.
	 */
	final String names[] = new String[3];

	/**
	 * Row index of the current selection, or -1 for none; set by valueChanged and carried across
	 * model rebuilds by updateTable.
	 */
	int selectedRow = -1;

	private JButton addSoftwareButton;
	private JButton buildButton;
	JButton configureButton;
	private JButton unbuildButton;
	JButton deleteButton;
	JButton propertiesButton;

	private JWizard swWizard;

	private JPanel configPanel;

	private JScrollPane spt;

	private JViewport port;

	private ListSelectionModel lsm;
	private JProgressBar progressBar;

	private JPopupMenu popup;
	private JPopupMenu popup_machine;
	private JPopupMenu popup_soft_wiz;

	private JMenuItem configureItem;
	private JMenuItem configurePopupItem;
	private JMenuItem buildItem;
	private JMenuItem softwareAdd;
	private JMenuItem buildSelected;
	private JMenuItem removeSelected;
	private JMenuItem selectedDelete;
	private JMenuItem propertiesItem;

	private JMenuItem removeBuiltWiz;
	private JMenuItem propertiesWiz;
	private JMenuItem deleteWiz;

	private JMenuItem removeBuiltMach;
	private JMenuItem buildItemMach;
	private JMenuItem propertiesMach;
	private JMenuItem deleteMach;
	private JMenuItem configureItemMach;
	/**
	 * popUpGrpSoftware passes this as the popup mode for a built row; with its start value 1 it
	 * equals SOFTWARE_WIZARD, so enableItems turns on "Remove built package" and turns off
	 * "Build".
	 */
	public static int number = 1;

	//dialogs object
	private JSDTDialogs dialogs;

	/**
	 * Holds one of the three mode constants below and picks the popup, the buttons and the mouse
	 * handlers.
	 */
	private char checkValue = '\0';

	// Disable default install button linked to software build
	private boolean flag = false;

	private String configHelpText = "";

	// an object that handles displaying the marquee selection in the table
	private TableMarqueeManager marqueeManager;

	// static variables for constant values
	public static final char SOFTWARE_WIZARD = '\001';  
	/**
	 * Mode values 1, 2 and 3; enableItems and setTableProperties take an int and compare it
	 * against these chars by widening.
	 */
	public static final char MACHINE_DETAILS = '\002';  
	public static final char GROUP_SOFTWARE  = '\003';  

	/**
	 * Constructor for SoftwarePanel
	 * @param group 
	 * @param check 
	 */
	public SoftwarePanel(Group group, char check) {
		// A null machine makes isAMachine false, so this panel works on the group's software.
		this(group, null, check);
	}

	/**
	 * Constructor for SoftwarePanel
	 * @param machine 
	 * @param check 
	 */
	public SoftwarePanel(Machine machine, char check) {
		// A null group makes isAMachine true, so every count and lookup goes to the machine.
		this(null, machine, check);
	}

	/**
	 * Constructor for SoftwarePanel to handle Group, Machine or SoftwareWizard
	 * @param inGroup 
	 * @param inMachine 
	 * @param check 
	 */
	public SoftwarePanel(Group inGroup, Machine inMachine, char check) {
		group = inGroup;
		machine = inMachine;
		checkValue = check;

		// The main handler receives the "software" and "removeSelectedPackage" commands wired
		// below.
		mainActionHandler = mainMgr.getActionHandler();

		// Only the popup for this mode is built; the others stay null and are never shown, because
		// setTableProperties wires only the mouse handler of the same mode.
		if (checkValue == GROUP_SOFTWARE) {
			popup = constructPopup();
		}

		if (checkValue == MACHINE_DETAILS) {
			popup_machine = constructPopup_machine();
		}

		if (checkValue == SOFTWARE_WIZARD) {
			popup_soft_wiz = constructPopup_soft_wiz();
		}

		// Headers are set before setModel on the next lines so the columns the table creates take
		// these names.
		names[0] = mainMgr.getResourceString("Software");
		names[1] = mainMgr.getResourceString("Built");
		names[2] = mainMgr.getResourceString("Parameters");

		table = new JTable();
		table.getAccessibleContext().setAccessibleName(mainMgr.getResourceString("acc5"));
		// The model must be set before setTableProperties, because that method reaches columns 1
		// and 2, which exist only once the table has built columns from the model.
		table.setModel(getDataModel());
		setTableProperties(checkValue);

		spt = new JScrollPane();
		spt.getAccessibleContext().setAccessibleName(mainMgr.getResourceString("acc6"));

		DesktopUtilities.updateScrollBarSizes(spt);
		spt.setBorder(BorderFactory.createLoweredBevelBorder());

		port = spt.getViewport();
		port.setScrollMode( JViewport.BLIT_SCROLL_MODE);
		port.add(table);

		JPanel progressPanel = new JPanel();
		progressPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 5));

		// Machine mode gets no progress bar, so `progressBar` stays null there.
		if (checkValue != MACHINE_DETAILS) {
			progressBar = new JProgressBar();
			progressBar.setStringPainted(false);
			progressBar.getAccessibleContext().setAccessibleName(mainMgr.getResourceString("acc7"));
			progressPanel.add(progressBar);
		}

		// Every mode creates all six buttons, so the enablement code in valueChanged and
		// updateTable can call them without null checks; the mode blocks below decide which are
		// shown.
		addSoftwareButton = new JButton(mainMgr.getResourceString("Add Software"));
		buildButton = new JButton(mainMgr.getResourceString("Build"));
		configureButton = new JButton(mainMgr.getResourceString("Configure"));
		unbuildButton = new JButton(mainMgr.getResourceString("Unbuild"));
		deleteButton = new JButton(mainMgr.getResourceString("Delete"));
		propertiesButton = new JButton(mainMgr.getResourceString("Properties"));

		JPanel buttonPanel = new JPanel();

		if (checkValue != MACHINE_DETAILS) {
			buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 3, 0));
		}
		else {
			buttonPanel.setLayout(new FlowLayout());
		}

		if (checkValue == GROUP_SOFTWARE) {
			buttonPanel.add(addSoftwareButton);
			buttonPanel.add(buildButton);
			buttonPanel.add(configureButton);
			buttonPanel.add(propertiesButton);
			buttonPanel.add(deleteButton);
		}

		if (checkValue == MACHINE_DETAILS) {
			buttonPanel.add(configureButton);
			buttonPanel.add(propertiesButton);
		}

		if (checkValue == SOFTWARE_WIZARD) {
			buttonPanel.add(buildButton);
			buttonPanel.add(configureButton);
		}

		JPanel southPanel = new JPanel();

		if (checkValue != MACHINE_DETAILS) {
			southPanel.setLayout(new BorderLayout(5, 0));
			southPanel.add(progressPanel, BorderLayout.WEST);
			southPanel.add(buttonPanel, BorderLayout.EAST);
		}
		else {
			southPanel.setLayout(new FlowLayout());
			southPanel.add(buttonPanel);
		}

		setLayout(new BorderLayout(0, 5));

		if (checkValue == MACHINE_DETAILS) {
			add(BorderLayout.NORTH, new JLabel(mainMgr.getResourceString("Software Customize Title")));
		}

		add(BorderLayout.CENTER, spt);
		add(BorderLayout.SOUTH, southPanel);

		// Only Add starts enabled; the others wait for a row selection in valueChanged.
		addSoftwareButton.setEnabled(true);
		// Add and Unbuild go straight to the main handler by command; Build, Configure, Delete and
		// Properties come back to actionPerformed.
		addSoftwareButton.setActionCommand("software");
		addSoftwareButton.addActionListener(mainActionHandler);

		buildButton.setEnabled(false);
		buildButton.addActionListener(this);

		configureButton.setEnabled(false);
		configureButton.addActionListener(this);

		unbuildButton.setEnabled(false);
		unbuildButton.setActionCommand("removeSelectedPackage");
		unbuildButton.addActionListener(mainActionHandler);

		deleteButton.setEnabled(false);
		// actionPerformed also matches this command string, so the Delete button reaches
		// deleteProduct.
		deleteButton.setActionCommand("selectedDelete");
		deleteButton.addActionListener(this);

		propertiesButton.setEnabled(false);
		propertiesButton.setActionCommand("softwareProperties");
		propertiesButton.addActionListener(this);

		// The first refresh sets the menu, toolbar and button states for the starting software
		// list.
		updateTable();

	}    // end of contructor

	/**
	 * Builds the model lazily over the `data` field; updateTable sets `dataModel` to null to force
	 * a fresh model with fresh rows.
	 */
	private TableModel getDataModel() {
		if (dataModel == null) {
			data = getData();
			dataModel = new AbstractTableModel() {
				public int getColumnCount() {
					return names.length;
				}

				public int getRowCount() {
					return data.length;
				}

				public Object getValueAt(int row, int column) {
					return data[row][column];
				}

				public String getColumnName(int column) {
					return names[column];
				}

				public Class getColumnClass(int column) {
					// Row 0 always exists because getData returns at least one row, even for an
					// empty list.
					return getValueAt(0, column).getClass();
				}

				public boolean isCellEditable(int rowIndex, int columnIndex) {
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
	 * Makes one row per software object, or a single placeholder row when there are none. For
	 * example, two objects where the first is built and unconfigured give a first row of {label,
	 * created, notconfigured}.
	 */
	private Object[][] getData() {
		Object objs[][];
		int size = getSoftwareNum();

		if (size > 0) {
			objs = new Object[size][3];

			for (int i = 0; i < size; i++) {
				SoftwareObject softwareObject = getSoftwareObject(i);
				objs[i][0] = softwareObject.getLabel();
				objs[i][1] = (softwareObject.isBuilt()) ? created : notcreated;
				objs[i][2] = (softwareObject.isConfigured()) ? configured : notconfigured;
			}
		}
		else {
			// The placeholder keeps row 0 present for getColumnClass, but it maps to no software
			// object; code that acts on rows checks getSoftwareNum first.
			objs = new Object[1][3];
			objs[0][0] = mainMgr.getResourceString("No Software Configured");
			objs[0][1] = "";
			objs[0][2] = "";
		}

		return objs;
	}

	/**
	 * updates content of table
	 */
	public void updateTable() {
		// setModel fires a header-level table change that clears the selection, and valueChanged
		// then resets `selectedRow` to -1, so the value is saved here and put back afterwards.
		int row = selectedRow;
		propertiesButton.setEnabled(true);
		dataModel = null;
		table.setModel(getDataModel());
		table.repaint();
		table.sizeColumnsToFit(-1);
		selectedRow = row;

		if (selectedRow != -1) {
			// The row is selected again only if getSoftwareObject still returns an object for it;
			// addRowSelectionInterval fires valueChanged again, which recomputes the buttons.
			if (getSoftwareObject(selectedRow) != null) {
				table.addRowSelectionInterval(selectedRow, selectedRow);
			}

			propertiesButton.setEnabled(true);
		}

		// `isAllBuilt` stays true only if every object is built, or if the list is empty. With
		// three objects where the second is unbuilt, it ends false, and the Build menu item is
		// enabled.
		boolean isAllBuilt = true;
		boolean installing = true;
		int software = getSoftwareNum();
		boolean isConfigured = false;

		// Any exception from this chain is ignored so the rest of the refresh still runs.
		if (software == 0) {
			try {
				mainMgr.getMainInterface().getMainWindow().getSplitPane().disableSoftwareMenubar();
			}
			catch (Exception e2) {
			}
		}

		for (int i = 0; i < software; i++) {
			SoftwareObject softwareObject = getSoftwareObject(i);

			if (softwareObject.isBuilt()) {
				isAllBuilt &= true;
				isConfigured = softwareObject.isConfigured();
			}
			else {
				isAllBuilt = false;
			}

			installing &= (mainMgr.getMainInterface().getGroups().findGroupInstalling() != null);
		}

		// The Build menu item is enabled exactly when at least one object is unbuilt.
		mainMgr.getMenubar().getSoftwareBuildItem().setEnabled(!isAllBuilt);

		try {
			if (!mainMgr.getMainWindow().getSplitPane().areThereAnyComputers()) {
				mainMgr.getToolbar().disableButton4();
			}
		}
		catch (Exception e) {
		}

		// Disable Soft Tab for "Installing" Groups

		try {
			// While computers exist and this group is installing, the machine fields and the Add
			// button are locked; otherwise Add is enabled again.
			if (mainMgr.getMainWindow().getSplitPane().areThereAnyComputers() && mainMgr.getMainWindow().getSplitPane().isThisGroupInstalling()) {
				Panels.getMachineHostNameField().setEditable(false);
				Panels.getMachineIDField().setEditable(false);
				addSoftwareButton.setEnabled(false);
			}
			else {
				addSoftwareButton.setEnabled(true);
			}
		}
		catch (Exception e) {
		}

		// This final check overrides the earlier enable calls: Properties stays off with no
		// software or no selected row.
		if ((getSoftwareNum() == 0) || table.getSelectedRowCount() == 0) {
			propertiesButton.setEnabled(false);
		}
	}

	/**
	 * Deceleration of Software Wizard
	 * @return 
	 */
	public JWizard getSWWizard() {
		// Created on first use; DestroyJWizardDialog sets it to null, so the next call builds a
		// new wizard and registers this listener again. Buttons 1 to 4 are Back, Finish, Cancel
		// and Help, matching the order wizardPerformed tests.
		if (swWizard == null) {
			swWizard = new JWizard(mainMgr.getFrame());
			swWizard.getButton1().setText(mainMgr.getResourceString("< Back"));
			swWizard.getButton2().setText(mainMgr.getResourceString("Finish"));
			swWizard.getButton3().setText(mainMgr.getResourceString("Cancel"));
			swWizard.getButton4().setText(mainMgr.getResourceString("Help"));
			swWizard.showHelpButton(true);
			swWizard.getButton1().setEnabled(false);

			swWizard.addJWizardListener(this);
		}

		return swWizard;
	}

	/*  Dispatches the buttons and popup menu items of the panel.
	 */

	public void actionPerformed(ActionEvent evt) {
		// Dispatches by the identity of the source; popup item fields of the other modes are null
		// and never equal a real source.
		Object eventSource = evt.getSource();

		if ((eventSource == buildButton) || (eventSource == buildItem) || (eventSource == buildItemMach)) {
			build();
			repaint();
		}
		else if ((eventSource == removeBuiltWiz) || (eventSource == removeBuiltMach)) {
			// The Yes option is at index 0, which is the value JOptionPane.YES_OPTION has, so the
			// test below matches a press of Yes.
			Object[] options = {mainMgr.getResourceString("Yes"), mainMgr.getResourceString("No")};

			int n = JOptionPane.showOptionDialog(mainMgr.getFrame(), mainMgr.getResourceString("UnBuild Selected"), mainMgr.getResourceString("Unbuild"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);

			if (n == JOptionPane.YES_OPTION) {
				// The objects come from the group last selected in the group container, while the
				// selection test uses this panel's table; only rows that are both built and
				// selected are unbuilt.
				Group group = mainMgr.getMainInterface().getGroupContainer().getLastSelectedGroup();

				for (int i = 0; i < group.getSoftwareSize(); i++) {
					if (group.getSoftwareObject(i).isBuilt() && isSelectedIndex(i)) {
						group.getSoftwareObject(i).getProduct().unBuild(new File(mainMgr.getBuildImagesPath()), group.getLocale(), true, false);
					}
				}

				updateTable();
			}

			repaint();
		}
		else if ((eventSource == configureButton) || (eventSource == configureItem) || (eventSource == configurePopupItem) || (eventSource == configureItemMach)) {
			// The wizard is discarded as soon as configure returns, so each configure action
			// builds a new one through getSWWizard.
			configure();
			DestroyJWizardDialog();
			repaint();
		}
		else if ((eventSource == propertiesButton) || (eventSource == propertiesItem) || (eventSource == propertiesWiz) || (eventSource == propertiesMach)) {
			// Opens the properties window for the row recorded by valueChanged.
			new SoftwarePropertiesWindow(mainMgr, getSoftwareObject(selectedRow));
			repaint();
		}
		else if (eventSource == softwareAdd) {
			repaint();
			mainActionHandler.softwareActionHandler(evt);
		}
		else if (evt.getActionCommand().equals("selectedDelete") || (eventSource == selectedDelete) || (eventSource == deleteWiz) || (eventSource == deleteMach)) {
			deleteProduct();
			repaint();
		}
		// Runs after every action, matched or not, so the marquee cell is restored each time.
		getMarqueeManager().restoreMarqueeCell();
	}

	/**
	 * Dynamically checks to ensure the correct buttons are enabled on the Properties Pane based on the status of selected software.
	 * @param lse 
	 */
	public void valueChanged(ListSelectionEvent lse) {
		// Get the ListSelectionModel of the JTable
		lsm = (ListSelectionModel) lse.getSource();

		// If no rows are selected, disable all buttons
		if (lsm.isSelectionEmpty()) {
			selectedRow = -1;

			buildButton.setEnabled(false);
			configureButton.setEnabled(false);
			propertiesButton.setEnabled(false);
			deleteButton.setEnabled(false);
			unbuildButton.setEnabled(false);
		}
		else {
			// The table allows only single selection, so the smallest selected index is the
			// selected row.
			selectedRow = lsm.getMinSelectionIndex();

			// Selecting the placeholder row of an empty list leaves the buttons disabled.
			if (getSoftwareNum() > 0) {
				propertiesButton.setEnabled(true);

				// A built row turns Build off and, unless `flag` is set, turns on Unbuild,
				// Configure and Delete; an unbuilt row turns on Build, Configure and Delete and
				// turns off Unbuild.
				if ((isAMachine() && machine.getSoftwareObject(selectedRow).isBuilt()) || (isAGroup() && group.getSoftwareObject(selectedRow).isBuilt())) {
					buildButton.setEnabled(false);

					if (flag) {
						unbuildButton.setEnabled(false);
						configureButton.setEnabled(false);
						deleteButton.setEnabled(false);

					}
					else {
						unbuildButton.setEnabled(true);
						configureButton.setEnabled(true);
						deleteButton.setEnabled(true);
					}
				}
				else {
					buildButton.setEnabled(true);
					configureButton.setEnabled(true);
					unbuildButton.setEnabled(false);
					deleteButton.setEnabled(true);
				}
			}
		}

		try {
			// Checked last so that an installing group overrides whatever the selection enabled.
			if (mainMgr.getMainWindow().getSplitPane().areThereAnyComputers() && mainMgr.getMainWindow().getSplitPane().isThisGroupInstalling()) {
				configureButton.setEnabled(false);
				deleteButton.setEnabled(false);
			}
		}
		catch (Exception e) {
		}
	}

	private void showConfigureHelpWindow() {
		getJSDTDialogs().showConfigureHelpWindow();
	}

	/**
	 * called when a wizard specific event is fired. If "Finished" is pressed in the software
	 * specific case it is closed.  Otherwise, the software is configured either the group or
	 * machine cases.
	 * @param wizEvt 
	 */
	public void wizardPerformed(JWizardEvent wizEvt) {
		Object eventSource = wizEvt.getSource();
		// For a machine, configure may already have put a clone at this index, so this reads the
		// object that is being edited.
		SoftwareObject softwareObject = getSoftwareObject(selectedRow);

		if (eventSource == getSWWizard().getButton1()) {    // "Back" button pressed.
			return;
		}
		else if (eventSource == getSWWizard().getButton2()) {    //"Finish" button pressed.

			// configureEnd returning true closes the wizard.
			if (softwareObject.getProduct().configureEnd(mainMgr.getSuite(), configPanel, false, getSWWizard())) {
				getSWWizard().setVisible(false);
			}
			else {
				/* Hides the current window and re-display the configure window for the current
				 * product with the newly updated values
				 */
				getSWWizard().setVisible(false);
				DestroyJWizardDialog();
				swWizard = this.getSWWizard();
				configure();
			}

			if (isAMachine()) {
				/* If nothing was specialized, the machine goes back to
				 * the group's software object
				 */
				if ((softwareObject.isSpecialized() == false) && (softwareObject.getProduct().anyVariablesChanged() == false)) {
					SoftwareObject temp = mainMgr.getMainInterface().getGroupContainer().getLastSelectedGroup().getSoftwareObject(selectedRow);

					machine.addSoftware(selectedRow, temp);
					machine.removeSoftware(selectedRow + 1);

					temp.getProduct().configureEnd(mainMgr.getSuite(), configPanel, true, getSWWizard());
					getSWWizard().setVisible(false);
				}
				else {
					// Marking it specialized makes the next configure reuse this object instead of
					// cloning the group's object again.
					softwareObject.setSpecialized(true);
				}
			}

			return;
		}
		else if (eventSource == getSWWizard().getButton3()) {    // "Cancel" button pressed.

			// An unspecialized machine entry is swapped back to the group's object, so
			// configureEnd below runs on that restored object.
			if (isAMachine()) {
				if (softwareObject.isSpecialized() == false) {
					softwareObject = mainMgr.getMainInterface().getGroupContainer().getLastSelectedGroup().getSoftwareObject(selectedRow);

					machine.addSoftware(selectedRow, softwareObject);
					machine.removeSoftware(selectedRow + 1);
				}
			}

			softwareObject.getProduct().configureEnd(mainMgr.getSuite(), configPanel, true, getSWWizard());
			getSWWizard().setVisible(false);
			return;
		}
		else if (eventSource == getSWWizard().getButton4()) {    // "Help" button pressed.
			showConfigureHelpWindow();
		}
	}

	/**
	 * Builds the selected products that are not built yet.
	 */
	public void build() {
		// Works on the rows the selection model reports as selected.
		buildProduct(false);
	}

	/**
	 * Builds all products that are not built yet.
	 * @return 
	 */
	public boolean buildAll() {
		return buildProduct(true);
	}

	/**
	 * Goes through every index, building each unbuilt object that is in scope, one
	 * DeploymentPackageSetGui per object.
	 */
	private boolean buildProduct(boolean buildAll) {
		boolean result = true;
		SoftwareObject softwareObject = null;
		int software = getSoftwareNum();

		for (int i = 0; i < software; i++) {
			// `softwareObject` is set only for rows in scope and cleared at the end of each pass,
			// so rows out of scope are skipped.
			if (buildAll || isSelectedIndex(i)) {
				softwareObject = getSoftwareObject(i);
			}

			if ((softwareObject != null) && !softwareObject.isBuilt()) {
				DeploymentPackageSetGui deploymentPackageSetGui = new DeploymentPackageSetGui(mainMgr.getFrame());
				// The locale comes from the machine or the group, whichever owns the list.
				deploymentPackageSetGui.add(softwareObject.getProduct(), (isAMachine()) ? machine.getLocale() : group.getLocale(), mainMgr.getBuildImagesPath());

				// A build status of 0 counts as success. result is false if any package actually
				// built failed, and stays true when nothing needed building.
				result = deploymentPackageSetGui.build(new DeploymentPackageSetGuiListener() {        
					// When a build finishes, the table and split pane are refreshed so the Built
					// column and the menus follow the new state.
					public void buildDone(DeploymentPackageSet dep, int newStatus) {
						updateTable();
						updateSplitPane();
					}
				}) == 0 && result;
			}

			softwareObject = null;
		}

		return result;
	}

	/**
	 * Used for updating the split pane whenever an item is changed or selected.
	 */
	public void updateSplitPane() {
		// Asks the main window's split pane to refresh all its views.
		mainMgr.getMainWindow().getSplitPane().updateAll();
	}

	/**
	 * On a machine, an unspecialized entry is cloned and swapped into the machine's list at the
	 * same index, so the edits land on the clone and not on the group's object.
	 */
	private void configure() {
		SoftwareObject softwareObject;

		if (isAMachine()) {
			softwareObject = machine.getSoftwareObject(selectedRow);

			if (softwareObject.isSpecialized() == false) {
				// A machine with no software list of its own first gets a clone of its group's
				// list.
				if (machine.getSoftware() == null) {
					machine.setSoftware(((MachineObject) machine.getNode().getData()).getGroup().getSoftwareClone());
				}

				softwareObject = (SoftwareObject) softwareObject.clone();

				machine.addSoftware(selectedRow, softwareObject);
				machine.removeSoftware(selectedRow + 1);
			}
		}
		else {
			softwareObject = group.getSoftwareObject(selectedRow);
		}

		// configureStart returns the product's configuration panel, or null when the product
		// cannot be configured.
		configPanel = softwareObject.getProduct().configureStart(mainMgr.getSuite());

		// Set before the null check so the Help button shows this product's text.
		getJSDTDialogs().setConfigHelpText(softwareObject.getProduct().getHelpWindowText());

		// If no configure exists, display message.
		if (configPanel == null) {
			JOptionPane.showMessageDialog(mainMgr.getFrame(), mainMgr.getResourceString("NotConfigurable"), softwareObject.getProduct().getDescription().toString(), JOptionPane.ERROR_MESSAGE);
		}
		else {
			if (isAMachine()) {
				getSWWizard().setTitle(mainMgr.getResourceString("Machine Software Config Title", machine.getMachineName()));
			}
			else {
				getSWWizard().setTitle(mainMgr.getResourceString("Title"));
			}

			getSWWizard().setHeader(softwareObject.getProduct().getDescription().toString());
			getSWWizard().setIcon(new ImageIcon(softwareObject.getProduct().getDescription().getIcon()), mainMgr.getResourceString("acc9"), mainMgr.getResourceString("acc9"));
			// The product's panel becomes the wizard's content and stays there until the wizard is
			// discarded.
			getSWWizard().getContentPane().add(configPanel);
			getSWWizard().setVisible(true);
		}

		// Refreshed on both paths so the Parameters column shows any change.
		updateTable();
		updateSplitPane();
	}

	private String getConfigHelpText() {
		return configHelpText;
	}

	private void setConfigHelpText(String string) {
		configHelpText = string;
	}

	private JSDTDialogs getJSDTDialogs() {
		// lazy load dialogs object
		if (dialogs == null) {
			dialogs = new JSDTDialogs(mainMgr.getFrame());
		}

		return dialogs;
	}

	/**
	 * deletes the software package selected in the software panel
	 */
	public void deleteProduct() {
		// Deletion is done by the main handler for this panel; the split pane and then the table
		// are refreshed afterwards.
		mainMgr.getActionHandler().selectedDeleteActionHandler(this);
		updateSplitPane();
		updateTable();
	}

	public Insets getInsets() {
		// Fixed 5-pixel margins on every side.
		return new Insets(5, 5, 5, 5);
	}

	public Dimension getPreferredSize() {
		// 450 pixels wide; machine mode is 300 high and the other modes are 330.
		return new Dimension(450, (isAMachine()) ? 300 : 330);
	}

	/**
	 * Asks the table's selection model whether the index is selected.
	 * @param index 
	 * @return 
	 */
	public boolean isSelectedIndex(int index) {
		// `lsm` is assigned only in valueChanged, so this needs at least one selection event on
		// the table first.
		return lsm.isSelectedIndex(index);
	}

	/**
	 * Software panel popup menu
	 * @return 
	 */
	private JPopupMenu constructPopup() {
		// Built only in group mode. Build and Remove go to the main handler by command, while Add,
		// Configure, Properties and Delete come back to actionPerformed.
		popup = new JPopupMenu();
		softwareAdd = popup.add(new JMenuItem(mainMgr.getResourceString("Add Software")));
		popup.addSeparator();
		buildSelected = popup.add(new JMenuItem(mainMgr.getResourceString("Build")));
		removeSelected = popup.add(new JMenuItem(mainMgr.getResourceString("Remove built package")));
		popup.addSeparator();
		configurePopupItem = popup.add(new JMenuItem(mainMgr.getResourceString("Configure")));
		propertiesItem = popup.add(new JMenuItem(mainMgr.getResourceString("Properties")));
		selectedDelete = popup.add(new JMenuItem(mainMgr.getResourceString("Delete")));

		softwareAdd.addActionListener(this);

		buildSelected.addActionListener(mainActionHandler);
		buildSelected.setActionCommand("buildSelectedPackage");

		removeSelected.addActionListener(mainActionHandler);
		removeSelected.setActionCommand("removeSelectedPackage");

		configurePopupItem.addActionListener(this);

		propertiesItem.addActionListener(this);

		selectedDelete.addActionListener(this);

		return popup;
	}

	/**
	 * machine details panel popup menu
	 * @return 
	 */
	public JPopupMenu constructPopup_machine() {
		// Built only in machine mode; every item is handled by actionPerformed.
		popup_machine = new JPopupMenu();
		buildItemMach = popup_machine.add(new JMenuItem(mainMgr.getResourceString("Build")));
		removeBuiltMach = popup_machine.add(new JMenuItem(mainMgr.getResourceString("Remove built package")));
		popup_machine.addSeparator();
		configureItemMach = popup_machine.add(new JMenuItem(mainMgr.getResourceString("Configure")));
		propertiesMach = popup_machine.add(new JMenuItem(mainMgr.getResourceString("Properties")));
		deleteMach = popup_machine.add(new JMenuItem(mainMgr.getResourceString("Delete")));

		buildItemMach.addActionListener(this);
		removeBuiltMach.addActionListener(this);
		configureItemMach.addActionListener(this);
		propertiesMach.addActionListener(this);
		deleteMach.addActionListener(this);

		return popup_machine;
	}

	/**
	 * Software wizard software panel popup menu
	 * @return 
	 */
	public JPopupMenu constructPopup_soft_wiz() {
		// Built only in software wizard mode; every item is handled by actionPerformed.
		popup_soft_wiz = new JPopupMenu();
		buildItem = popup_soft_wiz.add(new JMenuItem(mainMgr.getResourceString("Build")));
		removeBuiltWiz = popup_soft_wiz.add(new JMenuItem(mainMgr.getResourceString("Remove built package")));
		popup_soft_wiz.addSeparator();
		configureItem = popup_soft_wiz.add(new JMenuItem(mainMgr.getResourceString("Configure")));
		propertiesWiz = popup_soft_wiz.add(new JMenuItem(mainMgr.getResourceString("Properties")));
		deleteWiz = popup_soft_wiz.add(new JMenuItem(mainMgr.getResourceString("Delete")));

		buildItem.addActionListener(this);
		removeBuiltWiz.addActionListener(this);
		configureItem.addActionListener(this);
		propertiesWiz.addActionListener(this);
		deleteWiz.addActionListener(this);

		return popup_soft_wiz;
	}

	/**
	 * Enables/disables items on the popup menu for group software panel
	 * @param isEnabled 
	 * @param check1 
	 */
	public void enableItems(boolean isEnabled, int check1) {
		// Touches only group-popup items, so it fits group mode. An unbuilt row (mode 0, enabled)
		// turns Build on and Remove off. A built row (mode 1) turns Remove on and Build off. No
		// usable selection (mode 2, disabled) turns both off through the last branch.
		if (check1 == SOFTWARE_WIZARD) {
			removeSelected.setEnabled(isEnabled);
			buildSelected.setEnabled(!isEnabled);
		}
		else {
			removeSelected.setEnabled(!isEnabled);
			buildSelected.setEnabled(isEnabled);
		}

		if (check1 == MACHINE_DETAILS) {
			removeSelected.setEnabled(isEnabled);
			buildSelected.setEnabled(isEnabled);
		}

		selectedDelete.setEnabled(isEnabled);
		configurePopupItem.setEnabled(isEnabled);
		// Add is enabled unless this group is installing; while any other group is installing,
		// Remove is turned off instead.
		softwareAdd.setEnabled(true);
		propertiesItem.setEnabled(selectedRow != -1);

		if (mainMgr.getMainWindow().getSplitPane().isThisGroupInstalling()) {
			softwareAdd.setEnabled(false);
		}
		else if (mainMgr.getMainWindow().getSplitPane().areAnyGroupsInstalling()) {
			removeSelected.setEnabled(false);
		}

		if (getSoftwareNum() == 0) {
			propertiesItem.setEnabled(false);
		}
	}

	/**
	 * Enables/disables items on the popup menu for machine details software panel
	 * @param isEnabled 
	 * @param buildFlag 
	 */
	public void enable_machineItems(boolean isEnabled, boolean buildFlag) {
		// `buildFlag` is true for an unbuilt object, so Remove is on only for an enabled row that
		// is already built.
		buildItemMach.setEnabled(buildFlag);
		configureItemMach.setEnabled(isEnabled);
		propertiesMach.setEnabled(isEnabled);
		deleteMach.setEnabled(isEnabled);

		removeBuiltMach.setEnabled(isEnabled ? ((buildFlag) ? false : true) : false);

		if (mainMgr.getMainWindow().getSplitPane().areThereAnyComputers()) {
			// An installing group leaves only Properties under the selection-based setting.
			if (mainMgr.getMainWindow().getSplitPane().isThisGroupInstalling()) {
				buildItemMach.setEnabled(false);
				removeBuiltMach.setEnabled(false);
				configureItemMach.setEnabled(false);
				deleteMach.setEnabled(false);
			}
		}
	}

	/**
	 * Enables/disables items on the popup menu for software wizard software panel
	 * @param isEnabled 
	 * @param buildFlag 
	 */
	public void enable_soft_wizItems(boolean isEnabled, boolean buildFlag) {
		// Same rules as the machine menu, without the installing check.
		buildItem.setEnabled(buildFlag);
		configureItem.setEnabled(isEnabled);
		propertiesWiz.setEnabled(isEnabled);
		deleteWiz.setEnabled(isEnabled);

		removeBuiltWiz.setEnabled(isEnabled ? ((buildFlag) ? false : true) : false);
	}

	public void disableButton() {
		// Read by valueChanged, popUpGrpSoftware and the fallback paths of the other popup
		// handlers.
		flag = true;
	}

	public void enableButton() {
		flag = false;
	}

	/**
	 * Displays the software panel popup menu for the group software panel
	 * @param evt 
	 */
	final void popUpGrpSoftware(MouseEvent evt) {
		// isPopupTrigger is set on press on some platforms and on release on others, which is why
		// both mouse handlers call this.
		try {
			if (evt.isPopupTrigger()) {
				int rowI = table.rowAtPoint(evt.getPoint());

				// Right-clicking a row selects it first, so the menu acts on the row under the
				// cursor.
				if (rowI != -1) {
					table.setRowSelectionInterval(rowI, rowI);
				}

				// Defaults disable the items; the branches below pick a mode and enable them only
				// for one selected row.
				int check1 = MACHINE_DETAILS;
				boolean isEnabled = false;

				if (table.getSelectedRows().length == 1) {
					if (!group.getSoftwareObject(table.getSelectedRow()).isBuilt()) {
						check1 = 0;
						isEnabled = true;
					}
					else {
						if (!flag) {
							check1 = number;
							isEnabled = true;
						}
					}
				}

				enableItems(isEnabled, check1);
				popup.show(evt.getComponent(), evt.getX(), evt.getY());
				JSDTFocusManager.setFocusComponent(popup);
			}
		}
		catch (Exception e) {
			// Any exception still shows the menu, with every selection-dependent item off.
			enableItems(false, MACHINE_DETAILS);
			popup.show(evt.getComponent(), evt.getX(), evt.getY());
			JSDTFocusManager.setFocusComponent(popup);
		}
	}

	/**
	 * Displays the software panel popup menu for the software wizard panel
	 * @param evt 
	 */
	final void popUpSoftwareWiz(MouseEvent evt) {
		try {
			int rowI = 0;

			if (evt.isPopupTrigger()) {
				rowI = table.rowAtPoint(evt.getPoint());

				if (rowI != -1) {
					table.setRowSelectionInterval(rowI, rowI);
				}

				// The menu is shown only when exactly one row is selected; its build state comes
				// from the group's list.
				if (table.getSelectedRows().length == 1) {
					enable_soft_wizItems(true, !group.getSoftwareObject(table.getSelectedRow()).isBuilt());
					popup_soft_wiz.show(evt.getComponent(), evt.getX(), evt.getY());
					JSDTFocusManager.setFocusComponent(popup_soft_wiz);
				}
			}
		}
		catch (Exception e) {
			enable_soft_wizItems(false, flag);
			popup_soft_wiz.show(evt.getComponent(), evt.getX(), evt.getY());
			JSDTFocusManager.setFocusComponent(popup_soft_wiz);
		}
	}

	/**
	 * Displays the software panel popup menu for the Machine details panel
	 * @param evt 
	 */
	final void popUpMachineDetails(MouseEvent evt) {
		try {
			int rowI = 0;

			if (evt.isPopupTrigger()) {
				rowI = table.rowAtPoint(evt.getPoint());

				if (rowI != -1) {
					table.setRowSelectionInterval(rowI, rowI);
				}

				// Same as the wizard popup, but the build state comes from the machine's list.
				if (table.getSelectedRows().length == 1) {
					enable_machineItems(true, !machine.getSoftwareObject(table.getSelectedRow()).isBuilt());
					popup_machine.show(evt.getComponent(), evt.getX(), evt.getY());
					JSDTFocusManager.setFocusComponent(popup_machine);
				}
			}
		}
		catch (Exception e) {
			enable_machineItems(false, flag);
			popup_machine.show(evt.getComponent(), evt.getX(), evt.getY());
			JSDTFocusManager.setFocusComponent(popup_machine);
		}
	}

	/**
	 *	Discards the software wizard so it is rebuilt on next use
	 */
	public void DestroyJWizardDialog() {
		// The wizard's frame is disposed when it is a Window, and the field is always cleared so
		// getSWWizard builds a new one.
		if (swWizard != null && swWizard.getFrame() instanceof Window) {
			((Window) swWizard.getFrame()).dispose();
		}
		swWizard = null;
	}

	/**
	 * Returns the table marquee manager, creating it on first use.
	 *
	 * @return 
	 */
	final TableMarqueeManager getMarqueeManager() {
		if (marqueeManager == null) {
			// A table is created if none exists, so the manager is never given a null table.
			if (table == null) {
				table = new JTable();
			}

			marqueeManager = new TableMarqueeManager(this, table);
		}

		return marqueeManager;
	}

	private void setTableProperties(int check) {
		FontMetrics fm = getFontMetrics(table.getFont());
		// Both status columns take the width of the Parameters header text plus 20 pixels of
		// padding.
		table.getColumnModel().getColumn(1).setPreferredWidth(fm.stringWidth(names[2]) + 20);
		table.getColumnModel().getColumn(2).setPreferredWidth(fm.stringWidth(names[2]) + 20);

		// Center align the Built & Configured columns.
		DefaultTableCellRenderer center = new DefaultTableCellRenderer();
		center.setHorizontalAlignment(SwingConstants.CENTER);
		table.getColumnModel().getColumn(1).setCellRenderer(center);
		table.getColumnModel().getColumn(2).setCellRenderer(center);

		// The selection model survives later setModel calls, so registering once here keeps
		// valueChanged wired.
		table.getSelectionModel().addListSelectionListener(this);

		table.getTableHeader().setReorderingAllowed(false);
		table.setShowHorizontalLines(true);
		table.setShowVerticalLines(true);
		table.setColumnSelectionAllowed(false);
		table.setCellSelectionEnabled(false);
		table.setRowSelectionAllowed(true);
		// Turning this off after the first columns exist keeps these widths and renderers when
		// updateTable sets a new model.
		table.setAutoCreateColumnsFromModel(false);
		table.setRowHeight(20);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		table.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent evt) {
				getMarqueeManager().setFocusComponent(evt);

				// Space opens the properties window, but only while the Properties button is
				// enabled.
				if ((evt.getKeyCode() == KeyEvent.VK_SPACE) && propertiesButton.isEnabled()) {
					new SoftwarePropertiesWindow(mainMgr, getSoftwareObject(selectedRow));
				}
			}
		});

		if (check == GROUP_SOFTWARE) {
			table.addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent evt) {
					// Delete deletes the selected row only in group mode and only while the Delete
					// button is enabled.
					if ((evt.getKeyCode() == KeyEvent.VK_DELETE) && deleteButton.isEnabled()) {
						deleteProduct();
					}
				}
			});

			table.addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent evt) {
					getMarqueeManager().setFocusComponent(evt);

					// A double click with Properties enabled opens the window; any other release
					// is checked as a popup trigger.
					if ((evt.getClickCount() == 2) && propertiesButton.isEnabled()) {
						new SoftwarePropertiesWindow(mainMgr, getSoftwareObject(selectedRow));
					}
					else {
						popUpGrpSoftware(evt);
					}
				}

				public void mousePressed(MouseEvent evt) {
					getMarqueeManager().setFocusComponent(evt);
					popUpGrpSoftware(evt);
				}
			});
		}

		if (check == MACHINE_DETAILS) {
			table.addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent evt) {
					getMarqueeManager().setFocusComponent(evt);

					if ((evt.getClickCount() == 2) && propertiesButton.isEnabled()) {
						new SoftwarePropertiesWindow(mainMgr, getSoftwareObject(selectedRow));
					}
					else {
						popUpMachineDetails(evt);
					}
				}

				public void mousePressed(MouseEvent evt) {
					getMarqueeManager().setFocusComponent(evt);
					popUpMachineDetails(evt);
				}
			});
		}

		if (check == SOFTWARE_WIZARD) {
			table.addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent evt) {
					getMarqueeManager().setFocusComponent(evt);

					// In wizard mode the double click is gated on the Configure button rather than
					// on Properties.
					if ((evt.getClickCount() == 2) && configureButton.isEnabled()) {
						new SoftwarePropertiesWindow(mainMgr, getSoftwareObject(selectedRow));
					}
					else {
						popUpSoftwareWiz(evt);
					}
				}

				public void mousePressed(MouseEvent evt) {
					getMarqueeManager().setFocusComponent(evt);
					popUpSoftwareWiz(evt);
				}
			});
		}
	}

	private int getSoftwareNum() {
		// Reads the count from the machine or the group, following isAMachine.
		return (isAMachine()) ? machine.getSoftwareSize() : group.getSoftwareSize();
	}

	final SoftwareObject getSoftwareObject(int index) {
		return (isAMachine()) ? machine.getSoftwareObject(index) : group.getSoftwareObject(index);
	}

	private boolean isAMachine() {
		// Machine mode is chosen solely by a null group.
		return group == null;
	}

	private boolean isAGroup() {
		return !isAMachine();
	}
}    // End of SoftwarePanel.java  ////
