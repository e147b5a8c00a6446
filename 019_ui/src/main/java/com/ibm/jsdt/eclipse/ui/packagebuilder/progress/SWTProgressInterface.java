package com.ibm.jsdt.eclipse.ui.packagebuilder.progress;

import com.ibm.jsdt.common.ListSet;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.factory.packagebuilder.JSDTPackageBuilderUtils;
import com.ibm.jsdt.factory.packagebuilder.progress.AbstractGUIProgressInterface;

import java.io.File;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * <p>This is the JSDT Package Builder eclipse gui interface.
 * It is called to display various types of information while the
 * JSDT Package Builder is running.
 * 
 * The 'displayError', 'displayMessage', confirm, and getInput methods
 * are called when user interaction is required.
 * 
 * updateDisplay is called to update the progress dialog.</p>
 *
 * GUI class
 **/
public class SWTProgressInterface extends AbstractGUIProgressInterface {

	
	private static final String copyright =	"(C) Copyright Example Vendor 2007.";
	
	/** The maximum value of the progress bar **/
	protected static final int 		MAX = 1000;

	/** This keeps track of the progress mesage's display start time.  This ensures that
	 * they are displayed for 1 second. **/
	private long					in = 0;
	
	/** The current display for UI thread access **/
	private Display				 	display = null;
		
	/** The current progress dialog **/
	private SWTProgressDialog 		dialog;
	
	/** This is the parent shell for the UI elements **/
	private Shell 					parent = null;
	
	/** this holds the last position the dialog was in **/
	private Rectangle lastPosition = null;
	
	/**
	 * The constructor.
	 * @param display
	 * @param parent
	 */
	public SWTProgressInterface(Display display, Shell parent){
		this.display = display;
		this.parent = parent;
	}

	/**
	 * Set text to "Canceling..."
	 */
	public void cancel(){
		// The button change runs on the UI thread and finishes before super.cancel() is called.
		// The guards cover a dialog that is missing or already torn down.
		display.syncExec(new Runnable(){
			public void run(){
				if (dialog != null && 
					dialog.getProgressCancelButton() != null && 
					!dialog.getProgressCancelButton().isDisposed()){
					dialog.getProgressCancelButton().setText(JSDTPackageBuilderUtils.getResourceString("DPB Canceling Button"));
					dialog.getProgressCancelButton().setEnabled(false);
				}
			}
		});

		super.cancel();
	}
	
	/**
	 * This method is called by the jsdtPackageBuilder to create the progress monitor when it starts.
	 * 
	 * @param description
	 */
	protected void constructDialog(final String description){
		//
		// this sets up the dialog
		//
		display.syncExec(new Runnable(){
			public void run(){
				// setup Dialog
				dialog = new SWTProgressDialog(parent, SWTProgressInterface.this);
				// create() builds the shell so it can be titled, packed and placed before it
				// opens.
				dialog.create();
				in = System.currentTimeMillis();
				Shell shell = dialog.getShell();
				shell.setText(description);
				// Reusing the last bounds keeps each new progress dialog where the previous one
				// was.
				if (lastPosition != null){
					shell.setBounds(lastPosition);
				} else {
					Rectangle screenArea = display.getPrimaryMonitor().getClientArea();
					shell.pack();
					// The width is at least 450 pixels, and the dialog is centred on the parent or
					// on the primary monitor. For example, a parent at x=100 with width 800 puts a
					// 450-wide dialog at x=275.
					int width = Math.max(450, shell.getSize().x);
					int height = shell.getSize().y;
					if (parent == null){
						shell.setBounds(
								(screenArea.width - width)/2,
								(screenArea.height - height)/2,
								width,
								height);
					} else {
						Rectangle parentBounds = parent.getBounds();
						shell.setBounds(
								parentBounds.x + (parentBounds.width - width)/2,
								parentBounds.y + (parentBounds.height - height)/2,
								width,
								height);
					}
				}
				// A non-blocking open lets syncExec return so the builder thread can keep working.
				dialog.setBlockOnOpen(false);
				dialog.open();
			}
		});
	}
	
