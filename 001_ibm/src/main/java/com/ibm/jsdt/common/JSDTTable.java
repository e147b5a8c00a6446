package com.ibm.jsdt.common;

import com.ibm.jsdt.main.MainManager;

import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;


/**
 * A table whose Tab and Shift+Tab keys move focus out of the table at its last and first cell, and
 * which binds F3 to F6 to resizing and moving columns.
 */

public class JSDTTable extends JTable {
	public static final String copyright = "(C) Copyright Example Corporation 2009.";


	/**
	 * Default Constructor.
	 */
	public JSDTTable() {
		super();
		// Every constructor ends with this call. A subclass that overrides initialize runs before
		// its own fields are set.
		initialize();
	}

	/**
	 * The function is used to automatically initialize this object with any required special attributes
	 */
	protected void initialize() {
		InputMap im = getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		ActionMap am = getActionMap();

		// Tab on the last cell leaves the table instead of wrapping to the first cell
		Object nextBinding = im
				.get(KeyStroke.getKeyStroke("pressed TAB")); //$NON-NLS-1$
		// Capture the stock action before replacing it, so that any cell except the last still
		// gets normal Tab movement.
		final Action nextCellAction = am.get(nextBinding);
		am.put(nextBinding, new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				JTable aTable = (JTable) e.getSource();

				// With nothing selected, both getters return -1. An empty table then matches here
				// (-1 == 0 - 1), so Tab leaves it at once.
				if (aTable.getSelectedRow() == aTable.getRowCount() - 1
						&& aTable.getSelectedColumn() == aTable
								.getColumnCount() - 1)
					aTable.transferFocus();
				else
					nextCellAction.actionPerformed(e);
			}
		});

		// Shift+Tab on the first cell leaves the table instead of wrapping to the last cell
		Object prevBinding = im
				.get(KeyStroke.getKeyStroke("shift pressed TAB")); //$NON-NLS-1$
		final Action prevCellAction = am.get(prevBinding);
		am.put(prevBinding, new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				JTable aTable = (JTable) e.getSource();
				// With no selection (-1), this falls through to the stock action.
				if (aTable.getSelectedRow() == 0
						&& aTable.getSelectedColumn() == 0)
					aTable.transferFocusBackward();
				else
					prevCellAction.actionPerformed(e);
			}
		});

		// This key string must stay identical to INCREASE_BINDING, or F3 finds no action.
		im
				.put(KeyStroke.getKeyStroke("pressed F3"), "increaseColumnSize"); //$NON-NLS-1$ //$NON-NLS-2$
		am.put(INCREASE_BINDING, new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				// The source is this table; true grows the column, false shrinks it.
				MainManager.getMainManager().getDeployerManager()
						.getDeployerWizardController().changeColumnSize(
								e.getSource(), true);
			}
		});
		// This key string must match DECREASE_BINDING character for character, including its
		// spelling.
		im
				.put(KeyStroke.getKeyStroke("pressed F4"), "decresaseColumnSize"); //$NON-NLS-1$ //$NON-NLS-2$
		am.put(DECREASE_BINDING, new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				MainManager.getMainManager().getDeployerManager()
						.getDeployerWizardController().changeColumnSize(
								e.getSource(), false);
			}
		});

		im
				.put(KeyStroke.getKeyStroke("pressed F5"), "moveColumnLeft"); //$NON-NLS-1$ //$NON-NLS-2$
		am.put(LEFT_BINDING, new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				// True moves the column left, false moves it right.
				MainManager.getMainManager().getDeployerManager()
						.getDeployerWizardController().moveColumnLocation(
								e.getSource(), true);
			}
		});
		im.put(KeyStroke.getKeyStroke("pressed F6"), "moveColumnRight"); //$NON-NLS-1$ //$NON-NLS-2$
		am.put(RIGHT_BINDING, new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				MainManager.getMainManager().getDeployerManager()
						.getDeployerWizardController().moveColumnLocation(
								e.getSource(), false);
			}
		});

		// Select the first or last cell depending on the direction focus arrived from
		addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				// Only traversal events carry a cause. Focus gained any other way, such as by a
				// mouse click, leaves the selection unchanged.
				{
					FocusEvent.Cause cause = e.getCause();

					// Focus arriving by forward traversal starts at the first cell, matching the
					// Tab exit at the last cell.
					if (cause == FocusEvent.Cause.TRAVERSAL_FORWARD) {
						JTable aTable = (JTable) e.getSource();
						aTable.changeSelection(0, 0, false, false);
					} else if (cause == FocusEvent.Cause.TRAVERSAL_BACKWARD) {
						JTable aTable = (JTable) e.getSource();
						aTable.changeSelection(aTable.getRowCount() - 1,
								aTable.getColumnCount() - 1, false, false);

					}
				}
			}
		});
	}

	/**
	 * These names are the ActionMap keys bound in initialize. They are static, so they are set
	 * before any constructor runs.
	 */
	private static final String INCREASE_BINDING = "increaseColumnSize"; //$NON-NLS-1$

	private static final String DECREASE_BINDING = "decresaseColumnSize"; //$NON-NLS-1$

	private static final String LEFT_BINDING = "moveColumnLeft"; //$NON-NLS-1$

	private static final String RIGHT_BINDING = "moveColumnRight"; //$NON-NLS-1$

	/**
	 * Constructor.
	 * 
	 * @param numRows
	 *            numRows
	 * @param numColumns
	 *            numColumns
	 */
	public JSDTTable(int numRows, int numColumns) {
		super(numRows, numColumns);
		initialize();
	}

	/**
	 * Constructor.
	 * 
	 * @param rowData
	 *            rowData
	 * @param columnNames
	 *            columnNames
	 */
	public JSDTTable(Object[][] rowData, Object[] columnNames) {
		super(rowData, columnNames);
		initialize();
	}

	/**
	 * Constructor.
	 * 
	 * @param dm the TableModel
	 */
	public JSDTTable(TableModel dm) {
		super(dm);
		initialize();
	}

	
	/**
	 * 
	 * Constructor.
	 * 
	 * @param dm the TableModel
	 * @param cm the TableColumnModel
	 */
	public JSDTTable(TableModel dm, TableColumnModel cm) {
		super(dm, cm);
		initialize();
	}

	/**
	 * 
	 * Constructor.
	 * 
	 * @param dm the TableModel
	 * @param cm the TableColumnModel
	 * @param sm the ListSelectionModel
	 */
	public JSDTTable(TableModel dm, TableColumnModel cm, ListSelectionModel sm) {
		super(dm, cm, sm);
		initialize();
	}

	/**
	 * Constructor.
	 * 
	 * @param rowData the row data
	 * @param columnNames the column names
	 */
	public JSDTTable(Vector rowData, Vector columnNames) {
		super(rowData, columnNames);
		initialize();
	}
}
