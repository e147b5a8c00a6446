/*
 * Marks an SIB destination as a queue by adding a fixed "Queue" type argument ahead of the shared
 * destination arguments.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;

import java.util.Map;

/**
 * A queue.
 */
public class SIBDestinationQueue extends SIBDestination {
    
    private static final String copyright = "(C) Copyright Example Vendor 2007.";

    @Override
    protected void initializeArguments(Map<String, ResourceArgument> arguments) {
        // SIBDestination adds no "@type" key, so the super call leaves this fixed value in place.
        arguments.put("@type", new ResourceArgument("type", true, new ArgumentValue("Queue")));
        super.initializeArguments(arguments);
    }
}
