package com.ibm.jsdt.common;

import com.ibm.jsdt.productdef.CommandLineModel;

import java.io.File;

/**
 * Runs a command line on its own thread and reports the result to a JProcessListener. The return
 * codes, data, runner and debug are static, so every instance shares them and the latest command
 * overwrites them.
 */
public class JProcessCommand implements Runnable {

    /** The copyright. */
    private static final String copyright = "(C) Copyright Sample Vendor 1999, 2005. ";

    private static String dataString;

    private static int returnCode = 0;

    private static int processReturnCode = 0;

    private static Thread runner = null;

    private String args[] = null;

    private String env[] = null;

    private boolean waitBoolean = false;

    private boolean runInUnpacked = true;

    private static boolean debug = false;

    public static final String IRU_TEMP = "IRUTEMP";

    private JProcessListener caller = null;

    private Process process;

    private String windowsTempDirectory;


    /**
     * main constructor; starts the process on a new thread.
     * 
     * @param caller
     *            notified when the process completes
     * @param args
     *            the command line
     * @param env
     *            the environment
     * @param waitBoolean
     *            wait for the process to end before notifying the caller
     * @param debug
     *            print debug output
     * @param runInUnpacked
     *            run the process in the unpacked directory
     * 
     * @throws IllegalArgumentException
     *             if args is empty or caller is null
     */
    public JProcessCommand( JProcessListener caller, String args[], String env[], boolean waitBoolean, boolean debug, boolean runInUnpacked ) throws IllegalArgumentException {
        TraceLogger.getInstance().trace( new Object[] { caller, args, env, new Boolean( waitBoolean ), new Boolean( debug ), new Boolean( runInUnpacked ) } );
        // Both args and caller are required.
        if ( ( args == null ) || ( args.length == 0 ) || ( caller == null ) ) {
            throw new IllegalArgumentException();
        }

        this.caller = caller;
        this.args = args;
        this.runInUnpacked = runInUnpacked;
        this.env = env;
        this.waitBoolean = waitBoolean;
        // debug is static, so this setting applies to all instances.
        JProcessCommand.debug = debug;

        // The thread starts only after all fields are assigned, because run reads them.
        runner = new Thread( this );
        runner.start();
    }

    public void run() {
        TraceLogger.getInstance().trace();
        TraceLogger.getInstance().createTraceSetttingsPropertiesFile();
        try {
            if ( debug ) {
                for ( int a = 0; a < args.length; ++a ) {
                    System.out.println( ResourceStringManager.getResourceString("args", "com.ibm.jsdt.main.MainManagerNLS", a + "," + args[a])); //$NON-NLS-1$//$NON-NLS-2$
                }
            }

            setReturnCode( 0 ); // Start off with the optimistic return code
            processReturnCode = 0;
            if (runInUnpacked) {
                // A marker file is created in the unpacked directory before the command runs
                // there. createNewFile returns false without error if the file already exists.
                new File(BeanUtils.getUnpackedDir(), "iru_location").createNewFile();
                setProcess( Runtime.getRuntime().exec( args, env, new File( BeanUtils.getUnpackedDir() ) ) );
            } else {
                setProcess( Runtime.getRuntime().exec( args, env ) );                
            }
            
            // Both output streams are drained on their own threads, because a child process can
            // block once an undrained pipe fills.
            StreamConsumer m = new StreamConsumer( getProcess().getErrorStream(), true );
            // The caller must be a CommandLineModel. Any other listener type throws
            // ClassCastException here, which is reported below as return code 20.
            SupportStreamConsumer n = new SupportStreamConsumer( getProcess().getInputStream(), (CommandLineModel) getCaller() );

            m.start(); // Run these in the background so they don't block the
            // main thread.
            n.start();

            // Without waiting, the caller is told about success at once with empty data, and the
            // exit code is never read.
            if ( !waitBoolean ) { // Don't wait for the process to return.
                setReturnCode( 0 ); // Optimistic return code
                processReturnCode = 0;
                JProcessCommand.dataString = ""; //$NON-NLS-1$

                caller.JProcessComplete( getData(), getReturnCode() );

                if ( runner != null ) {
                    runner = null;
                }

                return;
            }

            // waitFor blocks this thread until the command ends.
            setReturnCode( getProcess().waitFor() ); // Wait for process to
                                                                // return

            if (BeanUtils.isLinux() || BeanUtils.isOS400() || BeanUtils.isAix()) {
                // On Linux, OS/400 and AIX the raw exit status is passed through
                // BeanUtils.translateReturnCode.
                setReturnCode( BeanUtils.translateReturnCode( getReturnCode() ) );
            }

            if ( waitBoolean ) {
                // A waiting caller gets the error-stream output as its data, once all of it is
                // read. dataString is not updated on this path.
                m.join();
                if ( debug ) {
                    System.out.println( m.getOutput() );
                }

                caller.JProcessComplete( m.getOutput(), getReturnCode() );
            }
        } catch ( Exception e ) {
            JSDTMessageLogger.logMessage( "", e ); //$NON-NLS-1$

            // Any failure, including exec itself, is reported as return code 20 with the exception
            // text as data. The nested try keeps a failing listener from escaping run.
            try {
                setReturnCode( 20 );
                processReturnCode = 20;
                JProcessCommand.dataString = e.toString();

                caller.JProcessComplete( getData(), getReturnCode() );

                if ( debug ) {
                    System.out.println( ResourceStringManager.getResourceString("outer nulldata process rc", "com.ibm.jsdt.main.MainManagerNLS", JProcessCommand.dataString)); //$NON-NLS-1$//$NON-NLS-2$
                }
            } catch ( Exception ee ) {
                JSDTMessageLogger.logMessage( "", ee ); //$NON-NLS-1$
            }
        }
        
        if ( runner != null ) {
            runner = null;
        }
    }

    /**
     * This will destroy the running process if it is valid
     */
    public void destroy() {
        // Return code 20 is set only if a process was started. The caller is not notified.
        if ( process != null ) {
            process.destroy();
            setReturnCode( 20 );
        }
    }

    public static boolean isAlive() {
        Thread t = runner;
        return t != null && t.isAlive();
    }

    /**
     * This holds 0, or 20 after a failure. The process exit code goes to returnCode instead.
     */
    public static int processReturnCode() {
        return processReturnCode;
    }

    private void setReturnCode( int rc ) {
        JProcessCommand.returnCode = rc;
    }
    
    public static int getReturnCode() {
        return returnCode;
    }

    public static int returnCode() {
        return getReturnCode();
    }

    public static String getData() {
        return dataString;
    }

    public static void yieldThread() {
        Thread t = JProcessCommand.runner;
        if ( t != null && t.isAlive() ) {
            Thread.yield();
        }
    }

    /**
     * This only clears the reference. It neither stops the thread nor destroys the process.
     */
    public static void killThread() {
        Thread t = runner;
        if ( t != null && t.isAlive() ) {
            runner = null;
        }
    }

    public static void setDebug( boolean debugVal ) {
        JProcessCommand.debug = debugVal;
    }

    private JProcessListener getCaller() {
        return this.caller;
    }
    
    private Process getProcess() {
        return this.process;
    }
    
    private void setProcess( Process process ) {
        this.process = process;
    }
}
