package com.ibm.jsdt.datagrams;

import java.io.IOException;
import java.net.InetAddress;
import java.net.MulticastSocket;

import com.ibm.jsdt.common.JSDTMessageLogger;

/**
 * ClientBecon listens on a multicast group using datagrams built on top of MulticastSockets and answers
 * each "BECON" message with a "RETURNBECON" reply carrying this machine's host name and OS.
 * Usage is to issue a "start()" and finish with a "stop()".
 * This class is for multicast usage only.
 */

public class ClientBecon {

// Incoming "BECON" messages are answered with "RETURNBECON".
   private static final String copyright = "(C) Copyright Northwind Software 2000, 2004. ";
   /**
    * The reply is sent only for a message exactly equal to BECON, compared case-sensitively.
    */
   private final static String RETURNBECON = "RETURNBECON";
   private final static String BECON = "BECON";

   /**
    * Group, port and TTL must match what the senders of BECON use. The TTL of 63 limits how many
    * router hops the datagrams may cross.
    */
   private static final String poolNumber = "225.10.10.10";
   private static final int port = 1;
   private static final int ttl = 63;

   private MulticastSocket socket;
   private Thread listener;
   private InetAddress pool = null;

   /**
    * Class constructor.
    */
   public ClientBecon() {
      try {
         // A failure here is swallowed and pool stays null, and start() relies on pool.
         pool = InetAddress.getByName(ClientBecon.poolNumber);
      } catch (Exception ex) {}
   }

   /**
    * Starts the net operation.
    * @exception IOException thrown
    */
   public void start() throws IOException {
      netStart();
   }

   /**
    * Stops the net operation.
    * @exception IOException thrown
    */
   public void stop() throws IOException {
      netStop();
   }

   /**
    * Start the ClientBecon.
    */
   private void netStart() throws IOException {
      socket = new MulticastSocket(ClientBecon.port);
      boolean joined = false;
      try {
         socket.setTimeToLive(ClientBecon.ttl);
         socket.joinGroup(pool);
         joined = true;
      } finally {
         if (!joined) socket.close();
      }
      // The listener field doubles as the run flag. netReceive keeps looping only while this same
      // thread object is still stored in it.
      listener = new Thread() {
         public void run() {
            try {
               netReceive();
            }
            catch (Exception e) {
               JSDTMessageLogger.logMessage("", e);
            }
         }
      };
      listener.start();
   }

   /**
    * Stop the ClientBecon.
    */
   private void netStop() throws IOException {
      // interrupt() does not wake a thread blocked in receive. Clearing listener ends the loop,
      // and closing the socket makes the pending receive fail, which ends the thread.
      listener.interrupt();
      listener = null;
      try {
         socket.leaveGroup(pool);
      } finally {
         socket.close();
      }
   }

   /**
    * Send ClientBecon response.
    * @param str Message to send
    */
   private void netSend(String str) {
      // One trailing newline is stripped, so the reply message is compared without it.
      if (str.endsWith("\n")) str = str.substring(0,str.length() - 1);
      String host = null;
      try {host = InetAddress.getLocalHost().getHostName();}
      catch (Exception ex){}
      // The reply goes to the multicast group on the shared port, not back to the sender's own
      // address. The host name stays null if the local host lookup fails.
      DatagramOutputStream.sendObject(new MachineCastObject(host,str,System.getProperty("os.name"),System.getProperty("os.version")), pool.getHostAddress(), ClientBecon.port, socket);
   }

   /**
    * Receive datagram messages.
    */
   final synchronized void netReceive() {
      try {
         Thread thread = Thread.currentThread();
         MachineCastObject object;
         while (listener == thread) {
            // recieveObject returns null when receive fails, as after close(). The exception that
            // follows is caught, and the loop ends because listener has been cleared.
            try {
               object = (MachineCastObject) (DatagramInputStream.recieveObject(socket));
               if (object.getMessage().equals(ClientBecon.BECON)) {
                  netSend(ClientBecon.RETURNBECON);
               }
            }
            catch (Exception ex) {}
         }
      }
      catch (Exception ex) {}
   }
}
