package com.ibm.jsdt.eclipse.customapp;

/**
 * A target of the Ant build file of an Ant-type user program, and whether the program runs it (the
 * &lt;target isChecked="..."&gt; elements of the program in the application wrapper). A bean, so
 * that it is kept in the custom application's state file.
 */
public class AntInstallTarget {

    private String name;

    private boolean checked;

    public AntInstallTarget() {
    }

    public AntInstallTarget(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
