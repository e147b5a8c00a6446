/*
 * Wraps an application reference model with a display name and links it into a tree: it points up
 * to its owning install task and down to its variable surrogates. Name, model and parent are fixed
 * by the constructor, because their setters are private. The variable list is attached later.
 */
package com.ibm.jsdt.eclipse.editors.wizards.solution.surrogate;

import com.ibm.jsdt.eclipse.main.models.solution.ApplicationReferenceModel;

import java.util.List;

public class ApplicationSurrogate {

    private static final String copyright = "(C) Copyright Sample Vendor 2009.";

    private String name;
    private ApplicationReferenceModel appRef;
    private InstallTaskSurrogate parent;

    /**
     * Stays null until setVariableList is called. The list is kept by reference, so the caller's
     * later changes to it show here.
     */
    private List<VariableSurrogate> variables;

    public ApplicationSurrogate(String name, ApplicationReferenceModel appRef, InstallTaskSurrogate parent) {

        this.setName(name);
        this.setApplicationReferenceModel(appRef);
        this.setParent(parent);

    }

    private void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    private void setApplicationReferenceModel(ApplicationReferenceModel appRef) {
        this.appRef = appRef;
    }

    public ApplicationReferenceModel getApplicationReferenceModel() {
        return appRef;
    }

    private void setParent(InstallTaskSurrogate parent) {
        this.parent = parent;
    }

    public InstallTaskSurrogate getParent() {
        return parent;
    }

    public void setVariableList(List<VariableSurrogate> variables) {
        this.variables = variables;
    }

    public List<VariableSurrogate> getVariableList() {
        return variables;
    }

}
