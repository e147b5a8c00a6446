package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.models.common.ElementModel;

import org.w3c.dom.Node;

/**
 * This model holds the name of a target operand element.
 */
public class TargetOperandModel extends ElementModel {

   /**
    * Holds the element name, not its content. For example, a hasLocalTarget element gives
    * "hasLocalTarget".
    */
   private String targetText = null;

   /**
    * {@inheritDoc}
    */
   public void detachNode() {
      super.detachNode();
   }

   /**
    * {@inheritDoc}
    */
   protected void setupModel() {
      // When active, the text is taken from the node's name. When inactive, the node is detached
      // and the text is left as it was.
      if (isActive()) {
         setTargetOperandModel(getNode());
      }
      else {
         detachNode();
      }
   }

   /**
    * Gets the text stored in this model.
    *
    * @return the text stored in this model.
    */
   public String getText() {
      return targetText;
   }

   /**
    * Sets text into this Model.
    *
    * @param text an String to store in this Model.
    */
   public void setText(final String text) {
      this.targetText = text;
   }

   /**
    * {@inheritDoc}
    */
   protected Object doGetValue() {
      // The model's value is the stored name, and setting the value replaces it. A non-String
      // value fails the cast.
      return getText();
   }

   /**
    * {@inheritDoc}
    */
   protected void doSetValue(Object obj) {
      setText((String) obj);
   }

   private void setTargetOperandModel(Node node) {
      setText(node.getNodeName());
   }
}
