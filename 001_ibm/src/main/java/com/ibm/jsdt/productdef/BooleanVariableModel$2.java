/*
 * A radio button tied to a BooleanVariableModel whose tooltips are MultiLineToolTip instances
 * using the default wizard tooltip font. Two AspectJ static parts are created once, in the class
 * initializer. The constructor and createToolTip then turn these into join points and report them
 * to TraceLoggerAspect as before-advice. createToolTip additionally reports its result as
 * after-returning advice.
 */
package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.MultiLineToolTip;
import com.ibm.jsdt.deployer.LookAndFeelUtils;

import javax.swing.JRadioButton;
import javax.swing.JToolTip;

class BooleanVariableModel$2 extends JRadioButton{
    static {
        try {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("BooleanVariableModel.java", Class.forName("com.ibm.jsdt.productdef.BooleanVariableModel$2"));
            constructorPart = factory.makeSJP(org.aspectj.lang.JoinPoint.CONSTRUCTOR_EXECUTION, factory.makeConstructorSig("0", "com.ibm.jsdt.productdef.BooleanVariableModel$2", "com.ibm.jsdt.productdef.BooleanVariableModel:java.lang.String:", "arg0:x0:", ""), 150);
            createToolTipPart = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "createToolTip", "com.ibm.jsdt.productdef.BooleanVariableModel$2", "", "", "", "javax.swing.JToolTip"), 153);
        } catch (Throwable t) {
            // Any error from Factory or Class.forName is thrown on as the original Throwable, so
            // class loading fails with that cause.
            throw rethrow(t);
        }
    }

    /**
     * @param owner the enclosing model
     * @param text the button text
     */
    BooleanVariableModel$2(BooleanVariableModel owner, java.lang.String text) {
        super(text);
        org.aspectj.lang.JoinPoint constructorPointcut = org.aspectj.runtime.reflect.Factory.makeJP(constructorPart, this, this, owner, text);
        com.ibm.jsdt.common.TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(constructorPart, constructorPointcut);
        // The assignment comes after the trace call, so the traced constructor runs before this$0
        // is set.
        this.this$0 = owner;
    }

    /* (non-Javadoc)
     * @see javax.swing.JComponent#createToolTip()
     */
    public JToolTip createToolTip() {
        org.aspectj.lang.JoinPoint createToolTipPointcut = org.aspectj.runtime.reflect.Factory.makeJP(createToolTipPart, this, this);
        com.ibm.jsdt.common.TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(createToolTipPart, createToolTipPointcut);
        MultiLineToolTip returnClause = null;
        returnClause = new MultiLineToolTip();
        // The font is set on every fresh tooltip, because createToolTip keeps no earlier instance.
        returnClause.setFont(LookAndFeelUtils.DEFAULT_WIZARD_TOOL_TIP_FONT);
        com.ibm.jsdt.common.TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(returnClause, createToolTipPart);
        return returnClause;
    }

    /**
     * The cast to T is unchecked, so any Throwable, checked or not, is thrown unchanged. The
     * declared return type exists only so that "throw rethrow(t)" compiles.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T)thrown;
    }

    final BooleanVariableModel this$0;

    private static final org.aspectj.lang.JoinPoint.StaticPart constructorPart;

    private static final org.aspectj.lang.JoinPoint.StaticPart createToolTipPart;
}
