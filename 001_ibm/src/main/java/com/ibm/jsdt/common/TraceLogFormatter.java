package com.ibm.jsdt.common;

import com.ibm.jsdt.main.MainManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * Formatter for trace/log records.
 *
 * Each record is written as one trace line holding the timestamp, the thread id,
 * the short logger name, a single character event type, the source class and
 * method (when set) and the message. A thrown exception and the record's
 * parameters follow on separate, indented lines. Arrays in the parameter list
 * are shown with at most a configurable number of elements.
 *
 * The head written for a handler describes the current environment.
 *
 * The following system properties are read:
 *   com.ibm.jsdt.common.MaxShortNameDisplay - maximum length of the short name
 *   com.ibm.jsdt.common.MaxArrayDisplay     - maximum number of array elements shown
 *   com.ibm.jsdt.common.DateFormat          - ISO, WAS, LOCALE or a SimpleDateFormat pattern
 */
public class TraceLogFormatter extends Formatter {

    public static final String copyright = "(C) Copyright IBM Corporation 2009. ";

    private static final String lineSeparator = System.getProperty("line.separator");

    // The indent needs to be adjusted whenever any fields, like the timestamp or threadID,
    // are added or removed from the trace line.
    private static final String lineIndent = "                                  ";

    /**
     * This value is also the padded width of the short name field, so changing it changes the
     * column layout of every trace line.
     */
    private static int maxShortNameDisplay = 13;

    /**
     * The same limit applies to all the public array formatters, including calls from outside this
     * class.
     */
    private static int maxArrayDisplay = 20;

    private static DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    // Initialize class-wide properties.
    static {
        // Obtain the maximum trace length of the short name field.
        String maxShortNameString = System.getProperty("com.ibm.jsdt.common.MaxShortNameDisplay");
        if (maxShortNameString != null) {
            try {
                // A value that is not a decimal integer leaves the default of 13 in place and only
                // prints a message to System.err.
                int shortNameValue = Integer.valueOf(maxShortNameString);
                if (shortNameValue < 1) {
                    throw new Exception("Value must be positive.");
                }
                maxShortNameDisplay = shortNameValue;
            } catch (Exception e) {
                System.err.println("Invalid value specified for com.ibm.jsdt.common.MaxShortNameDisplay: ["
                        + (e.getMessage() != null ? e.getMessage() : e.toString()) + "].");
            }
        }

        // Obtain the maximum number of displayed array elements.
        String maxArrayString = System.getProperty("com.ibm.jsdt.common.MaxArrayDisplay");
        if (maxArrayString != null) {
            try {
                // A value that is not a decimal integer leaves the default of 20 in place and only
                // prints a message to System.err.
                maxArrayDisplay = Integer.valueOf(maxArrayString);
                if (maxArrayDisplay < 1) {
                    throw new Exception("Value must be positive.");
                }
            } catch (Exception e) {
                System.err.println("Invalid value specified for com.ibm.jsdt.common.MaxArrayDisplay: ["
                        + (e.getMessage() != null ? e.getMessage() : e.toString()) + "].");
            }
        }

        // Obtain the date format; the ISO format is kept if it is not specified.
        String dateFormat = System.getProperty("com.ibm.jsdt.common.DateFormat");
        if (dateFormat != null) {
            if ("ISO".equalsIgnoreCase(dateFormat)) {
                dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            } else if ("WAS".equalsIgnoreCase(dateFormat)) {
                // Unlike ISO, this format adds milliseconds and the time zone name.
                dateFormatter = new SimpleDateFormat("MM/dd/yy HH:mm:ss:SSS zzz");
            } else if ("LOCALE".equalsIgnoreCase(dateFormat)) {
                // Uses the default pattern and date format symbols of the default locale.
                dateFormatter = new SimpleDateFormat();
            } else {
                try {
                    // SimpleDateFormat throws IllegalArgumentException for a pattern it rejects,
                    // which leaves the ISO formatter in place.
                    dateFormatter = new SimpleDateFormat(dateFormat);
                } catch (Exception e) {
                    System.err.println("Invalid value specified for com.ibm.jsdt.common.DateFormat: ["
                            + (e.getMessage() != null ? e.getMessage() : e.toString()) + "].");
                }
            }
        }
    }

    public TraceLogFormatter() {
        super();
    }

