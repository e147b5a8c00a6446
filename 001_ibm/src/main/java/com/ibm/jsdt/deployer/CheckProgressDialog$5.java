/*
 * Runs the dialog's check on a background thread and then posts the result back to the Swing event
 * thread. run blocks on check(), so the event thread is not held while the check runs. When
 * check() returns, its int result is wrapped in CheckProgressDialog$5$1 and queued with
 * invokeLater, which turns it into an ActionEvent on the dialog.
 */
package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.TraceLoggerAspect;

import javax.swing.SwingUtilities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CheckProgressDialog$5 extends Thread
{
    private static final JoinPoint.StaticPart ajc$constructor$TraceLogger;
    private static final JoinPoint.StaticPart run$TraceLogger;
    /**
     * Dialog whose checker is run here and which receives the result event.
     */
    final CheckProgressDialog dialog;

    CheckProgressDialog$5(CheckProgressDialog checkprogressdialog)
    {
        super();
        dialog = checkprogressdialog;
        JoinPoint joinpoint = Factory.makeJP(ajc$constructor$TraceLogger, this, this, checkprogressdialog);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$6$8347f647(ajc$constructor$TraceLogger, joinpoint);
    }

    @Override
    public void run()
    {
        JoinPoint joinpoint = Factory.makeJP(run$TraceLogger, this, this);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$8$9888ecc0(run$TraceLogger, joinpoint);
        // Blocks this thread until check() returns. If check() throws, the thread ends before any
        // result is posted and the trace exit call is skipped.
        int rc = CheckProgressDialog.access$100(dialog).check();
        // The result reaches the UI only through the event queue, never directly from this thread.
        SwingUtilities.invokeLater(new CheckProgressDialog$5$1(this, rc));
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$12$9888ecc0(null, run$TraceLogger);
    }

    static 
    {
        try
        {
            Factory factory = new Factory("CheckProgressDialog.java", Class.forName("com.ibm.jsdt.deployer.CheckProgressDialog$5"));
            ajc$constructor$TraceLogger = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.ibm.jsdt.deployer.CheckProgressDialog$5", "com.ibm.jsdt.deployer.CheckProgressDialog:", "arg0:", ""), 387);
            run$TraceLogger = factory.makeSJP("method-execution", factory.makeMethodSig("1", "run", "com.ibm.jsdt.deployer.CheckProgressDialog$5", "", "", "", "void"), 390);
        }
        catch (Throwable throwable)
        {
            // Rethrows the original throwable unchanged, so class initialization fails with it.
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any throwable without wrapping it, bypassing checked exception rules.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
