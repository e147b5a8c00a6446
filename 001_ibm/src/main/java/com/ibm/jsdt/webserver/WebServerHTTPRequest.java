/*
 * Holds one parsed HTTP request: the request-line fields, the header pairs in the order they
 * arrived, and the socket and reader that the response code writes to and closes. The fields are
 * public and are filled in by WebServer after construction.
 */
package com.ibm.jsdt.webserver;

import com.ibm.jsdt.common.ResourceStringManager;

import java.io.BufferedReader;
import java.net.Socket;

/**
 * A class to represent an HTTP request and its header name value pairs.
 */

public class WebServerHTTPRequest
{
   private static final String copyright = "(C) Copyright Example Vendor 1999, 2003. ";

	  public String version                        = "";

	  public String method                         = "";

	  public String file                           = "";

	  public Socket clientSocket                   = null;

	  public BufferedReader inbound                = null;

	  public WebServerNameValuePair[] headerpairs  = new WebServerNameValuePair[0];

	  public void addNameValue(String name, String value)
	  {
	     try
	     {
	        // The array grows by one on each call, so earlier pairs stay in order and duplicate
	        // names are all kept.
	        WebServerNameValuePair[] array = new WebServerNameValuePair[headerpairs.length + 1];
	        System.arraycopy(headerpairs, 0, array, 0, headerpairs.length);
	        array[headerpairs.length] = new WebServerNameValuePair(name, value);
	        headerpairs = array;
	     }
	     catch (Exception e)
	     {
	     }
	  }

	  public String toString()
	  {
	     String strEOL = ResourceStringManager.newLine();
	     // Joins method, file and version with commas for the resource-string heading, then adds
	     // one line for each header pair.
	     String tosr = method + "," + file + "," + version;
	     String toss = ResourceStringManager.getResourceString(
	        "http_request", ResourceStringManager.mainManagerNLS(), tosr)
	        + strEOL;

	     for (int i = 0; i < headerpairs.length; i++)
	        toss += headerpairs[i] + strEOL;

	     return toss;
	  }

}
