/*
 * Event object that carries the source asking for deployment to stop. It adds no fields of its own
 * and is the argument type of StopDeploymentListener.stopDeployment.
 */
package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.TraceLoggerAspect;

import java.util.EventObject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Event signalling that the deployment should be stopped.
 */
public class StopDeploymentEvent extends EventObject {

	/**
	 * @param source  the Object on which the Event initially occurred.
	 */
	public StopDeploymentEvent(Object source) {
	    // EventObject rejects a null source with IllegalArgumentException. Since super must run
	    // first, that happens before any trace advice is called.
	    super(source);
	    JoinPoint ajc$tjp_0 = Factory.makeJP(ajc$constructorJP$0, this, this, source);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$6$8347f647(ajc$constructorJP$0, ajc$tjp_0);
	}
	
	@SuppressWarnings("unused")
    private static final String copyright = "(C) Copyright Acme Software 2007.";
	private static final JoinPoint.StaticPart ajc$constructorJP$0;	
	static 
	{
		// Builds the constructor join point description once, when the class loads, for use by the
		// trace advice in every constructor call.
		Factory factory = new Factory("StopDeploymentEvent.java", com.ibm.jsdt.deployer.StopDeploymentEvent.class);
		ajc$constructorJP$0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.ibm.jsdt.deployer.StopDeploymentEvent", "java.lang.Object:", "source:", ""), 39);
	}
}// end class StopDeploymentEvent
