package com.ibm.jsdt.support.webapp;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.CharConverter;
import com.ibm.as400.access.Job;
import com.ibm.as400.access.JobList;
import com.ibm.jsdt.common.TraceLoggerAspect;
import com.ibm.jsdt.support.log.Log;
import com.ibm.rtpwid.util.NativeWin32API;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This utility class is used for web applications on different platforms.
 */
public class WebAppUtils {

    static final String copyright = "(C) Copyright Example Vendor 2007, 2008."; //$NON-NLS-1$

    /**
     * Script file for creating an application server.
     */
    public static final String CREATE_APPLICATION_SERVER_SCRIPT = "CreateApplicationServer.py"; //$NON-NLS-1$

    /**
     * Script file for creating a web server.
     */
    public static final String CREATE_WEB_SERVER_SCRIPT = "CreateWebServer.py"; //$NON-NLS-1$

    /**
     * Script file for modifying an application server.
     */
    public static final String MODIFY_APPLICATION_SERVER_SCRIPT = "ModifyApplicationServer.py"; //$NON-NLS-1$

    /**
     * Script file for creating profiles.
     */
    public static final String PROFILE_SCRIPT = "ProfileScript.py"; //$NON-NLS-1$

    /**
     * Script file for validating the connection settings
     */
    public static final String TEST_CONNECTION_SCRIPT = "TestConnection.py"; //$NON-NLS-1$

    /**
     * The prefix used to identify properties used by the Installer Launcher.
     */
    static final String LAUNCHER_PREFIX = "launcher."; //$NON-NLS-1$

    /**
     * Specify additional jars to add to the classpath during a custom action.
     */
    public static final String OPTION_CLASSPATH = LAUNCHER_PREFIX + "classpath"; //$NON-NLS-1$

    /**
     * Specify the root directory.
     */
    public static final String OPTION_ROOT = LAUNCHER_PREFIX + "root"; //$NON-NLS-1$

    /**
     * Specify whether applications should be reinstalled during a modify action.
     */
    public static final String OPTION_REINSTALL_APPLICATIONS = LAUNCHER_PREFIX + "reinstallApplications"; //$NON-NLS-1$

    /**
     * Specify whether the server and applications should be stopped before applications are installed and then restart
     * the server and applications.
     */
    public static final String OPTION_RESTART_AFTER_INSTALLING = LAUNCHER_PREFIX + "restartAfterInstallingApplications"; //$NON-NLS-1$

    /**
     * Represents the default action.
     */
    public static final String ACTION_DEFAULT = "default"; //$NON-NLS-1$

    /**
     * Represents the create action.
     */
    public static final String ACTION_CREATE = "create"; //$NON-NLS-1$

    /**
     * The name of the customScripts action.
     */
    static final String CUSTOM_SCRIPTS = "customScripts"; //$NON-NLS-1$

    /**
     * True if the platform reported by Java is AIX or False if not.
     */
    static final boolean IS_AIX;

    /**
     * True if the platform reported by Java is HP-UX or False if not.
     */
    static final boolean IS_HPUX;

    /**
     * True if the platform reported by Java is Linux or False if not.
     */
    static final boolean IS_LINUX;

    /**
     * True if the platform reported by Java is Windows or False if not.
     */
    static final boolean IS_WINDOWS;

    /**
     * True if the platform reported by Java is OS400 or False if not.
     */
    static final boolean IS_OS400;

    /**
     * True if the platform reported by Java is Solaris or False if not.
     */
    static final boolean IS_SUNOS;

    /**
     * The platform-specific file separator.
     */
    static final String FS;

    /**
     * The platform-specific file extension for WebSphere's scripts.
     */
    static final String SCRIPT_SUFFIX;

    /**
     * This List contains a set of keywords that cannot be used as an argument to WebSphere's wsadmin command.
     */
    public static final List<String> RESERVED_ARGUMENTS;

    /**
     * This Map maps a script file name to the File object containing that script.
     */
    private static Map<String, File> scriptFiles;

    /**
     * This XPath instance is shared by this utility class.
     */
    private static XPath xpath;

