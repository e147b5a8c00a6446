/*
 * Models a group of four programs: the pre-deployment checker, entry, main and exit programs. Each
 * is a ProgramModel child registered both in the ordered "list" and under its own name constant.
 * setupModel binds each named child to the element of the same name under this model's node while
 * the model is active. When it is inactive, all four children are detached.
 */
package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.jsdt.eclipse.main.MainPlugin;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Model holding the pre-deployment checker, entry, main and exit programs.
 */
public class ProgramsModel extends AbstractListModel {

   //Child Names:
   /** Child name. */
   public static final String PRE_DEPLOYMENT_CHECKER = "preDeploymentChecker"; //$NON-NLS-1$
   /** Child name. */
   public static final String ENTRY_PROGRAM = "entryProgram"; //$NON-NLS-1$
   /** Child name. */
   public static final String MAIN_PROGRAM = "mainProgram"; //$NON-NLS-1$
   /** Child name. */
   public static final String EXIT_PROGRAM = "exitProgram"; //$NON-NLS-1$


   /**
    * Default constructor.
    */
   public ProgramsModel() {
      super();

      // If you change the order of children below, make sure you change the order of names above.
      AbstractModel child;

      // The pre-deployment checker is the only child built with true as the third ProgramModel
      // argument.
      child = new ProgramModel(MainPlugin.getDefault().getResourceString("model_application_program_pre_label"), //$NON-NLS-1$
                               MainPlugin.getDefault().getResourceString("model_application_program_pre_description"), //$NON-NLS-1$
                               true);
      child.setOptional(true);
      // Each child is added twice: once to "list", which keeps them in declaration order, and once
      // under its name constant so that setupModel can fetch it with getChild.
      addChild("list", child); //$NON-NLS-1$
      addChild(PRE_DEPLOYMENT_CHECKER, child);

      child = new ProgramModel(MainPlugin.getDefault().getResourceString("model_application_program_entry_label"), //$NON-NLS-1$
                               MainPlugin.getDefault().getResourceString("model_application_program_entry_description"), //$NON-NLS-1$
                               false);
      child.setOptional(true);
      addChild("list", child); //$NON-NLS-1$
      addChild(ENTRY_PROGRAM, child);

      child = new ProgramModel(MainPlugin.getDefault().getResourceString("model_application_program_main_label"), //$NON-NLS-1$
                               MainPlugin.getDefault().getResourceString("model_application_program_main_description"), //$NON-NLS-1$
                               false);
      // The main program is the only required child; the other three are marked optional.
      child.setOptional(false);
      addChild("list", child); //$NON-NLS-1$
      addChild(MAIN_PROGRAM, child);

      child = new ProgramModel(MainPlugin.getDefault().getResourceString("model_application_program_exit_label"), //$NON-NLS-1$
                               MainPlugin.getDefault().getResourceString("model_application_program_exit_description"), //$NON-NLS-1$
                               false);
      child.setOptional(true);
      addChild("list", child); //$NON-NLS-1$
      addChild(EXIT_PROGRAM, child);
   }


   /**
    * {@inheritDoc}
    */
   protected void setupModel() {
      if (isActive()) {
         // The code below casts the node to Element, so it has to be an element node.
         Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
         Element node;
         node = DOMHelper.getElement((Element) getNode(), "preDeploymentChecker", true, false); //$NON-NLS-1$
         getChild(PRE_DEPLOYMENT_CHECKER).setNodes(getNode(), node);
         node = DOMHelper.getElement((Element) getNode(), "entryProgram", true, false); //$NON-NLS-1$
         getChild(ENTRY_PROGRAM).setNodes(getNode(), node);
         // Of the four lookups, only the mainProgram one passes true as the last argument.
         node = DOMHelper.getElement((Element) getNode(), "mainProgram", true, true); //$NON-NLS-1$
         getChild(MAIN_PROGRAM).setNodes(getNode(), node);
         node = DOMHelper.getElement((Element) getNode(), "exitProgram", true, false); //$NON-NLS-1$
         getChild(EXIT_PROGRAM).setNodes(getNode(), node);
      }
      else {
         // When the model is inactive, all four children get null parent and node.
         getChild(PRE_DEPLOYMENT_CHECKER).setNodes(null, null);
         getChild(ENTRY_PROGRAM).setNodes(null, null);
         getChild(MAIN_PROGRAM).setNodes(null, null);
         getChild(EXIT_PROGRAM).setNodes(null, null);
      }
   }
}
