/*
 * Lets a caller turn the welcome panel on or off by forwarding a flag to the main manager that the
 * superclass provides. Each member reports its entry, and skipWelcomePanel also reports its
 * return, to TraceLoggerAspect. The join point descriptors are built once and reused, so each call
 * only creates a small JoinPoint holding the receiver and arguments.
 */
package com.ibm.jsdt.facade;

import com.ibm.jsdt.common.TraceLoggerAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class SolutionConfiguration extends DynamicSolutionConfiguration {


    private static final JoinPoint.StaticPart constructorStaticPart;
    private static final JoinPoint.StaticPart skipWelcomePanelStaticPart;
    static {
        // Both descriptors must exist before any instance is made, because the constructor and
        // skipWelcomePanel read them on every call.
        Factory factory = new Factory("SolutionConfiguration.java", SolutionConfiguration.class);
        constructorStaticPart = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.ibm.jsdt.facade.SolutionConfiguration", "", "", "com.ibm.jsdt.facade.DeployerNotRunningException:"), 45);
        skipWelcomePanelStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "skipWelcomePanel", "com.ibm.jsdt.facade.SolutionConfiguration", "boolean:", "skip:", "", "void"), 56);
    }
    private static final String copyright0 = "Licensed Materials - Property of Example Vendor";
    private static final String copyright1 = "5724-J10, 5724-N15";
    private static final String copyright2 = "(C) Copyright Example Vendor 2007 All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";


    public SolutionConfiguration() throws DeployerNotRunningException {
        // The implicit superclass constructor has already run here, so this body only adds the
        // entry trace.
        JoinPoint jp = Factory.makeJP(constructorStaticPart, this, this);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(constructorStaticPart, jp);
    }

    public void skipWelcomePanel(boolean skip) {
        // The flag is boxed because JoinPoint arguments are objects.
        JoinPoint jp = Factory.makeJP(skipWelcomePanelStaticPart, this, this, Conversions.booleanObject(skip));
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(skipWelcomePanelStaticPart, jp);
        getMainManager().setSkipWelcomePanel(skip);
        // Reports null as the result because the method is void; this call is skipped if
        // setSkipWelcomePanel throws.
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, skipWelcomePanelStaticPart);
    }
}
