package com.ibm.jsdt.eclipse.dbapp.ddl;

import com.ibm.jsdt.eclipse.dbapp.DbAppPluginBase;
import com.ibm.jsdt.eclipse.main.MainPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * DdlTableSorter 
 * 
 */
public class DdlTableSorter extends DbAppPluginBase {
    private static final String copyright = "(C) Copyright Example Vendor 2007, 2008.";
    
	/**
	 * ddlTableList
	 */
	private List<DdlTable> ddlTableList;
	
    /**
     * cyclicKeyTables
     */
    private List<String> cyclicKeyTables;
    
    /**
     * tableNames
     */
    private List<String> tableNames;
    
    private DdlTable[] tableArray;
    
    /**
     * tableListSize
     */
    private int tableListSize;
    
    private int[][] tableMatrix;

    private int numTables = 0;

    private String sortedArray[];

    /**
     * cyclicKeys
     */
    private boolean cyclicKeys;
    
	/**
	 * Creates a ddl table sorter.
	 * 
	 * @param tableList 
	 */
	public DdlTableSorter(List<DdlTable> tableList) {

		setDdlTableList(tableList);
		
		tableListSize = tableList.size();
		tableArray = new DdlTable[tableListSize];
		tableMatrix = new int[tableListSize][tableListSize];
		List names = new ArrayList();
		
		for (int i = 0; i < tableListSize; i++){
			names.add(tableList.get(i).getTableName());
			for (int j = 0; j < tableListSize; j++){
				tableMatrix[i][j] = 0;
			}
		}

		setTableNames(names);
		sortedArray = new String[tableListSize];
	}
	
	/** 
	 * add a table to the array of the tables
	 * @param table
	 */
	public void addTable(DdlTable table){
		// Each call fills the next row of the matrix, so tables must be added in the order of
		// their sort index. Adding more tables than the list size overflows the array.
		tableArray[numTables++] = table;
	}
	
	/**
	 * Marks that the table at index table1 references the table at index table2.
	 * @param table1
	 * @param table2
	 */
	public void addReference(int table1, int table2){
		// The row is the referencing table and the column is the referenced one. Adding the same
		// pair twice changes nothing.
		tableMatrix[table1][table2] = 1;
	}
	
	/**
	 * Sorts the table names topologically. If the references are cyclic, the
	 * tables involved in the cycle come first, followed by the tables already sorted.
	 * @return sorted table names
	 */
	protected List<String> doToplogicalSort(){
		int currentTableRow;
		boolean ok = true;
	
        List<String> sortedTableList = new ArrayList<String>();
		while (numTables > 0){
			currentTableRow = getUnreferencedTableRow();
			if (currentTableRow == -1) {
				setCyclicKeys(true);
				ok = false; // cyclic
                List<String> goodTables = new ArrayList<String>();
                for (int i=0; i<sortedArray.length; i++){
                    if (sortedArray[i] != null){
                        goodTables.add(sortedArray[i]);
                    }
                }
                // Copied so that removeAll leaves the stored names intact. The remaining tables
                // include the ones caught in a cycle and any that only reference one. Removal is
                // by name, so duplicate names are all dropped together.
                List<String> badTables = new ArrayList<String>(getTableNames());
                badTables.removeAll(goodTables);
				setCyclicKeyTables(badTables);
		        sortedTableList = new ArrayList<String>(badTables);
		        sortedTableList.addAll(goodTables);
				break;
			} else{
				// Filled from the end, so a table lands after every table that references it.
				// Example: A references B. B is removed first into slot 1, then A into slot 0,
				// giving [A, B].
				sortedArray[numTables - 1] = tableArray[currentTableRow].getTableName();
				removeTableFromMatrix(currentTableRow);
			}
		}
		
		if (ok) {
			for (int i = 0; i < getTableListSize(); i++){
				sortedTableList.add(sortedArray[i]);
			}
		}
		
		return sortedTableList;
	}
	
	/**
	 * Only the top-left numTables by numTables block is live. Returns the first row with no 1 in
	 * that block, or -1 when every remaining table references another; a self reference counts.
	 */
	public int getUnreferencedTableRow(){
		int tableRow = -1;
		boolean hasReference;
		
		//Step through the rows of the matrix.
		for (int row = 0; row < numTables; row++){
			hasReference = false;
			// For each row, look at its columns
			// If a column has a 1 then the table represented
			// by that row references the table of that column.
			for (int col = 0; col < numTables; col++){
				if (tableMatrix[row][col] > 0) {
					hasReference = true;
					break;
				}
			}
			if (!hasReference){
				tableRow = row;
				break;
			}
		}
		return tableRow;
	}
	
