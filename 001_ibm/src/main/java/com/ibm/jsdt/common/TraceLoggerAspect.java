/*
 * Traces entry, exit and caught exceptions of the program's methods and constructors through
 * java.util.logging, using AspectJ pointcuts to decide which advice applies where. Named pointcuts
 * sort code into excluded classes and methods, classes whose arguments and return values are left
 * out, and classes traced only at FINEST. The composed pointcuts combine these so that any one
 * execution matches at most one FINER or one FINEST pair of entry and exit advice. Each advice
 * looks up the logger named after the declaring type and checks its level before building the
 * signature text and writing the record. Method exit is logged only on normal return, while
 * constructor exit is logged however the constructor ends.
 */
package com.ibm.jsdt.common;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

/**
 * This aspect adds entry, exit and caught-exception tracing to the classes
 * that are not excluded below.
 *
 */
@Aspect
public class TraceLoggerAspect
{
    public static final String copyright = "(C) Copyright Sample Vendor Ltd. 2009.";

    ////////////////////////////////////////////////////////////////////////////////
    ////////                            Pointcuts                            ///////
    ////////////////////////////////////////////////////////////////////////////////

    @Pointcut("(within(com.ibm.jsdt.authentication.AuthenticationCipher) || " + 
        "(within(com.ibm.jsdt.osaccess.AIXAccess) || " +
        "(within(com.ibm.jsdt.osaccess.LinuxAccess) || " +
        "(execution(* get*Password*(..)) || " +
        "(execution(* set*Password*(..)) || " +
        " execution(* getRxaAccess(..)))))))")
    private void traceNoArgs() {}

    /**
     * Classes listed here are left out of the FINER entry and exit pointcuts. Through
     * excludeException they are also left out of both caught-exception advices. The FINEST
     * pointcuts do not test this list.
     */
    @Pointcut("(within(com.ibm.jsdt.common.Base) || " +
        "(within(com.ibm.jsdt.common.CommonConstants) || " +
        "(within(com.ibm.jsdt.common.InvocationOptionData) || " +
        "(within(com.ibm.jsdt.common.InvocationOptionsHandler) || " +
        "(within(com.ibm.jsdt.common.JSDTMessageLogger) || " +
        "(within(com.ibm.jsdt.common.ResourceStringManager) || " +
        "(within(com.ibm.jsdt.common.SupportMessageObject) || " +
        "(within(com.ibm.jsdt.common.TraceLogFormatter) || " +
        "(within(com.ibm.jsdt.common.TraceLogger*) || " +
        "(within(com.ibm.jsdt.common.message.*) || " +
        "(within(com.ibm.jsdt.main.MainManager) || " +
        "(within(com.ibm.jsdt.main.MainManagerNLS) || " +
        "(within(com.ibm.jsdt.main.NLSKeys) || " +
        "(within(com.ibm.jsdt.main.ResourceManager) || " +
        "(within(com.ibm.jsdt.rxa.RxaHelper) || " +
        "within(com.ibm.jsdt.targetcontrol.InstallationAgentInvocationOptionsHandler))))))))))))))))")
    private void excludeClass() {}

    /**
     * Methods left out of the FINER method pointcuts: toString, and the key and mouse-move
     * listener callbacks, which AWT calls on every keystroke or pointer move.
     */
    @Pointcut("(execution(* toString()) || " +
        "(execution(* keyPressed(java.awt.event.KeyEvent)) || " +
        "(execution(* keyReleased(java.awt.event.KeyEvent)) || " +
        "(execution(* keyTyped(java.awt.event.KeyEvent)) || " +
        " execution(* mouseMoved(java.awt.event.MouseEvent))))))")
    private void excludeMethod() {}

    /**
     * The union of excludeClass, excludeMethod and every catch block for MissingResourceException.
     * Both handler advices negate it, so a match here suppresses caught-exception logging at
     * either level.
     */
    @Pointcut("(excludeClass() || " +
        "(excludeMethod() || " +
        " handler(java.util.MissingResourceException)))")
    private void excludeException() {}

