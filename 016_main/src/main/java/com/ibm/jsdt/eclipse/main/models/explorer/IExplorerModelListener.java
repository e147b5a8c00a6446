/*
 * ExplorerModel.notifyListeners calls updateNode with each changed tree node, project or resource.
 */
package com.ibm.jsdt.eclipse.main.models.explorer;

public interface IExplorerModelListener {
	public static final String copyright = "(C) Copyright IBM Corporation 2005.";
	public void updateNode(Object node);
}