    @Override
    public String getHead(Handler h) {
        StringBuffer rc = new StringBuffer();
        Level l = h.getLevel();

        // The handler is switched to OFF while the head is built, so any record the calls below
        // publish to it is dropped instead of being formatted into the middle of the head. The
        // level is read first so the head reports the real level and it can be restored
        // afterwards.
        h.setLevel(Level.OFF);

        rc.append("************ Start Display Current Environment ************" + lineSeparator);
        // Retrieve the SAT version.
        BuildPropertiesAccessor bpa = new BuildPropertiesAccessor();
        rc.append("IBM Software Assembly Toolkit " + bpa.getVersion() + " [" + bpa.getBuildId() + " "
                + bpa.getBuildLevelProperty("buildTimeStamp") + "]" + lineSeparator);
        rc.append("Host Operating System is " + System.getProperty("os.name") + ", " + System.getProperty("os.version")
                + lineSeparator);
        rc.append("Java version = " + System.getProperty("java.version") + " " + System.getProperty("java.compiler")
                + " " + System.getProperty("java.vm.name") + lineSeparator);
        rc.append("Java Home = " + System.getProperty("java.home") + lineSeparator);
        rc.append("java.ext.dirs = " + System.getProperty("java.ext.dirs") + lineSeparator);
        rc.append("Classpath = " + System.getProperty("java.class.path") + lineSeparator);
        rc.append("Java Library path = " + System.getProperty("java.library.path") + lineSeparator);

        // The command line arguments line is left out entirely when no MainManager is available.
        MainManager main = MainManager.getMainManager();
        if (main != null) {
            rc.append("Command line arguments =");
            for (String s : main.getMainArgs()) {
                rc.append(" " + s);
            }
            rc.append(lineSeparator);
        }

        rc.append("Current trace level = " + l.getName() + lineSeparator);
        rc.append("************* End Display Current Environment *************" + lineSeparator);

        // Puts back the level saved before the head was built, so the handler filters as before
        // once the head is returned.
        h.setLevel(l);
        return rc.toString();
    }

    @Override
    public String format(LogRecord record) {
        StringBuffer result = new StringBuffer();
        char eventType = getEventType(record);

        formatTimestamp(result, record);
        formatThreadID(result, record);
        formatShortName(result, record);
        result.append(" " + eventType);
        formatSourceClassName(result, record);
        formatSourceMethodName(result, record);
        // The message step always ends the main trace line, so the thrown and parameter lines that
        // follow each start on a new line.
        formatMessage(result, record, eventType);
        formatThrown(result, record);
        formatParameters(result, record);

        return result.toString();
    }

    /**
     * This method translates the log Record level to a single character
     * indicating the event type.
     * 
     * E - severe level error
     * W - warning level error
     * I - Informational message
     * 1 - Basic trace level
     * 2 - Moderate trace level
     * < - Method exit trace
     * > - Method entry trace
     * T - Method throw trace
     * 3 - Detail trace level
     * O - SystemOut trace level
     * R - SystemErr trace level
     * Z - No event type indicator
     * 
     * @param record
     * @return char
     */
    private char getEventType(LogRecord record) {
        // Levels are compared by identity. CONFIG, ALL, OFF and any custom Level, even one with
        // the same value as a standard level, fall through to 'Z'.
        char result = 'Z'; // No trace level indicator
        Level level = record.getLevel();

        if (level == Level.SEVERE) {
            result = 'E';
        } else if (level == Level.WARNING) {
            result = 'W';
        } else if (level == Level.INFO) {
            result = 'I';
        } else if (level == Level.FINE) {
            result = '1';

            // Only loggers named exactly "SystemOut" or "SystemErr" get 'O' or 'R'. Any other FINE
            // record stays '1'.
            String name = record.getLoggerName();
            if (name != null) {
                if (name.equals("SystemOut")) {
                    result = 'O';
                } else if (name.equals("SystemErr")) {
                    result = 'R';
                }
            }
        } else if (level == Level.FINER) {
            result = '2';

            // Logger.entering, exiting and throwing log at FINER with messages that begin "ENTRY",
            // "RETURN" and "THROW". Matching on the prefix also catches forms such as "ENTRY {0}".
            // The same markers at FINEST are mapped the same way.
            String message = record.getMessage();
            if (message != null) {
                if (message.startsWith("ENTRY")) {
                    result = '>';
                } else if (message.startsWith("RETURN")) {
                    result = '<';
                } else if (message.startsWith("THROW")) {
                    result = 'T';
                }
            }
        } else if (level == Level.FINEST) {
            result = '3';

            String message = record.getMessage();
            if (message != null) {
                if (message.startsWith("ENTRY")) {
                    result = '>';
                } else if (message.startsWith("RETURN")) {
                    result = '<';
                } else if (message.startsWith("THROW")) {
                    result = 'T';
                }
            }
        }

        return result;
    }

