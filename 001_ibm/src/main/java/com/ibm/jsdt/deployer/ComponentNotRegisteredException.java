package com.ibm.jsdt.deployer;

/**
 * Thrown when no wizard component of the given name is registered.
 */
public class ComponentNotRegisteredException extends Exception {

    public ComponentNotRegisteredException(String name) {
        super(name);
    }
}
