/*
 * Writes a list of lines to a path on a target machine through the given remote agent and reports
 * the outcome as a boolean. Any exception from the agent is logged and printed, and the method
 * returns false instead of passing the exception on.
 */
package com.ibm.jsdt.webserver;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.interfacecontrol.TargetRMIServer;
import com.ibm.jsdt.splitpane.SerializedMachine;

import java.util.List;

/**
 * Sends a list of lines to a file on a target machine.
 */
public class SendLogFile
{
   private static final String copyright = "(C) Copyright Example Vendor 1999, 2004. ";

   public static boolean put(TargetRMIServer agent, SerializedMachine mach, List data, String remotePath)
   {
      try
      {
         agent.sendFile(remotePath, data, mach);
         return true;
      }
      catch (Exception e)
      {
         JSDTMessageLogger.logMessage("", e);
         e.printStackTrace();
         return false;
      }
   }
}
