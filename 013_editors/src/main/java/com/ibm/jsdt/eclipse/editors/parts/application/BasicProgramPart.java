package com.ibm.jsdt.eclipse.editors.parts.application;

import com.ibm.eec.fef.core.models.events.ContentChangeEvent;
import com.ibm.eec.fef.core.models.events.IContentChangeListener;
import com.ibm.eec.fef.core.models.events.IViewChangeListener;
import com.ibm.eec.fef.core.models.events.ViewChangeEvent;
import com.ibm.eec.fef.ui.fields.ComboField;
import com.ibm.eec.fef.ui.fields.FileField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.wizards.application.AddProgramType;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.models.application.AntTargetsModel;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.application.ProgramModel;

import java.util.Arrays;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.w3c.dom.Node;

/**
 * The basic program part. The program model fields are rendered for the
 * displayed program.
 */
public class BasicProgramPart extends AbstractPart implements IContentChangeListener, IViewChangeListener {
  public static final String copyright = "(C) Copyright Acme Software 2005, 2009."; //$NON-NLS-1$

  private FileField         program;
  private ComboField        programType;
  private SuccessTypePart   successTypePart;
  private ApplicationModel  applicationModel;
  private AntTargetsModel   antTargetsModel = null;
  private ProgramModel      listenedModel = null;

  /**
   * Shows the program file and program type. The part registers itself as a listener on its model
   * and removes itself when its composite is disposed.
   */
  public BasicProgramPart(final AbstractPage page, final Composite parent) {
    super(page, parent, ExpandableComposite.TITLE_BAR);
    setHelpId("ApplicationEditor_UserPrograms_Basic_context"); //$NON-NLS-1$
    getSection().setText(EditorPlugin.getResourceString("application_programs_basic_part_title")); //$NON-NLS-1$
    // The combo shows labels but stores type keys. PROGRAM_TYPES and PROGRAM_TYPE_LABELS are
    // parallel arrays matched by index.
    programType = new ComboField(this, EditorPlugin.getResourceString("application_programs_basic_part_program_type_label"), null, true) { //$NON-NLS-1$
      @Override
      public String doGetValueToDisplay(final String value) {
        String retval = value;
        // For example, a stored value equal to PROGRAM_TYPES[2] displays as
        // PROGRAM_TYPE_LABELS[2]. A value that is not in the list is shown unchanged.
        final int index = Arrays.asList(ConstantStrings.PROGRAM_TYPES).indexOf(value);
        if (index != -1) {
          retval = ConstantStrings.PROGRAM_TYPE_LABELS[index];
        }
        return retval;
      }

      @Override
      public String doGetValueToStore(final int i, final String text) {
        String retval = text;
        // This is the reverse mapping: a label becomes the key at the same index, and unknown text
        // is stored as typed.
        final int index = Arrays.asList(ConstantStrings.PROGRAM_TYPE_LABELS).indexOf(text);
        if (index != -1) {
          retval = ConstantStrings.PROGRAM_TYPES[index];
        }
        return retval;
      }
    };
    program = new FileField(this, EditorPlugin.getResourceString("application_programs_basic_part_program_label"), EditorPlugin.getResourceString("application_programs_basic_part_program_set_label"), null) { //$NON-NLS-1$ //$NON-NLS-2$
      @Override
      public String doBrowse() {
        AddProgramType page = new AddProgramType(BasicProgramPart.this.getPage(), (ProgramModel) BasicProgramPart.this.getModel(), BasicProgramPart.this.getApplicationModel());
        page.setStage(BasicProgramPart.this.getModel().getNode().getLocalName());
        final EasyWizard dialog = new EasyWizard(page, EditorPlugin.getResourceString("application_programs_basic_part_program_wizard_label"), null, true); //$NON-NLS-1$
        dialog.setResizable(true);
        dialog.open();
        return null;
      }
    };
    // Removes the listeners added in doSetModel so the model stops calling back into a disposed
    // part. Only the model current at disposal is detached.
    getComposite().addDisposeListener(new DisposeListener() {
      public void widgetDisposed(final org.eclipse.swt.events.DisposeEvent e) {
        if (getModel() != null) {
          getModel().removeContentChangeListener(BasicProgramPart.this);
          getModel().removeViewChangeListener(BasicProgramPart.this);
        }
      }
    });
  }

