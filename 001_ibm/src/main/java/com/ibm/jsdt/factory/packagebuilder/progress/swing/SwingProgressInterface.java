package com.ibm.jsdt.factory.packagebuilder.progress.swing;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.ListSet;
import com.ibm.jsdt.factory.packagebuilder.JSDTPackageBuilderUtils;
import com.ibm.jsdt.factory.packagebuilder.progress.AbstractGUIProgressInterface;
import com.ibm.jsdt.main.MainManager;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.File;
import java.text.NumberFormat;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** The Swing GUI style interface to the package builder.
 */
public class SwingProgressInterface extends AbstractGUIProgressInterface {

    /** Copyright notice. */
    private static final String copyright = "(C) Copyright IBM Corporation 2007.";
    
    /** The parent window for any dialogs created. */
    private JFrame parent;
    
    /** The dialog being displayed. */
    private SwingProgressDialog dialog;
    
    /** If the dialog was displayed previously, its last position and size. */
    private Rectangle lastPosition;
    
    /** Whether another modal dialog is being displayed. */
    private boolean needToDisplayDialog;
    
    /** The last description text that was displayed. */
    private String lastDescription;
    
    /** The last details text that was displayed. */
    private String lastDetails;
    
    /** The number format for display percentages. */
    private NumberFormat formatter;
    
    /** The maximum value for the progress bar. */
    protected static final int PROGRESS_BAR_MAX = 1000;
    
    /** Whether the custom Swing look and feel is used instead of the system one. */
    private boolean useCustomLookAndFeel;
    
    /** Constructor.
     * @param parent The parent window. */
    public SwingProgressInterface(JFrame parent) {
        needToDisplayDialog = false;
        formatter = NumberFormat.getPercentInstance();
        formatter.setMaximumFractionDigits(0);
        setCancelStrings(JSDTPackageBuilderUtils.getResourceString("DPB Cancel Deployment Title"), JSDTPackageBuilderUtils.getResourceString("DPB Cancel Deployment Message"));
        this.parent = parent;
        
        if ((MainManager.getMainManager() != null)) {
            // The custom look and feel is used exactly when the wizard is not using the system
            // one. Without a MainManager it stays false.
            useCustomLookAndFeel = !MainManager.getMainManager().getDeployerManager().getDeployerWizardController().getDialog().getWizardComponentRegistry().isUsingSystemLAF();
        }
    }
        
    /** Sets the text area to a message.
     * @param text The text to use. */
    @Override
    public void setText(final String text) {
        if (dialog != null) {
            dialog.getText().setText((JSDTScrollableLabel.HTMLify(text)));
            dialog.getText().doLayout();
        }
        
    }
    
    /** Cancels the package builder's operation. */
    @Override
    public void cancel() {
        // The button is disabled so that cancel is not requested twice. updateDisplay sets it
        // again from canCancel().
        dialog.getCancelButton().setText(JSDTPackageBuilderUtils.getResourceString("DPB Canceling Button"));
        dialog.getCancelButton().setEnabled(false);
        super.cancel();
    }

    
    /** Constructs the dialog to display progress.
     * @param description The description to initially use. */

