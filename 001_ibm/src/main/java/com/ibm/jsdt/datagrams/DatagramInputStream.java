package com.ibm.jsdt.datagrams;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.net.DatagramPacket;
import java.net.MulticastSocket;

/**
 * <code>DatagramInputStream</code> retrieves serialized objects and reconstructs them
 * from datagrams sent out to the net.
 */

public class DatagramInputStream {

   private static final String copyright = "(C) Copyright Northwind Software 2000, 2003. ";
   /**
    * This method is used to retrieve streamed objects from multicasted
    * datagrams sent out across the net.
    * @param  socket         Current socket
    * @return object
    */
   public static Object recieveObject(MulticastSocket socket) {
      try {
         // 5000 bytes is the largest serialized object accepted. A longer datagram is cut to the
         // buffer size and then fails to deserialize, which returns null.
         byte[] buffer = new byte[5000];
         DatagramPacket packet=new DatagramPacket(buffer, buffer.length);
         socket.receive(packet);
         packet.getLength();
         // The whole buffer is read rather than only the packet length. Object serialization knows
         // where the object ends, so the unused trailing bytes are never read.
         ByteArrayInputStream bais=new ByteArrayInputStream(buffer);
         ObjectInputStream ois=createObjectInputStream(new BufferedInputStream(bais));
         Object obj=ois.readObject();
         ois.close();
         return obj;
      } catch (IOException io) {
      } catch (ClassNotFoundException cnfe) {}

      // Any receive, stream or class failure returns null instead of throwing.
      return null;
   }

   private static ObjectInputStream createObjectInputStream(InputStream in) throws IOException {
      return new ObjectInputStream(in) {
         protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
            String name = desc.getName();
            // Only MachineCastObject and String may be deserialized. Any other class in the stream
            // is rejected before it is loaded, and the call returns null.
            if (!MachineCastObject.class.getName().equals(name) && !String.class.getName().equals(name)) {
               throw new InvalidClassException(name, "Unexpected class in datagram");
            }
            return super.resolveClass(desc);
         }
      };
   }
}
