package com.ibm.jsdt.eclipse.dbapp.ddl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 ******************************************************************************** 
 *  
 *              <pre>
 * The <code>ViewSorter</code> sorts the list of View DdlTables
 * so that dependent views are generated in the correct order.
 *
 * </pre>
 *
 *                 *******************************************************************************
 */
public class ViewSorter extends DdlTableSorter {

	private static final String copyright = "(C) Copyright IBM Corporation 2007.";

	
	private List<String> viewNames;

	/**
	 * Use the super class constructor.
	 *
	 * @param tableList
	 */
	public ViewSorter(List<DdlTable> tableList) {
		super(tableList);
		for (Iterator<DdlTable> it = tableList.iterator(); it.hasNext();) {
			getViewNames().add(it.next().getTableName());
		}
	}

	/**
	 * Runs the actual sort.
	 *
	 * @return the sorted view names, or the unsorted names if the sort yields nothing
	 */
	@Override
	public List<String> runSort() {
		int ctr = 0;
		// add the tables to the graph
		for (Iterator<DdlTable> it = getDdlTableList().iterator(); it.hasNext();) {
			DdlTable dt = it.next();
			// set the array index of the sort
			dt.setSortIndex(ctr++);
			addTable(dt);
		}
		Map<String, DdlTable> tMap = new HashMap<String, DdlTable>();
		// do the constraints
		for (Iterator<DdlTable> it = getDdlTableList().iterator(); it.hasNext();) {
			DdlTable dt = it.next();
			tMap.put(dt.getTableName(), dt);
		}
		for (Iterator<DdlTable> it = getDdlTableList().iterator(); it.hasNext();) {
			DdlTable dt = it.next();
			for (Iterator<String> refIt = dt.getImportedReferenceList().iterator(); refIt.hasNext();) {
				try {
					String tmp = refIt.next();
					// only add references to views that are in the list
					if ((!getViewNames().contains(tmp)) || (tMap.get(tmp) == null)) {
						continue;
					}
					// use the sort index here
					addReference(tMap.get(tmp).getSortIndex(), dt.getSortIndex());
				}
				catch (Exception e) {
					logException(e);
				}
			}
		}

		// do the sort
		List sortedTables = doToplogicalSort();
		if (sortedTables.isEmpty()) {
			sortedTables = new ArrayList<String>();
			for (Iterator<DdlTable> it = getDdlTableList().iterator(); it.hasNext();) {

				sortedTables.add(it.next().getTableName());
			}

		}
		return sortedTables;
	}

	private List<String> getViewNames() {
		if (viewNames == null) {
			viewNames = new ArrayList<String>();
		}
		return viewNames;
	}

}
