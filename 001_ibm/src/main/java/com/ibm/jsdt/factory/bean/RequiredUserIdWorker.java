package com.ibm.jsdt.factory.bean;

import com.ibm.jsdt.common.TraceLoggerAspect;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.factory.base.FactoryHandler;
import com.ibm.jsdt.productdef.RequiredUserId;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RequiredUserIdWorker extends BeanFactoryWorker {
	/** The Constant copyright. */
	public static final String copyright = "(C) Copyright Example Vendor 2009. ";

	/**
	 * Null until setUserId is called; doWork passes it along unchecked.
	 */
	private String userId;

	private String operatingSystem;

	/**
	 * Instantiates a new {@link RequiredUserIdWorker} for the specified {@link com.ibm.jsdt.factory.base.FactoryHandler}.
	 * 
	 * @param myHandler
	 *            the handler to use with this worker
	 */
	public RequiredUserIdWorker(FactoryHandler myHandler) {
		super(myHandler);
	}

	/** Registers the required user id with the factory; an invalid operating system is reported and flagged for exit. */
	@Override
	public void doWork() {
		try {
			// Only IllegalArgumentException is caught; any other exception from the constructor or
			// the factory propagates out of doWork.
			getFactory().addRequiredUserId(new RequiredUserId(getOperatingSystem(), getUserId()));
		} catch (IllegalArgumentException ex) {
			// The one substitution is the operating system exactly as set, which is null if
			// setOperatingSystem was never called.
			JSDTMessage badOs = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "logMessage28",
			        "RequiredUserIdWorker",
			        1,
			        new String[]{getOperatingSystem()});
			badOs.setDetails(ex);
			// Details and the exit flag are set before display, so the displayed message carries
			// both.
			badOs.setExitFlag(true);
			MessageDisplayer.displayMessage(badOs);
		}
	}

	/** @return the userId configured for this Worker. */
	public String getUserId() {
		return userId;
	}

	/** @param userId
	 *            the required user id. */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/** @return the operating system the user id is required on */
	public String getOperatingSystem() {
		return operatingSystem;
	}

	/** @param operatingSystem
	 *            the operating system the user id is required on */
	public void setOperatingSystem(String operatingSystem) {
		this.operatingSystem = operatingSystem;
	}

}
