/*
 * Shows a caption, a detail line and a percent progress bar for a long-running action. The bar
 * does not measure real work: starting records the start time, and a Swing timer then calls
 * updateProgress every five seconds. updateProgress sets the bar from elapsed time against the
 * expected install time in the renderer bean and keeps it below 100. updateProgress also refreshes
 * the caption and detail text when they change, and endProgress stops the timer.
 */
package com.ibm.jsdt.ismp.wizard.renderers;

import com.installshield.util.GenericProgress;
import com.installshield.util.Progress;
import com.installshield.wizard.awt.ComponentUtils;
import com.installshield.wizard.swing.JFlowLabel;
import com.installshield.wizard.swing.SwingProgressRendererImpl;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * StandardProgressRendererSwingImpl provides a generic graphical feedback for actions that may take some time.
 */
public class StandardProgressRendererSwingImpl extends SwingProgressRendererImpl {
	
    private static final String copyright0 = "Licensed Materials - Property of Example Corp";
	private static final String copyright1 = "5724-J10 ";
	private static final String copyright2 = "(C) Copyright Example Corp. 2005 All Rights Reserved.";
	private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	private JFlowLabel caption = null;
	private JFlowLabel detail = null;
	private JProgressBar progressBar = null;		
	private boolean isProgressHidden = false;

	private long startTime = 0;
	private long currentTime = 0;
	private long elapsedTime = 0;
	private long expectedInstallTime = 0;

	private javax.swing.Timer timer;

public StandardProgressRendererSwingImpl()
{
	super();
}

public void initialize()
{

	StandardProgressRenderer progressRenderer = (StandardProgressRenderer) getProgressRenderer();
	
	// ColumnLayout stacks the children from top to bottom in the order they are added.
	setLayout(new com.installshield.wizard.awt.ColumnLayout());
	
	setBorder(BorderFactory.createEmptyBorder(0,10,0,10));
	
	caption = new JFlowLabel(resolveString(((StandardProgressRenderer) getProgressRenderer()).getResourceBundleValue()));
	
	add(caption, com.installshield.wizard.awt.ColumnConstraints.createHorizontalFill());
	add(com.installshield.wizard.awt.Spacing.createVerticalSpacing(30));
		
	// A single space instead of empty text keeps the label one line high, so the bar does not move
	// when the detail is blank.
	detail = new JFlowLabel(" " );
	add(detail, com.installshield.wizard.awt.ColumnConstraints.createHorizontalFill());

	add(com.installshield.wizard.awt.Spacing.createVerticalSpacing(4));
	
	add(getProgressBar(), com.installshield.wizard.awt.ColumnConstraints.createHorizontalFill());
	// A range of 0 to 100 makes the value a percent, and setStringPainted draws it on the bar as
	// text.
	getProgressBar().setMinimum(0);
	getProgressBar().setMaximum(100);
	getProgressBar().setStringPainted(true);
	if ( ((StandardProgressRenderer) getProgressRenderer()).getOverrideSwingColors() == true ) {

		// PropertyUtils.createColor is given the bar's current colour as the fallback value.
		getProgressBar().setForeground(com.installshield.util.PropertyUtils.createColor(progressRenderer.getProgressForeground(), getProgressBar().getForeground()));
		getProgressBar().setBackground(com.installshield.util.PropertyUtils.createColor(progressRenderer.getProgressBackground(), getProgressBar().getBackground()));

	}
	
	// Putting a component in the vertical fill will keep everything at the top of the panel.
	add(new JPanel(), com.installshield.wizard.awt.ColumnConstraints.createVerticalFill());
}

public void starting()
{
	// The bar starts at zero on each run.
	getProgressBar().setValue(0);
	// remember when progress started, to estimate the progress bar value
	startTime = System.currentTimeMillis();
	// The expected time is read once here, so a change to the bean after starting has no effect on
	// this run.
	expectedInstallTime = ((StandardProgressRenderer) getProgressRenderer()).getInstallTime();	
	// refresh the progress every five seconds
	timer = new javax.swing.Timer(5000, 
    new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
        	// Each tick sends a new progress object that carries only the caption text. This moves
        	// the bar forward by time even when no other progress events arrive.
        	GenericProgress progress = new GenericProgress();
        	progress.setStatusDescription ( resolveString ( ((StandardProgressRenderer) getProgressRenderer()).getResourceBundleValue() ) );
        	updateProgress(progress);
        }
	});
	timer.start();
}

/**
 * Update the progressBar and any detail or status information with the passed in Progress object.
 */
public void updateProgress(Progress progress)
{
	// Layout and repaint are redone only when the caption or detail text actually changes.
	boolean validate = false;

	// caption
	String statusDescription = progress.getStatusDescription();
	// A null description leaves the caption alone. An empty one marks a relayout but keeps the old
	// text.
	if ((statusDescription != null) && (!statusDescription.equals(caption.getText()))) {
		if (statusDescription.length() > 0) {
			Font oldFont = caption.getFont();
			// The caption is redrawn in bold at the same font name and size.
			Font newFont = new Font( oldFont.getName(), Font.BOLD, oldFont.getSize() );
			caption.setFont( newFont );
			caption.setText(statusDescription);
		}
		validate = true;
	}

	// detail
	String tempDetail;
	if( ((StandardProgressRenderer) getProgressRenderer()).getWrapDetail() == true ) {
		tempDetail = progress.getStatusDetail();
	} else {
		tempDetail = ComponentUtils.spliceFileName(progress.getStatusDetail(), detail);
	}

	// A blank detail becomes a single space, which keeps the same line height as the initial text.
	if (!tempDetail.equals(detail.getText())) {
		if (tempDetail.length() > 0) {
			detail.setText(tempDetail);
		} else {
			detail.setText(" ");
		}
		validate = true;
	}

	// estimate the progress bar value from the elapsed time against the expected install time,
	// holding it below 100 until the end
	currentTime = System.currentTimeMillis();
	elapsedTime = currentTime - startTime;
	// Long division truncates before the cast. For example, with an expected time of 300, the
	// divisor is 3000, so after 150,000 ms the bar shows 50.
	int progressValue = ( int ) ( elapsedTime / (expectedInstallTime * 10) );
	// The value is capped at 99, so the time estimate never shows the run as finished.
	getProgressBar().setValue( progressValue < 100 ? progressValue : 99);

	if (validate) {
		validate();
		repaint();
	}

}

public JComponent getComponent()
{
	return this;
}

/**
 * Created lazily, so initialize and updateProgress share one bar.
 */
private JProgressBar getProgressBar() {
	if (progressBar == null) {
		progressBar = new JProgressBar();
	}
	return progressBar;
}

public void endProgress()
{
	super.endProgress();
	// Stopping the timer ends the five-second ticks, so no further estimates change the bar.
	timer.stop();
}

/**
 * @param support com.installshield.wizard.WizardBuilderSupport
 */
public void build(com.installshield.wizard.WizardBuilderSupport support) {

	// "$1" is the binary name of the first anonymous class in this file, the timer's listener. It
	// is registered by name so it is packaged too, and any exception is logged.
	try {
		// package the timer's anonymous listener class
		support.putClass(com.ibm.jsdt.ismp.wizard.renderers.StandardProgressRendererSwingImpl.class.getName()+"$1");
	} catch (Exception e) {
		support.logEvent(this, "err", e);//$NON-NLS-1$
	}

}
}
