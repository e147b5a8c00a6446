package com.ibm.jsdt.common;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Vector;

/**
 * Writes trace entries about method calls, their arguments and return
 * values to the solution enabler or support framework trace file.
 */
public class TraceLogger {

    private static final String copyright = "(C) Copyright Example Corporation 2005. "; //$NON-NLS-1$

    /**
     * Holder for stack trace information.
     */
    private transient StackTraceElement[] stackTrace = null;

    private static TraceLogger traceLogger = null;

    private transient boolean calledBySupportFramework = false;

    private final String MAIN_THREAD = "main"; // main // $NON-NLS-1$
    private final String CONSTRUCTOR_NAME = "<init>"; // <init> // $NON-NLS-1$
    private final String SUPPORT_BASE = "com.ibm.jsdt.support.SupportBase"; // com.ibm.jsdt.support.SupportBase // $NON-NLS-1$
    private final String SUPPORT_TRACE_METHOD = "trace"; // trace // $NON-NLS-1$
    private final String SUPPORT_HELPER = "com.ibm.jsdt.support.SupportHelper"; // com.ibm.jsdt.support.SupportHelper // $NON-NLS-1$

    private final String LIST_TYPE = "["; // [ // $NON-NLS-1$
    private final String OBJECT_LIST_TYPE = "[L"; // [L // $NON-NLS-1$

    private final int BYTES_PER_MB = 1048576; // 2^10 * 2^10 // $NON-NLS-1$

    private static final String DEFAULT_SUPPORT_TRACE_FILE = "IRU_SupportTrace.log"; // IRU_SupportTrace.log // $NON-NLS-1$
    private static final String DEFAULT_SE_TRACE_FILE = "IRU_DebugTrace.log"; // IRU_DebugTrace.log // $NON-NLS-1$

    private String supportTraceFile = null;
    private String solutionEnablerTraceFile = null;

    private static final transient String TRACE_PROPERTIES = BeanUtils.getUnpackedDir() + "IRU_traceSettings.properties"; // $NON-NLS-1$

    private transient boolean supportTraceEnabled = false;
    private transient boolean solutionEnablerTraceEnabled = false;

    private static final int UNLOCKED = 1;
    private static final int LOCKED = 2;

    private final int NOT_FOUND = -1;

    private transient Object stackTraceLock = null;

    private static final String NO_THREAD = "NONE"; // NONE // $NON-NLS-1$
    /**
     * Holds the name of the thread that is inside a trace call, or NO_THREAD when none is. Each
     * trace method skips its work when the calling thread's name already equals this value. This
     * keeps nested trace calls from the same thread, such as those made while formatting
     * arguments, from recursing.
     */
    private transient String currentThread = NO_THREAD;

    private Vector bypassVector = null;

    private static final int DEFAULT_SIZE = 20;

    /** The trace level a host starts with. */
    public static final String DEFAULT_TRACELEVEL = "FINE"; //$NON-NLS-1$

    private String supportTraceLevel = DEFAULT_TRACELEVEL;
    private String solutionEnablerTraceLevel = DEFAULT_TRACELEVEL;

    private int maxSupportTraceFileSize = DEFAULT_SIZE;
    private int maxSolutionEnablerTraceFileSize = DEFAULT_SIZE;

    private boolean supportTraceMaxedOut = false;
    private boolean solutionEnablerTraceMaxedOut = false;

    private transient PrintWriter supportPrintWriter = null;
    private transient PrintWriter solutionEnablerPrintWriter = null;

    public static final String TRACELEVEL_FINE = "FINE"; //$NON-NLS-1$
    public static final String TRACELEVEL_FINER = "FINER"; //$NON-NLS-1$
    public static final String TRACELEVEL_FINEST = "FINEST"; //$NON-NLS-1$

    private transient boolean supportFileSetOnCmdLine = false;
    private transient boolean solutionEnablerFileSetOnCmdLine = false;
    private transient boolean supportFileSizeSetOnCmdLine = false;
    private transient boolean solutionEnablerFileSizeSetOnCmdLine = false;

    private transient boolean supportTraceEnabledOnCmdLine = false;
    private transient boolean solutionEnablerTraceEnabledOnCmdLine = false;

    private ReflectionUtilities reflectionUtilities = null;

    /**
     * Creates a TraceLogger, loading and then deleting the trace settings
     * properties file if it exists.
     */
    public TraceLogger() {
        super();
        File file = new File(TRACE_PROPERTIES);

        // The settings file is read once and then deleted. createTraceSetttingsPropertiesFile
        // writes it for the next TraceLogger to pick up. It is deleted only if every property
        // parses.
        if (file.exists()) {
            try {
                setSolutionEnablerTraceEnabled((new Boolean(BeanUtils.getProperty(file, "solutionEnablerTraceEnabled"))).booleanValue()); //$NON-NLS-1$
                setSupportTraceEnabled((new Boolean(BeanUtils.getProperty(file, "supportFrameworkTraceEnabled"))).booleanValue()); //$NON-NLS-1$
                setSolutionEnablerTraceFile(BeanUtils.getProperty(file, "solutionEnablerTraceFile")); //$NON-NLS-1$
                setSupportTraceFile(BeanUtils.getProperty(file, "supportFrameworkTraceFile")); //$NON-NLS-1$
                // A missing size property makes parseInt throw. The catch then resets every
                // setting to its default, and the file is left in place.
                setMaxSolutionEnablerTraceFileSize(Integer.parseInt(BeanUtils.getProperty(file, "maxSolutionEnablerTraceFileSize"))); //$NON-NLS-1$
                setMaxSupportTraceFileSize(Integer.parseInt(BeanUtils.getProperty(file, "maxSupportFrameworkTraceFileSize"))); //$NON-NLS-1$

                file.delete();
            }
            catch (Exception e) {
                setSupportTraceEnabled(false);
                setSolutionEnablerTraceEnabled(false);
                setSolutionEnablerTraceFile(null);
                setSupportTraceFile(null);
                setMaxSolutionEnablerTraceFileSize(DEFAULT_SIZE);
                setMaxSupportTraceFileSize(DEFAULT_SIZE);

                JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
            }
        }

        // Runs after the file names and sizes are set, since it measures the configured files
        // against their limits.
        initializeMaxedOutFlags();
    }