    /**
     * Classes whose entry, exit and caught exceptions go to the FINEST advice instead of the FINER
     * advice, so they appear only when their logger allows FINEST. A pattern such as
     * within(com.ibm.jsdt.deployer.*) matches only types directly in that package, which is why
     * each deployer subpackage is listed separately.
     */
    @Pointcut("(within(com.ibm.jsdt.common.FlowDownLayout) || " +
        "(within(com.ibm.jsdt.common.JOptionPaneWithHelp) || " +
        "(within(com.ibm.jsdt.common.JSDT*) || " +
        "(within(com.ibm.jsdt.common.JSpinButton) || " +
        "(within(com.ibm.jsdt.common.JTip*) || " +
        "(within(com.ibm.jsdt.common.JWizard*) || " +
        "(within(com.ibm.jsdt.common.LockableSplitPane) || " +
        "(within(com.ibm.jsdt.common.MultiLine*) || " +
        "(within(com.ibm.jsdt.common.WindowFocuser) || " +
        "(within(com.ibm.jsdt.deployer.*) || " +
        "(within(com.ibm.jsdt.deployer.agentdispose.controller.*) || " +
        "(within(com.ibm.jsdt.deployer.agentdispose.view.*) || " +
        "(within(com.ibm.jsdt.deployer.componentregistry.*) || " +
        "(within(com.ibm.jsdt.deployer.navigator.*) || " +
        "(within(com.ibm.jsdt.deployer.targetping.controller.*) || " +
        "(within(com.ibm.jsdt.deployer.targetping.view.*) || " +
        "(within(com.ibm.jsdt.main.AbstractLicenseDialog) || " +
        "(within(com.ibm.jsdt.main.DisclaimerWindow*) || " +
        "(within(com.ibm.jsdt.main.ExitPrompts) || " +
        "(within(com.ibm.jsdt.main.JSDTFocusManager) || " +
        "(within(com.ibm.jsdt.main.LoaderDialog) || " +
        "(within(com.ibm.jsdt.main.PortSettingsTab) || " +
        "(within(com.ibm.jsdt.productdef.ProductDescription) || " +
        "(within(com.ibm.jsdt.productdef.SuiteDescription) || " +
        " within(com.ibm.jsdt.productdef.ValidationDataLoader)))))))))))))))))))))))))")
    private void excludeClassUnlessFINEST() {}

    @Pointcut("")
    private void excludeMethodUnlessFINEST() {}

    /**
     * Chooses between the two caught-exception advices. A catch matching this goes to
     * logCaughtExceptionFinest; a non-excluded catch that does not match goes to
     * logCaughtExceptionFiner.
     */
    @Pointcut("(excludeClassUnlessFINEST() || " +
        "excludeMethodUnlessFINEST())")
    private void excludeExceptionUnlessFINEST() {}

    /**
     * Constructors in the classes named by traceNoArgs, such as the cipher and OS access classes,
     * log entry and exit with the signature only. Any values passed to them therefore stay out of
     * these trace records.
     */
    @Pointcut("(traceNoArgs() && " +
        "(!excludeClass() && " +
        "(!excludeClassUnlessFINEST() && " +
        "execution(new(..)))))")
    private void constructorTraceNoArgs() {}

    /**
     * The general FINER constructor case. Its entry advice logs the arguments, and its exit advice
     * logs only the signature, since a constructor has no return value to report.
     */
    @Pointcut("(!traceNoArgs() && " +
        "(!excludeClass() && " +
        "(!excludeClassUnlessFINEST() && " +
        "execution(new(..)))))")
    private void constructorTrace() {}

    /**
     * FINER method case with no arguments or return value logged. execution(* *(..)) matches any
     * method, so the negated pointcuts decide what is left.
     */
    @Pointcut("(traceNoArgs() && " +
        "(!excludeClass() && " +
        "(!excludeMethod() && " +
        "(!excludeClassUnlessFINEST() && " +
        "(!excludeMethodUnlessFINEST() && " +
        "execution(* *(..)))))))")
    private void methodTraceNoArgs() {}

