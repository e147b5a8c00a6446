/*
 * Carries one progress value onto the Swing event thread, where run pushes it into the owning
 * dialog's progress bar. CheckProgressDialog$4.setProgress builds one instance per update and
 * hands it to SwingUtilities.invokeLater, so the bar is only changed on the event thread. The
 * constructor and run both report to the trace aspect through join point parts that the static
 * block prepares once.
 */
package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.TraceLoggerAspect;

import javax.swing.JProgressBar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class CheckProgressDialog$4$1
    implements Runnable
{
    private static final JoinPoint.StaticPart ajc$constructor$TraceLogger;
    private static final JoinPoint.StaticPart run$TraceLogger;
    /**
     * Final and captured at construction, so the queued task shows the value from its own
     * setProgress call even if later updates are posted before it runs.
     */
    final int progress;
    final CheckProgressDialog$4 monitor;

    CheckProgressDialog$4$1(CheckProgressDialog$4 owner, int aProgress)
    {
        monitor = owner;
        progress = aProgress;
        JoinPoint joinpoint = Factory.makeJP(ajc$constructor$TraceLogger, this, this, owner, Conversions.intObject(aProgress));
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$6$8347f647(ajc$constructor$TraceLogger, joinpoint);
    }

    public void run()
    {
        JoinPoint joinpoint = Factory.makeJP(run$TraceLogger, this, this);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$8$9888ecc0(run$TraceLogger, joinpoint);
        JProgressBar aProgressBar = monitor.dialog.getProgressBar();
        aProgressBar.setValue(progress);
        // Gives screen readers the same value as text: a progress of 40 becomes the accessible
        // name "40%".
        aProgressBar.getAccessibleContext().setAccessibleName((new StringBuilder()).append(String.valueOf(progress)).append("%").toString());
        // Reached only if the calls above return normally; an exception from the progress bar
        // skips this trace call.
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$12$9888ecc0(null, run$TraceLogger);
    }

    static 
    {
        try
        {
            // Runs once when the class loads; Class.forName can throw ClassNotFoundException,
            // which is why the setup sits in a try block.
            Factory factory = new Factory("CheckProgressDialog.java", Class.forName("com.ibm.jsdt.deployer.CheckProgressDialog$4$1"));
            ajc$constructor$TraceLogger = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.ibm.jsdt.deployer.CheckProgressDialog$4$1", "com.ibm.jsdt.deployer.CheckProgressDialog$4:int:", "arg0:arg1:", ""), 353);
            run$TraceLogger = factory.makeSJP("method-execution", factory.makeMethodSig("1", "run", "com.ibm.jsdt.deployer.CheckProgressDialog$4$1", "", "", "", "void"), 356);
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