    /**
     * Applies trace file names and sizes that were not set on the command line.
     *
     * @param solutionEnablerTraceFile solutionEnablerTraceFile
     * @param supportTraceFile supportTraceFile
     * @param solutionEnablerTraceFileSize solutionEnablerTraceFileSize
     * @param supportTraceFileSize supportTraceFileSize
     */
    public void setTraceSettings(String solutionEnablerTraceFile, String supportTraceFile, int solutionEnablerTraceFileSize, int supportTraceFileSize) {
        // Values set on the command line take precedence. Each value here is applied only if its
        // own command-line flag is unset.
        if (!isSolutionEnablerFileSetOnCmdLine()) {
            setSolutionEnablerTraceFile(solutionEnablerTraceFile);
        }

        if (!isSupportFileSetOnCmdLine()) {
            setSupportTraceFile(supportTraceFile);
        }

        if (!isSolutionEnablerFileSizeSetOnCmdLine()) {
            setMaxSolutionEnablerTraceFileSize(solutionEnablerTraceFileSize);
        }

        if (!isSupportFileSetSizeOnCmdLine()) {
            setMaxSupportTraceFileSize(supportTraceFileSize);
        }

        // Recomputes the maxed-out flags because the file names or limits may have changed.
        initializeMaxedOutFlags();
    }

    /**
     * Get Instance of TraceLogger.
     * @return instance of TraceLogger
     */
    public static synchronized TraceLogger getInstance() {
        // Created on first use and shared afterwards.
        if (traceLogger == null) {
            traceLogger = new TraceLogger();
        }
        return traceLogger;
    }

    /**
     * Creates the IRU_traceSettings.properties file holding the current trace settings.
     */
    public void createTraceSetttingsPropertiesFile() {
        File file = new File(TRACE_PROPERTIES);
        // Deleted first so that no values from an earlier file remain.
        file.delete();
        try {
            // Creates the parent directory so createNewFile does not fail when the unpacked
            // directory does not exist yet.
            File parent = new File(file.getParent());
            parent.mkdirs();
            file.createNewFile();

            BeanUtils.setProperty(file, "solutionEnablerTraceEnabled", (new Boolean(isSolutionEnablerTraceEnabled())).toString()); //$NON-NLS-1$
            BeanUtils.setProperty(file, "supportFrameworkTraceEnabled", (new Boolean(isSupportTraceEnabled())).toString()); //$NON-NLS-1$
            BeanUtils.setProperty(file, "solutionEnablerTraceFile", getSolutionEnablerTraceFile()); //$NON-NLS-1$
            BeanUtils.setProperty(file, "supportFrameworkTraceFile", getSupportTraceFile()); //$NON-NLS-1$
            BeanUtils.setProperty(file, "maxSolutionEnablerTraceFileSize", getMaxSolutionEnablerTraceFileSize() + ""); //$NON-NLS-1$ //$NON-NLS-2$
            BeanUtils.setProperty(file, "maxSupportFrameworkTraceFileSize", getMaxSupportTraceFileSize() + ""); //$NON-NLS-1$ //$NON-NLS-2$
        }
        catch (Exception e) {
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
            try {
                file.delete();
            }
            catch (Exception ex) {         // we can't delete it, nothing we can do. log the error.
                JSDTMessageLogger.logMessage("", ex); //$NON-NLS-1$
            }
        }
    }

    /**
     * Initialize TraceLogger
     */
    private void initialize() {
        clearStackTrace();
    }

    private void initializeMaxedOutFlags() {
        // A flag is set only when the file is already strictly larger than its limit in bytes. A
        // missing file has length 0 and so is never maxed out.
        setSupportTraceMaxedOut(new File(getSupportTraceFile()).length() > ((long) getMaxSupportTraceFileSize() * BYTES_PER_MB));
        setSolutionEnablerTraceMaxedOut(new File(getSolutionEnablerTraceFile()).length() > ((long) getMaxSolutionEnablerTraceFileSize() * BYTES_PER_MB));
    }

    /**
     * Trace entry to a method.
     */
    public void trace() {
        if (isTracingEnabled()) {
            // The inner trace(Object[]) runs the same thread check again. The lock here is taken
            // again inside it, which Java allows for the same thread.
            if (!Thread.currentThread().getName().equals(currentThread)) {
                synchronized (getStackTraceLock()) {
                    // An empty argument array makes the reflective lookup match the caller's
                    // no-argument method or constructor.
                    trace(new Object[] {});
                }
            }
        }
    }

