package com.ibm.jsdt.common;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;

/**
 * Empties an InputStream in a background thread so that the stream buffers are emptied.
 * <P>
 * This class collects all the data from an InputStream in a background thread. Then the data can be retrieved using
 * getOutput(). If the stream ends, or an error occurs, the thread will close.
 * </P>
 *
 */
public class StreamConsumer extends Thread {

  /** The copyright notice. */
  private static final String copyright = "(C) Copyright IBM Corporation 2003, 2005. "; //$NON-NLS-1$

  /** The InputStream you are reading data from. */
  private InputStream is;
  /** The name of the file to put the data in. */
  private String outputFileName = BeanUtils.getIruLogsDirectory() + "IRU_IIAtrace.log"; //$NON-NLS-1$

  /** The data from the InputStream */
  private String output = ""; //$NON-NLS-1$

  /** Did you want information on the end of a line? (The line separator) */
  private boolean carriageReturn = true;

  /** Data is also written to the log file through this. */
  private PrintWriter printWriter;

  /** Should logging be enabled? -- T/F */
  private boolean loggingEnabled;

  /**
   * Creates a StreamConsumer without logging enabled.
   *
   * @param is The inputstream you wish to empty.
   */
  public StreamConsumer(InputStream is) {
    this(is, false);
  }

  /**
   * Creates the StreamConsumer, optionally with logging enabled.
   *
   * @param is The InputStream you wish to get data from.
   * @param isLoggingEnabled True, if you want the data to be logged to a file.
   */
  public StreamConsumer(InputStream is, boolean isLoggingEnabled) {
    this.is = is;
    setLoggingEnabled(isLoggingEnabled);
  }

  /**
   * Creates a StreamConsumer with logging enabled, and data is sent to the file <code>outputFileName</code>.
   *
   * @param is The InputStream to read.
   * @param outputFileName Filename data should be put into.
   */
  public StreamConsumer(InputStream is, String outputFileName) {
    // The log file is opened on the first line read, so a file name set here or through
    // setOutputFileName applies if it is set before run reads a line.
    this(is, true);
    this.outputFileName = outputFileName;
  }

  /**
   * Start off the stream consumer.
   */
  public void run() {

    try {
      InputStreamReader isr = new InputStreamReader(is);
      BufferedReader br = new BufferedReader(isr);

      String line = null;

      while ((line = br.readLine()) != null) {
        // readLine removes line terminators. processLine adds the platform separator back when
        // carriageReturn is set.
        processLine(line);
      }
      //Close the print writer if it isn't null.
      if (getPrintWriter() != null) {
        getPrintWriter().close();
      }
      is.close();
      br.close();
    }
    catch (Exception e) {
      JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
    }
    finally {
      if (printWriter != null) {
        printWriter.close();
      }
      try {
        is.close();
      }
      catch (Exception e) {
        JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
      }
    }

  }

  /**
   * Processes a line.
   *
   * @param line The line of data to process.
   */
  protected void processLine(String line) {
    if (isCarriageReturn()) {
      // With carriageReturn false, lines are joined with nothing between them, e.g. "a" and "b"
      // give "ab".
      output += line + System.getProperty("line.separator"); //$NON-NLS-1$
    }
    else {
      output += line;
    }

    //If the print writer isn't null, send the data to the print writer
    if (getPrintWriter() != null) {
      // The log always gets one line per input line, whatever carriageReturn is.
      getPrintWriter().println(line);
    }

  }

  /**
   * Gets the raw data from the InputStream.
   *
   * @return The raw data.
   */
  public String getOutput() {
    return output;
  }

  /**
   * Gets the name of the output file used when consuming data. This is only used when a stream consumer is created with
   * logging enabled.
   *
   * @return The log file that data is being written to.
   */
  public String getOutputFileName() {
    return outputFileName;
  }

  /**
   * Sets the name of the output file data should be consumed into.
   *
   * @param name The filename.
   */
  public void setOutputFileName(String name) {
    outputFileName = name;
  }

  /**
   * Set whether you want to include line breaks or not.
   *
   * @param carriageReturn True, if you want line breaks included.
   */
  public void setCarriageReturn(boolean carriageReturn) {
    this.carriageReturn = carriageReturn;
  }

  /**
   * Is the CR set?
   *
   * @return CarriageReturn setting.
   */
  public boolean isCarriageReturn() {
    return carriageReturn;
  }

  /**
   * Creates the {@link PrintWriter}. If logging is disabled, or the file can't be created, this method returns null. You
   * should check for null.
   *
   * @return The PrintWriter to append data to, or null, if it couldn't be created.
   */
  protected PrintWriter getPrintWriter() {
    // The writer is created once. If creating it fails, it stays null, and the attempt is repeated
    // for every later line.
    if (isLoggingEnabled() && printWriter == null) {
      boolean canUseCreatedFile = true;
      File f = null;
      try {
        // createNewFile leaves an existing file untouched. A null file name throws here, which
        // clears canUseCreatedFile.
        f = new File(outputFileName);
        f.createNewFile();
      }
      catch (Exception e) {
        canUseCreatedFile = false;
      }
      // The null and canUseCreatedFile checks come before f.canWrite(), so f is never dereferenced
      // when it could not be built.
      if (getOutputFileName() != null && canUseCreatedFile && f.canWrite()) {
        try {
          // Opened in append mode, so earlier log content is kept.
          printWriter = new PrintWriter(new BufferedWriter(new FileWriter(getOutputFileName(), true)));
        }
        catch (Exception e) {
          JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }
      }
    }
    return printWriter;
  }

  /**
   * Returns, whether logging is enabled.
   *
   * @return True, if logging is enabled
   */
  public boolean isLoggingEnabled() {
    return loggingEnabled;
  }

  /**
   * Sets the logging enablement.
   *
   * @param enabled True, if you want to enable logging.
   */
  public void setLoggingEnabled(boolean enabled) {
    this.loggingEnabled = enabled;
  }

}