	/**
	 * This method is called by the jsdtPackageBuilder to destroy the progress monitor when it exits.
	 */
	public void destroyDialog(){
		/*
		 * The following code ensures that the dialog has been displayed for at least 1 second.
		 */
		long remaining = MAX - (System.currentTimeMillis() - in);
		// MAX is used here as 1000 ms, so the dialog stays up at least one second. Shown 300 ms
		// ago means a 700 ms sleep. When in is 0 (never constructed, or already destroyed) the
		// sleep is a full second. An interrupt is logged and teardown continues.
		if (remaining > 0 || in == 0){
			try {
				long sleepy = remaining > 0 ? remaining : MAX;
				sleepy = Math.min(MAX, sleepy);
				Thread.sleep(sleepy);
			} catch (InterruptedException e) {
				log(null, e);
			}
		}
		in = 0;
		
		if (dialog != null){
			display.syncExec(new Runnable(){
				public void run(){
					// Save the bounds for the next constructDialog.
					lastPosition = dialog.getShell().getBounds();
					dialog.close();
					dialog = null;
				}
			});
		}
	}

	/**
	 * @param description
	 * @param details
	 * @param progress
	 */
	public void updateDisplay(final String description, 
										final String details, 
										final double progress) {
		// Disposal is checked again inside the runnable because the shell can be disposed before
		// the UI thread runs it.
		if (dialog != null && !dialog.getShell().isDisposed()){
			display.syncExec(new Runnable(){
				public void run(){
					if (!dialog.getShell().isDisposed()){
						if (description != null){
							dialog.getDescriptionLabel().setText(Dialog.shortenText(description, dialog.getDescriptionLabel()));
						}
						if (details == null) {
							dialog.getDetailsLabel().setText("");
						} else {
							dialog.getDetailsLabel().setText(Dialog.shortenText(details, dialog.getDetailsLabel()));
						}
						// progress is on a 0..100 scale, so 45.5 becomes 455, and values above 100
						// are clamped to 1000.
						dialog.getProgressBar().setSelection(Math.min(MAX, (int) (progress*10)));
						dialog.getProgressCancelButton().setEnabled(canCancel());
					}
				}
			});
		}
	}

	/**
	 * Logging method for the JSDT Package Builder
	 * 
	 * @param message
	 * @param e
	 */
	public void log(String message, Exception e) {

		MainPlugin.getDefault();
		MainPlugin.logException(e, null, message, MainPlugin.getDefault().getPluginId());
	}
	
	/**
	 * This field carries the answer out of the UI runnable. confirm is synchronized so concurrent
	 * callers cannot overwrite each other's answer.
	 */
	private boolean confirmRetval = false;
	/**
	 * This method is called whenever the message you want to display is more than
	 * an error.
	 * 
	 * @param title
	 * @param message
	 * @return the users confirmation
	 */
	public synchronized boolean confirm(final String title, final String message){
		display.syncExec(new Runnable(){
			public void run(){
				confirmRetval = MessageDialog.openQuestion(display.getActiveShell(), title, message);
			}
		});
		return confirmRetval;
	}
	
	/**
	 * @param errorTitle
	 * @param errorMessage
	 * @param e
	 */
	public void displayError(final String errorTitle, final String errorMessage, final Exception e){
		display.syncExec(new Runnable(){
			public void run(){
				log(errorMessage, e);
				// display the msgBox
				MessageDialog.openError(display.getActiveShell(), 
										(errorTitle == null?"":errorTitle),  //$NON-NLS1$
										(errorMessage == null?"":errorMessage));   //$NON-NLS1$
			}
		});
	}

