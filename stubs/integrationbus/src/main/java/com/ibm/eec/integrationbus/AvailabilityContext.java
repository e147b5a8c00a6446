/*
 * Stand-in for the component integration bus (com.ibm.eec.integrationbus): the contexts in which a
 * bus attribute is available.
 */
package com.ibm.eec.integrationbus;

import java.util.Set;
import java.util.TreeSet;

public class AvailabilityContext {
    private final Set<String> contexts = new TreeSet<String>();

    public void addContext(String context) {
        contexts.add(context);
    }

    public boolean hasContext(String context) {
        return contexts.contains(context);
    }

    public Set<String> getContextSet() {
        return contexts;
    }
}
