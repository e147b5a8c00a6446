/*
 * Stand-in for the component integration bus (com.ibm.eec.integrationbus): a status whose outcome and
 * message are set after it is made; it starts OK.
 */
package com.ibm.eec.integrationbus.utils;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class GenericStatus extends Status {
    public GenericStatus() {
        super(IStatus.OK, "com.ibm.eec.integrationbus", ""); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /** true: OK; false: an error. */
    public void setCode(boolean ok) {
        setSeverity(ok ? IStatus.OK : IStatus.ERROR);
    }

    @Override
    public void setMessage(String message) {
        super.setMessage(message);
    }
}