    /**
     * General FINER method case. Entry logs the arguments unless the signature ends in "()", and
     * the AfterReturning advice logs the returned value unless the signature starts with "void ".
     */
    @Pointcut("(!traceNoArgs() && " +
        "(!excludeClass() && " +
        "(!excludeMethod() && " +
        "(!excludeClassUnlessFINEST() && " +
        "(!excludeMethodUnlessFINEST() && " +
        "execution(* *(..)))))))")
    private void methodTrace() {}

    /**
     * FINEST counterparts of the constructor pointcuts. Unlike the FINER ones, they test only
     * membership in excludeClassUnlessFINEST and do not test excludeClass.
     */
    @Pointcut("(traceNoArgs() && " +
        "(excludeClassUnlessFINEST() && " +
        "execution(new(..))))")
    private void constructorTraceNoArgsFINEST() {}

    @Pointcut("(!traceNoArgs() && " +
        "(excludeClassUnlessFINEST() && " +
        "execution(new(..))))")
    private void constructorTraceFINEST() {}

    /**
     * Membership in either FINEST-only pointcut routes a method here. The split on traceNoArgs
     * still decides whether arguments and return values are logged.
     */
    @Pointcut("(traceNoArgs() && " +
        "((excludeClassUnlessFINEST() || " +
        "excludeMethodUnlessFINEST()) && " +
        "execution(* *(..))))")
    private void methodTraceNoArgsFINEST() {}

    @Pointcut("(!traceNoArgs() && " +
        "((excludeClassUnlessFINEST() || " +
        "excludeMethodUnlessFINEST()) && " +
        "execution(* *(..))))")
    private void methodTraceFINEST() {}

    ////////////////////////////////////////////////////////////////////////////////
    /////                           Advice Methods                            //////
    ////////////////////////////////////////////////////////////////////////////////

    @Before("(!excludeException() && " +
        "(!excludeExceptionUnlessFINEST() && " +
        "(handler(*) && " +
        "args(e))))")
    public void logCaughtExceptionFiner(Exception e, JoinPoint.StaticPart joinPointStaticPart)
    {
        // The logger is named after the declaring type, so tracing can be switched on per class
        // through logging configuration. Binding the caught object to Exception means only caught
        // objects that are Exceptions reach this advice.
        String sourceClass = joinPointStaticPart.getSignature().getDeclaringTypeName();
        Logger logger = Logger.getLogger(sourceClass);
        // Logger.throwing writes at FINER, so this check matches the level the record is written
        // at and skips building the signature string when tracing is off.
        if (logger.isLoggable(Level.FINER))
        {
            String sourceMethod = joinPointStaticPart.getSignature().toString();
            logger.throwing(sourceClass, sourceMethod, e);
        }
    }

    @Before("(!excludeException() && " +
        "(excludeExceptionUnlessFINEST() && " +
        "(handler(*) && " +
        "args(e))))")
    public void logCaughtExceptionFinest(Exception e, JoinPoint.StaticPart joinPointStaticPart)
    {
        String sourceClass = joinPointStaticPart.getSignature().getDeclaringTypeName();
        Logger logger = Logger.getLogger(sourceClass);
        // throwing still writes at FINER. Testing FINEST here keeps catches in FINEST-only classes
        // out of the log until the logger is lowered to FINEST.
        if (logger.isLoggable(Level.FINEST))
        {
            String sourceMethod = joinPointStaticPart.getSignature().toString();
            logger.throwing(sourceClass, sourceMethod, e);
        }
    }

    @Before("constructorTraceNoArgs()")
    public void beforeConstructorTraceNoArgs(JoinPoint.StaticPart joinPointStaticPart)
    {
        String sourceClass = joinPointStaticPart.getSignature().getDeclaringTypeName();
        Logger logger = Logger.getLogger(sourceClass);
        if (logger.isLoggable(Level.FINER))
        {
            String sourceMethod = joinPointStaticPart.getSignature().toString();
            // The two-argument entering writes an ENTRY record without parameter values, so
            // nothing passed in is shown.
            logger.entering(sourceClass, sourceMethod);
        }
    }

