/*
 * Serves files to agents over plain HTTP/1.0. run() binds a server socket, and for each accepted
 * connection it takes a token from a TrafficCop sized by the configured maximum connections, then
 * passes the socket to a StartRequestThread. That thread calls ServiceClientRequest, which parses
 * the header through getRequest, readHeader and parseReqHdr. It then dispatches through
 * implementMethod to ServicegetRequest, which finds the file under the product image paths and
 * answers with sendFile, or with a 404 from sendNegativeResponse. Finally the thread closes the
 * socket and returns the token. The port, the bound flag and the running byte and millisecond
 * totals are static, so every instance and every caller of the static methods shares them.
 */
package com.ibm.jsdt.webserver;

import com.ibm.jsdt.common.FileArray;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.JSDTOptionPane;
import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.TrafficCop;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.mastercontrol.SuiteRMIClient;
import com.ibm.jsdt.splitpane.Group;

import java.awt.Dimension;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ProtocolException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

/**
 * Implements a multithreaded HTTP Web Server.
 * <p>
 * UNBOUND_PORT_NUMBER will be returned by getPortInUse() if we were unable to bind to any port at all
 */

public class WebServer extends Thread
{
   private static final String copyright = "(C) Copyright Example Vendor 1999, 2005. ";
   /**
    * Indicates no port could be bound at all
    */
   public static final int   UNBOUND_PORT_NUMBER = -1;

   /**
    * Static, so a later instance overwrites it; once the socket is bound, run() replaces it with
    * the port actually bound, which is what getPortInUse reports.
    */
   private static int        port;                    // port number to serve
   private File              webserverRoot;
   private File              buildImagesPath;
   private TrafficCop        webCop                   = null;
   /**
    * If socketOk is true, we definitely can get information from the web server.
    * If not, we can't for sure.
    */
   private static boolean    socketOk                 = false;

   /**
    * The seed totals of 1,000,000 bytes in 1,000 ms give a starting estimate of 1 ms per 1,000
    * bytes and keep the divisor in getEstimatedTransferTime above zero before any transfer is
    * recorded.
    */
   private static final long INITIAL_BYTES            = 1000000L;
   private static final long INITIAL_MS               = 1000L;

   /**
    * Running sums of bytes sent and milliseconds spent, added to after each served GET and read or
    * reset only through the synchronized static methods.
    */
   private static long       totalBytes               = INITIAL_BYTES;
   private static long       totalMS                  = INITIAL_MS;
   private SuiteRMIClient    client;

   /**
    * Only stores settings and sizes the connection limiter; nothing listens until the thread is
    * started and run() binds the socket.
    */
   public WebServer(int port, String webServerRoot, String buildImagesPath)
   {
      TraceLogger.getInstance().trace(new Object[] { new Integer(port), webServerRoot, buildImagesPath });
      WebServer.port = port;

      webCop = new TrafficCop(new Integer(MainManager.getMainManager().getConfigurationManager().getMaxConnections()).intValue());

      try
      {
         // A null path makes the File constructor throw NullPointerException, which is logged here
         // instead of propagated, and the field is left null.
         webserverRoot = new File(webServerRoot);
         this.buildImagesPath = new File(buildImagesPath);
      }
      catch (Exception e)
      {
         JSDTMessageLogger.logMessage("", e);
      }
   }