	/**
	 * Rows shift up before columns shift left, and the column pass covers one row fewer, so the
	 * deleted row and column both drop out. Example with 3 tables, deleting row 0: rows 1 and 2
	 * become 0 and 1, then columns 1 and 2 become 0 and 1. The last row just falls outside the
	 * live block.
	 */
	public void removeTableFromMatrix(int delTableRow){
		int currentTableRow;
		if (delTableRow != (numTables - 1)){
			for (currentTableRow = delTableRow;
			currentTableRow < (numTables - 1);
			currentTableRow++){
				tableArray[currentTableRow] = tableArray[currentTableRow + 1];
				moveRowUp(currentTableRow, numTables);
			}
			for (int col = delTableRow; col < (numTables - 1); col++){
				moveColumnLeft(col, (numTables - 1));
			}
		}
		numTables--;
	}
	
	private void moveRowUp(int row, int length){
		for (int col = 0; col < length; col++){
			tableMatrix[row][col] = tableMatrix[row+1][col];
		}
	}
	
	private void moveColumnLeft(int col, int length){
		for (int row = 0; row < length; row++){
			tableMatrix[row][col] = tableMatrix[row][col+1];
		}
	}

    /**
     * Run the sort routine
     * @return topologicaly sorted tables
     */
    public List<String> runSort() 
    {
        int ctr = 0;
        for (Iterator<DdlTable> it = getDdlTableList().iterator(); it.hasNext();) {
            DdlTable dt = it.next();
            // The sort index doubles as the matrix row and column, so it must match the addTable
            // order.
            dt.setSortIndex(ctr++);
            addTable(dt);
        }
        
        Map<String, DdlTable> tMap = new HashMap<String, DdlTable>();
        for (Iterator<DdlTable> it = getDdlTableList().iterator(); it.hasNext();) {
            DdlTable dt = it.next();
            tMap.put(dt.getTableName(), dt);
        }
        
        for (Iterator<DdlTable> it = getDdlTableList().iterator(); it.hasNext();) {
            DdlTable dt = it.next();
            for (Iterator<String> refIt = dt.getExportedReferenceList().iterator(); refIt.hasNext();) {
                try {
                    String tmp = refIt.next();
                    // Names not in the list are ignored, and with duplicate names the last table
                    // wins. A failing reference is logged and skipped.
                    if (tMap.get(tmp) != null) {
                        addReference(dt.getSortIndex(), tMap.get(tmp).getSortIndex());
                    }
                } catch (Exception ex) {
                    logException(ex);
                }
            }
        }
        
        List<String> sortedTables = doToplogicalSort();
        if (sortedTables.isEmpty()) {
            sortedTables = new ArrayList<String>();
            for (Iterator<DdlTable> dit = getDdlTableList().iterator(); dit.hasNext();) {
                sortedTables.add(dit.next().getTableName());
            }
            return sortedTables;
        } else {
            return sortedTables;
        }
    }
	
    /**
     * Returns ddlTableList value.
     * @return ddlTableList 
     */
    public List getDdlTableList() {
    	return ddlTableList;
    }
    
    /**
     * Sets ddlTableList value.
     * @param ddlTableList 
     */
    public void setDdlTableList(List ddlTableList) {
    	this.ddlTableList = ddlTableList;
    }

    /**
     * Returns tableListSize value.
     * @return tableListSize 
     */
    private int getTableListSize() {
        return tableListSize;
    }

    /**
     * Returns cyclicKeys value.
     * @return cyclicKeys 
     */
    public boolean hasCyclicKeys() {
        return cyclicKeys;
    }
    
    /**
     * Sets cyclicKeys value.
     * @param hasCyclicKeys 
     */
    private void setCyclicKeys(boolean hasCyclicKeys) {
        this.cyclicKeys = hasCyclicKeys;
    }
    
    /**
     * Returns cyclicKeyTables value.
     * @return cyclicKeyTables 
     */
    public List getCyclicKeyTables() {
        if (cyclicKeyTables == null) {
            cyclicKeyTables = new ArrayList();
        }
        return cyclicKeyTables;
    }
    
    /**
     * Sets cyclicKeyTables value.
     * @param tablesWithCyclicKeys 
     */
    private void setCyclicKeyTables(List tablesWithCyclicKeys) {
        this.cyclicKeyTables = tablesWithCyclicKeys;
    }

    /**
     * getCylicKeyTableString 
     * @return cyclic key table string
     */
    public String getCylicKeyTableString(){
        return MainPlugin.join(getCyclicKeyTables(),", ");
    };

    /**
     * Returns tableNames value.
     * @return tableNames 
     */
    private List getTableNames() {
        return tableNames;
    }

    /**
     * Sets tableNames value.
     * @param tableNames 
     */
    private void setTableNames(List tableNames) {
        this.tableNames = tableNames;
    };
}
