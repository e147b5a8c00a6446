package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.models.AbstractListModel;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Model for the list of "responseFile" elements.
 */
public class ResponseFilesElementModel extends AbstractListModel {

   /**
    * Name of the child elements.
    */
   public static final String RESPONSE_FILE_ELEMENT = "responseFile"; //$NON-NLS-1$

   /**
    * Default constructor.
    */
   public ResponseFilesElementModel() {
      super();
   }

   /**
    * {@inheritDoc}
    */
   protected void setupModel() {
      // The list is cleared first, so each setup reflects only the current DOM.
      removeChildren("list"); //$NON-NLS-1$

      if (isActive()) {
         Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
         NodeList list = ((Element) getNode()).getChildNodes();

         // Elements with any other name, and all non-element nodes, are skipped. An element with
         // no responseFile children gives an empty list.
         for (int i = 0; i < list.getLength(); i++) {
            Node n = list.item(i);
            ResponseFileElementModel rspFile = null;

            if ((n.getNodeType() == Node.ELEMENT_NODE) && (n.getNodeName().equals(RESPONSE_FILE_ELEMENT))) {

               rspFile = new ResponseFileElementModel();
               addChild("list", rspFile); //$NON-NLS-1$
               // The entry is added to the list before its nodes are set.
               rspFile.setNodes(getNode(), n); // set the node in the child model
            }
         }
      }
   }

}
