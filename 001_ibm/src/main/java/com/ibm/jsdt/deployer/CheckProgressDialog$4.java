/*
 * Implements ItascaProgressMonitor for a CheckProgressDialog, so a running check can ask whether
 * to stop and can report progress and status. isCanceled answers directly on the caller's thread.
 * setProgress and setStatusMessage never touch Swing themselves: each wraps its argument in a
 * small Runnable ($4$1 or $4$2) and queues it with SwingUtilities.invokeLater. The updates
 * therefore reach the event thread in the order they were posted, after the calling method has
 * already returned. Each method is bracketed by before and after-returning calls to the trace
 * aspect.
 */
package com.ibm.jsdt.deployer;

import com.ibm.eec.itasca.common.ItascaProgressMonitor;
import com.ibm.jsdt.common.TraceLoggerAspect;

import javax.swing.SwingUtilities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class CheckProgressDialog$4
    implements ItascaProgressMonitor
{
    private static final JoinPoint.StaticPart ajc$constructor$TraceLogger;
    private static final JoinPoint.StaticPart isCanceled$TraceLogger;
    private static final JoinPoint.StaticPart setProgress$TraceLogger;
    private static final JoinPoint.StaticPart setStatusMessage$TraceLogger;
    /**
     * Shared with the queued runnables, which reach the progress bar and label through it.
     */
    final CheckProgressDialog dialog;

    CheckProgressDialog$4(CheckProgressDialog checkprogressdialog)
    {
        dialog = checkprogressdialog;
        JoinPoint joinpoint = Factory.makeJP(ajc$constructor$TraceLogger, this, this, checkprogressdialog);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$6$8347f647(ajc$constructor$TraceLogger, joinpoint);
    }

    public boolean isCanceled()
    {
        JoinPoint joinpoint = Factory.makeJP(isCanceled$TraceLogger, this, this);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$8$9888ecc0(isCanceled$TraceLogger, joinpoint);
        // Gets the answer from CheckProgressDialog.access$000 for this dialog; the same value is
        // passed to the trace aspect as a boxed Boolean and then returned.
        boolean flag = CheckProgressDialog.access$000(dialog);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$12$9888ecc0(Conversions.booleanObject(flag), isCanceled$TraceLogger);
        return flag;
    }

    public void setProgress(int progress)
    {
        JoinPoint joinpoint = Factory.makeJP(setProgress$TraceLogger, this, this, Conversions.intObject(progress));
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$8$9888ecc0(setProgress$TraceLogger, joinpoint);
        // Posts the change rather than setting the bar here, because this method may run off the
        // event thread. The int is copied into the task, so calls with 30 and then 60 show 30 and
        // then 60.
        SwingUtilities.invokeLater(new CheckProgressDialog$4$1(this, progress));
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$12$9888ecc0(null, setProgress$TraceLogger);
    }

    public void setStatusMessage(String statusMessage)
    {
        JoinPoint joinpoint = Factory.makeJP(setStatusMessage$TraceLogger, this, this, statusMessage);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$8$9888ecc0(setStatusMessage$TraceLogger, joinpoint);
        // Same hand-off as setProgress, so messages appear in the order they were posted.
        SwingUtilities.invokeLater(new CheckProgressDialog$4$2(this, statusMessage));
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$12$9888ecc0(null, setStatusMessage$TraceLogger);
    }

    static 
    {
        try
        {
            Factory factory = new Factory("CheckProgressDialog.java", Class.forName("com.ibm.jsdt.deployer.CheckProgressDialog$4"));
            // Each static part describes one traced member by its kind, signature text and
            // parameter names. It is reused on every call instead of being rebuilt.
            ajc$constructor$TraceLogger = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.ibm.jsdt.deployer.CheckProgressDialog$4", "com.ibm.jsdt.deployer.CheckProgressDialog:", "arg0:", ""), 344);
            isCanceled$TraceLogger = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isCanceled", "com.ibm.jsdt.deployer.CheckProgressDialog$4", "", "", "", "boolean"), 347);
            setProgress$TraceLogger = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setProgress", "com.ibm.jsdt.deployer.CheckProgressDialog$4", "int:", "progress:", "", "void"), 352);
            setStatusMessage$TraceLogger = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setStatusMessage", "com.ibm.jsdt.deployer.CheckProgressDialog$4", "java.lang.String:", "statusMessage:", "", "void"), 365);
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
