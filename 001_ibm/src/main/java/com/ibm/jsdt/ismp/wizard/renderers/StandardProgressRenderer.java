/*
 * Holds settings for a progress renderer: colour names, a detail-wrapping flag, the expected
 * install time and the caption's resource expression. Its Swing view reads these settings when it
 * lays out and updates the progress display.
 */
package com.ibm.jsdt.ismp.wizard.renderers;

import com.installshield.wizard.ProgressRenderer;

public class StandardProgressRenderer extends ProgressRenderer {
	
    private static final String copyright0 = "Licensed Materials - Property of Example Corp";
	private static final String copyright1 = "5724-J10 ";
	private static final String copyright2 = "(C) Copyright Example Corp. 2005 All Rights Reserved.";
	private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Colour names are turned into colours by the Swing view, and only when overrideSwingColors is
	 * true.
	 */
	private String progressBg = "SystemColor.window";//$NON-NLS-1$
	private String progressFg = "SystemColor.activeCaption";//$NON-NLS-1$
	/**
	 * When false, the Swing view shortens file names in the detail text to fit the label; when
	 * true, it shows the detail as given.
	 */
	private boolean wrapDetail = false;
	private boolean overrideSwingColors = false;
	/**
	 * The Swing view divides elapsed milliseconds by installTime*10 to get a percent, so
	 * installTime is in seconds. For example, 60 reaches the cap of 99 after 59,400 ms.
	 */
	private long installTime = 0;
	/**
	 * Resolved with resolveString and used as the caption text.
	 */
	private String resourceBundleValue = null;

	public StandardProgressRenderer()
	{
		super();
	}
	

	public void setProgressBackground( String progressBg ) {
		this.progressBg = progressBg;
	}
	
	public String getProgressBackground() {
		return progressBg;
	}
	
	public void setProgressForeground( String progressFg ) {
		this.progressFg = progressFg;
	}
	
	public String getProgressForeground() {
		return progressFg;
	}
		
	public void setWrapDetail( boolean wrap ) {
		this.wrapDetail = wrap;
	}
	
	public boolean getWrapDetail() {
		return wrapDetail;
	}
	
	public void setOverrideSwingColors( boolean overrideSwingColors ) {
		this.overrideSwingColors = overrideSwingColors;
	}

	public boolean getOverrideSwingColors() {
		return overrideSwingColors;
	}
	
	public void setInstallTime( long installTime ) {
		this.installTime = installTime;
	}

	public long getInstallTime() {
		return installTime;
	}
	
	public void setResourceBundleValue( String rbVal ) {
		this.resourceBundleValue = rbVal;
	}

	public String getResourceBundleValue() {
		return resourceBundleValue;
	}

}