    @Before("constructorTraceNoArgsFINEST()")
    public void beforeConstructorTraceNoArgsFinest(JoinPoint.StaticPart joinPointStaticPart)
    {
        String sourceClass = joinPointStaticPart.getSignature().getDeclaringTypeName();
        Logger logger = Logger.getLogger(sourceClass);
        if (logger.isLoggable(Level.FINEST))
        {
            String sourceMethod = joinPointStaticPart.getSignature().toString();
            logger.entering(sourceClass, sourceMethod);
        }
    }

    @Before("constructorTrace()")
    public void beforeConstructorTrace(JoinPoint.StaticPart joinPointStaticPart, JoinPoint joinPoint)
    {
        String sourceClass = joinPointStaticPart.getSignature().getDeclaringTypeName();
        Logger logger = Logger.getLogger(sourceClass);
        if (logger.isLoggable(Level.FINER))
        {
            String sourceMethod = joinPointStaticPart.getSignature().toString();
            // An empty parameter list is detected from the signature text. When it is empty, the
            // plain ENTRY form is used; otherwise getArgs supplies the argument values for the
            // record.
            if (hasVoidArgs(sourceMethod))
            {
                logger.entering(sourceClass, sourceMethod);
            }
            else
            {
                logger.entering(sourceClass, sourceMethod, joinPoint.getArgs());
            }
        }
    }

    @Before("constructorTraceFINEST()")
    public void beforeConstructorTraceFinest(JoinPoint.StaticPart joinPointStaticPart, JoinPoint joinPoint)
    {
        String sourceClass = joinPointStaticPart.getSignature().getDeclaringTypeName();
        Logger logger = Logger.getLogger(sourceClass);
        // entering writes at FINER, so this FINEST test is what holds back records from
        // FINEST-only constructors at the ordinary FINER trace level.
        if (logger.isLoggable(Level.FINEST))
        {
            String sourceMethod = joinPointStaticPart.getSignature().toString();
            if (hasVoidArgs(sourceMethod))
            {
                logger.entering(sourceClass, sourceMethod);
            }
            else
            {
                logger.entering(sourceClass, sourceMethod, joinPoint.getArgs());
            }
        }
    }

    @Before("methodTrace()")
    public void beforeMethodTrace(JoinPoint.StaticPart joinPointStaticPart, JoinPoint joinPoint)
    {
        String sourceClass = joinPointStaticPart.getSignature().getDeclaringTypeName();
        Logger logger = Logger.getLogger(sourceClass);
        if (logger.isLoggable(Level.FINER))
        {
            String sourceMethod = joinPointStaticPart.getSignature().toString();
            // Same split as for constructors. A method such as "int Foo.size()" takes the short
            // form, and "void Foo.set(int)" logs its one argument.
            if (hasVoidArgs(sourceMethod))
            {
                logger.entering(sourceClass, sourceMethod);
            }
            else
            {
                logger.entering(sourceClass, sourceMethod, joinPoint.getArgs());
            }
        }
    }

    @Before("methodTraceFINEST()")
    public void beforeMethodTraceFinest(JoinPoint.StaticPart joinPointStaticPart, JoinPoint joinPoint)
    {
        String sourceClass = joinPointStaticPart.getSignature().getDeclaringTypeName();
        Logger logger = Logger.getLogger(sourceClass);
        if (logger.isLoggable(Level.FINEST))
        {
            String sourceMethod = joinPointStaticPart.getSignature().toString();
            // Like beforeMethodTrace, except that FINEST gating keeps these entries out of
            // ordinary FINER traces.
            if (hasVoidArgs(sourceMethod))
            {
                logger.entering(sourceClass, sourceMethod);
            }
            else
            {
                logger.entering(sourceClass, sourceMethod, joinPoint.getArgs());
            }
        }
    }

    @After("constructorTraceNoArgs()")
    public void afterConstructorTraceNoArgs(JoinPoint.StaticPart joinPointStaticPart)
    {
        String sourceClass = joinPointStaticPart.getSignature().getDeclaringTypeName();
        Logger logger = Logger.getLogger(sourceClass);
        if (logger.isLoggable(Level.FINER))
        {
            String sourceMethod = joinPointStaticPart.getSignature().toString();
            // This advice is @After, so the exit record is written whether the constructor returns
            // or throws.
            logger.exiting(sourceClass, sourceMethod);
        }
    }