  protected void doSetModel() {
    if (listenedModel != null) {
      listenedModel.removeContentChangeListener(this);
      listenedModel.removeViewChangeListener(this);
      listenedModel = null;
    }
    antTargetsModel = null;
    if (getModel() != null) {
      Assert.isTrue(getModel() instanceof ProgramModel);
      program.setModel(getModel().getChild("programName"));
      programType.setModel(getModel().getChild("type"));
      // Listeners are added each time a model is set. They are removed when another model is set or on disposal.
      getModel().addContentChangeListener(this);
      getModel().addViewChangeListener(this);
      listenedModel = (ProgramModel) getModel();
      // A null event forces an immediate update for the newly set model.
      handleViewChange(null);
    } else {
      program.setModel(null);
      programType.setModel(null);
    }
  }

  /**
   * Reference to the application model that contains the
   * program list for the application.
   *
   * @param model  the ApplicationModel.
   */
  public void setApplicationModel(final ApplicationModel model) {
    applicationModel = model;
  }

  /**
   * Accessor method for the application model.
   *
   * @return the ApplicationModel that is associated with this part.
   */
  public ApplicationModel getApplicationModel() {
    return applicationModel;
  }

  public void handleContentChange(final ContentChangeEvent event) {
    // Only changes to the "type" child matter here. A null event always triggers an update.
    if (getModel() != null && (event == null || event.getModel().equals(getModel().getChild("type")))) { //$NON-NLS-1$
      updateWidget();
    }
  }

  public void handleViewChange(final ViewChangeEvent event) {
    if (getModel() != null && (event == null || event.getModel().equals(getModel().getChild("type")))) { //$NON-NLS-1$
      updateWidget();
    }
  }

  private void updateWidget() {
    // The update is queued on the UI thread. By the time it runs the composite may already be
    // disposed, hence the check.
    Display.getDefault().asyncExec(new Runnable() {
      public void run() {
        if (!getComposite().isDisposed() && getModel() != null) {
          if (getModel().getChild("type").getValue().equals("ant")) { //$NON-NLS-1$ //$NON-NLS-2$
            // Ant programs get a disabled program text field.
            program.getTextField().setEnabled(false);
          } else {
            program.getTextField().setEnabled(true);
            // Non-ant programs carry no targets, so clear both the model and its DOM children
            getAntTargetsModel().removeChildren("list");
            Node node = getAntTargetsModel().getNode();
            // Removes the first child until none is left. A null node is skipped.
            while(node != null && node.hasChildNodes()) {
              node.removeChild(node.getFirstChild());
            }
          }              
          // The success type part is rebound after every type change. setSuccessTypePart must have
          // been called before any update runs.
          getSuccessTypePart().setModel(getModel());
        }
      }
    });
  }

  /**
   * Store a reference to the part that will capture the success type
   * associated with the custom command.
   *
   * @param part  the renderer object.
   */
  public void setSuccessTypePart(final SuccessTypePart part) {
    successTypePart = part;
  }

  /**
   * Accessor method for the part that manages the success type.
   *
   * @return the success type renderer.
   */
  private SuccessTypePart getSuccessTypePart() {
    return successTypePart;
  }
  
  /**
   * Accessor for the ant program targets model
   * 
   * @return the instance of the model for this part.
   */
  private AntTargetsModel getAntTargetsModel() {
    // Looked up on first use and kept until another model is set.
    if (antTargetsModel == null) {
      antTargetsModel = (AntTargetsModel) getModel().getChild("targets");
    }
    return antTargetsModel;
  }
}