    /**
     * Trace entry to a method or constructor together with its arguments.
     * @param args args
     */
    public void trace(Object[] args) {
        if (isTracingEnabled()) {
            String threadName = Thread.currentThread().getName();
            if (!threadName.equals(currentThread)) {
                // lock the instance of trace logger
                synchronized (getStackTraceLock()) {
                    try {
                        // Marks this thread as tracing before any reflection or formatting, so
                        // trace calls made during that work are skipped.
                        currentThread = threadName;
                        // Clears the cached stack so it is captured fresh for this call.
                        initialize();

                        String previousMethod = getPreviousMethod();
                        String previousClass = getPreviousClass();

                        // Matching is by the caller's method name, class and runtime arguments. A
                        // failed lookup throws, and the exception is written to the log instead of
                        // the entry.
                        Method matchingMethod = getReflectionUtilities().findMatchingMethod(previousMethod, previousClass, args);

                        StringBuffer traceMessage = new StringBuffer();
                        String threadHeader = getResourceString("Thread Name = "); //$NON-NLS-1$

                        if (!isConstructor(previousMethod)) {

                            if (runningInThread()) {
                                traceMessage.append(threadHeader + Thread.currentThread().getName() + "  "); //$NON-NLS-1$
                            }

                            traceMessage.append(previousClass + "." + previousMethod + "() " + BeanUtils.NEWLN); //$NON-NLS-1$ //$NON-NLS-2$
                            traceMessage.append(traceMessageHelper(matchingMethod.getParameterTypes(), args, true));
                            writeToLogFile(traceMessage.toString()); // final method entry
                        } else if (isConstructor(previousMethod)) {
                            if (runningInThread()) {
                                traceMessage.append(threadHeader + Thread.currentThread().getName() + "  "); //$NON-NLS-1$
                            }

                            Constructor matchingConstructor = getReflectionUtilities().findMatchingConstructor(previousClass, args);
                            traceMessage.append(matchingConstructor.toString() + BeanUtils.NEWLN);
                            traceMessage.append(traceMessageHelper(matchingConstructor.getParameterTypes(), args, true));
                            writeToLogFile(traceMessage.toString()); // final constructor entry
                        }

                    }
                    catch (Exception e) {
                        writeToLogFile(e);
                    }

                    // Reset outside the try, so the thread is released even when building the
                    // entry fails.
                    currentThread = NO_THREAD;

                }
            }
        }
    }

    /**
     * Trace return and send output to log file.
     * @param value value
     */
    public void trace(Object value) {
        if (isTracingEnabled()) {
            try {
                String threadName = Thread.currentThread().getName();
                if (!threadName.equals(currentThread)) {
                    // lock the instance of trace logger
                    synchronized (getStackTraceLock()) {
                      try {
                        currentThread = threadName;

                        String traceOut = ""; //$NON-NLS-1$
                        // object
                        if (value != null) {
                            Class[] classes = new Class[1];
                            // Uses the runtime class of the value, so the helper formats it by its
                            // actual type.
                            classes[0] = Class.forName(value.getClass().getName());
                            Object[] objects = new Object[1];
                            objects[0] = value;
                            traceOut = traceMessageHelper(classes, objects, false);

                        } else {
                            traceOut = null;
                        }

                        currentThread = NO_THREAD;
                        // traceOut is declared as String, so this call goes to trace(String), not
                        // back to trace(Object). currentThread is reset just before it, because
                        // otherwise trace(String) would see this thread as already tracing and
                        // skip the write. A null value reaches trace(String) and prints as "null".
                        trace(traceOut);
                      } finally {
                        currentThread = NO_THREAD;
                      }
                    }
                }
            } catch (Exception x) {
                writeToLogFile(x);
            }
        }
    }

    /**
     * Trace an array value and send output to log file.
     *
     * @param value array to be traced
     * @param name not used
     */
    public void trace(Object[] value, boolean name) {
        if (isTracingEnabled()) {
            try {
                String threadName = Thread.currentThread().getName();
                if (!threadName.equals(currentThread)) {
                    synchronized (getStackTraceLock()) {
                      try {
                        currentThread = threadName;

                        String traceOut = ""; //$NON-NLS-1$
                        // array
                        if (value != null) {
                            Class[] classes = new Class[1];
                            // The runtime array class starts with "[", so the helper prints each
                            // element rather than the array reference.
                            classes[0] = Class.forName(value.getClass().getName());
                            Object[] objects = new Object[1];
                            objects[0] = value;
                            traceOut = traceMessageHelper(classes, objects, false);

                        } else {
                            traceOut = null;
                        }

                        currentThread = NO_THREAD;
                        // Same as in trace(Object). The String overload is chosen by the declared
                        // type, and currentThread must already be NO_THREAD so the nested call is
                        // not skipped.
                        trace(traceOut);
                      } finally {
                        currentThread = NO_THREAD;
                      }
                    }
                }

            }
            catch (Exception x) {
                writeToLogFile(x);
            }
        }
    }

    /**
     * Write log message directly to log file.
     *
     * @param object String to be written to log file
     */
    public void trace(String object) {

        if (isTracingEnabled()) {
            try {
                String threadName = Thread.currentThread().getName();
                if (!threadName.equals(currentThread)) {
                    synchronized (getStackTraceLock()) {
                        currentThread = threadName;
                        initialize();

                        String previousMethod = getPreviousMethod();
                        String previousClass = getPreviousClass();
                        // When the call came through SupportBase.trace, the frame just after it is
                        // the code that called the support framework. That frame is reported
                        // instead of the first frame outside TraceLogger.
                        if (this.getSupportTraceMethodIndex() != NOT_FOUND) {
                            StackTraceElement element = getStackTrace()[getSupportTraceMethodIndex() + 1];
                            previousMethod = element.getMethodName();
                            previousClass = element.getClassName();
                        }

                        String end = ""; //$NON-NLS-1$
                        // The thread name is added only for threads not named "main".
                        if (runningInThread()) {
                            String threadHeader = getResourceString("Thread Name = "); //$NON-NLS-1$
                            end = end + threadHeader + threadName + "  "; //$NON-NLS-1$
                        }

                        end = end + previousClass + "." + previousMethod + "() " + BeanUtils.NEWLN + object + BeanUtils.NEWLN; //$NON-NLS-1$ //$NON-NLS-2$
                        writeToLogFile(end);

                        currentThread = NO_THREAD;

                    }
                }
            }
            catch (Exception e) {
                writeToLogFile(e);
            }
        }

    }

