/*
 * Holds a task install model under a name and forms the top of the surrogate tree, keeping the
 * application surrogates that name it as parent. Name and model are set once in the constructor,
 * and the application list is attached afterward.
 */
package com.ibm.jsdt.eclipse.editors.wizards.solution.surrogate;

import com.ibm.jsdt.eclipse.main.models.solution.TaskInstallModel;

import java.util.List;

public class InstallTaskSurrogate {

    private static final String copyright = "(C) Copyright Sample Vendor 2009.";

    private String name;
    private TaskInstallModel installTask;

    /**
     * Stays null until setApplicationList is called.
     */
    private List<ApplicationSurrogate> apps;

    public InstallTaskSurrogate(String name, TaskInstallModel inst) {

        this.setName(name);
        this.setTaskInstallModel(inst);

    }

    private void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    private void setTaskInstallModel(TaskInstallModel inst) {
        this.installTask = inst;
    }

    public TaskInstallModel getTaskInstallModel() {
        return installTask;
    }

    public void setApplicationList(List<ApplicationSurrogate> apps) {
        this.apps = apps;
    }

    public List<ApplicationSurrogate> getApplicationList() {
        return apps;
    }

}
