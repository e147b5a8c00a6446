package com.ibm.jsdt.common;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A window adapter to bring 'modal' windows to the front when they should be. Some Swing components don't follow the window ordering
 * requirements of modal dialogs. This can be attached to a Suite solution panel or other window.
 */
public class WindowFocuser extends WindowAdapter {

	private static final String	copyright0	= "Licensed Materials - Property of Acme Ltd"; //$NON-NLS-1$
	private static final String	copyright1	= "5724-J10"; //$NON-NLS-1$
	private static final String	copyright2	= "(C) Copyright Acme Ltd 2003 All Rights Reserved."; //$NON-NLS-1$
	private static final String	copyright3	= "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
													+ "restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$

	/**
	 * Looks through the owned windows of all frames; the last visible modal dialog found is brought ahead of all other windows.
	 * Sometimes modal windows pop up underneath what they're supposed to lock down... this method attempts to correct that problem.
	 */
	public void windowActivated(WindowEvent we) {
		Window w = null;

		// Scans the owned windows of every frame in the application, not only the window that
		// fired the event.
		Frame[] frames = Frame.getFrames();
		for (int m = 0; m < frames.length; m++) {
			Frame f = frames[m];

			Window[] windows = f.getOwnedWindows();
			for (int i = 0; i < windows.length; i++) {

				Window candidate = windows[i];
				if (candidate.isVisible() && candidate instanceof Dialog) {
					if (((Dialog) candidate).isModal()) {
						// Later matches overwrite earlier ones, so the last visible modal dialog
						// in frame order wins. Only windows owned directly by a frame are
						// examined.
						w = candidate;
					}
				}
			}
		}

		if (w != null) {
			// With no visible modal dialog, nothing is raised.
			w.toFront();
		}
	}

	/**
	 * Adds the window focuser to the given component. The component should be the actual <code>Window</code> that should be the focus for
	 * modality or grabbing ... typically you only want to do this for top-level windows.
	 */
	public static void addFocuser(Window component) {
		// Each call adds another listener, so adding twice runs the scan twice per activation.
		component.addWindowListener(new WindowFocuser());
	}
}
