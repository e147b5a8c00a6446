package com.ibm.jsdt.main;

import com.ibm.jsdt.common.JSDTMessageLogger;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.Timer;

/**
 * The DisclaimerWindowThread class shows the disclaimer window, starts a timer
 * and disposes the window after the duration.
 */
public class DisclaimerWindowThread extends Thread
{
	private static final String copyright = "(C) Copyright Sample Vendor 1999, 2004. ";

	private DisclaimerWindow disclaimerWindow;
	private int timerCount; // The number of MS to wait for timer to go off.

	/**
	 * DisclaimerWindowThread()
	 *
	 * The constructor
	 *
	 * @param filename The URL of the image to display in a splash window.
	 *
	 */
	public DisclaimerWindowThread(URL filename)
	{
		// The default display time is 1500 milliseconds.
		this(filename, 1500); // Force a default non-user defined timer value
	}

	/**
	 * DisclaimerWindowThread()
	 *
	 * The constructor
	 *
	 * @param filename The URL of the image to display in a splash window.
	 *        timerCount The time to show the window for.
	 *
	 */
	public DisclaimerWindowThread(URL filename, int timerCount)
	{
		// The window is built on the thread that constructs this object, not inside run().
		this.disclaimerWindow = new DisclaimerWindow(filename);
		this.timerCount = timerCount;
	}

	/**
	 * waitForSplash()
	 *
	 * This method sets up a Timer for a preset amount of time and disposes
	 * of the disclaimer window once the Timer's action listener is run.
	 * The Timer does not repeat, so the window is disposed only once.
	 *
	 * @param  None
	 *
	 * @return void
	 *
	 */
	public void waitForSplash()
	{
		ActionListener action = new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				disclaimerWindow.dispose();
			}
		};
		// A Swing Timer fires on the event dispatch thread, so dispose runs there. The delay
		// counts from start(), after the window has been made visible.
		Timer t = new Timer(timerCount, action);
		// Single-shot, so dispose is called only once.
		t.setRepeats(false);
		t.start();
	}

	/**
	 * run()
	 *
	 * The run method of the DisclaimerWindowThread.  This method
	 * gets the preferredSize of the disclaimer window, centers it,
	 * makes it visible and sets up the timer that disposes it.
	 *
	 * @param  None
	 *
	 * @return void
	 */
	public void run()
	{
		try
		{
			disclaimerWindow.getPreferredSize();
			disclaimerWindow.centerWindow();
			disclaimerWindow.setVisible(true);
			waitForSplash();
		}
		catch (Exception e)
		{
			// If anything before waitForSplash fails, no timer is started and nothing disposes the
			// window.
			JSDTMessageLogger.logMessage("", e);
		}
	}
}
