/*
 * Delivers a finished check's return code to the owning dialog on the Swing event thread.
 * CheckProgressDialog$5 creates one instance after check() returns and queues it with
 * SwingUtilities.invokeLater. run then fires an ActionEvent at the dialog and is traced through
 * the aspect like the other members.
 */
package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.TraceLoggerAspect;

import java.awt.event.ActionEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class CheckProgressDialog$5$1
    implements Runnable
{
    private static final JoinPoint.StaticPart ajc$constructor$TraceLogger;
    private static final JoinPoint.StaticPart run$TraceLogger;
    /**
     * Return code of the check, kept unchanged until run hands it on.
     */
    final int rc;
    final CheckProgressDialog$5 checker;

    CheckProgressDialog$5$1(CheckProgressDialog$5 owner, int aRc)
    {
        checker = owner;
        rc = aRc;
        JoinPoint joinpoint = Factory.makeJP(ajc$constructor$TraceLogger, this, this, owner, Conversions.intObject(aRc));
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$6$8347f647(ajc$constructor$TraceLogger, joinpoint);
    }

    public void run()
    {
        JoinPoint joinpoint = Factory.makeJP(run$TraceLogger, this, this);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$8$9888ecc0(run$TraceLogger, joinpoint);
        // Builds an ActionEvent with id 1001 (ActionEvent.ACTION_PERFORMED) and command "Check",
        // placing rc in the modifiers argument. A return code of 2 therefore arrives as
        // getModifiers() == 2, and listeners find it there rather than as key-modifier flags.
        checker.dialog.processActionEvent(new ActionEvent(checker.dialog, 1001, "Check", rc));
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$12$9888ecc0(null, run$TraceLogger);
    }

    static 
    {
        try
        {
            Factory factory = new Factory("CheckProgressDialog.java", Class.forName("com.ibm.jsdt.deployer.CheckProgressDialog$5$1"));
            ajc$constructor$TraceLogger = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.ibm.jsdt.deployer.CheckProgressDialog$5$1", "com.ibm.jsdt.deployer.CheckProgressDialog$5:int:", "arg0:arg1:", ""), 392);
            run$TraceLogger = factory.makeSJP("method-execution", factory.makeMethodSig("1", "run", "com.ibm.jsdt.deployer.CheckProgressDialog$5$1", "", "", "", "void"), 395);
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
