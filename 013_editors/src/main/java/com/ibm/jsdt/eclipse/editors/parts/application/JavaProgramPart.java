/*
 * Shows one collapsible section for a program model with a classpath text field. The part keeps
 * content and view listeners on exactly one program model at a time, removing them from the old
 * model whenever a new one is set and when the composite is disposed. Changes to the type child
 * schedule updateWidget on the UI thread. updateWidget expands the section and binds the field to
 * classpath when the type is java, and collapses the section with no binding otherwise.
 */
package com.ibm.jsdt.eclipse.editors.parts.application;

import com.ibm.eec.fef.core.models.events.ContentChangeEvent;
import com.ibm.eec.fef.core.models.events.IContentChangeListener;
import com.ibm.eec.fef.core.models.events.IViewChangeListener;
import com.ibm.eec.fef.core.models.events.ViewChangeEvent;
import com.ibm.eec.fef.ui.fields.TextField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.application.ProgramModel;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.Section;

/**
 * This class represents the user interface sections that displays all the fields
 * for a java program type
 */
public class JavaProgramPart extends AbstractPart implements IContentChangeListener, IViewChangeListener {
    
    public static final String copyright = "(C) Copyright Sample Vendor 2005, 2009."; //$NON-NLS-1$
    
    private TextField classpath;

    /**
     * The model the listeners are registered on; it is kept separately from getModel() so removal
     * targets the right model after the part's model changes.
     */
    private ProgramModel listenedModel;

    /**
     * Constructor
     */
    public JavaProgramPart(AbstractPage page, Composite parent) {
        super(page, parent, Section.TITLE_BAR | Section.TWISTIE);
        
        setHelpId("ApplicationEditor_UserPrograms_Java_context"); //$NON-NLS-1$
        
        getSection().setText(EditorPlugin.getResourceString("application_programs_java_part_title")); //$NON-NLS-1$
        
        classpath = new TextField(this, 
                                EditorPlugin.getResourceString("application_programs_java_part_classpath_label"), 
                                null); //$NON-NLS-1$

        //Add Dispose Listener
        getComposite().addDisposeListener(new DisposeListener() {
            // On disposal, listeners are removed from the current model so it stops notifying this
            // part.
            public void widgetDisposed(DisposeEvent e) {
                if (getModel() != null) {
                    getModel().removeContentChangeListener(JavaProgramPart.this);
                    getModel().removeViewChangeListener(JavaProgramPart.this);
                }
            }
        });
        
    }

    /**
     * Registers the listeners on the model and updates the section.
     */
    protected void doSetModel() {
        // Unregisters from the earlier model first, then registers on the new one, which must be a
        // ProgramModel, and schedules an update.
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
            classpath.setModel(null);
        }
        
        updateWidget();
    }

    public void handleContentChange(ContentChangeEvent event) {
        // Filters events so only type changes, or calls with no model or no event, refresh the
        // section.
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
        // Runs later on the UI thread and does nothing if the composite has been disposed by then.
        Display.getDefault().asyncExec(new Runnable() { public void run() {
            if (!getComposite().isDisposed()) {
                // Type "java" expands the section and binds the classpath field; any other type,
                // or no model, collapses it and unbinds the field.
                if (getModel() != null && getModel().getChild("type").getValue().equals("java")) { //$NON-NLS-1$ //$NON-NLS-2$
                    setExpanded(true);
                    classpath.setModel(getModel().getChild("classpath")); //$NON-NLS-1$
                } else {
                    setExpanded(false);
                    classpath.setModel(null);
                }
            }
        }});
    }
}
