package com.ibm.jsdt.deployer.navigator;

import java.io.Serializable;

/**
 * A snapshot of the state of a NavigatorEntry: its indent level and whether it is active and
 * complete. The mementos are saved with the deployer model, so the class is serializable.
 */
public class NavigatorMemento implements Serializable {

    private static final long serialVersionUID = 1L;

    private int indentLevel;
    private boolean active;
    private boolean complete;

    public NavigatorMemento(NavigatorEntry entry) {
        indentLevel = entry.getIndentLevel();
        active = entry.isActive();
        complete = entry.isComplete();
    }

    public int getIndentLevel() {
        return indentLevel;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isComplete() {
        return complete;
    }
}
