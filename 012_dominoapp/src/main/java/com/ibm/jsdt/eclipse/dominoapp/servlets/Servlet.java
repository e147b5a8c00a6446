package com.ibm.jsdt.eclipse.dominoapp.servlets;

/**
 * A servlet of the Domino server's servlets.properties, named by its alias; the properties
 * (alias, init arguments, extension mapping, load on startup) refer to it. Servlets are ordered
 * and equal by name. A bean, so that it is kept in the Domino application's state file.
 */
public class Servlet implements Comparable<Servlet> {

    private String name;

    public Servlet() {
    }

    public Servlet(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int compareTo(Servlet other) {
        return String.valueOf(getName()).compareTo(String.valueOf(other.getName()));
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof Servlet) && String.valueOf(getName()).equals(String.valueOf(((Servlet) other).getName()));
    }

    @Override
    public int hashCode() {
        return String.valueOf(getName()).hashCode();
    }

    @Override
    public String toString() {
        return getName();
    }
}
