/*
 * Rebuilds the "list" children from the direct child nodes of this model's element. Each element
 * named hasRemoteTarget, hasLocalTarget, hasSingleTarget or hasMultipleTargets gets a new
 * TargetOperandModel. Text nodes and elements with other names are skipped.
 */
package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.models.AbstractListModel;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This model represents the list of target operand elements.
 */
public class TargetOperandsModel extends AbstractListModel {

   /**
    * Default constructor.
    */
   public TargetOperandsModel() {
      super();
   }

   /**
    * {@inheritDoc}
    */
   protected void setupModel() {
      // Clearing first means repeated setup never duplicates children, and an inactive model ends
      // with an empty list.
      removeChildren("list"); //$NON-NLS-1$

      if (isActive()) {
         Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
         NodeList list = ((Element) getNode()).getChildNodes();

         for (int i = 0; i < list.getLength(); i++) {
            Node n = list.item(i);
            TargetOperandModel targetOperandModel = null;

            if ((n.getNodeType() == Node.ELEMENT_NODE)
                  && ((n.getNodeName().equals("hasRemoteTarget")) //$NON-NLS-1$
                  || (n.getNodeName().equals("hasLocalTarget")) //$NON-NLS-1$
                  || (n.getNodeName().equals("hasSingleTarget")) || (n //$NON-NLS-1$
                  .getNodeName().equals("hasMultipleTargets")))) { //$NON-NLS-1$
               targetOperandModel = new TargetOperandModel();
               addChild("list", targetOperandModel); //$NON-NLS-1$
               targetOperandModel.setNodes(getNode(), n);
               // The element name becomes the child's text; for example, <hasSingleTarget/> yields
               // a child whose text is "hasSingleTarget".
               targetOperandModel.setText(n.getNodeName());
            }
         }
      }
   }

}
