/*
 * Rebuilds a list of AndOrGroupModel children, one for each direct child element named "and" or
 * "or" under this model's element, and clears the old list first so no stale groups remain.
 */
package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.models.AbstractListModel;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The AndOrGroupsModel consists of the 'and' and 'or' groups below a node.
 */
public class AndOrGroupsModel extends AbstractListModel {
	private static final String copyright = "(C) Copyright Example Vendor 2009.";

	/*
	 * @see com.ibm.eec.fef.core.models.AbstractModel#setupModel()
	 */
	protected void setupModel() {
		// clean out any previous models
		removeChildren("list");

		if (isActive()) {
			Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);

			NodeList nodes = ((Element) getNode()).getChildNodes();
			Node n;
			AndOrGroupModel andOrGroupModel;

			for (int i = 0; i < nodes.getLength(); i++) {
				n = nodes.item(i);
				andOrGroupModel = null;

				// Text and comment nodes, such as whitespace between tags, are skipped, as are
				// elements with any other name.
				if (n.getNodeType() == Node.ELEMENT_NODE) {
					if (n.getNodeName().equals("and") || n.getNodeName().equals("or")) {
						andOrGroupModel = new AndOrGroupModel();
						addChild("list", andOrGroupModel);
						// Each group gets this model's node as its parent and its own and/or
						// element as its node.
						andOrGroupModel.setNodes(getNode(), n);
					}
				}
			}
		}
	}
}
