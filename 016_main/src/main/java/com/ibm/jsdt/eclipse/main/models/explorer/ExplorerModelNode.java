/*
 * A node in the category tree, with a name segment, a parent link, and children keyed by name; its
 * full category path is rebuilt by joining names up toward the root. findChild walks or creates
 * nodes along a "/"-separated path, and setChild and duplicateChild graft or copy subtrees,
 * merging where names collide. getTreeChildren gives a view the sorted child nodes followed by the
 * projects in this node's category, swapping the model's root for the visible root when asked.
 * Structural changes are reported through the owning ExplorerModel's notifyListeners.
 */
package com.ibm.jsdt.eclipse.main.models.explorer;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.runtime.IAdaptable;

public class ExplorerModelNode implements IAdaptable {

	private static final String copyright = "(C) Copyright IBM Corporation 2005, 2008.";
	
	private ExplorerModel model;
	private ExplorerModelNode parent;
	private String name;
	/**
	 * Keyed by child name, so sibling names are unique.
	 */
	private HashMap children = new HashMap();

	public ExplorerModelNode(ExplorerModel model, ExplorerModelNode parent, String name) {
		setModel(model);
		setParent(parent);
		setName(name);
	}

	public Collection getChildren() {
		return getChildrenHashSet().values();
	}

	public boolean hasChildren() {
		return !getChildrenHashSet().isEmpty();
	}
	
	private ExplorerModelNode getChild(String name) {
		return (ExplorerModelNode) getChildrenHashSet().get(name);
	}

	/**
	 * Drops the whole subtree under that name; listeners are notified even when no child had the
	 * name, and the model's project maps are not changed.
	 */
	public void removeChild(String name) {
		getChildrenHashSet().remove(name);
		getModel().notifyListeners(this);
	}

	/**
	 * Replaces any child with the same name, then moves the replaced child's children into the
	 * incoming node through setChild again. Where names collide one level down, the older node
	 * takes the slot and the incoming node's children are merged into it.
	 */
	public void setChild(ExplorerModelNode child) {
		ExplorerModelNode oldChild = getChild(child.getName());
		child.setParent(this);
		getChildrenHashSet().put(child.getName(), child);
		if (oldChild != null)
			mergeChildren(child, oldChild);
		getModel().notifyListeners(this);
	}
	
	private void mergeChildren(ExplorerModelNode newParent, ExplorerModelNode oldParent) {
		Iterator it = oldParent.getChildren().iterator();
		while (it.hasNext()) {
			ExplorerModelNode child = (ExplorerModelNode) it.next();
			newParent.setChild(child);
		}
	}

	/**
	 * Copies a subtree under this node by name, reusing any nodes that already exist through
	 * findChild with create, so existing children are kept and the original nodes are not moved.
	 */
	public ExplorerModelNode duplicateChild(ExplorerModelNode originalChild) {
		ExplorerModelNode newChild = findChild(originalChild.getName(), true);
		duplicateChildren(newChild, originalChild);
		return newChild;
	}

	private void duplicateChildren(ExplorerModelNode newParent, ExplorerModelNode oldParent) {
		Iterator it = oldParent.getChildren().iterator();
		while (it.hasNext()) {
			newParent.duplicateChild((ExplorerModelNode) it.next());
		}
	}

	/**
	 * Takes off the first segment and recurses on the rest. For "a/b" the first segment is "a" and
	 * the rest "b"; inside "a", "b" has no separator, so the rest becomes empty and the call on
	 * "b" returns "b". Returns null when a segment is missing and create is false.
	 */
	public ExplorerModelNode findChild(String path, boolean create) {
		String childName = path;
		if (path.indexOf(ExplorerModel.PATH_SEPARATOR) == -1)
			path = ExplorerModel.UNFILED;
		else {
			childName = path.substring(0, path.indexOf(ExplorerModel.PATH_SEPARATOR));
			path = path.substring(path.indexOf(ExplorerModel.PATH_SEPARATOR) + 1);
		}
		if (childName.length() == 0)
			return this;
		ExplorerModelNode child = getChild(childName);
		if ((child == null) && create) {
			// Each node created along the path notifies listeners with its parent.
			getChildrenHashSet().put(childName, child = new ExplorerModelNode(getModel(), this, childName));
			getModel().notifyListeners(this);
		}
		return (child == null ? null : child.findChild(path, create));
	}
	
	/**
	 * With showVisibleRoot set, the real root shows only the visible root; the visible root shows
	 * the real root's children and the projects in UNFILED. Child nodes are sorted
	 * case-insensitively by label text, and projects are added unsorted after them from a copy, so
	 * later changes to the model's Vector do not alter the returned array.
	 */
	public Object[] getTreeChildren(boolean showProjects, boolean showVisibleRoot) {

		Vector retval = new Vector();
		if (showVisibleRoot && this.equals(getModel().getRoot()))
			retval.add(getModel().getVisibleRoot());
		else {
			ExplorerModelNode germaneNode = this;
			if (this.equals(getModel().getVisibleRoot()))
				germaneNode = getModel().getRoot();
			retval.addAll(germaneNode.getChildren());
			Collections.sort(retval, new Comparator<ExplorerModelNode>() {
				public int compare(ExplorerModelNode arg0, ExplorerModelNode arg1) {
					String name0 = getModel().getLabelProvider().getText(arg0);
					String name1 = getModel().getLabelProvider().getText(arg1);
					return String.CASE_INSENSITIVE_ORDER.compare(name0, name1);
				}
			});
			if (showProjects) {
				Vector projects = getModel().getProjects(germaneNode.getCategory());
				if (projects != null) {
					retval.addAll((Vector) projects.clone());
				}
			}
		}
		return retval.toArray();

	}

	/**
	 * Offers no adapters.
	 */
	public Object getAdapter(Class adapter) {
		return null;
	}

	/**
	 * Root-level nodes get no leading separator because the root's category is UNFILED; root, then
	 * "a", then "b" gives "a/b".
	 */
	public String getCategory() {
		if (this.getParent() == null)
			return ExplorerModel.UNFILED;
		String category = this.getParent().getCategory();
		if (!category.equals(ExplorerModel.UNFILED))
			category += ExplorerModel.PATH_SEPARATOR;
		category += this.getName();
		return category;
	}

	public String toString() {
		return getName();
	}
	
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	/**
	 * Package-private, so only code in this package can move a node to another model.
	 */
	void setModel(ExplorerModel model) {
		this.model = model;
	}
	private ExplorerModel getModel() {
		return model;
	}
	private void setChildrenHashSet(HashMap children) {
		this.children = children;
	}
	private HashMap getChildrenHashSet() {
		return children;
	}
	protected void setParent(ExplorerModelNode parent) {
		this.parent = parent;
	}
	public ExplorerModelNode getParent() {
		return parent;
	}

}
