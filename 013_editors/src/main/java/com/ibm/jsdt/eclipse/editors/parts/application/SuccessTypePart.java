/*
 * Edits a program's success criteria: a combo for the success type and a list of search strings,
 * which is bound to the program's log messages only for the log-string type. The part listens to
 * content and view changes on its program. It filters those events down to the ones about the
 * success type child and rebinds the list on the display thread after each. doSetModel moves the
 * listeners from the previous program to the new one and refreshes straight away.
 */
package com.ibm.jsdt.eclipse.editors.parts.application;

import com.ibm.eec.fef.core.models.events.ContentChangeEvent;
import com.ibm.eec.fef.core.models.events.IContentChangeListener;
import com.ibm.eec.fef.core.models.events.IViewChangeListener;
import com.ibm.eec.fef.core.models.events.ViewChangeEvent;
import com.ibm.eec.fef.ui.fields.ComboField;
import com.ibm.eec.fef.ui.fields.ListField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.wizards.application.AddLogString;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.models.application.LogStringsModel;
import com.ibm.jsdt.eclipse.main.models.application.ProgramModel;

import java.util.Arrays;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Success criteria for this program.
 *
 */
public class SuccessTypePart extends AbstractPart implements IContentChangeListener, IViewChangeListener{

    /**  Copyright header. */
    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2009."; //$NON-NLS-1$

    /** Success type combo of this program. */
    private ComboField successType;

    /** List of search strings for this program. */
    private ListField messages;

    /** Program model that this part currently listens to. */
    private ProgramModel listenedModel;

    /**
     * Standard constructor.
     *
     * @param page
     *            parent page
     * @param parent
     *            parent composite
     */
    public SuccessTypePart(AbstractPage page, Composite parent) {
        super(page, parent, ExpandableComposite.TITLE_BAR | Section.DESCRIPTION);

        setGrabVertical(true);
        setHelpId("ApplicationEditor_UserPrograms_LogFileSearchStrings_context"); //$NON-NLS-1$
        getSection().setText(EditorPlugin.getResourceString("application_programs_success_part_title")); //$NON-NLS-1$
        getSection().setDescription(EditorPlugin.getResourceString("application_programs_success_part_description")); //$NON-NLS-1$

        successType = new ComboField(this, EditorPlugin.getResourceString("application_programs_success_part_success_type_label"), null, true) { //$NON-NLS-1$
            // Stored values and labels are parallel arrays. A value found at index i is shown as
            // the label at index i, and a value found nowhere is shown unchanged.
            public String doGetValueToDisplay(String value) {
                String retval = value;

                int index = Arrays.asList(ConstantStrings.PROGRAM_SUCCESS_TYPES).indexOf(value);
                if(index != -1) {
                    retval = ConstantStrings.PROGRAM_SUCCESS_TYPE_LABELS[index];
                }

                return retval;
            }
            // The index passed in is ignored and recomputed from the label text. For example, the
            // label at index 1 is stored as PROGRAM_SUCCESS_TYPES[1]. Text that matches no label
            // is stored as typed.
            public String doGetValueToStore(int index, String text) {
                String retval = text;

                index = Arrays.asList(ConstantStrings.PROGRAM_SUCCESS_TYPE_LABELS).indexOf(text);
                if(index != -1) {
                    retval = ConstantStrings.PROGRAM_SUCCESS_TYPES[index];
                }

                return retval;
            }
         };

        messages = new ListField(this, EditorPlugin.getResourceString("application_programs_success_part_search_strings_label"), null, false) { //$NON-NLS-1$
            // The wizard adds to the list's current model, which updateWidget sets to the
            // program's logMessages child. It returns true only when the wizard closes with OK.
            public boolean doAdd() {
                EasyWizard dialog;
                dialog = new EasyWizard(new AddLogString((LogStringsModel)getModel()),
                    EditorPlugin.getResourceString("application_programs_success_part_wizard_title"), null); //$NON-NLS-1$
                dialog.setResizable(true);
                if(dialog.open() == Window.OK) {
                    return true;
                } else {
                    return false;
                }
            }
        };

        // Removes both listeners from the current model when the widgets are disposed.
        getComposite().addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                if(getModel() != null) {
                    getModel().removeContentChangeListener(SuccessTypePart.this);
                    getModel().removeViewChangeListener(SuccessTypePart.this);
                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    protected void doSetModel() {
        // Listeners come off the previously bound program first, so its changes stop driving this
        // part once a new model is set.
        if(listenedModel != null) {
            listenedModel.removeContentChangeListener(this);
            listenedModel.removeViewChangeListener(this);
            listenedModel = null;
        }
        if(getModel() != null) {
            Assert.isTrue(getModel() instanceof ProgramModel);
            listenedModel = (ProgramModel)getModel();
            getModel().addContentChangeListener(this);
            getModel().addViewChangeListener(this);

            // A null event passes the filter in handleViewChange, which forces an immediate
            // refresh of the messages list for the new model.
            handleViewChange(null);

            successType.setModel(getModel().getChild("successType")); //$NON-NLS-1$
        } else {
            // Without a program both fields are unbound; with one, the messages list is bound only
            // through updateWidget.
            messages.setModel(null);
            successType.setModel(null);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void handleContentChange(ContentChangeEvent event) {
        // Only changes to the successType child, or a null event, trigger a refresh; other content
        // changes on the program are ignored.
        if(getModel() == null || (event != null && !event.getModel().equals(getModel().getChild("successType")))) { //$NON-NLS-1$
            return;
        }
        updateWidget();
    }

    /**
     * {@inheritDoc}
     */
    public void handleViewChange(ViewChangeEvent event) {
        // Filters view changes the same way as content changes.
        if(getModel() == null || (event != null && !event.getModel().equals(getModel().getChild("successType")))) { //$NON-NLS-1$
            return;
        }
        updateWidget();
    }

    /**
     * refresh messages widget.
     */
    private void updateWidget() {
        // Runs synchronously on the display thread and does nothing once the part's composite is
        // disposed.
        Display.getDefault().syncExec(new Runnable() {
            public void run() {
                if(getComposite().isDisposed()) {
                    return;
                }

                // The list is bound to the logMessages child only when the success type is
                // logString; any other type unbinds it.
                if(getModel().getChild("successType").getValue().equals("logString")) { //$NON-NLS-1$ //$NON-NLS-2$
                    messages.setModel(getModel().getChild("logMessages")); //$NON-NLS-1$
                } else {
                    messages.setModel(null);
                }
            }
        });
    }
}
