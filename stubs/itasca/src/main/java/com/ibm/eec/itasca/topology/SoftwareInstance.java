/*
 * Stand-in for the Itasca prerequisite checker's software instance (outside code no registry serves).
 */
package com.ibm.eec.itasca.topology;

/** A piece of software, by alias and name, to be installed on a target. */
public class SoftwareInstance {

    private final String alias;
    private final String name;
    private final Target target;

    public SoftwareInstance(String alias, String name, Target target) {
        this.alias = alias;
        this.name = name;
        this.target = target;
    }

    public String getAlias() {
        return alias;
    }

    public String getName() {
        return name;
    }

    public Target getTarget() {
        return target;
    }
}
