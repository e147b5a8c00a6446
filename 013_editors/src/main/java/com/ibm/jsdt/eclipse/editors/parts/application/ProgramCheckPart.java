/*
 * Shows one program's enable check box with a short description and uses that box to attach or
 * detach the program model, then hands the model to a set of dependant parts. Checking a program
 * that has no data yet opens the add-program wizard. The wizard's stage comes from the program's
 * position in its parent list. Otherwise the box attaches or detaches the model directly. The
 * hasData flag decides between those two paths; it is reset for each new model and refreshed from
 * view change events. Each update passes the dependant parts the model when it is attached and
 * null otherwise.
 */
package com.ibm.jsdt.eclipse.editors.parts.application;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.events.IViewChangeListener;
import com.ibm.eec.fef.core.models.events.ViewChangeEvent;
import com.ibm.eec.fef.ui.fields.BooleanField;
import com.ibm.eec.fef.ui.fields.FormTextField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.wizards.application.AddProgramType;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.application.ProgramModel;

import java.util.Vector;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Check to enable a program.
 *
 */
public class ProgramCheckPart extends AbstractPart implements IViewChangeListener {

    /** Copyright header */
    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2009."; //$NON-NLS-1$

    /** Check to enable this program */
    private BooleanField check;

    /** A short description about this program */
    private FormTextField text;

    /** True if this program has existing wizard data */
    private boolean hasData = false;

    /** Containing application model */
    private ApplicationModel applicationModel;

    /** Parts dependant on this part's selection state */
    private Vector dependantParts = null;

