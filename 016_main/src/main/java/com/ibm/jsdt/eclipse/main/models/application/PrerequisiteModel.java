/*
 * Models a prerequisite entry as three optional children: a key attribute limited to a fixed
 * character set, an install location element checked as a file path with allowed prefixes, and an
 * element for the install location variable name. The constructor builds and validates the
 * children once; setupModel then binds each child to its node under this model's element while
 * active, and unbinds all three when inactive.
 */
package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.common.AttributeModel;
import com.ibm.eec.fef.core.models.common.ElementModel;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.ValidatorFactory;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PrerequisiteModel extends AbstractModel {
  private static final String copyright = "(C) Copyright Example Vendor 2009."; //$NON-NLS-1$

  // child ids
  public static final String KEY = "key";
  public static final String INSTALL_LOCATION = "installLocation";
  public static final String INSTALL_LOCATION_VARIABLE = "installLocationVariableName";

  public PrerequisiteModel() {
    AbstractModel model;

    // Key
    model = new AttributeModel();
    model.setOptional(true);
    model.setValidator(new Validator());
    model.getValidator().setValidCharacters(ConstantStrings.ALPHANUMERIC_);
    addChild(KEY, model);

    // Install Location
    model = new ElementModel();
    model.setOptional(true);
    model.setValidator(ValidatorFactory.getFilePathNameValidator());
    // The prefix collection is copied into a String array because that is the form
    // setValidPrefixes takes.
    model.getValidator().setValidPrefixes(
        ConstantStrings.VALID_FILENAME_PREFIXES.toArray(new String[0]));
    addChild(INSTALL_LOCATION, model);

    // Install location variable name
    model = new ElementModel();
    model.setOptional(true);
    addChild(INSTALL_LOCATION_VARIABLE, model);
  }


  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.eec.fef.core.models.AbstractModel#setupModel()
   */
  protected void setupModel() {
    if (isActive()) {
      // The casts to Element in the calls below depend on this node being an element.
      Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);

      getChild(KEY).setNodes(getNode(),
          DOMHelper.getAttr((Element) getNode(), KEY, true, false));

      getChild(INSTALL_LOCATION).setNodes(getNode(),
          DOMHelper.getElement((Element) getNode(), INSTALL_LOCATION, true, false));
      
      getChild(INSTALL_LOCATION_VARIABLE).setNodes(getNode(),
          DOMHelper.getElement((Element) getNode(), INSTALL_LOCATION_VARIABLE, true, false));
    } else {
      // Passing null parent and node unbinds each child, so no child keeps nodes from a document
      // this model no longer uses.
      getChild(KEY).setNodes(null, null);
      getChild(INSTALL_LOCATION).setNodes(null, null);
      getChild(INSTALL_LOCATION_VARIABLE).setNodes(null, null);
    }
  }

}
