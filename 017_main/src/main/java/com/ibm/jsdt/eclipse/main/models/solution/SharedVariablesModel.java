/*
 * Rebuilds a list of SharedVariableModel children, one per sharedVariable element under this
 * model's node, and re-validates whenever the content changes.
 */
package com.ibm.jsdt.eclipse.main.models.solution;

import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.events.ContentChangeEvent;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SharedVariablesModel extends AbstractListModel
{

	private final static String copyright = "(C) Copyright Example Software Group 2005, 2006.";

	public static final String SHARED_VARIABLE = "sharedVariable";

	/**
	 * @see com.ibm.eec.fef.core.models.AbstractModel#setupModel()
	 */
	protected void setupModel()
	{
		// Clearing first keeps repeated setups from duplicating entries; an inactive model ends
		// with an empty list.
		removeChildren("list");

		if (isActive())
		{
			Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);

			// getElementsByTagName matches descendants at any depth, in document order.
			NodeList list = ((Element)getNode()).getElementsByTagName(SHARED_VARIABLE);
			for (int i = 0; i < list.getLength(); i++)
			{
				Node node = list.item(i);

				AbstractModel variable = new SharedVariableModel();
				addChild("list", variable);
				variable.setNodes(getNode(), node);
			}
		}
	}

	/**
	 * @see com.ibm.eec.fef.core.models.AbstractModel#handleContentChange(com.ibm.eec.fef.core.models.events.ContentChangeEvent)
	 */
	public void handleContentChange(ContentChangeEvent event)
	{
		// Validation runs on every content change, before the superclass handles the event.
		validate();

		super.handleContentChange(event);
	}


}
