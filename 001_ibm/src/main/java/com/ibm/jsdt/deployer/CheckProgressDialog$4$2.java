/*
 * Carries one status message onto the Swing event thread and shows it in the owning dialog, both
 * as the details label text and as the progress bar's accessible description.
 * CheckProgressDialog$4.setStatusMessage creates one instance per call and queues it with
 * SwingUtilities.invokeLater. The static block prepares the join point parts that the constructor
 * and run pass to the trace aspect.
 */
package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.TraceLoggerAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CheckProgressDialog$4$2
    implements Runnable
{
    private static final JoinPoint.StaticPart ajc$constructor$TraceLogger;
    private static final JoinPoint.StaticPart run$TraceLogger;
    /**
     * Stored as given; no null or empty check happens before it reaches the label.
     */
    final String statusMessage;
    final CheckProgressDialog$4 monitor;

    CheckProgressDialog$4$2(CheckProgressDialog$4 owner, String aStatusMessage)
    {
        monitor = owner;
        statusMessage = aStatusMessage;
        JoinPoint joinpoint = Factory.makeJP(ajc$constructor$TraceLogger, this, this, owner, aStatusMessage);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$6$8347f647(ajc$constructor$TraceLogger, joinpoint);
    }

    public void run()
    {
        JoinPoint joinpoint = Factory.makeJP(run$TraceLogger, this, this);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$8$9888ecc0(run$TraceLogger, joinpoint);
        monitor.dialog.getDetailsLabel().setText(statusMessage);
        // Keeps the description read by assistive tools in step with the visible label, so both
        // hold the same text.
        monitor.dialog.getProgressBar().getAccessibleContext().setAccessibleDescription(statusMessage);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$12$9888ecc0(null, run$TraceLogger);
    }

    static 
    {
        try
        {
            Factory factory = new Factory("CheckProgressDialog.java", Class.forName("com.ibm.jsdt.deployer.CheckProgressDialog$4$2"));
            ajc$constructor$TraceLogger = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.ibm.jsdt.deployer.CheckProgressDialog$4$2", "com.ibm.jsdt.deployer.CheckProgressDialog$4:java.lang.String:", "arg0:arg1:", ""), 366);
            run$TraceLogger = factory.makeSJP("method-execution", factory.makeMethodSig("1", "run", "com.ibm.jsdt.deployer.CheckProgressDialog$4$2", "", "", "", "void"), 369);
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
