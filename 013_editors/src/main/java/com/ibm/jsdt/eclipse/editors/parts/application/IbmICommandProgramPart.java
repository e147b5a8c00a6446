/*
 * Shows one collapsible section for a program model, with a read-only save file field whose browse
 * button opens a save-file wizard. The part listens for content and view changes on its program
 * model, always through the same pair of listeners. When the type child changes, it schedules
 * updateWidget. updateWidget expands the section and binds the field only for the matching program
 * type, and never for a program node named preDeploymentChecker. In every other case it collapses
 * the section and unbinds the field.
 */
package com.ibm.jsdt.eclipse.editors.parts.application;

import com.ibm.eec.fef.core.models.events.ContentChangeEvent;
import com.ibm.eec.fef.core.models.events.IContentChangeListener;
import com.ibm.eec.fef.core.models.events.IViewChangeListener;
import com.ibm.eec.fef.core.models.events.ViewChangeEvent;
import com.ibm.eec.fef.ui.fields.FileField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.wizards.application.SelectSaveFilePage;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.application.ProgramModel;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.Section;

/**
 * This class represents the user interface sections that displays all the fields
 * for the ibmICommand program type
 */
public class IbmICommandProgramPart extends AbstractPart implements IContentChangeListener, IViewChangeListener {
    
    public static final String copyright = "(C) Copyright Sample Vendor 2008, 2009."; //$NON-NLS-1$
    
    /**
     * Bound to the model's saveFile child only while the section is shown; otherwise it has no
     * model.
     */
    private FileField saveFile;

    /**
     * Records which model the listeners were added to, so doSetModel can remove them from that
     * model even after the part's model has changed.
     */
    private ProgramModel listenedModel;
    
    /**
     * Passed to the save-file wizard; it stays null until setApplicationModel is called.
     */
    private ApplicationModel applicationModel;

    /**
     * Constructor
     */
    public IbmICommandProgramPart(AbstractPage page, Composite parent) {
        super(page, parent, Section.TITLE_BAR | Section.TWISTIE);
        
        setHelpId("ApplicationEditor_UserPrograms_IbmICommand_context"); //$NON-NLS-1$
        
        getSection().setText(EditorPlugin.getResourceString("application_programs_ibmicommand_part_title")); //$NON-NLS-1$
        
        saveFile = new FileField(this, 
                                 EditorPlugin.getResourceString("application_programs_ibmicommand_part_savefile_label"), 
                                 EditorPlugin.getResourceString("application_programs_basic_part_program_set_label"), 
                                 null) { //$NON-NLS-1$
            
            // The wizard receives the program and application models directly; returning null
            // leaves the text unchanged, so the shown value comes only from the field's model
            // binding.
            public String doBrowse() {
                //Will open a save file wizard
                SelectSaveFilePage page = new SelectSaveFilePage((ProgramModel)IbmICommandProgramPart.this.getModel(), IbmICommandProgramPart.this.getApplicationModel());
                EasyWizard dialog = new EasyWizard(page, EditorPlugin.getResourceString("application_programs_ibmicommand_part_wizard_label"), null, true); //$NON-NLS-1$
                dialog.open();
                return null; //We don't want fileField to do anything here.
            }
        };
        // The text cannot be typed into, so the save file can change only through the wizard.
        saveFile.getTextField().setEditable(false);
        
        //Add Dispose Listener
        getComposite().addDisposeListener(new DisposeListener() {
            // Removes both listeners from the current model on disposal so the model no longer
            // calls back into a disposed part.
            public void widgetDisposed(DisposeEvent e) {
                if (getModel() != null) {
                    getModel().removeContentChangeListener(IbmICommandProgramPart.this);
                    getModel().removeViewChangeListener(IbmICommandProgramPart.this);
                }
            }
        });
        
    }

    /**
     * Registers the listeners on the model and updates the section.
     */
    protected void doSetModel() {
        // Listeners are detached from the previously listened model first, so switching models
        // never leaves the part registered twice or on a stale model.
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
            handleViewChange(null);
        } else {
            saveFile.setModel(null);
        }
        
        updateWidget();
    }

    public void handleContentChange(ContentChangeEvent event) {
        // Reacts when there is no model, no event, or a change to the type child; changes to other
        // children are ignored.
        if (getModel() == null || event == null || event.getModel().equals(getModel().getChild("type"))) { //$NON-NLS-1$
            updateWidget();
        }
    }

    public void handleViewChange(ViewChangeEvent event) {
        if (getModel() == null || event == null || event.getModel().equals(getModel().getChild("type"))) { //$NON-NLS-1$
            updateWidget();
        }
    }
    
    /**
     * Update is done based on the program type
     */
    private void updateWidget() {
        // The update runs later on the UI thread, so it first checks that the composite was not
        // disposed in the meantime. It reads the current model at that time rather than the model
        // at scheduling time.
        Display.getDefault().asyncExec(new Runnable() { 
            public void run() {
                if (!getComposite().isDisposed()) {
                    // Shown only when the type matches and the node is not preDeploymentChecker.
                    // For example, a preDeploymentChecker node with the matching type stays
                    // collapsed with no field binding.
                    if (getModel() != null && getModel().getChild("type").getValue().equals("ibmicommand") && !(((ProgramModel)getModel()).getNode().getNodeName().equals("preDeploymentChecker"))) { //$NON-NLS-1$ //$NON-NLS-2$
                        setExpanded(true);
                        saveFile.setModel(getModel().getChild("saveFile")); //$NON-NLS-1$
                    } else {
                        setExpanded(false);
                        saveFile.setModel(null);
                    }
                }
            }
        });
    }
    
    /**
     * Sets the current Application Model.
     * @param model
     */
    public void setApplicationModel(ApplicationModel model) {
        applicationModel = model;
    }
    
    /**
     * Gets the current Application Model.
     * @return ApplicationModel
     */
    public ApplicationModel getApplicationModel() {
        return applicationModel;
    }
}
