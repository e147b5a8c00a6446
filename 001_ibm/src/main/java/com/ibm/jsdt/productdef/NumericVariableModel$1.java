/*
 * A spinner bound to a NumericVariableModel that replaces the standard tool tip with a multi-line
 * one in the wizard tool-tip font. The constructor reports to the shared trace aspect after the
 * superclass has installed the spinner model. createToolTip reports to the aspect on entry and
 * again, with the new tool tip, just before returning.
 */
package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.MultiLineToolTip;
import com.ibm.jsdt.common.TraceLoggerAspect;
import com.ibm.jsdt.deployer.LookAndFeelUtils;

import javax.swing.JSpinner;
import javax.swing.JToolTip;
import javax.swing.SpinnerModel;
import javax.swing.ToolTipManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * <p>
 * This is a class that displays a NumericVariableModel JSpinner.
 * </p>
 * 
 */
class NumericVariableModel$1 extends JSpinner {
    final NumericVariableModel model;

    private static final JoinPoint.StaticPart constructorPoint;
    private static final JoinPoint.StaticPart createToolTipPoint;

    // Trace join points used by the TraceLoggerAspect
    static {
        try {
            Factory factory = new Factory("NumericVariableModel.java",
                    Class.forName("com.ibm.jsdt.productdef.NumericVariableModel$1"));
            constructorPoint = factory.makeSJP("constructor-execution",
                    factory.makeConstructorSig("0", "com.ibm.jsdt.productdef.NumericVariableModel$1",
                    "com.ibm.jsdt.productdef.NumericVariableModel:javax.swing.SpinnerModel:", "arg0:x0:", ""), 106);
            createToolTipPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "createToolTip", "com.ibm.jsdt.productdef.NumericVariableModel$1", "",
                    "", "", "javax.swing.JToolTip"), 109);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

   /**
    * The trace call runs before model is assigned, so advice reading this field sees null,
    * although the value still travels in the join point's arguments.
    */
   NumericVariableModel$1(NumericVariableModel model, final SpinnerModel spinner) {
       super(spinner);
       JoinPoint point = Factory.makeJP(constructorPoint, this, this, model, spinner);
       TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(constructorPoint, point);
               this.model = model;
           }

    @Override
    public JToolTip createToolTip()
    {
        JoinPoint thisJoinPoint = Factory.makeJP(createToolTipPoint, this, this);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(createToolTipPoint, thisJoinPoint);

        MultiLineToolTip toolTip = new MultiLineToolTip();

        toolTip.setFont(LookAndFeelUtils.DEFAULT_WIZARD_TOOL_TIP_FONT);
        // This sets the dismiss delay of the single shared manager, so every tool tip in the
        // application then stays up for 30000 ms (30 seconds), not only this spinner's.
        ToolTipManager.sharedInstance().setDismissDelay(30000);

        TraceLoggerAspect threadTrace = TraceLoggerAspect.aspectOf();
        // The after-returning advice receives the tool tip about to be returned, and an exception
        // earlier in the method skips this call.
        threadTrace.ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(toolTip, 
                    createToolTipPoint);
        return toolTip;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