   public void run()
   {
      TraceLogger.getInstance().trace();
      ServerSocket serverSocket = null;
      Socket clientSocket = null;
      try
      {
         // Create a ServerSocket to listen for connections on.
         // The request queue length is the Tivoli limit.
         try
         {
            // The result is discarded; if the local host cannot be resolved, the failure is only
            // logged and the bind is still attempted.
            InetAddress.getLocalHost();
         }
         catch (IOException e)
         {
            JSDTMessageLogger.logMessage("", e);
            e.printStackTrace();
         }
         try
         {
            serverSocket = new ServerSocket(port, Group.TIVOLI_LIMIT);
            socketOk = true;
            // When port 0 was requested, the system picks a free port, and reading it back here
            // lets getPortInUse report the real number.
            port = serverSocket.getLocalPort();
            JSDTMessageLogger.logMessage(MainManager.getMainManager().getResourceString("Data Socket Created on Port", String.valueOf(port)));
         }
         catch (BindException e)
         {
            // Another process holds the port, so the flag is cleared and getPortInUse returns
            // UNBOUND_PORT_NUMBER; the user is told through a dialog or the log.
            socketOk = false;
            JSDTMessageLogger.logMessage(e.toString());
            showBadPortMessage(port);
         }
         catch (IOException e)
         {
            JSDTMessageLogger.logMessage("", e);
         }

         try
         {
            // If the bind failed, socketOk is false and clientSocket stays null, so the body runs
            // once without doing anything and the loop ends, letting the thread finish.
            do
            {
               if (socketOk)
               {
                  // The token is taken before accepting and travels with the connection to its
                  // request thread, which hands it back when that connection is done.
                  int thisToken = webCop.getToken();
                  clientSocket = serverSocket.accept();
                  // Each connection is served on its own thread so this loop can return to accept
                  // at once; the same instance is passed as both owner and server.
                  new StartRequestThread(WebServer.this, clientSocket, WebServer.this, thisToken).start();
               }
            }
            while (clientSocket != null);
         }
         catch (IOException e)
         {
            // An accept failure leaves the loop, so from here on the server accepts no more
            // connections.
            JSDTMessageLogger.logMessage("", e);
            e.printStackTrace();

         }
      }
      catch (Exception e)
      {
         JSDTMessageLogger.logMessage("", e);
      }
   }

   /**
    * returns true if and only if the server socket has been bound
    */
   public static boolean isServerAvailable()
   {
      return socketOk;
   }

   /**
    * Runs on a request thread. Parse and I/O failures are logged here, and any 404 has already
    * been sent by implementMethod. Runtime exceptions, such as a request line with too few parts,
    * instead reach the catch in StartRequestThread.
    */
   private void ServiceClientRequest(Socket clientSocket)
   {
      WebServerHTTPRequest request = null;
      try
      {
         // read and parse the HTTP Request
         request = getRequest(clientSocket);

         TraceLogger.getInstance().trace(request);

         // invoke the handler for the HTTP method
         implementMethod(request);
      }
      catch (ProtocolException e)
      {
         // Something went wrong while communicating through the socket.
         // This is not normal, so log it.
         JSDTMessageLogger.logMessage("", e);
         e.printStackTrace();
      }
      catch (IOException e)
      {
         JSDTMessageLogger.logMessage("", e);
         e.printStackTrace();
      }
   }

   /**
    * Attaches both the socket and its reader to the request so the responders can write back and
    * close the reader; on a failure the reader is closed before the exception is rethrown.
    */
   public WebServerHTTPRequest getRequest(Socket clientSocket) throws IOException, ProtocolException
   {
      BufferedReader inbound = null;
      WebServerHTTPRequest request = null;

      try
      {
         // create input stream for convenient line reading
         inbound = new BufferedReader(new InputStreamReader(clientSocket.getInputStream()));

         // read in the HTTP header
         String reqhdr = readHeader(inbound);

         // parse the HTTP header
         request = parseReqHdr(reqhdr);
         request.clientSocket = clientSocket;
         request.inbound = inbound;
      }
      catch (ProtocolException e)
      {
         if (inbound != null) inbound.close();
         throw e;
      }
      catch (IOException e)
      {
         if (inbound != null) inbound.close();
         throw e;
      }
      return request;

   }

