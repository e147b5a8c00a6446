package com.ibm.jsdt.deployer.targetping.controller;

import java.util.EventListener;

/**
 * The listener interface for receiving target reconnaissance events.  The
 * class that is interested in processing a targetreplied event
 * implements this interface. When the targetreplied event occurs,
 * that object's appropriate method is invoked.
 *
 * @see ReconnaissanceEvent
 */
public interface ReconnaissanceListener extends EventListener {
	/**
	 * Interface fields are implicitly public, static and final, so this string is visible through
	 * every implementing class.
	 */
	static final String copyright = "(C) Copyright Sample Vendor Inc. 2005.";

	/**
	 * The target has replied; need to indicate this to the appropriate listener.
	 *
	 * @param event (ReconnaissanceEvent)
	 */
	void targetReplied(ReconnaissanceEvent event);


}
