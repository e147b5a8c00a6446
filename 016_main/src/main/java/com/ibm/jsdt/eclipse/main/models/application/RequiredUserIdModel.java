package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.common.AttributeModel;
import com.ibm.eec.fef.core.models.common.ElementModel;
import com.ibm.jsdt.eclipse.main.ConstantStrings;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Matches element "requiredUserId".
 */
public class RequiredUserIdModel extends AbstractListModel {

   //Child Names:
   /** Child name. */
   public static final String VALUE = "value"; //$NON-NLS-1$
   /** Child name. */
   public static final String OPERATING_SYSTEM = "operatingSystem"; //$NON-NLS-1$


   /**
    * Default constructor.
    */
   public RequiredUserIdModel() {
      // Models one requiredUserId element: its text content, plus an optional operatingSystem
      // attribute.
      super();
      AbstractModel child;

      // If you change the order of children below, make sure you change the order of names above.
      child = new ElementModel();
      // Not optional, unlike the attribute below.
      addChild(VALUE, child);

      child = new AttributeModel();
      child.setOptional(true);
      // The attribute is optional, but when present it must be one of
      // ConstantStrings.OPERATING_SYSTEMS.
      child.setValidator(new Validator());
      child.getValidator().setValidValues(ConstantStrings.OPERATING_SYSTEMS);
      addChild(OPERATING_SYSTEM, child);
   }


   /**
    * {@inheritDoc}
    */
   protected void setupModel() {
      if (isActive()) {
         Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
         // If you change the order of children below, make sure you change the order of names above.
         getChild(VALUE).setNodes(getParent(), getNode());
         // A missing attribute is still handed on, so the child follows whatever the lookup
         // returns.
         getChild(OPERATING_SYSTEM).setNodes(getNode(),
                                             DOMHelper.getAttr((Element) getNode(), OPERATING_SYSTEM, true, false));
      }
      else {
         // Both children drop their nodes while inactive.
         getChild(VALUE).setNodes(null, null);
         getChild(OPERATING_SYSTEM).setNodes(null, null);
      }
   }
}