    /**
     * Helper to establish trace message.
     * @param parameterTypes parameter types
     * @param args arguments
     * @param formatted should the text be formatted
     * @return trace message
     */
    private String traceMessageHelper(Class[] parameterTypes, Object[] args, boolean formatted) {
        StringBuffer buff = new StringBuffer();
        String arguments = ""; //$NON-NLS-1$
        if (formatted) {
            arguments = getResourceString("Arguments"); //$NON-NLS-1$
        }

        if (parameterTypes.length > 0) {
            buff.append(arguments + "   "); //$NON-NLS-1$
        }
        for (int i = 0; i < parameterTypes.length; i++) {
            // lists
            Object value = null;
            // Array class names begin with "[". "[L" marks an array of objects, and its elements
            // are printed with toString. Any other prefix is a primitive array, passed on by its
            // first two characters, for example "[I" for int[]. A multi-dimensional primitive
            // array such as "[[I" matches no branch in printPrimitiveList and prints nothing.
            if (parameterTypes[i].getName().startsWith(LIST_TYPE)) {
                buff.append(parameterTypes[i].getName() + "  "); //$NON-NLS-1$
                if (args[i] != null) {
                    if (parameterTypes[i].getName().startsWith(OBJECT_LIST_TYPE)) {
                        Object[] array = (Object[])args[i];
                        for (int z = 0; z < array.length; z++) {
                            buff.append(array[z] + "  "); //$NON-NLS-1$
                        }

                    } else {
                        buff.append(printPrimitiveList(args[i], parameterTypes[i].getName().substring(0, 2)));
                    }
                } else {
                    buff.append(args[i]);
                }
                buff.append(BeanUtils.NEWLN);
            } else { // objects
                value = args[i];
                if (value != null) { // check if object is exception, then handle accordingly
                    // Exceptions are printed as their full stack trace rather than their toString.
                    if (value instanceof Exception) {
                        StringWriter writer = new StringWriter();
                        ((Exception)value).printStackTrace(new PrintWriter(writer));
                        value = writer;
                    }
                }

                buff.append(parameterTypes[i].getName() + " = " + value + BeanUtils.NEWLN); //$NON-NLS-1$
            }

            // line out formatting
            for (int j = 0; j < arguments.length() + 3; j++) {
                buff.append(" "); //$NON-NLS-1$
            }
        }
        return buff.toString();
    }

    /**
     * Helper to print primitive lists.
     * @param object object
     * @param types types
     * @return primitive list
     */
    private String printPrimitiveList(Object object, String types) {
        StringBuffer buff = new StringBuffer();
        if (types.equals("[I")) { //$NON-NLS-1$
            int[] value = (int[]) object;
            for (int i = 0; i < value.length; i++) {
                buff.append(value[i] + "  "); //$NON-NLS-1$
            }
        } else if (types.equals("[C")) { //$NON-NLS-1$
            char[] value = (char[]) object;
            for (int i = 0; i < value.length; i++) {
                // Characters are joined with no separator so a char[] reads as text.
                buff.append(value[i] + ""); //$NON-NLS-1$
            }
        } else if (types.equals("[S")) { //$NON-NLS-1$
            short[] value = (short[]) object;
            for (int i = 0; i < value.length; i++) {
                buff.append(value[i] + "  "); //$NON-NLS-1$
            }
        } else if (types.equals("[D")) { //$NON-NLS-1$
            double[] value = (double[]) object;
            for (int i = 0; i < value.length; i++) {
                buff.append(value[i] + "  "); //$NON-NLS-1$
            }
        } else if (types.equals("[F")) { //$NON-NLS-1$
            float[] value = (float[]) object;
            for (int i = 0; i < value.length; i++) {
                buff.append(value[i] + "  "); //$NON-NLS-1$
            }
        } else if (types.equals("[Z")) { //$NON-NLS-1$
            boolean[] value = (boolean[]) object;
            for (int i = 0; i < value.length; i++) {
                buff.append(value[i] + "  "); //$NON-NLS-1$
            }
        } else if (types.equals("[J")) { //$NON-NLS-1$
            long[] value = (long[]) object;
            for (int i = 0; i < value.length; i++) {
                buff.append(value[i] + "  "); //$NON-NLS-1$
            }
        } else if (types.equals("[B")) { //$NON-NLS-1$
            byte[] value = (byte[]) object;
            for (int i = 0; i < value.length; i++) {
                buff.append(value[i] + "  "); //$NON-NLS-1$
            }
        }
        return buff.toString();
    }

    /**
     * Is the current thread other than the main thread?
     *
     * @return true if using threads, else false
     */
    private boolean runningInThread() {
        // Only a thread named exactly "main" counts as the main thread.
        return !Thread.currentThread().getName().equals(MAIN_THREAD);
    }

    /**
     * Is this method a constructor?
     *
     * @param methodName method name
     * @return true if method is constructor, else false
     */
    private boolean isConstructor(String methodName) {
        return methodName.equals(CONSTRUCTOR_NAME);
    }

    /**
     *
     * @return class of the first stack frame outside the bypassed classes
     */
    private String getPreviousClass() {
        return getClassFromStackTrace(getBypassVector());
    }

    /**
     *
     * @return method of the first stack frame outside the bypassed classes
     */
    private String getPreviousMethod() {
        return getMethodFromStackTrace(getBypassVector());
    }

    /**
     *
     * @param nameHolder nameHolder
     * @return method name
     */
    private String getMethodFromStackTrace(Vector nameHolder) {
        String className = ""; //$NON-NLS-1$
        String methodName = ""; //$NON-NLS-1$

        StackTraceElement[] st = getStackTrace();
        int i = 0;
        // Walks up to the first frame whose formatted class is not in the bypass vector, which is
        // the code that called into TraceLogger. At least one such frame must exist, or st[i]
        // below indexes past the end of the array.
        for (i = 0; i < st.length; i++) {
            className = st[i].getClassName();
            className = getReflectionUtilities().formatClassName(className);
            if (!nameHolder.contains(className)) {
                break;
            }
        }
        methodName = st[i].getMethodName();
        return methodName;
    }

