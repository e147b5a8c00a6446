/*
 * Shows the classpath field and Ant target checklist only while the program model's "type" child
 * is "ant". The part listens for content and view changes on its current ProgramModel. On every
 * model switch it moves its listeners from the old model to the new one, and it removes them from
 * the current model when its composite is disposed. Both change handlers react only to events on
 * the "type" child, or to a null event or model, by calling updateWidget. updateWidget defers work
 * to the UI thread, then either expands the section, binds the fields and sets "includeAnt" to
 * true, or collapses it, unbinds them and clears "includeAnt".
 */
package com.ibm.jsdt.eclipse.editors.parts.application;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.events.ContentChangeEvent;
import com.ibm.eec.fef.core.models.events.IContentChangeListener;
import com.ibm.eec.fef.core.models.events.IViewChangeListener;
import com.ibm.eec.fef.core.models.events.ViewChangeEvent;
import com.ibm.eec.fef.ui.fields.ChecklistField;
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

public class AntProgramPart extends AbstractPart implements IContentChangeListener,
														  IViewChangeListener {

	public static final String copyright = "(C) Copyright Example Vendor 2007, 2009."; //$NON-NLS-1$
	
	// Widgets
	private TextField classpath;
	private ChecklistField antTargets;

	// The model that this part is currently registered on as a listener
	private AbstractModel listenedModel;

	public AntProgramPart(AbstractPage page, Composite parent) {
		super(page, parent, Section.TITLE_BAR | Section.TWISTIE);

		setHelpId("ApplicationEditor_UserPrograms_Ant_context"); //$NON-NLS-1$
		
		getSection().setText(EditorPlugin.getResourceString("application_programs_ant_part_title"));		 //$NON-NLS-1$
		
		classpath = new TextField( this, EditorPlugin.getResourceString("application_programs_ant_part_classpath_label"), null ); //$NON-NLS-1$
		
		antTargets = new ChecklistField( this, EditorPlugin.getResourceString("application_programs_ant_part_targets_label"), null ) { //$NON-NLS-1$

			// Stores the state as the string "true" or "false" in the target's own "isChecked"
			// child, which is what isChecked reads back.
			public void doCheck(AbstractModel model, boolean check) {
					model.getChild("isChecked").setValue(String.valueOf(check)); //$NON-NLS-1$
			}

			public boolean isChecked(AbstractModel model) {
				boolean retval = false;
				// A target shows checked only when the superclass agrees and its "isChecked" value
				// parses as true; Boolean.valueOf ignores case, so "TRUE" counts as checked while
				// "yes" or "1" does not.
				if (super.isChecked(model)) {
					if (Boolean.valueOf(model.getChild("isChecked").getValue().toString()).booleanValue()) { //$NON-NLS-1$
						retval = true;
					}
				}
				return retval;
			}
				
			// Every target may be unchecked, with no per-target restriction.
			public boolean canUncheck(AbstractModel model) {
				return true;
			}

		};
		
		// Removes the listeners when the widget goes away, so the model no longer calls back into
		// a disposed part.
		getComposite().addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
					if (getModel() != null) {
						getModel().removeContentChangeListener(AntProgramPart.this);
						getModel().removeViewChangeListener(AntProgramPart.this);
					}	
				}
			});
		
	}

	/**
	 * Sets the model for this part.
	 *
	 * The specified model should be an instance of ProgramModel.
	 *
	 * @pre model != null ==> model instanceof ProgramModel
	 */
	protected void doSetModel() {
		// Detaches from the previous model first; without this, the old model would keep notifying
		// this part after a switch.
		if (listenedModel != null) {
			listenedModel.removeContentChangeListener(this);
			listenedModel.removeViewChangeListener(this);
		}
		// Recorded even when null, so the next call skips the removal step.
		listenedModel = getModel();
		if(getModel() != null) {
			Assert.isTrue( getModel() instanceof ProgramModel );
			
			getModel().addContentChangeListener( this );
			getModel().addViewChangeListener(this);
			
			// A null event always passes the filter in handleViewChange, so this forces an initial
			// refresh for the new model.
			handleViewChange( null );
		} else {
			classpath.setModel(null);
			antTargets.setModel(null);
		}
		
		updateWidget();
	}
	
	public void handleContentChange(ContentChangeEvent event) {
		// Edits to children other than "type" are ignored; the null-model test comes first, so
		// event.getModel() is never reached without a model.
		if (getModel() == null || event == null || event.getModel().equals( getModel().getChild("type") )) { //$NON-NLS-1$
			updateWidget();
		}
		
	}

	public void handleViewChange(ViewChangeEvent event) {
		if (getModel() == null || event == null || event.getModel().equals( getModel().getChild("type") )) { //$NON-NLS-1$
			updateWidget();
		}
	}
	
	private void updateWidget() {
		// asyncExec runs later on the UI thread, so run() reads getModel() again instead of
		// capturing the model from when the update was scheduled.
		Display.getDefault().asyncExec( new Runnable() {
			public void run() {
				// The part may be disposed between scheduling and running, so disposed widgets are
				// skipped.
				if (!getComposite().isDisposed()) {
					if( getModel() != null && getModel().getChild( "type" ).getValue().equals( "ant" ) ) { //$NON-NLS-1$ //$NON-NLS-2$
						AntProgramPart.this.setExpanded( true );
						classpath.setModel( getModel().getChild( "classpath" ) ); //$NON-NLS-1$
						antTargets.setModel( getModel().getChild( "targets" ) ); //$NON-NLS-1$
						// The "includeAnt" flag follows the type, being set to "true" whenever the
						// type is "ant".
						getModel().getChild("includeAnt").setValue(String.valueOf(true)); //$NON-NLS-1$
					} else {
						AntProgramPart.this.setExpanded( false );
						classpath.setModel( null );
						antTargets.setModel( null );
						// Guards against a model that has no "includeAnt" child before clearing
						// that child's value.
						if ((getModel() != null) && (getModel().getChild("includeAnt") != null)) //$NON-NLS-1$
							getModel().getChild("includeAnt").setValue(null); //$NON-NLS-1$
					}
				}				
			}
		});
	}
	
}