    @Override
    protected void constructDialog(String description) {
        dialog = new SwingProgressDialog(parent, description, this);
  
        // The dialog is made visible later on the event thread. The runnable checks for null again
        // because destroyDialog may clear the field before it runs.
        synchronized (dialog) {
            if (dialog != null) {
                if (lastPosition != null) {
                    dialog.setBounds(lastPosition);  // same size and position as last time
                } else {
                    sizeDialog();
                }
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.setVisible(true);
                        }
                    }
    
                });
            }
        }
    }
    
    /** Sizes the dialog. */
    private void sizeDialog() {
        // Pack only when the dialog has no native peer yet, so it has a real height before the
        // first resize.
        if (!dialog.isDisplayable()) {
            dialog.pack();
        }
        dialog.invalidate();
        // The width is fixed at 450 before the preferred size is read, so the height is worked out
        // for text laid out at that width. It is then applied as the final size.
        dialog.setSize(WIDTH, dialog.getHeight());
        dialog.doLayout();
        Dimension d = dialog.getPreferredSize();
        dialog.setSize(WIDTH, d.height);
        dialog.doLayout();

        dialog.setLocationRelativeTo(parent);
    }
    
    /** Closes the dialog. */
    @Override
    public void destroyDialog() {
        if (dialog != null) {
            // The bounds are kept so that the next constructDialog reopens the dialog with the
            // same size and position.
            lastPosition = dialog.getBounds();
            dialog.setVisible(false);
            dialog.dispose();
            dialog = null;
        }
    }
    
    /** Updates the display.
     * @param description The description to show for what the package builder is currently working on.
     * @param details The details to show for what the package builder is currently working on.
     * @param progress The percentage of progress to display for the current portion of the package builder's operation. */
    @Override
    public void updateDisplay(String description, String details, double progress) {  
        // Give a pending modal dialog time to display before updating.
        if (needToDisplayDialog) {
            // Pauses half a second while another dialog is being built. This gives that dialog
            // time to appear before the progress dialog changes.
            try {
                Thread.sleep(500);
            } catch (Exception e) { }
        }
        // Labels are only updated when their text changes.
        if (description != null && !description.equals(lastDescription)) {
            dialog.getDescriptionLabel().setText(description);
            lastDescription = description;
        }
        // A null detail is shown as a single space, so lastDetails never holds null.
        if (details == null) {
            details = " ";
        }
        if (!details.equals(lastDetails)) {
            dialog.getDetailsLabel().setText(details);
            lastDetails = details;
        }

        // Progress arrives as a percentage from 0 to 100 and the bar runs to PROGRESS_BAR_MAX, so
        // it is scaled by 10; 42.3 becomes 423. Values above 100 are capped at 1000.
        dialog.getProgressBar().setValue(Math.min(PROGRESS_BAR_MAX, (int) (progress * 10)));
        // The percent formatter expects a fraction, so 42.3 is passed as 0.423 and shows as "42%"
        // with no decimals.
        dialog.getProgressBar().setString(formatter.format(progress / 100.0d));
        dialog.getCancelButton().setEnabled(canCancel());
    }
    
    /** Logs a message.
     * @param message The message to log.
     * @param e The exception that caused this message to log - <code>null</code> if none. */
    @Override
    public void log(String message, Exception e) {
        JSDTMessageLogger.logMessage(message, e);
    }
    
    /** Gets a yes-no confirmation of an action. 
     * @param title The title to use.
     * @param message The message to show.
     * @return Whether or not they've confirmed the operation. */
    @Override
    public boolean confirm(String title, String message) {
        return confirm(title, message, JOptionPane.YES_NO_OPTION);
    }
    
    /** Gets a confirmation of an action.
     * @param title The title to use.
     * @param message The message to show.
     * @param type Yes-No or Yes-No-Cancel 
     * @return Whether or not they've confirmed the operation. */
    public boolean confirm(String title, String message, int type) {
        needToDisplayDialog = true;
        JOptionPane pane = new JOptionPane(new JSDTScrollableLabel(JSDTScrollableLabel.HTMLify(message)),  JOptionPane.QUESTION_MESSAGE,
                          type);
		JDialog jd = pane.createDialog(dialog, title);
		// The width is fixed at 450 and the height is never less than 150.
		pane.setPreferredSize(new Dimension (WIDTH, Math.max((int) jd.getSize().getHeight(), HEIGHT)));
		jd.addWindowListener(new ResizeWindowAdapter(pane, jd, dialog));
		
	    // The flag is cleared before show() because show() blocks until this modal dialog is
	    // closed.
	    needToDisplayDialog = false;
	    jd.show(); // for modal dialogs
	    jd.dispose();
	    
	    // A choice arrives as an Integer and 0 is the first (yes) option. Anything that is not an
	    // Integer counts as not confirmed.
	    Object retval = pane.getValue();
        
        if (retval instanceof Integer) {
        	return (((Integer) retval).intValue() == JOptionPane.YES_OPTION);
        } else {
        	return false;
        }
    }
    
    /** Displays an error dialog.
     * @param errorTitle The title of the dialog.
     * @param errorMessage The message to show.
     * @param e The exception that caused the error. */
    @Override
    public void displayError(String errorTitle, String errorMessage, Exception e) {
    	needToDisplayDialog = true;
    	// Only a failure with an exception is logged; the dialog is shown either way.
    	if (e != null) {
    	    log(errorMessage, e);
    	}
    	
    	JOptionPane pane = new JOptionPane(new JSDTScrollableLabel(JSDTScrollableLabel.HTMLify(errorMessage)),  JOptionPane.ERROR_MESSAGE);
		JDialog jd = pane.createDialog(dialog, errorTitle);
		pane.setPreferredSize(new Dimension (WIDTH, Math.max((int) jd.getSize().getHeight(), HEIGHT)));
		jd.addWindowListener(new ResizeWindowAdapter(pane, jd, dialog));
		
	    needToDisplayDialog = false;
	    jd.show(); // for modal dialogs
	    jd.dispose();
    }
    
    /** Displays a message dialog.
     * @param title The dialog's title.
     * @param message The message to show. */
    @Override
    public void displayMessage(String title, String message) {
        needToDisplayDialog = true;
    	JOptionPane pane = new JOptionPane(new JSDTScrollableLabel(JSDTScrollableLabel.HTMLify(message)),  JOptionPane.INFORMATION_MESSAGE);
		JDialog jd = pane.createDialog(dialog, title);
		pane.setPreferredSize(new Dimension (WIDTH, Math.max((int) jd.getSize().getHeight(), HEIGHT)));
		jd.addWindowListener(new ResizeWindowAdapter(pane, jd, dialog));
		
	    needToDisplayDialog = false;
	    jd.show(); // for modal dialogs
	    jd.dispose();
    }
    
    /** Prompts until the user picks a valid entry or cancels.
     * Type 0 asks for an existing directory path, type 1 for a list index. */
    @Override
    public synchronized Object getInput(String title, String description, String[] bullets, String initialSelection, ListSet options, int type) {
        needToDisplayDialog = true;
        Object retval = null;
        
        String helpID;
        
        if (type == FILE_BROWSE) {
            helpID = "t11";
        } else {
            helpID = "t13";
        }
        
        SwingListDialog pane = new SwingListDialog(this, description, bullets, initialSelection, options, helpID, type);
        JDialog jd;
        	        
        boolean complete = false;
        while (!complete) {
            needToDisplayDialog = true;
            jd = pane.createDialog(dialog, title);
            needToDisplayDialog = false;
            // Cleared on every pass so that a cancelled prompt returns null.
            retval = null;
            jd.show(); // for modal dialogs
            // Cancelling only ends the prompt if the cancel actually takes effect; otherwise the
            // user is asked again.
            if (pane.wasCancelled()) {
                tryCancel();
                complete = isCancelled();
            } else if (type == DISK_SELECT) {
                retval = pane.getIndex();
                // A null index means nothing was selected, so an error is shown and the prompt
                // repeats.
                if (retval != null) {
                    complete = true;
                } else {
                    displayError(JSDTPackageBuilderUtils.getResourceString("Error"), JSDTPackageBuilderUtils.getResourceString("DPB Select Disk Error"));
                }
            } else if (type == FILE_BROWSE) {
                retval = pane.getPath();
                
                // The path must exist and be a directory. Otherwise an error is shown and the user
                // is prompted again.
                if (retval == null || !new File((String) retval).exists()) {
                    displayError(JSDTPackageBuilderUtils.getResourceString("Error"), JSDTPackageBuilderUtils.getResourceString("DPB Location Does Not Exist"));
                    continue;
                } 
                if (!(new File((String) retval).isDirectory())) {
                    displayError(JSDTPackageBuilderUtils.getResourceString("Error"), JSDTPackageBuilderUtils.getResourceString("DPB Location Not Directory"));
                    continue;
                }
                
                complete = true;
                if (options != null) {    
                    if (retval != null && new File((String) retval).isDirectory()) {
                        // The chosen directory goes to the front of the options, and the list is
                        // then trimmed to at most 10 entries.
                        options.add(0, retval);
                    }
                    options.setSize(Math.min(options.size(), 10));
                }
            }
        }
        
        return retval;
        
    }
    
    /** Gets whether the custom Swing look and feel should be used.
     * @return whether or not it should be used. */
    public boolean shouldUseCustomLookAndFeel() {
    	return useCustomLookAndFeel;
    }
}
