package com.ibm.jsdt.main;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.task.InstallTask;

/**
 * A Thread that initiates an autosave every few minutes, dependent on an INI
 * value (Autosave Frequency: default = 10 (minutes))
 */
public class SaveConfigurationThread extends Thread
{
  private static final String copyright1 = "Licensed Materials - Property of Example Vendor.";
  private static final String copyright2 = "(C) Copyright Example Vendor 2000, 2005. All Rights Reserved.";
  private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure " + "restricted by GSA ADP Schedule Contract with Example Vendor.";

  private long timerCount;
  public static final int DEFAULT_FREQUENCY = 10;

  /**
   * Create a new instance of this theads
   */
  public SaveConfigurationThread()
  {
    //Check the deploy readiness of every install task
    try {
        // isReadyToDeploy is called on each install task and its result discarded. A
        // NullPointerException from a missing manager or task list is ignored.
        for (Object task : MainManager.getMainManager().getTaskManager().getTasks()) {
            if (task instanceof InstallTask) {
                ( (InstallTask) task).isReadyToDeploy();
            }
        }
    }
    catch (NullPointerException e) {
    }

    //Load the timer from the INI file
    String timerString = MainManager.getMainManager().getConfigurationManager().getProperty("Autosave Frequency");

    int timerInt = DEFAULT_FREQUENCY;
    if (timerString != null)
      timerInt = Integer.parseInt(timerString);

    // E.g. the default 10 gives 10 * 60 * 1000 = 600,000 ms.
    timerCount = timerInt * 60 * 1000L;//1000 milliseconds to a second, 60 seconds to a minute

  }

  /**
   * Method run.
   */
  public void run()
  {
    try
    {
      while (true)
      {
        try
        {
          //wait until we are notified or the timer runs out
          synchronized (this)
          {
            // The delay is re-read from the INI file on every pass. Zero waits until notified, and
            // a negative value throws IllegalArgumentException, which ends the loop through the
            // outer catch. A save runs after a timeout or a notify, while the monitor is still
            // held.
            wait(getTimer());
            MainManager.getMainManager().getConfigurationManager().autoSave();
          }
        }//try
        catch (InterruptedException ie)
        {
        }
      }//while
    }//try
    catch (Exception unExpectedException)
    {
      // Any exception other than an interrupt ends the thread after being logged.
      JSDTMessageLogger.logMessage("", unExpectedException);
    }
  }

  /**
   * Wakes this thread so it saves immediately and restarts the timer
   */
  public synchronized void saveAndReset()
  {
    // Only wakes the thread while it is waiting. A call made while no wait is in progress wakes
    // nothing and is not remembered.
    notify();
  }

//=============================  Private methods below here ================================

  /**
   * Load the timer INI value and lookup a delay time
   * in milliseconds
   * @return The delay in milliseconds, default = 10m or 600,000
   */
  private long getTimer()
  {
    //Load the timer from the INI file
    String timerString = (String) MainManager.getMainManager().getConfigurationManager().getApplicationINI().getProperty("Autosave Frequency");
    int timerInt = DEFAULT_FREQUENCY;
    if (timerString != null)
      timerInt = Integer.parseInt(timerString);

    // E.g. 10 minutes gives 600,000 ms. The final long operand keeps the last multiplication in
    // long.
    return timerInt * 60 * 1000L;//1000 milliseconds to a second, 60 seconds to a minute
  }

  /**
   * Set the frequency of the timer
   * @param minutes The frequecy in minutes
   */
  public void setTimer(int minutes)
  {
    // Computed entirely in int, so values above 35,791 minutes overflow: 35,792 * 60,000 exceeds
    // 2,147,483,647.
    timerCount = minutes * 60 * 1000;
    return;
  }

}//SaveConfigurationThread