    /**
     * This code handles writing the timestamp to the trace/log
     * stream. The information is taken from the record object.
     * 
     * @param result StringBuffer representing where to write
     * @param record LogRecord object containing the data
     */
    private void formatTimestamp(StringBuffer result, LogRecord record) {
        // The record's own creation time is used, not the time of formatting.
        synchronized (dateFormatter) {
            result.append("[" + dateFormatter.format(new Date(record.getMillis())) + "]");
        }
    }

    /**
     * This code handles writing the thread id field information
     * to the trace/log stream. The id is written in hex, padded
     * with leading zeros to 8 digits.
     * 
     * @param result StringBuffer representing where to write
     * @param record LogRecord object containing the data
     */
    private void formatThreadID(StringBuffer result, LogRecord record) {
        // For example, thread id 26 gives "1a", which is padded to "0000001a". A negative id
        // already yields eight hex digits, so this field is always eight characters wide.
        String id = Integer.toHexString(record.getThreadID());
        int len = id.length();
        if (len < 8) {
            id = "00000000".substring(len) + id;
        }
        result.append(" " + id);
    }

    /**
     * This code handles writing the trace/log short name field. If the short
     * name is not set, an empty string is written.
     * 
     * @param result StringBuffer representing where to write.
     * @param record LogRecord object containing the data.
     */
    private void formatShortName(StringBuffer result, LogRecord record) {
        String sourceClassName = record.getLoggerName();

        // A null logger name writes an empty field. The field is left-justified and padded to
        // maxShortNameDisplay characters so the fields after it line up from record to record.
        if (sourceClassName != null) {
            // Only the part after the last dot is kept, and it is then cut to maxShortNameDisplay.
            // With the default of 13, "com.ibm.jsdt.common.TraceLogFormatter" becomes
            // "TraceLogForma".
            String[] tokens = sourceClassName.split("\\.");
            sourceClassName = tokens[tokens.length - 1];
            int length = sourceClassName.length();
            if (length > maxShortNameDisplay) {
                sourceClassName = sourceClassName.substring(0, maxShortNameDisplay);
            }
        }

        // Write the processed short name. If it is null, write out an empty string.
        result.append(String.format(" %-" + String.valueOf(maxShortNameDisplay) + "s",
                sourceClassName != null ? sourceClassName : ""));
    }

    /**
     * This code handles writing the sourceClassName field information
     * to the trace/log stream.
     * 
     * @param result StringBuffer representing where to write
     * @param record LogRecord object containing the data
     */
    private void formatSourceClassName(StringBuffer result, LogRecord record) {
        String sourceClassName = record.getSourceClassName();

        if (sourceClassName != null) {
            result.append(" " + sourceClassName);
        }
    }

    /**
     * This code handles writing the sourceMethodName field information
     * to the trace/log stream.
     * 
     * @param result StringBuffer representing where to write
     * @param record LogRecord object containing the data
     */
    private void formatSourceMethodName(StringBuffer result, LogRecord record) {
        String sourceMethodName = record.getSourceMethodName();

        if (sourceMethodName != null) {
            result.append(" " + sourceMethodName);
        }
    }

    /**
     * This method handles the writing of the message field to the stream.
     * Entry, exit and throw records get a fixed text; all other records
     * get the record's message.
     *
     * @param result StringBuffer referencing the output text being built.
     * @param record LogRecord object containing the data.
     * @param type Trace record type.
     */
    private void formatMessage(StringBuffer result, LogRecord record, char type) {
        // The type must come from getEventType for the same record. Entry, exit and throw records
        // drop their message text, but their arguments still appear on the parameter lines.
        switch (type) {
            case '<':
                // Write the exit message.
                result.append(" Exit" + lineSeparator);
                break;
            case '>':
                // Write the entry message.
                result.append(" Entry" + lineSeparator);
                break;
            case 'T':
                // Write the throw message.
                result.append(" Throw" + lineSeparator);
                break;
            default:
                // Write the record's message.
                result.append(" " + record.getMessage() + lineSeparator);
                break;
        }
    }