    static {
        // os.name is matched by substring, so "Windows 7" and "Windows Server" both set
        // IS_WINDOWS. At most one flag is expected to be true.
        IS_AIX = System.getProperty("os.name").indexOf("AIX") != -1; //$NON-NLS-1$ //$NON-NLS-2$
        IS_HPUX = System.getProperty("os.name").indexOf("HP-UX") != -1; //$NON-NLS-1$ //$NON-NLS-2$
        IS_LINUX = System.getProperty("os.name").indexOf("Linux") != -1; //$NON-NLS-1$ //$NON-NLS-2$
        IS_WINDOWS = System.getProperty("os.name").indexOf("Windows") != -1; //$NON-NLS-1$ //$NON-NLS-2$
        IS_OS400 = System.getProperty("os.name").indexOf("OS/400") != -1; //$NON-NLS-1$ //$NON-NLS-2$
        IS_SUNOS = System.getProperty("os.name").indexOf("SunOS") != -1; //$NON-NLS-1$ //$NON-NLS-2$

        FS = File.separator;

        // The suffix is ".bat" on Windows and ".sh" on the listed Unix systems. On OS/400 and any
        // unlisted system it is empty, so the script name is used as is.
        SCRIPT_SUFFIX = IS_WINDOWS ? ".bat" : (IS_LINUX || IS_AIX || IS_HPUX || IS_SUNOS ? ".sh" : ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        // The list is checked against wsadmin arguments. Entries are compared as exact strings, so
        // case matters.
        RESERVED_ARGUMENTS = new ArrayList<String>();
        RESERVED_ARGUMENTS.add("-h"); //$NON-NLS-1$
        RESERVED_ARGUMENTS.add("-help"); //$NON-NLS-1$
        RESERVED_ARGUMENTS.add("-?"); //$NON-NLS-1$
        RESERVED_ARGUMENTS.add("-c"); //$NON-NLS-1$
        RESERVED_ARGUMENTS.add("-p"); //$NON-NLS-1$
        RESERVED_ARGUMENTS.add("-profile"); //$NON-NLS-1$
        RESERVED_ARGUMENTS.add("-profileName"); //$NON-NLS-1$
        RESERVED_ARGUMENTS.add("-f"); //$NON-NLS-1$
        RESERVED_ARGUMENTS.add("-javaoption"); //$NON-NLS-1$
        RESERVED_ARGUMENTS.add("-lang"); //$NON-NLS-1$
        RESERVED_ARGUMENTS.add("-wsadmin_classpath"); //$NON-NLS-1$
        RESERVED_ARGUMENTS.add("-conntype"); //$NON-NLS-1$
        RESERVED_ARGUMENTS.add("-port"); //$NON-NLS-1$
        RESERVED_ARGUMENTS.add("-user"); //$NON-NLS-1$
        RESERVED_ARGUMENTS.add("-password"); //$NON-NLS-1$

        // The cache is filled lazily by getScriptFile and holds one temp file per script name.
        scriptFiles = new HashMap<String, File>();
    }

    /**
     * This utility class consumes an InputStream and optionally outputs it's content to an output PrintStream.  This
     * class is used to consume the output and error streams of a Process and is required for Processes that generate
     * output or error messages (since the amount of messages will be limited by the buffer, or pipe, provided to store
     * the stream).
     */
    public static class StreamConsumer extends Thread {
        /**
         * The BufferedReader for this consumer.
         */
        private BufferedReader reader;

        /**
         * The PrintStream to echo the input stream.
         */
        private PrintStream out;

        /**
         * Initializes a new instance with the given InputStream to consume and an output PrintStream to echo.
         * 
         * @param in InputStream to consume.
         * @param out PrintStream to echo the contents of <i>in</i>.
         */
        public StreamConsumer(InputStream in, PrintStream out) {
            // Java requires the this(...) call to come first, so the trace for this constructor is
            // recorded after the three-argument constructor's trace.
            this(in, out, false);
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(ajc$tjp_0, Factory.makeJP(ajc$tjp_0, this, this, in, out));
        }

        /**
         * Initializes a new instance with the given InputStream to consume and an output PrintStream to echo.
         * 
         * @param in InputStream to consume.
         * @param out PrintStream to echo the contents of <i>in</i>.
         * @param convertChars True if characters are to be converted or False if not.  Currently this value is only used
         *        on IBM i, where the encoding of a CharConverter is used to read the stream.
         */
        public StreamConsumer(InputStream in, PrintStream out, boolean convertChars) {

            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(ajc$tjp_2, Factory.makeJP(ajc$tjp_2, this, this, new Object[] { in, out, Conversions.booleanObject(convertChars) }));
            reader = null;
            // The CharConverter encoding is used only when both the flag is set and the platform
            // is OS/400. Everywhere else the flag has no effect.
            if (convertChars && WebAppUtils.IS_OS400) {
                try {
                    reader = new BufferedReader(new InputStreamReader(in, new CharConverter().getEncoding()));
                } catch (UnsupportedEncodingException e) {
                    TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_1);
                    // fall back to the default encoding below
                }
            }

            // This also covers the fallback: an unsupported CharConverter encoding leaves reader
            // null and drops to the platform default encoding.
            if (reader == null) {
                reader = new BufferedReader(new InputStreamReader(in));
            }

            this.out = out;
        }

        /**
         * Runs the stream consumer.
         */
        @Override
        public void run() {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_4, Factory.makeJP(ajc$tjp_4, this, this));
            try {
                String line = null;
                // The loop ends at end of stream, that is, when the process closes its pipe. Each
                // line is echoed with the platform line separator.
                while ((line = reader.readLine()) != null) {
                    if (out != null) {
                        out.println(line);
                    }
                }
            } catch (Exception e) {
                // A read failure simply ends this thread. The process exit code is still taken
                // from waitFor.
                TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_3);
                // ignore
            }
            try {
                reader.close();
            } catch (IOException e) {
                // ignore
            }
            TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_4);
        }

        /**
         * Each trace call passes one of these static descriptors, so the trace logger can tell
         * which constructor, method or catch clause fired.
         */
        private static final JoinPoint.StaticPart ajc$tjp_0;
        private static final JoinPoint.StaticPart ajc$tjp_1;
        private static final JoinPoint.StaticPart ajc$tjp_2;
        private static final JoinPoint.StaticPart ajc$tjp_3;
        private static final JoinPoint.StaticPart ajc$tjp_4;
        static{
            try {
                // If a descriptor cannot be built, the Throwable is rethrown unchanged and
                // surfaces during class initialization.
                Factory factory = new Factory("WebAppUtils.java", Class.forName("com.ibm.jsdt.support.webapp.WebAppUtils$StreamConsumer"));  //$NON-NLS-1$//$NON-NLS-2$
                ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.ibm.jsdt.support.webapp.WebAppUtils$StreamConsumer", "java.io.InputStream:java.io.PrintStream:", "in:out:", ""), 418);
                ajc$tjp_1 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.ibm.jsdt.support.webapp.WebAppUtils$StreamConsumer", "java.io.UnsupportedEncodingException:", "e:"), 431);
                ajc$tjp_2 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.ibm.jsdt.support.webapp.WebAppUtils$StreamConsumer", "java.io.InputStream:java.io.PrintStream:boolean:", "in:out:convertChars:", ""), 422);
                ajc$tjp_3 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.ibm.jsdt.support.webapp.WebAppUtils$StreamConsumer", "java.lang.Exception:", "e:"), 455);
                ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "run", "com.ibm.jsdt.support.webapp.WebAppUtils$StreamConsumer", "", "", "", "void"), 446);
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        /**
         * The cast to T is erased at run time, so any Throwable, checked or not, is thrown as is
         * without wrapping. The return type only lets callers write "throw".
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;
    private static final JoinPoint.StaticPart ajc$tjp_3;
    private static final JoinPoint.StaticPart ajc$tjp_4;
    private static final JoinPoint.StaticPart ajc$tjp_5;
    private static final JoinPoint.StaticPart ajc$tjp_6;
    private static final JoinPoint.StaticPart ajc$tjp_7;
    private static final JoinPoint.StaticPart ajc$tjp_8;
    private static final JoinPoint.StaticPart ajc$tjp_9;
    private static final JoinPoint.StaticPart ajc$tjp_10;
    private static final JoinPoint.StaticPart ajc$tjp_11;
    private static final JoinPoint.StaticPart ajc$tjp_12;
    private static final JoinPoint.StaticPart ajc$tjp_13;
    private static final JoinPoint.StaticPart ajc$tjp_14;
    private static final JoinPoint.StaticPart ajc$tjp_15;
    private static final JoinPoint.StaticPart ajc$tjp_16;
    private static final JoinPoint.StaticPart ajc$tjp_17;
    private static final JoinPoint.StaticPart ajc$tjp_18;
    private static final JoinPoint.StaticPart ajc$tjp_19;
    private static final JoinPoint.StaticPart ajc$tjp_20;
    private static final JoinPoint.StaticPart ajc$tjp_21;
    private static final JoinPoint.StaticPart ajc$tjp_22;
    private static final JoinPoint.StaticPart ajc$tjp_23;
    static{
        try {
            Factory factory = new Factory("WebAppUtils.java", Class.forName("com.ibm.jsdt.support.webapp.WebAppUtils"));  //$NON-NLS-1$//$NON-NLS-2$
            ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.ibm.jsdt.support.webapp.WebAppUtils", "", "", ""), 411);
            ajc$tjp_1 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.ibm.jsdt.support.webapp.WebAppUtils", "java.lang.Exception:", "e:"), 178);
            ajc$tjp_2 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.ibm.jsdt.support.webapp.WebAppUtils", "java.lang.Exception:", "e:"), 190);
            ajc$tjp_3 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.ibm.jsdt.support.webapp.WebAppUtils", "java.lang.Exception:", "<missing>:"), 166);
            ajc$tjp_4 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.ibm.jsdt.support.webapp.WebAppUtils", "java.lang.Exception:", "e:"), 178);
            ajc$tjp_5 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.ibm.jsdt.support.webapp.WebAppUtils", "java.lang.Exception:", "e:"), 190);
            ajc$tjp_6 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.ibm.jsdt.support.webapp.WebAppUtils", "java.lang.Exception:", "e:"), 178);
            ajc$tjp_7 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.ibm.jsdt.support.webapp.WebAppUtils", "java.lang.Exception:", "e:"), 190);
            ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getScriptFile", "com.ibm.jsdt.support.webapp.WebAppUtils", "java.lang.String:", "scriptFileName:", "", "java.io.File"), 138);
            ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("8", "run", "com.ibm.jsdt.support.webapp.WebAppUtils", "java.util.List:java.io.File:com.ibm.jsdt.support.log.Log:", "args:workingDir:log:", "java.io.IOException:java.lang.InterruptedException:", "int"), 201);
            ajc$tjp_10 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.ibm.jsdt.support.webapp.WebAppUtils", "java.lang.Exception:", "e:"), 232);
            ajc$tjp_11 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.ibm.jsdt.support.webapp.WebAppUtils", "java.lang.Exception:", "e:"), 232);
            ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("8", "run", "com.ibm.jsdt.support.webapp.WebAppUtils", "java.util.List:java.io.File:com.ibm.jsdt.support.log.Log:boolean:", "args:workingDir:log:convertChars:", "java.io.IOException:java.lang.InterruptedException:", "int"), 206);
            ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("8", "getParser", "com.ibm.jsdt.support.webapp.WebAppUtils", "", "", "javax.xml.parsers.ParserConfigurationException:", "javax.xml.parsers.DocumentBuilder"), 244);
            ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("8", "getXPath", "com.ibm.jsdt.support.webapp.WebAppUtils", "", "", "", "javax.xml.xpath.XPath"), 264);
            ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("8", "compareVersions", "com.ibm.jsdt.support.webapp.WebAppUtils", "java.lang.String:java.lang.String:", "version1:version2:", "", "int"), 285);
            ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("8", "escape", "com.ibm.jsdt.support.webapp.WebAppUtils", "java.lang.String:", "arg:", "", "java.lang.String"), 319);
            ajc$tjp_17 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.ibm.jsdt.support.webapp.WebAppUtils", "java.lang.Exception:", "e:"), 400);
            ajc$tjp_18 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.ibm.jsdt.support.webapp.WebAppUtils", "java.lang.Exception:", "e:"), 400);
            ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "copyFile", "com.ibm.jsdt.support.webapp.WebAppUtils", "java.io.File:java.io.File:", "src:dest:", "java.io.IOException:", "void"), 329);
            ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("8", "buildWASCommandLine", "com.ibm.jsdt.support.webapp.WebAppUtils", "java.io.File:java.lang.String:", "workingDirectory:scriptFileName:", "", "java.util.List"), 463);
            ajc$tjp_21 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.ibm.jsdt.support.webapp.WebAppUtils", "java.lang.Throwable:", "e:"), 563);
            ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("8", "isProcessRunning", "com.ibm.jsdt.support.webapp.WebAppUtils", "java.lang.String:", "pid:", "", "boolean"), 486);
            ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getOption", "com.ibm.jsdt.support.webapp.WebAppUtils", "[Ljava.lang.String;:java.lang.String:", "args:key:", "", "java.lang.String"), 573);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Creates a new instance.
     */
    public WebAppUtils() {
        super();
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(ajc$tjp_0, Factory.makeJP(ajc$tjp_0, this, this));
    }

    /**
     * Returns a File object representing the script resource, specified by <i>scriptFileName</i>.  The script is copied
     * from this utility's JAR file to a temporary file with a name similar to the script file name.
     * 
     * @param scriptFileName Name of the script resource in this utility's JAR file.
     * 
     * @return A File object representing the script resource or null if the resource does not exist.
     */
    public static File getScriptFile(String scriptFileName) {
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_8, Factory.makeJP(ajc$tjp_8, null, null, scriptFileName));
        // Each script is extracted at most once per name. Later calls return the same File without
        // touching the JAR.
        File scriptFile = scriptFiles.get(scriptFileName);

        if (scriptFile == null) {

            InputStream in = null;
            OutputStream out = null;

            try {
                in = WebAppUtils.class.getResourceAsStream("scripts/" + scriptFileName); //$NON-NLS-1$
                if (in != null) {
                    String[] segments = scriptFileName.split("[.]"); //$NON-NLS-1$
                    // The name is split on dots and only the first two pieces are used.
                    // "TestConnection.py" gives prefix "TestConnection" and suffix ".py", so the
                    // temp file looks like TestConnection12345.py. A name without a dot throws on
                    // segments[1], and a prefix shorter than three characters is rejected by
                    // createTempFile. Both are caught below, and the method then returns null.
                    File tmpFile = File.createTempFile(segments[0], "." + segments[1]).getAbsoluteFile(); //$NON-NLS-1$
                    // The extracted copy lives only for this JVM, so the cache below is only valid
                    // for the same lifetime.
                    tmpFile.deleteOnExit();

                    out = new BufferedOutputStream(new FileOutputStream(tmpFile));
                    int data = 0;
                    // Copying one byte at a time is acceptable only because the
                    // BufferedOutputStream batches the writes. The BufferedOutputStream must stay
                    // if this loop stays.
                    while ((data = in.read()) > -1) {
                        out.write(data);
                    }

                    // The output is closed explicitly so the whole script is flushed before the
                    // file is cached. Nulling it stops the finally block from closing it a second
                    // time.
                    out.close();
                    out = null;

                    scriptFile = tmpFile;
                    // Only a fully written copy is cached. After a failure nothing is stored, so
                    // the next call tries the extraction again.
                    scriptFiles.put(scriptFileName, scriptFile);
                }
            } catch (Exception e) {
                TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_3);
                // ignore
            } finally {
                if (in != null) {
                    try {
                        in.close();
                        in = null;
                    } catch (Exception e) {
                        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_1);
                        // ignore
                    }
                }

                if (out != null) {
                    try {
                        out.close();
                        out = null;
                    } catch (Exception e) {
                        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_2);
                        // ignore
                    }
                }
            }
        }

        File retval = scriptFile;
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(retval, ajc$tjp_8);
        return retval;
    }

    /**
     * Runs a process and optionally echos it's output and waits for it to complete.
     * 
     * @param args Command line array.
     * @param workingDir Working directory for the process.
     * @param log Log object for process output, or null.
     * 
     * @return The exit code of the process.
     * 
     * @throws IOException If there is a problem executing the process.
     * @throws InterruptedException If interrupted while waiting for the process to complete.
     */
    static int run(List args, File workingDir, Log log) throws IOException, InterruptedException {
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_9, Factory.makeJP(ajc$tjp_9, null, null, new Object[] { args, workingDir, log }));
        int retval = run(args, workingDir, log, false);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(retval), ajc$tjp_9);
        return retval;
    }

    /**
     * Runs a process and optionally echos it's output and waits for it to complete.
     * 
     * @param args Command line array.
     * @param workingDir Working directory for the process.
     * @param log Log object for process output, or null.
     * @param convertChars True if characters are to be converted or False if not.  Currently this value is only used
     *        on IBM i, where the encoding of a CharConverter is used to read the process output.
     * 
     * @return The exit code of the process.
     * 
     * @throws IOException If there is a problem executing the process.
     * @throws InterruptedException If interrupted while waiting for the process to complete.
     */
    static int run(List args, File workingDir, Log log, boolean convertChars) throws IOException, InterruptedException {
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_12, Factory.makeJP(ajc$tjp_12, null, null, new Object[] { args, workingDir, log, Conversions.booleanObject(convertChars) }));
        Process process = null;
        try {
            // The List must hold only Strings. A non-String element makes toArray throw
            // ArrayStoreException before anything is launched.
            String[] cmd = (String[]) args.toArray(new String[0]);
            // A null environment makes the child inherit this JVM's environment, unlike the HP-UX
            // ps call below, which passes an explicit one.
            process = Runtime.getRuntime().exec(cmd, null, workingDir);
            process.getOutputStream().close();

            // Build StreamConsumers
            int retval = 0;
            // Both consumers are started before waitFor so the child's stdout and stderr pipes
            // keep draining. Without them, a child that writes more than the pipe buffer holds
            // would block and waitFor would never return. With a null log, the output is still
            // read and then discarded.
            StreamConsumer consumer = new StreamConsumer(process.getInputStream(), log == null ? null : log.getOutputStream(), convertChars);
            consumer.start();
            consumer = new StreamConsumer(process.getErrorStream(), log == null ? null : log.getErrorStream(), convertChars);
            consumer.start();
            retval = process.waitFor();
            // Clearing the reference marks a normal finish so the finally block leaves the process
            // alone. If exec succeeded but waitFor threw, for example on InterruptedException, the
            // reference stays set and the process is destroyed.
            process = null;
            TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(retval), ajc$tjp_12);
            return retval;
        } finally {
            if (process != null) {
                try {
                    process.destroy();
                } catch (Exception e) {
                    TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_11);
                    // ignore
                }
            }
        }
    }

    /**
     * Initializes a DocumentBuilder that ignores external DTDs.
     *
     * @return A DocumentBuilder instance that ignores external DTDs.
     *
     * @throws ParserConfigurationException If there is an error initializing the DocumentBuilder.
     */
    static DocumentBuilder getParser() throws ParserConfigurationException {
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_13, Factory.makeJP(ajc$tjp_13, null, null));
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setValidating(false);
        // Entity references are left as reference nodes rather than replaced by their text.
        factory.setExpandEntityReferences(false);
        factory.setNamespaceAware(false);
        DocumentBuilder builder = factory.newDocumentBuilder();

        // Stop the XML parser from loading external DTD files.
        builder.setEntityResolver(new DefaultHandler() {

            {
                TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(ajc$tjp_0, Factory.makeJP(ajc$tjp_0, this, this));
            }

            @Override
            public InputSource resolveEntity(String publicId, String systemId) throws SAXException, IOException {
                TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_1, Factory.makeJP(ajc$tjp_1, this, this, publicId, systemId));
                // Every external entity, including an external DTD, is answered with a tiny XML
                // declaration and no content. The parser therefore never opens the systemId, and
                // documents that reference an unreachable DTD still parse.
                InputSource retval = new InputSource(new ByteArrayInputStream("<?xml version='1.0' encoding='UTF-8'?>".getBytes())); //$NON-NLS-1$
                TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(retval, ajc$tjp_1);
                return retval;
            }

            private static final JoinPoint.StaticPart ajc$tjp_0;
            private static final JoinPoint.StaticPart ajc$tjp_1;
            static{
                try {
                    Factory factory = new Factory("WebAppUtils.java", Class.forName("com.ibm.jsdt.support.webapp.WebAppUtils$1"));  //$NON-NLS-1$//$NON-NLS-2$
                    ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.ibm.jsdt.support.webapp.WebAppUtils$1", "", "", ""), 251);
                    ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "resolveEntity", "com.ibm.jsdt.support.webapp.WebAppUtils$1", "java.lang.String:java.lang.String:", "publicId:systemId:", "org.xml.sax.SAXException:java.io.IOException:", "org.xml.sax.InputSource"), 254);
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }
        });

        DocumentBuilder retval = builder;
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(retval, ajc$tjp_13);
        return retval;
    }

    /**
     * Returns the XPath instance for this utility class.
     *
     * @return The XPath instance for this utility class.
     */
    static XPath getXPath() {
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_14, Factory.makeJP(ajc$tjp_14, null, null));
        // The instance is created once on first use and then shared by every caller.
        if (xpath == null) {
            xpath = XPathFactory.newInstance().newXPath();
        }

        XPath retval = xpath;
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(retval, ajc$tjp_14);
        return retval;
    }

    /**
     * Compares two versions.
     *
     * @param version1 First version to compare.
     * @param version2 Second version to compare.
     *
     * @return Returns a negative value if version1 comes before version2, 0 if they are equal, or a positive value if
     *         version2 comes before version1.
     */
    static int compareVersions(String version1, String version2) {
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_15, Factory.makeJP(ajc$tjp_15, null, null, version1, version2));
        // zero means versions are equal
        int retval = 0;

        // Pattern.quote is needed because split takes a regex, and a bare "." would match every
        // character.
        String[] version1Segments = version1.split(Pattern.quote(".")); //$NON-NLS-1$
        String[] version2Segments = version2.split(Pattern.quote(".")); //$NON-NLS-1$
        for (int i = 0; retval == 0 && (i < version1Segments.length || i < version2Segments.length); i++) {
            int version1Segment = 0;
            if (i < version1Segments.length) {
                // Non-digit characters are stripped before parsing, so "1a" compares as 1 and
                // "1b2" as 12. A segment with no digits at all becomes "", and Integer.parseInt
                // throws NumberFormatException, which the caller receives.
                version1Segment = Integer.parseInt(version1Segments[i].replaceAll("\\D", "")); //$NON-NLS-1$ //$NON-NLS-2$
            }

            int version2Segment = 0;
            if (i < version2Segments.length) {
                version2Segment = Integer.parseInt(version2Segments[i].replaceAll("\\D", "")); //$NON-NLS-1$ //$NON-NLS-2$
            }

            if (version1Segment > version2Segment) {
                retval = 1;
            } else if (version1Segment < version2Segment) {
                retval = -1;
            }
        }

        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(retval), ajc$tjp_15);
        return retval;
    }

    /**
     * Escapes any backslash characters of the given argument.
     *
     * @param arg Argument to escape.
     *
     * @return The given argument with any escaped backslashes.
     */
    static String escape(String arg) {
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_16, Factory.makeJP(ajc$tjp_16, null, null, arg));
        // The pattern and the replacement are both quoted so the backslash is taken literally in
        // each. For example, C:\dir becomes C:\\dir. Other characters pass through unchanged.
        String retval = arg.replaceAll(Pattern.quote("\\"), Matcher.quoteReplacement("\\\\")); //$NON-NLS-1$ //$NON-NLS-2$
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(retval, ajc$tjp_16);
        return retval;
    }

    /**
     * Copies a source file to a destination.  If the source file is a directory, then the directory is copied.  If the
     * source file is a file and the destination exists, then the destination (even if it is a directory) is deleted and
     * replaced with the source file.
     *
     * @param src Source file (or directory).
     * @param dest Destination file (or directory).
     *
     * @throws IOException If there is a problem copying the file.
     */
    public static void copyFile(File src, File dest) throws IOException {
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_19, Factory.makeJP(ajc$tjp_19, null, null, src, dest));
        // Absolute paths are used so the messages in the IOExceptions show the full location.
        src = src.getAbsoluteFile();
        dest = dest.getAbsoluteFile();

        // A source that does not exist is silently ignored, and no exception is thrown.
        if (src.exists()) {
            if (src.isDirectory()) {
                // A plain file at the destination is removed so a directory of the same name can
                // be created in its place.
                if (dest.isFile()) {
                    dest.delete();
                }

                // An existing directory is merged into: entries with matching names are
                // overwritten, and other entries are kept.
                if (dest.isDirectory() || dest.mkdirs()) {
                    File[] children = src.listFiles();
                    for (File child : children) {
                        copyFile(child, new File(dest, child.getName()));
                    }
                } else {
                    throw new IOException("Could not create directory " + dest); //$NON-NLS-1$
                }

            } else {
                if (dest.exists()) {
                    if (dest.isDirectory()) {
                        // delete the contents of the directory
                        dest.listFiles(new FileFilter() {

                            {
                                TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(ajc$tjp_0, Factory.makeJP(ajc$tjp_0, this, this));
                            }

                            // The filter is used only for its side effect: it deletes each entry,
                            // and the array it would build is ignored. Sub-directories are emptied
                            // first by recursing with the same filter, because File.delete only
                            // removes an empty directory.
                            public boolean accept(File file) {
                                TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_1, Factory.makeJP(ajc$tjp_1, this, this, file));
                                // recurse into sub-directories
                                if ( file.isDirectory() ) file.listFiles(this);
                                boolean delete = file.delete();
                                TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(delete), ajc$tjp_1);
                                return delete;
                            }

                            private static final JoinPoint.StaticPart ajc$tjp_0;
                            private static final JoinPoint.StaticPart ajc$tjp_1;
                            static{
                                try {
                                    Factory factory = new Factory("WebAppUtils.java", Class.forName("com.ibm.jsdt.support.webapp.WebAppUtils$2"));  //$NON-NLS-1$//$NON-NLS-2$
                                    ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.ibm.jsdt.support.webapp.WebAppUtils$2", "", "", ""), 355);
                                    ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "accept", "com.ibm.jsdt.support.webapp.WebAppUtils$2", "java.io.File:", "file:", "", "boolean"), 358);
                                } catch (Throwable undeclared$) {
                                    throw rethrow$(undeclared$);
                                }
                            }
                        });
                    }

                    // This removes the plain file, or the directory just emptied above. If
                    // anything inside could not be deleted, the directory is not empty, and
                    // replacing it fails here with an IOException.
                    if (!dest.delete()) {
                        throw new IOException("Could not replace " + dest); //$NON-NLS-1$
                    }
                }

                FileInputStream fis = null;
                FileOutputStream fos = null;

                try {
                    fis = new FileInputStream(src);
                    fos = new FileOutputStream(dest);

                    int count = 0;
                    byte[] buf = new byte[1024];
                    while ((count = fis.read(buf)) != -1) {
                        fos.write(buf, 0, count);
                    }

                    // Closing inside the try lets an IOException from close reach the caller. The
                    // repeat closes in the finally block then have no effect, and only their
                    // failures are swallowed.
                    fis.close();
                    fos.close();
                } finally {
                    try {
                        if (fis != null) {
                            fis.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (Exception e) {
                        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_17);
                        // ignore
                    }
                }
            }
        }
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_19);
    }

    /**
     * Returns a List object containing command line arguments for the specified script file.
     *
     * @param workingDirectory Working directory for the command.
     * @param scriptFileName File name of the WebSphere script.
     *
     * @return A List object containing command line arguments for the specified script file.
     */
    static List<String> buildWASCommandLine(File workingDirectory, String scriptFileName) {
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_20, Factory.makeJP(ajc$tjp_20, null, null, workingDirectory, scriptFileName));
        List<String> cmd = new Vector<String>();

        // "call" lets the batch file run inside cmd /C and still report its exit code.
        if (IS_WINDOWS) {
            cmd.add("cmd"); //$NON-NLS-1$
            cmd.add("/C"); //$NON-NLS-1$
            cmd.add("call"); //$NON-NLS-1$
        } else if (IS_LINUX || IS_AIX || IS_HPUX)
        {
            // SunOS is not listed here, so on SunOS the .sh path itself is the command. On IBM i
            // the suffix is empty and the bare path is used.
            cmd.add("/bin/sh"); //$NON-NLS-1$
        }

        // The suffix is appended here, so callers pass the script name without an extension. For
        // example, "wsadmin" in /opt/was/bin becomes /opt/was/bin/wsadmin.sh on Linux, or
        // ...\wsadmin.bat on Windows.
        cmd.add(new File(workingDirectory, scriptFileName + SCRIPT_SUFFIX).getAbsolutePath());

        List<String> retval = cmd;
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(retval, ajc$tjp_20);
        return retval;
    }

    /**
     * Checks a process identifier (PID) and returns true if the process is currently running or False if it is not or
     * an error occurred while attempting to determine if the process is running.
     *
     * @param pid Process identifier (PID).
     *
     * @return True if the process is currently running or False if it is not or an error occurred while attempting to
     *         determine if the process is running.
     */
    static boolean isProcessRunning(String pid) {
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_22, Factory.makeJP(ajc$tjp_22, null, null, pid));
        // assume the process is not running
        boolean retval = false;

        if (pid != null && pid.trim().length() > 0) {
            // The emptiness check is made on the trimmed pid, so a pid of spaces is rejected.
            pid = pid.trim();

            try {
                if (IS_OS400)
                {
                    // query the job list on the IBM i
                    String job = null;
                    // The no-argument AS400 object connects to the current system when running on
                    // IBM i.
                    AS400 system = new AS400();
                    JobList jobList = new JobList(system);
                    try {
                        Enumeration e = jobList.getJobs();
                        while (e.hasMoreElements()) {
                            // A job matches only when its toString text, trimmed, equals the given pid
                            // exactly.
                            job = ((Job) e.nextElement()).toString();
                            // if the job identifier matches the PID, then the job is running
                            if (job != null && job.trim().equals(pid)) {
                                retval = true;
                                break;
                            }
                        }
                    } finally {
                        try {
                            jobList.close();
                        } finally {
                            system.disconnectAllServices();
                        }
                    }
                } else if (IS_WINDOWS) {
                    // query Windows' process list
                    NativeWin32API nwapi = new NativeWin32API();
                    // The pid must be a decimal integer. Anything else throws
                    // NumberFormatException, which the catch below turns into false.
                    int noprocess = nwapi.jCheckProcess(Integer.parseInt(pid));
                    if (noprocess == 0) {
                        retval = false;
                    } else {
                        retval = true;
                    }
                } else if (IS_HPUX) {
                    // query the process with /bin/ps, running with UNIX95 set in the environment
                    String[] cmd = new String[] { "/bin/ps", "-o", "pid=", "-p", pid }; //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$
                    // The array replaces the whole environment of ps, so only UNIX95 is set.
                    // Setting UNIX95 makes the HP-UX ps accept the XPG4 options such as -o.
                    String[] env = new String[] { "UNIX95=" }; //$NON-NLS-1$
                    Process p = Runtime.getRuntime().exec(cmd, env);
                    BufferedReader in = null;
                    try {
                        in = new BufferedReader(new InputStreamReader(p.getInputStream()));
                        // The output of ps for a single pid is one short line, so it fits in the
                        // pipe while waitFor blocks.
                        p.waitFor();

                        String line = null;
                        StringBuffer output = new StringBuffer();
                        while ((line = in.readLine()) != null) {
                            output.append(line.trim());
                        }

                        // "pid=" suppresses the column header. Any non-blank output therefore
                        // means ps found the process, and empty output means it did not.
                        if (output.length() > 0) {
                            retval = true;
                        }
                    } finally {
                        try {
                            if (in != null) {
                                in.close();
                                in = null;
                            }
                            p.getErrorStream().close();
                            p.getOutputStream().close();
                        } finally {
                            p.destroy();
                        }
                    }

                } else {
                    // see if there is a process directory associated with the PID
                    retval = new File("/proc/" + pid).exists(); //$NON-NLS-1$
                }
            } catch (Throwable e) {
                // Every Throwable, including Errors from the native Windows call, makes the result
                // false. Only Exceptions are passed to the trace logger.
                if (e instanceof Exception) {
                    TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4((Exception) e, ajc$tjp_21);
                }
                // ignore
                retval = false;
            }
        }

        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(retval), ajc$tjp_22);
        return retval;
    }

    /**
     * Returns the property value associated with the given key or null.
     *
     * @param args Command line arguments.
     * @param key Key to find.
     *
     * @return The property value associated with the given key or null.
     */
    public static String getOption(String[] args, String key) {
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_23, Factory.makeJP(ajc$tjp_23, null, null, args, key));
        String option = null;
        int index = Arrays.asList(args).indexOf(key);
        // Options are read as key-value pairs, and the first occurrence of the key wins. For
        // {"launcher.root", "/opt"} and key "launcher.root" the result is "/opt". A key that is
        // absent, or is the last argument, gives null.
        if (index >= 0 && index + 1 < args.length) {
            option = args[index + 1];
        }
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(option, ajc$tjp_23);
        return option;
    }

    /**
     * The erased cast to T lets the static initializers rethrow a checked Throwable unchanged. The
     * declared RuntimeException is never actually returned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
