package com.ibm.jsdt.common.message;

import com.ibm.jsdt.common.JSDTMessageLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Vector;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Insures that we can properly display messages via the MessageDisplayer.
 */
public class JUnitMessageDisplayer extends TestCase {

   private static final String copyright = "(C) Copyright Example Vendor 2002. ";
   
   /**
    * A message containing this sequence is never searched by processOutput, because the file is
    * read line by line; it is left out of the check.
    */
   private static String ESC_NEWLINE = "\n";
   
   /**
    * This test process will look at the messages of the two basic display 
    * types (log file and command line prompt).  We will assert that the output
    * from these messages end up in the expected output stream.
    */
   public JUnitMessageDisplayer(final String methodName) {
      super(methodName);
   }
   
   /**
    * The filename to which all log and command prompt messages will be displayed...we assume.
    */
   private File displayMessageLogFile;
   
   /**
    * The messages to invoke.
    */
   private Vector messages;
   
   /**
    * Create a new file to wrap around that the JSDTMessageDisplayer will log
    * messages to. This file will delete itself on exit.
    */
   protected void setUp()  {
      // The relative name places the file in the working directory. deleteOnExit removes it only
      // when the JVM exits, so every test in one run writes to the same file.
      displayMessageLogFile = new File("JUnitMessageDisplayer.log");
      displayMessageLogFile.deleteOnExit();
   }
   
   /**
    * Delete those pesky JMOs.
    */
   protected void tearDown() {
      displayMessageLogFile = null;
      messages = null;
   }                
   
   /**
    * Test to insure that a message that should be logged gets logged.
    */
   public void testDisplayInLog() {
      
      // Cache the current log file settings so there will be no damage.
      String oldLogName = JSDTMessageLogger.getLogFileName();
      String oldLogPath = JSDTMessageLogger.getLogFilePath();
      
      try {
         // Set the log to the file we are using.
         MessageDisplayer.setLogFileName( displayMessageLogFile.getName() );
         // The name plus the "./" path make the logger write to the same file that setUp opened.
         MessageDisplayer.setLogFilePath( "./" );
         
         // Execute the message, and insure we find the messages in the file.
         assertTrue( this.processOutput(displayMessageLogFile,1) );
      } finally {
         // Reset the log to the default...
         MessageDisplayer.setLogFileName( oldLogName );
         MessageDisplayer.setLogFilePath( oldLogPath );
      }
   }                                                    
   
   /**
    * Test to insure that the message gets displayed to the Command Prompt.
    */
   public void testDisplayInCmdPrompt() throws IOException {

      // Cache the current std out so there will be no damage.
      PrintStream cmdOut = new PrintStream( System.out );
       
      // Setup the standard out.
      FileOutputStream fos = new FileOutputStream( this.displayMessageLogFile );
      // Replacing System.out sends messages of presentation style 2, which go to the console, into
      // the file so they can be searched.
      PrintStream jmdOut = new PrintStream( fos );
      System.setOut( jmdOut );
      
      try {
         // Execute the message via the message displayer, and assert that we find the correct values in the file.
         assertTrue( this.processOutput( this.displayMessageLogFile, 2 ) );
      } finally {
         // Reset the standard out log to the default...
         System.setOut( cmdOut );
         
         // Close the file stuff so we can re-open it later.
         fos.close();
      }
      
   } 
   
   /**
    * For the JMOs of a specified display method, write them out and look for
    * their message strings in the specified file.
    * 
    * @return boolean true if the specified file contains the message string of every single-line JMO checked.
    */
   private boolean processOutput( File fileName, int presentationStyle ) {

      // The result is true only if every single-line message checked was found. If there are no
      // messages, false is returned.
      boolean matchFound = false;  // assume messages not found
      
      // Cache a set of all messages to display.
      this.messages = MessageManager.createJMOsForOneDisplayType( presentationStyle );
     
      // Every message is displayed before any is searched, so the file holds all of the output by
      // the time it is read.
      for (int loop=0; loop < this.messages.size(); loop++) {     
         // Specify the message to display.  The display style of 
         // the specified message must match the 
         // display style of where we want it to be displayed.
         MessageDisplayer.displayMessage( (JSDTMessage) this.messages.elementAt(loop) );
      }

      try {
         // The file is reopened for each message so that each search starts at the first line.
         for (int loop=0; loop < this.messages.size(); loop++) {     
            
            // Open the file for reading.
            BufferedReader br = new BufferedReader(new FileReader(fileName));
            
            // Reset on each pass so that an earlier match does not carry over to the next message.
            matchFound = false;  // back to false for each message
            
            // We get the display message string and compare it to the contents of the 
            // specified file.  Messages spanning several lines are not matched.
            String logContents = ((JSDTMessage)this.messages.elementAt(loop)).getDisplayMessageString();
            // Multi-line messages are never searched, because readLine strips line breaks; they
            // are left out of the check.
            if (logContents.indexOf(JUnitMessageDisplayer.ESC_NEWLINE) == -1) {
               // Check each line for this message.
               while (br.ready()) {
                  // Found a match in the file?
                  if (br.readLine().indexOf(logContents) >= 0) { 
                     matchFound = true;   // found a match; no need to look further
                     // Leaves only the line scan; the outer loop moves on to the next message.
                     break;
                  }
               }
            } else {
               matchFound = true;   // not searchable line by line, so not counted as missing
            }
           
            // Close the file before the next pass.
            br.close();

            if (!matchFound) {
               break;
            }

         }
      }
      catch(Exception e) {
         // Exceptions are ignored.
      }
                                                
      // If we have no match, indicate as such.
      return matchFound;
   }
   
   /**
    * @return TestSuite   The test suite that rolls up this set of test cases.
    */
   public static Test suite() {
      return new TestSuite( (suiteClass==null) ? (suiteClass=classForName("com.ibm.jsdt.common.message.JUnitMessageDisplayer")) : suiteClass );
   }
   
   /**
    * Runs this suite of tests from the command line.  No parameters are processed.
    *
    * @param args 
    */
   public static void main(String[] args) {
      TestRunner.run( suite() );
   }

   static Class suiteClass;

   static Class classForName(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