    /**
     * This code handles writing the parms field information
     * to the trace/log stream.
     *
     * @param result StringBuffer representing where to write.
     * @param record LogRecord object containing the data.
     */
    private void formatParameters(StringBuffer result, LogRecord record) {
        Object parms[] = record.getParameters();

        // Each parameter goes on its own line behind lineIndent, after any stack trace.
        if (parms != null) {
            for (Object o : parms) {
                if (o instanceof boolean[]) {
                    result.append(lineIndent + formatBooleanArray((boolean[]) o) + lineSeparator);
                } else if (o instanceof byte[]) {
                    result.append(lineIndent + formatByteArray((byte[]) o) + lineSeparator);
                } else if (o instanceof char[]) {
                    result.append(lineIndent + formatCharArray((char[]) o) + lineSeparator);
                } else if (o instanceof double[]) {
                    result.append(lineIndent + formatDoubleArray((double[]) o) + lineSeparator);
                } else if (o instanceof int[]) {
                    result.append(lineIndent + formatIntArray((int[]) o) + lineSeparator);
                } else if (o instanceof float[]) {
                    result.append(lineIndent + formatFloatArray((float[]) o) + lineSeparator);
                } else if (o instanceof long[]) {
                    result.append(lineIndent + formatLongArray((long[]) o) + lineSeparator);
                } else if (o instanceof short[]) {
                    result.append(lineIndent + formatShortArray((short[]) o) + lineSeparator);
                } else if (o instanceof Object[]) {
                    result.append(lineIndent + formatObjectArray((Object[]) o) + lineSeparator);
                } else {
                    // A null parameter prints "null". Any other object uses its toString().
                    result.append(lineIndent + String.valueOf(o) + lineSeparator);
                }
            }
        }
    }

    /**
     * This method formats a boolean[] trace entry and returns the
     * formatted string back to the caller.
     *
     * @param array A primitive boolean[].
     * @return A string representation of the boolean[].
     */
    public static String formatBooleanArray(boolean array[]) {
        StringBuffer buffer = new StringBuffer();

        buffer.append("[");
        // At most maxArrayDisplay elements are written. The separator test uses the full length,
        // so a cut-off array ends with ", ...". With a limit of 3, {1, 2, 3, 4, 5} gives "[1, 2,
        // 3, ...]". An empty array gives "[]". The array must not be null.
        for (int i = 0; i < Math.min(array.length, maxArrayDisplay); i++) {
            buffer.append(String.valueOf(array[i]) + (i < (array.length - 1) ? ", " : ""));
        }
        buffer.append((array.length > maxArrayDisplay ? "..." : "") + "]");

        return buffer.toString();
    }

    /**
     * This method formats a byte[] trace entry and returns the
     * formatted string back to the caller.
     *
     * @param array A primitive byte[].
     * @return A string representation of the byte[].
     */
    public static String formatByteArray(byte array[]) {
        StringBuffer buffer = new StringBuffer();

        buffer.append("[");
        for (int i = 0; i < Math.min(array.length, maxArrayDisplay); i++) {
            buffer.append(String.valueOf(array[i]) + (i < (array.length - 1) ? ", " : ""));
        }
        buffer.append((array.length > maxArrayDisplay ? "..." : "") + "]");

        return buffer.toString();
    }

    /**
     * This method formats a char[] trace entry and returns the
     * formatted string back to the caller.
     *
     * @param array A primitive char[].
     * @return A string representation of the char[].
     */
    public static String formatCharArray(char array[]) {
        StringBuffer buffer = new StringBuffer();

        buffer.append("[");
        for (int i = 0; i < Math.min(array.length, maxArrayDisplay); i++) {
            buffer.append(String.valueOf(array[i]) + (i < (array.length - 1) ? ", " : ""));
        }
        buffer.append((array.length > maxArrayDisplay ? "..." : "") + "]");

        return buffer.toString();
    }

    /**
     * This method formats a double[] trace entry and returns the
     * formatted string back to the caller.
     *
     * @param array A primitive double[].
     * @return A string representation of the double[].
     */
    public static String formatDoubleArray(double array[]) {
        StringBuffer buffer = new StringBuffer();

        buffer.append("[");
        for (int i = 0; i < Math.min(array.length, maxArrayDisplay); i++) {
            buffer.append(String.valueOf(array[i]) + (i < (array.length - 1) ? ", " : ""));
        }
        buffer.append((array.length > maxArrayDisplay ? "..." : "") + "]");

        return buffer.toString();
    }

