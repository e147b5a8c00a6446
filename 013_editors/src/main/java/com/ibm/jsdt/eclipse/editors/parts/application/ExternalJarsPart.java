/*
 * Lists the external jar files held by an ExternalJarsModel, next to a read-only label that shows
 * the location of the project's externalSupportJars folder. Adding a jar opens a file browser
 * based on the folder of the edited file. Each returned name is compared with the values of the
 * model's "list" children. A name not yet listed becomes a new "externalJar" element under the
 * model's DOM node, and it is added to the list, notified and validated.
 */
package com.ibm.jsdt.eclipse.editors.parts.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.common.DummyModel;
import com.ibm.eec.fef.core.models.common.ElementModel;
import com.ibm.eec.fef.ui.fields.FileField;
import com.ibm.eec.fef.ui.fields.LabelField;
import com.ibm.eec.fef.ui.fields.ListField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.application.ExternalJarsModel;

import java.util.Vector;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.widgets.Composite;
import org.w3c.dom.Element;

public class ExternalJarsPart extends AbstractPart {
  private static final String copyright = "(C) Copyright Acme Software 2005, 2006."; //$NON-NLS-1$

  private LabelField jarsRoot;
  private ListField jars;

  public ExternalJarsPart(final AbstractPage page, final Composite parent) {
    super(page, parent);
    setGrabVertical(true);
    setHelpId("ApplicationEditor_Files_Jars_context"); //$NON-NLS-1$
    getSection().setText(EditorPlugin.getResourceString("application_files_jars_part_title")); //$NON-NLS-1$
    getSection().setDescription(EditorPlugin.getResourceString("application_files_jars_part_description")); //$NON-NLS-1$
    jarsRoot = new LabelField(this, EditorPlugin.getResourceString("application_files_files_part_source_directory_label"), null); //$NON-NLS-1$
    jars = new ListField(this, EditorPlugin.getResourceString("application_files_files_part_files_label"), null, false) { //$NON-NLS-1$
      public boolean doAdd() {
        // The operating-system path of the folder that contains the edited file.
        final String wrapperLocation = ExternalJarsPart.this.getPage().getFile().getParent().getLocation().toOSString();
        // The third argument joins that folder with ../../externalSupportJars. For example,
        // "/ws/p/src" gives "/ws/p/src/../../externalSupportJars". The filters offer "*.jar" first
        // and then "*.*".
        final String[] filenames = FileField.browseForRelativeFiles(getComposite().getShell(),
                                                                                     wrapperLocation,
                                                                                     new StringBuilder().append(wrapperLocation).append('/').append("..").append('/').append("..").append('/').append("externalSupportJars").toString(),
                                                                                     new String[] { "*.jar", "*.*" },
                                                                                     EditorPlugin.getResourceString("application_files_jars_part_wizard_title"),
                                                                                     true);
        if (filenames != null) {
          for (int i = 0; i < filenames.length; i++) {
            // Skip files that are already in the list
            boolean exists = false;
            // The list is read again for each name. A name added earlier in the same loop is
            // therefore found here, so duplicates inside one selection are skipped as well.
            final Vector existing = ExternalJarsPart.this.getModel().getChildren("list");
            for (int j = 0; !exists && j < existing.size(); j++) {
              // The comparison is an exact, case-sensitive string match on the stored value.
              if (((AbstractModel) existing.elementAt(j)).getValue().toString().equals(filenames[i])) {
                exists = true;
              }
            }
            if (!exists) {
              // Creates the model, attaches a new "externalJar" DOM element under the model's
              // node, sets the file name as its value, adds it to the list, notifies a content
              // change and validates it.
              final ElementModel jar = ExternalJarsModel.createJarModel();
              final Element parent = (Element) ExternalJarsPart.this.getModel().getNode();
              jar.setNodes(parent, DOMHelper.createElement(parent, "externalJar", true));
              jar.setValue(filenames[i]);
              ExternalJarsPart.this.getModel().addChild("list", jar);
              jar.handleContentChange(null);
              jar.validate();
            }
          }
        }
        // Returns true whenever the browser returned an array, even if every name was already
        // listed. It returns false only when the browser returned null.
        if (filenames != null) {
          return true;
        }
        return false;
      }
    };
  }

  protected void doSetModel() {
    if (getModel() != null) {
      Assert.isTrue(getModel() instanceof ExternalJarsModel);
      // The label shows this folder location. Marking the dummy model optional lets it carry a
      // value that is not edited.
      final DummyModel dummy = new DummyModel(getPage().getFile().getProject().getFolder("externalSupportJars").getLocation().toOSString()); //$NON-NLS-1$
      dummy.setOptional(true);
      jarsRoot.setModel(dummy);
      jars.setModel(getModel());
    } else {
      jarsRoot.setModel(null);
      jars.setModel(null);
    }
  }

}
