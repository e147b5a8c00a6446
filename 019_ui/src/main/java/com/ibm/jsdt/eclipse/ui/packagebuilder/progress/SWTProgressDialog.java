package com.ibm.jsdt.eclipse.ui.packagebuilder.progress;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;

/**
 * This is the JSDT Package Builder progress dialog.  It displays progress,
 * a potential message, a progress bar, and a cancel button.
 *
 * GUI class
 **/
public class SWTProgressDialog extends Dialog{
	private static final String copyright =	"(C) Copyright Example Vendor 2007.";
	
	/** The cancel button **/
	private Button					cancelButton;
	
	/** The label that holds the description **/
	private Label					descriptionLabel;

	/** The label that holds the message details **/
	private Label					detailsLabel;
	
	/** The progress bar **/
	private ProgressBar 			progressBar;
	
	/** A reference back to the GUI interface **/
	private SWTProgressInterface	gui;
	
	/**
	 * The constructor
	 * 
	 * @param parent
	 * @param gui
	 */
	public SWTProgressDialog(Shell parent, SWTProgressInterface gui){
		super(parent);
		this.gui = gui;
	}
	
	/**
	 * Update the shell style to be application modal with a title bar
	 */
	protected void setShellStyle(int newShellStyle){
		// The requested style is ignored. With no close box, Cancel and Escape are the only ways
		// out, and both go through gui.tryCancel().
		super.setShellStyle(SWT.APPLICATION_MODAL | SWT.TITLE);
	}

	/**
	 * This method creates the buttons for the dialog, registers listeners, and 
	 * cancels the JSDT Package Builder when the 'Cancel' button is pressed
	 */
	protected void createButtonsForButtonBar(Composite parent){
		/* (non-Javadoc)
		 * This is a key listener for the 'Cancel'
		 */
		KeyListener cancelKeyListener = new KeyAdapter()				
		{
			public void keyPressed(KeyEvent e)
			{
				// 0x1B is the Escape character. Clearing doit stops the default close, and the
				// cancel request goes to the builder instead.
				if(e.character == SWT.ESC) 				/* ESCAPE */
				{
					e.doit = false;
					gui.tryCancel();
				}
			}
		};
		
		//
		// create button
		((GridLayout)parent.getLayout()).numColumns++;						
		// The button bar's GridLayout needs one column per button, so adding a button by hand
		// means adding a column.
		setProgressCancelButton(new Button(parent, SWT.NONE));
		getProgressCancelButton().setText(IDialogConstants.CANCEL_LABEL);
		getProgressCancelButton().setFont(JFaceResources.getDialogFont());
		setButtonLayoutData(getProgressCancelButton());
		// The enabled state follows gui.canCancel(), and updateDisplay refreshes it on every
		// progress update.
		getProgressCancelButton().setEnabled(gui.canCancel());
		getProgressCancelButton().addKeyListener(cancelKeyListener);
		getProgressCancelButton().addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				e.doit = false;
				gui.tryCancel();
			}
		});
		Shell shell = getShell();
		if (shell != null){
			shell.setDefaultButton(getProgressCancelButton());
			shell.addKeyListener(cancelKeyListener);
			shell.addTraverseListener(new TraverseListener(){
				public void keyTraversed(TraverseEvent e){
					// Escape traversal would otherwise close the dialog directly. Vetoing it means
					// the builder decides whether to cancel.
					if (e.detail == SWT.TRAVERSE_ESCAPE){
						e.doit = false;
						gui.tryCancel();
					}
				}
			});
		}
	}
	
	/**
	 * This method creates all of the ui elements for the dialog and set's their
	 * default values.
	 * CreateDialogArea
	 */
	protected Control createDialogArea(Composite parent){
		Composite area = (Composite)super.createDialogArea(parent);
		//create the description label
		setDescriptionLabel(new Label(area, SWT.NONE));
		getDescriptionLabel().setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// create the details label
		setDetailsLabel(new Label(area, SWT.NONE));
		getDetailsLabel().setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		//create the progress bar
		setProgressBar(new ProgressBar(area, SWT.SMOOTH));
		getProgressBar().setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		getProgressBar().setMinimum(0);
		// The range is 0..1000, and updateDisplay maps progress percentages onto it.
		getProgressBar().setMaximum(SWTProgressInterface.MAX);
		getProgressBar().setSelection(0);

		return area;
	}
	
	/**
	 * @param cancelButton the cancelButton to set
	 */
	public void setProgressCancelButton(Button cancelButton){
		this.cancelButton = cancelButton;
	}

	/**
	 * @return the cancelButton
	 */
	public Button getProgressCancelButton(){
		return this.cancelButton;
	}

	/**
	 * @param descriptionLabel the descriptionLabel to set
	 */
	public void setDescriptionLabel(Label descriptionLabel){
		this.descriptionLabel = descriptionLabel;
	}

	/**
	 * @return the descriptionLabel
	 */
	public Label getDescriptionLabel(){
		return this.descriptionLabel;
	}

	/**
	 * @param detailsLabel the detailsLabel to set
	 */
	public void setDetailsLabel(Label detailsLabel){
		this.detailsLabel = detailsLabel;
	}

	/**
	 * @return the detailsLabel
	 */
	public Label getDetailsLabel(){
		return this.detailsLabel;
	}

	/**
	 * @param progressBar the progressBar to set
	 */
	public void setProgressBar(ProgressBar progressBar){
		this.progressBar = progressBar;
	}

	/**
	 * @return the progressBar
	 */
	public ProgressBar getProgressBar(){
		return this.progressBar;
	}
}
