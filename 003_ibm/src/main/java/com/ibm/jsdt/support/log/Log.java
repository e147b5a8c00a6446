package com.ibm.jsdt.support.log;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.support.SupportBase;
import com.ibm.jsdt.support.SupportHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Logs information to the GUI console and/or to a log file.
 */
public class Log {
    /**
     * Copyright notice.
     */
    public static final String copyright = "(C) Copyright Example Vendor 2008.";

    /**
     * Resource bundles.
     */
    private final Map<String, ResourceBundle> bundles;

    /**
     * Log file.
     */
    private File logFile;

    /**
     * Print stream associated with the log file.
     */
    private PrintStream logFilePrintStream;

    /**
     * Lock stream defined by log file.
     */
    private boolean lock;

    /**
     * Default bundle name.
     */
    private String defaultBundle;

    /**
     * SupportHelper instance.
     */
    private SupportHelper helper;

    /**
     * SupportBase instance.
     */
    private SupportBase base;

    /**
     * Constructor.
     */
    public Log() {
        this(null);
    }

    /**
     * Constructor.
     * @param defaultBundle bundle name
     */
    public Log(final String defaultBundle) {
        super();
        
        lock = true;
        logFile = null;
        logFilePrintStream = null;
        this.bundles = new HashMap<String, ResourceBundle>();
        helper = null;
        base = null;

        setDefaultBundle(defaultBundle);

        try {
            // only when running inside a user program instance
            if (BeanUtils.isUserProgramInstance()) {
                helper = new SupportHelper();
                base = helper.getTheSupportBase();
            }
        } catch (Throwable t) {
            helper = null;
            base = null;
        }
    }

    /**
     * Sets the default resource bundle mask (this is a bundle file name,
     * possibly including path information).
     * @param bundle bundle name
     */
    protected void setDefaultBundle(final String bundle) {
        defaultBundle = bundle;
    }

    /**
     * Gets the default resource bundle mask (this is a bundle file name,
     * possibly including path information).
     * @return bundle name
     */
    protected String getDefaultBundle() {
        return defaultBundle;
    }

    /**
     * Sets the log file.
     * @param logFile log file
     */
    public void setLogFile(final File logFile) {
        setLogFile(logFile, true);
    }

    /**
     * Sets the log file.
     * @param logFile log file
     * @param lock lock file
     */
    public void setLogFile(final File logFile, final boolean lock) {
        // Any cached stream belongs to the previous file, so it is always closed here, even when
        // locked.
        finished(logFilePrintStream, true);
        logFilePrintStream = null;

        this.lock = lock;
        this.logFile = logFile;
    }

    /**
     * Logs a message.
     * @param msg message
     */
    public void log(final Msg msg) {
        if (msg != null) {
            log(msg, getStream(msg.getSeverity()));
        }
    }

    /**
     * Displays a message.
     * @param msg message
     */
    public void display(final Msg msg) {

        // The message always goes to the log first. The steps below only add console or deployer
        // UI output.
        log(msg);

        if (msg != null) {
            // Without a deployer UI, the message is repeated on the console only when log has
            // already written it to a file. Otherwise log has printed it to the console already.
            if (helper == null || base == null) {
                if (logFile != null) {
                    log(msg, (msg.getSeverity() == 16 ? System.err : System.out));
                }
            } else {
                try {
                    // Only the main message text is posted to the UI. Details and exceptions
                    // appear only in the log.
                    String message = getString(msg.getBundle(), msg.getMessageKey(), msg.getMessageTokens());
                    if (message != null && message.length() > 0) {

                        base.setMessage(message);

                        switch (msg.getSeverity()) {
                            case 2:
                                helper.postSuccessMessageToDeployerUI(base);
                                break;
                            case 8:
                                helper.postWarningMessageToDeployerUI(base);
                                break;
                            case 16:
                                helper.postErrorMessageToDeployerUI(base);
                                break;
                            case 4:
                                helper.postCompletionMessageToDeployerUI(base);
                                break;
                            default:
                                helper.postInformationMessageToDeployerUI(base);
                                break;
                        }
                    }
                } catch (Throwable t) {
                    // ignore
                }
            }
        }
    }

    /**
     * Logs a message to a stream.
     * @param msg message
     * @param stream stream
     */
    protected void log(final Msg msg, final PrintStream stream) {

        if (msg != null) {
            boolean output = false;

            String message = getString(msg.getBundle(), msg.getMessageKey(), msg.getMessageTokens());
            if (message != null && message.length() > 0) {
                stream.println(message);
                output = true;
            }

            String details = getString(msg.getBundle(), msg.getDetailsKey(), msg.getDetailsTokens());
            if (details != null && details.length() > 0) {
                stream.println(details);
                output = true;
            }

            if (msg.getException() != null) {
                msg.getException().printStackTrace(stream);
                output = true;
            }

            // A blank line separates messages, but only when something was printed.
            if (output) {
                stream.println();
            }

            // When no log file is set, this is a console stream, and finished leaves it open.
            finished(stream);
        }
    }


