/*
 * Shows a FileListsModel as a tree. Nodes are added through the AddDisk wizard, and the selected
 * node is forwarded to a dependant part. Selecting a node that is not a FileListModel clears the
 * dependant part's model. Setting a new model clears the dependant part before the tree is
 * rebound.
 */
package com.ibm.jsdt.eclipse.editors.parts.application;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.fields.TreeField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.wizards.application.AddDisk;
import com.ibm.jsdt.eclipse.main.models.application.FileListModel;
import com.ibm.jsdt.eclipse.main.models.application.FileListsModel;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.Section;

/**
 * A part that supports adding file distributions to and editing of 
 * file distributions.
 *
 */
public class FilePartDistributionPart extends AbstractPart {
  private static final String copyright = "(C) Copyright Acme Software 2007."; //$NON-NLS-1$

  private TreeField distributionsField;

  /**
   * Receives the selected file list. It may be null, and each use checks for that.
   */
  public AbstractPart dependantPart = null;

  public FilePartDistributionPart(final AbstractPage page, final Composite parent) {
    super(page, parent, Section.DESCRIPTION);
    setGrabVertical(true);
    setErrorColumn(false);
    setHelpId("ApplicationEditor_Files_Disk_context"); //$NON-NLS-1$
    getSection().setDescription(EditorPlugin.getResourceString("application_files_disk_part_description")); //$NON-NLS-1$
    distributionsField = new TreeField(this, null, null, true) {
      public boolean doAdd() {
        // The wizard receives the first selected tree element, which is null when nothing is
        // selected.
        final EasyWizard wizard = new EasyWizard(new AddDisk((FileListsModel) getModel(),
                                                             ((StructuredSelection) getTree().getSelection()).getFirstElement()),
                                                 EditorPlugin.getResourceString("disk_wizard"), null); //$NON-NLS-1$

        final boolean added = (wizard.open() == Window.OK);

        if (added) {
          // The tree is refreshed before selecting, so the new node exists in the viewer when it
          // is revealed.
          final AbstractModel newModel = (AbstractModel) wizard.getNewObject();
          getTree().refresh();
          getTree().setSelection(new StructuredSelection(newModel), true);
        }
        return added;
      }

      /**
       * Capture the selected file list being rendered...then invoke any
       * dependant part that has been registered with the file list part.
       *
       * @param model the AbstractModel object that represents the file list to render.
       */
      public void doSelect(final AbstractModel model) {
        if (dependantPart != null) {
          // Any other node, such as a tree root, gives the dependant part a null model.
          dependantPart.setModel(model instanceof FileListModel ? model : null);
        }
      }
    };
  }

  protected void doSetModel() {
    // Cleared first, so the dependant part does not keep showing a file list from the previous
    // model.
    if (dependantPart != null) {
      dependantPart.setModel(null);
    }
    if (getModel() != null) {
      Assert.isTrue(getModel() instanceof FileListsModel);
      distributionsField.setModel(getModel());
    } else {
      distributionsField.setModel(null);
    }
  }
}
