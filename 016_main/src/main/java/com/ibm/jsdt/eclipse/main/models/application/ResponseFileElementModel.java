package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.common.ElementModel;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Node;

/**
 * Matches element "responseFile".
 */
public class ResponseFileElementModel extends AbstractModel {

   //Child Names:
   /** Child name. */
   public static final String VALUE = "value"; //$NON-NLS-1$


   /**
    * Default constructor.
    */
   public ResponseFileElementModel() {
      super();
      AbstractModel child;

      // If you change the order of children below, make sure you change the order of names above.
      child = new ElementModel();
      // The only child. It holds the text content of this responseFile element.
      addChild(VALUE, child);
   }


   /**
    * Gets the text from the value child model.
    */
   public String getText() {
      // Returns the string form of the value child's current value.
      return getChild(VALUE).getValue().toString();
   }


   /**
    * {@inheritDoc}
    */
   protected void setupModel() {
      if (isActive()) {
         Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
         // The value child is given this element itself, so it reads this element's own content.
         getChild(VALUE).setNodes(getParent(), getNode());
      }
      else {
         // Clears the node while inactive.
         getChild(VALUE).setNodes(null, null);
      }
   }
}