	/**
	 * @param title
	 * @param message
	 */
	public void displayMessage(final String title, final String message){
		display.syncExec(new Runnable(){
			public void run(){
				log(message, null);
				MessageDialog.openInformation(display.getActiveShell(), 
											  (title == null?"":title), 
											  (message == null?"":message));   //$NON-NLS1$
			}
		});
	}

	/**
	 * Result holder for getInput's UI runnable. It holds a String path, an Integer index, or null
	 * on cancel.
	 */
	Object retval = null;

	/**
	 * Display a dialog to the user in order to collect input for the jsdtPackageBuilder.
	 * This method blocks until the user closes the dialog.
	 * 
	 * @param title
	 * @param description
	 * @param bullets
	 * @param initialPath
	 * @param pathHistory
	 * @param TYPE
	 * @return The user supplied information for the jsdtPackageBuilder
	 */
	public Object getInput(final String title, 
							final String description,
							final String[] bullets, 
							String initialPath, 
							final ListSet pathHistory, 
							final int TYPE) {
		// Once the build is cancelled, no dialog is shown and null is returned.
		if (isCancelled()){
			retval = null;
		} else {
			// The first dialog starts from initialPath. After a rejected entry the loop reopens
			// with that rejected value as the initial text.
			retval = initialPath == null ? "": initialPath; 
			display.syncExec(new Runnable(){
				public void run(){
					if (!isCancelled()){
						// open the dialog
						boolean complete = false;
						// Keep reopening until the input passes validation or the user confirms
						// cancelling the build.
						while (!complete){
							if (retval == null){
								retval = "";
							}
							SWTListDialog d = new SWTListDialog(display.getActiveShell(), 
							            						(title == null? "" : title), 
																(description == null? "": description), 
																bullets, 
																retval.toString(), 
																pathHistory, 
																TYPE);
							int openRetval = d.open();
							// Cancel, Escape or the close box asks whether to cancel the build.
							// Answering no reopens the input dialog.
							if (openRetval != 0){
								if (MessageDialog.openQuestion(dialog.getShell(), 
												JSDTPackageBuilderUtils.getResourceString("DPB Cancel Build Title"), 
												JSDTPackageBuilderUtils.getResourceString("DPB Cancel Build Message"))){  //$NON-NLS1$
									complete = true;
									retval = null;
								}
							} else {
								if (TYPE == 1){
									retval = d.getIndex();
									if (retval == null){
										// displayError does a nested syncExec from the UI thread,
										// which runs at once and blocks until the error box
										// closes.
										displayError(	JSDTPackageBuilderUtils.getResourceString("Error"), 
														JSDTPackageBuilderUtils.getResourceString("DPB Select Disk Error")); //$NON-NLS1$
									} else {
										complete = true;
									}
								} else if (TYPE == 0){
									retval = d.getPath();
									// The path must exist and must be a directory before it is
									// accepted.
									if (retval == null || !(new File((String)retval).exists())){
										displayError(	JSDTPackageBuilderUtils.getResourceString("Error"), 
														JSDTPackageBuilderUtils.getResourceString("DPB Location Does Not Exist"));   //$NON-NLS1$
									} else if (!(new File((String)retval).isDirectory())){
										displayError(	JSDTPackageBuilderUtils.getResourceString("Error"), 
														JSDTPackageBuilderUtils.getResourceString("DPB Location Not Directory")); //$NON-NLS1$
									} else {
										complete = true;
										if (pathHistory != null) {
											if (retval != null && new File((String)retval).isDirectory()){ // This shouldn't be necessary, but another check never hurt
												// The newest path goes first, and the history is
												// then trimmed to at most 10 entries.
												pathHistory.add(0, retval);
											}
											pathHistory.setSize(Math.min(pathHistory.size(), 10));
										}
									}
								}
							}							
						}
					} else {
						// if a previous use canceled, don't blink the gui.
						retval = null;
						// Cancelled between the outer check and this UI-thread run, so return null
						// without showing anything.
						return;
					}
				}
			});
		}
		return retval;
	}
}