    /**
     *
     * @param nameHolder nameHolder
     * @return class name
     */
    private String getClassFromStackTrace(Vector nameHolder) {
        String className = ""; //$NON-NLS-1$
        StackTraceElement[] st = getStackTrace();
        int i = 0;
        for (i = 0; i < st.length; i++) {
            className = st[i].getClassName();
            className = getReflectionUtilities().formatClassName(className);
            if (!nameHolder.contains(className)) {
                break;
            }

        }
        className = st[i].getClassName();
        className = getReflectionUtilities().formatClassName(className);
        return className;
    }

    /**
     * Get vector to bypass stack.
     * @return vector to bypass stack
     */
    private Vector getBypassVector() {
        if (bypassVector == null) {
            bypassVector = new Vector();
            // Only TraceLogger's own class is bypassed, so every frame inside this class is
            // skipped when looking for the caller.
            bypassVector.add(getClass().getName());
        }
        return bypassVector;
    }

    /**
     * Locate position where entry call to trace occurs.
     * @return entry call position
     */
    private int getSupportTraceMethodIndex() {
        // Finds the first frame that is SupportBase.trace. The class and method names are joined
        // and compared as one string.
        int index = NOT_FOUND;
        StackTraceElement[] st = getStackTrace();
        for (int i = 0; i < st.length && index == NOT_FOUND; i++) {
            String className = st[i].getClassName();
            String methodName = st[i].getMethodName();
            String name = className + methodName;
            if (name.equals(SUPPORT_BASE + SUPPORT_TRACE_METHOD)) {
                index = i;
            }
        }

        return index;
    }

    /**
     * Get array of stack trace call elements
     * @return stack trace call elements
     */
    private StackTraceElement[] getStackTrace() {
        // The captured stack is cached until initialize() clears it. getPreviousMethod,
        // getPreviousClass and getSupportTraceMethodIndex must all read the same snapshot within
        // one trace call, so clear it only at the start of a call.
        if (stackTrace == null) {
            stackTrace = (new Throwable()).getStackTrace();
            // On OS/400 the first frame is dropped. Every later index into the trace, including
            // the support-trace index plus one, is counted after that shift.
            if (BeanUtils.isOS400()) {
                StackTraceElement[] replacement = new StackTraceElement[stackTrace.length - 1];
                for(int index = 1; index < stackTrace.length; index++)
                {
                    replacement[index - 1] = stackTrace[index]; // the object at position 0 is never used again, so this is OK.
                }
                stackTrace = replacement;
            }
        }
        return stackTrace;
    }

    /**
     * Empty out any previous stack trace value.
     */
    private void clearStackTrace() {
        stackTrace = null;
    }

    /**
     * Clears all flags captured on the command line
     */
    public void clearSetOnCmdLineFlags() {
        // Clears every command-line flag, so later setTraceSettings calls apply all four values.
        setSupportTraceEnabledOnCmdLine(false);
        setSupportFileSetOnCmdLine(false);
        setSupportFileSizeSetOnCmdLine(false);
        setSolutionEnablerTraceEnabledOnCmdLine(false);
        setSolutionEnablerFileSetOnCmdLine(false);
        setSolutionEnablerFileSizeSetOnCmdLine(false);
    }

    /**
     * Is calling object from support framework?
     * @return true if from support framework, else false
     */
    private boolean calledBySupportFramework() {
        // getSupportTraceMethodIndex returns -1 when no SupportBase.trace frame exists. Adding one
        // then checks frame 0. The call counts as coming from the support framework only if that
        // frame's class is a SupportBase or SupportHelper.
        return (getReflectionUtilities().isInstanceOf(getStackTrace()[getSupportTraceMethodIndex() + 1].getClassName(), SUPPORT_BASE)
                || getReflectionUtilities().isInstanceOf(getStackTrace()[getSupportTraceMethodIndex() + 1].getClassName(), SUPPORT_HELPER));
    }

    /**
     * Common call for writing text to log file.
     * @param string text string
     */
    private void writeToLogFile(String string) {
        try {
            // Routing follows the caller. A support framework caller writes only when support
            // tracing is on, and any other caller writes only when solution enabler tracing is on.
            if ((calledBySupportFramework() && isSupportTraceEnabled()) || (!calledBySupportFramework() && isSolutionEnablerTraceEnabled())) {
                PrintWriter writer = getLogFileWriter();
                // The limit is in megabytes. For example, the default 20 gives 20 * 1048576 =
                // 20971520 bytes. The product is computed as a long, so large sizes do not
                // overflow.
                if (getLogFile().length() <= ((long) getMaxLogFileSize() * BYTES_PER_MB)) {
                    writer.println(getTimeStamp() + "  " + string); //$NON-NLS-1$
                    writer.flush();
                } else if (!isLogFileMaxedOut()) {
                    String entry = getLogFileKey();
                    String resourceKey = getResourceString(entry);
                    String maxedMessage = getResourceString("Trace File Maxed Out", resourceKey); //$NON-NLS-1$
                    writer.println(getTimeStamp() + "  " + maxedMessage + BeanUtils.NEWLN); //$NON-NLS-1$
                    writer.flush();
                    setLogFileMaxedOut(true);
                }
            }
        }
        catch (Exception e) {
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }
    }

    /**
     * Enables support to write exception to log file.
     * @param exception exception
     */
    private void writeToLogFile(Exception exception) {
        try {
            StringWriter sw = new StringWriter();
            exception.printStackTrace(new PrintWriter(sw));
            // The stack trace text follows the same routing and size limit as any other entry.
            writeToLogFile(sw.toString());
        }
        catch (Exception e) {
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }
    }

