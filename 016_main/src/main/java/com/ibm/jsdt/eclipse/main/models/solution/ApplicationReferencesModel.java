/*
 * Rebuilds one ApplicationReferenceModel per application element under this model's DOM element
 * each time setupModel runs, keeping them as "list" children, and revalidates itself on list
 * changes that are null or raised by this model.
 */
package com.ibm.jsdt.eclipse.main.models.solution;

import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.eec.fef.core.models.events.ListChangeEvent;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This Model keeps track of all the Application References in a Solution.
 * Each &lt;application /&gt; element under its node becomes an ApplicationReferenceModel.
 */
public class ApplicationReferencesModel extends AbstractListModel {

   @SuppressWarnings("unused")
   private static final String copyright   = "(C) Copyright IBM Corporation 2005, 2006."; //$NON-NLS-1$

   public static final String APPLICATION = "application"; //$NON-NLS-1$

   /**
    * {@inheritDoc}
    */
   protected void setupModel() {
      // Old references are dropped first so repeated setup never duplicates them; an inactive
      // model ends up with an empty list.
      removeChildren("list"); //$NON-NLS-1$
      if (isActive()) {
         Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
         // getElementsByTagName matches application elements at any depth, in document order, not
         // only direct children.
         NodeList list = ((Element) getNode()).getElementsByTagName(APPLICATION);
         for (int i = 0; i < list.getLength(); i++) {
            Node n = list.item(i);
            ApplicationReferenceModel application = new ApplicationReferenceModel();
            addChild("list", application); //$NON-NLS-1$
            application.setNodes(getNode(), n);
         }
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void handleListChange(ListChangeEvent event) {
      super.handleListChange(event);

      // Events from other list models still reach the superclass but trigger no validation here.
      if (event == null
               || event.getModel() == this) {
         validate();
      }
   }
}
