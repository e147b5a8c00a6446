/*
 * Declares an EventListener subinterface whose two callbacks each receive a NavigatorEvent.
 */
package com.ibm.jsdt.deployer.navigator;

import java.util.EventListener;

public interface NavigatorListener extends EventListener {

	void performSelectedAction(NavigatorEvent navigatorEvent);

	void performFinalizeAction(NavigatorEvent navigatorEvent);

}