    /**
     * Get instance of ReflectionUtilities.
     * @return ReflectionUtilities
     */
    private ReflectionUtilities getReflectionUtilities() {
        if (reflectionUtilities == null) {
            reflectionUtilities = new ReflectionUtilities();
        }
        return reflectionUtilities;
    }

    /**
     * Gets a resource string key depending on where the call to trace originated.
     * @return resource key
     */
    private String getLogFileKey() {
        String entry = "Deployment wizard trace"; //$NON-NLS-1$
        if (calledBySupportFramework()) {
            entry = "Support Trace File"; //$NON-NLS-1$
        }
        return entry;
    }

    /**
     * Is log file max size?
     *
     * @return true if log file is max size, else false
     */
    private boolean isLogFileMaxedOut() {
        boolean maxedOut = false;
        if (calledBySupportFramework()) {
            maxedOut = isSupportTraceMaxedOut();
        } else {
            maxedOut = isSolutionEnablerTraceMaxedOut();
        }

        return maxedOut;
    }

    /**
     * Mark if log file is max size.
     *
     * @param value value
     */
    private void setLogFileMaxedOut(boolean value) {
        if (calledBySupportFramework()) {
            setSupportTraceMaxedOut(value);
        } else {
            setSolutionEnablerTraceMaxedOut(value);
        }
    }

    /**
     * Get max size of log file.
     *
     * @return max size of log file
     */
    private int getMaxLogFileSize() {
        int maxSize = getMaxSolutionEnablerTraceFileSize();
        if (calledBySupportFramework()) {
            maxSize = getMaxSupportTraceFileSize();
        }
        return maxSize;
    }

    /**
     * Get log file.
     *
     * @return log file as a File object
     */
    private File getLogFile() {
        File file;
        if (calledBySupportFramework()) {
            file = new File(getSupportTraceFile());
        } else {
            file = new File(getSolutionEnablerTraceFile());
        }

        return file;
    }

    /**
     * Get instance of log file writer.
     *
     * @return instance of log file writer as a PrintWriter
     */
    private PrintWriter getLogFileWriter() {
        PrintWriter writer;
        if (calledBySupportFramework()) {
            writer = getSupportPrintWriter();
        } else {
            writer = getSolutionEnablerPrintWriter();
        }
        return writer;
    }

    /**
     * Get the correct PrintWriter for the Support Trace file.
     *
     * @return PrintWriter to use for Support Trace
     */
    private PrintWriter getSupportPrintWriter() {
        if (supportPrintWriter == null) {
            try {
                // Opened in append mode on first use and kept for later writes. If opening fails,
                // null is returned, and the write in writeToLogFile then fails and is logged.
                supportPrintWriter = new PrintWriter(new FileWriter(getSupportTraceFile(), true));
            }
            catch (Exception e) {
                JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
            }
        }
        return supportPrintWriter;
    }

    /**
     * @param supportPrintWriter The supportPrintWriter to set.
     */
    private void setSupportPrintWriter(PrintWriter supportPrintWriter) {
        // Closes the current writer before replacing it. Passing null therefore forces the next
        // write to reopen the file.
        if (this.supportPrintWriter != null) {
            this.supportPrintWriter.close();
        }
        this.supportPrintWriter = supportPrintWriter;
    }

    /**
     * @param solutionEnablerPrintWriter The solutionEnablerPrintWriter to set.
     */
    private void setSolutionEnablerPrintWriter(PrintWriter solutionEnablerPrintWriter) {
        if (this.solutionEnablerPrintWriter != null) {
            this.solutionEnablerPrintWriter.close();
        }
        this.solutionEnablerPrintWriter = solutionEnablerPrintWriter;
    }

    /**
     * Return the PrintWriter that should be used for  the Solution Enbler trace file.
     *
     * @return PrintWriter to use for Solution Enbler Trace
     */
    private PrintWriter getSolutionEnablerPrintWriter() {
        if (solutionEnablerPrintWriter == null) {
            try {
                // Opened in append mode on first use and cached. On failure null is returned, and
                // the caller's write fails and is logged.
                solutionEnablerPrintWriter = new PrintWriter(new FileWriter(getSolutionEnablerTraceFile(), true));
            }
            catch (Exception e) {
                JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
            }
        }
        return solutionEnablerPrintWriter;
    }

    /**
     * Get current time as time stamp.
     * @return time stamp
     */
    private String getTimeStamp() {
        return BeanUtils.getIsoTimeStamp();
    }

    /**
     *  Getter for maxSupportTraceFileSize.
     *
     * @return Returns the maxSupportTraceFileSize.
     */
    public int getMaxSupportTraceFileSize() {
        return maxSupportTraceFileSize;
    }

    /**
     * Setter for maxSupportTraceFileSize.
     *
     * @param maxSupportTraceFileSize The maxSupportTraceFileSize to set.
     */
    public void setMaxSupportTraceFileSize(int maxSupportTraceFileSize) {
        this.maxSupportTraceFileSize = maxSupportTraceFileSize;

        if ((long) this.maxSupportTraceFileSize * BYTES_PER_MB > new File(getSupportTraceFile()).length()) {
            setSupportTraceMaxedOut(false);
        }
    }

    /**
     * Getter for maxSolutionEnablerTraceFileSize.
     *
     * @return Returns the maxSolutionEnablerTraceFileSize.
     */
    public int getMaxSolutionEnablerTraceFileSize() {
        return maxSolutionEnablerTraceFileSize;
    }

