/*
 * Shows the "arguments" child of a program model as a list and opens a wizard to add an argument.
 * The add wizard is built from three inputs: the program model, a variables model that callers
 * inject separately through setVariablesModel, and the file of the page. If setVariablesModel was
 * never called, the wizard receives null for the variables model. The list field's add action
 * reports success only when the wizard closes with OK.
 */
package com.ibm.jsdt.eclipse.editors.parts.application;

import com.ibm.eec.fef.ui.fields.ListField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.wizards.application.AddArgument;
import com.ibm.jsdt.eclipse.main.models.application.ProgramModel;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.ExpandableComposite;

public class ArgumentsListPart extends AbstractPart {
  private static final String copyright = "(C) Copyright Acme Software 2005, 2008."; //$NON-NLS-1$

  /**
   * List widget bound to the "arguments" child of the current program model, or to null when no
   * model is set.
   */
  private ListField argumentListField;

  /**
   * Held apart from getModel(); it is only read when the add wizard is built.
   */
  private VariablesModel variablesModel;
  
  public ArgumentsListPart(final AbstractPage page, final Composite parent) {
    super(page, parent, ExpandableComposite.TITLE_BAR);
    setGrabVertical(true);
    setHelpId("ApplicationEditor_UserPrograms_Arguments_context"); //$NON-NLS-1$
    getSection().setText(EditorPlugin.getResourceString("application_programs_arguments_part_title")); //$NON-NLS-1$
    argumentListField = new ListField(this, EditorPlugin.getResourceString("application_programs_arguments_part_arguments_label"), null, true) { //$NON-NLS-1$
      // Returns true only for Window.OK, so a cancelled or closed wizard reports that nothing was
      // added.
      public boolean doAdd() {
        final EasyWizard dialog = new EasyWizard(
                                                 new AddArgument((ProgramModel) ArgumentsListPart.this.getModel(), ArgumentsListPart.this.getVariablesModel(), ArgumentsListPart.this.getPage().getFile()), 
                                                 EditorPlugin.getResourceString("application_programs_arguments_part_wizard_title"), null, true); //$NON-NLS-1$
        dialog.setResizable(true);
        if (dialog.open() == Window.OK) {
          return true;
        } else {
          return false;
        }
      }
    };
  }
  
  protected void doSetModel() {
    if (getModel() != null) {
      // The cast to ProgramModel in doAdd relies on this check.
      Assert.isTrue(getModel() instanceof ProgramModel);
      argumentListField.setModel(getModel().getChild("arguments"));
    } else {
      // Unbinds the list so it no longer shows the arguments of a previous program.
      argumentListField.setModel(null);
    }
  }
  
  public void setVariablesModel(VariablesModel model) {
    this.variablesModel = model;
  }
  
  public VariablesModel getVariablesModel() {
    return this.variablesModel;
  }

}
