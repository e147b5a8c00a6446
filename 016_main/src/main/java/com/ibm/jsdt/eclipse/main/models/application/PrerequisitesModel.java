package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;

import java.util.ArrayList;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Holds a single prerequisite child. File-path variable names come from the "variables" child of
 * the parent model.
 */
public class PrerequisitesModel extends AbstractModel {
  private static final String copyright = "(C) Copyright Example Vendor 2009."; //$NON-NLS-1$

  // child ids
  public static final String PREREQUISITE = "prerequisite";


  public PrerequisitesModel() {
    // add the model
    AbstractModel model = new PrerequisiteModel();
    model.setOptional(true);
    addChild(PREREQUISITE, model);
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.eec.fef.core.models.AbstractModel#setupModel()
   */
  protected void setupModel() {
    if (isActive()) {
      Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);

      // The last flag is true here, while the optional sub-elements of a prerequisite pass false.
      getChild(PREREQUISITE).setNodes(
          getNode(),
          DOMHelper.getElement((Element) getNode(), PREREQUISITE, true, true));
    } else {
      getChild(PREREQUISITE).setNodes(null, null);
    }
  }
  
  /**
   * Returns the {@link PrerequisiteModel}.
   * 
   * @return the {@link PrerequisiteModel}
   */  
  public PrerequisiteModel getPrerequisiteModel() {
    return (PrerequisiteModel) getChild(PREREQUISITE);
  }
  
  /**
   * Returns the {@link VariablesModel}.
   * 
   * @return the {@link VariablesModel}
   */
  public VariablesModel getVariablesModel() {
    // The parent model must be an ApplicationModel whose "variables" child is a VariablesModel, or
    // these casts throw ClassCastException.
    return (VariablesModel) ((ApplicationModel) getParentModel()).getChild("variables");
  }
  

  /**
   * Returns an array of file path variable names.
   * 
   * @return the array file path variable names
   */
  public String[] getFilePathVariables() {
    // Only VariableFilePathModel entries are collected, in the iteration order of
    // getVariableMap().values(). The result is an empty array when there are none.
    ArrayList<String> filePathVars = new ArrayList<String>();
    VariablesModel vm = getVariablesModel();
    for (VariableModel varModel : vm.getVariableMap().values()) {
      if (varModel instanceof VariableFilePathModel) {
        filePathVars.add(varModel.getChild("name").getValue().toString());
      }
    }

    return filePathVars.toArray(new String[0]);
  }

}