    @After("constructorTraceNoArgsFINEST()")
    public void afterConstructorTraceNoArgsFinest(JoinPoint.StaticPart joinPointStaticPart)
    {
        String sourceClass = joinPointStaticPart.getSignature().getDeclaringTypeName();
        Logger logger = Logger.getLogger(sourceClass);
        if (logger.isLoggable(Level.FINEST))
        {
            String sourceMethod = joinPointStaticPart.getSignature().toString();
            logger.exiting(sourceClass, sourceMethod);
        }
    }

    @AfterReturning(pointcut = "methodTrace()",
        returning = "returnedValue")
    public void afterMethodTrace(Object returnedValue, JoinPoint.StaticPart joinPointStaticPart)
    {
        String sourceClass = joinPointStaticPart.getSignature().getDeclaringTypeName();
        Logger logger = Logger.getLogger(sourceClass);
        if (logger.isLoggable(Level.FINER))
        {
            String sourceMethod = joinPointStaticPart.getSignature().toString();
            // For a void method, returnedValue is bound to null, so the exit is logged without a
            // result. For example, "void Foo.run()" starts with "void " and takes the short form,
            // while "int Foo.size()" logs its value.
            if (returnsVoid(sourceMethod))
            {
                logger.exiting(sourceClass, sourceMethod);
            }
            else
            {
                logger.exiting(sourceClass, sourceMethod, returnedValue);
            }
        }
    }

    @AfterReturning(pointcut = "methodTraceFINEST()",
        returning = "returnedValue")
    public void afterMethodTraceFinest(Object returnedValue, JoinPoint.StaticPart joinPointStaticPart)
    {
        String sourceClass = joinPointStaticPart.getSignature().getDeclaringTypeName();
        Logger logger = Logger.getLogger(sourceClass);
        if (logger.isLoggable(Level.FINEST))
        {
            String sourceMethod = joinPointStaticPart.getSignature().toString();
            // FINEST twin of afterMethodTrace. It runs only on normal return, so a method that
            // throws leaves an ENTRY without a matching RETURN.
            if (returnsVoid(sourceMethod))
            {
                logger.exiting(sourceClass, sourceMethod);
            }
            else
            {
                logger.exiting(sourceClass, sourceMethod, returnedValue);
            }
        }
    }
    @After("constructorTrace()")
    public void afterConstructorTrace(JoinPoint.StaticPart joinPointStaticPart)
    {
        String sourceClass = joinPointStaticPart.getSignature().getDeclaringTypeName();
        Logger logger = Logger.getLogger(sourceClass);
        if (logger.isLoggable(Level.FINER))
        {
            String sourceMethod = joinPointStaticPart.getSignature().toString();
            logger.exiting(sourceClass, sourceMethod);
        }
    }

    @After("constructorTraceFINEST()")
    public void afterConstructorTraceFinest(JoinPoint.StaticPart joinPointStaticPart)
    {
        String sourceClass = joinPointStaticPart.getSignature().getDeclaringTypeName();
        Logger logger = Logger.getLogger(sourceClass);
        if (logger.isLoggable(Level.FINEST))
        {
            String sourceMethod = joinPointStaticPart.getSignature().toString();
            logger.exiting(sourceClass, sourceMethod);
        }
    }

    @Before("methodTraceNoArgs()")
    public void beforeMethodTraceNoArgs(JoinPoint.StaticPart joinPointStaticPart)
    {
        // The password accessors and getRxaAccess fall into this case, so their entry records
        // carry only the signature.
        String sourceClass = joinPointStaticPart.getSignature().getDeclaringTypeName();
        Logger logger = Logger.getLogger(sourceClass);
        if (logger.isLoggable(Level.FINER))
        {
            String sourceMethod = joinPointStaticPart.getSignature().toString();
            logger.entering(sourceClass, sourceMethod);
        }
    }

    @Before("methodTraceNoArgsFINEST()")
    public void beforeMethodTraceNoArgsFinest(JoinPoint.StaticPart joinPointStaticPart)
    {
        String sourceClass = joinPointStaticPart.getSignature().getDeclaringTypeName();
        Logger logger = Logger.getLogger(sourceClass);
        if (logger.isLoggable(Level.FINEST))
        {
            String sourceMethod = joinPointStaticPart.getSignature().toString();
            logger.entering(sourceClass, sourceMethod);
        }
    }