   // read the header and make sure is HTTP/1.x
   private String readHeader(BufferedReader inbound) throws IOException, ProtocolException
   {
      String result = "";
      String s = inbound.readLine();
      // A closed connection gives null, which is treated as an empty line and then fails the HTTP/
      // check below.
      if (s == null) s = "";
      String l = s + "\n";

      // Only the first line is checked, so 'GET /a HTTP/1.0' passes and a bare 'GET /a' is
      // refused. Later lines are gathered until the blank line that ends the header, or until end
      // of stream.
      if (l.indexOf("HTTP/") != -1)
      {
         while ((s = inbound.readLine()) != null)
         {
            if (s.equals("")) break;
            l += s + "\n";
         }
         result = l;
      }
      else
      {
         throw new ProtocolException("Pre HTTP/1.0 request");
      }
      return result;
   }

   private WebServerHTTPRequest parseReqHdr(String reqhdr) throws IOException, ProtocolException
   {
      // make a string tokenizer for the request line
      WebServerHTTPRequest request = new WebServerHTTPRequest();
      // Splitting on CR and LF drops empty lines, so every token is either the request line or a
      // header line.
      StringTokenizer st = new StringTokenizer(reqhdr, "\r\n");

      // the request line
      String s = st.nextToken();

      // The request line needs three parts separated by spaces or tabs, otherwise nextToken throws
      // NoSuchElementException; 'GET / HTTP/1.0' yields GET, /index.html and HTTP/1.0.
      StringTokenizer rl = new StringTokenizer(s, " \t");
      request.method = rl.nextToken();
      request.file = rl.nextToken();

      // If the file argument did not include a file, use index.html
      if (request.file.equals("/")) request.file = "/index.html";

      // version http/1.x
      request.version = rl.nextToken();

      // extract the other headers
      while (st.hasMoreTokens())
      {
         s = st.nextToken();
         // Splits at the first colon only, so 'Host: example:80' gives the name 'Host' and the
         // value 'example:80'; one line without a colon rejects the whole request.
         int indx = s.indexOf(':');
         if (indx == -1)
            throw new ProtocolException("Invalid HTTP header: " + s);
         else request.addNameValue(s.substring(0, indx).trim(), s.substring(indx + 1).trim());
      }
      return request;
   }

   // find the associated method
   private void implementMethod(WebServerHTTPRequest request) throws ProtocolException
   {
      TraceLogger.getInstance().trace(new Object[] { request });
      try
      {
         // Method names match case-sensitively. Any other method, or a ProtocolException from
         // ServicegetRequest, causes a 404 and is rethrown for logging.
         if (request.method.equals("GET") || request.method.equals("HEAD"))
         {
            ServicegetRequest(request);
         }
         else
            // method is neither "GET" nor "HEAD"
            throw new ProtocolException("Unimplemented method: " + request.method);
      }
      catch (ProtocolException e)
      {
         sendNegativeResponse(request);
         throw e;
      }
   }

   // GET method
   private void ServicegetRequest(WebServerHTTPRequest request) throws ProtocolException
   {
      TraceLogger.getInstance().trace(new Object[] { request });
      try
      {
         String filename = request.file;
         // Any path that contains two dots is refused before the search begins, and
         // implementMethod then sends the 404.
         int indx = filename.indexOf("..");
         // try better way to fix security exposure.
         if (indx != -1) throw new ProtocolException("Relative paths not supported");

         // Directories are tried in list order and the first complete match wins, while an
         // incomplete FileArray counts as not found. The do-while reads entry 0 before it checks
         // the size, so the list must hold at least one entry.
         ArrayList paths = getProductImagePath();
         FileArray array = null;
         int i = 0;
         do
         {
            array = FileArray.findFileArray((String) paths.get(i), filename);
            if (array != null && !array.isComplete())
            {
               array = null;
            }

            if (array != null) break;
            i++;
         }
         while (i < paths.size());
         if (array == null)
         {
            sendNegativeResponse(request);
            return;
         }

         InputStream is = array.getInputStream();

         // The timing covers all of sendFile, including its 500 ms pause, and the elapsed time is
         // added to the shared totals along with the file length.
         Date d = new Date();
         sendFile(request, is, array.length());
         addFileTransferInfo(array.length(), (new Date()).getTime() - d.getTime());
         is.close();
      }
      catch (FileNotFoundException e)
      {
         // if we didn't find it, return a negative response
         sendNegativeResponse(request);
      }
      catch (ProtocolException e)
      {
         // Caught on its own so that the IOException handler below does not swallow it;
         // implementMethod sends the 404.
         throw e;
      }
      catch (IOException e)
      {
         // Once again, we've run into trouble writing on the socket.
         JSDTMessageLogger.logMessage("", e);
         e.printStackTrace();
         sendNegativeResponse(request);
      }
   } // end ServicegetRequest