    /**
     * Setter for maxSolutionEnablerTraceFileSize.
     *
     * @param maxSolutionEnablerTraceFileSize The maxSolutionEnablerTraceFileSize to set.
     */
    public void setMaxSolutionEnablerTraceFileSize(int maxSolutionEnablerTraceFileSize) {
        this.maxSolutionEnablerTraceFileSize = maxSolutionEnablerTraceFileSize;

        if ((long) this.maxSolutionEnablerTraceFileSize * BYTES_PER_MB > new File(getSolutionEnablerTraceFile()).length()) {
            setSolutionEnablerTraceMaxedOut(false);
        }
    }

    /**
     * Getter for supportTraceEnabled.
     *
     * @return Returns the supportTraceEnabled.
     */
    public boolean isSupportTraceEnabled() {
        return supportTraceEnabled;
    }

    /**
     * Setter for supportTraceEnabled;
     *
     * @param value value
     */
    public void setSupportTraceEnabled(boolean value) {
        this.supportTraceEnabled = value;
    }

    /**
     * Getter for solutionEnablerTraceEnabled.
     *
     * @return Returns the solutionEnablerTraceEnabled.
     */
    public boolean isSolutionEnablerTraceEnabled() {
        return solutionEnablerTraceEnabled;
    }

    public String getSupportTraceLevel() {
        return supportTraceLevel;
    }

    public void setSupportTraceLevel(String level) {
        supportTraceLevel = level;
    }

    public String getSolutionEnablerTraceLevel() {
        return solutionEnablerTraceLevel;
    }

    public void setSolutionEnablerTraceLevel(String level) {
        solutionEnablerTraceLevel = level;
    }

    /**
     * @return true if the support framework trace file is open
     */
    public boolean isSupportTraceLoggerInitialized() {
        return supportPrintWriter != null;
    }

    /**
     * @return true if the solution enabler trace file is open
     */
    public boolean isSolutionEnablerTraceLoggerInitialized() {
        return solutionEnablerPrintWriter != null;
    }

    /**
     * Closes the trace files, so that the next trace opens them with the current settings.
     */
    public void initializeTraceLoggers() {
        setSupportPrintWriter(null);
        setSolutionEnablerPrintWriter(null);
        initializeMaxedOutFlags();
    }

    /**
     * Setter for solutionEnablerTraceEnabled.
     *
     * @param value The solutionEnablerTraceEnabled to set.
     */
    public void setSolutionEnablerTraceEnabled(boolean value) {
        this.solutionEnablerTraceEnabled = value;
    }

    /**
     * Getter for supportTraceFile.
     *
     * @return Returns the supportTraceFile.
     */
    public String getSupportTraceFile() {
        if (supportTraceFile == null) {
            // A null name falls back to the default file in the IRU logs directory. The fallback
            // is resolved on each read while the field is null.
            supportTraceFile = BeanUtils.getIruLogsDirectory() + DEFAULT_SUPPORT_TRACE_FILE;
        }
        return supportTraceFile;
    }

    /**
     * Getter for supportTraceFile.  This return the application short name without and path information.
     *
     * @return supportTraceFile name without path information
     */
    public String getSupportTraceFileShortName() {
        return new File(getSupportTraceFile()).getName();
    }

    /**
     * Getter for solutionEnablerTraceFile.
     *
     * @return Returns the solutionEnablerTraceFile.
     */
    public String getSolutionEnablerTraceFile() {
        if (solutionEnablerTraceFile == null) {
            solutionEnablerTraceFile = BeanUtils.getIruLogsDirectory() + DEFAULT_SE_TRACE_FILE;
        }
        return solutionEnablerTraceFile;
    }

    /**
     * Setter for supportTraceFile. A null value falls back to the default file.
     *
     * @param supportTraceFile The supportTraceFile to set.
     */
    public void setSupportTraceFile(String supportTraceFile) {
        this.supportTraceFile = supportTraceFile;

        // A name with no "/" or "\" is treated as bare, placed in the IRU logs directory, and
        // clears the maxed-out flag. A name with a path is kept as given and leaves the flag
        // unchanged.
        if (this.supportTraceFile != null && this.supportTraceFile.indexOf("/") == NOT_FOUND && this.supportTraceFile.indexOf("\\") == NOT_FOUND) { //$NON-NLS-1$ //$NON-NLS-2$
            this.supportTraceFile = BeanUtils.getIruLogsDirectory() + this.supportTraceFile;

            setSupportTraceMaxedOut(false);
        }
    }

    /**
     * Getter for solutionEnablerTraceFile  This return the application short name without and path information.
     *
     * @return solutionEnablerTraceFile without the path information
     */
    public String getSolutionEnablerTraceFileShortName() {
        return new File(getSolutionEnablerTraceFile()).getName();
    }

    /**
     * Setter for solutionEnablerTraceFile. A null value falls back to the default file.
     *
     * @param solutionEnablerTraceFile The solutionEnablerTraceFile to set.
     */
    public void setSolutionEnablerTraceFile(String solutionEnablerTraceFile) {
        this.solutionEnablerTraceFile = solutionEnablerTraceFile;

        // A bare name is placed in the IRU logs directory and clears the maxed-out flag. A name
        // with a path is stored unchanged.
        if (this.solutionEnablerTraceFile != null && this.solutionEnablerTraceFile.indexOf("/") == NOT_FOUND && this.solutionEnablerTraceFile.indexOf("\\") == NOT_FOUND) { //$NON-NLS-1$ //$NON-NLS-2$
            setSolutionEnablerTraceMaxedOut(false);
            this.solutionEnablerTraceFile = BeanUtils.getIruLogsDirectory() + this.solutionEnablerTraceFile;
        }
    }

    /**
     * Creates the solution enabler trace file if it does not exist.
     * @param fileName not used; the current solution enabler trace file is created.
     */
    private void createFile(String fileName) {
        // Uses the current solution enabler trace file, not the argument.
        File file = new File(solutionEnablerTraceFile);
        if (!file.exists()) {
            // Closes the cached writer so that the next write opens the newly created file.
            setSolutionEnablerPrintWriter(null);
            try {
                File parent = file.getParentFile();
                parent.mkdirs();
                file.createNewFile();
            }
            catch (Exception e) {
                JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
            }
        }
    }

