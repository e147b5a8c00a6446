// Stand-in for org.eclipse.wst.jsdt.internal.corext.dom.NodeFinder (Eclipse JSDT UI, not served by any
// registry): finds the AST node a text selection stands for.
package org.eclipse.wst.jsdt.internal.corext.dom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.wst.jsdt.core.dom.ASTNode;
import org.eclipse.wst.jsdt.core.dom.ChildListPropertyDescriptor;
import org.eclipse.wst.jsdt.core.dom.ChildPropertyDescriptor;
import org.eclipse.wst.jsdt.core.dom.StructuralPropertyDescriptor;

public class NodeFinder {

	/**
	 * The node that spans exactly the selection, else the innermost node that holds the whole selection.
	 */
	public static ASTNode perform(ASTNode root, int start, int length) {
		if (root == null)
			return null;
		int end = start + length;
		ASTNode covering = root;
		for (boolean deeper = true; deeper;) {
			deeper = false;
			for (Iterator i = children(covering).iterator(); i.hasNext() && !deeper;) {
				ASTNode child = (ASTNode) i.next();
				if (child.getStartPosition() <= start && end <= child.getStartPosition() + child.getLength()
						&& !(child.getStartPosition() == start && child.getLength() == length && length == 0)) {
					covering = child;
					deeper = !(child.getStartPosition() == start && child.getLength() == length);
				}
			}
		}
		return covering;
	}

	private static List children(ASTNode node) {
		List children = new ArrayList();
		for (Iterator i = node.structuralPropertiesForType().iterator(); i.hasNext();) {
			StructuralPropertyDescriptor property = (StructuralPropertyDescriptor) i.next();
			if (property instanceof ChildPropertyDescriptor && node.getStructuralProperty(property) != null)
				children.add(node.getStructuralProperty(property));
			else if (property instanceof ChildListPropertyDescriptor)
				children.addAll((List) node.getStructuralProperty(property));
		}
		return children;
	}
}