   /**
    * Sends only a 404 status line and the blank line that ends the header, with no body, and then
    * closes the output and the request's reader. A write failure is logged as a lost agent
    * connection.
    */
   private void sendNegativeResponse(WebServerHTTPRequest request)
   {
      TraceLogger.getInstance().trace(new Object[] { request });
      DataOutputStream outbound = null;
      try
      {
         outbound = new DataOutputStream(request.clientSocket.getOutputStream());
         outbound.writeBytes("HTTP/1.0 ");
         outbound.writeBytes("404 NOT_FOUND\r\n");
         outbound.writeBytes("\r\n");
         outbound.close();
         request.inbound.close();
      }
      catch (java.io.IOException e)
      {
         logConnectionFailure(request.clientSocket, e);
      }
   }

   private void sendFile(WebServerHTTPRequest request, InputStream inbound, long length)
   {
      TraceLogger.getInstance().trace(new Object[] { request, inbound });
      DataOutputStream outbound = null;
      final int SEND_LEN = 4096;
      // try to use buffered I/O to improve performance
      byte[] buffer = new byte[SEND_LEN];
      // Input is buffered at twice the chunk size, and the body goes out in chunks of at most 4096
      // bytes.
      BufferedInputStream b_inbound = new BufferedInputStream(inbound, 2 * buffer.length);

      try
      {
         outbound = new DataOutputStream(request.clientSocket.getOutputStream());
         int len;

         // send out http response header
         outbound.writeBytes("HTTP/1.0 200 OK\r\n");
         // The content type is always text/html and the length comes from the caller, so the whole
         // header is written before any body byte.
         outbound.writeBytes("Content-type: text/html\r\n");
         outbound.writeBytes("Content-Length: " + length + "\r\n");
         outbound.writeBytes("\r\n");
         // pause before writing the file
         sleep(500);
         // A HEAD request gets the same header but no body.
         if (!request.method.equals("HEAD"))
            while ((len = b_inbound.read(buffer)) != -1)
               outbound.write(buffer, 0, len);

         // close streams
         outbound.flush();
         outbound.close();
         request.inbound.close();
      }
      catch (java.net.SocketException se)
      {
         logConnectionFailure(request.clientSocket, se);
      }
      catch (java.io.IOException e)
      {
         logConnectionFailure(request.clientSocket, e);
      }
   }

   /**
    * Replaces the directory that was given to the constructor.
    */
   public void setBuildImagesPath(File bip)
   {
      buildImagesPath = bip;
   }

   /**
    * An interrupt ends the pause early and is otherwise ignored.
    */
   private void sleep(int ms)
   {
      try
      {
         Thread.sleep(ms);
      }
      catch (InterruptedException e)
      {
      }
   }

   public static void showBadPortMessage(int port)
   {
      // Uses the default message and title keys for the configured server port.
      showBadPortMessage(port, "Port_Configured_ISI", "Port");
   }

