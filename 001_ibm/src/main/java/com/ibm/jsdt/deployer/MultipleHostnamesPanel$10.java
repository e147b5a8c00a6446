/*
 * Focus listener for a MultipleHostnamesPanel that keeps focus off disabled components. When a
 * component it listens to gains focus while disabled, it queues a MultipleHostnamesPanel$10$1 on
 * the Swing event queue. That runnable later moves focus to the component access$500 returns for
 * the panel. Both the constructor and focusGained are wrapped in before and after-returning trace
 * advice from TraceLoggerAspect.
 */
package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.TraceLoggerAspect;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.SwingUtilities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MultipleHostnamesPanel$10 extends FocusAdapter {

    /**
     * Set once in the constructor and read by the deferred runnable, which needs it to find the
     * focus target.
     */
    final MultipleHostnamesPanel panel;

    MultipleHostnamesPanel$10(MultipleHostnamesPanel outerPanel) {
        panel = outerPanel;
        JoinPoint ajc$tjp_0 = Factory.makeJP(ajc$constructorJP$0, this, this, outerPanel);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$6$8347f647(ajc$constructorJP$0, ajc$tjp_0);
        return;
    }

    public void focusGained(FocusEvent e)
    {
        JoinPoint ajc$tjp_1 = Factory.makeJP(ajc$constructorJP$1, this, this, e);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$8$9888ecc0(ajc$constructorJP$1, ajc$tjp_1);
        // An enabled component keeps its focus untouched. The request is deferred with
        // invokeLater, so it runs after the current focus event has been dispatched rather than
        // inside it.
        if (!(e.getComponent()).isEnabled())
            SwingUtilities.invokeLater(new MultipleHostnamesPanel$10$1(this));
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$12$9888ecc0(null, ajc$constructorJP$1);
    }
    private static final JoinPoint.StaticPart ajc$constructorJP$0;
    private static final JoinPoint.StaticPart ajc$constructorJP$1;    static
    {
        Factory factory = new Factory("MultipleHostnamesPanel.java", com.ibm.jsdt.deployer.MultipleHostnamesPanel$10.class);
        ajc$constructorJP$0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.ibm.jsdt.deployer.MultipleHostnamesPanel$10", "com.ibm.jsdt.deployer.MultipleHostnamesPanel:", "arg0:", ""), 757);
        ajc$constructorJP$1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "focusGained", "com.ibm.jsdt.deployer.MultipleHostnamesPanel$10", "java.awt.event.FocusEvent:", "e:", "", "void"), 760);
    }

}