    /**
     * This method formats a float[] trace entry and returns the
     * formatted string back to the caller.
     *
     * @param array A primitive float[].
     * @return A string representation of the float[].
     */
    public static String formatFloatArray(float array[]) {
        StringBuffer buffer = new StringBuffer();

        buffer.append("[");
        for (int i = 0; i < Math.min(array.length, maxArrayDisplay); i++) {
            buffer.append(String.valueOf(array[i]) + (i < (array.length - 1) ? ", " : ""));
        }
        buffer.append((array.length > maxArrayDisplay ? "..." : "") + "]");

        return buffer.toString();
    }

    /**
     * This method formats an int[] trace entry and returns the
     * formatted string back to the caller.
     *
     * @param array A primitive int[].
     * @return A string representation of the int[].
     */
    public static String formatIntArray(int array[]) {
        StringBuffer buffer = new StringBuffer();

        buffer.append("[");
        for (int i = 0; i < Math.min(array.length, maxArrayDisplay); i++) {
            buffer.append(String.valueOf(array[i]) + (i < (array.length - 1) ? ", " : ""));
        }
        buffer.append((array.length > maxArrayDisplay ? "..." : "") + "]");

        return buffer.toString();
    }

    /**
     * This method formats a long[] trace entry and returns the
     * formatted string back to the caller.
     *
     * @param array A primitive long[].
     * @return A string representation of the long[].
     */
    public static String formatLongArray(long array[]) {
        StringBuffer buffer = new StringBuffer();

        buffer.append("[");
        for (int i = 0; i < Math.min(array.length, maxArrayDisplay); i++) {
            buffer.append(String.valueOf(array[i]) + (i < (array.length - 1) ? ", " : ""));
        }
        buffer.append((array.length > maxArrayDisplay ? "..." : "") + "]");

        return buffer.toString();
    }

    /**
     * This method formats a short[] trace entry and returns the
     * formatted string back to the caller.
     *
     * @param array A primitive short[].
     * @return A string representation of the short[].
     */
    public static String formatShortArray(short array[]) {
        StringBuffer buffer = new StringBuffer();

        buffer.append("[");
        for (int i = 0; i < Math.min(array.length, maxArrayDisplay); i++) {
            buffer.append(String.valueOf(array[i]) + (i < (array.length - 1) ? ", " : ""));
        }
        buffer.append((array.length > maxArrayDisplay ? "..." : "") + "]");

        return buffer.toString();
    }

    /**
     * This method formats an object[] trace entry and returns the
     * formatted string back to the caller.
     *
     * @param array An object[].
     * @return A string representation of the object[].
     */
    public static String formatObjectArray(Object array[]) {
        StringBuffer buffer = new StringBuffer();

        buffer.append("[");
        // Elements go through String.valueOf, so a nested array prints as its identity string
        // rather than its contents, and a null element prints "null".
        for (int i = 0; i < Math.min(array.length, maxArrayDisplay); i++) {
            buffer.append(String.valueOf(array[i]) + (i < (array.length - 1) ? ", " : ""));
        }
        buffer.append((array.length > maxArrayDisplay ? "..." : "") + "]");

        return buffer.toString();
    }

    /**
     * This code handles writing the Throwable thrown field
     * information to the trace/log stream. The throwable
     * information is written, using the Throwable.printStackTrace
     * method call. That is, the throwable's toString() and its
     * stack trace are written to the stream.
     * 
     * @param result StringBuffer representing where to write
     * @param record LogRecord object containing the data
     */
    private void formatThrown(StringBuffer result, LogRecord record) {
        Throwable thrown = record.getThrown();

        if (thrown != null) {
            // Only the first line of the stack trace gets the indent. printStackTrace ends its
            // output with a line separator, so the one appended here leaves a blank line after the
            // trace.
            result.append(lineIndent + throwableToString(thrown) + lineSeparator);
        }
    }

    /**
     * This code handles formatting the Throwable information
     * contained in a LogRecord object. The information returned
     * is the result of writing out the throwable information
     * using the method Throwable.printStackTrace().
     * 
     * @param thrown Throwable object from log record
     * @return Throwable object as a String
     */
    private String throwableToString(Throwable thrown) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);

        thrown.printStackTrace(pw);

        return sw.toString();
    }
}