    /**
     * Gets the stream to use by severity.
     * @param severity severity
     * @return print stream
     */
    protected PrintStream getStream(final int severity) {
        return (severity == 16) ? getErrorStream() : getOutputStream();
    }

    /**
     * Tidies up a stream.
     * @param stream stream
     */
    public void finished(final PrintStream stream) {
        // A locked stream stays open because it is shared between messages. An unlocked stream was
        // opened for a single message and is closed here.
        finished(stream, !lock);
    }

    /**
     * Tidies up a stream.
     * @param stream stream
     * @param close close stream
     */
    public void finished(final PrintStream stream, final boolean close) {
        // System.out and System.err are never closed, since they are the fallback for every later
        // message.
        if (close && stream != null && stream != System.err && stream != System.out) {
            try {
                stream.close();
            } catch (Exception e) {
                // ignore
            }
        }
    }


    /**
     * Returns the PrintStream to write the log file to.
     */
    private PrintStream getLogFilePrintStream() {
        PrintStream stream = null;
        if (logFile != null) {
            try {
                // Locked mode keeps one stream open for the file and reuses it for every message.
                if (lock && logFilePrintStream != null) {
                    stream = logFilePrintStream;
                } else {
                    // The stream appends to any existing file and flushes on each println. When
                    // unlocked, a new stream is opened for each message and closed again by
                    // finished.
                    stream = new PrintStream(new FileOutputStream(logFile, true), true);
                    if (lock) {
                        logFilePrintStream = stream;
                    }
                }
            } catch (Exception e) {
                // Clearing the log file before logging the failure makes the nested lookup find no
                // file and fall back to System.err, instead of failing on the same file again.
                logFile = null;
                log(new Msg(16).exception(e));
            }
        }
        return stream;
    }

    /**
     * Returns the PrintStream to use for regular user output.
     * @return output stream
     */
    public PrintStream getOutputStream() {
        PrintStream stream = getLogFilePrintStream();
        if (stream == null) {
            stream = System.out;
        }
        return stream;
    }

    /**
     * Returns the PrintStream to use for error output.
     * @return error stream
     */
    public PrintStream getErrorStream() {
        PrintStream stream = getLogFilePrintStream();
        if (stream == null) {
            stream = System.err;
        }
        return stream;
    }

    /**
     * Finalizer.
     */
    @Override
    protected void finalize() {
        finished(logFilePrintStream, true);
        logFilePrintStream = null;
    }

    /**
     * Returns the formatted text.
     * @param bundleName bundle name
     * @param key message key
     * @param tokens message tokens
     * @return formatted text
     */
    public String getString(String bundleName, final String key, final Object[] tokens) {
        // When no bundle or key entry is found, the key itself is returned, and it is still
        // formatted with the tokens.
        String string = key;

        if (key != null) {
            if (bundleName == null) {
                bundleName = defaultBundle;
            }
            if (bundleName != null) {
                ResourceBundle resourceBundle = getResourceBundle(bundleName);
                if (resourceBundle != null) {
                    try {
                        string = resourceBundle.getString(key);
                    } catch (MissingResourceException e) {
                        // This warning goes through getErrorStream, so it lands in the log file
                        // when one is set.
                        PrintStream stream = getErrorStream();
                        stream.println("The resource key " + key + " was not found in resource bundle " + bundleName + ".");
                        finished(stream);
                    }
                }
            }
            
            if (tokens != null && tokens.length > 0) {
                try {
                    // For example, the pattern "Copied {0} files" with tokens {3} gives "Copied 3
                    // files".
                    string = MessageFormat.format(string, tokens);
                } catch (Exception e) {
                    PrintStream stream = getErrorStream();
                    stream.println("Could not format the string for resource key " + key + ".");
                    finished(stream);
                }
            }
        }

        return string;
    }

    /**
     * Returns the ResourceBundle.
     * @param bundleName bundle name
     * @return resource bundle
     */
    private ResourceBundle getResourceBundle(final String bundleName) {

        // Absent bundles are cached as null too, so a bundle that fails to load is tried and
        // reported only once, not on every lookup.
        ResourceBundle resourceBundle = bundles.get(bundleName);
        if (!bundles.containsKey(bundleName)) {
            try {
                resourceBundle = ResourceBundle.getBundle(bundleName, Locale.getDefault());
            } catch (Exception e) {
                System.err.println("Could not load the resource bundle " + bundleName + ".");
                e.printStackTrace();
            } 
            bundles.put(bundleName, resourceBundle);
        }

        return resourceBundle;
    }

}