    /**
     * No returning binding is declared, so the result is never captured and the EXIT record
     * carries only the signature.
     */
    @AfterReturning("methodTraceNoArgs()")
    public void afterMethodTraceNoArgs(JoinPoint.StaticPart joinPointStaticPart)
    {
        String sourceClass = joinPointStaticPart.getSignature().getDeclaringTypeName();
        Logger logger = Logger.getLogger(sourceClass);
        if (logger.isLoggable(Level.FINER))
        {
            String sourceMethod = joinPointStaticPart.getSignature().toString();
            logger.exiting(sourceClass, sourceMethod);
        }
    }

    @AfterReturning("methodTraceNoArgsFINEST()")
    public void afterMethodTraceNoArgsFinest(JoinPoint.StaticPart joinPointStaticPart)
    {
        String sourceClass = joinPointStaticPart.getSignature().getDeclaringTypeName();
        Logger logger = Logger.getLogger(sourceClass);
        if (logger.isLoggable(Level.FINEST))
        {
            String sourceMethod = joinPointStaticPart.getSignature().toString();
            logger.exiting(sourceClass, sourceMethod);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    //////          Entry points that the woven classes call                  //////
    ////////////////////////////////////////////////////////////////////////////////

    private static final TraceLoggerAspect ajc$perSingletonInstance = new TraceLoggerAspect();

    /**
     * Returns the one shared instance. The advice methods keep no fields, so every caller can use
     * the same object.
     */
    public static TraceLoggerAspect aspectOf()
    {
        return ajc$perSingletonInstance;
    }

    /**
     * Forwards to logCaughtExceptionFiner with its arguments unchanged. The methods below follow
     * the same pattern for the advice each one calls.
     */
    public void ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(Exception e, JoinPoint.StaticPart joinPointStaticPart)
    {
        logCaughtExceptionFiner(e, joinPointStaticPart);
    }

    public void ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(JoinPoint.StaticPart joinPointStaticPart, JoinPoint joinPoint)
    {
        beforeConstructorTrace(joinPointStaticPart, joinPoint);
    }

    public void ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$6$8347f647(JoinPoint.StaticPart joinPointStaticPart, JoinPoint joinPoint)
    {
        beforeConstructorTraceFinest(joinPointStaticPart, joinPoint);
    }

    public void ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(JoinPoint.StaticPart joinPointStaticPart, JoinPoint joinPoint)
    {
        beforeMethodTrace(joinPointStaticPart, joinPoint);
    }

    public void ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$8$9888ecc0(JoinPoint.StaticPart joinPointStaticPart, JoinPoint joinPoint)
    {
        beforeMethodTraceFinest(joinPointStaticPart, joinPoint);
    }

    /**
     * Passes the returned value through unchanged, so the void check in afterMethodTrace still
     * decides whether it is logged.
     */
    public void ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Object returnedValue, JoinPoint.StaticPart joinPointStaticPart)
    {
        afterMethodTrace(returnedValue, joinPointStaticPart);
    }

    public void ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$12$9888ecc0(Object returnedValue, JoinPoint.StaticPart joinPointStaticPart)
    {
        afterMethodTraceFinest(returnedValue, joinPointStaticPart);
    }

    ////////////////////////////////////////////////////////////////////////////////
    //////                        Private Methods                            //////
    ////////////////////////////////////////////////////////////////////////////////

    private boolean hasVoidArgs(final String signature)
    {
        // Looks only at the end of the signature text. For example, "void Foo.run()" gives true
        // and "void Foo.run(int)" gives false, which decides between the two entering forms.
        return signature.endsWith("()");
    }

    //end hasVoidArgs

    private boolean returnsVoid(final String signature)
    {
        // Looks only at the leading return type in the signature text. For example, "void
        // Foo.run()" gives true and "String Foo.getName()" gives false, so only the latter's value
        // is logged.
        return signature.startsWith("void ");
    }
}
