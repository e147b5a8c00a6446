package com.ibm.jsdt.main;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.WindowFocuser;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Rectangle;

import javax.accessibility.AccessibleRelation;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

/**
 * LoaderDialog displays a non-modal loading progress dialog, centered
 * over the given JFrame when it is shown.
 */
public class LoaderDialog extends JDialog implements Runnable {
    
    // Static Constants.
    private static final String copyright = "(C) Copyright Example Vendor 1999, 2004. ";

    // Members.
    private MainManager mgr;
    private JProgressBar progressBar;
    private int NUMBER_OF_TASKS = 4;
    private int progressValue = 0;
    private JFrame frame = null;
    
    /** 
     * Constructor
     * @param mgr the main interface manager
     * @param frame the parent frame over which this dialog is shown.
     */
    public LoaderDialog(MainManager mgr, JFrame frame) {
        // false makes the dialog non-modal, so showing it doesn't block the caller.
        super(frame, mgr.getResourceString("Loading"), false);

        this.mgr = mgr;
        this.frame = frame;
        
        JLabel status = new JLabel(this.mgr.getResourceString("Load"), SwingConstants.CENTER);
        // The range is 0 to NUMBER_OF_TASKS (4). Increments past 4 are clamped to the maximum by
        // the progress bar model.
        progressBar = new JProgressBar(0, NUMBER_OF_TASKS);
        status.setLabelFor(progressBar);
        progressBar.setValue(0);
        // Mark the status label as the progress bar's label.
        progressBar.getAccessibleContext().getAccessibleRelationSet()
                .add(new AccessibleRelation(AccessibleRelation.LABELED_BY, status));
        progressBar.setStringPainted(false);
        //Set status display
        JPanel progressLabelPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 25, 10));
        progressLabelPanel.add(progressBar);
        JPanel statusPanel = new JPanel(new BorderLayout(0, 0));
        statusPanel.add(status, BorderLayout.CENTER);
        statusPanel.add(progressLabelPanel, BorderLayout.SOUTH);
        this.getContentPane().add(statusPanel, BorderLayout.CENTER);

        Cursor waitCursor = new Cursor(Cursor.WAIT_CURSOR);
        this.setCursor(waitCursor);
        statusPanel.setCursor(waitCursor);
        // The parent frame shows the wait cursor until destroyLoaderDialog resets it.
        this.frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        this.getAccessibleContext().setAccessibleName(this.getTitle());
        WindowFocuser.addFocuser(this);
    }

    /**
     * Shows the loader dialog.
     */
    public void run() {
        try {
            // Make the LoaderDialog visible
            setVisible();
        }
        catch (Exception e) {
            JSDTMessageLogger.logMessage("", e);
        }
        
    }
    
    /**
     * This method displays the loader dialog
     */
    public void setVisible() {
        // The size is set before the bounds are read, so centering uses the final size. A 300x80
        // dialog over an 800x600 frame at (0,0) is placed at (250,260).
        setSize(300, 80);
        Rectangle frameRect = frame.getBounds();
        Rectangle myRect = getBounds();
        setLocation(frameRect.x + (frameRect.width - myRect.width) / 2,
        frameRect.y + (frameRect.height - myRect.height) / 2);
        setVisible(true);
    }
    
    /**
     * This method sets the progressBar to its maximum value
     */
    public void setComplete() {
        // Fills the bar to its maximum, then closes the dialog.
        progressBar.setValue(progressBar.getMaximum());
        destroyLoaderDialog();
    }
    
    /**
     * Disposes of the dialog and returns the main frame's
     * cursor to the default cursor.
     */
    public void destroyLoaderDialog() {
        dispose();
        // Resets the cursor on mgr's frame. This is the same window only if the frame passed in is
        // mgr's frame.
        mgr.getFrame().setCursor(Cursor.getDefaultCursor());
    }
    
    /**
     * Increment the progress bar value by one.
     */
    public void incrementProgressBar(){
        progressValue++;
        progressBar.setValue(progressValue);
    }
    
}
