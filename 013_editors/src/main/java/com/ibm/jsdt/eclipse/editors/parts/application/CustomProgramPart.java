/*
 * Shows a boolean "external command" field for a program model, but only while the program type is
 * "custom". The part listens for content and view changes on the current program model. A null
 * event, an absent model, or an event about the "type" child schedules an update on the UI thread.
 * When the type equals "custom", the update expands the section and binds the field to
 * "externalCommand"; otherwise it collapses the section and unbinds the field. listenedModel
 * records which model holds the listeners, so setting another model can deregister them first.
 */
package com.ibm.jsdt.eclipse.editors.parts.application;

import com.ibm.eec.fef.core.models.events.ContentChangeEvent;
import com.ibm.eec.fef.core.models.events.IContentChangeListener;
import com.ibm.eec.fef.core.models.events.IViewChangeListener;
import com.ibm.eec.fef.core.models.events.ViewChangeEvent;
import com.ibm.eec.fef.ui.fields.BooleanField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.application.ProgramModel;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.ExpandableComposite;

/**
 * The custom program part. the system command field is contained
 * in this part. The part is rendered when the program type
 * is set to custom.
 */
public class CustomProgramPart extends AbstractPart implements IContentChangeListener, IViewChangeListener {
  public static final String copyright = "(C) Copyright Acme Software 2005, 2009."; //$NON-NLS-1$
  private BooleanField externalCommand;
  /**
   * The model that currently holds this part's listeners, or null when none are registered.
   */
  private ProgramModel listenedModel;

  public CustomProgramPart(final AbstractPage page, final Composite parent) {
    super(page, parent, ExpandableComposite.TWISTIE | ExpandableComposite.TITLE_BAR);
    setHelpId("ApplicationEditor_UserPrograms_Custom_context"); //$NON-NLS-1$
    getSection().setText(EditorPlugin.getResourceString("application_programs_custom_part_title")); //$NON-NLS-1$
    externalCommand = new BooleanField(this, EditorPlugin.getResourceString("application_programs_custom_part_system_command_label"), null); //$NON-NLS-1$
    // On disposal, listeners are removed from getModel(). After doSetModel that is the same object
    // as listenedModel.
    getComposite().addDisposeListener(new DisposeListener() {
      public void widgetDisposed(final org.eclipse.swt.events.DisposeEvent e) {
        if (getModel() != null) {
          getModel().removeContentChangeListener(CustomProgramPart.this);
          getModel().removeViewChangeListener(CustomProgramPart.this);
        }
      }
    });
  }

  protected void doSetModel() {
    // Removed first, so a previous program no longer drives this section after the switch.
    if (listenedModel != null) {
      listenedModel.removeContentChangeListener(this);
      listenedModel.removeViewChangeListener(this);
      listenedModel = null;
    }
    if (getModel() != null) {
      Assert.isTrue(getModel() instanceof ProgramModel);
      listenedModel = (ProgramModel) getModel();
      getModel().addContentChangeListener(this);
      getModel().addViewChangeListener(this);
      // A null event passes the filter and schedules an update for the new model at once.
      handleViewChange(null);
    } else {
      externalCommand.setModel(null);
    }
    // Runs in both branches, so with no model the section still collapses and the field is
    // unbound.
    updateWidget();
  }

  public void handleContentChange(final ContentChangeEvent event) {
    // With no model, any event leads to an update, and that update collapses the section.
    if (getModel() == null || event == null || event.getModel().equals(getModel().getChild("type"))) { //$NON-NLS-1$
      updateWidget();
    }
  }

  public void handleViewChange(final ViewChangeEvent event) {
    if (getModel() == null || event == null || event.getModel().equals(getModel().getChild("type"))) { //$NON-NLS-1$
      updateWidget();
    }
  }

  private void updateWidget() {
    // Deferred to the UI thread, so the part may already be disposed when the update runs, which
    // the isDisposed check covers.
    Display.getDefault().asyncExec(new Runnable() {
      public void run() {
        if (!getComposite().isDisposed()) {
          // For example, type "custom" expands the section and shows the field, while type "ant"
          // collapses it and clears the binding.
          if (getModel() != null && getModel().getChild("type").getValue().equals("custom")) { //$NON-NLS-1$ //$NON-NLS-2$
            setExpanded(true);
            externalCommand.setModel(getModel().getChild("externalCommand")); //$NON-NLS-1$
          } else {
            setExpanded(false);
            externalCommand.setModel(null);
          }
        }
      }
    });
  }

}