    /**
     * Is part of the TraceLogger enabled?
     * @return true if enabled, else false
     */
    private boolean isTracingEnabled() {
        // Tracing runs if either file is enabled. The choice of which file receives an entry is
        // made later, in writeToLogFile.
        return isSolutionEnablerTraceEnabled() || isSupportTraceEnabled();
    }

    /**
     *
     * @return lock object for stack trace
     */
    private synchronized Object getStackTraceLock() {
        // Synchronized so that concurrent first calls all get the same lock object.
        if (stackTraceLock == null) {
            stackTraceLock = new Object();
        }
        return stackTraceLock;
    }

    /**
     * Get resource string for provided key.
     * @param key resource key
     * @return resource string for provided key
     */
    private String getResourceString(String key) {
        // A new Base is created for every lookup.
        return (new Base()).getResourceString(key);
    }

    /**
     * Get resource string for provided key with argument bundle.
     * @param key resource key
     * @param arg argument bundle
     * @return resource string for provided key with argument bundle.
     */
    private String getResourceString(String key, String arg) {
        return (new Base()).getResourceString(key, arg);
    }

    /**
     * @return Returns the solutionEnablerTraceMaxedOut.
     */
    public boolean isSolutionEnablerTraceMaxedOut() {
        return solutionEnablerTraceMaxedOut;
    }

    /**
     * @return Returns the supportTraceMaxedOut.
     */
    public boolean isSupportTraceMaxedOut() {
        return supportTraceMaxedOut;
    }

    /**
     * @param solutionEnablerTraceMaxedOut The solutionEnablerTraceMaxedOut to set.
     */
    public void setSolutionEnablerTraceMaxedOut(boolean solutionEnablerTraceMaxedOut) {
        this.solutionEnablerTraceMaxedOut = solutionEnablerTraceMaxedOut;
    }

    /**
     * @param supportTraceMaxedOut The supportTraceMaxedOut to set.
     */
    public void setSupportTraceMaxedOut(boolean supportTraceMaxedOut) {
        this.supportTraceMaxedOut = supportTraceMaxedOut;
    }

    /**
     * @param supportFileSetOnCmdLine The supportFileSetOnCmdLine to set.
     */
    public void setSupportFileSetOnCmdLine(boolean supportFileSetOnCmdLine) {
        this.supportFileSetOnCmdLine = supportFileSetOnCmdLine;
    }

    /**
     * @return Returns the supportFileSetOnCmdLine.
     */
    public boolean isSupportFileSetOnCmdLine() {
        return supportFileSetOnCmdLine;
    }

    /**
     * @param supportTraceEnabledOnCmdLine The supportTraceEnabledOnCmdLine to set.
     */
    public void setSupportTraceEnabledOnCmdLine(boolean supportTraceEnabledOnCmdLine) {
        this.supportTraceEnabledOnCmdLine = supportTraceEnabledOnCmdLine;
    }

    /**
     * @return Returns the supportTraceEnabledOnCmdLine.
     */
    public boolean isSupportTraceEnabledOnCmdLine() {
        return supportTraceEnabledOnCmdLine;
    }

    /**
     * @param solutionEnablerTraceEnabledOnCmdLine The solutionEnablerTraceEnabledOnCmdLine to set.
     */
    public void setSolutionEnablerTraceEnabledOnCmdLine(boolean solutionEnablerTraceEnabledOnCmdLine) {
        this.solutionEnablerTraceEnabledOnCmdLine = solutionEnablerTraceEnabledOnCmdLine;
    }

    /**
     * @return Returns the solutionEnablerTraceEnabledOnCmdLine.
     */
    public boolean isSolutionEnablerTraceEnabledOnCmdLine() {
        return solutionEnablerTraceEnabledOnCmdLine;
    }

    /**
     * @param solutionEnablerFileSetOnCmdLine The solutionEnablerFileSetOnCmdLine to set.
     */
    public void setSolutionEnablerFileSetOnCmdLine(boolean solutionEnablerFileSetOnCmdLine) {
        this.solutionEnablerFileSetOnCmdLine = solutionEnablerFileSetOnCmdLine;
    }

    /**
     * @return Returns the solutionEnablerFileSetOnCmdLine.
     */
    public boolean isSolutionEnablerFileSetOnCmdLine() {
        return solutionEnablerFileSetOnCmdLine;
    }

    /**
     * @param solutionEnablerFileSizeSetOnCmdLine The solutionEnablerFileSizeSetOnCmdLine to set.
     */
    public void setSolutionEnablerFileSizeSetOnCmdLine(boolean solutionEnablerFileSizeSetOnCmdLine) {
        this.solutionEnablerFileSizeSetOnCmdLine = solutionEnablerFileSizeSetOnCmdLine;
    }

    /**
     * @return  Returns the solutionEnablerFileSizeSetOnCmdLine.
     */
    public boolean isSolutionEnablerFileSizeSetOnCmdLine() {
        return solutionEnablerFileSizeSetOnCmdLine;
    }

    /**
     * @param supportFileSizeSetOnCmdLine The supportFileSizeSetOnCmdLine to set.
     */
    public void setSupportFileSizeSetOnCmdLine(boolean supportFileSizeSetOnCmdLine) {
        this.supportFileSizeSetOnCmdLine = supportFileSizeSetOnCmdLine;
    }

    /**
     * @return  Returns the supportFileSizeSetOnCmdLine.
     */
    public boolean isSupportFileSetSizeOnCmdLine() {
        return supportFileSizeSetOnCmdLine;
    }
}
