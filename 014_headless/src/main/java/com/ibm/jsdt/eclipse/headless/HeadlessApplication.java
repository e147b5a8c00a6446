package com.ibm.jsdt.eclipse.headless;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * Runs a headless application with the command-line arguments the platform hands it.
 */
public abstract class HeadlessApplication implements IApplication {

    public Object start(IApplicationContext context) throws Exception {
        return run(context.getArguments().get(IApplicationContext.APPLICATION_ARGS));
    }

    public void stop() {
    }

    public abstract Object run(Object args) throws Exception;
}