   public static void showBadPortMessage(int port, String keyString1, String keyString2)
   {
      // keyString1 names a message that takes the port number, and keyString2 names the dialog
      // title. With no display and no deployer running, the message is only logged; otherwise it
      // is logged, a beep sounds and a 425 by 200 error dialog is shown.
      String msg = MainManager.getMainManager().getResourceString(keyString1, Integer.toString(port));
      if ((!MainManager.getMainManager().isDisplayEnabled()) && (!MainManager.getMainManager().isDeployerRunning()))
      {
         JSDTMessageLogger.logMessage(msg, false, true, null, -1);
      }
      else
      {
         JSDTMessageLogger.logMessage(msg);
         MultiLineLabel prompt = new MultiLineLabel(msg);
         MainManager.getMainManager().beep();
         JSDTOptionPane.showConfirmDialog(MainManager.getMainManager().getFrame(), prompt, MainManager
                  .getMainManager().getResourceString(keyString2), new Dimension(425, 200), JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE);
      }
   }

   private void logConnectionFailure(Socket socket, Exception e)
   {
      // Looks up the host name of the peer for the message, so the socket must have been
      // connected.
      JSDTMessageLogger.logMessage(MainManager.getMainManager().getResourceString("Agent connection lost", socket
               .getInetAddress().getHostName()), e);
   }

   /**
    * @return the port in use, or UNBOUND_PORT_NUMBER if the server is not available
    */
   public static int getPortInUse()
   {
      int rv = UNBOUND_PORT_NUMBER;
      // Any time the bind has not succeeded, this gives UNBOUND_PORT_NUMBER, -1, rather than the
      // configured port.
      if (isServerAvailable()) rv = port;
      return rv;
   }

   private ArrayList getProductImagePath()
   {
      return MainManager.getMainManager().getBuildInformationManager().getProductImagePathAsList();
   }

   /**
    * Serves one accepted connection and then, whatever the outcome, closes the socket and returns
    * its token to the owner's TrafficCop so another connection can be admitted.
    */
   static class StartRequestThread extends Thread
   {
      private Socket    clientSocket;

      private WebServer server;

      /**
       * The token that run() took before accepting; it is given back once, in the finally block.
       */
      private int       thisToken;

      /**
       * When created from run(), this and server are the same instance; owner is used for cleanup
       * and server for servicing.
       */
      private WebServer owner;

      public StartRequestThread(WebServer whichServer, Socket clientSocket, WebServer server, int token)
      {
         this.owner = whichServer;
         TraceLogger.getInstance().trace(new Object[] { clientSocket, server, new Integer(token) });
         this.clientSocket = clientSocket;
         this.server = server;
         this.thisToken = token;
      }

      public void run()
      {
         TraceLogger.getInstance().trace();
         try
         {
            server.ServiceClientRequest(clientSocket);
         }
         catch (Exception e)
         {
            JSDTMessageLogger.logMessage("", e);
         }
         finally
         {
            try
            {
               clientSocket.close();
            }
            catch (IOException e)
            {
               owner.logConnectionFailure(clientSocket, e);
            }
            // Runs after the close attempt, so the token comes back even if closing the socket
            // failed.
            owner.webCop.putToken(thisToken);
         }
      }
   }

   /**
    * Static and synchronized because request threads from any instance add to the same totals.
    */
   private static final synchronized void addFileTransferInfo(long byteSize, long milliSeconds)
   {
      totalBytes = totalBytes + byteSize;
      totalMS = totalMS + milliSeconds;
   }

   public static final synchronized long getEstimatedTransferTime(long byteSize)
   {
      // Scales byteSize by the observed milliseconds per byte using integer division. From the
      // seeds, 5,000,000 bytes gives 5,000,000 * 1,000 / 1,000,000 = 5,000 ms; after another
      // 2,000,000 bytes in 3,000 ms, the totals are 3,000,000 and 4,000, and the same request
      // gives 6,666 ms.
      return byteSize * totalMS / totalBytes;
   }

   public static final synchronized void resetFileTransferInfo()
   {
      // Drops every recorded transfer and returns to the seed rate.
      totalBytes = INITIAL_BYTES;
      totalMS = INITIAL_MS;
   }
}
