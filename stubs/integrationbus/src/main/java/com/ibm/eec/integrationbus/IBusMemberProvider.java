/*
 * Stand-in for the component integration bus (com.ibm.eec.integrationbus): a component that provides
 * bus members and takes part in the bus; the bus reports the state of its consumed attributes to it.
 */
package com.ibm.eec.integrationbus;

import org.eclipse.core.runtime.IStatus;

public interface IBusMemberProvider {
    String getId();

    String getTitle();

    IStatus getBusStatus();

    void setBusStatus(IStatus status);
}
