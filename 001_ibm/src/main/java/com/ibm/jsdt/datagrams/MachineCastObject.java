package com.ibm.jsdt.datagrams;

import java.io.Serializable;

/**
 * This is a super-simple class used to send some custom data between
 * multicast-capable clients and hosts.
 */
public class MachineCastObject implements Serializable {

   private static final String copyright = "(C) Copyright Northwind Software 2000, 2003. ";
   /**
    * The fixed serialVersionUID lets both ends deserialize each other's objects. Changing it, or
    * adding a field that is not a String, makes receivers reject the object, because
    * DatagramInputStream resolves only this class and String.
    */
   private static final long serialVersionUID = -4217280655755574037L;
   private String hostname;
   private String message;
   private String OS;
   private String OSVersion;

   /**
    * Class constructor.  Creates a MachineCastObject with host name, message, OS,
    * and OS version.
    * @param host Host machine
    * @param message message text
    * @param OS Operating System
    * @param OSVersion version
    */
   public MachineCastObject(String host, String message, String OS, String OSVersion) {
      setHostName(host);
      setMessage(message);
      setOS(OS);
      setOSVersion(OSVersion);
   }

   /**
    * sets the host name of the MachineCast Object.
    * @param  host  the Host name attribute
    */
   public void setHostName(String host) { this.hostname = host; }

   /**
    * Gets hostname.
    * @return hostname
    */
   public String getHostName()            {return this.hostname;}

   /**
    * sets the Message of the MachineCast Object.
    * @param  message  the message attribute
    */
   public void setMessage(String message) { this.message = message; }

   /**
    * Gets the message.
    * @return message
    */
   public String getMessage()            {return this.message;}

   /**
    * sets the OS of the MachineCast Object.
    * @param  OS  the OS attribute
    */
   public void setOS(String OS) { this.OS = OS; }

   /**
    * Gets OS.
    * @return OS
    */
   public String getOS()            {return this.OS;}

   /**
    * sets the OS Version of the MachineCast Object.
    * @param  OSVersion  the OS version attribute
    */
   public void setOSVersion(String OSVersion) { this.OSVersion = OSVersion; }

   /**
    * Gets OS Version.
    * @return OSVersion
    */
   public String getOSVersion()            {return this.OSVersion;}


}
