package com.ibm.jsdt.eclipse.dominoapp;

import com.ibm.jsdt.eclipse.main.models.ConfigurableValueImpl;

/**
 * A value of the Domino application's deployment (a notes.ini variable, the install location of the
 * external files) that the user may defer to a variable of the application: the value of the
 * property of its name in DeployDominoApplications.properties.
 */
public class DominoStringVariable extends ConfigurableValueImpl {

    private static final long serialVersionUID = 1L;

    private String name;

    public DominoStringVariable() {
    }

    /**
     * @param name the variable's name, which is also its property key
     * @param defaultValue its value
     */
    public DominoStringVariable(String name, String defaultValue) {
        setName(name);
        setUserValue((defaultValue == null) ? "" : defaultValue); //$NON-NLS-1$
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return getName();
    }
}
