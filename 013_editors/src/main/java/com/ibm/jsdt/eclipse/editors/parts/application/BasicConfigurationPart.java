/*
 * Binds the basic information of an application to five fields: id, name, version, provider name
 * and license. Each field is bound to the child of an ApplicationInformationModel that has the
 * same name. The id field is not edited in place; selecting its hyperlink label starts a
 * refactoring. That selection first saves the active editor and every dirty solution editor whose
 * project references this file's project, then opens the RefactorID wizard, then refreshes the
 * whole workspace.
 */
package com.ibm.jsdt.eclipse.editors.parts.application;

import com.ibm.eec.fef.ui.fields.HyperLabelField;
import com.ibm.eec.fef.ui.fields.TextField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.SolutionEditor;
import com.ibm.jsdt.eclipse.editors.wizards.application.RefactorID;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationInformationModel;

import java.util.Arrays;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.ExpandableComposite;

public class BasicConfigurationPart extends AbstractPart {
  private static final String copyright = "(C) Copyright Acme Software 2005, 2007."; //$NON-NLS-1$

  private HyperLabelField id;
  private TextField       name;
  private TextField       version;
  private TextField       providerName;
  private TextField       license;

  public BasicConfigurationPart(final AbstractPage page, final Composite parent) {
    super(page, parent, ExpandableComposite.TITLE_BAR);
    setGrabVertical(true);
    setHelpId("ApplicationEditor_General_Basic_context"); //$NON-NLS-1$
    getSection().setText(EditorPlugin.getResourceString("application_general_basic_part_title")); //$NON-NLS-1$
    // Selecting the id saves first, so unsaved edits are written out before the refactoring wizard
    // runs.
    id = new HyperLabelField(this, EditorPlugin.getResourceString("application_general_basic_part_id_label"), null) { //$NON-NLS-1$
      public void doSelect() {
        final IFile file = BasicConfigurationPart.this.getPage().getFile();
        IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        // Saves with a null progress monitor, and only when the active editor has unsaved changes.
        if (page.getActiveEditor().isDirty()) {
          page.getActiveEditor().doSave(null);
        }
        // Save dirty solution editors whose projects reference this project before refactoring
        final IEditorReference[] editors = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences();
        // An editor is skipped when getEditor(false) returns null because it has not been
        // restored, since instanceof is false for null.
        for (int i = 0; i < editors.length; i++) {
          try {
            if (editors[i].isDirty() && editors[i].getEditor(false) instanceof SolutionEditor && Arrays.asList(((SolutionEditor) editors[i].getEditor(false)).getFile().getProject().getReferencedProjects()).contains(file.getProject())) {
              editors[i].getEditor(false).doSave(null);
            }
          } catch (final CoreException e) {
            // getReferencedProjects is reached only after the dirty and SolutionEditor checks
            // pass, so on a CoreException the editor is saved even though the reference could not
            // be checked.
            editors[i].getEditor(false).doSave(null);
          }
        }
        final EasyWizard dialog = new EasyWizard(
                                                 new RefactorID(getModel(), file), EditorPlugin.getResourceString("application_general_basic_part_id_wizard_title"), null, true); //$NON-NLS-1$
        // The dialog result is ignored. The refresh below runs whether the wizard finished or was
        // cancelled.
        dialog.open();
        // DEPTH_INFINITE from the workspace root picks up files changed anywhere in any project.
        MainPlugin.refreshLocal(ResourcesPlugin.getWorkspace().getRoot(), IResource.DEPTH_INFINITE, new NullProgressMonitor());
      }
    };
    name = new TextField(this, EditorPlugin.getResourceString("application_general_basic_part_name_label"), null); //$NON-NLS-1$
    version = new TextField(this, EditorPlugin.getResourceString("application_general_basic_part_version_label"), null); //$NON-NLS-1$
    providerName = new TextField(this, EditorPlugin.getResourceString("application_general_basic_part_provider_label"), null); //$NON-NLS-1$
    license = new TextField(this, EditorPlugin.getResourceString("application_general_basic_part_license_label"), null, true); //$NON-NLS-1$
  }

  protected void doSetModel() {
    if (getModel() != null) {
      // Every child lookup below assumes this model type.
      Assert.isTrue(getModel() instanceof ApplicationInformationModel);
      id.setModel(getModel().getChild("id")); //$NON-NLS-1$
      name.setModel(getModel().getChild("name")); //$NON-NLS-1$
      version.setModel(getModel().getChild("version")); //$NON-NLS-1$
      providerName.setModel(getModel().getChild("providerName")); //$NON-NLS-1$
      license.setModel(getModel().getChild("license")); //$NON-NLS-1$
    } else {
      // Unbinds all five fields together, so none of them keeps showing a previous model.
      id.setModel(null);
      name.setModel(null);
      version.setModel(null);
      providerName.setModel(null);
      license.setModel(null);
    }
  }

}
