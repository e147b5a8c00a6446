package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.eec.fef.core.models.AbstractModel;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Model for the list of "requiredUserId" elements.
 */
public class RequiredUserIdsModel extends AbstractListModel {

   /**
    * Name of the child elements.
    */
   public static final String REQUIRED_USER_ID = "requiredUserId";

   /**
    * Default constructor.
    */
   public RequiredUserIdsModel() {
      super();
   }

   /**
    * {@inheritDoc}
    */
   protected void setupModel() {
      // Entries are rebuilt from scratch on every setup, so repeated setups never pile up
      // duplicates.
      removeChildren("list"); //$NON-NLS-1$

      if (isActive()) {
         Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
         NodeList list = ((Element) getNode()).getChildNodes();

         // Only direct element children named requiredUserId become entries. Text, comments and
         // other elements are skipped.
         for (int i = 0; i < list.getLength(); i++) {
            Node n = list.item(i);
            AbstractModel requiredUid = null;

            if ((n.getNodeType() == Node.ELEMENT_NODE) && (n.getNodeName().equals(REQUIRED_USER_ID))) {

               requiredUid = createRequiredUserIdModel();
               addChild("list", requiredUid); //$NON-NLS-1$
               // The child is attached to this list before its nodes are set.
               requiredUid.setNodes(getNode(), n); // set the node in the child model
            }
         }
      }
   }


   /**
    * Creates an instance of the requiredUserId Model.
    * @return a requiredUserId model
    */
   public static RequiredUserIdModel createRequiredUserIdModel() {
      // Each call returns a new, unattached model, with the value and operatingSystem children of
      // a requiredUserId element.
      RequiredUserIdModel requiredUidModel = new RequiredUserIdModel();

      return requiredUidModel;
   }

}