    /**
     * Standard constructor.
     *
     * @param page
     *            parent page
     * @param parent
     *            parent composite
     */
    public ProgramCheckPart(AbstractPage page, Composite parent) {
        super(page, parent, SWT.NONE);

        setHelpId("ApplicationEditor_UserPrograms_UserPrograms_context"); //$NON-NLS-1$

        setErrorColumn(false);

        // The description's width hint starts at SWT.DEFAULT and is replaced by the resize
        // listener once the composite has a positive usable width.
        text = new FormTextField(this, null, null);
        // Need to set a very short width on the text field so
        // the CHECK will know how to "align" itself properly.
        ((GridData)text.getFormText().getLayoutData()).widthHint = SWT.DEFAULT;
        getComposite().addListener(SWT.Resize, new Listener() {
            public void handleEvent(Event event) {
                // Usable width is the composite width less both margins and five more pixels. For
                // a 400-pixel composite with a 5-pixel margin this gives 400 - 10 - 5 = 385. A
                // result of zero or less, as before the composite is laid out, leaves the hints
                // untouched.
                int widthHint = getComposite().getSize().x - ((GridLayout)getComposite().getLayout()).marginWidth*2 -5;

                if(widthHint > 0) {
                    ((GridData)text.getFormText().getLayoutData()).widthHint = widthHint;
                    check.getButton().setSize(widthHint, check.getButton().getSize().y);
                    // The listener takes itself off around the parent layout so that resize events
                    // raised by that layout do not run this handler again. It then registers again
                    // for later resizes.
                    getComposite().removeListener(SWT.Resize,this);
                    parent.getParent().layout(true);

                    getComposite().addListener(SWT.Resize, this);
                }
            }
        });

        check = new BooleanField(this, null, null) {
            // Returns the state the box should show, which can differ from the requested one: a
            // cancelled wizard yields false, and unchecking a program that is not optional yields
            // true again.
            public boolean doCheck(boolean selected) {
                AddProgramType page;
                EasyWizard dialog;
                String stage = null;
                // The stage follows the program's index among its parent's list children: 0
                // pre-deployment checker, 1 entry, 2 main, 3 exit. Any other index, including -1
                // when the model is not in the list, leaves stage null, so the wizard is skipped.
                switch(getModel().getParentModel().getChildren("list").indexOf(getModel())) { //$NON-NLS-1$
                    case 0:
                        stage = "preDeploymentChecker"; //$NON-NLS-1$
                        break;
                    case 1:
                        stage = "entryProgram"; //$NON-NLS-1$
                        break;
                    case 2:
                        stage = "mainProgram"; //$NON-NLS-1$
                        break;
                    case 3:
                        stage = "exitProgram"; //$NON-NLS-1$
                        break;
                }

                // Only a new selection of a program without data opens the wizard. No attach is
                // done here, and the box ends checked only if the wizard closes with OK.
                if(selected && stage != null && !hasData) {
                    page = new AddProgramType(ProgramCheckPart.this.getPage(), (ProgramModel)getModel(), getApplicationModel());
                    page.setStage(stage);
                    dialog = new EasyWizard(page, EditorPlugin.getResourceString("application_programs_basic_part_program_wizard_label") , null, true); //$NON-NLS-1$
                    dialog.setResizable(true);
                    selected = dialog.open()==Window.OK;

                    if(selected) {
                        hasData = true;
                    }
                } else {
                    // Every other path counts the program as having data, so a later check
                    // attaches it directly without the wizard.
                    hasData = true;
                    // Unchecking the main program beeps. The beep goes through syncExec so that it
                    // runs on the display thread.
                    if (!selected && stage == "mainProgram") { //$NON-NLS-1$
                      //beep
                      Display.getDefault().syncExec(new Runnable(){
                        public void run(){
                          Display.getDefault().beep();
                        }});
                    }

                    //AbstractModel operation
                    if(selected) {
                        // Attaching, then firing a content change and validating, keeps listeners
                        // and error state in step with the new tree. The detach branch below does
                        // the same after removing the node.
                        getModel().attachNode();
                        getModel().handleContentChange(null);
                        getModel().validate();
                    } else if(getModel().isOptional()) {
                        getModel().detachNode();
                        getModel().handleContentChange(null);
                        getModel().validate();
                    } else {
                        // A program that is not optional is not detached, so the deselection is
                        // reversed and the box stays checked.
                        selected = !selected;
                    }

                    if(!selected) {
                        // An unchecked program leaves no errors on its model.
                        getModel().clearErrors();
                    }
                }

                // Dependants get the model only if it is attached now, so a cancelled wizard or a
                // detach unbinds them.
                updateDependantParts(getModel() != null && getModel().isAttached() ? getModel() : null);

                return selected;
            }

            /**
             * {@inheritDoc}
             */
            public boolean shouldShowChecked() {
                //Only show the check if this program is attached.
                if( getModel() != null && getModel().isAttached() ){
                    // The checked state mirrors the model's attachment rather than any stored
                    // selection.
                    return true;
                }
                return false;
            }
        };

        // Removes the view change listener that doSetModel adds, so a disposed part no longer gets
        // events from the model.
        getComposite().addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                if(getModel() != null) {
                    getModel().removeViewChangeListener(ProgramCheckPart.this);
                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    protected void doSetModel() {
        // A new model starts without data, so checking an unattached program opens the wizard
        // unless a view change has since reported it attached.
        hasData = false;

        if(getModel() != null) {
            Assert.isTrue(getModel() instanceof ProgramModel);

            text.getFormText().setText(((ProgramModel)getModel()).getDescription(), false, false);

            final String enableLabel = EditorPlugin.getDefault().getResourceString("enable_label"); //$NON-NLS-1$
            String enableToken = getModel().getText();
            // The program name is lowercased only when the placeholder does not start the label.
            // For a label such as "Enable {0}" the index is 7, so the name is lowercased. A label
            // starting with "{0}" gives 0, and one with no placeholder gives -1; both keep the
            // name's case.
            if(enableLabel.indexOf("{0}") > 0) { // $NON-NLS-1$
                enableToken = enableToken.toLowerCase();
            }

            check.getButton().setText(EditorPlugin.getDefault().format("enable_label", new String[]{ enableToken} ) ); //$NON-NLS-1$

            // The main program's box is not bound to the model and is forced on, so it shows as
            // enabled whatever the model's attachment.
            boolean isMain = getModel().getParentModel().getChild("mainProgram").equals(getModel()); //$NON-NLS-1$
            if(isMain) {
                check.setModel(null);
                check.getButton().setSelection(true);
            } else {
                check.setModel(getModel());
            }

            // Registers for view changes so that handleViewChange can track attachment; the
            // dispose listener removes this registration again.
            getModel().addViewChangeListener(this);
        } else {
            check.setModel(null);
        }

        updateDependantParts(getModel() != null && getModel().isAttached() ? getModel() : null);
    }

    /**
     * Update all dependant parts with the correct
     * model. The goal here is to create a situation
     * where the dependant model is the same as this
     * model if this model is attached; otherwise, null.
     *
     * @param model
     *            model to set
     */
    private void updateDependantParts(final AbstractModel model) {
        // Runs synchronously on the display thread, so calls from model events work from any
        // thread and return only after every dependant has its model.
        Display.getDefault().syncExec(new Runnable() {
            public void run() {
                // Does nothing after disposal or before setDependantParts has supplied a list.
                if(getComposite().isDisposed() || getDependantParts() == null) {
                    return;
                }

                for(int i = 0; i < getDependantParts().size(); i++) {
                    ((AbstractPart)getDependantParts().elementAt(i)).setModel(model);
                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    public void handleViewChange(ViewChangeEvent event) {
        // Handles only events about this part's own model; null events and events for other models
        // are ignored.
        if(getModel() == null || event == null || event.getModel() == null || !event.getModel().equals(getModel())) {
            return;
        }

        // An attached model counts as having data, so checking it again later skips the wizard.
        hasData = getModel().isAttached();
        updateDependantParts(getModel().isAttached() ? getModel() : null);
    }

    /**
     * Set a list of parts dependant on this part
     * for their model.
     *
     * @param value
     *            vector of parts
     */
    public void setDependantParts(Vector value) {
        // The vector is stored as given and read again on each update.
        dependantParts = value;
    }

    /**
     * Get dependant parts
     *
     * @return dependant parts
     */
    private Vector getDependantParts() {
        return dependantParts;
    }

    /**
     * Set the containing application model.
     *
     * @param applicationModel the containing application model
     */
    public void setApplicationModel(ApplicationModel applicationModel) {
        this.applicationModel = applicationModel;
    }

    /**
     * @return the containing application model
     */
    public ApplicationModel getApplicationModel() {
        return applicationModel;
    }
}
