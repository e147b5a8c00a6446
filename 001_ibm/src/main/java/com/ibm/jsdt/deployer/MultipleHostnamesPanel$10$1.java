/*
 * Deferred focus request: when run, it moves keyboard focus to the component that
 * MultipleHostnamesPanel.access$500 returns for the panel held by its enclosing focus adapter.
 * That adapter creates one of these only when focus lands on a disabled component, and hands it to
 * the Swing event queue, so run executes later on the event dispatch thread.
 */
package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.TraceLoggerAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MultipleHostnamesPanel$10$1 implements Runnable {

    /**
     * Enclosing focus adapter; run reaches the panel only through its panel field.
     */
    final MultipleHostnamesPanel$10 focusAdapter;

    MultipleHostnamesPanel$10$1(MultipleHostnamesPanel$10 outerAdapter) {
        focusAdapter = outerAdapter;
        JoinPoint ajc$tjp_0 = Factory.makeJP(ajc$constructorJP$0, this, this, outerAdapter);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$6$8347f647(ajc$constructorJP$0, ajc$tjp_0);
        return;
    }

    public void run()
    {
        JoinPoint ajc$tjp_1 = Factory.makeJP(ajc$constructorJP$1, this, this);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$8$9888ecc0(ajc$constructorJP$1, ajc$tjp_1);
        // There is no null check here: if access$500 yields null, run throws before the
        // after-returning trace call, so that trace entry is never written.
        MultipleHostnamesPanel.access$500(focusAdapter.panel).requestFocus();
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$12$9888ecc0(null, ajc$constructorJP$1);
    }
    private static final JoinPoint.StaticPart ajc$constructorJP$0;
    private static final JoinPoint.StaticPart ajc$constructorJP$1;    static
    {
        Factory factory = new Factory("MultipleHostnamesPanel.java", com.ibm.jsdt.deployer.MultipleHostnamesPanel$10$1.class);
        ajc$constructorJP$0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.ibm.jsdt.deployer.MultipleHostnamesPanel$10$1", "com.ibm.jsdt.deployer.MultipleHostnamesPanel$10:", "arg0:", ""), 763);
        ajc$constructorJP$1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "run", "com.ibm.jsdt.deployer.MultipleHostnamesPanel$10$1", "", "", "", "void"), 766);
    }

}
