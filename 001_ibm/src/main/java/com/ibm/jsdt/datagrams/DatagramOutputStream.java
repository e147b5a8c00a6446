package com.ibm.jsdt.datagrams;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.UnknownHostException;

/**
 * <code>DatagramOutputStream</code> serializes objects and sends them out as
 * datagrams sent out to the net.
 */

public class DatagramOutputStream {

   private static final String copyright = "(C) Copyright Northwind Software 2000, 2003. ";

   /**
    * This method is used to serialize objects and send them out as
    * datagrams sent out to the net.
    * @param  object  Object to serialize.
    * @param  hostADR  host to send the object to
    * @param  port  port to communicate on
    * @param  socket  socket used
    * @return true if successful, false otherwise
    */
   public static boolean sendObject(Object object, String hostADR, int port, MulticastSocket socket) {
      try {
         InetAddress address = InetAddress.getByName(hostADR);
         // 5000 is only the initial capacity, and the byte array grows as needed. The receiver,
         // however, accepts at most 5000 bytes.
         ByteArrayOutputStream baos=new ByteArrayOutputStream(5000);
         ObjectOutputStream oos=new ObjectOutputStream(new BufferedOutputStream(baos));
         oos.flush();
         oos.writeObject(object);
         // This flush moves the buffered bytes into baos. Without it, toByteArray would return an
         // incomplete stream.
         oos.flush();

         byte[] buffer=baos.toByteArray();
         final DatagramPacket packet = new DatagramPacket(buffer, buffer.length, address, port);
         packet.getLength();
         socket.send(packet);
         oos.close();
         return true;
      } catch (UnknownHostException e){
      } catch (IOException i) {}
      // Failures are reported only through the false result. The exception is not rethrown.
      return false;
   }
}
