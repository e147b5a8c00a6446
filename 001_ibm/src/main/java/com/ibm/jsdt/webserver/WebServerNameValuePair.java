/*
 * Holds one header name and value in public fields. The constructors are package-private, so only
 * classes in this package create pairs, and toString joins name and value with a comma before
 * formatting them through a resource string.
 */
package com.ibm.jsdt.webserver;

import com.ibm.jsdt.common.ResourceStringManager;

/**
 * A class to represent a name and value pair for the HTTP request class.
 */

public class WebServerNameValuePair
{
   private static final String copyright = "(C) Copyright Example Vendor 1999, 2003. ";

   public String               name;
   public String               value;

   WebServerNameValuePair(String name, String value)
   {
      this.name = name;
      this.value = value;
   }

   WebServerNameValuePair()
   {
      this("", "");
   }

   public String toString()
   {
      String tosr = name + "," + value;
      String toss = ResourceStringManager.getResourceString("webserver_name_value_pair", ResourceStringManager
               .mainManagerNLS(), tosr);
      return toss;
   }
}
