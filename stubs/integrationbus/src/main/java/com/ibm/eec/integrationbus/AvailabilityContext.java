/*
 * Stand-in for the component integration bus (com.ibm.eec.integrationbus): the contexts in which a
 * bus attribute is available.
 */
package com.ibm.eec.integrationbus;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

public class AvailabilityContext {
    private final Set<String> contexts = new TreeSet<String>();

    /** A copy of the given context (an empty one for null). */
    public static AvailabilityContext newInstance(AvailabilityContext context) {
        AvailabilityContext copy = new AvailabilityContext();
        if (context != null) {
            copy.contexts.addAll(context.contexts);
        }
        return copy;
    }

    public void addContext(String context) {
        contexts.add(context);
    }

    public void addContexts(String[] contextArray) {
        contexts.addAll(Arrays.asList(contextArray));
    }

    public boolean hasContext(String context) {
        return contexts.contains(context);
    }

    public boolean hasOneContext(String[] contextArray) {
        for (String context : contextArray) {
            if (contexts.contains(context)) {
                return true;
            }
        }
        return false;
    }

    /** True when this context holds every context of the other one (a null other counts as empty). */
    public boolean isSupersetOf(AvailabilityContext other) {
        return other == null || contexts.containsAll(other.contexts);
    }

    public Set<String> getContextSet() {
        return contexts;
    }
}
